/*
 * Shows a player page as one vertical RecyclerView whose content is a ConcatAdapter of section
 * adapters. The section adapters are built once in the init block and live until onDestroy, so
 * they survive view recreation; only the RecyclerView's link to them is cut in onDestroyView.
 * Choosing a master tab adds and removes section adapters at fixed positions. LiveData from
 * PlayerPageViewModel is routed through companion helpers that take the fragment as an argument
 * and push new lists into the matching adapters. onCreateView attaches the ConcatAdapter, fills
 * the ad row, lays out the Profil tab, and only then registers observers.
 */
package com.cyneria.ligtv.ui.fragment.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.VideoBaseFragment
import com.cyneria.ligtv.databinding.FragmentPlayerPageBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.OrganizationWrapperItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerMasterTabsEnum
import com.cyneria.ligtv.entity.viewEntity.player.PlayerStatisticSubMasterTabsEnum
import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerGoalEventsAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerGoalEventsParentAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerGoalEventsSelectionListener
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerHeaderAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerMasterTabsAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerOrganizationAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerProfileAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerStatisticAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerSubMasterTabsAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerTeamMatesParentAdapter
import com.cyneria.ligtv.ui.custom.OnPlayerOrganizationSelectedListener
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragment
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragmentListener
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.PrerollType

import dagger.hilt.android.AndroidEntryPoint

/**
 * Also acts as the listener for the BottomSelectionFragment opened by showMateChooser, so a picked
 * teammate comes back through onItemSelected.
 */
@AndroidEntryPoint
class PlayerPageFragment : Hilt_PlayerPageFragment<FragmentPlayerPageBinding>(),
    BottomSelectionFragmentListener<NavRequestCreator.PlayerNavigation> {

    override val layoutResource: Int
        get() = R.layout.fragment_player_page

    /**
     * Scoped to this fragment and holds the player's data; mViewModel below is shared with the
     * host activity.
     */
    private val viewModel: PlayerPageViewModel by viewModels()
    override val mViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Holds the sections now on screen, in display order. updateOrganization also checks whether
     * playerSubMasterTabsAdapter is in this adapter to tell if the statistics tab is showing.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var topAdAdapter: GrandAdapter? = null

    private var playerHeaderAdapter: PlayerHeaderAdapter? = null
    private var playerProfileAdapter: PlayerProfileAdapter? = null
    private var playerOrganizationAdapter: PlayerOrganizationAdapter? = null
    private var playerStatisticAdapter: PlayerStatisticAdapter? = null

    private var playerMasterTabsAdapter: PlayerMasterTabsAdapter? = null
    private var grandAdapterPlayerNews: GrandAdapter? = null
    private var grandAdapterPlayerVideoNews: GrandAdapter? = null
    private var playerGoalEventsAdapter: PlayerGoalEventsAdapter? = null
    private var playerGoalEventsParentAdapter: PlayerGoalEventsParentAdapter? = null
    private var playerTeamMatesParentAdapter: PlayerTeamMatesParentAdapter? = null

    private var playerSubMasterTabsAdapter: PlayerSubMasterTabsAdapter? = null

    /**
     * Runs at construction, before any view exists, so every listener below captures the fragment
     * rather than a view. findNavController and context are only read when a click happens.
     */
    init {
        concatAdapter = ConcatAdapter()
        topAdAdapter = GrandAdapter(lifecycle, null, PrerollType.MATCH)

        // The header adapter hands back a list of squads, which is turned into the teammate
        // chooser sheet.
        playerHeaderAdapter = PlayerHeaderAdapter { showMateChooser(this, it) }
        playerProfileAdapter = PlayerProfileAdapter()
        // Picking a season reloads the page for that season through viewModel.fillPage.
        playerOrganizationAdapter = PlayerOrganizationAdapter(object :
            OnPlayerOrganizationSelectedListener {
            override fun onSelected(seasonViewEntity: SeasonItemViewEntity) {
                viewModel.fillPage(seasonViewEntity)
            }
        })
        playerStatisticAdapter = PlayerStatisticAdapter()

        playerMasterTabsAdapter = PlayerMasterTabsAdapter { selectMasterTab(this, it) }

        // News items navigate only when they carry both a navRequestCreator and a navRequest; any
        // other tap does nothing.
        grandAdapterPlayerNews = GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                data.navRequestCreator?.navRequest?.let {
                    it.navigate(
                        findNavController(),
                        context
                    )
                }
            }
        }, null)

        // Same tap handling as the news adapter above, kept as a separate instance so the two
        // sections can be added and removed on their own.
        grandAdapterPlayerVideoNews = GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                data.navRequestCreator?.navRequest?.let {
                    it.navigate(
                        findNavController(),
                        context
                    )
                }
            }
        }, null)

        // A highlight tap opens the full-screen player with the event's video URL and the MATCH
        // preroll, then calls showOrHideDialog; the URL can be null when the event has no
        // matchEvents.
        playerGoalEventsAdapter =
            PlayerGoalEventsAdapter(object : PlayerGoalEventsSelectionListener{
                override fun onHighlightSelected(playerGoalEventViewEntity: PlayerGoalEventViewEntity) {
                    initFullScreenDialog(
                        null,
                        null,
                        playerGoalEventViewEntity.matchEvents?.videoUrl,
                        PrerollType.MATCH
                    )
                    showOrHideDialog()
                }

                override fun onItemSelected(navigationRequest: NavRequestCreator) {
                    navigationRequest.navRequest.navigate(
                        findNavController(),
                        context
                    )
                }

            })
        // Takes the same listener as playerGoalEventsAdapter, plus a title and a scroll listener
        // built with isHorizontalRecyclerView = true, so that listener reacts to dx rather than
        // dy.
        playerGoalEventsParentAdapter =
            PlayerGoalEventsParentAdapter("#SEZON GOLLERİ", object : PlayerGoalEventsSelectionListener{
                override fun onHighlightSelected(playerGoalEventViewEntity: PlayerGoalEventViewEntity) {
                    initFullScreenDialog(
                        null,
                        null,
                        playerGoalEventViewEntity.matchEvents?.videoUrl,
                        PrerollType.MATCH
                    )
                    showOrHideDialog()
                }

                override fun onItemSelected(navigationRequest: NavRequestCreator) {
                    navigationRequest.navRequest.navigate(
                        findNavController(),
                        context
                    )
                }

            }, playerGoalEventScrollListener(isHorizontalRecyclerView = true))

        // A tapped teammate is passed on to navigateToTeamMate.
        playerTeamMatesParentAdapter =
            PlayerTeamMatesParentAdapter("#KADRO") { navigateToTeamMate(this, it) }

        playerSubMasterTabsAdapter = PlayerSubMasterTabsAdapter { selectSubTab(this, it) }
    }

    /**
     * internal, so code outside this class, such as a scroll listener handed to an adapter, can
     * ask for the next page of goal events.
     */
    internal fun loadMorePlayerGoalEvents() {
        viewModel.loadMorePlayerGoalEvents()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed with the view and registered
     * again on the next onCreateView without stacking duplicates.
     */
    private fun observers() {
        viewModel.livePlayerHeader.observe(viewLifecycleOwner) { updateHeader(this, it) }
        viewModel.livePlayerProfile.observe(viewLifecycleOwner) { updateProfile(this, it) }
        viewModel.livePlayerOrganization.observe(viewLifecycleOwner) { updateOrganization(this, it) }
        viewModel.livePlayerStatisticHolder.observe(viewLifecycleOwner) { refreshStatisticTabs(this, it) }
        viewModel.livePlayerStatistic.observe(viewLifecycleOwner) { updateStatistics(this, it) }
        viewModel.livePlayerMasterTabs.observe(viewLifecycleOwner) { updateMasterTabs(this, it) }
        viewModel.livePlayerGoalEvents.observe(viewLifecycleOwner) { updateGoalEvents(this, it) }
        viewModel.liveTeamMates.observe(viewLifecycleOwner) { updateTeamMates(this, it) }
    }

    /**
     * Builds the paging trigger for goal events. The default vertical form is attached to the page
     * list only on the Videolar tab; the horizontal form goes to the goal-events parent adapter.
     */
    private fun playerGoalEventScrollListener(isHorizontalRecyclerView: Boolean = false) =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without a layout manager there is nothing to measure yet, so the callback
                // returns early.
                val layoutManager = recyclerView.layoutManager ?: return

                // Only react to forward scrolling along the list's own axis
                if (!isHorizontalRecyclerView && dy > 0 || isHorizontalRecyclerView && dx > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount

                    // Assumes the list uses a LinearLayoutManager, which provides the last visible
                    // position.
                    val lastVisibleItem =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // Request the next page when within three items of the end
                    if (lastVisibleItem >= totalItemCount - 3) {
                        loadMorePlayerGoalEvents()
                    }
                }
            }
        }

    /**
     * Every prepare*Tab method follows the same pattern. ConcatAdapter.addAdapter returns false
     * and leaves the adapter in place if it is already added, so the index only matters for newly
     * added sections. Adds run before removals so that stale sections still pad the list and each
     * index stays within the current size. The news layout ends as ad, header, tabs, news and
     * teammates.
     */
    private fun prepareNewsTab() {
        topAdAdapter?.let { concatAdapter?.addAdapter(0, it) }

        playerHeaderAdapter?.let { concatAdapter?.addAdapter(1, it) }
        playerMasterTabsAdapter?.let { concatAdapter?.addAdapter(2, it) }
        grandAdapterPlayerNews?.let { concatAdapter?.addAdapter(3, it) }
        playerTeamMatesParentAdapter?.let { concatAdapter?.addAdapter(4, it) }

        grandAdapterPlayerVideoNews?.let { concatAdapter?.removeAdapter(it) }
        playerOrganizationAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerGoalEventsAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerGoalEventsParentAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerProfileAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerSubMasterTabsAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerStatisticAdapter?.let { concatAdapter?.removeAdapter(it) }
    }

    /**
     * Worked example, from the Videolar layout [ad, header, tabs, goalEvents]: organization goes
     * in at 3 and pushes goalEvents down. Profile, goal-events parent, news, video news and
     * teammates then go in at 4 to 8, still before goalEvents, and the final removal leaves the
     * nine Profil sections in order.
     */
    private fun prepareProfileTab() {
        topAdAdapter?.let { concatAdapter?.addAdapter(0, it) }

        playerHeaderAdapter?.let { concatAdapter?.addAdapter(1, it) }
        playerMasterTabsAdapter?.let { concatAdapter?.addAdapter(2, it) }
        playerOrganizationAdapter?.let { concatAdapter?.addAdapter(3, it) }
        playerProfileAdapter?.let { concatAdapter?.addAdapter(4, it) }
        playerGoalEventsParentAdapter?.let { concatAdapter?.addAdapter(5, it) }
        grandAdapterPlayerNews?.let { concatAdapter?.addAdapter(6, it) }
        grandAdapterPlayerVideoNews?.let { concatAdapter?.addAdapter(7, it) }
        playerTeamMatesParentAdapter?.let { concatAdapter?.addAdapter(8, it) }


        playerGoalEventsAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerSubMasterTabsAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerStatisticAdapter?.let { concatAdapter?.removeAdapter(it) }
    }

    /**
     * From Profil, sub-tabs go in at 4 ahead of the old profile section and statistics at 5.
     * Organization and teammates are already present and keep their places. After the removals the
     * order is ad, header, tabs, organization, sub-tabs, statistics, teammates.
     */
    private fun prepareStatisticTab() {
        topAdAdapter?.let { concatAdapter?.addAdapter(0, it) }

        playerHeaderAdapter?.let { concatAdapter?.addAdapter(1, it) }
        playerMasterTabsAdapter?.let { concatAdapter?.addAdapter(2, it) }
        playerOrganizationAdapter?.let { concatAdapter?.addAdapter(3, it) }
        playerSubMasterTabsAdapter?.let { concatAdapter?.addAdapter(4, it) }
        playerStatisticAdapter?.let { concatAdapter?.addAdapter(5, it) }
        playerTeamMatesParentAdapter?.let { concatAdapter?.addAdapter(6, it) }

        playerGoalEventsParentAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerGoalEventsAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerProfileAdapter?.let { concatAdapter?.removeAdapter(it) }
        grandAdapterPlayerNews?.let { concatAdapter?.removeAdapter(it) }
        grandAdapterPlayerVideoNews?.let { concatAdapter?.removeAdapter(it) }
    }

    /**
     * Fills the sub-tab strip with one item holding three labels. The first label depends on
     * whether the current header's player position is "Kaleci". Label order matches the indices
     * that selectSubTab maps to statistic enums.
     */
    private fun prepareSubMasterTab() {
        playerSubMasterTabsAdapter?.let {
            it.submitList(
                arrayListOf(
                    PlayerAdapterItem(
                        StatisticBaseEntity.StatisticTabsItem(
                            arrayListOf(
                                if ("Kaleci" == (viewModel.livePlayerHeader.value?.statisticItem as StatisticBaseEntity.StatisticHeaderItem).item.player?.position)
                                    "Kalecilik"
                                else
                                    "Atak",
                                "Defans",
                                "Takım Oyunu"
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * The video layout is ad, header, tabs and the paged goal-events list. Teammates are removed
     * too, so nothing follows the goal events that scroll paging loads more of.
     */
    private fun prepareVideoTab() {
        topAdAdapter?.let { concatAdapter?.addAdapter(0, it) }

        playerHeaderAdapter?.let { concatAdapter?.addAdapter(1, it) }
        playerMasterTabsAdapter?.let { concatAdapter?.addAdapter(2, it) }
        playerGoalEventsAdapter?.let { concatAdapter?.addAdapter(3, it) }

        playerGoalEventsParentAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerTeamMatesParentAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerOrganizationAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerProfileAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerSubMasterTabsAdapter?.let { concatAdapter?.removeAdapter(it) }
        playerStatisticAdapter?.let { concatAdapter?.removeAdapter(it) }
    }

    /**
     * A null item is ignored, so the organization section keeps whatever season list it showed
     * before.
     */
    private fun setOrganizationAdapter(organizationItem: OrganizationWrapperItem?) {
        if (organizationItem != null) {
            playerOrganizationAdapter?.submitList(listOf(organizationItem))
        }
    }

    /**
     * The top ad section always shows exactly one ad item.
     */
    private fun setupAdViews() {
        topAdAdapter?.updateDataSet(listOf(adGrandAdapterItem(null)))
    }

    private fun setupTopMargin() {
        // Pad the list below the status bar once, then stop listening for insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Only the top padding is replaced; the other three sides keep their current values.
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }
    }

    /**
     * The ConcatAdapter is attached before any section changes so the prepare calls update a list
     * that is already bound. Profil is the first layout shown. observers() comes last, so LiveData
     * that already holds values is delivered after the sections exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.adapter = concatAdapter
        setupAdViews()
        prepareProfileTab()
        setupTopMargin()
        observers()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapters from the old RecyclerView so they do not keep references to the
        // destroyed view; the adapters themselves are kept for the next view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Adapters are released only here, when the fragment itself ends, since they were created for
     * the fragment's whole life in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        concatAdapter = null
        topAdAdapter = null

        playerHeaderAdapter = null
        playerProfileAdapter = null
        playerOrganizationAdapter = null
        playerStatisticAdapter = null

        grandAdapterPlayerVideoNews = null
        grandAdapterPlayerNews = null
        playerGoalEventsAdapter = null
        playerMasterTabsAdapter = null
        playerSubMasterTabsAdapter = null

        playerGoalEventsParentAdapter = null
        playerTeamMatesParentAdapter = null
    }

    companion object {

        @JvmStatic
        fun newInstance(): PlayerPageFragment {
            return PlayerPageFragment()
        }

        /**
         * Navigates with whatever request the tapped teammate carries.
         */
        private fun navigateToTeamMate(fragment: PlayerPageFragment, navReq: NavRequestCreator) {
            navReq.navRequest.navigate(fragment.findNavController(), fragment.context)
        }

        /**
         * The same goal-event list feeds both the horizontal season strip (setList) and the paged
         * vertical list on the Videolar tab (submitList). A null list leaves both unchanged.
         */
        private fun updateGoalEvents(
            fragment: PlayerPageFragment,
            list: List<PlayerGoalEventViewEntity>?
        ) {
            list?.let {
                fragment.playerGoalEventsParentAdapter?.setList(it)
                fragment.playerGoalEventsAdapter?.submitList(it)
            }
        }

        private fun updateMasterTabs(
            fragment: PlayerPageFragment,
            item: PlayerAdapterItem?
        ) {
            // The master tabs section always holds one item, wrapped in a fresh list.
            item?.let { fragment.playerMasterTabsAdapter?.submitList(arrayListOf(item)) }
        }

        /**
         * The delivered item is not used: any change to the statistic holder re-requests the
         * statistic rows for the sub-tab stored in statisticTabsEnumState.
         */
        private fun refreshStatisticTabs(fragment: PlayerPageFragment, item: PlayerAdapterItem?) {
            fragment.viewModel.getStatisticTabsItems(fragment.viewModel.statisticTabsEnumState)
        }

        private fun updateProfile(fragment: PlayerPageFragment, list: List<SeasonalInformationViewEntity>?) {
            list?.let { fragment.playerProfileAdapter?.submitList(it) }
        }

        private fun updateHeader(fragment: PlayerPageFragment, item: PlayerAdapterItem?) {
            // The progress bar is hidden on the first header emission, even when that emission is
            // null.
            fragment.binding.progressBar.isVisible = false
            item?.let { fragment.playerHeaderAdapter?.submitList(arrayListOf(item)) }
        }

        private fun showMateChooser(
            fragment: PlayerPageFragment,
            squads: List<SquadViewEntity>,
        ) {
            // A squad whose navRequestCreator is not a PlayerNavigation gets null data;
            // onItemSelected then ignores that choice.
            val items = squads.map { squad ->
                SelectionItem(
                    squad.name,
                    squad.imageUrl,
                    squad.navRequestCreator as? NavRequestCreator.PlayerNavigation,
                )
            }

            BottomSelectionFragment.newInstance(items)
                .show(fragment.childFragmentManager, "mate_chooser")
        }

        /**
         * Chooses the season list that matches the visible tab. The statistics tab is detected by
         * the sub-tabs adapter being inside concatAdapter. If that adapter is null, or the page is
         * on any other tab, the profile season is used.
         */
        private fun updateOrganization(
            fragment: PlayerPageFragment,
            item: StatisticBaseEntity.StatisticOrganizationItem?
        ) {
            item?.let {
                val onStatisticTab = fragment.playerSubMasterTabsAdapter?.let { tabs -> fragment.concatAdapter?.adapters?.contains(tabs) } == true
                fragment.setOrganizationAdapter(if (onStatisticTab) item.seasonItemForStatistic else item.seasonItemForProfile)
            }
        }

        /**
         * Writes the new teammates into the header item and also into the teammates section.
         */
        private fun updateTeamMates(
            fragment: PlayerPageFragment,
            list: List<SquadViewEntity>?
        ) {
            fragment.playerHeaderAdapter?.let {
                // mapNotNull keeps only items whose statisticItem is a StatisticHeaderItem, each
                // copied with playerTeamMates replaced by the new list; other items are dropped
                // from the header list. A null differ or current list leaves the header unchanged.
                val currentList =
                    it.recyclerListDiffer?.currentList?.mapNotNull { item ->
                        item.statisticItem?.let { statisticItem ->
                            if (statisticItem is StatisticBaseEntity.StatisticHeaderItem) {
                                item.copy(
                                    statisticItem = StatisticBaseEntity.StatisticHeaderItem(
                                        item = statisticItem.item.copy(
                                            playerTeamMates = list
                                        )
                                    )
                                )
                            } else {
                                null
                            }
                        }
                    }

                if (currentList != null) {
                    fragment.playerHeaderAdapter?.submitList(currentList)
                }
            }

            // The teammates section receives a one-element list that wraps the whole squad list,
            // which may be null.
            fragment.playerTeamMatesParentAdapter?.submitList(listOf(list))
        }

        /**
         * Maps a sub-tab index to a statistics category: 0 attack or goalkeeping, 1 defense, 2
         * team play. Any other index, or null, is ignored.
         */
        private fun selectSubTab(
            fragment: PlayerPageFragment,
            index: Int?
        ) {
            when (index) {
                0 -> fragment.viewModel.getStatisticTabsItems(
                    PlayerStatisticSubMasterTabsEnum.ATTACK_OR_GOALKEEPING
                )
                1 -> fragment.viewModel.getStatisticTabsItems(
                    PlayerStatisticSubMasterTabsEnum.DEFENSE
                )
                2 -> fragment.viewModel.getStatisticTabsItems(
                    PlayerStatisticSubMasterTabsEnum.TEAM_PLAY
                )
            }
        }

        /**
         * Each branch except Videolar first clears the page list's scroll listeners, which removes
         * the goal-event paging added by Videolar.
         */
        private fun selectMasterTab(
            fragment: PlayerPageFragment,
            tab: PlayerMasterTabsEnum?
        ) {
            when (tab) {
                PlayerMasterTabsEnum.Profil -> {
                    fragment.binding.recyclerView.clearOnScrollListeners()
                    fragment.setOrganizationAdapter((fragment.viewModel.livePlayerOrganization.value)?.seasonItemForProfile)
                    fragment.prepareProfileTab()
                }
                PlayerMasterTabsEnum.Istatistikler -> {
                    fragment.binding.recyclerView.clearOnScrollListeners()
                    // Opening statistics always starts on the attack or goalkeeping category,
                    // matching the first sub-tab label.
                    fragment.viewModel.getStatisticTabsItems(
                        PlayerStatisticSubMasterTabsEnum.ATTACK_OR_GOALKEEPING
                    )
                    fragment.setOrganizationAdapter((fragment.viewModel.livePlayerOrganization.value)?.seasonItemForStatistic)
                    fragment.prepareStatisticTab()
                    // The sub-tab labels are filled after the layout change, once the sub-tabs
                    // adapter is part of concatAdapter.
                    fragment.prepareSubMasterTab()
                }
                PlayerMasterTabsEnum.Videolar -> {
                    // Attaches the vertical form of the paging listener, so scrolling the page
                    // near its end loads more goal events.
                    fragment.binding.recyclerView.addOnScrollListener(fragment.playerGoalEventScrollListener())
                    fragment.prepareVideoTab()
                }

                PlayerMasterTabsEnum.Haberler -> {
                    fragment.binding.recyclerView.clearOnScrollListeners()
                    fragment.prepareNewsTab()
                }

                // A null tab changes nothing.
                null -> Unit
            }
        }

        private fun updateStatistics(
            fragment: PlayerPageFragment,
            list: List<PlayerAdapterItem>?
        ) {
            // A null list leaves the statistics rows as they were.
            list?.let { fragment.playerStatisticAdapter?.submitList(list) }
        }
    }

    /**
     * Called when a teammate is picked in the chooser sheet; a selection with no data or no
     * navRequest does nothing.
     */
    override fun onItemSelected(selectionItem: SelectionItem<NavRequestCreator.PlayerNavigation>) {
        selectionItem.data?.navRequest?.let { it.navigate(findNavController(), context) }
    }

    override fun refreshData() {
        // Reloads the page through fillPage with no season argument, unlike the organization
        // listener, which passes the chosen season.
        viewModel.fillPage()
    }
}
