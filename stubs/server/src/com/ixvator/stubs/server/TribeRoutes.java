package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat (engage "tribe"): the employee directory the chat names people from, the rooms (kind
 * "tribe_rooms": ROOM_ID, ROOM_NAME, ROOM_DESCRIPTION, IS_GROUP, IS_PRIVATE, CREATED_BY, CREATED_ON,
 * participants and admins as employee ids, muted: the employees who muted it), their messages
 * (kind "tribe_messages": ID, ROOM_ID, MESSAGE, CREATED_BY, CREATED_ON, PARENT_MESSAGE_ID for a
 * reply, sender_name, TAGGED_USERS, FILES, IS_PINNED, IS_DELETED, IS_SHARED), each reader's last read
 * message (kind "tribe_reads": ROOM_ID, EMPLOYEE_ID, LAST_READ) and the files uploaded for messages
 * (kind "tribe_files": ID, FILE_NAME, ORIGINAL_NAME, FILE_TYPE, ORG_ID, CREATED_BY, CREATED_AT, and the bytes as
 * content_type and data, Base64, which the file host serves).
 * Messages arrive through the chat socket ({@link ChatSocketServer}), which keeps them here with
 * {@link #addMessage}.
 */
final class TribeRoutes implements StubServer.Area {

    /** Told of every new room (the chat socket tells its members' open connections). */
    static volatile java.util.function.Consumer<JsonObject> roomCreated = room -> { };

    /** The page size of a room's messages (the chat asks with the offset of the rows it has). */
    static final int PAGE = 20;

    @Override
    public void register(Router r, StubServer server) {
        seed(server.store());
        r.post("/apiv2/auth/get-all-employees", c -> employees(c, server));
        r.get("/v2/chat/room", TribeRoutes::groups);
        r.get("/tribe/directRoom/interaction-list", TribeRoutes::directRooms);
        r.get("/apiv2/auth/hrms/tribe/messages/{groupId}", TribeRoutes::messages);
        r.get("/apiv2/auth/hrms/tribe/message/{parentMessageId}", TribeRoutes::replies);
        r.post("/apiv2/auth/hrms/tribe/message/file", TribeRoutes::uploadFile);
        r.get("/apiv2/auth/hrms/tribe/pinnedMessages/{groupId}", TribeRoutes::pinned);
        r.get("/apiv2/auth/hrms/tribe/channelParticipantsDetails/{groupId}", TribeRoutes::participants);
        r.get("/apiv2/auth/hrms/tribe/thread/messages", TribeRoutes::threads);
        r.post("/apiv2/auth/hrms/tribe/group/add", TribeRoutes::addGroup);
        r.post("/apiv2/auth/hrms/tribe/group/muteUnmute", TribeRoutes::mute);
    }

    /** One group of every active employee, and a direct room between the first two of them. */
    static void seed(Store store) {
        if (!store.all("tribe_rooms").isEmpty()) return;
        JsonArray everyone = new JsonArray();
        for (JsonObject e : store.all("employees")) {
            if (Json.integer(e, "user_status", 0) == 1) everyone.add(Json.integer(e, "employee_id", -1));
        }
        if (everyone.size() == 0) return;
        int owner = everyone.get(0).getAsInt();
        store.insert("tribe_rooms", "ROOM_ID", Json.obj("ROOM_NAME", "General", "ROOM_DESCRIPTION", "Everyone in the company",
                "IS_GROUP", 1, "IS_PRIVATE", 0, "IS_ACTIVE", 1, "CREATED_BY", owner, "CREATED_ON", now(),
                "participants", everyone, "admins", Json.arr(List.of(Json.el(owner))), "muted", new JsonArray()));
        if (everyone.size() > 1) {
            JsonArray two = new JsonArray();
            two.add(everyone.get(0));
            two.add(everyone.get(1));
            store.insert("tribe_rooms", "ROOM_ID", Json.obj("ROOM_NAME", "private room", "ROOM_DESCRIPTION", "private room",
                    "IS_GROUP", 0, "IS_PRIVATE", 1, "IS_ACTIVE", 1, "CREATED_BY", owner, "CREATED_ON", now(),
                    "participants", two, "admins", new JsonArray(), "muted", new JsonArray()));
        }
    }

    /** The time as the chat screens read it ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC). */
    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    static int empId(Call c) {
        return Json.integer(c.user(), "employee_id", -1);
    }

    static boolean member(JsonObject room, int emp) {
        return Json.inArray(room, "participants", emp);
    }

    /** The rooms the employee takes part in (groups or direct rooms). */
    static List<JsonObject> roomsOf(Store store, int emp, boolean groups) {
        return store.where("tribe_rooms", r -> member(r, emp) && (Json.integer(r, "IS_GROUP", 0) == 1) == groups
                && Json.integer(r, "IS_ACTIVE", 1) == 1);
    }

    /** The messages of the room, newest first (replies are kept under their parent). */
    static List<JsonObject> topMessages(Store store, int roomId) {
        List<JsonObject> out = store.where("tribe_messages", m -> Json.integer(m, "ROOM_ID", -1) == roomId
                && Json.integer(m, "PARENT_MESSAGE_ID", -1) < 0 && Json.integer(m, "IS_DELETED", 0) == 0);
        out.sort((a, b) -> Json.integer(b, "ID", 0) - Json.integer(a, "ID", 0));
        return out;
    }

    static int unread(Store store, int roomId, int emp) {
        JsonObject read = store.first("tribe_reads", x -> Json.integer(x, "ROOM_ID", -1) == roomId
                && Json.integer(x, "EMPLOYEE_ID", -1) == emp);
        int last = read == null ? 0 : Json.integer(read, "LAST_READ", 0);
        return store.where("tribe_messages", m -> Json.integer(m, "ROOM_ID", -1) == roomId
                && Json.integer(m, "ID", 0) > last && Json.integer(m, "CREATED_BY", -1) != emp).size();
    }

    /** The employee has read the room up to its newest message. */
    static void markRead(Store store, int roomId, int emp) {
        int newest = 0;
        for (JsonObject m : store.where("tribe_messages", m -> Json.integer(m, "ROOM_ID", -1) == roomId)) {
            newest = Math.max(newest, Json.integer(m, "ID", 0));
        }
        JsonObject read = store.first("tribe_reads", x -> Json.integer(x, "ROOM_ID", -1) == roomId
                && Json.integer(x, "EMPLOYEE_ID", -1) == emp);
        if (read == null) store.insert("tribe_reads", "ID", Json.obj("ROOM_ID", roomId, "EMPLOYEE_ID", emp, "LAST_READ", newest));
        else read.addProperty("LAST_READ", newest);
    }

    static JsonObject employee(Store store, int emp) {
        return store.first("employees", e -> Json.integer(e, "employee_id", -2) == emp);
    }

    static String fullName(JsonObject e) {
        return e == null ? "" : (Json.str(e, "first_name") + " " + Json.str(e, "last_name")).trim();
    }

    /**
     * Keeps a message sent to the room by the employee (a reply when it names its parent) and
     * returns it as the chat screens read it.
     */
    static JsonObject addMessage(Store store, int roomId, int emp, JsonObject sent) {
        JsonObject e = employee(store, emp);
        // The files the message names (by FILE_NAME) that were uploaded, each with the path the app gave it.
        JsonArray files = new JsonArray();
        if (sent.has("files") && sent.get("files").isJsonArray()) for (JsonElement f : sent.getAsJsonArray("files")) {
            String name = f.isJsonObject() ? Json.str(f.getAsJsonObject(), "FILE_NAME") : null;
            JsonObject up = store.first("tribe_files", x -> java.util.Objects.equals(Json.str(x, "FILE_NAME"), name));
            if (up == null) continue;
            JsonObject file = Json.without(up, "data");
            String path = Json.str(f.getAsJsonObject(), "filePath");
            file.addProperty("FILE_PATH", path != null ? path : Json.str(f.getAsJsonObject(), "FILE_PATH"));
            files.add(file);
        }
        JsonElement tagged = sent.get("taggedUsers");
        int parent = Json.integer(sent, "parent_message_id", -1);
        JsonObject m = Json.obj("ROOM_ID", roomId, "MESSAGE", Json.str(sent, "message") == null ? "" : Json.str(sent, "message"),
                "CREATED_BY", emp, "CREATED_ON", now(), "sender_id", emp,
                "sender_name", e == null ? Json.str(sent, "sender_name") : Json.str(e, "first_name"),
                "room_id", roomId, "room_name", Json.str(sent, "room_name"),
                "TAGGED_USERS", tagged == null || tagged.isJsonNull() ? "[]" : tagged.toString(),
                "FILES", files, "IS_PINNED", 0, "IS_DELETED", 0, "IS_EDITED", 0, "IS_SHARED", 0,
                "replies", new JsonArray(), "reactions", new JsonArray());
        if (parent > 0) {
            m.addProperty("PARENT_MESSAGE_ID", parent);
            m.addProperty("parent_message_id", parent);
        }
        if (Json.integer(sent, "is_shared", 0) == 1) {
            m.addProperty("IS_SHARED", 1);
            m.addProperty("SHARED_MESSAGE", Json.str(sent, "shared_message"));
            m.addProperty("SHARED_MESSAGE_ID", Json.str(sent, "shared_message_id"));
            m.addProperty("PARENT_SENDER_ID", Json.str(sent, "parent_sender_id"));
            m.addProperty("PARENT_SENDER_NAME", Json.str(sent, "parent_sender_name"));
        }
        JsonObject kept = store.insert("tribe_messages", "ID", m);
        for (JsonElement f : files) f.getAsJsonObject().add("MESSAGE_ID", kept.get("ID"));
        return withReplies(store, kept);
    }

    /** The message with its replies (oldest first), as the list rows show them. */
    static JsonObject withReplies(Store store, JsonObject m) {
        JsonObject out = m.deepCopy();
        int id = Json.integer(m, "ID", -1);
        List<JsonObject> replies = store.where("tribe_messages", x -> Json.integer(x, "PARENT_MESSAGE_ID", -1) == id
                && Json.integer(x, "IS_DELETED", 0) == 0);
        replies.sort((a, b) -> Json.integer(a, "ID", 0) - Json.integer(b, "ID", 0));
        JsonArray arr = new JsonArray();
        for (JsonObject x : replies) arr.add(x.deepCopy());
        out.add("replies", arr);
        return out;
    }

    /**
     * The employee directory: every active employee of the caller's organisation (of the groups the body chooses, whose name,
     * e-mail or code holds the body's search text), with location, mobile number and manager when asked, and the photo's
     * address on the file host; in pages when the body asks for them (per_page).
     */
    private static Reply employees(Call c, StubServer server) {
        int org = c.orgId();
        JsonObject b = c.body();
        // the chosen ids of a group (entity, dept, loc, business_unit) keep those employees whose field holds one of them
        String[][] groups = {{"entity", "entity_id"}, {"dept", "department"}, {"loc", "location"}, {"business_unit", "business_unit"}};
        String search = Json.str(b, "search") == null ? "" : Json.str(b, "search").trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject e : c.store.where("employees", e -> Json.integer(e, "org_id", -1) == org
                && Json.integer(e, "user_status", 0) == 1
                && java.util.Arrays.stream(groups).allMatch(g -> !(b.get(g[0]) instanceof JsonArray a && a.size() > 0) || Json.inArray(b, g[0], Json.str(e, g[1])))
                && java.util.stream.Stream.of("emp_name", "email", "emp_id").anyMatch(k -> String.valueOf(Json.str(e, k)).toLowerCase(java.util.Locale.ROOT).contains(search)))) {
            JsonObject dept = c.store.first("departments", d -> Json.integer(d, "id", -1) == Json.integer(e, "department", -2));
            JsonObject desig = c.store.first("designations", d -> Json.integer(d, "id", -1) == Json.integer(e, "designation", -2));
            JsonObject loc = c.store.first("locations", d -> Json.integer(d, "id", -1) == Json.integer(e, "location", -2));
            JsonObject rm = employee(c.store, Json.integer(e, "reporting_emp_id", -1));
            out.add(Json.obj("EMPLOYEE_ID", Json.integer(e, "employee_id", -1), "EMPLOYEE_NAME", Json.str(e, "first_name"),
                    "EMPLOYEE_LAST_NAME", Json.str(e, "last_name"), "EMPLOYEE_CODE", Json.str(e, "emp_id"),
                    "EMPLOYEE_EMAIL", Json.str(e, "email"),
                    "USER_IMAGE_PROFILE", ProfileRoutes.photoUrl(server, e),
                    "DEPARTMENT_NAME", dept == null ? null : Json.str(dept, "name"),
                    "DESIGNATION_NAME", desig == null ? null : Json.str(desig, "name"), "LOCATION_NAME", loc == null ? null : Json.str(loc, "name"),
                    "MOBILE_PHONE", Json.integer(b, "getMobilePhone", 0) == 1 ? Json.str(e, "mobile_no") : null,
                    "REPORTING_TO_NAME", Json.integer(b, "getRMdetails", 0) == 1 && rm != null ? Json.str(rm, "emp_name") : null));
        }
        // a caller that sends per_page gets page `page` (from 0) of that many, and the number of pages
        int per = Json.integer(b, "per_page", 0), page = Json.integer(b, "page", 0);
        if (per <= 0) return Reply.ok(Json.obj("employees", out));
        JsonArray shown = new JsonArray();
        for (int i = page * per; i < Math.min(out.size(), (page + 1) * per); i++) shown.add(out.get(i));
        return Reply.ok(Json.obj("employees", shown, "numPages", (out.size() + per - 1) / per));
    }

    /** The caller's groups with their unread counts and whether the caller muted them. */
    private static Reply groups(Call c) {
        int emp = empId(c);
        List<JsonObject> rooms = roomsOf(c.store, emp, true);
        rooms.sort((a, b) -> lastActivity(c.store, b) - lastActivity(c.store, a));
        JsonArray out = new JsonArray();
        for (JsonObject r : rooms) {
            int roomId = Json.integer(r, "ROOM_ID", -1);
            JsonObject creator = employee(c.store, Json.integer(r, "CREATED_BY", -1));
            out.add(Json.obj("ROOM_ID", roomId, "ROOM_NAME", Json.str(r, "ROOM_NAME"),
                    "ROOM_DESCRIPTION", Json.str(r, "ROOM_DESCRIPTION"), "IS_GROUP", 1,
                    "IS_PRIVATE", Json.integer(r, "IS_PRIVATE", 0), "IS_ACTIVE", 1, "IS_DELETED", 0,
                    "EMPLOYEE_ID", emp, "IS_MUTE", Json.inArray(r, "muted", emp) ? 1 : 0,
                    "UNREAD_MESSAGE_COUNT", unread(c.store, roomId, emp),
                    "ADMINS", r.get("admins"), "IS_CHAT_ENABLED", 1, "IS_USER_CHAT_ENABLED", 1,
                    "IS_REACTION_ENABLED", 1, "IS_FILE_SHARE_ENABLED", 1, "IS_COMMENT_ENABLED", 1,
                    "CAN_EDIT_MESSAGE", 1, "CAN_DELETE_MESSAGE", 1, "CAN_COPY_MESSAGE", 1, "CAN_SHARE_MESSAGE", 1,
                    "CREATED_BY", Json.obj("EMPLOYEE_ID", Json.integer(r, "CREATED_BY", -1),
                            "EMPLOYEE_NAME", fullName(creator), "EMPLOYEE_EMAIL", creator == null ? null : Json.str(creator, "email"))));
        }
        return Reply.ok(out);
    }

    private static int lastActivity(Store store, JsonObject room) {
        int roomId = Json.integer(room, "ROOM_ID", -1);
        int last = 0;
        for (JsonObject m : store.where("tribe_messages", m -> Json.integer(m, "ROOM_ID", -1) == roomId)) {
            last = Math.max(last, Json.integer(m, "ID", 0));
        }
        return last;
    }

    /** The caller's direct rooms: the other person, by name, and the unread count. */
    private static Reply directRooms(Call c) {
        int emp = empId(c);
        List<JsonObject> rooms = roomsOf(c.store, emp, false);
        rooms.sort((a, b) -> lastActivity(c.store, b) - lastActivity(c.store, a));
        JsonArray out = new JsonArray();
        for (JsonObject r : rooms) {
            int other = emp;
            for (JsonElement p : r.getAsJsonArray("participants")) if (p.getAsInt() != emp) other = p.getAsInt();
            JsonObject e = employee(c.store, other);
            int roomId = Json.integer(r, "ROOM_ID", -1);
            out.add(Json.obj("ROOM_ID", roomId, "name", fullName(e), "UNREAD_MESSAGE_COUNT", unread(c.store, roomId, emp),
                    "meta_data", Json.obj("empid", other, "jobdataid", other), "EMPLOYEE_ID", other,
                    "EMPLOYEE_NAME", e == null ? null : Json.str(e, "first_name"), "EMPLOYEE_LAST_NAME", e == null ? null : Json.str(e, "last_name"),
                    "USER_IMAGE_PROFILE", e == null ? null : Json.str(e, "user_img"),
                    "isSeprated", r.getAsJsonArray("participants").size() == 2 ? 0 : 1));
        }
        return Reply.ok(out);
    }

    private static JsonObject roomFor(Call c, int roomId) {
        JsonObject room = c.store.byId("tribe_rooms", "ROOM_ID", roomId);
        return room != null && member(room, empId(c)) ? room : null;
    }

    /** One page of the room's messages, newest first, from the "Offset" rows the chat already shows. */
    private static Reply messages(Call c) {
        int roomId = c.intParam("groupId");
        if (roomFor(c, roomId) == null) return Reply.fail(403, "You are not a member of this group");
        List<JsonObject> all = topMessages(c.store, roomId);
        int offset = Math.max(0, c.queryInt("Offset", 0));
        JsonArray rows = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) rows.add(withReplies(c.store, all.get(i)));
        int pages = (all.size() + PAGE - 1) / PAGE;
        return Reply.ok(Json.obj("result", Json.obj("count", all.size(), "pages", pages, "rows", rows)));
    }

    /**
     * A file to send with a message (multipart: "files", and its MIME "type"), kept under a name of
     * its own, which the message then names.
     */
    private static Reply uploadFile(Call c) {
        JsonObject part = ApplyRoutes.file(c, "files");
        if (part == null) return Reply.fail(422, "Please select a file");
        String name = Json.str(part, "file_name");
        String type = ApplyRoutes.first(ApplyRoutes.form(c), "type", null);
        int id = c.store.nextId("tribe_files", "ID");
        JsonObject file = c.store.insert("tribe_files", "ID", Json.obj("ID", id, "FILE_NAME", id + "_" + name,
                "ORIGINAL_NAME", name, "FILE_TYPE", type, "ORG_ID", c.orgId(), "CREATED_BY", empId(c), "CREATED_AT", now(),
                "content_type", part.get("content_type"), "data", part.get("data")));
        return Reply.ok(Json.obj("data", Json.obj("org_id", c.orgId(), "original_name", name, "type", type,
                "FILE_NAME", Json.str(file, "FILE_NAME"))));
    }

    /** The replies of one message, newest first. */
    private static Reply replies(Call c) {
        int parent = c.intParam("parentMessageId");
        JsonObject m = c.store.byId("tribe_messages", "ID", parent);
        if (m == null || roomFor(c, Json.integer(m, "ROOM_ID", -1)) == null) return Reply.fail(404, "Message not found");
        List<JsonObject> replies = c.store.where("tribe_messages", x -> Json.integer(x, "PARENT_MESSAGE_ID", -1) == parent
                && Json.integer(x, "IS_DELETED", 0) == 0);
        replies.sort((a, b) -> Json.integer(b, "ID", 0) - Json.integer(a, "ID", 0));
        JsonArray rows = new JsonArray();
        for (JsonObject x : replies) rows.add(x.deepCopy());
        return Reply.ok(Json.obj("result", Json.obj("count", rows.size(), "pages", 1, "rows", rows)));
    }

    private static Reply pinned(Call c) {
        int roomId = c.intParam("groupId");
        if (roomFor(c, roomId) == null) return Reply.fail(403, "You are not a member of this group");
        JsonArray out = new JsonArray();
        for (JsonObject m : topMessages(c.store, roomId)) if (Json.integer(m, "IS_PINNED", 0) == 1) out.add(withReplies(c.store, m));
        return Reply.ok(Json.obj("result", out));
    }

    /** The room's members with their part in it (admin, muted) and whether their account is active. */
    private static Reply participants(Call c) {
        int roomId = c.intParam("groupId");
        JsonObject room = roomFor(c, roomId);
        if (room == null) return Reply.fail(403, "You are not a member of this group");
        JsonArray out = new JsonArray();
        for (JsonElement p : room.getAsJsonArray("participants")) {
            int emp = p.getAsInt();
            JsonObject e = employee(c.store, emp);
            if (e == null) continue;
            JsonArray part = new JsonArray();
            part.add(Json.obj("PARTICIPANT_ID", roomId * 1000 + emp, "EMPLOYEE_ID", emp, "ROOM_ID", roomId,
                    "IS_ADMIN", Json.inArray(room, "admins", emp) ? 1 : 0, "IS_DELETED", 0,
                    "IS_MUTE", Json.inArray(room, "muted", emp) ? 1 : 0, "CREATED_BY", Json.integer(room, "CREATED_BY", -1),
                    "CREATED_ON", Json.str(room, "CREATED_ON")));
            out.add(Json.obj("EMPLOYEE_ID", emp, "EMPLOYEE_NAME", Json.str(e, "first_name"), "EMPLOYEE_LAST_NAME", Json.str(e, "last_name"),
                    "EMPLOYEE_CODE", Json.str(e, "emp_id"), "EMPLOYEE_EMAIL", Json.str(e, "email"),
                    "USER_IMAGE_PROFILE", Json.str(e, "user_img"), "DESIGNATION", Json.integer(e, "designation", 0),
                    "userdata", Json.obj("IS_ACTIVE", Json.integer(e, "user_status", 0)), "tribe_room_participants", part));
        }
        return Reply.ok(Json.obj("result", out));
    }

    /** The caller's messages that have replies, latest reply first, each with its room. */
    private static Reply threads(Call c) {
        int emp = empId(c);
        List<JsonObject> mine = c.store.where("tribe_messages", m -> Json.integer(m, "PARENT_MESSAGE_ID", -1) < 0
                && Json.integer(m, "IS_DELETED", 0) == 0);
        JsonArray out = new JsonArray();
        List<JsonObject> withReplies = new ArrayList<>();
        for (JsonObject m : mine) {
            JsonObject room = c.store.byId("tribe_rooms", "ROOM_ID", Json.integer(m, "ROOM_ID", -1));
            if (room == null || !member(room, emp)) continue;
            JsonObject full = withReplies(c.store, m);
            if (full.getAsJsonArray("replies").size() == 0) continue;
            full.add("tribe_room", Json.obj("ROOM_ID", Json.integer(room, "ROOM_ID", -1), "ROOM_NAME", Json.str(room, "ROOM_NAME"),
                    "IS_GROUP", Json.integer(room, "IS_GROUP", 0), "IS_PRIVATE", Json.integer(room, "IS_PRIVATE", 0)));
            withReplies.add(full);
        }
        withReplies.sort((a, b) -> lastReply(b) - lastReply(a));
        for (JsonObject m : withReplies) out.add(m);
        return Reply.ok(Json.obj("result", out));
    }

    private static int lastReply(JsonObject m) {
        int last = 0;
        for (JsonElement r : m.getAsJsonArray("replies")) last = Math.max(last, Json.integer(r.getAsJsonObject(), "ID", 0));
        return last;
    }

    /**
     * A new room: a group (is_group) of the caller and the participants, or the caller's direct
     * room with one employee, which is found again rather than made twice.
     */
    private static Reply addGroup(Call c) {
        JsonObject req = c.body();
        int emp = empId(c);
        boolean group = Json.bool(req, "is_group");
        JsonArray members = new JsonArray();
        members.add(emp);
        if (req.has("participants") && req.get("participants").isJsonArray()) {
            for (JsonElement p : req.getAsJsonArray("participants")) {
                if (p.isJsonNull()) continue;
                int id = p.getAsInt();
                if (employee(c.store, id) == null) return Reply.fail(400, "Unknown employee " + id);
                if (!members.contains(p)) members.add(id);
            }
        }
        String name = Json.str(req, "name");
        if (group && (name == null || name.isBlank())) return Reply.fail(400, "Please enter the group name");
        if (!group) {
            if (members.size() != 2) return Reply.fail(400, "Please select one employee");
            int other = members.get(1).getAsInt();
            JsonObject existing = c.store.first("tribe_rooms", r -> Json.integer(r, "IS_GROUP", 0) == 0
                    && member(r, emp) && member(r, other));
            if (existing != null) return Reply.ok(Json.obj("result", Json.obj("room_id", Json.integer(existing, "ROOM_ID", -1))));
        }
        JsonObject room = c.store.insert("tribe_rooms", "ROOM_ID", Json.obj("ROOM_NAME", name,
                "ROOM_DESCRIPTION", Json.str(req, "description"), "IS_GROUP", group ? 1 : 0,
                "IS_PRIVATE", Json.bool(req, "is_private") ? 1 : 0, "IS_ACTIVE", 1, "CREATED_BY", emp, "CREATED_ON", now(),
                "participants", members, "admins", Json.arr(List.of(Json.el(emp))), "muted", new JsonArray()));
        int roomId = Json.integer(room, "ROOM_ID", -1);
        roomCreated.accept(room);
        return Reply.ok(Json.obj("result", Json.obj("room_id", roomId)), group ? "Group created" : "Chat created");
    }

    /** The caller mutes (is_mute 1) or unmutes the room's notifications. */
    private static Reply mute(Call c) {
        JsonObject req = c.body();
        int roomId = Json.integer(req, "room_id", -1);
        JsonObject room = roomFor(c, roomId);
        if (room == null) return Reply.fail(403, "You are not a member of this group");
        int emp = empId(c);
        // The app sends the new state as "status" (MutePojo(room, state)) or as "is_mute".
        int mute = Json.integer(req, "is_mute", Json.integer(req, "status", 0));
        JsonArray muted = room.getAsJsonArray("muted");
        JsonArray next = new JsonArray();
        for (JsonElement m : muted) if (m.getAsInt() != emp) next.add(m);
        if (mute == 1) next.add(emp);
        room.add("muted", next);
        return Reply.ok(Json.obj("room_id", roomId, "status", 1, "is_mute", mute), mute == 1 ? "Muted" : "Unmuted");
    }
}
