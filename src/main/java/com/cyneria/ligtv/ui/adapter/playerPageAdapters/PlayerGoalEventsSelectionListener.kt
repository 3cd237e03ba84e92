/*
 * Callbacks for the goal events row: one receives a prepared navigation request, the other the
 * selected event itself.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity

interface PlayerGoalEventsSelectionListener{
    fun onItemSelected(navigationRequest: NavRequestCreator)
    fun onHighlightSelected(item: PlayerGoalEventViewEntity)
}
