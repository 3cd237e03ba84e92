/*
 * Models one goal video and builds a list of them from a JSON array. The service keys are mapped
 * to fields, e.g. "Video" becomes Cdn, and "HomeScore" and "VisitorScore" become the trimmed team
 * scores.
 */
package com.cyneria.ligtv.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoGoal implements Serializable {
	private static final String TAG = "VideoGoalModel";
	private static final long serialVersionUID = 3663834416247774721L;

	public long Id;
	public long MatchId;
	public int Round;
	public String Cdn;
	public String CdnOctoshape;

	public boolean IsCdnReadyOctoshape;

	public String VideoLink;
	public String GoalIcon;
	public int TeamId;
	public String PlayerId;
	public String PlayerName;
	public String Minute;
	public String HomeTeamScore;
	public String AwayTeamScore;

	public String Title;
	public String Keywords;

	/**
	 * Returns null, not an empty list, for a null or empty array.
	 */
	public static List<VideoGoal> GetGoalsFromJSONArray(JSONArray jArray) {

		List<VideoGoal> items = null;

		if (jArray == null || jArray.length() < 1) {
			return items;
		}

		try {
			items = new ArrayList<>();

			// on a parse error the goals read so far are kept
			for (int i = 0; i < jArray.length(); i++) {
				items.add(fillGoalItem(jArray.getJSONObject(i)));
			}

		} catch (Exception ex) {
		}

		return items;
	}

	/**
	 * Stops at the first missing or mistyped key and returns the goal filled up to that point.
	 * Keys read later, such as the last two, then keep their defaults.
	 */
	private static VideoGoal fillGoalItem(JSONObject jItem) {
		VideoGoal item = new VideoGoal();

		try {
			item.Id = jItem.getLong("Id");
			item.MatchId = jItem.getLong("MatchId");
			item.Round = jItem.getInt("Round");
			item.Cdn = jItem.getString("Video");
			item.VideoLink = jItem.getString("VideoLink");
			item.GoalIcon = jItem.getString("GoalIcon");
			item.TeamId = jItem.getInt("TeamId");
			item.PlayerId = jItem.getString("PlayerId");
			item.PlayerName = jItem.getString("PlayerName");

			// Kept as text; VideoGoalAndPositionListModel parses it to an int for sorting.
			item.Minute = jItem.getString("Minute");
			// Scores stay strings with surrounding spaces removed, e.g. " 2 " becomes "2".
			item.HomeTeamScore = jItem.getString("HomeScore").trim();
			item.AwayTeamScore = jItem.getString("VisitorScore").trim();

			item.Title = jItem.getString("Title");
			item.Keywords = jItem.getString("Keywords");

			item.CdnOctoshape = jItem.getString("VideoOctoshape");
			item.IsCdnReadyOctoshape = jItem.getBoolean("IsCdnOctoActive");

		} catch (JSONException ex) {

		}

		return item;
	}

}
