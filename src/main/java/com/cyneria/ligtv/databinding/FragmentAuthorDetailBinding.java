/*
 * Abstract data binding with one RecyclerView field, set once by the subclass constructor; 0
 * observable fields are passed to ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAuthorDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentAuthorDetailBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
