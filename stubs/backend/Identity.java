// Stand-in for the app's backend (not the real service): identity (/identity/v2), the OAuth client
// token and the FH sync trigger.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers token, sign-in, device, password, user, preference, remote-user, merge and sync-trigger
 * calls from the shared Store; both sign-in paths record the signed-in user's id in
 * store.lastUserId, and handle returns false for any other call.
 */
final class Identity {
    /** The Gigya site's partner secret (Base64), as the publisher's server is given it. */
    private static final String GIGYA_SITE_SECRET = "c3OvoyUgfN3iE2CRJWZweDLxw7DndqD9";
    private final Store store;

    Identity(Store store) {
        this.store = store;
    }

    /** UserResponseDto. */
    static JsonObject userDto(JsonObject u) {
        return J.o("id", J.l(u, "id"), "email", J.s(u, "email"), "first_name", J.s(u, "first_name"),
                "last_name", J.s(u, "last_name"), "remote_identifier", J.s(u, "remote_identifier"),
                "registration_status", J.i(u, "registration_status"));
    }

    boolean handle(Call c) throws IOException {
        if (c.is("POST", "/oauth/v2/tokens")) {
            c.json(200, J.o("access_token", UUID.randomUUID().toString(), "token_type", "Bearer", "expires_in", 3600));
        } else if (c.is("POST", "/identity/v2/authentication")) {
            signIn(c);
        } else if (c.is("POST", "/identity/v2/remote_authentication") || c.is("POST", "/identity/v2/social_logins")) {
            remoteSignIn(c);
        } else if (c.is("POST", "/identity/v2/devices")) {
            device(c);
        } else if (c.is("GET", "/identity/v2/devices")) {
            c.ok(devices(c.q("udid")));
        } else if (c.is("POST", "/identity/v2/password_reset_tokens")) {
            if (store.userByEmail(J.s(c.body(), "email")) == null) c.fail(404, "User not found", "002.002.012");
            else c.ok(J.o("email", J.s(c.body(), "email")));
        } else if (c.is("PUT", "/identity/v2/users/change_password")) {
            changePassword(c);
        } else if (c.is("GET", "/identity/v2/users/*")) {
            JsonObject u = store.user(c.argLong(0));
            if (u == null) c.fail(404, "User not found", "002.002.012");
            else c.ok(userDto(u));
        } else if (c.is("GET", "/identity/v2/preferences/*/projects/*")) {
            JsonObject p = preferences(c.argLong(0));
            if (p == null) c.fail(404, "User not found", "002.002.012");
            else c.ok(J.o("allow_delivery_notifications", J.b(p, "allow_delivery_notifications"),
                    "allow_marketing", J.b(p, "allow_marketing")));
        } else if (c.is("PUT", "/identity/v2/preferences/*/projects/*")) {
            JsonObject p = preferences(c.argLong(0));
            if (p == null) {
                c.fail(404, "User not found", "002.002.012");
                return true;
            }
            for (var e : c.body().entrySet()) {
                JsonElement v = e.getValue();
                boolean flag = e.getKey().startsWith("allow_");
                p.add(e.getKey(), flag ? J.v(v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt() != 0) : v);
            }
            c.ok(p);
        } else if (c.is("GET", "/identity/v2/directories/*/remote_users/*")) {
            JsonObject u = store.userByRemoteId(c.arg(1));
            if (u == null) u = store.userByEmail(c.arg(1));
            c.ok(J.o("registration_status", u == null ? 0 : 1, "email", u == null ? "" : J.s(u, "email")));
        } else if (c.is("POST", "/identity/v2/merged_users")) {
            merge(c);
        } else if (c.is("POST", "/whitewalker/v2/trigger")) {
            JsonObject b = c.body();
            c.json(200, J.o("remote_identifier", J.s(b, "remote_identifier"), "user_id", J.s(b, "user_id"), "status", "queued"));
        } else if (c.method.equals("GET") && c.path.startsWith("/whitewalker/")) {
            c.json(200, J.o("status", "done"));
        } else {
            return false;
        }
        return true;
    }

    private void signIn(Call c) throws IOException {
        JsonObject b = c.body();
        JsonObject u;
        if (b.has("uid")) {
            // Gigya: the signed uid names the user; an unknown uid becomes a new user.
            if (!gigyaSigned(J.s(b, "uid"), J.s(b, "signature_timestamp"), J.s(b, "uid_signature"))) {
                c.fail(401, "Invalid UID signature", "002.002.001");
                return;
            }
            u = store.userByRemoteId(J.s(b, "uid"));
            if (u == null) u = store.addUser(null, null, J.s(b, "first_name"), J.s(b, "last_name"), J.s(b, "uid"));
        } else {
            u = store.userByEmail(J.s(b, "email"));
            if (u == null || J.s(u, "password") == null || !J.s(u, "password").equals(J.s(b, "password"))) {
                c.fail(400, "Invalid email or password", "002.002.001");
                return;
            }
        }
        store.lastUserId = J.l(u, "id");
        c.ok(userDto(u));
    }

    /**
     * A Gigya UID signature checked as the site's server does: Base64(HMAC-SHA1("timestamp_UID")) keyed by the
     * site's secret (the one the Gigya stand-in signs with), at most 180 seconds old.
     */
    private static boolean gigyaSigned(String uid, String timestamp, String signature) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(GIGYA_SITE_SECRET), "HmacSHA1"));
            byte[] expected = mac.doFinal((timestamp + "_" + uid).getBytes(StandardCharsets.UTF_8));
            return Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) <= 180
                    && MessageDigest.isEqual(expected, Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    /** Social and Auth0 sign-in: the access token in handler_input names the user (email or remote id). */
    private void remoteSignIn(Call c) throws IOException {
        String token = null;
        for (JsonElement e : J.arr(c.body(), "handler_input")) {
            if ("accessToken".equals(J.s(e.getAsJsonObject(), "key"))) token = J.s(e.getAsJsonObject(), "value");
        }
        if (token == null || token.isBlank()) {
            c.fail(400, "Missing access token", "002.003.001");
            return;
        }
        JsonObject u = store.userByEmail(token);
        if (u == null) u = store.userByRemoteId(token);
        if (u == null) u = store.addUser(token.contains("@") ? token : "", null, null, null, token);
        store.lastUserId = J.l(u, "id");
        c.ok(userDto(u));
    }

    private List<JsonObject> devices(String udid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Store.all(store.table("devices"))) {
            if (udid == null || udid.equals(J.s(d, "udid"))) out.add(d);
        }
        return out;
    }

    private void device(Call c) throws IOException {
        JsonObject b = c.body();
        List<JsonObject> known = devices(J.s(b, "udid"));
        if (!known.isEmpty()) {
            c.ok(known.get(0));
            return;
        }
        JsonObject d = J.o("id", store.nextId(), "udid", J.s(b, "udid"), "name", J.s(b, "name"), "os", J.s(b, "os"),
                "platform", J.i(b, "platform"), "last_seen_at", J.s(b, "last_seen_at"));
        store.table("devices").add(d);
        c.ok(d);
    }

    private JsonObject preferences(long userId) {
        JsonObject u = store.user(userId);
        if (u == null) return null;
        if (!u.has("preferences")) u.add("preferences", new JsonObject());
        return u.getAsJsonObject("preferences");
    }

    private void changePassword(Call c) throws IOException {
        JsonObject b = c.body();
        JsonObject u = store.userByEmail(J.s(b, "current_email"));
        if (u == null || J.s(u, "password") == null || !J.s(u, "password").equals(J.s(b, "current_password"))) {
            c.fail(400, "Invalid email or password", "002.002.001");
            return;
        }
        u.addProperty("password", J.s(b, "password"));
        c.ok(userDto(u));
    }

    /** Moves the rights of the source (a guest device account) to the target user. */
    private void merge(Call c) throws IOException {
        JsonObject b = c.body();
        long source = J.l(b, "source_id");
        long target = J.l(b, "target_user_id");
        int moved = 0;
        for (String table : new String[] {"entitlements", "subscriptions", "bundles", "orders"}) {
            for (JsonObject row : Store.where(store.table(table), "user_id", source)) {
                row.addProperty("user_id", target);
                moved++;
            }
        }
        c.json(200, J.ok(J.o("source_id", source, "target_user_id", target, "moved", moved)));
    }
}
