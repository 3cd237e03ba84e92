/*
 * A fragment that puts an organisation and season selector and that season's statistics into one
 * scrolling list by chaining two adapters. The header reports a chosen season to an inline
 * listener. The listener stores the organisation names and asks the fragment-scoped view model for
 * that season's statistics. Two LiveData streams from that view model then feed the header and the
 * statistics list. onResume sends an analytics event built from the fragment arguments and the
 * most recent selection. The arguments are meant to be set through newInstance so that their keys
 * match the ones read here.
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
import com.cyneria.ligtv.databinding.TournamentStatisticsFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.adapter.OrganizationSelectionAdapter
import com.cyneria.ligtv.ui.adapter.StatisticsAdapter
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
 * League statistics tab: organisation/season selection, then the season's leader tables.
 */
@AndroidEntryPoint
class TournamentStatisticsFragment :
    Hilt_TournamentStatisticsFragment<TournamentStatisticsFragmentBinding>(), ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Scoped to the activity and shared across its fragments, unlike the view model on the next
     * line, which belongs to this fragment alone.
     */
    override val mViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: TournamentStatisticsViewModel by viewModels()
    override val layoutResource: Int = R.layout.tournament_statistics_fragment

    /**
     * Each value is read from the arguments once, on first access, and the cached value is kept
     * after that.
     */
    private val tabName by lazy { arguments?.getString(ARG_TAB_NAME) }
    private val leagueNameForAnalytics by lazy { arguments?.getString(ARG_SELECTED_LEAGUE_FOR_ANALYTICS) }
    /**
     * Stays null until the header reports its first selection, so analytics sent before that carry
     * no organisation names.
     */
    private var organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null

    /**
     * An item click supplies a creator, and its navRequest is handed to navigate with this
     * fragment's controller. A null creator gives a null request.
     */
    private val statisticsAdapter = StatisticsAdapter { navRequestCreator ->
        navRequestCreator?.navRequest.navigate(findNavController(), context)
    }
    private val headerAdapter = OrganizationSelectionAdapter(
        MenuItemType.statistic,
        SelectionViewDepth.SEASON,
        object : OnSelectedListener {
            // Only seasonId is used to load statistics. stageId and round are passed only to build
            // the organisation names.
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
                viewModel.getStatistics(seasonId)
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, statisticsAdapter)
        // Only a Success holder with non-null data replaces the header, so loading or error
        // holders leave the current selector on screen.
        viewModel.liveOrganizationResponse.observe(viewLifecycleOwner) { dataHolder ->
            (dataHolder as? DataHolder.Success<SelectionViewEntity?>)?.data?.let {
                headerAdapter.submitData(listOf(it))
            }
        }
        // Any holder other than Success, or a Success with null data, clears the table. For
        // example, an error after a loaded season leaves zero rows.
        viewModel.liveStatisticsData.observe(viewLifecycleOwner) { dataHolder ->
            statisticsAdapter.submitList((dataHolder as? DataHolder.Success)?.data ?: emptyList())
        }
        return binding.root
    }

    override fun onResume() {
        // The event is sent before super.onResume. It uses whatever names the last selection
        // stored, or null if no selection has happened yet.
        TournamentBaseFragment.sendEvent(leagueNameForAnalytics, tabName, organizationsName, analyticsHelper)
        super.onResume()
    }

    override fun refreshData() {
        // Refresh goes through getData and not getStatistics, so it does not pass the last chosen
        // season itself.
        viewModel.getData()
    }

    /**
     * Position 0 belongs to the header adapter whenever it has an item, so this scrolls back to
     * the selector.
     */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    companion object {
        private const val ARG_SELECTED_LEAGUE = "arg.selected.league"
        private const val ARG_TAB_NAME = "arg.tab.name"
        private const val ARG_SELECTED_LEAGUE_FOR_ANALYTICS = "arg.selected.league.for.analytics"

        /**
         * The values travel in a Bundle so the fragment can be recreated with the same arguments,
         * and each of them may be null.
         */
        fun newInstance(leagueName: String?, tabName: String?, leagueNameForAnalytics: String?) =
            TournamentStatisticsFragment().apply {
                arguments = bundleOf(
                    ARG_SELECTED_LEAGUE to leagueName,
                    ARG_TAB_NAME to tabName,
                    ARG_SELECTED_LEAGUE_FOR_ANALYTICS to leagueNameForAnalytics
                )
            }
    }
}
