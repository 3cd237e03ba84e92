/*
 * Collects a user name and password, checks them on the client, then logs in on a background
 * thread while a non-cancelable progress dialog blocks the screen. On a result with Active status
 * it stores the credentials and registers the user name for push notifications when a registration
 * id is saved. It then sets a logged-in user in Globals.Data.UserInfo and returns to the opening
 * screen using the intent extras copied in onCreate. A null result or a non-Active status only
 * shows a warning dialog and re-enables the login button.
 */
package com.cyneria.ligtv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

public class LoginActivity extends BaseFragmentActivity {
	EditText mEditTextUserName, mEditTextPassword;
	Button mButtonLogin;
	Enums.NewsListContentType mContentType;
	TextView mTextLoginRegisterMe;
	User.UserLoginModel mUserLoginModel;
	ProgressDialog mDialog;
	long mContentId, mNewsId, mNewsIdFromNewsPagerActivity, mTagId;
	String mTagRewriteId;
	Resources mRes;
	Enums.ActivityType mWhoSendMeHere;
	
	@Override
	protected void onCreate(Bundle savedBundleInstance) {
		super.onCreate(savedBundleInstance);
		
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setTitle(R.string.screen_title_login);
		mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_hamburger);
		
		// With no network the content view is never set and no fields or listeners are bound, so
		// the activity shows only the toast under the action bar.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {	
        	setContentView(R.layout.user_login);        	

        	mRes = getResources();
        	
        	// Defaults: 0 for the caller code, News for the content type and -1 for each id, so a
        	// missing id extra is later forwarded as -1 rather than left out.
        	int whoSendMeHere = getIntent().getIntExtra("activityWhoSendMe", 0);
        	mWhoSendMeHere = Enums.ActivityType.get(whoSendMeHere);    	    		
    		mContentType = Enums.NewsListContentType.get(getIntent().getIntExtra("newsListContentType", Enums.NewsListContentType.News.getCode()));	
    		mContentId = getIntent().getLongExtra("newsListContentId", -1);	
        	mNewsId = getIntent().getLongExtra("commentNewsId", -1);  
        	mNewsIdFromNewsPagerActivity = getIntent().getLongExtra("newsId", -1);
        	mTagId = getIntent().getLongExtra("tagId", -1);        	
        	// Null when the caller did not supply it; it is forwarded unchanged.
        	mTagRewriteId = getIntent().getStringExtra("tagIdRewriteId");
       
    		mEditTextUserName = (EditText) findViewById(R.id.etLoginUserName);
    		mEditTextPassword = (EditText) findViewById(R.id.etLoginPassword);
    		mButtonLogin = (Button) findViewById(R.id.btnLogin);
    		mButtonLogin.setOnClickListener(onClickListenerForLogin);
    		
    		mTextLoginRegisterMe = (TextView) findViewById(R.id.tvLoginRegisterMe);
    		mTextLoginRegisterMe.setOnClickListener(onClickListenerForRegisterMe);
    		
    		GoogleAnalyticsHelper.SendView(mContext, "/kullanici/giris");
        }		
	}
	
	final View.OnClickListener onClickListenerForRegisterMe = new View.OnClickListener() {
	    public void onClick(View view) {
	    	Intent i = new Intent(mContext, RegisterActivity.class);	    	
	        startActivity(i);
	    }
	};	
	
	final View.OnClickListener onClickListenerForLogin = new View.OnClickListener() {
	    public void onClick(View view) {
	    	// Disabled before validation so a second tap cannot start a parallel login. Each path
	    	// re-enables it: below on validation failure, or in handleAsyncTaskForLoginResult
	    	// after the request.
	    	mButtonLogin.setEnabled(false);
	    	
	    	User user = new User();
	    	// UserLoginModel is an inner class and needs an enclosing User instance. The model is
	    	// kept in a field because the background task and the result handler read it later.
	    	mUserLoginModel = user.new UserLoginModel();
	    	mUserLoginModel.UserName = mEditTextUserName.getText().toString();
	    	mUserLoginModel.Password = mEditTextPassword.getText().toString();
	    	
			UserHelper.ClientValidationModel validation = UserHelper.ValidateUserLoginModel(mUserLoginModel);
		        	    	
			// call serverside
			if (!validation.IsValid) {		
				AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
				dialog.setTitle(mRes.getString(R.string.user_login_info_warning));
				dialog.setMessage(UserHelper.GetFormatedValidationMessages(validation.Messages));
				dialog.setNeutralButton(mRes.getString(R.string.user_login_info_ok), null);
				dialog.show();
		    	
				mButtonLogin.setEnabled(true);
			} else {				
				// An AsyncTask instance can execute only once, so each valid tap creates a new
				// one.
				AsyncTaskForLogin asyncTaskForLogin = new AsyncTaskForLogin();
	        	asyncTaskForLogin.execute();
			}
	    }
	};	
	
	// AsyncTask class for Login
	private class AsyncTaskForLogin extends AsyncTask<Void, Void, User.UserLoginResultModel> {
		@Override
        protected void onPreExecute() {
			super.onPreExecute();
	        // Not cancelable, so the user cannot dismiss it while the request runs; only
	        // handleAsyncTaskForLoginResult dismisses it.
	        mDialog = new ProgressDialog(mContext);
			mDialog.setMessage(getResources().getString(R.string.user_login_info_process));	
			mDialog.setCancelable(false);
			mDialog.show();	    	
        }
		
        @Override
		protected User.UserLoginResultModel doInBackground(Void... params) {	
        	// Runs off the UI thread. The result handler treats a null return as a failed request
        	// and shows the try-again message.
        	return User.UserData.Login(mUserLoginModel.UserName, mUserLoginModel.Password);
		}
		
        @Override
        protected void onPostExecute(User.UserLoginResultModel loginResult) {
			super.onPostExecute(loginResult);
			handleAsyncTaskForLoginResult(loginResult);			
		}
	}
	
	/**
	 * Runs on the UI thread from onPostExecute. It dismisses the progress dialog and re-enables
	 * the button first, then chooses one of three outcomes: null result, status other than Active,
	 * or success.
	 */
	private void handleAsyncTaskForLoginResult(User.UserLoginResultModel loginResult) {		
		if (mDialog != null)
			if (mDialog.isShowing())
				mDialog.dismiss();
		mButtonLogin.setEnabled(true);
		
		if (loginResult == null) {		
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setTitle(mRes.getString(R.string.user_login_info_warning));
			dialog.setMessage(mRes.getString(R.string.user_login_info_try_again));
			dialog.setNeutralButton(mRes.getString(R.string.user_login_info_ok), null);
			dialog.show();			
		// no success
		} else if (loginResult.Status != Enums.UserStatus.Active) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setTitle(mRes.getString(R.string.user_login_info_warning));
			dialog.setMessage(mRes.getString(R.string.user_login_info_login_fail));
			dialog.setNeutralButton(mRes.getString(R.string.user_login_info_ok), null);
			dialog.show();
		// success
		} else {
			// Credentials are saved before navigation, because the activity finishes at the end of
			// this branch.
			UserHelper.SetUserNameAndPasswordEncrypted(mContext, mUserLoginModel);			
			
			// registrationId <> null ise push notification için gerekli user name servise cagriliyor
			String registrationId = NotificationHelper.GetRegistrationIdFromSharedPreferences(mContext);
			// The push user-name update runs in its own task and its outcome is ignored;
			// navigation does not wait for it.
			if (!Utils.StringHelper.IsNullOrWhiteSpace(registrationId)) {
				AsyncTaskForPushNotificationUserName asyncTaskForPushNotificationUserName = new AsyncTaskForPushNotificationUserName(registrationId, mUserLoginModel.UserName);
				asyncTaskForPushNotificationUserName.execute();
			}
			
			User user = new User();			
			user.IsLoggedIn = true;	
			user.UserName = mUserLoginModel.UserName;
			// Global user state that other screens can read to see that someone is logged in.
			Globals.Data.UserInfo = user;
			// Routes back by caller type; any caller other than the three listed cases opens
			// LeagueActivity.
			switch (mWhoSendMeHere) {
				case NewsListFragment:
					Intent iNewsPagerActivity = new Intent(mContext, NewsPagerActivity.class);
					// CLEAR_TOP brings back an existing instance of the target and removes the
					// activities above it in the back stack.
					iNewsPagerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					iNewsPagerActivity.putExtra("newsListContentType", mContentType.getCode());

					// The caller code and content id are forwarded only for the News content type;
					// for other types NewsPagerActivity gets only the type plus the news and tag
					// extras.
					if (mContentType == Enums.NewsListContentType.News) {
						iNewsPagerActivity.putExtra("activityWhoSendMe", Enums.ActivityType.NewsListFragment.getCode());						
						iNewsPagerActivity.putExtra("newsListContentId", mContentId);
					}
					
					iNewsPagerActivity.putExtra("commentNewsId", mNewsId);
					iNewsPagerActivity.putExtra("newsId", mNewsIdFromNewsPagerActivity);
					iNewsPagerActivity.putExtra("tagId", mTagId);
					iNewsPagerActivity.putExtra("tagIdRewriteId", mTagRewriteId);
					startActivity(iNewsPagerActivity);
					break;
				case NewsPagerActivity:
					Intent iNewsPagerActivity2 = new Intent(mContext, NewsPagerActivity.class);
					iNewsPagerActivity2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);					
					iNewsPagerActivity2.putExtra("newsId", mNewsIdFromNewsPagerActivity);
					iNewsPagerActivity2.putExtra("tagId", mTagId);
					iNewsPagerActivity2.putExtra("tagIdRewriteId", mTagRewriteId);
					startActivity(iNewsPagerActivity2);
					break;
				case CommentActivity:
					Intent iCommentActivity = new Intent(mContext, CommentActivity.class);
					iCommentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);					
					// mNewsId came from the commentNewsId extra and is passed on under the key
					// newsId.
					iCommentActivity.putExtra("newsId", mNewsId);
					startActivity(iCommentActivity);
					break;					
				default: 
					Intent iLeagueActivity = new Intent(mContext, LeagueActivity.class);
					iLeagueActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);					
					startActivity(iLeagueActivity);
					break;
			}
			Toast.makeText(mContext, mRes.getString(R.string.user_login_info_login_success), Toast.LENGTH_SHORT).show();
			// Finishing removes the login screen so Back does not return to it after a successful
			// login.
			this.finish();		
		}
	}

	// AsyncTask class for PushNotificationUserName
	private class AsyncTaskForPushNotificationUserName extends AsyncTask<Void, Void, Void> {
		/**
		 * Captured at construction so the background call does not read the activity's fields.
		 */
		private String _registrationId, _userName;
		
		public AsyncTaskForPushNotificationUserName(String registrationId, String userName) {
			_registrationId = registrationId;
			_userName = userName;
		}
		
        @Override
		protected Void doInBackground(Void... params) {        		
        	// The result of the update is not checked, and onPostExecute adds nothing beyond the
        	// superclass call.
        	Notification.NotificationData.UserRegistrationUpdateUserName(_registrationId, _userName);
        	return null;
		}
		
        @Override
        protected void onPostExecute(Void param) {
			super.onPostExecute(param);
		}
	}
	
}
