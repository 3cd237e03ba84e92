// Stand-in for com.huawei.hms:push HmsMessageService (Huawei's repository only, not served). Push delivery is plain:
// only the caller of these callbacks (HMS Push Kit on a device, a test here) hands in messages and tokens.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
    public void onMessageReceived(RemoteMessage message) {}
    public void onNewToken(String token) {}
}
