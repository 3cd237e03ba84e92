/*
 * Fetches playback tickets for a stream player from two remote endpoints and tells whether the
 * device can play such streams. GetTicket posts the wrapped client data together with an
 * AuthId/UniqueId object and parses a JSON reply through fillTicketItem. GetLiveTicket puts the
 * channel, unique id and auth id into the query string and splits a plain-text reply through
 * fillLiveTicketItem. Both return null when the reply is blank or the request throws.
 */
package com.cyneria.ligtv.models;

import android.os.Build;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Octoshape {

	private static final String TAG = "OctoshapeModel";
	private static final String URL_TICKET = "https://tr.beinsports.com/services/dataservice.svc/json/TicketForOctoshape";
	private static final String URL_TICKET_LIVE = "https://tr.beinsports.com/octoshapeticketlive?octoshapestream=%s&rand=%s&OctoshapeAuthid=%s";

	/**
	 * These are inner, non-static classes, so each instance is created through an outer instance,
	 * as in new Octoshape().new OctoshapeData().
	 */
	public class OctoshapeData {
		public String AuthId;
		public String UniqueId;
	}

	public class OctoshapeTicket {
		public String AuthInfo;
		public String Md5HashSum;
		public String Message;
	}

	/**
	 * Returns false whenever the primary ABI is "armeabi-v6". Otherwise it returns true only when
	 * the secondary ABI is "armeabi" on API level 11 or higher.
	 */
	public static boolean CanPlayOctoshape()
	{
		if (Build.CPU_ABI.equalsIgnoreCase("armeabi-v6")) {
			return false;
		} else if (Build.CPU_ABI2.equalsIgnoreCase("armeabi") && Build.VERSION.SDK_INT >= 11) {
			return true;
		} else {
			return false;
		}
	}

	public static OctoshapeTicket GetTicket(String authId, String uniqueId) {
		OctoshapeTicket item = null;
		RestClient client = new RestClient(URL_TICKET, RestClient.RequestType.POST, true);
		client.AddHeaders("Content-Type", "application/json");

		try {
			OctoshapeData os = new Octoshape().new OctoshapeData();
			os.AuthId = authId;
			os.UniqueId = uniqueId;
			// The request body is the wrapped client JSON text followed directly by the wrapped
			// ticket data JSON text.
			String wccClientData = Globals.WcfClientAndroidWrapped().toString();
			String wccOctoshape = GetWrappedOctoshapeData(os).toString();
			String parameters = wccClientData + wccOctoshape;
			client.SetParameters(parameters);
			String response = client.Execute();

			if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
				item = null;
			} else {
				JSONObject jsonObject = new JSONObject(response);
				item = fillTicketItem(jsonObject);
			}
		} catch (Exception ex) {
		}

		return item;
	}

	public static OctoshapeTicket GetLiveTicket(String liveChannelAddress, String authId, String uniqueId) {
		OctoshapeTicket item = null;
		// Only the channel address is URL-encoded. The unique id fills the rand parameter and the
		// auth id fills the last parameter, both as given.
		String url = String.format(URL_TICKET_LIVE,
				URLEncoder.encode(liveChannelAddress),
				uniqueId,
				authId);
		RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
		client.AddHeaders("Content-Type", "application/json");

		try {
			String parameters = Globals.WcfClientAndroidWrapped().toString();
			client.SetParameters(parameters);
			String response = client.Execute();

			if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
				item = null;
			} else {
				item = fillLiveTicketItem(response);
			}
		} catch (Exception ex) {
		}

		return item;
	}

	/**
	 * Reads AuthInfo, Md5HashSum and Message in that order. A missing key stops the reading there,
	 * and the item comes back with the remaining fields null.
	 */
	private static OctoshapeTicket fillTicketItem(JSONObject jItem) {
		if (jItem == null)
			return null;

		OctoshapeTicket item = new Octoshape().new OctoshapeTicket();
		try {
			item.AuthInfo = jItem.getString("AuthInfo");
			item.Md5HashSum = jItem.getString("Md5HashSum");
			item.Message = jItem.getString("Message");
		} catch (Exception ex) {
		}
		return item;
	}

	// the response holds the hash followed by the auth info starting at "unique"
	private static OctoshapeTicket fillLiveTicketItem(String response) {
		OctoshapeTicket item = new Octoshape().new OctoshapeTicket();
		try {
			// For example, "ab12uniqueXY" has "unique" at index 4, which gives Md5HashSum "ab12"
			// and AuthInfo "uniqueXY". An index of 0 (no hash before the marker) or -1 (no marker
			// at all) yields null.
			int index = response.indexOf("unique");
			if(index <= 0) {
				item = null;
			}
			else {
				item.AuthInfo = response.substring(index);
				item.Md5HashSum = response.substring(0, index);
			}
		} catch (Exception ex) {
			item = null;
		}
		return item;
	}

	/**
	 * Nests the two ids under one key, giving {"octoShapeData":{"AuthId":...,"UniqueId":...}}.
	 */
	private static JSONObject GetWrappedOctoshapeData(OctoshapeData model) throws JSONException {
		if (model == null)
			return null;

		JSONObject item = new JSONObject();
		item.put("AuthId", model.AuthId);
		item.put("UniqueId", model.UniqueId);

		JSONObject wrappedItem = new JSONObject();
		wrappedItem.put("octoShapeData", item);

		return wrappedItem;
	}
}
