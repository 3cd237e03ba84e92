/*
 * Models a timed match event and loads the event timeline of a match from the data service.
 * GetEvents posts the shared client payload and converts each array element through
 * fillMatchEventItem. It splits each substitution into a player-in entry and a player-out entry,
 * then orders the list with MatchEventHelper.COMPARATOR, latest minute first.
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
 * Cloneable lets GetEvents copy an event with Object.clone, which makes a shallow copy: both
 * copies share the same Time Date instance.
 */
public class MatchEvent implements Serializable, Cloneable {

    private static final long serialVersionUID = -5529514535050740572L;

    public int Team;
    public Enums.MatchEventType Type;
    /**
     * Numeric minute used for ordering; Minute text that does not parse is stored as 0.
     */
    public int Minute;
    public long PlayerId;
    public String PlayerName;
    public long PlayerInId;
    public String PlayerInName;
    public long PlayerOutId;
    public String PlayerOutName;
    public Date Time;

    public static class MatchEventData {

        private static final String TAG = "MatchEventModel";
        private static final String TAG_DATA = "MatchEventData";
        private static final String URL_MATCH_EVENTS = "http://feed.example/services/dataservice.svc/json/MatchEvents?matchId=%s";

        /**
         * İlgili maça ait maç eventlerini döndürür.
         * @param matchId - Maç id'si
         * @return - Maç event'leri
         */
        public static List<MatchEvent> GetEvents(long matchId) {
            // The result is null when the request, the blank check or the array parse fails.
            // Otherwise it may be partial, because a failing element keeps the entries added
            // before it.
            List<MatchEvent> items = null;
            String url = String.format(URL_MATCH_EVENTS, matchId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");
            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();
                if(!Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    JSONArray jsonArrayOfItems = new JSONArray(result);
                    try {
                        items = new ArrayList<MatchEvent>();
                        for (int i = 0; i < jsonArrayOfItems.length(); i++) {
                            MatchEvent matchEvent = fillMatchEventItem(jsonArrayOfItems.getJSONObject(i));
                            // A substitution becomes two entries. The clone is typed PlayerIn,
                            // named after the incoming player and added first; the original is
                            // then retyped PlayerOut with the outgoing player's name. If reading
                            // TeamId or Type failed, Type is null and the item takes the else
                            // branch.
                            if(matchEvent.Type == Enums.MatchEventType.Substitution) {
                                MatchEvent matchEventPlayerIn = (MatchEvent)matchEvent.clone();
                                String playerInName = matchEvent.PlayerInName;
                                String playerOutName = matchEvent.PlayerOutName;
                                matchEventPlayerIn.Type = Enums.MatchEventType.PlayerIn;
                                matchEventPlayerIn.PlayerName = playerInName;
                                items.add(matchEventPlayerIn);
                                matchEvent.Type = Enums.MatchEventType.PlayerOut;
                                matchEvent.PlayerName = playerOutName;
                                items.add(matchEvent);
                            } else {
                                items.add(matchEvent);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
            // Sorting runs on whatever list was built. Collections.sort is stable, so a PlayerIn
            // entry stays ahead of its PlayerOut twin at the same minute. For example, minutes 12,
            // 67, 67 come out as 67 in, 67 out, 12.
            if(items != null)
                Collections.sort(items, MatchEventHelper.COMPARATOR);
            return items;
        }

        /**
         * Maç event'i item'ı oluşturur.
         * @param jItem - json formatında maç event item'ı
         * @return - Maç event item'ı
         */
        private static MatchEvent fillMatchEventItem(JSONObject jItem) {
            MatchEvent item = new MatchEvent();
            // Fields after the first failing key keep their defaults. A substitution that lacks
            // PlayerIn leaves both PlayerInName and PlayerOutName null, so both split entries get
            // a null name.
            try {
                item.Team = jItem.getInt("TeamId");
                item.Type = Enums.MatchEventType.get(jItem.getInt("Type"));
                // When tryParse yields null the minute becomes 0, which places the event last in
                // the descending order.
                Integer minute = Utils.IntegerHelper.tryParse(jItem.getString("Minute"));
                item.Minute = minute == null ? 0 : minute.intValue();
                item.PlayerId = jItem.getLong("PlayerId");
                item.PlayerName = jItem.getString("PlayerName");
                item.PlayerInName = jItem.getString("PlayerIn");
                item.PlayerInId = jItem.getLong("PlayerInId");
                item.PlayerOutName = jItem.getString("PlayerOut");
                item.PlayerOutId = jItem.getLong("PlayerOutId");
                item.Time = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("Time"));
            } catch (JSONException e) {
            }
            return item;
        }
    }
}
