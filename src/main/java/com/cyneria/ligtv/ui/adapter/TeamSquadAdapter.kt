/*
 * Lists a team's players, one row each, with name, position, shirt number, country and photo.
 * submitList replaces the list and redraws all rows. The row binding is built by hand from the
 * inflated layout, and onBindViewHolder fills it directly. On a tap, the player's navigation
 * request, which may be null, is passed to onPlayerSelected.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTeamStaffBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.glide.ImageHelper

/**
 * The team's squad, one row a player; a tap opens the player page.
 */
class TeamSquadAdapter(
    private val onPlayerSelected: (NavRequestCreator?) -> Unit
) : RecyclerView.Adapter<TeamSquadAdapter.TeamStaffViewHolder>() {

    private var squad: List<SquadViewEntity> = emptyList()

    fun submitList(list: List<SquadViewEntity>) {
        squad = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = squad.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamStaffViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_team_staff, parent, false)
        // The findViewById arguments must follow the order of the binding constructor's
        // parameters. The cast fails if the layout's root is not a ConstraintLayout.
        return TeamStaffViewHolder(
            ItemTeamStaffBinding(
                v as ConstraintLayout, v.findViewById(R.id.image), v.findViewById(R.id.title),
                v.findViewById(R.id.subtitle), v.findViewById(R.id.position), v.findViewById(R.id.role),
                v.findViewById(R.id.number), v.findViewById(R.id.age), v.findViewById(R.id.nationality),
                v.findViewById(R.id.divider)
            )
        )
    }

    override fun onBindViewHolder(holder: TeamStaffViewHolder, position: Int) {
        val player = squad[position]
        with(holder.binding) {
            title.text = player.name
            // The this. prefix is needed because the method's position parameter shadows the
            // binding's position view.
            this.position.text = player.position
            // A null shirt number gives empty text, so a recycled row does not keep the previous
            // player's number.
            number.text = player.no?.toString() ?: ""
            nationality.text = player.country
            ImageHelper.loadImage(player.imageUrl, image)
            root.setOnClickListener { onPlayerSelected(player.navRequestCreator) }
        }
    }

    class TeamStaffViewHolder(val binding: ItemTeamStaffBinding) : RecyclerView.ViewHolder(binding.root)
}
