/*
 * Wraps three argument-free MainPageFragment callbacks as a Kotlin Function0. The branch given at
 * construction chooses refresh, resume or ready handling, and the bound fragment is passed to
 * each.
 */
package com.cyneria.ligtv.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class MainPageFragmentFunction implements Function0 {
    public final int branch;
    public final MainPageFragment fragment;

    public MainPageFragmentFunction(MainPageFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return MainPageFragment.onPageRefreshed(this.fragment);
            case 1: return MainPageFragment.onMainPageResumed(this.fragment);
            // Reached for any branch other than 0 and 1.
            default: return MainPageFragment.onMainPageReady(this.fragment);
        }
    }
}
