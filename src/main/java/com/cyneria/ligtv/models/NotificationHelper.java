/*
 * Reads the user's notification preferences into a NotificationInfo and keeps, in the private
 * "shared_preferences_gcm" file, a comma-separated list of match ids chosen for push alerts, plus
 * a registration id and a saved-to-server flag. The add and delete methods both read the list
 * through GetSelectedMatchesForPushNotificationFromSharedPreferences, change it in memory, join it
 * with commas again and write it back with a synchronous commit, so the stored string is the one
 * shared state. Every storage method swallows exceptions: readers then fall back to null, an empty
 * string or false, and a writer that throws before its commit writes nothing.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {

	private static final String TAG = "NotificationHelper";

	/**
	 * Builds a NotificationInfo from the default shared preferences, with each key taken from a
	 * string resource. Each switch defaults to true when unset, except yellow card and
	 * substitution, which default to false. When the master switch is off, the other fields are
	 * never read and stay false, with NotificationSound null, so callers must check
	 * NotificationEnabled first.
	 */
	public static NotificationInfo GetSettings(Context c)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
		if(settings == null)
			return null;
		
		NotificationInfo item = new NotificationInfo();
		Resources res = c.getResources();
		item.NotificationEnabled = settings.getBoolean(res.getString(R.string.pref_key_notification_switch), true);
		if(item.NotificationEnabled)
		{
			item.AlertSound = settings.getBoolean(res.getString(R.string.pref_key_notification_switch_sound), true);
			item.AlertVibrate = settings.getBoolean(res.getString(R.string.pref_key_notification_switch_vibrate), true);
			item.AlertLed = settings.getBoolean(res.getString(R.string.pref_key_notification_switch_led), true);
	
			// A stored ringtone URI string is parsed; when no value is stored, the system default
			// notification sound URI is used instead.
			item.NotificationSound = Uri.parse(settings.getString(res.getString(R.string.pref_key_notification_sound_select), Settings.System.DEFAULT_NOTIFICATION_URI.toString()));
				
			item.NotifyFirstHalf = settings.getBoolean(res.getString(R.string.pref_key_notification_event_first_half), true);
			item.NotifyHalfTime = settings.getBoolean(res.getString(R.string.pref_key_notification_event_half_time), true);
			item.NotifySecondHalf = settings.getBoolean(res.getString(R.string.pref_key_notification_event_second_half), true);
			item.NotifyMatchFinished = settings.getBoolean(res.getString(R.string.pref_key_notification_event_match_finished), true);
			item.NotifyGoal = settings.getBoolean(res.getString(R.string.pref_key_notification_event_goal), true);
			item.NotifyYellowCard = settings.getBoolean(res.getString(R.string.pref_key_notification_event_yellow_card), false);
			item.NotifyYellowCardSecond = settings.getBoolean(res.getString(R.string.pref_key_notification_event_yellow_card_second), true);
			item.NotifyRedCard = settings.getBoolean(res.getString(R.string.pref_key_notification_event_red_card), true);
			item.NotifySubstitution = settings.getBoolean(res.getString(R.string.pref_key_notification_event_substitution), false);
			item.NotifyPosition = settings.getBoolean(res.getString(R.string.pref_key_notification_event_position), true);
			item.NotifyNews = settings.getBoolean(res.getString(R.string.pref_key_notification_event_news), true);
		}
		
		return item;
	}
	
	/**
	 * Returns true when the decimal text of matchId equals a stored entry; a missing or blank list
	 * gives false. The loop keeps scanning after a hit, which does not change the result.
	 */
	public static boolean ExistsInSelectedMatches(Context c, long matchId)
	{
		boolean result = false;
		List<String> matches = GetSelectedMatchesForPushNotificationFromSharedPreferences(c);
		if(matches != null)
		{
			String strMatchId = String.valueOf(matchId);
			for (int i = 0; i < matches.size(); i++) {
				if(matches.get(i).equals(strMatchId))
				{
					result = true;
				}
			}			
		}
		
		return result;
	}
	
	// matches are stored as a comma separated string
	public static List<String> GetSelectedMatchesForPushNotificationFromSharedPreferences(Context c) {
		// Returns null, not an empty list, when the stored string is missing, blank or unreadable,
		// so callers must test for null. For example, "12,34" gives ["12","34"] and "12" gives
		// ["12"]. String.split drops trailing empty pieces, so "12,34," also gives two entries.
		List<String> matches = null;
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm",
					Context.MODE_PRIVATE);
			if (prefs != null) {
				String selectedMatches = prefs.getString(
						"shared_preferences_gcm_user_matches", "");
				if (!Utils.StringHelper.IsNullOrWhiteSpace(selectedMatches)) {
					matches = new ArrayList<String>();
					if (selectedMatches.contains(",")) {
						String[] arrMatches = selectedMatches.split(",");
						for (int i = 0; i < arrMatches.length; i++) {
							matches.add(arrMatches[i]);
						}
					} else {
						matches.add(selectedMatches);
					}
				}
			}
		} catch (Exception ex) {
		}
		return matches;
	}

	// adds one more matchId
	public static void SetSelectedMatchForPushNotificationToSharedPreferences(
			Context c, long matchId) {
		try {
			// The current list is read first; when none is stored, a new list holding only matchId
			// is written.
			List<String> matches = GetSelectedMatchesForPushNotificationFromSharedPreferences(c);
			if (matches != null) {
				// need to check for not existing ids
				boolean isExisting = false;
				for (int i = 0; i < matches.size(); i++) {
					if (matches.get(i).equals(String.valueOf(matchId))) {
						isExisting = true;
						break;
					}
				}

				// A duplicate id returns before any write, so this method stores each id at most
				// once.
				if (isExisting)
					return;

				matches.add(Long.toString(matchId));
			} else {
				matches = new ArrayList<String>();
				matches.add(Long.toString(matchId));
			}

			// Joins the entries again with commas and puts no separator before the first one:
			// ["12","34"] becomes "12,34".
			String strMatches = "";
			for (int i = 0; i < matches.size(); i++) {
				if (i == 0) {
					strMatches = matches.get(i);
				} else {
					strMatches += "," + matches.get(i);
				}
			}

			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("shared_preferences_gcm_user_matches", strMatches);
			// commit writes synchronously, so a read right after this call sees the new list.
			editor.commit();

		} catch (Exception ex) {
		}
	}

	public static void DeleteSelectedMatchForPushNotificationFromSharedPreferences(
			Context c, long matchId) {
		try {
			List<String> matches = GetSelectedMatchesForPushNotificationFromSharedPreferences(c);
			// When nothing is stored there is nothing to delete, and no write happens.
			if (matches == null)
				return;

			// need to check for existing ids
			boolean isExisting = false;
			int index = -1;
			for (int i = 0; i < matches.size(); i++) {
				if (matches.get(i).equals(String.valueOf(matchId))) {
					isExisting = true;
					index = i;
					break;
				}
			}

			// An absent matchId leaves the list as it was, and it is still written back. Removing
			// the only entry stores an empty string, which the reader then reports as null.
			if (isExisting && index > -1) {
				matches.remove(index);
			}

			String strMatches = "";
			for (int i = 0; i < matches.size(); i++) {
				if (i == 0) {
					strMatches = matches.get(i);
				} else {
					strMatches += "," + matches.get(i);
				}
			}

			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("shared_preferences_gcm_user_matches", strMatches);
			editor.commit();
		} catch (Exception ex) {
		}
	}

	/**
	 * Stores the registration id under the "_v2" key in the same file as the match list and
	 * replaces any earlier value.
	 */
	public static void SetRegistrationIdToSharedPreferences(Context c,
			String registrationId) {
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("shared_preferences_gcm_registration_id_v2",
					registrationId);
			editor.commit();

		} catch (Exception ex) {

		}
	}

	public static void SetRegistrationIdSavedToServerFlagSharedPreferences(
			Context c, boolean isSavedToServer) {
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(
					"shared_preferences_gcm_saved_to_server_v2",
					isSavedToServer);
			editor.commit();
		} catch (Exception ex) {

		}
	}

	/**
	 * Returns an empty string when no id is stored or reading fails, so callers test for emptiness
	 * rather than null.
	 */
	public static String GetRegistrationIdFromSharedPreferences(Context c) {
		String registrationId = "";
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm",
					Context.MODE_PRIVATE);
			if (prefs != null)
				registrationId = prefs.getString(
						"shared_preferences_gcm_registration_id_v2", "");
		} catch (Exception ex) {
			// ignore
		}
		return registrationId;
	}

	/**
	 * Defaults to false when the flag is missing or reading fails; the boxed result is never null
	 * here.
	 */
	public static Boolean GetRegistrationIdSavedToServerFlagFromSharedPreferences(
			Context c) {
		Boolean isSavedToServer = false;
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"shared_preferences_gcm",
					Context.MODE_PRIVATE);
			if (prefs != null)
				isSavedToServer = prefs.getBoolean(
						"shared_preferences_gcm_saved_to_server_v2",
						false);
		} catch (Exception ex) {
			// ignore
		}
		return isSavedToServer;
	}
}
