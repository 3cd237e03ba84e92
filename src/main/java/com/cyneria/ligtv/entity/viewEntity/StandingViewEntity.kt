/*
 * Holds a standings response: three nullable StandingItemViewEntity lists (general, home, away)
 * alongside nullable error, message, season and server-time fields.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * As a data class, equals and copy cover every field, lists included.
 */
data class StandingViewEntity(val away: List<StandingItemViewEntity>?,
                              val errCode: String?,
                              val general: List<StandingItemViewEntity>?,
                              val home: List<StandingItemViewEntity>?,
                              val message: String?,
                              val seasonOld: SeasonOldViewEntity?,
                              val serverTime: String?,
                              val statusCode: String?) {


}
