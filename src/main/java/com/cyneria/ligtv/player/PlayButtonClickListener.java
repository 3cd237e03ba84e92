/*
 * Handles clicks on a play control of a CustomPlayerView: it first notifies the view's
 * PlayThumbnailPlayListener, if one is set, and then starts playback through the view's PlayerApi,
 * if present.
 */
package com.cyneria.ligtv.player;

import android.view.View;

public final class PlayButtonClickListener implements View.OnClickListener {
  /**
   * Selects the switch branch in onClick: 0 takes the first case and any other value takes the
   * default, and both branches run the same steps.
   */
  public final int mode;

  public final CustomPlayerView playerView;

  public PlayButtonClickListener(CustomPlayerView playerView, int mode) {
    this.mode = mode;
    this.playerView = playerView;
  }

  @Override
  public final void onClick(View view) {
        int mode = this.mode;
        CustomPlayerView playerView = this.playerView;
        switch (mode) {
            case 0:
                {
                    // The listener is told before play(), so it sees the click even when playerApi
                    // is null; each null check lets either piece be missing without failing.
                    PlayThumbnailPlayListener listener = playerView.playThumbnailPlayListener;
                    if (listener != null) {
                        listener.onPlayClicked(playerView);
                    }
                    PlayerApi playerApi = playerView.playerApi;
                    if (playerApi != null) {
                        playerApi.play();
                    }
                    return;
                }
            default:
                {
                    PlayThumbnailPlayListener listener = playerView.playThumbnailPlayListener;
                    if (listener != null) {
                        listener.onPlayClicked(playerView);
                    }
                    PlayerApi playerApi = playerView.playerApi;
                    if (playerApi != null) {
                        playerApi.play();
                    }
                    return;
                }
        }
  }
}
