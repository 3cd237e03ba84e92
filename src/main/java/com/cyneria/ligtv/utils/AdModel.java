/*
 * Holds one video ad parsed from XML: the media file URL, impression URLs, the duration in seconds
 * with its quarter marks, a click-through link and one list of tracking URLs per playback event.
 * The nested helper fetches the XML with ReadFromUrl, turns it into a model with GetAd, and fires
 * a tracking URL with PostCheckPoint. GetAd fills only the List tracking fields, so the
 * single-String tracking fields stay null on a model it returns.
 */
package com.cyneria.ligtv.utils;

import android.content.Context;
import android.util.Log;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.bll.XmlParser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AdModel {
	/**
	 * Log tag used by ReadFromUrl when the request throws.
	 */
	private static final String TAG = "AdModel";

	public String MediaFile;
	public String MuteUrl;
	public String UnmuteUrl;
	public String PauseUrl;
	public String ResumeUrl;
	public String StartUrl;
	public String FirstQuartileUrl;
	public String MidpointUrl;
	public String ThirdQuartileUrl;
	public String CompleteUrl;
	public String FullScreenUrl;
	public String Duration;
	/**
	 * Set by GetAd from Duration: TotalSeconds, then one quarter, one half and three quarters of
	 * it, each truncated to whole seconds.
	 */
	public int TotalSeconds, FirstQuarter, Midpoint, ThirdQuarter;

	/**
	 * Null when the XML has no Impression element; otherwise holds only the non-blank impression
	 * texts, so it can be empty.
	 */
	public List<String> ImpressionUrl;

	public String ClickThrough;
	/**
	 * GetAd creates each of these lists empty and adds the text of every Tracking element whose
	 * first attribute matches that event.
	 */
	public List<String> MuteUrls;
	public List<String> UnmuteUrls;
	public List<String> PauseUrls;
	public List<String> ResumeUrls;
	public List<String> StartUrls;
	public List<String> FirstQuartileUrls;
	public List<String> MidpointUrls;
	public List<String> ThirdQuartileUrls;
	public List<String> CompleteUrls;
	public List<String> FullScreenUrls;

	public static class AdModelHelper {
		/**
		 * Read from the global application config once, when AdModelHelper is initialized, so
		 * later changes to the config are not picked up here.
		 */
		public static final int SkipButtonSeconds = Globals.Data.ApplicationConfig.AdSkipButtonDelay;
		/**
		 * Same delay in milliseconds, e.g. a delay of 5 seconds gives 5000.
		 */
		public static final int SkipButtonMilliseconds = SkipButtonSeconds * 1000;

		/**
		 * Sends a GET request to the link and throws away both the response and any exception, so
		 * a failed tracking call has no visible effect.
		 */
		public static void PostCheckPoint(String link) {
			RestClient client = new RestClient(link, RestClient.RequestType.GET, false);
			try {
				client.Execute();
			} catch (Exception ex) {}
		}

		/**
		 * Returns the response body, or null when the body is null or blank; if Execute throws,
		 * the error is only logged and "" is returned, so callers must treat both null and "" as
		 * no data.
		 */
		public static String ReadFromUrl(Context context, String link) {
			String response = "";

			RestClient client = new RestClient(link, RestClient.RequestType.GET, false);
			try {
				client.SetUseCache(false);
				client.SetContext(context);

				// Caching is switched off and the context is set before this call.
				response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response))
					response = null;
			} catch (Exception e) {
				Log.e(TAG, "ReadFromUrl: " + e.getMessage());
			}

			return response;
		}

		/**
		 * Returns null when the XML is blank, cannot be parsed, or has no MediaFile. A missing
		 * Duration element, or a Duration or ClickThrough element without a child node, throws
		 * instead. ClickThrough stays null when there is no ClickThrough element.
		 */
		public static AdModel GetAd(String resultXml) {
			if (Utils.StringHelper.IsNullOrWhiteSpace(resultXml)) return null;

			Document xmlDoc = XmlParser.GetDomElement(resultXml);
			if (xmlDoc == null) return null;

			NodeList mediaFileElement = xmlDoc.getElementsByTagName("MediaFile");
			if (mediaFileElement.getLength() == 0) return null;

			AdModel newAdModel = new AdModel();

			// Takes the text of the first MediaFile only; an empty MediaFile element has no first
			// child, so this throws a NullPointerException.
			newAdModel.MediaFile = mediaFileElement.item(0).getFirstChild().getNodeValue();

			NodeList impressionUrl = xmlDoc.getElementsByTagName("Impression");
			// Each Impression element must have a child node or getNodeValue throws; blank texts
			// are skipped rather than stored.
			if (impressionUrl != null && impressionUrl.getLength() > 0) {
				newAdModel.ImpressionUrl = new ArrayList<>();
				for (int i = 0; i < impressionUrl.getLength(); i++) {
					String impression = impressionUrl.item(i).getFirstChild().getNodeValue();
					if (!Utils.StringHelper.IsNullOrWhiteSpace(impression))
						newAdModel.ImpressionUrl.add(impression);
				}
			}

			NodeList durationElement = xmlDoc.getElementsByTagName("Duration");
			newAdModel.Duration = durationElement.item(0).getFirstChild().getNodeValue();

			// Duration is expected as HH:MM:SS
			String[] durations = newAdModel.Duration.split(":");
			// Duration must have at least three colon-separated integer fields, the seconds field
			// optionally with a fractional part that is dropped, or the split or
			// parse throws out of GetAd. For example "00:00:30" gives 30 seconds, with
			// FirstQuarter 7, Midpoint 15 and ThirdQuarter 22, because integer division truncates.
			String strHour = durations[0], strMinute = durations[1], strSeconds = durations[2];

			int hour = Integer.parseInt(strHour), minute = Integer.parseInt(strMinute), seconds = Integer.parseInt(strSeconds.split("\\.")[0]);
			// For example "01:02:05.250" gives 3600 + 120 + 5 = 3725 seconds, and then marks of
			// 931, 1862 and 2793.
			newAdModel.TotalSeconds = (hour * 3600) + (minute * 60) + seconds;
			newAdModel.FirstQuarter = newAdModel.TotalSeconds / 4;
			newAdModel.Midpoint = newAdModel.TotalSeconds / 2;
			// Multiplying before dividing keeps precision: 30 * 3 / 4 is 22, while 30 / 4 * 3
			// would be 21.
			newAdModel.ThirdQuarter = newAdModel.TotalSeconds * 3 / 4;

			// getElementsByTagName searches the whole document, so Tracking elements at any depth
			// are collected, in document order.
			NodeList trackingElements = xmlDoc.getElementsByTagName("Tracking");

			NodeList clickThroughElement = xmlDoc.getElementsByTagName("ClickThrough");
			// Only the first ClickThrough element is used.
			if (clickThroughElement.getLength() > 0)
				newAdModel.ClickThrough = clickThroughElement.item(0).getFirstChild().getNodeValue();

			// The lists are created even when there are no Tracking elements, so callers get empty
			// lists, not null.
			newAdModel.StartUrls = new ArrayList<>();
			newAdModel.FirstQuartileUrls = new ArrayList<>();
			newAdModel.MidpointUrls = new ArrayList<>();
			newAdModel.ThirdQuartileUrls = new ArrayList<>();
			newAdModel.CompleteUrls = new ArrayList<>();
			newAdModel.MuteUrls = new ArrayList<>();
			newAdModel.UnmuteUrls = new ArrayList<>();
			newAdModel.PauseUrls = new ArrayList<>();
			newAdModel.ResumeUrls = new ArrayList<>();
			newAdModel.FullScreenUrls = new ArrayList<>();

			for (int i = 0; i < trackingElements.getLength(); i++) {
				// Matches only the first attribute of each Tracking element, with a case-sensitive
				// exact comparison; an element with no attributes or no text child throws, and an
				// unknown event value is silently dropped.
				if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("start")) newAdModel.StartUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("firstQuartile")) newAdModel.FirstQuartileUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("midpoint")) newAdModel.MidpointUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("thirdQuartile")) newAdModel.ThirdQuartileUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("complete")) newAdModel.CompleteUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("mute")) newAdModel.MuteUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("unmute")) newAdModel.UnmuteUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("pause")) newAdModel.PauseUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("resume")) newAdModel.ResumeUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
				else if (trackingElements.item(i).getAttributes().item(0).getNodeValue().equals("fullscreen")) newAdModel.FullScreenUrls.add(trackingElements.item(i).getFirstChild().getNodeValue());
			}

			return newAdModel;
		}
	}
}
