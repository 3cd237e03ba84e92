/*
 * Formats a count as whole thousands, millions and so on, followed by a suffix letter.
 */
package com.cyneria.ligtv.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

fun Long.toCompactString(): String {
    val suffix: CharArray = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    val value = this.toDouble()
    val base = floor(log10(value)).toInt()
    val suffixIndex = base / 3

    // For example, 12345 gives base 4 and index 1, and 12.345 is cut down to "12k"; values below
    // 1000, zero and negatives take the grouped format instead.
    return if (base >= 3 && suffixIndex < suffix.size) {
        val decimalFormat = DecimalFormat("#0")
        decimalFormat.roundingMode = RoundingMode.DOWN
        decimalFormat.format(value / 10.0.pow((suffixIndex * 3).toDouble())) + suffix[suffixIndex]
    } else {
        DecimalFormat("#,##0").format(this)
    }
}
