/*
 * Gates app startup on a remote minimum version. When the view is created, it fetches remote
 * config and compares a minimum version code against the build's. It then either shows an update
 * dialog that can only close the app, or calls continueRegularWork. That method opens a separate
 * activity for a CDN URL in the launch intent, or replaces the splash with the EULA on first run
 * and the home screen otherwise. The activity view model carries the continue signal and any
 * pending navigation request. A shared-preferences flag records the first run.
 */
package com.cyneria.ligtv.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.BuildConfig
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentSplashBinding
import com.cyneria.ligtv.ui.activity.CdnUrlIncludedNewsActivity
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>(), BottomNavigationAndToolbarHider {

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    private val PREFS_NAME = "PrefsFile"
    private val PREF_KEY_FIRST_RUN = "isFirstRun"

    /**
     * Read in onCreateView, before the config listener can run, so it is set by the time
     * continueRegularWork checks it.
     */
    private var isFirstRun = false
    private var sharedPreferences: SharedPreferences? = null

    override val layoutResource = R.layout.fragment_splash

    //Activity's viewmodel
    private val mainViewModel by lazy {
        // Resolved once, on first access; if the activity is already finishing then, it stays null
        // and every view-model step is skipped.
        if (activity?.isFinishing == false) {
            activityViewModels<MainActivityViewModel>().value
        } else {
            null
        }
    }

    override val hideBottomNavigation = true

    override val hideToolbar = true

    companion object {
        @JvmStatic
        fun newInstance() = SplashFragment()
    }

    private fun continueRegularWork() {
        // A pending navigation request skips waiting for the continue signal.
        val navRequest = mainViewModel?.liveNavigationRequest?.value
        if (mainViewModel?.liveNavigationRequest != null && navRequest != null) {
            // A CDN URL from the launching intent goes first: it opens the news activity and
            // finishes this one. It then replaces the intent so the extra is not handled again.
            val cdnUrl = activity?.intent?.getStringExtra("CdnUrl")

            if (cdnUrl != null) {
                context?.let {
                    val intent = Intent(it, CdnUrlIncludedNewsActivity::class.java)
                    intent.putExtra("extra.cdn.url", cdnUrl)
                    it.startActivity(intent)
                    activity?.finish()
                    activity?.intent = Intent()
                    return
                }
            }

            // Pops the splash before navigating so back does not return to it.
            if (isAdded) {
                findNavController().popBackStack()
            }

            findNavController().navigate(R.id.action_go_to_home)
        } else {
            // The config listener sets this to true just before calling here, so the observer gets
            // true once it is active.
            mainViewModel?.liveContinueRegularWork?.observe(viewLifecycleOwner) {
                if (it == true) {
                    if (isAdded) {
                        findNavController().popBackStack()
                    }
                    if (isFirstRun) {
                        findNavController().navigate(R.id.action_go_to_eula)
                        // Clearing the flag after going to the EULA sends later launches straight
                        // home.
                        sharedPreferences?.edit()?.putBoolean(PREF_KEY_FIRST_RUN, false)
                            ?.apply()
                    } else {
                        findNavController().navigate(R.id.action_go_to_home)
                    }

                    // Reset to null so a later observer does not replay true and navigate twice.
                    mainViewModel?.liveContinueRegularWork?.value = null
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        (context as? Activity)?.window?.let {
            // Content draws behind the system bars while the splash is attached; onDetach turns
            // this back off.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        (context as? Activity)?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        lifecycleScope.launch {
            firebaseRemoteConfig.fetch()
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (!isAdded || this@SplashFragment.view == null) return@addOnCompleteListener
                if (task.isSuccessful) {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    // A value that does not parse as an integer gives null and skips the check.
                    // For example, "120" against version code 118 shows the dialog, while against
                    // 120 the app continues.
                    val minVersionCode = remoteConfig.getString("android_min_version_code").toIntOrNull()

                    if (minVersionCode != null && BuildConfig.VERSION_CODE < minVersionCode) {
                        view?.context?.let { context ->
                            showForceUpdateDialog(
                                context,
                                "https://play.google.com/store/apps/details?id=com.cyneria.ligtv"
                            )
                            // Returning here leaves the continue signal unset, so startup stops at
                            // the dialog.
                            return@addOnCompleteListener
                        }
                    }
                }
                // A failed fetch also reaches here, so startup continues without a version check.
                mainViewModel?.liveContinueRegularWork?.value = true
                continueRegularWork()
            }
        }

        sharedPreferences = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // run.
        isFirstRun = sharedPreferences?.getBoolean(PREF_KEY_FIRST_RUN, true) == true

        return view
    }

    private fun showForceUpdateDialog(context: Context, link: String) {
        if (requireActivity().isFinishing) {
            return
        }

        // Both the button and cancelling finish the activity; the button first opens the store
        // page.
        MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
            .setCancelable(true)
            .setIcon(R.mipmap.ic_launcher)
            .setMessage("Uygulamayı kullanabilmek için güncellemeniz gerekmektedir.")
            .setPositiveButton("Tamam") { dialog, which ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                activity?.finish()
            }
            .setOnCancelListener {
                activity?.finish()
            }
            .show()
    }
}
