/*
 * Plays one video in a full-screen activity, with a pre-roll ad and a banner overlay ad, and sends
 * analytics views and periodic wake-up events while it plays. onCreate reads the video type and
 * calling screen from the intent and uses them to choose the video address, the analytics path,
 * the ad tag URL and the overlay ad unit, in that order. It then hands the video and ad tag to a
 * VideoPlayerController and starts playback. The lifecycle methods pass pause and resume to the
 * controller and the ad view. onDestroy stops the repeating analytics timer and destroys the ad
 * view. When the content ends, the controller calls back into onContentComplete, which closes the
 * activity.
 */
package com.cyneria.ligtv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bll.Utils.NetworkHelper;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.LigTvVideoPlayer;
import com.cyneria.ligtv.models.VideoGallery.VideoGalleryItem;
import com.cyneria.ligtv.models.VideoPlayerController;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums.CallingActivity;
import com.cyneria.ligtv.utils.Enums.VideoType;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

public class VideoPlayerNew extends Activity implements VideoPlayerController.OnContentCompleteListener {

	/**
	 * Created only in onCreate, after the network check passes, so it stays null when there is no
	 * connection; every lifecycle method checks it for null.
	 */
	VideoPlayerController mVideoPlayerController;
	/**
	 * These two views belong to this instance and are set in onCreate.
	 */
	private LigTvVideoPlayer mVideoPlayer;
	private ViewGroup mAdUIContainer;
	private final static String TAG = "VideoPlayer";
	/**
	 * Interval between analytics wake-up events, in seconds; it is multiplied by 1000 for Handler
	 * delays, giving 245000 ms.
	 */
	private static final long mGoogleAnalyticsSessionWakeUpIntervalInSeconds = 245L;
	/**
	 * Counts the wake-up events sent so far; each event reports counter times interval as its
	 * value.
	 */
	private int mGoogleAnalyticsSessionCounter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a connection the activity shows a toast and returns with no layout, controller,
		// ad view or timer, which is why later callbacks guard against null fields.
		if (!NetworkHelper.isNetworkAvailable(this)) {
			Toast.makeText(this, getResources().getString(R.string.message_no_network_connection),
					Toast.LENGTH_SHORT).show();
			return;
		}
		setContentView(R.layout.video_player_new);
		mContext = this;
		mVideoPlayer = (LigTvVideoPlayer) findViewById(R.id.ligtvVideoPlayer);
		mAdUIContainer = (ViewGroup) findViewById(R.id.videoPlayerWithAdPlayback);

		Intent intent = this.getIntent();
		// A missing extra falls back to News for the video type and DefaultActivity for the
		// caller.
		this.mVideoType = VideoType.get(intent.getIntExtra("video_player_video_type", VideoType.News.getCode()));
		this.mCallingActivity = CallingActivity.get(intent.getIntExtra("calling_activity",
				CallingActivity.DefaultActivity.getCode()));
		this.mAdCustomTag = intent.getStringExtra("ad_custom_tag");
		// Must run after mCallingActivity is set, because the tag prefix depends on it; each
		// branch below then appends a type-specific path.
		this.setGoogleAnalyticsTag();
		// Each branch reads its own intent extras, sends one screen view and copies its video
		// address into mCdn. For example, an EPL goal sends "/epl/video/gol/" followed by the
		// rewrite id.
		if (this.mVideoType == VideoType.Highlight) {
			this.mHighlightId = intent.getLongExtra("videoPlayerHighlightId", -1);
			this.mHighlightRewriteId = intent.getStringExtra("videoPlayerHighlightRewriteId");
			this.mHighlightCdn = intent.getStringExtra("videoPlayerHighlightCDN");
			this.mAnalyticsTag += "/video/ozet";
			GoogleAnalyticsHelper.SendView(mContext, this.mAnalyticsTag + "/" + this.mHighlightRewriteId);
			this.mCdn = this.mHighlightCdn;
		} else if (this.mVideoType == VideoType.Goal || this.mVideoType == VideoType.Position) {
			this.mGoalOrPositionId = intent.getLongExtra("videoPlayerGoalId", 0);
			this.mGoalOrPositionCdn = intent.getStringExtra("videoPlayerGoalCDN");
			if (this.mVideoType == VideoType.Goal) {
				this.mGoalRewriteId = intent.getStringExtra("videoPlayerGoalRewriteId");
				this.mAnalyticsTag += "/video/gol";
				GoogleAnalyticsHelper.SendView(mContext, this.mAnalyticsTag + "/" + this.mGoalRewriteId);
			} else {
				this.mAnalyticsTag += "/video/pozisyon";
				GoogleAnalyticsHelper.SendView(mContext, this.mAnalyticsTag + "/" + this.mGoalOrPositionId);
			}
			this.mCdn = this.mGoalOrPositionCdn;
		} else if (this.mVideoType == VideoType.Gallery) {
			this.mGalleryList = (List<VideoGalleryItem>) intent.getSerializableExtra("playList");
			// The start index defaults to 1 and is used directly as a list index, so the list must
			// hold at least index+1 items.
			this.mGalleryIndex = intent.getIntExtra("startIndex", 1);
			this.mStartIndex = this.mGalleryIndex;
			VideoGalleryItem videoGalleryItem = this.mGalleryList.get(this.mGalleryIndex);
			this.mGalleryId = videoGalleryItem.GalleryId;
			this.mGalleryRewriteId = videoGalleryItem.ItemRewriteId;
			this.mGalleryVideo = videoGalleryItem.VideoCastup;
			this.mAnalyticsTag += "/video/gallery";
			GoogleAnalyticsHelper.SendView(mContext, this.mAnalyticsTag + "/" + this.mGalleryRewriteId);
			this.mCdn = this.mGalleryVideo;
		} else {
			this.mNewsId = intent.getLongExtra("newsId", 0);
			this.mNewsIndex = intent.getIntExtra("newsPosition", 0);
			this.mRewriteId = intent.getStringExtra("newsIdRewriteId");
			this.mNewsVideo = intent.getStringExtra("newsVideoUrl");
			this.mAnalyticsTag += "/video/haber";
			GoogleAnalyticsHelper.SendView(mContext, this.mAnalyticsTag + "/" + this.mRewriteId);
			this.mCdn = this.mNewsVideo;
		}

		// Depends on both mCallingActivity and mVideoType, so it must follow the branches above.
		this.mAdTagUrl = this.getAdUrl();
		// Custom targeting is appended only when both the ad URL and the custom tag are non-blank;
		// callers that get an empty ad URL keep it empty.
		if (!StringHelper.IsNullOrWhiteSpace(this.mAdTagUrl)
				&& !StringHelper.IsNullOrWhiteSpace(this.mAdCustomTag)) {
			this.addCustomTagsToUrl();
		}
		Log.d("VIDEOPLAYERNEW", this.mAdTagUrl);

		// Overlay Ad
		this.mOverlayCode = this.getOverlayCode();
		PublisherAdView overlayAdView = mPublisherAdView = new PublisherAdView(mContext);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Keeps the banner 84 dp above the bottom edge; see CalculatePixel for the dp-to-pixel
		// conversion.
		adParams.bottomMargin = CalculatePixel(mContext, 84.0f);
		overlayAdView.setLayoutParams(adParams);
		overlayAdView.setId(R.id.publisherAdView);
		AdHelper.getAdSize(mContext);
		overlayAdView.setAdSizes(AdSize.BANNER);
		overlayAdView.setAdUnitId(this.mOverlayCode);
		// Added hidden (GONE), so the banner takes no space until something makes it visible.
		overlayAdView.setVisibility(View.GONE);
		mAdUIContainer.addView(overlayAdView);
		overlayAdView.loadAd(AdHelper.getBuilder(mContext).build());

		// Passing this as the completion listener lets the controller call onContentComplete when
		// the video ends.
		this.mVideoPlayerController = new VideoPlayerController(mContext, mVideoPlayer,
				mAdUIContainer, this.mAdTagUrl, this);
		this.mVideoPlayerController.setContentVideo(this.mCdn);

		// Start video
		this.mVideoPlayerController.play();

		// The first wake-up fires 245 seconds after start; the runnable then re-posts itself at
		// the same interval.
		handlerForSession.postDelayed(runnableForSession,
				mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000);

	}

	/**
	 * Converts density-independent pixels to pixels, rounding to the nearest whole pixel. For
	 * example, at density 2.0, 84 dp gives 168.5, which truncates to 168; at density 1.5 it gives
	 * 126.5 and then 126.
	 */
	public static int CalculatePixel(Context context, float dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return (int) (metrics.density * dp + 0.5f);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending callback ends the self-reposting chain; without it, events would
		// keep firing after the activity is gone.
		this.handlerForSession.removeCallbacks(this.runnableForSession);
		// Null when onCreate returned early for lack of a network.
		if (this.mPublisherAdView != null) {
			this.mPublisherAdView.destroy();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		// The controller and ad view resume before super.onResume, and pause before super.onPause
		// below.
		if (this.mVideoPlayerController != null) {
			this.mVideoPlayerController.resume();
		}
		if (this.mPublisherAdView != null) {
			this.mPublisherAdView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (this.mVideoPlayerController != null) {
			this.mVideoPlayerController.pause();
		}
		if (this.mPublisherAdView != null) {
			this.mPublisherAdView.pause();
		}
		super.onPause();
	}

	// Instance variables
	boolean isMediaPlayerPaused = false;
	boolean mMediaControllerCanBeVisible = true;
	ImageButton mButtonPlayOrPause;
	SeekBar mSeekbar;
	RelativeLayout mRlMediaController;
	TextView mTextViewTotalDuration;
	TextView mTextViewCurrentPosition;
	PublisherAdView mPublisherAdView;
	String mOverlayCode;
	CallingActivity mCallingActivity;
	VideoType mVideoType;
	long mNewsId;
	String mRewriteId;
	String mNewsVideo;
	long mHighlightId;
	String mHighlightRewriteId;
	String mHighlightCdn;
	int mNewsIndex;
	String mCdn;
	String mAnalyticsTag;
	String mAdTagUrl;
	String mAdCustomTag;
	Context mContext;
	String mGalleryVideo;
	String mGalleryRewriteId;
	long mGalleryId;
	int mGalleryIndex, mStartIndex;
	List<VideoGalleryItem> mGalleryList;
	String mGoalOrPositionCdn;
	String mGoalRewriteId;
	long mGoalOrPositionId;

	final Handler handlerForSession = new Handler();
	/**
	 * Sends one wake-up event, then schedules itself again. For example, the third run sends 3 ×
	 * 245 = 735.
	 */
	final Runnable runnableForSession = new Runnable() {
		@Override
		public void run() {
			mGoogleAnalyticsSessionCounter++;
			GoogleAnalyticsHelper.SendEvent(mContext,
					"session_wake_up",
					"wake_up",
					"video",
					mGoogleAnalyticsSessionCounter
							* mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
			handlerForSession.postDelayed(this, mGoogleAnalyticsSessionWakeUpIntervalInSeconds * 1000);
			Log.v("GAV2", "Event is sent: "
					+ mGoogleAnalyticsSessionCounter
					* mGoogleAnalyticsSessionWakeUpIntervalInSeconds);
		}
	};
	final Handler handlerMediaPlayer = new Handler();
	/**
	 * Slides the media controller bar down and hides it; setAnimation attaches the animation so it
	 * plays with the visibility change.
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
	 * Each touch-down toggles the controller bar by posting the hide or the show runnable, chosen
	 * by the bar's current visibility.
	 */
	final OnTouchListener onTouchListenerForController = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			boolean result = true;
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (VideoPlayerNew.this.mMediaControllerCanBeVisible) {
						if (mRlMediaController.getVisibility() == View.VISIBLE) {
							// Removing any pending copy before posting keeps at most one pending
							// toggle of each kind.
							handlerMediaPlayer.removeCallbacks(runnableHideMediaController);
							handlerMediaPlayer.post(runnableHideMediaController);
						} else {
							handlerMediaPlayer.removeCallbacks(runnableShowMediaController);
							handlerMediaPlayer.post(runnableShowMediaController);
						}
					}
					break;
				default:
					// Only ACTION_DOWN is reported as handled; move, up and other actions return
					// false.
					result = false;
					break;
			}

			return result;
		}
	};
	/**
	 * isMediaPlayerPaused tracks only this button's state; the activity's onPause and onResume
	 * call the controller without changing the flag.
	 */
	final OnClickListener onClickListenerPlayOrPauseButton = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mVideoPlayerController != null) {
				if (isMediaPlayerPaused == false) {
					isMediaPlayerPaused = true;
					mVideoPlayerController.pause();
					mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_play);
				} else {
					isMediaPlayerPaused = false;
					mVideoPlayerController.resume();
					mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_pause);
				}
			}
		}
	};

	/**
	 * Percent-encodes commas, ampersands and equals signs so the custom tag stays one query value.
	 * For example, "team=a,b" becomes "&cust_params=team%3Da%2Cb" before it is appended to the ad
	 * URL.
	 */
	private void addCustomTagsToUrl() {
		this.mAdCustomTag = this.mAdCustomTag.replace(",", "%2C");
		this.mAdCustomTag = this.mAdCustomTag.replace("&", "%26");
		this.mAdCustomTag = this.mAdCustomTag.replace("=", "%3D");
		this.mAdCustomTag = "&cust_params=" + this.mAdCustomTag;
		this.mAdTagUrl += this.mAdCustomTag;
	}

	/**
	 * The calling activity is checked before the video type. So a News video opened from
	 * VideoListActivity gets an empty URL, and any video from GOTW gets the goal pre-roll unit.
	 */
	private String getAdUrl() {
		if (mCallingActivity == CallingActivity.CepteGolActivity
				|| mCallingActivity == CallingActivity.VideoListActivity) {
			return "";
		} else if (mCallingActivity == CallingActivity.VideoLeagueGOTW) {
			return "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/NETWORK_CODE/GOL_PREROLL_AD_UNIT&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
		} else if (mVideoType == VideoType.Goal || mVideoType == VideoType.Highlight
				|| mVideoType == VideoType.Position) {
			return "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/NETWORK_CODE/MACOZET_PREROLL_AD_UNIT&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
		} else if (mVideoType == VideoType.News || mVideoType == VideoType.Gallery) {
			return "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=/NETWORK_CODE/HABEROZET_PREROLL_AD_UNIT&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
		} else {
			return "";
		}
	}

	/**
	 * Chooses the analytics path prefix from the calling activity; unmatched callers get "/" and
	 * onCreate appends the video-type path to it.
	 */
	public void setGoogleAnalyticsTag() {
		if (mCallingActivity == CallingActivity.VideoLeagueSTSL) {
			this.mAnalyticsTag = "/stsl";
		} else if (mCallingActivity == CallingActivity.VideoLeagueBBL) {
			this.mAnalyticsTag = "/bbl";
		} else if (mCallingActivity == CallingActivity.VideoLeagueGOTW) {
			this.mAnalyticsTag = "/gotw";
		} else if (mCallingActivity == CallingActivity.VideoLeagueEPL) {
			this.mAnalyticsTag = "/epl";
		} else if (mCallingActivity == CallingActivity.CepteGolActivity) {
			this.mAnalyticsTag = "/cepte-gol";
		} else if (mCallingActivity == CallingActivity.VideoLeagueT1L) {
			this.mAnalyticsTag = "/t1l";
		} else if (mCallingActivity == CallingActivity.VideoLeagueTHYEuroLeague) {
			this.mAnalyticsTag = "/thyel";
		} else {
			this.mAnalyticsTag = "/";
		}

	}

	/**
	 * Closing the activity when content completes runs onPause and onDestroy, which pause the ad
	 * view, stop the analytics timer and destroy the ad view.
	 */
	@Override
	public void onContentComplete() {
		this.finish();
	}

	/**
	 * CepteGol and GOTW callers get no overlay unit. Goal, highlight and position videos get a
	 * unit per league, with a fallback for other callers. Other video types get the news-detail
	 * unit, except BBL callers, who get the TBL unit in both branches.
	 */
	private String getOverlayCode() {
		if (mCallingActivity == CallingActivity.CepteGolActivity
				|| mCallingActivity == CallingActivity.VideoLeagueGOTW) {
			return "";
		} else if (mVideoType == VideoType.Goal || mVideoType == VideoType.Highlight
				|| mVideoType == VideoType.Position) {
			if (mCallingActivity == CallingActivity.VideoLeagueSTSL) {
				return "/NETWORK_CODE/STSL_OVERLAY_AD_UNIT";
			} else if (mCallingActivity == CallingActivity.VideoLeagueBBL) {
				return "/NETWORK_CODE/TBL_OVERLAY_AD_UNIT";
			} else if (mCallingActivity == CallingActivity.VideoLeagueEPL) {
				return "/NETWORK_CODE/EPL_OVERLAY_AD_UNIT";
			} else if (mCallingActivity == CallingActivity.VideoLeagueTHYEuroLeague) {
				return "/NETWORK_CODE/EUROLEAGUE_OVERLAY_AD_UNIT";
			} else {
				return "/NETWORK_CODE/TABLET_OVERLAY_TEST_AD_UNIT";
			}
		} else if (mCallingActivity == CallingActivity.VideoLeagueBBL) {
			return "/NETWORK_CODE/TBL_OVERLAY_AD_UNIT";
		} else {
			return "/NETWORK_CODE/HABERDETAY_OVERLAY_AD_UNIT";
		}
	}
}
