// Stand-in for com.huawei.hms:push HmsInstanceId (not served). No HMS Core is installed, so there is no push token.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {}
    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }
    public String getToken(String appId, String scope) { return null; }
}
