/*
 * Stores SDK credentials, a sandbox flag and two entities in one private SharedPreferences file,
 * reached through a lazily created singleton. Each save writes a single key with apply(), which
 * updates the in-memory copy at once and writes to disk in the background, so a later getter in
 * the same process sees the new value. Strings come back as "" when never saved, and the sandbox
 * flag comes back as true. The user and battery entities are stored as Gson JSON strings, and
 * saveAllData chains four of the single-key saves.
 */
package com.alsabex.tvadbox.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.alsabex.tvadbox.entity.BatteryEntity;
import com.alsabex.tvadbox.entity.UserEntity;

public class LocalDataManager {

    /**
     * Created by the first getInstance call; contexts passed on later calls are ignored.
     */
    private static LocalDataManager instance;

    private SharedPreferences preferences;
    private Gson gson;

    private static final String PREF_KEY = "com.kg.pref";
    private static final String TOKEN_KEY = "TOKEN_KEY";
    private static final String API_KEY = "API_KEY";
    private static final String APP_ID_KEY = "APP_ID_KEY";
    private static final String AD_ID_KEY = "AD_ID_KEY";
    private static final String SANDBOX_MODE_KEY = "SANDBOX_MODE_KEY";
    private static final String USER_KEY = "USER_KEY";
    private static final String BATTERY_KEY = "BATTERY_KEY";


    public static LocalDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalDataManager(context);
        }

        return instance;
    }

    private LocalDataManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's user id.
        this.preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    public void saveAccessToken(String token) {
        preferences.edit().putString(TOKEN_KEY, token).apply();
    }

    public String getAccessToken() {
        // Returns "" rather than null before any token is saved, so callers can use it directly as
        // a header value.
        return preferences.getString(TOKEN_KEY, "");
    }

    public void saveApiKey(String apiKey) {
        preferences.edit().putString(API_KEY, apiKey).apply();
    }

    public String getApiKey() {
        return preferences.getString(API_KEY, "");
    }

    public void saveAppId(String appId) {
        preferences.edit().putString(APP_ID_KEY, appId).apply();
    }

    public String getAppId() {
        return preferences.getString(APP_ID_KEY, "");
    }

    public void saveAdId(String adId) {
        preferences.edit().putString(AD_ID_KEY, adId).apply();
    }

    public String getAdId() {
        return preferences.getString(AD_ID_KEY, "");
    }

    public void saveSandboxMode(boolean sandboxMode) {
        preferences.edit().putBoolean(SANDBOX_MODE_KEY, sandboxMode).apply();
    }

    public boolean getSandboxMode() {
        // Defaults to true, so the app is in sandbox mode until false is explicitly saved.
        return preferences.getBoolean(SANDBOX_MODE_KEY, true);
    }

    public void saveUserData(UserEntity userEntity) {
        preferences.edit().putString(USER_KEY, gson.toJson(userEntity)).apply();
    }

    public UserEntity getUserData() {
        // With no stored JSON, the default null is passed to Gson, which returns null; the next
        // line then swaps in an empty UserEntity instead of returning null.
        UserEntity entity = gson.fromJson(preferences.getString(USER_KEY, null), UserEntity.class);
        return entity == null ? new UserEntity("", "") : entity;
    }

    public void saveBatteryData(BatteryEntity batteryEntity) {
        preferences.edit().putString(BATTERY_KEY, gson.toJson(batteryEntity)).apply();
    }

    public BatteryEntity getBatteryData() {
        // Unlike getUserData, this returns null when nothing was saved, so callers must check.
        return gson.fromJson(preferences.getString(BATTERY_KEY, null), BatteryEntity.class);
    }

    /**
     * Each call below commits its own edit, so the four values are written as separate apply()
     * operations rather than one atomic change.
     */
    public void saveAllData(UserEntity userEntity, String apiKey, String appId, boolean sandboxMode) {
        saveUserData(userEntity);
        saveApiKey(apiKey);
        saveAppId(appId);
        saveSandboxMode(sandboxMode);
    }
}
