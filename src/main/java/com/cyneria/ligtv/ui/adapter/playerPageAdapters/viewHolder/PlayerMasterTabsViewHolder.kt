/*
 * Builds the tab strip once from the labels in a StatisticTabsItem. Each tab selection is turned
 * into a PlayerMasterTabsEnum for the callback. Later binds leave the existing tabs as they are,
 * so changed labels are not shown.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerMasterTabBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerMasterTabsEnum
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.google.android.material.tabs.TabLayout

/**
 * The player page's master tabs; tab labels are PlayerMasterTabsEnum names.
 */
class PlayerMasterTabsViewHolder(
    private val binding: ItemPlayerMasterTabBinding,
    private val tabsClickListener: (PlayerMasterTabsEnum) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(statisticTabsItem: StatisticBaseEntity.StatisticTabsItem) {
        // Tabs and the listener are added only while the layout is empty, which keeps a rebind
        // from duplicating tabs or stacking listeners.
        if (binding.tabLayout.tabCount == 0) {
            statisticTabsItem.item.forEach { label ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(label), binding.tabLayout.tabCount == 0)
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // valueOf needs the tab text to match an enum constant name exactly. Any other
                    // label throws IllegalArgumentException.
                    tabsClickListener(PlayerMasterTabsEnum.valueOf(tab.text.toString()))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }
}
