package com.cyneria.ligtv.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import dagger.hilt.android.internal.managers.ViewComponentManager

const val ARG_OPEN_FOR_INTERNAL = "open.for.internal"

const val ARG_IS_CHAMPION = "arg.is.champion"

/**
 * A null request does nothing. Every exception, including an unknown uri, is caught and printed,
 * so callers never see a failure.
 */
fun NavDeepLinkRequest?.navigate(navController: NavController, context: Context?, sourcePage: String? = null, analyticsHelper: IAnalyticsHelper? = null) {
    if (this == null) return
    try {
        if (this.uri?.host != "noNavigation") {

            val mainActivity = context as? MainActivity
                ?: (context as? ViewComponentManager.FragmentContextWrapper)?.baseContext as? MainActivity

            // The interstitial is shown before both in-app and external navigation. A Hilt
            // fragment context must be unwrapped to reach the activity.
            mainActivity?.showInterstitialAd()

            val uriString = this.uri?.toString()

            // For example, ".../izle/detay/5" becomes ".../izledetay/5" before graph matching.
            val uri = uriString?.let { Uri.parse(it.replace("izle/detay","izledetay")) }

            val request = uri?.let { NavDeepLinkRequest.Builder.fromUri(it).build() } ?: this

            if (navController.graph.hasDeepLink(request)) {
                navController.navigate(request)
            } else if (URLUtil.isValidUrl(request.uri?.toString())) {
                analyticsHelper?.let {
                    FirebaseEventType.outbound_link_tracking.createEvent().setUrl(uriString).setScreenName(sourcePage).sendEvent(it)
                }
                if (context != null) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        // The original, unrewritten uri is opened externally.
                        data = this@navigate.uri
                    })
                }
            } else {
                throw RuntimeException("Unknown uri ${this@navigate.uri}")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
