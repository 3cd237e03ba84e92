/*
 * Fetches a match's lineups from the remote API by handing the request and a fixed error message
 * to the inherited safeApiCall, then returns its DataHolder.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.LiveScoreLineUpEntity
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class LineUpRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository()
{
	/**
	 * A null matchId is passed to the API unchanged.
	 */
	suspend fun getLineUpForLiveScore(matchId: Long?): DataHolder<BaseResponseSportBill<List<LiveScoreLineUpEntity>>>
	{
		return safeApiCall(
			call = { api.getMatchLineups(matchId = matchId) },
			customErrorMessage = "Error Fetching getLineUpsByMatchId"
		)
	}
}
