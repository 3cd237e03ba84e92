package com.cyneria.ligtv.entity.viewEntity

/**
 * Names are lowercase, and valueOf and name use these exact case-sensitive spellings.
 */
enum class LiteMatchStatus {
    preMatch,
    firstHalf,
    halfTime,
    secondHalf,
    extraTime,
    matchEnded,
    postponed,
    cancelled,
    decided
}
