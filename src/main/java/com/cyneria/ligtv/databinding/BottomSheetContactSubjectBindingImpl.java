package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetContactSubjectBindingImpl extends BottomSheetContactSubjectBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Single mapping to slot 1. The 2 passed below adds root slot 0.
        sparseIntArray.put(2131362639, 1);
    }

    public BottomSheetContactSubjectBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.e(view, 2, sViewsWithIds));
    }

    private BottomSheetContactSubjectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(0, view, dataBindingComponent);
        // Cast and discarded, so a wrong type fails at construction but the view is never kept.
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        h(view);
        // Set to 1 before f() runs, under the same lock as a() and b().
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void a() {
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
