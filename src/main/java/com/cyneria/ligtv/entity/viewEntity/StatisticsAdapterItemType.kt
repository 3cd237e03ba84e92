/*
 * Lists the four row kinds a statistics list uses, including ads.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class StatisticsAdapterItemType {HEADER, FIRST_ITEM, NORMAL_ITEM, AD}
