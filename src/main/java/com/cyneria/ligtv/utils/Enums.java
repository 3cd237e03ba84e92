/*
 * Maps the integer codes used for match, standing, video, comment, push notification, user and
 * other app values to named constants, with StandingMarker using string codes instead. Every
 * nested enum follows the same pattern: each constant stores its code, getCode returns it, and a
 * static map filled once when the enum is initialized lets get turn a code back into its constant.
 * A get call returns null for any code that no constant carries, so callers must check the result
 * before using it. The first three enums also offer getCodeAsString for callers that need the code
 * as text.
 */
package com.cyneria.ligtv.utils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Only a holder for the nested enums; it has no fields or methods of its own.
 */
public class Enums {

    /**
     * Codes run from None 0 to NotFound 3 with no gaps, so get accepts 0 to 3 and returns null
     * outside that range.
     */
    public enum  OctaProblemType {
        None(0),
        Auth(1),
        GeoFilter(2),
        NotFound(3);

        /**
         * Set only by the constructor and read by both getCode and the static block. Every
         * constant must carry a distinct value, or the lookup map would keep just one of them.
         */
        private int code;

        OctaProblemType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Renders the code in decimal, so GeoFilter gives "2" and None gives "0".
         */
        public String getCodeAsString(){
            return String.valueOf(code);
        }

        /**
         * Filled in a separate static block rather than in the constructor: an enum's static
         * fields are initialized only after all its constants are built, so the map does not exist
         * yet when the constructor runs.
         */
        private static final Map<Integer,OctaProblemType> lookup = new HashMap<Integer,OctaProblemType>();

        static {
            // EnumSet.allOf iterates in declaration order, so if two constants ever shared a code,
            // the later one would replace the earlier in the map.
            for(OctaProblemType s : EnumSet.allOf(OctaProblemType.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * The int is boxed to an Integer key. An unknown code such as 4 yields null rather than an
         * exception, unlike valueOf on a name.
         */
        public static OctaProblemType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Only Parent 0 and Child 1 exist; get returns null for any other code.
     */
    public enum  ScreenType {
        Parent(0),
        Child(1);

        private int code;

        ScreenType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Child gives "1".
         */
        public String getCodeAsString(){
            return String.valueOf(code);
        }

        private static final Map<Integer,ScreenType> lookup = new HashMap<Integer,ScreenType>();

        static {
            for(ScreenType s : EnumSet.allOf(ScreenType.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * Same lookup as the other enums: a code outside 0 and 1 gives null.
         */
        public static ScreenType get(int code) {
            return lookup.get(code);
        }
    }
    /**
     * Codes do not follow declaration order: Portrait is 8 and Landscape is 1. Code and ordinal
     * differ, and get(0) or get(2) returns null.
     */
    public enum  WidgetProfile {
        Portrait(8),
        Landscape(1);

        private int code;

        WidgetProfile(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Portrait gives "8" and Landscape gives "1".
         */
        public String getCodeAsString(){
            return String.valueOf(code);
        }

        private static final Map<Integer,WidgetProfile> lookup = new HashMap<Integer,WidgetProfile>();

        static {
            for(WidgetProfile s : EnumSet.allOf(WidgetProfile.class))
                lookup.put(s.getCode(), s);
        }

        public static WidgetProfile get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes start at 1, so get(0) returns null. From here on, no enum provides getCodeAsString;
     * callers must convert getCode themselves.
     */
    public enum  CouponStatus {
        Active(1),
        Passive(2),
        Used(3);

        private int code;

        CouponStatus(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,CouponStatus> lookup = new HashMap<Integer,CouponStatus>();

        static {
            for(CouponStatus s : EnumSet.allOf(CouponStatus.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * Returns Active, Passive or Used for 1, 2 or 3, and null otherwise.
         */
        public static CouponStatus get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Save is 1 and Sync is 2; any other code maps to null.
     */
    public enum  PurchaseOperationType{
        Save(1),
        Sync(2);

        private int code;

        PurchaseOperationType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,PurchaseOperationType> lookup = new HashMap<Integer,PurchaseOperationType>();

        static {
            for(PurchaseOperationType s : EnumSet.allOf(PurchaseOperationType.class))
                lookup.put(s.getCode(), s);
        }

        public static PurchaseOperationType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes run 0 to 4 and match the ordinals. Because get still goes through the map rather than
     * indexing values(), an out-of-range code returns null instead of throwing.
     */
    public enum  PhraseType{
        Match(0),
        HomeTeam(1),
        AwayTeam(2),
        Other(3),
        Players(4);

        private int code;

        PhraseType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,PhraseType> lookup = new HashMap<Integer,PhraseType>();

        static {
            for(PhraseType s : EnumSet.allOf(PhraseType.class))
                lookup.put(s.getCode(), s);
        }

        public static PhraseType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * The codes skip 2: get(1) gives League, get(3) gives VideoLeague and get(2) gives null.
     */
    public enum  OrganizationListType{
         League(1),
         VideoLeague(3);

        private int code;

        OrganizationListType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,OrganizationListType> lookup = new HashMap<Integer,OrganizationListType>();

        static {
            for(OrganizationListType s : EnumSet.allOf(OrganizationListType.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * A null from here means the code is neither 1 nor 3.
         */
        public static OrganizationListType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * ImageGallery is 0 and VideoGallery is 1.
     */
    public enum  GalleryType{
        ImageGallery(0),
        VideoGallery(1);

        private int code;

        GalleryType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,GalleryType> lookup = new HashMap<Integer,GalleryType>();

        static {
            for(GalleryType s : EnumSet.allOf(GalleryType.class))
                lookup.put(s.getCode(), s);
        }

        public static GalleryType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Ten constants with codes 0 to 9 in declaration order; get(10) or any negative code returns
     * null.
     */
    public enum  CallingActivity{
        DefaultActivity(0),
        VideoLeagueSTSL(1),
        VideoLeagueBBL(2),
        VideoLeagueGOTW(3),
        VideoLeagueEPL(4),
        CepteGolActivity(5),
        VideoLeagueTHYEuroLeague(6),
        VideoLeagueT1L(7),
        VideoListActivity(8),
        LiveTv(9);

        private int code;

        CallingActivity(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,CallingActivity> lookup = new HashMap<Integer,CallingActivity>();

        static {
            for(CallingActivity s : EnumSet.allOf(CallingActivity.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * The map holds exactly the ten codes above.
         */
        public static CallingActivity get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 1 to 4; get(0) returns null because 0 has no position.
     */
    public enum  PlayerPosition{
        GoalKeeper(1), //Kaleci
        Back(2),       //Defans
        Midfielder(3), //Orta Saha
        Forward(4);    //Forvet

        private int code;

        PlayerPosition(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,PlayerPosition> lookup = new HashMap<Integer,PlayerPosition>();

        static {
            for(PlayerPosition s : EnumSet.allOf(PlayerPosition.class))
                lookup.put(s.getCode(), s);
        }

        public static PlayerPosition get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * OrganizationType.League and OrganizationListType.League are separate constants even though
     * both carry code 1. A code only means something together with the enum that decodes it.
     */
    public enum  OrganizationType{
        League(1),         //lig
        Cup(2),            //kupa
        Tournament(3);     //turnuva

        private int code;

        OrganizationType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,OrganizationType> lookup = new HashMap<Integer,OrganizationType>();

        static {
            for(OrganizationType s : EnumSet.allOf(OrganizationType.class))
                lookup.put(s.getCode(), s);
        }

        public static OrganizationType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 1 to 4 in declaration order.
     */
    public enum TagType {
        League(1),
        Team(2),
        Player(3),
        Author(4);

        private int code;

        TagType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,TagType> lookup = new HashMap<Integer,TagType>();

        static {
            for(TagType s : EnumSet.allOf(TagType.class))
                lookup.put(s.getCode(), s);
        }

        public static TagType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes are sparse: Football is 1 and Basketball is 23, so get on any value between them, such
     * as 2, returns null.
     */
    public enum SportType {
        Football(1),
        Basketball(23);

        private int code;

        SportType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,SportType> lookup = new HashMap<Integer,SportType>();

        static {
            for(SportType s : EnumSet.allOf(SportType.class))
                lookup.put(s.getCode(), s);
        }

        public static SportType get(int code) {
            return lookup.get(code);
        }
    }

    public enum VideoLeagueType {
        Organization(1),
        GoalsOfTheWeek(2),
        GoalsOfTheSeason(3),
        CepteGol(4);

        private int code;

        /**
         * Enum constructors are implicitly private, so this explicit modifier behaves the same as
         * the other enums' constructors.
         */
        private VideoLeagueType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,VideoLeagueType> lookup = new HashMap<Integer,VideoLeagueType>();

        static {
            for(VideoLeagueType s : EnumSet.allOf(VideoLeagueType.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * Returns null for codes outside 1 to 4.
         */
        public static VideoLeagueType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * The only enum keyed by String: each code is a marker name. get matches it with
     * String.equals, so case and spelling must agree exactly; "Marker-red" finds nothing.
     */
    public enum  StandingMarker{
        Green("marker-css"),
        Blue("marker-blue"),
        LightOrange("marker-light-orange"),
        DarkBlue("marker-dark-blue"),
        LightPurple("marker-light-purple"),
        DarkRed("marker-dark-red"),
        Red("marker-red");

        private String code;

        StandingMarker(String code) {
            this.code = code;
        }

        public String getCode() { return code; }


        /**
         * HashMap accepts a null key, so get(null) returns null rather than throwing.
         */
        private static final Map<String,StandingMarker> lookup = new HashMap<String,StandingMarker>();

        static {
            for(StandingMarker s : EnumSet.allOf(StandingMarker.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * Returns null for any string that is not one of the seven codes above.
         */
        public static StandingMarker get(String code) {
            return lookup.get(code);
        }
    }

    /**
     * General 0, Home 1, Away 2.
     */
    public enum  StandingType{
        General(0),
        Home(1),
        Away(2);

        private int code;

        StandingType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,StandingType> lookup = new HashMap<Integer,StandingType>();

        static {
            for(StandingType s : EnumSet.allOf(StandingType.class))
                lookup.put(s.getCode(), s);
        }

        public static StandingType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes are signed: Up 1, Same 0, Down -1. The result of Integer.signum on any int therefore
     * always maps to a constant, while a raw value such as 2 or -3 returns null.
     */
    public enum  StandingPositionStatus{
        Up(1),
        Same(0),
        Down(-1);

        private int code;

        StandingPositionStatus(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,StandingPositionStatus> lookup = new HashMap<Integer,StandingPositionStatus>();

        static {
            for(StandingPositionStatus s : EnumSet.allOf(StandingPositionStatus.class))
                lookup.put(s.getCode(), s);
        }

        public static StandingPositionStatus get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Master 0 and Bench 1; other codes give null.
     */
    public enum  MatchSquadStatus {
        Master(0),
        Bench(1);

        private int code;

        MatchSquadStatus(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,MatchSquadStatus> lookup = new HashMap<Integer,MatchSquadStatus>();

        static {
            for(MatchSquadStatus s : EnumSet.allOf(MatchSquadStatus.class))
                lookup.put(s.getCode(), s);
        }

        public static MatchSquadStatus get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Home is 1 and Away is 2, with no constant for 0. This differs from VideoGoalOwnerType, where
     * Home is 0.
     */
    public enum  MatchEventTeamSide {
        Home(1),
        Away(2);

        private int code;

        MatchEventTeamSide(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,MatchEventTeamSide> lookup = new HashMap<Integer,MatchEventTeamSide>();

        static {
            for(MatchEventTeamSide s : EnumSet.allOf(MatchEventTeamSide.class))
                lookup.put(s.getCode(), s);
        }

        public static MatchEventTeamSide get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Thirty-three constants with codes 0 to 32 in declaration order, so each code equals its
     * ordinal; get(33) returns null.
     */
    public enum  MatchCommentaryEventType{
        Assist(0), //Asist
        Bar(1),    //Sag ve Sol kopuklerin mufla carpmis olmasi durumu
        BlockedShot(2), //Blokelenen sut
        Comment(3),
        Corner(4),
        CrossOffTarget(5),
        CrossOnTarget(6),
        DangerousPlay(7),
        DirectFreeKick(8),
        Foul(9),
        Player(10),
        Player2(11),
        Goal(12), //Gol olmasa da kaleci golu var
        GoalKick(13), //Kale Vurusu
        Handball(14), //El
        IndirectFreeKick(15),
        Injury(16),
        InvalidGoal(17), //Ofsayt Gol
        InvalidPenalty(18),
        MissedPenalty(19),
        Offside(20),
        OwnGoal(21),
        Penalty(22),               //Penalti Golu
        PenaltyKick(23),           //Penalti Atisi
        Red(24),                   //Direk Kirmizi
        Save(25),                  //Kurtaris
        SecondYellow(26),          //Ikinci Sari
        ShotOffTarget(27),
        ShotOnTarget(28),
        Substitution(29),
        PlayerOut(30),
        PlayerIn(31),
        Yellow(32);                //Sari Kart

        private int code;

        MatchCommentaryEventType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,MatchCommentaryEventType> lookup = new HashMap<Integer,MatchCommentaryEventType>();

        static {
            for(MatchCommentaryEventType s : EnumSet.allOf(MatchCommentaryEventType.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * Maps a code from 0 to 32 back to its event; anything else gives null.
         */
        public static MatchCommentaryEventType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 0 to 9. Many names repeat MatchCommentaryEventType, but the numbers differ: Goal is 0
     * here and 12 there, so codes must not be passed between the two enums.
     */
    public enum  MatchEventType {
        Goal(0), //Gol
        OwnGoal(1),  //Kendi Kalesine Atti
        Penalty(2),//Penalti Golu
        MissedPenalty(3),//(ihb) Penalti Kacirdi
        Yellow(4),  //Sari Kart
        SecondYellow(5),//Ikinci Sari Kart
        Red(6),    //Kirmizi Kart
        Substitution(7),
        PlayerOut(8),  //Oyuncu Cikisi
        PlayerIn(9);   //Oyuncu Girisi

        private int code;

        MatchEventType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,MatchEventType> lookup = new HashMap<Integer,MatchEventType>();

        static {
            for(MatchEventType s : EnumSet.allOf(MatchEventType.class))
                lookup.put(s.getCode(), s);
        }

        public static MatchEventType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes have gaps: 7, 15, 16, 18, 19 and 21 to 53 carry no constant. get on such a status
     * returns null, and callers must handle that case.
     */
    public enum  MatchStatus {
        NotStarted(1),//Baslamadi
        FirstHalf(2), //Birinci Devre
        SecondHalf(3),//Ikinci Devre
        Penalty(4),//Penalti
        Postponed(5),//Ertelendi
        Finished(6),//Maç Tamamlandi
        ExtraTimeFirstHalf(8),//birinci uzatma
        ExtraTimeSecondHalf(9),//ikinci uzatma
        Halftime(10),//devre arasi
        FinishedAtExtraTime(11),//uzatmalar sonunda bitti
        Interrupted(12),//kesintiye uğradi
        FinishedAtPenalties(13),//penaltilar sonunda bitti
        WaitingForExtraTime(14),//uzatmalar için bekleniyor
        Abonden(17), //Terkedildi
        WaitingForPenalties(20),//penaltilar için bekleniyor
        FinishedAtExtraTimeBasketball(54); //Basketbolda uzatma sonunda mac bitti

        private int code;

        MatchStatus(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,MatchStatus> lookup = new HashMap<Integer,MatchStatus>();

        static {
            for(MatchStatus s : EnumSet.allOf(MatchStatus.class))
                lookup.put(s.getCode(), s);
        }

        /**
         * For example get(8) returns ExtraTimeFirstHalf and get(7) returns null.
         */
        public static MatchStatus get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * None is -1, so 0 here means Home, not the absence of an owner.
     */
    public enum  VideoGoalOwnerType {
        None(-1),
        Home(0),
        Away(1);

        private int code;

        VideoGoalOwnerType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,VideoGoalOwnerType> lookup = new HashMap<Integer,VideoGoalOwnerType>();

        static {
            for(VideoGoalOwnerType s : EnumSet.allOf(VideoGoalOwnerType.class))
                lookup.put(s.getCode(), s);
        }

        public static VideoGoalOwnerType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 1 to 5 in declaration order; get(0) returns null.
     */
    public enum  CommentClientType {
        Web(1),
        Android(2),
        Iphone(3),
        Ipad(4),
        SmartTv(5);

        private int code;

        CommentClientType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,CommentClientType> lookup = new HashMap<Integer,CommentClientType>();

        static {
            for(CommentClientType s : EnumSet.allOf(CommentClientType.class))
                lookup.put(s.getCode(), s);
        }

        public static CommentClientType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Comment is 1 and Answer is 2.
     */
    public enum  CommentListType{
        Comment(1),
        Answer(2);

        private int code;

        CommentListType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,CommentListType> lookup = new HashMap<Integer,CommentListType>();

        static {
            for(CommentListType s : EnumSet.allOf(CommentListType.class))
                lookup.put(s.getCode(), s);
        }

        public static CommentListType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Active is 1 as in CouponStatus, but Passive is 0 here and 2 there, so the two status enums
     * cannot share decoding.
     */
    public enum UserStatus {
        Passive(0),
        Active(1),
        Deleted(2),
        PasswordNotChangedAfterReset(3),
        NotActivatedAfterPreRegister(4);

        private int code;

        UserStatus(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,UserStatus> lookup = new HashMap<Integer,UserStatus>();

        static {
            for(UserStatus s : EnumSet.allOf(UserStatus.class))
                lookup.put(s.getCode(), s);
        }

        public static UserStatus get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 0 to 7 in declaration order.
     */
    public enum ActivityType {
        LeagueActivity(0),
        CommentActivity(1),
        LeaguesLandingActivity(2),
        NewsPagerActivity(3),
        NewsRelatedActivity(4),
        NewsDetailFragment(5),
        NewsListFragment(6),
        MatchActivity(7);

        private int code;

        ActivityType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,ActivityType> lookup = new HashMap<Integer,ActivityType>();

        static {
            for(ActivityType s : EnumSet.allOf(ActivityType.class))
                lookup.put(s.getCode(), s);
        }

        public static ActivityType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * None is 0, Team 1, Match 2.
     */
    public enum  PushNotificationContentType {
        None(0),
        Team(1),
        Match(2);

        private int code;

        PushNotificationContentType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,PushNotificationContentType> lookup = new HashMap<Integer,PushNotificationContentType>();

        static {
            for(PushNotificationContentType s : EnumSet.allOf(PushNotificationContentType.class))
                lookup.put(s.getCode(), s);
        }

        public static PushNotificationContentType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Seventeen constants with consecutive codes 0 to 16, starting with None 0; get(17) returns
     * null.
     */
    public enum  PushNotificationType {
        None(0),
        Comment(1),
        MatchStarted(2),
        MatchFinished(3),
        Goal(4),
        YellowCard(5),
        SecondYellowCard(6),
        RedCard(7),
        Substitution(8),
        MatchSecondHalf(9),
        MatchHalfTime(10),
        Position(11),
        Highlight(12),
        Match(13),
        Gallery(14),
        News(15),
        Link(16);

        private int code;

        PushNotificationType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,PushNotificationType> lookup = new HashMap<Integer,PushNotificationType>();

        static {
            for(PushNotificationType s : EnumSet.allOf(PushNotificationType.class))
                lookup.put(s.getCode(), s);
        }

        public static PushNotificationType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * None 0, News 1, Match 2, the same numbering as PushNotificationContentType but a separate
     * type.
     */
    public enum NewsListContentType {
        None(0),
        News(1),
        Match(2);

        private int code;

        NewsListContentType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,NewsListContentType> lookup = new HashMap<Integer,NewsListContentType>();

        static {
            for(NewsListContentType s : EnumSet.allOf(NewsListContentType.class))
                lookup.put(s.getCode(), s);
        }

        public static NewsListContentType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 0 to 5 in declaration order.
     */
    public enum  VideoType {
        Goal(0),
        Position(1),
        Highlight(2),
        News(3),
        Gallery(4),
        LiveTv(5);

        private int code;

        VideoType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,VideoType> lookup = new HashMap<Integer,VideoType>();

        static {
            for(VideoType s : EnumSet.allOf(VideoType.class))
                lookup.put(s.getCode(), s);
        }

        public static VideoType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes 1 to 4, so get(0) returns null.
     */
    public enum PlayerSeasonStatisticType {
        Goal(1),
        YellowCard(2),
        RedCard(3),
        Assist(4);

        private int code;

        PlayerSeasonStatisticType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,PlayerSeasonStatisticType> lookup = new HashMap<Integer,PlayerSeasonStatisticType>();

        static {
            for(PlayerSeasonStatisticType s : EnumSet.allOf(PlayerSeasonStatisticType.class))
                lookup.put(s.getCode(), s);
        }

        public static PlayerSeasonStatisticType get(int code) {
            return lookup.get(code);
        }
    }

    /**
     * Codes start at 0, so the first channel is 0 and the third is 2; get(3) returns null.
     */
    public enum TvGuideChannel {
        LigTv1(0),
        LigTv2(1),
        LigTv3(2);

        private int code;

        TvGuideChannel(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        private static final Map<Integer,TvGuideChannel> lookup = new HashMap<Integer,TvGuideChannel>();

        static {
            for(TvGuideChannel s : EnumSet.allOf(TvGuideChannel.class))
                lookup.put(s.getCode(), s);
        }

        public static TvGuideChannel get(int code) {
            return lookup.get(code);
        }
    }
}
