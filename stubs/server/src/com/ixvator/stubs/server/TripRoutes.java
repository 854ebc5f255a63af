package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The trip engine (com.ixvator.trip): trips (kind "trips": TRIP_ID, user_id, emp_id, STATUS 1
 * running / 2 ended, start and end place and time, DISTANCE in km computed from the points,
 * CUMMILATIVE_DISTANCE as the app measured it, remarks, END_FILE the file uploaded at its end) and their
 * points (kind "trip_points": trip_id, lat, lng, dateTime, CAPTURED_ON_MOBILE, ...), kept from what the tracking service sends,
 * an uploaded point once by its capture time.
 * The replay gets the points and the route as an encoded polyline of them. The speed probe the
 * service downloads before it ends a trip is answered here too (GET /__down?bytes=N).
 */
final class TripRoutes implements StubServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router r, StubServer server) {
        r.post("/apiv2/trip/tripStart", TripRoutes::start);
        r.post("/apiv2/trip/multipleLocationUpdate", TripRoutes::points);
        r.post("/apiv2/trip/tripStop", TripRoutes::stop);
        r.post("/apiv2/trip/tripRemark", TripRoutes::remark);
        r.get("/apiv2/tripbasedonid", c -> Reply.ok(pointsOf(c, tripParam(c, "tripid"))));
        r.get("/apiv2/tripbasedonidv2", TripRoutes::route);
        r.get("/apiv2/trip/trip-detail", TripRoutes::detail);
        r.open("GET", "/__down", TripRoutes::speedProbe);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static int empId(Call c) {
        return Json.integer(c.user(), "employee_id", Json.integer(c.user(), "user_emp_id", -1));
    }

    private static JsonObject running(Call c) {
        int me = c.userId();
        return c.store.first("trips", t -> Json.integer(t, "user_id", -1) == me && Json.integer(t, "STATUS", 0) == 1);
    }

    /** Starts a trip at the sent place (or answers the caller's running trip); its start is its first point. */
    private static Reply start(Call c) {
        JsonObject req = c.body();
        JsonObject trip = running(c);
        if (trip == null) {
            String at = now();
            trip = c.store.insert("trips", "TRIP_ID", Json.obj("user_id", c.userId(), "emp_id", empId(c),
                    "org_id", c.orgId(), "STATUS", 1, "TIME_START", at, "DATE", at.substring(0, 10),
                    "START_LAT", Json.str(req, "user_lat"), "START_LNG", Json.str(req, "user_lng"),
                    "START_LOCATION", Json.str(req, "user_location"), "SCHEDULE_ID", req.get("scheduled_id"),
                    "TRIP_REMARK", req.get("trip_remark"), "DEVICE_NAME", Json.str(req, "DEVICE_NAME")));
            c.store.insert("trip_points", Json.obj("trip_id", Json.integer(trip, "TRIP_ID", 0),
                    "lat", Double.parseDouble(Json.str(req, "user_lat")), "lng", Double.parseDouble(Json.str(req, "user_lng")),
                    "dateTime", at, "CAPTURED_ON_MOBILE", at, "user_location", Json.str(req, "user_location")));
        }
        return Reply.ok(Json.obj("trip", Json.obj("trip_id", Json.integer(trip, "TRIP_ID", 0),
                "trip_start_date_time", Json.str(trip, "TIME_START"))), "Trip started");
    }

    /** Keeps uploaded points of the caller's trips (each names its trip_id). */
    private static Reply points(Call c) {
        int kept = 0;
        for (JsonElement e : c.bodyArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject trip = c.store.byId("trips", "TRIP_ID", Json.integer(p, "trip_id", -1));
            if (trip == null || Json.integer(trip, "user_id", -1) != c.userId()) continue;
            if (keep(c, p)) kept++;
        }
        return Reply.ok(Json.obj("saved", kept), "Locations updated");
    }

    /** Keeps an uploaded point once: a point of the trip with the same capture time (sent again by another upload) is kept already. */
    private static boolean keep(Call c, JsonObject p) {
        JsonObject point = p.deepCopy();
        String at = Json.str(p, "dateTime");
        if (!point.has("CAPTURED_ON_MOBILE") || !point.get("CAPTURED_ON_MOBILE").isJsonPrimitive()
                || !point.get("CAPTURED_ON_MOBILE").getAsJsonPrimitive().isString()) {
            point.addProperty("CAPTURED_ON_MOBILE", at);
        }
        int trip = Json.integer(point, "trip_id", -1);
        String captured = Json.str(point, "CAPTURED_ON_MOBILE");
        if (c.store.first("trip_points", q -> Json.integer(q, "trip_id", -2) == trip && captured.equals(Json.str(q, "CAPTURED_ON_MOBILE"))) != null) return false;
        c.store.insert("trip_points", point);
        return true;
    }

    /** Ends the trip with its last points; the distance is measured along all its points. */
    private static Reply stop(Call c) {
        JsonObject req = c.body();
        JsonObject trip = c.store.byId("trips", "TRIP_ID", Json.integer(req, "trip_id", -1));
        if (trip == null || Json.integer(trip, "user_id", -1) != c.userId()) return Reply.fail(404, "Trip not found");
        if (Json.integer(trip, "STATUS", 0) != 1) return Reply.fail(422, "The trip has already ended");
        JsonElement logs = req.get("location_logs");
        if (logs != null && logs.isJsonArray()) for (JsonElement e : logs.getAsJsonArray()) keep(c, e.getAsJsonObject());
        int id = Json.integer(trip, "TRIP_ID", 0);
        c.store.insert("trip_points", Json.obj("trip_id", id, "lat", Double.parseDouble(Json.str(req, "user_lat")),
                "lng", Double.parseDouble(Json.str(req, "user_lng")), "dateTime", now(), "CAPTURED_ON_MOBILE", now(),
                "user_location", Json.str(req, "user_location")));
        trip.addProperty("STATUS", 2);
        trip.addProperty("TIME_END", Json.str(req, "travelled_trip_end_time") != null ? Json.str(req, "travelled_trip_end_time") : now());
        trip.addProperty("END_LAT", Json.str(req, "user_lat"));
        trip.addProperty("END_LNG", Json.str(req, "user_lng"));
        trip.addProperty("END_LOCATION", Json.str(req, "user_location"));
        trip.addProperty("END_FILE", Json.str(req, "file_path"));
        trip.add("CUMMILATIVE_DISTANCE", req.get("CUMMILATIVE_DISTANCE"));
        trip.addProperty("DISTANCE", Math.round(metres(pointList(c, id)) / 10.0) / 100.0);
        return Reply.ok(trip.deepCopy(), "Trip ended");
    }

    /** A remark on the caller's trip (the running one when no trip_id is sent). */
    private static Reply remark(Call c) {
        JsonObject req = c.body();
        int id = Json.integer(req, "trip_id", -1);
        JsonObject trip = id > 0 ? c.store.byId("trips", "TRIP_ID", id) : running(c);
        if (trip == null || Json.integer(trip, "user_id", -1) != c.userId()) return Reply.fail(404, "Trip not found");
        String text = Json.str(req, "trip_remark");
        if (text == null || text.isBlank()) return Reply.fail(422, "Please enter remarks");
        trip.addProperty("TRIP_REMARK", text);
        return Reply.ok(Json.obj("trip_id", Json.integer(trip, "TRIP_ID", 0)), "Remark saved");
    }

    private static int tripParam(Call c, String name) {
        try {
            return Integer.parseInt(c.query(name));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static List<JsonObject> pointList(Call c, int trip) {
        // In the order they arrived: the start, the uploads, the points sent with the stop, the end.
        return c.store.where("trip_points", p -> Json.integer(p, "trip_id", -2) == trip);
    }

    /** The trip's points as the map draws them. */
    private static JsonArray pointsOf(Call c, int trip) {
        JsonArray out = new JsonArray();
        for (JsonObject p : pointList(c, trip)) {
            out.add(Json.obj("lat", p.get("lat"), "lng", p.get("lng"), "dateTime", Json.str(p, "dateTime"),
                    "CAPTURED_ON", Json.str(p, "dateTime"), "CAPTURED_ON_MOBILE", Json.str(p, "CAPTURED_ON_MOBILE"),
                    "IS_VALID_STOP", false, "LOCATION_STOP_TIME", null));
        }
        return out;
    }

    /** The points and the route along them (Google's encoded polyline format). */
    private static Reply route(Call c) {
        int trip = tripParam(c, "tripid");
        JsonArray raw = pointsOf(c, trip);
        StringBuilder path = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (JsonElement e : raw) {
            long lat = Math.round(e.getAsJsonObject().get("lat").getAsDouble() * 1e5);
            long lng = Math.round(e.getAsJsonObject().get("lng").getAsDouble() * 1e5);
            encode(lat - lastLat, path);
            encode(lng - lastLng, path);
            lastLat = lat;
            lastLng = lng;
        }
        return Reply.ok(Json.obj("raw", raw, "osrmPath", raw.size() > 1 ? path.toString() : null));
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** A trip with its employee and schedule, as the replay screen heads it. */
    private static Reply detail(Call c) {
        JsonObject trip = c.store.byId("trips", "TRIP_ID", tripParam(c, "TRIP_ID"));
        if (trip == null) return Reply.fail(404, "Trip not found");
        JsonObject emp = c.store.first("employees", e -> Json.integer(e, "user_id", -1) == Json.integer(trip, "user_id", -2));
        JsonObject result = Json.obj("DATE", Json.str(trip, "DATE"), "DISTANCE", trip.get("DISTANCE"),
                "START_LOCATION", Json.str(trip, "START_LOCATION"), "END_LOCATION", Json.str(trip, "END_LOCATION"),
                "TIME_START", iso(Json.str(trip, "TIME_START")), "TIME_END", iso(Json.str(trip, "TIME_END")),
                "TRIP_REMARK", Json.str(trip, "TRIP_REMARK"), "OSRM_STATUS", 0);
        if (emp != null) result.add("km_employee_details", Json.obj("EMPLOYEE_NAME", Json.str(emp, "emp_name"),
                "EMPLOYEE_CODE", Json.str(emp, "emp_id"), "EMPLOYEE_ID", Json.integer(emp, "employee_id", 0)));
        // The plan the trip was started from (TripHubRoutes' "trip_schedules"), with who made it.
        JsonObject plan = c.store.byId("trip_schedules", "SCHEDULE_ID", Json.integer(trip, "SCHEDULE_ID", 0));
        JsonObject by = plan == null ? null : c.store.first("employees", e -> Json.integer(e, "user_id", -1) == Json.integer(plan, "created_by_user", -2));
        if (plan != null) result.add("km_employee_schedule", Json.obj("SCHEDULE_DATE", Json.str(plan, "SCHEDULE_DATE"), "START_TIME", Json.str(plan, "START_TIME"),
                "LOCATION_NAME", Json.str(plan, "LOCATION_NAME"), "REMARKS", Json.str(plan, "REMARKS"), "CREATED_ON", Json.str(plan, "CREATED_ON"),
                "SCHEDULE_BY", Json.str(by, "emp_name")));
        return Reply.ok(Json.obj("result", result));
    }

    /** A server-local "yyyy-MM-dd HH:mm:ss" time as the replay reads it: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    private static String iso(String local) {
        if (local == null) return null;
        return LocalDateTime.parse(local, TIME).atZone(java.time.ZoneId.systemDefault())
                .withZoneSameInstant(java.time.ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /** The length in metres of the path through the points (haversine). */
    static double metres(List<JsonObject> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            double la1 = Math.toRadians(points.get(i - 1).get("lat").getAsDouble());
            double la2 = Math.toRadians(points.get(i).get("lat").getAsDouble());
            double dLa = la2 - la1;
            double dLo = Math.toRadians(points.get(i).get("lng").getAsDouble() - points.get(i - 1).get("lng").getAsDouble());
            double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            sum += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        return sum;
    }

    /** The download the speed probe times: the requested number of bytes. */
    private static Reply speedProbe(Call c) {
        int n = Math.max(0, Math.min(1_000_000, c.queryInt("bytes", 10000)));
        return Reply.bytes(200, new byte[n], "application/octet-stream");
    }
}
