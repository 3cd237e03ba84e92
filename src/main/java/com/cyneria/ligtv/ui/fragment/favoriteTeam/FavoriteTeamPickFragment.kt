/*
 * Shows one tab per league and lets the user mark favorite teams across the tabs, then reports and
 * saves the choice and leaves the screen. League data from the view model builds a ViewPager2
 * once. Each page fragment, whether newly created or restored, goes into fragmentList with a
 * listener that updates the pick button's enabled state. Pressing pick gathers the selections from
 * every tracked page, sends a sorted analytics event, asks the view model to follow the teams, and
 * pops the screen after a short delay.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentSelectionFavoriteTeamsBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.setButtonColor
import com.cyneria.ligtv.ui.adapter.GrandAdapter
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
class FavoriteTeamPickFragment : Hilt_FavoriteTeamPickFragment<FragmentSelectionFavoriteTeamsBinding>() {


    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    private val viewModel: FavoriteTeamsSelectionViewModel by viewModels()

    private var topAdAdapter: GrandAdapter = GrandAdapter(lifecycle, null, null)

    /**
     * Entries are only ever added here, never removed. This list is the one source for both the
     * button state and the pick collection.
     */
    private var fragmentList = mutableListOf<FavoriteTeamPickTeamsFragment>()

    override val layoutResource: Int = R.layout.fragment_selection_favorite_teams

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        binding.run {
            progressBar.visibility = View.GONE
            // The button starts disabled. It is enabled only after a tracked page reports a
            // selection or attachRestoredPages recomputes the state.
            btnPickTeam.isEnabled = false
            btnPickTeam.setBackgroundColor(resources.getColor(R.color.colorDisabled))
            recyclerView.adapter = topAdAdapter
        }

        setupAdViews()

        viewModel.liveFavoriteLeagues.observe(viewLifecycleOwner) {
            onMainPageChanged(it)
        }

        getData()

        teamSelection()


        return binding.root
    }

    private fun getData() {

        viewModel.getLeagues()
    }

    private fun onMainPageChanged(leaguePageLayoutViewEntity: MainPageViewEntity?) {
        // Null emissions are ignored, so the pager is built only from real league data.
        leaguePageLayoutViewEntity?.let {
            setupPager(leaguePageLayoutViewEntity)
        }
    }

    private fun setupAdViews() {

        val adList = listOf(adGrandAdapterItem(null))


        topAdAdapter.run {
            updateDataSet(adList)
        }

    }

    private fun setupPager(leaguePageLayoutViewEntity: MainPageViewEntity) {
        // The pager is built once. Later emissions of liveFavoriteLeagues leave the existing
        // adapter and tabs in place.
        if (binding.viewPager.adapter != null) {
            return
        }
        // Null tags means no pager is shown. Null entries are dropped first, so titles, rewriteIds
        // and pages share the same indices.
        leaguePageLayoutViewEntity.tags?.filterNotNull()?.let { leagues ->
            val tabTitles = leagues.map { it.name.orEmpty() }
            val rewriteIds = leagues.map { it.rewriteId.orEmpty() }


            val adapter = FavoriteTeamTabAdapter(tabTitles, rewriteIds, this, leagues)

            binding.viewPager.adapter = adapter
            // Called right after the adapter is set, so pages the child fragment manager already
            // holds get listeners and the button reflects their selections.
            adapter.attachRestoredPages()
            // Keeps every tab offscreen, so each page is created and tracked in fragmentList. For
            // example, 3 leagues gives a limit of 3. ViewPager2 rejects a limit of 0, hence
            // coerceAtLeast(1).
            binding.viewPager.offscreenPageLimit = adapter.itemCount.coerceAtLeast(1)

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = adapter.listOfPages[position].name
            }.attach()
        }
    }

    /**
     * Declared inner so it can reach fragmentList, binding and childFragmentManager of the
     * enclosing fragment.
     */
    inner class FavoriteTeamTabAdapter(
        val leagueName: List<String>,
        val rewriteId: List<String>,
        fragment: Fragment,
        val listOfPages: List<ActiveLeagueViewEntity>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            val fragment = FavoriteTeamPickTeamsFragment.newInstance(
                rewriteId[position],
                leagueName[position]
            )


            fragment.teamsAdapter.setSelectedListChangeListener {
                updatePickButtonState()
            }
            fragmentList.add(fragment)

            return fragment
        }

        override fun getItemCount(): Int {
            return listOfPages.size
        }

        // Pages restored from saved state skip createFragment, so they are hooked up here.
        fun attachRestoredPages() {
            // Pages already in fragmentList are skipped, so the same page is never tracked twice.
            childFragmentManager.fragments.filterIsInstance<FavoriteTeamPickTeamsFragment>()
                .filter { it !in fragmentList }
                .forEach { page ->
                    page.teamsAdapter.setSelectedListChangeListener {
                        updatePickButtonState()
                    }
                    fragmentList.add(page)
                }
            updatePickButtonState()
        }

        private fun updatePickButtonState() {
            // For example, with two pages holding 0 and 2 selected teams, the button is enabled.
            val anySelected = fragmentList.any { fragment ->
                fragment.teamsAdapter.selectedList.isNotEmpty()
            }

            binding.btnPickTeam.isEnabled = anySelected
            if (anySelected) {
                binding.btnPickTeam.setButtonColor(R.color.colorPrimary)
            } else {
                binding.btnPickTeam.setButtonColor(R.color.colorDisabled)
            }
        }
    }


    private fun teamSelection() {
        binding.btnPickTeam.setOnClickListener {
            onPickButtonClick(it)
        }
    }

    private fun onPickButtonClick(view: View) {
        binding.progressBar.visibility = View.VISIBLE
        // Disabling the button blocks repeated taps while the delayed navigation is pending.
        binding.btnPickTeam.isEnabled = false

        val idList = mutableListOf<Long>()
        val rewriteIdList = mutableListOf<String>()
        val nameList = mutableListOf<String>()
        val leagueNameList = mutableListOf<String>()
        val leagueRewriteIdList = mutableListOf<String>()
        // Turkish collation orders names by Turkish alphabet rules, not by raw code points.
        val turkishCollator = Collator.getInstance(Locale("tr"))

        fragmentList.forEach { fragment ->
            val selected = fragment.teamsAdapter.selectedList
            // Null fields are dropped independently, so the id, rewriteId and name lists can
            // differ in length.
            idList.addAll(selected.mapNotNull { it.id })
            rewriteIdList.addAll(selected.mapNotNull { it.rewriteId })
            nameList.addAll(selected.mapNotNull { it.name })

            // A league is listed only if its page contributed a selection. For example, with pages
            // A (2 teams) and B (none), leagueNames becomes "A".
            if (selected.isNotEmpty()) {
                fragment.leagueName?.let { leagueNameList.add(it) }
                fragment.rewriteId?.let { leagueRewriteIdList.add(it) }
            }
        }

        // Ids sort numerically: [12, 3] becomes "3, 12".
        val teamIds = idList.sorted().joinToString(", ") { it.toString() }
        val teamRewriteIds = rewriteIdList.sorted().joinToString(", ")
        val teamNames = nameList.sortedWith(turkishCollator).joinToString(", ")
        val leagueNames = leagueNameList.sortedWith(turkishCollator).joinToString(", ")
        val leagueRewriteIds = leagueRewriteIdList.sorted().joinToString(", ")

        // The event is sent only when at least one team name was collected. followTeam below runs
        // regardless, even with an empty list.
        if (teamNames.isNotEmpty()) {
            val bsFavoriteTeamsEvent = BSFavoriteTeamsEvent().apply {
                setLeaguesId(null)
                setLeaguesName(leagueNames)
                setLeaguesRewriteId(leagueRewriteIds)
                setTeamsRewriteId(teamRewriteIds)
                setTeamsId(teamIds)
                setTeamsName(teamNames)
            }

            Obsalio.sendEvent(bsFavoriteTeamsEvent)
        }

        viewModel.followTeam(idList)

        // Waits 1000 ms and then pops the screen. The coroutine is tied to the fragment's
        // lifecycle, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            findNavController().popBackStack()
        }
    }




}
