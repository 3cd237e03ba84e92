/*
 * A single-method callback taking the selection entity and an optional formula number.
 */
package com.cyneria.ligtv.ui.custom

import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity

fun interface FormulaSelectedListener {

    fun onSelected(selectionViewEntity: SelectionViewEntity, formulaNo: Int?)
}
