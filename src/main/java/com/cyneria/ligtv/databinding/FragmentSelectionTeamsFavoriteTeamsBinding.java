/*
 * Keeps a progress bar and a list from a team list layout as public final fields. The subclass
 * finds both views and passes them to this constructor, progress bar first and list second, and no
 * data objects are observed.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectionTeamsFavoriteTeamsBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public FragmentSelectionTeamsFavoriteTeamsBinding(Object _bindingComponent, View _root,
        ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
