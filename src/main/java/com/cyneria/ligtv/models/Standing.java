/*
 * Fetches league table rows for a sport, organization, season, stage, round and type, and maps
 * each JSON row to a Standing. GetAll and GetAllNew differ only in the URL template they format.
 * Both POST the Globals.WcfClient() text as a JSON body, parse an array reply and pass each
 * element to fillStandingItem, so both services must return rows with the same keys.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Standing implements Serializable {

	private static final String TAG = "StandingModel";

	private static final long serialVersionUID = 418972554341332502L;

	/**
	 * Id is read with getLong, while the other numeric fields are read as ints.
	 */
	public long Id;

	public int CountryId;
	public int OrganizationId;
	public int SeasonId;
	public int Round;
	public String TeamTitle;
	public String TeamOriginalTitle;
	public String TeamLogo;
	public String TeamRewriteId;
	public int TeamId;
	public int Position;
	public Enums.StandingPositionStatus PositionChange;
	public int Played;
	public int Won;
	public int Draw;
	public int Lost;
	public int GoalScored;
	public int GoalAgainst;
	/**
	 * Points, Wpg, Gb and Average are read with getString and kept as text.
	 */
	public String Points;
	public String Wpg;
	public String Gb;
	public String Average;
	public Enums.StandingType Type;

	public String Link;
	public Enums.StandingMarker MarkerStyle;
	public int TableId;
	public String TableName;
	public String GroupName;

	public static class StandingData {
		private final static String TAG_STANDING_DATA = "StandingData";

		// URL
		private final static String URL_STANDINGS = "http://tvservice.example/android/release/Service.svc/json/GetStandings?sportId=%s&organizationId=%s&seasonId=%s&stageId=%s&round=%s&type=%s";
		/**
		 * Both templates take the six values in the same order (sport, organization, season,
		 * stage, round, type), matching the String.format calls below.
		 */
		private final static String URL_STANDINGS_DATASERVICE = "http://sportsdata.example/services/dataservice.svc/json/Standings?sportId=%s&organizationId=%s&seasonId=%s&stageId=%s&round=%s&type=%s";

		/**
		 * Returns null for a blank reply or for a failure before the list exists. After that
		 * point, a failing row ends the loop and the rows mapped so far are returned.
		 */
		public static List<Standing> GetAll(int sportId, int organizationId,
				int seasonId, int stageId, int round, int type) {
			List<Standing> standings = null;
			String url = String.format(URL_STANDINGS, sportId, organizationId,
					seasonId, stageId, round, type);
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfStandings = new JSONArray(result);
				standings = new ArrayList<Standing>();
				try {
					for (int i = 0; i < jsonArrayOfStandings.length(); i++) {
						standings.add(fillStandingItem(jsonArrayOfStandings
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return standings;
		}
		
		/**
		 * Uses the same flow and row mapping as GetAll, but formats URL_STANDINGS_DATASERVICE
		 * instead of URL_STANDINGS.
		 */
		public static List<Standing> GetAllNew(int sportId, int organizationId,
				int seasonId, int stageId, int round, int type) {
			List<Standing> standings = null;
			String url = String.format(URL_STANDINGS_DATASERVICE, sportId, organizationId,
					seasonId, stageId, round, type);
			RestClient rest = new RestClient(url, RestClient.RequestType.POST, true);
			rest.AddHeaders("Content-Type", "application/json");
			try {
				rest.SetParameters(Globals.WcfClient().toString());
				String result = rest.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jsonArrayOfStandings = new JSONArray(result);
				standings = new ArrayList<Standing>();
				try {
					for (int i = 0; i < jsonArrayOfStandings.length(); i++) {
						standings.add(fillStandingItem(jsonArrayOfStandings
								.getJSONObject(i)));
					}
				} catch (Exception e) {

				}
			} catch (Exception e) {

			}
			return standings;
		}

		/**
		 * Reads keys in this order and stops at the first missing or mistyped one, leaving the
		 * later fields at their defaults. Because the read order differs from the field order,
		 * this sequence decides which fields survive. For example, a row without "Average" still
		 * has Type and TeamRewriteId set, but Average, Link, TableName and GroupName stay null and
		 * TableId stays 0.
		 */
		private static Standing fillStandingItem(JSONObject jsonItem) {
			Standing item = new Standing();
			try {
				item.Id = jsonItem.getLong("Id");
				item.CountryId = jsonItem.getInt("CountryId");
				item.OrganizationId = jsonItem.getInt("OrganizationId");
				item.SeasonId = jsonItem.getInt("SeasonId");
				item.Round = jsonItem.getInt("Round");
				item.TeamTitle = jsonItem.getString("TeamName");
				item.TeamOriginalTitle = jsonItem.getString("TeamOriginalName");
				item.TeamId = jsonItem.getInt("TeamId");
				item.TeamLogo = jsonItem.getString("TeamLogo");
				item.Position = jsonItem.getInt("Position");
				// PositionChange and Type arrive as ints and are turned into enum values through
				// the Enums get methods.
				item.PositionChange = Enums.StandingPositionStatus.get(jsonItem
						.getInt("PositionChange"));
				item.Played = jsonItem.getInt("Played");
				item.Won = jsonItem.getInt("Won");
				item.Draw = jsonItem.getInt("Draw");
				item.Lost = jsonItem.getInt("Lost");
				item.GoalScored = jsonItem.getInt("GoalScored");
				item.GoalAgainst = jsonItem.getInt("GoalAgainst");
				item.Points = jsonItem.getString("Points");
				item.Wpg = jsonItem.getString("Wpg");
				item.Gb = jsonItem.getString("Gb");
				item.Type = Enums.StandingType.get(jsonItem.getInt("Type"));
				item.TeamRewriteId = jsonItem.getString("TeamRewriteId");
				item.Average = jsonItem.getString("Average");
				item.Link = jsonItem.getString("Link");
				item.TableId = jsonItem.getInt("TableId");
				item.TableName = jsonItem.getString("TableName");
				item.GroupName = jsonItem.getString("GroupName");
			} catch (JSONException e) {

			}
			return item;
		}
	}
}
