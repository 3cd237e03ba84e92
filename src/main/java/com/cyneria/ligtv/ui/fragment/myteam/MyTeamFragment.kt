/*
 * Shows the user's chosen team, or an empty header when none is chosen, from a LiveData in a view
 * model scoped to the activity. The observer is attached first. Then a coroutine restores the team
 * saved in preferences, but only when no team is held yet, so the observer renders whichever value
 * arrives. Both buttons open the team selection screen.
 */
package com.cyneria.ligtv.ui.fragment.myteam

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentMyTeamBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyTeamFragment : Hilt_MyTeamFragment<FragmentMyTeamBinding>() {
    override val layoutResource: Int = R.layout.fragment_my_team

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    // Shared with the activity so the team selection screen can update it
    private val sharedViewModel: MyTeamViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    private fun observeSelectedTeam() {
        // Uses viewLifecycleOwner so the subscription ends with the view, and each recreated view
        // gets the current value again; a null team shows the empty header.
        sharedViewModel.selectedTeam.observe(viewLifecycleOwner) { team ->
            if (team != null) {
                // Only id, logo, name and rewriteId are copied; every other field is null and the
                // navigation request gets an empty string.
                showSelectedTeam(
                    TeamViewEntity(
                        null, null, null, team.id, team.logo,
                        team.name, null, team.rewriteId, null, null,
                        NavRequestCreator.TeamNavigation("")
                    )
                )
            } else {
                showEmptyState()
            }
        }
    }

    private fun loadSelectedTeamFromPreferencesIfNeeded() {
        lifecycleScope.launch {
            // Skips reading preferences when a team is already held, so a value set earlier in
            // this activity is not replaced by the stored one.
            if (sharedViewModel.selectedTeam.value == null) {
                val savedTeam = appPreferencesGateway.getSelectedTeam()
                if (savedTeam != null) {
                    // lifecycleScope runs on the main thread, so this set is allowed and at once
                    // reaches the observer above; a null saved team leaves the value unset.
                    sharedViewModel.setSelectedTeam(savedTeam)
                }
            }
        }
    }

    /**
     * The header and the content are always toggled as a pair, so only one of them is visible.
     */
    private fun showEmptyState() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    private fun showSelectedTeam(team: TeamViewEntity) {
        binding.headerLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE

        binding.textView.text = team.name

        // Glide is tied to this fragment's context, so the load is dropped when the context goes
        // away.
        Glide.with(requireContext())
            .load(team.logo)
            .into(binding.logoImageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.GONE

        observeSelectedTeam()
        loadSelectedTeamFromPreferencesIfNeeded()

        // One listener serves both buttons, so both navigate the same way.
        val clickListener: (View) -> Unit = {
            findNavController().navigate(MyTeamFragmentDirections.actionMyTeamFragmentToMyTeamSelectionFragment())
        }

        binding.firstButton.setOnClickListener(clickListener)
        binding.secondButton.setOnClickListener(clickListener)
    }
}
