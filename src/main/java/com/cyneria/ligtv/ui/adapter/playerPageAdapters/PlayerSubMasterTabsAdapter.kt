/*
 * Shows sub-tab rows for the player page, each bound from a StatisticTabsItem, and forwards taps
 * to the callback given at construction. Lists come in through submitList and are diffed by
 * AsyncListDiffer. Each holder receives the same tabsClickListener when it is created, so one
 * callback serves every row.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemSubMasterTabBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerSubMasterTabsViewHolder

/**
 * This callback is passed unchanged to each holder this adapter creates.
 */
class PlayerSubMasterTabsAdapter(
    private val tabsClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<PlayerSubMasterTabsViewHolder>() {

    private val diffUtil = object : DiffUtil.ItemCallback<PlayerAdapterItem>() {

        override fun areContentsTheSame(
            oldItem: PlayerAdapterItem,
            newItem: PlayerAdapterItem
        ): Boolean = (oldItem.statisticItem == newItem.statisticItem)

        // Two rows count as the same item when their tab lists have the same size. For example,
        // two rows of three tabs match even if the entries differ, and areContentsTheSame then
        // decides whether the row is rebound. Every statisticItem is cast to StatisticTabsItem, so
        // the list must hold only that subtype.
        override fun areItemsTheSame(
            oldItem: PlayerAdapterItem,
            newItem: PlayerAdapterItem
        ): Boolean =
            (oldItem.statisticItem as StatisticBaseEntity.StatisticTabsItem).item.size ==
                    (newItem.statisticItem as StatisticBaseEntity.StatisticTabsItem).item.size
    }
    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayerSubMasterTabsViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSubMasterTabBinding.inflate(inflater, parent, false)
        return PlayerSubMasterTabsViewHolder(binding, tabsClickListener)
    }

    fun submitList(itemList: List<PlayerAdapterItem>) =
        recyclerListDiffer.submitList(itemList)

    /**
     * This cast shares the diff callback's precondition that every item wraps a StatisticTabsItem.
     */
    override fun onBindViewHolder(holder: PlayerSubMasterTabsViewHolder, position: Int) =
        holder.bindTo(recyclerListDiffer.currentList[position].statisticItem as StatisticBaseEntity.StatisticTabsItem)
}
