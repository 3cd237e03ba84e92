/*
 * Lists the two contact subjects, each paired with a fixed text value.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class ContactSubjectType(val value:String){ TALEP("Talep"), SIKAYET("Şikayet")}
