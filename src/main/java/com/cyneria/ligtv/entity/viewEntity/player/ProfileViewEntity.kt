/*
 * Turns a list of key/value statistics into counts and two flags. initialize looks up each
 * KeysProfile string in the list, converts the matching value and passes the results to the
 * constructor. A key that is absent, or a null list, leaves that field null.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class ProfileViewEntity(
    var appearances:Int? = null,
    var timePlayed:Int? = null,
    var yellowCards:Int? = null,
    var goals:Int? = null,
    var assists:Int? = null,
    var redCards:Int? = null,
    var isSumCard:Boolean? = false,
    var isMoreThanOnce:Boolean? = false,
){
    /**
     * These strings must equal a statistic's key exactly; the two flag keys begin in lowercase,
     * unlike the rest.
     */
    enum class KeysProfile (val value:String){
        APPEARANCES("Appearances"),
        TIME_PLAYED("TimePlayed"),
        GOALS("Goals"),
        ASSISTS("Assists"),
        YELLOW_CARDS("YellowCards"),
        RED_CARDS("RedCards"),
        IS_SUM_CARD("isSumCard"),
        IS_MORE_THAN_ONCE("isMoreThanOnce")
    }

    companion object {
        /**
         * Each field takes the first entry whose key matches, so later duplicates are ignored. A
         * missing key gives null, even for isSumCard and isMoreThanOnce, whose constructor
         * defaults are false.
         */
        fun initialize(statistics: List<BaseStatisticEntity>?): ProfileViewEntity {
            var isMoreThanOnce: Boolean? = null

            val appearances = statistics?.find { it.key == KeysProfile.APPEARANCES.value }?.value?.let {
                it.toInt()
            }

            val timePlayed = statistics?.find { it.key == KeysProfile.TIME_PLAYED.value }?.value?.let {
                it.toInt()
            }

            val yellowCards = statistics?.find { it.key == KeysProfile.YELLOW_CARDS.value }?.value?.let {
                it.toInt()
            }

            val goals = statistics?.find { it.key == KeysProfile.GOALS.value }?.value?.let {
                it.toInt()
            }

            val assists = statistics?.find { it.key == KeysProfile.ASSISTS.value }?.value?.let {
                it.toInt()
            }

            val redCards = statistics?.find { it.key == KeysProfile.RED_CARDS.value }?.value?.let {
                it.toInt()
            }

            val isSumCard = statistics?.find { it.key == KeysProfile.IS_SUM_CARD.value }?.value?.let {
                it.toBoolean()
            }

            // Assigned inside the let rather than returned from it, but it ends the same way: it
            // stays null unless the key is found.
            statistics?.find { it.key == KeysProfile.IS_MORE_THAN_ONCE.value }?.value?.let {
                isMoreThanOnce = it.toBoolean()
            }

            // Arguments are positional, with yellowCards before goals, so reordering the
            // constructor's properties would swap values without a compile error.
            return ProfileViewEntity(appearances, timePlayed, yellowCards, goals, assists, redCards, isSumCard, isMoreThanOnce)
        }
    }
}
