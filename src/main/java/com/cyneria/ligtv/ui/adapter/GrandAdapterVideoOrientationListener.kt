package com.cyneria.ligtv.ui.adapter

import android.content.Context
import android.content.res.Configuration
import com.cyneria.ligtv.utils.OrientationListener

/**
 * Reacts to orientation changes for one video row. The holder must be a VideoPlayerViewHolder,
 * because every branch casts it and any other type throws ClassCastException.
 */
class GrandAdapterVideoOrientationListener(
    private val holder: DataBoundViewHolder,
    private val adapter: GrandAdapter, context: Context
) : OrientationListener(context) {

    override fun onSimpleOrientationChanged(orientation: Int) {
        when (orientation) {
            // In landscape, the full-screen callback fires only while the player is playing and not
            // ready. Other values are ignored.
            Configuration.ORIENTATION_LANDSCAPE -> {
                (holder as DataBoundViewHolder.VideoPlayerViewHolder).playerView.player?.let { player ->
                    if (player.isPlaying() && !player.isReady()) {
                        adapter.grandAdapterSelectionListener?.onFullScreenClicked(
                            holder.playerView,
                            holder.playerContaier
                        )
                    }
                }
            }
            // In portrait, the callback fires only when the player is ready. If the player or the
            // listener is null, nothing happens.
            Configuration.ORIENTATION_PORTRAIT -> {
                (holder as DataBoundViewHolder.VideoPlayerViewHolder).playerView.player?.let { player ->
                    if (player.isReady()) {
                        adapter.grandAdapterSelectionListener?.onFullScreenClicked(
                            holder.playerView,
                            holder.playerContaier
                        )
                    }
                }
            }
        }
    }
}
