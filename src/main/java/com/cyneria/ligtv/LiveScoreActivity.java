/*
 * Shows a list of live football scores, refreshed in the background, with pull-to-refresh, a
 * tap-through to match details and a per-row button to follow or unfollow a match for push
 * notifications. Each refresh runs AsyncTaskLiveScore, whose onPostExecute hands the result to
 * bindDataAsyncTaskLiveScore. That method swaps mLiveScore and builds a new AdapterLiveScore,
 * which places one ad row after the first organization section. A java.util.Timer fires on its own
 * thread and posts runnableLiveScore to a Handler, so every refresh is started on the thread that
 * owns the views. The listeners, adapter and tasks share mLiveScore, mListViewPosition,
 * mPullToRefreshWorking and mRegistrationId.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.LiveScore;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveScoreActivity extends BaseFragmentActivity
{
	//#region Member Variables
	int mScreenWidth;
	int mOrientation;
	Timer mTimer;
	TimerTask mTimerTask;
	AsyncTaskLiveScore mTask;
	PullToRefreshListView mListView;
	ProgressBar mProgressBar;
	//#endregion

	@Override
	protected void onCreate(Bundle savedBundleInstance)
	{
		super.onCreate(savedBundleInstance);

		// When offline, only a toast is shown. No layout, list, progress bar or timer is set up.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) 
		{
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		}
		else
		{
			setContentView(R.layout.live_score);
			
			GoogleAnalyticsHelper.SendView(mContext,"/canli-skor");

			Display display = getWindowManager().getDefaultDisplay(); 

			//noinspection deprecation
			mScreenWidth = display.getWidth();  
			mOrientation = getResources().getConfiguration().orientation;

			initImageWorker();

			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle(R.string.screen_title_live_score);	
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_bilyoner);

			mListView = (PullToRefreshListView)findViewById(R.id.lv_pull_liveScore);				
			mListView.setOnItemClickListener(onItemClickListenerForLiveScore);
			mListView.setOnRefreshListener(onRefreshListenerForLiveScore);

			mProgressBar = (ProgressBar)findViewById(R.id.pbLiveScore);

			// Read before any adapter is built, because getView wires the follow buttons only when
			// this id is non-blank.
			mRegistrationId = NotificationHelper.GetRegistrationIdFromSharedPreferences(mContext);

			//#region Timer
			if(mTimer != null)
			{
				mTimer.cancel();
			}

			mTimer = new Timer("TimerLiveScore");
			mTimerTask = new TimerTaskLiveScore();
			mTask = new AsyncTaskLiveScore();
			// Loads the list at once. The timer's first run comes only after one full interval.
			mTask.execute();

			int interval = MatchHelper.MatchCenterRefresInterval(mContext, true);
			// The same value is used as the initial delay and as the period. Timer reads both as
			// milliseconds.
			mTimer.scheduleAtFixedRate(mTimerTask, interval, interval);
			//#endregion
		}
	}

	/**
	 * Called only for configuration changes the activity declares it handles. It keeps
	 * mScreenWidth current so name truncation follows the new width.
	 */
	@Override  
	public void onConfigurationChanged(Configuration newConfig)  
	{  
		super.onConfigurationChanged(newConfig);  

		Display display = getWindowManager().getDefaultDisplay(); 

		//noinspection deprecation
		mScreenWidth = display.getWidth();  
		mOrientation = getResources().getConfiguration().orientation;
	}

	//#region Overrides
	@Override
	public void onResume()
	{
		super.onResume();
		// Clears the image worker's early-exit flag while visible. onPause sets it again.
		if (mImageWorker != null) { mImageWorker.setExitTasksEarly(false); }
	}

	@Override
	public void onPause()
	{
		super.onPause();

		if (mImageWorker != null) { mImageWorker.setExitTasksEarly(true); }
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();

		// Cancels the timer and drops any runnable already queued on the handler. Setting mTimer
		// to null makes a runnable that is already running return early.
		if(mTimer != null)
		{
			mTimer.cancel();
			handlerLiveScore.removeCallbacks(runnableLiveScore);
			mTimer = null;
		}
	}
	//#endregion

	//#region Image Worker
	private void initImageWorker()
	{
		final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("country_flag");
		// Integer arithmetic. For example, a memory class of 48 gives 1024*1024*48/3 = 16,777,216.
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
		cacheParams.compressQuality = 100;
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

		// The fetcher is sized from the flag dimension and shares a cache found or created under
		// the "country_flag" name.
		mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.live_score_country_flag_image_size));
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
	}
	//#endregion

	//#region List View Listeners, Handlers & Adapter
	public final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListenerForLiveScore = new PullToRefreshBase.OnRefreshListener<ListView>()
	{
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) 
		{
			// Makes doInBackground add the pull-to-refresh delay. onPostExecute clears the flag.
			mPullToRefreshWorking = true;
			mTask = new AsyncTaskLiveScore();
			mTask.execute();
		}
	};

	/**
	 * Bound to the looper of the thread that constructs the activity. The runnable therefore
	 * starts AsyncTasks and reads the list view on that thread.
	 */
	final Handler handlerLiveScore = new Handler();

	final Runnable runnableLiveScore = new Runnable() 
	{
		public void run()
		{
			// mTimer is null after onDestroy, so a late post does nothing.
			if (mTimer == null) {
				return;
			}
			// Saves the scroll position, because bindDataAsyncTaskLiveScore replaces the adapter
			// and restores this position afterwards.
			mListViewPosition = mListView.getRefreshableView().getFirstVisiblePosition();
			mTask = new AsyncTaskLiveScore();
			mTask.execute();
		}
	};

	final AdapterView.OnItemClickListener onItemClickListenerForLiveScore = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
		{    
			// The code expects the list to wrap its adapter in a HeaderViewListAdapter, so it
			// unwraps that to reach the ad index.
			AdapterLiveScore adapter = (AdapterLiveScore)((HeaderViewListAdapter)parent.getAdapter()).getWrappedAdapter();

			int adIndex = adapter._adIndex;

			// skip the list header and the ad row
			int index = pos -1;

			if (index == adIndex) {
				return;
			}

			// Rows after the ad are shifted back by one. For example, with adIndex 3, pos 5 gives
			// index 4 and then data item 3, while pos 4 gives index 3, which is the ad, so nothing
			// happens.
			if (index > adIndex) {
				index = index - 1;
			}

			LiveScore item = mLiveScore.get(index);

			if (item != null)
			{
				Intent intent = new Intent(mContext, MatchActivity.class);
				// MatchActivity receives the football sport code and the tapped match id.
				intent.putExtra("sportId", Enums.SportType.Football.getCode());
				intent.putExtra("matchId", item.MatchId);
				startActivity(intent);
			}
		}      
	};	

	/**
	 * Shows mLiveScore.size() + 1 rows, with the ad at _adIndex. Data rows before the ad map one
	 * to one, and rows after it map to position minus one.
	 */
	private class AdapterLiveScore extends BaseAdapter
	{
		private static final int TYPE_ITEM = 0;
		private static final int TYPE_AD = 1;
		private static final int TYPE_COUNT = 2;

		private static final int STATE_UNKNOWN = 0;
		private static final int STATE_SECTIONED_CELL = 1;
		private static final int STATE_REGULAR_CELL = 2;

		/**
		 * Caches, per data position, whether that row starts an organization section. It is
		 * allocated fresh with each adapter, so the cache never outlives the list it describes.
		 */
		private int[] mCellStates;
		
		private final int _adIndex;

		public AdapterLiveScore()
		{
			mCellStates = mLiveScore == null? null : new int[mLiveScore.size()];
			// Computed once from the current mLiveScore. The adapter must therefore be constructed
			// after mLiveScore is assigned, as bindDataAsyncTaskLiveScore does.
			_adIndex = findAdIndex();
		}

		@Override
		public int getCount() 
		{
			// The extra row is the ad. Expects mLiveScore to be non-null.
			return mLiveScore.size() + 1;
		}

		@Override
		public Object getItem(int pos)
		{
			// Returns null only when the ad sits after the last item and pos is that slot.
			return ((_adIndex == mLiveScore.size()) && (pos == _adIndex)) ? null : mLiveScore.get(pos);
		}

		@Override
		public long getItemId(int pos) 
		{
			return pos;
		}

		@Override
		public int getItemViewType(int position) {
			// Two view types keep recycled ad rows and match rows apart. A non-null convertView in
			// the TYPE_AD branch is then always an ad row already built.
			return position == _adIndex ? TYPE_AD : TYPE_ITEM;
		}


		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent)
		{
			int viewType = getItemViewType(pos);

			switch (viewType) {
			case TYPE_ITEM:

				// Converts the list position to a data position by skipping the ad row.
				pos =  pos > _adIndex ? pos - 1 : pos;
				ViewHolder holder = null;

				if(convertView == null)
				{
					convertView = View.inflate(mContext, R.layout.live_score_listview_item, null);					
					holder =  new ViewHolder();

					holder.llSeparator = (LinearLayout)convertView.findViewById(R.id.llLiveScoreSeparator);
					holder.tvOrganizationTitle = (TextView)convertView.findViewById(R.id.tvLiveScoreOrganizationTitle);
					holder.imgCountryFlag = (ImageView)convertView.findViewById(R.id.imgLiveScoreCountryFlag);
					holder.tvHomeTeamTitle = (TextView)convertView.findViewById(R.id.tvLiveScoreHomeTeamTitle);
					holder.tvAwayTeamTitle = (TextView)convertView.findViewById(R.id.tvLiveScoreAwayTeamTitle);
					holder.tvMatchScore = (TextView)convertView.findViewById(R.id.tvLiveScoreMatchScore);
					holder.tvMatchMinute = (TextView)convertView.findViewById(R.id.tvLiveScoreMatchMinute);
					holder.tvMatchTime = (TextView)convertView.findViewById(R.id.tvLiveScoreMatchTime);
					holder.rlMatchScoreContainer = (RelativeLayout)convertView.findViewById(R.id.rlLiveScoreMatchScoreContainer);		
					holder.tvIddaaCode = (TextView)convertView.findViewById(R.id.tvLiveScoreIddaaCode);	
					holder.tvFinishedMatchTime = (TextView)convertView.findViewById(R.id.tvLiveScoreFinishedMatchTime);
					holder.btnAddOrRemoveMatch = (Button)convertView.findViewById(R.id.btnLiveScoreAddOrRemoveFromMatches);

					convertView.setTag(holder);
				}
				else {
					holder = (ViewHolder) convertView.getTag();
				}

				final LiveScore item = mLiveScore.get(pos);

				boolean sectionUsed = false;

				switch (mCellStates[pos])
				{
				// On a row's first bind, the section state is worked out and cached. For example,
				// organizations [A, A, B] give sectioned, regular, sectioned.
				case STATE_UNKNOWN:
				default:
					if (pos == 0) 
					{
						sectionUsed = true;
					} 
					else 
					{
						LiveScore previousItem = mLiveScore.get(pos - 1);

						// A null previous item counts as the same section.
						if (previousItem != null && previousItem.OrganizationId != item.OrganizationId) 
						{
							sectionUsed = true;
						}
					}
					mCellStates[pos] = sectionUsed ? STATE_SECTIONED_CELL : STATE_REGULAR_CELL;
					break;

				case STATE_SECTIONED_CELL:
					sectionUsed = true;
					break;

				case STATE_REGULAR_CELL:
					sectionUsed = false;
					break;
				}

				if (sectionUsed) 
				{
					holder.llSeparator.setVisibility(View.VISIBLE);
					holder.tvOrganizationTitle.setText(item.OrganizationTitle);
				}
				else 
				{
					holder.llSeparator.setVisibility(View.GONE);
				}

				Enums.MatchStatus matchStatus = item.MatchStatus_2;

				String homeTeamTitle = item.HomeTeamTitle;
				String awayTeamTitle = item.AwayTeamTitle;

				// On narrow screens, a title longer than 15 characters keeps its first 12 and
				// gains "...". For example, a 16-character name becomes 15 characters.
				if ((mScreenWidth <= 480) && (homeTeamTitle.length() > 15)) 
					homeTeamTitle = homeTeamTitle.substring(0, 12) + "...";


				if ((mScreenWidth <= 480) && (awayTeamTitle.length() > 15)) 
					awayTeamTitle = awayTeamTitle.substring(0, 12) + "...";

				holder.tvHomeTeamTitle.setText(homeTeamTitle);
				holder.tvAwayTeamTitle.setText(awayTeamTitle);
				holder.tvMatchScore.setText(item.HomeTeamScore + " : " + item.AwayTeamScore);
				holder.tvMatchTime.setText(item.MatchTime);

				final long matchId = item.MatchId;

				// The code row appears only for a positive IddaaId.
				if(item.IddaaId > 0) 
				{
					holder.tvIddaaCode.setVisibility(View.VISIBLE);
					holder.tvIddaaCode.setText(String.valueOf(item.IddaaId));
				}
				else
				{
					holder.tvIddaaCode.setVisibility(View.GONE);
				}

				// The follow icon and click listener are set only when a registration id exists.
				// The icon reflects whether the match is stored among the selected matches.
				if(!Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId))
				{
					// Final copy for the click listener, so the task updates the same button that
					// was clicked.
					final Button btnMatchFollower = holder.btnAddOrRemoveMatch; 
					if(NotificationHelper.ExistsInSelectedMatches(mContext, item.MatchId))
					{
						holder.btnAddOrRemoveMatch.setBackgroundResource(R.drawable.ic_live_score_unfollow_match);
					}
					else
					{
						holder.btnAddOrRemoveMatch.setBackgroundResource(R.drawable.ic_live_score_follow_match);
					}

					holder.btnAddOrRemoveMatch.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{ 
							// Checks the stored selection at click time, not at bind time, so
							// repeated clicks toggle between follow and unfollow.
							if(NotificationHelper.ExistsInSelectedMatches(mContext, matchId))
							{
								AsyncTaskForUnFollowMatch task = new AsyncTaskForUnFollowMatch(btnMatchFollower, matchId);
								task.execute();  
							}
							else
							{
								AsyncTaskForFollowMatch task = new AsyncTaskForFollowMatch(btnMatchFollower, matchId);
								task.execute();
							}
						}
					});
				}

				// There are three display states. Playing shows the minute and live colors.
				// Finished hides the follow button and shows the score and the time. Otherwise
				// only the match time is shown, without a score.
				if(MatchHelper.IsMatchPlaying(matchStatus))
				{
					holder.btnAddOrRemoveMatch.setVisibility(View.VISIBLE);
					holder.tvMatchTime.setVisibility(View.GONE);
					holder.tvFinishedMatchTime.setVisibility(View.GONE);
					holder.tvMatchMinute.setVisibility(View.VISIBLE);
					holder.tvMatchScore.setVisibility(View.VISIBLE);
					holder.rlMatchScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));
					holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));
					holder.tvMatchMinute.setText(item.Minute + "'");					
				}
				else if (MatchHelper.IsMatchFinished(matchStatus))
				{	
					holder.btnAddOrRemoveMatch.setVisibility(View.GONE);
					holder.tvMatchMinute.setVisibility(View.GONE);
					holder.tvMatchTime.setVisibility(View.GONE);
					holder.tvMatchScore.setVisibility(View.VISIBLE);
					holder.tvFinishedMatchTime.setVisibility(View.VISIBLE);
					holder.rlMatchScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureFinishedBackground));
					holder.tvMatchTime.setTextColor(getResources().getColor(R.color.FixtureScoreTextNotStarted));
					holder.tvFinishedMatchTime.setText(item.MatchTime);					
					holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextFinished));
				}
				else 
				{
					holder.btnAddOrRemoveMatch.setVisibility(View.VISIBLE);
					holder.tvMatchMinute.setVisibility(View.GONE);
					holder.tvMatchScore.setVisibility(View.GONE);
					holder.tvFinishedMatchTime.setVisibility(View.GONE);
					holder.tvMatchTime.setVisibility(View.VISIBLE);
					holder.rlMatchScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureNotStartedBackground));
					holder.tvMatchTime.setTextColor(getResources().getColor(R.color.White));
				}

				return convertView;
			case TYPE_AD:
				// The ad view and its request are created only when a row is inflated. A recycled
				// ad row keeps the ad already loaded.
				if (convertView == null)
				{
					convertView = View.inflate(mContext, R.layout.ad_item_dfp_2, null);
					RelativeLayout adContainer = (RelativeLayout) convertView.findViewById(R.id.adContainer);
					PublisherAdView publisherAdView = new PublisherAdView(mContext);
					AdSize adSize = AdHelper.getAdSize(mContext);
					publisherAdView.setAdSizes(adSize);
					publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_DEFAULT));
					adContainer.addView(publisherAdView);
					adContainer.setGravity(Gravity.CENTER_HORIZONTAL);
					// Tags the request with a category key for this screen.
					PublisherAdRequest adRequest = AdHelper.getBuilder(mContext)
							.addCustomTargeting("kategori", "canli_skor")
							.build();

					publisherAdView.loadAd(adRequest);
				}
				return convertView;
			default:
				return convertView;
			}
		}
	}

	// The ad row goes after the first organization section
	private int findAdIndex() {
		// Null or empty data puts the ad at row 0. A single item puts it after that item.
		if (mLiveScore == null || mLiveScore.size() < 1) {
			return 0;
		}

		int index = 0, sectionCount = 0;
		
		if (mLiveScore.size() == 1) {
			return 1;	
		}

		// Stops at the first change of organization. For example, [A, A, B, C] gives 2. If every
		// item shares one organization, index stays 0 and the ad goes after the last item.
		for (int i = 1; i < mLiveScore.size(); i++) 
		{
			LiveScore previousItem = mLiveScore.get(i - 1);

			if (previousItem != null && previousItem.OrganizationId != mLiveScore.get(i).OrganizationId) 
			{
				sectionCount++;
				index = i;
				break;
			}
		}
		
		return index == 0 ? mLiveScore.size() : index;
	}
	
	/**
	 * Holds child-view lookups. It is stored as the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolder 
	{
		LinearLayout llSeparator;
		TextView tvOrganizationTitle;
		ImageView imgCountryFlag;
		TextView tvHomeTeamTitle;
		TextView tvAwayTeamTitle;
		TextView tvMatchScore;
		TextView tvMatchMinute;
		TextView tvMatchTime;
		RelativeLayout rlMatchScoreContainer;
		TextView tvIddaaCode;
		TextView tvFinishedMatchTime;
		Button btnAddOrRemoveMatch;	
	}
	//#endregion

	//#region Async Task
	private class TimerTaskLiveScore extends TimerTask
	{
		@Override
		public void run() 
		{
			// Runs on the timer's own thread, so it only posts the runnable to the handler.
			handlerLiveScore.post(runnableLiveScore);
		}         
	}

	private class AsyncTaskLiveScore extends AsyncTask<Void, Void, List<LiveScore>>
	{   	
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();

			// Shows the spinner if hidden. bindDataAsyncTaskLiveScore hides it again.
			if(mProgressBar.getVisibility() == View.INVISIBLE)
			{
				mProgressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected List<LiveScore> doInBackground(Void... params)
		{
			List<LiveScore> result = LiveScore.LiveScoreData.GetLiveScoreMatches(0, false, 6);
			
			// The delay applies only to pull-to-refresh. If interrupted, the trace is printed and
			// the result is still returned.
			if (mPullToRefreshWorking) 
			{
				try 
				{
					Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
			}
			return result;   
		}

		@Override
		protected void onPostExecute(List<LiveScore> result) 
		{         	
			// Clears the flag and ends the pull-to-refresh animation before binding the new data.
			mPullToRefreshWorking = false;
			mListView.onRefreshComplete(); 
			super.onPostExecute(result);
			bindDataAsyncTaskLiveScore(result);      
		}
	}

	private void bindDataAsyncTaskLiveScore(List<LiveScore> liveScores)
	{  

		if(mProgressBar.getVisibility() == View.VISIBLE)
		{
			mProgressBar.setVisibility(View.INVISIBLE);
		}

		// mLiveScore must be set before the new adapter, because the constructor derives the ad
		// index and the section cache from it.
		mLiveScore = liveScores;
		mListView.setAdapter(new AdapterLiveScore());
		// mListViewPosition changes only in the timer runnable. A pull-to-refresh therefore
		// restores the position saved by the last timer run, or the top if none has run yet.
		mListView.getRefreshableView().setSelectionFromTop(mListViewPosition , 0);         
	}

	private class AsyncTaskForFollowMatch extends AsyncTask<Void, Void, Void>
	{
		private Button _button;
		private long _matchId;

		public AsyncTaskForFollowMatch(Button button, long matchId)
		{		
			_button = button;
			_matchId = matchId;
		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			// The server call happens only with a registration id. onPostExecute still records the
			// match locally and switches the icon to unfollow.
			if(!Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId))
			{
				Notification.NotificationData.UserMatchIdOrTeamIdSet(mRegistrationId, Enums.PushNotificationContentType.Match, _matchId, Utils.OsHelper.WrappedDeviceId(mContext));
			} 

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);      
			// Stores the match locally so later binds and clicks treat it as followed.
			NotificationHelper.SetSelectedMatchForPushNotificationToSharedPreferences(mContext, _matchId);  		
			_button.setBackgroundResource(R.drawable.ic_live_score_unfollow_match);
		}
	}

	private class AsyncTaskForUnFollowMatch extends AsyncTask<Void, Void, Void>
	{
		private Button _button;
		private long _matchId;

		public AsyncTaskForUnFollowMatch(Button button, long matchId)
		{		
			_button = button;
			_matchId = matchId;
		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			// Same guard as the follow task. The local delete and the icon change in onPostExecute
			// run either way.
			if(!Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId))
			{
				Notification.NotificationData.UserMatchIdOrTeamIdDelete(mRegistrationId, Enums.PushNotificationContentType.Match, _matchId, Utils.OsHelper.WrappedDeviceId(mContext));
			} 

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);          
			// Removes the match locally so the next click follows it again.
			NotificationHelper.DeleteSelectedMatchForPushNotificationFromSharedPreferences(mContext, _matchId);  
			_button.setBackgroundResource(R.drawable.ic_live_score_follow_match);
		}
	}
	//#endregion

	//#region Member Variables
	int mListViewPosition;
	/**
	 * Replaced as a whole on each refresh, never edited in place. Adapters, the click listener and
	 * findAdIndex all read it.
	 */
	List<LiveScore> mLiveScore;
	boolean mPullToRefreshWorking;
	String mRegistrationId;	
	ImageWorker mImageWorker;
	//#endregion
}
