/*
 * Abstract data binding base that stores a single RecyclerView and tells ViewDataBinding, through
 * the 0 argument, that no fields are observed.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveScoreLineUpFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public LiveScoreLineUpFragmentBinding(Object component, View view, RecyclerView recyclerView) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
    }
}
