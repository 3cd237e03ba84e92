/*
 * Shows a league screen as five tabs (news, fixture, standings, statistics, teams), each backed by
 * a page of a ViewPager, with an action-bar spinner for switching league when entered from the
 * leagues landing screen. onCreate reads the intent extras. It then either binds the home screen
 * at once with a fixed tag and rewrite id, or runs a chain of background tasks: OrganizationTask
 * fetches the rewrite id, TagTask turns it into a tag id, and bindTabPagerAndTabViewPager builds
 * the tabs and the pager. The TabHost and the pager drive each other through two listeners. Both,
 * and the adapter, drop the statistics tab for basketball and the two cup rewrite ids. Tag id,
 * rewrite id and the redirection flag survive configuration changes through a retained object.
 */
package com.cyneria.ligtv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.fcm.BackendRegistrationService;
import com.cyneria.ligtv.models.Organization;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Tag;
import com.cyneria.ligtv.models.TagHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.cyneria.ligtv.views.TextViewOswald;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LeagueActivity extends BaseFragmentActivity {

    private ChekcRichMedia mCheckRichMedia;

    /**
     * Armed by the first onItemSelected callback, which only sets it; every later selection
     * relaunches the activity for the chosen league.
     */
    boolean mFlagOrganizationSpinnerFirstLaunch;
    /**
     * Copied from the retained data in onCreate, where it is always true, and cleared by the
     * spinner listener.
     */
    boolean mFlagOrganizationSpinnerOrientationChange;
    /**
     * When true, the organization list comes from the intent, the spinner is shown, a lookup chain
     * starts, and analytics paths use the "/lig/" prefix.
     */
    boolean mFlagComingFromLeaguesLanding;
    /**
     * When true, the same lookup chain runs and the pager opens on the fixture page (position 1).
     */
    boolean mFlagComingFromVideoLeagueLanding;
    int mSportId;
    int mOrganizationId;
    /**
     * Tag whose news the first page shows: a fixed id on the home screen, otherwise the id
     * delivered by TagTask.
     */
    long mTagId;
    /**
     * Starts at 0, and onCreate passes it as the tabId fallback, so a missing extra selects the
     * first page.
     */
    int mSelectedTabIndex;
    MenuItem mMenuItemOrganizations;
    Spinner mSpinnerOrganizations;
    HorizontalScrollView mHorizontalScrollView;

    ImageWorker mImageWorker;

    ViewPager mTabViewPager;

    ProgressBar mProgressBar;

    OrganizationListTask mTaskOrganizationList;
    TagTask mTaskTag;
    OrganizationTask mTaskOrganization;

    /**
     * Set only from the intent in the leagues-landing case; the spinner adapter reads it directly.
     */
    List<Organization> mOrganizations;

    /**
     * Spinner position, resolved in onCreateOptionsMenu while it is below 1.
     */
    int mOrganizationIndex;
    /**
     * Key of the current league. It is used to look up the tag, to decide whether the statistics
     * tab exists and to build analytics paths; "ana-sayfa" marks the home screen.
     */
    String mOrganizationRewriteId;

    TabHost mTabHost;

    TabPagerAdapter mTabPagerAdapter;

    String mPrestitialId;
    PublisherInterstitialAd mPublisherPrestitialAd;
    // used for redirection
    private String mRedirectionMessage;
    private String mRedirectionTitle;
    private String mRedirectionUrl;
    /**
     * Set as the redirection dialog is shown and carried across configuration changes, so each
     * launch shows the dialog at most once.
     */
    boolean mFlagRedirectionDone = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no network only the toast is shown: no layout is set and no views or tasks are
        // created.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext,
                    getResources()
                            .getString(
                                    R.string.message_no_network_connection),
                    Toast.LENGTH_SHORT).show();
        } else {
            setContentView(R.layout.league);

            mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hscLeagueTabs);

            mTabViewPager = (ViewPager) findViewById(R.id.leagueTabPager);
            mTabViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.viewPager_pageMargin));

            mProgressBar = (ProgressBar) findViewById(R.id.pbLeague);

            Intent i = getIntent();

            // Missing extras fall back to football and OrganizationHelper.ID_TR_SUPER_LIG.
            mSportId = i.getIntExtra("sportId",
                    Enums.SportType.Football.getCode());

            mOrganizationId = i.getIntExtra("organizationId",
                    OrganizationHelper.ID_TR_SUPER_LIG);

            mFlagComingFromLeaguesLanding = i.getBooleanExtra(
                    "leagueActivityComingFromLeaguesLandingFlag", false);

            mFlagComingFromVideoLeagueLanding = i.getBooleanExtra(
                    "videoLeagueComingFromVideoLeagueLanding", false);

            mRedirectionUrl = i.getStringExtra("redirection_url");

            mSelectedTabIndex = i.getIntExtra("tabId", mSelectedTabIndex);

            // Page changes send an analytics view and scroll the tab strip; see
            // viewPagerOnPageChangeListener.
            mTabViewPager.setOnPageChangeListener(viewPagerOnPageChangeListener);

            if (mFlagComingFromLeaguesLanding) {

                // Unchecked cast; the spinner listener puts an ArrayList under this key when it
                // relaunches the activity.
                mOrganizations = (List<Organization>) i
                        .getSerializableExtra("organization_list");

                mIsTournamentMenu = i.getBooleanExtra(
                        "leagueActivityComingFromOrganizationMenu", false);

                mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_leagues);

            } else {
                // Any entry other than the leagues landing screen is treated as the home screen.
                mIsItHomeScreen = true;
            }

            setImageWorkerParameters();

            NonConfigurationData nonConfigurationData = (LeagueActivity.NonConfigurationData) getLastCustomNonConfigurationInstance();
            // Retained data means a configuration change, so the tag and rewrite id are reused.
            // The lookups are only repeated when the rewrite id had not been found yet.
            if (nonConfigurationData != null) {
                mTagId = nonConfigurationData.TagId;
                mOrganizationRewriteId = nonConfigurationData.OrganizationRewriteId;
                if (mOrganizationRewriteId == null) {
                    mTaskOrganization = new OrganizationTask();
                    mTaskOrganization.execute();
                } else {
                    bindTabPagerAndTabViewPager();
                }

                mFlagOrganizationSpinnerOrientationChange = nonConfigurationData.FlagOrientationChange;
                mFlagRedirectionDone = nonConfigurationData.FlagRedirectionDone;
            } else {
                // Both landing cases start the same chain from mOrganizationId: OrganizationTask,
                // then TagTask, then the tabs.
                if (mFlagComingFromLeaguesLanding) {
                    mTaskOrganization = new OrganizationTask();
                    mTaskOrganization.execute();
                } else if (mFlagComingFromVideoLeagueLanding) {
                    mTaskOrganization = new OrganizationTask();
                    mTaskOrganization.execute();
                } else {
                    // Home screen: the tag and rewrite id are fixed, so the tabs are bound without
                    // a lookup.
                    mTagId = TagHelper.ID_ANA_SAYFA;
                    mOrganizationRewriteId = "ana-sayfa";
                    bindTabPagerAndTabViewPager();
                    GoogleAnalyticsHelper.SendView(mContext, "/ana-ekran");
                }
            }

            // Dialog texts are resolved only when a non-blank URL arrived.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mRedirectionUrl)) {
                mRedirectionMessage = i
                        .getStringExtra("redirection_message");

                mRedirectionTitle = i.getStringExtra("redirection_title");

                // A missing message takes the title's text, and a fixed title is used instead.
                // Example: title "Goal", no message gives message "Goal" under the fixed title. A
                // fixed title also replaces a blank title or one equal to the message, ignoring
                // case.
                if (Utils.StringHelper.IsNullOrWhiteSpace(mRedirectionMessage)) {
                    mRedirectionMessage = mRedirectionTitle;
                    mRedirectionTitle = "beIN SPORTS";
                } else {
                    if (Utils.StringHelper.IsNullOrWhiteSpace(mRedirectionTitle) ||
                            mRedirectionTitle.equalsIgnoreCase(mRedirectionMessage)) {
                        mRedirectionTitle = "beIN SPORTS";
                    }
                }

                // Skipped on a recreation after the dialog was already shown.
                if (!mFlagRedirectionDone) {
                    showRedirectionDialogBox();
                }
            }
        }
    }

    /**
     * The returned snapshot is read back in onCreate through
     * getLastCustomNonConfigurationInstance.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return collectNonConfigurationData();
    }

    /**
     * Only these four values are kept across a configuration change; the views, tasks, adapters
     * and the organization list are rebuilt.
     */
    private class NonConfigurationData {
        long TagId;
        String OrganizationRewriteId;
        boolean FlagOrientationChange;
        boolean FlagRedirectionDone;
    }

    private NonConfigurationData collectNonConfigurationData() {
        NonConfigurationData data = new NonConfigurationData();

        data.TagId = mTagId;
        data.OrganizationRewriteId = mOrganizationRewriteId;
        // Always true, because this snapshot is only requested when the activity is recreated for
        // a configuration change.
        data.FlagOrientationChange = true;
        data.FlagRedirectionDone = mFlagRedirectionDone;

        return data;
    }

    private void setImageWorkerParameters() {
        // The memory cache size is computed in integer bytes with the multiply before the divide.
        // Example: a 64 MB memory class gives 1024*1024*64/3 = 22,369,621 bytes.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
                "team_logo_fixture");

        // memCacheSize'i update ediyoruz: telefonun default memory classinin (MB)
        // 3'te biri kadar.
        cacheParams.memCacheSize = 1024 * 1024
                * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // The fetcher is created with the fixture team logo size, and the loading image is shown
        // as the placeholder.
        mImageWorker = new ImageFetcher(
                mContext,
                getResources()
                        .getDimensionPixelSize(
                                R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this,
                cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Rebuilds the tab strip, then the pager adapter. Requires a non-null mOrganizationRewriteId,
     * which every caller sets first; otherwise equals would throw.
     */
    private void bindTabPagerAndTabViewPager() {

        initTabHost();

        // On the home screen, mOrganizationId comes from the first entry of the shared Globals
        // list. The list is fetched once by OrganizationListTask while it is still null; other
        // rewrite ids keep the id from the intent.
        if (mOrganizationRewriteId.equals("ana-sayfa") && Globals.mOrganizationList == null) {
            mTaskOrganizationList = new OrganizationListTask();
            mTaskOrganizationList.execute();
        } else if (mOrganizationRewriteId.equals("ana-sayfa")) {
            mOrganizationId = Globals.mOrganizationList.get(0).Id;
            initTabs();
        } else {
            initTabs();
        }
    }

    /**
     * A new adapter is built from the current fields, so the pager shows the league set by the
     * last lookup.
     */
    private void initTabs() {
        mTabPagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                mSportId,
                mOrganizationId,
                mTagId,
                mFlagComingFromVideoLeagueLanding,
                mOrganizationRewriteId);
        mTabViewPager.setAdapter(mTabPagerAdapter);

        // The page limit equals the page count, so every page's fragment is kept alive rather than
        // rebuilt while swiping.
        mTabViewPager
                .setOffscreenPageLimit(mTabPagerAdapter.getCount());

        // Video landing forces the fixture page; otherwise the intent's tabId is used, which is 0
        // when absent.
        if (mFlagComingFromVideoLeagueLanding) {
            mTabViewPager.setCurrentItem(1);
        } else {
            if (mSelectedTabIndex >= 0) {
                mTabViewPager.setCurrentItem(mSelectedTabIndex);
            }
        }
    }

    /**
     * Receives the rewrite id from OrganizationTask and hides the progress bar. A blank id ends
     * the chain with a toast and no tabs. Otherwise it sends the league view and starts TagTask,
     * which reads the field stored here.
     */
    private void bindOrganizationData(String organizationRewriteId) {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        mOrganizationRewriteId = organizationRewriteId;

        if (Utils.StringHelper.IsNullOrWhiteSpace(mOrganizationRewriteId)) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.message_no_organization),
                    Toast.LENGTH_SHORT).show();
        } else {
            GoogleAnalyticsHelper.SendView(mContext, "/lig/" + mOrganizationRewriteId);
            mTaskTag = new TagTask();
            mTaskTag.execute();
        }
    }

    /**
     * Final step of the lookup chain: stores the tag id and builds the tabs and the pager.
     */
    private void bindTagData(long tagId) {

        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        mTagId = tagId;
        bindTabPagerAndTabViewPager();
    }

    /**
     * Adds five tabs in the order the pager positions use. Each tab's content is an empty view
     * from TabFactory, because the pages live in the ViewPager.
     */
    private void initTabHost() {
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup();

        AddTab(this, mTabHost,
                mTabHost.newTabSpec("Tab1")
                        .setIndicator(
                                makeTabIndicator(getResources().getString(
                                        R.string.tab_title_news))));
        AddTab(this, mTabHost,
                mTabHost.newTabSpec("Tab2")
                        .setIndicator(
                                makeTabIndicator(getResources().getString(
                                        R.string.tab_title_fixture))));
        AddTab(this, mTabHost,
                mTabHost.newTabSpec("Tab3")
                        .setIndicator(
                                makeTabIndicator(getResources().getString(
                                        R.string.tab_title_standings))));
        AddTab(this, mTabHost,
                mTabHost.newTabSpec("Tab4")
                        .setIndicator(
                                makeTabIndicator(getResources().getString(
                                        R.string.tab_title_statistics))));
        AddTab(this, mTabHost,
                mTabHost.newTabSpec("Tab5")
                        .setIndicator(
                                makeTabIndicator(getResources().getString(
                                        R.string.tab_title_teams))));

        // Tab taps are forwarded to the pager through onTabChanged.
        mTabHost.setOnTabChangedListener(onTabChanged);

        // Hides the fourth tab (statistics); getCount and both position mappings apply the same
        // test so that pages and tabs stay aligned.
        if (mSportId == Enums.SportType.Basketball.getCode() ||
            mOrganizationRewriteId.equals("sampiyonlar-ligi") ||
            mOrganizationRewriteId.equals("uefa-avrupa-ligi")) {
            mTabHost.getTabWidget().getChildAt(3).setVisibility(View.GONE);
        }

    }

    /**
     * Selects the tab, then scrolls the strip so the tab's center sits at the screen's center,
     * never scrolling left of 0. Example: width 1080, tab width 300, position 3 gives left 900,
     * center 1050, scroll 1050 - 540 = 510; position 0 gives 150 - 540, which is clamped to 0.
     */
    public void centerTabItem(final int position) {
        mTabHost.setCurrentTab(position);

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int tabWidth = getResources().getDimensionPixelSize(
                R.dimen.tab_widget_tab_item_width);
        int leftX = (position * tabWidth);
        int centerX = leftX + (tabWidth / 2);
        int newX = centerX - (screenWidth / 2);
        if (newX < 0) {
            newX = 0;
        }
        mHorizontalScrollView.smoothScrollTo(newX, 0);
    }

    /**
     * Builds a tab label with the fixed tab width and height; weight 1 lets the labels share any
     * extra width. The Oswald font is loaded from assets on each call.
     */
    private TextView makeTabIndicator(String text) {

        TextView tabView = new TextViewOswald(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (getResources().getDimensionPixelSize(R.dimen.tab_widget_tab_item_width),
                        getResources().getDimensionPixelSize(R.dimen.tab_widget_height), 1
                );
        tabView.setLayoutParams(lp);
        tabView.setText(text);
        tabView.setTextColor(getResources().getColor(R.color.TabTitleColor));
        tabView.setTextSize(12);
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/oswald/Oswald-Medium.ttf");
        tabView.setTypeface(tf);
        tabView.setGravity(Gravity.CENTER);
        tabView.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.actionbar_tab));
        tabView.setPadding(5, 0, 5, 0);

        return tabView;
    }

    /**
     * Captures sport, organization, tag, landing flag and rewrite id when constructed, but the
     * hidden-tab test reads the activity's current fields.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        int _sportId;
        int _organizationId;
        long _tagId;
        boolean _isComingFromVideoLeagueLanding;
        String _rewriteId;

        public TabPagerAdapter(FragmentManager fm, int sportId,
                               int organizationId, long tagId, boolean isComingFromVideoLeagueLanding, String rewriteId) {
            super(fm);

            _sportId = sportId;
            _organizationId = organizationId;
            _tagId = tagId;
            _isComingFromVideoLeagueLanding = isComingFromVideoLeagueLanding;
            _rewriteId = rewriteId;
        }

        @Override
        public Fragment getItem(int position) {

            String ga = "";

            Fragment fragment = null;

            // The statistics tab is hidden for these cases, so skip over it
            if ((mSportId == Enums.SportType.Basketball.getCode() ||
                mOrganizationRewriteId.equals("sampiyonlar-ligi") ||
                mOrganizationRewriteId.equals("uefa-avrupa-ligi")) && position == 3) {
                position++;
            }

            // Positions are tab indices after the skip: 0 news, 1 fixture, 2 standings, 3
            // statistics, 4 teams; any other value returns null.
            switch (position) {
                case 0:
                    fragment = NewsFragment.newInstance(_tagId, _rewriteId,
                            _organizationId, _sportId, "", _rewriteId, "");
                    break;
                case 1:
                    fragment = FixtureFragment.newInstance(_sportId,
                            _organizationId, _isComingFromVideoLeagueLanding, _rewriteId);
                    break;
                case 2:
                    fragment = StandingsFragment.newInstance(_sportId,
                            _organizationId, 0, "", _rewriteId, "");
                    break;
                case 3:
                    // The statistics fragment gets its own analytics path, for example "/lig/" +
                    // rewrite id + "/istatistikler" from a landing screen, or
                    // "/ana-ekran/istatistikler" otherwise.
                    if ((mFlagComingFromLeaguesLanding || mFlagComingFromVideoLeagueLanding)) {
                        ga = "/lig/" + mOrganizationRewriteId;
                    } else {
                        ga = "/ana-ekran";
                    }
                    ga += "/istatistikler";

                    fragment = PlayerSeasonStatisticFragment.newInstance(Enums.SportType.get(_sportId), _organizationId, ga, _rewriteId);
                    break;
                case 4:
                    fragment = TeamsFragment.newInstance(_sportId, _organizationId, _rewriteId);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Four pages when statistics is hidden, five otherwise; this must match the test in
            // initTabHost and in both position mappings.
            return (mSportId == Enums.SportType.Basketball.getCode() ||
                    mOrganizationRewriteId.equals("sampiyonlar-ligi") ||
                    mOrganizationRewriteId.equals("uefa-avrupa-ligi")) ? 4 : 5;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            super.destroyItem(container, position, object);
        }

    }

    /**
     * Supplies an empty, zero-size view for every tab, since the visible content belongs to the
     * pager.
     */
    class TabFactory implements TabHost.TabContentFactory {

        private final Context mContext;

        public TabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * Static, so it needs the activity instance to create the inner TabFactory.
     */
    private static void AddTab(LeagueActivity activity, TabHost tabHost,
                               TabHost.TabSpec tabSpec) {
        tabSpec.setContent(activity.new TabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * Rows come straight from mOrganizations, which is only set in the leagues-landing case, the
     * only case where this adapter is attached.
     */
    private class SpinnerAdapterForOrganizations extends BaseAdapter {

        @Override
        public int getCount() {
            return mOrganizations.size();
        }

        @Override
        public Object getItem(int pos) {
            return mOrganizations.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return mOrganizations.get(pos).Id;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            SpinnerAdapterViewHolder viewHolder;

            // View holder pattern: a recycled row reuses the views stored in its tag instead of
            // searching for them again.
            if (convertView == null) {
                convertView = View.inflate(mContext,
                        R.layout.league_spinner_item, null);

                viewHolder = new SpinnerAdapterViewHolder();

                viewHolder.tvOrganizationTitle = (TextView) convertView
                        .findViewById(R.id.tvLeagueSpinnerOrganizationTitle);

                viewHolder.imgOrganizationLogo = (ImageView) convertView
                        .findViewById(R.id.imgLeagueSpinnerOrganizationLogo);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (SpinnerAdapterViewHolder) convertView.getTag();
            }

            Organization item = mOrganizations.get(pos);

            // A logo is loaded through Picasso only when the Logo string is non-blank.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(item.Logo)) {
                Picasso.with(mContext).load(item.Logo)
                        .into(viewHolder.imgOrganizationLogo);
            }

            viewHolder.tvOrganizationTitle.setText(item.Title);

            return convertView;
        }

    }

    static class SpinnerAdapterViewHolder {
        TextView tvOrganizationTitle;
        ImageView imgOrganizationLogo;
    }

    /**
     * The spinner and its listener are attached only in the leagues-landing case; otherwise the
     * menu item is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.league, menu);

        mMenuItemOrganizations = menu
                .findItem(R.id.menuItemOrganizations);

        if (mFlagComingFromLeaguesLanding) {

            mSpinnerOrganizations = (Spinner) mMenuItemOrganizations
                    .getActionView();

            mSpinnerOrganizations
                    .setAdapter(new SpinnerAdapterForOrganizations());

            mSpinnerOrganizations
                    .setOnItemSelectedListener(onItemSelectedForOrganizationSpinner);

            // 0 is both the first index and the no-match result, so any value below 1 triggers
            // another search.
            if (mOrganizationIndex < 1) {
                mOrganizationIndex = findOrganizationPositionById(mOrganizationId);
            }

            // The spinner fires onItemSelected on its own for this selection, and the listener
            // treats that first callback as arming only.
            mSpinnerOrganizations.setSelection(mOrganizationIndex);
        } else {
            mMenuItemOrganizations.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the first index whose Id and SportType_2 code both match mSportId, so the same Id
     * under another sport is skipped. Returns 0 for a null list, an empty list or no match.
     */
    private int findOrganizationPositionById(int organizationId) {
        if (mOrganizations == null || mOrganizations.size() < 1) {
            return 0;
        }
        for (int i = 0; i < mOrganizations.size(); i++) {
            if (mOrganizations.get(i).Id == organizationId
                    && mOrganizations.get(i).SportType_2.getCode() == mSportId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps mOrganizationRewriteId to a tag off the main thread; a null result ends the chain
     * without building tabs.
     */
    private class TagTask extends AsyncTask<Void, Void, Tag> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Tag doInBackground(Void... params) {
            // Reads the field that bindOrganizationData set just before starting this task.
            return Tag.TagData
                    .GetByRewriteId(mOrganizationRewriteId);
        }

        @Override
        protected void onPostExecute(Tag result) {
            super.onPostExecute(result);
            if (result != null) {
                bindTagData(result.Id);
            }
        }

    }

    /**
     * Looks up the organization by sport and id and passes its rewrite id to bindOrganizationData;
     * a null result ends the chain.
     */
    private class OrganizationTask extends
            AsyncTask<Void, Void, Organization> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Organization doInBackground(Void... params) {
            return Organization.OrganizationData
                    .GetById(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(Organization result) {
            super.onPostExecute(result);
            if (result != null) {
                bindOrganizationData(result.RewriteId);
            }
        }

    }

    /**
     * Fetches the league-type organization list for the home screen. It is stored in Globals so
     * later home launches skip the fetch, and the first entry becomes mOrganizationId before the
     * pages are built.
     */
    private class OrganizationListTask extends AsyncTask<Void, Void, List<Organization>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Organization> doInBackground(Void... params) {
            return Organization.OrganizationData.GetOrganizationList(mContext, Enums.OrganizationListType.League.getCode());
        }

        @Override
        protected void onPostExecute(List<Organization> result) {
            super.onPostExecute(result);
            if (result != null) {
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.GONE);
                }

                Globals.mOrganizationList = result;
                mOrganizationId = Globals.mOrganizationList.get(0).Id;
                initTabs();
            }

        }

    }

    /**
     * Moves the pager to the tapped tab's index. With statistics hidden, the teams tab index 4 is
     * past the last page 3, and ViewPager clamps it to that page.
     */
    final TabHost.OnTabChangeListener onTabChanged = new TabHost.OnTabChangeListener() {

        @Override
        public void onTabChanged(String tabId) {

            int pos = mTabHost.getCurrentTab();
            mTabViewPager.setCurrentItem(pos);
        }
    };

    final ViewPager.SimpleOnPageChangeListener viewPagerOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // The prefix follows the entry: "/lig/" plus the rewrite id for either landing screen,
            // "/ana-ekran" otherwise. Example: rewrite id "x" at position 1 gives
            // "/lig/x/fikstur".
            String ga = "";

            if ((mFlagComingFromLeaguesLanding || mFlagComingFromVideoLeagueLanding)) {
                ga = "/lig/" + mOrganizationRewriteId;
            } else {
                ga = "/ana-ekran";
            }

            // When the statistics tab is hidden, pager position 3 is the teams tab (index 4).
            if ((mSportId == Enums.SportType.Basketball.getCode() ||
                    mOrganizationRewriteId.equals("sampiyonlar-ligi") ||
                    mOrganizationRewriteId.equals("uefa-avrupa-ligi")) && position == 3) {
                position++;
            }

            // Positions are tab positions and map to analytics paths in tab order: news,
            // fixture, standings, statistics, teams.
            switch (position) {
                case 0:
                    ga += "/haberler";
                    break;
                case 1:
                    ga += "/fikstur";
                    break;
                case 2:
                    ga += "/puan-durumu";
                    break;
                case 3:
                    ga += "/istatistikler";
                    break;
                case 4:
                    ga += "/takimlar";
                    break;
            }

            // Sent on every page selection, including selections caused by tab taps.
            GoogleAnalyticsHelper.SendView(mContext, ga);

            // Receives the tab index after the skip, so page 3 selects the teams tab rather than
            // the hidden one.
            centerTabItem(position);
        }

    };

    /**
     * After the first callback, any pick relaunches this activity with the chosen organization's
     * sport and id, the landing flag and the same list. The current instance then finishes.
     */
    final AdapterView.OnItemSelectedListener onItemSelectedForOrganizationSpinner = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view,
                                   int pos, long id) {

            if (mFlagOrganizationSpinnerFirstLaunch && !mFlagOrganizationSpinnerOrientationChange) {
                Organization item = (Organization) adapterView
                        .getItemAtPosition(pos);

                Intent i = new Intent(mContext, LeagueActivity.class);
                i.putExtra("sportId", item.SportType_2.getCode());
                i.putExtra("organizationId", item.Id);

                i.putExtra("leagueActivityComingFromLeaguesLandingFlag", true);
                // Cast to ArrayList for the Serializable overload of putExtra; it holds because
                // the list arrived as an ArrayList from the intent.
                i.putExtra("organization_list",
                        (ArrayList<Organization>) mOrganizations);

                startActivity(i);
                LeagueActivity.this.finish();
            } else {
                if(mFlagOrganizationSpinnerFirstLaunch && mFlagOrganizationSpinnerOrientationChange){
                    mFlagOrganizationSpinnerOrientationChange = false;
                }
                else {
                    // First callback: arm the flag and clear the orientation flag without
                    // relaunching.
                    mFlagOrganizationSpinnerFirstLaunch = true;
                    mFlagOrganizationSpinnerOrientationChange = false;
                    return;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            return;
        }
    };

    /**
     * Cancels any lookup task still running, so onPostExecute does not bind views of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCheckRichMedia != null) {
            mCheckRichMedia.stop();
        }

        if (mTaskTag != null) {
            if (mTaskTag.getStatus() != AsyncTask.Status.FINISHED) {
                mTaskTag.cancel(true);
            }
        }

        if (mTaskOrganization != null) {
            if (mTaskOrganization.getStatus() != AsyncTask.Status.FINISHED) {
                mTaskOrganization.cancel(true);
            }
        }

        if (mTaskOrganizationList != null) {
            if (mTaskOrganizationList.getStatus() != AsyncTask.Status.FINISHED) {
                mTaskOrganizationList.cancel(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mCheckRichMedia != null) {
            mCheckRichMedia.stop();
        }
    }

    /**
     * Registration is retried on every resume until the global flags show it in progress or
     * finished.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Utils.checkPlayServices(this)) {
            // Start the backend registration service if not registered yet.
            if (!Globals.Data.NotificationUserRegistrationInProccess
                    && !Globals.Data.NotificationUserRegistrationIsDone) {
                Intent intent = new Intent(this,
                        BackendRegistrationService.class);
                startService(intent);
            }
        }
    }

    private void requestPrestitial() {
        PublisherAdRequest adRequest = AdHelper.getBuilder(mContext).build();

        mPublisherPrestitialAd.loadAd(adRequest);
    }

    /**
     * Marks the redirection done before showing the dialog, so a rotation while it is open does
     * not show it again. The positive button opens mRedirectionUrl with ACTION_VIEW; the negative
     * button only dismisses the dialog.
     */
    private void showRedirectionDialogBox() {

        mFlagRedirectionDone = true;

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(mRedirectionTitle);
        alert.setMessage(mRedirectionMessage);

        alert.setIcon(R.drawable.logo_launch_mini);

        alert.setPositiveButton("G\u00f6ster",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // The URL is only opened when it has a scheme. A SecurityException from
                        // the target activity, or no activity to handle the URL, is swallowed so
                        // the tap does not crash the screen.
                        if (!Utils.StringHelper.IsNullOrWhiteSpace(Uri
                                .parse(mRedirectionUrl).getScheme())) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(mRedirectionUrl));
                                startActivity(i);
                            } catch (SecurityException se) {
                            } catch (ActivityNotFoundException ae) {
                            }
                        }
                    }
                });

        alert.setNegativeButton("Kapat",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // Canceled.
                    }
                });

        alert.show();
    }

}
