package com.ixvator.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * What a route answers. The app's Retrofit interfaces read almost every answer through its
 * BaseResponse envelope ({"code", "error", "message", "data"}); the error bodies are read as
 * ErrorResponse, which adds "forceLogin". {@link #raw} is for the few calls that read a bare object.
 */
public final class Reply {
    final int status;
    final byte[] body;
    final String contentType;

    private Reply(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    /** 200 with the envelope around data. */
    public static Reply ok(JsonElement data) {
        return ok(data, "Success");
    }

    public static Reply ok(JsonElement data, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("error", false);
        env.addProperty("message", message);
        env.add("data", data == null ? JsonNull.INSTANCE : data);
        return raw(200, env);
    }

    /** An error status with the envelope the app's error handlers parse. */
    public static Reply fail(int status, String message) {
        return fail(status, message, false);
    }

    /** forceLogin=true makes the app wipe its session and go back to the login screen. */
    public static Reply fail(int status, String message, boolean forceLogin) {
        JsonObject env = new JsonObject();
        env.addProperty("code", status);
        env.addProperty("error", true);
        env.addProperty("forceLogin", forceLogin);
        env.addProperty("message", message);
        env.add("data", JsonNull.INSTANCE);
        return raw(status, env);
    }

    /** The given JSON as the whole body. */
    public static Reply raw(JsonElement body) {
        return raw(200, body);
    }

    public static Reply raw(int status, JsonElement body) {
        return new Reply(status, Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    public static Reply bytes(int status, byte[] body, String contentType) {
        return new Reply(status, body, contentType);
    }

    public int status() {
        return status;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
