/*
 * Shows one pager page per league tag, each a single-choice team picker, and saves the team the
 * user confirms. The tab adapter registers every page into fragmentList and hooks its selection
 * listener. That listener updates lastSelectedPage and the pick button, and the click handler
 * reads both. On confirm, the team is sent as an analytics event, then shared through the
 * activity-scoped MyTeamViewModel and persisted in preferences. The activity view model is flagged
 * and the screen pops after a short delay. The league observer is attached before getData requests
 * the leagues.
 */
package com.cyneria.ligtv.ui.fragment.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentMyTeamSelectionBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.setButtonColor
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteSelectionTeamsAdapter
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickTeamsFragment
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsSelectionViewModel
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSMyTeamEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SelectedTeamParcelable

@AndroidEntryPoint
class MyTeamSelectionFragment : Hilt_MyTeamSelectionFragment<FragmentMyTeamSelectionBinding>() {

    private val viewModel: FavoriteTeamsSelectionViewModel by viewModels()
    /**
     * Because the owner is the activity, this instance outlives the popBackStack below, so the
     * chosen team stays readable by other screens of the same activity.
     */
    private val sharedViewModel: MyTeamViewModel by viewModels(
        ownerProducer = { requireActivity() }  // Scoped to the activity
    )

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    private fun getData() {
        viewModel.getLeagues()
    }

    private fun handleTeamSelection() {

        binding.btnPickTeam.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            val selectedTeams = mutableListOf<TeamViewEntity>()

            // Gathers selections from every registered page, as a fallback for when the last
            // changed page no longer holds one.
            fragmentList.forEach { fragment ->
                val selectedList = fragment.teamsAdapter.selectedList
                selectedTeams.addAll(selectedList)
            }

            // Each page allows a single choice, but several pages can each hold one; the page
            // changed most recently is kept.
            val selectedTeam = lastSelectedPage?.teamsAdapter?.selectedList?.firstOrNull() ?: selectedTeams.firstOrNull()

            // Example: page A picks Team1, then page B picks Team2, so Team2 is kept. If B is
            // later cleared, lastSelectedPage still points to B with an empty list, and Team1 is
            // used from the collected list.
            if (selectedTeam != null) {
                val selectedTeamParcelable = SelectedTeamParcelable(
                    id = selectedTeam.id,
                    rewriteId = selectedTeam.rewriteId,
                    name = selectedTeam.name,
                    logo = selectedTeam.logo
                )

                // Send analytics event before modifying the team
                val previousTeam = appPreferencesGateway.getSelectedTeam()
                // This is read before setSelectedTeam below overwrites the stored team; reading it
                // afterwards would always report "changed".
                val isFirstTime = previousTeam == null
                
                val obsalioEvent = BSMyTeamEvent().apply {
                    action = if (isFirstTime) "selected" else "changed"
                    team = selectedTeam.name ?: ""
                    // The league comes from the page holding the selected team.
                    val actualLeague = (lastSelectedPage?.takeIf { selectedTeam in it.teamsAdapter.selectedList }
                        ?: fragmentList.firstOrNull { selectedTeam in it.teamsAdapter.selectedList })?.leagueName
                    // The fallback applies when no registered page holds the team in its
                    // selection.
                    league = actualLeague ?: "Unknown League"
                }
                Obsalio.sendEvent(obsalioEvent)

                // Share with MyTeamViewModel
                sharedViewModel.setSelectedTeam(selectedTeamParcelable)
                
                // Persist in app preferences
                appPreferencesGateway.setSelectedTeam(selectedTeamParcelable)

                // Notify the activity that the selected team changed
                val mainActivityViewModel = activityViewModels<MainActivityViewModel>().value
                // If selectedTeamChanged is null, nothing is flagged.
                mainActivityViewModel.selectedTeamChanged?.value = true

                // Disabling blocks repeat taps during the 500 ms wait. The wait runs in
                // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                binding.btnPickTeam.isEnabled = false
                lifecycleScope.launch {
                    delay(500)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun setupAdViews() {
        topAdAdapter.updateDataSet(listOf(adGrandAdapterItem(null)))
    }

    private fun setupPager(leaguePageLayoutViewEntity: MainPageViewEntity) {
        // Later league emissions are ignored once the pager exists, so existing pages and their
        // selections are not rebuilt.
        if (binding.viewPager.adapter != null) return

        // Null tags mean no pager at all, and null entries are dropped. The empty-string defaults
        // below keep titles and ids index-aligned with leagueMyTeamTags.
        val leagueMyTeamTags = leaguePageLayoutViewEntity.tags?.filterNotNull() ?: return

        val titles = leagueMyTeamTags.map { it.name ?: "" }
        val ids = leagueMyTeamTags.map { it.rewriteId ?: "" }

        val favoriteTeamTabAdapter = FavoriteTeamTabAdapter(titles, ids, this, leagueMyTeamTags)
        binding.viewPager.adapter = favoriteTeamTabAdapter
        // Keeping every page alive preserves each page's selection. ViewPager2 rejects a limit
        // below 1 other than its default constant, so zero tags still yields 1.
        binding.viewPager.offscreenPageLimit = favoriteTeamTabAdapter.itemCount.coerceAtLeast(1)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = favoriteTeamTabAdapter.listOfPages[position].name
        }.attach()
    }

    /**
     * Attached to the recycler view in onCreateView and filled by setupAdViews with a single ad
     * item.
     */
    private val topAdAdapter = GrandAdapter(
        this.lifecycle,
        null,
        null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val viewModel = viewModel
        binding.progressBar.visibility = View.GONE

        // The button stays disabled until a page reports a selection through updatePickButton.
        binding.btnPickTeam.isEnabled = false
        binding.btnPickTeam.setBackgroundColor(resources.getColor(R.color.primaryDisabledColor))
        binding.recyclerView.adapter = topAdAdapter
        setupAdViews()

        // Null emissions are skipped; the first non-null one builds the pager.
        viewModel.liveFavoriteLeagues.observe(viewLifecycleOwner) { leaguePageLayoutViewEntity ->
            if (leaguePageLayoutViewEntity != null) {
                setupPager(leaguePageLayoutViewEntity)
            }
        }

        getData()
        handleTeamSelection()

        return binding.root
    }

    /**
     * leagueName and rewriteId are read by position in parallel with listOfPages, so all three
     * must have the same size and order.
     */
    inner class FavoriteTeamTabAdapter(val leagueName: List<String>, val rewriteId: List<String>, fragment: Fragment, val listOfPages: List<ActiveLeagueViewEntity>) : FragmentStateAdapter(fragment) {

        /**
         * The filterNot check keeps a restored page from being registered twice.
         */
        init {
            // Pages restored by the pager are not passed through createFragment, so they are
            // registered here.
            childFragmentManager.fragments.filterIsInstance<FavoriteTeamPickTeamsFragment>()
                .filterNot { it in fragmentList }
                .forEach { registerPage(it) }
        }

        override fun createFragment(position: Int): Fragment {
            // SINGLE mode limits each page to one team, though several pages can each hold one.
            return FavoriteTeamPickTeamsFragment.newInstance(rewriteId[position], leagueName[position], FavoriteSelectionTeamsAdapter.SelectionMode.SINGLE).apply {
                registerPage(this)
            }
        }

        private fun registerPage(page: FavoriteTeamPickTeamsFragment) {
            page.teamsAdapter.setSelectedListChangeListener {
                // The pointer moves only when the page gains a selection; clearing a page leaves
                // it pointing at that page.
                if (page.teamsAdapter.selectedList.isNotEmpty()) lastSelectedPage = page
                updatePickButton()
            }
            // Each page registers itself here so the pick button and
            // click handler can see its selection.
            fragmentList.add(page)
        }

        override fun getItemCount(): Int = listOfPages.size

        fun updatePickButton() {
            // The button is enabled while at least one registered page has a selection.
            val anySelected = fragmentList.any { it.teamsAdapter.selectedList.isNotEmpty() }
            binding.btnPickTeam.isEnabled = anySelected
            binding.btnPickTeam.setButtonColor(if (anySelected) R.color.primaryColor else R.color.primaryDisabledColor)
        }
    }

    override val layoutResource: Int = R.layout.fragment_my_team_selection

    /**
     * Filled only through registerPage and never cleared in this fragment.
     */
    private val fragmentList: MutableList<FavoriteTeamPickTeamsFragment> = mutableListOf()

    /**
     * Set from registerPage's selection listener, and read by the click handler to choose both the
     * team and its league.
     */
    private var lastSelectedPage: FavoriteTeamPickTeamsFragment? = null
}
