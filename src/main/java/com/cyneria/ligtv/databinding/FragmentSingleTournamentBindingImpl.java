/*
 * Binds a layout whose only mapped view is its FrameLayout root. Construction runs in three steps.
 * The public constructor maps the tree into one slot. The private constructor passes slot 0 up
 * through the three-argument constructor, clears the root's tag and registers the binding.
 * Finally, invalidateAll marks the binding dirty and requests a rebind.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.FrameLayout;

public class FragmentSingleTournamentBindingImpl extends FragmentSingleTournamentBinding  {

    /**
     * Starts at 0, meaning not dirty, until the private constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the 1 set by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public FragmentSingleTournamentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // One slot and no id table: only the root is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }


    private FragmentSingleTournamentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    this(bindingComponent, root, (FrameLayout) bindings[0]);

    
    ((FrameLayout) bindings[0]).setTag(null);

    
    // Stores this binding on the root so it can be looked up from that view.
    setRootTag(root);

    
    invalidateAll();

    }

    public FragmentSingleTournamentBindingImpl(Object bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
