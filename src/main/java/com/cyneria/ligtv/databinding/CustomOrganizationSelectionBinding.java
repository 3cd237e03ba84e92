/*
 * Abstract data binding holding four MaterialButtons and a RecyclerView as final fields. The
 * constructor takes the buttons in first-to-fourth order followed by the list, which differs from
 * the alphabetical field order. The subclass must pass views in parameter order.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class CustomOrganizationSelectionBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton fourthButton;
    public final RecyclerView recyclerView;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public CustomOrganizationSelectionBinding(Object obj, View view, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.recyclerView = recyclerView;
    }
}
