package com.cyneria.ligtv.ui.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Forwards the result of the Google Mobile Ads SDK initialization to MainActivity. */
public final class AdInitializationCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Runs when ads initialization finishes; the status goes to a static MainActivity method,
        // so no activity instance is held.
        MainActivity.onAdsInitialized(initializationStatus);
    }
}
