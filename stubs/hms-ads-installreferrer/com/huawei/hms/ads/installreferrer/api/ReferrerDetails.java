// Stand-in for com.huawei.hms:ads-installreferrer ReferrerDetails (not served). Huawei's API has the click time in
// milliseconds only (getReferrerClickTimestampMillisecond); it has no getReferrerClickTimestampSeconds.
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long clickMillis;
    private final long installBeginMillis;

    public ReferrerDetails(String installReferrer, long clickMillis, long installBeginMillis) {
        this.installReferrer = installReferrer;
        this.clickMillis = clickMillis;
        this.installBeginMillis = installBeginMillis;
    }

    public String getInstallReferrer() { return installReferrer; }
    public long getReferrerClickTimestampMillisecond() { return clickMillis; }
    public long getInstallBeginTimestampMillisecond() { return installBeginMillis; }
}
