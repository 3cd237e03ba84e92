/*
 * Callbacks through which goal-of-the-week rows report vote taps, full-screen requests for the
 * header player, and playback starts.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.ViewGroup
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.player.CustomPlayerView

interface GoalsOfWeekAdapterListener {
    fun onVoteClicked(item: GoalOfWeekViewEntity)

    fun onFullScreenClicked(playerView: CustomPlayerView, playerViewContainer: ViewGroup)

    fun onPlayClicked(item: GoalOfWeekViewEntity?)
}
