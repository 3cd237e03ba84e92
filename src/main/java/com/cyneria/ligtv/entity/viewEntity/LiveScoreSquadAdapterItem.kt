package com.cyneria.ligtv.entity.viewEntity

/**
 * An item of the live score squad adapter; which of the optional parts is set
 * follows [liveScoreSquadAdapterItemType].
 */

data class LiveScoreSquadAdapterItem(
    var liveScoreSquadAdapterItemType: LiveScoreSquadAdapterItemType,
    val liveScoreSquadAdapterItemTeamNames: LiveScoreSquadAdapterItemTeamNames? = null,
    val liveScoreSquadAdapterItemMiddleTitle: LiveScoreSquadAdapterItemMiddleTitle? = null,
    val liveScoreSquadAdapterItemPlayerNames: LiveScoreSquadAdapterItemPlayerNames? = null
)
