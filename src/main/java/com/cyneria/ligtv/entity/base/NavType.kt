/*
 * Links each navigation kind to a fixed path-segment string, held in navPath and read by whoever
 * builds routes.
 */
package com.cyneria.ligtv.entity.base

enum class NavType(val navPath: String) {
    NEWS("haber"),
    PHOTO("fotogaleri"),
    TEAM("takim"),
    WATCH("izle"),
    WATCH_DETAIL("izledetay"),
    MATCH("mac-merkezi"),
    VIDEO_DETAIL_LIST("video-liste"),
    LEAGUE("lig"),
    AUTHOR("yazarlar"),
    YOUTUBE_BROADCAST("yayin-akisi"),
    GOALS("mac-ozetleri"),
    PLAYER("oyuncu");
}
