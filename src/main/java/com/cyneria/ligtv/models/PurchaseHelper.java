/*
 * Reports store purchases to the backend and queries purchase status. SPurchase URL-encodes the
 * device identifiers and a device summary into the query string. It posts a body made by joining
 * the Globals wrapped client JSON with the JSON from WrappedPurchaseModel, and reports success
 * when any non-blank reply comes back. Both purchase-info methods return the raw reply text, the
 * literal "hata!" when Execute throws, or "hata!!" for a blank reply.
 */
package com.cyneria.ligtv.models;

import android.content.Context;

import com.cyneria.billing.util.Purchase;
import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.AppHelper;
import com.cyneria.ligtv.utils.Globals;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHelper
{
	public static class PurchaseData
	{
		private static final String URL_PURCHASE_INFO_BY_DEVICE_ID = "http://api.streamshop.example/android/release/Service.svc/json/GetPurchaseInfoByDeviceId?itemId=%s&deviceId=%s";
		private static final String URL_PURCHASE_INFO = "http://api.streamshop.example/android/release/Service.svc/json/GetPurchaseInfo?purchaseToken=%s&itemId=%s&itemType=%s";
		private static final String URL_S_PURCHASE = "https://api.streamshop.example/android/release/Service.svc/jsonS/SPurchase?deviceUniqueId=%s&registrationId=%s&deviceInfo=%s&deviceAccounts=%s&operationType=%s";



		public static boolean SPurchase(Purchase purchase, String deviceUniqueId, String registrationId, Context c, int operationType)
		{
			boolean success = false;

			// drop the summary's leading 5-character prefix
			String deviceInfo = AppHelper.DeviceAndAppSummaryForContact(c).substring(5);


			// The list is never filled, so deviceAccounts is the text "[]" in the query string.
			ArrayList<String> device_accounts = new ArrayList<String>();
			String deviceAccounts = device_accounts.toString();


			// operationType is formatted as a plain integer, and the four strings are encoded with
			// the platform default charset.
			String url = String.format(URL_S_PURCHASE, URLEncoder.encode(deviceUniqueId), URLEncoder.encode(registrationId), URLEncoder.encode(deviceInfo), URLEncoder.encode(deviceAccounts), operationType);


			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			try
			{
				String subscriptionModelJson = Globals.WcfClientWrapped().toString();
				String purchaseModelJson = WrappedPurchaseModel(purchase, deviceUniqueId, registrationId, c).toString();
				// The body is two JSON object texts written back to back, not a single JSON
				// document.
				restClient.SetParameters(subscriptionModelJson + purchaseModelJson);

				String result = restClient.Execute();

				if(!Utils.StringHelper.IsNullOrWhiteSpace(result))
					success = true;

			}
			catch (Exception ex)
			{
			}

			return success;
		}


		public static String GetPurchaseInfo(String purchaseToken, String itemId, String itemType)
		{
			// This stays "hata!" only if an exception is thrown; otherwise Execute's return value
			// replaces it.
			String result = "hata!";

			String url = String.format(URL_PURCHASE_INFO, URLEncoder.encode(purchaseToken), URLEncoder.encode(itemId), URLEncoder.encode(itemType));

			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			try
			{
				result = restClient.Execute();

				if(Utils.StringHelper.IsNullOrWhiteSpace(result))
					result = "hata!!";

			}
			catch (Exception ex)
			{
			}

			return result;
		}

		public static String GetPurchaseInfoByDeviceId(String itemId, String deviceId)
		{
			String result = "hata!";

			String url = String.format(URL_PURCHASE_INFO_BY_DEVICE_ID, URLEncoder.encode(itemId), URLEncoder.encode(deviceId));

			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			try
			{
				result = restClient.Execute();

				if(Utils.StringHelper.IsNullOrWhiteSpace(result))
					result = "hata!!";

			}
			catch (Exception ex)
			{
			}

			return result;
		}




		/**
		 * Builds {"parameters": {...}} from the billing Purchase fields plus the device ids and
		 * summary. Its deviceAccounts key carries the purchase's developer payload. The declared
		 * JSONException is caught by SPurchase, which then returns false.
		 */
		private static JSONObject WrappedPurchaseModel(Purchase purchase, String deviceUniqueId, String registrationId, Context c) throws JSONException
		{
			// Trims the same five leading characters as SPurchase. A summary shorter than five
			// characters throws StringIndexOutOfBoundsException.
			String deviceInfo = AppHelper.DeviceAndAppSummaryForContact(c).substring(5);

			JSONObject purchItem = new JSONObject();

			purchItem.put("packageName", purchase.getPackageName());
			purchItem.put("sku", purchase.getSku());
			purchItem.put("purchaseData", purchase.getOriginalJson());
			purchItem.put("purchaseToken", purchase.getToken());
			purchItem.put("signature", purchase.getSignature());
			purchItem.put("developerPayload", purchase.getDeveloperPayload());

			purchItem.put("itemType", purchase.getItemType());

			purchItem.put("deviceUniqueId", deviceUniqueId);
			purchItem.put("registrationId", registrationId);
			purchItem.put("deviceInfo", deviceInfo);
			purchItem.put("deviceAccounts", purchase.getDeveloperPayload());

			JSONObject jModel = new JSONObject();
			jModel.put("parameters", purchItem);

			return jModel;
		}
	}
}
