package com.cyneria.ligtv.base

import androidx.startup.AppInitializer
import com.cyneria.ligtv.utils.PushInitializer
import com.cyneria.ligtv.utils.PushInitializerFactory
import com.obsalio.nmfcm.NMFCMProviderInitializer

/**
 * Each read of pushInitializer creates a new object. It passes NMFCMProviderInitializer to the
 * application's App Startup AppInitializer.
 */
class DefaultInitializer : PushInitializerFactory {
    override val pushInitializer: PushInitializer
        get() {
            return object : PushInitializer {
                override fun init(baseApplication: BaseApplication) {
                    AppInitializer.getInstance(baseApplication)
                        .d(NMFCMProviderInitializer::class.java)
                }

            }
        }
}
