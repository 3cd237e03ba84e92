/*
 * Serves as the shared base for the app's screens. It sets up an action bar whose home button
 * opens a slide-in side menu, runs start-up work on each resume, and holds a static interstitial
 * ad that some menu items show before opening their screen. onCreate sets up cookies, the image
 * worker and the ad only when a network is available. onResume first asks for four network-related
 * permissions on Android 6.0 and later; once none is missing, it starts the config fetch, privacy
 * dialog, stored-login sign-in and organization list loading, with Globals flags keeping config
 * and sign-in to one run per process. showMenu rebuilds the menu on every showing, and
 * menuOnItemClickListener maps each row's id from MenuAdapter to the screen to start.
 */
package com.cyneria.ligtv;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Config;
import com.cyneria.ligtv.models.DeviceLocation;
import com.cyneria.ligtv.models.DeviceLocationHelper;
import com.cyneria.ligtv.models.FavouriteTeam;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.models.Octoshape;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.OctoshapeLicenceHelper;
import com.cyneria.ligtv.utils.PersInfoPermissionHelper;
import com.cyneria.ligtv.utils.SettingsHelper;
import com.facebook.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("deprecation")
@SuppressLint("InflateParams")
public class BaseFragmentActivity extends AppCompatActivity {
	// Ids of the items in the side menu
	private static final int MENU_ALL = 1;
	private static final int MENU_COMPETITIONS = 2;
	private static final int MENU_VIDEOS = 3;
	private static final int MENU_PHOTOS = 4;
	private static final int MENU_LIVE_SCORES = 5;
	private static final int MENU_NOTIFICATIONS = 6;
	private static final int MENU_MY_TEAM = 7;
	private static final int MENU_SETTINGS = 8;
	private static final int MENU_TV_PROGRAM = 9;
	private static final int MENU_CEPTELGOL = 10;
	private static final int MENU_CAMPAIGNS = 11;
	/**
	 * The ids skip 12. Each must equal an Id returned by Menu.MenuHelper.GetMenu, because
	 * MenuAdapter.getItemId hands that Id to onItemClick, which switches on these constants.
	 */
	private static final int MENU_OPTA = 13;
	private static final int MENU_OTHER_ORGANIZATIONS = 14;
	private static final int MENU_GOAL_OF_THE_WEEK = 15;
	private static final int MENU_MEMORIES = 16;

	/**
	 * Static and shared by every screen. Each onCreate that sees a network replaces it with a new
	 * ad bound to that activity. It is null when no screen still alive has created it while online.
	 */
	public static PublisherInterstitialAd mPublisherInterstitialAd;
	/**
	 * The ad this activity created, kept so that onDestroy clears the shared static field only
	 * while it still points at this activity's ad and not at one a later screen made.
	 */
	private PublisherInterstitialAd mOwnInterstitialAd;
	ActionBar mActionBar;
	Context mContext;
	ViewGroup mRoot;
	LinearLayout mMenuContainer;
	LinearLayout mListContainer;
	ListView mListMenu;
	/**
	 * True between showMenu and hideMenu; the back key and the home button read it to decide
	 * whether to close the menu or act normally.
	 */
	boolean mMenuIsVisible = false;
	/**
	 * This class only reads this flag and mIsTournamentMenu, in MenuAdapter.getView, to choose the
	 * highlighted row; it never changes either from its default.
	 */
	boolean mIsItHomeScreen = false;
	boolean mIsTournamentMenu = false;
	/**
	 * Parent screens toggle the side menu from the home button; any other screen type finishes
	 * instead, so it has no menu.
	 */
	Enums.ScreenType mScreenType = Enums.ScreenType.Parent;
	/**
	 * Only created when onCreate sees a network, so it stays null on a screen opened offline.
	 */
	com.cyneria.bitmap.ImageWorker mImageWorkerBase;
	String mInterstitialId;
	FavouriteTeam mMyTeam;
	boolean mIsInterstitialActive = true;
	/**
	 * Results with any other request code are passed to the superclass in
	 * onRequestPermissionsResult.
	 */
	final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 11;
	/**
	 * Starts true and becomes false only when onResume finds a permission missing;
	 * onRequestPermissionsResult sets it back to true once all four are granted, and the start-up
	 * work then runs on the following resume.
	 */
	private boolean isPermissionOK = true;
	private ChekcRichMedia mCheckRichMedia;
	private static final String TAG = "BaseFragmentActivity";

	@Override
	protected void onCreate(Bundle savedBundleInstance) {
		super.onCreate(savedBundleInstance);
		// Assigned first because the team lookup, network check and ad request below all read it.
		mContext = this;
		mActionBar = getSupportActionBar();
		// Using the logo as the up indicator turns the home button (android.R.id.home) into the
		// menu toggle handled in onOptionsItemSelected.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
		mActionBar.setHomeButtonEnabled(true);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setHomeAsUpIndicator(R.drawable.logo);
		// This class reads the favourite team only here; the My Team row and its click target use
		// this copy for the life of the activity.
		mMyTeam = FavouriteTeam.FavouriteTeamHelper.GetMyTeam(mContext);

		// Offline, no cookies, image worker or ad are set up, and mPublisherInterstitialAd keeps
		// whatever an earlier screen left there, possibly null.
		if (Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			CookieSyncManager.createInstance(mContext);
			CookieManager.getInstance().setAcceptCookie(true);
			setImageWorkerParameters();

			/* DFP */
			mInterstitialId = getResources().getString(R.string.INTERSTITIAL_ID);
			// Replacing the static field means the menu on every live screen now uses the ad made
			// by the newest activity.
			mPublisherInterstitialAd = new PublisherInterstitialAd(this);
			mOwnInterstitialAd = mPublisherInterstitialAd;
			mPublisherInterstitialAd.setAdUnitId(mInterstitialId);
			// Must follow the assignment above, because requestNewInterstitial loads into the
			// static field.
			requestNewInterstitial();
			/* END DFP */
		}
	}

	/**
	 * Interstitial additions
	 */
	private void requestNewInterstitial() {
		// AdHelper supplies the request builder. Loading runs asynchronously, so until it finishes
		// isLoaded is false and menu clicks open their screen without an ad.
		PublisherAdRequest adRequest = AdHelper.getBuilder(mContext)
				.build();

		mPublisherInterstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runtime permission checks exist only from API 23; on older versions nothing is requested
		// here and isPermissionOK keeps its value.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permissionsList = new ArrayList<>();
			this.addPermission(permissionsList, Manifest.permission.INTERNET);
			this.addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE);
			this.addPermission(permissionsList, Manifest.permission.ACCESS_WIFI_STATE);
			this.addPermission(permissionsList, Manifest.permission.WAKE_LOCK);
			// Only permissions not yet granted are requested; when the list is empty the flag is
			// left as it is.
			if (permissionsList.size() > 0)
			{
				isPermissionOK = false;
				// The system dialog pauses this activity, so the start-up work below is skipped
				// now and runs on the resume after the result has set the flag back to true.
				requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
			}
		}

		// Each call below runs on every resume, so each guards itself against repeating work:
		// config and sign-in through Globals flags, the privacy dialog through a stored
		// preference.
		if (isPermissionOK) {
			getConfigAndHandleSettings();
			handlePrivacyPolicyDialog();
			logInUser();
			handlePushNotification();

			// The organization list is shared through Globals and loaded only when it is null or
			// empty.
			if (Globals.mOrganizationList == null || Globals.mOrganizationList.size() == 0)
				Globals.setOrganizationList(mContext);

			// Checks against whatever config is already stored; a fetch that finishes later
			// repeats this check from AsyncTaskConfig.onPostExecute.
			displayDialogIfUpdateRequired();
			AppEventsLogger.activateApp(mContext, "YOUR_FACEBOOK_APP_ID");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static only if it still holds this activity's ad. Example: screen A creates
		// ad1, screen B creates ad2, then A is destroyed; the field holds ad2, which is not A's,
		// so B keeps its ad.
		if (mOwnInterstitialAd != null && mPublisherInterstitialAd == mOwnInterstitialAd)
			mPublisherInterstitialAd = null;
		mOwnInterstitialAd = null;
	}

	/**
	 * Adds the permission to the list only when it is not yet granted; callers ignore the return
	 * value.
	 */
	private boolean addPermission(List<String> permissionsList, String permission) {

		if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
			permissionsList.add(permission);
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
				// Seeding every permission as granted makes any permission that was not requested,
				// because it was already granted, count as granted in the check below.
				Map<String, Integer> perms = new HashMap<>();
				// Initial
				perms.put(Manifest.permission.INTERNET, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.ACCESS_NETWORK_STATE, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.ACCESS_WIFI_STATE, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.WAKE_LOCK, PackageManager.PERMISSION_GRANTED);
				// Fill with results
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				// All four must be granted. Example: if only ACCESS_WIFI_STATE was requested and
				// refused, its entry becomes PERMISSION_DENIED, so the message shows and the
				// screen finishes.
				if (perms.get(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
					// All Permissions Granted
					isPermissionOK = true;

				} else {
					Toast.makeText(mContext, R.string.info_permission, Toast.LENGTH_SHORT).show();
					finish();
				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the action bar with only its home
		// button.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			// The home button is routed through showOrHideMenu, which either toggles the side menu
			// or closes the screen, depending on the screen type.
			case android.R.id.home:
				showOrHideMenu();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		// The hardware menu key behaves exactly like the home button.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showOrHideMenu();
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back closes an open side menu instead of leaving the screen; with the menu hidden,
		// normal back handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && mMenuIsVisible) {
			hideMenu();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void showOrHideMenu() {
		if (mScreenType == Enums.ScreenType.Parent) {
			if (mMenuIsVisible)
				hideMenu();
			else
				showMenu();
		} else {
			// Screens that are not parents have no side menu, so their home button works as back.
			finish();
		}
	}

	public void showMenu() {
		if (!mMenuIsVisible) {
			// The content root is looked up once and then reused by later showings.
			if (mRoot == null)
				mRoot = (ViewGroup) BaseFragmentActivity.this.findViewById(android.R.id.content);

			// A new menu is built on every showing, so its adapter reads the menu items and
			// mMyTeam again each time.
			mMenuContainer = createMenu();

			// Drop the menu container left from an earlier showing
			View oldMenuContainer = mRoot.findViewById(R.id.menu_main_container);
			// hideMenu only makes the container invisible, so without this removal every showing
			// would stack another full-screen layer over the content.
			if (oldMenuContainer != null)
				mRoot.removeView(oldMenuContainer);

			Animation animLeftToRight = AnimationUtils.loadAnimation(mContext, R.anim.menu_left_to_right);
			// setAnimation attaches the slide-in to the list panel, and it plays once the view is
			// added and drawn.
			mListContainer.setAnimation(animLeftToRight);
			mRoot.addView(mMenuContainer);
			mMenuContainer.setVisibility(View.VISIBLE);
			mMenuIsVisible = true;
		}
	}

	public void hideMenu() {
		if (mMenuIsVisible) {

			if (mListMenu == null) {
				mListMenu = (ListView) mMenuContainer.findViewById(R.id.menu_main_container_listMenu);
			}

			Animation animRightToLeft = AnimationUtils.loadAnimation(mContext, R.anim.menu_right_to_left);
			animRightToLeft.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
			mListContainer.setAnimation(animRightToLeft);
			// The container stays attached after hiding; the next showMenu removes it before
			// adding a new one.
			mMenuContainer.setVisibility(View.INVISIBLE);
			mMenuIsVisible = false;
		}
	}

	/**
	 * Builds a horizontal row: the list panel of fixed width on the left and a transparent button
	 * filling the rest, which closes the menu when the user taps beside the list.
	 */
	private LinearLayout createMenu() {
		mMenuContainer = new LinearLayout(mContext);
		mMenuContainer.setId(R.id.menu_main_container);
		mMenuContainer.setOrientation(LinearLayout.HORIZONTAL);
		// MATCH_PARENT on both sides makes the container cover the whole content area above the
		// screen's own views.
		mMenuContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

		mListContainer = new LinearLayout(mContext);
		mListContainer.setOrientation(LinearLayout.VERTICAL);
		// The list panel's width comes from the menu_width dimension and does not change with
		// screen size.
		mListContainer.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.menu_width), ViewGroup.LayoutParams.MATCH_PARENT));
		mListContainer.setBackgroundResource(R.drawable.layer_list_main_menu);

		Button buttonTransparent = new Button(mContext);
		buttonTransparent.setBackgroundColor(Color.TRANSPARENT);
		// With weight 1 the button takes the width left over once the list panel is placed.
		buttonTransparent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		buttonTransparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideMenu();
			}
		});


		mListMenu = new ListView(mContext);
		mListMenu.setId(R.id.menu_main_container_listMenu);
		mListMenu.setSelector(R.drawable.selector_main_menu);
		mListMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		// A new adapter per build means menu entries and the favourite team are read again on
		// every showing.
		mListMenu.setAdapter(new MenuAdapter());
		mListMenu.setOnItemClickListener(menuOnItemClickListener);
		// A transparent cache colour hint keeps the list from drawing a solid background while it
		// scrolls over the panel's background.
		mListMenu.setCacheColorHint(getResources().getColor(android.R.color.transparent));

		mListContainer.addView(mListMenu);
		// The order of these two calls puts the list on the left and the closing button to its
		// right.
		mMenuContainer.addView(mListContainer);
		mMenuContainer.addView(buttonTransparent);

		return mMenuContainer;
	}

	final AdapterView.OnItemClickListener menuOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
			// The menu closes before any navigation, also for an id that no case below matches.
			hideMenu();
			// The id is the Id of the tapped menu item, passed through MenuAdapter.getItemId and
			// narrowed from long to int.
			switch (Utils.IntegerHelper.safeLongToInt(id)) {
				case MENU_ALL:
					Intent go2league = new Intent(mContext, LeagueActivity.class);
					// CLEAR_TOP finishes any screens above an existing instance of the target in
					// the task instead of stacking another copy; each case below adds it too.
					go2league.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					go2league.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(go2league);
					break;
				case MENU_COMPETITIONS:
					final Intent go2competitons = new Intent(mContext, LeaguesLandingActivity.class);
					go2competitons.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2competitons.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Competitions, Videos, Photos, TV guide and Live scores follow this pattern:
					// with a loaded ad, the screen opens once the ad closes or reports a failure;
					// with no ad ready, it opens at once.
					if (null != mPublisherInterstitialAd && mPublisherInterstitialAd.isLoaded()) {
						mPublisherInterstitialAd.show();
						// The listener is set on the shared static ad after show(), replacing any
						// listener an earlier click set, and no new ad is requested here; the next
						// load happens in a later onCreate.
						mPublisherInterstitialAd.setAdListener(new AdListener() {

							@Override
							public void onAdClosed() {
								super.onAdClosed();
								startActivity(go2competitons);
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								super.onAdFailedToLoad(errorCode);
								startActivity(go2competitons);
							}

							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
							}

						});
					} else {
						startActivity(go2competitons);
					}
					break;
				case MENU_VIDEOS:
					Intent go2Videos = new Intent(mContext, VideoLeagueLandingActivity.class);
					go2Videos.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2Videos.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Same ad-gated opening as Competitions.
					if (null != mPublisherInterstitialAd && mPublisherInterstitialAd.isLoaded()) {
						mPublisherInterstitialAd.show();
						mPublisherInterstitialAd.setAdListener(new AdListener() {

							@Override
							public void onAdClosed() {
								super.onAdClosed();
								startActivity(go2Videos);
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								super.onAdFailedToLoad(errorCode);
								startActivity(go2Videos);
							}

							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
							}

						});
					} else {
						startActivity(go2Videos);
					}
					break;
				case MENU_PHOTOS:
					Intent go2Gallery = new Intent(mContext, GalleryWithTabsActivity.class);
					go2Gallery.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2Gallery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					// Same ad-gated opening as Competitions.
					if (null != mPublisherInterstitialAd && mPublisherInterstitialAd.isLoaded()) {

						mPublisherInterstitialAd.show();

						mPublisherInterstitialAd.setAdListener(new AdListener() {

							@Override
							public void onAdClosed() {
								super.onAdClosed();
								startActivity(go2Gallery);
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								super.onAdFailedToLoad(errorCode);
								startActivity(go2Gallery);
							}

							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
							}

						});
					} else {
						startActivity(go2Gallery);
					}
					break;
				case MENU_TV_PROGRAM:
					Intent go2TvGuide = new Intent(mContext, TvGuideActivity.class);
					go2TvGuide.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2TvGuide.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Same ad-gated opening as Competitions.
					if (null != mPublisherInterstitialAd && mPublisherInterstitialAd.isLoaded()) {
						mPublisherInterstitialAd.show();
						mPublisherInterstitialAd.setAdListener(new AdListener() {

							@Override
							public void onAdClosed() {
								super.onAdClosed();
								startActivity(go2TvGuide);
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								super.onAdFailedToLoad(errorCode);
								startActivity(go2TvGuide);
							}

							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
							}

						});
					} else {
						startActivity(go2TvGuide);
					}

					break;
				case MENU_CEPTELGOL:
					// Opened without any ad, like All, Notifications, Settings, My Team and every
					// item below.
					Intent go2CepteGol = new Intent(mContext, CepteGolActivity.class);
					go2CepteGol.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2CepteGol.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2CepteGol);
					break;
				case MENU_LIVE_SCORES:
					Intent go2LiveScores = new Intent(mContext, LiveScoreActivity.class);
					go2LiveScores.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2LiveScores.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Same ad-gated opening as Competitions.
					if (null != mPublisherInterstitialAd && mPublisherInterstitialAd.isLoaded()) {
						mPublisherInterstitialAd.show();
						mPublisherInterstitialAd.setAdListener(new AdListener() {

							@Override
							public void onAdClosed() {
								super.onAdClosed();
								startActivity(go2LiveScores);
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								super.onAdFailedToLoad(errorCode);
								startActivity(go2LiveScores);
							}

							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
							}

						});
					} else {
						startActivity(go2LiveScores);
					}
					break;
				case MENU_NOTIFICATIONS:
					Intent go2Notifications = new Intent(mContext, NotificationActivity.class);
					go2Notifications.putExtra("notificationActivityComingFromCepteGolActivity", false);
					go2Notifications.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2Notifications.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2Notifications);
					break;
				case MENU_SETTINGS:
					Intent go2Settings = new Intent(mContext, SettingsActivity.class);
					go2Settings.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2Settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2Settings);
					break;
				case MENU_MY_TEAM:
					Intent go2MyTeam;
					// With a favourite team saved, its team page opens with football as the sport
					// and the team's ids; without one, the competitions landing opens with
					// myTeamFlag set.
					if (mMyTeam != null) {
						go2MyTeam = new Intent(mContext, TeamActivity.class);
						go2MyTeam.putExtra("sportId", Enums.SportType.Football.getCode());
						go2MyTeam.putExtra("organizationId", mMyTeam.OrganizationId);
						go2MyTeam.putExtra("teamId", mMyTeam.Id);
						go2MyTeam.putExtra("teamRewriteId", mMyTeam.RewriteId);
					} else {
						go2MyTeam = new Intent(mContext, LeaguesLandingActivity.class);
						go2MyTeam.putExtra("myTeamFlag", true);
					}
					go2MyTeam.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2MyTeam.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2MyTeam);
					break;
				case MENU_GOAL_OF_THE_WEEK:
					Intent go2GoalOfTheWeek = new Intent(mContext, GoalOfTheWeekActivity.class);
					go2GoalOfTheWeek.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2GoalOfTheWeek.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2GoalOfTheWeek);
					break;
				case MENU_OTHER_ORGANIZATIONS:
					Intent go2WorldCup = new Intent(mContext, LeaguesLandingActivity.class);
					// The landing screen receives the World Cup organization id and a flag marking
					// the launch as coming from the organization menu.
					go2WorldCup.putExtra("organizationId", OrganizationHelper.ID_WORLD_CUP);
					go2WorldCup.putExtra("leagueActivityComingFromOrganizationMenu", true);
					go2WorldCup.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2WorldCup.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2WorldCup);
					break;
				case MENU_OPTA:
					Intent go2Optas = new Intent(mContext, OptaActivity.class);
					go2Optas.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2Optas.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2Optas);
					break;
				case MENU_MEMORIES:
					Intent go2FunGames = new Intent(mContext, FunLeagueActivity.class);
					go2FunGames.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2FunGames.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2FunGames);
					break;
				case MENU_CAMPAIGNS:
					// ACTION_VIEW hands the web address to whatever app handles links, so the page
					// opens outside this app.
					Intent go2Campaigns = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.campaigns.example/icerik/kampanyalar-sekmesi2017/index.html"));
					go2Campaigns.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					go2Campaigns.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go2Campaigns);
					break;
			}
		}
	};

	/**
	 * Lists the entries from Menu.MenuHelper.GetMenu, read once when the adapter is built;
	 * getItemId returns each entry's Id so the click listener can switch on the MENU_ constants.
	 */
	private class MenuAdapter extends BaseAdapter {

		List<com.cyneria.ligtv.utils.Menu> menuItems;

		public MenuAdapter() {
			menuItems = com.cyneria.ligtv.utils.Menu.MenuHelper.GetMenu();
		}

		@Override
		public int getCount() {
			return menuItems.size();
		}

		@Override
		public Object getItem(int position) {
			return menuItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return menuItems.get(position).Id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuViewHolder holder;
			// Recycled rows keep their holder in the tag, so findViewById runs only when a row is
			// first inflated.
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.menu_main_list_item, null);
				holder = new MenuViewHolder();
				holder.tvTitle = (TextView) convertView.findViewById(R.id.tvMenuMainTitle);
				holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgMenuMain);
				convertView.setTag(holder);
			} else {
				holder = (MenuViewHolder) convertView.getTag();
			}

			if (menuItems != null && menuItems.size() >= 1) {
				com.cyneria.ligtv.utils.Menu menuItem = menuItems.get(position);
				if (menuItem != null) {
					// The My Team row shows the saved team instead of its default title.
					// Upper-casing with the Turkish locale maps a lower-case i to a dotted capital
					// İ, so a name like istanbul becomes İSTANBUL rather than ISTANBUL.
					if (menuItem.Id == MENU_MY_TEAM) {
						if (mMyTeam != null) {
							holder.tvTitle.setText(mMyTeam.Name.toUpperCase(new Locale("tr", "TR")));
							// Picasso loads the logo asynchronously and only when a non-blank
							// address is present; otherwise the icon is not set here.
							if (!Utils.StringHelper.IsNullOrWhiteSpace(mMyTeam.Logo)) {
								Picasso.with(mContext)
										.load(mMyTeam.Logo)
										.into(holder.imgIcon);
								holder.imgIcon.setVisibility(View.VISIBLE);
							}
						} else {
							// Without a favourite team, the row falls back to the entry's own
							// title and icon resources.
							holder.tvTitle.setText(menuItems.get(position).TitleResourceId);
							holder.imgIcon.setImageResource(menuItems.get(position).IconDrawableResourceId);
						}
					} else {
						holder.tvTitle.setText(menuItems.get(position).TitleResourceId);
						holder.imgIcon.setImageResource(menuItems.get(position).IconDrawableResourceId);

						// These three rows force their icon visible; for the other rows this
						// method leaves icon visibility unchanged.
						if (menuItem.Id == MENU_GOAL_OF_THE_WEEK
								|| menuItem.Id == MENU_OTHER_ORGANIZATIONS
								|| menuItem.Id == MENU_LIVE_SCORES) {
							holder.imgIcon.setVisibility(View.VISIBLE);
						}
					}

					// Highlights the row of the current screen. The checks run in order and the
					// first match wins; for a LeagueActivity, All is highlighted on the home
					// screen, Other organizations in a tournament menu, and Competitions
					// otherwise. Every row that matches nothing gets a transparent background,
					// which also clears a highlight left on a recycled row.
					if (mIsItHomeScreen && menuItem.Id == MENU_ALL && mContext instanceof LeagueActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (!mIsItHomeScreen && !mIsTournamentMenu
							&& menuItem.Id == MENU_COMPETITIONS && mContext instanceof LeagueActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_COMPETITIONS && mContext instanceof LeaguesLandingActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_VIDEOS
							&& (mContext instanceof VideoLeagueLandingActivity ||
							mContext instanceof VideoLeagueFixtureActivity ||
							mContext instanceof VideoLeagueGoalsOfTheWeekActivity))
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_LIVE_SCORES && mContext instanceof LiveScoreActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_PHOTOS && mContext instanceof GalleryActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_PHOTOS && mContext instanceof GalleryWithTabsActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_TV_PROGRAM && mContext instanceof TvGuideActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_CEPTELGOL && mContext instanceof CepteGolActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_NOTIFICATIONS && mContext instanceof NotificationActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (!mIsItHomeScreen && mIsTournamentMenu && menuItem.Id == MENU_OTHER_ORGANIZATIONS && mContext instanceof LeagueActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_GOAL_OF_THE_WEEK && mContext instanceof GoalOfTheWeekActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else if (menuItem.Id == MENU_MEMORIES && mContext instanceof FunLeagueActivity)
						convertView.setBackgroundResource(R.drawable.layer_list_main_menu_item_highlighted);
					else
						convertView.setBackgroundResource(android.R.color.transparent);
				}
			}

			return convertView;
		}
	}

	/**
	 * Holds a row's title and icon views so getView can reuse them without looking them up again.
	 */
	static class MenuViewHolder {
		TextView tvTitle;
		ImageView imgIcon;
	}

	/**
	 * Signs in with stored credentials. UserSigningIn blocks a second start while one runs, and
	 * UserSignInProcess, set when it finishes whatever the result, blocks any later attempt in the
	 * process.
	 */
	private class AsyncTaskLogin extends AsyncTask<Void, Void, User.UserLoginResultModel> {
		private String _userName;
		private String _userPassword;

		public AsyncTaskLogin(String userName, String userPassword) {
			_userName = userName;
			_userPassword = userPassword;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Globals.Data.UserSigningIn = true;
		}

		@Override
		protected User.UserLoginResultModel doInBackground(Void... params) {
			// Runs on the AsyncTask worker thread, so the login call does not block the screen.
			return User.UserData.Login(_userName, _userPassword);
		}

		@Override
		protected void onPostExecute(User.UserLoginResultModel result) {
			super.onPostExecute(result);
			Globals.Data.UserSignInProcess = true;
			Globals.Data.UserSigningIn = false;
			// A null result leaves UserInfo as it was. Any other result replaces it with a new
			// User that is marked logged in, with the user name, only when the status is Active;
			// for another status, the stored User has neither field set here.
			if (result != null) {
				User user = new User();
				if (result != null && result.Status == Enums.UserStatus.Active) {
					user.IsLoggedIn = true;
					user.UserName = _userName;
				}
				Globals.Data.UserInfo = user;
			}
		}
	}

	/**
	 * Fetches the app config with the API level, app version and two device ids.
	 * ApplicationConfigGetting prevents a parallel fetch, and ApplicationConfigDone, set even when
	 * the result is null, prevents any later fetch in the process.
	 */
	private class AsyncTaskConfig extends AsyncTask<Void, Void, Config> {
		private int _apiLevel;
		private int _appVersion;

		public AsyncTaskConfig(int apiLevel, int appVersion) {
			_apiLevel = apiLevel;
			_appVersion = appVersion;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Globals.Data.ApplicationConfigGetting = true;
		}

		@Override
		protected Config doInBackground(Void... params) {
			return Config.ConfigHelper.GetConfig(_apiLevel, _appVersion, Utils.OsHelper.DeviceUniqueId(mContext), Utils.OsHelper.WrappedDeviceId(mContext));
		}

		@Override
		protected void onPostExecute(Config result) {
			super.onPostExecute(result);
			Globals.Data.ApplicationConfigDone = true;
			Globals.Data.ApplicationConfigGetting = false;
			if (result != null) {
				// The fresh config replaces the global one, and the update check runs again
				// because the check in onResume may have read an older config.
				Globals.Data.ApplicationConfig = result;

				displayDialogIfUpdateRequired();

				// The region check runs only for a non-blank country code that is not "--".
				if (!Utils.StringHelper.IsNullOrWhiteSpace(Globals.Data.ApplicationConfig.CountryCode)
						&& !Globals.Data.ApplicationConfig.CountryCode.equals("--"))
					checkRegion();
			}
		}
	}

	private void getConfigAndHandleSettings() {
		// Both flags are false only before the first fetch in this process has started.
		if (!Globals.Data.ApplicationConfigDone && !Globals.Data.ApplicationConfigGetting) {
			// The SDK code and the app's version code are taken now, on the main thread, and
			// passed to the background task.
			AsyncTaskConfig asyncTaskConfig = new AsyncTaskConfig(Utils.OsHelper.SdkCode(), Utils.OsHelper.AppVersionCode(mContext));
			asyncTaskConfig.execute();
		}
	}

	/**
	 * Every way out of the dialog, whether cancel, update or close, finishes the screen, so while
	 * the config requires an update the screen cannot be used.
	 */
	private void displayDialogIfUpdateRequired() {
		if (Globals.Data.ApplicationConfig.IsUpdateRequired) {

			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle(getResources().getString(R.string.action_warning));
			builder.setMessage(Globals.Data.ApplicationConfig.UpdateRequiredMessage);
			builder.setCancelable(true);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					BaseFragmentActivity.this.finish();
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.action_update), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Opens the config's ApplicationLink before finishing, so the link's handler
					// comes up in front as this screen closes.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.Data.ApplicationConfig.ApplicationLink)));
					BaseFragmentActivity.this.finish();
				}
			});

			builder.setNegativeButton(getResources().getString(R.string.action_close), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					BaseFragmentActivity.this.finish();
				}
			});

			builder.show();
		}
	}

	private void handleOctoshapeDialog() {
		if (Octoshape.CanPlayOctoshape()) {
			OctoshapeLicenceHelper octoshapeLicenceHelper = new OctoshapeLicenceHelper(this);
			octoshapeLicenceHelper.show();
		}
	}

	private void playPRollOnFirstStart() {
		if (!Globals.Application.RichMediaPlayed) {
			if (Globals.Data.ApplicationConfig.PPRoll) {
				if (!getResources().getBoolean(R.bool.IsTablet)) {
					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						mCheckRichMedia = new ChekcRichMedia(this, false);
						mCheckRichMedia.check();
					}
				} else {
					mCheckRichMedia = new ChekcRichMedia(this, true);
					mCheckRichMedia.check();
				}
			}
		} else
			Globals.Application.RichMediaPlayed = false;
	}

	private void handlePushNotification() {
	}

	private void setImageWorkerParameters() {

		com.cyneria.bitmap.ImageCache.ImageCacheParams cacheParams = new com.cyneria.bitmap.ImageCache.ImageCacheParams("team_logo_standing");

		// Set memory cache to 1/3 of app memory
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
		// The memory size set above treats the memory class as megabytes: for 48 it gives 1024 ×
		// 1024 × 48 / 3 = 16,777,216 bytes, and the int product stays in range up to 2047. PNG is
		// lossless, so the quality of 100 does not change the output.
		cacheParams.compressQuality = 100;
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

		// The fetcher is sized to the standing-table logo dimension and uses the cache named
		// team_logo_standing, created if not yet present.
		mImageWorkerBase = new com.cyneria.bitmap.ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.standing_list_team_logo_image_size));
		mImageWorkerBase.setImageCache(com.cyneria.bitmap.ImageCache.findOrCreateCache(this, cacheParams));
		mImageWorkerBase.setLoadingImage(R.drawable.loading_image);
	}

	private void checkRegion() {
		String dLocation = DeviceLocationHelper.GetLocationFromSharedPreferences(mContext);
		// A saved code that is missing or differs from the config's code starts the update; equal
		// codes do nothing.
		if (!Globals.Data.ApplicationConfig.CountryCode.equals(dLocation)) {
			AsyncTaskUpdateLocation asyncTaskUpdateLocation = new AsyncTaskUpdateLocation(dLocation, Globals.Data.ApplicationConfig.CountryCode);
			asyncTaskUpdateLocation.execute();
		}
	}

	private class AsyncTaskCheckLocation extends AsyncTask<Void, Void, DeviceLocation> {
		@Override
		protected DeviceLocation doInBackground(Void... params) {
			return DeviceLocation.LocationData.getLocation(Globals.Data.ApplicationConfig.ExternalIP);
		}

		@Override
		protected void onPostExecute(DeviceLocation result) {
			super.onPostExecute(result);
			compareLocation(result);
		}
	}

	private void compareLocation(DeviceLocation currentLocation) {
		if (currentLocation != null && !Utils.StringHelper.IsNullOrWhiteSpace(currentLocation.countryCode)) {
			String dLocation = DeviceLocationHelper.GetLocationFromSharedPreferences(mContext);
			if (!currentLocation.countryCode.equals(dLocation)) {
				AsyncTaskUpdateLocation asyncTaskUpdateLocation = new AsyncTaskUpdateLocation(dLocation, currentLocation.countryCode);
				asyncTaskUpdateLocation.execute();
			}
		}
	}

	/**
	 * Sends the old and new country codes with the device id and the push registration id. The new
	 * code is saved only when the call returns true, so after a failure the next check finds the
	 * difference again and retries.
	 */
	private class AsyncTaskUpdateLocation extends AsyncTask<Void, Void, Boolean> {

		String _oldCode;
		String _newCode;

		AsyncTaskUpdateLocation(String oldCode, String newCode) {
			_oldCode = oldCode;
			_newCode = newCode;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return DeviceLocation.LocationData.setLocation(Utils.OsHelper.DeviceId(mContext), NotificationHelper.GetRegistrationIdFromSharedPreferences(mContext), _oldCode, _newCode);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				DeviceLocationHelper.SetLocationToSharedPreferences(mContext, _newCode);
			}
		}
	}

	private void logInUser() {
		// No sign-in starts while one is running or after one has finished in this process.
		if (!Globals.Data.UserSignInProcess && !Globals.Data.UserSigningIn) {
			final User.UserLoginModel userNameAndPassword = UserHelper.GetDecryptedUserNameAndPassword(mContext);
			// Nothing runs when no credentials are stored.
			if (userNameAndPassword != null) {
				AsyncTaskLogin logIn = new AsyncTaskLogin(userNameAndPassword.UserName, userNameAndPassword.Password);
				logIn.execute();
			}
		}
	}

	private class AsyncTaskForDeviceRegisterAdd extends AsyncTask<Void, Void, Void> {

		private String _registrationId;
		private String _device;
		private String _userName;
		private Context _c;

		public AsyncTaskForDeviceRegisterAdd(Context c, String registrationId, String device, String userName) {
			_registrationId = registrationId;
			_device = device;
			_userName = userName;
			_c = c;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Notification.NotificationData.UserRegistrationAdd(_registrationId, _device,
					_userName);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Globals.Data.NotificationUserRegistrationInProccess = false;
			Globals.Data.NotificationUserRegistrationIsDone = true;
			NotificationHelper.SetRegistrationIdSavedToServerFlagSharedPreferences(_c, true);
		}
	}

	private class AsyncTaskForDeviceRegisterCheck extends AsyncTask<Void, Void, Void> {

		private String _registrationId;
		private String _device;
		private String _userName;
		private Context _c;
		private String _deviceId;

		public AsyncTaskForDeviceRegisterCheck(Context c, String registrationId, String device, String userName, String deviceId) {
			_registrationId = registrationId;
			_device = device;
			_userName = userName;
			_c = c;
			_deviceId = deviceId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Notification.NotificationData.UserRegistrationCheck(_registrationId, _device, _userName, _deviceId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Globals.Data.NotificationUserRegistrationInProccess = false;
			Globals.Data.NotificationUserRegistrationIsDone = true;
			NotificationHelper.SetRegistrationIdSavedToServerFlagSharedPreferences(_c, true);
		}
	}

	private class AsyncTaskForDeviceRegisterUpdate extends AsyncTask<Void, Void, Void> {

		private String _oldRegistrationId;
		private String _newRegistrationId;

		public AsyncTaskForDeviceRegisterUpdate(String oldRegistrationId, String newRegistrationId) {
			_oldRegistrationId = oldRegistrationId;
			_newRegistrationId = newRegistrationId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Notification.NotificationData.UserRegistrationUpdate(_oldRegistrationId, _newRegistrationId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			NotificationHelper.SetRegistrationIdSavedToServerFlagSharedPreferences(mContext, true);
		}
	}

	private void handlePrivacyPolicyDialog() {
		// The dialog shows only while the stored flag is true, and the flag is cleared right after
		// showing, so the dialog appears once until something sets it true again.
		boolean isNewSession = SettingsHelper.GetBooleanSharedPreferences(mContext, "shared_preferences_is_new_session");
		if (isNewSession) {
			PersInfoPermissionHelper helper = new PersInfoPermissionHelper(this);
			helper.show();
			SettingsHelper.PutBooleanSharedPreferences(mContext, "shared_preferences_is_new_session", false);
		}
	}
}
