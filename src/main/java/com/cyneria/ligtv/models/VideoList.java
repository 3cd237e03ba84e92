/*
 * Fetches one video list from a JSON web service by its rewrite id and maps the response onto the
 * serializable VideoList model. GetGalleryByRewriteId builds the URL, posts the body from
 * Globals.WcfClient() and hands the parsed object to fillVideoList. fillVideoList reads the list's
 * own fields, then turns each "Items" entry into a VideoGallery.VideoGalleryItem through
 * fillVideoGalleryItem. fillVideoList leaves Items as an empty list and fills only
 * VideoGalleryItems. Errors on the network, on the response or in required keys end in a null
 * result rather than an exception.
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

public class VideoList implements Serializable {
    /**
     * A fixed value here means a change to it makes earlier serialized VideoList instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static final String TAG = "VideoListModel";

    public long Id;
    public String RewriteId;
    public String Name;
    public String Description;
    public int SortOrder;
    public boolean Status;
    public int HitCount;
    public String Link;
    public String Thumbnail;
    public String ThumbnailMedium;
    public String ThumbnailLarge;
    public int AdminId;
    public int TotalRowCount;
    public String Path;

    /**
     * fillVideoList sets this to an empty list; the parsed entries go into VideoGalleryItems
     * below.
     */
    public List<VideoListItem> Items;
    public List<VideoGallery.VideoGalleryItem> VideoGalleryItems;

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * VideoList and serializes it along with itself.
     */
    public class VideoListItem implements Serializable {
        public long Id;
        public String RewriteId;
        public String Name;
        public String Description;
        public String Thumbnail;
        public String ThumbnailMedium;
        public String ThumbnailLarge;
        public String Url;
        public int SortOrder;
        public boolean Status;
        public long VideoListId;
        public String VideoListRewriteId;
        public String Video;
        public String VideoErstream;
        public String VideoOctoshape;
        public String VideoCastup;
        public int ItemType;
        public boolean IsDeleted;
        public long TotalCount;
        public boolean IsMostPopularItem;
        public boolean IsPrewiew;
        public boolean OnAir;
        public String FileName;
        public int AdminId;
        public boolean CdnStatusOctoshape;
        public boolean CdnStatusCastup;
        public boolean CdnStatusErstream;
    }

    public static class VideoListData {
        /**
         * The rewrite id goes in through %s with no encoding, so "abc" gives
         * "...ByRewriteId?rewriteId=abc", and reserved characters pass through unchanged.
         */
        public static String URL_LIST_BY_REWRITEID = "http://api.example/services/dataservice.svc/json/VideoListWithItemsByRewriteId?rewriteId=%s";

        /**
         * Returns null when the response is blank, when the request or JSON parsing throws, or
         * when fillVideoList rejects the object; the caller must handle null.
         */
        public static VideoList GetGalleryByRewriteId(String listRewriteId) {
            VideoList result = null;

            String completeUrl = String.format(URL_LIST_BY_REWRITEID, listRewriteId);

            RestClient restRequest = new RestClient(completeUrl, RestClient.RequestType.POST, true);
            restRequest.AddHeaders("Content-Type", "application/json");

            String json = "";
            try {
                // The request body is set before Execute, and Execute returns the raw response
                // text that is parsed below.
                restRequest.SetParameters(Globals.WcfClient().toString());
                json = restRequest.Execute();

                // A blank response stops here, before JSONObject would throw on it.
                if (Utils.StringHelper.IsNullOrWhiteSpace(json))
                    return result;

                JSONObject jObject = new JSONObject(json);
                result = fillVideoList(jObject);
            } catch (Exception ex) {
            }

            return result;
        }

        /**
         * Status, HitCount, Link, AdminId, TotalRowCount and Path are not read and keep their
         * defaults. Any missing key stops parsing, and null is returned.
         */
        public static VideoList fillVideoList(JSONObject jItem) {
            if (jItem == null)
                return null;

            VideoList item = new VideoList();
            try {
                // Id is a long but is read with getInt.
                item.Id = jItem.getInt("Id");
                item.Name = jItem.getString("Name");
                item.RewriteId = jItem.getString("RewriteId");
                item.Description = jItem.getString("Description");
                item.SortOrder = jItem.getInt("SortOrder");

                item.Thumbnail = jItem.getString("Thumbnail");
                item.ThumbnailMedium = jItem.getString("ThumbnailMedium");
                item.ThumbnailLarge = jItem.getString("ThumbnailLarge");

                item.Items = new ArrayList<VideoListItem>();

                // If this key is missing, parsing stops and null is returned.
                JSONArray jArray = jItem.getJSONArray("Items");

                // Entries keep their order from the JSON array.
                item.VideoGalleryItems = new ArrayList<VideoGallery.VideoGalleryItem>();
                for (int i = 0; i < jArray.length(); i++) {
                    VideoGallery.VideoGalleryItem temp = fillVideoGalleryItem(jArray.getJSONObject(i));

                    // Entries that fail to parse give null and are skipped.
                    if (temp != null)
                        item.VideoGalleryItems.add(temp);
                }

            } catch (Exception ex) {
                // an incomplete list is not returned
                return null;
            }

            return item;
        }

        public static VideoListItem fillVideoListItem(JSONObject jItem) {
            if (jItem == null)
                return null;

            // A VideoListItem needs an enclosing VideoList, so a throwaway one is created to build
            // it.
            VideoListItem item = (new VideoList()).new VideoListItem();
            try {
                item.ItemType = jItem.getInt("ItemType");

                // Only items of type 0 are mapped; for example an entry with ItemType 1 gives
                // null, which the caller has to filter out.
                if (item.ItemType != 0)
                    return null;

                item.Id = jItem.getInt("Id");
                item.VideoListId = jItem.getInt("VideoListId");
                item.Url = jItem.getString("Url");
                item.Name = jItem.getString("Name");
                item.Description = jItem.getString("Description");

                // A description the helper reports as blank is stored as an empty string, so later
                // code never sees null or whitespace here.
                if (Utils.StringHelper.IsNullOrWhiteSpace(item.Description))
                    item.Description = "";

                item.FileName = jItem.getString("FileName");
                item.SortOrder = jItem.getInt("SortOrder");
                item.IsPrewiew = jItem.getBoolean("IsPrewiew");

                item.Video = jItem.getString("Video");
                item.VideoOctoshape = jItem.getString("VideoOctoshape");
                item.VideoCastup = jItem.getString("VideoCastup");
                item.CdnStatusCastup = jItem.getBoolean("CdnStatusCastup");
                item.CdnStatusOctoshape = jItem.getBoolean("CdnStatusOctoshape");
                item.Url = jItem.getString("Url");

                item.Thumbnail = jItem.getString("Thumbnail");
                item.ThumbnailLarge = jItem.getString("ThumbnailLarge");
                item.ThumbnailMedium = jItem.getString("ThumbnailMedium");
                item.OnAir = jItem.getBoolean("OnAir");
                item.SortOrder = jItem.getInt("SortOrder");
                item.Status = jItem.getBoolean("Status");

            } catch (Exception ex) {
            }

            return item;
        }

        public static VideoGallery.VideoGalleryItem fillVideoGalleryItem(JSONObject jItem) {
            if (jItem == null)
                return null;

            // VideoGalleryItem is an inner class of VideoGallery, so a new VideoGallery serves as
            // its enclosing instance.
            VideoGallery.VideoGalleryItem item = (new VideoGallery()).new VideoGalleryItem();
            try {
                item.Id = jItem.getInt("Id");
                // The JSON key names differ from the gallery item's fields: "VideoListId" fills
                // GalleryId, "Url" fills ItemUrl, and "Status" further down fills ItemStatus.
                item.GalleryId = jItem.getInt("VideoListId");
                item.ItemUrl = jItem.getString("Url");
                item.ItemName = jItem.getString("Name");
                item.ItemDescription = jItem.getString("Description");

                if (Utils.StringHelper.IsNullOrWhiteSpace(item.ItemDescription))
                    item.ItemDescription = "";

                item.ItemFileName = jItem.getString("FileName");
                item.ItemSortOrder = jItem.getInt("SortOrder");
                item.IsPrewiew = jItem.getBoolean("IsPrewiew");

                item.Video = jItem.getString("Video");
                item.VideoOctoshape = jItem.getString("VideoOctoshape");
                item.VideoCastup = jItem.getString("VideoCastup");
                item.CdnStatusCastup = jItem.getBoolean("CdnStatusCastup");
                item.CdnStatusOctoshape = jItem.getBoolean("CdnStatusOctoshape");

                item.ItemThumbnail = jItem.getString("Thumbnail");
                item.ItemThumbnailLarge = jItem.getString("ThumbnailLarge");
                item.ItemThumbnailMedium = jItem.getString("ThumbnailMedium");

                item.OnAir = jItem.getBoolean("OnAir");
                item.ItemSortOrder = jItem.getInt("SortOrder");
                item.ItemStatus = jItem.getBoolean("Status");

            } catch (Exception ex) {
                // Any missing or mistyped key discards the whole entry, and fillVideoList then
                // leaves it out of VideoGalleryItems.
                return null;
            }

            return item;
        }
    }
}
