/*
 * Serves as the LocationOperationResult that provider location code reports into. Fixes are kept
 * in lastLocation. Location and geofence outcomes become events sent through Obsalio.sendEvent.
 * Failures go to the callbacks' logger and, when asked, to RequestSender.sendLog.
 */
package com.obsalio

import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Receives the outcome of the provider's location and geofence work and reports it as events.
 */
class NMLocationManager(private val callbacks: ObsalioCallbacks) : LocationOperationResult {

    /**
     * Volatile, so a fix written on one thread is seen by readers on other threads. Only
     * onLocationShouldBeSet writes it.
     */
    @Volatile
    var lastLocation: Location? = null
        private set

    /**
     * The one-argument form always reports to the server.
     */
    override fun onFailure(message: String) = onFailure(message, true)

    /**
     * report false only logs the failure; true also sends it to the SDK server.
     */
    override fun onFailure(message: String, report: Boolean) {
        callbacks.logger(message)
        if (report) RequestSender.sendLog("location", message)
    }

    override fun onLocationShouldBeSet(location: Location) {
        lastLocation = location
    }

    override fun prepareLocationEvent(location: Location?) {
        // A null location sends no event.
        location ?: return
        Obsalio.sendEvent(EventLocation(location.latitude, location.longitude))
    }

    override fun prepareGeofenceEvent(requestId: String, eventType: GeofenceEventType) {
        // The transition is sent as the enum constant's name, ENTER or EXIT.
        Obsalio.sendEvent(EventGeofence(requestId, eventType.name))
    }

    class EventLocation(
        @Expose @SerializedName("ea") val latitude: Double,
        @Expose @SerializedName("eb") val longitude: Double
    ) : ObsalioEvent() {
        override fun eventCode(): String = "n:loc"
    }

    class EventGeofence(
        @Expose @SerializedName("ea") val geofenceId: String,
        @Expose @SerializedName("eb") val transition: String
    ) : ObsalioEvent() {
        override fun eventCode(): String = "n:gf"
    }
}
