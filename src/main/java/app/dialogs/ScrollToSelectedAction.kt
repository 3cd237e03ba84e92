/*
 * Runs on a formula pick: it notifies the view's formula listener, if one is set, with the id as
 * an Int, then calls roundsLayoutManager.k1.
 */
package app.dialogs

import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem

class ScrollToSelectedAction(
    private val entity: SelectionViewEntity,
    private val view: CustomOrganizationSelectionView,
    private val items: List<SpinnerKeyValueItem<SpinnerKeyItem>>
) : (SpinnerKeyItem) -> Unit {
    override fun invoke(item: SpinnerKeyItem) {
        view.onSelectedListenerFormula?.onSelected(entity, item.id.toInt())
        val position = items.indexOfFirst { it.item == item }
        // The second argument is half of the screen width minus the first child's width: 1080 and
        // 200 px give 440; position is −1 if the item is absent.
        view.roundsLayoutManager.k1(
            position,
            (view.binding.root.resources.displayMetrics.widthPixels -
                    view.binding.recyclerView.getChildAt(0).width) / 2
        )
    }

}
