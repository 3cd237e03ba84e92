/*
 * Holds one match's details and fetches them from the JSON data service by match id.
 * MatchData.GetById posts the shared client payload from Globals to a URL built from the id. It
 * then hands the parsed response object to fillMatchItem, which copies keys into a new Match field
 * by field, builds both line-up lists through MatchSquad, and scans the ExtraData text for a
 * gallery entry. Errors do not reach the caller: a failed request yields null, and a missing or
 * mistyped key leaves the remaining fields at their defaults.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Serializable means every field value must be serializable too, including the
 * MatchSquad elements of both squad lists; the fixed serialVersionUID below pins the stream
 * identity of the class.
 */
public class Match implements Serializable{

    private static final long serialVersionUID = 8951813180602454882L;

    public int OrganizationId;
    public String OrganizationRewriteId;
    public String OrganizationTitle;
    public int SeasonId;
    public int Round;
    public int StageId;
    public long MatchId;
    public String StageName;
    /**
     * Set from the numeric Status key through Enums.MatchStatus.get; MatchHelper's IsMatchPlaying,
     * IsMatchFinished and IsMatchNotStarted interpret it.
     */
    public Enums.MatchStatus MatchStatus_2;
    public Date MatchDate;
    public Date MatchStarted;
    public Date MatchEnded;
    public Date FirstHalfStarted; // ilk yarı başlangıcı
    public Date SecondHalfStarted; // ikinci yarı başlangıcı
    /**
     * Minute, the scores and attendance are kept as the text the service sends, not parsed into
     * numbers.
     */
    public String Minute;
    public String MinuteDescription;
    public String WeatherCondition;
    public String WeatherDegree;
    public String Referee;
    public String Attendance;
    public String Stadium;
    public int HomeTeamId;
    public String HomeTeamTitle;
    public String HomeTeamTitleOriginal;
    public String HomeTeamLogo;
    public String HomeTeamFormation;
    public String HomeTeamScore;
    public String HomeTeamRewriteId;
    public int AwayTeamId;
    public String AwayTeamTitle;
    public String AwayTeamTitleOriginal;
    public String AwayTeamLogo;
    public String AwayTeamFormation;
    public String AwayTeamScore;
    public String AwayTeamRewriteId;
    /**
     * These defaults mean no gallery; only fillMatchItem changes them, and only when ExtraData
     * holds an entry of type gallery.
     */
    public boolean HasGallery = false;
    public int GalleryId = -1;

    public List<MatchSquad> HomeTeamSquad;
    public List<MatchSquad> AwayTeamSquad;

    public static class MatchData {

        private static final String TAG = "MatchModel";
        private static final String TAG_DATA = "MatchData";
        private static final String URL_MATCH_BY_ID = "http://feed.example/services/dataservice.svc/json/MatchById?matchId=%s";

        /**
         * Maç bilgilerini verir.
         * @param matchId Maç id'si
         * @return Maç
         */
        public static Match GetById(long matchId) {
            // Stays null unless a non-blank response was read and parsed; any exception from the
            // request or from building the JSONObject is caught below, and null is returned.
            Match item = null;
            // The %s placeholder takes the long id, so an id of 1234 becomes matchId=1234 in the
            // query string.
            String url = String.format(URL_MATCH_BY_ID, matchId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");
            try {
                // The request body is the JSON text of Globals.WcfClient(), sent as a POST in
                // addition to the id carried in the URL.
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();
                // A null or blank body skips parsing, so the caller gets null rather than an empty
                // Match.
                if(!Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    item = fillMatchItem(new JSONObject(result));
                }
            } catch (Exception e) {
            }
            return item;
        }

        /**
         * Maç item'ı oluşturur.
         * @param jItem - json formatında maç item'ı
         * @return - Maç item'ı
         */
        private static Match fillMatchItem(JSONObject jItem) {
            // Created before parsing so that a partly filled object is returned even when a key
            // fails.
            Match item = new Match();
            // Keys are read in order, and the first JSONException ends the block. For example, if
            // Referee is absent, Referee and every field after it (attendance, stadium, both
            // teams, squads, gallery) keep their defaults, while the fields before it stay set.
            try {
                item.MatchId = jItem.getLong("MatchId");
                item.OrganizationId = jItem.getInt("OrganizationId");
                item.OrganizationTitle = jItem.getString("OrganizationName");
                item.SeasonId = jItem.getInt("SeasonId");
                item.StageId = jItem.getInt("StageId");
                item.Round = jItem.getInt("Round");
                item.OrganizationRewriteId = jItem.getString("OrganizationRewriteId");
                item.StageName = jItem.getString("StageName");
                item.MatchStatus_2 = Enums.MatchStatus.get(jItem.getInt("Status"));
                // Each date key is read as text and converted by
                // Utils.DateTimeHelper.JsonDateToDate.
                item.MatchDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("Date"));
                item.MatchStarted = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("MatchStarted"));
                item.MatchEnded = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("MatchEnded"));
                item.FirstHalfStarted = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("FirstHalfStarted"));
                item.SecondHalfStarted = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("SecondHalfStarted"));
                item.Minute = jItem.getString("Minute");
                item.MinuteDescription = jItem.getString("MinuteDescription");
                item.WeatherCondition = jItem.getString("WeatherCondition");
                item.WeatherDegree = jItem.getString("WeatherDegree");
                item.Referee = jItem.getString("Referee");
                item.Attendance = jItem.getString("Attendance");
                item.Stadium = jItem.getString("Stadium");
                item.HomeTeamId = jItem.getInt("HomeTeamId");
                item.HomeTeamTitle = jItem.getString("HomeTeamName");
                item.HomeTeamTitleOriginal = jItem.getString("HomeTeamNameOriginal");
                item.HomeTeamLogo = jItem.getString("HomeTeamLogo");
                item.HomeTeamFormation = jItem.getString("HomeTeamFormation");
                item.HomeTeamScore = jItem.getString("HomeTeamScore");
                item.HomeTeamRewriteId = jItem.getString("HomeTeamRewriteId");
                item.AwayTeamId = jItem.getInt("AwayTeamId");
                item.AwayTeamTitle = jItem.getString("AwayTeamName");
                item.AwayTeamTitleOriginal =jItem.getString("AwayTeamNameOriginal");
                item.AwayTeamLogo = jItem.getString("AwayTeamLogo");
                item.AwayTeamFormation = jItem.getString("AwayTeamFormation");
                item.AwayTeamScore = jItem.getString("AwayTeamScore") ;
                item.AwayTeamRewriteId = jItem.getString("AwayTeamRewriteId");
                // Line-ups arrive as JSON arrays; converting each one is left to
                // MatchSquadData.FillMatchSquad.
                item.HomeTeamSquad = MatchSquad.MatchSquadData.FillMatchSquad(jItem.getJSONArray("HomeTeamLineUps"));
                item.AwayTeamSquad = MatchSquad.MatchSquadData.FillMatchSquad(jItem.getJSONArray("AwayTeamLineUps"));

                // ExtraData is a JSON array encoded inside a string, so it is parsed a second time
                // below.
                String extraData = jItem.getString("ExtraData");
                // Both a blank value and the literal text null mean no extra data; parsing either
                // as a JSONArray would throw.
                if(!Utils.StringHelper.IsNullOrWhiteSpace(extraData) && !extraData.equals("null")){
                    JSONArray jsonExtraData = new JSONArray(extraData);
                    // Stops at the first element whose EntityType is gallery. For [{EntityType:
                    // video}, {EntityType: gallery, EntityId: 42}], this sets GalleryId to 42 and
                    // HasGallery to true. An element without EntityType throws and ends the whole
                    // fill.
                    for (int i = 0; i < jsonExtraData.length(); i++) {
                        if(jsonExtraData.getJSONObject(i).getString("EntityType").equals("gallery")){
                            item.GalleryId = jsonExtraData.getJSONObject(i).getInt("EntityId");
                            item.HasGallery = true;
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
            }
            return item;
        }
    }
}
