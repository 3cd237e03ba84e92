/*
 * Checks a coupon for a device and updates its status through a remote JSON service. Both methods
 * post client JSON to a URL built from URL-encoded values. CheckCoupon parses the reply with
 * fillCouponItem, and SetCouponStatus ignores the reply.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Coupon implements Serializable {
	
	private static final String TAG = "ContentModel";

	public String Company;
	public String CouponId;
	public String ContentType;
	public int StatusId;

	public static class CouponData {

		private static final String TAG_DATA = "CouponData";
		
		private static final String URL_CHECK_COUPON = "http://api.example/android/release/Service.svc/json/CheckCoupon?deviceId=%s&deviceAccounts=%s&couponId=%s";
		
		private static final String URL_SET_COUPON_STATUS = "http://api.example/android/release/Service.svc/json/SetCouponStatus?deviceId=%s&deviceAccounts=%s&couponId=%s&statusId=%s";
		
		/**
		 * Returns null for a blank response or any exception. All three strings must be non-null,
		 * since they are encoded before the try.
		 */
		public static Coupon CheckCoupon(String deviceId, String deviceAccounts, String couponId) {
			Coupon item = null;
			String url = String.format(URL_CHECK_COUPON, URLEncoder.encode(deviceId), URLEncoder.encode(deviceAccounts), URLEncoder.encode(couponId));
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return item;
				JSONObject jItem = new JSONObject(result);
				item = fillCouponItem(jItem);
			} catch (Exception e) {
			}
			return item;
		}
		
		/**
		 * Returns nothing, so a failed or refused update cannot be seen by the caller.
		 */
		public static void SetCouponStatus(String deviceId, String deviceAccounts, String couponId, int couponStatusCode){
			String url = String.format(URL_SET_COUPON_STATUS, URLEncoder.encode(deviceId), URLEncoder.encode(deviceAccounts), URLEncoder.encode(couponId), couponStatusCode);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return;
			} catch (Exception e) {
			}
			return;
		}

		/**
		 * A missing key leaves the fields after it at their defaults. A non-numeric StatusId
		 * throws NumberFormatException, which is not caught here; CheckCoupon catches it and
		 * returns null.
		 */
		private static Coupon fillCouponItem(JSONObject jItem) {
			Coupon item = new Coupon();
			try {
				item.CouponId = jItem.getString("CouponId");
				item.ContentType = jItem.getString("ContentType");
				item.StatusId = Integer.parseInt(jItem.getString("StatusId"));
			} catch (JSONException e) {
			}
			return item;
		}
		
	}
	
}
