/*
 * Abstract data binding exposing a layout's loading ProgressBar and RecyclerView as final fields,
 * set once by the subclass. The 0 means no observable fields are tracked.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAuthorBinding extends ViewDataBinding {
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;

    public FragmentAuthorBinding(Object obj, View view, ProgressBar loadingView, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }
}
