/*
 * Shows channel logos in a strip, where each row is a bare ImageView created in code. ListAdapter
 * diffs the channels by channelId. Binding loads the logo, draws unselected channels at half
 * opacity and reports the tapped channel to onChannelClick. The adapter itself never changes
 * isSelected.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity
import com.cyneria.ligtv.glide.ImageHelper

/**
 * TV guide channel strip: one logo per channel, the selected one fully opaque; a tap reports the channel.
 */
class StreamingChannelAdapter(private val onChannelClick: (TagsViewEntity) -> Unit) :
    ListAdapter<TagsViewEntity, StreamingChannelAdapter.StreamingChannelViewHolder>(DiffCallbackTags) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StreamingChannelViewHolder(
        ImageView(parent.context).apply {
            // Width follows the image and height fills the strip. adjustViewBounds keeps the
            // logo's aspect ratio within that height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adjustViewBounds = true
        }
    )

    override fun onBindViewHolder(holder: StreamingChannelViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class StreamingChannelViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        fun bindTo(item: TagsViewEntity) {
            ImageHelper.loadImage(item.image, imageView)
            imageView.alpha = if (item.isSelected) 1f else 0.5f
            // The listener is set on each bind, so a recycled logo reports the channel it now
            // shows.
            imageView.setOnClickListener { onChannelClick(item) }
        }
    }

    private object DiffCallbackTags : DiffUtil.ItemCallback<TagsViewEntity>() {
        override fun areItemsTheSame(oldItem: TagsViewEntity, newItem: TagsViewEntity) =
            oldItem.channelId == newItem.channelId

        override fun areContentsTheSame(oldItem: TagsViewEntity, newItem: TagsViewEntity) =
            oldItem == newItem
    }
}
