/*
 * Renders the match summary as a mixed list of period titles and events, both carried by one
 * LiveScoreEventAdapterItem type. The item's type ordinal serves as the view type.
 * onCreateViewHolder turns it back into a title or event holder, and onBindViewHolder picks the
 * matching part of the item. submitList swaps the whole list and redraws all rows, and event
 * holders receive the listener when they are created.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemMatchSummaryEventBinding
import com.cyneria.ligtv.databinding.ItemMatchSummaryEventTitleBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemType

/**
 * The match summary timeline: period title rows and event rows. A tap on a player name hands its
 * navigation request to onItemSelectedListener.
 */
class LiveScoreEventHolderAdapter(
    private val onItemSelectedListener: (NavRequestCreator) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList = listOf<LiveScoreEventAdapterItem>()

    fun submitList(list: List<LiveScoreEventAdapterItem>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder compares against TITLE's ordinal,
     * so both sides stay in step even if the entries are reordered.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].liveScoreEventAdapterItemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only TITLE gets the title holder. Every other type falls through to the event holder.
        return if (viewType == LiveScoreEventAdapterItemType.TITLE.ordinal)
            LiveScoreEventTitleHolderViewHolder(ItemMatchSummaryEventTitleBinding.inflate(inflater, parent, false))
        else
            LiveScoreEventItemViewHolder(ItemMatchSummaryEventBinding.inflate(inflater, parent, false), onItemSelectedListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // Each holder binds only when the item carries the part that fits it. A title holder reads
        // liveScoreEventAdapterItemTitle and an event holder reads liveScoreEventAdapterItemEvent.
        // If that part is null, nothing is bound.
        when (holder) {
            is LiveScoreEventTitleHolderViewHolder -> item.liveScoreEventAdapterItemTitle?.let { holder.bind(it, position, itemCount) }
            is LiveScoreEventItemViewHolder -> item.liveScoreEventAdapterItemEvent?.let { holder.bind(it, position, itemCount) }
        }
    }
}
