/*
 * Binds a date header row of the fixture list by copying the match entity's dateTitleText into its
 * one text view.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemTournementFixtureDateTitleBinding
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

class TournamentFixtureTitleViewHolder(
    private val binding: ItemTournementFixtureDateTitleBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    private val tvDate: AppCompatTextView = binding.tvDate

    /**
     * Text is set on every bind, so a recycled header never keeps an earlier date.
     */
    fun bindTo(item: MatchViewEntity) {

        tvDate.text = item.dateTitleText
    }
}
