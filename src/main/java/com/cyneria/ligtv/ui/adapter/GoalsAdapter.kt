/*
 * A ListAdapter of matches, diffed by match id, where each card binds the teams, the score, the
 * date and the home logo. Each card builds a nested GoalsMatchEventAdapter for its events. Both
 * the card and its event rows call onPlayClickListener with a video URL, an entity and a flag:
 * true for the match highlight, false for an event clip. The share button hands the highlight page
 * link to onShareClickListener.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemGoalsMatchBinding
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.glide.ImageHelper

/**
 * Goals page: one card per match with its highlight (play and share) and its events below it.
 */
class GoalsAdapter(
    private val onShareClickListener: (String) -> Unit,
    private val onPlayClickListener: (String, GoalEventViewEntity, Boolean) -> Unit
) : ListAdapter<GoalEventViewEntity, GoalsAdapter.GoaslMatchViewHolder>(DiffCallbackGoalEvent) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoaslMatchViewHolder(
        ItemGoalsMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: GoaslMatchViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * Inner, so its click handlers reach the adapter's two listeners.
     */
    inner class GoaslMatchViewHolder(val binding: ItemGoalsMatchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: GoalEventViewEntity) {
            binding.titleText.text = "${item.homeTeam?.name} - ${item.awayTeam?.name}"
            binding.scoreText.text = "${item.homeTeam?.matchScore} - ${item.awayTeam?.matchScore}"
            binding.dateText.text = item.matchDate.toFormat(DateFormatTypes.FORMAT_12)
            ImageHelper.loadImage(item.homeTeam?.logo, binding.image)
            // Event rows play their own clip; the card plays the match highlight.
            binding.recyclerView.adapter = GoalsMatchEventAdapter(false, item.matchId) { videoUrl, goal, _ ->
                videoUrl?.let { onPlayClickListener(it, goal, false) }
            }.apply { submitList(item.matchEvents ?: emptyList()) }
            binding.image.setOnClickListener {
                // No highlight URL means the image tap is ignored.
                item.highlightVideoUrl?.let { onPlayClickListener(it, item, true) }
            }
            binding.button.setOnClickListener {
                // Only a match with a highlight page link can be shared.
                item.highlightPageLink?.let { onShareClickListener(it) }
            }
        }
    }

    /**
     * Matches keep their identity by matchId, so a changed score rebinds the same card instead of
     * replacing it.
     */
    private object DiffCallbackGoalEvent : DiffUtil.ItemCallback<GoalEventViewEntity>() {
        override fun areItemsTheSame(oldItem: GoalEventViewEntity, newItem: GoalEventViewEntity) =
            oldItem.matchId == newItem.matchId

        override fun areContentsTheSame(oldItem: GoalEventViewEntity, newItem: GoalEventViewEntity) =
            oldItem == newItem
    }
}
