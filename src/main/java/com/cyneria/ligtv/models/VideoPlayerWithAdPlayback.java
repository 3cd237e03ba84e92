/*
 * Lets one LigTvVideoPlayer play both IMA ads and content, and drives an on-screen media
 * controller with a play/pause button, seekbar, time labels and banner. init builds the
 * VideoAdPlayer and ContentProgressProvider handed to IMA, and registers a player callback that
 * sends each player event to the IMA callbacks while mIsAdDisplayed is true, or otherwise reports
 * content completion. The ad flag, saved position and content URL are shared between the steps:
 * pauseContentForAdPlayback saves the position and stops content, loadAd and playAd switch the
 * player to the ad URL, and resumeContentAfterAdPlayback reloads the content URL and seeks back.
 * One Handler schedules the seekbar refresh and the controller show and hide runnables, and
 * releaseResources cancels them. getVideoAdPlayer and getContentProgressProvider return null until
 * init has run.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.R;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerWithAdPlayback {
    /**
     * Filled by IMA through addCallback and removeCallback; while an ad is shown, every player
     * event is sent to each entry.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks =
            new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);
    private ViewGroup mAdUiContainer;
    private ContentProgressProvider mContentProgressProvider;
    private String mContentVideoUrl;
    /**
     * Set by loadAd and playAd, and cleared only by resumeContentAfterAdPlayback once a content
     * URL is present; it decides whether player events go to IMA or to the content-complete
     * listener, and which progress provider reports time.
     */
    private boolean mIsAdDisplayed;
    private OnContentCompleteListener mOnContentCompleteListener;
    /**
     * Content position in milliseconds, read before an ad takes the player and sought back to when
     * content is reloaded.
     */
    private int mSavedVideoPosition;
    private VideoAdPlayer mVideoAdPlayer;
    private AdMediaInfo mAdMediaInfo;
    /**
     * Once content has ended, a later resume stops the player instead of replaying the content.
     */
    private boolean mIsContentComplete;
    private LigTvVideoPlayer mVideoPlayer;
    /**
     * Seekbar refresh period; onPrepared also uses it as the delay before showing the controller,
     * and 16 times it (8000 ms) before hiding it again.
     */
    static final int mSeekbarIntervalInMs = 500;
    Context mContext;
    boolean isMediaPlayerPaused = false;
    boolean mMediaControllerCanBeVisible = true;
    RelativeLayout mRlMediaController;
    ImageButton mButtonPlayOrPause;
    SeekBar mSeekbar;
    TextView mTextViewCurrentPosition;
    TextView mTextViewTotalDuration;
    ProgressBar mProgressBar;
    PublisherAdView mPublisherAdView;
    /**
     * Set from the prepared MediaPlayer and used as the seekbar maximum; it is 0 until content has
     * been prepared once.
     */
    int mVideoDuration;

    /**
     * Reposts itself every 500 ms, so it keeps running until releaseResources or the seekbar
     * listener removes it; if the player throws IllegalStateException the labels and seekbar show
     * 0 for that tick.
     */
    private Runnable runnableSeekbar = new Runnable() {
        @Override
        public void run() {
            if (mVideoPlayer != null) {
                int currentPositionInMills = 0;
                try {
                    currentPositionInMills = mVideoPlayer.getCurrentPosition();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // Set on every tick so the range follows mVideoDuration after a new prepare.
                mSeekbar.setMax(mVideoDuration);
                mTextViewCurrentPosition.setText(Utils.StringHelper.MsToSecondFormatedTwoZeroFormat(currentPositionInMills));
                mTextViewTotalDuration.setText(Utils.StringHelper.MsToSecondFormatedTwoZeroFormat(mVideoDuration));
                mSeekbar.setProgress(currentPositionInMills);
                handlerMediaPlayer.postDelayed(this, mSeekbarIntervalInMs); // this method will contineue to call the same runnable again and again after every  periodic interval
            }
        }
    };

    /**
     * Toggles from its own isMediaPlayerPaused flag rather than asking the player; onPrepared
     * resets the flag to false to match the pause icon it sets.
     */
    final View.OnClickListener onClickListenerPlayOrPauseButton = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isMediaPlayerPaused) {
                isMediaPlayerPaused = true;
                mVideoPlayer.pause();
                mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_play);
            } else {
                isMediaPlayerPaused = false;
                mVideoPlayer.start();
                mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_pause);
            }
        }
    };

    /**
     * Handler() binds to the Looper of the thread that builds this object, and its runnables touch
     * views, so the object must be created on the UI thread.
     */
    final Handler handlerMediaPlayer = new Handler();

    final Runnable runnableHideMediaController = new Runnable() {
        @Override
        public void run() {
            // The banner is hidden together with the controller.
            mPublisherAdView.setVisibility(View.GONE);
            // define the animation and let them run
            Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.player_slide_down);
            slideDown.setInterpolator(new AccelerateDecelerateInterpolator());
            mRlMediaController.setAnimation(slideDown);
            mRlMediaController.setVisibility(RelativeLayout.INVISIBLE);
            mRlMediaController.requestLayout();
        }
    };

    final Runnable runnableShowMediaController = new Runnable() {
        @Override
        public void run() {
            //set the animation
            Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.player_slide_up);
            slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
            mRlMediaController.setAnimation(slideUp);
            mRlMediaController.setVisibility(RelativeLayout.VISIBLE);
            mRlMediaController.requestLayout();
        }
    };

    /**
     * On ACTION_DOWN it toggles the controller, if allowed; it returns true only for ACTION_DOWN,
     * and false for every other action.
     */
    final View.OnTouchListener onTouchListenerForController = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean isMediaPlayerClicked = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isMediaPlayerClicked = true;
                if (mMediaControllerCanBeVisible) {
                    if (mRlMediaController.getVisibility() == RelativeLayout.VISIBLE) {
                        // Removing first keeps the same runnable from being queued twice; here it
                        // also drops the 8000 ms auto-hide queued by onPrepared, hiding at once
                        // instead.
                        handlerMediaPlayer.removeCallbacks(runnableHideMediaController);
                        handlerMediaPlayer.post(runnableHideMediaController);
                        mPublisherAdView.setVisibility(View.GONE);
                    } else {
                        handlerMediaPlayer.removeCallbacks(runnableShowMediaController);
                        handlerMediaPlayer.post(runnableShowMediaController);
                        mPublisherAdView.setVisibility(View.VISIBLE);
                    }
                }
            }
            return isMediaPlayerClicked;
        }
    };

    /**
     * Only drags by the user seek; the refresh runnable's own setProgress calls arrive with
     * fromUser false and are ignored, so they never start a seek.
     */
    final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mVideoPlayer != null && fromUser) {
                // The refresh loop is stopped and restarted 500 ms later, so a tick does not move
                // the thumb back while the seek is running.
                handlerMediaPlayer.removeCallbacks(runnableSeekbar);
                mVideoPlayer.seekTo(progress);
                handlerMediaPlayer.postDelayed(runnableSeekbar, mSeekbarIntervalInMs);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Every controller view is looked up inside adUiContainer; if the play button or seekbar id is
     * absent there, setting its listener throws NullPointerException, while a missing progress bar
     * is tolerated later.
     */
    public VideoPlayerWithAdPlayback(Context _context, LigTvVideoPlayer videoPlayer, ViewGroup adUiContainer) {
        mVideoPlayer = videoPlayer;
        mAdUiContainer = adUiContainer;
        mContext = _context;
        mVideoPlayer.setOnTouchListener(onTouchListenerForController);
        mRlMediaController = (RelativeLayout) mAdUiContainer.findViewById(R.id.rlPlayerMediaController);
        mButtonPlayOrPause = (ImageButton) mAdUiContainer.findViewById(R.id.imgButtonPlayerMediaControllerPlayAndPause);
        mButtonPlayOrPause.setOnClickListener(onClickListenerPlayOrPauseButton);
        mTextViewCurrentPosition = (TextView) mAdUiContainer.findViewById(R.id.tvPlayerSeekBarCurrentPosition);
        mTextViewTotalDuration = (TextView) mAdUiContainer.findViewById(R.id.tvPlayerSeekBarTotalDuration);
        mSeekbar = (SeekBar) mAdUiContainer.findViewById(R.id.seekBarPlayerMediaControllerSeekBar);
        mSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mProgressBar = (ProgressBar) mAdUiContainer.findViewById(R.id.pbVideoPlayer);
        mPublisherAdView = (PublisherAdView) mAdUiContainer.findViewById(R.id.publisherAdView);
    }

    /**
     * Resets the ad and content state, then wires the player into IMA; it must run before the ad
     * player or progress provider is handed out.
     */
    public void init() {
        mIsAdDisplayed = false;
        mSavedVideoPosition = 0;
        mIsContentComplete = false;
        mVideoAdPlayer = new VideoAdPlayer() {
            @Override
            public void playAd(AdMediaInfo adMediaInfo) {
                // The controller runnables are cancelled so the refresh and auto show/hide do not
                // run over the ad.
                mPublisherAdView.setVisibility(View.GONE);
                releaseResources();
                mIsAdDisplayed = true;
                mVideoPlayer.play();
            }

            @Override
            public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
                mPublisherAdView.setVisibility(View.GONE);
                mIsAdDisplayed = true;
                // Kept so that each forwarded player event names the ad being played.
                mAdMediaInfo = adMediaInfo;
                mVideoPlayer.setVideoPath(adMediaInfo.getUrl());
            }

            @Override
            public void stopAd(AdMediaInfo adMediaInfo) {
                mVideoPlayer.stopPlayback();
            }

            @Override
            public void pauseAd(AdMediaInfo adMediaInfo) {
                mVideoPlayer.pause();
            }

            @Override
            public void release() {
                // The player belongs to the screen, which releases it.
            }

            // Always reports full volume.
            @Override
            public int getVolume() {
                return 100;
            }

            @Override
            public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                mAdCallbacks.add(videoAdPlayerCallback);
            }

            @Override
            public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                mAdCallbacks.remove(videoAdPlayerCallback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // For example, while content plays or before the ad's duration is known (0 or
                // less), IMA is told the time is not ready; otherwise it gets position and
                // duration in milliseconds.
                if (!mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(),
                        mVideoPlayer.getDuration());
            }
        };

        mContentProgressProvider = new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                // The reverse of getAdProgress: content time is reported only when no ad is shown
                // and the duration is positive.
                if (mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(),
                        mVideoPlayer.getDuration());
            }
        };

        mVideoPlayer.addPlayerCallback(new VideoPlayerInterface.PlayerCallback() {
            @Override
            public void onPlay() {
                if (mIsAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onPlay(mAdMediaInfo);
                    }
                }
            }

            @Override
            public void onPause() {
                if (mIsAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onPause(mAdMediaInfo);
                    }
                }
            }

            @Override
            public void onResume() {
                if (mIsAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onResume(mAdMediaInfo);
                    }
                }
            }

            @Override
            public void onError() {
                if (mIsAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onError(mAdMediaInfo);
                    }
                }
            }

            // The end of an ad becomes onEnded for IMA; the end of content notifies the listener,
            // if set, and marks the content complete.
            @Override
            public void onCompleted() {
                if (mIsAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onEnded(mAdMediaInfo);
                    }
                } else {
                    if (mOnContentCompleteListener != null) {
                        mOnContentCompleteListener.onContentComplete();
                    }
                    mIsContentComplete = true;
                }
            }
        });
    }

    public void setOnContentCompleteListener(OnContentCompleteListener listener) {
        mOnContentCompleteListener = listener;
    }

    public void setContentVideoPath(String contentVideoUrl) {
        mContentVideoUrl = contentVideoUrl;
    }

    public void savePosition() {
        mSavedVideoPosition = mVideoPlayer.getCurrentPosition();
    }

    public void restorePosition() {
        mVideoPlayer.seekTo(mSavedVideoPosition);
    }

    public ViewGroup getAdUiContainer() {
        return mAdUiContainer;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return mVideoAdPlayer;
    }

    public boolean getIsAdDisplayed() {
        return mIsAdDisplayed;
    }

    public ContentProgressProvider getContentProgressProvider() {
        return mContentProgressProvider;
    }

    /**
     * The position is read before stopPlayback, so it holds the content time reached before the
     * ad.
     */
    public void pauseContentForAdPlayback() {
        mPublisherAdView.setVisibility(View.GONE);
        savePosition();
        hideProgressBar();
        mVideoPlayer.stopPlayback();
    }

    public void resumeContentAfterAdPlayback() {
        // With no content URL this returns early, and mIsAdDisplayed stays true.
        if (mContentVideoUrl == null || mContentVideoUrl.isEmpty()) {
            Log.w("ImaExample", "No content URL specified.");
            return;
        }

        showProgressBar();
        mIsAdDisplayed = false;
        mVideoPlayer.setVideoPath(mContentVideoUrl);
        // The saved position is sought right after the new path is set, before playback starts.
        restorePosition();

        if (!mIsContentComplete) {
            mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // If an ad was loaded again before content finished preparing, the controller
                    // setup is skipped.
                    if (mIsAdDisplayed) {
                        return;
                    }
                    hideProgressBar();
                    isMediaPlayerPaused = false;

                    mVideoDuration = mp.getDuration();
                    mTextViewTotalDuration.setText(Utils.StringHelper.MsToSecondFormatedTwoZeroFormat(mVideoDuration));
                    mButtonPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_pause);
                    // The seekbar refresh and the controller appear after 500 ms, and the
                    // controller and banner hide again after 8000 ms unless a touch changes that
                    // first.
                    handlerMediaPlayer.postDelayed(runnableSeekbar, mSeekbarIntervalInMs);
                    handlerMediaPlayer.postDelayed(runnableShowMediaController, mSeekbarIntervalInMs);
                    handlerMediaPlayer.postDelayed(runnableHideMediaController, mSeekbarIntervalInMs * 16);
                    mPublisherAdView.setVisibility(View.VISIBLE);
                }
            });

            mVideoPlayer.play();
        } else {
            // Content already ended, so pending runnables are cancelled and the player is stopped
            // rather than restarted.
            releaseResources();
            mVideoPlayer.stopPlayback();
        }
    }

    /**
     * Cancels only the three Handler runnables; the player itself is left alone.
     */
    public void releaseResources(){
        handlerMediaPlayer.removeCallbacks(runnableSeekbar);
        handlerMediaPlayer.removeCallbacks(runnableShowMediaController);
        handlerMediaPlayer.removeCallbacks(runnableHideMediaController);
    }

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
     * Told once content, not an ad, reports completion.
     */
    public interface OnContentCompleteListener {
        void onContentComplete();
    }

}
