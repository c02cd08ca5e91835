// Stand-in for the app's backend (not the real service): the catalog read from the data files and
// the users, orders, entitlements, follows and bookmarks kept in memory while it runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    final Path dataDir;
    final String host;
    JsonArray newsstands, categories, publications, issues, stories, products, coupons, lists, news, rates;
    /** Mutable state: users, payment_profiles, entitlements, subscriptions, bundles, devices, orders, follows, bookmarks, checkouts. */
    JsonObject state;
    /** The last user who signed in; lists that name no user (followed publications) answer for this one. */
    long lastUserId;
    private final AtomicLong ids = new AtomicLong(100000);

    Store(Path dataDir, String host) {
        this.dataDir = dataDir;
        this.host = host;
        reset();
    }

    void reset() {
        newsstands = read("newsstands").getAsJsonArray();
        categories = read("categories").getAsJsonArray();
        publications = read("publications").getAsJsonArray();
        issues = read("issues").getAsJsonArray();
        stories = read("stories").getAsJsonArray();
        products = read("products").getAsJsonArray();
        coupons = read("coupons").getAsJsonArray();
        lists = read("lists").getAsJsonArray();
        news = read("news").getAsJsonArray();
        rates = read("exchange_rates").getAsJsonArray();
        state = read("users").getAsJsonObject();
        lastUserId = 0;
        ids.set(100000);
    }

    JsonElement read(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    String file(String name) {
        return name == null ? null : host + "files/" + name;
    }

    JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    static JsonObject byId(JsonArray array, long id) {
        for (JsonElement e : array) {
            if (J.l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    static List<JsonObject> where(JsonArray array, String field, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (J.l(e.getAsJsonObject(), field) == value) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static void removeIf(JsonArray array, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    static List<JsonObject> all(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    static Date parse(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(DATE_FORMAT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // ---- catalog lookups

    JsonObject newsstand(long id) {
        JsonObject n = byId(newsstands, id);
        return n != null ? n : newsstands.get(0).getAsJsonObject();
    }

    JsonObject publication(long id) {
        return byId(publications, id);
    }

    JsonObject issue(long id) {
        return byId(issues, id);
    }

    JsonObject product(long id) {
        return byId(products, id);
    }

    boolean inNewsstand(JsonObject publication, long newsstandId) {
        for (JsonElement n : J.arr(publication, "newsstands")) {
            if (n.getAsLong() == newsstandId) return true;
        }
        return false;
    }

    /** Issues of a publication, newest cover date first. */
    List<JsonObject> issuesOf(long publicationId) {
        List<JsonObject> out = where(issues, "publication_id", publicationId);
        out.sort(Comparator.comparing((JsonObject i) -> J.s(i, "cover_date")).reversed());
        return out;
    }

    /** The newest regular (non-special) issue of a publication. */
    JsonObject latestIssue(long publicationId) {
        List<JsonObject> all = issuesOf(publicationId);
        for (JsonObject i : all) {
            if (J.i(i, "classification") == 0) return i;
        }
        return all.isEmpty() ? null : all.get(0);
    }

    List<JsonObject> storiesOf(long issueId) {
        return where(stories, "issue_id", issueId);
    }

    JsonObject coupon(String code) {
        for (JsonObject c : all(coupons)) {
            if (code != null && code.equalsIgnoreCase(J.s(c, "campaign_code"))) return c;
        }
        return null;
    }

    /** The product sold with a store SKU, as sent back by Google purchases. */
    JsonObject productBySku(String sku) {
        for (JsonObject p : all(products)) {
            for (JsonElement price : J.arr(p, "prices")) {
                if (sku != null && sku.equals(J.s(price.getAsJsonObject(), "sku"))) return p;
            }
            if (sku != null && sku.equals(J.s(p, "code"))) return p;
        }
        return null;
    }

    /** The product that owns a price id. */
    JsonObject productByPrice(long priceId) {
        for (JsonObject p : all(products)) {
            if (byId(J.arr(p, "prices"), priceId) != null) return p;
        }
        return null;
    }

    // ---- users and rights

    JsonObject user(long id) {
        return byId(table("users"), id);
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : all(table("users"))) {
            if (email != null && email.equalsIgnoreCase(J.s(u, "email"))) return u;
        }
        return null;
    }

    JsonObject userByRemoteId(String remoteId) {
        for (JsonObject u : all(table("users"))) {
            if (remoteId != null && remoteId.equals(J.s(u, "remote_identifier"))) return u;
        }
        return null;
    }

    JsonObject addUser(String email, String password, String firstName, String lastName, String remoteId) {
        JsonObject u = J.o("id", nextId(), "email", email == null ? "" : email, "password", password,
                "first_name", firstName, "last_name", lastName, "remote_identifier", remoteId, "registration_status", 1,
                "preferences", J.o("allow_delivery_notifications", true, "allow_marketing", false, "default_locale_code", "en_US"));
        table("users").add(u);
        return u;
    }

    JsonObject entitlement(long userId, long issueId) {
        for (JsonObject e : where(table("entitlements"), "user_id", userId)) {
            if (J.l(e, "issue_id") == issueId) return e;
        }
        return null;
    }

    JsonObject grantIssue(long userId, long issueId, int accessType) {
        JsonObject e = entitlement(userId, issueId);
        if (e == null) {
            e = J.o("id", nextId(), "user_id", userId, "issue_id", issueId, "entitled_at", now(), "archived", 0,
                    "access_type", accessType);
            table("entitlements").add(e);
        }
        return e;
    }

    boolean hasActive(String table, long userId, String field, long value) {
        for (JsonObject s : where(table(table), "user_id", userId)) {
            if (J.i(s, "status") == 1 && (field == null || J.l(s, field) == value)) return true;
        }
        return false;
    }

    /** Owned issue, an active subscription to its publication, or an active all-access bundle. */
    boolean entitled(long userId, long issueId) {
        JsonObject issue = issue(issueId);
        if (userId <= 0 || issue == null) return false;
        return entitlement(userId, issueId) != null
                || hasActive("subscriptions", userId, "publication_id", J.l(issue, "publication_id"))
                || hasActive("bundles", userId, null, 0);
    }
}
