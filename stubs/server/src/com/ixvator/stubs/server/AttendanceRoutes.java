package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Attendance: punching in and out from the dashboard's clock-in card, breaks,
 * punches made offline and sent later, selfies, and the location logs of automatic geofencing.
 * <p>
 * A day's attendance is kept in kind "attendance" ({user_id, date, IN_OUT_STATUS "in"/"out",
 * PUNCH_IN_TIME, PUNCH_OUT_TIME, worked_ms of closed stretches, punches [...], breaks [...]}),
 * which the calendar of ApplyRoutes reads; each punch has its raw_data_id, which the selfie taken
 * with it is uploaded against. A punch must lie within the radius of the employee's
 * office (kind "locations": lat, lng, radius in metres), or it is refused. An offline punch is
 * kept at the time the phone recorded it (utcFormatNewClockInPunch, UTC); the server takes the
 * uploaded punches in order as in and out, whatever type the app sends. The calendar's holiday
 * kinds are answered here too.
 */
final class AttendanceRoutes implements StubServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final String OUTSIDE = "You are not within the permitted location to punch";

    @Override
    public void register(Router r, StubServer server) {
        // Selfie (face) attendance is on for the organisation: the Apply menu offers it, and the
        // clock-in card shows its camera button (the More menu's tile is in the seed).
        Store store = server.store();
        if (store.first("menus", m -> "selfie".equals(Json.str(m, "action")) && Json.integer(m, "parent_id", -1) == 1) == null) {
            store.insert("menus", Json.obj("org_id", 1, "parent_id", 1, "name", "Selfie Attendance", "action", "selfie", "icon_class", "ic_selfie", "sort", 8));
        }
        r.post("/apiv2/auth/hrms/check-clock-in-out-status", c -> Reply.ok(Json.obj("attendance", status(c, today(c)))));
        r.post("/apiv2/auth/hrms/mobile-clock-in-out", c -> punch(c, false));
        r.post("/apiv2/auth/hrms/mobile-clock-in-out-offlinemode", c -> punch(c, true));
        r.post("/apiv2/auth/hrms/startbreak", AttendanceRoutes::startBreak);
        r.post("/apiv2/auth/hrms/endbreak", AttendanceRoutes::endBreak);
        r.post("/apiv2/auth/hrms/raw-selfieUpload", AttendanceRoutes::selfies);
        r.post("/apiv2/auth/hrms/employee-grace-balance", AttendanceRoutes::graceBalance);
        r.post("/apiv2/auth/hrms/leavesReport/leaveBalanceReports", AttendanceRoutes::leaveDetails);
        // The organisation's ({id}) offices as the geofences of automatic clock-in.
        r.get("/apiv2/auth/list-all-org-login-location/{id}", c -> {
            JsonArray fences = new JsonArray();
            String org = c.param("id");
            for (JsonObject l : c.store.where("locations", x -> org.equals(Json.str(x, "org_id")))) {
                fences.add(Json.obj("ID", l.get("id"), "ORG_ID", l.get("org_id"), "LOC_ID", l.get("id"), "GEO_FENCING_NAME", Json.str(l, "name"),
                        "LAT", l.get("lat"), "LNG", l.get("lng")));
            }
            return Reply.ok(Json.obj("login_locations", Json.obj("entities", fences)));
        });
        // The open address lookup the clock-in card asks (the app's setting ixvator.geocoder_url).
        r.open("GET", "/reverse", AttendanceRoutes::address);
        r.post("/apiv2/auth/hrms/mobile-location/store", AttendanceRoutes::locationLogs);
        // The holiday kinds of the calendar's filter; TYPE_ID of a holiday is 1, or 2 when restricted.
        r.post("/apiv2/auth//hrms/holiday-type", c -> Reply.ok(Json.arr(List.of(
                Json.obj("HLDTYPEID", 1, "HOLIDAY_TYPE_NAME", "Holiday", "HOLIDAY_STATUS", 1),
                Json.obj("HLDTYPEID", 2, "HOLIDAY_TYPE_NAME", "Restricted Holiday", "HOLIDAY_STATUS", 1)))));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    /** The caller's attendance of the day (created on first use). */
    private static JsonObject day(Call c, LocalDate date) {
        String user = String.valueOf(c.userId()), d = date.toString();
        return c.store.first("attendance", x -> user.equals(Json.str(x, "user_id")) && d.equals(Json.str(x, "date")));
    }

    private static JsonObject today(Call c) {
        return day(c, LocalDate.now());
    }

    private static JsonObject newDay(Call c, LocalDate date) {
        return c.store.insert("attendance", "ID", Json.obj("user_id", String.valueOf(c.userId()), "date", date.toString(),
                "IN_OUT_STATUS", "out", "worked_ms", 0, "punches", new JsonArray(), "breaks", new JsonArray()));
    }

    /**
     * The calendar's leave details of employee_id (the caller or a reportee) for monthTo ("MM-yyyy"):
     * per leave type held that year, what was assigned, taken (with approved requests), pending and left.
     */
    private static Reply leaveDetails(Call c) {
        String id = Json.str(c.body(), "employee_id");
        JsonObject emp = c.store.first("employees", e -> String.valueOf(id).equals(Json.str(e, "user_emp_id")));
        if (emp == null) return Reply.fail(404, "Employee not found");
        String me = Json.str(c.user(), "user_emp_id");
        if (!me.equals(id) && !me.equals(Json.str(emp, "reporting_emp_id"))) {
            return Reply.fail(403, "You can't see this employee's leave");
        }
        String[] monthYear = Json.str(c.body(), "monthTo").split("-");
        int month = Integer.parseInt(monthYear[0]), year = Integer.parseInt(monthYear[1]);
        String user = Json.str(emp, "user_id");
        JsonArray types = new JsonArray();
        for (JsonObject t : c.store.where("leave_types", t -> Json.integer(t, "org_id", -1) == Json.integer(emp, "org_id", -2))) {
            int type = Json.integer(t, "id", -1);
            JsonObject held = c.store.first("leave_balances", b -> user.equals(Json.str(b, "user_id"))
                    && Json.integer(b, "leave_type_id", -1) == type && Json.integer(b, "year", 0) == year);
            if (held == null) continue;
            double pending = 0, taken = Json.integer(held, "taken", 0), assigned = Json.integer(held, "opening", 0);
            for (JsonObject q : c.store.where("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "leave_type_id", -1) == type)) {
                int status = Json.integer(q, "status", 0);
                if (status == 0) pending += q.get("days").getAsDouble();
                else if (status == 1) taken += q.get("days").getAsDouble();
            }
            types.add(Json.obj("LEAVETYPEID", type, "month", month, "YEAR", year, "NEW_ASSIGNED", assigned, "CARRY_FORWARD", 0,
                    "LEAVE_TAKEN", taken, "PENDINGLEAVE", pending, "TOTAL_REMAINING", assigned - taken,
                    "NET_REMAINING_BALANCE", assigned - taken - pending,
                    "kmOrgLeaveType", Json.obj("LEAVE_ID", type, "LEAVE_TYPE_NAME", Json.str(t, "name"), "IS_VISIBLE", 1,
                            "IS_LEAVE_VISIBLE", 1, "EXCLUDE_BALANCE_FROM_TOTAL", Json.bool(t, "excluded_from_total_balance") ? 1 : 0)));
        }
        return Reply.ok(Json.obj("count", 1, "rows", Json.arr(List.of(Json.obj("EMPLOYEE_ID", emp.get("user_emp_id"),
                "EMPLOYEE_NAME", Json.str(emp, "emp_name"), "km_employee_leave_summary", types)))));
    }

    /** The office the employee punches at, or null when none is assigned. */
    private static JsonObject office(Call c) {
        String id = Json.str(c.user(), "location");
        return id == null ? null : c.store.byId("locations", id);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A punch in or out ({LAT, LNG, PLACE, PUNCH_TYPE "punch in"/"punch out", device, punch_date_time}). */
    private static Reply punch(Call c, boolean offline) {
        JsonObject b = c.body();
        boolean in = "punch in".equalsIgnoreCase(Json.str(b, "PUNCH_TYPE"));
        if (!in && !"punch out".equalsIgnoreCase(Json.str(b, "PUNCH_TYPE"))) return Reply.fail(400, "PUNCH_TYPE must be punch in or punch out");
        LocalDateTime at = now();
        if (offline) {
            String utc = Json.str(b, "utcFormatNewClockInPunch");
            if (utc == null) utc = Json.str(b, "punch_date_time");
            try {
                at = LocalDateTime.parse(utc, TIME).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            } catch (RuntimeException e) {
                return Reply.fail(400, "The punch time is missing");
            }
        }
        JsonObject office = office(c);
        if (office != null && !"Offline".equals(Json.str(b, "PLACE"))) {
            double lat, lng;
            try {
                lat = Double.parseDouble(Json.str(b, "LAT"));
                lng = Double.parseDouble(Json.str(b, "LNG"));
            } catch (RuntimeException e) {
                return Reply.fail(400, "Location is required to punch");
            }
            double radius = office.get("radius").getAsDouble();
            if (metres(lat, lng, office.get("lat").getAsDouble(), office.get("lng").getAsDouble()) > radius) {
                return Reply.fail(400, OUTSIDE);
            }
        }
        JsonObject a = day(c, at.toLocalDate());
        if (a == null) a = newDay(c, at.toLocalDate());
        boolean isIn = "in".equals(Json.str(a, "IN_OUT_STATUS"));
        if (offline) in = !isIn;
        if (in && isIn) return Reply.fail(400, "You have already punched in");
        if (!in && !isIn) return Reply.fail(400, "You have not punched in yet");
        if (!in && onBreak(a) != null) return Reply.fail(400, "End your break before punching out");
        String t = at.format(TIME);
        if (in) {
            a.addProperty("IN_OUT_STATUS", "in");
            a.addProperty("stretch_start", t);
            if (!a.has("PUNCH_IN_TIME") || a.get("PUNCH_IN_TIME").isJsonNull()) a.addProperty("PUNCH_IN_TIME", t);
        } else {
            LocalDateTime from = LocalDateTime.parse(Json.str(a, "stretch_start"), TIME);
            a.addProperty("worked_ms", a.get("worked_ms").getAsLong() + Math.max(0, Duration.between(from, at).toMillis()));
            a.addProperty("IN_OUT_STATUS", "out");
            a.addProperty("PUNCH_OUT_TIME", t);
        }
        int rawId = Json.integer(c.store.insert("raw_punches", Json.obj("user_id", c.userId(), "time", t)), "id", 0);
        a.addProperty("raw_data_id", rawId);
        a.getAsJsonArray("punches").add(Json.obj("id", rawId, "type", in ? "in" : "out", "time", t, "LAT", Json.str(b, "LAT"),
                "LNG", Json.str(b, "LNG"), "PLACE", Json.str(b, "PLACE"), "deviceId", Json.str(b, "deviceId"),
                "offline", offline, "isSelfie", Json.bool(b, "isSelfie"), "faceData", Json.str(b, "faceData")));
        return Reply.ok(status(c, a), in ? "Punched in successfully" : "Punched out successfully");
    }

    private static JsonObject onBreak(JsonObject a) {
        for (JsonElement e : a.getAsJsonArray("breaks")) {
            JsonObject br = e.getAsJsonObject();
            if (br.get("end").isJsonNull()) return br;
        }
        return null;
    }

    /** A break while punched in ({DATE, EMP_ID, LAT, LNG, PLACE, BREAK_NAME}). */
    private static Reply startBreak(Call c) {
        JsonObject a = today(c);
        if (a == null || !"in".equals(Json.str(a, "IN_OUT_STATUS"))) return Reply.fail(400, "Punch in before taking a break");
        if (onBreak(a) != null) return Reply.fail(400, "You are already on a break");
        JsonObject b = c.body();
        int id = c.store.nextId("breaks", "BREAK_ID");
        c.store.insert("breaks", "BREAK_ID", Json.obj("user_id", c.userId()));
        a.getAsJsonArray("breaks").add(Json.obj("BREAK_ID", id, "name", Json.str(b, "BREAK_NAME"), "start", now().format(TIME), "end", null,
                "LAT", Json.str(b, "LAT"), "LNG", Json.str(b, "LNG"), "PLACE", Json.str(b, "PLACE")));
        return Reply.ok(Json.obj("BREAK_ID", id), "Break started");
    }

    /** Ends the running break named by BREAK_ID. */
    private static Reply endBreak(Call c) {
        JsonObject a = today(c);
        JsonObject br = a == null ? null : onBreak(a);
        if (br == null || Json.integer(br, "BREAK_ID", -1) != Json.integer(c.body(), "BREAK_ID", -2)) {
            return Reply.fail(400, "There is no running break to end");
        }
        br.addProperty("end", now().format(TIME));
        return Reply.ok(null, "Break ended");
    }

    private static long breakMs(JsonObject a, LocalDateTime now) {
        long ms = 0;
        for (JsonElement e : a.getAsJsonArray("breaks")) {
            JsonObject br = e.getAsJsonObject();
            LocalDateTime end = br.get("end").isJsonNull() ? now : LocalDateTime.parse(Json.str(br, "end"), TIME);
            ms += Duration.between(LocalDateTime.parse(Json.str(br, "start"), TIME), end).toMillis();
        }
        return ms;
    }

    private static String hms(long ms) {
        long s = Math.max(0, ms / 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The day's attendance as the clock-in card reads it (ClockinAttendanceResponse). */
    static JsonObject status(Call c, JsonObject a) {
        LocalDateTime now = now();
        LocalDate date = a == null ? now.toLocalDate() : LocalDate.parse(Json.str(a, "date"));
        JsonObject o = Json.obj("DATE", date.toString(), "DATE_FORMAT", date.format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH)),
                "CURRENT_TIME", now.format(TIME), "TIMEZONE", ZoneId.systemDefault().getId(), "SOURCE", "Mobile", "ALLOW_BREAK", 1,
                "SHIFT_JSON", Json.obj("AUTO_PUNCH", "No", "EXCLUDE_BREAKTIME", "No",
                        "DAY_START_TIME", shift(c, "shift_start") + ":00", "DAY_END_TIME", shift(c, "shift_end") + ":00"));
        if (a == null) {
            o.addProperty("IN_OUT_STATUS", "out");
            o.addProperty("ONBREAK", 0);
            o.addProperty("TOTAL_BREAK_TIME", "00:00:00");
            return o;
        }
        long worked = a.get("worked_ms").getAsLong();
        if ("in".equals(Json.str(a, "IN_OUT_STATUS"))) {
            worked += Duration.between(LocalDateTime.parse(Json.str(a, "stretch_start"), TIME), now).toMillis();
        }
        JsonObject br = onBreak(a);
        o.addProperty("ID", Json.integer(a, "ID", 0));
        o.addProperty("raw_data_id", Json.integer(a, "raw_data_id", 0));
        o.addProperty("IN_OUT_STATUS", Json.str(a, "IN_OUT_STATUS"));
        o.addProperty("PUNCH_IN_TIME", Json.str(a, "PUNCH_IN_TIME"));
        o.addProperty("PUNCH_OUT_TIME", Json.str(a, "PUNCH_OUT_TIME"));
        o.addProperty("TOTAL_PUNCH_TIME", hms(worked - breakMs(a, now)));
        o.addProperty("TOTAL_BREAK_TIME", hms(breakMs(a, now)));
        o.addProperty("ONBREAK", br == null ? 0 : 1);
        o.add("BREAKID", br == null ? null : br.get("BREAK_ID"));
        o.addProperty("BREAK_START", br == null ? null
                : LocalDateTime.parse(Json.str(br, "start"), TIME).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(ISO));
        return o;
    }

    /** The organisation's shift start or end ("HH:mm"). */
    private static String shift(Call c, String key) {
        return Json.str(c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == c.orgId()), key);
    }

    /**
     * The month's grace minutes ({date}): the organisation's grace_minutes, of which the punch-ins
     * after the shift start used their lateness.
     */
    private static Reply graceBalance(Call c) {
        String month = Json.str(c.body(), "date");
        month = month == null ? LocalDate.now().toString().substring(0, 7) : month.substring(0, 7);
        int total = Json.integer(c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == c.orgId()), "grace_minutes", 0);
        String user = String.valueOf(c.userId()), m = month;
        long late = 0;
        for (JsonObject a : c.store.where("attendance", x -> user.equals(Json.str(x, "user_id")) && Json.str(x, "date").startsWith(m))) {
            if (Json.str(a, "PUNCH_IN_TIME") == null) continue;
            LocalDateTime in = LocalDateTime.parse(Json.str(a, "PUNCH_IN_TIME"), TIME);
            late += Math.max(0, Duration.between(in.toLocalDate().atTime(java.time.LocalTime.parse(shift(c, "shift_start"))), in).toMinutes());
        }
        int used = (int) Math.min(total, late);
        return Reply.ok(Json.obj("total_balance", total, "consumed_balance", used, "remaining_balance", total - used));
    }

    /**
     * The address of a point (Nominatim's reverse lookup, ?lat=&lon=): the name of the office whose
     * radius holds it, else the coordinates; {"error"} without them.
     */
    private static Reply address(Call c) {
        double lat, lon;
        try {
            lat = Double.parseDouble(c.query("lat"));
            lon = Double.parseDouble(c.query("lon"));
        } catch (RuntimeException e) {
            return Reply.raw(Json.obj("error", "Unable to geocode"));
        }
        for (JsonObject l : c.store.all("locations")) {
            if (metres(lat, lon, l.get("lat").getAsDouble(), l.get("lng").getAsDouble()) <= l.get("radius").getAsDouble()) {
                return Reply.raw(Json.obj("display_name", Json.str(l, "name"), "lat", String.valueOf(lat), "lon", String.valueOf(lon)));
            }
        }
        return Reply.raw(Json.obj("display_name", String.format(Locale.ROOT, "%.5f, %.5f", lat, lon), "lat", String.valueOf(lat), "lon", String.valueOf(lon)));
    }

    /** Selfies of face attendance ({images: [{originalname, id, buffer (base64)}]}), kept per row id. */
    private static Reply selfies(Call c) {
        JsonArray images = c.body().getAsJsonArray("images");
        if (images == null || images.size() == 0) return Reply.fail(400, "No images to upload");
        for (JsonElement e : images) {
            JsonObject i = e.getAsJsonObject();
            String data = Json.str(i, "buffer");
            if (data == null || data.replaceAll("\\s", "").isEmpty()) return Reply.fail(400, "An image is empty");
            c.store.insert("selfies", Json.obj("user_id", c.userId(), "row_id", i.get("id"), "originalname", Json.str(i, "originalname"),
                    "bytes", java.util.Base64.getMimeDecoder().decode(data).length));
        }
        return Reply.ok(null, "Images uploaded");
    }

    /** Location logs of automatic geofencing ({logs: [{lat, lng, accuracy, captured_on, ...}]}). */
    private static Reply locationLogs(Call c) {
        JsonArray logs = c.body().getAsJsonArray("logs");
        if (logs == null) return Reply.fail(400, "logs are required");
        for (JsonElement e : logs) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("user_id", c.userId());
            c.store.insert("location_logs", l);
        }
        return Reply.ok(Json.obj("saved", logs.size()), "Logs stored");
    }
}
