/*
 * Declares the typed handle for a layout with two MaterialTextViews, nameView and valueView, and
 * inflates item_player_statistic_discipline through data binding's default component.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerStatisticDisciplineBinding extends ViewDataBinding {

    public final MaterialTextView nameView;
    public final MaterialTextView valueView;
    public static final int emptyFlags;

    /**
     * Stores both views as given, and the Impl passes the views at array slots 1 and 2; the super
     * call registers no observable fields.
     */
    public ItemPlayerStatisticDisciplineBinding(final Object component, final View view,
                                         final MaterialTextView nameView, final MaterialTextView valueView) {
        super(component, view, 0);
        this.nameView = nameView;
        this.valueView = valueView;
    }

    static {
        emptyFlags = 0;
    }

    public static ItemPlayerStatisticDisciplineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes to the inflater unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_statistic_discipline, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
