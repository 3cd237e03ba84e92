// Stand-in for androidx.ads:ads-identifier AdvertisingIdInfo (not served).
package androidx.ads.identifier;

public abstract class AdvertisingIdInfo {
    public abstract String getId();
    public abstract boolean isLimitAdTrackingEnabled();
}
