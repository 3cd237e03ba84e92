/*
 * Shows the screen for when no favourite team has been chosen. Its single action button leaves the
 * team-selection flow and moves on to the email input destination.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamsSplashEmptyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteTeamsSplashEmpty :
    Hilt_FavoriteTeamsSplashEmpty<FragmentFavoriteTeamsSplashEmptyBinding>() {

    override val layoutResource: Int = R.layout.fragment_favorite_teams_splash_empty


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            // Only the back-stack pop is guarded by isAdded. The pop is inclusive, so
            // favoriteTeamsSelectLeagueFragment and every entry above it are removed before the
            // navigation runs.
            if (isAdded)
                findNavController()
                    .popBackStack(R.id.favoriteTeamsSelectLeagueFragment, true)

            findNavController().navigate(R.id.inputEmailBuckTripFragment)
        }
        // The button label is set here in code, replacing any text defined in the layout.
        binding.actionButton.setText(R.string.favorite_team_select_another_team)

    }
}
