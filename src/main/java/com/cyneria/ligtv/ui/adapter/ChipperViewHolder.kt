/*
 * Builds one Material chip per text inside the holder's chip group and reports checked positions
 * back through a listener. create must run before setChecked, because setChecked looks up a chip
 * by its child position in the group. The adapter calls create once when it makes the holder and
 * setChecked on each bind.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemChipperSelectionBinding
import com.google.android.material.chip.Chip

class ChipperViewHolder(binding: ItemChipperSelectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val cgChips = binding.cgChips


    fun create(
        lastSelectedIndex: Int?,
        strings: Array<out String>,
        selectListener: OnChipSelectedListener
    ) {
        // Chips are added in text order, so a chip's child position equals its text's index in
        // strings, and that index is what the listener receives.
        strings.forEachIndexed { stringIdx, string ->
            cgChips.addView(
                (LayoutInflater.from(cgChips.context).inflate(
                    R.layout.item_chip_tab_new,
                    cgChips,
                    false
                ) as Chip).apply {
                    text = string
                    // A null lastSelectedIndex leaves all chips unchecked.
                    isChecked = lastSelectedIndex == stringIdx
                })
        }
        // Reports the index of every checked chip whenever the checked state changes
        cgChips.setOnCheckedChangeListener { group, _ ->
            group.children.forEachIndexed { index, view ->
                with(view as Chip) {
                    if (isChecked) {
                        selectListener.onChipSelected(index)
                    }
                }
            }
        }
    }

    /**
     * index must be below the number of chips created, since it reads the group's child at that
     * position.
     */
    fun setChecked(index: Int) {
        (cgChips[index] as Chip).isChecked = true

    }
}
