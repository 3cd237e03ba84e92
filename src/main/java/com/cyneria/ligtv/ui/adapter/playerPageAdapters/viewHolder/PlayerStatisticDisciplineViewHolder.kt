/*
 * Binds a discipline row by showing the red-card count followed by "K" in nameView and the
 * yellow-card count followed by "S" in valueView.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerStatisticDisciplineBinding
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity

class PlayerStatisticDisciplineViewHolder(
    private val binding: ItemPlayerStatisticDisciplineBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The lint warning is silenced because both texts are built from string templates instead of
     * resources.
     */
    @SuppressLint("SetTextI18n")
    fun bindTo(statisticDisciplineItem:StatisticBaseEntity.StatisticDisciplineItem){

        binding.nameView.text = "${statisticDisciplineItem.item.redCards}K"
        binding.valueView.text = "${statisticDisciplineItem.item.yellowCards}S"

    }
}
