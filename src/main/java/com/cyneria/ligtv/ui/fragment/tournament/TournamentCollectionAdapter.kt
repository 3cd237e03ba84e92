/*
 * Supplies a ViewPager2 with one tournament page per menu entry, building each page's fragment on
 * demand from the entry's key. Every page receives leagueName. Most pages also get the entry's
 * title and leagueNameForAnalytics, while the Formula 1 variants use a factory taking a true flag
 * instead. Page order and count follow listOfPages exactly.
 */
package com.cyneria.ligtv.ui.fragment.tournament

import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.base.RefreshBaseFragment
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.MenusItemViewEntity
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentFixtureFragment
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentHomeFragment
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentPhotoGalleriesFragment
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingFragment
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStatisticsFragment
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentTeamsFragment
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentVideosFragment

@UnstableApi
class TournamentCollectionAdapter(
    val leagueName: String?,
    val leagueNameForAnalytics: String?,
    fragment: Fragment,
    val listOfPages: List<MenusItemViewEntity>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // title is null when the entry has none; the key lookup below indexes directly, relying on
        // position staying below getItemCount.
        val title = listOfPages.getOrNull(position)?.title
        val fragment: RefreshBaseFragment<*> = when (listOfPages[position].key) {
            MenuItemType.home ->
                if (leagueName == "formula-1")
                    TournamentHomeFragment.newInstanceForFormula(leagueName, true)
                else TournamentHomeFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            MenuItemType.standing ->
                TournamentStandingFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            MenuItemType.fixture ->
                TournamentFixtureFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            MenuItemType.teams ->
                TournamentTeamsFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            MenuItemType.statistic ->
                TournamentStatisticsFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            MenuItemType.photogalleries ->
                TournamentPhotoGalleriesFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            MenuItemType.videos ->
                TournamentVideosFragment.newInstance(leagueName, title, leagueNameForAnalytics)
            // F1 fixture and standing reuse the regular fragment classes through their flag-taking
            // factories, with no title or analytics name; any key not listed here falls back to
            // the home page.
            MenuItemType.f1fixture ->
                TournamentFixtureFragment.newInstance(leagueName, true)
            MenuItemType.f1standing ->
                TournamentStandingFragment.newInstance(leagueName, true)
            else -> TournamentHomeFragment.newInstance(leagueName, title, leagueNameForAnalytics)
        }
        return fragment
    }

    /**
     * An empty menu list gives zero pages.
     */
    override fun getItemCount(): Int {
        return listOfPages.size
    }
}
