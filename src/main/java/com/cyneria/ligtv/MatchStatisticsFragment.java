/*
 * Shows home and away match statistics for one match, loads a banner ad targeted at the match's
 * league and teams, and refreshes the statistics on a timer while the match is playing.
 * newInstance packs the arguments, and onCreateView binds the views, reads those arguments and
 * requests the ad. onViewCreated then picks the match status and starts or reuses the fetch task.
 * Timer ticks post runnableStatistics to the handler, which starts a new AsyncTaskStatistics; its
 * onPostExecute calls bindStatisticsTask to fill the table. Because the instance is retained,
 * mTaskStatistics, mStatistic and mTimer survive view recreation, so a finished result is rebound
 * without fetching again.
 */
package com.cyneria.ligtv;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.MatchStatistic;
import com.cyneria.ligtv.models.MatchStatisticHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class MatchStatisticsFragment extends Fragment {

    int mSportId;
    long mMatchId;
    Match mMatch;
    Fixture mFixture;

    /**
     * Last fetched result, kept so onViewCreated can rebind it to newly inflated views without a
     * new request.
     */
    MatchStatisticHelper.MatchStatisticsModel mStatistic;
    TextView mTextShotOnTargetHome, mTextShotOnTargetAway,
            mTextShotOffTargetHome, mTextShotOffTargetAway,
            mTextCornerHome, mTextCornerAway,
            mTextFoulHome, mTextFoulAway,
            mTextOffsideHome, mTextOffsideAway,
            mTextRedCardHome, mTextRedCardAway,
            mTextYellowCardHome, mTextYellowCardAway,
            mTextBallPossessionHome, mTextBallPossessionAway,
            mTextEmptyMessage;

    TableLayout mTableLayout;

    ProgressBar mProgressBar;
    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * Most recent fetch task; null means no fetch has been started for this instance yet, which
     * onViewCreated uses to decide whether to fetch.
     */
    AsyncTaskStatistics mTaskStatistics;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * runnables posted from the timer thread run there instead of on the timer thread.
     */
    final Handler handlerStatistics = new Handler();
    /**
     * Decides in setTimer whether periodic refreshing is scheduled at all.
     */
    Enums.MatchStatus mMatchStatus;

    /**
     * The bundle keys here must match the ones read in onCreateView. Either match or fixture may
     * be null, but onViewCreated reads mFixture's status when mMatch is null, so at least one must
     * be given.
     */
    public static MatchStatisticsFragment newInstance(int sportId, long matchId, Fixture fixtureItem, Match matchMatchItem) {

        MatchStatisticsFragment fragment = new MatchStatisticsFragment();

        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("matchId", matchId);
        args.putSerializable("matchMatchItem", matchMatchItem);
        args.putSerializable("fixtureItem", fixtureItem);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes; only the views are
        // recreated, and onCreateView runs again to rebind them.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.match_statistics_fragment, container, false);

        mTableLayout = (TableLayout) v.findViewById(R.id.tlMatchStatistic);

        mTextShotOnTargetHome = (TextView) v.findViewById(R.id.tvMatchStatisticsShotOnTargetHome);
        mTextShotOnTargetAway = (TextView) v.findViewById(R.id.tvMatchStatisticsShotOnTargetAway);

        mTextShotOffTargetHome = (TextView) v.findViewById(R.id.tvMatchStatisticsShotOffTargetHome);
        mTextShotOffTargetAway = (TextView) v.findViewById(R.id.tvMatchStatisticsShotOffTargetAway);

        mTextCornerHome = (TextView) v.findViewById(R.id.tvMatchStatisticsCornerHome);
        mTextCornerAway = (TextView) v.findViewById(R.id.tvMatchStatisticsCornerAway);

        mTextFoulHome = (TextView) v.findViewById(R.id.tvMatchStatisticsFoulHome);
        mTextFoulAway = (TextView) v.findViewById(R.id.tvMatchStatisticsFoulAway);

        mTextOffsideHome = (TextView) v.findViewById(R.id.tvMatchStatisticsOffSideHome);
        mTextOffsideAway = (TextView) v.findViewById(R.id.tvMatchStatisticsOffSideAway);

        mTextRedCardHome = (TextView) v.findViewById(R.id.tvMatchStatisticsRedCardHome);
        mTextRedCardAway = (TextView) v.findViewById(R.id.tvMatchStatisticsRedCardAway);

        mTextYellowCardHome = (TextView) v.findViewById(R.id.tvMatchStatisticsYellowCardHome);
        mTextYellowCardAway = (TextView) v.findViewById(R.id.tvMatchStatisticsYellowCardAway);

        mTextBallPossessionHome = (TextView) v.findViewById(R.id.tvMatchStatisticsBallPossessionHome);
        mTextBallPossessionAway = (TextView) v.findViewById(R.id.tvMatchStatisticsBallPossessionAway);

        mTextEmptyMessage = (TextView) v.findViewById(R.id.tvMatchStatisticEmptyMessage);

        mProgressBar = (ProgressBar) v.findViewById(R.id.pbMatchStatistic);

        // Missing arguments fall back to the football sport code and match id 0.
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mMatchId = getArguments().getLong("matchId", 0);
        mMatch = (Match) getArguments().getSerializable("matchMatchItem");
        mFixture = (Fixture) getArguments().getSerializable("fixtureItem");

        // Ads
        if (mMatch != null || mFixture != null) {

            // Each targeting value comes from the match when present, otherwise from the fixture;
            // the if above guarantees one of them is non-null.
            int matchOrganizationId = (mMatch == null) ? mFixture.OrganizationId : mMatch.OrganizationId;
            String matchHomeTeamId = (mMatch == null) ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId;
            String matchAwayTeamId = (mMatch == null) ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId;
            String matchOrganizationRewriteId = (mMatch == null) ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;

            // If loading fails, the listener hides the ad view so it leaves no empty space. The
            // request targets the page category, the league rewrite id and a two-element list of
            // converted home and away team ids.
            final PublisherAdView publisherAdView = (PublisherAdView) v.findViewById(R.id.publisherAdView);

            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    publisherAdView.setVisibility(View.GONE);
                }
            });

            // Create ad request.
            PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                    .addCustomTargeting("kategori", "mac_istatistik")
                    .addCustomTargeting("lig", matchOrganizationRewriteId)
                    .addCustomTargeting("takim", Arrays.asList(
                            Utils.StringHelper.ConvertString(matchHomeTeamId),
                            Utils.StringHelper.ConvertString(matchAwayTeamId)
                    ))
                    .build();

            // Start loading the ad.
            publisherAdView.loadAd(adRequest);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Match status is taken from the match when available, otherwise from the fixture.
        if (mMatch != null) {
            mMatchStatus = mMatch.MatchStatus_2;
        } else {
            mMatchStatus = mFixture.MatchStatus_2;
        }

        // A retained instance can reach this point again with an old timer still running; it is
        // cancelled first, and a fresh Timer and TimerTask are created because a cancelled Timer
        // cannot schedule again and a TimerTask cannot be scheduled twice.
        if (mTimer != null) {
            mTimer.cancel();
        }

        mTimer = new Timer("TimerMatchStatistics");
        mTimerTask = new TimerTaskStatistics();

        // With a retained task, no new fetch is started. A finished task's cached result is bound
        // to the new views, while a running task will bind through its own onPostExecute. The
        // timer is restarted in both branches.
        if (mTaskStatistics != null) {
            if (mTaskStatistics.getStatus() == AsyncTask.Status.FINISHED) {
                bindStatisticsTask(mStatistic);
            }
            setTimer();
        } else {
            mTaskStatistics = new AsyncTaskStatistics();
            mTaskStatistics.execute();
            setTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A cancelled AsyncTask skips onPostExecute, so no result is bound after the fragment is
        // destroyed.
        if (mTaskStatistics != null && mTaskStatistics.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskStatistics.cancel(true);
        }

        if (mTimer != null) {
            mTimer.cancel();
            // Drops a refresh that the timer already posted but the handler has not yet run.
            handlerStatistics.removeCallbacks(runnableStatistics);
        }
    }

    /**
     * The interval from MatchHelper serves as both the initial delay and the period, in
     * milliseconds. For example, 30000 gives a first refresh after 30 s and then one every 30 s.
     * When the match is not playing, nothing is scheduled and the single initial fetch is all that
     * runs.
     */
    private void setTimer() {

        int matchCenterRefresInterval = MatchHelper.MatchCenterRefresInterval(getActivity(), true);

        if (MatchHelper.IsMatchPlaying(mMatchStatus))
            mTimer.scheduleAtFixedRate(mTimerTask, matchCenterRefresInterval, matchCenterRefresInterval);
    }

    /**
     * Hides the progress bar, caches the result, and shows the empty message when there is no
     * result or both sides are null. Otherwise each non-null side fills its own column; a null
     * side keeps whatever text its views already had.
     */
    private void bindStatisticsTask(MatchStatisticHelper.MatchStatisticsModel result) {

        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.GONE);

        mStatistic = result;

        if (mStatistic == null || (mStatistic.Home == null && mStatistic.Away == null)) {
            mTableLayout.setVisibility(View.GONE);
            mTextEmptyMessage.setVisibility(View.VISIBLE);
        } else {

            mTableLayout.setVisibility(View.VISIBLE);
            mTextEmptyMessage.setVisibility(View.GONE);

            if (mStatistic.Home != null) {
                mTextShotOnTargetHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.ShotsOnTarget));
                mTextShotOffTargetHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.ShotsOffTarget));
                mTextCornerHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.Corner));
                mTextFoulHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.Foul));
                mTextOffsideHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.Offside));
                mTextRedCardHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.RedCard));
                mTextYellowCardHome.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Home.YellowCard));

                // Possession shows "-" when blank or when the value is the literal string "null";
                // otherwise it gets a percent prefix, so "55" becomes "%55".
                if (Utils.StringHelper.IsNullOrWhiteSpace(mStatistic.Home.BallPosession) || mStatistic.Home.BallPosession.equals("null"))
                    mTextBallPossessionHome.setText("-");
                else
                    mTextBallPossessionHome.setText("%" + mStatistic.Home.BallPosession);
            }

            if (mStatistic.Away != null) {
                mTextShotOnTargetAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.ShotsOnTarget));
                mTextShotOffTargetAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.ShotsOffTarget));
                mTextCornerAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.Corner));
                mTextFoulAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.Foul));
                mTextOffsideAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.Offside));
                mTextRedCardAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.RedCard));
                mTextYellowCardAway.setText(MatchStatisticHelper.GetStatisticInfo(mStatistic.Away.YellowCard));

                if (Utils.StringHelper.IsNullOrWhiteSpace(mStatistic.Away.BallPosession) || mStatistic.Away.BallPosession.equals("null"))
                    mTextBallPossessionAway.setText("-");
                else
                    mTextBallPossessionAway.setText("%" + mStatistic.Away.BallPosession);
            }
        }
    }

    /**
     * Each refresh uses a new instance because an AsyncTask can run only once.
     */
    private class AsyncTaskStatistics extends AsyncTask<Void, Void, MatchStatisticHelper.MatchStatisticsModel> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress bar is shown only if it is currently GONE, so refreshes reuse the same
            // indicator.
            if (mProgressBar != null && mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected MatchStatisticHelper.MatchStatisticsModel doInBackground(Void... voids) {
            // Runs off the main thread, using the match id read from the arguments.
            return MatchStatistic.MatchStatisticData.GetMatchStatisticByMatchId(mMatchId);
        }

        @Override
        protected void onPostExecute(MatchStatisticHelper.MatchStatisticsModel result) {
            super.onPostExecute(result);

            // Runs on the main thread, where touching the views is allowed.
            bindStatisticsTask(result);
        }
    }

    final Runnable runnableStatistics = new Runnable() {

        @Override
        public void run() {
            // After the fragment leaves its activity, getActivity returns null and the tick is
            // skipped, so no fetch starts without a host.
            if (getActivity() == null)
                return;
            mTaskStatistics = new AsyncTaskStatistics();
            mTaskStatistics.execute();
        }
    };

    /**
     * Runs on the Timer's background thread and only posts to the handler, so the AsyncTask is
     * started on the handler's thread rather than the timer thread.
     */
    private class TimerTaskStatistics extends TimerTask {
        @Override
        public void run() {

            handlerStatistics.post(runnableStatistics);
        }
    }
}
