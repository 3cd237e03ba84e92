/*
 * Checks over real HTTP calls that the stub server answers from its own data set: auth, paging,
 * filtering, each listed lookup with two good inputs and one bad input, and each listed write read
 * back; passing proves only what this stub and its data do, not how the real services behave.
 */
package com.cyneria.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Auth, paging, filtering and write-then-read through real HTTP calls. */
public class StubServerTest {
    private static StubServer server;
    private static String token;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0, Paths.get("../data"));
        HttpResponse<String> r = send("POST", "/token", "grant_type=password&username=user3&password=YOUR_PASSWORD", false);
        token = JsonParser.parseString(r.body()).getAsJsonObject().get("access_token").getAsString();
    }

    @AfterClass
    public static void stop() { server.stop(); }

    static HttpResponse<String> send(String method, String path, String body, boolean auth) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", path.equals("/token") ? "application/x-www-form-urlencoded" : "application/json");
        if (auth) b.header("api-key", "YOUR_API_KEY").header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    static JsonElement data(String path) throws Exception {
        HttpResponse<String> r = send("GET", path, null, true);
        assertEquals(path, 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject().get("Data");
    }

    @Test
    public void callsWithoutTokenOrApiKeyAreRejected() throws Exception {
        assertEquals(401, send("GET", "/api/teams/1", null, false).statusCode());
        HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/teams/1"))
                .header("Authorization", "Bearer " + token).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(401, r.statusCode());
        assertEquals(400, send("POST", "/token", "grant_type=password&username=user3&password=x", false).statusCode());
        assertEquals(404, send("GET", "/api/teams/999", null, true).statusCode());
    }

    @Test
    public void newsPagesDoNotOverlapAndCarryTheTotal() throws Exception {
        String q = "/news/multitags?tagRewriteIdsWithAndSeperator=super-lig&pageSize=3&pageIndex=";
        JsonObject p1 = data(q + "1").getAsJsonObject(), p2 = data(q + "2").getAsJsonObject();
        assertEquals(3, p1.getAsJsonArray("News").size());
        assertFalse(p1.getAsJsonArray("News").get(0).equals(p2.getAsJsonArray("News").get(0)));
        assertEquals(p1.getAsJsonArray("News").get(0).getAsJsonObject().get("TotalNewsCount"), p2.getAsJsonArray("News").get(0).getAsJsonObject().get("TotalNewsCount"));
        for (JsonElement n : data("/news/multitags?tagRewriteIdsWithAndSeperator=super-lig%26anadolu-fk").getAsJsonObject().getAsJsonArray("News"))
            assertTrue(n.getAsJsonObject().get("RelatedTags").toString().contains("anadolu-fk"));
    }

    @Test
    public void liveScoresFilterByDayAndStatus() throws Exception {
        LocalDate t = LocalDate.now();
        String day = t.getYear() + "-" + t.getMonthValue() + "-" + t.getDayOfMonth();
        String all = data("/api/live/scores?date=" + day + "&status=0").toString();
        assertTrue(all.contains("\"preMatch\"") && all.contains("\"matchEnded\"") && all.contains("\"secondHalf\""));
        String live = data("/api/live/scores?date=" + day + "&status=1").toString();
        assertFalse(live.contains("\"preMatch\"") || live.contains("\"matchEnded\""));
        assertEquals(400, send("GET", "/api/live/scores?date=x&status=0", null, true).statusCode());
    }

    @Test
    public void followIsReadBack() throws Exception {
        assertEquals(200, send("POST", "/android/follow", "{\"deviceUniqueId\":\"t-dev\",\"deviceToken\":\"t\",\"teamIds\":[3,9]}", true).statusCode());
        send("POST", "/android/unfollow", "{\"deviceUniqueId\":\"t-dev\",\"teamIds\":[3]}", true);
        String body = send("GET", "/android/followedby?deviceId=t-dev", null, true).body();
        assertTrue(body, body.contains("\"topicId\":9") && !body.contains("\"topicId\":3"));
    }


    // ------------------------------------------------------------ every endpoint a job uses: two inputs, one bad input

    static final String CL = "{\"UserName\":\"WCF_CLIENT_USERNAME_PLACEHOLDER\",\"Password\":\"WCF_CLIENT_PASSWORD_PLACEHOLDER\"}";
    static final String DS = "POST /services/dataservice.svc/json/", AS = "POST /android/release/Service.svc/json/";

    /** "METHOD path [body]" with each %s replaced by v; the old services' POSTs carry the client credentials body. */
    static HttpResponse<String> ask(String req, String v) throws Exception {
        String[] p = req.replace("%s", v).split(" ", 3);
        return send(p[0], p[1], p.length > 2 ? p[2] : p[1].contains(".svc/") ? CL : null, true);
    }

    static String cut(String s) { return s.length() > 200 ? s.substring(0, 200) + "..." : s; }

    /** The values an answer carries, leaving out the envelope's own fields. */
    static int leaves(JsonElement e) {
        if (e.isJsonPrimitive()) return 1;
        int n = 0;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) n += leaves(x);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!Set.of("Messages", "Status", "message", "success").contains(x.getKey())) n += leaves(x.getValue());
        return n;
    }

    /**
     * expect: an HTTP status with the BaseErrorResponse body (what BaseRemoteRepository.safeApiCall reads; the old
     * services' RestClient and the SDK's NetworkManager fail on the status alone), or the text of a 200 answer that
     * the old code reads as a failure (an empty list, Posted/IsSuccessful/Status fields).
     */
    static void checkBad(List<String> fails, String what, String expect, HttpResponse<String> r) {
        if (!expect.matches("\\d{3}")) {
            if (r.statusCode() != 200 || !r.body().contains(expect)) fails.add(what + " -> " + r.statusCode() + " " + cut(r.body()));
            return;
        }
        JsonElement b = r.body().startsWith("{") ? JsonParser.parseString(r.body()) : null;
        if (r.statusCode() != Integer.parseInt(expect) || b == null || !b.getAsJsonObject().has("status_message")
                || b.getAsJsonObject().get("success").getAsBoolean() || b.getAsJsonObject().get("status_code").getAsInt() != r.statusCode())
            fails.add(what + " -> " + r.statusCode() + " " + cut(r.body()));
    }

    @Test
    public void eachLookupAnswersTwoInputsFromTheDataAndABadOneWithTheErrorTheAppReads() throws Exception {
        LocalDate t = LocalDate.now();
        String today = t.getYear() + "-" + t.getMonthValue() + "-" + t.getDayOfMonth();
        String[][] rows = {  // request, input A, input B, bad input, expected error
            // new API (CyneriaApi): news, galleries, videos, highlights, goals
            {"GET /news/id/%s", "1", "5", "999", "404"}, {"GET /news/id/%s/related", "1", "5", "abc", "400"},
            {"GET /news/id/%s/relatedwithtags", "2", "6", "999", "404"},
            {"GET /news/rewriteid/%s/true", "derbide-nefes-kesen-mucadele", "premier-league", "yok", "404"},
            {"GET /news/tag/?tagRewriteId=%s&pageIndex=1&pageSize=5", "premier-league", "formula-1", "yok", "404"},
            {"GET /news/tagid/%s/mobile?pageIndex=1&pageSize=5", "100", "101", "999", "404"},
            {"GET /news/tagid/%s?pageIndex=1&pageSize=5", "100", "101", "999", "404"},
            {"GET /news/matchid/%s", "5121", "5211", "1", "404"}, {"GET /news/mostviewed/count/%s", "1", "3", "0", "400"},
            {"GET /news/mostcommented/%s", "1", "30", "0", "400"}, {"GET /news/showcase?ignoreLink=false&pageIndex=%s&pageSize=1", "1", "2", "x", "400"},
            {"GET /news/suggestedvideonewsbyhitcount?pageIndex=1&pageSize=5&tagRewriteId=%s", "super-lig", "premier-league", "yok", "\"News\":[]"},
            {"GET /news/%s", "derbide-nefes-kesen-mucadele.json", "5", "yok.json", "404"},
            {"GET /gallery/galleries?tagRewriteId=%s&pageIndex=1&pageSize=5", "super-lig", "premier-league", "yok", "\"PhotoGalleries\":[]"},
            {"GET /gallery/gallerywithnextgalleries?withNextGallery=true&rewriteId=%s", "derbiden-kareler", "antrenmandan-goruntuler", "yok", "404"},
            {"GET /videolist/videolistpagination?pageSize=1&pageIndex=%s", "1", "2", "x", "400"},
            {"GET /videolist/videolistdetails?videoListRewriteId=%s", "haftanin-en-iyi-golleri", "efsane-maclar", "yok", "404"},
            {"GET /api/highlights/highlightsbyorgseateamId?organizationId=%s", "1", "2", "9", "404"},
            {"GET /highlights/highlightsbyround?organizationId=%s", "1", "2", "9", "404"},
            {"GET /highlights/seasonsstagesroundsbyorgrewriteidV2?organizationRewriteId=%s", "super-lig", "premier-league", "yok", "404"},
            {"GET /events/seasonsstagesroundsbyorgrewriteidV2?organizationRewriteId=%s", "super-lig", "sampiyon", "yok", "404"},
            {"GET /highlights/organizationsseasonsbyteamrewriteid?teamRewriteId=%s", "bogazici-sk", "riverside-fc", "yok", "404"},
            {"GET /events/playersgoalsevents?pageIndex=1&pageSize=5&playerId=%s", "110", "703", "9", "404"},
            {"GET /events/matcheventsbyround?organizationId=%s", "1", "2", "9", "404"},
            {"GET /events/matcheventswithreadyinfo?MatchId=%s", "5101", "5211", "x", "400"},
            // new API: layout config, favourites, sports data
            {"POST /config/json {\"key\":\"%s\"}", "mobile-mainpage", "mobile-layout", "yok", "404"},
            {"POST /config/parametric/json {\"parameters\":[\"league-extra\",\"%s\"]}", "super-lig", "premier-league", "yok", "404"},
            {"GET /api/organizations/teamidqueue/%s", "1", "7&2", "yok", "404"},
            {"GET /api/seasons/sportid/%s", "1", "3", "x", "400"}, {"GET /api/seasons/sportid/1/organizationid/%s", "1", "2", "9", "404"},
            {"GET /api/seasons/organizationid/%s", "1", "2", "9", "404"}, {"GET /api/seasons/organizationid/%s/teamid/1", "1", "3", "9", "404"},
            {"GET /api/fixture/seasons/teamid/%s", "1", "7", "99", "404"}, {"GET /api/seasons/seasonid/%s", "101", "201", "999", "404"},
            {"GET /api/stages/organizationid/1/seasonid/%s", "100", "101", "201", "404"}, {"GET /api/stages/seasonid/%s", "101", "201", "999", "404"},
            {"GET /api/stages/stageid/%s", "1001", "2001", "999", "404"}, {"POST /api/stages/1001 {\"round\":%s}", "10", "13", "99", "400"},
            {"GET /api/standings/organizations/1/seasons/101/rounds/%s", "10", "13", "0", "400"},
            {"GET /api/rounds/organizationid/%s", "1/seasonid/101/stageid/1001", "2/seasonid/201/stageid/2001", "1/seasonid/101/stageid/2001", "404"},
            {"GET /api/players/rewriteid/%s", "emre-kaya", "volkan-er", "yok", "404"}, {"GET /api/players/%s", "101", "201", "999", "404"},
            {"GET /api/players/teams/%s", "1", "7", "99", "404"}, {"GET /api/squad/seasonid/%s", "101/teamid/1", "201/teamid/7", "201/teamid/1", "404"},
            {"GET /api/statistics/lite/seasonid/%s", "101", "201", "999", "404"}, {"GET /api/statistics/lite/seasonid/101/teamid/%s", "1", "2", "7", "404"},
            {"GET /api/statistics/player/v2/rewriteid/%s", "emre-kaya", "volkan-er", "yok", "404"},
            {"GET /api/stat/player/goals/organizationid/%s", "1/seasonId/101", "2/seasonId/201", "1/seasonId/201", "404"},
            {"GET /api/stat/player/organizationid/1/seasonid/101/playerid/%s", "101", "201", "999", "404"},
            {"GET /api/standing/teamid/%s", "1", "7", "99", "404"}, {"GET /api/fixture/head2head/1/between/%s", "2", "3", "99", "404"},
            {"GET /api/fixture/rewriteid/current/%s", "super-lig", "bogazici-sk", "yok", "404"}, {"GET /api/fixture/teamid/%s", "1", "7", "99", "404"},
            {"GET /api/fixture/year/%s/teamid/1", "100", "101", "999", "404"}, {"GET /api/fixture/organizationid/1/seasonid/%s", "100", "101", "201", "404"},
            {"GET /api/fixture/organizationid/1/seasonid/101/teamid/%s", "1", "2", "99", "404"},
            {"GET /api/fixture/organizationid/%s", "1/seasonid/101/stageid/1001", "2/seasonid/201/stageid/2001", "1/seasonid/101/stageid/2001", "404"},
            {"GET /api/fixture/organizationid/1/seasonid/101/stageid/1001/teamid/%s", "1", "2", "99", "404"},
            {"GET /api/fixture/organizationid/1/seasonid/101/round/%s", "12", "13", "99", "400"},
            {"POST /api/fixture/all {\"team\":%s}", "1", "7", "\"x\"", "400"},
            {"GET /api/live/organization/%s", "1", "2", "9", "404"}, {"GET /api/live/organization/%s/before/24", "1", "2", "9", "404"},
            {"GET /api/live/before/%s", "1", "500", "x", "400"}, {"GET /api/live/matchid/%s", "5121", "5221", "999", "404"},
            {"GET /api/live/%s", "5121", "5211", "999", "404"}, {"GET /api/live/live-match/%s", "5121", "5221", "999", "404"},
            {"GET /api/match/%s", "5101", "5211", "999", "404"}, {"GET /api/match/%s/comments", "5101", "5121", "999", "404"},
            {"GET /api/match/%s/events", "5101", "5211", "999", "404"}, {"GET /api/match/detailedevents/%s", "5101", "5211", "999", "404"},
            {"GET /api/match/%s/lineups", "5101", "5211", "999", "404"}, {"GET /api/stat/match-of-teams/matchid/%s", "5101", "5211", "999", "404"},
            {"GET /api/standings/head2head/%s", "5121", "5211", "999", "404"}, {"GET /api/stat/match/matchid/%s", "5101", "5211", "999", "404"},
            {"GET /api/stat/player/matchid/5101/playerid/%s", "101", "301", "701", "404"}, {"GET /api/stat/player/matchid/%s", "5101", "5211", "999", "404"},
            {"GET /api/stat/head2head/matchid/%s", "5121/hometeam/1/awayteam/2", "5211/hometeam/7/awayteam/8", "5121/hometeam/2/awayteam/1", "404"},
            {"GET /tvguide/gettvguidecontent?event_date=" + today + "&channel_id=%s", "1", "2", "99", "404"},
            {"GET /api/opta/%s", "team/1", "match/5101", "player/999", "404"},
            {"GET /api/organizations/sportid/%s", "1", "3", "x", "400"}, {"GET /api/organizations/organizationid/%s", "1", "2", "9", "404"},
            {"GET /api/organizations/rewriteid/%s", "super-lig", "formula-1", "yok", "404"},
            {"GET /api/organizations/v3/rewriteid/%s", "super-lig", "sampiyon", "yok", "404"},
            {"GET /api/organizations/sportid/1/teamid/%s", "1", "9", "99", "404"},
            {"GET /api/organizations/GetOrganizationsFromSeasonByTeamId/%s", "1", "7", "99", "404"},
            {"GET /api/teams/organizations/%s", "1/seasons/101", "2/seasons/201", "1/seasons/201", "404"},
            {"GET /api/teams/organizations/%s", "1", "2", "9", "404"}, {"GET /api/teams/rewriteid/%s", "bogazici-sk", "riverside-fc", "yok", "404"},
            {"GET /api/teams/%s", "1", "7", "abc", "400"}, {"GET /api/teams/organization/rewriteid/%s", "super-lig", "premier-league", "yok", "404"},
            // the SDK's server
            {"POST /coupon/fetch {\"page\":%s,\"max\":1}", "0", "1", "-1", "400"},
            {"POST /user/setEmailSubscribeSdk {\"allowed\":%s}", "true", "false", "null", "400"},
            // the old .svc/json services (RestClient: an error status reads as null)
            {DS + "NewsByMatchId?matchId=%s", "5121", "5211", "1", "404"}, {DS + "NewsByTagId?pageIndex=1&pageSize=5&tagId=%s", "100", "101", "999", "404"},
            {DS + "NewsShowcase?count=%s", "1", "2", "x", "400"}, {DS + "NewsShowcaseAll?ignoreLink=false&count=%s", "1", "2", "x", "400"},
            {DS + "NewsWithoutShowcase?showcaseNewsCount=0&alternativeThumbnailNewsCount=0&newsCount=5&tagId=%s", "100", "101", "999", "404"},
            {DS + "NewsPopular?count=%s", "1", "2", "x", "400"}, {DS + "NewsItem?id=%s", "1", "5", "999", "404"},
            {DS + "NewsItemByRewriteId?rewriteId=%s", "derbide-nefes-kesen-mucadele", "premier-ligde-zirve-yarisi", "yok", "404"},
            {DS + "TagByRewriteId?rewriteId=%s", "super-lig", "bogazici-sk", "yok", "404"},
            {DS + "MatchById?matchId=%s", "5101", "5211", "999", "404"}, {DS + "FixtureByMatchId?sportId=1&matchId=%s", "5101", "5211", "999", "404"},
            {DS + "MatchEvents?matchId=%s", "5101", "5211", "999", "404"}, {DS + "MatchCommentary?matchId=%s", "5101", "5121", "999", "404"},
            {DS + "MatchHomeSquad?matchId=%s", "5101", "5211", "999", "404"}, {DS + "MatchAwaySquad?matchId=%s", "5101", "5211", "999", "404"},
            {DS + "MatchStatistics?matchId=%s", "5101", "5211", "999", "404"},
            {DS + "MatchStatisticsPlayerById?matchId=5101&playerId=%s", "101", "301", "701", "404"},
            {DS + "Fixtures?sportId=1&stageId=0&organizationId=%s", "1&seasonId=101", "2&seasonId=201", "9&seasonId=101", "404"},
            {DS + "FixturesDoubleMatch?sportId=1&stageId=0&organizationId=%s", "1&seasonId=101", "2&seasonId=201", "9&seasonId=101", "404"},
            {DS + "FixturesForTeam?sportId=1&organizationId=1&seasonId=101&teamId=%s", "1", "2", "99", "404"},
            {DS + "FixturesForTeamAfterGivenDate?sportId=1&monthsBefore=12&teamId=%s", "1", "7", "99", "404"},
            {DS + "LiveScoreAll?hours=%s", "1", "500", "x", "400"},
            {DS + "LiveScoreNowPlaying?iddaa=0&organizationId=%s", "1", "2", "9", "404"},
            {DS + "LiveScoreNotStarted?iddaa=0&hoursBefore=400&organizationId=%s", "1", "2", "9", "404"},
            {DS + "LiveScoreFinished?iddaa=0&hoursBefore=400&organizationId=%s", "1", "2", "9", "404"},
            {DS + "Standings?sportId=1&organizationId=1&seasonId=101&stageId=0&round=0&type=%s", "0", "1", "x", "400"},
            {AS + "GetStandings?sportId=1&organizationId=1&seasonId=101&stageId=0&round=0&type=%s", "0", "2", "x", "400"},
            {DS + "Seasons?sportId=1&organizationId=%s", "1", "2", "9", "404"}, {DS + "SeasonsForGoals?organizationId=%s", "1", "2", "9", "404"},
            {DS + "SeasonsForHighlights?sportId=1&organizationId=%s", "1", "2", "9", "404"},
            {DS + "SeasonsByOrganizationIdForTeam?sportId=1&teamId=1&organizationId=%s", "1", "3", "9", "404"},
            {DS + "StagesForFixture?sportId=1&organizationId=1&seasonId=%s", "100", "101", "201", "404"},
            {DS + "StagesForStandings?sportId=1&organizationId=1&seasonId=%s", "100", "101", "201", "404"},
            {DS + "StagesForHighlights?sportId=1&organizationId=1&seasonId=%s", "100", "101", "201", "404"},
            {DS + "StagesForGoals?sportId=1&organizationId=1&seasonId=%s", "100", "101", "201", "404"},
            {DS + "OrganizationById?sportId=1&id=%s", "1", "2", "9", "404"}, {AS + "GetOrganizationsNew?organizationType=%s", "1", "2", "9", "[]"},
            {DS + "OrganizationsByTeamId?sportId=1&teamId=%s", "1", "7", "99", "404"},
            {DS + "TeamsByOrganizationId?sportId=1&organizationId=%s", "1", "2", "9", "404"},
            {DS + "TeamById?sportId=1&teamId=%s", "1", "7", "99", "404"}, {DS + "Players?sportId=1&teamId=%s", "1", "7", "99", "404"},
            {DS + "PlayersSeasonStatisticByType?sportId=1&organizationId=1&statisticType=1&count=5&seasonId=%s", "101", "201", "999", "404"},
            {DS + "Galleries?pageSize=2&pageIndex=%s", "1", "2", "x", "400"}, {DS + "Gallery?id=%s", "1", "2", "99", "404"},
            {DS + "GalleryByRewriteId?rewriteId=%s", "derbiden-kareler", "antrenmandan-goruntuler", "yok", "404"},
            {DS + "VideoGalleries?pageSize=1&pageIndex=%s", "1", "2", "x", "400"}, {DS + "VideoGalleryByIdWithItems?id=%s", "1", "2", "99", "404"},
            {DS + "VideoGalleryWithItems?rewriteId=%s", "haftanin-en-iyi-golleri", "efsane-maclar", "yok", "404"},
            {DS + "VideoListWithItemsByRewriteId?rewriteId=%s", "haftanin-en-iyi-golleri", "efsane-maclar", "yok", "404"},
            {DS + "Highlights?sportId=1&stageId=0&organizationId=%s", "1&seasonId=101", "2&seasonId=201", "9&seasonId=101", "404"},
            {DS + "HighlightById?highlightId=%s", "5101", "5211", "5121", "404"},
            {DS + "Goals?stageId=0&live=false&organizationId=%s", "1&seasonId=101", "2&seasonId=201", "9&seasonId=101", "404"},
            {DS + "Videos?sportId=1&stageId=0&live=false&organizationId=%s", "1&seasonId=101", "2&seasonId=201", "9&seasonId=101", "404"},
            {AS + "GetOptaMatchByLigtvId?matchId=%s", "5101", "5211", "999", "404"}, {DS + "OptaMatchByLigtvId?ligtvMatchId=%s", "5101", "5211", "999", "404"},
            {DS + "Comments?pageIndex=1&pageSize=10&childCount=2&contentId=%s", "1", "13", "999", "404"},
            {DS + "CommentsChild?contentId=1&pageIndex=1&pageSize=10&parentId=%s", "1", "0", "x", "400"},
            {"POST /services/DataSecure.svc/json/UserLogin " + CL + "{\"parameters\":{%s}}", "\"UserName\":\"demo\",\"Password\":\"demo123\"",
                    "\"UserName\":\"yeniuye\",\"Password\":\"sifre123\"", "\"UserName\":\"demo\",\"Password\":\"x\"", "\"Status\":0"},
            {AS + "CheckCoupon?deviceId=d&deviceAccounts=a&couponId=%s", "HOSGELDIN2025", "KULLANILDI10", "YOK", "404"},
            {AS + "GetProductListByCouponType?deviceId=d&contentType=%s", "1", "2", "9", "[]"},
            {AS + "GetPurchaseInfoByDeviceId?deviceId=d&itemId=%s", "ligtv.aylik", "ligtv.sezonluk", "", "400"},
        };
        List<String> fails = new ArrayList<>();
        for (String[] r : rows) {
            HttpResponse<String> a = ask(r[0], r[1]), b = ask(r[0], r[2]);
            if (a.statusCode() != 200 || b.statusCode() != 200 || a.body().equals(b.body())
                    || leaves(JsonParser.parseString(a.body())) == 0 || leaves(JsonParser.parseString(b.body())) == 0)
                fails.add(r[0] + " [" + r[1] + " | " + r[2] + "] -> " + a.statusCode() + " " + cut(a.body()) + " | " + b.statusCode() + " " + cut(b.body()));
            checkBad(fails, r[0] + " [" + r[3] + "]", r[4], ask(r[0], r[3]));
        }
        assertTrue(String.join("\n", fails), fails.isEmpty());
    }

    @Test
    public void eachWriteIsReadBackAndABadOneGetsTheErrorTheAppReads() throws Exception {
        String[][] rows = {  // request, input A, input B, bad input, expected error, read-back request, what it shows
            {"POST /contact {\"email\":\"a@b.c\",\"msg\":\"%s\"}", "ileti-A", "ileti-B", "", "400", "GET /_stub/recorded", "%s"},
            {"POST /android/registerdevice?deviceId=dev-1&registrationId=%s", "reg-A", "reg-B", "", "400", "GET /_stub/recorded", "\"registrationId\":\"%s\""},
            {"POST /services/datasecure.svc/json/CommentAdd " + CL + "{\"userLoginParameter\":{\"UserName\":\"demo\",\"Password\":\"demo123\"},"
                    + "\"commentParameter\":{\"ContentId\":13,\"ParentId\":0,\"Body\":\"%s\"}}", "yorum-A", "yorum-B", "", "\"Posted\":false",
                    DS + "Comments?contentId=13&pageIndex=1&pageSize=50&childCount=0", "%s"},
            {"POST /services/DataSecure.svc/json/UserPreRegisterForMobile " + CL + "{\"parameters\":{\"UserName\":\"%s\",\"Email\":\"%s@example.com\","
                    + "\"Password\":\"p\",\"PasswordRe\":\"p\",\"KvkkAccepted\":true}}", "uye-a", "uye-b", "", "\"IsSuccessful\":false",
                    "GET /_stub/recorded", "\"UserName\":\"%s\""},
            {AS + "AndroidUserRegistrationAdd?device=android&userName=demo&registrationId=%s", "push-A", "push-B", "", "400", "GET /_stub/recorded", "\"registrationId\":\"%s\""},
            {AS + "AndroidUserMatchIdOrTeamIdSet?registrationId=push-A&contentType=1&contentId=%s", "3", "9", "99", "404", "GET /_stub/recorded", "\"1:%s\""},
            {AS + "SetCouponStatus?deviceId=d&deviceAccounts=a&statusId=3&couponId=%s", "HOSGELDIN2025", "20252025", "YOK", "404",
                    AS + "CheckCoupon?deviceId=d&deviceAccounts=a&couponId=%s", "\"StatusId\":\"3\""},
            {"PUT /remoteconfig {\"android_min_version_code\":%s,\"backgroundDuration\":\"30\"}", "\"2\"", "\"3\"", "{}", "400",
                    "GET /remoteconfig", "\"android_min_version_code\":%s"},
        };
        List<String> fails = new ArrayList<>();
        for (String[] r : rows) {
            for (String v : new String[]{r[1], r[2]}) {
                HttpResponse<String> w = ask(r[0], v);
                String back = ask(r[5], v).body();
                if (w.statusCode() != 200 || !back.contains(r[6].replace("%s", v))) fails.add(r[0] + " [" + v + "] -> " + w.statusCode() + " " + cut(w.body()) + "; read back " + cut(back));
            }
            checkBad(fails, r[0] + " [" + r[3] + "]", r[4], ask(r[0], r[3]));
        }
        // the goal of the week takes one vote a client; GoalsOfWeekFragment shows its error dialog for any failed vote
        String vote = "GET /events/votegoalsoftheweek?goalId=%s";
        checkBad(fails, vote + " unknown", "404", ask(vote, "999"));
        if (ask(vote, "9002").statusCode() != 200 || !ask("GET /events/goalsoftheweek", "").body().contains("\"isClientVoted\":true")) fails.add(vote + " not read back");
        checkBad(fails, vote + " again", "409", ask(vote, "9003"));
        assertTrue(String.join("\n", fails), fails.isEmpty());
    }
}
