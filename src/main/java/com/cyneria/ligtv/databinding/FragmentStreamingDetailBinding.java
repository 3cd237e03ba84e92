/*
 * Exposes one list of a detail layout as a public final field, set by the subclass constructor;
 * the binding watches no data objects.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStreamingDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentStreamingDetailBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
