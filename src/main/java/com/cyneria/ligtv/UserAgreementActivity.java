/*
 * Shows the membership agreement page in a full-screen WebView, at the address Globals gives after
 * RestClient.ToBaseUrl.
 */
package com.cyneria.ligtv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyneria.bll.RestClient;
import com.cyneria.ligtv.utils.Globals;

/**
 * The membership agreement that RegisterActivity opens from the agreement text.
 */
public class UserAgreementActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// The WebViewClient keeps link navigation inside this WebView. JavaScript stays off, the
		// WebView default.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(RestClient.ToBaseUrl(Globals.Application.WCF_URL_USER_AGREEMENT));
	}
}
