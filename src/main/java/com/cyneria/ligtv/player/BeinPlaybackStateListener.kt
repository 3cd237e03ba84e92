package com.cyneria.ligtv.player

/**
 * Callbacks a player uses to report playback state changes, surface size changes and errors.
 */
interface BeinPlaybackStateListener {
    fun playing()
    fun paused()
    fun completed()
    fun buffering()
    fun seeked()
    fun onSurfaceSizeChanged(width : Int, height : Int)
    fun onError(ex: Exception)
}
