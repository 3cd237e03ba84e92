/*
 * Each getter asks ObsalioKoin by class on every call and holds no reference itself.
 * NMMainModule.initializeDI is what starts that container.
 */
package com.obsalio

import android.app.Application

/**
 * Looks up the SDK's singletons in its own Koin container.
 */
class NMSDKModule {

    companion object {
        @JvmStatic
        fun getRequestSender(): RequestSender = ObsalioKoin.get(RequestSender::class.java)

        @JvmStatic
        fun getStateManager(): StateManager = ObsalioKoin.get(StateManager::class.java)

        @JvmStatic
        fun getLogger(): ObsalioLogger = ObsalioKoin.get(ObsalioLogger::class.java)

        /**
         * Resolved as ObsalioLifeCycleObserver but returned only as plain
         * ActivityLifecycleCallbacks.
         */
        @JvmStatic
        fun getLifeCycleManager(): Application.ActivityLifecycleCallbacks =
            ObsalioKoin.get(ObsalioLifeCycleObserver::class.java)

        @JvmStatic
        fun getPushManager(): PushManager = ObsalioKoin.get(PushManager::class.java)

        @JvmStatic
        fun getStorage(): Storage = ObsalioKoin.get(Storage::class.java)
    }
}
