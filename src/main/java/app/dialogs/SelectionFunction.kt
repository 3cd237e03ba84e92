/*
 * Bundles three unrelated callbacks behind one untyped function, casting owner, target and param
 * to the types each branch needs; a wrong type throws ClassCastException.
 */
package app.dialogs

import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.ui.adapter.GoalsOfWeekAdapter
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekFragment
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment
import com.google.android.material.button.MaterialButton

// The selector picks which of the combined callbacks runs.
class SelectionFunction(private val selector: Int,
                        private val owner: Any,
                        private val target: Any
): Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when(selector){
            // Returns the selected organization's index in the entity's list, or 0 when it is
            // absent; param is not read.
            0 ->{
                val entity = owner as SelectionViewEntity
                val view = target as CustomOrganizationSelectionView
                entity.organizationKeyValueItems.indexOfFirst {
                    it.item.id == view.selectedOrganizationId
                }.takeIf { it >= 0 } ?: 0
            }
            // Branch 1 needs param as a non-null List and forwards it to the goals fragment; any
            // other selector needs a Pair for the team button.
            1 -> GoalsOfWeekFragment.updateGoalsList(
                owner as GoalsOfWeekFragment,
                target as GoalsOfWeekAdapter,
                param as List<*>
            )
            else -> TeamBaseFragment.updateSelectionButton(
                owner as TeamBaseFragment,
                target as MaterialButton,
                param as Pair<*, *>
            )
        }
    }
}
