/*
 * Presents two LiveScorePageFragment handlers as a Kotlin one-argument function. Mode 0 casts the
 * argument to Long and any other mode casts it to String, so a value of the wrong type throws
 * ClassCastException. Instances also serve as the callback held by LiveScorePickerListener.
 */
package com.cyneria.ligtv.ui.fragment;

import kotlin.jvm.functions.Function1;

public final class LiveScoreFunction implements Function1 {
    // Selects which fragment lambda body runs on invoke.
    public final int mode;

    public final LiveScorePageFragment fragment;

    public LiveScoreFunction(LiveScorePageFragment liveScorePageFragment, int i) {
        this.mode = i;
        this.fragment = liveScorePageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return LiveScorePageFragment.onViewCreated$lambda$15$lambda$14$lambda$11(this.fragment, (Long) obj);
            default:
                return LiveScorePageFragment.onViewCreated$lambda$15$lambda$14$lambda$12(this.fragment, (String) obj);
        }
    }
}
