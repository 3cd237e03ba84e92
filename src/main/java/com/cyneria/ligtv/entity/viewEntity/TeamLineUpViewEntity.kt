/*
 * Holds one lineup entry's place, mission, player, status and events; every field is nullable and
 * defaults to null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class TeamLineUpViewEntity(
    val formationPlace: Int? = null,
    val mission: String? = null,
    val no: String? = null,
    val player: PlayerViewEntity? = null,
    val status: String? = null,
    val subMission: String? = null,
    val events: List<LiveScoreEventViewEntity>? = null

) {

    companion object {

        /**
         * Shared all-null instance, usable where no lineup entry exists.
         */
        val EMPTY: TeamLineUpViewEntity = TeamLineUpViewEntity()

    }


}
