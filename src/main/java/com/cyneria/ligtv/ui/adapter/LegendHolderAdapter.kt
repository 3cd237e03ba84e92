/*
 * Shows a list where each row is one legend group. Each map in legends becomes one
 * LegendHolderViewHolder, and that holder renders the map's entries itself. updateData swaps the
 * whole list and redraws every row, without diffing.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.util.Util
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.entity.viewEntity.QualificationViewEntity

class LegendHolderAdapter(
    private var legends: List<Map<QualificationViewEntity, String>>
) : RecyclerView.Adapter<LegendHolderViewHolder>() {
    override fun getItemCount(): Int {
        return legends.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendHolderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_legend, parent, false)
        return LegendHolderViewHolder(view)
    }

    /**
     * Replaces the list reference, then requests a full refresh. Callers must be on the main
     * thread, which assertMainThread checks after the refresh is requested.
     */
    fun updateData(legends: List<Map<QualificationViewEntity, String>>){
        this.legends = legends
        notifyDataSetChanged()
        Util.assertMainThread()
    }

    override fun onBindViewHolder(holder: LegendHolderViewHolder, position: Int) {
        // Position indexes legends directly, so position 2 binds the third map.
        val mapOfLegends = legends[position]
        holder.bind(mapOfLegends)
    }
}
