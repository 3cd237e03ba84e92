/*
 * Models a single text-commentary entry of a match and loads the full commentary list from the
 * data service. GetCommentary posts the shared client payload to a URL built from the match id and
 * parses the response as an array. It converts each element with fillMatchCommentaryItem, keeping
 * entries in the order the service sent them.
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

public class MatchCommentary implements Serializable {

    private static final long serialVersionUID = 6740506841647212950L;

    public long Id;
    /**
     * Stored as text here, while Match keeps its id as a long.
     */
    public String MatchId;
    public Enums.MatchCommentaryEventType EventType;
    public int Team;
    public String Minute;
    public String Comment;
    public long PlayerId;

    public static class MatchCommentaryData {

        private static final String TAG = "MatchCommentaryModel";
        private static final String TAG_DATA = "MatchCommentaryData";
        private static final String URL_MATCH_COMMENTARY = "http://feed.example/services/dataservice.svc/json/MatchCommentary?matchId=%s";

        /**
         * İlgili maça ait metin aktarımlarını döndürür.
         * @param matchId - Maç id'si
         * @return Metin-aktarılı maça ait metin aktarımları
         */
        public static List<MatchCommentary> GetCommentary(long matchId) {
            // There are three outcomes. The result is null when the request fails, or when the
            // body is blank or is not a JSON array. It is an empty list for an empty array, and
            // otherwise holds one entry per element.
            List<MatchCommentary> items = null;
            String url = String.format(URL_MATCH_COMMENTARY, matchId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");
            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();
                if(!Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    JSONArray jsonArrayOfItems = new JSONArray(result);
                    // The inner catch keeps the entries already added: if the third element is not
                    // an object, the first two are returned.
                    try {
                        items = new ArrayList<MatchCommentary>();
                        for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                            items.add(fillMatchCommentaryItem(jsonArrayOfItems.getJSONObject(i)));
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
            return items;
        }

        /**
         * Metin-aktarım item'ı oluşturur.
         * @param jItem - json formatında metin aktarım item'ı
         * @return - Metin aktarım item'ı
         */
        private static MatchCommentary fillMatchCommentaryItem(JSONObject jItem) {
            MatchCommentary item = new MatchCommentary();
            // A missing or mistyped key stops filling at that point; later fields keep their
            // defaults (null text, zero ids and Team, null EventType).
            try {
                item.Id = jItem.getLong("Id");
                item.MatchId = jItem.getString("MatchId");
                item.EventType = Enums.MatchCommentaryEventType.get(jItem.getInt("Type"));
                item.Team = jItem.getInt("Team");
                item.Minute = jItem.getString("Minute");
                item.Comment = jItem.getString("Comment");
                item.PlayerId = jItem.getLong("PlayerId");
            } catch (JSONException e) {
            }
            return item;
        }
    }
}
