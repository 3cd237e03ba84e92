package com.cyneria.ligtv.ui.fragment.goals

/**
 * goalType holds each case's string value; several contain non-ASCII letters.
 */
enum class GoalsEventVideoTypeEnum (val goalType : String) {


    /** Maç gol videolar */
    CASE_GOAL("gol"),

    /** Maç genel özet videolar */
    CASE_SUMMARY("özet"),
    /** Diğer maç videoları */
    CASE_OTHER("diğer"),
    /** Önemli anlar */
    CASE_IMPORTANT_MOMENT("önemli_an")
}
