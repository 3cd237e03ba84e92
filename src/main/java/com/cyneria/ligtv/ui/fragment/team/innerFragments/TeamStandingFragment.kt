/*
 * Shows a team's standings in one RecyclerView built from a ConcatAdapter, whose child adapters
 * are added and removed as data arrives. The organization selector's callback records the chosen
 * organization names and sends an analytics event after the first pick. It then asks
 * TeamStandingViewModel for standings, and the standings observer lays them out either as a single
 * table (chip row, title, team rows, legend) or as several stage groups. The chip row switches a
 * single table between its overall, home and away lists, and for stages it passes the index to the
 * stage adapter. Errors from either LiveData replace the table section with one error row below
 * the selector.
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
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.TeamStandingFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentSettingViewEntity
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.errorMessageGrandAdapterItem
import com.cyneria.ligtv.ui.adapter.ChipperAdapter
import com.cyneria.ligtv.ui.adapter.OnChipSelectedListener
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.LegendHolderAdapter
import com.cyneria.ligtv.ui.adapter.OrganizationSelectionAdapter
import com.cyneria.ligtv.ui.adapter.StandingTitleAdapter
import com.cyneria.ligtv.ui.adapter.TournamentStageAdapter
import com.cyneria.ligtv.ui.adapter.TournamentStandingTeamAdapter
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment
import com.cyneria.ligtv.ui.fragment.tournament.ErrorTypeEnum
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_TeamStandingFragment, and that generated base performs field injection for
 * members such as analyticsHelper.
 */
@AndroidEntryPoint
internal class TeamStandingFragment :
    Hilt_TeamStandingFragment<TeamStandingFragmentBinding>(),
    ScrollableReselectionFragment {
    override val layoutResource = R.layout.team_standing_fragment
    /**
     * Shared with the host activity, while viewModel below is scoped to this fragment and goes
     * away with it.
     */
    override val mViewModel: MainActivityViewModel by activityViewModels()
    internal val viewModel by viewModels<TeamStandingViewModel>()
    /**
     * requireArguments throws when no bundle was set, and !! throws when the key holds null, so
     * first access fails unless newInstance got a non-null teamName.
     */
    private val argTeamName by lazy { requireArguments().getString(ARG_SELECTED_TEAM)!! }
    /**
     * Bundle.getLong returns 0 when the key is missing or holds null, which is what newInstance
     * stores for a null teamId.
     */
    private val argTeamId by lazy { requireArguments().getLong(ARG_SELECTED_TEAM_ID) }
    private val tabName by lazy { arguments?.getString(ARG_TAB_NAME) }
    /**
     * Reads the same key that newInstance writes under ARG_TEAM_FOR_ANALYTICS.
     */
    private val teamNameForAnalytics by lazy { arguments?.getString("arg.selected.team.for.analytics") }
    /**
     * Set by the selector callback and read when sending analytics events; it stays null until the
     * first selection, so an onResume before that sends null names.
     */
    var organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null
    /**
     * Stays null until the first successful non-empty load, then is true for a single group and
     * false for several.
     */
    private var isMainLeague: Boolean? = null

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper
    /**
     * Suppresses the analytics event for the first selection made in each new view; onCreateView
     * resets it.
     */
    var firstOpening = true

    /**
     * Holds every section in display order, and which children are present depends on the last
     * result the standings observer handled.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * These three GrandAdapters hold one error message row and one ad row each above and below the
     * content.
     */
    private val errorAdapter = GrandAdapter(this.lifecycle, null, null)
    private val topAdAdapter = GrandAdapter(this.lifecycle, null, null)
    private val bottomAdAdapter = GrandAdapter(this.lifecycle, null, null)
    private val teamStandingTitleAdapter = StandingTitleAdapter()
    private val legendAdapter: LegendHolderAdapter = LegendHolderAdapter(emptyList())
    private val standingAdapter: TournamentStandingTeamAdapter =
        TournamentStandingTeamAdapter(::onStandingTeamClicked)
    private val tournamentTeamStandingAdapter: TournamentStageAdapter =
        TournamentStageAdapter(::onTournamentTeamClicked)
    /**
     * The organization/season/stage selector stays in the list throughout, and the chip row and
     * error section are inserted relative to it.
     */
    private val headerFooterAdapter =
        OrganizationSelectionAdapter(
            menuItemType = MenuItemType.standing,
            selectionViewDepth = SelectionViewDepth.ROUND,
            selectListener = object : OnSelectedListener {
                // The season arrives as an optaId, and the first seasonSelectionItem matching both
                // it and the organization supplies the seasonId and roundId for the request. If no
                // item matches, both are sent as null, and a null stageId is sent as 0.
                override fun onSelected(
                    selectionViewEntity: SelectionViewEntity,
                    organizationId: Long,
                    seasonId: Long,
                    stageId: Long?,
                    round: Long?,
                ) {
                    organizationsName = TournamentBaseFragment.getOrganizationName(
                        selectionViewEntity,
                        organizationId,
                        seasonId,
                        stageId,
                        round,
                    )
                    // Skipped on the first selection after view creation, so opening the tab logs
                    // only the onResume event.
                    if (!firstOpening) {
                        TeamBaseFragment.sendEvent(teamNameForAnalytics, tabName, organizationsName, analyticsHelper)
                    }
                    firstOpening = false

                    viewModel.getStandings(
                        organizationId = organizationId,
                        seasonId = selectionViewEntity.seasonSelectionItems?.firstOrNull {
                            it.optaId == seasonId && it.organizationId == organizationId
                        }?.seasonId,
                        stageId = stageId ?: 0,
                        round = selectionViewEntity.seasonSelectionItems?.firstOrNull {
                            it.optaId == seasonId && it.organizationId == organizationId
                        }?.roundId,
                        teamId = argTeamId,
                    )
                }
            },
        )

    /**
     * Built lazily on first use, which is the first successful non-empty standings load.
     */
    private val chipperAdapter by lazy {
        ChipperAdapter(
            selectListener =
                object : OnChipSelectedListener {
                    // The group is the first entry of the latest successful standings value, and a
                    // missing list falls back to empty. Indices outside 0 to 2 leave the single
                    // table unchanged.
                    override fun onChipSelected(index: Int) {
                        // Several groups are switched by the stage adapter; a single group's table
                        // is switched between its overall, home and away lists.
                        if (isMainLeague == false) return tournamentTeamStandingAdapter.updateFilter(index)
                        val group = (viewModel.standingViewEntityLiveData.value as? DataHolder.Success)?.data?.firstOrNull()
                        when (index) {
                            0 -> standingAdapter.submitList(group?.teams?.entityList ?: emptyList())
                            1 -> standingAdapter.submitList(group?.homeTeams?.entityList ?: emptyList())
                            2 -> standingAdapter.submitList(group?.awayTeams?.entityList ?: emptyList())
                        }
                    }
                },
            "GENEL",
            "İÇ SAHA",
            "DIŞ SAHA",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Called first so that binding is available to the setup below.
        super.onCreateView(inflater, container, savedInstanceState)

        // Reset so that the first selection in this new view sends no event.
        firstOpening = true
        setupItemDecorator()

        setupAdViews()

        // The starting order is top ad, selector, single table, stages, bottom ad, and the
        // observer inserts or removes the chip row, title, legend and error section around these.
        concatAdapter.addAdapter(topAdAdapter)
        concatAdapter.addAdapter(headerFooterAdapter)
        concatAdapter.addAdapter(standingAdapter)
        concatAdapter.addAdapter(tournamentTeamStandingAdapter)
        concatAdapter.addAdapter(bottomAdAdapter)
        binding.recyclerView.adapter = concatAdapter
        // Durations are in milliseconds; if itemAnimator is null, nothing is set.
        binding.recyclerView.itemAnimator?.run {
            addDuration = 500L
            moveDuration = 900L
            changeDuration = 500L
            removeDuration = 500L
        }
        // Any state other than Success, and a Success with null or empty data, leads to the error
        // layout.
        viewModel.standingViewEntityLiveData.observe(viewLifecycleOwner) { dataHolder ->
            when (dataHolder) {
                is DataHolder.Success -> {
                    if (dataHolder.data?.isNotEmpty() == true) {
                        // Clears an error row left by an earlier failure.
                        concatAdapter.removeAdapter(errorAdapter)
                        // Every load resets the chips to the first one, the overall table.
                        chipperAdapter.setSelectedChipper(0)
                        // ConcatAdapter ignores an adapter that is already added, so repeated
                        // loads keep one chip row, placed just after the selector.
                        concatAdapter.apply {
                            addAdapter(
                                adapters.indexOf(headerFooterAdapter) + 1,
                                chipperAdapter,
                            )
                        }
                        if (dataHolder.data.size > 1) {
                            concatAdapter.removeAdapter(teamStandingTitleAdapter)
                        } else {
                            // The title sits right after the chips, and only in the single-table
                            // case.
                            concatAdapter.apply {
                                addAdapter(
                                    adapters.indexOf(chipperAdapter) + 1,
                                    teamStandingTitleAdapter,
                                )
                            }
                        }
                        // Several groups are shown as stages, a single group as a plain standing table
                        if (dataHolder.data.size > 1) {
                            // Puts the stage adapter back after the chips if an earlier
                            // single-group load removed it.
                            if (concatAdapter.adapters.find { it is TournamentStageAdapter } == null) {
                                concatAdapter.apply {
                                    addAdapter(
                                        adapters.indexOf(chipperAdapter) + 1,
                                        tournamentTeamStandingAdapter,
                                    )
                                }
                            }
                            concatAdapter.removeAdapter(standingAdapter)
                            tournamentTeamStandingAdapter.submitList(dataHolder.data)
                            // The chip handler reads this to choose the adapter it switches.
                            isMainLeague = false
                        } else {
                            // Re-adds the single table after the title if an earlier multi-group
                            // load removed it.
                            if (concatAdapter.adapters.find { it is TournamentStandingTeamAdapter } == null) {
                                concatAdapter.apply {
                                    addAdapter(
                                        adapters.indexOf(teamStandingTitleAdapter) + 1,
                                        standingAdapter,
                                    )
                                }
                            }
                            concatAdapter.removeAdapter(tournamentTeamStandingAdapter)
                            // Only the first group's overall list is shown here; the chip handler
                            // swaps in its home or away list.
                            standingAdapter.submitList(dataHolder.data[0].teams.entityList ?: emptyList())
                            isMainLeague = true
                        }

                        // Legends come from the first group only.
                        if (dataHolder.data.isNotEmpty()) {
                            legendAdapter.updateData(
                                listOf(
                                    dataHolder.data[0].teams.legends ?: emptyMap(),
                                ),
                            )

                            // The legend goes after whichever table adapter is present. On a first
                            // single-group load the order is top ad, selector, chips, title, table
                            // at index 4, so the legend lands at 5. With several groups the stage
                            // adapter sits at 3 and the legend at 4; either way it ends up just
                            // above the bottom ad.
                            concatAdapter.apply {
                                addAdapter(
                                    maxOf(adapters.indexOf(standingAdapter), adapters.indexOf(tournamentTeamStandingAdapter)) + 1,
                                    legendAdapter,
                                )
                            }
                        } else {
                            concatAdapter.removeAdapter(legendAdapter)
                        }
                    } else {
                        // An empty success clears both tables and the legend before the error row
                        // is shown.
                        tournamentTeamStandingAdapter.submitList(emptyList())
                        standingAdapter.submitList(emptyList())
                        concatAdapter.removeAdapter(legendAdapter)

                        setupErrorView(message = ErrorTypeEnum.CONTENT_ERROR.errorMessage)
                    }
                }
                else -> {
                    tournamentTeamStandingAdapter.submitList(emptyList())
                    standingAdapter.submitList(emptyList())
                    concatAdapter.removeAdapter(legendAdapter)

                    setupErrorView(ErrorTypeEnum.CONTENT_ERROR.errorMessage)
                }
            }
        }

        // A successful non-null organization response goes to the selector as a one-element list,
        // and anything else shows the organization error.
        viewModel.liveOrganizationsResponse.observe(viewLifecycleOwner) { dataHolder ->
            when {
                dataHolder is DataHolder.Success && dataHolder.data != null -> {
                    headerFooterAdapter.submitData(listOf(dataHolder.data))
                }
                else -> {
                    setupErrorView(ErrorTypeEnum.ORGANIZATION_ERROR.errorMessage)
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        // Sends an event each time the tab resumes, using the last selected organization names.
        TeamBaseFragment.sendEvent(teamNameForAnalytics, tabName, organizationsName, analyticsHelper)

        super.onResume()
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so they are detached from the
        // RecyclerView being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun refreshData() {
        viewModel.getData()
    }

    override fun scrollToTop() {
        // Position 0 is the top ad row.
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Navigation happens only when the item, its team and a navRequest are all present.
     */
    private fun onTournamentTeamClicked(item: TournamentStandingTeamItemViewEntity?) {
        item?.team
            ?.navRequestCreator
            ?.navRequest
            ?.navigate(findNavController(), context)
    }

    private fun onStandingTeamClicked(team: TeamViewEntity) {
        team
            .navRequestCreator
            .navRequest
            ?.navigate(findNavController(), context)
    }

    private fun setupAdViews() {
        // The same single ad item list feeds both ad adapters.
        listOf(adGrandAdapterItem(null)).let {
            topAdAdapter.updateDataSet(it)
            bottomAdAdapter.updateDataSet(it)
        }
    }

    /**
     * Inserts the error section just below the selector and removes the chips, title and single
     * table. If errorAdapter is already present, the insert is ignored and only its message is
     * replaced.
     */
    private fun setupErrorView(message: String? = null) {
        concatAdapter.addAdapter(
            concatAdapter.adapters.indexOf(headerFooterAdapter) + 1,
            errorAdapter,
        )

        concatAdapter.removeAdapter(chipperAdapter)
        concatAdapter.removeAdapter(teamStandingTitleAdapter)
        concatAdapter.removeAdapter(standingAdapter)

        listOf(
            errorMessageGrandAdapterItem(
                componentSettingViewEntity =
                    ComponentSettingViewEntity(
                        errorMessage = message,
                    ),
            ),
        ).let(errorAdapter::updateDataSet)
    }

    private fun setupItemDecorator() {
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    companion object {
        private const val ARG_SELECTED_TEAM = "arg.selected.team"
        private const val ARG_SELECTED_TEAM_ID = "arg.selected.teamId"
        private const val ARG_TAB_NAME = "arg.tab.name"
        private const val ARG_TEAM_FOR_ANALYTICS = "arg.selected.team.for.analytics"

        /**
         * Stores all four values under the keys the lazy properties read; a null teamId makes
         * argTeamId read as 0.
         */
        fun newInstance(
            teamName: String?,
            teamId: Long?,
            tabName: String?,
            teamNameForAnalytics: String?,
        ) = TeamStandingFragment().apply {
            arguments =
                bundleOf(
                    ARG_SELECTED_TEAM to teamName,
                    ARG_SELECTED_TEAM_ID to teamId,
                    ARG_TAB_NAME to tabName,
                    ARG_TEAM_FOR_ANALYTICS to teamNameForAnalytics,
                )
        }
    }
}
