/*
 * Fetches football match scores from a remote JSON data service and turns each returned object
 * into a LiveScore record. LiveScoreData sends one POST per match state (now playing, not started,
 * finished, or all within an hour window). Each request follows the same steps: format the query,
 * send the string form of Globals.WcfClient() as the body, parse the reply as a JSON array, and
 * map every element with fillLiveScoreItem, which passes the nested event array to LiveScoreEvent.
 * GetLiveScoreMatches calls the three state queries in turn and merges them into one list ordered
 * by organization.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live score data for match.
 */
public class LiveScore implements Serializable {
    /**
     * Fixed version id, so serialized LiveScore objects, including their Events list of
     * serializable LiveScoreEvent items, stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1999759798376019657L;
    private static final String TAG = "LiveScoreModel";

    public long MatchId;
    public int Round;
    public int IddaaId;
    public int CountryId;
    public String CountryFlag;
    public String CountryTitle;
    public int OrganizationId;
    public String OrganizationTitle;
    public String OrganizationTitleShort;
    public int SeasonId;
    public int HomeTeamId;
    public String HomeTeamTitle;
    /**
     * Scores are kept as the text the service sends under HomeScore and AwayScore, not as numbers.
     */
    public String HomeTeamScore;
    public String HomeTeamScoreHalf;
    public String HomeTeamLogo;
    public int AwayTeamId;
    public String AwayTeamTitle;
    public String AwayTeamScore;
    public String AwayTeamScoreHalf;
    public String AwayTeamLogo;
    /**
     * MatchTime and Minute are copied as plain strings, while the Date fields below come from
     * Utils.DateTimeHelper.JsonDateToDate applied to the service's date strings.
     */
    public String MatchTime;
    public Date MatchDate;
    public Date MatchStarted;
    public Date MatchEnded;
    public Date FirstHalfStarted;
    public Date FirstHalfEnded;
    public Date SecondHalfStarted;
    public Date SecondHalfEnded;
    public Enums.MatchStatus MatchStatus_2; // Status
    public String Minute;
    public String MinuteDescription;
    /**
     * Stays null when the reply's Events value is blank or the text null, and also when the array
     * is empty, because GetLiveScoresFromJsonArray returns null for an empty array.
     */
    public List<LiveScoreEvent> Events;

    /**
     * Data implementation for Live Score
     */
    public static class LiveScoreData {
        private static final String TAG_DATA = "LiveScoreData";

        private static final String URL_LIVESCORE_FINISHED = "http://data.sports.example/services/dataservice.svc/json/LiveScoreFinished?organizationId=%s&iddaa=%s&hoursBefore=%s";
        private static final String URL_LIVESCORE_NOT_STARTED = "http://data.sports.example/services/dataservice.svc/json/LiveScoreNotStarted?organizationId=%s&iddaa=%s&hoursBefore=%s";
        private static final String URL_LIVESCORE_NOW_PLAYING = "http://data.sports.example/services/dataservice.svc/json/LiveScoreNowPlaying?organizationId=%s&iddaa=%s";
        private static final String URL_LIVESCORE_NOW_ALL = "http://data.sports.example/services/dataservice.svc/json/LiveScoreAll?hours=%s";

        /**
         * The result is never null. Any of the three queries that yields null or no matches is
         * skipped, so if all three fail the result is an empty list. The three requests run one
         * after another, so each call costs three round trips.
         */
        public static List<LiveScore> GetLiveScoreMatches(int organizationId, boolean onlyIdddaa, int hoursBefore) {
            List<LiveScore> items = new ArrayList<LiveScore>();

            List<LiveScore> nowPlaying;
            List<LiveScore> notStarted;
            List<LiveScore> finished;

            nowPlaying = GetNowPlaying(organizationId, onlyIdddaa);
            notStarted = GetNotStarted(organizationId, onlyIdddaa, hoursBefore);
            finished = GetFinished(organizationId, onlyIdddaa, hoursBefore);

            if (nowPlaying != null && nowPlaying.size() > 0) {
                for (LiveScore l : nowPlaying) {
                    items.add(l);
                }
            }
            if (notStarted != null && notStarted.size() > 0) {
                for (LiveScore l : notStarted) {
                    items.add(l);
                }
            }
            if (finished != null && finished.size() > 0) {
                for (LiveScore l : finished) {
                    items.add(l);
                }
            }

            // Both sort keys compare OrganizationId, so matches are grouped by ascending
            // organization id. Collections.sort is stable, so inside a group the appended order
            // (now playing, not started, finished) survives. Example: a finished and a now-playing
            // match of organization 3 end with the now-playing one first, and any match of
            // organization 2 comes before both.
            Collections.sort(items, LiveScoreHelper.LiveScoreComparator.getComparator(LiveScoreHelper.LiveScoreComparator.ORGANIZATION_SORT, LiveScoreHelper.LiveScoreComparator.ORGANIZATION_SORT));

            return items;
        }


        /**
         * Get All (Not started, Now playing and Finished)
         */
        public static List<LiveScore> GetAll(int hours) {
            // Null is returned when the reply is blank or when the request or the array parse
            // throws before the list exists. If reading an element throws, the matches read so far
            // are returned. With hours = 6 the query becomes hours=6.
            List<LiveScore> items = null;

            String url = String.format(URL_LIVESCORE_NOW_ALL, hours);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                // The request body is the string form of Globals.WcfClient(). It is set inside the
                // try, so a failure here is swallowed like any other.
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(result);

                items = new ArrayList<LiveScore>();
                for (int i = 0; i < jsonArrayOfItems.length(); i++)
                    items.add(fillLiveScoreItem(jsonArrayOfItems.getJSONObject(i)));
            } catch (Exception ex) {}

            return items;
        }


        /**
         * Get matches now playing
         * @param organizationId organization id
         */
        public static List<LiveScore> GetNowPlaying(int organizationId, boolean onlyIdddaa) {
            // No hour window here: only organizationId and the flag go into the query, and the
            // flag is formatted as the text true or false. For example, 5 and true give
            // organizationId=5&iddaa=true.
            List<LiveScore> items = null;

            String url = String.format(URL_LIVESCORE_NOW_PLAYING, organizationId, onlyIdddaa);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(result);

                items = new ArrayList<LiveScore>();
                for (int i = 0; i < jsonArrayOfItems.length(); i++)
                    items.add(fillLiveScoreItem(jsonArrayOfItems.getJSONObject(i)));
            } catch (Exception ex) {}

            return items;
        }


        /**
         * Get not started matches
         * @param organizationId organization id
         * @param hoursBefore the hour value before now time
         */
        public static List<LiveScore> GetNotStarted(int organizationId, boolean onlyIdddaa, int hoursBefore) {
            // All three arguments are formatted in order. Organization 5, flag false and
            // hoursBefore 24 give organizationId=5&iddaa=false&hoursBefore=24. Returns null on a
            // blank reply or a failed request.
            List<LiveScore> items = null;

            String url = String.format(URL_LIVESCORE_NOT_STARTED, organizationId, onlyIdddaa, hoursBefore);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(result);

                items = new ArrayList<LiveScore>();
                for (int i = 0; i < jsonArrayOfItems.length(); i++)
                    items.add(fillLiveScoreItem(jsonArrayOfItems.getJSONObject(i)));
            } catch (Exception ex) {}

            return items;
        }


        /**
         * Get finished matches
         * @param organizationId organization id
         * @param hoursBefore the hour value before now time
         */
        public static List<LiveScore> GetFinished(int organizationId, boolean onlyIdddaa, int hoursBefore) {
            // Same query shape and failure handling as GetNotStarted, sent to the finished-matches
            // endpoint.
            List<LiveScore> items = null;

            String url = String.format(URL_LIVESCORE_FINISHED, organizationId, onlyIdddaa, hoursBefore);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return null;

                JSONArray jsonArrayOfItems = new JSONArray(result);

                items = new ArrayList<LiveScore>();
                for (int i = 0; i < jsonArrayOfItems.length(); i++)
                    items.add(fillLiveScoreItem(jsonArrayOfItems.getJSONObject(i)));
            } catch (Exception ex) {}

            return items;
        }


        /**
         * Fill LiveScore object with service response json data
         * @param jItem json object coming from service as response
         */
        private static LiveScore fillLiveScoreItem(JSONObject jItem) {
            // Keys are read in the order written, and the first missing or mistyped key throws a
            // JSONException that ends the filling. That field and every later one stay at 0 or
            // null, yet the object is still returned. For example, a reply without Round leaves
            // Round and all team, date, status, minute and event fields unset.
            LiveScore item = new LiveScore();

            try {
                item.MatchId = jItem.getLong("MatchId");
                item.IddaaId = jItem.getInt("IddaaId");

                item.CountryId = jItem.getInt("CountryId");
                // Several service key names differ from the field names. CountryName fills
                // CountryTitle, OrganizationName and OrganizationShortName fill the organization
                // titles, and further down HomeScore, AwayScore and Date fill the team scores and
                // MatchDate.
                item.CountryTitle = jItem.getString("CountryName");
                item.CountryFlag = jItem.getString("CountryFlag");
                item.OrganizationId = jItem.getInt("OrganizationId");
                item.OrganizationTitle = jItem.getString("OrganizationName");
                item.OrganizationTitleShort = jItem.getString("OrganizationShortName");
                item.SeasonId = jItem.getInt("SeasonId");
                item.Round = jItem.getInt("Round");

                item.HomeTeamId = jItem.getInt("HomeTeamId");
                item.HomeTeamTitle = jItem.getString("HomeTeamName");
                item.HomeTeamScore = jItem.getString("HomeScore");
                item.HomeTeamLogo = jItem.getString("HomeTeamLogo");
                item.AwayTeamId = jItem.getInt("AwayTeamId");
                item.AwayTeamTitle = jItem.getString("AwayTeamName");
                item.AwayTeamScore = jItem.getString("AwayScore");
                item.AwayTeamLogo = jItem.getString("AwayTeamLogo");

                item.MatchTime = jItem.getString("MatchTime");
                item.MatchDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("Date"));
                item.MatchStarted = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("MatchStarted"));
                item.MatchEnded = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("MatchEnded"));
                item.FirstHalfStarted = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("FirstHalfStarted"));
                item.FirstHalfEnded = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("FirstHalfEnded"));
                item.SecondHalfStarted = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("SecondHalfStarted"));
                item.MatchStatus_2 = Enums.MatchStatus.get(jItem.getInt("Status"));
                item.Minute = jItem.getString("Minute");
                item.MinuteDescription = jItem.getString("MinuteDescription");

                String s = jItem.getString("Events");

                // The text form is checked first, so a blank value or the literal text null leaves
                // Events unset instead of reaching getJSONArray.
                if (!Utils.StringHelper.IsNullOrWhiteSpace(s) && !s.equals("null")) {
                    item.Events = LiveScoreEvent.LiveScoreEventData.GetLiveScoresFromJsonArray(jItem.getJSONArray("Events"));
                }
            } catch (JSONException ex) {}
            return item;
        }
    }
}
