/*
 * Holds a nullable Int title and a nullable String score, both null by default.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreEventAdapterItemTitle(
    var title: Int? = null,
    var titleScore: String? = null
)
