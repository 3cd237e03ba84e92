/*
 * Follows or unfollows a favorite team by passing each post body to the injected repository.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.FollowPostBody
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.UnFollowPostBody
import com.cyneria.ligtv.repository.FavoriteTeamSubscriptionRepository

import javax.inject.Inject

class FavoriteTeamSubscriptionUseCase @Inject constructor(private val repository: FavoriteTeamSubscriptionRepository) {

    /**
     * The return type is taken from followTeam.
     */
    suspend fun postFollowTeam(followPostBody: FollowPostBody) =
        repository.followTeam(followPostBody)

    /**
     * The return type is taken from unfollowTeam. Unfollowing uses its own body type, so follow
     * and unfollow bodies cannot be swapped.
     */
    suspend fun postUnfollow(unFollowPostBody: UnFollowPostBody) =
        repository.unfollowTeam(unFollowPostBody)

}
