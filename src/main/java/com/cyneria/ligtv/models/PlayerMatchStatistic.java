/*
 * Holds one player's statistics for a single match, keeping every value as the raw string from the
 * service, and fetches them by match and player id. GetPlayerMatchStatistic rejects ids below 1,
 * posts the Globals client payload, parses the reply as one JSON object and maps it through
 * fillPlayerMatchStatisticItem. A failure yields null or a partly filled object rather than an
 * exception.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import org.json.JSONObject;

public class PlayerMatchStatistic {

    private static final String TAG = "PlayerMatchStatistic";
    public String Asist;
    public String Corner;
    public String CrossOffTarget;
    public String CrossOnTarget;
    public String Foul;
    public String FoulMade;
    public String Goal;
    public String Offside;
    public String PlayerImage;
    public String PlayerName;
    public String PlayerNumber;
    public String PlayerPosition;
    public String Position;
    public String Save;
    public String ShotOffTarget;
    public String ShotOnTarget;
    public String TeamName;


    public static class PlayerMatchStatisticData {

        private static final String URL_PLAYER_MATCH_STATISTIC = "http://data.matchfeed.example/services/dataservice.svc/json/MatchStatisticsPlayerById?matchId=%s&playerId=%s";

        public static PlayerMatchStatistic GetPlayerMatchStatistic(long matchId, long playerId) {

            // Ids of zero or below return null at once, without a network call.
            if (matchId < 1 || playerId < 1) {
                return null;
            }

            PlayerMatchStatistic model = null;

            String url = String.format(URL_PLAYER_MATCH_STATISTIC, matchId, playerId);
            RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
            restClient.AddHeaders("Content-Type", "application/json");

            try {

                restClient.SetParameters(Globals.WcfClient().toString());

                String result = restClient.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }

                JSONObject jItem = new JSONObject(result);
                model = fillPlayerMatchStatisticItem(jItem);

            } catch (Exception ex) {

            }

            // Exceptions are swallowed above. A failed request or an unparsable reply leaves model
            // null, and only a successfully parsed object reaches the mapping.
            return model;
        }

        private static PlayerMatchStatistic fillPlayerMatchStatisticItem(JSONObject jItem) {

            // The one caller in this file passes a newly parsed object, so this guard does not
            // fire there.
            if (jItem == null) {
                return null;
            }

            PlayerMatchStatistic model = new PlayerMatchStatistic();

            try {
                // Keys are read in this order, and the catch below keeps whatever was already set.
                // A missing Corner key, for example, returns an object with only Asist filled and
                // every later field null.
                model.Asist = jItem.getString("Asist");
                model.Corner = jItem.getString("Corner");
                model.CrossOffTarget = jItem.getString("CrossOffTarget");
                model.CrossOnTarget = jItem.getString("CrossOnTarget");
                model.Foul = jItem.getString("Foul");
                model.FoulMade = jItem.getString("FoulMade");
                model.Goal = jItem.getString("Goal");
                // The service key is spelled OffSide, which differs in case from the field name.
                model.Offside = jItem.getString("OffSide");
                model.PlayerImage = jItem.getString("PlayerImage");
                model.PlayerName = jItem.getString("PlayerName");
                model.PlayerNumber = jItem.getString("PlayerNumber");
                model.PlayerPosition = jItem.getString("PlayerPosition");
                model.Position = jItem.getString("Position");
                model.Save = jItem.getString("Save");
                model.ShotOffTarget = jItem.getString("ShotOffTarget");
                model.ShotOnTarget = jItem.getString("ShotOnTarget");
                model.TeamName = jItem.getString("TeamName");

            } catch (Exception ex) {

            }
            return model;
        }
    }
}
