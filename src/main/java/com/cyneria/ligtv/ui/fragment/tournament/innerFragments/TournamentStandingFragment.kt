/*
 * Builds a standings screen by stacking many adapters inside one ConcatAdapter and adding,
 * removing or reordering them as view model LiveData arrives. onCreateView sets the starting order
 * and observes four streams. A league selection in the header calls getStandings, and the result
 * decides whether a grouped stage list or a single table with a title, legend and drawn-team note
 * is shown. In formula mode, a chipper switches between team and driver standings, and the league
 * adapters are removed. The selected season and organization ids are shared between the selection
 * callback, the organization result and the drawn-team check.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.TournamentStandingFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentSettingViewEntity
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentGroupEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.errorMessageGrandAdapterItem
import com.cyneria.ligtv.ui.adapter.ChipperAdapter
import com.cyneria.ligtv.ui.adapter.DrawnTeamAdapter
import com.cyneria.ligtv.ui.adapter.FormulaOneDriverStandingAdapater
import com.cyneria.ligtv.ui.adapter.FormulaOneTeamStandingAdapter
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
import com.cyneria.ligtv.ui.fragment.tournament.ErrorTypeEnum
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TournamentStandingFragment :
    Hilt_TournamentStandingFragment<TournamentStandingFragmentBinding>(), ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val mViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: TournamentStandingViewModel by viewModels()
    /**
     * Lazy, so the arguments are only read on first access; the !! throws if the key is missing.
     */
    private val argLeagueName by lazy { requireArguments().getString("arg.selected.league")!! }
    private val tabName by lazy { arguments?.getString("arg.tab.name") }
    private val leagueNameForAnalytics by lazy { arguments?.getString("arg.selected.league.for.analytics") }
    /**
     * Only the second newInstance sets this flag; fragments built by the first one default to
     * false.
     */
    private val argIsFormula by lazy { arguments?.getBoolean("arg.is.formula") ?: false }
    private var selectedOrganizationId: Long? = null
    private var selectedSeasonId: Long? = null
    private var drawnTeamAdapter: DrawnTeamAdapter? = null
    internal var formulaOneTeamStandingAdapter: FormulaOneTeamStandingAdapter? = null
    internal var formulaOneDriverStandingAdapter: FormulaOneDriverStandingAdapater? = null
    internal var isMainLeague: Boolean? = null
    override val layoutResource: Int = R.layout.tournament_standing_fragment
    var organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null

    /**
     * Reset to true in onCreateView, so the first header selection after each view creation sends
     * no analytics event.
     */
    var firstOpening = true

    /**
     * Inside onStandingsChanged the adapter is always removed just before this call, so that path
     * always builds a new adapter. The other branch refreshes the existing adapter and does not
     * pass it the new list. The new adapter goes right after the legend; if the legend is absent,
     * indexOf gives -1 and the adapter lands at position 0.
     */
    private fun drawnTeam(list: List<String>) {
        if (drawnTeamAdapter != null && concatAdapter.adapters.contains(drawnTeamAdapter)) {
            drawnTeamAdapter?.updateDrawnTeam()
        } else {
            drawnTeamAdapter = DrawnTeamAdapter(list)
            val index = concatAdapter.adapters.indexOf(legendAdapter)
            concatAdapter.addAdapter(index + 1, drawnTeamAdapter!!)
        }
    }
    /**
     * Held by the fragment rather than the view, so adapters added here outlive a view recreation;
     * adding an adapter it already holds has no effect.
     */
    private val concatAdapter = ConcatAdapter()
    private val errorAdapter = GrandAdapter(lifecycle, null, null)
    private val topAdAdapter = GrandAdapter(lifecycle, null, null)
    private val bottomAdAdapter = GrandAdapter(lifecycle, null, null)
    private val standingTitleAdapter by lazy { StandingTitleAdapter() }
    private val legendAdapter = LegendHolderAdapter(emptyList())
    internal val tournementAdapter = TournamentStandingTeamAdapter { teamViewEntity: TeamViewEntity ->
        onTournamentTeamClicked(teamViewEntity)
    }
    internal val tournamentStandingAdapter = TournamentStageAdapter { entity: TournamentStandingTeamItemViewEntity? ->
        onStandingTeamClicked(entity)
    }
    /**
     * Sets hidePrevious on the ROUND constant itself before handing it to the adapter.
     */
    private val headerFooterAdapter = OrganizationSelectionAdapter(
        MenuItemType.standing,
        SelectionViewDepth.ROUND.apply {
            hidePrevious = { false }
        },
        object : OnSelectedListener {
            override fun onSelected(
                selectionViewEntity: SelectionViewEntity,
                organizationId: Long,
                seasonId: Long,
                stageId: Long?,
                round: Long?
            ) {
                // Stored so that onResume can resend the same selection names later.
                organizationsName = TournamentBaseFragment.getOrganizationName(
                    selectionViewEntity,
                    organizationId,
                    seasonId, stageId, round
                )
                // onResume already sends an event when the screen opens, so only later user
                // selections send one from here.
                if (!firstOpening){
                    TournamentBaseFragment.sendEvent(
                        leagueNameForAnalytics,
                        tabName,
                        organizationsName,
                        analyticsHelper
                    )
                }
                firstOpening = false
                selectedSeasonId = seasonId
                selectedOrganizationId = organizationId
                // A missing stage is sent as 0, and the round is narrowed from Long to Int.
                viewModel.getStandings(
                        organizationId,
                        seasonId,
                        stageId ?: 0L,
                        round?.toInt(),
                        null
                )
            }

        }
    )

    /**
     * Three chips that filter the grouped stage list by index 0, 1 or 2. The single-team table is
     * not filtered by them.
     */
    private val chipperAdapter by lazy {
        ChipperAdapter({ position: Int ->
            tournamentStandingAdapter.updateFilter(position)
        }, "GENEL", "İÇ SAHA", "DIŞ SAHA")
    }

    // Shows either the team or the driver standing below the chipper
    private val formulaChipperAdapter: ChipperAdapter by lazy {
        // The target index is taken before the removals, which is still correct because both
        // standing adapters sit after the chipper. For example, with [topAd, chipper, team,
        // bottomAd], tapping 1 gives index 2. Removing the team gives [topAd, chipper, bottomAd],
        // and inserting the driver gives [topAd, chipper, driver, bottomAd]. Any position other
        // than 0 selects the driver list.
        ChipperAdapter({ position: Int ->
            val index = concatAdapter.adapters.indexOf(formulaChipperAdapter) + 1
            formulaOneTeamStandingAdapter?.let { concatAdapter.removeAdapter(it) }
            formulaOneDriverStandingAdapter?.let { concatAdapter.removeAdapter(it) }
            val selectedAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? =
                if (position == 0) formulaOneTeamStandingAdapter else formulaOneDriverStandingAdapter
            selectedAdapter?.let { concatAdapter.addAdapter(index, it) }
        }, "Ekipler", "Sürücüler")
    }

    companion object {
        fun newInstance(leagueName: String?, tabName: String?, leagueNameForAnalytics: String?): TournamentStandingFragment {
            val fragment = TournamentStandingFragment()
            val args = Bundle()
            args.putString("arg.selected.league", leagueName)
            args.putString("arg.tab.name", tabName)
            args.putString("arg.selected.league.for.analytics", leagueNameForAnalytics)
            fragment.arguments = args
            return fragment
        }

        /**
         * Always marks the fragment as formula and puts no tab name or analytics league name, so
         * analytics events receive nulls for those.
         */
        fun newInstance(argLeagueName: String?, openForInternal: Boolean): TournamentStandingFragment =
            TournamentStandingFragment().apply {
                val bundle = Bundle()
                bundle.putString("arg.selected.league", argLeagueName)
                bundle.putBoolean("open.for.internal", openForInternal)
                bundle.putBoolean("arg.is.formula", true)
                this.arguments = bundle
            }
    }


    /**
     * Only a Success with a non-empty list takes the first path; anything else falls through to
     * the clearing and error code below. With one group, the title is inserted after the header,
     * then the chipper is inserted at the same spot, pushing the title down. The result is header,
     * chipper, title. With more than one group, the title and the legend are removed. Adding the
     * chipper again when it is already present leaves it where it was.
     */
    internal fun onStandingsChanged(dataHolder: DataHolder<List<TournamentGroupEntity>?>) {
        (dataHolder as? DataHolder.Success<List<TournamentGroupEntity>?>)?.data?.let { list ->
            if (list.isNotEmpty()) {
                concatAdapter.removeAdapter(errorAdapter)
                if (list.size > 1) {
                    concatAdapter.removeAdapter(standingTitleAdapter)
                } else {
                    val index = concatAdapter.adapters.indexOf(headerFooterAdapter)
                    concatAdapter.addAdapter(index + 1, standingTitleAdapter)
                }
                // Resets the chip highlight to the first chip whenever new standings arrive.
                chipperAdapter.setSelectedChipper(0)
                val topIndex = concatAdapter.adapters.indexOf(headerFooterAdapter)
                concatAdapter.addAdapter(topIndex + 1, chipperAdapter)
                if (list.size > 1) {
                    tournamentStandingAdapter.submitList(list)
                    isMainLeague = false
                } else {
                    // A single group is drawn as a flat table from its team list; a null list
                    // becomes empty.
                    tournementAdapter.submitList(list[0].teams.entityList ?: emptyList())
                    isMainLeague = true
                }
                if (isMainLeague == true) {
                    if (isMainLeague == true) {
                        legendAdapter.updateData(listOf(list[0].teams.legends ?: emptyMap()))
                    }
                    val tournamentIndex = concatAdapter.adapters.indexOf(tournementAdapter)
                    concatAdapter.addAdapter(tournamentIndex + 1, legendAdapter)
                } else {
                    concatAdapter.removeAdapter(legendAdapter)
                }
                drawnTeamAdapter?.let { concatAdapter.removeAdapter(it) }
                // Only these two fixed season and organization pairs get a drawn-team note, each
                // with its own fixed team names.
                if (selectedSeasonId == 3438L && selectedOrganizationId == 18L) {
                    val drawnTeamList = listOf("Ataka\u015f Hatayspor", "Gaziantep FK")
                    drawnTeam(drawnTeamList)
                }
                if (selectedSeasonId == 3440L && selectedOrganizationId == 130L) {
                    val drawnTeamList = listOf("Adanaspor", "Yeni Malatyaspor")
                    drawnTeam(drawnTeamList)
                }
                // Skips the clearing and error code below, which is meant only for failed or empty
                // results.
                return
            }
        }
        // Both list adapters are emptied so no stale rows stay under the error message.
        tournamentStandingAdapter.submitList(emptyList())
        tournementAdapter.submitList(emptyList())
        concatAdapter.removeAdapter(legendAdapter)
        drawnTeamAdapter?.let { concatAdapter.removeAdapter(it) }
        setupErrorView(ErrorTypeEnum.CONTENT_ERROR.errorMessage)
    }

    /**
     * Sets the season only when none is chosen yet and the season list is not empty. A null season
     * list also passes the check, but firstOrNull then yields null. An existing organization id is
     * kept, so a reload does not override the user's choice.
     */
    internal fun onOrganizationsChanged(dataHolder: DataHolder<SelectionViewEntity?>) {
        (dataHolder as? DataHolder.Success<SelectionViewEntity?>)?.data?.let {
            headerFooterAdapter.submitData(listOf(it))
            val currentSeason = it.seasons
            if (!(currentSeason?.size == 0 || selectedSeasonId != null)) {
                selectedSeasonId = it.seasons?.firstOrNull()
            }
            if (selectedOrganizationId == null) {
                selectedOrganizationId = it.organizationId
            }
        } ?: run {
            // Reached for any non-Success result and for a Success with null data.
            setupErrorView(ErrorTypeEnum.ORGANIZATION_ERROR.errorMessage)
        }
    }

    /**
     * The error row goes right after the header, and the chipper and title are removed so they
     * don't sit above it. In formula mode the header is gone, so indexOf gives -1 and the error
     * goes to position 0.
     */
    private fun setupErrorView(errorMessage: String? = null) {
        val index = concatAdapter.adapters.indexOf(headerFooterAdapter)
        concatAdapter.addAdapter(index + 1, errorAdapter)
        concatAdapter.removeAdapter(chipperAdapter)
        concatAdapter.removeAdapter(standingTitleAdapter)
        errorAdapter.updateDataSet(
            listOf(
                errorMessageGrandAdapterItem(
                    ComponentSettingViewEntity(errorMessage = errorMessage)
                )
            )
        )
    }

    private fun setupAdViews() {
        // One list with a single ad item is shared by the top and bottom ad adapters.
        val adItems = listOf(adGrandAdapterItem(null))
        topAdAdapter.updateDataSet(adItems)
        bottomAdAdapter.updateDataSet(adItems)
    }

    private fun setupItemDecorator() {
        // The decoration overrides nothing, so it leaves item offsets and drawing unchanged.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    override fun refreshData() {
        viewModel.getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called first because the binding used below is only available after the base class
        // inflates the view.
        super.onCreateView(inflater, container, savedInstanceState)
        firstOpening = true
        setupItemDecorator()
        setupAdViews()
        // Starting order, top to bottom: top ad, header, stage groups, title, single table, bottom
        // ad. Later index-based inserts depend on this order.
        concatAdapter.addAdapter(topAdAdapter)
        concatAdapter.addAdapter(headerFooterAdapter)
        concatAdapter.addAdapter(tournamentStandingAdapter)
        concatAdapter.addAdapter(standingTitleAdapter)
        concatAdapter.addAdapter(tournementAdapter)
        concatAdapter.addAdapter(bottomAdAdapter)
        binding.recyclerView.adapter = concatAdapter
        // The animator can be null, hence the safe calls; durations are in milliseconds.
        with(binding.recyclerView.itemAnimator) {
            this?.addDuration = 500L
            this?.removeDuration = 500L
            this?.moveDuration = 900L
            this?.changeDuration = 500L
        }
        // Formula data is requested only in formula mode; league standings instead load through
        // the header selection callback.
        if (argIsFormula) {
            viewModel.getRaceTeamStanding()
            viewModel.getRaceDriverStanding()
        }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on the next onCreateView.
        viewModel.standingViewEntityLiveData.observe(viewLifecycleOwner) {
            onStandingsChanged(it)
        }
        viewModel.liveOrganizationResponse.observe(viewLifecycleOwner) {
            onOrganizationsChanged(it)
        }
        viewModel.formulaOneTeamStandingLiveData.observe(viewLifecycleOwner) {
            onFormulaTeamStandingChanged(it)
        }
        viewModel.formulaOneDriverStandingLiveData.observe(viewLifecycleOwner) {
            onFormulaDriverStandingChanged(it)
        }
        return binding.root
    }

    override fun onResume() {
        TournamentBaseFragment.sendEvent(leagueNameForAnalytics,tabName,organizationsName, analyticsHelper)
        super.onResume()
    }

    /**
     * On success, the formula chipper goes right after the top ad. In formula mode, the team
     * adapter is created once and inserted directly after the chipper, and the header and both
     * league adapters are removed. Any other result clears the team list, or does nothing if the
     * adapter was never created. The data is forwarded as given, and null becomes an empty list.
     */
    internal fun onFormulaTeamStandingChanged(
        value: DataHolder<List<Any>?>?
    ) {
        if (value is DataHolder.Success) {
            concatAdapter.removeAdapter(errorAdapter)
            val itemIndex = concatAdapter.adapters.indexOf(topAdAdapter)
            concatAdapter.addAdapter(itemIndex + 1, formulaChipperAdapter)
            val formulaChipperIndex = concatAdapter.adapters.indexOf(formulaChipperAdapter) + 1

            if (argIsFormula) {
                formulaOneTeamStandingAdapter = if (formulaOneTeamStandingAdapter == null) {
                    val adapter = FormulaOneTeamStandingAdapter()
                    concatAdapter.addAdapter(formulaChipperIndex, adapter)
                    adapter
                } else {
                    formulaOneTeamStandingAdapter
                }

                listOf(
                    headerFooterAdapter,
                    tournamentStandingAdapter,
                    standingTitleAdapter,
                    tournementAdapter
                ).forEach { adapter ->
                    concatAdapter.removeAdapter(adapter)
                }
            }

            formulaOneTeamStandingAdapter?.submitTeamList(value.data ?: emptyList())
        } else {
            formulaOneTeamStandingAdapter?.submitTeamList(emptyList<Any>())
        }
    }

    /**
     * The driver adapter is created here but not inserted, so only the team list is visible at
     * first. The driver list appears when the chipper switches to position 1. The formulaIndex
     * value computed below is not used afterwards.
     */
    internal fun onFormulaDriverStandingChanged(
        value: DataHolder<List<Any>?>
    ) {
        if (value is DataHolder.Success) {
            concatAdapter.removeAdapter(errorAdapter)
            val topIndex = concatAdapter.adapters.indexOf(topAdAdapter)
            concatAdapter.addAdapter(topIndex + 1, formulaChipperAdapter)
            val formulaIndex = concatAdapter.adapters.indexOf(formulaChipperAdapter) + 1

            if (argIsFormula) {
                formulaOneDriverStandingAdapter =
                    formulaOneDriverStandingAdapter ?: FormulaOneDriverStandingAdapater()

                listOf(
                    headerFooterAdapter,
                    tournamentStandingAdapter,
                    standingTitleAdapter,
                    tournementAdapter
                ).forEach { adapter ->
                    concatAdapter.removeAdapter(adapter)
                }
            }

            formulaOneDriverStandingAdapter?.submitDriverList(value.data ?: emptyList())
        } else {
            formulaOneDriverStandingAdapter?.submitDriverList(emptyList())
        }
    }

    /**
     * A team without a navigation request is ignored, so tapping it does nothing.
     */
    private fun onTournamentTeamClicked(teamViewEntity: TeamViewEntity) {
        teamViewEntity.navRequestCreator?.navRequest?.let { navRequest ->
            navRequest.navigate(
                findNavController(),
                context
            )
        }
    }

    /**
     * Any null along the entity, team or request chain turns the tap into a no-op.
     */
    private fun onStandingTeamClicked(entity: TournamentStandingTeamItemViewEntity?) {
        entity?.team?.navRequestCreator?.navRequest?.let { navRequest ->
            navRequest.navigate(
                findNavController(),
                context
            )
        }
    }

    override fun scrollToTop() {
        // Position 0 is the first adapter in the concat list, which is the top ad row in both
        // league and formula layouts.
        binding.recyclerView.scrollToPosition(0)
    }
}
