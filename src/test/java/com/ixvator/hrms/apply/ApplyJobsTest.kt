package com.ixvator.hrms.apply

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.R
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The apply jobs (leave, overtime, restricted holiday, comp-off, resignation, ...), each from the
 * screen the dashboard opens through the real screen and ViewModel to the stand-in server and back.
 */
@RunWith(ApplyRunner::class)
@Config(sdk = [35])
class ApplyJobsTest {

    companion object {
        /** The server runs before the app is created: ZMApplication reads its address at start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
        const val ARJUN_USER = 102
        const val MEERA = "meera.nair@acme.example"
        const val MEERA_USER = 101
        const val KAVYA_USER = 103
    }

    /** Where [v] stands on the screen, from its top. */
    private fun top(v: android.view.View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun weekend(d: LocalDate) = d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY

    /** A day other than today in this month, before it where there is one. */
    private fun otherDayThisMonth() = LocalDate.now().let { if (it.dayOfMonth > 1) it.minusDays(1) else it.plusDays(1) }

    /** A date field that opens a picker on the day it holds (dd-MM-yyyy): set to [day] and confirmed. */
    private fun pickDate(screen: android.app.Activity, field: String, day: LocalDate) {
        val date = Apply.view<TextInputLayout>(screen, field).editText!!
        date.setText(day.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")))
        Start.click(date)
        Apply.confirmDatePicker(screen)
    }

    /** A working day (no weekend, no holiday) at least [ahead] days from today. */
    private fun workingDay(ahead: Long): LocalDate {
        var d = LocalDate.now().plusDays(ahead)
        val holidays = Apply.store.all("holidays").map { it.get("date").asString }
        while (d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY || d.toString() in holidays) d = d.plusDays(1)
        return d
    }

    /** The leave form of the leave type in row [row] (Casual, Sick, Earned, Without pay), for [day]. */
    private fun leaveForm(day: LocalDate, row: Int) =
        Apply.open(Apply.LEAVE, ARJUN, ARJUN_PASSWORD) { putExtra("api_date", day.toString()) }.also { screen ->
            Apply.awaitText(screen, "Earned Leave")
            Apply.tapInRow(Apply.view(screen, "rvLeaveTypes"), row, "btnApply")
            Apply.awaitText(screen, "Available balance")
        }

    /** With the only date row of [list] unticked ("Include these dates"), Submit sends nothing; the row is then ticked again. */
    private fun unticked(screen: android.app.Activity, list: String, kind: String) {
        val before = Apply.requests(kind, ARJUN_USER).size
        Apply.tapInRow(Apply.view(screen, list), 0, "cbLeave")
        Apply.click(screen, "btn_submit")
        Apply.awaitText(screen, Start.app.getString(R.string.no_dates_selected))
        assertEquals(before, Apply.requests(kind, ARJUN_USER).size)
        Apply.tapInRow(Apply.view(screen, list), 0, "cbLeave")
    }

    /** Submit with no reason shows "Please enter reason" on the reason box the user sees. */
    private fun noReason(screen: android.app.Activity) {
        Apply.click(screen, "btn_submit")
        assertTrue(Start.texts(screen).toString(), listOf("ti_reason", "et_reason").map { Apply.view<TextInputLayout>(screen, it) }
            .any { it.isShown && it.error?.toString() == Start.app.getString(R.string.please_enter_reason) })
    }

    @Test
    fun applyLeaveForADayTakesItFromTheBalance() {
        Apply.needs(Apply.LEAVE)
        val day = workingDay(7)
        val screen = leaveForm(day, 2)
        assertTrue(Start.texts(screen).toString(), Start.texts(screen).contains("Available balance: 9"))
        assertTrue(!Apply.view<android.view.View>(screen, "iv_close").isShown)   // no proof file yet
        Field.choose(Apply.view(screen, "sp_reason"), "Personal work")
        // A proof picked in the system's file picker.
        org.robolectric.Shadows.shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        org.robolectric.Robolectric.setupContentProvider(com.ixvator.hrms.profile.ProfileJobsTest.PickedFiles::class.java, com.ixvator.hrms.profile.ProfileJobsTest.PickedFiles.AUTHORITY)
        Apply.click(screen, "btn_add_proof")
        org.robolectric.Shadows.shadowOf(screen).run { receiveResult(nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.parse("content://${com.ixvator.hrms.profile.ProfileJobsTest.PickedFiles.AUTHORITY}/ticket.pdf"))) }
        org.robolectric.Shadows.shadowOf(Start.app).nextStartedActivity // the picker, which the next screen's start must not take
        unticked(screen, "rv_leaves", "leave")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.any { t -> t.startsWith("Leave applied successfully") }) }

        val leave = Apply.requests("leave", ARJUN_USER).single { it.get("from_date").asString == day.toString() }
        assertEquals(3, leave.get("leave_type_id").asInt)
        assertEquals("Personal work", leave.get("reason").asString)
        // The proof is kept with it: the file host serves it where the leave's details point.
        val proof = java.net.URL(Start.server.url() + "/files/attachments/uploads/organization/" + leave.get("documents_required").asString).readText()
        assertEquals("%PDF-1.4\n", proof)

        // The list of leave types now shows one day less of earned leave.
        val again = Apply.open(Apply.LEAVE, ARJUN, ARJUN_PASSWORD)
        Apply.awaitText(again, "Earned Leave")
        assertTrue(!Apply.view<android.view.View>(again, "employeeView").isShown)   // his own leave: no employee block
        val types = Apply.view<RecyclerView>(again, "rvLeaveTypes")
        check(Start.waitUntil { types.findViewHolderForAdapterPosition(2) != null })
        assertEquals("8 left", types.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(Apply.id("tvLeaveBalance")).text.toString())
    }

    @Test
    fun leaveOfSeveralRowsIsSentOnlyWithAReason() {
        Apply.needs(Apply.LEAVE)
        // Arjun was at work every earlier day of this month: the form opens on one row, today.
        val today = LocalDate.now()
        val present = (1 until today.dayOfMonth).map { d -> Apply.store.insert("attendance", com.google.gson.JsonParser.parseString(
            """{"user_id":"$ARJUN_USER","date":"${today.withDayOfMonth(d)}","IN_OUT_STATUS":"out","worked_ms":30600000,"punches":[],"breaks":[]}""").asJsonObject) }
        try {
            val before = Apply.requests("leave", ARJUN_USER)
            val holidays = Apply.store.all("holidays").map { it.get("date").asString }
            val days = (1..today.lengthOfMonth()).map { today.withDayOfMonth(it) }.filter { d -> d != today && !weekend(d) && d.toString() !in holidays &&
                before.none { d.toString() >= it.get("from_date").asString && d.toString() <= it.get("to_date").asString } }.take(2)
            val screen = Apply.open(Apply.LEAVE, ARJUN, ARJUN_PASSWORD)
            Apply.awaitText(screen, "Earned Leave")
            Apply.tapInRow(Apply.view(screen, "rvLeaveTypes"), 0, "btnApply")
            Apply.awaitText(screen, "Available balance")
            // A row for each other day ("+ Add leave"): with two rows and with three, Submit is on the screen;
            // without a reason nothing is sent.
            for (day in days) {
                Apply.click(screen, "btn_add_new")
                Apply.tapInDatePicker(screen, day)
                Apply.confirmDatePicker(screen)
                Apply.click(screen, "btn_submit")
                assertNotNull(Start.texts(screen).toString(), Apply.view<TextInputLayout>(screen, "ti_reason").error)
                assertEquals(before.size, Apply.requests("leave", ARJUN_USER).size)
            }
            // "Other" opens the box for a reason of his own, which is the one sent.
            assertTrue(!Apply.view<android.view.View>(screen, "et_reason").isShown)
            Field.choose(Apply.view(screen, "sp_reason"), "Other")
            Apply.view<TextInputLayout>(screen, "et_reason").also { assertTrue(it.isShown) }.editText!!.setText("Moving house")
            Apply.click(screen, "btn_submit")
            Apply.dialogText(screen).let { assertTrue(it.toString(), it.any { t -> t.startsWith("Leave applied successfully") }) }
            val sent = Apply.requests("leave", ARJUN_USER) - before.toSet()
            assertEquals((days + today).map { it.toString() }.sorted(), sent.map { it.get("from_date").asString }.sorted())
            assertEquals("Moving house", sent.first().get("reason").asString)
        } finally {
            Apply.store.remove("attendance") { a -> present.any { it === a } }
        }
    }

    @Test
    fun applyOvertimeForANightPastMidnight() {
        Apply.needs(Apply.OVERTIME)
        val screen = Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.over_time))
        // The form reads as it is filled in: heading, applied date, start time, end time, hours, reason.
        listOf("tvHeading", "tiAppliedDate", "tiStartTime", "tiEndTime", "tiHours", "ti_reason").map { top(Apply.view(screen, it)) }.let { assertEquals(it.sorted(), it) }
        Start.click(Apply.view<TextInputLayout>(screen, "tiAppliedDate").editText!!)
        Apply.confirmDatePicker(screen)
        Start.click(Apply.view<TextInputLayout>(screen, "tiStartTime").editText!!)
        Apply.confirmTimePicker(screen, 22, 30)
        // The end, before the start, is on the next day.
        Start.click(Apply.view<TextInputLayout>(screen, "tiEndTime").editText!!)
        Apply.confirmTimePicker(screen, 0, 0)
        Apply.view<TextInputLayout>(screen, "ti_reason").editText!!.setText("Release night")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Overtime request submitted")) }
        val overtime = Apply.requests("overtime", ARJUN_USER).last()
        assertEquals(LocalDate.now().toString(), overtime.get("apply_date").asString)
        assertEquals(90, overtime.get("minutes").asInt)
    }

    @Test
    fun overtimeWithoutTimesIsNotSent() {
        Apply.needs(Apply.OVERTIME)
        val before = Apply.requests("overtime", ARJUN_USER).size
        val screen = Apply.open(Apply.OVERTIME, ARJUN, ARJUN_PASSWORD)
        Apply.view<TextInputLayout>(screen, "ti_reason").editText!!.setText("Release night")
        Apply.click(screen, "btn_submit")
        assertNotNull(Apply.view<TextInputLayout>(screen, "tiStartTime").error)
        assertEquals(before, Apply.requests("overtime", ARJUN_USER).size)
    }

    /** A finger opens the list of [name] (a dropdown or its box) and picks the entry whose row begins with [text]. */
    private fun choose(screen: android.app.Activity, name: String, text: String) {
        val v = Apply.view<android.view.View>(screen, name)
        val field = ((v as? TextInputLayout)?.editText ?: v) as android.widget.AutoCompleteTextView
        val entry = { field.adapter?.let { a -> (0 until a.count).firstOrNull { (a.getView(it, null, android.widget.FrameLayout(screen)) as TextView).text.startsWith(text) }?.let { a.getItem(it).toString() } } }
        check(Start.waitUntil { entry() != null }) { "$name offers no \"$text\"; server: ${Apply.trace()}" }
        Field.choose(field, entry()!!)
    }

    @Test
    fun applyRestrictedHoliday() {
        Apply.needs(Apply.RESTRICTED_HOLIDAY)
        val screen = Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.restricted_holiday))
        // Only the year's restricted holiday is offered.
        choose(screen, "sp_holiday", "Ganesh Chaturthi")
        Apply.view<TextView>(screen, "sp_holiday").text.toString().let { assertTrue(it, it.startsWith("Ganesh Chaturthi")) }
        choose(screen, "sp_reason", "Festival")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Ganesh Chaturthi applied")) }
        assertEquals(listOf("6", "Festival"), Apply.requests("restricted_holiday", ARJUN_USER).single().let { r -> listOf("holiday_id", "reason").map { r.get(it).asString } })
    }

    @Test
    fun applyShortLeaveForToday() {
        Apply.needs(Apply.SHORT_LEAVE)
        val screen = Apply.fromApplySheet(MEERA, "Meera@2024", Start.app.getString(R.string.short_leave))
        Apply.awaitText(screen, "2 ")
        assertTrue(Apply.view<android.view.View>(screen, "tvHeading").let { top(it) < top(Apply.view(screen, "rvShortLeaveType")) })
        Apply.tapInRow(Apply.view(screen, "rvShortLeaveType"), 0, "btnApply")
        Apply.awaitText(screen, "Short leave")
        // The form fills the screen: Submit stands at its foot, the reason above it.
        val submit = Apply.view<android.view.View>(screen, "btn_submit")
        assertEquals(screen.window.decorView.findViewById<android.view.View>(android.R.id.content).let { top(it) + it.height }.toFloat(), (top(submit) + submit.height).toFloat(), 40f * screen.resources.displayMetrics.density)
        assertTrue(top(Apply.view(screen, "ti_reason")) < top(submit))
        // She leaves early: the evening slot.
        Start.tap(screen, Start.app.getString(R.string.evening_late_going))
        noReason(screen)
        // "Other" opens the box for a reason of her own; a listed reason closes it again.
        Field.choose(Apply.view(screen, "sp_reason"), "Other")
        assertTrue(Apply.view<android.view.View>(screen, "et_reason").isShown)
        Field.choose(Apply.view(screen, "sp_reason"), "Medical appointment")
        assertTrue(!Apply.view<android.view.View>(screen, "et_reason").isShown)
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Short leave applied successfully")) }
        val shortLeave = Apply.requests("short_leave", MEERA_USER).single()
        assertEquals(listOf(1, 2), listOf("short_leave_id", "leave_time").map { shortLeave.get(it).asInt })
        assertEquals("Medical appointment", shortLeave.get("reason").asString)
    }

    @Test
    fun rejoiningAfterALeave() {
        Apply.needs(Apply.REJOINING)
        // Meera was on earned leave for two days last week.
        val from = LocalDate.now().minusDays(9)
        Apply.store.insert("leave_requests", com.google.gson.JsonObject().apply {
            addProperty("user_id", MEERA_USER.toString()); addProperty("leave_type_id", 3); addProperty("status", 1)
            addProperty("from_date", from.toString()); addProperty("to_date", from.plusDays(1).toString()); addProperty("days", 2)
        })
        val screen = Apply.fromApplySheet(MEERA, "Meera@2024", Start.app.getString(R.string.rejoining_request))
        Apply.view<android.widget.EditText>(screen, "etFromDate").setText(from.minusDays(1).toString())
        Apply.view<android.widget.EditText>(screen, "etToDate").setText(from.plusDays(3).toString())
        Apply.click(screen, "btn_find_leave_records")
        Apply.awaitText(screen, "1 record(s) found")
        assertTrue(Start.texts(screen).contains("Earned Leave"))
        assertTrue(top(Apply.view(screen, "tvSubHeading")) < top(Apply.view(screen, "my_nav_host_fragment")))   // the header above the steps
        Apply.click(screen, "btnContinue")
        assertTrue(!Apply.view<android.view.View>(screen, "iv_close").isShown)   // no proof file yet
        Apply.view<android.widget.EditText>(screen, "etRejoiningDate").setText(from.plusDays(2).toString())
        // Without a reason the reason box says so; what is typed into that box is the reason sent.
        Apply.click(screen, "btnSubmit")
        val reason = Apply.view<TextInputLayout>(screen, "tiReason")
        assertNotNull(reason.error)
        reason.editText!!.setText("Back from leave")
        Apply.click(screen, "btnSubmit")
        check(Start.waitUntil { Apply.requests("rejoining", MEERA_USER).isNotEmpty() }) { "no rejoining request; the screen shows ${Start.texts(screen)}; server: ${Apply.trace()}" }
        assertEquals(listOf(from.plusDays(2).toString(), "Back from leave"), Apply.requests("rejoining", MEERA_USER).single().let { r -> listOf("rejoining_date", "reason").map { r.get(it).asString } })
    }

    @Test
    fun requestAnHrDocument() {
        Apply.needs(Apply.DOCUMENT)
        val screen = Apply.fromApplySheet(MEERA, "Meera@2024", Start.app.getString(R.string.document_request))
        choose(screen, "spFolderName", "Experience letter")
        assertEquals("Experience letter", Apply.view<TextView>(screen, "spFolderName").text.toString())
        Apply.view<TextInputLayout>(screen, "tiAddressedTo").editText!!.setText("The Consulate")
        Apply.view<TextInputLayout>(screen, "et_reason").editText!!.setText("Visa application")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Experience letter requested")) }
        val request = Apply.requests("document", MEERA_USER).single()
        assertEquals("The Consulate", request.get("addressed_to").asString)
    }

    @Test
    fun compOffForWorkOnASaturday() {
        Apply.needs(Apply.COMP_OFF)
        val saturday = LocalDate.now().with(java.time.temporal.TemporalAdjusters.previous(DayOfWeek.SATURDAY))
        val screen = Apply.fromApplySheet(MEERA, "Meera@2024", Start.app.getString(R.string.comp_off))
        val date = Apply.view<TextInputLayout>(screen, "ti_date").editText!!
        // The picker opens on the day the field holds; its OK takes it.
        date.setText(saturday.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")))
        Start.click(date)
        Apply.confirmDatePicker(screen)
        // The shift of a day off allows the organisation's comp-off types; the first (leave) is chosen.
        val types = Apply.view<android.widget.RadioGroup>(screen, "radioGroup")
        check(Start.waitUntil { types.checkedRadioButtonId != -1 }) { "no comp-off type offered" }
        Apply.view<TextInputLayout>(screen, "et_reason").editText!!.setText("Quarter close")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Comp-off request submitted")) }
        val compOff = Apply.requests("comp_off", MEERA_USER).single()
        assertEquals(saturday.toString(), compOff.get("apply_date").asString)
        assertEquals("0", compOff.get("type").asString)
    }

    @Test
    fun compOffTakenAsALeaveOnAChosenDay() {
        Apply.needs(Apply.COMP_OFF)
        val sunday = LocalDate.now().with(java.time.temporal.TemporalAdjusters.previous(DayOfWeek.SUNDAY))
        val leaveDay = workingDay(1)
        val screen = Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.comp_off))
        pickDate(screen, "ti_date", sunday)
        // The organisation also allows a leave in exchange: its day and part of the day are asked for.
        val types = Apply.view<android.widget.RadioGroup>(screen, "radioGroup")
        check(Start.waitUntil { types.getChildAt(2)?.isEnabled == true }) { "no leave in exchange offered; server: ${Apply.trace()}" }
        Start.tap(screen, "Leave in exchange")
        Start.pass(300)
        // The leave date's picker opens on the worked day's month.
        Start.click(Apply.view<TextInputLayout>(screen, "tiLeaveDate").editText!!)
        if (leaveDay.month != sunday.month) {
            val fm = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            check(Start.waitUntil { fm.fragments.any { it is com.google.android.material.datepicker.MaterialDatePicker<*> } }) { "no date picker" }
            Start.click(fm.fragments.first { it is com.google.android.material.datepicker.MaterialDatePicker<*> }.requireView()
                .findViewById<android.view.View>(com.google.android.material.R.id.month_navigation_next))
        }
        Apply.tapInDatePicker(screen, leaveDay)
        Apply.confirmDatePicker(screen)
        choose(screen, "tiLeaveFor", "First half")
        Apply.view<TextInputLayout>(screen, "et_reason").editText!!.setText("Release weekend")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Comp-off leave request submitted")) }
        val leave = Apply.requests("comp_off_leave", ARJUN_USER).single()
        assertEquals(listOf(sunday.toString(), leaveDay.toString(), "1", "Release weekend"),
            listOf("apply_date", "leave_date", "is_half_day", "reason").map { leave.get(it).asString })
    }

    @Test
    fun resignWithTheNoticePeriod() {
        Apply.needs(Apply.RESIGNATION, Apply.REQUESTS)
        val screen = Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.resignation))
        // The organisation's notice period and the reasons come from the server, with his designation and department.
        Apply.awaitText(screen, "60")
        Apply.awaitText(screen, "Software Engineer")
        assertEquals("Engineering", Apply.view<TextView>(screen, "tv_department").text.toString())
        choose(screen, "sp_reason_for_separation", "Better opportunity")
        // Neither early relieving nor a reason of "Others" is asked for, nor a letter's close before one is added.
        assertTrue(listOf("ti_reason_for_early_relieving", "ti_Specify_Reason_For_Resignation", "et_specify_reason_for_separation", "iv_close").none { Apply.view<android.view.View>(screen, it).isShown })
        // "Others" asks for the specific reason.
        choose(screen, "sp_reason_for_separation", "Others")
        Apply.view<TextInputLayout>(screen, "ti_Specify_Reason_For_Resignation").let { assertTrue(it.isShown); it.editText!!.setText("Moving abroad with family") }
        val lastDay = LocalDate.now().plusDays(61)
        val date = Apply.view<android.widget.EditText>(screen, "et_desired_last_working_date")
        date.setText(lastDay.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)))
        Start.click(date)
        Apply.confirmDatePicker(screen)
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Resignation submitted successfully")) }
        val resignation = Apply.requests("resignation", ARJUN_USER).single()
        assertEquals("36", resignation.get("REASON_FOR_SEPARATION").asString)
        assertEquals("60", resignation.get("EMPLOYEE_NOTICE_PERIOD").asString)
        assertEquals("4 Hill View, Pune", resignation.get("current_address").asString)   // his address, as his profile keeps it
        // His manager's approval shows the reason he typed.
        Start.online()
        Start.policyAcknowledgedBy(MEERA)
        val approvals = Apply.open(Apply.REQUESTS, MEERA, "Meera@2024") { putExtra("MODE", com.ixvator.base.pojo.RequestFilterPojo(true, null, "pending_on_me")) }
        Apply.tapFirstRequest(approvals, "Resignation")
        check(Start.waitUntil { runCatching { Start.sheetView<TextView>(R.id.tvSpecificReason).let { it.isShown && it.text.toString() == "Moving abroad with family" } }.getOrDefault(false) }) {
            "the approval shows ${Start.texts(approvals)}; server: ${Apply.trace()}" }
        // Whether he may be hired again is picked from its list, which a tap opens.
        val hireable = Start.sheetView<TextInputLayout>(R.id.ti_HireableStatus).editText as android.widget.AutoCompleteTextView
        Field.choose(hireable, "Hireable")
        assertEquals("Hireable", hireable.text.toString())
    }

    @Test
    fun workFromHomeToday() {
        Apply.needs(Apply.WORK_FROM_HOME)
        val screen = Apply.fromApplySheet(MEERA, "Meera@2024", Start.app.getString(R.string.work_from_home))
        // One reason box; the proof can be added, and its close shows only once a file is picked.
        assertEquals(listOf(true, false, true, false), listOf("ti_reason", "et_reason", "btn_add_proof", "iv_close").map { Apply.view<android.view.View>(screen, it).isShown })
        // The row's range of days: today to today.
        Apply.tapInRow(Apply.view(screen, "rv_dates"), 0, "tvStartDate")
        Apply.tapInDatePicker(screen, LocalDate.now())
        Apply.tapInDatePicker(screen, LocalDate.now())
        Apply.confirmDatePicker(screen)
        noReason(screen)
        // "Other" opens the box for a reason of her own, which is the one sent.
        Field.choose(Apply.view(screen, "sp_reason"), "Other")
        Apply.view<TextInputLayout>(screen, "et_reason").also { assertTrue(it.isShown) }.editText!!.setText("Plumber visiting")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Work from home request submitted")) }
        val wfh = Apply.requests("wfh", MEERA_USER).single()
        assertEquals(LocalDate.now().toString(), wfh.get("from_date").asString)
        assertEquals("Plumber visiting", wfh.get("reason").asString)
    }

    @Test
    fun workFromHomeKeepsTheHalfOfTheDayChosen() {
        Apply.needs(Apply.WORK_FROM_HOME)
        val screen = Apply.fromApplySheet(MEERA, "Meera@2024", Start.app.getString(R.string.work_from_home))
        val dates = Apply.view<RecyclerView>(screen, "rv_dates")
        Apply.tapInRow(dates, 0, "tvStartDate")
        Apply.tapInDatePicker(screen, LocalDate.now())
        Apply.tapInDatePicker(screen, LocalDate.now())
        Apply.confirmDatePicker(screen)
        // She takes the second half; a Submit without a reason shows the row again with her half still chosen.
        Start.tap(screen, Start.app.getString(R.string.second_half))
        noReason(screen)
        val tabs = dates.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<com.google.android.material.tabs.TabLayout>(Apply.id("tabLayout"))
        assertEquals(Start.app.getString(R.string.second_half), tabs.getTabAt(tabs.selectedTabPosition)?.text.toString())
    }

    @Test
    fun onDutyForAMorning() {
        Apply.needs(Apply.ON_DUTY)
        val screen = Apply.open(Apply.ON_DUTY, MEERA, "Meera@2024")
        assertEquals(listOf(true, false, true, false), listOf("ti_reason", "et_reason", "btn_add_proof", "iv_close").map { Apply.view<android.view.View>(screen, it).isShown })
        // One tap on each picker field opens its picker.
        Field.tap(Apply.view<TextInputLayout>(screen, "ti_date").editText!!)
        Apply.confirmDatePicker(screen)
        Field.tap(Apply.view<TextInputLayout>(screen, "ti_in_time").editText!!)
        Apply.confirmTimePicker(screen, 10, 0)
        Field.tap(Apply.view<TextInputLayout>(screen, "ti_out_time").editText!!)
        Apply.confirmTimePicker(screen, 13, 0)
        noReason(screen)
        // "Other" opens the box for a reason of her own, which is the one sent.
        Field.choose(Apply.view(screen, "sp_reason"), "Other")
        assertTrue("the reason's label sits above its value", Field.labelAboveValue(Apply.view(screen, "ti_reason")))
        Apply.view<TextInputLayout>(screen, "et_reason").also { assertTrue(it.isShown) }.editText!!.setText("Bank visit for the office")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("On-duty request submitted")) }
        val onDuty = Apply.requests("on_duty", MEERA_USER).single()
        assertEquals(LocalDate.now().toString() + " 10:00:00", onDuty.get("in_time").asString)
        assertEquals("Bank visit for the office", onDuty.get("reason").asString)
    }

    @Test
    fun regulariseTheListedDaysAndAWorkedWeekend() {
        Apply.needs(Apply.REGULARISATION)
        Start.online()
        val screen = Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.regularisation))
        // The working days without attendance come listed from the server.
        val days = Apply.view<RecyclerView>(screen, "rvDates")
        check(Start.waitUntil { (days.adapter?.itemCount ?: 0) > 0 }) { "no days listed; server: ${Apply.trace()}" }
        val listed = days.adapter!!.itemCount
        // A day's tick box stands on its date's line, and its marker shows there.
        check(Start.waitUntil { days.findViewHolderForAdapterPosition(0) != null })
        val (box, date, mark) = listOf(R.id.checkbox, R.id.tvDate, R.id.vw_online).map { days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(it) }
        assertTrue(box.isShown && box.right <= date.left && date.top < box.bottom && box.top < date.bottom && mark.height > 0 && (mark as android.widget.ImageView).drawable != null)
        // He worked on the last weekend day too: it is added from the attendance calendar.
        val worked = generateSequence(LocalDate.now().minusDays(1)) { it.minusDays(1) }.first { weekend(it) }
        Apply.tapInAttendanceCalendar(screen, "btnAddDate", worked)
        assertEquals(listed + 1, days.adapter!!.itemCount)
        // "Other" opens the box for a reason of his own, which is the one sent.
        Field.choose(Apply.view(screen, "sp_reason"), "Other")
        Apply.view<TextInputLayout>(screen, "et_reason").let { assertTrue(it.isShown); it.editText!!.setText("Badge reader was down") }
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Regularisation request submitted")) }
        val kept = Apply.requests("regularisation", ARJUN_USER)
        assertEquals(listed + 1, kept.size)
        // Each day with the organisation's shift (09:30 to 18:30) and the reason.
        val weekendDay = kept.single { it.get("apply_date").asString == worked.toString() }
        assertEquals(listOf("$worked 09:30:00", "$worked 18:30:00", "Badge reader was down"), listOf("in_time", "out_time", "reason").map { weekendDay.get(it).asString })
        assertTrue(kept.toString(), kept.all { it.get("in_time").asString == it.get("apply_date").asString + " 09:30:00" })
    }

    @Test
    fun onDutyForSeveralDates() {
        Apply.needs(Apply.ON_DUTY_BULK)
        // The organisation lets on-duty be applied for several dates at once (the server's setting).
        val screen = Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.on_duty))
        assertEquals("ApplyOnDutyBulkActivity", screen.javaClass.simpleName)
        val dates = listOf(LocalDate.now(), otherDayThisMonth())
        for (day in dates) {
            Apply.click(screen, "btn_add")
            Apply.tapInDatePicker(screen, day)
            Apply.confirmDatePicker(screen)
            // Each date's sheet holds the shift's times; the reason is the user's.
            Start.sheetView<TextInputLayout>(R.id.ti_reason).editText!!.setText("Vendor audit")
            Start.click(Start.sheetView<android.view.View>(R.id.btn_done))
            Start.pass(300)
        }
        // The date rows show no tick box, status or info icon (the bulk on-duty adapter fills none).
        val rows = Apply.view<RecyclerView>(screen, "rv_dates").let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        assertEquals(listOf(false, false), rows.map { r -> listOf(R.id.cb_check, R.id.tv_status, R.id.ivInfo).any { r.findViewById<android.view.View>(it).isShown } })
        // Each date done shows its marker.
        assertTrue(rows.all { r -> r.findViewById<android.widget.ImageView>(R.id.vw_online).let { it.isShown && it.height > 0 && it.drawable != null } })
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("On-duty request submitted")) }
        val kept = Apply.requests("on_duty", ARJUN_USER).filter { it.has("apply_date") }
        assertEquals(dates.map { it.toString() }.sorted(), kept.map { it.get("apply_date").asString }.sorted())
        assertEquals("Vendor audit", kept.first().get("reason").asString)
    }

    @Test
    fun onDutyForARangeOfDays() {
        Apply.needs(Apply.ON_DUTY_RANGE)
        // The organisation lets on-duty be applied for a range of days instead of several dates.
        val settings = Apply.store.first("organisations") { it.get("org_id").asInt == 1 }!!.getAsJsonObject("settings")
        settings.addProperty("apply_multiple_od", 0); settings.addProperty("is_on_duty_range_enable", 1)
        val screen = try {
            Apply.fromApplySheet(ARJUN, ARJUN_PASSWORD, Start.app.getString(R.string.on_duty))
        } finally {
            settings.addProperty("apply_multiple_od", 1); settings.addProperty("is_on_duty_range_enable", 0)
        }
        assertEquals("ApplyOnDutyRangeActivity", screen.javaClass.simpleName)
        val (from, to) = listOf(LocalDate.now(), otherDayThisMonth()).sorted()
        // A row holds its dates, with no empty strip of half-day tabs (a range has none).
        val rows = Apply.view<RecyclerView>(screen, "rv_dates")
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null })
        assertTrue(!rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tabLayout).isShown)
        Apply.tapInRow(Apply.view(screen, "rv_dates"), 0, "tvEndDate")
        Apply.tapInDatePicker(screen, from)
        Apply.tapInDatePicker(screen, to)
        Apply.confirmDatePicker(screen)
        noReason(screen)
        Field.choose(Apply.view(screen, "sp_reason"), "Site visit")
        unticked(screen, "rv_dates", "on_duty")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("On-duty request submitted")) }
        val kept = Apply.requests("on_duty", ARJUN_USER).single { it.has("from_date") }
        assertEquals(listOf(from.toString(), to.toString(), "Site visit"), listOf("from_date", "to_date", "reason").map { kept.get(it).asString })
    }

    /** [login] opens the calendar of employee [who] for [day]'s month as a list of days; [action] of the first day's ⋮ opens its form. */
    private fun fromCalendarDay(login: String, password: String, who: Int, day: LocalDate, action: Int): android.app.Activity {
        val calendar = Apply.open(Apply.TEAM_CALENDAR, login, password) {
            putExtra("user_emp_id", who); putExtra("type", 4)
            putExtra("api_date", day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        }
        check(Start.waitUntil { Apply.view<com.ixvator.base.utils.CalendarView>(calendar, "cv_attandance").getEvents()?.isNotEmpty() == true }) { Apply.trace().toString() }
        Start.tap(calendar, Start.app.getString(R.string.view_list))
        val days = Apply.view<RecyclerView>(calendar, "calendar_vertical")
        val menus = { (0 until days.childCount).map { days.getChildAt(it).findViewById<android.view.View>(R.id.ivMore) }.filter { it.isShown } }
        check(Start.waitUntil { menus().isNotEmpty() }) { "no day offers its menu; the screen shows ${Start.texts(calendar)}" }
        Start.click(menus().first())
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(action, 0)
        return Start.next(calendar)
    }

    @Test
    // As in workFromHomeForAReportee, the calendar's list of days needs native graphics.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun onDutyFromOnesOwnCalendarAsksForTheDaysDetails() {
        Apply.needs(Apply.ON_DUTY_BULK, Apply.TEAM_CALENDAR)
        // Arjun applies on duty from a day of his own calendar: the day comes listed with his shift's times.
        val screen = fromCalendarDay(ARJUN, ARJUN_PASSWORD, 5002, LocalDate.now().minusDays(1), R.id.action_on_duty)
        assertEquals("ApplyOnDutyBulkActivity", screen.javaClass.simpleName)
        check(Start.waitUntil { (Apply.view<RecyclerView>(screen, "rv_dates").adapter?.itemCount ?: 0) > 0 }) { Apply.trace().toString() }
        // Submit before the day's details (its reason) are given says so, and sends nothing.
        val before = Apply.requests("on_duty", ARJUN_USER).size
        Apply.click(screen, "btn_submit")
        Apply.awaitText(screen, Start.app.getString(R.string.incomplete_regularisation_error))
        assertEquals(before, Apply.requests("on_duty", ARJUN_USER).size)
    }

    @Test
    // The list's dates take their style from font resources (see ProfileJobsTest): native graphics.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun workFromHomeForAReportee() {
        Apply.needs(Apply.WORK_FROM_HOME, Apply.TEAM_CALENDAR)
        val holidays = Apply.store.all("holidays").map { it.get("date").asString }
        val working = { d: LocalDate -> !weekend(d) && d.toString() !in holidays }
        // Kavya has not clocked in this month: her calendar (the month of her last working day) marks each past working day.
        val day = generateSequence(LocalDate.now().minusDays(1)) { it.minusDays(1) }.first(working)
        val first = generateSequence(day.withDayOfMonth(1)) { it.plusDays(1) }.first(working)
        // Meera opens Kavya's calendar from her overview, shows it as a list of days and applies from the first one's menu.
        val screen = fromCalendarDay(MEERA, "Meera@2024", 5003, day, R.id.action_wfh)
        // Her card names her first, her code beside the name, then her designation below.
        val (name, code, role) = listOf("tv_name", "tvEmployeeCode", "tv_designation").map { Apply.view<TextView>(screen, it) }
        assertEquals("(ACM003)", code.text.toString())
        assertTrue(name.isShown && name.text.isNotEmpty() && name.right <= code.left && top(name) == top(code) && top(code) < top(role))
        noReason(screen)
        Field.choose(Apply.view(screen, "sp_reason"), "Travel not possible")
        Apply.click(screen, "btn_submit")
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.contains("Work from home request submitted")) }
        val wfh = Apply.requests("wfh", KAVYA_USER).last()
        assertEquals(listOf(first.toString(), "Travel not possible", MEERA_USER.toString()), listOf("from_date", "reason", "applied_by").map { wfh.get(it).asString })
    }

    @Test
    fun managerFilesTheResignationOfAReportee() {
        Apply.needs(Apply.REPORTEE_RESIGNATION, Apply.MEMBER_DETAIL)
        // The organisation lets a manager resign a reportee on their behalf (the server's setting).
        // Kavya's page as Meera opens it from her team.
        val member = Apply.openShown(Apply.MEMBER_DETAIL, MEERA, "Meera@2024") {
            putExtra("user_emp_id", 5003); putExtra("is_manager", true); putExtra("type", 1)
        }
        val toolbar = Apply.view<androidx.appcompat.widget.Toolbar>(member, "toolbar")
        check(Start.waitUntil { toolbar.menu.findItem(R.id.action_resignation_rm) != null }) { "no resignation in the menu; server: ${Apply.trace()}" }
        toolbar.menu.performIdentifierAction(R.id.action_resignation_rm, 0)
        val form = Start.next(member)
        choose(form, "ti_reason_for_separation", "Relocation")
        Apply.view<TextInputLayout>(form, "ti_approve_notice_period").editText!!.setText("30")
        pickDate(form, "ti_resignation_date", LocalDate.now())
        pickDate(form, "ti_lastWorkingDate", LocalDate.now().plusDays(30))
        choose(form, "ti_status", "On Notice Period")
        Apply.view<TextInputLayout>(form, "ti_comments").editText!!.setText("Moving to another city")
        Apply.click(form, "btn_submit")
        Apply.dialogText(form).let { assertTrue(it.toString(), it.contains("Resignation submitted successfully")) }
        val resignation = Apply.requests("resignation", KAVYA_USER).single()
        assertEquals(listOf("3", "30", LocalDate.now().plusDays(30).toString(), "1", MEERA_USER.toString()),
            listOf("REASON_FOR_SEPARATION", "NOTICE_PERIOD_APPROVED", "LAST_WORKING_DATE", "FNF_STATUS", "applied_by").map { resignation.get(it).asString })
    }

    @Test
    fun withdrawAResignationFromMyRequests() {
        Apply.needs(Apply.REQUESTS)
        // Meera resigned a week ago, asking to leave 13 days before her 60 days of notice end; it waits for HR.
        val resignation = Apply.store.insert("resignation_requests", "id", com.google.gson.JsonObject().apply {
            addProperty("user_id", MEERA_USER.toString()); addProperty("status", 0); addProperty("REASON_FOR_SEPARATION", "2")
            addProperty("EMPLOYEELASTWORKINGDATE", LocalDate.now().plusDays(40).toString()); addProperty("EMPLOYEE_NOTICE_PERIOD", "60")
            addProperty("REASONFOREARLYRELIEVING", "Course starts next month")
        })
        Apply.store.insert("requests", "ID", com.google.gson.JsonObject().apply {
            addProperty("user_id", MEERA_USER.toString()); addProperty("request_type", "resignation"); addProperty("request_id", resignation.get("id").asInt)
            addProperty("REQUEST_STATUS", 0); addProperty("CREATED_ON", java.time.LocalDateTime.now().minusDays(7).toString())
        })
        Start.online()
        Start.policyAcknowledgedBy(MEERA)
        val mine = Apply.open(Apply.REQUESTS, MEERA, "Meera@2024") { putExtra("MODE", com.ixvator.base.pojo.RequestFilterPojo(true, null, "my_request")) }
        Apply.tapFirstRequest(mine, "Resignation")
        check(Start.waitUntil { runCatching { Start.sheetView<android.view.View>(R.id.btnWithdrawResignation).isShown }.getOrDefault(false) }) { "no withdrawal offered; the screen shows ${Start.texts(mine)}; server: ${Apply.trace()}" }
        // Her last day by the notice period, and why she asks to leave before it; no specific reason, the approver's fields are not hers, and no address proof is kept.
        assertEquals(listOf(LocalDate.now().plusDays(53).toString(), "Course starts next month"),
            listOf(R.id.tvLastWorkingDate, R.id.tvEarlyRelievingReason).map { Start.sheetView<TextView>(it).text.toString() })
        assertEquals(listOf(true, false, false, false), listOf(R.id.tvEarlyRelievingReasonLabel, R.id.tvSpecificReasonLabel, R.id.ti_lastWorkingDate,
            R.id.tvUploadedAddressProofLabel).map { Start.sheetView<android.view.View>(it).isShown })
        Start.click(Start.sheetView<android.view.View>(R.id.btnWithdrawResignation))
        Start.pass(300)
        Start.sheetView<TextInputLayout>(R.id.et_remarks).editText!!.setText("Offered a new role in the team")
        Start.click(Start.sheetView<android.view.View>(R.id.btn_reject))
        Apply.dialogText(mine).let { assertTrue(it.toString(), it.contains("Resignation withdrawn")) }
        val withdrawn = Apply.store.byId("resignation_requests", "id", resignation.get("id").asInt)!!
        assertEquals(listOf("3", "Offered a new role in the team"), listOf("status", "withdraw_reason").map { withdrawn.get(it).asString })
    }
}
