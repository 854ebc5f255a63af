package com.ixvator.hrms.expense

import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.R
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import com.ixvator.stubs.server.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * Expense, petty cash and finance: each job from the screen the dashboard opens, through the real
 * screens to the stand-in server and back.
 */
@RunWith(ExpenseRunner::class)
@Config(sdk = [35])
class ExpenseJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }
    }

    /** The expense form with its sheet open on the "Meals" category (Amount, Description, Bill). */
    private fun mealsSheet(): android.app.Activity {
        Apply.needs(Expense.FORM)
        val form = Apply.open(Expense.FORM, Expense.ARJUN, Expense.ARJUN_PASSWORD)
        check(Start.waitUntil { Start.server.log().any { it.startsWith("GET /api/expense/employee/employee-categories 200") } })
        Apply.click(form, "btn_add_expense")
        Field.choose(Expense.inSheet<TextInputLayout>("ti_expense_category").editText as AutoCompleteTextView, "Meals")
        return form
    }

    private fun rows() = Expense.inSheet<RecyclerView>("rv_dynamic_form")

    @Test
    fun raisedExpenseIsKeptWithItsAmount() {
        val trip = Apply.store.insert("travel_desk_requests", "id", Json.obj("user_id", "${Expense.ARJUN_USER}", "status", 1, "title", "Pune client trip"))
        val form = mealsSheet()
        Apply.view<TextInputLayout>(form, "et_expense_title").editText!!.setText("Client visit")
        check(Start.waitUntil { rows().findViewHolderForAdapterPosition(0) != null })
        rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(Apply.id("etInput")).setText("450")
        // The amount typed is its box's own field, so the box's label and error stand on it.
        rows().findViewHolderForAdapterPosition(0)!!.itemView.let { assertTrue(it.findViewById<TextInputLayout>(Apply.id("et_row")).editText === it.findViewById<EditText>(Apply.id("etInput"))) }
        Expense.inSheet<TextInputLayout>("ti_date").editText!!.performClick()
        Expense.pickTodayAsRange(form)
        Start.pass(1100)
        Expense.inSheet<View>("btn_save").performClick()
        check(Start.waitUntil { Apply.view<RecyclerView>(form, "rv_expense").adapter?.itemCount == 1 }) { Start.texts(form).toString() }
        assertTrue(Start.texts(form).toString(), Start.texts(form).contains("450"))

        // A trip by car: its amount is the distance at the car's rate (12 a km).
        Apply.click(form, "btn_add_expense")
        Field.choose(Expense.inSheet<TextInputLayout>("ti_expense_category").editText as AutoCompleteTextView, "Local Travel")
        check(Start.waitUntil { rows().findViewHolderForAdapterPosition(1) != null })
        // Its trips are picked in a box headed Trips.
        assertTrue(Start.find(Expense.inSheet("fl_trip"), Start.app.getString(R.string.trips))!!.bottom <= Expense.inSheet<View>("sp_trip").top)
        // The vehicle chosen in the list its box opens stands in that box, under its label.
        val vehicle = rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextInputLayout>(Apply.id("tiSpinner"))
        Field.choose(vehicle.editText as AutoCompleteTextView, "Car")
        assertTrue(vehicle.editText!!.text.toString() == "Car" && Field.labelAboveValue(vehicle))
        rows().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(Apply.id("etInput")).setText("10")
        assertEquals("120.0", Expense.inSheet<TextInputLayout>("ti_amount").editText!!.text.toString())
        Expense.inSheet<TextInputLayout>("ti_date").editText!!.performClick()
        Expense.pickTodayAsRange(form)
        Start.pass(1100)
        Expense.inSheet<View>("btn_save").performClick()
        check(Start.waitUntil { Apply.view<RecyclerView>(form, "rv_expense").adapter?.itemCount == 2 }) { Start.texts(form).toString() }
        // No Business code or Cost center heads an empty line: nothing on this form fills them.
        assertFalse(Start.texts(form).toString(), Start.texts(form).any { it == "Business code" || it == "Cost center" })
        // Claimed in dollars, for a project, linked to his trip.
        Field.choose(Apply.view(form, "sp_currency_list"), "USD")
        Field.choose(Apply.view(form, "sp_project_list"), "Internal Tools")
        assertFalse(Apply.view<View>(form, "tiTraveldesk").isShown)   // the trip's box shows once the switch is on
        Apply.click(form, "switchAssociation")
        Field.choose(Apply.view(form, "sp_traveldesk"), "Pune client trip")

        Apply.click(form, "btn_submit")
        assertTrue(Apply.dialogText(form).toString(), Apply.dialogText(form).contains("Expense request raised successfully"))
        val kept = Apply.requests("expense", Expense.ARJUN_USER).last { it.get("title").asString == "Client visit" }
        assertEquals(570.0, kept.get("total_amount").asDouble, 0.001)
        assertEquals(2, kept.get("currency").asInt)
        assertEquals(302, kept.getAsJsonObject("project").get("value").asInt)
        assertEquals(trip.get("id").asInt, kept.get("travel_request_id").asInt)
        assertEquals(LocalDate.now().toString(), kept.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("expense_date_range")[0].asString)
    }

    @Test
    fun expenseWithoutAmountIsNotAdded() {
        val form = mealsSheet()
        Expense.inSheet<TextInputLayout>("ti_date").editText!!.performClick()
        Expense.pickTodayAsRange(form)
        Start.pass(1100)
        Expense.inSheet<View>("btn_save").performClick()
        Start.pass(500)
        assertTrue(Expense.sheet().isShowing)
        assertEquals(0, Apply.view<RecyclerView>(form, "rv_expense").adapter?.itemCount)
    }

    @Test
    fun expenseLeftAfterAnotherIsClosedOpensAndCloses() {
        val form = mealsSheet()
        val expenses = Apply.view<RecyclerView>(form, "rv_expense")
        for ((i, amount) in listOf("450", "300").withIndex()) {
            if (i == 1) {
                Apply.click(form, "btn_add_expense")
                Field.choose(Expense.inSheet<TextInputLayout>("ti_expense_category").editText as AutoCompleteTextView, "Meals")
            }
            check(Start.waitUntil { rows().findViewHolderForAdapterPosition(0) != null })
            rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(Apply.id("etInput")).setText(amount)
            Expense.inSheet<TextInputLayout>("ti_date").editText!!.performClick()
            Expense.pickTodayAsRange(form)
            Start.pass(1100)
            Expense.inSheet<View>("btn_save").performClick()
            check(Start.waitUntil { expenses.adapter?.itemCount == i + 1 }) { Start.texts(form).toString() }
        }
        // He closes the first; the one left opens on its own amount, and closes in turn.
        Apply.tapInRow(expenses, 0, "ivClose")
        Start.pass(1100)
        Start.click(expenses.findViewHolderForAdapterPosition(0)!!.itemView)
        check(Start.waitUntil { rows().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<EditText>(Apply.id("etInput"))?.text?.toString() == "300" }) { Start.texts(form).toString() }
        Expense.inSheet<View>("btn_close").performClick()
        Start.pass(1100)
        Apply.tapInRow(expenses, 0, "ivClose")
        Start.pass(500)
        assertEquals(0, expenses.childCount)
    }

    @Test
    fun expenseWithoutCategoryIsNotAdded() {
        Apply.needs(Expense.FORM)
        val form = Apply.open(Expense.FORM, Expense.ARJUN, Expense.ARJUN_PASSWORD)
        check(Start.waitUntil { Start.server.log().any { it.startsWith("GET /api/expense/employee/employee-categories 200") } })
        Apply.click(form, "btn_add_expense")
        Start.pass(1100)
        Expense.inSheet<View>("btn_save").performClick()
        Apply.awaitText(form, "Please select a category")
        assertEquals(0, Apply.view<RecyclerView>(form, "rv_expense").adapter?.itemCount)
    }

    /**
     * The receipt scan: a category for the receipt, a picture from the gallery, cropped, read and
     * added as an expense with the picture attached; submitting uploads the picture to the server.
     */
    @Test
    fun scannedReceiptBecomesAnExpenseWithThePictureUploaded() {
        val form = Expense.fromApply("Expense")
        check(Start.waitUntil { Start.server.log().any { it.startsWith("GET /api/expense/employee/employee-categories 200") } })
        Start.pass(300)
        assertEquals("the menu's expense entry offers the receipt scan", View.VISIBLE, Apply.view<View>(form, "btn_ocr").visibility)
        shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFileAndCameraPermission())
        Apply.click(form, "btn_ocr")
        Field.choose(Expense.inSheet<TextInputLayout>("ti_expense_category").editText as AutoCompleteTextView, "Meals")
        Expense.inSheet<View>("btnPositive").performClick()
        // The picture comes from the gallery (the second choice).
        (Expense.sheet() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(null, 1, it.getItemIdAtPosition(1)) }

        val receipt = java.io.File(Start.app.cacheDir, "receipt.png")
        receipt.outputStream().use { android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val chooser = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(receipt)))
        val cropRequest = shadowOf(form).nextStartedActivityForResult
        val crop = Start.open(cropRequest.intent)
        shadowOf(form).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        check(Start.waitUntil { Start.server.log().any { it.startsWith("POST /apiv2/auth/hrms/ocr/parse-text 200") } }) { Apply.trace().toString() }
        check(Start.waitUntil(3000) { Apply.view<RecyclerView>(form, "rv_expense").adapter?.itemCount == 1 })
        // The category asks for nothing else (its amount is the receipt's total, which this picture lacks): the user opens the item.
        Apply.view<RecyclerView>(form, "rv_expense").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        check(Start.waitUntil { rows().findViewHolderForAdapterPosition(0) != null })
        Apply.view<TextInputLayout>(form, "et_expense_title").editText!!.setText("Team lunch")
        rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(Apply.id("etInput")).setText("640")
        Expense.inSheet<TextInputLayout>("ti_date").editText!!.performClick()
        Expense.pickTodayAsRange(form)
        Start.pass(1100)
        Expense.inSheet<View>("btn_save").performClick()
        // The organisation has projects, so the claim names one.
        Field.choose(Apply.view(form, "sp_project_list"), "Internal Tools")
        Apply.click(form, "btn_submit")
        assertTrue(Apply.dialogText(form).toString(), Apply.dialogText(form).contains("Expense request raised successfully"))

        val kept = Apply.requests("expense", Expense.ARJUN_USER).last { it.get("title").asString == "Team lunch" }
        val bill = kept.getAsJsonArray("categories")[0].asJsonObject.getAsJsonObject("dynamic").getAsJsonArray("3")[0].asString
        assertTrue(bill, bill.startsWith("1/expense/"))
        assertTrue(Apply.store.first("uploaded_files") { it.get("key").asString == bill } != null)
    }

    @Test
    fun expenseHubDownloadsAPolicy() {
        // Four claims of 100 he raises on the expense form.
        repeat(4) { i ->
            val form = mealsSheet()
            Apply.view<TextInputLayout>(form, "et_expense_title").editText!!.setText("Cab fare ${i + 1}")
            check(Start.waitUntil { rows().findViewHolderForAdapterPosition(0) != null })
            rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(Apply.id("etInput")).setText("100")
            Expense.inSheet<TextInputLayout>("ti_date").editText!!.performClick()
            Expense.pickTodayAsRange(form)
            Start.pass(1100)
            Expense.inSheet<View>("btn_save").performClick()
            check(Start.waitUntil { Apply.view<RecyclerView>(form, "rv_expense").adapter?.itemCount == 1 }) { Start.texts(form).toString() }
            Field.choose(Apply.view(form, "sp_project_list"), "Internal Tools")
            Apply.click(form, "btn_submit")
            Apply.awaitText(form, "Expense request raised successfully")
            Start.tap(form, form.getString(android.R.string.ok))
        }
        // His pending claim, as the expense form leaves it on the server.
        val today = Json.el(LocalDate.now().toString())
        val claim = Apply.store.insert("expense_requests", "id", Json.obj("user_id", "${Expense.ARJUN_USER}", "status", 0, "title", "Client visit", "total_amount", 450,
            "categories", Json.arr(listOf(Json.obj("category", Json.obj("label", "Meals", "value", 11), "expense_date_range", Json.arr(listOf(today, today)), "dynamic", Json.obj("Amount", "450", "2", "Lunch with the client"))))))
        Apply.store.insert("requests", "ID", Json.obj("user_id", "${Expense.ARJUN_USER}", "approver_user_id", "101", "request_type", "expense",
            "request_id", claim.get("id").asInt, "REQUEST_STATUS", 0, "CREATED_ON", java.time.LocalDateTime.now().toString()))
        val hub = Expense.fromMore("Expense")
        assertEquals("ExpenseActivity", hub.javaClass.simpleName)
        // The overview shows their total, without "Data not found".
        Apply.awaitText(hub, "850")
        assertFalse(Start.texts(hub).toString(), Start.texts(hub).contains(hub.getString(R.string.data_not_found)))
        Apply.view<ViewPager2>(hub, "view_pager").currentItem = 2
        Apply.awaitText(hub, "Travel and meals policy")
        Apply.tapInRow(Apply.view(hub, "rvHolidays"), 0, "iv_download")
        check(Start.waitUntil { Start.server.log().any { it.contains("/expenseRulePolicies/travel-and-meals.pdf 200") } }) { Apply.trace().toString() }
        val saved = java.io.File(hub.cacheDir, "travel-and-meals.pdf")
        check(Start.waitUntil { saved.length() > 0 })
        assertTrue(saved.readText().startsWith("%PDF"))

        // His own claim's item opens without the approver's amount, remarks and Approve.
        Apply.view<ViewPager2>(hub, "view_pager").currentItem = 1
        val listed = { hub.findViewById<RecyclerView>(Apply.id("rv_approvals"))?.findViewHolderForAdapterPosition(0)?.itemView }
        check(Start.waitUntil { listed() != null }) { "no claims listed; server: ${Apply.trace()}" }
        // The Status filter stands in the window above his five claims, whose list fills the rest of the tab and scrolls.
        val (status, list) = Apply.view<View>(hub, "spRequestStatus") to hub.findViewById<RecyclerView>(Apply.id("rv_approvals"))
        check(Start.waitUntil { list.adapter?.itemCount == 5 }) { "listed ${list.adapter?.itemCount}" }
        // Once the list's loads have ended, each claim is still listed once.
        Start.pass(2000)
        assertEquals(5, list.adapter?.itemCount)
        assertTrue(Start.reachable(status) && status.bottom <= list.top && list.bottom == (list.parent as View).height - (list.parent as View).paddingBottom && list.canScrollVertically(1))
        Start.click(listed()!!)
        Apply.awaitText(hub, "Meals")
        // The claim's own values each read under their label.
        val row = Start.sheetView<RecyclerView>(R.id.rv_container).findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        val shown = (0 until row.childCount).map(row::getChildAt).filter { it.isShown }
        for ((label, value) in listOf("Cost center" to R.id.tvCostCenter, hub.getString(R.string.date) to R.id.tv_date, hub.getString(R.string.department) to R.id.tv_department,
                hub.getString(R.string.employee) to R.id.tvEmployeeName, hub.getString(R.string.expense_title) to R.id.tvExpenseTitle,
                hub.getString(R.string.requested_amount_with_colon) to R.id.tvRequestedAmount, hub.getString(R.string.approved_amount) to R.id.tvTotalApproved)) {
            val l = shown.indexOfFirst { (it as? android.widget.TextView)?.text?.toString() == label }
            assertEquals(label, value, shown.getOrNull(l + 1)?.id)
        }
        Start.tap(hub, "Meals")
        check(Start.waitUntil { runCatching { Start.sheetView<View>(R.id.et_approved_amount) }.isSuccess }) { "the item never opened: ${Start.texts(hub)}" }
        assertEquals(listOf(false, false, false), listOf(R.id.et_approved_amount, R.id.et_remarks, R.id.btn_approve).map { Start.sheetView<View>(it).isShown })
        // It shows the fields he filled in and its approver.
        check(Start.waitUntil { Start.texts(hub).containsAll(listOf("Amount", "450", "Description", "Lunch with the client")) && Start.texts(hub).any { it.startsWith("Meera Nair") } }) { "the item shows ${Start.texts(hub)}" }
    }

    @Test
    fun pettyCashRequestIsKeptAndTakenFromTheBalance() {
        val screen = Expense.fromMore("Petty Cash")
        assertEquals("PettyCashActivity", screen.javaClass.simpleName)
        Apply.click(screen, "btn_request")
        check(Start.waitUntil { Expense.inSheet<android.widget.TextView>("tvLimit").text.toString() == "5000" }) { Apply.trace().toString() }
        // Each figure reads beside its label.
        for ((label, value) in listOf(R.string.limit to "tvLimit", R.string.available_balance_label to "tvAvailableBalance")) {
            val (l, v) = listOf(Start.find(Expense.sheet().window!!.decorView, Start.app.getString(label))!!, Expense.inSheet<View>(value))
            assertTrue(value, l.right <= v.left && l.top == v.top)
        }
        Field.choose(Expense.inSheet("sp_entity"), "Acme Labs LLP")
        Field.choose(Expense.inSheet("sp_cost_center"), "Engineering")
        assertTrue(Field.labelAboveValue(Expense.inSheet("ti_cost_center")))
        Expense.inSheet<TextInputLayout>("et_request_amount").editText!!.setText("1200")
        Expense.inSheet<TextInputLayout>("et_reason").editText!!.setText("Office supplies")
        Start.pass(1100)
        Expense.inSheet<View>("btn_submit").performClick()
        Apply.awaitText(screen, "Petty cash request raised successfully")

        val kept = Apply.requests("petty_cash", Expense.ARJUN_USER).last()
        assertEquals(1200, kept.get("amount").asInt)
        assertEquals(22, kept.get("cost_center").asInt)
        assertEquals(2, kept.get("entity").asInt)
        val waiting = Apply.store.first("requests") { it.get("request_type").asString == "petty_cash" && it.get("request_id") == kept.get("id") }!!
        assertEquals("101", waiting.get("approver_user_id").asString)
    }

    @Test
    fun managerAsksPettyCashForHerReportee() {
        val screen = Expense.fromMore("Petty Cash", "meera.nair@acme.example", "Meera@2024")
        Apply.click(screen, "btn_request")
        // She asks for herself or for an employee: the employee search shows only once Employee is chosen, and is the one field.
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Apply.id("ti_rm")) != null }) { Apply.trace().toString() }
        val dialog = ShadowDialog.getLatestDialog()
        val search = dialog.findViewById<AutoCompleteTextView>(Apply.id("acReportingManger"))
        assertFalse(search.isShown)
        val choices = dialog.findViewById<android.widget.ListView>(Apply.id("listView"))
        choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1)
        Start.pass(300)
        assertTrue(search.isShown)
        assertTrue(dialog.findViewById<TextInputLayout>(Apply.id("ti_rm")).editText === search)
        search.setText("Arj")
        Start.pass(1100)
        check(Start.waitUntil { (search.adapter?.count ?: 0) > 0 }) { Apply.trace().toString() }
        search.onItemClickListener.onItemClick(null, search, 0, 0)
        Start.click(dialog.findViewById(Apply.id("btnPositive")))
        check(Start.waitUntil { Start.server.log().any { it.startsWith("GET /api/pettycash/employee/employeePettyCashRequestData/5002 200") } }) { Apply.trace().toString() }
    }

    @Test
    fun pettyExpenseClaimIsKeptWithItsItems() {
        val screen = Expense.fromMore("Petty Cash") as androidx.fragment.app.FragmentActivity
        Apply.view<ViewPager2>(screen, "view_pager").currentItem = 1
        val fragments = screen.supportFragmentManager
        check(Start.waitUntil { fragments.fragments.any { it is com.ixvator.hrms.fragments.pettycash.PettyExpenseFragment && it.isResumed } })
        fragments.fragments.first { it is com.ixvator.hrms.fragments.pettycash.PettyExpenseFragment }.requireView()
            .findViewById<View>(Apply.id("btn_request")).performClick()
        Field.choose(Expense.inSheet("sp_entity"), "Acme Labs LLP")
        // The header reads his name and his funds side by side, each under its label.
        val (nameLabel, name, fundsLabel, funds) = listOf("tvEmployeeNameLabel", "tvEmployeeName", "tvFundsLabel", "tvFunds").map { Expense.inSheet<View>(it) }
        assertTrue(nameLabel.bottom <= name.top && fundsLabel.bottom <= funds.top && name.top == funds.top)
        val rows = Expense.inSheet<RecyclerView>("rvExpense")
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null })
        // He adds a row and takes the first away again, then fills in the rows one by one, typing by finger: each keeps its own amount.
        Start.click(Expense.inSheet("btnAddExpense"))
        Start.pass(500)
        Start.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(Apply.id("btnDelete")))
        Start.pass(500)
        val dates = Expense.inSheet<TextInputLayout>("ti_date")
        val type = { row: View, name: String, text: String -> row.findViewById<EditText>(Apply.id(name)).let { Field.tap(it); it.setText(text) } }
        for ((i, item) in listOf("350" to "Courier to the client", "120" to "Printer paper").withIndex()) {
            // The next row is added while the remarks of the row before still hold the focus.
            if (i == 1) Start.click(Expense.inSheet("btnAddExpense"))
            Start.pass(500)
            val row = { rows.findViewHolderForAdapterPosition(i)!!.itemView }
            Field.choose(row().findViewById(Apply.id("sp_expense_type")), listOf("Courier", "Stationery")[i])
            type(row(), "amountInput", item.first)
            val date = { row().findViewById<TextInputLayout>(Apply.id("ti_date")) }
            if (i == 1) {
                // Sent without dates (the amount still focused), the request's Date box and the row's tell so under their labels
                Start.click(Expense.inSheet("btn_submit"))
                Start.pass(500)
                assertEquals("Date is required", dates.error?.toString())
                assertEquals("Date is Required", date().error?.toString())
            }
            Field.tap(date().editText!!)
            Expense.pickTodayAsRange(screen)
            assertTrue(date().error == null && Field.labelAboveValue(date()))
            type(row(), "remarkInput", item.second)
            // The remarks typed are the Remarks field's own, and no file's close shows before a file is added.
            assertTrue(row().findViewById<TextInputLayout>(Apply.id("et_remarks")).editText === row().findViewById<EditText>(Apply.id("remarkInput")))
            assertFalse(row().findViewById<View>(Apply.id("iv_close")).isShown)
        }
        Field.tap(dates.editText!!)
        Expense.pickTodayAsRange(screen)
        assertTrue(dates.error == null && Field.labelAboveValue(dates))
        Start.click(Expense.inSheet("btn_submit"))
        Apply.awaitText(screen, "Petty expense request raised successfully")

        val kept = Apply.requests("petty_expense", Expense.ARJUN_USER).last()
        assertEquals(470, kept.get("amount").asInt)
        assertEquals(listOf(350, 120), kept.getAsJsonArray("items").map { it.asJsonObject.get("amount").asInt })
        assertEquals(2, kept.getAsJsonArray("items")[0].asJsonObject.get("expense_type").asInt)
        assertEquals(2, kept.get("entity").asInt)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its height as on the phone
    fun financeShowsThePayslipsAndDownloadsForm16() {
        val finance = Expense.fromMore("Finance")
        assertEquals("FinanceActivity", finance.javaClass.simpleName)
        Apply.awaitText(finance, "90,000")
        // The payslip page shown names its month and gross within the pager; Quick links heads the links.
        val pager = Apply.view<ViewPager2>(finance, "vpSalaryDetail")
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }
        check(Start.waitUntil { page()?.findViewById<android.widget.TextView>(Apply.id("tvMonthName"))?.text?.isNotEmpty() == true })
        for (name in listOf("tvMonthName", "tvGross")) assertTrue(name, Start.reachable(page()!!.findViewById(Apply.id(name))))
        assertFalse("the payslips came, the spinner still turns", Apply.view<View>(finance, "progressBar").isShown)
        // Its first breakup row reads whole once scrolled into view.
        val row = { page()!!.findViewById<RecyclerView>(Apply.id("rv_breakup_detail")).findViewHolderForAdapterPosition(0)?.itemView }
        check(Start.waitUntil { row() != null }) { "the payslip shows no breakup" }
        row()!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, row()!!.width, row()!!.height), true)
        Start.pass(100)
        val seen = android.graphics.Rect()
        assertTrue("the first breakup row shows $seen of ${row()!!.height} px", row()!!.getGlobalVisibleRect(seen) && seen.height() == row()!!.height)
        assertTrue(Apply.view<View>(finance, "tvQuickLinks").bottom <= Apply.view<View>(finance, "crdQuickLink").top)
        Apply.tapInRow(Apply.view(finance, "rvQuickLink"), 0, "iv_download")
        Apply.awaitText(finance, finance.getString(R.string.file_downloaded))
        assertTrue(Apply.trace().toString(), Start.server.log().any { it.startsWith("GET /payroll/whitelist_api/form_sixteen/") && it.endsWith(" 200") })
        // This year's pages open on the latest payslip: the arrow goes back to January's, which downloads.
        Start.tap(finance, finance.getString(R.string.no))
        Apply.click(finance, "decrementMonth")
        Apply.click(finance, "btn_download")
        check(Start.waitUntil { Start.server.log().any { it.startsWith("GET /files/payslips/payslip-5002-01.pdf 200") } }) { Apply.trace().toString() }
        // Last year holds no payslips: the page says so and offers no download.
        Apply.view<android.widget.Spinner>(finance, "spYear").setSelection(0)
        Apply.awaitText(finance, finance.getString(R.string.data_not_found))
        assertFalse(Apply.view<View>(finance, "btn_download").isShown)
    }

    @Test
    fun benefitsOpenTheServersBenefitsPage() {
        // The benefits page asks for the camera (its forms take photos) and the network; the user has allowed it and is online.
        shadowOf(Start.app).grantPermissions(android.Manifest.permission.CAMERA)
        Start.online()
        val benefits = Expense.fromMore("Benefits")
        assertEquals("BenefitsWebviewActivity", benefits.javaClass.simpleName)
        val web = Apply.view<WebView>(benefits, "wv_maps")
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(Start.server.url() + "/web/benefits/my_benefits/login"))
        assertFalse(url, url.endsWith("token="))
        // The page lists the organisation's live benefits.
        val page = java.net.URL(url).readText()
        assertTrue(page, page.contains("Health Cover") && page.contains("Salary Advance") && !page.contains("Gift Cards"))
    }

    @Test
    fun aSecondPettyCashRequestTakesNoEntityFromTheFirst() {
        val before = Apply.requests("petty_cash", Expense.ARJUN_USER)
        try {
            val screen = Expense.fromMore("Petty Cash")
            Apply.click(screen, "btn_request")
            check(Start.waitUntil { Expense.inSheet<android.widget.TextView>("tvLimit").text.toString() == "5000" }) { Apply.trace().toString() }
            Field.choose(Expense.inSheet("sp_entity"), "Acme Labs LLP")
            Expense.inSheet<TextInputLayout>("et_request_amount").editText!!.setText("1200")
            Expense.inSheet<TextInputLayout>("et_reason").editText!!.setText("Office supplies")
            Start.pass(1100)
            Expense.inSheet<View>("btn_submit").performClick()
            Apply.awaitText(screen, "Petty cash request raised successfully")
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            Start.pass(300)
            // The next request, with only its amount and reason filled in, asks for its entity again.
            Apply.click(screen, "btn_request")
            check(Start.waitUntil { Expense.inSheet<android.widget.TextView>("tvLimit").text.toString() == "5000" }) { Apply.trace().toString() }
            Expense.inSheet<TextInputLayout>("et_request_amount").editText!!.setText("300")
            Expense.inSheet<TextInputLayout>("et_reason").editText!!.setText("Courier")
            Start.pass(1100)
            Expense.inSheet<View>("btn_submit").performClick()
            Start.pass(500)
            assertEquals(listOf(1200), Apply.requests("petty_cash", Expense.ARJUN_USER).filter { r -> before.none { it === r } }.map { it.get("amount").asInt })
            assertEquals("Entity is required", Expense.inSheet<TextInputLayout>("ti_entity").error?.toString())
        } finally {
            val mine = Apply.requests("petty_cash", Expense.ARJUN_USER).filter { r -> before.none { it === r } }
            Apply.store.remove("petty_cash_requests") { r -> mine.any { it === r } }
            Apply.store.remove("requests") { r -> r.get("request_type")?.asString == "petty_cash" && mine.any { it.get("id") == r.get("request_id") } }
        }
    }
}
