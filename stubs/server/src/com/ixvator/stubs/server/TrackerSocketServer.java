package com.ixvator.stubs.server;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDateTime;

/**
 * Stand-in for the socket.io server of the older trip tracker (com.ixvator.tracking, whose screen
 * is given the socket's address), on this machine, sharing the REST stand-in's store. A connection
 * signs in with its session token (the handshake's auth "token"); "jointrip" joins a trip, and each
 * "LOCATIONUPATE" ({lat, lng, tripid, user_id, org_id}, sent as JSON text) of the caller's running
 * trip is kept as one of the trip's points (kind "trip_points", as TripRoutes keeps them).
 */
public final class TrackerSocketServer {

    private final SocketIOServer io;
    private final Store store;
    private final int port;

    private TrackerSocketServer(StubServer server) throws IOException {
        this.store = server.store();
        port = ChatSocketServer.freePort();
        io = ChatSocketServer.signingIn(port, store, (client, user) -> client.set("user_id", Json.integer(user, "user_id", -1)));
        io.addEventListener("jointrip", Object.class, (client, data, ack) -> client.joinRoom("trip-" + Json.integer(json(data), "tripid", -1)));
        io.addEventListener("LOCATIONUPATE", Object.class, (client, data, ack) -> {
            JsonObject p = json(data);
            Integer user = client.get("user_id");
            JsonObject trip = store.byId("trips", "TRIP_ID", Json.integer(p, "tripid", -1));
            if (user == null || trip == null || Json.integer(trip, "user_id", -2) != user || Json.integer(trip, "STATUS", 0) != 1) return;
            String at = LocalDateTime.now().format(TripRoutes.TIME);
            store.insert("trip_points", Json.obj("trip_id", Json.integer(trip, "TRIP_ID", 0), "lat", p.get("lat").getAsDouble(),
                    "lng", p.get("lng").getAsDouble(), "dateTime", at, "CAPTURED_ON_MOBILE", at));
        });
        io.start();
    }

    /** Starts on a free loopback port, sharing the REST stand-in's store. */
    public static TrackerSocketServer start(StubServer server) throws IOException {
        return new TrackerSocketServer(server);
    }

    /** "http://127.0.0.1:PORT", the address the tracker's screen is given. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        io.stop();
    }

    /** An event's argument as JSON: the app sends its objects as JSON text. */
    private static JsonObject json(Object data) {
        if (data == null) return new JsonObject();
        JsonElement e = data instanceof String ? JsonParser.parseString((String) data) : Json.GSON.toJsonTree(data);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
