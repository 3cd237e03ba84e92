package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetLeaguesBinding extends ViewDataBinding {
    /**
     * A compile-time constant of 0. Java inlines it into callers, so changing it means rebuilding
     * them.
     */
    public static final int defaultIndex = 0;
    public final RecyclerView recyclerView;

    public BottomSheetLeaguesBinding(Object obj, View view, RecyclerView recyclerView) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
    }
}
