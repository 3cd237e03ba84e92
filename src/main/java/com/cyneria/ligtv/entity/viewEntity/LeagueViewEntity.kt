package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueViewEntity(
    val current: Boolean? = null,
    val id: Long? = null,
    val name: String? = null,
    val organization: OrganizationViewEntity? = null,
    val year: Int? = null,
    val country: CountryViewEntity? = null,
    val rewriteId: String? = null
) : Parcelable {
    companion object {
        /**
         * EMPTY is one shared instance with every field null.
         */
        val EMPTY = LeagueViewEntity()
    }
}
