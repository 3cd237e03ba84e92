/*
 * Shows a full-screen prompt that hides the bottom navigation and toolbar and offers two exits.
 * The secondary button moves on to the favourite-teams tabs destination. The primary button sends
 * the user to the system notification settings screen for this app.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamNotificationSplashBinding
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteTeamNotificationSplash :
    Hilt_FavoriteTeamNotificationSplash<FragmentFavoriteTeamNotificationSplashBinding>(), BottomNavigationAndToolbarHider {

    override val layoutResource: Int = R.layout.fragment_favorite_team_notification_splash
    /**
     * These two flags are read through BottomNavigationAndToolbarHider, so the host can hide its
     * chrome while this screen is shown.
     */
    override val hideBottomNavigation: Boolean = true
    override val hideToolbar: Boolean = true

    /**
     * Settings.EXTRA_APP_PACKAGE exists only from API 26, so the lint warning for a newer-API
     * constant is suppressed here.
     */
    @SuppressLint("InlinedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondaryButton.setOnClickListener {
            findNavController().navigate(R.id.favoriteTeamsTabsContainerFragment)
        }
        // Opens the system notification settings for this app
        binding.primaryButton.setOnClickListener {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // The settings screen belongs to another app, so it is started in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Older Android versions read the "app_package" and "app_uid" extras, while API 26 and
            // later read EXTRA_APP_PACKAGE, so all three are sent together.
            intent.putExtra("app_package", requireActivity().packageName)
            intent.putExtra("app_uid", requireActivity().applicationInfo.uid)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
            startActivity(intent)
        }
    }
}
