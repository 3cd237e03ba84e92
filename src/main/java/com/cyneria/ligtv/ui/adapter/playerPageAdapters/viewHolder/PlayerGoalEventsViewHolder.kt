/*
 * Fills one goal row from a PlayerGoalEventViewEntity and reports a tap on the row to the shared
 * selection listener.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerGoalEventBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerGoalEventsSelectionListener

/**
 * One goal of the player: the match, the minute and the goal's highlight.
 */
class PlayerGoalEventsViewHolder(
    private val binding: ItemPlayerGoalEventBinding,
    private val listener: PlayerGoalEventsSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: PlayerGoalEventViewEntity) {
        // A missing team name becomes an empty string, so a match with neither team shows just " -
        // ".
        binding.teamName.text = "${item.homeTeam?.name ?: ""} - ${item.awayTeam?.name ?: ""}"
        // A minute of 67 is shown as 67'. A null minute clears the text so a recycled row keeps no
        // stale value.
        binding.minuteText.text = item.matchEvents?.minute?.let { "$it'" } ?: ""
        binding.playerName.text = item.matchEvents?.description
        ImageHelper.loadImage(item.matchEvents?.thumbnail, binding.playerImage)
        // Set again on every bind so the click always reports the item now shown.
        binding.root.setOnClickListener { listener.onHighlightSelected(item) }
    }
}
