/*
 * Lists the five keys that identify a live-score menu item, such as lineup.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class LiveScoreMenusItemType {
    videos,summary,previous,lineup,squad
}
