/*
 * Receives the tapped match from the banner's score area when it has eventInfo.
 */
package com.cyneria.ligtv.ui.adapter

import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

interface LiveScoreMatchDetailListener {
    fun onSummaryClickListener(item: MatchViewEntity)
}
