/*
 * Lists a match's commentary messages. Each submitList replaces the whole list and redraws every
 * row, because no diff is run.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemMatchCommentsBinding
import com.cyneria.ligtv.entity.viewEntity.MessageViewEntity

/**
 * Minute-by-minute commentary rows of a match.
 */
class LiveScoreCommentAdapter : RecyclerView.Adapter<LiveScoreCommentItemViewHolder>() {

    private var itemList = listOf<MessageViewEntity>()

    fun submitList(list: List<MessageViewEntity>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LiveScoreCommentItemViewHolder(ItemMatchCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LiveScoreCommentItemViewHolder, position: Int) {
        // The holder gets the row's position and the total count as well as the message. With 5
        // messages, the last row is bound with 4 and 5.
        holder.bind(itemList[position], position, itemCount)
    }
}
