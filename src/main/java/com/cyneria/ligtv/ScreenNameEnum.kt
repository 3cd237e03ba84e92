/*
 * Lists the tracked screens, each with the screen_name string it reports, and sends a screen view
 * for a screen through an IAnalyticsHelper.
 */
package com.cyneria.ligtv

/**
 * Sent as screen_name, so changing it splits that screen's analytics history.
 */
enum class ScreenNameEnum(
    val readable: String
) {
    MAIN_PAGE("mainpage"),
    LEAGUE_PAGE("leaguepage"),
    TEAM_PAGE("teampage"),
    WATCH_PAGE("watch"),
    WATCH_CHANNEL_PAGE("watch-channel"),
    WATCH_DETAIL_PAGE("watch-detail"),
    NEWS_DETAIL_PAGE("newsdetail"),
    CUSTOM_CONTENT_PAGE("customcontentpage"),
    LIVE_SCORE_PAGE("livescore"),
    MATCH_CENTER_PAGE("matchcenter"),
    STREAMING_PAGE("streamingpage"),
    SHORTCUT_PAGE("shortcutpage"),
    GOALS_PAGE("goalspage"),
    GOALS_OF_WEEK("goalsoftheweekpage"),
    CONTACT_PAGE("contact"),
    PHOTO_GALLERY_PAGE("photogallery"),
    SEARCH_PAGE("search"),
    MENU_PAGE("menu"),
    VIDEO_LIST_PAGE("videoList"),
    AUTHORS_ALL_PAGE("author"),
    AUTHOR_DETAIL_PAGE("author-detail"),
    AUTHOR_NEWS_DETAILL_PAGE("author-news-detail")
    ;

    /**
     * Both optional values default to null, and AnalyticsHelper then omits them from the event.
     * For example, MAIN_PAGE with no arguments sends only screen_name "mainpage".
     */
    fun sendEventWithRewriteId(
        analyticsHelper: IAnalyticsHelper,
        urlSlug: String? = null,
        screenClass: String? = null
    ) {
        analyticsHelper.sendScreenView(
            uniqueNameOfScreen = readable,
            urlSlug = urlSlug,
            screenClass = screenClass
        )
    }
}
