package com.cyneria.ligtv.entity.viewEntity

/**
 * The middle title of the live score squad adapter.
 */

data class LiveScoreSquadAdapterItemMiddleTitle(var title: String? = null)
