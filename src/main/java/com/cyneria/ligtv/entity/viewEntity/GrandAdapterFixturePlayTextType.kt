/*
 * Labels for a fixture's play action, each holding its text in value.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class GrandAdapterFixturePlayTextType(val value: String){
    CANLI_IZLE("CANLI İZLE"),
    OZETI_IZLE("ÖZETİ İZLE"),
    NONE("")
}
