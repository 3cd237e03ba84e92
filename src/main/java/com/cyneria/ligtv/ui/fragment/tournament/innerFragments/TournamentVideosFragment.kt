/*
 * Shows a league's video tab as one scrolling list: a selection header down to round level, then
 * the highlights for the chosen round, then the league's "do not miss" videos, each with its own
 * adapter joined by a ConcatAdapter. When the view is created, the league name argument drives two
 * view model requests: organization detail, which fills the header, and page 1 of "do not miss"
 * videos. A selection in the header stores organization names for analytics and requests that
 * round's highlights. Taps in either video list navigate through the item's nav request, and
 * onResume sends an analytics event with the names from the last selection.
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.TournamentVideosFragmentBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.adapter.OrganizationSelectionAdapter
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * League videos tab: highlights of the selected round, then the league's "do not miss" videos.
 */
@AndroidEntryPoint
class TournamentVideosFragment :
    Hilt_TournamentVideosFragment<TournamentVideosFragmentBinding>(), ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val mViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: TournamentVideosViewModel by viewModels()
    override val layoutResource: Int = R.layout.tournament_videos_fragment

    /**
     * requireArguments throws when the fragment has no arguments bundle, but the string itself may
     * still be null, and then getData requests nothing.
     */
    private val argLeagueName by lazy { requireArguments().getString(ARG_SELECTED_LEAGUE) }
    private val tabName by lazy { arguments?.getString(ARG_TAB_NAME) }
    private val leagueNameForAnalytics by lazy { arguments?.getString(ARG_SELECTED_LEAGUE_FOR_ANALYTICS) }
    /**
     * Set only from a header selection, so any onResume before the first selection passes null to
     * sendEvent.
     */
    private var organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null

    /**
     * Shared by both video adapters; an item without a navRequestCreator passes a null nav request
     * to navigate.
     */
    private val selectionListener = object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            data.navRequestCreator?.navRequest.navigate(findNavController(), context)
        }

        override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
            navRequestCreator.navRequest.navigate(findNavController(), context)
        }
    }
    private val highlightsAdapter by lazy { GrandAdapter(lifecycle, selectionListener, null) }
    private val doNotMissAdapter by lazy { GrandAdapter(lifecycle, selectionListener, null) }
    /**
     * Created eagerly with round depth, so onSelected can report a stage and round, either of
     * which may be null.
     */
    private val headerAdapter = OrganizationSelectionAdapter(
        MenuItemType.videos,
        SelectionViewDepth.ROUND,
        object : OnSelectedListener {
            override fun onSelected(
                selectionViewEntity: SelectionViewEntity,
                organizationId: Long,
                seasonId: Long,
                stageId: Long?,
                round: Long?
            ) {
                // Stored before the highlights load, so the next onResume reports this selection
                // even if the load fails.
                organizationsName = TournamentBaseFragment.getOrganizationName(
                    selectionViewEntity, organizationId, seasonId, stageId, round
                )
                viewModel.getHighlights(selectionViewEntity.sportId, organizationId, seasonId, stageId, round)
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Adapter order sets the screen order: header first, then highlights, then "do not miss"
        // videos.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, highlightsAdapter, doNotMissAdapter)
        viewModel.liveOrganizationResponse.observe(viewLifecycleOwner) {
            // A null response is ignored and the header keeps its last data; a non-null one
            // becomes a one-item list.
            it?.let { headerAdapter.submitData(listOf(it)) }
        }
        viewModel.liveHighlights.observe(viewLifecycleOwner) { highlightsAdapter.updateDataSet(it) }
        viewModel.liveDoNotMissList.observe(viewLifecycleOwner) { doNotMissAdapter.updateDataSet(it) }
        getData()
        return binding.root
    }

    private fun getData() {
        // With no league name neither request is sent, so the header never fills and no highlights
        // can be chosen.
        argLeagueName?.let {
            viewModel.getOrganizationDetail(it)
            // Always page 1; this screen never asks for later pages.
            viewModel.getDoNotMissVideos(it, 1)
        }
    }

    override fun onResume() {
        // Sent before super.onResume, with whatever names the last header selection left.
        TournamentBaseFragment.sendEvent(leagueNameForAnalytics, tabName, organizationsName, analyticsHelper)
        super.onResume()
    }

    /**
     * Re-runs only the league requests; highlights reload only when the header reports a new
     * selection.
     */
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
         * All three values may be null; they go under private keys that the lazy fields read back.
         */
        fun newInstance(leagueName: String?, tabName: String?, leagueNameForAnalytics: String?) =
            TournamentVideosFragment().apply {
                arguments = bundleOf(
                    ARG_SELECTED_LEAGUE to leagueName,
                    ARG_TAB_NAME to tabName,
                    ARG_SELECTED_LEAGUE_FOR_ANALYTICS to leagueNameForAnalytics
                )
            }
    }
}
