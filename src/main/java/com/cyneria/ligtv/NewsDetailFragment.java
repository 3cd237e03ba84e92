/*
 * Shows one news item: NewInstance packs its parameters into the fragment arguments, onViewCreated
 * reads them back and starts a NewsItemTask, and the task's result goes to
 * bindDataAsyncTaskNewsItem, which fills the title, HTML body, image, media and gallery buttons,
 * comment box and questionnaire. onCreateView also sets up the image fetcher and requests up to
 * three ad banners with the same targeting, hiding each one whose load fails. The instance is
 * retained across configuration changes, so the task and the loaded item outlive recreated views,
 * and a finished task's item is rebound rather than fetched again. Comments go through a login
 * check, client validation and AsyncTaskForCommentPost, which shares the progress dialog field.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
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
import com.cyneria.bitmap.Utils;
import com.cyneria.bll.Utils.NetworkHelper;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Comment;
import com.cyneria.ligtv.models.CommentHelper;
import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.models.VideoHighlightHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.ControlHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailFragment extends Fragment {

    /**
     * Lives as long as the retained instance; onViewCreated uses its presence and status to choose
     * between starting the fetch and rebinding mNewsItem to fresh views.
     */
    NewsItemTask mAsyncTaskNewsItem;
    /**
     * URL list served by ImageWorkerUrlsAdapter; binding fills it with only the item's Image, so
     * the adapter reports one entry once an item is bound.
     */
    List<String> mThumbImages;

    TextView mTvTitle;
    TextView mTvBody;
    TextView mTvBody2;
    ImageView mImg;
    ProgressBar mProgressBar;

    ImageButton mButtonGallery;
    ImageButton mButtonVideoGallery;
    Button mButtonRelatedNews;

    Long mNewsIdFromActivity;
    Enums.ActivityType mWhoSendMe;

    ProgressDialog mProgressDialog;
    ImageWorker mImageWorker;

    Enums.NewsListContentType mContentType;
    long mContentId;

    /**
     * Id of the item to fetch, read from the arguments; it is also the content id of posted
     * comments and is handed to the login screen.
     */
    Long mNewsId;

    ActionBar mActionBar;

    int mNewsIndex;
    long mTagId;
    String mTagRewriteId;

    LinearLayout mLinearLayoutComment;
    EditText mEditTextCommentBody;
    Button mButtonCommentPost;
    WebView mWVQuestionnaire;
    int mOrientation;

    FrameLayout mFrameLayoutImageContainer;

    boolean mIsItFromVideoPlayer;

    boolean mIsLoadBanner;

    ImageButton mButtonPlay;
    String mVideoUrl;

    /**
     * Set to true once the item's Link is non-blank and a valid URL; the gallery listeners then
     * take the gallery rewrite id from that link instead of using the numeric gallery id.
     */
    boolean mHasLink = false;
    String mRewriteId;
    boolean hasVideo;

    /**
     * Assigned only when a non-null item arrives, and reused by onViewCreated to rebind after the
     * views are recreated.
     */
    News mNewsItem;
    PublisherAdView mPublisherAdMasthead,mPublisherAdBottom,mPublisherAdInHouse;


    /**
     * Stores each parameter under the key that onCreateView and onViewCreated read back; enums are
     * stored as their int codes. Arguments are restored when the system recreates the fragment,
     * unlike plain fields.
     */
    public static NewsDetailFragment NewInstance(Enums.ActivityType whoSendMe, Enums.NewsListContentType contentType, long contentId, long newsId, int newsIndex, long tagId,String tagRewriteId, String rewriteId,boolean hasVideo) {

        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();

        Bundle bundle = new Bundle();
        //İlk açılışta kendisini getir
        bundle.putLong("newsId", newsId);

        bundle.putInt("newsPosition", newsIndex);
        bundle.putLong("tagId", tagId);
        bundle.putString("tagIdRewriteId", tagRewriteId);
        bundle.putInt("activityWhoSendMe", whoSendMe.getCode());
        bundle.putInt("newsListContentType", contentType.getCode());
        bundle.putLong("newsListContentId", contentId);
        bundle.putBoolean("newsIsVideo", hasVideo);
        bundle.putString("newsIdRewriteId", rewriteId);

        newsDetailFragment.setArguments(bundle);

        return newsDetailFragment;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and all its fields, including a running NewsItemTask, across
        // configuration changes; only the views are rebuilt, which is why onViewCreated checks the
        // existing task.
        setRetainInstance(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Installs a new process-wide java.net.CookieManager as the default cookie handler, so
            // HttpURLConnection requests keep cookies between calls; each onCreate replaces any
            // handler set earlier.
            java.net.CookieHandler.setDefault(new java.net.CookieManager());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mOrientation = getResources().getConfiguration().orientation;

        int imageSize = getResources().getInteger(R.integer.news_image_size);

        // Portrait uses the larger screen dimension, e.g. a 1080x1920 display gives 1920, so
        // fetched images are big enough for either axis; landscape uses a fixed 100; any other
        // orientation keeps the resource value.
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //Portrait moda yatay seçilen hep dikey gelsin
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = displaymetrics.widthPixels;
                imageSize = height > width ? height : width;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                imageSize = 100;
                break;
        }

        ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams("news_big");
        // Integer arithmetic multiplies before dividing: a memory class of 96 gives 1024*1024*96 =
        // 100663296, divided by three is 33554432 bytes for the memory cache.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;

        // The ImageFetcher takes care of loading images into our ImageView children asynchronously
        mImageWorker = new ImageFetcher(getActivity(), imageSize);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));

        View view = inflater.inflate(R.layout.news_detail_fragment, container, false);

        //Controls
        mTvTitle = (TextView) view.findViewById(R.id.tvNewsItemTitle);
        mTvBody = (TextView) view.findViewById(R.id.tvNewsItemBody);

        mFrameLayoutImageContainer = (FrameLayout) view.findViewById(R.id.flNewsDetailImageContainer);
        mImg = (ImageView) view.findViewById(R.id.imgNewsItem);

        // Only portrait resizes the image view and its container; landscape keeps the layout
        // sizes.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //Resmi ekranı dolduracak boyutta resize et
            ControlHelper.ImageViewHelper.SetNewsListImageHeightFrameLayout(getActivity(), mImg);
            //FrameLayout için de gerekli
            ControlHelper.FrameLayoutHelper.SetNewsDetailImageContainerHeight(getActivity(), mFrameLayoutImageContainer);
        }

        mButtonPlay = (ImageButton) view.findViewById(R.id.btnPlayVideo);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbNewsDetail);

        mButtonGallery = (ImageButton) view.findViewById(R.id.btnPhotoGallery);
        mButtonVideoGallery = (ImageButton) view.findViewById(R.id.btnVideoGallery);
        mLinearLayoutComment = (LinearLayout) view.findViewById(R.id.llNewsDetailCommentPost);
        mEditTextCommentBody = (EditText) view.findViewById(R.id.etNewsDetailCommentPostCommentBody);
        mButtonCommentPost = (Button) view.findViewById(R.id.btnNewsDetailCommentPost);
        mButtonRelatedNews = (Button) view.findViewById(R.id.btnNewsDetailRelatedNews);
        mTvBody2 = (TextView) view.findViewById(R.id.tvNewsItemBody2);
        mWVQuestionnaire = (WebView) view.findViewById(R.id.wvQuestionnaire);
        // Read here instead of in onViewCreated because the ad targeting below needs them before
        // the view is returned.
        mRewriteId = getArguments().getString("newsIdRewriteId");
        hasVideo = getArguments().getBoolean("newsIsVideo", false);

        mPublisherAdMasthead = (PublisherAdView) view.findViewById(R.id.publisherAdView);
        PublisherAdRequest.Builder builder = AdHelper.getBuilder(getActivity());
        // Every ad request carries the same two keys: the category, video or text depending on the
        // argument, and the item's rewrite id.
        builder.addCustomTargeting("kategori",hasVideo ? "video_haber": "text_haber");
        builder.addCustomTargeting("rewrite_Id",mRewriteId);
        PublisherAdRequest adRequest =builder.build();

        mPublisherAdMasthead.loadAd(adRequest);
        mPublisherAdMasthead.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed masthead load removes the slot from the layout with GONE so it takes no
                // space; a successful load does nothing beyond the default.
                mPublisherAdMasthead.setVisibility(View.GONE);
            }
        });

        mPublisherAdBottom = (PublisherAdView) view.findViewById(R.id.publisherAdView2);
        PublisherAdRequest.Builder bottomBuilder = AdHelper.getBuilder(getActivity());
        bottomBuilder.addCustomTargeting("kategori",hasVideo ? "video_haber": "text_haber");
        bottomBuilder.addCustomTargeting("rewrite_Id",mRewriteId);
        PublisherAdRequest bottomAdRequest =bottomBuilder.build();

        mPublisherAdBottom.loadAd(bottomAdRequest);
        mPublisherAdBottom.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mPublisherAdBottom.setVisibility(View.GONE);
            }
        });

        // The third slot is requested only in portrait; in landscape no request is made for it.
        if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mPublisherAdInHouse = (PublisherAdView) view.findViewById(R.id.publisherAdView3);
            PublisherAdRequest.Builder inHouseBuilder = AdHelper.getBuilder(getActivity());
            inHouseBuilder.addCustomTargeting("kategori", hasVideo ? "video_haber" : "text_haber");
            inHouseBuilder.addCustomTargeting("rewrite_Id", mRewriteId);
            PublisherAdRequest inHouseAdRequest = inHouseBuilder.build();

            mPublisherAdInHouse.loadAd(inHouseAdRequest);
            mPublisherAdInHouse.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    mPublisherAdInHouse.setVisibility(View.GONE);
                }
            });
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mNewsIdFromActivity = getActivity().getIntent().getLongExtra("newsId", 0L);

        // Set to a fixed value here rather than read from the arguments; openLoginActivity
        // forwards its code as the sending screen.
        mWhoSendMe = Enums.ActivityType.NewsPagerActivity;
        // Falls back to the None code when the argument is missing; the content id falls back to
        // -1, while getLong without a default gives 0 for a missing news id.
        mContentType = Enums.NewsListContentType.get(getArguments().getInt("newsListContentType", Enums.NewsListContentType.None.getCode()));

        mContentId = getArguments().getLong("newsListContentId", -1);
        mNewsId = getArguments().getLong("newsId");
        mNewsIndex = getArguments().getInt("newsPosition");
        mTagId = getArguments().getLong("tagId");
        mTagRewriteId = getArguments().getString("tagIdRewriteId");

        // Three cases: a finished task means rotation, so the saved item is bound to the new
        // views; a running task is left alone, and its onPostExecute binds into the view fields
        // that onCreateView just reassigned; no task means first creation, so the fetch starts. A
        // finished task with a null result rebinds null and shows the not-found toast again.
        if (mAsyncTaskNewsItem != null) {
            //Bu task daha önce çalışmışmı?
            if (mAsyncTaskNewsItem.getStatus() == AsyncTask.Status.FINISHED) {
                bindDataAsyncTaskNewsItem(mNewsItem);
            }
        } else {
            //Task çalışmamış, çalıştırıyoruz.
            mAsyncTaskNewsItem = new NewsItemTask();
            mAsyncTaskNewsItem.execute();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The worker's early-exit flag is cleared on resume and set on pause, so it follows
        // whether the fragment is in the foreground.
        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Cancel async tasks
        if (mAsyncTaskNewsItem != null && mAsyncTaskNewsItem.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskNewsItem.cancel(true);
        }
        //Cancel image tasks
        if (mImg != null) {
            ImageWorker.cancelWork(mImg);
        }
    }

    /**
     * Hides the progress bar before anything else, so it disappears on both the not-found and the
     * success path; on null only a toast is shown and all the views stay empty.
     */
    private void bindDataAsyncTaskNewsItem(News newsItem) {
        //Yükleme mesajları kalksın
        mProgressBar.setVisibility(View.GONE);

        if (newsItem == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.message_news_not_found), Toast.LENGTH_SHORT).show();
        } else {

            //Haber göster
            mNewsItem = newsItem;


            ////////////////////////LINK KONTROL ET/////////////////////////////////////////////
            if(!StringHelper.IsNullOrWhiteSpace(mNewsItem.Link) && URLUtil.isValidUrl(mNewsItem.Link)) {
                    mHasLink = true;
            }


            //İmage Worker settings and binding
            mThumbImages = new ArrayList<String>();
            mThumbImages.add(newsItem.Image);
            mImageWorker.setAdapter(ImageWorkerUrlsAdapter);

            mTvTitle.setText(newsItem.Title);

            // Splits off trailing code: Body "Intro##htmlcode_1##<b>x</b>" gives indexQuest 5, the
            // next "##" from index 7 is at 17, so BodyExtension becomes "<b>x</b>" and Body
            // becomes "Intro". A marker at index 0 is not split, because the test is greater than
            // zero. The item is changed in place.
            int indexQuest = newsItem.Body.indexOf("##htmlcode_");
            if (indexQuest > 0)
            {

                int indexExt = newsItem.Body.indexOf("##", indexQuest+2);

                newsItem.BodyExtension = newsItem.Body.substring(indexExt+2);
                newsItem.Body = newsItem.Body.substring(0,indexQuest);
            }

            // A retained item rebound after rotation was already cut, so its extension is shown
            // from BodyExtension even though Body no longer holds the marker.
            if (!StringHelper.IsNullOrWhiteSpace(newsItem.BodyExtension))
            {
                mTvBody2.setVisibility(View.VISIBLE);
                // Every image tag in the extension gets a transparent drawable, so no image is
                // downloaded for it.
                mTvBody2.setText(Html.fromHtml(newsItem.BodyExtension, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return getResources().getDrawable(android.R.color.transparent);
                    }
                }, null));
            }

            // Same transparent image handling for the main body; no tag handler is passed.
            mTvBody.setText(Html.fromHtml(newsItem.Body, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    return getResources().getDrawable(android.R.color.transparent);
                }
            }, null));

            // Makes links in the main body clickable; the extension text view is not given a
            // movement method.
            mTvBody.setMovementMethod(LinkMovementMethod.getInstance());

            //Resmi mobil boyutta getir
            if(!StringHelper.IsNullOrWhiteSpace(mNewsItem.ImageMobile)) {
                Picasso.with(getActivity()).load(mNewsItem.ImageMobile).into(mImg);
            }

            mVideoUrl = newsItem.VideoUrl;

            //////////////////VIDEO/////////////////////
            if (mNewsItem.HasVideo) {
                //Show video button
                mButtonPlay.setVisibility(View.VISIBLE);
                //Bind video play event.
                mButtonPlay.setOnClickListener(onClickListenerForPlayButton);
            }
            ////////////////////FOTOGALERI//////////////////

            if (mNewsItem.HasGallery) {
                mButtonGallery.setVisibility(View.VISIBLE);
                mButtonGallery.setOnClickListener(onClickListenerForGallery);
            }
            if (mNewsItem.HasVGallery) {
                mButtonVideoGallery.setVisibility(View.VISIBLE);
                mButtonVideoGallery.setOnClickListener(onClickListenerForVideoGallery);
            }



            ///////////Gallery controls/////////
            if(!mNewsItem.HasGallery && !mNewsItem.HasVGallery) {
                if (mHasLink) {
                    if (mNewsItem.Link.contains("video-galeri")) {
                        mButtonVideoGallery.setVisibility(View.VISIBLE);
                        mButtonVideoGallery.setOnClickListener(onClickListenerForVideoGallery);
                    } else if (mNewsItem.Link.contains("fotogaleri")) {
                        mButtonGallery.setVisibility(View.VISIBLE);
                        mButtonGallery.setOnClickListener(onClickListenerForGallery);
                    }
                }
            }

            //ilişkili haberler
            if (mNewsItem.RelatedNews != null)
            {
                //Butonu göster
                mButtonRelatedNews.setVisibility(View.VISIBLE);
                //İlişikili haberler
                mButtonRelatedNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), NewsRelatedActivity.class);
                        i.putExtra("newsListContentType", Enums.NewsListContentType.News.getCode());
                        i.putExtra("newsListContentId", mNewsItem.Id);
                        startActivity(i);
                    }
                });
            }else
            {
                //Butonu gizle
                mButtonRelatedNews.setVisibility(View.GONE);
            }

            //Yorum
            if (mNewsItem.CommentsEnabled)
            {
                mLinearLayoutComment.setVisibility(View.VISIBLE);

                // Login state is read once, at binding time, and decides between an editable field
                // and a field that sends the user to login.
                if (Globals.Data.UserInfo.IsLoggedIn) {

                    mEditTextCommentBody.setHint(R.string.comment_oneline_hint_add_comment);

                } else {

                    // Not focusable, so no keyboard opens; the touch listener opens login on
                    // finger-up and returns false so the default touch handling still runs.
                    mEditTextCommentBody.setFocusable(false);
                    mEditTextCommentBody.setHint(R.string.comment_oneline_hint_sign_in);
                    mEditTextCommentBody.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                openLoginActivity();
                            }
                            return false;
                        }
                    });
                }

                //Click handle
                mButtonCommentPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // openLoginActivity both checks the login state and starts the login
                        // screen; when it does, nothing is posted.
                        boolean isInLoginActivity = openLoginActivity();

                        if (!isInLoginActivity) {
                            //Get user login model
                            User.UserLoginModel userLogin = UserHelper.GetDecryptedUserNameAndPassword(getActivity());

                            // Builds a comment with parent id 0 for this news id from the typed
                            // text.
                            Comment.CommentPostModel commentModel = getCommentPostModel(0, mNewsId, mEditTextCommentBody.getText().toString());

                            CommentHelper.CommentClientValidationModel clientValidationModel = CommentHelper.ValidateCommentModel(commentModel);

                            // A failed client check shows the formatted messages and posts
                            // nothing; only a valid model reaches the background task.
                            if (!clientValidationModel.IsValid) {
                                //Uyarı ver
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                alertDialog.setTitle(getResources().getString(R.string.comment_warning));
                                alertDialog.setMessage(CommentHelper.GetFormatedValidationMessages(clientValidationModel.Messages));
                                alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
                                alertDialog.show();

                            } else {
                                //Post et.
                                AsyncTaskForCommentPost task = new AsyncTaskForCommentPost(userLogin, commentModel);
                                task.execute();
                            }
                        }
                    }
                });
            }

            // The questionnaire HTML is loaded with JavaScript and DOM storage enabled, a fully
            // transparent background and a null base URL.
            if(mNewsItem.HasQuestionnaire)
            {
                mWVQuestionnaire.setVisibility(View.VISIBLE);
                mWVQuestionnaire.getSettings().setJavaScriptEnabled(true);
                mWVQuestionnaire.setBackgroundColor(0x00000000);
                mWVQuestionnaire.getSettings().setDomStorageEnabled(true);
                mWVQuestionnaire.loadDataWithBaseURL(null, mNewsItem.Questionnaire, "text/html", "UTF-8", null);
            }
        }
    }
    /**
     * CommentPostModel is an inner class, so it needs an enclosing Comment instance, which is
     * created just for that. The Ip field comes from NetworkHelper.getLocalIpAddress.
     */
    private Comment.CommentPostModel getCommentPostModel(long parentId, long contentId, String body) {
        Comment comment = new Comment();
        Comment.CommentPostModel postModel = comment.new CommentPostModel();

        postModel.ParentId = parentId;
        postModel.ContentId = contentId;
        postModel.Body = body;
        postModel.Ip = NetworkHelper.getLocalIpAddress();

        return postModel;
    }

    /**
     * Returns true only when the user was not logged in and the login screen was started. The
     * extras carry the list context, news id and tag ids for the login screen.
     */
    private boolean openLoginActivity()
    {
        boolean isInLoginActivity = false;

        if (!Globals.Data.UserInfo.IsLoggedIn) {
            isInLoginActivity = true;
            //Login aktivitesine git
            Intent i = new Intent(getActivity(), LoginActivity.class);
            i.putExtra("activityWhoSendMe", mWhoSendMe.getCode());
            i.putExtra("newsListContentType", mContentType.getCode());
            i.putExtra("newsListContentId", mContentId);
            //yorum yapılan haber idsi
            i.putExtra("commentNewsId", mNewsId);
            i.putExtra("newsId", mNewsId);
            i.putExtra("tagId", mTagId);
            i.putExtra("tagIdRewriteId", mTagRewriteId);
            startActivity(i);
        }

        return isInLoginActivity;
    }

    private void hideKeyboard(EditText editTextControl) {
        // Hides the soft keyboard using the edit text's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextControl.getWindowToken(), 0);
    }

    /**
     * Can only fire after a non-null item is bound, since the listener is attached there, so
     * mNewsItem is set. The ad tag passed on is "kategori=video_haber&rewrite_id=" followed by the
     * item's RewriteId, given to GetVideoAdTag with null and -1 for the other arguments.
     */
    final View.OnClickListener onClickListenerForPlayButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String newsTag = "kategori=video_haber&rewrite_id=" +
                    mNewsItem.RewriteId;

            Intent i = new Intent(getActivity(), VideoPlayerExo.class);
            i.putExtra("video_player_video_type", Enums.VideoType.News.getCode());
            i.putExtra("newsId", mNewsItem.Id);
            i.putExtra("newsPosition", mNewsIndex);
            i.putExtra("newsIdRewriteId", mNewsItem.RewriteId);
            i.putExtra("newsTitle", mNewsItem.Title);
            i.putExtra("newsVideoUrl", mNewsItem.VideoUrl);
            i.putExtra("newsVideoUrlOctoshape", mNewsItem.VideoOctoshape);
            i.putExtra("ad_custom_tag",
                    VideoHighlightHelper.GetVideoAdTag(null,
                            -1,
                            null,
                            newsTag));
            startActivity(i);
        }
    };

    final View.OnClickListener onClickListenerForGallery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Without a valid link the numeric gallery id is sent; with one, the id is taken from
            // the link's path.
            if(!mHasLink)
            {
                Intent i = new Intent(getActivity(), GalleryDetailActivity.class);
                i.putExtra("galleryId", mNewsItem.GalleryId);
                startActivity(i);

            } else
            {
                Uri link = Uri.parse(mNewsItem.Link);
                List<String> segments = link.getPathSegments();
                int indexTag = segments.indexOf("fotogaleri");
                // The rewrite id is the path segment right after "fotogaleri". For example, the
                // path /fotogaleri/some-id gives segments [fotogaleri, some-id] and the result
                // "some-id". A link without that segment gives none, and the item's own gallery id
                // is sent instead.
                String galleryRewriteId = indexTag >= 0 && indexTag + 1 < segments.size() ? segments.get(indexTag+1) : null;

                //Galeri detay
                Intent i = new Intent(getActivity(), GalleryDetailActivity.class);
                // NO_ANIMATION and CLEAR_TOP are set only on the link path.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This extra is put even when null; galleryId is added only when no rewrite id was
                // found in the link.
                i.putExtra("gallerRewriteId", galleryRewriteId);
                if (galleryRewriteId == null) i.putExtra("galleryId", mNewsItem.GalleryId);
                startActivity(i);
            }
        }
    };

    final View.OnClickListener onClickListenerForVideoGallery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            //VideoGalleries
            if(!mHasLink) {
                Intent i = new Intent(getActivity(), VideoGalleryDetailActivity.class);
                i.putExtra("galleryId", mNewsItem.VGalleryId);
                startActivity(i);
            }else{

                Uri link = Uri.parse(mNewsItem.Link);
                List<String> segments = link.getPathSegments();
                int indexTag = segments.indexOf("video-galeri");
                // The rewrite id is the path segment right after "video-galeri"; without it the
                // item's own video gallery id is sent.
                String galleryRewriteId = indexTag >= 0 && indexTag + 1 < segments.size() ? segments.get(indexTag+1) : null;

                Intent i = new Intent(getActivity(), VideoGalleryDetailActivity.class);
                i.putExtra("gallerRewriteId", galleryRewriteId);
                if (galleryRewriteId == null) i.putExtra("galleryId", mNewsItem.VGalleryId);
                // The flags match the photo gallery's link path; here the extras are put before
                // the flags, which does not change the result.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    };

    /**
     * The Adapter which handles the background image fetching and the actual data items.
     */
    public final ImageWorker.ImageWorkerAdapter ImageWorkerUrlsAdapter = new ImageWorker.ImageWorkerAdapter() {

        @Override
        public int getSize() {
            //Bizim için hep bir olacak
            return mThumbImages.size();
        }

        @Override
        public Object getItem(int num) {
            return mThumbImages.get(num);
        }
    };

    /**
     * Posts one comment in the background; the dialog is shown in onPreExecute and dismissed in
     * onPostExecute through the shared mProgressDialog field.
     */
    private class AsyncTaskForCommentPost extends AsyncTask<Void, Void, Comment.CommentPostResultModel> {

        private User.UserLoginModel _userModel;
        private Comment.CommentPostModel _commentModel;

        public AsyncTaskForCommentPost(User.UserLoginModel userModel, Comment.CommentPostModel commentModel) {
            _userModel = userModel;
            _commentModel = commentModel;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(getResources().getString(R.string.comment_process));
            // Not cancelable, so the user cannot dismiss it while the post runs; only
            // onPostExecute closes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected Comment.CommentPostResultModel doInBackground(Void... params) {

            // Runs off the main thread; a null result is treated as a failed request in
            // onPostExecute.
            return Comment.CommentData.AddComment(_userModel, _commentModel);
        }

        @Override
        protected void onPostExecute(Comment.CommentPostResultModel commentResultModel) {
            super.onPostExecute(commentResultModel);

            // The dialog is dismissed before the activity check, so it is closed even when the
            // rest of the result is dropped.
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            // An answer that comes back after the user has left the screen is dropped: the
            // dialogs, strings and keyboard need the activity.
            if (getActivity() == null) {
                return;
            }

            // Three outcomes: null gives a generic error, IsPosted false shows the server's
            // Message, and success clears the input, hides the keyboard and confirms.
            if (commentResultModel == null) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getResources().getString(R.string.comment_warning));
                dialog.setMessage(getResources().getString(R.string.comment_error));
                dialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
                dialog.show();

            } else if (!commentResultModel.IsPosted) {

                //Hata detayını göster
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getResources().getString(R.string.comment_warning));
                dialog.setMessage(commentResultModel.Message);
                dialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
                dialog.show();


            } else {

                //Temizle, klavyeyi kapat, mesaj göster.
                mEditTextCommentBody.setText("");
                hideKeyboard(mEditTextCommentBody);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getResources().getString(R.string.comment_success_title));
                dialog.setMessage(getResources().getString(R.string.comment_success));
                dialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
                dialog.show();
            }
        }
    }
    /**
     * Fetches the item by mNewsId on a background thread and binds it on the main thread; if
     * onDestroy cancels it, onPostExecute is not called.
     */
    public class NewsItemTask extends AsyncTask<Void, Void, News> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected News doInBackground(Void... params) {

            // mNewsId is read when the task runs; onViewCreated sets it before calling execute.
            return News.NewsData.GetById(mNewsId);
        }

        @Override
        protected void onPostExecute(News newsItem) {
            super.onPostExecute(newsItem);
            bindDataAsyncTaskNewsItem(newsItem);
        }
    }
}
