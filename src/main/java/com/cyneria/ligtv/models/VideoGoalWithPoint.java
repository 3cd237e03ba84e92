/*
 * Loads goal videos with voting data, either for one round with a count parameter or for a whole
 * season. Each reply entry maps to a VideoGoalWithPoint holding team, player, video and vote
 * fields. Both public fetchers share one flow: format the URL, post the Globals.WcfClient() body
 * as JSON, parse the reply as an array and pass each element to fillGoalWithPointItem. Unlike
 * fillVideoGoalMatchItem and fillVideoHighlightItem, that helper returns null for an entry with a
 * missing or mistyped key. The fetchers drop such entries instead of keeping partly filled
 * objects.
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

public class VideoGoalWithPoint implements Serializable {
    private static final String TAG = "VideoGoalWithPointModel";
    private static final long serialVersionUID = -3713363608922631889L;

    public long Id;

    /**
     * Holds the reply's TeamId value, read separately from the HomeTeamId and AwayTeamId keys.
     */
    public int GoalOwnerTeam;
    public int HomeTeamId;
    public String HomeTeamTitle;
    public String HomeTeamLogo;
    public int AwayTeamId;
    public String AwayTeamTitle;
    public String AwayTeamLogo;
    public String PlayerName;
    public String Minute;
    public String Cdn;
    public String CdnOctoshape;
    public boolean CdnOctoshapeIsReady;

    public String VideoLink;

    public String GoalIcon;

    public int TotalVotes;
    public int TotalPoints;
    /**
     * Vote totals and the average are copied from the reply, and nothing here derives the average
     * from the totals. AveragePoint takes the numeric AveragePointDouble, while
     * AveragePointFormated keeps the text found under AveragePoint.
     */
    public double AveragePoint;
    public String AveragePointFormated;

    public String Title;
    public String Keywords;

    public static class VideoGoalWithPointData {
        private static final String TAG_DATA = "VideoGoalWithPointData";

        private static final String URL_GOALS_OF_THE_SEASON = "http://dataservice.example/services/dataservice.svc/json/GoalsOfTheSeason?organizationId=%s&seasonId=%s&stageId=%s";

        private static final String URL_GOALS_OF_THE_WEEK = "http://dataservice.example/services/dataservice.svc/json/GoalsOfTheWeek?organizationId=%s&seasonId=%s&stageId=%s&round=%s&count=%s";

        /**
         * Returns null for a blank reply or when the request or array parse throws. Otherwise it
         * returns the entries fillGoalWithPointItem accepted. If every entry is rejected, the
         * result is an empty list, not null. Round and count enter the URL as decimal text.
         */
        public static List<VideoGoalWithPoint> GetGoalsOfTheWeek(int organizationId, int seasonId, int stageId, int round, int count) {
            List<VideoGoalWithPoint> items = null;

            String url = String.format(URL_GOALS_OF_THE_WEEK, organizationId, seasonId, stageId, round, count);

            RestClient request = new RestClient(url, RestClient.RequestType.POST, true);
            request.AddHeaders("Content-Type", "application/json");

            try {
                request.SetParameters(Globals.WcfClient().toString());

                String response = request.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(response))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(response);

                List<VideoGoalWithPoint> parsedItems = new ArrayList<VideoGoalWithPoint>();

                try {
                    for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                        VideoGoalWithPoint parsedItem = fillGoalWithPointItem(jsonArrayOfItems.getJSONObject(i));
                        // This check is what drops rejected entries; without it the list would
                        // hold nulls.
                        if (parsedItem != null)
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
         * Same flow and results as GetGoalsOfTheWeek, but the URL carries no round or count, so
         * only organization, season and stage set the scope.
         */
        public static List<VideoGoalWithPoint> GetGoalsOfTheSeason(int organizationId, int seasonId, int stageId) {
            List<VideoGoalWithPoint> items = null;

            String url = String.format(URL_GOALS_OF_THE_SEASON, organizationId, seasonId, stageId);

            RestClient request = new RestClient(url, RestClient.RequestType.POST, true);
            request.AddHeaders("Content-Type", "application/json");

            try {
                request.SetParameters(Globals.WcfClient().toString());

                String response = request.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(response))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(response);

                List<VideoGoalWithPoint> parsedItems = new ArrayList<VideoGoalWithPoint>();

                try {
                    for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                        VideoGoalWithPoint parsedItem = fillGoalWithPointItem(jsonArrayOfItems.getJSONObject(i));
                        if (parsedItem != null)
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
         * Only JSONException is caught here, and it makes this method return null so the caller
         * skips the entry. Any other exception reaches the caller's loop and ends it.
         */
        private static VideoGoalWithPoint fillGoalWithPointItem(JSONObject jItem) {
            VideoGoalWithPoint item = new VideoGoalWithPoint();

            try {
                item.Id = jItem.getLong("Id");

                item.GoalOwnerTeam = jItem.getInt("TeamId");

                item.HomeTeamId = jItem.getInt("HomeTeamId");
                item.HomeTeamLogo = jItem.getString("HomeTeamLogo");
                item.AwayTeamId = jItem.getInt("AwayTeamId");
                item.AwayTeamLogo = jItem.getString("AwayTeamLogo");

                item.HomeTeamTitle = jItem.getString("HomeTeamName");
                // The away title comes from VisitorTeamName, although the away id and logo keys
                // use the Away prefix.
                item.AwayTeamTitle = jItem.getString("VisitorTeamName");

                item.PlayerName = jItem.getString("PlayerName");
                item.Minute = jItem.getString("Minute");

                // Video goes into Cdn and VideoOctoshape into CdnOctoshape. The readiness flag
                // read next is stored on its own, and this parser does not choose between the two
                // links.
                item.Cdn = jItem.getString("Video");
                item.CdnOctoshape = jItem.getString("VideoOctoshape");
                // getBoolean accepts a boolean or the text "true"/"false". Any other value throws
                // and the entry is skipped.
                item.CdnOctoshapeIsReady = jItem.getBoolean("IsCdnOctoActive");

                item.VideoLink = jItem.getString("VideoLink");

                item.GoalIcon = jItem.getString("GoalIcon");

                item.TotalVotes = jItem.getInt("TotalVotes");
                item.TotalPoints = jItem.getInt("TotalPoints");
                item.AveragePoint = jItem.getDouble("AveragePointDouble");
                item.AveragePointFormated = jItem.getString("AveragePoint");

                item.Title = jItem.getString("Title");
                item.Keywords = jItem.getString("Keywords");
            } catch (JSONException e) {
                // Returning null discards the partly filled item, so a returned item always has
                // every field read from the reply.
                return null;
            }

            return item;
        }
    }
}
