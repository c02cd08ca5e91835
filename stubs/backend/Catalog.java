// Stand-in for the app's backend (not the real service): the catalog under /newsstand/v2, at the
// paths of com.calnovo.services.api.NewsstandsApi.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Catalog {
    private static final String N = "/newsstand/v2/newsstands";
    private final Store store;
    private final Views views;

    Catalog(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    boolean handle(Call c) throws IOException {
        if (c.is("GET", N + "/associated")) {
            c.ok(newsstandFor(c.q("country_code")));
        } else if (c.is("GET", N)) {
            c.ok(store.newsstands);
        } else if (c.is("GET", N + "/*/storefront")) {
            List<JsonObject> lists = new ArrayList<>();
            for (JsonElement code : J.arr(store.newsstand(c.argLong(0)), "storefront")) {
                lists.add(compactList(c.argLong(0), code.getAsString(), 0, 1, 100, null));
            }
            c.ok(J.o("lists", lists));
        } else if (c.is("GET", "/newsstand/v2/compact_lists")) {
            c.ok(compactList(c.ql("newsstand_id"), c.q("code"), c.ql("list_id"), c.qi("page", 1), c.qi("limit", 25),
                    c.q("sort")));
        } else if (c.is("GET", N + "/*/categories")) {
            List<JsonObject> out = new ArrayList<>();
            Store.all(store.categories).forEach(cat -> out.add(views.category(cat)));
            out.sort(Comparator.comparing(cat -> J.s(cat, "name")));
            c.ok(out);
        } else if (c.is("GET", N + "/*/publications")) {
            c.ok(page(searchPublications(c), c));
        } else if (c.is("GET", N + "/*/publications/*")) {
            publication(c);
        } else if (c.is("GET", N + "/*/publications/*/issues")) {
            List<JsonObject> out = new ArrayList<>();
            int classification = c.qi("classification", 0);
            store.issuesOf(c.argLong(1)).forEach(i -> {
                if (J.i(i, "classification") == classification) out.add(views.issueItem(i, null));
            });
            c.ok(page(out, c));
        } else if (c.is("GET", N + "/*/issues/*")) {
            JsonObject issue = store.issue(c.argLong(1));
            if (issue == null) c.fail(404, "Issue not found", "003.001.404");
            else c.ok(views.issueDetails(issue, coupon(c)));
        } else if (c.is("GET", N + "/*/issues/*/toc")) {
            toc(c);
        } else if (c.is("GET", N + "/*/stories")) {
            c.ok(page(searchStories(c.argLong(0), c.q("query")), c));
        } else if (c.is("GET", "/newsstand/v2/restrictions")) {
            restrictions(c);
        } else if (c.is("GET", N + "/*/products/*")) {
            JsonObject product = store.product(c.argLong(1));
            if (product == null) c.fail(404, "Product not found", "003.002.404");
            else c.ok(views.productDetails(product, coupon(c)));
        } else if (c.is("GET", N + "/*/users/*/followed_items")) {
            c.ok(followed(c.argLong(1), c.ql("resource_type"), c.ql("resource_id")));
        } else if (c.is("POST", N + "/*/users/*/followed_items")) {
            follow(c);
        } else if (c.is("DELETE", N + "/*/users/*/followed_items")) {
            List<String> ids = c.qs("ids[]");
            Store.removeIf(store.table("follows"), f -> ids.contains(J.s(f, "id")));
            c.ok(J.o("deleted", ids.size()));
        } else if (c.is("GET", N + "/*/users/*/library_issues")) {
            library(c);
        } else if (c.is("PUT", "/newsstand/v2/archived_issues")) {
            archive(c, 1);
        } else if (c.is("DELETE", "/newsstand/v2/archived_issues")) {
            archive(c, 0);
        } else if (c.is("POST", N + "/*/users")) {
            signUp(c);
        } else if (c.is("GET", N + "/*/users")) {
            JsonObject user = store.userByEmail(c.q("email"));
            c.ok(J.o("registration_status", user == null ? 0 : 1, "email", c.q("email")));
        } else if (c.is("GET", "/newsstand/v2/users/*/verification")) {
            verification(c);
        } else {
            return false;
        }
        return true;
    }

    private JsonObject newsstandFor(String country) {
        for (JsonObject n : Store.all(store.newsstands)) {
            if (J.s(n, "country_code").equalsIgnoreCase(String.valueOf(country))) return n;
        }
        return store.newsstands.get(0).getAsJsonObject();
    }

    /** The coupon the request's campaign code names. */
    JsonObject coupon(Call c) {
        return store.coupon(c.q("campaign_code"));
    }

    /** Pages are 1-based; page 0 is read as the first page. */
    static List<JsonObject> page(List<JsonObject> items, Call c) {
        int limit = Math.max(1, c.qi("limit", 100));
        int from = (Math.max(1, c.qi("page", 1)) - 1) * limit;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + limit));
    }

    JsonObject compactList(long newsstandId, String code, long listId, int page, int limit, String sort) {
        if ("followed_publications".equals(code)) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : followed(store.lastUserId, 1, 0)) {
                JsonObject pub = store.publication(J.l(f, "resource_id"));
                if (pub != null) items.add(views.publicationEntry(pub, J.s(f, "id")));
            }
            return J.o("id", 0, "code", code, "title", "Favorites", "type", "publication", "meta", J.o(), "items", slice(items, page, limit));
        }
        JsonObject list = null;
        for (JsonObject l : Store.all(store.lists)) {
            if (listId > 0 ? J.l(l, "id") == listId : J.s(l, "code").equals(code)) list = l;
        }
        if (list == null) {
            return J.o("id", 0, "code", code, "title", code, "type", "issue", "meta", J.o(), "items", List.of());
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement b : J.arr(list, "banners")) items.add(views.bannerEntry(b.getAsJsonObject()));
        for (JsonElement i : J.arr(list, "issues")) {
            JsonObject issue = store.issue(i.getAsLong());
            if (sold(issue, newsstandId)) items.add(views.issueEntry(issue, followId(J.l(issue, "publication_id"))));
        }
        for (JsonElement p : J.arr(list, "publications")) {
            JsonObject pub = store.publication(p.getAsLong());
            if (store.inNewsstand(pub, newsstandId)) items.add(views.publicationEntry(pub, followId(p.getAsLong())));
        }
        for (JsonElement s : J.arr(list, "stories")) {
            JsonObject story = Store.byId(store.stories, s.getAsLong());
            if (sold(store.issue(J.l(story, "issue_id")), newsstandId)) items.add(views.storyEntry(story));
        }
        if (sort != null && sort.contains("title")) items.sort(Comparator.comparing(i -> J.s(i, "title")));
        JsonObject meta = J.o("campaign_code", J.s(list, "campaign_code"));
        return J.o("id", J.l(list, "id"), "code", J.s(list, "code"), "title", J.s(list, "title"),
                "type", J.s(list, "type"), "meta", meta, "items", slice(items, page, limit));
    }

    /** Whether the issue's publication is sold in the newsstand (0 = any newsstand). */
    private boolean sold(JsonObject issue, long newsstandId) {
        return newsstandId == 0 || store.inNewsstand(store.publication(J.l(issue, "publication_id")), newsstandId);
    }

    private static List<JsonObject> slice(List<JsonObject> items, int page, int limit) {
        int size = Math.max(1, limit);
        int from = (Math.max(1, page) - 1) * size;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    private String followId(long publicationId) {
        List<JsonObject> follows = followed(store.lastUserId, 1, publicationId);
        return follows.isEmpty() ? null : J.s(follows.get(0), "id");
    }

    private static boolean matches(String query, String... texts) {
        if (query == null || query.isBlank()) return true;
        String q = query.toLowerCase(Locale.ROOT).trim();
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private List<JsonObject> searchPublications(Call c) {
        long category = c.ql("category_id");
        String language = c.q("language");
        String campaign = c.q("campaign_code");
        List<JsonObject> pubs = new ArrayList<>();
        for (JsonObject pub : Store.all(store.publications)) {
            boolean inCategory = category == 0;
            for (JsonElement id : J.arr(pub, "categories")) inCategory |= id.getAsLong() == category;
            if (!store.inNewsstand(pub, c.argLong(0)) || !inCategory
                    || language != null && !J.s(J.obj(pub, "locale"), "code").startsWith(language)
                    || !matches(c.q("query"), J.s(pub, "name"), J.s(pub, "description"))
                    || campaign != null && campaignIssue(campaign, J.l(pub, "id")) == null) continue;
            pubs.add(pub);
        }
        pubs.sort(order(c.q("sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pub : pubs) {
            out.add(J.o("id", String.valueOf(J.l(pub, "id")), "name", J.s(pub, "name"),
                    "description", J.s(pub, "description"),
                    "latest_issue", views.issueSummary(campaign == null ? store.latestIssue(J.l(pub, "id"))
                            : campaignIssue(campaign, J.l(pub, "id")))));
        }
        return out;
    }

    /** The publication's newest issue in the campaign (the issues of the list that carries its code), or null. */
    private JsonObject campaignIssue(String campaign, long publicationId) {
        for (JsonObject l : Store.all(store.lists)) {
            if (!campaign.equalsIgnoreCase(J.s(l, "campaign_code"))) continue;
            for (JsonObject issue : store.issuesOf(publicationId)) {
                if (J.arr(l, "issues").contains(new JsonPrimitive(J.l(issue, "id")))) return issue;
            }
        }
        return null;
    }

    /** A sort such as "rank,-relevance": its keys in turn, "-" descending; relevance has no score here, so it keeps the order. */
    private static Comparator<JsonObject> order(String sort) {
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String key : sort == null ? new String[0] : sort.split(",")) {
            String field = key.replaceFirst("^[-+]", "");
            Comparator<JsonObject> by = "rank".equals(field) ? Comparator.comparingLong(p -> J.l(p, "rank"))
                    : "name".equals(field) ? Comparator.comparing(p -> J.s(p, "name")) : null;
            if (by != null) order = order.thenComparing(key.startsWith("-") ? by.reversed() : by);
        }
        return order;
    }

    private List<JsonObject> searchStories(long newsstandId, String query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.all(store.stories)) {
            JsonObject issue = store.issue(J.l(s, "issue_id"));
            JsonObject pub = store.publication(J.l(issue, "publication_id"));
            if (!store.inNewsstand(pub, newsstandId)
                    || !matches(query, J.s(s, "title"), J.s(s, "intro"), J.s(s, "content"))) continue;
            out.add(J.o("id", String.valueOf(J.l(s, "id")), "name", J.s(s, "title"),
                    "publication", J.o("id", String.valueOf(J.l(pub, "id")), "name", J.s(pub, "name")),
                    "issue", views.issueSummary(issue), "section", J.s(s, "section"), "excerpt", J.s(s, "intro"),
                    "reading_time", J.i(s, "reading_time"), "site_url", "",
                    "image", List.of(image(s))));
        }
        return out;
    }

    private JsonObject image(JsonObject story) {
        return J.o("image_url", store.file(J.s(story, "image")), "width", 120, "height", 160, "aspect_ratio", 0.75);
    }

    private void publication(Call c) throws IOException {
        JsonObject pub = store.publication(c.argLong(1));
        if (pub == null) c.fail(404, "Publication not found", "003.003.404");
        else c.ok(views.publicationDetails(pub, coupon(c)));
    }

    private void toc(Call c) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.storiesOf(c.argLong(1))) {
            JsonObject img = image(s);
            img.addProperty("id", String.valueOf(J.l(s, "id")));
            img.addProperty("name", J.s(s, "image"));
            img.addProperty("portrait", true);
            out.add(J.o("id", J.l(s, "id"), "name", J.s(s, "title"), "section", J.s(s, "section"),
                    "excerpt", J.s(s, "intro"), "image", List.of(img), "reading_time", J.i(s, "reading_time")));
        }
        c.ok(c.qi("page", 1) > 1 ? List.of() : out);
    }

    private void restrictions(Call c) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        JsonObject pub = store.publication(c.ql("newsstand_id"));
        for (JsonElement country : J.arr(pub, "restricted_countries")) {
            out.add(J.o("id", J.l(pub, "id") * 100 + out.size(), "type", c.qi("type", 3),
                    "publication_id", J.l(pub, "id"), "country", J.o("code", country.getAsString(), "name", country.getAsString())));
        }
        c.ok(out);
    }

    List<JsonObject> followed(long userId, long resourceType, long resourceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.where(store.table("follows"), "user_id", userId)) {
            if ((resourceType == 0 || J.l(f, "resource_type") == resourceType)
                    && (resourceId == 0 || J.l(f, "resource_id") == resourceId)) out.add(f);
        }
        return out;
    }

    private void follow(Call c) throws IOException {
        long userId = c.argLong(1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.json().getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            List<JsonObject> existing = followed(userId, J.l(r, "resource_type"), J.l(r, "resource_id"));
            if (!existing.isEmpty()) {
                out.addAll(existing);
                continue;
            }
            JsonObject f = J.o("id", String.valueOf(store.nextId()), "resource_type", J.l(r, "resource_type"),
                    "resource_id", J.l(r, "resource_id"), "user_id", userId, "created_at", Store.now());
            store.table("follows").add(f);
            out.add(f);
        }
        c.ok(out);
    }

    private void library(Call c) throws IOException {
        long userId = c.argLong(1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.where(store.table("entitlements"), "user_id", userId)) {
            JsonObject issue = store.issue(J.l(e, "issue_id"));
            JsonObject pub = store.publication(J.l(issue, "publication_id"));
            boolean archived = J.i(e, "archived") == 1;
            JsonObject checkout = null;
            for (JsonObject k : Store.where(store.table("checkouts"), "entitlement_id", J.l(e, "id"))) {
                checkout = J.o("id", J.l(k, "id"), "is_checkedout", J.b(k, "is_checkedout"), "archived", 0, "archived_at", null);
            }
            out.add(J.o("id", J.l(issue, "id"), "name", J.s(issue, "name"), "cover_image", store.file(J.s(issue, "cover")),
                    "cover_date", J.s(issue, "cover_date") + "T00:00:00+0000", "publish_date", J.s(issue, "publish_date"),
                    "legacy_issue_id", J.l(issue, "legacy_issue_id"), "preview", 0,
                    "has_xml", J.b(issue, "has_xml") ? 1 : 0, "has_pdf", J.b(issue, "has_pdf") ? 1 : 0,
                    "binding", J.i(issue, "binding"), "status", 1, "is_allow", true,
                    "access_type", J.i(e, "access_type"), "added_at", J.s(e, "entitled_at"),
                    "publication", J.o("id", J.l(pub, "id"), "name", J.s(pub, "name"),
                            "allow_xml", J.i(pub, "allow_xml"), "allow_pdf", J.i(pub, "allow_pdf")),
                    "entitlement", J.o("id", J.l(e, "id"), "status", archived ? 2 : 1, "archived", archived ? 1 : 0,
                            "archived_at", J.s(e, "archived_at")),
                    "checkout", checkout));
        }
        out.sort(Comparator.comparing((JsonObject i) -> J.s(i, "added_at")).reversed());
        c.ok(page(out, c));
    }

    private void archive(Call c, int archived) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.json().getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            // the id is the access's own: the entitlement's id
            for (JsonObject ent : Store.where(store.table("entitlements"), "id", J.l(r, "id"))) {
                if (J.l(r, "customer_id") != 0 && J.l(ent, "user_id") != J.l(r, "customer_id")) continue;
                ent.addProperty("archived", archived);
                ent.addProperty("archived_at", archived == 1 ? Store.now() : null);
                JsonObject issue = store.issue(J.l(ent, "issue_id"));
                if (issue != null) out.add(views.issueDetails(issue, null));
            }
        }
        c.ok(out);
    }

    private void signUp(Call c) throws IOException {
        JsonObject b = c.body();
        String email = J.s(b, "email");
        if (email == null || !email.contains("@")) {
            c.fail(400, "Invalid email", "004.008.002");
            return;
        }
        if (store.userByEmail(email) != null) {
            c.fail(400, "Email already registered", "004.008.001");
            return;
        }
        JsonObject user = store.addUser(email, J.s(b, "password"), J.s(b, "first_name"), null, null);
        store.lastUserId = J.l(user, "id");
        c.ok(J.o("id", store.nextId(), "email", email, "legacy_identifier", String.valueOf(J.l(user, "id")),
                "newsstand_id", c.argLong(0), "project_id", J.l(b, "project_id"), "status", 1,
                "user", Identity.userDto(user), "user_id", J.l(user, "id")));
    }

    private void verification(Call c) throws IOException {
        long userId = c.argLong(0);
        // Callers pass the issue either as issue_id or as platform; use whichever names an issue.
        long issueId = store.issue(c.ql("issue_id")) != null ? c.ql("issue_id") : c.ql("platform");
        JsonObject ent = store.entitlement(userId, issueId);
        boolean checkedOut = ent != null && J.i(ent, "access_type") == 2;
        // How the user holds the issue; an active all-access bundle offers it for checkout (2).
        Integer access = ent != null ? Integer.valueOf(J.i(ent, "access_type")) : store.hasActive("bundles", userId, null, 0) ? 2 : null;
        c.ok(J.o("is_allow", store.entitled(userId, issueId), "access_type", access, "is_checkedout", checkedOut,
                "access_validations", Commerce.accessValidations(store, userId, 0), "eligible_campaigns", new JsonArray()));
    }
}
