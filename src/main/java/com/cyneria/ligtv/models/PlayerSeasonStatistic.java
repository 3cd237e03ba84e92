/*
 * Represents one row of a player season leaderboard and loads a ranked list of such rows.
 * GetStatistics fills the URL with the sport and statistic-type codes from Enums plus the
 * organization, season and count, then posts the Globals client payload. It maps each array
 * element through fillPlayerSeasonStatisticItem. Failures are absorbed at three levels, so the
 * result can be null, a partial list, or a list holding partly filled rows.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerSeasonStatistic {

    /**
     * Five %s slots, filled positionally with sport code, organizationId, seasonId, statistic type
     * code and count.
     */
    private static String URL = "http://data.matchfeed.example/services/dataservice.svc/json/PlayersSeasonStatisticByType?sportId=%s&organizationId=%s&seasonId=%s&statisticType=%s&count=%s";
    private static final String TAG = "PlayerSeasonStatisticModel";
    public int Assist;
    public int GoalCount;
    public int Index;
    public String PlayerName;
    public int RedCount;
    public int TeamId;
    public String TeamLink;
    public String TeamLogo;
    public String TeamName;
    public int TotalPlayed;
    public int YellowCount;

    public static class PlayerSeasonStatisticData {
        public static List<PlayerSeasonStatistic> GetStatistics(Enums.SportType sportType, int organizationId, int seasonId, Enums.PlayerSeasonStatisticType statisticType, int count) {

            // count is passed through unchanged, so 10 becomes count=10; this code does not cap or
            // check the length of the returned list.
            String url = String.format(URL, sportType.getCode(), organizationId, seasonId, statisticType.getCode(), count);

            RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
            restClient.AddHeaders("Content-Type", "application/json");

            List<PlayerSeasonStatistic> model = null;

            try {

                restClient.SetParameters(Globals.WcfClient().toString());

                String result = restClient.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }

                JSONArray jAr = new JSONArray(result);
                model = new ArrayList<PlayerSeasonStatistic>();
                // This inner catch keeps the items added before a failing element, so a bad fifth
                // element yields a four-item list instead of null.
                try {
                    for (int i = 0; i < jAr.length(); i++) {
                        final JSONObject jItem = jAr.getJSONObject(i);
                        model.add(PlayerSeasonStatistic.PlayerSeasonStatisticData.fillPlayerSeasonStatisticItem(jItem));
                    }
                } catch (Exception ex) {

                }
            } catch (Exception ex) {

            }

            return model;
        }

        private static PlayerSeasonStatistic fillPlayerSeasonStatisticItem(JSONObject jItem) {

            // Elements from getJSONObject are never null, so this guard does not fire for the
            // caller above.
            if (jItem == null) {
                return null;
            }

            PlayerSeasonStatistic model = null;

            try {
                // The object is created before the reads. On a JSONException the row is returned
                // with the fields set so far and zero or null for the rest, never as null.
                model = new PlayerSeasonStatistic();

                model.Index = jItem.getInt("Index");
                model.TeamId = jItem.getInt("TeamId");
                model.TeamLogo = jItem.getString("TeamLogo");
                model.TeamName = jItem.getString("TeamName");
                model.TeamLink = jItem.getString("TeamLink");
                model.PlayerName = jItem.getString("PlayerName");
                model.GoalCount = jItem.getInt("GoalCount");
                model.RedCount = jItem.getInt("RedCount");
                model.YellowCount = jItem.getInt("YellowCount");
                model.TotalPlayed = jItem.getInt("TotalPlayed");
                model.Assist = jItem.getInt("Assist");

            } catch (JSONException ex) {
            }
            return model;
        }
    }
}
