/*
 * Holds one streaming menu entry's position, title and date, all required.
 */
package com.cyneria.ligtv.entity.viewEntity

data class StreamingMenusItemViewEntity(val position: Int, val title: String, val date: String)
