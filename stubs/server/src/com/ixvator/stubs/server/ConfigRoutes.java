package com.ixvator.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The Remote Config template the app's Firebase Remote Config stand-in fetches
 * (stubs/android/com/google/firebase/remoteconfig). ZMApplication reads two keys: api_key (sent
 * back as the X-API-Key header) and, in PROD builds, prod_env, a JSON text parsed into ConfigKeys
 * whose URLs replace every base URL of the app. prod_env here is the seed's "remote_config"
 * prod_env (bucket, org lists, trip settings) with every URL set to this server's own address:
 * absolute interface paths go to the root, relative ones to the mounts.
 */
final class ConfigRoutes implements StubServer.Area {
    static final String PATH = "/firebase/remote-config";

    @Override
    public void register(Router r, StubServer server) {
        r.open("GET", PATH, c -> Reply.raw(template(c.store, server)));
    }

    static JsonObject template(Store store, StubServer server) {
        JsonObject seed = store.single("remote_config");
        JsonObject entries = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().equals("prod_env") && e.getValue().isJsonPrimitive()) {
                entries.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject env = seed.has("prod_env") ? seed.getAsJsonObject("prod_env").deepCopy() : new JsonObject();
        String root = server.url();
        env.addProperty("base_url", root);
        env.addProperty("login_api_url", root);
        env.addProperty("ats_base_url", root);
        env.addProperty("payroll_base_url", root + "/payroll/");
        env.addProperty("pms_base_url", root + "/pms/");
        env.addProperty("engage_base_url", root + "/engage/");
        env.addProperty("socket_url", server.socketUrl());
        env.addProperty("webpage_url", root + "/web");
        env.addProperty("benefits_url", root + "/web/benefits");
        env.addProperty("custom_dashboard_url", root + "/web/dashboard");
        env.addProperty("sso_url", root + "/sso/login");
        env.addProperty("storage_base_url", root + "/files/attachments/");
        entries.addProperty("prod_env", Json.GSON.toJson(env));
        return Json.obj("entries", entries);
    }
}
