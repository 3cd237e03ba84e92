/*
 * Holds the constructors in a plain list that submitTeamList replaces as a whole, then redraws
 * every row with notifyDataSetChanged. Each row reuses the tournament standing team layout,
 * inflated without attaching to the parent and bound through its binding.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTournementStandingTeamBinding
import com.cyneria.ligtv.entity.viewEntity.FormulaOneTeamStandingViewEntity

/**
 * Formula 1 constructors' table: position, team and points.
 */
class FormulaOneTeamStandingAdapter : RecyclerView.Adapter<FormulaOneTeamStandingAdapter.ViewHolder>() {

    private var teams: List<FormulaOneTeamStandingViewEntity> = emptyList()

    fun submitTeamList(list: List<Any>) {
        // Any element that is not a team entity is dropped, so [header, teamA] shows one row.
        teams = list.filterIsInstance<FormulaOneTeamStandingViewEntity>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = teams.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTournementStandingTeamBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tournement_standing_team, parent, false)
        ))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = teams[position]
        // A null position or points value is shown as empty text, not as "null".
        holder.binding.tvIndex.text = "${item.pos ?: ""}"
        holder.binding.tvName.text = item.team
        holder.binding.tvP.text = "${item.points ?: ""}"
    }

    class ViewHolder(val binding: ItemTournementStandingTeamBinding) : RecyclerView.ViewHolder(binding.root)
}
