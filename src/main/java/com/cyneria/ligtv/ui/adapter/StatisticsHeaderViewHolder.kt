/*
 * Binds a section header in the statistics list and sets its top spacing by position.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemStatisticsHeaderBinding
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItem

class StatisticsHeaderViewHolder(private val binding: ItemStatisticsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // 30dp converted to pixels
    val dip30 = (binding.root.context.resources.displayMetrics.density * 30).toInt()

    fun bindTo(item: StatisticsAdapterItem, position: Int) {
        // Only position 0 gets no top padding; every later header gets dip30. With density 2.0,
        // dip30 is 60px. Both branches set padding because a recycled holder can move between
        // positions.
        if (position == 0) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        } else {
            binding.root.setPadding(
                binding.root.paddingLeft,
                dip30,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }

        // Title and description are set even when null, which clears text from a recycled row.
        binding.titleView.text = item.title
        binding.descriptionView.text = item.titleDescription
    }
}
