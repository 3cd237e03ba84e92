/*
 * Moves a video player view between its page container and a fullscreen dialog, switching the
 * activity between sensor landscape and portrait. initFullScreenDialog must run before
 * showOrHideDialog, destroyFullScreen or returnToContainer, because they use the lateinit dialog.
 * A caller may hand in a view and container, and the view is put back there on exit. Otherwise the
 * fragment builds its own player and destroys it on exit, and ownsPlayerView records which case
 * applies. Playback follows the fragment's pause, resume and destroy callbacks.
 */
package com.cyneria.ligtv.base

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import com.cyneria.ligtv.R
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel

@UnstableApi
abstract class VideoBaseFragment<DB : ViewDataBinding> : RefreshBaseFragment<DB>() {

    private lateinit var fullscreenDialog: Dialog
    // True when the player view was created here rather than handed in by the caller
    private var ownsPlayerView: Boolean = false
    var listener: FullScreenFragmentListener? = null
    /**
     * In the owned case this is a freshly inflated dialog layout with no parent.
     */
    var playerViewContainer: ViewGroup? = null
    var playerView: CustomPlayerView? = null


    fun initFullScreenDialog(
        playerViewParam: CustomPlayerView?,
        playerViewContainerParam: ViewGroup?,
        videoUrl: String? = null,
        prerollType: PrerollType? = null,
        fullScreenListener: FullScreenFragmentListener? = null,
        event: FirebaseEventModel? = null,
    ) {
        // If either argument is null, a new player is built, so both must be given for the
        // caller's view to be reused.
        if (playerViewContainerParam == null || playerViewParam == null) {
            ownsPlayerView = true
            // The new view's fullscreen button toggles the dialog, and any videoUrl is loaded with
            // the preroll type.
            playerView = CustomPlayerView(binding.root.context).apply {
                videoUrl?.let {
                    this.player?.setUrls(listOf(it), prerollType)
                }
                findViewById<ImageButton>(R.id.exo_fullscreen_customButton)?.setOnClickListener {
                    showOrHideDialog()
                }
            }
            playerViewContainer = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.dialog_fullscreen_player, null, false) as FrameLayout
            event?.let {
                playerView?.setEvent(event)
            }
        } else {
            // While the dialog is showing, the call returns here, leaving the views, listener and
            // dialog unchanged.
            if (::fullscreenDialog.isInitialized && fullscreenDialog.isShowing) return
            else {
                ownsPlayerView = false
                playerView = playerViewParam
                playerViewContainer = playerViewContainerParam
            }
        }
        listener = fullScreenListener

        fullscreenDialog = object : Dialog(
            binding.root.context,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ) {
            // On back, a borrowed view goes back to its container after the listener is told, and
            // an owned one is destroyed.
            override fun onBackPressed() {
                if (!ownsPlayerView) {
                    fullScreenListener?.onBackPressListener()
                    returnToContainer()
                } else destroyFullScreen()
            }

            override fun show() {
                playerView?.player?.play()
                super.show()
            }

            // Dismiss clears both references, so initFullScreenDialog must run again, or the next
            // show has no view to add.
            override fun dismiss() {
                if (ownsPlayerView)
                    playerView?.player?.destroy()
                playerView = null
                playerViewContainer = null
                super.dismiss()
            }
        }
    }


    /**
     * The view is detached and its player destroyed before dismiss, which then clears the
     * fragment's references.
     */
    fun destroyFullScreen() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerView?.player?.destroy()
        fullscreenDialog.dismiss()
    }

    /**
     * Playback is paused before the view moves from the dialog back into its container. The view
     * stays there after dismiss drops the fragment's references.
     */
    fun returnToContainer() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playerView?.player?.setPlayWhenReady(false)
        (playerView?.parent as ViewGroup).removeView(playerView)
        playerViewContainer!!.addView(playerView)
        fullscreenDialog.dismiss()
    }

    @CallSuper
    override fun onPause() {
        playerView?.player?.pause()
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        playerView?.player?.play()
        // Landscape is reset to portrait only before any dialog exists, so resuming during
        // fullscreen keeps the orientation.
        if (!::fullscreenDialog.isInitialized) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        super.onResume()
    }

    @CallSuper
    override fun onDestroy() {
        // Whichever player is still referenced is destroyed, borrowed or not.
        playerView?.player?.destroy()
        if (::fullscreenDialog.isInitialized) fullscreenDialog.dismiss()
        super.onDestroy()
    }

    /**
     * The action depends on isShowing. Opening moves the view full size into the dialog with
     * playback on, and closing takes the same exit path as back.
     */
    fun showOrHideDialog() {
        if (!fullscreenDialog.isShowing) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            // A view can have only one parent, so it must leave its container before
            // addContentView.
            playerViewContainer?.removeView(playerView)
            playerView?.let {
                it.player?.setPlayWhenReady(true)
                fullscreenDialog.addContentView(
                    it, ViewGroup.LayoutParams
                        (
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            fullscreenDialog.show()
        } else {
            if (!ownsPlayerView)
                returnToContainer()
            else
                destroyFullScreen()
        }
    }
}
