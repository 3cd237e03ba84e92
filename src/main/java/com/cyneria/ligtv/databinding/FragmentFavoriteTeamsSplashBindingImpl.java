/*
 * Maps a ConstraintLayout-rooted layout into seven slots, passes four of them to the parent and
 * only type-checks an ImageView and a MaterialTextView. Construction sets mDirtyFlags to 0x2 and
 * invalidateAll sets it to 0x1, each followed by requestRebind. executeBindings just clears the
 * flag, so hasPendingBindings is true only until it runs.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class FragmentFavoriteTeamsSplashBindingImpl extends FragmentFavoriteTeamsSplashBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362295, 1);
        sViewsWithIds.put(2131362377, 2);
        sViewsWithIds.put(2131362835, 3);
        sViewsWithIds.put(2131362834, 4);
        sViewsWithIds.put(2131361970, 5);
        sViewsWithIds.put(2131362474, 6);
    }

    public FragmentFavoriteTeamsSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentFavoriteTeamsSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionButton comes from index 5, contentLayout from 1, progressBar from 6 and
        // messageTextView from 4; indices 2 and 3 are the unstored views below.
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[6]
            , (MaterialTextView) bindings[4]
            );
        // views without a field are only checked for their type
        ImageView imageView2 = (ImageView) bindings[2];
        MaterialTextView textView3 = (MaterialTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Replaces the all-ones initializer, which ran when super returned.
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
        // Any variable id is reported as set; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
