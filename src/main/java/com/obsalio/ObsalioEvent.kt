package com.obsalio

/**
 * Base of every event. Gson writes the subclass fields under their serialized names, and the
 * request sender adds the event code.
 */
abstract class ObsalioEvent {
    abstract fun eventCode(): String
}
