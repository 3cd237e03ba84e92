/*
 * Shows a pull-to-refresh list of news for one tag, with ad rows mixed into the list, a masthead
 * banner as a list header, a sticky footer banner and an interstitial shown before a story opens.
 * onViewCreated reads the arguments that newInstance stored, starts a NewsTask and builds the ads.
 * The task fetches news in the background, fills mNews and the image URL lists, and hands the
 * result to bindData, which either sets a ListNewsAdapter or starts another task when the result
 * is null. The adapter and the click listener share adIndexes and CheckRealPosition to turn list
 * positions into news indexes around the ad rows. The fragment is retained, so mNews and mNewsTask
 * outlive each recreation of the view.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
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
import com.cyneria.bitmap.ImageWorker.ImageWorkerAdapter;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.models.News.NewsData;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.TagHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.ControlHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsFragment extends Fragment {

    /**
     * Log tag used by bindData when it gives up after repeated null results.
     */
    static final String TAG = "NEWS_FRAGMENT";

    PullToRefreshListView mListViewNews;
    /**
     * Result of the last finished NewsTask, replaced even when that result is null; the adapter
     * rows and the click listener both read news from here.
     */
    List<News> mNews;
    /**
     * Most recently started task. onViewCreated checks its status to decide whether retained data
     * can be shown at once, and onDestroy cancels it if it has not finished.
     */
    NewsTask mNewsTask;
    /**
     * Counts consecutive null results; bindData resets it to zero on a non-null result and again
     * after giving up.
     */
    int mNewsTaskRetryCount = 0;
    PublisherInterstitialAd mPublisherInterstitialAd;
    String mInterstitialId;
    ProgressBar mProgressBar;
    RelativeLayout mFooterContainer;
    long mTagId;
    String mRewriteId;
    /**
     * Set by the refresh listener just before it starts a task, read in doInBackground to add a
     * delay, and cleared in onPostExecute.
     */
    boolean mPullToRefreshWorking;
    ImageWorker mImageWorker;
    /**
     * Captured in onCreateView; it picks the image cache key and size, which URL list the image
     * worker adapter serves, and which image each row loads.
     */
    int mOrientation;
    /**
     * mImages and mThumbImages are filled in the same loop over mNews, so both have one entry per
     * news item, in the same order.
     */
    List<String> mImages;
    List<String> mThumbImages;
    int mOrganizationId;
    int mSportId;
    String mTeamName;
    String mOrganizationRewriteId;
    String mTeamRewriteId;

    private static final int AD_ROW_INDEX = 3;

    /**
     * Adapter positions that hold ad rows instead of news. CheckRealPosition reads entries 0 to 3
     * by index and expects them in ascending order, so the order here matters.
     */
    List<Integer> adIndexes = Arrays.asList(4, 9, 14, 19);
    /**
     * Selects the header offset in the click handler: two positions when true, one when false.
     */
    boolean isMastheadLoaded = true;

    /**
     * Stores only the tag values; onViewCreated then falls back to its defaults for the
     * organization and sport ids, and the team name and both remaining rewrite ids are read back
     * as null.
     */
    public static NewsFragment newInstance(long tagId, String rewriteId) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putLong("tagId", tagId);
        args.putString("tagIdRewriteId", rewriteId);

        newsFragment.setArguments(args);
        return newsFragment;
    }

    /**
     * Each key must be spelled exactly as onViewCreated reads it, including
     * "organizitionRewriteId"; a mismatch silently yields the default or null.
     */
    public static NewsFragment newInstance(long tagId, String rewriteId, int organizationId, int sportId, String teamName, String organizitionRewriteId, String teamRewriteId) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putLong("tagId", tagId);
        args.putString("tagIdRewriteId", rewriteId);
        args.putInt("organizationId", organizationId);
        args.putInt("sportId", sportId);
        args.putString("teamName", teamName);
        args.putString("organizitionRewriteId", organizitionRewriteId);
        args.putString("teamRewriteId", teamRewriteId);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains the instance across configuration changes, so fields such as mNews and mNewsTask
        // survive while onCreateView and onViewCreated run again for the new view.
        setRetainInstance(true);

        mInterstitialId = getResources().getString(R.string.INTERSTITIAL_ID);
    }

    /**
     * Needs mPublisherInterstitialAd to be created and given its unit id first, which
     * onViewCreated does just before calling this.
     */
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity()).build();

        mPublisherInterstitialAd.loadAd(adRequest);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The orientation picks both the cache key and the decode size; any value other than
        // portrait or landscape keeps the empty key and the size from the integer resource.
        mOrientation = getResources().getConfiguration().orientation;
        String imgCacheKey = "";
        int imgSize = getResources().getInteger(R.integer.news_image_size);
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                imgCacheKey = "news_big";
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = displaymetrics.widthPixels;
                // Uses the longer screen side, so a 1080 by 1920 display gives an image size of
                // 1920 whichever way the metrics report it.
                if (height > width)
                    imgSize = height;
                else
                    imgSize = width;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                imgCacheKey = "news_thumbs";
                imgSize = 75;
                break;
        }

        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(imgCacheKey);
        // Memory cache size is a third of the memory class scaled by 1024 * 1024; a memory class
        // of 48 gives 48 * 1048576 / 3 = 16,777,216.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;

        mImageWorker = new ImageFetcher(getActivity(), imgSize);
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        View view = inflater.inflate(R.layout.news_fragment, container, false);

        mListViewNews = (PullToRefreshListView) view.findViewById(R.id.lv_pull_news);

        // Both listeners are final fields declared below, so they exist before the view is built.
        mListViewNews.setOnItemClickListener(NewsListOnItemClickListener);
        mListViewNews.setOnRefreshListener(onRefreshListenerForNews);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbNewsFragment);
        mFooterContainer = (RelativeLayout) view.findViewById(R.id.rlFooter);

        //ENABLE COOKIE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // CookieHandler.setDefault is process-wide for java.net connections, and each view
            // creation installs a new, empty CookieManager in place of the previous default.
            CookieHandler.setDefault(new CookieManager());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults apply when the fragment came from the two-argument newInstance, which stores no
        // organization, sport or team values.
        mTagId = getArguments().getLong("tagId", TagHelper.ID_ANA_SAYFA);
        mRewriteId = getArguments().getString("tagIdRewriteId");
        mOrganizationId = getArguments().getInt("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mTeamName = getArguments().getString("teamName");
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");
        mTeamRewriteId = getArguments().getString("teamRewriteId");

        // The interstitial is built and requested for the current activity each time the view
        // is created.
        mPublisherInterstitialAd = new PublisherInterstitialAd(getActivity());
        // A new interstitial is created for each view creation, so any earlier one is replaced
        // along with its listener.
        mPublisherInterstitialAd.setAdUnitId(mInterstitialId);
        requestNewInterstitial();

        //update views if data already loaded
        boolean rebindData = false;
        if (mNewsTask != null && mNewsTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Only a retained instance whose earlier task finished reaches this; a new fragment
            // has no task yet. A new task is still started below; the retained data is bound
            // once the header is added and then replaced by the reload.
            rebindData = true;
        }

        //get data from server
        mNewsTask = new NewsTask();
        // A fresh load always starts, even when retained data is about to be rebound below.
        mNewsTask.execute();

        PublisherAdView footerAdView = new PublisherAdView(getActivity());

        Builder builder = AdHelper.getBuilder(getActivity());
        // The footer request carries the same custom targeting as the masthead and the ad rows;
        // the team key is added only when the host is a TeamActivity.
        builder.addCustomTargeting("kategori", "anasayfa");
        builder.addCustomTargeting("lig", mOrganizationRewriteId);
        if(getActivity() instanceof TeamActivity){
            builder.addCustomTargeting("takim", mTeamRewriteId);
        }

        PublisherAdRequest adRequestFooter = builder.build();
        AdSize adSize = AdHelper.getAdSize(getActivity());

        footerAdView.setAdUnitId(getResources().getString(R.string.STICKY_FOOTER_MAIN));
        footerAdView.setAdSizes(adSize);
        footerAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });


        footerAdView.loadAd(adRequestFooter);

        mFooterContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // The footer banner lives outside the list, in the container taken from the fragment
        // layout.
        mFooterContainer.addView(footerAdView);

        //<editor-fold desc="Masthead">
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view becomes a list header rather than part of the
        // fragment layout.
        View header = inflater.inflate(R.layout.ad_masthead_main, null);
        RelativeLayout container = (RelativeLayout) header.findViewById(R.id.containerMasthead);

        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
        publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
        publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_MAIN));

        container.addView(publisherAdView);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        Builder mastheadBuilder = AdHelper.getBuilder(getActivity());
        mastheadBuilder.addCustomTargeting("kategori", "anasayfa");
        mastheadBuilder.addCustomTargeting("lig", mOrganizationRewriteId);

        if(getActivity() instanceof TeamActivity){
            mastheadBuilder.addCustomTargeting("takim", mTeamRewriteId);
        }
        final PublisherAdRequest adRequest = mastheadBuilder.build();

        publisherAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Only the ad view is hidden on failure; the header row stays in the list, so list
                // positions are unchanged.
                publisherAdView.setVisibility(View.GONE);
            }
        });

        publisherAdView.loadAd(adRequest);
        //</editor-fold>

        mListViewNews.getRefreshableView().addHeaderView(header);

        // Shows the retained list at once so the screen is not empty while the reload runs.
        if (rebindData) bindData(mNews);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the background thread, and a cancelled AsyncTask does not
        // deliver its result to onPostExecute.
        if (mNewsTask != null && mNewsTask.getStatus() != Status.FINISHED) {
            mNewsTask.cancel(true);
        }
        if (mImageWorker != null) {
            // Stops pending image work and frees the memory cache built in onCreateView.
            mImageWorker.setExitTasksEarly(true);
            mImageWorker.getImageCache().clearMemCaches();
        }
    }

    public final AdapterView.OnItemClickListener NewsListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapter, View v, int position,
                                long id) {

            // With no data there is no news to open, so an error message is shown instead.
            if (mNews == null || mNews.size() < 1) {
                Toast.makeText(getActivity(), R.string.message_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Removes the header rows from the clicked position; with the masthead counted, a
            // click at position 12 gives 10, which CheckRealPosition then maps to news index 8.
            int adPosition = isMastheadLoaded ? position - 2 : position - 1;
            // check for ad position
            if (adIndexes.contains(adPosition)) return;
            int newsIndex = CheckRealPosition(adPosition);
            // Guards against positions past the last news item, such as taps on rows beyond the
            // data.
            if (newsIndex < 0 || newsIndex > mNews.size() - 1) return;

            // A blank link or the literal text "null" opens the story in the in-app pager;
            // otherwise the link is treated as an external URL.
            if (Utils.StringHelper.IsNullOrWhiteSpace(mNews.get(newsIndex).Link)
                    || mNews.get(newsIndex).Link.equals("null")) {

                final Intent intent = new Intent(getActivity(), NewsPagerActivity.class);
                intent.putExtra("newsId", mNews.get(newsIndex).Id);
                intent.putExtra("tagId", mTagId);
                intent.putExtra("tagIdRewriteId", mRewriteId);

                // The listener is attached when the ad is shown, so the story opens once the
                // interstitial closes; when no interstitial is loaded, the story opens directly.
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


            } else if (URLUtil.isValidUrl(mNews.get(newsIndex).Link.trim())) {
                Uri newLink = Uri.parse(mNews.get(newsIndex).Link.trim());
                Intent i = new Intent(Intent.ACTION_VIEW, newLink);
                startActivity(i);
            }
        }
    };

    /**
     * Supplies image URLs to the image worker, using full images in portrait and in any other
     * orientation, and thumbnails in landscape.
     */
    public final ImageWorkerAdapter imageThumbWorkerUrlsAdapter = new ImageWorkerAdapter() {
        @Override
        public int getSize() {
            // Size comes from the thumbnail list; both lists have the same length, so it also
            // bounds mImages.
            return mThumbImages.size();
        }

        @Override
        public Object getItem(int num) {
            switch (mOrientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    return mImages.get(num);
                case Configuration.ORIENTATION_LANDSCAPE:
                    return mThumbImages.get(num);
                default:
                    return mImages.get(num);
            }
        }
    };

    /**
     * Subtracts the number of ad positions at or below the given position. Position 10 is at or
     * past 9, so 2 is subtracted to give 8; position 3 stays 3; position 20 gives 16. An ad
     * position itself, such as 4, maps to 3, so callers skip ad positions before calling this.
     */
    public int CheckRealPosition(int position) {

        if (position >= adIndexes.get(3))
            position = position - 4;
        else if (position >= adIndexes.get(2))
            position = position - 3;
        else if (position >= adIndexes.get(1))
            position = position - 2;
        else if (position >= adIndexes.get(0))
            position = position - 1;

        return position;
    }

    private class NewsTask extends AsyncTask<Void, Void, List<News>> {
        @Override
        protected void onPreExecute() {
            // The bar is made visible only when it is INVISIBLE, so any other visibility state is
            // left untouched.
            if (mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<News> doInBackground(
                Void... params) {
            List<News> result;
            // The home tag uses the home-screen query; every other tag is loaded by its id with
            // the arguments 1 and 25.
            if (mTagId == TagHelper.ID_ANA_SAYFA)
                result = NewsData.ForHomeScreen(mTagId, 10, 20, false);
            else
                result = NewsData.GetByTagId(mTagId, 1, 25);

            // delay when the load was started by pull to refresh
            if (mPullToRefreshWorking) {

                try {
                    Thread.sleep(Globals.Data.PullToRefreshLoadingDelayInMs);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, for example by cancel(true), the fetched result
                    // is still returned.
                    e.printStackTrace();

                }
                return result;
            }

            return result;
        }

        @Override
        protected void onPostExecute(List<News> result) {
            // The refresh indicator is stopped before the result is checked, so it also stops
            // after a failed load.
            mPullToRefreshWorking = false;
            mListViewNews.onRefreshComplete();
            super.onPostExecute(result);

            if (mProgressBar != null)
                mProgressBar.setVisibility(View.INVISIBLE);

            mNews = result;

            // A null or empty result skips rebuilding the image lists, so they keep their previous
            // contents; bindData then retries on null or shows an empty list.
            if (mNews == null || mNews.size() < 1) {
                bindData(mNews);
                return;
            }

            mImages = new ArrayList<>();
            mThumbImages = new ArrayList<>();
            for (News n : mNews) {
                mImages.add(n.Image);
                mThumbImages.add(n.Thumbnail);
            }
            bindData(mNews);
        }
    }

    public final OnRefreshListener<ListView> onRefreshListenerForNews = new OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // The flag is set before the task starts so that doInBackground sees it; a new task
            // starts even if an earlier one is still running.
            mPullToRefreshWorking = true;
            mNewsTask = new NewsTask();
            mNewsTask.execute();
        }
    };


    /**
     * Sets the adapter for a non-null result, empty lists included; a null result leads to another
     * load until three retries have been used.
     */
    private void bindData(List<News> result) {
        if (result == null) {
            // Each null result adds one: counts 1 to 3 start another task, and the fourth null in
            // a row resets the count and shows a message, so a failing source gets four attempts
            // in all.
            mNewsTaskRetryCount++;
            if (mNewsTaskRetryCount > 3) {
                mNewsTaskRetryCount = 0;
                try {
                    // The try keeps a failure here, such as having no attached activity, from
                    // escaping the callback.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.message_news_list_not_found), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }

                Log.e(TAG, "bindData hata verdi");
            } else {
                mNewsTask = new NewsTask();
                mNewsTask.execute();
            }
        } else {
            mNewsTaskRetryCount = 0;
            // The image worker adapter is set before the list adapter so that the image lists are
            // served once rows are built.
            mImageWorker.setAdapter(imageThumbWorkerUrlsAdapter);
            // A new adapter is created for every successful load, replacing the previous one.
            mListViewNews.setAdapter(new ListNewsAdapter(getActivity(), result));
        }

    }

    /**
     * Row count and ad placement come from the list passed in, while news rows read mNews;
     * bindData always passes mNews, so both are the same list.
     */
    private class ListNewsAdapter extends BaseAdapter {

        final List<News> result;
        private Context _context;

        ListNewsAdapter(Context context, List<News> news) {
            result = news;
            _context = context;
        }

        // VIEW TYPE
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_AD_1 = 1;
        private static final int TYPE_AD_2 = 2;
        private static final int TYPE_AD_3 = 3;
        private static final int TYPE_AD_4 = 4;
        /**
         * ListView needs every type returned by getItemViewType to be below this count, so it must
         * stay one above the highest ad type.
         */
        private static final int TYPE_COUNT = TYPE_AD_4 + 1;


        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Ad rows get a distinct type each, so ListView recycles an ad row only into a row of
            // the same ad type.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_ITEM:
                    ViewHolderNews holderNews;
                    // New news rows build a holder once and store it in the view tag; recycled
                    // rows read it back instead of searching the views again.
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(),
                                R.layout.news_list_item, null);

                        holderNews = new ViewHolderNews();
                        holderNews.tvNewsTitle = (TextView) convertView
                                .findViewById(R.id.tvNewsTitle);
                        holderNews.tvNewsSummary = (TextView) convertView
                                .findViewById(R.id.tvNewsSummary);
                        holderNews.imgThumbnail = (ImageView) convertView.findViewById(R.id.imgNewsThumbnail);
                        holderNews.imgCamera = (ImageView) convertView.findViewById(R.id.imgCamera);
                        holderNews.img3G = (ImageView) convertView.findViewById(R.id.img3G);
                        holderNews.tvCommentCount = (TextView) convertView.findViewById(R.id.tvCommentCount);
                        convertView.setTag(holderNews);
                    } else {
                        holderNews = (ViewHolderNews) convertView.getTag();
                    }
                    // Positions here are never ad positions, so the mapping always lands on a news
                    // index.
                    int newsIndex = CheckRealPosition(position);
                    News newsItem = null;
                    // An index past the end of mNews, or a null mNews, leaves newsItem null and is
                    // handled just below.
                    try {
                        newsItem = mNews.get(newsIndex);
                    } catch (Exception ex) {
                    }
                    // When no item is found a message is shown and convertView is returned as it
                    // is.
                    if (newsItem == null) {
                        Toast.makeText(getActivity(), R.string.message_news_not_found, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // A non-blank alternative title takes precedence over the main title.
                    if (!Utils.StringHelper.IsNullOrWhiteSpace(newsItem.AlternativeTitle)) {
                        holderNews.tvNewsTitle.setText(newsItem.AlternativeTitle);
                    } else {
                        holderNews.tvNewsTitle.setText(newsItem.Title);
                    }

                    holderNews.tvNewsSummary.setText(newsItem.Summary);
                    // Only portrait rows get their image height set by the helper and are
                    // stretched with FIT_XY.
                    if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        ControlHelper.ImageViewHelper.SetNewsListImageHeightFrameLayout(getActivity(), holderNews.imgThumbnail);
                        holderNews.imgThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // This indicator is hidden on every row.
                    holderNews.img3G.setVisibility(View.INVISIBLE);

                    if (newsItem.HasVideo) {
                        holderNews.imgCamera.setVisibility(View.VISIBLE);
                    } else {
                        holderNews.imgCamera.setVisibility(View.INVISIBLE);
                    }
                    if (!newsItem.CommentsEnabled) {
                        holderNews.tvCommentCount.setVisibility(View.INVISIBLE);
                    } else {
                        holderNews.tvCommentCount.setVisibility(View.VISIBLE);
                        // The count is shown only when comments are enabled, and its visibility is
                        // reset both ways because rows are recycled.
                        holderNews.tvCommentCount.setText(Long.toString(newsItem.CommentCount));
                    }

                    // Portrait rows load the mobile image and other orientations load the
                    // thumbnail; a blank URL starts no load.
                    if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (!Utils.StringHelper.IsNullOrWhiteSpace(newsItem.ImageMobile))
                            Picasso.with(getActivity()).load(newsItem.ImageMobile).into(holderNews.imgThumbnail);
                    } else {
                        if (!Utils.StringHelper.IsNullOrWhiteSpace(newsItem.Thumbnail))
                            Picasso.with(getActivity()).load(newsItem.Thumbnail).into(holderNews.imgThumbnail);
                    }

                    break;
                case TYPE_AD_1:
                    // Ad rows are built and requested only when no view is recycled; a recycled
                    // row of the same type keeps its existing ad view and loaded ad.
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(),
                                R.layout.ad_item_dfp_2, null);

                        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.adContainer);
                        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_RECT_1));
                        publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        container.addView(publisherAdView);

                        container.setGravity(Gravity.CENTER_HORIZONTAL);

                        // The ad view stays hidden until the listener reports a loaded ad, so an
                        // empty ad row takes up no banner space.
                        publisherAdView.setVisibility(View.GONE);

                        Builder builder = AdHelper.getBuilder(getActivity());
                        builder.addCustomTargeting("kategori", "anasayfa");
                        builder.addCustomTargeting("lig", mOrganizationRewriteId);
                        if(getActivity() instanceof TeamActivity){
                            builder.addCustomTargeting("takim", mTeamRewriteId);
                        }

                        final PublisherAdRequest adRequest = builder.build();

                        publisherAdView.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                publisherAdView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                publisherAdView.setVisibility(View.GONE);
                            }
                        });

                        publisherAdView.loadAd(adRequest);
                    }

                    break;

                case TYPE_AD_2:
                    if (convertView == null) {

                        convertView = View.inflate(getActivity(),
                                R.layout.ad_item_dfp_2, null);

                        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.adContainer);
                        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_RECT_2));
                        publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        container.addView(publisherAdView);

                        container.setGravity(Gravity.CENTER_HORIZONTAL);

                        Builder builder = AdHelper.getBuilder(getActivity());
                        builder.addCustomTargeting("kategori", "anasayfa");
                        builder.addCustomTargeting("lig", mOrganizationRewriteId);
                        if(getActivity() instanceof TeamActivity){
                            builder.addCustomTargeting("takim", mTeamRewriteId);
                        }

                        final PublisherAdRequest adRequest = builder.build();
                        publisherAdView.loadAd(adRequest);
                        publisherAdView.setVisibility(View.GONE);

                        publisherAdView.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                publisherAdView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                publisherAdView.setVisibility(View.GONE);
                            }
                        });
                    }

                    break;
                case TYPE_AD_3:
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(),
                                R.layout.ad_item_dfp_2, null);

                        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.adContainer);
                        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_RECT_3));
                        publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        container.addView(publisherAdView);

                        container.setGravity(Gravity.CENTER_HORIZONTAL);

                        Builder builder = AdHelper.getBuilder(getActivity());
                        builder.addCustomTargeting("kategori", "anasayfa");
                        builder.addCustomTargeting("lig", mOrganizationRewriteId);
                        if(getActivity() instanceof TeamActivity){
                            builder.addCustomTargeting("takim", mTeamRewriteId);
                        }

                        final PublisherAdRequest adRequest = builder.build();
                        publisherAdView.setVisibility(View.GONE);
                        publisherAdView.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                publisherAdView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                publisherAdView.setVisibility(View.GONE);
                            }
                        });

                        publisherAdView.loadAd(adRequest);
                    }
                    break;
                case TYPE_AD_4:
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(),
                                R.layout.ad_item_dfp_2, null);

                        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.adContainer);
                        final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
                        publisherAdView.setAdUnitId(getResources().getString(R.string.BANNER_RECT_4));
                        publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        container.addView(publisherAdView);

                        container.setGravity(Gravity.CENTER_HORIZONTAL);

                        Builder builder = AdHelper.getBuilder(getActivity());
                        builder.addCustomTargeting("kategori", "anasayfa");
                        builder.addCustomTargeting("lig", mOrganizationRewriteId);
                        if(getActivity() instanceof TeamActivity){
                            builder.addCustomTargeting("takim", mTeamRewriteId);
                        }

                        final PublisherAdRequest adRequest = builder.build();

                        publisherAdView.loadAd(adRequest);

                        publisherAdView.setVisibility(View.GONE);

                        publisherAdView.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                publisherAdView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                publisherAdView.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;

            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, ad rows included.
            return position;
        }

        @Override
        public Object getItem(int position) {
            // Ad positions return null; other positions index the list directly by their adapter
            // position.
            if (adIndexes.contains(position))
                return null;
            else
                return result.get(position);
        }

        @Override
        public int getCount() {
            // One more row is added for each entry in adIndexes that falls within the rows.
            int count = result.size();
            // Adds a row for each ad position that fits: with 20 news, 4, 9, 14 and 19 each fit,
            // giving 24 rows; with 4 news only the ad at 4 fits, giving 5; with 3 news no ad fits,
            // giving 3.
            for (int adIndex : adIndexes) {
                if (adIndex <= count) count++;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {

            // Positions 4, 9 and 14 map to the first three ad types, and the remaining ad
            // position, 19, maps to the fourth.
            if (!adIndexes.contains(position))
                return TYPE_ITEM;
            else if (position == 4)
                return TYPE_AD_1;
            else if (position == 9)
                return TYPE_AD_2;
            else if (position == 14)
                return TYPE_AD_3;
            else
                return TYPE_AD_4;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

    }

    /**
     * Holds the row views found once when a news row is created, so recycled rows skip
     * findViewById.
     */
    static class ViewHolderNews {

        ImageView imgThumbnail;
        TextView tvNewsTitle;
        TextView tvNewsSummary;
        ImageView imgCamera;
        ImageView img3G;
        TextView tvCommentCount;
    }

    static class ViewHolderAd {
        WebView wvAd;
    }

    static class ViewHolderAd_1 {
        WebView wvAd;
    }

    static class ViewHolderAd_2 {
        WebView wvAd;
    }

    static class ViewHolderAd_3 {
        WebView wvAd;
    }

}
