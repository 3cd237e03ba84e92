/*
 * Formats nullable dates using DateFormatTypes patterns with the Turkish locale, so month and
 * weekday names come out in Turkish. Results are delivered either through callbacks or as a
 * nullable return value.
 */
@file:JvmName("DateExtensionKt")

package com.cyneria.ligtv.entity.viewEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A null receiver calls nullCallBack if one is given and otherwise does nothing.
 */
fun Date?.toFormat(
    formatTypes: DateFormatTypes, formattedCallBack: (String) -> Unit, nullCallBack: (() -> Unit)? = null
) {
    if (this == null)
        nullCallBack?.invoke()
    else
        formattedCallBack.invoke(SimpleDateFormat(formatTypes.value, Locale("tr")).format(this))
}

/**
 * A null receiver makes format throw, and the catch turns that into a null result.
 */
fun Date?.toFormat(formatTypes: DateFormatTypes): String? {
    val simpleDateFormat = SimpleDateFormat(formatTypes.value, Locale("tr"))
    var formatted: String?
    try {
        formatted = simpleDateFormat.format(this)
    } catch (e: Exception) {
        formatted = null
    }
    return formatted
}
