/*
 * Abstract data binding with no view fields; subclasses pass their observable-field count straight
 * to ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public ActivityMainBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
