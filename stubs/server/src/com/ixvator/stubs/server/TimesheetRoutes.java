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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * The timesheet part: my tasks with their filters, work logs added, listed and deleted,
 * timesheets made from unsubmitted logs, the task form (form 6) with its masters, new tasks and task
 * edits. Data starts from stubs/server/timesheet-seed.json (kinds not already in the store are added)
 * and grows with what the app posts. A task's logged time is the sum of its work logs (end - start).
 */
final class TimesheetRoutes implements StubServer.Area {

    /** Masters of form 6 by master type: clients, projects (each under a client) and task categories. */
    private static final Map<String, String> MASTERS = Map.of("37", "ts_clients", "38", "ts_projects", "39", "ts_categories");

    @Override
    public void register(Router r, StubServer server) {
        seed(server);
        r.get("/apiv2/auth/timesheet/ess/mytasks", TimesheetRoutes::myTasks);
        r.get("/apiv2/auth/timesheet/status/list", c -> {
            boolean onlyActive = c.queryInt("onlyActive", 0) == 1;
            return Reply.ok(Json.obj("data", arr(c.store.where("ts_statuses", s -> !onlyActive || Json.integer(s, "STATUS", 0) == 1))));
        });
        // one path serves the masters of every form: the profile's (12) are the profile part's
        r.post("/apiv2/auth/hrms/forms/getform_master_values", c -> c.queryInt("formid", 6) == ProfileRoutes.PROFILE_FORM
                ? ProfileRoutes.masterValues(c) : Reply.ok(masters(c)));
        r.post("/apiv2/auth/hrms/forms/getFormMasterValues", TimesheetRoutes::dependentMasters);
        r.get("/apiv2/onbording/getformfield", TimesheetRoutes::taskForm);
        r.post("/api/v2/timesheet/log_add_dynamic_form", TimesheetRoutes::addLog);
        r.get("/apiv2/auth/timesheet/ess/log-detail", TimesheetRoutes::taskDetail);
        r.post("/apiv2/auth/hrms/timesheet/log_delete", TimesheetRoutes::deleteLogs);
        r.post("/apiv2/auth/hrms/timesheet/reportdatatasklog", TimesheetRoutes::unsubmittedLogs);
        r.post("/apiv2/auth/hrms/timesheet/add_timesheet_dynamic", TimesheetRoutes::createTimesheet);
        r.post("/apiv2/auth/timesheet/ess/addTask", c -> saveTask(c, false));
        r.post("/apiv2/auth/timesheet/ess/editTask", c -> saveTask(c, true));
        r.post("/apiv1/api/v2/timesheet/reportdatatasklog", TimesheetRoutes::myTimeLogs);
    }

    /** Adds the kinds of timesheet-seed.json (beside the server's seed) that the store does not have yet. */
    static void seed(StubServer server) {
        try {
            server.store().addSeed(server.seedFile("timesheet-seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read timesheet-seed.json", e);
        }
    }

    // ---------------------------------------------------------------- tasks

    private static int empId(Call c) {
        return Json.integer(c.user(), "employee_id", Json.integer(c.user(), "user_emp_id", -1));
    }

    private static boolean completed(Call c, JsonObject task) {
        JsonObject status = c.store.byId("ts_statuses", "ID", Json.integer(task, "STATUS_ID", -1));
        return status != null && Json.integer(status, "PARENT_STATUS_ID", 0) == 3;
    }

    private static boolean overdue(Call c, JsonObject task) {
        String due = Json.str(task, "DUE_DATE");
        return due != null && !due.isEmpty() && due.compareTo(today()) < 0 && !completed(c, task);
    }

    private static Reply myTasks(Call c) {
        int me = empId(c);
        String view = c.query("filterTask");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : c.store.all("ts_tasks")) {
            if (Json.integer(t, "IS_DELETED", 0) == 1) continue;
            boolean mine = Json.integer(t, "ASSIGNEE", -1) == me;
            if (view == null || view.isEmpty()) {
                if (!mine && Json.integer(t, "CREATED_BY", -1) != me) continue;
            } else {
                // "self..." views are the tasks assigned to me, "all..." every task of the organisation
                if (view.startsWith("self") && !mine) continue;
                if (view.endsWith("_open") && completed(c, t)) continue;
                if (view.endsWith("_completed") && !completed(c, t)) continue;
                if (view.endsWith("_overdue") && !overdue(c, t)) continue;
            }
            if (!in(c.query("priority"), t, "PRIORITY") || !in(c.query("issueType"), t, "TASK_TYPE")
                    || !in(c.query("status"), t, "STATUS_ID") || !in(c.query("Projects"), t, "PROJECT_ID")
                    || !in(c.query("Task Category"), t, "TASK_CATEGORY_ID") || !in(c.query("Clients"), t, "CLIENT_ID")) continue;
            String search = c.query("search");
            if (search != null && !search.trim().isEmpty()) {
                String q = search.trim().toLowerCase(Locale.ROOT);
                String name = String.valueOf(Json.str(t, "TASK_NAME")).toLowerCase(Locale.ROOT);
                String code = String.valueOf(Json.str(t, "TASK_CODE")).toLowerCase(Locale.ROOT);
                if (!name.contains(q) && !code.contains(q)) continue;
            }
            if (!inDateRange(c, t)) continue;
            rows.add(t);
        }
        rows.sort(Comparator.comparingInt(t -> -Json.integer(t, "ID", 0)));
        int limit = Math.max(1, c.queryInt("limit", 25));
        int page = Math.max(1, c.queryInt("page", 1));
        int totalPages = Math.max(1, (rows.size() + limit - 1) / limit);
        List<JsonObject> pageRows = rows.stream().skip((long) (page - 1) * limit).limit(limit)
                .map(t -> listRow(c, t)).collect(Collectors.toList());
        return Reply.ok(Json.obj("result", Json.obj("data", arr(pageRows), "totalPages", totalPages,
                "limit", limit, "totalRows", rows.size()), "type", c.query("view")));
    }

    /** An id list filter ("1,2"); an absent or empty filter lets every task through. */
    private static boolean in(String filter, JsonObject task, String field) {
        if (filter == null || filter.trim().isEmpty()) return true;
        String value = task.has(field) && !task.get(field).isJsonNull() ? task.get(field).getAsString() : null;
        return value != null && Arrays.stream(filter.split(",")).map(String::trim).anyMatch(value::equals);
    }

    /** startDate/endDate (the first ten characters, yyyy-MM-dd) on the creation date, a work log's date or the due date. */
    private static boolean inDateRange(Call c, JsonObject t) {
        String on = c.query("dateFilterOn");
        String start = day(c.query("startDate"));
        String end = day(c.query("endDate"));
        if (on == null || start == null || end == null) return true;
        switch (on) {
            case "created_on": return between(day(Json.str(t, "CREATED_ON")), start, end);
            case "due_date": return between(day(Json.str(t, "DUE_DATE")), start, end);
            case "timelog":
                return logsOf(c, Json.integer(t, "ID", -1)).stream().anyMatch(l -> between(day(Json.str(l, "DATE")), start, end));
            default: return true;
        }
    }

    private static String day(String s) {
        return s == null || s.length() < 10 ? null : s.substring(0, 10);
    }

    private static boolean between(String d, String start, String end) {
        return d != null && d.compareTo(start) >= 0 && d.compareTo(end) <= 0;
    }

    private static JsonObject listRow(Call c, JsonObject t) {
        JsonObject row = t.deepCopy();
        JsonObject status = c.store.byId("ts_statuses", "ID", Json.integer(t, "STATUS_ID", -1));
        row.addProperty("STATUS_DISPLAY", status == null ? null : Json.str(status, "LABEL"));
        row.addProperty("PROJECT_NAME", masterName(c, "ts_projects", t, "PROJECT_ID"));
        row.addProperty("CLIENT_NAME", masterName(c, "ts_clients", t, "CLIENT_ID"));
        JsonObject assignee = employee(c, Json.integer(t, "ASSIGNEE", -1));
        row.addProperty("EMPLOYEE_NAME", assignee == null ? null : Json.str(assignee, "emp_name"));
        row.addProperty("USER_IMAGE_PROFILE", assignee == null ? null : Json.str(assignee, "user_img"));
        // hours with the fraction in hundredths of an hour: 150 minutes is "2.50"
        int minutes = logsOf(c, Json.integer(t, "ID", -1)).stream().mapToInt(TimesheetRoutes::minutes).sum();
        row.addProperty("LOGGED_HOURS", String.format(Locale.ROOT, "%.2f", minutes / 60.0));
        return row;
    }

    private static String masterName(Call c, String kind, JsonObject t, String field) {
        if (!t.has(field) || t.get(field).isJsonNull()) return null;
        String id = t.get(field).getAsString();
        JsonObject m = c.store.first(kind, x -> id.equals(Json.str(x, "id")));
        return m == null ? null : Json.str(m, "name");
    }

    private static JsonObject employee(Call c, int empId) {
        return c.store.first("employees", e -> Json.integer(e, "employee_id", -2) == empId);
    }

    private static Reply taskDetail(Call c) {
        JsonObject t = c.store.byId("ts_tasks", "ID", c.queryInt("ID", -1));
        if (t == null || Json.integer(t, "IS_DELETED", 0) == 1) return Reply.fail(404, "Task not found");
        JsonObject d = t.deepCopy();
        List<JsonObject> logs = logsOf(c, Json.integer(t, "ID", -1));
        JsonArray timeLogs = new JsonArray();
        int total = 0, notSubmitted = 0, pending = 0, approved = 0;
        for (JsonObject l : logs) {
            int m = minutes(l);
            total += m;
            int st = Json.integer(l, "STATUS", 0);
            if (st == 0) notSubmitted += m;
            else if (st == 3) approved += m;
            else pending += m;
            JsonObject row = l.deepCopy();
            row.addProperty("TOTAL_TIME", String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60));
            row.addProperty("STATUS_DISPLAY", st == 0 ? "Not submitted" : st == 3 ? "Approved" : st == 2 ? "Rejected" : "Pending");
            timeLogs.add(row);
        }
        d.add("TIME_LOGS", timeLogs);
        d.addProperty("TOTAL_TIME", total);
        d.addProperty("NOT_SUBMITTED_HOURS", notSubmitted / 60.0);
        d.addProperty("PENDING_FOR_APPROVAL_HOURS", pending / 60.0);
        d.addProperty("TOTAL_APPROVED_HOURS", approved / 60.0);
        if (!d.has("ATTACHMENTS")) d.add("ATTACHMENTS", new JsonArray());
        if (!d.has("HISTORY")) d.add("HISTORY", new JsonArray());
        JsonObject reporter = employee(c, Json.integer(t, "CREATED_BY", -1));
        if (reporter != null) d.add("REPORTER", Json.obj("EMPLOYEE_ID", Json.integer(reporter, "employee_id", 0),
                "EMPLOYEE_NAME", Json.str(reporter, "emp_name"), "EMPLOYEE_CODE", Json.str(reporter, "emp_id"),
                "EMPLOYEE_EMAIL", Json.str(reporter, "email")));
        // the form fields without a column of their own
        JsonObject all = new JsonObject();
        for (String k : t.keySet()) if (!t.get(k).isJsonNull() && t.get(k).isJsonPrimitive()) all.addProperty(k, t.get(k).getAsString());
        d.addProperty("ALL_DETAILS", all.toString());
        return Reply.ok(d);
    }

    /** Adds a task (addTask) or changes one (editTask): a multipart form of the task's fields, or {ID, IS_DELETED: 1} to delete it. */
    private static Reply saveTask(Call c, boolean edit) {
        Map<String, String> form = form(c);
        if (form == null) {
            JsonObject req = c.body();
            JsonObject t = c.store.byId("ts_tasks", "ID", Json.integer(req, "ID", -1));
            if (t == null) return Reply.fail(404, "Task not found");
            if (Json.integer(req, "IS_DELETED", 0) == 1) {
                t.addProperty("IS_DELETED", 1);
                return Reply.ok(null, "Task deleted successfully");
            }
            return Reply.ok(null, "Nothing to change");
        }
        String name = form.getOrDefault("TASK_NAME", "").trim();
        if (name.isEmpty()) return Reply.fail(422, "Task name is required");
        JsonObject t;
        if (edit) {
            t = c.store.byId("ts_tasks", "ID", parseInt(form.get("ID"), -1));
            if (t == null || Json.integer(t, "IS_DELETED", 0) == 1) return Reply.fail(404, "Task not found");
        } else {
            t = new JsonObject();
            t.addProperty("ASSIGNEE", empId(c));
            t.addProperty("CREATED_BY", empId(c));
            t.addProperty("CREATED_ON", today());
            t.addProperty("ORG_ID", c.orgId());
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            String k = e.getKey();
            if (k.equals("ID") || k.equals("TIME_LOG") || k.equals("SOURCE") || k.startsWith("ATTACHMENTS")) continue;
            String v = e.getValue();
            if (v.matches("-?\\d+") && !k.equals("EST_TIME") && !k.equals("TASK_NAME") && !k.equals("REMARKS")) t.addProperty(k, Integer.parseInt(v));
            else t.addProperty(k, v.isEmpty() ? null : v);
        }
        if (!edit) {
            t = c.store.insert("ts_tasks", "ID", t);
            t.addProperty("TASK_CODE", "TS-" + Json.integer(t, "ID", 0));
            JsonObject log = parseObject(form.get("TIME_LOG"));
            if (log != null && log.has("DATE")) {
                Reply bad = insertLog(c, Json.integer(t, "ID", -1), log);
                if (bad != null) return bad;
            }
            return Reply.ok(Json.obj("ID", Json.integer(t, "ID", 0)), "Task created successfully");
        }
        return Reply.ok(Json.obj("ID", Json.integer(t, "ID", 0)), "Task updated successfully");
    }

    // ---------------------------------------------------------------- work logs

    private static List<JsonObject> logsOf(Call c, int taskId) {
        return c.store.where("ts_logs", l -> Json.integer(l, "TASK_ID", -2) == taskId);
    }

    /** Minutes between START_TIME and END_TIME (HH:mm[:ss]). */
    static int minutes(JsonObject log) {
        return clock(Json.str(log, "END_TIME")) - clock(Json.str(log, "START_TIME"));
    }

    private static int clock(String hms) {
        if (hms == null) return 0;
        String[] p = hms.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + (p.length > 1 ? Integer.parseInt(p[1].trim()) : 0);
    }

    private static Reply addLog(Call c) {
        JsonObject req = c.body();
        int taskId = Json.integer(req, "PARENT_ID", -1);
        JsonObject t = c.store.byId("ts_tasks", "ID", taskId);
        if (t == null || Json.integer(t, "IS_DELETED", 0) == 1) return Reply.fail(404, "Task not found");
        JsonObject log = req.has("log") && req.get("log").isJsonObject() ? req.getAsJsonObject("log") : new JsonObject();
        Reply bad = insertLog(c, taskId, log);
        return bad != null ? bad : Reply.ok(null, "Worklog added successfully");
    }

    /** Stores a work log of the caller on a task; null when stored, else the refusal. */
    private static Reply insertLog(Call c, int taskId, JsonObject log) {
        String date = Json.str(log, "DATE");
        String start = Json.str(log, "START_TIME");
        String end = Json.str(log, "END_TIME");
        if (date == null || start == null || end == null) return Reply.fail(422, "Date, start time and end time are required");
        if (clock(end) <= clock(start)) return Reply.fail(422, "End time must be after start time");
        c.store.insert("ts_logs", "ID", Json.obj("TASK_ID", taskId, "EMPLOYEE_ID", empId(c), "DATE", date,
                "START_TIME", start, "END_TIME", end, "STATUS", 0, "IS_MAPPED", 0));
        return null;
    }

    /** Deletes the caller's logs that are not yet in a timesheet. */
    private static Reply deleteLogs(Call c) {
        Set<Integer> ids = new TreeSet<>();
        JsonElement list = c.body().get("LOG_IDS");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsInt());
        int me = empId(c);
        for (int id : ids) {
            JsonObject l = c.store.byId("ts_logs", "ID", id);
            if (l == null) return Reply.fail(404, "Worklog not found");
            if (Json.integer(l, "EMPLOYEE_ID", -1) != me) return Reply.fail(403, "Only your own worklogs can be deleted");
            if (Json.integer(l, "IS_MAPPED", 0) != 0) return Reply.fail(422, "A worklog in a timesheet cannot be deleted");
        }
        if (ids.isEmpty()) return Reply.fail(422, "No worklog selected");
        c.store.remove("ts_logs", l -> ids.contains(Json.integer(l, "ID", -1)));
        return Reply.ok(null, "Worklog deleted successfully");
    }

    /** The caller's logs not yet in a timesheet, by task, for the tasks asked (is_parent_id) and the dates (start_date..end_date). */
    private static Reply unsubmittedLogs(Call c) {
        JsonObject req = c.body();
        Set<Integer> tasks = new TreeSet<>();
        JsonElement ids = req.get("is_parent_id");
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) tasks.add(e.getAsInt());
        String start = day(Json.str(req, "start_date"));
        String end = day(Json.str(req, "end_date"));
        int me = empId(c);
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject l : c.store.all("ts_logs")) {
            int taskId = Json.integer(l, "TASK_ID", -1);
            if (Json.integer(l, "EMPLOYEE_ID", -1) != me || Json.integer(l, "IS_MAPPED", 0) != 0) continue;
            if (!tasks.isEmpty() && !tasks.contains(taskId)) continue;
            if (start != null && end != null && !between(day(Json.str(l, "DATE")), start, end)) continue;
            JsonObject t = c.store.byId("ts_tasks", "ID", taskId);
            if (t == null || Json.integer(t, "IS_DELETED", 0) == 1) continue;
            JsonObject group = out.computeIfAbsent(String.valueOf(taskId), k -> Json.obj(
                    "TASK_NAME", Json.str(t, "TASK_NAME"), "TASK_CODE", Json.str(t, "TASK_CODE"),
                    "CLIENT_ID", Json.str(t, "CLIENT_ID"),
                    "CLIENT_NAME", masterName(c, "ts_clients", t, "CLIENT_ID"),
                    "PROJECT_ID", Json.integer(t, "PROJECT_ID", 0), "PROJECT_NAME", masterName(c, "ts_projects", t, "PROJECT_ID"),
                    "taskLogs", new JsonObject()));
            int m = minutes(l);
            group.getAsJsonObject("taskLogs").add(String.valueOf(Json.integer(l, "ID", 0)), Json.obj(
                    "DATE", Json.str(l, "DATE"), "START_TIME", Json.str(l, "START_TIME"), "END_TIME", Json.str(l, "END_TIME"),
                    "TIME_SPEND", String.format(Locale.ROOT, "%02d:%02d:00", m / 60, m % 60), "TASK_NAME", Json.str(t, "TASK_NAME"),
                    "TASK_CODE", Json.str(t, "TASK_CODE"), "EMPLOYEE_ID", String.valueOf(me), "IS_MAPPED", "0",
                    "PARENT_ID", taskId, "logstatus", "Not submitted"));
        }
        JsonObject data = new JsonObject();
        out.forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * My time logs (hrms My timesheets), newest first, page (from 0) of paginate, in start_date..end_date
     * when both are given, of one log status (log_status: 0 not submitted, 1 pending, 2 rejected, 3 approved) when given.
     */
    private static Reply myTimeLogs(Call c) {
        JsonObject req = c.body();
        int me = Json.integer(req, "employee_id", empId(c));
        String start = day(Json.str(req, "start_date"));
        String end = day(Json.str(req, "end_date"));
        String status = Json.str(req, "log_status");
        List<JsonObject> logs = c.store.where("ts_logs", l -> Json.integer(l, "EMPLOYEE_ID", -1) == me
                && (start == null || end == null || between(day(Json.str(l, "DATE")), start, end))
                && (status == null || status.equals(String.valueOf(Json.integer(l, "STATUS", 0)))));
        logs.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "DATE") + Json.str(l, "START_TIME")).reversed());
        int size = Math.max(1, Json.integer(req, "paginate", 10));
        int page = Math.max(0, Json.integer(req, "page", 0));
        JsonObject out = new JsonObject();
        for (JsonObject l : logs.stream().skip((long) page * size).limit(size).collect(Collectors.toList())) {
            JsonObject t = c.store.byId("ts_tasks", "ID", Json.integer(l, "TASK_ID", -1));
            int m = minutes(l);
            int st = Json.integer(l, "STATUS", 0);
            out.add(String.valueOf(Json.integer(l, "ID", 0)), Json.obj("DATE", Json.str(l, "DATE"),
                    "START_TIME", Json.str(l, "START_TIME"), "END_TIME", Json.str(l, "END_TIME"),
                    "TIME_SPEND", String.format(Locale.ROOT, "%02d:%02d:00", m / 60, m % 60),
                    "TASK_NAME", t == null ? null : Json.str(t, "TASK_NAME"),
                    "PROJECT_NAME", t == null ? null : masterName(c, "ts_projects", t, "PROJECT_ID"),
                    "CLIENT_ID", t == null || !t.has("CLIENT_ID") ? null : t.get("CLIENT_ID").getAsString(),
                    "EMPLOYEE_ID", String.valueOf(me), "IS_MAPPED", String.valueOf(Json.integer(l, "IS_MAPPED", 0)),
                    "logstatus", st == 0 ? "Not submitted" : st == 3 ? "Approved" : st == 2 ? "Rejected" : "Pending"));
        }
        return Reply.ok(Json.obj("header_value", out));
    }

    /** A timesheet of the listed logs (loglist "3,4"): each must be the caller's and not in another timesheet. */
    private static Reply createTimesheet(Call c) {
        JsonObject req = c.body();
        String name = Json.str(req, "TIMESHEET_NAME");
        if (name == null || name.trim().isEmpty()) return Reply.fail(422, "Timesheet name is required");
        List<Integer> ids = new ArrayList<>();
        String list = Json.str(req, "loglist");
        if (list != null) for (String s : list.split(",")) if (!s.trim().isEmpty()) ids.add(Integer.parseInt(s.trim()));
        if (ids.isEmpty()) return Reply.fail(422, "Select at least one worklog");
        int me = empId(c);
        List<JsonObject> logs = new ArrayList<>();
        for (int id : ids) {
            JsonObject l = c.store.byId("ts_logs", "ID", id);
            if (l == null || Json.integer(l, "EMPLOYEE_ID", -1) != me) return Reply.fail(404, "Worklog not found");
            if (Json.integer(l, "IS_MAPPED", 0) != 0) return Reply.fail(422, "A worklog is already in a timesheet");
            logs.add(l);
        }
        JsonArray logIds = new JsonArray();
        ids.forEach(logIds::add);
        JsonObject sheet = c.store.insert("ts_timesheets", "ID", Json.obj("TIMESHEET_NAME", name.trim(), "EMPLOYEE_ID", me,
                "LOG_IDS", logIds, "STATUS", 1, "SOURCE", Json.str(req, "SOURCE")));
        for (JsonObject l : logs) {
            l.addProperty("IS_MAPPED", 1);
            l.addProperty("STATUS", 1);
            l.addProperty("TIMESHEET_ID", Json.integer(sheet, "ID", 0));
        }
        return Reply.ok(Json.obj("ID", Json.integer(sheet, "ID", 0)), "Timesheet created successfully");
    }

    // ---------------------------------------------------------------- form 6 and its masters

    private static JsonObject masters(Call c) {
        JsonObject out = new JsonObject();
        MASTERS.forEach((type, kind) -> out.add(type, arr(c.store.all(kind).stream()
                .map(m -> Json.obj("id", Json.str(m, "id"), "name", Json.str(m, "name"))).collect(Collectors.toList()))));
        return out;
    }

    /** The values of a dependent field: the projects of the chosen client (changeid). */
    private static Reply dependentMasters(Call c) {
        JsonObject req = c.body();
        String type = req.has("master_type") && !req.get("master_type").isJsonNull() ? req.get("master_type").getAsString() : null;
        String kind = type == null ? null : MASTERS.get(type);
        if (kind == null) return Reply.ok(new JsonObject());
        String parent = req.has("changeid") && !req.get("changeid").isJsonNull() ? req.get("changeid").getAsString() : null;
        List<JsonObject> values = c.store.where(kind, m -> parent == null || !m.has("client_id") || parent.equals(Json.str(m, "client_id")));
        // the field that changes lists the values of the field that depends on it
        JsonObject out = new JsonObject();
        for (JsonObject f : c.store.all("ts_form_fields")) {
            if (String.valueOf(Json.integer(f, "CHANGEABLEMASTER", -1)).equals(type) && !Json.str(f, "FIELD_SLUG").equals(Json.str(req, "FIELD_SLUG"))) {
                String depType = String.valueOf(Json.integer(f, "master_type", 0));
                String depKind = MASTERS.get(depType);
                if (depKind != null) out.add(depType, arr(c.store.where(depKind, m -> parent == null || parent.equals(Json.str(m, "client_id")))
                        .stream().map(m -> Json.obj("id", Json.str(m, "id"), "name", Json.str(m, "name"))).collect(Collectors.toList())));
            }
        }
        out.add(type, arr(values.stream().map(m -> Json.obj("id", Json.str(m, "id"), "name", Json.str(m, "name"))).collect(Collectors.toList())));
        return Reply.ok(out);
    }

    private static Reply taskForm(Call c) {
        // one path serves every dynamic form: the asset request form (22) is the asset part's, the
        // probation feedback form (36) the requests part's
        if (c.queryInt("form_id", 6) == AssetRoutes.FORM_ID) return AssetRoutes.form(c);
        if (c.queryInt("form_id", 6) == TaskRoutes.FORM_ID) return TaskRoutes.taskForm(c);
        if (c.queryInt("form_id", 6) == RequestRoutes.PROBATION_FORM_ID) return RequestRoutes.probationForm(c);
        JsonObject fields = new JsonObject();
        for (JsonObject f : c.store.all("ts_form_fields")) fields.add(Json.str(f, "FIELD_SLUG"), f);
        // form 6 has one section, the time log's fields (the task form and My timesheets' add-log sheet both show it)
        return Reply.ok(Json.obj("master_values", masters(c), "formfields", Json.obj("Add Time Logs__add_time_logs__7309__1__1", fields)));
    }

    // ---------------------------------------------------------------- helpers

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject parseObject(String s) {
        try {
            JsonElement e = s == null ? null : JsonParser.parseString(s);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The text fields of a multipart/form-data body (files left out); null when the body is not multipart. */
    static Map<String, String> form(Call c) {
        String type = c.header("content-type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        Map<String, String> out = new LinkedHashMap<>();
        String body = new String(c.bytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            if (head.contains("filename=")) continue;
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
