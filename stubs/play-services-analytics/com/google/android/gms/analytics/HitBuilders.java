// Stand-in for com.google.android.gms:play-services-analytics HitBuilders (not served): builds the hit's parameter map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /**
     * Unlike the library's builders, which extend HitBuilder with setters such as set and
     * setCustomDimension, these have none.
     */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();
        public EventBuilder() { hit.put("&t", "event"); }
        public EventBuilder setCategory(String category) { hit.put("&ec", category); return this; }
        public EventBuilder setAction(String action) { hit.put("&ea", action); return this; }
        public EventBuilder setLabel(String label) { hit.put("&el", label); return this; }
        public EventBuilder setValue(long value) { hit.put("&ev", Long.toString(value)); return this; }
        public Map<String, String> build() { return new HashMap<>(hit); }
    }
}
