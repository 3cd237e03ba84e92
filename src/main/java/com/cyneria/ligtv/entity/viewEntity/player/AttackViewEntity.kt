/*
 * Turns keyed string statistics into attack figures, then into labelled display rows. initialize
 * parses each value by its key, and getList turns the figures that are not null into rows tagged
 * with the caller's id.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class AttackViewEntity(
    var goals : Int? = null,
    val goalsPerMatch : Float? = null,
    val headedGoals : Int? = null,
    val penaltiesScored : Int? = null,
    val freekicksScored : Int? = null,
    val totalShots : Int? = null,
    val shotsOnTarget : Int? = null,
    val percentageOfAccuracyShotsOnTarget : Float? = null
): ClassToList {

    companion object {

        /**
         * Each field takes the first entry whose key matches, and later duplicates are ignored. A
         * null list or an absent key leaves the field null. A value that is not numeric makes
         * toInt or toFloat throw NumberFormatException.
         */
        fun initialize(data : List<BaseStatisticEntity>?) : AttackViewEntity {
            return AttackViewEntity(
                data?.find{it.key == Keys.GOALS.value}?.value?.toInt(),
                data?.find{it.key == Keys.GOALS_PER_MATCH.value}?.value?.toFloat(),
                data?.find{it.key == Keys.HEADED_GOALS.value}?.value?.toInt(),
                data?.find{it.key == Keys.PENALTIES_SCORED.value}?.value?.toInt(),
                data?.find{it.key == Keys.FREEKICKS_SCORED.value}?.value?.toInt(),
                data?.find{it.key == Keys.TOTAL_SHOTS.value}?.value?.toInt(),
                data?.find{it.key == Keys.SHOTS_ON_TARGET.value}?.value?.toInt(),
                data?.find{it.key == Keys.PERCENTAGE_OF_ACCURACY_SHOTS_ON_TARGET.value}?.value?.toFloat()
            )
        }

    }

    /**
     * Keys must match the incoming entry keys exactly, case included, because find compares them
     * with ==.
     */
    enum class Keys(val value:String) {
        GOALS("Goals"),
        GOALS_PER_MATCH("GoalsPerMatch"),
        HEADED_GOALS("HeadedGoals"),
        PENALTIES_SCORED("PenaltiesScored"),
        FREEKICKS_SCORED("FreekicksScored"),
        TOTAL_SHOTS("TotalShots"),
        SHOTS_ON_TARGET("ShotsOnTarget"),
        PERCENTAGE_OF_ACCURACY_SHOTS_ON_TARGET("PercentageOfAccuracyShotsOnTarget"),

    }

    /**
     * Rows follow the fixed field order below, not the input order. If every field is null, the
     * wrapped list is empty.
     */
    override fun getList(id : Long?): StatisticBaseItemViewEntity {
        val listItems = mutableListOf<StatisticItemViewEntity>()
        goals?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Gol", it)) }
        goalsPerMatch?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Maç Başına Gol", it)) }
        headedGoals?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Kafa Golü", it)) }
        penaltiesScored?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Penaltı Golü", it)) }
        freekicksScored?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Frikik Golü", it)) }
        totalShots?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Toplam Şut", it)) }
        shotsOnTarget?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"Kaleyi Bulan Şut", it)) }
        // The percent sign goes before the number, so 45.5 shows as "%45.5".
        percentageOfAccuracyShotsOnTarget?.toString()?.let { listItems.add(StatisticItemViewEntity(id,"İsabetli Şut Yüzdesi", "%$it")) }
        return StatisticBaseItemViewEntity(listItems)
    }
}
