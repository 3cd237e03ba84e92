/*
 * Shows one team's match fixtures in a pull-to-refresh list, filtered by an organization spinner
 * and a season spinner. Loading runs as a chain of three AsyncTasks: organizations for the team,
 * then seasons for the chosen organization, then fixtures for the chosen season. Each task's
 * onPostExecute calls a bind method that fills the UI and then either starts the next task, if it
 * has never run, or rebinds that task's cached result, if it has finished. The fragment retains
 * its instance, so onViewCreated can restart the chain from cached results after the view is
 * rebuilt. Spinner flags ignore the first selection callback after a rebind, and a masthead ad
 * sits as a list header, which shifts click positions.
 */
package com.cyneria.ligtv;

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

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bitmap.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.FixtureHelper;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.Organization;
import com.cyneria.ligtv.models.Season;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Because the instance is retained, these fields outlive view recreation. Each task field also
 * records chain progress: null means not started, and FINISHED means its result is cached in the
 * matching list field.
 */
public class FixtureTeamFragment extends Fragment {

    //Parameters
    int mSportId;
    /**
     * Starts from the arguments and is later replaced by an organization spinner pick. SeasonTask
     * and FixtureTask read it on their background threads when they run.
     */
    int mOrganizationId;
    /**
     * Stays 0 until bindSeasonTask sets it. Values below 1 count as unset there.
     */
    int mSeasonId;
    int mTeamId;
    String mTeamName;

    /**
     * Both rewrite ids are used only as custom ad targeting values, for the masthead and the
     * in-list banner.
     */
    String mOrganizationRewriteId;
    String mTeamRewriteId;

    //LayoutResources
    PullToRefreshListView mListViewFixture;
    /**
     * Each task's onPreExecute shows it, and each bind method hides it, whether or not the result
     * is null.
     */
    ProgressBar mProgressBar;

    //ListView
    List<Fixture> mFixtures;

    //Spinner Resources
    Spinner mSpinnerSeason;
    Spinner mSpinnerOrganization;

    //DataSources
    List<Season> mSeasons;
    /**
     * Cached results. Spinner positions index straight into these lists, because the spinner
     * adapters list titles in the same order.
     */
    List<Organization> mOrganizations;

    //Server task classes
    FixtureTask mTaskFixture;
    SeasonTask mTaskSeason;
    OrganizationTask mTaskOrganization;

    /**
     * Becomes the list's empty view only when the fixture request returns null.
     */
    TextView tvEmptyMessage;

    /**
     * The bundle keys must match the strings read back in onCreateView exactly, including the
     * "organizitionRewriteId" spelling. Otherwise the getters return defaults.
     */
    public static FixtureTeamFragment newInstance(int sportId, int organizationId, int teamId, String teamName, String orgRewriteId, String teamRewriteId) {
        FixtureTeamFragment fixtureFragment = new FixtureTeamFragment();

        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putInt("organizationId", organizationId);
        args.putInt("teamId", teamId);

        args.putString("teamName", teamName);
        args.putString("organizitionRewriteId", orgRewriteId);
        args.putString("teamRewriteId", teamRewriteId);

        fixtureFragment.setArguments(args);
        return fixtureFragment;
    }

    //Variables
    boolean mPullToRefreshWorking;

    //Variables
    int mSpinnerOrganizationSelectedIndex = 0;
    /**
     * The saved spinner positions survive view recreation, so the bind methods can restore them on
     * new spinners. An organization change resets the season position to 0.
     */
    int mSpinnerSeasonSelectedIndex = 0;
    /**
     * Both are set false in onViewCreated. A Spinner reports a selection when it first gets an
     * adapter, and the first callback only sets the flag true, so that automatic report does not
     * trigger a reload.
     */
    boolean mSpinnerOrganizationFlag = false;
    boolean mSpinnerSeasonFlag = false;
    /**
     * Built once in onCreate. The lifecycle methods switch its early-exit mode off and on.
     */
    ImageWorker mImageWorker;

    /**
     * Decides whether click positions drop two header rows or one. It is true while the masthead
     * header is attached and set false when the ad fails and the header is removed.
     */
    boolean isMastheadLoaded = true;

    PublisherAdView mPublisherAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its fields and running tasks across configuration changes, and
        // onCreate is not called again then, so the image worker is built once.
        setRetainInstance(true);
        setImageWorkerParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read again on every view creation; the organization id is taken from
        // them only before the first load, so a picked organization is kept.
        mSportId = getArguments().getInt("sportId");
        if (mTaskOrganization == null)
            mOrganizationId = getArguments().getInt("organizationId");
        mTeamId = getArguments().getInt("teamId");

        mTeamName = getArguments().getString("teamName");
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");
        mTeamRewriteId = getArguments().getString("teamRewriteId");

        View view = inflater.inflate(R.layout.fixture_team_fragment, container, false);

        mListViewFixture = (PullToRefreshListView) view.findViewById(R.id.lv_pull_fixtureTeam);
        // The listeners are fields of this fragment, so they always read the current state fields,
        // not copies.
        mListViewFixture.setOnItemClickListener(listViewOnItemClickListener);
        mListViewFixture.setOnRefreshListener(onRefreshListenerForFixture);

        mSpinnerOrganization = (Spinner) view.findViewById(R.id.spnFixtureTeamOrganization);
        mSpinnerOrganization.setOnItemSelectedListener(organizationSpinnerOnItemSelected);

        mSpinnerSeason = (Spinner) view.findViewById(R.id.spnFixtureTeamSeason);
        mSpinnerSeason.setOnItemSelectedListener(seasonSpinnerOnItemSelected);

        mProgressBar = (ProgressBar) view.findViewById(R.id.pbFixtureTeam);
        tvEmptyMessage = (TextView) view.findViewById(R.id.tvFixtureTeamEmptyMessage);

        //Banner
        final View header = inflater.inflate(R.layout.ad_masthead_main, null);
        final RelativeLayout adContainer = (RelativeLayout) header.findViewById(R.id.containerMasthead);
        mPublisherAdView = new PublisherAdView(getActivity());
        mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
        mPublisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_DEFAULT));

        adContainer.addView(mPublisherAdView);
        adContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                .addCustomTargeting("takim", mTeamRewriteId)
                .addCustomTargeting("kategori", "fikstur")
                .addCustomTargeting("lig", mOrganizationRewriteId).build();
        // onAdLoaded only defers to the default behavior. The header stays as added below.
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Removing the header and clearing the flag together keeps the click offset in
                // onItemClick matched to the rows actually shown.
                isMastheadLoaded = false;
                mListViewFixture.getRefreshableView().removeHeaderView(header);
            }
        });

        mPublisherAdView.loadAd(adRequest);
        // Ad callbacks arrive later on the main thread, so this assignment cannot undo a failure
        // that is reported for this request.
        isMastheadLoaded = true;
        // The header goes in here, before any bind method sets an adapter on the list.
        mListViewFixture.getRefreshableView().addHeaderView(header);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinners are new objects at this point and will each report one automatic selection
        // once their adapters are set.
        mSpinnerOrganizationFlag = false;
        mSpinnerSeasonFlag = false;

        // If the organization task finished earlier, its cached list is rebound, which cascades
        // into the season and fixture rebinds. If it is still running, its onPostExecute will bind
        // into these new views. Otherwise this is the first view, and the chain starts here.
        if (mTaskOrganization != null) {
            if (mTaskOrganization.getStatus() == AsyncTask.Status.FINISHED) {
                bindOrganizationTask(mOrganizations);
            }
        } else {
            mTaskOrganization = new OrganizationTask();
            mTaskOrganization.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause sets early exit on the image worker, and this clears it again.
        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(false);

        if (mPublisherAdView != null)
            mPublisherAdView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(true);

        if (mPublisherAdView != null)
            mPublisherAdView.pause();
    }

    @Override
    public void onDestroyView() {
        // The ad view belongs to this view hierarchy. onCreateView builds a fresh one the next
        // time the view is created.
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
            mPublisherAdView = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tasks are cancelled only here. A retained fragment is not destroyed on rotation, so
        // running loads continue across it. A cancelled task gets no onPostExecute, so no bind
        // method runs against a dead fragment.
        if (mTaskOrganization != null && mTaskOrganization.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskOrganization.cancel(true);
        }

        if (mTaskSeason != null && mTaskSeason.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskSeason.cancel(true);
        }

        if (mTaskFixture != null && mTaskFixture.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskFixture.cancel(true);
        }
    }

    private void setImageWorkerParameters() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // The multiplication runs before the division. With a memory class of 48, this gives
        // 1024*1024*48/3 = 16,777,216.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;

        // PNG is lossless, so Android's Bitmap.compress ignores the quality value for this format.
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // The ImageFetcher takes care of loading images into our ImageView children asynchronously
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        // The cast requires the host activity to be an AppCompatActivity. Any other host throws a
        // ClassCastException here.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity)getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Returns after hiding the progress bar, with nothing bound, when the request result is null,
     * and the chain stops there. For a non-null result the season task starts only once. After it
     * has finished, the cached seasons are rebound. While it is still running, its own
     * onPostExecute does the binding.
     */
    private void bindOrganizationTask(List<Organization> organizations) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        if (organizations != null) {
            mOrganizations = organizations;
            bindOrganizationSpinner(organizations);

            if (mTaskSeason != null) {
                if (mTaskSeason.getStatus() == AsyncTask.Status.FINISHED) {
                    bindSeasonTask(mSeasons);
                }
            }else{
                mTaskSeason = new SeasonTask();
                mTaskSeason.execute();
            }
        }
    }

    /**
     * When no season is set yet, the first season becomes the default, and an empty list leaves
     * the id at 0. bindSeasonSpinner then moves the id to the saved position. The fixture task
     * follows the same run-once-or-rebind rule, and an organization change nulls mTaskFixture so
     * that a fresh fixture load starts here.
     */
    private void bindSeasonTask(List<Season> seasons){
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        if (seasons != null) {
            mSeasons = seasons;

            if (mSeasonId < 1 && !mSeasons.isEmpty()) {
                mSeasonId = mSeasons.get(0).Id;
            }

            bindSeasonSpinner(seasons);

            if (mTaskFixture != null) {
                if (mTaskFixture.getStatus() == AsyncTask.Status.FINISHED) {
                    bindFixtureTask(mFixtures);
                }
            }else{
                mTaskFixture = new FixtureTask();
                mTaskFixture.execute();
            }
        }
    }

    /**
     * A null result shows the empty message as the list's empty view and removes the adapter. Any
     * non-null result builds a new adapter, including an empty list, which gives zero rows and a
     * hidden message.
     */
    private void bindFixtureTask(List<Fixture> fixtures){
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        if (fixtures == null) {
            tvEmptyMessage.setVisibility(View.VISIBLE);
            mListViewFixture.setEmptyView(tvEmptyMessage);
            mListViewFixture.setAdapter(null);
        } else {
            tvEmptyMessage.setVisibility(View.GONE);
            // mFixtures must be assigned before the adapter is built, because the adapter reads
            // this field directly, not a copy.
            mFixtures = fixtures;
            FixtureAdapter adapter = new FixtureAdapter(getActivity());
            mListViewFixture.setAdapter(adapter);
        }
    }

    /**
     * An empty or null season list leaves the spinner and mSeasonId untouched.
     */
    private void bindSeasonSpinner(List<Season> seasons){
        if(seasons == null || seasons.size() < 1){
            return;
        }

        List<String> seasonsArray = new ArrayList<String>();
        for(Season s : seasons){
            seasonsArray.add(s.Title);
        }

        if (seasonsArray == null || seasonsArray.size() < 1)
            return;

        // mSeasonId follows the saved season position on every bind. It changes only when the
        // selection listener later reports a pick with its flag set.
        mSeasonId = seasons.get(mSpinnerSeasonSelectedIndex).Id;

        // Titles are added in list order, so spinner position n is seasons.get(n). The season
        // listener relies on this.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item_app, seasonsArray);

        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        mSpinnerSeason.setAdapter(adapter);

        // A new adapter starts at position 0, so only a nonzero saved position needs restoring.
        // For example, a saved index of 2 calls setSelection(2).
        if (mSpinnerSeasonSelectedIndex > 0) {
            mSpinnerSeason.setSelection(mSpinnerSeasonSelectedIndex);
        }
    }

    private void bindOrganizationSpinner(List<Organization> organizations) {
        if (organizations == null || organizations.size() < 1)
            return;

        List<String> organizationsArray = new ArrayList<String>();
        for (Organization o : organizations) {
            organizationsArray.add(o.Title);
        }

        // Spinner position n here maps to mOrganizations.get(n) in the organization listener.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item_app, organizationsArray);

        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        mSpinnerOrganization.setAdapter(adapter);

        // Restores the saved pick on a rebuilt spinner, with the same position-0 default as the
        // season spinner.
        if (mSpinnerOrganizationSelectedIndex > 0) {
            mSpinnerOrganization.setSelection(mSpinnerOrganizationSelectedIndex);
        }
    }

    /**
     * Fetches off the main thread, and onPostExecute hands the result, possibly null, to
     * bindOrganizationTask on the main thread.
     */
    private class OrganizationTask extends AsyncTask<Void, Void, List<Organization>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Organization> doInBackground(Void... params) {
            // mSportId and mTeamId are set in onCreateView, which always runs before onViewCreated
            // starts this task.
            return Organization.OrganizationData.GetByTeamId(mSportId, mTeamId);
        }

        @Override
        protected void onPostExecute(List<Organization> result) {
            super.onPostExecute(result);

            bindOrganizationTask(result);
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
        protected List<Season> doInBackground(Void... params) {
            // The organization id is read when the task runs. A pick made before execute is
            // therefore used, while a pick made after it is not.
            return Season.SeasonData.GetByOrganizationIdForTeam(mSportId, mOrganizationId, mTeamId);
        }

        @Override
        protected void onPostExecute(List<Season> result) {
            super.onPostExecute(result);

            bindSeasonTask(result);
        }

    }

    /**
     * The fragment starts this task from three places: the chain, a season pick and a
     * pull-to-refresh.
     */
    private class FixtureTask extends AsyncTask<Void, Void, List<Fixture>> {

        @Override
        protected void onPreExecute() {
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Fixture> doInBackground(Void... params) {
            // The ids are read at run time on the background thread. Later changes to them do not
            // affect this request.
            List<Fixture> result = Fixture.FixtureData.ForTeam(mSportId, mOrganizationId, mSeasonId, mTeamId);

            // Only pull-to-refresh loads wait for the global delay. Loads started by the chain or
            // by a spinner return at once. An interrupt from cancel(true) is caught, but a
            // cancelled task never reaches onPostExecute.
            if (mPullToRefreshWorking) {
                try {
                    Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(List<Fixture> result) {
            // Clears the refresh flag and ends the pull indicator before binding. A later task
            // that is not a refresh then skips the delay.
            mPullToRefreshWorking = false;
            mListViewFixture.onRefreshComplete();
            super.onPostExecute(result);

            bindFixtureTask(result);
        }

    }

    /**
     * Rows map one-to-one onto mFixtures. The ListView puts its header rows above them, so adapter
     * row 0 sits at list position 1 or 2.
     */
    private class FixtureAdapter extends BaseAdapter {
        private Context _context;
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_AD = 1;
        private static final int TYPE_COUNT = 1;
        private int _adIndex;

        public FixtureAdapter(Context context) {
            _context = context;

            _adIndex = -1;
        }

        @Override
        public int getCount() {
            // mFixtures is never null here, because bindFixtureTask assigns it just before
            // creating the adapter.
            return mFixtures.size();
        }

        @Override
        public Object getItem(int position) {
            return mFixtures.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the match id, which onItemClick receives as its id argument.
            return mFixtures.get(position).MatchId;
        }

        @Override
        public int getViewTypeCount() {
            // Every row reports TYPE_ITEM and there is one view type, so any recycled convertView
            // is a fixture row that carries a holder tag.
            return TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            switch (getItemViewType(position)) {
                case TYPE_AD:
                    view = convertView;
                    if (view == null) {
                        view = View.inflate(getActivity(), R.layout.ad_item_dfp_2, null);

                        final RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.adContainer);

                        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        publisherAdView.setAdSizes(AdSize.BANNER);
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_DEFAULT));

                        adContainer.addView(publisherAdView);

                        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                                .addCustomTargeting("takim", mTeamRewriteId)
                                .addCustomTargeting("kategori", "fikstur")
                                .addCustomTargeting("lig", mOrganizationRewriteId).build();

                        publisherAdView.loadAd(adRequest);
                    }
                    break;
                case TYPE_ITEM:
                    // The cast is safe only because getItem returns entries of mFixtures.
                    final Fixture fixtureItem = (Fixture) getItem(position);
                    FixtureTeamViewHolder holder = null;

                    // Views are looked up once, when a row is inflated. Recycled rows get their
                    // holder back from the tag.
                    if (convertView == null) {
                        view = View.inflate(getActivity(), R.layout.fixture_team_listview_item, null);

                        holder = new FixtureTeamViewHolder();
                        holder.imgHomeTeamLogo = (ImageView) view.findViewById(R.id.imgFixtureHomeTeamLogo);
                        holder.imgAwayTeamLogo = (ImageView) view.findViewById(R.id.imgFixtureAwayTeamLogo);
                        holder.tvHomeTeamTitle = (TextView) view.findViewById(R.id.tvFixtureHomeTeamTitle);
                        holder.tvAwayTeamTitle = (TextView) view.findViewById(R.id.tvFixtureAwayTeamTitle);
                        holder.tvMatchScore = (TextView) view.findViewById(R.id.tvFixtureMatchScore);
                        holder.tvMatchTime = (TextView) view.findViewById(R.id.tvFixtureMatchTime);
                        holder.tvMatchMinute = (TextView) view.findViewById(R.id.tvFixtureMatchMinute);
                        holder.rlScoreContainer = (RelativeLayout) view.findViewById(R.id.rlFixtureScoreContainer);
                        holder.tvMatchDate = (TextView) view.findViewById(R.id.tvFixtureTeamMatchDate);

                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (FixtureTeamViewHolder) view.getTag();
                    }

                    holder.tvMatchDate.setText(com.cyneria.bll.Utils.DateTimeHelper.DateToStringWithoutDayName(fixtureItem.MatchDate));
                    holder.tvHomeTeamTitle.setText(fixtureItem.HomeTeamTitle);
                    holder.tvAwayTeamTitle.setText(fixtureItem.AwayTeamTitle);

                    Enums.MatchStatus matchStatus = fixtureItem.MatchStatus_2;

                    // There are three display states: live (score and minute shown, date hidden),
                    // not started (kickoff time and date), and finished (final score and date).
                    // Each branch sets every visibility it depends on, because a recycled row may
                    // still carry another state's settings.
                    if (MatchHelper.IsMatchPlaying(matchStatus)) {
                        holder.tvMatchTime.setVisibility(View.GONE);
                        holder.tvMatchDate.setVisibility(View.GONE);
                        holder.tvMatchScore.setVisibility(View.VISIBLE);
                        holder.tvMatchMinute.setVisibility(View.VISIBLE);
                        holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));
                        holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));

                        holder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                    } else {
                        holder.tvMatchDate.setVisibility(View.VISIBLE);
                        // A match counts as finished if either the completed flag or the finished
                        // status says so. Only when both say no is it shown as not started.
                        if (!fixtureItem.MatchIsCompleted && !MatchHelper.IsMatchFinished(matchStatus)) {
                            holder.tvMatchScore.setVisibility(View.GONE);
                            holder.tvMatchMinute.setVisibility(View.GONE);
                            holder.tvMatchTime.setVisibility(View.VISIBLE);

                            // For example, a 19:05 kickoff gives hour 19 and minute 5, which are
                            // passed to the formatter.
                            int hour = fixtureItem.MatchDate.getHours();
                            int minute = fixtureItem.MatchDate.getMinutes();

                            holder.tvMatchTime.setText(FixtureHelper.GetFormatedMatchTime(hour, minute));
                            holder.tvMatchTime.setTextColor(getResources().getColor(R.color.White));
                            holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureNotStartedBackground));

                        } else {
                            holder.tvMatchMinute.setVisibility(View.GONE);
                            holder.tvMatchTime.setVisibility(View.GONE);
                            holder.tvMatchScore.setVisibility(View.VISIBLE);

                            holder.tvMatchTime.setTextColor(getResources().getColor(R.color.FixtureScoreTextNotStarted));
                            holder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                            holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextFinished));
                            holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureFinishedBackground));
                        }
                    }

                    // With a blank logo URL, any pending Picasso load into this recycled ImageView
                    // is cancelled and the image cleared. Otherwise a late download could show the
                    // previous team's logo.
                    if (!com.cyneria.bll.Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.HomeTeamLogo)) {
                        Picasso.with(getActivity()).load(fixtureItem.HomeTeamLogo).into(holder.imgHomeTeamLogo);
                    } else {
                        Picasso.with(getActivity()).cancelRequest(holder.imgHomeTeamLogo);
                        holder.imgHomeTeamLogo.setImageDrawable(null);
                    }

                    // The same rule applies to the away logo.
                    if (!com.cyneria.bll.Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.AwayTeamLogo)) {
                        Picasso.with(getActivity()).load(fixtureItem.AwayTeamLogo).into(holder.imgAwayTeamLogo);
                    } else {
                        Picasso.with(getActivity()).cancelRequest(holder.imgAwayTeamLogo);
                        holder.imgAwayTeamLogo.setImageDrawable(null);
                    }
                    break;
                default:
                    break;
            }
            return view;
        }
    }

    /**
     * Caches one row's child views as its tag, so findViewById runs only when the row is first
     * inflated.
     */
    static class FixtureTeamViewHolder {
        ImageView imgHomeTeamLogo;
        ImageView imgAwayTeamLogo;
        TextView tvHomeTeamTitle;
        TextView tvAwayTeamTitle;
        TextView tvMatchScore;
        TextView tvMatchTime;
        TextView tvMatchMinute;
        TextView tvMatchDate;
        RelativeLayout rlScoreContainer;
    }

    /**
     * Reloads only the fixtures, for the current organization and season ids. The task field is
     * simply replaced with the new task.
     */
    public final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListenerForFixture = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Set before execute, because doInBackground reads it to decide whether to wait.
            mPullToRefreshWorking = true;

            mTaskFixture = new FixtureTask();
            mTaskFixture.execute();
        }
    };

    /**
     * The first callback after onViewCreated only sets the flag. Later picks store the season id
     * and position and then reload. For example, picking position 1 sets mSeasonId to
     * mSeasons.get(1).Id and runs a new FixtureTask.
     */
    final AdapterView.OnItemSelectedListener seasonSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            if (mSpinnerSeasonFlag) {
                mSeasonId = mSeasons.get(pos).Id;
                mSpinnerSeasonSelectedIndex = pos;
                mTaskFixture = new FixtureTask();
                mTaskFixture.execute();
            } else {
                mSpinnerSeasonFlag = true;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    final AdapterView.OnItemSelectedListener organizationSpinnerOnItemSelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Reselecting the stored position does nothing. A new position stores the
            // organization, resets the season position to 0, and cancels any fixture load. It then
            // nulls mTaskFixture so that bindSeasonTask starts a fresh fixture load once the new
            // seasons arrive. bindSeasonSpinner later sets mSeasonId to the new first season.
            if (mSpinnerOrganizationFlag) {
                if (mSpinnerOrganizationSelectedIndex != pos) {

                    mOrganizationId = mOrganizations.get(pos).Id;
                    mSpinnerOrganizationSelectedIndex = pos;
                    mSpinnerSeasonSelectedIndex = 0;
                    if (mTaskFixture != null) {
                        mTaskFixture.cancel(true);
                    }
                    mTaskFixture = null;
                    mTaskSeason = new SeasonTask();
                    mTaskSeason.execute();
                }
            } else {
                mSpinnerOrganizationFlag = true;
            }

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    final AdapterView.OnItemClickListener listViewOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
            // Skip the list's header rows (pull-to-refresh header plus the masthead, if shown)
            int index;
            // For example, with the masthead shown, list position 2 becomes fixture 0. Positions 0
            // and 1 give negative indexes and are ignored.
            if (isMastheadLoaded) {
                index = pos - 2;
            } else {
                index = pos - 1;
            }
            if (index < 0)
                return;

            Intent intent = new Intent(getActivity(), MatchActivity.class);
            // The whole fixture goes into the intent along with its sport code and match id, so
            // the Fixture type must be storable as an intent extra.
            intent.putExtra("fixtureItem", mFixtures.get(index));
            intent.putExtra("sportId", mFixtures.get(index).SportType_2.getCode());
            intent.putExtra("matchId", mFixtures.get(index).MatchId);
            startActivity(intent);
        }
    };
}
