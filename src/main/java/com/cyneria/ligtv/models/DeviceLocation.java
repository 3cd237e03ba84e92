/*
 * Looks up the device's country from an IP address through a geo-lookup web service, and reports a
 * country change to a second service. The static methods in LocationData build each request URL
 * with String.format and send it through RestClient with a JSON parameter block. getLocation hands
 * the parsed response to fillLocationItem, which turns it into a DeviceLocation or null.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLocation implements Serializable {

	private static final String TAG = "LocationModel";
	
	/**
	 * Taken from the response's "Code" field; a returned object never holds "--" here.
	 */
	public String countryCode;
	public String countryName;

	public static class LocationData {

		private static final String TAG_DATA = "LocationData";

		private static final String URL_GET_LOCATION = "http://geo-lookup.example/GeoService.svc/json/Country?ip=%s";
		private static final String URL_SET_LOCATION = "http://mobile-api.example/android/release/Service.svc/json/SetDeviceLocation?deviceId=%s&registrationId=%s&oldCode=%s&newCode=%s";
		
		/**
		 * Returns null when the response is blank, when any step inside the try throws, or when
		 * the service answers with the "--" code. The IP is URL-encoded before it goes into the
		 * query string.
		 */
		public static DeviceLocation getLocation(String ip) {
			DeviceLocation item = null;
			String sURL = String.format(URL_GET_LOCATION,
					URLEncoder.encode(ip));
			RestClient client = new RestClient(sURL,
					RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			String response;
			try {
				client.SetParameters(Globals.GeoClient().toString());
				response = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {					
					JSONObject jsonObject = new JSONObject(response);
					item = fillLocationItem(jsonObject);
				}
			} catch (Exception e) {
			}

			return item;
		}

		/**
		 * Returns true only when the request completes with a non-blank response; the response
		 * content itself is not inspected. String.valueOf turns a null argument into the text
		 * "null" before encoding, so null values are still sent.
		 */
		public static boolean setLocation(String deviceId, String registrationId, String oldCode, String newCode) {
			boolean flag = false;
			
			String sURL = String.format(URL_SET_LOCATION,
					URLEncoder.encode(String.valueOf(deviceId)),
					URLEncoder.encode(String.valueOf(registrationId)),
					URLEncoder.encode(String.valueOf(oldCode)),
					URLEncoder.encode(String.valueOf(newCode)));
			RestClient client = new RestClient(sURL,
					RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			String response;
			try {
				client.SetParameters(Globals.WcfClient().toString());
				response = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					return flag;
				} 
			} catch (Exception e) {
				return flag;
			}

			return true;
		}

		/**
		 * A missing "Code" or "Name" raises JSONException, which is swallowed here. The partly
		 * filled object is then returned, so countryCode or countryName may be null.
		 */
		private static DeviceLocation fillLocationItem(JSONObject jsonItem) {
			DeviceLocation item = new DeviceLocation();
			try {
				item.countryCode = jsonItem.getString("Code");
				// "--" marks an unknown country
				if(item.countryCode.equals("--")) {
					item = null;
				} else 
					item.countryName = jsonItem.getString("Name");
			} catch (JSONException e) {				
			}

			return item;
		}
	}
}
