/*
 * Plays a single video in a full-window activity with a preroll ad player, choosing the stream
 * address, analytics path and ad request from the launching intent. onCreate reads the video type
 * and calling screen, builds the analytics path through setGoogleAnalyticsTag and the per-type
 * branch, picks an ad address in getAdUrl and appends encoded targeting through
 * addCustomTagsToUrl, then hands a VideoListItem to createImaPlayer. A handler sends a periodic
 * analytics event while the activity is resumed, and the lifecycle methods start and cancel it as
 * they pause, resume and release the player.
 */
package com.cyneria.ligtv;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.adplayer.ImaPlayer;
import com.cyneria.ligtv.models.VideoGallery;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.cyneria.ligtv.utils.SettingsHelper;
import com.google.android.libraries.mediaframework.exoplayerextensions.Video;
import com.google.android.libraries.mediaframework.layeredvideo.PlaybackControlLayer;

import java.util.List;

public class VideoPlayerExo extends Activity implements PlaybackControlLayer.FullscreenCallback {

    /**
     * Period of the keep-alive analytics event in seconds; it is multiplied by 1000 for the
     * handler delay, so 245 gives 245000 ms between events.
     */
    private static final long mGoogleAnalyticsSessionWakeUpIntervalInSeconds = 245;

    /**
     * Instance of our video player that has Google IMA Support integrated.
     */
    private ImaPlayer imaPlayer;

	private FrameLayout videoPlayerContainer;

    private int mNewsIndex;
    private int mGalleryIndex;
    private int mStartIndex;
    private long mNewsId;
    private long mGalleryId;
    private long mHighlightId;
    private long mGoalOrPositionId;

    private Context mContext;
    private String mPlayerTitle;

    private String mRewriteId;
    private String mGalleryRewriteId;
    private String mHighlightRewriteId;
    private String mGoalRewriteId;

    private String mNewsVideo;
    private String mGalleryVideo;
    private String mHighlightCdn;
    private String mGoalOrPositionCdn;

    private Enums.VideoType mVideoType;

    private String mCdn;

    private List<VideoGallery.VideoGalleryItem> mGalleryList;

    private String mAnalyticsTag;
    private Enums.CallingActivity mCallingActivity;

    /**
     * Tracks whether the landscape fullscreen flags have been applied, so onConfigurationChanged
     * acts only on an actual switch between orientations.
     */
    private boolean isInFullScreen;

    private String mAdTagUrl;
    private String mAdCustomTag;
    private String mAdVideoTypeTag;
    private String mAdNpaTag;
    /**
     * Counts keep-alive events sent; it is never reset on pause, so the reported seconds keep
     * growing across resumes within one activity instance.
     */
    private int mGoogleAnalyticsSessionCounter = 0;

    private String TAG = "VideoPlayerExo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        mContext = this;
		// Root of the analytics path; setGoogleAnalyticsTag and then the video type branch below
		// append to it in that order.
		mAnalyticsTag ="/ExoPlayer";
        mPlayerTitle = "beIN SPORTS TR";
        isInFullScreen = false;

		View view = getLayoutInflater().inflate(R.layout.video_exo_player , null);

		ActionBar actionBar = getActionBar();

		if (actionBar != null) {
			actionBar.hide();
		}

		setContentView(view);

        if (!Utils.NetworkHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
            this.finish();
        }

		videoPlayerContainer = (FrameLayout) view.findViewById(R.id.video_frame);

		Intent i = getIntent();

		if (i == null) {
			this.finish();
		}

		// Missing extras fall back to the News type and the default calling screen, which select
		// the news branch and the general analytics segment.
		mVideoType = Enums.VideoType.get(i.getIntExtra("video_player_video_type", Enums.VideoType.News.getCode()));
        mCallingActivity = Enums.CallingActivity.get(i.getIntExtra("calling_activity", Enums.CallingActivity.DefaultActivity.getCode()));
        mAdCustomTag = i.getStringExtra("ad_custom_tag");

        // Must run after mCallingActivity is read and before the type branch, because the screen
        // segment comes before the video segment in the path.
        setGoogleAnalyticsTag();

        if (i.getStringExtra("newsTitle") != null){
            mPlayerTitle = i.getStringExtra("newsTitle");
        }

        mAdVideoTypeTag = "videotip=other";

        // Each branch reads its own extras, sends one page view with the full path and sets mCdn,
        // the stream address played below. For example, an EPL caller with a highlight whose
        // rewrite id is x gives /ExoPlayer/epl/video/ozet/x.
        if (mVideoType == Enums.VideoType.Highlight) {

            mHighlightId = i.getLongExtra("videoPlayerHighlightId" , -1);
            mHighlightRewriteId = i.getStringExtra("videoPlayerHighlightRewriteId");
            mHighlightCdn = i.getStringExtra("videoPlayerHighlightCDN");
            mAnalyticsTag += "/video/ozet";

            GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mHighlightRewriteId);

            mCdn = mHighlightCdn;
            mAdVideoTypeTag = "videotip=ozet";

        } else if ((mVideoType == Enums.VideoType.Goal) || (mVideoType == Enums.VideoType.Position)) {

            mGoalOrPositionId = i.getLongExtra("videoPlayerGoalId" , 0);
            mGoalOrPositionCdn = i.getStringExtra("videoPlayerGoalCDN");

            // Goals are tracked by rewrite id and positions by numeric id; only goals change the
            // ad type tag, so positions keep videotip=other.
            if (mVideoType == Enums.VideoType.Goal) {

                mGoalRewriteId = i.getStringExtra("videoPlayerGoalRewriteId");
                mAnalyticsTag += "/video/gol";
                GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mGoalRewriteId);

            } else {
                mAnalyticsTag += "/video/pozisyon";
                GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mGoalOrPositionId);
            }

            mCdn = mGoalOrPositionCdn;

            if (mVideoType == Enums.VideoType.Goal) {
                mAdVideoTypeTag = "videotip=gol";
            }

        } else if (mVideoType == Enums.VideoType.Gallery) {

            // The gallery entry at startIndex supplies the stream and ids; get throws if the index
            // is outside the list.
            mGalleryList = (List<VideoGallery.VideoGalleryItem>) i.getSerializableExtra("playList");
            mGalleryIndex = i.getIntExtra("startIndex", 1);
            mStartIndex = mGalleryIndex;
            VideoGallery.VideoGalleryItem item = mGalleryList.get(mGalleryIndex);
            mGalleryId = item.GalleryId;
            mGalleryRewriteId = item.ItemRewriteId;
            mGalleryVideo = item.VideoCastup;

            mAnalyticsTag += "/video/gallery";
            GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mGalleryRewriteId);

            mCdn = mGalleryVideo;

        } else {

            mNewsId = i.getLongExtra("newsId" , 0);
            mNewsIndex = i.getIntExtra("newsPosition", 0);
            mRewriteId = i.getStringExtra("newsIdRewriteId");
            mNewsVideo = i.getStringExtra("newsVideoUrl");

            mAnalyticsTag += "/video/haber";
            GoogleAnalyticsHelper.SendView(mContext, mAnalyticsTag + "/" + mRewriteId);

            mCdn = mNewsVideo;
        }

        // npa=1 is the default; it becomes npa=0 only when the stored personal info permission
        // preference is true.
        mAdNpaTag = "npa=1";

        if (SettingsHelper.GetBooleanSharedPreferences(mContext, "shared_preferences_personal_info_permission")){
            mAdNpaTag = "npa=0";
        }

        // Caller-supplied targeting comes first, then the type and npa tags; for example a=b with
        // a goal video and permission given becomes a=b&videotip=gol&npa=0.
        if (Utils.StringHelper.IsNullOrWhiteSpace(mAdCustomTag)) {
            mAdCustomTag = mAdVideoTypeTag + "&" + mAdNpaTag;
        } else {
            mAdCustomTag = mAdCustomTag + "&" + mAdVideoTypeTag + "&" + mAdNpaTag;
        }

        mAdTagUrl = getAdUrl();

        // Targeting is appended only when an ad address exists, so screens without ads keep an
        // empty address.
        if (!Utils.StringHelper.IsNullOrWhiteSpace(mAdTagUrl) && !Utils.StringHelper.IsNullOrWhiteSpace(mAdCustomTag)) {
            addCustomTagsToUrl();
        }

        Log.i(TAG, mCdn);

        // The title gets a leading space; an empty mAdTagUrl is turned into no ads by
        // createImaPlayer.
        VideoListItem videoListItem = new VideoListItem(" " + mPlayerTitle, new com.google.android.libraries.mediaframework.exoplayerextensions.Video(mCdn, Video.VideoType.OTHER), mAdTagUrl);

        createImaPlayer(videoListItem);
	}

	@Override
	protected void onDestroy() {
		if (imaPlayer != null) {
			imaPlayer.release();
		}

        // Removing the pending runnable stops keep-alive events once the activity is gone.
        handlerForSession.removeCallbacks(runnableForSession);

		super.onDestroy();
	}

    final Handler handlerForSession = new Handler();

    /**
     * Sends the elapsed-time event and re-posts itself, so a single posting keeps firing every
     * interval until its callbacks are removed. On the third run it reports 3 * 245 = 735 seconds.
     */
    final Runnable runnableForSession = new Runnable() {
        public void run() {
            mGoogleAnalyticsSessionCounter = mGoogleAnalyticsSessionCounter + 1;
            GoogleAnalyticsHelper.SendEvent(mContext, "session_wake_up", "wake_up", "video", mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
            handlerForSession.postDelayed(this, mGoogleAnalyticsSessionWakeUpIntervalInSeconds*1000);
            Log.v("GAV2", "Event is sent: " + mGoogleAnalyticsSessionCounter * mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
        }
    };

    @Override
    protected void onResume() {
        if (imaPlayer != null) {
            imaPlayer.resumePlay();
            // Removing before posting leaves a single pending runnable, even though
            // createImaPlayer already posted one before the first resume.
            handlerForSession.removeCallbacks(runnableForSession);
            handlerForSession.postDelayed(runnableForSession, mGoogleAnalyticsSessionWakeUpIntervalInSeconds*1000);
        } else {
            // With no player there is nothing to show, so the activity closes.
            this.finish();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        if (imaPlayer != null) {
            imaPlayer.pause();
        }

        // Stops keep-alive events while the activity is not in the foreground; onResume posts them
        // again.
        handlerForSession.removeCallbacks(runnableForSession);

        super.onPause();
    }

	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sets only the low profile flag, which replaces any fullscreen flag applied earlier in
        // landscape.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Entering landscape only hides the status bar without calling the player, while leaving
        // landscape tells the player to leave fullscreen and restores low profile.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        	if (!isInFullScreen) {
        		isInFullScreen = true;
                // Hide the status bar in landscape.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        	}

        } else {

        	if (isInFullScreen) {
        		isInFullScreen = false;
                imaPlayer.toggleFullScreen(isInFullScreen);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        	}

        }
    }

	/**
	 * The callbacks the player reports through setFullscreenCallback do nothing in this activity.
	 */
	@Override
	public void onGoToFullscreen() {
	}

	@Override
	public void onReturnFromFullscreen() {
	}

    public void createImaPlayer(VideoListItem videoListItem) {

        // Releasing the old player and clearing its views lets this method run again for another
        // item without leaving two players in the container.
        if (imaPlayer != null) {
            imaPlayer.release();
        }

    	videoPlayerContainer.removeAllViews();

        String adTagUrl = videoListItem.adUrl;
        String videoTitle = videoListItem.title;

        // An empty ad URL means no ads.
        if (adTagUrl != null) {
            // The player treats a null address as no ads, so an empty address from getAdUrl is
            // converted here.
            if(adTagUrl.isEmpty()) {
                adTagUrl = null;
            }
        }
        imaPlayer = new ImaPlayer(this, videoPlayerContainer, videoListItem.video, videoTitle, adTagUrl);
        imaPlayer.setFullscreenCallback(this);
        imaPlayer.play();
        // Starts the keep-alive timer; onResume replaces this posting when it runs.
        handlerForSession.postDelayed(runnableForSession, mGoogleAnalyticsSessionWakeUpIntervalInSeconds*1000);
    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest: 10 dp at density 2.625
     * gives 26.25 + 0.5 = 26.75, cast down to 26.
     */
    public static int CalculatePixel(Context context, float dp){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Immutable bundle of the title, stream and ad address that createImaPlayer reads.
     */
    public static class VideoListItem {
        public final String title;
        public final com.google.android.libraries.mediaframework.exoplayerextensions.Video video;
        public final String adUrl;

        public VideoListItem(String title,
                             com.google.android.libraries.mediaframework.exoplayerextensions.Video video, String adUrl) {
            this.title = title;
            this.video = video;
            this.adUrl = adUrl;
        }
    }

    /**
     * Percent-encodes commas, ampersands and equals signs so the targeting string becomes one
     * query value: videotip=gol&npa=0 is appended as &cust_params=videotip%3Dgol%26npa%3D0.
     */
    private void addCustomTagsToUrl(){
        mAdCustomTag = mAdCustomTag.replace(",", "%2C");
        mAdCustomTag = mAdCustomTag.replace("&", "%26");
        mAdCustomTag = mAdCustomTag.replace("=", "%3D");
        mAdCustomTag = "&cust_params=" + mAdCustomTag;

        mAdTagUrl = mAdTagUrl + mAdCustomTag;
    }

    /**
     * Picks the preroll address by calling screen first, then by video type, and an empty string
     * means no ads. The two screens checked first never get ads, whatever the video type.
     */
    private String getAdUrl() {

        if ((mCallingActivity == Enums.CallingActivity.CepteGolActivity) || (mCallingActivity == Enums.CallingActivity.VideoListActivity)) {

            return "";

        } else {

            if (mCallingActivity == Enums.CallingActivity.VideoLeagueGOTW) {
                return "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/NETWORK_CODE/beINsports_Android_gol_Preroll_640x480&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
            } else if ((mVideoType == Enums.VideoType.Goal) || (mVideoType == Enums.VideoType.Highlight) || (mVideoType == Enums.VideoType.Position)) {
                return "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/NETWORK_CODE/beINsports_Android_macozet_Preroll_640x480&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
            } else if ((mVideoType == Enums.VideoType.News) || (mVideoType == Enums.VideoType.Gallery)) {
                return "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/NETWORK_CODE/beINsports_Android_haberozet_Preroll_640x480&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
            } else {
                return "";
            }

        }

    }

    /**
     * Appends one segment for the calling screen; any other screen, including the default, gets
     * /Haber.
     */
    public void setGoogleAnalyticsTag(){

        if (mCallingActivity == Enums.CallingActivity.VideoLeagueSTSL) {
            mAnalyticsTag += "/stsl";
        } else if (mCallingActivity == Enums.CallingActivity.VideoLeagueBBL) {
            mAnalyticsTag += "/bbl";
        } else if (mCallingActivity == Enums.CallingActivity.VideoLeagueGOTW) {
            mAnalyticsTag += "/gotw";
        } else if (mCallingActivity == Enums.CallingActivity.VideoLeagueEPL) {
            mAnalyticsTag += "/epl";
        } else if (mCallingActivity == Enums.CallingActivity.CepteGolActivity) {
            mAnalyticsTag += "/cepte-gol";
        } else if (mCallingActivity == Enums.CallingActivity.VideoLeagueT1L) {
            mAnalyticsTag += "/t1l";
        } else if (mCallingActivity == Enums.CallingActivity.VideoLeagueTHYEuroLeague) {
            mAnalyticsTag += "/thyel";
        } else {
            mAnalyticsTag += "/Haber";
        }
    }
}
