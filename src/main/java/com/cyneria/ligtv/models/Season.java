/*
 * Loads season lists from a remote data service and turns each JSON entry into a Season with an id
 * and a title. Each loader fills a URL template with its ids, POSTs the text of
 * Globals.WcfClient() as a JSON body through RestClient, parses the reply as a JSON array and
 * converts every element with a mapper. One mapper reads "Id"/"Name" and two read "Value"/"Text",
 * so each endpoint's reply shape is tied to the mapper its loader uses. GetCurrentSeason then
 * chooses one season from a loaded list.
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

public class Season implements Serializable {

	private static final String TAG = "SeasonModel";

	private static final long serialVersionUID = -8098699434962120315L;

	public int Id;
	public String Title;

	public static class SeasonData {
		private final static String TAG_SEASON_DATA = "SeasonData";

		// URL
		private final static String URL_SEASON = "http://sportsdata.example/services/dataservice.svc/json/Seasons?sportId=%s&organizationId=%s";
		/**
		 * String.format fills each template's %s slots by position in the matching loader, so the
		 * argument order there must follow the query order here.
		 */
		private final static String URL_SEASON_FOR_GOALS = "http://sportsdata.example/services/dataservice.svc/json/SeasonsForGoals?organizationId=%s";
		private final static String URL_SEASON_FOR_HIGHLIGHTS = "http://sportsdata.example/services/dataservice.svc/json/SeasonsForHighlights?sportId=%s&organizationId=%s";
		private final static String URL_SEASONS_BY_ORGANIZATION_ID_FOR_TEAM = "http://sportsdata.example/services/dataservice.svc/json/SeasonsByOrganizationIdForTeam?sportId=%s&organizationId=%s&teamId=%s";

		/**
		 * Treats the first season as current, so the result depends on the order of the list
		 * passed in. It returns null for a null or empty list.
		 */
		public static Season GetCurrentSeason(List<Season> seasons) {
			Season currentSeason = null;
			if (seasons != null && seasons.size() >= 1) {
				try {
					currentSeason = seasons.get(0);
				} catch (Exception e) {

				}
			}
			return currentSeason;
		}

		/**
		 * Returns null when the reply is blank, or when the request or the JSON parse fails before
		 * the list exists. Once the list has been created, a failure on an element returns the
		 * seasons mapped before it.
		 */
		public static List<Season> GetAll(int sportId, int organizationId) {
			List<Season> items = null;
			String url = String.format(URL_SEASON, sportId, organizationId);
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				// A blank reply gives null here rather than an empty list, which is the same value
				// callers get for a failed request.
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfSeasons = new JSONArray(result);
				items = new ArrayList<Season>();
				try {
					for (int i = 0; i < jsonArrayOfSeasons.length(); i++) {
						items.add(fillSeasonItem(jsonArrayOfSeasons
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return items;
		}

		/**
		 * Uses the same request and error flow as GetAll, but puts only the organization in the
		 * URL and reads entries as "Value"/"Text" pairs.
		 */
		public static List<Season> GetAllForGoals(int organizationId) {
			List<Season> items = null;
			String url = String
					.format(URL_SEASON_FOR_GOALS, organizationId);
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfSeasons = new JSONArray(result);
				items = new ArrayList<Season>();
				try {
					for (int i = 0; i < jsonArrayOfSeasons.length(); i++) {
						items.add(fillSeasonItemForGoal(jsonArrayOfSeasons
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return items;
		}

		/**
		 * Uses the same flow as GetAll, with entries mapped by fillSeasonItemForHighlight.
		 */
		public static List<Season> GetAllForHighlights(int sportId,
				int organizationId) {
			List<Season> items = null;
			String url = String.format(URL_SEASON_FOR_HIGHLIGHTS, sportId,
					organizationId);
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfSeasons = new JSONArray(result);
				items = new ArrayList<Season>();
				try {
					for (int i = 0; i < jsonArrayOfSeasons.length(); i++) {
						items.add(fillSeasonItemForHighlight(jsonArrayOfSeasons
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return items;
		}

		/**
		 * Uses the same flow as GetAll with a team id added to the query. Replies share the
		 * "Id"/"Name" shape, so fillSeasonItem is reused.
		 */
		public static List<Season> GetByOrganizationIdForTeam(int sportId,
				int organizationId, int teamId) {
			List<Season> items = null;
			String url = String.format(URL_SEASONS_BY_ORGANIZATION_ID_FOR_TEAM,
					sportId, organizationId, teamId);
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfSeasons = new JSONArray(result);
				items = new ArrayList<Season>();
				try {
					for (int i = 0; i < jsonArrayOfSeasons.length(); i++) {
						items.add(fillSeasonItem(jsonArrayOfSeasons
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return items;
		}

		/**
		 * Id is read before Title, so a missing "Id" leaves both at their defaults, 0 and null. A
		 * missing "Name" keeps the id that was already read.
		 */
		public static Season fillSeasonItem(JSONObject jsonItem) {
			Season item = new Season();
			try {
				item.Id = jsonItem.getInt("Id");
				item.Title = jsonItem.getString("Name");
			} catch (JSONException e) {

			}
			return item;
		}

		/**
		 * Reads the "Value"/"Text" shape; a missing "Value" leaves Id at 0 and Title null.
		 */
		private static Season fillSeasonItemForHighlight(JSONObject jsonItem) {
			Season item = new Season();
			try {
				item.Id = jsonItem.getInt("Value");
				item.Title = jsonItem.getString("Text");
			} catch (JSONException e) {

			}
			return item;
		}

		/**
		 * Uses the same key mapping as fillSeasonItemForHighlight, as a separate method for the
		 * goals endpoint.
		 */
		private static Season fillSeasonItemForGoal(JSONObject jsonItem) {
			Season item = new Season();
			try {
				item.Id = jsonItem.getInt("Value");
				item.Title = jsonItem.getString("Text");
			} catch (JSONException e) {

			}
			return item;
		}
	}
}
