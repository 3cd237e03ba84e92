/*
 * Exposes one list of a sub menu layout as a public final field, handed in by the subclass
 * constructor; no data objects are observed.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSubMenuBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentSubMenuBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
