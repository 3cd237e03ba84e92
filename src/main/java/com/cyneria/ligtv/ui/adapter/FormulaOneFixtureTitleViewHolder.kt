/*
 * Shows a date heading row of the formula one schedule by copying the entity's precomputed
 * dateTitleText into its one text view.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.databinding.ItemTournementFixtureDateTitleBinding
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity

/**
 * [RecyclerView.ViewHolder] for displaying formula one fixtures.
 */
class FormulaOneFixtureTitleViewHolder(
    private val binding: ItemTournementFixtureDateTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private val tvDate = binding.tvDate

    fun bindTo(
        item: FormulaOneScheduleViewEntity,
    ) {
        // No formatting happens here; a null title leaves the view empty.
        tvDate.text = item.dateTitleText
    }
}
