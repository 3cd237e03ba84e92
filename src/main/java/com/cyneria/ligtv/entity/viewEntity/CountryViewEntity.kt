/*
 * Parcelable country whose id, name and flag all default to null, so any subset can be built.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryViewEntity(
        val id: Int? = null,
        val name: String? = null,
        val flag: String? = null
) : Parcelable
