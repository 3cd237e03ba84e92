/*
 * Shows main menu items in the shared menu item layout, diffed by ListAdapter so that only changed
 * rows are rebound. Each holder finds its title and two images once, when it is created. setData
 * fills them, shows the second image only for items that have sub-items, and hands the whole item
 * to clickCallback on a tap.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.google.android.material.textview.MaterialTextView

/**
 * Rows of the main menu: icon and title; a tap hands the item to clickCallback.
 */
class MainMenuAdapter(private val clickCallback: (ItemsItemViewEntity) -> Unit) :
    ListAdapter<ItemsItemViewEntity, MainMenuAdapter.MainMenuViewHolder>(DiffCallbackMainMenuItem) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grand_menu_item, parent, false)
        return MainMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    inner class MainMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if any of the three views is missing from the
         * layout.
         */
        private val title: MaterialTextView = itemView.findViewById(R.id.tvTitle)!!
        private val ivFirst: ImageView = itemView.findViewById(R.id.ivFirst)!!
        private val ivSecond: ImageView = itemView.findViewById(R.id.ivSecond)!!

        fun setData(item: ItemsItemViewEntity) {
            title.text = item.title
            // Items with sub-items show the second (arrow) image.
            ivSecond.visibility = if (item.subMenuItems.isNullOrEmpty()) View.GONE else View.VISIBLE
            ImageHelper.loadImage(item.image, ivFirst)
            // The listener is set anew on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener { clickCallback(item) }
        }
    }

    private object DiffCallbackMainMenuItem : DiffUtil.ItemCallback<ItemsItemViewEntity>() {
        /**
         * Identity is the url and title pair. Two items with the same url but different titles
         * count as different rows, and a changed title makes the row be removed and inserted
         * rather than updated.
         */
        override fun areItemsTheSame(oldItem: ItemsItemViewEntity, newItem: ItemsItemViewEntity) =
            oldItem.url == newItem.url && oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: ItemsItemViewEntity, newItem: ItemsItemViewEntity) =
            oldItem == newItem
    }
}
