package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * A content tag: a league or team page known by its rewrite id. ContentId is the id of the
 * organization or team the tag stands for.
 */
public class Tag implements Serializable {

	private static final long serialVersionUID = 1L;

	public long Id;
	public long ContentId;
	public String RewriteId;
	public Enums.SportType SportType_2;

	private static final String TAG = "TagModel";

	public static class TagData {

		private static final String URL_TAG_BY_REWRITE_ID = "http://media-portal.example/services/dataservice.svc/json/TagByRewriteId?rewriteId=%s";

		/**
		 * Returns null on a blank response or any failure.
		 */
		public static Tag GetByRewriteId(String rewriteId) {
			Tag item = null;
			RestClient client = new RestClient(String.format(URL_TAG_BY_REWRITE_ID, URLEncoder.encode(rewriteId)), RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONObject jItem = new JSONObject(result);
				item = new Tag();
				item.Id = jItem.getLong("Id");
				item.ContentId = jItem.getLong("ContentId");
				item.RewriteId = jItem.getString("RewriteId");
				item.SportType_2 = Enums.SportType.get(jItem.getInt("SportId"));
			} catch (Exception e) {
				return null;
			}
			return item;
		}
	}
}
