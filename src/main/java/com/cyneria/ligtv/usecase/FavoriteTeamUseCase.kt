/*
 * Turns the two favorite-team repository results into view entities for the UI layer. Each method
 * awaits one repository call, then branches on the returned DataHolder. A Success whose payload
 * has the expected response type is mapped element by element through toViewEntity. A Success with
 * any other or a null payload becomes an Error with a generic exception. An Error from the
 * repository is returned as is. The class keeps no state beyond the injected repository, so the
 * methods can be called in any order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseFavoriteTeam
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.toViewEntity
import com.cyneria.ligtv.entity.networkEntity.player.SeasonalInformation
import com.cyneria.ligtv.entity.networkEntity.player.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.FavoriteTeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.repository.FavoriteTeamRepository
import javax.inject.Inject

class FavoriteTeamUseCase @Inject constructor(private val repository: FavoriteTeamRepository) {
    suspend fun getFavoriteTeamsByTeamId(teamId: String?): DataHolder<List<SeasonalInformationViewEntity>> {
        return when (val baseResponse = repository.getFavoriteTeamsByTeamId(teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (baseResponse.data != null && baseResponse.data is BaseResponseSportBill<*>) {
                    // The cast checks only that model is a List or null; element types are erased,
                    // so each element is treated as SeasonalInformation only when toViewEntity
                    // runs on it.
                    val model = baseResponse.data.model as List<SeasonalInformation>?
                    val seasonaList = model?.map { it.toViewEntity() }
                    // A null model gives a Success holding null rather than an Error.
                    return@getFavoriteTeamsByTeamId DataHolder.Success(seasonaList) as DataHolder<List<SeasonalInformationViewEntity>>
                }
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error is returned as it came, keeping its exception.
                baseResponse
            }
        }
    }

    suspend fun getFollowedTeamByDeviceId(deviceId: String?): DataHolder<List<FavoriteTeamViewEntity>> {
        return when (val baseResponse = repository.getFollowedTeamByDeviceId(deviceId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (baseResponse.data != null && baseResponse.data is BaseResponseFavoriteTeam) {
                    val favoriteTeam = baseResponse.data.data.map { it.toViewEntity() }
                    return@getFollowedTeamByDeviceId DataHolder.Success(favoriteTeam)
                }
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                baseResponse
            }
        }
    }
}
