package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the workflow (requests and approvals) endpoints of the hrms server, as the requests
 * screen (RequestsActivity, RequestNewFragment, RequestDetailAdapter) and the probation and
 * exit-interview forms call them.
 * <p>
 * It reads the records of the kind "requests" that the apply screens' routes keep (see
 * ApplyRoutes.track and StartRoutes): {ID, user_id (who asked), approver_user_id (whose turn it
 * is), request_type ("leave", "wfh", ...), request_id (the record in "&lt;type&gt;_requests"),
 * REQUEST_STATUS (0 pending, 1 approved, 2 rejected, 3 withdrawn), CREATED_ON}. An approval or a
 * rejection by the approver changes both records, so the employee sees the new status.
 */
final class RequestRoutes implements StubServer.Area {

    /** Workflow triggers: request_type of the store, trigger ID the app switches on, name, slug. */
    static final Object[][] TRIGGERS = {
            {"leave", 1, "Leave", "LEAVE"}, {"regularisation", 2, "Regularization", "REGULARIZATION"},
            {"wfh", 3, "Work From Home", "WFH"}, {"on_duty", 4, "On Duty", "ON_DUTY"},
            {"comp_off", 5, "Comp Off", "COMP_OFF"}, {"resignation", 8, "Resignation", "RESIGNATION"},
            {"expense", 13, "Expense", "EXPENSE"}, {"restricted_holiday", 14, "Restricted Holiday", "RESTRICTED_HOLIDAY"},
            {"probation", 16, "Probation Confirmation", "PROBATION"}, {"short_leave", 22, "Short Leave", "SHORT_LEAVE"},
            {"petty_cash", 24, "Petty Cash", "PETTY_CASH"}, {"petty_expense", 25, "Petty Cash Expense", "PETTY_EXPENSE"},
            {"overtime", 26, "Overtime", "OVERTIME"}, {"document", 40, "Document", "DOCUMENT"},
            {"comp_off_leave", 28, "Comp Off Leave", "COMP_OFF_LEAVE"}, {"rejoining", 29, "Rejoining", "REJOINING"},
            {"travel_desk", 34, "Travel Desk", "TRAVEL_DESK"}, {"asset", 12, "Asset", "ASSET"},
            // The exit interview a resigning employee is asked to answer (the app opens its form for trigger 9).
            {"exit_interview", 9, "Exit Interview", "EXIT_INTERVIEW"}};

    /** The dynamic form (onbording/getformfield form_id) of a manager's probation feedback. */
    static final int PROBATION_FORM_ID = 36;

    /** Requests a page of list-all-requests holds. */
    static final int PAGE_SIZE = 10;

    /** A request's status (0 to 3) as its name. */
    static final String[] STATES = {"Pending", "Approved", "Rejected", "Withdrawn"};

    @Override
    public void register(Router r, StubServer server) {
        r.get("/apiv2/auth/workflow/triggerlist", RequestRoutes::triggers);
        r.get("/apiv2/auth/workflow/activeOrgTrigger", RequestRoutes::triggers);
        r.post("/apiv2/auth/hrms/list-all-requests", RequestRoutes::list);
        r.post("/apiv2/auth/hrms/list-approved-requests-for-mobile", RequestRoutes::approved);
        r.get("/apiv2/auth/hrms/request-detail-by-id/{request_id}", RequestRoutes::detail);
        r.post("/apiv2/auth/workflow/updaterequest", RequestRoutes::update);
        r.post("/api/expense/admin/requestActionExpensev2", c -> expenseAction(c, c.body()));
        r.post("/api/expense/admin/requestActionExpenseBulk", RequestRoutes::expenseBulk);
        r.post("/apiv2/auth/workflow/bulk_requeststatus_rm", RequestRoutes::bulk);
        r.post("/apiv2/auth/hrms/deleterequest", RequestRoutes::withdraw);
        r.post("/apiv2/auth/hrms/deletewfhrequest", RequestRoutes::withdraw);
        r.post("/apiv2/auth/hrms/deleterequest_single_approver", RequestRoutes::cancelByApprover);
        r.post("/apiv2/auth/workflow/saveworkflowform", RequestRoutes::probationFeedback);
        r.get("/apiv2/auth/hrms/exit-intervire-form", RequestRoutes::exitForm);
        r.post("/apiv2/auth/hrms/saveform", RequestRoutes::exitFeedback);
        r.post("/apiv2/auth/docs/sendTemplates", RequestRoutes::sendDocument);
        r.post("/apiv2/auth/docs/downloadTemplate", RequestRoutes::downloadDocument);
        r.post("/apiv2/auth/docs/getDocumentTemplates", RequestRoutes::documentTemplates);
    }

    static Object[] trigger(String type) {
        for (Object[] t : TRIGGERS) if (t[0].equals(type)) return t;
        return null;
    }

    static Object[] trigger(int id) {
        for (Object[] t : TRIGGERS) if ((Integer) t[1] == id) return t;
        return null;
    }

    private static JsonObject triggerJson(Object[] t) {
        return Json.obj("ID", t[1], "TRIGGER_NAME", t[2], "TRIGGER_SLUG", t[3], "ACTION_VALUES", null);
    }

    /** The organisation's workflow triggers (the request-type filter of the requests screen). */
    private static Reply triggers(Call c) {
        JsonArray out = new JsonArray();
        for (Object[] t : TRIGGERS) {
            JsonObject o = triggerJson(t);
            o.addProperty("STATUS", 1);
            o.addProperty("WORKFLOW_TRIGGER_ID", (Integer) t[1]);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The employee record of a user id, or null. */
    private static JsonObject employeeOfUser(Call c, String userId) {
        return c.store.byId("employees", "user_id", userId);
    }

    private static JsonObject employeeDetails(Call c, JsonObject emp) {
        if (emp == null) return null;
        JsonObject dept = c.store.byId("departments", Json.str(emp, "department"));
        JsonObject desig = c.store.byId("designations", Json.str(emp, "designation"));
        return Json.obj("EMPLOYEE_ID", emp.get("user_emp_id"), "EMP_USER_ID", emp.get("user_id"),
                "EMPLOYEE_NAME", Json.str(emp, "emp_name"), "EMPLOYEE_CODE", Json.str(emp, "emp_id"),
                "ORG_ID", emp.get("org_id"), "ENTITY_ID", emp.get("entity_id"), "USER_IMAGE_PROFILE", Json.str(emp, "user_img"),
                "km_org_department", dept == null ? null : Json.obj("DEPARTMENT_NAME", Json.str(dept, "name")),
                "km_org_designation", desig == null ? null : Json.obj("DESIGNATION_NAME", Json.str(desig, "name")));
    }

    /** The request as the app's RequestDetails (and RequestsResponsePojo): one row of the list. */
    private static JsonObject details(Call c, JsonObject q) {
        String type = Json.str(q, "request_type");
        Object[] t = trigger(type);
        JsonObject emp = employeeOfUser(c, Json.str(q, "user_id"));
        JsonObject own = c.store.byId(type + "_requests", Json.str(q, "request_id"));
        JsonObject d = Json.obj("ID", q.get("ID"), "CONNECTED_ID", q.get("request_id"),
                "EMPLOYEE_ID", emp == null ? null : emp.get("user_emp_id"), "km_employee_details", employeeDetails(c, emp),
                "REQUEST_FOR", t == null ? null : t[1], "REQUEST_STATUS", Json.integer(q, "REQUEST_STATUS", 0),
                "km_workflow_trigger_type", t == null ? null : triggerJson(t),
                "CREATED_ON", iso(Json.str(q, "CREATED_ON")), "UPDATED_ON", Json.str(q, "UPDATED_ON"),
                "apply_date", own == null ? Json.str(q, "CREATED_ON") : firstOf(own, "apply_date", "from_date", "leave_date", "created_on"),
                "REASON", own == null ? null : Json.str(own, "reason"), "remarks", Json.str(q, "remarks"),
                "TITLE", t == null ? type : t[2], "IS_DELETED", Json.integer(q, "REQUEST_STATUS", 0) == 3 ? 1 : 0, "LAST_APPROVED_BY", q.get("last_approved_by"),
                "DOCUMENTS_REQUIRED", own == null ? null : Json.str(own, "documents_required"));
        if (own != null && "leave".equals(type)) {
            JsonObject lt = c.store.byId("leave_types", Json.str(own, "leave_type_id"));
            d.add("km_org_leave_type", Json.obj("ID", own.get("leave_type_id"), "LEAVE_TYPE_NAME", Json.str(lt, "name"),
                    "LEAVE_NAME", Json.str(lt, "name")));
            d.addProperty("FROM_DATE", dayMonthYear(Json.str(own, "from_date")));
            d.addProperty("TO_DATE", dayMonthYear(Json.str(own, "to_date")));
        }
        // The days of a leave or work from home, as the detail lists them (REQUEST_TYPE 8/9: first/second half; IS_DELETED a day withdrawn).
        if (own != null && ("leave".equals(type) || "wfh".equals(type))) {
            JsonArray days = new JsonArray();
            int half = Json.integer(own, "is_half_day", 0);
            for (String day : days(own)) days.add(Json.obj("DATE", day, "REQUEST_TYPE", half == 1 || half == 2 ? (Integer) (7 + half) : null, "IS_DELETED", withdrawn(own, day)));
            d.add("new_attendance", days);
        }
        // An on-duty's breaks ([[from, to], ...]), as its detail lists them.
        if (own != null && "on_duty".equals(type)) d.addProperty("EXTRA_REQUEST_DETAILS", Json.str(own, "intervals"));
        // A resignation's reason: the one typed for "Others" (36), else the reason's name.
        if (own != null && "resignation".equals(type)) d.addProperty("REASON", "36".equals(Json.str(own, "REASON_FOR_SEPARATION"))
                ? Json.str(own, "EMPLOYEECOMMENTS") : Json.str(c.store.byId("resignation_reasons", Json.str(own, "REASON_FOR_SEPARATION")), "name"));
        // A trip's title, dates and travel desk status (the request's status, then 4 once booked), as the travel desk's list shows them.
        if (own != null && "travel_desk".equals(type)) {
            d.addProperty("TITLE", Json.str(own, "title"));
            d.addProperty("EXTRA_REQUEST_DETAILS", Json.obj("FROM_DATE", Json.str(own, "date_from"), "TO_DATE", Json.str(own, "date_to")).toString());
            d.add("traveldeskRequest", Json.obj("travel_status", Json.integer(own, "status", 0)));
        }
        // A document request's template and addressee, as the detail row reads them.
        if (own != null && "document".equals(type))
            d.addProperty("EXTRA_REQUEST_DETAILS", Json.obj("document_id", own.get("document_id"), "addressed_to", Json.str(own, "addressed_to")).toString());
        JsonObject approver = employeeOfUser(c, Json.str(q, "approver_user_id"));
        if (approver != null) {
            JsonArray matrix = new JsonArray();
            // approval_pending_on names whose step it is: the app offers approve/reject to that employee.
            matrix.add(Json.obj("APPROVAL_BY", approver.get("user_emp_id"), "APPROVAL_STATUS", Json.integer(q, "REQUEST_STATUS", 0),
                    "EMPLOYEE_NAME", Json.str(approver, "emp_name"), "REMARKS", Json.str(q, "remarks"),
                    "approval_pending_on", employeeDetails(c, approver)));
            d.add("new_approval_matrix", matrix);
        }
        return d;
    }

    /**
     * A time the store keeps ("2026-12-16T14:55:56.504172108", "2026-12-16 09:30:00" or a day) as the
     * server writes times to the app: "2026-12-16T14:55:56.504Z".
     */
    static String iso(String stored) {
        if (stored == null || stored.isEmpty() || stored.endsWith("Z")) return stored;
        String s = stored.replace(' ', 'T');
        return TaskRoutes.ISO.format(s.length() == 10 ? java.time.LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s));
    }

    /** The days a request covers: its apply_date, or from_date to to_date. */
    private static List<String> days(JsonObject own) {
        List<String> out = new ArrayList<>();
        String from = firstOf(own, "apply_date", "from_date"), to = firstOf(own, "to_date", "apply_date");
        if (from == null || to == null) return out;
        for (java.time.LocalDate d = java.time.LocalDate.parse(from.substring(0, 10)); !d.isAfter(java.time.LocalDate.parse(to.substring(0, 10))); d = d.plusDays(1))
            out.add(d.toString());
        return out;
    }

    /** 1 when the request's day was withdrawn on its own (kept in withdrawn_dates), else 0. */
    private static int withdrawn(JsonObject own, String day) {
        return Json.inArray(own, "withdrawn_dates", day) ? 1 : 0;
    }

    /** The days of a regularisation, on-duty or work from home request as its attendance_details: times, hours and reason; each its own ID (its place in the request), by which the date sheet tells a ticked day. */
    private static JsonArray attendance(JsonObject own) {
        JsonArray out = new JsonArray();
        String in = Json.str(own, "in_time"), outTime = Json.str(own, "out_time"), hours = Json.str(own, "hours");
        if (hours == null && in != null && outTime != null) {
            long minutes = java.time.Duration.between(LocalDateTime.parse(in.replace(' ', 'T')), LocalDateTime.parse(outTime.replace(' ', 'T'))).toMinutes();
            hours = String.format("%02d:%02d", minutes / 60, minutes % 60);
        }
        for (String day : days(own))
            out.add(Json.obj("ID", out.size() + 1, "DATE", day, "PUNCH_IN_TIME", iso(in), "PUNCH_OUT_TIME", iso(outTime), "TOTAL_PUNCH_TIME", hours,
                    "reason", Json.str(own, "reason"), "STATUS", Json.integer(own, "status", 0), "IS_DELETED", withdrawn(own, day)));
        return out;
    }

    private static String name(Call c, String kind, String id) {
        return Json.str(c.store.byId(kind, id), "name");
    }

    /** The FIELD_TYPE of an expense field's type, as the item sheet reads it (5 a choice, 7 files); 1 a plain input. */
    private static final List<String> FIELD_TYPES = List.of("input", "radio", "calander", "checkbox", "select", "textarea", "file");

    /**
     * An expense as the detail's expenseData: the claim, its employee, each item with its amount (and the amount approved),
     * the fields filled in for it (dynamic_data) and its approver, the approver.
     */
    private static JsonObject expenseData(Call c, JsonObject q, JsonObject x) {
        JsonObject emp = employeeOfUser(c, Json.str(x, "user_id")), approver = employeeOfUser(c, Json.str(q, "approver_user_id"));
        JsonArray items = new JsonArray(), sent = x.getAsJsonArray("categories");
        for (int i = 0; i < sent.size(); i++) {
            JsonObject item = sent.get(i).getAsJsonObject(), option = item.getAsJsonObject("category");
            JsonObject cat = c.store.byId("expense_categories", Json.str(option, "value"));
            JsonArray range = item.getAsJsonArray("expense_date_range");
            JsonObject dynamic = item.has("dynamic") && item.get("dynamic").isJsonObject() ? item.getAsJsonObject("dynamic") : new JsonObject();
            // Each of the category's fields the item holds a value for (under its field id, else its name): a choice and files as JSON.
            JsonArray fields = new JsonArray();
            for (JsonElement f : cat == null ? new JsonArray() : cat.getAsJsonArray("field")) {
                JsonObject field = f.getAsJsonObject();
                String key = field.has("field_id") ? Json.str(field, "field_id") : Json.str(field, "name");
                JsonElement v = key == null ? null : dynamic.get(key);
                if (v == null || v.isJsonNull()) continue;
                fields.add(Json.obj("ID", field.get("field_id"), "FIELD_NAME", Json.str(field, "label"),
                        "FIELD_VALUE", v.isJsonPrimitive() ? v.getAsString() : v.toString(), "FIELD_TYPE", Math.max(1, FIELD_TYPES.indexOf(Json.str(field, "type")) + 1)));
            }
            JsonArray itemApprover = new JsonArray();
            if (approver != null) itemApprover.add(Json.obj("name", Json.str(approver, "emp_name"), "code", Json.str(approver, "emp_id"),
                    "designation", name(c, "designations", Json.str(approver, "designation")), "approval_by", approver.get("user_emp_id"),
                    "status", Json.integer(q, "REQUEST_STATUS", 0), "remarks", item.has("approver_remarks") ? Json.str(item, "approver_remarks") : Json.str(q, "remarks"), "amount", item.get("approved_amount"),
                    "approval_date", Json.integer(q, "REQUEST_STATUS", 0) == 0 || Json.str(q, "UPDATED_ON") == null ? null : Json.str(q, "UPDATED_ON").substring(0, 10)));
            items.add(Json.obj("item_id", i + 1, "cat_id", option.get("value"), "name", Json.str(option, "label"), "color", Json.str(cat, "color"),
                    "amount", ExpenseRoutes.amount(dynamic, cat), "bill_date_from", range.get(0), "bill_date_to", range.get(range.size() - 1),
                    "approved_amount", item.get("approved_amount"), "dynamic_data", fields, "approver", itemApprover));
        }
        JsonArray approvers = new JsonArray();
        if (approver != null) approvers.add(Json.obj("name", Json.str(approver, "emp_name"), "code", Json.str(approver, "emp_id"),
                "designation", name(c, "designations", Json.str(approver, "designation")), "status", Json.integer(q, "REQUEST_STATUS", 0),
                "remarks", Json.str(q, "remarks"), "totalApproved", x.get("approved_amount")));
        return Json.obj("id", x.get("id"), "req_id", q.get("ID"), "title", Json.str(x, "title"), "raisedDate", iso(Json.str(x, "created_on")),
                "employee", Json.str(emp, "emp_name"), "code", Json.str(emp, "emp_id"), "department", name(c, "departments", Json.str(emp, "department")),
                "requestedAmount", x.get("total_amount"), "status", Json.integer(q, "REQUEST_STATUS", 0), "categories", items, "approver", approvers);
    }

    /** A petty cash request as the detail's petty_cash: the employee, the amount asked, the wallet's balance, the entity. */
    private static JsonArray pettyCash(Call c, JsonObject p) {
        JsonObject emp = employeeOfUser(c, Json.str(p, "user_id")), wallet = ExpenseRoutes.walletOf(c, emp);
        JsonObject entity = c.store.first("petty_cash_masters", m -> "12".equals(Json.str(m, "key")) && Json.str(m, "id").equals(Json.str(p, "entity")));
        JsonArray out = new JsonArray();
        out.add(Json.obj("REQ_ID", p.get("id"), "CREATED_BY", p.get("raised_by"), "REQUESTAMOUNT", p.get("amount"),
                "EXPAMOUNT", wallet == null ? null : wallet.get("AVAILABLE_BALANCE"), "EMPLOYEE_NAME", Json.str(emp, "emp_name"),
                "DESIGNATION_NAME", name(c, "designations", Json.str(emp, "designation")), "DEPARTMENT_NAME", name(c, "departments", Json.str(emp, "department")),
                "CLAIM_NUMBER", "PC-" + Json.str(p, "id"), "CREATED_ON", iso(Json.str(p, "created_on")), "ORG_NAME", Json.str(entity, "name")));
        return out;
    }

    /** A petty expense claim as the detail's petty_cash_expense: the employee, the entity, the claim's number, dates and total. */
    private static JsonObject pettyExpense(Call c, JsonObject p) {
        JsonObject emp = employeeOfUser(c, Json.str(p, "user_id"));
        JsonObject entity = c.store.first("petty_cash_masters", m -> "12".equals(Json.str(m, "key")) && Json.str(m, "id").equals(Json.str(p, "entity")));
        return Json.obj("ID", p.get("id"), "EMPLOYEE_ID", p.get("employee_id"), "TOTALAMOUNTS", p.get("amount"), "STATUS", Json.integer(p, "status", 0),
                "CREATED_ON", iso(Json.str(p, "created_on")), "EMPLOYEE_NAME", Json.str(emp, "emp_name"),
                "DEPARTMENT_NAME", name(c, "departments", Json.str(emp, "department")), "ORG_NAME", Json.str(entity, "name"),
                "CLAIM_NUMBER", "PE-" + Json.str(p, "id"), "DATE_FROM", Json.str(p, "from_date"), "DATE_TO", Json.str(p, "to_date"));
    }

    /** A petty expense claim's items (formData as sent) as the detail's petty_cash_expense_item: each its type, amount, approved amount, remark and the claim's status. */
    private static JsonArray pettyExpenseItems(Call c, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.has("items") && p.get("items").isJsonArray() ? p.getAsJsonArray("items") : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject type = c.store.first("petty_expense_types", t -> Json.str(t, "EXTYPE_ID").equals(Json.str(item, "expense_type")));
            out.add(Json.obj("ID", out.size() + 1, "EXTYPEID", item.get("expense_type"), "EXTYPENAME", Json.str(type, "EXTYPE_NAME"),
                    "amount", item.get("amount"), "APPROVED_AMOUNT", item.get("approved_amount"), "REMARKS", Json.str(item, "remark"),
                    "newStatus", STATES[Json.integer(p, "status", 0)]));
        }
        return out;
    }

    /** "2026-12-16" as the server writes leave dates to the app: "16-Dec-2026". */
    private static String dayMonthYear(String isoDate) {
        if (isoDate == null || isoDate.length() < 10) return isoDate;
        return java.time.LocalDate.parse(isoDate.substring(0, 10))
                .format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH));
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = Json.str(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /**
     * {request_type: "my_request" | "pending_on_me", TRIGGER_ID?, REQUEST_STATUS?, travel_status?, page}: the
     * caller's own requests, or those waiting on the caller (pending ones unless a status is
     * asked), newest first, a page of PAGE_SIZE at a time. travel_status (the travel desk's filter: 1 pending,
     * 4 booked, 5 cancelled, 6 all) keeps the travel requests whose page shows that status.
     */
    private static Reply list(Call c) {
        JsonObject b = c.body();
        boolean onMe = "pending_on_me".equals(Json.str(b, "request_type"));
        String me = String.valueOf(c.userId());
        int triggerId = Json.integer(b, "TRIGGER_ID", -1);
        Integer status = onMe ? Integer.valueOf(0) : null;
        if (b.has("REQUEST_STATUS") && !b.get("REQUEST_STATUS").isJsonNull()) status = b.get("REQUEST_STATUS").getAsInt();
        // ONLY_DELETE (the "Deleted" filter) asks for the withdrawn requests alone.
        if (Json.bool(b, "ONLY_DELETE")) status = 3;
        final Integer wanted = status;
        int travelStatus = Json.integer(b, "travel_status", 6);
        List<JsonObject> rows = new ArrayList<>(c.store.where("requests", q -> me.equals(Json.str(q, onMe ? "approver_user_id" : "user_id"))
                && (wanted == null || Json.integer(q, "REQUEST_STATUS", -1) == wanted)
                && (travelStatus == 6 || "travel_desk".equals(Json.str(q, "request_type"))
                        && booking(Json.integer(c.store.byId("travel_desk_requests", Json.str(q, "request_id")), "status", -1)) == travelStatus)
                && (triggerId <= 0 || (trigger(Json.str(q, "request_type")) != null && (Integer) trigger(Json.str(q, "request_type"))[1] == triggerId))));
        rows.sort((x, y) -> Json.integer(y, "ID", 0) - Json.integer(x, "ID", 0));
        // The app counts pages from 1 (0 is read as the first page too).
        int page = Math.max(Json.integer(b, "page", 1) - 1, 0);
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray docs = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(rows.size(), (page + 1) * PAGE_SIZE); i++) docs.add(details(c, rows.get(i)));
        return Reply.ok(Json.obj("requests", Json.obj("pages", pages, "total", rows.size(), "triggerId", triggerId, "docs", docs)));
    }

    /** A trip's status as its page reads it, in the travel desk filter's terms: 0, 1 or 3 pending (1), 4 booked, 2 or 5 cancelled (5). */
    private static int booking(int status) {
        return status == 0 || status == 3 ? 1 : status == 2 ? 5 : status;
    }

    /**
     * {TRIGGER_ID, REQUEST_STATUS, from_date|startdate, to_date|enddate, request_type}: the home's insights
     * (who is on leave, on duty, working from home): the requests of that trigger and status, one row (Date)
     * a day within the dates; "my_request" keeps the caller's own, otherwise everyone's.
     */
    private static Reply approved(Call c) {
        JsonObject b = c.body();
        int triggerId = Json.integer(b, "TRIGGER_ID", -1), status = Json.integer(b, "REQUEST_STATUS", 1);
        String from = firstOf(b, "from_date", "startdate"), to = firstOf(b, "to_date", "enddate");
        boolean mine = "my_request".equals(Json.str(b, "request_type"));
        String me = String.valueOf(c.userId());
        JsonArray docs = new JsonArray();
        for (JsonObject q : c.store.where("requests", q -> Json.integer(q, "REQUEST_STATUS", -1) == status && (!mine || me.equals(Json.str(q, "user_id")))
                && (triggerId <= 0 || (trigger(Json.str(q, "request_type")) != null && (Integer) trigger(Json.str(q, "request_type"))[1] == triggerId)))) {
            JsonObject own = c.store.byId(Json.str(q, "request_type") + "_requests", Json.str(q, "request_id"));
            for (String day : own == null ? List.<String>of() : days(own)) {
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0) || withdrawn(own, day) == 1) continue;
                JsonObject d = details(c, q);
                d.addProperty("Date", day);
                docs.add(d);
            }
        }
        return Reply.ok(Json.obj("requests", Json.obj("pages", 1, "total", docs.size(), "docs", docs)));
    }

    /** One request with its details, when the caller made it or is its approver. */
    private static Reply detail(Call c) {
        JsonObject q = c.store.byId("requests", "ID", c.param("request_id"));
        if (q == null || !mayRead(c, q)) return Reply.fail(404, "Request not found");
        JsonObject d = details(c, q);
        JsonObject out = Json.obj("request_details", d, "new_approval_matrix", d.get("new_approval_matrix"));
        JsonObject travel = c.store.byId("travel_desk_requests", Json.str(q, "request_id"));
        if ("travel_desk".equals(Json.str(q, "request_type")) && travel != null) out.add("travelDesk", travelDesk(travel));
        String type = Json.str(q, "request_type");
        JsonObject own = c.store.byId(type + "_requests", Json.str(q, "request_id"));
        if (own != null && ("regularisation".equals(type) || "on_duty".equals(type) || "wfh".equals(type))) out.add("attendance_details", attendance(own));
        if (own != null && "expense".equals(type)) out.add("expenseData", expenseData(c, q, own));
        if (own != null && "petty_cash".equals(type)) out.add("petty_cash", pettyCash(c, own));
        if (own != null && "petty_expense".equals(type)) {
            out.add("petty_cash_expense", pettyExpense(c, own));
            out.add("petty_cash_expense_item", pettyExpenseItems(c, own));
        }
        return Reply.ok(out);
    }

    /** A travel request (as TaskRoutes keeps it) as the detail's travelDesk: the trip, its currency, its bookings. */
    private static JsonObject travelDesk(JsonObject t) {
        JsonObject currency = null;
        for (String[] k : TaskRoutes.CURRENCIES)
            if (k[0].equals(Json.str(t, "currency_id"))) currency = Json.obj("CURRENCY_ID", Integer.parseInt(k[0]), "COUNTRY_NAME", k[1], "CURRENCY", k[2], "SHORT_CODE", k[3], "SYMBOL", k[4]);
        JsonArray items = new JsonArray();
        JsonArray categories = t.has("categories") && t.get("categories").isJsonArray() ? t.getAsJsonArray("categories") : new JsonArray();
        for (JsonElement e : categories) {
            JsonObject booking = e.getAsJsonObject();
            String[] k = TaskRoutes.TRAVEL_CATEGORIES[Json.integer(booking, "CATEGORY_ID", 1) - 1];
            JsonArray fields = new JsonArray();
            JsonArray sent = booking.has("FORM_FEILDS") && booking.get("FORM_FEILDS").isJsonArray() ? booking.getAsJsonArray("FORM_FEILDS") : new JsonArray();
            for (int i = 0; i < sent.size(); i++) {
                JsonObject f = sent.get(i).getAsJsonObject();
                fields.add(Json.obj("ID", i + 1, "FIELD_NAME", Json.str(f, "FIELD_NAME"), "FIELD_SLUG", Json.str(f, "FIELD_SLUG"),
                        "FIELD_VALUE", Json.str(f, "FIELD_VALUE"), "DEFAULT_ORDER", i + 1));
            }
            items.add(Json.obj("ID", items.size() + 1, "CATEGORY_ID", booking.get("CATEGORY_ID"), "CURRENCY_ID", booking.get("CURRENCY_ID"),
                    "TRAVELDESK_REQ_ID", t.get("id"), "STATUS", 0, "FORM_FEILDS", fields, "ATTACHEMENTS", new JsonArray(),
                    "CATEGORY_DETAILS", Json.obj("CATEGORY_NAME", k[1], "CATEGORY_COLOR", k[2], "DESCRIPTION", k[1] + " booking")));
        }
        // The work details the employee submitted once booked: the notes and the uploaded files' paths.
        JsonArray workFiles = new JsonArray();
        JsonArray paths = t.has("work_details_files") && t.get("work_details_files").isJsonArray() ? t.getAsJsonArray("work_details_files") : new JsonArray();
        for (JsonElement p : paths)
            workFiles.add(Json.obj("ID", workFiles.size() + 1, "FIELD_NAME", p.getAsString().substring(p.getAsString().lastIndexOf('/') + 1), "FIELD_VALUE", p.getAsString()));
        String created = Json.str(t, "created_on");
        int requested = Json.integer(t, "requested_amount", 0);
        return Json.obj("ID", t.get("id"), "TITLE", Json.str(t, "title"), "DESCRIPTION", Json.str(t, "description"),
                "DATE_FROM", Json.str(t, "date_from"), "DATE_TO", Json.str(t, "date_to"), "TRAVEL_TYPE", t.get("travel_type"),
                "VISA_TYPE", t.get("visa_type"), "CURRENCY_ID", t.get("currency_id"), "CURRENCY", currency,
                "REQUESTED_AMOUNT", requested, "IS_ADVANCE_REQUEST", requested > 0 ? 1 : 0, "APPROVED_AMOUNT", t.get("approved_amount"),
                "STATUS", Json.integer(t, "status", 0), "CREATED_BY", t.get("user_id"),
                "CREATED_ON", created == null ? null : TaskRoutes.ISO.format(LocalDateTime.parse(created)), "travelDeskItems", items,
                "WORK_DETAILS_NOTES", Json.str(t, "work_details_notes"), "WORK_DETAILS_FILES", workFiles);
    }

    private static boolean mayRead(Call c, JsonObject q) {
        String me = String.valueOf(c.userId());
        return me.equals(Json.str(q, "user_id")) || me.equals(Json.str(q, "approver_user_id"));
    }

    /** Sets a request's status in "requests" and in its own kind; a reply, or null when it went. */
    static Reply decide(Call c, Object requestId, int status, String remarks) {
        JsonObject q = c.store.byId("requests", "ID", requestId);
        if (q == null) return Reply.fail(404, "Request not found");
        if (!String.valueOf(c.userId()).equals(Json.str(q, "approver_user_id"))) return Reply.fail(403, "You are not the approver of this request");
        if (Json.integer(q, "REQUEST_STATUS", 0) != 0) return Reply.fail(400, "This request has already been actioned");
        if (status != 1 && status != 2) return Reply.fail(400, "Unknown request status");
        setStatus(c, q, status);
        q.addProperty("remarks", remarks);
        q.addProperty("last_approved_by", c.userId());
        return null;
    }

    private static void setStatus(Call c, JsonObject q, int status) {
        q.addProperty("REQUEST_STATUS", status);
        q.addProperty("UPDATED_ON", LocalDateTime.now().toString());
        JsonObject own = c.store.byId(Json.str(q, "request_type") + "_requests", Json.str(q, "request_id"));
        if (own != null) own.addProperty("status", status);
    }

    /** {request_id, request_status (1 approve, 2 reject), remarks}: the approver's decision. */
    private static Reply update(Call c) {
        JsonObject b = c.body();
        Reply r = decide(c, Json.str(b, "request_id"), Json.integer(b, "request_status", -1), Json.str(b, "remarks"));
        if (r != null) return r;
        // A travel desk approval carries the amount granted (UpdateTraveldeskRequest.APPROVED_AMOUNT).
        JsonObject q = c.store.byId("requests", "ID", Json.str(b, "request_id"));
        JsonObject own = c.store.byId(Json.str(q, "request_type") + "_requests", Json.str(q, "request_id"));
        if (own != null && b.has("APPROVED_AMOUNT")) own.add("approved_amount", b.get("APPROVED_AMOUNT"));
        // An asset approval carries the asset picked for the requester (asset_id).
        if ("asset".equals(Json.str(q, "request_type")) && Json.integer(b, "request_status", -1) == 1 && b.has("asset_id")) AssetRoutes.assign(c, q, Json.str(b, "asset_id"));
        return Reply.ok(Json.obj(), status(Json.integer(b, "request_status", -1)));
    }

    /**
     * ExpenseApprovalRequest {request_id, request_status, id, categories [{item_id, amount, remarks}], remarks}:
     * the approver's decision on an expense; each item is approved at the amount sent for it, else at
     * its claimed amount (nothing when rejected), and keeps the remarks sent for it; the expense keeps the total approved.
     */
    private static Reply expenseAction(Call c, JsonObject b) {
        int status = Json.integer(b, "request_status", -1);
        Reply r = decide(c, Json.str(b, "request_id"), status, Json.str(b, "remarks"));
        if (r != null) return r;
        JsonObject q = c.store.byId("requests", "ID", Json.str(b, "request_id"));
        JsonObject x = c.store.byId("expense_requests", Json.str(q, "request_id"));
        JsonArray items = x == null ? new JsonArray() : x.getAsJsonArray("categories");
        JsonArray sent = b.has("categories") && b.get("categories").isJsonArray() ? b.getAsJsonArray("categories") : new JsonArray();
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            double amount = status == 1 ? ExpenseRoutes.amount(item.getAsJsonObject("dynamic"), c.store.byId("expense_categories", Json.str(item.getAsJsonObject("category"), "value"))) : 0;
            for (JsonElement e : sent) if (Json.integer(e.getAsJsonObject(), "item_id", -1) == i + 1) {
                if (status == 1) amount = Double.parseDouble(Json.str(e.getAsJsonObject(), "amount"));
                item.add("approver_remarks", e.getAsJsonObject().get("remarks"));
            }
            item.addProperty("approved_amount", amount);
            total += amount;
        }
        if (x != null) x.addProperty("approved_amount", total);
        return Reply.ok(Json.obj(), status(status));
    }

    static String status(int s) {
        return s == 1 ? "Request approved successfully" : "Request rejected successfully";
    }

    /** BulkApprovalRequestExpense {request_status, rm, list [request ids]}: several expenses decided at once, each as its own approval decides it. */
    private static Reply expenseBulk(Call c) {
        JsonElement list = c.body().get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return Reply.fail(400, "No requests selected");
        List<Reply> failed = new ArrayList<>();
        for (JsonElement id : list.getAsJsonArray()) {
            Reply r = expenseAction(c, Json.obj("request_id", id, "request_status", c.body().get("request_status")));
            if (r.status != 200) failed.add(r);
        }
        if (failed.size() == list.getAsJsonArray().size()) return failed.get(0);
        return Reply.ok(Json.obj("failed", failed.size()), "Requests updated successfully");
    }

    /** {requests: [{request_id, request_status, request_type}]}: several decisions at once. */
    private static Reply bulk(Call c) {
        JsonElement list = c.body().get("requests");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return Reply.fail(400, "No requests selected");
        Map<Object, Reply> failed = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Reply r = decide(c, Json.str(o, "request_id"), Json.integer(o, "request_status", -1), Json.str(o, "remarks"));
            if (r != null) failed.put(Json.str(o, "request_id"), r);
        }
        if (failed.size() == list.getAsJsonArray().size()) return failed.values().iterator().next();
        return Reply.ok(Json.obj("failed", failed.size()), "Requests updated successfully");
    }

    /**
     * {request_id, delete_for_dates?}: the employee withdraws a request of their own that is still pending; with
     * delete_for_dates (DeleteWFHRequest) only those of its days, which it keeps as withdrawn_dates, the rest staying
     * pending, and the whole request once none of its days is left.
     */
    private static Reply withdraw(Call c) {
        JsonObject q = c.store.byId("requests", "ID", Json.str(c.body(), "request_id"));
        if (q == null || !String.valueOf(c.userId()).equals(Json.str(q, "user_id"))) return Reply.fail(404, "Request not found");
        if (Json.integer(q, "REQUEST_STATUS", 0) != 0) return Reply.fail(400, "Only a pending request can be withdrawn");
        JsonObject own = c.store.byId(Json.str(q, "request_type") + "_requests", Json.str(q, "request_id"));
        JsonElement dates = c.body().get("delete_for_dates");
        if (own != null && dates != null && dates.isJsonArray() && !dates.getAsJsonArray().isEmpty()) {
            if (!own.has("withdrawn_dates")) own.add("withdrawn_dates", new JsonArray());
            List<String> days = days(own);
            for (JsonElement d : dates.getAsJsonArray())
                if (days.contains(d.getAsString()) && withdrawn(own, d.getAsString()) == 0) own.getAsJsonArray("withdrawn_dates").add(d);
            if (days.stream().anyMatch(day -> withdrawn(own, day) == 0)) return Reply.ok(Json.obj(), "Dates withdrawn successfully");
        }
        setStatus(c, q, 3);
        return Reply.ok(Json.obj(), "Request withdrawn successfully");
    }

    /** {request_id}: the approver cancels a request that waits on them (it counts as withdrawn). */
    private static Reply cancelByApprover(Call c) {
        JsonObject q = c.store.byId("requests", "ID", Json.str(c.body(), "request_id"));
        if (q == null || !String.valueOf(c.userId()).equals(Json.str(q, "approver_user_id"))) return Reply.fail(404, "Request not found");
        if (Json.integer(q, "REQUEST_STATUS", 0) != 0) return Reply.fail(400, "Only a pending request can be deleted");
        setStatus(c, q, 3);
        return Reply.ok(Json.obj(), "Request deleted successfully");
    }

    /**
     * {request_id, form_id, SECTION_SLUG}: the manager's probation feedback; kept in
     * "probation_feedback", and it settles the probation request (approved).
     */
    private static Reply probationFeedback(Call c) {
        JsonObject b = c.body();
        JsonObject q = c.store.byId("requests", "ID", Json.str(b, "request_id"));
        if (q == null || !"probation".equals(Json.str(q, "request_type"))) return Reply.fail(404, "Request not found");
        if (!b.has("SECTION_SLUG") || !b.get("SECTION_SLUG").isJsonObject()) return Reply.fail(400, "Feedback is empty");
        Reply r = decide(c, q.get("ID"), 1, null);
        if (r != null) return r;
        c.store.insert("probation_feedback", Json.obj("request_id", q.get("ID"), "form_id", b.get("form_id"),
                "by_user_id", c.userId(), "sections", b.get("SECTION_SLUG")));
        return Reply.ok(Json.obj(), "Feedback submitted successfully");
    }

    /** The probation feedback form: one section ("name__slug") of field slug -> field. */
    static Reply probationForm(Call c) {
        JsonObject fields = new JsonObject();
        String[][] form = {{"performance", "How did the employee perform?", "textarea"},
                {"confirm", "Confirm the employee?", "radio"}};
        int pos = 1;
        for (String[] f : form) {
            fields.add(f[0], Json.obj("ID", pos, "FIELD_NAME", f[1], "FIELD_SLUG", f[0], "FEILDTYPE", f[2],
                    "IS_MANDATORY", 1, "POSITION", pos, "FIELDORDER", pos, "STATUS", 1, "master_type", 0,
                    "FEILD_VALUES", "radio".equals(f[2]) ? "Yes,No" : null));
            pos++;
        }
        return Reply.ok(Json.obj("formfields", Json.obj("Probation Review__probation_review", fields)));
    }

    /** SEPID: the exit-interview form ("label__slug" section -> field slug -> field) of a resignation. */
    private static Reply exitForm(Call c) {
        JsonObject fields = new JsonObject();
        String[][] form = {{"reason_for_leaving", "Primary reason for leaving", "textarea"},
                {"rating_manager", "How would you rate your manager?", "rating"},
                {"would_rejoin", "Would you consider rejoining?", "radio"}};
        int pos = 1;
        for (String[] f : form) {
            fields.add(f[0], Json.obj("ID", pos, "FIELD_NAME", f[1], "FIELD_SLUG", f[0], "FEILDTYPE", f[2],
                    "IS_MANDATORY", 1, "POSITION", pos, "FIELDORDER", pos, "STATUS", 1,
                    "FEILD_VALUES", "radio".equals(f[2]) ? "Yes,No" : null));
            pos++;
        }
        return Reply.ok(Json.obj("Exit Interview__exit_interview", fields));
    }

    /** {request_id, SMP_ID, SECTION_SLUG}: the employee's exit-interview answers. */
    private static Reply exitFeedback(Call c) {
        JsonObject b = c.body();
        if (!b.has("SECTION_SLUG") || !b.get("SECTION_SLUG").isJsonObject()) return Reply.fail(400, "Form is empty");
        c.store.insert("exit_interviews", Json.obj("request_id", b.get("request_id"), "sep_id", b.get("SMP_ID"),
                "user_id", c.userId(), "sections", b.get("SECTION_SLUG")));
        return Reply.ok(Json.obj(), "Exit interview submitted successfully");
    }
    /** {request_id, employee}: the approver issues the asked document; the request is approved. */
    private static Reply sendDocument(Call c) {
        JsonObject b = c.body();
        JsonObject q = c.store.byId("requests", "ID", Json.str(b, "request_id"));
        if (q == null || !"document".equals(Json.str(q, "request_type"))) return Reply.fail(404, "Request not found");
        Reply r = decide(c, q.get("ID"), 1, Json.str(b, "remarks"));
        if (r != null) return r;
        c.store.insert("issued_documents", Json.obj("request_id", q.get("ID"), "user_id", Json.str(q, "user_id"), "file_name", documentFile(c, q)));
        return Reply.ok(Json.obj(), "Document sent successfully");
    }

    /** The organisation's document templates (one per document folder employees may ask for). */
    private static Reply documentTemplates(Call c) {
        JsonArray rows = new JsonArray();
        for (JsonObject f : c.store.where("document_categories", f -> Json.integer(f, "ORG_ID", -1) == Json.integer(c.user(), "org_id", -2)))
            rows.add(Json.obj("MAILID", f.get("CID"), "TEMPLATE_NAME", Json.str(f, "CATEGORY_NAME"), "ORG_ID", f.get("ORG_ID"), "IS_VISIBLE_TO_EMPLOYEE", 1));
        return Reply.ok(Json.obj("results", Json.obj("count", rows.size(), "rows", rows, "current_page", 1)));
    }

    /** The file of the document a request asks for: its template made out for the request, kept as its file_name (the file host serves it). */
    private static String documentFile(Call c, JsonObject q) {
        JsonObject own = c.store.byId("document_requests", Json.str(q, "request_id"));
        String file = (own == null ? "document" : Json.str(own, "document")).replace(' ', '_') + "_" + q.get("ID").getAsString() + ".pdf";
        if (own != null) own.addProperty("file_name", file);
        return file;
    }

    /** {request_id}: the link of the document of a document request (a preview until it is issued). */
    private static Reply downloadDocument(Call c) {
        JsonObject q = c.store.byId("requests", "ID", Json.str(c.body(), "request_id"));
        if (q == null || !mayRead(c, q) || !"document".equals(Json.str(q, "request_type"))) return Reply.fail(404, "Request not found");
        String file = documentFile(c, q);
        JsonArray links = new JsonArray();
        // uploadPath is relative to the file host's address (storage_base_url), as the app joins them.
        links.add(Json.obj("uploadPath", "files/documents/" + file, "fileName", file,
                "eMPLOYEEID", employeeOfUser(c, Json.str(q, "user_id")) == null ? null : employeeOfUser(c, Json.str(q, "user_id")).get("user_emp_id")));
        return Reply.ok(Json.obj("preSignedResult", links));
    }
}
