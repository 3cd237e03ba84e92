/*
 * Wraps a MaterialButton and a fixed mode as a one-argument Kotlin function. Each call casts the
 * received object to a String and hands the button and that text to a static applyButtonText
 * helper. The helper's result is returned unchanged.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment;
import com.cyneria.ligtv.ui.fragment.watch.WatchBaseFragmentFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

/** Shared text callback for a button; the mode selects which fragment handles the text. */
public final class GoalsButtonTextCallback implements Function1 {
    /**
     * Mode 0 goes to GoalsFragment and 1 to TournamentBaseFragment; every other value, negatives
     * included, goes to WatchBaseFragmentFragment.
     */
    public final int mode;
    public final MaterialButton button;

    public GoalsButtonTextCallback(MaterialButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        MaterialButton button = this.button;
        // A non-String argument throws ClassCastException here, before any helper runs; null
        // passes the cast and reaches the helper as null.
        String text = (String) obj;
        switch (mode) {
            case 0:
                return GoalsFragment.applyButtonText(button, text);
            case 1:
                return TournamentBaseFragment.applyButtonText(button, text);
            default:
                return WatchBaseFragmentFragment.applyButtonText(button, text);
        }
    }
}
