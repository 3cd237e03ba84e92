package com.cyneria.ligtv.entity.viewEntity

/**
 * The player names row of the live score squad adapter.
 * We keep the player names, numbers and events inside it.
 */

data class LiveScoreSquadAdapterItemPlayerNames(
    var homePlayerName: String? = null,
    var homePlayerEvents: List<Int?>? = null,
    var homePlayerNumber: String? = null,
    var homePlayerRewriteId: String? = null,
    var awayPlayerName: String? = null,
    var awayPlayerEvents: List<Int?>? = null,
    var awayPlayerNumber: String? = null,
    var awayPlayerRewriteId: String? = null
)
