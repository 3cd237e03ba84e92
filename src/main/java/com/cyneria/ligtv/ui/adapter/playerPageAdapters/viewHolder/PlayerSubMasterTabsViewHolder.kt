/*
 * Builds a row of tabs from a list of labels and reports each selected tab's position to the
 * callback supplied by the adapter. Tabs are created only while the TabLayout is empty, so
 * rebinding a recycled holder keeps the existing tabs and their selection. The selection listener
 * is one shared object created with the holder.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemSubMasterTabBinding
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.google.android.material.tabs.TabLayout

class PlayerSubMasterTabsViewHolder(
    private val binding: ItemSubMasterTabBinding,
    private val tabsClickListener:(Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun createNewTabs(item:List<String>){
        // Because of this check, a different label list on a later bind is not applied to a view
        // that already has tabs.
        if (binding.tabLayout.tabCount == 0) {
            for (label in item) {
                val tab = binding.tabLayout.newTab()
                tab.text = label
                // tabCount is read before each add, so only the first label is added as the
                // selected tab; for ["A","B"], "A" is selected and "B" is not.
                when (binding.tabLayout.tabCount) {
                    0 -> {
                        binding.tabLayout.addTab(tab, true)
                    }
                    else -> {
                        binding.tabLayout.addTab(tab, false)
                    }
                }
            }
        }
    }

    fun bindTo(statisticTabsItem: StatisticBaseEntity.StatisticTabsItem){
        createNewTabs(statisticTabsItem.item)
        // The listener is attached only after the tabs exist, so the first tab's initial selection
        // on the first bind does not reach tabsClickListener.
        binding.tabLayout.addOnTabSelectedListener(onTabsSelectedListener)
    }

    private val onTabsSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabsClickListener(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

    }

}
