package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tasks and the help desk.
 *
 * Tasks (kind "tasks": TASK_ID, TASK_NAME, CATEGORY_ID, TASK_COLOR, ASSIGN_DATE, END_DATE,
 * START_TIME, END_TIME, REMARKS, CREATED_BY employee id) are given to employees through
 * "task_assignments" (ASSIGN_ID, TASK_ID, EMPLOYEE_ID, STATUS 0 pending, 2 in progress, 1
 * completed). The task lists answer one row per assignment: those assigned to the caller, those the
 * caller created, or both. The assigner and the assignee comment on an assignment
 * ("task_comments") and change its status.
 *
 * Help desk tickets ("tickets") are raised in a category ("ticket_categories", owned by one
 * employee) and sub category ("ticket_subcategories", with its own owner); the owners see them as
 * assigned to them. Replies ("ticket_responses") by the one who raised the ticket or an owner make
 * up its conversation; a reply can close the ticket.
 *
 * Travel desk requests are kept in "travel_desk_requests" and, for the request screens (list and
 * detail, approval), as "requests" of request_type "travel_desk" waiting on the manager; their
 * categories ("traveldesk_categories") each bring the fields of their form.
 */
final class TaskRoutes implements StubServer.Area {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);

    /** The task wizard's first step (onbording/getformfield form_id), its categories under master 147. */
    static final int FORM_ID = 77;

    /** Ticket statuses as the ticket lists filter them. */
    static final int NEW = 1, ASSIGNED = 2, CLOSED = 3;

    @Override
    public void register(Router r, StubServer server) {
        seed(server.store());
        // tasks
        r.get("/apiv2/auth/hrms/category-list", TaskRoutes::taskCategories);
        r.post("/apiv2/auth/hrms/add-category-task", TaskRoutes::addTaskCategory);
        r.post("/apiv2/auth/hrms/create-task", TaskRoutes::createTask);
        r.post("/apiv2/task/create-task", TaskRoutes::createTaskV2);
        r.post("/apiv2/auth/getUserList", TaskRoutes::assignees);
        r.get("/apiv2/task/schedule-task", TaskRoutes::taskList);
        r.get("/apiv2/auth/hrms/task/file", TaskRoutes::taskFiles);
        r.get("/apiv2/auth/hrms/task/comment", TaskRoutes::taskComments);
        r.post("/apiv2/auth/hrms/task/comment", TaskRoutes::addTaskComment);
        r.post("/apiv2/task/change-task-status", TaskRoutes::changeTaskStatus);
        // help desk
        r.get("/apiv2/auth/dropdown/get-ticket-category-list", TaskRoutes::ticketCategories);
        r.get("/apiv2/auth/dropdown/get-ticket-subcategory-list/{id}", TaskRoutes::ticketSubCategories);
        r.get("/apiv2/auth/dropdown/get-ticket-subcategory-owner-list/{id}", TaskRoutes::subCategoryOwner);
        r.post("/apiv2/auth/hrms/helpdesk/ticket/raise", TaskRoutes::raiseTicket);
        r.post("/apiv2/auth/hrms/helpdesk/ticket/list/myTickets", c -> tickets(c, false));
        r.post("/apiv2/auth/hrms/helpdesk/ticket/list/assigned-to-me", c -> tickets(c, true));
        r.get("/apiv2/auth/hrms/helpdesk/ticket/{id}", TaskRoutes::ticketDetails);
        r.post("/apiv2/auth/hrms/helpdesk/ticket/respond", TaskRoutes::respond);
        r.post("/apiv2/auth/hrms/helpdesk/faq/list", TaskRoutes::faqs);
        // travel desk
        r.get("/apiv2/auth/hrms/traveldesk/category", TaskRoutes::travelCategories);
        r.get("/apiv2/auth/dropdown/get-all-currency", TaskRoutes::currencies);
        r.post("/apiv2/auth/hrms/traveldesk/request", TaskRoutes::raiseTravel);
        r.post("/apiv2/auth/hrms/traveldesk/request/raise-help", TaskRoutes::travelHelp);
        r.post("/apiv2/auth/hrms/traveldesk/request/update-travel-desk-request", TaskRoutes::travelNote);
        r.get("/apiv2/auth/hrms/traveldesk/request/expense-travel-list", TaskRoutes::travelExpenses);
        r.add("PATCH", "/apiv2/auth/hrms/traveldesk/request/unlink-expense-travel", TaskRoutes::unlinkExpense, false);
    }

    static void seed(Store store) {
        if (store.all("task_categories").isEmpty()) {
            store.insert("task_categories", "CATID", Json.obj("CATEGORY_NAME", "Reports", "TASK_COLOR", "#1E88E5", "STATUS", 1, "ORG_ID", 1));
            store.insert("task_categories", "CATID", Json.obj("CATEGORY_NAME", "Follow-ups", "TASK_COLOR", "#43A047", "STATUS", 1, "ORG_ID", 1));
        }
        if (store.all("ticket_categories").isEmpty()) {
            // Both desks are answered by Meera Nair (Kavya Iyer signs in with a one-time password only).
            store.insert("ticket_categories", "CATEGORY_ID", Json.obj("CATEGORY_NAME", "IT Support", "CATEGORY_STATUS", 1,
                    "HAS_ANONYMITY", 0, "TAT", "2", "TAT_UNIT", "days", "OWNER_ID", 5001, "FAQ", 1));
            store.insert("ticket_categories", "CATEGORY_ID", Json.obj("CATEGORY_NAME", "HR Queries", "CATEGORY_STATUS", 1,
                    "HAS_ANONYMITY", 1, "TAT", "3", "TAT_UNIT", "days", "OWNER_ID", 5001, "FAQ", 1));
            store.insert("ticket_subcategories", "ID", Json.obj("CATEGORY_ID", 1, "SUB_CATEGORY_NAME", "Laptop", "OWNER_ID", 5001));
            store.insert("ticket_subcategories", "ID", Json.obj("CATEGORY_ID", 1, "SUB_CATEGORY_NAME", "Email access", "OWNER_ID", 5001));
            store.insert("ticket_subcategories", "ID", Json.obj("CATEGORY_ID", 2, "SUB_CATEGORY_NAME", "Payslip", "OWNER_ID", 5001));
            store.insert("faqs", "FAQ_ID", Json.obj("CAT_ID", 1, "FAQ_QUERY", "How do I reset my password?",
                    "FAQ_RES", "Use Forgot password on the sign-in screen."));
            store.insert("faqs", "FAQ_ID", Json.obj("CAT_ID", 2, "FAQ_QUERY", "When is salary credited?",
                    "FAQ_RES", "On the last working day of the month."));
        }
    }

    // ---- tasks --------------------------------------------------------------------------------

    private static Reply taskCategories(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : c.store.all("task_categories")) out.add(cat.deepCopy());
        return Reply.ok(Json.obj("result", out));
    }

    private static Reply addTaskCategory(Call c) {
        JsonObject req = c.body();
        String name = Json.str(req, "CATEGORY_NAME");
        if (name == null || name.isBlank()) return Reply.fail(400, "Category name is required");
        JsonObject cat = c.store.insert("task_categories", "CATID", Json.obj("CATEGORY_NAME", name.trim(),
                "TASK_COLOR", Json.str(req, "TASK_COLOR"), "STATUS", 1, "ORG_ID", c.orgId(), "CREATED_BY", empId(c)));
        return Reply.ok(cat.deepCopy(), "Category added");
    }

    /**
     * The task form (multipart): TASK_NAME, CATEGORY_ID, EMPLOYEE_ID as the app writes a list
     * ("[5002, 5003]"), ASSIGN_DATE and END_DATE ("yyyy-MM-dd HH:mm:ss"), START_TIME, END_TIME,
     * TASK_COLOR, REMARKS and an optional file "image". One assignment per employee.
     */
    private static Reply createTask(Call c) {
        Map<String, List<String>> form = ApplyRoutes.form(c);
        String name = value(form, "TASK_NAME");
        if (name == null) return Reply.fail(400, "Task name is required");
        List<Integer> employees = new ArrayList<>();
        String ids = value(form, "EMPLOYEE_ID");
        if (ids != null) for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (id.isEmpty()) continue;
            int emp = Integer.parseInt(id);
            if (employee(c.store, emp) == null) return Reply.fail(400, "Unknown employee " + emp);
            if (!employees.contains(emp)) employees.add(emp);
        }
        String category = value(form, "CATEGORY_ID");
        JsonObject task = Json.obj("TASK_NAME", name,
                "CATEGORY_ID", category == null ? null : Integer.valueOf(category), "TASK_COLOR", value(form, "TASK_COLOR"),
                "ASSIGN_DATE", value(form, "ASSIGN_DATE"), "END_DATE", value(form, "END_DATE"), "START_TIME", value(form, "START_TIME"),
                "END_TIME", value(form, "END_TIME"), "REMARKS", value(form, "REMARKS"));
        Reply refused = save(c, task, employees);
        if (refused != null) return refused;
        int taskId = Json.integer(task, "TASK_ID", 0);
        JsonObject image = ApplyRoutes.file(c, "image");
        String file = Json.str(image, "file_name");
        if (file != null) c.store.insert("task_files", "FILE_ID", Json.obj("TASK_ID", taskId, "EMPLOYEE_ID", empId(c),
                "FILE_NAME", file, "FILE_ORIGINAL_NAME", file, "FILE_PATH", "tasks/" + taskId + "/" + file, "CREATED_ON", now(),
                "content_type", image.get("content_type"), "data", image.get("data")));
        return Reply.ok(Json.obj("TASK_ID", taskId), "Task created successfully");
    }

    /** Keeps [task] by the caller (its TASK_ID set) with one assignment per employee, or the reason it is refused. */
    private static Reply save(Call c, JsonObject task, List<Integer> employees) {
        if (employees.isEmpty()) return Reply.fail(400, "Select at least one assignee");
        String assignDate = Json.str(task, "ASSIGN_DATE"), endDate = Json.str(task, "END_DATE");
        if (assignDate != null && endDate != null && day(endDate).isBefore(day(assignDate)))
            return Reply.fail(400, "End date cannot be before the start date");
        task.addProperty("CREATED_BY", empId(c));
        task.addProperty("CREATED_ON", now());
        int taskId = Json.integer(c.store.insert("tasks", "TASK_ID", task), "TASK_ID", 0);
        for (int emp : employees) c.store.insert("task_assignments", "ASSIGN_ID", Json.obj("TASK_ID", taskId,
                "EMPLOYEE_ID", emp, "STATUS", 0, "ASSIGNED_ON", now()));
        return null;
    }

    /** The wizard's form: the task's name, its category (master 147, the task categories) and a description. */
    static Reply taskForm(Call c) {
        JsonObject fields = new JsonObject();
        String[][] form = {{"TASK_NAME", "Task name", "text", "1"}, {"CATEGORY", "Category", "select", "1"},
                {"DESCRIPTION", "Description", "textarea", "0"}};
        for (int i = 0; i < form.length; i++) fields.add(form[i][0], Json.obj("FID", i + 1, "FIELD_NAME", form[i][1],
                "FIELD_SLUG", form[i][0], "FEILDTYPE", form[i][2], "IS_MANDATORY", Integer.parseInt(form[i][3]),
                "master_type", "select".equals(form[i][2]) ? 147 : 0, "STATUS", 1, "FIELDORDER", i + 1));
        JsonArray categories = new JsonArray();
        for (JsonObject k : c.store.all("task_categories"))
            categories.add(Json.obj("name", Json.str(k, "CATEGORY_NAME"), "id", String.valueOf(Json.integer(k, "CATID", -1))));
        return Reply.ok(Json.obj("master_values", Json.obj("147", categories),
                "formfields", Json.obj("Create Task__create_task__" + FORM_ID, fields)));
    }

    /**
     * The wizard's task (JSON): the form's answers by slug (TASK_NAME, CATEGORY, DESCRIPTION), PRIORITY,
     * PERIODICITY, a custom period (ASSIGN_DATE, END_DATE, START_TIME, END_TIME) and APPLICABLE_ON.EMPLOYEES.
     */
    private static Reply createTaskV2(Call c) {
        JsonObject b = c.body();
        String name = Json.str(b, "TASK_NAME");
        if (name == null || name.isBlank()) return Reply.fail(400, "Task name is required");
        List<Integer> employees = new ArrayList<>();
        JsonObject on = b.has("APPLICABLE_ON") && b.get("APPLICABLE_ON").isJsonObject() ? b.getAsJsonObject("APPLICABLE_ON") : new JsonObject();
        if (on.has("EMPLOYEES")) for (com.google.gson.JsonElement e : on.getAsJsonArray("EMPLOYEES")) {
            if (employee(c.store, e.getAsInt()) == null) return Reply.fail(400, "Unknown employee " + e.getAsInt());
            if (!employees.contains(e.getAsInt())) employees.add(e.getAsInt());
        }
        JsonObject task = Json.obj("TASK_NAME", name.trim(), "CATEGORY_ID", Json.integer(b, "CATEGORY", 0) > 0 ? Json.integer(b, "CATEGORY", 0) : null,
                "REMARKS", Json.str(b, "DESCRIPTION"), "PRIORITY", Json.integer(b, "PRIORITY", 1), "PERIODICITY", Json.integer(b, "PERIODICITY", 1),
                "ASSIGN_DATE", Json.str(b, "ASSIGN_DATE"), "END_DATE", Json.str(b, "END_DATE"),
                "START_TIME", Json.str(b, "START_TIME"), "END_TIME", Json.str(b, "END_TIME"));
        Reply refused = save(c, task, employees);
        return refused != null ? refused : Reply.ok(Json.obj("TASK_ID", task.get("TASK_ID")), "Task created successfully");
    }

    /** The caller's organisation's active employees whose name holds "search", as the wizard offers assignees. */
    private static Reply assignees(Call c) {
        String search = Json.str(c.body(), "search");
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject e : c.store.where("employees", e -> Json.integer(e, "org_id", -1) == c.orgId()
                && Json.integer(e, "user_status", 0) == 1 && String.valueOf(Json.str(e, "emp_name")).toLowerCase(Locale.ROOT).contains(q)))
            out.add(Json.obj("EMPLOYEE_ID", Json.integer(e, "employee_id", -1), "EMPLOYEE_NAME", Json.str(e, "emp_name"),
                    "EMPLOYEE_CODE", Json.str(e, "emp_id"), "USER_IMAGE_PROFILE", Json.str(e, "user_img")));
        return Reply.ok(Json.obj("employees", out));
    }

    /**
     * One page (0-based "page", "per_page") of assignments: assign_status "assign_to_me" (the
     * caller's), "assign_by_me" (of tasks the caller created) or anything else for both;
     * task_status 3 for every status; "date" (a month's first day) keeps tasks starting that month.
     */
    private static Reply taskList(Call c) {
        int me = empId(c);
        String scope = c.query("assign_status");
        int status = c.queryInt("task_status", 3);
        String month = c.query("date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : c.store.all("task_assignments")) {
            JsonObject task = c.store.byId("tasks", "TASK_ID", Json.integer(a, "TASK_ID", -1));
            if (task == null) continue;
            boolean toMe = Json.integer(a, "EMPLOYEE_ID", -1) == me;
            boolean byMe = Json.integer(task, "CREATED_BY", -1) == me;
            if ("assign_to_me".equals(scope) ? !toMe : "assign_by_me".equals(scope) ? !byMe : !(toMe || byMe)) continue;
            if (status != 3 && Json.integer(a, "STATUS", 0) != status) continue;
            String start = Json.str(task, "ASSIGN_DATE");
            if (month != null && !month.isEmpty() && (start == null || !start.startsWith(month.substring(0, Math.min(7, month.length())))))
                continue;
            rows.add(row(c.store, task, a));
        }
        rows.sort((x, y) -> Json.integer(y, "ID", 0) - Json.integer(x, "ID", 0));
        int perPage = Math.max(1, c.queryInt("per_page", 10));
        int page = Math.max(0, c.queryInt("page", 0));
        JsonArray out = new JsonArray();
        for (int i = page * perPage; i < Math.min(rows.size(), (page + 1) * perPage); i++) out.add(rows.get(i));
        return Reply.ok(Json.obj("count", rows.size(), "rows", out));
    }

    private static JsonObject row(Store store, JsonObject task, JsonObject a) {
        JsonObject category = store.byId("task_categories", "CATID", Json.integer(task, "CATEGORY_ID", -1));
        String end = Json.str(task, "END_DATE");
        int status = Json.integer(a, "STATUS", 0);
        boolean overdue = end != null && status != 1 && day(end).isBefore(LocalDate.now());
        return Json.obj("ID", Json.integer(a, "ASSIGN_ID", 0), "TASK_ID", Json.integer(task, "TASK_ID", 0),
                "ASSIGN_ID", Json.integer(a, "ASSIGN_ID", 0), "TASK_NAME", Json.str(task, "TASK_NAME"),
                "START_DATE", Json.str(task, "ASSIGN_DATE"), "END_DATE", end == null ? null : day(end).toString(),
                "ASSIGNED_BY", name(store, Json.integer(task, "CREATED_BY", -1)),
                "ASSIGNED_TO", name(store, Json.integer(a, "EMPLOYEE_ID", -1)),
                "CATEGORY_NAME", category == null ? null : Json.str(category, "CATEGORY_NAME"),
                "REMARKS", Json.str(task, "REMARKS"), "STATUS", status, "IS_OVERDUE", overdue ? "Yes" : "No");
    }

    /** The assignment of ASSIGN_ID (or the caller's of TASK_ID) when the caller assigned or holds it. */
    private static JsonObject assignment(Call c, int assignId, int taskId) {
        JsonObject a = assignId > 0 ? c.store.byId("task_assignments", "ASSIGN_ID", assignId)
                : c.store.first("task_assignments", x -> Json.integer(x, "TASK_ID", -1) == taskId
                && Json.integer(x, "EMPLOYEE_ID", -1) == empId(c));
        if (a == null) return null;
        JsonObject task = c.store.byId("tasks", "TASK_ID", Json.integer(a, "TASK_ID", -1));
        boolean mine = Json.integer(a, "EMPLOYEE_ID", -1) == empId(c) || (task != null && Json.integer(task, "CREATED_BY", -1) == empId(c));
        return mine ? a : null;
    }

    private static Reply taskFiles(Call c) {
        JsonObject a = assignment(c, c.queryInt("ASSIGN_ID", -1), c.queryInt("TASK_ID", -1));
        if (a == null) return Reply.fail(404, "Task not found");
        JsonArray out = new JsonArray();
        int task = Json.integer(a, "TASK_ID", -1);
        for (JsonObject f : c.store.where("task_files", f -> Json.integer(f, "TASK_ID", -2) == task)) out.add(Json.without(f, "data"));
        return Reply.ok(Json.obj("files", out));
    }

    private static Reply taskComments(Call c) {
        JsonObject a = assignment(c, c.queryInt("ASSIGN_ID", -1), c.queryInt("TASK_ID", -1));
        if (a == null) return Reply.fail(404, "Task not found");
        int assign = Json.integer(a, "ASSIGN_ID", -1);
        JsonObject out = new JsonObject();
        for (JsonObject k : c.store.where("task_comments", k -> Json.integer(k, "ASSIGN_ID", -2) == assign)) {
            JsonObject e = employee(c.store, Json.integer(k, "EMPLOYEE_ID", -1));
            JsonObject row = k.deepCopy();
            row.add("km_employee_detail", Json.obj("EMPLOYEE_ID", Json.integer(k, "EMPLOYEE_ID", -1),
                    "EMPLOYEE_NAME", e == null ? null : Json.str(e, "emp_name"), "EMPLOYEE_CODE", e == null ? null : Json.str(e, "emp_id")));
            row.add("km_org_task_files", new JsonArray());
            out.add(String.valueOf(Json.integer(k, "COMMENT_ID", 0)), row);
        }
        return Reply.ok(Json.obj("comments", out));
    }

    private static Reply addTaskComment(Call c) {
        JsonObject req = c.body();
        JsonObject a = assignment(c, Json.integer(req, "ASSIGN_ID", -1), Json.integer(req, "TASK_ID", -1));
        if (a == null) return Reply.fail(404, "Task not found");
        String comment = Json.str(req, "COMMENT");
        if (comment == null || comment.isBlank()) return Reply.fail(400, "Comment is required");
        c.store.insert("task_comments", "COMMENT_ID", Json.obj("TASK_ID", Json.integer(a, "TASK_ID", -1),
                "ASSIGN_ID", Json.integer(a, "ASSIGN_ID", -1), "EMPLOYEE_ID", empId(c), "COMMENT", comment.trim(), "CREATED_ON", now()));
        return Reply.ok(null, "Comment added");
    }

    private static Reply changeTaskStatus(Call c) {
        JsonObject req = c.body();
        JsonObject a = assignment(c, Json.integer(req, "ASSIGN_ID", -1), Json.integer(req, "TASK_ID", -1));
        if (a == null) return Reply.fail(404, "Task not found");
        int status = Json.integer(req, "STATUS", -1);
        if (status != 0 && status != 1 && status != 2) return Reply.fail(400, "Unknown status");
        a.addProperty("STATUS", status);
        if (status == 1) a.addProperty("COMPLETED_ON", now());
        return Reply.ok(null, "Task status updated");
    }

    // ---- help desk ----------------------------------------------------------------------------

    private static Reply ticketCategories(Call c) {
        boolean faq = "true".equals(c.query("faq"));
        JsonArray out = new JsonArray();
        for (JsonObject cat : c.store.all("ticket_categories")) {
            if (faq && Json.integer(cat, "FAQ", 0) != 1) continue;
            out.add(Json.obj("CATEGORY_ID", cat.get("CATEGORY_ID"), "CATEGORY_NAME", cat.get("CATEGORY_NAME"),
                    "CATEGORY_STATUS", cat.get("CATEGORY_STATUS"), "HAS_ANONYMITY", cat.get("HAS_ANONYMITY")));
        }
        return Reply.ok(Json.obj("categoryList", out));
    }

    private static Reply ticketSubCategories(Call c) {
        int category = c.intParam("id");
        JsonObject cat = c.store.byId("ticket_categories", "CATEGORY_ID", category);
        if (cat == null) return Reply.fail(404, "Category not found");
        JsonArray subs = new JsonArray();
        for (JsonObject s : c.store.where("ticket_subcategories", s -> Json.integer(s, "CATEGORY_ID", -1) == category))
            subs.add(Json.obj("ID", s.get("ID"), "SUB_CATEGORY_NAME", s.get("SUB_CATEGORY_NAME")));
        return Reply.ok(Json.obj("subCategoryList", subs,
                "ticket", Json.obj("TicketOwner", owner(c.store, Json.integer(cat, "OWNER_ID", -1)))));
    }

    private static Reply subCategoryOwner(Call c) {
        JsonObject sub = c.store.byId("ticket_subcategories", "ID", c.intParam("id"));
        if (sub == null) return Reply.fail(404, "Sub category not found");
        return Reply.ok(owner(c.store, Json.integer(sub, "OWNER_ID", -1)));
    }

    /** The raise form (multipart): cat_id, sub_cat_id, subject, priority, description, the owners' ids, HAS_ANONYMITY, file. */
    private static Reply raiseTicket(Call c) {
        Map<String, List<String>> form = ApplyRoutes.form(c);
        JsonObject file = ApplyRoutes.file(c, "file");
        String category = value(form, "cat_id"), subject = value(form, "subject"), description = value(form, "description");
        if (category == null || c.store.byId("ticket_categories", "CATEGORY_ID", Integer.parseInt(category)) == null)
            return Reply.fail(400, "Select a category");
        if (subject == null) return Reply.fail(400, "Subject is required");
        if (description == null) return Reply.fail(400, "Description is required");
        JsonObject cat = c.store.byId("ticket_categories", "CATEGORY_ID", Integer.parseInt(category));
        String sub = value(form, "sub_cat_id");
        JsonObject subCategory = sub == null ? null : c.store.byId("ticket_subcategories", "ID", Integer.parseInt(sub));
        int id = c.store.nextId("tickets", "PRTICKET_ID");
        c.store.insert("tickets", "PRTICKET_ID", Json.obj("PRTICKET_ID", id, "TICKET_ID", String.format(Locale.ROOT, "TKT%04d", id),
                "CATEGORY_ID", Json.integer(cat, "CATEGORY_ID", -1), "SUB_CATEGORY_ID", subCategory == null ? null : subCategory.get("ID"),
                "SUBJECT", subject, "PRIORITY", value(form, "priority"), "DESCRIPTION", description,
                "CAT_OWNER_ID", Json.integer(cat, "OWNER_ID", -1),
                "SUBCAT_OWNER_ID", subCategory == null ? null : subCategory.get("OWNER_ID"),
                "HAS_ANONYMITY", "1".equals(value(form, "HAS_ANONYMITY")) ? 1 : 0, "ATTACHED_FILE", Json.str(file, "file_name"),
                "CREATED_BY", empId(c), "CREATED_ON", now(), "TICKET_STATUS", NEW,
                "content_type", file == null ? null : file.get("content_type"), "data", file == null ? null : file.get("data")));
        return Reply.ok(Json.obj("result", String.format(Locale.ROOT, "TKT%04d", id)), "Ticket raised successfully");
    }

    private static boolean owns(JsonObject t, int emp) {
        return Json.integer(t, "CAT_OWNER_ID", -1) == emp || Json.integer(t, "SUBCAT_OWNER_ID", -1) == emp;
    }

    /** One page (1-based "page") of the caller's tickets, or those they own; status 0 for all. */
    private static Reply tickets(Call c, boolean assignedToMe) {
        JsonObject req = c.body();
        int me = empId(c);
        int status = Json.integer(req, "status", 0);
        int category = Json.integer(req, "cat_id", 0);
        String search = Json.str(req, "search");
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> mine = c.store.where("tickets", t -> (assignedToMe ? owns(t, me) : Json.integer(t, "CREATED_BY", -1) == me)
                && (status == 0 || Json.integer(t, "TICKET_STATUS", 0) == status)
                && (category == 0 || Json.integer(t, "CATEGORY_ID", 0) == category)
                && (q.isEmpty() || String.valueOf(Json.str(t, "SUBJECT")).toLowerCase(Locale.ROOT).contains(q)));
        mine.sort((a, b) -> Json.integer(b, "PRTICKET_ID", 0) - Json.integer(a, "PRTICKET_ID", 0));
        int perPage = Math.max(1, Json.integer(req, "paginate", 10));
        int page = Math.max(1, Json.integer(req, "page", 1));
        JsonArray docs = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) docs.add(ticketRow(c.store, mine.get(i)));
        int pages = (mine.size() + perPage - 1) / perPage;
        return Reply.ok(Json.obj("result", Json.obj("total", mine.size(), "pages", pages, "docs", docs)));
    }

    private static JsonObject ticketRow(Store store, JsonObject t) {
        JsonObject cat = store.byId("ticket_categories", "CATEGORY_ID", Json.integer(t, "CATEGORY_ID", -1));
        JsonObject sub = store.byId("ticket_subcategories", "ID", Json.integer(t, "SUB_CATEGORY_ID", -1));
        return Json.obj("PRTICKET_ID", t.get("PRTICKET_ID"), "TICKET_ID", t.get("TICKET_ID"), "SUBJECT", t.get("SUBJECT"),
                "PRIORITY", t.get("PRIORITY"), "CREATED_ON", t.get("CREATED_ON"), "TICKET_STATUS", t.get("TICKET_STATUS"),
                "Category", Json.obj("CATEGORY_ID", t.get("CATEGORY_ID"), "CATEGORY_NAME", cat == null ? null : cat.get("CATEGORY_NAME"),
                        "TAT", cat == null ? null : cat.get("TAT"), "TAT_UNIT", cat == null ? null : cat.get("TAT_UNIT"),
                        "TicketOwner", owner(store, Json.integer(t, "CAT_OWNER_ID", -1))),
                "SubCategory", sub == null ? null : Json.obj("SUB_CATEGORY_NAME", sub.get("SUB_CATEGORY_NAME")),
                "Creator", person(store, Json.integer(t, "CREATED_BY", -1)),
                "Assignee", person(store, Json.integer(t, "SUBCAT_OWNER_ID", Json.integer(t, "CAT_OWNER_ID", -1))));
    }

    /** The ticket with its conversation, for the one who raised it and its owners. */
    private static Reply ticketDetails(Call c) {
        JsonObject t = c.store.byId("tickets", "PRTICKET_ID", c.intParam("id"));
        if (t == null || !(Json.integer(t, "CREATED_BY", -1) == empId(c) || owns(t, empId(c))))
            return Reply.fail(404, "Ticket not found");
        JsonObject cat = c.store.byId("ticket_categories", "CATEGORY_ID", Json.integer(t, "CATEGORY_ID", -1));
        JsonArray responses = new JsonArray();
        int id = Json.integer(t, "PRTICKET_ID", -1);
        for (JsonObject r : c.store.where("ticket_responses", r -> Json.integer(r, "PRTICKET_ID", -2) == id)) {
            JsonObject e = employee(c.store, Json.integer(r, "EMPLOYEE_ID", -1));
            responses.add(Json.obj("RESPONSE_DATE", r.get("RESPONSE_DATE"), "REMARKS", r.get("REMARKS"), "FILES", r.get("FILES"),
                    "UserBy", Json.obj("First_Name", e == null ? null : e.get("first_name"), "USER_ID", e == null ? null : e.get("user_id"),
                            "USER_PROFILE_IMAGE", e == null ? null : e.get("user_img")),
                    "RespondedBy", person(c.store, Json.integer(r, "EMPLOYEE_ID", -1))));
        }
        return Reply.ok(Json.obj("result", Json.obj("TICKET_ID", t.get("TICKET_ID"), "SUBJECT", t.get("SUBJECT"),
                "PRIORITY", t.get("PRIORITY"), "DESCRIPTION", t.get("DESCRIPTION"), "CREATED_ON", t.get("CREATED_ON"),
                "TICKET_STATUS", t.get("TICKET_STATUS"), "ATTACHED_FILE", t.get("ATTACHED_FILE"), "ATTACHED_FILE_URL", t.get("ATTACHED_FILE"),
                "Category", Json.obj("CATEGORY_NAME", cat == null ? null : cat.get("CATEGORY_NAME")),
                "Creator", person(c.store, Json.integer(t, "CREATED_BY", -1)), "Responses", responses)));
    }

    /**
     * A reply (multipart: response, ticket_id, close, TICKET_STATUS 5 to reopen, file). An owner's
     * first reply takes a new ticket to assigned; close "true" closes it; a closed ticket takes no
     * reply but the reopening.
     */
    private static Reply respond(Call c) {
        Map<String, List<String>> form = ApplyRoutes.form(c);
        String ticket = value(form, "ticket_id");
        JsonObject t = ticket == null ? null : c.store.byId("tickets", "PRTICKET_ID", Integer.parseInt(ticket));
        int me = empId(c);
        if (t == null || !(Json.integer(t, "CREATED_BY", -1) == me || owns(t, me))) return Reply.fail(404, "Ticket not found");
        String text = value(form, "response");
        if (text == null) return Reply.fail(400, "Write a reply");
        String reopen = value(form, "TICKET_STATUS");
        if (Json.integer(t, "TICKET_STATUS", 0) == CLOSED && reopen == null) return Reply.fail(400, "This ticket is closed");
        JsonObject file = ApplyRoutes.file(c, "file");
        c.store.insert("ticket_responses", "ID", Json.obj("PRTICKET_ID", t.get("PRTICKET_ID"), "EMPLOYEE_ID", me,
                "REMARKS", text, "FILES", Json.str(file, "file_name"), "RESPONSE_DATE", now(),
                "content_type", file == null ? null : file.get("content_type"), "data", file == null ? null : file.get("data")));
        if (reopen != null) t.addProperty("TICKET_STATUS", Integer.parseInt(reopen));
        else if ("true".equals(value(form, "close"))) t.addProperty("TICKET_STATUS", CLOSED);
        else if (owns(t, me) && Json.integer(t, "TICKET_STATUS", 0) == NEW) t.addProperty("TICKET_STATUS", ASSIGNED);
        return Reply.ok(null, "Response sent");
    }

    /** One page (1-based) of FAQs of a department (cat_id, 0 for all) whose question holds "search". */
    private static Reply faqs(Call c) {
        JsonObject req = c.body();
        int category = Json.integer(req, "cat_id", 0);
        String search = Json.str(req, "search");
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = c.store.where("faqs", f -> (category == 0 || Json.integer(f, "CAT_ID", 0) == category)
                && (q.isEmpty() || String.valueOf(Json.str(f, "FAQ_QUERY")).toLowerCase(Locale.ROOT).contains(q)));
        int page = Math.max(1, Json.integer(req, "page", 1));
        JsonArray docs = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) docs.add(all.get(i).deepCopy());
        return Reply.ok(Json.obj("result", Json.obj("total", all.size(), "pages", (all.size() + 9) / 10, "docs", docs)));
    }

    // ---- travel desk --------------------------------------------------------------------------

    static final String[][] TRAVEL_CATEGORIES = {{"1", "Flight", "#1E88E5"}, {"2", "Hotel", "#43A047"}, {"3", "Cab", "#FB8C00"}};
    static final String[][] CURRENCIES = {{"1", "India", "Indian Rupee", "INR", "Rs"}, {"2", "United States", "US Dollar", "USD", "$"},
            {"3", "United Arab Emirates", "UAE Dirham", "AED", "AED"}};

    /** A form field of a travel category (type 1 text, 3 date). */
    private static JsonObject field(int id, String name, int type, int order) {
        return Json.obj("field_id", id, "name", name, "label", name, "type", type, "required", 1, "order", order);
    }

    private static Reply travelCategories(Call c) {
        JsonArray options = new JsonArray();
        JsonObject categories = new JsonObject();   // by category id, as the form looks a picked option's fields up
        for (String[] k : TRAVEL_CATEGORIES) {
            int id = Integer.parseInt(k[0]);
            options.add(Json.obj("label", k[1], "value", id));
            JsonArray fields = new JsonArray();
            fields.add(field(id * 10 + 1, "Departure From", 1, 1));
            fields.add(field(id * 10 + 2, "Arrive At", 1, 2));
            fields.add(field(id * 10 + 3, "Date", 3, 3));
            categories.add(k[0], Json.obj("id", id, "name", k[1], "color", k[2], "icon", null, "description", k[1] + " booking", "field", fields));
        }
        return Reply.ok(Json.obj("categoryOptions", options, "categories", categories));
    }

    private static Reply currencies(Call c) {
        JsonArray out = new JsonArray();
        for (String[] k : CURRENCIES) out.add(Json.obj("ID", Integer.parseInt(k[0]), "COUNTRY_NAME", k[1], "NAME", k[2], "SHORT_CODE", k[3], "SYMBOL", k[4]));
        return Reply.ok(Json.obj("all_currency", out));
    }

    /**
     * RaiseTraveldeskRequest: TITLE, DESCRIPTION, DATE_FROM, DATE_TO, TRAVEL_TYPE (2 international),
     * VISA_TYPE, CURRENCY_ID, REQUESTED_AMOUNT and the booked categories, each a known category
     * with its form values (FORM_FEILDS).
     */
    private static Reply raiseTravel(Call c) {
        JsonObject b = c.body();
        String title = Json.str(b, "TITLE");
        if (title == null || title.isBlank()) return Reply.fail(400, "Please enter the title");
        String from = Json.str(b, "DATE_FROM"), to = Json.str(b, "DATE_TO");
        if (from != null && to != null && from.length() >= 10 && to.length() >= 10 && day(to).isBefore(day(from)))
            return Reply.fail(400, "The return date cannot be before the departure date");
        if (!b.has("categories") || !b.get("categories").isJsonArray() || b.getAsJsonArray("categories").isEmpty())
            return Reply.fail(400, "Please add at least one travel plan");
        for (com.google.gson.JsonElement e : b.getAsJsonArray("categories")) {
            int category = Json.integer(e.getAsJsonObject(), "CATEGORY_ID", -1);
            if (category < 1 || category > TRAVEL_CATEGORIES.length) return Reply.fail(400, "Unknown travel category");
        }
        JsonObject request = Json.obj("user_id", c.userId(), "emp_id", empId(c), "title", title.trim(),
                "description", Json.str(b, "DESCRIPTION"), "date_from", from, "date_to", to, "apply_date", from,
                "travel_type", Json.integer(b, "TRAVEL_TYPE", 1), "visa_type", b.get("VISA_TYPE"), "currency_id", b.get("CURRENCY_ID"),
                "requested_amount", b.get("REQUESTED_AMOUNT"), "categories", b.get("categories").deepCopy(), "reason", title.trim());
        ApplyRoutes.track(c, c.user(), "travel_desk", request);
        return Reply.ok(Json.obj("ID", request.get("id")), "Travel request raised successfully");
    }

    private static Reply travelHelp(Call c) {
        JsonObject b = c.body();
        String subject = Json.str(b, "subject"), content = Json.str(b, "mailcontent");
        if (subject == null || subject.isBlank() || content == null || content.isBlank())
            return Reply.fail(400, "Please enter the subject and the message");
        c.store.insert("traveldesk_help", Json.obj("user_id", c.userId(), "subject", subject, "mailcontent", content, "created_on", now()));
        return Reply.ok(null, "Your message has been sent to the travel desk");
    }

    /** The caller's travel request of [id]. */
    private static JsonObject travel(Call c, int id) {
        JsonObject t = c.store.byId("travel_desk_requests", id);
        return t != null && Json.integer(t, "user_id", -1) == c.userId() ? t : null;
    }

    private static Reply travelNote(Call c) {
        JsonObject b = c.body();
        JsonObject t = travel(c, Json.integer(b, "ID", -1));
        if (t == null) return Reply.fail(404, "Travel request not found");
        String notes = Json.str(b, "WORK_DETAILS_NOTES");
        if (notes == null || notes.isBlank()) return Reply.fail(400, "Please enter the work details");
        t.addProperty("work_details_notes", notes);
        if (b.has("work_details_files")) t.add("work_details_files", b.get("work_details_files").deepCopy());
        return Reply.ok(null, "Work details submitted");
    }

    /** The expense claims linked to the caller's travel request TRAVEL_ID. */
    private static Reply travelExpenses(Call c) {
        int id = c.queryInt("TRAVEL_ID", -1);
        if (travel(c, id) == null) return Reply.fail(404, "Travel request not found");
        JsonArray list = new JsonArray();
        for (JsonObject x : c.store.where("expense_requests", x -> Json.integer(x, "travel_request_id", -2) == id)) {
            list.add(Json.obj("ID", x.get("id"), "IS_LINK", 1, "EXPENSE_REQ_ID", x.get("id"), "TRAVEL_REQ_ID", id,
                    "EMPLOYEE_ID", x.get("user_emp_id"), "ExpenseRequest", Json.obj("ID", x.get("id"), "TITLE", x.get("title"),
                            "AMOUNT", x.get("total_amount"), "STATUS", x.get("REQUEST_STATUS"), "CREATED_ON", x.get("apply_date"))));
        }
        return Reply.ok(Json.obj("totalPages", 1, "list", list, "totalCounts", list.size()));
    }

    /** Unlinks the caller's expense claim ID from its travel request. */
    private static Reply unlinkExpense(Call c) {
        int id = Json.integer(c.body(), "ID", -1);
        JsonObject x = c.store.first("expense_requests", e -> Json.integer(e, "id", -2) == id && Json.integer(e, "user_id", -1) == c.userId());
        if (x == null) return Reply.fail(404, "Expense not found");
        x.add("travel_request_id", com.google.gson.JsonNull.INSTANCE);
        return Reply.ok(null, "Expense unlinked from the travel request");
    }

    // ---- helpers ------------------------------------------------------------------------------

    static int empId(Call c) {
        return Json.integer(c.user(), "employee_id", Json.integer(c.user(), "user_emp_id", -1));
    }

    static JsonObject employee(Store store, int emp) {
        return store.first("employees", e -> Json.integer(e, "employee_id", -2) == emp);
    }

    static String name(Store store, int emp) {
        JsonObject e = employee(store, emp);
        return e == null ? null : Json.str(e, "emp_name");
    }

    private static JsonObject person(Store store, int emp) {
        return employee(store, emp) == null ? null : Json.obj("EMPLOYEE_NAME", name(store, emp));
    }

    private static JsonObject owner(Store store, int emp) {
        return employee(store, emp) == null ? null : Json.obj("EMPLOYEE_ID", emp, "EMPLOYEE_NAME", name(store, emp));
    }

    /** A form value, null when absent, blank or the text "null" the app writes for a missing one. */
    private static String value(Map<String, List<String>> form, String name) {
        String v = ApplyRoutes.first(form, name, null);
        return v == null || v.isBlank() || "null".equals(v.trim()) ? null : v.trim();
    }

    private static LocalDate day(String s) {
        return LocalDate.parse(s.substring(0, 10));
    }

    static String now() {
        return LocalDateTime.ofInstant(Instant.now().truncatedTo(ChronoUnit.MILLIS), java.time.ZoneOffset.UTC).format(ISO);
    }
}
