/*
 * Maps a ConstraintLayout-rooted layout of seven views into a bindings array, passes the two
 * buttons to the parent, and only type-checks two ImageViews and two MaterialTextViews.
 * Construction and invalidateAll both set mDirtyFlags and request a rebind. executeBindings just
 * clears the flag, so hasPendingBindings is true only between a request and the next
 * executeBindings.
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

public class FragmentFavoriteTeamNotificationSplashBindingImpl extends FragmentFavoriteTeamNotificationSplashBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361974, 1);
        sViewsWithIds.put(2131362578, 2);
        sViewsWithIds.put(2131362580, 3);
        sViewsWithIds.put(2131362887, 4);
        sViewsWithIds.put(2131362579, 5);
        sViewsWithIds.put(2131361971, 6);
    }

    public FragmentFavoriteTeamNotificationSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentFavoriteTeamNotificationSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // primaryButton is taken from index 6 and secondaryButton from index 1, the reverse of
        // their index order.
        super(bindingComponent, root
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[1]
            );
        // views without a field are only checked for their type
        ImageView imageView2 = (ImageView) bindings[2];
        MaterialTextView textView5 = (MaterialTextView) bindings[5];
        ImageView imageView3 = (ImageView) bindings[3];
        MaterialTextView textView4 = (MaterialTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Construction marks the binding with 0x2, while invalidateAll below uses 0x1.
                // Either nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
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
