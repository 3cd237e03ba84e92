package com.cyneria.ligtv.ui.fragment.myteam

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentSplashMyTeamBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.extensions.setButtonColor
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteSelectionTeamsAdapter
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsSelectionViewModel
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelectionTeamsFragment
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSMyTeamEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SelectedTeamParcelable

@AndroidEntryPoint
class SplashMyTeam : Hilt_SplashMyTeam<FragmentSplashMyTeamBinding>() {
    override val layoutResource: Int = R.layout.fragment_splash_my_team
    private val viewModel: FavoriteTeamsSelectionViewModel by viewModels()
    private val sharedViewModel: MyTeamViewModel by activityViewModels()
    private val fragmentList = mutableListOf<FavoriteTeamSplashSelectionTeamsFragment>()
    private var lastSelectedPage: FavoriteTeamSplashSelectionTeamsFragment? = null
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper
    
    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    inner class FavoriteTeamTabAdapter(
        val leagueName: List<String>,
        val rewriteId: List<String>,
        fragment: Fragment,
        val listOfPages: List<com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity>
    ) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = listOfPages.size

        init {
            // Pages restored by the pager are not passed through createFragment, so they are
            // registered here.
            childFragmentManager.fragments.filterIsInstance<FavoriteTeamSplashSelectionTeamsFragment>()
                .filterNot { it in fragmentList }
                .forEach { registerPage(it) }
        }

        /**
         * Creates and returns a new [FavoriteTeamSplashSelectionTeamsFragment] instance for the specified position.
         *
         * @param position The position of the fragment in the adapter.
         * @return A new fragment instance configured for single team selection in the specified league.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = FavoriteTeamSplashSelectionTeamsFragment.newInstance(
                rewriteId[position],
                leagueName[position],
                FavoriteSelectionTeamsAdapter.SelectionMode.SINGLE
            )
            registerPage(fragment)
            return fragment
        }

        private fun registerPage(page: FavoriteTeamSplashSelectionTeamsFragment) {
            // Any change on any page re-checks all pages, so the button reflects selections across
            // leagues.
            page.teamsAdapter.setSelectedListChangeListener {
                if (page.teamsAdapter.selectedList.isNotEmpty()) lastSelectedPage = page
                updatePickButton()
            }
            // The pick button and the click handler read selections only through this list.
            fragmentList.add(page)
        }
    }

    /**
     * Initializes the view, sets up UI components, restores a previously selected team if available, and triggers team selection setup.
     *
     * Disables the pick button and hides the progress indicator after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes sure the view model exists before the views are set up.
        viewModel

        // The button starts disabled and is enabled only by updatePickButton once some page has a
        // selection.
        binding.btnPickTeam.isEnabled = false
        binding.btnPickTeam.setBackgroundColor(resources.getColor(R.color.c373737))
        binding.progressBar.visibility = View.GONE

        viewModel.liveFavoriteLeagues.observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                setupPager(entity)
            }
        }

        binding.secondButton.setOnClickListener { findNavController().navigate(R.id.flHome) }


        getData()

        // A stored team is pushed to the shared view model on every view creation, before any new
        // pick.
        appPreferencesGateway.getSelectedTeam()?.let { team ->
            sharedViewModel.setSelectedTeam(team)
        }

        teamSelection()

    }

    /**
     * Initiates loading of leagues data from the view model.
     */
    private fun getData() {
        viewModel.getLeagues()
    }

    /**
     * Sets up ViewPager and TabLayout with league tabs based on the provided league data.
     *
     * If the pager doesn't already have an adapter, creates a tab adapter with league names and rewrite ids,
     * configures the ViewPager, and attaches it to the TabLayout using mediator.
     *
     * @param leaguePageLayoutViewEntity The league data used to populate league tabs.
     */
    private fun setupPager(leaguePageLayoutViewEntity: MainPageViewEntity) {
        // The observer can fire again with new data. This guard keeps the first adapter and avoids
        // attaching a second mediator.
        if (binding.viewPager.adapter == null) {
            // With no tags no pager is built, and the pick button stays disabled.
            val leagues = leaguePageLayoutViewEntity.tags?.filterNotNull() ?: return
            // Null names and rewrite ids become empty strings, so both lists keep one entry per
            // tag and stay index-aligned with listOfPages.
            val leagueNameList = leagues.map { it.name ?: "" }
            val leagueRewriteIdList = leagues.map { it.rewriteId ?: "" }
            val favoriteTeamTabAdapter = FavoriteTeamTabAdapter(
                leagueNameList, leagueRewriteIdList,
                this, leagues
            )
            binding.viewPager.adapter = favoriteTeamTabAdapter
            // Every league page is created and kept alive, so fragmentList covers all leagues when
            // the pick button state and the picked team are computed.
            binding.viewPager.offscreenPageLimit = favoriteTeamTabAdapter.itemCount.coerceAtLeast(1)
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.text = favoriteTeamTabAdapter.listOfPages[position].name
            }.attach()
        }
    }

    /**
     * Handles pick button clicks to select teams from all league fragments.
     *
     * Collects selected teams, sends analytics event, updates shared ViewModel,
     * saves selection to preferences, and navigates on after a delay.
     */
    private fun onPickTeamClicked(view: View) {
        binding.progressBar.visibility = View.VISIBLE
        binding.btnPickTeam.isEnabled = false
        val allSelectedTeams = fragmentList
            .flatMap { it.teamsAdapter.selectedList }
        
        // Only one selected team is used: the one on the page changed most recently. With nothing
        // selected, no event is sent and nothing is saved, but navigation still happens.
        val selectedTeam = lastSelectedPage?.teamsAdapter?.selectedList?.firstOrNull() ?: allSelectedTeams.firstOrNull()
        
        selectedTeam?.let { team ->
            val teamData = SelectedTeamParcelable(team.id, team.rewriteId, team.name, team.logo)
            
            // Check if this is a team selection or change
            val currentTeam = appPreferencesGateway.getSelectedTeam()
            // This must be read before setSelectedTeam below overwrites the stored team. Otherwise
            // every pick would report "changed".
            val isTeamChange = currentTeam != null
            
            val event = BSMyTeamEvent().apply {
                this.action = if (isTeamChange) "changed" else "selected"
                this.team = team.name ?: ""
                // The league comes from the page holding the picked team. If none is found,
                // "Unknown League" is sent.
                this.league = fragmentList.firstOrNull { team in it.teamsAdapter.selectedList }?.leagueName ?: "Unknown League"
            }
            Obsalio.sendEvent(event)
            
            sharedViewModel.setSelectedTeam(teamData)
            appPreferencesGateway.setSelectedTeam(teamData)
        }

        // The progress bar stays visible for 1000 ms before navigating. The coroutine is tied to
        // the fragment lifecycle and does not run if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            findNavController().navigate(R.id.flHome)
        }
    }

    /**
     * Enables or disables the pick button based on team selection state.
     *
     * Updates the button enabled state depending on whether teams are selected in any league fragment,
     * and sets appropriate background color (c01ccf7 when enabled, c373737 when disabled).
     */
    private fun updatePickButton() {
        val isAnyTeamSelected = fragmentList.any { it.teamsAdapter.selectedList.isNotEmpty() }
        binding.btnPickTeam.isEnabled = isAnyTeamSelected
        val color = if (isAnyTeamSelected) {
            R.color.c01ccf7
        } else {
            R.color.c373737
        }
        binding.btnPickTeam.setButtonColor(color)

    }


    private fun teamSelection() {
        binding.btnPickTeam.setOnClickListener { onPickTeamClicked(binding.btnPickTeam) }
    }
}
