/*
 * Plays one news, highlight, goal, position, gallery or live video full screen on a SurfaceView,
 * through either the Octoshape stream player or a plain MediaPlayer, and can play a preroll ad
 * from an AdModel first while reporting its progress beacons. onCreate reads the intent for the
 * video type and copies that type's URLs into mCdn, mCdnOcto and mCdnOctoIsReady, then decides
 * mDeviceCanPlayOctoshape. Playback begins only when the surface is created: start calls
 * playVideo, whose Octoshape route runs initOctoshapeSystem, then onConnect, setupStream, gotUrl
 * and finally playStream. A 500 ms runnable on handlerMediaPlayer drives the seek bar, adding
 * mVideoLastPosition when Octoshape restarts the stream at each seek. Every play path replaces the
 * shared mMediaPlayer, and pending runnables must be removed in releaseResources, onStop and
 * onDestroy before the player goes away.
 */
package com.cyneria.ligtv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.cyneria.bll.Utils.NetworkHelper;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Octoshape;
import com.cyneria.ligtv.models.VideoGallery;
import com.cyneria.ligtv.models.VideoGallery.VideoGalleryItem;
import com.cyneria.ligtv.utils.AdModel;
import com.cyneria.ligtv.utils.AdModel.AdModelHelper;
import com.cyneria.ligtv.utils.AppHelper;
import com.cyneria.ligtv.utils.ControlHelper;
import com.cyneria.ligtv.utils.Enums.CallingActivity;
import com.cyneria.ligtv.utils.Enums.OctaProblemType;
import com.cyneria.ligtv.utils.Enums.VideoType;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.cyneria.ligtv.utils.OctoshapeLicenceHelper;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.octoshape.android.client.OctoStatic;
import com.octoshape.android.client.OctoshapePortListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import octoshape.osa2.Problem;
import octoshape.osa2.android.OctoshapeSystem;
import octoshape.osa2.android.StreamPlayer;
import octoshape.osa2.android.listeners.MediaPlayerListener;
import octoshape.osa2.android.listeners.StreamPlayerListener;
import octoshape.osa2.listeners.OctoshapeSystemListener;
import octoshape.osa2.listeners.ProblemListener;

/**
 * The activity is its own seek bar listener, so every user drag reaches onProgressChanged below;
 * the start and stop tracking callbacks do nothing.
 */
public class VideoPlayer
        extends Activity
        implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "VideoPlayer";
    /**
     * Wake-up interval for analytics. runnableForSession multiplies it by 1000 to get its
     * postDelayed delay, and by the run count to get the value it reports.
     */
    private static final long mGoogleAnalyticsSessionWakeUpIntervalInSeconds = 245;
    /**
     * Set by the stream player's seek resolution: true after resolvedNativeSeek, false after
     * resolvedOsaSeek. It decides whether a user seek calls MediaPlayer.seekTo or asks the stream
     * player for a new position, and whether the seek-bar tick adds mVideoLastPosition.
     */
    boolean isNativePlayer;
    // Player Controller Members
    Context mContext;
    RelativeLayout mContainer;
    SurfaceView mSurfaceView;
    VideoView mVideoView;
    RelativeLayout mRlMediaController;
    ImageButton mButtonPlayOrPause;
    SeekBar mSeekbar;
    TextView mTextViewCurrentPosition, mTextViewTotalDuration;
    SurfaceHolder mSurfaceHolder;
    ProgressBar mProgressBar;
    /**
     * onCreate overwrites Default, Current and Last with 1 for a display taller than wide and 0
     * otherwise. These values equal ActivityInfo.SCREEN_ORIENTATION_PORTRAIT and
     * SCREEN_ORIENTATION_LANDSCAPE, so they can go straight to setRequestedOrientation.
     * mOrientationType holds the last sensor band: 0 for upright, 90 for either side.
     */
    int mOrientationCurrent = -1, mOrientationLast = -1, mOrientationType = 0, mOrientationDefault = 0;
    OrientationEventListener mOrientationEventListener;
    String authID;
    /**
     * Octoshape system created in initOctoshapeSystem; teardown tests it for null before
     * terminating it.
     */
    OctoshapeSystem os;
    /**
     * Current stream player; each setupStream call replaces it, and on-demand seeks in OSA mode
     * are sent to it.
     */
    StreamPlayer sp;
    /* parameters for current stream-relevant information */
    int mVideoDuration;
    /**
     * Authorization fetched in onConnect; when it is null, setupStream passes null for both
     * authorization values.
     */
    Octoshape.OctoshapeTicket ticket;
    private int mGoogleAnalyticsSessionCounter = 0;
    /**
     * True only when the item has a ready Octoshape URL that is not blank and
     * Octoshape.CanPlayOctoshape() agrees. It is recomputed for each gallery item and chooses both
     * the playback route in playVideo and the time format of the seek-bar labels.
     */
    private boolean mDeviceCanPlayOctoshape = false;
    /**
     * Lets handleVideoSize compute margins once per configuration; onConfigurationChanged clears
     * it.
     */
    private boolean mVideoSizeCalculated = false;
    // *********************************** CONSTANTS ****************************************//
    final static int mSeekbarIntervalInMs = 500; // 500ms
    // AD Members
    Button mButtonSkipAd;
    // ************************** Video Params ********************************* //
    // cantup video parms
    String mCdn;
    /**
     * The per-type intent values are copied into mCdn, mCdnOcto and mCdnOctoIsReady, and the
     * playback code reads only these three for the current source.
     */
    String mCdnOcto;
    /**
     * For highlight, goal and position videos this comes from an intent flag; for the other types
     * it is derived from the Octoshape URL not being blank.
     */
    boolean mCdnOctoIsReady;

    long mHighlightId;
    String mHighlightRewriteId;
    String mHighlightCdn;
    String mHighlightCdnOctoshape;
    boolean mHighlightCdnOctoshapeIsReady;

    long mNewsId;
    int mNewsIndex;
    String mRewriteId;
    String mNewsVideo;
    String mNewsVideoOctoshape;

    long mGalleryId;
    int mGalleryIndex;
    String mGalleryRewriteId;
    String mGalleryVideo;
    String mGalleryVideoOctoshape;
    /**
     * Playlist received as a serialized intent extra; mGalleryIndex is the position of the item
     * now playing.
     */
    List<VideoGallery.VideoGalleryItem> mGalleryList;
    /**
     * Index the gallery began at; setNextGalleryVideo finishes once the circular walk returns
     * here, so each item is visited once.
     */
    int mStartIndex;
    String mGoalRewriteId;

    long mGoalOrPositionId;
    String mGoalOrPositionCdn;
    String mGoalOrPositionCdnOctoshape;
    boolean mGoalOrPositionCdnOctoshapeIsReady;

    String mAnalyticsTag;
    VideoType mVideoType;
    CallingActivity mCallingActivity;
    // *********************************** MEMBERS *********************************//
    Boolean isVideoTouched = false;
    // Control Members
    boolean mIsPaused = false, mIsSurfaceDestroyed = true;
    // Google IMA
    private final List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);
    ImaSdkFactory mSdkFactory;
    VideoAdPlayer mVideoAdPlayer;
    ContentProgressProvider mContentProgressProvider;
    AdsLoader mAdsLoader;
    /**
     * start() resumes this instead of restarting content while isAdPaused is set.
     */
    AdsManager mAdsManager;
    AdDisplayContainer mAdDisplayContainer;
    /**
     * Current player for content, an ad or an Octoshape URL. Each play path replaces it, and
     * releaseMediaPlayer releases and nulls it in onStop and onDestroy, so callbacks and ticks
     * test it for null first.
     */
    MediaPlayer mMediaPlayer;

    // *********************Other Class Methods******************** //
    boolean isRenderingStarted = false, isMediaPlayerPaused = false;
    int playDuration = 0;
    /**
     * Fallback resume position in ms, used in onPrepared only when the seek-bar progress is 0.
     */
    int mProgressValue = 0;
    /**
     * While isAdPaused is true, start() resumes the ads manager and playVideo returns without
     * doing anything.
     */
    boolean isAdPaused = false, isAdPlayed = false;
    AsyncTaskPostImpression mAsyncTaskForImpression;
    AsyncTaskAdXml mAsyncTaskAdXml;
    AdModel mAdModel;
    static String mDefaultAdTagUrl;
    /**
     * Each ad play creates new Timer objects because a cancelled java.util.Timer cannot schedule
     * again; stopAdVideo cancels them.
     */
    Timer mTimer;
    TimerTaskSkipAd mTimerTask;
    TextView mTextViewAdDuration;
    Timer mTimerCheckPoint;
    TimerTaskPostCheckPoint mTimerTaskCheckPoint;
    /**
     * Ad length in whole seconds, taken from the prepared ad player.
     */
    int mAdTotalDuration;
    /**
     * Built with the activity on the main thread, so runnables that timer threads post here run on
     * the UI thread and may touch views.
     */
    final Handler handlerPostCheckPoints = new Handler();
    /**
     * Runs once per checkpoint-timer tick and sends at most one beacon list. mSeconds counts ticks
     * since the ad started and is compared with exact equality, so each list fires on a single
     * tick. For a 30 s ad the quarter points are 7, 15 and 22, so the lists go out at ticks 0, 7,
     * 15 and 22.
     */
    final Runnable runnablePostCheckPoints = new Runnable() {
        @Override
        public void run() {

            if (mAdModel != null) {
                // The checks form an else-if chain in this order, so colliding points send only
                // the first list. For a 3 s ad the quarter points are 0, 1 and 2; at tick 0 only
                // the start list goes out and the first-quartile list never does.
                if (mSeconds == 0) {
                    postCheckPoints(mAdModel.StartUrls);

                }
                else if (mSeconds == mAdModel.FirstQuarter) {
                    postCheckPoints(mAdModel.FirstQuartileUrls);

                }
                else if (mSeconds == mAdModel.Midpoint) {
                    postCheckPoints(mAdModel.MidpointUrls);

                }
                else if (mSeconds == mAdModel.ThirdQuarter) {
                    postCheckPoints(mAdModel.ThirdQuartileUrls);

                }
                // Incremented only while an ad model exists. Clearing mAdModel, by playVideo or an
                // ad click, stops both the beacons and the count.
                mSeconds++;
            }
        }
    };

    /**
     * Reset to 0 by stopAdVideo, and read by both ad runnables.
     */
    int mSeconds;
    //***************** TIMER RELATED METHODS *******************//
    final Runnable adTimerTextMaker = new Runnable() {
        // The timer posts this after runnablePostCheckPoints on the same handler, so it sees
        // mSeconds already incremented: at tick 0 of a 30 s ad it shows 29.
        @Override
        public void run() {
            if (mAdModel != null) {
                String timerCounterText = getString(R.string.AD_PLAYER_TIMER_SUFFIX);
                int mCounter = mAdModel.TotalSeconds - mSeconds;
                // Once mSeconds passes TotalSeconds the difference would be negative, so it is
                // held at 0.
                if (mCounter < 0) {
                    mCounter = 0;
                }
                // The #time# placeholder in the resource string is replaced with the remaining
                // seconds.
                mTextViewAdDuration.setText(timerCounterText.replace("#time#", String.valueOf(mCounter)));
            }
        }
    };
    final Handler handlerSkipAd = new Handler();

    final Runnable runnableSkipAd = new Runnable() {
        // TimerTaskSkipAd posts this from its timer thread, so the button change happens on the UI
        // thread.
        @Override
        public void run() {
            mButtonSkipAd.setVisibility(View.VISIBLE);
            mButtonSkipAd.requestLayout();
        }
    };
    // ************************** LISTENERS and OBSERVERS ************************//
    //skip ad button
    final View.OnClickListener onClickListenerForButtonSkipAd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The ad must be stopped first: this cancels the skip and checkpoint timers and stops
            // the ad player before playVideo starts the content.
            stopAdVideo();
            playVideo();
        }
    };
    final Handler handlerMediaPlayer = new Handler();
    final Handler handlerForSession = new Handler();
    /**
     * The name says seconds, but this is used as a postDelayed delay, so it means 500 ms. It is
     * the seek-bar tick period and the delay before the controller is shown.
     */
    private final long mSeekbarIntervalInSeconds = 500; // 0.5 sec.
    /**
     * After a user seek in Octoshape OSA mode, the tick waits this long so the new stream can
     * start before the position is read again.
     */
    private final int UPDATE_TIMER_SCHEDULER = 2000; //2 sec. after a seek
    /**
     * How long the controller stays on screen after playback starts before it is hidden.
     */
    private final int HIDE_TIMER_SCHEDULER = 8000; //8 sec. for hiding media contoller
    // I hold the status of surfaceView
    boolean mSurfaceHolderCreated = false;
    int seekedPosition = 0;
    /**
     * Offset in ms at which the current Octoshape stream starts, taken from gotUrl's seekOffset.
     * The tick adds it to the player's own position to get the clip time. Its initial and reset
     * value is -1.
     */
    int mVideoLastPosition = -1;
    /**
     * A user seek sets both flags. isKillHandler makes the next tick redraw and then pause for
     * UPDATE_TIMER_SCHEDULER. isProgressChanged lets the following tick drop the offset once the
     * player position passes it.
     */
    boolean isProgressChanged = false, isKillHandler = false;

    /**
     * Seek-bar tick, normally every 500 ms on handlerMediaPlayer. For live streams it applies the
     * fixed live look and stops there. Otherwise it works out the clip time, moves the seek bar
     * and labels, and posts itself again, unless the end has been reached, when it calls
     * onProgressComplete instead.
     */
    private Runnable runnableSeekbar = new Runnable() {

        @Override
        public void run() {
            int position = 0;
            // Once the player is released the tick does nothing and does not post itself again,
            // which ends the loop.
            if (mMediaPlayer != null) {
                if (mVideoType == VideoType.LiveTv) {
                    // The live branch never posts the tick again, so the live look is applied once
                    // per start from the prepare or rendering callback.
                    setLiveTvController();
                }
                else {

                    // OSA seek mode: every seek restarts the stream at the new point, so the
                    // player position counts from that point and needs mVideoLastPosition added to
                    // it.
                    if (mCdnOctoIsReady && mDeviceCanPlayOctoshape && !isNativePlayer) {

                        // First tick after a user seek: it shows only the stored offset, schedules
                        // the controller to hide, and waits 2000 ms before ticking again while the
                        // new stream starts.
                        if (isKillHandler) {
                            isKillHandler = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mDeviceCanPlayOctoshape) {
                                        mTextViewCurrentPosition.setText(StringHelper.MsToSecondFormated(mVideoLastPosition));
                                    }
                                    else {
                                        mTextViewCurrentPosition.setText(StringHelper.MsToSecondFormatedTwoZeroFormat(mVideoLastPosition));
                                    }
                                }
                            });
                            handlerMediaPlayer.postDelayed(runnableHideMediaController, mSeekbarIntervalInSeconds);
                            handlerMediaPlayer.postDelayed(this, UPDATE_TIMER_SCHEDULER);
                            return;
                        }

                        if (isProgressChanged) {

                            // When the player has played past the stored offset value, the offset
                            // is dropped to -1. Example: offset 30000 and player at 31000 give -1,
                            // so the next sum is 30999 instead of 61000.
                            if (mMediaPlayer.getCurrentPosition() > mVideoLastPosition)
                                mVideoLastPosition = -1;
                        }

                        isProgressChanged = false;

                        try {
                            // getCurrentPosition throws IllegalStateException when the player is
                            // in the wrong state; position then stays 0 for this tick.
                            position = mMediaPlayer.getCurrentPosition() + mVideoLastPosition;

                            Log.d(TAG, "PlayerPosition : " + String.valueOf(mMediaPlayer.getCurrentPosition()));
                            Log.d(TAG, "VideoPosition : " + String.valueOf(mVideoLastPosition));
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                    else {
                        try {
                            position = mMediaPlayer.getCurrentPosition();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }

                    final int currentPosition = position;

                    // The maximum is set on every tick because mVideoDuration changes when a new
                    // stream resolves its duration.
                    mSeekbar.setMax(mVideoDuration);
                    mSeekbar.setProgress(currentPosition);
                    // Anything within 500 ms of the end counts as finished. Example: for a 60000
                    // ms clip a position of 59600 calls onProgressComplete, and because the tick
                    // is not posted again the loop ends.
                    if (currentPosition >= (mVideoDuration - 500)) {
                        onProgressComplete();
                    }
                    else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Octoshape items and MediaPlayer items format the time labels
                                // with different helpers.
                                if (mDeviceCanPlayOctoshape) {
                                    mTextViewCurrentPosition.setText(StringHelper.MsToSecondFormated(currentPosition));
                                    mTextViewTotalDuration.setText(StringHelper.MsToSecondFormated(mVideoDuration));
                                }
                                else {
                                    mTextViewCurrentPosition.setText(StringHelper.MsToSecondFormatedTwoZeroFormat(currentPosition));
                                    mTextViewTotalDuration.setText(StringHelper.MsToSecondFormatedTwoZeroFormat(mVideoDuration));
                                }

                            }
                        });

                        handlerMediaPlayer.postDelayed(this, mSeekbarIntervalInSeconds);
                    }

                }
            }
        }
    };

    /**
     * Without a network only a toast is shown: no layout is set and every view field stays null,
     * so teardown has to cope with nulls. Otherwise it wires the views, reads the video type from
     * the intent, copies that type's URLs into the shared source fields, picks the Octoshape or
     * MediaPlayer route and sets up orientation tracking. Playback waits for surfaceCreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkHelper.isNetworkAvailable(this)) { //this line check this internet
            Toast.makeText(this, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        }
        else {
            setContentView(R.layout.video_player);
            mContext = this;
            // SurfaceView Player
            mSurfaceView = (SurfaceView) findViewById(R.id.surfaceViewPlayer);
            mSurfaceView.setOnTouchListener(onTouchListenerForSurfaceView);

            mSurfaceHolder = mSurfaceView.getHolder();
            // Before Honeycomb a surface needs the push-buffers type for MediaPlayer to draw on
            // it; later versions set it on their own.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            // Media Controller
            mRlMediaController = (RelativeLayout) findViewById(R.id.rlPlayerMediaController);
            mButtonPlayOrPause = (ImageButton) findViewById(R.id.imgButtonPlayerMediaControllerPlayAndPause);
            mButtonPlayOrPause.setOnClickListener(onClickListenerPlayOrPauseButton);
            mTextViewCurrentPosition = (TextView) findViewById(R.id.tvPlayerSeekBarCurrentPosition);
            mTextViewTotalDuration = (TextView) findViewById(R.id.tvPlayerSeekBarTotalDuration);
            mSeekbar = (SeekBar) findViewById(R.id.seekBarPlayerMediaControllerSeekBar);
            mSeekbar.setOnSeekBarChangeListener(this);
            mProgressBar = (ProgressBar) findViewById(R.id.pbVideoPlayer);

            // SKIP Button
            mButtonSkipAd = (Button) findViewById(R.id.btnVideoPlayerSkipAd);
            mButtonSkipAd.setOnClickListener(onClickListenerForButtonSkipAd);

            Intent launchIntent = getIntent();
            // A missing extra means News and the default calling activity.
            mVideoType = VideoType.get(launchIntent.getIntExtra("video_player_video_type", VideoType.News.getCode()));
            mCallingActivity = CallingActivity.get(launchIntent.getIntExtra("calling_activity", CallingActivity.DefaultActivity.getCode()));

            // The analytics root must be set before the type branches below append their path to
            // it. Example: /stsl followed by /video/ozet and the rewrite id.
            setGoogleAnalyticsTag();
            // Shows the Octoshape licence dialog only when the device can play Octoshape.
            handleOctoshapeDialog();

            if (mVideoType == VideoType.Highlight) {
                mHighlightId = launchIntent.getLongExtra("videoPlayerHighlightId", -1);
                mHighlightRewriteId = launchIntent.getStringExtra("videoPlayerHighlightRewriteId");
                mHighlightCdn = launchIntent.getStringExtra("videoPlayerHighlightCDN");
                mHighlightCdnOctoshape = launchIntent.getStringExtra("videoPlayerHighlightCDNOctoshape");
                mHighlightCdnOctoshapeIsReady = launchIntent.getBooleanExtra("videoPlayerHighlightCDNOctoshapeReady", false);
                mAnalyticsTag += "/video/ozet";
                GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mHighlightRewriteId);
                mCdn = mHighlightCdn;
                mCdnOcto = mHighlightCdnOctoshape;
                mCdnOctoIsReady = mHighlightCdnOctoshapeIsReady;

            }
            else if (mVideoType == VideoType.Goal || mVideoType == VideoType.Position) {

                // The goal and position types share these extras. A goal reports its rewrite id to
                // analytics; a position reports its numeric id.
                mGoalOrPositionId = launchIntent.getLongExtra("videoPlayerGoalId", 0);
                mGoalOrPositionCdn = launchIntent.getStringExtra("videoPlayerGoalCDN");
                mGoalOrPositionCdnOctoshape = launchIntent.getStringExtra("videoPlayerGoalCDNOctoshape");
                mGoalOrPositionCdnOctoshapeIsReady = launchIntent.getBooleanExtra("videoPlayerGoalCDNOctoshapeIsReady", false);
                if (mVideoType == VideoType.Goal) {
                    mGoalRewriteId = launchIntent.getStringExtra("videoPlayerGoalRewriteId");
                    mAnalyticsTag += "/video/gol";
                    GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mGoalRewriteId);
                }
                else {
                    mAnalyticsTag += "/video/pozisyon";
                    GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mGoalOrPositionId);
                }

                mCdn = mGoalOrPositionCdn;
                mCdnOcto = mGoalOrPositionCdnOctoshape;
                mCdnOctoIsReady = mGoalOrPositionCdnOctoshapeIsReady;
            }
            else if (mVideoType == VideoType.Gallery) {
                // Unchecked cast of the serialized playlist. The start index defaults to 1, and
                // get throws if the index is outside the list.
                mGalleryList = (List<VideoGalleryItem>) launchIntent.getSerializableExtra("playList");
                mGalleryIndex = launchIntent.getIntExtra("startIndex", 1);
                mStartIndex = mGalleryIndex; // we need starting point

                VideoGalleryItem item = mGalleryList.get(mGalleryIndex);
                mGalleryId = item.GalleryId;
                mGalleryRewriteId = item.ItemRewriteId;
                mGalleryVideo = item.VideoCastup;
                mGalleryVideoOctoshape = item.VideoOctoshape;
                mAnalyticsTag += "/video/gallery";
                GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mGalleryRewriteId);
                mCdn = mGalleryVideo;
                mCdnOcto = mGalleryVideoOctoshape;
                mCdnOctoIsReady = !StringHelper.IsNullOrWhiteSpace(mGalleryVideoOctoshape);
            }
            else if (mVideoType == VideoType.LiveTv) {
                // Live TV has no seeking, so the play/pause button is hidden and only the
                // Octoshape URL is read. With no mCdn there is no MediaPlayer fallback, and
                // playVideo shows a closing dialog instead.
                mButtonPlayOrPause.setVisibility(View.GONE);
                mCdnOcto = launchIntent.getStringExtra("videoPlayerHighlightCDNOctoshape");
                mCdnOctoIsReady = !StringHelper.IsNullOrWhiteSpace(mCdnOcto);
                GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag);
            }
            else { // for News
                mNewsId = launchIntent.getLongExtra("newsId", 0);
                mNewsIndex = launchIntent.getIntExtra("newsPosition", 0);
                mRewriteId = launchIntent.getStringExtra("newsIdRewriteId");
                mNewsVideo = launchIntent.getStringExtra("newsVideoUrl");
                mNewsVideoOctoshape = launchIntent.getStringExtra("newsVideoUrlOctoshape");
                mAnalyticsTag += "/video/haber";
                GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mRewriteId);
                mCdn = mNewsVideo;
                mCdnOcto = mNewsVideoOctoshape;
                mCdnOctoIsReady = !StringHelper.IsNullOrWhiteSpace(mNewsVideoOctoshape);
            }

            // Same test as in setNextGalleryVideo, so the first item and every later gallery item
            // decide the route the same way.
            mDeviceCanPlayOctoshape = mCdnOctoIsReady && Octoshape.CanPlayOctoshape() && !StringHelper.IsNullOrWhiteSpace(mCdnOcto);

            // Turns off sensor-driven rotation so that the OrientationEventListener below is the
            // only thing choosing the orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            // 1 when the display is taller than wide, else 0; for example 720x1280 gives 1.
            mOrientationDefault = height > width ? 1 : 0;
            mOrientationCurrent = height > width ? 1 : 0;
            mOrientationLast = height > width ? 1 : 0;

            // This listener replaces onTouchListenerForSurfaceView, which was set a few lines
            // above. On the first finger-up it puts the controller listener back. If an ad with a
            // click-through URL is loaded, that finger-up instead opens the URL in a browser and
            // clears mAdModel, which also stops further beacons and the countdown.
            mSurfaceView.setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v,
                                               MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (mAdModel != null) {
                                    if (!AppHelper.IsNullOrWhiteSpace(mAdModel.ClickThrough)) {
                                        mSurfaceView.setOnTouchListener(null);
                                        mSurfaceView.setOnTouchListener(onTouchListenerForSurfaceView);
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        intent.setData(Uri.parse(mAdModel.ClickThrough));
                                        startActivity(intent);
                                        mAdModel = null;
                                        return true;
                                    }
                                }
                                else {
                                    mSurfaceView.setOnTouchListener(null);
                                    mSurfaceView.setOnTouchListener(onTouchListenerForSurfaceView);
                                }

                                isVideoTouched = true;

                            }

                            // It consumes every event, so the controller toggle cannot run until
                            // the original listener is back.
                            return true;
                        }
                    }
                                                  );

            // Turns sensor angles into requested orientations, and sends a request only when the
            // band changes between upright and side-on.
            mOrientationEventListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {

                @Override
                public void onOrientationChanged(int orientation) {

                    // The right side is 46 to 135 degrees and the left side 225 to 314. Every
                    // other reading, including upside down, counts as the default position.
                    boolean isLandscapeRight = orientation > 45 && orientation <= 135;
                    boolean isLandscapeLeft = orientation >= 225 && orientation < 315;
                    boolean isDefaultPosition = !isLandscapeRight && !isLandscapeLeft;

                    // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported when
                    // the device lies flat. Both assignments keep the current value, so nothing
                    // changes.
                    if (orientation == -1) {
                        if (mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                        else if (mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        }
                    }
                    else if (isLandscapeRight && mOrientationType != 90) {
                        // Example: a portrait-default phone read at 90 degrees has current
                        // PORTRAIT and default 1, so it falls to the next case and requests
                        // REVERSE_LANDSCAPE. A landscape-default device stays PORTRAIT here.
                        if (mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mOrientationDefault == 0) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                        else if (mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        }
                        else {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                        mOrientationType = 90;
                    }
                    else if (isLandscapeLeft && mOrientationType != 90) {
                        if (mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && mOrientationDefault == 0) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        }
                        else if (mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        }
                        else {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        }
                        mOrientationType = 90;
                    }
                    else if (isDefaultPosition && mOrientationType != 0) {
                        // Coming back upright from either landscape gives PORTRAIT on a
                        // portrait-default device and LANDSCAPE otherwise.
                        if ((mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) && mOrientationDefault == 1) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                        else if ((mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || mOrientationCurrent == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) && mOrientationDefault == 0) {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        }
                        else {
                            mOrientationCurrent = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        }
                        mOrientationType = 0;
                    }

                    // Only a change reaches setRequestedOrientation, so repeated readings in the
                    // same band do nothing.
                    if (mOrientationLast != mOrientationCurrent) {
                        setRequestedOrientation(mOrientationCurrent);
                        mOrientationLast = mOrientationCurrent;
                    }

                }
            };

            // On devices without a usable sensor the listener is never enabled and the orientation
            // stays as first requested.
            if (mOrientationEventListener.canDetectOrientation()) {
                mOrientationEventListener.enable();
            }

            mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Marks the surface as gone, so onResume leaves restarting to surfaceCreated
                    // instead of playing onto a dead surface.
                    mIsSurfaceDestroyed = true;
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                    // Every new surface restarts playback through start(), which also covers
                    // coming back from the background. The first wake-up event is scheduled 245000
                    // ms later, which matches mGoogleAnalyticsSessionWakeUpIntervalInSeconds.
                    start();
                    handlerForSession.postDelayed(runnableForSession, 245000);
                    mIsPaused = false;
                    mIsSurfaceDestroyed = false;
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder,
                                           int format,
                                           int width,
                                           int height) {

                }
            });


        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Moves circularly through mGalleryList and plays the next item, finishing when the index
     * comes back to mStartIndex. Example: with 3 items starting at 1 it plays 1, 2 and 0, then
     * finishes. It is called on content completion and from onProgressComplete.
     */
    public void setNextGalleryVideo() {
        if (mGalleryIndex + 1 == mGalleryList.size()) {
            mGalleryIndex = 0;
        }
        else {
            mGalleryIndex++;
        }

        if (mGalleryIndex == mStartIndex) {
            // finish() returns normally, so return here to stop loading another item.
            finish();
            return;
        }

        // reset previous video data
        releaseResources();
        isRenderingStarted = false;
        playDuration = 0;

        VideoGalleryItem item = mGalleryList.get(mGalleryIndex);
        mGalleryId = item.GalleryId;
        mGalleryRewriteId = item.ItemRewriteId;
        mGalleryVideo = item.VideoCastup;
        mGalleryVideoOctoshape = item.VideoOctoshape;
        mCdn = mGalleryVideo;
        mCdnOcto = mGalleryVideoOctoshape;
        mCdnOctoIsReady = !StringHelper.IsNullOrWhiteSpace(mGalleryVideoOctoshape);
        mDeviceCanPlayOctoshape = mCdnOctoIsReady && Octoshape.CanPlayOctoshape() && !StringHelper.IsNullOrWhiteSpace(mCdnOcto);
        // The progress must be zeroed because playVideo's onPrepared seeks to any positive
        // seek-bar value, so a stale position would carry over to the next item.
        mSeekbar.setProgress(0);

        playVideo();
    }


    /**
     * Removes pending runnables from all four handlers and terminates the Octoshape system, then
     * blocks the calling thread for 250 ms. It does not touch mMediaPlayer; releaseMediaPlayer or
     * the next play path deals with the player.
     */
    public void releaseResources() {
        handlerMediaPlayer.removeCallbacks(runnableSeekbar);
        handlerMediaPlayer.removeCallbacks(runnableShowMediaController);
        handlerMediaPlayer.removeCallbacks(runnableHideMediaController);
        handlerSkipAd.removeCallbacks(runnableSkipAd);
        handlerPostCheckPoints.removeCallbacks(runnablePostCheckPoints);
        handlerForSession.removeCallbacks(runnableForSession);
        if (os != null) {
            // The completion callback is empty here, whereas the one in onDestroy finishes the
            // activity.
            OctoStatic.terminate(new Runnable() {
                @Override
                public void run() {

                }
            });
            try {
                Thread.sleep(250); //sleep, so that listeners can end and remove references to this Thread etc..
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Does the same handler cleanup as releaseResources, and also releases the player, disables
     * the orientation listener and cancels the ad XML and impression tasks with interruption.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        releaseMediaPlayer();
        // the listener is not created when onCreate had no network
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }

        handlerMediaPlayer.removeCallbacks(runnableSeekbar);
        handlerMediaPlayer.removeCallbacks(runnableShowMediaController);
        handlerMediaPlayer.removeCallbacks(runnableHideMediaController);
        handlerSkipAd.removeCallbacks(runnableSkipAd);
        handlerPostCheckPoints.removeCallbacks(runnablePostCheckPoints);

        if (mAsyncTaskAdXml != null && mAsyncTaskAdXml.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskAdXml.cancel(true);
        }

        if (mAsyncTaskForImpression != null && mAsyncTaskForImpression.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForImpression.cancel(true);
        }

        handlerForSession.removeCallbacks(runnableForSession);

        if (os != null) {
            OctoStatic.terminate(new Runnable() {
                @Override
                public void run() {
                    VideoPlayer.this.finish();
                }
            });

            try {
                Thread.sleep(250); //sleep, so that listeners can end and remove references to this Thread etc..
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Playback does not survive onStop: the player is released and every callback removed.
     * mIsPaused then lets onResume or surfaceCreated start again.
     */
    @Override
    public void onStop() {
        releaseMediaPlayer();
        releaseResources();
        mIsPaused = true;
        super.onStop();
    }

    /**
     * Called from surfaceCreated. With no paused ad it starts content; otherwise it resumes the
     * ads manager.
     */
    private void start() {
        if (!isAdPaused) {
            mDefaultAdTagUrl = "";
            playVideo();
        }
        else {
            mAdsManager.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts only when onStop marked the player paused and the surface is still alive. When
        // the surface was destroyed, surfaceCreated calls start instead, so playback is not
        // started twice.
        if (mIsPaused && !mIsSurfaceDestroyed) {
            playVideo();
            handlerForSession.postDelayed(runnableForSession, 245000);
        }
    }

    /**
     * Maps the calling screen to an analytics root path that the type branches in onCreate extend.
     * Live TV sends this root unchanged.
     */
    public void setGoogleAnalyticsTag() {
        if (mCallingActivity == CallingActivity.VideoLeagueSTSL) {
            mAnalyticsTag = "/stsl";
        }
        else if (mCallingActivity == CallingActivity.VideoLeagueBBL) {
            mAnalyticsTag = "/bbl";
        }
        else if (mCallingActivity == CallingActivity.VideoLeagueGOTW) {
            mAnalyticsTag = "/gotw";
        }
        else if (mCallingActivity == CallingActivity.VideoLeagueEPL) {
            mAnalyticsTag = "/epl";
        }
        else if (mCallingActivity == CallingActivity.CepteGolActivity) {
            mAnalyticsTag = "/cepte-gol";
        }
        else if (mCallingActivity == CallingActivity.VideoLeagueT1L) {
            mAnalyticsTag = "/t1l";
        }
        else if (mCallingActivity == CallingActivity.VideoLeagueTHYEuroLeague) {
            mAnalyticsTag = "/thyel";
        }
        else if (mCallingActivity == CallingActivity.LiveTv) {
            mAnalyticsTag = "/Player-Live";
        }
        else {
            mAnalyticsTag = "/";
        }
    }

    /**
     * Nulling the field makes the tick runnable and the play/pause listener do nothing afterwards.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * When GetAd yields no model the content plays at once. Otherwise the impression URLs are sent
     * before the ad starts.
     */
    private void bindAsyncTaskXmlData(String result) {
        mAdModel = AdModel.AdModelHelper.GetAd(result);
        if (mAdModel == null) {
            playVideo();
        }
        else {
            postImpressionUrls();
            playAdVideo();
        }
    }

    /**
     * Starts content for the current source fields unless an ad is paused. It clears mAdModel
     * first, which also halts any ad checkpoint counting. Then it takes one of three routes:
     * Octoshape through initOctoshapeSystem, a closing dialog for live TV that cannot use
     * Octoshape, or a new MediaPlayer on mCdn.
     */
    private void playVideo() {
        if (!isAdPaused) {
            // Stop Ad Video View
            if (mTextViewAdDuration != null) {
                mTextViewAdDuration.setVisibility(View.INVISIBLE);
            }
            mIsPaused = false;
            mAdModel = null;
            showProgressBar();
            if (mDeviceCanPlayOctoshape) {
                Log.d(TAG, "Octoshape Video playing");
                initOctoshapeSystem();
            }
            else if (mVideoType == VideoType.LiveTv) {
                new AlertDialog.Builder(mContext).setMessage(getString(R.string.message_live_tv_not_supported)).setTitle("beIN SPORTS").setCancelable(false).setIcon(R.drawable.logo_launch_mini).setPositiveButton(getResources().getString(R.string.info_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        VideoPlayer.this.finish();
                    }
                }).show();
            }
            else {
                Log.d(TAG, "Castup Video playing");
                // The previous player is released before the field points at the new one.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                try {
                    mMediaPlayer.setDisplay(mSurfaceHolder);
                    mMediaPlayer.setScreenOnWhilePlaying(true);
                    mMediaPlayer.setDataSource(mContext, Uri.parse(mCdn));
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // From here on, taps on the surface may toggle the controller.
                            mMediaControllerCanBeVisible = true;
                            mVideoDuration = mMediaPlayer.getDuration();
                            mMediaPlayer.start();
                            // When we change orientation or getout of the app we need seekbar catch position
                            int pr = mSeekbar.getProgress();
                            // The seek-bar progress takes precedence over mProgressValue; when
                            // both are 0 playback starts at the beginning.
                            if (pr > 0) {
                                mMediaPlayer.seekTo(pr);
                            }
                            else if (mProgressValue > 0) {
                                mMediaPlayer.seekTo(mProgressValue);
                            }
                            mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_pause);
                            hideProgressBar();
                            // The ticks start at 500 ms, the controller appears at 500 ms and
                            // hides at 8000 ms.
                            handlerMediaPlayer.postDelayed(runnableSeekbar, mSeekbarIntervalInSeconds);
                            handlerMediaPlayer.postDelayed(runnableShowMediaController, mSeekbarIntervalInSeconds);
                            handlerMediaPlayer.postDelayed(runnableHideMediaController, HIDE_TIMER_SCHEDULER);
                        }
                    });
                    mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            handleVideoSize();
                        }
                    });

                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // At the natural end a gallery moves to its next item; every other
                            // type closes.
                            if (mVideoType == VideoType.Gallery)
                                setNextGalleryVideo();
                            else
                                finish();
                        }
                    });

                    mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Only MEDIA_ERROR_UNKNOWN with a real extra code shows the dialog and
                            // consumes the error. Any other error returns false, and MediaPlayer
                            // then calls the completion listener, which moves on or finishes.
                            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                                if (extra != Integer.MIN_VALUE) {
                                    errorHandlerForMediaPlayer(new StringBuilder().append("what: ").append(what).append(", extra: ").append(extra).toString(), true);
                                    return true;
                                }
                            }
                            return false;
                        }
                    });

                    mMediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    Log.e(TAG, "PlayCastupVideo: " + ex.getMessage());
                    errorHandlerForMediaPlayer("PlayCastupVideo: " + ex.getMessage(), true);
                }
            }
        }
    }


    /**
     * Plays mAdModel.MediaFile on a new MediaPlayer. Once prepared, it derives the ad length and
     * quarter points from the real duration, shows the countdown, arms the skip button and starts
     * a 1 s checkpoint timer from tick 0. Completion sends the complete beacons; completion, an
     * error and a setup exception all fall back to stopAdVideo and then playVideo.
     */
    private void playAdVideo() {

        mTimer = new Timer();
        mTimerTask = new TimerTaskSkipAd();

        mTimerCheckPoint = new Timer();
        mTimerTaskCheckPoint = new TimerTaskPostCheckPoint();
        showProgressBar();
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setDataSource(mContext, Uri.parse(mAdModel.MediaFile));
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideProgressBar();

                    int duration = mMediaPlayer.getDuration();
                    // Without a positive duration the model keeps the totals and quarter points it
                    // already had. Example: 30500 ms gives 30 s and, by integer division, quarter
                    // points 7, 15 and 22.
                    if (duration > 0) {
                        int durationInSeconds = duration / 1000;
                        mAdModel.TotalSeconds = durationInSeconds;

                        mAdModel.FirstQuarter = mAdModel.TotalSeconds / 4;
                        mAdModel.Midpoint = mAdModel.TotalSeconds / 2;
                        mAdModel.ThirdQuarter = (mAdModel.TotalSeconds * 3) / 4;
                    }
                    mMediaPlayer.start();


                    mTextViewAdDuration = (TextView) findViewById(R.id.adDuration);
                    mTextViewAdDuration.setVisibility(View.VISIBLE);
                    mAdTotalDuration = mMediaPlayer.getDuration() / 1000;

                    // The skip button exists only for ads longer than SkipButtonSeconds;
                    // TimerTaskSkipAd shows it after SkipButtonMilliseconds.
                    if (mAdModel.TotalSeconds > AdModelHelper.SkipButtonSeconds) {
                        mTimer.schedule(mTimerTask, AdModelHelper.SkipButtonMilliseconds);
                    }

                    // Fixed-rate ticks every 1000 ms, starting now; each tick posts the checkpoint
                    // and countdown runnables to the UI thread.
                    mTimerCheckPoint.scheduleAtFixedRate(mTimerTaskCheckPoint, 0, 1000);
                }
            });

            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    handleVideoSize();
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // Complete beacons are sent only on a natural end; a skip or an error goes to
                    // content without them.
                    if (mAdModel != null) {
                        postCheckPoints(mAdModel.CompleteUrls);
                    }
                    stopAdVideo();
                    playVideo();
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Consuming the error keeps MediaPlayer from also calling the completion
                    // listener, so content is started only once.
                    stopAdVideo();
                    playVideo();
                    return true;
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
            Log.e(TAG, "PlayAdVideo: " + ex.getMessage());
            stopAdVideo();
            playVideo();
        }

    }

    /**
     * Every step is null-guarded, so this can be called before any ad has played. The player is
     * stopped only if it is playing. Cancelled timers cannot be reused, which is why playAdVideo
     * builds new ones, and mSeconds goes back to 0 so the next ad's beacons count from the start.
     */
    private void stopAdVideo() {
        if (mButtonSkipAd != null) {
            mButtonSkipAd.setVisibility(View.INVISIBLE);
            mButtonSkipAd.requestLayout();
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

        if (mTimer != null) {
            handlerSkipAd.removeCallbacks(runnableSkipAd);
            mTimer.cancel();
        }

        if (mTimerCheckPoint != null) {
            handlerPostCheckPoints.removeCallbacks(runnablePostCheckPoints);
            mTimerCheckPoint.cancel();
            mSeconds = 0;
        }
    }

    /**
     * Sends the model's impression URLs in the background; nothing is sent when there is no model
     * or no list.
     */
    private void postImpressionUrls() {
        if (mAdModel != null && mAdModel.ImpressionUrl != null) {
            mAsyncTaskForImpression = new AsyncTaskPostImpression(mAdModel.ImpressionUrl);
            mAsyncTaskForImpression.execute();
        }
    }

    private void postCheckPoint(String url) {
        AsyncTaskPostCheckPoint post = new AsyncTaskPostCheckPoint(url);
        post.execute();
    }

    /**
     * Each call starts its own background task, so beacon lists from different ticks may be in
     * flight at the same time.
     */
    private void postCheckPoints(List<String> urls) {
        AsyncTaskPostCheckPoints post = new AsyncTaskPostCheckPoints(urls);
        post.execute();
    }

    /**
     * The null check covers the no-network start, where no layout and so no progress bar exist.
     */
    private void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.requestLayout();
        }
    }

    private void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mProgressBar.requestLayout();
        }
    }

    /**
     * Clearing the flag makes handleVideoSize recompute the margins for the new screen size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mVideoSizeCalculated = false;
        handleVideoSize();
    }

    /**
     * Letterboxes the video by giving the surface the full display size plus a left or top margin.
     * When the display is relatively wider than the video, the margin is display width minus video
     * width scaled to display height. Example: 1280x720 display and 640x480 video, ratios 1.78 and
     * 1.33, so real width 960 and left margin 320. A 720x1280 display gives real height 540 and
     * top margin 740.
     */
    private void handleVideoSize() {
        if (mMediaPlayer != null) {
            int iWidth = mMediaPlayer.getVideoWidth();
            int iHeight = mMediaPlayer.getVideoHeight();
            // Zero sizes mean the player does not know the video size yet; onVideoSizeChanged
            // calls this again later.
            if (iWidth != 0 && iHeight != 0) {
                if (!mVideoSizeCalculated) {
                    android.widget.RelativeLayout.LayoutParams vLayout = (android.widget.RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();

                    vLayout.width = getWindowManager().getDefaultDisplay().getWidth();
                    vLayout.height = getWindowManager().getDefaultDisplay().getHeight();

                    float aspectRatio = (float) iWidth / iHeight;

                    float videoAreaRatio = (float) vLayout.width / vLayout.height;

                    float topMargi = 0, leftMargin = 0;

                    if (videoAreaRatio < aspectRatio) {
                        float realHeight = vLayout.width / aspectRatio;
                        topMargi = vLayout.height - realHeight;
                    }
                    else if (videoAreaRatio > aspectRatio) {
                        float realWidth = vLayout.height * aspectRatio;
                        leftMargin = vLayout.width - realWidth;
                    }

                    // The whole gap goes to the left or top margin, and the right and bottom
                    // margins stay 0; equal ratios give no margin.
                    vLayout.setMargins((int) leftMargin, (int) topMargi, 0, 0);

                    mSurfaceView.setLayoutParams(vLayout);

                    mVideoSizeCalculated = true;
                }
            }
        }
    }

    // ********************************** OCTOSHAPE ******************************************//

    public void initOctoshapeSystem() {
        // Creates the Octoshape system and maps its problems to dialogs: admin with geofilter
        // gives a geo-filter dialog, other admin problems the auth case, and link with notfound
        // the not-found case. Every other problem is only logged. Play begins in onConnect once
        // os.open() connects.
        os = OctoStatic.create(this, new ProblemListener() {
            @Override
            public void gotProblem(Problem problem) {
                Log.e(TAG, "OCTOSHAPE INIT SYTEM : Error Code: " + problem.getErrorCode() + "," + problem.getMessage() + " " + problem.toString());
                if (problem.hasProblemId("admin")) {

                    if (problem.hasProblemId("geofilter")) {
                        errorHandlerForOctoshapeSystem(problem.getMessage() + " " + problem.toString(), OctaProblemType.GeoFilter);

                    }
                    else {
                        errorHandlerForOctoshapeSystem(problem.getMessage() + " " + problem.toString(), OctaProblemType.Auth);
                    }
                }
                else if (problem.hasProblemId("link") && problem.hasProblemId("notfound")) {
                    errorHandlerForOctoshapeSystem(problem.getMessage() + " " + problem.toString(), OctaProblemType.NotFound);
                }
            }
        }, new OctoshapePortListener() {
            @Override
            public void onPortBound(String host, int port) {
            }

        });

        // SDK versions above 14 report their own number as the player version; older ones report
        // 16.
        if (Build.VERSION.SDK_INT > 14) {
            os.addPlayerNameAndVersion("androidmediaplayer", "androidmediaplayer", "" + Build.VERSION.SDK_INT);
        }
        else {
            os.addPlayerNameAndVersion("androidmediaplayer", "androidmediaplayer", "16");
        }

        OctoshapeSystemListener octoshapeSystemListener = new OctoshapeSystemListener() {
            @Override
            public void onConnect(String id) {
                // The connection id and the device's ANDROID_ID are both inputs to the live ticket
                // request.
                authID = id;
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                ticket = Octoshape.GetLiveTicket(mCdnOcto, authID, android_id);
                // setupStream builds and initializes the stream player; requestPlay then asks for
                // the stream, whose URL arrives later in gotUrl.
                setupStream(mCdnOcto).requestPlay();
                Log.d(TAG, "Connection to Octoshape client established");
            }
        };

        os.setOctoshapeSystemListener(octoshapeSystemListener);
        os.open();
    }


    /**
     * Creates the stream player for one URL, sets its authorization from the ticket, and listens
     * for seek resolution and URL delivery. The seek resolution sets isNativePlayer and, in OSA
     * mode, mVideoDuration. Each delivered URL goes to playStream with the latest resolved player
     * id and the offset saved for the seek-bar tick.
     */
    public StreamPlayer setupStream(final String stream) {
        Log.d(TAG, "Setting up stream: " + stream);
        sp = os.createStreamPlayer(stream);

        if (ticket == null)
            sp.setAuthorization(null, null);
        else
            sp.setAuthorization(ticket.AuthInfo, ticket.Md5HashSum);

        // Same problem mapping as the system listener, with the stream name added to the log.
        sp.setProblemListener(new ProblemListener() {

            @Override
            public void gotProblem(Problem problem) {
                Log.e(TAG, "OCTOSHAPE SETUP STREAM: " + problem.getErrorCode() + ":" + stream + ":" + problem.getMessage() + ":" + problem.toString());
                if (problem.hasProblemId("admin")) {

                    if (problem.hasProblemId("geofilter")) {
                        errorHandlerForOctoshapeSystem(problem.getMessage() + " " + problem.toString(), OctaProblemType.GeoFilter);
                    }
                    else {
                        errorHandlerForOctoshapeSystem(problem.getMessage() + " " + problem.toString(), OctaProblemType.Auth);
                    }
                }
                else if (problem.hasProblemId("link") && problem.hasProblemId("notfound")) {
                    errorHandlerForOctoshapeSystem(problem.getMessage() + " " + problem.toString(), OctaProblemType.NotFound);
                }
            }
        });

        sp.setListener(new StreamPlayerListener() {
            // Holds the id from the latest resolve callback, which is then passed to playStream.
            private String playerId;

            @Override
            public void gotUrl(String url, long seekOffset, MediaPlayerListener mpl) {
                // Each delivery, the first play and every OSA seek alike, carries the offset where
                // that stream starts; the seek-bar tick adds it to the player position.
                mVideoLastPosition = (int) seekOffset;
                playStream(Uri.parse(url), playerId, mpl);
            }

            @Override
            public void gotNewOnDemandStreamDuration(long millis) {
                Log.d(TAG, "StreamDuration :" + String.valueOf(millis));

            }

            @Override
            public void resolvedNativeSeek(boolean isOnDemand, String playerId) {
                this.playerId = playerId;
                isNativePlayer = true;
            }

            @Override
            public void resolvedNoSeek(boolean isOnDemand, String playerId) {
                this.playerId = playerId;
            }

            @Override
            public void resolvedOsaSeek(boolean isOnDemand, long playDuration, String playerId) {
                this.playerId = playerId;
                // In OSA mode the stream player supplies the clip length, because the local player
                // only sees the part after the seek point.
                mVideoDuration = (int) playDuration;
                isNativePlayer = false;
            }
        });

        // Initialized before it is returned, so the caller can call requestPlay on the result.
        sp.initialize(false);
        return sp;
    }

    /**
     * Called by the tick near the end of the clip; a gallery advances, every other type closes.
     */
    public void onProgressComplete() {
        if (mVideoType == VideoType.Gallery) {
            setNextGalleryVideo();
        }
        else finish();
    }

    /**
     * Gives live streams a fixed look: no play/pause button and no position, a red label, and a
     * disabled seek bar set to 100.
     */
    private void setLiveTvController() {
        mButtonPlayOrPause.setVisibility(View.GONE);
        mTextViewCurrentPosition.setVisibility(View.GONE);

        mTextViewTotalDuration.setText("Canlı Yayın");
        mTextViewTotalDuration.setTextColor(Color.RED);
        mSeekbar.setEnabled(false);
        mSeekbar.setProgress(100);

    }

    /**
     * Plays one URL from the stream player on a new MediaPlayer and reports the start of playback
     * back through mpl. In OSA mode it runs again after every seek, each time with a new URL and
     * offset.
     */
    protected void playStream(final Uri mediaUrl, final String playerId, final MediaPlayerListener mpl) {
        Log.d(TAG, playerId + " now plays: " + mediaUrl);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // Each stream URL gets a new player, and the previous one is released first.
        mMediaPlayer = new MediaPlayer();
        try {

            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setDataSource(VideoPlayer.this, mediaUrl);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaControllerCanBeVisible = true;
                    // Only native-seek streams take their length from the player; OSA streams keep
                    // the duration from resolvedOsaSeek.
                    if (isNativePlayer) {
                        mVideoDuration = mMediaPlayer.getDuration();
                    }
                    mMediaPlayer.start();

                    handlerMediaPlayer.postDelayed(runnableShowMediaController, mSeekbarIntervalInSeconds);
                    handlerMediaPlayer.postDelayed(runnableHideMediaController, HIDE_TIMER_SCHEDULER);
                    hideProgressBar();
                    // Below API 17 there is no rendering-start info, so the start is reported and
                    // ticking begins as soon as the player is prepared. From API 17 the info
                    // listener below does this when MEDIA_INFO_VIDEO_RENDERING_START arrives.
                    if (Build.VERSION.SDK_INT < 17) {
                        mpl.onMediaPlaybackStarted();
                        handlerMediaPlayer.postDelayed(runnableSeekbar, mSeekbarIntervalInSeconds);
                    }
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            isRenderingStarted = true;
                            mpl.onMediaPlaybackStarted();
                            handlerMediaPlayer.postDelayed(runnableSeekbar, mSeekbarIntervalInSeconds);
                        }
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            // Buffering clears the flag until rendering starts again.
                            isRenderingStarted = false;
                        }
                        return false;
                    }
                });
            }

            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    handleVideoSize();
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                        // Besides Integer.MIN_VALUE, MEDIA_ERROR_IO and -19 are also passed on
                        // unhandled; returning false lets MediaPlayer report completion instead of
                        // showing the dialog.
                        if (extra != Integer.MIN_VALUE && extra != MediaPlayer.MEDIA_ERROR_IO && extra != -19) {
                            errorHandlerForMediaPlayer(new StringBuilder().append("what: ").append(what).append(", extra: ").append(extra).toString(), true);
                            return true;
                        }
                    }
                    return false;
                }
            });

            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
            Log.e(TAG, "OCTOSHAPE PLAY STREAM Try Catch: " + ex.getMessage());
            errorHandlerForMediaPlayer("OCTOSHAPE PLAY STREAM Try Catch: " + ex.getMessage(), true);
        }
    }

    /**
     * Both buttons of the format dialog close the activity.
     */
    private void showMediaPlayerErrorDialog() {
        AlertDialog.Builder dialog = ControlHelper.DialogHelper.VideoFormatNotSupportedDialog(mContext);
        dialog.setNegativeButton(getResources().getString(R.string.action_close), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * A geo-filter problem gets its own dialog; auth and not-found share the format dialog.
     */
    private void showMediaPlayerErrorDialogOctoshapeSystem(OctaProblemType problemId) {
        AlertDialog.Builder dialog;

        if (problemId == OctaProblemType.GeoFilter) {
            dialog = ControlHelper.DialogHelper.GeoFilterDialogOctoshapeSystem(mContext);
        }
        else {
            dialog = ControlHelper.DialogHelper.VideoFormatNotSupportedDialogOctoshapeSystem(mContext);
        }
        dialog.setNegativeButton(getResources().getString(R.string.action_close), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }


    protected void errorHandlerForMediaPlayer(final String message, final boolean showDialog) {
        // Posting to the UI thread lets this be called from player and Octoshape callbacks on any
        // thread. Nothing is shown when showDialog is false.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showDialog) {
                    showMediaPlayerErrorDialog();
                }
            }
        });
    }

    protected void errorHandlerForOctoshapeSystem(final String message, final OctaProblemType problemId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMediaPlayerErrorDialogOctoshapeSystem(problemId);
            }
        });
    }

    /**
     * Only user drags act. In OSA mode the new position is requested from the stream player and
     * the progress bar stays until playStream's onPrepared hides it. Otherwise the local player
     * seeks at once and ticking restarts after 500 ms. Both paths set isKillHandler and stop the
     * current tick first.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        /*Eger MediaPlayer null ise time değişikliğine izin vermesin.*/
        if (mMediaPlayer != null) {
            if (fromUser) {
                showProgressBar();
                handlerMediaPlayer.removeCallbacks(runnableSeekbar);

                isKillHandler = true;
                isProgressChanged = true;
                seekedPosition = progress;

                if (mDeviceCanPlayOctoshape && !isNativePlayer) {
                    // Resetting the rendering flag and the play duration marks the next stream as
                    // a fresh start.
                    isRenderingStarted = false;
                    playDuration = 0;
                    sp.requestPlayOndemandMediaTimePosition(progress);
                }
                else {
                    hideProgressBar();
                    mMediaPlayer.seekTo(progress);
                    handlerMediaPlayer.postDelayed(runnableSeekbar, mSeekbarIntervalInSeconds);
                }
            }
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The licence dialog is shown only on devices where Octoshape can play.
     */
    private void handleOctoshapeDialog() {
        if (Octoshape.CanPlayOctoshape())
        {
            OctoshapeLicenceHelper oclh = new OctoshapeLicenceHelper(this);
            oclh.show();
        }
    }

    /**
     * Runs once on the Timer thread and hands the button change to the UI thread.
     */
    private class TimerTaskSkipAd extends TimerTask {
        @Override
        public void run() {
            handlerSkipAd.post(runnableSkipAd);
        }
    }

    /**
     * Posts to the same handler in this order, so the countdown always reads the count after the
     * beacon check has incremented it.
     */
    private class TimerTaskPostCheckPoint extends TimerTask {
        @Override
        public void run() {
            handlerPostCheckPoints.post(runnablePostCheckPoints);
            handlerPostCheckPoints.post(adTimerTextMaker);
        }
    }

    /**
     * Sends one beacon URL in the background; the result string is not used.
     */
    private class AsyncTaskPostCheckPoint extends AsyncTask<Void, Void, String> {
        String _url;

        public AsyncTaskPostCheckPoint(String url) {
            _url = url;

        }

        @Override
        protected String doInBackground(Void... params) {
            AdModelHelper.PostCheckPoint(_url);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Sends the URLs one after another on a single background thread in list order; an empty list
     * sends nothing.
     */
    private class AsyncTaskPostCheckPoints extends AsyncTask<Void, Void, String> {
        List<String> _url;

        public AsyncTaskPostCheckPoints(List<String> url) {
            _url = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            for (int i = 0; i < _url.size(); i++) {
                Log.i("AdLink", _url.get(i));
                AdModelHelper.PostCheckPoint(_url.get(i));
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Chooses the ad request URL from the calling screen and video type, and fetches it in the
     * background. Goal, highlight and position videos pick a URL per league; other types use one
     * URL for VideoLeagueBBL and another for everything else. It returns null when called from
     * CepteGolActivity or when the PPRoll flag is off.
     */
    private class AsyncTaskAdXml extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            if (mCallingActivity != CallingActivity.CepteGolActivity && Globals.Data.ApplicationConfig.PPRoll) {
                if (mVideoType != VideoType.Goal && mVideoType != VideoType.Highlight && mVideoType != VideoType.Position) {
                    if (mCallingActivity == CallingActivity.VideoLeagueBBL) {
                        return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/AD_NETWORK_CODE_A/ligtv_android_tbl_preroll_600x360_vast&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    } else {
                        return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/AD_NETWORK_CODE_B/beINsports_Android_haberozet_Preroll_640x480&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    }
                }
                else {
                    if (mCallingActivity == CallingActivity.VideoLeagueSTSL) {
                        if (mVideoType == VideoType.Highlight)
                            return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/AD_NETWORK_CODE_A/ligtv_android_macozet_600x360_vast&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                        else
                            return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/AD_NETWORK_CODE_A/ligtv_android_gol_600x360_vast&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    }
                    else if (mCallingActivity == CallingActivity.VideoLeagueGOTW) {
                        return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/AD_NETWORK_CODE_B/beINsports_Android_gol_Preroll_640x480&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    }
                    else if (mCallingActivity == CallingActivity.VideoLeagueBBL) {
                        return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/AD_NETWORK_CODE_A/ligtv_android_tbl_preroll_600x360_vast&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    }
                    else if (mCallingActivity == CallingActivity.VideoLeagueEPL) {
                        return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/AD_NETWORK_CODE_A/ligtv_android_epl_600x360_vast&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    }
                    else if (mCallingActivity == CallingActivity.VideoLeagueT1L) {
                        return AdModelHelper.ReadFromUrl(mContext, "");
                    }
                    else if (mCallingActivity == CallingActivity.VideoLeagueTHYEuroLeague) {
                        return AdModelHelper.ReadFromUrl(mContext, "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/AD_NETWORK_CODE_A/ligtv_android_euro_league_preroll_600x360_vast&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
                    }
                    else {
                        return AdModelHelper.ReadFromUrl(mContext, "");
                    }

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hands the fetched text to bindAsyncTaskXmlData, where a missing ad means the content
            // plays at once.
            bindAsyncTaskXmlData(result);
        }
    }

    /**
     * Sends the impression URLs one after another on a background thread, the same way the
     * checkpoint list task does.
     */
    private class AsyncTaskPostImpression extends AsyncTask<Void, Void, String> {
        List<String> _url;

        public AsyncTaskPostImpression(List<String> url) {
            _url = url;

        }

        @Override
        protected String doInBackground(Void... params) {
            for (int i = 0; i < _url.size(); i++) {
                Log.i("AdLink", _url.get(i));
                AdModelHelper.PostCheckPoint(_url.get(i));
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /*Player Conroller Functions*/

    /*Media Player Controllers*/
    final View.OnClickListener onClickListenerPlayOrPauseButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles playback. The button icon shows the action the next tap will take: pause
            // while playing, play while paused.
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    isMediaPlayerPaused = true;
                    mMediaPlayer.pause();
                    mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_play);
                }
                else {
                    isMediaPlayerPaused = false;
                    mMediaPlayer.start();
                    mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_pause);
                }
            }

        }
    };
    /**
     * Slides the controller down and hides it. It runs after the 8000 ms delay, after a seek, or
     * on a tap while the controller is shown.
     */
    final Runnable runnableHideMediaController = new Runnable() {
        @Override
        public void run() {
            Animation hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.player_slide_down);
            hideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mRlMediaController.setAnimation(hideAnimation);
            mRlMediaController.setVisibility(View.INVISIBLE);
            mRlMediaController.requestLayout();
        }
    };
    final Runnable runnableShowMediaController = new Runnable() {
        @Override
        public void run() {
            Animation showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.player_slide_up);
            showAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mRlMediaController.setAnimation(showAnimation);
            mRlMediaController.setVisibility(View.VISIBLE);
            mRlMediaController.requestLayout();
        }
    };
    /**
     * False until the first onPrepared, so taps during loading do not toggle the controller.
     */
    boolean mMediaControllerCanBeVisible = false;
    /**
     * On finger-down it toggles the controller when allowed, removing any pending copy of the
     * chosen runnable first so it runs only once. Hiding this way also cancels the scheduled
     * automatic hide.
     */
    final View.OnTouchListener onTouchListenerForSurfaceView = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean action = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (mMediaControllerCanBeVisible) {
                    if (mRlMediaController.getVisibility() == View.VISIBLE) {
                        handlerMediaPlayer.removeCallbacks(runnableHideMediaController);
                        handlerMediaPlayer.post(runnableHideMediaController);
                    }
                    else {
                        handlerMediaPlayer.removeCallbacks(runnableShowMediaController);
                        handlerMediaPlayer.post(runnableShowMediaController);
                    }
                }

                action = true;
            }
            // Returning true only for finger-down still lets the rest of the gesture reach this
            // view.
            return action;
        }
    };
    /**
     * Counts wake-ups and reports the elapsed time as the counter times 245 seconds: 245 on the
     * first run, 735 on the third. It then posts itself again 245000 ms later until the handler
     * callbacks are removed.
     */
    final Runnable runnableForSession = new Runnable() {
        @Override
        public void run() {
            mGoogleAnalyticsSessionCounter++;
            GoogleAnalyticsHelper.SendEvent(mContext, "session_wake_up", "wake_up", "video", mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds);

            handlerForSession.postDelayed(this, mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000);
            Log.v("GAV2", "Event is sent: " + mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
        }
    };
}
