/*
 * Lists one channel's programmes for a day, diffed by id through ListAdapter. Each row is inflated
 * with data binding. bindTo sets the programme name as the title and event_time as the subtitle,
 * both exactly as given.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTvGuideBinding
import com.cyneria.ligtv.entity.viewEntity.TvGuideContentListItemViewEntity

/**
 * One channel's programme for a day: time and programme name per row.
 */
class StreamingTVGuideAdapter :
    ListAdapter<TvGuideContentListItemViewEntity, StreamingTVGuideAdapter.TvGuideViewHolder>(DiffCallbackTvGuide) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TvGuideViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_tv_guide, parent, false)
    )

    override fun onBindViewHolder(holder: TvGuideViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * Not an inner class, since it needs nothing from the adapter beyond its binding.
     */
    class TvGuideViewHolder(private val binding: ItemTvGuideBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: TvGuideContentListItemViewEntity) {
            binding.titleView.text = item.name
            // event_time is shown as is, with no date formatting applied here.
            binding.subtitleView.text = item.event_time
        }
    }

    private object DiffCallbackTvGuide : DiffUtil.ItemCallback<TvGuideContentListItemViewEntity>() {
        /**
         * Programmes are matched by id, so a changed name or time under the same id rebinds the
         * existing row in place.
         */
        override fun areItemsTheSame(oldItem: TvGuideContentListItemViewEntity, newItem: TvGuideContentListItemViewEntity) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TvGuideContentListItemViewEntity, newItem: TvGuideContentListItemViewEntity) =
            oldItem == newItem
    }
}
