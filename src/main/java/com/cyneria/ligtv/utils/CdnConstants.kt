/*
 * Holds the news CDN base URL: the build's BASE_URL followed by "/news/".
 */
package com.cyneria.ligtv.utils

import com.cyneria.ligtv.BuildConfig

object CdnConstants {
    val cdnBaseUrl =
        BuildConfig.BASE_URL + "/news/"
}
