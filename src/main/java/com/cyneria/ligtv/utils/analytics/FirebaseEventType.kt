/*
 * Lists the analytics event types, each carrying the name string sent with the event, and builds a
 * fresh event model for a type.
 */
package com.cyneria.ligtv.utils.analytics

enum class FirebaseEventType(val eventName:String) {
    add_to_favourite("add_to_favourite"),
    mainpage_view("mainpage_view"),
    other_sports_view("other_sports_view"),
    news_view("news_view"),
    photo_galery_view("photo_galery_view"),
    goals_of_the_week_page("goals_of_the_week_page"),
    goalspage_view("goalspage_view"),
    leaguepage_view("leaguepage_view"),
    fikstur_view("fikstur_view"),
    /**
     * Its event string is not the same as the constant name, so match events on eventName rather
     * than on name.
     */
    canli_skor("canlı_skor"),
    teampage_view("teampage_view"),
    video_view("video_view"),
    outbound_link_tracking("outbound_link_tracking"),
    video_play("video_play"),
    video_progress("video_progress"),
    yazar_view("yazar_view");

    fun createEvent() : FirebaseEventModel {
        return FirebaseEventModel(
            eventNameParam=eventName
        )
    }
}
