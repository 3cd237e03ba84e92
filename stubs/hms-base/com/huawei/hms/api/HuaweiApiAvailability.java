// Stand-in for com.huawei.hms:base HuaweiApiAvailability (not served): answers, as the library does, from the
// device's HMS Core package (com.huawei.hwid): 0 SUCCESS, 1 SERVICE_MISSING, 3 SERVICE_DISABLED.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    public static HuaweiApiAvailability getInstance() { return INSTANCE; }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.huawei.hwid", 0).enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
