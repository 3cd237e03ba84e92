/*
 * Hosts the main screen and turns outside entry points (push extras and deep links, at launch and
 * on later intents) into URL navigation requests posted to MainActivityViewModel. It also shows an
 * offline dialog when the network drops and keeps one interstitial ad preloaded. It records when
 * the app is paused, and on resume compares that time with a Remote Config minutes limit to
 * restart the task.
 */
package com.cyneria.ligtv.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.cyneria.ligtv.BuildConfig
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ActivityMainBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel
import com.cyneria.ligtv.utils.AdJsonHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    private var dialog: AlertDialog? = null

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    private val mainViewModel: MainActivityViewModel by viewModels()
    private val mainMenuViewModel: MainMenuViewModel by viewModels()
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override val layoutResource: Int
        get() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The main menu is filled on every creation, including recreation after a configuration
        // change.
        mainMenuViewModel.fillMainMenu()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setUserProperty("device_ID", appPreferencesGateway.getUniqueId())

        // The ads SDK is initialized before the first interstitial is requested, so an ad can be
        // ready before showInterstitialAd is first called.
        this.initializeAdsSdk()
        this.fetchInterstitialAd()

        // The offline dialog that showCustomDialog shows and RefreshBaseFragment dismisses on reconnect.
        dialog = AlertDialog.Builder(this).setMessage(R.string.message_no_network_connection).create()
        lifecycleScope.launch {
            mainViewModel.observeNetworkState().collect { isConnected ->
                showCustomDialog(isConnected)
            }
        }

        // The savedInstanceState check keeps a recreated activity from navigating again to the
        // launch target. When both extras are present, CdnUrl wins and becomes the route
        // "/haber?cdnUrl=<url>". Otherwise ContentInfo is used as the route unchanged.
        if (savedInstanceState == null && intent?.extras != null && (!intent.extras?.getString("ContentInfo").isNullOrEmpty()
                    || !intent.extras?.getString("CdnUrl").isNullOrEmpty())
        ) {
            mainViewModel.postExternalNavigationRequestToMainContainer(
                NavRequestCreator.NavigateWithUrl(
                    intent.extras?.getString("CdnUrl")?.let { "/haber?cdnUrl=".plus(it) }
                        ?: intent.extras?.getString("ContentInfo"),
                )
            )
            // Removing the extra stops a later read of this intent from routing to the same
            // content again.
            intent.removeExtra("ContentInfo")
        } else if (savedInstanceState == null && intent?.data != null) {
            val url = convertCdnUrlOrDefault(intent.data)
            mainViewModel.postExternalNavigationRequestToMainContainer(
                NavRequestCreator.NavigateWithUrl(
                    url,
                )
            )
            // Clearing the data keeps the deep link from being replayed on a later read of the
            // intent.
            intent.data = null
        }
    }

    override fun onResume() {
        super.onResume()
        getBackgroundDurationFromFirebase()
    }

    override fun onPause() {
        // This pause time is what checkBackgroundDuration measures against, once Remote Config
        // returns after the next resume.
        mainViewModel.backgroundTime = System.currentTimeMillis()
        super.onPause()
    }

    override fun onDestroy() {
        // The time is reset because onPause has already stored it. Without the reset, a fresh
        // activity built after a configuration change would treat the recreation as time spent in
        // the background.
        mainViewModel.backgroundTime = 0L
        mInterstitialAd = null
        dialog?.dismiss()
        dialog = null
        mCustomViewCallback = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This mirrors onCreate's routing without the savedInstanceState guard, since a new intent
        // is always a fresh request. CdnUrl still takes precedence whenever it is non-null.
        if (intent?.extras != null && (!intent.extras?.getString("ContentInfo").isNullOrEmpty()
                    || !intent.extras?.getString("CdnUrl").isNullOrEmpty())
        ) {
            val cdnUrl = intent.extras?.getString("CdnUrl")
            if (cdnUrl != null) {
                mainViewModel.postExternalNavigationRequestToMainContainer(
                    NavRequestCreator.NavigateWithUrl(
                        "/haber?cdnUrl=".plus(cdnUrl),
                    )
                )
            } else {
                mainViewModel.postExternalNavigationRequestToMainContainer(
                    NavRequestCreator.NavigateWithUrl(
                        intent.extras?.getString("ContentInfo"),
                    )
                )
            }
            intent.removeExtra("ContentInfo")
        } else if (intent?.data != null) {
            val url = convertCdnUrlOrDefault(intent.data)
            mainViewModel.postExternalNavigationRequestToMainContainer(
                NavRequestCreator.NavigateWithUrl(
                    url,
                )
            )
        }
    }

    // News links are turned into the internal news route carrying their CDN address
    private fun convertCdnUrlOrDefault(data: Uri?): String? {
        // For a path of "/haber/123", lastPathSegment is "123", so the result is "/haber?cdnUrl="
        // + BASE_URL + "/news/123". A path such as "/video/5" is returned as is, and a null Uri
        // yields null.
        data?.let {
            if (data.path?.contains("/haber") == true) {
                val cdnUrl = BuildConfig.BASE_URL + "/news/" + data.lastPathSegment
                // The CDN address is also stored on the activity's current intent, so it stays
                // readable from that intent later.
                intent.putExtra("CdnUrl", cdnUrl)
                return "/haber?cdnUrl=$cdnUrl"
            }
            return data.path
        } ?: run {
            return data?.path
        }
    }

    private fun initializeAdsSdk() {
        val initializationCompleteCallback =
            OnInitializationCompleteListener { }

        MobileAds.initialize(this, initializationCompleteCallback)

    }

    private fun fetchInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, AdJsonHolder.getIntersitialAdUnitId().unitCode,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd

                }
            })
    }

    /**
     * An interstitial is shown at most once. The reference is cleared and a new load starts right
     * away, so a call made while nothing is loaded does nothing.
     */
    fun showInterstitialAd() {
        mInterstitialAd?.let { interstitialAd ->
            interstitialAd.show(this)
            mInterstitialAd = null
            fetchInterstitialAd()
        }
    }

    private var mInterstitialAd: InterstitialAd? = null

    override fun onBackPressed() {

        // While a web custom view is active (such as a fullscreen video), Back closes it instead
        // of leaving the activity.
        if (null != mCustomViewCallback) {
            mCustomViewCallback!!.onCustomViewHidden()
            return
        } else {
            super.onBackPressed()
        }


    }

    var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * This only ever shows the dialog, and only if it is not already showing. Hiding it on
     * reconnect is left to dismissDialog.
     */
    fun showCustomDialog(isConnected: Boolean) {
        if (!isConnected) {
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
        }
    }

    /**
     * Returns null when there is no dialog, as happens after onDestroy.
     */
    fun getDialogState(): Boolean? {
        return dialog?.isShowing
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * The check runs only after fetchAndActivate succeeds. If the fetch fails, no background check
     * happens on that resume.
     */
    private fun getBackgroundDurationFromFirebase() {
        lifecycleScope.launch {
            firebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    // Remote config verilerini temin et
                    val backgroundDuration = firebaseRemoteConfig.getLong("backgroundDuration")
                    checkBackgroundDuration(backgroundDuration)
                }
        }
    }
    /**
     * The restart happens only if a pause time was recorded. For example, a 12-minute pause gives
     * toMinutes(720000) = 12, which is at least a limit of 10, so the task is restarted. With a
     * limit of 0, any recorded pause qualifies.
     */
    fun checkBackgroundDuration(backgroundDuration: Long) {
        if (mainViewModel.backgroundTime != 0L) {
            val currentTime = System.currentTimeMillis()
            if (TimeUnit.MILLISECONDS.toMinutes(currentTime - mainViewModel.backgroundTime) >= backgroundDuration) {
                // makeRestartActivityTask clears the task and starts this component again as its
                // root. The current instance is finished first.
                val intent = Intent.makeRestartActivityTask(this.getIntent().component)
                this.finish()
                this.startActivity(intent)
            }
        }
    }
    companion object {
        @JvmStatic
        fun startFromBeginning(activity: MainActivity) {
            val intent = Intent.makeRestartActivityTask(activity.intent.component)
            activity.finish()
            activity.startActivity(intent)
        }
    }
}
