/*
 * Binds one league choice in a bottom-sheet list, showing its country flag and its name, and
 * reports the league to the click callback.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemBottomSheetLeagueBinding
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity
import com.cyneria.ligtv.glide.ImageHelper

class LiveScoreLeagueSelectionViewHolder(
    val binding: ItemBottomSheetLeagueBinding,
    val clickCallback: (LeagueViewEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: LeagueViewEntity) = with(binding) {

        if (!item.country?.flag.isNullOrEmpty()) {
            ImageHelper.loadImage(item.country?.flag, binding.ivFlag)
            binding.ivFlag.isVisible = true
        } else {
            // INVISIBLE keeps the flag's space, so names stay aligned with rows that have a flag.
            binding.ivFlag.isInvisible = true
        }

        // The EMPTY entry shows a fixed localized label instead of its own name.
        binding.nameText.text = if (item == LeagueViewEntity.EMPTY) root.context.getString(R.string.match_result_blue22) else item.name

        root.setOnClickListener {
            clickCallback.invoke(item)
        }
    }
}
