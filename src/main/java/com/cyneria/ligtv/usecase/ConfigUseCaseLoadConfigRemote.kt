/*
 * Loads a config remotely by delegating straight to getAndSaveConfig. Its saving and errors all
 * come from that method.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse

suspend fun ConfigUseCase.loadConfigRemote(
    configKeyEnum: ConfigKeyEnum
): DataHolder<MainPageResponse> {
    return getAndSaveConfig(configKeyEnum)
}
