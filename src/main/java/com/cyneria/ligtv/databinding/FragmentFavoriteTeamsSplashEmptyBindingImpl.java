/*
 * Maps a ConstraintLayout-rooted layout into six slots. It stores only the button at index 5 in
 * the parent and type-checks two ImageViews and two MaterialTextViews without keeping them.
 * Construction sets mDirtyFlags to 0x2 and requests a rebind, invalidateAll does the same with
 * 0x1, and executeBindings only resets the flag that hasPendingBindings reads.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class FragmentFavoriteTeamsSplashEmptyBindingImpl extends FragmentFavoriteTeamsSplashEmptyBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362364, 1);
        sViewsWithIds.put(2131362349, 2);
        sViewsWithIds.put(2131362882, 3);
        sViewsWithIds.put(2131362831, 4);
        sViewsWithIds.put(2131361970, 5);
    }

    public FragmentFavoriteTeamsSplashEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus five mapped ids at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentFavoriteTeamsSplashEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            );
        // views without a field are only checked for their type
        ImageView imageView2 = (ImageView) bindings[2];
        // Indices 1 to 4 are only cast; a different view type there throws ClassCastException at
        // construction.
        ImageView imageView1 = (ImageView) bindings[1];
        MaterialTextView textView4 = (MaterialTextView) bindings[4];
        MaterialTextView textView3 = (MaterialTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Replaces the all-ones initializer that ran when super returned; bit 0x2 stays
                // set until executeBindings.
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
        // Reports every variable id as handled; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
