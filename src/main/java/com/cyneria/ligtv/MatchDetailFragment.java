/*
 * Shows a match's stadium, referee and event list, with an ad header at the top of a
 * pull-to-refresh list. The match id and a Match or Fixture arrive as arguments from newInstance:
 * the Match, when present, supplies the status and venue details, otherwise the Fixture supplies
 * the status. DetailTask loads events in the background and bindDetailTask attaches an
 * EventsAdapter that reads the shared mEvents field. Reloads come from the pull gesture or, while
 * the match is playing, from a Timer whose task posts to a main-thread Handler that starts a new
 * DetailTask. The instance is retained across configuration changes, so the task and events
 * outlive a re-created view.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchEvent;
import com.cyneria.ligtv.models.MatchEventHelper;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MatchDetailFragment extends Fragment {
	Match mMatch;
	Fixture mFixture;
	long mMatchId;
	
	TextView mTextStadiumTitle, mTextRefereeName, mTextEmptyMessage;
	LinearLayout mLinearLayoutMatchInfoContainer;
	
	PullToRefreshListView mListViewDetail;	
	/**
	 * Last non-empty event list; EventsAdapter reads it directly, and an empty or null load leaves
	 * it unchanged.
	 */
	List<MatchEvent> mEvents;
	ProgressBar mProgressBar;
	DetailTask mTaskDetail;
	Enums.MatchStatus mMatchStatus; 
	int mSportId;
	
	Timer mTimer;
	TimerTask mTimerTask;
	
	/**
	 * Set by the pull gesture, read on the background thread to add a delay, and cleared in
	 * onPostExecute.
	 */
	boolean mPullToRefreshWorking;	
	
	/**
	 * Both items are stored as Serializable arguments so they survive fragment re-creation;
	 * onViewCreated reads the status from the Match when it is present, otherwise from the
	 * Fixture.
	 */
	public static MatchDetailFragment newInstance(int sportId, long matchId, Fixture fixtureItem, Match matchItem) {			
		MatchDetailFragment fragment = new MatchDetailFragment();
		
		Bundle args = new Bundle();
		args.putInt("sportId", sportId);
		args.putLong("matchId", matchId);
		args.putSerializable("matchMatchItem", matchItem);
		args.putSerializable("fixtureItem", fixtureItem);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the fields, including the running task and loaded events, across configuration
		// changes; onViewCreated relies on this to reattach instead of reloading.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.match_detail_fragment, container, false);
		mTextStadiumTitle = (TextView) view.findViewById(R.id.tvMatchDetailStadium);
		mTextRefereeName = (TextView) view.findViewById(R.id.tvMatchDetailReferee);
		mTextEmptyMessage = (TextView) view.findViewById(R.id.tvMatchDetailEmptyMessage);

		mListViewDetail = (PullToRefreshListView) view.findViewById(R.id.lv_pull_matchDetail);
		mListViewDetail.setOnRefreshListener(onRefreshListenerForDetail);
		
		mProgressBar = (ProgressBar) view.findViewById(R.id.pbMatchDetail);
		
		mLinearLayoutMatchInfoContainer = (LinearLayout) view.findViewById(R.id.llMatchDetailMatchInfoContainer);

		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
		mMatchId = getArguments().getLong("matchId", 0);
		mMatch = (Match) getArguments().getSerializable("matchMatchItem");
		mFixture = (Fixture) getArguments().getSerializable("fixtureItem");		
		
		// nullcheck
		if(mMatch != null) {
			mMatchStatus = mMatch.MatchStatus_2;
			String strStadium = mMatch.Stadium;
			String strReferee = mMatch.Referee;
			
			// The container is shown only when both stadium and referee have text; if either is
			// blank, neither is shown.
			if(Utils.StringHelper.IsNullOrWhiteSpace(strStadium) || Utils.StringHelper.IsNullOrWhiteSpace(strReferee)) {
				mLinearLayoutMatchInfoContainer.setVisibility(View.GONE);
			} else {
				mLinearLayoutMatchInfoContainer.setVisibility(View.VISIBLE);
				mTextStadiumTitle.setText(strStadium);
				mTextRefereeName.setText(strReferee);
			}
			
		} else {
			mMatchStatus = mFixture.MatchStatus_2;
			mLinearLayoutMatchInfoContainer.setVisibility(View.GONE);
		}

		// On a retained instance the previous view's timer is still scheduled; a cancelled Timer
		// cannot be reused, so a new one is created below.
		if(mTimer != null){
			mTimer.cancel();
		}

		// The header is added before bindDetailTask sets any adapter; on older Android versions
		// ListView rejects addHeaderView after setAdapter.
		addMastheadHeaderToListView();

		mTimer = new Timer("TimerMatchEvents");
		mTimerTask = new MatchEventsTimerTask();

		// If a background task is already running, just attach to it instead of
		// creating a new one.
		if (mTaskDetail != null) {
			// A finished retained task rebinds the stored events to the new view; a task still
			// running binds its result in its own onPostExecute.
			if (mTaskDetail.getStatus() == AsyncTask.Status.FINISHED) {
				bindDetailTask(mEvents);
			}
			setTimer();
		} else {
			mTaskDetail = new DetailTask();
			mTaskDetail.execute();
			setTimer();
		}
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The timer is cancelled before the handler callback is removed, so an already-posted
		// refresh does not start after destroy.
		if (mTaskDetail != null) {
			// cancel(true) interrupts the worker thread; a pending Thread.sleep in doInBackground
			// then throws InterruptedException, which is caught, and onPostExecute is not called
			// for a cancelled task.
			if (mTaskDetail.getStatus() != AsyncTask.Status.FINISHED) {
				mTaskDetail.cancel(true);
			}
		}
		if(mTimer != null){
			mTimer.cancel();
			myHandler.removeCallbacks(myRunnable);
		}		
	}

	private void setTimer() {
		int refreshInterval = MatchHelper.MatchCenterRefresInterval(getActivity(), true);
		if (MatchHelper.IsMatchPlaying(mMatchStatus)) {
			// The interval is both the first delay and the period, in milliseconds. mMatchStatus
			// is read once in onViewCreated, so this decision is made once per view creation.
			mTimer.scheduleAtFixedRate(mTimerTask, refreshInterval, refreshInterval);
		}
	}

	private void bindDetailTask(List<MatchEvent> events) {
		if (mProgressBar.getVisibility() == View.VISIBLE) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}

		// Null or empty shows the empty-message view and clears the adapter, but keeps the
		// previous mEvents.
		if (events == null || events.size() < 1) {
			mTextEmptyMessage.setVisibility(View.VISIBLE);
			mListViewDetail.setEmptyView(mTextEmptyMessage);
			mListViewDetail.setAdapter(null);
		} else {			
			mTextEmptyMessage.setVisibility(View.GONE);			
			mEvents = events;
			
			// A new adapter is built for each load; it reads mEvents, which is assigned on the
			// line above before the adapter is attached.
			EventsAdapter adapter = new EventsAdapter();
			mListViewDetail.setAdapter(adapter);
		}
	}

	private void addMastheadHeaderToListView() {
		// No header is added when neither a Match nor a Fixture was passed.
		if (mMatch != null || mFixture != null) {
			String homeTeamRewriteId, awayTeamRewriteId;
			
			// Each value comes from the Match when present, otherwise from the Fixture.
			int _organizationId = mMatch == null ? mFixture.OrganizationId : mMatch.OrganizationId;
			homeTeamRewriteId = mMatch == null ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId;
			awayTeamRewriteId = mMatch == null ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId;
			String organizationRewriteId = mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;
		
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View header = inflater.inflate(R.layout.ad_masthead_main, null);
			
			final RelativeLayout container = (RelativeLayout) header.findViewById(R.id.containerMasthead);
			
			PublisherAdView publisherAdView = new PublisherAdView(getActivity());
			publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
			publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_MAIN));

			container.addView(publisherAdView);
			container.setGravity(Gravity.CENTER_HORIZONTAL);

			// Targets the ad by category, league and both team ids; ConvertString is applied only
			// to the team ids.
			PublisherAdRequest adRequest = AdHelper
					.getBuilder(getActivity())
					.addCustomTargeting("kategori", "mac_detay")
					.addCustomTargeting("lig", organizationRewriteId)
					.addCustomTargeting("takim", 
							Arrays.asList(new String[]{Utils.StringHelper.ConvertString(homeTeamRewriteId), Utils.StringHelper.ConvertString(awayTeamRewriteId)}))
					.build();
			
			publisherAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					// On a failed load the header is removed so no empty ad slot stays at the top
					// of the list.
					mListViewDetail.getRefreshableView().removeHeaderView(header);
				}
			});		

			publisherAdView.loadAd(adRequest);

			// The header is added right away and stays visible while the ad is still loading.
			mListViewDetail.getRefreshableView().addHeaderView(header);
		}
	}
	
	private class DetailTask extends AsyncTask<Void, Void, List<MatchEvent>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (mProgressBar.getVisibility() == View.INVISIBLE) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected List<MatchEvent> doInBackground(Void... params) {
			List<MatchEvent> result = MatchEvent.MatchEventData.GetEvents(mMatchId);

			// Pull-initiated loads hold the result for PullToRefreshLoadingDelayInMs so the
			// refresh indicator stays visible at least that long; timer and initial loads return
			// at once.
			if(mPullToRefreshWorking){
				try {
					Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(List<MatchEvent> result) {
			// Runs for every completed load, including timer loads, so the flag and the refresh
			// indicator are reset each time.
			mPullToRefreshWorking = false;
			mListViewDetail.onRefreshComplete();
			super.onPostExecute(result);

			bindDetailTask(result);
		}
	}

	private class MatchEventsTimerTask extends TimerTask {
		public void run() {
			// TimerTask runs on the Timer's own thread; posting to myHandler moves the work to the
			// handler's thread, where the AsyncTask is started.
			myHandler.post(myRunnable);
		}
	}
	
	public final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListenerForDetail = new PullToRefreshBase.OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			mPullToRefreshWorking = true;
			mTaskDetail = new DetailTask();
			mTaskDetail.execute();
		}
	};
	
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment.
	 */
	final Handler myHandler = new Handler();

	final Runnable myRunnable = new Runnable() {
		public void run() {
			// Timer ticks after the fragment is detached from its activity are dropped here.
			if (getActivity() == null)
				return;
			mTaskDetail = new DetailTask();
			mTaskDetail.execute();
		}
	};	
	
	private class EventsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mEvents.size();
		}

		@Override
		public Object getItem(int pos) {
			return mEvents.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			// Every row reports id 0, so row ids carry no meaning for this list.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EventViewHolder holder;
			// New rows inflate the layout and cache their views in a holder; recycled rows reuse
			// the holder from the tag.
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.match_detail_fragment_listview_item, null);
				
				holder = new EventViewHolder();
				holder.tvHomeTeamPlayerName = (TextView) convertView.findViewById(R.id.tvMatchDetailEventHomeTeamPlayerName);
				holder.tvAwayTeamPlayerName = (TextView) convertView.findViewById(R.id.tvMatchDetailEventAwayTeamPlayerName);
				holder.tvEventMinute = (TextView) convertView.findViewById(R.id.tvMatchDetailEventMinute);
				holder.imgHomeTeamEvent = (ImageView) convertView.findViewById(R.id.imgMatchDetailEventHomeTeamIcon);
				holder.imgAwayTeamEvent = (ImageView) convertView.findViewById(R.id.imgMatchDetailEventAwayTeamIcon);

				convertView.setTag(holder);
			} else {
				holder = (EventViewHolder) convertView.getTag();
			}

			MatchEvent item = (MatchEvent) getItem(position);
			
			String playerName;
			
			// A minute of 45 shows as 45'.
			holder.tvEventMinute.setText(item.Minute + "'");
			
			// Only the Home code goes on the left; every other team value is drawn on the away
			// side.
			if (item.Team == Enums.MatchEventTeamSide.Home.getCode()) {
				// A recycled row may have had this side hidden by an earlier away event, so it is
				// made visible again before being filled.
				if (holder.tvHomeTeamPlayerName.getVisibility() == View.INVISIBLE || holder.imgHomeTeamEvent.getVisibility() == View.INVISIBLE) {
					holder.tvHomeTeamPlayerName.setVisibility(View.VISIBLE);
					holder.imgHomeTeamEvent.setVisibility(View.VISIBLE);
				}
				
				holder.tvAwayTeamPlayerName.setVisibility(View.INVISIBLE);
				holder.imgAwayTeamEvent.setVisibility(View.INVISIBLE);
				
				playerName = item.PlayerName;
				
				if (item.Type == Enums.MatchEventType.OwnGoal) {
					// An own goal becomes "Name (KK)" and a penalty "Name (P)"; other event types
					// keep the plain name.
					playerName += " (KK)";
				} else if (item.Type == Enums.MatchEventType.Penalty) {
					playerName += " (P)";
				}
				
				holder.tvHomeTeamPlayerName.setText(playerName);
				holder.imgHomeTeamEvent.setBackgroundResource(MatchEventHelper.GetEventImageResourceId(item.Type));
				
			} else {
				if (holder.tvAwayTeamPlayerName.getVisibility() == View.INVISIBLE || holder.imgAwayTeamEvent.getVisibility() == View.INVISIBLE) {
					holder.tvAwayTeamPlayerName.setVisibility(View.VISIBLE);
					holder.imgAwayTeamEvent.setVisibility(View.VISIBLE);
				}
				
				holder.tvHomeTeamPlayerName.setVisibility(View.INVISIBLE);
				holder.imgHomeTeamEvent.setVisibility(View.INVISIBLE);
				
				playerName = item.PlayerName;
				
				if (item.Type == Enums.MatchEventType.OwnGoal) {
					playerName += " (KK)";
				} else if (item.Type == Enums.MatchEventType.Penalty) {
					playerName += " (P)";
				}
				
				holder.tvAwayTeamPlayerName.setText(playerName);
				holder.imgAwayTeamEvent.setBackgroundResource(MatchEventHelper.GetEventImageResourceId(item.Type));
			}			

			return convertView;
		}
	}

	/**
	 * Caches a row's views so recycled rows skip repeated findViewById lookups.
	 */
	static class EventViewHolder {
		TextView tvHomeTeamPlayerName, tvAwayTeamPlayerName, tvEventMinute;
		ImageView imgHomeTeamEvent, imgAwayTeamEvent;
	}

}
