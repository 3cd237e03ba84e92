package com.cyneria.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backends (new REST API, token service, layout config, the old .svc/json
 * services and the push/analytics SDK's server) on 127.0.0.1. The app rewrites every host it names
 * to {@link #baseUrl()}, keeping path and query, so requests are told apart by path, query and body
 * alone. Answers are computed from the data set in stubs/data; writes change in-memory state.
 */
public final class StubServer {
    private final HttpServer http;
    final Data data;
    final List<Route> routes = new ArrayList<>();
    final Legacy legacy;

    private StubServer(HttpServer http, Data data) {
        this.http = http;
        this.data = data;
        this.legacy = new Legacy(this);
        Api.register(this);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port, Path dataDir) {
        try {
            Data data = new Data(dataDir);
            // answers go out as headers then body; without TCP_NODELAY each keep-alive request waits out a delayed ACK (~40 ms)
            System.setProperty("sun.net.httpserver.nodelay", "true");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
            StubServer s = new StubServer(http, data);
            data.base = s.baseUrl();
            http.createContext("/", s::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    /** args: [port] [dataDir]; defaults 8089 and stubs/data found from the working directory. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = args.length > 1 ? Paths.get(args[1]) : null;
        for (String c : new String[]{"stubs/data", "../data", "../../stubs/data", "../../../stubs/data"})
            if (dir == null && Files.isDirectory(Paths.get(c).resolve("configs"))) dir = Paths.get(c);
        if (dir == null) throw new IllegalArgumentException("stubs/data not found; pass it as the second argument");
        StubServer s = start(port, dir.toAbsolutePath().normalize());
        System.out.println("stub server on " + s.baseUrl() + " data " + dir.toAbsolutePath().normalize());
    }

    // ---------------------------------------------------------------- routing

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method;
        final String[] segs;
        final Handler h;
        final boolean open;

        Route(String method, String pattern, Handler h, boolean open) {
            this.method = method; this.segs = pattern.split("/", -1); this.h = h; this.open = open;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segs.length) return null;
            Map<String, String> p = new LinkedHashMap<>();
            for (int k = 0; k < segs.length; k++) {
                if (segs[k].startsWith("{")) p.put(segs[k].substring(1, segs[k].length() - 1), path[k]);
                else if (!segs[k].equalsIgnoreCase(path[k])) return null;
            }
            return p;
        }
    }

    void get(String pattern, Handler h) { routes.add(new Route("GET", pattern, h, false)); }

    void post(String pattern, Handler h) { routes.add(new Route("POST", pattern, h, false)); }

    /** A route that needs no token or api-key (CDN, images, token itself). */
    void open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, h, true)); }

    /** An error the app's code reads: the BaseErrorResponse body of BaseRemoteRepository. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static ApiError notFound(String what) { return new ApiError(404, what + " not found"); }

    static ApiError bad(String what) { return new ApiError(400, what); }

    /** A raw answer: status, content type and bytes. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Raw text(int status, String s) { return new Raw(status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    final class Req {
        final String method, path;
        final Map<String, String> query, params = new LinkedHashMap<>();
        final String body;
        final HttpExchange ex;
        private JsonObject json;

        Req(HttpExchange ex, String body) {
            this.ex = ex; this.method = ex.getRequestMethod(); this.body = body;
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            if (ex.getRequestHeaders().getFirst("Content-Type") != null
                    && ex.getRequestHeaders().getFirst("Content-Type").contains("x-www-form-urlencoded"))
                this.query.putAll(parseQuery(body));
        }

        String p(String k) { return params.get(k); }

        long pl(String k) {
            try { return Long.parseLong(params.get(k)); } catch (NumberFormatException e) { throw bad(k + " must be a number"); }
        }

        String q(String k) { return query.get(k); }

        /** A query value that must be present. */
        String qr(String k) {
            String v = query.get(k);
            if (v == null || v.isEmpty()) throw bad("missing " + k);
            return v;
        }

        Long ql(String k) {
            String v = query.get(k);
            if (v == null || v.isEmpty() || v.equals("null")) return null;
            try { return Long.parseLong(v); } catch (NumberFormatException e) { throw bad(k + " must be a number"); }
        }

        Integer qi(String k) { Long v = ql(k); return v == null ? null : v.intValue(); }

        boolean qb(String k) { return "true".equalsIgnoreCase(query.get(k)); }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        /** The body's JSON values merged into one object (the old services send several objects back to back). */
        JsonObject json() {
            if (json != null) return json;
            json = new JsonObject();
            if (body == null || body.isBlank()) return json;
            try (JsonReader rd = new JsonReader(new StringReader(body))) {
                rd.setLenient(true);
                while (rd.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                    JsonElement e = JsonParser.parseReader(rd);
                    if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> json.add(en.getKey(), en.getValue()));
                    else if (e.isJsonArray()) json.add("$array", e);
                    else if (e.isJsonPrimitive()) json.addProperty("$value", e.getAsString());
                }
            } catch (Exception e) {
                if (json.size() == 0) throw bad("body is not JSON");
            }
            return json;
        }

        /** The caller: its bearer token, or its address when it has none. */
        String client() {
            String a = header("Authorization");
            return a != null ? a : ex.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = dec(e < 0 ? kv : kv.substring(0, e)), v = e < 0 ? "" : dec(kv.substring(e + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) throws IOException {
        Raw out;
        String body = "";
        try {
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = dispatch(new Req(ex, body));
        } catch (ApiError e) {
            out = error(e.status, e.getMessage());
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException | ClassCastException e) {
            // Gson's typed getters on a body field of the wrong JSON type: the caller's fault, not the server's
            if (body.isBlank()) { e.printStackTrace(); out = error(500, String.valueOf(e)); }
            else out = error(400, "malformed body: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
    }

    static Raw error(int status, String message) {
        return Raw.text(status, Data.o("success", false, "status_message", message, "status_code", status).toString());
    }

    Raw dispatch(Req r) throws Exception {
        String path = dec(r.path);
        // Any path under /img/ gets a generated 64x64 PNG of one solid colour, whatever picture
        // the id would name; the hue is the path's hash mod 360, so the same path always gets the
        // same cached bytes and different ids usually differ.
        if (path.startsWith("/img/")) return image(path);
        // Any /video/ path gets the same playlist with no media segments; under the HLS format,
        // #EXT-X-ENDLIST with nothing before it is a finished, empty stream, so a player has
        // nothing to play.
        if (path.startsWith("/video/")) return new Raw(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        if (path.equals("/_stub/recorded")) return Raw.text(200, Data.arr(new ArrayList<>(data.recorded)).toString());
        if (path.toLowerCase().contains(".svc/")) return Legacy.handle(this, r, path);
        if (Sdk.is(path)) return Sdk.handle(this, r, path);
        String[] segs = path.split("/", -1);
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> p = rt.match(r.method, segs);
            if (p == null) continue;
            if (!rt.open) checkAuth(r);
            r.params.putAll(p);
            Object res = rt.h.handle(r);
            if (res instanceof Raw) return (Raw) res;
            return Raw.text(200, res == null ? "" : res.toString());
        }
        for (Route rt : routes) if (rt.match(rt.method, segs) != null) pathKnown = true;
        if (pathKnown) throw new ApiError(405, r.method + " not allowed on " + path);
        // Unmatched GETs for .htm, .html and .aspx pages, and for any path under /opta/ or
        // /widget/, get a generated page that shows only the path, not any real page content.
        if (r.method.equals("GET") && path.matches(".*\\.(html?|aspx)$|^/opta/.*|^/widget/.*"))
            return new Raw(200, "text/html; charset=utf-8", ("<html><body><h3>" + path + "</h3><p>Yerel sunucu sayfası.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        throw notFound("endpoint " + r.method + " " + path);
    }

    /** TokenInterceptor sends "Authorization: Bearer <token>", HeaderInterceptor "api-key". */
    void checkAuth(Req r) {
        String key = r.header("api-key");
        if (key == null || Data.strs(data.auth, "apiKeys").stream().noneMatch(k -> key.contains(k)))
            throw new ApiError(401, "missing or unknown api-key");
        String a = r.header("Authorization");
        if (a == null || !a.startsWith("Bearer ")) throw new ApiError(401, "missing bearer token");
        Long exp = data.tokens.get(a.substring(7).trim());
        if (exp == null || exp < System.currentTimeMillis() / 1000) throw new ApiError(401, "invalid or expired token");
    }

    /** POST /token, form body grant_type=password&username&password (TokenRepository). */
    Object token(Req r) {
        if (!"password".equals(r.q("grant_type"))) return Raw.text(400, Data.o("error", "unsupported_grant_type",
                "success", false, "status_message", "grant_type must be password", "status_code", 400).toString());
        boolean ok = Data.objs(data.auth, "tokenUsers").stream()
                .anyMatch(u -> Data.s(u, "username").equals(r.q("username")) && Data.s(u, "password").equals(r.q("password")));
        if (!ok) return Raw.text(400, Data.o("error", "invalid_grant", "success", false,
                "status_message", "The user name or password is incorrect.", "status_code", 400).toString());
        String t = UUID.randomUUID().toString().replace("-", "");
        long life = Data.l(data.auth, "tokenLifetimeSeconds");
        data.tokens.put(t, System.currentTimeMillis() / 1000 + life);
        return Data.o("access_token", t, "token_type", "bearer", "expires_in", life);
    }

    // ---------------------------------------------------------------- placeholder images

    private final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();

    /** A small solid PNG whose colour is derived from the path, so each id gets its own colour. */
    Raw image(String path) {
        byte[] png = images.computeIfAbsent(path, p -> {
            int h = p.hashCode();
            Color c = Color.getHSBColor((Math.floorMod(h, 360)) / 360f, 0.55f, 0.85f);
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", bo); } catch (IOException e) { throw new IllegalStateException(e); }
            return bo.toByteArray();
        });
        return new Raw(200, "image/png", png);
    }

    /** Records a write (SDK event, contact, follow, ...) so tests can read it back at GET /_stub/recorded. */
    void record(String kind, Req r, JsonElement payload) {
        data.recorded.add(Data.o("kind", kind, "method", r.method, "path", r.path, "query", r.query, "body", payload,
                "time", Data.istanbul(java.time.ZonedDateTime.now())));
    }
}
