/*
 * Shows a list of news items as swipeable detail pages. The intent's sender and content type
 * choose where the list comes from: a tag or home feed, the news of a match, or the related news
 * of one news item. onCreate either rebinds a list kept across a configuration change or starts
 * one of three AsyncTasks. Each task's onPostExecute stores the list in mNews, finds the starting
 * position of mNewsId, and then either finishes with a toast or calls DataBindViewPager. The
 * share, comments and related-match menu items are refreshed from mNews.get(mIndex) by
 * DataBindViewPager, onCreateOptionsMenu and the page listener, since loading and menu creation
 * can finish in either order.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.CommentHelper;
import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.models.NewsHelper;
import com.cyneria.ligtv.models.TagHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

import java.util.List;

public class NewsPagerActivity extends BaseFragmentActivity {

    /**
     * Builds one NewsDetailFragment per list entry.
     */
    public static class NewsPagerAdapter extends FragmentPagerAdapter {
        List<News> _data;
        long _tagId;
        String _tagRewriteId;
        Enums.ActivityType _whoSendMe;
        Enums.NewsListContentType _contentType;
        long _contentId;

        public NewsPagerAdapter(FragmentManager fm, List<News> news, long tagId, String tagRewriteId, Enums.ActivityType whoSendMe, Enums.NewsListContentType contentType, long contentId) {
            super(fm);

            _data = news;
            _tagId = tagId;
            _tagRewriteId = tagRewriteId;
            _whoSendMe = whoSendMe;
            _contentType = contentType;
            _contentId = contentId;
        }

        @Override
        public Fragment getItem(int i) {
            News item = _data.get(i);

            // The tag, sender and content values are the same for every page; only the item's id,
            // rewrite id, video flag and position i change from page to page.
            return NewsDetailFragment.NewInstance(_whoSendMe, _contentType, _contentId, item.Id, i, _tagId, _tagRewriteId, item.RewriteId, item.HasVideo);
        }

        @Override
        public int getCount() {
            return _data.size();
        }
    }
    
    /**
     * Holds what onCreate needs to rebind the pager without a new request;
     * onRetainCustomNonConfigurationInstance hands it over at a configuration change.
     */
    private class NonConfigurationData {
        public List<News> News;
        int NewsIndex;
        long TagId;
        ShareActionProvider shareProvider;
        FrameLayout ActionViewComments;
        Enums.ActivityType WhoSendMe;
        Enums.NewsListContentType ContentType;
        long ContentId;
    }

    /**
     * Used when the sender is anything other than NewsListFragment; it loads the list for mTagId.
     */
    private class NewsTask extends AsyncTask<Void, Void, List<News> > {

        public NewsTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogShow();
        }

        /**
         * Any tag other than the home tag is fetched with GetByTagId(mTagId, 1, 25).
         */
        @Override
        protected List<News> doInBackground(Void... params) {
            // tag 127 is loaded through the home screen feed
            return  mTagId == TagHelper.ID_ANA_SAYFA ? News.NewsData.ForHomeScreen(mTagId, 10, 20, false) : News.NewsData.GetByTagId(mTagId, 1, 25);
        }

        @Override
        protected void onPostExecute(List<News> result) {
            super.onPostExecute(result);
            dialogHide();

            // mNews is replaced even by a null result; a null result then binds nothing and shows
            // no message.
            mNews = result;

            if(mNews != null){
                // A negative index means mNewsId is not in the loaded list.
                mIndex = NewsHelper.GetNewsIndexByNewsId(mNews, mNewsId);
                if (mIndex < 0){
                    Toast.makeText(mContext, getResources().getString(R.string.message_news_not_found), Toast.LENGTH_SHORT).show();
                    // Finishing the activity here means no pager is ever shown without the
                    // requested item.
                    finish();
                }
                else {

                    DataBindViewPager(getSupportFragmentManager(), result);
                }
            }
        }
    };
    
    /**
     * Started when NewsListFragment sent a Match content type; mContentId is taken as the match
     * id.
     */
    private class AsyncTaskForMatchRelatedNews extends AsyncTask<Void, Void, List<News> > {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogShow();
        }

        @Override
        protected List<News> doInBackground(Void... params) {
            return News.NewsData.GetByMatchId(mContentId);
        }

        @Override
        protected void onPostExecute(List<News> result) {
            super.onPostExecute(result);
            dialogHide();

            // Unlike NewsTask, a null result leaves mNews unchanged.
            if (result != null){
                mNews = result;
                mIndex = NewsHelper.GetNewsIndexByNewsId(mNews, mNewsId);
                if (mIndex < 0){
                    Toast.makeText(mContext, getResources().getString(R.string.message_news_not_found), Toast.LENGTH_SHORT).show();
                    finish();
                }
                else {
                    DataBindViewPager(getSupportFragmentManager(), mNews);
                }
            }
        }
    };
    
    /**
     * Fetches one news item by mContentId and pages through its RelatedNews list; the fetched item
     * itself is not added to the pager.
     */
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
            dialogHide();
            
            if (result != null){
                mNews = result.RelatedNews;
                mIndex = NewsHelper.GetNewsIndexByNewsId(mNews, mNewsId);
                if (mIndex < 0){
                    Toast.makeText(mContext, getResources().getString(R.string.message_news_not_found), Toast.LENGTH_SHORT).show();
                    finish();
                }
                else {
                    DataBindViewPager(getSupportFragmentManager(), mNews);
                }
            }
        }
    };

    /**
     * Task references are kept so that onDestroy can cancel any task that has not finished.
     */
    AsyncTaskForNewsRelatedNews mAsyncTaskForNewsRelatedNews;
    AsyncTaskForMatchRelatedNews mAsyncTaskForMatchRelatedNews;
    NewsTask mAsyncTaskNews;
    ViewPager mViewPager;
    NewsPagerAdapter mNewsPagerAdapter;
    /**
     * This is the list shared by the tasks, the adapter, the page listener and the menu handlers.
     */
    List<News> mNews;
    ProgressBar mProgressBar;
    long mNewsId;
    /**
     * This is the position of the visible page. It is set from mNewsId by the tasks, restored from
     * retained data, and updated by the page listener.
     */
    int mIndex;
    long mTagId;
    String mRewriteId;
    private ShareActionProvider mShareActionProvider;
    MenuItem mMenuItemComments;
    MenuItem mMenuItemRelatedMatch;
    
    Enums.ActivityType mWhoSendMe;
    /**
     * Starts as None, so the retained data and the adapter carry None on the tag path.
     */
    Enums.NewsListContentType mContentType = Enums.NewsListContentType.None;
    long mContentId;

    /**
     * This is the comments menu item's action view; handleActionBarButtonComment looks up its
     * child views on each call.
     */
    private FrameLayout mActionViewComments;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // Without a network only the toast runs: this method sets no layout and starts no load.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            setContentView(R.layout.news_pager);

            mScreenType = Enums.ScreenType.Child;
            // show home as up
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle("");
            mActionBar.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            // The tasks' toasts and the comment, match and share intents use mContext.
            mContext = this;
            mViewPager = (ViewPager) findViewById(R.id.vpNews);
            mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.viewPager_pageMargin));
            mProgressBar = (ProgressBar)findViewById(R.id.pbNewsPager);

            // After a configuration change a retained list and index are rebound directly, so no
            // request is repeated; without a retained list the load starts again from the intent.
            // mNewsId and mRewriteId are not part of the retained data.
            NonConfigurationData data = (NonConfigurationData) getLastCustomNonConfigurationInstance();
            if (data != null && data.News != null) {
                mIndex = data.NewsIndex;
                mNews = data.News;
                mTagId = data.TagId;
                mShareActionProvider = data.shareProvider;
                mActionViewComments = data.ActionViewComments;
                mWhoSendMe = data.WhoSendMe;
                mContentType = data.ContentType;
                mContentId = data.ContentId;
                
                // Binding reapplies the retained mIndex as the current page.
                DataBindViewPager(getSupportFragmentManager(), mNews);
            } 
            else {
                Intent i = getIntent();                
                // A missing extra gives 0.
                mNewsId = i.getLongExtra("newsId", 0);
                // A missing sender defaults to LeagueActivity, which takes the tag branch below.
                mWhoSendMe = Enums.ActivityType.get(i.getIntExtra("activityWhoSendMe", Enums.ActivityType.LeagueActivity.getCode()));
                
                if (mWhoSendMe == Enums.ActivityType.NewsListFragment){
                    mContentType = Enums.NewsListContentType.get(i.getIntExtra("newsListContentType", Enums.NewsListContentType.None.getCode()));
                    // A missing content id defaults to -1.
                    mContentId = i.getLongExtra("newsListContentId", -1L);

                    // Content types other than News and Match start no task, so the pager stays
                    // unbound.
                    switch(mContentType){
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
                else{
                    mRewriteId = i.getStringExtra("tagIdRewriteId");
                    // A missing tag falls back to the home tag, which sends NewsTask to the home
                    // screen feed.
                    mTagId = i.getLongExtra("tagId", TagHelper.ID_ANA_SAYFA);

                    // Java string concatenation makes the path "/haberler/null" when the rewrite
                    // extra is absent.
                    GoogleAnalyticsHelper.SendView(mContext, "/haberler/" + mRewriteId);

                    mAsyncTaskNews = new NewsTask();
                    mAsyncTaskNews.execute();
                }
            }
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return collectNonConfigurationData();
    }

    /**
     * A snapshot of the pager state. If mNews is still null, onCreate ignores the snapshot and
     * reloads from the intent.
     */
    private NonConfigurationData collectNonConfigurationData() {
        NonConfigurationData data = new NonConfigurationData();
        data.News = mNews;
        data.NewsIndex = mIndex;
        data.TagId = mTagId;
        // Menu views belong to this instance and are rebuilt with the menu, so they are not carried over.
        data.shareProvider = null;
        data.ActionViewComments = null;
        data.WhoSendMe = mWhoSendMe;
        data.ContentType = mContentType;
        data.ContentId = mContentId;
        return data;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Cancelled AsyncTasks do not run onPostExecute, so no binding, toast or finish happens after
     * destruction.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();

        if (mAsyncTaskNews != null && mAsyncTaskNews.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskNews.cancel(true);
        
        if (mAsyncTaskForMatchRelatedNews != null && mAsyncTaskForMatchRelatedNews.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskForMatchRelatedNews.cancel(true);
        
        if (mAsyncTaskForNewsRelatedNews != null && mAsyncTaskForNewsRelatedNews.getStatus() != AsyncTask.Status.FINISHED)
            mAsyncTaskForNewsRelatedNews.cancel(true);
    }

    /**
     * If data arrived earlier, this applies the buttons now. If the menu comes first, the fields
     * set here let DataBindViewPager apply them later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_detail, menu);
        MenuItem item = menu.findItem(R.id.menu_news_detail_share);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

        mMenuItemComments = menu.findItem(R.id.menu_news_detail_comments);
        mActionViewComments = (FrameLayout) mMenuItemComments.getActionView();

        mMenuItemRelatedMatch = menu.findItem(R.id.menu_news_detail_related_match);
        
        // The guard skips the buttons until a list is loaded. The tasks finish the activity on a
        // negative index.
        if (mNews != null && mIndex >= 0) {

            News newsItem = mNews.get(mIndex);

            handleActionBarButtonShare(newsItem);
            handleActionBarButtonComment(newsItem);
            handleActionBarButtonRelatedMatch(newsItem);
        }
        
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Keeps mIndex equal to the visible page, records an analytics view for it, and refreshes the
     * three buttons for its item.
     */
    final ViewPager.OnPageChangeListener ViewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mIndex = position;
            final News item = mNews.get(mIndex);
            
            GoogleAnalyticsHelper.SendView(mContext, "/haber/" + item.RewriteId);
            handleActionBarButtonShare(item);
            handleActionBarButtonComment(item);
            handleActionBarButtonRelatedMatch(item);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    /**
     * Only switches between GONE and VISIBLE; an INVISIBLE bar is left alone. The null check
     * covers calls made before the view is found.
     */
    private void dialogShow(){
        if (mProgressBar != null && mProgressBar.getVisibility() == View.GONE){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors dialogShow: only a VISIBLE bar is hidden.
     */
    private void dialogHide(){
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new adapter, attaches the page listener and jumps to mIndex. The caller
     * must have set mIndex to a valid position in result.
     */
    private void DataBindViewPager(FragmentManager fm, List<News> result){
        if (result != null){

            mNewsPagerAdapter = new NewsPagerAdapter(fm, result, mTagId, mRewriteId, mWhoSendMe, mContentType, mContentId);
            mViewPager.setAdapter(mNewsPagerAdapter);
            mViewPager.setOnPageChangeListener(ViewPagerOnPageChangeListener);
            mViewPager.setCurrentItem(mIndex);

            // Every caller passes mNews as result, so indexing mNews here reads the same list. The
            // buttons are refreshed directly, not through the page listener.
            handleActionBarButtonShare(mNews.get(mIndex));
            handleActionBarButtonComment(mNews.get(mIndex));
            handleActionBarButtonRelatedMatch(mNews.get(mIndex));
        }
    }
    
    /**
     * Does nothing until onCreateOptionsMenu has found the share provider.
     */
    private void handleActionBarButtonShare(News newsItem) {
        if (mShareActionProvider != null && newsItem != null) {
            mShareActionProvider.setShareIntent(getShareIntent(newsItem));
        }
    }
    
    /**
     * Needs both the menu item and its action view, so nothing happens before the menu exists.
     */
    private void handleActionBarButtonComment(final News newsItem){
        if (newsItem != null && mMenuItemComments != null && mActionViewComments != null) {
            
            // The container gets the click listener; the text view shows the count.
            FrameLayout flContainer = (FrameLayout) mActionViewComments.findViewById(R.id.flMenuItemNewsDetailComments);
            TextView tvComments = (TextView) mActionViewComments.findViewById(R.id.tvMenuNewsDetailComments);            

            // With comments disabled the count is hidden and any earlier click listener is removed.
            if (!newsItem.CommentsEnabled){
                tvComments.setVisibility(View.GONE);
                flContainer.setOnClickListener(null);
            }
            else {
                tvComments.setVisibility(View.VISIBLE);
                tvComments.setText(CommentHelper.GetCommentCount(newsItem.CommentCount));

                // Each call installs a new listener that captures the current item, so the click
                // always opens that page's comments.
                flContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentActivity.class);
                        i.putExtra("newsId", newsItem.Id);
                        startActivity(i);
                    }
                });
            }
        }
    }
    
    private void handleActionBarButtonRelatedMatch(final News newsItem){
        if (newsItem != null && mMenuItemRelatedMatch != null){
            
            // An id of 0 or below counts as no related match, and the item is hidden.
            if(newsItem.RelatedMatchId < 1){
                mMenuItemRelatedMatch.setVisible(false);
            }
            else {
                mMenuItemRelatedMatch.setVisible(true);
                // The listener is replaced on every call so that it captures the current page's
                // match id.
                mMenuItemRelatedMatch.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Intent matchIntent = new Intent(mContext, MatchActivity.class);
                        matchIntent.putExtra("matchId", newsItem.RelatedMatchId);
                        startActivity(matchIntent);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * The text joins title, summary and link with single spaces; for title T, summary S and link L
     * it reads "T S L".
     */
    private Intent getShareIntent(News newsItem) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TITLE, newsItem.Title);
        i.putExtra(Intent.EXTRA_SUBJECT, newsItem.Title);
        i.putExtra(Intent.EXTRA_TEXT, newsItem.Title + " " + newsItem.Summary + " " + Uri.parse(newsItem.WebLink));
        return i;
    }
}
