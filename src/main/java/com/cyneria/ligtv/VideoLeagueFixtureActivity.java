/*
 * Shows finished matches of one league, picked by season, stage and round through three cascading
 * spinners, and opens a match screen or a highlight video when a row is tapped. Each choice runs
 * one background task, and its result binds the next spinner: seasons, then stages, then rounds,
 * then fixtures, then highlights. Setting a visible spinner's adapter and selection lets its
 * listener start the next load; when a spinner is hidden, the bind method starts that load itself.
 * The loaded lists and the chosen ids are kept in fields shared by the tasks, the listeners and
 * FixtureAdapter. They are handed across configuration changes through NonConfigurationData.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Round;
import com.cyneria.ligtv.models.RoundHelper;
import com.cyneria.ligtv.models.Season;
import com.cyneria.ligtv.models.SeasonHelper;
import com.cyneria.ligtv.models.Stage;
import com.cyneria.ligtv.models.StageHelper;
import com.cyneria.ligtv.models.VideoHighlight;
import com.cyneria.ligtv.models.VideoHighlightHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideoLeagueFixtureActivity extends BaseFragmentActivity {
    WebView mWebView;
    Spinner mSpinnerSeason, mSpinnerStage, mSpinnerRound;
    ListView mListView;
    ProgressBar mProgressBar;
    TextView mTextEmptyMessage;

    /**
     * Ids and round below 1 mean nothing is chosen yet. The bind methods then replace them with
     * the current season, stage or round of the loaded list, and the background tasks read them as
     * query arguments.
     */
    int mSportId, mOrganizationId, mSeasonId, mStageId, mRound;
    String mRewriteId;
    /**
     * Copied from the selected stage. It switches section headers and the ad position from
     * grouping by calendar day to grouping by MatchUpId.
     */
    boolean mStageIsDoubleMatch;

    List<Season> mSeasons;
    List<Stage> mStages;
    List<Round> mRounds;
    /**
     * The list FixtureAdapter and the row click handler both index into. It is replaced, never
     * edited in place, first by the finished-match filter and then by the highlight filter.
     */
    List<Fixture> mFixtures;
    List<VideoHighlight> mHighlights;

    ImageWorker mImageWorker;

    /**
     * Kept so onDestroy can cancel any of the four loads that is still running.
     */
    AsyncTaskSeason mAsyncTaskSeason;
    AsyncTaskStage mAsyncTaskStage;
    AsyncTaskFixture mAsyncTaskFixture;
    AsyncTaskHighlight mAsyncTaskHighlight;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // Without a network the activity returns before setContentView, so no views, listeners or
        // loads are set up.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, this.getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        setContentView(R.layout.video_league_fixture);

        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setTitle(R.string.menu_main_video_league);
        mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_video_league);

        mSpinnerSeason = (Spinner) findViewById(R.id.spnVideoLeagueFixtureSeason);
        mSpinnerSeason.setOnItemSelectedListener(onItemSelectedForSpinnerSeason);

        mSpinnerStage = (Spinner) findViewById(R.id.spnVideoLeagueFixtureStage);
        mSpinnerStage.setOnItemSelectedListener(onItemSelectedForSpinnerStage);

        mSpinnerRound = (Spinner) findViewById(R.id.spnVideoLeagueFixtureRound);
        mSpinnerRound.setOnItemSelectedListener(onItemSelectedForSpinnerRound);

        mListView = (ListView) findViewById(R.id.lvVideoLeagueFixture);
        mListView.setOnItemClickListener(onItemClickForListView);

        mTextEmptyMessage = (TextView) findViewById(R.id.tvVideoLeagueFixtureEmptyMessage);
        mProgressBar = (ProgressBar) findViewById(R.id.pbVideoLeagueFixture);

        initImageWorker();

        Intent intent = getIntent();

        // Missing extras fall back to football and the Super Lig organization. That pair also
        // selects the MatchActivity branch on row click and skips the highlight filter.
        mSportId = intent.getIntExtra("sportId", Enums.SportType.Football.getCode());
        mOrganizationId = intent.getIntExtra("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);

        mRewriteId = intent.getStringExtra("tagIdRewriteId");
        // The rewrite id from the intent also becomes the "lig" ad targeting value in
        // FixtureAdapter.
        GoogleAnalyticsHelper.SendView(mContext, "/video-lig/" + mRewriteId);

        NonConfigurationData data =
                (NonConfigurationData) getLastCustomNonConfigurationInstance();

        // A non-null Seasons list shows that a previous instance retained its data across a
        // configuration change. The saved ids are then restored before binding, so the season,
        // stage and round selections survive instead of falling back to the current ones.
        if (data != null && data.Seasons != null) {
            mSeasons = data.Seasons;
            mStages = data.Stages;
            mRounds = data.Rounds;
            mFixtures = data.Fixtures;

            mSeasonId = data.SeasonId;
            mStageId = data.StageId;
            mRound = data.Round;

            // Rebinding the restored seasons sets the season spinner, whose listener reloads
            // stages; the rest of the cascade then follows from the restored ids.
            bindAsyncTaskResultSeason(mSeasons);
        } else {
            mAsyncTaskSeason = new AsyncTaskSeason();
            mAsyncTaskSeason.execute();
        }
    }

    /**
     * Runs whenever the season spinner reports a selection, including the first one made by
     * bindSpinnerDataSeason. It always reloads stages, even when the season is unchanged.
     */
    final AdapterView.OnItemSelectedListener onItemSelectedForSpinnerSeason =
            new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // mSeasons is non-null here, because the spinner only has an adapter after
            // bindSpinnerDataSeason found a list.
            int seasonId = mSeasons.get(position).Id;
            // A changed season resets the stage id and round, so bindSpinnerDataStage selects the
            // current stage of the newly chosen season.
            if (seasonId != mSeasonId) {
                mSeasonId = seasonId;
                mStageId = 0;
                mRound = 0;
            }
            mAsyncTaskStage = new AsyncTaskStage();
            mAsyncTaskStage.execute();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Fires only while the stage spinner is visible, which needs at least two stages. With one
     * stage, bindSpinnerDataStage applies the same steps directly.
     */
    final AdapterView.OnItemSelectedListener onItemSelectedForSpinnerStage =
            new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // A null or empty stage list shows an error toast and stops the cascade, so no rounds
            // or fixtures are loaded.
            if (mStages != null && mStages.size() >= 1) {
                Stage selectedStage = mStages.get(position);
                if (selectedStage == null) {
                    Toast.makeText(mContext, R.string.message_error, Toast.LENGTH_SHORT).show();
                } else {
                    // A changed stage resets the round, so bindSpinnerDataRound selects the
                    // current round of this stage.
                    if (selectedStage.Id != mStageId)
                        mRound = 0;
                    mStageId = selectedStage.Id;
                    mStageIsDoubleMatch = selectedStage.IsDoubleMatch;

                    // Rounds come with the stage itself, so choosing a stage binds the round
                    // spinner without another network load.
                    mRounds = selectedStage.Rounds;
                    bindSpinnerDataRound();
                }
            } else {
                Toast.makeText(mContext, R.string.message_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Fires only when the round spinner is visible (more than one round). It stores the round
     * number, not the position, and reloads fixtures for it.
     */
    final AdapterView.OnItemSelectedListener onItemSelectedForSpinnerRound =
            new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            mRound = mRounds.get(position).Round;
            mAsyncTaskFixture = new AsyncTaskFixture();
            mAsyncTaskFixture.execute();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    final AdapterView.OnItemClickListener onItemClickForListView =
            new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Rows are shifted by the ad row at _adIndex. Tapping the ad does nothing, and rows
            // after it map back one place. For example, with _adIndex 2, position 3 opens
            // mFixtures.get(2).
            FixtureAdapter adapter = (FixtureAdapter) parent.getAdapter();
            final int adIndex = adapter._adIndex;
            if (position == adIndex)
                return;
            final int index = (position > adIndex) ? position - 1 : position;
            Fixture item = mFixtures.get(index);

            Intent intent;
            // Super Lig football opens the match screen with the whole Fixture as an extra. Every
            // other league needs a loaded highlight with the same MatchId and opens the video
            // player.
            if (item.SportType_2 == Enums.SportType.Football && item.OrganizationId == OrganizationHelper.ID_TR_SUPER_LIG) {
                intent = new Intent(mContext, MatchActivity.class);
                intent.putExtra("sportId", item.SportType_2.getCode());
                intent.putExtra("matchId", item.MatchId);
                intent.putExtra("fixtureItem", item);
                intent.putExtra("videoLeagueComingFromVideoLeagueLanding", true);
            } else {
                // mHighlights comes from the last AsyncTaskHighlight result. A missing match shows
                // a toast and starts nothing.
                VideoHighlight highlight = VideoHighlightHelper
                        .GetHighlightByMatchId(mHighlights, item.MatchId);

                if (highlight == null) {
                    Toast.makeText(mContext, getResources().getString(
                            R.string.message_highlight_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }

                intent = new Intent(mContext, VideoPlayerExo.class);

                intent.putExtra("video_player_video_type", Enums.VideoType.Highlight.getCode());
                intent.putExtra("videoPlayerHighlightId", highlight.Id);
                // The video id joins both team rewrite ids and the match id with dashes; for
                // example, teams "a" and "b" in match 123 give "a-b-123".
                intent.putExtra("videoPlayerHighlightRewriteId", item.HomeTeamRewriteId +
                        "-" + item.AwayTeamRewriteId + "-" + item.MatchId);
                intent.putExtra("videoPlayerHighlightCDN", highlight.Cdn);
                intent.putExtra("videoPlayerHighlightCDNOctoshape", highlight.CdnOctoshape);
                intent.putExtra("videoPlayerHighlightCDNOctoshapeReady",
                        highlight.IsCdnReadyOctoshape);

                intent.putExtra("ad_custom_tag", VideoHighlightHelper.GetVideoAdTag(
                                item.OrganizationRewriteId, item.SportType_2.getCode(),
                                highlight.HomeTeamTitle + "," + highlight.AwayTeamTitle, null));

                // calling_activity tells the player which league screen started it; any
                // organization not listed falls back to the T1L code.
                if (item.OrganizationId == OrganizationHelper.ID_EN_PREMIER_LIG)
                    intent.putExtra("calling_activity",
                            Enums.CallingActivity.VideoLeagueEPL.getCode());
                else if (item.OrganizationId == OrganizationHelper.ID_TR_BASKETBALL)
                    intent.putExtra("calling_activity",
                            Enums.CallingActivity.VideoLeagueBBL.getCode());
                else if (item.OrganizationId == OrganizationHelper.ID_THY_EUROLEAGUE)
                    intent.putExtra("calling_activity",
                            Enums.CallingActivity.VideoLeagueTHYEuroLeague.getCode());
                else
                    intent.putExtra("calling_activity",
                            Enums.CallingActivity.VideoLeagueT1L.getCode());
            }
            startActivity(intent);
        }
    };

     private void setAdvertisement() {
         mWebView.setVisibility(View.VISIBLE);
         mWebView.getSettings().setJavaScriptEnabled(true);
         mWebView.setHorizontalScrollBarEnabled(false);
         mWebView.setVerticalScrollBarEnabled(false);
         mWebView.setBackgroundColor(Color.TRANSPARENT);
         mWebView.setWebViewClient(new WebViewClient() {
             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                 startActivity(browserIntent);
                 return true;
             }
         });

         if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                 < Configuration.SCREENLAYOUT_SIZE_XLARGE) {

             final double scaleFactor = mContext.getResources().getDisplayMetrics().density;

             if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                     == Configuration.SCREENLAYOUT_SIZE_LARGE)
                 mWebView.setInitialScale((int) (scaleFactor * 160));
             else
                 mWebView.setInitialScale((int) (scaleFactor * 100));

             mWebView.getSettings().setLoadWithOverviewMode(false);
             mWebView.getSettings().setUseWideViewPort(false);
         }

         if (mSportId == Enums.SportType.Football.getCode() && mOrganizationId == OrganizationHelper.ID_TR_SUPER_LIG)
             mWebView.loadUrl(getResources().getString(R.string.AD_URL_VIDEOLIG_STSL));
         else if (mSportId == Enums.SportType.Football.getCode() && mOrganizationId == OrganizationHelper.ID_EN_PREMIER_LIG)
             mWebView.loadUrl(getResources().getString(R.string.AD_URL_VIDEOLIG_EPL));
         else
             mWebView.loadUrl(getResources().getString(R.string.AD_URL_VIDEOLIG_BBL));

         mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
     }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The object returned here is what getLastCustomNonConfigurationInstance gives back in
        // onCreate after a configuration change. mHighlights is not carried over and is reloaded
        // by the cascade.
        return collectNonConfigurationData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null when onCreate returned early for lack of network, so both lifecycle hooks check it.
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
    public void onDestroy() {
        super.onDestroy();

        // Each load is cancelled only if it was started and has not finished. AsyncTask then skips
        // onPostExecute, so no bind method touches views of the destroyed activity.
        if (mAsyncTaskSeason != null
                && mAsyncTaskSeason.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskSeason.cancel(true);

        if (mAsyncTaskStage != null
                && mAsyncTaskStage.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskStage.cancel(true);

        if (mAsyncTaskFixture != null
                && mAsyncTaskFixture.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskFixture.cancel(true);

        if (mAsyncTaskHighlight != null
                && mAsyncTaskHighlight.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskHighlight.cancel(true);
    }

    /**
     * Copies the current lists and ids into a fresh holder. The lists are shared by reference with
     * the retained object, not copied.
     */
    private NonConfigurationData collectNonConfigurationData() {
        NonConfigurationData data = new NonConfigurationData();

        data.Seasons = mSeasons;
        data.Stages = mStages;
        data.Rounds = mRounds;
        data.Fixtures = mFixtures;

        data.SeasonId = mSeasonId;
        data.StageId = mStageId;
        data.Round = mRound;

        return data;
    }

    private void initImageWorker() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // The in-memory cache gets a third of the memory class, scaled by 1024 * 1024. For
        // example, a memory class of 48 gives 1024 * 1024 * 48 / 3 = 16777216.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(this,
                getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));

        // The cache is looked up or made with the "team_logo_fixture" params; the worker decodes
        // images to the fixture logo dimension.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Shared end point of the season load, for both a fresh load and the retained list. A null
     * result binds nothing, so the cascade stops there.
     */
    private void bindAsyncTaskResultSeason(List<Season> result) {
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        mSeasons = result;

        bindSpinnerDataSeason();
    }

    private void bindSpinnerDataSeason() {
        if (mSeasons != null) {
            List<String> spinnerTitles = new ArrayList<>();

            for(int i = 0; i < mSeasons.size(); ++i)
                spinnerTitles.add(mSeasons.get(i).Title);

            ArrayAdapter<String> seasonAdapter = new ArrayAdapter<>(
                    this, R.layout.custom_spinner_item_app, spinnerTitles);
            seasonAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

            // On a first load no season is chosen, so the current season from the list is used.
            // After a rotation the restored id is kept.
            if (mSeasonId < 1)
                mSeasonId = Season.SeasonData.GetCurrentSeason(mSeasons).Id;

            mSpinnerSeason.setAdapter(seasonAdapter);
            // The selection is found by id, not by position. The spinner then reports it through
            // onItemSelectedForSpinnerSeason, which starts AsyncTaskStage.
            mSpinnerSeason.setSelection(SeasonHelper.GetSeasonIndexBySeasonId(mSeasons, mSeasonId));
        }
    }

    /**
     * Called from AsyncTaskStage with the stages of mSeasonId. A null list leaves the stage and
     * round spinners as they were.
     */
    private void bindAsyncTaskResultStage(List<Stage> result) {
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        mStages = result;

        bindSpinnerDataStage();
    }

    private void bindSpinnerDataStage() {
        if (mStages != null) {
            // A single stage needs no choice, so the spinner is hidden. That also means its
            // listener never fires, which the block at the end of this method makes up for.
            if (mStages.size() <= 1)
                mSpinnerStage.setVisibility(View.GONE);
            else
                mSpinnerStage.setVisibility(View.VISIBLE);

            List<String> spinnerTitles = new ArrayList<>();

            for(int i = 0; i < mStages.size(); ++i)
                spinnerTitles.add(mStages.get(i).Title);

            ArrayAdapter<String> stageAdapter = new ArrayAdapter<>(
                    this, R.layout.custom_spinner_item_app, spinnerTitles);
            stageAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

            // The id is 0 after a season change, or on a first load, so the current stage of the
            // new season is chosen. A restored or unchanged id is kept.
            if (mStageId < 1)
                mStageId = Stage.StageData.GetCurrentStage(mStages).Id;

            mSpinnerStage.setAdapter(stageAdapter);
            mSpinnerStage.setSelection(StageHelper.GetStageIndexByStageId(mStages, mStageId));

            // if the spinner site is gone or invisible it will not fire onItemSelected
            if (mSpinnerStage.getVisibility() == View.INVISIBLE ||
                    mSpinnerStage.getVisibility() == View.GONE) {
                // The hidden-spinner path repeats what onItemSelectedForSpinnerStage does: it
                // resets the round if the stage differs, copies rounds and the double-match flag,
                // and binds rounds.
                Stage selectedStage = StageHelper.GetStageByStageId(mStages, mStageId);
                if (selectedStage.Id != mStageId)
                    mRound = 0;
                mStageId = selectedStage.Id;

                mRounds = selectedStage.Rounds;
                mStageIsDoubleMatch = selectedStage.IsDoubleMatch;

                bindSpinnerDataRound();
            }
        }
    }

    /**
     * Called from either stage path. It binds the round spinner and makes sure a fixture load
     * follows, either through the spinner listener or directly.
     */
    private void bindSpinnerDataRound() {
        if (mRounds != null) {
            // Only more than one round gets a visible spinner; zero or one round hides it and
            // loads fixtures directly below.
            if (mRounds != null && mRounds.size() > 1)
                mSpinnerRound.setVisibility(View.VISIBLE);
            else
                mSpinnerRound.setVisibility(View.GONE);

            List<String> spinnerTitles = new ArrayList<>();

            for(int i = 0; i < mRounds.size(); ++i)
                spinnerTitles.add(mRounds.get(i).Round + ". Hafta");

            ArrayAdapter<String> roundAdapter = new ArrayAdapter<>(
                    this, R.layout.custom_spinner_item_app, spinnerTitles);
            roundAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

            // With no chosen round, the current round of the stage is used. With an empty list,
            // mRound keeps its value, which may be 0, and that value is still sent to
            // AsyncTaskFixture.
            if (mRound < 1 && !mRounds.isEmpty())
                mRound = RoundHelper.GetCurrentRound(mRounds).Round;

            mSpinnerRound.setAdapter(roundAdapter);
            // GetRoundIndexByRound maps the round number to its position. A visible spinner then
            // reports it through onItemSelectedForSpinnerRound, which loads fixtures.
            mSpinnerRound.setSelection(RoundHelper.GetRoundIndexByRound(mRounds, mRound));

            // if the spinner site is gone or invisible it will not fire
            // onItemSelected
            if (mSpinnerRound.getVisibility() == View.INVISIBLE ||
                    mSpinnerRound.getVisibility() == View.GONE) {
                mAsyncTaskFixture = new AsyncTaskFixture();
                mAsyncTaskFixture.execute();
            }
        }
    }

    /**
     * A null result shows the empty message and leaves mFixtures as it was. An empty, non-null
     * list still goes on to the highlight load and ends with an adapter holding only the ad row.
     */
    private void bindDataFixture(List<Fixture> result) {
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        if (result == null) {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mTextEmptyMessage);

            mListView.setAdapter(null);
        } else {
            mTextEmptyMessage.setVisibility(View.GONE);

            // Only matches flagged completed or whose status MatchHelper counts as finished are
            // kept, since only finished matches can have highlights.
            List<Fixture> filteredFixture = new ArrayList<>();
            for (Fixture f : result)
                if (f.MatchIsCompleted || MatchHelper.IsMatchFinished(f.MatchStatus_2))
                    filteredFixture.add(f);

            // The shown adapter reads mFixtures: it goes before the list changes under it.
            mListView.setAdapter(null);
            mFixtures = filteredFixture;
            // Fixtures are shown only after the highlight load returns, because the highlight list
            // decides both filtering and click routing.
            mAsyncTaskHighlight = new AsyncTaskHighlight();
            mAsyncTaskHighlight.execute();
        }
    }

    /**
     * Last step of the cascade: it stores the highlights, filters fixtures for leagues that play
     * highlights, and installs a fresh FixtureAdapter.
     */
    private void bindAsyncTaskResultHighlights(List<VideoHighlight> result) {
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        mHighlights = result;

        // Super Lig football keeps every finished fixture, because those rows open MatchActivity
        // rather than a highlight.
        if (mSportId != Enums.SportType.Football.getCode()
                || mOrganizationId != OrganizationHelper.ID_TR_SUPER_LIG) {
            if (mHighlights != null && mHighlights.size() > 0) {
                List<Fixture> filteredFixture = new ArrayList<>();
                // A fixture is added once for every highlight sharing its MatchId, so a match with
                // no highlight drops out. A null or empty highlight list leaves mFixtures
                // unfiltered.
                for (Fixture f : mFixtures)
                    for (VideoHighlight h : mHighlights)
                        if (f.MatchId == h.MatchId)
                            filteredFixture.add(f);

                mFixtures = filteredFixture;
            }
        }

        // A new adapter computes its ad position and fresh cell states from the current mFixtures
        // and mStageIsDoubleMatch.
        mListView.setAdapter(new FixtureAdapter());
    }

    /**
     * Places the ad row at the first fixture that starts a second section. A section starts at a
     * new calendar day, or at a new MatchUpId for double-match stages. With only one section, the
     * ad goes after the last fixture; with no fixtures, at row 0.
     */
    private int findAdIndex() {
        if (mFixtures == null || mFixtures.size() < 1)
            return 0;

        boolean addSectionHeaderItem;
        int seperatorCount = 0, adIndex = 0;

        // Trace with days [1, 1, 2, 2]: i=0 opens the first section (count 1), i=1 is the same
        // day, and i=2 opens a second section. The loop breaks with adIndex 2, so rows read
        // fixture, fixture, ad, fixture, fixture.
        for (int i = 0; i < mFixtures.size(); i++) {
            addSectionHeaderItem = false;
            if (i == 0)
                addSectionHeaderItem = true;
            else {
                Fixture currentItem = mFixtures.get(i);
                Fixture prevItem = mFixtures.get(i - 1);

                // Days are compared by building calendars from year, month and date only, after
                // clear(), so times within the same day compare equal.
                if (!mStageIsDoubleMatch) {
                    Calendar currentCalendar = Calendar.getInstance();
                    currentCalendar.clear();
                    currentCalendar.set(currentItem.MatchDate.getYear(),
                            currentItem.MatchDate.getMonth(), currentItem.MatchDate.getDate());

                    Calendar prevCalendar = Calendar.getInstance();
                    prevCalendar.clear();
                    prevCalendar.set(prevItem.MatchDate.getYear(),
                            prevItem.MatchDate.getMonth(), prevItem.MatchDate.getDate());

                    if (prevItem != null && !currentCalendar.equals(prevCalendar))
                        addSectionHeaderItem = true;
                } else
                    if (prevItem != null && prevItem.MatchUpId != currentItem.MatchUpId)
                        addSectionHeaderItem = true;
            }

            // The first section header, at i=0, is counted but never receives the ad; the break
            // happens at the second header.
            if (addSectionHeaderItem) {
                seperatorCount++;

                if (i > 0) {
                    adIndex = i;
                    break;
                }
            }
        }

        // A count of 1 means no second section was found. The ad then goes last, at index size;
        // for example, three same-day fixtures give an ad at row 3.
        if (seperatorCount == 1)
            adIndex = mFixtures.size();

        return adIndex;
    }

    // A ListAdapter that manages a ListView backed by an array of Fixture. The actual list
    // items for the ListView will be one of two layouts:
    //   1. A list item presenting a single match, optionally with a section header (the match
    //      date, or the match-up for double-match stages) above it.
    //   2. A banner ad, placed at the start of the second section or at the end of the list.
    private class FixtureAdapter extends BaseAdapter {
        /**
         * The two view types let ListView recycle fixture rows only into fixture rows and the ad
         * row only into the ad row.
         */
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_AD = 1;
        private static final int TYPE_COUNT = 2;

        // Decision of whether to render section header data should not need to be made multiple
        // times when getView() is called more than once for the same match. The state for this
        // decision for every match in the match list can be stored in a int array with each
        // int corresponding to the value of one of the three possible states:
        private static final int STATE_UNKNOWN = 0;
        private static final int STATE_SECTIONED_CELL = 1;
        private static final int STATE_REGULAR_CELL = 2;

        // State for items in Match list. On init all elements are STATE_UNKNOWN. Its type is int[],
        // with the position in the array corresponding to the position of the item in the
        // Adapter's data ArrayList.
        private int[] mCellStates = (mFixtures == null) ? null : new int[mFixtures.size()];

        /**
         * Fixed when the adapter is built; getCount, getItemId, getItemViewType, getView and the
         * row click handler all shift positions around it.
         */
        private final int _adIndex;

        public FixtureAdapter() {
            _adIndex = findAdIndex();
        }

        @Override
        public int getCount() {
            // One extra row holds the ad, wherever _adIndex placed it.
            return mFixtures.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Only an ad at the end returns null. Other positions index mFixtures directly, so
            // callers pass an already shifted fixture index, as getView does.
            if (_adIndex == mFixtures.size() && position == _adIndex)
                return null;
            else
                return mFixtures.get(position);
        }

        /**
         * Fixture rows return their MatchId, shifted past the ad. For example, with _adIndex 2,
         * position 3 returns the MatchId of mFixtures.get(2).
         */
        @Override
        public long getItemId(int position) {
            if (position < _adIndex)
                return mFixtures.get(position).MatchId;
            else if (position > _adIndex)
                return mFixtures.get(position - 1).MatchId;
            return 0; // the ad row has no fixture (with no fixtures it is row 0)
        }

        /**
         * Returns the number of types of Views that will be created by getView().
         **/
        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return (position == _adIndex) ? TYPE_AD : TYPE_ITEM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            switch (getItemViewType(position)) {
                case TYPE_ITEM:
                    // From here on, position is a fixture index. It indexes both getItem and
                    // mCellStates, whose length is the fixture count.
                    if(position > _adIndex)
                        position--;

                    FixtureViewHolder holder;

                    // A new row view is inflated and its child views cached in a FixtureViewHolder
                    // tag. A recycled row reuses the tag, so every field below is set again for
                    // the new fixture.
                    if (convertView == null) {
                        convertView = View.inflate(mContext,
                                R.layout.video_league_fixture_listview_item, null);

                        holder = new FixtureViewHolder();

                        holder.imgHomeTeamLogo =
                                (ImageView) convertView.findViewById(R.id.imgVideoLeagueFixtureHomeTeamLogo);
                        holder.imgAwayTeamLogo =
                                (ImageView) convertView.findViewById(R.id.imgVideoLeagueFixtureAwayTeamLogo);
                        holder.tvHomeTeamTitle =
                                (TextView) convertView.findViewById(R.id.tvVideoLeagueFixtureHomeTeamTitle);
                        holder.tvAwayTeamTitle =
                                (TextView) convertView.findViewById(R.id.tvVideoLeagueFixtureAwayTeamTitle);
                        holder.tvMatchScore =
                                (TextView) convertView.findViewById(R.id.tvVideoLeagueFixtureMatchScore);
                        holder.tvMatchTime =
                                (TextView) convertView.findViewById(R.id.tvVideoLeagueFixtureMatchTime);
                        holder.tvMatchMinute =
                                (TextView) convertView.findViewById(R.id.tvVideoLeagueFixtureMatchMinute);
                        holder.rlScoreContainer =
                                (RelativeLayout) convertView.findViewById(R.id.rlVideoLeagueFixtureScoreContainer);
                        holder.tvSeparator =
                                (TextView) convertView.findViewById(R.id.tvVideoLeagueFixtureSeparator);

                        convertView.setTag(holder);
                    } else
                        holder = (FixtureViewHolder) convertView.getTag();

                    Fixture fixtureItem = (Fixture) getItem(position);
                    boolean addSectionHeaderItem;
                    // The header decision for each fixture is worked out once and cached, so
                    // scrolling back over a row skips the calendar comparison.
                    switch (mCellStates[position]) {
                        case STATE_SECTIONED_CELL:
                            addSectionHeaderItem = true;
                            break;
                        case STATE_REGULAR_CELL:
                            addSectionHeaderItem = false;
                            break;
                        default:
                            // Same rule as findAdIndex: the first fixture always has a header, and
                            // later ones get one when the day, or for double-match stages the
                            // MatchUpId, differs from the fixture before.
                            if (position == 0)
                                addSectionHeaderItem = true;
                            else {
                                Fixture prevItem = (Fixture) getItem(position - 1);

                                if (!mStageIsDoubleMatch) {
                                    Calendar currentCalendar = Calendar.getInstance();
                                    currentCalendar.clear();
                                    currentCalendar.set(
                                            fixtureItem.MatchDate.getYear(),
                                            fixtureItem.MatchDate.getMonth(),
                                            fixtureItem.MatchDate.getDate());

                                    Calendar prevCalendar = Calendar.getInstance();
                                    prevCalendar.clear();
                                    prevCalendar.set(
                                            prevItem.MatchDate.getYear(),
                                            prevItem.MatchDate.getMonth(),
                                            prevItem.MatchDate.getDate());

                                    addSectionHeaderItem = (prevItem != null && !currentCalendar.equals(prevCalendar));
                                } else
                                    addSectionHeaderItem = (prevItem != null &&
                                            (prevItem.MatchUpId != fixtureItem.MatchUpId));
                            }

                            mCellStates[position] = (addSectionHeaderItem) ?
                                    STATE_SECTIONED_CELL : STATE_REGULAR_CELL;

                            break;
                    }

                    // Single-match stages label the header with the formatted match date;
                    // double-match stages label it with MatchUpId plus 1.
                    if (addSectionHeaderItem) {
                        if (!mStageIsDoubleMatch)
                            holder.tvSeparator.setText(Utils.DateTimeHelper.DateToString(fixtureItem.MatchDate));
                        else
                            holder.tvSeparator.setText((fixtureItem.MatchUpId + 1) + ". E\ufffdle\ufffdme");

                        holder.tvSeparator.setVisibility(View.VISIBLE);
                    } else
                        holder.tvSeparator.setVisibility(View.GONE);

                    holder.tvHomeTeamTitle.setText(fixtureItem.HomeTeamTitle);
                    holder.tvAwayTeamTitle.setText(fixtureItem.AwayTeamTitle);

                    // NotStarted, Abonden and Postponed show the kick-off time. Finished states
                    // show the score on the finished colours, and any other status is shown as
                    // live.
                    Enums.MatchStatus matchStatus = fixtureItem.MatchStatus_2;
                    // if match is not started
                    if (matchStatus == Enums.MatchStatus.NotStarted ||
                            matchStatus == Enums.MatchStatus.Abonden ||
                            matchStatus == Enums.MatchStatus.Postponed) {
                        holder.tvMatchScore.setVisibility(View.INVISIBLE);
                        holder.tvMatchMinute.setVisibility(View.INVISIBLE);
                        holder.tvMatchTime.setVisibility(View.VISIBLE);

                        // Hours and minutes are padded to two digits by hand; for example, 9 and 5
                        // become "09:05".
                        int intData = fixtureItem.MatchDate.getHours();
                        String hour = String.valueOf(intData);
                        if (intData < 10)
                            hour = "0" + intData;

                        intData = fixtureItem.MatchDate.getMinutes();
                        String minute = String.valueOf(intData);
                        if (intData < 10)
                            minute = "0" + intData;

                        holder.tvMatchTime.setText(hour + ":" + minute);
                        holder.tvMatchTime.setTextColor(getResources().getColor(R.color.White));
                        holder.rlScoreContainer.setBackgroundColor(
                                getResources().getColor(R.color.FixtureNotStartedBackground));

                        // if match is finished
                    } else if (fixtureItem.MatchIsCompleted || matchStatus == Enums.MatchStatus.Finished
                            || matchStatus == Enums.MatchStatus.FinishedAtExtraTime
                            || matchStatus == Enums.MatchStatus.FinishedAtPenalties) {
                        // This branch and the live one set score text and colours but leave the
                        // visibility of the score and time views as they were, including any set
                        // on a recycled row.
                        holder.tvMatchTime.setTextColor(
                                getResources().getColor(R.color.FixtureScoreTextNotStarted));
                        holder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                        holder.tvMatchScore.setTextColor(
                                getResources().getColor(R.color.FixtureScoreTextFinished));
                        holder.rlScoreContainer.setBackgroundColor(
                                getResources().getColor(R.color.FixtureFinishedBackground));
                        // else match is in progress
                    } else {
                        holder.rlScoreContainer.setBackgroundColor(
                                getResources().getColor(R.color.FixtureLiveBackground));
                        holder.tvMatchScore.setTextColor(
                                getResources().getColor(R.color.FixtureScoreTextLive));
                        holder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                    }

                    // Set the logo images if they are available
                    if (!Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.HomeTeamLogo))
                        Picasso.with(mContext).load(fixtureItem.HomeTeamLogo).into(holder.imgHomeTeamLogo);

                    if (!Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.AwayTeamLogo))
                        Picasso.with(mContext).load(fixtureItem.AwayTeamLogo).into(holder.imgAwayTeamLogo);
                    break;
                case TYPE_AD:
                    // The banner is made and requested only when the ad row view is first
                    // inflated. A recycled ad view keeps its loaded banner, so scrolling does not
                    // send new ad requests.
                    if (convertView == null) {
                        convertView = View.inflate(mContext, R.layout.ad_item_dfp_2, null);

                        RelativeLayout adContainer = (RelativeLayout)convertView.findViewById(R.id.adContainer);
                        final PublisherAdView publisherAdView = new PublisherAdView(mContext);
                        publisherAdView.setAdSizes(AdSize.BANNER);
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_DEFAULT));
                        adContainer.addView(publisherAdView);
                        adContainer.setGravity(Gravity.CENTER_HORIZONTAL);

                        // Targeting marks the page as the video league and adds the league rewrite
                        // id from the intent.
                        PublisherAdRequest adRequest = AdHelper.getBuilder(mContext)
                                .addCustomTargeting("kategori", "videolig")
                                .addCustomTargeting("lig", mRewriteId).build();

                        // If the banner fails to load, it is hidden, so the row takes no space for
                        // an empty ad.
                        publisherAdView.setAdListener(new AdListener() {

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                publisherAdView.setVisibility(View.GONE);
                            }
                        });

                        publisherAdView.loadAd(adRequest);
                    }
                    break;
            }
            return convertView;
        }
    }

    // View lookup cache for FixtureAdapter
    static class FixtureViewHolder {
        /**
         * Filled once per inflated fixture row and stored as the view tag.
         */
        RelativeLayout rlScoreContainer;
        ImageView imgHomeTeamLogo, imgAwayTeamLogo;
        TextView tvHomeTeamTitle, tvAwayTeamTitle, tvMatchScore, tvMatchTime, tvMatchMinute, tvSeparator;
    }

    /**
     * Carries the loaded lists and chosen ids from onRetainCustomNonConfigurationInstance to the
     * next onCreate.
     */
    private class NonConfigurationData {
        List<Season> Seasons;
        List<Stage> Stages;
        List<Round> Rounds;
        List<Fixture> Fixtures;

        int SeasonId;
        int StageId;
        int Round;
    }

    private class AsyncTaskSeason extends AsyncTask<Void, Void, List<Season>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar != null && mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Season> doInBackground(Void... params) {
            // Runs off the main thread and reads mSportId and mOrganizationId, which onCreate set
            // before execute().
            return Season.SeasonData.GetAllForHighlights(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Season> list) {
            super.onPostExecute(list);

            bindAsyncTaskResultSeason(list);
        }
    }

    private class AsyncTaskStage extends AsyncTask<Void, Void, List<Stage>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar != null && mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Stage> doInBackground(Void... params) {
            // Uses mSeasonId as set by the season listener just before this task starts.
            return Stage.StageData.GetForHighlights(mSportId, mOrganizationId, mSeasonId);
        }

        @Override
        protected void onPostExecute(List<Stage> list) {
            super.onPostExecute(list);

            bindAsyncTaskResultStage(list);
        }
    }

    private class AsyncTaskFixture extends AsyncTask<Void, Void, List<Fixture>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar != null && mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Fixture> doInBackground(Void... params) {
            // Reads all five selection fields at run time, so it reflects the stage and round
            // chosen when it was started.
            return Fixture.FixtureData.ForOrganization(
                    mSportId, mOrganizationId, mSeasonId, mStageId, mRound);
        }

        @Override
        protected void onPostExecute(List<Fixture> list) {
            super.onPostExecute(list);

            bindDataFixture(list);
        }
    }

    private class AsyncTaskHighlight extends AsyncTask<Void, Void, List<VideoHighlight>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar != null && mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<VideoHighlight> doInBackground(Void... params) {
            // Uses the same five fields as the fixture load, so highlights match the fixtures from
            // the same selection.
            return VideoHighlight.VideoHighlightData.GetHighlights(
                    mSportId, mOrganizationId, mSeasonId, mStageId, mRound);
        }

        @Override
        protected void onPostExecute(List<VideoHighlight> list) {
            super.onPostExecute(list);

            bindAsyncTaskResultHighlights(list);
        }
    }
}
