/*
 * Click listener for the video detail list. It keeps a VideoDetailListViewHolder and forwards each
 * click, with the View, to one of three static playback handlers on that holder type.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

public final class VideoDetailClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final VideoDetailListViewHolder viewHolder;

    public VideoDetailClickListener(VideoDetailListViewHolder videoDetailListViewHolder, int actionId) {
        this.actionId = actionId;
        this.viewHolder = videoDetailListViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 pauses and 1 switches to full screen. 2 and any other value, negatives included, call
        // onPlayClick.
        switch (this.actionId) {
            case 0:
                VideoDetailListViewHolder.onPauseClick(this.viewHolder, view);
                return;
            case 1:
                VideoDetailListViewHolder.onFullScreenClick(this.viewHolder, view);
                return;
            default:
                VideoDetailListViewHolder.onPlayClick(this.viewHolder, view);
                return;
        }
    }
}
