/*
 * Shows one league's teams in a single-column grid and opens a team's screen when a row is tapped.
 * newInstance supplies the league name used for the request, plus a tab name and an analytics
 * league name that are used only for the event sent on each resume. onCreateView asks the view
 * model for teams only when it holds none, then observes liveTeams and hands each non-null list to
 * the adapter. refreshData repeats that same guarded fetch.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.TournamentTeamsFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.ui.adapter.TeamsAdapter
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TournamentTeamsFragment : Hilt_TournamentTeamsFragment<TournamentTeamsFragmentBinding>(),
    ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    private val viewModel: TournamentTeamsViewModel by viewModels()

    val teamsAdapter by lazy {
        // A tap follows the team's nav request when one exists; if the request is null, the tap
        // does nothing.
        TeamsAdapter { teamViewEntity: TeamViewEntity ->
            teamViewEntity.navRequestCreator.navRequest?.navigate(findNavController(), context)
        }
    }

    private val argLeagueName by lazy {
        // requireArguments throws when the fragment has no arguments, unlike the two fields below,
        // which fall back to null.
        requireArguments().getString(ARG_SELECTED_LEAGUE)
    }

    private val tabName by lazy {
        arguments?.getString(ARG_TAB_NAME)
    }

    private val leagueNameForAnalytics by lazy {
        arguments?.getString(ARG_SELECTED_LEAGUE_FOR_ANALYTICS)
    }

    override val layoutResource = R.layout.tournament_teams_fragment

    override val mViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Runs before the observer is attached; LiveData hands its latest value to a new observer,
        // so a list the view model already holds is shown without a refetch.
        getData()

        // The adapter and layout manager are reassigned on every emission, and a null emission
        // leaves the current rows in place.
        viewModel.liveTeams.observe(viewLifecycleOwner) { list ->
            binding.recyclerView.adapter = teamsAdapter
            binding.recyclerView.layoutManager = GridLayoutManager(act, 1)
            if (list != null) {
                teamsAdapter.submitList(list)
            }
        }

        return binding.root
    }

    override fun onResume() {
        // Fires on every resume, including when the user returns from a team screen.
        TournamentBaseFragment.sendEvent(
            leagueNameForAnalytics, tabName, analyticsHelper = analyticsHelper
        )

        super.onResume()
    }

    private fun getData() {
        // Because of this guard, refreshing does nothing once teams are loaded; only a null or
        // empty list triggers another request.
        if (viewModel.liveTeams.value.isNullOrEmpty())
            viewModel.getTeams(argLeagueName)
    }

    override fun refreshData() {
        getData()
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    companion object {
        private const val ARG_SELECTED_LEAGUE = "arg.selected.league"
        private const val ARG_TAB_NAME = "arg.tab.name"
        private const val ARG_SELECTED_LEAGUE_FOR_ANALYTICS = "arg.selected.league.for.analytics"

        /**
         * Null values are stored as they are, so a null league name still reaches getTeams.
         */
        fun newInstance(
            leagueName: String?,
            tabName: String?,
            leagueNameForAnalytics: String?
        ): TournamentTeamsFragment {
            val fragment = TournamentTeamsFragment()
            val bundle = bundleOf(
                ARG_SELECTED_LEAGUE to leagueName,
                ARG_TAB_NAME to tabName,
                ARG_SELECTED_LEAGUE_FOR_ANALYTICS to leagueNameForAnalytics
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
