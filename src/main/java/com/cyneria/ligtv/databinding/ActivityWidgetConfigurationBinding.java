/*
 * Abstract data binding exposing a layout's RecyclerView and toolbar as final fields, filled once
 * by the generated subclass's constructor. The 0 tells ViewDataBinding there are no observable
 * fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar;

public abstract class ActivityWidgetConfigurationBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CustomDigiMaterialToolbar toolbar;

    public ActivityWidgetConfigurationBinding(Object obj, View view, RecyclerView recyclerView, CustomDigiMaterialToolbar customDigiMaterialToolbar) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = customDigiMaterialToolbar;
    }
}
