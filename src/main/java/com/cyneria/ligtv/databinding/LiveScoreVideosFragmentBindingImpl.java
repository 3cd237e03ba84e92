/*
 * Concrete binding for a layout whose root view is the RecyclerView itself. Construction maps that
 * single view, passes it to the three-argument constructor, clears its tag, links the binding to
 * the root and calls invalidateAll. invalidateAll raises the dirty flag and schedules a rebind,
 * and executeBindings only lowers the flag again.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LiveScoreVideosFragmentBindingImpl extends LiveScoreVideosFragmentBinding  {


    public LiveScoreVideosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // Count 1 with no id map: the array holds only the root, at index 0, which is then cast to
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }


    private LiveScoreVideosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    // The three-argument constructor runs the superclass constructor first; the tag clearing and
    // root linking below happen afterwards.
    this(bindingComponent, root, (RecyclerView) bindings[0]);

    
    ((RecyclerView) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    invalidateAll();

    }

    public LiveScoreVideosFragmentBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    // marks the binding dirty and schedules a rebind
    public final void invalidateAll() {
        // The field has no initializer and so starts at 0; the constructor's call here is what
        // first makes hasPendingBindings true.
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

    // nothing to bind; only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
