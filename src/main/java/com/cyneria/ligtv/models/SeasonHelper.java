/*
 * Finds a season's position in a list, and saves or reads the selected season id in a private
 * SharedPreferences file.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cyneria.ligtv.R;

import java.util.List;

public class SeasonHelper {

	/**
	 * Falls back to 0 when the id is absent or the list is null or empty. That is also the index
	 * of a real match at the first position.
	 */
	public static int GetSeasonIndexBySeasonId(List<Season> seasons,
			int seasonId) {
		int index = 0;
		if (seasons != null && seasons.size() >= 1) {
			for (int i = 0; i < seasons.size(); i++) {
				if (seasons.get(i).Id == seasonId) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * The writer and the reader must use the same file name and key resource to share the value.
	 * commit() writes synchronously, and its success result is ignored.
	 */
	public static void SetCurrentSeasonId(Context ctx, int seasonId) {
		SharedPreferences preferences = ctx.getSharedPreferences(
				"shared_preferences_current_season", Context.MODE_PRIVATE);
		if (preferences != null) {
			Resources res = ctx.getResources();
			SharedPreferences.Editor prefsEditor = preferences.edit();
			prefsEditor.putInt(res.getString(R.string.pref_key_current_season_id), seasonId);
			prefsEditor.commit();
		}
	}

	public static int GetCurrentSeasonId(Context ctx) {
		int seasonId = -1;
	
		SharedPreferences preferences = ctx.getSharedPreferences(
				"shared_preferences_current_season", Context.MODE_PRIVATE);
		if (preferences != null) {
			Resources res = ctx.getResources();
			// Returns the fixed fallback 9514 when no id has been saved; the value stays -1 only
			// if getSharedPreferences returns null.
			seasonId = preferences.getInt(res.getString(R.string.pref_key_current_season_id), 9514);
		}
		
		return seasonId;
	}
}
