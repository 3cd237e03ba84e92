/*
 * Models one player entry of a match squad and loads squads from the service. GetHomeTeamSquad and
 * GetAwayTeamSquad both call getTeamSquad with their own URL, which POSTs the Globals.WcfClient()
 * body and turns each element of the returned array into an entry through fillMatchSquadItem.
 * FillMatchSquad builds entries from an array the caller has already parsed, then sorts them by
 * status code through MatchSquadHelper.COMPARATOR, placing entries with no status last. Parse
 * errors are swallowed, which leaves lists or fields partly filled.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sınıf, maç kadrosu'na ait model olarak kullanılır.
 */
public class MatchSquad implements Serializable {

    private static final String TAG = "MatchSquadModel";
    private static final long serialVersionUID = 5971098914756994496L;

    public Enums.MatchSquadStatus Status;
    public String Formation;
    public Long PlayerId;
    public int Position;
    public int No;
    public String Name;

    public static class MatchSquadData {

        private static final String URL_MATCH_HOME_SQUAD = "http://stats.sportsdata.example/services/dataservice.svc/json/MatchHomeSquad?matchId=%s";
        private static final String URL_MATCH_AWAY_SQUAD = "http://stats.sportsdata.example/services/dataservice.svc/json/MatchAwaySquad?matchId=%s";

        private static final String TAG_DATA = "MatchSquadData";

        /**
         * Evsahibi takım kadrosunu getirmek için kullanılır.
         */
        public static List<MatchSquad> GetHomeTeamSquad(long matchId) {
            return getTeamSquad(matchId, URL_MATCH_HOME_SQUAD);
        }

        /**
         * Evdeplasman takım kadrosunu getirmek için kullanılır.
         */
        public static List<MatchSquad> GetAwayTeamSquad(long matchId) {
            return getTeamSquad(matchId, URL_MATCH_AWAY_SQUAD);
        }

        /**
         * Returns null for a blank response or a failure before parsing, and the entries read so
         * far if an element fails partway through. This list is not sorted, unlike the one from
         * FillMatchSquad.
         */
        private static List<MatchSquad> getTeamSquad(long matchId, String serviceUrl) {
            List<MatchSquad> items = null;

            String url = String.format(serviceUrl, matchId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());

                String result = client.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return items;

                JSONArray jsonArrayOfItems = new JSONArray(result);
                items = new ArrayList<MatchSquad>();
                for (int j = 0; j < jsonArrayOfItems.length(); j++) {
                    items.add(fillMatchSquadItem(jsonArrayOfItems.getJSONObject(j)));
                }

            } catch (Exception e) {
            }

            return items;
        }

        public static List<MatchSquad> FillMatchSquad(JSONArray jArray) {
            List<MatchSquad> items = null;
            // A null array gives null, while an empty array gives an empty list.
            if (jArray == null)
                return items;

            items = new ArrayList<MatchSquad>();
            try {

                // A JSONException ends the loop, and the entries read so far are still sorted and
                // returned.
                for (int j = 0; j < jArray.length(); j++)
                    items.add(fillMatchSquadItem(jArray.getJSONObject(j)));

            } catch (JSONException e) {
            }

            // Collections.sort is stable, so players with equal status keep their input order. An
            // item whose Status was never read is null there and is placed after all others.
            Collections.sort(items, new Comparator<MatchSquad>() {
                @Override
                public int compare(MatchSquad a, MatchSquad b) {
                    if (a.Status == null || b.Status == null)
                        return a.Status == null ? (b.Status == null ? 0 : 1) : -1;
                    return MatchSquadHelper.COMPARATOR.compare(a, b);
                }
            });

            return items;
        }

        private static MatchSquad fillMatchSquadItem(JSONObject jItem) {

            MatchSquad item = new MatchSquad();

            try {

                // Status is read first, so a missing or mistyped Status key leaves every field at
                // its default. PlayerId is a Long and stays null in that case.
                item.Status = Enums.MatchSquadStatus.get(jItem.getInt("Status"));
                item.Formation = jItem.getString("Formation");
                item.PlayerId = jItem.getLong("PlayerId");
                item.Position = jItem.getInt("Position");
                item.No = jItem.getInt("No");
                item.Name = jItem.getString("Name");

            } catch (JSONException e) {
            }

            return item;
        }
    }

}
