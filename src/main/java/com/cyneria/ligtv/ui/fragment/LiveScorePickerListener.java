/*
 * When the Material date picker's positive button is clicked, forwards the picker's selection and
 * the stored callback to LiveScorePageFragment.onDatePicked, which decides what to do with them.
 */
package com.cyneria.ligtv.ui.fragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class LiveScorePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Declared as Function1, but the constructor accepts only a LiveScoreFunction.
     */
    public final Function1 callback;

    public LiveScorePickerListener(LiveScoreFunction function) {
        this.callback = function;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        LiveScorePageFragment.onDatePicked(this.callback, obj);
    }
}
