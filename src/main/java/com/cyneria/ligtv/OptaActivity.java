/*
 * Shows the season statistics web page in a WebView that stays hidden behind a progress dialog
 * until a page finishes loading. With no network it only shows a toast and sets no layout. Links
 * clicked in the page load inside the same WebView, and an analytics view is recorded once the
 * load has started.
 */
package com.cyneria.ligtv;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

public class OptaActivity extends  BaseFragmentActivity {

	WebView wvOptaStats;

	ProgressDialog pd;

	/**
	 * Passed through RestClient.ToBaseUrl, and that result is the address actually loaded.
	 */
	final String URL_OPTA_SEASON_STATS = "http://stats.example/OptaWidgets/Seasonalwidgets.aspx?user_name=YOUR_USER_NAME&password=YOUR_PASSWORD&organization=1";
	boolean loadingFinished = true;
	boolean redirect = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!Utils.NetworkHelper.isNetworkAvailable(mContext))
		 {
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
			return;
		} else {
			setContentView(R.layout.opta_season_stats);

			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle(R.string.menu_main_optastats);
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_statistic);

			wvOptaStats = (WebView) findViewById(R.id.wvOptaSeasonWidget);
			// Kept hidden so a half-drawn page is not shown; onPageFinished makes it visible.
			wvOptaStats.setVisibility(View.INVISIBLE);

			pd = new ProgressDialog(mContext);
			pd.setMessage("İstatistikler yükleniyor...");
			pd.show();

			wvOptaStats.setWebViewClient(new WebViewClient(){
				@Override
				public void onPageStarted(WebView view,
						String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);

				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);

					// onPageFinished can fire more than once, for example after in-page
					// navigation, so the dialog is dismissed only while it is still showing.
					if (pd.isShowing()) {
						pd.dismiss();
					}

					view.setVisibility(View.VISIBLE);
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
					// Loads the link in this same WebView instead of handing it to another app.
					view.loadUrl(url);
					return false;
				}}
			);
			wvOptaStats.getSettings().setJavaScriptEnabled(true);
			wvOptaStats.loadUrl(RestClient.ToBaseUrl(URL_OPTA_SEASON_STATS));

			GoogleAnalyticsHelper.SendView(mContext, "/opta-sezon-istatistikleri");
		}
	}

	@Override
	protected void onDestroy() {
		// pd is null when onCreate returned for lack of network; dismissing a showing dialog here
		// stops it outliving the activity when the page never finished.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
}
