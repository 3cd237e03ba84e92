/*
 * Picks the starting position for a picker as a function over keyed spinner items. The order of
 * the constructor arguments sets the selector: (view, items) gives the formula rule and (items,
 * view) gives the stage rule.
 */
package app.dialogs

import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem

class ListIndexFinder private constructor(
    private val selector: Int,
    private val view: CustomOrganizationSelectionView,
    private val items: List<SpinnerKeyValueItem<SpinnerKeyItem>>
) : (List<SpinnerKeyValueItem<SpinnerKeyItem>>) -> Int {

    constructor(
        view: CustomOrganizationSelectionView,
        items: List<SpinnerKeyValueItem<SpinnerKeyItem>>
    ) : this(0, view, items)

    constructor(
        items: List<SpinnerKeyValueItem<SpinnerKeyItem>>,
        view: CustomOrganizationSelectionView
    ) : this(1, view, items)

    override fun invoke(list: List<SpinnerKeyValueItem<SpinnerKeyItem>>): Int {
        return when (selector) {
            0 -> {
                // Takes the last current entry of the passed list, or else its last index (−1 if
                // the list is empty); a selectedFormulaNo match in the stored items then takes
                // precedence.
                var index = list.indexOfLast { it.item.isCurrent }
                    .takeIf { it >= 0 }
                    ?: (list.size - 1)
                if (view.selectedFormulaNo != null) {
                    items.indexOfFirst { it.item.id == view.selectedFormulaNo }
                        .takeIf { it >= 0 }
                        ?.let { index = it }
                }
                index
            }
            else -> {
                // Ignores the argument: with current flags at 1 and 3 this gives 1, and no match
                // gives 0.
                if(view.selectedStageId == null){
                    items.withIndex().firstOrNull { it.value.item.isCurrent }?.index ?: 0
                }else{
                    items.withIndex().firstOrNull { it.value.item.id == view.selectedStageId!! }?.index ?: 0
                }
            }
        }
    }
}
