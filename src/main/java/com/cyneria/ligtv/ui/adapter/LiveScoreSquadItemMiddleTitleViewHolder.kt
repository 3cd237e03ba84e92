/*
 * Binds a squad middle title row, handing its position and the list size to applyPosition.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLiveScoreSquadMiddleTitleBinding
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem
import com.cyneria.ligtv.extensions.applyPosition

class LiveScoreSquadItemMiddleTitleViewHolder(
    val binding: ItemLiveScoreSquadMiddleTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: LiveScoreSquadAdapterItem, position: Int, totalSize: Int) {
        binding.root.applyPosition(position, totalSize)

        // When the entry has no middle title part, the text is set to null, which leaves it empty.
        binding.titleText.text = entry.liveScoreSquadAdapterItemMiddleTitle?.title
    }

}
