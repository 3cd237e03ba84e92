/*
 * Shows a weekly TV guide for three channels as seven swipeable day pages, with buttons to switch
 * the channel. One background task downloads the full guide into mTvGuides. Each channel switch
 * only rebuilds the pager, whose adapter filters that shared list by mChannelSelected and a day
 * number as it creates each page. After a load the pager jumps to today's page, counting Monday as
 * page 0. The task is cancelled in onDestroy so its result is not delivered to a destroyed screen.
 */
package com.cyneria.ligtv;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.TvGuide;
import com.cyneria.ligtv.models.TvGuideHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TvGuideActivity extends BaseFragmentActivity {
    Button mButtonLigTv1;
    Button mButtonLigTv2;
    Button mButtonLigTv3;
    ViewPager mViewPager;
    TvGuideActivity.FragmentStatePagerAdapterForTvGuide mFragmentStatePagerAdapterForViewPager;
    ProgressBar mProgressBar;
    AsyncTaskForTvGuide mAsyncTaskForTvGuide;
    /**
     * Holds every entry the task returned, for all channels. It is null until a load returns a
     * list, and while it is null the next channel tap starts a fresh download.
     */
    List<TvGuide> mTvGuides;
    /**
     * Starts as LigTv1, which matches the first button being marked selected in onCreate.
     */
    Enums.TvGuideChannel mChannelSelected = Enums.TvGuideChannel.LigTv1;

    PagerTitleStrip mViewPagerTitleStrip;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        this.setContentView(R.layout.tv_guide);

        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setTitle(R.string.screen_title_tvguide);
        mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_tvguide);

        mButtonLigTv1 = (Button) findViewById(R.id.btnTvGuideChannel1);
        mButtonLigTv1.setOnClickListener(onClickListenerForLigTv1);
        mButtonLigTv1.setSelected(true);

        mButtonLigTv2 = (Button) findViewById(R.id.btnTvGuideChannel2);
        mButtonLigTv2.setOnClickListener(onClickListenerForLigTv2);
        mButtonLigTv3 = (Button) findViewById(R.id.btnTvGuideChannel3);
        mButtonLigTv3.setOnClickListener(onClickListenerForLigTv3);

        mProgressBar = (ProgressBar) findViewById(R.id.pbTvGuide);
        mViewPager = (ViewPager) findViewById(R.id.vpTvGuide);
        // Keeps one day page on each side of the visible one alive.
        mViewPager.setOffscreenPageLimit(1);

        mViewPagerTitleStrip = (PagerTitleStrip) findViewById(R.id.vpTvGuideTitleStrip);

        GoogleAnalyticsHelper.SendView(mContext, "/yayin-akisi");

        // Reuses the list of an already finished task if one is held; otherwise starts the
        // download, whose onPostExecute fills the pager.
        if (mAsyncTaskForTvGuide != null) {
            if (mAsyncTaskForTvGuide.getStatus() == AsyncTask.Status.FINISHED) {
                handleAsyncTaskForTvGuide(mTvGuides);
            }
        } else {
            mAsyncTaskForTvGuide = new TvGuideActivity.AsyncTaskForTvGuide();
            mAsyncTaskForTvGuide.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a still-running download so its onPostExecute does not touch this activity's views
        // after destroy.
        asyncTaskCancel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Rebuilds the pager from the loaded list. A null or empty list leaves the current pager
     * untouched, so no day pages appear until entries arrive.
     */
    private void handleAsyncTaskForTvGuide(List<TvGuide> items) {
        if (null != items && items.size() >= 1) {
            if (mViewPager.getAdapter() != null) {
                // Detaching first and then setting a new adapter makes the pager call getItem
                // again for every page, so the pages are rebuilt for the newly selected channel.
                mViewPager.setAdapter(null);
            }

            mFragmentStatePagerAdapterForViewPager = new TvGuideActivity.FragmentStatePagerAdapterForTvGuide(getSupportFragmentManager());
            mViewPager.setAdapter(mFragmentStatePagerAdapterForViewPager);
            int dayOfWeek = Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_WEEK);
            int viewPagerIndex = 0;
            // Calendar numbers Sunday 1 through Saturday 7, while pages run Monday to Sunday.
            // Monday (2) gives 0 and Saturday (7) gives 5, and Sunday is special-cased to 6
            // because 1 - 2 would be -1.
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    viewPagerIndex = 6;
                    break;

                default:
                    viewPagerIndex = dayOfWeek - 2;
                    break;
            }
            mViewPager.setCurrentItem(viewPagerIndex);
        }
    }

    private void dialogShow() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dialogHide() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all three buttons and then selects the one for mChannelSelected, so only the chosen
     * channel's button shows as selected.
     */
    private void handleButtonsSelectedState() {
        mButtonLigTv1.setSelected(false);
        mButtonLigTv2.setSelected(false);
        mButtonLigTv3.setSelected(false);

        switch (mChannelSelected) {
            case LigTv1:
                mButtonLigTv1.setSelected(true);
                break;
            case LigTv2:
                mButtonLigTv2.setSelected(true);
                break;
            case LigTv3:
                mButtonLigTv3.setSelected(true);
                break;
        }
    }

    private void asyncTaskCancel() {
        // A finished task is left alone. cancel(true) on a running task may interrupt its worker
        // thread, and onPostExecute is then skipped.
        if (mAsyncTaskForTvGuide != null && mAsyncTaskForTvGuide.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForTvGuide.cancel(true);
        }
    }

    /**
     * The downloaded list already holds every channel, so it is reused when present. Only while it
     * is still null does a new download start, after any running one is cancelled.
     */
    private void switchChannel() {
        if (mTvGuides != null) {
            handleAsyncTaskForTvGuide(mTvGuides);
        } else {
            asyncTaskCancel();
            mAsyncTaskForTvGuide = new TvGuideActivity.AsyncTaskForTvGuide();
            mAsyncTaskForTvGuide.execute();
        }
    }

    /**
     * Field initialisers run when the activity object is constructed, before onCreate, so this
     * listener already exists when onCreate attaches it.
     */
    final View.OnClickListener onClickListenerForLigTv1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mChannelSelected = Enums.TvGuideChannel.LigTv1;

            handleButtonsSelectedState();

            switchChannel();

            // Reported after the switch on every tap, even if that channel was already selected.
            GoogleAnalyticsHelper.SendView(mContext, "/yayin-akisi/ligtv-1");
        }
    };

    final View.OnClickListener onClickListenerForLigTv2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mChannelSelected = Enums.TvGuideChannel.LigTv2;

            handleButtonsSelectedState();

            switchChannel();

            GoogleAnalyticsHelper.SendView(mContext, "/yayin-akisi/ligtv-2");
        }
    };

    final View.OnClickListener onClickListenerForLigTv3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mChannelSelected = Enums.TvGuideChannel.LigTv3;

            handleButtonsSelectedState();

            switchChannel();

            GoogleAnalyticsHelper.SendView(mContext, "/yayin-akisi/ligtv-3");
        }
    };

    /**
     * Runs GetTvGuideAll off the main thread. The progress bar is shown from onPreExecute until
     * onPostExecute stores the list and fills the pager.
     */
    private class AsyncTaskForTvGuide extends AsyncTask<Void, Void, List<TvGuide>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialogShow();
        }

        @Override
        protected List<TvGuide> doInBackground(Void... params) {
            return TvGuide.TvGuideData.GetTvGuideAll();
        }

        @Override
        protected void onPostExecute(List<TvGuide> result) {
            super.onPostExecute(result);

            dialogHide();

            // Stored even when null, which makes the next channel tap retry the download.
            mTvGuides = result;

            handleAsyncTaskForTvGuide(mTvGuides);
        }
    }

    public class FragmentStatePagerAdapterForTvGuide extends FragmentStatePagerAdapter {

        public FragmentStatePagerAdapterForTvGuide(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps the position to the day number handed to TvGuideHelper. Positions 0 to 5 give 1
            // to 6 and position 6 gives 0, so page 0 (Monday in the index chosen from Calendar) is
            // 1 and the last page, Sunday, is 0.
            int dayUpToSunday = 0;
            if(position==0)
                dayUpToSunday = 1;
            else if(position == 6)
                dayUpToSunday = 0;
            else
                dayUpToSunday = position+1;

            // Reads mChannelSelected when the page is created, which is why a channel change needs
            // a new adapter.
            return TvGuideFragment.newInstance(TvGuideHelper.GetItems(mTvGuides, mChannelSelected, dayUpToSunday));
        }

        @Override
        public int getCount() {
            // Always seven pages, one per weekday, even when some days have no entries.
            return 7;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same position-to-day mapping as getItem, so each page's title and its
            // entries use the same day number.
            int dayUpToSunday = 0;
            if(position==0)
                dayUpToSunday = 1;
            else if(position == 6)
                dayUpToSunday = 0;
            else
                dayUpToSunday = position+1;

            return Utils.DateTimeHelper.DayOfWeekToString(dayUpToSunday);
        }
    }
}
