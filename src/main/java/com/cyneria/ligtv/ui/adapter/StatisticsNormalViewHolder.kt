/*
 * Binds a regular statistics row with the same data as the first-item row, but without an image
 * and with different view ids. Index goes to subValueView, team name to detailView, yellow cards
 * to extraView and red cards to captionView.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemStatisticsBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItem

class StatisticsNormalViewHolder(
    private val binding: ItemStatisticsBinding,
    private val onItemSelectedListener: (NavRequestCreator?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: StatisticsAdapterItem) {

        // Plain number with no trailing dot: index 4 shows "4".
        binding.subValueView.text = item.index.toString()
        binding.valueView.text = item.name

        // The listener is removed when there is no navigation so recycled rows do not keep an old
        // target.
        if (item.navigation != null) {
            binding.root.setOnClickListener {
                onItemSelectedListener(item.navigation)
            }
        } else {
            binding.root.setOnClickListener(null)
        }

        if (!item.teamName.isNullOrEmpty()) {
            binding.detailView.visibility = View.VISIBLE
            binding.detailView.text = item.teamName
        } else {
            binding.detailView.visibility = View.GONE
        }

        // A count of 0 is still shown; only null hides the label.
        if (item.count != null) {
            binding.labelView.visibility = View.VISIBLE
            binding.labelView.text = item.count.toString()
        } else {
            binding.labelView.visibility = View.GONE
        }

        // A count of 5 shows "5S". Null or 0 hides rightContainer.
        if (item.yellowCardCount != null && item.yellowCardCount != 0) {
            binding.rightContainer.visibility = View.VISIBLE
            binding.extraView.text = "${item.yellowCardCount}S"
        } else {
            binding.rightContainer.visibility = View.GONE
        }

        // A count of 1 shows "1K" in leftContainer. Null or 0 hides it.
        if (item.redCardCount != null && item.redCardCount != 0) {
            binding.leftContainer.visibility = View.VISIBLE
            binding.captionView.text = "${item.redCardCount}K"
        } else {
            binding.leftContainer.visibility = View.GONE
        }

    }

}
