/*
 * Process-wide startup in onCreate: it forces light mode, wires the image loader, analytics and
 * notification channels, and sets up push SDKs. It then periodically re-posts the push token to
 * the backend. Hilt injects the preference gateway, push use case and worker factory in
 * super.onCreate(), so they are usable only after that call. The stored last-success date paces
 * token posting to once per three days after a success. The class also gives WorkManager a Hilt
 * worker factory.
 */
package com.cyneria.ligtv.base

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.cyneria.ligtv.AnalyticsHelper
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.usecase.PushUseCase
import com.cyneria.ligtv.utils.AdJsonHolder
import com.cyneria.ligtv.utils.Globals
import com.cyneria.ligtv.utils.NotificationHelper
import com.cyneria.ligtv.utils.SettingsHelper
import com.facebook.stetho.Stetho
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.obsalio.NMInitializer
import com.obsalio.Obsalio
import com.obsalio.ObsalioConfiguration
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {

    @Inject lateinit var appPreferencesGateway: AppPreferencesGateway
    @Inject lateinit var pushUseCase: PushUseCase
    @Inject lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()

        Stetho.initializeWithDefaults(this)

        // Forces light mode for the whole process, whatever the system setting is.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Initialize ImageLoader via Hilt
        ImageHelper.imageLoader = EntryPointAccessors.fromApplication(
            this,
            ImageHelper.ImageHelperEntryPoint::class.java
        ).imageLoader()

        AdJsonHolder.init(this)
        // A new process is a new session: the older screens show the privacy dialog once in it.
        SettingsHelper.PutBooleanSharedPreferences(this, Globals.Application.SHARED_PREFERENCES_IS_NEW_SESSION, true)
        // Must be set before any AnalyticsHelper call, or its lateinit property throws.
        AnalyticsHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        NotificationHelper.goalNotification(this)
        NotificationHelper.defaultNotification(this)

        NMInitializer.initializeComponents(this)
        DefaultInitializer.getPushInitializer().init(this)
        // The API key comes from a string resource, and SDK logging is turned off.
        Obsalio.init(
            ObsalioConfiguration.Builder()
                .apiKey(getString(2131951893))
                .firebaseSenderId("FIREBASE_SENDER_ID")
                .logging(false)
                .build(this), null)
        // Registers the current FCM token with Obsalio on every launch.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->
            Obsalio.registerPushToken(token)
        }
        val pushTokenLastSuccessDate = appPreferencesGateway.getPushTokenLastSuccessDate()
        if (pushTokenLastSuccessDate != null) {
            // Example: a date stored four days ago is before now minus three days, so the token is
            // posted again. A date stored two days ago is not, and nothing is sent.
            val cutoff = Calendar.getInstance()
            cutoff.add(Calendar.DATE, -3)
            if (pushTokenLastSuccessDate.before(cutoff.time)) {
                // is older than current date - 3 days
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->

                    val userId = appPreferencesGateway.getUserId()
                    // With no user id stored, nothing is posted and the date stays old, so the
                    // check runs again on the next launch.
                    if (userId != "") {
                        MainScope().launch {
                            // The token is posted from a coroutine on the main dispatcher, so the
                            // network call must suspend rather than block.
                            pushUseCase.postToken(token!!, userId).also { response ->
                                if (response is DataHolder.Success) {
                                    // Only a Success result moves the date forward; any other
                                    // result leaves it, so the next launch retries.
                                    appPreferencesGateway.setPushTokenLastSuccessDate(Calendar.getInstance().time)
                                }
                            }
                        }
                    }

                }
            }
        }
        // On the first launch nothing is stored yet, so the current time is saved. This means the
        // first re-post waits three days. The async token listener above has not run by this
        // point.
        if (appPreferencesGateway.getPushTokenLastSuccessDate() == null) {
            appPreferencesGateway.setPushTokenLastSuccessDate(Calendar.getInstance().time)
        }
    }

    /**
     * WorkManager builds workers through Hilt's factory, so workers can receive injected
     * dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
