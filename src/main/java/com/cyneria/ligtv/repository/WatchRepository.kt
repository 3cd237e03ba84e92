/*
 * Fetches watch-section video data from CyneriaApi: a paged list of video collections, the detail
 * of one list chosen by its reWriteId, and a paged list of suggested video news ranked by hit
 * count. Each call goes through safeApiCall, so results arrive as DataHolder values rather than
 * raw responses.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.networkEntity.NewsListEntity
import com.cyneria.ligtv.entity.networkEntity.watchVideoList.WatchVideoListCollection
import com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail.VideoListDetail
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class WatchRepository @Inject constructor(
        private val api: CyneriaApi,
) : BaseRemoteRepository() {

    /**
     * The filter object is turned into a string with convertToString before the call, because the
     * API takes it as a single string argument.
     */
    suspend fun getSuggestedvideonewsbyhitcount(
            pageIndex: Int,
            pageSize: Int,
            multiParamObjectWithList: MultiParamObjectWithList
    ): DataHolder<BaseResponse<NewsListEntity>> =
            safeApiCall(
                    call = { api.getSuggestedVideoNewsByHitCount(pageIndex, pageSize, multiParamObjectWithList.convertToString()) },
                    customErrorMessage = "Error Fetching getTeamByOrganizationIdAndSeasonId"
            )

    /**
     * pageIndex and pageSize are passed to the API as given, and this method does no range checks
     * on them.
     */
    suspend fun getWatchVideoList(
            pageIndex: Int,
            pageSize: Int,
    ): DataHolder<BaseResponse<WatchVideoListCollection>> =
            safeApiCall(
                    call = { api.getWatchVideoListPage(pageIndex, pageSize) },
                    customErrorMessage = "Error Fetching getWatchVideoList"
            )

    /**
     * reWriteId picks which list's detail is fetched, and it is passed through without checks.
     */
    suspend fun getWatchVideoListDetail(
            reWriteId: String,
    ): DataHolder<BaseResponse<VideoListDetail>> =
            safeApiCall(
                    call = { api.getVideoListDetails(reWriteId) },
                    customErrorMessage = "Error Fetching getWatchVideoListDetail"
            )

}
