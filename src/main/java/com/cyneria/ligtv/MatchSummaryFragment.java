/*
 * Shows a match's commentary feed in a pull-to-refresh list, with a masthead ad added as a list
 * header. When the view is created, the fragment reads its arguments and adds the ad header. It
 * then either starts an AsyncTaskCommentary load or rebinds the result of a finished earlier load,
 * because the instance is retained. While the match is playing, a Timer posts runnableCommentary
 * to a Handler at a fixed interval, and each post starts a new load; pull-to-refresh also starts a
 * load. Each completed load ends in bindAsyncTaskCommentary, which swaps the adapter and restores
 * the scroll position saved by the timer path.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchCommentary;
import com.cyneria.ligtv.models.MatchCommentaryHelper;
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

public class MatchSummaryFragment extends Fragment {

    // <editor-fold defaultstate="collapsed" desc="Arguments">
    int mSportId;
    long mMatchId;
    Match mMatch;
    Fixture mFixture;
    /**
     * Taken from the Match when one was passed, otherwise from the Fixture; setTimer uses it to
     * decide whether periodic refresh runs at all.
     */
    Enums.MatchStatus mMatchStatus;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AsyncTasks & Timers">
    AsyncTaskCommentary mAsyncTaskCommentary;
    /**
     * Recreated on each onViewCreated, after the previous Timer is cancelled, so only one schedule
     * is active per view.
     */
    Timer mTimer;
    TimerTask mTimerTask;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Controls & Views">
    PullToRefreshListView mListView;
    TextView mTextEmptyMessage;
    ProgressBar mProgressBar;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Globals">
    List<MatchCommentary> mCommentary;
    /**
     * Set by the pull listener, read on the background thread to add a delay, and cleared in
     * onPostExecute.
     */
    boolean mPullToRefreshWorking;
    /**
     * First visible row saved just before a timer refresh, so the rebuilt adapter scrolls back
     * there; pull-to-refresh leaves it unchanged, and it starts at 0.
     */
    int mListViewPosition;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="pageFragmentClass">
    public static MatchSummaryFragment newInstance(int sportId, long matchId, Fixture fixture, Match match) {

        MatchSummaryFragment fragment = new MatchSummaryFragment();

        // The keys written here must match the ones read back in onViewCreated.
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("matchId", matchId);
        args.putSerializable("matchMatchItem", match);
        args.putSerializable("fixtureItem", fixture);

        fragment.setArguments(args);

        return fragment;
    }
    // </editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, its fields and any running task across configuration changes;
        // onViewCreated relies on this to reuse mAsyncTaskCommentary and mCommentary instead of
        // loading again.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.match_summary_fragment, container, false);

        mListView = (PullToRefreshListView) v.findViewById(R.id.lv_pull_matchSummary);
        mListView.setOnRefreshListener(onRefreshListenerForSummary);

        mProgressBar = (ProgressBar) v.findViewById(R.id.pbMatchSummary);
        mTextEmptyMessage = (TextView) v.findViewById(R.id.tvMatchSummaryEmptyMessage);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing keys fall back to the football sport code and to match id 0.
        mSportId = this.getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mMatchId = this.getArguments().getLong("matchId", 0L);
        mMatch = (Match) this.getArguments().getSerializable("matchMatchItem");
        mFixture = (Fixture) this.getArguments().getSerializable("fixtureItem");

        // When mMatch is null, mFixture is dereferenced, so the caller must pass at least one of
        // the two.
        if (mMatch != null)
            mMatchStatus = mMatch.MatchStatus_2;
        else
            mMatchStatus = mFixture.MatchStatus_2;

        // A retained instance still holds its previous Timer when the view is rebuilt. A cancelled
        // Timer cannot accept new tasks, so a fresh Timer and TimerTask are made below.
        if (mTimer != null)
            mTimer.cancel();

        // The list view is new on each view creation, so the ad header has to be added again.
        addMastheadHeaderToListView();

        mTimer = new Timer("TimerMatchCommentary");
        mTimerTask = new TimerTaskCommentary();

        // An existing task means this is a retained instance. If that task has finished, its
        // stored result is bound to the new list; if it is still running, its onPostExecute binds
        // through the fields onCreateView has just replaced.
        if (mAsyncTaskCommentary != null) {
            if (mAsyncTaskCommentary.getStatus() == AsyncTask.Status.FINISHED) {
                bindAsyncTaskCommentary(mCommentary);
            }
            setTimer();
        } else {
            mAsyncTaskCommentary = new AsyncTaskCommentary();
            mAsyncTaskCommentary.execute();
            setTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling the unfinished task and the timer, and removing any queued runnable, stops
        // further loads from touching views after destruction.
        if (mAsyncTaskCommentary != null && mAsyncTaskCommentary.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskCommentary.cancel(true);

        if (mTimer != null) {
            mTimer.cancel();
            handlerCommentary.removeCallbacks(runnableCommentary);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Timer">
    private void setTimer() {
        int refreshInterval;
        // The same value is used as both the delay and the period, so the first timed refresh
        // comes one interval after the initial load.
        refreshInterval = MatchHelper.MatchCenterRefresInterval(getActivity(), true);

        // Matches that are not playing get no schedule; their data only reloads on view creation
        // or pull-to-refresh.
        if (MatchHelper.IsMatchPlaying(mMatchStatus))
            mTimer.scheduleAtFixedRate(mTimerTask, refreshInterval, refreshInterval);
    }

    /**
     * Runs on the Timer's own thread, so it only posts to handlerCommentary; the actual load
     * starts on that handler's thread.
     */
    private class TimerTaskCommentary extends TimerTask {

        @Override
        public void run() {
            handlerCommentary.post(runnableCommentary);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AsyncTask">
    private class AsyncTaskCommentary extends AsyncTask<Void, Void, List<MatchCommentary>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<MatchCommentary> doInBackground(Void... voids) {
            // A null result from this call is what later makes the bind step show the empty
            // message.
            List<MatchCommentary> result = MatchCommentary.MatchCommentaryData.GetCommentary(mMatchId);

            // For a pull-to-refresh, waits the configured delay after fetching so the refresh
            // indicator stays up at least that long; an interrupt only prints the trace and the
            // result is still returned.
            if (mPullToRefreshWorking)
                try {
                    Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            return result;
        }

        @Override
        protected void onPostExecute(List<MatchCommentary> matchCommentaries) {

            // The flag and the refresh indicator are reset whatever started the load: view
            // creation, timer or pull.
            mPullToRefreshWorking = false;
            mListView.onRefreshComplete();

            super.onPostExecute(matchCommentaries);

            bindAsyncTaskCommentary(matchCommentaries);
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread constructing the fragment, and
     * posted runnables run there.
     */
    final Handler handlerCommentary = new Handler();
    final Runnable runnableCommentary = new Runnable() {
        @Override
        public void run() {
            // Skips the tick when the fragment has no activity, since the list and resources are
            // not usable then.
            if (getActivity() == null)
                return;

            mListViewPosition = mListView.getRefreshableView().getFirstVisiblePosition();

            // An AsyncTask can execute only once, so every tick builds a new one.
            mAsyncTaskCommentary = new AsyncTaskCommentary();
            mAsyncTaskCommentary.execute();
        }
    };

    private void bindAsyncTaskCommentary(List<MatchCommentary> matchCommentaries) {

        // Reached from onPostExecute and from onViewCreated when a retained result is rebound.
        if (mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        mCommentary = matchCommentaries;

        // A null list shows the empty message and clears the adapter; any non-null list, even an
        // empty one, gets a new adapter and the message is hidden.
        if (mCommentary == null) {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mTextEmptyMessage);
            mListView.setAdapter(null);
        } else {
            mTextEmptyMessage.setVisibility(View.GONE);
            mListView.setAdapter(new AdapterCommentary());

            // For example, if row 12 was the first visible row before a timer refresh, the new
            // list is scrolled so row 12 sits at the top.
            mListView.getRefreshableView().setSelectionFromTop(mListViewPosition, 0);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ListView Adapter">
    private class AdapterCommentary extends BaseAdapter {


        @Override
        public int getCount() {
            // Reads the shared mCommentary field at call time, so rows follow whichever list was
            // last bound.
            return mCommentary == null ? 0 : mCommentary.size();
        }

        @Override
        public Object getItem(int i) {
            return mCommentary == null ? null : mCommentary.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so no row can be told apart by its id.
            return 0;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;

            // Only newly inflated rows look up their TextViews; recycled rows reuse the references
            // stored in the tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.match_summary_fragment_listview_item, null);
                holder = new ViewHolder();

                holder.tvSummary = (TextView) convertView.findViewById(R.id.tvMatchSummarySummaryItem);
                holder.tvMinute = (TextView) convertView.findViewById(R.id.tvMatchSummaryMinute);

                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            if (mCommentary != null) {

                MatchCommentary matchCommentary;
                matchCommentary = mCommentary.get(pos);

                if (matchCommentary != null) {
                    holder.tvSummary.setText(matchCommentary.Comment);

                    // Minute "0" shows blank, while "45" becomes "45'"; Minute must be non-null
                    // for equals to be called.
                    if (matchCommentary.Minute.equals("0"))
                        holder.tvMinute.setText("");
                    else
                        holder.tvMinute.setText(matchCommentary.Minute + "'");

                    int resId;
                    resId = MatchCommentaryHelper.GetEventImageResourceId(matchCommentary.EventType);

                    // A positive id puts the event icon to the right of the minute. Otherwise the
                    // icon is cleared, because a recycled row may still carry the previous row's
                    // icon.
                    if(resId > 0) {
                        Drawable image = getResources().getDrawable(resId);
                        holder.tvMinute.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null);
                    }
                    else
                        holder.tvMinute.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
            return convertView;
        }
    }

    static class ViewHolder {
        TextView tvSummary;
        TextView tvMinute;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Masthead Ad">
    public final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListenerForSummary = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            mPullToRefreshWorking = true;

            mAsyncTaskCommentary = new AsyncTaskCommentary();
            mAsyncTaskCommentary.execute();
        }
    };

    private void addMastheadHeaderToListView() {
        // Each targeting value comes from the Match when present, otherwise from the Fixture.
        if (mMatch != null || mFixture != null) {
            int organizationId = mMatch == null ? mFixture.OrganizationId : mMatch.OrganizationId;
            String homeTeamRewriteId = mMatch == null ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId;
            String awayTeamRewriteId = mMatch == null ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId;
            String organizationRewriteId = mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vAdMasthead = inflater.inflate(R.layout.ad_masthead_main, null);
            RelativeLayout container = (RelativeLayout) vAdMasthead.findViewById(R.id.containerMasthead);

            PublisherAdView publisherAdView = new PublisherAdView(getActivity());
            publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
            publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_MAIN));
            container.addView(publisherAdView);
            container.setGravity(Gravity.CENTER_HORIZONTAL);

            // Targets by category, league and a two-element team list; only the team ids pass
            // through ConvertString.
            PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                    .addCustomTargeting("kategori", "mac_anlatim")
                    .addCustomTargeting("lig", organizationRewriteId)
                    .addCustomTargeting("takim", Arrays.asList(Utils.StringHelper.ConvertString(homeTeamRewriteId), Utils.StringHelper.ConvertString(awayTeamRewriteId)))
                    .build();

            // On failure the header is taken out of the list; onAdLoaded only calls super.
            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    isMastheadLoaded = false;

                    mListView.getRefreshableView().removeHeaderView(vAdMasthead);
                }
            });
            publisherAdView.loadAd(adRequest);
            // The header is added right after loadAd, before the outcome is known, so the failure
            // callback removes it later.
            mListView.getRefreshableView().addHeaderView(vAdMasthead);
        }
    }

    /**
     * Starts true and is set false when the ad fails to load.
     */
    boolean isMastheadLoaded = true;
    // </editor-fold>
}
