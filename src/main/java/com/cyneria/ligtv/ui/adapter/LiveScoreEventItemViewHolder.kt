/*
 * Binds one match-summary event row that holds up to two events side by side, each with an
 * optional icon, an optional name and a click that opens a player. The layout direction comes from
 * the entry, so the same layout can serve either side. Each view is set in both branches because
 * recycled holders keep the state of the previous row.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemMatchSummaryEventBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemEvent
import com.cyneria.ligtv.extensions.applyPosition

class LiveScoreEventItemViewHolder(
    val binding: ItemMatchSummaryEventBinding,
    val onItemSelectedListener: (NavRequestCreator) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: LiveScoreEventAdapterItemEvent, position: Int, totalSize: Int) {
        binding.root.applyPosition(position, totalSize)
        // RTL mirrors the row, which swaps the physical side that the first and second events
        // appear on.
        binding.root.layoutDirection = if (entry.isLtr) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
        binding.timeText.text = entry.eventMin.toString()

        if (entry.firstEventIcon != null) {
            binding.homeIcon.setImageResource(entry.firstEventIcon!!)
            binding.homeIcon.isVisible = true
        } else {
            // GONE drops the first icon's space, unlike the second icon, which may stay INVISIBLE.
            binding.homeIcon.isGone = true
        }

        if (entry.secondEventIcon != null) {
            binding.awayIcon.setImageResource(entry.secondEventIcon!!)
            binding.awayIcon.isVisible = true
        } else {
            // Keep the icon's space when there is a second event name to align with
            binding.awayIcon.visibility = if (entry.secondEventName.isNullOrEmpty()) View.GONE else View.INVISIBLE
        }

        if (!entry.firstEventName.isNullOrEmpty()) {
            binding.leftText.text = entry.firstEventName
            binding.leftText.isVisible = true
        } else {
            binding.leftText.isGone = true
        }

        if (!entry.secondEventName.isNullOrEmpty()) {
            binding.rightText.text = entry.secondEventName
            binding.rightText.isVisible = true
        } else {
            binding.rightText.isGone = true
        }

        // Clearing the listener when there is no player id stops a recycled row from opening the
        // player of an earlier entry.
        if (entry.firstEventPlayerRewriteId != null) binding.leftLayout.setOnClickListener {
            onItemSelectedListener(NavRequestCreator.PlayerNavigation(entry.firstEventPlayerRewriteId))
        } else binding.leftLayout.setOnClickListener(null)

        // The same rule applies to the second side, using its own player id.
        if (entry.secondEventPlayerRewriteId != null) binding.rightLayout.setOnClickListener {
            onItemSelectedListener(NavRequestCreator.PlayerNavigation(entry.secondEventPlayerRewriteId))
        } else binding.rightLayout.setOnClickListener(null)
    }
}
