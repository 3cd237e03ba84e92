/*
 * Shows the "my team" tab: it waits for a selected team in a view model shared with the activity
 * and, as soon as one exists, replaces the whole back stack with that team's page. Two sources can
 * supply the team. The preferences gateway fills it in once when the shared model is still empty,
 * and the team selection screen, opened from the button, can set it too. While no team is set, the
 * empty-state layout stays visible. The observer is registered before the preferences load starts,
 * so a team restored from preferences triggers navigation just like one chosen by hand.
 */
package com.cyneria.ligtv.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentMyTeamNavBarBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamViewModel
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.SelectedTeamParcelable

@AndroidEntryPoint
class MyTeamNavBarFragment : Hilt_MyTeamNavBarFragment<FragmentMyTeamNavBarBinding>(),
    BottomNavigationAndToolbarHider {

    override val layoutResource: Int = R.layout.fragment_my_team_nav_bar
    override val hideBottomNavigation: Boolean = false
    override val hideToolbar: Boolean = false

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper
    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    // Shared with the activity so the team selection screen sees the same state
    private val sharedViewModel: MyTeamViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is hidden at once, because this screen only shows the empty state or
        // navigates away.
        binding.progressBar.visibility = View.GONE
        observeSelectedTeam()
        loadSelectedTeamFromPreferencesIfNeeded()

        // Opens the team selection screen. Because that screen uses the same activity-scoped
        // model, a team picked there reaches the observer below when this fragment's view is
        // active again.
        binding.button.setOnClickListener {
            findNavController().navigate(
                MyTeamNavBarFragmentDirections.actionMyTeamNavBarFragmentToMyTeamSelectionFragment3()
            )
        }
    }

    /**
     * Runs in the fragment's lifecycle scope. It reads preferences only when the shared model
     * holds no team, so a team already chosen in this activity is never replaced by the saved one.
     * A null result from preferences leaves the model unchanged, and the empty state remains.
     */
    private fun loadSelectedTeamFromPreferencesIfNeeded() {
        lifecycleScope.launch {
            if (sharedViewModel.selectedTeam.value == null) {
                val savedTeam: SelectedTeamParcelable? = appPreferencesGateway.getSelectedTeam()
                if (savedTeam != null) {
                    sharedViewModel.setSelectedTeam(savedTeam)
                }
            }
        }
    }

    private fun observeSelectedTeam() {
        // The nav controller is looked up once here and captured by the observer for every later
        // emission.
        val navController = findNavController()
        sharedViewModel.selectedTeam.observe(viewLifecycleOwner) { team ->
            if (team != null) {
                // A team with a rewrite id goes to its own team page, built by NavRequestCreator.
                // A team whose rewrite id is null falls back to a fixed deep link for the generic
                // "my team" destination.
                val navRequest = team.rewriteId
                    ?.let { NavRequestCreator.TeamNavigation(it).navRequest }
                    ?: NavDeepLinkRequest.Builder.fromUri(Uri.parse("digi://myteam")).build()
                // Popping up to the graph's own id with inclusive set clears every entry. The team
                // page then becomes the only screen, and back does not return here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(navController.graph.id, inclusive = true)
                    .build()
                navController.navigate(navRequest, navOptions)
            } else {
                // Fires for the initial null value and for any later reset to null.
                showEmptyState()
            }
        }
    }

    private fun showEmptyState() {
        binding.layout.visibility = View.VISIBLE
    }
}
