/*
 * Holds a progress bar and a list from a watch detail layout as public final fields. The subclass
 * finds both views and passes them in, progress bar first and list second, and no data objects are
 * observed.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWatchDetailBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public FragmentWatchDetailBinding(Object _bindingComponent, View _root,
        ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
