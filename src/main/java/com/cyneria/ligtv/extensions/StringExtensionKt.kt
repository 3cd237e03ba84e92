/*
 * Helpers for strings: probing a URL, upper-casing in Turkish and parsing local date-times.
 */
package com.cyneria.ligtv.extensions

import java.text.SimpleDateFormat
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Builds a new OkHttpClient per call; the callbacks run on an OkHttp background thread, and a
 * malformed URL throws here instead of reaching failureCallback.
 */
fun String.checkVideoUrl(successCallback: () -> Unit, failureCallback: () -> Unit) {
    val client = OkHttpClient()
    val request = Request.Builder()
        .url(this)
        .build()

    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            failureCallback()
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response so that its connection is released.
            if (response.use { it.isSuccessful }) {
                successCallback()
            } else {
                failureCallback()
            }
        }
    })
}

fun String.toTurkishUpperCase(): String {
    // The Turkish locale maps a dotted i to a dotted capital İ.
    val locale = Locale("tr")
    return this.uppercase(locale)
}

fun String.parseDateTime(): Date {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr"))
    // The pattern has no zone, so the time is read in the device's zone; parse throws
    // ParseException on unparseable input.
    simpleDateFormat.timeZone = TimeZone.getDefault()
    return simpleDateFormat.parse(this) ?: throw RuntimeException("Wrong formatted date string $this")
}
