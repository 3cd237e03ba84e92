/*
 * Provides a remaining-time helper and the goal-of-the-week list adapter, which picks a header or
 * goal holder from each item's type. The adapter also lets a tapped goal be shown in the header.
 * playVideo copies the tapped goal's fields into the header item and submits the new list. The
 * diff callback treats the header as the same row, so it is rebound rather than replaced.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemGoalsOfWeekGoalBinding
import com.cyneria.ligtv.databinding.ItemGoalsOfWeekHeaderBinding
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntityType
import java.util.Date

/**
 * Returns whether this date still lies after [otherDate], together with the
 * remaining time as Turkish text in its largest unit.
 */
internal fun Date?.diff(otherDate: Date): Pair<Boolean, String> {
    // A null date and a date already past both yield false with empty text.
    if (this == null) {
        return Pair(false, "")
    }
    val difference = time - otherDate.time
    return if (difference < 0) {
        Pair(false, "")
    } else {
        // Integer division truncates each unit, and only the largest non-zero unit is reported.
        // For example, 90,061,000 ms is 90,061 s, or 25 hours and 1 day, giving "bir gün".
        // 5,400,000 ms gives 1 hour and drops the 30 minutes. A difference of exactly zero still
        // returns true.
        val seconds = difference / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val remainingSeconds = seconds % 60
        val days = hours / 24
        val text = if (days > 0) {
            if (days.toInt() == 1) "bir gün" else "$days gün"
        } else if (hours > 0) {
            "$hours saat"
        } else if (minutes > 0) {
            "$minutes dakika"
        } else {
            "$remainingSeconds saniye"
        }
        Pair(true, text)
    }
}

/**
 * Goal-of-the-week page: a header row with the player and vote totals, then one row per goal.
 */
class GoalsOfWeekAdapter(
    private val lifecycle: Lifecycle,
    private val listener: GoalsOfWeekAdapterListener
) : ListAdapter<GoalOfWeekViewEntity, RecyclerView.ViewHolder>(DiffCallbackGoalOfWeek) {

    /**
     * The enum ordinal serves as the view type. onCreateViewHolder compares it against the
     * header's ordinal, and any other value inflates a goal row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == GoalOfWeekViewEntityType.TYPE_HEADER.ordinal) {
            GoalsOfWeekHeaderHolder(lifecycle, ItemGoalsOfWeekHeaderBinding.inflate(inflater, parent, false), listener)
        } else {
            GoalsOfWeekGoalHolder(ItemGoalsOfWeekGoalBinding.inflate(inflater, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GoalsOfWeekHeaderHolder -> holder.bind(getItem(position))
            is GoalsOfWeekGoalHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Shows the tapped goal in the header and starts it there.
     */
    fun playVideo(item: GoalOfWeekViewEntity) {
        // Without a header item nothing is submitted and the listener is not called.
        val header = currentList.firstOrNull { it.type == GoalOfWeekViewEntityType.TYPE_HEADER } ?: return
        submitList(currentList.map {
            // Identity comparison replaces only that header instance. autoPlay makes the header
            // holder start playback on its next bind.
            if (it === header) header.copy(
                id = item.id, matchName = item.matchName, playerNameWithMinute = item.playerNameWithMinute,
                thumbnail = item.thumbnail, videoUrl = item.videoUrl, order = item.order,
                playerName = item.playerName, minute = item.minute, autoPlay = true
            ) else it
        })
        listener.onPlayClicked(item)
    }

    private object DiffCallbackGoalOfWeek : DiffUtil.ItemCallback<GoalOfWeekViewEntity>() {
        /**
         * Any two header items count as the same row whatever their ids, so a changed header is
         * rebound in place; goal rows are matched by id.
         */
        override fun areItemsTheSame(oldItem: GoalOfWeekViewEntity, newItem: GoalOfWeekViewEntity) =
            oldItem.type == newItem.type && (oldItem.type == GoalOfWeekViewEntityType.TYPE_HEADER || oldItem.id == newItem.id)

        override fun areContentsTheSame(oldItem: GoalOfWeekViewEntity, newItem: GoalOfWeekViewEntity) =
            oldItem == newItem
    }
}
