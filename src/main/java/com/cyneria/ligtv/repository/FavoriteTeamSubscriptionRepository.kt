/*
 * Wraps the follow and unfollow team endpoints of CyneriaApi as suspend calls. Each one routes
 * through the inherited safeApiCall, so callers receive a DataHolder around a favorite-team
 * response with a Boolean payload instead of the raw API result.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseFavoriteTeam
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.FollowPostBody
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.UnFollowPostBody
import com.cyneria.ligtv.network.CyneriaApi

import javax.inject.Inject

/**
 * Repository to manage subscription user api calls for favorite team feature
 */
class FavoriteTeamSubscriptionRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    suspend fun followTeam(followPostBody: FollowPostBody): DataHolder<BaseResponseFavoriteTeam<Boolean>> = safeApiCall(
        call = { api.followTeam(followPostBody) },
        customErrorMessage = "Error Fetching followTeam")

    /**
     * The body is passed to the API unchanged. The lambda defers the network call, so safeApiCall
     * controls when it runs, and the label travels with it.
     */
    suspend fun unfollowTeam(unFollowPostBody: UnFollowPostBody): DataHolder<BaseResponseFavoriteTeam<Boolean>> = safeApiCall(
            call = { api.unfollowTeam(unFollowPostBody) },
            customErrorMessage = "Error Fetching unfollowTeam")
}
