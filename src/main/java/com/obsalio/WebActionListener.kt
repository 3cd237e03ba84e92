/*
 * Callback for a web action; the action string may be null.
 */
package com.obsalio

fun interface WebActionListener {
    fun onActionTriggered(action: String?)
}
