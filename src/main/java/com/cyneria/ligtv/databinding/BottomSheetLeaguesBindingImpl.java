package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetLeaguesBindingImpl extends BottomSheetLeaguesBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 1 is mapped. The 2 passed below covers it and root slot 0.
        sparseIntArray.put(2131362643, 1);
    }

    public BottomSheetLeaguesBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.e(view, 2, sViewsWithIds));
    }

    private BottomSheetLeaguesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes recyclerView. The root in slot 0 only has its tag cleared and is not
        // stored.
        super(dataBindingComponent, view, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        h(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void a() {
        // Zeroing here makes b() return false until flags are set again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean b() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
