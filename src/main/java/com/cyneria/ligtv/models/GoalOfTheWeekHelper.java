/*
 * Keeps the id of the last week the user voted in, stored in a private SharedPreferences file. The
 * file name is a literal and the key comes from a string resource, so both methods must use the
 * same pair to see the same value.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cyneria.ligtv.R;

public class GoalOfTheWeekHelper {
	/// <summary>
	/// Save the last voted week
	/// </summary>
	public static void SetLastVotedWeek(Context c, int weekId){
		SharedPreferences prefGoalOfTheWeek = c.getSharedPreferences("shared_preferences_goal_of_the_week", Context.MODE_PRIVATE);
		if (prefGoalOfTheWeek != null) {			
			Resources res = c.getResources(); 
			SharedPreferences.Editor editor = prefGoalOfTheWeek.edit();
			// commit() writes synchronously. Its boolean result is ignored here.
			editor.putInt(res.getString(R.string.pref_key_last_voted_week), weekId);
			editor.commit();
		}
	}

	/// <summary>
	/// Get the last voted week. If there is none return -1
	/// </summary>		
	public static int GetLastVotedWeek(Context c){
		int roundId = -1;
		SharedPreferences prefGoalOfTheWeek = c.getSharedPreferences("shared_preferences_goal_of_the_week", Context.MODE_PRIVATE);
		if (prefGoalOfTheWeek != null) {
			Resources res = c.getResources();
			// -1 is returned when nothing has been saved yet.
			roundId = prefGoalOfTheWeek.getInt(res.getString(R.string.pref_key_last_voted_week), -1);
		}
		return roundId;
	}
	
}
