package com.cyneria.ligtv.utils

import com.cyneria.ligtv.BuildConfig

/**
 * The pre-roll ad for a video: url is the IMA ad tag (on the backend base URL); OTHER plays without an ad.
 */
enum class PrerollType(val url: String?) {
    MATCH("${BuildConfig.BASE_URL}/ads/preroll/match"),
    NEWS("${BuildConfig.BASE_URL}/ads/preroll/news"),
    GOALS_OF_WEEK("${BuildConfig.BASE_URL}/ads/preroll/goals-of-week"),
    OTHER(null)
}
