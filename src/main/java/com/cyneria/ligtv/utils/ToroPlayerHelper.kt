/*
 * Adapts a CustomPlayerView to Toro's player-helper contract. Construction adds the view to the
 * given layout and hands its player the single uri together with the preroll type. The overrides
 * forward playback, seeking and volume to that player, whose integer volume is divided or
 * multiplied by 100 to match Toro's float volume. When the view has no player, every override does
 * nothing or returns a fixed default.
 */
package com.cyneria.ligtv.utils

import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.UnstableApi
import com.cyneria.ligtv.player.CustomPlayerView
import im.ene.toro.ToroPlayer
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import kotlin.math.roundToInt

@UnstableApi
class ToroPlayerHelper(
    layout: ConstraintLayout,
    private val uri: String,
    player: ToroPlayer,
    val videoPrerollType: PrerollType
) : im.ene.toro.helper.ToroPlayerHelper(player) {

    private val lp by lazy { createLayoutParams() }

    companion object {

        private const val VOLUME_RATIO = 100f

        private fun createLayoutParams(): ConstraintLayout.LayoutParams {
            return buildLayoutParams()
        }

        private fun buildLayoutParams() = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    val playerView: CustomPlayerView = CustomPlayerView(layout.context)

    init {
        // The view is attached before the URLs are set, so the player receives them once the view
        // is in the layout.
        layout.addView(playerView)

        playerView.player?.setUrls(listOf(uri), videoPrerollType)
    }

    override fun getLatestPlaybackInfo(): PlaybackInfo {
        // Uses window -1 with the player's current time as the resume position; without a player
        // it returns PlaybackInfo.SCRAP.
        return  playerView.player?.let { player -> PlaybackInfo(-1, player.getCurrentTime(), volumeInfo) } ?:
            kotlin.run { PlaybackInfo.SCRAP}
    }

    override fun getVolume(): Float {
        // For example, a player volume of 40 gives 0.4f; without a player it gives 0.
        return playerView.player?.let { player -> player.getVolume() / VOLUME_RATIO } ?: kotlin.run { 0.0f }
    }

    override fun getVolumeInfo(): VolumeInfo {
        return playerView.player?.let { player ->
            val v = player.getVolume() / VOLUME_RATIO
            // Muted only when the volume is exactly 0; without a player it reports unmuted at full
            // volume 1.0.
            VolumeInfo(v == 0f, v)
        } ?: kotlin.run { VolumeInfo(false, 1.0f) }
    }

    override fun initialize(playbackInfo: PlaybackInfo) {
        playerView.player?.let { player ->
            if (playbackInfo.resumePosition > 0) {
                player.seek(playbackInfo.resumePosition)
            }

            // This assignment goes through the overridden setVolumeInfo below, which pushes the
            // volume to the player.
            volumeInfo = playbackInfo.volumeInfo
        }
    }

    override fun isPlaying(): Boolean {
        return playerView.player?.isPlaying() ?: false
    }

    fun isUriDifferent(uri: String): Boolean {
        // Null-safe string comparison against the uri given at construction.
        return !TextUtils.equals(uri, this.uri)
    }

    override fun pause() {
        playerView.player?.pause()
    }

    override fun play() {
        playerView.player?.play()
    }

    override fun release() {
        super.release()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {

    }

    override fun setVolume(volume: Float) {
        // For example, 0.5 becomes 50 and 0.333 rounds to 33.
        playerView.player?.setVolume((volume * VOLUME_RATIO).roundToInt())
    }

    override fun setVolumeInfo(volumeInfo: VolumeInfo) {
        playerView.player?.let { player ->
            if (volumeInfo.isMute) {
                // Muting sends 0 whatever level volumeInfo holds; otherwise the level is scaled by
                // 100 and rounded.
                player.setVolume(0)
            } else {
                player.setVolume((volumeInfo.volume * VOLUME_RATIO).roundToInt())
            }
        }
    }
}
