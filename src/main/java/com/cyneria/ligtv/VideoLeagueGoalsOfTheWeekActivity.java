/*
 * Shows a ranked list of goal videos for a chosen season, stage and round of one fixed football
 * organization, and opens a video player when a goal is tapped. Loading runs as a chain: onCreate
 * starts the season task, binding the season spinner selects a season whose listener starts the
 * stage task, stage binding fills the round spinner from the chosen stage's rounds, and a round
 * selection starts the goals task whose result feeds the list adapter. The ids mSeasonId, mStageId
 * and mRound are shared state read by the background tasks and the click handler; resetting one to
 * 0 makes the next binding step pick the current entry. Hidden spinners, those with one choice or
 * none, are bypassed by running the next step directly. The list carries one ad view as a header
 * plus one ad row inside the adapter, so list positions and goal indexes differ by one or two.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Round;
import com.cyneria.ligtv.models.RoundHelper;
import com.cyneria.ligtv.models.Season;
import com.cyneria.ligtv.models.SeasonHelper;
import com.cyneria.ligtv.models.Stage;
import com.cyneria.ligtv.models.StageHelper;
import com.cyneria.ligtv.models.VideoGoalWithPoint;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view references, fetched lists and selection ids shared by the tasks and listeners
 * below; all of it is used on the main thread except the ids read in the tasks' doInBackground.
 */
public class VideoLeagueGoalsOfTheWeekActivity extends BaseFragmentActivity {

    /**
     * Cascading filters; the stage and round spinners are hidden when they have one entry or none.
     */
    Spinner mSpinnerSeason, mSpinnerStage, mSpinnerRound;
    ListView mListView;
    ProgressBar mProgressBar;
    TextView mTextEmptyMessage;
    /**
     * Ad header inflated in onCreate and added as the list's first row, so it sits at list
     * position 0 ahead of every adapter row.
     */
    View mAdView;
    WebView mWebView;

    List<Season> mSeasons;
    List<Stage> mStages;
    List<Round> mRounds;
    /**
     * Goals of the current query, replaced on every goals result and read by the adapter,
     * getAdRowIndex and the click handler.
     */
    List<VideoGoalWithPoint> mGoals;

    /**
     * Kept so onDestroy can cancel whichever task is still running; each new selection stores a
     * fresh task in the matching field.
     */
    AsyncTaskSeason mAsyncTaskSeason;
    AsyncTaskStage mAsyncTaskStage;
    AsyncTaskGoalsOfTheWeek mAsyncTaskGoalsOfTheWeek;

    /**
     * Created only when the network check passes, so the lifecycle methods null-check it.
     */
    ImageWorker mImageWorker;

    /**
     * Fixed in onCreate before any task runs; the background tasks read them on their worker
     * threads.
     */
    int mSportId, mOrganizationId;
    /**
     * Current selection; 0 means not chosen yet, which makes the binding methods fall back to the
     * current season, stage or round.
     */
    int mSeasonId, mStageId, mRound;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // Without network only a toast is shown: no layout is set, no views are looked up and no
        // task starts, so every view field stays null.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();

        } else {
            setContentView(R.layout.video_league_goals_of_theweek);

            initImageWorkerParameters();

            mSportId = Enums.SportType.Football.getCode();
            mOrganizationId = OrganizationHelper.ID_TR_SUPER_LIG;

            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(R.string.screen_title_video_league_goal_of_the_week);
            mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_video_league);

            mSpinnerSeason = (Spinner) findViewById(R.id.spnVideoLeagueGoalsOfTheWeekSeason);
            mSpinnerSeason.setOnItemSelectedListener(onItemSelectedForSpinnerSeason);

            mSpinnerStage = (Spinner) findViewById(R.id.spnVideoLeagueGoalsOfTheWeekStage);
            mSpinnerStage.setOnItemSelectedListener(onItemSelectedForSpinnerStage);

            mSpinnerRound = (Spinner) findViewById(R.id.spnVideoLeagueGoalsOfTheWeekRound);
            mSpinnerRound.setOnItemSelectedListener(onItemSelectedForSpinnerRound);

            mListView = (ListView) findViewById(R.id.lvVideoLeagueGoalsOfTheWeek);
            mListView.setOnItemClickListener(onItemClickForListView);

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mAdView = inflater.inflate(R.layout.ad_item, null);
            mWebView = (WebView) mAdView.findViewById(R.id.wvAd);
            // The ad WebView is configured and starts loading before the header is added to the
            // list.
            setAdvertisement();
            mListView.addHeaderView(mAdView);

            mTextEmptyMessage = (TextView) findViewById(R.id.tvVideoLeagueGoalsOfTheWeekEmptyMessage);
            mProgressBar = (ProgressBar) findViewById(R.id.pbVideoLeagueGoalsOfTheWeek);

            // Google Analytics
            GoogleAnalyticsHelper.SendView(mContext, "/video-lig/haftanin-golu");

            // Starts the load chain; everything further happens in task callbacks and spinner
            // listeners.
            mAsyncTaskSeason = new AsyncTaskSeason();
            mAsyncTaskSeason.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImageWorker != null) {
            // Clears the early-exit flag that onPause sets.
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
    public void onDestroy() {
        super.onDestroy();

        // Cancelling a running task means its onPostExecute is not called, so no bind method
        // touches views of a destroyed activity. Tasks never created, because there was no network
        // or the chain had not reached them, are null and skipped.
        if (mAsyncTaskSeason != null && mAsyncTaskSeason.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskSeason.cancel(true);
        }

        if (mAsyncTaskStage != null && mAsyncTaskStage.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskStage.cancel(true);
        }

        if (mAsyncTaskGoalsOfTheWeek != null && mAsyncTaskGoalsOfTheWeek.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskGoalsOfTheWeek.cancel(true);
        }
    }

    @SuppressWarnings("deprecation")
    private void setAdvertisement() {

        mWebView.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Open ad links in an external viewer
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link navigation is handed to an ACTION_VIEW intent, and returning true
                // stops the WebView from loading the page itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });

        // Only screens below extra-large get a fixed zoom. setInitialScale takes a percentage, so
        // at density 2.0 a large screen gets 320 and a smaller one 200; extra-large screens keep
        // the WebView's default scaling.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            double scale = mContext.getResources().getDisplayMetrics().density;

            if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_LARGE){
                mWebView.setInitialScale((int) (160 * scale));
            }else{
                mWebView.setInitialScale((int) (100 * scale));
            }
            // Overview mode and wide viewport are turned off so the fixed initial scale applies as
            // set.
            mWebView.getSettings().setLoadWithOverviewMode(false);
            mWebView.getSettings().setUseWideViewPort(false);
        }

        mWebView.loadUrl(getResources().getString(R.string.AD_URL_VIDEOLIG_1));

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void initImageWorkerParameters() {
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_standing");
        // The memory cache gets a third of the memory class in bytes: a memory class of 96 gives
        // 1024*1024*96/3 = 33554432 bytes, 32 MiB. Images are stored as PNG at quality 100.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.standing_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
    }

    /**
     * A null or empty result shows the empty message and removes the adapter; a result with at
     * least one goal gets a new adapter, which rebuilds every row.
     */
    private void bindDataAsyncTaskGoalOfTheWeek(List<VideoGoalWithPoint> list) {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        mGoals = list;
        if (mGoals != null && mGoals.size() >= 1) {
            mTextEmptyMessage.setVisibility(View.GONE);
            mListView.setAdapter(new AdapterGoalsOfTheWeek());
        } else {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mTextEmptyMessage);
            mListView.setAdapter(null);
        }
    }

    /**
     * Adapter position of the in-list ad row: with five goals or fewer it follows the first goal
     * (position 1), otherwise it follows the fifth (position 5). For 10 goals the adapter has 11
     * rows with the ad at 5; for 3 goals it has 4 rows with the ad at 1. Requires mGoals to be
     * non-null.
     */
    private int getAdRowIndex() {
        return (mGoals.size() <= 5) ? 1 : 5;
    }

    /**
     * Maps a list position to a goal in two steps: the header ad shifts everything by one, then
     * rows after the in-list ad shift by one more. With 10 goals, tapping list position 7 gives 6,
     * which is past ad row 5, so goal index 5, the sixth goal, opens.
     */
    final AdapterView.OnItemClickListener onItemClickForListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Skip the header view
            int listPosition = position - 1;
            // The ad row opens no video
            if (listPosition == getAdRowIndex())
                return;
            // Skip the ad row, which has no data
            if (listPosition > getAdRowIndex())
                listPosition--;

            VideoGoalWithPoint item = mGoals.get(listPosition);

            Intent intent = new Intent(
                    mContext,
                    VideoPlayerExo.class
            );

            intent.putExtra("video_player_video_type", Enums.VideoType.Goal.getCode());
            // The rewrite id joins the player name, minute and every current filter id, so it
            // reflects the selection at tap time rather than the one the list was loaded with.
            intent.putExtra("videoPlayerGoalRewriteId", "haftanin-golu" + "/" + item.PlayerName + "-minute-" + item.Minute + "-organization-" + mOrganizationId + "-season-" + mSeasonId + "-stage-" + mStageId + "-round-" + mRound);
            intent.putExtra("videoPlayerGoalId", item.Id);
            intent.putExtra("videoPlayerGoalCDN", item.Cdn);
            intent.putExtra("videoPlayerGoalCDNOctoshape", item.CdnOctoshape);
            intent.putExtra("videoPlayerGoalCDNOctoshapeIsReady", item.CdnOctoshapeIsReady);
            // Tells the player which screen launched it.
            intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueGOTW.getCode());

            startActivity(intent);
        }
    };

    /**
     * Hides the bar the season task showed and binds the result; a null result leaves the season
     * spinner empty and the chain stops there.
     */
    private void bindAsyncTaskResultSeason(List<Season> list) {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        mSeasons = list;
        bindSpinnerDataSeason();
    }

    private void bindSpinnerDataSeason() {
        if (mSeasons != null) {
            List<String> lables = new ArrayList<>();

            for (int i = 0; i < mSeasons.size(); i++) {
                lables.add(mSeasons.get(i).Title);
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lables);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Only the first binding picks the current season; a season already chosen is kept.
            if (mSeasonId < 1) {
                mSeasonId = Season.SeasonData.GetCurrentSeason(mSeasons).Id;
            }

            // Binding data to spinner
            mSpinnerSeason.setAdapter(dataAdapter);
            // Setting the selection makes the spinner report it to onItemSelectedForSpinnerSeason,
            // which starts the stage task.
            mSpinnerSeason.setSelection(SeasonHelper.GetSeasonIndexBySeasonId(mSeasons, mSeasonId));
        }
    }

    final AdapterView.OnItemSelectedListener onItemSelectedForSpinnerSeason = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            mSeasonId = mSeasons.get(position).Id;
            // Resetting mStageId makes bindSpinnerDataStage choose the current stage of the new
            // season instead of keeping an id from the old one.
            mStageId = 0;

            mAsyncTaskStage = new AsyncTaskStage();
            mAsyncTaskStage.execute();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private void bindAsyncTaskResultStage(List<Stage> list) {
        // Hides the bar only if it is visible; a null result stops the chain with the stage and
        // round spinners unchanged.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.GONE);
        mStages = list;
        bindSpinnerDataStage();
    }

    private void bindSpinnerDataStage() {
        if (mStages != null) {
            // A single stage, or none, needs no choice, so the spinner is hidden.
            if (mStages.size() <= 1) {
                mSpinnerStage.setVisibility(View.GONE);
            } else {
                mSpinnerStage.setVisibility(View.VISIBLE);
            }

            List<String> lables = new ArrayList<>();

            for (int i = 0; i < mStages.size(); i++) {
                lables.add(mStages.get(i).Title);
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lables);

            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // As with seasons, the current stage is picked only when none is chosen yet.
            if (mStageId < 1) {
                mStageId = Stage.StageData.GetCurrentStage(mStages).Id;
            }

            // Binding data to spinner
            mSpinnerStage.setAdapter(dataAdapter);
            mSpinnerStage.setSelection(StageHelper.GetStageIndexByStageId(mStages, mStageId));

            // For a hidden spinner the stage listener's steps run directly here, resetting mRound
            // and binding the chosen stage's rounds, so the chain continues without a user choice.
            if (mSpinnerStage.getVisibility() == View.INVISIBLE
                    || mSpinnerStage.getVisibility() == View.GONE) {

                Stage stage = StageHelper.GetStageByStageId(mStages, mStageId);
                mStageId = stage.Id;
                mRound = 0;
                mRounds = stage.Rounds;
                bindSpinnerDataRound();
            }
        }
    }

    final AdapterView.OnItemSelectedListener onItemSelectedForSpinnerStage = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Switching stage resets mRound so the round binding picks that stage's current round;
            // the rounds come from the stage itself without another fetch.
            Stage stage = mStages.get(position);
            mStageId = stage.Id;
            mRound = 0;
            mRounds = stage.Rounds;
            bindSpinnerDataRound();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    final AdapterView.OnItemSelectedListener onItemSelectedForSpinnerRound = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each round choice starts a fresh goals task and stores it where onDestroy can cancel
            // it.
            mRound = mRounds.get(position).Round;

            mAsyncTaskGoalsOfTheWeek = new AsyncTaskGoalsOfTheWeek();
            mAsyncTaskGoalsOfTheWeek.execute();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private void bindSpinnerDataRound() {
        if (mRounds != null) {
            if (mRounds == null || mRounds.size() <= 1) {
                mSpinnerRound.setVisibility(View.GONE);
            } else {
                mSpinnerRound.setVisibility(View.VISIBLE);
            }

            List<String> lables = new ArrayList<>();

            for (int i = 0; i < mRounds.size(); i++) {
                // Labels are the round number followed by a fixed suffix: round 7 gives "7.
                // Hafta".
                lables.add(mRounds.get(i).Round + ". Hafta");
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lables);

            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // With no rounds mRound stays 0 and the goals query runs with round 0.
            if (mRound < 1 && !mRounds.isEmpty()) {
                mRound = RoundHelper.GetCurrentRound(mRounds).Round;
            }

            // Binding data to spinner
            mSpinnerRound.setAdapter(dataAdapter);
            mSpinnerRound.setSelection(RoundHelper.GetRoundIndexByRound(mRounds, mRound));

            // With one round or none the spinner is hidden, so the goals task starts here instead
            // of from the round listener.
            if (mSpinnerRound.getVisibility() == View.INVISIBLE
                    || mSpinnerRound.getVisibility() == View.GONE) {
                // If only one round is available
                mAsyncTaskGoalsOfTheWeek = new AsyncTaskGoalsOfTheWeek();
                mAsyncTaskGoalsOfTheWeek.execute();
            }
        }
    }

    /**
     * Goals list with one ad row at getAdRowIndex(); the two view types keep the ListView from
     * handing a goal row's view to the ad row or the reverse.
     */
    private class AdapterGoalsOfTheWeek extends BaseAdapter {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_AD = 1;
        private static final int TYPE_COUNT = TYPE_AD + 1;

        @Override
        public int getCount() {
            // One extra row for the ad; this adapter is only set when mGoals has at least one
            // goal.
            return mGoals == null ? 1 : mGoals.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Positions after the ad shift back by one: with 10 goals, position 6 returns goal
            // index 5, and position 5 returns null for the ad.
            if (position == getAdRowIndex())
                return null;
            else
                return mGoals.get(position > getAdRowIndex() ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position == getAdRowIndex() ? TYPE_AD : TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            switch (getItemViewType(position)) {
                case TYPE_ITEM: {
                    // Skip the ad row, which has no data
                    if (position > getAdRowIndex())
                        position--;

                    VideoGoalWithPoint item = mGoals.get(position);

                    ViewHolder holder;

                    if (convertView == null) {

                        view = View.inflate(mContext, R.layout.video_league_goals_of_theweek_listview_item, null);

                        holder = new ViewHolder();

                        holder.imgTeamLogo = (ImageView) view.findViewById(R.id.imgVideoLeagueGoalOfTheWeekTeamLogo);
                        holder.tvPosition = (TextView) view.findViewById(R.id.tvVideoLeagueGoalOfTheWeekPosition);
                        holder.tvPlayerName = (TextView) view.findViewById(R.id.tvVideoLeagueGoalOfTheWeekPlayerName);
                        holder.tvPoint = (TextView) view.findViewById(R.id.tvVideoLeagueGoalOfTheWeekPoint);
                        holder.tvMinute = (TextView) view.findViewById(R.id.tvVideoLeagueGoalOfTheWeekMinute);

                        view.setTag(holder);
                    } else {
                        holder = (ViewHolder) view.getTag();
                    }

                    holder.tvPlayerName.setText(item.PlayerName);
                    // The shown rank is the goal index plus one, so the ad row uses up no number:
                    // adapter position 6 with 10 goals shows 6.
                    holder.tvPosition.setText(String.valueOf(position + 1));
                    holder.tvPoint.setText(item.AveragePointFormated);
                    holder.tvMinute.setText(item.Minute + "'");

                    // Logo of the team that scored the goal
                    String logoUrl = item.GoalOwnerTeam == 0 ? item.HomeTeamLogo : item.AwayTeamLogo;
                    if (!Utils.StringHelper.IsNullOrWhiteSpace(logoUrl)) {
                        Picasso.with(mContext).load(logoUrl).into(holder.imgTeamLogo);
                    } else {
                        // A recycled row may still have a logo request pending from the goal it
                        // showed before; cancelling it and clearing the image keeps that logo off
                        // this goal.
                        Picasso.with(mContext).cancelRequest(holder.imgTeamLogo);
                        holder.imgTeamLogo.setImageDrawable(null);
                    }

                    break;
                }
                case TYPE_AD: {
                    // The ad row's WebView is set up and loaded only when a new view is inflated;
                    // a recycled ad view is returned as is, keeping the page it already loaded.
                    if (convertView == null) {

                        view = View.inflate(mContext, R.layout.ad_item, null);
                        WebView wvAd = (WebView) view.findViewById(R.id.wvAd);

                        wvAd.getSettings().setJavaScriptEnabled(true);
                        wvAd.setHorizontalScrollBarEnabled(false);
                        wvAd.setVerticalScrollBarEnabled(false);
                        wvAd.setBackgroundColor(Color.TRANSPARENT);
                        // Open ad links in an external viewer
                        wvAd.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                return true;
                            }
                        });

                        // Same scaling rule as setAdvertisement.
                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            double scale = mContext.getResources().getDisplayMetrics().density;

                            if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_LARGE){
                                wvAd.setInitialScale((int) (160 * scale));
                            }else{
                                wvAd.setInitialScale((int) (100 * scale));
                            }
                            wvAd.getSettings().setLoadWithOverviewMode(false);
                            wvAd.getSettings().setUseWideViewPort(false);
                        }

                        // The in-list ad loads the second ad URL, the header the first.
                        wvAd.loadUrl(getResources().getString(R.string.AD_URL_VIDEOLIG_2));

                        wvAd.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    }
                    break;
                }
            }

            return view;
        }
    }

    /**
     * Caches a goal row's child views in the row's tag so the lookups run once per inflated row.
     */
    static class ViewHolder {
        ImageView imgTeamLogo;
        TextView tvPosition;
        TextView tvPlayerName;
        TextView tvPoint;
        TextView tvMinute;
    }

    private class AsyncTaskSeason extends AsyncTask<Void, Void, List<Season>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the bar only if it is hidden.
            if (mProgressBar != null && mProgressBar.getVisibility() == View.GONE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Season> doInBackground(Void... params) {
            // Reads the fixed sport and organization ids set in onCreate.
            return Season.SeasonData.GetAllForHighlights(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Season> result) {
            super.onPostExecute(result);
            bindAsyncTaskResultSeason(result);
        }
    }

    private class AsyncTaskStage extends AsyncTask<Void, Void, List<Stage>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar != null && mProgressBar.getVisibility() == View.GONE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Stage> doInBackground(Void... params) {
            // Reads mSeasonId when the task runs, so it queries the season the season listener set
            // just before execute().
            return Stage.StageData.GetForGoals(mSportId, mOrganizationId, mSeasonId);
        }

        @Override
        protected void onPostExecute(List<Stage> result) {
            super.onPostExecute(result);
            bindAsyncTaskResultStage(result);
        }
    }

    private class AsyncTaskGoalsOfTheWeek extends AsyncTask<Void, Void, List<VideoGoalWithPoint>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Always shows the bar, which bindDataAsyncTaskGoalOfTheWeek hides.
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<VideoGoalWithPoint> doInBackground(Void... params) {
            // Queries with the current organization, season, stage and round; the trailing 10 is
            // passed as given.
            return VideoGoalWithPoint.VideoGoalWithPointData
                    .GetGoalsOfTheWeek(mOrganizationId, mSeasonId, mStageId, mRound, 10);
        }

        @Override
        protected void onPostExecute(List<VideoGoalWithPoint> result) {
            super.onPostExecute(result);
            bindDataAsyncTaskGoalOfTheWeek(result);
        }
    }
}
