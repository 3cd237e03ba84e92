package com.cyneria.ligtv.ui.adapter

import java.util.Date

/**
 * Returns whether this date still lies after [otherDate], together with the
 * remaining time as Turkish text in its largest unit.
 */
internal fun Date?.diff(otherDate: Date): Pair<Boolean, String> {
    // A null date, or one already passed, counts as expired.
    if (this == null) {
        return Pair(false, "")
    }
    val difference = time - otherDate.time
    return if (difference < 0) {
        Pair(false, "")
    } else {
        // Only the largest unit is shown. For example, 90,000 s is 25 hours, so days is 1 and the
        // text is "bir gün". A difference of 0 gives "0 saniye".
        val seconds = difference / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val remainingSeconds = seconds % 60
        val days = hours / 24
        val text = if (days > 0) {
            if (days.toInt() == 1) "bir gün" else "$days gün"
        } else if (hours > 0) {
            "$hours saat"
        } else if (minutes > 0) {
            "$minutes dakika"
        } else {
            "$remainingSeconds saniye"
        }
        Pair(true, text)
    }
}
