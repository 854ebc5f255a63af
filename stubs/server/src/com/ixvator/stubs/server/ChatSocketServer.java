package com.ixvator.stubs.server;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat's socket.io server, on this machine, beside the REST stand-in whose store
 * it shares (sessions, rooms and messages of {@link TribeRoutes}). A connection signs in with its
 * session token (the handshake's auth "token" or the "token" header) and is told "auth-status"
 * Success; TRIBE_JOIN puts it in every room of its employee, JOIN_ROOM in one more. A message
 * (TRIBE_NEW_MESSAGE) or reply (REPLY_MESSAGE) is kept and relayed to everyone in its room (one
 * with neither text, files nor a shared message is dropped); EDIT_MESSAGE (a member's pin, the
 * sender's edit or deletion) likewise; MESSAGE_READ marks the room read; ACTIVE_USERS_LIST answers
 * the employees connected, and USER_CONNECTED / USER_DISCONNECTED tell the others.
 * MESSAGE_PUSH_NOTIFICATION requests are kept in {@link #pushRequests()} for a test to deliver.
 */
public final class ChatSocketServer {

    private final SocketIOServer io;
    private final Store store;
    private final int port;
    /** Employee id of each signed-in connection. */
    private final Map<java.util.UUID, Integer> employees = new ConcurrentHashMap<>();
    private final List<JsonObject> pushRequests = new CopyOnWriteArrayList<>();

    /** A free port on the loopback address. */
    static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }

    /**
     * A socket.io server on that loopback port whose clients sign in with a session token of the
     * store (the auth object's "token"); signedIn gets each client with its user.
     */
    static SocketIOServer signingIn(int port, Store store, java.util.function.BiConsumer<SocketIOClient, JsonObject> signedIn) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        SocketIOServer io = new SocketIOServer(config);
        io.getNamespace("").addAuthTokenListener((auth, client) -> {
            Object t = auth instanceof Map ? ((Map<?, ?>) auth).get("token") : null;
            StubServer.JsonSession s = t == null ? null : SessionRoutes.session(store, t.toString());
            if (s == null) return new AuthTokenResult(false, Map.of("message", "Your session has expired"));
            signedIn.accept(client, s.user);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        return io;
    }

    private ChatSocketServer(StubServer server) throws IOException {
        this.store = server.store();
        port = freePort();
        // The socket.io client sends its auth object with the namespace connect, after the
        // connect listeners ran; events sent here reach it once it is connected.
        io = signingIn(port, store, (client, user) -> signIn(client, Json.integer(user, "employee_id", -1)));
        io.addConnectListener(this::connected);
        io.addDisconnectListener(this::disconnected);
        io.addEventListener("TRIBE_JOIN", Object.class, (client, data, ack) -> joinAll(client));
        io.addEventListener("JOIN_ROOM", Object.class, (client, data, ack) -> {
            int room = Json.integer(json(data), "room_id", -1);
            JsonObject r = store.byId("tribe_rooms", "ROOM_ID", room);
            if (r != null && TribeRoutes.member(r, employee(client))) client.joinRoom(roomName(room));
        });
        io.addEventListener("TRIBE_NEW_MESSAGE", Object.class, (client, data, ack) -> relayMessage(client, json(data), "TRIBE_NEW_MESSAGE"));
        io.addEventListener("REPLY_MESSAGE", Object.class, (client, data, ack) -> relayMessage(client, json(data), "REPLY_MESSAGE"));
        io.addEventListener("EDIT_MESSAGE", Object.class, (client, data, ack) -> edit(client, json(data)));
        io.addEventListener("MESSAGE_READ", Object.class, (client, data, ack) -> {
            int emp = employee(client);
            if (emp > 0) TribeRoutes.markRead(store, Json.integer(json(data), "room_id", -1), emp);
        });
        io.addEventListener("ACTIVE_USERS_LIST", Object.class, (client, data, ack) ->
                client.sendEvent("ACTIVE_USERS_LIST", new ArrayList<>(Set.copyOf(employees.values()))));
        io.addEventListener("MESSAGE_PUSH_NOTIFICATION", Object.class, (client, data, ack) -> pushRequests.add(json(data)));
        TribeRoutes.roomCreated = this::roomCreated;
        io.start();
    }

    /** Starts on a free loopback port, sharing the REST stand-in's store. */
    public static ChatSocketServer start(StubServer server) throws IOException {
        return new ChatSocketServer(server);
    }

    /** "http://127.0.0.1:PORT", for StubServer.socketUrl (prod_env's socket_url). */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        TribeRoutes.roomCreated = room -> { };
        io.stop();
    }

    /** The employees signed in to the socket now. */
    public List<Integer> online() {
        return new ArrayList<>(employees.values());
    }

    /** The MESSAGE_PUSH_NOTIFICATION payloads the apps sent (messages for chats that were not open). */
    public List<JsonObject> pushRequests() {
        return new ArrayList<>(pushRequests);
    }

    private static String roomName(int roomId) {
        return "room-" + roomId;
    }

    private int employee(SocketIOClient client) {
        Integer e = employees.get(client.getSessionId());
        return e == null ? -1 : e;
    }

    /** A client that signs in with the "token" header instead of an auth object. */
    private void connected(SocketIOClient client) {
        String token = client.getHandshakeData().getHttpHeaders().get("token");
        StubServer.JsonSession s = token == null ? null : SessionRoutes.session(store, token);
        if (s != null) signIn(client, Json.integer(s.user, "employee_id", -1));
    }

    private void signIn(SocketIOClient client, int emp) {
        if (employees.containsKey(client.getSessionId())) return;
        boolean wasOnline = employees.containsValue(emp);
        employees.put(client.getSessionId(), emp);
        // Sent before the namespace's connect answer: the client hands buffered events out with
        // the event's name first, so the app reads the status as the second argument.
        client.sendEvent("auth-status", plain(Json.obj("status", "Success", "employee_id", emp)));
        if (!wasOnline) {
            for (SocketIOClient other : io.getAllClients()) {
                if (!other.getSessionId().equals(client.getSessionId())) other.sendEvent("USER_CONNECTED", emp);
            }
        }
    }

    private void disconnected(SocketIOClient client) {
        Integer emp = employees.remove(client.getSessionId());
        if (emp != null && !employees.containsValue(emp)) {
            io.getBroadcastOperations().sendEvent("USER_DISCONNECTED", emp);
        }
    }

    private void joinAll(SocketIOClient client) {
        int emp = employee(client);
        if (emp < 0) return;
        for (JsonObject r : store.where("tribe_rooms", r -> TribeRoutes.member(r, emp))) {
            client.joinRoom(roomName(Json.integer(r, "ROOM_ID", -1)));
        }
    }

    /** Keeps the message of a member of its room and sends it to everyone in the room. */
    private void relayMessage(SocketIOClient client, JsonObject sent, String event) {
        int emp = employee(client);
        int roomId = Json.integer(sent, "room_id", Json.integer(sent, "to", -1));
        JsonObject room = store.byId("tribe_rooms", "ROOM_ID", roomId);
        if (emp < 0 || room == null || !TribeRoutes.member(room, emp)) return;
        if ("REPLY_MESSAGE".equals(event) && Json.integer(sent, "parent_message_id", -1) < 0) return;
        // A message with neither text, files nor a shared message (the app sends one as it opens a
        // new direct room) is not kept.
        String text = Json.str(sent, "message");
        boolean files = sent.has("files") && sent.get("files").isJsonArray() && sent.getAsJsonArray("files").size() > 0;
        if ((text == null || text.isBlank()) && !files && Json.integer(sent, "is_shared", 0) != 1) return;
        JsonObject kept = TribeRoutes.addMessage(store, roomId, emp, sent);
        if ("REPLY_MESSAGE".equals(event)) {
            JsonObject parent = store.byId("tribe_messages", "ID", Json.integer(sent, "parent_message_id", -1));
            if (parent != null && parent.has("PARENT_MESSAGE_ID")) {
                kept.addProperty("grand_parent_message_id", Json.integer(parent, "PARENT_MESSAGE_ID", -1));
            }
        }
        TribeRoutes.markRead(store, roomId, emp);
        io.getRoomOperations(roomName(roomId)).sendEvent(event, plain(kept));
    }

    /**
     * A member pins or unpins a message of the room (IS_PINNED); its sender also changes its text
     * (and tagged users) or deletes it (IS_DELETED). The room gets the new version as the app sent
     * it: messageData, room_id and the list position.
     */
    private void edit(SocketIOClient client, JsonObject sent) {
        int emp = employee(client);
        JsonObject data = sent.has("messageData") && sent.get("messageData").isJsonObject() ? sent.getAsJsonObject("messageData") : sent;
        JsonObject m = store.byId("tribe_messages", "ID", Json.integer(data, "ID", -1));
        JsonObject room = m == null ? null : store.byId("tribe_rooms", "ROOM_ID", Json.integer(m, "ROOM_ID", -1));
        if (room == null || !TribeRoutes.member(room, emp)) return;
        if (Json.integer(m, "CREATED_BY", -2) == emp) {
            String text = Json.str(data, "MESSAGE");
            if (text != null && !text.equals(Json.str(m, "MESSAGE"))) {
                m.addProperty("MESSAGE", text);
                m.addProperty("IS_EDITED", 1);
                if (sent.has("taggedUsers")) m.addProperty("TAGGED_USERS", sent.get("taggedUsers").toString());
            }
            m.addProperty("IS_DELETED", Json.integer(data, "IS_DELETED", 0) == 1 ? 1 : 0);
        }
        m.addProperty("IS_PINNED", Json.integer(data, "IS_PINNED", 0) == 1 ? 1 : 0);
        int roomId = Json.integer(m, "ROOM_ID", -1);
        io.getRoomOperations(roomName(roomId)).sendEvent("EDIT_MESSAGE", plain(Json.obj("messageData", TribeRoutes.withReplies(store, m),
                "room_id", roomId, "position", Json.integer(sent, "position", -1))));
    }

    /** The members of a new room who are connected join it and hear of it. */
    private void roomCreated(JsonObject room) {
        int roomId = Json.integer(room, "ROOM_ID", -1);
        boolean group = Json.integer(room, "IS_GROUP", 0) == 1;
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("roomId", roomId);
        note.put("participants", plain(room.getAsJsonArray("participants")));
        for (SocketIOClient c : io.getAllClients()) {
            if (TribeRoutes.member(room, employee(c))) c.sendEvent(group ? "NEW_GROUP" : "NEW_DIRECT_CHAT", note);
        }
    }

    /** An event's argument as JSON: the app sends its objects as JSON text, test clients as objects. */
    private static JsonObject json(Object data) {
        if (data == null) return new JsonObject();
        JsonElement e = data instanceof String ? JsonParser.parseString((String) data) : Json.GSON.toJsonTree(data);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Gson's tree as plain maps, lists and numbers, which the socket's encoder writes as JSON. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }
}
