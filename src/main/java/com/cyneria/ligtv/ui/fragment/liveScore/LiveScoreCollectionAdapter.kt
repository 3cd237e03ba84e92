/*
 * Supplies the match-center ViewPager2 with one fragment per menu item. The item at each pager
 * position decides which tab fragment is built, and most of them also receive the match id.
 */
package com.cyneria.ligtv.ui.fragment.liveScore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.entity.viewEntity.LiveScoreMenusItemType
import com.cyneria.ligtv.entity.viewEntity.LiveScoreMenusItemViewEntity
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreLineUpFragment
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreMatchSummaryFragment
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScorePreviousMatchesFragment
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreSquadFragment
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreVideosFragment

class LiveScoreCollectionAdapter(
    val matchId: Long,
    fragment: Fragment,
    val listOfPages: List<LiveScoreMenusItemViewEntity>
) :
    FragmentStateAdapter(fragment) {

    /**
     * Positions run from 0 to size minus one and index straight into listOfPages.
     */
    override fun getItemCount(): Int = listOfPages.size

    /**
     * The item's title is a string resource id; configureTab resolves the same id for the tab
     * label.
     */
    override fun createFragment(position: Int): Fragment {

        // Return a NEW fragment instance in createFragment(int)

        val title = listOfPages[position].title

        // This when is an expression without an else branch, so it compiles only because these
        // five cases cover every key value; a new key needs a branch here.
        val fragment: BaseFragment<*> = when (listOfPages[position].key) {
            LiveScoreMenusItemType.summary -> {

                LiveScoreMatchSummaryFragment.newInstance(matchId = matchId, tabName = title)
            }

            LiveScoreMenusItemType.previous -> {
                LiveScorePreviousMatchesFragment.newInstance(matchId = matchId, matchTitle = title)
            }

            LiveScoreMenusItemType.lineup -> {
                LiveScoreLineUpFragment.newInstance(matchId = matchId, matchTitle = title)
            }

            LiveScoreMenusItemType.squad -> {
                LiveScoreSquadFragment.newInstance(matchId, title)
            }

            LiveScoreMenusItemType.videos -> {
                // The videos tab is the only one built without the match id.
                LiveScoreVideosFragment.newInstance(title)
            }

        }

        return fragment

    }
}
