/*
 * Fetches a list of videos from a JSON web service and maps each element to a VideoPosition.
 * GetVideos fills the URL template with six query values, POSTs with a JSON content type and a
 * body taken from Globals.WcfClient(), then parses the response as a JSON array, calling
 * fillVideoPreviewItem for each element. It returns null on a blank response or when the request
 * or array parse fails, and otherwise returns the items parsed before any failing element.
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

public class VideoPosition implements Serializable {
    private static final long serialVersionUID = 2356002910460831714L;

    private static final String TAG = "VideoPreviewModel";

    public long Id;
    public long MatchId;
    /**
     * Mapped from the integer VideoOwnerTeam key through Enums.VideoGoalOwnerType.get.
     */
    public Enums.VideoGoalOwnerType WhichTeam;
    public long PlayerId;
    public String PlayerName;
    public int Minute;
    public String Video;
    public String Cdn;
    public String DescriptionHead;
    public String DescriptionBody;
    public String DescriptionShortHead;
    /**
     * Read from the IsCdnOctoActive key, while CdnOctoshape comes from VideoOctoshape, so the JSON
     * names differ from the field names.
     */
    public boolean IsCdnReadyOctoshape;
    public String CdnOctoshape;

    public static class VideoPositionData {
        private static final String TAG_DATA = "VideoPreviewData";

        private static final String URL_VIDEO =
                "http://videos.example/services/dataservice.svc/json/Videos?sportId=%s&organizationId=%s&seasonId=%s&stageId=%s&round=%s&live=%s";

        public static List<VideoPosition> GetVideos(int sportId, int organizationId,
                                                    int seasonId, int stageId, int round, boolean live) {

            List<VideoPosition> videoPreviews = null;

            // %s writes the ints as decimals and the boolean as true or false, so live=true or
            // live=false.
            String url = String.format(URL_VIDEO, sportId, organizationId, seasonId, stageId, round, live);
            RestClient Client = new RestClient(url, RestClient.RequestType.POST, true);
            Client.AddHeaders("Content-Type", "application/json");

            try {
                Client.SetParameters(Globals.WcfClient().toString());
                String result = Client.Execute();

                // Blank or whitespace-only responses give null, not an empty list.
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) return null;
                else {
                    JSONArray jsonArrayOfItems = new JSONArray(result);

                    videoPreviews = new ArrayList<VideoPosition>();
                    // Inner catch: an element that is not a JSON object ends the loop, but the
                    // list so far is still returned.
                    try {
                        for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                            videoPreviews.add(fillVideoPreviewItem(jsonArrayOfItems.getJSONObject(i)));
                        }
                    } catch (Exception ex) {
                        // keep the items parsed so far
                    }
                }
            } catch (Exception ex) {
                // request or parse failure: fall through and return null
            }

            return videoPreviews;
        }

        /**
         * Keys are read in the order shown; the first missing or mistyped key throws
         * JSONException, and that field and all later ones keep their defaults (0, null, false),
         * so a partly filled item is still added.
         */
        private static VideoPosition fillVideoPreviewItem(JSONObject jItem) {
            VideoPosition item = new VideoPosition();

            try {
                item.Id = jItem.getLong("Id");
                item.MatchId = jItem.getLong("MatchId");
                item.WhichTeam = Enums.VideoGoalOwnerType.get(jItem.getInt("VideoOwnerTeam"));
                item.PlayerId = jItem.getLong("PlayerId");
                item.PlayerName = jItem.getString("PlayerName");
                item.Minute = jItem.getInt("Minute");
                item.Video = jItem.getString("Video");
                item.Cdn = jItem.getString("Cdn");
                item.DescriptionHead = jItem.getString("DescriptionHead");
                item.DescriptionBody = jItem.getString("DescriptionBody");
                item.DescriptionShortHead = jItem.getString("DescriptionShortHead");
                item.CdnOctoshape = jItem.getString("VideoOctoshape");
                item.IsCdnReadyOctoshape = jItem.getBoolean("IsCdnOctoActive");
            } catch (JSONException ex) {
                // return the partially filled item
            }
            return item;
        }
    }
}
