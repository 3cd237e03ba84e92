// Stand-in for com.google.firebase:firebase-config FirebaseRemoteConfig (the registry does not serve firebase-config).
// Its backend is the stub server: a fetch reads the values it holds (GET /remoteconfig, stubs/data/remoteconfig.json)
// at the app's base URL setting (BuildConfig.BASE_URL). Keys it does not hold answer the library's in-app defaults
// (the code sets no defaults of its own: "" for strings, 0 for longs).
package com.google.firebase.remoteconfig;

import com.cyneria.ligtv.BuildConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    private volatile Map<String, String> active = Collections.emptyMap();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    // The values fetched here wait for an activate(), which the code never calls; a failed fetch fails the task.
    public Task<Void> fetch() {
        return Tasks.call(EXECUTOR, () -> {
            read();
            return null;
        });
    }

    // Every fetch is new, so its values are activated: the task succeeds with true, as the library's does.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(EXECUTOR, () -> {
            active = read();
            return true;
        });
    }

    public String getString(String key) { return active.getOrDefault(key, ""); }

    // A value that is no number answers 0, as the library's does.
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Map<String, String> read() throws FirebaseRemoteConfigClientException {
        try (InputStream in = new URL(BuildConfig.BASE_URL + "/remoteconfig").openStream()) {
            JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, values.getString(key));
            }
            return map;
        } catch (Exception e) {
            throw new FirebaseRemoteConfigClientException("The client had an error while calling the backend!", e);
        }
    }
}
