/*
 * Maps component names that arrive as strings to component kinds. Each kind lists one or more
 * accepted names, and fromString returns the first kind, in declaration order, that lists a
 * case-insensitive match.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class ComponentType(val componentNames: List<String>) {
    FIXTURE(listOf("LeagueFixture")),
    TEAM_FIXTURE(listOf("TeamFixture")),
    /**
     * Matching needs this exact spelling, apart from letter case.
     */
    SHORTCUTS(listOf("Shorcuts")),
    HEADLINE(listOf("Headline")),
    MAIN_HEADLINE(listOf("MainHeadline")),
    /**
     * The only kind with several names: "Dfp", "Ad1" and "Ad2" all resolve to AD.
     */
    AD(listOf("Dfp", "Ad1", "Ad2")),
    MINI_NEWS(listOf("MiniNews")),
    NEXT_MATCHES(listOf("NextMatches")),
    LEAGUE_VIDEOS(listOf("leaguevideos")),
    BEINCONNECT(listOf("BeinConnect")),
    BEINCONNECT1(listOf("BeinConnect1")),
    BEINCONNECT2(listOf("BeinConnect2")),
    DONT_MISS(listOf("DontMiss")),
    LEAGUE_NEWS(listOf("LeagueNews")),
    GOALS_OF_WEEK(listOf("GoalsOfWeek")),
    PHOTO_GALLERIES(listOf("PhotoGalleries")),
    VIDEOS(listOf("Videos")),
    /**
     * The string "None" resolves to this kind, whereas an unlisted name makes fromString return
     * null.
     */
    NONE(listOf("None")),
    MORE_NEWS(listOf("MoreNews")),
    LEAGUES(listOf("Leagues")),
    WATCH_COMING_SOON(listOf("WatchComingSoon")),
    WATCH_DONT_FORGET(listOf("WatchDontForget")),
    WATCH_HIGHLIGHTS(listOf("WatchHighlights")),
    WATCH_LAST_VIDEOS(listOf("WatchLastVideos")),
    WATCH_RECOMMENDATIONS(listOf("WatchRecommendations")),
    CYNERIA_APPLY(listOf("CyneriaApply")),
    WATCH_MORE_VIDEOS(listOf("WatchMoreVideos")),
    WATCH_VIDEO_LIST(listOf("VideoList")),
    PROGRAMS(listOf("Programlar")),
    LIVE_BROADCAST(listOf("livebroadcast")),
    NEWS_BROADCAST(listOf("haberbroadcast")),
    RACE_FIXTURE(listOf("RaceFixture"));

    companion object {
        /**
         * Returns null for null input or for a name no kind lists; e.g. "LEAGUEFIXTURE" gives
         * FIXTURE, and "Fixture" gives null.
         */
        fun fromString(enumString: String?): ComponentType? {
            return enumString?.let { stringValue ->
                values().firstOrNull { enumValue ->
                    enumValue.componentNames.any { value ->
                        value.equals(stringValue, ignoreCase = true)
                    }
                }
            }
        }
    }

}
