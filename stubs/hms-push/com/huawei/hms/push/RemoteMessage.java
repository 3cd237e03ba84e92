// Stand-in for com.huawei.hms:push RemoteMessage (not served): a push's sender and data map.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = new HashMap<>(data);
    }

    public String getFrom() { return from; }
    public Map<String, String> getDataOfMap() { return data; }
    public String getData() { return new JSONObject(data).toString(); }
}
