/*
 * Shows one league as a tabbed pager whose pages come from the league data that
 * TournamentBaseViewModel emits, and lets the user switch leagues through a bottom sheet opened
 * from a toolbar button. onCreateView reads the league name from the navigation arguments, starts
 * a load when no main-page response is held yet, and observes the base response to build the
 * pager. It can also jump to a given page. Picking a league sets leagueName and forceReload, so
 * the next response replaces the adapter. Companion helpers build a filter map under the keys
 * ORGANIZATION, SEASON, STAGE and ROUND and send a league-page analytics event with those labels.
 */
package com.cyneria.ligtv.ui.fragment.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.TournamentBaseFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.LeaguePageLayoutViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragment
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragmentListener
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@UnstableApi
@AndroidEntryPoint
class TournamentBaseFragment : Hilt_TournamentBaseFragment<TournamentBaseFragmentBinding>(), ToolbarChangerFragment,
    BottomSelectionFragmentListener<ActiveLeagueViewEntity> {

    companion object {
        fun newInstance() = TournamentBaseFragment()

        /**
         * Returns a new map holding only the keys whose item was found by id. Seasons are looked
         * up under organizationId and stages under seasonId. The ROUND source depends on stageId:
         * with stageId null and round 3, it takes the item with id 3 from
         * roundForSeasonKeyValueItems[seasonId]; with stageId 7, it searches
         * roundForStagesKeyValueItems[7]. A null stageId never matches a stage, and a null round
         * never matches a round, so those keys are then left out.
         */
        fun getOrganizationName(
            selectionViewEntity: SelectionViewEntity,
            organizationId: Long,
            seasonId: Long,
            stageId: Long?,
            round: Long?
        ): MutableMap<String, SpinnerKeyValueItem<SpinnerKeyItem>> {
            return HashMap<String, SpinnerKeyValueItem<SpinnerKeyItem>>().apply {
                selectionViewEntity.organizationKeyValueItems.firstOrNull { it.item.id == organizationId }?.let {
                    put("ORGANIZATION", it)
                }
                selectionViewEntity.seasonsKeyValueItem[organizationId]?.firstOrNull {
                    it.item.id == seasonId
                }?.let {
                    put("SEASON", it)
                }
                selectionViewEntity.stageKeyValueItems?.get(seasonId)?.firstOrNull { stage ->
                    stage.item.id.let { id ->
                        stageId != null && id == stageId
                    }
                }?.let {
                    put("STAGE", it)
                }
                if (stageId == null) {
                    selectionViewEntity.roundForSeasonKeyValueItems?.get(seasonId)?.firstOrNull { stage ->
                        stage.item.id.let { id ->
                            round != null && id == round
                        }
                    }?.let {
                        put("ROUND", it)
                    }
                } else {
                    selectionViewEntity.roundForStagesKeyValueItems?.get(stageId)?.firstOrNull { stageRound ->
                        stageRound.item.id.let { id ->
                            round != null && id == round
                        }
                    }?.let {
                        put("ROUND", it)
                    }
                }
            }
        }

        /**
         * Reads each filter label under the same keys that getOrganizationName writes; a null map
         * or a missing key passes a null label to the event.
         */
        fun sendEvent(
            leagueName: String?,
            tabName: String?,
            organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null,
            analyticsHelper: IAnalyticsHelper,
        ) {
            FirebaseEventType.leaguepage_view
                .createEvent()
                .setScreenName(ScreenNameEnum.LEAGUE_PAGE.readable)
                .setLeagueName(leagueName)
                .setTabName(tabName)
                .setTabLigFilter(organizationsName?.get("ORGANIZATION")?.label)
                .setTabSeasonFilter(organizationsName?.get("SEASON")?.label)
                .setTabStageFilter(organizationsName?.get("STAGE")?.label)
                .setTabWeekFilter(organizationsName?.get("ROUND")?.label)
                .sendEvent(analyticsHelper)
        }
    }

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * If the navigation arguments cannot be read, such as when the fragment comes from newInstance
     * with no arguments bundle, the fixed "formula-1" name is used instead.
     */
    val argLeagueName: String? by lazy {
        try {
            navArgs<TournamentBaseFragmentArgs>().value.leagueName
        } catch (e: Exception) {
            "formula-1"
        }
    }
    /**
     * Null when the arguments cannot be read, which turns off the jump to a matching page in
     * onCreateView.
     */
    val argFromLiveScore: String? by lazy {
        try {
            navArgs<TournamentBaseFragmentArgs>().value.fromLiveScore
        } catch (e: Exception) {
            null
        }
    }

    private val viewModel by viewModels<TournamentBaseViewModel>()
    /**
     * Current league key: it starts from argLeagueName and is replaced by the rewriteId of a
     * league picked in the bottom sheet.
     */
    private var leagueName: String? = null
    /**
     * The rewriteId of the last picked league, used for analytics paths; it stays null until a
     * pick, and onResume then falls back to urlSlug.
     */
    private var changeableReWriteId: String? = null
    /**
     * Set by onItemSelected so that setupPager replaces the existing adapter once; it is cleared
     * as soon as setupPager consumes it.
     */
    private var forceReload = false
    private var leagueNameForAnalytics: String? = null
    override val mViewModel: MainActivityViewModel by activityViewModels()
    override val layoutResource: Int = R.layout.tournament_base_fragment

    private fun getData() {
        viewModel.loadItems(leagueName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set before getData below, because loadItems is called with leagueName.
        leagueName = argLeagueName
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is scoped to the fragment and outlives the view, so a recreated view
        // reuses held data and loads only while the main-page response is still null.
        if (viewModel.liveTournamentMainPageResponse.value == null) {
            getData()
        }
        viewModel.liveTournamentBaseResponse.observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                // Stored before setupPager because a newly built adapter receives this name.
                leagueNameForAnalytics = entity.activeLeagueViewEntity?.name
                binding.progressBar.visibility = View.GONE
                setupPager(entity)
                // Opened from live score: jump to the page whose url matches the argument
                if (argFromLiveScore != null) {
                    val adapter = binding.viewPager.adapter as TournamentCollectionAdapter
                    // indexOfFirst gives -1 when no page url matches, and then the pager stays on
                    // its current page.
                    val index = adapter.listOfPages.indexOfFirst { it.url == argFromLiveScore }
                    if (index >= 0) {
                        binding.viewPager.setCurrentItem(index, true)
                    }
                }
            }
        }
        // Pad the tab layout below the status bar once, then stop listening
        ViewCompat.setOnApplyWindowInsetsListener(binding.tabLayout) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            // The insets are returned unchanged so that child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }
        return binding.root
    }

    private fun setupPager(leaguePageLayoutViewEntity: LeaguePageLayoutViewEntity) {
        // The adapter is built only on the first response or right after a league pick. Later
        // emissions for the same league keep the existing pages and tabs.
        if (binding.viewPager.adapter == null || forceReload) {
            forceReload = false
            leaguePageLayoutViewEntity.selectedLeaguePageLayoutViewEntity?.let { pages ->
                val adapter = TournamentCollectionAdapter(leagueName, leagueNameForAnalytics, this, pages)
                binding.viewPager.adapter = adapter
                // Keeps every page alive offscreen. coerceAtLeast(1) is needed because ViewPager2
                // rejects a limit of 0, so an empty page list gives a limit of 1.
                binding.viewPager.offscreenPageLimit = adapter.itemCount.coerceAtLeast(1)
                // Each tab's title comes from the page at the same position in listOfPages.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = adapter.listOfPages[position].title
                }.attach()
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting a tab scrolls its page back to the top
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                // Counts the child fragments of the parent's primary navigation fragment. The
                // position check keeps get within that list; a page that is not a
                // ScrollableReselectionFragment is ignored by the safe cast.
                val pageCount =
                    parentFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.size ?: 0
                if (position <= pageCount - 1) {
                    (parentFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                        ?.get(tab?.position ?: 0) as? ScrollableReselectionFragment)?.scrollToTop()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * The centre button stays hidden until a tournament name arrives. A click shows the bottom
     * sheet in childFragmentManager, and this fragment implements its selection listener.
     */
    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        customDigiMaterialToolbar.inflateCenterView(R.layout.include_custom_spinner)
            .findViewById<MaterialButton>(R.id.button)!!.apply {
                visibility = View.GONE
                setOnClickListener {
                    // While the active leagues are still unloaded, a click does nothing.
                    viewModel.liveActiveLeagues.value?.let {
                        BottomSelectionFragment.newInstance(it).show(childFragmentManager, null)
                    }
                }
                // Registered only if the leagues are not loaded yet. Each list is passed with
                // leagueName to getToolbarTitle, whose result reaches the button text through
                // liveSelectedTournamentName.
                if (viewModel.liveActiveLeagues.value == null) {
                    viewModel.liveActiveLeagues.observe(viewLifecycleOwner) { list ->
                        viewModel.getToolbarTitle(list, leagueName)
                    }
                }
                viewModel.liveSelectedTournamentName.observe(viewLifecycleOwner) {
                    text = it
                    visibility = View.VISIBLE
                }
            }
    }

    /**
     * Reloads with the current leagueName, so after a pick the picked league is loaded rather than
     * the argument.
     */
    override fun refreshData() {
        getData()
    }

    /**
     * A league with a rewriteId becomes the current league: forceReload makes the next response
     * rebuild the pager, and the toolbar title is derived again from the held league list. The
     * analytics event is sent for any non-null selection, including one without a rewriteId.
     */
    override fun onItemSelected(selectionItem: SelectionItem<ActiveLeagueViewEntity>) {
        selectionItem.data?.let { league ->
            changeableReWriteId = league.rewriteId
            league.rewriteId?.let {
                forceReload = true
                leagueName = it
                viewModel.loadItems(leagueName)
                viewModel.getToolbarTitle(viewModel.liveActiveLeagues.value, leagueName)
            }
            ScreenNameEnum.LEAGUE_PAGE.sendEventWithRewriteId(analyticsHelper,
                "/lig/${changeableReWriteId}",
                "TournamentBaseFragment")
        }
    }

    override fun onResume() {
        // Sends the screen event for the last selected league's path, or with urlSlug if no
        // league was picked yet. This runs before super.onResume.
        changeableReWriteId
            ?.let {
                ScreenNameEnum.LEAGUE_PAGE.sendEventWithRewriteId(analyticsHelper,
                    "/lig/${it}",
                    "TournamentBaseFragment")
            } ?: ScreenNameEnum.LEAGUE_PAGE.sendEventWithRewriteId(analyticsHelper,
            urlSlug,
            "TournamentBaseFragment")

        super.onResume()
    }
}
