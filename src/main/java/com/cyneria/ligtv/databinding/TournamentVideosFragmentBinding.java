/*
 * Abstract data binding base that holds the layout's RecyclerView in a public final field,
 * assigned once from the view its subclass constructor casts and passes in.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TournamentVideosFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public TournamentVideosFragmentBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
