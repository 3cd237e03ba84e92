// Stand-in for com.huawei.hms:base HuaweiApiAvailability (not served): HMS Core is never installed.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    public static HuaweiApiAvailability getInstance() { return INSTANCE; }
    // 1 is ConnectionResult.SERVICE_MISSING.
    public int isHuaweiMobileServicesAvailable(Context context) { return 1; }
}
