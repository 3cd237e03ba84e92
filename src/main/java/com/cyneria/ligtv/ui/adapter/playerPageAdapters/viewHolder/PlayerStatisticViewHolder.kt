/*
 * Binds one label/value statistics row and styles it by the last-position flag. The last row hides
 * its divider and gets a 6dp bottom margin. Every other row shows the divider and resets the
 * margin to zero, so a recycled view does not keep the last row's look.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerStatisticBinding
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity

class PlayerStatisticViewHolder(
    private val binding: ItemPlayerStatisticBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(statisticItem:StatisticBaseEntity.StatisticItem){
        binding.labelView.text = statisticItem.item.title
        binding.valueView.text = statisticItem.item.value
        // The flag is compared with true, so a null flag is handled like false.
        if (statisticItem.isLastPosition == true){
            binding.dividerView.isVisible = false
            // The last card gets a 6dp bottom margin
            binding.cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // 6dp in pixels, truncated; for example, 18px at density 3.0.
                setMargins(0, 0, 0, (6 * binding.cardView.context.resources.displayMetrics.density).toInt())
            }
        }else{
            binding.dividerView.isVisible = true
            binding.cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, 0)
            }
        }
    }

}
