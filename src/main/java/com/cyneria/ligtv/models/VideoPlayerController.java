/*
 * The constructor wraps the player and the ad UI container in one VideoPlayerWithAdPlayback and
 * chains content completion to the IMA loader and then to the caller's listener. play builds a
 * fresh AdsLoader, whose loaded callback keeps the AdsManager and hooks both listeners to it. IMA
 * events then drive the wrapper: a pause request hands the player to the ad, a resume request or
 * any ad error hands it back to the content. pause and resume save or restore the position first,
 * then route to the AdsManager while an ad is on screen and to the video player otherwise.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.cyneria.bll.Utils;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * Plays a content video on a LigTvVideoPlayer after the preroll of an IMA ad tag. The ads and the
 * content share the player through VideoPlayerWithAdPlayback.
 */
public class VideoPlayerController {
    private static final String TAG = "VideoPlayerController";

    private final Context mContext;
    private final LigTvVideoPlayer mVideoPlayer;
    private final VideoPlayerWithAdPlayback mVideoPlayerWithAdPlayback;
    private final String mAdTagUrl;
    private final ImaSdkFactory mSdkFactory;
    /**
     * Null until play runs with an ad tag; every call of play replaces it with a new loader.
     */
    private AdsLoader mAdsLoader;
    /**
     * Set once the ads have loaded and cleared after ALL_ADS_COMPLETED, so pause and resume fall
     * back to the video player when it is null.
     */
    private AdsManager mAdsManager;

    public interface OnContentCompleteListener {
        void onContentComplete();
    }

    public VideoPlayerController(Context context, LigTvVideoPlayer videoPlayer, ViewGroup adUiContainer, String adTagUrl,
            final OnContentCompleteListener onContentCompleteListener) {
        mContext = context;
        mVideoPlayer = videoPlayer;
        mAdTagUrl = adTagUrl;
        mSdkFactory = ImaSdkFactory.getInstance();

        mVideoPlayerWithAdPlayback = new VideoPlayerWithAdPlayback(context, videoPlayer, adUiContainer);
        mVideoPlayerWithAdPlayback.init();
        mVideoPlayerWithAdPlayback.setOnContentCompleteListener(new VideoPlayerWithAdPlayback.OnContentCompleteListener() {
            @Override
            public void onContentComplete() {
                // Lets postrolls play before the screen is told.
                if (mAdsLoader != null)
                    mAdsLoader.contentComplete();
                // The caller's listener is optional; a null one is skipped.
                if (onContentCompleteListener != null)
                    onContentCompleteListener.onContentComplete();
            }
        });
    }

    /**
     * Registered on both the loader and the manager, so a failed ad request and a failed ad
     * playback take the same path back to the content.
     */
    private final AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // Without the ad the content plays.
            Log.e(TAG, "Ad error: " + adErrorEvent.getError().getMessage());
            mVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
        }
    };

    private final AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
        @Override
        public void onAdEvent(AdEvent adEvent) {
            switch (adEvent.getType()) {
                // The manager is loaded only after init in onAdsManagerLoaded, so starting it here
                // begins the first ad.
                case LOADED:
                    mAdsManager.start();
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    mVideoPlayerWithAdPlayback.pauseContentForAdPlayback();
                    break;
                case CONTENT_RESUME_REQUESTED:
                    mVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
                    break;
                // Destroying and clearing the manager here makes later pause and resume calls act
                // on the content player.
                case ALL_ADS_COMPLETED:
                    if (mAdsManager != null) {
                        mAdsManager.destroy();
                        mAdsManager = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setContentVideo(String videoPath) {
        mVideoPlayerWithAdPlayback.setContentVideoPath(videoPath);
    }

    /**
     * Requests the ads of the ad tag; the content starts when they are done. With no ad tag the
     * content starts at once.
     */
    public void play() {
        // A null, empty or blank ad tag skips IMA completely.
        if (Utils.StringHelper.IsNullOrWhiteSpace(mAdTagUrl)) {
            mVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
            return;
        }

        AdDisplayContainer adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(
                mVideoPlayerWithAdPlayback.getAdUiContainer(), mVideoPlayerWithAdPlayback.getVideoAdPlayer());
        // Created per call, so calling play again replaces the previous loader.
        mAdsLoader = mSdkFactory.createAdsLoader(mContext, mSdkFactory.createImaSdkSettings(), adDisplayContainer);
        mAdsLoader.addAdErrorListener(adErrorListener);
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                mAdsManager = adsManagerLoadedEvent.getAdsManager();
                mAdsManager.addAdErrorListener(adErrorListener);
                mAdsManager.addAdEventListener(adEventListener);
                // init makes the manager load its ads; adEventListener starts them on the LOADED
                // event.
                mAdsManager.init();
            }
        });

        AdsRequest request = mSdkFactory.createAdsRequest();
        request.setAdTagUrl(mAdTagUrl);
        // IMA reads the content's progress through this to time the ads against the content.
        request.setContentProgressProvider(mVideoPlayerWithAdPlayback.getContentProgressProvider());
        mAdsLoader.requestAds(request);
    }

    public void pause() {
        // The position is saved before pausing, so resume can restore it through restorePosition.
        mVideoPlayerWithAdPlayback.savePosition();
        // Only a live manager with an ad on screen takes the pause; in every other case the
        // content player is paused.
        if (mAdsManager != null && mVideoPlayerWithAdPlayback.getIsAdDisplayed())
            mAdsManager.pause();
        else
            mVideoPlayer.pause();
    }

    public void resume() {
        // Restores the position saved by pause before playback goes on.
        mVideoPlayerWithAdPlayback.restorePosition();
        if (mAdsManager != null && mVideoPlayerWithAdPlayback.getIsAdDisplayed())
            mAdsManager.resume();
        else
            mVideoPlayer.play();
    }
}
