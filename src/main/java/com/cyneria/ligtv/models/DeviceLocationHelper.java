/*
 * Reads and writes one country-code string under a single key of the "shared_preferences_gcm"
 * preferences file.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceLocationHelper {

	private static final String TAG = DeviceLocationHelper.class.getSimpleName();
	
	/**
	 * Returns an empty string when nothing is stored, when the preferences object is null, or when
	 * any exception occurs.
	 */
	public static String GetLocationFromSharedPreferences(Context c) {
		String location = "";
		try {
			SharedPreferences settings = c.getSharedPreferences(
					"shared_preferences_gcm", Context.MODE_PRIVATE);
			if (settings == null) {
				return "";
			} else {
				location = settings.getString(
						"shared_preferences_device_location", "");
			}

		} catch (Exception e) {
		}

		return location;
	}
	
	public static void SetLocationToSharedPreferences(Context c, String countryCode) {
		try {
			SharedPreferences settings = c.getSharedPreferences(
					"shared_preferences_gcm", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("shared_preferences_device_location", countryCode);
			// commit writes synchronously, so the value is stored before this method returns; any
			// exception is swallowed.
			editor.commit();
		} catch (Exception e) {
		}
	}
}
