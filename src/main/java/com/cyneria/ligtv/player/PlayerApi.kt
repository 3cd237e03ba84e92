package com.cyneria.ligtv.player

import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel

/**
 * Abstracts the player behind CustomPlayerView, which creates a PlayerManager as its
 * implementation and forwards analytics through sendEvent. Callers load URLs with an optional
 * preroll, control playback, query state and call destroy to release the player.
 */
interface PlayerApi {
    fun addPlaybackStateListener(listener: BeinPlaybackStateListener)
    fun destroy()
    fun getCurrentTime(): Long
    fun getVolume(): Int
    fun isPlaying(): Boolean
    fun isReady(): Boolean
    fun pause()
    fun play()
    fun setUrls(urls: List<String?>, adUrl: PrerollType?)
    fun seek(time: Long)
    fun sendEvent(event: FirebaseEventModel)
    fun setPlayWhenReady(isPlaying: Boolean)
    fun setVolume(volume: Int)
    fun stop()
    fun mute()
}
