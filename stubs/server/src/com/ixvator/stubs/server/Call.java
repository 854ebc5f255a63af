package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as a route sees it. */
public final class Call {
    public final String method;
    /** The path as matched, without the mount prefix (see {@link Router#mount}). */
    public final String path;
    /** "" for the root, else the mount the request came under ("pms", "engage", "payroll"). */
    public final String mount;
    public final Store store;
    private final Map<String, List<String>> query;
    private final Map<String, String> headers;
    private final byte[] rawBody;
    final Map<String, String> params = new LinkedHashMap<>();
    JsonObject session;
    JsonObject user;
    private JsonElement parsed;

    Call(String method, String path, String mount, String rawQuery, Map<String, String> headers,
         byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.mount = mount;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.rawBody = body == null ? new byte[0] : body;
        this.store = store;
    }

    /** A path parameter: "{id}" in the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        return Integer.parseInt(params.get(name));
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public int queryInt(String name, int def) {
        String v = query(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, List<String>> queryAll() {
        return Collections.unmodifiableMap(query);
    }

    /** A request header (names compared without case). */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String text() {
        return new String(rawBody, StandardCharsets.UTF_8);
    }

    public byte[] bytes() {
        return rawBody;
    }

    /** The JSON body; an absent or non-JSON body reads as JSON null. */
    public JsonElement json() {
        if (parsed == null) {
            try {
                String t = text().trim();
                parsed = t.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(t);
            } catch (RuntimeException e) {
                parsed = com.google.gson.JsonNull.INSTANCE;
            }
        }
        return parsed;
    }

    /** The JSON body as an object; anything else reads as an empty object. */
    public JsonObject body() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as an array; anything else reads as an empty array. */
    public JsonArray bodyArray() {
        JsonElement e = json();
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The employee record of the caller's session (null on open routes without a token). */
    public JsonObject user() {
        return user;
    }

    public int userId() {
        return Json.integer(user, "user_id", -1);
    }

    public int orgId() {
        return Json.integer(user, "org_id", -1);
    }

    /** The session record ({token, user_id, ...}) behind the token. */
    public JsonObject session() {
        return session;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }
}
