package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The performance part (pms and engage base URLs): objectives and key results with
 * check-ins and their approval, reviews, appreciations, continuous feedback and 1:1 meetings.
 * Its data starts from stubs/server/pms-seed.json (kinds not already in the store are added) and
 * grows with what the app posts. A key result's progress is computed from its latest check-in
 * that was not rejected; an objective's from the average of its key results.
 */
final class PmsRoutes implements StubServer.Area {

    @Override
    public void register(Router r, StubServer server) {
        seed(server);
        // objectives and key results
        r.post("/common/hrms/get-form-master", PmsRoutes::formMaster);
        r.post("/common/get-form-master", PmsRoutes::formMaster);
        // the organisation's extra feedback fields (form 71): none are configured
        r.get("/common/get-form-field", c -> Reply.ok(new JsonObject()));
        r.get("/common/okr/get-kr-progress-levels", c -> Reply.ok(arr(c.store.all("pms_kr_levels"))));
        r.get("/admin/cycle/getCycleList", PmsRoutes::cycles);
        r.post("/admin/org_config/getobjcyclequarter", PmsRoutes::quarters);
        r.get("/performance/objective/get-obj-input-types", c -> Reply.ok(Json.obj(
                "objective_types", arr(c.store.all("pms_objective_types")), "objective_input_types", arr(c.store.all("pms_input_types")))));
        r.post("/common/okr/get-objective-list", PmsRoutes::objectiveList);
        r.post("/common/okr/create-kr", PmsRoutes::createKeyResults);
        r.get("/common/okr/get-kr-details", PmsRoutes::keyResultDetails);
        r.post("/performance/keyresult/update", PmsRoutes::checkIn);
        r.post("/admin/objective/okr/history", PmsRoutes::checkInHistory);
        r.post("/performance/objective/updateApprovalRequest", PmsRoutes::approveCheckIn);
        r.post("/admin/objective-key-result-delete", c -> {
            int id = Json.integer(c.body(), "ID", -1);
            int n = c.store.remove("pms_key_results", kr -> Json.integer(kr, "kr_id", -2) == id);
            return n == 0 ? Reply.fail(404, "Key result not found") : Reply.ok(null, "Key result deleted");
        });
        // reviews
        r.get("/admin/user/getMenus", PmsRoutes::menus);
        r.get("/employee/reviewList", PmsRoutes::reviewList);
        r.get("/admin/employeeReviewDetails", PmsRoutes::reviewDetail);
        r.get("/admin/complete-target-setting", PmsRoutes::targetSetting);
        // the performance library (review settings)
        r.get("/admin/section/getSection", PmsRoutes::kraLibrary);
        r.get("/admin/attribute/attributeList", PmsRoutes::kpiLibrary);
        r.get("/admin/structure/getStructureList", PmsRoutes::structures);
        // appreciations
        r.get("/admin/badge-master/list", c -> {
            List<JsonObject> rows = c.store.where("pms_badges", b -> Json.integer(b, "STATUS", 0) == 1);
            return Reply.ok(Json.obj("COUNT", rows.size(), "ROWS", arr(rows)));
        });
        r.get("/admin/employee/search", PmsRoutes::employeeSearch);
        r.post("/admin/appreciation/create", PmsRoutes::appreciate);
        r.get("/admin/appreciation/list", PmsRoutes::appreciations);
        // continuous feedback
        r.get("/admin/org-rating-skill/list", c -> {
            List<JsonObject> rows = c.store.where("pms_skills", s -> Json.integer(s, "STATUS", 0) == 1);
            return Reply.ok(Json.obj("TOTAL", rows.size(), "ROWS", arr(rows)));
        });
        r.post("/admin/feedback/create", PmsRoutes::giveFeedback);
        r.get("/admin/feedback/list", PmsRoutes::feedbackList);
        // 1:1 meetings
        r.post("/admin/meeting/create/google-meet", PmsRoutes::googleMeet);
        r.post("/admin/meeting/create", c -> saveMeeting(c, null));
        r.post("/admin/meeting/reschedule", c -> saveMeeting(c, Json.integer(c.body(), "MEETING_ID", -1)));
        r.post("/admin/meeting/list", PmsRoutes::meetingList);
        r.get("/admin/meeting/{meetingId}", PmsRoutes::meetingDetail);
        r.post("/admin/meeting/update", PmsRoutes::updateMeeting);
        r.post("/admin/meeting/remark/create", PmsRoutes::remark);
    }

    /** Adds the kinds of pms-seed.json (beside the server's seed) that the store does not have yet. */
    static void seed(StubServer server) {
        Store store = server.store();
        try {
            store.addSeed(server.seedFile("pms-seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read pms-seed.json", e);
        }
        // the More menu's entry for objectives and key results (reviews are already listed there)
        if (store.first("menus", m -> "objective".equals(Json.str(m, "action"))) == null
                && store.first("menus", m -> Json.integer(m, "id", -1) == 20) != null) {
            store.insert("menus", Json.obj("org_id", 1, "parent_id", 20, "name", "Objectives", "action", "objective",
                    "icon_class", "ic_objective", "sort", 11));
        }
    }

    // ---------------------------------------------------------------- objectives and key results

    private static Reply formMaster(Call c) {
        // form 12 is the objectives form: its year list
        return Reply.ok(Json.obj("objectiveYear", arr(c.store.all("pms_years"))));
    }

    private static Reply cycles(Call c) {
        String year = c.query("cycle_year");
        List<JsonObject> rows = c.store.where("pms_cycles", cy -> year == null || year.equals(Json.str(cy, "APPRAISAL_CYCLE_YEAR")));
        return Reply.ok(arr(rows));
    }

    private static Reply quarters(Call c) {
        int cid = Json.integer(c.body(), "cycle_id", -1);
        List<JsonObject> rows = c.store.where("pms_quarters", q -> Json.integer(q, "CID", -2) == cid);
        String today = day(new Date());
        JsonObject current = null;
        for (JsonObject q : rows) {
            if (today.compareTo(Json.str(q, "START_DATE")) >= 0 && today.compareTo(Json.str(q, "END_DATE")) <= 0) current = q;
        }
        if (current == null && !rows.isEmpty()) current = rows.get(rows.size() - 1);
        return Reply.ok(Json.obj("data", arr(rows),
                "current_date_qtr", current == null ? null : Json.str(current, "OBJECTIVE_MODULE"),
                "current_date_qtr_id", current == null ? null : current.get("QUARTER")));
    }

    private static Reply objectiveList(Call c) {
        JsonObject req = c.body();
        int empId = empId(c.user());
        Integer parent = req.has("parent_id") && !req.get("parent_id").isJsonNull() ? req.get("parent_id").getAsInt() : null;
        int cycle = Json.integer(req, "cycle", -1);
        int quarter = Json.integer(req, "quarter", -1);
        JsonArray rows = new JsonArray();
        for (JsonObject o : c.store.all("pms_objectives")) {
            boolean mine = parent == null
                    ? Json.integer(o, "owner_emp_id", -1) == empId && isNull(o, "parent_id")
                    && Json.integer(o, "CID", -1) == cycle && Json.integer(o, "QUARTER", -1) == quarter
                    : Json.integer(o, "parent_id", -1) == parent;
            if (mine) rows.add(objectiveRow(c.store, o));
        }
        if (parent != null) {
            JsonObject obj = c.store.byId("pms_objectives", "ID", parent);
            for (JsonObject kr : c.store.where("pms_key_results", k -> Json.integer(k, "obj_id", -1) == parent)) {
                rows.add(keyResultRow(c.store, kr, obj, c.user()));
            }
        }
        return Reply.ok(Json.obj("dataRows", rows, "meta", Json.obj("isPaginated", 1, "totalCount", rows.size())));
    }

    private static JsonObject objectiveRow(Store store, JsonObject o) {
        int id = Json.integer(o, "ID", -1);
        JsonObject owner = store.byId("employees", "user_emp_id", o.get("owner_emp_id"));
        JsonObject dep = owner == null ? null : store.byId("departments", Json.str(owner, "department"));
        double pct = objectivePercent(store, id);
        return Json.obj("ID", id, "OBJ_ID", id, "IS_KR", 0, "OBJ_NAME", Json.str(o, "OBJ_NAME"),
                "OBJ_CHILDREN", store.where("pms_objectives", x -> Json.integer(x, "parent_id", -1) == id).size(),
                "KR_CHILDREN", store.where("pms_key_results", k -> Json.integer(k, "obj_id", -1) == id).size(),
                "OWNER_FULL_NAME", owner == null ? null : Json.str(owner, "emp_name"),
                "EMPLOYEE_ID", o.get("owner_emp_id"), "DEPARTMENT_NAME", dep == null ? null : Json.str(dep, "name"),
                "USER_PROFILE_IMAGE", owner == null ? null : Json.str(owner, "user_img"),
                "OVERALL_PERCENTAGE", pct, "objective_for", Json.str(o, "objective_for"),
                "common_item_name", dep == null ? null : Json.str(dep, "name"),
                "OBJ_END_DATE", Json.str(o, "OBJ_END_DATE"), "color_code", colour(pct), "color_code_label", label(pct));
    }

    private static JsonObject keyResultRow(Store store, JsonObject kr, JsonObject obj, JsonObject user) {
        int krId = Json.integer(kr, "kr_id", -1);
        double pct = keyResultPercent(store, kr);
        JsonObject unit = unitOf(store, kr);
        JsonObject measure = measureOf(store, kr);
        boolean owner = obj != null && Json.integer(obj, "owner_emp_id", -1) == empId(user);
        boolean manager = obj != null && isManagerOf(store, user, Json.integer(obj, "owner_emp_id", -1));
        JsonObject latest = latestCheckIn(store, krId);
        return Json.obj("ID", krId, "OBJ_ID", kr.get("obj_id"), "IS_KR", 1, "KR_NAME", Json.str(kr, "KR_NAME"),
                "OBJ_NAME", obj == null ? null : Json.str(obj, "OBJ_NAME"), "OBJ_CHILDREN", 0, "KR_CHILDREN", 0,
                "OVERALL_PERCENTAGE", pct, "start_target", Json.str(kr, "start_target"), "end_target", Json.str(kr, "end_target"),
                "checkin_value", latest == null ? null : Json.str(latest, "checkin_value"),
                "input_type_name", measure == null ? null : Json.str(measure, "label"), "unit_name", unit == null ? null : Json.str(unit, "label"),
                "OBJ_END_DATE", obj == null ? null : Json.str(obj, "OBJ_END_DATE"),
                "color_code", colour(pct), "color_code_label", label(pct),
                "checkin_authority", owner, "approval_authority", manager, "modify_authority", owner);
    }

    /** The unit of a key result (number, percentage, currency, date): its kr_type. */
    private static JsonObject unitOf(Store store, JsonObject kr) {
        return store.first("pms_input_types", t -> Json.integer(t, "value", -1) == Json.integer(kr, "kr_type", 0));
    }

    /** How a key result is measured (increase, decrease, controlled, milestone): its kr_input_type, a type or a sub-option. */
    private static JsonObject measureOf(Store store, JsonObject kr) {
        int v = Json.integer(kr, "kr_input_type", 0);
        for (JsonObject t : store.all("pms_objective_types")) {
            if (Json.integer(t, "value", -1) == v) return t;
            if (t.has("sub_options") && t.get("sub_options").isJsonArray()) {
                for (JsonElement sub : t.getAsJsonArray("sub_options")) {
                    if (Json.integer(sub.getAsJsonObject(), "value", -1) == v) return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Reply createKeyResults(Call c) {
        JsonObject req = c.body();
        int objId = Json.integer(req, "obj_id", -1);
        JsonObject obj = c.store.byId("pms_objectives", "ID", objId);
        if (obj == null) return Reply.fail(404, "Objective not found");
        if (Json.integer(obj, "owner_emp_id", -1) != empId(c.user())) return Reply.fail(403, "Only the owner adds key results");
        JsonArray kras = req.has("kras") && req.get("kras").isJsonArray() ? req.getAsJsonArray("kras") : new JsonArray();
        if (kras.isEmpty()) return Reply.fail(422, "Add at least one key result");
        for (JsonElement e : kras) {
            JsonObject k = e.getAsJsonObject();
            String name = Json.str(k, "kr_name");
            if (name == null || name.trim().isEmpty()) return Reply.fail(422, "Key result name is required");
            c.store.insert("pms_key_results", "kr_id", Json.obj("obj_id", objId, "KR_NAME", name,
                    "kr_input_type", k.get("kr_input_type"), "kr_type", k.get("kr_type"),
                    "start_target", Json.str(k, "start_target"),
                    "end_target", Json.str(k, "end_target") != null ? Json.str(k, "end_target") : Json.str(k, "single_target"),
                    "current_value", Json.str(k, "start_target")));
        }
        return Reply.ok(null, kras.size() + " key result(s) added");
    }

    private static Reply keyResultDetails(Call c) {
        int krId = c.queryInt("kr_id", -1);
        JsonObject kr = c.store.byId("pms_key_results", "kr_id", krId);
        if (kr == null) return Reply.fail(404, "Key result not found");
        JsonObject obj = c.store.byId("pms_objectives", "ID", kr.get("obj_id"));
        JsonObject owner = obj == null ? null : c.store.byId("employees", "user_emp_id", obj.get("owner_emp_id"));
        JsonObject unit = unitOf(c.store, kr);
        JsonObject measure = measureOf(c.store, kr);
        JsonArray latest = new JsonArray();
        for (JsonObject ch : c.store.where("pms_checkins", x -> Json.integer(x, "kr_id", -1) == krId && Json.integer(x, "is_approved", 0) != 2)) {
            latest.add(Json.obj("checkin_value", Json.str(ch, "checkin_value"), "remarks", Json.str(ch, "REMARKS"),
                    "attachment_urls", ch.get("attachment_urls"), "checkin_time", Json.str(ch, "datetime")));
        }
        JsonObject details = Json.obj("kr_id", krId, "obj_id", kr.get("obj_id"), "KR_NAME", Json.str(kr, "KR_NAME"),
                "OBJ_NAME", obj == null ? null : Json.str(obj, "OBJ_NAME"), "OWNER_ID", obj == null ? null : obj.get("owner_emp_id"),
                "OWNER_NAME", owner == null ? null : Json.str(owner, "emp_name"), "kr_input_type", kr.get("kr_input_type"),
                "kr_type", Json.str(kr, "kr_type"), "start_target", Json.str(kr, "start_target"), "end_target", Json.str(kr, "end_target"),
                "input_type_name", measure == null ? null : Json.str(measure, "label"), "unit_symbol", unit == null ? null : Json.str(unit, "symbol"),
                "unit_type_name", unit == null ? null : Json.str(unit, "label"), "unit_type_slug", unit == null ? null : Json.str(unit, "type"),
                "kr_achievement_percentage", String.valueOf(keyResultPercent(c.store, kr)));
        return Reply.ok(Json.obj("latest_kr_checkin", latest, "kr_details", Json.arr(List.of(details))));
    }

    /** The owner's check-in: the value reached, a number, or for a date key result the date as the app sends it. */
    private static Reply checkIn(Call c) {
        JsonObject req = c.body();
        int krId = Json.integer(req, "kr_ID", -1);
        JsonObject kr = c.store.byId("pms_key_results", "kr_id", krId);
        if (kr == null) return Reply.fail(404, "Key result not found");
        String value = Json.str(req, "checkin_value");
        boolean dated = "date".equals(Json.str(unitOf(c.store, kr), "type"));
        if (value == null || (dated ? value.trim().isEmpty() : parse(value) == null)) return Reply.fail(422, "Enter the value reached");
        JsonObject obj = c.store.byId("pms_objectives", "ID", kr.get("obj_id"));
        if (obj == null || Json.integer(obj, "owner_emp_id", -1) != empId(c.user())) return Reply.fail(403, "Only the owner checks in");
        JsonObject quarter = c.store.first("pms_quarters", q -> Json.integer(q, "CID", -1) == Json.integer(obj, "CID", -2)
                && Json.integer(q, "QUARTER", -1) == Json.integer(obj, "QUARTER", -2));
        JsonObject saved = c.store.insert("pms_checkins", "kr_update_id", Json.obj("kr_id", krId, "obj_id", kr.get("obj_id"),
                "checkin_value", value, "REMARKS", Json.str(req, "REMARKS"), "progress", Json.str(req, "progress"),
                "attachment_urls", req.has("attachments") && req.get("attachments").isJsonArray() ? req.get("attachments") : new JsonArray(),
                "employee_emp_id", empId(c.user()), "datetime", now(), "is_approved", 0,
                "obj_cycle", Json.str(obj, "CID"), "obj_cycle_quarter", quarter == null ? null : quarter.get("QUARTER")));
        kr.addProperty("current_value", value);
        return Reply.ok(saved, "Checked in");
    }

    private static Reply checkInHistory(Call c) {
        JsonObject req = c.body();
        int krId = Json.integer(req, "KRA_ID", -1);
        int status = Json.integer(req, "is_approved", 0);
        JsonArray out = new JsonArray();
        for (JsonObject ch : c.store.where("pms_checkins", x -> Json.integer(x, "kr_id", -1) == krId && Json.integer(x, "is_approved", 0) == status)) {
            JsonObject by = c.store.byId("employees", "user_emp_id", ch.get("employee_emp_id"));
            JsonObject approver = ch.has("approved_by") ? c.store.byId("employees", "user_emp_id", ch.get("approved_by")) : null;
            out.add(Json.obj("kr_update_id", ch.get("kr_update_id"), "obj_id", ch.get("obj_id"), "obj_cycle", Json.str(ch, "obj_cycle"),
                    "obj_cycle_quarter", ch.get("obj_cycle_quarter"), "start_target", Json.str(ch, "checkin_value"),
                    "datetime", Json.str(ch, "datetime"), "EMPLOYEE_NAME", by == null ? null : Json.str(by, "emp_name"),
                    "REMARKS", Json.str(ch, "REMARKS"), "attachment_urls", ch.get("attachment_urls"),
                    "can_approve", status == 0 && isManagerOf(c.store, c.user(), Json.integer(ch, "employee_emp_id", -1)) ? 1 : 0,
                    "approved_by", empId(c.user()), "APPROVER_NAME", approver == null ? null : Json.str(approver, "emp_name"),
                    "approved_on", Json.str(ch, "approved_on")));
        }
        return Reply.ok(out);
    }

    private static Reply approveCheckIn(Call c) {
        JsonObject req = c.body();
        JsonObject ch = c.store.byId("pms_checkins", "kr_update_id", Json.str(req, "kr_update_id"));
        if (ch == null) return Reply.fail(404, "Check-in not found");
        if (!isManagerOf(c.store, c.user(), Json.integer(ch, "employee_emp_id", -1))) return Reply.fail(403, "Only the reporting manager approves");
        if (Json.integer(ch, "is_approved", 0) != 0) return Reply.fail(409, "Check-in already decided");
        int decision = Json.integer(req, "is_approved", 0);
        if (decision != 1 && decision != 2) return Reply.fail(422, "Approve (1) or reject (2)");
        ch.addProperty("is_approved", decision);
        ch.addProperty("approved_by", empId(c.user()));
        ch.addProperty("approved_on", Json.str(req, "approved_on") != null ? Json.str(req, "approved_on") : now());
        if (decision == 2) {
            // a rejected check-in no longer counts: the key result falls back to the latest one left
            JsonObject kr = c.store.byId("pms_key_results", "kr_id", ch.get("kr_id"));
            JsonObject latest = latestCheckIn(c.store, Json.integer(ch, "kr_id", -1));
            if (kr != null) kr.addProperty("current_value", latest == null ? Json.str(kr, "start_target") : Json.str(latest, "checkin_value"));
        }
        return Reply.ok(null, decision == 1 ? "Check-in approved" : "Check-in rejected");
    }

    private static JsonObject latestCheckIn(Store store, int krId) {
        JsonObject last = null;
        for (JsonObject ch : store.where("pms_checkins", x -> Json.integer(x, "kr_id", -1) == krId && Json.integer(x, "is_approved", 0) != 2)) last = ch;
        return last;
    }

    /** (current - start) / (end - start) as a percentage, held between 0 and 100, one decimal. */
    static double keyResultPercent(Store store, JsonObject kr) {
        JsonObject latest = latestCheckIn(store, Json.integer(kr, "kr_id", -1));
        Double start = parse(Json.str(kr, "start_target")), end = parse(Json.str(kr, "end_target"));
        Double cur = latest == null ? start : parse(Json.str(latest, "checkin_value"));
        if (start == null || end == null || cur == null || end.equals(start)) return 0;
        double p = (cur - start) / (end - start) * 100;
        return Math.round(Math.max(0, Math.min(100, p)) * 10) / 10.0;
    }

    private static double objectivePercent(Store store, int objId) {
        List<JsonObject> krs = store.where("pms_key_results", k -> Json.integer(k, "obj_id", -1) == objId);
        if (krs.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject kr : krs) sum += keyResultPercent(store, kr);
        return Math.round(sum / krs.size() * 10) / 10.0;
    }

    private static String colour(double pct) {
        return pct >= 70 ? "#2E7D32" : pct >= 40 ? "#F9A825" : "#C62828";
    }

    private static String label(double pct) {
        return pct >= 70 ? "On track" : pct >= 40 ? "At risk" : "Off track";
    }

    // ---------------------------------------------------------------- reviews

    /**
     * The performance menus for the caller: team entries for whoever has reports, organisation
     * and configuration entries for an administrator (role 8).
     */
    private static Reply menus(Call c) {
        boolean manager = !c.store.where("employees", e -> String.valueOf(empId(c.user())).equals(Json.str(e, "reporting_emp_id"))).isEmpty();
        boolean admin = Json.inArray(c.user(), "role_ids", 8);
        return Reply.ok(Json.obj("menu", visibleMenus(c.store.all("pms_menus"), manager, admin)));
    }

    private static JsonArray visibleMenus(List<JsonObject> items, boolean manager, boolean admin) {
        JsonArray out = new JsonArray();
        for (JsonObject m : items) {
            String who = Json.str(m, "for");
            if ("manager".equals(who) && !manager || "admin".equals(who) && !admin) continue;
            JsonObject copy = Json.without(m, "for", "children");
            List<JsonObject> children = new ArrayList<>();
            if (m.has("children") && m.get("children").isJsonArray()) {
                for (JsonElement e : m.getAsJsonArray("children")) children.add(e.getAsJsonObject());
            }
            copy.add("children", visibleMenus(children, manager, admin));
            out.add(copy);
        }
        return out;
    }

    private static Reply reviewList(Call c) {
        int me = empId(c.user());
        // the self tab asks isSelf=1; the team and organisation tabs ask isOrganization=1: the
        // reviews the caller approves (as reporting manager or named approver)
        boolean others = "1".equals(c.query("isOrganization"));
        int page = c.queryInt("page", 0), limit = c.queryInt("limit", 20);
        String cycle = c.query("cycle_id");
        List<JsonObject> rows = c.store.where("pms_reviews", rv -> {
            boolean who = !others ? Json.integer(rv, "EMPLOYEE_ID", -1) == me
                    : isManagerOf(c.store, c.user(), Json.integer(rv, "EMPLOYEE_ID", -1)) || Json.integer(rv, "approver_emp_id", -1) == me;
            return who && (cycle == null || cycle.equals(Json.str(rv, "CYCLE_ID")));
        });
        JsonArray out = new JsonArray();
        for (int i = page * limit; i < Math.min(rows.size(), (page + 1) * limit); i++) out.add(rows.get(i));
        return Reply.ok(Json.obj("result", out, "total", rows.size()));
    }

    private static Reply reviewDetail(Call c) {
        String emp = c.query("employee_id"), cycle = c.query("cycle_id");
        JsonObject rv = c.store.first("pms_reviews", x -> java.util.Objects.equals(Json.str(x, "EMPLOYEE_ID"), emp) && (cycle == null || cycle.equals(Json.str(x, "CYCLE_ID"))));
        if (rv == null) return Reply.ok(Json.obj("result", new JsonArray()));
        JsonObject e = c.store.byId("employees", "user_emp_id", emp);
        JsonObject dep = e == null ? null : c.store.byId("departments", Json.str(e, "department"));
        JsonObject des = e == null ? null : c.store.byId("designations", Json.str(e, "designation"));
        JsonObject head = rv.deepCopy();
        head.addProperty("DEPARTMENT_NAME", dep == null ? null : Json.str(dep, "name"));
        head.addProperty("DESIGNATION_NAME", des == null ? null : Json.str(des, "name"));
        head.addProperty("PROFILE_IMAGE", e == null ? null : Json.str(e, "user_img"));
        return Reply.ok(Json.obj("result", Json.arr(List.of(head))));
    }

    /**
     * A review's targets: the structure tab (its KRAs and KPIs with weights), one tab per KRA with
     * each KPI's target and self rating, and the overall remarks given so far.
     */
    private static Reply targetSetting(Call c) {
        String emp = c.query("employee_id"), cycle = c.query("cycle_id");
        JsonObject rv = c.store.first("pms_reviews", x -> java.util.Objects.equals(Json.str(x, "EMPLOYEE_ID"), emp)
                && (cycle == null || cycle.equals(Json.str(x, "CYCLE_ID"))));
        if (rv == null) return Reply.fail(404, "No review for this employee and cycle");
        JsonObject str = c.store.byId("pms_structures", "STR_ID", Json.str(rv, "STR_ID"));
        JsonArray tabs = new JsonArray(), structure = new JsonArray();
        JsonObject headers = new JsonObject(), values = new JsonObject();
        tabs.add("structure");
        JsonArray ratings = new JsonArray();
        for (int i = 1; i <= 5; i++) ratings.add(Json.obj("value", String.valueOf(i), "label", i + " of 5"));
        if (str != null && str.has("kras")) {
            for (JsonElement kraId : str.getAsJsonArray("kras")) {
                JsonObject kra = c.store.byId("pms_kras", kraId.getAsString());
                if (kra == null) continue;
                JsonArray fields = new JsonArray();
                fields.add(Json.obj("kra", Json.str(kra, "name"), "kra_wtg", kra.get("weightage")));
                String key = "kra_" + Json.str(kra, "id") + "__" + Json.str(kra, "name");
                JsonArray rows = new JsonArray();
                for (JsonObject kpi : c.store.where("pms_kpis", k -> Json.str(k, "section_id").equals(kraId.getAsString()))) {
                    fields.add(Json.obj("kpi", Json.str(kpi, "name"), "kpi_wtg", kpi.get("weightage")));
                    JsonObject mine = ratingOf(rv, Json.integer(kpi, "id", -1));
                    rows.add(Json.obj("field_id", kpi.get("id"),
                            "kpi", Json.obj("field_value", Json.str(kpi, "name")),
                            "target", Json.obj("field_value", Json.str(kpi, "target")),
                            "self_rating", Json.obj("field_value", mine == null ? "" : Json.str(mine, "rating"), "field_option", ratings)));
                }
                structure.add(Json.obj("section", Json.obj("field_value", fields)));
                tabs.add(key);
                headers.add(key, Json.arr(List.of(Json.obj("slug", "kpi", "label", "KPI"), Json.obj("slug", "target", "label", "Target"),
                        Json.obj("slug", "self_rating", "label", "Self rating"))));
                values.add(key, rows);
            }
        }
        headers.add("structure", new JsonArray());
        values.add("structure", structure);
        return Reply.ok(Json.obj("performance", Json.obj("orderByTabs", tabs, "headers", headers, "headerValue", values),
                "over_all_remark", rv.has("remarks") ? rv.get("remarks") : new JsonArray()));
    }

    private static JsonObject ratingOf(JsonObject review, int kpiId) {
        if (!review.has("ratings") || !review.get("ratings").isJsonArray()) return null;
        for (JsonElement e : review.getAsJsonArray("ratings")) {
            if (Json.integer(e.getAsJsonObject(), "kpi_id", -1) == kpiId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The organisation's KRAs, 20 a page (page from 0), narrowed by a search text. */
    private static Reply kraLibrary(Call c) {
        String q = c.query("search") == null ? "" : c.query("search").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = c.store.where("pms_kras", k -> Json.integer(k, "org_id", -1) == c.orgId()
                && Json.str(k, "name").toLowerCase(Locale.ROOT).contains(q));
        return Reply.ok(Json.obj("count", rows.size(), "rows", page(rows, c.queryInt("page", 0), c.queryInt("per_page", 20),
                "1".equals(c.query("withoutlimit")))));
    }

    /** The organisation's KPIs with the KRA each belongs to. */
    private static Reply kpiLibrary(Call c) {
        String q = c.query("search") == null ? "" : c.query("search").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : c.store.all("pms_kpis")) {
            JsonObject kra = c.store.byId("pms_kras", Json.str(k, "section_id"));
            if (kra == null || Json.integer(kra, "org_id", -1) != c.orgId() || !Json.str(k, "name").toLowerCase(Locale.ROOT).contains(q)) continue;
            JsonObject row = k.deepCopy();
            row.addProperty("section_name", Json.str(kra, "name"));
            rows.add(row);
        }
        return Reply.ok(Json.obj("count", rows.size(), "rows", page(rows, c.queryInt("page", 0), c.queryInt("per_page", 20),
                "1".equals(c.query("withoutlimit")))));
    }

    /** The evaluation structures, 20 a page from start, narrowed by a search text. */
    private static Reply structures(Call c) {
        String q = c.query("search") == null ? "" : c.query("search").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = c.store.where("pms_structures", s -> Json.str(s, "STRUCTURE_NAME").toLowerCase(Locale.ROOT).contains(q));
        return Reply.ok(Json.obj("total_str", rows.size(), "structure_list", page(rows, c.queryInt("start", 0), c.queryInt("limit", 20), false)));
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size, boolean all) {
        JsonArray out = new JsonArray();
        int from = all ? 0 : page * size, to = all ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) out.add(Json.without(rows.get(i), "org_id", "kras", "created_by_user_id"));
        return out;
    }

    // ---------------------------------------------------------------- appreciations

    private static Reply employeeSearch(Call c) {
        String q = c.query("search") == null ? "" : c.query("search").toLowerCase(Locale.ROOT);
        int me = empId(c.user());
        JsonArray out = new JsonArray();
        for (JsonObject e : c.store.all("employees")) {
            if (Json.integer(e, "user_emp_id", -1) == me || Json.integer(e, "org_id", -1) != c.orgId()) continue;
            if (!Json.str(e, "emp_name").toLowerCase(Locale.ROOT).contains(q) && !Json.str(e, "emp_id").toLowerCase(Locale.ROOT).contains(q)) continue;
            out.add(employeeCard(c.store, e));
        }
        return Reply.ok(out);
    }

    private static JsonObject employeeCard(Store store, JsonObject e) {
        if (e == null) return new JsonObject();
        JsonObject dep = store.byId("departments", Json.str(e, "department"));
        JsonObject des = store.byId("designations", Json.str(e, "designation"));
        return Json.obj("ID", e.get("user_emp_id"), "EMPLOYEE_ID", e.get("user_emp_id"), "EMPLOYEE_NAME", Json.str(e, "emp_name"), "EMPLOYEE_CODE", Json.str(e, "emp_id"),
                "DEPARTMENT_NAME", dep == null ? null : Json.str(dep, "name"), "DESIGNATION_NAME", des == null ? null : Json.str(des, "name"),
                "USER_IMAGE_PROFILE", Json.str(e, "user_img"), "EMAIL", Json.str(e, "email"));
    }

    private static Reply appreciate(Call c) {
        JsonObject req = c.body();
        JsonObject to = c.store.byId("employees", "user_emp_id", Json.str(req, "APPRECIATE_TO"));
        JsonObject badge = c.store.byId("pms_badges", "ID", Json.str(req, "BADGE_ID"));
        if (to == null) return Reply.fail(422, "Choose whom to appreciate");
        if (badge == null) return Reply.fail(422, "Choose a badge");
        if (Json.integer(to, "user_emp_id", -1) == empId(c.user())) return Reply.fail(422, "You cannot appreciate yourself");
        JsonObject saved = c.store.insert("pms_appreciations", "ID", Json.obj("by_emp_id", empId(c.user()),
                "to_emp_id", to.get("user_emp_id"), "BADGE_ID", badge.get("ID"), "REMARKS", Json.str(req, "REMARKS"),
                "SEND_EMAIL", Json.integer(req, "SEND_EMAIL", 0), "CREATED_ON", now()));
        return Reply.ok(saved, "Appreciation sent to " + Json.str(to, "emp_name"));
    }

    private static Reply appreciations(Call c) {
        boolean given = "given".equalsIgnoreCase(c.query("APPRECIATION_TYPE"));
        int me = empId(c.user());
        Integer monthFilter = c.query("MONTH_FILTER") == null ? null : c.queryInt("MONTH_FILTER", -1);
        String badgeId = c.query("BADGE_ID"), search = c.query("SEARCH") == null ? "" : c.query("SEARCH").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject a : c.store.all("pms_appreciations")) {
            if (Json.integer(a, given ? "by_emp_id" : "to_emp_id", -1) != me) continue;
            if (!inPeriod(Json.str(a, "CREATED_ON"), monthFilter)) continue;
            JsonObject by = c.store.byId("employees", "user_emp_id", a.get("by_emp_id"));
            JsonObject to = c.store.byId("employees", "user_emp_id", a.get("to_emp_id"));
            JsonObject badge = c.store.byId("pms_badges", "ID", a.get("BADGE_ID"));
            counts.merge(Json.str(a, "BADGE_ID"), 1, Integer::sum);
            if (badgeId != null && !badgeId.equals(Json.str(a, "BADGE_ID"))) continue;
            JsonObject other = given ? to : by;
            if (!search.isEmpty() && (other == null || !Json.str(other, "emp_name").toLowerCase(Locale.ROOT).contains(search))) continue;
            JsonObject byCard = by == null ? new JsonObject() : employeeCard(c.store, by);
            list.add(Json.obj("ID", a.get("ID"), "APPERICIATED_BY", Json.str(byCard, "EMPLOYEE_NAME"),
                    "APPERICIATED_BY_EMPLOYEE_CODE", Json.str(byCard, "EMPLOYEE_CODE"),
                    "APPERICIATED_BY_DEPARTMENT", Json.str(byCard, "DEPARTMENT_NAME"), "APPERICIATED_BY_DESIGNATION", Json.str(byCard, "DESIGNATION_NAME"),
                    "APPERICIATED_BY_PROFILE_IMAGE", Json.str(byCard, "USER_IMAGE_PROFILE"),
                    "APPERICIATED_TO", to == null ? null : Json.str(to, "emp_name"), "APPERICIATED_TO_PROFILE_IMAGE", to == null ? null : Json.str(to, "user_img"),
                    "BADGE_TITLE", badge == null ? null : Json.str(badge, "TITLE"), "BADGE_LOGO", badge == null ? null : Json.str(badge, "LOGO"),
                    "BADGE_DESCRIPTION", badge == null ? null : Json.str(badge, "DESCRIPTION"),
                    "REMARKS", Json.str(a, "REMARKS"), "CREATED_ON", Json.str(a, "CREATED_ON")));
        }
        JsonArray badges = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject b = c.store.byId("pms_badges", "ID", e.getKey());
            if (b != null) badges.add(Json.obj("ID", b.get("ID"), "TITLE", Json.str(b, "TITLE"), "BADGE_LOGO", Json.str(b, "LOGO"),
                    "DESCRIPTION", Json.str(b, "DESCRIPTION"), "BADGES_COUNT", e.getValue()));
        }
        return Reply.ok(Json.obj("badges", badges, "appreciations", list));
    }

    // ---------------------------------------------------------------- continuous feedback

    /** The app posts a multipart form (title, content, for whom, skill ratings, files). */
    private static Reply giveFeedback(Call c) {
        Map<String, String> form = formParts(c);
        JsonObject to = c.store.byId("employees", "user_emp_id", form.get("FEEDBACK_FOR"));
        String text = form.get("FEEDBACK_CONTENT");
        if (to == null) return Reply.fail(422, "Choose whom the feedback is for");
        if (Json.integer(to, "user_emp_id", -1) == empId(c.user())) return Reply.fail(422, "You cannot give yourself feedback");
        if (text == null || text.trim().isEmpty()) return Reply.fail(422, "Write the feedback");
        JsonArray ratings = new JsonArray();
        String skills = form.get("SKILL_RATING");
        if ("true".equals(form.get("HAS_SKILLS")) && skills != null && skills.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(skills).getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject s = e.getAsJsonObject();
                String name = Json.str(s, "NAME");
                JsonObject skill = c.store.first("pms_skills", k -> Json.str(k, "SKILL_NAME").equalsIgnoreCase(String.valueOf(name)));
                ratings.add(Json.obj("ID", skill == null ? null : skill.get("ID"), "NAME", name,
                        "RATING", Json.integer(s, "RATING", 0), "CREATED_ON", now()));
            }
        }
        JsonObject saved = c.store.insert("pms_feedback", "ID", Json.obj("by_emp_id", empId(c.user()), "for_emp_id", to.get("user_emp_id"),
                "FEEDBACK_TITLE", form.get("FEEDBACK_TITLE"), "FEEDBACK_CONTENT", text, "FEEDBACK_RATINGS", ratings,
                "FEEDBACK_ATTACHMENTS", attachments(c, "FEEDBACK_ID"), "CREATED_ON", now()));
        return Reply.ok(saved, "Feedback sent to " + Json.str(to, "emp_name"));
    }

    /** The file parts (FILES[i]) of a multipart form as attachment records, with their bytes (content_type, data). */
    private static JsonArray attachments(Call c, String ownerKey) {
        JsonArray out = new JsonArray();
        for (JsonObject part : ApplyRoutes.files(c)) {
            String name = Json.str(part, "file_name");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            out.add(Json.obj("ID", out.size() + 1, ownerKey, null, "FILE_NAME", name, "FILE_PATH", "engage/" + name, "FILE_TYPE", ext,
                    "content_type", part.get("content_type"), "data", part.get("data")));
        }
        return out;
    }

    /** Attachment records as the app reads them, their bytes left to the file host. */
    private static JsonArray listed(JsonElement attachments) {
        JsonArray out = new JsonArray();
        if (attachments != null && attachments.isJsonArray()) for (JsonElement a : attachments.getAsJsonArray()) out.add(Json.without(a.getAsJsonObject(), "data"));
        return out;
    }

    private static Reply feedbackList(Call c) {
        boolean given = "given".equalsIgnoreCase(c.query("FEEDBACK_TYPE"));
        Integer monthFilter = c.query("MONTH_FILTER") == null ? null : c.queryInt("MONTH_FILTER", -1);
        int me = empId(c.user());
        String search = c.query("SEARCH") == null ? "" : c.query("SEARCH").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject f : c.store.all("pms_feedback")) {
            if (Json.integer(f, given ? "by_emp_id" : "for_emp_id", -1) != me) continue;
            if (!inPeriod(Json.str(f, "CREATED_ON"), monthFilter)) continue;
            JsonObject by = employeeCard(c.store, c.store.byId("employees", "user_emp_id", f.get("by_emp_id")));
            JsonObject fo = employeeCard(c.store, c.store.byId("employees", "user_emp_id", f.get("for_emp_id")));
            String other = Json.str(given ? fo : by, "EMPLOYEE_NAME");
            if (!search.isEmpty() && (other == null || !other.toLowerCase(Locale.ROOT).contains(search))) continue;
            out.add(Json.obj("ID", f.get("ID"), "FEEDBACK_TITLE", Json.str(f, "FEEDBACK_TITLE"), "FEEDBACK_CONTENT", Json.str(f, "FEEDBACK_CONTENT"),
                    "FEEDBACK_RATINGS", f.get("FEEDBACK_RATINGS"), "FEEDBACK_ATTACHMENTS", listed(f.get("FEEDBACK_ATTACHMENTS")), "CREATED_ON", Json.str(f, "CREATED_ON"),
                    "FEEDBACK_BY_EMPLOYEE", Json.str(by, "EMPLOYEE_NAME"), "FEEDBACK_BY_EMPLOYEE_DEPARTMENT", Json.str(by, "DEPARTMENT_NAME"),
                    "FEEDBACK_BY_EMPLOYEE_DESIGNATION", Json.str(by, "DESIGNATION_NAME"),
                    "FEEDBACK_FOR_EMPLOYEE", Json.str(fo, "EMPLOYEE_NAME"), "FEEDBACK_FOR_EMPLOYEE_CODE", Json.str(fo, "EMPLOYEE_CODE"),
                    "FEEDBACK_FOR_PROFILE_IMAGE", Json.str(fo, "USER_IMAGE_PROFILE")));
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- 1:1 meetings

    private static Reply googleMeet(Call c) {
        JsonObject req = c.body();
        JsonObject with = c.store.byId("employees", "user_emp_id", Json.str(req, "SCHEDULE_WITH"));
        if (with == null) return Reply.fail(422, "Choose whom to meet");
        // a meeting code made from the next meeting number, in the a-b-c form of meeting links
        int n = c.store.nextId("pms_meetings", "ID");
        String code = String.format(Locale.ROOT, "ixv-%04d-%s", n, Json.str(with, "emp_id").toLowerCase(Locale.ROOT));
        String link = server(c) + "/engage/meet/" + code;
        return Reply.ok(Json.obj("summary", Json.str(req, "MEETING_TITLE"), "description", Json.str(req, "DESCRIPTION"),
                "hangoutLink", link, "htmlLink", link, "loginRequired", false, "kind", "calendar#event", "created", now()));
    }

    private static Reply saveMeeting(Call c, Integer rescheduleId) {
        JsonObject req = c.body();
        JsonObject with = c.store.byId("employees", "user_emp_id", Json.str(req, "SCHEDULE_WITH"));
        if (with == null) return Reply.fail(422, "Choose whom to meet");
        String date = Json.str(req, "DATE"), start = Json.str(req, "START_TIME");
        if (date == null || date.isEmpty() || start == null || start.isEmpty()) return Reply.fail(422, "Pick the date and time");
        JsonObject m = rescheduleId == null ? new JsonObject() : c.store.byId("pms_meetings", "ID", rescheduleId);
        if (m == null) return Reply.fail(404, "Meeting not found");
        if (rescheduleId != null && Json.integer(m, "SCHEDULE_BY_ID", -1) != empId(c.user())) return Reply.fail(403, "Only the organiser reschedules");
        JsonObject medium = Json.obj("1", "Face To Face", "2", "Google Meet", "3", "Phone Call");
        for (Map.Entry<String, JsonElement> e : Json.obj("TITLE", Json.str(req, "MEETING_TITLE"), "MEETING_TITLE", Json.str(req, "MEETING_TITLE"),
                "DESCRIPTION", Json.str(req, "DESCRIPTION"), "DATE", date, "START_TIME", start, "DURATION", Json.str(req, "DURATION"),
                "MEDIUM_ID", req.get("MEDIUM"), "MEDIUM", Json.str(medium, Json.str(req, "MEDIUM")), "LOCATION", Json.str(req, "LOCATION"),
                "PHONE_NO", Json.str(req, "PHONE_NO"), "MEET_LINK", Json.str(req, "MEET_LINK"),
                "SCHEDULE_WITH_ID", with.get("user_emp_id"), "SCHEDULE_WITH", Json.str(with, "emp_name"),
                "SCHEDULE_WITH_EMAIL_ID", Json.str(with, "email"), "SCHEDULE_BY_ID", empId(c.user()),
                "SCHEDULE_BY", Json.str(c.user(), "emp_name"), "SCHEDULE_BY_EMAIL_ID", Json.str(c.user(), "email"),
                "MEETING_STATUS", 0, "DISPLAY_MEETING_STATUS", rescheduleId == null ? "Scheduled" : "Rescheduled", "FROM_HRMS", 1).entrySet()) {
            m.add(e.getKey(), e.getValue());
        }
        if (rescheduleId == null) c.store.insert("pms_meetings", "ID", m);
        return Reply.ok(m, rescheduleId == null ? "Meeting scheduled" : "Meeting rescheduled");
    }

    private static Reply meetingList(Call c) {
        JsonObject req = c.body();
        int me = empId(c.user());
        String type = Json.str(req, "ONE_TO_ONE_TYPE");
        Integer status = req.has("MEETING_STATUS") && !req.get("MEETING_STATUS").isJsonNull() ? req.get("MEETING_STATUS").getAsInt() : null;
        Integer monthFilter = req.has("MONTH_FILTER") && !req.get("MONTH_FILTER").isJsonNull() ? req.get("MONTH_FILTER").getAsInt() : null;
        String search = Json.str(req, "SEARCH_QUERY") == null ? "" : Json.str(req, "SEARCH_QUERY").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = c.store.where("pms_meetings", m -> {
            // "given": meetings I scheduled; "received": meetings scheduled with me
            boolean mine = "given".equalsIgnoreCase(type) ? Json.integer(m, "SCHEDULE_BY_ID", -1) == me
                    : "received".equalsIgnoreCase(type) ? Json.integer(m, "SCHEDULE_WITH_ID", -1) == me
                    : Json.integer(m, "SCHEDULE_BY_ID", -1) == me || Json.integer(m, "SCHEDULE_WITH_ID", -1) == me;
            return mine && (status == null || Json.integer(m, "MEETING_STATUS", 0) == status)
                    && inPeriod(Json.str(m, "DATE"), monthFilter)
                    && (search.isEmpty() || (Json.str(m, "TITLE") + " " + Json.str(m, "SCHEDULE_WITH")).toLowerCase(Locale.ROOT).contains(search));
        });
        return Reply.ok(arr(rows));
    }

    private static Reply meetingDetail(Call c) {
        JsonObject m = c.store.byId("pms_meetings", "ID", c.param("meetingId"));
        if (m == null) return Reply.fail(404, "Meeting not found");
        int me = empId(c.user());
        JsonArray remarks = new JsonArray();
        if (!"false".equals(c.query("WITH_REMARK"))) {
            for (JsonObject r : c.store.where("pms_meeting_remarks", x -> Json.integer(x, "MEETING_ID", -1) == Json.integer(m, "ID", -2))) {
                // a remark not shared with the employee is seen by its writer only
                if (Json.integer(r, "VISIBLE_TO", 1) == 0 && Json.integer(r, "by_emp_id", -1) != me) continue;
                JsonObject row = r.deepCopy();
                row.add("REMARK_ATTACHMENTS", listed(r.get("REMARK_ATTACHMENTS")));
                remarks.add(row);
            }
        }
        JsonObject details = m.deepCopy();
        details.addProperty("SHARE_WITH_EMPLOYEE", false);
        return Reply.ok(Json.obj("meetingRemark", remarks, "meetingDetails", details));
    }

    private static Reply updateMeeting(Call c) {
        JsonObject req = c.body();
        JsonObject m = c.store.byId("pms_meetings", "ID", Json.str(req, "MEETING_ID"));
        if (m == null) return Reply.fail(404, "Meeting not found");
        int status = Json.integer(req, "MEETING_STATUS", -1);
        if (status != 1 && status != 2) return Reply.fail(422, "Complete (1) or cancel (2)");
        m.addProperty("MEETING_STATUS", status);
        m.addProperty("DISPLAY_MEETING_STATUS", status == 1 ? "Completed" : "Cancelled");
        return Reply.ok(null, status == 1 ? "Meeting marked completed" : "Meeting cancelled");
    }

    private static Reply remark(Call c) {
        Map<String, String> form = formParts(c);
        JsonObject m = c.store.byId("pms_meetings", "ID", form.get("MEETING_ID"));
        if (m == null) return Reply.fail(404, "Meeting not found");
        String text = form.get("TEXT");
        if (text == null || text.trim().isEmpty()) return Reply.fail(422, "Write the remark");
        int visible = "1".equals(form.get("VISIBLE_TO")) ? 1 : 0;
        Date now = new Date();
        JsonObject saved = c.store.insert("pms_meeting_remarks", "ID", Json.obj("MEETING_ID", m.get("ID"), "TEXT", text,
                "by_emp_id", empId(c.user()), "CREATED_BY", Json.str(c.user(), "emp_name"), "CREATED_BY_IMAGE_PROFILE", Json.str(c.user(), "user_img"),
                "CREATED_DATE", day(now), "CREATED_TIME", new SimpleDateFormat("HH:mm", Locale.ROOT).format(now),
                "VISIBLE_TO", visible, "DISPLAY_VISIBLE_TO", visible == 1 ? "Shared with employee" : "Only me",
                "REMARK_ATTACHMENTS", attachments(c, "REMARK_ID")));
        return Reply.ok(saved, "Remark added");
    }

    // ---------------------------------------------------------------- helpers

    /** The text parts of a multipart/form-data body by name, the last of a repeated name (file parts give their content as text). */
    static Map<String, String> formParts(Call c) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        ApplyRoutes.form(c).forEach((name, values) -> out.put(name, values.get(values.size() - 1)));
        return out;
    }

    /**
     * Whether a date (yyyy-MM-dd..., dd-MM-yyyy or dd/MM/yyyy) falls in the app's period filter:
     * null all, 0 this month, 1 last month, 2 this quarter, 3 last quarter, 4 this year, 5 last year.
     */
    static boolean inPeriod(String date, Integer filter) {
        if (filter == null) return true;
        java.time.LocalDate d = null;
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            try {
                d = java.time.LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date, java.time.format.DateTimeFormatter.ofPattern(f));
                break;
            } catch (RuntimeException ignored) {
            }
        }
        if (d == null) return false;
        java.time.LocalDate now = java.time.LocalDate.now();
        int q = (now.getMonthValue() - 1) / 3, dq = (d.getMonthValue() - 1) / 3;
        java.time.LocalDate lastMonth = now.minusMonths(1), lastQuarter = now.minusMonths(3);
        switch (filter) {
            case 0: return d.getYear() == now.getYear() && d.getMonthValue() == now.getMonthValue();
            case 1: return d.getYear() == lastMonth.getYear() && d.getMonthValue() == lastMonth.getMonthValue();
            case 2: return d.getYear() == now.getYear() && dq == q;
            case 3: return d.getYear() == lastQuarter.getYear() && dq == (lastQuarter.getMonthValue() - 1) / 3;
            case 4: return d.getYear() == now.getYear();
            case 5: return d.getYear() == now.getYear() - 1;
            default: return true;
        }
    }

    private static int empId(JsonObject user) {
        return user == null ? -1 : Json.integer(user, "user_emp_id", -1);
    }

    private static boolean isManagerOf(Store store, JsonObject user, int empId) {
        JsonObject e = store.byId("employees", "user_emp_id", empId);
        return e != null && String.valueOf(empId(user)).equals(Json.str(e, "reporting_emp_id"));
    }

    private static boolean isNull(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull();
    }

    private static Double parse(String s) {
        try {
            return s == null ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray arr(List<JsonObject> items) {
        return Json.arr(new ArrayList<>(items));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }

    private static String server(Call c) {
        String host = c.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }
}
