/*
 * Builds a team-play statistics holder from a list of keyed statistic entries and turns it into
 * labelled display rows. `initialize` looks up each field by its `Keys` string and converts the
 * matched value to `Int` or `Float`. `getList` then emits one row per non-null field, in a fixed
 * order, and wraps the rows in a `StatisticBaseItemViewEntity`.
 */
package com.cyneria.ligtv.entity.viewEntity.player


data class TeamPlayViewEntity(
        var accurateCross: Int? = null,
        var accuratePass: Int? = null,
        var assists: Int? = null,
        var bigChancesCreated: Int? = null,
        var crosses: Int? = null,
        var goals: Int? = null,
        var longBalls: Int? = null,
        var passes: Int? = null,
        var passesPerMatch: Float? = null,
        var percentageOfAccuracyCross: Float? = null,
        var throughBalls: Int? = null,
        var totalAttAssist: Int? = null) : ClassToList {

    companion object {
        /**
         * Each argument takes the first entry whose key equals that enum string, so of duplicate
         * keys only the first counts. A null list, an absent key or a null value leaves the field
         * null. Arguments are positional and must stay in the constructor's parameter order.
         */
        fun initialize(list: List<BaseStatisticEntity>?): TeamPlayViewEntity = TeamPlayViewEntity(
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.ACCURATE_CROSS.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.ACCURATE_PASS.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.ASSIST.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.BIG_CHANCES_CREATED.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.CROSSES.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.GOALS.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.LONG_BALLS.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.PASSES.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.PASSES_PER_MATCH.value }?.value?.toFloat(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.PERCENTAGE_OF_ACCURACY_CROSS.value }?.value?.toFloat(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.THROUGH_BALLS.value }?.value?.toInt(),
                list?.firstOrNull { it.key == TeamPlayViewEntity.Keys.TOTAL_ASSIST.value }?.value?.toInt()
        )
    }

    /**
     * The same `id` is stamped on every row, and a null field is skipped rather than shown as
     * empty, so an all-null instance yields an empty list.
     */
    override fun getList(id: Long?): StatisticBaseItemViewEntity {

        val list = ArrayList<StatisticItemViewEntity>()

        accurateCross?.let { list.add(StatisticItemViewEntity(id, "Başarılı Orta", it.toString())) }
        accuratePass?.let { list.add(StatisticItemViewEntity(id, "Başarılı Pas", it.toString())) }
        assists?.let { list.add(StatisticItemViewEntity(id, "Asist", it.toString())) }
        bigChancesCreated?.let { list.add(StatisticItemViewEntity(id, "Gol Pozisyonu Yaratma", it.toString())) }
        crosses?.let { list.add(StatisticItemViewEntity(id, "Orta", it.toString())) }
        goals?.let { list.add(StatisticItemViewEntity(id, "Goller", it.toString())) }
        longBalls?.let { list.add(StatisticItemViewEntity(id, "Uzun Paslar", it.toString())) }
        passes?.let { list.add(StatisticItemViewEntity(id, "Pas", it.toString())) }
        // A `Float` prints with its decimal part, so 32 passes per match reads "32.0".
        passesPerMatch?.let { list.add(StatisticItemViewEntity(id, "Maç Başına Pas", it.toString())) }
        // The percent sign is prepended to the `Float`'s default text, e.g. 45.5 becomes "%45.5".
        percentageOfAccuracyCross?.let { list.add(StatisticItemViewEntity(id, "İsabetli Orta Yüzdesi", "%$it")) }
        throughBalls?.let { list.add(StatisticItemViewEntity(id, "Savunma Arkasına Atılan Pas", it.toString())) }
        totalAttAssist?.let { list.add(StatisticItemViewEntity(id, "Şut Pası", it.toString())) }

        // Only the row list is supplied; the other three slots are passed as null.
        return StatisticBaseItemViewEntity(null, null, list, null)
    }

    /**
     * Keys are compared with exact, case-sensitive string equality against incoming entries.
     * `TOTAL_ASSIST` carries "TotalAttAssist" and fills `totalAttAssist`.
     */
    enum class Keys(val value: String) {
        ACCURATE_CROSS("AccurateCross"),
        ACCURATE_PASS("AccuratePass"),
        ASSIST("Assists"),
        BIG_CHANCES_CREATED("BigChancesCreated"),
        CROSSES("Crosses"),
        GOALS("Goals"),
        LONG_BALLS("LongBalls"),
        PASSES("Passes"),
        PASSES_PER_MATCH("PassesPerMatch"),
        PERCENTAGE_OF_ACCURACY_CROSS("PercentageOfAccuracyCross"),
        THROUGH_BALLS("ThroughBalls"),
        TOTAL_ASSIST("TotalAttAssist");
    }
}
