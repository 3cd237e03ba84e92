package com.cyneria.ligtv.utils;

import android.content.Context;
import android.os.Bundle;

import com.cyneria.bll.RestClient;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class AdHelper {

	/**
	 * A request builder for the screen's ads. Ads are personalised only when the user allowed it
	 * in the personal data dialog; otherwise the request asks for non-personalised ads (npa=1).
	 */
	public static PublisherAdRequest.Builder getBuilder(Context c) {
		PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
		if (!SettingsHelper.GetBooleanSharedPreferences(c, Globals.Application.SHARED_PREFERENCES_PERSONAL_INFO_PERMISSION)) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
		}
		return builder;
	}

	/**
	 * A banner as wide as the screen, with the height the ad network picks for that width.
	 */
	public static AdSize getAdSize(Context c) {
		float density = c.getResources().getDisplayMetrics().density;
		int widthDp = (int) (c.getResources().getDisplayMetrics().widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c, widthDp);
	}

	/**
	 * The ad server's answer for the ad URL (the rich media page to show), or null/"" when there
	 * is none.
	 */
	public static String GetAdvertUrlResponse(Context c, String url) {
		RestClient client = new RestClient(url, RestClient.RequestType.GET, false);
		client.SetUseCache(false);
		client.SetContext(c);
		return client.Execute();
	}
}
