/*
 * Shows one team's page: a four-tab strip over a ViewPager of news, fixture, standings and squad
 * fragments, plus an action-bar spinner listing the organization's teams. Loading runs in a chain:
 * onCreateOptionsMenu starts TeamTask, its result reaches bindTeamsData, which fills the spinner
 * and starts TagTask, and the tag id then reaches bindTagData, which builds the tabs and the pager
 * adapter. Two listeners keep the tab host and the pager in step, and a page change also reports
 * an analytics view. Choosing another team in the spinner restarts this activity for that team,
 * and across configuration changes the team list, tag id and current tab are handed to the next
 * instance so nothing is refetched.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Tag;
import com.cyneria.ligtv.models.Team;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamActivity extends BaseFragmentActivity
{
    /**
     * Snapshot handed from onRetainCustomNonConfigurationInstance to the next instance's onCreate;
     * TabTag stays null when the tabs had not been built yet.
     */
    private class NonConfigurationData
    {
        long TagId;
        String TabTag;
        boolean FlagSpinnerTeam;
        boolean FlagTeamOrientation;
        List<Team> Teams;
    }

    int mSportId;
    int mOrganizationId;
    int mTeamId;
    String mTeamRewriteId;
    String mTeamName;
    String mOrganizationRewriteId;
    /**
     * Index of the shown page; it is read from the intent, updated by centerTabItem and passed on
     * when switching teams, so the new team opens on the same tab.
     */
    int mSelectedTabIndex;
    MenuItem mMenuItemTeams;
    HorizontalScrollView mHorizontalScrollView;
    ViewPager mViewPager;
    TeamTask mTaskTeam;
    TagTask mTaskTag;
    List<Team> mTeams;
    TeamActivity.TabPagerAdapter mTabPagerAdapter;
    TabHost mTabHost;
    /**
     * Id of the team's tag; it is 0 until TagTask returns or retained data supplies it, and 0 is
     * what makes bindTeamsData start the tag fetch.
     */
    long mTagId;
    /**
     * False until the spinner's first selection callback has arrived; that callback comes from the
     * setSelection call in this class rather than from the user, so it only sets this flag.
     */
    boolean mSpinnerTeamFlag;
    boolean mSpinnerTeamOrientationFlag;
    /**
     * Position of the current team in mTeams; a value below 1 counts as unresolved and is looked
     * up from mTeamId, and the value survives process recreation through the saved state.
     */
    int mTeamIndex;
    Spinner mSpinnerTeams;
    ImageWorker mImageWorker;

    final ViewPager.SimpleOnPageChangeListener viewPagerOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener()
    {
        public void onPageSelected(int newPosition)
        {
            centerTabItem(newPosition);

            // Path example: with rewrite id "x", page 2 sends "/takim/x/puan-durumu"; an index
            // outside 0 to 3 sends only "/takim/x".
            String path = "/takim/" + mTeamRewriteId;

            switch (newPosition)
            {
                case 0:
                    path += "/haberler";
                    break;
                case 1:
                    path += "/fikstur";
                    break;
                case 2:
                    path += "/puan-durumu";
                    break;
                case 3:
                    path += "/oyuncular";
                    break;
            }

            GoogleAnalyticsHelper.SendView(mContext, path);
        }
    };

    final TabHost.OnTabChangeListener onTabChanged = new TabHost.OnTabChangeListener()
    {
        public void onTabChanged(String tabId)
        {
            // Tab indexes equal page indexes because both are built in the same order of four.
            int pos = mTabHost.getCurrentTab();
            mViewPager.setCurrentItem(pos);
        }
    };

    final AdapterView.OnItemSelectedListener teamSpinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
        {
            if (mSpinnerTeamFlag)
            {
                // This branch runs only after the first callback has been absorbed, so the item
                // here was picked by the user.
                Team team = (Team) parent.getItemAtPosition(position);
                // The activity restarts for the chosen team and finishes itself; the extra keys
                // must match those onCreate reads, including "organizitionRewriteId" as written.
                Intent intent = new Intent(mContext, TeamActivity.class);
                intent.putExtra("sportId", mSportId);
                intent.putExtra("organizationId", mOrganizationId);
                intent.putExtra("teamId", team.Id);
                intent.putExtra("teamRewriteId", team.RewriteId);
                intent.putExtra("teamSelectedTabIndex", mSelectedTabIndex);
                intent.putExtra("organizitionRewriteId", mOrganizationRewriteId);
                startActivity(intent);
                finish();
            }
            else
            {
                mSpinnerTeamFlag = true;
            }
        }

        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    };

    /*
   *  Activity LifeCycle Start
   */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // With no network the activity only shows the message; the layout, views and intent values
        // are left unset.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext))
        {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        }
        else
        {
            setContentView(R.layout.team);
            mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hscTeamTabs);

            // The pager must exist before the retained path below calls bindTagData, which sets
            // its adapter.
            initViewPager();
            setImageWorkerParameters();

            if (savedInstanceState != null)
            {
                // A saved index of 1 or more takes precedence over the lookup by team id in
                // onResume and bindTeamsData.
                mTeamIndex = savedInstanceState.getInt("teamIndex", 0);
            }

            Intent intent = getIntent();
            // Falls back to the football code and OrganizationHelper.ID_TR_SUPER_LIG when these
            // extras are absent.
            mSportId = intent.getIntExtra("sportId", Enums.SportType.Football.getCode());
            mOrganizationId = intent.getIntExtra("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
            mTeamId = intent.getIntExtra("teamId", 0);
            mTeamRewriteId = intent.getStringExtra("teamRewriteId");
            mSelectedTabIndex = intent.getIntExtra("teamSelectedTabIndex", 0);
            mTeamName = intent.getStringExtra("teamName");
            mOrganizationRewriteId = intent.getStringExtra("organizitionRewriteId");

            GoogleAnalyticsHelper.SendView(mContext, "/takim/" + mTeamRewriteId);

            // Retained data exists only when the activity is recreated after a configuration
            // change. The tabs are rebuilt from it without refetching. mTeams must be restored
            // before bindTagData, which reads the team name from it, and the tab is restored
            // afterwards because bindTagData creates mTabHost. A change while the team list or the
            // tag was still loading retains no list or tag id 0; the tabs are then bound once the
            // fetches run again.
            NonConfigurationData retainedData;
            if ((retainedData = (NonConfigurationData) getLastCustomNonConfigurationInstance()) != null)
            {
                mTagId = retainedData.TagId;
                mSpinnerTeamFlag = retainedData.FlagSpinnerTeam;
                mSpinnerTeamOrientationFlag = retainedData.FlagTeamOrientation;
                mTeams = retainedData.Teams;

                if (mTeams != null && mTagId != 0)
                {
                    bindTagData(mTagId);
                    mTabHost.setCurrentTabByTag(retainedData.TabTag);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("teamIndex", mTeamIndex);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (mImageWorker != null)
        {
            mImageWorker.setExitTasksEarly(false);
        }

        if (mSpinnerTeams != null)
        {
            // Before the team list arrives, findTeamPositionById returns 0, so mTeamIndex stays
            // unresolved and is looked up again in bindTeamsData.
            if (mTeamIndex < 1)
            {
                mTeamIndex = findTeamPositionById(mTeamId);
            }
            mSpinnerTeams.setSelection(mTeamIndex);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (mImageWorker != null)
        {
            mImageWorker.setExitTasksEarly(true);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so pending fetches do
        // not bind views after destruction.
        if (mTaskTag != null && mTaskTag.getStatus() != AsyncTask.Status.FINISHED)
        {
            mTaskTag.cancel(true);
        }
        if (mTaskTeam != null && mTaskTeam.getStatus() != AsyncTask.Status.FINISHED)
        {
            mTaskTeam.cancel(true);
        }
    }

    /*
     *  Activity LifeCycle End
     */
    private void setImageWorkerParameters()
    {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_team_spinner");
        // The cache size is a third of the memory class times 1024*1024; if getMemoryClass returns
        // 48, that is 1024*1024*48/3 = 16,777,216.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.team_spinner_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance()
    {
        return collectNonConfigurationData();
    }

    private NonConfigurationData collectNonConfigurationData()
    {
        NonConfigurationData retainedData = new NonConfigurationData();
        retainedData.TagId = mTagId;
        if (mTabHost != null)
        {
            retainedData.TabTag = mTabHost.getCurrentTabTag();
        }
        // The list is passed on as the same object reference.
        retainedData.Teams = mTeams;
        // Reset to false so the next instance also treats the first selection, fired by its own
        // setSelection in bindTeamsData, as not a user choice and does not restart.
        retainedData.FlagSpinnerTeam = false;
        retainedData.FlagTeamOrientation = true;

        return retainedData;
    }

    private void initViewPager()
    {
        mViewPager = (ViewPager) findViewById(R.id.teamTabPager);
        mViewPager.setOnPageChangeListener(viewPagerOnPageChangeListener);
    }

    private void bindTagData(long tagId)
    {
        mTagId = tagId;
        bindTabPagerAdapterAndTabViewPager();
    }

    private void bindTabPagerAdapterAndTabViewPager()
    {
        initTabHost();

        // Requires mTeams to be loaded, because the team name passed to the fragments is taken
        // from mTeams at mTeamIndex.
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mSportId, mOrganizationId, mTeamId, mTagId, mTeamRewriteId, mTeams.get(mTeamIndex).Name, mOrganizationRewriteId);
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit equal to the page count keeps all four fragments alive once they have been
        // created.
        mViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
        // Page 0 is the pager's default, so only other indexes are set; false skips the scroll
        // animation.
        if (mSelectedTabIndex > 0)
        {
            mViewPager.setCurrentItem(mSelectedTabIndex, false);
        }
    }

    private void bindTeamsData(List<Team> data)
    {
        mTeams = data;

        // The adapter reads mTeams whenever it is asked, so the list is assigned before the
        // adapter is set.
        mSpinnerTeams.setAdapter(new SpinnerAdapter());

        if (mTeamIndex < 1)
        {
            mTeamIndex = findTeamPositionById(mTeamId);
        }
        mSpinnerTeams.setSelection(mTeamIndex);

        // The tag is fetched while its id is unknown: on first creation, or after a configuration
        // change that came before it had loaded. Otherwise onCreate has already bound the retained
        // tag id.
        if (mTagId == 0)
        {
            mTaskTag = new TagTask();
            mTaskTag.execute();
        }
    }

    /**
     * Returns the list index of the team with this id, or 0 when the list is null, empty or lacks
     * the id; for ids [10, 25, 7] and teamId 7 it returns 2.
     */
    private int findTeamPositionById(int teamId)
    {
        if (mTeams == null || mTeams.size() < 1)
        {
            return 0;
        }

        for (int i = 0; i < mTeams.size(); i++)
        {
            if (mTeams.get(i).Id == teamId)
            {
                return i;
            }
        }
        return 0;
    }

    private void initTabHost()
    {
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // TabHost found by id must be set up before any tab is added.
        mTabHost.setup();

        // The tab order matches the pager's pages and the analytics switch: news, fixture,
        // standings, squad.
        AddTab(this, mTabHost, mTabHost.newTabSpec("Tab1").setIndicator(makeTabIndicator(getResources().getString(R.string.tab_title_news))));
        AddTab(this, mTabHost, mTabHost.newTabSpec("Tab2").setIndicator(makeTabIndicator(getResources().getString(R.string.tab_title_fixture))));
        AddTab(this, mTabHost, mTabHost.newTabSpec("Tab3").setIndicator(makeTabIndicator(getResources().getString(R.string.tab_title_standings))));
        AddTab(this, mTabHost, mTabHost.newTabSpec("Tab4").setIndicator(makeTabIndicator(getResources().getString(R.string.tab_title_squad))));

        mTabHost.setOnTabChangedListener(onTabChanged);
    }

    public void centerTabItem(int pos)
    {
        mTabHost.setCurrentTab(pos);
        mSelectedTabIndex = pos;
        TabWidget tabWidget = mTabHost.getTabWidget();
        int left = tabWidget.getChildAt(pos).getLeft();
        int width = tabWidget.getChildAt(pos).getWidth();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The offset puts the tab's centre at the screen centre; a tab at left 500 with width 200
        // on a 480-pixel screen gives 500 + 100 - 240 = 360, while tabs near the left edge give a
        // negative x, which is clamped to 0.
        int x = left + (width / 2) - (screenWidth / 2);
        if (x < 0)
        {
            x = 0;
        }
        mHorizontalScrollView.smoothScrollTo(x, 0);
    }

    private TextView makeTabIndicator(String title)
    {
        TextView tabItem = new TextView(this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.tab_widget_tab_item_width),
                getResources().getDimensionPixelSize(R.dimen.tab_widget_height), 1);
        tabItem.setLayoutParams(lp);

        tabItem.setText(title);
        tabItem.setTextColor(getResources().getColor(R.color.TabTitleColor));
        tabItem.setTextSize(12);
        tabItem.setTypeface(null, Typeface.BOLD);
        tabItem.setGravity(Gravity.CENTER);
        tabItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_tab));
        tabItem.setPadding(5, 0, 5, 0);
        return tabItem;
    }

    private static void AddTab(TeamActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec)
    {
        // The tab host serves only as the indicator strip, so each tab gets an empty placeholder
        // view and the pager shows the real content.
        tabSpec.setContent(activity.new TabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    class TabFactory implements TabHost.TabContentFactory
    {
        private final Context mContext;

        public TabFactory(Context context)
        {
            mContext = context;
        }

        public View createTabContent(String tag)
        {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.team, menu);

        mMenuItemTeams = menu.findItem(R.id.menuItemTeams);
        // The spinner is the teams menu item's action view, so it exists only after the menu is
        // created; until then onResume skips setting the selection.
        mSpinnerTeams = (Spinner) mMenuItemTeams.getActionView();
        mSpinnerTeams.setOnItemSelectedListener(teamSpinnerOnItemSelectedListener);

        // The menu is built after onResume, when the retained data is no longer returned, so the
        // team list that onCreate restored is rebound; otherwise the list is fetched, and the tag
        // fetch follows from bindTeamsData.
        if (mTeams != null)
        {
            bindTeamsData(mTeams);
        }
        else
        {
            mTaskTeam = new TeamTask();
            mTaskTeam.execute();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Creates the four team fragments from values fixed at construction; pages 0 to 3 map to news,
     * fixture, standings and squad, and any other index yields null.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter
    {
        int _sportId;
        int _organizationId;
        long _tagId;
        int _teamId;
        String _teamRewriteId;
        String _teamName;
        String _orgRewriteId;

        public TabPagerAdapter(FragmentManager fm, int sportId, int organizationId, int teamId, long tagId, String teamRewriteId, String teamName, String orgRewriteId)
        {
            super(fm);
            _sportId = sportId;
            _organizationId = organizationId;
            _tagId = tagId;
            _teamId = teamId;
            _teamRewriteId = teamRewriteId;
            _teamName = teamName;
            _orgRewriteId = orgRewriteId;
        }

        @Override
        public Fragment getItem(int pos)
        {
            Fragment fragment = null;
            switch (pos)
            {
                case 0:
                    fragment = NewsFragment.newInstance(_tagId, _teamRewriteId, _organizationId, _sportId, _teamName, _orgRewriteId, _teamRewriteId);
                    break;
                case 1:
                    fragment = FixtureTeamFragment.newInstance(_sportId, _organizationId, _teamId, _teamName, _orgRewriteId, _teamRewriteId);
                    break;
                case 2:
                    fragment = StandingsFragment.newInstance(_sportId, _organizationId, _teamId, _teamName, _orgRewriteId, _teamRewriteId);
                    break;
                case 3:
                    // The squad fragment takes the team id before the organization id, in the
                    // reverse of the fixture and standings argument order.
                    fragment = SquadTeamFragment.newInstance(_sportId, _teamId, _organizationId, _teamName, _orgRewriteId, _teamRewriteId);
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount()
        {
            return 4;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }
    }

    private class TeamTask extends AsyncTask<Void, Void, List<Team>>
    {
        @Override
        protected List<Team> doInBackground(Void... params)
        {
            // Runs off the main thread and loads every team of the current sport and organization.
            return Team.TeamData.GetByOrganization(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Team> result)
        {
            super.onPostExecute(result);

            // On a null result neither the spinner nor the tabs are bound, since the tag fetch is
            // started only from bindTeamsData.
            if (result != null)
            {
                bindTeamsData(result);
            }
        }
    }

    private class TagTask extends AsyncTask<Void, Void, Tag>
    {
        @Override
        protected Tag doInBackground(Void... params)
        {
            // The tag is looked up by the team's rewrite id; a null result leaves the tabs and
            // pager unbound.
            return Tag.TagData.GetByRewriteId(mTeamRewriteId);
        }

        @Override
        protected void onPostExecute(Tag result)
        {
            super.onPostExecute(result);

            if (result != null)
            {
                bindTagData(result.Id);
            }
        }
    }

    private class SpinnerAdapter extends BaseAdapter
    {
        public int getCount()
        {
            return mTeams == null ? 0 : mTeams.size();
        }

        public Object getItem(int position)
        {
            return mTeams == null ? null : mTeams.get(position);
        }

        public long getItemId(int position)
        {
            // The item id is the team's Id, or the position when no list is bound.
            return mTeams == null ? position : mTeams.get(position).Id;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            final TeamActivity.SpinnerViewHolder holder;
            if (convertView == null)
            {
                convertView = View.inflate(mContext, R.layout.team_spinner_item, null);
                holder = new TeamActivity.SpinnerViewHolder();
                holder.tvTeamTitle = (TextView) convertView.findViewById(R.id.tvTeamSpinnerTeamTitle);
                holder.imgTeamLogo = (ImageView) convertView.findViewById(R.id.imgTeamSpinnerTeamLogo);
                convertView.setTag(holder);
            }
            else
            {
                // A recycled row reuses the views stored in its holder instead of looking them up
                // again.
                holder = (TeamActivity.SpinnerViewHolder) convertView.getTag();
            }
            Team team = (Team) getItem(position);
            if (team != null)
            {
                holder.tvTeamTitle.setText(team.Name);

                if (!Utils.StringHelper.IsNullOrWhiteSpace(team.Logo))
                {
                    Picasso.with(mContext).load(team.Logo).into(holder.imgTeamLogo);
                }
                else
                {
                    // A row recycled from a team with a logo may still have a load pending, so it
                    // is cancelled before the image is cleared.
                    Picasso.with(mContext).cancelRequest(holder.imgTeamLogo);
                    holder.imgTeamLogo.setImageDrawable(null);
                }
            }

            return convertView;
        }
    }

    static class SpinnerViewHolder
    {
        TextView tvTeamTitle;
        ImageView imgTeamLogo;
    }
}
