package com.cyneria.ligtv.utils

import com.cyneria.ligtv.base.BaseApplication

/**
 * Performs push setup against the application instance passed in.
 */
interface PushInitializer {
    fun init(baseApplication: BaseApplication)
}
