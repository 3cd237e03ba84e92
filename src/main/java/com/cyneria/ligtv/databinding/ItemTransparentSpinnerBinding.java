/*
 * Implements ViewBinding without any view fields, and getRoot() always returns null here.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemTransparentSpinnerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
