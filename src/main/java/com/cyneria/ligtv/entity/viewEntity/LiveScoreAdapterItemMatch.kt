/*
 * Match payload for a row; its MatchViewEntity defaults to null and can be replaced later.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreAdapterItemMatch(
        var match: MatchViewEntity? = null
)
