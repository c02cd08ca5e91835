// Stand-in for the app's backend (not the real service): commerce (orders, payment profiles,
// Braintree token, exchange rates, Google restore), entitlement and fulfillment; also the two calls
// of Braintree's client API the Braintree SDK makes with that token (configuration, card tokenization).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

final class Commerce {
    private final Store store;
    private final Views views;

    Commerce(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    boolean handle(Call c) throws IOException {
        if (c.is("POST", "/commerce/v2/orders")) {
            order(c);
        } else if (c.is("GET", "/commerce/v2/userpaymentprofiles")) {
            // The catalog's checkMatchCountry sends the user id as country_code.
            long userId = c.q("user_id") != null ? c.ql("user_id") : c.ql("country_code");
            c.ok(Store.where(store.table("payment_profiles"), "user_id", userId));
        } else if (c.is("POST", "/commerce/v2/userpaymentprofiles")) {
            addProfile(c);
        } else if (c.is("DELETE", "/commerce/v2/userpaymentprofiles/*")) {
            long id = c.argLong(0);
            if (Store.byId(store.table("payment_profiles"), id) == null) {
                c.fail(404, "Payment profile not found", "005.001.404");
                return true;
            }
            Store.removeIf(store.table("payment_profiles"), p -> J.l(p, "id") == id);
            c.ok(J.o("id", id));
        } else if (c.is("POST", "/commerce/v2/userpaymentprofiletokens")) {
            c.ok(J.o("token", clientToken(c.ql("user_id"))));
        } else if (c.is("GET", "/merchants/*/client_api/v1/configuration")) {
            // The configuration answer is fixed to the sandbox environment and holds only
            // merchantId, environment and clientApiUrl, whereas Braintree's real client
            // configuration reports the merchant's actual environment and also carries further
            // settings, such as the supported card types and whether PayPal is enabled.
            c.json(200, J.o("merchantId", c.arg(0), "environment", "sandbox",
                    "clientApiUrl", store.host + "merchants/" + c.arg(0) + "/client_api"));
        } else if (c.is("POST", "/merchants/*/client_api/v1/payment_methods/credit_cards")) {
            tokenizeCard(c);
        } else if (c.is("GET", "/commerce/v2/exchange_rates")) {
            c.ok(rates(c.q("base_currency"), c.q("target_currency")));
        } else if (c.is("POST", "/commerce/v2/restore_google_purchases")) {
            restore(c);
        } else if (c.is("GET", "/entitlement/v2/access_validation")) {
            c.ok(accessValidations(store, c.ql("user_id"), c.ql("product_id")));
        } else if (c.is("POST", "/entitlement/v2/issue_checkouts")) {
            checkout(c);
        } else if (c.is("GET", "/fulfillment/v2/issue_subscriptions")) {
            c.ok(subscriptions(c, "subscriptions"));
        } else if (c.is("GET", "/fulfillment/v2/bundle_subscriptions")) {
            c.ok(subscriptions(c, "bundles"));
        } else {
            return false;
        }
        return true;
    }

    /** AccessValidationsDto for the user's bundles; status is the BundleStatus name. */
    static List<JsonObject> accessValidations(Store store, long userId, long productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Store.where(store.table("bundles"), "user_id", userId)) {
            if (productId != 0 && J.l(b, "product_id") != productId) continue;
            out.add(J.o("id", J.l(b, "id"), "type", J.i(b, "product_type"), "end_date", J.s(b, "end_date"),
                    "status", J.i(b, "status") == 1 ? "ACTIVE" : "INACTIVE"));
        }
        return out;
    }

    private List<JsonObject> rates(String base, String target) {
        List<JsonObject> out = new ArrayList<>();
        if (base != null && base.equalsIgnoreCase(target)) out.add(J.o("exchange_rate", 1.0));
        for (JsonObject r : Store.all(store.rates)) {
            if (J.s(r, "base").equalsIgnoreCase(base) && J.s(r, "target").equalsIgnoreCase(target)) {
                out.add(J.o("exchange_rate", J.d(r, "rate")));
            }
        }
        return out;
    }

    private List<JsonObject> subscriptions(Call c, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.where(store.table(table), "user_id", c.ql("user_id"))) {
            if (c.q("publication_id") != null && J.l(s, "publication_id") != c.ql("publication_id")) continue;
            if (c.q("status") != null && J.l(s, "status") != c.ql("status")) continue;
            if (c.q("auto_renew") != null && J.l(s, "auto_renew") != c.ql("auto_renew")) continue;
            out.add(s);
        }
        return out;
    }

    private static String yearFromNow(int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.add(field, amount);
        return Store.format(cal.getTime());
    }

    /** Gives the user what the product sells: an issue, a publication subscription or the all-access bundle. */
    private void fulfil(long userId, JsonObject product) {
        int type = J.i(product, "type");
        if (type == 1) {
            store.grantIssue(userId, J.l(product, "issue_id"), 1);
            return;
        }
        boolean bundle = type == 4;
        long publicationId = J.l(product, "publication_id");
        JsonObject latest = bundle ? null : store.latestIssue(publicationId);
        boolean year = "year".equals(J.s(product, "term_units"));
        store.table(bundle ? "bundles" : "subscriptions").add(J.o("id", store.nextId(), "user_id", userId,
                "publication_id", publicationId, "product_id", J.l(product, "id"), "status", 1, "product_type", type,
                "start_issue_id", latest == null ? null : J.l(latest, "id"), "start_date", Store.now(),
                "issues_remaining", Math.max(0, J.i(product, "credits") - 1), "issue_original_amount", J.i(product, "credits"),
                "end_date", yearFromNow(year ? Calendar.YEAR : Calendar.MONTH, Math.max(1, J.i(product, "term_amount"))),
                "auto_renew", 1, "project_id", 1));
        if (latest != null) store.grantIssue(userId, J.l(latest, "id"), 1);
    }

    private void order(Call c) throws IOException {
        JsonObject b = c.body();
        long userId = J.l(b, "user_id");
        String nonce = J.s(b, "payment_method_nonce");
        if (nonce != null && nonce.contains("declined")) {
            c.fail(400, "Payment declined", "005.002.001");
            return;
        }
        JsonObject google = J.obj(b, "google_purchase");
        JsonArray requested = J.arr(b, "items");
        if (requested.isEmpty() && google != null) requested.add(J.o("product_id", 0));
        List<JsonObject> items = new ArrayList<>();
        double total = 0;
        String currency = J.s(b, "currency_code") == null ? "USD" : J.s(b, "currency_code");
        for (JsonElement e : requested) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = store.product(J.l(item, "product_id"));
            if (product == null) product = store.productByPrice(J.l(item, "price_id"));
            if (product == null && google != null) product = store.productBySku(J.s(google, "product_id"));
            if (product == null) {
                c.fail(400, "Unknown product", "005.003.001");
                return;
            }
            JsonObject price = Store.byId(J.arr(product, "prices"), J.l(item, "price_id"));
            if (price == null) price = J.arr(product, "prices").get(0).getAsJsonObject();
            JsonObject coupon = item.has("coupon_id") ? Store.byId(store.coupons, J.l(item, "coupon_id")) : null;
            JsonObject priced = views.price(product, price, coupon);
            double amount = J.d(priced, "tax_inclusive_display_price_after_coupon");
            total += amount;
            currency = J.s(price, "currency");
            fulfil(userId, product);
            items.add(J.o("id", store.nextId(), "product_id", J.l(product, "id"), "price_id", J.l(price, "id"),
                    "coupon_id", coupon == null ? null : J.l(coupon, "id"), "total", amount,
                    "is_consumable", J.i(product, "type") == 1, "product_type", J.i(product, "type")));
        }
        JsonObject order = J.o("id", store.nextId(), "user_id", userId, "status", 1, "total", J.round2(total),
                "currency", Views.currency(currency), "items", items, "payment_handler", J.s(b, "payment_handler"),
                "created_at", Store.now());
        store.table("orders").add(order);
        c.ok(order);
    }

    /** A Braintree client token: base64 JSON naming the configuration URL of this stand-in's Braintree client API. */
    private String clientToken(long userId) {
        String token = J.GSON.toJson(J.o("version", 2, "authorizationFingerprint", "user_id=" + userId + "&id=" + store.nextId(),
                "configUrl", store.host + "merchants/standin/client_api/v1/configuration"));
        return Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    /** Braintree's card tokenization: keeps the card under a new nonce and answers with the CardNonce the SDK reads. */
    private void tokenizeCard(Call c) throws IOException {
        JsonObject card = J.obj(c.body(), "creditCard");
        String number = String.valueOf(J.s(card, "number")).replaceAll("\\D", "");
        if (number.length() < 12) {
            c.json(422, J.o("error", J.o("message", "Credit card number is invalid")));
            return;
        }
        JsonObject bin = null;
        for (JsonObject b : Store.all(store.read("card_bins").getAsJsonArray())) {
            if (number.startsWith(J.s(b, "bin"))) bin = b;
        }
        String last4 = number.substring(number.length() - 4), brand = bin == null ? "Unknown" : J.s(bin, "brand");
        JsonObject saved = J.o("nonce", "tokencc_" + store.nextId(), "bin", number.substring(0, 6), "last", last4,
                "provider", brand, "expiration_month", J.s(card, "expirationMonth"), "expiration_year", J.s(card, "expirationYear"));
        store.table("card_nonces").add(saved);
        c.json(200, J.o("creditCards", List.of(J.o("type", "CreditCard", "nonce", J.s(saved, "nonce"),
                "description", "ending in " + last4.substring(2), "details", J.o("cardType", brand,
                        "lastTwo", last4.substring(2), "lastFour", last4),
                "binData", J.o("countryOfIssuance", bin == null ? "Unknown" : J.s(bin, "country_of_issuance"))))));
    }

    private void addProfile(Call c) throws IOException {
        JsonObject b = c.body();
        String nonce = String.valueOf(J.s(b, "payment_method_nonce"));
        boolean payPal = nonce.toLowerCase().contains("paypal");
        JsonObject card = Store.all(store.table("card_nonces")).stream().filter(n -> nonce.equals(J.s(n, "nonce")))
                .findFirst().orElse(null);
        if (!payPal && card == null) {
            c.fail(422, "Payment method nonce is invalid", "005.001.422");
            return;
        }
        JsonObject p = J.o("id", store.nextId(), "user_id", J.l(b, "user_id"), "project_id", J.l(b, "project_id"),
                "type", payPal ? "paypal_account" : "credit_card", "provider", payPal ? "PayPal" : J.s(card, "provider"),
                "payment_handler", J.s(b, "payment_handler") == null ? "braintree" : J.s(b, "payment_handler"),
                "first_name", J.s(b, "first_name"), "last_name", J.s(b, "last_name"),
                "card_holder_name", J.s(b, "card_holder_name"), "email", J.s(b, "email"),
                "email_paypal", payPal ? J.s(b, "email") : null, "address", J.s(b, "address"), "city", J.s(b, "city"),
                "postal_code", J.s(b, "postal_code"), "province_code", J.s(b, "province_code"),
                "country_code", J.s(b, "country_code"), "payment_bin", payPal ? null : J.s(card, "bin"),
                "last", payPal ? null : J.s(card, "last"), "expiration_month", J.i(payPal ? b : card, "expiration_month"),
                "expiration_year", J.i(payPal ? b : card, "expiration_year"), "created_at", Store.now(), "last_used_at", Store.now(),
                "version", 1, "payment_method_nonce", J.s(b, "payment_method_nonce"));
        // One saved method per user: a new one replaces the old.
        Store.removeIf(store.table("payment_profiles"), old -> J.l(old, "user_id") == J.l(p, "user_id"));
        store.table("payment_profiles").add(p);
        c.ok(p);
    }

    private void restore(Call c) throws IOException {
        JsonObject b = c.body();
        long userId = J.l(b, "device_id");
        List<JsonObject> restored = new ArrayList<>();
        for (JsonElement e : J.arr(b, "google_purchases")) {
            JsonObject purchase = e.getAsJsonObject();
            JsonObject product = store.productBySku(J.s(purchase, "product_id"));
            if (product == null) continue;
            fulfil(userId, product);
            restored.add(J.o("product_id", J.l(product, "id"), "purchase_token", J.s(purchase, "purchase_token"),
                    "status", 1));
        }
        c.ok(restored);
    }

    /** An issue checkout for a user with an active all-access bundle. */
    private void checkout(Call c) throws IOException {
        JsonObject b = c.body();
        long userId = J.l(b, "user_id");
        long issueId = J.l(b, "issue_id");
        JsonObject issue = store.issue(issueId);
        if (issue == null || !store.hasActive("bundles", userId, null, 0)) {
            c.fail(400, "No access subscription for this issue", "006.001.001");
            return;
        }
        boolean grant = J.i(b, "grant_access") != 0;
        JsonObject ent = grant ? store.grantIssue(userId, issueId, 2) : store.entitlement(userId, issueId);
        if (ent != null) Store.removeIf(store.table("checkouts"), k -> J.l(k, "entitlement_id") == J.l(ent, "id"));
        if (grant) {
            store.table("checkouts").add(J.o("id", store.nextId(), "entitlement_id", J.l(ent, "id"), "is_checkedout", true));
        } else if (ent != null && J.i(ent, "access_type") == 2) {
            // grant_access 0 returns the issue: the access its checkout gave ends
            Store.removeIf(store.table("entitlements"), e -> e == ent);
        }
        JsonObject answer = b.deepCopy();
        answer.addProperty("issue_id", issueId);
        answer.addProperty("publication_id", J.l(issue, "publication_id"));
        answer.addProperty("status", grant ? 1 : 0);
        c.ok(answer);
    }
}
