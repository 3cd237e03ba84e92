/*
 * Shows a standings table for one sport and organization, with cascading season, stage and round
 * pickers, a pull-to-refresh list and ad banners. Loading runs as a chain: onViewCreated starts
 * SeasonTask, whose result goes to bindSeasonTask. That method starts StageTask, and bindStageTask
 * picks a stage and round and starts StandingTask. bindStandingTask then installs StandingAdapter.
 * The spinner listeners re-enter the chain partway when a new value is picked, and they use flags
 * to pass over selection callbacks caused by binding or rotation. The instance is retained, so the
 * task fields and loaded lists outlive view recreation and are rebound instead of fetched again
 * once a task has finished.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.cyneria.ligtv.models.Standing;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

public class StandingsFragment extends Fragment {

    private static final int AD_ROW_INDEX = 2;
    /**
     * Chooses the offset the item click listener subtracts from list positions. While true, two
     * leading rows are treated as headers, otherwise one.
     */
    boolean isMastheadLoaded = true;
    Spinner mSpinnerSeason;
    Spinner mSpinnerStage;
    Spinner mSpinnerRound;
    ImageWorker mImageWorker;
    TextView mTextPlayed;
    TextView mTextPoint;
    int mSportId;
    /**
     * The selection state sent to every fetch. A value below 1 means nothing is chosen yet, and
     * bindSeasonTask and bindStageTask then fill in the current season, stage or round.
     */
    int mSeasonId;
    int mStageId;
    int mRound;
    int mOrganizationId;
    /**
     * Orientation seen in onViewCreated. It picks the portrait or landscape row layout in the
     * adapter and is compared against in onSaveInstanceState.
     */
    int mOrientation;
    String mOrganizationRewriteId;
    String mTeamRewriteId;
    String mTeamName;
    List<Season> mSeasons;
    List<Stage> mStages;
    List<Round> mRounds;
    List<Standing> mStandings;
    LinearLayout mLinearLayoutHeader;
    PullToRefreshListView mListViewStanding;
    ProgressBar mProgressBar;
    TextView tvEmptyMessage;
    /**
     * A null task field means that load has never started. A FINISHED task means its result is
     * already stored in the matching list field and can be bound again without a new request.
     */
    StandingTask mTaskStanding;
    SeasonTask mTaskSeason;
    StageTask mTaskStage;
    int mTeamId;
    /**
     * Set by the refresh listener and read by StandingTask on its background thread to add a
     * delay. StandingTask clears it in onPostExecute.
     */
    boolean mPullToRefreshWorking;
    /**
     * Each flag stays false until the first onItemSelected after onViewCreated resets it. That
     * first callback only sets the flag, so the selection made while binding a spinner does not
     * start a reload.
     */
    boolean mSpinnerSeasonFlag;
    boolean mSpinnerStageFlag;
    boolean mSpinnerRoundFlag;
    /**
     * Set in onSaveInstanceState when the orientation differs from mOrientation. For season and
     * stage, one armed callback is then consumed by clearing the flag instead of reloading.
     */
    boolean mFlagSpinnerSeasonOrientationChange;
    boolean mFlagSpinnerStageOrientationChange;
    boolean mFlagSpinnerRoundOrientationChange;
    /**
     * Refreshes only the standings for the current season, stage and round. Seasons and stages are
     * not fetched again.
     */
    public final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListenerForStandings = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            mPullToRefreshWorking = true;
            mTaskStanding = new StandingTask();
            mTaskStanding.execute();
        }
    };
    final AdapterView.OnItemSelectedListener seasonSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // A real season change clears the stage and round to 0. bindStageTask then selects the
            // new season's current stage and round instead of looking up ids that belonged to the
            // old season.
            if (mSpinnerSeasonFlag && !mFlagSpinnerSeasonOrientationChange) {
                mSeasonId = mSeasons.get(pos).Id;
                mStageId = 0;
                mRound = 0;
                mTaskStage = new StageTask();
                mTaskStage.execute();
            } else if (mSpinnerSeasonFlag && mFlagSpinnerSeasonOrientationChange) {
                mFlagSpinnerSeasonOrientationChange = false;
            } else {
                // The first callback after the view is built only arms the listener.
                mSpinnerSeasonFlag = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    final AdapterView.OnItemSelectedListener stageSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (mSpinnerStageFlag && !mFlagSpinnerStageOrientationChange) {
                // The new stage supplies its own round list. mRound moves to that stage's current
                // round when one exists, otherwise it keeps its previous value.
                mStageId = mStages.get(pos).Id;
                Stage selectedStage = mStages.get(pos);
                mRounds = selectedStage.Rounds;
                Round currentRound = RoundHelper.GetCurrentRound(selectedStage);
                if (currentRound != null) mRound = currentRound.Round;
                // Rebinding the round spinner loads the standings. It does so either through the
                // round listener or directly when the round spinner ends up hidden.
                bindRoundSpinner();
            } else if (mSpinnerStageFlag && mFlagSpinnerStageOrientationChange) {
                mFlagSpinnerStageOrientationChange = false;
            } else {
                mSpinnerStageFlag = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    final AdapterView.OnItemSelectedListener roundSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Any armed callback loads standings for the picked round. bindRoundSpinner arms this
            // flag itself when there is more than one round, so the selection it sets loads the
            // table straight away.
            if (mSpinnerRoundFlag) {
                mRound = mRounds.get(pos).Round;
                mTaskStanding = new StandingTask();
                mTaskStanding.execute();
            } else if (mSpinnerRoundFlag && mFlagSpinnerRoundOrientationChange) {
                mFlagSpinnerRoundOrientationChange = false;
            } else {
                // First callback only arms the listener when bindRoundSpinner has not already done
                // so.
                mSpinnerRoundFlag = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Packs the arguments into the fragment's bundle. onCreateView and onViewCreated read them
     * back by these exact key strings, including organizitionRewriteId, so a key renamed here must
     * be renamed there too.
     */
    public static StandingsFragment newInstance(int sportId, int organizationId, int teamId, String teamName, String organizationRewriteId, String teamRewriteId) {
        StandingsFragment fragment = new StandingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sportId", sportId);
        bundle.putInt("organizationId", organizationId);
        bundle.putInt("teamId", teamId);
        bundle.putString("teamName", teamName);
        bundle.putString("organizitionRewriteId", organizationRewriteId);
        bundle.putString("teamRewriteId", teamRewriteId);
        fragment.setArguments(bundle);
        return fragment;
    }

    final AdapterView.OnItemClickListener onItemClickListenerForListView = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // Positions include the list's header rows
            int index = isMastheadLoaded ? pos - 2 : pos - 1;
            // Clicks on header rows give a negative index and are ignored. For example, with the
            // masthead flag true, pos 2 maps to index 0, the first standing, while pos 0 and 1
            // return early.
            if (index < 0) return;
            Standing item = mStandings.get(index);
            Intent intent = new Intent(getActivity(), TeamActivity.class);
            intent.putExtra("sportId", mSportId);
            intent.putExtra("organizationId", mOrganizationId);
            intent.putExtra("teamId", item.TeamId);
            intent.putExtra("teamRewriteId", item.TeamRewriteId);
            intent.putExtra("teamName", item.TeamTitle);
            // The key string matches the one newInstance uses, so the opened screen can read it
            // the same way.
            intent.putExtra("organizitionRewriteId", mOrganizationRewriteId);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing TeamActivity forward by finishing the
            // activities above it in the task, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate runs once. The image cache setup and cookie
        // handler are not repeated on rotation, while onCreateView and onViewCreated do run again
        // for each new view.
        setRetainInstance(true);
        setImageWorkerParameters();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Installs a process-wide default java.net CookieManager, so HTTP connections made
            // through java.net keep cookies between requests. That class is available from API
            // level 9.
            CookieHandler.setDefault(new CookieManager());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.standing_fragment, container, false);
        mSpinnerSeason = (Spinner) view.findViewById(R.id.spnStandingSeason);
        mSpinnerSeason.setOnItemSelectedListener(seasonSpinnerOnItemSelected);
        mSpinnerStage = (Spinner) view.findViewById(R.id.spnStandingStage);
        mSpinnerStage.setOnItemSelectedListener(stageSpinnerOnItemSelected);
        mSpinnerRound = (Spinner) view.findViewById(R.id.spnStandingRound);
        mSpinnerRound.setOnItemSelectedListener(roundSpinnerOnItemSelected);
        mListViewStanding = (PullToRefreshListView) view.findViewById(R.id.lv_pull_standing);
        mListViewStanding.setOnItemClickListener(onItemClickListenerForListView);
        mListViewStanding.setOnRefreshListener(onRefreshListenerForStandings);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbStanding);
        tvEmptyMessage = (TextView) view.findViewById(R.id.tvStandingEmptyMessage);
        mTextPlayed = (TextView) view.findViewById(R.id.tvStandingFragmentPlayedCount);
        mTextPoint = (TextView) view.findViewById(R.id.tvStandingFragmentPoint);
        mLinearLayoutHeader = (LinearLayout) view.findViewById(R.id.llStandingDetailHeaderContainer);

        // A non-blank team name decides whether the ad requests below include team targeting.
        mTeamName = getArguments().getString("teamName");

        // The masthead ad lives in a list header row. Together with the list's other header row,
        // this is why the click listener subtracts two from positions.
        View header = inflater.inflate(R.layout.ad_masthead_main, null);
        RelativeLayout mastheadContainer = (RelativeLayout) header.findViewById(R.id.containerMasthead);
        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
        publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
        publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_DEFAULT));
        mastheadContainer.addView(publisherAdView);
        mastheadContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // These arguments are read here as well as in onViewCreated because the ad request built
        // below needs the rewrite ids before onViewCreated runs.
        mTeamRewriteId = getArguments().getString("teamRewriteId");
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");
        mOrganizationId = getArguments().getInt("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        PublisherAdRequest publisherAdRequest = null;
        // Both requests share the category and league targeting. Only the first adds the team key,
        // using mTeamRewriteId.
        if (!Utils.StringHelper.IsNullOrWhiteSpace(mTeamName))
            publisherAdRequest = AdHelper.getBuilder(getActivity())
                    .addCustomTargeting("takim", mTeamRewriteId)
                    .addCustomTargeting("kategori", "puan_durumu")
                    .addCustomTargeting("lig", mOrganizationRewriteId)
                    .build();
        else
            publisherAdRequest = AdHelper.getBuilder(getActivity())
                    .addCustomTargeting("kategori", "puan_durumu")
                    .addCustomTargeting("lig", mOrganizationRewriteId)
                    .build();
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed ad hides only the ad view. The header row stays in the list, so the
                // click offset is unchanged.
                publisherAdView.setVisibility(View.GONE);
            }
        });
        publisherAdView.loadAd(publisherAdRequest);

        // The header is added before any adapter is set, which happens later in bindStandingTask.
        // ListView on older platform versions rejects headers added after setAdapter.
        mListViewStanding.getRefreshableView().addHeaderView(header);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOrientation = getResources().getConfiguration().orientation;
        mTeamRewriteId = getArguments().getString("teamRewriteId");
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mOrganizationId = getArguments().getInt("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
        mTeamId = getArguments().getInt("teamId", 0);
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // The column header for the detail stats appears only in landscape. INVISIBLE keeps
            // its space in portrait.
            mLinearLayoutHeader.setVisibility(View.INVISIBLE);
        } else {
            mLinearLayoutHeader.setVisibility(View.VISIBLE);
        }
        // The new view has fresh spinners, so every listener is disarmed and must swallow its
        // first callback again.
        mSpinnerSeasonFlag = false;
        mSpinnerStageFlag = false;
        mSpinnerRoundFlag = false;

        // A retained, finished season task has its cached seasons bound again. One still running
        // will bind through its own onPostExecute, and only a fragment with no task starts the
        // first fetch.
        if (mTaskSeason != null) {
            if (mTaskSeason.getStatus() == AsyncTask.Status.FINISHED) {
                bindSeasonTask(mSeasons);
            }
        } else {
            mTaskSeason = new SeasonTask();
            mTaskSeason.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImageWorker != null) {
            // Paired with onPause: the image worker's exit-early flag is set while the fragment is
            // paused and cleared on resume.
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
        // Because the instance is retained, onDestroy is reached only when the fragment really
        // goes away, not on rotation. Each unfinished task is cancelled so that onPostExecute does
        // not run against the dead view.
        if (mTaskSeason != null) {
            if (mTaskSeason.getStatus() != AsyncTask.Status.FINISHED) {
                mTaskSeason.cancel(true);
            }
        }
        if (mTaskStage != null) {
            if (mTaskStage.getStatus() != AsyncTask.Status.FINISHED) {
                mTaskStage.cancel(true);
            }
        }
        if (mTaskStanding != null) {
            if (mTaskStanding.getStatus() != AsyncTask.Status.FINISHED) {
                mTaskStanding.cancel(true);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int newOrientation = getResources().getConfiguration().orientation;
        // A changed orientation arms all three orientation flags. The spinner callbacks on the
        // rebuilt view then consume them as described at the listeners.
        if (newOrientation != mOrientation) {
            mFlagSpinnerSeasonOrientationChange = true;
            mFlagSpinnerStageOrientationChange = true;
            mFlagSpinnerRoundOrientationChange = true;
        }
    }

    private void setImageWorkerParameters() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_standing");
        // The memory class is in megabytes, so this gives a third of the app's heap budget in
        // bytes. For example, a class of 48 gives 1024 × 1024 × 48 / 3 = 16,777,216 bytes.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        // Decoded logos are sized to the standing list's team logo dimension.
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.standing_list_team_logo_image_size));
        // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
    }

    private void bindSeasonTask(List<Season> seasons) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        // A null or empty season list, or no current season, stops the chain here. No stages or
        // standings are then loaded and the spinners stay unbound.
        if (seasons == null || seasons.size() < 1) return;
        Season currentSeason = Season.SeasonData.GetCurrentSeason(seasons);
        if (currentSeason == null) return;

        // A season already chosen is kept when rebinding after rotation. Only an unset id defaults
        // to the current season.
        if (mSeasonId < 1) {
            mSeasonId = currentSeason.Id;
        }
        mSeasons = seasons;
        bindSeasonSpinner();

        // Same reuse-or-start pattern as for seasons: rebind cached stages, wait for a running
        // task, or start the first fetch.
        if (mTaskStage != null) {
            if (mTaskStage.getStatus() == AsyncTask.Status.FINISHED) {
                bindStageTask(mStages);
            }
        } else {
            mTaskStage = new StageTask();
            mTaskStage.execute();
        }
    }

    private void bindStageTask(List<Stage> stages) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        if (stages == null) return;
        mStages = stages;

        // With zero or one stage there is nothing to pick, so the stage spinner is removed from
        // the layout.
        if (mStages.size() <= 1) {
            mSpinnerStage.setVisibility(View.GONE);
        } else {
            mSpinnerStage.setVisibility(View.VISIBLE);
        }

        int scrollTo = 0;
        Stage selectedStage = null;
        // With no stage chosen, the current stage is used, and if none exists the chain stops
        // before any rounds or standings are loaded. Otherwise the stored id is looked up by its
        // index in the new list.
        if (mStageId < 1) {
            selectedStage = Stage.StageData.GetCurrentStage(stages);
            if (selectedStage == null) return;
        } else {
            scrollTo = StageHelper.GetStageIndexByStageId(mStages, mStageId);
            selectedStage = mStages.get(scrollTo);
        }

        mStageId = selectedStage.Id;
        bindStageSpinner();

        // Rounds are chosen the same way. A round kept from before is reused, while an unset one
        // becomes the stage's current round, and if there is no current round the chain stops.
        if (mRound < 1) {
            Round currentRound = RoundHelper.GetCurrentRound(selectedStage);
            if (currentRound == null) return;
            mRound = currentRound.Round;
        }

        mRounds = selectedStage.Rounds;
        if (mRounds.size() <= 1) {
            mSpinnerRound.setVisibility(View.GONE);
        } else {
            mSpinnerRound.setVisibility(View.VISIBLE);
        }

        bindRoundSpinner();

        // When the round spinner is hidden, bindRoundSpinner has already started a StandingTask.
        // mTaskStanding is then non-null and still running, so neither branch starts another.
        if (mTaskStanding != null) {
            if (mTaskStanding.getStatus() == AsyncTask.Status.FINISHED) {
                bindStandingTask(mStandings);
            }
        } else {
            mTaskStanding = new StandingTask();
            mTaskStanding.execute();
        }
    }

    private void bindStandingTask(List<Standing> standings) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        // A null result shows the empty message through setEmptyView and clears the adapter.
        if (standings == null) {
            tvEmptyMessage.setVisibility(View.VISIBLE);
            mListViewStanding.setEmptyView(tvEmptyMessage);
            mListViewStanding.setAdapter(null);
        } else {
            // A non-null but empty list still gets an adapter, with zero rows and the empty
            // message hidden.
            tvEmptyMessage.setVisibility(View.GONE);
            mStandings = standings;
            mListViewStanding.setAdapter(new StandingAdapter());
        }
    }

    private void bindSeasonSpinner() {
        if (mSeasons == null || mSeasons.size() < 1) return;

        List<String> seasonsArray = new ArrayList<String>();
        // Null entries and entries with a blank title are left out of the spinner labels.
        for (Season s : mSeasons) {
            if (s == null) continue;
            if (Utils.StringHelper.IsNullOrWhiteSpace(s.Title)) continue;
            seasonsArray.add(s.Title);
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item_app, seasonsArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        mSpinnerSeason.setAdapter(spinnerArrayAdapter);
        // Setting the selection triggers the season listener's callback, which the flags described
        // at the listener handle.
        mSpinnerSeason.setSelection(SeasonHelper.GetSeasonIndexBySeasonId(mSeasons, mSeasonId));
    }

    private void bindStageSpinner() {
        if (mStages == null || mStages.size() < 1) return;

        List<String> stagesArray = new ArrayList<String>();
        for (Stage s : mStages) {
            stagesArray.add(s.Title);
        }

        if (stagesArray == null || stagesArray.size() < 1) return;
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item_app, stagesArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        mSpinnerStage.setAdapter(spinnerArrayAdapter);
        // The stage is selected by its stored id. Its callback is filtered by the stage flags like
        // the season one.
        mSpinnerStage.setSelection(StageHelper.GetStageIndexByStageId(mStages, mStageId));
    }

    private void bindRoundSpinner() {
        // With more than one round, the spinner is shown and armed, so the setSelection below
        // loads standings through the round listener. Otherwise it is hidden.
        if (mRounds != null && mRounds.size() > 1) {
            mSpinnerRound.setVisibility(View.VISIBLE);
            mSpinnerRoundFlag = true;
        } else {
            mSpinnerRound.setVisibility(View.GONE);
        }

        // A null or empty round list ends here without loading standings.
        if (mRounds == null || mRounds.size() < 1) return;

        List<String> roundsArray = new ArrayList<String>();
        for (Round r : mRounds) {
            // Each label is the round number followed by a fixed suffix, in the same order as
            // mRounds, so spinner positions index mRounds directly.
            roundsArray.add(r.Round + ". Hafta");
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item_app, roundsArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        mSpinnerRound.setAdapter(spinnerArrayAdapter);
        mSpinnerRound.setSelection(RoundHelper.GetRoundIndexByRound(mRounds, mRound));
        // A hidden round spinner fires no selection, so load the standings directly
        if (mSpinnerRound.getVisibility() == View.INVISIBLE || mSpinnerRound.getVisibility() == View.GONE) {
            mTaskStanding = new StandingTask();
            mTaskStanding.execute();
        }
    }

    private class StandingTask extends AsyncTask<Void, Void, List<Standing>> {

        @Override
        protected void onPreExecute() {
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Standing> doInBackground(Void... voids) {
            // Reads the selection fields from the background thread. They reflect whatever the
            // listeners or bind methods set before execute was called.
            List<Standing> result = Standing.StandingData.GetAllNew(mSportId, mOrganizationId, mSeasonId, mStageId, mRound, Enums.StandingType.General.getCode());
            // Only a load started by pull-to-refresh waits the configured delay before returning.
            // If cancel(true) interrupts the sleep, the trace is printed and the fetched result is
            // still returned.
            if (mPullToRefreshWorking)
                try {
                    Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            return result;
        }

        @Override
        protected void onPostExecute(List<Standing> result) {
            // onRefreshComplete runs after every standings load, including ones not started by a
            // pull.
            mPullToRefreshWorking = false;
            mListViewStanding.onRefreshComplete();
            super.onPostExecute(result);
            bindStandingTask(result);
        }
    }

    private class StageTask extends AsyncTask<Void, Void, List<Stage>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Stage> doInBackground(Void... voids) {
            // Uses the current mSeasonId, so the season listener sets it before starting this
            // task.
            return Stage.StageData.GetForStandings(mSportId, mOrganizationId, mSeasonId);
        }

        @Override
        protected void onPostExecute(List<Stage> result) {
            super.onPostExecute(result);
            bindStageTask(result);
        }
    }

    private class SeasonTask extends AsyncTask<Void, Void, List<Season>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Season> doInBackground(Void... voids) {
            // Seasons depend only on sport and organization, so this is the first link of the
            // chain.
            return Season.SeasonData.GetAll(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Season> result) {
            super.onPostExecute(result);
            bindSeasonTask(result);
        }
    }

    /**
     * Serves one row per standing in mStandings, which bindStandingTask sets before creating the
     * adapter.
     */
    private class StandingAdapter extends BaseAdapter {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_AD = 1;

        private static final int TYPE_COUNT = 1;


        @Override
        public int getCount() {
            // Counts only data rows. Header rows are added by the ListView itself, which is why
            // the click listener offsets positions.
            return mStandings.size();
        }

        @Override
        public Object getItem(int i) {
            return mStandings.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            switch (getItemViewType(i)) {
                case TYPE_ITEM:
                    StandingViewHolder standingViewHolder;
                    // A recycled row keeps its view holder in its tag, so the findViewById lookups
                    // run only once per inflated row.
                    if (view == null) {
                        view = View.inflate(getActivity(), R.layout.standing_listview_item, null);
                        standingViewHolder = new StandingViewHolder();
                        standingViewHolder.llStandingItem = (LinearLayout) view.findViewById(R.id.llStandingItem);
                        standingViewHolder.tvPosition = (TextView) view.findViewById(R.id.tvStandingListPosition);
                        standingViewHolder.imgPositionStatus = (ImageView) view.findViewById(R.id.imgStandingListPositionStatus);
                        standingViewHolder.imgTeamLogo = (ImageView) view.findViewById(R.id.imgStandingListTeamLogo);
                        standingViewHolder.tvTeamTitle = (TextView) view.findViewById(R.id.tvStandingListTeamTitle);
                        standingViewHolder.tvPoint = (TextView) view.findViewById(R.id.tvStandingListPoint);
                        standingViewHolder.tvPlayCount = (TextView) view.findViewById(R.id.tvStandingListPlayCount);
                        standingViewHolder.llStandingDetailContainer = (LinearLayout) view.findViewById(R.id.llStandingItemDetailContainer);
                        standingViewHolder.tvGoalScored = (TextView) view.findViewById(R.id.tvStandingListGoalScored);
                        standingViewHolder.tvGoalAgainst = (TextView) view.findViewById(R.id.tvStandingListGoalAgainst);
                        standingViewHolder.tvAverage = (TextView) view.findViewById(R.id.tvStandingListAverage);
                        standingViewHolder.tvWon = (TextView) view.findViewById(R.id.tvStandingListWon);
                        standingViewHolder.tvDraw = (TextView) view.findViewById(R.id.tvStandingListDraw);
                        standingViewHolder.tvLost = (TextView) view.findViewById(R.id.tvStandingListLost);

                        view.setTag(standingViewHolder);
                    } else {
                        standingViewHolder = (StandingViewHolder) view.getTag();
                    }

                    Standing item = (Standing) getItem(i);
                    // In portrait the detail container is removed and the play count column shows
                    // games played. In landscape the detail container is filled as well. The
                    // fragment's column header label is set on every row bind to match the
                    // orientation.
                    if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        standingViewHolder.llStandingDetailContainer.setVisibility(View.GONE);
                        mTextPlayed.setText("O");
                        standingViewHolder.tvPlayCount.setText(String.valueOf(item.Played));
                    } else {
                        mTextPlayed.setText("AV");
                        standingViewHolder.tvPlayCount.setText(item.Average);
                        standingViewHolder.tvAverage.setText(String.valueOf(item.Played));
                        standingViewHolder.llStandingDetailContainer.setVisibility(View.VISIBLE);
                        standingViewHolder.tvGoalScored.setText(String.valueOf(item.GoalScored));
                        standingViewHolder.tvGoalAgainst.setText(String.valueOf(item.GoalAgainst));
                        standingViewHolder.tvWon.setText(String.valueOf(item.Won));
                        standingViewHolder.tvDraw.setText(String.valueOf(item.Draw));
                        standingViewHolder.tvLost.setText(String.valueOf(item.Lost));
                    }

                    standingViewHolder.tvPosition.setText(String.valueOf(item.Position));
                    // Starts from the same-position icon, which remains in place for any
                    // PositionChange value the switch does not list.
                    int positionStatusImageResourceId = R.drawable.ic_standing_same;
                    switch (item.PositionChange) {
                        case Up:
                            positionStatusImageResourceId = R.drawable.ic_standing_up;
                            break;
                        case Same:
                            positionStatusImageResourceId = R.drawable.ic_standing_same;
                            break;
                        case Down:
                            positionStatusImageResourceId = R.drawable.ic_standing_down;
                            break;
                    }

                    standingViewHolder.imgPositionStatus.setImageResource(positionStatusImageResourceId);
                    // A logo URL is loaded asynchronously by Picasso. Without one, any pending
                    // request for this recycled view is cancelled so an older team's logo cannot
                    // arrive later, and the image is cleared.
                    if (!Utils.StringHelper.IsNullOrWhiteSpace(item.TeamLogo)) {
                        Picasso.with(getActivity())
                                .load(item.TeamLogo)
                                .into(standingViewHolder.imgTeamLogo);
                    } else {
                        Picasso.with(getActivity()).cancelRequest(standingViewHolder.imgTeamLogo);
                        standingViewHolder.imgTeamLogo.setImageDrawable(null);
                    }

                    standingViewHolder.tvTeamTitle.setText(item.TeamTitle);
                    standingViewHolder.tvPoint.setText(item.Points);

                    // Highlights the row of the team passed in. A teamId of 0 means no team, and
                    // the explicit transparent branch resets recycled rows that were highlighted
                    // before.
                    if (mTeamId > 0 && mTeamId == item.TeamId)
                        standingViewHolder.llStandingItem.setBackgroundColor(getResources().getColor(R.color.StandingTeamHighlight));
                    else
                        standingViewHolder.llStandingItem.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    break;
                case TYPE_AD:
                    if (view == null) {
                        view = View.inflate(getActivity(), R.layout.ad_item_dfp_2, null);
                        RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.adContainer);
                        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        publisherAdView.setAdSizes(AdHelper.getAdSize(getActivity()));
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_DEFAULT));
                        adContainer.addView(publisherAdView);
                        adContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                        PublisherAdRequest publisherAdRequest = null;
                        if (!Utils.StringHelper.IsNullOrWhiteSpace(mTeamName))
                            publisherAdRequest = AdHelper.getBuilder(getActivity())
                                    .addCustomTargeting("takim", mTeamRewriteId)
                                    .addCustomTargeting("kategori", "puan_durumu")
                                    .addCustomTargeting("lig", mOrganizationRewriteId)
                                    .build();
                        else
                            publisherAdRequest = AdHelper.getBuilder(getActivity())
                                    .addCustomTargeting("kategori", "puan_durumu")
                                    .addCustomTargeting("lig", mOrganizationRewriteId)
                                    .build();
                        publisherAdView.loadAd(publisherAdRequest);
                    }
                    break;
            }

            return view;
        }

        @Override
        public int getItemViewType(int row) {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds one row's child views so recycled rows can be rebound without searching the layout
     * again.
     */
    static class StandingViewHolder {
        LinearLayout llStandingItem;
        TextView tvPosition;
        ImageView imgPositionStatus;
        ImageView imgTeamLogo;
        TextView tvTeamTitle;
        TextView tvPoint;
        TextView tvPlayCount;
        LinearLayout llStandingDetailContainer;
        TextView tvGoalScored;
        TextView tvGoalAgainst;
        TextView tvAverage;
        TextView tvWon;
        TextView tvDraw;
        TextView tvLost;
    }
}
