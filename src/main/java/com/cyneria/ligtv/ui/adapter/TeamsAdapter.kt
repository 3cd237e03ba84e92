/*
 * Shows a league's teams with logo and name. It uses ListAdapter with an inline callback that
 * matches teams by id and compares their contents with equals. Each bind sets the name, loads the
 * logo and reports the tapped team to onTeamSelected.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemFavoriteTeamBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.glide.ImageHelper

/**
 * The league's teams, logo and name; a tap reports the team.
 */
class TeamsAdapter(
    private val onTeamSelected: (TeamViewEntity) -> Unit
) : ListAdapter<TeamViewEntity, TeamsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<TeamViewEntity>() {
    override fun areItemsTheSame(oldItem: TeamViewEntity, newItem: TeamViewEntity) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TeamViewEntity, newItem: TeamViewEntity) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemFavoriteTeamBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = getItem(position)
        holder.binding.title.text = team.name
        ImageHelper.loadImage(team.logo, holder.binding.ivTeam)
        // The listener captures this bind's team, so a recycled row reports the team it now shows.
        holder.binding.root.setOnClickListener { onTeamSelected(team) }
    }

    // Holds only the binding; all values are set in onBindViewHolder.
    class ViewHolder(val binding: ItemFavoriteTeamBinding) : RecyclerView.ViewHolder(binding.root)
}
