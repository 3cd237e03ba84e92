/*
 * Runs loadConfigRemote under a coroutine timeout.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse

import kotlinx.coroutines.withTimeout

suspend fun ConfigUseCase.loadConfigRemoteWithTimeout(
    configKeyEnum: ConfigKeyEnum
): DataHolder<MainPageResponse> {
    // Remote load gives up after one second
    return withTimeout(1000L) {
        // If the time runs out, withTimeout throws TimeoutCancellationException instead of
        // returning a DataHolder, so callers must catch it.
        loadConfigRemote(configKeyEnum)
    }
}
