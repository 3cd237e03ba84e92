/*
 * Wraps a whole list of goal events into one parent row. The adapter reports a single item once
 * setList has stored a list, and the view holder it creates gets the title and both listeners and
 * receives the list on bind.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.databinding.ItemPlayerHorizontalParentBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerGoalEventsParentViewHolder

class PlayerGoalEventsParentAdapter(
    private val titleName: String,
    private val listener: PlayerGoalEventsSelectionListener,
    private val scrollListener: RecyclerView.OnScrollListener
) : RecyclerView.Adapter<PlayerGoalEventsParentViewHolder>() {

    /**
     * Stays null until setList is first called, which keeps the item count at zero and the row
     * absent.
     */
    private var currentList: List<PlayerGoalEventViewEntity>? = null

    // A single row shows the whole list once it has been set
    override fun getItemCount(): Int = if(currentList != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerGoalEventsParentViewHolder =
        PlayerGoalEventsParentViewHolder(
            ItemPlayerHorizontalParentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            titleName, listener, scrollListener
        )

    fun setList(itemList: List<PlayerGoalEventViewEntity>){
        this.currentList = itemList
        // No differ is used here, so every call redraws the single row, even when the new list
        // equals the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlayerGoalEventsParentViewHolder, position: Int){
        holder.submitData(currentList)
    }
}
