/*
 * Delivers observed values to LiveScorePageFragment. Each onChanged value is cast to List and
 * passed, with the fragment, to onViewCreated$lambda$15$lambda$4 for mode 0 or to
 * setupObservers$lambda$8 otherwise. A null value passes the cast unchanged, and a non-List value
 * throws ClassCastException.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class LiveScoreObserver implements Observer {
    // Selects which fragment observer body runs.
    public final int mode;

    public final LiveScorePageFragment fragment;

    public LiveScoreObserver(LiveScorePageFragment liveScorePageFragment, int i) {
        this.mode = i;
        this.fragment = liveScorePageFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                LiveScorePageFragment.onViewCreated$lambda$15$lambda$4(this.fragment, (List) obj);
                return;
            default:
                LiveScorePageFragment.setupObservers$lambda$8(this.fragment, (List) obj);
                return;
        }
    }
}
