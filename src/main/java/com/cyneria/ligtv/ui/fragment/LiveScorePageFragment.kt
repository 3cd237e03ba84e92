/*
 * Shows a day's football scores as one scrolling list made of a favorites section, the main match
 * list and a bottom ad, fed by the page view model. The date button, the league bottom sheet and
 * the tabs each change the view model's selection and then wait for its next emission.
 * `dateChanged` updates the button labels and starts the view model's polling for that date, and
 * `onDestroyView` cancels it again. Two flags, `firstOpening` and `hasWorkSmoothScrool`, decide
 * whether an incoming list jumps back to the top or keeps the user's scroll position. Match taps
 * send analytics events and then navigate, favorite or start the player.
 */
package com.cyneria.ligtv.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentLiveScorePageBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreTabs
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.LeagueSelectionListener
import com.cyneria.ligtv.ui.adapter.LiveScoreAdapter
import com.cyneria.ligtv.ui.adapter.MatchSelectionListener
import com.cyneria.ligtv.ui.fragment.liveScore.bottomSheet.LeagueBottomSheetFragment
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.LiveScorePageViewModel
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSFavoriteMatchEvent
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSLiveScoreEvent
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class LiveScorePageFragment : Hilt_LiveScorePageFragment<FragmentLiveScorePageBinding>(), BottomNavigationAndToolbarHider,
    ScrollableReselectionFragment {
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.fragment_live_score_page
    private val viewModel: LiveScorePageViewModel by viewModels()
    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * While false, the next main-list emission scrolls to the top. Every user change of tab,
     * league or date clears it, and the observer sets it again once `firstOpening` is false, so
     * later polling updates leave the position alone.
     */
    private var hasWorkSmoothScrool = false
    /**
     * True until the first main-list emission after opening or a pull-to-refresh. Because of it,
     * two emissions scroll to the top before polling updates stop doing so.
     */
    private var firstOpening = true
    /**
     * Keeps the league event from being sent on the first view creation. Only later re-creations
     * send it.
     */
    private var firstOpeningForObsalio = true

    /**
     * Joins the three section adapters in one RecyclerView. It lives on the fragment, so it
     * outlasts each view.
     */
    private val concatAdapter = ConcatAdapter()
    private val matchSelectionListener = object : MatchSelectionListener {
        override fun onAddFavorite(matchViewEntity: MatchViewEntity) {
            // Adding a favorite reports the match to both analytics channels first, then asks the
            // view model to store it.
            FirebaseEventType.add_to_favourite.createEvent()
                .setAwayTeam(matchViewEntity.awayTeam?.name)
                .setHomeTeam(matchViewEntity.homeTeam?.name)
                .setLeagueName(matchViewEntity.name)
                .sendEvent(analyticsHelper)

            Obsalio.sendEvent(BSFavoriteMatchEvent().apply {
                setLeagueName(matchViewEntity.name)
                setMatchId(matchViewEntity.id.toString())
                setMatchName("${matchViewEntity.homeTeam?.name}-${matchViewEntity.awayTeam?.name}")
                setHomeTeam(matchViewEntity.homeTeam?.name)
                setAwayTeam(matchViewEntity.awayTeam?.name)
            })

            viewModel.addToFavorite(matchViewEntity)
        }

        override fun onLeagueTitleClicked(leagueNavigation: NavRequestCreator.LeagueNavigation) {
            leagueNavigation.navRequest.navigate(findNavController(), context)
        }

        override fun onNavigationClicked(navRequest: NavDeepLinkRequest?, matchViewEntity: MatchViewEntity?) {

            // The analytics event needs a match, but navigation does not, so either part can
            // happen without the other.
            matchViewEntity?.let {
                FirebaseEventType.canli_skor.createEvent()
                    .setScreenName(ScreenNameEnum.LIVE_SCORE_PAGE.readable)
                    .setMatchDate(it.matchDate.toFormat(DateFormatTypes.FORMAT_5))
                    .setLeagueName(it.name)
                    .setMatchId(it.id)
                    .setScore(
                        it.score?.run {
                            "$homeScore-$awayScore"
                        }
                    )
                    .setHomeTeam(
                        it.homeTeam?.name
                    )
                    .setAwayTeam(
                        it.awayTeam?.name
                    )
                    .sendEvent(analyticsHelper)
            }
            navRequest?.let { it.navigate(findNavController(), context) }

        }

        override fun onPlayClicked(videoUrl: String) {
            startPlayer(videoUrl)
        }

        override fun onRemoveFavorite(matchViewEntity: MatchViewEntity) {
            viewModel.removeToFavorite(matchViewEntity)
        }
    }
    /**
     * The main list and the favorites list use the same adapter class and share one click
     * listener, so both react to taps the same way.
     */
    private val liveScoreAdapter = LiveScoreAdapter(matchSelectionListener)
    private val liveScoreAdapterForFavorities = LiveScoreAdapter(matchSelectionListener)

    /**
     * The ad adapter is bound to the fragment's lifecycle rather than the view's, matching the
     * other adapter fields.
     */
    private val bottomAdAdapter = GrandAdapter(lifecycle, null, null)
    private val leagueSelectionListener = object : LeagueSelectionListener {
        override fun onItemSelected(data: LeagueViewEntity) {
            // A new league counts as a user change, so the list that follows returns to the top.
            // The button text and event follow at once, without waiting for data.
            hasWorkSmoothScrool = false
            viewModel.changeSelectedLeague(data)
            changeLeagueButtonText(data)
            sendObsalioEvent(data)
        }
    }

    private fun addTabSelectionListener() {
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    hasWorkSmoothScrool = false
                    // Tab positions 0 to 3 map to all, live, done and favorites. Any other
                    // position changes nothing.
                    when (tab?.position) {
                        0 -> viewModel.changeTab(LiveScoreTabs.ALL)
                        1 -> viewModel.changeTab(LiveScoreTabs.LIVE)
                        2 -> viewModel.changeTab(LiveScoreTabs.DONE)
                        3 -> viewModel.changeTab(LiveScoreTabs.FAVORITES)
                        else -> {}
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            }
        )

    }

    private fun changeLeagueButtonText(entity: LeagueViewEntity?) {
        // The `EMPTY` league shows the generic league label. Any other league shows its name,
        // which can be null.
        binding.secondButton.text = if (entity == LeagueViewEntity.EMPTY) {
            getString(R.string.league)
        } else {
            entity?.name
        }
    }

    private fun dateChanged(date: Date) {
        // Puts the formatted date on the date button, refreshes the league label for the current
        // selection, then restarts polling for that date.
        date.toFormat(DateFormatTypes.FORMAT_5, { binding.firstButton.text = it })
        changeLeagueButtonText(viewModel.selectedLeague)
        viewModel.startPolling(date)
    }

    private fun getCurrentTime(): Date {
        // The current moment in the device's default time zone.
        return Calendar.getInstance().time
    }

    private fun sendObsalioEvent(data: LeagueViewEntity? = null) {
        // Sends a fixed label when no particular league is chosen, whether the value is null or
        // the `EMPTY` league.
        val leagueName = if (data == LeagueViewEntity.EMPTY || data == null) {
            "Hepsi"
        } else {
            data.name
        }
        Obsalio.sendEvent(BSLiveScoreEvent().apply {
            setLeagueName(leagueName)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setupAdViews()

        // Sends the league event with no argument, so it always carries the fixed label.
        if(!firstOpeningForObsalio){
            sendObsalioEvent()
        }
        firstOpeningForObsalio = false

        // Returning to the page on a day other than today resets both scroll flags, so the fresh
        // list starts at the top. For today the flags keep their previous values.
        if (!DateUtils.isToday(viewModel.selectedDate.time)) {
            hasWorkSmoothScrool = false
            firstOpening = true
        }
        // Runs on every view creation, and restarts the polling that `onDestroyView` cancelled.
        dateChanged(viewModel.selectedDate)

        // Reads the first locale of the system configuration, not the app's own resources.
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]

        if ("TR".equals(locale?.country, true)) {
            binding.imageView.setImageResource(R.drawable.calendar_icon)
        } else binding.imageView.setImageResource(R.drawable.calendar_icon)

        binding.secondButton.setOnClickListener {
            showLeagueSelectionBottomSheet()
        }

        binding.firstButton.setOnClickListener {
            MaterialDatePicker.Builder.datePicker()
                .build()
                .apply {
                    // The picker's selection is the picked day's midnight in UTC, so it is moved to
                    // that day's local midnight.
                    addOnPositiveButtonClickListener {
                        hasWorkSmoothScrool = false
                        dateChanged(Date(it - TimeZone.getDefault().getOffset(it)))
                    }
                }
                .show(childFragmentManager, "datePicker")
        }

        // The order sets the sections on screen: favorites above the main list, with the ad last.
        concatAdapter.addAdapter(liveScoreAdapterForFavorities)
        concatAdapter.addAdapter(liveScoreAdapter)
        concatAdapter.addAdapter(bottomAdAdapter)
        binding.recyclerView.adapter = concatAdapter

        addTabSelectionListener()

        viewModel.livePageAdapterItems.observe(
            viewLifecycleOwner, {

                // Any emission of the main list ends the pull-to-refresh spinner.
                binding.refreshLayout.isRefreshing = false

                // Gives the adapter its own list, separate from the list the LiveData holds.
                val itemList = arrayListOf<LiveScoreAdapterItem>()
                itemList.addAll(it)

                if (!hasWorkSmoothScrool) {
                    // Scrolls to the top once now and again after the adapter commits the new
                    // list. The list can move while the new items are applied.
                    liveScoreAdapter.submitList(itemList) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                    binding.recyclerView.scrollToPosition(0)

                } else {
                    liveScoreAdapter.submitList(itemList)
                }

                // Trace after opening: the first emission scrolls and only clears `firstOpening`,
                // the second scrolls and sets `hasWorkSmoothScrool`, and the third and later ones
                // keep the position.
                if (!firstOpening) {
                    hasWorkSmoothScrool = true
                }
                firstOpening = false
            }
        )
        viewModel.livePageAdapterForFavorites.observe(
            viewLifecycleOwner, {
               liveScoreAdapterForFavorities.submitList(it)
            }
        )

        // Moves the status bar height into this layout's top padding, leaving the other sides as
        // they were.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { view, insets ->
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(
                view.paddingLeft,
                statusBarsInsets.top,
                view.paddingRight,
                view.paddingBottom
            )
            ViewCompat.setOnApplyWindowInsetsListener(view, null) // call once
            insets
        }

        // Hands the insets on unchanged, so the refresh layout adds no padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.refreshLayout) { v, insets ->
            ViewCompat.setOnApplyWindowInsetsListener(v, null) // call once
            insets
        }

        // Pull-to-refresh returns to the current moment with no league filter. It resets both
        // flags to their opening state, so the list returns to the top as it did on first open.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.selectedDate = getCurrentTime()
            viewModel.changeSelectedLeague(LeagueViewEntity.EMPTY, false)
            hasWorkSmoothScrool = false
            firstOpening = true
            refreshData()
        }

        // Restores the tab the view model remembers. The tab listener is already attached, so
        // choosing a different tab reaches `changeTab`. If that tab is already selected, only the
        // empty reselect callback runs.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(viewModel.selectedTab.index), true)

        return binding.root
    }

    private fun setupAdViews() {
        // A single ad item with a null argument makes up the bottom section.
        val itemList = listOf(adGrandAdapterItem(null))
        bottomAdAdapter.updateDataSet(itemList)
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so the list lets go of them here.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        // Polling stops with the view. Only the next `dateChanged` starts it again.
        viewModel.cancelPolling()
    }

    override fun onResume() {
        // Reports the screen view on every resume, before the base class resumes.
        ScreenNameEnum.LIVE_SCORE_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            urlSlug,
            "LiveScorePageFragment"
        )
        super.onResume()
    }

    private fun showLeagueSelectionBottomSheet() {
        // If the league list has not arrived yet, the button does nothing.
        viewModel.liveScoreLeagues.value?.let { data ->
            val leagueBottomSheetFragment = LeagueBottomSheetFragment.newInstance(data).apply {
                setListener(leagueSelectionListener)
            }
            leagueBottomSheetFragment.show(
                childFragmentManager, "dialog"
            )
        }
    }


    /**
     * Re-runs the current date, which restarts polling without touching the scroll flags.
     */
    override fun refreshData() {
        dateChanged(viewModel.selectedDate)
    }

    /**
     * Animated scroll, unlike the instant jumps the list observer makes.
     */
    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * This page keeps both the bottom navigation and the toolbar visible.
     */
    override val hideBottomNavigation = false
    override val hideToolbar = false

    fun startPlayer(
        videoUrl: String,
    ) {
        // Passes the URL to the base class's full-screen dialog with the match preroll type, then
        // calls the base class to show it.
        initFullScreenDialog(null, null, videoUrl, PrerollType.MATCH)
        showOrHideDialog()
    }


}
