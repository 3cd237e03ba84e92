/*
 * Builds support email intents that carry a device and app summary, keeps an app launch counter in
 * private SharedPreferences, and checks network connectivity. The three email methods share
 * DeviceAndAppSummaryForContact and differ only in subject. ApplicationStartCountSet reads the
 * counter through ApplicationStartCountGet and writes it back one higher, so a failed read makes
 * the next stored value 1.
 */
package com.cyneria.ligtv.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.cyneria.bll.Utils;

@SuppressLint("NewApi")
public class AppHelper {
	private static final String TAG = "AppHelper";

	/**
	 * Returns "" for a null context; otherwise five leading newlines leave blank lines at the top
	 * of the mail body, followed by labeled lines for device, app version, Android version, build,
	 * device id and, where available, baseband.
	 */
	public static String DeviceAndAppSummaryForContact(Context c) {
		if (c == null)
			return "";
		else {
			String extraInfo = "\n\n\n\n\n";

			extraInfo += "Cihaz: " + Utils.OsHelper.DeviceManufacturer() + ", " + Utils.OsHelper.DeviceModel();
			extraInfo += "\n";
			extraInfo += "Uygulama Sürüm: " + Utils.OsHelper.AppVersionName(c);
			extraInfo += "\n";
			extraInfo += "Android Sürüm: " + Utils.OsHelper.SdkName() + " - " + Utils.OsHelper.SdkCode();
			extraInfo += "\n";
			extraInfo += "Build: " + Build.DISPLAY;
			extraInfo += "\n";
			extraInfo += "UId: " + Utils.OsHelper.DeviceId(c);
			// Build.getRadioVersion exists only from API 14, so older devices get no baseband
			// line.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				extraInfo += "\n";
				extraInfo += "Baseband: " + Build.getRadioVersion();
			}

			return extraInfo;
		}
	}

	/**
	 * A null context gives a null intent, so callers must check the result before starting it.
	 */
	public static Intent EmailContactIntent(Context c) {
		if (c == null)
			return null;
		else {
			String extraInfo = DeviceAndAppSummaryForContact(c);
			return Utils.IntentHelper.EmailIntent(c, new String[] { "contact@app.example" }, "beIN SPORTS TR Android", extraInfo);
		}
	}

	public static Intent EmailVideoDoesntPlayIntent(Context c) {
		if (c == null)
			return null;
		else {
			String extraInfo = DeviceAndAppSummaryForContact(c);
			return Utils.IntentHelper.EmailIntent(c, new String[] { "contact@app.example" }, "Video: beIN SPORTS TR Android", extraInfo);
		}
	}

	public static Intent EmailCepteGolIntent(Context c) {
		if (c == null)
			return null;
		else {
			String extraInfo = DeviceAndAppSummaryForContact(c);
			return Utils.IntentHelper.EmailIntent(c, new String[] { "contact@app.example" }, "Cepte Gol Android", extraInfo);
		}
	}

	/**
	 * The count is stored as a string; returns 0 when it is missing or blank, or when anything
	 * throws, including a null context.
	 */
	public static int ApplicationStartCountGet(Context c) {
		try {
			SharedPreferences setting = c.getSharedPreferences("shared_preferences_rating_dialog", Context.MODE_PRIVATE);
			if (setting == null)
				return 0;

			String value = setting.getString("shared_preferences_rating_dialog_count", "");
			if (Utils.StringHelper.IsNullOrWhiteSpace(value))
				return 0;

			return Utils.IntegerHelper.tryParse(value);
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * commit writes synchronously, so the new value is saved when this returns; any exception is
	 * swallowed and the count simply stays as it was.
	 */
	public static void ApplicationStartCountSet(Context c) {
		int countData = ApplicationStartCountGet(c) + 1;

		try {
			SharedPreferences setting = c.getSharedPreferences("shared_preferences_rating_dialog", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = setting.edit();

			edit.putString("shared_preferences_rating_dialog_count", String.valueOf(countData));
			edit.commit();
		} catch (Exception ex) {}
	}

	/**
	 * A null context throws here; with no active network the result is false, never null.
	 */
	public static Boolean CheckInternetConnectionExistence(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null)
			return mNetworkInfo.isConnected();
		else
			return false;
	}

	/**
	 * trim strips every character up to and including space, so a string of only tabs or newlines
	 * also counts as blank.
	 */
	public static boolean IsNullOrWhiteSpace(String string) {
		return (string == null || string.trim().equals(""));
	}
}
