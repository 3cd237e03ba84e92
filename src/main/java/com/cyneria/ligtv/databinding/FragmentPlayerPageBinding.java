/*
 * Holds direct references to a progress bar and a list from one fragment layout so fragment code
 * can use them without view lookups. The subclass finds both views and passes them to this
 * constructor.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPlayerPageBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public FragmentPlayerPageBinding(Object _bindingComponent, View _root,
        ProgressBar progressBar, RecyclerView recyclerView) {
        // A local field count of 0 means this binding observes no data objects.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
