/*
 * Fetches the live TV channel record from the data service and maps it into a LiveTv object.
 * GetLiveTv posts the string form of Globals.WcfClient() as the body, parses the reply as a single
 * JSON object and hands it to fillLiveTvItem.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Live Tv channel info and broadcasting status.
 */
public class LiveTv implements Serializable {
    private static final String TAG = "LiveTvModel";

    public long Id;
    public String Title;
    public String Description;
    public String Name;
    public String ExtraData;
    public String TicketUrl;
    public String ChannelUrl;
    public String Password;
    public boolean Status;
    public String OrderNo;

    /**
     * Data implementations for LiveTv
     */
    public static class LiveTvData {
        private static final String TAG_DATA = "LiveTvData";
        private static final String URL_LIVE_TV = "http://data.sports.example/services/dataservice.svc/json/LiveTv";


        /**
         * Returns null when the reply is blank or when anything in the request or parse throws.
         * Otherwise it returns the filled item, which may be only partly filled.
         */
        public static LiveTv GetLiveTv()
        {
            LiveTv item = null;

            RestClient client = new RestClient(URL_LIVE_TV, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());
                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    item = null;
                } else {
                    JSONObject jsonObject = new JSONObject(result);
                    item = fillLiveTvItem(jsonObject);
                }
            } catch (Exception ignoredEx) {
                item = null;
            }

            return item;
        }

        /**
         * Fill LiveTv object with json object data returning from service
         * @param obj json object returning from service
         */
        private static LiveTv fillLiveTvItem(JSONObject obj) {
            // Any exception from a key stops the filling, so fields read after it stay at their
            // defaults. For example, a reply lacking Name keeps ChannelUrl, Description, ExtraData
            // and Id, but leaves Name, OrderNo, TicketUrl and Title null and Status false.
            LiveTv item = new LiveTv();

            try {
                item.ChannelUrl = obj.getString("ChannelUrl");
                item.Description = obj.getString("Description");
                item.ExtraData = obj.getString("ExtraData");
                item.Id = obj.getLong("Id");
                item.Name = obj.getString("Name");
                item.OrderNo = obj.getString("OrderNo");
                item.TicketUrl = obj.getString("TicketUrl");
                item.Title = obj.getString("Title");
                item.Status = obj.getBoolean("Status");
            } catch (Exception ignoredEx) {}

            return item;
        }
    }
}
