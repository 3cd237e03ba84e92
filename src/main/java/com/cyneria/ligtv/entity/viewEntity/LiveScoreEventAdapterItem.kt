package com.cyneria.ligtv.entity.viewEntity

/**
 * Event rows use the same type-plus-payload shape, but every field is mutable.
 */
data class LiveScoreEventAdapterItem(
        var liveScoreEventAdapterItemType: LiveScoreEventAdapterItemType,
        var liveScoreEventAdapterItemEvent: LiveScoreEventAdapterItemEvent? = null,
        var liveScoreEventAdapterItemTitle: LiveScoreEventAdapterItemTitle? = null
)
