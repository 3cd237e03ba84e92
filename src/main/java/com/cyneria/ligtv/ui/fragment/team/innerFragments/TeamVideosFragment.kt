/*
 * Shows a team's videos in one list: a season selection header, the highlights for the picked
 * season and a second video list, chained by a ConcatAdapter. refreshData, which onCreateView also
 * calls, loads the organisation detail and the second list by team name, and the organisation
 * result fills the header. A header pick stores the chosen names for analytics and loads
 * highlights for that organisation, season and team id. Clicks in both video lists go through one
 * shared listener that navigates with the item's request.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.adapter.OrganizationSelectionAdapter
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyneria.ligtv.databinding.TeamVideosFragmentBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener

/**
 * Team videos tab: highlights of the selected season, then the team's "do not miss" videos.
 */
@AndroidEntryPoint
class TeamVideosFragment : Hilt_TeamVideosFragment<TeamVideosFragmentBinding>(), ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val mViewModel: MainActivityViewModel by activityViewModels()
    override val layoutResource: Int = R.layout.team_videos_fragment

    /**
     * This is null when the argument is absent or was passed as null, and refreshData then makes
     * no requests.
     */
    private val argTeamName by lazy { requireArguments().getString(ARG_SELECTED_TEAM) }
    /**
     * A null or missing team id reads back as 0.
     */
    private val argTeamId by lazy { requireArguments().getLong(ARG_SELECTED_TEAM_ID) }
    private val tabName by lazy { arguments?.getString(ARG_TAB_NAME) }
    private val teamNameForAnalytics by lazy { arguments?.getString(ARG_SELECTED_TEAM_FOR_ANALYTICS) }
    /**
     * Set by the header callback and read in onResume. It stays null until the first selection.
     */
    private var organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null

    private val viewModel: TeamVideosViewModel by viewModels()
    /**
     * One listener serves both video adapters. Its callbacks call findNavController and read
     * context only when invoked.
     */
    private val selectionListener = object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            // The item's creator may be null. The safe call then hands a null request to navigate.
            data.navRequestCreator?.navRequest.navigate(findNavController(), context)
        }

        override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
            navRequestCreator.navRequest.navigate(findNavController(), context)
        }
    }
    /**
     * These are lazy, so each adapter is built on first access in onCreateView. They are two
     * separate instances that share one listener.
     */
    private val highlightsAdapter by lazy { GrandAdapter(lifecycle, selectionListener, null) }
    private val doNotMissAdapter by lazy { GrandAdapter(lifecycle, selectionListener, null) }

    private val headerAdapter = OrganizationSelectionAdapter(
        MenuItemType.videos,
        SelectionViewDepth.SEASON,
        object : OnSelectedListener {
            override fun onSelected(
                selectionViewEntity: SelectionViewEntity,
                organizationId: Long,
                seasonId: Long,
                stageId: Long?,
                round: Long?
            ) {
                organizationsName = TournamentBaseFragment.getOrganizationName(
                    selectionViewEntity, organizationId, seasonId, stageId, round
                )
                // Unlike the squad and statistics tabs, this passes the header's seasonId straight
                // through, with no lookup in seasonSelectionItems.
                viewModel.getHighlights(organizationId, seasonId, argTeamId)
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, highlightsAdapter, doNotMissAdapter)
        // A null organisation result is skipped, and the header keeps what it showed.
        viewModel.liveOrganizationResponse.observe(viewLifecycleOwner) {
            it?.let { headerAdapter.submitData(listOf(it)) }
        }
        // Each list observes its own stream and replaces its adapter's data set on every emission.
        viewModel.liveHighlights.observe(viewLifecycleOwner) { highlightsAdapter.updateDataSet(it) }
        viewModel.liveDoNotMissList.observe(viewLifecycleOwner) { doNotMissAdapter.updateDataSet(it) }
        // This runs after the observers are attached, so every new view starts its own load.
        refreshData()
        return binding.root
    }

    override fun onResume() {
        // The event goes out before the base onResume, with the last selection or null.
        TeamBaseFragment.sendEvent(teamNameForAnalytics, tabName, organizationsName, analyticsHelper)
        super.onResume()
    }

    override fun refreshData() {
        // Both requests need the team name. Without one, neither request is made.
        argTeamName?.let {
            viewModel.getOrganizationDetail(it)
            viewModel.getDoNotMissVideos(1, it)
        }
    }

    override fun scrollToTop() {
        // Position 0 is the selection header.
        binding.recyclerView.scrollToPosition(0)
    }

    companion object {
        private const val ARG_TAB_NAME = "arg.tab.name"

        fun newInstance(teamName: String?, teamId: Long?, tabName: String?, teamNameForAnalytics: String?) =
            TeamVideosFragment().apply {
                // These are the same keys the lazy fields read back.
                arguments = bundleOf(
                    ARG_SELECTED_TEAM to teamName,
                    ARG_SELECTED_TEAM_ID to teamId,
                    ARG_TAB_NAME to tabName,
                    ARG_SELECTED_TEAM_FOR_ANALYTICS to teamNameForAnalytics
                )
            }
    }
}
