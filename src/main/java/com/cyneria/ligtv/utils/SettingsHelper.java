package com.cyneria.ligtv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags kept in the app's default shared preferences, the same store the settings screen writes.
 */
public class SettingsHelper {

	/**
	 * Key of the settings screen's video quality switch.
	 */
	public static final String KEY_PREF_VIDEO_QUALITY = "pref_key_video_quality";

	/**
	 * A flag never written reads false.
	 */
	public static boolean GetBooleanSharedPreferences(Context c, String key) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(key, false);
	}

	public static void PutBooleanSharedPreferences(Context c, String key, boolean value) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * True for high quality, which is the setting until the user turns it off.
	 */
	public static boolean VideoQuality(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(KEY_PREF_VIDEO_QUALITY, true);
	}
}
