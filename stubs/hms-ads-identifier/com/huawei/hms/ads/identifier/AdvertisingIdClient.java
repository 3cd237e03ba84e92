// Stand-in for com.huawei.hms:ads-identifier AdvertisingIdClient (not served): plain, no advertising ID is handed in.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;
        public Info(String id, boolean limitAdTracking) { this.id = id; this.limitAdTracking = limitAdTracking; }
        public String getId() { return id; }
        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }

    public static boolean isAdvertisingIdAvailable(Context context) { return false; }

    /**
     * Always throws here; with HMS Core present the library returns an Info.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not installed");
    }
}
