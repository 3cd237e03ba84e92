// Stand-in for com.google.firebase:firebase-config FirebaseRemoteConfig (the registry does not serve firebase-config).
// No backend: fetches complete at once with nothing new, so every value is the library's in-app default
// (the code sets no defaults of its own: "" for strings, 0 for longs).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> fetch() { return Tasks.forResult(null); }

    // Nothing was fetched, so nothing is activated: the task succeeds with false, as the library's does.
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public String getString(String key) { return ""; }

    public long getLong(String key) { return 0L; }
}
