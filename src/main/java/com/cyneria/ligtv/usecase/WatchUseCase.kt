/*
 * Turns watch-related repository results into view entities wrapped in DataHolder. Each fetch
 * method awaits the repository and, on Success, unwraps the BaseResponse model and maps it. If the
 * payload is not a BaseResponse or its model is null, it returns an Error instead, and repository
 * Errors pass through unchanged. The highlights path first resolves the current organization,
 * season, stage and round ids through organizationUseCase, then hands them to
 * videoHighlightUseCase. A lazily built Moshi list adapter is shared with the suggested-news
 * mapping.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.networkEntity.NewsListEntity
import com.cyneria.ligtv.entity.networkEntity.toNewsListViewEntity
import com.cyneria.ligtv.entity.networkEntity.watchVideoList.WatchVideoListCollection
import com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail.VideoListDetail
import com.cyneria.ligtv.entity.viewEntity.NewsExtraDataViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoListDetailViewEntity
import com.cyneria.ligtv.repository.WatchRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class WatchUseCase @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    private val videoHighlightUseCase: VideoHighlightUseCase,
    private val watchRepository: WatchRepository,
    private val moshi: Moshi,
) {

    /**
     * Created on first access, so methods that never map suggested news never build it.
     */
    private val moshiListAdapter: JsonAdapter<List<NewsExtraDataViewEntity>> by lazy(::buildMoshiListAdapter)

    /**
     * newParameterizedType describes List<NewsExtraDataViewEntity> at runtime, which moshi.adapter
     * needs because generic arguments are erased.
     */
    private fun buildMoshiListAdapter(): JsonAdapter<List<NewsExtraDataViewEntity>> =
        Types.newParameterizedType(List::class.java, NewsExtraDataViewEntity::class.java)
            .let(moshi::adapter)


    /**
     * Sends the page position and filter object to the repository and maps the returned
     * NewsListEntity into a NewsListViewEntity.
     */
    suspend fun getSuggestedvideonewsbyhitcount(
        multiParamObjectWithList: MultiParamObjectWithList,
        pageIndex: Int,
        pageSize: Int
    ): DataHolder<NewsListViewEntity> {

        return when (val result = watchRepository.getSuggestedvideonewsbyhitcount(
            pageIndex,
            pageSize,
            multiParamObjectWithList
        )) {
            is DataHolder.Success -> {
                // Prints the current thread on both branches, so the dispatcher running the use
                // case shows on standard output.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // A payload that is not a BaseResponse and a response with a null model both lead
                // to the Error below.
                val newsListEntity: NewsListEntity? = result.takeIf { it.data is BaseResponse<*> }
                    ?.let { it.data as? BaseResponse<NewsListEntity> }?.model
                newsListEntity?.let {
                    // The shared list adapter is passed into the mapping.
                    DataHolder.Success(it.toNewsListViewEntity(moshiListAdapter))
                } ?: DataHolder.Error(exception = Exception("Something wrong with response"))
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Returned as-is, so the repository's own exception reaches the caller.
                result
            }
        }
    }

    suspend fun getWatchHighlights(multiCastCallTags: List<String>?): DataHolder<VideoHighlightListViewEntity?> {
        // For example, tags ["5","9"] become "5,9", and null tags become an empty string.
        val organizationIdsList = multiCastCallTags?.joinToString(separator = ",") ?: ""
        val selectionResult =
            organizationUseCase.getHighlightedSeasonInfoByRewriteId(organizationIdsList, false)
        if (selectionResult is DataHolder.Success) {
            // A Success carrying null data is reported as an Error rather than mapped.
            val entities = selectionResult.data
                ?: return DataHolder.Error(exception = RuntimeException("Something wrong with current ids like currentOrganizationId"))

            // desired values to reach videoHighlight or other data
            val currentOrganizationId = (entities.organizationKeyValueItems.find {
                // Prefers the organization flagged current and falls back to the first one; an
                // empty list leaves the id null.
                it.item.isCurrent
            } ?: entities.organizationKeyValueItems.firstOrNull())?.item?.id

            // Seasons are keyed by organization id; a missing key or no current season leaves
            // currentSeasonId null.
            val currentSeasonId = entities.seasonsKeyValueItem[currentOrganizationId]?.find {
                it.item.isCurrent
            }?.item?.id

            // A null organization id is looked up as 0L, and a missing stage also yields 0L, so
            // stageId is never null.
            val currentStageId = entities.stageKeyValueItems
            ?.get(currentOrganizationId ?: 0L)
            ?.find { it.item.isCurrent }
            ?.item?.id ?: 0L

            // the season's current round, else the stage's current round
            val currentRoundId = entities.roundForSeasonKeyValueItems
            ?.get(currentSeasonId)
            ?.find {  it.item.isCurrent }
            ?.item
            ?.id
            ?: entities.roundForStagesKeyValueItems
                ?.get(currentStageId)
                ?.find { it.item.isCurrent  }
                ?.item?.id

            // sportId is fixed at 1L, and a null result from the highlight lookup is turned into
            // an Error.
            return videoHighlightUseCase.getVideoHighlightByRound(
                sportId = 1L,
                organizationId = currentOrganizationId,
                seasonId = currentSeasonId,
                stageId = currentStageId,
                round = currentRoundId
            ) ?: DataHolder.Error(exception = RuntimeException("Something wrong with current ids like currentOrganizationId"))

        } else
            return selectionResult as DataHolder.Error
    }

    /**
     * Uses the same unwrap pattern as the suggested news, but maps the collection to a list of
     * NewsViewEntity without the adapter.
     */
    suspend fun getWatchVideList(
        pageIndex: Int,
        pageSize: Int
    ): DataHolder<List<NewsViewEntity>> {
        return when (val result = watchRepository.getWatchVideoList(pageIndex, pageSize)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val newsEntity: WatchVideoListCollection? =
                    result.takeIf { it.data is BaseResponse<*> }
                        ?.let { it.data as? BaseResponse<WatchVideoListCollection> }?.model
                newsEntity?.let {
                    DataHolder.Success(it.toNewsListViewEntity())
                } ?: DataHolder.Error(exception = Exception("Something wrong with response"))
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }

    /**
     * Fetches one video list by rewriteId and maps its VideoListDetail model with toViewEntity.
     */
    suspend fun getWatchVideoListDetail(rewriteId: String): DataHolder<VideoListDetailViewEntity> {
        return when (val result =
            watchRepository.getWatchVideoListDetail(rewriteId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val newsEntity: VideoListDetail? = result.takeIf { it.data is BaseResponse<*> }
                    ?.let { it.data as? BaseResponse<VideoListDetail> }?.model
                newsEntity?.let {
                    DataHolder.Success(it.toViewEntity())
                } ?: DataHolder.Error(exception = Exception("Something wrong with response"))
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }
}
