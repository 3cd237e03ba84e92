/*
 * Lists the given dates as text rows, one per date, each formatted with the FORMAT_4 pattern
 * through toFormat. The list is fixed at construction, so the row count never changes.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTooltipBinding
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.toFormat
import java.util.Date

class TooltipAdapter(private val dates: List<Date>) :
    RecyclerView.Adapter<TooltipAdapter.TooltipViewHolder>() {

    inner class TooltipViewHolder(val binding: ItemTooltipBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TooltipViewHolder {
        val binding = ItemTooltipBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tooltip, parent, false)
        )
        return TooltipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TooltipViewHolder, position: Int) {
        // Position runs from 0 to dates.size minus 1, so three dates give positions 0, 1 and 2.
        holder.binding.text.text = dates[position].toFormat(DateFormatTypes.FORMAT_4)
    }

    /**
     * An empty list gives no rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int = dates.size
}
