/*
 * Shows a single match statistics widget in a WebView, built from intent extras that hold a
 * portrait URL template, a landscape URL template and the match's Opta ids. If either template is
 * blank or the Opta data is missing, an empty message replaces the WebView. Otherwise the template
 * for the orientation at creation time is filled in by OptaStatistic.OptaStatisticData.FormatUrl
 * and loaded with JavaScript enabled. The WebView stays invisible until the page finishes, and any
 * link the page navigates to is sent to an external ACTION_VIEW handler. checkPage can later run a
 * script that hides the page's first h2 heading.
 */
package com.cyneria.ligtv;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.OptaStatistic;
import com.cyneria.ligtv.utils.Enums;

public class OptaWidgetActivity extends  BaseFragmentActivity {

	WebView wvWidget;
	TextView mWidgetEmptyMessage;

	OptaStatistic.MatchOptaData mOptaData;
	String mStatsUrl;
	int mWidgetId;

	String mStatsUrlP;
	String mStatsUrlL;

	String URL_HEAT_MAP = "";
	String URL_MATCH_STATS = "";
	String URL_ACTION_AREAS = "";
	String URL_ATTACKING_THIRDS = "";
	String URL_AVERAGE_POSITION = "";
	String URL_CHALKBORD = "";
	String URL_GOAL_REPLAY = "";
	String URL_PLAYER_COMPARE = "";
	String URL_PASSING_COMBINATION = "";
	/**
	 * Run as a javascript: URL by checkPage; if the page has no h2 element, indexing [0] yields
	 * undefined and the script fails without hiding anything.
	 */
	String hideFirstHeadingScript = "javascript:(function() { document.getElementsByTagName('h2')[0].style.display=\"none\";})()";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext,getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
			return;
		}

		mScreenType = Enums.ScreenType.Child;

		Intent i = getIntent();

		// This value is replaced by the formatted URL below whenever the extras pass the check.
		mStatsUrl = i.getStringExtra("StatsUrl");
		mOptaData = (OptaStatistic.MatchOptaData)i.getSerializableExtra("OptaData");
		mStatsUrlP = i.getStringExtra("StatsUrlPortrait");
		mStatsUrlL = i.getStringExtra("StatsUrlLandscape");

		setContentView(R.layout.opta_widget);

		// The mask limits the change to the home-as-up flag and leaves the other display options
		// as they were.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);

		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setTitle("İstatistik");
		mActionBar.setHomeAsUpIndicator(R.drawable.ic_action_opta_widget_activity);

		wvWidget = (WebView) findViewById(R.id.wvOptaWidget);

		mWidgetEmptyMessage = (TextView)findViewById(R.id.tvOptaWidgetEmptyMessage);

		// All three extras are required: for example, a valid portrait URL with a blank landscape
		// URL still shows the empty message, even if the device is in portrait.
		if ((
				Utils.StringHelper.IsNullOrWhiteSpace(mStatsUrlP) ||
				Utils.StringHelper.IsNullOrWhiteSpace(mStatsUrlL)) ||
				null == mOptaData
			) {
			mWidgetEmptyMessage.setVisibility(View.VISIBLE);
			wvWidget.setVisibility(View.GONE);
			return;
		}

		// The orientation is read once here to pick the template, and the same value is passed to
		// FormatUrl as its last argument.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			mStatsUrl = OptaStatistic.OptaStatisticData.FormatUrl(
				mStatsUrlP,
				1L,
				mOptaData.organizationOptaId,
				mOptaData.seasonOptaId,
				mOptaData.matchOptaId,
				getResources().getConfiguration().orientation);
		} else {
			mStatsUrl = OptaStatistic.OptaStatisticData.FormatUrl(
				mStatsUrlL,
				1L,
				mOptaData.organizationOptaId,
				mOptaData.seasonOptaId,
				mOptaData.matchOptaId,
				getResources().getConfiguration().orientation);
		}

		wvWidget.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// Reveals the view hidden just before loadUrl, only after the page has
					// rendered.
					wvWidget.setVisibility(View.VISIBLE);
				}

				@Override
				public void onPageStarted(WebView view,
						String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);

				}

				@Override
				public void onReceivedError (WebView view,
						int errorCode,
						String description,
						String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Every navigation away from the loaded widget, including link clicks, opens
					// outside this activity instead of inside the WebView.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);

					return true; // then it is not handled by default action
				}}
				);

		wvWidget.getSettings().setJavaScriptEnabled(true);
		wvWidget.setVisibility(View.INVISIBLE);
		wvWidget.loadUrl(mStatsUrl);
	}

	public void checkPage() {
		// Needs a loaded page for the h2 to exist, and relies on JavaScript having been enabled in
		// onCreate.
		wvWidget.loadUrl(hideFirstHeadingScript);
	}
}
