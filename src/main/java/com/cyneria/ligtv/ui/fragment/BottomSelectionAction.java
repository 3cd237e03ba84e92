/*
 * Acts as a no-argument Kotlin function that returns one of two values from a
 * BottomSelectionFragment. The constructor's mode picks which value. Mode 0 returns the parent
 * fragment if it implements BottomSelectionFragmentListener. Any other mode returns the
 * "arg.selections" list.
 */
package com.cyneria.ligtv.ui.fragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class BottomSelectionAction implements Function0 {
    // Selects which fragment lambda body runs on invoke.
    public final int mode;

    public final BottomSelectionFragment fragment;

    public BottomSelectionAction(BottomSelectionFragment bottomSelectionFragment, int i) {
        this.mode = i;
        this.fragment = bottomSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // When the parent fragment does not implement the listener type, the result is
                // null.
                return this.fragment.getParentFragment() instanceof BottomSelectionFragmentListener ? this.fragment.getParentFragment() : null;
            default:
                // requireArguments throws if the fragment has no arguments, and requireNonNull
                // throws if the list is absent, so this branch never returns null.
                return Objects.requireNonNull(this.fragment.requireArguments().getParcelableArrayList("arg.selections"));
        }
    }
}
