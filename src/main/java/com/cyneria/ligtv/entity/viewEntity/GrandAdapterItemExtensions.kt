/*
 * Converts view entities into GrandAdapterItem rows, and also builds standalone ad and error rows.
 * The entities covered are matches, news, photo galleries, goals of the week, video highlights and
 * Formula One sessions. Each list receiver passes every element to the matching single-entity
 * converter, with the same ComponentsItemViewEntity and optional type. Every entity converter uses
 * the given type when it is non-null, and otherwise derives it from the component's ComponentType
 * through toGrandItemType at the end. Each item's NavRequestCreator is chosen from the entity's
 * fields at conversion time.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.networkEntity.config.Source
import com.cyneria.ligtv.extensions.parseDateTime
import com.cyneria.ligtv.extensions.toCompactString
import java.util.Date

/**
 * Keeps the input order and size, and an empty list gives an empty list; map never returns null
 * even though the return type allows it.
 */
fun List<MatchViewEntity>.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity,type: GrandItemType? = null): List<GrandAdapterItem>? = this.map { matchViewEntity ->
    matchViewEntity.toGrandAdapterItem(componentsItemViewEntity,type)
}

/**
 * Emits one item per RACE session only, and other sessions serve only as date sources. Example:
 * entries [FP1 gpno 3, another session gpno 3, RACE gpno 3] give one item whose date is FP1's
 * parsed eventDate. A RACE with no FP1 of the same gpno gets a null date. Each race scans the
 * whole list, so the cost grows with the square of its size.
 */
fun List<FormulaOneScheduleViewEntity>.toGrandAdapterItemForFormulaOne(componentsItemViewEntity: ComponentsItemViewEntity,type: GrandItemType? = null): List<GrandAdapterItem>?{
    return this.filter { it.session == "RACE" }
        .map { sessionOfRace->
            // The race's start date is taken from the first practice session of the same grand prix
            val startDate = this.firstOrNull { it.session == "FP1" && it.gpno == sessionOfRace.gpno }?.eventDate?.parseDateTime()
            sessionOfRace.toGrandAdapterItem(componentsItemViewEntity,type,startDate)
        }
}

/**
 * Home and away fill paired slots: label, image and icon take the home abbreviation, logo and
 * score, and text, image2 and icon2 take the away ones. Any null team or score leaves its slots
 * null, and the title is always empty.
 */
fun MatchViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): GrandAdapterItem {
    return GrandAdapterItem(
        text = awayTeam?.abbreviation,
        label = homeTeam?.abbreviation,
        image = homeTeam?.logo,
        image2 = awayTeam?.logo,
        matchId = id,
        title = "",
        date = this.matchDate,
        icon = score?.homeScore,
        icon2 = score?.awayScore,
        reWriteId = this.rewrite_id,
        reWriteIdHome = homeTeam?.rewriteId,
        reWriteIdAway = awayTeam?.rewriteId,
        type = type ?: componentsItemViewEntity.componentType.toGrandItemType(),
        componentsItemViewEntity = componentsItemViewEntity,
        navRequestCreator = NavRequestCreator.UnKnownNavigation, // Base Navigation of Item
        liteMatchStatus = this.liteMatchStatus,
        onTv = this.onTv,
        viewDetail = this.viewDetail,
        grandAdapterFixturePlayTextType = grandAdapterFixturePlayTextState(),
        playUrl = this.videoUrl
    )
}

/**
 * A null photoGaleries list gives null rather than an empty list.
 */
fun PhotoGalleriesListViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): List<GrandAdapterItem>? {
    return this.photoGaleries?.map { photoGalleryViewEntity ->
        photoGalleryViewEntity.toGrandAdapterItem(componentsItemViewEntity, type)
    }
}

/**
 * A null goals list gives null, and each goal goes through the private converter below, which is
 * reachable only from here.
 */
fun GoolOfWeekListViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): List<GrandAdapterItem>? {
    return this.goals?.map { goalOfWeekViewEntity ->
        goalOfWeekViewEntity.toGrandAdapterItem(componentsItemViewEntity, type)
    }
}

/**
 * A null newsByIds list gives null, and items keep their source order.
 */
fun NewsListViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): List<GrandAdapterItem>? {
    return this.newsByIds?.map { newsViewEntity ->
        newsViewEntity.toGrandAdapterItem(componentsItemViewEntity, type)
    }
}

fun NewsViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): GrandAdapterItem {

    // HEADLINE and MAIN_HEADLINE components use the regular image, and every other component type
    // uses the wide one.
    val image = when (componentsItemViewEntity.componentType) {
        ComponentType.HEADLINE, ComponentType.MAIN_HEADLINE -> this.image
        else -> this.imageWide
    }

    // A missing hit count is shown as 0, and the count is not compacted the way the highlight
    // converter compacts it.
    val text = "${this.hitCount ?: 0L} izlenme"

    val topIcon : Int ?
    if(this.video?.isNullOrEmpty() == false){
        topIcon = R.drawable.ic_video_play
    }else{
        topIcon = null
    }

    return GrandAdapterItem(
        text = this.headline,
        image = image,
        title = this.title,
        label = this.relatedTags?.filter { it.isShowTag == true }?.firstOrNull()?.tagName,
        text2 = text,
        icon = topIcon,
        type = type ?: componentsItemViewEntity.componentType.toGrandItemType(),
        componentsItemViewEntity = componentsItemViewEntity,
        reWriteId = this.rewriteID,
        navRequestCreator = if (this.link != null) {
            NavRequestCreator.NavigateWithUrl(this.link)
        } else if( this.relatedTags?.any { it.tagType == 4} == true){
            NavRequestCreator.AuthorNewsDetailNavigation(this.author?.rewriteId , this.rewriteID)
        } else if (this.url != null){
            NavRequestCreator.NavigateWithUrl(this.url)
        } else {
            // Watch video list components open the video list detail, and any other component
            // falls back to news navigation by rewrite id.
            if (componentsItemViewEntity.componentType == ComponentType.WATCH_VIDEO_LIST) {
                NavRequestCreator.VideoListDetailNavigation(this.rewriteID)
            }
            else {
                NavRequestCreator.NewsNavigation(
                    this.rewriteID
                )
            }
        },
        date = this.modifiedDate,
        author = this.author
    )
}

/**
 * A null description becomes an empty string, the label is always null and the icon is always the
 * gallery drawable. Navigation always goes to photos by rewriteId, even when that id is null.
 */
fun PhotoGalleryViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): GrandAdapterItem {

    return GrandAdapterItem(
        title = this.name,
        text = this.description ?: "",
        label = null,
        image = this.galleryThumbFullPath,
        icon = R.drawable.ic_gallery_icon,
        type = type ?: componentsItemViewEntity.componentType.toGrandItemType(),
        componentsItemViewEntity = componentsItemViewEntity,
        reWriteId = this.rewriteId,
        navRequestCreator = NavRequestCreator.PhotosNavigation(
            this.rewriteId
        ),
    )
}

/**
 * Because of the safe call, a null id passes null to the navigation rather than a string.
 */
private fun GoalOfWeekViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): GrandAdapterItem {

    return GrandAdapterItem(
        title = this.matchName,
        text = this.playerNameWithMinute,
        image = this.thumbnail,
        type = type ?: componentsItemViewEntity.componentType.toGrandItemType(),
        componentsItemViewEntity = componentsItemViewEntity,
        navRequestCreator = NavRequestCreator.GoalsOfWeekItemNavigation(
            this.id?.toString()
        ),
    )
}

/**
 * A null highlights list gives null rather than an empty list.
 */
fun VideoHighlightListViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): List<GrandAdapterItem>? {
    return this.highlights?.map { videoHighlightViewEntity ->
        videoHighlightViewEntity.toGrandAdapterItem(componentsItemViewEntity, type)
    }
}

fun VideoHighlightViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null): GrandAdapterItem {
    return GrandAdapterItem(
        text2 = (this.viewCount?.toCompactString() ?: "0") + " izlenme",
        title = this.videoTitle,
        image = this.videoImage,
        date = this.matchDate,
        type = type ?: componentsItemViewEntity.componentType.toGrandItemType(),
        componentsItemViewEntity = componentsItemViewEntity,
        navRequestCreator = NavRequestCreator.NavigateWithUrl(this.pageLink),
    )
}

/**
 * startDate comes from the caller, which on the list path is the FP1 date. The gpno fills the icon
 * slot, and navigation is a fixed URL whatever the session.
 */
fun FormulaOneScheduleViewEntity.toGrandAdapterItem(componentsItemViewEntity: ComponentsItemViewEntity, type: GrandItemType? = null, startDate: Date?): GrandAdapterItem {
    return GrandAdapterItem(
        text = this.racetrack,
        label = this.eventName,
        icon = this.gpno,
        type = type ?: componentsItemViewEntity.componentType.toGrandItemType(),
        componentsItemViewEntity = componentsItemViewEntity,
        navRequestCreator = NavRequestCreator.NavigateWithUrl("https://www.streaming.example/spor/haftanin-maclari"),
        airDate = if(this.session == "RACE"){ this.eventDate?.parseDateTime()}else{ null },
        date = startDate
    )
}

/**
 * Builds a fresh AD component whose settings keep only the dfpKeys from the given settings, with
 * every other source field null. A null argument gives null keys, and isAdaptiveAd defaults to
 * true.
 */
fun adGrandAdapterItem(componentSettingViewEntity: ComponentSettingViewEntity?,isAdaptiveAd: Boolean = true) =
    GrandAdapterItem(
        type = GrandItemType.AD,
        componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.AD,null,null,null,ComponentSettingViewEntity(source = Source(null, null, null, null, componentSettingViewEntity?.source?.dfpKeys))),
        navRequestCreator = NavRequestCreator.UnKnownNavigation,
        isAdaptiveAd = isAdaptiveAd
    )



/**
 * Puts the error row under a NONE component that carries only the given errorMessage, and null
 * settings give a null message.
 */
fun errorMessageGrandAdapterItem(componentSettingViewEntity: ComponentSettingViewEntity?) =
    GrandAdapterItem(
        type = GrandItemType.GRAND_ERROR_MESSAGE,
        componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE,null,null,null,ComponentSettingViewEntity(errorMessage = componentSettingViewEntity?.errorMessage)),
        navRequestCreator = NavRequestCreator.UnKnownNavigation
    )

/**
 * The when is an expression with no else branch, so it must cover every ComponentType, and a new
 * constant won't compile until it is mapped here. The mapping is many-to-one: for example FIXTURE
 * and TEAM_FIXTURE both give GRAND_FIXTURE, so the ComponentType cannot be recovered from the
 * result.
 */
fun ComponentType.toGrandItemType(): GrandItemType {
    return when (this) {
        ComponentType.FIXTURE -> GrandItemType.GRAND_FIXTURE
        ComponentType.TEAM_FIXTURE -> GrandItemType.GRAND_FIXTURE
        ComponentType.SHORTCUTS -> GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT
        ComponentType.HEADLINE -> GrandItemType.GRAND_HORIZONTAL
        ComponentType.MAIN_HEADLINE -> GrandItemType.GRAND_HORIZONTAL
        ComponentType.MORE_NEWS -> GrandItemType.GRAND_BASIC
        ComponentType.VIDEOS -> GrandItemType.GRAND_VIDEO
        ComponentType.CYNERIA_APPLY -> GrandItemType.GRAND_CYNERIA_APPLY
        ComponentType.LEAGUES -> GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT
        ComponentType.BEINCONNECT -> GrandItemType.GRAND_BEIN_CONNECT
        ComponentType.BEINCONNECT1 -> GrandItemType.GRAND_BEIN_CONNECT1
        ComponentType.BEINCONNECT2 -> GrandItemType.GRAND_BEIN_CONNECT2
        ComponentType.LEAGUE_NEWS -> GrandItemType.GRAND_BASIC
        ComponentType.PROGRAMS -> GrandItemType.GRAND_BASIC
        ComponentType.NEWS_BROADCAST -> GrandItemType.GRAND_BASIC
        ComponentType.LIVE_BROADCAST -> GrandItemType.GRAND_VIDEO_BODY
        ComponentType.LEAGUE_VIDEOS -> GrandItemType.GRAND_BASIC
        ComponentType.NEXT_MATCHES -> GrandItemType.GRAND_NEXT_MATCHES_PARENT
        ComponentType.GOALS_OF_WEEK -> GrandItemType.GRAND_GOOL_OF_WEEK_PARENT
        ComponentType.PHOTO_GALLERIES -> GrandItemType.GRAND_BASIC
        ComponentType.MINI_NEWS -> GrandItemType.GRAND_BASIC
        ComponentType.DONT_MISS -> GrandItemType.GRAND_BASIC
        ComponentType.NONE -> GrandItemType.GRAND_BASIC
        ComponentType.AD -> GrandItemType.AD
        ComponentType.WATCH_COMING_SOON -> GrandItemType.GRAND_WATCH_COMING_SOON
        ComponentType.WATCH_MORE_VIDEOS -> GrandItemType.GRAND_WATCH_VIDEO_BACIS
        ComponentType.WATCH_HIGHLIGHTS -> GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
        ComponentType.WATCH_DONT_FORGET -> GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
        ComponentType.WATCH_LAST_VIDEOS -> GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
        ComponentType.WATCH_RECOMMENDATIONS -> GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
        ComponentType.WATCH_VIDEO_LIST -> GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
        ComponentType.RACE_FIXTURE-> GrandItemType.GRAND_FORMULA_ONE_FIXTURE
    }
}
