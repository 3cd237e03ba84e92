package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no view fields. The constructor forwards its three arguments unchanged.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public ActivityMainBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
