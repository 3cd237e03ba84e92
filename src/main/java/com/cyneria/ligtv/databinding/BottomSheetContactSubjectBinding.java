/*
 * Abstract data binding with no view fields; the subclass supplies the observable-field count to
 * ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetContactSubjectBinding extends ViewDataBinding {
    public BottomSheetContactSubjectBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
