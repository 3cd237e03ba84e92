package com.cyneria.ligtv.utils

object NewsWidgetConstants {

    /**
     * Preference file name and data key used by the news widget.
     */
    const val WIDGET_SHARED_PREF_KEY = "widget.news.shared.pref"
    const val WIDGET_SHARED_PREF_DATA_KEY = "widget.news.data.shared.pref"

    const val WORKER_KEY = "widget.news"
}
