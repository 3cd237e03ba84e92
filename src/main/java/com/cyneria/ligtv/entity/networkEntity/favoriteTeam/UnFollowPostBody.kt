/*
 * Unfollow request body holding device id and team ids, without a token.
 */
package com.cyneria.ligtv.entity.networkEntity.favoriteTeam

data class UnFollowPostBody(
        val deviceUniqueId: String?,
        val teamIds: List<Long>?
)
