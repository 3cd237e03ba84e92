/*
 * A single-method callback receiving the chosen season entity; lambdas can implement it.
 */
package com.cyneria.ligtv.ui.custom

import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity

fun interface OnPlayerOrganizationSelectedListener {
    fun onSelected(seasonViewEntity: SeasonItemViewEntity)
}
