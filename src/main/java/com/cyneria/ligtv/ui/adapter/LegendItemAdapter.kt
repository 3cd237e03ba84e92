/*
 * Lists the entries of one qualification-to-color map as rows, one LegendItemViewHolder per entry.
 * The row list is rebuilt from the map on construction and on each updateData.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.entity.viewEntity.QualificationViewEntity

class LegendItemAdapter(data: Map<QualificationViewEntity, String>) :
    RecyclerView.Adapter<LegendItemViewHolder>() {

    /**
     * Row order follows the map's iteration order. A map with three entries yields three rows, and
     * position 0 is the first entry.
     */
    var items: List<Map.Entry<QualificationViewEntity, String>>

    init {
        items = data.entries.toMutableList()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_legend, parent, false)
        return LegendItemViewHolder(view)
    }

    fun updateData(mapOfLegends: Map<QualificationViewEntity, String>) {
        // Copies the map's entries into a new list, then redraws all rows without diffing.
        items = mapOfLegends.entries.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LegendItemViewHolder, position: Int) {
        val legendItem = items[position]
        holder.bind(legendItem)
    }
}
