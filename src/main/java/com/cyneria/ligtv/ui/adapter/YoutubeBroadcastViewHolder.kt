/*
 * Plays one item's video source inside a WebView and moves the player into the activity's decor
 * view when it asks for fullscreen. bindTo takes the src from the item's component settings,
 * HTML-escapes it, wraps it in a fixed-height iframe and loads that as inline HTML. A
 * WebChromeClient created per bind keeps the fullscreen view, its callback and the host activity
 * from onShowCustomView until onHideCustomView. Showing locks landscape, adds the view over the
 * decor view and hides the system bars; hiding undoes those steps, notifies the WebView through
 * the callback and clears the stored state. When the host is MainActivity, the callback is also
 * stored there and cleared on hide.
 */
package com.cyneria.ligtv.ui.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemVideoBodyBinding
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.ui.activity.MainActivity
import dagger.hilt.android.internal.managers.ViewComponentManager

class YoutubeBroadcastViewHolder(
    private val binding: ItemVideoBodyBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: GrandAdapterItem?) {

        // A null item or any null link in the chain leaves finalUrl null.
        val finalUrl = with(item) {
            this?.componentsItemViewEntity?.componentSettingViewEntity?.source?.src
        }

        // Escaping stops characters in the URL from closing the src attribute; for example "a&b"
        // becomes "a&amp;b" and a quote becomes "&quot;".
        val encodedUrl = finalUrl?.let { TextUtils.htmlEncode(it) }

        // The frame fills the WebView's width at a fixed 300 CSS pixels high; allowfullscreen lets
        // the player request fullscreen, which arrives at onShowCustomView below.
        val videoHTML = "<iframe width=\"100%\" height=\"300\" src=\"" + encodedUrl + "\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>"

        binding.tvBody.apply {
            // The cast requires the WebView's parent to supply MarginLayoutParams; all four
            // margins are reset on every bind.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
                marginEnd = 0
                topMargin = 0
                bottomMargin = 0
            }
            webChromeClient = object : WebChromeClient() {
                // These three fields are filled by onShowCustomView and cleared at the end of
                // onHideCustomView, tying one hide to one show.
                var customView: View? = null
                var mCustomViewCallback: CustomViewCallback? = null
                var activity: Activity? = null

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    val currentActivity = activity
                    // Fails with IllegalArgumentException if hide arrives without a prior show,
                    // since only show sets activity.
                    require(currentActivity != null)
                    currentActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

                    //remove the fullscreen view from the decor view
                    (activity?.window?.decorView as ViewGroup).removeView(customView)
                    activity?.apply {
                        // API 30 and up restore bars through the insets controller; older versions
                        // clear the immersive and hide flags, leaving only the layout flags so
                        // content still extends behind the returned bars.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.setDecorFitsSystemWindows(true)
                            window.insetsController?.apply {
                                show(WindowInsets.Type.systemBars())
                            }
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                        }
                    }

                    // tell the web view that the custom view has been hidden
                    mCustomViewCallback?.apply { onCustomViewHidden() }
                    // Cleared so a later hide cannot call onCustomViewHidden a second time.
                    mCustomViewCallback = null
                    (activity as? MainActivity)?.apply {
                        this.mCustomViewCallback = null
                    }
                    customView = null
                    // Dropping the activity reference means a second hide without a new show fails
                    // the require above.
                    activity = null
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    require(view != null)
                    view.apply {
                        customView = this
                        // The view's context must be a ContextWrapper around a Hilt
                        // FragmentContextWrapper whose base context is the activity; the fallback
                        // to context applies only when that base is null, and any other wrapping
                        // throws ClassCastException.
                        activity = (((context as ContextWrapper).baseContext as ViewComponentManager.FragmentContextWrapper).baseContext
                            ?: context as Activity) as Activity
                        // MATCH_PARENT in both dimensions, so the video covers the whole decor
                        // view.
                        val floParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // MATCH_PARENT with centered gravity keeps the video centered over the
                        // whole decor view.
                        floParams.gravity = Gravity.CENTER
                        layoutParams = floParams
                        val currentActivity = activity
                        require(currentActivity != null)
                        currentActivity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                        // Kept so onHideCustomView can tell the WebView that fullscreen has ended.
                        mCustomViewCallback = callback
                        (activity as? MainActivity)?.apply {
                            this.mCustomViewCallback = callback
                        }
                        //the custom view is shown fullscreen on top of the decor view
                        (activity?.window?.decorView).let {

                            (it as ViewGroup).addView(this)
                            activity?.apply {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    window.insetsController?.apply {
                                        // Bars stay hidden, and a swipe shows them only briefly.
                                        systemBarsBehavior =
                                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                                        hide(WindowInsets.Type.systemBars())
                                    }
                                } else {
                                    // Before API 30, the deprecated visibility flags give an
                                    // immersive fullscreen with navigation and status bars hidden.
                                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                                    window.decorView.systemUiVisibility =
                                        (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                or View.SYSTEM_UI_FLAG_IMMERSIVE)
                                }
                            }

                        }

                    }
                    super.onShowCustomView(view, callback)
                }
            }
            // The embedded player runs on JavaScript and DOM storage, so both are enabled for each
            // bound row.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = false
            settings.domStorageEnabled = true
            // With a null base URL the page loads under about:blank, and UTF-8 matches the
            // encoding of the HTML string.
            loadDataWithBaseURL(null, videoHTML, "text/html", "UTF-8", null)
        }
    }
}
