// Stand-in for com.huawei.hms:push HmsInstanceId (not served). It answers no token: the token arrives through
// HmsMessageService.onNewToken, as on devices where HMS Push Kit returns none here.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {}
    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }
    public String getToken(String appId, String scope) { return null; }
}
