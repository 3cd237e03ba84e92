/*
 * Drives season choice through a custom selection view. setSelection hands a season name to that
 * view, and bindTo matches the view's selection against the seasons to label the button. bindTo
 * also registers the listener and opens a dialog of all seasons on tap.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerOrganizationBinding
import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity
import com.cyneria.ligtv.ui.custom.OnPlayerOrganizationSelectedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Season picker of the player page: the button shows the selected season, a tap lists the seasons
 * and the choice is reported to the listener.
 */
class PlayerOrganizationViewHolder(
    private val binding: ItemPlayerOrganizationBinding,
    private val selectListener: OnPlayerOrganizationSelectedListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setSelection(season: String?) {
        binding.selectionView.setSelection(season)
    }

    fun bindTo(seasons: List<SeasonItemViewEntity>) {
        val selectionView = binding.selectionView
        selectionView.setOnSelectedListener(selectListener)
        // The season whose name equals the view's current selection is used. If none matches, the
        // first season is used, and with an empty list the button text becomes null.
        val selected = seasons.firstOrNull { it.name == selectionView.selection } ?: seasons.firstOrNull()
        selectionView.binding.button.text = selected?.name
        selectionView.binding.button.setOnClickListener {
            MaterialAlertDialogBuilder(it.context)
                .setItems(seasons.map { season -> season.name }.toTypedArray()) { _, which ->
                    selectionView.binding.button.text = seasons[which].name
                    selectListener.onSelected(seasons[which])
                }
                .show()
        }
    }
}
