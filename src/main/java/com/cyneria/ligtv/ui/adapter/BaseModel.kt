/*
 * Lets a list model say whether another item is the same entry and whether its shown content
 * changed.
 */
package com.cyneria.ligtv.ui.adapter

interface BaseModel<T> {
    fun areItemsTheSame(otherItem: T): Boolean
    fun areContentsTheSame(otherItem: T): Boolean
}
