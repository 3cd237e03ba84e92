/*
 * Holds the drivers in a plain list that submitDriverList replaces as a whole, then redraws every
 * row with notifyDataSetChanged. Each row reuses the tournament standing team layout, inflated
 * without attaching to the parent and bound through its binding.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTournementStandingTeamBinding
import com.cyneria.ligtv.entity.viewEntity.FormulaOneDriverStandingViewEntity

/**
 * Formula 1 drivers' table: position, driver and points.
 */
class FormulaOneDriverStandingAdapater : RecyclerView.Adapter<FormulaOneDriverStandingAdapater.ViewHolder>() {

    private var drivers: List<FormulaOneDriverStandingViewEntity> = emptyList()

    fun submitDriverList(list: List<Any>) {
        // Any element that is not a driver entity is dropped, so [header, driverA] shows one row.
        drivers = list.filterIsInstance<FormulaOneDriverStandingViewEntity>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = drivers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTournementStandingTeamBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tournement_standing_team, parent, false)
        ))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = drivers[position]
        // A null position or points value is shown as empty text, not as "null".
        holder.binding.tvIndex.text = "${item.pos ?: ""}"
        holder.binding.tvName.text = item.driver
        holder.binding.tvP.text = "${item.points ?: ""}"
    }

    class ViewHolder(val binding: ItemTournementStandingTeamBinding) : RecyclerView.ViewHolder(binding.root)
}
