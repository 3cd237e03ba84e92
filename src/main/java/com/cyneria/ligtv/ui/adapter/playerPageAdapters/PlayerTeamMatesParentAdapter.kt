/*
 * Wraps the team-mate strip as an outer list whose items are whole lists of SquadViewEntity, one
 * titled row per list. Every holder gets the same titleName and listener when it is created.
 * Binding hands each row its list through submitData.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyneria.ligtv.databinding.ItemPlayerHorizontalParentBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerTeamMatesParentViewHolder

/**
 * A titled strip holding the player's team-mates.
 */
class PlayerTeamMatesParentAdapter(
    private val titleName: String,
    private val onItemSelectedListener: (NavRequestCreator) -> Unit
) : ListAdapter<List<SquadViewEntity>, PlayerTeamMatesParentViewHolder>(object : DiffUtil.ItemCallback<List<SquadViewEntity>>() {
    /**
     * Lists compare with equals element by element, so any change to one team-mate makes the whole
     * strip a new item.
     */
    override fun areItemsTheSame(oldItem: List<SquadViewEntity>, newItem: List<SquadViewEntity>) = oldItem == newItem
    override fun areContentsTheSame(oldItem: List<SquadViewEntity>, newItem: List<SquadViewEntity>) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayerTeamMatesParentViewHolder(
        ItemPlayerHorizontalParentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        titleName,
        onItemSelectedListener
    )

    override fun onBindViewHolder(holder: PlayerTeamMatesParentViewHolder, position: Int) {
        holder.submitData(getItem(position))
    }
}
