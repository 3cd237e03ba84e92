/*
 * Shows one news article, chosen by the launching intent, after loading it off the main thread by
 * numeric id, by CDN url, or by a rewrite id. onCreate reads the intent extras, sets up the image
 * worker and views, then starts NewsItemTask or NewsItemByRewriteIdTask. Both tasks end in
 * bindDataAsyncTaskNewsItem, which stores the result in mNewsItem, sends analytics, requests ads,
 * and wires the body text, media buttons, comment box, questionnaire and action bar items. The
 * action bar items are wired from two places, because the options menu and the loaded news item
 * can arrive in either order. Comment posting sends logged-out users to LoginActivity and passes
 * along enough ids for the article to be opened again.
 */
package com.cyneria.ligtv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Comment;
import com.cyneria.ligtv.models.CommentHelper;
import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.models.Tag;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.models.VideoHighlightHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.ControlHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SingleNewsActivity extends BaseFragmentActivity {

    TextView mTvTitle;
    TextView mTvBody;
    ProgressBar mProgressBar;
    ImageButton mButtonPlay;
    ImageButton mButtonGallery;
    ImageView mImg;
    Button mButtonRelatedNews;
    Button mButtonCommentPost;
    LinearLayout mLinearLayoutComment;
    EditText mEditTextCommentBody;
    ProgressDialog mProgressDialog;
    FrameLayout mFrameLayoutImageContainer;
    ImageButton mButtonVideoGallery;
    WebView mWVQuestionnaire;
    private ShareActionProvider mShareActionProvider;
    PublisherAdView mPublisherAdView;
    PublisherAdView mPublisherAdInHouse;
    PublisherAdView mPublisherAdView2;
    TextView mTvBody2;
    MenuItem mMenuItemComments;
    private FrameLayout mActionViewComments;
    MenuItem mMenuItemRelatedMatch;
    private ChekcRichMedia mCheckRichMedia;
    String mTagRewriteId;
    long mTagId;
    TagTask mAsyncTagTask;
    /**
     * The current news' id.
     */
    long mNewsId;
    Enums.ActivityType mWhoSendMe;
    Enums.NewsListContentType mContentType;
    long mContentId;
    News mNewsItem;
    NewsItemTask mAsyncTaskNewsItem;
    NewsItemByRewriteIdTask mAsyncTaskNewsItemByRewriteId;
    /**
     * Set by initImageWorker before onCreate reads it, so the portrait-only image sizing in
     * onCreate depends on initImageWorker running first.
     */
    int mOrientation;
    ImageWorker mImageWorker;
    /**
     * Holds the single image url handed to the image worker through ImageWorkerUrlsAdapter; it
     * stays null until a news item has been bound.
     */
    List<String> mThumbImages;
    String mVideoUrl;
    /**
     * Read from the "redirection_type" extra and set to "notification" when that extra is null or
     * blank.
     */
    String mType;
    /**
     * When this is non-blank, NewsItemTask loads the article from this url instead of by mNewsId,
     * and the analytics label becomes "CDN" rather than "API".
     */
    String mCdnUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // check whether a network connection is available or not
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            // Without a network the activity only shows this toast: no content view is set, no
            // task starts and mImageWorker stays null, which is why onResume and onPause check it
            // for null.
            Toast
                    .makeText(
                            mContext,
                            getResources().getString(
                                    R.string.message_no_network_connection),
                            Toast.LENGTH_SHORT).show();
        } else {

            // Must run before the orientation check below, because it is what fills in
            // mOrientation.
            initImageWorker();

            // get current news's id
            Intent i = getIntent();

            // A missing "newsId" extra gives 0. Together with a blank mCdnUrl, this sends loading
            // down the rewrite-id path further below.
            mNewsId = i.getLongExtra("newsId", 0);
            mTagId = i.getLongExtra("tagId", 0);
            // This value also serves as the article rewrite id for NewsItemByRewriteIdTask, and it
            // is passed back to LoginActivity.
            mTagRewriteId = i.getStringExtra("tagIdRewriteId");
            mType = i.getStringExtra("redirection_type");
            mCdnUrl = i.getStringExtra("cdn_url");

            if (Utils.StringHelper.IsNullOrWhiteSpace(mType)) {
                mType = "notification";
            }

            // mWhoSendMe, mContentType and mContentId are fixed here and are only forwarded as
            // extras when openLoginActivity starts the login screen.
            mWhoSendMe = Enums.ActivityType
                    .get(Enums.ActivityType.NewsPagerActivity.getCode());
            mContentType = Enums.NewsListContentType
                    .get(Enums.NewsListContentType.None.getCode());
            mContentId = -1;

            // set content view
            setContentView(R.layout.news_detail_fragment);

            mTvTitle = (TextView) findViewById(R.id.tvNewsItemTitle);
            mTvBody = (TextView) findViewById(R.id.tvNewsItemBody);
            mFrameLayoutImageContainer = (FrameLayout) findViewById(R.id.flNewsDetailImageContainer);
            mImg = (ImageView) findViewById(R.id.imgNewsItem);

            // set image size on runtime when mOrientation is Portrait
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // set image height on portrait
                ControlHelper.ImageViewHelper.SetNewsListImageHeightFrameLayout(this, mImg);
                ControlHelper.FrameLayoutHelper.SetNewsDetailImageContainerHeight(this,
                        mFrameLayoutImageContainer);
            }

            mButtonPlay = (ImageButton) findViewById(R.id.btnPlayVideo);
            mProgressBar = (ProgressBar) findViewById(R.id.pbNewsDetail);
            mButtonGallery = (ImageButton) findViewById(R.id.btnPhotoGallery);
            mButtonVideoGallery = (ImageButton) findViewById(R.id.btnVideoGallery);
            mLinearLayoutComment = (LinearLayout) findViewById(R.id.llNewsDetailCommentPost);
            mEditTextCommentBody = (EditText) findViewById(R.id.etNewsDetailCommentPostCommentBody);
            mButtonCommentPost = (Button) findViewById(R.id.btnNewsDetailCommentPost); // post comment
            mButtonRelatedNews = (Button) findViewById(R.id.btnNewsDetailRelatedNews); // related news
            mTvBody2 = (TextView) findViewById(R.id.tvNewsItemBody2);
            mWVQuestionnaire = (WebView) findViewById(R.id.wvQuestionnaire);

            // create and execute AsyncTask in order to get current news' details
            if (mNewsId > 0 || !Utils.StringHelper.IsNullOrWhiteSpace(mCdnUrl)) {
                // A positive id or a non-blank CDN url chooses NewsItemTask. Inside it the CDN url
                // takes precedence, so with newsId 42 and a CDN url set, the article still comes
                // from the CDN.
                mAsyncTaskNewsItem = new NewsItemTask();
                mAsyncTaskNewsItem.execute();
            } else {
                // Used only when there is neither a positive id nor a CDN url; it looks the
                // article up by mTagRewriteId.
                mAsyncTaskNewsItemByRewriteId = new NewsItemByRewriteIdTask();
                mAsyncTaskNewsItemByRewriteId.execute();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // set ImageWorkerLib to work
        if (mImageWorker != null) {
            // Lets the image worker resume work that onPause told it to cut short.
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped in both onPause and onDestroy. The null check covers activities that never
        // created it.
        if (mCheckRichMedia != null) {
            mCheckRichMedia.stop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImageWorker != null) {
            // Makes pending image loads exit early while the activity is not in the foreground.
            mImageWorker.setExitTasksEarly(true);
        }
        if (mCheckRichMedia != null) {
            mCheckRichMedia.stop();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.news_detail, menu);

        // Find the menu item mShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_news_detail_share);
        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) MenuItemCompat
                .getActionProvider(item);

        // Find the comments and related match menu items
        mMenuItemComments = menu.findItem(R.id.menu_news_detail_comments);
        // The comments item uses a custom action view, so its clicks are handled on views inside
        // that layout and not through onOptionsItemSelected.
        mActionViewComments = (FrameLayout) mMenuItemComments.getActionView();
        mMenuItemRelatedMatch = menu
                .findItem(R.id.menu_news_detail_related_match);

        // The menu may be created before the network task finishes. In that case mNewsItem is
        // still null here, and bindDataAsyncTaskNewsItem wires these items later instead;
        // whichever of the two runs second does the wiring.
        if (mNewsItem != null) {
            // handle comments button
            handleActionBarButtonComment(mNewsItem);

            // handle related match button
            handleActionBarButtonRelatedMatch(mNewsItem);

            // handle share button
            handleActionBarButtonShare(mNewsItem);
        }

        return super.onCreateOptionsMenu(menu);
    }

    private void handleActionBarButtonShare(News newsItem) {
        // Both checks are needed, because this is called from the menu callback and from the bind
        // step, and either one can run before the other has set its half.
        if (mShareActionProvider != null && newsItem != null) {
            // set share message
            mShareActionProvider.setShareIntent(getShareIntent(newsItem));
        }
    }

    private Intent getShareIntent(News newsItem) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TITLE, newsItem.Title);
        i.putExtra(Intent.EXTRA_SUBJECT, newsItem.Title);
        // The shared text is title, summary and web link joined with single spaces. The link is
        // parsed as a Uri and turned back into text by string concatenation.
        i.putExtra(
                Intent.EXTRA_TEXT,
                newsItem.Title + " " + newsItem.Summary + " "
                        + Uri.parse(newsItem.WebLink));
        return i;
    }

    private void handleActionBarButtonComment(final News newsItem) {
        if (newsItem != null && mMenuItemComments != null
                && mActionViewComments != null) {
            final FrameLayout flContainer = (FrameLayout) mActionViewComments
                    .findViewById(R.id.flMenuItemNewsDetailComments);
            TextView tvComments = (TextView) mActionViewComments
                    .findViewById(R.id.tvMenuNewsDetailComments);

            // When comments are disabled only the count is hidden, and no click listener is
            // attached to the container.
            if (!newsItem.CommentsEnabled) {
                tvComments.setVisibility(View.GONE);
            } else {
                tvComments.setVisibility(View.VISIBLE);

                // set comment count to title
                tvComments
                        .setText(CommentHelper.GetCommentCount(newsItem.CommentCount));

                // The listener is set on the container frame, not on the menu item, so taps
                // anywhere in the custom action view open CommentActivity for this article.
                flContainer
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // start comment activity
                                Intent i = new Intent(mContext,
                                        CommentActivity.class);
                                i.putExtra("newsId", newsItem.Id);
                                startActivity(i);
                            }
                        });

            }
        }
    }

    private void handleActionBarButtonRelatedMatch(final News newsItem) {
        if (newsItem != null && mMenuItemRelatedMatch != null) {
            // Any id below 1, including 0 from an absent match, counts as no related match and
            // hides the menu item.
            if (newsItem.RelatedMatchId < 1)
            {
                mMenuItemRelatedMatch.setVisible(false);
            } else {
                mMenuItemRelatedMatch.setVisible(true);
                mMenuItemRelatedMatch
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                Intent matchIntent = new Intent(
                                        mContext, MatchActivity.class);
                                matchIntent.putExtra("matchId",
                                        newsItem.RelatedMatchId);
                                startActivity(matchIntent);
                                return true;
                            }
                        });
            }
        }
    }

    private void initImageWorker() {
        // Cached in mOrientation for onCreate's image sizing check.
        mOrientation = getResources().getConfiguration().orientation;

        int imgSize = getResources().getInteger(R.integer.news_image_size);
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // get image height and width for single news activity
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(
                        displaymetrics);
                int height, width;
                height = displaymetrics.heightPixels;
                width = displaymetrics.widthPixels;
                // In portrait the requested image size is the longer screen side: on a 1080x1920
                // display, imgSize becomes 1920. Other orientations keep the resource default
                // unless they are landscape.
                imgSize = height > width ? height : width;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Landscape asks the fetcher for a fixed size of 100 instead of measuring the
                // screen.
                imgSize = 100;
                break;
        }
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("news_big");
        // Uses a third of the app memory class, in bytes. A memory class of 48 gives
        // 1024*1024*48/3 = 16,777,216 bytes (16 MB). The multiplication runs first, so the
        // division does not truncate to zero.
        cacheParams.memCacheSize = 1024 * 1024
                * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;

        // The worker is created here, but its url adapter is only attached once a news item is
        // bound.
        mImageWorker = new ImageFetcher(this, imgSize);
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this,
                cacheParams));
    }

    private void bindTagData(Tag tag) {
        if (tag != null) {
            // Replaces the current ids with the tag's content and tag ids and then reloads by id.
            // If mCdnUrl is set, NewsItemTask still loads from the CDN and ignores the new id.
            mNewsId = tag.ContentId;
            mTagId = tag.Id;

            mAsyncTaskNewsItem = new NewsItemTask();
            mAsyncTaskNewsItem.execute();
        }
    }

    // BIND news details returning from AsyncTask
    private void bindDataAsyncTaskNewsItem(News newsItem) {
        // hide progress bar
        mProgressBar.setVisibility(View.GONE);
        // A null result means the lookup failed or found nothing. Only a toast is shown, mNewsItem
        // keeps its old value, and none of the views or menu items are wired.
        if (newsItem == null) {
            Toast
                    .makeText(
                            mContext,
                            getResources().getString(
                                    R.string.message_news_not_found),
                            Toast.LENGTH_SHORT).show();
        } else {
            // Must be stored before the analytics, ads and action bar calls below, since they read
            // mNewsItem and not the parameter.
            mNewsItem = newsItem;

            // send event to google analytics
            String label = "CDN";
            // The label matches NewsItemTask's own choice of source: "API" when no CDN url was
            // given, otherwise "CDN".
            if (Utils.StringHelper.IsNullOrWhiteSpace(mCdnUrl)) {
                label = "API";
            }
            GoogleAnalyticsHelper.SendEvent(mContext, "News Notification", "Open",
                    label);
            // send view to google analytics
            GoogleAnalyticsHelper.SendView(mContext, "/haber/" + mNewsItem.RewriteId);
            // Request ads
            requestAds();

            // handle comments button
            handleActionBarButtonComment(mNewsItem);

            // handle related match button
            handleActionBarButtonRelatedMatch(mNewsItem);

            // handle share button
            handleActionBarButtonShare(mNewsItem);

            // The worker's adapter serves only newsItem.Image, while the visible header image is
            // loaded separately from ImageMobile with Picasso further down.
            mThumbImages = new ArrayList<>();
            mThumbImages.add(newsItem.Image);
            mImageWorker.setAdapter(ImageWorkerUrlsAdapter);

            mTvTitle.setText(newsItem.Title);

            // split off the html code part of the body into the body extension
            int indexQuest = newsItem.Body.indexOf("##htmlcode_");
            // The marker must appear after position 0 to be split off; a body that starts with
            // "##htmlcode_" is left whole.
            if (indexQuest > 0) {
                // The search for the closing "##" starts 2 characters past the marker start, so it
                // skips the marker's own opening "##". For "abc##htmlcode_1##<div>x</div>",
                // indexQuest is 3 and indexExt is 15, which gives extension "<div>x</div>" and
                // body "abc".
                int indexExt = newsItem.Body.indexOf("##", indexQuest + 2);
                newsItem.BodyExtension = newsItem.Body
                        .substring(indexExt + 2);
                // Body is cut after the extension is taken out, because both substrings are
                // computed from the original text.
                newsItem.Body = newsItem.Body.substring(0, indexQuest);

                if (!Utils.StringHelper.IsNullOrWhiteSpace(newsItem.BodyExtension)) {
                    mTvBody2.setVisibility(View.VISIBLE);
                    mTvBody2.setText(Html.fromHtml(newsItem.BodyExtension,
                            new Html.ImageGetter() {

                                @Override
                                public Drawable getDrawable(String source) {
                                    // Every img tag in the extension is given a transparent
                                    // drawable instead of a fetched picture, so no remote images
                                    // load into the text view.
                                    return getResources().getDrawable(
                                            android.R.color.transparent);
                                }
                            }, null));
                }
            }

            mTvBody.setText(Html.fromHtml(newsItem.Body, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    return getResources().getDrawable(
                            android.R.color.transparent);
                }
            }, null));

            // Only the main body gets clickable links; the second body view keeps the default
            // movement method.
            mTvBody.setMovementMethod(LinkMovementMethod.getInstance());

            // A blank ImageMobile leaves the image view as it is in the layout.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mNewsItem.ImageMobile)) {
                // set the image's source
                Picasso.with(mContext).load(mNewsItem.ImageMobile).into(mImg);
            }

            // set video url if exists
            mVideoUrl = newsItem.VideoUrl;

            // set play video button on click event
            if (mNewsItem.HasVideo) {
                mButtonPlay.setVisibility(View.VISIBLE);
                mButtonPlay.setOnClickListener(onClickListenerForPlayButton);
            }

            // set photo gallery button on click event
            if (mNewsItem.HasGallery) {
                mButtonGallery.setVisibility(View.VISIBLE);
                mButtonGallery.setOnClickListener(onClickListenerForGallery);
            }

            // set video gallery button on click event
            if (mNewsItem.HasVGallery) {
                mButtonVideoGallery.setVisibility(View.VISIBLE);
                mButtonVideoGallery
                        .setOnClickListener(onClickListenerForVideoGallery);
            }

            // The related news button only checks that the list is non-null; an empty list still
            // shows it. NewsRelatedActivity is opened with the content type News and this
            // article's id.
            if (newsItem.RelatedNews != null) {
                mButtonRelatedNews.setVisibility(View.VISIBLE);
                mButtonRelatedNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // start related news activity
                        Intent i = new Intent(mContext,
                                NewsRelatedActivity.class);
                        i.putExtra("newsListContentType",
                                Enums.NewsListContentType.News.getCode());
                        i.putExtra("newsListContentId", mNewsItem.Id);
                        startActivity(i);
                    }
                });
            } else {
                mButtonRelatedNews.setVisibility(View.GONE);
            }

            if (mNewsItem.CommentsEnabled) {
                mLinearLayoutComment.setVisibility(View.VISIBLE);

                // The login state is read once at bind time, so the hint and touch behaviour do
                // not change if the user logs in while this screen stays open.
                if (Globals.Data.UserInfo.IsLoggedIn) {
                    mEditTextCommentBody
                            .setHint(R.string.comment_oneline_hint_add_comment);
                } else {
                    // Making the field unfocusable keeps the keyboard from opening for logged-out
                    // users; a touch goes to the login screen instead.
                    mEditTextCommentBody.setFocusable(false);
                    mEditTextCommentBody
                            .setHint(R.string.comment_oneline_hint_sign_in);

                    mEditTextCommentBody.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                openLoginActivity();
                            }
                            // Returning false leaves the touch event unconsumed, so the view's
                            // normal touch handling still runs after login is launched.
                            return false;
                        }
                    });
                }

                mButtonCommentPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openLoginActivity returns true when it had to start the login screen, so
                        // posting only goes ahead when the user is already logged in.
                        if (openLoginActivity() == false) {
                            // get decrypted user name and password
                            User.UserLoginModel userModel = UserHelper.GetDecryptedUserNameAndPassword(mContext);

                            // create comment post model from view
                            Comment.CommentPostModel commentModel = getCommentPostModel(0, mNewsItem.Id,
                                    mEditTextCommentBody.getText().toString());

                            CommentHelper.CommentClientValidationModel validation = CommentHelper
                                    .ValidateCommentModel(commentModel);

                            // On failed client-side validation the messages are shown in a dialog
                            // and no network request is made.
                            if (!validation.IsValid) {
                                // create an alert dialog
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

                                alertDialog
                                        .setTitle(getResources().getString(R.string.comment_warning));
                                alertDialog
                                        .setMessage(CommentHelper.GetFormatedValidationMessages(validation.Messages));
                                alertDialog.setNeutralButton(
                                        getResources().getString(R.string.comment_ok),
                                        null);
                                alertDialog.show();

                                return;
                            }

                            // A new task is built for each tap, since an AsyncTask instance can
                            // only be executed once.
                            AsyncTaskForCommentPost postTask = new AsyncTaskForCommentPost(
                                    userModel, commentModel);
                            postTask.execute();
                        }
                    }
                });
            }

            if (mNewsItem.HasQuestionnaire) {
                mWVQuestionnaire.setVisibility(View.VISIBLE);
                // JavaScript is switched on only for the questionnaire view, and only when the
                // article has a questionnaire.
                mWVQuestionnaire.getSettings().setJavaScriptEnabled(true);
                mWVQuestionnaire.setBackgroundColor(Color.TRANSPARENT);
                // The questionnaire HTML comes straight from the article and is loaded with a null
                // base URL as UTF-8 text/html.
                mWVQuestionnaire.loadDataWithBaseURL(null, mNewsItem.Questionnaire,
                        "text/html", "UTF-8", null);
            }
        }
    }

    private void requestAds() {
        // bannerView in news detail
        mPublisherAdView = (PublisherAdView) findViewById(R.id.publisherAdView);
        // Each of the banner requests carries the same two custom targeting keys: the category
        // ("video_haber" when the article has video, otherwise "text_haber") and the rewrite id.
        PublisherAdRequest adRequest = AdHelper.getBuilder(mContext)
                .addCustomTargeting("kategori", mNewsItem.HasVideo ? "video_haber" : "text_haber")
                .addCustomTargeting("rewrite_Id", mNewsItem.RewriteId).build();
        mPublisherAdView.loadAd(adRequest);
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                // A failed load hides the banner so that it leaves no empty space in the layout.
                mPublisherAdView.setVisibility(View.GONE);
            }
        });

        // bannerView2 in news detail
        mPublisherAdView2 = (PublisherAdView) findViewById(R.id.publisherAdView2);
        PublisherAdRequest adRequest2 = AdHelper.getBuilder(mContext)
                .addCustomTargeting("kategori", mNewsItem.HasVideo ? "video_haber" : "text_haber")
                .addCustomTargeting("rewrite_Id", mNewsItem.RewriteId)
                .build();
        mPublisherAdView2.loadAd(adRequest2);
        mPublisherAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                mPublisherAdView2.setVisibility(View.GONE);
            }
        });

        // in house
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The in-house slot is only requested in portrait. Any exception while setting it up
            // is swallowed, so the rest of the bind step still runs.
            try {
                mPublisherAdInHouse = (PublisherAdView) findViewById(R.id.publisherAdView3);
                PublisherAdRequest.Builder builderIH = AdHelper.getBuilder(mContext);
                builderIH.addCustomTargeting("kategori", mNewsItem.HasVideo ? "video_haber" : "text_haber");
                builderIH.addCustomTargeting("rewrite_Id", mNewsItem.RewriteId);
                PublisherAdRequest adRequestIH = builderIH.build();
                mPublisherAdInHouse.loadAd(adRequestIH);
                mPublisherAdInHouse.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        mPublisherAdInHouse.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    private Comment.CommentPostModel getCommentPostModel(long parentId, long contentId, String body) {
        Comment comment = new Comment();
        Comment.CommentPostModel postModel = comment.new CommentPostModel();
        // fill comment post model
        postModel.ParentId = parentId;
        postModel.ContentId = contentId;
        postModel.Body = body;
        // The device's local IP address, as reported by the helper, goes into the model along with
        // the parent id, content id and body.
        postModel.Ip = Utils.NetworkHelper.getLocalIpAddress();

        return postModel;
    }

    private boolean openLoginActivity() {
        // When the user is already logged in, this does nothing and returns false; callers use the
        // return value to decide whether to go on posting.
        if (Globals.Data.UserInfo.IsLoggedIn == false) {
            Intent i = new Intent(mContext, LoginActivity.class);
            // The extras describe this screen and its article and tag ids, presumably so the login
            // flow can reopen the same article afterwards.
            i.putExtra("activityWhoSendMe",
                    mWhoSendMe.getCode());
            i.putExtra("newsListContentType", mContentType.getCode());
            i.putExtra("newsListContentId", mContentId);
            i.putExtra("commentNewsId", mNewsId);

            i.putExtra("newsId", mNewsId);
            i.putExtra("tagId", mTagId);
            i.putExtra("tagIdRewriteId", mTagRewriteId);

            startActivity(i);

            return true;
        }
        return false;
    }

    private void hideKeyboard(EditText editTextControl) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextControl.getWindowToken(), 0);
    }

    /**
     * A simple click listener proxy for launching a {@link VideoPlayerExo}.
     */
    final View.OnClickListener onClickListenerForPlayButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The ad tag text is built from the literal prefix plus this article's rewrite id and
            // then passed through VideoHighlightHelper. It is only used when the play button is
            // visible, which requires HasVideo.
            String newsTag = "kategori=video_haber&rewrite_id=" + mNewsItem.RewriteId;
            Intent i = new Intent(mContext, VideoPlayerExo.class);
            i.putExtra("video_player_video_type", Enums.VideoType.News.getCode());
            i.putExtra("newsId", mNewsItem.Id);
            i.putExtra("newsPosition", -1);
            i.putExtra("newsIdRewriteId", mNewsItem.RewriteId);
            i.putExtra("newsVideoUrl", mNewsItem.VideoUrl);
            i.putExtra("newsVideoUrlOctoshape", mNewsItem.VideoOctoshape);
            i.putExtra("ad_custom_tag",
                    VideoHighlightHelper.GetVideoAdTag(null, -1, null, newsTag));
            startActivity(i);
        }
    };

    final View.OnClickListener onClickListenerForGallery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(mContext, GalleryDetailActivity.class);
            // Opens the photo gallery by GalleryId. This listener is only attached when HasGallery
            // is true.
            i.putExtra("galleryId", mNewsItem.GalleryId);
            startActivity(i);
        }
    };

    final View.OnClickListener onClickListenerForVideoGallery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(mContext, VideoGalleryDetailActivity.class);
            // Uses VGalleryId rather than GalleryId and is only attached when HasVGallery is true.
            i.putExtra("galleryId", mNewsItem.VGalleryId);
            startActivity(i);
        }
    };

    /*
     * ASYNC TASKS
     */

    private class AsyncTaskForCommentPost extends
            AsyncTask<Void, Void, Comment.CommentPostResultModel> {

        /**
         * Both models are captured at tap time, so later edits to the text field do not change a
         * post that is already in flight.
         */
        private Comment.CommentPostModel _commentModel = null;
        private User.UserLoginModel _userModel = null;

        public AsyncTaskForCommentPost(User.UserLoginModel userModel,
                                       Comment.CommentPostModel commentModel) {
            _userModel = userModel;
            _commentModel = commentModel;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // create a progress dialog
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(getResources().getString(
                    R.string.comment_process));
            // The dialog cannot be cancelled, so the user stays on it until onPostExecute
            // dismisses it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Comment.CommentPostResultModel doInBackground(Void... args) {
            // Runs on a background thread; a null return is treated as a generic error in
            // onPostExecute.
            return Comment.CommentData.AddComment(_userModel, _commentModel);
        }

        /**
         * Once the comment is posted, show the result to the user.
         */
        @Override
        protected void onPostExecute(Comment.CommentPostResultModel result) {
            super.onPostExecute(result);

            // The dialog is dismissed before any result dialog is shown, whatever the outcome.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // Three outcomes: null gives a fixed error message, IsPosted false shows the server's
            // own Message, and success clears the input and hides the keyboard.
            if (result == null) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

                dialog.setTitle(getResources().getString(R.string.comment_warning));
                dialog.setMessage(getResources().getString(R.string.comment_error));
                dialog.setNeutralButton(
                        getResources().getString(R.string.comment_ok), null);
                dialog.show();
            } else if (result.IsPosted == false) {
                // The server-supplied message is shown as is, so the reason for a rejected comment
                // comes from the backend.
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

                dialog.setTitle(getResources().getString(R.string.comment_warning));
                dialog.setMessage(result.Message);
                dialog.setNeutralButton(
                        getResources().getString(R.string.comment_ok), null);
                dialog.show();
            } else {
                // The input is cleared only on success, so after a failure the user can edit and
                // resend the same text.
                mEditTextCommentBody.setText("");
                hideKeyboard(mEditTextCommentBody);
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

                dialog.setTitle(getResources().getString(R.string.comment_success_title));
                dialog.setMessage(getResources().getString(R.string.comment_success));
                dialog.setNeutralButton(
                        getResources().getString(R.string.comment_ok), null);
                dialog.show();
            }

        }
    }

    /**
     * Adapter that provides the image urls for the image worker.
     */
    public final ImageWorker.ImageWorkerAdapter ImageWorkerUrlsAdapter = new ImageWorker.ImageWorkerAdapter() {
        @Override
        public Object getItem(int num) {
            // Throws if called before bindDataAsyncTaskNewsItem has created mThumbImages; the
            // adapter is only attached at that point.
            return mThumbImages.get(num);
        }

        @Override
        public int getSize() {
            return mThumbImages.size();
        }
    };

    /*
     * ASYNC TASKS
     */

    public class NewsItemByRewriteIdTask extends
            AsyncTask<Void, Void, News> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Looks the article up by mTagRewriteId, the value that came from the "tagIdRewriteId"
         * intent extra.
         */
        @Override
        protected News doInBackground(Void... args) {
            // get news data by rewrite id
            return News.NewsData.GetByRewriteId(mTagRewriteId);
        }

        /**
         * Once the data is retrieved, bind it to the views.
         */
        @Override
        protected void onPostExecute(News newsItem) {
            super.onPostExecute(newsItem);
            // bind all data to activity elements
            bindDataAsyncTaskNewsItem(newsItem);
        }
    }

    /**
     * Loads the news item by id or from the CDN url.
     */
    public class NewsItemTask extends AsyncTask<Void, Void, News> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected News doInBackground(Void... args) {
            // A non-blank CDN url wins over mNewsId. For example, with mNewsId 0 and a CDN url
            // set, the article is still fetched from the CDN.
            return Utils.StringHelper.IsNullOrWhiteSpace(mCdnUrl) ? News.NewsData.GetById(mNewsId) : News.NewsData.GetFromCdn(mCdnUrl);
        }

        /**
         * Once the data is retrieved, bind it to the views.
         */
        @Override
        protected void onPostExecute(News newsItem) {
            super.onPostExecute(newsItem);
            // bind all data to activity elements
            bindDataAsyncTaskNewsItem(newsItem);
        }
    }

    private class TagTask extends AsyncTask<Void, Void, Tag> {
        @Override
        protected Tag doInBackground(Void... args) {
            // Resolves mTagRewriteId as a tag, not as an article. The tag's ContentId then becomes
            // the news id that bindTagData loads.
            return Tag.TagData.GetByRewriteId(mTagRewriteId);
        }

        /**
         * Once the tag is retrieved, load its news item.
         */
        @Override
        protected void onPostExecute(Tag result) {
            super.onPostExecute(result);
            // A null tag is ignored without a message, so the progress bar stays visible and no
            // news load starts.
            if (result != null) {
                bindTagData(result);
            }
        }
    }

}
