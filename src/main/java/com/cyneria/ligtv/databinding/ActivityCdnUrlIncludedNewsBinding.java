/*
 * Abstract data binding that exposes a layout's fragment container and toolbar as final fields;
 * the generated subclass locates both views and passes them in.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar;

public abstract class ActivityCdnUrlIncludedNewsBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final CustomDigiMaterialToolbar toolbar;

    public ActivityCdnUrlIncludedNewsBinding(Object obj, View view, FragmentContainerView fragmentContainerView, CustomDigiMaterialToolbar customDigiMaterialToolbar) {
        // The 0 means the binding tracks no observable fields.
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = customDigiMaterialToolbar;
    }
}
