/*
 * Holds a player's discipline counts read from keyed statistics and turns them into one display
 * item. initialize looks each key up and converts its value to Int; getList then puts red and
 * yellow cards into the discipline part and adds dangerous play, fouls and offsides rows, in that
 * order, skipping any null count.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class DisciplineViewEntity(
    val redCards: Int? = null,
    val yellowCards: Int? = null,
    val fouls: Int? = null,
    val offsides: Int? = null,
    val dangerousPlay: Int? = null
) : ClassToList {

    /**
     * Each value must match BaseStatisticEntity.key exactly for initialize to find the count.
     */
    enum class Keys(val value: String) {
        RED_CARDS("RedCards"),
        YELLOW_CARDS("YellowCards"),
        FOULS("Fouls"),
        OFFSIDES("Offsides"),
        DANGEROUS_PLAY("DangerousPlay")
    }

    override fun getList(id: Long?): StatisticBaseItemViewEntity {
        val entity: StatisticBaseItemViewEntity
        val disciplineViewEntity =
            StatisticDisciplineItemViewEntity(id, redCards, yellowCards)

        val list = mutableListOf<StatisticItemViewEntity>()
        // A null count adds no row, so with all three null the list stays empty.
        dangerousPlay?.let {
            list.add(StatisticItemViewEntity(id, "Tehlikeli Hareket", it.toString()))
        }
        fouls?.let {
            list.add(StatisticItemViewEntity(id, "Faul", it.toString()))
        }
        offsides?.let {
            list.add(StatisticItemViewEntity(id, "Ofsaytlar", it.toString()))
        }

        entity = StatisticBaseItemViewEntity(
            discipline = disciplineViewEntity,
            disciplineStatisticItem = list
        )
        return entity
    }

    companion object {
        fun initialize(statistics: List<BaseStatisticEntity>?): DisciplineViewEntity {

            // A null list or an absent key gives null, and when a key repeats the first matching
            // entry is used.
            val redCards = statistics?.find { it.key == Keys.RED_CARDS.value }?.value?.toInt()
            val yellowCards = statistics?.find { it.key == Keys.YELLOW_CARDS.value }?.value?.toInt()
            val fouls = statistics?.find { it.key == Keys.FOULS.value }?.value?.toInt()
            val offsides = statistics?.find { it.key == Keys.OFFSIDES.value }?.value?.toInt()
            val dangerousPlay = statistics?.find { it.key == Keys.DANGEROUS_PLAY.value }?.value?.toInt()

            return DisciplineViewEntity(redCards, yellowCards, fouls, offsides, dangerousPlay)
        }
    }
}
