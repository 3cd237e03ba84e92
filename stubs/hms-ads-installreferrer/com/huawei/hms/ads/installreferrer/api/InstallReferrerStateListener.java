// Stand-in for com.huawei.hms:ads-installreferrer InstallReferrerStateListener (not served).
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);
    void onInstallReferrerServiceDisconnected();
}
