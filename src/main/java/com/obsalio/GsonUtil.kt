/*
 * Each call builds a new Gson with default settings.
 */
package com.obsalio

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {

    @JvmStatic
    fun create(): Gson = GsonBuilder().create()
}
