/*
 * Shows a player's team-mates through ListAdapter, matched by id and compared with equals. Each
 * holder is inflated with data binding and receives onItemSelectedListener when it is created, so
 * a tap can report that team-mate's navigation request.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerTeamMatesViewHolder

/**
 * The player's team-mates; a tap opens the team-mate's page.
 */
class PlayerTeamMatesAdapter(
    private val onItemSelectedListener: (NavRequestCreator) -> Unit
) : ListAdapter<SquadViewEntity, PlayerTeamMatesViewHolder>(object : DiffUtil.ItemCallback<SquadViewEntity>() {
    override fun areItemsTheSame(oldItem: SquadViewEntity, newItem: SquadViewEntity) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: SquadViewEntity, newItem: SquadViewEntity) = oldItem == newItem
}) {

    // The listener is passed once per holder rather than per bind, so every row shares the same
    // one.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayerTeamMatesViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_team_mate, parent, false),
        onItemSelectedListener
    )

    override fun onBindViewHolder(holder: PlayerTeamMatesViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }
}
