/*
 * Shows player header rows from PlayerAdapterItem entries whose statistic item must be a
 * StatisticHeaderItem. Lists go through an AsyncListDiffer, which diffs them off the main thread
 * before updating rows. Each bound row gets its header data and the team mates callback.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.databinding.ItemPlayerHeaderBinding
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerHeaderViewHolder

class PlayerHeaderAdapter(
    private val onTeamMatesClick: (List<SquadViewEntity>) -> Unit
): RecyclerView.Adapter<PlayerHeaderViewHolder>() {

    private val diffUtil = object : DiffUtil.ItemCallback<PlayerAdapterItem>(){
        override fun areItemsTheSame(oldItem: PlayerAdapterItem, newItem: PlayerAdapterItem): Boolean {
            // Rows match when their player ids are equal. Two headers with no player, or with
            // players lacking ids, both give null and so count as the same row. An item that is
            // not a StatisticHeaderItem makes the cast throw.
            return (oldItem.statisticItem as StatisticBaseEntity.StatisticHeaderItem).item.player?.id ==
                    (newItem.statisticItem as StatisticBaseEntity.StatisticHeaderItem).item.player?.id
        }

        override fun areContentsTheSame(oldItem: PlayerAdapterItem, newItem: PlayerAdapterItem): Boolean {
            // Relies on the statistic item's equals. A false result rebinds the matched row in
            // place instead of replacing it.
            return oldItem.statisticItem == newItem.statisticItem
        }
    }

    /**
     * Public, so outside code can read its currentList. The item count and binding both read this
     * same list, so they always agree with the last finished diff.
     */
    val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount() = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerHeaderViewHolder =
        PlayerHeaderViewHolder(
            ItemPlayerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    fun submitList(itemList: List<PlayerAdapterItem>){
        recyclerListDiffer.submitList(itemList)
    }

    override fun onBindViewHolder(holder: PlayerHeaderViewHolder, position: Int) {
        holder.bindTo(
            recyclerListDiffer.currentList [position].statisticItem as StatisticBaseEntity.StatisticHeaderItem,
            onTeamMatesClick
        )
    }
}
