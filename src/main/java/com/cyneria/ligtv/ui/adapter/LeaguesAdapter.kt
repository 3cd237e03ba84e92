/*
 * Shows active leagues as rows of the shared menu item layout, fed through ListAdapter so that
 * each submitted list is diffed by rewriteId before any row changes. Each holder looks up its
 * title and first image once, when it is created. setData then fills them from the item and wires
 * the tap to navigationClicked with the item's internalNavigation.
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
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.google.android.material.textview.MaterialTextView

/**
 * League shortcuts: logo and name; a tap reports the league's deep link to navigationClicked.
 */
class LeaguesAdapter(private val navigationClicked: NavigationClicked) :
    ListAdapter<ActiveLeagueViewEntity, LeaguesAdapter.LeaguesViewHolder>(DiffCallbackActiveLeague) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaguesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grand_menu_item, parent, false)
        return LeaguesViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaguesViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    inner class LeaguesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the layout lacks tvTitle or ivFirst, rather
         * than failing later on the first bind.
         */
        private val title: MaterialTextView = itemView.findViewById(R.id.tvTitle)!!
        private val ivFirst: ImageView = itemView.findViewById(R.id.ivFirst)!!

        fun setData(item: ActiveLeagueViewEntity) {
            title.text = item.name
            // The shared layout also has a second image. It is hidden on every bind, so a recycled
            // row never shows it.
            itemView.findViewById<View>(R.id.ivSecond)!!.visibility = View.GONE
            ImageHelper.loadImage(item.image, ivFirst)
            itemView.setOnClickListener { navigationClicked.onNavigationClicked(item.internalNavigation) }
        }
    }

    private object DiffCallbackActiveLeague : DiffUtil.ItemCallback<ActiveLeagueViewEntity>() {
        /**
         * Rows are matched by rewriteId. Equality then decides whether a matched row must be
         * rebound.
         */
        override fun areItemsTheSame(oldItem: ActiveLeagueViewEntity, newItem: ActiveLeagueViewEntity) =
            oldItem.rewriteId == newItem.rewriteId

        override fun areContentsTheSame(oldItem: ActiveLeagueViewEntity, newItem: ActiveLeagueViewEntity) =
            oldItem == newItem
    }
}
