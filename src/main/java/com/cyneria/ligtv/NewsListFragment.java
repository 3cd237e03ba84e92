/*
 * Shows a list of news items in a fragment: either the related news of one news item or the news
 * tied to a match, chosen by the content type in its arguments. The factory methods pack
 * parameters into a Bundle, and onCreateView reads them back. onViewCreated then optionally adds
 * an ad masthead header, but only when opened from the match activity, and starts one of two
 * AsyncTasks. Each task stores its result in the shared mNews list on the UI thread and calls
 * bindDataListView, and the adapter and the click listener both read that list. The
 * isMastheadLoaded flag is shared by the header setup, the ad failure callback and the click
 * handler, which uses it to shift click positions past the header row.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bitmap.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class NewsListFragment extends Fragment {

    //region Async Tasks
    AsyncTaskForMatchRelatedNews mAsyncTaskForMatchRelatedNews;
    AsyncTaskForNewsRelatedNews mAsyncTaskForNewsRelatedNews;
    //endregion

    //region Objects
    List<News> mNews;
    /**
     * Built in setImageWorkerParameters; its early-exit flag is switched off in onResume and on in
     * onPause.
     */
    ImageWorker mImageWorker;
    /**
     * Set by onViewCreated before any load. It is cleared when there is neither a match nor a
     * fixture, or when the ad fails. While true, the click listener treats list position 0 as the
     * header.
     */
    boolean isMastheadLoaded = true;
    //endregion

    //region Parameters
    Enums.ActivityType mWhoSendMe;
    Enums.NewsListContentType mContentType;
    /**
     * A match id for Match content (passed to GetByMatchId) and a news id for News content (passed
     * to GetById).
     */
    long mContentId;
    /**
     * mSportId, mMatch and mFixture are read only when the sender is MatchActivity; otherwise they
     * keep their defaults (0 and null).
     */
    int mSportId;
    Match mMatch;
    Fixture mFixture;
    //endregion

    //region Views
    ListView mListView;
    ProgressBar mProgressBar;
    TextView mTextEmptyView;
    /**
     * Created only in addMastheadHeaderToListView, so it stays null for non-match screens; hence
     * the null checks in the lifecycle methods.
     */
    PublisherAdView mPublisherAdView;
    //endregion

    //region Constructors
    public static NewsListFragment NewInstance(Enums.ActivityType whoSendMe, Enums.NewsListContentType contentType, long contentId)
    {
        // The bundle keys must match the ones read in onCreateView. This overload sets no sport,
        // match or fixture.
        NewsListFragment fragment = new NewsListFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("activityWhoSendMe", whoSendMe.getCode());
        arguments.putInt("newsListContentType", contentType.getCode());
        arguments.putLong("newsListContentId", contentId);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Used for the match screen. match or fixture may be null, but the masthead header is built
     * only if at least one is non-null.
     */
    public static NewsListFragment NewInstance(Enums.ActivityType whoSendMe, Enums.NewsListContentType contentType, long contentId, int sportId, Fixture fixture, Match match)
    {
        NewsListFragment fragment = new NewsListFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("activityWhoSendMe", whoSendMe.getCode());
        arguments.putInt("newsListContentType", contentType.getCode());
        arguments.putLong("newsListContentId", contentId);
        arguments.putInt("sportId",sportId);
        arguments.putSerializable("matchMatchItem",match);
        arguments.putSerializable("fixtureItem",fixture);

        fragment.setArguments(arguments);

        return fragment;
    }
    //endregion

    //region Overriden Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.news_list_fragment, container, false);

        // Initialize Views
        mListView = (ListView) view.findViewById(R.id.lvNewsListFragmentNews);
        mListView.setOnItemClickListener(onItemClickListenerForListView);

        mProgressBar = (ProgressBar) view.findViewById(R.id.pbNewsListFragment);
        mTextEmptyView = (TextView) view.findViewById(R.id.tvNewsListFragmentEmptyView);

        //Image tools
        setImageWorkerParameters();

        //Parameters
        mWhoSendMe = Enums.ActivityType.get(getArguments().getInt("activityWhoSendMe"));
        // Arguments are read here rather than in onCreate, so they are re-read every time the view
        // is recreated.
        mContentType = Enums.NewsListContentType.get(getArguments().getInt("newsListContentType"));
        mContentId = getArguments().getLong("newsListContentId");
        if (mWhoSendMe == Enums.ActivityType.MatchActivity){
            // Falls back to the Football code when the key is absent, as with the first
            // NewInstance overload.
            mSportId = getArguments().getInt("sportId",Enums.SportType.Football.getCode());
            mMatch = (Match) getArguments().getSerializable("matchMatchItem");
            mFixture = (Fixture) getArguments().getSerializable("fixtureItem");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        //Add Masthead Header to ListView
        if (mWhoSendMe == Enums.ActivityType.MatchActivity){
            // Set to true before building the header; addMastheadHeaderToListView sets it back to
            // false when it cannot build one.
            isMastheadLoaded = true;
            addMastheadHeaderToListView();
        }else{
            isMastheadLoaded = false;
        }


        //Load news
        switch (mContentType){
            // News content fetches one news item and lists its RelatedNews, while Match content
            // fetches a list by match id. Any other content type starts no task, so the list gets
            // no adapter.
            case News:
                mAsyncTaskForNewsRelatedNews = new AsyncTaskForNewsRelatedNews();
                mAsyncTaskForNewsRelatedNews.execute();
                break;
            case Match:
                mAsyncTaskForMatchRelatedNews = new AsyncTaskForMatchRelatedNews();
                mAsyncTaskForMatchRelatedNews.execute();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPublisherAdView != null) {
            // Destroyed before super and set to null, so a later onResume or onPause does not
            // touch an ad view that is already destroyed.
            mPublisherAdView.destroy();
            mPublisherAdView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only unfinished tasks are cancelled. A cancelled AsyncTask calls onCancelled instead of
        // onPostExecute, so bindDataListView will not run against a dead fragment.
        if (mAsyncTaskForMatchRelatedNews != null && mAsyncTaskForMatchRelatedNews.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForMatchRelatedNews.cancel(true);
        }
        if (mAsyncTaskForNewsRelatedNews != null && mAsyncTaskForNewsRelatedNews.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForNewsRelatedNews.cancel(true);
        }
    }
    //endregion

    //region Methods

    private void bindDataListView(){
        dialogHide();

        //News loaded successfully
        if (mNews != null && mNews.size() >= 1){
            // A new adapter is created on each successful bind; it reads mNews live rather than
            // copying it.
            mTextEmptyView.setVisibility(View.GONE);
            mListView.setAdapter(new AdapterForListView());
        }

        //Failed load news
        else{
            // Covers both a null result and an empty list. The adapter is cleared, so the ListView
            // falls back to the empty text view.
            mTextEmptyView.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mTextEmptyView);
            mListView.setAdapter(null);
        }

    }

    private void dialogShow(){
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dialogHide(){
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void setImageWorkerParameters(){
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("news_thumbs");
        // The cache gets one third of the app's memory class, converted from megabytes to bytes;
        // for example, a class of 64 gives 1048576 * 64 / 3 = 22369621 bytes in integer math.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        //Load image
        mImageWorker = new ImageFetcher(getActivity(), 75);
        // Casts the host to AppCompatActivity, so this fragment must live in one.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    private void addMastheadHeaderToListView(){

        // With neither source available, no header is added and the flag is cleared, so click
        // positions are not shifted.
        if (mMatch == null && mFixture == null)
        {
            isMastheadLoaded = false;
            return;
        }

        // When both exist, the match values take precedence over the fixture values.
        int organizationId = (mMatch == null ? mFixture.OrganizationId : mMatch.OrganizationId);
        String homeTeam = (mMatch == null ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId);
        String awayTeam = (mMatch == null ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId);
        String organizationRewriteId = (mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params from XML are not applied until
        // the ListView adds it.
        final View header = inflater.inflate(R.layout.ad_masthead_main, null);

        final RelativeLayout container = (RelativeLayout) header.findViewById(R.id.containerMasthead);
        mPublisherAdView = new PublisherAdView(getActivity());
        mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
        mPublisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_MAIN));
        container.addView(mPublisherAdView);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        //Create Ad Request
        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                .addCustomTargeting("kategori", "mac_haber")
                .addCustomTargeting("lig",  organizationRewriteId)
                .addCustomTargeting("takim", Arrays.asList(com.cyneria.bll.Utils.StringHelper.ConvertString(homeTeam), com.cyneria.bll.Utils.StringHelper.ConvertString(awayTeam)))
                .build();

        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the header is removed and the flag cleared together, so list
                // positions again map one-to-one onto mNews indexes.
                isMastheadLoaded = false;
                mListView.removeHeaderView(header);
            }
        });
        mPublisherAdView.loadAd(adRequest);

        // The header is added here in onViewCreated, before either load task can call setAdapter,
        // which keeps the header-before-adapter order that older ListView versions require.
        mListView.addHeaderView(header);
    }
    //endregion

    //region Events
    final AdapterView.OnItemClickListener onItemClickListenerForListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            //Subtract Masthead header from Listview
            if (isMastheadLoaded){ position--;}
            // With the header present, tapping position 0 gives -1 and is ignored; tapping
            // position 3 opens mNews index 2.
            if (position < 0) return;

            //Get selected item of listview
            News newsItem = mNews.get(position);

            //Start NewsPagerActivity
            Intent intent = new Intent(getActivity(), NewsPagerActivity.class);
            intent.putExtra("activityWhoSendMe",Enums.ActivityType.NewsListFragment.getCode());
            intent.putExtra("newsListContentType", mContentType.getCode());
            intent.putExtra("newsListContentId", mContentId);
            // NewsPagerActivity receives the content type and id, as well as the tapped item's id.
            intent.putExtra("newsId", newsItem.Id);
            startActivity(intent);
        }
    };
    //endregion

    //region AsyncTasks
    private class AsyncTaskForMatchRelatedNews extends AsyncTask<Void, Void, List<News>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialogShow();
        }

        @Override
        protected List<News> doInBackground(Void... params) {
            // Runs off the UI thread and reads mContentId, which is set in onCreateView before the
            // task starts.
            return News.NewsData.GetByMatchId(mContentId);
        }

        @Override
        protected void onPostExecute(List<News> result) {

            super.onPostExecute(result);

            // A null result reaches bindDataListView, which shows the empty view.
            mNews = result;
            bindDataListView();
        }
    }

    private class AsyncTaskForNewsRelatedNews extends AsyncTask<Void, Void, News> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialogShow();
        }

        @Override
        protected News doInBackground(Void... params) {
            return News.NewsData.GetById(mContentId);
        }

        @Override
        protected void onPostExecute(News result) {

            super.onPostExecute(result);

            // A null news item only hides the progress bar; no adapter is set and the empty view
            // is not made visible on this path.
            if (result == null){
                dialogHide();
            }else{
                // A null or empty RelatedNews list ends in the empty-view branch of
                // bindDataListView.
                mNews = result.RelatedNews;
                bindDataListView();
            }
        }
    }
    //endregion

    //region ListView Adapter
    private class AdapterForListView extends BaseAdapter{

        @Override
        public int getCount() {
            // Guards against a null list, reporting zero rows.
            return mNews == null ? 0 : mNews.size();
        }

        @Override
        public Object getItem(int i) {
            return mNews == null ? null : mNews.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the adapter position; nothing reads it back as a news id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // if there is no reusable view
            if (convertView == null) {

                convertView = View.inflate(getActivity(), R.layout.news_list_fragment_list_item, null);

                holder = new ViewHolder();
                holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgNewsListFragmentThumbnail);
                holder.imgCamera = (ImageView) convertView.findViewById(R.id.imgNewsListFragmentCamera);
                holder.img3G = (ImageView) convertView.findViewById(R.id.imgNewsListFragment3G);
                holder.textTitle = (TextView) convertView.findViewById(R.id.tvNewsListFragmentTitle);
                holder.textSummary = (TextView) convertView.findViewById(R.id.tvNewsListFragmentSummary);
                holder.textCommentCount = (TextView) convertView.findViewById(R.id.tvNewsListFragmentCommentCount);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The position here is relative to the adapter, because ListView wraps the adapter to
            // account for the header and does not pass the header row in.
            News newsItem = mNews.get(position);
            holder.textTitle.setText(newsItem.Title);
            holder.textSummary.setText(newsItem.Summary);

            // 3G Image
            holder.img3G.setVisibility(View.INVISIBLE);

            // Mobile Video
            if (newsItem.HasVideo){
                holder.imgCamera.setVisibility(View.VISIBLE);
            }else{
                holder.imgCamera.setVisibility(View.INVISIBLE);
            }

            // Comment Count
            if (!newsItem.CommentsEnabled){
                holder.textCommentCount.setVisibility(View.INVISIBLE);
            }else{
                holder.textCommentCount.setVisibility(View.VISIBLE);
                holder.textCommentCount.setText(Long.toString(newsItem.CommentCount));
            }

            //Image
            if (!com.cyneria.bll.Utils.StringHelper.IsNullOrWhiteSpace(newsItem.Thumbnail)) {
                // When the thumbnail is null or whitespace no load is made, and the recycled row's
                // pending load and old image are cleared.
                Picasso.with(getActivity()).load(newsItem.Thumbnail).into(holder.imgThumb);
            } else {
                // Cancelling matters because the row may be recycled; an earlier Picasso load for
                // this ImageView could otherwise finish later and show another item's thumbnail.
                Picasso.with(getActivity()).cancelRequest(holder.imgThumb);
                holder.imgThumb.setImageDrawable(null);
            }

            return convertView;
        }

    }
    //endregion

    //region ViewHolder
    static class ViewHolder {
        /**
         * Each field is looked up once, when its row is inflated, and reused for every later bind
         * of that row.
         */
        ImageView imgThumb;
        ImageView imgCamera;
        ImageView img3G;
        TextView textTitle;
        TextView textSummary;
        TextView textCommentCount;
    }
    //endregion
}
