package com.cyneria.ligtv.models;

import android.util.Base64;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One tweet of a search, as a row of the match social tab.
 */
public class Social {

	private static final String TAG = "SocialModel";

	/** The tweet id (id_str). */
	public String id;
	/** The first photo of the tweet, if any. */
	public String img;
	/** The author's profile image. */
	public String logo;
	public String msg;
	/** Retweet count. */
	public String rtc;
	/** Favourite count. */
	public String fvc;

	public static class OauthToken {
		public String oauth_token;
		public String oauth_token_secret;
	}

	/**
	 * Twitter's OAuth 1.0a sign-in (request token, authorize, access token), tweeting and search.
	 */
	public static class SocialData {

		private static final String CONSUMER_KEY = "TWITTER_CONSUMER_KEY_PLACEHOLDER";
		private static final String CONSUMER_SECRET = "TWITTER_CONSUMER_SECRET_PLACEHOLDER";

		// The authorize page returns to TWAuthActivity through this scheme.
		private static final String CALLBACK_URL = "oauthflow-tw-lgtv://twitter";

		private static final String URL_REQUEST_TOKEN = "https://api.twitter.com/oauth/request_token";
		private static final String URL_AUTHENTICATE = "https://api.twitter.com/oauth/authenticate?oauth_token=%s";
		private static final String URL_ACCESS_TOKEN = "https://api.twitter.com/oauth/access_token";
		private static final String URL_UPDATE_STATUS = "https://api.twitter.com/1.1/statuses/update.json";
		private static final String URL_SEARCH = "https://api.twitter.com/1.1/search/tweets.json";

		/**
		 * Returns null on a blank response or any failure.
		 */
		public static OauthToken GetRequestToken() {
			try {
				Map<String, String> oauth = new HashMap<String, String>();
				oauth.put("oauth_callback", CALLBACK_URL);
				return readToken(signedRequest(RestClient.RequestType.POST, URL_REQUEST_TOKEN, new HashMap<String, String>(), oauth, null));
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * The authenticate page for the request token, as text.
		 */
		public static String Authenticate(OauthToken token) {
			RestClient client = new RestClient(String.format(URL_AUTHENTICATE, token.oauth_token), RestClient.RequestType.GET, false);
			return client.Execute();
		}

		/**
		 * Trades the authorized request token and its verifier for the user's access token. Returns
		 * null on a blank response or any failure.
		 */
		public static OauthToken GetAccessToken(String token, String verifier) {
			try {
				Map<String, String> oauth = new HashMap<String, String>();
				oauth.put("oauth_token", token);
				oauth.put("oauth_verifier", verifier);
				return readToken(signedRequest(RestClient.RequestType.POST, URL_ACCESS_TOKEN, new HashMap<String, String>(), oauth, null));
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * Tweets status as the user of the access token. Returns the response, or null on failure.
		 */
		public static String UpdateStatus(String token, String secret, String status) {
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("status", status);
				Map<String, String> oauth = new HashMap<String, String>();
				oauth.put("oauth_token", token);
				return signedRequest(RestClient.RequestType.POST, URL_UPDATE_STATUS, params, oauth, secret);
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * The recent tweets for the query. Returns null on a blank response or any failure.
		 */
		public static List<Social> GetTwitterSearchResult(String query) {
			List<Social> items = null;
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("q", query);
				params.put("result_type", "recent");
				String result = signedRequest(RestClient.RequestType.GET, URL_SEARCH, params, new HashMap<String, String>(), null);
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray statuses = new JSONObject(result).getJSONArray("statuses");
				items = new ArrayList<Social>();
				for (int i = 0; i < statuses.length(); i++) {
					JSONObject s = statuses.getJSONObject(i);
					Social item = new Social();
					item.id = s.getString("id_str");
					item.msg = s.getString("text");
					item.rtc = String.valueOf(s.optInt("retweet_count"));
					item.fvc = String.valueOf(s.optInt("favorite_count"));
					item.logo = s.getJSONObject("user").optString("profile_image_url");
					JSONObject entities = s.optJSONObject("entities");
					JSONArray media = entities == null ? null : entities.optJSONArray("media");
					if (media != null && media.length() > 0)
						item.img = media.getJSONObject(0).optString("media_url");
					items.add(item);
				}
			} catch (Exception e) {
				return null;
			}
			return items;
		}

		/**
		 * Reads "oauth_token=..&oauth_token_secret=..". Null when either is missing.
		 */
		private static OauthToken readToken(String response) {
			if (Utils.StringHelper.IsNullOrWhiteSpace(response))
				return null;
			OauthToken token = new OauthToken();
			for (String pair : response.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && kv[0].equals("oauth_token"))
					token.oauth_token = kv[1];
				else if (kv.length == 2 && kv[0].equals("oauth_token_secret"))
					token.oauth_token_secret = kv[1];
			}
			return token.oauth_token == null || token.oauth_token_secret == null ? null : token;
		}

		/**
		 * Sends a request signed with OAuth 1.0a (HMAC-SHA1). params go in the query (GET) or the
		 * form body (POST); oauth holds this step's oauth_* values (callback, token, verifier).
		 */
		private static String signedRequest(RestClient.RequestType type, String url, Map<String, String> params,
				Map<String, String> oauth, String tokenSecret) throws Exception {
			oauth.put("oauth_consumer_key", CONSUMER_KEY);
			oauth.put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""));
			oauth.put("oauth_signature_method", "HMAC-SHA1");
			oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			oauth.put("oauth_version", "1.0");

			Map<String, String> all = new TreeMap<String, String>(params);
			all.putAll(oauth);
			String base = type.name() + "&" + encode(url) + "&" + encode(join(all, "&", ""));
			Mac mac = Mac.getInstance("HmacSHA1");
			String key = encode(CONSUMER_SECRET) + "&" + encode(tokenSecret == null ? "" : tokenSecret);
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			oauth.put("oauth_signature", Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP));

			String query = join(new TreeMap<String, String>(params), "&", "");
			boolean isGet = type == RestClient.RequestType.GET;
			RestClient client = new RestClient(isGet && query.length() > 0 ? url + "?" + query : url, type, !isGet);
			client.AddHeaders("Authorization", "OAuth " + join(new TreeMap<String, String>(oauth), ", ", "\""));
			if (!isGet) {
				client.AddHeaders("Content-Type", "application/x-www-form-urlencoded");
				client.SetParameters(query);
			}
			return client.Execute();
		}

		private static String join(Map<String, String> map, String separator, String quote) throws Exception {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : map.entrySet()) {
				if (sb.length() > 0)
					sb.append(separator);
				sb.append(encode(e.getKey())).append('=').append(quote).append(encode(e.getValue())).append(quote);
			}
			return sb.toString();
		}

		/**
		 * Percent-encoding as OAuth wants it (RFC 3986): a space is %20, '~' stays.
		 */
		private static String encode(String s) throws Exception {
			return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
		}
	}
}
