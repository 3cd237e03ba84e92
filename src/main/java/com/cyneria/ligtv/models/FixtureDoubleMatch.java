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

/**
 * Holds both legs of a two-legged tie in one object. The second leg's team fields are the first
 * leg's teams with home and away swapped.
 */
public class FixtureDoubleMatch implements Serializable {
	/**
	 * Changing this value stops previously serialized instances from being deserialized.
	 */
	private static final long serialVersionUID = 2097322995174820764L;

	/// <summary>
	/// SportId
	/// </summary>
	public Enums.SportType SportType_2;

	/// <summary>
	/// Match Up Id
	/// </summary>
	public int MatchUpId;
	
	/// <summary>
	/// Organization id
	/// </summary>
	public int OrganizationId;

	/// <summary>
	/// Season id
	/// </summary>
	public int SeasonId;

	/// <summary>
	/// Stage id
	/// </summary>
	public int StageId;

	/// <summary>
	/// Match winner team's id
	/// </summary>
	public int WinnerTeamId;

	/// <summary>
	/// Match id
	/// </summary>
	public long FirstMatchId;

	/// <summary>
	/// Round of the match 
	/// </summary>
	public int FirstMatchRound;

	/// <summary>
	/// Date of the match 
	/// </summary>
	public Date FirstMatchDate;

	/// <summary>
	/// Match status
	/// </summary>
	public Enums.MatchStatus FirstMatchStatus;

	/// <summary>
	/// True if the match is completed
	/// </summary>
	public boolean FirstMatchCompleted;

	/// <summary>
	/// Id of home team
	/// </summary>
	public int FirstMatchHomeTeamId;

	/// <summary>
	/// Name of home team
	/// </summary>
	public String FirstMatchHomeTeamTitle;

	/// <summary>
	/// Logo path of home team
	/// </summary>
	public String FirstMatchHomeTeamLogo;

	/// <summary>
	/// Score of home team
	/// </summary>
	public String FirstMatchHomeTeamScore;

	/// <summary>
	/// Id of away team
	/// </summary>
	public int FirstMatchAwayTeamId;

	/// <summary>
	/// Name of away team
	/// </summary>
	public String FirstMatchAwayTeamTitle;

	/// <summary>
	/// Logo path of away team
	/// </summary>
	public String FirstMatchAwayTeamLogo;

	/// <summary>
	/// Score of away team
	/// </summary>
	public String FirstMatchAwayTeamScore;

	/// <summary>
	/// Match id
	/// </summary>
	public long SecondMatchId;

	/// <summary>
	/// Round of the match 
	/// </summary>
	public int SecondMatchRound;

	/// <summary>
	/// Date of the match 
	/// </summary>
	public Date SecondMatchDate;

	/// <summary>
	/// Match status
	/// </summary>
	public Enums.MatchStatus SecondMatchStatus;

	/// <summary>
	/// True if the match is completed
	/// </summary>
	public boolean SecondMatchCompleted;

	/// <summary>
	/// Id of home team
	/// </summary>
	public int SecondMatchHomeTeamId;

	/// <summary>
	/// Name of home team
	/// </summary>
	public String SecondMatchHomeTeamTitle;

	/// <summary>
	/// Logo path of home team
	/// </summary>
	public String SecondMatchHomeTeamLogo;

	/// <summary>
	/// Score of home team
	/// </summary>
	public String SecondMatchHomeTeamScore;

	/// <summary>
	/// Id of away team
	/// </summary>
	public int SecondMatchAwayTeamId;

	/// <summary>
	/// Name of away team
	/// </summary>
	public String SecondMatchAwayTeamTitle;

	/// <summary>
	/// Logo path of away team
	/// </summary>
	public String SecondMatchAwayTeamLogo;

	/// <summary>
	/// Score of away team
	/// </summary>
	public String SecondMatchAwayTeamScore;
	
	public static class FixtureDoubleMatchData{
		private static final String TAG_DATA = "FixtureDoubleMatchData";
		/**
		 * The placeholders are filled in the order sportId, organizationId, seasonId, stageId,
		 * round.
		 */
		private static final String URL_DOUBLE_MATCH = "http://data.sportsapp.example/services/dataservice.svc/json/FixturesDoubleMatch?sportId=%s&organizationId=%s&seasonId=%s&stageId=%s&round=%s";
		
		
		/// <summary>
		/// Get a list of double match items for a Round
		/// </summary>
		/// <param name="sportId">Sport id of items</param>
		/// <param name="organizationId">Organization id of items</param>
		/// <param name="seasonId">Season id of items</param>
		/// <param name="stageId">Stage id of items</param>
		/// <param name="round">Round number of items</param>
		/// <returns>
		/// List of double match items
		/// </returns>
		public static List<FixtureDoubleMatch> GetFixtureDoubleMatch(int sportId, int organizationId, int seasonId, int stageId, int round){
			// Stays null when the response is blank or the request or top-level parse fails.
			// Callers must tell null apart from an empty list.
			List<FixtureDoubleMatch> items = null;
			String url = String.format(URL_DOUBLE_MATCH, sportId, organizationId, seasonId, stageId, round);
			RestClient rc = new RestClient(url, RestClient.RequestType.POST, true);
			rc.AddHeaders("Content-Type", "application/json");
			try {
				rc.SetParameters(Globals.WcfClient().toString());
				String strJson = rc.Execute();
				if(Utils.StringHelper.IsNullOrWhiteSpace(strJson)){
					return items;
				}
				JSONArray jArray = new JSONArray(strJson);
				items = new ArrayList<FixtureDoubleMatch>();
				// The first element that fails to read ends the loop. Items added before it are
				// kept, so a partial list can be returned.
				try {
					int len = jArray.length();
					for (int i = 0; i < len; i++) {
						// MatchUpId is the element's position in this response, not an id sent by
						// the server, so it is only unique within one call.
						items.add(fillFixtureDoubleMatchItem(i, jArray.getJSONObject(i)));
					}
				} catch (Exception ee) {
				}
			} catch (Exception e) {
			}
			return items;
		}
		
		/// <summary>
		/// Fill a double match item with JSONObject
		/// </summary>
		/// <param name="jItem">JSONObject which has data of double match item</param>
		/// <param name="matchupId">Match up id of the matches</param>
		/// <returns>Double match item</returns>
		private static FixtureDoubleMatch fillFixtureDoubleMatchItem(int matchupId, JSONObject jItem){
			// Never returns null. On a missing or mistyped key, a RuntimeException is thrown
			// instead of returning a partly filled item.
			FixtureDoubleMatch item = new FixtureDoubleMatch();
			try {
				item.MatchUpId = matchupId;
				
				item.SportType_2 = Enums.SportType.get(jItem.getInt("SportId"));
				item.OrganizationId = jItem.getInt("OrganizationId");
				item.SeasonId = jItem.getInt("SeasonId");
				item.StageId = jItem.getInt("StageId");
				item.WinnerTeamId = jItem.getInt("WinnerTeamId");
				item.FirstMatchId = jItem.getLong("FirstMatchId");
				item.FirstMatchRound = jItem.getInt("FirstMatchRound");
				item.FirstMatchDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("FirstMatchDate"));
				item.FirstMatchStatus = Enums.MatchStatus.get(jItem.getInt("FirstMatchStatus"));
				item.FirstMatchCompleted = jItem.getBoolean("FirstMatchCompleted");
				// The JSON carries one team pair, named as in the first leg, with a separate score
				// per leg for each team.
				int homeTeamId = jItem.getInt("HomeTeamId");
				String homeTeamTitle = jItem.getString("HomeTeamName");
				String homeTeamLogo = jItem.getString("HomeTeamLogo");
				// Scores are kept as strings and passed through unparsed.
				String homeTeamScoreFirst = jItem.getString("HomeTeamScoreFirst");
				String homeTeamScoreSecond = jItem.getString("HomeTeamScoreSecond");
				int awayTeamId = jItem.getInt("AwayTeamId");
				String awayTeamTitle = jItem.getString("AwayTeamName");
				String awayTeamLogo = jItem.getString("AwayTeamLogo");
				String awayTeamScoreFirst = jItem.getString("AwayTeamScoreFirst");
				String awayTeamScoreSecond = jItem.getString("AwayTeamScoreSecond");
				
				item.FirstMatchHomeTeamId = homeTeamId;
				item.FirstMatchHomeTeamTitle = homeTeamTitle;
				item.FirstMatchHomeTeamLogo = homeTeamLogo;
				item.FirstMatchHomeTeamScore = homeTeamScoreFirst;

				item.FirstMatchAwayTeamId = awayTeamId;
				item.FirstMatchAwayTeamTitle = awayTeamTitle;
				item.FirstMatchAwayTeamLogo = awayTeamLogo;
				item.FirstMatchAwayTeamScore = awayTeamScoreFirst;
				
				item.SecondMatchId = jItem.getLong("SecondMatchId");
				item.SecondMatchRound = jItem.getInt("SecondMatchRound");
				item.SecondMatchDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("SecondMatchDate"));
				item.SecondMatchStatus = Enums.MatchStatus.get(jItem.getInt("SecondMatchStatus"));
				item.SecondMatchCompleted = jItem.getBoolean("SecondMatchCompleted");

				// In the second leg the teams swap home and away
				item.SecondMatchHomeTeamId = awayTeamId;
				item.SecondMatchHomeTeamTitle = awayTeamTitle;
				item.SecondMatchHomeTeamLogo = awayTeamLogo;
				// AwayTeamScoreSecond belongs to the first leg's away team, who hosts the second
				// leg. For example, if A hosts B in the first leg, the second-leg home score is
				// B's.
				item.SecondMatchHomeTeamScore = awayTeamScoreSecond;

				item.SecondMatchAwayTeamId = homeTeamId;
				item.SecondMatchAwayTeamTitle = homeTeamTitle;
				item.SecondMatchAwayTeamLogo = homeTeamLogo;
				// HomeTeamScoreSecond is the first leg's home team's score, now playing away.
				item.SecondMatchAwayTeamScore = homeTeamScoreSecond;
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
			return item;
		}
	}
}
