/*
 * Loads the JSON files of one data directory into memory once and indexes organizations, seasons,
 * stages, teams, players, news, tags, authors, galleries and video lists by their "id" fields.
 * Each match is wrapped in an M, and each of its events in an Ev. All times come from day or
 * minute offsets counted from the moment the object is built (at), so the data always sits around
 * the current day. Scores, minutes played, statistics and standings are derived from those match
 * objects on each call. The concurrent maps and lists hold the changes made by requests, and
 * comments, users and coupons start as copies of legacy.json.
 */
package com.cyneria.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The data set of stubs/data held in memory, the clock it is anchored to (day offsets are counted
 * from the server's start) and the computations shared by the new API and the old .svc services:
 * match state, scores, line-ups, player and team statistics, standings. Writes made through the
 * endpoints live in the state maps at the bottom.
 */
final class Data {
    /**
     * Used by el only for values that are not JSON elements, strings, numbers, booleans,
     * collections or maps; it turns them into a tree by reflection.
     */
    static final Gson GSON = new Gson();

    final ZoneId zone = ZoneId.systemDefault();
    /**
     * Truncated to whole seconds, this instant anchors every "at" minute offset, and its date,
     * today, anchors every "day" offset, so the same data gives new dates on each start.
     */
    final ZonedDateTime start = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS);
    final LocalDate today = start.toLocalDate();
    /**
     * Prefix put before every URL built by img, imgPath and video.
     */
    String base = "";

    final JsonObject auth, legacy, gotw, tv, f1;
    final List<JsonObject> orgs, teams, players, news, tags, authors, galleries, videoLists;
    final List<M> matches = new ArrayList<>();
    /**
     * Filled by the constructor and keyed by l(o, "id"), so an object without an id is keyed 0,
     * and a repeated id keeps only the last object read.
     */
    final Map<Long, JsonObject> orgById = new HashMap<>(), seasonById = new HashMap<>(), stageById = new HashMap<>(),
            teamById = new HashMap<>(), playerById = new HashMap<>(), newsById = new HashMap<>(), tagById = new HashMap<>(),
            authorById = new HashMap<>(), galleryById = new HashMap<>(), videoListById = new HashMap<>();
    /**
     * Reverse links: season id to the organization holding it, and stage id to the season holding
     * it.
     */
    final Map<Long, JsonObject> orgOfSeason = new HashMap<>(), seasonOfStage = new HashMap<>();
    final Map<Long, M> matchById = new HashMap<>();
    /**
     * Keyed by the file name without ".json", one entry per file in configs and
     * configs/parametric.
     */
    final Map<String, JsonObject> configs = new HashMap<>(), parametric = new HashMap<>();

    // state changed by writes
    final Map<String, Long> tokens = new ConcurrentHashMap<>();                 // access token -> expiry (epoch s)
    final Map<String, String> devices = new ConcurrentHashMap<>();              // deviceId -> registrationId
    final Map<String, java.util.Set<Long>> follows = new ConcurrentHashMap<>(); // deviceId -> team ids
    final Map<Long, Long> gotwVotes = new ConcurrentHashMap<>();                // goal id -> extra votes
    final Map<String, Long> gotwVoters = new ConcurrentHashMap<>();             // client -> goal voted
    final List<JsonObject> recorded = new java.util.concurrent.CopyOnWriteArrayList<>();
    final List<JsonObject> comments = new java.util.concurrent.CopyOnWriteArrayList<>();
    final List<JsonObject> users = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, JsonObject> coupons = new ConcurrentHashMap<>();
    final Map<String, java.util.Set<String>> purchases = new ConcurrentHashMap<>(); // deviceId -> product ids
    final Map<String, java.util.Set<String>> pushSubscriptions = new ConcurrentHashMap<>(); // registrationId -> "type:id"
    final Map<Long, Integer> questionVotes = new ConcurrentHashMap<>();         // answer id -> extra votes
    final Map<String, String> oauth = new ConcurrentHashMap<>();               // Twitter stand-in: request token -> callback, access token -> "access"
    volatile JsonObject remoteConfig;                                          // Firebase Remote Config: key -> value (PUT /remoteconfig replaces it)

    /**
     * Any missing or malformed file aborts construction with an IOException or a Gson exception.
     * Field initializers such as start and today have already run, so at() can be used while the
     * matches are wrapped.
     */
    Data(Path dir) throws IOException {
        auth = obj(dir, "auth.json");
        legacy = obj(dir, "legacy.json");
        gotw = obj(dir, "goalsoftheweek.json");
        tv = obj(dir, "tvguide.json");
        f1 = obj(dir, "f1.json");
        remoteConfig = obj(dir, "remoteconfig.json");
        orgs = list(dir, "leagues.json");
        teams = list(dir, "teams.json");
        players = list(dir, "players.json");
        news = list(dir, "news.json");
        tags = list(dir, "tags.json");
        authors = list(dir, "authors.json");
        galleries = list(dir, "galleries.json");
        videoLists = list(dir, "videolists.json");
        for (JsonObject o : orgs) {
            orgById.put(l(o, "id"), o);
            for (JsonObject s : objs(o, "seasons")) {
                seasonById.put(l(s, "id"), s);
                orgOfSeason.put(l(s, "id"), o);
                for (JsonObject st : objs(s, "stages")) {
                    stageById.put(l(st, "id"), st);
                    seasonOfStage.put(l(st, "id"), s);
                }
            }
        }
        index(teams, teamById);
        index(players, playerById);
        index(news, newsById);
        index(tags, tagById);
        index(authors, authorById);
        index(galleries, galleryById);
        index(videoLists, videoListById);
        for (JsonObject m : list(dir, "matches.json")) {
            M x = new M(m);
            matches.add(x);
            matchById.put(x.id, x);
        }
        // Sorting by kickoff, with the id as tie-break, makes every later walk over matches
        // chronological. This holds for matchesOf, playerSeason and table; matchById is
        // unaffected.
        matches.sort(Comparator.comparing((M x) -> x.kickoff).thenComparing(x -> x.id));
        // The try-with-resources closes the directory stream. Files not ending in ".json" are
        // skipped.
        try (var files = Files.list(dir.resolve("configs"))) {
            for (Path p : (Iterable<Path>) files::iterator)
                if (p.toString().endsWith(".json")) configs.put(name(p), obj(p));
        }
        try (var files = Files.list(dir.resolve("configs/parametric"))) {
            for (Path p : (Iterable<Path>) files::iterator)
                if (p.toString().endsWith(".json")) parametric.put(name(p), obj(p));
        }
        // Deep copies keep request writes to comments, users and coupons from changing the legacy
        // object itself.
        for (JsonObject c : objs(legacy, "comments")) comments.add(c.deepCopy());
        for (JsonObject u : objs(legacy, "users")) users.add(u.deepCopy());
        for (JsonObject c : objs(legacy, "coupons")) coupons.put(s(c, "id"), c.deepCopy());
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Path dir, String f) throws IOException { return obj(dir.resolve(f)); }

    /**
     * Throws when the file's top-level value is not an object.
     */
    static JsonObject obj(Path p) throws IOException {
        return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Each array element must be an object, or getAsJsonObject throws.
     */
    static List<JsonObject> list(Path dir, String f) throws IOException {
        JsonArray a = JsonParser.parseString(Files.readString(dir.resolve(f), StandardCharsets.UTF_8)).getAsJsonArray();
        List<JsonObject> r = new ArrayList<>();
        a.forEach(e -> r.add(e.getAsJsonObject()));
        return r;
    }

    /**
     * Drops the last five characters, the ".json" suffix; callers pass only names with that
     * suffix.
     */
    private static String name(Path p) { String n = p.getFileName().toString(); return n.substring(0, n.length() - 5); }

    private static void index(List<JsonObject> l, Map<Long, JsonObject> m) { for (JsonObject o : l) m.put(l(o, "id"), o); }

    /**
     * False for a null object, a missing key or a JSON null. Every getter below relies on it, so
     * absent values read as null, 0, false or an empty list.
     */
    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String s(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }

    /**
     * A missing number reads as 0, which is why 0 doubles as "no id" throughout, for example with
     * the assist field a of an Ev.
     */
    static long l(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsLong() : 0; }

    static int i(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsInt() : 0; }

    /**
     * A missing flag reads as false.
     */
    static boolean b(JsonObject o, String k) { return has(o, k) && o.get(k).getAsBoolean(); }

    /**
     * Always returns a fresh list, empty when the key is absent, so callers may add to it without
     * touching the JSON.
     */
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> r = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> r.add(e.getAsJsonObject()));
        return r;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> r.add(e.getAsString()));
        return r;
    }

    static List<Long> longs(JsonObject o, String k) {
        List<Long> r = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> r.add(e.getAsLong()));
        return r;
    }

    /** Builds an object from key/value pairs; null values are left out (the app's Kotlin defaults apply). */
    static JsonObject o(Object... kv) {
        // Arguments alternate key and value. A null value drops the pair, so o("a", 1, "b", null)
        // gives {"a":1}. An odd count throws at kv[k + 1], and a key that is not a String throws
        // ClassCastException.
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) r.add((String) kv[k], el(kv[k + 1]));
        return r;
    }

    /**
     * Checks run in order, so a JsonElement is returned as it is. Unlike o, a null inside a
     * collection or map becomes JsonNull rather than being dropped. Map keys go through
     * String.valueOf.
     */
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject r = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> r.add(String.valueOf(k), el(x)));
            return r;
        }
        return GSON.toJsonTree(v);
    }

    /**
     * The cast holds because el turns any Collection into a JsonArray.
     */
    static JsonArray arr(Collection<?> c) { return (JsonArray) el(c); }

    static <T> List<T> page(List<T> l, Integer index, Integer size) {
        // The index is 1-based. A null or non-positive size falls back to 20, and a null or index
        // below 1 falls back to 1.
        int sz = size == null || size <= 0 ? 20 : size, ix = index == null || index < 1 ? 1 : index;
        // Long arithmetic keeps a huge index from overflowing. For 45 items with size 20, index 3
        // gives from = 40 and returns 5 items, and index 4 gives from = 45 and returns an empty
        // list. The result is a copy, not a view.
        int from = (int) Math.min(l.size(), (ix - 1L) * sz);
        return new ArrayList<>(l.subList(from, (int) Math.min(l.size(), (long) from + sz)));
    }

    // ---------------------------------------------------------------- time

    ZonedDateTime at(JsonObject o) {
        // A missing "day" counts as 0, which is today.
        long day = l(o, "day");
        // With day 0 and an "at" value, the time is start plus that many minutes, clamped to today
        // between 00:01 and 23:59. For example, a start at 23:30 with at = 60 would give 00:30
        // tomorrow, so it is clamped to 23:59 today. When day is not 0, "at" is ignored.
        if (day == 0 && has(o, "at")) {
            ZonedDateTime t = start.plusMinutes(l(o, "at"));
            ZonedDateTime lo = today.atStartOfDay(zone).plusMinutes(1), hi = today.plusDays(1).atStartOfDay(zone).minusMinutes(1);
            return t.isBefore(lo) ? lo : t.isAfter(hi) ? hi : t;
        }
        // "time" is parsed as a LocalTime such as "20:45"; without it the object falls at noon on
        // today plus day.
        return today.plusDays(day).atTime(has(o, "time") ? LocalTime.parse(s(o, "time")) : LocalTime.NOON).atZone(zone);
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** For the app's Date fields: MoshiDateAdapter reads "yyyy-MM-dd'T'HH:mm:ss" in Turkish time. */
    static String istanbul(ZonedDateTime t) { return t == null ? null : ISO.format(t.withZoneSameInstant(ZoneId.of("Europe/Istanbul"))); }

    /** For String date fields the app parses as device-local time (parseDateTime). */
    static String local(ZonedDateTime t) { return t == null ? null : ISO.format(t); }

    /** WCF JSON date of the old .svc services. */
    static String wcf(ZonedDateTime t) { return t == null ? "" : "/Date(" + t.toInstant().toEpochMilli() + "+0000)/"; }

    /** Accepts yyyy-M-d (the app's FORMAT_6), yyyy-MM-dd and ISO date-times; null when unreadable. */
    LocalDate parseDay(String v) {
        if (v == null) return null;
        try {
            // Keeps the part before the first 'T' or space and splits it on '-', '.' or '/'. A
            // four-character first field means year first (yyyy-M-d); anything else is read day
            // first, such as d.M.yyyy.
            String[] p = v.trim().split("[T ]")[0].split("[-./]");
            return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            // Missing fields, non-numeric parts and impossible dates all raise RuntimeExceptions,
            // and each of them gives null.
            return null;
        }
    }

    /**
     * The id is joined by string concatenation, so either a Long or a String works; the result is
     * base + "/img/" + kind + "/" + id + ".png".
     */
    String img(String kind, Object id) { return base + "/img/" + kind + "/" + id + ".png"; }

    String imgPath(String path) { return base + "/img/" + path + ".png"; }

    String video(String kind, Object id) { return base + "/video/" + kind + "/" + id + ".mp4"; }

    // ---------------------------------------------------------------- lookups

    JsonObject seasonOrg(long seasonId) { return orgOfSeason.get(seasonId); }

    JsonObject currentSeason(JsonObject org) {
        // The first season flagged "current" wins, otherwise the first season. The fallback get(0)
        // is evaluated before the search, so the organization must have at least one season.
        return objs(org, "seasons").stream().filter(s -> b(s, "current")).findFirst().orElse(objs(org, "seasons").get(0));
    }

    /**
     * The season must have at least one stage, or get(0) throws.
     */
    JsonObject firstStage(JsonObject season) { return objs(season, "stages").get(0); }

    /**
     * Linear search that returns null when nothing matches. An object without a rewriteId makes s
     * return null and .equals throw, so every organization needs one; the three lookups below work
     * the same way.
     */
    JsonObject orgByRewrite(String r) { return orgs.stream().filter(o -> s(o, "rewriteId").equals(r)).findFirst().orElse(null); }

    JsonObject teamByRewrite(String r) { return teams.stream().filter(o -> s(o, "rewriteId").equals(r)).findFirst().orElse(null); }

    JsonObject playerByRewrite(String r) { return players.stream().filter(o -> s(o, "rewriteId").equals(r)).findFirst().orElse(null); }

    JsonObject tagByRewrite(String r) { return tags.stream().filter(o -> s(o, "rewriteId").equals(r)).findFirst().orElse(null); }

    /**
     * Falls back to the first organization, so orgs must not be empty.
     */
    JsonObject mainOrg() { return orgs.stream().filter(o -> b(o, "main")).findFirst().orElse(orgs.get(0)); }

    List<JsonObject> teamPlayers(long teamId) {
        // Keeps the order of players.json. starter depends on that order, because the first eleven
        // of a team are its starters.
        return players.stream().filter(p -> l(p, "teamId") == teamId).collect(Collectors.toList());
    }

    /** Seasons (of any organization) whose team list holds the team, current ones first. */
    List<JsonObject> seasonsOfTeam(long teamId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : orgs)
            for (JsonObject s : objs(o, "seasons"))
                if (longs(s, "teams").contains(teamId)) r.add(s);
        // false sorts before true, so negating "current" puts current seasons first, then newer
        // years first.
        r.sort(Comparator.comparing((JsonObject s) -> !b(s, "current")).thenComparing(s -> -l(s, "year")));
        return r;
    }

    /**
     * Results stay in kickoff order because matches is sorted.
     */
    List<M> matchesOf(java.util.function.Predicate<M> f) { return matches.stream().filter(f).collect(Collectors.toList()); }

    /**
     * 0 when the stage has no currentRound.
     */
    int currentRound(JsonObject stage) { return i(stage, "currentRound"); }

    /** The last round of the stage with a finished match; the standings default to it. */
    int standingRound(JsonObject stage) {
        long st = l(stage, "id");
        // For example, finished matches in rounds 1 to 7 give 7. A stage with no finished match
        // falls back to currentRound.
        return matches.stream().filter(m -> m.stage == st && m.finished()).mapToInt(m -> m.round).max().orElse(currentRound(stage));
    }

    static String pos(JsonObject p) { return s(p, "pos"); }

    static int posCode(JsonObject p) {
        // Maps the Turkish position names to 1 to 4, with any other name giving 4. A player
        // without "pos" makes the switch on null throw NullPointerException.
        switch (pos(p)) { case "Kaleci": return 1; case "Defans": return 2; case "Orta Saha": return 3; default: return 4; }
    }

    // ---------------------------------------------------------------- matches

    final class M {
        /**
         * The raw match JSON. stats, score, ht, minute and highlight are read from it on each
         * call.
         */
        final JsonObject d;
        final long id, org, season, stage, home, away;
        final int round;
        final ZonedDateTime kickoff;
        final String state;
        final List<Ev> events = new ArrayList<>();

        M(JsonObject d) {
            this.d = d;
            id = l(d, "id"); org = l(d, "org"); season = l(d, "season"); stage = l(d, "stage");
            home = l(d, "home"); away = l(d, "away"); round = i(d, "round");
            // Kickoff comes from the match's own day, at and time fields, through at().
            kickoff = at(d);
            // Every state predicate calls state.equals, so each match needs a "state".
            state = s(d, "state");
            int n = 0;
            // Events keep their file order, and each one gets its position as idx.
            for (JsonObject e : objs(d, "events")) events.add(new Ev(this, e, n++));
        }

        JsonObject orgJ() { return orgById.get(org); }
        JsonObject seasonJ() { return seasonById.get(season); }
        JsonObject stageJ() { return stageById.get(stage); }
        JsonObject homeJ() { return teamById.get(home); }
        JsonObject awayJ() { return teamById.get(away); }
        boolean finished() { return state.equals("finished"); }
        boolean live() { return state.equals("live") || state.equals("halftime"); }
        boolean started() { return finished() || live(); }
        boolean involves(long team) { return home == team || away == team; }
        long side(String s) { return "home".equals(s) ? home : away; }

        /**
         * A finished match counts as 90 minutes. Halftime counts as live, so it reads "minute"
         * too; a match that has not started is at 0.
         */
        int minute() { return finished() ? 90 : live() ? i(d, "minute") : 0; }

        int[] score() {
            if (!started()) return null;
            // An explicit [home, away] score overrides counting.
            if (has(d, "score")) return new int[]{d.getAsJsonArray("score").get(0).getAsInt(), d.getAsJsonArray("score").get(1).getAsInt()};
            int[] r = new int[2];
            // Own goals are counted for the side the event names, so an own goal's side must be
            // the team it is credited to.
            for (Ev e : events) if (e.goal()) r["home".equals(e.side) ? 0 : 1]++;
            return r;
        }

        int[] half() {
            if (!started()) return null;
            // Same as score, using "ht" or the goals whose period() is FirstHalf, which is minute
            // 45 or earlier unless "period" says otherwise.
            if (has(d, "ht")) return new int[]{d.getAsJsonArray("ht").get(0).getAsInt(), d.getAsJsonArray("ht").get(1).getAsInt()};
            int[] r = new int[2];
            for (Ev e : events) if (e.goal() && e.period().equals("FirstHalf")) r["home".equals(e.side) ? 0 : 1]++;
            return r;
        }

        /** Lite status names of the app's LiteMatchStatus enum. */
        String lite() {
            switch (state) {
                case "finished": return "matchEnded";
                case "halftime": return "halfTime";
                case "postponed": return "postponed";
                // Minute 45 is still firstHalf and 46 is secondHalf; halftime has its own name
                // above.
                case "live": return minute() <= 45 ? "firstHalf" : "secondHalf";
                default: return "preMatch";
            }
        }

        /** The old services' MatchStatus codes (also used as liveStatus). */
        int status() {
            switch (state) {
                case "finished": return 6;
                case "halftime": return 10;
                case "postponed": return 5;
                // Uses the same split at minute 45 as lite: 2 for the first half, 3 for the
                // second.
                case "live": return minute() <= 45 ? 2 : 3;
                default: return 1;
            }
        }

        /**
         * Joins both teams' rewriteIds with '-'. A missing team or field appears as "null".
         */
        String rewriteId() { return s(homeJ(), "rewriteId") + "-" + s(awayJ(), "rewriteId"); }
        String name() { return s(homeJ(), "name") + " - " + s(awayJ(), "name"); }
        boolean highlight() { return finished() && has(d, "highlight"); }

        /** Starters are the first eleven of the team's squad, the rest are on the bench. */
        List<JsonObject> squad(boolean homeSide) { return teamPlayers(homeSide ? home : away); }

        /**
         * False for an unknown player or one whose teamId is neither side. Otherwise the player
         * starts when his position in his team's squad is below 11.
         */
        boolean starter(long pid) {
            JsonObject p = playerById.get(pid);
            if (p == null || !involves(l(p, "teamId"))) return false;
            List<JsonObject> sq = teamPlayers(l(p, "teamId"));
            return sq.indexOf(p) < 11;
        }

        /** Minutes played by a player in this match, -1 when he did not play. */
        int minutes(long pid) {
            // The end defaults to the current minute, so in a live match minutes grow with
            // "minute".
            if (!started()) return -1;
            int end = minute(), in = starter(pid) ? 0 : -1;
            for (Ev e : events) {
                if (!e.t.equals("sub")) continue;
                // A sub-in sets the entry minute. A sub-out only counts once the player is on,
                // whether as a starter or after a sub-in read earlier in the event list.
                if (e.in == pid) in = e.m;
                if (e.out == pid && in >= 0) end = e.m;
            }
            // A red card or second yellow cuts the end to the minute of the card.
            for (Ev e : events) if (e.p == pid && (e.t.equals("red") || e.t.equals("secondyellow"))) end = Math.min(end, e.m);
            // Example: a starter subbed off at 70 gets 70, and a substitute coming on at 88 in a
            // finished match gets 2. Someone coming on at 90 would get 0, raised to 1 so an
            // appearance always counts. A non-starter never subbed on gets -1.
            return in < 0 ? -1 : Math.max(end - in, 1);
        }

        int stat(String key, int sideIx) {
            // A "stats" entry [home, away] for the key overrides the generated values.
            if (has(d, "stats") && d.getAsJsonObject("stats").has(key)) return d.getAsJsonObject("stats").getAsJsonArray(key).get(sideIx).getAsInt();
            if (!started()) return 0;
            // Generated values are fixed per match, key and side. floorMod keeps v in 0 to 8 even
            // when the hash makes the seed negative.
            long seed = id * 31 + key.hashCode() * 7L + sideIx;
            int v = (int) Math.floorMod(seed, 9L);
            switch (key) {
                // For a non-negative id the two sides sum to 100. For example, id 10 gives home 55
                // and away 45.
                case "possession": return sideIx == 0 ? 45 + (int) (id % 11) : 55 - (int) (id % 11);
                case "shots": return 6 + v;
                case "onTarget": return 2 + v / 2;
                case "corners": return 2 + v / 2;
                case "fouls": return 8 + v;
                case "offsides": return v / 3;
                case "passes": return 350 + v * 20;
                case "accuratePasses": return 290 + v * 18;
                case "saves": return 1 + v / 3;
                default: return v;
            }
        }

        int count(String type, int sideIx) {
            // sideIx 0 counts "home" events. Any other index counts events whose side is not
            // "home".
            return (int) events.stream().filter(e -> e.t.equals(type) && (sideIx == 0) == "home".equals(e.side)).count();
        }
    }

    final class Ev {
        final M match;
        final int idx, m;
        final String t, side;
        final long p, a, in, out;
        final JsonObject d;

        /**
         * Numeric fields default to 0, so a missing assist or player reads as 0. t must be
         * present, since goal() and the filters call t.equals.
         */
        Ev(M match, JsonObject d, int idx) {
            this.match = match; this.d = d; this.idx = idx;
            m = i(d, "m"); t = s(d, "t"); side = s(d, "side");
            p = l(d, "p"); a = l(d, "a"); in = l(d, "in"); out = l(d, "out");
        }

        boolean goal() { return t.equals("goal") || t.equals("penalty") || t.equals("owngoal"); }
        /**
         * An explicit "period" wins; otherwise minute 45 or earlier is FirstHalf.
         */
        String period() { return has(d, "period") ? s(d, "period") : m <= 45 ? "FirstHalf" : "SecondHalf"; }
        /**
         * Any side other than "home" maps to the away team.
         */
        long team() { return match.side(side); }
        /**
         * Minutes after 45 get 15 more for the break, so minute 60 lands 75 minutes after kickoff.
         */
        ZonedDateTime time() { return match.kickoff.plusMinutes(m <= 45 ? m : m + 15); }
    }

    // ---------------------------------------------------------------- statistics

    /** Per player for a season: apps, starts, goals, assists, yellow, red, minutes, subOn, subOff, penalty goals. */
    int[] playerSeason(long pid, long seasonId) {
        // The result has ten slots in the order named above. An unknown player gives all zeros.
        int[] r = new int[10];
        JsonObject p = playerById.get(pid);
        if (p == null) return r;
        for (M m : matches) {
            // Only started matches of the season involving the player's current teamId count, so
            // matches played for another team are missed.
            if (m.season != seasonId || !m.started() || !m.involves(l(p, "teamId"))) continue;
            int mins = m.minutes(pid);
            // Any match where minutes is at least 0 is an appearance. It counts as a start, or
            // otherwise as a sub-on in slot 7.
            if (mins >= 0) { r[0]++; r[6] += mins; if (m.starter(pid)) r[1]++; else r[7]++; }
            for (Ev e : m.events) {
                // Own goals never count as the player's goals, but slot 3 credits an assist on any
                // goal, own goals included.
                if (e.goal() && e.p == pid && !e.t.equals("owngoal")) { r[2]++; if (e.t.equals("penalty")) r[9]++; }
                if (e.goal() && e.a == pid) r[3]++;
                if (e.t.equals("yellow") && e.p == pid) r[4]++;
                if ((e.t.equals("red") || e.t.equals("secondyellow")) && e.p == pid) r[5]++;
                if (e.t.equals("sub") && e.out == pid) r[8]++;
            }
        }
        return r;
    }

    /** Standing rows keyed by team: played, won, draw, lost, goals for, goals against, for the given table type. */
    Map<Long, int[]> table(JsonObject season, long stageId, int round, int type) {
        // The LinkedHashMap keeps the order of the season's team list. Type 0 is the overall
        // table, 1 the home table and 2 the away table.
        Map<Long, int[]> rows = new LinkedHashMap<>();
        JsonObject baseline = has(season, "baseline") ? season.getAsJsonObject("baseline") : new JsonObject();
        for (long t : longs(season, "teams")) {
            int[] r = new int[6];
            if (baseline.has(String.valueOf(t))) {
                JsonArray b = baseline.getAsJsonArray(String.valueOf(t));
                for (int k = 0; k < 6; k++) {
                    int v = b.get(k).getAsInt();
                    // Baseline totals are split between home and away with any odd unit going
                    // home. For example, 5 wins give 3 to the home table and 2 to the away table,
                    // which add back to 5.
                    r[k] = type == 0 ? v : type == 1 ? (v + 1) / 2 : v / 2;
                }
            }
            rows.put(t, r);
        }
        for (M m : matches) {
            // Counts finished matches of this stage up to and including the given round; a
            // finished match always has a score.
            if (m.stage != stageId || !m.finished() || m.round > round) continue;
            int[] sc = m.score();
            // The home table takes only the home side's result, the away table only the away
            // side's, and the overall table both.
            if (type != 2) add(rows.get(m.home), sc[0], sc[1]);
            if (type != 1) add(rows.get(m.away), sc[1], sc[0]);
        }
        return rows;
    }

    private static void add(int[] r, int gf, int ga) {
        // A team missing from the season's list has no row, and its results are dropped.
        if (r == null) return;
        // The outcome picks the won, drawn or lost slot.
        r[0]++; r[gf > ga ? 1 : gf == ga ? 2 : 3]++; r[4] += gf; r[5] += ga;
    }

    static List<Map.Entry<Long, int[]>> ordered(Map<Long, int[]> rows, Map<Long, JsonObject> teams) {
        List<Map.Entry<Long, int[]>> l = new ArrayList<>(rows.entrySet());
        // Points (3 per win, 1 per draw) come first, then goal difference, then goals scored, all
        // descending through negation, then the team name ascending. A tie that reaches the name
        // step needs each team to have a name, or the comparison throws.
        l.sort(Comparator.comparing((Map.Entry<Long, int[]> e) -> -(e.getValue()[1] * 3 + e.getValue()[2]))
                .thenComparing(e -> -(e.getValue()[4] - e.getValue()[5]))
                .thenComparing(e -> -e.getValue()[4])
                .thenComparing(e -> s(teams.get(e.getKey()), "name")));
        return l;
    }

    // ---------------------------------------------------------------- news

    List<String> newsTags(JsonObject n) {
        // strs returns a new list, so adding the author's rewriteId leaves the JSON unchanged. An
        // unknown author adds null.
        List<String> t = strs(n, "tags");
        if (has(n, "author")) t.add(s(authorById.get(l(n, "author")), "rewriteId"));
        return t;
    }

    /** All news, newest first. */
    List<JsonObject> newsSorted() {
        List<JsonObject> l = new ArrayList<>(news);
        // Uses each item's day, at and time through at(), and sorts a copy so news keeps its file
        // order.
        l.sort(Comparator.comparing((JsonObject n) -> at(n)).reversed());
        return l;
    }

    List<JsonObject> related(JsonObject n, int max) {
        List<JsonObject> r = new ArrayList<>();
        // Explicit related ids come first, and unknown ids are skipped. The max check runs only in
        // the loop below, so this part alone can exceed max.
        for (long id : longs(n, "related")) if (newsById.containsKey(id)) r.add(newsById.get(id));
        List<String> t = newsTags(n);
        for (JsonObject x : newsSorted()) {
            if (r.size() >= max) break;
            // Fills up with the newest other items sharing any tag, or the author with newsTags;
            // identity skips the item itself.
            if (x != n && !r.contains(x) && newsTags(x).stream().anyMatch(t::contains)) r.add(x);
        }
        return r;
    }

    String body(JsonObject n) {
        StringBuilder sb = new StringBuilder("<p><strong>" + s(n, "summary") + "</strong></p>");
        if (has(n, "match")) {
            // The linked match id must exist in matchById, or m.score() throws.
            M m = matchById.get(l(n, "match"));
            int[] sc = m.score();
            sb.append("<p>").append(m.name()).append(" karşılaşması ").append(s(m.orgJ(), "name")).append(' ')
              .append(m.round).append(". hafta maçında ").append(sc == null ? "henüz başlamadı." : "skor " + sc[0] + "-" + sc[1] + ".")
              .append("</p>");
        }
        // Lists only the "tags" field, without the author that newsTags adds.
        sb.append("<p>Gelişmeleri takip etmeye devam ediyoruz. Etiketler: ").append(String.join(", ", strs(n, "tags"))).append(".</p>");
        return sb.toString();
    }
}
