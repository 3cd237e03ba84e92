/*
 * Playback milestones, in percent, that trigger progress analytics events.
 */
package com.cyneria.ligtv.player

enum class VideoProgressEnum(val percent: Long) {
    PERCENT_10(10),
    PERCENT_25(25),
    PERCENT_50(50),
    PERCENT_75(75),
    PERCENT_100(100)
}
