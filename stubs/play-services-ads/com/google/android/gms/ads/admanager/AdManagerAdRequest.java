// Stand-in for com.google.android.gms:play-services-ads AdManagerAdRequest (absent from the served 19.0.1). In
// 19.0.1 AdRequest is final, so the builder gives the plain AdRequest that 19.0.1's AdView.loadAd takes.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {}

    public static final class Builder {
        public AdRequest build() { return new AdRequest.Builder().build(); }
    }
}
