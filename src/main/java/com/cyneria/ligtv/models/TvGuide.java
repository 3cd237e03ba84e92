/*
 * Models one TV guide entry and loads the whole guide from a single JSON endpoint. GetTvGuideAll
 * POSTs the Globals client body, parses the reply as an array and maps each element through
 * fillTvGuideItem. A blank reply, or a failure before the list is built, yields null.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TvGuide implements Serializable {

	private static final long serialVersionUID = 7388854130366722077L;

	public int ProgramId;
	public Enums.TvGuideChannel Channel;
	public Date EventDate;
	public String EventTime;
	public String Name;

	private static final String TAG = "TvGuideModel";

	public static class TvGuideData {
		private static final String URL = "http://tr.media-portal.example/services/dataservice.svc/json/TvGuide";

		public static List<TvGuide> GetTvGuideAll() {
			List<TvGuide> items = null;

			RestClient client = new RestClient(URL, RestClient.RequestType.POST,
					true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONArray jArray = new JSONArray(result);
				items = new ArrayList<TvGuide>();
				try {
					for (int i = 0; i < jArray.length(); i++) {
						// A non-object element throws here, and the catch keeps the entries added
						// before it.
						items.add(fillTvGuideItem(jArray.getJSONObject(i)));
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}

			return items;
		}

		private static TvGuide fillTvGuideItem(JSONObject j) {
			if (j == null)
				return null;
			TvGuide tg = new TvGuide();
			try {
				// Any exception, including one from the enum lookup or the date converters, stops
				// filling and leaves later fields at their defaults, yet the entry is still
				// returned.
				tg.ProgramId = j.getInt("ProgramId");
				tg.Channel = Enums.TvGuideChannel.get(j.getInt("ChannelId"));
				tg.EventDate = Utils.DateTimeHelper.JsonDateToDate(j.getString("EventDate"));
				tg.EventTime = Utils.DateTimeHelper.TimeSpanToString(j.getString("EventTime"));

				tg.Name = j.getString("Name");
			} catch (Exception e) {
			}
			return tg;
		}
	}
}
