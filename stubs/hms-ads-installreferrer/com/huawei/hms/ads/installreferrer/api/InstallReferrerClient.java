// Stand-in for com.huawei.hms:ads-installreferrer InstallReferrerClient (not served): plain, no referrer service is
// reached, so every connection ends with SERVICE_UNAVAILABLE (1) and no referrer.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final class Builder {
        Builder() {}
        public InstallReferrerClient build() { return new InstallReferrerClient(); }
    }

    private InstallReferrerClient() {}
    public static Builder newBuilder(Context context) { return new Builder(); }
    public void startConnection(InstallReferrerStateListener listener) { listener.onInstallReferrerSetupFinished(1); }
    public void endConnection() {}
    public ReferrerDetails getInstallReferrer() { return null; }
}
