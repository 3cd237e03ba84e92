/*
 * Binds a section title row: a localized title taken from a string resource, and a score text,
 * with placement set from the position and list size.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemMatchSummaryEventTitleBinding
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemTitle
import com.cyneria.ligtv.extensions.applyPosition

class LiveScoreEventTitleHolderViewHolder(val bindinig: ItemMatchSummaryEventTitleBinding) : RecyclerView.ViewHolder(bindinig.root) {

    fun bind(entry: LiveScoreEventAdapterItemTitle, position: Int, totalSize: Int) {
        bindinig.root.applyPosition(position, totalSize)
        // A null title resource sets the text to null, which clears any title left from a recycled
        // row.
        bindinig.titleText.text = entry.title?.let {
            bindinig.titleText.context.getString(it)
        }
        bindinig.scoreText.text = entry.titleScore
    }
}
