/*
 * Turns repository video-highlight results into view entities, each wrapped in DataHolder. Both
 * methods take the same path. They fetch from VideoHighlightRepository. On Success they require
 * the data to be a BaseResponseSportBill, cast its model to VideoHighlightListEntity and map it
 * with toViewEntity. Any other Success payload becomes an Error, and a repository Error is passed
 * back unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.VideoHighlightListEntity
import com.cyneria.ligtv.entity.networkEntity.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity
import com.cyneria.ligtv.repository.VideoHighlightRepository

import javax.inject.Inject

class VideoHighlightUseCase @Inject constructor(private val repository: VideoHighlightRepository) {
    suspend fun getVideoHighlightByRound(
        sportId: Long?,
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Long?,
    ): DataHolder<VideoHighlightListViewEntity?> {
        val dataHolder =
            repository.getVideoHighlightByRound(sportId, organizationId, seasonId, stageId, round)
        return when (dataHolder) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // A Success whose data is null or of another type is turned into an Error here, so
                // callers never get the raw response object.
                if (dataHolder.data != null && dataHolder.data is BaseResponseSportBill<*>) {
                    // When the model is null, the safe call skips toViewEntity, and the result is
                    // a Success holding null rather than an Error.
                    val returnObject: VideoHighlightListViewEntity? =
                        ((dataHolder.data as BaseResponseSportBill<*>).model as VideoHighlightListEntity?)
                            ?.toViewEntity()
                    DataHolder.Success(data = returnObject)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // No mapping is done on failure; the repository's Error instance is returned as
                // is.
                dataHolder
            }
        }
    }

    /**
     * Uses the same checks and mapping as getVideoHighlightByRound, only with team-based query
     * parameters.
     */
    suspend fun getVideoHighlightByTeamId(
        organizationId: Long?,
        seasonId: Long?,
        teamId: Long?,
    ): DataHolder<VideoHighlightListViewEntity?> {
        val dataHolder = repository.getVideoHighlightByTeamId(organizationId, seasonId, teamId)
        return when (dataHolder) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (dataHolder.data != null && dataHolder.data is BaseResponseSportBill<*>) {
                    val returnObject: VideoHighlightListViewEntity? =
                        ((dataHolder.data as BaseResponseSportBill<*>).model as VideoHighlightListEntity?)
                            ?.toViewEntity()
                    DataHolder.Success(data = returnObject)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                dataHolder
            }
        }
    }
}
