package com.obsalio.events.tracking

/**
 * Kind of user action on a tracked view; the payload carries value.
 */
enum class ViewActionType(val value: Int) {
    CLICK(0)
}
