package com.obsalio

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Sends events and requests to the SDK server. Events are queued and uploaded in order on the
 * SDK executor once Obsalio.init has run.
 */
class RequestSender {

    val networkManager = NetworkManager()

    private val pendingEvents = ConcurrentLinkedQueue<ObsalioEvent>()

    fun send(event: ObsalioEvent) = sendEvent(event)

    fun sendEvent(event: ObsalioEvent) {
        pendingEvents.add(event)
        flush()
    }

    private fun flush() {
        if (!NMSDKModule.getStateManager().isSDKStarted) return
        ObsalioKoin.get(ObsalioExecutor::class.java).execute {
            val gson = GsonUtil.create()
            val events = ArrayList<JsonObject>()
            while (true) {
                val event = pendingEvents.poll() ?: break
                events.add(gson.toJsonTree(event).asJsonObject.apply { addProperty("code", event.eventCode()) })
            }
            if (events.isNotEmpty()) {
                networkManager.sendRequest(RequestSendEvents(events), { _, error ->
                    error?.let { NMSDKModule.getLogger().e("Events could not be sent.", it) }
                }, true)
            }
        }
    }

    /**
     * Asks the SDK server for the session; queued events are uploaded at once, without waiting
     * for the answer. Without an answer there is no session until the next init.
     */
    fun startSession(onInitialized: (() -> Unit)?) {
        val stateManager = NMSDKModule.getStateManager()
        networkManager.sendRequest(RequestAppConfig(stateManager.configuration?.apiKey, stateManager.installationId, stateManager.senderId,
            Obsalio.nmProviderComponent?.provider), { response, error ->
            if (error != null) {
                NMSDKModule.getLogger().e("Session could not be started.", error)
            } else {
                stateManager.onSessionStarted(response as? AppConfig ?: AppConfig())
            }
            onInitialized?.invoke()
        }, false)
        flush()
    }

    fun sendPermissionGranted(type: Int) {
        networkManager.sendRequest(RequestPermissionStatus(type, true), null, false)
    }

    fun sendPermissionDenied(type: Int) {
        networkManager.sendRequest(RequestPermissionStatus(type, false), null, false)
    }

    companion object {
        @JvmStatic
        fun sendLogEvent(event: ObsalioLogEvent) {
            NMSDKModule.getRequestSender().sendEvent(event)
        }

        @JvmStatic
        fun sendLog(category: String, message: String) {
            sendLogEvent(ObsalioLogEvent(category, message))
        }
    }
}
