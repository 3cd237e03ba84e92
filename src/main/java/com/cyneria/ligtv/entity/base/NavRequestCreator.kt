package com.cyneria.ligtv.entity.base

import android.os.Parcelable

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest

import kotlinx.parcelize.Parcelize

sealed class NavRequestCreator {
    companion object {
        /**
         * Placeholder URI that UnKnownNavigation returns, so callers still get a non-null request.
         */
        private const val NO_NAVIGATION_DEEP_LINK: String = "noNavigation://noNavigation"
        private const val BASE_DEEP_LINK: String = "digi://"
        private const val PATH_SEPARATOR: String = "/"
    }
    /**
     * Null when the fields needed for a URI are missing; each subtype computes it again on every
     * read.
     */
    abstract val navRequest: NavDeepLinkRequest?

    @Parcelize
    open class NavigateWithTypeAndReWriteIdAndId(
        val navType: NavType?,
        open val rewriteId: String?,
        open val id: String?       ) : NavRequestCreator(), Parcelable {

        override val navRequest: NavDeepLinkRequest?
            get() = navType?.let {
                NavDeepLinkRequest.Builder.fromUri("$BASE_DEEP_LINK${it.navPath}$PATH_SEPARATOR$rewriteId$PATH_SEPARATOR$id".toUri()).build()
            }
    }

    @Parcelize
    open class NavigateWithTypeAndReWriteId(
        val navType: NavType?,
        open val rewriteId: String?
    ) : NavRequestCreator(), Parcelable {

        override val navRequest: NavDeepLinkRequest?
            get() = navType?.takeIf { rewriteId != null }?.let {
                NavDeepLinkRequest.Builder.fromUri("$BASE_DEEP_LINK${it.navPath}$PATH_SEPARATOR$rewriteId".toUri()).build()
            }
    }

    @Parcelize
    open class NavigateWithUrl(
        open val url: String?
    ) : NavRequestCreator(), Parcelable {

        override val navRequest: NavDeepLinkRequest?
            get() = url?.let { urlStr ->
                when {
                    // Matches both http and https; such links are used unchanged, and an exception
                    // while building is printed and turned into null.
                    urlStr.startsWith("http") -> {
                        try {
                            NavDeepLinkRequest.Builder.fromUri(urlStr.toUri()).build()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    else -> {
                        // Relative paths already start with a slash, so only one more is needed after the scheme
                        val uri = if (urlStr.startsWith(PATH_SEPARATOR)) {
                            "digi:/$urlStr".toUri()
                        } else {
                            "digi://$urlStr".toUri()
                        }
                        NavDeepLinkRequest.Builder.fromUri(uri).build()
                    }
                }
            }
    }

    @Parcelize
    data class NavigateWithSourceAndRewriteId(
        val source: String?,
        val reWriteId: String?
    ) : NavRequestCreator(), Parcelable {
        override val navRequest: NavDeepLinkRequest?
            get() = source?.takeIf { reWriteId != null }?.let {
                NavDeepLinkRequest.Builder.fromUri("$BASE_DEEP_LINK${it}$PATH_SEPARATOR$reWriteId".toUri()).build()
            }
    }

    /**
     * Unlike the other subtypes it is not Parcelable, and its request is never null.
     */
    object UnKnownNavigation : NavRequestCreator() {
        override val navRequest: NavDeepLinkRequest
            get() = NavDeepLinkRequest.Builder.fromUri(NO_NAVIGATION_DEEP_LINK.toUri()).build()
    }

    //News Navigations
    @Parcelize
    data class NewsNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.NEWS, rewriteId)

    /**
     * Each such subclass overrides rewriteId with the same value it passes up, so the parent's
     * getter reads that value through the open property.
     */
    @Parcelize
    data class AuthorNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.AUTHOR, rewriteId)

    @Parcelize
    data class VideoListDetailNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.VIDEO_DETAIL_LIST, rewriteId)

    //News with ID Navigation
    @Parcelize
    data class AuthorNewsDetailNavigation(
        override val rewriteId: String?,
        override val id: String?
    ) : NavigateWithTypeAndReWriteIdAndId(NavType.AUTHOR, rewriteId, id)
    //Video Navigations
    @Parcelize
    data class WatchChannelNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.WATCH, rewriteId)

    @Parcelize
    data class WatchDetailNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.WATCH_DETAIL, rewriteId)

    //Match Navigations
    @Parcelize
    data class MatchNavigation(
        override val rewriteId: String?,
        override val id: String?
    ) : NavigateWithTypeAndReWriteIdAndId(NavType.MATCH, rewriteId, id)

    //Team Navigations
    @Parcelize
    data class TeamNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.TEAM, rewriteId)

    //Player Navigations
    @Parcelize
    data class PlayerNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.PLAYER, rewriteId)

    //League Navigations
    @Parcelize
    data class LeagueNavigation(
        override val rewriteId: String?,
        val fromLiveScore: Boolean?
    ) : NavigateWithTypeAndReWriteId(NavType.LEAGUE, rewriteId) {
        override val navRequest: NavDeepLinkRequest?
            get() {
                val baseNavRequest = super.navRequest
                val uri = when {
                    fromLiveScore == true -> baseNavRequest?.uri?.buildUpon()?.appendEncodedPath("fikstur")?.build()
                    else -> baseNavRequest?.uri
                } ?: return null
                return NavDeepLinkRequest.Builder.fromUri(uri).build()
            }
    }

    //Photo Navigations
    @Parcelize
    data class PhotosNavigation(override val rewriteId: String?) : NavigateWithTypeAndReWriteId(NavType.PHOTO, rewriteId)

    //Url
    @Parcelize
    data class GoalsOfWeekItemNavigation(val selectedId: String?) : NavigateWithUrl(selectedId?.let { "/haftanin-golu?q=$it" } ?: "/haftanin-golu")

    @Parcelize
    data class CustomWeviewNavigation(val urlToGo: String) : NavigateWithUrl("/search?urlToGo=$urlToGo")
}
