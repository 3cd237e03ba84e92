/*
 * Drives an ExoPlayer with IMA preroll ads: it turns URL lists into media items, forwards player
 * callbacks to a single state listener, and reports viewing progress to analytics. The player is
 * built in init through mute(), and destroy() releases and nulls it, after which player calls do
 * nothing until mute() builds a new one. While the player is ready and set to play, a coroutine
 * samples position and duration every two seconds and posts threshold events. Those events reuse
 * the last event handed to sendEvent, with updated percent and time fields, so nothing is reported
 * until sendEvent has been called.
 */
package com.cyneria.ligtv.player

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

@UnstableApi
class PlayerManager(
    private val playerView : CustomPlayerView,
    private val context: Context
) : Player.Listener, PlayerApi {
    /**
     * Resolved from the Hilt singleton component on first use, which is the first progress event
     * sent.
     */
    private val analyticsHelper by lazy {
        EntryPointAccessors.fromApplication(context, AnalyticsEntryPoint::class.java).analyticsService()
    }
    private var player: ExoPlayer? = null
    private val trackSelector = DefaultTrackSelector(context)
    private var lastEvent: FirebaseEventModel? = null
    private var playWhenReady: Boolean = false
    /**
     * Null when the duration is unknown or the item is dynamic (live); percentages are then not
     * recomputed.
     */
    private var duration: Long? = 0
    private var currentPosition: Long = 0
    private var progressJob : Job? = null
    private var stateListener : BeinPlaybackStateListener? = null
    /**
     * Last computed percentage; it keeps its old value while duration is null.
     */
    private var percentProgress : Float? = 0f

    /**
     * One loader serves every player this class builds; it is attached in mute() and detached in
     * destroy().
     */
    private val adsLoader: ImaAdsLoader = ImaAdsLoader.Builder(playerView.context).build()

    /**
     * Redirects between http and https are followed, and every media item gets the same ads
     * loader, with ad UI drawn in localPlayerView.
     */
    private val mediaSourceFactory : DefaultMediaSourceFactory = run {
        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setAllowCrossProtocolRedirects(true)
        }
        DefaultMediaSourceFactory(
            defaultHttpDataSourceFactory,
            DefaultExtractorsFactory()
        ).setAdsLoaderProvider { adsLoader }.setAdViewProvider(
            playerView.localPlayerView
        )
    }

    /**
     * Replaces the whole playlist; when adUrl has a URL, every item gets that same ad tag. Does
     * nothing while the player is null.
     */
    override fun setUrls(urls: List<String?>, adUrl: PrerollType?) {
        val mediaItems = mutableListOf<MediaItem>()
        urls.forEach { url->
            mediaItems.add(MediaItem.Builder().setUri(url).build())
        }
        val mediaListWithAd = mutableListOf<MediaItem>()
        mediaItems.forEach {
            it.buildUpon()
                .setAdsConfiguration(
                    if(adUrl?.url != null){
                        MediaItem.AdsConfiguration.Builder(Uri.parse(adUrl.url))
                            .build()
                    }else{
                        null
                    }
                )
                .build().run {
                    mediaListWithAd.add(this)
                }
        }
        player?.setMediaItems(mediaListWithAd)
    }

    /**
     * mute() must run first so that the view receives the newly built player rather than null.
     */
    init {
        mute()
        playerView.localPlayerView.player = player
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        // prepare() starts loading before playback is requested; without it a fresh playlist would
        // stay idle.
        player?.prepare()
        player?.playWhenReady = true
    }

    override fun seek(time: Long) {
        // Posted to the view's queue, so the seek runs later on the UI thread rather than
        // immediately.
        playerView.post {
            player?.seekTo(time)
        }
    }

    /**
     * Despite the name, this only builds and configures the player when none exists, with
     * 10-second seek steps; volume is untouched.
     */
    override fun mute() {
        if (player == null) {
            player = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .setSeekForwardIncrementMs(10000)
                .setSeekBackIncrementMs(10000)
                .setTrackSelector(trackSelector)
                .build()
            player?.addListener(this)
            player?.repeatMode = Player.REPEAT_MODE_OFF
            player?.playWhenReady = false
            // The ads loader must know the player before ad-tagged items play.
            adsLoader.setPlayer(player)
        }
    }

    override fun setVolume(volume: Int) {
        player?.let {
            // Maps a 0–100 scale onto ExoPlayer's 0–1 range, e.g. 50 becomes 0.5.
            it.volume = volume / 100f
        }
    }

    override fun getVolume(): Int {
        // Acts as a muted flag: 0 only for zero volume, 1 for any other value, including when the
        // player is null.
        return if (player?.volume == 0f) {
            0
        } else {
            1
        }
    }

    override fun destroy() {
        playerView.player = null
        // The listener is removed before release so that no callbacks reach this object during
        // teardown.
        player?.removeListener(this)
        player?.release()
        stateListener = null
        player = null
        adsLoader.setPlayer(null)
    }

    override fun getCurrentTime(): Long {
        return player?.currentPosition ?: 0
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Returns the stored flag from setPlayWhenReady, not the player's actual state.
     */
    override fun isReady(): Boolean {
        return playWhenReady
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Cancelling on every state change keeps at most one sampler running; a new one starts
        // only when ready and playing.
        progressJob?.cancel()
        if (playbackState == Player.STATE_READY && playWhenReady) {
            stateListener?.playing()
            progressJob = playerView.launch(Dispatchers.IO) {
                percentOfProgress()
            }
        } else if (playbackState == Player.STATE_READY && !playWhenReady) {
            stateListener?.paused()
        } else if (playbackState == Player.STATE_ENDED) {
            stateListener?.completed()
            // On completion a final 100% event is sent unless the stored event already holds 100,
            // using the last sampled position.
            if (lastEvent?.eventParameters?.getLong("video_percent") != VideoProgressEnum.PERCENT_100.percent) {
                lastEvent?.apply {
                    sendProgressEvent(
                        event = this,
                        percent = VideoProgressEnum.PERCENT_100.percent,
                        time = currentPosition,
                        duration = duration
                    )
                }
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            stateListener?.buffering()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        playerView.keepScreenOn = playWhenReady
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.updatePlayState(isPlaying)
    }

    fun onPlayingChanged(isPlaying: Boolean) {
        this.updatePlayState(isPlaying)
    }

    /**
     * The thumbnail and play-icon overlays are hidden once real playback starts.
     */
    private fun updatePlayState(isPlaying: Boolean){
        if (isPlaying) {
            stateListener?.playing()
            playerView.imgThumbnail.visibility = View.GONE
            playerView.imgThumbnailPlayIcon.visibility = View.GONE
        } else {
            stateListener?.paused()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        stateListener?.onError(error)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        stateListener?.onSurfaceSizeChanged(width, height)
    }

    override fun addPlaybackStateListener(listener: BeinPlaybackStateListener) {
        stateListener = listener
    }

    /**
     * Only detaches the listener; playback itself continues.
     */
    override fun stop() {
        stateListener = null
    }

    /**
     * The first sample is taken before any check, so thresholds are first tested two seconds in;
     * cancellation ends the loop at the isActive check or inside delay().
     */
    private suspend fun CoroutineScope.percentOfProgress() {
        if (coroutineContext[Job]?.isActive == false) {
            return
        }

        // Player getters run on Main because ExoPlayer must be accessed from its application
        // thread.
        withContext(Dispatchers.Main) { updateDurations() }
        updatePercentProgress()
        delay(2_000)

        while (true) {
            checkPercentThresholds()
            if (coroutineContext[Job]?.isActive == false) break
            withContext(Dispatchers.Main) { updateDurations() }
            updatePercentProgress()
            delay(2_000)
        }
    }

    private fun updateDurations() {
        currentPosition = player?.currentPosition ?: 0
        // An unset duration is negative, so it becomes null, as does any live item.
        duration = if ((player?.duration ?: 0L) <= 0L || player?.isCurrentMediaItemDynamic() == true) {
            null
        } else {
            player?.duration
        }
    }

    private fun updatePercentProgress() {
        duration?.let { total ->
            percentProgress = (currentPosition.toFloat() / total) * 100
        }
    }

    /**
     * The highest matching bucket wins and intermediate ones are skipped, so a jump from 20% to
     * 80% reports only 75. Only 100 uses >=, so exactly 75.0 reports 50.
     */
    private fun checkPercentThresholds() {
        val percentage = percentProgress ?: return
        when {
            percentage >= VideoProgressEnum.PERCENT_100.percent ->
                sendThresholdEvent(VideoProgressEnum.PERCENT_100)

            percentage > VideoProgressEnum.PERCENT_75.percent ->
                sendThresholdEvent(VideoProgressEnum.PERCENT_75)

            percentage > VideoProgressEnum.PERCENT_50.percent ->
                sendThresholdEvent(VideoProgressEnum.PERCENT_50)

            percentage > VideoProgressEnum.PERCENT_25.percent ->
                sendThresholdEvent(VideoProgressEnum.PERCENT_25)

            percentage > VideoProgressEnum.PERCENT_10.percent ->
                sendThresholdEvent(VideoProgressEnum.PERCENT_10)
        }
    }

    private fun sendThresholdEvent(percent: VideoProgressEnum) {
        // Compares against the stored event's video_percent so that the same bucket is not resent
        // on every tick.
        val shouldSend = lastEvent?.eventParameters?.getLong("video_percent") != percent.percent
        if (shouldSend) {
            lastEvent?.let { event ->
                sendProgressEvent(
                    event = event, percent = percent.percent, time = currentPosition, duration = duration
                )
            }
        }
    }

    private fun sendProgressEvent(
        event: FirebaseEventModel,
        percent: Long,
        time: Long,
        duration: Long?,
    ) {
        // Milliseconds are truncated to whole seconds, e.g. 90500 becomes 90; a null duration
        // stays null.
        event.setVideoPercent(percent)
            .setVideoCurrentTime(
                TimeUnit.MILLISECONDS.toSeconds(time)
            )
            .setVideoDuration(
                duration?.let {
                    TimeUnit.MILLISECONDS.toSeconds(
                        it
                    )
                }
            )
            .sendEvent(analyticsHelper)
    }

    override fun sendEvent(event: FirebaseEventModel) {
        // Stores the event as a template only; nothing is sent here.
        this.lastEvent = event
    }

    /**
     * Lets this non-injected class obtain IAnalyticsHelper from the Hilt singleton graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AnalyticsEntryPoint {
        fun analyticsService(): IAnalyticsHelper
    }
}
