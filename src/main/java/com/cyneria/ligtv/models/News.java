/*
 * Loads news articles from a JSON web service and maps them onto the public fields of News
 * objects. Each fetch method in the nested NewsData class formats an endpoint URL and posts the
 * string form of Globals.WcfClient() through RestClient. It then parses the reply as a JSON array
 * or object and hands each element to fillNewsListItem or fillNewsItem. fillNewsItem builds on
 * fillNewsListItem, then adds gallery data from ExtraData through CheckGallery, the body and the
 * related items. Every fetch swallows exceptions, so callers see null or a partial result instead
 * of an error; only GetFromCdn uses GET, and it sends no parameters.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain data holder whose fields are all public and set directly by NewsData's parsers; because it
 * is Serializable, the field list together with serialVersionUID defines its serialized form.
 */
public class News implements Serializable {
    public String Thumbnail;
    public String Link;
    /**
     * Read from the item JSON, but fillNewsListItem forces it back to false when the item has no
     * video.
     */
    public boolean IsMobile = false;
    /**
     * Set true only when the Video value is not blank.
     */
    public boolean HasVideo = false;
    public boolean CommentsEnabled = false;
    public long RelatedMatchId;
    public String VideoUrl;
    /**
     * Left unset when there is no video, and turned into an empty string when the service sends
     * the text null.
     */
    public String VideoOctoshape;
    public boolean HasQuestionnaire = false;
    public int GalleryId;
    public boolean HasGallery;
    /**
     * Starts empty so that CheckGallery can append each htmlcode entry with += without producing a
     * leading "null" text.
     */
    public String Questionnaire = "";
    public int VGalleryId;
    public boolean HasVGallery;
    public String AlternativeTitle;
    public String BodyExtension;
    public long Id;
    public String Image;
    public String ImageMobile;
    public String RewriteId;
    public String Title;

    public String Summary;
    public String Body;
    public long CommentCount;
    /**
     * Filled only by fillNewsItem, and only when the RelatedNews array is non-empty; otherwise it
     * stays null.
     */
    public List<News> RelatedNews;
    public String WebLink;

    private static final String TAG = "NewsModel";
    private static final long serialVersionUID = 5478957363778454273L;

    /**
     * Holds no state; each call creates its own RestClient, so calls do not depend on one another.
     */
    public static class NewsData {

        private static final String TAG_NEWS_DATA = "NewsData";

        /**
         * Each template is filled with String.format, which inserts the arguments as they are,
         * without URL encoding, so a rewriteId with reserved characters goes into the query
         * unchanged.
         */
        private static final String URL_BY_MATCH_ID = "http://media-portal.example/services/dataservice.svc/json/NewsByMatchId?matchId=%s";
        private static final String URL_BY_TAG_ID = "http://media-portal.example/services/dataservice.svc/json/NewsByTagId?tagId=%s&pageIndex=%s&pageSize=%s";
        private static final String URL_BY_TAG_ID_ALL = "http://media-portal.example/services/dataservice.svc/json/NewsByTagId?tagId=%s&pageIndex=%s&pageSize=%s&getAll=%s";
        private static final String URL_SHOWCASE_NEWS = "http://media-portal.example/services/dataservice.svc/json/NewsShowcase?count=%s";
        private static final String URL_SHOWCASE_NEWS_ALL = "http://media-portal.example/services/dataservice.svc/json/NewsShowcaseAll?count=%s&ignoreLink=%s";

        private static final String URL_AFTER_SHOWCASE_NEWS = "http://media-portal.example/services/dataservice.svc/json/NewsWithoutShowcase?tagId=%s&showcaseNewsCount=%s&alternativeThumbnailNewsCount=%s&newsCount=%s";
        private static final String URL_AFTER_SHOWCASE_NEWS_ALL = "http://media-portal.example/services/dataservice.svc/json/NewsWithoutShowcaseAll?tagId=%s&showcaseNewsCount=%s&alternativeThumbnailNewsCount=%s&newsCount=%s&ignoreLink=%s";
        private static final String URL_POPULAR_NEWS = "http://media-portal.example/services/dataservice.svc/json/NewsPopular?count=%s";
        private static final String URL_NEWS_ITEM = "http://media-portal.example/services/dataservice.svc/json/NewsItem?id=%s";
        private static final String URL_NEWS_ITEM_BY_REWRITE_ID = "http://media-portal.example/services/dataservice.svc/json/NewsItemByRewriteId?rewriteId=%s";

        /**
         * Returns null when the reply is blank or when the request or the array parse throws, and
         * an empty list for an empty array. If an element fails after the list is created, the
         * items parsed so far are returned.
         */
        public static List<News> GetByMatchId(long matchId) {
            List<News> p = null;
            String url = String.format(URL_BY_MATCH_ID, matchId);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                // The request parameters are the string form of Globals.WcfClient(); every POST
                // method here uses the same call.
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }
                JSONArray jsonNews = new JSONArray(result);
                p = new ArrayList<News>();
                for (int i = 0; i < jsonNews.length(); i++) {
                    p.add(fillNewsListItem(jsonNews.getJSONObject(i)));
                }
            } catch (Exception ex) {
            }
            return p;
        }

        /**
         * Always uses the getAll template with getAll=true: tagId 5, pageIndex 0 and pageSize 20
         * give the query tagId=5&pageIndex=0&pageSize=20&getAll=true. Null and partial results
         * follow the same rules as GetByMatchId.
         */
        public static List<News> GetByTagId(long tagId, int pageIndex, int pageSize) {
            List<News> p = null;
            String url = String.format(URL_BY_TAG_ID_ALL, tagId, pageIndex, pageSize, true);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }
                JSONArray jsonNews = new JSONArray(result);
                p = new ArrayList<News>();
                for (int i = 0; i < jsonNews.length(); i++) {
                    p.add(fillNewsListItem(jsonNews.getJSONObject(i)));
                }
            } catch (Exception ex) {
            }
            return p;
        }

        /**
         * Returns the showcase items followed by the after-showcase items, keeping each part only
         * when it is non-null and non-empty, and returns null when both are missing or empty.
         * showcaseNewsCount goes to both requests, and alternativeThumbnailNewsCount is fixed at
         * 0. For example, 3 showcase items and a failed second fetch still give a 3-item list,
         * because NewsAfterShowcase returns null instead of throwing.
         */
        public static List<News> ForHomeScreen(long tagId, int showcaseNewsCount, int newsCount, boolean ignoreLink) {
            List<News> p = null;

            try {
                List<News> showcaseItems = ShowcaseNews(showcaseNewsCount, ignoreLink);
                if (showcaseItems != null && showcaseItems.size() > 0) {
                    p = new ArrayList<>();

                    for (News news : showcaseItems) {
                        p.add(news);
                    }
                }
                List<News> afterShowcaseItems = NewsAfterShowcase(tagId, showcaseNewsCount, 0, newsCount, ignoreLink);
                if (afterShowcaseItems != null && afterShowcaseItems.size() > 0) {
                    if (p == null) {
                        p = new ArrayList<>();
                    }

                    for (News news : afterShowcaseItems) {
                        p.add(news);
                    }

                }
            } catch (Exception ex) {
            }

            return p;
        }

        public static List<News> ShowcaseNews(int count, boolean ignoreLink) {
            String url = "";
            List<News> p = null;

            // ignoreLink true selects the plain endpoint, which takes only count; false selects
            // the All endpoint and puts ignoreLink=false in its query.
            if (ignoreLink)
                url = String.format(URL_SHOWCASE_NEWS, count);
            else
                url = String.format(URL_SHOWCASE_NEWS_ALL, count, ignoreLink);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }
                JSONArray jsonNews = new JSONArray(result);
                p = new ArrayList<News>();
                for (int i = 0; i < jsonNews.length(); i++) {
                    p.add(fillNewsListItem(jsonNews.getJSONObject(i)));
                }
            } catch (Exception ex) {
            }
            return p;
        }

        public static List<News> NewsAfterShowcase(long tagId, int showcaseNewsCount, int alternativeThumbnailNewsCount, int newsCount, boolean ignoreLink) {
            String url = "";
            List<News> p = null;

            // Same switch as in ShowcaseNews: true picks the template without an ignoreLink
            // parameter, and false sends ignoreLink=false to the All endpoint.
            if (ignoreLink)
                url = String.format(URL_AFTER_SHOWCASE_NEWS, tagId, showcaseNewsCount, alternativeThumbnailNewsCount, newsCount);
            else
                url = String.format(URL_AFTER_SHOWCASE_NEWS_ALL, tagId, showcaseNewsCount, alternativeThumbnailNewsCount, newsCount, ignoreLink);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }
                JSONArray jsonNews = new JSONArray(result);
                p = new ArrayList<News>();
                for (int i = 0; i < jsonNews.length(); i++) {
                    p.add(fillNewsListItem(jsonNews.getJSONObject(i)));
                }
            } catch (Exception ex) {
            }
            return p;
        }


        public static List<News> PopularNews(int count) {
            List<News> p = null;
            String url = String.format(URL_POPULAR_NEWS, count);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                }
                JSONArray jsonNews = new JSONArray(result);
                p = new ArrayList<News>();
                for (int i = 0; i < jsonNews.length(); i++) {
                    p.add(fillNewsListItem(jsonNews.getJSONObject(i)));
                }
            } catch (Exception ex) {
            }
            return p;
        }

        /**
         * Expects a single JSON object rather than an array and builds a full item with
         * fillNewsItem. It returns null on a blank reply or when the object parse throws.
         */
        public static News GetByRewriteId(String rewriteId) {
            News p = null;
            String url = String.format(URL_NEWS_ITEM_BY_REWRITE_ID, rewriteId);
            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                } else {
                    JSONObject jsonNews = new JSONObject(result);
                    p = fillNewsItem(jsonNews);
                }
            } catch (Exception ex) {
            }
            return p;
        }

        public static News GetById(long id) {
            News p = null;
            String url = String.format(URL_NEWS_ITEM, id);
            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                webClient.SetParameters(Globals.WcfClient().toString());
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                } else {
                    JSONObject jsonNews = new JSONObject(result);
                    p = fillNewsItem(jsonNews);
                }
            } catch (Exception ex) {
            }
            return p;
        }

        /**
         * Fetches a full item from a URL supplied by the caller, using GET with false as the third
         * RestClient argument and no SetParameters call, unlike the POST service methods; parsing
         * is the same as in GetById.
         */
        public static News GetFromCdn(String cdnUrl) {
            News p = null;
            RestClient webClient = new RestClient(cdnUrl, RestClient.RequestType.GET, false);
            webClient.AddHeaders("Content-Type", "application/json");

            try {
                String result = webClient.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result)) {
                    return null;
                } else {
                    JSONObject jsonNews = new JSONObject(result);
                    p = fillNewsItem(jsonNews);
                }
            } catch (Exception ex) {
            }
            return p;
        }

        /**
         * Reads the list-level fields in order. A missing or mistyped key throws JSONException,
         * which is caught here, so the News comes back with only the fields before that key set;
         * it never returns null.
         */
        private static News fillNewsListItem(JSONObject jsonNewsListItem) {
            News p = new News();
            try {
                p.Id = jsonNewsListItem.getLong("Id");
                p.RewriteId = jsonNewsListItem.getString("RewriteId");
                // WebLink is NewsHelper.URL_HABER followed by RewriteId; a RewriteId of abc-123
                // gives URL_HABER with abc-123 appended.
                p.WebLink = NewsHelper.URL_HABER + p.RewriteId;
                p.Title = jsonNewsListItem.getString("Title");
                p.AlternativeTitle = jsonNewsListItem.getString("AlternativeTitle");
                p.Summary = jsonNewsListItem.getString("Summary").trim();
                p.Image = jsonNewsListItem.getString("Image");
                // ImageMobile gets the same value as Image; no separate mobile image key is read.
                p.ImageMobile = p.Image;
                p.Thumbnail = jsonNewsListItem.getString("Thumbnail");
                p.IsMobile = jsonNewsListItem.getBoolean("IsMobile");
                p.Link = jsonNewsListItem.getString("Link");
                String temp = jsonNewsListItem.getString("Video");
                if (!Utils.StringHelper.IsNullOrWhiteSpace(temp)) {
                    p.HasVideo = true;
                    p.VideoUrl = temp;
                    p.VideoOctoshape = jsonNewsListItem.getString("VideoOctoshape");
                    // The service can send the literal text null here, so it is turned into an
                    // empty string and reads as empty instead of as the word null.
                    if (p.VideoOctoshape.equalsIgnoreCase("null")) {
                        p.VideoOctoshape = "";
                    }
                } else {
                    // Without a video, the item is marked non-mobile, overriding the IsMobile
                    // value just read.
                    p.IsMobile = false;
                }
                p.CommentsEnabled = jsonNewsListItem.getBoolean("CommentsEnabled");
                p.CommentCount = jsonNewsListItem.getLong("CommentCount");
                p.RelatedMatchId = jsonNewsListItem.getLong("RelatedMatchId");
            } catch (JSONException exJSON) {
            }
            return p;
        }

        /**
         * fillNewsListItem never returns null, so p is non-null after the first step. If Body or
         * RelatedNews is missing, the exception is caught and the item is returned with whatever
         * had been set.
         */
        private static News fillNewsItem(JSONObject jsonNews) {
            News p = null;
            try {
                p = fillNewsListItem(jsonNews);

                CheckGallery(p, jsonNews);

                // Removes every occurrence of the literal marker -reklam01- from the body text.
                p.Body = jsonNews.getString("Body").replace("-reklam01-", "");
                JSONArray jSonRelatedNews = jsonNews.getJSONArray("RelatedNews");
                // Related items get only the list-level fields, with no body or gallery data.
                if (jSonRelatedNews != null && jSonRelatedNews.length() > 0) {
                    p.RelatedNews = new ArrayList<>();
                    for (int i = 0; i < jSonRelatedNews.length(); i++) {
                        p.RelatedNews.add(fillNewsListItem(jSonRelatedNews.getJSONObject(i)));
                    }
                }
            } catch (JSONException esJSON) {
            }
            return p;
        }

        /**
         * ExtraData is a string that itself holds a JSON array of entries with an EntityType.
         * gallery and vgallery entries set the matching id and flag, with later entries
         * overwriting earlier ids, and the Data of each htmlcode entry is appended to
         * Questionnaire. Only the two gallery flags are reset first, so HasQuestionnaire and
         * Questionnaire keep any earlier value. A parse failure part-way through leaves the
         * entries handled before it in place.
         */
        private static void CheckGallery(News p, JSONObject jsonNews) {
            p.HasGallery = false;
            p.HasVGallery = false;
            try {
                String temp = jsonNews.getString("ExtraData");
                if (!Utils.StringHelper.IsNullOrWhiteSpace(temp) || !temp.equals("null")) {

                    JSONArray jsonGallery = new JSONArray(temp);

                    for (int i = 0; i < jsonGallery.length(); i++) {
                        String entityType = jsonGallery.getJSONObject(i).getString("EntityType");
                        if (entityType.equals("gallery")) {
                            p.GalleryId = jsonGallery.getJSONObject(i).getInt("EntityId");
                            p.HasGallery = true;
                        } else if (entityType.equals("vgallery")) {
                            p.VGalleryId = jsonGallery.getJSONObject(i).getInt("EntityId");
                            p.HasVGallery = true;
                        } else if (entityType.equals("htmlcode")) {
                            p.Questionnaire += jsonGallery.getJSONObject(i).getString("Data");
                            p.HasQuestionnaire = true;
                        }
                    }
                }
            } catch (JSONException exJSON) {
            }
        }

        /**
         * Returns the EntityId of the first gallery entry in ExtraData, or -1 when there is none
         * or parsing fails; it ignores vgallery and htmlcode entries and changes no News.
         */
        private static int CheckGallery(JSONObject jsonNews) {
            int gallertId = -1;
            try {
                String temp = jsonNews.getString("ExtraData");
                if (!Utils.StringHelper.IsNullOrWhiteSpace(temp) || !temp.equals("null")) {
                    JSONArray jsonGallery = new JSONArray(temp);

                    for (int i = 0; i < jsonGallery.length(); i++) {
                        if (jsonGallery.getJSONObject(i).getString("EntityType").equals("gallery")) {
                            gallertId = jsonGallery.getJSONObject(i).getInt("EntityId");
                            break;
                        }
                    }
                }
            } catch (JSONException exJSON) {
            }
            return gallertId;
        }

    }
}
