/*
 * Loads league-page layout data remotely by passing all four keys to getAndSaveExtraConfig
 * unchanged and in the same order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse

suspend fun ConfigUseCase.loadExtraConfigRemote(
    extraConfigKey: String,
    rewriteId: String,
    savedDataKey: String,
    metadataKey: String
): DataHolder<LeaguePageLayoutResponse> {
    return getAndSaveExtraConfig(extraConfigKey, rewriteId, savedDataKey, metadataKey)
}
