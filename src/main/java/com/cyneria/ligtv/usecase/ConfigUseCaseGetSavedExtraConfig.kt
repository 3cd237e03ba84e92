/*
 * Reads stored league-page layout data by a free-form key from the persist repository. The result
 * may be null and is not narrowed to Success.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse

suspend fun ConfigUseCase.getSavedExtraConfig(savedDataKey: String): DataHolder<LeaguePageLayoutResponse>? {
    return persistRepository.getSavedExtraConfig(savedDataKey)
}
