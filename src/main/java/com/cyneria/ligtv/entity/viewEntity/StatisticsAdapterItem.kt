/*
 * Holds one row of a statistics list; the item type names the row's kind, and every display field
 * defaults to null.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.base.NavRequestCreator

/**
 * Each caller sets only the fields its row needs, but the type and navigation must always be
 * passed, though navigation may be null.
 */
data class StatisticsAdapterItem(val title: String? = null,
                                 val titleDescription: String? = null,
                                 val index: Int? = null,
                                 val image: String? = null,
                                 val name: String? = null,
                                 val teamName: String? = null,
                                 val count: Int? = null,
                                 val redCardCount: Int? = null,
                                 val yellowCardCount: Int? = null,
                                 val statisticsAdapterItemType: StatisticsAdapterItemType,
                                 val navigation: NavRequestCreator?) {
}
