/*
 * Lets the user post a tweet from a dialog-sized screen, signing in through the browser with OAuth
 * when no token pair is stored in the "oauth_parameters" preferences. Tapping tweet reads the
 * stored access token and secret; if either is blank, the text is parked in Globals.Data.twtText,
 * a request token is fetched and the authorize page opens. The browser returns a URI with
 * CALLBACK_SCHEME into onCreate or onNewIntent, whose verifier and token are exchanged for an
 * access token, saved, and then used to post. Each network call runs in an AsyncTask whose
 * onPostExecute hands the result to a bind method on the UI thread.
 */
package com.cyneria.ligtv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Social;
import com.cyneria.ligtv.utils.Globals;

public class TWAuthActivity extends Activity {

	/**
	 * Request token from the last ReqTokenTask; its oauth_token goes into the authorize URL.
	 */
	Social.OauthToken mOauth;

	// Constants
	public static String CALLBACK_SCHEME = "oauthflow-tw-lgtv";

	Button mTweet;
	Button mCancel;	
	EditText mMsgView = null;

	/**
	 * Access token pair, loaded from preferences or from AccessTokenTask; UpdateStatusTask posts
	 * with these.
	 */
	String mAccessToken;
	String mAccessTokenSecret;
	
	String mMessageText = "";
	
	/**
	 * Verifier and request token read from the callback URI and passed to GetAccessToken.
	 */
	String mAuthVerifier;
	String mAuthToken;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		// With no network only a toast is shown and no layout is set, so none of the views below
		// exist.
		if(!Utils.NetworkHelper.isNetworkAvailable(getApplicationContext())){
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		}
		else{			
			setContentView(R.layout.twauth);
			
			mMessageText = getIntent().getStringExtra("message");
			
			mTweet = (Button) this.findViewById(R.id.btnTweet);
			mTweet.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					btnTweetClick(null);				
				}
			});
			mCancel = (Button)findViewById(R.id.btnCancel);
			mCancel.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					btnCancelClick(null);
				}
			});
			
			mMsgView = (EditText) this.findViewById(R.id.tvTweet);
			// A preset message is shown read-only, since setFocusable(false) stops editing.
			if(mMessageText != null && mMessageText.length() > 0){
				mMsgView.setText(mMessageText);
				mMsgView.setFocusable(false);
			}
			
			// set the dialog size to 80% of the current display size
			DisplayMetrics dm = getResources().getDisplayMetrics();
	     
			// For example, a 1080x1920 display gives an 864x1536 window.
			int w = (int) (dm.widthPixels * 0.8);
			int h = (int) (dm.heightPixels * 0.8);
			getWindow().setLayout(w, h);

			//if coming from Tweet via Browser auth
			Uri uri = getIntent().getData();
			if(uri != null)
				if (uri != null && uri.getScheme().equals(CALLBACK_SCHEME)) { // Twitter
					
					mAuthVerifier = uri.getQueryParameter("oauth_verifier");			
					mAuthToken = uri.getQueryParameter("oauth_token");
															
					// The browser's intent carries no "message" extra, so the text comes back from
					// Globals.Data.twtText, where btnTweetClick left it before sign-in.
					mMessageText = Globals.Data.twtText;
					mMsgView.setText(mMessageText);
					
					AccessTokenTask aTask = new AccessTokenTask();
					aTask.execute();
				}
		}
	}
	
	@Override
	public void onNewIntent(Intent intent)
	{		
		super.onNewIntent(intent);
		Uri uri = intent.getData();

		// Same callback handling as onCreate for an instance that is already running; the edit box
		// keeps its text, which bindAccTokenTaskResult reads.
		if (uri != null && uri.getScheme().equals(CALLBACK_SCHEME)) { // Twitter

			mAuthVerifier = uri.getQueryParameter("oauth_verifier");			
			mAuthToken = uri.getQueryParameter("oauth_token");
													
			mMessageText = Globals.Data.twtText;
			
			AccessTokenTask aTask = new AccessTokenTask();
			aTask.execute();
		}
	}
	
	public void btnTweetClick(View view){
    	
    	// Cancel focus is restored here when the message is empty, and after a failed tweet.
    	// Otherwise the activity finishes after the tweet.
    	mCancel.setFocusable(false);
    	mMessageText = mMsgView.getText().toString();
    	SharedPreferences prefs = getApplicationContext().getSharedPreferences("oauth_parameters", Context.MODE_PRIVATE);
		
    	if(prefs == null){
	    	Globals.Data.twtText = mMessageText;
	   		ReqTokenTask task = new ReqTokenTask();
	   		task.execute();	   			
		}
    	else{
    		// A missing key reads as empty, which counts as blank below and starts sign-in.
    		mAccessToken = prefs.getString("oauth_token", "");
	   		mAccessTokenSecret = prefs.getString("oauth_token_secret", "");
			    		
	    	if(Utils.StringHelper.IsNullOrWhiteSpace(mAccessToken) || Utils.StringHelper.IsNullOrWhiteSpace(mAccessTokenSecret)){
	    		Globals.Data.twtText = mMessageText;
		   		ReqTokenTask task = new ReqTokenTask();
		   		task.execute();
			}
	    	else{
	    		// Empty text posts nothing; whitespace-only text still passes this check.
	    		if(mMessageText != null && mMessageText.length() > 0){
		    		UpdateStatusTask updateTask = new UpdateStatusTask();
			    	updateTask.execute();
	    		}
		    	else
		    		mCancel.setFocusable(true);
	    	}
    	}
    }

	public void btnCancelClick(View view){
    	finish();
    }
	
	private void bindReqTokenTaskResult(Social.OauthToken result) {		
		
		// A null token leaves the screen as it is, with no message.
		if (result != null) {    	
			mOauth = result;

			final String new_url = RestClient.ToBaseUrl(String.format("https://api.twitter.com/oauth/authorize?oauth_token=%s", mOauth.oauth_token));

			// NO_HISTORY keeps the browser page off the back stack once the user leaves it.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new_url)).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);			
			startActivity(intent);
		}
	}

	private void bindAuthTaskResult(String buffer) {
	}

	private void bindAccTokenTaskResult(Social.OauthToken result) {		    	    		
		
		// A null token means nothing is saved or posted.
		if(result != null){	    	
			try{
				// Saving the pair lets later taps post without signing in again; commit writes
				// synchronously.
				SharedPreferences prefs = getApplicationContext().getSharedPreferences("oauth_parameters", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putString("oauth_token", result.oauth_token);
				prefsEditor.putString("oauth_token_secret", result.oauth_token_secret);
				prefsEditor.commit();	        					
			}
			catch(Exception ex){
			
			}
			
			mAccessToken = result.oauth_token;
			mAccessTokenSecret = result.oauth_token_secret;
			
			mMessageText = mMsgView.getText().toString();
			// Unlike btnTweetClick, whitespace-only text is not posted here.
			if(!Utils.StringHelper.IsNullOrWhiteSpace(mMessageText)){
		   		UpdateStatusTask updateTask = new UpdateStatusTask();
		    	updateTask.execute();
			}	    	
		}
    }
	
	private class ReqTokenTask extends AsyncTask<String, Void, Social.OauthToken> {
		@Override
		protected Social.OauthToken doInBackground(String... arg0) {
			// Runs off the UI thread; a null result is handled by bindReqTokenTaskResult.
			return Social.SocialData.GetRequestToken();
		}
		@Override
		protected void onPostExecute(Social.OauthToken result) {
			bindReqTokenTaskResult(result);
		}
	}

	private class AuthTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {		
			return Social.SocialData.Authenticate(mOauth);
		}
		@Override
		protected void onPostExecute(String result) {
			bindAuthTaskResult(result); 
		}
	}

	private class AccessTokenTask extends AsyncTask<String, Void, Social.OauthToken> {		
		
		@Override
		protected Social.OauthToken doInBackground(String... arg0) {
			// Reads mAuthToken and mAuthVerifier, which are set before each execute.
			return Social.SocialData.GetAccessToken(mAuthToken, mAuthVerifier);
		}

		@Override
		protected void onPostExecute(Social.OauthToken result) {
			bindAccTokenTaskResult(result);
		}
	}

	private class UpdateStatusTask extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... arg0) {
			// A null return is treated as failure in onPostExecute.
			return Social.SocialData.UpdateStatus(mAccessToken, mAccessTokenSecret, mMessageText);
		}
		@Override
		protected void onPostExecute(String result) {			
			// A failed update drops the stored tokens, so the next tap signs in again, and keeps
			// the screen open with the text.
			if (result == null) {
				getApplicationContext().getSharedPreferences("oauth_parameters", Context.MODE_PRIVATE).edit().clear().commit();
				Toast.makeText(getApplicationContext(), "Tweet was not sent", Toast.LENGTH_SHORT).show();
				mCancel.setFocusable(true);
				return;
			}
			// Any non-null result counts as success and closes the screen.
			Toast.makeText(getApplicationContext(), "Tweet was sent", Toast.LENGTH_SHORT).show();
			finish();
		}
	}


}
