/*
 * Loads the goal-of-the-week video list from the data service and sends votes for single items.
 * getGoalOfTheWeekItems posts the string form of Globals.WcfClient(), parses the reply as a JSON
 * array and maps each element with fillMarathonVideoItem. voteVideoItem posts the same body to a
 * vote endpoint with the item id in its query and returns nothing to the caller.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarathonVideoItem {
    private static final String TAG = "MarathonVideoItem";

    public long Id;
    public long StageId;
    public long OrganizationId;
    public long GoalId;
    public int RoundId;
    public long SeasonId;
    public int Minute;
    public long PlayerId;
    public String PlayerName;
    public long MatchId;
    public String MatchName;
    public long VoteCount;
    /**
     * Kept as the raw string from the reply, not parsed into a Date.
     */
    public String VoteEndDate;
    public int VoteRate;
    public long TotalVoteCount;
    public String Thumbnail;
    public String ThumbnailWide;
    public String Video;
    public String CdnUrlErstream;
    public boolean IsCdnActive;


    public static class MarathonVideoItemData {
        private static final String URL_GOAL_OF_THE_WEEK_ITEMS = "http://data.sports.example/services/dataservice.svc/json/GoalOfTheWeekItems";
        private static final String URL_VOTE_VIDEO_ITEM = "http://data.sports.example/services/dataservice.svc/json/VoteGoalOfWeekItem?itemId=%s";

        /**
         * Get goal of the week items
         * @return List of MarathonVideo items
         */
        public static List<MarathonVideoItem> getGoalOfTheWeekItems() {
            // There are three outcomes. The result is null when the reply is blank or the request
            // or array parse fails. It is a partial list when an element is not a JSON object,
            // because the inner catch keeps what was read. Otherwise it holds one item per
            // element, in reply order.
            List<MarathonVideoItem> items = null;

            RestClient client = new RestClient(URL_GOAL_OF_THE_WEEK_ITEMS, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    items = null;
                } else {
                    JSONArray jsonArrayOfItems = new JSONArray(result);
                    items = new ArrayList<MarathonVideoItem>();

                    try {
                        for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                            items.add(fillMarathonVideoItem(jsonArrayOfItems.getJSONObject(i)));
                        }
                    } catch (Exception ignoredEx) {
                        // keep the items read so far
                    }
                }
            } catch (Exception ignoredEx) {
                items = null;
            }

            return items;
        }

        /**
         * Fill MarathonVideoItem object with json object data returning from service
         * @param obj json object returning from service
         */
        public static MarathonVideoItem fillMarathonVideoItem(JSONObject obj) {
            // Fields are read in the order written. A JSONException from a missing or mistyped key
            // is printed and stops the filling, leaving later fields at 0, false or null, and the
            // partly filled item is still returned. For example, without GoalId only Id and
            // CdnUrlErstream are set.
            MarathonVideoItem item = new MarathonVideoItem();

            try {
                item.Id = obj.getLong("Id");
                item.CdnUrlErstream = obj.getString("CdnUrlErstream");
                item.GoalId = obj.getLong("GoalId");
                item.IsCdnActive = obj.getBoolean("IsCdnActive");
                item.MatchId = obj.getLong("MatchId");
                item.MatchName = obj.getString("MatchName");
                item.Minute = obj.getInt("Minute");
                item.OrganizationId = obj.getLong("OrganizationId");
                item.PlayerId = obj.getLong("PlayerId");
                item.PlayerName = obj.getString("PlayerName");
                item.RoundId = obj.getInt("RoundId");
                item.SeasonId = obj.getLong("SeasonId");
                item.StageId = obj.getLong("StageId");
                item.Thumbnail = obj.getString("Thumbnail");
                item.ThumbnailWide = obj.getString("ThumbnailWide");
                item.TotalVoteCount = obj.getLong("TotalVoteCount");
                item.Video = obj.getString("Video");
                item.VoteCount = obj.getLong("VoteCount");
                item.VoteEndDate = obj.getString("VoteEndDate");
                item.VoteRate = obj.getInt("VoteRate");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return item;
        }


        /**
         * Vote on a goal video.
         * @param itemId Item id
         */
        public static void voteVideoItem(long itemId) {
            // itemId is formatted as its decimal text, so 42 gives itemId=42.
            String url = String.format(URL_VOTE_VIDEO_ITEM, itemId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());
                // The response text is discarded and any exception is swallowed, so the caller
                // cannot tell whether the vote was recorded.
                client.Execute();
            } catch (Exception ignoredEx) {}
        }

    }
}
