/*
 * Hosts a titled horizontal list of goal events inside a row of an outer RecyclerView. The
 * constructor sets the title, the layout manager, the inner PlayerGoalEventsAdapter and the
 * caller's scroll listener once. After that, submitData passes each new list to that same adapter.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerHorizontalParentBinding
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerGoalEventsAdapter
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerGoalEventsSelectionListener

/**
 * A titled horizontal strip of the player's goals; scrolling it pages in more.
 */
class PlayerGoalEventsParentViewHolder(
    private val binding: ItemPlayerHorizontalParentBinding,
    titleName: String,
    listener: PlayerGoalEventsSelectionListener,
    scrollListener: RecyclerView.OnScrollListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so each submitData call reuses this adapter rather than building a
     * new one.
     */
    private val adapter = PlayerGoalEventsAdapter(listener)

    init {
        binding.titleText.text = titleName
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Added in init, so each holder attaches the listener once, and nothing here removes it.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    fun submitData(itemList: List<PlayerGoalEventViewEntity>?) {
        // A null list is ignored, and the adapter keeps what it showed before.
        itemList?.let { adapter.submitList(it) }
    }
}
