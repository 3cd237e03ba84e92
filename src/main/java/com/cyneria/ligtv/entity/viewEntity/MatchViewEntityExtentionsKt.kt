/*
 * Derives a match row's display values from liteMatchStatus, matchDate and score: a Turkish group
 * header, a status label, color and text appearance resource ids, and the play text type. Most
 * helpers branch through isMatchContinue, so changing which statuses count as live shifts several
 * outputs together.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.obsalio.nmfcm.R
import java.util.Calendar
import java.util.Locale

/**
 * Gives "<day of month> <long month>, <long weekday>" with Turkish names in the default time zone;
 * the day is not padded, so the 5th starts "5 ".
 */
fun MatchViewEntity.getGroupByText(): String {
    val locale = Locale("tr")
    val calendar = Calendar.getInstance().apply { time = matchDate }
    val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)
    val day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale)
    val date = calendar[Calendar.DAY_OF_MONTH].toString()
    return "$date $month, $day"
}

/**
 * A live match shows the half-time label, or else matchTime, using liveCurrentTime when matchTime
 * is null. Ended, postponed, cancelled and decided matches get fixed labels. Any other status
 * shows matchDate in FORMAT_7, or an empty string if that yields null.
 */
fun MatchViewEntity.getStatusText(context: Context): String =
    if (isMatchContinue()) {
        if (liteMatchStatus == LiteMatchStatus.halfTime)
            context.resources.getString(2131951776)
        else {
            matchTime?.toString() ?: liveCurrentTime
        }
    } else {
        if(liteMatchStatus == LiteMatchStatus.matchEnded)
            context.resources.getString(2131951777)
        else if(liteMatchStatus == LiteMatchStatus.postponed)
            context.resources.getString(2131951773)
        else if(liteMatchStatus == LiteMatchStatus.cancelled)
            context.resources.getString(2131951775)
        else if(liteMatchStatus == LiteMatchStatus.decided)
            context.resources.getString(2131951774)
        else
            matchDate.toFormat(DateFormatTypes.FORMAT_7) ?: ""
    }

@ColorRes
fun MatchViewEntity.getStatusBacgroudColor(): Int =
    when (liteMatchStatus) {
        LiteMatchStatus.preMatch -> android.R.color.transparent
        LiteMatchStatus.firstHalf,
        LiteMatchStatus.secondHalf -> 2131100251
        else -> 2131099771
    }

/**
 * Unlike the status background, half time and extra time are colored here too.
 */
@ColorRes
fun MatchViewEntity.getScoreBacgroudColor(): Int =
    if (isMatchContinue()) 2131100252 else android.R.color.transparent

@ColorRes
fun MatchViewEntity.getStatusTextColor(): Int =
    when (liteMatchStatus) {
        LiteMatchStatus.firstHalf,
        LiteMatchStatus.secondHalf -> 2131100252
        else -> 2131099715
    }

/**
 * When the match is not live, uses the theme's colorOnSurface, falling back to black if it is
 * unresolved.
 */
@ColorInt
fun MatchViewEntity.getScoreTextColor(context: Context): Int = if (isMatchContinue()) ContextCompat.getColor(context, 2131100298) else MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK)

/**
 * Returns (home, away) appearance ids. Scores of 2 and 1 give home the first id and away the
 * second, reversed when away leads; a draw or a missing score gives both the second id.
 */
fun MatchViewEntity.getTextApparenceOfName(): Pair<Int, Int> {
    val homeScore = score?.homeScore
    val awayScore = score?.awayScore
    if (homeScore != null && awayScore != null) {
        when (homeScore.compareTo(awayScore)) {
            1 -> return Pair(2132018347, 2132018348)
            -1 -> return Pair(2132018348, 2132018347)
        }
    }
    return Pair(2132018348, 2132018348)
}

val MatchViewEntity.isMatchNotStarted: Boolean
    get() = liteMatchStatus == LiteMatchStatus.preMatch

/**
@return true for when liteMatchStatus is firstHalf or SecondHalf or HalfTime or ExtraTime
 **/
fun MatchViewEntity.isMatchContinue() =
    liteMatchStatus == LiteMatchStatus.firstHalf
            || liteMatchStatus == LiteMatchStatus.secondHalf
            || liteMatchStatus == LiteMatchStatus.halfTime
            || liteMatchStatus == LiteMatchStatus.extraTime

val MatchViewEntity.isMatchEnded: Boolean
    get() = liteMatchStatus == LiteMatchStatus.matchEnded

val MatchViewEntity.isMatchPostponed: Boolean
    get() = liteMatchStatus == LiteMatchStatus.postponed

val MatchViewEntity.isMatchCancelled: Boolean
    get() = liteMatchStatus == LiteMatchStatus.cancelled

val MatchViewEntity.isMatchDecided : Boolean
    get() = liteMatchStatus == LiteMatchStatus.decided


/**
 * Checked in order: postponed, cancelled, or decided with onTv gives NONE. An ended match with a
 * non-empty videoUrl gives OZETI_IZLE. Any other not-ended match with onTv true, pre-match
 * included, gives CANLI_IZLE. A null onTv counts as false.
 */
fun MatchViewEntity.grandAdapterFixturePlayTextState(): GrandAdapterFixturePlayTextType =
    if(isMatchPostponed || isMatchCancelled || (isMatchDecided && onTv == true)) GrandAdapterFixturePlayTextType.NONE else if(isMatchEnded && !videoUrl.isNullOrEmpty()) GrandAdapterFixturePlayTextType.OZETI_IZLE else if(!isMatchEnded && onTv == true) GrandAdapterFixturePlayTextType.CANLI_IZLE else GrandAdapterFixturePlayTextType.NONE

/**
 * First referee whose type is exactly "Main"; null when there is none or the list is empty.
 */
fun List<RefereeViewEntity>.getMainReferee(): RefereeViewEntity? {
    return this.firstOrNull { it.type == "Main" }
}
