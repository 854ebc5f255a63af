package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

/**
 * The asset part (com.ixvator.asset): the employee's assets (kind "assets": AID, emp_assigned =
 * employee id, ASSET_NAME, ASSET_CODE, SERIAL_NUMBER, ASSIGNED_ON, ASSIGNED_BY, ASSETS_CATEGORY,
 * ASSETS_TYPE, IS_ACKNOWLEDGED), the assets in stock (ASSETS_STATUS "Available", assigned to
 * nobody), their acknowledgement, and asset requests raised through the
 * dynamic form 22 (categories "asset_categories", their item types "asset_types"). A raised
 * request is kept in "asset_requests" and, for the request screens and counts, as a "requests"
 * record of request_type "asset" waiting on the employee's manager; the request's detail asks
 * for its answers (forms_api/assestrequestlist); its approval gives the requester the asset picked.
 */
final class AssetRoutes implements StubServer.Area {

    /** The form RaiseAssetRequestActivity asks for (getOnboardingForm(22, ...)). */
    static final int FORM_ID = 22;
    /** The master_values key of the category list (the category field's master_type). */
    static final int CATEGORY_MASTER = 101;

    /** The columns the list shows under a label (AssetListAdapter.includeHeader). */
    static final String[][] HEADER = {
            {"SERIAL_NUMBER", "Serial number"}, {"ASSIGNED_ON", "Assigned on"}, {"ASSIGNED_BY", "Assigned by"},
            {"PURCHASE_DATE", "Purchase date"}, {"WARRANTY_DATE", "Warranty date"}, {"EXPIRY_DATE", "Expiry date"},
            {"ASSETS_TYPE", "Asset type"}, {"ASSETS_CATEGORY", "Asset category"}, {"Remarks", "Remarks"}};

    @Override
    public void register(Router r, StubServer server) {
        seed(server.store());
        r.post("/apiv2/assets/assetslist", AssetRoutes::list);
        r.post("/apiv2/assets/assetsAcknowledge", AssetRoutes::acknowledge);
        r.get("/apiv1/hrms/assets/category/type/{id}", AssetRoutes::categoryTypes);
        r.post("/apiv2/assets/saveassestrequest", AssetRoutes::saveRequest);
        r.post("/apiv1/api/forms_api/assestrequestlist", AssetRoutes::requestAnswers);
    }

    static void seed(Store store) {
        if (store.all("asset_categories").isEmpty()) {
            store.insert("asset_categories", "ID", Json.obj("ID", 1, "NAME", "Laptop"));
            store.insert("asset_categories", "ID", Json.obj("ID", 2, "NAME", "Mobile phone"));
            store.insert("asset_categories", "ID", Json.obj("ID", 3, "NAME", "Furniture"));
        }
        if (store.all("asset_types").isEmpty()) {
            String[][] types = {{"1", "Standard laptop"}, {"1", "Developer workstation"}, {"2", "Android phone"},
                    {"2", "Feature phone"}, {"3", "Ergonomic chair"}};
            for (String[] t : types) store.insert("asset_types", "ATID", Json.obj("CATEGORY_ID", Integer.parseInt(t[0]),
                    "ORG_ID", 1, "STATUS", 1, "ITEM_TYPE", t[1]));
        }
        if (store.all("assets").isEmpty()) {
            for (JsonObject e : store.all("employees")) {
                int emp = Json.integer(e, "employee_id", -1);
                String code = Json.str(e, "emp_id");
                store.insert("assets", "AID", Json.obj("emp_assigned", emp, "ASSET_NAME", "Laptop",
                        "ASSET_CODE", "LAP-" + code, "SERIAL_NUMBER", "SN" + emp + "1", "ASSIGNED_ON", "2025-01-15",
                        "ASSIGNED_BY", "IT Desk", "ASSETS_CATEGORY", "Laptop", "ASSETS_TYPE", "Standard laptop",
                        "IS_ACKNOWLEDGED", 1));
                store.insert("assets", "AID", Json.obj("emp_assigned", emp, "ASSET_NAME", "Mobile phone",
                        "ASSET_CODE", "MOB-" + code, "SERIAL_NUMBER", "SN" + emp + "2", "ASSIGNED_ON", "2026-11-02",
                        "ASSIGNED_BY", "IT Desk", "ASSETS_CATEGORY", "Mobile phone", "ASSETS_TYPE", "Android phone",
                        "IS_ACKNOWLEDGED", 0));
            }
            String[][] stock = {{"Laptop", "LAP-S01", "Laptop", "Developer workstation"}, {"Laptop", "LAP-S02", "Laptop", "Standard laptop"},
                    {"Mobile phone", "MOB-S01", "Mobile phone", "Android phone"}};
            for (String[] s : stock) store.insert("assets", "AID", Json.obj("ASSET_NAME", s[0], "ASSET_CODE", s[1],
                    "SERIAL_NUMBER", "SN-" + s[1], "ASSETS_CATEGORY", s[2], "ASSETS_TYPE", s[3], "ASSETS_STATUS", "Available"));
        }
    }

    /**
     * One page (0-based "page", "per_page") of the assets assigned to emp_assigned (or, when a
     * status is asked, as the approver's picker asks "Available", of those in that status), those whose
     * name, code or serial number hold sr_no when it is given; numPages counts the pages.
     */
    private static Reply list(Call c) {
        JsonObject req = c.body();
        int emp = Json.integer(req, "emp_assigned", -1);
        String search = Json.str(req, "sr_no"), status = Json.str(req, "status");
        String q = search == null ? null : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> mine = c.store.where("assets", a -> (status == null ? Json.integer(a, "emp_assigned", -2) == emp : status.equalsIgnoreCase(Json.str(a, "ASSETS_STATUS")))
                && (q == null || q.isEmpty() || matches(a, q)));
        mine.sort((a, b) -> Json.integer(b, "AID", 0) - Json.integer(a, "AID", 0));
        int perPage = Math.max(1, Json.integer(req, "per_page", 10));
        int page = Math.max(0, Json.integer(req, "page", 0));
        JsonObject values = new JsonObject();
        for (int i = page * perPage; i < Math.min(mine.size(), (page + 1) * perPage); i++) {
            JsonObject a = mine.get(i);
            JsonObject row = Json.without(a, "AID", "emp_assigned");
            row.addProperty("mainid", Json.integer(a, "AID", 0));
            values.add(String.valueOf(Json.integer(a, "AID", 0)), row);
        }
        JsonObject header = new JsonObject();
        for (String[] h : HEADER) header.addProperty(h[0], h[1]);
        int pages = (mine.size() + perPage - 1) / perPage;
        return Reply.ok(Json.obj("numPages", pages, "total_rows", mine.size(), "header", header, "header_value", values));
    }

    private static boolean matches(JsonObject a, String q) {
        for (String k : new String[]{"ASSET_NAME", "ASSET_CODE", "SERIAL_NUMBER"}) {
            String v = Json.str(a, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    /** The assigned employee acknowledges receiving the asset AID. */
    private static Reply acknowledge(Call c) {
        JsonObject req = c.body();
        JsonObject asset = c.store.byId("assets", "AID", Json.integer(req, "AID", -1));
        if (asset == null) return Reply.fail(404, "Asset not found");
        if (Json.integer(asset, "emp_assigned", -2) != empId(c)) return Reply.fail(403, "This asset is not assigned to you");
        asset.addProperty("IS_ACKNOWLEDGED", Json.integer(req, "IS_ACKNOWLEDGED", 1));
        asset.addProperty("ACKNOWLEDGED_ON", LocalDate.now().toString());
        return Reply.ok(asset.deepCopy(), "Asset acknowledged");
    }

    /** The asset assetId, picked at the approval of the asset request q, goes to its requester, out of stock. */
    static void assign(Call c, JsonObject q, Object assetId) {
        JsonObject asset = c.store.byId("assets", "AID", assetId);
        JsonObject emp = c.store.byId("employees", "user_id", Json.str(q, "user_id"));
        if (asset == null || emp == null) return;
        asset.addProperty("emp_assigned", Json.integer(emp, "employee_id", -1));
        asset.addProperty("ASSIGNED_ON", LocalDate.now().toString());
        asset.addProperty("ASSIGNED_BY", Json.str(c.user(), "emp_name"));
        asset.addProperty("IS_ACKNOWLEDGED", 0);
        asset.addProperty("ASSETS_STATUS", "Assigned");
    }

    /** The item types of one asset category. */
    private static Reply categoryTypes(Call c) {
        int category = c.intParam("id");
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store.where("asset_types", t -> Json.integer(t, "CATEGORY_ID", -1) == category)) out.add(t.deepCopy());
        return Reply.ok(out);
    }

    /**
     * The asset request form: one section ("Asset Request__asset_request") with the category (from
     * master_values), its item type (from the category's types) and the reason, all required.
     */
    static Reply form(Call c) {
        JsonObject fields = new JsonObject();
        fields.add("ASSETS_CATEGORY", field("1", "Asset category", "ASSETS_CATEGORY", "select", CATEGORY_MASTER));
        fields.add("ASSETS_TYPE", field("2", "Asset type", "ASSETS_TYPE", "select", 102));
        fields.add("REASON", field("3", "Reason", "REASON", "textarea", 0));
        JsonArray categories = new JsonArray();
        for (JsonObject k : c.store.all("asset_categories")) {
            categories.add(Json.obj("name", Json.str(k, "NAME"), "id", Json.str(k, "ID")));
        }
        JsonObject masters = new JsonObject();
        masters.add(String.valueOf(CATEGORY_MASTER), categories);
        return Reply.ok(Json.obj("master_values", masters, "formfields", Json.obj("Asset Request__asset_request", fields)));
    }

    private static JsonObject field(String fid, String name, String slug, String type, int master) {
        return Json.obj("FID", fid, "FIELD_NAME", name, "FIELD_SLUG", slug, "FEILDTYPE", type,
                "IS_MANDATORY", 1, "master_type", master, "STATUS", 1, "FIELDORDER", Integer.parseInt(fid));
    }

    /**
     * Keeps a raised request: the answers of each form section (asset_request) must name a known
     * category and one of its types, and give a reason.
     */
    private static Reply saveRequest(Call c) {
        JsonObject req = c.body();
        JsonElement section = req.get("asset_request");
        if (section == null || !section.isJsonObject()) return Reply.fail(422, "The asset request form is empty");
        JsonObject answers = section.getAsJsonObject();
        int category = Json.integer(answers, "ASSETS_CATEGORY", -1);
        int type = Json.integer(answers, "ASSETS_TYPE", -1);
        String reason = Json.str(answers, "REASON");
        JsonObject cat = c.store.byId("asset_categories", "ID", category);
        JsonObject kind = c.store.byId("asset_types", "ATID", type);
        if (cat == null) return Reply.fail(422, "Please select an asset category");
        if (kind == null || Json.integer(kind, "CATEGORY_ID", -1) != category) return Reply.fail(422, "Please select an asset type of the category");
        if (reason == null || reason.isBlank()) return Reply.fail(422, "Please give a reason");
        JsonObject saved = c.store.insert("asset_requests", Json.obj("user_id", c.userId(), "emp_id", empId(c),
                "ASSETS_CATEGORY", category, "ASSETS_TYPE", type, "ITEM_TYPE", Json.str(kind, "ITEM_TYPE"),
                "REASON", reason, "FORM_ID", Json.integer(req, "formid", 0), "SOURCE", Json.str(req, "SOURCE"),
                "REQUEST_STATUS", 0, "created_on", LocalDate.now().toString()));
        c.store.insert("requests", "ID", Json.obj("user_id", c.userId(), "approver_user_id", managerUserId(c),
                "request_type", "asset", "REQUEST_STATUS", 0, "CREATED_ON", LocalDate.now().toString(),
                "request_id", Json.integer(saved, "id", 0), "TITLE", Json.str(kind, "ITEM_TYPE")));
        return Reply.ok(saved.deepCopy(), "Asset request raised");
    }

    /**
     * FormsRequest {formid, connected_id = the request's ID}: what the employee entered in that asset
     * request, as its detail lists it: header (field -> label) and header_value (the request's
     * answers, with ALL_DETAILS the same as JSON text).
     */
    private static Reply requestAnswers(Call c) {
        JsonObject q = c.store.byId("requests", "ID", Json.str(c.body(), "connected_id"));
        JsonObject own = q == null || !"asset".equals(Json.str(q, "request_type")) ? null : c.store.byId("asset_requests", Json.str(q, "request_id"));
        if (own == null) return Reply.fail(404, "Asset request not found");
        JsonObject answers = Json.obj("ASSETS_CATEGORY", Json.str(c.store.byId("asset_categories", "ID", Json.str(own, "ASSETS_CATEGORY")), "NAME"),
                "ASSETS_TYPE", Json.str(c.store.byId("asset_types", "ATID", Json.str(own, "ASSETS_TYPE")), "ITEM_TYPE"), "REASON", Json.str(own, "REASON"));
        answers.addProperty("ALL_DETAILS", answers.toString());
        JsonObject header = Json.obj("ASSETS_CATEGORY", "Asset category", "ASSETS_TYPE", "Asset type", "REASON", "Reason");
        return Reply.ok(Json.obj("numPages", 1, "total_rows", 1, "header", header, "header_value", Json.obj(Json.str(own, "id"), answers)));
    }

    private static int empId(Call c) {
        return Json.integer(c.user(), "employee_id", Json.integer(c.user(), "user_emp_id", -1));
    }

    /** The user id of the caller's reporting manager, or null when they report to nobody. */
    private static Integer managerUserId(Call c) {
        int manager = Json.integer(c.user(), "reporting_emp_id", -1);
        JsonObject m = c.store.first("employees", e -> Json.integer(e, "employee_id", -2) == manager);
        return m == null ? null : Json.integer(m, "user_id", -1);
    }
}
