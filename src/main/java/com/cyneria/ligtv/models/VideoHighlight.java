/*
 * Fetches match highlight videos, either as a list for a sport, organization, season, stage and
 * round or as one entry by highlight id. Both fetchers post the Globals.WcfClient() body as JSON
 * to a formatted URL. The list call parses a JSON array and the single call a JSON object, and
 * both build each result with fillVideoHighlightItem. That helper always returns an object, so a
 * failed key leaves later fields at their defaults instead of dropping the entry.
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

public class VideoHighlight implements Serializable {
    private static final String TAG = "VideoHighlightModel";
    private static final long serialVersionUID = -7719616636740490364L;

    public long Id;
    public String Cdn;
    public String VideoLink;
    public String Image;
    public String Title;
    public String Keywords;

    public long MatchId;
    public Date MatchDate;

    public int OrganizationId;
    public int SeasonId;
    public int Round;

    public int HomeTeamId;
    public String HomeTeamTitle;
    public String HomeTeamTitleFixed;
    public String HomeTeamScore;
    public int AwayTeamId;
    public String AwayTeamTitle;
    public String AwayTeamTitleFixed;
    public String AwayTeamScore;

    public String CdnOctoshape;
    public boolean IsCdnReadyOctoshape;

    public static class VideoHighlightData {
        private static final String TAG_DATA = "VideoHighlightData";

        private static final String URL_HIGHLIGHT = "http://dataservice.example/services/dataservice.svc/json/Highlights?sportId=%s&organizationId=%s&seasonId=%s&stageId=%s&round=%s";

        private static final String URL_HIGHLIGHT_BY_ID = "http://dataservice.example/services/dataservice.svc/json/HighlightById?highlightId=%s";

        /**
         * Returns null on a blank reply or when the request or array parse throws. Otherwise it
         * returns one entry per element read before the first element that is not an object.
         */
        public static List<VideoHighlight> GetHighlights(int sportId, int organizationId, int seasonId, int stageId, int round) {
            List<VideoHighlight> items = null;

            String url = String.format(URL_HIGHLIGHT, sportId, organizationId, seasonId, stageId, round);

            RestClient request = new RestClient(url, RestClient.RequestType.POST, true);
            request.AddHeaders("Content-Type", "application/json");

            try {
                request.SetParameters(Globals.WcfClient().toString());

                String response = request.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(response))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(response);

                List<VideoHighlight> parsedItems = new ArrayList<VideoHighlight>();

                try {
                    for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                        VideoHighlight parsedItem = fillVideoHighlightItem(jsonArrayOfItems.getJSONObject(i));
                        // No null check is needed because fillVideoHighlightItem never returns
                        // null, though entries may be only partly filled.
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
         * Returns null on a blank reply or on any exception from the request or the object parse.
         * A reply that parses always yields a non-null item, even when keys are missing. For
         * example, Id stays 0 when HighlightId is absent, so a null check alone does not prove the
         * entry is complete.
         */
        public static VideoHighlight GetHighlightById(int highlightId) {
            VideoHighlight item = null;

            String url = String.format(URL_HIGHLIGHT_BY_ID, highlightId);

            RestClient request = new RestClient(url, RestClient.RequestType.POST, true);
            request.AddHeaders("Content-Type", "application/json");

            try {
                request.SetParameters(Globals.WcfClient().toString());

                String response = request.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(response))
                    return null;

                // The reply must be a single object; an array reply makes this constructor throw,
                // and the method returns null.
                JSONObject jsonItem = new JSONObject(response);

                item = fillVideoHighlightItem(jsonItem);
            } catch (Exception ex) {
            }
            return item;
        }

        /**
         * Keys are read in order: id and media fields, match fields, teams, then the Octoshape
         * pair. If MatchId is missing, Id through Keywords are set and every later field keeps 0,
         * null or false.
         */
        private static VideoHighlight fillVideoHighlightItem(JSONObject jItem) {
            VideoHighlight item = new VideoHighlight();

            try {
                item.Id = jItem.getLong("HighlightId");
                item.Cdn = jItem.getString("Video");
                item.VideoLink = jItem.getString("VideoLink");
                item.Image = jItem.getString("Image");
                item.Title = jItem.getString("Title");
                item.Keywords = jItem.getString("Keywords");

                item.MatchId = jItem.getLong("MatchId");
                item.MatchDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("MatchDate"));

                item.OrganizationId = jItem.getInt("OrganizationId");
                item.SeasonId = jItem.getInt("SeasonId");
                item.Round = jItem.getInt("Round");

                item.HomeTeamId = jItem.getInt("HomeTeamId");
                item.HomeTeamTitle = jItem.getString("HomeTeamName");
                // The Nice keys fill the TitleFixed fields, and the away values come from Visitor
                // keys.
                item.HomeTeamTitleFixed = jItem.getString("HomeTeamNameNice");
                item.HomeTeamScore = jItem.getString("HomeTeamScore");
                item.AwayTeamId = jItem.getInt("VisitorTeamId");
                item.AwayTeamTitle = jItem.getString("VisitorTeamName");
                item.AwayTeamTitleFixed = jItem.getString("VisitorTeamNameNice");
                item.AwayTeamScore = jItem.getString("VisitorTeamScore");

                item.CdnOctoshape = jItem.getString("VideoOctoshape");
                // This key is IsCdnActiveOctoshape, unlike the IsCdnOctoActive key read for goal
                // entries.
                item.IsCdnReadyOctoshape = jItem.getBoolean("IsCdnActiveOctoshape");

            } catch (Exception ex) {
            }

            return item;
        }
    }
}
