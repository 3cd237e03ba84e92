/*
 * Fetches gallery data from a JSON web service and maps it to Gallery objects. Each fetch POSTs
 * Globals.WcfClient() as the body, treats a blank response as no data, and parses either an array
 * (a page of galleries) or a single object. fillGalleryItem builds each Gallery and reads its
 * images only for the single-gallery fetches. Errors are swallowed throughout, so callers get
 * null, a shorter list or partly filled items instead of exceptions.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gallery implements Serializable {
	private static final long serialVersionUID = 4605038015498015098L;
	private static final String TAG = "GalleryModel";
			
	public int Id;
	public String Name;
	public String RewriteId;
	public String Path;
	public String Description;
	public long PreviewId;
	public int SortOrder;
	public int Hitcount;
	public String GalleryThumb;
	/**
	 * Filled only by the single-gallery fetches. It stays null for galleries from GetGalleries.
	 */
	public List<GalleryImage> Images;
	
	/** Thumbnail url built from Path and GalleryThumb */
	public String ImageUrl;
	
	public static class GalleryData{
		public static String URL_GALLERIES = "http://data.sportsapp.example/services/dataservice.svc/json/Galleries?pageIndex=%s&pageSize=%s";
		public static String URL_GALLERY_BY_ID = "http://data.sportsapp.example/services/dataservice.svc/json/Gallery?id=%s";
		public static String URL_GALLERY_BY_REWRITEID = "http://data.sportsapp.example/services/dataservice.svc/json/GalleryByRewriteId?rewriteId=%s";

		/**
		 * Returns null on a blank response or if parsing fails before the list exists. If the loop
		 * fails partway, the galleries added so far are returned.
		 */
		public static List<Gallery> GetGalleries(int pageIndex,  int pageSize){
			String url = String.format(URL_GALLERIES, pageIndex, pageSize);
			RestClient rc = new RestClient(url, RestClient.RequestType.POST, true);
			rc.AddHeaders("Content-Type", "application/json");
			List<Gallery> items = null;
			try {
				rc.SetParameters(Globals.WcfClient().toString());
				String strJson = rc.Execute();
				if(Utils.StringHelper.IsNullOrWhiteSpace(strJson)){
					return items;
				}
				JSONArray jArray = new JSONArray(strJson);
				items = new ArrayList<Gallery>();
				try {
					int len = jArray.length();
					for (int i = 0; i < len; i++) {
						items.add(fillGalleryItem(jArray.getJSONObject(i), false));
					}
				} catch (Exception ee) {
				}
			} catch (Exception e) {
			}
			return items;
		}
		
		/**
		 * Returns null on a blank response or any error while parsing. The gallery's images are
		 * loaded too.
		 */
		public static Gallery GetGalleryById(int id){
			String url = String.format(URL_GALLERY_BY_ID, id);
			RestClient rc = new RestClient(url, RestClient.RequestType.POST, true);
			rc.AddHeaders("Content-Type", "application/json");
			Gallery item = null;
			try {
				rc.SetParameters(Globals.WcfClient().toString());
				String strJson = rc.Execute();
				if(Utils.StringHelper.IsNullOrWhiteSpace(strJson)){
					return item;
				}
				JSONObject jObj = new JSONObject(strJson);
				item = fillGalleryItem(jObj, true);
			} catch (Exception e) {
			}
			return item;
		}
		
		/**
		 * Same flow as GetGalleryById, but the gallery is looked up by its rewrite id string.
		 */
		public static Gallery GetGalleryByRewriteId(String rewriteId){
			String url = String.format(URL_GALLERY_BY_REWRITEID, rewriteId);
			RestClient rc = new RestClient(url, RestClient.RequestType.POST, true);
			rc.AddHeaders("Content-Type", "application/json");
			Gallery item = null;
			try {
				rc.SetParameters(Globals.WcfClient().toString());
				String strJson = rc.Execute();
				if(Utils.StringHelper.IsNullOrWhiteSpace(strJson)){
					return item;
				}
				JSONObject jObj = new JSONObject(strJson);
				item = fillGalleryItem(jObj, true);
			} catch (Exception e) {
			}
			return item;
		}
		
		/**
		 * Keys are read in order. If one is missing or mistyped, the later fields keep their
		 * defaults, and the item is still returned rather than null.
		 */
		private static Gallery fillGalleryItem(JSONObject jItem, boolean withImages){
			if(jItem == null){
				return null;
			}
			Gallery item = new Gallery();
			try {
				item.Id = jItem.getInt("Id");
				item.Name = jItem.getString("Name");
				item.RewriteId = jItem.getString("RewriteId");
				item.Path = jItem.getString("Path");
				item.Description = jItem.getString("Description");
				item.PreviewId = jItem.getLong("PreviewId");
				item.SortOrder = jItem.getInt("SortOrder");
				item.Hitcount = jItem.getInt("HitCount");
				item.GalleryThumb = jItem.getString("GalleryThumb");
				// Built only after both parts have been read. For example, Path "media/g1" and
				// GalleryThumb "t.jpg" give "media/g1/t.jpg".
				item.ImageUrl = item.Path + "/" +item.GalleryThumb;
				
				if(withImages){
					// The list is created before "Images" is read. If that key is missing, Images
					// ends up empty instead of null.
					item.Images = new ArrayList<Gallery.GalleryImage>();
					JSONArray jImages = jItem.getJSONArray("Images");
					for (int i = 0; i < jImages.length(); i++) {
						item.Images.add(fillGalleryImageItem(item.Description,jImages.getJSONObject(i)));
					}
				}
			} catch (Exception e) {
			}
			return item;
		}
		
		private static GalleryImage fillGalleryImageItem(String galleryDescription , JSONObject jItem){
			if(jItem == null){
				return null;
			}
			// GalleryImage is a non-static inner class, so it needs an enclosing Gallery instance.
			// A new empty Gallery is created only to serve as that instance.
			GalleryImage item = (new Gallery()).new GalleryImage();
			try {
				item.Id = jItem.getLong("Id");
				item.GalleryId = jItem.getInt("GalleryId");
				item.Url = jItem.getString("Url");
				item.Name = jItem.getString("Name");
				item.Description = jItem.getString("Description");
				
				// Fall back to the gallery's description when the image has none
				if(Utils.StringHelper.IsNullOrWhiteSpace(item.Description)){
					item.Description = galleryDescription;
				}
				
				item.FileName = jItem.getString("FileName");
				item.SortOrder = jItem.getInt("SortOrder");
				item.IsPreview = jItem.getBoolean("IsPreview");
			} catch (Exception e) {
			}
			return item;
		}
	}
	
	public class GalleryImage implements Serializable{
		private static final long serialVersionUID = 4930684883576343682L;

		public long Id;
		
		public int GalleryId;
		
		public String Url;
		
		public String Name;
		
		public String Description;
		
		public String FileName;
		
		public int SortOrder;
		
		public boolean IsPreview;
	}
	
}
