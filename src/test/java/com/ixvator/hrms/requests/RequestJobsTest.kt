package com.ixvator.hrms.requests

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.hrms.R
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import com.ixvator.stubs.server.Json
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The requests and approvals jobs through RequestsActivity (the approvals and my-requests pages
 * the dashboard opens) against the stand-in server: the manager decides a leave of her report,
 * and the employee then sees what she decided.
 */
@RunWith(StartRunner::class)
@Config(sdk = [35])
class RequestJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val REQUESTS = "com.ixvator.hrms.activities.RequestsActivity"
        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
        const val ARJUN_USER = 102
        const val MEERA = "meera.nair@acme.example"
        const val MEERA_PASSWORD = "Meera@2024"
        const val MEERA_USER = 101
    }

    /** A request of [type] by Arjun waiting on his manager Meera, its record [own] as the apply screens leave it; its request id. */
    private fun pending(type: String, own: JsonObject): Int {
        own.addProperty("id", Apply.store.nextId(type + "_requests", "id")); own.addProperty("user_id", ARJUN_USER.toString()); own.addProperty("status", 0)
        Apply.store.insert(type + "_requests", own)
        return Apply.store.insert("requests", "ID", JsonObject().apply {
            addProperty("user_id", ARJUN_USER.toString()); addProperty("approver_user_id", MEERA_USER.toString())
            addProperty("request_type", type); addProperty("request_id", own.get("id").asInt); addProperty("REQUEST_STATUS", 0)
            addProperty("CREATED_ON", LocalDateTime.now().toString())
        }).get("ID").asInt
    }

    private fun pendingLeave(): Int {
        val day = LocalDate.now().plusDays(10).toString()
        return pending("leave", JsonObject().apply {
            addProperty("leave_type_id", 1); addProperty("days", 1); addProperty("from_date", day); addProperty("to_date", day); addProperty("reason", "Family function")
        })
    }

    private fun request(id: Int) = Apply.store.byId("requests", "ID", id)!!

    private fun json(vararg kv: Pair<String, Any>) = Json.obj(*kv.flatMap { listOf(it.first, it.second) }.toTypedArray())

    /** The requests of each kind as their screens and the server keep them: an expense, a regularisation, a petty cash claim. */
    private fun pendingExpense(vararg amounts: Int = intArrayOf(450)) = pending("expense", json("title" to "Client visit", "total_amount" to amounts.sum(), "categories" to Json.arr(amounts.map {
        json("category" to json("label" to "Meals", "value" to 11), "expense_date_range" to Json.arr(listOf(Json.el("${LocalDate.now()}"), Json.el("${LocalDate.now()}"))),
            "dynamic" to json("Amount" to "$it")) })))

    private fun pendingRegularisation(day: LocalDate = LocalDate.now().minusDays(1), reason: String = "Forgot to clock in") = pending("regularisation",
        json("apply_date" to "$day", "in_time" to "$day 09:30:00", "out_time" to "$day 18:30:00", "hours" to "09:00", "reason" to reason))

    private fun pendingPettyCash() = pending("petty_cash", json("employee_id" to 5002, "amount" to 1200, "entity" to 1, "cost_center" to 22,
        "reason" to "Office supplies", "raised_by" to ARJUN_USER, "created_on" to LocalDateTime.now().toString()))

    private fun pendingPettyExpense(day: LocalDate = LocalDate.now()) = pending("petty_expense", json("employee_id" to 5002, "amount" to 470, "from_date" to "$day", "to_date" to "$day", "entity" to 2, "reason" to "Petty expense claim",
        "items" to Json.arr(listOf(json("expense_type" to 2, "amount" to 350, "remark" to "Courier to the client"), json("expense_type" to 1, "amount" to 120, "remark" to "Printer paper")))))

    /** The group headings of the requests page. */
    private fun headings(screen: Activity): Set<String> {
        val groups = Apply.view<RecyclerView>(screen, "rv_approvals")
        return (0 until groups.adapter!!.itemCount).mapNotNull { i ->
            groups.scrollToPosition(i)
            Start.pass(100)
            groups.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tv_heading)?.text?.toString()
        }.toSet()
    }

    /** The sheet on top shows each of [parts] (in some text). */
    private fun shows(screen: Activity, vararg parts: String) =
        check(Start.waitUntil { parts.all { p -> Start.texts(screen).any { it.contains(p) } } }) { "the sheet shows ${Start.texts(screen)}, not all of ${parts.toList()}; server: ${Apply.trace()}" }

    /** The request's detail sheet, when one shows. */
    private fun detailSheet() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.rv_container) != null }

    /** Opens the newest [kind] request and approves it, with remarks where the sheet asks for them. */
    private fun approve(screen: Activity, kind: String, id: Int) {
        check(Start.waitUntil { detailSheet() == null }) { "a sheet stays open: ${Start.texts(screen)}" }
        tapFirst(screen, kind)
        check(Start.waitUntil { detailSheet() != null }) { "no $kind detail; server: ${Apply.trace()}" }
        if (kind == "Petty Cash Expense") {
            // Each of the claim's values reads under its label.
            val row = { detailSheet()!!.findViewById<RecyclerView>(R.id.rv_container).findViewHolderForAdapterPosition(0)?.itemView as ViewGroup? }
            check(Start.waitUntil { row() != null }) { "no claim" }
            val views = (0 until row()!!.childCount).map(row()!!::getChildAt)
            for ((label, value) in listOf("Name" to R.id.tvName, Start.app.getString(R.string.department) to R.id.tvDepartment, Start.app.getString(R.string.entity) to R.id.tvEntity,
                    "Claim number" to R.id.tvClaimNumber, Start.app.getString(R.string.date) to R.id.tvDateRange, "Requested amount" to R.id.tvRequestedAmount))
                assertEquals(label, value, views.getOrNull(views.indexOfFirst { (it as? TextView)?.text?.toString() == label } + 1)?.id)
        }
        if (kind == "Expense") approveItemAt("300")
        if (kind == "Petty Cash Expense") approveItemAt("300", status = "Pending")
        if (kind == "Petty Cash") {
            // Each figure of the claim reads beside its label.
            check(Start.waitUntil { (detailSheet()!!.findViewById<View>(R.id.tvClaimNumber)?.width ?: 0) > 0 }) { "no claim number" }
            for ((label, value) in listOf(R.id.tvClaimNumberLabel to R.id.tvClaimNumber, R.id.tvRequestedOnLabel to R.id.tvRequestedOn, R.id.tvEntityLabel to R.id.tvEntity,
                    R.id.tvRequestedAmountLabel to R.id.tvRequestedAmount, R.id.tvPettyWalletLabel to R.id.tvPettyWallet)) {
                val l = Start.sheetView<TextView>(label)
                val v = Start.sheetView<View>(value)
                assertTrue(l.text.toString(), l.right <= v.left && l.top == v.top)
            }
        }
        Start.click(Start.sheetView(R.id.btn_approve))
        Start.pass(300)
        runCatching { Start.sheetView<TextInputLayout>(R.id.et_remarks) }.getOrNull()?.let {
            it.editText!!.setText("Within policy")
            Start.click(Start.sheetView(R.id.btn_done))
        }
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "$kind not approved; the screen shows ${Start.texts(screen)}; server: ${Apply.trace()}" }
    }

    /** Opens the expense's item from its detail and approves it at [amount], with remarks, as its sheet asks; a petty claim's item reads its [status] beside "Status". */
    private fun approveItemAt(amount: String, status: String? = null) {
        val items = { detailSheet()!!.findViewById<RecyclerView>(R.id.rv_container).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_expense) }
        check(Start.waitUntil { items()?.findViewHolderForAdapterPosition(0) != null }) { "the expense lists no item" }
        Start.click(items()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        check(Start.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.et_approved_amount)?.isShown == true } }) { "the item's sheet never opened" }
        if (status != null) {
            val rows = Start.sheetView<RecyclerView>(R.id.rv_dynamic_data).let { r -> (0 until r.childCount).map(r::getChildAt) }
            assertEquals(status, rows.first { it.findViewById<TextView>(R.id.tvlabel).text.toString() == "Status" }.findViewById<TextView>(R.id.tvValue).text.toString())
        }
        Start.sheetView<TextInputLayout>(R.id.et_approved_amount).editText!!.setText(amount)
        Start.sheetView<TextInputLayout>(R.id.et_remarks).editText!!.setText("Dinner capped by policy")
        Start.click(Start.sheetView(R.id.btn_approve))
        Start.pass(300)
    }

    /** RequestsActivity as the dashboard opens it: "pending_on_me" (approvals) or "my_request", once it lists requests. */
    private fun requests(login: String, password: String, mode: String): Activity {
        online()
        val screen = Apply.open(REQUESTS, login, password) { putExtra("MODE", RequestFilterPojo(true, null, mode)) }
        listed(screen)
        return screen
    }

    private fun listed(screen: Activity) =
        check(Start.waitUntil { (screen.findViewById<RecyclerView>(Apply.id("rv_approvals"))?.adapter?.itemCount ?: 0) > 0 }) { "no requests listed; the screen shows ${Start.texts(screen)}; server: ${Apply.trace()}" }

    /** The device is online: the requests page loads its list only then. */
    private fun online() = Start.online()

    /** The [kind] group of the page, when it lists one. */
    private fun group(screen: Activity, kind: String): View? {
        val groups = Apply.view<RecyclerView>(screen, "rv_approvals")
        return (0 until (groups.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
            groups.scrollToPosition(i)
            Start.pass(100)
            groups.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tv_heading).text.toString() == kind }
        }
    }

    /** How many requests the [kind] group lists. */
    private fun rowCount(screen: Activity, kind: String) = group(screen, kind)?.findViewById<RecyclerView>(R.id.rvData)?.adapter?.itemCount ?: 0

    /** Taps the newest request of the [kind] group of the page. */
    private fun tapFirst(screen: Activity, kind: String = "Leave") {
        val rows = group(screen, kind)!!.findViewById<RecyclerView>(R.id.rvData)
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }) { "no request rows; server: ${Apply.trace()}" }
        Start.click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** Opens the detail sheet of the newest request of the [kind] group. */
    private fun openFirstRequest(screen: Activity, kind: String = "Leave") {
        tapFirst(screen, kind)
        check(Start.waitUntil { Start.texts(screen).contains(Start.app.getString(R.string.request_detail)) }) {
            "no detail sheet; the screen shows ${Start.texts(screen)}; server: ${Apply.trace()}"
        }
    }

    /** Answers every field of a form screen as a user does: the first choice, or a text. */
    private fun fillForm(form: Activity) {
        val fields = Apply.view<RecyclerView>(form, "rv_container")
        check(Start.waitUntil { (fields.adapter?.itemCount ?: 0) > 0 }) { "the form shows no fields; server: ${Apply.trace()}" }
        for (i in 0 until fields.adapter!!.itemCount) {
            fields.scrollToPosition(i)
            Start.pass(100)
            val row = fields.findViewHolderForAdapterPosition(i)!!.itemView
            val choices = row.findViewById<RadioGroup>(Apply.id("rg_value"))
            if (choices != null) { heads(row.findViewById(Apply.id("tv_label")), choices); Start.click(choices.getChildAt(0)) } else editText(row)!!.setText("Steady and reliable")
        }
    }

    /** [label] ends above where [value] starts (both in one parent), as the user reads them. */
    private fun heads(label: View, value: View) = assertTrue(label.resources.getResourceEntryName(label.id) + " stands under what it heads", label.bottom <= value.top)

    private fun editText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun managerApprovesRequestsAndEmployeeSeesThemApproved() {
        Apply.needs(REQUESTS)
        val id = pendingLeave()
        val others = mapOf("Expense" to pendingExpense(450, 200), "Regularization" to pendingRegularisation(), "Petty Cash" to pendingPettyCash(), "Petty Cash Expense" to pendingPettyExpense())
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        // Each step waits on her, so each detail offers her the decision.
        for ((kind, req) in mapOf("Leave" to id) + others) approve(approvals, kind, req)
        assertEquals(listOf(1, 1, 1, 1, 1), (listOf(id) + others.values).map { request(it).get("REQUEST_STATUS").asInt })
        // The expense's first item is approved at the amount she set on it, the other as claimed.
        assertEquals(500.0, Apply.store.byId("expense_requests", request(others.getValue("Expense")).get("request_id").asInt)!!.get("approved_amount").asDouble, 0.001)
        val claim = Apply.store.byId("petty_expense_requests", request(others.getValue("Petty Cash Expense")).get("request_id").asInt)!!
        assertEquals(listOf(300, 120, 420), claim.getAsJsonArray("items").map { it.asJsonObject.get("approved_amount").asInt } + claim.get("approved_amount").asInt)

        // His requests page opens on his pending requests; he picks "Approved" in its status filter.
        val lists = { Start.server.log().count { it.startsWith("POST /apiv2/auth/hrms/list-all-requests ") } }
        val before = lists()
        val mine = Apply.open(REQUESTS, ARJUN, ARJUN_PASSWORD) { putExtra("MODE", RequestFilterPojo(true, null, "my_request")) }
        check(Start.waitUntil { lists() > before }) { "the page never loaded; server: ${Apply.trace()}" }
        Apply.click(mine, "spRequestStatus")
        Start.tap(mine, Start.app.getString(R.string.approved))
        listed(mine)
        headings(mine).let { assertTrue(it.toString(), it.containsAll(listOf("Leave") + others.keys)) }
        openFirstRequest(mine)
        assertEquals(Start.app.getString(R.string.approved), Start.sheetView<TextView>(R.id.tv_status).text.toString())
        // His expense's first item shows the remark she made on it, the other the remark she approved the claim with.
        detailSheet()!!.onBackPressed()
        check(Start.waitUntil { detailSheet() == null })
        tapFirst(mine, "Expense")
        val items = { detailSheet()?.findViewById<RecyclerView>(R.id.rv_container)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_expense) }
        check(Start.waitUntil { items()?.findViewHolderForAdapterPosition(0) != null }) { "the expense lists no item" }
        for ((item, remark) in listOf(0 to "Dinner capped by policy", 1 to "Within policy")) {
            Start.click(items()!!.findViewHolderForAdapterPosition(item)!!.itemView)
            shows(mine, remark)
            ShadowDialog.getShownDialogs().last { it.isShowing }.dismiss()
        }
    }

    @Test
    fun employeeSeesWhatEachOfHisRequestsHolds() {
        Apply.needs(REQUESTS)
        val day = LocalDate.now()
        val on = { d: LocalDate -> d.format(java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy", java.util.Locale.ENGLISH)) + " (Full day)" }
        pendingLeave()
        pendingExpense()
        pendingRegularisation(day)
        val petty = pendingPettyCash()
        val claim = pendingPettyExpense(day)
        pending("on_duty", json("apply_date" to "$day", "in_time" to "$day 10:00:00", "out_time" to "$day 13:00:00", "intervals" to "[]", "reason" to "Client meeting"))
        pending("wfh", json("from_date" to "$day", "to_date" to "$day", "is_half_day" to "0", "reason" to "Waiting for a delivery at home"))
        pending("resignation", json("REASON_FOR_SEPARATION" to "2", "EMPLOYEELASTWORKINGDATE" to "${day.plusDays(60)}", "EMPLOYEE_NOTICE_PERIOD" to "60",
            "EMPLOYEEREMARKS" to "Thank you for the years here", "PERSONALCONTACTNUMBER" to "9811122233"))
        pending("asset", json("ASSETS_CATEGORY" to 1, "ASSETS_TYPE" to 1, "REASON" to "New joiner laptop"))
        val mine = requests(ARJUN, ARJUN_PASSWORD, "my_request")
        // His own requests take no approve / reject bar, nor a Cancel before he selects; the filters name the status and type shown.
        assertFalse(Apply.view<View>(mine, "crd_approval").isShown)
        assertFalse(Apply.view<View>(mine, "btn_cancel").isShown)
        assertEquals(listOf("Pending", "All request"), listOf("spRequestStatus", "spRequestType").map { Apply.view<TextView>(mine, it).text.toString() })
        // Every kind is listed, the asset request among them.
        val kinds = mapOf(
            "Leave" to listOf(on(day.plusDays(10)), "Family function"),
            "Expense" to listOf("Client visit", "Meals", "450", "Arjun Mehta"),
            "Regularization" to listOf("Raised on " + day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), "09:30 AM - 06:30 PM", "Forgot to clock in"),
            "Petty Cash" to listOf("1200", "PC-" + request(petty).get("request_id").asString, "Acme India Pvt Ltd"),
            "Petty Cash Expense" to listOf("PE-" + request(claim).get("request_id").asString, "$day - $day", "470", "Acme Labs LLP", "Courier", "350", "Stationery", "120"),
            "On Duty" to listOf("10:00 AM - 01:00 PM", "Client meeting"),
            "Work From Home" to listOf(on(day), "Waiting for a delivery at home"),
            "Resignation" to listOf("Higher studies", "60", "Thank you for the years here", "9811122233"),
            "Asset" to listOf("Laptop", "Standard laptop", "New joiner laptop"))
        headings(mine).let { assertTrue(it.toString(), it.containsAll(kinds.keys)) }
        // Each detail shows what he entered under the sheet's handle; the close button on its bar closes it.
        for ((kind, parts) in kinds) {
            tapFirst(mine, kind)
            shows(mine, *parts.toTypedArray())
            if (kind == "On Duty") heads(Start.sheetView(R.id.tvRequestDatesLabel), Start.sheetView(R.id.rvDates))
            assertNotNull(Start.sheetView<ImageView>(R.id.iv_notch).drawable)
            val bar = Start.sheetView<ViewGroup>(R.id.toolbar)
            Start.click((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton })
            check(Start.waitUntil { detailSheet() == null })
        }
    }

    @Test
    fun rejectingAsksForRemarksAndSendsThem() {
        Apply.needs(REQUESTS)
        val id = pendingLeave()
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        openFirstRequest(approvals)
        Start.click(Start.sheetView(R.id.btn_reject))
        Start.pass(300)

        // Without remarks the reject sheet stays, says why, and nothing is sent.
        Start.click(Start.sheetView(R.id.btn_reject))
        Start.pass(300)
        val remarks = Start.sheetView<TextInputLayout>(R.id.et_remarks)
        assertEquals(Start.app.getString(R.string.please_enter_remarks), remarks.error?.toString())
        assertEquals(0, request(id).get("REQUEST_STATUS").asInt)

        remarks.editText!!.setText("Team offsite that week")
        Start.click(Start.sheetView(R.id.btn_reject))
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "not rejected; server: ${Apply.trace()}" }
        assertEquals(2, request(id).get("REQUEST_STATUS").asInt)
        assertEquals("Team offsite that week", request(id).get("remarks").asString)
    }

    @Test
    fun managerRejectsPettyCashWithRemarks() {
        Apply.needs(REQUESTS)
        val id = pendingPettyCash()
        // An expense waits on her too, and its group is shown above the petty cash one.
        pendingExpense()
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        val before = rowCount(approvals, "Petty Cash")
        tapFirst(approvals, "Petty Cash")
        check(Start.waitUntil { detailSheet() != null }) { "no detail; server: ${Apply.trace()}" }
        Start.click(Start.sheetView(R.id.btn_reject))
        Start.pass(300)
        Start.sheetView<TextInputLayout>(R.id.et_remarks).editText!!.setText("The cash box holds enough this month")
        Start.click(Start.sheetView(R.id.btn_done))
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "not rejected; server: ${Apply.trace()}" }
        assertEquals(2, request(id).get("REQUEST_STATUS").asInt)
        assertEquals("The cash box holds enough this month", request(id).get("remarks").asString)
        // His wallet no longer counts it pending, and her list no longer holds it.
        assertEquals(2, Apply.store.byId("petty_cash_requests", request(id).get("request_id").asInt)!!.get("status").asInt)
        check(Start.waitUntil { detailSheet() == null && rowCount(approvals, "Petty Cash") == before - 1 }) { "the list holds ${rowCount(approvals, "Petty Cash")} of $before" }
    }

    @Test
    fun aTypeOfManyPagesListsEachRequestOnce() {
        Apply.needs(REQUESTS)
        repeat(13) { pending("wfh", json("from_date" to "${LocalDate.now().plusDays(20L + it)}", "to_date" to "${LocalDate.now().plusDays(20L + it)}", "is_half_day" to "0", "reason" to "Plumber visit")) }
        val waiting = Apply.store.where("requests") { it.get("request_type").asString == "wfh" && it.get("REQUEST_STATUS").asInt == 0 && it.get("approver_user_id").asString == MEERA_USER.toString() }.size
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        Apply.click(approvals, "spRequestType")
        Start.tap(approvals, "Work From Home")
        // The type's later pages come in as the list shows its end, each request once.
        check(Start.waitUntil { rowCount(approvals, "Work From Home") >= waiting }) { "${rowCount(approvals, "Work From Home")} of $waiting listed; server: ${Apply.trace()}" }
        Start.pass(1000)
        assertEquals(waiting, rowCount(approvals, "Work From Home"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text wraps as on the phone
    fun managerApprovesAndRejectsLongRegularisationsFromTheirSheet() {
        Apply.needs(REQUESTS)
        // Reasons of many lines make each detail longer than its sheet, whose buttons stay below it.
        val reason = "The reader at the gate missed my card, so the day shows no punches. ".repeat(6)
        val rejected = pendingRegularisation(reason = reason)
        val approved = pendingRegularisation(reason = reason)
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        approve(approvals, "Regularization", approved)
        assertEquals(1, request(approved).get("REQUEST_STATUS").asInt)
        tapFirst(approvals, "Regularization")
        check(Start.waitUntil { detailSheet() != null }) { "no detail; server: ${Apply.trace()}" }
        // The day's date heads its clock-in, clock-out and hours, each under its label.
        val times = { detailSheet()!!.findViewById<RecyclerView>(R.id.rvDates)?.findViewHolderForAdapterPosition(0)?.itemView }
        check(Start.waitUntil { times() != null }) { "the detail lists no day" }
        // The day opens on a tap to its clock-in, clock-out and hours.
        assertFalse(times()!!.findViewById<View>(R.id.auto_1).isShown)
        Start.click(times()!!)
        check(Start.waitUntil { times()!!.findViewById<View>(R.id.auto_1).isShown }) { "the day doesn't open" }
        for (t in listOf(R.id.llActualClockin, R.id.llActualClockout, R.id.llTotalHours)) times()!!.findViewById<View>(t).let { heads(it.findViewById(R.id.tv_label), it.findViewById(R.id.tv_count)) }
        heads(times()!!.findViewById(R.id.tvDay), times()!!.findViewById(R.id.auto_1))
        Start.click(Start.sheetView(R.id.btn_reject))
        Start.pass(300)
        Start.sheetView<TextInputLayout>(R.id.et_remarks).editText!!.setText("No gate record that day")
        Start.click(Start.sheetView(R.id.btn_reject))
        check(Start.waitUntil { request(rejected).get("REQUEST_STATUS").asInt != 0 }) { "not rejected; server: ${Apply.trace()}" }
        assertEquals(2, request(rejected).get("REQUEST_STATUS").asInt)
    }

    @Test
    fun employeeWithdrawsPendingLeave() {
        Apply.needs(REQUESTS)
        val id = pendingLeave()
        val tomorrow = LocalDate.now().plusDays(1)
        val wfh = pending("wfh", json("from_date" to "${LocalDate.now()}", "to_date" to "$tomorrow", "is_half_day" to "0", "reason" to "Waiting for a delivery at home"))
        val mine = requests(ARJUN, ARJUN_PASSWORD, "my_request")
        openFirstRequest(mine)
        Start.click(Start.sheetView(R.id.iv_delete))
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) != null }) { "no confirmation" }
        Start.click(ShadowDialog.getLatestDialog()!!.findViewById(android.R.id.button1))
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "not withdrawn; server: ${Apply.trace()}" }
        assertEquals(3, request(id).get("REQUEST_STATUS").asInt)
        // A work from home request is withdrawn by its dates, which its sheet lists under its heading.
        openFirstRequest(mine, "Work From Home")
        Start.click(Start.sheetView(R.id.iv_delete))
        check(Start.waitUntil { Start.texts(mine).contains(Start.app.getString(R.string.select_date)) }) { "no date sheet; the screen shows ${Start.texts(mine)}" }
        heads(Start.sheetView(R.id.tvHeading), Start.sheetView(R.id.rv_container))
        // He withdraws its second day only: the request stays pending, its detail reads that day withdrawn (red), the first not.
        Start.click(Start.sheetView<RecyclerView>(R.id.rv_container).findViewHolderForAdapterPosition(1)!!.itemView)
        Start.click(Start.sheetView(R.id.btn_submit))
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) != null }) { "no confirmation" }
        Start.click(ShadowDialog.getLatestDialog()!!.findViewById(android.R.id.button1))
        check(Start.waitUntil { detailSheet() == null }) { "the date sheet stays; server: ${Apply.trace()}" }
        assertEquals(0, request(wfh).get("REQUEST_STATUS").asInt)
        openFirstRequest(mine, "Work From Home")
        assertEquals(Start.app.getString(R.string.pending), Start.sheetView<TextView>(R.id.tv_status).text.toString())
        val days = Start.sheetView<TextView>(R.id.tvAppliedFor).text as android.text.Spanned
        val red = days.getSpans(0, days.length, android.text.style.ForegroundColorSpan::class.java).filter { it.foregroundColor == mine.getColor(R.color.clockin_red) }
        assertEquals(tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy", java.util.Locale.ENGLISH)) + " (Full day)",
            red.joinToString("") { days.substring(days.getSpanStart(it), days.getSpanEnd(it)) })
        // The status filter's "Deleted" lists the withdrawn leave alone, and its detail reads deleted.
        detailSheet()!!.onBackPressed()
        check(Start.waitUntil { detailSheet() == null })
        Apply.click(mine, "spRequestStatus")
        Start.tap(mine, Start.app.getString(R.string.deleted))
        check(Start.waitUntil { headings(mine) == setOf("Leave") }) { "Deleted lists ${headings(mine)}; server: ${Apply.trace()}" }
        openFirstRequest(mine)
        assertEquals(Start.app.getString(R.string.deleted), Start.sheetView<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun managerApprovesSelectedRequestsTogether() {
        Apply.needs(REQUESTS)
        // More leaves than the page shows at once, and an expense (which takes its own bulk call).
        val ids = List(9) { pendingLeave() } + pendingExpense()
        val expense = ids.last()
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        assertTrue(Apply.view<RecyclerView>(approvals, "rv_approvals").canScrollVertically(1))
        // The page opens in selection mode, with its Cancel; "Select all" below the list picks every request waiting on her.
        assertTrue(Apply.view<View>(approvals, "btn_cancel").isShown)
        Apply.click(approvals, "btn_select_all")
        check(Start.waitUntil { Apply.view<View>(approvals, "crd_approval").isShown }) { "no approval bar; the screen shows ${Start.texts(approvals)}" }
        Apply.click(approvals, "btn_approve")
        check(Start.waitUntil { ids.all { request(it).get("REQUEST_STATUS").asInt != 0 } }) { "not approved; server: ${Apply.trace()}" }
        assertEquals(ids.map { 1 }, ids.map { request(it).get("REQUEST_STATUS").asInt })
        assertEquals(450.0, Apply.store.byId("expense_requests", request(expense).get("request_id").asInt)!!.get("approved_amount").asDouble, 0.001)
    }

    @Test
    fun managerSendsProbationFeedback() {
        Apply.needs(REQUESTS)
        val id = pending("probation", JsonObject().apply { addProperty("reason", "Probation ends") })
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        tapFirst(approvals, "Probation Confirmation")
        val form = Start.next(approvals)
        fillForm(form)
        Apply.click(form, "btn_submit")
        check(Start.waitUntil { Apply.store.first("probation_feedback") { it.get("request_id").asInt == id } != null }) { "no feedback; server: ${Apply.trace()}" }
        assertEquals(1, request(id).get("REQUEST_STATUS").asInt)
    }

    @Test
    fun managerSendsProbationFeedbackAfterTheFormsFailedToLoad() {
        Apply.needs(REQUESTS)
        val id = pending("probation", JsonObject().apply { addProperty("reason", "Probation ends") })
        // The app starts afresh (her last session had expired), holding none of the forms loaded before.
        Start.prepareDevice("expired-session-token"); Start.next(Start.launch())
        // The network drops while the requests screen loads the forms; its list loads.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> val forms = Thread.currentThread().stackTrace.any { it.methodName == "getAllFormsMaster" }
            Thread { if (forms) Thread.currentThread().interrupt(); work.run() }.start() } }
        val approvals = try { requests(MEERA, MEERA_PASSWORD, "pending_on_me") } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
        // Back online, her tap opens the feedback form.
        tapFirst(approvals, "Probation Confirmation")
        val form = Start.next(approvals)
        fillForm(form)
        Apply.click(form, "btn_submit")
        check(Start.waitUntil { Apply.store.first("probation_feedback") { it.get("request_id").asInt == id } != null }) { "no feedback; server: ${Apply.trace()}" }
    }

    @Test
    fun employeeAnswersTheExitInterviewOfHisResignation() {
        Apply.needs(REQUESTS)
        val id = pending("exit_interview", JsonObject().apply { addProperty("reason", "Higher studies") })
        val mine = requests(ARJUN, ARJUN_PASSWORD, "my_request")
        tapFirst(mine, "Exit Interview")
        val form = Start.next(mine)
        fillForm(form)
        Apply.click(form, "btn_submit")
        check(Start.waitUntil { Apply.store.first("exit_interviews") { it.get("request_id").asInt == id } != null }) { "no answers; server: ${Apply.trace()}" }
        val answers = Apply.store.first("exit_interviews") { it.get("request_id").asInt == id }!!.getAsJsonObject("sections")
        assertEquals("Steady and reliable", answers.getAsJsonObject("exit_interview").get("reason_for_leaving").asString)
        // His manager's approvals open it in a detail sheet, which tells of no claim sheet and holds no document category box.
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        tapFirst(approvals, "Exit Interview")
        check(Start.waitUntil { detailSheet()?.findViewById<RecyclerView>(R.id.rv_container)?.findViewHolderForAdapterPosition(0) != null }) { "no detail sheet" }
        assertFalse(detailSheet()!!.findViewById<View>(R.id.tiDocumentFolder).isShown)
        assertFalse(Start.texts(approvals).toString(), Start.texts(approvals).any { it.contains("claim sheet", ignoreCase = true) })
        // It offers no Download, and no blank line stands between its rows.
        val row = detailSheet()!!.findViewById<RecyclerView>(R.id.rv_container).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertFalse(row.findViewById<View>(R.id.btn_download).isShown)
        val blank = (0 until row.childCount).map(row::getChildAt).filter { it.isShown && (it as? TextView)?.text?.isBlank() ?: (it is android.widget.ImageView && it.drawable == null) }
        assertEquals(listOf<String>(), blank.map { it.resources.getResourceEntryName(it.id) })
    }

    @Test
    fun managerOpensTheAskedDocument() {
        Apply.needs(REQUESTS)
        val id = pending("document", JsonObject().apply {
            addProperty("document_id", 1); addProperty("document", "Address proof letter"); addProperty("addressed_to", "City Bank"); addProperty("reason", "Loan")
        })
        // The device knows PDF files and has a viewer for them.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.View")
        shadowOf(Start.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(Start.app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https"); addDataType("application/pdf") })
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        openFirstRequest(approvals, "Document")
        Start.click(Start.sheetView(R.id.btn_preview))
        var opened: Intent? = null
        check(Start.waitUntil { opened = shadowOf(approvals).nextStartedActivity ?: shadowOf(Start.app).nextStartedActivity; opened?.action == Intent.ACTION_VIEW }) { "nothing opened; server: ${Apply.trace()}" }
        assertTrue(opened!!.data.toString(), opened!!.data.toString().endsWith("/files/documents/Address_proof_letter_$id.pdf"))
        // The viewer downloads the document from the file host.
        val file = java.net.URL(opened!!.data.toString()).readBytes()
        assertEquals("%PDF-", String(file, 0, 5, Charsets.ISO_8859_1))
        // The folder to keep it in is picked from the organisation's folders, which a tap opens.
        val folder = Start.sheetView<TextInputLayout>(R.id.tiDocumentFolder).editText as android.widget.AutoCompleteTextView
        val named = { (0 until (folder.adapter?.count ?: 0)).map { folder.adapter.getItem(it) as com.ixvator.base.pojo.documents.MyDocumetsItem }.firstOrNull { it.categoryname == "Experience letter" } }
        check(Start.waitUntil { named() != null }) { "no folders offered; server: ${Apply.trace()}" }
        com.ixvator.hrms.start.Field.choose(folder, named().toString())
        assertEquals("Experience letter", folder.text.toString())
    }
}
