/*
 * Maps a JSON array of round objects to Round instances; Stage.StageData.fillStageItem passes each
 * stage's "Rounds" array here, and RoundHelper searches the resulting list.
 */
package com.cyneria.ligtv.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Round implements Serializable {

	private static final String TAG = "RoundModel";

	private static final long serialVersionUID = 1718851376027262812L;

	public int Round;
	public int StageId;
	public boolean IsCurrentRound;

	public static class RoundData {
		private final static String TAG_ROUND_DATA = "RoundData";

		/**
		 * A null array still yields an empty list, because the list is created before length()
		 * throws. A failure on any element returns the rounds read before it.
		 */
		public static List<Round> FillRounds(JSONArray jsonArrayOfRounds) {
			List<Round> items = null;
			try {
				items = new ArrayList<Round>();
				for (int i = 0; i < jsonArrayOfRounds.length(); i++) {
					items.add(fillRoundItem(jsonArrayOfRounds.getJSONObject(i)));
				}
			} catch (Exception e) {

			}
			return items;
		}

		private static Round fillRoundItem(JSONObject jsonItem) {
			Round item = new Round();
			try {
				// Keys are read in this order and the first missing or mistyped one stops the
				// rest, so a round without "CurrentRound" keeps StageId and Round at 0.
				item.IsCurrentRound = jsonItem.getBoolean("CurrentRound");
				item.StageId = jsonItem.getInt("StageId");
				item.Round = jsonItem.getInt("Round");
			} catch (JSONException e) {

			}
			return item;
		}
	}
}
