/*
 * Hosts the match-center screen: a tab bar over a ViewPager2 whose pages come from
 * LiveScoreCollectionAdapter. The screen's view model supplies the menu items, which build the
 * pager once per view, and the match list, whose first entry sets the toolbar title. Resuming
 * sends a screen event, and the companion builds a separate fixture-view analytics event for a
 * match and tab. The tab container is padded once by the status bar height taken from the window
 * insets.
 */
package com.cyneria.ligtv.ui.fragment.liveScore

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentLiveScoreDetailBaseBinding
import com.cyneria.ligtv.entity.viewEntity.LiveScoreMenusItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

const val ARG_SELECTED_MATCH = "arg.selected.match"

@AndroidEntryPoint
class LiveScoreDetailBaseFragment :
    Hilt_LiveScoreDetailBaseFragment<FragmentLiveScoreDetailBaseBinding>(),
    ToolbarChangerFragment, BottomNavigationAndToolbarHider {

    companion object {
        /**
         * For example, a score of homeScore 2 and awayScore 1 becomes "2-1", and a null score
         * passes null.
         */
        fun sendEvent(
            matchViewEntity: MatchViewEntity,
            tabName: String?
        ): FirebaseEventModel =
            FirebaseEventType.fikstur_view.createEvent()
                .setScreenName(ScreenNameEnum.MATCH_CENTER_PAGE.readable)
                .setAwayTeam(matchViewEntity.awayTeam?.name)
                .setHomeTeam(matchViewEntity.homeTeam?.name)
                .setMatchId(matchViewEntity.id)
                .setSeason(matchViewEntity.seasonOld?.name)
                .setScore(if (matchViewEntity.score == null) null else "${matchViewEntity.score?.homeScore}-${matchViewEntity.score?.awayScore}")
                .setLeagueName(matchViewEntity.seasonOld?.organization?.name)
                .setTabName(tabName)
    }

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.fragment_live_score_detail_base
    /**
     * Both flags are false, so this screen asks for neither the bottom navigation nor the toolbar
     * to be hidden.
     */
    override val hideBottomNavigation: Boolean = false
    override val hideToolbar: Boolean = false
    private val viewModel: LiveScoreDetailBaseViewModel by viewModels()
    /**
     * The navigation args are read on first use, which happens when setupPager builds the adapter.
     */
    private val argMatchId by lazy {
        val args: LiveScoreDetailBaseFragmentArgs by navArgs()
        args.matchId
    }

    /**
     * This view model is scoped to the activity, so it is shared with the host rather than owned
     * by this fragment.
     */
    override val mViewModel: MainActivityViewModel by activityViewModels()

    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        val tvTitle =
            customDigiMaterialToolbar.inflateCenterView(R.layout.toolbar_center_custom_view_layout)
                .findViewById<MaterialTextView>(com.obsalio.nmfcm.R.id.tvTitle)!!
        // The observer uses viewLifecycleOwner, so inflateToolbar must be called while the
        // fragment has a view.
        viewModel.liveMatch.observe(viewLifecycleOwner) { matches ->
            updateToolbarTitle(tvTitle, matches)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs first, and binding is only read after it.
        super.onCreateView(inflater, container, savedInstanceState)

        // The first locale comes from the system configuration, not the app's resources, and can
        // be null, which the safe call below allows for.
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        if ("TR".equals(locale?.country, true)) {
            binding.logoImageView.setImageResource(R.drawable.sportv_logo)
        } else {
            binding.logoImageView.setImageResource(R.drawable.sportv_logo)
        }

        // The menu list can be delivered more than once, but setupPager only builds the pager the
        // first time.
        viewModel.liveDataMenuItems.observe(viewLifecycleOwner) { list ->
            setupPager(list!!)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.tabContainer) { view, insets ->
            applyWindowInsets(view, insets)
        }

        return binding.root
    }

    override fun onResume() {
        // The screen event is sent before the base onResume runs, and urlSlug comes from the base
        // fragment.
        ScreenNameEnum.MATCH_CENTER_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            urlSlug,
            "LiveScoreDetailBaseFragment"
        )
        super.onResume()
    }

    override fun refreshData() {
        // A fetch happens only when no match is loaded yet, whether the value is null or an empty
        // list.
        viewModel.takeIf { detailViewModel -> detailViewModel.liveMatch.value.isNullOrEmpty() }
            ?.getData()
    }

    private fun setupPager(listOfPages: List<LiveScoreMenusItemViewEntity>) {
        // The adapter check keeps the pager from being rebuilt for the same view, so later menu
        // lists are ignored.
        if (binding.viewPager.adapter == null) {
            val liveScoreCollectionAdapter = LiveScoreCollectionAdapter(
                this@LiveScoreDetailBaseFragment.argMatchId,
                this@LiveScoreDetailBaseFragment,
                listOfPages
            )
            binding.viewPager.adapter = liveScoreCollectionAdapter
            // The limit equals the page count, so every tab stays alive; with five pages the limit
            // is 5.
            binding.viewPager.offscreenPageLimit = liveScoreCollectionAdapter.itemCount
            // attach() binds the tabs to the pager pages so their positions match, and each tab's
            // label comes from configureTab.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, i ->
                configureTab(this, liveScoreCollectionAdapter, tab, i)
            }.attach()
        }
    }
}

private fun updateToolbarTitle(tv: MaterialTextView, matches: List<MatchViewEntity>?) {
    // A null or empty list returns early and leaves the current title as it is.
    val match = matches?.firstOrNull() ?: return
    // For example, home "A" and away "B" give "A - B".
    tv.text = "${match.homeTeam?.name} - ${match.awayTeam?.name}"
}

private fun configureTab(
    fragment: LiveScoreDetailBaseFragment,
    adapter: LiveScoreCollectionAdapter,
    tab: TabLayout.Tab,
    i: Int
) {
    // The title field is a string resource id, resolved here through the fragment's resources.
    tab.text = fragment.getString(adapter.listOfPages[i].title)
}

/** Pads the view once by the status bar height, then stops listening for insets. */
private fun applyWindowInsets(
    view: View,
    compat: WindowInsetsCompat
): WindowInsetsCompat {
    // Only the top padding changes; the view's left, right and bottom padding are kept.
    val statusBarTop = compat.getInsets(WindowInsetsCompat.Type.statusBars()).top
    view.setPadding(view.paddingLeft, statusBarTop, view.paddingRight, view.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(view, null)
    // The insets are returned as received, without being consumed.
    return compat
}
