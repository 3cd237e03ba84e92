/*
 * Supplies the ViewPager2 tabs of a team screen, one page per menu entry in listOfPages. Each
 * entry's key picks the tab fragment. Every fragment gets the same team name, team id and
 * analytics name, plus the title of its own entry. The page count is the list size, so positions
 * match list indexes one to one.
 */
package com.cyneria.ligtv.ui.fragment.team

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.MenusItemViewEntity
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureFragment
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamHomeFragment
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffFragment
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStandingFragment
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsFragment
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosFragment

class TeamCollectionAdapter(
    val teamName: String?,
    val teamNameForAnalytics: String?,
    val teamId: Long?,
    fragment: Fragment,
    val listOfPages: List<MenusItemViewEntity>,
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // get throws for an index outside the list. ViewPager2 asks only for positions below
        // getItemCount, which is sized from this same list.
        return when (listOfPages.get(position).key) {
            // The fourth argument is this entry's title and may be null if the entry has none.
            MenuItemType.home -> TeamHomeFragment.newInstance((teamName), teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
            MenuItemType.standing -> TeamStandingFragment.newInstance((teamName), teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
            MenuItemType.fixture -> TeamFixtureFragment.newInstance((teamName), teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
            MenuItemType.staff -> TeamStaffFragment.newInstance((teamName), teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
            MenuItemType.statistic -> TeamStatisticsFragment.newInstance((teamName), teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
            MenuItemType.videos -> TeamVideosFragment.newInstance(teamName, teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
            else -> TeamHomeFragment.newInstance(teamName, teamId, listOfPages.getOrNull(position)?.title, teamNameForAnalytics)
        }
    }

    /**
     * Must stay tied to listOfPages, because createFragment indexes that list by position.
     */
    override fun getItemCount(): Int {
        return listOfPages.size
    }
}
