/*
 * Maps the event entries nested inside a live-score reply into LiveScoreEvent records. LiveScore's
 * parser passes its Events array to GetLiveScoresFromJsonArray, which builds one record per
 * element through fillLiveScoreEventItem.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreEvent implements Serializable {
    private static final long serialVersionUID = -2845931924645921202L;
    private static final String TAG = "LiveScoreEventModel";

    public long EventId;
    public long MatchId;
    public Enums.MatchEventType Type;
    public long TeamId;
    public String Minute;
    public String PlayerName;
    public String PlayerInName;
    public String PlayerOutName;
    public Date Time;
    public String Description;

    /**
     * Data implementation for Live Score Event
     */
    public static class LiveScoreEventData {
        private static final String TAG_DATA = "LiveScoreEventData";

        /**
         * Returns null, not an empty list, for a null or empty array. If an element is not a JSON
         * object, the loop stops and the events read before it are kept.
         */
        public static List<LiveScoreEvent> GetLiveScoresFromJsonArray(JSONArray jArray) {
            List<LiveScoreEvent> items = null;

            if (jArray != null && jArray.length() >= 1) {
                items = new ArrayList<LiveScoreEvent>();

                try {
                    for (int i = 0; i < jArray.length(); i++) {
                        items.add(fillLiveScoreEventItem(jArray.getJSONObject(i)));
                    }
                } catch (JSONException ex) {}
            }

            return items;
        }


        /**
         * Keys are read in order, and the first missing or mistyped one stops the filling, leaving
         * later fields at their defaults. The partly filled event is still returned. TeamId is
         * read as an int and widened to long. PlayerIn and PlayerOut fill PlayerInName and
         * PlayerOutName.
         */
        private static LiveScoreEvent fillLiveScoreEventItem(JSONObject jItem) {
            LiveScoreEvent item = new LiveScoreEvent();

            try {
                item.EventId = jItem.getLong("EventId");
                item.Type = Enums.MatchEventType.get(jItem.getInt("Type"));
                item.MatchId = jItem.getLong("MatchId");
                item.TeamId = jItem.getInt("TeamId");
                item.Minute = jItem.getString("Minute");
                item.PlayerName = jItem.getString("PlayerName");
                item.PlayerInName = jItem.getString("PlayerIn");
                item.PlayerOutName = jItem.getString("PlayerOut");
                item.Time = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("Time"));
                item.Description = jItem.getString("Description");
            } catch (JSONException ex) {}
            return item;
        }
    }
}
