// Stand-in for the app's backend (not the real service): the minimum-version file, the latest-news
// feed, the Gravity recommendation servlet and the static files the answers point to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes a few GET and POST calls (the minimum version, news articles, recommendation events and
 * lookups, and files under filesDir) to fixed or Store-built JSON answers, and handle returns
 * false for any other call.
 */
final class Extras {
    private static final String GRAVITY = "/grrec-war/WebshopServlet";
    private final Store store;
    private final Path filesDir;
    private long recommendations;

    Extras(Store store, Path filesDir) {
        this.store = store;
        this.filesDir = filesDir;
    }

    boolean handle(Call c, String minVersion) throws IOException {
        if (c.method.equals("GET") && c.path.endsWith("/min_version.json")) {
            if (minVersion == null) c.send(404, "application/json", new byte[0]);
            else c.json(200, J.o("min_version", minVersion));
        } else if (c.is("GET", "/latest_news")) {
            news(c);
        } else if (c.is("POST", GRAVITY + "/addEvents")) {
            c.json(200, new JsonObject());
        } else if (c.is("POST", GRAVITY + "/getItemRecommendation")) {
            recommend(c);
        } else if (c.is("GET", "/files/*")) {
            Path file = filesDir.resolve(c.arg(0)).normalize();
            if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) c.send(404, "text/plain", new byte[0]);
            else c.send(200, contentType(file.toString()), Files.readAllBytes(file));
        } else {
            return false;
        }
        return true;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".css")) return "text/css";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private void news(Call c) throws IOException {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject n : Store.all(store.news)) {
            if (articles.size() >= c.qi("limit", 20)) break;
            articles.add(J.o("caasId", "caas-" + J.s(n, "id"), "id", J.s(n, "id"), "url", J.s(n, "url"),
                    "title", J.s(n, "title"), "image", J.o("src", store.file(J.s(n, "image")), "width", 120, "height", 160),
                    "category", J.s(n, "category"), "author", J.s(n, "author"),
                    "pubdate", J.l(n, "pubdate"), "moddate", J.l(n, "pubdate")));
        }
        c.json(200, J.o("articles", articles));
    }

    /** Publications of the asked newsstand (and category), each with its latest issue. */
    private void recommend(Call c) throws IOException {
        JsonObject b = c.body();
        long newsstand = 0, category = 0, current = 0;
        for (JsonElement e : J.arr(b, "nameValues")) {
            JsonObject nv = e.getAsJsonObject();
            long value = Call.toLong(J.s(nv, "value"));
            switch (String.valueOf(J.s(nv, "name"))) {
                case "newsstandId": newsstand = value; break;
                case "categoryId": category = value; break;
                case "currentItemId": current = value; break;
                default: break;
            }
        }
        int limit = J.i(b, "numberLimit") > 0 ? J.i(b, "numberLimit") : 25;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject pub : Store.all(store.publications)) {
            long id = J.l(pub, "id");
            JsonObject latest = store.latestIssue(id);
            boolean inCategory = category == 0;
            for (JsonElement cat : J.arr(pub, "categories")) inCategory |= cat.getAsLong() == category;
            if (items.size() >= limit || !inCategory || (newsstand > 0 && !store.inNewsstand(pub, newsstand))
                    || id == current || J.l(latest, "id") == current) continue;
            items.add(J.o("itemId", String.valueOf(id), "title", J.s(pub, "name"), "nameValues", List.of(
                    J.o("name", "itemId", "value", String.valueOf(id)),
                    J.o("name", "title", "value", J.s(pub, "name")),
                    J.o("name", "latestIssueId", "value", String.valueOf(J.l(latest, "id"))),
                    J.o("name", "subtitle", "value", J.s(latest, "name")),
                    J.o("name", "imageUrl", "value", store.file(J.s(latest, "cover"))))));
        }
        c.json(200, J.o("recommendationId", "rec-" + (++recommendations), "items", items));
    }
}
