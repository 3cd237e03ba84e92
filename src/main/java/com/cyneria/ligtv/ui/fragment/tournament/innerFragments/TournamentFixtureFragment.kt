/*
 * Shows a tournament's fixtures in one RecyclerView built as a ConcatAdapter stack: an ad row on
 * top, then either an organization/round selector with match rows or, in formula mode, a race
 * selector with race rows, then an ad row at the bottom. Picks in the selector adapters call
 * TournamentFixtureViewModel, and the LiveData results observed in onCreateView go to the load
 * handlers. Those handlers submit lists and insert or remove the error, team-not-playing and
 * drawn-team adapters at positions found from their neighbours. selectedSeasonId and
 * selectedOrganizationId are shared by the organization and fixture handlers and decide which
 * extra rows appear, while firstOpening keeps the first selection on each new view from sending an
 * analytics event.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.TournamentFixtureeFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.ComponentSettingViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.errorMessageGrandAdapterItem
import com.cyneria.ligtv.ui.adapter.DrawnTeamAdapter
import com.cyneria.ligtv.ui.adapter.FixtureAdapterOpeningPurpose
import com.cyneria.ligtv.ui.adapter.FormulaOneFixtureAdapter
import com.cyneria.ligtv.ui.adapter.FormulaOneSelectionAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.OrganizationSelectionAdapter
import com.cyneria.ligtv.ui.adapter.TeamNotPlayingAdapter
import com.cyneria.ligtv.ui.adapter.TournamentFixtureAdapter
import com.cyneria.ligtv.ui.custom.FormulaSelectedListener
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.tournament.ErrorTypeEnum
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseViewModel
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects analyticsHelper; as a ScrollableReselectionFragment the fragment can be sent back
 * to its first row through scrollToTop.
 */
@AndroidEntryPoint
class TournamentFixtureFragment :
    Hilt_TournamentFixtureFragment<TournamentFixtureeFragmentBinding>(),
    ScrollableReselectionFragment {
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.tournament_fixturee_fragment

    /**
     * Read with !! on first access in onOrganizationLoaded, so callers must put a non-null league
     * name under this key.
     */
    private val argLeagueName by lazy { requireArguments().getString("arg.selected.league")!! }
    private val tabName by lazy {
        arguments?.getString("arg.tab.name")
    }

    /**
     * May be null; it is passed as is to every analytics event sent from this fragment.
     */
    private val leagueNameForAnalytics by lazy { arguments?.getString("arg.selected.league.for.analytics") }

    private val viewModel: TournamentFixtureViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the fragment must be hosted inside one, and the
     * organization name posted here is shared with that parent.
     */
    private val parentViewModel: TournamentBaseViewModel by viewModels({ requireParentFragment() })

    /**
     * Stays true until the first organization selection on the current view, so that selection
     * loads fixtures without sending an event.
     */
    var firstOpening = true

    private var drawnTeamAdapter: DrawnTeamAdapter? = null

    private var teamNotPlaying: TeamViewEntity? = null
    private var teamNotPlayingAdapter: TeamNotPlayingAdapter? = null

    /**
     * Rebuilt on each organization selection and reused by onResume, so a resumed tab reports the
     * last selection made.
     */
    var organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null

    /**
     * False when the key is absent; only the two-argument newInstance sets it. It fixes which
     * selector and fixture adapters go into the stack.
     */
    private val argIsFormula: Boolean by lazy {
        arguments?.getBoolean("arg.is.formula") ?: false
    }

    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Adapter order here is the row order on screen, and the optional adapters are placed by
     * looking up their neighbours' indexes in this list.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Not in the stack at first; setupErrorView inserts it and each successful load removes it.
     */
    private val errorAdapter = GrandAdapter(lifecycle, null, null)
    private val topAdAdapter = GrandAdapter(lifecycle, null, null)
    /**
     * Row taps pass a URL to onFormulaFixtureUrlClicked, which falls back to a fixed string
     * resource when the URL is empty.
     */
    private val formulaOneFixtureAdapter =
        FormulaOneFixtureAdapter(
            interactionListener = { formulaUrl ->
                onFormulaFixtureUrlClicked(formulaUrl)
            },
        )

    /**
     * Deep-link taps and URL taps on match rows go to separate handlers so each can build its own
     * navigation request.
     */
    private val fixtureAdapter =
        TournamentFixtureAdapter(
            FixtureAdapterOpeningPurpose.TOURNOMENT,
            deepLinkClick = {
                onFixtureDeepLinkClicked(it)
            },
            interactionListener = {
                onFixtureUrlClicked(it)
            },
        )

    private val bottomAdAdapter = GrandAdapter(lifecycle, null, null)
    /**
     * Selector for organization, season, stage and round; each pick triggers a new fixture request
     * from the view model.
     */
    private val headerFooterAdapter =
        OrganizationSelectionAdapter(
            MenuItemType.fixture,
            SelectionViewDepth.ROUND,
            object : OnSelectedListener {
                override fun onSelected(
                    selectionViewEntity: SelectionViewEntity,
                    organizationId: Long,
                    seasonId: Long,
                    stageId: Long?,
                    round: Long?,
                ) {
                    // Built before the event is sent so the event and the later onResume event
                    // both carry the new selection.
                    organizationsName =
                        TournamentBaseFragment.getOrganizationName(selectionViewEntity, organizationId, seasonId, stageId, round)
                    if (!firstOpening) {
                        TournamentBaseFragment.sendEvent(leagueNameForAnalytics, tabName, organizationsName, analyticsHelper)
                    }
                    firstOpening = false
                    // A null stage is sent as 0 and the round is narrowed to Int, e.g. stage null
                    // with round 7L becomes (0, 7).
                    viewModel.getFixture(
                        organizationId,
                        seasonId,
                        stageId ?: 0L,
                        round?.toInt(),
                    )
                    // Set only after the request is started. onFixtureListLoaded reads them when the
                    // result arrives to decide which extra rows to show.
                    selectedSeasonId = seasonId
                    selectedOrganizationId = organizationId
                }
            },
        )
    /**
     * Selector for the formula mode, limited to race depth.
     */
    private val formulaOneSelectionAdapter =
        FormulaOneSelectionAdapter(
            MenuItemType.fixture,
            SelectionViewDepth.RACE,
            object : FormulaSelectedListener {
                override fun onSelected(
                    selectionViewEntity: SelectionViewEntity,
                    gpNo: Int?,
                ) {
                    // A pick only regroups the formula fixtures by grand prix number; the season
                    // and organization fields are left unchanged.
                    viewModel.formulaGroupByDate(gpNo)
                }
            },
        )

    /**
     * Null until a selection or organization load sets it; onFixtureListLoaded compares it against
     * fixed seasons.
     */
    private var selectedSeasonId: Long? = null

    private var selectedOrganizationId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Reset on each view creation, so the first selection on a recreated view again sends no
        // event.
        firstOpening = true

        setupItemDecorator()
        setupAdViews()

        // Stack for matches: top ad, selector, fixtures, bottom ad; for formula the formula
        // selector and fixtures take the middle slots.
        concatAdapter.addAdapter(topAdAdapter)
        if (argIsFormula) {
            concatAdapter.addAdapter(formulaOneSelectionAdapter)
            concatAdapter.addAdapter(formulaOneFixtureAdapter)
        } else {
            concatAdapter.addAdapter(headerFooterAdapter)
            concatAdapter.addAdapter(fixtureAdapter)
        }
        concatAdapter.addAdapter(bottomAdAdapter)

        binding.recyclerView.adapter = concatAdapter

        // Durations in milliseconds; moves run slower than adds, changes and removals.
        binding.recyclerView.itemAnimator?.apply {
            addDuration = 500
            changeDuration = 500
            moveDuration = 900
            removeDuration = 500
        }

        // Only formula fixtures are requested up front; match fixtures are requested from the
        // selector callback.
        if (argIsFormula) {
            viewModel.getFormulaFixture()
        }

        // Observers use viewLifecycleOwner, so they stop with the view and are added again when it
        // is recreated.
        viewModel.fixtureListLiveData.observe(viewLifecycleOwner) { dataHolder ->
            onFixtureListLoaded(dataHolder)
        }
        viewModel.liveOrganizationResponse.observe(viewLifecycleOwner) { onOrganizationLoaded(it) }
        viewModel.formulaOneFixtureLiveData.observe(viewLifecycleOwner) { onFormulaFixtureLoaded(it) }

        return binding.root
    }

    /**
     * Both ad adapters get the same one-item list, giving one ad row above and one below the
     * content.
     */
    private fun setupAdViews() {
        val adAdapterItems = listOf(adGrandAdapterItem(null))

        topAdAdapter.updateDataSet(adAdapterItems)
        bottomAdAdapter.updateDataSet(adAdapterItems)
    }

    private fun setupItemDecorator() {
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * A null request is ignored, so a row with no deep link does nothing when tapped.
     */
    private fun onFixtureDeepLinkClicked(navDeepLinkRequest: NavDeepLinkRequest?) {
        navDeepLinkRequest?.let {
            it.navigate(findNavController(), context)
        }
    }

    /**
     * A null or empty URL falls back to the headToHeadUrl string resource instead of skipping
     * navigation.
     */
    private fun onFixtureUrlClicked(url: String?) {
        if (!url.isNullOrEmpty()) {
            NavRequestCreator.NavigateWithUrl(url).navRequest.navigate(findNavController(), context)
        } else {
            NavRequestCreator.NavigateWithUrl(context?.getString(R.string.headToHeadUrl)).navRequest
                .navigate(findNavController(), context)
        }
    }

    private fun onFormulaFixtureUrlClicked(url: String?) {
        if (!url.isNullOrEmpty()) {
            NavRequestCreator.NavigateWithUrl(url).navRequest.navigate(findNavController(), context)
        } else {
            NavRequestCreator.NavigateWithUrl(context?.getString(R.string.headToHeadUrl)).navRequest
                .navigate(findNavController(), context)
        }
    }

    /**
     * A failed result, a null list and an empty list all take the same path: clear the rows, show
     * the content error and drop the extra adapters.
     */
    private fun onFixtureListLoaded(dataHolder: DataHolder<*>) {
        val items = (dataHolder as? DataHolder.Success<List<MatchViewEntity>>)?.data
        if (items.isNullOrEmpty()) {
            fixtureAdapter.submitList(emptyList())
            setupErrorView(ErrorTypeEnum.CONTENT_ERROR.errorMessage)

            teamNotPlayingAdapter?.let {
                concatAdapter.removeAdapter(it)
            }
            drawnTeamAdapter?.let {
                concatAdapter.removeAdapter(it)
            }
        } else {
            // Removing the error adapter when it is not in the stack has no effect, so this is run
            // on every successful load.
            concatAdapter.removeAdapter(errorAdapter)
            fixtureAdapter.submitList(items)

            // Takes the first match that carries a not-playing team; if rows 0 and 2 both have
            // one, row 0's team is used.
            val fixtureForTeamNotPlaying = items.firstOrNull { it.teamNotplaying != null }
            val teamNotPlaying = fixtureForTeamNotPlaying?.teamNotplaying
            this.teamNotPlaying = teamNotPlaying

            // Removed on each load so that the row shows only when the current season qualifies,
            // and is then placed again after the fixtures.
            teamNotPlayingAdapter?.let {
                concatAdapter.removeAdapter(it)
            }

            // The team not playing is only shown for these seasons
            teamNotPlaying?.let {
                if (selectedSeasonId == 3438L || selectedSeasonId == 3440L) {
                    updateNotPlayingTeam(it)
                }
            }

            // Removed before the checks below, so drawnTeam always builds a new adapter for the
            // current list.
            drawnTeamAdapter?.let {
                concatAdapter.removeAdapter(it)
            }

            // Drawn teams are only shown for these season and organization pairs
            if (selectedSeasonId == 3438L && selectedOrganizationId == 18L) {
                drawnTeam(
                    listOf(
                        "Ataka\u015F Hatayspor",
                        "Gaziantep FK",
                    ),
                )
            }

            if (selectedSeasonId == 3440L && selectedOrganizationId == 130L) {
                drawnTeam(
                    listOf(
                        "Adanaspor",
                        "Yeni Malatyaspor",
                    ),
                )
            }
        }
    }

    /**
     * Inserted just after the team-not-playing adapter, e.g. if that adapter is at index 3 the
     * drawn teams go to index 4.
     */
    private fun drawnTeam(drawnTeamList: List<String>) {
        if (concatAdapter.adapters.contains(drawnTeamAdapter)) {
            drawnTeamAdapter?.updateDrawnTeam()
        } else {
            drawnTeamAdapter = DrawnTeamAdapter(drawnTeamList)
            concatAdapter.addAdapter(
                concatAdapter.adapters.indexOf(teamNotPlayingAdapter) + 1,
                drawnTeamAdapter!!,
            )
        }
    }

    /**
     * A failed or null result empties the selector and shows the organization error; a success
     * fills the selector only while it is still empty.
     */
    private fun onOrganizationLoaded(dataHolder: DataHolder<*>) {
        val selection = (dataHolder as? DataHolder.Success<SelectionViewEntity>)?.data
        if (selection == null) {
            headerFooterAdapter.submitData(emptyList())
            setupErrorView(ErrorTypeEnum.ORGANIZATION_ERROR.errorMessage)
        } else {
            if (headerFooterAdapter.data.isNullOrEmpty()) {
                concatAdapter.removeAdapter(errorAdapter)
                headerFooterAdapter.submitData(listOf(selection))
            }
            // Defaults to the first season when none is chosen yet, so the fixture handler's
            // season checks have a value before any pick; with null seasons this assigns null.
            if ((selection.seasons?.isNullOrEmpty() != true) && selectedSeasonId == null) {
                selectedSeasonId = selection.seasons?.firstOrNull()
            }
            // Defaults the organization only when no selection has set it.
            if (selectedOrganizationId == null) {
                selectedOrganizationId = selection.organizationId
            }
            // Posted on every success, together with the league name argument, so the parent can
            // show it.
            parentViewModel.postOrganizationName(selection.organizationName, argLeagueName)
        }
    }

    /**
     * Failure clears the formula rows but shows no error view.
     */
    private fun onFormulaFixtureLoaded(dataHolder: DataHolder<*>) {
        if (dataHolder !is DataHolder.Success<*> || dataHolder.data == null) {
            formulaOneFixtureAdapter.submitList(listOf())
            return
        }

        concatAdapter.removeAdapter(errorAdapter)

        // The fixture rows come from formulaSelectionItems, while the selector receives the whole
        // entity as its single item.
        formulaOneFixtureAdapter.submitList((dataHolder as? DataHolder.Success<SelectionViewEntity>)?.data?.formulaSelectionItems ?: listOf())
        (dataHolder as? DataHolder.Success<SelectionViewEntity>)?.data?.let { formulaOneSelectionAdapter.submitData(listOf(it)) }
    }

    /**
     * Reload goes through the view model; the new results arrive through the observers set up in
     * onCreateView.
     */
    override fun refreshData() {
        viewModel.getData()
    }

    /**
     * Placed directly below the selector, e.g. with the stack top ad, selector, fixtures, bottom
     * ad, the selector is at 1 and the error goes to 2, above the fixture rows.
     */
    private fun setupErrorView(errorMessage: String? = null) {
        val index = concatAdapter.adapters.indexOf(headerFooterAdapter) + 1
        concatAdapter.addAdapter(index, errorAdapter)
        val errorViewEntity =
            ComponentSettingViewEntity(
                errorMessage = errorMessage,
            )
        val errorItem = errorMessageGrandAdapterItem(errorViewEntity)

        errorAdapter.updateDataSet(listOf(errorItem))
    }

    /**
     * The event is sent before super.onResume, with a null organization map if no selection has
     * been made yet.
     */
    override fun onResume() {
        TournamentBaseFragment.sendEvent(leagueNameForAnalytics, tabName, organizationsName, analyticsHelper)
        super.onResume()
    }

    /**
     * Position 0 is the top ad row, the first row of the combined list.
     */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Updates the row in place when its adapter is in the stack; otherwise builds one and inserts
     * it just after the fixtures, e.g. fixtures at 2 puts it at 3, above the bottom ad.
     */
    fun updateNotPlayingTeam(team: TeamViewEntity) {
        this.teamNotPlaying = team

        if (concatAdapter.adapters.contains(teamNotPlayingAdapter)) {
            teamNotPlayingAdapter?.updateData(team)
        } else {
            teamNotPlayingAdapter =
                TeamNotPlayingAdapter(
                    teamNotPlayingData = team,
                ).apply {
                    concatAdapter.addAdapter(
                        concatAdapter.adapters.indexOf(fixtureAdapter) + 1,
                        this,
                    )
                }
        }
    }

    fun startPlayer(videoUrl: String) {
    }

    companion object {
        /**
         * Factory for match fixtures; arg.is.formula is not set, so argIsFormula is false.
         */
        fun newInstance(
            leagueName: String?,
            tabName: String?,
            leagueNameForAnalytics: String?,
        ) = TournamentFixtureFragment().apply {
            arguments =
                Bundle().apply {
                    putString("arg.selected.league", leagueName)
                    putString("arg.tab.name", tabName)
                    putString("arg.selected.league.for.analytics", leagueNameForAnalytics)
                }
        }

        /**
         * Factory for formula fixtures; no tab name or analytics name is set, so those stay null
         * in events.
         */
        fun newInstance(
            argLeagueName: String?,
            openForInternal: Boolean,
        ) = TournamentFixtureFragment().apply {
            arguments =
                Bundle().apply {
                    putString("arg.selected.league", argLeagueName)
                    putBoolean("open.for.internal", openForInternal)
                    putBoolean("arg.is.formula", true)
                }
        }
    }
}
