/*
 * Binds one goal row: its thumbnail, match and player texts, and either a vote button or the
 * goal's order and vote share, depending on the voting state.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemGoalsOfWeekGoalBinding
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import java.util.Calendar

class GoalsOfWeekGoalHolder(
    private val binding: ItemGoalsOfWeekGoalBinding,
    private val listener: GoalsOfWeekAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GoalOfWeekViewEntity) {
        ImageHelper.loadImage(item.thumbnail, binding.ivGrand)

        binding.statusText.text = item.matchName ?: ""
        binding.timeText.text = item.playerNameWithMinute

        val remainingTime = item.voteEndDate.diff(Calendar.getInstance().time)

        // The vote button is hidden once the client has voted or voting is over. A null end date
        // also counts as over, since diff returns false for it.
        if (item.isClientVoted || !remainingTime.first) {
            binding.button.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.text =
                "% " + (item.voteRate?.let { String.format("%.2f", it) }
                    ?: "0")
            binding.titleText.text = item.order.toString()
        } else {
            binding.button.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            binding.button.setOnClickListener {
                listener.onVoteClicked(item)
            }
        }

        // Routes the tap through the owning adapter so the header shows this goal. If another
        // adapter type binds the holder, the tap does nothing.
        binding.root.setOnClickListener {
            (bindingAdapter as? GoalsOfWeekAdapter)?.playVideo(item)
        }
    }
}
