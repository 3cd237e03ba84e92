/*
 * Lists push notification kinds with the numeric id sent as NotificationType, which
 * sendNotification matches against id.
 */
package com.cyneria.ligtv.firebaseMessaging

enum class PushNotificationType(val id: Int) {
    None(0),
    Comment(1),
    MatchStarted(2),
    MatchFinished(3),
    Goal(4),
    YellowCard(5),
    SecondYellowCard(6),
    RedCard(7),
    Substitution(8),
    MatchSecondHalf(9),
    MatchHalfTime(10),
    Position(11),
    Highlight(12),
    Match(13),
    Gallery(14),
    News(15),
    Link(16);

    companion object
}
