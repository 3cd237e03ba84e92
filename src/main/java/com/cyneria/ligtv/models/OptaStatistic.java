/*
 * Describes a statistics menu entry, which has a title, a thumbnail and URLs for each device type
 * and orientation. The static OptaStatisticData helper loads these entries for a sport and maps a
 * match id to external match, season and competition ids. Each loader posts the client data from
 * Globals.WcfClient() as a JSON body and returns null on a blank reply or an exception. It hands
 * each JSON object to a fill method, which returns null when a required key is missing. FormatUrl
 * then puts the looked-up ids into an entry's URL template.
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

public class OptaStatistic implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String TAG = "OptaStatistic";

	public static class OptaStatisticData {
		private static final String URL_OPTA_ITEMS = "http://service.ligtv.com.tr/android/release/Service.svc/json/GetOptaMenuItems?sportId=%s";
		private static final String URL_OPTA_IDs = "http://service.ligtv.com.tr/android/release/Service.svc/json/GetOptaMatchByLigtvId?matchId=%s";
		private static final String URL_OPTA_IDs_DATASERVICE = "http://tr.beinsports.com/services/dataservice.svc/json/OptaMatchByLigtvId?ligtvMatchId=%s";

		private static final String TAG_OPTA_STATISTICS = "ITEMS";

		/**
		 * Entries whose fill fails are skipped, so the list can be shorter than the array. A parse
		 * error partway through returns the entries read up to that point, but a reply that is not
		 * a JSON array returns null.
		 */
		public static List<OptaStatistic> GetOptaStatisticItems(int sportId) {
			List<OptaStatistic> items = null;
			String url = String.format(URL_OPTA_ITEMS, sportId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			try {
				client.SetParameters(Globals.WcfClient().toString());
				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					return null;
				} else {
					JSONArray jsonArrayOfItems = new JSONArray(response);
					items = new ArrayList<OptaStatistic>();
					for (int i = 0; i < jsonArrayOfItems.length(); i++) {
						OptaStatistic statistic = fillOptaStatisticItem(jsonArrayOfItems.getJSONObject(i));
						if (statistic != null) {
							items.add(statistic);
						}
					}
				}
			} catch (Exception ex) {
			}

			return items;
		}

		/**
		 * Returns null when the reply is blank, is not a JSON object, or lacks any of the three
		 * ids.
		 */
		public static MatchOptaData GetOptaIds(int matchId) {
			MatchOptaData item = null;
			String url = String.format(URL_OPTA_IDs, matchId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			try {
				client.SetParameters(Globals.WcfClient().toString());
				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {
					JSONObject jsonObject = new JSONObject(response);
					item = fillMatchOptaItem(jsonObject);
				}
			} catch (Exception ex) {
			}

			return item;
		}

		/**
		 * Does the same request and parsing as GetOptaIds, but against the data service endpoint,
		 * whose query parameter is ligtvMatchId.
		 */
		public static MatchOptaData GetOptaIdsNew(int matchId) {
			MatchOptaData item = null;
			String url = String.format(URL_OPTA_IDs_DATASERVICE, matchId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			try {
				client.SetParameters(Globals.WcfClient().toString());
				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {
					JSONObject jsonObject = new JSONObject(response);
					item = fillMatchOptaItem(jsonObject);
				}
			} catch (Exception ex) {
			}

			return item;
		}
		 
		/**
		 * All eight string keys are required; a single missing key discards the whole entry rather
		 * than returning part of it.
		 */
		private static OptaStatistic fillOptaStatisticItem(JSONObject jItem) {
			OptaStatistic item = new OptaStatistic();
			try {
				item.Title = jItem.getString("Title");
				item.Thumbnail = jItem.getString("Thumbnail");
				item.PhoneUrl = jItem.getString("PhoneUrl");
				item.TabletUrl = jItem.getString("TabletUrl");
				item.PhoneUrlPortrait = jItem.getString("PhoneUrlPortrait");
				item.PhoneUrlLandscape = jItem.getString("PhoneUrlLandscape");
				item.TabletUrlPortrait = jItem.getString("TabletUrlPortrait");
				item.TabletUrlLandscape = jItem.getString("TabletUrlLandscape");
			} catch (JSONException ex) {
				return null;
			}
			return item;
		}

		/**
		 * OptaMatchId, OptaSeasonId and OptaCompetitionId must all be present and readable as
		 * ints; otherwise the result is null.
		 */
		private static MatchOptaData fillMatchOptaItem(JSONObject jItem) {
			MatchOptaData item = new MatchOptaData();
			try {
				item.matchOptaId = jItem.getInt("OptaMatchId");
				item.seasonOptaId = jItem.getInt("OptaSeasonId");
				item.organizationOptaId = jItem.getInt("OptaCompetitionId");
			} catch (JSONException ex) {
				return null;
			}
			return item;

		}

		// replaces the &MATCHID&, &SPORTID&, &SEASONID& and &COMPETITION& placeholders
		public static String FormatUrl(String originalUrl, long sportId, int optaOrganizationId, int optaSeasonId, int optaMatchId, int optaYear) {
			// Each placeholder is replaced at every place it occurs. For example,
			// "x?m=&MATCHID&&s=&SPORTID&" with optaMatchId 7 and sportId 1 gives "x?m=7&s=1".
			String url = originalUrl.replace("&MATCHID&", String.valueOf(optaMatchId));
			url = url.replace("&SPORTID&", String.valueOf(sportId));
			url = url.replace("&SEASONID&", String.valueOf(optaSeasonId));
			url = url.replace("&COMPETITION&", String.valueOf(optaOrganizationId));
			return url;
		}		
	}

	/**
	 * Holds the external match, season and competition ids, which fillMatchOptaItem reads from
	 * OptaMatchId, OptaSeasonId and OptaCompetitionId.
	 */
	public static class MatchOptaData implements Serializable {

		private static final long serialVersionUID = 1L;

		public int matchOptaId;
		public int seasonOptaId;
		public int organizationOptaId;
	}

	/**
	 * Set only by fillOptaStatisticItem, which sets all eight text and URL fields or discards the
	 * entry.
	 */
	public String Title;
	public String Thumbnail;
	public String PhoneUrl;
	public String TabletUrl;

	public String PhoneUrlPortrait;
	public String PhoneUrlLandscape;
	public String TabletUrlPortrait;
	public String TabletUrlLandscape;
}
