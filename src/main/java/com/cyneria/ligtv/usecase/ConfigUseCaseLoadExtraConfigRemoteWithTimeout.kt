/*
 * Runs loadExtraConfigRemote under a coroutine timeout, with the same four keys.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse

import kotlinx.coroutines.withTimeout

suspend fun ConfigUseCase.loadExtraConfigRemoteWithTimeout(
    extraConfigKey: String,
    rewriteId: String,
    savedDataKey: String,
    metadataKey: String
): DataHolder<LeaguePageLayoutResponse> {
    // Remote load gives up after one second
    return withTimeout(1000L) {
        // When the time runs out, this throws TimeoutCancellationException instead of returning a
        // DataHolder. Any work that has not yet finished in getAndSaveExtraConfig is cancelled.
        loadExtraConfigRemote(extraConfigKey, rewriteId, savedDataKey, metadataKey)
    }
}
