/*
 * Abstract binding for a layout with no exposed views; it only forwards the binding component,
 * root and local field count to ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSecondTestBinding extends ViewDataBinding {
    public FragmentSecondTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
