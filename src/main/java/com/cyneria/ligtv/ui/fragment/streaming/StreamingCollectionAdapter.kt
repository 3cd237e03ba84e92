/*
 * Gives ViewPager2 one StreamingDetailFragment per day page for a single channel, each dated from
 * its matching menu entry.
 */
package com.cyneria.ligtv.ui.fragment.streaming

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyneria.ligtv.entity.viewEntity.StreamingMenusItemViewEntity

class StreamingCollectionAdapter(
    fragment: Fragment,
    val channelId: Int,
    val listOfPages: List<StreamingMenusItemViewEntity>
) : FragmentStateAdapter(fragment) {

    /**
     * listOfPages needs at least seven entries, or createFragment throws when indexing.
     */
    override fun getItemCount(): Int = 7  //Days of Week

    override fun createFragment(position: Int): Fragment =
        StreamingDetailFragment.newInstance(channelId, listOfPages[position].date)
}
