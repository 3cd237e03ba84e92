/*
 * Binds the photo gallery detail layout. mapBindings places recyclerView in slot 1 and progressBar
 * in slot 2 of a three-slot array, and the private constructor passes them in superclass order.
 * The root FrameLayout is kept in mboundView0. A rebind is requested at creation and on
 * invalidateAll, but executeBindings only resets the dirty flag.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.R;

public class FragmentPhotoGalleryDetailBindingImpl extends FragmentPhotoGalleryDetailBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    /**
     * The root view from slot 0, public so callers reach it typed as a FrameLayout without a cast.
     */
    public final android.widget.FrameLayout mboundView0;

    public FragmentPhotoGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, recyclerView at 1 and progressBar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    // bindings holds the layout's views by the slots in sViewsWithIds; slot 0 is the root
    private FragmentPhotoGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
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
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change ever
        // triggers a rebind.
        return false;
    }
}
