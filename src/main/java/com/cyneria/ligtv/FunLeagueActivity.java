package com.cyneria.ligtv;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyneria.bll.RestClient;

/**
 * The fun league (memories) site, opened from the side menu and from funlig links.
 */
public class FunLeagueActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(RestClient.ToBaseUrl("http://funlig.tr.beinsports.com/"));
	}
}
