package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data: named collections ("kinds") of JSON objects. It starts from the seed file
 * (each top-level array of seed.json becomes a kind, each top-level object a single record under
 * that name) and keeps whatever the app posts. Objects handed out are the stored ones: a route
 * that changes one changes the store. All access is synchronized on the store.
 */
public final class Store {
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, JsonObject> singles = new LinkedHashMap<>();

    public static Store load(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return fromJson(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static Store fromJson(JsonObject seed) {
        Store s = new Store();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    s.all(e.getKey()).add(item.getAsJsonObject().deepCopy());
                }
            } else if (e.getValue().isJsonObject()) {
                s.singles.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            }
        }
        return s;
    }

    /**
     * Adds the kinds of another seed file (a part's own, e.g. pms-seed.json) that the store does
     * not hold yet; a missing file adds nothing.
     */
    public synchronized void addSeed(Path file) throws IOException {
        if (!Files.isRegularFile(file)) return;
        Store more = load(file);
        for (Map.Entry<String, List<JsonObject>> e : more.kinds.entrySet()) {
            if (all(e.getKey()).isEmpty()) all(e.getKey()).addAll(e.getValue());
        }
        for (Map.Entry<String, JsonObject> e : more.singles.entrySet()) singles.putIfAbsent(e.getKey(), e.getValue());
    }

    /** The live list of a kind (created empty when unknown). */
    public synchronized List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** A seed record that is one object rather than a list (e.g. "settings"). */
    public synchronized JsonObject single(String name) {
        return singles.computeIfAbsent(name, k -> new JsonObject());
    }

    public synchronized List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(kind)) if (p.test(o)) out.add(o);
        return out;
    }

    public synchronized JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : all(kind)) if (p.test(o)) return o;
        return null;
    }

    /** The object whose idField equals id (compared as text, so 7 and "7" match). */
    public synchronized JsonObject byId(String kind, String idField, Object id) {
        String want = String.valueOf(id);
        return first(kind, o -> want.equals(Json.str(o, idField)));
    }

    public JsonObject byId(String kind, Object id) {
        return byId(kind, "id", id);
    }

    /**
     * Adds o to kind. When o has no idField member it gets the next number: one more than the
     * highest numeric idField in the kind.
     */
    public synchronized JsonObject insert(String kind, String idField, JsonObject o) {
        if (!o.has(idField) || o.get(idField).isJsonNull()) {
            o.addProperty(idField, nextId(kind, idField));
        }
        all(kind).add(o);
        return o;
    }

    public JsonObject insert(String kind, JsonObject o) {
        return insert(kind, "id", o);
    }

    public synchronized int nextId(String kind, String idField) {
        int max = 0;
        for (JsonObject o : all(kind)) max = Math.max(max, Json.integer(o, idField, 0));
        return max + 1;
    }

    /** Removes every matching object; returns how many went. */
    public synchronized int remove(String kind, Predicate<JsonObject> p) {
        List<JsonObject> list = all(kind);
        int before = list.size();
        list.removeIf(p);
        return before - list.size();
    }

    /** A copy of everything, for looking at the state from a test or a dump. */
    public synchronized JsonObject snapshot() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : kinds.entrySet()) {
            JsonArray a = new JsonArray();
            for (JsonObject x : e.getValue()) a.add(x.deepCopy());
            o.add(e.getKey(), a);
        }
        for (Map.Entry<String, JsonObject> e : singles.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }
}
