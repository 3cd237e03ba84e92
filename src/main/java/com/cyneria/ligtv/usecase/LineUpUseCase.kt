/*
 * Loads the line-ups of one live-score match from LineUpRepository and maps each entry to a
 * LiveScoreLineUpViewEntity. A Success whose payload is a BaseResponseSportBill is mapped. Any
 * other Success payload becomes an Error with a generic exception, and a repository Error is
 * returned unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.LiveScoreLineUpEntity
import com.cyneria.ligtv.entity.networkEntity.toLiveScoreLineUpViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreLineUpViewEntity
import com.cyneria.ligtv.repository.LineUpRepository
import javax.inject.Inject

class LineUpUseCase @Inject constructor(private val repository: LineUpRepository) {
    suspend fun getLineUpForLiveScore(matchId: Long?): DataHolder<List<LiveScoreLineUpViewEntity>> {
        return when (val baseResponse = repository.getLineUpForLiveScore(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (baseResponse.data != null && baseResponse.data is BaseResponseSportBill<*>) {
                    // Only the List itself is checked at runtime; element types are erased, so a
                    // wrong element type shows up only when toLiveScoreLineUpViewEntity is called
                    // on it.
                    val model = baseResponse.data.model as List<LiveScoreLineUpEntity>?
                    val lineUpList = model?.map { it.toLiveScoreLineUpViewEntity() }
                    // A null model gives a Success holding null rather than an Error.
                    return@getLineUpForLiveScore DataHolder.Success(lineUpList) as DataHolder<List<LiveScoreLineUpViewEntity>>
                }
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error is passed through, keeping its exception.
                baseResponse
            }
        }
    }
}
