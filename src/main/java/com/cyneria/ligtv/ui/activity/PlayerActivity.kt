/*
 * Shows a full-screen video player for a list of URLs. start packs the URL list, full-screen flag
 * and optional preroll type into the intent. onCreate hides the system bars, adds a
 * CustomPlayerView to the container and passes it those URLs and a seek position. The player then
 * plays on resume, pauses on pause and is destroyed with the activity. Back returns the current
 * playback time as the result.
 */
package com.cyneria.ligtv.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageButton
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseActivity
import com.cyneria.ligtv.databinding.ActivityPlayerBinding
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.utils.PrerollType
import java.util.ArrayList

class PlayerActivity : BaseActivity<ActivityPlayerBinding>() {
    var playerView: CustomPlayerView? = null

    companion object {
        fun start(
            context: Context,
            prerollType: PrerollType?,
            videoUrl: Array<String>,
            isFullscreen: Boolean,
        ) {
            context.startActivity(Intent(context, PlayerActivity::class.java).apply {
                putStringArrayListExtra("arg.url.list", ArrayList(videoUrl.toList()))
                putExtra("arg.is.full.screen", isFullscreen)

                // The preroll extra is only put when non-null, so reading it back otherwise yields
                // null.
                prerollType?.let { putExtra("arg.preroll.type", it) }
            })
        }
    }

    override val layoutResource = R.layout.activity_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 30 and later hide the bars through WindowInsetsController; older versions use the
        // deprecated system UI flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Swiping from an edge shows the bars for a moment, then they hide again.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

		playerView = CustomPlayerView(this)

        binding.container.addView(playerView)

        // Defaults to false when the extra is absent, which allows the preroll.
        val isFullscreen = intent.getBooleanExtra("arg.is.full.screen", false)
		// With no URL list in the intent, the player gets no URLs and no seek.
		intent.getStringArrayListExtra("arg.url.list")?.let {
			// The preroll is only played outside of full screen mode
			playerView?.player?.setUrls(it, if (isFullscreen.not()) intent.getSerializableExtra(
                "arg.preroll.type"
			) as PrerollType? else null)
			// start never puts "arg.seek.to", so when launched through it this seeks to 0.
			playerView?.player?.seek(intent.getLongExtra("arg.seek.to", 0))
		}

		// The full-screen button is looked up by id inside the player view; the safe call skips it
		// if that id is not found.
		playerView?.findViewById<ImageButton>(R.id.btnFullScreen)?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        playerView?.player?.play()
    }

    override fun onBackPressed() {
        // The caller receives the playback time under "arg.return.seek.to"; it is null when there
        // is no player.
        setResult(RESULT_OK, Intent().apply {
            putExtra("arg.return.seek.to", playerView?.player?.getCurrentTime())
        })
        finish()
    }

    override fun onPause() {
        // Pauses before super.onPause, so playback stops while the activity is still fully active.
        playerView?.player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        playerView?.player?.destroy()
        super.onDestroy()
    }
}
