/*
 * Binds the main container layout and applies its one view setting. mapBindings collects the views
 * into a five-slot array, and the private constructor passes slots 2, 1, 4 and 3 to the
 * superclass. Each executeBindings pass with bit 0x1 set clears the bottom navigation's icon tint.
 * The constructor and invalidateAll both set that bit and request a rebind, so the tint is cleared
 * after creation and after every invalidation.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.R;

public class FragmentMainContainerBindingImpl extends FragmentMainContainerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public FragmentMainContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots cover indices 0 through 4, the highest id slot being 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    // bindings holds the layout's views by the slots in sViewsWithIds; slot 0 is the root
    private FragmentMainContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar) bindings[3]
            );
        // Slot 1 is absent from sViewsWithIds, so mapBindings fills it from this view's binding
        // tag; the tag is cleared once the view is captured.
        this.bottomNavigation.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set by invalidateAll after this
            // point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction dirtyFlags is 0x1, so the test passes; a later
        // pass with no invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // show the menu icons in their own colours
            this.bottomNavigation.setItemIconTintList(null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
