/*
 * Renders player statistics, discipline rows and section titles together in one RecyclerView. Each
 * PlayerAdapterItem carries a statisticItem whose viewType picks a layout id in getItemViewType.
 * onCreateViewHolder maps that id to a binding and holder, and onBindViewHolder casts
 * statisticItem back to the subtype that holder expects. Lists arrive through submitList and are
 * diffed by AsyncListDiffer with the callback below, so the display follows currentList only after
 * each diff finishes.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemPlayerStatisticBinding
import com.cyneria.ligtv.databinding.ItemPlayerStatisticDisciplineBinding
import com.cyneria.ligtv.databinding.ItemPlayerTitleBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerStatisticDisciplineViewHolder
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerStatisticTitleViewHolder
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerStatisticViewHolder

class PlayerStatisticAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val diffUtil = object : DiffUtil.ItemCallback<PlayerAdapterItem>() {

        // Contents are compared only when both items hold the same StatisticBaseEntity subtype;
        // mismatched subtypes, or a null on either side, always report a change. Statistic and
        // discipline rows compare their wrapped item with equality, while titles are equal when
        // compareTo returns 0.
        override fun areContentsTheSame(
            oldItem: PlayerAdapterItem,
            newItem: PlayerAdapterItem
        ): Boolean =
            when {
                (oldItem.statisticItem is StatisticBaseEntity.StatisticItem
                        && newItem.statisticItem is StatisticBaseEntity.StatisticItem) ->
                    (oldItem.statisticItem.item == newItem.statisticItem.item)
                (oldItem.statisticItem is StatisticBaseEntity.StatisticDisciplineItem
                        && newItem.statisticItem is StatisticBaseEntity.StatisticDisciplineItem) ->
                    (oldItem.statisticItem.item == newItem.statisticItem.item)
                (oldItem.statisticItem is StatisticBaseEntity.StatisticTitle
                        && newItem.statisticItem is StatisticBaseEntity.StatisticTitle) ->
                    (oldItem.statisticItem.item.compareTo(newItem.statisticItem.item) == 0)
                else -> false
            }

        // Identity first requires equal viewType and then compares the wrapped item's id for
        // statistics and disciplines, or the title value itself for titles. Any other case is a
        // different item, including two items whose statisticItem is null, since the null viewType
        // reaches the else branch.
        override fun areItemsTheSame(
            oldItem: PlayerAdapterItem,
            newItem: PlayerAdapterItem
        ): Boolean =
            if (oldItem.statisticItem?.viewType == newItem.statisticItem?.viewType) {
                // The casts rely on viewType agreeing with the concrete subtype; an item whose
                // viewType and class disagree throws ClassCastException here.
                when (oldItem.statisticItem?.viewType) {
                    PlayerAdapterItemType.STATISTIC ->
                        (oldItem.statisticItem as StatisticBaseEntity.StatisticItem).item.id ==
                                (newItem.statisticItem as StatisticBaseEntity.StatisticItem).item.id
                    PlayerAdapterItemType.TITLE,
                    ->
                        (oldItem.statisticItem as StatisticBaseEntity.StatisticTitle).item ==
                                (newItem.statisticItem as StatisticBaseEntity.StatisticTitle).item
                    PlayerAdapterItemType.DISCIPLINE,
                    ->
                        (oldItem.statisticItem as StatisticBaseEntity.StatisticDisciplineItem).item.id ==
                                (newItem.statisticItem as StatisticBaseEntity.StatisticDisciplineItem).item.id

                    else -> false
                }
            } else {
                false
            }
    }
    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    // Layout ids double as view types.
    override fun getItemViewType(position: Int): Int =
        when (recyclerListDiffer.currentList[position].statisticItem?.viewType) {
            // Any viewType other than STATISTIC or TITLE, including a null statisticItem, falls
            // through to the discipline layout.
            PlayerAdapterItemType.STATISTIC -> R.layout.item_player_statistic
            PlayerAdapterItemType.TITLE -> R.layout.item_player_title
            else -> R.layout.item_player_statistic_discipline
        }

    /**
     * Dispatches on the holder class built in onCreateViewHolder from the same layout id, so each
     * cast matches its holder as long as viewType matches the subtype. A holder of any other class
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        recyclerListDiffer.currentList[position].run {
            when (holder) {
                is PlayerStatisticViewHolder ->
                    holder.bindTo(this.statisticItem as StatisticBaseEntity.StatisticItem)

                is PlayerStatisticDisciplineViewHolder ->
                    holder.bindTo(this.statisticItem as StatisticBaseEntity.StatisticDisciplineItem)

                is PlayerStatisticTitleViewHolder ->
                    holder.bindTo(this.statisticItem as StatisticBaseEntity.StatisticTitle)
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The else branch mirrors the fallback in getItemViewType, so every layout id it returns
        // gets a holder; unrecognised ids get a discipline holder.
        return when (viewType) {
            R.layout.item_player_statistic -> {
                val binding: ItemPlayerStatisticBinding =
                    ItemPlayerStatisticBinding.inflate(inflater, parent, false)
                PlayerStatisticViewHolder(binding)
            }
            R.layout.item_player_title -> {
                val binding: ItemPlayerTitleBinding =
                    ItemPlayerTitleBinding.inflate(inflater, parent, false)
                PlayerStatisticTitleViewHolder(binding)
            }
            else -> {
                val binding: ItemPlayerStatisticDisciplineBinding =
                    ItemPlayerStatisticDisciplineBinding.inflate(inflater, parent, false)
                PlayerStatisticDisciplineViewHolder(binding)
            }
        }
    }

    /**
     * Views keep showing the previous list until the diff of the new one completes.
     */
    fun submitList(itemList: List<PlayerAdapterItem>) =
        recyclerListDiffer.submitList(itemList)

}
