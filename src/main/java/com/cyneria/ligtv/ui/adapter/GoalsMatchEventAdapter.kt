/*
 * Renders a match's event timeline as RecyclerView rows and passes taps on an event's video to the
 * caller. The adapter holds the current list and creates holders that each get the tab flag, match
 * id and callback. All per-row work is done in bindTo. It sets the texts, the left icon, the row
 * orientation and the horizontal placement from the event's team side. It then wires click
 * listeners that wrap the event in a GoalEventViewEntity before invoking the callback.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemGoalsEventBinding
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalMatchEventViewEntity

class GoalsMatchEventAdapter(
    private val isComingVideosTab: Boolean,
    var matchId: Int? = null,
    private val clickCallback: (videoUrl: String?, playerItem: GoalEventViewEntity, watchFirst: Boolean) -> Unit
) :
    RecyclerView.Adapter<GoalsMatchEventAdapter.GoalMatchEventViewHolder>() {

    private var itemList = listOf<GoalMatchEventViewEntity>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalMatchEventViewHolder {
        return GoalMatchEventViewHolder(
            ItemGoalsEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), isComingVideosTab, matchId, clickCallback
        )
    }

    fun submitList(itemList: List<GoalMatchEventViewEntity>) {
        this.itemList = itemList
    }

    override fun onBindViewHolder(holder: GoalMatchEventViewHolder, position: Int) {
        holder.bindTo(itemList[position], position)
    }

    class GoalMatchEventViewHolder(
        val binding: ItemGoalsEventBinding,
        val isComingVideosTab: Boolean,
        val matchId: Int?,
        val clickCallback: (videoUrl: String?, playerItem: GoalEventViewEntity, watchFirst: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured from the freshly inflated layout before any bind changes it. Rows whose goal
         * type has no dedicated icon can then restore the original drawable after the recycled
         * view showed another icon.
         */
        private val defaultLeftIcon = binding.iconLeft.drawable

        private fun playEvent(
            videoUrl: String?,
            item: GoalMatchEventViewEntity
        ) {
            // Wraps the single tapped event in a GoalEventViewEntity with this holder's match id;
            // watchFirst is false from this path.
            clickCallback.invoke(
                videoUrl, GoalEventViewEntity(
                    matchEvents = listOf(item),
                    matchId = matchId
                ), false
            )
        }

        fun bindTo(item: GoalMatchEventViewEntity, position: Int) {
            // Only the first row of the coming-videos tab hides its separator. The else branch
            // restores it on views recycled from position 0.
            if (position == 0 && isComingVideosTab) {
                binding.separator.visibility = View.GONE
            } else {
                binding.separator.visibility = View.VISIBLE
            }

            binding.descriptionText.text = item.description
            binding.minuteText.text = "${item.minute}'"

            // Only type 0 events show the left icon. Goal types 2 and 3 set their own drawables,
            // and any other goal type falls back to the saved default.
            binding.iconLeft.visibility = if (item.type == 0) {
                when (item.goalType) {
                    2 -> {
                        binding.iconLeft.setImageResource(R.drawable.goal_match_goal_header)
                    }

                    3 -> {
                        binding.iconLeft.setImageResource(R.drawable.goal_match_goal_penalty)
                    }

                    else -> {
                        binding.iconLeft.setImageDrawable(defaultLeftIcon)
                    }
                }
                View.VISIBLE
            } else {
                View.GONE
            }

            // Type 0 stacks its children vertically; every other type lays them out side by side.
            binding.llEventHolder.orientation = when (item.type) {
                0 -> {
                    LinearLayout.VERTICAL
                }
                else -> LinearLayout.HORIZONTAL
            }

            val eventLayoutTempLayoutParams =
                binding.llEventHolder.layoutParams as ConstraintLayout.LayoutParams
            // Away events lean right and home events left at half width; others are centered at full width
            val horizontalBias: Float
            val widthPercent: Float
            // Example: an "Away" event gets bias 1 and 50% width, so it sits in the right half.
            // Any side other than "Home" or "Away", including null, is centred across the full
            // width.
            if (item.eventTeamSide == "Away") {
                horizontalBias = 1f
                widthPercent = 0.5f
            } else if (item.eventTeamSide == "Home") {
                horizontalBias = 0f
                widthPercent = 0.5f
            } else {
                horizontalBias = 0.5f
                widthPercent = 1f
            }

            eventLayoutTempLayoutParams.horizontalBias = horizontalBias
            eventLayoutTempLayoutParams.matchConstraintPercentWidth = widthPercent

            // Reassigning the params makes the view request a new layout with the changed bias and
            // width.
            binding.llEventHolder.layoutParams = eventLayoutTempLayoutParams

            // Listeners are replaced on every bind so they capture the current item. Taps do
            // nothing when the event has no video URL.
            binding.iconRight.setOnClickListener {
                item.videoUrl?.let {
                    playEvent(it, item)
                }
            }

            binding.descriptionText.setOnClickListener {
                item.videoUrl?.let {
                    playEvent(it, item)
                }
            }
        }
    }
}
