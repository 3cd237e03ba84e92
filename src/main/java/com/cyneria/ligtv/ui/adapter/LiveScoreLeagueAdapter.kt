/*
 * Lists leagues in the live-score filter sheet. submitList replaces the list and redraws every
 * row, and each holder is created with itemAction so it can hand its league over when tapped.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemBottomSheetLeagueBinding
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity

/**
 * League rows of the live-score league filter sheet; a tap hands the league to itemAction.
 */
class LiveScoreLeagueAdapter(
    private val itemAction: (LeagueViewEntity) -> Unit
) : RecyclerView.Adapter<LiveScoreLeagueSelectionViewHolder>() {

    private var itemList = listOf<LeagueViewEntity>()

    fun submitList(list: List<LeagueViewEntity>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The row is inflated through DataBindingUtil with attachToParent false, because RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LiveScoreLeagueSelectionViewHolder(
        DataBindingUtil.inflate<ItemBottomSheetLeagueBinding>(LayoutInflater.from(parent.context), R.layout.item_bottom_sheet_league, parent, false),
        itemAction
    )

    override fun onBindViewHolder(holder: LiveScoreLeagueSelectionViewHolder, position: Int) {
        holder.bindTo(itemList[position])
    }
}
