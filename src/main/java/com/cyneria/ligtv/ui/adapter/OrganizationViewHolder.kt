/*
 * Shows one organization-selection row by driving a CustomOrganizationSelectionView, which must be
 * the item view because the holder casts it. bind sets the listener and depth first, then takes
 * one of two paths. With exactly one organization, it selects that organization and goes straight
 * to its seasons. Otherwise it lists the organizations and decides whether the first button shows.
 * setLastSelection only writes stored ids onto the same view.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.CustomOrganizationSelectionBinding
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth

class OrganizationViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    /**
     * Throws ClassCastException at construction if the adapter inflates any other view type.
     */
    private val customSelection = item as CustomOrganizationSelectionView

    fun bind(
        selectionViewEntity: SelectionViewEntity,
        menuItemType: MenuItemType,
        selectionViewDepth: SelectionViewDepth,
        selectListener: OnSelectedListener
    ) {

        // Listener and depth are set before either update call, so those calls run with the
        // current depth and listener.
        customSelection.setOnSelectedListener(selectListener)
        customSelection.depth = selectionViewDepth
        val binding: CustomOrganizationSelectionBinding = customSelection.binding

        // For example, a list of one organization hides the first button, stores that
        // organization's id and passes its entry to the season update.
        if (selectionViewEntity.organizationKeyValueItems.size == 1) {
            // A single organization is selected directly and its seasons are shown
            binding.firstButton.visibility = View.GONE
            val item = selectionViewEntity.organizationKeyValueItems[0]
            customSelection.selectedOrganizationId = item.item.id
            customSelection.updateSeasonSelection(
                menuItemType,
                selectionViewEntity,
                item
            )
        } else {
            // The button is hidden only when depth includes ORGANIZATION and hidePrevious returns
            // true. A null hidePrevious compares as not true, so the button stays visible.
            if (selectionViewDepth.includes(SelectionViewDepth.ORGANIZATION)
                && selectionViewDepth.hidePrevious?.invoke() == true
            ) {
                binding.firstButton.visibility = View.GONE
            } else {
                binding.firstButton.visibility = View.VISIBLE
            }
            customSelection.updateOrganizations(
                menuItemType,
                selectionViewEntity
            )
        }
    }

    fun setLastSelection(
        organizationId: Long,
        seasonID: Long,
        stageID: Long?,
        round: Long?
        ) {
        // Only assigns selection fields. No update method is called here, so nothing is redrawn by
        // this call itself.
        customSelection.selectedOrganizationId = organizationId
        customSelection.selectedSeasonId = seasonID
        customSelection.selectedStageId = stageID
        customSelection.selectedFormulaNo = round
    }
}
