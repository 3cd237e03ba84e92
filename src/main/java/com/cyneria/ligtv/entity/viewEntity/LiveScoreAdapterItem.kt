/*
 * One adapter row for the live-score list: a mutable type tag with optional match and title
 * payloads.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreAdapterItem(
        var liveScoreAdapterItemType: LiveScoreAdapterItemType,
        val liveScoreAdapterItemMatch: LiveScoreAdapterItemMatch? = null,
        val liveScoreAdapterItemTitle: LiveScoreAdapterItemTitle? = null
)
