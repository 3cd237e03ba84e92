package com.cyneria.ligtv.utils

object CdnConstants {
    /**
     * Ends in a slash, so relative paths can be appended directly.
     */
    const val cdnBaseUrl =
        "https://newscdn.example/news/"
}
