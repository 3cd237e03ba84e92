/*
 * Holds the optional settings of one screen component, each defaulting to null, and builds the tag
 * list for a multicast call from the source's tags plus an optional page id.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.networkEntity.config.BigNewsIndicies
import com.cyneria.ligtv.entity.networkEntity.config.ShortcutItem
import com.cyneria.ligtv.entity.networkEntity.config.Source
import com.cyneria.ligtv.entity.networkEntity.config.tournament.ActiveLeaguesItem

data class ComponentSettingViewEntity(
    val items: List<ShortcutItem>? = null,
    val bigNewsIndicies: List<BigNewsIndicies>? = null,
    val buttonText: String? = null,
    val subTitle: String? = null,
    val backgroundImage: String? = null,
    val source: Source? = null,
    val title: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val activeLeagues: List<ActiveLeaguesItem>? = null,
    val url: String? = null,
    val errorMessage: String? = null

) {
    /**
     * Copies the source tags into a new mutable list, so the source's own list is not changed;
     * with no source or no tags it starts empty.
     */
    fun getMultiCastCallTags(rewriteId: String?): List<String> {
        val tags = source?.tags ?: emptyList()
        val multiCastCallTags = tags.toMutableList()
        // The id is added only when it is non-null, not "sampiyon", and excludePageTag is exactly
        // false; a null source or null flag skips it, e.g. tags [a] with id x give [a, x].
        if (rewriteId != null && rewriteId != "sampiyon" && source?.excludePageTag == false) {
            multiCastCallTags.add(rewriteId)
        }
        return multiCastCallTags
    }
}
