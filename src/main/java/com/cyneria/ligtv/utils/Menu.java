/*
 * Defines a menu entry as a plain record of an id, a title string resource and an icon drawable
 * resource, and a nested helper that builds the app's menu list. MenuHelper holds the numeric ids,
 * and GetMenu fills a Menu for each entry and adds them in display order. Callers get resource ids
 * rather than text or images and must resolve them through Android resources themselves. The id
 * lets a caller recognise a chosen entry whatever its position in the list.
 */
package com.cyneria.ligtv.utils;

import com.cyneria.ligtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and mutable, and they are set directly after the no-argument construction
 * instead of through a constructor.
 */
public class Menu {

    /**
     * Holds one of the MenuHelper.ID_ constants; that value, not the list index, identifies the
     * entry.
     */
    public int Id;
    /**
     * An R.string id, not text; resolve it with getString before showing it.
     */
    public int TitleResourceId;
    /**
     * An R.drawable id, resolved by whoever renders the entry.
     */
    public int IconDrawableResourceId;

    /**
     * Static nested class, so GetMenu can be called without a Menu instance.
     */
    public static class MenuHelper {

        /**
         * The ids run from 1 to 16, each distinct, so a switch on Id can tell every entry apart.
         */
        public final static int ID_HOME = 1;
        public final static int ID_LEAGUES = 2;
        public final static int ID_VIDEOLEAGUE = 3;
        public final static int ID_GALLERY = 4;
        public final static int ID_LIVESCORE = 5;
        public final static int ID_FAVOURITETEAMS = 6;
        public final static int ID_MYTEAM = 7;
        public final static int ID_SETTINGS = 8;
        public final static int ID_TVGUIDE = 9;
        public final static int ID_CEPTEGOL = 10;
        public final static int ID_SUBSCRIBE = 11;
        public final static int ID_TAGVANCE = 12;
        public final static int ID_OPTASTATS = 13;
        public final static int ID_TOURNAMENT = 14;
        public final static int ID_GOALOFTHEWEEK = 15;
        public final static int ID_FUNLEAGUE = 16;

        /**
         * Builds a new list and new Menu objects on every call, so callers can change the result
         * without affecting later calls.
         */
        public static List<Menu> GetMenu() {

            List<Menu> items = new ArrayList<Menu>();

            Menu home = new Menu();
            home.Id = ID_HOME;
            home.TitleResourceId = R.string.menu_main_home;
            home.IconDrawableResourceId = R.drawable.ic_menu_main;

            Menu leagues = new Menu();
            leagues.Id = ID_LEAGUES;
            leagues.TitleResourceId = R.string.menu_main_leagues;
            leagues.IconDrawableResourceId = R.drawable.ic_menu_leagues;

            Menu videoLeague = new Menu();
            videoLeague.Id = ID_VIDEOLEAGUE;
            videoLeague.TitleResourceId = R.string.menu_main_video_league;
            videoLeague.IconDrawableResourceId = R.drawable.ic_menu_videoleague;

            Menu gallery = new Menu();
            gallery.Id = ID_GALLERY;
            gallery.TitleResourceId = R.string.menu_main_gallery;
            gallery.IconDrawableResourceId = R.drawable.ic_menu_gallery_new;

            Menu liveScore = new Menu();
            liveScore.Id = ID_LIVESCORE;
            liveScore.TitleResourceId = R.string.menu_main_live_score;
            liveScore.IconDrawableResourceId = R.drawable.ic_menu_bilyoner;

            Menu tvGuide = new Menu();
            tvGuide.Id = ID_TVGUIDE;
            tvGuide.TitleResourceId = R.string.menu_main_tvguide;
            tvGuide.IconDrawableResourceId = R.drawable.ic_menu_tvguide;

            Menu favouriteTeams = new Menu();
            favouriteTeams.Id = ID_FAVOURITETEAMS;
            favouriteTeams.TitleResourceId = R.string.menu_main_favourite_teams;
            favouriteTeams.IconDrawableResourceId = R.drawable.ic_menu_fav_teams;

            Menu myTeam = new Menu();
            myTeam.Id = ID_MYTEAM;
            myTeam.TitleResourceId = R.string.menu_main_my_team;
            myTeam.IconDrawableResourceId = R.drawable.ic_menu_my_team;

            Menu settings = new Menu();
            settings.Id = ID_SETTINGS;
            settings.TitleResourceId = R.string.menu_main_settings;
            settings.IconDrawableResourceId = R.drawable.ic_menu_settings;

            // This entry's title comes from the purchase string rather than a name matching its id
            // constant.
            Menu cepteGol = new Menu();
            cepteGol.Id = ID_CEPTEGOL;
            cepteGol.TitleResourceId = R.string.menu_main_purchase;
            cepteGol.IconDrawableResourceId = R.drawable.ic_menu_live_score;

            Menu subscribe = new Menu();
            subscribe.Id = ID_SUBSCRIBE;
            subscribe.TitleResourceId = R.string.menu_main_subscribe;
            subscribe.IconDrawableResourceId = R.drawable.ic_menu_authors;

            Menu tagvance = new Menu();
            tagvance.Id = ID_TAGVANCE;
            tagvance.TitleResourceId = R.string.menu_main_tagvance;
            tagvance.IconDrawableResourceId = R.drawable.ic_menu_tagvance;

            Menu optaStats = new Menu();
            optaStats.Id = ID_OPTASTATS;
            optaStats.TitleResourceId = R.string.menu_main_optastats;
            optaStats.IconDrawableResourceId = R.drawable.ic_menu_statistics;

            Menu tournament = new Menu();
            tournament.Id = ID_TOURNAMENT;
            tournament.TitleResourceId = R.string.menu_main_worldCup;
            tournament.IconDrawableResourceId = R.drawable.ic_menu_world_cup_2018;

            Menu gotW = new Menu();
            gotW.Id = ID_GOALOFTHEWEEK;
            gotW.TitleResourceId = R.string.menu_main_gotw;
            gotW.IconDrawableResourceId = R.drawable.ic_menu_gotw_new;

            // Uses the same icon drawable as cepteGol, so the two entries differ only by title and
            // id.
            Menu funL = new Menu();
            funL.Id = ID_FUNLEAGUE;
            funL.TitleResourceId = R.string.menu_main_funLeague;
            funL.IconDrawableResourceId = R.drawable.ic_menu_live_score;

            // The order of these add calls is the list order, which does not follow the ids:
            // cepteGol (id 10) is second and gotW (id 15) is fourth, right after leagues (id 2).
            items.add(home);
            items.add(cepteGol);
            items.add(leagues);
            items.add(gotW);
            items.add(videoLeague);
            items.add(gallery);
            items.add(liveScore);
            items.add(tvGuide);
            items.add(favouriteTeams);
            items.add(myTeam);
            items.add(subscribe);
            items.add(settings);


            // The list holds the twelve entries added above, in that order.
            return items;
        }
    }
}
