/*
 * Stacks a Media3 PlayerView beneath a full-size thumbnail image and a centered play icon, and
 * creates its PlayerManager during construction. Taps on the thumbnail or on the icon go to the
 * registered PlayThumbnailPlayListener, which decides what happens next. Analytics events pass
 * straight through to the player.
 */
package com.cyneria.ligtv.player

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.VideoDetailViewEntitiy
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@UnstableApi class CustomPlayerView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : FrameLayout(ctx, attrs), CoroutineScope {
    /**
     * Coroutines launched on this view run on the IO dispatcher under a Job that belongs to this
     * view.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var playIconClickListener: PlayThumbnailPlayListener? = null
    var bsPlayEvent: VideoDetailViewEntitiy? = null

    var player: PlayerApi? = null
    val localPlayerView = PlayerView(context)
    val imgThumbnail: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    val imgThumbnailPlayIcon = ImageView(context)

    init {
        val fillParent = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )

        val center = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        localPlayerView.apply {
            useController = true
            // subtitleView is nullable, hence the safe call; subtitles stay hidden.
            subtitleView?.visibility = View.GONE
            setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
            setShowRewindButton(true)
            setShowFastForwardButton(true)

        }

        // Children added later draw on top: the thumbnail covers the video, and the play icon sits
        // above both.
        addView(localPlayerView, fillParent)
        addView(imgThumbnail, fillParent)
        addView(imgThumbnailPlayIcon, center)

        imgThumbnailPlayIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.play_button_ic
            )
        )

        // player is always null here, because its property initializer runs before this init
        // block. PlayerManager receives this view, so it is created only after the child views are
        // in place.
        if (player == null) {
            player = PlayerManager(this, context)
        }

        // Both handlers pass this whole view rather than the tapped image, so the listener can
        // reach the player and the thumbnail.
        imgThumbnailPlayIcon.setOnClickListener {
            playIconClickListener?.onPlayClicked(this)
        }
        imgThumbnail.setOnClickListener {
            playIconClickListener?.onPlayClicked(this)
        }
    }

    fun setEvent(event: FirebaseEventModel) {
        player?.sendEvent(event)
    }

    fun setPlayIconClickListener(playThumbnailPlayListener: PlayThumbnailPlayListener?) {
        playIconClickListener = playThumbnailPlayListener
    }

    fun setThumbnail(thumb: Drawable) {
        imgThumbnail.setImageDrawable(thumb)
    }
}
