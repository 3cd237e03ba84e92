/*
 * Builds the settings screen from the preferences XML, looks up each keyed preference once in
 * onCreate, and passes each to a handler method that sets its title or summary and attaches a
 * click or change listener. Most clicks launch another activity: login, password reset, activation
 * mail, team picker, or an email chooser. Logout and image-cache clearing do their work on
 * AsyncTask background threads and report back with toasts. The login flag read from Globals
 * decides what the login row does and whether the two account-recovery rows stay visible.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.FavouriteTeam;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.AppHelper;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.cyneria.ligtv.utils.SettingsHelper;

import java.io.File;

public class SettingsActivity extends AppCompatPreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {
	// Contextler
    Context mContext;

	// ActionBar
	ActionBar mActionBar;
	
	// Preference Categories
	PreferenceCategory mPrefCategoryUser;

	// Preference Keys
    public static final String KEY_PREF_USER_LOGIN = "pref_key_user_login";
	/**
	 * Each key must match an android:key in R.xml.preferences, because onCreate looks the
	 * preferences up by these strings and every handler dereferences the result without a null
	 * check.
	 */
	public static final String KEY_PREF_IMAGE_CACHE_CLEAR = "pref_key_image_cache_clear";
	public static final String KEY_PREF_MATCH_CENTER_INTERVAL = "pref_key_match_center_refresh_interval";
	public static final String KEY_PREF_USER_FORGOT_PASSWORD = "pref_key_user_forgot_password";
	public static final String KEY_PREF_USER_ACTIVATION_MAIL = "pref_key_user_activation_mail";
	public static final String KEY_PREF_ABOUT_APP_VERSION = "pref_key_about_app_version";
	public static final String KEY_PREF_ABOUT_CONTACT_US = "pref_key_about_contact_us";
	public static final String KEY_PREF_CATEGORY_USER = "pref_key_category_user";
	public static final String KEY_PREF_CATEGORY_ABOUT_APP = "pref_key_category_about_app";

	// Preference
	Preference mPrefLogin;
	Preference mPrefVideoQuality;
	Preference mPrefImageCacheClear;
	Preference mPrefMatchCenterRefreshInterval;
	Preference mPrefUserForgotPassword;
	Preference mPrefUserSendActivationMail;
	Preference mPrefAboutAppVersion;
	Preference mPrefAboutContactUs;
	Preference mPrefMyTeam;

	// Asynk Tasks
	AsyncTaskClearImageCache mAsyncTaskClearImageCache;

	// Egg Hit
	int mHitCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity itself is kept as the context, so the anonymous listeners and inner
        // AsyncTasks below can reach it.
        mContext = this;

        // Action Bar
        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setTitle(R.string.screen_title_settings);
        mActionBar.setLogo(R.drawable.ic_menu_settings);
        mActionBar.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
        // Enabling home-as-up shows the back arrow; taps on it arrive as android.R.id.home in
        // onOptionsItemSelected.
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // Google Analytics
        GoogleAnalyticsHelper.SendView(mContext, "/kullanici/ayarlar");

    	// Preferences
        addPreferencesFromResource(R.xml.preferences);

        // Preference Categories
        mPrefCategoryUser = (PreferenceCategory) findPreference(KEY_PREF_CATEGORY_USER);

        // Preference
        mPrefLogin = findPreference(KEY_PREF_USER_LOGIN);
        mPrefMatchCenterRefreshInterval = findPreference(KEY_PREF_MATCH_CENTER_INTERVAL);
        mPrefImageCacheClear = findPreference(KEY_PREF_IMAGE_CACHE_CLEAR);
        mPrefUserForgotPassword = findPreference(KEY_PREF_USER_FORGOT_PASSWORD);
        mPrefUserSendActivationMail = findPreference(KEY_PREF_USER_ACTIVATION_MAIL);
        mPrefAboutAppVersion = findPreference(KEY_PREF_ABOUT_APP_VERSION);
        mPrefAboutContactUs = findPreference(KEY_PREF_ABOUT_CONTACT_US);
        // Unlike the other rows, the My Team key comes from a string resource rather than a
        // constant in this class.
        mPrefMyTeam = findPreference(getResources().getString(R.string.pref_key_my_team));

        // Preference Handlers
        handleLoginPreference();
        // These handlers run after handleLoginPreference, which may already have removed the
        // forgot-password and activation rows from their category. Their listeners are still
        // attached to the detached objects, which just no longer appear on screen.
        handleImageCacheClear();
        handleMatchCenterRefreshInterval();
        handleUserForgotPassword();
        handleUserSendActivationMail();
        handleAboutAppVersion();
        handleAboutContactUs();
        handleMyTeam();
    }

	@Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means change callbacks arrive only
        // while the screen is in the foreground.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Finishing, rather than navigating to a parent, returns the user to whichever
				// activity opened settings.
				finish();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

    /**
     * The listener interface requires this method; per-row reactions are handled by the listeners
     * set in the handle methods.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    private void handleVideoQuality(){
        boolean highQuality = SettingsHelper.VideoQuality(mContext);
        if(highQuality) mPrefVideoQuality.setSummary(R.string.info_high);
        else mPrefVideoQuality.setSummary(R.string.info_low);

        mPrefVideoQuality.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean newHighQuality = (Boolean)newValue;
                if(newHighQuality) mPrefVideoQuality.setSummary(R.string.info_high);
                else mPrefVideoQuality.setSummary(R.string.info_low);

                return true;
            }
        });
    }

    private void handleMyTeam(){
        FavouriteTeam team = FavouriteTeam.FavouriteTeamHelper.GetMyTeam(mContext);

        // The title and summary are set only from onCreate, so a team picked in the launched
        // activity appears here only once this screen is created again.
        if(team == null) {
            mPrefMyTeam.setTitle(R.string.pref_title_my_team_choose);
        }
        else {
            mPrefMyTeam.setTitle(R.string.pref_title_my_team_change);
            mPrefMyTeam.setSummary(team.Name);
        }

        mPrefMyTeam.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(mContext, LeaguesLandingActivity.class);
                i.putExtra("myTeamFlag", true);
                startActivity(i);

                return true;
            }
        });
    }

    private void handleAboutContactUs() {
        mPrefAboutContactUs.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                boolean handled = false;

                Intent emailIntent = AppHelper.EmailContactIntent(mContext);
                // When AppHelper returns no intent, the click is reported as unhandled and nothing
                // opens; otherwise a chooser lets the user pick a mail app.
                if (emailIntent != null) {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.info_contact_us)));
                    handled = true;
                }

                return handled;
            }
        });
    }

    private void handleAboutAppVersion() {
		mPrefAboutAppVersion.setSummary("Sürüm: " + Utils.OsHelper.AppVersionName(mContext));
    	mPrefAboutAppVersion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Counts taps on the version row. On the eighth tap the toast shows and the
				// counter goes back to 0, so the next toast needs another eight taps. The count
				// also restarts whenever the activity is recreated.
				mHitCounter++;
                if(mHitCounter == 8) {
	                Toast.makeText(mContext, "Goooooooooooooooooool", Toast.LENGTH_LONG).show();
	                mHitCounter = 0;
                }

				return true;
			}
    	});
    }

    private void handleLoginPreference() {  	
    	// The login state is read once, in onCreate, so the row does not change after returning
    	// from LoginActivity until this screen is rebuilt.
    	if(!Globals.Data.UserInfo.IsLoggedIn) {
            mPrefLogin.setTitle(R.string.pref_title_user_login);
            mPrefLogin.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
    			@Override
    			public boolean onPreferenceClick(Preference preference) {
	    			Intent i = new Intent(mContext, LoginActivity.class);
	    			startActivity(i);
	    			return true;
    			}
        	});
    	} else {
            mPrefCategoryUser.removePreference(mPrefUserForgotPassword);
            mPrefCategoryUser.removePreference(mPrefUserSendActivationMail);

            // For example, this shows the logout title followed by the user name in parentheses.
            String logoutTitle = getResources().getString(R.string.pref_title_user_logout) + " (" + Globals.Data.UserInfo.UserName + ")";
            mPrefLogin.setTitle(logoutTitle);

            mPrefLogin.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {           	 
                    // Remove userName from push notification servers
                    String registrationId = NotificationHelper.GetRegistrationIdFromSharedPreferences(mContext);

                    // The server update is attempted only when a non-blank registration id is
                    // stored. The task captures the id and the empty name at construction and runs
                    // in the background, so the local logout below does not wait for it.
                    if (!Utils.StringHelper.IsNullOrWhiteSpace(registrationId))
                    {
                        AsyncTaskForPushNotificationUserName task = new AsyncTaskForPushNotificationUserName(registrationId, "");
                        task.execute();
                    }

                    // Remove user information from local database
                    UserHelper.LogoutUser(mContext);

                    Intent i = new Intent(mContext, LeagueActivity.class);
                    // CLEAR_TOP finishes every activity above an existing LeagueActivity,
                    // including this settings screen, so Back cannot return to the logged-in
                    // settings.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    Toast.makeText(mContext, R.string.info_logout_done, Toast.LENGTH_SHORT).show();

                    return true;
                }
            });
        }
    }

	private void handleMatchCenterRefreshInterval() {
		mPrefMatchCenterRefreshInterval.setSummary(MatchHelper.MatchCenterRefresInterval(mContext, false) + " saniye");
		mPrefMatchCenterRefreshInterval.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The new value must be integer text, such as "30". The global is updated first,
				// and the summary is then rebuilt through the same MatchHelper call used at
				// start-up. Returning true lets the preference store the value.
				Globals.Data.MatchCenterRefreshInterval = Integer.valueOf(newValue.toString());
				mPrefMatchCenterRefreshInterval.setSummary(MatchHelper.MatchCenterRefresInterval(mContext, false) + " saniye");

                return true;
            }
    	});
	}

    private void handleUserForgotPassword() {
    	mPrefUserForgotPassword.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(mContext, ForgotPasswordActivity.class);
	            startActivity(i);

                return true;
			}
        });
    }
          
    private void handleUserSendActivationMail() {
    	mPrefUserSendActivationMail.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(mContext, SendActivationMailActivity.class);
	            startActivity(i);

                return true;
			}
        });
    }

    private void handleImageCacheClear() {
    	mPrefImageCacheClear.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Each click creates a fresh task, because an AsyncTask instance can be executed
				// only once.
				new AsyncTaskClearImageCache().execute();
	            return true;
			}
    	});
    }
    
    /**
     * The start and end toasts run on the UI thread in onPreExecute and onPostExecute, while all
     * file deletion happens in doInBackground.
     */
    private class AsyncTaskClearImageCache extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {   	
            super.onPreExecute();
            Toast.makeText(mContext, R.string.info_image_cache_delete_start, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The whole app cache directory is emptied recursively first; each named ImageCache is
            // then cleared. These names must match the cache names used where images are stored.
            deleteDirectoryTree(mContext.getCacheDir());
            
        	new ImageCache(mContext, "http").clearCaches();
        	
        	new ImageCache(mContext, "news_big").clearCaches();
        	
        	new ImageCache(mContext, "news_thumbs").clearCaches();
         	
        	new ImageCache(mContext, "organization_logo").clearCaches();

        	new ImageCache(mContext, "team_logo_fixture").clearCaches();

            new ImageCache(mContext, "team_logo_standing").clearCaches();

        	new ImageCache(mContext, "team_logo_team").clearCaches();

            new ImageCache(mContext, "team_logo_team_spinner").clearCaches();

        	new ImageCache(mContext, "gallery_grid").clearCaches();
        	
        	new ImageCache(mContext, "gallery_detail").clearCaches();
            
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        	super.onPostExecute(result);
        	Toast.makeText(mContext, R.string.info_image_cache_delete_end, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works depth-first, deleting children before their parent, because File.delete fails on a
     * non-empty directory. The directory passed in is removed too, and any false result from
     * delete is ignored.
     */
    public static void deleteDirectoryTree(File fileOrDirectory) { 
    	if (fileOrDirectory.isDirectory()){
    		for (File child : fileOrDirectory.listFiles()) {   			 
    			deleteDirectoryTree(child);
    		}
    	}
    	fileOrDirectory.delete();
    }

    /**
     * Carries one registration id and user name to the push-registration update, making that call
     * off the UI thread; the post-execute step does nothing beyond the base call.
     */
    private class AsyncTaskForPushNotificationUserName extends AsyncTask<Void, Void, Void>{
        private String _registrationId;
        private String _userName;

        public AsyncTaskForPushNotificationUserName(String registrationId, String userName) {
            _registrationId = registrationId;
            _userName = userName;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Notification.NotificationData.UserRegistrationUpdateUserName(_registrationId, _userName);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }
}
