/*
 * Loads one HTML page into a WebView, with its host moved onto the app's base URL by
 * RestClient.ToBaseUrl, and shows a progress dialog until the page finishes. When offline, it only
 * shows a toast. Links tapped inside the page are not followed in the WebView but handed to
 * whatever app handles ACTION_VIEW. The dialog is dismissed in onPageFinished or onDestroy,
 * whichever comes first.
 */
package com.cyneria.ligtv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;

public class CepteGolDetailActivity extends BaseFragmentActivity{

	ProgressDialog pd;
	/**
	 * Only the path matters, because ToBaseUrl replaces the scheme and host before loading.
	 */
	static String URL_CEPTE_GOL_DETAIL = "http://service.example/android/release/videomac_faq.htm";

	WebView wvDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isConnected = Utils.NetworkHelper.isNetworkAvailable(mContext);

		if (!isConnected) 
		{
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			setContentView(R.layout.cepte_gol_detail);

			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle(R.string.menu_main_purchase);							
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_live_score);

			wvDetail = (WebView)findViewById(R.id.wvCepteGol);
			wvDetail.setBackgroundColor(Color.argb(255,32,32,32));

			pd = new ProgressDialog(mContext);
			pd.setMessage("Sayfa yükleniyor...");
			// Dismissed in onPageFinished, or in onDestroy if the activity goes away before that.
			pd.show();

			wvDetail.setWebViewClient(new WebViewClient() 
			{
				public void onPageFinished(WebView view, String url) 
				{
					view.setVisibility(View.VISIBLE);
					// Guarded because onPageFinished may run again after the dialog is already
					// gone.
					if(pd.isShowing())
						pd.dismiss();
					super.onPageFinished(view,url);
				};

				@Override
				public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
				}

				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					startActivity(i);
					// Returning true stops the WebView from loading the link itself. If no app
					// handles the URL, startActivity throws ActivityNotFoundException.
					return true ;
				}

				;}); 

			wvDetail.loadUrl(RestClient.ToBaseUrl(URL_CEPTE_GOL_DETAIL));
		}
	}

	@Override
	protected void onDestroy() {
		// pd stays null when the offline branch ran, hence the null check.
		if (pd != null && pd.isShowing())
			pd.dismiss();
		super.onDestroy();
	}
}
