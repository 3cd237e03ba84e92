/*
 * Fetches the matches of one competition round with their goal videos and turns the JSON reply
 * into VideoGoalMatch objects. GetMatchesWithGoals formats the query URL and posts the body from
 * Globals.WcfClient() with a JSON content type. It then parses the reply as an array and hands
 * each element to fillVideoGoalMatchItem. That helper copies the scalar fields and passes any goal
 * lists to VideoGoal.GetGoalsFromJSONArray. The nested class keeps no state between calls; results
 * live only in the public fields of the returned objects.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoGoalMatch implements Serializable {
    private static final String TAG = "VideoGoalMatchModel";
    private static final long serialVersionUID = -1512702337165161047L;

    public long MatchId;
    public Date MatchDate;

    public int OrganizationId;
    public int SeasonId;
    public int StageId;
    public int Round;

    public int HomeTeamId;
    public String HomeTeamTitle;
    public String HomeTeamTitleFixed;
    public String HomeTeamLogo;
    public String HomeTeamScore;
    /**
     * Stays null, not empty, when the reply has no usable HomeTeamGoals value, so readers must
     * check for null.
     */
    public List<VideoGoal> HomeTeamGoals;

    public int AwayTeamId;
    public String AwayTeamTitle;
    public String AwayTeamTitleFixed;
    public String AwayTeamLogo;
    public String AwayTeamScore;
    public List<VideoGoal> AwayTeamGoals;

    public static class VideoGoalMatchData {
        private static final String TAG_DATA = "VideoGoalMatchData";

        private static final String URL_VIDEO_GOAL = "http://dataservice.example/services/dataservice.svc/json/Goals?organizationId=%s&seasonId=%s&stageId=%s&round=%s&live=%s";

        /**
         * Returns null for a null or whitespace reply, or when the request or the array parse
         * throws. Otherwise it returns a list, which may be empty. The live flag goes through %s,
         * so it becomes "true", "false" or "null" in the URL.
         */
        public static List<VideoGoalMatch> GetMatchesWithGoals(int organizationId, int seasonId, int stageId, int round, Boolean live) {
            List<VideoGoalMatch> items = null;

            String url = String.format(URL_VIDEO_GOAL, organizationId, seasonId, stageId, round, live);

            RestClient request = new RestClient(url, RestClient.RequestType.POST, true);
            request.AddHeaders("Content-Type", "application/json");

            try {
                // SetParameters and Execute sit inside the try, so a failure there makes the
                // method return null instead of propagating.
                request.SetParameters(Globals.WcfClient().toString());

                String response = request.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(response))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(response);

                List<VideoGoalMatch> parsedItems = new ArrayList<VideoGoalMatch>();

                try {
                    for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                        // fillVideoGoalMatchItem never returns null, so every element is added,
                        // even one whose fields were only partly read. An element that is not an
                        // object makes getJSONObject throw and ends the loop.
                        VideoGoalMatch parsedItem = fillVideoGoalMatchItem(jsonArrayOfItems.getJSONObject(i));
                        parsedItems.add(parsedItem);
                    }
                } catch (Exception ex) {
                }

                // Items parsed before a failure are still returned
                items = parsedItems;
            } catch (Exception ex) {
            }
            return items;
        }

        /**
         * Reads keys in the order written, and the first missing or mistyped key throws into the
         * catch. The item is still returned, with earlier fields set and the rest left at 0, null
         * or false. For example, if HomeTeamLogo is absent, HomeTeamScore is set but every away
         * field and both goal lists stay unset.
         */
        private static VideoGoalMatch fillVideoGoalMatchItem(JSONObject jItem) {
            VideoGoalMatch item = new VideoGoalMatch();

            try {
                item.MatchId = jItem.getLong("MatchId");
                item.MatchDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("MatchDate"));

                item.OrganizationId = jItem.getInt("OrganizationId");
                item.SeasonId = jItem.getInt("SeasonId");
                item.StageId = jItem.getInt("StageId");
                item.Round = jItem.getInt("Round");

                item.HomeTeamId = jItem.getInt("HomeTeamId");
                item.HomeTeamTitle = jItem.getString("HomeTeamName");
                item.HomeTeamTitleFixed = jItem.getString("HomeTeamNameNice");
                item.HomeTeamScore = jItem.getString("HomeTeamScore");
                item.HomeTeamLogo = jItem.getString("HomeTeamLogo");
                // The reply names the away side Visitor, and those keys are mapped onto the Away
                // fields.
                item.AwayTeamId = jItem.getInt("VisitorTeamId");
                item.AwayTeamTitle = jItem.getString("VisitorTeamName");
                item.AwayTeamTitleFixed = jItem.getString("VisitorTeamNameNice");
                item.AwayTeamScore = jItem.getString("VisitorTeamScore");
                item.AwayTeamLogo = jItem.getString("VisitorTeamLogo");

                // The list is parsed only when the key holds a non-null value whose text is not
                // blank. If the value is not an array, getJSONArray throws and the away goals are
                // never read.
                if (!jItem.isNull("HomeTeamGoals") && !Utils.StringHelper.IsNullOrWhiteSpace(jItem.get("HomeTeamGoals").toString()))
                    item.HomeTeamGoals = VideoGoal.GetGoalsFromJSONArray(jItem.getJSONArray("HomeTeamGoals"));

                if (!jItem.isNull("VisitorTeamGoals") && !Utils.StringHelper.IsNullOrWhiteSpace(jItem.get("VisitorTeamGoals").toString()))
                    item.AwayTeamGoals = VideoGoal.GetGoalsFromJSONArray(jItem.getJSONArray("VisitorTeamGoals"));
            } catch (Exception ex) {
            }

            return item;
        }
    }
}
