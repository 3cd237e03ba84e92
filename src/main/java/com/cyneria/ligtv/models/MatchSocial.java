/*
 * Holds a match's social data (hashtag phrases with counts, percentages, button and sharing texts,
 * plus social tabs) and answers lookups by phrase type. MatchSocialData.GetMatchSocialData POSTs
 * the Globals.WcfClient() body, parses the response object, and fillMatchSocialData fills
 * phraseList and tabList from its "MatchSocial" member. Each getter scans phraseList for the first
 * phrase of the requested type and falls back to "" or 0 when there is none or the list is null.
 * getPercentage reads home and away values cached by calculatePercentages, so that method must run
 * first.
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

public class MatchSocial implements Serializable {
	public static String URL_MATCH_SOCIAL = "https://social.sportsdata.example/android/release/Service.svc/jsonS/GetSocialMatch?matchId=%s";

	long matchId;
	boolean status;
	public List<Phrase> phraseList;
	public List<SocialTab> tabList;
	public long startDate;
	public long endDate;

	int homePercentage;
	int awayPercentage;

	/**
	 * Returns the first matching phrase, or "" when phraseList is null or has no phrase of this
	 * type.
	 */
	public String getHashTag(Enums.PhraseType type){
		String s="";
		if(phraseList!=null) {
			for (int i = 0; i < phraseList.size(); i++) {
				if(phraseList.get(i).Type==type){
					s=phraseList.get(i).Phrase;
					break;
				}
				
			}
		}
		return s;
	}

	public int getPercent(Enums.PhraseType type) {
		int s = 0;
		if (phraseList != null) {
			for (int i = 0; i < phraseList.size(); i++) {
				if (phraseList.get(i).Type == type) {
					// Percent is kept as text, so a value such as "45.5" makes parseInt throw
					// NumberFormatException out of this method.
					s = Integer.parseInt(phraseList.get(i).Percent);
					break;
				}

			}
		}
		return s;
	}

	public long getCount(Enums.PhraseType type) {
		long s = 0;
		if (phraseList != null) {
			for (int i = 0; i < phraseList.size(); i++) {
				if (phraseList.get(i).Type == type) {
					s = phraseList.get(i).Count;
					break;
				}

			}
		}
		return s;
	}

	/**
	 * Returns false if either parse throws. If the home value parses but the away value fails,
	 * homePercentage is updated and awayPercentage keeps its previous value.
	 */
	public boolean calculatePercentages() {
		boolean res = false;

		try {
			homePercentage = getPercent(Enums.PhraseType.HomeTeam);
			awayPercentage = getPercent(Enums.PhraseType.AwayTeam);

			res = true;
		} catch (Exception e) {
		}

		return res;
	}

	/**
	 * Returns 0 for any type other than HomeTeam or AwayTeam, and for both of those before
	 * calculatePercentages has run.
	 */
	public int getPercentage(Enums.PhraseType type) {
		if (type == Enums.PhraseType.HomeTeam)
			return homePercentage;
		else if (type == Enums.PhraseType.AwayTeam)
			return awayPercentage;

		return 0;
	}

	public String getButtonText(Enums.PhraseType type) {
		String s = null;

		try {
			s = "";
			if (phraseList != null) {
				for (int i = 0; i < phraseList.size(); i++) {
					if (phraseList.get(i).Type == type) {
						s = phraseList.get(i).ButtonText;
						break;
					}

				}
			}
		} catch (Exception e) {
		}

		return s;
	}


	/**
	 * Looks up the phrase of type Match and returns "" when there is none.
	 */
	public String getMatchHash() {
		String s = null;

		try {
			s = "";
			if (phraseList != null) {
				for (int i = 0; i < phraseList.size(); i++) {
					if (phraseList.get(i).Type == Enums.PhraseType.Match) {
						s = phraseList.get(i).Phrase;
						break;
					}

				}
			}
		} catch (Exception e) {
		}

		return s;
	}

	public String getSharingText(Enums.PhraseType type) {
		String s = null;

		try {
			s = "";
			if (phraseList != null) {
				for (int i = 0; i < phraseList.size(); i++) {
					if (phraseList.get(i).Type == type) {
						s = phraseList.get(i).SharingText;
						break;
					}

				}
			}
		} catch (Exception e) {
		}

		return s;
	}

	public static class MatchSocialData {

		/**
		 * Only JSONException is caught here, so runtime exceptions from the request or from date
		 * parsing reach the caller. The result is null for a blank response or any JSON error.
		 */
		public static MatchSocial GetMatchSocialData(long matchId) {
			MatchSocial item = null;
			try {
				String url = String.format(URL_MATCH_SOCIAL, matchId);
				RestClient client = new RestClient(url,
						RestClient.RequestType.POST, true);
				client.AddHeaders("Content-Type", "application/json");
				client.SetParameters(Globals.WcfClient().toString());

				String result = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONObject jModel = new JSONObject(result);
				item = fillMatchSocialData(jModel);

			} catch (JSONException e) {
			}

			return item;
		}

		private static MatchSocial fillMatchSocialData(JSONObject jModel) {

			// Any JSON error resets social to null, so a partly filled object is never returned.
			MatchSocial social = null;
			try {
				social = new MatchSocial();
				JSONObject jItem = jModel.getJSONObject("MatchSocial");
				social.status = jItem.getBoolean("Status");
				social.matchId = jItem.getLong("MatchId");
				social.phraseList = new ArrayList<Phrase>();
				social.tabList = new ArrayList<SocialTab>();

				// Dates come as "/Date(<millis>+<offset>)/"; keep only the millis
				String sd = jItem.getString("StartDate");
				// This requires a '+' in each date string. For example,
				// "/Date(1400000000000+0300)/" is cut to "/Date(1400000000000", and removing
				// "/Date(" leaves 1400000000000. The offset is discarded.
				int indx = sd.indexOf('+');
				sd = sd.substring(0, indx);
				String ed = jItem.getString("EndDate");
				indx = ed.indexOf('+');
				ed = ed.substring(0, indx);
				social.startDate = Long.parseLong(sd.replace("/Date(", ""));
				social.endDate = Long.parseLong(ed.replace("/Date(", ""));

				JSONArray jPhrases = jItem.getJSONArray("Phrases");
				for (int i = 0; i < jPhrases.length(); i++) {
					Phrase p = new Phrase();
					p.Keyword = jPhrases.getJSONObject(i).getString("Keyword");
					p.Phrase = jPhrases.getJSONObject(i).getString("Phrase");
					// The integer code is turned into a PhraseType through Enums.PhraseType.get.
					p.Type = Enums.PhraseType.get(jPhrases.getJSONObject(i)
							.getInt("Type"));
					p.Count = jPhrases.getJSONObject(i).getLong("Count");
					p.MatchId = jPhrases.getJSONObject(i).getLong("MatchId");
					p.ButtonText = jPhrases.getJSONObject(i).getString(
							"ButtonText");
					p.Percent = jPhrases.getJSONObject(i).getString(
									"Percent");
					p.SharingText = jPhrases.getJSONObject(i).getString(
							"SharingText");
					social.phraseList.add(p);
				}

				JSONArray jTabs = jItem.getJSONArray("SocialTabs");
				for (int i = 0; i < jTabs.length(); i++) {
					SocialTab t = new SocialTab();
					// Caption becomes Title and Accounts becomes Phrase. Because toString returns
					// Title, converting a tab to a string gives its caption.
					t.Title = jTabs.getJSONObject(i).getString("Caption");
					t.Phrase = jTabs.getJSONObject(i).getString("Accounts");
					social.tabList.add(t);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				social = null;
			}

			return social;
		}
	}

	
	public static class SocialTab implements Serializable {
		public String Title;
		public String Phrase;
		
		@Override
		public String toString() {
			return Title;
		}
	}

	/**
	 * The fields are package-private and are read by MatchSocial's getters in the same package.
	 */
	public static class Phrase implements Serializable {
		String ButtonText;
		long Count;
		String Keyword;
		long MatchId;
		String Percent;
		String Phrase;
		String SharingText;
		Enums.PhraseType Type;
	}

}
