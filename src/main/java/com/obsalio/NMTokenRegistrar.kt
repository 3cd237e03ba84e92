/*
 * Hands the kept push token, then the token fetched from the registered provider component, to the
 * push manager; a fetch that returns no token is only logged.
 */
package com.obsalio

import android.content.Context

class NMTokenRegistrar {

    /**
     * Registers the kept token, then the one the provider reports, if a provider is registered.
     */
    fun registerToken(context: Context) {
        val stateManager = NMSDKModule.getStateManager()
        val pushManager = NMSDKModule.getPushManager()
        stateManager.keyValueStore.get(PushManager.KEY_PUSH_TOKEN)?.let {
            pushManager.onNewToken(context, stateManager.senderId, it)
        }
        // A null sender id is passed to the provider as an empty string.
        Obsalio.nmProviderComponent?.getDeviceToken(stateManager.senderId ?: "") { token, error ->
            if (token != null) {
                pushManager.onNewToken(context, stateManager.senderId, token)
            } else {
                NMSDKModule.getLogger().e("Push token cannot be retrieved. Reason :: $error")
            }
        }
    }
}
