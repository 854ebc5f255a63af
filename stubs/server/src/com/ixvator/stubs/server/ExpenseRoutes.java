package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Expense, petty cash and finance: the expense form (categories with their fields,
 * projects, currencies, travel desk requests to link, raising or saving a draft, the signed-URL
 * upload of receipts and the receipt text of an OCR scan), the expense hub (amounts by status,
 * policies and their files), petty cash and petty expense requests with the wallet of each
 * employee, and the payroll host's payslips, Form 16 and Form 12.
 * <p>
 * Seed: expense-seed.json. Raised expenses are kept in "expense_requests", petty cash requests in
 * "petty_cash_requests", petty expense claims in "petty_expense_requests" (each also as a record
 * of "requests" waiting on the employee's manager, see ApplyRoutes.track); drafts (REQUEST_STATUS
 * 4) only in "expense_requests". Uploaded files are kept in "uploaded_files" and served back under
 * the storage address (/files/attachments/...).
 */
final class ExpenseRoutes implements StubServer.Area {
    /** Request status the app sends for "save as draft". */
    static final int DRAFT = 4;

    @Override
    public void register(Router r, StubServer server) {
        try {
            server.store().addSeed(server.seedFile("expense-seed.json"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        addMenus(server.store());
        // expense form
        r.get("/api/expense/employee/employee-categories", ExpenseRoutes::categories);
        r.post("/apiv2/auth/hrms/forms/getListing/{type}", ExpenseRoutes::listing);
        r.get("/apiv2/auth/hrms/traveldesk/request/travel-list", ExpenseRoutes::travelList);
        r.post("/apiv2/auth/expense/raiseExpenseEmployeeRequest", ExpenseRoutes::raise);
        r.post("/api/expense/upload-file/generate-signed-url", c -> signedUrl(c, server));
        r.open("PUT", "/uploads/{org}/{folder}/{owner}/{name}", ExpenseRoutes::putFile);
        r.open("GET", "/files/attachments/{org}/{folder}/{owner}/{name}", ExpenseRoutes::getFile);
        r.open("GET", "/files/attachments/{org}/{folder}/{name}", ExpenseRoutes::getFile);
        for (String depth : new String[]{"/{a}", "/{a}/{b}", "/{a}/{b}/{c}/{d}/{e}", "/{a}/{b}/{c}/{d}/{e}/{f}"}) {
            r.open("GET", "/files/attachments" + depth, ExpenseRoutes::storedFile);
        }
        r.post("/apiv2/auth/hrms/ocr/parse-text", ExpenseRoutes::parseText);
        // expense hub
        r.get("/api/expense/employee/getRequestType", ExpenseRoutes::requestTypes);
        r.get("/api/expense/employee/getmypolicies", ExpenseRoutes::policies);
        // petty cash
        r.get("/api/pettycash/employee/totalPettyCashAmount", c -> totals(c, "petty_cash"));
        r.get("/api/pettycash/employee/totalPettyExpenseAmount", c -> totals(c, "petty_expense"));
        r.get("/api/pettycash/employee/employeePettyCashRequestData/{employeeId}", ExpenseRoutes::wallet);
        r.post("/api/forms_api/getform_master_values", ExpenseRoutes::masterValues);
        r.post("/api/pettycash/employee/raisePettyCashRequest", ExpenseRoutes::raisePettyCash);
        r.get("/api/pettycash/employee/getExpenseTypeListEmployee", c -> expenseTypes(c, c.user()));
        r.get("/api/pettycash/employee/getExpenseTypeListAdmin/{employeeId}",
                c -> expenseTypes(c, ApplyRoutes.employee(c, c.param("employeeId"))));
        r.post("/api/pettycash/employee/raisePettyExpenseRequest", ExpenseRoutes::raisePettyExpense);
        r.post("/api/pettycash/employee/actionPettyCashRequest", ExpenseRoutes::pettyCashAction);
        r.post("/api/pettycash/employee/actionPettyExpenseRequestAction", ExpenseRoutes::pettyExpenseAction);
        r.post("/api/pettycash/admin/employeeList", ExpenseRoutes::pettyCashEmployees);
        // payroll host (payroll_base_url = <server>/payroll/)
        r.get("/whitelist_api/get_payslips_new/{year}", c -> payslips(c, server));
        r.get("/whitelist_api/form_sixteen/{year}", c -> taxForm(c, "16"));
        r.get("/whitelist_api/form_12/{year}", c -> taxForm(c, "12"));
        r.open("GET", "/files/payslips/{name}", ExpenseRoutes::payslipFile);
    }

    /**
     * The More menu's finance, expense, petty cash and benefits tiles of organisation 1, and under
     * the Apply menu's expense entry the "add_ocr" action that offers the receipt scan on the form.
     */
    private static void addMenus(Store store) {
        JsonObject apply = store.first("menus", m -> "apply".equals(Json.str(m, "action")) && Json.integer(m, "org_id", -1) == 1);
        JsonObject expense = apply == null ? null : store.first("menus", m -> "expense".equals(Json.str(m, "action"))
                && Json.str(apply, "id").equals(Json.str(m, "parent_id")));
        if (expense != null && store.first("menus", m -> "add_ocr".equals(Json.str(m, "action"))) == null) {
            store.insert("menus", Json.obj("org_id", 1, "parent_id", expense.get("id"), "name", "Scan receipt", "action", "add_ocr", "sort", 1));
        }
        Object[][] tiles = {{"Finance", "finance", "ic_finance", 10}, {"Expense", "expense", "ic_expense", 11},
                {"Petty Cash", "petty_cash", "ic_petty_cash", 12}, {"Benefits", "benefits", "ic_benefits", 13}};
        JsonObject more = store.first("menus", m -> "more".equals(Json.str(m, "action")) && Json.integer(m, "org_id", -1) == 1);
        if (more == null) return;
        for (Object[] t : tiles) {
            if (store.first("menus", m -> t[1].equals(Json.str(m, "action")) && Json.str(more, "id").equals(Json.str(m, "parent_id"))) != null) continue;
            store.insert("menus", Json.obj("org_id", 1, "parent_id", more.get("id"), "name", t[0], "action", t[1],
                    "icon_class", t[2], "sort", t[3]));
        }
    }

    private static boolean ofOrg(JsonObject o, Call c) {
        int org = o.has("org_id") ? Json.integer(o, "org_id", -1) : Json.integer(o, "ORG_ID", -1);
        return org == c.orgId();
    }

    // ---- expense form ------------------------------------------------------------------------

    /** ExpenseNewBaseResponse: the organisation's currency, projects and categories with their fields. */
    private static Reply categories(Call c) {
        JsonObject settings = c.store.first("expense_settings", s -> ofOrg(s, c));
        JsonArray projects = new JsonArray(), options = new JsonArray();
        JsonObject cats = new JsonObject();
        c.store.where("expense_projects", p -> ofOrg(p, c)).forEach(p -> projects.add(Json.without(p, "org_id")));
        for (JsonObject k : c.store.where("expense_categories", k -> ofOrg(k, c))) {
            options.add(Json.obj("label", Json.str(k, "name"), "value", k.get("id")));
            cats.add(Json.str(k, "id"), Json.without(k, "org_id"));
        }
        return Reply.ok(Json.obj("CURRENCY_ID", settings == null ? null : settings.get("CURRENCY_ID"),
                "project", projects, "categoryOptions", options, "categories", cats));
    }

    /** Form listings by type; 67 is the currency list. */
    private static Reply listing(Call c) {
        if (c.intParam("type") != 67) return Reply.fail(404, "Unknown listing");
        JsonArray out = new JsonArray();
        c.store.where("currencies", x -> ofOrg(x, c)).forEach(x -> out.add(Json.without(x, "org_id")));
        return Reply.ok(out);
    }

    /** The caller's approved travel desk requests an expense can be linked to. */
    private static Reply travelList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject t : c.store.where("travel_desk_requests", t -> SessionRoutes.sameUser(t, c.user()) && Json.integer(t, "status", 0) == 1)) {
            list.add(Json.obj("ID", t.get("id"), "TRAVEL_REQ_ID", t.get("id"), "TITLE", Json.str(t, "title"), "STATUS", t.get("status")));
        }
        return Reply.ok(Json.obj("totalCount", list.size(), "list", list));
    }

    /**
     * ExpenseNewRequest: {title, project, categories [{category {label, value}, expense_date_range,
     * dynamic {fieldId or name: value}, trip_data}], CURRENCY, TRAVEL_REQ_ID, REQUEST_STATUS 4 for a
     * draft, OLD_EXPENSE_ID (the draft it replaces)}. Every category must be one of the
     * organisation's, dated, with its required fields filled and a positive amount.
     */
    private static Reply raise(Call c) {
        JsonObject b = c.body();
        String title = Json.str(b, "title");
        if (title == null || title.trim().isEmpty()) return Reply.fail(400, "Please enter the expense title");
        JsonArray items = b.has("categories") && b.get("categories").isJsonArray() ? b.getAsJsonArray("categories") : new JsonArray();
        if (items.size() == 0) return Reply.fail(400, "Please add at least one expense");
        double total = 0;
        for (JsonElement e : items) {
            if (!e.isJsonObject()) return Reply.fail(400, "Invalid expense item");
            JsonObject item = e.getAsJsonObject();
            JsonObject option = item.has("category") && item.get("category").isJsonObject() ? item.getAsJsonObject("category") : null;
            String catId = Json.str(option, "value");
            JsonObject cat = catId == null ? null : c.store.first("expense_categories", k -> ofOrg(k, c) && catId.equals(Json.str(k, "id")));
            if (cat == null) return Reply.fail(400, "Please select a category");
            JsonArray dates = item.has("expense_date_range") && item.get("expense_date_range").isJsonArray() ? item.getAsJsonArray("expense_date_range") : new JsonArray();
            if (dates.size() < 2 || dates.get(0).isJsonNull()) return Reply.fail(400, "Please select the date of " + Json.str(cat, "name"));
            JsonObject dynamic = item.has("dynamic") && item.get("dynamic").isJsonObject() ? item.getAsJsonObject("dynamic") : new JsonObject();
            for (JsonElement f : cat.getAsJsonArray("field")) {
                JsonObject field = f.getAsJsonObject();
                if (Json.integer(field, "required", 0) != 1 || "file".equals(Json.str(field, "type"))) continue;
                String v = fieldValue(dynamic, field);
                if (v == null || v.trim().isEmpty()) return Reply.fail(400, "Please enter " + Json.str(field, "label") + " of " + Json.str(cat, "name"));
            }
            double amount = amount(dynamic, cat);
            if (amount <= 0) return Reply.fail(400, "Please enter a valid amount for " + Json.str(cat, "name"));
            total += amount;
        }
        boolean draft = Json.integer(b, "REQUEST_STATUS", 0) == DRAFT;
        int replaced = Json.integer(b, "OLD_EXPENSE_ID", -1);
        if (replaced > 0) c.store.remove("expense_requests", x -> Json.integer(x, "id", 0) == replaced
                && SessionRoutes.sameUser(x, c.user()) && Json.integer(x, "REQUEST_STATUS", 0) == DRAFT);
        JsonObject expense = Json.obj("user_id", c.userId(), "user_emp_id", c.user().get("user_emp_id"), "title", title.trim(),
                "project", b.get("project"), "currency", b.get("CURRENCY"), "travel_request_id", b.get("TRAVEL_REQ_ID"),
                "categories", items, "total_amount", total, "REQUEST_STATUS", draft ? DRAFT : 0,
                "apply_date", java.time.LocalDate.now().toString(), "reason", title.trim());
        if (draft) {
            expense.addProperty("status", DRAFT);
            c.store.insert("expense_requests", expense);
            return Reply.ok(Json.obj("id", expense.get("id")), "Expense saved as draft");
        }
        ApplyRoutes.track(c, c.user(), "expense", expense);
        return Reply.ok(Json.obj("id", expense.get("id")), "Expense request raised successfully");
    }

    /** A field's value in an item's dynamic map: under its field id, else its name. */
    private static String fieldValue(JsonObject dynamic, JsonObject field) {
        for (String key : new String[]{Json.str(field, "field_id"), Json.str(field, "name")}) {
            if (key == null || !dynamic.has(key) || dynamic.get(key).isJsonNull()) continue;
            JsonElement v = dynamic.get(key);
            if (v.isJsonPrimitive()) return v.getAsString();
            if (v.isJsonObject()) return Json.str(v.getAsJsonObject(), "value");
            if (v.isJsonArray()) return v.getAsJsonArray().size() == 0 ? null : v.toString();
        }
        return null;
    }

    /** The item's amount: "Amount" as the app fills it, else the field named Amount. */
    static double amount(JsonObject dynamic, JsonObject cat) {
        String v = dynamic.has("Amount") && !dynamic.get("Amount").isJsonNull() ? dynamic.get("Amount").getAsString() : null;
        if (v == null && cat != null) {
            for (JsonElement f : cat.getAsJsonArray("field")) {
                if ("Amount".equalsIgnoreCase(Json.str(f.getAsJsonObject(), "name"))) v = fieldValue(dynamic, f.getAsJsonObject());
            }
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {content_type, key "<org>/<folder>/<owner>/<file>", file_size}: where to PUT the file. */
    private static Reply signedUrl(Call c, StubServer server) {
        JsonObject b = c.body();
        String key = Json.str(b, "key");
        String[] parts = key == null ? new String[0] : key.split("/");
        if (parts.length != 4 || !String.valueOf(c.orgId()).equals(parts[0])) return Reply.fail(400, "Invalid file key");
        for (String p : parts) if (p.isEmpty() || p.equals("..")) return Reply.fail(400, "Invalid file key");
        if (Json.integer(b, "file_size", 0) <= 0) return Reply.fail(400, "The file is empty");
        return Reply.ok(Json.obj("signed_url", server.url() + "/uploads/" + key));
    }

    /** Keeps the uploaded bytes under their key. */
    private static Reply putFile(Call c) {
        byte[] data = c.bytes();
        if (data.length == 0) return Reply.fail(400, "The file is empty");
        String key = c.param("org") + "/" + c.param("folder") + "/" + c.param("owner") + "/" + c.param("name");
        c.store.remove("uploaded_files", f -> key.equals(Json.str(f, "key")));
        c.store.insert("uploaded_files", Json.obj("key", key, "content_type", c.header("Content-Type"),
                "size", data.length, "data", Base64.getEncoder().encodeToString(data)));
        return Reply.raw(new JsonObject());
    }

    /**
     * A file from the storage address: an uploaded file (here or through the ATS upload), an expense
     * policy's document, an employee's document or a company policy's file (ProfileRoutes), or else
     * any file the store names (storedFile).
     */
    private static Reply getFile(Call c) {
        String folder = c.param("folder");
        if (c.param("owner") == null && "expenseRulePolicies".equals(folder)) {
            JsonObject p = c.store.first("expense_policies", x -> c.param("name").equals(Json.str(x, "EXPENSE_POLICY"))
                    && String.valueOf(Json.integer(x, "org_id", -1)).equals(c.param("org")));
            if (p == null) return Reply.fail(404, "File not found");
            return Reply.bytes(200, document(Json.str(p, "EXPENSE_POLICY_NAME"), Json.str(p, "content")), "application/pdf");
        }
        if (c.param("owner") != null && "documents".equals(folder)) return ProfileRoutes.documentFile(c);
        if (c.param("owner") != null && "policies".equals(folder)) return ProfileRoutes.policyFile(c);
        String key = c.param("org") + "/" + folder + "/" + c.param("owner") + "/" + c.param("name");
        JsonObject f = c.store.first("uploaded_files", x -> key.equals(Json.str(x, "key")));
        if (f == null) f = c.store.first("uploads", x -> key.equals(Json.str(x, "path")));
        if (f == null) return storedFile(c);
        String type = Json.str(f, "content_type");
        return Reply.bytes(200, Base64.getDecoder().decode(Json.str(f, "data")), type == null ? "application/octet-stream" : type);
    }

    private static final Pattern FILE_NAME = Pattern.compile("[^/]+\\.([A-Za-z0-9]{2,5})");
    private static final List<String> PICTURES = List.of("png", "jpg", "jpeg", "gif", "webp", "bmp");

    /**
     * A file under the storage address that a record of the store names by the end of its path (a
     * seed's picture or file, a profile picture, an uploaded chat, feed or task file, an issued
     * document): the bytes the record keeps ("data", Base64), else made up by its type, a small
     * picture of one colour or a PDF headed with its name.
     */
    static Reply storedFile(Call c) {
        String path = c.path.replaceAll("/+", "/");
        JsonObject[] found = new JsonObject[2];
        int[] longest = {0};
        for (Map.Entry<String, JsonElement> kind : c.store.snapshot().entrySet()) named(kind.getValue(), null, path, found, longest);
        if (found[0] == null) return Reply.fail(404, "File not found");
        String name = path.substring(path.lastIndexOf('/') + 1);
        Matcher m = FILE_NAME.matcher(name);
        String ext = m.matches() ? m.group(1).toLowerCase(java.util.Locale.ROOT) : "";
        if (found[1] != null) {
            String type = Json.str(found[1], "content_type");
            return Reply.bytes(200, Base64.getMimeDecoder().decode(Json.str(found[1], "data").replaceFirst("^data:[^,]*,", "")),
                    type != null ? type : PICTURES.contains(ext) ? "image/" + ext.replace("jpg", "jpeg") : "application/octet-stream");
        }
        if (!PICTURES.contains(ext)) return Reply.bytes(200, document(name.replaceFirst("\\.[^.]*$", "").replace('_', ' '), name), "application/pdf");
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) picture.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        boolean jpeg = ext.startsWith("jp");
        try {
            javax.imageio.ImageIO.write(picture, jpeg ? "jpg" : "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Reply.bytes(200, out.toByteArray(), jpeg ? "image/jpeg" : "image/png");
    }

    /**
     * Finds in e the record with a file name the path ends with: found[0] the first, found[1] of those that keep
     * their bytes the first with the longest such name (a task's "tasks/2/a.png" before another task's "a.png").
     */
    private static void named(JsonElement e, JsonObject record, String path, JsonObject[] found, int[] longest) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) named(x, record, path, found, longest);
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!"data".equals(x.getKey())) named(x.getValue(), e.getAsJsonObject(), path, found, longest);
        }
        else if (record != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            int slash = v.lastIndexOf('/');
            if (!FILE_NAME.matcher(v.substring(slash + 1)).matches() || !path.endsWith(v.startsWith("/") ? v : "/" + v)) return;
            if (found[0] == null) found[0] = record;
            if (v.length() > longest[0] && record.has("data") && record.get("data").isJsonPrimitive()) {
                found[1] = record;
                longest[0] = v.length();
            }
        }
    }

    private static final Pattern DATE = Pattern.compile("\\b(\\d{1,2})[/.-](\\d{1,2})[/.-](\\d{4})\\b|\\b(\\d{4})-(\\d{2})-(\\d{2})\\b");
    private static final Pattern PRICE = Pattern.compile("^(.*?)[\\s:]+(?:rs\\.?|inr|\\$|₹)?\\s*(\\d+(?:[.,]\\d{1,2})?)\\s*$", Pattern.CASE_INSENSITIVE);

    /**
     * {text}: the receipt's text as OcrBaseResponse: the merchant (first line) as categroy, the
     * date (yyyy-MM-dd), the items ("name price" lines), and subtotal, tax and total from their
     * lines (the total defaults to the sum of the items).
     */
    private static Reply parseText(Call c) {
        String text = Json.str(c.body(), "text");
        if (text == null) return Reply.fail(400, "No text to read");
        String merchant = null, date = null;
        Double total = null, subtotal = null, tax = null;
        double sum = 0;
        JsonArray items = new JsonArray();
        for (String raw : text.split("\\r?\\n")) {
            String line = raw.trim();
            if (line.isEmpty()) continue;
            if (merchant == null) {
                merchant = line;
                continue;
            }
            Matcher d = DATE.matcher(line);
            if (date == null && d.find()) {
                date = d.group(4) != null ? d.group(4) + "-" + d.group(5) + "-" + d.group(6)
                        : String.format("%s-%02d-%02d", d.group(3), Integer.parseInt(d.group(2)), Integer.parseInt(d.group(1)));
                continue;
            }
            Matcher p = PRICE.matcher(line);
            if (!p.matches()) continue;
            String name = p.group(1).trim();
            double price = Double.parseDouble(p.group(2).replace(',', '.'));
            String low = name.toLowerCase();
            if (low.contains("subtotal") || low.contains("sub total")) subtotal = price;
            else if (low.contains("tax") || low.contains("gst")) tax = price;
            else if (low.contains("total")) total = price;
            else {
                items.add(Json.obj("name", name, "totalPrice", price));
                sum += price;
            }
        }
        if (total == null && items.size() > 0) total = sum + (tax == null ? 0 : tax);
        return Reply.ok(Json.obj("categroy", merchant, "date", date, "itemList", items, "subtotal", subtotal, "tax", tax, "total", total));
    }

    // ---- expense hub -------------------------------------------------------------------------

    /** The overview of the caller's expenses: the amount claimed by request status (Pending, Approved, Rejected, Draft). */
    private static Reply requestTypes(Call c) {
        String[] names = {"Pending", "Approved", "Rejected", "Withdrawn", "Draft"};
        double[] sums = new double[names.length];
        for (JsonObject x : c.store.where("expense_requests", x -> SessionRoutes.sameUser(x, c.user()))) {
            int s = Json.integer(x, "status", 0);
            if (s >= 0 && s < names.length) sums[s] += Double.parseDouble(Json.str(x, "total_amount"));
        }
        JsonObject out = new JsonObject();
        for (int i = 0; i < names.length; i++) if (sums[i] > 0) out.addProperty(names[i], String.valueOf(sums[i]));
        return Reply.ok(out);
    }

    private static Reply policies(Call c) {
        JsonArray out = new JsonArray();
        c.store.where("expense_policies", p -> ofOrg(p, c)).forEach(p -> out.add(Json.without(p, "org_id", "content")));
        return Reply.ok(out);
    }

    // ---- petty cash --------------------------------------------------------------------------

    private static List<JsonObject> mine(Call c, String type) {
        return c.store.where(type + "_requests", q -> SessionRoutes.sameUser(q, c.user()));
    }

    /** PettyCashOverviewResponse: the caller's pending, approved and rejected amounts of a kind. */
    private static Reply totals(Call c, String type) {
        double[] byStatus = new double[3];
        for (JsonObject q : mine(c, type)) {
            int s = Json.integer(q, "status", 0);
            if (s >= 0 && s < 3) byStatus[s] += Double.parseDouble(Json.str(q, "amount"));
        }
        return Reply.ok(Json.obj("PENDING_AMOUNT", Json.obj("PENDING_AMOUNT", byStatus[0]),
                "APPROVED_AMOUNT", Json.obj("APPROVED_AMOUNT", byStatus[1]),
                "REJECTED_AMOUNT", Json.obj("REJECTED_AMOUNT", byStatus[2])));
    }

    /** The employee's wallet: limit, pending and requested amounts, and the balance left to ask for. */
    static JsonObject walletOf(Call c, JsonObject emp) {
        JsonObject w = c.store.first("petty_cash_wallets", x -> Json.str(emp, "user_emp_id").equals(Json.str(x, "employee_id")));
        if (w == null) return null;
        double pending = 0, approved = 0;
        for (JsonObject q : c.store.where("petty_cash_requests", q -> Json.str(emp, "user_id").equals(Json.str(q, "user_id")))) {
            double a = Double.parseDouble(Json.str(q, "amount"));
            if (Json.integer(q, "status", 0) == 0) pending += a;
            else if (Json.integer(q, "status", 0) == 1) approved += a;
        }
        int limit = Json.integer(w, "LIMIT", 0);
        return Json.obj("ID", w.get("ID"), "WALLET_ID", w.get("WALLET_ID"), "IS_AUTO", w.get("IS_AUTO"), "LIMIT", limit,
                "PENDIND_AMOUNT", (int) pending, "PETTY_REQUEST_AMOUNT", (int) (pending + approved),
                "AVAILABLE_BALANCE", (int) (limit - pending - approved));
    }

    /** The wallet of the caller or of one of the caller's reportees. */
    private static Reply wallet(Call c) {
        JsonObject emp = ApplyRoutes.employee(c, c.param("employeeId"));
        if (emp == null || !mayActFor(c, emp)) return Reply.fail(404, "Employee not found");
        JsonArray out = new JsonArray();
        JsonObject w = walletOf(c, emp);
        if (w != null) out.add(w);
        return Reply.ok(out);
    }

    private static boolean mayActFor(Call c, JsonObject emp) {
        return SessionRoutes.sameUser(emp, c.user()) || Json.str(c.user(), "user_emp_id").equals(Json.str(emp, "reporting_emp_id"));
    }

    /** formid (12: petty cash): the entity ("12") and cost center ("11") choices. */
    private static Reply masterValues(Call c) {
        JsonObject out = new JsonObject();
        for (JsonObject m : c.store.where("petty_cash_masters", m -> ofOrg(m, c))) {
            String key = Json.str(m, "key");
            if (!out.has(key)) out.add(key, new JsonArray());
            out.getAsJsonArray(key).add(Json.obj("id", m.get("id"), "name", Json.str(m, "name")));
        }
        return Reply.ok(out);
    }

    /** {employee_id, amount, entity, costCenter, reason}: a request for petty cash within the wallet's balance. */
    private static Reply raisePettyCash(Call c) {
        JsonObject b = c.body();
        JsonObject emp = b.has("employee_id") && !b.get("employee_id").isJsonNull() ? ApplyRoutes.employee(c, Json.str(b, "employee_id")) : c.user();
        if (emp == null || !mayActFor(c, emp)) return Reply.fail(404, "Employee not found");
        JsonObject w = walletOf(c, emp);
        if (w == null) return Reply.fail(400, "No petty cash wallet is set up for this employee");
        int amount = Json.integer(b, "amount", 0);
        if (amount <= 0) return Reply.fail(400, "Please enter a valid amount");
        if (amount > Json.integer(w, "AVAILABLE_BALANCE", 0)) return Reply.fail(400, "The amount is more than the available balance");
        if (Json.str(b, "entity") == null) return Reply.fail(400, "Please select an entity");
        String reason = Json.str(b, "reason");
        if (reason == null || reason.trim().isEmpty()) return Reply.fail(400, "Please enter a reason");
        ApplyRoutes.track(c, emp, "petty_cash", Json.obj("user_id", emp.get("user_id"), "employee_id", emp.get("user_emp_id"),
                "amount", amount, "entity", b.get("entity"), "cost_center", b.get("costCenter"), "reason", reason.trim(),
                "raised_by", c.userId()));
        return Reply.ok(new JsonObject(), "Petty cash request raised successfully");
    }

    /** PettyExpenseTypeBaseResponse: the organisation's expense types and the employee's limit. */
    private static Reply expenseTypes(Call c, JsonObject emp) {
        if (emp == null || !mayActFor(c, emp)) return Reply.fail(404, "Employee not found");
        JsonArray types = new JsonArray();
        c.store.where("petty_expense_types", t -> ofOrg(t, c) && Json.integer(t, "DELETE_STATUS", 0) == 0).forEach(types::add);
        JsonObject w = walletOf(c, emp);
        return Reply.ok(Json.obj("expenseTypeList", types, "amount", Json.obj("LIMIT_AMOUNT", w == null ? 0 : w.get("LIMIT"))));
    }

    /**
     * {details {from_date, to_date, totalAmount, entity, forEmployee, employee_id}, formData
     * [{expense_type, amount, from_date, to_date, bill, remark}]}: a claim of petty expenses.
     */
    private static Reply raisePettyExpense(Call c) {
        JsonObject b = c.body();
        JsonObject d = b.has("details") && b.get("details").isJsonObject() ? b.getAsJsonObject("details") : new JsonObject();
        JsonObject emp = Json.bool(d, "forEmployee") ? ApplyRoutes.employee(c, Json.str(d, "employee_id")) : c.user();
        if (emp == null || !mayActFor(c, emp)) return Reply.fail(404, "Employee not found");
        JsonArray rows = b.has("formData") && b.get("formData").isJsonArray() ? b.getAsJsonArray("formData") : new JsonArray();
        if (rows.size() == 0) return Reply.fail(400, "Please add at least one expense");
        int total = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String type = Json.str(row, "expense_type");
            if (type == null || c.store.first("petty_expense_types", t -> ofOrg(t, c) && type.equals(Json.str(t, "EXTYPE_ID"))) == null) {
                return Reply.fail(400, "Please select the expense type");
            }
            if (Json.integer(row, "amount", 0) <= 0) return Reply.fail(400, "Please enter a valid amount");
            total += Json.integer(row, "amount", 0);
        }
        if (Json.str(d, "from_date") == null) return Reply.fail(400, "Please select the date");
        ApplyRoutes.track(c, emp, "petty_expense", Json.obj("user_id", emp.get("user_id"), "employee_id", emp.get("user_emp_id"),
                "amount", total, "from_date", Json.str(d, "from_date"), "to_date", Json.str(d, "to_date"), "entity", d.get("entity"),
                "items", rows, "reason", "Petty expense claim", "raised_by", c.userId()));
        return Reply.ok(new JsonObject(), "Petty expense request raised successfully");
    }

    /** PettyCashActionRequest {id (the petty cash request), action ("1" approve, "2" reject), remark}: the approver's decision on it. */
    private static Reply pettyCashAction(Call c) {
        JsonObject b = c.body();
        String id = Json.str(b, "id");
        JsonObject q = c.store.first("requests", x -> "petty_cash".equals(Json.str(x, "request_type")) && id != null && id.equals(Json.str(x, "request_id")));
        if (q == null) return Reply.fail(404, "Request not found");
        int status = Json.integer(b, "action", -1);
        Reply r = RequestRoutes.decide(c, q.get("ID"), status, Json.str(b, "remark"));
        return r != null ? r : Reply.ok(new JsonObject(), RequestRoutes.status(status));
    }

    /**
     * PettyExpenseApproveRequest {id (the request), action ("1" approve, "2" reject), remark, items [{ID, APPROVED_AMOUNT,
     * remark}]}: the approver's decision on a petty expense claim; each item is approved at the amount sent for it, else at
     * its claimed amount (nothing when rejected), and keeps the remark sent for it; the claim keeps the total approved.
     */
    private static Reply pettyExpenseAction(Call c) {
        JsonObject b = c.body();
        JsonObject q = c.store.byId("requests", "ID", Json.str(b, "id"));
        if (q == null || !"petty_expense".equals(Json.str(q, "request_type"))) return Reply.fail(404, "Request not found");
        int status = Json.integer(b, "action", -1);
        Reply r = RequestRoutes.decide(c, q.get("ID"), status, Json.str(b, "remark"));
        if (r != null) return r;
        JsonObject claim = c.store.byId("petty_expense_requests", Json.str(q, "request_id"));
        JsonArray items = claim != null && claim.has("items") && claim.get("items").isJsonArray() ? claim.getAsJsonArray("items") : new JsonArray();
        JsonArray sent = b.has("items") && b.get("items").isJsonArray() ? b.getAsJsonArray("items") : new JsonArray();
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            int amount = status == 1 ? Json.integer(item, "amount", 0) : 0;
            for (JsonElement e : sent) if (Json.integer(e.getAsJsonObject(), "ID", -1) == i + 1) {
                if (status == 1) amount = Json.integer(e.getAsJsonObject(), "APPROVED_AMOUNT", amount);
                item.add("approver_remarks", e.getAsJsonObject().get("remark"));
            }
            item.addProperty("approved_amount", amount);
            total += amount;
        }
        if (claim != null) claim.addProperty("approved_amount", total);
        return Reply.ok(new JsonObject(), RequestRoutes.status(status));
    }

    /** The caller's reportees (managers raise petty cash for them), as TribeEmployeesItem. */
    private static Reply pettyCashEmployees(Call c) {
        JsonArray out = new JsonArray();
        String me = Json.str(c.user(), "user_emp_id");
        for (JsonObject e : c.store.where("employees", e -> me.equals(Json.str(e, "reporting_emp_id")))) {
            out.add(Json.obj("EMPLOYEE_ID", e.get("user_emp_id"), "USER_ID", e.get("user_id"), "EMPLOYEE_NAME", Json.str(e, "emp_name"),
                    "EMPLOYEE_CODE", Json.str(e, "emp_id"), "USER_IMAGE_PROFILE", Json.str(e, "user_img")));
        }
        return Reply.ok(out);
    }

    // ---- payroll -----------------------------------------------------------------------------

    /** SalarySlipBaseResponse: the caller's payslips of a year, month by month. */
    private static Reply payslips(Call c, StubServer server) {
        String year = c.param("year");
        List<JsonObject> rows = new ArrayList<>(c.store.where("payslips", p -> year.equals(yearOf(p))
                && Json.str(c.user(), "user_emp_id").equals(Json.str(p, "user_emp_id"))));
        rows.sort((x, y) -> Json.integer(x, "month", 0) - Json.integer(y, "month", 0));
        JsonArray data = new JsonArray();
        for (JsonObject p : rows) {
            JsonObject row = Json.without(p, "user_emp_id", "year_offset", "month");
            String month = java.time.Month.of(Json.integer(p, "month", 1)).getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
            row.addProperty("month_year", month + " " + year);
            data.add(row);
        }
        return Reply.ok(Json.obj("base_url", server.url() + "/files/payslips/", "data", data));
    }

    /** The year of a seeded record: year_offset years before the current one. */
    private static String yearOf(JsonObject o) {
        return String.valueOf(java.time.LocalDate.now().getYear() - Json.integer(o, "year_offset", 0));
    }

    /** A payslip's document, by its file name. */
    private static Reply payslipFile(Call c) {
        JsonObject p = c.store.first("payslips", x -> c.param("name").equals(Json.str(x, "salary_slip")));
        if (p == null) return Reply.fail(404, "File not found");
        JsonObject emp = c.store.byId("employees", "user_emp_id", Json.str(p, "user_emp_id"));
        return Reply.bytes(200, document("Payslip " + Json.str(p, "month") + "/" + yearOf(p), Json.str(emp, "emp_name")
                + " net salary " + Json.str(p, "net_salary") + " " + Json.str(p, "currency_code")), "application/pdf");
    }

    /** FormBaseResponse: the caller's Form 16 or Form 12 of a year (Form 16's year comes Base64-encoded), as Base64 with its file name. */
    private static Reply taxForm(Call c, String form) {
        String year = "16".equals(form) ? new String(Base64.getMimeDecoder().decode(c.param("year")), StandardCharsets.UTF_8) : c.param("year");
        JsonObject f = c.store.first("tax_forms", x -> form.equals(Json.str(x, "form")) && year.equals(yearOf(x))
                && Json.str(c.user(), "user_emp_id").equals(Json.str(x, "user_emp_id")));
        if (f == null) return Reply.fail(404, "Form " + form + " is not available for " + year);
        byte[] doc = document("Form " + form + " " + year, Json.str(c.user(), "emp_name"));
        return Reply.ok(Json.obj("data", Base64.getEncoder().encodeToString(doc), "file_name", Json.str(f, "file_name")));
    }

    /** A one-page PDF with a heading and a line of text. */
    static byte[] document(String heading, String text) {
        String body = "BT /F1 14 Tf 72 720 Td (" + pdfText(heading) + ") Tj 0 -24 Td (" + pdfText(text) + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + body.length() + " >>\nstream\n" + body + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
