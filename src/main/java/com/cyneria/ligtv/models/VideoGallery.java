/*
 * Models a video gallery and its video entries, and loads them from a JSON web service. Each
 * loader formats one URL template and POSTs the Globals.WcfClient() object through RestClient. It
 * then parses the reply with the two fillVideoGalleryItem overloads: the gallery list reads
 * gallery fields only, while the single-gallery calls also read the nested "Items" array into
 * Videos. Loaders catch exceptions and return null, or whatever was parsed before the failure.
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

public class VideoGallery implements Serializable {
	private static final String TAG = "VideoGalleryModel";
	private static final long serialVersionUID = 0L;

	public int Id;
	public String Name;
	public String Description;
	public int SortOrder;
	public String Path;
	public String RewriteId;
	public String Thumbnail;
	public String ThumbnailMedium;
	public String ThumbnailLarge;
	public int HitCount;
	public boolean Status;
	public long PreviewItemId;
	public String Link;

	public int TotalRowCount;
	/**
	 * Set only when a gallery is parsed with withVideoItems true, so it stays null for galleries
	 * from GetVideoGalleries.
	 */
	public List<VideoGalleryItem> Videos;

	/**
	 * Being a non-static inner class, each item keeps a reference to an enclosing VideoGallery, so
	 * serializing an item also serializes that gallery.
	 */
	public class VideoGalleryItem implements Serializable {
		private static final long serialVersionUID = 0L;

		public int Id;
		public long GalleryId;
		public String GalleryRewriteId;
		public String ItemName;
		public String ItemDescription;
		public String ItemFileName;
		public String ItemUrl;
		public String ItemRewriteId;
		public int ItemSortOrder;
		public boolean IsPrewiew;
		public String Video;
		public String VideoOctoshape;
		public String VideoCastup;
		public boolean CdnStatusCastup;
		public boolean CdnStatusOctoshape;
		public boolean OnAir;
		public String ItemThumbnail;
		public String ItemThumbnailMedium;
		public String ItemThumbnailLarge;
		public boolean ItemStatus;
	}

	public static class VideoGalleryData {

		/**
		 * Page index and page size are inserted as given; nothing here checks their range.
		 */
		public static String URL_GALLERIES = "http://video-portal.example/services/dataservice.svc/json/VideoGalleries?pageIndex=%s&pageSize=%s";
		public static String URL_GALLERY_BY_ID = "http://video-portal.example/services/dataservice.svc/json/VideoGalleryByIdWithItems?id=%s";
		public static String URL_GALLERY_BY_REWRITEID = "http://video-portal.example/services/dataservice.svc/json/VideoGalleryWithItems?rewriteId=%s";

		public static List<VideoGallery> GetVideoGalleries(int pageIndex, int pageSize) {

			String url = String.format(URL_GALLERIES, pageIndex, pageSize);

			// Each loader sends POST with a JSON content type and the Globals.WcfClient() object
			// as the body, while the query itself is in the URL.
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			List<VideoGallery> items = null;

			try {
				client.SetParameters(Globals.WcfClient().toString());

				String response = client.Execute();

				// A blank response gives null, which differs from the empty list returned for
				// "[]".
				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					items = null;
				} else {
					JSONArray jArray = new JSONArray(response);
					items = new ArrayList<>();
					// on a parse error the galleries read so far are kept
					for (int i = 0; i < jArray.length(); i++) {
						items.add(fillVideoGalleryItem(jArray.getJSONObject(i),
								false));
					}
				}

			} catch (Exception ex) {
			}

			// Null when the response is blank or the request or top-level array parse throws.
			return items;
		}

		public static VideoGallery GetGalleryById(int id) {

			String url = String.format(URL_GALLERY_BY_ID, id);

			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			VideoGallery item = null;

			try {
				client.SetParameters(Globals.WcfClient().toString());

				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {
					// A single-gallery response is one JSON object, parsed together with its
					// Items.
					item = fillVideoGalleryItem(new JSONObject(response), true);
				}

			} catch (Exception ex) {
				item = null;
			}

			return item;
		}

		/**
		 * Works like GetGalleryById but looks the gallery up by rewrite id. A null id is formatted
		 * as the text "null".
		 */
		public static VideoGallery GetGalleryByRewriteId(String rewriteId) {

			String url = String.format(URL_GALLERY_BY_REWRITEID, rewriteId);

			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			VideoGallery item = null;

			try {
				client.SetParameters(Globals.WcfClient().toString());

				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {
					item = fillVideoGalleryItem(new JSONObject(response), true);
				}

			} catch (Exception ex) {
				item = null;
			}

			return item;
		}

		/**
		 * Reads keys in order and stops at the first missing or mistyped one, returning the
		 * gallery filled so far instead of null. For example, if "Description" is absent, Id, Name
		 * and RewriteId are set and the rest keep their defaults. Videos is created before "Items"
		 * is read, so a missing array leaves an empty list.
		 */
		public static VideoGallery fillVideoGalleryItem(JSONObject jItem,
				boolean withVideoItems) {
			VideoGallery item = null;

			if (jItem == null) {
				return item;
			}

			item = new VideoGallery();
			try {
				item.Id = jItem.getInt("Id");
				item.Name = jItem.getString("Name");
				item.RewriteId = jItem.getString("RewriteId");
				item.Description = jItem.getString("Description");
				item.SortOrder = jItem.getInt("SortOrder");
				item.Thumbnail = jItem.getString("Thumbnail");
				item.ThumbnailMedium = jItem.getString("ThumbnailMedium");
				item.ThumbnailLarge = jItem.getString("ThumbnailLarge");

				if (withVideoItems) {
					item.Videos = new ArrayList<>();

					JSONArray jArray = jItem.getJSONArray("Items");

					for (int i = 0; i < jArray.length(); i++) {
						// Passes this gallery's Description, which is already read by now, so
						// items with no text of their own inherit it.
						item.Videos.add(fillVideoGalleryItem(item.Description,
								jArray.getJSONObject(i)));
					}

				}

			} catch (Exception e) {
			}
			return item;
		}

		/**
		 * Follows the same partial-fill rule as the gallery overload. A blank or whitespace-only
		 * item Description is replaced with the gallery's.
		 */
		public static VideoGalleryItem fillVideoGalleryItem(
				String galleryDescription, JSONObject jItem) {

			VideoGalleryItem item = null;

			if (jItem == null) {
				return item;
			}

			item = (new VideoGallery()).new VideoGalleryItem();

			try {

				item.Id = jItem.getInt("Id");

				item.GalleryId = jItem.getInt("GalleryId");
				item.ItemUrl = jItem.getString("Url");

				item.ItemName = jItem.getString("Name");
				item.ItemDescription = jItem.getString("Description");
				if (Utils.StringHelper.IsNullOrWhiteSpace(item.ItemDescription)) {
					item.ItemDescription = galleryDescription;
				}

				item.ItemFileName = jItem.getString("FileName");
				item.ItemSortOrder = jItem.getInt("SortOrder");
				item.IsPrewiew = jItem.getBoolean("IsPrewiew");
				item.Video = jItem.getString("Video");
				item.VideoOctoshape = jItem.getString("VideoOctoshape");

				item.VideoCastup = jItem.getString("VideoCastup");
				item.CdnStatusCastup = jItem.getBoolean("CdnStatusCastup");
				item.CdnStatusOctoshape = jItem
						.getBoolean("CdnStatusOctoshape");
				item.ItemUrl = jItem.getString("Url");
				item.ItemThumbnail = jItem.getString("Thumbnail");
				item.ItemThumbnailLarge = jItem.getString("ThumbnailLarge");
				item.ItemThumbnailMedium = jItem.getString("ThumbnailMedium");
				item.OnAir = jItem.getBoolean("OnAir");
				item.ItemSortOrder = jItem.getInt("SortOrder");
				item.ItemStatus = jItem.getBoolean("Status");

			} catch (Exception e) {
			}
			return item;
		}
	}
}
