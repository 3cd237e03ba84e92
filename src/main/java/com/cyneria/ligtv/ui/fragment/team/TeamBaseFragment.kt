/*
 * Shows a team page: the toolbar's centre button and a tabbed pager are filled from the team
 * detail that the fragment's view model publishes. inflateToolbar subscribes to liveTeamDetail.
 * Each non-null emission sets the title, keeps the name for analytics and passes the page layout
 * to setupPager. setupPager builds the adapter and tab titles only while the pager has no adapter,
 * and it hooks up tab reselection. refreshData reloads through the same view model, onResume sends
 * the screen event, and the companion sends the team page event with its filter labels.
 */
package com.cyneria.ligtv.ui.fragment.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.TeamBaseFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.TeamPageLayoutViewEntity
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class TeamBaseFragment : Hilt_TeamBaseFragment<TeamBaseFragmentBinding>(),
    ToolbarChangerFragment {

    companion object {
        fun newInstance() = TeamBaseFragment()


        /**
         * Sends the team page view event together with the selected filters.
         * @param teamName name of the team
         * @param tabName name of the selected tab.
         * @param organizationsName selected filter items, keyed by ORGANIZATION, SEASON, STAGE and ROUND.
         * @param analyticsHelper helper the event is sent with.
         */
        fun sendEvent(
            teamName: String?,
            tabName: String?,
            organizationsName: Map<String, SpinnerKeyValueItem<SpinnerKeyItem>>? = null,
            analyticsHelper: IAnalyticsHelper

        ) {
            // Each filter comes from a fixed key in the map, and a null map or missing key leaves
            // that filter null; for example, a map holding only "SEASON" sets just the season
            // filter.
            FirebaseEventType.teampage_view.createEvent()
                .setScreenName(ScreenNameEnum.TEAM_PAGE.readable)
                .setTeamName(teamName)
                .setTabName(tabName)
                .setTabLigFilter(organizationsName?.get("ORGANIZATION")?.label)
                .setTabSeasonFilter(organizationsName?.get("SEASON")?.label)
                .setTabStageFilter(organizationsName?.get("STAGE")?.label)
                .setTabWeekFilter(organizationsName?.get("ROUND")?.label)
                .sendEvent(analyticsHelper)
        }

    }
    /**
     * Filled in by Hilt at injection and used by onResume to send the screen event.
     */
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Scoped to this fragment; its liveTeamDetail drives the whole screen.
     */
    private val viewModel: TeamBaseViewModel by viewModels()
    /**
     * Set before setupPager runs, so the adapter receives the name current at the moment it is
     * created; later changes don't reach an existing adapter.
     */
    private var teamNameForAnalytics: String? = null
    private fun setupPager(
        teamPageLayoutViewEntity: TeamPageLayoutViewEntity,
        teamId: Long?,
    ) {

        // Later detail emissions keep the first adapter, so their page lists are ignored; if the
        // selected layout is null, no adapter is set and a later emission can still build one.
        if (binding.viewPager.adapter == null) {
            teamPageLayoutViewEntity.selectedLeaguePageLayoutViewEntity?.let {

                val adapter =
                    TeamCollectionAdapter(
                        teamName = argTeamName,
                        teamNameForAnalytics = teamNameForAnalytics,
                        teamId =  teamId,
                        fragment = this@TeamBaseFragment,
                        listOfPages = it
                    )
                binding.viewPager.adapter = adapter
                // The limit equals the number of pages, so every page stays created once the pager
                // has laid them out.
                binding.viewPager.offscreenPageLimit = adapter.itemCount
                // Tab titles come from the page list by position, and the mediator keeps tabs and
                // pages in step.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = adapter.listOfPages[position].title
                }.attach()
            }
        }
        // This listener is added each time setupPager runs, and only reselection has any effect.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Pages are looked up by tab position among the primary navigation fragment's child
            // fragments, and a null tab counts as position 0; for example, position 2 with two
            // fragments gives 2 > 1, so it returns. Fragments that aren't
            // ScrollableReselectionFragment are skipped.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Ignore reselection of a tab whose page fragment doesn't exist yet
                if ((tab?.position ?: 0) > (parentFragmentManager.primaryNavigationFragment
                        ?.childFragmentManager
                        ?.fragments
                        ?.size
                        ?: 0) - 1
                ) return

                (parentFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager
                    ?.fragments
                    ?.get(tab?.position ?: 0) as? ScrollableReselectionFragment)
                    ?.scrollToTop()
            }

        })
    }


    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * The button starts hidden and not clickable until a detail arrives; it is observed through
     * viewLifecycleOwner, so this must run after the view exists.
     */
    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        customDigiMaterialToolbar
            .inflateCenterView(R.layout.buttoncentertoolbar)
            .findViewById<MaterialButton>(R.id.button_buttoncentertoolbar)!!
            .apply {
                visibility = View.GONE
                icon = null
                isClickable = false
                viewModel.liveTeamDetail.observe(viewLifecycleOwner) {
                    // The progress bar hides on every emission, including null, which leaves the
                    // title hidden.
                    binding.progressBar.visibility = View.GONE
                    if (it != null) {

                        teamNameForAnalytics = it.first?.name
                        text = it.first?.name ?: ""
                        visibility = View.VISIBLE

                        it.second?.let { layout ->
                            setupPager(layout, it.first?.id)
                        }
                    }
                }
            }
    }


    /**
     * Read lazily from the navigation arguments on first use, so those arguments must carry
     * teamName.
     */
    private val argTeamName: String by lazy {
        navArgs<TeamBaseFragmentArgs>()
            .value.teamName
    }

    override val layoutResource = R.layout.team_base_fragment


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super inflates the binding, so the binding is only touched after it returns.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.apply {
                // Creates the view model together with the view
                this@TeamBaseFragment.viewModel
                // Pads the tab layout's top by the status bar inset.
                ViewCompat.setOnApplyWindowInsetsListener(binding.tabLayout) { v, insets ->
                    val statusBarInsets =
                        insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    v.updatePadding(
                        top = statusBarInsets.top
                    )
                    // Removing the listener makes the padding apply only once.
                    ViewCompat.setOnApplyWindowInsetsListener(v, null)
                    // The insets are returned as-is so other views still receive them.
                    insets
                }
            }
        }
    }

    override fun onResume() {
        // The screen event is sent only when urlSlug is non-null.
        urlSlug?.also { url ->
            ScreenNameEnum.TEAM_PAGE.sendEventWithRewriteId(
                analyticsHelper,
                url,
                TeamBaseFragment::class.java.simpleName
            )
        }
        super.onResume()
    }

    /**
     * Results come back through the liveTeamDetail observer set in inflateToolbar.
     */
    override fun refreshData() {
        viewModel.getData()
    }
}
