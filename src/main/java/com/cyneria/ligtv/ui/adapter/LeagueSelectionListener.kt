/*
 * Callback interface whose implementers receive the LeagueViewEntity passed to onItemSelected.
 */
package com.cyneria.ligtv.ui.adapter

import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity

interface LeagueSelectionListener {

    fun onItemSelected(data: LeagueViewEntity)
}
