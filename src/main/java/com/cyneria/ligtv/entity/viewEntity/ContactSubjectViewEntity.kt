/*
 * Parcelable row model for the contact subject list; title rows leave contactSubjectType null, and
 * isSelected is mutable.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContactSubjectViewEntity(
        val contactSubjectVisualType: ContactSubjectVisualType,
        val contactSubjectType: ContactSubjectType? = null,
        val text: String,
        var isSelected: Boolean? = false
) : Parcelable
