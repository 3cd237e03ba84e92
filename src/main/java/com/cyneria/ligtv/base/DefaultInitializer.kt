package com.cyneria.ligtv.base

import androidx.startup.AppInitializer
import com.cyneria.ligtv.utils.PushInitializer
import com.cyneria.ligtv.utils.PushInitializerFactory
import com.obsalio.nmfcm.NMFCMProviderInitializer

/**
 * Each call of getPushInitializer creates a new object. It passes NMFCMProviderInitializer to the
 * application's App Startup AppInitializer.
 */
object DefaultInitializer : PushInitializerFactory {
    override fun getPushInitializer(): PushInitializer {
        return object : PushInitializer {
            override fun init(baseApplication: BaseApplication) {
                AppInitializer.getInstance(baseApplication)
                    .initializeComponent(NMFCMProviderInitializer::class.java)
            }

        }
    }
}
