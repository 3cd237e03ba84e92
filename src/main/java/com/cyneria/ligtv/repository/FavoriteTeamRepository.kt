/*
 * Reads team-related data from the API: the seasonal information for a team id, and the teams
 * followed by a device id. Each call goes through the inherited safeApiCall with its own error
 * message and returns the DataHolder.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseFavoriteTeam
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.FavoriteTeamEntity
import com.cyneria.ligtv.entity.networkEntity.player.SeasonalInformation
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class FavoriteTeamRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * A null team id is forwarded to the API as is. The list comes wrapped in the sport-bill
     * response type.
     */
    suspend fun getFavoriteTeamsByTeamId(teamId: String?): DataHolder<BaseResponseSportBill<List<SeasonalInformation>>> {
        return safeApiCall(
            call = { api.getOrganizationsByTeamIdQueue(teamId) },
            customErrorMessage = "Error Fetching getFavoriteTeamsByTeamId"
        )
    }

    /**
     * A null device id is forwarded unchanged. The error text passed here describes a missing
     * subscription.
     */
    suspend fun getFollowedTeamByDeviceId(deviceId: String?): DataHolder<BaseResponseFavoriteTeam<List<FavoriteTeamEntity>>> {
        return safeApiCall(
            call = { api.getFollowedTeams(deviceId) },
            customErrorMessage = "There is no subscriptions for this user!"
        )
    }

}
