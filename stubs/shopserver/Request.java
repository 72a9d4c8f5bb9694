/*
 * Part of the stand-in for the shop's API server (see ShopServer): one parsed HTTP request
 * (query string with repeated keys, form or multipart body, JSON body) and the small JSON
 * helpers the handlers answer with.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Request {
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    JsonObject json;
    private final HttpExchange exchange;
    /** The signed-in account, when the Authorization header names a live token. */
    Accounts.Account user;
    /** Set when an Authorization header was sent but names no live token. */
    boolean staleToken;
    Catalog.Currency currency;

    Request(HttpExchange ex) throws IOException {
        exchange = ex;
        path = ex.getRequestURI().getRawPath();
        addPairs(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type").toLowerCase(Locale.ROOT);
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.contains("json") || (body[0] == '{')) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } else {
            addPairs(new String(body, StandardCharsets.UTF_8));
        }
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** First value of a parameter (query, form, multipart text or top-level JSON), or "". */
    String p(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) return v.get(0).trim();
        if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) return json.get(name).getAsString().trim();
        return "";
    }

    /** Every value sent as name or name[] (repeated keys), comma lists split, blanks dropped. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String key : new String[]{name, name + "[]"}) {
            for (String v : params.getOrDefault(key, List.of())) {
                for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            }
        }
        return out;
    }

    int num(String name, int fallback) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    int pageSize(int fallback) {
        int size = num("page_size", num("page size", fallback));
        return size <= 0 ? fallback : Math.min(size, 200);
    }

    private void addPairs(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = exchange.getRequestHeaders().getFirst("Content-Type").substring(b + 9).replace("\"", "").split(";")[0];
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2); // part data ends before CRLF--boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = attribute(head, "name");
            if (name != null) {
                if (attribute(head, "filename") != null) files.put(name, data);
                else params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String attr) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- answers -------------------------------------------------------------------------

    /** A JSON object from key/value pairs, in order; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** The success envelope: code 10200, the message shown to the user, and data when given. */
    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 10200, "msg", msg, "data", data);
    }

    /** A page of a list in the paginator shape the models read (numbers as the models keep them). */
    static <T> Map<String, Object> page(List<T> all, int page, int size, java.util.function.Function<T, Object> view) {
        int from = Math.min(all.size(), (page - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (T o : all.subList(from, Math.min(all.size(), from + size))) rows.add(view.apply(o));
        int last = Math.max(1, (all.size() + size - 1) / size);
        return m("current_page", page, "last_page", last, "per_page", size, "total", all.size(), "data", rows);
    }

    /** An error the app shows: code plus msg (StringCallback toasts it). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(10400, msg);
    }

    static Fail notFound(String what) {
        return new Fail(10404, what + " not found");
    }
}
