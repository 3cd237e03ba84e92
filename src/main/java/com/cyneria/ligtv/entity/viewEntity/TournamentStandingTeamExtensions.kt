/*
 * Turns standing rows into display items for a tournament table, giving each row a position
 * background color, a position text color, a separator line color and a flag for the current team.
 * Qualification groups get colors from a fixed palette in order of first appearance. Only the
 * general table is colored, and its group-to-color map is passed out through a listener as legend
 * data. The suspend entry point builds the general, away and home tables concurrently and joins
 * them into one view entity.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.bumptech.glide.util.Util
import com.cyneria.ligtv.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

const val emptyQualificationColor = "#f3f6f8"

/**
 * Picks the separator below item by comparing only whether each row's qualification is null:
 * qualified followed by unqualified gets the qualification line, the reverse gets the relegation
 * line, and the last row or an unchanged state gets gray.
 */
fun decideLineColor(
    item: StandingItemViewEntity,
    nextItem: StandingItemViewEntity?
): Int {
    return if (nextItem == null) R.color.gray_lineColor
    else if (item.qualification != null && nextItem.qualification == null) R.color.lineColor_qualif_line
    else if (item.qualification == null && nextItem.qualification != null) R.color.lineColor_relegated_line
    else R.color.gray_lineColor
}

val arrayOfColors = listOf<String>(
    "#9f4aff",
    "#fa8140",
    "#3a73b3",
    "#c19d43",
    "#132237",
    "#fa407f"
)

/**
 * Gives each distinct qualification the next palette entry, wrapping with modulo. For example,
 * groups A, B and C get entries 0, 1 and 2, and then A is overwritten with entry 5.
 */
fun loopForCreateColorGroup(list: List<StandingItemViewEntity>): Map<QualificationViewEntity, String> {
    val map: MutableMap<QualificationViewEntity, String> = mutableMapOf()

    var index = 0
    list.forEach { item ->
        item.qualification?.let { qualification ->
            if (map[qualification] == null) {
                map[qualification] = arrayOfColors[index % arrayOfColors.size]
                index++
            }
        }
    }

    // The first qualification group always gets the last color of the palette
    if (map.entries.isNotEmpty())
        // mutableMapOf keeps insertion order, so first() is the group met first; with six or more
        // groups, it shares its color with the sixth.
        map.entries.first().setValue(arrayOfColors.last())


    return map
}


fun StandingItemViewEntity.toTournamentStandingItemViewEntity(
    positionColor: String,
    lineColor: Int,
    teamId: Long?
): TournamentStandingTeamItemViewEntity =
    TournamentStandingTeamItemViewEntity(
        draw = draw,
        goals_against = goals_against,
        goals_average = goals_average,
        goals_scored = goals_scored,
        lost = lost,
        played = played,
        point = point,
        position = position,
        qualification = qualification,
        sportId = sportId,
        stage = stage,
        team = team,
        won = won,
        positionBgColor = positionColor,
        positionTextColor = when (positionColor) {
            emptyQualificationColor -> R.color.red_secondery_color
            else -> R.color.red_winner
        },
        lineColor = lineColor,
        isCurrentTeam = team?.id == teamId
    )


/**
 * When isForColors is false the map is empty, so every row gets emptyQualificationColor. The
 * listener still receives that empty map.
 */
fun List<StandingItemViewEntity>.toTournamentStandingTeamItemViewEntity(
    teamId: Long?,
    isForColors: Boolean = false,
    legendMapListener: ((Map<QualificationViewEntity, String>) -> Unit)? = null
): List<TournamentStandingTeamItemViewEntity> {

    val map: Map<QualificationViewEntity, String> =
        if (isForColors) loopForCreateColorGroup(this)
        else mapOf()

    legendMapListener?.invoke(map)


    val list: MutableList<TournamentStandingTeamItemViewEntity> = mutableListOf()
    val iterator: ListIterator<StandingItemViewEntity> = this.listIterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        // After the last element nextIndex() equals size, so the last row gets null and a gray
        // line.
        val nextItem: StandingItemViewEntity? =
            if (this.size == iterator.nextIndex())
                null
            else this[iterator.nextIndex()]

        list.add(
            item.toTournamentStandingItemViewEntity(
                positionColor = item.qualification?.run {
                    // A row is colored only if its group is in the map and its method is non-null.
                    if (map[this] != null && this.method != null) map[this]!!
                    else emptyQualificationColor
                } ?: emptyQualificationColor,
                lineColor = decideLineColor(item, nextItem),
                teamId = teamId
            )
        )
    }
    return list
}

suspend fun StandingViewEntity.toTournamentStandingTeamViewEntity(
    teamId: Long?
): TournamentStandingTeamViewEntity {

    // coroutineScope returns only after all three async jobs finish, and a failure in one of them
    // cancels the others.
    return coroutineScope {

        // Glide's check throws when this runs on the main thread.
        Util.assertBackgroundThread()
        var map: Map<QualificationViewEntity, String>? = null
        val generalStanding: Deferred<List<TournamentStandingTeamItemViewEntity>?> = this.async {
            general?.toTournamentStandingTeamItemViewEntity(
                teamId = teamId,
                isForColors = true,
                legendMapListener = { map = it }
            )
        }
        val awayStanding: Deferred<List<TournamentStandingTeamItemViewEntity>?> = this.async {
            away?.toTournamentStandingTeamItemViewEntity(
                teamId = teamId,
            )
        }


        val homeStanding: Deferred<List<TournamentStandingTeamItemViewEntity>?> = this.async {
            home?.toTournamentStandingTeamItemViewEntity(
                teamId = teamId,
            )
        }

        // Named arguments run in written order, so the await on general finishes before map is
        // read. That await is what makes the listener's write visible here. If general is null,
        // map stays null.
        TournamentStandingTeamViewEntity(
            general = TournamentItemViewEntiy(
                entityList = generalStanding.await(),
                legends = map
            ),
            away = TournamentItemViewEntiy(awayStanding.await()),
            home = TournamentItemViewEntiy(homeStanding.await())
        )

    }
}
