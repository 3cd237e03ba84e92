/*
 * Holds one player's profile and loads a team's roster from a remote JSON data service.
 * PlayerData.GetByTeamId puts the sport and team ids into the request URL and posts the shared
 * client payload from Globals. It parses the reply as a JSON array and maps each element through
 * fillPlayerItem into a new Player. The result is null for a blank reply or any failure; otherwise
 * it is a list in the reply's order.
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

public class Player implements Serializable {

    private static final String TAG = "PlayerModel";

    private static final long serialVersionUID = 4816219495352625025L;

    public int Age;

    public Enums.SportType SportType_2;

    public String Nationality;

    public String Height;

    public String Weight;

    public int Number;

    public String RewriteId;

    public String Name;

    public String Nick;

    public int Id;

    public Enums.PlayerPosition Position;


    public static class PlayerData {

        private static final String TAG_PLAYER_DATA = "PlayerData";

        private static final String URL_PLAYER = "http://data.matchfeed.example/services/dataservice.svc/json/Players?sportId=%s&teamId=%s";


        public static List<Player> GetByTeamId(int sportId, int teamId) {

            // Both ids fill %s slots in order, so sportId 1 and teamId 42 end the query with
            // sportId=1&teamId=42.
            String url = String.format(URL_PLAYER, sportId, teamId);

            RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
            restClient.AddHeaders("Content-Type", "application/json");

            List<Player> model = null;

            try {

                // The request body is the JSON text from Globals.WcfClient(). It is set before
                // Execute so that it goes out with the POST.
                restClient.SetParameters(Globals.WcfClient().toString());

                String result = restClient.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }

                JSONArray jAr = new JSONArray(result);
                model = new ArrayList<Player>();
                for (int i = 0; i < jAr.length(); i++) {
                    final JSONObject jItem = jAr.getJSONObject(i);
                    model.add(fillPlayerItem(jItem));
                }

            } catch (Exception ex) {
                // A parse error, or the RuntimeException that fillPlayerItem throws for one bad
                // element, discards the whole list, so callers get null rather than a partial
                // roster.
                model = null;
            }

            return model;
        }

        /**
         * Every key is read with a strict getter, and the JSONException is rethrown unchecked. A
         * missing or mistyped key therefore aborts the item instead of leaving default field
         * values.
         */
        private static Player fillPlayerItem(JSONObject jItem) {

            Player instance = new Player();

            try {

                instance.SportType_2 = Enums.SportType.get(jItem.getInt("SportId"));
                instance.Id = jItem.getInt("PlayerId");
                instance.Name = jItem.getString("Name");
                instance.Nick = jItem.getString("Nick");
                instance.RewriteId = jItem.getString("RewriteId");
                instance.Position = Enums.PlayerPosition.get(jItem.getInt("Position"));
                instance.Age = jItem.getInt("Age");
                instance.Nationality = jItem.getString("Nationality");
                instance.Height = jItem.getString("Height");
                instance.Weight = jItem.getString("Weight");
                instance.Number = jItem.getInt("Number");


            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            return instance;
        }
    }
}
