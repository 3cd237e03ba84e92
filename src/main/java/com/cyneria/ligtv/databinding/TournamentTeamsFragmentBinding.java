/*
 * Abstract data binding base that holds the layout's RecyclerView in a public final field, set
 * once from the view its subclass constructor casts and passes in.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TournamentTeamsFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public TournamentTeamsFragmentBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
