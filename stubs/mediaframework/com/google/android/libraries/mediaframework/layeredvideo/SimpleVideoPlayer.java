// Stand-in for Google's ExoPlayer IMA demo "mediaframework" SimpleVideoPlayer (never published): a plain player
// that decodes nothing. It shows an empty surface in its container and keeps the play/pause state and clock
// that ImaPlayer reads; fullscreen changes go to the callback.
package com.google.android.libraries.mediaframework.layeredvideo;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.mediaframework.exoplayerextensions.Video;

public class SimpleVideoPlayer {
    private final View surface;
    private PlaybackControlLayer.FullscreenCallback fullscreenCallback;
    private long playedMs;
    private long startedAt = -1;

    public SimpleVideoPlayer(Activity activity, FrameLayout container, Video video, String title, boolean autoplay) {
        surface = new View(activity);
        surface.setContentDescription(title);
        container.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (autoplay) play();
    }

    public void play() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    public void pause() {
        playedMs = getCurrentPosition();
        startedAt = -1;
    }

    public void release() {
        pause();
        if (surface.getParent() != null) ((ViewGroup) surface.getParent()).removeView(surface);
    }

    public int getCurrentPosition() {
        return (int) (playedMs + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt));
    }

    /** Nothing is decoded, so the length stays unknown. */
    public int getDuration() {
        return 0;
    }

    public void setFullscreenCallback(PlaybackControlLayer.FullscreenCallback callback) {
        fullscreenCallback = callback;
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreenCallback == null) return;
        if (fullscreen) fullscreenCallback.onGoToFullscreen();
        else fullscreenCallback.onReturnFromFullscreen();
    }
}
