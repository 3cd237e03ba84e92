package com.cyneria.stubserver;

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
import static com.cyneria.stubserver.Data.wcf;
import static com.cyneria.stubserver.StubServer.bad;
import static com.cyneria.stubserver.StubServer.notFound;

import com.cyneria.stubserver.Data.Ev;
import com.cyneria.stubserver.Data.M;
import com.cyneria.stubserver.StubServer.ApiError;
import com.cyneria.stubserver.StubServer.Raw;
import com.cyneria.stubserver.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The older generation's WCF services (".../dataservice.svc/json/<Method>?...", ".../Service.svc/json/...",
 * ".../DataSecure.svc/json/..."): POST with a credentials body, PascalCase JSON, "/Date(ms+0000)/"
 * dates. Told apart by the method name, the last path segment. A failure is an HTTP error status,
 * which RestClient turns into an empty result.
 */
final class Legacy {
    private final StubServer srv;
    private final Data d;

    Legacy(StubServer srv) {
        this.srv = srv;
        this.d = srv.data;
    }

    /** Methods the app calls without the credentials body. */
    private static final Set<String> NO_CLIENT = Set.of("getuserproducts", "getpurchaseinfo", "getpurchaseinfobydeviceid", "setceptegolnotifications");

    static Raw handle(StubServer s, Req r, String path) {
        Legacy lg = s.legacy;
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        String method = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        if (method.isEmpty()) throw notFound("service method");
        String key = method.toLowerCase();
        if (r.method.equals("POST") && !NO_CLIENT.contains(key)) lg.checkClient(r);
        Object out = lg.call(key, r);
        if (out == null) throw notFound("service method " + method);
        return Raw.text(200, out.toString());
    }

    /** Body {"UserName","Password"} or {"client":{...}} must match a client of legacy.json. */
    void checkClient(Req r) {
        JsonObject b = r.json();
        JsonObject c = has(b, "client") && b.get("client").isJsonObject() ? b.getAsJsonObject("client") : b;
        if (!has(c, "UserName") || !c.has("Password")) throw new ApiError(401, "client credentials missing");
        boolean ok = objs(d.legacy, "wcfClients").stream().anyMatch(x -> s(x, "UserName").equals(s(c, "UserName")) && s(x, "Password").equals(s(c, "Password")));
        if (!ok) throw new ApiError(401, "client credentials rejected");
    }

    private long ql(Req r, String k) {
        Long v = r.ql(k);
        if (v == null) throw bad("missing " + k);
        return v;
    }

    private static JsonArray ja(List<JsonObject> l) { return Data.arr(l); }

    Object call(String m, Req r) {
        switch (m) {
            // ---------------------------------------------------------- news
            case "newsbymatchid": { long id = ql(r, "matchId"); api().match(id); return ja(newsWhere(n -> l(n, "match") == id)); }
            case "newsbytagid": {
                JsonObject t = api().tag(ql(r, "tagId"));
                String rw = s(t, "rewriteId");
                List<JsonObject> l = d.newsSorted().stream().filter(n -> d.newsTags(n).contains(rw)).collect(Collectors.toList());
                return ja(page(l, r.qi("pageIndex"), r.qi("pageSize")).stream().map(n -> news(n, false)).collect(Collectors.toList()));
            }
            case "newsshowcase": case "newsshowcaseall": {
                int count = (int) ql(r, "count");
                return ja(newsWhere(n -> b(n, "showcase")).stream().limit(count).collect(Collectors.toList()));
            }
            case "newswithoutshowcase": case "newswithoutshowcaseall": {
                JsonObject t = api().tag(ql(r, "tagId"));
                String rw = s(t, "rewriteId");
                int count = (int) ql(r, "newsCount");
                // the home page's tag (ana-sayfa) takes the news of every tag
                return ja(newsWhere(n -> (rw.equals("ana-sayfa") || d.newsTags(n).contains(rw)) && !b(n, "showcase")).stream().limit(count).collect(Collectors.toList()));
            }
            case "newspopular": {
                List<JsonObject> l = d.newsSorted();
                l.sort(Comparator.comparing((JsonObject x) -> -l(x, "hits")));
                return ja(l.stream().limit(ql(r, "count")).map(n -> news(n, false)).collect(Collectors.toList()));
            }
            case "newsitem": return news(api().news(ql(r, "id")), true);
            case "newsitembyrewriteid": {
                String rw = r.qr("rewriteId");
                return news(d.news.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElseThrow(() -> notFound("news " + rw)), true);
            }
            case "tagbyrewriteid": {
                // a league or team tag (ContentId: its organization or team), else a news item's rewrite id (ContentId: the news id)
                String rw = r.qr("rewriteId");
                JsonObject t = d.tagByRewrite(rw);
                if (t != null) return o("Id", l(t, "id"), "ContentId", has(t, "team") ? l(t, "team") : has(t, "org") ? l(t, "org") : l(t, "id"), "RewriteId", rw, "SportId", 1);
                JsonObject n = d.news.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElseThrow(() -> notFound("tag " + rw));
                return o("Id", l(n, "id"), "ContentId", l(n, "id"), "RewriteId", rw, "SportId", 1);
            }
            // ---------------------------------------------------------- matches
            case "matchbyid": return match(api().match(ql(r, "matchId")));
            case "fixturebymatchid": return fixture(api().match(ql(r, "matchId")));
            case "matchevents": { M x = api().match(ql(r, "matchId")); return ja(x.events.stream().map(e -> event(x, e)).collect(Collectors.toList())); }
            case "matchcommentary": {
                M x = api().match(ql(r, "matchId"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : api().commentary(x))
                    l.add(o("Id", x.id * 1000 + l.size(), "MatchId", String.valueOf(x.id), "Minute", String.valueOf(i(c, "minute")), "Comment", s(c, "message"),
                            "Type", typeCode(s(c, "type")), "Team", 0, "PlayerId", 0));
                return ja(l);
            }
            case "matchhomesquad": case "matchawaysquad": {
                M x = api().match(ql(r, "matchId"));
                return ja(squad(x, m.equals("matchhomesquad")));
            }
            case "matchstatistics": {
                M x = api().match(ql(r, "matchId"));
                return o("MatchId", x.id, "HomeTeam", teamStat(x, 0), "AwayTeam", teamStat(x, 1));
            }
            case "matchstatisticsplayerbyid": {
                M x = api().match(ql(r, "matchId"));
                JsonObject p = api().player(ql(r, "playerId"));
                long pid = l(p, "id");
                if (!x.involves(l(p, "teamId"))) throw notFound("player " + pid + " in match " + x.id);
                int seed = (int) ((pid * 7 + x.id) % 10);
                return o("PlayerName", s(p, "name"), "PlayerNumber", String.valueOf(i(p, "no")), "PlayerPosition", Data.pos(p), "Position", String.valueOf(Data.posCode(p)),
                        "PlayerImage", d.img("player", pid), "TeamName", s(d.teamById.get(l(p, "teamId")), "name"),
                        "Goal", String.valueOf(x.events.stream().filter(e -> e.goal() && e.p == pid).count()),
                        "Asist", String.valueOf(x.events.stream().filter(e -> e.goal() && e.a == pid).count()),
                        "ShotOnTarget", String.valueOf(seed / 4), "ShotOffTarget", String.valueOf(seed / 3), "Corner", "0", "CrossOnTarget", String.valueOf(seed / 5),
                        "CrossOffTarget", String.valueOf(seed / 4), "Foul", String.valueOf(seed % 3), "FoulMade", String.valueOf(seed % 4),
                        "OffSide", String.valueOf(seed % 2), "Save", Data.pos(p).equals("Kaleci") ? String.valueOf(x.stat("saves", x.home == l(p, "teamId") ? 0 : 1)) : "0");
            }
            case "matchquestions": {
                long id = ql(r, "matchId");
                api().match(id);
                return ja(objs(d.legacy, "questions").stream().filter(q -> l(q, "match") == id).map(q -> {
                    List<JsonObject> ans = objs(q, "answers");
                    long total = ans.stream().mapToLong(x -> l(x, "votes") + d.questionVotes.getOrDefault(l(x, "id"), 0)).sum();
                    JsonArray a = Data.arr(ans.stream().map(x -> {
                        long v = l(x, "votes") + d.questionVotes.getOrDefault(l(x, "id"), 0);
                        return o("Id", l(x, "id"), "QuestionId", l(q, "id"), "Answer", s(x, "answer"), "Percent", total == 0 ? 0 : (int) (v * 100 / total));
                    }).collect(Collectors.toList()));
                    return o("Id", l(q, "id"), "QuestionId", l(q, "id"), "MatchId", id, "Question", s(q, "question"), "Answers", a.toString(),
                            "Date", d.matchById.get(id).kickoff.toInstant().toEpochMilli());
                }).collect(Collectors.toList()));
            }
            case "votequestionanswer": {
                long q = ql(r, "questionId"), a = ql(r, "answerId"), mid = ql(r, "matchId");
                JsonObject qq = objs(d.legacy, "questions").stream().filter(x -> l(x, "id") == q && l(x, "match") == mid).findFirst().orElseThrow(() -> notFound("question " + q));
                if (objs(qq, "answers").stream().noneMatch(x -> l(x, "id") == a)) throw notFound("answer " + a);
                d.questionVotes.merge(a, 1, Integer::sum);
                return "true";
            }
            case "getsocialmatch": {
                M x = api().match(ql(r, "matchId"));
                return o("MatchSocial", o("MatchId", x.id, "Status", x.started(), "StartDate", wcf(x.kickoff.minusHours(1)), "EndDate", wcf(x.kickoff.plusHours(3)),
                        "SocialTabs", List.of(o("Type", 1, "Caption", "Taraftar", "Keyword", "#" + s(x.homeJ(), "abbr") + s(x.awayJ(), "abbr"), "Accounts", "", "Count", 128)),
                        "Phrases", List.of(o("Phrase", "Gol", "Type", 1, "Count", 42), o("Phrase", "Derbi", "Type", 1, "Count", 17))));
            }
            case "fixtures": case "fixturesdoublematch": {
                Predicate<M> f = orgSeasonStage(r).and(x -> r.ql("round") == null || x.round == r.ql("round"));
                List<M> l = d.matchesOf(f);
                if (m.equals("fixtures")) return ja(l.stream().map(this::fixture).collect(Collectors.toList()));
                return ja(l.stream().map(this::doubleMatch).collect(Collectors.toList()));
            }
            case "fixturesforteam": {
                long t = l(api().team(ql(r, "teamId")), "id");
                return ja(d.matchesOf(orgSeasonStage(r).and(x -> x.involves(t))).stream().map(this::fixture).collect(Collectors.toList()));
            }
            case "fixturesforteamaftergivendate": {
                long t = l(api().team(ql(r, "teamId")), "id"), months = ql(r, "monthsBefore");
                ZonedDateTime from = d.start.minusMonths(months);
                return ja(d.matchesOf(x -> x.involves(t) && x.kickoff.isAfter(from)).stream().map(this::fixture).collect(Collectors.toList()));
            }
            case "livescoreall": {
                long h = ql(r, "hours");
                return ja(d.matchesOf(x -> x.kickoff.isAfter(d.start.minusHours(h)) && x.kickoff.isBefore(d.start.plusHours(h))).stream().map(this::liveScore).collect(Collectors.toList()));
            }
            case "livescorenowplaying": return ja(liveScores(r, M::live, 0));
            case "livescorenotstarted": return ja(liveScores(r, x -> !x.started() && !x.state.equals("postponed"), 1));
            case "livescorefinished": return ja(liveScores(r, M::finished, -1));
            // ---------------------------------------------------------- league data
            case "getstandings": case "standings": {
                JsonObject st = stageOf(r);
                int type = r.qi("type") == null ? 0 : r.qi("type");
                Integer round = r.qi("round");
                JsonObject table = api().standing(st, round == null || round <= 0 ? null : round);
                String k = type == 1 ? "home" : type == 2 ? "away" : "general";
                JsonObject x = d.seasonOfStage.get(l(st, "id"));
                return ja(objs(table, k).stream().map(row -> {
                    JsonObject t = row.getAsJsonObject("team");
                    return o("Id", l(t, "id"), "TableId", l(st, "id"), "TableName", s(st, "name"), "GroupName", "", "OrganizationId", l(d.seasonOrg(l(x, "id")), "id"),
                            "SeasonId", l(x, "id"), "Round", round == null || round <= 0 ? d.standingRound(st) : round, "Type", type, "CountryId", 1, "TeamId", l(t, "id"),
                            "TeamName", s(t, "name"), "TeamOriginalName", s(t, "name"), "TeamRewriteId", s(t, "rewriteId"), "TeamLogo", s(t, "logo"),
                            "Link", "/takim/" + s(t, "rewriteId"), "Position", i(row, "position"), "PositionChange", i(row, "position_change"),
                            "Played", i(row, "played"), "Won", i(row, "won"), "Draw", i(row, "draw"), "Lost", i(row, "lost"), "GoalScored", i(row, "goals_scored"),
                            "GoalAgainst", i(row, "goals_against"), "Average", String.valueOf(i(row, "goals_average")), "Points", String.valueOf(i(row, "point")),
                            "Gb", "", "Wpg", "");
                }).collect(Collectors.toList()));
            }
            case "seasons": case "seasonsforhighlights": case "seasonsforgoals": {
                JsonObject org = api().org(ql(r, "organizationId"));
                // the app takes the first season as the current one
                return ja(objs(org, "seasons").stream().sorted(CURRENT_FIRST).map(this::season).collect(Collectors.toList()));
            }
            case "seasonsbyorganizationidforteam": {
                JsonObject org = api().org(ql(r, "organizationId"));
                long t = l(api().team(ql(r, "teamId")), "id");
                return ja(objs(org, "seasons").stream().filter(x -> longs(x, "teams").contains(t)).sorted(CURRENT_FIRST).map(this::season).collect(Collectors.toList()));
            }
            case "stagesforfixture": case "stagesforstandings": case "stagesforhighlights": case "stagesforgoals": {
                api().check(ql(r, "organizationId"), ql(r, "seasonId"), null, null);
                return ja(objs(api().season(ql(r, "seasonId")), "stages").stream().map(st -> {
                    List<JsonObject> rounds = new ArrayList<>();
                    for (int k = 1; k <= i(st, "rounds"); k++) rounds.add(o("Round", k, "StageId", l(st, "id"), "CurrentRound", k == (m.endsWith("forhighlights") || m.endsWith("forgoals") ? d.standingRound(st) : d.currentRound(st))));
                    return o("StageId", l(st, "id"), "StageName", s(st, "name"), "CurrentStage", true, "DoubleMatch", false, "Rounds", rounds);
                }).collect(Collectors.toList()));
            }
            case "organizationbyid": return org(api().org(ql(r, "id")));
            case "getorganizationsnew": {
                long type = r.ql("organizationType") == null ? 0 : r.ql("organizationType");
                return ja(d.orgs.stream().filter(x -> type == 0 || i(x, "type") == (type == 3 ? 1 : type)).map(this::org).collect(Collectors.toList()));
            }
            case "organizationsbyteamid": {
                long t = l(api().team(ql(r, "teamId")), "id");
                return ja(d.orgs.stream().filter(x -> objs(x, "seasons").stream().anyMatch(y -> longs(y, "teams").contains(t))).map(this::org).collect(Collectors.toList()));
            }
            case "teamsbyorganizationid": {
                JsonObject org = api().org(ql(r, "organizationId"));
                return ja(longs(d.currentSeason(org), "teams").stream().map(t -> team(d.teamById.get(t))).collect(Collectors.toList()));
            }
            case "teambyid": return team(api().team(ql(r, "teamId")));
            case "players": {
                long t = l(api().team(ql(r, "teamId")), "id");
                return ja(d.teamPlayers(t).stream().map(p -> o("PlayerId", l(p, "id"), "Name", s(p, "name"), "Nick", s(p, "name").split(" ")[0], "Number", i(p, "no"),
                        "Position", Data.posCode(p), "Age", i(api().player(p), "age"), "Nationality", s(p, "country"), "Height", "1.8" + (l(p, "id") % 10),
                        "Weight", String.valueOf(70 + l(p, "id") % 15), "RewriteId", s(p, "rewriteId"), "SportId", 1)).collect(Collectors.toList()));
            }
            case "playersseasonstatisticbytype": {
                JsonObject x = api().season(ql(r, "seasonId"));
                int type = r.qi("statisticType") == null ? 1 : r.qi("statisticType"), count = r.qi("count") == null ? 10 : r.qi("count");
                int ix = type == 2 ? 3 : type == 3 ? 4 : type == 4 ? 5 : 2;
                List<Map.Entry<Long, Integer>> l = api().playerCounts(x, null, ix);
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<Long, Integer> e : l.subList(0, Math.min(count, l.size()))) {
                    JsonObject p = d.playerById.get(e.getKey()), t = d.teamById.get(l(p, "teamId"));
                    int[] st = d.playerSeason(e.getKey(), l(x, "id"));
                    out.add(o("Index", out.size() + 1, "PlayerName", s(p, "name"), "TeamId", l(t, "id"), "TeamName", s(t, "name"), "TeamLogo", d.img("team", l(t, "id")),
                            "TeamLink", "/takim/" + s(t, "rewriteId"), "GoalCount", st[2], "Assist", st[3], "YellowCount", st[4], "RedCount", st[5], "TotalPlayed", st[0]));
                }
                return ja(out);
            }
            // ---------------------------------------------------------- galleries, videos, goals
            case "galleries": case "videogalleries": {
                List<JsonObject> l = m.equals("galleries") ? d.galleries : d.videoLists;
                return ja(page(l, r.qi("pageIndex"), r.qi("pageSize")).stream().map(g -> m.equals("galleries") ? gallery(g, false) : videoList(g, false)).collect(Collectors.toList()));
            }
            case "gallery": { long id = ql(r, "id"); JsonObject g = d.galleryById.get(id); if (g == null) throw notFound("gallery " + id); return gallery(g, true); }
            case "gallerybyrewriteid": { String rw = r.qr("rewriteId"); return gallery(d.galleries.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElseThrow(() -> notFound("gallery " + rw)), true); }
            case "videogallerybyidwithitems": { long id = ql(r, "id"); JsonObject v = d.videoListById.get(id); if (v == null) throw notFound("video gallery " + id); return videoList(v, true); }
            case "videogallerywithitems": case "videolistwithitemsbyrewriteid": {
                String rw = r.qr("rewriteId");
                return videoList(d.videoLists.stream().filter(x -> s(x, "rewriteId").equals(rw)).findFirst().orElseThrow(() -> notFound("video list " + rw)), true);
            }
            case "highlights": return ja(d.matchesOf(orgSeasonStage(r).and(M::highlight).and(x -> r.ql("round") == null || x.round == r.ql("round"))).stream().map(this::highlight).collect(Collectors.toList()));
            case "highlightbyid": { M x = api().match(ql(r, "highlightId")); if (!x.highlight()) throw notFound("highlight " + x.id); return highlight(x); }
            case "goals": return ja(d.matchesOf(orgSeasonStage(r).and(M::finished).and(x -> r.ql("round") == null || x.round == r.ql("round"))).stream().map(this::goalMatch).collect(Collectors.toList()));
            case "goalsoftheweek": case "goalsoftheseason": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : objs(d.gotw, "goals")) {
                    M x = d.matchById.get(l(g, "match"));
                    if (r.ql("organizationId") != null && x.org != r.ql("organizationId")) continue;
                    JsonObject p = d.playerById.get(l(g, "player"));
                    long v = l(g, "votes") + d.gotwVotes.getOrDefault(l(g, "id"), 0L);
                    out.add(o("Id", l(g, "id"), "Title", s(p, "name") + " " + i(g, "minute") + "'", "PlayerName", s(p, "name"), "Minute", String.valueOf(i(g, "minute")),
                            "TeamId", l(p, "teamId"), "HomeTeamId", x.home, "HomeTeamName", s(x.homeJ(), "name"), "HomeTeamLogo", d.img("team", x.home),
                            "AwayTeamId", x.away, "VisitorTeamName", s(x.awayJ(), "name"), "AwayTeamLogo", d.img("team", x.away), "GoalIcon", d.img("gotw", l(g, "id")),
                            "Video", d.video("gotw", l(g, "id")), "VideoLink", d.video("gotw", l(g, "id")), "VideoOctoshape", "", "IsCdnOctoActive", false, "Keywords", "gol",
                            "TotalVotes", v, "TotalPoints", v * 4, "AveragePoint", "4.0", "AveragePointDouble", 4.0));
                }
                return ja(out);
            }
            case "goaloftheweekitems": {
                List<JsonObject> out = new ArrayList<>();
                long total = objs(d.gotw, "goals").stream().mapToLong(g -> l(g, "votes") + d.gotwVotes.getOrDefault(l(g, "id"), 0L)).sum();
                for (JsonObject g : objs(d.gotw, "goals")) {
                    M x = d.matchById.get(l(g, "match"));
                    long v = l(g, "votes") + d.gotwVotes.getOrDefault(l(g, "id"), 0L);
                    out.add(o("Id", l(g, "id"), "GoalId", l(g, "id"), "MatchId", x.id, "MatchName", x.name(), "Minute", i(g, "minute"), "PlayerId", l(g, "player"),
                            "PlayerName", s(d.playerById.get(l(g, "player")), "name"), "OrganizationId", x.org, "SeasonId", x.season, "StageId", x.stage, "RoundId", x.round,
                            "Thumbnail", d.img("gotw", l(g, "id")), "ThumbnailWide", d.img("gotw", l(g, "id") + "-wide"), "Video", d.video("gotw", l(g, "id")),
                            "CdnUrlErstream", d.video("gotw", l(g, "id")), "IsCdnActive", true, "VoteCount", v, "TotalVoteCount", total,
                            "VoteRate", total == 0 ? 0 : (int) (v * 100 / total), "VoteEndDate", wcf(d.today.plusDays(l(d.gotw, "voteEndDay")).atTime(23, 59).atZone(d.zone))));
                }
                return ja(out);
            }
            case "votegoalofweekitem": {
                long id = ql(r, "itemId");
                if (objs(d.gotw, "goals").stream().noneMatch(g -> l(g, "id") == id)) throw notFound("goal " + id);
                d.gotwVotes.merge(id, 1L, Long::sum);
                return "true";
            }
            case "videos": return ja(d.matchesOf(orgSeasonStage(r).and(M::finished).and(x -> r.ql("round") == null || x.round == r.ql("round"))).stream()
                    .flatMap(x -> x.events.stream().filter(Ev::goal).map(e -> o("Id", x.id * 100 + e.idx, "MatchId", x.id, "Minute", e.m, "PlayerId", e.p,
                            "PlayerName", s(d.playerById.get(e.p), "name"), "VideoOwnerTeam", "home".equals(e.side) ? 1 : 2, "DescriptionHead", x.name(),
                            "DescriptionShortHead", s(d.playerById.get(e.p), "name") + " " + e.m + "'", "DescriptionBody", "Gol", "Video", d.video("goal", x.id + "-" + e.idx),
                            "VideoOctoshape", "", "Cdn", "", "IsCdnOctoActive", false))).collect(Collectors.toList()));
            case "tvguide": {
                List<JsonObject> out = new ArrayList<>();
                // the old service numbers the channels from 0 in their list order (the app's TvGuideChannel codes)
                List<Long> channels = objs(d.tv, "channels").stream().map(c -> l(c, "id")).collect(Collectors.toList());
                for (JsonObject p : objs(d.tv, "programs"))
                    out.add(o("ChannelId", channels.indexOf(l(p, "channel")), "ProgramId", l(p, "program"), "Name", s(p, "name"), "EventDate", wcf(d.at(p)), "EventTime", s(p, "time")));
                return ja(out);
            }
            case "livetv": { JsonObject t = d.legacy.getAsJsonObject("liveTv").deepCopy(); t.addProperty("ChannelUrl", d.base + s(t, "ChannelUrl")); return t; }
            case "getoptamenuitems": return ja(objs(d.legacy, "optaMenu").stream().map(x -> {
                JsonObject y = x.deepCopy();
                y.addProperty("Thumbnail", d.imgPath(s(x, "Thumbnail")));
                for (String k : new String[]{"PhoneUrl", "PhoneUrlLandscape", "PhoneUrlPortrait", "TabletUrl", "TabletUrlLandscape", "TabletUrlPortrait"})
                    y.addProperty(k, d.base + "/opta/widget/" + l(x, "OptaCompetitionId") + "/" + k.toLowerCase());
                return y;
            }).collect(Collectors.toList()));
            case "getoptamatchbyligtvid": case "optamatchbyligtvid": {
                M x = api().match(r.ql("matchId") != null ? r.ql("matchId") : ql(r, "ligtvMatchId"));
                return o("OptaMatchId", 700000 + x.id, "OptaCompetitionId", l(x.orgJ(), "optaId"), "OptaSeasonId", l(x.seasonJ(), "optaId"), "Title", x.name(),
                        "Thumbnail", d.img("match", x.id), "PhoneUrl", d.base + "/opta/match/" + x.id, "PhoneUrlLandscape", d.base + "/opta/match/" + x.id,
                        "PhoneUrlPortrait", d.base + "/opta/match/" + x.id, "TabletUrl", d.base + "/opta/match/" + x.id,
                        "TabletUrlLandscape", d.base + "/opta/match/" + x.id, "TabletUrlPortrait", d.base + "/opta/match/" + x.id);
            }
            // ---------------------------------------------------------- comments and account
            case "comments": case "commentschild": return comments(r, m.equals("commentschild"));
            case "commentvote": {
                long id = ql(r, "commentId");
                long vote = ql(r, "vote");
                JsonObject c = d.comments.stream().filter(x -> l(x, "id") == id).findFirst().orElseThrow(() -> notFound("comment " + id));
                String k = vote > 0 ? "plus" : "minus";
                synchronized (c) { c.addProperty(k, l(c, k) + 1); }
                return "true";
            }
            case "commentadd": {
                JsonObject b = r.json(), u = b.getAsJsonObject("userLoginParameter"), c = b.getAsJsonObject("commentParameter");
                if (c == null || !has(c, "Body") || s(c, "Body").isBlank()) return o("Posted", false, "Message", "Yorum boş olamaz.");
                JsonObject user = u == null ? null : findUser(s(u, "UserName"), s(u, "Password"));
                if (user == null || i(user, "status") != 1) return o("Posted", false, "Message", "Kullanıcı adı veya şifre hatalı.");
                long content = l(c, "ContentId");
                if (!d.newsById.containsKey(content)) throw notFound("content " + content);
                JsonObject nc = o("id", 1001 + d.comments.size(), "contentId", content, "parentId", l(c, "ParentId"), "userId", l(user, "id"),
                        "userName", s(user, "userName"), "body", s(c, "Body"), "day", 0, "at", java.time.Duration.between(d.start, ZonedDateTime.now(d.zone)).toMinutes(),
                        "plus", 0, "minus", 0, "ip", s(c, "Ip"), "clientType", i(c, "ClientType"));
                d.comments.add(nc);
                srv.record("comment", r, c);
                return o("Posted", true, "Message", "Yorumunuz alındı.");
            }
            case "userlogin": {
                JsonObject p = r.json().getAsJsonObject("parameters");
                if (p == null) throw bad("parameters missing");
                JsonObject u = findUser(s(p, "UserName"), s(p, "Password"));
                return o("UserLoginResult", u == null ? o("Status", 0, "Result", "Kullanıcı adı veya şifre hatalı.")
                        : o("Status", i(u, "status"), "Result", i(u, "status") == 1 ? "Giriş başarılı." : "Hesap etkin değil."));
            }
            case "userpreregisterformobile": {
                JsonObject p = r.json().getAsJsonObject("parameters");
                if (p == null) throw bad("parameters missing");
                List<String> msg = new ArrayList<>();
                for (String k : new String[]{"UserName", "Email", "Password"}) if (!has(p, k) || s(p, k).isBlank()) msg.add(k + " alanı zorunludur.");
                if (has(p, "Email") && !s(p, "Email").contains("@")) msg.add("E-posta adresi geçersiz.");
                if (!String.valueOf(s(p, "Password")).equals(s(p, "PasswordRe"))) msg.add("Şifreler eşleşmiyor.");
                if (!b(p, "KvkkAccepted")) msg.add("KVKK metni onaylanmalıdır.");
                synchronized (d.users) {
                    if (d.users.stream().anyMatch(u -> s(u, "userName").equalsIgnoreCase(String.valueOf(s(p, "UserName"))))) msg.add("Bu kullanıcı adı alınmış.");
                    if (d.users.stream().anyMatch(u -> s(u, "email").equalsIgnoreCase(String.valueOf(s(p, "Email"))))) msg.add("Bu e-posta adresi kayıtlı.");
                    if (msg.isEmpty()) d.users.add(o("id", 100 + d.users.size(), "userName", s(p, "UserName"), "password", s(p, "Password"), "email", s(p, "Email"),
                            "name", s(p, "Name"), "lastName", s(p, "LastName"), "phone", s(p, "Phone"), "status", 4));
                }
                if (msg.isEmpty()) srv.record("register", r, o("UserName", s(p, "UserName"), "Email", s(p, "Email")));
                return o("UserPreRegisterForMobileResult", o("IsSuccessful", msg.isEmpty(), "Messages", msg.isEmpty() ? List.of("Kaydınız alındı. Aktivasyon e-postası gönderildi.") : msg));
            }
            case "usersendactivationemail": case "userforgotmypassword": {
                String email = r.qr("email");
                JsonObject u = d.users.stream().filter(x -> s(x, "email").equalsIgnoreCase(email)).findFirst().orElseThrow(() -> notFound("user with " + email));
                // the stand-in treats the activation mail as followed at once; a password reset marks the account
                synchronized (u) { u.addProperty("status", m.equals("usersendactivationemail") ? 1 : i(u, "status") == 1 ? 3 : i(u, "status")); }
                srv.record(m, r, o("email", email));
                return "true";
            }
            // ---------------------------------------------------------- client config, push
            case "androidclientsettings": case "androidclient": {
                JsonObject c = d.legacy.getAsJsonObject("clientConfig").deepCopy();
                // an app older than the lowest version still served must update
                if (r.qi("appVersion") != null && r.qi("appVersion") < i(c, "MinAppVersion")) c.addProperty("IsUpdateRequired", true);
                return c;
            }
            case "getpproll": return o("PPRoll", b(d.legacy.getAsJsonObject("clientConfig"), "PPRoll"), "Url", "");
            case "androiduserregistrationcheck": case "androiduserregistrationchecknew": case "androiduserregistrationadd": {
                String reg = r.qr("registrationId");
                d.pushSubscriptions.computeIfAbsent(reg, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
                if (r.q("deviceId") != null) d.devices.put(r.q("deviceId"), reg);
                srv.record(m, r, o("registrationId", reg, "device", r.q("device"), "userName", r.q("userName")));
                return "true";
            }
            case "androiduserregistrationupdate": {
                String old = r.qr("oldRegistrationId"), now = r.qr("newRegistrationId");
                Set<String> subs = d.pushSubscriptions.remove(old);
                if (subs == null) throw notFound("registration " + old);
                d.pushSubscriptions.put(now, subs);
                return "true";
            }
            case "androiduserregistrationupdateusername": {
                String reg = r.qr("registrationId");
                if (!d.pushSubscriptions.containsKey(reg)) throw notFound("registration " + reg);
                srv.record(m, r, o("registrationId", reg, "userName", r.q("userName")));
                return "true";
            }
            case "androiduserregistrationdelete": {
                if (d.pushSubscriptions.remove(r.qr("registrationId")) == null) throw notFound("registration " + r.q("registrationId"));
                return "true";
            }
            case "androidusermatchidorteamidset": case "androidusermatchidorteamiddelete": {
                String reg = r.qr("registrationId");
                long type = ql(r, "contentType"), id = ql(r, "contentId");
                if (type == 1) api().team(id); else if (type == 2) api().match(id); else throw bad("contentType must be 1 (team) or 2 (match)");
                Set<String> subs = d.pushSubscriptions.computeIfAbsent(reg, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
                if (m.endsWith("set")) subs.add(type + ":" + id); else subs.remove(type + ":" + id);
                srv.record(m, r, o("registrationId", reg, "subscriptions", new ArrayList<>(subs)));
                return "true";
            }
            case "getcontent": {
                String reg = r.q("registrationId");
                Set<String> subs = reg == null ? Set.of() : d.pushSubscriptions.getOrDefault(reg, Set.of());
                return ja(objs(d.legacy, "contents").stream().map(c -> {
                    JsonObject y = c.deepCopy();
                    y.addProperty("Logo", d.imgPath(s(c, "Logo")));
                    y.addProperty("IsActive", subs.contains("content:" + s(c, "Id")) || b(c, "IsActive") ? "1" : "0");
                    return y;
                }).collect(Collectors.toList()));
            }
            case "setceptegolnotifications": {
                String reg = r.qr("registrationId");
                Set<String> subs = d.pushSubscriptions.computeIfAbsent(reg, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
                for (String c : String.valueOf(r.q("contentIds")).split(",")) if (!c.isBlank()) subs.add("content:" + c.trim());
                srv.record(m, r, o("registrationId", reg, "contentIds", r.q("contentIds"), "subContents", r.q("subContents")));
                return "true";
            }
            // ---------------------------------------------------------- products, purchases, coupons (billing answers unpaid until a purchase is recorded)
            case "getproductlist": case "getproductlistall": case "getproductlistbycoupontype": {
                String dev = r.qr("deviceId"), ct = r.q("contentType");
                Set<String> owned = d.purchases.getOrDefault(dev, Set.of());
                return ja(objs(d.legacy, "products").stream().filter(p -> ct == null || s(p, "contentType").equals(ct)).map(p -> product(p, owned)).collect(Collectors.toList()));
            }
            case "getuserproducts": {
                String user = r.qr("userId");
                Set<String> owned = d.purchases.getOrDefault(user, Set.of());
                return ja(objs(d.legacy, "products").stream().filter(p -> owned.contains(s(p, "id"))).map(p -> product(p, owned)).collect(Collectors.toList()));
            }
            case "checkpermissions": {
                String dev = r.qr("deviceId");
                long home = ql(r, "homeTeamId"), away = ql(r, "awayTeamId");
                Set<String> owned = d.purchases.getOrDefault(dev, Set.of());
                boolean ok = objs(d.legacy, "products").stream().anyMatch(p -> owned.contains(s(p, "id")) && (s(p, "type").equals("S")
                        || d.matches.stream().anyMatch(x -> String.valueOf(x.id).equals(s(p, "contentId")) && x.involves(home) && x.involves(away))));
                return ok ? "true" : "";
            }
            case "spurchase": {
                String dev = r.qr("deviceUniqueId");
                JsonObject p = r.json().getAsJsonObject("parameters");
                String sku = p == null ? null : s(p, "sku");
                if (sku == null || objs(d.legacy, "products").stream().noneMatch(x -> s(x, "id").equals(sku))) throw bad("unknown sku " + sku);
                if (p == null || !has(p, "purchaseToken") || s(p, "purchaseToken").isBlank()) throw bad("purchaseToken missing");
                d.purchases.computeIfAbsent(dev, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>())).add(sku);
                srv.record("purchase", r, p);
                return "true";
            }
            case "getpurchaseinfo": {
                String item = r.q("itemId"), token = r.q("purchaseToken");
                if (token == null || token.isBlank()) throw bad("purchaseToken missing");
                boolean known = d.purchases.values().stream().anyMatch(x -> item == null || x.contains(item));
                return o("purchaseState", known ? 0 : 1, "productId", item, "purchaseToken", token, "consumptionState", 0).toString();
            }
            case "getpurchaseinfobydeviceid": {
                String item = r.qr("itemId"), dev = r.qr("deviceId");
                boolean owned = d.purchases.getOrDefault(dev, Set.of()).contains(item);
                return o("productId", item, "deviceId", dev, "purchaseState", owned ? 0 : 1, "isOwned", owned).toString();
            }
            case "checkcoupon": {
                String id = r.qr("couponId");
                JsonObject c = d.coupons.get(id);
                if (c == null) throw notFound("coupon " + id);
                return o("CouponId", id, "ContentType", s(c, "contentType"), "StatusId", String.valueOf(i(c, "status")));
            }
            case "setcouponstatus": {
                String id = r.qr("couponId");
                int st = (int) ql(r, "statusId");
                JsonObject c = d.coupons.get(id);
                if (c == null) throw notFound("coupon " + id);
                if (st < 1 || st > 3) throw bad("statusId must be 1-3");
                synchronized (c) { c.addProperty("status", st); }
                srv.record("coupon", r, o("couponId", id, "statusId", st, "deviceId", r.q("deviceId")));
                return "true";
            }
            // ---------------------------------------------------------- location, streaming tickets
            case "country": {
                String ip = r.qr("ip");
                JsonObject c = d.legacy.getAsJsonObject("countries").getAsJsonObject(ip);
                return c == null ? o("Code", "--", "Name", "Bilinmiyor") : c;
            }
            case "setdevicelocation": { srv.record(m, r, o("deviceId", r.q("deviceId"), "newCode", r.q("newCode"))); return "true"; }
            case "ticketforoctoshape": return o("AuthInfo", "stub-" + Integer.toHexString(r.body.hashCode()), "Md5HashSum", "", "Message", "");
            default: return null;
        }
    }

    private Api api;

    private Api api() {
        if (api == null) api = new Api(d);
        return api;
    }

    // ================================================================ builders (PascalCase, flat)

    List<JsonObject> newsWhere(Predicate<JsonObject> f) {
        return d.newsSorted().stream().filter(f).map(n -> news(n, false)).collect(Collectors.toList());
    }

    JsonObject news(JsonObject n, boolean full) {
        JsonObject x = api().newsItem(n, full, 1);
        if (full) x.add("RelatedNews", Data.arr(d.related(n, 4).stream().map(y -> api().newsItem(y, false, 4)).collect(Collectors.toList())));
        x.addProperty("EntityId", l(n, "id"));
        x.addProperty("EntityType", "news");
        x.addProperty("Data", "");
        if (!x.has("Body")) x.addProperty("Body", "");
        if (!x.has("Video")) x.addProperty("Video", "");
        if (!x.has("RelatedMatchId")) x.addProperty("RelatedMatchId", 0);
        return x;
    }

    JsonObject fixture(M x) {
        int[] sc = x.score();
        JsonObject org = x.orgJ();
        return o("SportId", l(org, "sportId"), "MatchId", x.id, "MatchDate", wcf(x.kickoff), "Status", x.status(), "IsCompleted", x.finished(),
                "OrganizationId", x.org, "OrganizationName", s(org, "name"), "OrganizationRewriteId", s(org, "rewriteId"), "SeasonId", x.season, "StageId", x.stage,
                "Round", x.round, "HomeTeamId", x.home, "HomeTeam", s(x.homeJ(), "name"), "HomeTeamRewriteId", s(x.homeJ(), "rewriteId"),
                "HomeTeamLogo", d.img("team", x.home), "HomeTeamScore", sc == null ? "" : String.valueOf(sc[0]),
                "AwayTeamId", x.away, "AwayTeam", s(x.awayJ(), "name"), "AwayTeamRewriteId", s(x.awayJ(), "rewriteId"),
                "AwayTeamLogo", d.img("team", x.away), "AwayTeamScore", sc == null ? "" : String.valueOf(sc[1]));
    }

    JsonObject doubleMatch(M x) {
        int[] sc = x.score();
        return o("SportId", 1, "OrganizationId", x.org, "SeasonId", x.season, "StageId", x.stage, "HomeTeamId", x.home, "HomeTeamName", s(x.homeJ(), "name"),
                "HomeTeamLogo", d.img("team", x.home), "AwayTeamId", x.away, "AwayTeamName", s(x.awayJ(), "name"), "AwayTeamLogo", d.img("team", x.away),
                "FirstMatchId", x.id, "FirstMatchDate", wcf(x.kickoff), "FirstMatchRound", x.round, "FirstMatchStatus", x.status(), "FirstMatchCompleted", x.finished(),
                "HomeTeamScoreFirst", sc == null ? "" : String.valueOf(sc[0]), "AwayTeamScoreFirst", sc == null ? "" : String.valueOf(sc[1]),
                "SecondMatchId", 0, "SecondMatchDate", "", "SecondMatchRound", 0, "SecondMatchStatus", 1, "SecondMatchCompleted", false,
                "HomeTeamScoreSecond", "", "AwayTeamScoreSecond", "", "WinnerTeamId", sc == null || sc[0] == sc[1] || !x.finished() ? 0 : sc[0] > sc[1] ? x.home : x.away);
    }

    static int eventCode(Ev e) {
        switch (e.t) {
            case "goal": return 0;
            case "owngoal": return 1;
            case "penalty": return 2;
            case "yellow": return 4;
            case "secondyellow": return 5;
            case "red": return 6;
            default: return 7;
        }
    }

    static int typeCode(String t) {
        switch (String.valueOf(t)) { case "Goal": case "Penalty": case "OwnGoal": return 12; case "Card": return 30; case "Substitution": return 31; default: return 3; }
    }

    JsonObject event(M x, Ev e) {
        boolean sub = e.t.equals("sub");
        return o("EventId", x.id * 100 + e.idx, "MatchId", x.id, "Minute", String.valueOf(e.m), "Time", wcf(e.time()), "Type", eventCode(e), "TeamId", e.team(),
                "PlayerId", sub ? e.in : e.p, "PlayerName", s(d.playerById.get(sub ? e.in : e.p), "name"),
                "PlayerIn", sub ? s(d.playerById.get(e.in), "name") : "", "PlayerInId", sub ? e.in : 0,
                "PlayerOut", sub ? s(d.playerById.get(e.out), "name") : "", "PlayerOutId", sub ? e.out : 0,
                "Description", e.goal() ? "Gol" : sub ? "Değişiklik" : "Kart");
    }

    List<JsonObject> squad(M x, boolean home) {
        List<JsonObject> sq = x.squad(home), l = new ArrayList<>();
        String formation = s(home ? x.homeJ() : x.awayJ(), "formation");
        for (int k = 0; k < sq.size(); k++) {
            JsonObject p = sq.get(k);
            l.add(o("PlayerId", l(p, "id"), "Name", s(p, "name"), "No", i(p, "no"), "Position", Data.posCode(p), "Status", k < 11 ? 0 : 1, "Formation", formation));
        }
        return l;
    }

    JsonObject teamStat(M x, int k) {
        return o("BallPosession", String.valueOf(x.stat("possession", k)), "ShotsOnTarget", String.valueOf(x.stat("onTarget", k)),
                "ShotsOffTarget", String.valueOf(x.stat("shots", k) - x.stat("onTarget", k)), "Corner", String.valueOf(x.stat("corners", k)),
                "Foul", String.valueOf(x.stat("fouls", k)), "Offside", String.valueOf(x.stat("offsides", k)),
                "YellowCard", String.valueOf(x.count("yellow", k)), "RedCard", String.valueOf(x.count("red", k)));
    }

    JsonObject match(M x) {
        JsonObject r = fixture(x);
        int[] sc = x.score();
        JsonObject org = x.orgJ();
        r.add("HomeTeamLineUps", Data.arr(x.started() ? squad(x, true) : List.of()));
        r.add("AwayTeamLineUps", Data.arr(x.started() ? squad(x, false) : List.of()));
        JsonObject extra = o("Date", wcf(x.kickoff), "MatchStarted", x.started() ? wcf(x.kickoff) : "", "FirstHalfStarted", x.started() ? wcf(x.kickoff) : "",
                "SecondHalfStarted", x.finished() || x.minute() > 45 ? wcf(x.kickoff.plusMinutes(62)) : "", "MatchEnded", x.finished() ? wcf(x.kickoff.plusMinutes(110)) : "",
                "Minute", String.valueOf(x.minute()), "MinuteDescription", x.state.equals("halftime") ? "İY" : x.finished() ? "MS" : x.live() ? x.minute() + "'" : "",
                "HomeTeamName", s(x.homeJ(), "name"), "HomeTeamNameOriginal", s(x.homeJ(), "name"), "HomeTeamFormation", s(x.homeJ(), "formation"),
                "AwayTeamName", s(x.awayJ(), "name"), "AwayTeamNameOriginal", s(x.awayJ(), "name"), "AwayTeamFormation", s(x.awayJ(), "formation"),
                "Referee", has(x.d, "referee") ? s(x.d, "referee") : "", "Stadium", s(x.homeJ(), "stadium"), "Attendance", has(x.d, "attendance") ? s(x.d, "attendance") : "",
                "StageName", s(x.stageJ(), "name"), "WeatherCondition", "Açık", "WeatherDegree", "14", "EntityId", x.id, "EntityType", "match",
                "ExtraData", has(x.d, "gallery") ? "[{\"EntityType\":\"gallery\",\"EntityId\":" + l(x.d, "gallery") + "}]" : "[]",
                "OrganizationName", s(org, "name"));
        extra.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        if (sc == null) { r.addProperty("HomeTeamScore", ""); r.addProperty("AwayTeamScore", ""); }
        return r;
    }

    JsonObject liveScore(M x) {
        int[] sc = x.score();
        JsonObject org = x.orgJ(), c = org.getAsJsonObject("country");
        return o("MatchId", x.id, "IddaaId", (int) (x.id % 1000), "Date", wcf(x.kickoff), "MatchStarted", x.started() ? wcf(x.kickoff) : "",
                "MatchEnded", x.finished() ? wcf(x.kickoff.plusMinutes(110)) : "", "FirstHalfStarted", x.started() ? wcf(x.kickoff) : "",
                "FirstHalfEnded", x.finished() || x.state.equals("halftime") || x.minute() > 45 ? wcf(x.kickoff.plusMinutes(47)) : "",
                "SecondHalfStarted", x.finished() || x.minute() > 45 ? wcf(x.kickoff.plusMinutes(62)) : "", "MatchTime", String.valueOf(x.minute()),
                "Minute", String.valueOf(x.minute()), "MinuteDescription", x.state.equals("halftime") ? "İY" : x.finished() ? "MS" : x.live() ? x.minute() + "'" : "",
                "Status", x.status(), "HomeTeamId", x.home, "HomeTeamName", s(x.homeJ(), "name"), "HomeTeamLogo", d.img("team", x.home),
                "HomeScore", sc == null ? "" : String.valueOf(sc[0]), "AwayTeamId", x.away, "AwayTeamName", s(x.awayJ(), "name"),
                "AwayTeamLogo", d.img("team", x.away), "AwayScore", sc == null ? "" : String.valueOf(sc[1]),
                "CountryId", l(c, "id"), "CountryName", s(c, "name"), "CountryFlag", d.img("flag", l(c, "id")), "OrganizationId", x.org,
                "OrganizationName", s(org, "name"), "OrganizationShortName", s(org, "shortName"), "Round", x.round, "SeasonId", x.season,
                "Events", Data.arr(x.events.stream().map(e -> event(x, e)).collect(Collectors.toList())));
    }

    /** organizationId (0 = all) and hoursBefore (how far back or ahead, by the direction given). */
    List<JsonObject> liveScores(Req r, Predicate<M> f, int direction) {
        long org = r.ql("organizationId") == null ? 0 : r.ql("organizationId");
        if (org != 0) api().org(org);
        Long hours = r.ql("hoursBefore");
        return d.matchesOf(f.and(x -> org == 0 || x.org == org).and(x -> hours == null || direction == 0
                || (direction < 0 ? x.kickoff.isAfter(d.start.minusHours(hours)) : x.kickoff.isBefore(d.start.plusHours(hours)))))
                .stream().map(this::liveScore).collect(Collectors.toList());
    }

    JsonObject stageOf(Req r) {
        api().check(ql(r, "organizationId"), ql(r, "seasonId"), r.ql("stageId") == null || r.ql("stageId") == 0 ? null : r.ql("stageId"), null);
        return r.ql("stageId") == null || r.ql("stageId") == 0 ? d.firstStage(api().season(ql(r, "seasonId"))) : api().stage(r.ql("stageId"));
    }

    Predicate<M> orgSeasonStage(Req r) {
        Long org = r.ql("organizationId"), season = r.ql("seasonId"), stage = r.ql("stageId");
        if (org != null && org == 0) org = null;
        if (stage != null && stage == 0) stage = null;
        if (org == null && season == null) throw bad("organizationId or seasonId is required");
        api().check(org, season, stage, null);
        Long o1 = org, s1 = season, st1 = stage;
        return x -> (o1 == null || x.org == o1) && (s1 == null || x.season == s1) && (st1 == null || x.stage == st1);
    }

    static final Comparator<JsonObject> CURRENT_FIRST = Comparator.comparing(x -> !b(x, "current"));

    JsonObject season(JsonObject x) { return o("Id", l(x, "id"), "Name", s(x, "name"), "Text", s(x, "name"), "Value", l(x, "id")); }

    JsonObject org(JsonObject x) {
        return o("Id", l(x, "id"), "Name", s(x, "name"), "ShortName", s(x, "shortName"), "RewriteId", s(x, "rewriteId"), "SportId", l(x, "sportId"),
                "Type", i(x, "type"), "VLType", i(x, "type"), "CountryId", l(x.getAsJsonObject("country"), "id"), "Logo", d.img("league", l(x, "id")),
                "DefaultStageId", l(d.firstStage(d.currentSeason(x)), "id"));
    }

    JsonObject team(JsonObject t) {
        long id = l(t, "id");
        long defOrg = d.seasonsOfTeam(id).isEmpty() ? 0 : l(d.seasonOrg(l(d.seasonsOfTeam(id).get(0), "id")), "id");
        return o("Id", id, "Name", s(t, "name"), "NiceName", s(t, "name"), "ShortName", s(t, "abbr"), "Abbreviation", s(t, "abbr"), "RewriteId", s(t, "rewriteId"),
                "SportId", 1, "Colors", s(t, "colors"), "CountryId", id >= 7 ? 2 : 1, "DefaultOrganizationId", defOrg, "City", s(t, "city"),
                "Address", s(t, "stadium") + ", " + s(t, "city"), "EstablishDate", s(t, "founded"), "President", s(t, "president"), "Telephone", "",
                "Logo", d.img("team", id), "KahinligLogo", d.img("team", id), "UniformPicture", d.img("uniform", id));
    }

    JsonObject gallery(JsonObject g, boolean images) {
        long id = l(g, "id");
        JsonObject r = o("Id", id, "GalleryId", id, "Name", s(g, "name"), "RewriteId", s(g, "rewriteId"), "Description", s(g, "description"),
                "Path", d.base + "/img/gallery/", "GalleryThumb", d.img("gallery", id + "-1"), "PreviewId", id * 100 + 1, "SortOrder", id, "HitCount", l(g, "hits"),
                "Url", "/fotogaleri/" + s(g, "rewriteId"));
        if (images) {
            List<JsonObject> l = new ArrayList<>();
            for (int k = 1; k <= i(g, "images"); k++)
                l.add(o("Id", id * 100 + k, "GalleryId", id, "Name", s(g, "name") + " " + k, "Description", s(g, "name") + " - " + k + ". fotoğraf",
                        "Url", d.img("gallery", id + "-" + k), "FileName", id + "-" + k + ".png", "SortOrder", k, "IsPreview", k == 1));
            r.add("Images", Data.arr(l));
        }
        return r;
    }

    JsonObject videoList(JsonObject v, boolean items) {
        long id = l(v, "id");
        JsonObject r = o("Id", id, "GalleryId", id, "VideoListId", id, "Name", s(v, "title"), "RewriteId", s(v, "rewriteId"), "Description", s(v, "description"),
                "SortOrder", id, "Thumbnail", d.img("videolist", id), "ThumbnailMedium", d.img("videolist", id), "ThumbnailLarge", d.img("videolist", id),
                "Status", true, "OnAir", true);
        if (items) {
            List<JsonObject> l = new ArrayList<>();
            int k = 0;
            for (JsonObject x : objs(v, "items"))
                l.add(o("Id", l(x, "id"), "GalleryId", id, "VideoListId", id, "ItemType", 1, "Name", s(x, "title"), "Description", s(x, "title"),
                        "Url", "/izle/detay/" + s(x, "rewriteId"), "FileName", l(x, "id") + ".m3u8", "SortOrder", ++k, "IsPrewiew", false,
                        "Video", d.video("list", l(x, "id")), "VideoOctoshape", "", "VideoCastup", "", "CdnStatusCastup", false, "CdnStatusOctoshape", false,
                        "Thumbnail", d.img("video", l(x, "id")), "ThumbnailLarge", d.img("video", l(x, "id")), "ThumbnailMedium", d.img("video", l(x, "id")),
                        "OnAir", true, "Status", true));
            r.add("Items", Data.arr(l));
        }
        return r;
    }

    JsonObject highlight(M x) {
        int[] sc = x.score();
        return o("HighlightId", x.id, "MatchId", x.id, "MatchDate", wcf(x.kickoff), "OrganizationId", x.org, "SeasonId", x.season, "Round", x.round,
                "Title", x.name() + " Maç Özeti", "Keywords", "özet", "Image", d.img("highlight", x.id), "Video", d.video("highlight", x.id),
                "VideoLink", d.video("highlight", x.id), "VideoOctoshape", "", "IsCdnActiveOctoshape", false,
                "HomeTeamId", x.home, "HomeTeamName", s(x.homeJ(), "name"), "HomeTeamNameNice", s(x.homeJ(), "name"), "HomeTeamScore", String.valueOf(sc[0]),
                "VisitorTeamId", x.away, "VisitorTeamName", s(x.awayJ(), "name"), "VisitorTeamNameNice", s(x.awayJ(), "name"), "VisitorTeamScore", String.valueOf(sc[1]));
    }

    JsonObject goalMatch(M x) {
        int[] sc = x.score();
        List<JsonObject> hg = new ArrayList<>(), ag = new ArrayList<>();
        int h = 0, a = 0;
        for (Ev e : x.events) {
            if (!e.goal()) continue;
            if ("home".equals(e.side)) h++; else a++;
            JsonObject g = o("Id", x.id * 100 + e.idx, "MatchId", x.id, "Round", x.round, "TeamId", e.team(), "PlayerId", String.valueOf(e.p),
                    "PlayerName", s(d.playerById.get(e.p), "name"), "Minute", String.valueOf(e.m), "HomeScore", String.valueOf(h), "VisitorScore", String.valueOf(a),
                    "Title", s(d.playerById.get(e.p), "name") + " " + e.m + "'", "Keywords", "gol", "GoalIcon", d.img("goal", x.id + "-" + e.idx),
                    "Video", d.video("goal", x.id + "-" + e.idx), "VideoLink", d.video("goal", x.id + "-" + e.idx), "VideoOctoshape", "", "IsCdnOctoActive", false);
            ("home".equals(e.side) ? hg : ag).add(g);
        }
        return o("MatchId", x.id, "MatchDate", wcf(x.kickoff), "OrganizationId", x.org, "SeasonId", x.season, "StageId", x.stage, "Round", x.round,
                "HomeTeamId", x.home, "HomeTeamName", s(x.homeJ(), "name"), "HomeTeamNameNice", s(x.homeJ(), "name"), "HomeTeamLogo", d.img("team", x.home),
                "HomeTeamScore", String.valueOf(sc[0]), "VisitorTeamId", x.away, "VisitorTeamName", s(x.awayJ(), "name"), "VisitorTeamNameNice", s(x.awayJ(), "name"),
                "VisitorTeamLogo", d.img("team", x.away), "VisitorTeamScore", String.valueOf(sc[1]), "HomeTeamGoals", hg, "VisitorTeamGoals", ag);
    }

    JsonObject product(JsonObject p, Set<String> owned) {
        boolean own = owned.contains(s(p, "id"));
        return o("ProductId", s(p, "id"), "ProductTitle", s(p, "title"), "ProductType", s(p, "productType"), "Type", s(p, "type"), "ContentId", s(p, "contentId"),
                "ProductLogo", d.img("product", s(p, "id")), "IsOwned", own ? "1" : "0", "ExpireDate", own ? wcf(d.start.plusDays(30)) : "");
    }

    JsonObject findUser(String user, String pass) {
        synchronized (d.users) {
            return d.users.stream().filter(u -> s(u, "userName").equalsIgnoreCase(String.valueOf(user)) && s(u, "password").equals(pass)).findFirst().orElse(null);
        }
    }

    JsonObject comment(JsonObject c, int childCount, int total) {
        long id = l(c, "id");
        List<JsonObject> answers;
        synchronized (d.comments) {
            answers = d.comments.stream().filter(x -> l(x, "parentId") == id).sorted(Comparator.comparing((JsonObject x) -> d.at(x))).collect(Collectors.toList());
        }
        return o("Id", id, "UserId", l(c, "userId"), "UserName", s(c, "userName"), "ContentId", l(c, "contentId"), "ParentId", l(c, "parentId"),
                "Body", s(c, "body"), "VotePlus", l(c, "plus"), "VoteMinus", l(c, "minus"), "CreationDate", wcf(d.at(c)), "Ip", has(c, "ip") ? s(c, "ip") : "",
                "ClientType", has(c, "clientType") ? i(c, "clientType") : 1, "TotalRowCount", String.valueOf(total), "TotalAnswerCount", String.valueOf(answers.size()),
                "Answers", childCount <= 0 ? null : answers.stream().limit(childCount).map(x -> comment(x, 0, answers.size())).collect(Collectors.toList()));
    }

    Object comments(Req r, boolean child) {
        long content = ql(r, "contentId");
        if (!d.newsById.containsKey(content)) throw notFound("content " + content);
        long parent = child ? ql(r, "parentId") : 0;
        List<JsonObject> l;
        synchronized (d.comments) {
            l = d.comments.stream().filter(c -> l(c, "contentId") == content && l(c, "parentId") == parent)
                    .sorted(Comparator.comparing((JsonObject c) -> d.at(c)).reversed()).collect(Collectors.toList());
        }
        int childCount = r.qi("childCount") == null ? 0 : r.qi("childCount");
        List<JsonObject> all = l;
        return ja(page(all, r.qi("pageIndex"), r.qi("pageSize")).stream().map(c -> comment(c, childCount, all.size())).collect(Collectors.toList()));
    }
}

/**
 * The push/analytics SDK's own server (com.obsalio RequestSender): accepts and records every call,
 * answers the few with a known response shape (coupons, remote config, e-mail opt-in).
 */
final class Sdk {
    private static final String[] PREFIXES = {"/sdk/", "/user/", "/coupon/", "/remote-config/", "/inbox/", "/event/", "/events/sdk", "/app-config", "/push/", "/geofence/"};

    static boolean is(String path) {
        for (String p : PREFIXES) if (path.startsWith(p)) return true;
        return false;
    }

    static Raw handle(StubServer s, Req r, String path) {
        com.google.gson.JsonElement body = r.body == null || r.body.isBlank() ? null : r.json();
        s.record("sdk", r, body);
        JsonObject out;
        if (path.startsWith("/coupon/fetch")) {
            JsonObject b = r.json();
            int page = has(b, "page") ? i(b, "page") : 0, max = has(b, "max") ? i(b, "max") : 10;
            if (page < 0 || max <= 0) throw bad("page and max must be positive");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : s.data.coupons.values())
                if (i(c, "status") == 1) all.add(o("cid", s(c, "id"), "name", s(c, "id"), "code", s(c, "id"),
                        "ad", s.data.start.toInstant().toEpochMilli(), "ed", s.data.start.plusDays(30).toInstant().toEpochMilli()));
            out = o("success", true, "coupons", all.subList(Math.min(all.size(), page * max), Math.min(all.size(), page * max + max)));
        } else if (path.startsWith("/remote-config/")) {
            out = o("success", true, "rcv", "1", "configs", new JsonObject());
        } else if (path.startsWith("/user/setEmailSubscribeSdk")) {
            JsonObject b = r.json();
            if (!has(b, "allowed")) throw bad("allowed is required");
            out = o("success", true, "optInList", List.of(o("category", "email", "allowed", b(b, "allowed"))));
        } else if (path.startsWith("/app-config")) {
            out = o("success", true, "isTestDevice", false, "trackedViews", List.of(), "trackedActions", List.of(), "geofences", List.of());
        } else {
            out = o("success", true);
        }
        return Raw.text(200, out.toString());
    }
}
