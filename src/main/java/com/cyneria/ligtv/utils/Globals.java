/*
 * Globals is one process-wide holder for the app's shared constants and mutable static state.
 * Nested classes group compile-time string keys, service endpoints, ad unit URLs and analytics
 * path segments, while Data and Application also hold plain mutable flags that any code can read
 * or write. The static methods lazily load and cache three shared values: the analytics tracker,
 * the current season id and the organization list, each filled on first use from a library or
 * helper. The credential builders return a new JSONObject on every call. Nothing needs to be
 * called first, but each static reads as its default (null, 0 or false) until it is loaded or set.
 */
package com.cyneria.ligtv.utils;

import android.content.Context;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.models.Config;
import com.cyneria.ligtv.models.Organization;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.SeasonHelper;
import com.cyneria.ligtv.models.User;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared final with only static members. It is never instantiated; every field and method is
 * reached through the class name, so one copy of its state exists for each loaded class.
 */
public final class Globals {

    /**
     * Public, so other code may assign it directly. Assigning null or an empty list makes the next
     * setOrganizationList call reload from OrganizationHelper.
     */
    public static List<Organization> mOrganizationList;
    /**
     * Starts at the int default 0. getCurrentSeasonId treats any value of 2 or less as not yet
     * loaded.
     */
    private static int mCurrentSeasonId;
    /**
     * Created once by getTracker and then reused; null only before the first getTracker call.
     */
    private static Tracker mTracker = null;

    /**
     * Mutable static fields with no locking, so any thread or screen sees the last value written.
     * The boolean pairs read as in-progress and done markers, but only the code that sets them
     * decides that order.
     */
    public static class Data {

        /**
         * Not initialized, so it reads 0 until some code assigns it.
         */
        public static int MatchCenterRefreshInterval;
        public static boolean ApplicationStarted = false;
        public static boolean ApplicationConfigGetting = false;
        public static boolean ApplicationConfigDone = false;
        /**
         * Created eagerly so ApplicationConfig is non-null from class load, unless code later
         * assigns null.
         */
        public static Config ApplicationConfig = new Config();
        public static boolean UserSigningIn = false;
        public static boolean UserSignInProcess = false;
        /**
         * Same eager creation as ApplicationConfig: UserInfo starts as an empty User, not null.
         */
        public static User UserInfo = new User();
        public static boolean UserRegistrationInProcess = false;
        public static int PullToRefreshLoadingDelayInMs = 500;
        public static boolean NotificationUserRegistrationInProccess = false;
        public static boolean NotificationUserRegistrationIsDone = false;
        public static boolean PreRollSettingsDone = false;
        /**
         * Computed as 1000 * 60 * 60 * 24 = 86,400,000. The product is worked out in int
         * arithmetic before it is widened to long. It fits below Integer.MAX_VALUE
         * (2,147,483,647), so the result is exact.
         */
        public static long ADayInMilliseconds = 1000 * 60 * 60 * 24;
        /**
         * Stored as a bare number; the unit is set only by whatever code reads it.
         */
        public static long HeartBeatIntervalForGCM = 240;
        public static String twtText = "";
    }

    /**
     * String keys shared between the code that writes a value and the code that reads it back. A
     * read finds the value only when both sides use the same string. Referring to these constants
     * on both sides keeps them matched even where a value differs in spelling from its constant's
     * name.
     */
    public static class IntentExtraName {

        public static final String FAVOURITE_TEAMS_FLAG = "favouriteTeamFlag";
        public static final String COMMENT_NEWS_ID = "commentNewsId";
        public static final String COMMENT_POST_FIRST_COMMENT_FLAG = "postFirstComment";
        public static final String AD_CUSTOM_TAG = "ad_custom_tag";
        public static final String COMING_FROM_LAUNCHER = "comingFromLauncher";
        public static final String ACTIVITY_WHO_SEND_ME = "activityWhoSendMe";
        public static final String NOTIFICATION_ACTIVITY_COMING_FROM_CEPTEGOL_ACTIVITY = "notificationActivityComingFromCepteGolActivity";
        public static final String CALLING_ACTIVITY = "calling_activity";
        public static final String MY_TEAM_FLAG = "myTeamFlag";
        public static final String SPORT_ID = "sportId";
        public static final String REGISTRATION_ID = "registrationId";
        public static final String NEWS_TITLE = "newsTitle";
        public static final String NEWS_IS_VIDEO = "newsIsVideo";
        public static final String TEAM_FLAG_START_NEW_ACTIVITY = "teamFlagStartNewActivity";
        public static final String TAG_REWRITE_ID = "tagIdRewriteId";
        public static final String TEAM_SELECTED_TAB_INDEX = "teamSelectedTabIndex";
        public static final String NEWS_REWRITE_ID = "newsIdRewriteId";
        public static final String AFFILIATE_ID = "affiliate_id";
        public static final String TAB_ID = "tabId";
        public static final String FIXTURE_ITEM = "fixtureItem";
        public static final String NEWS_POSITION = "newsPosition";
        public static final String NEWS_ID = "newsId";
        public static final String TAG_ID = "tagId";
        public static final String GALLERY_ID = "galleryId";
        public static final String PLAYER_SEASON_STATISTICS_URL_FOR_ANALYTICS = "player_season_statistics_url_for_analytics";
        public static final String CONTENT_ID = "contentId";
        public static final String NEWS_VIDEO_CURRENT_POSITION = "newsVideoCurrentPosition";
        public static final String TV_GUIDE_ITEMS = "tvguide_items";
        public static final String COMING_FROM_ORGANIZATION_MENU_ITEM = "leagueActivityComingFromOrganizationMenu";
        public static final String NEWS_IS_IT_FROM_VIDEO_PLAYER = "newsIsItFromVideoPlayer";
        public static final String MATCH_MATCH_ITEM = "matchMatchItem";
        public static final String TEAM_NAME = "teamName";
        public static final String NEWS_VIDEO_URL = "newsVideoUrl";
        public static final String MATCH_ID = "matchId";
        public static final String NEWS_COLLECTION = "newsCollection";
        public static final String LEAGUE_ACTIVITY_COMING_FROM_LEAGUES_LANDING_FLAG = "leagueActivityComingFromLeaguesLandingFlag";
        public static final String REDIRECTION_TYPE = "redirection_type";
        public static final String NEWS_LIST_CONTENT_TYPE = "newsListContentType";
        public static final String NEWS_LIST_CONTENT_ID = "newsListContentId";
        public static final String GALLERY_TYPE = "gallery_type";
        /**
         * Callers must use the constant and not retype its value, because the value is spelled
         * differently from the constant's name.
         */
        public static final String ORGANIZATION_REWRITE_ID = "organizitionRewriteId";
        public static final String VIDEO_LEAGUE_COMING_FROM_VIDEO_LEAGUE_LANDING = "videoLeagueComingFromVideoLeagueLanding";
        public static final String CDN_URL = "cdn_url";
        public static final String MATCH_DETAIL_STADIUM_TITLE = "matchDetailStadiumTitle";
        public static final String MATCH_DETAIL_REFEREE_NAME = "matchDetailRefereeName";
        public static final String GALLERY_IMAGE = "gallery_image";
        public static final String NEWS_VIDEO_URL_OCTOSHAPE = "newsVideoUrlOctoshape";
        public static final String NEWS_VIDEO_ORIENTATION_CHANGED_FOR_NEW_ACTIVITY = "newsVideoOrientationChangedForNewActivity";
        public static final String VIDEO_PLAYER_VIDEO_TYPE = "video_player_video_type";
        public static final String VIDEO_PLAYER_NEWS_IS_ORIENTATION_CHANGED = "videoPlayerNewsIsOrientationChanged";
        /**
         * These two keys hold the plain words "playList" and "startIndex", unlike the prefixed
         * video-player keys around them. Any other key with the same string would overwrite them
         * in the same bundle.
         */
        public static final String VIDEO_PLAYER_PLAY_LIST = "playList";
        public static final String VIDEO_PLAYER_PLAY_LIST_START_INDEX = "startIndex";
        public static final String VIDEO_PLAYER_GOAL_ID = "videoPlayerGoalId";
        public static final String VIDEO_PLAYER_GOAL_CDN = "videoPlayerGoalCDN";
        public static final String VIDEO_PLAYER_GOAL_REWRITE_ID = "videoPlayerGoalRewriteId";
        public static final String VIDEO_PLAYER_GOAL_CDN_OCTOSHAPE_IS_READY = "videoPlayerGoalCDNOctoshapeIsReady";
        public static final String VIDEO_PLAYER_GOAL_CDN_OCTOSHAPE = "videoPlayerGoalCDNOctoshape";
        public static final String VIDEO_PLAYER_HIGHLIGHT_ID = "videoPlayerHighlightId";
        public static final String VIDEO_PLAYER_HIGHLIGHT_CDN = "videoPlayerHighlightCDN";
        public static final String VIDEO_PLAYER_HIGHLIGHT_REWRITE_ID = "videoPlayerHighlightRewriteId";
        public static final String VIDEO_PLAYER_HIGHLIGHT_CDN_OCTOSHAPE_READY = "videoPlayerHighlightCDNOctoshapeReady";
        public static final String VIDEO_PLAYER_HIGHLIGHT_CDN_OCTOSHAPE = "videoPlayerHighlightCDNOctoshape";
        public static final String TEAM_INDEX = "teamIndex";
        public static final String ORGANIZATION_LIST = "organization_list";
        public static final String TEAM_ID = "teamId";
        public static final String TEAM_REWRITE_ID = "teamRewriteId";
        public static final String ORGANIZATION_ID = "organizationId";
        public static final String GALLERY_REWRITE_ID = "gallerRewriteId";


        //Redirection
        public static final String REDIRECTION_TITLE = "redirection_title";
        /**
         * All three redirection keys share the "redirection_" prefix with REDIRECTION_TYPE above,
         * so a redirect carries its type, title, message and URL under four distinct keys.
         */
        public static final String REDIRECTION_MESSAGE = "redirection_message";
        public static final String REDIRECTION_URL = "redirection_url";
    }

    /**
     * Distinct string keys that separate image groups. Two groups given the same string would
     * share entries.
     */
    public static class Cache {
        public static final String IMG_TEAM_LOGO_TEAM = "team_logo_team";
        public static final String IMG_TEAM_LOGO_FIXTURE = "team_logo_fixture";
        public static final String IMG_TEAM_LOGO_TEAM_SPINNER = "team_logo_team_spinner";
        public static final String IMG_TEAM_LOGO_STANDING = "team_logo_standing";
        public static final String IMG_ORGANIZATION_LOGO = "organization_logo";
        public static final String IMG_COUNTRY_FLAG = "country_flag";
        public static final String IMG_PLAYER_PHOTO = "player_photo";
        public static final String IMG_NEWS_THUMB_KEY = "news_thumbs";
        public static final String IMG_NEWS_BIG_KEY = "news_big";

        public static final String IMG_GALLERY_GRID = "gallery_grid";
        public static final String IMG_GALLERY_DETAIL = "gallery_detail";
    }

    /**
     * Mixes compile-time constants (service endpoints, storage keys, ad units) with a few mutable
     * statics: RichMediaPlayed, PPRoll, AffiliateId and AIdValidDate.
     */
    public static class Application {

        /**
         * A static final boolean constant. javac removes any if (DEBUG) block as dead code, so
         * setting it to true needs a rebuild of every class that tests it.
         */
        public static final boolean DEBUG = false;
        /**
         * A bare number; its unit depends on the network code that reads it.
         */
        public static final int CONNECTION_TIMEOUT = 20;

        /**
         * Endpoints come in https and http pairs. Which one a request uses is decided by the code
         * that reads them, not here.
         */
        public static final String WCF_SERVICE_URL_LIGTV_SECURE_NEW = "https://dataservice.example/services/DataSecure.svc";
        public static final String WCF_SERVICE_URL_LIGTV_NEW = "http://dataservice.example/services/DataService.svc";

        public static final String WCF_SERVICE_URL_LIGTV_SECURE = "https://portal.example/services/datasecure.svc";
        public static final String SECURITY_KEY = "SECURITY_KEY_PLACEHOLDER";
        public static final String WCF_SERVICE_URL_LIGTV = "http://portal.example/services/dataservice.svc";

        public static final String WEB_URL_LIGTV = "http://portal.example/";
        public static final String WEB_URL_LIGTV_MASTER = "http://master.example/";
        /**
         * Built at compile time by appending a path to WEB_URL_LIGTV. Changing WEB_URL_LIGTV also
         * moves this value and AD_URL, which is built from it.
         */
        private static final String WEB_URL_LIGTV_ANDROID_URL = WEB_URL_LIGTV + "ExternalApplications/AndroidApplication/";
        public static final String WCF_SERVICE_URL_ANDROID_SECURE = "https://service.example/android/release/Service.svc/jsonS";
        public static final String WCF_SERVICE_URL_ANDROID = "http://service.example/android/release/Service.svc/json";
        public static final String WCF_URL_USER_AGREEMENT = "http://service.example/android/release";
        public static final String WCF_FAQ_URL_CEPTEGOL = "http://service.example/android/release";
        /**
         * A String.format template with four %s slots, filled in order into the w, h, jc and i
         * query parameters. A caller that passes fewer than four arguments gets a
         * MissingFormatArgumentException.
         */
        public static final String WEB_IMAGE_PROCESS = "http://web.example/ImageProcess.aspx?w=%s&h=%s&jc=%s&i=%s";
        private static final String AD_URL = WEB_URL_LIGTV_ANDROID_URL + "ads/";

        //GeoService.svc
        public static final String WCF_SERVICE_URL_GEOSERVICE = "http://geo.example/GeoService.svc/json";

        /**
         * These are compile-time constants, so javac copies their values into each class that uses
         * them. Renaming a value also leaves any data already stored under the old string where
         * new code no longer looks.
         */
        public static final String SHARED_PREFERENCES_USER = "shared_preferences_user_ligtv";
        public static final String SHARED_PREFERENCES_USER_CREDENTIALS = "shared_preferences_user_ligtv_credentials";
        public static final String SHARED_PREFERENCES_FAVOURITE_TEAMS = "shared_preferences_favouriteTeams";
        public static final String SHARED_PREFERENCES_FAVOURITE_TEAMS_MY_TEAM = "shared_preferences_favouriteTeams_myTeam";
        public static final String SHARED_PREFERENCES_FAVOURITE_TEAMS_ITEMS = "shared_preferences_favouriteTeams_items";
        public static final String SHARED_PREFERENCES_ORGANIZATION_LIST = "shared_preferences_organization_list";
        public static final String SHARED_PREFERENCES_ORGANIZATION = "shared_preferences_organization";
        public static final String SHARED_PREFERENCES_RATING_DIALOG = "shared_preferences_rating_dialog";
        public static final String SHARED_PREFERENCES_RATING_DIALOG_COUNT = "shared_preferences_rating_dialog_count";
        public static final String SHARED_PREFERENCES_IS_NEW_SESSION = "shared_preferences_is_new_session";
        public static final String SHARED_PREFERENCES_CURRENT_SEASON = "shared_preferences_current_season";
        public static final String SHARED_PREFERENCES_DEVICE_LOCATION = "shared_preferences_device_location";
        public static final String SHARED_PREFERENCES_PERSONAL_INFO_PERMISSION = "shared_preferences_personal_info_permission";
        public static final String SHARED_PREFERENCES_GOAL_OF_THE_WEEK = "shared_preferences_goal_of_the_week";
        public static final String SHARED_PREFERENCES_PERMISSION_DIALOG_STATUS = "shared_preferences_permission_dialog_status";
        public static final String SHARED_PREFERENCES_COMMENT = "shared_preferences_comment";
        public static final String SHARED_PREFERENCES_COMMENT_LIKE = "shared_preferences_comment_like";
        public static final String SHARED_PREFERENCES_OCTOSHAPE_LICENCE = "shared_preferences_octoshape_licence";
        public static final String WEB_URL_CYNERIA_SUBSCRIPTION = "http://subscription.example/icerik/kampanyalar-sekmesi2017/index.html";
        /**
         * Boxed Boolean rather than boolean, so it can be assigned null. Unboxing a null value in
         * a condition would throw NullPointerException.
         */
        public static Boolean RichMediaPlayed = false;
        public static Boolean PPRoll = true;
        /**
         * No initializer, so it is null until some code assigns it.
         */
        public static String AffiliateId;
        /**
         * Starts at 0 and is changed only by code that assigns it.
         */
        public static long AIdValidDate = 0;

        //Advertising
        public static final String AD_OVERLAY_DEFAULT = "AD_UNIT_OVERLAY_DEFAULT";
        /**
         * The overlay ad unit constants differ only in their suffix. Each constant names one ad
         * unit, and a reader picks one by constant, not by building the string.
         */
        public static final String AD_OVERLAY_NEWS = "AD_UNIT_OVERLAY_NEWS";
        public static final String AD_OVERLAY_VIDEOEPL = "AD_UNIT_OVERLAY_VIDEOEPL";
        public static final String AD_OVERLAY_VIDEOBBL = "AD_UNIT_OVERLAY_VIDEOBBL";
        public static final String AD_OVERLAY_VIDEOSTSL = "AD_UNIT_OVERLAY_VIDEOSTSL";
        public static final String AD_OVERLAY_VIDEOTHYEL = "AD_UNIT_OVERLAY_VIDEOTHYEL";
        /**
         * A VAST ad request template whose bracketed macros (referrer URL, description URL,
         * timestamp) are left in the string. They are replaced only if the code or service using
         * the URL replaces them.
         */
        public static final String AD_VIDEO_URL_VIDEOGOTW = "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=AD_UNIT_VIDEO_GOTW&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
        /**
         * The three literals are joined with + at compile time, so the constant is still one
         * string. The macros here are written percent-encoded instead of as literal brackets.
         */
        public static final String AD_VIDEO_URL_VIDEOGOTW_OLD = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_GOTW_OLD&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=%5breferrer_url%5d&description_url=%5bdescription_url%5d&" + "correlator=%5btimestamp";
        public static final String AD_VIDEO_URL_VIDEOT1L = "";
        /**
         * The bracketed macros are kept literally, as in AD_VIDEO_URL_VIDEOGOTW, but this URL uses
         * the /gampad/ads path rather than /gampad/live/ads.
         */
        public static final String AD_VIDEO_URL_VIDEOBBL = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_BBL&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        /**
         * Holds the same string as AD_VIDEO_URL_VIDEOBBL, so these two constants cannot be told
         * apart by value.
         */
        public static final String AD_VIDEO_URL_VIDEOBBL_HIGHLIGHT = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_BBL&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_VIDEOEPL = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_EPL&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_VIDEOSTSL_HIGHLIGHT = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_STSL_HIGHLIGHT&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_VIDEOSTSL = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_STSL&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_VIDEOTHYEL = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_THYEL&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_NEWS = "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=AD_UNIT_VIDEO_NEWS&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_NEWS_OLD = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=AD_UNIT_VIDEO_NEWS_OLD&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_HIGHLIGHT = "https://pubads.g.doubleclick.net/gampad/live/ads?sz=640x480&iu=AD_UNIT_VIDEO_HIGHLIGHT&" + "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" + "correlator=[timestamp]";
        public static final String AD_VIDEO_URL_VIDEOLEAGUE = "";

        /**
         * The phone and tablet variants differ only in the tag query value. Which one applies is
         * decided by the code that reads them.
         */
        public static final String RICH_MEDIA_PLAY_URL_PHONE = "http://ad.reklamport.com/rpgetad.ashx?tt=RICH_MEDIA_TAG_PHONE";
        public static final String RICH_MEDIA_PLAY_URL_TABLET = "http://ad.reklamport.com/rpgetad.ashx?tt=RICH_MEDIA_TAG_TABLET";


        //GCM
        public static final String SHARED_PREFERENCES_GCM = "shared_preferences_gcm";
        /**
         * The _V2 keys below sit beside unsuffixed ones, so old and new registration data are
         * stored under separate strings and neither overwrites the other.
         */
        public static final String SHARED_PREFERENCES_GCM_REGISTRATION_ID = "shared_preferences_gcm_registration_id";
        public static final String SHARED_PREFERENCES_GCM_REGISTRATION_ID_V2 = "shared_preferences_gcm_registration_id_v2";
        public static final String SHARED_PREFERENCES_GCM_SAVED_TO_SERVER = "shared_preferences_gcm_saved_to_server";
        public static final String SHARED_PREFERENCES_GCM_SAVED_TO_SERVER_V2 = "shared_preferences_gcm_saved_to_server_v2";
        public static final String SHARED_PREFERENCES_GCM_USER_TEAM = "shared_preferences_gcm_user_team";
        public static final String SHARED_PREFERENCES_GCM_USER_MATCHES = "shared_preferences_gcm_user_matches";
        public static final String SHARED_PREFERENCES_GCM_USER_FAVOURITE_TEAMS = "shared_preferences_gcm_user_favourite_teams";

        public static final String EMAIL_SUPPORT = "support@mail.example";
        public static final String URL_MEDIA_SERVER = "http://media.example/img/";
        public static final String FACEBOOK_APP_ID = "FACEBOOK_APP_ID_PLACEHOLDER";
    }

    /**
     * Path segments that each begin with "/". Joining two by plain concatenation gives one clean
     * path: SECTION_LEAGUE + SECTION_SUB_FIXTURE yields "/lig/fikstur", with no doubled or missing
     * slash.
     */
    public static class Google {
        public static final String ANALYTICS_CODE = "ANALYTICS_CODE_PLACEHOLDER";

        //SECTIONS
        public static final String SECTION_VIDEO_LEAGUE = "/video-lig";
        /**
         * Built by hand as SECTION_VIDEO_LEAGUE followed by one more segment, so changing
         * SECTION_VIDEO_LEAGUE does not update it.
         */
        public static final String SECTION_VIDEO_LEAGUE_GOAL_OF_THE_WEEK = "/video-lig/haftanin-golu";
        public static final String SECTION_GALLERIES = "/galeriler";

        /**
         * Same value as SECTION_SUB_NEWS and SECTION_SUB_MATCH_NEWS, so code comparing these
         * strings cannot tell which of the three was used.
         */
        public static final String SECTION_NEWS = "/haberler";
        public static final String SECTION_TEAM = "/takim";
        public static final String SECTION_MATCH = "/mac-detay";
        public static final String SECTION_TVGUIDE = "/yayin-akisi";
        public static final String SECTION_TVGUIDE_LIGTV1 = "/yayin-akisi/ligtv-1";
        public static final String SECTION_TVGUIDE_LIGTV2 = "/yayin-akisi/ligtv-2";
        public static final String SECTION_TVGUIDE_LIGTV3 = "/yayin-akisi/ligtv-3";
        public static final String SECTION_HOME = "/ana-ekran";
        public static final String SECTION_LEAGUE_LANDING = "/ligler";
        public static final String SECTION_FUNLIG = "/funlig";
        public static final String SECTION_AUTHORS = "/yazarlar";
        public static final String SECTION_LIVE_SCORE = "/canli-skor";
        public static final String SECTION_CEPTEGOL = "/cepte-gol";
        /**
         * Differs from SECTION_NEWS only by the plural ending, so the two are separate strings.
         */
        public static final String SECTION_NEWS_DETAIL = "/haber";
        public static final String SECTION_TAGVANCE = "/clear-goster-kendini";
        public static final String SECTION_VIDEO_PLAYER_NEWS = "/video/haber";
        public static final String SECTION_VIDEO_PLAYER_HIGHLIGHT = "/video/ozet";
        public static final String SECTION_VIDEO_PLAYER_GOAL = "/video/gol";
        public static final String SECTION_VIDEO_PLAYER_POSITION = "/video/pozisyon";
        public static final String SECTION_VIDEO_PLAYER_GALLERY = "/video/gallery";
        public static final String SECTION_USER_LOGIN = "/kullanici/giris";
        public static final String SECTION_USER_REGISTER = "/kullanici/kayit";
        public static final String SECTION_USER_FORGOT_PASSWORD = "/kullanici/sifremi-unuttum";
        public static final String SECTION_COMMENTS = "/yorumlar";
        public static final String SECTION_USER_SETTINGS = "/kullanici/ayarlar";
        public static final String SECTION_OPTA_SEASON = "/opta-sezon-istatistikleri";
        public static final String SECTION_USER_SEND_ACTIVATION_MAIL = "/kullanici/aktivasyon-mail-gonder";
        public static final String SECTION_CEPTEGOL_URUNLER = "/cepte-gol/urunler";

        //Sub Menu
        public static final String SECTION_LEAGUE = "/lig";
        /**
         * Sub-menu segments meant to follow a section path rather than stand alone.
         */
        public static final String SECTION_SUB_NEWS = "/haberler";
        public static final String SECTION_SUB_FIXTURE = "/fikstur";
        public static final String SECTION_SUB_STANDINGS = "/puan-durumu";
        public static final String SECTION_SUB_STATISTICS = "/istatistikler";
        public static final String SECTION_SUB_TEAMS = "/takimlar";
        public static final String SECTION_SUB_PLAYERS = "/oyuncular";

        public static final String SECTION_SUB_MATCH_SUMMARY = "/anlatim";
        public static final String SECTION_SUB_MATCH_DETAILS = "/detay";
        /**
         * Equal to SECTION_SUB_STATISTICS, so league and match statistics give the same segment
         * unless the parent path tells them apart.
         */
        public static final String SECTION_SUB_MATCH_STATISTICS = "/istatistikler";
        public static final String SECTION_SUB_MATCH_QUESTION = "/macinsorusu";
        public static final String SECTION_SUB_MATCH_SOCIAL = "/sosyalmac";
        public static final String SECTION_SUB_MATCH_SQUAD = "/kadro";
        public static final String SECTION_SUB_MATCH_NEWS = "/haberler";
        public static final String SECTION_SUB_MATCH_VIDEO = "/video";
        public static final String SECTION_SUB_MATCH_GALLERY = "/galeri";


        //Call type
        public static final String CALLING_ACTIVITY_EPL = "/epl";
        /**
         * Equal to SECTION_SUB_MATCH_VIDEO. CALLING_ACTIVITY_CEPTEGOL below also equals
         * SECTION_CEPTEGOL, so these pairs are interchangeable by value.
         */
        public static final String CALLING_ACTIVITY_VIDEO_DEFAULT = "/video";
        public static final String CALLING_ACTIVITY_BBL = "/bbl";
        public static final String CALLING_ACTIVITY_STSL = "/stsl";
        public static final String CALLING_ACTIVITY_VIDEO_THYEL = "/thyel";
        public static final String CALLING_ACTIVITY_VIDEO_T1L = "/t1l";
        public static final String CALLING_ACTIVITY_CEPTEGOL = "/cepte-gol";
        public static final String CALLING_ACTIVITY_GOTW = "/gotw";
        /**
         * The only value in this group that starts with a capital letter. String comparison with
         * equals is case-sensitive, so it matches only this exact spelling.
         */
        public static final String CALLING_ACTIVITY_LIVE_TV = "/Player-Live";
    }

    public static class NotificationSoundType {
        public static final String CHAMPIONSLEAGUE = "sampiyonlar-ligi";
    }

    /**
     * Single-letter codes compared as strings; "S" and "C" are the only product types defined
     * here.
     */
    public static class ProductType {
        public static final String STANDART = "S";
        public static final String COUPON = "C";
    }

    /**
     * Each value is its constant's name in camel case, giving four distinct tags.
     */
    public static class FragmentTag {
        public static final String NEWS_FRAGMENT = "NewsFragment";
        public static final String TEAMS_FRAGMENT = "TeamsFragment";
        public static final String FIXTURE_FRAGMENT = "FixtureFragment";
        public static final String STANDINGS_FRAGMENT = "StandingsFragment";

    }

    /**
     * Keys for ad targeting values. KEY_REWRITEID keeps its mixed case, so a lookup must use this
     * exact spelling.
     */
    public static class AdTagValue {
        public static final String KEY_REWRITEID = "rewrite_Id";
        public static final String KEY_CONTENT = "content";
        public static final String KEY_LEAGUE = "lig";
        public static final String KEY_TEAM = "takim";
        public static final String KEY_PLAYER = "oyuncu";
        public static final String KEY_CATEGORY = "kategori";
    }

    /**
     * Lazily creates the single shared Tracker. static synchronized locks on Globals.class, so two
     * threads calling at once still build only one Tracker. Only the first caller's context is
     * used; later contexts are ignored once mTracker is set.
     */
    public static synchronized Tracker getTracker(Context context) {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics);
            // Runs only once, inside the creation branch, so advertising-id collection is switched
            // on for the one tracker and not again on later calls.
            mTracker.enableAdvertisingIdCollection(true);
        }
        return mTracker;
    }

    /**
     * Builds a new object on each call holding UserName and Password. A caller can add fields to
     * it without changing what other callers get.
     */
    public static JSONObject WcfClient() throws JSONException {
        JSONObject _wcfClient = new JSONObject();
        _wcfClient.put("UserName", "WCF_CLIENT_USERNAME_PLACEHOLDER");
        _wcfClient.put("Password", "WCF_CLIENT_PASSWORD_PLACEHOLDER");
        return _wcfClient;
    }

    /**
     * Same shape as WcfClient, a new two-field object per call, but filled with the test pair of
     * values.
     */
    public static JSONObject WcfClientTest() throws JSONException {
        JSONObject _wcfClient = new JSONObject();
        _wcfClient.put("UserName", "WCF_TEST_USERNAME_PLACEHOLDER");
        _wcfClient.put("Password", "WCF_TEST_PASSWORD_PLACEHOLDER");
        return _wcfClient;
    }

    public static JSONObject WcfClientAndroid() throws JSONException {
        JSONObject _wcfClient = new JSONObject();
        _wcfClient.put("UserName", "WCF_ANDROID_USERNAME_PLACEHOLDER");
        _wcfClient.put("Password", "WCF_ANDROID_PASSWORD_PLACEHOLDER");
        return _wcfClient;
    }

    /**
     * Nests the Android credential object under the key "client", giving
     * {"client":{"UserName":…,"Password":…}}. The unwrapped form is what WcfClientAndroid returns.
     */
    public static JSONObject WcfClientAndroidWrapped() throws JSONException {
        JSONObject _wcfClient = new JSONObject();
        _wcfClient.put("UserName", "WCF_ANDROID_USERNAME_PLACEHOLDER");
        _wcfClient.put("Password", "WCF_ANDROID_PASSWORD_PLACEHOLDER");

        JSONObject _wcfWrapper = new JSONObject();
        // The inner object is put by reference, so the wrapper and _wcfClient are one tree.
        // Changing either after this line changes both.
        _wcfWrapper.put("client", _wcfClient);

        return _wcfWrapper;
    }

    /**
     * Wrapped form of WcfClient: the same two fields, nested under "client" in a new outer object
     * each call.
     */
    public static JSONObject WcfClientWrapped() throws JSONException {
        JSONObject _wcfClient = new JSONObject();
        _wcfClient.put("UserName", "WCF_CLIENT_USERNAME_PLACEHOLDER");
        _wcfClient.put("Password", "WCF_CLIENT_PASSWORD_PLACEHOLDER");

        JSONObject _wcfWrapper = new JSONObject();
        _wcfWrapper.put("client", _wcfClient);

        return _wcfWrapper;
    }

    /**
     * Same two-field shape as WcfClient, so code that builds request bodies can handle it the same
     * way.
     */
    public static JSONObject GeoClient() throws JSONException {
        JSONObject _wcfClient = new JSONObject();
        _wcfClient.put("UserName", "");
        _wcfClient.put("Password", "");

        return _wcfClient;
    }

    /**
     * Returns the cached season id once it is above 2; otherwise it asks SeasonHelper and caches
     * whatever comes back. For example, starting from the default 0, the first call loads and
     * stores, say, 5, and later calls return 5 without touching SeasonHelper. If the helper
     * returns 2 or less, the cache test fails again, so every call repeats the lookup.
     */
    public static int getCurrentSeasonId(final Context context) {
        if (mCurrentSeasonId > 2) {
            return mCurrentSeasonId;
        } else {
            // Stores the loaded value before returning it, so the next call can skip the helper if
            // the value passes the > 2 test.
            mCurrentSeasonId = SeasonHelper.GetCurrentSeasonId(context);
            return mCurrentSeasonId;
        }
    }

    /**
     * Updates the in-memory value first and then passes it to SeasonHelper to persist. A seasonId
     * of 2 or less is still passed on, but the next getCurrentSeasonId ignores the cache and
     * reloads.
     */
    public static void setCurrentSeasonId(final Context context, final int seasonId) {
        mCurrentSeasonId = seasonId;
        SeasonHelper.SetCurrentSeasonId(context, seasonId);
    }

    /**
     * Despite the name, it returns the cached list when it holds at least one entry and loads from
     * OrganizationHelper only when the list is null or empty. The same list instance is returned
     * to every caller, so changing it changes the shared copy.
     */
    public static List<Organization> setOrganizationList(final Context context) {
        // The null check must come first: && stops before size() when the list is null, avoiding a
        // NullPointerException.
        if (mOrganizationList != null && mOrganizationList.size() > 0) {
            return mOrganizationList;
        } else {
            // The loaded result is cached even when it is null or empty, and either of those makes
            // the next call load again.
            mOrganizationList = OrganizationHelper.getOrganizationList(context);
            return mOrganizationList;
        }
    }
}
