package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The trip hub of the app (TripSummaryActivity: overview, history, schedules, team trips, active
 * team trips), read from the trips and points TripRoutes keeps, and the scheduled trips (kind
 * "trip_schedules": SCHEDULE_ID, user_id, EMPLOYEE_ID, SCHEDULE_DATE, START_TIME, LOCATION_NAME,
 * REMARKS, CREATED_BY, IS_STARTED, IS_COMPLETED). A trip that names its schedule marks it started,
 * and completed once it has ended. The More menu gets its "Trips" item when the seed has none.
 */
final class TripHubRoutes implements StubServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router r, StubServer server) {
        // The More menu opens the trip hub (MenusFragment's action "trip").
        Store store = server.store();
        if (store.first("menus", m -> "trip".equals(Json.str(m, "action"))) == null) {
            store.insert("menus", Json.obj("org_id", 1, "parent_id", 20, "name", "Trips", "action", "trip", "icon_class", "ic_trip", "sort", 10));
        }
        r.get("/apiv2/trip/trip-summary", TripHubRoutes::overview);
        r.post("/apiv2/trip/travelHistory", c -> Reply.ok(Json.obj("my_travel_history", rows(c, mine(c)))));
        r.post("/apiv2/trip/travelHistoryOfReportee", TripHubRoutes::teamHistory);
        r.get("/apiv2/trip/schedulelist", TripHubRoutes::schedules);
        r.post("/apiv2/trip/createschedule", TripHubRoutes::createSchedule);
        r.post("/apiv2/trip/deleteSchedule", TripHubRoutes::deleteSchedule);
        r.post("/apiv2/trip/active-trip-detail", TripHubRoutes::activeTrips);
        r.post("/apiv1/hrms/reports/org_get_filters", TripHubRoutes::locations);
    }

    private static JsonObject employee(Call c, int userId) {
        return c.store.first("employees", e -> Json.integer(e, "user_id", -1) == userId);
    }

    private static List<Integer> reportees(Call c) {
        String me = Json.str(c.user(), "user_emp_id");
        List<Integer> out = new ArrayList<>();
        for (JsonObject e : c.store.where("employees", e -> me != null && me.equals(Json.str(e, "reporting_emp_id")))) {
            out.add(Json.integer(e, "user_id", -1));
        }
        return out;
    }

    private static Predicate<JsonObject> mine(Call c) {
        int me = c.userId();
        return t -> Json.integer(t, "user_id", -1) == me;
    }

    /** Ended trips matching who, within start_date..end_date, schedule (planned/unplanned) and is_processed (statuses). */
    private static JsonArray rows(Call c, Predicate<JsonObject> who) {
        String from = c.query("start_date"), to = c.query("end_date"), schedule = c.query("schedule");
        JsonArray out = new JsonArray();
        List<JsonObject> trips = c.store.where("trips", t -> who.test(t) && Json.integer(t, "STATUS", 0) == 2);
        for (int i = trips.size() - 1; i >= 0; i--) {
            JsonObject t = trips.get(i);
            String day = Json.str(t, "DATE");
            if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
            boolean planned = Json.integer(t, "SCHEDULE_ID", 0) > 0;
            if ("planned".equals(schedule) && !planned || "unplanned".equals(schedule) && planned) continue;
            JsonObject emp = employee(c, Json.integer(t, "user_id", -1));
            JsonObject row = Json.obj("DID", Json.integer(t, "TRIP_ID", 0), "DATE", day, "TIME_START", iso(Json.str(t, "TIME_START")),
                    "TIME_END", iso(Json.str(t, "TIME_END")), "DISTANCE", t.get("DISTANCE"), "OSRM_STATUS", 0,
                    "START_LOCATION", Json.str(t, "START_LOCATION"), "END_LOCATION", Json.str(t, "END_LOCATION"), "IS_PROCESSED", 1,
                    "TRIP_REMARKS", Json.str(t, "TRIP_REMARK"), "SCHEDULED_ID", Json.integer(t, "SCHEDULE_ID", 0),
                    "EMPLOYEE_ID", emp == null ? null : emp.get("employee_id"), "EMPLOYEE_NAME", emp == null ? null : Json.str(emp, "emp_name"));
            if (emp != null) row.add("km_employee_details", details(emp));
            out.add(row);
        }
        return out;
    }

    private static JsonObject details(JsonObject emp) {
        return Json.obj("EMPLOYEE_NAME", Json.str(emp, "emp_name"), "EMPLOYEE_CODE", Json.str(emp, "emp_id"),
                "EMPLOYEE_ID", emp.get("employee_id"), "USER_IMAGE_PROFILE", Json.str(emp, "user_img"));
    }

    /** The reportees' trips (EMP_USER_ID narrows to some of them), 10 a page. */
    private static Reply teamHistory(Call c) {
        List<Integer> team = reportees(c);
        String only = c.query("EMP_USER_ID");
        if (only != null) {
            List<Integer> picked = new ArrayList<>();
            for (String s : only.split(",\\s*")) {
                try {
                    int id = Integer.parseInt(s.trim());
                    if (team.contains(id)) picked.add(id);
                } catch (NumberFormatException ignored) {
                    // not a user id
                }
            }
            team = picked;
        }
        List<Integer> who = team;
        JsonArray all = rows(c, t -> who.contains(Json.integer(t, "user_id", -1)));
        int page = Math.max(0, c.queryInt("page", 0)), size = 10;
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
        return Reply.ok(out);
    }

    /** Hours, distance, completed and planned trips of the caller (view=my_team: of the reportees). */
    private static Reply overview(Call c) {
        List<Integer> team = "my_team".equals(c.query("view")) ? reportees(c) : List.of(c.userId());
        long seconds = 0;
        double km = 0;
        int completed = 0;
        for (JsonObject t : c.store.where("trips", t -> team.contains(Json.integer(t, "user_id", -1)) && Json.integer(t, "STATUS", 0) == 2)) {
            completed++;
            km += t.has("DISTANCE") && !t.get("DISTANCE").isJsonNull() ? t.get("DISTANCE").getAsDouble() : 0;
            seconds += java.time.Duration.between(LocalDateTime.parse(Json.str(t, "TIME_START"), TIME),
                    LocalDateTime.parse(Json.str(t, "TIME_END"), TIME)).getSeconds();
        }
        int planned = c.store.where("trip_schedules", s -> team.contains(Json.integer(s, "user_id", -1))).size();
        return Reply.ok(Json.obj("result", Json.obj("TOTAL_HOUR_TRAVELLED", String.format("%d:%02d", seconds / 3600, seconds / 60 % 60),
                "TOTAL_TRIPS_COMPLETED", completed, "TOTAL_PLANNED_TRIPS", planned,
                "TOTAL_DISTANCE_IN_KM", String.valueOf(Math.round(km * 100) / 100.0))));
    }

    /** Started when a trip names the schedule; completed when that trip has ended. */
    private static JsonObject schedule(Call c, JsonObject s) {
        int id = Json.integer(s, "SCHEDULE_ID", -1);
        JsonObject trip = c.store.first("trips", t -> Json.integer(t, "SCHEDULE_ID", -2) == id);
        JsonObject o = s.deepCopy();
        o.addProperty("IS_STARTED", trip == null ? 0 : 1);
        o.addProperty("IS_COMPLETED", trip != null && Json.integer(trip, "STATUS", 0) == 2 ? 1 : 0);
        JsonObject emp = employee(c, Json.integer(s, "user_id", -1));
        JsonObject by = employee(c, Json.integer(s, "created_by_user", -1));
        if (emp != null) o.add("km_employee_details", details(emp));
        if (by != null) o.add("created_by", details(by));
        o.remove("user_id");
        o.remove("created_by_user");
        return o;
    }

    /** Schedules of EMP_ID (or, with view=my_team, of the reportees) from start_date to end_date; status pending/completed/abrupt. */
    private static Reply schedules(Call c) {
        String from = c.query("start_date"), to = c.query("end_date"), status = c.query("status"), emp = c.query("EMP_ID");
        List<Integer> who = new ArrayList<>();
        if (emp != null) {
            JsonObject e = c.store.first("employees", x -> emp.equals(Json.str(x, "user_emp_id")));
            if (e != null) who.add(Json.integer(e, "user_id", -1));
        } else if ("my_team".equals(c.query("view"))) {
            who.addAll(reportees(c));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject s : c.store.where("trip_schedules", s -> who.contains(Json.integer(s, "user_id", -1)))) {
            String day = Json.str(s, "SCHEDULE_DATE");
            if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
            JsonObject o = schedule(c, s);
            if ("pending".equals(status) && Json.integer(o, "IS_STARTED", 0) != 0) continue;
            if ("completed".equals(status) && Json.integer(o, "IS_COMPLETED", 0) != 1) continue;
            if ("abrupt".equals(status) && !(Json.integer(o, "IS_STARTED", 0) == 1 && Json.integer(o, "IS_COMPLETED", 0) == 0)) continue;
            rows.add(o);
        }
        return Reply.ok(Json.obj("count", rows.size(), "rows", rows));
    }

    /** {DATE, START_TIME, EMP_ID (none: the caller), LOCATION_NAME [...], REMARKS}: one schedule per place. */
    private static Reply createSchedule(Call c) {
        JsonObject b = c.body();
        String date = Json.str(b, "DATE");
        try {
            if (LocalDate.parse(date).isBefore(LocalDate.now())) return Reply.fail(400, "A trip cannot be scheduled in the past");
        } catch (RuntimeException e) {
            return Reply.fail(400, "Please select a date");
        }
        JsonElement places = b.get("LOCATION_NAME");
        if (places == null || !places.isJsonArray() || places.getAsJsonArray().size() == 0
                || places.getAsJsonArray().get(0).getAsString().isBlank()) return Reply.fail(400, "Please enter a location");
        String empId = Json.str(b, "EMP_ID");
        JsonObject emp = empId == null ? c.user() : c.store.first("employees", x -> empId.equals(Json.str(x, "user_emp_id")));
        if (emp == null) return Reply.fail(404, "Employee not found");
        if (Json.integer(emp, "user_id", -1) != c.userId() && !reportees(c).contains(Json.integer(emp, "user_id", -1))) {
            return Reply.fail(403, "You can schedule trips only for yourself and your team");
        }
        JsonArray made = new JsonArray();
        for (JsonElement p : places.getAsJsonArray()) {
            made.add(c.store.insert("trip_schedules", "SCHEDULE_ID", Json.obj("user_id", Json.integer(emp, "user_id", -1),
                    "EMPLOYEE_ID", emp.get("user_emp_id"), "SCHEDULE_DATE", date, "START_TIME", Json.str(b, "START_TIME"),
                    "LOCATION_NAME", p.getAsString(), "REMARKS", Json.str(b, "REMARKS"), "CREATED_BY", c.user().get("user_emp_id"),
                    "created_by_user", c.userId(), "CREATED_ON", LocalDateTime.now().format(TIME))).get("SCHEDULE_ID"));
        }
        return Reply.ok(Json.obj("SCHEDULE_ID", made), "Trip scheduled");
    }

    /** Removes a schedule that has not started (of the caller or a reportee). */
    private static Reply deleteSchedule(Call c) {
        int id = Json.integer(c.body(), "SCHEDULE_ID", -1);
        JsonObject s = c.store.byId("trip_schedules", "SCHEDULE_ID", id);
        if (s == null) return Reply.fail(404, "Schedule not found");
        int owner = Json.integer(s, "user_id", -1);
        if (owner != c.userId() && !reportees(c).contains(owner)) return Reply.fail(403, "Not your schedule");
        if (Json.integer(schedule(c, s), "IS_STARTED", 0) == 1) return Reply.fail(400, "A started trip cannot be deleted");
        c.store.remove("trip_schedules", x -> Json.integer(x, "SCHEDULE_ID", -2) == id);
        return Reply.ok(null, "Trip deleted");
    }

    /** The reportees' running trips with their points so far. */
    private static Reply activeTrips(Call c) {
        List<Integer> team = reportees(c);
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store.where("trips", t -> team.contains(Json.integer(t, "user_id", -1)) && Json.integer(t, "STATUS", 0) == 1)) {
            int id = Json.integer(t, "TRIP_ID", 0);
            JsonArray points = new JsonArray();
            for (JsonObject p : c.store.where("trip_points", p -> Json.integer(p, "trip_id", -2) == id)) {
                points.add(Json.obj("lat", p.get("lat"), "lng", p.get("lng"), "CAPTURED_ON", iso(Json.str(p, "dateTime"))));
            }
            JsonObject emp = employee(c, Json.integer(t, "user_id", -1));
            JsonObject row = Json.obj("DATE", Json.str(t, "DATE"), "DISTANCE", t.get("DISTANCE"), "START_LOCATION", Json.str(t, "START_LOCATION"),
                    "END_LOCATION", Json.str(t, "END_LOCATION"), "km_user_location_tracking_logs", points, "TRIP_ID", id);
            if (emp != null) row.add("km_employee_details", details(emp));
            out.add(row);
        }
        return Reply.ok(Json.obj("result", out));
    }

    /** The organisation's locations ({locations: [{id, name}]}), for the schedule form. */
    private static Reply locations(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject l : c.store.where("locations", l -> Json.integer(l, "org_id", -1) == c.orgId())) {
            out.add(Json.obj("id", l.get("id"), "name", Json.str(l, "name")));
        }
        return Reply.ok(Json.obj("locations", out));
    }

    /** A server-local "yyyy-MM-dd HH:mm:ss" time as the app reads it: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    private static String iso(String local) {
        if (local == null) return null;
        return LocalDateTime.parse(local, TIME).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
}
