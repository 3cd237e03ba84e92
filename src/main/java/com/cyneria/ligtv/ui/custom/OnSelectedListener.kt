/*
 * CustomOrganizationSelectionView calls this only after the organization, season, stage or formula
 * number changes.
 */
package com.cyneria.ligtv.ui.custom

import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity

fun interface OnSelectedListener {
    fun onSelected(
        selectionViewEntity: SelectionViewEntity,
        organizationId: Long,
        seasonId: Long,
        stageId: Long?,
        formulaNo: Long?
    )
}
