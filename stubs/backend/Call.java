// Stand-in for the app's backend (not the real service): one HTTP request and its answer.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, List<String>> query;
    private final List<String> args = new ArrayList<>();
    private String text;
    boolean answered;

    Call(HttpExchange exchange) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        this.query = parse(exchange.getRequestURI().getRawQuery());
    }

    /** Matches "GET /a/b/*" style patterns; each "*" segment is kept as an argument. */
    boolean is(String verb, String pattern) {
        if (answered || !method.equals(verb)) return false;
        String[] want = pattern.split("/");
        String[] have = path.split("/");
        if (want.length != have.length) return false;
        args.clear();
        for (int k = 0; k < want.length; k++) {
            if (want[k].equals("*")) {
                args.add(decode(have[k]));
            } else if (!want[k].equals(have[k])) {
                return false;
            }
        }
        return true;
    }

    String arg(int index) {
        return args.get(index);
    }

    long argLong(int index) {
        return toLong(args.get(index));
    }

    String q(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> qs(String name) {
        return query.getOrDefault(name, List.of());
    }

    long ql(String name) {
        return toLong(q(name));
    }

    int qi(String name, int fallback) {
        try {
            return Integer.parseInt(q(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    String text() {
        if (text == null) {
            try {
                text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = "";
            }
        }
        return text;
    }

    JsonElement json() {
        String body = text().trim();
        return body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
    }

    JsonObject body() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    Map<String, List<String>> form() {
        return parse(text());
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        answered = true;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    void json(int status, JsonElement body) throws IOException {
        send(status, "application/json; charset=utf-8", J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void ok(Object data) throws IOException {
        json(200, J.ok(data));
    }

    void fail(int status, String message, String code) throws IOException {
        json(status, J.error(message, code));
    }

    static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
