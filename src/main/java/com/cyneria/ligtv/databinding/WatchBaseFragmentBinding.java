/*
 * Abstract data binding base that holds a SwipeRefreshLayout and a RecyclerView in public final
 * fields, in that order. Both are assigned once from views that its subclass constructor casts and
 * passes in.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WatchBaseFragmentBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    public WatchBaseFragmentBinding(Object bindingComponent, View root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
