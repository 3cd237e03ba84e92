/*
 * Binds the leading statistics row, which has an image unlike the normal rows. Each optional value
 * (team name, count, yellow and red cards) toggles its own view, so a recycled holder never keeps
 * stale values.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemStatisticsFirstItemBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItem
import com.cyneria.ligtv.glide.ImageHelper

class StatisticsFirstItemViewHolder(
    private val binding: ItemStatisticsFirstItemBinding,
    private val onItemSelectedListener: (NavRequestCreator?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: StatisticsAdapterItem) {
        // Clearing the listener when there is no navigation stops a recycled row from firing an
        // earlier item's navigation.
        if (item.navigation != null) {
            binding.root.setOnClickListener {
                onItemSelectedListener(item.navigation)
            }
        } else {
            binding.root.setOnClickListener(null)
        }
        // An index of 1 shows as "1.".
        binding.captionView.text = "${item.index}."
        ImageHelper.loadImage(
            url = item.image,
            imageView = binding.imgStatistics,
        )
        binding.valueView.text = item.name

        // Shown only when non-null and non-empty; an empty string hides it like null.
        if (!item.teamName.isNullOrEmpty()) {
            binding.extraView.visibility = View.VISIBLE
            binding.extraView.text = item.teamName
        } else {
            binding.extraView.visibility = View.GONE
        }

        if (item.count != null) {
            binding.labelView.visibility = View.VISIBLE
            binding.labelView.text = item.count.toString()
        } else {
            binding.labelView.visibility = View.GONE
        }

        // A count of 3 shows "3S" in rightContainer. Null or 0 hides the container.
        if (item.yellowCardCount != null && item.yellowCardCount != 0) {
            binding.rightContainer.visibility = View.VISIBLE
            binding.subExtraView.text = "${item.yellowCardCount}S"
        } else {
            binding.rightContainer.visibility = View.GONE
        }

        // Red cards use leftContainer: a count of 2 shows "2K", and null or 0 hides it.
        if (item.redCardCount != null && item.redCardCount != 0) {
            binding.leftContainer.visibility = View.VISIBLE
            binding.detailView.text = "${item.redCardCount}K"
        } else {
            binding.leftContainer.visibility = View.GONE
        }
    }
}
