/*
 * Lists the teams of one league for selection during the favourite-team onboarding splash. The
 * caller builds it through newInstance, which stores a rewrite id, a league name and a selection
 * mode in the arguments. Those values are read lazily on first use. When the view is created, the
 * fragment asks the view model for teams if it has none cached, then observes the team list and
 * binds it to a splash-mode adapter.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamSplashSelectionTeamsBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteSelectionTeamsAdapter
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsSelectionTeamsViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteTeamSplashSelectionTeamsFragment :
    Hilt_FavoriteTeamSplashSelectionTeamsFragment<FragmentFavoriteTeamSplashSelectionTeamsBinding>(),
    ScrollableReselectionFragment {

    companion object {
        /**
         * selectionMode defaults to MULTIPLE. It is stored as a Serializable, so it survives
         * fragment recreation along with the other arguments.
         */
        fun newInstance(
            rewriteId: String?,
            leagueName: String,
            selectionMode: FavoriteSelectionTeamsAdapter.SelectionMode = FavoriteSelectionTeamsAdapter.SelectionMode.MULTIPLE
        ): FavoriteTeamSplashSelectionTeamsFragment {
            val fragment = FavoriteTeamSplashSelectionTeamsFragment()
            fragment.arguments = bundleOf(
                ARG_REWRITE_ID to rewriteId,
                ARG_LEAGUE_NAME to leagueName,
                ARG_SELECTION_MODE to selectionMode
            )
            return fragment
        }
    }

    override val layoutResource: Int = R.layout.fragment_favorite_team_splash_selection_teams

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    private val viewModel: FavoriteTeamsSelectionTeamsViewModel by viewModels()

    /**
     * If the argument is missing or is not a SelectionMode, the fallback is MULTIPLE, which
     * matches the default in newInstance.
     */
    private val selectionMode by lazy {
        arguments?.getSerializable(ARG_SELECTION_MODE) as? FavoriteSelectionTeamsAdapter.SelectionMode
            ?: FavoriteSelectionTeamsAdapter.SelectionMode.MULTIPLE
    }

    /**
     * The adapter is lazy so that it reads selectionMode only after the arguments have been
     * attached.
     */
    val teamsAdapter: FavoriteSelectionTeamsAdapter by lazy { FavoriteSelectionTeamsAdapter(selectionMode) }

    val rewriteId: String? by lazy { requireArguments().getString(ARG_REWRITE_ID) }
    val leagueName: String? by lazy { requireArguments().getString(ARG_LEAGUE_NAME) }

    private fun getData() {
        // The view model outlives view recreation. If a non-empty list is already held, no new
        // fetch is made. A null or empty list triggers getTeams again.
        if (viewModel.teams.value.isNullOrEmpty()) {
            viewModel.getTeams(rewriteId)
        }
    }

    private fun observeViewModel() {
        viewModel.teams.observe(viewLifecycleOwner) { list: List<TeamViewEntity>? ->
            binding.progressBar.visibility = View.GONE
            if (list != null) {
                teamsAdapter.teamList = list
                // The adapter is reassigned to the recycler on each emission, which also covers a
                // new view after recreation. isSplash(true) is called after the list is set.
                binding.recyclerView.adapter = teamsAdapter
                teamsAdapter.isSplash(true)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getData()
        observeViewModel()

    }

    /**
     * Called when the user reselects the current tab. It jumps to the first row without animation.
     */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }
}
