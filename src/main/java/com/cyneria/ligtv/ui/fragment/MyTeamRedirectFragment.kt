/*
 * Sends the user on to a team screen as soon as it is created. It reads the stored selected team,
 * builds a request from its rewriteId or falls back to a fixed deep-link URI, and navigates while
 * popping the back stack to the graph.
 */
package com.cyneria.ligtv.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.SelectedTeamParcelable

@AndroidEntryPoint
class MyTeamRedirectFragment : Hilt_MyTeamRedirectFragment() {

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    /**
     * A bare placeholder view is enough, since the fragment navigates away during onCreate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // findNavController throws IllegalStateException unless this fragment is hosted inside a
        // NavHostFragment.
        val navController = findNavController()

        val selectedTeam: SelectedTeamParcelable? = appPreferencesGateway.getSelectedTeam()
        // A missing team and a null rewriteId both lead to the deep-link fallback below.
        val selectedSlug = selectedTeam?.rewriteId

        // Falls back to the generic "my team" deep link when no team request can be built
        val request = selectedSlug?.let { NavRequestCreator.TeamNavigation(it).navRequest }
            ?: NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("digi://myteam"))
                .build()

        // Remove this fragment from backstack
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.id, false)
            .build()

        // Runs in onCreate, before any view exists, so nothing is drawn first.
        navController.navigate(request, navOptions)
    }
}
