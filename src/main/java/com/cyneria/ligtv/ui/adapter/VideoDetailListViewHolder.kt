/*
 * Plays one video item inside a Toro Container, acting as the ToroPlayer for its adapter position.
 * bind stores the item's URL and entity, and the container later calls initialize, which builds a
 * ToroPlayerHelper when none exists or the URL changed, attaches the state listener, loads the
 * thumbnail and wires the play, pause and full screen buttons. play, pause and release go through
 * the helper. The entity's isPlaying and isFullScreen flags, which are set by the button handlers
 * and the state listener, decide wantsToPlay and whether pause is skipped. The holder also
 * observes the given Lifecycle, pausing the player on ON_PAUSE and destroying it on ON_DESTROY.
 */
package com.cyneria.ligtv.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.FullScreenFragmentListener
import com.cyneria.ligtv.databinding.ItemVideolistDetailBinding
import com.cyneria.ligtv.entity.viewEntity.VideoDetailViewEntitiy
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.player.BeinPlaybackStateListener
import com.cyneria.ligtv.player.PlayThumbnailPlayListener
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.ToroPlayerHelper
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container

@UnstableApi
class VideoDetailListViewHolder(
    lifecycle: Lifecycle,
    val binding: ItemVideolistDetailBinding,
    var listener: PlayThumbnailPlayListener
) :
    RecyclerView.ViewHolder(binding.root) , ToroPlayer, FullScreenFragmentListener, LifecycleObserver {

    init {
        // Registration happens once, at construction, so each holder receives the owner's pause
        // and destroy events through the annotated methods.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // Before initialize has run, torohelper is null and this call does nothing.
        torohelper?.playerView?.player?.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        torohelper?.playerView?.player?.pause()
    }

    companion object {
        /**
         * Notifies the listener before starting playback, then marks the entity as playing so that
         * wantsToPlay can return true.
         */
        @JvmStatic fun onPlayClick(holder: VideoDetailListViewHolder, v: View) {
            holder.torohelper?.playerView?.apply {
                holder.listener.onPlayClicked(this)
                player?.play()
                holder.data?.isPlaying = true
            }
        }

        private fun onThumbnailReady(holder: VideoDetailListViewHolder, result: Drawable) {
            holder.torohelper?.playerView?.setThumbnail(result)
        }

        /**
         * Setting isPlaying to false makes wantsToPlay false, so the container stops selecting
         * this item.
         */
        @JvmStatic fun onPauseClick(holder: VideoDetailListViewHolder, v: View) {
            holder.torohelper?.playerView?.apply {
                player?.pause()
                holder.data?.isPlaying = false
            }
        }

        /**
         * Each tap flips isFullScreen, from false to true and then back to false, while isPlaying
         * is set to true both times.
         */
        @JvmStatic fun onFullScreenClick(holder: VideoDetailListViewHolder, v: View) {
            holder.torohelper?.playerView?.apply {
                holder.listener.onFullScreenClicked(
                    this,
                    holder.binding.playerContaier,
                    holder
                )
            }
            holder.data?.apply {
                isPlaying = true
                isFullScreen = !isFullScreen
            }
        }
    }

    private var torohelper: ToroPlayerHelper? = null
    /**
     * Holds an empty string when the entry has no video.
     */
    private var playUrl: String = ""
    private var data: VideoDetailViewEntitiy? = null

    fun bind(entry: VideoDetailViewEntitiy) {
        playUrl = entry.video ?: ""
        data = entry
        binding.textTwo.text = entry.title
        binding.textOne.text = entry.title
    }

    override fun getPlayerOrder(): Int {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound.
        return bindingAdapterPosition
    }

    override fun getPlayerView(): View {
        return binding.playerContaier
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo =
        torohelper?.latestPlaybackInfo ?: PlaybackInfo.SCRAP




    /**
     * Buffering, playing and completed all set isPlaying to true, so a finished video still counts
     * as wanting to play; the other events leave the flags unchanged.
     */
    private val beinPlaybackStateListener: BeinPlaybackStateListener =
        object : BeinPlaybackStateListener {



            override fun buffering() {
              data?.isPlaying=true
            }

            override fun playing() {
                data?.isPlaying=true
            }

            override fun completed() {
                data?.isPlaying=true
            }

            override fun paused() {
            }

            override fun seeked() {
            }

            override fun onError(playerException: Exception) {
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
            }

        }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // The existing helper is kept when the URL is unchanged, and a new one is built only on
        // first use or when bind changes the URL.
        if (torohelper == null || torohelper!!.isUriDifferent(playUrl)) {

            torohelper = ToroPlayerHelper(binding.playerContaier, playUrl, this,PrerollType.OTHER)
            // Keeps the container's resume window and position but always starts unmuted at full
            // volume.
            torohelper?.initialize(
                container, PlaybackInfo(
                    playbackInfo.resumeWindow,
                    playbackInfo.resumePosition, VolumeInfo(false, 1f)
                )
            )
            torohelper?.playerView?.bsPlayEvent = data
        }

        // This runs on every initialize call, including when the existing helper is reused.
        torohelper?.playerView?.player?.addPlaybackStateListener(beinPlaybackStateListener)
        // The thumbnail loads asynchronously and is applied through onThumbnailReady once it is
        // ready.
        ImageHelper.loadImageAsync(
            torohelper?.playerView,
            data?.thumbnail
        ) { onThumbnailReady(this, it) }

        torohelper?.playerView?.apply {
            // findViewById returns null for a button the layout lacks, and that button then gets
            // no listener.
            findViewById<ImageButton>(R.id.btnFullScreen)?.setOnClickListener {
                onFullScreenClick(this@VideoDetailListViewHolder, it)
            }

            findViewById<ImageButton>(R.id.btnPause)?.setOnClickListener {
                onPauseClick(this@VideoDetailListViewHolder, it)
            }

            findViewById<ImageButton>(R.id.btnPlay)?.setOnClickListener {
                onPlayClick(this@VideoDetailListViewHolder, it)
            }

            setPlayIconClickListener(listener)
        }
    }

    override fun play() {
        torohelper?.play()
    }

    override fun onBackPressListener() {
        // Clearing full screen lets the container's next pause call take effect again.
        data?.apply {
            isFullScreen = false
        }
    }

    // Playback continues while the item is shown in full screen.
    override fun pause() {
        if (data?.isFullScreen != true)
            torohelper?.pause()
    }

    override fun isPlaying(): Boolean {
        return torohelper?.isPlaying ?: false
    }

    override fun release() {
        // Clears the play icon listener, stops the player, then releases the helper; torohelper
        // itself stays set.
        torohelper?.playerView?.setPlayIconClickListener(null)
        torohelper?.playerView?.player?.stop()
        torohelper?.release()
    }

    fun unbind(){
        // Releases the helper first and stops the player after it.
        torohelper?.release()
        torohelper?.playerView?.player?.stop()
    }

    override fun wantsToPlay(): Boolean {
        // True only when ToroUtil.visibleAreaOffset returns at least 1f and isPlaying is true; with
        // no data bound it is false.
        return ToroUtil.visibleAreaOffset(
            this,
            itemView.parent
        ) >= 1f && data?.isPlaying ?: false
    }

}
