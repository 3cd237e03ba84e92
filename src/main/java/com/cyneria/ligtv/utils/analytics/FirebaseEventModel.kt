/*
 * Collects the name and parameters of one analytics event: an instance starts with a fixed event
 * name and an empty Bundle. Each setter writes one value under a key from the companion object and
 * returns the same instance, so calls can be chained. The Bundle is shared mutable state, so
 * setting the same key twice keeps the last value. Setters differ on null: some skip the write and
 * leave the key absent, while others store the key with a null value.
 * FirebaseEventType.createEvent builds a new one on each call.
 */
package com.cyneria.ligtv.utils.analytics

import android.os.Bundle

/**
 * The event name is fixed at construction; only the parameter Bundle changes afterwards.
 */
class FirebaseEventModel(eventNameParam:String) : IFirebaseEventModel {
    override val eventName: String =  eventNameParam
    /**
     * Starts empty with an initial capacity of zero. The property is a val, but the Bundle it
     * holds stays mutable, so anyone holding it sees every later setter write.
     */
    override val eventParameters:Bundle = Bundle(0)

    fun setContentTitle(value:String?):FirebaseEventModel {
        // A null value leaves content_title unset rather than storing a null entry.
        value?.let { eventParameters.putString(content_title, it) }
        return this
    }
    fun setTabName(value:String?):FirebaseEventModel {
        // Stores the key even when value is null, so a Bundle reader finds tab_name present with a
        // null value.
        eventParameters.putString(tab_name, value)
        return this
    }
    fun setTabWeekFilter(value:String?):FirebaseEventModel {
        eventParameters.putString(tab_week_filter, value)
        return this
    }
    fun setTabSeasonFilter(value:String?):FirebaseEventModel {
        eventParameters.putString(tab_season_filter, value)
        return this
    }
    fun setTabStageFilter(value:String?):FirebaseEventModel {
        eventParameters.putString(tab_stage_filter, value)
        return this
    }
    fun setTabLigFilter(value:String?):FirebaseEventModel {
        eventParameters.putString(tab_lig_filter, value)
        return this
    }
    fun setPublishDate(value:String?):FirebaseEventModel {
        value?.let { eventParameters.putString(publish_date, it) }
        return this
    }
    /**
     * Writes each tag under its own numbered key instead of one list entry.
     */
    fun setTagsName(value:List<String>?):FirebaseEventModel {
        value?.let {
            for ((i,item) in value.withIndex()) {
                // Only indices 0 to 4 are written, as tag_name1 through tag_name5. For example,
                // seven tags give five keys and the last two are ignored, while an empty list adds
                // nothing.
                if(i<=4) eventParameters.putString(tag_name+(i+1),item)
            }
        }

        return this
    }
    fun setAuthorName(value:String?):FirebaseEventModel {
        value?.let {  eventParameters.putString(author_name, it) }

        return this
    }
    fun setNewsId(value:Long?):FirebaseEventModel {
        // The id is stored as a Long, so a reader must fetch it with getLong; getString would not
        // return it.
        value?.let {  eventParameters.putLong(news_id, it) }

        return this
    }
    fun setNewsType(value:Long?):FirebaseEventModel {
        value?.let { eventParameters.putLong(news_type, it) }
        return this
    }
    fun setLeagueName(value:String?):FirebaseEventModel {
        eventParameters.putString(league_name, value)
        return this
    }
    fun setSeason(value:String?):FirebaseEventModel {
        eventParameters.putString(season, value)
        return this
    }
    fun setMatchDate(value:String?):FirebaseEventModel {
        eventParameters.putString(match_date, value)
        return this
    }
    fun setHomeTeam(value:String?):FirebaseEventModel {
        eventParameters.putString(home_team, value)
        return this
    }
    fun setAwayTeam(value:String?):FirebaseEventModel {
        eventParameters.putString(away_team, value)
        return this
    }
    fun setMatchScore(value:String?):FirebaseEventModel {
        eventParameters.putString(match_score, value)
        return this
    }
    fun setMatchId(value:Long?):FirebaseEventModel {
        value?.let {  eventParameters.putLong(match_id, it) }

        return this
    }
    fun setHeadTitle(value:String?):FirebaseEventModel {
        eventParameters.putString(head_title, value)
        return this
    }
    fun setVideoPercent(value:Long?):FirebaseEventModel {
        // The percent is stored as a whole Long exactly as given; nothing here checks that it lies
        // between 0 and 100.
        value?.let {  eventParameters.putLong(video_percent, it) }

        return this
    }
    fun setMinute(value:Int?):FirebaseEventModel {
        // Minute uses putInt, unlike the Long ids, so it must be read back as an Int.
        value?.let {  eventParameters.putInt(minute, it) }

        return this
    }
    fun setScore(value:String?):FirebaseEventModel {
        value?.let {  eventParameters.putString(score, it) }

        return this
    }
    fun setTeamName(value:String?):FirebaseEventModel {
        eventParameters.putString(team_name, value)
        return this
    }
    fun setVideoName(value:String?):FirebaseEventModel {
        value?.let {  eventParameters.putString(video_name, it) }
        return this
    }
    fun setVideoType(value:String?):FirebaseEventModel {
        eventParameters.putString(video_type, value)
        return this
    }
    fun setVideoDate(value:String?):FirebaseEventModel {
        eventParameters.putString(video_date, value)
        return this
    }
    fun setRelatedTag(value:String?):FirebaseEventModel {
        eventParameters.putString(tag_related, value)
        return this
    }
    fun setVideoId(value:Long?):FirebaseEventModel {
        value?.let {  eventParameters.putLong(video_id, it) }
        return this
    }
    fun setOtherScreenName(value:String?):FirebaseEventModel {
        eventParameters.putString(other_screen_name, value)
        return this
    }
    fun setScreenName(value:String?):FirebaseEventModel {
        eventParameters.putString(screen_name, value)
        return this
    }
    fun setContentDate(value:String?):FirebaseEventModel {
        eventParameters.putString(content_date, value)
        return this
    }
    fun setUrl(value:String?):FirebaseEventModel {
        eventParameters.putString(url, value)
        return this
    }
    fun setPlayerName(value:String?):FirebaseEventModel {
        eventParameters.putString(player_name, value)
        return this
    }
    /**
     * The goal type is an Int entry while the goal id below is a Long; readers must use the
     * matching getter for each.
     */
    fun setGoalType(value:Int?):FirebaseEventModel {
        value?.let {  eventParameters.putInt(goal_type, it) }
        return this
    }
    fun setGoalId(value:Long?):FirebaseEventModel {
        value?.let { eventParameters.putLong(goal_id, it) }
        return this
    }
    fun setVideoDuration(value:Long?):FirebaseEventModel {
        value?.let { eventParameters.putLong(video_duration, it) }
        return this
    }
    fun setVideoCurrentTime(value:Long?):FirebaseEventModel {
        // Duration and current time are separate Long entries; nothing here derives one from the
        // other or checks their units.
        value?.let { eventParameters.putLong(video_current_time, it) }
        return this
    }

    /**
     * Bundle keys used by the setters; each constant's value is the exact key string stored in
     * eventParameters.
     */
    companion object {
        const val tab_name = "tab_name"
        const val tab_week_filter = "tab_week_filter"
        const val tab_season_filter = "tab_season_filter"
        const val tab_stage_filter = "tab_stage_filter"
        const val tab_lig_filter = "tab_lig_filter"
        const val tag_name = "tag_name"
        const val news_type = "news_type"
        const val publish_date = "publish_date"
        const val content_title = "content_title"
        /**
         * Its string differs from the constant's name, and setAuthorName writes under this string,
         * so Bundle readers must use it.
         */
        const val author_name = "yazar_name"
        const val news_id = "news_id"
        const val league_name = "league_name"
        const val season = "season"
        const val match_date = "match_date"
        const val home_team = "home_team"
        const val away_team = "away_team"
        const val match_score = "match_score"
        const val match_id = "match_id"
        const val head_title = "head_title"
        const val video_percent = "video_percent"
        const val minute = "minute"
        const val score = "score"
        const val team_name = "team_name"
        const val video_name = "video_name"
        const val video_type = "video_type"
        const val video_date = "video_date"
        const val tag_related = "tag_related"
        const val video_id = "video_id"
        const val other_screen_name = "other_screen_name"
        const val screen_name = "screen_name"
        const val content_date = "content_date"
        const val url = "url"
        const val player_name = "player_name"
        const val goal_type = "goal_type"
        const val goal_id = "goal_id"
        const val video_current_time = "video_current_time"
        const val video_duration = "video_duration"
    }
}
