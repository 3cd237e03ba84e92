package com.cyneria.ligtv.base

import androidx.startup.AppInitializer
import com.cyneria.ligtv.utils.PushInitializer
import com.cyneria.ligtv.utils.PushInitializerFactory
import com.obsalio.nmfcm.NMFCMProviderInitializer
import com.obsalio.nmhms.NMHMSProviderInitializer

/**
 * Each call of getPushInitializer creates a new object. It passes NMFCMProviderInitializer and
 * NMHMSProviderInitializer to the application's App Startup AppInitializer; each registers its
 * provider only where its services are on the device.
 */
object DefaultInitializer : PushInitializerFactory {
    override fun getPushInitializer(): PushInitializer {
        return object : PushInitializer {
            override fun init(baseApplication: BaseApplication) {
                AppInitializer.getInstance(baseApplication)
                    .initializeComponent(NMFCMProviderInitializer::class.java)
                AppInitializer.getInstance(baseApplication)
                    .initializeComponent(NMHMSProviderInitializer::class.java)
            }

        }
    }
}
