// Stand-in for the app's backend (not the real service): the JSON shapes of the app's DTOs,
// built from the catalog data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Views {
    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    static JsonObject currency(String code) {
        String symbol = "USD".equals(code) ? "$" : "GBP".equals(code) ? "£" : "EUR".equals(code) ? "€" : code;
        return J.o("code", code, "symbol", symbol, "name", code);
    }

    JsonObject coupon(JsonObject c) {
        return J.o("id", J.l(c, "id"), "name", J.s(c, "name"), "type", J.i(c, "type"),
                "amount_one", J.d(c, "amount_one"), "amount_two", J.d(c, "amount_two"), "price_currency", "USD",
                "campaign_id", J.l(c, "campaign_id"), "campaign_code", J.s(c, "campaign_code"),
                "campaign_short_code", J.s(c, "campaign_short_code"));
    }

    /** PriceDto; a percentage coupon (type 1) lowers the *_after_coupon amounts. */
    JsonObject price(JsonObject product, JsonObject price, JsonObject coupon) {
        double amount = J.d(price, "amount");
        double after = coupon != null && J.i(coupon, "type") == 1
                ? J.round2(amount * (100 - J.d(coupon, "amount_one")) / 100) : amount;
        double tax = J.d(price, "tax_rate");
        return J.o("id", J.l(price, "id"), "publication_id", J.l(product, "publication_id"),
                "product_id", J.l(product, "id"), "product_type", J.i(product, "type"),
                "default_product", J.i(product, "default_product"),
                "display_price", amount, "tax_inclusive_display_price", J.round2(amount * (1 + tax)),
                "display_price_after_coupon", after, "tax_inclusive_display_price_after_coupon", J.round2(after * (1 + tax)),
                "display_currency", currency(J.s(price, "currency")),
                "distribution_platform", J.i(price, "distribution_platform"), "tax_rate", tax,
                "coupon", coupon == null ? null : coupon(coupon), "sku", J.s(price, "sku"));
    }

    JsonArray prices(JsonObject product, JsonObject coupon) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : J.arr(product, "prices")) {
            out.add(price(product, p.getAsJsonObject(), coupon));
        }
        return J.a(out);
    }

    /** ProductDto (nested in issues and subscriptions). */
    JsonObject product(JsonObject p) {
        return J.o("id", J.l(p, "id"), "code", J.s(p, "code"), "name", J.s(p, "name"),
                "description", J.s(p, "description"), "status", J.i(p, "status"), "type", J.i(p, "type"),
                "availability_date", J.s(p, "availability_date"), "term_units", J.s(p, "term_units"),
                "term_amount", J.i(p, "term_amount"), "credits", J.i(p, "credits"),
                "publication_id", J.l(p, "publication_id"), "issue_id", J.l(p, "issue_id"));
    }

    /** ProductDetailsDto. */
    JsonObject productDetails(JsonObject p, JsonObject coupon) {
        JsonObject o = product(p);
        o.addProperty("created_at", J.s(p, "availability_date"));
        o.addProperty("modified_at", J.s(p, "availability_date"));
        o.add("prices", prices(p, coupon));
        return o;
    }

    /** The SDK's publication summary (booleans) inside issue details. */
    JsonObject sdkPublication(JsonObject pub) {
        return J.o("id", J.l(pub, "id"), "name", J.s(pub, "name"),
                "allow_xml", J.b(pub, "allow_xml"), "allow_pdf", J.b(pub, "allow_pdf"));
    }

    /** IssueDetailsDto of the catalog and of the SDK: the same path serves both, so this is the union. */
    JsonObject issueDetails(JsonObject issue, JsonObject coupon) {
        JsonObject pub = store.publication(J.l(issue, "publication_id"));
        JsonObject product = store.product(J.l(issue, "product_id"));
        return J.o("id", J.l(issue, "id"), "legacy_issue_id", J.l(issue, "legacy_issue_id"),
                "name", J.s(issue, "name"), "description", J.s(issue, "description"),
                "cover_image", store.file(J.s(issue, "cover")), "cover_date", J.s(issue, "cover_date"),
                "publish_date", J.s(issue, "publish_date"), "type", 1,
                "prices", prices(product, coupon), "product", product(product),
                "has_pdf", J.b(issue, "has_pdf"), "has_xml", J.b(issue, "has_xml"), "binding", J.i(issue, "binding"),
                "publication", sdkPublication(pub), "publication_id", J.l(pub, "id"));
    }

    /** SubscriptionDto for a subscription or bundle product. */
    JsonObject subscription(JsonObject product, JsonObject coupon) {
        return J.o("product", product(product), "is_allow_free_trial", J.b(product, "allow_free_trial"),
                "prices", prices(product, coupon), "product_id", J.l(product, "id"));
    }

    JsonObject category(JsonObject c) {
        return J.o("id", J.l(c, "id"), "name", J.s(c, "name"), "image", store.file(J.s(c, "image")));
    }

    /** PublicationDetailsDto. */
    JsonObject publicationDetails(JsonObject pub, JsonObject coupon) {
        long id = J.l(pub, "id");
        List<JsonObject> issues = new ArrayList<>();
        for (JsonObject i : store.issuesOf(id)) {
            issues.add(J.o("id", J.l(i, "id"), "name", J.s(i, "name"), "cover_image", store.file(J.s(i, "cover")),
                    "cover_date", J.s(i, "cover_date"), "publish_date", J.s(i, "publish_date"),
                    "classification", J.i(i, "classification")));
        }
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement c : J.arr(pub, "categories")) {
            JsonObject category = Store.byId(store.categories, c.getAsLong());
            if (category != null) categories.add(category(category));
        }
        JsonObject sub = store.product(J.l(pub, "subscription_product_id"));
        return J.o("id", id, "name", J.s(pub, "name"), "description", J.s(pub, "description"),
                "latest_issue", issueDetails(store.latestIssue(id), coupon), "frequency", J.s(pub, "frequency"),
                "country", J.obj(pub, "country"), "locale", J.obj(pub, "locale"), "publisher", J.obj(pub, "publisher"),
                "issues", issues, "subscriptions", sub == null ? List.of() : List.of(subscription(sub, coupon)),
                "categories", categories);
    }

    /** LatestIssueDto / StoryIssueDto: ids as strings. */
    JsonObject issueSummary(JsonObject issue) {
        JsonObject pub = store.publication(J.l(issue, "publication_id"));
        return J.o("id", String.valueOf(J.l(issue, "id")), "name", J.s(issue, "name"),
                "cover_image", store.file(J.s(issue, "cover")), "cover_date", J.s(issue, "cover_date"),
                "publish_date", J.s(issue, "publish_date"), "publication_id", String.valueOf(J.l(pub, "id")),
                "publication_name", J.s(pub, "name"));
    }

    /** IssueItemDto. */
    JsonObject issueItem(JsonObject issue, String recommendationId) {
        JsonObject pub = store.publication(J.l(issue, "publication_id"));
        return J.o("id", J.l(issue, "id"), "name", J.s(issue, "name"),
                "publication_id", String.valueOf(J.l(pub, "id")), "cover_image", store.file(J.s(issue, "cover")),
                "publication", J.o("id", String.valueOf(J.l(pub, "id")), "name", J.s(pub, "name")),
                "recommendation_id", recommendationId);
    }

    static JsonObject thumbnail() {
        return J.o("width", 120, "height", 160, "aspect_ratio", 0.75);
    }

    // ---- compact list items (CompactListItemDto)

    JsonObject issueEntry(JsonObject issue, String followedItemId) {
        JsonObject pub = store.publication(J.l(issue, "publication_id"));
        return J.o("id", J.l(issue, "id"), "title", J.s(issue, "name"), "subtitle", J.s(pub, "name"),
                "type", "issue", "action", "view_issue", "action_object_id", String.valueOf(J.l(issue, "id")),
                "image", store.file(J.s(issue, "cover")), "thumbnail", thumbnail(),
                "root_id", J.l(pub, "id"), "root_title", J.s(pub, "name"),
                "parent_id", J.l(pub, "id"), "parent_title", J.s(pub, "name"),
                "meta", J.o("followed_item_id", followedItemId));
    }

    JsonObject publicationEntry(JsonObject pub, String followedItemId) {
        JsonObject latest = store.latestIssue(J.l(pub, "id"));
        return J.o("id", J.l(pub, "id"), "title", J.s(pub, "name"), "subtitle", J.s(latest, "name"),
                "type", "publication", "action", "view_publication",
                "action_object_id", String.valueOf(J.l(latest, "id")), "image", store.file(J.s(latest, "cover")),
                "thumbnail", thumbnail(), "root_id", J.l(pub, "id"), "root_title", J.s(pub, "name"),
                "parent_id", J.l(pub, "id"), "parent_title", J.s(pub, "name"),
                "meta", J.o("followed_item_id", followedItemId));
    }

    JsonObject storyEntry(JsonObject story) {
        JsonObject issue = store.issue(J.l(story, "issue_id"));
        JsonObject pub = store.publication(J.l(issue, "publication_id"));
        return J.o("id", J.l(story, "id"), "title", J.s(story, "title"), "subtitle", J.s(story, "section"),
                "type", "article", "action", "view_article", "action_object_id", String.valueOf(J.l(story, "id")),
                "image", store.file(J.s(story, "image")), "thumbnail", thumbnail(),
                "root_id", J.l(pub, "id"), "root_title", J.s(pub, "name"),
                "parent_id", J.l(issue, "id"), "parent_title", J.s(issue, "name"),
                "meta", J.o("reading_time", J.i(story, "reading_time"), "excerpt", J.s(story, "intro")));
    }

    JsonObject bannerEntry(JsonObject b) {
        String image = store.file(J.s(b, "image"));
        return J.o("id", J.l(b, "id"), "title", J.s(b, "title"), "type", "banner", "image", image,
                "events", J.arr(b, "events"),
                "meta", J.o("image_mobile", image, "image_tablet_landscape", image, "image_tablet_portrait", image,
                        "conditions", J.arr(b, "conditions")));
    }
}
