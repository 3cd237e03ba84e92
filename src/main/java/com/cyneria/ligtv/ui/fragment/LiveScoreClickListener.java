/*
 * Sends clicks to one of two static handlers on LiveScorePageFragment, passing the fragment and
 * the clicked view. Mode 0 calls onViewCreated$lambda$15$lambda$2, and every other mode value
 * falls to the default branch and calls onViewCreated$lambda$15$lambda$14$lambda$13.
 */
package com.cyneria.ligtv.ui.fragment;

import android.view.View;

public final class LiveScoreClickListener implements View.OnClickListener {
    // Selects which fragment click handler runs.
    public final int mode;

    public final LiveScorePageFragment fragment;

    public LiveScoreClickListener(LiveScorePageFragment liveScorePageFragment, int i) {
        this.mode = i;
        this.fragment = liveScorePageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LiveScorePageFragment.onViewCreated$lambda$15$lambda$2(this.fragment, view);
                return;
            default:
                LiveScorePageFragment.onViewCreated$lambda$15$lambda$14$lambda$13(this.fragment, view);
                return;
        }
    }
}
