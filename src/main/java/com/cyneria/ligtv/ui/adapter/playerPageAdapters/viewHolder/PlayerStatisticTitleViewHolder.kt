/*
 * Shows the heading of a statistics section by writing the title entity's string into titleView on
 * each bind.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerTitleBinding
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity

class PlayerStatisticTitleViewHolder(
    private val binding: ItemPlayerTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindTo(statisticTitle:StatisticBaseEntity.StatisticTitle){
        binding.titleView.text = statisticTitle.item
    }
}
