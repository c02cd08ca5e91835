// Stand-in for the app's backend (not the real service): the reader SDK's issue content, stories,
// PDF password and bookmarks.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Reader {
    private static final String I = "/newsstand/v2/newsstands/*/issues/*";
    private final Store store;

    Reader(Store store) {
        this.store = store;
    }

    boolean handle(Call c) throws IOException {
        if (c.is("GET", I + "/content")) {
            content(c);
        } else if (c.is("GET", I + "/stories/*")) {
            story(c);
        } else if (c.is("GET", I + "/password")) {
            JsonObject issue = store.issue(c.argLong(1));
            if (issue == null) c.fail(404, "Issue not found", "003.001.404");
            else c.ok(J.o("legacy_password", J.s(issue, "pdf_password"), "password", J.s(issue, "pdf_password")));
        } else if (c.is("GET", "/bookmarks/bookmarks")) {
            bookmarks(c);
        } else if (c.is("PUT", "/bookmarks/bookmarks")) {
            putBookmarks(c);
        } else if (c.is("DELETE", "/bookmarks/bookmarks")) {
            for (JsonElement e : c.json().getAsJsonArray()) {
                String id = J.s(e.getAsJsonObject(), "id");
                for (JsonObject bm : Store.all(store.table("bookmarks"))) {
                    if (id.equals(J.s(bm, "uuid"))) {
                        bm.addProperty("is_deleted", true);
                        bm.addProperty("updated_at", Store.now());
                    }
                }
            }
            c.json(200, J.ok(J.o()));
        } else {
            return false;
        }
        return true;
    }

    private JsonObject template() {
        return J.o("css", List.of(store.file("story.css")), "fonts", List.of(), "images", List.of());
    }

    private void content(Call c) throws IOException {
        JsonObject issue = store.issue(c.argLong(1));
        if (issue == null) {
            c.fail(404, "Issue not found", "003.001.404");
            return;
        }
        long id = J.l(issue, "id");
        List<JsonObject> pages = new ArrayList<>();
        for (int p = 1; p <= J.i(issue, "pages"); p++) {
            pages.add(J.o("index", p - 1, "folio_number", String.valueOf(p),
                    "src", store.file("page_" + id + "_" + p + ".pdf"), "thumbnail", store.file(J.s(issue, "cover"))));
        }
        List<String> sectionNames = new ArrayList<>();
        List<JsonObject> sections = new ArrayList<>();
        List<JsonObject> stories = new ArrayList<>();
        for (JsonObject s : store.storiesOf(id)) {
            String section = J.s(s, "section");
            if (!sectionNames.contains(section)) {
                sectionNames.add(section);
                sections.add(J.o("id", sectionNames.size(), "name", section, "stories", new ArrayList<JsonObject>()));
            }
            J.arr(sections.get(sectionNames.indexOf(section)), "stories").add(J.o("id", J.l(s, "id")));
            String page = String.valueOf(J.i(s, "page"));
            stories.add(J.o("id", J.l(s, "id"), "title", J.s(s, "title"), "intro", J.s(s, "intro"),
                    "content", J.s(s, "content"), "priority", stories.size() + 1, "starting_page", page,
                    "page_range", page, "feature_image", store.file(J.s(s, "image")),
                    "images", List.of(J.o("image_url", store.file(J.s(s, "image")))), "template", template()));
        }
        List<JsonObject> ads = List.of(J.o("id", id * 10, "priority", 1, "relative_object_id", id,
                "position", "2", "folio", "2", "issue_pdf_image_ads",
                J.o("local_file_url", store.file("ad_1.png"), "clickthrough_url", store.file("about.html"))));
        c.ok(J.o("pages", pages, "sections", sections, "stories", stories, "ads", ads));
    }

    /** A story is allowed when it is free or the user is entitled to its issue; otherwise only its intro is sent. */
    private void story(Call c) throws IOException {
        JsonObject s = Store.byId(store.stories, c.argLong(2));
        if (s == null) {
            c.fail(404, "Story not found", "003.004.404");
            return;
        }
        boolean allowed = J.b(s, "free") || store.entitled(c.ql("user_id"), J.l(s, "issue_id"));
        String content = allowed ? J.s(s, "content") : "<p>" + J.s(s, "intro") + "</p>";
        JsonObject metered = "true".equals(c.q("metered_paywall_enabled"))
                ? J.o("number_of_free_articles_left", allowed ? 3 : 0, "maximum_number_of_free_articles", 3,
                "next_rotation", Store.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)),
                "has_access", allowed, "period_unit", "month", "period_value", 1) : null;
        c.ok(J.o("id", J.l(s, "id"), "title", J.s(s, "title"), "authors", List.of(J.s(s, "author")),
                "content", content, "feature_image", store.file(J.s(s, "image")), "template", template(),
                "featured_article", J.b(s, "free"), "is_allow", allowed, "excerpt", J.s(s, "intro"),
                "metered_paywall", metered));
    }

    private void bookmarks(Call c) throws IOException {
        Date from = Store.parse(c.q("query[from]"));
        List<JsonObject> out = new ArrayList<>();
        for (String user : c.qs("query[user_ids][]")) {
            for (JsonObject bm : Store.all(store.table("bookmarks"))) {
                Date updated = Store.parse(J.s(bm, "updated_at"));
                if (user.equals(J.s(bm, "user_id")) && (from == null || updated == null || !updated.before(from))) out.add(bm);
            }
        }
        int size = Math.max(1, c.qi("query[size]", 100));
        int start = (Math.max(1, c.qi("query[page]", 1)) - 1) * size;
        c.ok(start >= out.size() ? List.of() : out.subList(start, Math.min(out.size(), start + size)));
    }

    private void putBookmarks(Call c) throws IOException {
        for (JsonElement e : c.json().getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String uuid = J.s(b, "uuid");
            Store.removeIf(store.table("bookmarks"), old -> uuid.equals(J.s(old, "uuid")));
            b.addProperty("device_id", "");
            b.addProperty("is_deleted", false);
            b.addProperty("updated_at", Store.now());
            store.table("bookmarks").add(b);
        }
        c.json(200, J.ok(J.o()));
    }
}
