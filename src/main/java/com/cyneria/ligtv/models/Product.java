/*
 * Models a purchasable product entry and calls the store service that lists products and grants
 * content access. ProductData fetches product lists by device, by coupon content type or by user
 * id, and passes each reply's JSON array through fillProductItem. The other members are in-memory
 * filters and lookups over such a list: owned items, items by type, items to sell, SKU and content
 * id by title. CheckPermissions asks the service whether a device may see a match between two
 * teams.
 */
package com.cyneria.ligtv.models;

import com.cyneria.billing.util.Inventory;
import com.cyneria.billing.util.SkuDetails;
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

public class Product implements Serializable 
{

	private static final String TAG = "ProductModel";

	public String ProductId;
	public String ProductTitle;
	/**
	 * Filters treat 1 as owned and 0 as not owned. The value is parsed from a string field in the
	 * reply.
	 */
	public int IsOwned;
	public String ProductType;
	public String ProductLogo;
	public String ExpireDate;
	public String ProductValidityPeriod;
	/**
	 * CheckContent compares this value against the two team ids and the fixed values -1 and
	 * 100000.
	 */
	public int ContentId;
	public List<Product> Products;
	public String Type;


	
	private static final long serialVersionUID = 0L;

	

	public static class ProductData
	{
		
		private static final String TAG_DATA = "ProductData";

		private static final String URL_ALL_PRODUCTS = "http://api.streamshop.example/android/release/Service.svc/json/GetProductList?deviceId=%s";
		private static final String URL_ALL_PRODUCTS_WITH_ALL_TYPES = "http://api.streamshop.example/android/release/Service.svc/json/GetProductListAll?deviceId=%s";
		private static final String URL_PURCHASE_INFO = "http://api.streamshop.example/android/release/Service.svc/json/GetPurchaseInfo?accessToken=%s&purchaseToken=%s";
		private static final String URL_USER_PRODUCTS = "http://api.streamshop.example/android/release/Service.svc/json/GetUserProducts?userId=%s";
		private static final String URL_CHECK_PERMISSIONS = "http://api.streamshop.example/android/release/Service.svc/json/CheckPermissions?deviceId=%s&homeTeamId=%s&awayTeamId=%s";
		private static final String URL_ALL_PRODUCTS_BY_COUPON_TYPE = "http://api.streamshop.example/android/release/Service.svc/json/GetProductListByCouponType?deviceId=%s&contentType=%s";
		


		

		public static List<Product> GetAll(String deviceId)
		{

			// Uses the all-types listing and the Android-wrapped client payload, while
			// GetAllByCouponType posts the plain WcfClient payload. The one-argument
			// URLEncoder.encode uses the platform default charset.
			String url = String.format(URL_ALL_PRODUCTS_WITH_ALL_TYPES, URLEncoder.encode(deviceId));

			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			List<Product> model = null;

			try {
				restClient.SetParameters(Globals.WcfClientAndroidWrapped().toString());

				String result = restClient.Execute();

				if(Utils.StringHelper.IsNullOrWhiteSpace(result))
				{
					return null;
				}

				JSONArray jAr = new JSONArray(result);
				model = new ArrayList<Product>();
				// This inner catch stops the loop but keeps the products already added. It covers
				// a NumberFormatException from fillProductItem or a bad element.
				try {
					for (int i = 0; i < jAr.length(); i++) {
						final JSONObject jItem = jAr.getJSONObject(i);
						model.add(fillProductItem(jItem));
					}
				} catch (Exception e) {
				}

			} catch (Exception ex) {
			}
			// Null for a blank reply or an outer failure; otherwise a list that may be truncated.
			return model;
		}

		public static List<Product> GetAllByCouponType(String deviceId, String contentType)
		{
			// Both arguments are URL-encoded, so a content type containing spaces or ampersands
			// stays inside its own query parameter.
			String url = String.format(URL_ALL_PRODUCTS_BY_COUPON_TYPE, URLEncoder.encode(deviceId), URLEncoder.encode(contentType));

			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			List<Product> model = null;

			try {
				restClient.SetParameters(Globals.WcfClient().toString());

				String result = restClient.Execute();

				if(Utils.StringHelper.IsNullOrWhiteSpace(result))
				{
					return null;
				}

				JSONArray jAr = new JSONArray(result);
				model = new ArrayList<Product>();
				try {
					for (int i = 0; i < jAr.length(); i++) {
						final JSONObject jItem = jAr.getJSONObject(i);
						model.add(fillProductItem(jItem));
					}
				} catch (Exception e) {
				}

			} catch (Exception ex) {
			}
			return model;
		}

		public static boolean CheckPermissions(String deviceId, int homeTeamId, int awayTeamId)
		{
			boolean result = false;

			String url = String.format(URL_CHECK_PERMISSIONS, URLEncoder.encode(deviceId), Integer.toString(homeTeamId), Integer.toString(awayTeamId));

			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			try {
				restClient.SetParameters(Globals.WcfClient().toString());

				String response = restClient.Execute();

				if(Utils.StringHelper.IsNullOrWhiteSpace(response))
				{
					return result;
				}

				result = true;
			} catch (Exception ex) {
			}

			// a non-empty response grants; an empty response or a failed request denies
			return result;
		}

		/**
		 * Returns true at the first product whose ContentId is -1, 100000, homeTeamId or
		 * awayTeamId. With teams 7 and 9 and content ids [3, 9], the second entry matches. An
		 * empty list returns false.
		 */
		public static boolean CheckContent(List<Product> pList, int homeTeamId, int awayTeamId)
		{
			boolean result = false;

			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).ContentId == -1 || pList.get(i).ContentId == 100000 || pList.get(i).ContentId == homeTeamId || pList.get(i).ContentId == awayTeamId)
				{
					result = true;
					break;
				}
			}



			return result;
		}

		/**
		 * Collects the ProductId of every entry in list order, duplicates included.
		 */
		public static List<String> GetSkuList(List<Product> pList)
		{
			List<String> skuList = new ArrayList<String>();
			for (int i = 0; i < pList.size(); i++)
			{
				skuList.add(pList.get(i).ProductId);
			}

			return skuList;
		}

		/**
		 * Only IsOwned exactly 1 counts; any other value is left out.
		 */
		public static List<String> GetAllOwnedSkus(List<Product> pList)
		{
			List<String> skuList = new ArrayList<String>();
			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).IsOwned == 1)
					skuList.add(pList.get(i).ProductId);
			}

			return skuList;
		}

		public static List<Product> GetAllOwnedProducts(List<Product> pList)
		{

			List<Product> oPList = new ArrayList<Product>();
			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).IsOwned == 1)
					oPList.add(pList.get(i));
			}

			return oPList;
		}

		/**
		 * Calls equals on each element's Type, so every element must have a non-null Type.
		 */
		public static List<Product> GetAllProductsByType(List<Product> pList, String type)
		{
			List<Product> oPList = new ArrayList<Product>();
			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).Type.equals(type))
					oPList.add(pList.get(i));
			}

			return oPList;
		}

		/**
		 * Keeps entries whose Type is "S" and whose IsOwned is 0. Like the method above, this
		 * needs a non-null Type on each element.
		 */
		public static List<Product> GetProductListToSell(List<Product> pList)
		{

			List<Product> oPList = new ArrayList<Product>();
			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).Type.equals("S") && pList.get(i).IsOwned == 0)
					oPList.add(pList.get(i));
			}

			return oPList;
		}

		/**
		 * Unlike the other fetches, this sets no request parameters and does not URL-encode
		 * userId, so userId goes into the query as given.
		 */
		public static List<Product> GetUserProducts(String userId) 
		{

			String url = String.format(URL_USER_PRODUCTS, userId);

			RestClient restClient = new RestClient(url, RestClient.RequestType.POST, true);
			restClient.AddHeaders("Content-Type", "application/json");

			List<Product> model = null;

			try 
			{
				String result = restClient.Execute();

				if(Utils.StringHelper.IsNullOrWhiteSpace(result))
				{
					return null;
				}

				JSONArray jAr = new JSONArray(result);
				model = new ArrayList<Product>();
				try {
					for (int i = 0; i < jAr.length(); i++) {
						final JSONObject jItem = jAr.getJSONObject(i);
						model.add(fillProductItem(jItem));
					}
				} catch (Exception e) {
				}

			} catch (Exception ex) {
			}
			return model;
		}

		/**
		 * Type is optional and stays null when its key is absent or JSON null; every other key is
		 * required. IsOwned and ContentId arrive as strings and go through Integer.parseInt, whose
		 * NumberFormatException is not caught here and reaches the caller's loop. A JSONException
		 * instead returns the product with the fields set so far.
		 */
		private static Product fillProductItem(JSONObject jItem) 
		{
			Product instance = new Product();

			try 
			{
				if (!jItem.isNull("Type"))
					instance.Type = jItem.getString("Type");

				instance.ProductId = jItem.getString("ProductId");
				instance.ProductTitle = jItem.getString("ProductTitle");
				instance.ProductType = jItem.getString("ProductType");
				instance.IsOwned = Integer.parseInt(jItem.getString("IsOwned"));
				instance.ContentId = Integer.parseInt(jItem.getString("ContentId"));
				instance.ExpireDate = jItem.getString("ExpireDate");
				instance.ProductLogo = jItem.getString("ProductLogo");
			} catch (JSONException ex) {
			}
			return instance;
		}

		/**
		 * The first entry whose ProductTitle equals title wins. Returns an empty string when none
		 * matches.
		 */
		public static String GetSku(List<Product> pList, String title) {


			String pSku = "";
			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).ProductTitle.equals(title))
				{
					pSku = pList.get(i).ProductId;
					break;
				}
			}

			return pSku;
		}

		/**
		 * Same first-match lookup by title. The 0 returned for no match cannot be told apart from
		 * a product whose ContentId is 0.
		 */
		public static int GetContentId(List<Product> pList, String title) {


			int contentId = 0;
			for (int i = 0; i < pList.size(); i++)
			{
				if (pList.get(i).ProductTitle.equals(title))
				{
					contentId = pList.get(i).ContentId;
					break;
				}
			}

			return contentId;
		}




		//GOOGLE BILLING ILE ALAKALI METODLAR
		public static List<Product> fillProductListFromInventory(Inventory inv)
		{

			List<Product> itemList = null;
			try
			{

				itemList = new ArrayList<Product>();

			} catch (Exception e) {
			}

			return itemList;
		}


		private static Product fillProductItem(SkuDetails skuDetail) {
			Product instance = new Product();

			try {
				instance.ProductId = skuDetail.getSku();
				instance.ProductTitle = skuDetail.getTitle();
			} catch (Exception ex) {
			}
			return instance;
		}
	}

}
