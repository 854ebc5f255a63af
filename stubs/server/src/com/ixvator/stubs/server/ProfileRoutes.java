package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Profile, documents, policies and my team: the employee's profile (record, dynamic
 * form, edits, photo, timeline), my documents (categories come from ApplyRoutes' document
 * categories; files are kept and served back), company policies by category, the manager's team
 * (counts, directory, member profile, reports and their downloads, filters) and performance improvement plans.
 * Seed: profile-seed.json.
 */
final class ProfileRoutes implements StubServer.Area {
    /** The profile form of the mobile app (EditProfileViewModel asks form 12). */
    static final int PROFILE_FORM = 12;

    @Override
    public void register(Router r, StubServer server) {
        try {
            server.store().addSeed(server.seedFile("profile-seed.json"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        teamTabs(server.store());
        // profile
        r.post("/api/forms_api/employee_details", ProfileRoutes::employeeDetails);
        r.post("/apiv2/auth/hrms/forms/getFormFields/{form_id}/{org_id}", ProfileRoutes::profileForm);
        r.put("/apiv2/auth/hrms/employee/form-files", ProfileRoutes::saveProfile);
        r.post("/api/v2/upload_user_profile", ProfileRoutes::profilePhoto);
        r.get("/apiv2/auth/employee_timeline", c -> {
            int emp = c.queryInt("employee_id", Json.integer(c.user(), "user_emp_id", -1));
            JsonArray out = new JsonArray();
            c.store.where("timeline", t -> Json.integer(t, "employee_id", -1) == emp).forEach(out::add);
            return Reply.ok(out);
        });
        // documents
        r.post("/apiv2/auth/docs/getDocumentLists", ProfileRoutes::documents);
        r.post("/apiv2/auth/docs/createDocuments", c -> saveDocuments(c, false));
        r.post("/apiv2/auth/docs/updateDocuments", c -> saveDocuments(c, true));
        r.post("/apiv2/auth/docs/deleteDocuments", ProfileRoutes::deleteDocument);
        // policies
        r.get("/apiv2/auth/policy/myplolicy", ProfileRoutes::policyCategories);
        r.get("/apiv2/auth/policy/allfiles_employee", c -> {
            int pcid = c.queryInt("PCID", -1);
            JsonArray out = new JsonArray();
            c.store.where("policies", p -> Json.integer(p, "PCID", -1) == pcid && Json.integer(p, "org_id", -1) == c.orgId())
                    .forEach(out::add);
            return Reply.ok(out);
        });
        // my team
        r.get("/apiv2/auth/hrms/directory/teamcount", ProfileRoutes::teamCount);
        r.get("/apiv2/auth/hrms/directory/member", c -> directory(c, server));
        r.get("/apiv2/auth/hrms/directory/leaves", ProfileRoutes::directoryToday);
        r.get("/apiv2/auth/hrms/directory/profile", c -> memberProfile(c, server));
        r.get("/apiv2/auth/hrms/directory/profile/overview", ProfileRoutes::memberOverview);
        r.get("/apiv2/auth/hrms/directory/profile/chartTrends", ProfileRoutes::memberTrends);
        r.post("/apiv2/auth/dashboard-employee-attendance-data", ProfileRoutes::attendanceSummary);
        r.get("/apiv2/auth/feedback/feedbackSettings", c -> Reply.ok(
                c.store.first("feedback_settings", s -> Json.integer(s, "org_id", -1) == c.orgId())));
        r.post("/apiv2/auth/hrms/reports/getAllReportList", c -> {
            JsonArray out = new JsonArray();
            c.store.where("team_reports", x -> Json.integer(x, "ORG_ID", -1) == c.orgId()
                    && Json.integer(x, "PARENT_ID", 0) == Json.integer(c.body(), "parent_id", 0)).forEach(out::add);
            return Reply.ok(Json.obj("reportlist", out));
        });
        r.post("/apiv2/auth/hrms/reports/org_get_filters", ProfileRoutes::companyFilters);
        r.post("/apiv2/auth/myTeam/hrms/get-employee-calendar-details-payroll", ProfileRoutes::attendanceReport);
        r.post("/apiv2/auth/myTeam/hrms/AttendanceReports/getPunchInOutDetails", ProfileRoutes::punchReport);
        r.post("/apiv2/auth/myTeam/hrms/leavesReport/allLeaveRequests", ProfileRoutes::leaveReport);
        r.post("/apiv2/auth/myTeam/hrms/leavesReport/leaveBalanceReports", ProfileRoutes::leaveBalanceReport);
        // performance improvement plans
        r.get("/apiv2/auth/getSubuserlistForOnboarding", ProfileRoutes::notifiableUsers);
        r.post("/apiv2/auth/hrms/pipemployee", ProfileRoutes::initiatePip);
        r.get("/apiv2/auth/hrms/pip-detail", ProfileRoutes::pipDetail);
        r.get("/apiv2/auth/hrms/get-emp-details", ProfileRoutes::pipDetail);
        r.post("/apiv2/auth/hrms/EditPipEmployee", ProfileRoutes::pipAction);
        r.post("/apiv2/auth/hrms/pip-feedback", ProfileRoutes::pipFeedback);
    }

    /**
     * The team hub's tabs and their chips (MyTeamNewActivity reads them under the first top-level
     * menu), for managers. The hub's analytics (its dashboard tab) are not served here.
     */
    private static void teamTabs(Store store) {
        JsonObject first = store.first("menus", m -> Json.integer(m, "id", -1) == 1);
        if (first == null || store.first("menus", m -> "my_team".equals(Json.str(m, "action"))) != null) return;
        JsonObject team = store.insert("menus", Json.obj("org_id", 1, "parent_id", 1, "name", "My Team", "action", "my_team", "sort", 20, "managers_only", true));
        String[][] tabs = {{"Directory", "my_team_directory", "my_team_directory_direct", "my_team_directory_organisation"}, {"Reports", "my_team_reports", "my_team_report_direct"}};
        for (int i = 0; i < tabs.length; i++) {
            JsonObject tab = store.insert("menus", Json.obj("org_id", 1, "parent_id", Json.integer(team, "id", -1), "name", tabs[i][0], "action", tabs[i][1], "sort", i, "managers_only", true));
            for (int j = 2; j < tabs[i].length; j++) store.insert("menus", Json.obj("org_id", 1, "parent_id", Json.integer(tab, "id", -1),
                    "name", j == 2 ? "Direct Reporting" : "Organisation", "action", tabs[i][j], "sort", j - 2, "managers_only", true));
        }
    }

    // ---------------------------------------------------------------- profile

    /** The employee record (seed) merged with the values the employee saved through the profile form. */
    static JsonObject profileValues(Store store, JsonObject emp) {
        JsonObject v = store.first("profile_values", p -> Json.integer(p, "employee_id", -1) == Json.integer(emp, "user_emp_id", -2));
        if (v == null) v = store.insert("profile_values", Json.obj("employee_id", Json.integer(emp, "user_emp_id", -1)));
        return v;
    }

    private static JsonObject employee(Store store, int empId) {
        return store.first("employees", e -> Json.integer(e, "user_emp_id", -1) == empId);
    }

    /** ALL_DATA: the record the profile screens read (names, code, status, department, designation, ...). */
    private static JsonObject allData(Store store, JsonObject emp) {
        JsonObject v = profileValues(store, emp);
        JsonObject d = Json.obj(
                "EMPLOYEE_ID", Json.integer(emp, "user_emp_id", -1),
                "FIRST_NAME", Json.str(emp, "first_name"),
                "LAST_NAME", Json.str(emp, "last_name"),
                "EMPLOYEE_CODE", Json.str(emp, "emp_id"),
                "EMPLOYEE_STATUS", Json.integer(emp, "user_status", 0) == 1 ? "1" : "2",
                "DEPARTMENT_NAME", Json.str(emp, "department"),
                "DESIGNATION_ID", Json.str(emp, "designation"),
                "JOINING_DATE", Json.str(emp, "joining_date"),
                "OFFICE_EMAIL", Json.str(emp, "email"),
                "MOBILE_PHONE", Json.str(emp, "mobile_no"),
                "PROFILE_PIC", Json.str(emp, "user_img"),
                "REPORTING_TO", Json.str(emp, "reporting_emp_id"));
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            if (!e.getKey().equals("employee_id")) d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    /** {PERSONAL, EMERGENCY, ALL_DATA, EDUCATION, EXPEREINCE} of emp_id (the caller when absent). */
    private static Reply employeeDetails(Call c) {
        int empId = c.queryInt("emp_id", Json.integer(c.user(), "user_emp_id", -1));
        JsonObject emp = employee(c.store, empId);
        if (emp == null) return Reply.fail(404, "Employee not found");
        JsonObject all = allData(c.store, emp);
        JsonArray personal = new JsonArray();
        personal.add(all.deepCopy());
        return Reply.ok(Json.obj("PERSONAL", personal, "EMERGENCY", new JsonArray(), "ALL_DATA", all,
                "EDUCATION", new JsonArray(), "EXPEREINCE", new JsonArray()));
    }

    /**
     * The masters of the profile form (form 12) by master type, each [{id, name}]: "7" designations,
     * "5" departments, "1" employees (reporting managers), "125" employment statuses.
     */
    static Reply masterValues(Call c) {
        JsonObject out = new JsonObject();
        out.add("7", values(c.store.where("designations", d -> Json.integer(d, "org_id", -1) == c.orgId()), "id", "name"));
        out.add("5", values(c.store.where("departments", d -> Json.integer(d, "org_id", -1) == c.orgId()), "id", "name"));
        out.add("1", values(c.store.where("employees", e -> Json.integer(e, "org_id", -1) == c.orgId()), "user_emp_id", "emp_name"));
        out.add("125", values(c.store.all("employment_statuses"), "id", "name"));
        return Reply.ok(out);
    }

    private static JsonArray values(List<JsonObject> rows, String id, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(Json.obj("id", Json.str(r, id), "name", Json.str(r, name)));
        return out;
    }

    /** The profile form: sections "CATEGORY__SUBCATEGORY" mapping each field slug to its field. */
    private static Reply profileForm(Call c) {
        if (c.intParam("form_id") != PROFILE_FORM) return Reply.ok(new JsonObject());
        JsonObject out = new JsonObject();
        for (JsonObject f : c.store.all("profile_form_fields")) {
            String section = Json.str(f, "section");
            if (!out.has(section)) out.add(section, new JsonObject());
            out.getAsJsonObject(section).add(Json.str(f, "FIELD_SLUG"), Json.without(f, "section"));
        }
        return Reply.ok(out);
    }

    /**
     * {SUBCATEGORY: {SLUG: value, ...}, employee_id, SECTION_SLUG: [..]}: the values of the saved
     * section are kept for that employee; the mandatory fields of the form must not be empty.
     * Names also update the employee record the rest of the app shows.
     */
    private static Reply saveProfile(Call c) {
        JsonObject b = c.body();
        int empId = Json.integer(b, "employee_id", Json.integer(c.user(), "user_emp_id", -1));
        JsonObject emp = employee(c.store, empId);
        if (emp == null) return Reply.fail(404, "Employee not found");
        if (empId != Json.integer(c.user(), "user_emp_id", -2) && !isManagerOf(c.user(), emp)) {
            return Reply.fail(403, "You can't edit this profile");
        }
        JsonObject values = profileValues(c.store, emp);
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, JsonElement> section : b.entrySet()) {
            if (!section.getValue().isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> field : section.getValue().getAsJsonObject().entrySet()) {
                String slug = field.getKey();
                String value = field.getValue().isJsonNull() ? null : field.getValue().getAsString();
                JsonObject def = c.store.first("profile_form_fields", f -> slug.equals(Json.str(f, "FIELD_SLUG")));
                if (def != null && Json.integer(def, "IS_MANDATORY", 0) == 1 && (value == null || value.trim().isEmpty())) {
                    return Reply.fail(400, Json.str(def, "FIELD_NAME") + " is required");
                }
                values.addProperty(slug, value);
                if (slug.equals("FIRST_NAME")) emp.addProperty("first_name", value);
                if (slug.equals("LAST_NAME")) emp.addProperty("last_name", value);
                if (slug.equals("MOBILE_PHONE")) emp.addProperty("mobile_no", value);
                changed.add(def != null ? Json.str(def, "FIELD_NAME") : slug);
            }
        }
        if (changed.isEmpty()) return Reply.fail(400, "Nothing to update");
        emp.addProperty("emp_name", (Json.str(emp, "first_name") + " " + Json.str(emp, "last_name")).trim());
        c.store.insert("timeline", "TIMELINE_ID", Json.obj("employee_id", empId, "TIMELINE_TYPE", 2,
                "TITLE", "Profile updated", "MAIN_TEXT", "Updated " + String.join(", ", changed),
                "CREATED_BY", Json.str(c.user(), "emp_name"), "TIMELINE_DATE", isoNow()));
        return Reply.ok(null, "Profile updated successfully");
    }

    /** {user_img: base64 picture, ext}: kept as the caller's photo, which user_img then names. */
    private static Reply profilePhoto(Call c) {
        JsonObject b = c.body();
        String data = Json.str(b, "user_img");
        if (data == null || data.isEmpty()) return Reply.fail(400, "Please choose a photo");
        String ext = Json.str(b, "ext") == null ? "jpg" : Json.str(b, "ext");
        int empId = Json.integer(c.user(), "user_emp_id", -1);
        String file = "profile-" + empId + "-" + System.currentTimeMillis() + "." + ext;
        c.store.insert("employee_files", Json.obj("employee_id", empId, "file", file, "data", data.replaceAll("\\s", "")));
        c.user().addProperty("user_img", file);
        return Reply.ok(Json.obj("user_img", file), "Profile picture updated");
    }

    // ---------------------------------------------------------------- documents

    private static Reply documents(Call c) {
        int cat = Json.integer(c.body(), "CAT_ID", -1);
        int empId = Json.integer(c.user(), "user_emp_id", -1);
        JsonObject category = c.store.byId("document_categories", "CID", cat);
        JsonArray docs = new JsonArray();
        for (JsonObject d : c.store.where("employee_documents", d -> Json.integer(d, "CAT_ID", -1) == cat
                && Json.integer(d, "EMPLOYEE_ID", -1) == empId)) {
            JsonObject out = Json.without(d, "data");
            out.addProperty("CATEGORY_NAME", category == null ? null : Json.str(category, "CATEGORY_NAME"));
            docs.add(out);
        }
        return Reply.ok(Json.obj("result", Json.obj("total", docs.size(), "pages", 1, "docs", docs, "current_page", 1)));
    }

    /** [{DOCUMENT_NAME, CAT_ID, FID (edits), UPLOAD_DOCUMENT {originalname, buffer "data:<mime>;base64,..."}, END_DATE, REASON, REMINDER_DATE}]. */
    private static Reply saveDocuments(Call c, boolean edit) {
        JsonArray items = c.bodyArray();
        if (items.size() == 0) return Reply.fail(400, "Please add a document");
        int empId = Json.integer(c.user(), "user_emp_id", -1);
        for (JsonElement el : items) {
            JsonObject item = el.getAsJsonObject();
            String name = Json.str(item, "DOCUMENT_NAME");
            if (name == null || name.trim().isEmpty()) return Reply.fail(400, "Please enter the document name");
            JsonObject upload = item.has("UPLOAD_DOCUMENT") && item.get("UPLOAD_DOCUMENT").isJsonObject()
                    ? item.getAsJsonObject("UPLOAD_DOCUMENT") : null;
            if (!edit && (upload == null || Json.str(upload, "buffer") == null)) return Reply.fail(400, "Please choose a file");
            if (c.store.byId("document_categories", "CID", Json.integer(item, "CAT_ID", -1)) == null) {
                return Reply.fail(400, "Unknown document category");
            }
        }
        for (JsonElement el : items) {
            JsonObject item = el.getAsJsonObject();
            int fid = Json.integer(item, "FID", -1);
            JsonObject doc = edit ? c.store.first("employee_documents", d -> Json.integer(d, "FID", -2) == fid
                    && Json.integer(d, "EMPLOYEE_ID", -1) == empId) : null;
            if (edit && doc == null) return Reply.fail(404, "Document not found");
            if (doc == null) doc = c.store.insert("employee_documents", "FID", Json.obj("EMPLOYEE_ID", empId,
                    "CID", Json.integer(item, "CAT_ID", -1), "CREATED_ON", isoNow()));
            doc.addProperty("CAT_ID", Json.integer(item, "CAT_ID", -1));
            doc.addProperty("DOCUMENT_NAME", Json.str(item, "DOCUMENT_NAME"));
            doc.addProperty("kmOrgFileDocument.FILE_NAME", Json.str(item, "DOCUMENT_NAME"));
            doc.addProperty("DESCRIPTION", Json.str(item, "REASON"));
            doc.addProperty("VALID_UNTILL", Json.str(item, "END_DATE"));
            doc.addProperty("REMINDER_DATE", Json.str(item, "REMINDER_DATE"));
            JsonObject upload = item.has("UPLOAD_DOCUMENT") && item.get("UPLOAD_DOCUMENT").isJsonObject()
                    ? item.getAsJsonObject("UPLOAD_DOCUMENT") : null;
            if (upload != null && Json.str(upload, "buffer") != null) {
                String original = Json.str(upload, "originalname");
                String file = Json.integer(doc, "FID", 0) + "-" + (original == null ? "document" : original);
                String buffer = Json.str(upload, "buffer");
                doc.addProperty("ORIGINAL_NAME", original);
                doc.addProperty("UPLOAD_DOCUMENT", file);
                doc.addProperty("kmOrgFileDocument.FILE_DOCUMENT", file);
                doc.addProperty("data", buffer.substring(buffer.indexOf(',') + 1).replaceAll("\\s", ""));
            }
        }
        return Reply.ok(null, edit ? "Document updated successfully" : "Document uploaded successfully");
    }

    private static Reply deleteDocument(Call c) {
        int fid = Json.integer(c.body(), "FID", -1);
        int empId = Json.integer(c.user(), "user_emp_id", -1);
        int n = c.store.remove("employee_documents", d -> Json.integer(d, "FID", -2) == fid && Json.integer(d, "EMPLOYEE_ID", -1) == empId);
        return n == 0 ? Reply.fail(404, "Document not found") : Reply.ok(null, "Document deleted successfully");
    }

    /** The kept file of a document (storage path <org>/documents/<employee>/<file>, served by ExpenseRoutes.getFile). */
    static Reply documentFile(Call c) {
        String file = c.param("name");
        JsonObject doc = c.store.first("employee_documents", d -> String.valueOf(Json.integer(d, "EMPLOYEE_ID", -1)).equals(c.param("owner"))
                && file.equals(Json.str(d, "UPLOAD_DOCUMENT")));
        if (doc == null || Json.str(doc, "data") == null) return Reply.fail(404, "File not found");
        return Reply.bytes(200, Base64.getMimeDecoder().decode(Json.str(doc, "data")), "application/octet-stream");
    }

    /** A company policy's file (storage path <org>/policies/<PLID>/<POLICIES_FILE>): a PDF with the policy's name. */
    static Reply policyFile(Call c) {
        for (JsonObject p : c.store.where("policies", x -> String.valueOf(Json.integer(x, "org_id", -1)).equals(c.param("org")))) {
            if (!p.has("km_org_policy_file")) continue;
            for (JsonElement f : p.getAsJsonArray("km_org_policy_file")) {
                JsonObject file = f.getAsJsonObject();
                if (c.param("owner").equals(Json.str(file, "PLID")) && c.param("name").equals(Json.str(file, "POLICIES_FILE"))) {
                    return Reply.bytes(200, ExpenseRoutes.document(Json.str(p, "POLICIES_NAME"), Json.str(file, "ORIGNAL_FILE_NAME")), "application/pdf");
                }
            }
        }
        return Reply.fail(404, "File not found");
    }

    // ---------------------------------------------------------------- policies

    /** The categories holding policies of the caller's organisation, with the count of policies each. */
    private static Reply policyCategories(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : c.store.where("policy_categories", p -> Json.integer(p, "org_id", -1) == c.orgId())) {
            int pcid = Json.integer(cat, "PCID", -1);
            int n = c.store.where("policies", p -> Json.integer(p, "PCID", -2) == pcid && Json.integer(p, "org_id", -1) == c.orgId()).size();
            if (n > 0) out.add(Json.obj("PCID", pcid, "CATEGORY_NAME", Json.str(cat, "CATEGORY_NAME"), "tptalcount", n));
        }
        return Reply.ok(Json.obj("result", out));
    }

    // ---------------------------------------------------------------- my team

    static boolean isManagerOf(JsonObject manager, JsonObject emp) {
        return Json.str(manager, "user_emp_id") != null && Json.str(manager, "user_emp_id").equals(Json.str(emp, "reporting_emp_id"));
    }

    private static List<JsonObject> directReports(Call c) {
        return c.store.where("employees", e -> isManagerOf(c.user(), e));
    }

    private static List<JsonObject> indirectReports(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : directReports(c)) out.addAll(c.store.where("employees", e -> isManagerOf(d, e)));
        return out;
    }

    private static Reply teamCount(Call c) {
        String manager = Json.str(c.user(), "reporting_emp_id");
        int peers = manager == null ? 0 : c.store.where("employees", e -> manager.equals(Json.str(e, "reporting_emp_id"))
                && Json.integer(e, "user_emp_id", -1) != Json.integer(c.user(), "user_emp_id", -2)).size();
        JsonObject counts = Json.obj(
                "DIRECT_REPORTING", String.valueOf(directReports(c).size()),
                "INDIRECT_REPORTING", String.valueOf(indirectReports(c).size()),
                "PEERS", String.valueOf(peers),
                "ORGANISATION", String.valueOf(c.store.where("employees", e -> Json.integer(e, "org_id", -1) == c.orgId()).size()));
        JsonArray out = new JsonArray();
        out.add(counts);
        return Reply.ok(out);
    }

    private static String name(Store store, String kind, String id) {
        JsonObject o = store.byId(kind, id);
        return o == null ? null : Json.str(o, "name");
    }

    /** The address of an employee's photo on the file host, or null without one. */
    static String photoUrl(StubServer server, JsonObject e) {
        String photo = Json.str(e, "user_img");
        return photo == null || photo.isEmpty() ? null : server.url() + "/files/attachments/" + Json.integer(e, "org_id", -1) + "/employee/documents/" + photo;
    }

    /** A member as the directory shows one (EmployeeDataItem), with the open PIP's id if any and the photo's address on the file host. */
    private static JsonObject member(Store store, JsonObject e, StubServer server) {
        JsonObject rm = e.has("reporting_emp_id") && !e.get("reporting_emp_id").isJsonNull()
                ? employee(store, Json.integer(e, "reporting_emp_id", -1)) : null;
        int empId = Json.integer(e, "user_emp_id", -1);
        JsonObject pip = store.first("pips", p -> Json.integer(p, "EMPLOYEE_ID", -1) == empId && Json.integer(p, "STATUS", 0) == 1);
        JsonObject v = profileValues(store, e);
        return Json.obj("EMPLOYEE_ID", empId, "empUserId", Json.integer(e, "user_id", -1),
                "employeeName", Json.str(e, "emp_name"), "employeeCode", Json.str(e, "emp_id"),
                "designation", name(store, "designations", Json.str(e, "designation")),
                "department", name(store, "departments", Json.str(e, "department")),
                "emailId", Json.str(e, "email"), "phoneNumber", Json.str(e, "mobile_no"),
                "location", name(store, "locations", Json.str(e, "location")),
                "profileSrc", photoUrl(server, e),
                "reportsTo", rm == null ? null : Json.str(rm, "emp_name"),
                "joiningDate", Json.str(e, "joining_date"), "dob", Json.str(e, "date_of_birth"),
                "bloodGroup", Json.str(v, "BLOOD_GROUP"), "address", Json.str(v, "ADDRESS"),
                "jobType", "Full Time", "onNoticePeriod", 0, "onProbation", 0,
                "pipID", pip == null ? null : Json.integer(pip, "ID", -1));
    }

    /** Members of a chip (1 direct, 2 indirect, 3 peers, 5 organisation), searched by name or code, 10 a page. */
    /** The people of a directory chip (1 direct, 2 indirect, 3 peers, else the organisation). */
    private static List<JsonObject> chipPeople(Call c) {
        return chipPeople(c, c.queryInt("dirTabFilter", 1));
    }

    private static List<JsonObject> chipPeople(Call c, int tab) {
        if (tab == 1) return directReports(c);
        if (tab == 2) return indirectReports(c);
        if (tab == 3) {
            String manager = Json.str(c.user(), "reporting_emp_id");
            return manager == null ? new ArrayList<>() : c.store.where("employees", e -> manager.equals(Json.str(e, "reporting_emp_id"))
                    && Json.integer(e, "user_emp_id", -1) != Json.integer(c.user(), "user_emp_id", -2));
        }
        return c.store.where("employees", e -> Json.integer(e, "org_id", -1) == c.orgId());
    }

    /** Today's overview of a chip's people: at work (a clock-in), on leave, absent. */
    private static Reply directoryToday(Call c) {
        String today = java.time.LocalDate.now().toString();
        String[] types = {"Attendance", "On Leave", "Absent"};
        JsonArray[] people = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonObject e : chipPeople(c)) {
            int k = attended(c, e, today) ? 0 : onLeave(c, e, today) ? 1 : 2;
            people[k].add(Json.obj("name", Json.str(e, "emp_name"), "designation", name(c.store, "designations", Json.str(e, "designation"))));
        }
        JsonArray out = new JsonArray();
        for (int k = 0; k < types.length; k++) out.add(Json.obj("type", types[k], "count", people[k].size(), "employee", people[k]));
        return Reply.ok(out);
    }

    private static Reply directory(Call c, StubServer server) {
        int page = Math.max(1, c.queryInt("page", 1));
        String search = c.query("search") == null ? "" : c.query("search").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : chipPeople(c)) {
            if (search.isEmpty() || String.valueOf(Json.str(e, "emp_name")).toLowerCase().contains(search)
                    || String.valueOf(Json.str(e, "emp_id")).toLowerCase().contains(search)) found.add(e);
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) out.add(member(c.store, found.get(i), server));
        return Reply.ok(Json.obj("count", found.size(), "hasMoreData", page * 10 < found.size(), "employee_data", out));
    }

    /** A member's profile: the caller's own, a reportee's (direct or indirect) or anyone's for an admin. */
    private static Reply memberProfile(Call c, StubServer server) {
        JsonObject e = employee(c.store, c.queryInt("employee_id", -1));
        if (e == null) return Reply.fail(404, "Employee not found");
        boolean own = Json.integer(e, "user_emp_id", -1) == Json.integer(c.user(), "user_emp_id", -2);
        boolean reportee = isManagerOf(c.user(), e) || indirectReports(c).stream().anyMatch(x -> x == e);
        if (!own && !reportee && !DashboardRoutes.hasRole(c.user(), 8)) return Reply.fail(403, "You can't see this profile");
        return Reply.ok(member(c.store, e, server));
    }

    /** An employee the caller may look at: self, a reportee (direct or indirect) or anyone for an admin; null otherwise. */
    private static JsonObject visible(Call c, int empId) {
        JsonObject e = employee(c.store, empId);
        // The dashboard's widgets name the employee by user id.
        if (e == null) e = c.store.first("employees", x -> Json.integer(x, "user_id", -1) == empId);
        if (e == null) return null;
        boolean own = Json.integer(e, "user_emp_id", -1) == Json.integer(c.user(), "user_emp_id", -2);
        return own || isManagerOf(c.user(), e) || indirectReports(c).contains(e) || DashboardRoutes.hasRole(c.user(), 8) ? e : null;
    }

    /** Days of [from, to] that count: working days (no weekend, no holiday of the organisation) up to today. */
    private static List<java.time.LocalDate> workingDays(Call c, JsonObject emp, java.time.LocalDate from, java.time.LocalDate to) {
        List<java.time.LocalDate> out = new ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (java.time.LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            String day = d.toString();
            boolean weekend = d.getDayOfWeek() == java.time.DayOfWeek.SATURDAY || d.getDayOfWeek() == java.time.DayOfWeek.SUNDAY;
            boolean holiday = c.store.first("holidays", h -> Json.integer(h, "org_id", -1) == Json.integer(emp, "org_id", -2)
                    && day.equals(Json.str(h, "date")) && !Json.bool(h, "restricted")) != null;
            if (!weekend && !holiday) out.add(d);
        }
        return out;
    }

    private static boolean attended(Call c, JsonObject emp, String day) {
        String user = Json.str(emp, "user_id");
        return c.store.first("attendance", a -> user.equals(Json.str(a, "user_id")) && day.equals(Json.str(a, "date"))) != null;
    }

    private static boolean onLeave(Call c, JsonObject emp, String day) {
        String user = Json.str(emp, "user_id");
        return c.store.first("leave_requests", q -> user.equals(Json.str(q, "user_id")) && Json.integer(q, "status", 0) <= 1
                && Json.str(q, "from_date").compareTo(day) <= 0 && Json.str(q, "to_date").compareTo(day) >= 0) != null;
    }

    /**
     * {EMP_ID, START_DATE, END_DATE}: days present (a clock-in) and absent (a past working day without one or a leave), and
     * the range's week offs and holidays (on a working weekday).
     */
    private static Reply attendanceSummary(Call c) {
        JsonObject b = c.body();
        // EMP_ID -1 (the dashboard's own summary widget) is the caller.
        int id = Json.integer(b, "EMP_ID", -1);
        JsonObject emp = visible(c, id == -1 ? Json.integer(c.user(), "user_emp_id", -1) : id);
        if (emp == null) return Reply.fail(403, "You can't see this employee's attendance");
        java.time.LocalDate from, to;
        try {
            from = java.time.LocalDate.parse(Json.str(b, "START_DATE").substring(0, 10));
            to = java.time.LocalDate.parse(Json.str(b, "END_DATE").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "START_DATE and END_DATE are required");
        }
        int present = 0, absent = 0, leaves = 0;
        for (java.time.LocalDate d : workingDays(c, emp, from, to)) {
            String day = d.toString();
            if (attended(c, emp, day)) present++;
            else if (onLeave(c, emp, day)) leaves++;
            else if (d.isBefore(java.time.LocalDate.now())) absent++;
        }
        int weekend = 0, holiday = 0;
        for (java.time.LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (ApplyRoutes.weekend(d)) weekend++;
            else if (ApplyRoutes.holiday(c, emp, d)) holiday++;
        }
        return Reply.ok(Json.obj("present", present, "absent", absent, "leaves", leaves, "miss_punch", 0, "penalty", 0,
                "weekend", weekend, "holiday", holiday));
    }

    /** The month the query's yearmonth ("yyyy-MM...") names, or null when it names none. */
    private static java.time.YearMonth yearMonth(Call c) {
        try {
            return java.time.YearMonth.parse(c.query("yearmonth").substring(0, 7));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * yearmonth "yyyy-MM": the member's month (working days, days at work, those of them late: a first punch-in after the
     * shift start, leave taken), leave balance, and the hours worked on an average day (worked_ms) by the member and by the
     * team (those with the member's manager), with the difference and its sign ("+" the member works longer, "-" shorter), in hours.
     */
    private static Reply memberOverview(Call c) {
        JsonObject emp = visible(c, c.queryInt("employee_id", -1));
        if (emp == null) return Reply.fail(403, "You can't see this employee");
        java.time.YearMonth month = yearMonth(c);
        if (month == null) return Reply.fail(400, "yearmonth is required");
        List<java.time.LocalDate> days = workingDays(c, emp, month.atDay(1), month.atEndOfMonth());
        JsonObject org = c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == Json.integer(emp, "org_id", -2));
        java.time.LocalTime start = java.time.LocalTime.parse(Json.str(org, "shift_start"));
        int active = 0, leaves = 0, late = 0;
        for (java.time.LocalDate d : days) {
            String day = d.toString(), in = Json.str(c.store.first("attendance", a -> Json.str(emp, "user_id").equals(Json.str(a, "user_id"))
                    && day.equals(Json.str(a, "date"))), "PUNCH_IN_TIME");
            if (attended(c, emp, day)) active++;
            else if (onLeave(c, emp, day)) leaves++;
            if (in != null && java.time.LocalDateTime.parse(in, AttendanceRoutes.TIME).toLocalTime().isAfter(start)) late++;
        }
        double balance = 0, assigned = 0;
        for (JsonObject lb : c.store.where("leave_balances", l -> Json.str(emp, "user_id").equals(Json.str(l, "user_id"))
                && Json.integer(l, "year", 0) == month.getYear())) {
            assigned += Json.integer(lb, "opening", 0);
        }
        // What is left of the types held this year that count towards the total, as the leave balance answer gives it.
        for (JsonObject t : c.store.where("leave_types", t -> Json.integer(t, "org_id", -1) == Json.integer(emp, "org_id", -2)
                && !Json.bool(t, "excluded_from_total_balance") && ApplyRoutes.balance(c, emp, Json.integer(t, "id", -1)) != null)) {
            balance += ApplyRoutes.remaining(c, emp, Json.integer(t, "id", -1));
        }
        String manager = Json.str(emp, "reporting_emp_id");
        double mine = averageHours(c, List.of(emp), month), team = averageHours(c, manager == null ? List.of(emp)
                : c.store.where("employees", e -> manager.equals(Json.str(e, "reporting_emp_id"))), month);
        return Reply.ok(Json.obj("totalWorkingDays", days.size(), "activeWorkingDays", active, "leavesTaken", leaves,
                "leavesAssigned", String.valueOf((int) assigned), "leaveBalance", hours(balance), "onTime", active - late, "lateArrival", late,
                "averageWorkingHr", hours(mine), "teamAverageWorkingHrs", hours(team), "workingHourDiff", hours(Math.abs(mine - team)),
                "wrokingSign", mine > team ? "+" : mine < team ? "-" : ""));
    }

    /** The hours worked on an average day of [month] by [people] (their days with a closed stretch, worked_ms). */
    private static double averageHours(Call c, List<JsonObject> people, java.time.YearMonth month) {
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject e : people) users.add(Json.str(e, "user_id"));
        List<JsonObject> worked = c.store.where("attendance", a -> users.contains(Json.str(a, "user_id"))
                && String.valueOf(Json.str(a, "date")).startsWith(month.toString()) && Json.integer(a, "worked_ms", 0) > 0);
        return worked.isEmpty() ? 0 : worked.stream().mapToLong(a -> Json.integer(a, "worked_ms", 0)).sum() / 3_600_000.0 / worked.size();
    }

    /** Hours to two decimals at most ("7.5", "8", "0.25"). */
    private static String hours(double h) {
        return java.math.BigDecimal.valueOf(Math.round(h * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    /**
     * yearmonth "yyyy-MM": the member's trends over the six months up to it, one point per month
     * (label "MMM-yyyy"): leave days, average hours worked on days with a closed stretch (worked_ms),
     * days present / absent / on leave (stacked), punch-outs before the shift end, regularisation
     * requests, and punch-ins on time / after the shift start (stacked).
     */
    private static Reply memberTrends(Call c) {
        JsonObject emp = visible(c, c.queryInt("employee_id", -1));
        if (emp == null) return Reply.fail(403, "You can't see this employee");
        java.time.YearMonth last = yearMonth(c);
        if (last == null) return Reply.fail(400, "yearmonth is required");
        JsonObject org = c.store.first("organisations", o -> Json.integer(o, "org_id", -1) == Json.integer(emp, "org_id", -2));
        java.time.LocalTime start = java.time.LocalTime.parse(Json.str(org, "shift_start")), end = java.time.LocalTime.parse(Json.str(org, "shift_end"));
        String user = Json.str(emp, "user_id");
        JsonArray leaves = new JsonArray(), hours = new JsonArray(), early = new JsonArray(), regs = new JsonArray(), months = new JsonArray();
        JsonArray present = new JsonArray(), absent = new JsonArray(), onLeave = new JsonArray(), onTime = new JsonArray(), late = new JsonArray();
        for (int i = 5; i >= 0; i--) {
            java.time.YearMonth m = last.minusMonths(i);
            String label = m.format(java.time.format.DateTimeFormatter.ofPattern("MMM-yyyy", java.util.Locale.ENGLISH)), key = m.toString();
            int in = 0, out = 0, off = 0;
            for (java.time.LocalDate d : workingDays(c, emp, m.atDay(1), m.atEndOfMonth())) {
                if (attended(c, emp, d.toString())) in++;
                else if (onLeave(c, emp, d.toString())) off++;
                else if (d.isBefore(java.time.LocalDate.now())) out++;
            }
            long workedMs = 0;
            int worked = 0, earlyCount = 0, onTimeCount = 0, lateCount = 0;
            for (JsonObject a : c.store.where("attendance", x -> user.equals(Json.str(x, "user_id")) && String.valueOf(Json.str(x, "date")).startsWith(key))) {
                if (Json.integer(a, "worked_ms", 0) > 0) {
                    workedMs += Json.integer(a, "worked_ms", 0);
                    worked++;
                }
                String pin = Json.str(a, "PUNCH_IN_TIME"), pout = Json.str(a, "PUNCH_OUT_TIME");
                if (pin != null) {
                    if (java.time.LocalDateTime.parse(pin, AttendanceRoutes.TIME).toLocalTime().isAfter(start)) lateCount++;
                    else onTimeCount++;
                }
                if (pout != null && java.time.LocalDateTime.parse(pout, AttendanceRoutes.TIME).toLocalTime().isBefore(end)) earlyCount++;
            }
            int regsCount = c.store.where("regularisation_requests", q -> user.equals(Json.str(q, "user_id"))
                    && String.valueOf(Json.str(q, "apply_date")).startsWith(key)).size();
            leaves.add(Json.obj("label", label, "value", off));
            hours.add(Json.obj("label", label, "value", worked == 0 ? 0 : Math.round(workedMs / 36000.0 / worked) / 100.0));
            early.add(Json.obj("label", label, "value", earlyCount));
            regs.add(Json.obj("label", label, "value", regsCount));
            months.add(Json.obj("label", label));
            present.add(Json.obj("value", in));
            absent.add(Json.obj("value", out));
            onLeave.add(Json.obj("value", off));
            onTime.add(Json.obj("value", onTimeCount));
            late.add(Json.obj("value", lateCount));
        }
        JsonArray categories = new JsonArray();
        categories.add(Json.obj("category", months));
        JsonArray work = new JsonArray(), arrivals = new JsonArray();
        work.add(Json.obj("seriesname", "Present", "data", present));
        work.add(Json.obj("seriesname", "Absent", "data", absent));
        work.add(Json.obj("seriesname", "Leave", "data", onLeave));
        arrivals.add(Json.obj("seriesname", "On time", "data", onTime));
        arrivals.add(Json.obj("seriesname", "Late", "data", late));
        return Reply.ok(Json.obj(
                "leaves", Json.obj("chart", Json.obj("title", "Leaves", "yAxisName", "Days"), "data", leaves),
                "avgwrkinghrs", Json.obj("chart", Json.obj("title", "Average Working Hours", "yAxisName", "Hours"), "data", hours),
                "work", Json.obj("chart", Json.obj("title", "Attendance", "yAxisName", "Days"), "categories", categories, "dataset", work),
                "early_leavings", Json.obj("chart", Json.obj("title", "Early Leavings", "yAxisName", "Days"), "data", early),
                "regularization", Json.obj("chart", Json.obj("title", "Regularization", "yAxisName", "Requests"), "data", regs),
                "lateArrivals", Json.obj("chart", Json.obj("title", "Late Arrivals", "yAxisName", "Days"), "categories", categories, "dataset", arrivals)));
    }

    // ---------------------------------------------------------------- team reports (downloads)

    /** A report of the people of the body's chip (selectedTab) as a spreadsheet: a header row, then tab-separated rows. */
    private static Reply sheet(String header, List<String> rows) {
        StringBuilder out = new StringBuilder(header).append('\n');
        for (String row : rows) out.append(row).append('\n');
        return Reply.bytes(200, out.toString().getBytes(StandardCharsets.UTF_8), "application/vnd.ms-excel");
    }

    private static java.time.LocalDate date(JsonObject b, String key) {
        String s = Json.str(b, key);
        return s == null || s.length() < 10 ? null : java.time.LocalDate.parse(s.substring(0, 10));
    }

    /** {pay_start_date, pay_end_date, selectedTab}: each member's working days, days present, on leave and absent. */
    private static Reply attendanceReport(Call c) {
        JsonObject b = c.body();
        java.time.LocalDate from = date(b, "pay_start_date"), to = date(b, "pay_end_date");
        if (from == null || to == null) return Reply.fail(400, "pay_start_date and pay_end_date are required");
        List<String> rows = new ArrayList<>();
        for (JsonObject e : chipPeople(c, Json.integer(b, "selectedTab", 1))) {
            int present = 0, leaves = 0, absent = 0;
            List<java.time.LocalDate> days = workingDays(c, e, from, to);
            for (java.time.LocalDate d : days) {
                if (attended(c, e, d.toString())) present++;
                else if (onLeave(c, e, d.toString())) leaves++;
                else if (d.isBefore(java.time.LocalDate.now())) absent++;
            }
            rows.add(String.join("\t", Json.str(e, "emp_id"), Json.str(e, "emp_name"), String.valueOf(days.size()),
                    String.valueOf(present), String.valueOf(leaves), String.valueOf(absent)));
        }
        return sheet("Employee code\tName\tWorking days\tPresent\tLeave\tAbsent", rows);
    }

    /** {START_DATE, END_DATE, selectedTab}: each member's punch-in and punch-out of every day at work. */
    private static Reply punchReport(Call c) {
        JsonObject b = c.body();
        java.time.LocalDate from = date(b, "START_DATE"), to = date(b, "END_DATE");
        if (from == null || to == null) return Reply.fail(400, "START_DATE and END_DATE are required");
        List<String> rows = new ArrayList<>();
        for (JsonObject e : chipPeople(c, Json.integer(b, "selectedTab", 1))) {
            for (JsonObject a : c.store.where("attendance", a -> Json.str(e, "user_id").equals(Json.str(a, "user_id"))
                    && !java.time.LocalDate.parse(Json.str(a, "date")).isBefore(from) && !java.time.LocalDate.parse(Json.str(a, "date")).isAfter(to))) {
                rows.add(String.join("\t", Json.str(e, "emp_id"), Json.str(e, "emp_name"), Json.str(a, "date"),
                        String.valueOf(Json.str(a, "PUNCH_IN_TIME")), String.valueOf(Json.str(a, "PUNCH_OUT_TIME"))));
            }
        }
        return sheet("Employee code\tName\tDate\tPunch in\tPunch out", rows);
    }

    /** {date_from, date_to, selectedTab}: the members' leave requests that overlap the dates. */
    private static Reply leaveReport(Call c) {
        JsonObject b = c.body();
        java.time.LocalDate from = date(b, "date_from"), to = date(b, "date_to");
        if (from == null || to == null) return Reply.fail(400, "date_from and date_to are required");
        List<String> rows = new ArrayList<>();
        for (JsonObject e : chipPeople(c, Json.integer(b, "selectedTab", 1))) {
            for (JsonObject q : c.store.where("leave_requests", q -> Json.str(e, "user_id").equals(Json.str(q, "user_id"))
                    && Json.str(q, "from_date").compareTo(to.toString()) <= 0 && Json.str(q, "to_date").compareTo(from.toString()) >= 0)) {
                int status = Json.integer(q, "status", 0);
                rows.add(String.join("\t", Json.str(e, "emp_id"), Json.str(e, "emp_name"),
                        String.valueOf(name(c.store, "leave_types", Json.str(q, "leave_type_id"))), Json.str(q, "from_date"), Json.str(q, "to_date"),
                        status >= 0 && status < RequestRoutes.STATES.length ? RequestRoutes.STATES[status] : String.valueOf(status)));
            }
        }
        return sheet("Employee code\tName\tLeave type\tFrom\tTo\tStatus", rows);
    }

    /** {monthFilter "MM-yyyy", selectedTab}: each member's leave balance of the month's year, by leave type. */
    private static Reply leaveBalanceReport(Call c) {
        JsonObject b = c.body();
        java.time.YearMonth month;
        try {
            month = java.time.YearMonth.parse(Json.str(b, "monthFilter"), java.time.format.DateTimeFormatter.ofPattern("MM-yyyy"));
        } catch (RuntimeException e) {
            return Reply.fail(400, "monthFilter is required");
        }
        List<String> rows = new ArrayList<>();
        for (JsonObject e : chipPeople(c, Json.integer(b, "selectedTab", 1))) {
            for (JsonObject l : c.store.where("leave_balances", l -> Json.str(e, "user_id").equals(Json.str(l, "user_id"))
                    && Json.integer(l, "year", 0) == month.getYear())) {
                int opening = Json.integer(l, "opening", 0), taken = Json.integer(l, "taken", 0);
                rows.add(String.join("\t", Json.str(e, "emp_id"), Json.str(e, "emp_name"),
                        String.valueOf(name(c.store, "leave_types", Json.str(l, "leave_type_id"))),
                        String.valueOf(opening), String.valueOf(taken), String.valueOf(opening - taken)));
            }
        }
        return sheet("Employee code\tName\tLeave type\tAssigned\tTaken\tBalance", rows);
    }

    /** The organisation's groups the body names ({"department": 1}; entity, location, branch; an empty body all of them). */
    private static Reply companyFilters(Call c) {
        JsonObject b = c.body();
        JsonObject out = new JsonObject();
        String[][] groups = {{"entity", "entities", "entities"}, {"department", "departments", "departments"},
                {"location", "locations", "locations"}, {"branch", "business_units", "business_unit"}};
        for (String[] g : groups) {
            if (b.size() > 0 && !b.has(g[0])) continue;
            JsonArray list = new JsonArray();
            c.store.where(g[1], d -> Json.integer(d, "org_id", -1) == c.orgId())
                    .forEach(d -> list.add(Json.obj("id", Json.integer(d, "id", -1), "name", Json.str(d, "name"), "is_asigned", 1)));
            out.add(g[2], list);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- PIP

    private static JsonObject empDetails(JsonObject e) {
        return Json.obj("EMPLOYEE_ID", Json.integer(e, "user_emp_id", -1), "EMP_USER_ID", Json.integer(e, "user_id", -1),
                "EMPLOYEE_CODE", Json.str(e, "emp_id"), "EMPLOYEE_NAME", Json.str(e, "emp_name"));
    }

    /** The people a PIP can notify: the organisation's active employees other than the caller. */
    private static Reply notifiableUsers(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject e : c.store.where("employees", e -> Json.integer(e, "org_id", -1) == c.orgId()
                && Json.integer(e, "user_status", 0) == 1 && Json.integer(e, "user_id", -1) != c.userId())) {
            out.add(Json.obj("emp_details", empDetails(e), "USER_ID", Json.integer(e, "user_id", -1),
                    "USER_PROFILE_IMAGE", Json.str(e, "user_img"), "EMPLOYEE_NAME", Json.str(e, "emp_name"),
                    "FIRST_NAME", Json.str(e, "first_name"), "LAST_NAME", Json.str(e, "last_name")));
        }
        return Reply.ok(out);
    }

    private static JsonObject feedback(Call c, String title, String message) {
        return Json.obj("TITTLE", title, "MESSAGE", message, "CREATED_ON", isoNow(), "CREATED_BY", Json.str(c.user(), "emp_name"),
                "PIPHistory", new JsonArray(), "feedBackFile", new JsonArray());
    }

    /** {EMPLOYEE_ID, START_DATE, END_DATE, IMPROVEMENT_PLAN, REASON, OTHER_REMARKS, NOTIFY_EMP_IDS, REVIEW_ON}: a manager starts a PIP for a reportee. */
    private static Reply initiatePip(Call c) {
        JsonObject b = c.body();
        JsonObject e = employee(c.store, Json.integer(b, "EMPLOYEE_ID", -1));
        if (e == null) return Reply.fail(404, "Employee not found");
        if (!isManagerOf(c.user(), e) && !indirectReports(c).contains(e)) return Reply.fail(403, "Only the employee's manager can initiate a PIP");
        String start = Json.str(b, "START_DATE"), end = Json.str(b, "END_DATE");
        if (start == null || end == null || end.compareTo(start) <= 0) return Reply.fail(400, "The end date must be after the start date");
        if (Json.str(b, "IMPROVEMENT_PLAN") == null || Json.str(b, "IMPROVEMENT_PLAN").trim().isEmpty()) return Reply.fail(400, "Please enter the improvement plan");
        int empId = Json.integer(e, "user_emp_id", -1);
        if (c.store.first("pips", p -> Json.integer(p, "EMPLOYEE_ID", -1) == empId && Json.integer(p, "STATUS", 0) == 1) != null) {
            return Reply.fail(400, "A PIP is already in progress for this employee");
        }
        StringBuilder notify = new StringBuilder();
        if (b.has("NOTIFY_EMP_IDS") && b.get("NOTIFY_EMP_IDS").isJsonArray()) {
            for (JsonElement id : b.getAsJsonArray("NOTIFY_EMP_IDS")) notify.append(notify.length() == 0 ? "" : ",").append(id.getAsString());
        }
        JsonArray intervals = new JsonArray();
        if (b.has("REVIEW_ON") && b.get("REVIEW_ON").isJsonArray()) {
            int i = 1;
            for (JsonElement r : b.getAsJsonArray("REVIEW_ON")) {
                JsonObject ro = r.getAsJsonObject().deepCopy();
                ro.addProperty("ID", i++);
                intervals.add(ro);
            }
        }
        JsonArray history = new JsonArray();
        history.add(feedback(c, "PIP initiated", Json.str(b, "IMPROVEMENT_PLAN")));
        JsonObject pip = c.store.insert("pips", "ID", Json.obj("EMPLOYEE_ID", empId, "START_DATE", start, "END_DATE", end,
                "IMPROVEMENT_PLAN", Json.str(b, "IMPROVEMENT_PLAN"), "REASON", Json.integer(b, "REASON", 0),
                "OTHER_REMARKS", Json.str(b, "OTHER_REMARKS"), "NOTIFY_EMP_IDS", notify.toString(), "STATUS", 1, "IS_EXTEND", 0,
                "CREATED_ON", isoNow(), "initiated_by", Json.integer(c.user(), "user_emp_id", -1),
                "km_org_pip_intervals", intervals, "km_org_pip_feedback", history));
        return Reply.ok(Json.obj("ID", Json.integer(pip, "ID", -1)), "PIP initiated successfully");
    }

    private static Reply pipDetail(Call c) {
        JsonObject pip = c.store.byId("pips", "ID", c.queryInt("ID", -1));
        if (pip == null) return Reply.fail(404, "PIP not found");
        JsonObject e = employee(c.store, Json.integer(pip, "EMPLOYEE_ID", -1));
        JsonObject by = employee(c.store, Json.integer(pip, "initiated_by", -1));
        JsonObject out = pip.deepCopy();
        out.add("pip_employee_details", Json.obj("EMPLOYEE_ID", Json.integer(e, "user_emp_id", -1), "EMPLOYEE_NAME", Json.str(e, "emp_name"),
                "EMPLOYEE_CODE", Json.str(e, "emp_id"), "DESIGNATION_NAME", name(c.store, "designations", Json.str(e, "designation")),
                "USER_IMAGE_PROFILE", Json.str(e, "user_img"), "EMPLOYEE_STATUS", String.valueOf(Json.integer(e, "user_status", 0))));
        out.add("pip_initiate_by", by == null ? null : Json.obj("EMPLOYEE_NAME", Json.str(by, "emp_name"), "EMPLOYEE_CODE", Json.str(by, "emp_id")));
        JsonArray data = new JsonArray();
        data.add(out);
        return Reply.ok(Json.obj("data", data));
    }

    /**
     * {ID, EMPLOYEE_ID, action}: "1" closes the PIP as completed, "0" as not completed; an
     * extension (action "2") carries the new END_DATE (and review dates).
     */
    private static Reply pipAction(Call c) {
        JsonObject b = c.body();
        JsonObject pip = c.store.byId("pips", "ID", Json.integer(b, "ID", -1));
        if (pip == null) return Reply.fail(404, "PIP not found");
        if (Json.integer(pip, "STATUS", 0) != 1) return Reply.fail(400, "This PIP is already closed");
        String action = Json.str(b, "action");
        JsonArray history = pip.getAsJsonArray("km_org_pip_feedback");
        if ("2".equals(action)) {
            String end = Json.str(b, "END_DATE");
            if (end == null || end.compareTo(Json.str(pip, "END_DATE")) <= 0) return Reply.fail(400, "The new end date must be after the current one");
            JsonObject h = feedback(c, "PIP extended", null);
            JsonArray changes = new JsonArray();
            changes.add(Json.obj("CREATED_ON", isoNow(), "HISTORY", Json.obj("END_DATE", Json.obj("OLD_VALUE", Json.str(pip, "END_DATE"), "NEW_VALUE", end))));
            h.add("PIPHistory", changes);
            history.add(h);
            pip.addProperty("IS_EXTEND", 1);
            if (b.has("REVIEW_ON") && b.get("REVIEW_ON").isJsonArray()) pip.add("km_org_pip_intervals", b.get("REVIEW_ON").deepCopy());
            pip.addProperty("END_DATE", end);
            return Reply.ok(null, "PIP extended successfully");
        }
        boolean completed = "1".equals(action);
        history.add(feedback(c, completed ? "PIP completed" : "PIP closed as not completed", null));
        pip.addProperty("CONCLUSION", completed ? "Completed" : "Not completed");
        pip.addProperty("STATUS", completed ? 2 : 3);
        return Reply.ok(null, "PIP updated successfully");
    }

    /** Multipart {ID, FEEDBACK, files}: a review note added to the PIP's timeline. */
    private static Reply pipFeedback(Call c) {
        Map<String, String> parts = textParts(c);
        JsonObject pip = c.store.byId("pips", "ID", parts.getOrDefault("ID", parts.getOrDefault("PIP_ID", "-1")));
        if (pip == null) return Reply.fail(404, "PIP not found");
        String text = parts.getOrDefault("FEEDBACK", parts.getOrDefault("feedback", parts.get("MESSAGE")));
        if (text == null || text.trim().isEmpty()) return Reply.fail(400, "Please enter the feedback");
        pip.getAsJsonArray("km_org_pip_feedback").add(feedback(c, "Feedback", text));
        return Reply.ok(null, "Feedback added successfully");
    }

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> textParts(Call c) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        String type = c.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).trim();
        String body = new String(c.bytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(head);
            if (!m.find() || head.contains("filename=")) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
