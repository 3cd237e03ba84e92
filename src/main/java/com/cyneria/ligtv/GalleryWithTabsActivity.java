/*
 * Shows an image gallery and a video gallery as two pages of a ViewPager, with a TabHost used only
 * as the tab strip above them. The two listeners keep them in step: a tab change moves the pager
 * to the same index, and a page swipe selects the same tab. Setup happens only when the network is
 * available; otherwise a toast is shown, no layout is set and mImageWorker stays null. The image
 * fetcher is built with a memory cache sized from the device memory class, and its tasks are told
 * to exit early in onPause and to run again in onResume.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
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
import com.cyneria.bitmap.ImageResizer;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

public class GalleryWithTabsActivity extends BaseFragmentActivity {
	TabHost mTabHost;
	ViewPager mViewPager;
	HorizontalScrollView mHorizontalScrollView;
	ImageResizer mImageWorker;
	/**
	 * Static, so they outlive the activity; each is replaced whenever the adapter's getItem builds
	 * a new fragment for its position.
	 */
	static GalleryFragment iGalleryFragment;
	static GalleryFragment vGalleryFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When offline, no content view is set and nothing below runs, which is why onResume and
		// onPause test mImageWorker for null.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(
					mContext,
					getResources().getString(R.string.message_no_network_connection),
					Toast.LENGTH_SHORT).show();
		} else { 
			GoogleAnalyticsHelper.SendView(mContext, "/galeriler");
			setContentView(R.layout.gallery_with_tabs);
			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle(R.string.screen_title_galleries); 
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_gallery_new);

			mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hscGalleryTabs);
			mViewPager = (ViewPager) findViewById(R.id.vpGallery);
			mViewPager.setOnPageChangeListener(onPageChangeListenerForViewPager);
		    // Tab index and page index are used interchangeably, so adapter positions must follow
		    // the order in which initTabHost adds tabs.
		    mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		    initTabHost();
		    
		    setImageWorkerParameters();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (mImageWorker != null) {
			// Undoes the early exit set in onPause so that image loads can run again.
			mImageWorker.setExitTasksEarly(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mImageWorker != null) {
			mImageWorker.setExitTasksEarly(true);
		}
	}
	private void setImageWorkerParameters() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// height and width of the screen
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;	
		
		// images are sized to the larger screen dimension
		int maxSize = height > width ? height : width;
		
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("gallery_grid");
		
		// memory for cache.
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;
		

		// The ImageFetcher takes care of loading images into our ImageView children asynchronously
		mImageWorker = new ImageFetcher(mContext, maxSize);
		mImageWorker.setLoadingImage(R.drawable.loading_image);
	    mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));		
	}
	final TabHost.OnTabChangeListener onTabChanged = new TabHost.OnTabChangeListener() {
		public void onTabChanged(String tabId) {
			// Reads the index from the TabHost rather than the tag, so the tab id strings are
			// never used for navigation.
			int pos = mTabHost.getCurrentTab();
			mViewPager.setCurrentItem(pos);
		}
	};
	
	final ViewPager.SimpleOnPageChangeListener onPageChangeListenerForViewPager = new ViewPager.SimpleOnPageChangeListener() {
		public void onPageSelected(int position) {
			// The reverse direction of onTabChanged; a swipe to page 1 selects the tab at index 1.
			mTabHost.setCurrentTab(position);
		}
	};
	
	private void initTabHost() {
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();

		// Added first, so this tab has index 0 and maps to adapter position 0, the image gallery,
		// whatever its tag says.
		GalleryWithTabsActivity.AddTab(this, mTabHost, mTabHost.newTabSpec(
				"Tab2").setIndicator(
						makeTabIndicator(R.drawable.ic_tab_match_gallery, "Foto Galeri")));
		GalleryWithTabsActivity.AddTab(this, mTabHost, mTabHost.newTabSpec(
				"Tab1").setIndicator(
						makeTabIndicator(R.drawable.ic_tab_match_video, "Video Galeri")));
		// Registered after both tabs exist, so adding the tabs does not move the pager.
		mTabHost.setOnTabChangedListener(onTabChanged);
		
	}
 
	/**
	 * Being a state adapter, it may destroy fragments that are off screen and call getItem again
	 * later, which creates a fresh GalleryFragment each time.
	 */
	public static class TabPagerAdapter extends FragmentStatePagerAdapter {
		String _registerId;
		
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}		 
		
		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				iGalleryFragment = GalleryFragment.newInstance(Enums.GalleryType.ImageGallery);
				return iGalleryFragment;	
			case 1:	
				vGalleryFragment = GalleryFragment.newInstance(Enums.GalleryType.VideoGallery);
				return vGalleryFragment;			
			}
			// getCount limits positions to 0 and 1, so this line is reached only for other
			// positions.
			return null;
		}
 
		public int getCount() {
			return 2;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {	
			super.destroyItem(container, position, object);
		}
	}
 	
	/**
	 * Builds a container sized from the tab dimension resources with weight 1, holding a bold 13sp
	 * label with the icon drawn to its left and 10 pixels between them.
	 */
	private LinearLayout makeTabIndicator(int drawableResourceId, String text) {
		LinearLayout llContainer = new LinearLayout(this);
		LinearLayout.LayoutParams lpContainer = new LinearLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.tab_widget_tab_item_width),
				getResources().getDimensionPixelSize(R.dimen.tab_widget_height), 1f);
		
		llContainer.setLayoutParams(lpContainer);
		llContainer.setGravity(Gravity.CENTER);
		llContainer.setPadding(5, 0, 5, 0);
		llContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_tab));
		
		TextView tvTabItem = new TextView(this);
		LinearLayout.LayoutParams lpTabItem = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tvTabItem.setGravity(Gravity.CENTER);
	    tvTabItem.setLayoutParams(lpTabItem);
	    tvTabItem.setText(text);
	    tvTabItem.setTextColor(getResources().getColor(R.color.TabTitleColor));
	    tvTabItem.setTextSize(13);
	    tvTabItem.setTypeface(null, Typeface.BOLD);
	    tvTabItem.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableResourceId),
	    		null, null, null);
	    tvTabItem.setCompoundDrawablePadding(10);
		
		llContainer.addView(tvTabItem);
		return llContainer;
	}	
	
	private static void AddTab(GalleryWithTabsActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
		// Each tab gets its own factory, bound to this activity as context.
		tabSpec.setContent(activity.new TabFactory(activity));
		tabHost.addTab(tabSpec);
	}
	
	class TabFactory implements TabHost.TabContentFactory {
		private final Context mContext;
	
		public TabFactory(Context context) {
			mContext = context;
		}
	
		@Override
		public View createTabContent(String tag) {
			View v = new View(mContext);
			v.setMinimumWidth(0);
			v.setMinimumHeight(0);
			return v;
		}
	}
}
