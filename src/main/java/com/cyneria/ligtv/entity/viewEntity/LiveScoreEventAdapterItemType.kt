/*
 * Declares exactly two constants, TITLE and EVENT, with no fields or methods attached.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class LiveScoreEventAdapterItemType {
    TITLE, EVENT
}
