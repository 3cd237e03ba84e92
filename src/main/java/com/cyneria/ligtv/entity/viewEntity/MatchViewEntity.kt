/*
 * Bundles the data about one match, with every field optional so partial data can be built. The
 * elapsed-minute label is fixed once, when the object is built, from the current clock and the
 * half start times; it does not tick by itself. shouldShowPlay combines the match's status flags
 * with onTv and videoUrl to decide whether play should show. CanNavigate gets its
 * navRequestCreator from here, defaulting to UnKnownNavigation.
 */
package com.cyneria.ligtv.entity.viewEntity

import androidx.navigation.NavDeepLinkRequest
import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Only the var fields can change after construction; copy() reuses this object's liveCurrentTime
 * instead of recomputing it.
 */
data class MatchViewEntity(val attendance: String? = null,
                           val awayTeam: TeamViewEntity? = null,
                           val awayTeamFormation: String? = null,
                           val awayTeamLineUp: List<TeamLineUpViewEntity>? = null,
                           val awayTeamManager: String? = null,
                           val firstHalfEnded: Date? = null,
                           val firstHalfStarted: Date? = null,
                           val firstHalfTime: Int? = null,
                           val homeTeam: TeamViewEntity? = null,
                           val homeTeamFormation: String? = null,
                           val homeTeamLineUp: List<TeamLineUpViewEntity>? = null,
                           val homeTeamManager: String? = null,
                           val id: Long? = null,
                           val isCompleted: Boolean? = null,
                           val isLivePreview: Boolean? = null,
                           val liveStatus: Int? = null,
                           val matchDate: Date? = null,
                           val matchEnded: Date? = null,
                           val matchStarted: Date? = null,
                           val videoUrl: String? = null,
                           val liteMatchStatus: LiteMatchStatus? = LiteMatchStatus.preMatch,
                           val matchTime: Int? = null,
                           val messages: List<MessageViewEntity>? = null,
                           val referees: List<RefereeViewEntity>? = null,
                           val round: Int? = null,
                           var score: ScoreViewEntity? = null,
                           val seasonOld: SeasonOldViewEntity? = null,
                           val secondHalfStarted: Date? = null,
                           val secondHalfTime: Int? = null,
                           val stageOld: StageOldViewEntity? = null,
                           val venue: String? = null,
                           val stadium: String? = null,
                           val teamNotplaying: TeamViewEntity? = null,
                           val rewrite_id: String? = null,
                           val organization: OrganizationViewEntity? = null,
                           val name: String? = null,
                           val isDateTitle: Boolean? = false,
                           val dateTitleText: String? = "",
                           var isFavorite:Boolean = false,
                           var isBottomLineSeperatorVisible : Boolean = true,
                           override val navRequestCreator: NavRequestCreator = NavRequestCreator.UnKnownNavigation,
                           val onTv : Boolean? = null,
                           val liveCurrentTime: String = if (liteMatchStatus == LiteMatchStatus.firstHalf) {
                               // Milliseconds since the first half began; with no firstHalfStarted
                               // it subtracts 0, giving the whole epoch time and so "45+".
                               val time = Calendar.getInstance().timeInMillis - (firstHalfStarted?.time
                                       ?: 0)
                               // toMinutes truncates, so 30 min 40 s gives 30.
                               val minute = TimeUnit.MILLISECONDS.toMinutes(time)
                               if (minute > 45) "45+" else minute.toString()
                           } else {
                               // Every status other than firstHalf, including the preMatch
                               // default, lands here; a null secondHalfStarted likewise yields
                               // "90+".
                               val time = Calendar.getInstance().timeInMillis - (secondHalfStarted?.time
                                       ?: 0)
                               // Adding 45 continues the match clock: 20 minutes in gives "65", 50
                               // minutes in gives 95 and thus "90+".
                               val minute = TimeUnit.MILLISECONDS.toMinutes(time) + 45
                               if (minute > 90) "90+" else minute.toString()
                           },
                           var viewDetail :Boolean = true,
                           var eventInfo: EventInfoViewEntity? = null) : CanNavigate {

    // Branches are checked in order, so the first match wins.
    fun shouldShowPlay(): Boolean {

        // These cases rule out play even when a videoUrl exists; onTv == true treats null as
        // false.
        if (isMatchPostponed ||
                isMatchCancelled ||
                (isMatchDecided && onTv == true))   {
            return false
        } else if (isMatchEnded && (videoUrl.isNullOrEmpty().not())) {
            // A finished match needs a non-empty video URL.
            return true
        } else if((isMatchEnded.not()) && onTv == true) {
            // An unfinished match needs onTv to be true.
            return true
        }
        return false
    }
}
