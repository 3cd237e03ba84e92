/*
 * Maps a streaming layout's views into a five-slot array and passes all five to the parent through
 * a public constructor. It then clears the root's tag, registers the binding on the root and marks
 * it dirty. The dirty flag is the only state: invalidateAll sets it to 2, executeBindings resets
 * it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class FragmentStreamingBaseBindingImpl extends FragmentStreamingBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 becomes recyclerView, 2 secondRecyclerView, 3 the tabs and 4 the pager.
        sViewsWithIds.put(2131362640, 1);
        sViewsWithIds.put(2131362642, 2);
        sViewsWithIds.put(2131362748, 3);
        sViewsWithIds.put(2131362990, 4);
    }

    /**
     * Zero until invalidateAll runs at the end of the private constructor.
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public FragmentStreamingBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the LinearLayout root at 0 plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentStreamingBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 also fills the linearLayout field.
        this(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[1], (RecyclerView) bindings[2], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty at 2, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    public FragmentStreamingBaseBindingImpl(Object bindingComponent, View root, LinearLayout linearLayout,
        RecyclerView recyclerView, RecyclerView secondRecyclerView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, linearLayout, recyclerView, secondRecyclerView, tabLayout, viewPager);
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
