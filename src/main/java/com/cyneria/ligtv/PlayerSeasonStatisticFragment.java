/*
 * Shows a season's player ranking for one sport and organization, with a goals tab and an assists
 * tab above a list that has a masthead ad as its header. onActivityCreated starts a background
 * lookup of the current season; once it succeeds, the season id is stored and the selected tab's
 * statistics are fetched. Each statistics result is cached in a per-type field and drawn only if
 * that tab is still selected. Tab clicks reuse a cached list or start a new fetch. The instance is
 * retained, so the cached lists and task references outlive view re-creation.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageResizer;
import com.cyneria.bitmap.Utils;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.PlayerSeasonStatistic;
import com.cyneria.ligtv.models.Season;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;

public class PlayerSeasonStatisticFragment extends Fragment
{

	/**
	 * Per-type caches filled by the statistics task. Null means nothing has been loaded, and in
	 * that case a tab click or handleAsyncTaskForSeasonCurrent starts a fetch instead of
	 * rendering.
	 */
	List<PlayerSeasonStatistic> mStatisticsGoals;
	List<PlayerSeasonStatistic> mStatisticsAssists;
	/**
	 * A non-null task with FINISHED status tells onActivityCreated that mSeasonId is already
	 * known. The field is set back to null when the lookup fails, so the next onActivityCreated
	 * retries.
	 */
	AsyncTaskForSeasonCurrent mAsyncTaskForSeasonCurrent;
	/**
	 * Only the latest statistics task is tracked. Starting a new one goes through cancelAsyncTask
	 * first, so an unfinished older task is cancelled.
	 */
	AsyncTaskForPlayerSeasonStatistic mAsyncTaskForPlayerStatistic;
	ImageResizer mImageWorker;
	/**
	 * Assigned from the season task's result and read by every statistics request in the
	 * background.
	 */
	int mSeasonId;
	Enums.SportType mSportType;
	int mOrganizationId;
	String mOrganizationRewriteId;
	/**
	 * Decides which cached list the adapter reads, which count column is shown and which button is
	 * marked selected; it starts on Goal.
	 */
	Enums.PlayerSeasonStatisticType mSelectedTab = Enums.PlayerSeasonStatisticType.Goal;
	ListView mListView;
	TextView mTextEmptyMessageView;
	ProgressBar mProgressBar;
	Button mButtonTabForGoal;
	Button mButtonTabForAssist;
	
	String mUrlForGoogleAnalytics;

	
	/**
	 * Set to false when the masthead fails to load, at the same moment its header is removed from
	 * the list.
	 */
	boolean isMastheadLoaded = true;
	
	/**
	 * Stores the sport by its code, which onCreateView and onViewCreated turn back into an enum
	 * with Enums.SportType.get. The rewrite id key string here must match the one read back in
	 * onCreateView.
	 */
	public static PlayerSeasonStatisticFragment newInstance(Enums.SportType sportType, int organizationId, String playerSeasonStatisticsURLForGoogleAnalytics, String organizationRewriteId)
	{
		PlayerSeasonStatisticFragment f = new PlayerSeasonStatisticFragment();
		Bundle args = new Bundle();
		args.putInt("sportId", sportType.getCode());
		args.putInt("organizationId", organizationId);
		args.putString("player_season_statistics_url_for_analytics", playerSeasonStatisticsURLForGoogleAnalytics);
		args.putString("organizitionRewriteId", organizationRewriteId);
		f.setArguments(args);
		return f;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setImageWorkerParameters calls getActivity(), so this step relies on the fragment
		// already being attached when onCreate runs.
		setImageWorkerParameters();
		// Keeps fields such as the cached lists, mSeasonId and the task references across
		// configuration changes, while the views are rebuilt by onCreateView.
		setRetainInstance(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Installs a process-wide default cookie store for java.net connections. CookieManager
			// only exists from API 9 on, hence the version check.
			CookieHandler.setDefault(new CookieManager());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.player_statistic_season_fragment, container, false);
		mListView = (ListView) view.findViewById(R.id.lvPlayerSeasonStatistic);
		mTextEmptyMessageView = (TextView) view.findViewById(R.id.tvPlayerSeasonStatisticEmptyMessage);
		mProgressBar = (ProgressBar) view.findViewById(R.id.pbPlayerSeasonStatistic);		
		mButtonTabForGoal = (Button) view.findViewById(R.id.btnPlayerSeasonStatisticGoals);
		mButtonTabForGoal.setOnClickListener(onClickListenerForButtonGoals);
		mButtonTabForAssist = (Button) view.findViewById(R.id.btnPlayerSeasonStatisticAssist);
		mButtonTabForAssist.setOnClickListener(onClickListenerForButtonAssist);
		// The arguments are read here as well as in onViewCreated because the ad request below
		// already needs mOrganizationRewriteId.
		mSportType = Enums.SportType.get(getArguments().getInt("sportId", Enums.SportType.Football.getCode()));
		mOrganizationId = getArguments().getInt("organizationId");
		mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");
		
		// The masthead goes in as a list header so it scrolls with the rows. It is inflated
		// without a parent because the ListView lays it out itself.
		View header = inflater.inflate(R.layout.ad_masthead_main, null);
        RelativeLayout adContainer = (RelativeLayout) header.findViewById(R.id.containerMasthead);
        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
        publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
        publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_DEFAULT));
        adContainer.addView(publisherAdView); 
        adContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // Targets the ad with a fixed category pair and the organization rewrite id from the
        // arguments.
        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
        		.addCustomTargeting("kategori", "istatistik")
        		.addCustomTargeting("lig", mOrganizationRewriteId)
        		.build();
        
        publisherAdView.setAdListener(new AdListener() {
        	    @Override
        	    public void onAdLoaded() {
        	        super.onAdLoaded();
        	    }

        	    @Override
        	    public void onAdFailedToLoad(int error) {
        	        super.onAdFailedToLoad(error);
        	        isMastheadLoaded = false;
        	        // The anonymous listener captures header, so a failed ad removes its own
        	        // header and leaves no blank space above the rows.
        	        mListView.removeHeaderView(header);
        	    }
        });
        
        publisherAdView.loadAd(adRequest);
        // The header is added while the list has no adapter yet; the adapter is set later in
        // handleAsyncTaskForPlayerSeasonStatistic. Older Android versions require this order.
        mListView.addHeaderView(header);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mSportType = Enums.SportType.get(getArguments().getInt("sportId", Enums.SportType.Football.getCode()));
		mOrganizationId = getArguments().getInt("organizationId");
		// The analytics base URL is read only here; the tab listeners append a suffix to it.
		mUrlForGoogleAnalytics = getArguments().getString("player_season_statistics_url_for_analytics");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// There are three cases. A finished task means the season is known and only the re-created
		// view needs filling. A running task is left alone, because its onPostExecute will render.
		// A missing task starts a new lookup.
		if (mAsyncTaskForSeasonCurrent != null)
		{
			if (mAsyncTaskForSeasonCurrent.getStatus() == AsyncTask.Status.FINISHED)
			{
				handleAsyncTaskForSeasonCurrent();
			}
		}
		else
		{
			mAsyncTaskForSeasonCurrent = new AsyncTaskForSeasonCurrent();
			mAsyncTaskForSeasonCurrent.execute();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the statistics task is cancelled here; the season task is left to finish.
		cancelAsyncTask();
	}
	
	
	
	/**
	 * Sizes the ImageFetcher to the longest screen side, for example 1920 on a 1080x1920 display,
	 * since imageSizeFactor is 1.
	 */
	private void setImageWorkerParameters()
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		int largestSide = (height > width) ? height : width;
		int imageSizeFactor = 1;
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_standing");
		// Gives the memory cache a third of the app's memory class in bytes. For example, a memory
		// class of 48 gives 1024*1024*48/3 = 16777216 bytes.
		cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
		cacheParams.compressQuality = 100;
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
		mImageWorker = new ImageFetcher(getActivity(), largestSide / imageSizeFactor);
		mImageWorker.setLoadingImage(R.drawable.loading_image);
		mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
	}

	/**
	 * Runs once the season id is known. It marks the selected tab's button, then either renders
	 * that tab's cached list or falls through to fetching it.
	 */
	private void handleAsyncTaskForSeasonCurrent()
	{
		switch (mSelectedTab) {
		case Goal:
			mButtonTabForGoal.setSelected(true);
			if (mStatisticsGoals != null)
			{
				handleAsyncTaskForPlayerSeasonStatistic(mStatisticsGoals);
				return;
			}
			break;
		case Assist:
			mButtonTabForAssist.setSelected(true);
			if (mStatisticsAssists != null)
			{
				handleAsyncTaskForPlayerSeasonStatistic(mStatisticsAssists);
				return;
			}
			break;
		}
		// Cancels any unfinished statistics task first, so an older request cannot keep running
		// alongside the new one.
		cancelAsyncTask();
		mAsyncTaskForPlayerStatistic = new AsyncTaskForPlayerSeasonStatistic(mSelectedTab);
		mAsyncTaskForPlayerStatistic.execute();			
	}
	
	/**
	 * A null result clears the adapter and shows the empty message. Any non-null list, even an
	 * empty one, gets a new adapter. The adapter reads the cached field chosen by mSelectedTab,
	 * not this parameter, so callers must pass the list that matches the selected tab.
	 */
	private void handleAsyncTaskForPlayerSeasonStatistic(List<PlayerSeasonStatistic> result)
	{
		if (result == null)
		{
			mTextEmptyMessageView.setVisibility(View.VISIBLE);
			mListView.setAdapter(null);
			mListView.setEmptyView(mTextEmptyMessageView);
		}
		else
		{
			mTextEmptyMessageView.setVisibility(View.GONE);
			mListView.setAdapter(new AdapterForStatistics());												
		}		
	}

	private int getAdRowIndex()
	{
		int adRowIndex = 1;
		switch (mSelectedTab) {
		case Goal:
			// Returns 4 when the list has more than 4 rows and 1 otherwise: 10 rows give 4, and 3
			// rows give 1. The selected tab's list must be non-null here.
			adRowIndex = mStatisticsGoals.size() > 4 ? 4 : 1;
			break;
		case Assist:
			adRowIndex = mStatisticsAssists.size() > 4 ? 4 : 1;
			break;
		}
		return adRowIndex;
	}

	
	private void cancelAsyncTask()
	{
		if (mAsyncTaskForPlayerStatistic != null)
		{
			// A task is only cancelled while unfinished. Once cancelled, its onPostExecute does
			// not run, so its result is never cached or shown.
			if (mAsyncTaskForPlayerStatistic.getStatus() != AsyncTask.Status.FINISHED)
			{
				mAsyncTaskForPlayerStatistic.cancel(true);
			}
		}
	}

	private void dialogHide()
	{
		// Null-checked so the call does nothing before onCreateView has assigned the progress bar.
		if (mProgressBar != null)
		{
			mProgressBar.setVisibility(View.GONE);
		}
	}

	private void dialogShow()
	{
		if (mProgressBar != null)
		{
			mProgressBar.setVisibility(View.VISIBLE);	
		}
	}

	private class AsyncTaskForSeasonCurrent extends AsyncTask<Void, Void, Integer>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogShow();
		}
		
		// Returns the current season id, or -1 when it cannot be determined
		@Override
		protected Integer doInBackground(Void... params)
		{
			List<Season> seasons = Season.SeasonData.GetAll(mSportType.getCode(), mOrganizationId);
			// A null or empty season list gives -1, the same as when GetCurrentSeason finds no
			// current season.
			if (seasons != null && seasons.size() >= 1)
			{
				Season currentSeason = Season.SeasonData.GetCurrentSeason(seasons);
				if (currentSeason == null)
				{
					return -1;
				}
				else
				return Integer.valueOf(currentSeason.Id);
			}
			return -1;		
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			dialogHide();
			// The Integer result is unboxed for this comparison; doInBackground never returns
			// null.
			if (result == -1)
			{
				// Clearing the reference lets the next onActivityCreated start a fresh season
				// lookup instead of treating this failed one as finished.
				mAsyncTaskForSeasonCurrent = null;
				try
				{
					Toast.makeText(getActivity(), "Aktif sezon çekilirken bir hata oluştu, lütfen tekrar deneyiniz.", Toast.LENGTH_LONG)
					.show();					
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				mSeasonId = result;
				handleAsyncTaskForSeasonCurrent();
			}
		}
	}
	
	private class AsyncTaskForPlayerSeasonStatistic extends AsyncTask<Void, Void, List<PlayerSeasonStatistic>>
	{
		
		/**
		 * Captured when the task is created, so the result goes into the right cache even if the
		 * user switches tabs before it arrives.
		 */
		Enums.PlayerSeasonStatisticType _statisticType;
		
		public AsyncTaskForPlayerSeasonStatistic(Enums.PlayerSeasonStatisticType statisticType)
		{
			_statisticType = statisticType;
		}
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialogShow();
		}
		
		@Override
		protected List<PlayerSeasonStatistic> doInBackground(Void... params)
		{
			return PlayerSeasonStatistic.PlayerSeasonStatisticData.GetStatistics(mSportType, mOrganizationId, mSeasonId, _statisticType, 10);
		}
		
		@Override
		protected void onPostExecute(List<PlayerSeasonStatistic> result)
		{
			super.onPostExecute(result);
			dialogHide();
			
			switch (_statisticType)
			{
			case Goal:
				// The result is cached even when it is null, which leaves the field null so a
				// later tab click fetches again.
				mStatisticsGoals = result;
				break;
			case Assist:
				mStatisticsAssists = result;
				break;
			}
			// If the user has switched tabs meanwhile, the result is only cached and is shown on a
			// later switch back.
			if (_statisticType == mSelectedTab)
			{
				handleAsyncTaskForPlayerSeasonStatistic(result);
			}
		}
	}

	/**
	 * Builds each row from the list for mSelectedTab. getCount returns 0 when that list is null.
	 */
	private class AdapterForStatistics extends BaseAdapter
	{
		private static final int TYPE_ITEM = 0;
		private static final int TYPE_AD = 1;
		private static final int TYPE_COUNT = 1;
		private int _adIndex = -1;

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		@Override
		public int getCount() {
			int count = 0;
			
			switch (mSelectedTab) {
			case Goal:
				count = mStatisticsGoals != null ? mStatisticsGoals.size() : 0;
				break;
			case Assist:
				count = mStatisticsAssists != null ? mStatisticsAssists.size() : 0;
				break;
			}

			return count;
		}

		@Override
		public Object getItem(int position) {
			Object obj = null;
			switch (mSelectedTab) {
			case Goal:
				// The ListView wraps this adapter because of the masthead header, so position 0
				// here is the first data row, not the header.
				obj = mStatisticsGoals != null ? mStatisticsGoals.get(position): null;
				break;
			case Assist:
				obj = mStatisticsAssists != null ? mStatisticsAssists.get(position): null;
				break;
			}
			return obj;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getItemViewType(int position) {
			return TYPE_ITEM;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			switch (getItemViewType(position)) {
			case TYPE_ITEM:
			{
				ViewHolder holder;
				// A new row is inflated and its child views are looked up once; recycled rows
				// reuse the ViewHolder stored as their tag.
				if (convertView == null) {
					convertView = View.inflate(getActivity(),
							R.layout.player_statistic_season_fragment_listview_item,
							null);
					holder = new ViewHolder();
					holder.tvIndex = ((TextView) convertView
							.findViewById(R.id.tvPlayerSeasonStatisticListIndex));
					holder.imgTeamLogo = ((ImageView) convertView
							.findViewById(R.id.imgPlayerSeasonStatisticListTeamLogo));
					holder.tvPlayerName = ((TextView) convertView
							.findViewById(R.id.tvPlayerSeasonStatisticListPlayerName));
					holder.tvCount = ((TextView) convertView
							.findViewById(R.id.tvPlayerSeasonStatisticListCount));
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				PlayerSeasonStatistic playerSeasonStatistic = (PlayerSeasonStatistic) getItem(position);
				if (playerSeasonStatistic == null)
				{
					// A missing item returns the row unchanged, which can leave a recycled row
					// showing its earlier contents.
					return convertView;
				}
				
				int count = 0;
				
				// The count column shows GoalCount on the Goal tab and Assist on the Assist tab.
				switch (mSelectedTab) {
				case Goal:
					count = playerSeasonStatistic.GoalCount;
					break;
				case Assist:
					count = playerSeasonStatistic.Assist;
					break;
				}
				
				holder.tvIndex.setText(String.valueOf(playerSeasonStatistic.Index));
				holder.tvPlayerName.setText(playerSeasonStatistic.PlayerName);
				holder.tvCount.setText(String.valueOf(count));
				
				if (!StringHelper.IsNullOrWhiteSpace(playerSeasonStatistic.TeamLogo))
				{
					Picasso.with(getActivity()).load(playerSeasonStatistic.TeamLogo).into(holder.imgTeamLogo);
				}
				else
				{
					// For a row with no logo, any pending load for this recycled ImageView is
					// cancelled and the old image is cleared, so a previous row's logo cannot
					// appear late.
					Picasso.with(getActivity()).cancelRequest(holder.imgTeamLogo);
					holder.imgTeamLogo.setImageDrawable(null);
				}
			}
				break;
			case TYPE_AD:
				if (convertView == null)
				{
					convertView = View.inflate(getActivity(), R.layout.ad_item_dfp_2, null);
					RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.adContainer);
					PublisherAdView publisherAdView = new PublisherAdView(getActivity());
			        AdSize adSize = AdHelper.getAdSize(getActivity());
			        publisherAdView.setAdSizes(adSize);
			        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_DEFAULT));
			        container.addView(publisherAdView);
			        container.setGravity(Gravity.CENTER_HORIZONTAL);
			        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
			        		.addCustomTargeting("kategori", "istatistik")
			        		.addCustomTargeting("lig", mOrganizationRewriteId)
			        		.build();
			        publisherAdView.loadAd(adRequest);
				}
				break;
			}
			return convertView;
		}
	}

	/**
	 * Switches to the Goal tab and records an analytics view under the base URL plus a goal
	 * suffix. It then renders the cached goals or starts a fetch, cancelling any unfinished one.
	 */
	private View.OnClickListener onClickListenerForButtonGoals = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mButtonTabForAssist.setSelected(false);
			mButtonTabForGoal.setSelected(true);
			mSelectedTab = Enums.PlayerSeasonStatisticType.Goal;
			GoogleAnalyticsHelper.SendView(getActivity(), mUrlForGoogleAnalytics + "/gol");
			if (mStatisticsGoals != null)
			{
				handleAsyncTaskForPlayerSeasonStatistic(mStatisticsGoals);
			}
			else
			{
				cancelAsyncTask();
				mAsyncTaskForPlayerStatistic = new AsyncTaskForPlayerSeasonStatistic(mSelectedTab);
				mAsyncTaskForPlayerStatistic.execute();
			}
		}
	};
	
	/**
	 * Mirrors the goals listener for assists, with its own analytics suffix and its own cache
	 * field.
	 */
	private View.OnClickListener onClickListenerForButtonAssist = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mButtonTabForGoal.setSelected(false);
			mButtonTabForAssist.setSelected(true);
			mSelectedTab = Enums.PlayerSeasonStatisticType.Assist;
			GoogleAnalyticsHelper.SendView(getActivity(), mUrlForGoogleAnalytics + "/asist");
			if (mStatisticsAssists != null)
			{
				handleAsyncTaskForPlayerSeasonStatistic(mStatisticsAssists);
			}
			else
			{
				cancelAsyncTask();
				mAsyncTaskForPlayerStatistic = new AsyncTaskForPlayerSeasonStatistic(mSelectedTab);
				mAsyncTaskForPlayerStatistic.execute();
			}
		}
	};
	
	/**
	 * Holds one row's child views so that recycled rows skip findViewById; it is stored as the
	 * row's tag in getView.
	 */
	static class ViewHolder {
		TextView tvIndex;
		ImageView imgTeamLogo;
		TextView tvPlayerName;
		TextView tvCount;
	}
}
