/*
 * Maps a ConstraintLayout-rooted layout into thirteen slots, passes six views to the parent and
 * type-checks six more that keep no field. The constructor sets mDirtyFlags to 0x2 and requests a
 * rebind, and invalidateAll does the same with 0x1. executeBindings only resets the flag to 0,
 * which is what hasPendingBindings tests.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class FragmentFavoriteTeamsBindingImpl extends FragmentFavoriteTeamsBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362474, 1);
        sViewsWithIds.put(2131361907, 2);
        sViewsWithIds.put(2131362654, 3);
        sViewsWithIds.put(2131362218, 4);
        sViewsWithIds.put(2131362349, 5);
        sViewsWithIds.put(2131362882, 6);
        sViewsWithIds.put(2131362834, 7);
        sViewsWithIds.put(2131361973, 8);
        sViewsWithIds.put(2131362297, 9);
        sViewsWithIds.put(2131362836, 10);
        sViewsWithIds.put(2131362298, 11);
        sViewsWithIds.put(2131362644, 12);
    }

    public FragmentFavoriteTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 plus the twelve mapped ids at 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentFavoriteTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Pairs by parent parameter order: actionButton from 8, topLayout from 4, bottomLayout
        // from 9, progressBar from 1, teamsRecyclerView from 12 and suggestedRecyclerView from 3.
        // Each cast throws ClassCastException if the layout's view at that index is another type.
        super(bindingComponent, root
            , (MaterialButton) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[3]
            );
        // views without a field are only checked for their type
        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
        MaterialTextView textView11 = (MaterialTextView) bindings[11];
        ImageView imageView5 = (ImageView) bindings[5];
        MaterialTextView textView7 = (MaterialTextView) bindings[7];
        MaterialTextView textView10 = (MaterialTextView) bindings[10];
        MaterialTextView textView6 = (MaterialTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Overrides the all-ones field initializer, which ran when super returned, so the
                // binding starts with only 0x2 set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
