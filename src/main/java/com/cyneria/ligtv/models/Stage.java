/*
 * Loads the stages of a season from the data service through four endpoint-specific URLs, and maps
 * every stage together with its nested rounds. The four public loaders only format a URL and hand
 * it to fillStages. fillStages POSTs the Globals.WcfClient() text as a JSON body, parses the array
 * reply and maps each element through fillStageItem and Round.RoundData.FillRounds.
 * GetCurrentStage then chooses one stage from a loaded list.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stage implements Serializable {

	private static final String TAG = "StageModel";

	private static final long serialVersionUID = 3353244238979845272L;

	public int Id;
	public String Title;
	public boolean IsCurrentStage;
	public boolean IsDoubleMatch;
	public List<Round> Rounds;

	public static class StageData {
		private final static String TAG_STAGE_DATA = "StageData";

		// URL
		private final static String URL_STAGES_FOR_FIXTURE = "http://sportsdata.example/services/dataservice.svc/json/StagesForFixture?sportId=%s&organizationId=%s&seasonId=%s";
		private final static String URL_STAGES_FOR_STANDINGS = "http://sportsdata.example/services/dataservice.svc/json/StagesForStandings?sportId=%s&organizationId=%s&seasonId=%s";
		private final static String URL_STAGES_FOR_HIGHLIGHTS = "http://sportsdata.example/services/dataservice.svc/json/StagesForHighlights?sportId=%s&organizationId=%s&seasonId=%s";
		private final static String URL_STAGES_FOR_GOALS = "http://sportsdata.example/services/dataservice.svc/json/StagesForGoals?sportId=%s&organizationId=%s&seasonId=%s";

		/**
		 * Returns whatever fillStages yields: null for a blank reply or a failed request or parse,
		 * and the mapped stages otherwise.
		 */
		public static List<Stage> GetForFixture(int sportId,
				int organizationId, int seasonId) {
			String url = String
					.format(URL_STAGES_FOR_FIXTURE, sportId, organizationId, seasonId);
			List<Stage> stages = null;
			try {
				stages = fillStages(url);
			} catch (Exception e) {

			}
			return stages;
		}

		public static List<Stage> GetForStandings(int sportId,
				int organizationId, int seasonId) {
			String url = String
					.format(URL_STAGES_FOR_STANDINGS, sportId, organizationId, seasonId);
			List<Stage> stages = null;
			try {
				stages = fillStages(url);
			} catch (Exception e) {

			}
			return stages;
		}

		public static List<Stage> GetForHighlights(int sportId,
				int organizationId, int seasonId) {
			String url = String.format(URL_STAGES_FOR_HIGHLIGHTS, sportId,
					organizationId, seasonId);
			List<Stage> stages = null;
			try {
				stages = fillStages(url);
			} catch (Exception e) {

			}
			return stages;
		}

		public static List<Stage> GetForGoals(int sportId, int organizationId,
				int seasonId) {
			String url = String
					.format(URL_STAGES_FOR_GOALS, sportId, organizationId, seasonId);
			List<Stage> stages = null;
			try {
				stages = fillStages(url);
			} catch (Exception e) {

			}
			return stages;
		}

		/**
		 * Picks the first stage flagged current and falls back to the first element when none is
		 * flagged. It returns null only for a null or empty list.
		 */
		public static Stage GetCurrentStage(List<Stage> stages) {
			Stage currentItem = null;
			if (stages != null && stages.size() >= 1) {
				try {
					for (Stage stage : stages) {
						if (stage.IsCurrentStage) {
							currentItem = stage;
							break;
						}
					}

					if (currentItem == null)
						currentItem = stages.get(0);
				} catch (Exception e) {

				}
			}
			return currentItem;
		}

		/**
		 * All four loaders share this method. A failure before the list is created returns null. A
		 * failure on one element returns the stages mapped before it, so a short list can mean a
		 * bad element.
		 */
		private static List<Stage> fillStages(String url) {
			List<Stage> stages = null;
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfStages = new JSONArray(result);
				stages = new ArrayList<Stage>();
				try {
					for (int i = 0; i < jsonArrayOfStages.length(); i++) {
						stages.add(fillStageItem(jsonArrayOfStages
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return stages;
		}

		private static Stage fillStageItem(JSONObject jsonItem) {
			Stage item = new Stage();
			try {
				// Keys are read in this order and the first missing or mistyped one stops the
				// rest. For example, without "StageName" the stage keeps its Id, but Title and
				// Rounds stay null and IsDoubleMatch stays false.
				item.IsCurrentStage = jsonItem.getBoolean("CurrentStage");
				item.Id = jsonItem.getInt("StageId");
				item.Title = jsonItem.getString("StageName");
				// Nested rounds come from the stage's own "Rounds" array, so each Stage carries
				// the list that RoundHelper.GetCurrentRound(Stage) searches.
				item.Rounds = Round.RoundData.FillRounds(jsonItem
						.getJSONArray("Rounds"));
				item.IsDoubleMatch = jsonItem.getBoolean("DoubleMatch");
			} catch (JSONException e) {

			}
			return item;
		}
	}
}
