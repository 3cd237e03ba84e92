/*
 * Binds the player page header from a StatisticHeaderItem. It sets the text fields, loads two
 * images through ImageHelper, and ties one button's visibility and click to the team-mates list.
 * The click callback is supplied by the caller on each bind.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerHeaderBinding
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.glide.ImageHelper

/**
 * Player name, position and photo with the current team's logo; the action button opens the
 * team-mates list when there is one.
 */
class PlayerHeaderViewHolder(
    private val binding: ItemPlayerHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: StatisticBaseEntity.StatisticHeaderItem, onTeamMatesClick: (List<SquadViewEntity>) -> Unit) {
        val header = item.item
        binding.titleText.text = header.player?.name
        binding.subtitleText.text = header.player?.position
        binding.descriptionText.text = header.currentTeam?.name
        ImageHelper.loadImage(header.player?.playerImage, binding.icon)
        ImageHelper.loadImage(header.currentTeam?.logo, binding.logo)
        val teamMates = header.playerTeamMates
        // A null or empty list hides the button, so a visible button always has at least one
        // team-mate to pass on.
        binding.actionButton.visibility = if (teamMates.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The lambda captures the list read during this bind. If that list is null, a tap does
        // nothing.
        binding.actionButton.setOnClickListener { teamMates?.let(onTeamMatesClick) }
    }
}
