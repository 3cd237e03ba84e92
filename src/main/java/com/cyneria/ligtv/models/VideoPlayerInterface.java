package com.cyneria.ligtv.models;

/**
 * The interface Video player interface.
 */
public interface VideoPlayerInterface {

    /**
     * Set video path.
     *
     * @param videoPath the video path
     */
    public void setVideoPath(String videoPath);

    /**
     * Play.
     */
    public void play();

    /**
     * Pause.
     */
    public void pause();

    /**
     * Gets duration.
     *
     * @return the duration
     */
    public int getDuration();

    /**
     * Gets current position.
     *
     * @return the current position
     */
    public int getCurrentPosition();

    /**
     * Seek to.
     *
     * @param msec the msec
     */
    public void seekTo(int msec);

    /**
     * Stop playback.
     */
    public void stopPlayback();

    /**
     * Add player callback.
     *
     * @param callback the callback
     */
    public void addPlayerCallback(PlayerCallback callback);

    /**
     * Listener passed to addPlayerCallback. No method carries data, so a listener that needs
     * position or duration must read it through the player interface.
     */
    public interface PlayerCallback {
        void onPlay();

        void onResume();

        void onPause();

        void onCompleted();

        void onError();
    }
}
