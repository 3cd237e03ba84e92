/*
 * Holds one team's match statistics as text and loads both teams' statistics for a match.
 * GetMatchStatisticByMatchId POSTs the Globals.WcfClient() body, parses the response object, and
 * fills a MatchStatisticHelper.MatchStatisticsModel with one MatchStatistic each for its
 * "HomeTeam" and "AwayTeam" members, using fillMatchStatistic. Errors are swallowed, so the result
 * may be null or partly filled.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sınıf, maç istatistikleri'ne ait model olarak kullanılır.
 */
public class MatchStatistic implements Serializable {

    private static final String TAG = "MatchStatisticModel";
    private static final long serialVersionUID = -5852065497273482805L;

    public long MatchId;
    /**
     * Values are kept as the service sends them; MatchStatisticHelper.GetStatisticInfo turns blank
     * or "null" text into "-".
     */
    public String ShotsOnTarget;
    public String ShotsOffTarget;
    public String BallPosession;
    public String Corner;
    public String Foul;
    public String Offside;
    public String RedCard;
    public String YellowCard;

    public static class MatchStatisticData {

        private static final String URL_MATCH_STATISTIC = "http://stats.sportsdata.example/services/dataservice.svc/json/MatchStatistics?matchId=%s";

        private static final String TAG_DATA = "MatchStatisticData";

        /**
         * Maç istatistilerini getirmek için kullanılır.
         */
        public static MatchStatisticHelper.MatchStatisticsModel GetMatchStatisticByMatchId(long matchId) {
            // Stays null for a blank response or an error before the model is created. Because the
            // model is assigned before the teams are read, a missing "AwayTeam" still returns it
            // with Home set and Away null.
            MatchStatisticHelper.MatchStatisticsModel item = null;

            String url = String.format(URL_MATCH_STATISTIC, matchId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());

                String result = client.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return item;

                JSONObject jStatistics = new JSONObject(result);

                // MatchStatisticsModel is a non-static inner class, so creating it needs an outer
                // MatchStatisticHelper instance.
                item = (new MatchStatisticHelper()).new MatchStatisticsModel();
                item.Home = fillMatchStatistic(jStatistics.getJSONObject("HomeTeam"));
                item.Away = fillMatchStatistic(jStatistics.getJSONObject("AwayTeam"));

            } catch (Exception e) {
            }

            return item;
        }

        /**
         * A missing key leaves that field and every later one null. On Android, getString returns
         * a JSON null as the text "null".
         */
        private static MatchStatistic fillMatchStatistic(JSONObject jItem) {

            MatchStatistic item = new MatchStatistic();

            try {

                item.MatchId = jItem.getLong("MatchId");
                item.ShotsOnTarget = jItem.getString("ShotsOnTarget");
                item.ShotsOffTarget = jItem.getString("ShotsOffTarget");
                item.BallPosession = jItem.getString("BallPosession");
                item.Corner = jItem.getString("Corner");
                item.Foul = jItem.getString("Foul");
                item.Offside = jItem.getString("Offside");
                item.RedCard = jItem.getString("RedCard");
                item.YellowCard = jItem.getString("YellowCard");

            } catch (JSONException e) {
            }

            return item;
        }
    }

}
