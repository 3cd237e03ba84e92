/*
 * Shows a player's seasonal information as a list of rows. Callers pass a whole list to
 * submitList, AsyncListDiffer diffs it against the current list using the callback below, and
 * RecyclerView then creates and binds rows from currentList. Each row is also told whether it is
 * the final one.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemPlayerProfileBinding
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerProfileViewHolder

class PlayerProfileAdapter : RecyclerView.Adapter<PlayerProfileViewHolder>() {

    /**
     * Items are matched by the id of seasonItem, so a season whose other fields change is rebound
     * in place rather than removed and re-added. Contents use full equality. Two items whose
     * seasonItem or id is null on both sides count as the same item.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<SeasonalInformationViewEntity>() {

        override fun areContentsTheSame(
            oldItem: SeasonalInformationViewEntity,
            newItem: SeasonalInformationViewEntity
        ): Boolean = (oldItem == newItem)

        override fun areItemsTheSame(
            oldItem: SeasonalInformationViewEntity,
            newItem: SeasonalInformationViewEntity
        ): Boolean = (oldItem.seasonItem?.id == newItem.seasonItem?.id)
    }
    /**
     * Holds the displayed list. Size and position reads all go through currentList, so counts and
     * bindings match what the differ has already dispatched.
     */
    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerProfileViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemPlayerProfileBinding =
            ItemPlayerProfileBinding.inflate(inflater, parent, false)
        return PlayerProfileViewHolder(binding)
    }

    /**
     * The displayed rows change only after the diff completes, and AsyncListDiffer ignores a
     * second submit of the same list instance.
     */
    fun submitList(itemList: List<SeasonalInformationViewEntity>) =
        recyclerListDiffer.submitList(itemList)

    /**
     * The flag is true only for the last position, e.g. position 2 in a three-item list; with one
     * item, position 0 is both first and last.
     */
    override fun onBindViewHolder(holder: PlayerProfileViewHolder, position: Int) =
        holder.bindTo(
            recyclerListDiffer.currentList[position]!!,
            (recyclerListDiffer.currentList.size - 1 == position)
        )
}
