/*
 * Concrete binding whose root view is itself the RecyclerView. mapBindings() gets a one-slot array
 * and no id table, so only the root lands in slot 0. The private constructor chains to the public
 * one, which hands that root to the base class. It then registers the root and calls
 * invalidateAll() to mark the binding pending.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentAuthorDetailBindingImpl extends FragmentAuthorDetailBinding {
    /**
     * Starts at 0, unlike the sibling impls' -1, so hasPendingBindings() reports false until invalidateAll() runs.
     */
    public long mDirtyFlags;


    public FragmentAuthorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }


    private FragmentAuthorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    // Resolves to the public constructor because the third argument is a RecyclerView, not an
    // Object array.
    this(bindingComponent, root, (RecyclerView) bindings[0]);

    
    ((RecyclerView) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    invalidateAll();

    }

    /**
     * Sets only the base field. It neither registers the root nor marks the binding pending, so
     * callers that use it directly start with no pending work.
     */
    public FragmentAuthorDetailBindingImpl(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, recyclerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sets the pending flag under the lock before calling requestRebind(), so hasPendingBindings() already sees it.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
