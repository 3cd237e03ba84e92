/*
 * Turns one callback value into a call on a single screen or view holder. The constructor fixes
 * the receiver and a numeric kind. Each invocation casts both to the types that kind expects, then
 * delegates to a static handler on that class. The result of invoke is whatever the chosen handler
 * returns, except for kind 4, which computes a list index itself. Because target and value are
 * cast only inside each branch, pairing a kind with the wrong receiver or value type fails with a
 * cast exception when the router is called, not when it is built.
 */
package com.cyneria.ligtv.ui.adapter

import android.graphics.drawable.Drawable
import androidx.navigation.NavDeepLinkRequest
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity
import com.cyneria.ligtv.entity.viewEntity.FixtureViewEntity
import com.cyneria.ligtv.entity.viewEntity.GalleryPhotoViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.TvGuideContentViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoListDetailViewEntity
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.ContactSubjectBottomSheetFragment
import com.cyneria.ligtv.ui.fragment.LeaguesPageFragment
import com.cyneria.ligtv.ui.fragment.MainPageFragment
import com.cyneria.ligtv.ui.fragment.NewsDetailFragment
import com.cyneria.ligtv.ui.fragment.PhotoGalleryDetailFragment
import com.cyneria.ligtv.ui.fragment.SplashFragment
import com.cyneria.ligtv.ui.fragment.SubMenuFragment
import com.cyneria.ligtv.ui.fragment.author.AuthorFragment
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailFragment
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickFragment
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelection
import com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment
import com.cyneria.ligtv.ui.fragment.liveScore.bottomSheet.LeagueBottomSheetFragment
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreExprerssionFragment
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreLineUpFragment
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamFragment
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamSelectionFragment
import com.cyneria.ligtv.ui.fragment.myteam.SplashMyTeam
import com.cyneria.ligtv.ui.fragment.streaming.StreamingDetailFragment
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosFragment
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailFragment
import com.google.android.material.textview.MaterialTextView
import unnamed.SelectedTeamParcelable

/**
 * target is held as Any and only cast inside invoke, so nothing checks it against kind when the
 * router is constructed.
 */
class ViewActionRouter(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 0 to 25 each select their own handler; every other value, negative ones included,
     * falls to the else branch for the watch video list.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val viewHolder = target as GoalsAdapter.GoaslMatchViewHolder
            // This is a non-null cast, so a null value fails here instead of reaching
            // setMatchDate. Kinds 1, 2, 3, 14, 15, 21, 22 and 23 cast to nullable types and do
            // pass null on.
            val rawDateString = value as String
            GoalsAdapter.GoaslMatchViewHolder.setMatchDate(viewHolder, rawDateString)
        }
        1 -> {
            val holder = target as GoalsOfWeekHeaderHolder
            val drawable = value as Drawable?
            GoalsOfWeekHeaderHolder.onThumbnailLoaded(holder, drawable)
        }
        2 -> {
            val holder = target as TournamentFixtureTeamsViewHolder
            val rawDate = value as String?
            TournamentFixtureTeamsViewHolder.setFormattedDate(holder, rawDate)
        }
        3 -> {
            val holder = target as VideoDetailListViewHolder
            val drawable = value as Drawable?
            VideoDetailListViewHolder.onThumbnailReady(holder, drawable)
        }
        4 -> {
            val organizationSelectionView = target as CustomOrganizationSelectionView
            // Casts to a generic List are unchecked at run time: only the List type is verified,
            // and a wrong element type surfaces later, when item is read in the predicate.
            val updatedList = value as List<SpinnerKeyValueItem<SpinnerKeyItem>>
            // Position of the selected season, or of the current one when none is selected; 0 if absent
            val index = updatedList.indexOfFirst {
                if (organizationSelectionView.selectedSeasonId == null) {
                    it.item.isCurrent
                } else {
                    // Compared with ==, so an item whose id is null never matches a non-null
                    // selected id.
                    it.item.id == organizationSelectionView.selectedSeasonId
                }
            }
            // Example: ids [7, 9, 12] with selectedSeasonId 9 give index 1. An empty list, or one
            // with no match, makes indexOfFirst return -1, which becomes 0, so a miss looks the
            // same as a hit on the first item.
            if (index >= 0) index else 0
        }
        5 -> {
            val bottomSheetFragment = target as ContactSubjectBottomSheetFragment
            val replyLetter = value as ContactSubjectViewEntity
            ContactSubjectBottomSheetFragment.forwardItemSelection(bottomSheetFragment, replyLetter)
        }
        6 -> {
            val fragment = target as LeaguesPageFragment
            val updatedSubTabs = value as List<LeagueViewEntity>
            LeaguesPageFragment.onLeaguesChanged(fragment, updatedSubTabs)
        }
        7 -> {
            val fragment = target as MainPageFragment
            val newItems = value as List<GrandAdapterItem>
            MainPageFragment.onItemsChanged(fragment, newItems)
        }
        8 -> {
            val fragment = target as NewsDetailFragment
            val updated = value as List<GrandAdapterItem>
            NewsDetailFragment.onNewsListChanged(fragment, updated)
        }
        9 -> {
            val fragment = target as PhotoGalleryDetailFragment
            val updatedPhotos = value as List<GalleryPhotoViewEntity>
            PhotoGalleryDetailFragment.onPhotosChanged(fragment, updatedPhotos)
        }
        10 -> {
            val fragment = target as SplashFragment
            // This is a non-null Boolean cast, so a null first-run flag fails here rather than
            // being read as false.
            val firstRun = value as Boolean
            SplashFragment.handleFirstRunResult(fragment, firstRun)
        }
        11 -> {
            val fragment = target as SubMenuFragment
            val subMenuItem = value as SubMenuItemsItemViewEntity
            SubMenuFragment.onSubMenuItemClick(fragment, subMenuItem)
        }
        12 -> {
            val fragment = target as AuthorFragment
            // Unlike kinds 7, 8 and 13, this kind expects a single GrandAdapterItem rather than a
            // list.
            val updatedList = value as GrandAdapterItem
            AuthorFragment.onAuthorChanged(fragment, updatedList)
        }
        13 -> {
            val fragment = target as AuthorNewsDetailFragment
            val updatedList = value as List<GrandAdapterItem>
            AuthorNewsDetailFragment.onAuthorItemsChanged(fragment, updatedList)
        }
        14 -> {
            val fragment = target as FavoriteTeamPickFragment
            val updatedMainPage = value as MainPageViewEntity?
            FavoriteTeamPickFragment.onMainPageChanged(fragment, updatedMainPage)
        }
        15 -> {
            val fragment = target as FavoriteTeamSplashSelection
            val updatedMainPage = value as MainPageViewEntity?
            FavoriteTeamSplashSelection.onLeaguesLoaded(fragment, updatedMainPage)
        }
        16 -> {
            val fragment = target as GoalsOfWeekFragment
            // The DataHolder cast is non-null, so the vote handler always receives a value.
            val voteResponse = value as DataHolder
            GoalsOfWeekFragment.onVoteResponse(fragment, voteResponse)
        }
        17 -> {
            // Here the receiver is a toolbar text view, not a fragment, and the handler receives
            // that view together with the fixture list.
            val textView = target as MaterialTextView
            // Elements are nullable FixtureViewEntity, so null entries in the list reach the
            // handler as they are.
            val updatedList = value as List<FixtureViewEntity?>
            LiveScoreDetailBaseFragment.updateToolbarTitle(textView, updatedList)
        }
        18 -> {
            val fragment = target as LeagueBottomSheetFragment
            val selectedLeague = value as LeagueViewEntity
            LeagueBottomSheetFragment.onLeagueSelected(fragment, selectedLeague)
        }
        19 -> {
            val fragment = target as LiveScoreExprerssionFragment
            // Kinds 19 and 20 both take a NavDeepLinkRequest but send it to the navigation
            // handlers of different fragments.
            val request = value as NavDeepLinkRequest
            LiveScoreExprerssionFragment.onNavigateRequest(fragment, request)
        }
        20 -> {
            val fragment = target as LiveScoreLineUpFragment
            val request = value as NavDeepLinkRequest
            LiveScoreLineUpFragment.onLineUpNavigateRequest(fragment, request)
        }
        21 -> {
            val fragment = target as MyTeamFragment
            val team = value as SelectedTeamParcelable?
            MyTeamFragment.onSelectedTeamChanged(fragment, team)
        }
        22 -> {
            val fragment = target as MyTeamSelectionFragment
            val updatedMainPage = value as MainPageViewEntity?
            MyTeamSelectionFragment.onMainPageLoaded(fragment, updatedMainPage)
        }
        23 -> {
            val fragment = target as SplashMyTeam
            val updatedMainPage = value as MainPageViewEntity?
            SplashMyTeam.onLeaguesLoaded(fragment, updatedMainPage)
        }
        24 -> {
            val fragment = target as StreamingDetailFragment
            val content = value as TvGuideContentViewEntity
            StreamingDetailFragment.submitTvGuides(fragment, content)
        }
        25 -> {
            val fragment = target as TeamVideosFragment
            val updatedSubTabs = value as SelectionViewEntity
            TeamVideosFragment.onSelectionChanged(fragment, updatedSubTabs)
        }
        else -> {
            // Reached for kind 26 and for any value outside 0 to 25, so an unexpected kind lands
            // here and fails on the cast unless target really is a WatchVideoListDetailFragment.
            val fragment = target as WatchVideoListDetailFragment
            val response = value as VideoListDetailViewEntity
            WatchVideoListDetailFragment.onVideoListLoaded(fragment, response)
        }
    }
}
