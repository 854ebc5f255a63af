package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The "apply" requests of the app (hrms/activities/apply, hrms/fragments/apply): leave with its
 * types and balances, the calendar the leave form starts from, members on leave, the reasons of
 * each kind of request, and the other requests (overtime, restricted holiday, comp-off,
 * resignation, one's own or a reportee's, HR documents).
 * <p>
 * Attendance is read from the kind "attendance" ({user_id, date}) that the clock-in keeps.
 * Every request is kept in its own kind ("leave_requests", "overtime_requests", ...) with its
 * dates and status (0 pending, 1 approved, 2 rejected, 3 withdrawn), and as a record of the kind
 * "requests" (see StartRoutes) that waits on the employee's manager. Balances are worked out from
 * the seed's opening and taken days less the days of pending and approved leave requests.
 * Reasons come from apply-seed.json ("request_reasons", REQUEST_FOR = the number the app asks
 * for: 1 leave, 2 regularisation, 3 work from home, 4 on-duty, 14 restricted holiday, 22 short
 * leave).
 */
final class ApplyRoutes implements StubServer.Area {

    @Override
    public void register(Router r, StubServer server) {
        try {
            server.store().addSeed(server.seedFile("apply-seed.json"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        r.post("/apiv2/auth/hrms/leave/user_leave_summary", ApplyRoutes::leaveTypes);
        r.get("/apiv2/auth/hrms/leave/user_leave_type_balance_summary", ApplyRoutes::leaveBalances);
        r.post("/apiv2/auth/hrms/leave/applyleave", c -> applyLeave(c, c.user()));
        r.post("/apiv2/auth/hrms/leave/applyteamleave", ApplyRoutes::applyTeamLeave);
        r.get("/apiv2/auth/hrms/reason-lists/{request}", ApplyRoutes::reasons);
        r.post("/apiv2/auth/hrms/get-employee-calendar-details", ApplyRoutes::calendar);
        r.post("/apiv2/auth/hrms/leave/thismonthwithindates", ApplyRoutes::membersOnLeave);
        r.post("/apiv2/auth/hrms/apply-overtime", ApplyRoutes::overtime);
        r.post("/apiv2/auth/hrms/apply-restricted-holiday", ApplyRoutes::restrictedHoliday);
        r.post("/apiv2/auth/hrms/get-shift-on-date", ApplyRoutes::shiftOnDate);
        r.post("/apiv2/auth/hrms/apply-compoff", c -> compOff(c, false));
        r.post("/apiv2/auth/hrms/leave/apply-compoff-leave", c -> compOff(c, true));
        r.get("/apiv2/auth/hrms/get-short-leave-configuration", ApplyRoutes::shortLeaveConfig);
        r.post("/apiv2/auth/hrms/apply-short-leave", ApplyRoutes::shortLeave);
        r.post("/apiv2/auth/rejoining/get-leave-requests-by-date-range", ApplyRoutes::leavesInRange);
        r.post("/apiv2/auth/rejoining/raise-rejoining-notification", ApplyRoutes::rejoining);
        r.get("/apiv2/auth/hrms/allreasonlist", c -> {
            JsonArray out = new JsonArray();
            c.store.where("resignation_reasons", x -> Json.integer(x, "ORG_ID", -1) == c.orgId()).forEach(out::add);
            return Reply.ok(out);
        });
        r.get("/apiv2/auth/hrms/get_employee_notice_period", ApplyRoutes::noticePeriod);
        // The caller's own record (the resignation form shows its designation and department).
        r.get("/apiv2/auth/user/details", c -> Reply.ok(SessionRoutes.userDetail(c.store, c.user())));
        r.post("/apiv2/auth/docs/getCategoryList", c -> {
            JsonArray docs = new JsonArray();
            c.store.where("document_categories", x -> Json.integer(x, "ORG_ID", -1) == c.orgId() && Json.integer(x, "STATUS", 1) == 1).forEach(docs::add);
            return Reply.ok(Json.obj("result", Json.obj("docs", docs)));
        });
        r.post("/apiv2/auth/docs/sendDocRequest", ApplyRoutes::documentRequest);
        r.post("/apiv2/auth/hrms/apply-wfh", c -> workFromHome(c, c.user()));
        r.post("/apiv2/auth/hrms/apply-wfh-admin", c -> workFromHome(c, reportee(c, first(form(c), "employee_id", null))));
        r.post("/apiv2/auth/hrms/apply-onduty", ApplyRoutes::onDuty);
        r.post("/apiv2/auth/hrms/applyondutymultiple", ApplyRoutes::onDutyRange);
        r.post("/apiv2/auth/hrms/applyondut_bulk", c -> punches(c, c.user(), "on_duty"));
        r.post("/apiv2/auth/hrms/applyondutyadmin", ApplyRoutes::teamOnDuty);
        r.post("/apiv2/auth/hrms/apply-attendance-regularization", c -> punches(c, c.user(), "regularisation"));
        r.post("/apiv2/auth/hrms/apply-team-regularization", c -> punches(c, reportee(c, first(form(c), "employee_id", null)), "regularisation"));
        r.get("/apiv2/auth/hrms/list-attendance-regularization", ApplyRoutes::regularisations);
        r.post("/apiv2/auth/hrms/separation-resignation", ApplyRoutes::resign);
        r.get("/apiv2/auth/hrms/separation-resignation-get", ApplyRoutes::resignationDetail);
        r.post("/apiv2/auth/hrms/resignation_withdrawal", ApplyRoutes::withdrawResignation);
        r.post("/apiv1/hrms/sepration/exitemployeeseparation", ApplyRoutes::resignForReportee);
    }

    // ---- people -------------------------------------------------------------------------------

    /** The employee the app names by its employee id (user_emp_id), or null. */
    static JsonObject employee(Call c, Object empId) {
        if (empId == null) return null;
        JsonObject e = c.store.byId("employees", "user_emp_id", empId);
        return e != null ? e : c.store.byId("employees", "employee_id", empId);
    }

    /** The user id of the employee's manager (reporting_emp_id is the manager's employee id). */
    static String managerUserId(Call c, JsonObject emp) {
        JsonObject m = employee(c, Json.str(emp, "reporting_emp_id"));
        return m == null ? null : Json.str(m, "user_id");
    }

    /** Keeps a request of this kind as one waiting on the employee's manager (kind "requests"). */
    static JsonObject track(Call c, JsonObject emp, String type, JsonObject request) {
        request.addProperty("status", 0);
        request.addProperty("created_on", java.time.LocalDateTime.now().toString());
        c.store.insert(type + "_requests", request);
        // A proof file sent with it (leave, work from home, on duty) is kept with it, named under its kind and id
        // (documents_required, which its details hand the app); the file host serves its bytes by that name.
        JsonObject proof = files(c).stream().filter(p -> !Json.str(p, "file_name").isEmpty()).findFirst().orElse(null);
        if (proof != null) {
            request.addProperty("documents_required", type + "/" + Json.str(request, "id") + "/" + Json.str(proof, "file_name"));
            request.add("content_type", proof.get("content_type"));
            request.add("data", proof.get("data"));
        }
        c.store.insert("requests", "ID", Json.obj("user_id", Json.str(emp, "user_id"),
                "approver_user_id", managerUserId(c, emp), "request_type", type, "request_id", request.get("id"),
                "REQUEST_STATUS", 0, "CREATED_ON", java.time.LocalDateTime.now().toString()));
        return request;
    }

    // ---- leave --------------------------------------------------------------------------------

    /** The leave types of the organisation as the app's LeaveResponse, with the employee's balance. */
    private static Reply leaveTypes(Call c) {
        JsonObject emp = c.body().has("employee_id") && !c.body().get("employee_id").isJsonNull()
                ? employee(c, c.body().get("employee_id").getAsString()) : c.user();
        if (emp == null) return Reply.fail(404, "Employee not found");
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store.where("leave_types", t -> Json.integer(t, "org_id", -1) == Json.integer(emp, "org_id", -2))) {
            out.add(leaveRow(c, emp, t));
        }
        return Reply.ok(out);
    }

    /** The types the employee holds a balance of this year (the assigned ones), with what is left. */
    private static Reply leaveBalances(Call c) {
        String id = c.query("employee_id");
        JsonObject emp = id == null ? c.user() : employee(c, id);
        if (emp == null) return Reply.fail(404, "Employee not found");
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store.where("leave_types", t -> Json.integer(t, "org_id", -1) == Json.integer(emp, "org_id", -2))) {
            if (balance(c, emp, Json.integer(t, "id", -1)) != null) out.add(leaveRow(c, emp, t));
        }
        return Reply.ok(out);
    }

    private static JsonObject leaveRow(Call c, JsonObject emp, JsonObject t) {
        int typeId = Json.integer(t, "id", -1);
        JsonObject b = balance(c, emp, typeId);
        double left = b == null ? 0 : remaining(c, emp, typeId);
        return Json.obj("LEAVE_ID", typeId, "MASTER_LEAVE_ID", typeId, "LEAVE_TYPE_NAME", Json.str(t, "name"),
                "IS_LEAVE_VISIBLE", 1, "IS_VISIBLE", 1, "EXCLUDED_FROM_TOTAL_BALANCE", Json.bool(t, "excluded_from_total_balance") ? 1 : 0,
                "HALF_DAY_ALLOWED", Json.bool(t, "half_day") ? 1 : 0,
                "IS_NEGATIVE_LEAVE_ALLOW", Json.bool(t, "paid") ? 0 : 1,
                "NET_REMAINING_BALANCE", left, "TOTAL_REMAINING", left,
                "LEAVE_TAKEN", b == null ? 0 : Json.integer(b, "taken", 0) + pendingAndTaken(c, emp, typeId),
                "YEAR", LocalDate.now().getYear(), "IS_ANY_PROOF_REQURIED", 0, "PROOF_REQ_DAYS", 0);
    }

    static JsonObject balance(Call c, JsonObject emp, int typeId) {
        String user = Json.str(emp, "user_id");
        int year = LocalDate.now().getYear();
        return c.store.first("leave_balances", b -> user.equals(Json.str(b, "user_id"))
                && Json.integer(b, "leave_type_id", -1) == typeId && Json.integer(b, "year", year) == year);
    }

    /** Days of this type in the employee's pending and approved leave requests. */
    private static double pendingAndTaken(Call c, JsonObject emp, int typeId) {
        String user = Json.str(emp, "user_id");
        double days = 0;
        for (JsonObject q : c.store.where("leave_requests", q -> user.equals(Json.str(q, "user_id"))
                && Json.integer(q, "leave_type_id", -1) == typeId && Json.integer(q, "status", 0) <= 1)) {
            days += q.get("days").getAsDouble();
        }
        return days;
    }

    static double remaining(Call c, JsonObject emp, int typeId) {
        JsonObject b = balance(c, emp, typeId);
        return Json.integer(b, "opening", 0) - Json.integer(b, "taken", 0) - pendingAndTaken(c, emp, typeId);
    }

    private static Reply applyTeamLeave(Call c) {
        Map<String, List<String>> form = form(c);
        JsonObject emp = employee(c, first(form, "employee_id", first(form, "user_emp_id", null)));
        if (emp == null) return Reply.fail(400, "Select the employee");
        if (!Json.str(c.user(), "user_emp_id").equals(Json.str(emp, "reporting_emp_id"))) {
            return Reply.fail(403, "You can apply only for your reportees");
        }
        return applyLeave(c, emp);
    }

    /**
     * The leave form: leave_type, reasons and, once per row, from_date, to_date and is_half_day
     * (yyyy-MM-dd; "0" a full day). Weekends and holidays are not counted; a half day counts 0.5.
     */
    private static Reply applyLeave(Call c, JsonObject emp) {
        Map<String, List<String>> form = form(c);
        JsonObject type = c.store.byId("leave_types", first(form, "leave_type", ""));
        if (type == null) return Reply.fail(400, "Select a leave type");
        int typeId = Json.integer(type, "id", -1);
        if (balance(c, emp, typeId) == null) return Reply.fail(400, Json.str(type, "name") + " is not assigned to you");
        String reason = first(form, "reasons", "").trim();
        if (reason.isEmpty()) return Reply.fail(400, "Please enter the reason");
        List<String> from = form.getOrDefault("from_date", List.of());
        List<String> to = form.getOrDefault("to_date", List.of());
        List<String> half = form.getOrDefault("is_half_day", List.of());
        if (from.isEmpty() || from.size() != to.size()) return Reply.fail(400, "Select the dates");
        List<JsonObject> rows = new ArrayList<>();
        double days = 0;
        for (int i = 0; i < from.size(); i++) {
            LocalDate a, b;
            try {
                a = LocalDate.parse(from.get(i));
                b = LocalDate.parse(to.get(i));
            } catch (RuntimeException e) {
                return Reply.fail(400, "Invalid date " + from.get(i) + " - " + to.get(i));
            }
            if (b.isBefore(a)) return Reply.fail(400, "The end date is before the start date");
            String h = i < half.size() ? half.get(i) : "0";
            if (overlaps(c, emp, a, b)) return Reply.fail(400, "Leave is already applied for " + a);
            double d = workingDays(c, emp, a, b);
            if (!"0".equals(h) && !h.isEmpty()) {
                if (!Json.bool(type, "half_day")) return Reply.fail(400, "Half day is not allowed for " + Json.str(type, "name"));
                d = Math.min(d, 0.5);
            }
            days += d;
            rows.add(Json.obj("from_date", a.toString(), "to_date", b.toString(), "is_half_day", h, "days", d));
        }
        if (days <= 0) return Reply.fail(400, "The selected dates are holidays or weekly offs");
        if (Json.bool(type, "paid") && days > remaining(c, emp, typeId)) {
            return Reply.fail(400, "Insufficient leave balance: " + remaining(c, emp, typeId) + " day(s) left");
        }
        for (JsonObject row : rows) {
            track(c, emp, "leave", Json.obj("user_id", Json.str(emp, "user_id"), "employee_id", Json.str(emp, "user_emp_id"),
                    "leave_type_id", typeId, "from_date", row.get("from_date"), "to_date", row.get("to_date"),
                    "is_half_day", row.get("is_half_day"), "days", row.get("days"), "reason", reason,
                    "applied_by", c.userId()));
        }
        return Reply.ok(null, "Leave applied successfully for " + days + " day(s)");
    }

    private static boolean overlaps(Call c, JsonObject emp, LocalDate a, LocalDate b) {
        String user = Json.str(emp, "user_id");
        return c.store.first("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                && !LocalDate.parse(Json.str(q, "from_date")).isAfter(b) && !LocalDate.parse(Json.str(q, "to_date")).isBefore(a)) != null;
    }

    static boolean holiday(Call c, JsonObject emp, LocalDate d) {
        return holidayOn(c, emp, d) != null;
    }

    /** The organisation's (not restricted) holiday on [d], or null. */
    private static JsonObject holidayOn(Call c, JsonObject emp, LocalDate d) {
        String day = d.toString();
        return c.store.first("holidays", h -> Json.integer(h, "org_id", -1) == Json.integer(emp, "org_id", -2)
                && day.equals(Json.str(h, "date")) && !Json.bool(h, "restricted"));
    }

    static boolean weekend(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    private static double workingDays(Call c, JsonObject emp, LocalDate a, LocalDate b) {
        double n = 0;
        for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) if (!weekend(d) && !holiday(c, emp, d)) n++;
        return n;
    }

    /** The reasons the organisation offers for one kind of request. */
    private static Reply reasons(Call c) {
        int kind = Integer.parseInt(c.param("request"));
        JsonArray out = new JsonArray();
        for (JsonObject r : c.store.where("request_reasons", r -> Json.integer(r, "REQUEST_FOR", -1) == kind
                && Json.integer(r, "ORG_ID", c.orgId()) == c.orgId())) {
            out.add(r);
        }
        return Reply.ok(out);
    }

    /**
     * The employee's days from START_DATE to END_DATE (EMP_ID, default the caller): weekends and
     * holidays as such, a day with leave as leave, and a past working day without any attendance
     * or request as absent; a working day carries the organisation's shift, a holiday its name, and
     * each day its colour in the calendar's legend ({@link #colour}).
     */
    private static Reply calendar(Call c) {
        JsonObject b = c.body();
        JsonObject emp = b.has("EMP_ID") && !b.get("EMP_ID").isJsonNull() ? employee(c, b.get("EMP_ID").getAsString()) : c.user();
        if (emp == null) emp = c.user();
        LocalDate from, to;
        try {
            from = LocalDate.parse(Json.str(b, "START_DATE").substring(0, 10));
            to = LocalDate.parse(Json.str(b, "END_DATE").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "START_DATE and END_DATE are required");
        }
        String user = Json.str(emp, "user_id");
        LocalDate today = LocalDate.now();
        JsonObject days = new JsonObject();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            String day = d.toString();
            JsonObject v = Json.obj("start", day, "week_day", d.getDayOfWeek().toString(), "is_weekend", weekend(d),
                    "is_holiday", holiday(c, emp, d), "holiday_name", Json.str(holidayOn(c, emp, d), "name"));
            JsonObject leave = c.store.first("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                    && !LocalDate.parse(Json.str(q, "from_date")).isAfter(LocalDate.parse(day))
                    && !LocalDate.parse(Json.str(q, "to_date")).isBefore(LocalDate.parse(day)));
            if (leave != null) v.add("leave", Json.obj("APPROVAL_STATUS", Json.integer(leave, "status", 0) == 1 ? "Approved" : "Pending",
                    "LEAVE_ID", leave.get("leave_type_id"), "LEAVE_REQUEST_TYPE_NAME", Json.str(c.store.byId("leave_types", Json.str(leave, "leave_type_id")), "name")));
            JsonObject attendance = c.store.first("attendance", a -> user.equals(Json.str(a, "user_id")) && day.equals(Json.str(a, "date")));
            boolean attended = attendance != null;
            if (attended) v.add("attendance", attended(c, emp, attendance));
            if (!weekend(d) && !holiday(c, emp, d)) for (String end : new String[] {"shift_start", "shift_end"}) v.addProperty(end, shiftTime(c, emp, end, "hh:mm:ss a"));
            JsonObject compOff = c.store.first("comp_off_requests", q -> user.equals(Json.str(q, "user_id")) && day.equals(Json.str(q, "apply_date"))
                    && Json.integer(q, "status", 0) <= 1);
            if (compOff != null) v.add("comp_off", Json.obj("APPROVAL_STATUS", String.valueOf(Json.integer(compOff, "status", 0))));
            v.addProperty("is_absent", d.isBefore(today) && !weekend(d) && !holiday(c, emp, d) && leave == null && !attended);
            v.addProperty("color", colour(c, emp, v, attendance, leave, compOff));
            days.add(day, v);
        }
        JsonObject row = Json.obj("EMPLOYEE_ID", emp.get("user_emp_id"), "EMP_USER_ID", emp.get("user_id"),
                "EMPLOYEE_CODE", Json.str(emp, "emp_id"), "calendar_data", days);
        return Reply.ok(Json.obj("employee_calander_data", Json.arr(List.of(row))));
    }

    /**
     * The colour of a calendar day [v], from the legend the calendar shows (apply-seed's attendance_legend) by what the
     * day is: a week off, a holiday, a pending request (leave or comp-off), at work and in after the shift start (late
     * coming) or out before its end (early going), a full day at work or on leave, absent; none for a day still to come.
     */
    private static String colour(Call c, JsonObject emp, JsonObject v, JsonObject attendance, JsonObject leave, JsonObject compOff) {
        String in = Json.str(attendance, "PUNCH_IN_TIME"), out = Json.str(attendance, "PUNCH_OUT_TIME");
        java.time.LocalTime start = java.time.LocalTime.parse(shiftTime(c, emp, "shift_start", "HH:mm")),
                end = java.time.LocalTime.parse(shiftTime(c, emp, "shift_end", "HH:mm"));
        String kind = Json.bool(v, "is_weekend") ? "Week Off" : Json.bool(v, "is_holiday") ? "Holiday"
                : Json.integer(leave, "status", 1) == 0 || Json.integer(compOff, "status", 1) == 0 ? "Pending Request"
                : in != null && java.time.LocalDateTime.parse(in, AttendanceRoutes.TIME).toLocalTime().isAfter(start) ? "Late Coming"
                : out != null && java.time.LocalDateTime.parse(out, AttendanceRoutes.TIME).toLocalTime().isBefore(end) ? "Early Going"
                : attendance != null || leave != null ? "Full Day" : Json.bool(v, "is_absent") ? "Absent" : null;
        return Json.str(kind == null ? null : c.store.first("attendance_legend", l -> kind.equals(Json.str(l, "name"))), "color");
    }

    /**
     * A day's attendance as the calendar's day shows it: the first punch in and the last punch out
     * ("HH:mm"), the time worked, the length of the organisation's shift ("HH:mm") and its start and end ("HH:mm:ss").
     */
    private static JsonObject attended(Call c, JsonObject emp, JsonObject a) {
        JsonObject org = c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == Json.integer(emp, "org_id", -2));
        long shift = java.time.Duration.between(java.time.LocalTime.parse(Json.str(org, "shift_start")), java.time.LocalTime.parse(Json.str(org, "shift_end"))).toMinutes();
        String in = Json.str(a, "PUNCH_IN_TIME"), out = Json.str(a, "PUNCH_OUT_TIME");
        return Json.obj("APPROVAL_STATUS", "1", "PUNCH_IN_TIME", in == null ? null : in.substring(11, 16),
                "PUNCH_OUT_TIME", out == null ? null : out.substring(11, 16),
                "TOTAL_PUNCH_TIME", Json.str(AttendanceRoutes.status(c, a), "TOTAL_PUNCH_TIME").substring(0, 5),
                "SHIFT_TOTAL_TIME", String.format(java.util.Locale.ROOT, "%02d:%02d", shift / 60, shift % 60),
                "SHIFT_TIME_FROM", shiftTime(c, emp, "shift_start", "HH:mm:ss"), "SHIFT_TIME_TO", shiftTime(c, emp, "shift_end", "HH:mm:ss"));
    }

    /** The start or end ([end]: shift_start, shift_end) of the employee's organisation's shift in [pattern]. */
    private static String shiftTime(Call c, JsonObject emp, String end, String pattern) {
        JsonObject org = c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == Json.integer(emp, "org_id", -2));
        return java.time.LocalTime.parse(Json.str(org, end)).format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
    }

    /** The caller's colleagues (same manager, or the caller's reportees) with leave on the given dates. */
    private static Reply membersOnLeave(Call c) {
        JsonObject me = c.user();
        String myEmp = Json.str(me, "user_emp_id"), myManager = Json.str(me, "reporting_emp_id");
        JsonArray out = new JsonArray();
        JsonElement dates = c.body().get("dates");
        if (dates == null || !dates.isJsonArray()) return Reply.fail(400, "dates are required");
        for (JsonElement e : dates.getAsJsonArray()) {
            LocalDate a = LocalDate.parse(Json.str(e.getAsJsonObject(), "startDate"));
            LocalDate b = LocalDate.parse(Json.str(e.getAsJsonObject(), "endDate"));
            for (JsonObject q : c.store.all("leave_requests")) {
                JsonObject emp = c.store.byId("employees", "user_id", Json.str(q, "user_id"));
                if (emp == null || Json.str(emp, "user_emp_id").equals(myEmp) || Json.integer(q, "status", 0) > 1) continue;
                boolean team = myManager != null && myManager.equals(Json.str(emp, "reporting_emp_id")) || myEmp.equals(Json.str(emp, "reporting_emp_id"));
                if (!team || LocalDate.parse(Json.str(q, "from_date")).isAfter(b) || LocalDate.parse(Json.str(q, "to_date")).isBefore(a)) continue;
                out.add(Json.obj("DATE", Json.str(q, "from_date"), "ORG_ID", emp.get("org_id"), "EMPLOYEE_ID", emp.get("user_emp_id"),
                        "EMPLOYEE_NAME", Json.str(emp, "emp_name"), "REQUEST_ID", q.get("id"), "EMP_USER_ID", emp.get("user_id"),
                        "EMPLOYEE_CODE", Json.str(emp, "emp_id"), "LEAVE_REQUEST_TYPE", 1));
            }
        }
        return Reply.ok(Json.obj("data", out));
    }

    // ---- other requests -----------------------------------------------------------------------

    /** Overtime on apply_date from start_time to end_time (HH:mm), with a remark. */
    private static Reply overtime(Call c) {
        JsonObject b = c.body();
        String date = Json.str(b, "apply_date"), start = Json.str(b, "start_time"), end = Json.str(b, "end_time");
        if (date == null || start == null || end == null) return Reply.fail(400, "Date, start time and end time are required");
        if (Json.str(b, "remark") == null || Json.str(b, "remark").trim().isEmpty()) return Reply.fail(400, "Please enter a reason");
        java.time.LocalTime from, to;
        try {
            from = java.time.LocalTime.parse(start.length() > 5 ? start.substring(0, 5) : start);
            to = java.time.LocalTime.parse(end.length() > 5 ? end.substring(0, 5) : end);
        } catch (RuntimeException e) {
            return Reply.fail(400, "Invalid time " + start + " - " + end);
        }
        if (to.equals(from)) return Reply.fail(400, "The end time must differ from the start time");
        // An end before the start is on the next day, as the form counts it (22:00 to 01:00 is 3 hours).
        track(c, c.user(), "overtime", Json.obj("user_id", c.userId(), "apply_date", date, "start_time", start, "end_time", end,
                "minutes", (java.time.Duration.between(from, to).toMinutes() + 1440) % 1440, "remark", Json.str(b, "remark")));
        return Reply.ok(null, "Overtime request submitted");
    }

    /** One of the organisation's restricted (optional) holidays, once per holiday. */
    private static Reply restrictedHoliday(Call c) {
        JsonObject b = c.body();
        JsonObject h = c.store.byId("holidays", Json.str(b, "HOLIDAY_ID"));
        if (h == null || !Json.bool(h, "restricted")) return Reply.fail(400, "Select a restricted holiday");
        if (Json.str(b, "reason") == null || Json.str(b, "reason").trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        String user = String.valueOf(c.userId());
        if (c.store.first("restricted_holiday_requests", q -> user.equals(Json.str(q, "user_id"))
                && Json.str(h, "id").equals(Json.str(q, "holiday_id")) && Json.integer(q, "status", 0) <= 1) != null) {
            return Reply.fail(400, Json.str(h, "name") + " is already applied");
        }
        track(c, c.user(), "restricted_holiday", Json.obj("user_id", c.userId(), "holiday_id", h.get("id"),
                "apply_date", Json.str(h, "date"), "reason", Json.str(b, "reason")));
        return Reply.ok(null, Json.str(h, "name") + " applied");
    }

    /** The caller's shift on a date: the organisation's general shift on working days, none on days off. */
    private static Reply shiftOnDate(Call c) {
        String date = Json.str(c.body(), "date");
        LocalDate d;
        try {
            d = LocalDate.parse(date.substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "date is required");
        }
        boolean off = weekend(d) || holiday(c, c.user(), d);
        JsonObject org = c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == c.orgId());
        // Work on a day off earns a comp-off of the organisation's types (compoff_type: 0 as leave, 1 encashed,
        // 2 a leave on a chosen date in exchange), to be used within 90 days.
        return Reply.ok(Json.obj("shift", Json.obj("SHFT_ID", 1, "SHIFT_NAME", off ? "Weekly off" : "General",
                "COMPOFF_TYPE", off ? Json.str(org, "compoff_type") : "", "COMPOOFF_EXPIRY_DAYS", 90)));
    }

    /**
     * Comp-off for work on a day off (apply_date, a weekend or holiday in the past), or a leave
     * (leave_date, is_half_day: 0 full day, 1 first half, 2 second half) in exchange of it.
     */
    private static Reply compOff(Call c, boolean leave) {
        JsonObject b = c.body();
        String reason = Json.str(b, "reason");
        if (reason == null || reason.trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        LocalDate worked;
        try {
            worked = LocalDate.parse(Json.str(b, "apply_date").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "Select the date");
        }
        if (worked.isAfter(LocalDate.now())) return Reply.fail(400, "Comp-off can be applied only for a past date");
        if (!weekend(worked) && !holiday(c, c.user(), worked)) return Reply.fail(400, worked + " is a working day");
        String user = String.valueOf(c.userId());
        JsonObject earlier = c.store.first("comp_off_requests", q -> user.equals(Json.str(q, "user_id"))
                && worked.toString().equals(Json.str(q, "apply_date")) && Json.integer(q, "status", 0) <= 1);
        if (!leave) {
            if (earlier != null) return Reply.fail(400, "Comp-off is already applied for " + worked);
            track(c, c.user(), "comp_off", Json.obj("user_id", c.userId(), "apply_date", worked.toString(),
                    "type", Json.str(b, "COMPOFF_TYPE"), "reason", reason));
            return Reply.ok(null, "Comp-off request submitted");
        }
        LocalDate off;
        try {
            off = LocalDate.parse(Json.str(b, "leave_date").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "Select the leave date");
        }
        if (off.isBefore(worked)) return Reply.fail(400, "The leave date is before the worked day");
        track(c, c.user(), "comp_off_leave", Json.obj("user_id", c.userId(), "apply_date", worked.toString(),
                "leave_date", off.toString(), "is_half_day", Json.str(b, "is_half_day"), "type", Json.str(b, "COMPOFF_TYPE"), "reason", reason,
                "reasons", Json.str(b, "reasons")));
        return Reply.ok(null, "Comp-off leave request submitted");
    }

    /** The organisation's short leave types (kind "short_leave_config" of apply-seed.json). */
    private static Reply shortLeaveConfig(Call c) {
        JsonArray out = new JsonArray();
        c.store.where("short_leave_config", s -> Json.integer(s, "ORG_ID", -1) == c.orgId() && Json.integer(s, "DELETE_STATUS", 0) == 0).forEach(out::add);
        return Reply.ok(Json.obj("configuration", out));
    }

    /** A short leave of one configured type on leave_date (leave_time: the slot), within the type's monthly limit. */
    private static Reply shortLeave(Call c) {
        JsonObject b = c.body();
        JsonObject type = c.store.first("short_leave_config", s -> Json.str(s, "SHL_ID").equals(Json.str(b, "leave_type")));
        if (type == null) return Reply.fail(400, "Select a short leave type");
        if (Json.str(b, "reason") == null || Json.str(b, "reason").trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        LocalDate day;
        try {
            day = LocalDate.parse(Json.str(b, "leave_date").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "Select the date");
        }
        String user = String.valueOf(c.userId());
        long inMonth = c.store.where("short_leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                && LocalDate.parse(Json.str(q, "leave_date")).withDayOfMonth(1).equals(day.withDayOfMonth(1))).size();
        if (inMonth >= Json.integer(type, "LEAVES_IN_MONTH", 0)) {
            return Reply.fail(400, "You have used all " + Json.integer(type, "LEAVES_IN_MONTH", 0) + " short leaves of this month");
        }
        track(c, c.user(), "short_leave", Json.obj("user_id", c.userId(), "leave_date", day.toString(), "short_leave_id", type.get("SHL_ID"),
                "leave_time", b.get("leave_time"), "reason", Json.str(b, "reason")));
        return Reply.ok(null, "Short leave applied successfully");
    }

    /** The caller's pending and approved leaves that overlap from_date..to_date, for a rejoining request. */
    private static Reply leavesInRange(Call c) {
        LocalDate a, b;
        try {
            a = LocalDate.parse(Json.str(c.body(), "from_date").substring(0, 10));
            b = LocalDate.parse(Json.str(c.body(), "to_date").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "from_date and to_date are required");
        }
        String user = String.valueOf(c.userId());
        JsonArray out = new JsonArray();
        for (JsonObject q : c.store.where("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                && !LocalDate.parse(Json.str(q, "from_date")).isAfter(b) && !LocalDate.parse(Json.str(q, "to_date")).isBefore(a))) {
            JsonObject t = c.store.byId("leave_types", Json.str(q, "leave_type_id"));
            out.add(Json.obj("request_id", q.get("id"), "leave_type_master_id", q.get("leave_type_id"), "leave_type_name", Json.str(t, "name"),
                    "is_continuous", !Json.str(q, "from_date").equals(Json.str(q, "to_date")), "from_date", Json.str(q, "from_date"),
                    "to_date", Json.str(q, "to_date"), "total_days", (int) Math.ceil(q.get("days").getAsDouble())));
        }
        return out.size() == 0 ? Reply.ok(out, "No leave records found between " + a + " and " + b) : Reply.ok(out);
    }

    /**
     * Rejoining after the caller's leaves within from_date..to_date, on rejoining_date: a day
     * after the last of those leaves ends.
     */
    private static Reply rejoining(Call c) {
        JsonObject b = c.body();
        LocalDate from, to, back;
        try {
            from = LocalDate.parse(Json.str(b, "from_date").substring(0, 10));
            to = LocalDate.parse(Json.str(b, "to_date").substring(0, 10));
            back = LocalDate.parse(Json.str(b, "rejoining_date").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "from_date, to_date and rejoining_date are required");
        }
        if (Json.str(b, "reason") == null || Json.str(b, "reason").trim().isEmpty()) return Reply.fail(400, "Please enter a reason");
        String user = String.valueOf(c.userId());
        LocalDate lastDay = null;
        for (JsonObject q : c.store.where("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                && !LocalDate.parse(Json.str(q, "from_date")).isAfter(to) && !LocalDate.parse(Json.str(q, "to_date")).isBefore(from))) {
            LocalDate end = LocalDate.parse(Json.str(q, "to_date"));
            if (lastDay == null || end.isAfter(lastDay)) lastDay = end;
        }
        if (lastDay == null) return Reply.fail(400, "No leave found between " + from + " and " + to);
        if (!back.isAfter(lastDay)) return Reply.fail(400, "The rejoining date must be after the leave ends on " + lastDay);
        track(c, c.user(), "rejoining", Json.obj("user_id", c.userId(), "from_date", from.toString(), "to_date", to.toString(),
                "leave_end", lastDay.toString(), "rejoining_date", back.toString(), "reason", Json.str(b, "reason"), "proof_url", Json.str(b, "proof_url")));
        return Reply.ok(null, "Rejoining request raised");
    }

    /** The caller's notice period (the organisation's), contact details and personal e-mail, for the resignation form. */
    private static Reply noticePeriod(Call c) {
        JsonObject org = c.store.first("org_notice_periods", x -> Json.integer(x, "org_id", -1) == c.orgId());
        JsonObject me = c.user();
        JsonObject profile = ProfileRoutes.profileValues(c.store, me);   // the address and e-mail kept with the profile
        return Reply.ok(Json.obj("EMPLOYEE_NOTICE_PERIOD", me.has("notice_period") ? me.get("notice_period") : null,
                "km_employeee_personal_details", Json.obj("MOBILE_PHONE", Json.str(me, "mobile_no"), "ADDRESS", Json.str(profile, "ADDRESS")),
                "EMPLOYEE_PERSONAL_EMAIL", Json.str(profile, "PERSONAL_EMAIL"),
                "km_org_settings", Json.obj("NOTICE_PERIOD", org == null ? 30 : Json.integer(org, "NOTICE_PERIOD", 30))));
    }

    /** A resignation with its reason and desired last working day; one open resignation at a time. */
    private static Reply resign(Call c) {
        JsonObject b = c.body();
        if (Json.str(b, "REASON_FOR_SEPARATION") == null) return Reply.fail(400, "Please select the reason for separation");
        if (Json.str(b, "EMPLOYEELASTWORKINGDATE") == null) return Reply.fail(400, "Please select the last working date");
        String user = String.valueOf(c.userId());
        if (c.store.first("resignation_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1) != null) {
            return Reply.fail(400, "Your resignation is already submitted");
        }
        JsonObject r = Json.without(b, "DOCUMENTS");
        r.addProperty("user_id", c.userId());
        r.addProperty("document", Json.str(b, "DOCUMENTS"));
        track(c, c.user(), "resignation", r);
        return Reply.ok(null, "Resignation submitted successfully");
    }

    /**
     * A manager's separation of a reportee (EMPLOYEE_ID): the reason, the approved notice period,
     * SEPARATION_DATE and LAST_WORKING_DATE (yyyy-MM-dd), the status after it (FNF_STATUS) and a
     * comment (FEEDBACK). A reportee who leads a team needs a new manager for it first (RM_SET,
     * RM_DATA), with the message the app looks for.
     */
    private static Reply resignForReportee(Call c) {
        JsonObject b = c.body();
        JsonObject emp = reportee(c, Json.str(b, "EMPLOYEE_ID"));
        if (emp == null) return Reply.fail(403, "You can apply only for your reportees");
        if (Json.str(b, "REASON_FOR_SEPARATION") == null) return Reply.fail(400, "Please select the reason for separation");
        if (Json.str(b, "NOTICE_PERIOD_APPROVED") == null || Json.str(b, "FNF_STATUS") == null) return Reply.fail(400, "Please enter the approved notice period and the status");
        LocalDate from, last;
        try {
            from = LocalDate.parse(Json.str(b, "SEPARATION_DATE"));
            last = LocalDate.parse(Json.str(b, "LAST_WORKING_DATE"));
        } catch (RuntimeException e) {
            return Reply.fail(400, "Please select the resignation and last working dates");
        }
        if (last.isBefore(from)) return Reply.fail(400, "The last working date is before the resignation date");
        String empId = Json.str(emp, "user_emp_id");
        if (c.store.first("employees", x -> empId.equals(Json.str(x, "reporting_emp_id"))) != null && !Json.bool(b, "RM_SET")) {
            return Reply.fail(400, "Please assign his/her team members to other RM.");
        }
        String user = Json.str(emp, "user_id");
        if (c.store.first("resignation_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1) != null) {
            return Reply.fail(400, "The resignation of " + Json.str(emp, "first_name") + " is already submitted");
        }
        JsonObject r = b.deepCopy();
        r.addProperty("user_id", user);
        r.addProperty("applied_by", c.userId());
        track(c, emp, "resignation", r);
        return Reply.ok(null, "Resignation submitted successfully");
    }

    /**
     * A resignation as its request's detail shows it (reques_id: the ID of its record of the kind
     * "requests"): the reason (with the specific one typed for "Others"), the dates, the notice period and its own id (REQUEST_ID), which a
     * withdrawal names. For the employee and the approver.
     */
    private static Reply resignationDetail(Call c) {
        JsonObject q = c.store.byId("requests", "ID", c.query("reques_id"));
        JsonObject r = q == null || !"resignation".equals(Json.str(q, "request_type")) ? null : c.store.byId("resignation_requests", Json.str(q, "request_id"));
        String me = String.valueOf(c.userId());
        if (r == null || !me.equals(Json.str(r, "user_id")) && !me.equals(Json.str(q, "approver_user_id"))) return Reply.fail(404, "Resignation not found");
        JsonObject emp = c.store.byId("employees", "user_id", Json.str(r, "user_id"));
        String desired = Json.str(r, "EMPLOYEELASTWORKINGDATE");
        JsonElement notice = r.has("EMPLOYEE_NOTICE_PERIOD") ? r.get("EMPLOYEE_NOTICE_PERIOD") : r.get("NOTICE_PERIOD_APPROVED");
        // The last day the notice period allows, counted from the day of the request (a manager's separation names its own).
        String last = r.has("LAST_WORKING_DATE") ? Json.str(r, "LAST_WORKING_DATE")
                : LocalDate.parse(Json.str(q, "CREATED_ON").substring(0, 10)).plusDays(notice == null || notice.isJsonNull() ? 0 : notice.getAsInt()).toString();
        return Reply.ok(Json.obj("REQUEST_ID", r.get("id"), "REASON_FOR_SEPARATION", Json.str(r, "REASON_FOR_SEPARATION"),
                "EMPLOYEE_LAST_WORKING_DATE", desired, "LAST_WORKING_DATE", last, "NOTICE_PERIOD", notice,
                "REASON_FOR_EARLY_RELIEVING", Json.str(r, "REASONFOREARLYRELIEVING"),
                "EMPLOYEE_REMARKS", Json.str(r, "EMPLOYEEREMARKS"), "EMPLOYEE_COMMENTS", Json.str(r, "EMPLOYEECOMMENTS"), "CURRENT_ADDRESS", Json.str(r, "current_address"), "DOCUMENTS", Json.str(r, "document"),
                "empdata", Json.obj("EMPLOYEE_CODE", Json.str(emp, "emp_id"), "km_employeee_personal_details",
                        Json.obj("MOBILE_PHONE", r.has("PERSONALCONTACTNUMBER") ? Json.str(r, "PERSONALCONTACTNUMBER") : Json.str(emp, "mobile_no")))));
    }

    /** Withdraws the caller's open resignation (id) with a reason. */
    private static Reply withdrawResignation(Call c) {
        JsonObject b = c.body();
        JsonObject r = c.store.byId("resignation_requests", Json.str(b, "id"));
        if (r == null || !String.valueOf(c.userId()).equals(Json.str(r, "user_id"))) return Reply.fail(404, "Resignation not found");
        if (Json.integer(r, "status", 0) > 1) return Reply.fail(400, "The resignation is already closed");
        if (Json.str(b, "reason") == null || Json.str(b, "reason").trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        r.addProperty("status", 3);
        r.addProperty("withdraw_reason", Json.str(b, "reason"));
        c.store.where("requests", q -> "resignation".equals(Json.str(q, "request_type")) && Json.str(r, "id").equals(Json.str(q, "request_id")))
                .forEach(q -> q.addProperty("REQUEST_STATUS", 3));
        return Reply.ok(null, "Resignation withdrawn");
    }

    /** A request for an HR document of one folder (document_id), addressed to someone, with a reason. */
    private static Reply documentRequest(Call c) {
        JsonObject b = c.body();
        JsonObject folder = c.store.first("document_categories", x -> Json.str(x, "CID").equals(Json.str(b, "document_id")));
        if (folder == null) return Reply.fail(400, "Select the document");
        if (Json.str(b, "addressed_to") == null || Json.str(b, "addressed_to").trim().isEmpty()) return Reply.fail(400, "Enter whom the document is addressed to");
        if (Json.str(b, "reason") == null || Json.str(b, "reason").trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        track(c, c.user(), "document", Json.obj("user_id", c.userId(), "document_id", folder.get("CID"),
                "document", Json.str(folder, "CATEGORY_NAME"), "addressed_to", Json.str(b, "addressed_to"), "reason", Json.str(b, "reason")));
        return Reply.ok(null, Json.str(folder, "CATEGORY_NAME") + " requested");
    }

    /** A reportee of the caller named by employee id, or null. */
    private static JsonObject reportee(Call c, String empId) {
        JsonObject e = employee(c, empId);
        return e != null && Json.str(c.user(), "user_emp_id").equals(Json.str(e, "reporting_emp_id")) ? e : null;
    }

    /** A form field the app sends as JSON text (a list of dates, hours, reasons): its items. */
    private static List<String> jsonList(Map<String, List<String>> form, String name) {
        List<String> out = new ArrayList<>();
        String v = first(form, name, null);
        if (v == null) return out;
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(v);
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonNull() ? null : x.getAsString());
            else out.add(e.getAsString());
        } catch (RuntimeException ex) {
            out.add(v);
        }
        return out;
    }

    /** Work from home on from_date[i]..to_date[i] (yyyy-MM-dd), half day or not, with a reason. */
    private static Reply workFromHome(Call c, JsonObject emp) {
        if (emp == null) return Reply.fail(403, "You can apply only for your reportees");
        Map<String, List<String>> form = form(c);
        List<String> from = jsonList(form, "from_date"), to = jsonList(form, "to_date"), half = jsonList(form, "is_half_day");
        String reason = first(form, "reason", "");
        if (reason.startsWith("[")) reason = String.join(", ", jsonList(form, "reason"));
        if (reason.trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        if (from.isEmpty() || from.size() != to.size()) return Reply.fail(400, "Select the dates");
        for (int i = 0; i < from.size(); i++) {
            LocalDate a, b;
            try {
                a = LocalDate.parse(from.get(i));
                b = LocalDate.parse(to.get(i));
            } catch (RuntimeException e) {
                return Reply.fail(400, "Invalid date " + from.get(i));
            }
            if (b.isBefore(a)) return Reply.fail(400, "The end date is before the start date");
        }
        for (int i = 0; i < from.size(); i++) {
            track(c, emp, "wfh", Json.obj("user_id", Json.str(emp, "user_id"), "from_date", from.get(i), "to_date", to.get(i),
                    "is_half_day", i < half.size() ? half.get(i) : "0", "reason", reason, "applied_by", c.userId()));
        }
        return Reply.ok(null, "Work from home request submitted");
    }

    /** On-duty on apply_date from in_time to out_time (yyyy-MM-dd HH:mm:ss), with a reason. */
    private static Reply onDuty(Call c) {
        Map<String, List<String>> form = form(c);
        String date = first(form, "apply_date", null), in = first(form, "in_time", null), out = first(form, "out_time", null);
        String reason = first(form, "reason", "");
        if (date == null || in == null || out == null) return Reply.fail(400, "Date, in time and out time are required");
        if (reason.trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        if (out.compareTo(in) <= 0) return Reply.fail(400, "The out time must be after the in time");
        track(c, c.user(), "on_duty", Json.obj("user_id", c.userId(), "apply_date", date, "in_time", in, "out_time", out,
                "intervals", first(form, "intervals", "[]"), "reason", reason));
        return Reply.ok(null, "On-duty request submitted");
    }

    private static Reply teamOnDuty(Call c) {
        Map<String, List<String>> form = form(c);
        JsonObject emp = reportee(c, first(form, "employee_id", null));
        if (emp == null) return Reply.fail(403, "You can apply only for your reportees");
        String in = first(form, "from", null), out = first(form, "to", null), reason = first(form, "reason", "");
        if (in == null || out == null || out.compareTo(in) <= 0) return Reply.fail(400, "The out time must be after the in time");
        if (reason.trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        track(c, emp, "on_duty", Json.obj("user_id", Json.str(emp, "user_id"), "apply_date", first(form, "apply_date", "").replace("\"", ""),
                "in_time", in, "out_time", out, "hours", first(form, "total_hours", null), "reason", reason, "applied_by", c.userId()));
        return Reply.ok(null, "On-duty request submitted");
    }

    /** On-duty for whole days from from_date[i] to to_date[i] with one reason. */
    private static Reply onDutyRange(Call c) {
        Map<String, List<String>> form = form(c);
        List<String> from = jsonList(form, "from_date"), to = jsonList(form, "to_date");
        String reason = first(form, "reason", "");
        if (reason.trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        if (from.isEmpty() || from.size() != to.size()) return Reply.fail(400, "Select the dates");
        for (int i = 0; i < from.size(); i++) {
            if (to.get(i).compareTo(from.get(i)) < 0) return Reply.fail(400, "The end date is before the start date");
        }
        for (int i = 0; i < from.size(); i++) {
            track(c, c.user(), "on_duty", Json.obj("user_id", c.userId(), "from_date", from.get(i), "to_date", to.get(i), "reason", reason));
        }
        return Reply.ok(null, "On-duty request submitted");
    }

    /**
     * Punches for several days (regularisation or on-duty in bulk): from[i], to[i] (yyyy-MM-dd
     * HH:mm:ss), total_hours[i] and reasons[i], each kept as one request.
     */
    private static Reply punches(Call c, JsonObject emp, String type) {
        if (emp == null) return Reply.fail(403, "You can apply only for your reportees");
        Map<String, List<String>> form = form(c);
        List<String> from = jsonList(form, "from"), to = jsonList(form, "to"), hours = jsonList(form, "total_hours"), reasons = jsonList(form, "reasons");
        if (from.isEmpty() || from.size() != to.size()) return Reply.fail(400, "Select the dates");
        for (int i = 0; i < from.size(); i++) {
            if (to.get(i) == null || from.get(i) == null || to.get(i).compareTo(from.get(i)) <= 0) return Reply.fail(400, "The out time must be after the in time");
            if (i >= reasons.size() || reasons.get(i) == null || reasons.get(i).trim().isEmpty()) return Reply.fail(400, "Please enter the reason");
        }
        for (int i = 0; i < from.size(); i++) {
            track(c, emp, type, Json.obj("user_id", Json.str(emp, "user_id"), "apply_date", from.get(i).substring(0, 10), "in_time", from.get(i),
                    "out_time", to.get(i), "hours", i < hours.size() ? hours.get(i) : null, "reason", reasons.get(i), "applied_by", c.userId()));
        }
        return Reply.ok(null, ("regularisation".equals(type) ? "Regularisation" : "On-duty") + " request submitted");
    }

    /**
     * The caller's days of the last 30 that need regularising: past working days without
     * attendance, leave or a regularisation or on-duty request, by date, each with the
     * organisation's shift (the times the form proposes).
     */
    private static Reply regularisations(Call c) {
        String user = String.valueOf(c.userId());
        JsonObject org = c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == c.orgId());
        JsonObject shift = Json.obj("DAY_START_TIME", Json.str(org, "shift_start") + ":00", "DAY_END_TIME", Json.str(org, "shift_end") + ":00");
        JsonObject days = new JsonObject();
        LocalDate today = LocalDate.now();
        for (LocalDate d = today.minusDays(30); d.isBefore(today); d = d.plusDays(1)) {
            String day = d.toString();
            if (weekend(d) || holiday(c, c.user(), d)) continue;
            if (c.store.first("attendance", a -> user.equals(Json.str(a, "user_id")) && day.equals(Json.str(a, "date"))) != null) continue;
            boolean covered = false;
            for (String kind : new String[]{"regularisation_requests", "on_duty_requests"}) {
                covered |= c.store.first(kind, q -> user.equals(Json.str(q, "user_id")) && day.equals(Json.str(q, "apply_date"))
                        && Json.integer(q, "status", 0) <= 1) != null;
            }
            covered |= c.store.first("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                    && !LocalDate.parse(Json.str(q, "from_date")).isAfter(LocalDate.parse(day)) && !LocalDate.parse(Json.str(q, "to_date")).isBefore(LocalDate.parse(day))) != null;
            if (!covered) days.add(day, Json.obj("start", day, "is_absent", true, "week_day", d.getDayOfWeek().toString(), "shift_detail", shift));
        }
        return Reply.ok(Json.obj("data", days));
    }

    // ---- forms --------------------------------------------------------------------------------

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    /** The parts of a multipart form by name, in order (a name the app repeats has several values). */
    static Map<String, List<String>> form(Call c) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        Matcher m = PART.matcher(c.text());
        while (m.find()) out.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
        return out;
    }

    private static final Pattern FILE_HEAD = Pattern.compile(
            "name=\"([^\"]+)\"; filename=\"([^\"]*)\"(?:\\r\\n(?:Content-Type: ([^\\r\\n]+)|[^\\r\\n]*))*", Pattern.CASE_INSENSITIVE);

    /** The file parts of a multipart form, in order: {part, file_name, content_type, data (its bytes in Base64)}. */
    static List<JsonObject> files(Call c) {
        List<JsonObject> out = new ArrayList<>();
        String type = c.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        for (String part : ("\r\n" + new String(c.bytes(), StandardCharsets.ISO_8859_1)).split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher m = FILE_HEAD.matcher(sep < 0 ? "" : part.substring(0, sep));
            if (m.find()) out.add(Json.obj("part", m.group(1), "file_name", new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    "content_type", m.group(3), "data", Base64.getEncoder().encodeToString(part.substring(sep + 4).getBytes(StandardCharsets.ISO_8859_1))));
        }
        return out;
    }

    /** The first file part named [part] that has a file name, or null. */
    static JsonObject file(Call c, String part) {
        return files(c).stream().filter(p -> part.equals(Json.str(p, "part")) && !Json.str(p, "file_name").isEmpty()).findFirst().orElse(null);
    }

    static String first(Map<String, List<String>> form, String name, String def) {
        List<String> v = form.get(name);
        return v == null || v.isEmpty() ? def : v.get(0);
    }
}
