/*
 * Shows a player's goal events through ListAdapter. Each holder is inflated with data binding and
 * given the selection listener when it is created, and bindTo fills it from the item.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerGoalEventsViewHolder

/**
 * The player's goal events, one row a goal.
 */
class PlayerGoalEventsAdapter(
    private val listener: PlayerGoalEventsSelectionListener
) : ListAdapter<PlayerGoalEventViewEntity, PlayerGoalEventsViewHolder>(object : DiffUtil.ItemCallback<PlayerGoalEventViewEntity>() {
    /**
     * Both checks use equals, so a goal event that changes in any field is treated as a different
     * item. Its row is replaced, not rebound.
     */
    override fun areItemsTheSame(oldItem: PlayerGoalEventViewEntity, newItem: PlayerGoalEventViewEntity) = oldItem == newItem
    override fun areContentsTheSame(oldItem: PlayerGoalEventViewEntity, newItem: PlayerGoalEventViewEntity) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayerGoalEventsViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_goal_event, parent, false),
        listener
    )

    override fun onBindViewHolder(holder: PlayerGoalEventsViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }
}
