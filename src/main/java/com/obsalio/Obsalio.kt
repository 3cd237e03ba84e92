package com.obsalio

import com.obsalio.callbacks.NMProviderRegistrationCallback
import com.obsalio.callbacks.NMPushActionCallbacks
import com.obsalio.callbacks.NMWebWidgetCallbacks

/**
 * Public entry point of the SDK. Every call is static for Java callers and returns at once; network
 * work runs on background threads.
 */
object Obsalio {

    @JvmStatic
    var nmProviderComponent: NMProviderComponent? = null
        private set

    @JvmStatic
    var nmPushActionCallbacks: NMPushActionCallbacks? = null

    @JvmStatic
    var nmWebWidgetCallbacks: NMWebWidgetCallbacks? = null

    /**
     * Keeps the configuration, starts the session with the SDK server and has the workers register
     * the push token and the advertising id. onInitialized runs on a background thread once the
     * session answer has arrived.
     */
    @JvmStatic
    @JvmOverloads
    fun init(configuration: ObsalioConfiguration, onInitialized: (() -> Unit)? = null) {
        NMInitializer.initializeComponents(configuration.context)
        val stateManager = NMSDKModule.getStateManager()
        stateManager.configuration = configuration
        ObsalioKoin.updateNetwork()
        stateManager.isSDKStarted = true
        NMSDKModule.getRequestSender().startSession(onInitialized)
        NMTokenWorker.createAndStart(configuration.context)
        when (nmProviderComponent?.provider) {
            "google" -> NMGMSAdInfoWorker.createAndStart(configuration.context)
            "huawei" -> NMHMSAdInfoWorker.createAndStart(configuration.context)
        }
        ObsalioKoin.get(NMInstallReferrer::class.java).trackInstallReferrerEvent()
    }

    /**
     * The first component is kept. A second one of the same provider is reported as a switch back
     * to it; one of another provider is refused.
     */
    @JvmStatic
    fun registerProviderComponent(component: NMProviderComponent, callback: NMProviderRegistrationCallback) {
        val current = nmProviderComponent
        when {
            current == null -> {
                nmProviderComponent = component
                callback.onSuccess()
            }
            current.provider == component.provider -> {
                nmProviderComponent = component
                callback.onSuccessBySwitch()
            }
            else -> callback.onFailure("Provider " + current.provider + " is already registered.")
        }
    }

    @JvmStatic
    fun registerPushToken(token: String?) {
        if (token.isNullOrEmpty()) return
        val stateManager = NMSDKModule.getStateManager()
        NMSDKModule.getPushManager().onNewToken(stateManager.context, stateManager.senderId, token)
    }

    @JvmStatic
    fun onObsalioNewToken(token: String?) = registerPushToken(token)

    @JvmStatic
    fun isObsalioRemoteMessage(remoteMessage: Any?): Boolean =
        nmProviderComponent?.isObsalioRemoteMsg(remoteMessage) ?: false

    /**
     * The provider turns the message into a bundle; the push manager then shows it.
     */
    @JvmStatic
    fun onObsalioPushMessageReceived(remoteMessage: Any?) {
        val logger = NMSDKModule.getLogger()
        val provider = nmProviderComponent
        if (provider == null) {
            logger.e("Push message cannot be handled. Reason :: no provider component was registered.")
            return
        }
        val context = NMSDKModule.getStateManager().context
        provider.getBundleFromRemoteMsg(remoteMessage) { from, bundle, error ->
            if (bundle == null) {
                logger.e("Push message cannot be handled. Reason :: $error")
            } else {
                NMSDKModule.getPushManager().onPushReceived(context, from, bundle)
            }
        }
    }

    @JvmStatic
    fun enablePopupPresentation() {
        NMSDKModule.getStateManager().isPopupPresentationEnabled = true
    }

    /**
     * Queues the event; it is sent once the session has started.
     */
    @JvmStatic
    fun sendEvent(event: ObsalioEvent) {
        NMSDKModule.getRequestSender().sendEvent(event)
    }
}
