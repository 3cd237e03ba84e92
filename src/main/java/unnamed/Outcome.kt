/*
 * Result of a shoot-out penalty, as read by resolveEventIconType.
 */
package unnamed

enum class Outcome {
    SCORED, MISSED, SAVED
}
