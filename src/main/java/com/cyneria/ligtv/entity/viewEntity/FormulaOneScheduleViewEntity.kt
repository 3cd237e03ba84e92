/*
 * Holds one schedule entry as an immutable data class whose properties are all nullable and
 * defaulted, so callers set any subset by name; besides the event fields, it carries a date-title
 * flag with its text and a list of spinner key-value items.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem

/**
 * Equality, hashCode and copy cover every constructor property; isDateTitle defaults to false and
 * dateTitleText to an empty string, while the rest default to null.
 */
data class FormulaOneScheduleViewEntity(
    val country: String? = null,
    val eventDate: String? = null,
    val eventEnd: String? = null,
    val eventName: String? = null,
    val eventStart: String? = null,
    val gpno: Int? = null,
    val id: Long? = null,
    val isoCountry: String? = null,
    val laps: Int? = null,
    val optaId: Long? = null,
    val raceDistance: String? = null,
    val racetrack: String? = null,
    val session: String? = null,
    val status: Int? = null,
    val statusText: String? = null,
    val trackCity: String? = null,
    val trackLength: String? = null,
    val utc: Int? = null,
    val winnerId: Long? = null,
    val winnerName: String? = null,

    val isDateTitle: Boolean? = false,
    val dateTitleText: String? = "",
    val organizationKeyValueItems: List<SpinnerKeyValueItem<SpinnerKeyItem>>? = null
)
