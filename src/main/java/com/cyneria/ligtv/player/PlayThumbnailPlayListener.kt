/*
 * Host callbacks for player view taps: onPlayClicked receives the CustomPlayerView that was
 * tapped, and onFullScreenClicked also carries a root view and a fragment listener.
 */
package com.cyneria.ligtv.player

import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import com.cyneria.ligtv.base.FullScreenFragmentListener

@UnstableApi interface PlayThumbnailPlayListener {
    fun onPlayClicked(clickedButton: CustomPlayerView)
    fun onFullScreenClicked(clickedButton: CustomPlayerView, rootView: ViewGroup, listener: FullScreenFragmentListener)
}
