/*
 * Reads the stored main-page config for one key from the persist repository, with no remote call.
 * The result may be null.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse

suspend fun ConfigUseCase.getSavedConfig(configKeyEnum: ConfigKeyEnum): DataHolder.Success<MainPageResponse>? {
    return persistRepository.getSavedConfig(configKeyEnum)
}
