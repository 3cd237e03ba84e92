/*
 * Maps a broadcast page layout into two slots, the FrameLayout root at 0 and a list at 1, and
 * passes both to the parent through the public two-view constructor. The private constructor then
 * clears the root's tag, registers the binding on the root and calls invalidateAll. The binding
 * stays dirty until executeBindings clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentYoutubeBroadcastPageBindingImpl extends FragmentYoutubeBroadcastPageBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The one id maps to slot 1, read as the list.
        sViewsWithIds.put(2131362642, 1);
    }

    /**
     * Zero until the private constructor calls invalidateAll.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void invalidateAll() {
        synchronized(this) {
                // Setting 1 keeps hasPendingBindings true until executeBindings resets the flag to
                // 0.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public FragmentYoutubeBroadcastPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // Two slots: the root plus the list id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));

    }


    private FragmentYoutubeBroadcastPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    this(bindingComponent, root, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);

    
    ((FrameLayout) bindings[0]).setTag(null);

    
    // Registers this binding on the root so it can later be found from that view.
    setRootTag(root);

    
    invalidateAll();

    }

    public FragmentYoutubeBroadcastPageBindingImpl(Object bindingComponent, View root, FrameLayout frameLayout,
        RecyclerView recyclerView) {
        super(bindingComponent, root, frameLayout, recyclerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
