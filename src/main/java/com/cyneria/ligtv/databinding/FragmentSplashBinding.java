package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class without view fields; the subclass keeps its own root reference.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
    public FragmentSplashBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
