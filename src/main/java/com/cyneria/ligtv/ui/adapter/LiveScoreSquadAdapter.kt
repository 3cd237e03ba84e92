/*
 * Builds the squads tab from one flat list of LiveScoreSquadAdapterItem, each tagged with a type
 * whose ordinal serves as the view type. onCreateViewHolder maps that number back to the enum to
 * pick one of three holders, and only the player holder receives the tap listener.
 * onBindViewHolder passes the whole item, its position and the list size to whichever holder it
 * was given. submitList replaces the list and redraws every row.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLiveScoreSquadMiddleTitleBinding
import com.cyneria.ligtv.databinding.ItemLiveScoreSquadPlayerBinding
import com.cyneria.ligtv.databinding.ItemLiveScoreSquadTeamNamesBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItemType

/**
 * The squads tab list: team names, starting players side by side, the bench title and the bench.
 * A tap on a player hands its navigation request to onItemSelectedListener.
 */
class LiveScoreSquadAdapter(
    private val onItemSelectedListener: (NavRequestCreator) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList = listOf<LiveScoreSquadAdapterItem>()

    fun submitList(list: List<LiveScoreSquadAdapterItem>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int = itemList[position].liveScoreSquadAdapterItemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] reverses the ordinal from getItemViewType. The when names every entry,
        // so any new type must get a holder here before this compiles.
        return when (LiveScoreSquadAdapterItemType.entries[viewType]) {
            LiveScoreSquadAdapterItemType.TEAM_NAMES -> LiveScoreSquadItemTeamNamesViewHolder(ItemLiveScoreSquadTeamNamesBinding.inflate(inflater, parent, false))
            LiveScoreSquadAdapterItemType.MIDDLE_TITLE -> LiveScoreSquadItemMiddleTitleViewHolder(ItemLiveScoreSquadMiddleTitleBinding.inflate(inflater, parent, false))
            LiveScoreSquadAdapterItemType.PLAYER_NAMES -> LiveScoreSquadItemPlayerNamesViewHolder(ItemLiveScoreSquadPlayerBinding.inflate(inflater, parent, false), onItemSelectedListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // All three holders take the same arguments (the raw item plus position and itemCount), so
        // each holder decides what to draw from them.
        when (holder) {
            is LiveScoreSquadItemTeamNamesViewHolder -> holder.bind(item, position, itemCount)
            is LiveScoreSquadItemMiddleTitleViewHolder -> holder.bind(item, position, itemCount)
            is LiveScoreSquadItemPlayerNamesViewHolder -> holder.bind(item, position, itemCount)
        }
    }
}
