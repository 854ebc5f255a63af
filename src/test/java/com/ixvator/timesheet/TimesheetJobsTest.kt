package com.ixvator.timesheet

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixvator.hrms.start.Start
import com.ixvator.stubs.server.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The timesheet jobs, each from the More menu's Timesheet entry through the real screens to the
 * stand-in server (Arjun: TS-1 "Barcode scanning screen" with 3h 30m logged, TS-2 "Invoice PDF
 * layout" with none, TS-3 "Regression pass" done).
 */
@RunWith(TimesheetRunner::class)
@Config(sdk = [35])
class TimesheetJobsTest {

    @Test
    fun propertyIdsTurnBackIntoTheNamesBrGivesThem() {
        // Each part's mapper (timesheet, and pms, ats and base alike) names an id as its BR numbers it.
        for (mapper in listOf(DataBinderMapperImpl(), com.ixvator.pms.DataBinderMapperImpl(),
                com.ixvator.ats.DataBinderMapperImpl(), com.ixvator.base.DataBinderMapperImpl())) {
            assertEquals("data", mapper.convertBrIdToString(BR.data))
            assertEquals("item", mapper.convertBrIdToString(BR.item))
        }
    }

    @Test
    fun myTasksFilterByPriorityAndLoggedWorkRaisesTheLoggedTime() {
        val list = Ts.myTasks()
        val logs = Ts.logsOf(1).size
        assertEquals("3h 30m", Ts.rowText(Ts.row(list, "Barcode scanning screen"), "tvTimeLogged"))
        Ts.awaitText(list, "Regression pass")

        // the filter chip opens the sheet once the filters (clients, projects, statuses ...) have come
        assertTrue(Ts.await { (list as com.ixvator.timesheet.activities.TimesheetActivity).filterItems.isNotEmpty() })
        Ts.click(list, "cl_filters")
        Ts.tap(list, "Priority")
        Ts.tap(list, "High")
        Ts.click(list, "btn_submit")
        Ts.await { !Start.texts(list).contains("Regression pass") }
        assertFalse(Start.texts(list).contains("Regression pass"))
        Ts.row(list, "Barcode scanning screen").findViewById<View>(com.ixvator.timesheet.R.id.btnAddWorlog).performClick()
        Start.pass(300)
        Ts.pickTime(list, "etStartTime", 9, 0)
        Ts.pickTime(list, "etEndTime", 10, 30)
        Ts.click(list, "btn_submit")
        assertTrue(Ts.await { Ts.logsOf(1).size == logs + 1 })

        assertEquals("5h", Ts.rowText(Ts.row(Ts.reopen(list), "Barcode scanning screen"), "tvTimeLogged"))
    }

    @Test
    fun refusedWorklogShowsTheServersReasonInTheOpenSheetAndLogsNothing() {
        val list = Ts.myTasks()
        val before = Ts.logsOf(1).size
        Ts.row(list, "Barcode scanning screen").findViewById<View>(com.ixvator.timesheet.R.id.btnAddWorlog).performClick()
        Start.pass(300)
        Ts.pickTime(list, "etStartTime", 11, 0)
        Ts.pickTime(list, "etEndTime", 10, 0)
        Ts.click(list, "btn_submit")
        Ts.awaitText(list, "End time must be after start time")
        assertTrue(Ts.view<View>(list, "tiEndTime").isShown)
        assertEquals(before, Ts.logsOf(1).size)
    }

    @Test
    fun timesheetOfASelectedTaskTakesItsUnsubmittedWorklogs() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val log = Ts.store.insert("ts_logs", "ID", Json.obj("TASK_ID", 3, "EMPLOYEE_ID", 5002, "DATE", today,
            "START_TIME", "13:00:00", "END_TIME", "15:00:00", "STATUS", 0, "IS_MAPPED", 0))
        // a task of no client (nor project) with its own unsubmitted worklog
        val loose = Ts.store.insert("ts_tasks", "ID", Json.obj("TASK_CODE", "TS-9", "TASK_NAME", "Offsite notes", "TASK_TYPE", 1,
            "PRIORITY", 0, "STATUS_ID", 1, "CLIENT_ID", null, "PROJECT_ID", null, "ASSIGNEE", 5002, "CREATED_BY", 5002, "CREATED_ON", today, "ORG_ID", 1))
        val looseLog = Ts.store.insert("ts_logs", "ID", Json.obj("TASK_ID", loose.get("ID").asInt, "EMPLOYEE_ID", 5002, "DATE", today,
            "START_TIME", "16:00:00", "END_TIME", "16:30:00", "STATUS", 0, "IS_MAPPED", 0))
        val list = Ts.myTasks()
        Ts.click(list, "fabCreateTimesheet")
        Start.click(Ts.row(list, "Regression pass").findViewById<View>(com.ixvator.timesheet.R.id.cb_check))
        Start.click(Ts.row(list, "Offsite notes").findViewById<View>(com.ixvator.timesheet.R.id.cb_check))
        Ts.click(list, "btnCreateTimesheet")
        val create = Start.next(list)
        assertEquals("CreateTimesheetActivity", create.javaClass.simpleName)
        Ts.awaitText(create, "2h")
        // The overview reads each figure under its label.
        val shown = Start.texts(create)
        assertEquals(listOf("tvNumberOfProjects", "tvTotalWorklogs", "tvAmountOfWorklogs").map { Ts.view<android.widget.TextView>(create, it).text.toString() },
            listOf("Projects", "Worklogs", "Time logged").map { shown[shown.indexOf(it) + 1] })
        Ts.view<com.google.android.material.textfield.TextInputLayout>(create, "tiTimesheetName").editText!!.setText("Week of invoices")
        Ts.click(create, "btnSubmitTimesheet")
        assertTrue(Ts.await { Ts.store.first("ts_timesheets") { Json.str(it, "TIMESHEET_NAME") == "Week of invoices" } != null })
        val sheet = Ts.store.first("ts_timesheets") { Json.str(it, "TIMESHEET_NAME") == "Week of invoices" }
        assertEquals(setOf(log.get("ID").asInt, looseLog.get("ID").asInt), sheet.getAsJsonArray("LOG_IDS").map { it.asInt }.toSet())
        assertEquals(listOf(1, 1), listOf(log, looseLog).map { it.get("IS_MAPPED").asInt })
    }

    @Test
    fun taskDetailAddsAndDeletesAWorklogThenTheTaskIsDeleted() {
        val list = Ts.myTasks()
        Ts.row(list, "Invoice PDF layout").performClick()
        var detail = Start.next(list)
        Ts.awaitText(detail, "0 Worklogs")
        Ts.click(detail, "btnTaskDetailAddWorklog")
        Ts.pickTime(detail, "etStartTime", 9, 0)
        Ts.pickTime(detail, "etEndTime", 10, 30)
        Ts.click(detail, "btn_submit")
        assertTrue(Ts.await { Ts.logsOf(2).size == 1 })

        detail = Start.open(detail.intent.setClassName(Start.app, detail.javaClass.name))
        Ts.awaitText(detail, "1 Worklogs")
        // The task's details head the screen; its pages (the worklogs) fill it below the tabs.
        val y = { name: String -> IntArray(2).also { Ts.view<android.view.View>(detail, name).getLocationInWindow(it) }[1] }
        assertTrue(y("tvTaskName") < y("tabs") && y("tabs") < y("viewPager"))
        val pager = Ts.view<ViewPager2>(detail, "viewPager")
        assertEquals((pager.parent as android.view.View).let { it.height - it.paddingBottom }, pager.bottom)
        Ts.view<ViewPager2>(detail, "viewPager").currentItem = 1
        Start.pass(500)
        Ts.click(detail, "btnDelete")
        Ts.confirm(detail)
        assertTrue(Ts.await { Ts.logsOf(2).isEmpty() })
        Ts.confirm(detail)

        detail = Start.open(detail.intent.setClassName(Start.app, detail.javaClass.name))
        Ts.awaitText(detail, "0 Worklogs")
        shadowOf(detail).clickMenuItem(com.ixvator.timesheet.R.id.deleteTask_action)
        Ts.confirm(detail)
        assertTrue(Ts.await { Ts.task("Invoice PDF layout")?.get("IS_DELETED")?.asInt == 1 })
        Ts.confirm(detail)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun newTaskFromTheListIsCreatedWithItsFirstWorklog() {
        val list = Ts.myTasks()
        shadowOf(list).clickMenuItem(com.ixvator.timesheet.R.id.nav_add)
        val create = Start.next(list)
        assertEquals("CreateNewTimesheetTaskActivity", create.javaClass.simpleName)
        Start.pass(1000)
        Ts.view<com.google.android.material.textfield.TextInputLayout>(create, "ti_task_name").editText!!.setText("Release notes")
        for ((name, text) in listOf("ti_status" to "To Do", "ti_issue_type" to "Task", "tiPriority" to "High"))
            com.ixvator.hrms.start.Field.choose(Ts.view<com.google.android.material.textfield.TextInputLayout>(create, name).editText as android.widget.AutoCompleteTextView, text)
        Ts.click(create, "btnTaskDetailAddWorklog")
        Ts.pickTime(create, "etStartTime", 14, 0)
        Ts.pickTime(create, "etEndTime", 14, 45)
        Ts.click(create, "btn_submit")
        assertTrue(Ts.await { Ts.task("Release notes") != null })
        val task = Ts.task("Release notes")
        assertNotNull(task)
        assertEquals(listOf(5002, 1, 1, 2), listOf("ASSIGNEE", "STATUS_ID", "TASK_TYPE", "PRIORITY").map { task!!.get(it).asInt })
        assertEquals(1, Ts.logsOf(task!!.get("ID").asInt).size)
    }

    @Test
    fun selectAllAfterCheckingATaskStillSendsThatTask() {
        val list = Ts.myTasks()
        Ts.awaitText(list, "Regression pass")
        Ts.click(list, "fabCreateTimesheet")
        Start.click(Ts.row(list, "Regression pass").findViewById<View>(com.ixvator.timesheet.R.id.cb_check))
        Ts.click(list, "btn_select_all")
        Ts.click(list, "btnCreateTimesheet")
        val ids = Start.next(list).intent.getIntegerArrayListExtra("task_ids")
        assertTrue("task ids sent: $ids", ids!!.contains(Ts.task("Regression pass")!!.get("ID").asInt))
    }

    @Test
    fun editedTaskIsSavedWithoutAddingAWorklog() {
        val task = Ts.task("Regression pass")!!
        val before = task.deepCopy()
        try {
            val list = Ts.myTasks()
            Ts.row(list, "Regression pass").performClick()
            val detail = Start.next(list)
            val name = { Ts.view<com.google.android.material.textfield.TextInputLayout>(detail, "ti_task_name").editText!! }
            assertTrue(Ts.await { runCatching { name().text.toString() == "Regression pass" }.getOrDefault(false) })
            Start.pass(1500)
            // the worklog section closed: submit then saves the task itself
            Ts.click(detail, "btnRemoveWorklog")
            name().setText("Regression pass, round two")
            Ts.click(detail, "btn_submit")
            assertTrue(Ts.await { Ts.task("Regression pass, round two") != null })
        } finally {
            task.keySet().toList().forEach { task.remove(it) }
            before.entrySet().forEach { task.add(it.key, it.value) }
        }
    }

    @Test
    fun timesheetOverviewShowsEachTaskOnceAfterTheScreenIsRecreated() {
        val list = Ts.myTasks()
        Ts.click(list, "fabCreateTimesheet")
        Start.click(Ts.row(list, "Barcode scanning screen").findViewById<View>(com.ixvator.timesheet.R.id.cb_check))
        Ts.click(list, "btnCreateTimesheet")
        val screen = org.robolectric.Robolectric.buildActivity(
            com.ixvator.timesheet.activities.CreateTimesheetActivity::class.java, Start.next(list).intent).setup()
        val rows = { Ts.view<androidx.recyclerview.widget.RecyclerView>(screen.get(), "rvTimesheetProjects").adapter!!.itemCount }
        assertTrue(Ts.await { rows() == 1 })
        val worklogs = Ts.view<android.widget.TextView>(screen.get(), "tvTotalWorklogs").text.toString()
        screen.recreate()
        Start.pass(1500)
        Ts.await(3000) { rows() > 1 }
        assertEquals(listOf(1, worklogs), listOf(rows(), Ts.view<android.widget.TextView>(screen.get(), "tvTotalWorklogs").text.toString()))
    }
}
