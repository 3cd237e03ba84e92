/*
 * Converts a repository round query into round view entities. A success whose payload is a
 * BaseResponseSportBill has its model read as a RoundOld list and mapped one by one. Any other
 * success payload becomes an error, and a repository error is returned unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.RoundOld
import com.cyneria.ligtv.entity.networkEntity.sportBill.roundToViewEntity
import com.cyneria.ligtv.entity.viewEntity.RoundViewEntity
import com.cyneria.ligtv.repository.RoundRepository
import javax.inject.Inject

class RoundUseCase @Inject constructor(private val repository: RoundRepository) {

    @Deprecated("")
    suspend fun getRounds(organizationId: Long?, seasonId: Long?, stageId: Long?): DataHolder<List<RoundViewEntity>?> {
        val result = repository.getRounds(organizationId, seasonId, stageId)
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The is check also smart-casts data so that model can be read. A null model gives
                // Success(null) through the safe call, and an empty list gives an empty Success.
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<RoundOld>?)?.map { it.roundToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }
}
