/*
 * Shows the player page tab bar from PlayerAdapterItem entries that each wrap a StatisticTabsItem.
 * submitList hands lists to an AsyncListDiffer. Every view holder gets the same click callback,
 * which takes a PlayerMasterTabsEnum.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.databinding.ItemPlayerMasterTabBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerMasterTabsEnum
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerMasterTabsViewHolder

class PlayerMasterTabsAdapter(
    private val tabsClickListener: (PlayerMasterTabsEnum) -> Unit
): RecyclerView.Adapter<PlayerMasterTabsViewHolder>() {

    private val diffUtil = object : DiffUtil.ItemCallback<PlayerAdapterItem>(){
        override fun areItemsTheSame(
            oldItem: PlayerAdapterItem,
            newItem: PlayerAdapterItem,
        ): Boolean {
            // Identity here is only the number of tabs. An old row with three tabs and a new row
            // with three different tabs count as the same row, so areContentsTheSame decides
            // whether that row is rebound. Three tabs against four counts as one removal plus one
            // insertion. A row not holding a StatisticTabsItem makes the cast throw.
            return (oldItem.statisticItem as StatisticBaseEntity.StatisticTabsItem).item.size ==
                    (newItem.statisticItem as StatisticBaseEntity.StatisticTabsItem).item.size
        }

        override fun areContentsTheSame(
            oldItem: PlayerAdapterItem,
            newItem: PlayerAdapterItem,
        ): Boolean {
            return oldItem.statisticItem == newItem.statisticItem
        }
    }

    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PlayerMasterTabsViewHolder =
        PlayerMasterTabsViewHolder(
            ItemPlayerMasterTabBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            tabsClickListener
        )

    fun submitList(itemList: List<PlayerAdapterItem>) {
        recyclerListDiffer.submitList(itemList)
    }

    /**
     * The cast requires a StatisticTabsItem at every position, and the holder receives that
     * wrapper directly.
     */
    override fun onBindViewHolder(holder: PlayerMasterTabsViewHolder, position: Int) {
        (recyclerListDiffer.currentList [position].statisticItem as StatisticBaseEntity.StatisticTabsItem)
            .let(holder::bindTo)
    }
}
