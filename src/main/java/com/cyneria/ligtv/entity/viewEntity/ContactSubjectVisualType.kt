/*
 * Separates section title rows from subject rows in the contact subject list.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class ContactSubjectVisualType {
    TITLE,
    NORMAL
}
