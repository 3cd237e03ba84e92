/*
 * Turns a keyed list of goalkeeper statistics into typed nullable counts, then into labelled
 * display rows. initialize looks up each KeysGK key in the source list and converts the matching
 * value to Int. getList then emits one StatisticItemViewEntity per non-null count and wraps the
 * rows in a StatisticBaseItemViewEntity under goalKeeping.
 */
package com.cyneria.ligtv.entity.viewEntity.player


data class GoalKeepingViewEntity(
    val accurateLongBalls: Int? = null,
    val catches: Int? = null,
    val highClaims: Int? = null,
    val penaltysave: Int? = null,
    val punches: Int? = null,
    val saves: Int? = null,
    val sweeperClearances: Int? = null,
) : ClassToList {
    /**
     * A missing count adds no row, so all-null fields give an empty list. The same id is stamped
     * on every row. Rows follow the order of the let blocks below.
     */
    override fun getList(id: Long?): StatisticBaseItemViewEntity {
        val list = arrayListOf<StatisticItemViewEntity>()
        accurateLongBalls?.let {
            list.add(StatisticItemViewEntity(id, "Başarılı Uzun Toplar", it.toString()))
        }
        catches?.let {
            list.add(StatisticItemViewEntity(id, "Yakalama", it.toString()))
        }
        highClaims?.let {
            list.add(StatisticItemViewEntity(id, "Hava Topu Alma", it.toString()))
        }
        penaltysave?.let {
            list.add(StatisticItemViewEntity(id, "Kurtarılan Penaltı", it.toString()))
        }
        punches?.let {
            list.add(StatisticItemViewEntity(id, "Yumruklama", it.toString()))
        }
        saves?.let {
            list.add(StatisticItemViewEntity(id, "Kurtarış", it.toString()))
        }
        sweeperClearances?.let {
            list.add(StatisticItemViewEntity(id, "Kaleyi Terk Etme", it.toString()))
        }
        // Only the goalKeeping argument is supplied here.
        return StatisticBaseItemViewEntity(goalKeeping = list)
    }

    companion object {
        fun initialize(originList: List<BaseStatisticEntity>?): GoalKeepingViewEntity {
            // find returns the first entry whose key matches exactly, including case. A null
            // originList, a missing key or a null value leaves the field null.
            val saves = originList?.find { it.key == KeysGK.SAVES.value }?.value?.toInt()
            val penaltySave = originList?.find { it.key == KeysGK.PENALTY_SAVE.value }?.value?.toInt()
            val punches = originList?.find { it.key == KeysGK.PUNCHES.value }?.value?.toInt()
            val highClaims = originList?.find { it.key == KeysGK.HIGH_CLAIMS.value }?.value?.toInt()
            val catches = originList?.find { it.key == KeysGK.CATCHES.value }?.value?.toInt()
            val sweeperClearances =
                originList?.find { it.key == KeysGK.SWEEPER_CLEARANCES.value }?.value?.toInt()
            val accurateLongBalls =
                originList?.find { it.key == KeysGK.ACCURATE_LONG_BALLS.value }?.value?.toInt()
            return GoalKeepingViewEntity(
                accurateLongBalls = accurateLongBalls,
                catches = catches,
                highClaims = highClaims,
                penaltysave = penaltySave,
                punches = punches,
                saves = saves,
                sweeperClearances = sweeperClearances
            )
        }
    }

    /**
     * Each value is the literal key string that initialize compares against
     * BaseStatisticEntity.key.
     */
    enum class KeysGK(val value: String) {
        SAVES("Saves"),
        PENALTY_SAVE("PenaltySave"),
        PUNCHES("Punches"),
        HIGH_CLAIMS("HighClaims"),
        CATCHES("Catches"),
        SWEEPER_CLEARANCES("SweeperClearances"),
        ACCURATE_LONG_BALLS("AccurateLongBalls");
    }
}
