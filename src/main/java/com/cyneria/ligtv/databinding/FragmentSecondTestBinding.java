package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class with no view fields; the subclass keeps its own view references.
 */
public abstract class FragmentSecondTestBinding extends ViewDataBinding {
    public FragmentSecondTestBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
