/*
 * Gives each config page a fixed key string and derives a cache key from it. The config use case
 * functions take these values to choose which config to read or load.
 */
package com.cyneria.ligtv.usecase

enum class ConfigKeyEnum constructor(val enumString: String) {
    LAYOUT("mobile-layout"),
    MAIN_PAGE("mobile-mainpage"),
    LEAGUE_PAGE("mobile-leaguepage"),
    TEAM_PAGE("mobile-teampage"),
    WATCH_PAGE("mobile-watch"),
    WATCH_CHANNEL_PAGE("mobile-watch-channel"),
    WATCH_DETAIL_PAGE("mobile-watch-detail"),
    NEWS_DETAIL_PAGE("mobile-newsdetail"),
    CUSTOM_CONTENT_PAGE("mobile-customcontentpage"),
    LIVE_SCORE_PAGE("mobile-livescore"),
    MATCH_CENTER_PAGE("mobile-matchcenter"),
    STREAMING_PAGE("mobile-streamingpage"),
    SHORTCUT_PAGE("mobile-shortcutpage"),
    GOALS_PAGE("mobile-goalspage"),
    GOALS_OF_WEEK("mobile-goalsoftheweekpage"),
    LIVE_BROADCAST("mobile-livebroadcast"),
    WIDGET_PAGE("android-widgets"),
    FAVORITE_TEAMS("mobile-favoriteams"),
    FORMULA("mobile-formula-1-v2"),
    CHAMPION("mobile-mainpage-Champ");

    /**
     * Appends a fixed suffix to the key, so LAYOUT gives "mobile-layout_data". All key strings
     * differ, so all cache keys differ too.
     */
    val cacheKey: String
        get() = enumString + "_data"
}
