/*
 * Abstract data binding exposing a layout's ProgressBar and RecyclerView as final fields, set once
 * by the subclass constructor. The 0 tells ViewDataBinding that no observable fields are tracked.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAuthorNewsDetailBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FragmentAuthorNewsDetailBinding(Object obj, View view, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
