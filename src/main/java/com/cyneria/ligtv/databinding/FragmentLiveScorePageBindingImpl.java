/*
 * Builds a FragmentLiveScorePageBinding from an inflated view tree. sViewsWithIds assigns slots 1
 * to 8 to view ids, mapBindings gathers the matching views into a nine-slot array, and the private
 * constructor casts slots 5, 4, 2, 1, 7, 8 and 6 into the superclass fields in its parameter
 * order. A rebind is then requested with the dirty flag set, though executeBindings only clears
 * the flag.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.R;

public class FragmentLiveScorePageBindingImpl extends FragmentLiveScorePageBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.detail_page_textView, 2);
        sViewsWithIds.put(R.id.refreshButton, 3);
        sViewsWithIds.put(R.id.secondButton, 4);
        sViewsWithIds.put(R.id.firstButton, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public FragmentLiveScorePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the array length: the highest slot, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    // bindings holds the layout's views by the slots in sViewsWithIds; slot 0 is the root
    private FragmentLiveScorePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root sits in slot 0; its layout tag is cleared once the views are collected, and the
        // binding is then recorded on the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized(this) {
                // This write replaces the all-ones field initializer, which Java runs right after
                // the super call and before this line, leaving only bit 0x1 set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The read shares the lock with invalidateAll and
            // executeBindings, so a 64-bit write in progress is never seen half done.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
