/*
 * Binds a GoalsFragment and a fixed mode into a no-argument Kotlin function. Each call runs one of
 * four static GoalsFragment handlers on the stored fragment and returns that handler's result.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import kotlin.jvm.functions.Function0;

/** No-argument callback on a GoalsFragment; the mode selects the handler. */
public final class GoalsFragmentThunk implements Function0 {
    /**
     * Modes 0, 1 and 2 select refresh, load-more and retry; any other value selects the close
     * handler.
     */
    public final int mode;
    public final GoalsFragment fragment;

    public GoalsFragmentThunk(GoalsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        GoalsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                return GoalsFragment.onRefresh(fragment);
            case 1:
                return GoalsFragment.onLoadMore(fragment);
            case 2:
                return GoalsFragment.onRetry(fragment);
            default:
                return GoalsFragment.onClose(fragment);
        }
    }
}
