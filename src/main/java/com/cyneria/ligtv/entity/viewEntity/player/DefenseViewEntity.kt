/*
 * Holds a player's defensive statistics and converts them between two shapes: a flat list of keyed
 * BaseStatisticEntity records and a list of labelled display rows. initialize looks up each
 * property by its string in Keys and parses the match into a number, leaving the property null
 * when no record carries that key. getList then walks the properties in a fixed order, skips the
 * null ones, and wraps the resulting StatisticItemViewEntity rows in a StatisticBaseItemViewEntity
 * under its defense argument. The two steps share no state beyond the data class's read-only
 * properties, so getList works the same on an instance built directly as on one built by
 * initialize.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class DefenseViewEntity(
    val aerialLost: Int? = null,
    val aerialWon: Int? = null,
    val ballRecovery: Int? = null,
    val cleanSheets: Int? = null,
    val clearances: Int? = null,
    val clearancesOffLine: Int? = null,
    val duelsLost: Int? = null,
    val duelsWon: Int? = null,
    val errorLeadingToGoal: Int? = null,
    val goalsConceded: Int? = null,
    val headedClearance: Int? = null,
    val interceptions: Int? = null,
    val lastManTackle: Int? = null,
    val ownGoal: Int? = null,
    val percentageOfAerialWon: Int? = null,
    val percentageOfDuelsWon: Int? = null,
    val percentageOfSuccessTackle: Float? = null,
    val shotBlocked: Int? = null,
    val tackles: Int? = null,
    val totalClearances: Int? = null,
    val totalTackles: Int? = null,
) : ClassToList {
    /**
     * Maps each property to the key string expected in BaseStatisticEntity.key. initialize matches
     * only on value, so a constant's name may differ from its string, as LAST_MAN_TACKLES does
     * with "LastManTackle". Changing a value changes which incoming record fills the property.
     */
    enum class Keys(val value: String) {
        AERIAL_LOST("AerialLost"),
        AERIAL_WON("AerialWon"),
        BALL_RECOVERY("BallRecovery"),
        CLEAN_SHEETS("CleanSheets"),
        CLEARANCES("Clearances"),
        CLEARANCES_OFF_LINE("ClearancesOffLine"),
        DUELS_LOST("DuelsLost"),
        DUELS_WON("DuelsWon"),
        ERROR_LEADING_TO_GOAL("ErrorLeadingToGoal"),
        GOALS_CONCEDED("GoalsConceded"),
        HEADED_CLEARANCE("HeadedClearance"),
        INTERCEPTIONS("Interceptions"),
        LAST_MAN_TACKLES("LastManTackle"),
        OWN_GOAL("OwnGoal"),
        PERCENTAGE_OF_AERIAL_WON("PercentageOfAerialWon"),
        PERCENTAGE_OF_DUEL_WON("PercentageOfDuelsWon"),
        /**
         * Only this key is parsed with toFloat in initialize, so this percentage can keep a
         * fraction while the other two percentages are Int.
         */
        PERCENTAGE_OF_SUCCESS_TACKLE("PercentageOfSuccessTackle"),
        SHOT_BLOCKED("ShotBlocked"),
        TACKLES("Tackles"),
        TOTAL_CLEARANCES("TotalClearances"),
        TOTAL_TACKLES("TotalTackles"),
    }

    companion object {
        /**
         * Each property is filled independently by a linear find over the list. If a key repeats,
         * the first matching record wins. A key with no matching record, or a null list, leaves
         * the property null, so a null list yields an instance whose getList returns no rows.
         * Records whose keys are not in Keys are ignored.
         */
        fun initialize(list: List<BaseStatisticEntity>?): DefenseViewEntity {
            println()
            return DefenseViewEntity(
                aerialLost = list?.find { it.key == Keys.AERIAL_LOST.value }?.value?.toInt(),
                aerialWon = list?.find { it.key == Keys.AERIAL_WON.value }?.value?.toInt(),
                ballRecovery = list?.find { it.key == Keys.BALL_RECOVERY.value }?.value?.toInt(),
                cleanSheets = list?.find { it.key == Keys.CLEAN_SHEETS.value }?.value?.toInt(),
                clearances = list?.find { it.key == Keys.CLEARANCES.value }?.value?.toInt(),
                clearancesOffLine = list?.find { it.key == Keys.CLEARANCES_OFF_LINE.value }?.value?.toInt(),
                duelsLost = list?.find { it.key == Keys.DUELS_LOST.value }?.value?.toInt(),
                duelsWon = list?.find { it.key == Keys.DUELS_WON.value }?.value?.toInt(),
                errorLeadingToGoal = list?.find { it.key == Keys.ERROR_LEADING_TO_GOAL.value }?.value?.toInt(),
                goalsConceded = list?.find { it.key == Keys.GOALS_CONCEDED.value }?.value?.toInt(),
                headedClearance = list?.find { it.key == Keys.HEADED_CLEARANCE.value }?.value?.toInt(),
                interceptions = list?.find { it.key == Keys.INTERCEPTIONS.value }?.value?.toInt(),
                lastManTackle = list?.find { it.key == Keys.LAST_MAN_TACKLES.value }?.value?.toInt(),
                ownGoal = list?.find { it.key == Keys.OWN_GOAL.value }?.value?.toInt(),
                percentageOfAerialWon = list?.find { it.key == Keys.PERCENTAGE_OF_AERIAL_WON.value }?.value?.toInt(),
                percentageOfDuelsWon = list?.find { it.key == Keys.PERCENTAGE_OF_DUEL_WON.value }?.value?.toInt(),
                percentageOfSuccessTackle = list?.find { it.key == Keys.PERCENTAGE_OF_SUCCESS_TACKLE.value }?.value?.toFloat(),
                shotBlocked = list?.find { it.key == Keys.SHOT_BLOCKED.value }?.value?.toInt(),
                tackles = list?.find { it.key == Keys.TACKLES.value }?.value?.toInt(),
                totalClearances = list?.find { it.key == Keys.TOTAL_CLEARANCES.value }?.value?.toInt(),
                totalTackles = list?.find { it.key == Keys.TOTAL_TACKLES.value }?.value?.toInt(),
            )
        }
    }

    /**
     * Adds one row per non-null property in declaration order, each row carrying the same id and a
     * Turkish label. Null properties produce no row, so an all-null instance gives an empty
     * defense list. Zero is not null, so a stat of 0 still shows as "0".
     */
    override fun getList(id: Long?): StatisticBaseItemViewEntity =
        StatisticBaseItemViewEntity(
            defense = buildList {
                aerialLost?.toString()?.let { add(StatisticItemViewEntity(id, "Kaybedilen Hava Topu", it)) }
                aerialWon?.toString()?.let { add(StatisticItemViewEntity(id, "Kazanılan Hava Topu", it)) }
                ballRecovery?.toString()?.let { add(StatisticItemViewEntity(id, "Sahipsiz Top Kapma", it)) }
                cleanSheets?.toString()?.let { add(StatisticItemViewEntity(id, "Gol Yenmeyen Maç", it)) }
                clearances?.toString()?.let { add(StatisticItemViewEntity(id, "Uzaklaştırma", it)) }
                clearancesOffLine?.toString()?.let {
                    add(
                        StatisticItemViewEntity(
                            id,
                            "Oyun Alanı Dışına Uzaklaştırma",
                            it
                        )
                    )
                }
                duelsLost?.toString()?.let { add(StatisticItemViewEntity(id, "Kaybedilen İkili Mücadele", it)) }
                duelsWon?.toString()?.let { add(StatisticItemViewEntity(id, "Kazanılan İkili Mücadele", it)) }
                errorLeadingToGoal?.toString()?.let { add(StatisticItemViewEntity(id, "Kritik Hata", it)) }
                goalsConceded?.toString()?.let { add(StatisticItemViewEntity(id, "Yenen Gol", it)) }
                headedClearance?.toString()?.let { add(StatisticItemViewEntity(id, "Kafa İle Uzaklaştırma", it)) }
                interceptions?.toString()?.let { add(StatisticItemViewEntity(id, "Pas Arası", it)) }
                lastManTackle?.toString()?.let { add(StatisticItemViewEntity(id, "Son Adamdan Top Çalma", it)) }
                ownGoal?.toString()?.let { add(StatisticItemViewEntity(id, "Kendi Kalesine Gol", it)) }
                // Percentage rows prefix the value with "%", so percentageOfAerialWon = 62
                // displays as "%62".
                percentageOfAerialWon?.toString()
                    ?.let { add(StatisticItemViewEntity(id, "Hava Topu Kazanma Yüzdesi", "%" + it)) }
                percentageOfDuelsWon?.toString()
                    ?.let { add(StatisticItemViewEntity(id, "İkili Mücadele Kazanma Yüzdesi", "%" + it)) }
                // Float.toString keeps a decimal part, so 75.5f becomes "%75.5" and a whole 75f
                // becomes "%75.0", unlike the Int percentages above.
                percentageOfSuccessTackle?.toString()
                    ?.let { add(StatisticItemViewEntity(id, "Top Çalma Başarı Oranı", "%" + it)) }
                shotBlocked?.toString()?.let { add(StatisticItemViewEntity(id, "Engellenen Şut", it)) }
                tackles?.toString()?.let { add(StatisticItemViewEntity(id, "Top Çalma Girişimi", it)) }
                totalClearances?.toString()?.let { add(StatisticItemViewEntity(id, "Toplam Uzaklaştırma", it)) }
                totalTackles?.toString()?.let { add(StatisticItemViewEntity(id, "Toplam Top Çalma", it)) }
            }
        )
}
