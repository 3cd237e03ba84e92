// Stand-in for com.google.android.gms:play-services-analytics Tracker (not served): no hit is sent anywhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {}
    public void enableAdvertisingIdCollection(boolean enabled) {}
    public void setPage(String page) {}
    public void setScreenName(String screenName) {}
    public void setTitle(String title) {}
    public void send(Map<String, String> params) {}
}
