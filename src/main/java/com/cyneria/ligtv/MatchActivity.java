/*
 * Shows one match: a header with team names, logos and the score or kickoff time, and a strip of
 * seven tabs kept in step with a seven-page ViewPager. Loading is a chain of AsyncTasks whose
 * results are bound on the main thread. First the fixture is fetched or taken from retained state.
 * Then the match is fetched, then Opta ids for football in two organizations, and only after that
 * is the pager adapter built. While the fixture says the match is playing, a java.util.Timer posts
 * through a Handler to refetch the match, refreshing minute and score until it finishes. Fixture,
 * match, Opta data and page index are retained across configuration changes, and onDestroy stops
 * pending tasks, the timer and the periodic analytics wake-up.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.bll.Utils.NetworkHelper;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Fixture.FixtureData;
import com.cyneria.ligtv.models.FixtureHelper;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.Match.MatchData;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.OptaStatistic.MatchOptaData;
import com.cyneria.ligtv.models.OptaStatistic.OptaStatisticData;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.cyneria.ligtv.views.TextViewOswald;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

/**
 * mContext is not declared here but is inherited. It is used for toasts, analytics, the tab font
 * and Picasso.
 */
public class MatchActivity extends BaseFragmentActivity{

	
	/**
	 * Period of the analytics wake-up in seconds. It is multiplied by 1000 for
	 * Handler.postDelayed, which takes milliseconds.
	 */
	private static final long mGoogleAnalyticsSessionWakeUpIntervalInSeconds = 245;
	/**
	 * Counts wake-ups since onCreate. Counter times interval is the elapsed time reported, e.g. 3
	 * × 245 = 735 seconds.
	 */
	private int mGoogleAnalyticsSessionCounter = 0;
	
	/**
	 * Set only once a playing fixture has been bound. onDestroy cancels it and sets it to null,
	 * which runnableMatch checks to ignore late ticks.
	 */
	Timer mTimerMatch;
	TimerTask mTimerTask;
	
	ImageWorker mImageWorker;
	
	ImageView mImgHomeTeamLogo;
	ImageView mImgAwayTeamLogo;
	TextView mTvHomeTeamTitle;
	TextView mTvAwayTeamTitle;
	TextView mTvMatchScore;
	TextView mTvMatchTime;
	TextView mTvMatchMinute;
	RelativeLayout mRlScoreContainer;
	TabHost mTabHost; 
	ViewPager  mViewPager;
	
	HorizontalScrollView mHorizontalScrollView;
	
	Match mMatch;
	/**
	 * Defaults to 0 when the extra is missing. Every fetch in this class uses this id, not the
	 * fixture's MatchId.
	 */
	long mMatchId;
	
	FixtureTask mFixtureTask;
	MatchTask mTaskMatch;
	OptaIdsTask mOptaTask;
	
	Fixture mFixture;
	MatchOptaData mOptaData;
	
	int mSportId;
	/**
	 * The 0-based page to open, and after centerTabItem the page last shown. This value is what
	 * gets retained across recreation.
	 */
	int mSelectedTabIndex;
	
	MatchTimerTask mTaskMatchTimer;
	
	/**
	 * When true, bindPager opens the video page (position 1) and ignores mSelectedTabIndex.
	 */
	boolean mFlagComingFromVideoLeagueLanding;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
    	// Without a network only a toast is shown: no layout, tasks or analytics callbacks are set
    	// up, so onDestroy finds nothing to cancel.
    	if(!NetworkHelper.isNetworkAvailable(mContext)){
    		Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
    	}
    	else{
    	
		setContentView(R.layout.match);
		
		mImgHomeTeamLogo = (ImageView)findViewById(R.id.imgMatchHomeTeamLogo);
		mImgAwayTeamLogo = (ImageView)findViewById(R.id.imgMatchAwayTeamLogo);
		mTvHomeTeamTitle = (TextView)findViewById(R.id.tvMatchHomeTeamTitle);
		mTvAwayTeamTitle = (TextView)findViewById(R.id.tvMatchAwayTeamTitle);
		mTvMatchScore = (TextView)findViewById(R.id.tvMatchMatchScore);
		mTvMatchTime = (TextView)findViewById(R.id.tvMatchMatchTime);
		mTvMatchMinute = (TextView)findViewById(R.id.tvMatchMatchMinute);
		mHorizontalScrollView = (HorizontalScrollView)findViewById(R.id.hscMatchTabs);
		mRlScoreContainer = (RelativeLayout)findViewById(R.id.rlMatchScoreContainer);
		mViewPager = (ViewPager)findViewById(R.id.vpMatch);
		
		Intent intent = getIntent();
		// If a configuration change happens before FixtureTask returns, this intent value is what
		// gets retained and is later bound without a request.
		mFixture = (Fixture)intent.getSerializableExtra("fixtureItem");
		mSportId = intent.getIntExtra("sportId", Enums.SportType.Football.getCode());
		mMatchId = intent.getLongExtra("matchId", 0);
		mFlagComingFromVideoLeagueLanding = intent.getBooleanExtra("videoLeagueComingFromVideoLeagueLanding", false);
		// The field's own value, 0, is the default, so a missing extra leaves the first page
		// selected.
		mSelectedTabIndex = intent.getIntExtra("tabId", mSelectedTabIndex);
		// A positive index from the intent is lowered by one, so an index of 3 opens page 2.
		if(mSelectedTabIndex > 0){
			mSelectedTabIndex--;
		}

		initImageWorker();	

		// Non-null only when the activity is recreated after
		// onRetainCustomNonConfigurationInstance. Its values override the intent extras, including
		// the tab index.
		NonConfigurationData nonConfigurationData = (NonConfigurationData) getLastCustomNonConfigurationInstance();
		
		if(nonConfigurationData != null){
			
			mMatch = nonConfigurationData.MatchItem;
			mFixture = nonConfigurationData.FixtureItem;	
			mSelectedTabIndex = nonConfigurationData.LastSelectedTabIndex;
			mOptaData = nonConfigurationData.OptaData;
			
			// The retained fixture is bound without a new request. If recreation happened before
			// the fixture arrived, it is null and is requested again.
			if(nonConfigurationData.FixtureItem != null){
				bindFixtureTask(nonConfigurationData.FixtureItem);
			}
			else{
				mFixtureTask = new FixtureTask();
				mFixtureTask.execute();
			}
		}
		else{
			mFixtureTask = new FixtureTask();
			mFixtureTask.execute();
		}
		
		// Starts the analytics wake-up chain: the first run comes after 245 seconds, and
		// runnableForSession reschedules itself after that.
		handlerForSession.postDelayed(runnableForSession, mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000); 
    	}
	}
    
    @Override
    public void onResume(){
	    super.onResume();
	    // mImageWorker stays null when onCreate returned early for lack of network, hence the
	    // check here and in onPause.
	    if (mImageWorker != null) {
	    	mImageWorker.setExitTasksEarly(false);
	    }
    }
    
	@Override
    public void onPause() {
        super.onPause();
        if (mImageWorker != null) {
        	mImageWorker.setExitTasksEarly(true);
        }
    }
    
	@Override
    public Object onRetainCustomNonConfigurationInstance() {
		// The returned object comes back in the next onCreate through
		// getLastCustomNonConfigurationInstance.
		return collectNonConfigurationData();
    }
    
    @Override
	protected void onDestroy(){
		super.onDestroy();
		// An AsyncTask cancelled this way does not run onPostExecute, so no bind method touches
		// the views of this destroyed activity.
		if (mTaskMatch != null && mTaskMatch.getStatus() != AsyncTask.Status.FINISHED) {
			mTaskMatch.cancel(true);
		}
		if (mTaskMatchTimer != null && mTaskMatchTimer.getStatus() != AsyncTask.Status.FINISHED) {
			mTaskMatchTimer.cancel(true);
		}
		if (mFixtureTask != null && mFixtureTask.getStatus() != AsyncTask.Status.FINISHED) {
			mFixtureTask.cancel(true);
		}
		if (mOptaTask != null && mOptaTask.getStatus() != AsyncTask.Status.FINISHED) {
			mOptaTask.cancel(true);
		}

		// cancel stops future ticks and removeCallbacks drops a tick already posted. Nulling the
		// field makes any runnableMatch that still runs return at once.
		if(mTimerMatch != null){
			mTimerMatch.cancel();
			handlerMatch.removeCallbacks(runnableMatch);
			mTimerMatch = null;
		}
		
		// runnableForSession reposts itself each time, so it must be removed here or it keeps
		// firing after destruction.
		handlerForSession.removeCallbacks(runnableForSession);
	}
    
    private NonConfigurationData collectNonConfigurationData() {

    	NonConfigurationData data = new NonConfigurationData();
    	data.MatchItem = mMatch;
    	data.FixtureItem = mFixture;
    	data.LastSelectedTabIndex = mSelectedTabIndex;
    	data.OptaData = mOptaData;
		return data;
    }
    
    private void initImageWorker(){
    	ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");

		// The memory class is in megabytes, so this is a third of it in bytes, e.g. 1024 × 1024 ×
		// 48 / 3 = 16,777,216 for a class of 48.
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
		cacheParams.compressQuality = 100;
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

		// Images are requested at the fixture list logo size from resources.
		mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
		mImageWorker.setLoadingImage(R.drawable.loading_image);
    }
    
    private void initTabHost(){
    	// Called from bindFixtureTask only after a non-null fixture. setup() is required before
    	// addTab when the TabHost comes from findViewById.
    	mTabHost = (TabHost) findViewById(android.R.id.tabhost); 
    	mTabHost.setup();
    	
    	// Position, not the tag string, links a tab to a page. The order here (details, video,
    	// news, statistics, summary, squad, gallery) must match the adapter's cases and the
    	// analytics switch.
    	AddTab(this, mTabHost,mTabHost.newTabSpec("Tab2").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_detail, getResources().getString(R.string.tab_title_match_details))));
        AddTab(this, mTabHost,mTabHost.newTabSpec("Tab1").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_video, getResources().getString(R.string.tab_title_match_video))));
        AddTab(this, mTabHost,mTabHost.newTabSpec("Tab6").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_news, getResources().getString(R.string.tab_title_match_related_news))));
        AddTab(this, mTabHost,mTabHost.newTabSpec("Tab3").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_statistics, getResources().getString(R.string.tab_title_match_statistics))));
        AddTab(this, mTabHost,mTabHost.newTabSpec("Tab4").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_summary, getResources().getString(R.string.tab_title_match_summary))));
        AddTab(this, mTabHost,mTabHost.newTabSpec("Tab5").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_squad, getResources().getString(R.string.tab_title_match_squad))));
        AddTab(this, mTabHost,mTabHost.newTabSpec("Tab8").setIndicator(makeTabIndicator(R.drawable.ic_tab_match_gallery, getResources().getString(R.string.tab_title_match_gallery))));
        
        // Tab presses move the pager, and the pager listener set in bindPager selects the tab
        // back, so each stays in step with the other.
        mTabHost.setOnTabChangedListener(onTabChanged);
    }
    
    /**
     * Selects the tab, records it as the current page, then scrolls the strip so the tab's centre
     * sits at the screen's centre.
     */
    public void centerTabItem(int position) {
    	mTabHost.setCurrentTab(position);
		mSelectedTabIndex = position;
		TabWidget tabWidget = mTabHost.getTabWidget();
		int scrollPos = tabWidget.getChildAt(position).getLeft();
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		// Tab centre minus half the screen, e.g. left 400, width 120, screen 480 gives 400 + 60 −
		// 240 = 220.
		scrollPos = scrollPos + (tabWidget.getChildAt(position).getWidth()/2) - (screenWidth/2);
		
		// Tabs near the start give a negative value, e.g. left 60 gives −120, which is clamped to
		// 0.
		if (scrollPos < 0){
			scrollPos = 0;
		}
		
		mHorizontalScrollView.smoothScrollTo(scrollPos, 0);
    }
    
    final TabHost.OnTabChangeListener onTabChanged = new TabHost.OnTabChangeListener () {
			@Override
			public void onTabChanged(String tabId) {
				// Only the current position is used; tabId is ignored, because tab tags do not
				// equal page numbers.
				int pos = mTabHost.getCurrentTab();
				mViewPager.setCurrentItem(pos);
        	}
    }; 
    
    final ViewPager.SimpleOnPageChangeListener onPageChangeListenerForViewPager = new ViewPager.SimpleOnPageChangeListener()
	{
        @Override
        public void onPageSelected(int position)
        {
        	// Runs for swipes and for pages set in code, so the tab strip always follows the
        	// pager.
        	centerTabItem(position);
    		
        	// mFixture is non-null here: this listener is attached only in bindPager, which runs
        	// after a non-null fixture has been bound.
        	String homeTeamTitle = mFixture.HomeTeamTitle;
    		// A non-blank rewrite id replaces the team title in the label, giving e.g.
    		// "/mac-detay/<home>-<away>-<MatchId>/video" on page 1.
    		if(!StringHelper.IsNullOrWhiteSpace(mFixture.HomeTeamRewriteId))
    		{
    			homeTeamTitle = mFixture.HomeTeamRewriteId;
    		}
    		
    		String awayTeamTitle = mFixture.AwayTeamTitle;
    		if(!StringHelper.IsNullOrWhiteSpace(mFixture.AwayTeamRewriteId))
    		{
    			awayTeamTitle = mFixture.AwayTeamRewriteId;
    		}
    		
    		String gaLabel = "/mac-detay/" + homeTeamTitle + "-" + awayTeamTitle + "-" + mFixture.MatchId;
    		
    		// Suffixes follow the page order of the adapter; an unknown position adds no suffix.
    		switch(position){
	    		case 0: gaLabel += "/detay";
	    		break;
	    		case 1: gaLabel += "/video";
	    		break;
	    		case 2: gaLabel += "/haberler";
	    		break;
	    		case 3: gaLabel += "/istatistikler";
	    		break;
	    		case 4: gaLabel += "/anlatim";
	    		break;
	    		case 5: gaLabel += "/kadro";
	    		break;
	    		case 6: gaLabel += "/galeri";
	    		break;
	    		default:
	    		break;
    		}
    		
    		GoogleAnalyticsHelper.SendView(mContext, gaLabel);
        }
    };
   
    /**
     * Every tab gets its own factory; tab content comes from the factory, not from a view id.
     */
    private static void AddTab(MatchActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
		tabSpec.setContent(activity.new TabFactory(activity));
		tabHost.addTab(tabSpec);
	}
    
    /**
     * The TabHost serves only as a tab strip: each tab's content is an empty zero-size view, and
     * the pages are shown by the ViewPager.
     */
    class TabFactory implements TabContentFactory {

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
    
    /**
     * Builds one tab: a container with dimension-based width and height and weight 1, holding a
     * text view with the Oswald Medium font from assets and the icon drawn at its left, 10 px from
     * the text.
     */
    private LinearLayout makeTabIndicator(final int drawableResourceId, final String text)
    {
        LinearLayout llContainer = new LinearLayout(this);
        LayoutParams lpContainer = new LayoutParams(
        		getResources().getDimensionPixelSize(R.dimen.tab_widget_tab_item_width), 
        		getResources().getDimensionPixelSize(R.dimen.tab_widget_height),
        		1.0f);
        llContainer.setLayoutParams(lpContainer);
        llContainer.setGravity(Gravity.CENTER);
        llContainer.setPadding(5, 0, 5, 0);
        llContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_tab));

        TextView tvTabItem = new TextViewOswald(this);      
        LayoutParams lpTabItem = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvTabItem.setLayoutParams(lpTabItem);
	    tvTabItem.setText(text);
	    tvTabItem.setTextColor(getResources().getColor(R.color.TabTitleColor));
	    tvTabItem.setTextSize(12);
	    Typeface tf = Typeface.createFromAsset(mContext.getAssets(),"fonts/oswald/Oswald-Medium.ttf");
	    tvTabItem.setTypeface(tf);

	    tvTabItem.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableResourceId), null, null, null);
	    tvTabItem.setCompoundDrawablePadding(10);
	    
	    llContainer.addView(tvTabItem);
        return llContainer;
    }
    
	/**
	 * Loads the fixture by sport and match id. A null result makes bindFixtureTask show a toast
	 * and finish the activity.
	 */
	private class FixtureTask extends AsyncTask<Void, Void, Fixture>{

		public FixtureTask(){
			
		}
		
    	@Override
    	protected void onPreExecute(){
    		super.onPreExecute();
    	}
    	
    	@Override
    	protected Fixture doInBackground(Void... params){
    		return FixtureData.GetFixtureByMatchId(mSportId, mMatchId);
    	}
    	
    	@Override
    	protected void onPostExecute(Fixture result){
    		super.onPostExecute(result);
    		bindFixtureTask(result);
    	}
    }
	
	/**
	 * Entry point of binding: the fixture is required, and every later task and the pager depend
	 * on it being set here.
	 */
	private void bindFixtureTask(Fixture fixtureItem){
		if(fixtureItem == null){
			Toast.makeText(mContext, getResources().getString(R.string.message_match_not_found), Toast.LENGTH_SHORT).show();
			finish();
		}
		else{
			// Tabs are built only once a fixture exists, so the strip never appears for a match
			// that was not found.
			initTabHost();
			mFixture = fixtureItem;
    		
    		String homeTeamTitle = mFixture.HomeTeamTitle;
    		if(!StringHelper.IsNullOrWhiteSpace(mFixture.HomeTeamRewriteId))
    		{
    			homeTeamTitle = mFixture.HomeTeamRewriteId;
    		}
    		
    		String awayTeamTitle = mFixture.AwayTeamTitle;
    		if(!StringHelper.IsNullOrWhiteSpace(mFixture.AwayTeamRewriteId))
    		{
    			awayTeamTitle = mFixture.AwayTeamRewriteId;
    		}
    		
    		String gaLabel = "/mac-detay/" + homeTeamTitle + "-" + awayTeamTitle + "-" + mFixture.MatchId;
    		GoogleAnalyticsHelper.SendView(mContext, gaLabel);
    		
			mTvHomeTeamTitle.setText(mFixture.HomeTeamTitle);
			mTvAwayTeamTitle.setText(mFixture.AwayTeamTitle);
			
			// A blank logo URL leaves the image view as laid out.
			if(!Utils.StringHelper.IsNullOrWhiteSpace(mFixture.HomeTeamLogo)){
				Picasso.with(mContext)
					.load(mFixture.HomeTeamLogo)
					.into(mImgHomeTeamLogo);
			}
			
			if(!Utils.StringHelper.IsNullOrWhiteSpace(mFixture.AwayTeamLogo)){
				Picasso.with(mContext)
				.load(mFixture.AwayTeamLogo)
				.into(mImgAwayTeamLogo);
			}
			
			// The status picks one of three header states: playing, finished or not yet started.
			Enums.MatchStatus matchStatus = mFixture.MatchStatus_2;
			
			if(MatchHelper.IsMatchPlaying(matchStatus)){
				mTvMatchScore.setVisibility(View.VISIBLE);
				mTvMatchMinute.setVisibility(View.VISIBLE);
				mRlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));
				// An empty score string shows as 0, e.g. "" and "2" give "0 : 2". The score
				// strings must be non-null, since equals is called on them.
				String homeScore = "0";
				String awayScore = "0";
				
				if(!mFixture.HomeTeamScore.equals("")){
					homeScore = mFixture.HomeTeamScore;
				}
				
				if(!mFixture.AwayTeamScore.equals("")){
					awayScore = mFixture.AwayTeamScore;
				}
				
				mTvMatchScore.setText(homeScore + " : " + awayScore);
				mTvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));	
				
				
				// An earlier timer is cancelled first, so only one refresh schedule is ever
				// active.
				if(mTimerMatch != null) mTimerMatch.cancel();
								
				mTimerMatch = new Timer("TimerMatch");
				mTimerTask = new TimerTaskMatch();
				// The value is in milliseconds and serves as both the first delay and the period.
				int matchCenterRefresInterval = MatchHelper.MatchCenterRefresInterval(mContext, true);
				mTimerMatch.scheduleAtFixedRate(mTimerTask, matchCenterRefresInterval, matchCenterRefresInterval);
				
				// The match fetch for a playing game starts here. The block below skips playing
				// games, so only one MatchTask is started.
				if(mMatch == null){
					mTaskMatch = new MatchTask();
					mTaskMatch.execute();
				}
			}
			else if(mFixture.MatchIsCompleted || MatchHelper.IsMatchFinished(matchStatus) ){
				// Finished scores are shown as received, with no 0 for empty strings.
				mTvMatchMinute.setVisibility(View.GONE);
				mTvMatchTime.setVisibility(View.GONE);
				mTvMatchScore.setVisibility(View.VISIBLE);
				mTvMatchTime.setTextColor(getResources().getColor(R.color.FixtureScoreTextNotStarted));
				mTvMatchScore.setText(mFixture.HomeTeamScore + " : " + mFixture.AwayTeamScore);
				mTvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextFinished));
				mRlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureFinishedBackground));
			}
			else{
				mTvMatchScore.setVisibility(View.INVISIBLE);
				mTvMatchMinute.setVisibility(View.INVISIBLE);
				mTvMatchTime.setVisibility(View.VISIBLE);
				// Not started: the kickoff hours and minutes are formatted in place of the score.
				int hours = mFixture.MatchDate.getHours();
				int minutes = mFixture.MatchDate.getMinutes();
				mTvMatchTime.setText(FixtureHelper.GetFormatedMatchTime(hours, minutes));
				mTvMatchTime.setTextColor(getResources().getColor(R.color.White));
				mRlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureNotStartedBackground));
			}
			
			// A retained match is bound directly, leading to the pager without a fetch.
			if(mMatch != null){
				bindMatchTask(mMatch);
			}
			else{
				if(!MatchHelper.IsMatchPlaying(mFixture.MatchStatus_2)){
					mTaskMatch = new MatchTask();
					mTaskMatch.execute();
				}
			}
		}
	}
	
	/**
	 * Same fetch as MatchTask, but its result only refreshes the header and never rebuilds the
	 * pager.
	 */
	private class MatchTimerTask extends AsyncTask<Void, Void, Match>{

		@Override
    	protected void onPreExecute(){
    		super.onPreExecute();
    	}
		
		@Override
		protected Match doInBackground(Void... params){
			return MatchData.GetById(mMatchId);
		}
		
		@Override
    	protected void onPostExecute(Match result){
    		super.onPostExecute(result);
    		bindMatchTimerTask(result);
    	}
	}
    
	/**
	 * Its result feeds bindMatchTask, which leads to the pager even when the result is null.
	 */
	private class MatchTask extends AsyncTask<Void, Void, Match>{
			
		public MatchTask(){}
		
    	@Override
    	protected void onPreExecute(){
    		super.onPreExecute();
    	}
    	
    	@Override
    	protected Match doInBackground(Void... params){
    		return MatchData.GetById(mMatchId);
    	}
    	
    	@Override
    	protected void onPostExecute(Match result){
    		super.onPostExecute(result);
    		bindMatchTask(result);
    	}
    }
	
	/**
	 * The result is stored even if null, and the pager is built either way; a null result selects
	 * the plain statistics page. The id is narrowed to int for this call.
	 */
	private class OptaIdsTask extends AsyncTask<Void, Void, MatchOptaData>{
		
		public OptaIdsTask(){}
		
    	@Override
    	protected void onPreExecute(){
    		super.onPreExecute();
    	}
    	
    	@Override
    	protected MatchOptaData doInBackground(Void... arg0) {
    		return OptaStatisticData.GetOptaIdsNew((int)mMatchId);
    	}
    	
    	@Override
    	protected void onPostExecute(MatchOptaData result){
    		super.onPostExecute(result);
    		mOptaData = result;
    		bindPager();
    	}
    }
	
	/**
	 * Replaces mMatch on every tick, including with null, which hides no header values but updates
	 * none.
	 */
	private void bindMatchTimerTask(Match matchItem){
		mMatch = matchItem;
		
		if(mMatch != null && MatchHelper.IsMatchPlaying(mMatch.MatchStatus_2)){
			mTvMatchMinute.setText(mMatch.Minute + "'");
			mTvMatchScore.setText(mMatch.HomeTeamScore + " : " + mMatch.AwayTeamScore);
		}
		
		// Once the match is finished the last minute and score are shown and the ticks stop.
		// mTimerMatch keeps its reference, so onDestroy still cancels it.
		if(mMatch != null && MatchHelper.IsMatchFinished(mMatch.MatchStatus_2) && mTimerMatch != null){
			mTvMatchMinute.setText(mMatch.Minute + "'");
			mTvMatchScore.setText(mMatch.HomeTeamScore + " : " + mMatch.AwayTeamScore);
			mTimerMatch.cancel();
		}
	}
	
	/**
	 * Updates the header for a playing match, then either fetches Opta ids or builds the pager
	 * directly.
	 */
	private void bindMatchTask(Match matchItem){
		mMatch = matchItem;
		
		if(mMatch != null && MatchHelper.IsMatchPlaying(mMatch.MatchStatus_2)){
			mTvMatchMinute.setText(mMatch.Minute + "'");
			mTvMatchScore.setText(mMatch.HomeTeamScore + " : " + mMatch.AwayTeamScore);
		}
		
		// Opta ids are fetched at most once per retained state: data kept across recreation skips
		// the request. Other sports and organizations go straight to the pager.
		if(mOptaData == null && mSportId == Enums.SportType.Football.getCode() && mFixture != null && 
			(mFixture.OrganizationId == OrganizationHelper.ID_TR_SUPER_LIG || mFixture.OrganizationId == OrganizationHelper.ID_EN_PREMIER_LIG)){
			
	    	mOptaTask = new OptaIdsTask();
	    	mOptaTask.execute();
		}
		else{
			bindPager();
		}
	}
	
	/**
	 * Each call installs a new adapter with the current field values. Reassigning mMatch later, as
	 * bindMatchTimerTask does, does not reach the adapter.
	 */
	private void bindPager(){
		//--- Instantiate a ViewPager and a PagerAdapter.
    	
		mViewPager.setOnPageChangeListener(onPageChangeListenerForViewPager);
		mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mSportId,  mMatchId, mFixture, mMatch, mOptaData));  
		if(mFlagComingFromVideoLeagueLanding){
			mViewPager.setCurrentItem(1);
		}
		else if(mSelectedTabIndex > 0){
			// The index is already a 0-based page position here; 0 or less leaves the pager on
			// its first page.
			mViewPager.setCurrentItem(mSelectedTabIndex);	
		}

	}
    
    /**
     * Static, so it holds only the values passed in and no reference to the activity.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter
	{
    	int _sportId;
    	long _matchId;
    	Match _match;
    	Fixture _fixture;
    	MatchOptaData _optaData;
    	
		public TabPagerAdapter(FragmentManager fm, int sportId, long matchId, Fixture fixture, Match match, MatchOptaData optaData){
			super(fm);
			_sportId = sportId;  
			_matchId = matchId;
			_match = match;
			_fixture = fixture;
			_optaData = optaData;
		}

		@Override
		public Fragment getItem(int pos)
		{
			// Positions outside 0–6 would return null; getCount keeps the pager within that range.
			Fragment fragment = null;
			switch (pos){
			
			//Match Detail Fragment
			case 0:
				fragment = MatchDetailFragment.newInstance(_sportId, _matchId, _fixture, _match);
				break;
				
		    //Match Video Fragment
			case 1:
				fragment = MatchVideoFragment.newInstance(_sportId, _matchId, _fixture, _match);
				break;	
				
		    //Match Gallery Fragment
			case 6:
				// Without a match the gallery gets −1 as its gallery id.
				if(_match == null){
					fragment = MatchGalleryFragment.newInstance(_sportId, _matchId, _fixture, _match, -1);

				}
				else{
					fragment = MatchGalleryFragment.newInstance(_sportId, _matchId, _fixture, _match, _match.GalleryId);

				}
				break;
				
			//Match Statistics Fragment
			case 3:
				// With Opta data the Opta statistics page is used, otherwise the plain statistics
				// page.
				if(_optaData != null)
					fragment = MatchOptaStatisticsFragment.newInstance(_sportId, _matchId, _fixture, _match, _optaData);
				else		
					fragment = MatchStatisticsFragment.newInstance(_sportId, _matchId, _fixture, _match);
				break;	
				
			//Match Squad Fragment
			case 5:
				fragment = MatchSquadFragment.newInstance(_sportId, _matchId, _fixture, _match);
				break;
				
			//Match Summary Fragment
			case 4:
				fragment = MatchSummaryFragment.newInstance(_sportId, _matchId, _fixture, _match);
				break;
			
			//Match Related News Fragment
			case 2:
				fragment = NewsListFragment.NewInstance(Enums.ActivityType.MatchActivity, Enums.NewsListContentType.Match, _matchId, _sportId, _fixture, _match);								
				break;
			}
			
			return fragment;
		}

		@Override
		public int getCount(){
			// Must equal the number of tabs added in initTabHost, since tabs and pages are matched
			// by position.
			return 7;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}
    
    /**
     * Holds what survives a configuration change; filled by collectNonConfigurationData and read
     * back in onCreate.
     */
    private class NonConfigurationData {
    	
    	Match MatchItem;
    	Fixture FixtureItem;
    	MatchOptaData OptaData;
    	int LastSelectedTabIndex;
	}

	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run there.
	 */
	final Handler handlerMatch = new Handler();
	
	/**
	 * Starts one refresh fetch for each timer tick, on the main thread where AsyncTask.execute may
	 * be called.
	 */
	final Runnable runnableMatch = new Runnable() { 
	     public void run() { 
	    	 if(mTimerMatch == null){
	    		 return;
	    	 }
	    	 // A still-running fetch is cancelled, so only the newest result reaches
	    	 // bindMatchTimerTask.
	    	 if(mTaskMatchTimer != null && mTaskMatchTimer.getStatus() == AsyncTask.Status.RUNNING){
	    		 mTaskMatchTimer.cancel(true);
	    	 }
	    	 
	    	 mTaskMatchTimer = new MatchTimerTask();
	    	 mTaskMatchTimer.execute();
	     } 
	}; 
	
	/**
	 * Runs on the Timer's own thread, so it only posts to handlerMatch and touches no views or
	 * tasks itself.
	 */
	private class TimerTaskMatch extends TimerTask 
	{ 
	    public void run() 
	    { 
	        handlerMatch.post(runnableMatch); 
	    } 
	}
	
	/***
	 * Google Analytics session WakeUp Implementation
	 */
	
	final Handler handlerForSession = new Handler();
	
	/**
	 * Sends one analytics event per interval while the activity lives, then schedules the next
	 * run.
	 */
	final Runnable runnableForSession = new Runnable() { 
	     public void run() { 
	    	 mGoogleAnalyticsSessionCounter++;
				
	    	 String gaLabel = "match: " + mMatchId;
				
	    	 // The event value is the elapsed time, e.g. the second run sends 2 × 245 = 490.
	    	 GoogleAnalyticsHelper.SendEvent(mContext, "session_wake_up", "wake_up", gaLabel, mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
				
	    	 handlerForSession.postDelayed(this, mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000);
				 
	    	 Log.v("GAV2",  "Event is sent: " + mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
	     } 
	}; 
}
