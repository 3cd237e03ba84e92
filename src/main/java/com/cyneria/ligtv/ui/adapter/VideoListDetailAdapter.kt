/*
 * Lists playlist videos through ListAdapter, diffed by id. Every holder is created with the same
 * lifecycle and PlayThumbnailPlayListener that were given to the adapter, and bind passes it the
 * current item.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyneria.ligtv.databinding.ItemVideolistDetailBinding
import com.cyneria.ligtv.entity.viewEntity.VideoDetailViewEntitiy
import com.cyneria.ligtv.player.PlayThumbnailPlayListener

/**
 * Playlist rows, each with its own inline player (see VideoDetailListViewHolder).
 */
@UnstableApi
class VideoListDetailAdapter(
    private val lifecycle: Lifecycle,
    private val listener: PlayThumbnailPlayListener
) : ListAdapter<VideoDetailViewEntitiy, VideoDetailListViewHolder>(DiffCallbackVideoDetail) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoDetailListViewHolder(
        lifecycle, ItemVideolistDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
    )

    override fun onBindViewHolder(holder: VideoDetailListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object DiffCallbackVideoDetail : DiffUtil.ItemCallback<VideoDetailViewEntitiy>() {
        /**
         * Videos are matched by id, and equals decides whether a matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: VideoDetailViewEntitiy, newItem: VideoDetailViewEntitiy) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: VideoDetailViewEntitiy, newItem: VideoDetailViewEntitiy) =
            oldItem == newItem
    }
}
