/*
 * Handles a pick in the organization picker: it clears the chosen formula when the organization
 * changes, then rebuilds the season choices for the picked organization.
 */
package app.dialogs

import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView

class OrganizationSelectedAction(
    private val view: CustomOrganizationSelectionView,
    private val menuItemType: MenuItemType,
    private val entity: SelectionViewEntity
) : (SpinnerKeyItem, Int) -> Unit {
    override fun invoke(organization: SpinnerKeyItem, position: Int) {
        if (organization.id != view.selectedOrganizationId) {
            view.selectedFormulaNo = null
        }
        // first throws NoSuchElementException if the picked id is absent from
        // entity.organizationKeyValueItems, so the picker must list only entries from that
        // collection.
        val organizationKeyValueItem = entity.organizationKeyValueItems.first {
            it.item.id == organization.id
        }
        view.updateSeasonSelection(
            menuItemType,
            entity,
            organizationKeyValueItem
        )
    }
}
