/*
 * Holds the app settings sent by a remote service, together with ConfigHelper, which fetches and
 * checks them. GetConfig posts client JSON with a device GUID appended and parses the reply with
 * fillConfigItem. Callers use IsItSafeToUseConfig to check the shared Globals.Data flags before
 * reading the stored config. GetPreRollSettings fetches a single integer setting in its own
 * request.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
	
	private static final String TAG = "ConfigModel";

	public boolean IsCGUser;
	
	public boolean PlayOn3G;
	
	public boolean PPRoll;
	
	public String ExternalIP;
	
	public String CountryCode;

	/**
	 * The field defaults only last until fillConfigItem runs: it overwrites each of these fields,
	 * or the whole object is discarded as null.
	 */
	public int AdSkipButtonDelay = 4;
	
	public String ApplicationLink = "http://play.google.com/store/apps/details?id=com.cyneria.ligtv";
	
	public boolean IsUpdateRequired = false;
	
	public String UpdateRequiredMessage = "Ligtv uygulamasını güncellemeniz gerekmektedir.";
	
	/**
	 * Stays null when the service sends an empty array.
	 */
	public List<String> DeviceListForAlternativeCdn;
	
	public boolean Tagvance;
	
	public static class ConfigHelper {

		private static final String URL_ANDROID_CLIENT_SETTINGS = "http://api.example/android/release/Service.svc/json/AndroidClientSettings?apiLevel=%s&appVersion=%s&deviceId=%s";

		private static final String URL_PREROLL_SETTINGS = "http://api.example/android/release/Service.svc/json/GetPPRoll/";

		@SuppressWarnings("unused")
		private static final String URL_ANDROID_CLIENT = "http://api.example/android/release/Service.svc/json/AndroidClient?apiLevel=%s&appVersion=%s";

		/**
		 * The query values are inserted without URL encoding. The device GUID is appended straight
		 * after the client JSON text. Any failure, including a blank response, returns null.
		 */
		public static Config GetConfig(int apiVersion, int appVersion, String deviceId, String deviceGuid) {
			Config item = null;
			String url = String.format(URL_ANDROID_CLIENT_SETTINGS, apiVersion, appVersion, deviceId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				String result = null;
				JSONObject clientInfo = Globals.WcfClientWrapped();
				String param = clientInfo.toString() + deviceGuid;
				client.SetParameters(param);
				result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return item;
				JSONObject jsonObject = new JSONObject(result);
				item = fillConfigItem(jsonObject);
			} catch (Exception ex) {
			}
			return item;
		}

		/**
		 * Every key is required, so a single missing or mistyped key makes the result null rather
		 * than partly filled. DeviceListForAlternativeCdn must be present but may be empty.
		 */
		private static Config fillConfigItem(JSONObject jItem) {
			Config item = null;
			if (jItem == null)
				return item;
			try {
				item = new Config();
				item.AdSkipButtonDelay = jItem.getInt("AdSkipButtonDelay");
				item.ApplicationLink = jItem.getString("ApplicationLink");
				item.IsUpdateRequired = jItem.getBoolean("IsUpdateRequired");
				item.UpdateRequiredMessage = jItem.getString("UpdateRequiredMessage");
				JSONArray devices = jItem.getJSONArray("DeviceListForAlternativeCdn");
				if(devices != null && devices.length() > 0){
					List<String> deviceList = new ArrayList<String>();
					for(int i=0;i<devices.length();i++)
						deviceList.add(devices.getString(i));
					item.DeviceListForAlternativeCdn = deviceList;
				}
				item.IsCGUser = jItem.getBoolean("IsCGUser");
				item.PlayOn3G = jItem.getBoolean("PlayOn3G");
				item.PPRoll = jItem.getBoolean("PPRoll");
				item.ExternalIP = jItem.getString("ClientExternalIP");
				item.CountryCode = jItem.getString("CountryCode");
				item.Tagvance = jItem.getBoolean("Tagvance");
			} catch (JSONException ex) {
				item = null;
			}
			return item;
		}

		/**
		 * True only when a fetch has finished, none is running and a config object is stored. The
		 * three flags are kept in Globals.Data.
		 */
		public static boolean IsItSafeToUseConfig() {
			if (Globals.Data.ApplicationConfigDone && !Globals.Data.ApplicationConfigGetting && Globals.Data.ApplicationConfig != null)
				return true;
			return false;
		}
		
		/**
		 * Starts at 1 and keeps that value for a blank response or any failure, including a
		 * non-numeric body. For example, a body of "0" gives 0, and "abc" gives 1. It uses the
		 * Android client JSON.
		 */
		public static int GetPreRollSettings(){
			int prerollSettings = 1;
			RestClient client = new RestClient(URL_PREROLL_SETTINGS, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClientAndroid().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return prerollSettings;
				prerollSettings = Integer.parseInt(result);
			} catch (Exception e) {
			}
			return prerollSettings;
		}
	}

}
