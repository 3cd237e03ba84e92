package com.cyneria.ligtv.models;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A VideoView that plays ads and content in turn for VideoPlayerWithAdPlayback and tells its
 * PlayerCallbacks when playback starts, pauses, resumes, completes or fails.
 */
public class LigTvVideoPlayer extends VideoView implements VideoPlayerInterface {

    private enum PlaybackState {
        STOPPED, PAUSED, PLAYING
    }

    private PlaybackState mPlaybackState;
    private final List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<PlayerCallback>(1);

    public LigTvVideoPlayer(Context context) {
        super(context);
        init();
    }

    public LigTvVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LigTvVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPlaybackState = PlaybackState.STOPPED;

        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reset the player so the next path (ad or content) can be set.
                mediaPlayer.reset();
                mediaPlayer.setDisplay(getHolder());
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onCompleted();
                }
            }
        });

        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onError();
                }
                // Handled here, so the completion listener is not called as well.
                return true;
            }
        });
    }

    /**
     * 0 while stopped, since the duration of the previous video may still be reported then.
     */
    @Override
    public int getDuration() {
        return mPlaybackState == PlaybackState.STOPPED ? 0 : super.getDuration();
    }

    /**
     * Starts or resumes playback; a start from stopped is onPlay, from paused onResume.
     */
    @Override
    public void start() {
        super.start();
        PlaybackState oldPlaybackState = mPlaybackState;
        mPlaybackState = PlaybackState.PLAYING;
        for (PlayerCallback callback : mVideoPlayerCallbacks) {
            if (oldPlaybackState == PlaybackState.STOPPED)
                callback.onPlay();
            else if (oldPlaybackState == PlaybackState.PAUSED)
                callback.onResume();
        }
    }

    @Override
    public void pause() {
        super.pause();
        mPlaybackState = PlaybackState.PAUSED;
        for (PlayerCallback callback : mVideoPlayerCallbacks) {
            callback.onPause();
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        mPlaybackState = PlaybackState.STOPPED;
    }

    @Override
    public void play() {
        start();
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.add(callback);
    }
}
