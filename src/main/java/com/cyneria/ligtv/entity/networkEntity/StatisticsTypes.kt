/*
 * Statistic categories that StatisticsEntity carries in its required type field.
 */
package com.cyneria.ligtv.entity.networkEntity

enum class StatisticsTypes {
    MostGoalSucceded,
    MostGoalConceded,
    PassAccuracy,
    Goal,
    Assist,
    Discipline,
    Lineup,
    Offsides,
    ShotsOnTarget
}
