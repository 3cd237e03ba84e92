/*
 * Maps 84 data binding layouts to their generated binding classes, in both directions.
 * getDataBinder turns a layout resource id into a 1-based index through layoutIdIndex. It then
 * picks one of two groups of at most 50 indices and builds the binding only when the root view's
 * tag equals the fixed string for that layout, throwing otherwise. getLayoutId goes the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * the four variable ids held in InnerBrLookup. Each layout's constant, table value, case label,
 * tag literal and lookup key share one numbering, so all of them must be changed together.
 */
package com.cyneria.ligtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.databinding.ActivityCdnUrlIncludedNewsBindingImpl;
import com.cyneria.ligtv.databinding.ActivityMainBindingImpl;
import com.cyneria.ligtv.databinding.ActivityPlayerBindingImpl;
import com.cyneria.ligtv.databinding.ActivityWidgetConfigurationBindingImpl;
import com.cyneria.ligtv.databinding.BottomSheetContactSubjectBindingImpl;
import com.cyneria.ligtv.databinding.BottomSheetLeaguesBindingImpl;
import com.cyneria.ligtv.databinding.CustomOrganizationSelectionBindingImpl;
import com.cyneria.ligtv.databinding.CustomPlayerOrganizationSelectionViewBindingImpl;
import com.cyneria.ligtv.databinding.FragmentAuthorBindingImpl;
import com.cyneria.ligtv.databinding.FragmentAuthorDetailBindingImpl;
import com.cyneria.ligtv.databinding.FragmentAuthorNewsDetailBindingImpl;
import com.cyneria.ligtv.databinding.FragmentContactBindingImpl;
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamNotificationSplashBindingImpl;
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamSplashSelectionBindingImpl;
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamSplashSelectionTeamsBindingImpl;
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamsBindingImpl;
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamsSplashBindingImpl;
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamsSplashEmptyBindingImpl;
import com.cyneria.ligtv.databinding.FragmentLeaguesPageBindingImpl;
import com.cyneria.ligtv.databinding.FragmentLiveScoreDetailBaseBindingImpl;
import com.cyneria.ligtv.databinding.FragmentLiveScorePageBindingImpl;
import com.cyneria.ligtv.databinding.FragmentMainContainerBindingImpl;
import com.cyneria.ligtv.databinding.FragmentMainMenuBindingImpl;
import com.cyneria.ligtv.databinding.FragmentMainPageBindingImpl;
import com.cyneria.ligtv.databinding.FragmentMyTeamBindingImpl;
import com.cyneria.ligtv.databinding.FragmentMyTeamNavBarBindingImpl;
import com.cyneria.ligtv.databinding.FragmentMyTeamSelectionBindingImpl;
import com.cyneria.ligtv.databinding.FragmentNewsDetailBindingImpl;
import com.cyneria.ligtv.databinding.FragmentPhotoGalleryDetailBindingImpl;
import com.cyneria.ligtv.databinding.FragmentPlayerPageBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSecondTestBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSelectionFavoriteTeamsBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSelectionTeamsFavoriteTeamsBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSingleTournamentBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSplashBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSplashMyTeamBindingImpl;
import com.cyneria.ligtv.databinding.FragmentStreamingBaseBindingImpl;
import com.cyneria.ligtv.databinding.FragmentStreamingDetailBindingImpl;
import com.cyneria.ligtv.databinding.FragmentSubMenuBindingImpl;
import com.cyneria.ligtv.databinding.FragmentVideoAndGalleryPageBindingImpl;
import com.cyneria.ligtv.databinding.FragmentWatchDetailBindingImpl;
import com.cyneria.ligtv.databinding.FragmentYoutubeBroadcastPageBindingImpl;
import com.cyneria.ligtv.databinding.GoalsFragmentBindingImpl;
import com.cyneria.ligtv.databinding.GoalsOfWeekFragmentBindingImpl;
import com.cyneria.ligtv.databinding.ItemAuthorNewsBindingImpl;
import com.cyneria.ligtv.databinding.ItemBottomSheetContactSubjectBindingImpl;
import com.cyneria.ligtv.databinding.ItemBottomSheetLeagueBindingImpl;
import com.cyneria.ligtv.databinding.ItemGrandTeamStaffBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerGoalEventBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerHeaderBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerHorizontalParentBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerMasterTabBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerOrganizationBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerProfileBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerStatisticBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerStatisticDisciplineBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerTeamMateBindingImpl;
import com.cyneria.ligtv.databinding.ItemPlayerTitleBindingImpl;
import com.cyneria.ligtv.databinding.ItemRoundDataBindingImpl;
import com.cyneria.ligtv.databinding.ItemSubMasterTabBindingImpl;
import com.cyneria.ligtv.databinding.ItemTvGuideBindingImpl;
import com.cyneria.ligtv.databinding.LiveScoreExpressionBindingImpl;
import com.cyneria.ligtv.databinding.LiveScoreLineUpFragmentBindingImpl;
import com.cyneria.ligtv.databinding.LiveScoreMatchSummaryFragmentBindingImpl;
import com.cyneria.ligtv.databinding.LiveScorePreviousMatchesFragmentBindingImpl;
import com.cyneria.ligtv.databinding.LiveScoreSquadFragmentBindingImpl;
import com.cyneria.ligtv.databinding.LiveScoreVideosFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamBaseFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamFixtureeFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamHomeFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamStaffFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamStandingFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamStatisticsFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TeamVideosFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentBaseFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentFixtureeFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentHomeFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentPhotoGalleriesFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentStandingFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentStatisticsFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentTeamsFragmentBindingImpl;
import com.cyneria.ligtv.databinding.TournamentVideosFragmentBindingImpl;
import com.cyneria.ligtv.databinding.WatchBaseFragmentBindingImpl;
import com.cyneria.ligtv.databinding.WatchVideolistDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This mapper turns a layout resource id into its binding in two steps. First layoutIdIndex maps
 * the id to a dense index from 1 to 84. Then that index selects a case that checks the root view's
 * tag before building the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder reads 0 as a layout this mapper does not handle. Each constant is used as
     * a case label and must equal the value put for the same layout in the static block. For
     * example, if fragment_author were put with 9 while its case stays on 8, a fragment_author
     * view would reach the fragment_author_detail case and fail its tag check there.
     */
    private static final int LAYOUT_ACTIVITYCDNURLINCLUDEDNEWS = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYWIDGETCONFIGURATION = 3;
    private static final int LAYOUT_BOTTOMSHEETCONTACTSUBJECT = 4;
    private static final int LAYOUT_BOTTOMSHEETLEAGUES = 5;
    private static final int LAYOUT_CUSTOMORGANIZATIONSELECTION = 6;
    private static final int LAYOUT_CUSTOMPLAYERORGANIZATIONSELECTIONVIEW = 7;
    private static final int LAYOUT_FRAGMENTAUTHOR = 8;
    private static final int LAYOUT_FRAGMENTAUTHORDETAIL = 9;
    private static final int LAYOUT_FRAGMENTAUTHORNEWSDETAIL = 10;
    private static final int LAYOUT_FRAGMENTCONTACT = 11;
    private static final int LAYOUT_FRAGMENTFAVORITETEAMNOTIFICATIONSPLASH = 12;
    private static final int LAYOUT_FRAGMENTFAVORITETEAMSPLASHSELECTION = 13;
    private static final int LAYOUT_FRAGMENTFAVORITETEAMSPLASHSELECTIONTEAMS = 14;
    private static final int LAYOUT_FRAGMENTFAVORITETEAMS = 15;
    private static final int LAYOUT_FRAGMENTFAVORITETEAMSSPLASH = 16;
    private static final int LAYOUT_FRAGMENTFAVORITETEAMSSPLASHEMPTY = 17;
    private static final int LAYOUT_FRAGMENTLEAGUESPAGE = 18;
    private static final int LAYOUT_FRAGMENTLIVESCOREDETAILBASE = 19;
    private static final int LAYOUT_FRAGMENTLIVESCOREPAGE = 20;
    private static final int LAYOUT_FRAGMENTMAINCONTAINER = 21;
    private static final int LAYOUT_FRAGMENTMAINMENU = 22;
    private static final int LAYOUT_FRAGMENTMAINPAGE = 23;
    private static final int LAYOUT_FRAGMENTMYTEAM = 24;
    private static final int LAYOUT_FRAGMENTMYTEAMNAVBAR = 25;
    private static final int LAYOUT_FRAGMENTMYTEAMSELECTION = 26;
    private static final int LAYOUT_FRAGMENTNEWSDETAIL = 27;
    private static final int LAYOUT_FRAGMENTPHOTOGALLERYDETAIL = 28;
    private static final int LAYOUT_FRAGMENTPLAYERPAGE = 29;
    private static final int LAYOUT_FRAGMENTSECONDTEST = 30;
    private static final int LAYOUT_FRAGMENTSELECTIONFAVORITETEAMS = 31;
    private static final int LAYOUT_FRAGMENTSELECTIONTEAMSFAVORITETEAMS = 32;
    private static final int LAYOUT_FRAGMENTSINGLETOURNAMENT = 33;
    private static final int LAYOUT_FRAGMENTSPLASH = 34;
    private static final int LAYOUT_FRAGMENTSPLASHMYTEAM = 35;
    private static final int LAYOUT_FRAGMENTSTREAMINGBASE = 36;
    private static final int LAYOUT_FRAGMENTSTREAMINGDETAIL = 37;
    private static final int LAYOUT_FRAGMENTSUBMENU = 38;
    private static final int LAYOUT_FRAGMENTVIDEOANDGALLERYPAGE = 39;
    private static final int LAYOUT_FRAGMENTWATCHDETAIL = 40;
    private static final int LAYOUT_FRAGMENTYOUTUBEBROADCASTPAGE = 41;
    private static final int LAYOUT_GOALSFRAGMENT = 42;
    private static final int LAYOUT_GOALSOFWEEKFRAGMENT = 43;
    private static final int LAYOUT_ITEMAUTHORNEWS = 44;
    private static final int LAYOUT_ITEMBOTTOMSHEETCONTACTSUBJECT = 45;
    private static final int LAYOUT_ITEMBOTTOMSHEETLEAGUE = 46;
    private static final int LAYOUT_ITEMGRANDTEAMSTAFF = 47;
    private static final int LAYOUT_ITEMPLAYERGOALEVENT = 48;
    private static final int LAYOUT_ITEMPLAYERHEADER = 49;
    /**
     * Fifty is the last index that lands in group 0. A constant whose value crosses this boundary
     * must have its case moved to the other inner switch. Each inner switch lists only its own
     * group's labels, so a label in the wrong one is never reached and the call ends in null.
     */
    private static final int LAYOUT_ITEMPLAYERHORIZONTALPARENT = 50;
    private static final int LAYOUT_ITEMPLAYERMASTERTAB = 51;
    private static final int LAYOUT_ITEMPLAYERORGANIZATION = 52;
    private static final int LAYOUT_ITEMPLAYERPROFILE = 53;
    private static final int LAYOUT_ITEMPLAYERSTATISTIC = 54;
    private static final int LAYOUT_ITEMPLAYERSTATISTICDISCIPLINE = 55;
    private static final int LAYOUT_ITEMPLAYERTEAMMATE = 56;
    private static final int LAYOUT_ITEMPLAYERTITLE = 57;
    private static final int LAYOUT_ITEMROUNDDATA = 58;
    private static final int LAYOUT_ITEMSUBMASTERTAB = 59;
    private static final int LAYOUT_ITEMTVGUIDE = 60;
    private static final int LAYOUT_LIVESCOREEXPRESSION = 61;
    private static final int LAYOUT_LIVESCORELINEUPFRAGMENT = 62;
    private static final int LAYOUT_LIVESCOREMATCHSUMMARYFRAGMENT = 63;
    private static final int LAYOUT_LIVESCOREPREVIOUSMATCHESFRAGMENT = 64;
    private static final int LAYOUT_LIVESCORESQUADFRAGMENT = 65;
    private static final int LAYOUT_LIVESCOREVIDEOSFRAGMENT = 66;
    private static final int LAYOUT_TEAMBASEFRAGMENT = 67;
    private static final int LAYOUT_TEAMFIXTUREEFRAGMENT = 68;
    private static final int LAYOUT_TEAMHOMEFRAGMENT = 69;
    private static final int LAYOUT_TEAMSTAFFFRAGMENT = 70;
    private static final int LAYOUT_TEAMSTANDINGFRAGMENT = 71;
    private static final int LAYOUT_TEAMSTATISTICSFRAGMENT = 72;
    private static final int LAYOUT_TEAMVIDEOSFRAGMENT = 73;
    private static final int LAYOUT_TOURNAMENTBASEFRAGMENT = 74;
    private static final int LAYOUT_TOURNAMENTFIXTUREEFRAGMENT = 75;
    private static final int LAYOUT_TOURNAMENTHOMEFRAGMENT = 76;
    private static final int LAYOUT_TOURNAMENTPHOTOGALLERIESFRAGMENT = 77;
    private static final int LAYOUT_TOURNAMENTSTANDINGFRAGMENT = 78;
    private static final int LAYOUT_TOURNAMENTSTATISTICSFRAGMENT = 79;
    private static final int LAYOUT_TOURNAMENTTEAMSFRAGMENT = 80;
    private static final int LAYOUT_TOURNAMENTVIDEOSFRAGMENT = 81;
    private static final int LAYOUT_WATCHBASEFRAGMENT = 82;
    /**
     * Indices 1 to 83 follow the layout names in sorted order. activity_player is not placed among
     * the other activity layouts; it takes the next free index after this one.
     */
    private static final int LAYOUT_WATCHVIDEOLISTDETAILFRAGMENT = 83;
    /**
     * This is the highest index, and it equals the entry count. A new layout gets 85 and needs a
     * constant, a put, a case in group 1, and a key in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYPLAYER = 84;

    /**
     * Public and static, so every instance shares this one table, which the static block below
     * fills once when the class is initialised. Keys are R.layout resource ids and values are the
     * 1-based indices above. The constructor argument is only an initial capacity, and put grows
     * the arrays as needed. SparseIntArray keeps its keys sorted and finds them by binary search,
     * so the order of the put calls does not affect lookups.
     */
    public static final SparseIntArray layoutIdIndex = new SparseIntArray(83);

    static {
        // Each put pairs a resource id with the constant for the same layout. A second put for an
        // id already present replaces the first value, so one resource id can reach only one case
        // in getDataBinder.
        layoutIdIndex.put(R.layout.activity_cdn_url_included_news, 1);
        layoutIdIndex.put(R.layout.activity_main, 2);
        layoutIdIndex.put(R.layout.activity_widget_configuration, 3);
        layoutIdIndex.put(R.layout.bottom_sheet_contact_subject, 4);
        layoutIdIndex.put(R.layout.bottom_sheet_leagues, 5);
        layoutIdIndex.put(R.layout.custom_organization_selection, 6);
        layoutIdIndex.put(R.layout.custom_player_organization_selection_view, 7);
        layoutIdIndex.put(R.layout.fragment_author, 8);
        layoutIdIndex.put(R.layout.fragment_author_detail, 9);
        layoutIdIndex.put(R.layout.fragment_author_news_detail, 10);
        layoutIdIndex.put(R.layout.fragment_contact, 11);
        layoutIdIndex.put(R.layout.fragment_favorite_team_notification_splash, 12);
        layoutIdIndex.put(R.layout.fragment_favorite_team_splash_selection, 13);
        layoutIdIndex.put(R.layout.fragment_favorite_team_splash_selection_teams, 14);
        layoutIdIndex.put(R.layout.fragment_favorite_teams, 15);
        layoutIdIndex.put(R.layout.fragment_favorite_teams_splash, 16);
        layoutIdIndex.put(R.layout.fragment_favorite_teams_splash_empty, 17);
        layoutIdIndex.put(R.layout.fragment_leagues_page, 18);
        // Worked dispatch: index 19 gives adjusted 18, and 18 / 50 = 0, so
        // fragment_live_score_detail_base is handled in the first inner switch under
        // LAYOUT_FRAGMENTLIVESCOREDETAILBASE.
        layoutIdIndex.put(R.layout.fragment_live_score_detail_base, 19);
        layoutIdIndex.put(R.layout.fragment_live_score_page, 20);
        layoutIdIndex.put(R.layout.fragment_main_container, 21);
        layoutIdIndex.put(R.layout.fragment_main_menu, 22);
        layoutIdIndex.put(R.layout.fragment_main_page, 23);
        layoutIdIndex.put(R.layout.fragment_my_team, 24);
        layoutIdIndex.put(R.layout.fragment_my_team_nav_bar, 25);
        layoutIdIndex.put(R.layout.fragment_my_team_selection, 26);
        layoutIdIndex.put(R.layout.fragment_news_detail, 27);
        layoutIdIndex.put(R.layout.fragment_photo_gallery_detail, 28);
        layoutIdIndex.put(R.layout.fragment_player_page, 29);
        layoutIdIndex.put(R.layout.fragment_second_test, 30);
        layoutIdIndex.put(R.layout.fragment_selection_favorite_teams, 31);
        layoutIdIndex.put(R.layout.fragment_selection_teams_favorite_teams, 32);
        layoutIdIndex.put(R.layout.fragment_single_tournament, 33);
        layoutIdIndex.put(R.layout.fragment_splash, 34);
        layoutIdIndex.put(R.layout.fragment_splash_my_team, 35);
        layoutIdIndex.put(R.layout.fragment_streaming_base, 36);
        layoutIdIndex.put(R.layout.fragment_streaming_detail, 37);
        layoutIdIndex.put(R.layout.fragment_sub_menu, 38);
        layoutIdIndex.put(R.layout.fragment_video_and_gallery_page, 39);
        layoutIdIndex.put(R.layout.fragment_watch_detail, 40);
        layoutIdIndex.put(R.layout.fragment_youtube_broadcast_page, 41);
        // goals_fragment is found by its own resource id. Index 42 goes to group 0 through
        // adjusted 41, and its case accepts only the tag layout/goals_fragment_0.
        layoutIdIndex.put(R.layout.goals_fragment, 42);
        layoutIdIndex.put(R.layout.goals_of_week_fragment, 43);
        layoutIdIndex.put(R.layout.item_author_news, 44);
        layoutIdIndex.put(R.layout.item_bottom_sheet_contact_subject, 45);
        layoutIdIndex.put(R.layout.item_bottom_sheet_league, 46);
        layoutIdIndex.put(R.layout.item_grand_team_staff, 47);
        layoutIdIndex.put(R.layout.item_player_goal_event, 48);
        layoutIdIndex.put(R.layout.item_player_header, 49);
        layoutIdIndex.put(R.layout.item_player_horizontal_parent, 50);
        layoutIdIndex.put(R.layout.item_player_master_tab, 51);
        layoutIdIndex.put(R.layout.item_player_organization, 52);
        layoutIdIndex.put(R.layout.item_player_profile, 53);
        layoutIdIndex.put(R.layout.item_player_statistic, 54);
        layoutIdIndex.put(R.layout.item_player_statistic_discipline, 55);
        layoutIdIndex.put(R.layout.item_player_team_mate, 56);
        layoutIdIndex.put(R.layout.item_player_title, 57);
        layoutIdIndex.put(R.layout.item_round_data, 58);
        layoutIdIndex.put(R.layout.item_sub_master_tab, 59);
        layoutIdIndex.put(R.layout.item_tv_guide, 60);
        layoutIdIndex.put(R.layout.live_score_expression, 61);
        // Index 62 gives adjusted 61, and 61 / 50 = 1. This layout and every put after it is
        // therefore dispatched through the second inner switch.
        layoutIdIndex.put(R.layout.live_score_line_up_fragment, 62);
        layoutIdIndex.put(R.layout.live_score_match_summary_fragment, 63);
        layoutIdIndex.put(R.layout.live_score_previous_matches_fragment, 64);
        layoutIdIndex.put(R.layout.live_score_squad_fragment, 65);
        layoutIdIndex.put(R.layout.live_score_videos_fragment, 66);
        layoutIdIndex.put(R.layout.team_base_fragment, 67);
        layoutIdIndex.put(R.layout.team_fixturee_fragment, 68);
        layoutIdIndex.put(R.layout.team_home_fragment, 69);
        layoutIdIndex.put(R.layout.team_staff_fragment, 70);
        layoutIdIndex.put(R.layout.team_standing_fragment, 71);
        layoutIdIndex.put(R.layout.team_statistics_fragment, 72);
        layoutIdIndex.put(R.layout.team_videos_fragment, 73);
        // tournament_base_fragment gets 74: adjusted 73, 73 / 50 = 1, so its case sits in group 1
        // next to the other tournament layouts at 75 to 81.
        layoutIdIndex.put(R.layout.tournament_base_fragment, 74);
        layoutIdIndex.put(R.layout.tournament_fixturee_fragment, 75);
        layoutIdIndex.put(R.layout.tournament_home_fragment, 76);
        layoutIdIndex.put(R.layout.tournament_photo_galleries_fragment, 77);
        layoutIdIndex.put(R.layout.tournament_standing_fragment, 78);
        layoutIdIndex.put(R.layout.tournament_statistics_fragment, 79);
        layoutIdIndex.put(R.layout.tournament_teams_fragment, 80);
        layoutIdIndex.put(R.layout.tournament_videos_fragment, 81);
        layoutIdIndex.put(R.layout.watch_base_fragment, 82);
        layoutIdIndex.put(R.layout.watch_videolist_detail_fragment, 83);
        // activity_player is put last with 84. Only the value matters, not where the put stands,
        // so it must keep matching LAYOUT_ACTIVITYPLAYER and the last case of the group 1 switch.
        // Adjusted 83 gives 83 / 50 = 1.
        layoutIdIndex.put(R.layout.activity_player, 84);
    }

    /**
     * Names the other mappers the data binding library should consult alongside this one. Each
     * call builds a fresh list and a fresh mapper instance, so no state is shared between calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because the added class has the same simple name,
        // DataBinderMapperImpl, as this class, only in another package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /*
     * Gets the correct ViewDataBinding implementation for the layout passed in
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int localizedLayoutId) {
        // The id can be any layout the app inflates. For one with no entry, get returns 0 and the
        // whole body is skipped. The parameter is a resource id, while localizedLayoutIndex is the
        // 1-based index taken from the table.
        int localizedLayoutIndex = layoutIdIndex.get(localizedLayoutId);
        // Only positive indices are handled. A 0 means the id is not one of this mapper's 84
        // layouts, and the method ends with null to report that it has no binding for it.
        if (localizedLayoutIndex > 0) {
            // The tag is read once from the root view passed in, and every case below compares
            // this same object with its own fixed string.
            final Object tag = view.getTag();
            // A null tag fails here, before a group is chosen. So even a known layout id throws
            // when its root view carries no tag, rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            final int split = 50;
            // Subtracting 1 shifts the 1-based indices to 0-based ones so that each group holds
            // exactly 50 values. Without it, index 50 would divide to 1, and the group 1 switch
            // has no case for 50, so that layout would get null.
            final int indexAdjusted = localizedLayoutIndex - 1;
            // Worked numbers: index 1 gives adjusted 0 and group 0. Index 50 gives adjusted 49 and
            // group 0. Index 51 gives adjusted 50 and group 1. Index 83 gives adjusted 82 and
            // group 1. So group 0 holds indices 1 to 50 and group 1 holds 51 to 84. An index from
            // 101 upward would give group 2, which has no case and would return null.
            switch(indexAdjusted / split) {
                case 0:
                    // The inner switch matches the original 1-based index, not the adjusted one,
                    // so its labels are the LAYOUT_ constants themselves.
                    switch (localizedLayoutIndex) {
                        // Every case follows one pattern: compare the tag with its layout's
                        // literal, return a new binding on a match, otherwise throw. No case falls
                        // through to the next.
                        case LAYOUT_ACTIVITYCDNURLINCLUDEDNEWS: {
                            // The literal is the receiver of equals, so the comparison is well
                            // defined for any tag object. A tag that is not a String, or a String
                            // naming another layout, is never equal and leads to the throw. The
                            // same literal is this layout's key in InnerLayoutIdLookup.
                            if ("layout/activity_cdn_url_included_news_0".equals(tag)) {
                                // Every case passes only the component and the root view; each
                                // binding maps its own view slots.
                                return new ActivityCdnUrlIncludedNewsBindingImpl(bindingComponent, view);
                            }
                            // String concatenation turns the received tag into text with
                            // String.valueOf, so the message shows whatever the view actually
                            // carried, for example another layout's tag such as
                            // layout/activity_main_0.
                            throw new IllegalArgumentException("The tag for activity_cdn_url_included_news is invalid. Received: " + tag);
                        }
                        // Round trip for index 2: getLayoutId("layout/activity_main_0") returns
                        // R.layout.activity_main, layoutIdIndex maps that id to 2, and this case
                        // accepts the same tag. The two lookups agree only while the literal and
                        // the key stay identical.
                        case LAYOUT_ACTIVITYMAIN: {
                            if ("layout/activity_main_0".equals(tag)) {
                                return new ActivityMainBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }
                        // Index 3. If app code replaces the root view's tag with setTag after
                        // inflation, the new tag no longer matches and this case throws, even
                        // though the layout id itself is correct.
                        case LAYOUT_ACTIVITYWIDGETCONFIGURATION: {
                            if ("layout/activity_widget_configuration_0".equals(tag)) {
                                return new ActivityWidgetConfigurationBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_widget_configuration is invalid. Received: " + tag);
                        }
                        // Indices 4 and 5 are two bottom sheet layouts whose names differ only
                        // after bottom_sheet_. Because equals compares the whole string, one
                        // sheet's tag never satisfies the other sheet's case.
                        case LAYOUT_BOTTOMSHEETCONTACTSUBJECT: {
                            if ("layout/bottom_sheet_contact_subject_0".equals(tag)) {
                                return new BottomSheetContactSubjectBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_contact_subject is invalid. Received: " + tag);
                        }
                        case LAYOUT_BOTTOMSHEETLEAGUES: {
                            if ("layout/bottom_sheet_leagues_0".equals(tag)) {
                                return new BottomSheetLeaguesBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_leagues is invalid. Received: " + tag);
                        }
                        case LAYOUT_CUSTOMORGANIZATIONSELECTION: {
                            if ("layout/custom_organization_selection_0".equals(tag)) {
                                return new CustomOrganizationSelectionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_organization_selection is invalid. Received: " + tag);
                        }
                        // Index 7: adjusted 6, and 6 / 50 = 0, so
                        // custom_player_organization_selection_view is dispatched here rather than
                        // in group 1.
                        case LAYOUT_CUSTOMPLAYERORGANIZATIONSELECTIONVIEW: {
                            if ("layout/custom_player_organization_selection_view_0".equals(tag)) {
                                return new CustomPlayerOrganizationSelectionViewBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_player_organization_selection_view is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTAUTHOR: {
                            if ("layout/fragment_author_0".equals(tag)) {
                                return new FragmentAuthorBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_author is invalid. Received: " + tag);
                        }
                        // The tag layout/fragment_author_0 does not match here, even though
                        // fragment_author_detail starts with the same name, because the comparison
                        // covers the full string including the _0 ending.
                        case LAYOUT_FRAGMENTAUTHORDETAIL: {
                            if ("layout/fragment_author_detail_0".equals(tag)) {
                                return new FragmentAuthorDetailBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_author_detail is invalid. Received: " + tag);
                        }
                        // Index 10. Both detail layouts for authors have their own binding
                        // classes, and a tag for index 9 reaching this case throws rather than
                        // building the wrong binding.
                        case LAYOUT_FRAGMENTAUTHORNEWSDETAIL: {
                            if ("layout/fragment_author_news_detail_0".equals(tag)) {
                                return new FragmentAuthorNewsDetailBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_author_news_detail is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTCONTACT: {
                            if ("layout/fragment_contact_0".equals(tag)) {
                                return new FragmentContactBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTFAVORITETEAMNOTIFICATIONSPLASH: {
                            if ("layout/fragment_favorite_team_notification_splash_0".equals(tag)) {
                                return new FragmentFavoriteTeamNotificationSplashBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_team_notification_splash is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTFAVORITETEAMSPLASHSELECTION: {
                            if ("layout/fragment_favorite_team_splash_selection_0".equals(tag)) {
                                return new FragmentFavoriteTeamSplashSelectionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_team_splash_selection is invalid. Received: " + tag);
                        }
                        // Three layouts share the prefix fragment_favorite_team. Index 14 accepts
                        // only the tag ending in _selection_teams_0, so a view inflated from index
                        // 13's layout is rejected here.
                        case LAYOUT_FRAGMENTFAVORITETEAMSPLASHSELECTIONTEAMS: {
                            if ("layout/fragment_favorite_team_splash_selection_teams_0".equals(tag)) {
                                return new FragmentFavoriteTeamSplashSelectionTeamsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_team_splash_selection_teams is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTFAVORITETEAMS: {
                            if ("layout/fragment_favorite_teams_0".equals(tag)) {
                                return new FragmentFavoriteTeamsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_teams is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTFAVORITETEAMSSPLASH: {
                            if ("layout/fragment_favorite_teams_splash_0".equals(tag)) {
                                return new FragmentFavoriteTeamsSplashBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_teams_splash is invalid. Received: " + tag);
                        }
                        // Index 17: adjusted 16, group 0. The _empty layout has its own constant,
                        // table value and binding class separate from
                        // fragment_favorite_teams_splash at 16.
                        case LAYOUT_FRAGMENTFAVORITETEAMSSPLASHEMPTY: {
                            if ("layout/fragment_favorite_teams_splash_empty_0".equals(tag)) {
                                return new FragmentFavoriteTeamsSplashEmptyBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_teams_splash_empty is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTLEAGUESPAGE: {
                            if ("layout/fragment_leagues_page_0".equals(tag)) {
                                return new FragmentLeaguesPageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_leagues_page is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTLIVESCOREDETAILBASE: {
                            if ("layout/fragment_live_score_detail_base_0".equals(tag)) {
                                return new FragmentLiveScoreDetailBaseBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_live_score_detail_base is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTLIVESCOREPAGE: {
                            if ("layout/fragment_live_score_page_0".equals(tag)) {
                                return new FragmentLiveScorePageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_live_score_page is invalid. Received: " + tag);
                        }
                        // Index 21 gives adjusted 20, and 20 / 50 = 0, so fragment_main_container
                        // is built in this first group.
                        case LAYOUT_FRAGMENTMAINCONTAINER: {
                            if ("layout/fragment_main_container_0".equals(tag)) {
                                return new FragmentMainContainerBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_main_container is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTMAINMENU: {
                            if ("layout/fragment_main_menu_0".equals(tag)) {
                                return new FragmentMainMenuBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTMAINPAGE: {
                            if ("layout/fragment_main_page_0".equals(tag)) {
                                return new FragmentMainPageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTMYTEAM: {
                            if ("layout/fragment_my_team_0".equals(tag)) {
                                return new FragmentMyTeamBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_team is invalid. Received: " + tag);
                        }
                        // fragment_my_team_nav_bar at 25 sits between fragment_my_team at 24 and
                        // fragment_my_team_selection at 26. Each of the three checks its own full
                        // tag, so a shared prefix never selects the wrong binding.
                        case LAYOUT_FRAGMENTMYTEAMNAVBAR: {
                            if ("layout/fragment_my_team_nav_bar_0".equals(tag)) {
                                return new FragmentMyTeamNavBarBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_team_nav_bar is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTMYTEAMSELECTION: {
                            if ("layout/fragment_my_team_selection_0".equals(tag)) {
                                return new FragmentMyTeamSelectionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_team_selection is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTNEWSDETAIL: {
                            if ("layout/fragment_news_detail_0".equals(tag)) {
                                return new FragmentNewsDetailBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTPHOTOGALLERYDETAIL: {
                            if ("layout/fragment_photo_gallery_detail_0".equals(tag)) {
                                return new FragmentPhotoGalleryDetailBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_photo_gallery_detail is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTPLAYERPAGE: {
                            if ("layout/fragment_player_page_0".equals(tag)) {
                                return new FragmentPlayerPageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_page is invalid. Received: " + tag);
                        }
                        // Index 30: adjusted 29, 29 / 50 = 0. fragment_second_test is handled like
                        // every other layout and needs the tag layout/fragment_second_test_0.
                        case LAYOUT_FRAGMENTSECONDTEST: {
                            if ("layout/fragment_second_test_0".equals(tag)) {
                                return new FragmentSecondTestBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_second_test is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSELECTIONFAVORITETEAMS: {
                            if ("layout/fragment_selection_favorite_teams_0".equals(tag)) {
                                return new FragmentSelectionFavoriteTeamsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_selection_favorite_teams is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSELECTIONTEAMSFAVORITETEAMS: {
                            if ("layout/fragment_selection_teams_favorite_teams_0".equals(tag)) {
                                return new FragmentSelectionTeamsFavoriteTeamsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_selection_teams_favorite_teams is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSINGLETOURNAMENT: {
                            if ("layout/fragment_single_tournament_0".equals(tag)) {
                                return new FragmentSingleTournamentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_single_tournament is invalid. Received: " + tag);
                        }
                        // fragment_splash at 34 and fragment_splash_my_team at 35 are checked
                        // against different literals. A view from one passed with the other's
                        // resource id throws with the received tag in the message.
                        case LAYOUT_FRAGMENTSPLASH: {
                            if ("layout/fragment_splash_0".equals(tag)) {
                                return new FragmentSplashBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSPLASHMYTEAM: {
                            if ("layout/fragment_splash_my_team_0".equals(tag)) {
                                return new FragmentSplashMyTeamBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_splash_my_team is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSTREAMINGBASE: {
                            if ("layout/fragment_streaming_base_0".equals(tag)) {
                                return new FragmentStreamingBaseBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_streaming_base is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSTREAMINGDETAIL: {
                            if ("layout/fragment_streaming_detail_0".equals(tag)) {
                                return new FragmentStreamingDetailBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_streaming_detail is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSUBMENU: {
                            if ("layout/fragment_sub_menu_0".equals(tag)) {
                                return new FragmentSubMenuBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sub_menu is invalid. Received: " + tag);
                        }
                        // Index 39: adjusted 38, group 0. The tag literal keeps the layout's full
                        // name, fragment_video_and_gallery_page, followed by _0.
                        case LAYOUT_FRAGMENTVIDEOANDGALLERYPAGE: {
                            if ("layout/fragment_video_and_gallery_page_0".equals(tag)) {
                                return new FragmentVideoAndGalleryPageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_video_and_gallery_page is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTWATCHDETAIL: {
                            if ("layout/fragment_watch_detail_0".equals(tag)) {
                                return new FragmentWatchDetailBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_watch_detail is invalid. Received: " + tag);
                        }
                        // Index 41 gives adjusted 40 and group 0; fragment_youtube_broadcast_page
                        // is the last fragment_ layout in this group.
                        case LAYOUT_FRAGMENTYOUTUBEBROADCASTPAGE: {
                            if ("layout/fragment_youtube_broadcast_page_0".equals(tag)) {
                                return new FragmentYoutubeBroadcastPageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_youtube_broadcast_page is invalid. Received: " + tag);
                        }
                        case LAYOUT_GOALSFRAGMENT: {
                            if ("layout/goals_fragment_0".equals(tag)) {
                                return new GoalsFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for goals_fragment is invalid. Received: " + tag);
                        }
                        // goals_of_week_fragment at 43 follows goals_fragment at 42, and the two
                        // tags differ after goals_, so each case rejects the other's views.
                        case LAYOUT_GOALSOFWEEKFRAGMENT: {
                            if ("layout/goals_of_week_fragment_0".equals(tag)) {
                                return new GoalsOfWeekFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for goals_of_week_fragment is invalid. Received: " + tag);
                        }
                        // Item layouts start at 44 and stay in group 0 through index 50. From 51
                        // on, the rest of the item layouts continue in the group 1 switch.
                        case LAYOUT_ITEMAUTHORNEWS: {
                            if ("layout/item_author_news_0".equals(tag)) {
                                return new ItemAuthorNewsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_author_news is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMBOTTOMSHEETCONTACTSUBJECT: {
                            if ("layout/item_bottom_sheet_contact_subject_0".equals(tag)) {
                                return new ItemBottomSheetContactSubjectBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_bottom_sheet_contact_subject is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMBOTTOMSHEETLEAGUE: {
                            if ("layout/item_bottom_sheet_league_0".equals(tag)) {
                                return new ItemBottomSheetLeagueBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_bottom_sheet_league is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMGRANDTEAMSTAFF: {
                            if ("layout/item_grand_team_staff_0".equals(tag)) {
                                return new ItemGrandTeamStaffBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_grand_team_staff is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMPLAYERGOALEVENT: {
                            if ("layout/item_player_goal_event_0".equals(tag)) {
                                return new ItemPlayerGoalEventBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_goal_event is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMPLAYERHEADER: {
                            if ("layout/item_player_header_0".equals(tag)) {
                                return new ItemPlayerHeaderBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_header is invalid. Received: " + tag);
                        }
                        // Last case of this inner switch. Every index from 1 to 50 has exactly one
                        // case here, and each ends in a return or a throw.
                        case LAYOUT_ITEMPLAYERHORIZONTALPARENT: {
                            if ("layout/item_player_horizontal_parent_0".equals(tag)) {
                                return new ItemPlayerHorizontalParentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_horizontal_parent is invalid. Received: " + tag);
                        }
                    }
                    // Control reaches this break only for an index from 1 to 50 without a matching
                    // case here; it then leaves the outer switch and the method returns null.
                    break;
                // This group holds indices 51 to 84, which is 34 layouts. Index 51,
                // item_player_master_tab, is the first because 50 / 50 = 1.
                case 1:
                    // Group 1 matches the same 1-based indices as group 0, so its labels run from
                    // 51 to 84, and labels from 1 to 50 would never be reached in this switch.
                    switch (localizedLayoutIndex) {
                        case LAYOUT_ITEMPLAYERMASTERTAB: {
                            if ("layout/item_player_master_tab_0".equals(tag)) {
                                return new ItemPlayerMasterTabBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_master_tab is invalid. Received: " + tag);
                        }
                        // Index 52 gives adjusted 51, and 51 / 50 = 1, so item_player_organization
                        // is built in this second group.
                        case LAYOUT_ITEMPLAYERORGANIZATION: {
                            if ("layout/item_player_organization_0".equals(tag)) {
                                return new ItemPlayerOrganizationBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_organization is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMPLAYERPROFILE: {
                            if ("layout/item_player_profile_0".equals(tag)) {
                                return new ItemPlayerProfileBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_profile is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMPLAYERSTATISTIC: {
                            if ("layout/item_player_statistic_0".equals(tag)) {
                                return new ItemPlayerStatisticBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_statistic is invalid. Received: " + tag);
                        }
                        // layout/item_player_statistic_0 and
                        // layout/item_player_statistic_discipline_0 are distinct tags, and each
                        // case builds only its own binding class.
                        case LAYOUT_ITEMPLAYERSTATISTICDISCIPLINE: {
                            if ("layout/item_player_statistic_discipline_0".equals(tag)) {
                                return new ItemPlayerStatisticDisciplineBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_statistic_discipline is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMPLAYERTEAMMATE: {
                            if ("layout/item_player_team_mate_0".equals(tag)) {
                                return new ItemPlayerTeamMateBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_team_mate is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMPLAYERTITLE: {
                            if ("layout/item_player_title_0".equals(tag)) {
                                return new ItemPlayerTitleBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_player_title is invalid. Received: " + tag);
                        }
                        // Index 58: adjusted 57, 57 / 50 = 1. item_round_data's case needs the tag
                        // layout/item_round_data_0 exactly.
                        case LAYOUT_ITEMROUNDDATA: {
                            if ("layout/item_round_data_0".equals(tag)) {
                                return new ItemRoundDataBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_round_data is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMSUBMASTERTAB: {
                            if ("layout/item_sub_master_tab_0".equals(tag)) {
                                return new ItemSubMasterTabBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_sub_master_tab is invalid. Received: " + tag);
                        }
                        case LAYOUT_ITEMTVGUIDE: {
                            if ("layout/item_tv_guide_0".equals(tag)) {
                                return new ItemTvGuideBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_tv_guide is invalid. Received: " + tag);
                        }
                        // live_score_expression at 61 begins the live score layouts, which run to
                        // 66. All of them have adjusted values from 60 to 65 and so divide to
                        // group 1.
                        case LAYOUT_LIVESCOREEXPRESSION: {
                            if ("layout/live_score_expression_0".equals(tag)) {
                                return new LiveScoreExpressionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for live_score_expression is invalid. Received: " + tag);
                        }
                        case LAYOUT_LIVESCORELINEUPFRAGMENT: {
                            if ("layout/live_score_line_up_fragment_0".equals(tag)) {
                                return new LiveScoreLineUpFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for live_score_line_up_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_LIVESCOREMATCHSUMMARYFRAGMENT: {
                            if ("layout/live_score_match_summary_fragment_0".equals(tag)) {
                                return new LiveScoreMatchSummaryFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for live_score_match_summary_fragment is invalid. Received: " + tag);
                        }
                        // Index 64: adjusted 63, group 1. A tag from a neighbouring live score
                        // layout such as live_score_squad_fragment reaches the throw below.
                        case LAYOUT_LIVESCOREPREVIOUSMATCHESFRAGMENT: {
                            if ("layout/live_score_previous_matches_fragment_0".equals(tag)) {
                                return new LiveScorePreviousMatchesFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for live_score_previous_matches_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_LIVESCORESQUADFRAGMENT: {
                            if ("layout/live_score_squad_fragment_0".equals(tag)) {
                                return new LiveScoreSquadFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for live_score_squad_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_LIVESCOREVIDEOSFRAGMENT: {
                            if ("layout/live_score_videos_fragment_0".equals(tag)) {
                                return new LiveScoreVideosFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for live_score_videos_fragment is invalid. Received: " + tag);
                        }
                        // Team layouts take 67 to 73 and tournament layouts 74 to 81. All of them
                        // fall in group 1 because their adjusted values, 66 to 80, divide by 50 to
                        // 1.
                        case LAYOUT_TEAMBASEFRAGMENT: {
                            if ("layout/team_base_fragment_0".equals(tag)) {
                                return new TeamBaseFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_base_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TEAMFIXTUREEFRAGMENT: {
                            if ("layout/team_fixturee_fragment_0".equals(tag)) {
                                return new TeamFixtureeFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_fixturee_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TEAMHOMEFRAGMENT: {
                            if ("layout/team_home_fragment_0".equals(tag)) {
                                return new TeamHomeFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_home_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TEAMSTAFFFRAGMENT: {
                            if ("layout/team_staff_fragment_0".equals(tag)) {
                                return new TeamStaffFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_staff_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TEAMSTANDINGFRAGMENT: {
                            if ("layout/team_standing_fragment_0".equals(tag)) {
                                return new TeamStandingFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_standing_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TEAMSTATISTICSFRAGMENT: {
                            if ("layout/team_statistics_fragment_0".equals(tag)) {
                                return new TeamStatisticsFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_statistics_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TEAMVIDEOSFRAGMENT: {
                            if ("layout/team_videos_fragment_0".equals(tag)) {
                                return new TeamVideosFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for team_videos_fragment is invalid. Received: " + tag);
                        }
                        // Index 74 begins the tournament layouts. The base, home and tab layouts
                        // each have their own tag and binding class, checked independently.
                        case LAYOUT_TOURNAMENTBASEFRAGMENT: {
                            if ("layout/tournament_base_fragment_0".equals(tag)) {
                                return new TournamentBaseFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_base_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTFIXTUREEFRAGMENT: {
                            if ("layout/tournament_fixturee_fragment_0".equals(tag)) {
                                return new TournamentFixtureeFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_fixturee_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTHOMEFRAGMENT: {
                            if ("layout/tournament_home_fragment_0".equals(tag)) {
                                return new TournamentHomeFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_home_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTPHOTOGALLERIESFRAGMENT: {
                            if ("layout/tournament_photo_galleries_fragment_0".equals(tag)) {
                                return new TournamentPhotoGalleriesFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_photo_galleries_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTSTANDINGFRAGMENT: {
                            if ("layout/tournament_standing_fragment_0".equals(tag)) {
                                return new TournamentStandingFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_standing_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTSTATISTICSFRAGMENT: {
                            if ("layout/tournament_statistics_fragment_0".equals(tag)) {
                                return new TournamentStatisticsFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_statistics_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTTEAMSFRAGMENT: {
                            if ("layout/tournament_teams_fragment_0".equals(tag)) {
                                return new TournamentTeamsFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_teams_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOURNAMENTVIDEOSFRAGMENT: {
                            if ("layout/tournament_videos_fragment_0".equals(tag)) {
                                return new TournamentVideosFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for tournament_videos_fragment is invalid. Received: " + tag);
                        }
                        // Index 82: adjusted 81, 81 / 50 = 1. watch_base_fragment needs the tag
                        // layout/watch_base_fragment_0.
                        case LAYOUT_WATCHBASEFRAGMENT: {
                            if ("layout/watch_base_fragment_0".equals(tag)) {
                                return new WatchBaseFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for watch_base_fragment is invalid. Received: " + tag);
                        }
                        // Index 83 is the highest of the sorted run of layout names; its adjusted
                        // value 82 still gives group 1.
                        case LAYOUT_WATCHVIDEOLISTDETAILFRAGMENT: {
                            if ("layout/watch_videolist_detail_fragment_0".equals(tag)) {
                                return new WatchVideolistDetailFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for watch_videolist_detail_fragment is invalid. Received: " + tag);
                        }
                        // activity_player is the only activity layout in group 1. Index 84 gives
                        // adjusted 83, and 83 / 50 = 1, so its case must stay in this switch.
                        case LAYOUT_ACTIVITYPLAYER: {
                            if ("layout/activity_player_0".equals(tag)) {
                                return new ActivityPlayerBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                        }
                    }
                    // Reached only for an index from 51 upward without a case here; control then
                    // falls to the final return of null.
                    break;
            }
        }
        // Null is returned for an id missing from layoutIdIndex, or for an index whose group or
        // case has no match. A known layout with a correct tag always returns earlier, and a known
        // layout with a wrong tag throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // An empty array is answered with null before views[0] is read, which would otherwise
        // throw ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Despite its name, this variable holds the 1-based index from layoutIdIndex, not a
        // resource id. A 0 again means the layout is not one of this mapper's.
        int localizedLayoutId = layoutIdIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other elements of the array are not looked
            // at.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // As in the single-view method, a null tag on a known layout throws instead of
                // returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null: for an empty array, for an unknown
        // layout, and for a known layout whose first view has a tag.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. 0 is also the result for an unknown tag,
        // so callers see one value for both cases.
        if (tag == null) {
            return 0;
        }
        // Reading InnerLayoutIdLookup.sKeys is the first use of that nested class, which runs its
        // static block and builds the map. Loading the outer class alone does not fill it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when a key was found. Example: "layout/item_tv_guide_0"
        // yields R.layout.item_tv_guide, while "layout/item_tv_guide_1" or "item_tv_guide" has no
        // key and yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id it does not hold. So ids 0 to 3 give _all,
        // viewModel, viewmodel and vm, and 4 or -1 give null. The first call also runs
        // InnerBrLookup's static block.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps binding variable ids to their names. The ids run from 0 to 3 without gaps, and
     * convertBrIdToString is the only reader shown.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 4 matches the four puts below, so the static block fills the array without
         * growing it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Id 0 is _all, the data binding library's name for a change that covers every
            // property at once.
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
            // viewModel and viewmodel differ only in case. Names are case sensitive, so they are
            // two separate variables with ids 1 and 2, and vm at 3 is a third.
            sKeys.put(2, "viewmodel");
            sKeys.put(3, "vm");
        }
    }

    /**
     * Maps each tag string back to its layout resource id for getLayoutId. Its keys are the same
     * literals that the cases in getDataBinder compare with the root view's tag.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The map is written only inside the static block below and is afterwards only read, by
         * getLayoutId.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

        static {
            // Capacity 83 rounds up to a table of 128 buckets. With the default load factor of
            // 0.75, the threshold is 96, so all 83 entries fit without a rehash.
            // Each key must equal the literal tag tested in the matching case of getDataBinder,
            // and each value is the same resource id used in layoutIdIndex. For example,
            // "layout/fragment_author_0" maps to fragment_author, which has index 8.
            sKeys.put("layout/activity_cdn_url_included_news_0", com.cyneria.ligtv.R.layout.activity_cdn_url_included_news);
            // The order of puts does not matter for a HashMap. A repeated key would overwrite the
            // earlier value and leave one tag pointing at the later layout.
            sKeys.put("layout/activity_main_0", com.cyneria.ligtv.R.layout.activity_main);
            sKeys.put("layout/activity_widget_configuration_0", com.cyneria.ligtv.R.layout.activity_widget_configuration);
            sKeys.put("layout/bottom_sheet_contact_subject_0", com.cyneria.ligtv.R.layout.bottom_sheet_contact_subject);
            sKeys.put("layout/bottom_sheet_leagues_0", com.cyneria.ligtv.R.layout.bottom_sheet_leagues);
            sKeys.put("layout/custom_organization_selection_0", com.cyneria.ligtv.R.layout.custom_organization_selection);
            sKeys.put("layout/custom_player_organization_selection_view_0", com.cyneria.ligtv.R.layout.custom_player_organization_selection_view);
            sKeys.put("layout/fragment_author_0", com.cyneria.ligtv.R.layout.fragment_author);
            sKeys.put("layout/fragment_author_detail_0", com.cyneria.ligtv.R.layout.fragment_author_detail);
            sKeys.put("layout/fragment_author_news_detail_0", com.cyneria.ligtv.R.layout.fragment_author_news_detail);
            sKeys.put("layout/fragment_contact_0", com.cyneria.ligtv.R.layout.fragment_contact);
            sKeys.put("layout/fragment_favorite_team_notification_splash_0", com.cyneria.ligtv.R.layout.fragment_favorite_team_notification_splash);
            sKeys.put("layout/fragment_favorite_team_splash_selection_0", com.cyneria.ligtv.R.layout.fragment_favorite_team_splash_selection);
            sKeys.put("layout/fragment_favorite_team_splash_selection_teams_0", com.cyneria.ligtv.R.layout.fragment_favorite_team_splash_selection_teams);
            sKeys.put("layout/fragment_favorite_teams_0", com.cyneria.ligtv.R.layout.fragment_favorite_teams);
            sKeys.put("layout/fragment_favorite_teams_splash_0", com.cyneria.ligtv.R.layout.fragment_favorite_teams_splash);
            sKeys.put("layout/fragment_favorite_teams_splash_empty_0", com.cyneria.ligtv.R.layout.fragment_favorite_teams_splash_empty);
            sKeys.put("layout/fragment_leagues_page_0", com.cyneria.ligtv.R.layout.fragment_leagues_page);
            sKeys.put("layout/fragment_live_score_detail_base_0", com.cyneria.ligtv.R.layout.fragment_live_score_detail_base);
            sKeys.put("layout/fragment_live_score_page_0", com.cyneria.ligtv.R.layout.fragment_live_score_page);
            sKeys.put("layout/fragment_main_container_0", com.cyneria.ligtv.R.layout.fragment_main_container);
            sKeys.put("layout/fragment_main_menu_0", com.cyneria.ligtv.R.layout.fragment_main_menu);
            sKeys.put("layout/fragment_main_page_0", com.cyneria.ligtv.R.layout.fragment_main_page);
            sKeys.put("layout/fragment_my_team_0", com.cyneria.ligtv.R.layout.fragment_my_team);
            sKeys.put("layout/fragment_my_team_nav_bar_0", com.cyneria.ligtv.R.layout.fragment_my_team_nav_bar);
            sKeys.put("layout/fragment_my_team_selection_0", com.cyneria.ligtv.R.layout.fragment_my_team_selection);
            sKeys.put("layout/fragment_news_detail_0", com.cyneria.ligtv.R.layout.fragment_news_detail);
            sKeys.put("layout/fragment_photo_gallery_detail_0", com.cyneria.ligtv.R.layout.fragment_photo_gallery_detail);
            sKeys.put("layout/fragment_player_page_0", com.cyneria.ligtv.R.layout.fragment_player_page);
            sKeys.put("layout/fragment_second_test_0", com.cyneria.ligtv.R.layout.fragment_second_test);
            sKeys.put("layout/fragment_selection_favorite_teams_0", com.cyneria.ligtv.R.layout.fragment_selection_favorite_teams);
            sKeys.put("layout/fragment_selection_teams_favorite_teams_0", com.cyneria.ligtv.R.layout.fragment_selection_teams_favorite_teams);
            sKeys.put("layout/fragment_single_tournament_0", com.cyneria.ligtv.R.layout.fragment_single_tournament);
            sKeys.put("layout/fragment_splash_0", com.cyneria.ligtv.R.layout.fragment_splash);
            sKeys.put("layout/fragment_splash_my_team_0", com.cyneria.ligtv.R.layout.fragment_splash_my_team);
            sKeys.put("layout/fragment_streaming_base_0", com.cyneria.ligtv.R.layout.fragment_streaming_base);
            sKeys.put("layout/fragment_streaming_detail_0", com.cyneria.ligtv.R.layout.fragment_streaming_detail);
            sKeys.put("layout/fragment_sub_menu_0", com.cyneria.ligtv.R.layout.fragment_sub_menu);
            sKeys.put("layout/fragment_video_and_gallery_page_0", com.cyneria.ligtv.R.layout.fragment_video_and_gallery_page);
            sKeys.put("layout/fragment_watch_detail_0", com.cyneria.ligtv.R.layout.fragment_watch_detail);
            sKeys.put("layout/fragment_youtube_broadcast_page_0", com.cyneria.ligtv.R.layout.fragment_youtube_broadcast_page);
            sKeys.put("layout/goals_fragment_0", com.cyneria.ligtv.R.layout.goals_fragment);
            sKeys.put("layout/goals_of_week_fragment_0", com.cyneria.ligtv.R.layout.goals_of_week_fragment);
            sKeys.put("layout/item_author_news_0", com.cyneria.ligtv.R.layout.item_author_news);
            sKeys.put("layout/item_bottom_sheet_contact_subject_0", com.cyneria.ligtv.R.layout.item_bottom_sheet_contact_subject);
            sKeys.put("layout/item_bottom_sheet_league_0", com.cyneria.ligtv.R.layout.item_bottom_sheet_league);
            sKeys.put("layout/item_grand_team_staff_0", com.cyneria.ligtv.R.layout.item_grand_team_staff);
            sKeys.put("layout/item_player_goal_event_0", com.cyneria.ligtv.R.layout.item_player_goal_event);
            sKeys.put("layout/item_player_header_0", com.cyneria.ligtv.R.layout.item_player_header);
            sKeys.put("layout/item_player_horizontal_parent_0", com.cyneria.ligtv.R.layout.item_player_horizontal_parent);
            sKeys.put("layout/item_player_master_tab_0", com.cyneria.ligtv.R.layout.item_player_master_tab);
            sKeys.put("layout/item_player_organization_0", com.cyneria.ligtv.R.layout.item_player_organization);
            sKeys.put("layout/item_player_profile_0", com.cyneria.ligtv.R.layout.item_player_profile);
            sKeys.put("layout/item_player_statistic_0", com.cyneria.ligtv.R.layout.item_player_statistic);
            sKeys.put("layout/item_player_statistic_discipline_0", com.cyneria.ligtv.R.layout.item_player_statistic_discipline);
            sKeys.put("layout/item_player_team_mate_0", com.cyneria.ligtv.R.layout.item_player_team_mate);
            sKeys.put("layout/item_player_title_0", com.cyneria.ligtv.R.layout.item_player_title);
            sKeys.put("layout/item_round_data_0", com.cyneria.ligtv.R.layout.item_round_data);
            sKeys.put("layout/item_sub_master_tab_0", com.cyneria.ligtv.R.layout.item_sub_master_tab);
            sKeys.put("layout/item_tv_guide_0", com.cyneria.ligtv.R.layout.item_tv_guide);
            sKeys.put("layout/live_score_expression_0", com.cyneria.ligtv.R.layout.live_score_expression);
            sKeys.put("layout/live_score_line_up_fragment_0", com.cyneria.ligtv.R.layout.live_score_line_up_fragment);
            // Round trip: this key returns live_score_match_summary_fragment's resource id, which
            // layoutIdIndex maps to 63, adjusted 62, group 1, where the case accepts the same
            // string.
            sKeys.put("layout/live_score_match_summary_fragment_0", com.cyneria.ligtv.R.layout.live_score_match_summary_fragment);
            sKeys.put("layout/live_score_previous_matches_fragment_0", com.cyneria.ligtv.R.layout.live_score_previous_matches_fragment);
            sKeys.put("layout/live_score_squad_fragment_0", com.cyneria.ligtv.R.layout.live_score_squad_fragment);
            sKeys.put("layout/live_score_videos_fragment_0", com.cyneria.ligtv.R.layout.live_score_videos_fragment);
            sKeys.put("layout/team_base_fragment_0", com.cyneria.ligtv.R.layout.team_base_fragment);
            sKeys.put("layout/team_fixturee_fragment_0", com.cyneria.ligtv.R.layout.team_fixturee_fragment);
            sKeys.put("layout/team_home_fragment_0", com.cyneria.ligtv.R.layout.team_home_fragment);
            sKeys.put("layout/team_staff_fragment_0", com.cyneria.ligtv.R.layout.team_staff_fragment);
            sKeys.put("layout/team_standing_fragment_0", com.cyneria.ligtv.R.layout.team_standing_fragment);
            sKeys.put("layout/team_statistics_fragment_0", com.cyneria.ligtv.R.layout.team_statistics_fragment);
            sKeys.put("layout/team_videos_fragment_0", com.cyneria.ligtv.R.layout.team_videos_fragment);
            sKeys.put("layout/tournament_base_fragment_0", com.cyneria.ligtv.R.layout.tournament_base_fragment);
            sKeys.put("layout/tournament_fixturee_fragment_0", com.cyneria.ligtv.R.layout.tournament_fixturee_fragment);
            sKeys.put("layout/tournament_home_fragment_0", com.cyneria.ligtv.R.layout.tournament_home_fragment);
            sKeys.put("layout/tournament_photo_galleries_fragment_0", com.cyneria.ligtv.R.layout.tournament_photo_galleries_fragment);
            sKeys.put("layout/tournament_standing_fragment_0", com.cyneria.ligtv.R.layout.tournament_standing_fragment);
            sKeys.put("layout/tournament_statistics_fragment_0", com.cyneria.ligtv.R.layout.tournament_statistics_fragment);
            sKeys.put("layout/tournament_teams_fragment_0", com.cyneria.ligtv.R.layout.tournament_teams_fragment);
            sKeys.put("layout/tournament_videos_fragment_0", com.cyneria.ligtv.R.layout.tournament_videos_fragment);
            sKeys.put("layout/watch_base_fragment_0", com.cyneria.ligtv.R.layout.watch_base_fragment);
            sKeys.put("layout/watch_videolist_detail_fragment_0", com.cyneria.ligtv.R.layout.watch_videolist_detail_fragment);
            // activity_player's key is put last, like its table entry. getLayoutId on its tag
            // gives R.layout.activity_player, which layoutIdIndex maps to 84.
            sKeys.put("layout/activity_player_0", com.cyneria.ligtv.R.layout.activity_player);
        }
    }
}
