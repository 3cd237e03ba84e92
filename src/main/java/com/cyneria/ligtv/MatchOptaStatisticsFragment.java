/*
 * Shows a grid of Opta statistic menu entries for one match and opens `OptaWidgetActivity` with
 * the phone or tablet URLs of the tapped entry. It also loads a banner ad targeted at the match's
 * league and teams. `onCreate` retains the instance, and `onCreateView` reads the arguments, sizes
 * the grid columns and requests the ad. `onViewCreated` then runs `OptaMenuTask`, whose result
 * goes to `bindStatisticTask`. That method sets the adapter and click listener and, when no match
 * data was passed in, runs `OptaIdsTask` to fetch it into `mOptaData`. Because the instance is
 * retained, `mTask`, `mOptaMenu` and `mOptaData` outlive view recreation and let a new view be
 * rebound without fetching again.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.OptaStatistic;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class MatchOptaStatisticsFragment extends Fragment {

    GridView mGridView;
    ProgressBar mProgressBar;

    int mImageThumbSize;
    int mSportId;
    Fixture mFixture;
    Match mMatch;
    OptaIdsTask mOptaTask;
    TextView mTextEmptyMessage;

    /**
     * These buttons are declared but not assigned anywhere in this class.
     */
    ImageButton mMStats, mPassingCombination, mAttackingThirds, mActionAreas, mChalkBoard, mAveragePosition, mHeatMap, mPlayerCompare, mGoalReplay;

    /**
     * Menu-loading task; it is kept so a recreated view can tell whether the menu already arrived.
     */
    MatchOptaStatisticsFragment.OptaMenuTask mTask;

    List<OptaStatistic> mOptaMenu;

    /**
     * Match data put into every widget intent; it comes from the arguments or from `OptaIdsTask`.
     */
    OptaStatistic.MatchOptaData mOptaData;

    ImageWorker mImageWorker;
    long mMatchId;

    /**
     * Packs all inputs into the argument `Bundle` so they are still there when the fragment is
     * recreated; the match, fixture and data objects must be `Serializable`.
     */
    public static MatchOptaStatisticsFragment newInstance(int sportId,
                                                          long matchId,
                                                          Fixture fixtureItem,
                                                          Match matchItem,
                                                          OptaStatistic.MatchOptaData OptaData) {

        MatchOptaStatisticsFragment optaStats = new MatchOptaStatisticsFragment();

        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("matchId", matchId);
        args.putSerializable("matchMatchItem", matchItem);
        args.putSerializable("fixtureItem", fixtureItem);
        args.putSerializable("OptaData", OptaData);
        optaStats.setArguments(args);
        return optaStats;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the tasks and loaded data across configuration changes,
        // which `onViewCreated` and the `mOptaData` null check depend on.
        setRetainInstance(true);
        setImageWorkerParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.opta_statistics_fragment, container, false);

        mGridView = (GridView) v.findViewById(R.id.grdStatistics);
        mProgressBar = (ProgressBar) v.findViewById(R.id.pbStatistic);
        mTextEmptyMessage = (TextView) v.findViewById(R.id.tvOptaStatisticsEmptyMessage);

        // The column width is computed once per view from the current screen size, and the adapter
        // reuses it for every cell.
        mImageThumbSize = getImageSize();
        mGridView.setColumnWidth(mImageThumbSize);

        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mMatchId = getArguments().getLong("matchId", -1);
        // The null check keeps data already fetched by `OptaIdsTask` instead of replacing it with
        // the (possibly null) argument when the view is recreated.
        if (mOptaData == null)
            mOptaData = (OptaStatistic.MatchOptaData) getArguments().getSerializable("OptaData");
        mMatch = (Match) getArguments().getSerializable("matchMatchItem");
        mFixture = (Fixture) getArguments().getSerializable("fixtureItem");

        // Ads are requested only when a match or fixture was given; a match takes precedence over
        // a fixture for each targeting value.
        if (mMatch != null || mFixture != null) {
            int organizationId = mMatch == null ? mFixture.OrganizationId : mMatch.OrganizationId;
            String homeTeamId = mMatch == null ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId;
            String awayTeamId = mMatch == null ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId;
            String organizationRewriteId = mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;

            // Add ads view
            final PublisherAdView publisherAdView = (PublisherAdView) v.findViewById(R.id.publisherAdView);
            // A failed load removes the ad slot from the layout so it leaves no empty space.
            publisherAdView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    publisherAdView.setVisibility(View.GONE);
                }
            });

            PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                    .addCustomTargeting("kategori", "mac_istatistik")
                    .addCustomTargeting("lig", organizationRewriteId)
                    .addCustomTargeting("takim", Arrays.asList(Utils.StringHelper.ConvertString(homeTeamId), Utils.StringHelper.ConvertString(awayTeamId)))
                    .build();

            publisherAdView.loadAd(adRequest);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A finished task is rebound from the retained `mOptaMenu`. A task still running needs
        // nothing here, because its `onPostExecute` will use the view fields just reassigned in
        // `onCreateView`.
        if (mTask != null) {
            if (mTask.getStatus() == AsyncTask.Status.FINISHED)
                bindStatisticTask(mOptaMenu);
        } else {
            mTask = new OptaMenuTask();
            mTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Image work is allowed while resumed and told to stop early while paused.
        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(true);
    }

    private void setImageWorkerParameters() {

        // Calculate the image memory cache per app
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_team");
        // Memory cache size is 1024·1024 times the memory class, divided by three; a memory class
        // of 96 gives 33,554,432.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressQuality = 100;
        // 100 means the highest quality without any compression
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.team_grid_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Receives the menu fetched by `OptaMenuTask`. A null result shows the empty message, while an
     * empty list gives an empty grid with the message hidden.
     */
    private void bindStatisticTask(List<OptaStatistic> result) {
        if (mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        if (result == null) {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
            return;
        }

        mTextEmptyMessage.setVisibility(View.GONE);

        mOptaMenu = result;

        mGridView.setAdapter(new OptaMenuAdapter());
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tapped entry is taken by position, since the adapter returns 0 for every
                // item id.
                final OptaStatistic item = mOptaMenu.get(position);

                Intent intent = new Intent(getActivity(), OptaWidgetActivity.class);
                // When match data has not arrived yet, the activity is started with no extras at
                // all.
                if (mOptaData != null) {
                    // The `IsTablet` resource picks which set of URLs is sent.
                    if (!getResources().getBoolean(R.bool.IsTablet)) {
                        intent.putExtra("StatsUrl", item.PhoneUrl);
                        intent.putExtra("OptaData", mOptaData);
                        intent.putExtra("StatsUrlPortrait", item.PhoneUrlPortrait);
                        intent.putExtra("StatsUrlLandscape", item.PhoneUrlLandscape);
                    } else {
                        intent.putExtra("StatsUrl", item.TabletUrl);
                        intent.putExtra("OptaData", mOptaData);
                        intent.putExtra("StatsUrlPortrait", item.TabletUrlPortrait);
                        intent.putExtra("StatsUrlLandscape", item.TabletUrlLandscape);
                    }
                }
                startActivity(intent);
            }
        });

        // Match data is fetched only if none came in the arguments. Because every rebind reaches
        // this point, a rebind starts a new fetch while `mOptaData` is still null.
        if (mOptaData == null) {
            mOptaTask = new OptaIdsTask();
            mOptaTask.execute();
        }
    }

    /**
     * Returns one column's width in pixels: screen width minus a number of `space`-sized gutters,
     * divided by the column count. For example, a 1080×1920 portrait screen on API 11+ with
     * `space` 10 gives a gutter of 10, leaving 1070, so the column is 535.
     */
    private int getImageSize() {
        boolean isViewPortrait = false;

        int deviceHeight = getResources().getDisplayMetrics().heightPixels;
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;

        int gutterWidth, availableWidth, columnWidth;

        int space = getResources().getDimensionPixelSize(R.dimen.statistics_grid_thumb_space);

        int columnSpan2 = 3;

        int columnSpan3 = 5;

        int columnSpan5 = 6;
        int columnSpan6 = 7;


        // Honeycomb and later subtract fewer gutter widths than older releases for the same column
        // count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            columnSpan2 = 1;

            columnSpan3 = 3;

            columnSpan5 = 4;
            columnSpan6 = 5;
        }

        // Orientation is inferred by comparing height with width rather than read from the
        // configuration.
        isViewPortrait = deviceHeight > deviceWidth ? true : false;

        if (isViewPortrait) {
            gutterWidth = space * columnSpan2;
            availableWidth = deviceWidth - gutterWidth;
            columnWidth = availableWidth / 2;
        } else {
            gutterWidth = space * columnSpan3;
            availableWidth = deviceWidth - gutterWidth;
            columnWidth = availableWidth / 3;
        }

        // On Gingerbread and later, large and xlarge screen layouts override the phone sizing.
        // Other sizes keep the two- or three-column values set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (isViewPortrait) {
                    gutterWidth = space * columnSpan3;
                    availableWidth = deviceWidth - gutterWidth;
                    columnWidth = availableWidth / 3;
                } else {
                    gutterWidth = space * columnSpan5;
                    availableWidth = deviceWidth - gutterWidth;
                    columnWidth = availableWidth / 5;
                }
            }
            if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

                if (isViewPortrait) {
                    gutterWidth = space * columnSpan3;
                    availableWidth = deviceWidth - gutterWidth;
                    // Xlarge portrait subtracts three gutters but splits the rest into four
                    // columns.
                    columnWidth = availableWidth / 4;
                } else {
                    gutterWidth = space * columnSpan6;
                    availableWidth = deviceWidth - gutterWidth;
                    columnWidth = availableWidth / 6;
                }
            }
        } else {
            // Before Gingerbread the choice goes by raw pixel width instead of screen-size class;
            // up to 720 px both ranges give two columns.
            if (deviceWidth <= 480) {
                gutterWidth = space * columnSpan2;
                availableWidth = deviceWidth - gutterWidth;
                columnWidth = availableWidth / 2;
            } else if (deviceWidth > 480 && deviceWidth <= 720) {
                gutterWidth = space * columnSpan2;
                availableWidth = deviceWidth - gutterWidth;
                columnWidth = availableWidth / 2;
            } else if (deviceWidth > 720 && deviceWidth <= 1280) {
                gutterWidth = space * columnSpan3;
                availableWidth = deviceWidth - gutterWidth;
                columnWidth = availableWidth / 4;
            } else if (deviceWidth > 1280) {
                gutterWidth = space * columnSpan5;
                availableWidth = deviceWidth - gutterWidth;
                columnWidth = availableWidth / 5;
            }
        }

        return columnWidth;
    }

    /**
     * Opens the widget activity with only a widget title extra, no URLs or match data.
     */
    public void heatMapClick(String title) {
        Intent intent = new Intent(getActivity(), OptaWidgetActivity.class);
        intent.putExtra("WidgetId", title);
        startActivity(intent);
    }

    /**
     * Grid adapter reading the shared `mOptaMenu` list, which must be non-null before the adapter
     * is set.
     */
    private class OptaMenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOptaMenu.size();
        }

        @Override
        public Object getItem(int position) {
            return mOptaMenu.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            MatchOptaStatisticsFragment.OptaMenuHolder holder;
            // New cells are inflated and sized once, and recycled cells reuse the holder stored in
            // their tag.
            if (convertView == null) {
                v = View.inflate(getActivity(), R.layout.opta_stats_gridview_item, null);
                holder = new MatchOptaStatisticsFragment.OptaMenuHolder();

                holder.statsLogo = (ImageView) v.findViewById(R.id.imgOptaGridItemLogo);
                // The logo's height is two thirds of its width. For example, a 535 px column gives
                // a 356 px high logo.
                holder.statsLogo.setLayoutParams(new LinearLayout.LayoutParams(mImageThumbSize, mImageThumbSize * 2 / 3));

                holder.statsTitle = (TextView) v.findViewById(R.id.tvOptaGridItemTitle);
                holder.statsTitle.setLayoutParams(new LinearLayout.LayoutParams(mImageThumbSize, LinearLayout.LayoutParams.WRAP_CONTENT));

                v.setTag(holder);
            } else {
                v = convertView;
                holder = (MatchOptaStatisticsFragment.OptaMenuHolder) v.getTag();
            }

            OptaStatistic item = (OptaStatistic) getItem(position);

            holder.statsTitle.setText(item.Title);

            // Picasso loads only when a thumbnail URL is present; otherwise the cell is cleared.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(item.Thumbnail)) {
                Picasso.with(getActivity()).load(item.Thumbnail).into(holder.statsLogo);
            } else {
                // Cancelling first stops an earlier load for a recycled cell from filling in
                // another entry's image.
                Picasso.with(getActivity()).cancelRequest(holder.statsLogo);
                holder.statsLogo.setImageDrawable(null);
            }

            return v;
        }
    }

    static class OptaMenuHolder {
        ImageView statsLogo;
        TextView statsTitle;
    }

    /**
     * Loads the statistic menu for `mSportId` off the main thread and hands it to
     * `bindStatisticTask`.
     */
    private class OptaMenuTask extends AsyncTask<Void,Void,List<OptaStatistic>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the spinner for the load; `bindStatisticTask` hides it again.
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<OptaStatistic> doInBackground(Void... params) {
            return OptaStatistic.OptaStatisticData.GetOptaStatisticItems(mSportId);
        }

        @Override
        protected void onPostExecute(List<OptaStatistic> result) {
            super.onPostExecute(result);

            bindStatisticTask(result);
        }
    }

    /**
     * Fetches the match data for `mMatchId`; the result is only read later, when a grid item is
     * tapped.
     */
    private class OptaIdsTask extends AsyncTask<Void,Void,OptaStatistic.MatchOptaData> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected OptaStatistic.MatchOptaData doInBackground(Void... params) {
            // `mMatchId` is narrowed to `int` for this call; with no argument it is -1.
            return OptaStatistic.OptaStatisticData.GetOptaIdsNew((int)mMatchId);
        }

        @Override
        protected void onPostExecute(OptaStatistic.MatchOptaData result) {
            super.onPostExecute(result);
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            // A null result leaves `mOptaData` null, so taps keep sending no extras.
            mOptaData = result;
        }
    }
}
