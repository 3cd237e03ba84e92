/*
 * Fetches a list of content entries for a device and sends a device's notification choices to the
 * remote service. GetContent posts client JSON to a URL built from URL-encoded identifiers, then
 * turns each element of the returned array into a Content through fillContentItem.
 * SetNotificationItems builds its URL the same way but sends no body and ignores the reply.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Content implements Serializable {

	private static final String TAG = "ContentModel";

	public int Id;
	public String Name;
	public String ShortName;
	public String Logo;
	public int IsActive;
	public int UpperId;

	public static class ContentData {

		private static final String TAG_DATA = "ContentData";
		
		private static final String URL_GET_CONTENT = "http://api.example/android/release/Service.svc/json/GetContent?deviceId=%s&registrationId=%s&contentId=%s";
		
		private static final String URL_CEPTEGOL_NOTIFICATION = "http://api.example/android/release/Service.svc/json/SetCepteGolNotifications?subContents=%s&contentIds=%s&deviceId=%s&registrationId=%s&contentId=%s";
		
		/**
		 * deviceId and registrationId must not be null, because they are encoded before the try.
		 * Returns null for a blank response. The list is created before the loop, so an exception
		 * partway through returns the entries added so far.
		 */
		public static List<Content> GetContent(String deviceId, String registrationId, int contentId) {
			List<Content> items = null;
			String url = String.format(URL_GET_CONTENT, URLEncoder.encode(deviceId), URLEncoder.encode(registrationId), contentId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return items;
				JSONArray jsonArrayOfItems = new JSONArray(result);
				items = new ArrayList<Content>();
				for (int i = 0; i < jsonArrayOfItems.length(); i++)
					items.add(fillContentItem(jsonArrayOfItems.getJSONObject(i)));
			} catch (Exception e) {
			}
			return items;
		}
		
		/**
		 * Errors and the response are both ignored, so the caller cannot tell whether the settings
		 * were stored.
		 */
		public static void SetNotificationItems(String subContents, String contentIds, String deviceId, String registrationId, int contentId){
			String url = String.format(URL_CEPTEGOL_NOTIFICATION, URLEncoder.encode(subContents), URLEncoder.encode(contentIds), URLEncoder.encode(deviceId), URLEncoder.encode(registrationId), contentId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try{
				String result = client.Execute();
				if(Utils.StringHelper.IsNullOrWhiteSpace(result)) return;
			}catch(Exception e){
				
			}
		}

		/**
		 * The numeric fields arrive as text and are parsed. The first missing key or non-numeric
		 * value stops filling, but the item is still returned. For example, if IsActive is "x",
		 * Id, Name and Logo are set while IsActive and UpperId stay 0.
		 */
		private static Content fillContentItem(JSONObject jItem) {
			Content item = new Content();
			try {
				item.Id = Integer.parseInt(jItem.getString("Id"));
				item.Name = jItem.getString("Name");
				item.Logo = jItem.getString("Logo");
				item.IsActive = Integer.parseInt(jItem.getString("IsActive"));
				item.UpperId = Integer.parseInt(jItem.getString("UpperId"));
			} catch (JSONException e) {
			} catch (NumberFormatException e) {
			}
			return item;
		}
	}
}
