/*
 * A screen where the user picks favourite teams from one tab per league, then follows those teams
 * and moves on. League data from the view model builds a ViewPager2 once. Each page is a team-list
 * fragment that is kept in fragmentList and reports selection changes, so the pick button is
 * enabled only while some page has a selection. On confirm, the selections from all kept pages are
 * merged into an analytics event and a follow request, and navigation follows after a fixed delay.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamSplashSelectionBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.extensions.setButtonColor
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsSelectionViewModel
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSFavoriteTeamsEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoriteTeamSplashSelection :
    Hilt_FavoriteTeamSplashSelection<FragmentFavoriteTeamSplashSelectionBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    private val viewModel: FavoriteTeamsSelectionViewModel by viewModels()
    /**
     * Holds every team page that was created or restored. It is the only place updateSelectButton
     * and onTeamSelectionClick read selections from, so a page missing here is silently ignored.
     */
    private val fragmentList = mutableListOf<FavoriteTeamSplashSelectionTeamsFragment>()

    override val layoutResource: Int = R.layout.fragment_favorite_team_splash_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The button starts disabled and stays so until a page reports a non-empty selection.
            btnPickTeam.setEnabled(false)
            btnPickTeam.setBackgroundColor(resources.getColor(R.color.disabled))

            progressBar.visibility = View.GONE

            viewModel.liveFavoriteLeagues.observe(viewLifecycleOwner) {
                it?.let {
                    setupPager(it)
                }
            }

            // Leaves for home without following anything.
            secondButton.setOnClickListener(::onNavigateClick)

        }

        getData()
        teamSelection()
    }


    private fun teamSelection() {

        binding.btnPickTeam.setOnClickListener(::onTeamSelectionClick)
    }


    private fun getData() {
        viewModel.getLeagues()
    }


    private fun setupPager(leaguePageLayoutViewEntity: MainPageViewEntity) {
        // The pager is built only once, so later emissions of liveFavoriteLeagues do not rebuild
        // or change the tabs.
        if (binding.viewPager.adapter == null) {
            // Null entries are dropped, and if tags is null no pager is set up. Null names and
            // rewrite ids become empty strings so both lists stay index-aligned with listOfPages.
            leaguePageLayoutViewEntity.tags?.filterNotNull()?.let { pages ->
                val adapter = FavoriteTeamTabAdapter(
                    leagueName = pages.map { it.name ?: "" },
                    rewriteId = pages.map { it.rewriteId ?: "" },
                    fragment = this@FavoriteTeamSplashSelection,
                    listOfPages = pages
                )
                binding.viewPager.adapter = adapter
                // Pages restored by the fragment manager do not pass through createFragment.
                childFragmentManager.fragments
                    .filterIsInstance<FavoriteTeamSplashSelectionTeamsFragment>()
                    .filter { it !in fragmentList }
                    .forEach { page ->
                        page.teamsAdapter.setSelectedListChangeListener { updateSelectButton() }
                        fragmentList.add(page)
                    }
                // Restored pages may already hold selections, so the button state is recomputed
                // right away.
                updateSelectButton()
                // A limit equal to the page count keeps all pages alive, so their adapters stay
                // reachable through fragmentList. ViewPager2 rejects 0, hence the floor of 1 for
                // an empty league list.
                binding.viewPager.offscreenPageLimit = adapter.itemCount.coerceAtLeast(1)
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = adapter.listOfPages[position].name
                }.attach()
            }
        }

    }

    private fun updateSelectButton() {
        val isButtonEnabled = fragmentList.any { it ->
            it.teamsAdapter.selectedList.isNotEmpty()
        }

        binding.btnPickTeam.isEnabled = isButtonEnabled

        if (isButtonEnabled) {

            binding.btnPickTeam.setButtonColor(R.color.firstColor)
        } else {

            binding.btnPickTeam.setButtonColor(R.color.disabled)
        }
    }

    fun onNavigateClick(view: View) {
        findNavController().navigate(R.id.action_favoriteTeamScreenSeeLater_to_generalHomeFragment)
    }


    fun onTeamSelectionClick(view: View) {
        // Show progress before API comes in

        binding.progressBar.visibility = View.VISIBLE
        // Disabling the button blocks a second tap from sending the event and follow request
        // twice.
        binding.btnPickTeam.isEnabled = false


        val selectedTeamIds = mutableListOf<Long>()
        val selectedTeamsRewriteId = mutableListOf<String>()
        val selectedTeamsName = mutableListOf<String>()
        val selectedLeagueNames = mutableListOf<String>()
        val selectedLeagueRewriteIds = mutableListOf<String>()
        fragmentList.forEach { it ->
            val teams = it.teamsAdapter.selectedList
            selectedTeamIds.addAll(teams.mapNotNull { team -> team.id })
            selectedTeamsRewriteId.addAll(teams.mapNotNull { team -> team.rewriteId })
            selectedTeamsName.addAll(teams.mapNotNull { team -> team.name })

            // An empty page adds nothing above, and this return skips its league, so only leagues
            // with at least one picked team are listed. For example, 2 teams on tab A and none on
            // tab B give league names "A".
            if (teams.isEmpty()) return@forEach
            it.leagueName?.let { name -> selectedLeagueNames.add(name) }
            it.rewriteId?.let { rewriteId -> selectedLeagueRewriteIds.add(rewriteId) }
        }

        // Ids sort numerically, so [12, 3] becomes "3, 12". Rewrite ids use plain string order,
        // while names use a Turkish-locale Collator so letters such as Ç and Ş sort by Turkish
        // rules.
        val selectedTeamIdsString: String = selectedTeamIds.sorted().joinToString(", ")
        val selectedTeamsRewriteIdString: String =
            selectedTeamsRewriteId.sorted().joinToString(", ")
        val selectedTeamsNameString: String =
            selectedTeamsName.sortedWith(Collator.getInstance(Locale("tr")))
                .joinToString(", ")
        val selectedLeagueNamesString: String =
            selectedLeagueNames.sortedWith(Collator.getInstance(Locale("tr")))
                .joinToString(", ")
        val selectedLeagueRewriteIdsString: String =
            selectedLeagueRewriteIds.sorted().joinToString(", ")


        // The event is sent only when at least one selected team has a non-null name, but
        // followTeam below is called either way.
        if (selectedTeamsNameString.isNotEmpty()) {
            val obsalioEvent = BSFavoriteTeamsEvent()
            obsalioEvent.leaguesId = null
            obsalioEvent.leaguesName = selectedLeagueNamesString
            obsalioEvent.leaguesRewriteId = selectedLeagueRewriteIdsString
            obsalioEvent.teamsRewriteId = selectedTeamsRewriteIdString
            obsalioEvent.teamsId = selectedTeamIdsString
            obsalioEvent.teamsName = selectedTeamsNameString
            Obsalio.sendEvent(obsalioEvent)
        }

        // Receives the unsorted ids in page order, not the sorted string sent to analytics.
        viewModel.followTeam(selectedTeamIds)
        lifecycleScope.launch {
            // A fixed one-second wait, not tied to followTeam finishing. The progress bar stays
            // visible until navigation, and the launch is bound to the fragment's lifecycleScope.
            delay(1000)
            findNavController().navigate(R.id.action_favoriteTeamsSelection_to_favoriteTeamsSelection2)
        }

    }

    /**
     * Inner, so created pages can reach updateSelectButton and fragmentList of the outer fragment.
     */
    inner class FavoriteTeamTabAdapter(
        val leagueName: List<String>,
        val rewriteId: List<String>,
        fragment: Fragment,
        val listOfPages: List<ActiveLeagueViewEntity>,
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = listOfPages.size
        override fun createFragment(position: Int): Fragment {
            // Each newly created page gets the selection listener and is registered. Pages the
            // fragment manager restores skip this path and are hooked up in setupPager instead.
            return FavoriteTeamSplashSelectionTeamsFragment.newInstance(
                rewriteId = rewriteId[position],
                leagueName = leagueName[position]
            ).apply {
                teamsAdapter.setSelectedListChangeListener {
                    updateSelectButton()
                }
                fragmentList.add(this)
            }

        }

    }

}
