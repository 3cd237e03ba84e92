/*
 * Holds the data for one row of a grand adapter list: text, images, match, video and news fields,
 * plus the component the row belongs to. Both comparisons required by BaseModel rely on data-class
 * equality. A companion factory builds content-free placeholder rows for a component.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.ui.adapter.BaseModel
import java.util.Date

/**
 * matchId, videoCurrentPosition, variableString, counterIntex and isAdaptiveAd are mutable yet
 * take part in the generated equals and hashCode, so changing one after the item is stored in a
 * hash-based collection changes its hash.
 */
data class GrandAdapterItem(
    val text: String? = null,
    val text2: String? = null,
    val label: String? = null,
    val image: String? = null,  // main image url
    var matchId: Long? = null,  // match id
    val image2: String? = null,  // extra image url
    val title: String? = null,  // main title
    val date: Date? = null,       // Date
    val playUrl: String? = null,
    val dateString: String? = null,      // date string
    val icon: Int? = null,         // single icon
    val icon2: Int? = null,        // extra icon type
    val reWriteId: String? = null,
    val shouldPlayWithAds: Boolean = true,
    val reWriteIdHome: String? = null,
    val reWriteIdAway: String? = null,
    val counterVisibility: Boolean = false,
    val type: GrandItemType,
    val list: List<GrandAdapterItem>? = null,
    val videoUrlList: List<String>? = null,
    var videoCurrentPosition: Long = 0L,
    val isPlaceHolder: Boolean = false,
    val itemSpacingEnable: Boolean = true,
    val transparentBackgroud: Boolean = false,
    val componentsItemViewEntity: ComponentsItemViewEntity,
    override val navRequestCreator: NavRequestCreator? = null,
    val liteMatchStatus: LiteMatchStatus? = null,
    val onTv: Boolean? = null,
    val grandAdapterFixturePlayTextType: GrandAdapterFixturePlayTextType? = GrandAdapterFixturePlayTextType.NONE,
    var variableString: String? = null,
    var counterIntex: Int = 1,
    var isAdaptiveAd: Boolean = true,
    val viewDetail: Boolean = true,
    val allTags: List<String>? = listOf(),
    val newsID: Long? = null,
    val newsType: Long? = null,
    val relatedTag: String? = null,
    val airDate: Date? = null,
    val modifiedDates: List<Date>? = null,
    val isVideoContent: Boolean = false,
    val twitterAccount: String? = null,
    val obsalioParams: ObsalioParams?= null,
    val author: AuthorViewEntity? = null,
    ) : BaseModel<GrandAdapterItem>, CanNavigate {

    // Replaces the generated string, which would print every property, with just the component
    // type, the item type and the placeholder flag.
    override fun toString(): String {
        return "[Type = ${componentsItemViewEntity.componentType}" +
                ", componentType=$type" + " isPlaceHolder = $isPlaceHolder" +
                "]"
    }

    // Contents and identity use the same test. Because equality compares every constructor
    // property, including the nested list and the mutable fields, two items with the same matchId
    // but a different videoCurrentPosition count as different items.
    override fun areContentsTheSame(otherItem: GrandAdapterItem): Boolean {
        return areItemsTheSame(otherItem)
    }

    override fun areItemsTheSame(otherItem: GrandAdapterItem): Boolean {
        return this == otherItem
    }

    companion object {
            /**
             * The row's type is derived from the component's type. The new
             * ComponentsItemViewEntity copies only componentType and componentSettingViewEntity,
             * and all content fields stay at their defaults.
             */
            fun emptyForComponent(component: ComponentsItemViewEntity) : GrandAdapterItem {
            return GrandAdapterItem(type = component.componentType.toGrandItemType(),
                isPlaceHolder = true,
                componentsItemViewEntity = ComponentsItemViewEntity(componentType = component.componentType,
                componentSettingViewEntity = component.componentSettingViewEntity),
                navRequestCreator = null)
        }
    }

}
