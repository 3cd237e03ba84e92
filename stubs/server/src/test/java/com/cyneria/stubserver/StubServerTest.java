package com.cyneria.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
}
