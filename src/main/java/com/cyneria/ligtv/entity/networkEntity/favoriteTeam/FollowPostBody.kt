/*
 * Follow request body holding device id, token and team ids.
 */
package com.cyneria.ligtv.entity.networkEntity.favoriteTeam

data class FollowPostBody(
        val deviceUniqueId: String?,
        val deviceToken: String?,
        val teamIds: List<Long>?
)
