/*
 * Bundles the option lists that spinners need: one list of key-value items, several maps from a
 * Long key to such lists, and optional extra selection data.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem

/**
 * Trailing properties default to null. Only formulaSelectionItems is a var and can be replaced
 * after construction; use copy() to change the others.
 */
data class SelectionViewEntity (
    val organizationName: String?,
    val organizationKeyValueItems: List<SpinnerKeyValueItem<SpinnerKeyItem>>,
    val seasonsKeyValueItem: Map<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>>,
    val stageKeyValueItems: Map<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>>?,
    val roundForStagesKeyValueItems: Map<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>>?,
    val roundForSeasonKeyValueItems: Map<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>>?,
    val sportId: Long?,
    val organizationId: Long? = null,
    val seasons: List<Long>? = null,
    val seasonsList: List<SeasonViewEntity>? = null,
    val organizationKeyValueItemsMap: Map<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>>? = null,
    val seasonSelectionItems: List<StatisticsSeasonItem>? = null,
var formulaSelectionItems: List<FormulaOneScheduleViewEntity>? = null
)
