/*
 * Shows a league's fixture list, chosen through season, stage and round spinners, inside a
 * pull-to-refresh list topped by a masthead ad. Loading runs as a chain of background tasks.
 * Binding the season result starts the stage task; binding the stages fills the round spinner and
 * starts the fixture task; the fixture result becomes the list adapter. The fragment is retained
 * across configuration changes, so its tasks, lists and selected ids survive, and a recreated view
 * is rebound from finished tasks instead of reloading. Spinner handlers share boolean flags that
 * swallow the selection events fired when spinners are first bound or restored.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyneria.bitmap.Utils;
import com.cyneria.bll.Utils.DateTimeHelper;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.FixtureDoubleMatch;
import com.cyneria.ligtv.models.FixtureDoubleMatchHelper;
import com.cyneria.ligtv.models.FixtureHelper;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Round;
import com.cyneria.ligtv.models.RoundHelper;
import com.cyneria.ligtv.models.Season;
import com.cyneria.ligtv.models.SeasonHelper;
import com.cyneria.ligtv.models.Stage;
import com.cyneria.ligtv.models.StageHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class FixtureFragment extends Fragment {
    /**
     * Sport and organization ids come from the arguments in onCreateView; the three tasks read
     * them on their background threads.
     */
    int mSportId;
    PullToRefreshListView mListViewFixture;
    /**
     * Currently selected season, stage and round. A value below 1 means none is chosen yet, and
     * the bind methods then fall back to the current season, stage or round.
     */
    int mSeasonId;
    Spinner mSpinnerSeason;
    int mStageId;
    Spinner mSpinnerStage;
    int mRound;
    Spinner mSpinnerRound;
    ProgressBar mProgressBar;
    int mOrganizationId;
    String mOrganizationRewriteId;
    /**
     * The tasks are kept so that code can tell three cases apart: a finished task (rebind its
     * result), a running one (let its own onPostExecute bind) and none (start it). onDestroy also
     * uses them to cancel work still running.
     */
    SeasonTask mTaskSeason;
    StageTask mTaskStage;
    FixtureTask mTaskFixture;
    /**
     * Last loaded results, kept with the retained fragment so a new view can be rebound from them;
     * the adapter and spinner handlers index into these lists by position.
     */
    List<Season> mSeasons;
    List<Stage> mStages;
    List<Round> mRounds;
    TextView tvEmptyMessage;
    List<Fixture> mFixtures;
    ImageWorker mImageWorker;
    Context mContext;

    /**
     * False until each spinner has delivered its first selection event. That event comes from
     * binding, not from the user, and its handler swallows it and sets the flag.
     */
    boolean mSpinnerSeasonFlag;
    boolean mSpinnerStageFlag;
    boolean mSpinnerRoundFlag;

    /**
     * Set only by the pull-to-refresh listener and cleared in FixtureTask.onPostExecute; while
     * set, the fixture task sleeps a fixed delay before returning.
     */
    boolean mPullToRefreshWorking;

    /**
     * Taken from the selected stage. It chooses the fixture data source, groups rows by match-up
     * instead of by day, and adds a date to rows whose match has not started.
     */
    boolean mStageIsDoubleMatch;

    /**
     * Orientation when the view was created; onSaveInstanceState compares it with the current one
     * to detect a rotation.
     */
    int mOrientation;
    boolean mFlagSpinnerSeasonOrientationChange;
    boolean mFlagSpinnerStageOrientationChange;
    boolean mFlagSpinnerRoundOrientationChange;

    PublisherInterstitialAd mPublisherInterstitialAd;
    String mInterstitialId;

    boolean mFlagComingFromVideoLeagueLanding;

    /**
     * True while the masthead header is attached to the list; the item click handler uses it to
     * know how many header rows come before the first fixture.
     */
    boolean isMastheadLoaded;

    /**
     * Starts with the masthead counted as attached; onCreateView sets this again before each
     * masthead load.
     */
    public FixtureFragment() {
        this.isMastheadLoaded = true;
    }

    /**
     * Packs the arguments under the keys onCreateView reads back, so the keys here and there must
     * stay identical, including the spelling of the rewrite id key.
     */
    public static FixtureFragment newInstance(int sportId, int organizationId, boolean flagComingFromVideoLeagueLanding, String organizitionRewriteId) {
        FixtureFragment fixtureFragment = new FixtureFragment();

        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putInt("organizationId", organizationId);
        args.putBoolean("videoLeagueComingFromVideoLeagueLanding", flagComingFromVideoLeagueLanding);
        args.putString("organizitionRewriteId", organizitionRewriteId);
        fixtureFragment.setArguments(args);

        return fixtureFragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the tasks, loaded lists and selected ids across a rotation;
        // onViewCreated relies on this to rebind instead of reloading.
        setRetainInstance(true);

        //Image Worker
        setImageWorkerParameters();
        // The application context outlives the activity, which matters because this retained
        // fragment keeps the reference across rotations.
        mContext = getActivity().getApplicationContext();

        // Installs a process-wide default cookie manager so HTTP connections using the default
        // handler share cookies; this is skipped on platform versions before Gingerbread.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            CookieManager cookieManager = new CookieManager();
            CookieHandler.setDefault(cookieManager);
        }

        // The interstitial is created and requested once per fragment instance; the click handler
        // shows it only if it has finished loading by then.
        mInterstitialId = getResources().getString(R.string.INTERSTITIAL_ID);
        mPublisherInterstitialAd = new PublisherInterstitialAd(mContext);
        mPublisherInterstitialAd.setAdUnitId(mInterstitialId);
        requestNewInterstitial();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Recorded so onSaveInstanceState can tell whether the view was recreated for a rotation.
        mOrientation = getResources().getConfiguration().orientation;

        // Arguments are read again on every view creation and hold the values set in newInstance.
        mSportId = getArguments().getInt("sportId");
        mOrganizationId = getArguments().getInt("organizationId");
        mFlagComingFromVideoLeagueLanding = getArguments().getBoolean("videoLeagueComingFromVideoLeagueLanding", false);
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");
        View view = inflater.inflate(R.layout.fixture_fragment, container, false);
        mListViewFixture = (PullToRefreshListView) view.findViewById(R.id.lv_pull_fixture);
        mListViewFixture.setOnItemClickListener(listViewOnItemClickListener);
        mListViewFixture.setOnRefreshListener(onRefreshListenerForFixture);

        mSpinnerSeason = (Spinner) view.findViewById(R.id.spnFixtureSeason);
        mSpinnerSeason.setOnItemSelectedListener(seasonSpinnerOnItemSelected);
        mSpinnerStage = (Spinner) view.findViewById(R.id.spnFixtureStage);
        mSpinnerStage.setOnItemSelectedListener(stageSpinnerOnItemSelected);
        mSpinnerRound = (Spinner) view.findViewById(R.id.spnFixtureRound);
        mSpinnerRound.setOnItemSelectedListener(roundSpinnerOnItemSelected);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbFixture);
        tvEmptyMessage = (TextView) view.findViewById(R.id.tvFixtureEmptyMessage);

        // The masthead is inflated as a list header, so it scrolls with the fixtures and shifts
        // their list positions.
        View header = inflater.inflate(R.layout.ad_masthead_main, null);
        final RelativeLayout adContainer = (RelativeLayout) header.findViewById(R.id.containerMasthead);

        PublisherAdView publisherAdView = new PublisherAdView(getActivity());
        publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
        publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_DEFAULT));
        adContainer.addView(publisherAdView);
        adContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // The request carries custom targeting for the fixture category and the league's rewrite
        // id.
        PublisherAdRequest adRequest = AdHelper.getBuilder(mContext)
                .addCustomTargeting("kategori", "fikstur")
                .addCustomTargeting("lig", mOrganizationRewriteId)
                .build();

        // On load failure the header is removed and the flag cleared, so the click handler stops
        // offsetting positions for it.
        publisherAdView.setAdListener(new AdListener() {
                                           @Override
                                           public void onAdLoaded() {
                                               super.onAdLoaded();
                                           }

                                           @Override
                                           public void onAdFailedToLoad(int errorCode){
                                               super.onAdFailedToLoad(errorCode);
                                               isMastheadLoaded = false;
                                               mListViewFixture.getRefreshableView().removeHeaderView(header);
                                           }
                                       }
        );
        // Set before loading so that a later failure callback, which clears it, has the final
        // word.
        isMastheadLoaded = true;
        publisherAdView.loadAd(adRequest);
        // The header goes onto this new list view before bindFixtureTask sets any adapter on it.
        mListViewFixture.getRefreshableView().addHeaderView(header);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh view brings fresh spinners that fire their own first selection events when
        // bound, so each handler must swallow one event again.
        mSpinnerSeasonFlag = false;
        mSpinnerStageFlag = false;
        mSpinnerRoundFlag = false;

        // A finished season task is rebound from the retained mSeasons. A running one will bind
        // itself in onPostExecute. No task means this is the first view, so loading starts.
        if (mTaskSeason != null) {
            if (mTaskSeason.getStatus() == AsyncTask.Status.FINISHED) {
                bindSeasonTask(mSeasons);
            }
        } else {
            mTaskSeason = new SeasonTask();
            mTaskSeason.execute();
        }
    }

    /**
     * Loads the interstitial with a plain AdHelper request, without the custom targeting used for
     * the banners.
     */
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = AdHelper.getBuilder(mContext).build();
        mPublisherInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image worker's exit-early flag is cleared while the fragment is resumed and set
        // again in onPause.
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
        // Cancels any task still pending or running and interrupts its thread. A cancelled
        // AsyncTask does not run onPostExecute, so no binding reaches the views after destruction.
        if(mTaskSeason != null && mTaskSeason.getStatus() != AsyncTask.Status.FINISHED){
            mTaskSeason.cancel(true);
        }
        if(mTaskStage != null && mTaskStage.getStatus() != AsyncTask.Status.FINISHED){
            mTaskStage.cancel(true);
        }
        if(mTaskFixture != null && mTaskFixture.getStatus() != AsyncTask.Status.FINISHED){
            mTaskFixture.cancel(true);
        }
    }

    // On an orientation change, flags the spinners so the selection events fired while
    // restoring them are ignored; each spinner handler resets its own flag.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final int newOrientation = getResources().getConfiguration().orientation;
        if (newOrientation != mOrientation) {
            mFlagSpinnerSeasonOrientationChange = true;
            mFlagSpinnerStageOrientationChange = true;
            mFlagSpinnerRoundOrientationChange = true;
        }
    }

    // Set up the image loader and cache
    private void setImageWorkerParameters() {
        final String IMAGE_CACHE_DIR = "team_logo_fixture";

        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(IMAGE_CACHE_DIR);
        // With getMemoryClass returning 48, the memory cache is 1024*1024*48/3 = 16,777,216 bytes,
        // a third of that class in megabytes.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(getActivity().getApplicationContext(),
                getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(
                ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Returns the position of the first row, after row 0, that starts a new section, using the
     * same day or match-up rule as FixtureAdapter.getView. For dates [d1, d1, d2] it returns 2. If
     * the loop ends, only row 0 opened a section, so the list size is returned; a null or empty
     * list gives 0.
     */
    private int findAdIndex() {
        if (mFixtures != null && mFixtures.size() >= 1) {
            boolean renderSection;
            int sectionCount = 0;

            for (int position = 0; position < mFixtures.size(); position++) {

                renderSection = false;
                if (position == 0) {
                    renderSection = true;
                } else {


                    Fixture fixtureItem = mFixtures.get(position);
                    Fixture fixtureItemPrevious = mFixtures.get(position - 1);
                    if (!mStageIsDoubleMatch) {
                        // Clearing the calendars first drops the time fields, so they compare
                        // equal exactly when year, month and day match. Both sides pass Date's
                        // year offset the same way, so the offset cancels out.
                        Calendar cal = Calendar.getInstance();
                        cal.clear();
                        cal.set(fixtureItem.MatchDate.getYear(), fixtureItem.MatchDate.getMonth(), fixtureItem.MatchDate.getDate());

                        Calendar cal1 = Calendar.getInstance();
                        cal1.clear();
                        cal1.set(fixtureItemPrevious.MatchDate.getYear(), fixtureItemPrevious.MatchDate.getMonth(), fixtureItemPrevious.MatchDate.getDate());

                        // Render Section
                        if (fixtureItemPrevious != null && !cal.equals(cal1)) {
                            renderSection = true;
                        }
                    } else {
                        // In double-match stages a new section starts wherever the match-up id
                        // differs from the previous row's.
                        if (fixtureItemPrevious != null && fixtureItemPrevious.MatchUpId != fixtureItem.MatchUpId) {
                            renderSection = true;
                        }
                    }
                }
                if (renderSection) {
                    sectionCount++;
                    if (position > 0) {
                        return position;
                    }
                }
            }
            if (sectionCount == 1)
                return mFixtures.size();
        }
        return 0;
    }

    /**
     * Marks the load as a pull-to-refresh so FixtureTask adds its delay; the reload uses the
     * current season, stage and round.
     */
    public final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListenerForFixture = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            mPullToRefreshWorking = true;
            mTaskFixture = new FixtureTask();
            mTaskFixture.execute();
        }
    };

    final AdapterView.OnItemSelectedListener seasonSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // The first event after the flag is cleared is swallowed and sets the flag. After a
            // rotation, once the flag is set, one more event is swallowed and clears the rotation
            // flag. Only later events are treated as user picks.
            if (!mSpinnerSeasonFlag || mFlagSpinnerSeasonOrientationChange) {

                if (mSpinnerSeasonFlag && mFlagSpinnerSeasonOrientationChange)
                    mFlagSpinnerSeasonOrientationChange = false;
                else
                    mSpinnerSeasonFlag = true;
                return;
            }

            // Zeroing stage and round makes bindStageTask choose the new season's current stage
            // and its current round; StageTask reads mSeasonId when it runs, so the id is set
            // first.
            mSeasonId = mSeasons.get(pos).Id;
            mStageId = 0;
            mRound = 0;

            mTaskStage = new StageTask();
            mTaskStage.execute();

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    final AdapterView.OnItemSelectedListener stageSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Same swallowing rule as the season handler, using the stage flags.
            if (!mSpinnerStageFlag || mFlagSpinnerStageOrientationChange) {

                if (mSpinnerStageFlag && mFlagSpinnerStageOrientationChange)
                    mFlagSpinnerStageOrientationChange = false;
                else
                    mSpinnerStageFlag = true;
                return;
            }

            // Picking a stage makes no network call, because its rounds arrive with the stage. The
            // current round is selected if the stage has one; otherwise the previous round number
            // is kept.
            Stage selectedStage = mStages.get(pos);
            mStageId = mStages.get(pos).Id;
            mStageIsDoubleMatch = selectedStage.IsDoubleMatch;
            mRounds = selectedStage.Rounds;
            Round currentRound = RoundHelper.GetCurrentRound(selectedStage);
            if (currentRound != null) {
                mRound = currentRound.Round;
            }
            // bindRoundSpinner then loads fixtures, either directly when the round spinner is
            // hidden or through this fragment's round handler.
            bindRoundSpinner();

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    final AdapterView.OnItemSelectedListener roundSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // While mSpinnerRoundFlag is false the event is swallowed and the flag set.
            // bindRoundSpinner sets the flag when it shows the spinner, so the event from its
            // setSelection goes on to load fixtures.
            if (!mSpinnerRoundFlag) {

                if (mSpinnerRoundFlag && mFlagSpinnerRoundOrientationChange)
                    mFlagSpinnerRoundOrientationChange = false;
                else {
                    mSpinnerRoundFlag = true;
                    return;
                }
            }

            // Round numbers are taken from mRounds by spinner position, so the spinner entries
            // must stay in mRounds order.
            mRound = mRounds.get(pos).Round;
            mTaskFixture = new FixtureTask();
            mTaskFixture.execute();
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    final AdapterView.OnItemClickListener listViewOnItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
            int index;
            // Subtracts the header rows ahead of the fixtures: two while the masthead is attached,
            // one otherwise. With the masthead, list position 2 maps to fixture 0, and smaller
            // positions are ignored.
            if (isMastheadLoaded) {
                index = pos - 2;
            } else {
                index = pos - 1;
            }
            if (index < 0) {
                return;
            }
            // The extras carry the sport code, match id, the whole fixture (so Fixture must be a
            // type putExtra accepts) and the landing flag.
            final Intent intent = new Intent(getActivity(), MatchActivity.class);
            intent.putExtra("sportId", mFixtures.get(index).SportType_2.getCode() );
            intent.putExtra("matchId", mFixtures.get(index).MatchId);
            intent.putExtra("fixtureItem", mFixtures.get(index));
            intent.putExtra("videoLeagueComingFromVideoLeagueLanding", mFlagComingFromVideoLeagueLanding);

            // If the interstitial is ready, the match screen opens when the ad closes; otherwise
            // it opens at once.
            if (mPublisherInterstitialAd.isLoaded()) {
                mPublisherInterstitialAd.show();
                mPublisherInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
            } else {
                startActivity(intent);
            }
        }
    };

    /**
     * Loads all seasons for the sport and organization off the main thread; a null result makes
     * bindSeasonTask show a message instead of binding.
     */
    private class SeasonTask extends AsyncTask<Void, Void, List<Season>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bar is shown only from INVISIBLE, the state the bind methods leave it in.
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Season> doInBackground(Void... Params) {
            return Season.SeasonData.GetAll(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Season> seasons) {
            super.onPostExecute(seasons);
            bindSeasonTask(seasons);
        }
    }

    /**
     * Loads the stages of mSeasonId, read when doInBackground runs, so the id must be set before
     * execute.
     */
    private class StageTask extends AsyncTask<Void, Void, List<Stage>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Stage> doInBackground(Void... Params) {
            return Stage.StageData.GetForFixture(mSportId, mOrganizationId, mSeasonId);
        }

        @Override
        protected void onPostExecute(List<Stage> stages) {
            super.onPostExecute(stages);
            bindStageTask(stages);
        }
    }

    /**
     * Loads the fixtures for the selected sport, organization, season, stage and round.
     */
    private class FixtureTask extends AsyncTask<Void, Void, List<Fixture>> {

        @Override
        protected void onPreExecute() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Fixture> doInBackground(Void... Params) {
            List<Fixture> fixtures = null;
            // Double-match stages use a separate call whose result the helper flattens into a
            // Fixture list, so the adapter handles both kinds alike.
            if (!mStageIsDoubleMatch) {
                fixtures = Fixture.FixtureData.ForOrganization(mSportId, mOrganizationId, mSeasonId, mStageId, mRound);
            } else {
                fixtures = FixtureDoubleMatchHelper.GetFixtureListFromDoubleMatchFixture(
                        FixtureDoubleMatch.FixtureDoubleMatchData.GetFixtureDoubleMatch(mSportId, mOrganizationId, mSeasonId, mStageId, mRound));
            }
            // The delay applies only to pull-to-refresh loads; an interrupt, such as one from
            // cancel(true), just ends the sleep early.
            if (mPullToRefreshWorking) {
                try {
                    Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return fixtures;
        }

        @Override
        protected void onPostExecute(List<Fixture> fixtures) {
            // Every load resets the refresh state and closes the pull indicator before binding,
            // whether or not a pull started it.
            mPullToRefreshWorking = false;
            mListViewFixture.onRefreshComplete();

            super.onPostExecute(fixtures);
            bindFixtureTask(fixtures);
        }
    }

    /**
     * Binds the season list and moves on to the stage step. A null list, or a list with no current
     * season, stops the chain with a toast.
     */
    private void bindSeasonTask(List<Season> seasons) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        if (seasons == null) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_season), Toast.LENGTH_SHORT).show();
        } else {
            Season currentSeason = Season.SeasonData.GetCurrentSeason(seasons);
            if (currentSeason == null) {
                Toast.makeText(getActivity(), getResources().getString(R.string.message_no_season_current), Toast.LENGTH_SHORT).show();
            } else {
                // A season chosen earlier and kept by the retained fragment survives a rebind;
                // only an unset id falls back to the current season.
                if (mSeasonId < 1) {
                    mSeasonId = currentSeason.Id;
                }

                // For the organization matching that helper constant, the current season id is
                // also stored through Globals.
                if (mOrganizationId == OrganizationHelper.ID_TR_SUPER_LIG) {
                    Globals.setCurrentSeasonId(getActivity(), currentSeason.Id);
                }

                mSeasons = seasons;

                bindSeasonSpinner();


                // Same finished, running or absent task logic as onViewCreated, one step further
                // down the chain.
                if (mTaskStage != null) {
                    if (mTaskStage.getStatus() == AsyncTask.Status.FINISHED) {
                        bindStageTask(mStages);
                    }
                } else {
                    mTaskStage = new StageTask();
                    mTaskStage.execute();
                }
            }
        }
    }

    /**
     * Picks the wanted stage, binds the stage and round spinners, and starts the fixture load. It
     * stops before the fixture step when there is no current stage, or when no round is set and
     * the stage has no current round.
     */
    private void bindStageTask(List<Stage> stages) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        if (stages == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.message_no_stage), Toast.LENGTH_SHORT).show();
        } else {
            mStages = stages;
            // With zero or one stage there is nothing to choose, so the spinner is hidden.
            if (mStages.size() <= 1) {
                mSpinnerStage.setVisibility(View.GONE);
            } else {
                mSpinnerStage.setVisibility(View.VISIBLE);
            }

            Stage wantedStage;

            if (mStageId < 1) {
                wantedStage = Stage.StageData.GetCurrentStage(stages);
                if (wantedStage == null) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.message_no_stage_current), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // A stage id set earlier is looked up by id in the newly loaded list.
                wantedStage = mStages.get(StageHelper.GetStageIndexByStageId(mStages, mStageId));
            }

            mStageId = wantedStage.Id;
            mStageIsDoubleMatch = wantedStage.IsDoubleMatch;
            bindStageSpinner();
            if (mRound < 1) {
                Round currentRound = RoundHelper.GetCurrentRound(wantedStage);
                if (currentRound == null) {
                    return;
                } else {
                    mRound = currentRound.Round;
                }
            }

            // mRounds is the stage's own list, so reversing reorders it in place. [3, 2, 1]
            // becomes [1, 2, 3], and on a later bind its first round is 1, so it is not reversed
            // back.
            mRounds = wantedStage.Rounds;
            if (mRounds.get(0).Round > 1) {
                Collections.reverse(mRounds);
            }

            bindRoundSpinner();

            // Same task-state logic again, for the fixture step.
            if (mTaskFixture != null) {
                if (mTaskFixture.getStatus() == AsyncTask.Status.FINISHED) {
                    bindFixtureTask(mFixtures);
                }
            } else {
                mTaskFixture = new FixtureTask();
                mTaskFixture.execute();
            }
        }
    }

    private void bindFixtureTask(List<Fixture> fixtures) {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.INVISIBLE);
        if (fixtures == null || fixtures.size() < 1) {
            // Exceptions from showing the toast are ignored, so the empty view is still set.
            try {
                Toast.makeText(getActivity(), R.string.message_no_fixture, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
            tvEmptyMessage.setVisibility(View.VISIBLE);
            mListViewFixture.setEmptyView(tvEmptyMessage);
            // Removing the adapter leaves only the empty message visible.
            mListViewFixture.setAdapter(null);
        } else {
            tvEmptyMessage.setVisibility(View.GONE);
            // mFixtures is assigned before the adapter is built because the adapter sizes its
            // cell-state cache from it at construction.
            mFixtures = fixtures;

            FixtureAdapter fixtureAdapter = new FixtureAdapter(getActivity());
            mListViewFixture.setAdapter(fixtureAdapter);
        }
    }

    /**
     * Fills the season spinner with titles in mSeasons order, so spinner positions index mSeasons,
     * and then selects the index of mSeasonId.
     */
    private void bindSeasonSpinner() {

        if (mSeasons == null || mSeasons.size() < 1) {
            return;
        }

        List<String> seasonsArray = new ArrayList<String>();
        for (Season s : mSeasons) {
            seasonsArray.add(s.Title);
        }

        if (seasonsArray == null || seasonsArray.size() < 1) {
            return;
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.custom_spinner_item_app, seasonsArray);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        mSpinnerSeason.setAdapter(dataAdapter);
        mSpinnerSeason.setSelection(SeasonHelper.GetSeasonIndexBySeasonId(mSeasons, mSeasonId));

    }

    /**
     * Fills the stage spinner with titles in mStages order and selects the index of mStageId.
     */
    private void bindStageSpinner() {

        if (mStages == null || mStages.size() < 1) {
            return;
        }

        List<String> stagesArray = new ArrayList<String>();
        for (Stage s : mStages) {
            stagesArray.add(s.Title);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.custom_spinner_item_app, stagesArray);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        mSpinnerStage.setAdapter(dataAdapter);
        mSpinnerStage.setSelection(StageHelper.GetStageIndexByStageId(mStages, mStageId));

    }

    /**
     * Shows the round spinner only for two or more rounds and sets its flag, so the selection
     * event from setSelection reaches the round handler and loads fixtures.
     */
    private void bindRoundSpinner() {
        if (mRounds != null && mRounds.size() > 1) {
            mSpinnerRound.setVisibility(View.VISIBLE);
            mSpinnerRoundFlag = true;
        } else {
            mSpinnerRound.setVisibility(View.GONE);
        }

        if (mRounds == null || mRounds.size() < 1) {
            return;
        }

        // Each entry is the round number followed by a fixed label; round 5 gives "5. Hafta".
        List<String> roundsArray = new ArrayList<String>();
        for (Round r : mRounds) {
            roundsArray.add(r.Round + ". Hafta");
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.custom_spinner_item_app, roundsArray);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        mSpinnerRound.setAdapter(dataAdapter);

        mSpinnerRound.setSelection(RoundHelper.GetRoundIndexByRound(mRounds, mRound));

        // A hidden spinner gets no user picks, so the fixture load for the single round starts
        // here.
        if (mSpinnerRound.getVisibility() == View.INVISIBLE || mSpinnerRound.getVisibility() == View.GONE) {
            mTaskFixture = new FixtureTask();
            mTaskFixture.execute();
        }

    }

    /**
     * Adapts mFixtures to list rows and draws a separator above each row that starts a new day, or
     * a new match-up in double-match stages. An ad row type is handled at _adIndex, but the
     * constructor sets _adIndex to -1, so getCount equals the fixture count.
     */
    private class FixtureAdapter extends BaseAdapter {

        private static final int TYPE_AD = 1;
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_COUNT = 1;

        /**
         * Per-row cache states. 0 is the default value of a new int array, so every row starts as
         * unknown.
         */
        private static final int STATE_UNKNOWN = 0;
        private static final int STATE_SECTIONED_CELL = 1;
        private static final int STATE_REGULAR_CELL = 2;

        private Context _context;
        private final int _adIndex;

        public FixtureAdapter(Context context) {
            _context = context;
            _adIndex = -1;
        }

        /**
         * One state per fixture, allocated when the adapter is created; a new fixture list
         * therefore needs a new adapter.
         */
        private int[] mCellStates = mFixtures == null ? null : new int[mFixtures.size()];


        @Override
        public int getCount() {
            int count = mFixtures.size();
            if (_adIndex > -1)
                count = mFixtures.size() + 1;
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mFixtures.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            if (_adIndex > -1 && position == _adIndex) {
                return TYPE_AD;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_ITEM:
                    FixtureViewHolder fixtureViewHolder;
                    final Fixture fixtureItem = (Fixture) getItem(position);

                    // Child views are looked up only when a row is inflated; recycled rows reuse
                    // the holder stored in their tag.
                    if (convertView == null) {

                        convertView = View.inflate(getActivity(), R.layout.fixture_listview_item, null);

                        fixtureViewHolder = new FixtureViewHolder();
                        fixtureViewHolder.imgHomeTeamLogo = (ImageView) convertView.findViewById(R.id.imgFixtureHomeTeamLogo);
                        fixtureViewHolder.imgAwayTeamLogo = (ImageView) convertView.findViewById(R.id.imgFixtureAwayTeamLogo);
                        fixtureViewHolder.tvHomeTeamTitle = (TextView) convertView.findViewById(R.id.tvFixtureHomeTeamTitle);
                        fixtureViewHolder.tvAwayTeamTitle = (TextView) convertView.findViewById(R.id.tvFixtureAwayTeamTitle);
                        fixtureViewHolder.tvMatchScore = (TextView) convertView.findViewById(R.id.tvFixtureMatchScore);
                        fixtureViewHolder.tvMatchTime = (TextView) convertView.findViewById(R.id.tvFixtureMatchTime);
                        fixtureViewHolder.tvMatchMinute = (TextView) convertView.findViewById(R.id.tvFixtureMatchMinute);
                        fixtureViewHolder.rlScoreContainer = (RelativeLayout) convertView.findViewById(R.id.rlFixtureScoreContainer);
                        fixtureViewHolder.tvSeparator = (TextView) convertView.findViewById(R.id.tvFixtureSeparator);
                        fixtureViewHolder.tvMatchDateForDoubleMatch = (TextView) convertView.findViewById(R.id.tvFixtureMatchDateForDoubleMatch);

                        convertView.setTag(fixtureViewHolder);
                    } else {
                        fixtureViewHolder = (FixtureViewHolder) convertView.getTag();
                    }

                    boolean renderSection = false;
                    // The separator decision is computed once per position and cached, so
                    // scrolling back to a row does not compare dates again.
                    switch (mCellStates[position]) {
                        case STATE_UNKNOWN:
                            if (position == 0) {
                                renderSection = true;
                            } else {
                                Fixture fixtureItemPrevious = (Fixture) getItem(position - 1);
                                if (!mStageIsDoubleMatch) {
                                    Calendar cal = Calendar.getInstance();
                                    cal.clear();
                                    cal.set(fixtureItem.MatchDate.getYear(), fixtureItem.MatchDate.getMonth(), fixtureItem.MatchDate.getDate());

                                    Calendar cal1 = Calendar.getInstance();
                                    cal1.clear();
                                    cal1.set(fixtureItemPrevious.MatchDate.getYear(), fixtureItemPrevious.MatchDate.getMonth(), fixtureItemPrevious.MatchDate.getDate());

                                    // Render Section
                                    if (fixtureItemPrevious != null && !cal.equals(cal1)) {
                                        renderSection = true;
                                    }
                                } else {
                                    if (fixtureItemPrevious != null && fixtureItemPrevious.MatchUpId != fixtureItem.MatchUpId) {
                                        renderSection = true;
                                    }
                                }
                            }
                            // Cache if position is Section or Regular Cell
                            mCellStates[position] = renderSection ? STATE_SECTIONED_CELL : STATE_REGULAR_CELL;
                            break;
                        case STATE_SECTIONED_CELL:
                            renderSection = true;
                            break;
                        case STATE_REGULAR_CELL:
                            renderSection = false;
                            break;
                        default:
                            break;
                    }
                    if (renderSection) {
                        if (!mStageIsDoubleMatch) {
                            // Double-match separators show the match-up id plus one, so match-up 0
                            // reads "1. Eşleşme".
                            fixtureViewHolder.tvSeparator.setText(DateTimeHelper.DateToString(fixtureItem.MatchDate));
                        } else {
                            fixtureViewHolder.tvSeparator.setText((fixtureItem.MatchUpId + 1) + ". Eşleşme");
                        }
                        fixtureViewHolder.tvSeparator.setVisibility(View.VISIBLE);
                    } else {
                        fixtureViewHolder.tvSeparator.setVisibility(View.GONE);
                    }

                    fixtureViewHolder.tvHomeTeamTitle.setText(fixtureItem.HomeTeamTitle);
                    fixtureViewHolder.tvAwayTeamTitle.setText(fixtureItem.AwayTeamTitle);

                    // Three display states. A playing match shows score and minute in the live
                    // colours. A completed or finished match shows the score in the finished
                    // colours. Anything else shows the kickoff time, plus the date in double-match
                    // stages.
                    Enums.MatchStatus matchStatus = fixtureItem.MatchStatus_2;
                    if (MatchHelper.IsMatchPlaying(matchStatus)) {
                        fixtureViewHolder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchTime.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchScore.setVisibility(View.VISIBLE);
                        fixtureViewHolder.tvMatchMinute.setVisibility(View.VISIBLE);
                        fixtureViewHolder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));
                        fixtureViewHolder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));

                        fixtureViewHolder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                    } else if (fixtureItem.MatchIsCompleted ||
                            MatchHelper.IsMatchFinished(matchStatus)) {
                        fixtureViewHolder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchMinute.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchTime.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchScore.setVisibility(View.VISIBLE);
                        fixtureViewHolder.tvMatchTime.setTextColor(getResources().getColor(R.color.FixtureScoreTextNotStarted));

                        fixtureViewHolder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                        fixtureViewHolder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextFinished));
                        fixtureViewHolder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureFinishedBackground));
                    } else {
                        fixtureViewHolder.tvMatchScore.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchMinute.setVisibility(View.GONE);
                        fixtureViewHolder.tvMatchTime.setVisibility(View.VISIBLE);

                        if (mStageIsDoubleMatch) {
                            fixtureViewHolder.tvMatchDateForDoubleMatch.setVisibility(View.VISIBLE);
                            fixtureViewHolder.tvMatchDateForDoubleMatch.setText(DateTimeHelper.DateToStringWithoutDayName(fixtureItem.MatchDate));
                        } else {
                            fixtureViewHolder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
                        }
                        int hour = fixtureItem.MatchDate.getHours();
                        int minute = fixtureItem.MatchDate.getMinutes();

                        fixtureViewHolder.tvMatchTime.setText(FixtureHelper.GetFormatedMatchTime(hour, minute));
                        // A postponed status replaces the formatted kickoff time with fixed text.
                        if (matchStatus == Enums.MatchStatus.Postponed) {
                            fixtureViewHolder.tvMatchTime.setText("ERTELENDİ");
                        }
                        fixtureViewHolder.tvMatchTime.setTextColor(getResources().getColor(R.color.White));
                        fixtureViewHolder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureNotStartedBackground));
                    }

                    // Without a logo URL, any pending Picasso request for this recycled view is
                    // cancelled and the image cleared, so the row does not show the previous
                    // team's logo.
                    if (!StringHelper.IsNullOrWhiteSpace(fixtureItem.HomeTeamLogo)) {
                        Picasso.with(mContext).load(fixtureItem.HomeTeamLogo).into(fixtureViewHolder.imgHomeTeamLogo);
                    } else {
                        Picasso.with(mContext).cancelRequest(fixtureViewHolder.imgHomeTeamLogo);
                        fixtureViewHolder.imgHomeTeamLogo.setImageDrawable(null);
                    }
                    if (!StringHelper.IsNullOrWhiteSpace(fixtureItem.AwayTeamLogo)) {
                        Picasso.with(mContext).load(fixtureItem.AwayTeamLogo).into(fixtureViewHolder.imgAwayTeamLogo);
                    } else {
                        Picasso.with(mContext).cancelRequest(fixtureViewHolder.imgAwayTeamLogo);
                        fixtureViewHolder.imgAwayTeamLogo.setImageDrawable(null);
                    }
                    break;

                case TYPE_AD:
                    // An ad row builds and loads its banner only when first inflated; a recycled
                    // ad view keeps its loaded ad.
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(), R.layout.ad_item_dfp_2, null);
                        RelativeLayout adContainer = (RelativeLayout) convertView.findViewById(R.id.adContainer);
                        PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        AdSize adSize = AdHelper.getAdSize(_context);
                        publisherAdView.setAdSizes(adSize);
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_DEFAULT));
                        adContainer.addView(publisherAdView);
                        adContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                        PublisherAdRequest adRequest;
                        adRequest = AdHelper.getBuilder(mContext)
                                .addCustomTargeting("kategori", "fikstur")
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
     * Holds a fixture row's child views and is stored as the row's tag, so getView skips
     * findViewById when a row is recycled.
     */
    static class FixtureViewHolder {
        ImageView imgHomeTeamLogo;
        ImageView imgAwayTeamLogo;
        TextView tvHomeTeamTitle;
        TextView tvAwayTeamTitle;
        TextView tvMatchScore;
        TextView tvMatchTime;
        TextView tvMatchMinute;
        RelativeLayout rlScoreContainer;
        TextView tvSeparator;
        TextView tvMatchDateForDoubleMatch;
    }

}
