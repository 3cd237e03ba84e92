/*
 * Holds a player's profile fields and turns the birth date string into a Date on request.
 */
package com.cyneria.ligtv.entity.viewEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlayerViewEntity (

    val age : Int?,
    val country : CountryViewEntity?,
    val id : Long?,
    val name : String?,
    val no : Int?,
    val rewriteId : String?,
    val stats : List<StatViewEntity?>?,
    val status : String?,
    val position : String?,
    val birthDate : String?,
    val playerImage : String?,
){


    /**
     * A new formatter is built on each call with a Turkish locale. A null or malformed birthDate
     * returns null instead of throwing; for example, "1990-05-12T00:00:00" parses, while
     * "1990-05-12" lacks the time part and gives null.
     */
    fun parseBirthDate(): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr"))
        return try {
            dateFormat.parse(birthDate)
        } catch (e: Exception) {
            null
        }
    }

}
