/*
 * Shows two pages in a ViewPager, favourite-team notifications and CepteGol teams, and keeps a
 * TabHost with empty placeholder tabs in step with the pager by index in both directions. onCreate
 * stops before building any UI if there is no network or the Firebase token is blank. The static
 * adapter publishes each fragment it creates or restores into the static cTeams and fTeams fields.
 * onStop reads the CepteGol selections from cTeams and sends them, with the device id and token,
 * through a background AsyncTask. A team-logo image worker is built here and paused while the
 * activity is paused.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Content;
import com.cyneria.ligtv.views.TextViewOswald;
import com.google.firebase.iid.FirebaseInstanceId;

public class NotificationActivity extends BaseFragmentActivity {
	TabHost mTabHost;
	ViewPager mViewPager;

	/**
	 * Filled from cTeams in onStop just before NotificationTask starts, then read by that task on
	 * its background thread.
	 */
	String selectedTeams = "";
	String selectedUppers = "";
	/**
	 * Always reset to 0 in onStop before the request is sent.
	 */
	int contentId;
	/**
	 * Read from the intent extra; when true, the activity opens on tab 1, the CepteGol page.
	 */
	boolean mComingFromCepteGolFlag;

	/**
	 * Static so that the adapter, which is a static class, can hand over the fragments it creates.
	 * They are set whenever the pager creates or restores a page, and are cleared when the activity
	 * is destroyed.
	 */
	static CepteGolTeamsFragment cTeams;
	static FavouriteTeamsFragment fTeams;

	HorizontalScrollView mHorizontalScrollView;
	ImageWorker mImageWorker;
	/**
	 * Firebase token; it stays null when there is no network, and it is passed both to each
	 * fragment and to the server call.
	 */
	String mRegistrationId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Returning here leaves the activity with no layout and with mImageWorker null, which is
		// why onResume and onPause check it for null.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext,
					getResources().getString(                    R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
			return;
		} else {
			// getToken can return null before a token has been generated; the blank check below
			// then ends onCreate without a layout.
			mRegistrationId = FirebaseInstanceId.getInstance().getToken();
		}

		if (Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId)) {
			return;
		}

		setContentView(R.layout.notification);

		mActionBar.setDisplayShowTitleEnabled(true);

		mActionBar.setTitle(R.string.screen_title_favourite_teams);
		mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_fav_teams);

		mHorizontalScrollView = (HorizontalScrollView)findViewById(R.id.hscNotificationTabs);
		mViewPager = (ViewPager)findViewById(R.id.vpNotification);
		// The pager and its adapter must exist before initTabHost, because the tab listener moves
		// the pager as soon as a tab changes, for example at setCurrentTab(1) below.
		mViewPager.setOnPageChangeListener(onPageChangeListenerForViewPager);
		mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),mRegistrationId));

		initTabHost();

		initImageWorker();

		mComingFromCepteGolFlag = getIntent().getBooleanExtra("notificationActivityComingFromCepteGolActivity", false);
		if (mComingFromCepteGolFlag) {
			// Triggers onTabChanged, which moves the pager to position 1, where the adapter
			// creates the CepteGol fragment.
			mTabHost.setCurrentTab(1);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != mImageWorker)
			mImageWorker.setExitTasksEarly(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != mImageWorker)
			mImageWorker.setExitTasksEarly(true);
	}

	private void initImageWorker() {
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
		// Set memory cache to 1/3 of app memory
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
		cacheParams.compressQuality = 100;
		// PNG is lossless, so the quality of 100 has no effect on the stored logos.
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

		// Decoded logos are sized to the fixture team-logo dimension.
		mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(                R.dimen.fixture_list_team_logo_image_size));

		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
		mImageWorker.setLoadingImage(R.drawable.loading_image);
	}

	private void initTabHost() {
		LinearLayout llTabLayout;

		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before addTab when the TabHost is found by id rather than hosted by a
		// TabActivity.
		mTabHost.setup();

		// Tab order, not the tag, decides the index: the first tab ("Tab2") is index 0 and matches
		// the favourites page, and the second tab ("Tab1") is index 1 and matches the CepteGol
		// page.
		llTabLayout = makeTabIndicator(R.drawable.ic_pref_my_team, getResources().getString(R.string.tab_title_notification));
		AddTab(NotificationActivity.this, mTabHost, mTabHost.newTabSpec("Tab2").setIndicator(llTabLayout));
		llTabLayout = makeTabIndicator(R.drawable.ic_menu_live_score, getResources().getString(R.string.tab_title_ceptegol));
		AddTab(NotificationActivity.this, mTabHost, mTabHost.newTabSpec("Tab1").setIndicator(llTabLayout));

		mTabHost.setOnTabChangedListener(onTabChanged);
	}

	private LinearLayout makeTabIndicator(int drawableResourceId, String text) {
		LinearLayout.LayoutParams lp;
		LinearLayout llContainer = new LinearLayout(this);
		// The weight of 1 lets the two indicators share the tab bar's leftover width.
		lp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.tab_widget_tab_item_width), getResources().getDimensionPixelSize(R.dimen.tab_widget_height), 1);
		llContainer.setLayoutParams(lp);
		llContainer.setGravity(Gravity.CENTER);
		llContainer.setPadding(5, 0, 5, 0);
		llContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_tab));


		TextView tvTabItem = new TextViewOswald(this);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tvTabItem.setGravity(Gravity.CENTER);
		tvTabItem.setLayoutParams(lp);
		tvTabItem.setText(text);
		tvTabItem.setTextColor(getResources().getColor(R.color.TabTitleColor));
		tvTabItem.setTextSize(13);

		// The font file is loaded from assets again each time an indicator is built.
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/oswald/Oswald-Medium.ttf");
		tvTabItem.setTypeface(tf);

		tvTabItem.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableResourceId), null, null, null);
		tvTabItem.setCompoundDrawablePadding(10);

		llContainer.addView(tvTabItem);

		return llContainer;
	}

	private static void AddTab(NotificationActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
		// TabHost needs content for each tab, so each tab gets an empty view while the pager shows
		// the real pages; the static method needs the activity to build the inner TabFactory.
		tabSpec.setContent(activity.new TabFactory(activity));
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Saves only when the CepteGol fragment exists and its mTeams is set, so nothing is sent
		// if that page was never created.
		if (null != cTeams && null != cTeams.mTeams) {
			selectedTeams = cTeams.getSelectedTeams();
			selectedUppers = cTeams.getSelectedUppers();
			contentId = 0;

			// A new task is made on each stop, since an AsyncTask instance can only be executed
			// once.
			NotificationTask task = new NotificationTask();
			task.execute();
		}
	}

	@Override
	public void onDestroy() {
		// Each static field is cleared only when its fragment belongs to this instance, so
		// fragments published by a newer instance of the activity are kept.
		if (null != cTeams && cTeams.getActivity() == this)
			cTeams = null;
		if (null != fTeams && fTeams.getActivity() == this)
			fTeams = null;
		super.onDestroy();
	}

	private class NotificationTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the main thread with the values copied into the fields in onStop; its
			// result is ignored.
			Content.ContentData.SetNotificationItems(
					selectedTeams,
					selectedUppers,
					Utils.OsHelper.DeviceUniqueId(mContext),
					mRegistrationId,
					contentId);

			return null;
		}

	}

	/**
	 * Static, so it cannot reach the activity; it hands each fragment over through the static
	 * fields instead.
	 */
	public static class TabPagerAdapter extends FragmentStatePagerAdapter {
		String _registerId;

		public TabPagerAdapter(FragmentManager fm, String regId) {
			super(fm);
			_registerId = regId;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
				case 0:
					fTeams = FavouriteTeamsFragment.newInstance(_registerId);
					fragment = fTeams;
					break;

				case 1:
					cTeams = CepteGolTeamsFragment.newInstance(_registerId);
					fragment = cTeams;
					break;

				default:
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After a state restore the base class can return a rebuilt fragment without calling
			// getItem, so the static fields are refreshed here for both pages.
			Object item = super.instantiateItem(container, position);
			if (item instanceof CepteGolTeamsFragment)
				cTeams = (CepteGolTeamsFragment) item;
			else if (item instanceof FavouriteTeamsFragment)
				fTeams = (FavouriteTeamsFragment) item;
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}

	final TabHost.OnTabChangeListener onTabChanged = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tabId) {
			// Tab index maps directly to pager position.
			int pos = mTabHost.getCurrentTab();
			mViewPager.setCurrentItem(pos);
		}
	};

	final ViewPager.SimpleOnPageChangeListener onPageChangeListenerForViewPager = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Keeps the tab strip on the page the user swiped to.
			mTabHost.setCurrentTab(position);
		}
	};

	class TabFactory implements TabHost.TabContentFactory {

		private final Context mContext;

		public TabFactory(Context context) {
			mContext = context;
		}

		@Override
		public View createTabContent(String tag) {
			// A zero-size view, so the tab content takes no space above the pager.
			View v = new View(mContext);
			v.setMinimumWidth(0);
			v.setMinimumHeight(0);

			return v;
		}
	}

	/**
	 * Opens CepteGolActivity with no transition; CLEAR_TOP finishes the activities above an
	 * existing CepteGolActivity in the task instead of stacking a new one.
	 */
	public void btnCepteGolClick(View view) {
		Intent i = new Intent(mContext, CepteGolActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
