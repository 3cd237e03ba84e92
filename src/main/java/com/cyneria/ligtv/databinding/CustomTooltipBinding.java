/*
 * Implements ViewBinding with no fields, so getRoot() has no view to hand back.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomTooltipBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
