/*
 * Converts stage lists fetched from the repository into view entities. Each of the three suspend
 * methods asks the injected repository for stages by a different key and passes an Error result
 * through unchanged. On Success, each unwraps the payload's model as a list of StageOld and maps
 * every item with stageToViewEntity. A Success whose data is not a BaseResponseSportBill becomes
 * an Error.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.StageOld
import com.cyneria.ligtv.entity.networkEntity.sportBill.stageToViewEntity
import com.cyneria.ligtv.entity.viewEntity.StageOldViewEntity
import com.cyneria.ligtv.repository.StageRepository
import javax.inject.Inject

class StageUseCase @Inject constructor(private val repository: StageRepository) {


      /**
       * Both ids go to the repository as given, nulls included.
       */
      suspend fun getStageByOrganizationIdAndSeasonId(organizationId: Long?, seasonId: Long?): DataHolder<List<StageOldViewEntity>?> {
         return when (val response = repository.getStagesByOrganizationIdAndSeasonId(organizationId,seasonId)) {
            is DataHolder.Error -> {
                // Prints the current thread, then returns the repository's error as is.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
            is DataHolder.Success -> {

                println("Which Thread On UseCase  ${Thread.currentThread()}")

                // Only a BaseResponseSportBill payload has a model to unwrap; any other data takes
                // the else branch.
                if (response.data is BaseResponseSportBill<*>) {
                       // A null model gives Success(null) rather than an error, and an empty list
                       // gives Success with an empty list.
                       val list = response.data.model as List<StageOld>?
                       DataHolder.Success( list?.map { it.stageToViewEntity() } )
                    }
                 else {
                   // The repository's Success is replaced by a new Error with a generic message.
                   DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
        }
    }

    /**
     * Same steps as above, keyed only by season id.
     */
    suspend fun getStagesBySeasonId(seasonId: Long?): DataHolder<List<StageOldViewEntity>?>{
        return when (val response = repository.getStagesBySeasonId(seasonId)){
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
            is DataHolder.Success -> {

                println("Which Thread On UseCase  ${Thread.currentThread()}")

                if (response.data is BaseResponseSportBill<*>) {
                        val list = response.data.model as List<StageOld>?
                        DataHolder.Success( list?.map { it.stageToViewEntity() } )
                }
                else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
        }
    }

    /**
     * Same steps keyed by stage id; the result is still a list.
     */
    suspend fun getStagesByStageId(stageId: Long?): DataHolder<List<StageOldViewEntity>?>{
        return when (val response = repository.getStagesByStageId(stageId)){
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
            is DataHolder.Success -> {

                println("Which Thread On UseCase  ${Thread.currentThread()}")

                if (response.data is BaseResponseSportBill<*>) {
                        val list = response.data.model as List<StageOld>?
                        DataHolder.Success( list?.map { it.stageToViewEntity() } )
                }
                else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
        }
    }


}
