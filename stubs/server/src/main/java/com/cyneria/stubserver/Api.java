/*
 * Answers the app's REST routes from the in-memory data set. register binds each path on the
 * StubServer to a lambda that checks the ids it gets, filters the data and builds a JSON reply
 * with the builder methods below. The lookup helpers turn an unknown id into a notFound error, and
 * malformed input goes through bad(). Api and its routes hold the one Data object the server
 * carried at registration. A few routes write to it (OAuth tokens, Remote Config values, followed
 * teams, device registrations, goal votes), so later reads see those changes. The builders nest
 * one another: a match reply is made of the team, season and score builders, and a news list runs
 * through page before each item is built.
 */
package com.cyneria.stubserver;

import static com.cyneria.stubserver.Data.arr;
import static com.cyneria.stubserver.Data.b;
import static com.cyneria.stubserver.Data.has;
import static com.cyneria.stubserver.Data.i;
import static com.cyneria.stubserver.Data.l;
import static com.cyneria.stubserver.Data.longs;
import static com.cyneria.stubserver.Data.o;
import static com.cyneria.stubserver.Data.objs;
import static com.cyneria.stubserver.Data.page;
import static com.cyneria.stubserver.Data.s;
import static com.cyneria.stubserver.Data.strs;
import static com.cyneria.stubserver.StubServer.bad;
import static com.cyneria.stubserver.StubServer.notFound;

import com.cyneria.stubserver.Data.Ev;
import com.cyneria.stubserver.Data.M;
import com.cyneria.stubserver.StubServer.ApiError;
import com.cyneria.stubserver.StubServer.Raw;
import com.cyneria.stubserver.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The new REST API (network/CyneriaApi.kt, TokenApi.kt): every route computes its answer from the
 * data set. Envelopes: BaseResponse {"Data","Messages","Status"}, BaseResponseSportBill {"Data"},
 * BaseResponseFavoriteTeam {"data","message","success"}; errors are BaseErrorResponse bodies.
 */
final class Api {
    /**
     * The data set that every builder reads. register hands the constructor s.data and also keeps
     * that same reference in its local d, so routes and builders work on one instance and see each
     * other's writes.
     */
    private final Data d;

    Api(Data d) { this.d = d; }

    static JsonObject sb(Object data) { return o("Data", data); }

    /**
     * Messages is always an empty array and Status always 200: failures never reach this envelope,
     * because routes throw instead of returning an error body.
     */
    static JsonObject br(Object data) { return o("Data", data, "Messages", new JsonArray(), "Status", 200); }

    /**
     * The data value comes first and the success flag second. follow passes the same boolean as
     * both, so its data field is just true or false.
     */
    static JsonObject fav(Object data, boolean ok, String msg) { return o("data", data, "message", msg, "success", ok); }

    /**
     * A zero-length body that is still labelled application/json. It is used for writes that have
     * nothing to return (registerdevice, contact, vote).
     */
    static Raw empty(int status) { return new Raw(status, "application/json", new byte[0]); }

    /**
     * UTF-8 text/plain with status 200. The OAuth routes use it for their form-encoded pairs, and
     * rpgetad uses it for a script line.
     */
    static Raw text(String body) { return new Raw(200, "text/plain", body.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }

    /** The values of an "Authorization: OAuth k="v", ..." header. */
    static Map<String, String> oauth(Req r) {
        // LinkedHashMap keeps the header's order. A key that appears twice keeps its first
        // position but takes the last value.
        Map<String, String> m = new LinkedHashMap<>();
        // String.valueOf turns a missing header into the text "null", which the quoted-pair
        // pattern cannot match, so the map comes back empty instead of failing. Example: OAuth
        // oauth_token="abc", oauth_verifier="vabc" gives {oauth_token=abc, oauth_verifier=vabc},
        // each value passed through StubServer.dec.
        java.util.regex.Matcher x = java.util.regex.Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(String.valueOf(r.header("Authorization")));
        while (x.find()) m.put(x.group(1), StubServer.dec(x.group(2)));
        return m;
    }

    /**
     * Registers every route. It must be called once the server's data is in place, because both a
     * and d capture the object s.data holds at this moment.
     */
    static void register(StubServer s) {
        Api a = new Api(s.data);
        Data d = s.data;
        s.open("POST", "/token", s::token);

        // ------------------------------------------------------------ other hosts the app names (web views, image proxy, ad tags, stream tickets)
        s.open("GET", "/ImageProcess.aspx", r -> s.image("/img/process/" + r.qr("i")));
        // Both ad-tag paths return the same empty VAST 3.0 document whatever the query, so the
        // player finds no ad in it.
        for (String p : new String[]{"/gampad/ads", "/gampad/live/ads"})
            s.open("GET", p, r -> new Raw(200, "application/xml", "<VAST version=\"3.0\"></VAST>".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // the rich media ad server (ChekcRichMedia): the booked ad page's URL for the tag, else the no-ad script
        s.open("GET", "/rpgetad.ashx", r -> {
            // The tt query value is looked up in the legacy richMedia object.
            JsonElement ad = d.legacy.getAsJsonObject("richMedia").get(r.qr("tt"));
            // A match is a path that gets d.base in front of it. A miss gives a script that writes
            // only an HTML comment.
            return text(ad == null ? "document.write('<!-- no ad -->')" : d.base + ad.getAsString());
        });
        // The ticket is the hex hashCode of the stream name, then "unique=", then the
        // OctoshapeAuthid value. The same stream and auth id therefore always give the same
        // ticket.
        s.open("POST", "/octoshapeticketlive", r -> new Raw(200, "text/plain",
                (Integer.toHexString(r.qr("octoshapestream").hashCode()) + "unique=" + r.q("OctoshapeAuthid")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));

        // Twitter's OAuth 1.0a sign-in and tweeting (TWAuthActivity, Social.SocialData): a plain stand-in, signatures not checked
        s.open("POST", "/oauth/request_token", r -> {
            // The token is "req", then the hex of the map size plus one, then the hex of
            // System.nanoTime.
            String t = "req" + Integer.toHexString(d.oauth.size() + 1) + Long.toHexString(System.nanoTime());
            // d.oauth holds two kinds of entry. A request token maps to its callback (empty when
            // the client sent none). An access token ("acc" plus the request token) maps to the
            // word access. The routes below tell them apart by that value.
            d.oauth.put(t, oauth(r).getOrDefault("oauth_callback", ""));
            return text("oauth_token=" + t + "&oauth_token_secret=s" + t + "&oauth_callback_confirmed=true");
        });
        s.open("GET", "/oauth/authorize", r -> {
            // A token that is unknown, or whose value is access, is refused. Only a pending
            // request token reaches the page.
            String t = r.qr("oauth_token"), cb = d.oauth.get(t);
            if (cb == null || cb.equals("access")) throw notFound("request token " + t);
            return new Raw(200, "text/html; charset=utf-8", ("<html><body><a href=\"" + cb + "?oauth_token=" + t + "&oauth_verifier=v" + t
                    + "\">Uygulamayı yetkilendir</a></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.open("POST", "/oauth/access_token", r -> {
            String t = oauth(r).get("oauth_token");
            // The request token is removed before the verifier is compared, so a wrong verifier
            // also uses the token up. A second exchange with the same token then fails with 401.
            if (t == null || d.oauth.remove(t) == null || !("v" + t).equals(oauth(r).get("oauth_verifier"))) throw new ApiError(401, "request token or verifier rejected");
            // The access token is the request token with "acc" in front, stored with the value
            // access. That value is what the tweet route checks.
            d.oauth.put("acc" + t, "access");
            return text("oauth_token=acc" + t + "&oauth_token_secret=sacc" + t + "&screen_name=ligtvfan");
        });
        s.open("POST", "/1.1/statuses/update.json", r -> {
            // Only a token stored with the value access may post. A missing oauth_token becomes
            // the lookup key "null" through String.valueOf.
            if (!"access".equals(d.oauth.get(String.valueOf(oauth(r).get("oauth_token"))))) throw new ApiError(401, "invalid or expired token");
            // The tweet is recorded first, so the id_str built next already counts it.
            s.record("tweet", r, o("status", r.qr("status")));
            // id_str is the size of d.recorded as text.
            return o("id_str", String.valueOf(d.recorded.size()), "text", r.q("status"));
        });

        // ------------------------------------------------------------ config
        s.post("/config/json", r -> a.config(r));
        s.post("/config/parametric/json", r -> a.parametric(r));
        // Firebase Remote Config (stubs/firebase-config fetches it): the values its console holds; a PUT publishes new ones in their place
        s.open("GET", "/remoteconfig", r -> d.remoteConfig);
        s.open("PUT", "/remoteconfig", r -> {
            JsonObject c = r.json();
            // Every value must be a JSON primitive. Objects and arrays are refused, and so is a
            // JSON null, because Gson's JsonNull is not a JsonPrimitive. A refusal leaves the
            // current values in place.
            if (c.entrySet().stream().anyMatch(e -> !e.getValue().isJsonPrimitive())) throw bad("remote config values must be strings, numbers or booleans");
            // The whole set is replaced, not merged: a key missing from the PUT body is gone
            // afterwards.
            d.remoteConfig = c;
            return c;
        });

        // ------------------------------------------------------------ news
        s.get("/news/mostviewed/count/{count}", r -> {
            long n = r.pl("count");
            // A count of zero or less is refused before any sorting.
            if (n <= 0) throw bad("count must be positive");
            List<JsonObject> l = d.newsSorted();
            // List.sort is stable, so news with equal hits keep newsSorted's order. Negating the
            // hits puts the highest first.
            l.sort(Comparator.comparing((JsonObject x) -> -l(x, "hits")));
            // A count larger than the list is clipped: count 50 over 12 news gives all 12.
            // newsList then reports 12 as the total, because it counts the list it is given.
            return a.newsList(l.subList(0, (int) Math.min(n, l.size())), null, null);
        });
        s.get("/news/mostcommented/{range}", r -> {
            long days = r.pl("range");
            if (days <= 0) throw bad("range must be positive");
            // The test is !isBefore, so a story exactly at d.start minus the range is kept. With
            // range 7, everything from seven days before d.start onward stays.
            List<JsonObject> l = d.newsSorted().stream().filter(x -> !d.at(x).isBefore(d.start.minusDays(days))).collect(Collectors.toList());
            // Most comments first. Unlike the routes with paging, this list is returned whole.
            l.sort(Comparator.comparing((JsonObject x) -> -l(x, "comments")));
            return a.newsList(l, null, null);
        });
        // The two booleans choose whether newsDetail adds related news and tags. The plain id
        // route gets neither.
        s.get("/news/id/{id}", r -> a.newsDetail(a.news(r.pl("id")), false, false));
        s.get("/news/id/{id}/related", r -> a.newsDetail(a.news(r.pl("id")), true, false));
        s.get("/news/id/{id}/relatedwithtags", r -> a.newsDetail(a.news(r.pl("id")), true, true));
        // byRewriteId reads only the rewriteid segment, so the {related} segment is never used and
        // both forms answer alike.
        s.get("/news/rewriteid/{rewriteid}/{related}", a::byRewriteId);
        s.get("/news/rewriteid/{rewriteid}", a::byRewriteId);
        // The same handler is bound with and without the trailing slash.
        s.get("/news/tag/", a::tagNews);
        s.get("/news/tag", a::tagNews);
        // Only news whose showcase flag is set, paged with pageIndex and pageSize.
        s.get("/news/showcase", r -> a.newsList(d.newsSorted().stream().filter(x -> b(x, "showcase")).collect(Collectors.toList()), r.qi("pageIndex"), r.qi("pageSize")));
        s.get("/news/tagid/{tagId}", r -> a.newsList(a.newsByTag(a.tag(r.pl("tagId"))), r.qi("pageIndex"), r.qi("pageSize")));
        // The /mobile form gives exactly the same answer as the plain tag route.
        s.get("/news/tagid/{tagId}/mobile", r -> a.newsList(a.newsByTag(a.tag(r.pl("tagId"))), r.qi("pageIndex"), r.qi("pageSize")));
        s.get("/news/matchid/{matchId}", r -> {
            // a.match is called only to validate the id. The filter then keeps news whose match
            // key equals that id.
            M m = a.match(r.pl("matchId"));
            return a.newsList(d.newsSorted().stream().filter(x -> l(x, "match") == m.id).collect(Collectors.toList()), null, null);
        });
        s.get("/news/multitags", r -> {
            // tagList splits on & or comma. An empty or missing value gives an empty list, and
            // containsAll of an empty list is true, so every news is then returned.
            List<String> t = a.tagList(r.q("tagRewriteIdsWithAndSeperator"));
            return a.newsList(d.newsSorted().stream().filter(x -> d.newsTags(x).containsAll(t)).collect(Collectors.toList()), r.qi("pageIndex"), r.qi("pageSize"));
        });
        s.get("/news/suggestedvideonewsbyhitcount", r -> {
            List<String> t = a.tagList(r.q("tagRewriteId"));
            // Only news with a video. An empty tag list turns the tag filter off; otherwise
            // sharing one tag is enough.
            List<JsonObject> l = d.newsSorted().stream().filter(x -> has(x, "video"))
                    .filter(x -> t.isEmpty() || d.newsTags(x).stream().anyMatch(t::contains)).collect(Collectors.toList());
            l.sort(Comparator.comparing((JsonObject x) -> -l(x, "hits")));
            return a.newsList(l, r.qi("pageIndex"), r.qi("pageSize"));
        });
        // Authors in ascending sort order, each built by author() with his three latest tagged
        // news.
        s.get("/news/activeauthors", r -> br(d.authors.stream().sorted(Comparator.comparing(x -> i(x, "sort"))).map(a::author).collect(Collectors.toList())));
        // One path segment after /news. cdnNews accepts either a rewrite id or a numeric id, with
        // or without .json.
        s.open("GET", "/news/{cdn}", r -> a.cdnNews(r.p("cdn")));

        // ------------------------------------------------------------ galleries, video lists, highlights, goals
        s.get("/gallery/galleries", r -> {
            String t = r.q("tagRewriteId");
            // A null or empty tagRewriteId lists every gallery. The rest are sorted newest first
            // by d.at.
            List<JsonObject> l = d.galleries.stream().filter(g -> t == null || t.isEmpty() || strs(g, "tags").contains(t))
                    .sorted(Comparator.comparing((JsonObject g) -> d.at(g)).reversed()).collect(Collectors.toList());
            // TotalPhotoGalleryCount is the size of the filtered list before paging, so it stays
            // the same on every page.
            return br(o("PhotoGalleries", page(l, r.qi("pageIndex"), r.qi("pageSize")).stream().map(a::gallery).collect(Collectors.toList()),
                    "TotalPhotoGalleryCount", l.size()));
        });
        s.get("/gallery/gallerywithnextgalleries", r -> {
            String rw = r.qr("rewriteId");
            // The first gallery whose rewriteId matches is used; none gives notFound.
            JsonObject g = d.galleries.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElseThrow(() -> notFound("gallery " + rw));
            List<JsonObject> images = new ArrayList<>();
            // Images are numbered from 1 to the gallery's image count, and image k's key is id-k.
            // Example: gallery 12 with 3 images gives 12-1, 12-2 and 12-3, each used as both full
            // path and thumbnail.
            for (int k = 1; k <= i(g, "images"); k++)
                images.add(o("PhotoGalleryId", l(g, "id"), "Name", s(g, "name"), "RewriteId", rw, "SortOrder", k,
                        "Description", s(g, "name") + " - " + k + ". fotoğraf", "ImageFullPath", d.img("gallery", l(g, "id") + "-" + k),
                        "GalleryThumbFullPath", d.img("gallery", l(g, "id") + "-" + k)));
            List<JsonObject> next = new ArrayList<>();
            // With withNextGallery, up to three other galleries follow in data-set order. x != g
            // compares references, so only the shown gallery itself is skipped.
            if (r.qb("withNextGallery"))
                for (JsonObject x : d.galleries) if (x != g && next.size() < 3) next.add(a.gallery(x));
            return br(o("PhotoGallery", a.gallery(g), "PhotoGalleryImages", images, "NextPhotoGalleries", next));
        });
        s.get("/videolist/videolistpagination", r -> {
            // Video lists are sorted newest first by d.at before paging. creationDate is given in
            // local form and modifiedDate in Istanbul form, from the same instant.
            List<JsonObject> l = d.videoLists.stream().sorted(Comparator.comparing((JsonObject x) -> d.at(x)).reversed()).collect(Collectors.toList());
            return br(o("collection", page(l, r.qi("pageIndex"), r.qi("pageSize")).stream().map(x -> o("id", l(x, "id"), "title", s(x, "title"),
                    "rewriteId", s(x, "rewriteId"), "thumbnail", d.img("videolist", l(x, "id")), "thumbnailMedium", d.img("videolist", l(x, "id")),
                    "thumbnailLarge", d.img("videolist", l(x, "id")), "hitCount", l(x, "hits"), "creationDate", Data.local(d.at(x)),
                    "modifiedDate", Data.istanbul(d.at(x)), "status", true)).collect(Collectors.toList())));
        });
        s.get("/videolist/videolistdetails", r -> {
            String rw = r.qr("videoListRewriteId");
            // The list is found by its rewrite id; its items keep their stored order, each with a
            // list video URL.
            JsonObject v = d.videoLists.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElseThrow(() -> notFound("video list " + rw));
            return br(o("videoListId", l(v, "id"), "videoListTitle", s(v, "title"), "videoListRewriteId", rw, "videoListDescription", s(v, "description"),
                    "videoListThumbnail", d.img("videolist", l(v, "id")),
                    "videoListDetails", objs(v, "items").stream().map(x -> o("id", l(x, "id"), "title", s(x, "title"), "rewriteId", s(x, "rewriteId"),
                            "thumbnail", d.img("video", l(x, "id")), "video", d.video("list", l(x, "id")), "status", 1,
                            "creationDate", Data.local(d.at(x)), "modifiedDate", Data.local(d.at(x)))).collect(Collectors.toList())));
        });
        s.get("/api/highlights/highlightsbyorgseateamId", r -> {
            // All three ids are optional. Each one left out drops its condition from the filter.
            Long org = r.ql("organizationId"), season = r.ql("seasonId"), team = r.ql("teamId");
            // check verifies that the organization and season belong together only when both are
            // given. The team is checked only for existence.
            a.check(org, season, null, team);
            return sb(o("highlights", a.highlights(m -> (org == null || m.org == org) && (season == null || m.season == season) && (team == null || m.involves(team)))));
        });
        s.get("/highlights/highlightsbyround", r -> {
            // roundFilter needs at least one of organizationId, seasonId or stageId and throws
            // bad() otherwise.
            Predicate<M> f = a.roundFilter(r);
            return sb(o("highlights", a.highlights(f)));
        });
        // This path and the /events one just below give the same organization tree: seasons with
        // stages and rounds.
        s.get("/highlights/seasonsstagesroundsbyorgrewriteidV2", r -> sb(o("organization", a.organization(a.orgByRewrite(r.qr("organizationRewriteId")), null))));
        s.get("/events/seasonsstagesroundsbyorgrewriteidV2", r -> sb(o("organization", a.organization(a.orgByRewrite(r.qr("organizationRewriteId")), null))));
        s.get("/highlights/organizationsseasonsbyteamrewriteid", r -> {
            // Unlike the team routes that take a number, this one is found by rewrite id only.
            JsonObject t = a.teamByRewrite(r.qr("teamRewriteId"));
            return sb(o("teamId", l(t, "id"), "organizations", a.orgsOfTeam(l(t, "id"))));
        });
        s.get("/events/goalsoftheweek", a::goalsOfWeek);
        s.get("/events/votegoalsoftheweek", a::vote);
        s.get("/events/playersgoalsevents", r -> {
            // requireNonNullElseGet calls the supplier only when playerId is missing, and that
            // supplier throws. A missing id therefore becomes bad() instead of a null.
            long pid = Objects.requireNonNullElseGet(r.ql("playerId"), () -> { throw bad("missing playerId"); });
            // Called only to validate the id, so an unknown player gives notFound even though no
            // goal would match.
            a.player(pid);
            List<JsonObject> l = new ArrayList<>();
            // Goals are taken from started matches only, scanning d.matches and each match's
            // events in stored order.
            for (M m : d.matches)
                for (Ev e : m.events)
                    if (e.goal() && e.p == pid && m.started())
                        l.add(o("matchId", m.id, "matchDate", Data.istanbul(m.kickoff), "round", m.round, "homeTeam", a.team(m.homeJ(), m.score()[0]),
                                "awayTeam", a.team(m.awayJ(), m.score()[1]), "highlightVideoUrl", m.highlight() ? d.video("highlight", m.id) : null,
                                "highlightPageLink", "/mac-ozetleri/" + s(m.orgJ(), "rewriteId"), "matchEvents", a.goalEvent(e)));
            // The collected goals are reversed before paging, so the reply runs opposite to
            // d.matches order.
            java.util.Collections.reverse(l);
            return br(o("collection", page(l, r.qi("pageIndex"), r.qi("pageSize"))));
        });
        // Only started matches of the round filter are kept, each built by goalEntity with its
        // goal list.
        s.get("/events/matcheventsbyround", r -> br(o("events", d.matchesOf(a.roundFilter(r).and(M::started)).stream().map(a::goalEntity).collect(Collectors.toList()))));
        s.get("/events/matcheventswithreadyinfo", r -> {
            Long id = r.ql("MatchId");
            // The query key is capitalised MatchId, unlike the other routes' matchId.
            if (id == null) throw bad("missing MatchId");
            return br(a.goalEntity(a.match(id)));
        });

        // ------------------------------------------------------------ favourites, push, contact
        s.post("/android/follow", r -> a.follow(r, true));
        s.post("/android/unfollow", r -> a.follow(r, false));
        // deviceId and registrationId are both read with qr.
        s.post("/android/registerdevice", r -> {
            String reg = r.qr("registrationId"), dev = r.qr("deviceId");
            // A later registration for the same deviceId replaces the earlier one.
            d.devices.put(dev, reg);
            s.record("registerdevice", r, o("deviceId", dev, "registrationId", reg));
            return empty(200);
        });
        s.get("/android/followedby", r -> {
            String dev = r.qr("deviceId");
            // An unknown device gives an empty list with success true. follow stores only ids it
            // has found in teamById, so each topic it stored finds a team name.
            return fav(d.follows.getOrDefault(dev, java.util.Set.of()).stream().map(t -> o("topicId", t, "topicName", s(d.teamById.get(t), "name")))
                    .collect(Collectors.toList()), true, "");
        });
        s.post("/contact", r -> {
            JsonObject b = r.json();
            String email = s(b, "email"), msg = s(b, "msg");
            // The email only has to contain an @; anything more is not checked.
            if (email == null || !email.contains("@")) throw bad("a valid email is required");
            // A msg of only whitespace counts as missing. Either failure stops the request before
            // anything is recorded.
            if (msg == null || msg.isBlank()) throw bad("msg is required");
            s.record("contact", r, b);
            return empty(200);
        });

        // ------------------------------------------------------------ sports data: seasons, stages, rounds, standings
        s.get("/api/seasons", r -> sb(a.seasonsOld(x -> true)));
        s.get("/api/seasons/sportid/{sportId}", r -> { long sp = r.pl("sportId"); return sb(a.seasonsOld(x -> l(x, "sportId") == sp)); });
        s.get("/api/seasons/sportid/{sportId}/organizationid/{organizationId}", r -> {
            long sp = r.pl("sportId"); JsonObject org = a.org(r.pl("organizationId"));
            // x == org compares references. That works because a.org returns the stored object
            // from orgById.
            return sb(a.seasonsOld(x -> x == org && l(x, "sportId") == sp));
        });
        s.get("/api/seasons/organizationid/{organizationId}", r -> { JsonObject org = a.org(r.pl("organizationId")); return sb(a.seasonsOld(x -> x == org)); });
        s.get("/api/seasons/organizationid/{organizationId}/teamid/{teamId}", r -> {
            JsonObject org = a.org(r.pl("organizationId")); long t = l(a.team(r.pl("teamId")), "id");
            // Seasons of this organization whose team list holds the team. A team that never
            // played in it gives an empty list, not notFound.
            return sb(objs(org, "seasons").stream().filter(x -> longs(x, "teams").contains(t)).map(x -> a.seasonOld(org, x)).collect(Collectors.toList()));
        });
        // The season's organization is found by seasonOrg, and the reply is a one-element list.
        s.get("/api/seasons/seasonid/{seasonId}", r -> { JsonObject x = a.season(r.pl("seasonId")); return sb(List.of(a.seasonOld(d.seasonOrg(l(x, "id")), x))); });
        s.get("/api/fixture/seasons/teamid/{teamId}", r -> {
            long t = l(a.team(r.pl("teamId")), "id");
            // oldest first: the app reverses this list to offer the newest season first
            List<JsonObject> seasons = d.seasonsOfTeam(t).stream().map(x -> a.seasonNew(d.seasonOrg(l(x, "id")), x)).collect(Collectors.toList());
            // The list from seasonsOfTeam is reversed here after mapping.
            java.util.Collections.reverse(seasons);
            return sb(seasons);
        });
        s.get("/api/stages/organizationid/{organizationId}/seasonid/{seasonId}", r -> {
            JsonObject org = a.org(r.pl("organizationId")), x = a.season(r.pl("seasonId"));
            // The season must belong to the organization in the path; otherwise notFound names
            // both ids.
            if (d.seasonOrg(l(x, "id")) != org) throw notFound("season " + l(x, "id") + " of organization " + l(org, "id"));
            return sb(objs(x, "stages").stream().map(st -> a.stageOld(st, true)).collect(Collectors.toList()));
        });
        s.get("/api/stages/seasonid/{seasonId}", r -> sb(objs(a.season(r.pl("seasonId")), "stages").stream().map(st -> a.stageOld(st, true)).collect(Collectors.toList())));
        s.get("/api/stages/stageid/{stageId}", r -> sb(List.of(a.stageOld(a.stage(r.pl("stageId")), true))));
        // POST with a JSON body. The body's stageId, when present, replaces the one in the path.
        s.post("/api/stages/{stageId}", r -> {
            JsonObject b = r.json();
            long stId = has(b, "stageId") ? l(b, "stageId") : r.pl("stageId");
            JsonObject st = a.stage(stId);
            // A seasonId in the body must be the stage's own season. Without it, any existing
            // stage is accepted.
            if (has(b, "seasonId") && l(b, "seasonId") != l(d.seasonOfStage.get(stId), "id")) throw notFound("stage " + stId + " in season " + l(b, "seasonId"));
            // A round in the body picks that round's table. Without one, standing() falls back to
            // the stage's standing round.
            return sb(a.standing(st, has(b, "round") ? i(b, "round") : null));
        });
        s.get("/api/standings/organizations/{organizationId}/seasons/{seasonId}/rounds/{round}", r -> {
            JsonObject org = a.org(r.pl("organizationId")), x = a.season(r.pl("seasonId"));
            if (d.seasonOrg(l(x, "id")) != org) throw notFound("season " + l(x, "id") + " of organization " + l(org, "id"));
            // The table is always that of the season's first stage. The long round from the path
            // is cast to int, and standing() checks its range.
            return sb(a.standing(d.firstStage(x), (int) r.pl("round")));
        });
        s.get("/api/standing/teamid/{teamId}", r -> sb(a.orgsOfTeam(l(a.team(r.pl("teamId")), "id"))));
        s.get("/api/standings/head2head/{matchId}", r -> sb(a.head2head(a.match(r.pl("matchId")))));
        s.get("/api/rounds/organizationid/{organizationId}/seasonid/{seasonId}/stageid/{stageId}", r -> {
            // All three path ids are checked, including that the stage belongs to the season and
            // the season to the organization.
            a.check(r.pl("organizationId"), r.pl("seasonId"), r.pl("stageId"), null);
            JsonObject st = a.stage(r.pl("stageId"));
            List<JsonObject> l = new ArrayList<>();
            // One roundOld entry for each round from 1 to the stage's round count.
            for (int k = 1; k <= i(st, "rounds"); k++) l.add(a.roundOld(st, k));
            return sb(l);
        });

        // ------------------------------------------------------------ organizations and teams
        s.get("/api/organizations", r -> sb(d.orgs.stream().map(x -> a.organization(x, null)).collect(Collectors.toList())));
        // Organizations whose sportId equals the path value, each with all of its seasons.
        s.get("/api/organizations/sportid/{sportId}", r -> { long sp = r.pl("sportId"); return sb(d.orgs.stream().filter(x -> l(x, "sportId") == sp).map(x -> a.organization(x, null)).collect(Collectors.toList())); });
        s.get("/api/organizations/organizationid/{organizationId}", r -> sb(List.of(a.organization(a.org(r.pl("organizationId")), null))));
        // This and the v3 path below give the same single organization object, not a list.
        s.get("/api/organizations/rewriteid/{rewriteId}", r -> sb(a.organization(a.orgByRewrite(r.p("rewriteId")), null)));
        s.get("/api/organizations/v3/rewriteid/{rewriteId}", r -> sb(a.organization(a.orgByRewrite(r.p("rewriteId")), null)));
        s.get("/api/organizations/sportid/{sportId}/teamid/{teamId}", r -> {
            long sp = r.pl("sportId"), t = l(a.team(r.pl("teamId")), "id");
            // orgsOfTeam already limits the seasons to those with the team. This filter then keeps
            // organizations of the given sport.
            return sb(a.orgsOfTeam(t).stream().filter(x -> l(d.orgById.get(l(x, "id")), "sportId") == sp).collect(Collectors.toList()));
        });
        // orgDetails groups the team's seasons by season name.
        s.get("/api/organizations/GetOrganizationsFromSeasonByTeamId/{teamId}", r -> sb(a.orgDetails(l(a.team(r.pl("teamId")), "id"))));
        s.get("/api/organizations/teamidqueue/{teamId}", r -> {
            // the followed team ids joined by '&': one row a team, with its current season
            List<Object> rows = new ArrayList<>();
            // The path value is split on '&' literally, so the ids arrive as one segment. Each id
            // goes through teamByAny, which takes digits as a numeric id and anything else as a
            // rewrite id.
            for (String id : r.p("teamId").split("&")) {
                JsonObject t = a.teamByAny(id);
                // The first season that seasonsOfTeam returns stands for the team's season.
                rows.add(o("seasonItem", a.seasonItem(d.seasonsOfTeam(l(t, "id")).get(0)), "teamItem", a.team(t, null)));
            }
            return sb(rows);
        });
        s.get("/api/teams/organizations/{organizationId}/seasons/{seasonId}", r -> {
            JsonObject org = a.org(r.pl("organizationId")), x = a.season(r.pl("seasonId"));
            // The season must belong to the organization. The teams come from the season's team
            // list, in its order.
            if (d.seasonOrg(l(x, "id")) != org) throw notFound("season " + l(x, "id") + " of organization " + l(org, "id"));
            return sb(a.teamsOf(x));
        });
        // This one and the rewrite-id route below take the organization's current season from
        // d.currentSeason.
        s.get("/api/teams/organizations/{organizationId}", r -> sb(a.teamsOf(d.currentSeason(a.org(r.pl("organizationId"))))));
        s.get("/api/teams/organization/rewriteid/{rewriteId}", r -> sb(a.teamsOf(d.currentSeason(a.orgByRewrite(r.p("rewriteId"))))));
        // teamFull adds the team's players to the plain team object.
        s.get("/api/teams/rewriteid/{rewriteId}", r -> sb(List.of(a.teamFull(a.teamByRewrite(r.p("rewriteId"))))));
        s.get("/api/teams/{teamId}", r -> sb(List.of(a.teamFull(a.team(r.pl("teamId"))))));

        // ------------------------------------------------------------ players, squads, statistics
        s.get("/api/players/rewriteid/{rewriteId}", r -> {
            JsonObject p = d.playerByRewrite(r.p("rewriteId"));
            // A rewrite id that matches no player gives notFound.
            if (p == null) throw notFound("player " + r.p("rewriteId"));
            return sb(List.of(a.playerFull(p)));
        });
        // Players as d.teamPlayers lists them, each built by a.player.
        s.get("/api/players/teams/{teamId}", r -> sb(d.teamPlayers(l(a.team(r.pl("teamId")), "id")).stream().map(a::player).collect(Collectors.toList())));
        s.get("/api/players/{playerId}", r -> sb(List.of(a.playerFull(a.player(r.pl("playerId"))))));
        s.get("/api/squad/seasonid/{seasonId}/teamid/{teamId}", r -> {
            JsonObject x = a.season(r.pl("seasonId")); long t = l(a.team(r.pl("teamId")), "id");
            // The team must appear in the season's team list, even if the player lookup would work
            // anyway.
            if (!longs(x, "teams").contains(t)) throw notFound("team " + t + " in season " + l(x, "id"));
            return sb(d.teamPlayers(t).stream().map(p -> {
                // Indices into playerSeason's array, as the keys they fill across this class show:
                // 0 appearances, 1 starts, 2 goals, 3 assists, 4 yellow cards, 5 red cards, 6
                // minutes played, 7 subbed on, 8 subbed off, 9 penalty goals.
                int[] st = d.playerSeason(l(p, "id"), l(x, "id"));
                return o("id", l(p, "id"), "name", s(p, "name"), "no", l(p, "no"), "position", Data.pos(p), "country", s(p, "country"),
                        "imageUrl", d.img("player", l(p, "id")), "rewriteId", s(p, "rewriteId"), "appearances", st[0], "goal", st[2],
                        "assist", st[3], "yellowCard", st[4], "redCard", st[5]);
            }).collect(Collectors.toList()));
        });
        // No team filter, so the boards cover every team in the season.
        s.get("/api/statistics/lite/seasonid/{seasonId}", r -> sb(a.statisticsLite(a.season(r.pl("seasonId")), null)));
        s.get("/api/statistics/lite/seasonid/{seasonId}/teamid/{teamId}", r -> {
            JsonObject x = a.season(r.pl("seasonId")); long t = l(a.team(r.pl("teamId")), "id");
            // The same season-membership check as the squad route, before the boards are limited
            // to this team.
            if (!longs(x, "teams").contains(t)) throw notFound("team " + t + " in season " + l(x, "id"));
            return sb(a.statisticsLite(x, t));
        });
        s.get("/api/statistics/player/v2/rewriteid/{rewriteId}", r -> {
            JsonObject p = d.playerByRewrite(r.p("rewriteId"));
            if (p == null) throw notFound("player " + r.p("rewriteId"));
            // The BaseResponse envelope here, unlike the sb envelope of the routes around it.
            return br(a.playerStatistics(p));
        });
        s.get("/api/stat/player/goals/organizationid/{organizationId}/seasonId/{seasonId}", r -> {
            JsonObject org = a.org(r.pl("organizationId")), x = a.season(r.pl("seasonId"));
            if (d.seasonOrg(l(x, "id")) != org) throw notFound("season " + l(x, "id") + " of organization " + l(org, "id"));
            // Index 2 means goals. Players with zero are left out and the order is highest first,
            // with no limit on length.
            return sb(a.playerCounts(x, null, 2).stream().map(e -> o("count", e.getValue(), "player", a.player(d.playerById.get(e.getKey())))).collect(Collectors.toList()));
        });
        s.get("/api/stat/player/organizationid/{organizationId}/seasonid/{seasonId}/playerid/{playerId}", r -> {
            JsonObject org = a.org(r.pl("organizationId")), x = a.season(r.pl("seasonId")), p = a.player(r.pl("playerId"));
            if (d.seasonOrg(l(x, "id")) != org) throw notFound("season " + l(x, "id") + " of organization " + l(org, "id"));
            int[] st = d.playerSeason(l(p, "id"), l(x, "id"));
            // The shot and index figures are derived from the season totals: totalShots = goals*3
            // + appearances, on target = goals*2 + appearances/2 in integer division, index =
            // goals*10 + assists*5 + appearances. Example: 4 goals, 2 assists and 10 appearances
            // give 22 shots, 13 on target and an index of 60.
            return sb(List.of(o("player", a.player(p), "seasonOld", a.seasonOld(org, x), "appearances", st[0], "gamesPlayed", st[0], "starts", st[1],
                    "goals", st[2], "goalAssists", st[3], "timePlayed", st[6], "substituteOn", st[7], "substituteOff", st[8], "penaltyGoals", st[9],
                    "totalShots", st[2] * 3 + st[0], "shotsOnTargetIncGoals", st[2] * 2 + st[0] / 2, "index", st[2] * 10 + st[3] * 5 + st[0])));
        });
        s.get("/api/stat/player/matchid/{matchId}", r -> {
            M m = a.match(r.pl("matchId"));
            Map<Long, Integer> c = new LinkedHashMap<>();
            // Own goals are excluded by name. merge starts each scorer at 1, and LinkedHashMap
            // keeps the order of each scorer's first goal.
            for (Ev e : m.events) if (e.goal() && !e.t.equals("owngoal")) c.merge(e.p, 1, Integer::sum);
            return sb(c.entrySet().stream().map(e -> o("count", e.getValue(), "player", a.player(d.playerById.get(e.getKey())))).collect(Collectors.toList()));
        });
        s.get("/api/stat/player/matchid/{matchId}/playerid/{playerId}", r -> {
            M m = a.match(r.pl("matchId")); JsonObject p = a.player(r.pl("playerId")); long pid = l(p, "id");
            // The player's current team must be one of the two sides; otherwise notFound.
            if (!m.involves(l(p, "teamId"))) throw notFound("player " + pid + " in match " + m.id);
            int mins = m.minutes(pid);
            // A negative minute count from m.minutes gives an empty list instead of a row.
            if (mins < 0) return sb(List.of());
            long goals = m.events.stream().filter(e -> e.goal() && e.p == pid).count(), ast = m.events.stream().filter(e -> e.goal() && e.a == pid).count();
            // seed = (playerId*7 + matchId) % 10 drives the made-up figures. Example: player 3 in
            // match 40 gives (21+40)%10 = 1, so total_pass 24, accurate_pass 18, touches 35, fouls
            // 1, was_fouled 1 and shots equal to goals.
            int seed = (int) ((pid * 7 + m.id) % 10);
            // saves appear only for the Kaleci position: the team's saves figure, index 0 when the
            // player's team is at home and 1 otherwise.
            return sb(List.of(o("match_id", m.id, "sport_id", 1, "player", a.player(p), "mins_played", mins, "goals", goals, "goal_assist", ast,
                    "yellow_card", m.events.stream().filter(e -> e.t.equals("yellow") && e.p == pid).count(),
                    "red_card", m.events.stream().filter(e -> e.t.equals("red") && e.p == pid).count(),
                    "total_scoring_att", goals + seed / 3, "ontarget_scoring_att", goals + seed / 5, "total_pass", 20 + seed * 4,
                    "accurate_pass", 15 + seed * 3, "touches", 30 + seed * 5, "fouls", seed % 3, "was_fouled", seed % 4,
                    "saves", Data.pos(p).equals("Kaleci") ? m.stat("saves", m.home == l(p, "teamId") ? 0 : 1) : 0)));
        });
        s.get("/api/stat/match/matchid/{matchId}", r -> {
            M m = a.match(r.pl("matchId"));
            // A match that has not started gives an empty list, so no zeroed rows are sent.
            if (!m.started()) return sb(List.of());
            List<JsonObject> l = new ArrayList<>();
            // Index 0 is the home side and 1 the away side. Conceded goals, fouls suffered and
            // shots conceded are read from the other index, 1 - k.
            for (int k = 0; k < 2; k++) {
                int[] sc = m.score();
                // Tackles are made up from fouls: totalTackle = 14 + fouls and won = 8 + fouls/2.
                // For example, 12 fouls give 26 and 14.
                l.add(o("matchId", m.id, "homeTeam", a.team(m.homeJ(), null), "awayTeam", a.team(m.awayJ(), null), "seasonOld", a.seasonOld(m.orgJ(), m.seasonJ()),
                        "totalGoals", sc[k], "totalGoalsConceded", sc[1 - k], "totalScoringAtt", m.stat("shots", k), "totalPass", m.stat("passes", k),
                        "totalAccuratePass", m.stat("accuratePasses", k), "totalFouls", m.stat("fouls", k), "totalWasFoule", m.stat("fouls", 1 - k),
                        "totalYellowCard", m.count("yellow", k), "totalRedCard", m.count("red", k), "totalTackle", 14 + m.stat("fouls", k),
                        "totalWonTackle", 8 + m.stat("fouls", k) / 2, "totalAttemptsConcededObox", m.stat("shots", 1 - k) / 2,
                        "totalGoalsConcededIbox", sc[1 - k], "totalGoalsConcededObox", 0));
            }
            return sb(l);
        });
        s.get("/api/stat/match-of-teams/matchid/{matchId}", r -> {
            M m = a.match(r.pl("matchId"));
            if (!m.started()) return sb(List.of());
            List<JsonObject> l = new ArrayList<>();
            // Two rows, home then away. shotOffTarget is shots minus onTarget, and possession is
            // sent as a string.
            for (int k = 0; k < 2; k++)
                l.add(o("matchId", m.id, "teamId", k == 0 ? m.home : m.away, "period", 0, "possessionPercentage", String.valueOf(m.stat("possession", k)),
                        "totalScoringAtt", m.stat("shots", k), "ontargetScoringAtt", m.stat("onTarget", k), "shotOffTarget", m.stat("shots", k) - m.stat("onTarget", k),
                        "wonCorners", m.stat("corners", k), "cornerTaken", m.stat("corners", k), "fouls", m.stat("fouls", k), "totalOffside", m.stat("offsides", k),
                        "totalPass", m.stat("passes", k), "accuratePass", m.stat("accuratePasses", k), "saves", m.stat("saves", k),
                        "yellowCard", m.count("yellow", k), "totalYelCard", m.count("yellow", k), "redCard", m.count("red", k), "totalRedCard", m.count("red", k),
                        "goals", m.score()[k], "goalsConceded", m.score()[1 - k]));
            return sb(l);
        });
        s.get("/api/stat/head2head/matchid/{matchId}/hometeam/{homeTeam}/awayteam/{awayTeam}", r -> {
            M m = a.match(r.pl("matchId"));
            // The path teams must equal the match's home and away in that order. Swapped ids give
            // notFound.
            if (r.pl("homeTeam") != m.home || r.pl("awayTeam") != m.away) throw notFound("teams " + r.p("homeTeam") + "/" + r.p("awayTeam") + " in match " + m.id);
            return sb(a.head2head(m));
        });

        // ------------------------------------------------------------ fixtures and matches
        s.get("/api/fixture/head2head/{team1}/between/{team2}", r -> {
            long t1 = l(a.team(r.pl("team1")), "id"), t2 = l(a.team(r.pl("team2")), "id");
            // Only finished meetings of the two teams, reversed from the order matchesOf returns
            // them.
            List<M> l = d.matchesOf(m -> m.involves(t1) && m.involves(t2) && m.finished());
            java.util.Collections.reverse(l);
            return sb(a.matches(l));
        });
        // The current round of the main organization's current season, first stage only.
        s.get("/api/fixture/rewriteid/current/", r -> a.currentFixture(d.mainOrg()));
        s.get("/api/fixture/rewriteid/current/{rewriteId}", r -> {
            String rw = r.p("rewriteId");
            // An empty rewrite id means the main organization, and the team lookup is skipped.
            JsonObject t = rw.isEmpty() ? null : d.teamByRewrite(rw);
            // A team rewrite id is tried first and gives that team's matches in its current
            // seasons.
            if (t != null) return sb(a.matches(d.matchesOf(m -> m.involves(l(t, "id")) && b(m.seasonJ(), "current"))));
            // If no team matches, the value must be an organization rewrite id; anything else ends
            // in notFound from orgByRewrite.
            return a.currentFixture(rw.isEmpty() ? d.mainOrg() : a.orgByRewrite(rw));
        });
        s.get("/api/fixture/teamid/{teamId}", r -> {
            long t = l(a.team(r.pl("teamId")), "id");
            // The team's matches in any season flagged current, across every organization.
            return sb(a.matches(d.matchesOf(m -> m.involves(t) && b(m.seasonJ(), "current"))));
        });
        s.get("/api/fixture/year/{seasonId}/teamid/{teamId}", r -> {
            long x = l(a.season(r.pl("seasonId")), "id"), t = l(a.team(r.pl("teamId")), "id");
            // Matches of that season involving the team, whatever the organization.
            return sb(a.matches(d.matchesOf(m -> m.season == x && m.involves(t))));
        });
        // All five fixture routes share fixtureFilter, which reads whichever of organizationId,
        // seasonId, stageId, teamId and round the route's path declares.
        s.get("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}", r -> sb(a.matches(d.matchesOf(a.fixtureFilter(r)))));
        s.get("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/teamid/{teamId}", r -> sb(a.matches(d.matchesOf(a.fixtureFilter(r)))));
        s.get("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/stageid/{stageId}", r -> sb(a.matches(d.matchesOf(a.fixtureFilter(r)))));
        s.get("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/stageid/{stageId}/teamid/{teamId}", r -> sb(a.matches(d.matchesOf(a.fixtureFilter(r)))));
        s.get("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/round/{round}", r -> sb(a.matches(d.matchesOf(a.fixtureFilter(r)))));
        // POST body filters; see fixtureAll.
        s.post("/api/fixture/all", a::fixtureAll);
        s.get("/api/live/scores", a::liveScores);
        s.get("/api/live/before/{hours}", r -> {
            long h = r.pl("hours");
            // Live matches, plus finished ones that kicked off strictly after d.start minus h
            // hours. With h = 24, a finished match that kicked off exactly 24 hours before d.start
            // is left out.
            return sb(a.matches(d.matchesOf(m -> m.live() || (m.finished() && m.kickoff.isAfter(d.start.minusHours(h))))));
        });
        // Only the organization's live matches, with no finished ones.
        s.get("/api/live/organization/{organizationId}", r -> { long org = l(a.org(r.pl("organizationId")), "id"); return sb(a.matches(d.matchesOf(m -> m.org == org && m.live()))); });
        s.get("/api/live/organization/{organizationId}/before/{hours}", r -> {
            long org = l(a.org(r.pl("organizationId")), "id"), h = r.pl("hours");
            return sb(a.matches(d.matchesOf(m -> m.org == org && (m.live() || (m.finished() && m.kickoff.isAfter(d.start.minusHours(h)))))));
        });
        // This route and live-match below give the same non-detailed match object.
        s.get("/api/live/matchid/{matchId}", r -> sb(List.of(a.match(a.match(r.pl("matchId")), false))));
        s.get("/api/live/live-match/{matchId}", r -> sb(List.of(a.match(a.match(r.pl("matchId")), false))));
        // Only the score block. score() gives null for a match without a score, and that null is
        // what gets wrapped.
        s.get("/api/live/{matchId}", r -> sb(a.score(a.match(r.pl("matchId")))));
        // A fixed list. detailedevents below uses only ids 1 (FirstHalf) and 3 for its periods.
        s.get("/api/match/periods", r -> sb(List.of(o("id", 1, "name", "FirstHalf"), o("id", 2, "name", "HalfTime"), o("id", 3, "name", "SecondHalf"),
                o("id", 4, "name", "ExtraFirstHalf"), o("id", 5, "name", "ExtraSecondHalf"), o("id", 6, "name", "ShootOut"), o("id", 7, "name", "FullTime"))));
        s.get("/api/match/eventtypes", r -> sb(List.of(o("name", "Goal", "description", "Gol"), o("name", "OwnGoal", "description", "Kendi kalesine"),
                o("name", "Penalty", "description", "Penaltı golü"), o("name", "Card", "description", "Kart"), o("name", "Substitution", "description", "Oyuncu değişikliği"),
                o("name", "KickOff", "description", "Başlama vuruşu"))));
        s.get("/api/match/eventqualifiertypes", r -> sb(List.of(o("name", "Head", "description", "Kafa"), o("name", "RightFoot", "description", "Sağ ayak"),
                o("name", "LeftFoot", "description", "Sol ayak"), o("name", "Assisted", "description", "Asistli"), o("name", "Penalty", "description", "Penaltı"))));
        s.get("/api/match/detailedevents/{matchId}", r -> {
            M m = a.match(r.pl("matchId"));
            // timestamp is minute*60. For a substitution the player shown is the one coming on
            // (e.in).
            return sb(m.events.stream().map(e -> o("eventIdInMatch", e.idx + 1, "minute", e.m, "second", 0, "timestamp", e.m * 60,
                    "type", a.eventType(e), "outcome", 1, "period", o("id", e.period().equals("FirstHalf") ? 1 : 3, "name", e.period()),
                    "player", a.player(d.playerById.get(e.t.equals("sub") ? e.in : e.p)), "team", a.team(d.teamById.get(e.team()), null),
                    "x", 50 + (int) ((m.id + e.m) % 45), "y", 10 + (int) ((m.id * 3 + e.m) % 80),
                    "eventQualifiers", e.goal() ? List.of(o("name", e.a != 0 ? "Assisted" : e.t.equals("penalty") ? "Penalty" : "RightFoot")) : List.of()))
                    .collect(Collectors.toList()));
        });
        // The detailed form adds formations and managers, lineups once the match has started, and
        // the commentary.
        s.get("/api/match/{matchId}", r -> sb(List.of(a.match(a.match(r.pl("matchId")), true))));
        s.get("/api/match/{matchId}/comments", r -> {
            M m = a.match(r.pl("matchId"));
            // matchDate is in local form here, while the match objects use the Istanbul form.
            return sb(List.of(o("homeTeam", a.team(m.homeJ(), null), "awayTeam", a.team(m.awayJ(), null), "matchDate", Data.local(m.kickoff),
                    "round", m.round, "seasonOld", a.seasonOld(m.orgJ(), m.seasonJ()), "messages", a.commentary(m))));
        });
        // pid 0 means the full list: the KickOff entry first, then every event.
        s.get("/api/match/{matchId}/events", r -> sb(a.events(a.match(r.pl("matchId")), 0)));
        s.get("/api/match/{matchId}/lineups", r -> {
            M m = a.match(r.pl("matchId"));
            // No lineups before kickoff: an empty list rather than empty squads.
            if (!m.started()) return sb(List.of());
            return sb(List.of(o("id", m.id, "homeTeamFormation", s(m.homeJ(), "formation"), "awayTeamFormation", s(m.awayJ(), "formation"),
                    "homeTeamManager", s(m.homeJ(), "manager"), "awayTeamManager", s(m.awayJ(), "manager"),
                    "homeTeamLineUp", a.lineup(m, true), "awayTeamLineUp", a.lineup(m, false))));
        });

        // ------------------------------------------------------------ opta, F1, tv guide
        for (String kind : new String[]{"team", "organization", "season", "player", "match"})
            s.get("/api/opta/" + kind + "/{id}", r -> sb(a.opta(kind, r.pl("id"))));
        // Drivers ordered by points; see f1Drivers.
        s.get("/api/formula1/driverStandings", r -> sb(a.f1Drivers()));
        s.get("/api/formula1/teamstandings", r -> {
            List<JsonObject> t = objs(d.f1, "teams");
            // The team list is sorted by points, highest first. The sort is stable, so teams level
            // on points keep their stored order.
            t.sort(Comparator.comparing(x -> -l(x, "points")));
            List<JsonObject> l = new ArrayList<>();
            for (int k = 0; k < t.size(); k++) {
                JsonObject x = t.get(k);
                // pos is the 1-based place after the sort.
                l.add(o("id", l(x, "id"), "tid", l(x, "tid"), "team", s(x, "team"), "teamCarBike", s(x, "teamCarBike"), "teamEngine", s(x, "teamEngine"),
                        "points", l(x, "points"), "victories", i(x, "victories"), "pos", k + 1, "championship", "2025", "image", d.img("f1team", l(x, "tid"))));
            }
            return sb(l);
        });
        s.get("/api/formula1/raceschedule", r -> sb(a.f1Schedule()));
        s.get("/tvguide/gettvguidecontent", r -> {
            // parseDay gives null for a date it cannot read, which is then refused.
            LocalDate day = d.parseDay(r.qr("event_date"));
            if (day == null) throw bad("event_date must be yyyy-M-d");
            // A missing channel_id means channel 0, which must still be in the channel list, or
            // notFound follows.
            long ch = r.ql("channel_id") == null ? 0 : r.ql("channel_id");
            if (objs(d.tv, "channels").stream().noneMatch(c -> l(c, "id") == ch)) throw notFound("channel " + ch);
            String ds = day.toString();
            // The channel's programmes on that day in time order. related_match_name looks up the
            // match by id in matchById.
            List<JsonObject> l = objs(d.tv, "programs").stream().filter(p -> l(p, "channel") == ch && d.at(p).toLocalDate().equals(day))
                    .sorted(Comparator.comparing(p -> d.at(p))).map(p -> o("id", l(p, "id"), "channel_id", ch, "event_date", ds,
                            "event_time", s(p, "time"), "name", s(p, "name"), "program_id", l(p, "program"), "is_primetime", b(p, "prime"),
                            "is_week_match", b(p, "weekMatch"), "related_match_id", has(p, "match") ? l(p, "match") : null,
                            "related_match_name", has(p, "match") ? d.matchById.get(l(p, "match")).name() : null, "show_default_link", false))
                    .collect(Collectors.toList());
            return sb(o("event_date", ds, "listTvGuides", l));
        });
    }

    // ================================================================ lookups (404 on a bad id)

    JsonObject org(long id) { JsonObject x = d.orgById.get(id); if (x == null) throw notFound("organization " + id); return x; }

    JsonObject orgByRewrite(String r) { JsonObject x = d.orgByRewrite(r); if (x == null) throw notFound("organization " + r); return x; }

    JsonObject season(long id) { JsonObject x = d.seasonById.get(id); if (x == null) throw notFound("season " + id); return x; }

    JsonObject stage(long id) { JsonObject x = d.stageById.get(id); if (x == null) throw notFound("stage " + id); return x; }

    JsonObject team(long id) { JsonObject x = d.teamById.get(id); if (x == null) throw notFound("team " + id); return x; }

    JsonObject teamByRewrite(String r) { JsonObject x = d.teamByRewrite(r); if (x == null) throw notFound("team " + r); return x; }

    /**
     * Digits only count as a numeric id, so "12" finds team 12. Anything else, "12a" included,
     * goes to the rewrite lookup, and so does null.
     */
    JsonObject teamByAny(String v) { return v != null && v.matches("\\d+") ? team(Long.parseLong(v)) : teamByRewrite(v); }

    JsonObject player(long id) { JsonObject x = d.playerById.get(id); if (x == null) throw notFound("player " + id); return x; }

    M match(long id) { M x = d.matchById.get(id); if (x == null) throw notFound("match " + id); return x; }

    JsonObject news(long id) { JsonObject x = d.newsById.get(id); if (x == null) throw notFound("news " + id); return x; }

    JsonObject tag(long id) { JsonObject x = d.tagById.get(id); if (x == null) throw notFound("tag " + id); return x; }

    /** Checks that the given ids exist and belong together (organization > season > stage, team in season). */
    void check(Long org, Long season, Long stage, Long team) {
        // Order of checks: the organization exists, the season belongs to it, the season exists,
        // the stage exists and belongs to the season, and the team exists. A check that names two
        // ids runs only when both are given.
        if (org != null) org(org);
        // season(season) inside this test already gives notFound for an unknown season before any
        // comparison is made.
        if (season != null && org != null && l(d.seasonOrg(l(season(season), "id")), "id") != org) throw notFound("season " + season + " of organization " + org);
        if (season != null) season(season);
        if (stage != null) { stage(stage); if (season != null && l(d.seasonOfStage.get(stage), "id") != season) throw notFound("stage " + stage + " of season " + season); }
        if (team != null) team(team);
    }

    List<String> tagList(String v) {
        List<String> l = new ArrayList<>();
        // Splits on & or comma, then trims and drops blanks. Example: " a & b,,c " gives [a, b,
        // c]; null gives an empty list.
        if (v != null) for (String t : v.split("[&,]")) if (!t.isBlank()) l.add(t.trim());
        return l;
    }

    // ================================================================ builders: organizations, seasons, teams, players

    JsonObject country(JsonObject c) { return c == null ? null : o("id", l(c, "id"), "name", s(c, "name"), "flag", d.img("flag", l(c, "id"))); }

    /**
     * defaultStageId is the first stage of the organization's current season, whichever season the
     * caller is describing.
     */
    JsonObject orgOld(JsonObject org) {
        return o("id", l(org, "id"), "name", s(org, "name"), "rewriteId", s(org, "rewriteId"), "sportId", l(org, "sportId"), "type", i(org, "type"),
                "liveScoreType", i(org, "liveScoreType"), "logo", d.img("league", l(org, "id")),
                "defaultStageId", l(d.firstStage(d.currentSeason(org)), "id"), "country", country(org.getAsJsonObject("country")));
    }

    JsonObject seasonOld(JsonObject org, JsonObject x) {
        return o("id", l(x, "id"), "name", s(x, "name"), "year", i(x, "year"), "current", b(x, "current"), "organization", orgOld(org));
    }

    List<JsonObject> seasonsOld(Predicate<JsonObject> orgFilter) {
        List<JsonObject> l = new ArrayList<>();
        // Every season of each accepted organization, in stored order, each carrying its
        // organization.
        for (JsonObject org : d.orgs) if (orgFilter.test(org)) for (JsonObject x : objs(org, "seasons")) l.add(seasonOld(org, x));
        return l;
    }

    JsonObject stageOld(JsonObject st, boolean withRounds) {
        // current in the reply is the season's flag, not a flag on the stage itself.
        JsonObject x = d.seasonOfStage.get(l(st, "id"));
        List<JsonObject> rounds = null;
        // With withRounds false, roundOlds stays null instead of an empty list.
        if (withRounds) {
            rounds = new ArrayList<>();
            for (int k = 1; k <= i(st, "rounds"); k++) rounds.add(roundOld(st, k));
        }
        return o("id", l(st, "id"), "name", s(st, "name"), "current", b(x, "current"), "seasonOld", seasonOld(d.seasonOrg(l(x, "id")), x), "roundOlds", rounds);
    }

    JsonObject roundOld(JsonObject st, int round) {
        // The matches of one round of one stage. The dates below come from the first and last of
        // them in the order matchesOf returns.
        List<M> ms = d.matchesOf(m -> m.stage == l(st, "id") && m.round == round);
        // isCurrentForFixture compares with currentRound and isCurrentForStanding with
        // standingRound. A round with no matches gives null for both dates.
        return o("id", round, "name", round + ". Hafta", "isCurrentForFixture", round == d.currentRound(st), "isCurrentForStanding", round == d.standingRound(st),
                "completedMatchCount", ms.stream().filter(M::finished).count(),
                "firstMatchDate", ms.isEmpty() ? null : Data.local(ms.get(0).kickoff), "lastMatchDate", ms.isEmpty() ? null : Data.local(ms.get(ms.size() - 1).kickoff),
                "stageOld", o("id", l(st, "id"), "name", s(st, "name")));
    }

    JsonObject roundInfo(JsonObject st) {
        return o("roundCount", i(st, "rounds"), "currentRoundForFixture", d.currentRound(st), "currentRoundForStanding", d.standingRound(st));
    }

    JsonObject stageNew(JsonObject st, int order) {
        List<JsonObject> rounds = new ArrayList<>();
        for (int k = 1; k <= i(st, "rounds"); k++)
            rounds.add(o("id", k, "name", k + ". Hafta", "stageId", l(st, "id"), "stageName", s(st, "name"), "isCurrent", k == d.currentRound(st)));
        // order 0 marks the default stage.
        return o("id", l(st, "id"), "name", s(st, "name"), "isDefault", order == 0, "order", order, "isSingle", false, "roundInfo", roundInfo(st), "rounds", rounds);
    }

    JsonObject seasonNew(JsonObject org, JsonObject x) {
        List<JsonObject> stages = new ArrayList<>(), weeks = new ArrayList<>();
        List<JsonObject> st = objs(x, "stages");
        for (int k = 0; k < st.size(); k++) stages.add(stageNew(st.get(k), k));
        // Round info and the week list come from the first stage only, so a season needs at least
        // one stage here.
        JsonObject first = st.get(0);
        for (int k = 1; k <= i(first, "rounds"); k++)
            weeks.add(o("round", k, "stageId", l(first, "id"), "weekName", k + ". Hafta", "currentWeekForFixture", k == d.currentRound(first),
                    "currentWeekForStanding", k == d.standingRound(first), "addtoStandings", true));
        // rounds repeats the rounds of stages[0], the default stage.
        return o("id", l(x, "id"), "name", s(x, "name"), "isCurrent", b(x, "current"), "roundInfo", roundInfo(first), "stages", stages,
                "rounds", stages.get(0).get("rounds"), "beinSportsFixtureWeekList", weeks);
    }

    /** Organization with its seasons (all of them, or those whose team list holds the team). */
    JsonObject organization(JsonObject org, Long team) {
        // Only seasons whose team list holds the team are kept when one is given.
        return o("id", l(org, "id"), "name", s(org, "name"), "sportId", l(org, "sportId"),
                "seasons", objs(org, "seasons").stream().filter(x -> team == null || longs(x, "teams").contains(team))
                        .sorted(Comparator.comparing((JsonObject x) -> !b(x, "current"))).map(x -> seasonNew(org, x)).collect(Collectors.toList()));
    }

    List<JsonObject> orgsOfTeam(long team) {
        // An organization counts when any of its seasons lists the team, and organization() then
        // keeps only those seasons.
        return d.orgs.stream().filter(org -> objs(org, "seasons").stream().anyMatch(x -> longs(x, "teams").contains(team)))
                .map(org -> organization(org, team)).collect(Collectors.toList());
    }

    JsonObject orgItem(JsonObject org, JsonObject x) {
        JsonObject st = d.firstStage(x);
        List<JsonObject> rounds = new ArrayList<>();
        // Week entries for rounds 1..n of the season's first stage, which is also the
        // defaultStageId.
        for (int k = 1; k <= i(st, "rounds"); k++) rounds.add(o("round", k, "stageId", l(st, "id"), "weekName", k + ". Hafta"));
        return o("id", l(org, "id"), "name", s(org, "name"), "rewriteId", s(org, "rewriteId"), "logo", d.img("league", l(org, "id")), "sportId", l(org, "sportId"),
                "type", i(org, "type"), "onTv", b(org, "onTv"), "optaId", l(org, "optaId"), "isMainLeague", b(org, "main"), "liveScoreType", i(org, "liveScoreType"),
                "defaultStageId", l(st, "id"), "seasonInformation", o("id", l(x, "id"), "name", s(x, "name"), "current", b(x, "current"), "optaId", l(x, "optaId"), "rounds", rounds));
    }

    /** StatisticOrganizationDetail: per season name, the organizations the team plays in. */
    List<JsonObject> orgDetails(long team) {
        Map<String, List<JsonObject>> bySeason = new LinkedHashMap<>();
        // Seasons are grouped by name in first-seen order. A league season and a cup season with
        // the same name fall into one group, each becoming an organizationItem.
        for (JsonObject x : d.seasonsOfTeam(team)) bySeason.computeIfAbsent(s(x, "name"), k -> new ArrayList<>()).add(x);
        // isCurrent and optaId of a group come from its first season.
        return bySeason.entrySet().stream().map(e -> o("seasonName", e.getKey(), "isCurrent", b(e.getValue().get(0), "current"), "optaId", l(e.getValue().get(0), "optaId"),
                "organizationItem", e.getValue().stream().map(x -> orgItem(d.seasonOrg(l(x, "id")), x)).collect(Collectors.toList()))).collect(Collectors.toList());
    }

    JsonObject seasonItem(JsonObject x) {
        JsonObject org = d.seasonOrg(l(x, "id"));
        return o("id", l(x, "id"), "name", s(x, "name"), "year", i(x, "year"), "current", b(x, "current"),
                "organization", o("id", l(org, "id"), "name", s(org, "name"), "rewriteId", s(org, "rewriteId"), "logo", d.img("league", l(org, "id")),
                        "sportId", l(org, "sportId"), "type", i(org, "type"), "onTv", b(org, "onTv"), "defaultStageId", l(d.firstStage(x), "id")));
    }

    JsonObject team(JsonObject t, Integer score) {
        // br_id repeats the id. matchScore is null wherever no score is passed.
        return o("id", l(t, "id"), "name", s(t, "name"), "abbreviation", s(t, "abbr"), "rewriteId", s(t, "rewriteId"), "logo", d.img("team", l(t, "id")),
                "sportId", 1, "colors", s(t, "colors"), "br_id", l(t, "id"), "matchScore", score);
    }

    JsonObject teamFull(JsonObject t) {
        JsonObject r = team(t, null);
        // The players go in as an array, added after the base object is built.
        r.add("players", arr(d.teamPlayers(l(t, "id")).stream().map(this::player).collect(Collectors.toList())));
        return r;
    }

    /**
     * Every team id listed for the season, each in the plain team form without a score.
     */
    List<JsonObject> teamsOf(JsonObject season) { return longs(season, "teams").stream().map(t -> team(d.teamById.get(t), null)).collect(Collectors.toList()); }

    JsonObject player(JsonObject p) {
        // A null player gives null, so an event or lineup with no player still builds.
        if (p == null) return null;
        // birth must be an ISO yyyy-MM-dd string for LocalDate.parse. age counts whole years up to
        // d.today, so a day short of a birthday gives the lower number.
        LocalDate birth = LocalDate.parse(s(p, "birth"));
        // The country id is 1 for Türkiye and 2 for any other country, and the flag image uses the
        // same id.
        return o("id", l(p, "id"), "name", s(p, "name"), "no", i(p, "no"), "rewriteId", s(p, "rewriteId"), "position", Data.pos(p),
                "birthDate", birth + "T00:00:00", "age", java.time.Period.between(birth, d.today).getYears(), "status", "Active",
                "country", o("id", s(p, "country").equals("Türkiye") ? 1 : 2, "name", s(p, "country"), "flag", d.img("flag", s(p, "country").equals("Türkiye") ? 1 : 2)),
                "playerImage", d.img("player", l(p, "id")));
    }

    JsonObject playerFull(JsonObject p) {
        JsonObject r = player(p);
        JsonObject t = d.teamById.get(l(p, "teamId"));
        // One stats entry for each season of the player's current team, not of the player's own
        // past clubs.
        r.add("stats", arr(d.seasonsOfTeam(l(t, "id")).stream().map(x -> {
            int[] st = d.playerSeason(l(p, "id"), l(x, "id"));
            JsonObject org = d.seasonOrg(l(x, "id"));
            // The organization here is only id, name and sportId, while seasonOld nests the full
            // organization.
            return o("organization", o("id", l(org, "id"), "name", s(org, "name"), "sportId", l(org, "sportId")), "seasonOld", seasonOld(org, x),
                    "team", team(t, null), "totalPlayed", st[0], "lineup", st[1], "goal", st[2], "assist", st[3], "yellow", st[4], "red", st[5]);
        }).collect(Collectors.toList())));
        return r;
    }

    /**
     * The value is always sent as a string with type int, even GoalsPerMatch's decimal text.
     */
    static JsonObject kv(String key, Object value) { return o("key", key, "type", "int", "value", String.valueOf(value)); }

    /** PlayerStatisticsEntity: the player, his team and per season key/value statistics. */
    JsonObject playerStatistics(JsonObject p) {
        JsonObject t = d.teamById.get(l(p, "teamId"));
        List<JsonObject> seasons = d.seasonsOfTeam(l(t, "id"));
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject x : seasons) {
            int[] st = d.playerSeason(l(p, "id"), l(x, "id"));
            // Derived from the season totals: shots = goals*3 + appearances and on target =
            // goals*2 + appearances/2.
            int shots = st[2] * 3 + st[0], onT = st[2] * 2 + st[0] / 2;
            boolean gk = Data.pos(p).equals("Kaleci");
            // GoalsPerMatch uses two decimals under Locale.ROOT, so the separator is always a dot.
            // With 0 appearances it is "0". Example: 3 goals in 4 appearances give 0.75, 13 shots,
            // 8 on target and an accuracy of 800/13 = 61 in integer division.
            JsonObject stat = o("attack", List.of(kv("Goals", st[2]), kv("GoalsPerMatch", st[0] == 0 ? "0" : String.format(Locale.ROOT, "%.2f", st[2] / (double) st[0])),
                            kv("HeadedGoals", 0), kv("PenaltiesScored", st[9]), kv("FreekicksScored", 0), kv("TotalShots", shots), kv("ShotsOnTarget", onT),
                            kv("PercentageOfAccuracyShotsOnTarget", shots == 0 ? 0 : onT * 100 / shots)),
                    "teamPlay", List.of(kv("Assists", st[3]), kv("Passes", st[0] * 35), kv("AccuratePass", st[0] * 29), kv("PassesPerMatch", 35),
                            kv("Crosses", st[0] * 2), kv("AccurateCross", st[0]), kv("PercentageOfAccuracyCross", 50), kv("BigChancesCreated", st[3] + 1),
                            kv("LongBalls", st[0] * 3), kv("ThroughBalls", st[0]), kv("TotalAttAssist", st[3] * 2 + st[0]), kv("Goals", st[2])),
                    "defense", List.of(kv("Tackles", st[0] * 2), kv("TotalTackles", st[0] * 3), kv("Interceptions", st[0]), kv("Clearances", st[0] * 2),
                            kv("TotalClearances", st[0] * 2), kv("BallRecovery", st[0] * 4), kv("DuelsWon", st[0] * 5), kv("DuelsLost", st[0] * 4),
                            kv("AerialWon", st[0] * 2), kv("AerialLost", st[0]), kv("CleanSheets", gk ? st[1] / 3 : 0), kv("GoalsConceded", gk ? st[1] : 0)),
                    "discipline", List.of(kv("YellowCards", st[4]), kv("RedCards", st[5]), kv("Fouls", st[0] * 2), kv("Offsides", st[2])),
                    "goalKeeping", gk ? List.of(kv("Saves", st[1] * 3), kv("PenaltySave", 0), kv("Punches", st[1]), kv("HighClaims", st[1]),
                            kv("Catches", st[1] * 2), kv("SweeperClearances", st[1]), kv("AccurateLongBalls", st[1] * 4)) : List.of());
            JsonObject profile = o("profile", List.of(kv("Appearances", st[0]), kv("TimePlayed", st[6]), kv("Goals", st[2]), kv("Assists", st[3]),
                    kv("YellowCards", st[4]), kv("RedCards", st[5])));
            // One entry for each season of the player's current team, carrying both the statistic
            // groups and the short profile.
            info.add(o("seasonItem", seasonItem(x), "teamItem", team(t, null), "statistic", stat, "profile", profile));
        }
        return o("player", player(p), "currentTeam", team(t, null), "seasonItemWithMainOrganizations", seasons.stream().map(this::seasonItem).collect(Collectors.toList()),
                "seasonalInformation", info);
    }

    // ================================================================ builders: matches

    JsonObject score(M m) {
        int[] sc = m.score(), h = m.half();
        if (sc == null) return null;
        // Second-half goals are the total minus the half-time score. A 3-1 finish after 1-0 at the
        // break gives 2 and 1.
        return o("homeScore", sc[0], "awayScore", sc[1], "homeScoreHalf", h[0], "awayScoreHalf", h[1], "homeScoreSecond", sc[0] - h[0],
                "awayScoreSecondHalf", sc[1] - h[1], "homeScoreFirstAndSecondTotal", sc[0], "awayScoreFirstAndSecondTotal", sc[1]);
    }

    JsonObject match(M m, boolean detail) {
        // secondHalf is true once the match is finished, or while it is live past minute 45.
        boolean secondHalf = m.finished() || (m.state.equals("live") && m.minute() > 45);
        JsonObject org = m.orgJ();
        // The referee is split at the first space only. A single word leaves lastName empty, and
        // three words put the last two in lastName.
        String[] ref = m.d.has("referee") ? s(m.d, "referee").split(" ", 2) : null;
        // The phase times are fixed offsets from kickoff: the first half ends at +47 minutes, the
        // second starts at +62 and the match ends at +110. Each appears only once its phase is
        // reached.
        JsonObject r = o("id", m.id, "matchId", m.id, "name", m.name(), "rewriteId", m.rewriteId(),
                "homeTeam", team(m.homeJ(), null), "awayTeam", team(m.awayJ(), null), "matchDate", Data.istanbul(m.kickoff),
                "liteMatchStatus", m.lite(), "liveStatus", m.status(), "matchTime", m.minute(), "isCompleted", m.finished(), "isLivePreview", false,
                "score", score(m), "round", m.round, "season", seasonOld(org, m.seasonJ()), "stage", o("id", m.stage, "name", s(m.stageJ(), "name"), "current", true),
                "organization", o("id", m.org, "name", s(org, "name"), "sportId", l(org, "sportId")),
                "venue", s(m.homeJ(), "stadium"), "stadium", s(m.homeJ(), "stadium"), "attendance", s(m.d, "attendance"),
                "referees", ref == null ? null : List.of(o("firstName", ref[0], "lastName", ref.length > 1 ? ref[1] : "", "type", "Hakem")),
                "onTv", b(org, "onTv"), "viewDetail", true, "highligtUrl", m.highlight() ? d.video("highlight", m.id) : null,
                "firstHalfTime", 45, "secondHalfTime", 45,
                "matchStarted", m.started() ? Data.istanbul(m.kickoff) : null, "firstHalfStarted", m.started() ? Data.istanbul(m.kickoff) : null,
                "firstHalfEnded", m.state.equals("halftime") || secondHalf ? Data.istanbul(m.kickoff.plusMinutes(47)) : null,
                "secondHalfStarted", secondHalf ? Data.istanbul(m.kickoff.plusMinutes(62)) : null,
                "matchEnded", m.finished() ? Data.istanbul(m.kickoff.plusMinutes(110)) : null);
        // Formations and managers are always added in detail mode; the lineups only after kickoff.
        if (detail) {
            r.addProperty("homeTeamFormation", s(m.homeJ(), "formation"));
            r.addProperty("awayTeamFormation", s(m.awayJ(), "formation"));
            r.addProperty("homeTeamManager", s(m.homeJ(), "manager"));
            r.addProperty("awayTeamManager", s(m.awayJ(), "manager"));
            if (m.started()) {
                r.add("homeTeamLineUp", arr(lineup(m, true)));
                r.add("awayTeamLineUp", arr(lineup(m, false)));
            }
            r.add("messages", arr(commentary(m)));
        }
        return r;
    }

    List<JsonObject> matches(List<M> l) { return l.stream().map(m -> match(m, false)).collect(Collectors.toList()); }

    /**
     * Anything that is not a goal, penalty, own goal or substitution is reported as Card, so
     * yellow, red and second yellow all share it.
     */
    String eventType(Ev e) {
        switch (e.t) {
            case "goal": return "Goal";
            case "penalty": return "Penalty";
            case "owngoal": return "OwnGoal";
            case "sub": return "Substitution";
            default: return "Card";
        }
    }

    JsonObject event(M m, Ev e, int number) {
        JsonObject p = d.playerById.get(e.p), pl = player(p);
        // eventType code 1 is a goal, 2 a substitution and 3 anything else. events() adds code 4
        // for KickOff.
        int code = e.goal() ? 1 : e.t.equals("sub") ? 2 : 3;
        String card = e.t.equals("yellow") ? "YellowCard" : e.t.equals("red") ? "RedCard" : e.t.equals("secondyellow") ? "RedFromYellow" : null;
        // minute is capped at 45 in the first half and at 90 after it, while officialTime keeps
        // the raw minute. For example, 47 in the first half shows minute 45 and officialTime 47.
        return o("eventNumber", number, "eventDate", Data.istanbul(e.time()), "eventTeamSide", "home".equals(e.side) ? "Home" : "Away", "eventType", code,
                "type", eventType(e), "cardType", card, "minute", Math.min(e.m, e.period().equals("FirstHalf") ? 45 : 90), "officialTime", e.m, "period", e.period(),
                "player", e.t.equals("sub") ? null : pl, "goalPlayer", e.goal() ? pl : null, "assistPlayer", e.a != 0 ? player(d.playerById.get(e.a)) : null,
                "playerOn", e.t.equals("sub") ? player(d.playerById.get(e.in)) : null, "playerOff", e.t.equals("sub") ? player(d.playerById.get(e.out)) : null,
                "team", team(d.teamById.get(e.team()), null), "second", 0,
                "description", e.goal() ? "Gol! " + s(p, "name") : e.t.equals("sub") ? "Oyuncu değişikliği" : card == null ? null : s(p, "name") + " kart gördü");
    }

    /** LiveScoreEvent list: a KickOff entry, then the match's events in minute order (only those of one player when pid != 0). */
    List<JsonObject> events(M m, long pid) {
        List<JsonObject> l = new ArrayList<>();
        // A match that has not started has no events at all, not even the KickOff entry.
        if (!m.started()) return l;
        if (pid == 0) l.add(o("eventNumber", 0, "eventType", 4, "type", "KickOff", "minute", 0, "officialTime", 0, "period", "FirstHalf",
                "eventTeamSide", "Home", "eventDate", Data.istanbul(m.kickoff), "team", team(m.homeJ(), null)));
        // With a pid, an event is kept if the player scored, came on, went off or assisted.
        // eventNumber stays the match-wide index plus one, so a filtered list keeps gaps.
        for (Ev e : m.events)
            if (pid == 0 || e.p == pid || e.in == pid || e.out == pid || e.a == pid) l.add(event(m, e, e.idx + 1));
        return l;
    }

    List<JsonObject> lineup(M m, boolean home) {
        List<JsonObject> sq = m.squad(home), l = new ArrayList<>();
        // The first eleven of m.squad start with formationPlace 1 to 11. The rest are subs with
        // place 0.
        for (int k = 0; k < sq.size(); k++) {
            JsonObject p = sq.get(k);
            // Each player's events come from events(m, id). Because that pid is not 0, the KickOff
            // entry is left out.
            l.add(o("formationPlace", k < 11 ? k + 1 : 0, "mission", Data.pos(p), "subMission", Data.pos(p), "no", String.valueOf(i(p, "no")),
                    "status", k < 11 ? "Start" : "Sub", "player", player(p), "events", events(m, l(p, "id"))));
        }
        return l;
    }

    List<JsonObject> commentary(M m) {
        List<JsonObject> l = new ArrayList<>();
        // No commentary before kickoff, even if some is stored.
        if (!m.started()) return l;
        for (JsonObject c : objs(m.d, "commentary"))
            l.add(o("message", s(c, "text"), "minute", i(c, "m"), "period", i(c, "m") <= 45 ? 1 : 2, "second", 0, "time", i(c, "m"), "type", "Comment"));
        for (Ev e : m.events) {
            JsonObject p = d.playerById.get(e.t.equals("sub") ? e.in : e.p);
            // Events that are not goals or substitutions are written as cards: yellow gives the
            // yellow text, and every other type gives the red text.
            String txt = e.goal() ? "GOL! " + s(p, "name") + " (" + s(d.teamById.get(e.team()), "name") + ")"
                    : e.t.equals("sub") ? "Değişiklik: " + s(p, "name") + " oyuna girdi, " + s(d.playerById.get(e.out), "name") + " çıktı."
                    : s(p, "name") + (e.t.equals("yellow") ? " sarı kart gördü." : " kırmızı kart gördü.");
            l.add(o("message", txt, "minute", e.m, "period", e.period().equals("FirstHalf") ? 1 : 2, "second", 0, "time", e.m, "type", eventType(e)));
        }
        // Once the match is finished, a closing line with the final score is added at minute 90.
        if (m.finished()) l.add(o("message", "Maç sona erdi: " + m.name() + " " + m.score()[0] + "-" + m.score()[1], "minute", 90, "period", 2, "second", 0, "time", 90, "type", "Comment"));
        // Latest minute first. The sort is stable, so entries with the same minute keep their
        // order: stored lines, then events, then the closing line.
        l.sort(Comparator.comparing((JsonObject x) -> -i(x, "minute")));
        return l;
    }

    /** Head-to-head figures from the finished meetings of the two teams before this match. */
    List<JsonObject> head2head(M m) {
        int[] w = new int[3], g = new int[2];
        int played = 0;
        for (M x : d.matches) {
            // Only finished meetings of these two teams that kicked off strictly before this
            // match, and never the match itself.
            if (x == m || !x.finished() || !x.involves(m.home) || !x.involves(m.away) || !x.kickoff.isBefore(m.kickoff)) continue;
            int[] sc = x.score();
            // Goals are seen from this match's home team. Example: an earlier 2-1 where today's
            // home team was away gives hg 1 and ag 2, so it counts as a win for today's away team
            // in w[2].
            int hg = x.home == m.home ? sc[0] : sc[1], ag = x.home == m.home ? sc[1] : sc[0];
            played++; g[0] += hg; g[1] += ag;
            w[hg > ag ? 0 : hg == ag ? 1 : 2]++;
        }
        // Won shows w[0] for home and w[2] for away. Draws and played are the same number on both
        // sides.
        return List.of(o("code", 1, "name", "Oynanan Maç", "type", "played", "homeTeamValue", String.valueOf(played), "awayTeamValue", String.valueOf(played)),
                o("code", 2, "name", "Galibiyet", "type", "won", "homeTeamValue", String.valueOf(w[0]), "awayTeamValue", String.valueOf(w[2])),
                o("code", 3, "name", "Beraberlik", "type", "draw", "homeTeamValue", String.valueOf(w[1]), "awayTeamValue", String.valueOf(w[1])),
                o("code", 4, "name", "Atılan Gol", "type", "goals", "homeTeamValue", String.valueOf(g[0]), "awayTeamValue", String.valueOf(g[1])));
    }

    Object currentFixture(JsonObject org) {
        JsonObject st = d.firstStage(d.currentSeason(org));
        // The current round of the current season's first stage, across every match of that stage
        // and round.
        int round = d.currentRound(st);
        return sb(matches(d.matchesOf(m -> m.stage == l(st, "id") && m.round == round)));
    }

    /** The path/query filters of the fixture routes: organization, season, stage, team, round. */
    Predicate<M> fixtureFilter(Req r) {
        // Only keys present in r.params are read, so each fixture route filters on just the ids
        // its path declares.
        Long org = r.params.containsKey("organizationId") ? r.pl("organizationId") : null, season = r.params.containsKey("seasonId") ? r.pl("seasonId") : null,
                stage = r.params.containsKey("stageId") ? r.pl("stageId") : null, team = r.params.containsKey("teamId") ? r.pl("teamId") : null;
        Integer round = r.params.containsKey("round") ? (int) r.pl("round") : null;
        check(org, season, stage, team);
        // round must lie between 1 and the round count of the season's first stage. The one route
        // with {round} also carries seasonId, so season(season) always receives a value.
        if (round != null && (round < 1 || round > i(d.firstStage(season(season)), "rounds"))) throw bad("round out of range");
        return m -> (org == null || m.org == org) && (season == null || m.season == season) && (stage == null || m.stage == stage)
                && (team == null || m.involves(team)) && (round == null || m.round == round);
    }

    /** sportId, organizationId, seasonId, stageId, round query filters (nulls are left out by Retrofit). */
    Predicate<M> roundFilter(Req r) {
        // stageId 0 is what the app sends when it knows no stage (WatchUseCase, GoalsFragment): no stage filter
        Long sport = r.ql("sportId"), org = r.ql("organizationId"), season = r.ql("seasonId"), round = r.ql("round"),
                stage = Long.valueOf(0).equals(r.ql("stageId")) ? null : r.ql("stageId");
        // At least one of organization, season or stage must be given. sportId and round filter
        // without any check.
        if (org == null && season == null && stage == null) throw bad("organizationId, seasonId or stageId is required");
        check(org, season, stage, null);
        return m -> (sport == null || l(m.orgJ(), "sportId") == sport) && (org == null || m.org == org) && (season == null || m.season == season)
                && (stage == null || m.stage == stage) && (round == null || m.round == round);
    }

    Object fixtureAll(Req r) {
        JsonObject b = r.json();
        // The body key for the team is team, not teamId, and team2 is checked separately because
        // check takes only one team.
        Long org = has(b, "organizationId") ? l(b, "organizationId") : null, season = has(b, "seasonId") ? l(b, "seasonId") : null,
                stage = has(b, "stageId") ? l(b, "stageId") : null, team = has(b, "team") ? l(b, "team") : null, team2 = has(b, "team2") ? l(b, "team2") : null;
        // homeAway 1 means the team must be at home and 2 away. Anything else, including the
        // default 0, accepts either side.
        Integer round = has(b, "round") ? i(b, "round") : null, homeAway = has(b, "homeAway") ? i(b, "homeAway") : 0;
        check(org, season, stage, team);
        if (team2 != null) team(team2);
        LocalDate from = has(b, "startDate") ? d.parseDay(s(b, "startDate")) : null, to = has(b, "endDate") ? d.parseDay(s(b, "endDate")) : null;
        // A date key that is present but unreadable is refused. Both dates are inclusive: a match
        // on the endDate day is kept.
        if ((has(b, "startDate") && from == null) || (has(b, "endDate") && to == null)) throw bad("dates must be yyyy-MM-dd");
        return sb(matches(d.matchesOf(m -> (org == null || m.org == org) && (season == null || m.season == season) && (stage == null || m.stage == stage)
                && (round == null || m.round == round) && (team2 == null || m.involves(team2))
                && (team == null || (homeAway == 1 ? m.home == team : homeAway == 2 ? m.away == team : m.involves(team)))
                && (from == null || !m.kickoff.toLocalDate().isBefore(from)) && (to == null || !m.kickoff.toLocalDate().isAfter(to)))));
    }

    /** GET /api/live/scores?date=yyyy-M-d&status=0 all|1 live|2 finished|3 not started, grouped by league. */
    Object liveScores(Req r) {
        LocalDate day = d.parseDay(r.qr("date"));
        if (day == null) throw bad("date must be yyyy-M-d");
        // A missing status means 0, all matches.
        int status = r.qi("status") == null ? 0 : r.qi("status");
        if (status < 0 || status > 3) throw bad("status must be 0-3");
        // 1 is live, 2 finished and 3 not yet started; 0 keeps everything.
        Predicate<M> st = status == 1 ? M::live : status == 2 ? M::finished : status == 3 ? m -> !m.started() : m -> true;
        Map<Long, List<M>> byOrg = new LinkedHashMap<>();
        // byOrg is filled for every organization in d.orgs order first, so groups come out in that
        // order whatever the kickoff times.
        for (JsonObject org : d.orgs) byOrg.put(l(org, "id"), new ArrayList<>());
        for (M m : d.matches) if (m.kickoff.toLocalDate().equals(day) && st.test(m)) byOrg.get(m.org).add(m);
        List<JsonObject> scores = new ArrayList<>();
        byOrg.forEach((id, l) -> {
            // Organizations with no match on the day are skipped.
            if (l.isEmpty()) return;
            JsonObject org = d.orgById.get(id), x = d.currentSeason(org);
            scores.add(o("league", o("id", id, "name", s(org, "name"), "rewriteId", s(org, "rewriteId"), "current", true, "year", i(x, "year"),
                    "country", o("name", s(org.getAsJsonObject("country"), "name"), "flag", d.img("flag", l(org.getAsJsonObject("country"), "id"))),
                    "organization", o("id", id, "name", s(org, "name"), "sportId", l(org, "sportId"))), "matches", matches(l)));
        });
        // displayDate spells out the day, the Turkish month name and the Turkish weekday from the
        // pattern d MMMM EEEE.
        return sb(o("date", day.toString(), "displayDate", day.format(DateTimeFormatter.ofPattern("d MMMM EEEE", new Locale("tr"))), "scores", scores));
    }

    JsonObject standing(JsonObject st, Integer round) {
        JsonObject x = d.seasonOfStage.get(l(st, "id")), org = d.seasonOrg(l(x, "id"));
        // With no round given, the stage's standing round is used. Either way it must lie between
        // 1 and the stage's round count.
        int rd = round == null ? d.standingRound(st) : round;
        if (rd < 1 || rd > i(st, "rounds")) throw bad("round out of range");
        List<List<JsonObject>> tables = new ArrayList<>();
        // Type 0 is the general table, 1 the home table and 2 the away table, matching the keys
        // they fill below.
        for (int type = 0; type < 3; type++) {
            List<Map.Entry<Long, int[]>> now = Data.ordered(d.table(x, l(st, "id"), rd, type), d.teamById);
            // The previous round's order is used for position_change. For round 1 that is the
            // table of round 0.
            List<Long> before = Data.ordered(d.table(x, l(st, "id"), rd - 1, type), d.teamById).stream().map(Map.Entry::getKey).collect(Collectors.toList());
            List<JsonObject> rows = new ArrayList<>();
            for (int k = 0; k < now.size(); k++) {
                long t = now.get(k).getKey();
                // Table values: 0 played, 1 won, 2 draw, 3 lost, 4 goals for, 5 goals against.
                // point = won*3 + draw, so 5 wins and 2 draws give 17.
                int[] v = now.get(k).getValue();
                // qualification is looked up by the team id as a string key. Teams without an
                // entry get null description and null qualification.
                String q = has(x, "qualification") ? s(x.getAsJsonObject("qualification"), String.valueOf(t)) : null;
                // position_change is the previous index minus the current one. Moving from 5th to
                // 3rd gives 4 - 2 = 2, and a team absent before gives -1 - k.
                rows.add(o("team", team(d.teamById.get(t), null), "played", v[0], "won", v[1], "draw", v[2], "lost", v[3], "goals_scored", v[4],
                        "goals_against", v[5], "goals_average", v[4] - v[5], "point", v[1] * 3 + v[2], "position", k + 1,
                        "position_change", before.indexOf(t) - k, "description", q, "qualification", q == null ? null : o("description", q, "qualify", q, "method", "position"),
                        "sportId", 1, "type", type, "stage", o("id", l(st, "id"), "name", s(st, "name"))));
            }
            tables.add(rows);
        }
        return o("general", tables.get(0), "home", tables.get(1), "away", tables.get(2), "seasonOld", seasonOld(org, x),
                "serverTime", Data.local(java.time.ZonedDateTime.now(d.zone)), "statusCode", "200");
    }

    /** Player totals over a season (index into Data.playerSeason), highest first, zeros left out. */
    List<Map.Entry<Long, Integer>> playerCounts(JsonObject season, Long team, int ix) {
        Map<Long, Integer> c = new LinkedHashMap<>();
        // Only teams in the season's team list are counted, and only the one team when it is
        // given.
        for (long t : longs(season, "teams"))
            if (team == null || team == t)
                for (JsonObject p : d.teamPlayers(t)) {
                    int v = d.playerSeason(l(p, "id"), l(season, "id"))[ix];
                    // Zero totals are never stored, so a player with nothing in that column is
                    // left out.
                    if (v > 0) c.put(l(p, "id"), v);
                }
        List<Map.Entry<Long, Integer>> l = new ArrayList<>(c.entrySet());
        // Highest first. Ties keep insertion order: team by team, then players as teamPlayers
        // lists them.
        l.sort(Comparator.comparing((Map.Entry<Long, Integer> e) -> -e.getValue()));
        return l;
    }

    List<JsonObject> statisticsLite(JsonObject season, Long team) {
        List<JsonObject> r = new ArrayList<>();
        // The last field of each entry is the playerSeason index: 2 goals, 3 assists, 1 starts.
        // Each board keeps its top ten.
        String[][] pl = {{"Goal", "Gol Krallığı", "Gol", "2"}, {"Assist", "Asist Krallığı", "Asist", "3"}, {"Lineup", "İlk 11", "Maç", "1"}};
        for (String[] k : pl)
            r.add(o("type", k[0], "caption", k[1], "columnName", k[2], "detail", playerCounts(season, team, Integer.parseInt(k[3])).stream().limit(10)
                    .map(e -> playerDetail(e.getKey(), String.valueOf(e.getValue()), null)).collect(Collectors.toList())));
        List<JsonObject> disc = new ArrayList<>();
        // Discipline lists every player with a yellow card (index 4), with his red-card count as
        // count2. It has no top-ten limit.
        for (Map.Entry<Long, Integer> e : playerCounts(season, team, 4)) disc.add(playerDetail(e.getKey(), String.valueOf(e.getValue()),
                String.valueOf(d.playerSeason(e.getKey(), l(season, "id"))[5])));
        // Red-card holders not already listed are added with 0 yellows. The duplicate test
        // compares rewrite ids.
        for (Map.Entry<Long, Integer> e : playerCounts(season, team, 5))
            if (disc.stream().noneMatch(x -> s(x, "rewriteId").equals(s(d.playerById.get(e.getKey()), "rewriteId")))) disc.add(playerDetail(e.getKey(), "0", String.valueOf(e.getValue())));
        r.add(o("type", "Discipline", "caption", "Disiplin", "columnName", "Kart", "detail", disc));
        JsonObject st = d.firstStage(season);
        // The team boards use the general table after the last round of the first stage, covering
        // the whole season.
        Map<Long, int[]> table = d.table(season, l(st, "id"), i(st, "rounds"), 0);
        String[][] tm = {{"MostGoalSucceded", "En Golcü Takımlar", "Gol", "4"}, {"MostGoalConceded", "En Çok Gol Yiyenler", "Gol", "5"}};
        for (String[] k : tm) {
            int ix = Integer.parseInt(k[3]);
            // Index 4 is goals for and 5 goals against, each sorted highest first. A given team
            // leaves one row.
            r.add(o("type", k[0], "caption", k[1], "columnName", k[2], "detail", table.entrySet().stream().filter(e -> team == null || e.getKey().equals(team))
                    .sorted(Comparator.comparing((Map.Entry<Long, int[]> e) -> -e.getValue()[ix]))
                    .map(e -> teamDetail(e.getKey(), String.valueOf(e.getValue()[ix]))).collect(Collectors.toList())));
        }
        Map<Long, Integer> onTarget = new LinkedHashMap<>();
        // Each started match of the season adds its onTarget figure to each side, index 0 for home
        // and 1 for away.
        for (M m : d.matches)
            if (m.season == l(season, "id") && m.started()) { onTarget.merge(m.home, m.stat("onTarget", 0), Integer::sum); onTarget.merge(m.away, m.stat("onTarget", 1), Integer::sum); }
        r.add(o("type", "ShotsOnTarget", "caption", "İsabetli Şut", "columnName", "Şut", "detail", onTarget.entrySet().stream()
                .filter(e -> team == null || e.getKey().equals(team)).sorted(Comparator.comparing((Map.Entry<Long, Integer> e) -> -e.getValue()))
                .map(e -> teamDetail(e.getKey(), String.valueOf(e.getValue()))).collect(Collectors.toList())));
        return r;
    }

    JsonObject playerDetail(long pid, String count, String count2) {
        JsonObject p = d.playerById.get(pid);
        // name2 is the name of the player's current team.
        return o("name", s(p, "name"), "name2", s(d.teamById.get(l(p, "teamId")), "name"), "count", count, "count2", count2,
                "image", d.img("player", pid), "rewriteId", s(p, "rewriteId"));
    }

    JsonObject teamDetail(long tid, String count) {
        JsonObject t = d.teamById.get(tid);
        return o("name", s(t, "name"), "count", count, "image", d.img("team", tid), "rewriteId", s(t, "rewriteId"));
    }

    // ================================================================ goals, highlights

    List<JsonObject> highlights(Predicate<M> f) {
        // Only matches the filter keeps that also have a highlight, newest kickoff first.
        return d.matchesOf(f.and(M::highlight)).stream().sorted(Comparator.comparing((M m) -> m.kickoff).reversed()).map(m -> {
            int[] sc = m.score();
            JsonObject h = m.d.getAsJsonObject("highlight");
            // The title puts the score between the team names, so Home 2-1 Away reads home first.
            return o("highlightId", m.id, "matchId", m.id, "matchDate", Data.istanbul(m.kickoff), "videoTitle", s(m.homeJ(), "name") + " " + sc[0] + "-" + sc[1] + " " + s(m.awayJ(), "name"),
                    "description", s(m.orgJ(), "name") + " " + m.round + ". hafta maç özeti", "videoDuration", s(h, "duration"), "viewCount", l(h, "views"),
                    "videoUrl", d.video("highlight", m.id), "videoImage", d.img("highlight", m.id), "videoThumbnail", d.img("highlight", m.id),
                    "pageLink", "/mac-ozetleri/" + s(m.orgJ(), "rewriteId"));
        }).collect(Collectors.toList());
    }

    JsonObject goalEvent(Ev e) {
        JsonObject p = d.playerById.get(e.p);
        // id is matchId*100 + event index, e.g. match 41, index 3 gives 4103. The string id 41-3
        // keys the thumbnail and video.
        String id = e.match.id + "-" + e.idx;
        // goalType is 1 for a penalty, 2 for an own goal and 0 otherwise. viewCount = 500 +
        // (matchId*13 + minute*7) % 4000, so match 41 at minute 20 gives 500 + 673 = 1173. The
        // video appears only after the match has finished.
        return o("id", e.match.id * 100 + e.idx, "minute", e.m, "type", 0, "goalType", e.t.equals("penalty") ? 1 : e.t.equals("owngoal") ? 2 : 0,
                "eventTeamSide", "home".equals(e.side) ? "Home" : "Away", "description", s(p, "name") + " " + e.m + "'",
                "thumbnail", d.img("goal", id), "videoUrl", e.match.finished() ? d.video("goal", id) : null, "viewCount", 500 + (int) ((e.match.id * 13 + e.m * 7) % 4000),
                "pageLink", "/mac-ozetleri/" + s(e.match.orgJ(), "rewriteId"));
    }

    JsonObject goalEntity(M m) {
        int[] sc = m.score();
        // Scores are null for a match without one, and matchEvents holds only its goals.
        return o("matchId", m.id, "matchDate", Data.istanbul(m.kickoff), "homeTeam", team(m.homeJ(), sc == null ? null : sc[0]), "awayTeam", team(m.awayJ(), sc == null ? null : sc[1]),
                "highlightVideoUrl", m.highlight() ? d.video("highlight", m.id) : null, "highlightPageLink", "/mac-ozetleri/" + s(m.orgJ(), "rewriteId"),
                "highLightTitle", m.highlight() ? m.name() + " Maç Özeti" : null,
                "matchEvents", m.events.stream().filter(Ev::goal).map(this::goalEvent).collect(Collectors.toList()),
                "eventsInfo", m.highlight() ? List.of(o("text", "Maç özeti", "type", 1, "videoUrl", d.video("highlight", m.id), "link", "/mac-ozetleri/" + s(m.orgJ(), "rewriteId")))
                        : List.of());
    }

    Object goalsOfWeek(Req r) {
        // Voting closes at 23:59 on d.today plus voteEndDay, in d.zone.
        ZonedDateTime end = d.today.plusDays(l(d.gotw, "voteEndDay")).atTime(23, 59).atZone(d.zone);
        // Each goal's count is its stored votes plus the votes cast through this server and kept
        // in d.gotwVotes.
        long total = objs(d.gotw, "goals").stream().mapToLong(g -> l(g, "votes") + d.gotwVotes.getOrDefault(l(g, "id"), 0L)).sum();
        List<JsonObject> goals = objs(d.gotw, "goals").stream().map(g -> {
            long v = l(g, "votes") + d.gotwVotes.getOrDefault(l(g, "id"), 0L);
            M m = d.matchById.get(l(g, "match"));
            // voteRate is a percentage with one decimal: 37 votes out of 120 give round(308.33)/10
            // = 30.8. A total of 0 gives 0.0.
            return o("id", l(g, "id"), "matchName", m.name(), "playerName", s(d.playerById.get(l(g, "player")), "name"), "minute", i(g, "minute"),
                    "thumbnail", d.img("gotw", l(g, "id")), "videoUrl", d.video("gotw", l(g, "id")), "voteCount", v, "totalVoteCount", total,
                    "voteRate", total == 0 ? 0.0 : Math.round(v * 1000.0 / total) / 10.0, "voteEndDate", Data.istanbul(end));
        }).collect(Collectors.toList());
        // isClientVoted is true once r.client() has a stored vote.
        return br(o("goals", goals, "currentRound", l(d.gotw, "round"), "isClientVoted", d.gotwVoters.containsKey(r.client()),
                "totalVoteCount", total, "voteEndDate", Data.istanbul(end)));
    }

    Object vote(Req r) {
        Long id = r.ql("goalId");
        if (id == null) throw bad("missing goalId");
        // The goal must be among this week's goals, so notFound comes before any vote check.
        if (objs(d.gotw, "goals").stream().noneMatch(g -> l(g, "id") == id)) throw notFound("goal " + id);
        // Whole days are compared, so voting stays open through the end day itself and is refused
        // with 410 only from the next day.
        if (d.today.plusDays(l(d.gotw, "voteEndDay")).isBefore(LocalDate.now(d.zone))) throw new ApiError(410, "voting has ended");
        // putIfAbsent keeps the first choice. A second vote from the same client is refused with
        // 409 and nothing is counted.
        if (d.gotwVoters.putIfAbsent(r.client(), id) != null) throw new ApiError(409, "already voted this week");
        d.gotwVotes.merge(id, 1L, Long::sum);
        return empty(200);
    }

    // ================================================================ news builders

    JsonObject relatedTag(String rw) {
        JsonObject t = d.tagByRewrite(rw);
        // An unknown rewrite id still gives an entry, with the rewrite id as its name and hidden.
        if (t == null) return o("tag_rewrite_id", rw, "tag_name", rw, "is_show_tag", false);
        // Team tags take the team logo and organization tags the league logo; others get no image.
        String img = has(t, "team") ? d.img("team", l(t, "team")) : has(t, "org") ? d.img("league", l(t, "org")) : null;
        return o("tag_id", l(t, "id"), "tag_rewrite_id", rw, "tag_name", s(t, "name"), "tag_type", i(t, "type"), "tag_package_id", 1,
                "tag_image", img, "is_show_tag", b(t, "show"));
    }

    JsonObject author(JsonObject a) {
        String rw = s(a, "rewriteId");
        // The author's three latest news in newsSorted order, matched by his rewrite id appearing
        // among the news tags.
        List<JsonObject> last = d.newsSorted().stream().filter(n -> d.newsTags(n).contains(rw)).limit(3)
                .map(n -> o("Date", Data.istanbul(d.at(n)), "NewsRewriteId", s(n, "rewriteId"), "NewsTitle", s(n, "title"))).collect(Collectors.toList());
        return o("Id", l(a, "id"), "Name", s(a, "name"), "LastName", s(a, "lastName"), "RewriteId", rw, "Image", d.img("author", l(a, "id")),
                "PersonalInfo", s(a, "info"), "TwitterAccount", s(a, "twitter"), "SortOrder", i(a, "sort"), "AuthorLastNews", last);
    }

    /** One News item; the old services' keys (Id, ...) ride along for SingleNewsActivity's CDN path. */
    JsonObject newsItem(JsonObject n, boolean full, int total) {
        long id = l(n, "id");
        ZonedDateTime t = d.at(n);
        List<String> tagL = d.newsTags(n);
        // ShowTagName is the name of the first tag marked show, in the news's tag order.
        String showTag = tagL.stream().map(d::tagByRewrite).filter(x -> x != null && b(x, "show")).map(x -> s(x, "name")).findFirst().orElse(null);
        JsonObject a = has(n, "author") ? d.authorById.get(l(n, "author")) : null;
        // CommentCount adds stored comments on this news with an id above 1000 to the news's own
        // count, which ParentCommentCount repeats. NewsType is 2 for a video, 3 for a piece with
        // an author and 1 otherwise.
        return o("NewsId", id, "RewriteId", s(n, "rewriteId"), "Title", s(n, "title"), "AlternativeTitle", s(n, "title"), "Headline", s(n, "title"),
                "Summary", s(n, "summary"), "SeoDescription", s(n, "summary"), "Body", full ? d.body(n) : null,
                "Image", d.img("news", id), "ImageWide", d.img("news", id + "-wide"), "Thumbnail", d.img("news", id + "-thumb"),
                "AlternativeThumbnail", d.img("news", id + "-alt"), "ImageAlt", s(n, "title"),
                "AirDate", Data.istanbul(t), "ModifiedDate", Data.istanbul(t), "CreateDate", Data.local(t),
                "HitCount", l(n, "hits"), "CommentCount", l(n, "comments") + d.comments.stream().filter(c -> l(c, "contentId") == id && l(c, "id") > 1000).count(),
                "ParentCommentCount", l(n, "comments"), "CommentsEnabled", true, "IsMobile", true, "IsPostponed", false, "IsAlternativeNews", false,
                "OnShowcase", b(n, "showcase"), "OrderNo", id, "Status", 1, "NewsType", has(n, "video") ? 2 : a != null ? 3 : 1,
                "RelatedMatchId", has(n, "match") ? l(n, "match") : null, "PhotoGalleryId", has(n, "gallery") ? l(n, "gallery") : null,
                "Url", "/haber/" + s(n, "rewriteId"), "Video", has(n, "video") ? d.video("news", id) : null, "VideoDuration", has(n, "video") ? l(n, "video") : null,
                "ShowTagName", showTag, "AllTags", tagL.stream().map(x -> d.tagByRewrite(x) == null ? x : s(d.tagByRewrite(x), "name")).collect(Collectors.toList()),
                "RelatedTags", tagL.stream().map(this::relatedTag).collect(Collectors.toList()), "AuthorId", a == null ? null : l(a, "id"),
                "Author", a == null ? null : author(a), "TotalNewsCount", total, "TotalRows", total,
                // the old services' names for the same news (News.NewsData.fillNewsItem)
                "Id", id, "Link", null, "VideoOctoshape", "", "ExtraData", has(n, "gallery") ? "[{\"EntityType\":\"gallery\",\"EntityId\":" + l(n, "gallery") + ",\"Data\":\"\"}]" : "[]");
    }

    JsonObject newsList(List<JsonObject> l, Integer index, Integer size) {
        // Every item carries the unpaged list size as its total, so TotalNewsCount is the same on
        // every page.
        return br(o("News", page(l, index, size).stream().map(n -> newsItem(n, false, l.size())).collect(Collectors.toList())));
    }

    JsonObject newsDetail(JsonObject n, boolean related, boolean withTags) {
        // The full item with its body. It is sent twice: as NewsByReWriteId and as the only entry
        // in News.
        JsonObject item = newsItem(n, true, 1);
        // Related items always carry a total of 4, however many d.related returns.
        return br(o("NewsByReWriteId", item, "News", List.of(item), "RelatedNews", related ? d.related(n, 4).stream().map(x -> newsItem(x, false, 4)).collect(Collectors.toList()) : null,
                "Tags", withTags ? d.newsTags(n).stream().map(this::relatedTag).collect(Collectors.toList()) : null));
    }

    List<JsonObject> newsByTag(JsonObject tag) {
        String rw = s(tag, "rewriteId");
        // News whose tag list holds the tag's rewrite id, in newsSorted order.
        return d.newsSorted().stream().filter(n -> d.newsTags(n).contains(rw)).collect(Collectors.toList());
    }

    /** /news/rewriteid/{r}/{related}: a news rewrite id gives its detail; a tag (league, team, author) rewrite id gives its paged list. */
    Object byRewriteId(Req r) {
        String rw = r.p("rewriteid");
        // A news rewrite id wins over a tag with the same rewrite id.
        JsonObject n = d.news.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElse(null);
        if (n != null) return newsDetail(n, true, false);
        JsonObject t = d.tagByRewrite(rw);
        if (t == null) throw notFound("news or tag " + rw);
        List<JsonObject> l = newsByTag(t);
        // getMostViewedNews reorders by hits before paging.
        if (r.qb("getMostViewedNews")) l.sort(Comparator.comparing((JsonObject x) -> -l(x, "hits")));
        return newsList(l, r.qi("pageIndex"), r.qi("pageSize"));
    }

    Object tagNews(Req r) {
        String rw = r.qr("tagRewriteId");
        JsonObject t = d.tagByRewrite(rw);
        if (t == null) throw notFound("tag " + rw);
        List<JsonObject> l = newsByTag(t);
        // Showcase news are removed before the skip below, so the skip counts only what is left.
        if (r.qb("getPageNewsWithoutShowcase")) l.removeIf(x -> b(x, "showcase"));
        Integer omit = r.qi("omitShowcaseNewsCount");
        // The skip is clipped to the list: skipping 5 of 3 leaves none. subList is a view of the
        // list.
        if (omit != null && omit > 0) l = l.subList(Math.min(omit, l.size()), l.size());
        // The sort runs on a copy, so it never writes through the subList view.
        if (r.qb("getMostViewedNews")) { l = new ArrayList<>(l); l.sort(Comparator.comparing((JsonObject x) -> -l(x, "hits"))); }
        return newsList(l, r.qi("pageIndex"), r.qi("pageSize"));
    }

    /** GET of a CDN news URL (https://cdn.example/news/<segment>): the bare News object. */
    Object cdnNews(String seg) {
        // Exactly one trailing .json is removed, so 123.json finds news 123 by id, and a rewrite
        // id works the same way.
        String key = seg.endsWith(".json") ? seg.substring(0, seg.length() - 5) : seg;
        JsonObject n = d.news.stream().filter(x -> s(x, "rewriteId").equals(key) || String.valueOf(l(x, "id")).equals(key)).findFirst()
                .orElseThrow(() -> notFound("news " + key));
        JsonObject item = newsItem(n, true, 1);
        // Unlike the API envelope, this reply is the bare item with RelatedNews added.
        item.add("RelatedNews", arr(d.related(n, 4).stream().map(x -> newsItem(x, false, 4)).collect(Collectors.toList())));
        if (!item.has("Video")) item.addProperty("Video", "");                 // SingleNewsActivity reads these with getString/getLong
        if (!item.has("RelatedMatchId")) item.addProperty("RelatedMatchId", 0);
        return item;
    }

    JsonObject gallery(JsonObject g) {
        long id = l(g, "id");
        // The first image, id-1, serves as both thumbnail and full image.
        return o("PhotoGalleryId", id, "Name", s(g, "name"), "RewriteId", s(g, "rewriteId"), "Description", s(g, "description"), "SortOrder", id,
                "GalleryThumbFullPath", d.img("gallery", id + "-1"), "ImageFullPath", d.img("gallery", id + "-1"));
    }

    // ================================================================ config

    /** Image paths in the configs become absolute URLs of this server; deep links ("/lig/...") stay as they are. */
    JsonElement absolute(JsonElement e, String rewriteId) {
        if (e.isJsonObject()) {
            JsonObject r = new JsonObject();
            // Keys get {rewriteId} replaced as well, when a rewrite id is given.
            e.getAsJsonObject().entrySet().forEach(en -> r.add(rewriteId == null ? en.getKey() : en.getKey().replace("{rewriteId}", rewriteId), absolute(en.getValue(), rewriteId)));
            return r;
        }
        if (e.isJsonArray()) {
            JsonArray r = new JsonArray();
            // Arrays and objects are rebuilt, so the stored config is never changed by the
            // substitution.
            e.getAsJsonArray().forEach(x -> r.add(absolute(x, rewriteId)));
            return r;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (rewriteId != null) v = v.replace("{rewriteId}", rewriteId);
            // The substitution comes before the prefix test. Only /img/ and /video/ paths gain
            // d.base, so /img/team/{rewriteId}.png with abc becomes d.base + /img/team/abc.png.
            // Numbers, booleans and nulls pass through unchanged.
            return new JsonPrimitive(v.startsWith("/img/") || v.startsWith("/video/") ? d.base + v : v);
        }
        return e;
    }

    Object config(Req r) {
        String key = s(r.json(), "key");
        // The config name comes from a JSON body key, not from the URL.
        if (key == null || key.isBlank()) throw bad("key is required");
        JsonObject c = d.configs.get(key);
        if (c == null) throw notFound("config " + key);
        return absolute(c, null);
    }

    Object parametric(Req r) {
        List<String> p = strs(r.json(), "parameters");
        // parameters[0] names the extra config and parameters[1] the rewrite id; further entries
        // are ignored.
        if (p.size() < 2) throw bad("parameters must be [extraConfigKey, rewriteId]");
        JsonObject c = d.parametric.get(p.get(0));
        if (c == null) throw notFound("extra config " + p.get(0));
        // The rewrite id must belong to some league or team, even though the config is only
        // text-substituted with it.
        if (d.orgByRewrite(p.get(1)) == null && d.teamByRewrite(p.get(1)) == null) throw notFound("league or team " + p.get(1));
        return absolute(c, p.get(1));
    }

    // ================================================================ follow

    Object follow(Req r, boolean on) {
        JsonObject b = r.json();
        String dev = s(b, "deviceUniqueId");
        List<Long> ids = longs(b, "teamIds");
        if (dev == null || dev.isBlank()) throw bad("deviceUniqueId is required");
        if (ids.isEmpty()) throw bad("teamIds is required");
        // Every id is checked before anything changes. One unknown id makes the whole call change
        // nothing, answering success false.
        List<Long> unknown = ids.stream().filter(t -> !d.teamById.containsKey(t)).collect(Collectors.toList());
        if (!unknown.isEmpty()) return fav(false, false, "unknown team " + unknown);
        // One synchronized, insertion-ordered set per device, created on first use, even by an
        // unfollow.
        java.util.Set<Long> set = d.follows.computeIfAbsent(dev, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
        // A deviceToken sent with a follow replaces the device's stored registration. Unfollowing
        // ids that were not followed changes nothing.
        if (on) { set.addAll(ids); if (has(b, "deviceToken")) d.devices.put(dev, s(b, "deviceToken")); } else set.removeAll(ids);
        return fav(true, true, on ? "followed" : "unfollowed");
    }

    // ================================================================ opta, F1

    Object opta(String kind, long id) {
        switch (kind) {
            // Teams and players map by fixed offsets, 9000 + id and 80000 + id, and matches by
            // 700000 + id. Each is first checked to exist.
            case "team": team(id); return 9000 + id;
            case "organization": return l(org(id), "optaId");
            case "season": return l(season(id), "optaId");
            case "player": player(id); return 80000 + id;
            // Any kind not named above falls into the match branch; the routes register only the
            // five kinds.
            default: match(id); return 700000 + id;
        }
    }

    List<JsonObject> f1Drivers() {
        List<JsonObject> dr = objs(d.f1, "drivers");
        // Drivers by points, highest first; pos and stn are both the 1-based place.
        dr.sort(Comparator.comparing(x -> -l(x, "points")));
        List<JsonObject> l = new ArrayList<>();
        for (int k = 0; k < dr.size(); k++) {
            JsonObject x = dr.get(k);
            // The driver's team is found by tid. When none matches, an empty object leaves the
            // team fields null.
            JsonObject t = objs(d.f1, "teams").stream().filter(y -> l(y, "tid") == l(x, "tid")).findFirst().orElse(new JsonObject());
            l.add(o("id", l(x, "id"), "did", l(x, "did"), "driver", s(x, "first") + " " + s(x, "last"), "driverFirstName", s(x, "first"),
                    "driverLastName", s(x, "last"), "driverCode", s(x, "code"), "nationality", s(x, "nationality"), "points", l(x, "points"),
                    "victories", i(x, "victories"), "pos", k + 1, "stn", k + 1, "team", s(t, "team"), "tid", l(x, "tid"), "teamCarBike", s(t, "teamCarBike"),
                    "teamEngine", s(t, "teamEngine"), "championship", "2025", "image", d.img("driver", l(x, "did"))));
        }
        return l;
    }

    List<JsonObject> f1Schedule() {
        List<JsonObject> l = new ArrayList<>();
        // Each row is a session name, its day offset from race day and its start time: FP1 and FP2
        // two days before, qualifying the day before, the race on the day.
        String[][] sessions = {{"FP1", "-2", "12:30"}, {"FP2", "-2", "16:00"}, {"QUALIFYING", "-1", "15:00"}, {"RACE", "0", "15:00"}};
        for (JsonObject race : objs(d.f1, "races")) {
            for (int k = 0; k < sessions.length; k++) {
                // Race day is d.today plus the race's day value, so the schedule moves with today.
                ZonedDateTime t = d.today.plusDays(l(race, "day") + Long.parseLong(sessions[k][1])).atTime(java.time.LocalTime.parse(sessions[k][2])).atZone(d.zone);
                // A session counts as done once its start plus two hours is before d.start, even
                // though non-race sessions list a one-hour end.
                boolean done = t.plusHours(2).isBefore(d.start);
                boolean race_ = sessions[k][0].equals("RACE");
                JsonObject winner = race_ && done && has(race, "winner")
                        ? objs(d.f1, "drivers").stream().filter(x -> l(x, "did") == l(race, "winner")).findFirst().orElse(null) : null;
                // id is gpno*10 + session index, e.g. gpno 5 qualifying gives 52. status is 2 when
                // done, 1 when started but not done, 0 when not started. utc is d.start's offset
                // in whole hours.
                l.add(o("id", l(race, "gpno") * 10 + k, "gpno", i(race, "gpno"), "optaId", 5000 + l(race, "gpno"), "eventName", s(race, "eventName"),
                        "country", s(race, "country"), "isoCountry", s(race, "isoCountry"), "racetrack", s(race, "racetrack"), "trackCity", s(race, "trackCity"),
                        "trackLength", s(race, "trackLength"), "laps", i(race, "laps"), "raceDistance", s(race, "raceDistance"), "session", sessions[k][0],
                        "eventDate", Data.local(t), "eventStart", sessions[k][2], "eventEnd", t.plusHours(race_ ? 2 : 1).toLocalTime().toString(),
                        "status", done ? 2 : t.isBefore(d.start) ? 1 : 0, "statusText", done ? "Tamamlandı" : t.isBefore(d.start) ? "Devam ediyor" : "Başlamadı",
                        "utc", d.start.getOffset().getTotalSeconds() / 3600, "winnerId", winner == null ? null : l(winner, "did"),
                        "winnerName", winner == null ? null : s(winner, "first") + " " + s(winner, "last")));
            }
        }
        return l;
    }
}
