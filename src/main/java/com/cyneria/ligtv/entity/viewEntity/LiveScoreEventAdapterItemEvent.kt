/*
 * Holds the data for one item as mutable fields, all nullable and null by default except isLtr,
 * which defaults to true.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreEventAdapterItemEvent(
    var firstEventName: String? = null,
    var firstEventIcon: Int? = null,
    var secondEventName: String? = null,
    var secondEventIcon: Int? = null,
    var eventMin: String? = null,
    var isLtr: Boolean = true,
    var firstEventPlayerRewriteId: String? = null,
    var secondEventPlayerRewriteId: String? = null
)
