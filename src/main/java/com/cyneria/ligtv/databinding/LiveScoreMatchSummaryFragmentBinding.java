/*
 * Abstract data binding base keeping a SwipeRefreshLayout and a RecyclerView. The constructor
 * takes the refresh layout first, and the zero passed to ViewDataBinding means no fields are
 * observed.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class LiveScoreMatchSummaryFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public LiveScoreMatchSummaryFragmentBinding(Object component, View view, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(component, view, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
