/*
 * Plays content in a SimpleVideoPlayer, with optional IMA ads first. play() either starts the
 * content or requests ads. The loaded AdsManager is initialised and started, and IMA drives
 * mVideoAdPlayer, which puts a LigTvVideoPlayer between the content and IMA's UI layer. That
 * player's events flow back to IMA through mAdPlayerCallback. On CONTENT_RESUME_REQUESTED or any
 * ad error the ad view is removed and the content starts. Callers construct it, call play(), then
 * pause/resumePlay, and release() last.
 */
package com.cyneria.ligtv.adplayer;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyneria.ligtv.models.LigTvVideoPlayer;
import com.cyneria.ligtv.models.VideoPlayerInterface;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.libraries.mediaframework.exoplayerextensions.Video;
import com.google.android.libraries.mediaframework.layeredvideo.PlaybackControlLayer;
import com.google.android.libraries.mediaframework.layeredvideo.SimpleVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a video in a mediaframework SimpleVideoPlayer, after the preroll of an IMA ad tag when one
 * is given. The ads play in a LigTvVideoPlayer laid over the content, in the same container.
 */
public class ImaPlayer {
    private static final String TAG = "ImaPlayer";

    private final Activity mActivity;
    private final FrameLayout mContainer;
    private final FrameLayout mAdUiContainer;
    private final SimpleVideoPlayer mContentPlayer;
    private final String mAdTagUrl;
    private final ImaSdkFactory mSdkFactory;
    /**
     * Callbacks IMA registers through addCallback; every ad player event is passed to each of
     * them.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> mCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);
    private AdsLoader mAdsLoader;
    private AdsManager mAdsManager;
    private LigTvVideoPlayer mAdPlayer;
    private AdMediaInfo mAdMediaInfo;
    /**
     * True from CONTENT_PAUSE_REQUESTED until the content resumes or an ad fails; pause and
     * resumePlay use it to choose between the ads manager and the content.
     */
    private boolean mAdDisplayed;
    /**
     * Set only by startContent. Until then content progress reports not ready, and resumePlay
     * leaves the content alone.
     */
    private boolean mContentStarted;

    /**
     * adTagUrl null means no ads.
     */
    public ImaPlayer(Activity activity, FrameLayout container, Video video, String videoTitle, String adTagUrl) {
        mActivity = activity;
        mContainer = container;
        mAdTagUrl = adTagUrl;
        mSdkFactory = ImaSdkFactory.getInstance();

        // Built at once, but it plays only when startContent runs.
        mContentPlayer = new SimpleVideoPlayer(activity, container, video, videoTitle, false);

        // IMA draws its ad controls in this layer, on top of everything else.
        mAdUiContainer = new FrameLayout(activity);
        container.addView(mAdUiContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private final ContentProgressProvider mContentProgressProvider = new ContentProgressProvider() {
        @Override
        public VideoProgressUpdate getContentProgress() {
            // IMA polls this for the content position. Before the content starts, or while its
            // duration is unknown, it reports not ready.
            if (!mContentStarted || mContentPlayer.getDuration() <= 0)
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            return new VideoProgressUpdate(mContentPlayer.getCurrentPosition(), mContentPlayer.getDuration());
        }
    };

    private final VideoAdPlayer mVideoAdPlayer = new VideoAdPlayer() {
        @Override
        public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
            // Removes any earlier ad view first, so at most one ad player exists at a time.
            destroyAdPlayer();
            mAdMediaInfo = adMediaInfo;
            mAdPlayer = new LigTvVideoPlayer(mActivity);
            mAdPlayer.addPlayerCallback(mAdPlayerCallback);
            // Inserting at the ad UI layer's index pushes that layer up one, so the ad video sits
            // above the content and below IMA's controls.
            mContainer.addView(mAdPlayer, mContainer.indexOfChild(mAdUiContainer),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only sets the source; playback starts when IMA calls playAd.
            mAdPlayer.setVideoPath(adMediaInfo.getUrl());
        }

        @Override
        public void playAd(AdMediaInfo adMediaInfo) {
            // The null check covers a call that arrives after stopAd or release removed the
            // player.
            if (mAdPlayer != null)
                mAdPlayer.play();
        }

        @Override
        public void pauseAd(AdMediaInfo adMediaInfo) {
            if (mAdPlayer != null)
                mAdPlayer.pause();
        }

        @Override
        public void stopAd(AdMediaInfo adMediaInfo) {
            destroyAdPlayer();
        }

        @Override
        public void release() {
            destroyAdPlayer();
        }

        @Override
        public VideoProgressUpdate getAdProgress() {
            if (mAdPlayer == null || mAdPlayer.getDuration() <= 0)
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            return new VideoProgressUpdate(mAdPlayer.getCurrentPosition(), mAdPlayer.getDuration());
        }

        @Override
        public int getVolume() {
            // Always reports full volume.
            return 100;
        }

        @Override
        public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
            mCallbacks.add(videoAdPlayerCallback);
        }

        @Override
        public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
            mCallbacks.remove(videoAdPlayerCallback);
        }
    };

    /**
     * Tells IMA what the ad player does.
     */
    private final VideoPlayerInterface.PlayerCallback mAdPlayerCallback = new VideoPlayerInterface.PlayerCallback() {
        @Override
        public void onPlay() {
            // mAdMediaInfo comes from the latest loadAd, so events are reported for the ad on
            // screen.
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mCallbacks)
                callback.onPlay(mAdMediaInfo);
        }

        @Override
        public void onResume() {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mCallbacks)
                callback.onResume(mAdMediaInfo);
        }

        @Override
        public void onPause() {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mCallbacks)
                callback.onPause(mAdMediaInfo);
        }

        @Override
        public void onCompleted() {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mCallbacks)
                callback.onEnded(mAdMediaInfo);
        }

        @Override
        public void onError() {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mCallbacks)
                callback.onError(mAdMediaInfo);
        }
    };

    private final AdErrorEvent.AdErrorListener mAdErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // Without the ad the content plays.
            Log.e(TAG, "Ad error: " + adErrorEvent.getError().getMessage());
            // This listener is attached to both the loader and the manager, so a failure while
            // loading or while playing falls back to the content.
            mAdDisplayed = false;
            destroyAdPlayer();
            startContent();
        }
    };

    private final AdEvent.AdEventListener mAdEventListener = new AdEvent.AdEventListener() {
        @Override
        public void onAdEvent(AdEvent adEvent) {
            switch (adEvent.getType()) {
                case LOADED:
                    // LOADED follows the init() call in onAdsManagerLoaded; the ads begin only
                    // now.
                    mAdsManager.start();
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    mAdDisplayed = true;
                    // Only the content is paused here; IMA then builds the ad view through loadAd.
                    mContentPlayer.pause();
                    break;
                case CONTENT_RESUME_REQUESTED:
                    mAdDisplayed = false;
                    destroyAdPlayer();
                    startContent();
                    break;
                case ALL_ADS_COMPLETED:
                    // After the last ad the manager is freed. pause and resumePlay then find it
                    // null and act on the content.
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

    /**
     * Starts the ads of the ad tag, then the content; with no ad tag the content at once.
     */
    public void play() {
        if (mAdTagUrl == null) {
            startContent();
            return;
        }

        // Links IMA's UI layer to mVideoAdPlayer, so IMA controls ad playback through the methods
        // above.
        AdDisplayContainer adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(mAdUiContainer, mVideoAdPlayer);
        mAdsLoader = mSdkFactory.createAdsLoader(mActivity, mSdkFactory.createImaSdkSettings(), adDisplayContainer);
        mAdsLoader.addAdErrorListener(mAdErrorListener);
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                mAdsManager = adsManagerLoadedEvent.getAdsManager();
                mAdsManager.addAdErrorListener(mAdErrorListener);
                mAdsManager.addAdEventListener(mAdEventListener);
                mAdsManager.init();
            }
        });

        AdsRequest request = mSdkFactory.createAdsRequest();
        request.setAdTagUrl(mAdTagUrl);
        // Lets IMA follow the content position through mContentProgressProvider.
        request.setContentProgressProvider(mContentProgressProvider);
        mAdsLoader.requestAds(request);
    }

    public void pause() {
        if (mAdDisplayed && mAdsManager != null)
            mAdsManager.pause();
        else
            mContentPlayer.pause();
    }

    /**
     * Resumes what was playing: the ad, or the content once it has started.
     */
    public void resumePlay() {
        if (mAdDisplayed && mAdsManager != null)
            mAdsManager.resume();
        else if (mContentStarted)
            mContentPlayer.play();
    }

    public void release() {
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
        }
        if (mAdsLoader != null) {
            // Signals the end of the content before the loader is released. Order: manager,
            // loader, ad view, content player.
            mAdsLoader.contentComplete();
            mAdsLoader.release();
        }
        destroyAdPlayer();
        mContentPlayer.release();
    }

    public void setFullscreenCallback(PlaybackControlLayer.FullscreenCallback fullscreenCallback) {
        mContentPlayer.setFullscreenCallback(fullscreenCallback);
    }

    public void toggleFullScreen(boolean fullscreen) {
        mContentPlayer.setFullscreen(fullscreen);
    }

    private void startContent() {
        // Set before play() so the progress provider and resumePlay see the content as started.
        mContentStarted = true;
        mContentPlayer.play();
    }

    private void destroyAdPlayer() {
        if (mAdPlayer != null) {
            // Playback stops before the view is removed. Nulling the field makes a second call,
            // such as stopAd followed by release, do nothing.
            mAdPlayer.stopPlayback();
            mContainer.removeView(mAdPlayer);
            mAdPlayer = null;
        }
    }
}
