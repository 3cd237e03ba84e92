/*
 * Turns one group row into a horizontal strip of legend entries. Each holder gets its own
 * LegendItemAdapter, created once and refilled on every bind.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.entity.viewEntity.QualificationViewEntity

class LegendHolderViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    /**
     * The inflated row's root must itself be a RecyclerView, or this cast throws
     * ClassCastException.
     */
    private val rvData: RecyclerView = itemView as RecyclerView
    private val legendItemAdapter = LegendItemAdapter(mapOf())

    init {
        rvData.adapter = legendItemAdapter
        rvData.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bind(mapOfLegends: Map<QualificationViewEntity, String>) {
        legendItemAdapter.updateData(mapOfLegends)
    }
}
