/*
 * Fetches match fixtures from a match-data web service and maps each JSON record onto a Fixture.
 * Every FixtureData method formats its numeric arguments into one of four URL templates and sends
 * a POST through RestClient with Globals.WcfClient() as parameters. It then passes either the
 * single JSON object or each element of the returned JSON array through fillFixtureItem. Request
 * and parsing failures inside the try blocks surface as null results, not exceptions.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fixture implements Serializable {

	private static final long serialVersionUID = -2528306119459677652L;

	private static final String TAG = "FixtureM";

	public int Round;
	public int HomeTeamId;
	public String HomeTeamRewriteId;
	public String HomeTeamTitle;
	/**
	 * Scores are kept as the strings the service sends, not parsed into numbers.
	 */
	public String HomeTeamScore;
	public String HomeTeamLogo;
	public int AwayTeamId;
	public String AwayTeamRewriteId;
	public String AwayTeamTitle;
	public String AwayTeamScore;
	public String AwayTeamLogo;

	public long MatchId;
	public Date MatchDate;
	/**
	 * Converted from the numeric "Status" field by Enums.MatchStatus.get.
	 */
	public Enums.MatchStatus MatchStatus_2;
	public boolean MatchIsCompleted;

	public int OrganizationId;
	public String OrganizationTitle;
	public String OrganizationRewriteId;
	public int StageId;
	public int SeasonId;
	/**
	 * Converted from the numeric "SportId" field by Enums.SportType.get.
	 */
	public Enums.SportType SportType_2;

	/**
	 * fillFixtureItem never sets this field, so it stays 0 on fixtures built in this file.
	 */
	public int MatchUpId;

	public static class FixtureData {

		private static final String TAG_FIXTURE_DATA = "FixtureData";

		private static final String URL_FIXTURE = "http://match-data.example/services/dataservice.svc/json/Fixtures?sportId=%s&organizationId=%s&seasonId=%s&stageId=%s&round=%s";
		private static final String URL_FIXTURE_FOR_TEAM = "http://match-data.example/services/dataservice.svc/json/FixturesForTeam?sportId=%s&organizationId=%s&seasonId=%s&teamId=%s";
		private static final String URL_FIXTURE_FOR_TEAM_AFTER_GIVEN_DATE = "http://match-data.example/services/dataservice.svc/json/FixturesForTeamAfterGivenDate?sportId=%s&teamId=%s&monthsBefore=%s";
		private static final String URL_FIXTURE_BY_MATCH_ID = "http://match-data.example/services/dataservice.svc/json/FixtureByMatchId?sportId=%s&matchId=%s";

		/**
		 * Expects the response to be a single JSON object. Returns null for a blank response or
		 * when the request or JSON parsing throws.
		 */
		public static Fixture GetFixtureByMatchId(int sportId, long matchId) {
			Fixture item;
			String sURL = String.format(URL_FIXTURE_BY_MATCH_ID, sportId,
					matchId);
			RestClient client = new RestClient(sURL,
					RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			String response;
			try {
				client.SetParameters(Globals.WcfClient().toString());
				response = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {
					JSONObject jsonObject = new JSONObject(response);
					item = fillFixtureItem(jsonObject);
				}
			} catch (Exception e) {
				item = null;
			}

			return item;
		}

		/**
		 * Returns null for a blank response, for a body that is not a JSON array, or when reading
		 * any element throws; an empty array yields an empty list.
		 */
		public static List<Fixture> ForOrganization(int sportId,
				int organizationId, int seasonId, int stageId, int round) {
			List<Fixture> result = null;
			String sURL = String.format(URL_FIXTURE, sportId, organizationId,
					seasonId, stageId, round);
			RestClient client = new RestClient(sURL,
					RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			String response;
			try {
				client.SetParameters(Globals.WcfClient().toString());
				response = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					result = null;
				} else {
					JSONArray jArray = new JSONArray(response);
					result = new ArrayList<Fixture>();
					// The inner try makes one bad element drop the whole list, instead of keeping
					// the fixtures parsed before it.
					try {
						// Parse the data into json objects
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObject = jArray.getJSONObject(i);
							Fixture item = fillFixtureItem(jObject);
							result.add(item);
						}
					} catch (Exception e) {
						result = null;
					}
				}
			} catch (Exception e) {
				result = null;
			}

			return result;
		}

		/**
		 * Uses the same request and null rules as ForOrganization, keyed by team, with
		 * monthsBefore passed straight into the query string.
		 */
		public static List<Fixture> ForTeamAfterGivenDate(int sportId,
				int teamId, int monthsBefore) {
			List<Fixture> result = null;
			String sURL = String.format(URL_FIXTURE_FOR_TEAM_AFTER_GIVEN_DATE,
					sportId, teamId, monthsBefore);
			RestClient client = new RestClient(sURL,
					RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			String response;
			try {
				client.SetParameters(Globals.WcfClient().toString());
				response = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					result = null;
				} else {
					JSONArray jArray = new JSONArray(response);
					result = new ArrayList<Fixture>();
					try {
						// Parse the data into json objects
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObject = jArray.getJSONObject(i);
							Fixture item = fillFixtureItem(jObject);
							result.add(item);
						}
					} catch (Exception e) {
						result = null;
					}
				}
			} catch (Exception e) {
				result = null;
			}

			return result;
		}

		/**
		 * Uses the same pattern for one team within an organization and season. All four ids are
		 * formatted with %s, so they appear as plain decimal text.
		 */
		public static List<Fixture> ForTeam(int sportId, int organizationId,
				int seasonId, int teamId) {
			List<Fixture> result = null;
			String sURL = String.format(URL_FIXTURE_FOR_TEAM, sportId,
					organizationId, seasonId, teamId);
			RestClient client = new RestClient(sURL,
					RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			String response;
			try {
				client.SetParameters(Globals.WcfClient().toString());
				response = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					result = null;
				} else {
					JSONArray jArray = new JSONArray(response);
					result = new ArrayList<Fixture>();
					try {
						// Parse the data into json objects
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObject = jArray.getJSONObject(i);
							Fixture item = fillFixtureItem(jObject);
							result.add(item);
						}
					} catch (Exception e) {
						result = null;
					}
				}
			} catch (Exception e) {
				result = null;
			}

			return result;
		}

		/**
		 * Fields are read in order, and a missing or mistyped key throws JSONException, which is
		 * caught here. The item is returned with that field and every later one left at its
		 * default (0, null or false). For example, a record without "Round" still carries its
		 * season and stage but no team data.
		 */
		private static Fixture fillFixtureItem(JSONObject jsonItem) {
			Fixture item = new Fixture();
			try {
				item.SportType_2 = Enums.SportType.get(jsonItem.getInt("SportId"));
				item.MatchId = jsonItem.getLong("MatchId");
				// The service's string date is turned into a Date by
				// Utils.DateTimeHelper.JsonDateToDate.
				item.MatchDate = Utils.DateTimeHelper.JsonDateToDate(jsonItem
						.getString("MatchDate"));
				item.MatchStatus_2 = Enums.MatchStatus.get(jsonItem.getInt("Status"));
				item.MatchIsCompleted = jsonItem.getBoolean("IsCompleted");
				item.OrganizationId = jsonItem.getInt("OrganizationId");
				item.OrganizationTitle = jsonItem.getString("OrganizationName");
				item.OrganizationRewriteId = jsonItem
						.getString("OrganizationRewriteId");
				item.SeasonId = jsonItem.getInt("SeasonId");
				item.StageId = jsonItem.getInt("StageId");
				item.Round = jsonItem.getInt("Round");
				item.HomeTeamId = jsonItem.getInt("HomeTeamId");
				item.HomeTeamRewriteId = jsonItem
						.getString("HomeTeamRewriteId");
				item.HomeTeamTitle = jsonItem.getString("HomeTeam");
				item.HomeTeamScore = jsonItem.getString("HomeTeamScore");
				item.HomeTeamLogo = jsonItem.getString("HomeTeamLogo");
				item.AwayTeamId = jsonItem.getInt("AwayTeamId");
				item.AwayTeamRewriteId = jsonItem
						.getString("AwayTeamRewriteId");
				item.AwayTeamTitle = jsonItem.getString("AwayTeam");
				item.AwayTeamScore = jsonItem.getString("AwayTeamScore");
				item.AwayTeamLogo = jsonItem.getString("AwayTeamLogo");
			} catch (JSONException e) {
			}

			return item;
		}
	}

}
