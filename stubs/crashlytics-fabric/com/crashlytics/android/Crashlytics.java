// Stand-in for Fabric's com.crashlytics.sdk.android:crashlytics Crashlytics (not served): reports go nowhere.
package com.crashlytics.android;

public class Crashlytics {
    private Crashlytics() {}
    public static void logException(Throwable throwable) {}
}
