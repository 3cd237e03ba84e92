/*
 * Wraps a CustomOrganizationSelectionView row and fills its inner list with an entity's rounds
 * through a RoundsAdapter. Tapping a round reports its id as the gp number through the view's
 * formula listener. Binding an entity with an empty or absent round list reports right away, with
 * 0 or null. setLastSelection forwards a remembered gp id to the view.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.custom.FormulaSelectedListener

/**
 * [RecyclerView.ViewHolder] for [CustomOrganizationSelectionView]
 */
class FormulaOneOrganizationViewHolder(
    item: View,
) : RecyclerView.ViewHolder(item) {
    /**
     * The cast throws ClassCastException if the row view is not that custom view.
     */
    private val customSelection = item as CustomOrganizationSelectionView

    fun bind(
        selectionViewEntity: SelectionViewEntity,
        selectListener: FormulaSelectedListener,
    ) {
        with(customSelection) {
            // The listener is set first so the immediate callbacks in the empty and null branches
            // reach it.
            onSelectedListenerFormula = selectListener
            val organizationKeyValueItems = selectionViewEntity.organizationKeyValueItems
            // With rounds available show them; otherwise report the selection with gp 0, or null without a list
            organizationKeyValueItems?.let { items ->
                if (items.isNotEmpty()) {
                    binding.recyclerView.layoutManager = roundsLayoutManager
                    // The tapped round's id, converted to Int, is passed along as the gp number.
                    val adapter = RoundsAdapter(items) { _, index ->
                        onSelectedListenerFormula?.onSelected(selectionViewEntity, items[index].item.id.toInt())
                    }
                    val view = binding.recyclerView
                    view.adapter = adapter
                    // Matches each round id against the gpno of the first selection item that has
                    // one. If no item has a gpno, the comparison is against null, nothing matches,
                    // and the result is -1.
                    val index = items.indexOfFirst { item ->
                        selectionViewEntity.formulaSelectionItems
                            ?.firstOrNull { it.gpno != null }
                            ?.gpno == item.item.id.toInt()
                    }
                    adapter.selectedIndex = index
                    // With no match the index is -1, so the list scrolls to position 1.
                    view.scrollToPosition(index + 2)
                    // Returning Unit keeps the let result non-null, so the elvis fallback runs
                    // only when the round list itself is null.
                    Unit
                } else {
                    onSelectedListenerFormula?.onSelected(selectionViewEntity, 0)
                }
            } ?: onSelectedListenerFormula?.onSelected(selectionViewEntity, null)
        }
    }

    /**
     * The adapter calls this before bind, passing the stored gp id, null, or -1 when nothing was
     * recorded.
     */
    fun setLastSelection(gpId: Int?) {
        customSelection.setFormulaCustomSelection(gpId)
    }
}
