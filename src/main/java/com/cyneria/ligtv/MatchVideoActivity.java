/*
 * Shows one match's header (team names, logos, and either the score or the kickoff time) above a
 * list of goal and position videos, and opens a video player when a row is tapped. onCreate reads
 * the fixture, sport id and match id from the intent. It then either reuses a Fixture and Match
 * retained across a configuration change or fetches the fixture with FixtureTask, and both paths
 * end in bindFixtureTask, which starts the video load and picks one of three header layouts from
 * the match status. For a playing match a java.util.Timer fires TimerTaskMatch on its own thread,
 * which posts runnableMatch to a main-thread handler that re-runs the match and video fetches; a
 * second handler posts a repeating analytics wake-up event. onDestroy cancels unfinished tasks,
 * the timer and both handler callbacks.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.FixtureHelper;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.VideoGoalAndPositionListModel;
import com.cyneria.ligtv.models.VideoGoalMatch;
import com.cyneria.ligtv.models.VideoGoalMatchHelper;
import com.cyneria.ligtv.models.VideoPosition;
import com.cyneria.ligtv.models.VideoPositionHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MatchVideoActivity extends BaseFragmentActivity {


    //region Constant
    private static final long mGoogleAnalyticsSessionWakeUpIntervalInSeconds = 245;
    //endregion

    //region Members
    Fixture mFixture;
    /**
     * Defaults to 0 when absent; it keys the fixture fetch and the match fetch, and filters both
     * video lists in AsyncTaskGoalAndPosition.
     */
    long mMatchId;
    /**
     * Falls back to the football code when the intent has no sportId; it is passed to the fixture
     * and video position queries.
     */
    int mSportId;
    ImageWorker mImageWorker;
    /**
     * The adapter reads this field directly, so bindAsyncTaskGoalAndPosition assigns it before it
     * attaches a new adapter.
     */
    List<VideoGoalAndPositionListModel> mVideos;
    /**
     * Counts the wake-up events sent so far; the reported total is counter times 245, so the third
     * event reports 735.
     */
    private int mGoogleAnalyticsSessionCounter = 0;
    /**
     * Latest fetched or retained match; if it is non-null when bindFixtureTask runs, it is rebound
     * without a new fetch.
     */
    Match mMatch;
    //endregion

    //region Views
    TextView mTvHomeTeamTitle;
    ImageView mImgHomeTeamLogo;
    TextView mTvAwayTeamTitle;
    ImageView mImgAwayTeamLogo;
    TextView mTvMatchScore;
    TextView mTvMatchTime;
    TextView mTvMatchMinute;
    RelativeLayout mRlScoreContainer;
    ListView mListView;
    ProgressBar mProgressBarGoals;
    TextView mTextEmptyMessage;
    //endregion

    //region Asynctask
    AsyncTaskGoalAndPosition mAsyncTaskGoalAndPosition;
    //endregion

    //region Task
    MatchTimerTask mTaskMatchTimer;
    MatchTask mTaskMatch;
    FixtureTask mFixtureTask;
    //endregion

    //region Timer
    Timer mTimerMatch;
    //endregion

    //region Handler
    final Handler handlerMatch = new Handler();
    /**
     * Task currently scheduled on mTimerMatch; it is replaced each time a live fixture is bound.
     */
    TimerTask mTimerTask;
    /**
     * Runs on the main thread, posted by TimerTaskMatch through handlerMatch, and restarts the
     * match refresh and the video refresh. A still-running earlier task is cancelled first; a
     * cancelled AsyncTask gets onCancelled instead of onPostExecute, so its late result is never
     * bound.
     */
    final Runnable runnableMatch = new Runnable() {
        public void run() {
            // onDestroy nulls mTimerMatch, so a tick that was already queued before destruction
            // returns here instead of starting new tasks.
            if (mTimerMatch == null)
                return;
            if (mTaskMatchTimer != null && mTaskMatchTimer.getStatus() == AsyncTask.Status.RUNNING)
                mTaskMatchTimer.cancel(true);

            mTaskMatchTimer = new MatchTimerTask();
            mTaskMatchTimer.execute();

            if (mAsyncTaskGoalAndPosition != null && mAsyncTaskGoalAndPosition.getStatus() == AsyncTask.Status.RUNNING)
                mAsyncTaskGoalAndPosition.cancel(true);

            mAsyncTaskGoalAndPosition = new AsyncTaskGoalAndPosition();
            mAsyncTaskGoalAndPosition.execute();

        }
    };
    final Handler handlerForSession = new Handler();
    /**
     * Reposts itself at the end of each run, which makes a repeating event every 245 seconds until
     * onDestroy removes the callback.
     */
    final Runnable runnableForSession = new Runnable() {
        public void run() {
            mGoogleAnalyticsSessionCounter = mGoogleAnalyticsSessionCounter + 1;
            // The int counter times the long constant yields a long, matching the value parameter
            // passed to SendEvent.
            long totalTime = mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds;
            GoogleAnalyticsHelper.SendEvent(mContext, "session_wake_up", "wake_up", "match: " + mMatchId, totalTime);
            handlerForSession.postDelayed(this, mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000);
            Log.v("GAV2", "Event is sent: " + totalTime);
        }
    };
    //endregion

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // With no network the activity shows a toast and sets no layout, so every view field stays
        // null and no task or handler is started.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            setContentView(R.layout.match_video);

            //View
            mImgHomeTeamLogo = (ImageView) findViewById(R.id.imgMatchHomeTeamLogo1);
            mImgAwayTeamLogo = (ImageView) findViewById(R.id.imgMatchAwayTeamLogo1);

            mTvHomeTeamTitle = (TextView) findViewById(R.id.tvMatchHomeTeamTitle1);
            mTvAwayTeamTitle = (TextView) findViewById(R.id.tvMatchAwayTeamTitle1);

            mTvMatchScore = (TextView) findViewById(R.id.tvMatchMatchScore1);
            mTvMatchTime = (TextView) findViewById(R.id.tvMatchMatchTime1);
            mTvMatchMinute = (TextView) findViewById(R.id.tvMatchMatchMinute1);

            mRlScoreContainer = (RelativeLayout) findViewById(R.id.rlMatchScoreContainer1);

            mProgressBarGoals = (ProgressBar) findViewById(R.id.pbMatchVideoGoals1);
            mTextEmptyMessage = (TextView) findViewById(R.id.tvMatchVideoEmptyMessage1);

            mListView = (ListView) findViewById(R.id.lvMatchVideo1);
            // Rows are bound from mVideos, and the click listener reads the tapped item back from
            // the adapter.
            mListView.setOnItemClickListener(onItemClickListenerForListView);

            //intent
            Intent intent = getIntent();
            // Either branch below replaces this value: the retained fixture, or the non-null
            // fixture that FixtureTask hands to bindFixtureTask.
            mFixture = (Fixture) intent.getSerializableExtra("fixtureItem");
            mSportId = intent.getIntExtra("sportId", Enums.SportType.Football.getCode());
            mMatchId = intent.getLongExtra("matchId", 0);

            initImageWorker();
            // After a rotation, the object built by collectNonConfigurationData comes back here,
            // so the fixture is not fetched again; bindFixtureTask still reloads the video list.
            NonConfigurationData data = (NonConfigurationData) getLastCustomNonConfigurationInstance();
            if (data != null) {
                mMatch = data.MatchItem;
                mFixture = data.FixtureItem;
                bindFixtureTask(data.FixtureItem);
            } else {
                mFixtureTask = new FixtureTask();
                mFixtureTask.execute();
            }

            // The first wake-up fires one full interval after creation, not at once.
            handlerForSession.postDelayed(runnableForSession, mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImageWorker != null) {
            // Paired with onPause: clears the worker's exit-early flag when the activity is
            // visible again, and sets it while paused.
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(true);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Whatever is returned here is what onCreate receives from
        // getLastCustomNonConfigurationInstance after a configuration change.
        return collectNonConfigurationData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each unfinished task is cancelled, so no onPostExecute binds results into the views of a
        // destroyed activity.
        if (mTaskMatch != null && mTaskMatch.getStatus() != AsyncTask.Status.FINISHED)
            mTaskMatch.cancel(true);

        if (mTaskMatchTimer != null && mTaskMatchTimer.getStatus() != AsyncTask.Status.FINISHED)
            mTaskMatchTimer.cancel(true);

        if (mFixtureTask != null && mFixtureTask.getStatus() != AsyncTask.Status.FINISHED)
            mFixtureTask.cancel(true);

        if (mAsyncTaskGoalAndPosition != null && mAsyncTaskGoalAndPosition.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskGoalAndPosition.cancel(true);

        // Timer.cancel stops further ticks, removeCallbacks drops a tick already queued on the
        // handler, and the null makes any remaining runnableMatch call return early.
        if (mTimerMatch != null) {
            mTimerMatch.cancel();
            handlerMatch.removeCallbacks(runnableMatch);
            mTimerMatch = null;
        }

        handlerForSession.removeCallbacks(runnableForSession);
    }

    private NonConfigurationData collectNonConfigurationData() {
        NonConfigurationData d = new NonConfigurationData();
        d.MatchItem = mMatch;
        d.FixtureItem = mFixture;
        return d;
    }

    private void initImageWorker() {
        // The ImageWorker takes care of loading images into our ImageView children asynchronously
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // A third of getMemoryClass, scaled by 1024 * 1024; for example, 48 gives 50,331,648 / 3 =
        // 16,777,216.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Shared end point of the fresh and the retained paths; a null fixture shows a not-found toast
     * and closes the activity.
     */
    private void bindFixtureTask(Fixture fixture) {
        if (fixture == null) {
            Toast.makeText(mContext, getResources().getString(R.string.message_match_not_found), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mFixture = fixture;
            // The video list is loaded for every non-null fixture, whatever its status, and
            // mFixture is set first because the task reads it in the background.
            mAsyncTaskGoalAndPosition = new AsyncTaskGoalAndPosition();
            mAsyncTaskGoalAndPosition.execute();

            // For each team the page path prefers the rewrite id over the title; rewrite ids a and
            // b with match 5 give "/mac-detay/a-b-5".
            String gaHomeTeamName = mFixture.HomeTeamTitle;
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mFixture.HomeTeamRewriteId))
                gaHomeTeamName = mFixture.HomeTeamRewriteId;

            String gaAwayTeamName = mFixture.AwayTeamTitle;
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mFixture.AwayTeamRewriteId))
                gaAwayTeamName = mFixture.AwayTeamRewriteId;

            GoogleAnalyticsHelper.SendView(mContext, "/mac-detay/" + gaHomeTeamName + "-" + gaAwayTeamName + "-" + mFixture.MatchId);

            //set match home and away team name
            mTvHomeTeamTitle.setText(mFixture.HomeTeamTitle);
            mTvAwayTeamTitle.setText(mFixture.AwayTeamTitle);

            //downloads and sets the team logos
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mFixture.HomeTeamLogo)) {
                Picasso.with(mContext).load(mFixture.HomeTeamLogo).into(mImgHomeTeamLogo);
            }
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mFixture.AwayTeamLogo)) {
                Picasso.with(mContext).load(mFixture.AwayTeamLogo).into(mImgAwayTeamLogo);
            }

            //region Match Score Status (TV <-> TV_Time <-> TV_Future)
            Enums.MatchStatus matchStatus = mFixture.MatchStatus_2;
            // Three layouts: a live match shows score and minute with timed refresh, a finished
            // one shows the final score, and any other shows the kickoff time.
            if (MatchHelper.IsMatchPlaying(matchStatus)) {
                mTvMatchScore.setVisibility(View.VISIBLE);
                mTvMatchMinute.setVisibility(View.VISIBLE);

                mRlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));

                // While live, an empty score string is shown as 0, so "" and "2" display as "0 :
                // 2".
                String homeTeamScore = mFixture.HomeTeamScore.equals("") ? "0" : mFixture.HomeTeamScore;
                String awayTeamScore = mFixture.AwayTeamScore.equals("") ? "0" : mFixture.AwayTeamScore;

                mTvMatchScore.setText(homeTeamScore + " : " + awayTeamScore);
                mTvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));

                // Cancels any earlier timer so that rebinding does not leave two timers ticking.
                if (mTimerMatch != null) {
                    mTimerMatch.cancel();
                }

                mTimerMatch = new Timer("TimerMatch");
                mTimerTask = new TimerTaskMatch();
                // The same value serves as the first delay and the period; Timer reads both in
                // milliseconds.
                int refreshInterval = MatchHelper.MatchCenterRefresInterval(mContext, true);
                mTimerMatch.scheduleAtFixedRate(mTimerTask, refreshInterval, refreshInterval);


                // A live match is fetched once at once; later refreshes come from the timer
                // through runnableMatch.
                mTaskMatch = new MatchTask();
                mTaskMatch.execute();

            } else if (mFixture.MatchIsCompleted || MatchHelper.IsMatchFinished(matchStatus)) {
                mTvMatchMinute.setVisibility(View.GONE);
                mTvMatchTime.setVisibility(View.GONE);

                mTvMatchScore.setVisibility(View.VISIBLE);
                mTvMatchTime.setTextColor(getResources().getColor(R.color.FixtureScoreTextNotStarted));
                // Finished scores are shown as they are, without the empty-to-0 substitution used
                // while live.
                mTvMatchScore.setText(mFixture.HomeTeamScore + " : " + mFixture.AwayTeamScore);
                mTvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextFinished));

                mRlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureFinishedBackground));
            } else {
                mTvMatchScore.setVisibility(View.INVISIBLE);
                mTvMatchMinute.setVisibility(View.INVISIBLE);
                mTvMatchTime.setVisibility(View.VISIBLE);

                // Date.getHours and getMinutes read the time in the device's default time zone.
                int hour = mFixture.MatchDate.getHours();
                int minute = mFixture.MatchDate.getMinutes();

                mTvMatchTime.setText(FixtureHelper.GetFormatedMatchTime(hour, minute));
                mTvMatchTime.setTextColor(getResources().getColor(R.color.White));

                mRlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureNotStartedBackground));
            }
            //endregion

            if (mMatch != null) {
                bindMatchTask(mMatch);
            } else {
                if (!MatchHelper.IsMatchPlaying(mFixture.MatchStatus_2)) {
                    mTaskMatch = new MatchTask();
                    mTaskMatch.execute();
                }
            }
        }
    }

    /**
     * Handles timer refresh results: it updates the minute and score like bindMatchTask, and also
     * stops the timer once the match reports finished. mMatch is replaced even by a null result.
     */
    private void bindMatchTimerTask(Match result) {
        mMatch = result;
        if (mMatch != null && MatchHelper.IsMatchPlaying(mMatch.MatchStatus_2)) {
            mTvMatchMinute.setText(mMatch.Minute + "'");
            mTvMatchScore.setText(mMatch.HomeTeamScore + " : " + mMatch.AwayTeamScore);
        }

        if (mMatch != null && MatchHelper.IsMatchFinished(mMatch.MatchStatus_2)) {
            mTvMatchMinute.setText(mMatch.Minute + "'");
            mTvMatchScore.setText(mMatch.HomeTeamScore + " : " + mMatch.AwayTeamScore);
            // After cancel no new ticks fire, but mTimerMatch stays non-null, so a tick already
            // posted to handlerMatch still runs once.
            if (mTimerMatch != null)
                mTimerMatch.cancel();
        }

    }

    /**
     * Stores the result, and touches the views only while the match is playing; for other statuses
     * the header keeps what bindFixtureTask set.
     */
    private void bindMatchTask(Match result) {
        mMatch = result;
        if (mMatch != null && MatchHelper.IsMatchPlaying(mMatch.MatchStatus_2)) {
            mTvMatchMinute.setText(mMatch.Minute + "'");
            mTvMatchScore.setText(mMatch.HomeTeamScore + " : " + mMatch.AwayTeamScore);
        }

    }

    /**
     * Hides the spinner that onPreExecute showed. A null list clears the adapter and shows the
     * empty message; an empty non-null list gets a zero-row adapter with the message hidden.
     */
    private void bindAsyncTaskGoalAndPosition(List<VideoGoalAndPositionListModel> videos) {
        if (mProgressBarGoals.getVisibility() == View.VISIBLE)
            mProgressBarGoals.setVisibility(View.INVISIBLE);

        mVideos = videos;
        if (mVideos == null) {
            mListView.setAdapter(null);
            mTextEmptyMessage.setVisibility(View.VISIBLE);
        } else {
            mTextEmptyMessage.setVisibility(View.GONE);
            mListView.setAdapter(new AdapterGoalsAndPositions());
        }
    }

    /**
     * Every call reads mVideos live, so a new list arrives as a new adapter instead of being
     * changed under this one.
     */
    private class AdapterGoalsAndPositions extends BaseAdapter {
        @Override
        public int getCount() {
            return mVideos.size();
        }

        @Override
        public Object getItem(int i) {
            return mVideos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id; items carry no stable id here.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView inflates a new row and caches its views in a ViewHolder tag; a
            // recycled row reuses the cached views.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.match_video_fragment_listview_item, null);

                holder = new ViewHolder();
                holder.tvMinute = (TextView) convertView.findViewById(R.id.tvMatchVideoListViewMinute);
                holder.tvDescription = (TextView) convertView.findViewById(R.id.tvMatchVideoListViewDescription);
                holder.tvMatchScore = (TextView) convertView.findViewById(R.id.tvMatchVideoListMatchScore);
                holder.imgGoalOwnerTeamLogo = (ImageView) convertView.findViewById(R.id.imgMatchVideoListGoalOwnerTeamLogo);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VideoGoalAndPositionListModel item = (VideoGoalAndPositionListModel) getItem(position);

            holder.tvMinute.setText(String.valueOf(item.Minute) + "'");
            // Rows are recycled across types, so each branch sets the icon, text and visibility of
            // score and logo, which keeps a goal row's score from showing on a reused position
            // row.
            if (item.Type == Enums.VideoType.Goal) {
                holder.tvMinute.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_match_goal), null);
                holder.tvDescription.setText(item.PlayerName);

                holder.tvMatchScore.setVisibility(View.VISIBLE);
                holder.imgGoalOwnerTeamLogo.setVisibility(View.VISIBLE);

                holder.tvMatchScore.setText(item.HomeTeamScore + ":" + item.AwayTeamScore);
                // The goal owner is compared with the home team id; any other value selects the
                // away logo.
                String logo = item.GoalOwnerTeam == item.HomeTeamId ? item.HomeTeamLogo : item.AwayTeamLogo;
                if (!Utils.StringHelper.IsNullOrWhiteSpace(logo)) {
                    Picasso.with(mContext).load(logo).into(holder.imgGoalOwnerTeamLogo);
                } else {
                    // Cancels a pending Picasso load on the recycled view, so an earlier request
                    // cannot fill the image after it is cleared.
                    Picasso.with(mContext).cancelRequest(holder.imgGoalOwnerTeamLogo);
                    holder.imgGoalOwnerTeamLogo.setImageDrawable(null);
                }
            } else {
                holder.tvMinute.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_match_video_position), null);
                holder.tvDescription.setText(item.DescriptionBody);

                holder.tvMatchScore.setVisibility(View.GONE);
                holder.imgGoalOwnerTeamLogo.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    static class ViewHolder {
        TextView tvMinute;
        TextView tvDescription;
        TextView tvMatchScore;
        ImageView imgGoalOwnerTeamLogo;
    }

    /**
     * Runs off the main thread: it fetches the round's goal matches and the position videos,
     * narrows both to mMatchId, then merges them into one list.
     */
    private class AsyncTaskGoalAndPosition extends AsyncTask<Void, Void, List<VideoGoalAndPositionListModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBarGoals.getVisibility() == View.INVISIBLE)
                mProgressBarGoals.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<VideoGoalAndPositionListModel> doInBackground(Void... voids) {
            // mFixture must be non-null here; bindFixtureTask assigns it before it executes this
            // task.
            List<VideoGoalMatch> videoGoalMatches = VideoGoalMatch.VideoGoalMatchData.GetMatchesWithGoals(mFixture.OrganizationId, mFixture.SeasonId, mFixture.StageId, mFixture.Round, true);
            VideoGoalMatch videoGoalMatch = VideoGoalMatchHelper.GetVideoGoalMatchByMatchId(videoGoalMatches, mMatchId);

            List<VideoPosition> positions = VideoPosition.VideoPositionData.GetVideos(mSportId, mFixture.OrganizationId, mFixture.SeasonId, mFixture.StageId, mFixture.Round, true);
            List<VideoPosition> videoPositions = VideoPositionHelper.GetPositionsByMatchId(positions, mMatchId);

            return VideoGoalAndPositionListModel.GetGoalAndPositionVideos(videoGoalMatch, videoPositions);
        }

        @Override
        protected void onPostExecute(List<VideoGoalAndPositionListModel> videos) {
            super.onPostExecute(videos);
            bindAsyncTaskGoalAndPosition(videos);
        }
    }

    /**
     * Single fetch of the match, started from bindFixtureTask; its result goes to bindMatchTask,
     * which never stops the timer.
     */
    private class MatchTask extends AsyncTask<Void, Void, Match> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Match doInBackground(Void... voids) {
            return Match.MatchData.GetById(mMatchId);
        }

        @Override
        protected void onPostExecute(Match match) {
            super.onPostExecute(match);
            bindMatchTask(match);
        }
    }

    /**
     * Same fetch as MatchTask, but started on each timer tick and bound through
     * bindMatchTimerTask, which also stops the timer at full time.
     */
    private class MatchTimerTask extends AsyncTask<Void, Void, Match> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Match doInBackground(Void... voids) {
            return Match.MatchData.GetById(mMatchId);
        }

        @Override
        protected void onPostExecute(Match match) {
            super.onPostExecute(match);
            bindMatchTimerTask(match);
        }
    }

    /**
     * Fetches the fixture by sport and match id; a null result closes the activity through
     * bindFixtureTask.
     */
    private class FixtureTask extends AsyncTask<Void, Void, Fixture> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Fixture doInBackground(Void... voids) {
            return Fixture.FixtureData.GetFixtureByMatchId(mSportId, mMatchId);
        }

        @Override
        protected void onPostExecute(Fixture fixture) {
            super.onPostExecute(fixture);
            bindFixtureTask(fixture);
        }
    }

    //region Classes
    private class NonConfigurationData {
        /**
         * collectNonConfigurationData fills only FixtureItem and MatchItem.
         */
        Fixture FixtureItem;
        Match MatchItem;
        int LastSelectedTabIndex;
    }

    /**
     * Runs on the Timer's background thread and only posts runnableMatch to handlerMatch, so the
     * tasks are started and bound on the main thread.
     */
    private class TimerTaskMatch extends TimerTask {
        @Override
        public void run() {
            handlerMatch.post(runnableMatch);
        }
    }
    //endregion

    //region Listener

    final AdapterView.OnItemClickListener onItemClickListenerForListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The player receives the item's type, id and CDN fields; goal items also get a
            // rewrite id built as homeRewrite-awayRewrite-matchId-minute-player, for example
            // "a-b-5-23-P".
            VideoGoalAndPositionListModel item = (VideoGoalAndPositionListModel) adapterView.getItemAtPosition(i);
            Intent intent = new Intent(mContext, VideoPlayerExo.class);
            intent.putExtra("video_player_video_type", item.Type.getCode());
            if (item.Type == Enums.VideoType.Goal)
                intent.putExtra("videoPlayerGoalRewriteId", mFixture.HomeTeamRewriteId + "-" + mFixture.AwayTeamRewriteId + "-" + item.MatchId + "-" + item.Minute + "-" + item.PlayerName);

            intent.putExtra("videoPlayerGoalId", item.ItemId);
            intent.putExtra("videoPlayerGoalCDN", item.Cdn);
            intent.putExtra("videoPlayerGoalCDNOctoshape", item.CdnOctoshape);
            intent.putExtra("videoPlayerGoalCDNOctoshapeIsReady", item.IsCdnReadyOctoshape);
            intent.putExtra("calling_activity", Enums.CallingActivity.CepteGolActivity.getCode());

            startActivity(intent);
        }
    };
    //endregion
}
