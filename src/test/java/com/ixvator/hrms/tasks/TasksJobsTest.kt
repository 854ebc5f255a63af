package com.ixvator.hrms.tasks

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.annotation.Config

/** Runs the jobs with the app started as Android starts it; ignored while the start chain is not built. */
class TasksRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if (Apply.present(com.ixvator.hrms.start.StartRunner.START_CLASSES[0])) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }
}

/**
 * The task, help desk and travel desk jobs, each from the screen the dashboard or the menu opens, through the
 * real screens to the stand-in server and back.
 */
@RunWith(TasksRunner::class)
@Config(sdk = [35])
class TasksJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val CREATE_TASK = "com.ixvator.hrms.activities.more.CreateTaskActivity"
        const val TASKS = "com.ixvator.hrms.activities.more.TasksActivity"
        const val WIZARD = "com.ixvator.hrms.activities.task.CreateTaskNewActivity"
        const val TASK_DETAIL = "com.ixvator.hrms.activities.more.TaskDetailActivity"
        const val HELP_DESK = "com.ixvator.hrms.activities.more.HelpDeskActivity"
        const val TICKET = "com.ixvator.hrms.activities.more.HelpDeskTicketDetailsActivity"
        const val TRAVEL_DESK = "com.ixvator.hrms.activities.more.TravelDeskActivity"
        const val TRAVEL_DETAILS = "com.ixvator.hrms.activities.more.TraveldeskDetailsActivity"
        const val TRAVEL_EXPENSES = "com.ixvator.hrms.activities.more.ViewTravelExpenseActivity"
        const val MEERA = "meera.nair@acme.example"
        const val MEERA_PASSWORD = "Meera@2024"
        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
    }

    /** Picks the entry of [dropdown] whose text holds [text], as a tap on it does. */
    private fun pick(dropdown: AutoCompleteTextView, text: String) {
        check(Start.waitUntil { dropdown.adapter != null && (0 until dropdown.adapter.count).any { dropdown.adapter.getItem(it).toString().contains(text) } }) {
            "nothing offers $text; server: ${Apply.trace()}"
        }
        val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString().contains(text) }
        dropdown.setText(dropdown.adapter.getItem(position).toString(), false)
        dropdown.onItemClickListener?.onItemClick(null, dropdown, position, position.toLong())
    }

    /** A task Meera gives Arjun (or employee [by] gives employee [to]), as the task form leaves it on the server. */
    private fun taskForArjun(name: String, by: Int = 5001, to: Int = 5002): Int {
        val store = Apply.store
        val task = store.insert("tasks", "TASK_ID", com.google.gson.JsonObject().apply {
            addProperty("TASK_NAME", name); addProperty("CATEGORY_ID", 1); addProperty("CREATED_BY", by)
        })
        store.insert("task_assignments", "ASSIGN_ID", com.google.gson.JsonObject().apply {
            addProperty("TASK_ID", task.get("TASK_ID").asInt); addProperty("EMPLOYEE_ID", to); addProperty("STATUS", 0)
        })
        return task.get("TASK_ID").asInt
    }

    /** The device is online: the assignee list is read through the app's cache, which goes to the server only then. */
    private fun online() = Start.online()

    /** Where [name] of [screen] stands from the window's top. */
    private fun top(screen: Activity, name: String) = IntArray(2).also { Apply.view<android.view.View>(screen, name).getLocationInWindow(it) }[1]

    /** [name] of [screen] reaches down to the bottom of the screen's content. */
    private fun fillsDown(screen: Activity, name: String) = Apply.view<android.view.View>(screen, name).let { v ->
        top(screen, name) + v.height == screen.findViewById<android.view.View>(android.R.id.content).let { c ->
            IntArray(2).also { c.getLocationInWindow(it) }[1] + c.height - (c as android.view.ViewGroup).getChildAt(0).paddingBottom }
    }

    /** The category and status filters of the ticket list [list] of [screen] stand above it. */
    private fun filtersAbove(screen: Activity, list: String) = Apply.view<android.view.View>(screen, list).let { rv ->
        listOf("spCategoryType", "spTicketStatus").map { (rv.parent as android.view.View).findViewById<android.view.View>(Apply.id(it)) }
            .all { it.isShown && IntArray(2).also { at -> it.getLocationInWindow(at) }[1] + it.height <= top(screen, list) }
    }

    /** Taps the row of [screen] that shows [text], once it shows. */
    private fun tapRow(screen: Activity, text: String) {
        Apply.awaitText(screen, text)
        Start.tap(screen, text)
    }

    @Test
    fun aTaskCreatedByOneUserIsListedAsAssignedToItsAssignee() {
        Apply.needs(CREATE_TASK, TASKS)
        online()
        val form = Apply.open(CREATE_TASK, MEERA, MEERA_PASSWORD)
        Apply.view<TextInputLayout>(form, "etTaskName").editText!!.setText("Quarterly report")
        Field.choose(Apply.view<TextInputLayout>(form, "tiCategory").editText as AutoCompleteTextView, "Reports")
        pick(Apply.view<com.ixvator.base.utils.components.TagInputView>(form, "tiAssignee").editText!!, "Arjun")
        Apply.click(form, "btnCreate")
        Apply.dialogText(form).let { assertTrue(it.toString(), it.any { t -> t.contains("Task created successfully") }) }
        assertEquals(1, Apply.store.first("tasks") { it.get("TASK_NAME").asString == "Quarterly report" }!!.get("CATEGORY_ID").asInt)

        // Arjun finds it under "assigned to me", given by Meera.
        val tasks = Apply.open(TASKS, ARJUN, ARJUN_PASSWORD)
        Apply.awaitText(tasks, "Quarterly report")
        assertTrue(Start.texts(tasks).toString(), Start.texts(tasks).any { it.contains("Meera") })
    }

    @Test
    fun tasksOpenFromTheWorkboxOnBothTheirPages() {
        Apply.needs(TASKS)
        taskForArjun("Share the sprint notes")
        taskForArjun("Review the test plan", by = 5002, to = 5003)
        // Arjun's dashboard: the workbox offers Tasks, the organisation's menus giving him tasks
        val token = Start.sessionFor(ARJUN, ARJUN_PASSWORD)
        Start.prepareDevice(token)
        Start.policyAcknowledgedBy(ARJUN)
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        val dashboard = Start.next(Start.launch())
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        val tasksTile = Start.app.getString(Start.app.resources.getIdentifier("tasks", "string", Start.app.packageName))
        check(Start.waitUntil { Start.texts(dashboard).contains(tasksTile) }) { "the workbox shows ${Start.texts(dashboard)}; server: ${Apply.trace()}" }
        Start.tap(dashboard, tasksTile)
        val tasks = Start.next(dashboard)
        assertEquals("TasksActivity", tasks.javaClass.simpleName)
        // assigned to him, then the page of those he assigned
        Apply.awaitText(tasks, "Share the sprint notes")
        assertTrue(fillsDown(tasks, "view_pager"))     // the list fills the screen below its tabs
        Start.tap(tasks, "Assigned by me")
        Apply.awaitText(tasks, "Review the test plan")
    }

    @Test
    fun aTaskFromTheWizardIsAssignedToThePickedEmployee() {
        Apply.needs(TASKS, WIZARD)
        val tasks = Apply.open(TASKS, MEERA, MEERA_PASSWORD)
        org.robolectric.Shadows.shadowOf(tasks).clickMenuItem(Apply.id("nav_add"))
        val wizard = Start.next(tasks)
        val fields = { Apply.view<androidx.recyclerview.widget.RecyclerView>(wizard, "rv_container") }
        check(Start.waitUntil { fields().findViewHolderForAdapterPosition(1) != null }) { "the form shows ${Start.texts(wizard)}; server: ${Apply.trace()}" }
        fields().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextInputLayout>(Apply.id("et_row")).editText!!.setText("Visit plan")
        // The category chosen in the list its box opens stands in that box, under its label.
        val category = fields().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextInputLayout>(Apply.id("tiSpinner"))
        Field.choose(category.editText as AutoCompleteTextView, "Follow-ups")
        assertTrue(category.editText!!.text.toString() == "Follow-ups" && Field.labelAboveValue(category))
        assertEquals(top(wizard, "btnNext"), top(wizard, "my_nav_host_fragment") + Apply.view<android.view.View>(wizard, "my_nav_host_fragment").height)
        assertTrue(fillsDown(wizard, "btnNext"))    // the step fills the screen above Next, at its bottom
        Apply.click(wizard, "btnNext")      // to the configuration
        assertTrue(!Apply.view<android.view.View>(wizard, "ti_date").isShown)   // Daily: no date or times
        val setting = { name: String, text: String -> Apply.view<TextInputLayout>(wizard, name).also { Field.choose(it.editText as AutoCompleteTextView, text) }.editText!!.text.toString() }
        assertEquals(listOf("Yes", "Yes", "No", "High"), listOf("tiWorkflow" to "Yes", "tiAttachment" to "Yes", "tiRescheduling" to "No", "tiPriority" to "High").map { setting(it.first, it.second) })
        setting("tiPeriodicity", "Custom")
        assertTrue(Apply.view<android.view.View>(wizard, "ti_date").isShown)    // Custom: its date and times
        assertEquals("Weekly", setting("tiPeriodicity", "Weekly"))
        assertTrue(!Apply.view<android.view.View>(wizard, "ti_date").isShown)
        Apply.click(wizard, "btnNext")      // to the assignees
        val search = Apply.view<AutoCompleteTextView>(wizard, "acEmployee")
        search.setText("Arj")
        pick(search, "Arjun")
        Apply.click(wizard, "btnNext")
        Apply.dialogText(wizard).let { assertTrue(it.toString(), it.any { t -> t.contains("Task created successfully") }) }
        val task = Apply.store.first("tasks") { it.get("TASK_NAME").asString == "Visit plan" }!!
        assertEquals(listOf(2, 3, 2), listOf("CATEGORY_ID", "PRIORITY", "PERIODICITY").map { task.get(it).asInt })
        assertTrue(Apply.store.all("task_assignments").any { it.get("TASK_ID") == task.get("TASK_ID") && it.get("EMPLOYEE_ID").asInt == 5002 })
    }

    @Test
    fun theAssigneeCommentsOnATaskAndCompletesIt() {
        Apply.needs(TASKS, TASK_DETAIL)
        taskForArjun("Send the visit notes")
        val tasks = Apply.open(TASKS, ARJUN, ARJUN_PASSWORD)
        tapRow(tasks, "Send the visit notes")
        val detail = Start.next(tasks)
        Apply.awaitText(detail, "Send the visit notes")
        // The task's name and status lead, each label stands above its value, and the comments under their heading;
        // the message box with Send beside it at the bottom.
        val order = listOf("tvTaskName", "tvTaskStatus", "tvAssignedToLabel", "tvAssignedTo", "tvCategoryLabel", "tvCategory", "tvCommentsLabel", "rvComments")
        assertEquals(order, order.sortedBy { top(detail, it) })
        assertTrue(top(detail, "etMessage") < top(detail, "btn_send") + Apply.view<android.view.View>(detail, "btn_send").height
            && top(detail, "btn_send") < top(detail, "etMessage") + Apply.view<android.view.View>(detail, "etMessage").height)
        assertTrue(fillsDown(detail, "comment_layout"))
        Apply.view<EditText>(detail, "etMessage").setText("Sent them this morning")
        Apply.click(detail, "btn_send")
        Apply.awaitText(detail, "Sent them this morning")
        assertTrue(Start.texts(detail).toString(), "Pinned" !in Start.texts(detail))

        Apply.click(detail, "btnCompleted")
        val assignment = Apply.store.first("task_assignments") { it.get("EMPLOYEE_ID").asInt == 5002 && it.get("STATUS").asInt == 1 }
        assertTrue(Apply.trace().toString(), assignment != null)
        Apply.awaitText(detail, "Completed")
        // A completed task offers its assignee neither button.
        assertTrue(Start.waitUntil { !Apply.view<android.view.View>(detail, "btnCompleted").isShown && !Apply.view<android.view.View>(detail, "btnPending").isShown })
    }

    @Test
    fun aReplyToATicketShowsInItsConversation() {
        Apply.needs(HELP_DESK, TICKET)
        // Arjun's ticket in IT Support, which Meera answers.
        val ticket = Apply.store.insert("tickets", "PRTICKET_ID", com.google.gson.JsonObject().apply {
            addProperty("TICKET_ID", "TKT0901"); addProperty("SUBJECT", "Laptop does not boot"); addProperty("PRIORITY", "High")
            addProperty("DESCRIPTION", "Black screen after the update"); addProperty("CATEGORY_ID", 1)
            addProperty("CAT_OWNER_ID", 5001); addProperty("CREATED_BY", 5002); addProperty("TICKET_STATUS", 1)
            addProperty("CREATED_ON", "2026-12-01T09:00:00.000Z"); addProperty("ATTACHED_FILE", "boot-screen.png")
        })
        // Meera has put up her photo.
        val meera = Apply.store.first("employees") { it.get("user_emp_id").asInt == 5001 }!!.apply { addProperty("user_img", "meera.png") }
        val desk = Apply.open(HELP_DESK, MEERA, MEERA_PASSWORD)
        tapRow(desk, "Laptop does not boot")
        val conversation = Start.next(desk)
        Apply.awaitText(conversation, "Black screen after the update")
        // Her picture stands beside the message box (it stood above the toolbar).
        val besideMessage = { v: String -> top(conversation, v) < top(conversation, "etMessage") + Apply.view<android.view.View>(conversation, "etMessage").height
            && top(conversation, "etMessage") < top(conversation, v) + Apply.view<android.view.View>(conversation, v).height }
        assertTrue(Apply.view<android.view.View>(conversation, "iv_my_logo").isShown && besideMessage("iv_my_logo") && top(conversation, "toolbar") < top(conversation, "iv_my_logo"))
        // No file is chosen yet: no close for one shows.
        assertTrue(!Apply.view<android.view.View>(conversation, "iv_close").isShown)
        // Her first reply carries a file, picked in the system's file picker; the second carries none.
        org.robolectric.Shadows.shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        org.robolectric.Robolectric.setupContentProvider(com.ixvator.hrms.tribe.Chat.PickedFile::class.java, com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY)
        val log = android.net.Uri.parse("content://${com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY}/router-log.pdf")
        org.robolectric.Shadows.shadowOf(Start.app.contentResolver).registerInputStream(log, java.io.ByteArrayInputStream("%PDF-1.4\n".toByteArray()))
        Apply.click(conversation, "btn_attachment")
        org.robolectric.Shadows.shadowOf(conversation).receiveResult(org.robolectric.Shadows.shadowOf(conversation).nextStartedActivity,
            Activity.RESULT_OK, android.content.Intent().setData(log))
        for (reply in listOf("Please hold the power button for ten seconds", "Then send a photo of the screen")) {
            Apply.view<EditText>(conversation, "etMessage").setText(reply)
            Apply.click(conversation, "btn_send")
            Apply.awaitText(conversation, reply)
        }
        assertEquals(listOf("router-log.pdf"), Apply.store.where("ticket_responses") { it.get("PRTICKET_ID") == ticket.get("PRTICKET_ID") }
            .mapNotNull { it.get("FILES")?.takeIf { f -> f.isJsonPrimitive }?.asString })
        assertTrue(Start.texts(conversation).toString(), "Pinned" !in Start.texts(conversation))
        assertEquals(2, Apply.store.byId("tickets", "PRTICKET_ID", ticket.get("PRTICKET_ID").asInt).get("TICKET_STATUS").asInt)

        // Arjun sees the reply in the conversation of his ticket.
        val mine = Apply.open(TICKET, ARJUN, ARJUN_PASSWORD) { putExtra("id", ticket.get("PRTICKET_ID").asInt) }
        Apply.awaitText(mine, "Please hold the power button for ten seconds")
        // with her photo
        val reply = { Apply.view<androidx.recyclerview.widget.RecyclerView>(mine, "rvConversation").findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.ImageView>(Apply.id("iv_user")) }
        check(Start.waitUntil { reply()?.let { Apply.photoShown(it) } == true }) { Apply.trace().toString() }
        meera.addProperty("user_img", "")
        // His attachment opens: the picture the file host keeps with the ticket shows.
        Start.tap(mine, "boot-screen.png")
        val picture = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.widget.ImageView>(Apply.id("iv_map"))?.drawable }
        assertTrue("server: ${Apply.trace()}", Start.waitUntil { picture() != null })
    }

    @Test
    fun aClosedTicketTakesNoFurtherReply() {
        Apply.needs(TICKET)
        val ticket = Apply.store.insert("tickets", "PRTICKET_ID", com.google.gson.JsonObject().apply {
            addProperty("TICKET_ID", "TKT0902"); addProperty("SUBJECT", "Payslip missing"); addProperty("CATEGORY_ID", 2)
            addProperty("CAT_OWNER_ID", 5001); addProperty("CREATED_BY", 5002); addProperty("TICKET_STATUS", 3)
            addProperty("CREATED_ON", "2026-12-01T09:00:00.000Z")
        })
        val screen = Apply.open(TICKET, ARJUN, ARJUN_PASSWORD) { putExtra("id", ticket.get("PRTICKET_ID").asInt) }
        Apply.awaitText(screen, "Payslip missing")
        // The closed banner replaces the reply box, its message field and Send.
        assertTrue(listOf("comment_layout", "etMessage", "btn_send").none { Apply.view<android.view.View>(screen, it).isShown })
    }

    @Test
    fun aRaisedTicketIsListedForItsCategoryOwner() {
        Apply.needs(HELP_DESK)
        val desk = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
        // The raise sheet from the toolbar's add, filled in.
        val raise = { subject: String, priority: String, description: String ->
            org.robolectric.Shadows.shadowOf(desk).clickMenuItem(Apply.id("nav_add"))
            org.robolectric.shadows.ShadowDialog.getLatestDialog().also { sheet ->
                val field = { name: String -> sheet.findViewById<TextInputLayout>(Apply.id(name)).editText!! }
                field("et_Subject").setText(subject)
                Field.choose(field("ti_category") as AutoCompleteTextView, "IT Support")
                if (priority == "High") Field.choose(field("ti_subCategory") as AutoCompleteTextView, "Email access")
                Field.choose(field("ti_priority") as AutoCompleteTextView, priority)
                field("et_description").setText(description)
            }
        }
        val sheet = raise("VPN keeps dropping", "High", "It disconnects every few minutes")
        // A log picked in the system's file picker goes with it.
        org.robolectric.Shadows.shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        org.robolectric.Robolectric.setupContentProvider(com.ixvator.hrms.tribe.Chat.PickedFile::class.java, com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY)
        val log = android.net.Uri.parse("content://${com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY}/vpn-log.pdf")
        org.robolectric.Shadows.shadowOf(Start.app.contentResolver).registerInputStream(log, java.io.ByteArrayInputStream("%PDF-1.4\n".toByteArray()))
        sheet.findViewById<android.view.View>(Apply.id("btn_add_proof")).performClick()
        org.robolectric.Shadows.shadowOf(desk).receiveResult(org.robolectric.Shadows.shadowOf(desk).nextStartedActivity, Activity.RESULT_OK, android.content.Intent().setData(log))
        sheet.findViewById<android.view.View>(Apply.id("btnSubmit")).performClick()
        // The result dialog shows the id the server kept (the raise sheet itself stays up until then).
        val ticket = { Apply.store.first("tickets") { it.get("SUBJECT").asString == "VPN keeps dropping" } }
        assertTrue(Apply.trace().toString(), Start.waitUntil { ticket()?.let { Start.texts(desk).contains(it.get("TICKET_ID").asString) } == true })
        // A second ticket, raised without a file, carries none.
        raise("Printer out of toner", "Medium", "Second floor printer").findViewById<android.view.View>(Apply.id("btnSubmit")).performClick()
        check(Start.waitUntil { Apply.store.first("tickets") { it.get("SUBJECT").asString == "Printer out of toner" } != null }) { Apply.trace().toString() }
        assertEquals(listOf("vpn-log.pdf", null), listOf("VPN keeps dropping", "Printer out of toner").map { subject ->
            Apply.store.first("tickets") { it.get("SUBJECT").asString == subject }!!.get("ATTACHED_FILE")?.takeIf { it.isJsonPrimitive }?.asString })
        assertEquals(listOf("1", "2", "High"), ticket()!!.let { t -> listOf("CATEGORY_ID", "SUB_CATEGORY_ID", "PRIORITY").map { t.get(it).asString } })
        // His own tickets list it, on each open of the help desk.
        repeat(3) {
            val again = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
            Start.tap(again, "My Tickets")
            Apply.awaitText(again, "VPN keeps dropping")
            assertTrue(filtersAbove(again, "rvMyTickets"))
        }

        // Meera, who answers IT Support, finds it among the tickets assigned to her, under their filters.
        val assigned = Apply.open(HELP_DESK, MEERA, MEERA_PASSWORD)
        Apply.awaitText(assigned, "VPN keeps dropping")
        assertTrue(filtersAbove(assigned, "rvHelpDesk"))
    }

    @Test
    fun aFileLeftOnAClosedSheetIsNotSentWithTheNextTicket() {
        Apply.needs(HELP_DESK)
        val desk = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
        val sheet = { org.robolectric.Shadows.shadowOf(desk).clickMenuItem(Apply.id("nav_add")); org.robolectric.shadows.ShadowDialog.getLatestDialog() }
        // A log picked on a raise sheet that is then closed unsent.
        val first = sheet()
        org.robolectric.Shadows.shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        org.robolectric.Robolectric.setupContentProvider(com.ixvator.hrms.tribe.Chat.PickedFile::class.java, com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY)
        val log = android.net.Uri.parse("content://${com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY}/old-log.pdf")
        org.robolectric.Shadows.shadowOf(Start.app.contentResolver).registerInputStream(log, java.io.ByteArrayInputStream("%PDF-1.4\n".toByteArray()))
        first.findViewById<android.view.View>(Apply.id("btn_add_proof")).performClick()
        org.robolectric.Shadows.shadowOf(desk).receiveResult(org.robolectric.Shadows.shadowOf(desk).nextStartedActivity, Activity.RESULT_OK, android.content.Intent().setData(log))
        first.onBackPressed()
        Start.pass(300)
        // A new sheet, filled in and sent without a file.
        val second = sheet()
        val field = { name: String -> second.findViewById<TextInputLayout>(Apply.id(name)).editText!! }
        field("et_Subject").setText("Monitor flickers")
        Field.choose(field("ti_category") as AutoCompleteTextView, "IT Support")
        Field.choose(field("ti_priority") as AutoCompleteTextView, "Medium")
        field("et_description").setText("The left screen blinks")
        second.findViewById<android.view.View>(Apply.id("btnSubmit")).performClick()
        val ticket = { Apply.store.first("tickets") { it.get("SUBJECT").asString == "Monitor flickers" } }
        check(Start.waitUntil { ticket() != null }) { Apply.trace().toString() }
        assertEquals(null, ticket()!!.get("ATTACHED_FILE")?.takeIf { it.isJsonPrimitive }?.asString)
    }

    @Test
    fun theFaqListsTheQuestionsOfTheChosenDepartment() {
        Apply.needs(HELP_DESK)
        val desk = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
        Apply.view<com.google.android.material.tabs.TabLayout>(desk, "tabs").getTabAt(1)!!.select()
        Apply.awaitText(desk, "How do I reset my password?")
        assertTrue(fillsDown(desk, "view_pager"))   // the pages fill the screen below the tabs
        Apply.awaitText(desk, "When is salary credited?")
        // The first department is all of them; the third is HR Queries.
        Apply.view<android.widget.Spinner>(desk, "spDepartment").setSelection(2)
        // The list empties before the department's questions come.
        check(Start.waitUntil { Start.texts(desk).any { it.contains("When is salary credited?") } && Start.texts(desk).none { it.contains("How do I reset my password?") } }) { "the FAQ shows ${Start.texts(desk)}" }
    }

    /** Arjun's help desk on its FAQ tab, with the questions of all departments listed. */
    private fun faqTab(): Activity {
        val desk = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
        Apply.view<com.google.android.material.tabs.TabLayout>(desk, "tabs").getTabAt(1)!!.select()
        Apply.awaitText(desk, "When is salary credited?")
        return desk
    }

    @Test
    fun aQuestionOpensAfterItsDepartmentIsChosen() {
        Apply.needs(HELP_DESK)
        val desk = faqTab()
        val faqs = Apply.view<androidx.recyclerview.widget.RecyclerView>(desk, "rvFAQ")
        // The second question of all departments opened, then HR Queries chosen: its one question stands first.
        Apply.tapInRow(faqs, 1, "iv_expand")
        Apply.view<android.widget.Spinner>(desk, "spDepartment").setSelection(2)
        check(Start.waitUntil { Start.texts(desk).any { it.contains("When is salary credited?") } && Start.texts(desk).none { it.contains("How do I reset my password?") } }) { "the FAQ shows ${Start.texts(desk)}" }
        Apply.tapInRow(faqs, 0, "iv_expand")
        Apply.awaitText(desk, "On the last working day of the month.")
    }

    @Test
    fun aTravelRequestWithAPlanIsRaised() {
        Apply.needs(TRAVEL_DESK)
        val desk = Apply.open(TRAVEL_DESK, ARJUN, ARJUN_PASSWORD)
        org.robolectric.Shadows.shadowOf(desk).clickMenuItem(Apply.id("nav_add"))
        val form = Start.next(desk)
        Apply.view<TextInputLayout>(form, "etTravelRequestTitle").editText!!.setText("Client visit Chennai")
        Apply.view<TextInputLayout>(form, "etPurposeOfTheTrip").editText!!.setText("Rollout review")
        Apply.view<android.widget.RadioButton>(form, "rbInternational").performClick()
        // Each list opens on a tap; the entry tapped shows in its box and is sent.
        val country = Apply.view<AutoCompleteTextView>(form, "sp_name_of_country")
        Field.choose(country, "United Arab Emirates")
        assertEquals("United Arab Emirates", country.text.toString())
        Field.choose(Apply.view(form, "sp_visa_required"), "Visa on arrival")
        Field.choose(Apply.view(form, "sp_request_advance"), "Yes")
        val amount = Apply.view<TextInputLayout>(form, "etEnterAmount")
        assertTrue(amount.isShown)
        amount.editText!!.setText("15000")
        for (date in listOf("etStartDate", "etEndDate")) {
            Apply.view<android.view.View>(form, date).performClick()
            Apply.confirmDatePicker(form)
        }
        // A hotel plan: its category's fields (from, to, date) in the sheet, below the category.
        Apply.click(form, "btnAddTravelPlan")
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val category = sheet.findViewById<TextInputLayout>(Apply.id("ti_expense_category"))
        Field.choose(category.editText as AutoCompleteTextView, "Hotel")
        assertEquals("Hotel", category.editText!!.text.toString())
        val rows = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(Apply.id("rv_dynamic_form"))
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(2) != null }) { "the sheet shows ${Start.texts(form)}" }
        val y = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(y(category) + category.height <= y(rows))
        listOf("Pune", "Chennai").forEachIndexed { i, place ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextInputLayout>(Apply.id("et_row")).editText!!.setText(place)
        }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextInputLayout>(Apply.id("ti_date")).editText!!.performClick()
        Apply.confirmDatePicker(form)
        Start.pass(1100)
        sheet.findViewById<android.view.View>(Apply.id("btn_save")).performClick()
        Apply.click(form, "btn_submit")
        Apply.awaitText(form, "Travel request raised successfully")
        val kept = Apply.store.first("travel_desk_requests") { it.get("title").asString == "Client visit Chennai" }!!
        assertEquals(2, kept.getAsJsonArray("categories")[0].asJsonObject.get("CATEGORY_ID").asInt)
        assertEquals(listOf(3, 2, "15000"), listOf(kept.get("currency_id").asInt, kept.get("visa_type").asInt, kept.get("requested_amount").asString))
    }

    @Test
    fun aBookedTravelRequestTakesItsWorkDetails() {
        Apply.needs(TRAVEL_DESK, TRAVEL_DETAILS)
        // An earlier trip, then cancelled by the travel desk; one it has not booked yet (its page reads Pending); and the trip it booked.
        travel("Client visit Mysuru", 5, "2026-12-01", "2026-12-02")
        travel("Client visit Goa", 0, "2026-12-04", "2026-12-05")
        val trip = travel("Client visit Kochi", 4, "2026-12-08", "2026-12-10")
        Start.policyAcknowledgedBy(ARJUN)
        val desk = Apply.open(TRAVEL_DESK, ARJUN, ARJUN_PASSWORD)
        val rows = Apply.view<androidx.recyclerview.widget.RecyclerView>(desk, "rvTraveldesk")
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }) { "the desk lists nothing; server: ${Apply.trace()}" }
        // The status filter narrows the list: Pending to the trip not booked yet, Cancelled to the cancelled trip, Booked to this one.
        val titles = { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<android.widget.TextView>(Apply.id("tvTitle"))?.text?.toString() } }
        for ((status, title) in listOf("Pending" to "Client visit Goa", "Cancelled" to "Client visit Mysuru", "Booked" to "Client visit Kochi")) {
            // The box that reads the status.
            Start.pass(1100)
            Start.click(Apply.view<android.view.View>(desk, "spFilter").parent as android.view.View)
            check(Start.waitUntil { "Booked" in Start.texts(desk) }) { "no filter sheet: ${Start.texts(desk)}" }
            Start.tap(desk, status)
            check(Start.waitUntil { titles() == listOf(title) }) { "$status lists ${titles()}; server: ${Apply.trace()}" }
        }
        // Its row shows the trip's title and dates.
        assertEquals(listOf("Client visit Kochi", "2026-12-08 - 2026-12-10"), listOf("tvTitle", "tvTravelDate").map {
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(Apply.id(it)).text.toString() })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // the newest request: this one
        // As over a real network, the details arrive once the screen is up (the server waits for its store):
        // had they come first, the action bar's first menu refresh would clear the menu they add to the toolbar.
        val details = synchronized(Apply.store) { Start.next(desk) }
        Apply.awaitText(details, "Client visit Kochi")
        Apply.awaitText(details, "Meera Nair")
        for ((view, label) in listOf("tvTotalApprovedExpense" to "Total approved expense with this travel: ", "tvAmountGranted" to "Amount granted: ", "tvRaisedDate" to "Raised date: "))
            assertTrue(Apply.view<android.widget.TextView>(details, view).text.startsWith(label))
        val menu = Apply.view<androidx.appcompat.widget.Toolbar>(details, "toolbar").menu
        assertTrue(menu.findItem(Apply.id("action_submit_details")).isVisible)
        // The notes form and its Submit show only through Submit details.
        assertTrue(listOf("et_notes", "btn_submit").none { Apply.view<android.view.View>(details, it).isShown })
        menu.performIdentifierAction(Apply.id("action_submit_details"), 0)
        assertTrue(Start.waitUntil { listOf("et_notes", "btn_submit").all { Start.reachable(Apply.view<android.view.View>(details, it)) } })
        Apply.view<TextInputLayout>(details, "et_notes").editText!!.setText("Met the client, signed the rollout plan")
        Apply.click(details, "btn_submit")
        Apply.dialogText(details).let { assertTrue(it.toString(), it.any { t -> t.contains("Work details submitted") }) }
        assertEquals("Met the client, signed the rollout plan", Apply.store.byId("travel_desk_requests", trip.get("id").asInt).get("work_details_notes").asString)
        Apply.awaitText(Start.open(details.intent), "Met the client, signed the rollout plan")   // shown when opened again
    }

    @Test
    fun theTravelDeskListsEveryRequestOfItsNextPage() {
        Apply.needs(TRAVEL_DESK)
        // Eleven trips of Arjun's, approved by Meera; the server sends ten a page.
        val mine = (1..11).map { "Site survey $it" }
        val ids = ArrayList<Int>()
        for (title in mine) ids += travel(title, 0, "2026-12-01", "2026-12-02").get("id").asInt
        try {
            Start.policyAcknowledgedBy(ARJUN)
            val desk = Apply.open(TRAVEL_DESK, ARJUN, ARJUN_PASSWORD)
            val rows = Apply.view<androidx.recyclerview.widget.RecyclerView>(desk, "rvTraveldesk")
            check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }) { "the desk lists nothing; server: ${Apply.trace()}" }
            // Scrolled down to its end, the list shows each of them once: the next page comes below the first, which keeps all its rows.
            val titles = {
                (0 until rows.adapter!!.itemCount).map { i ->
                    rows.scrollToPosition(i)
                    Start.pass(100)
                    rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<android.widget.TextView>(Apply.id("tvTitle"))?.text?.toString()
                }
            }
            Start.waitUntil { titles().containsAll(mine) }
            assertEquals(mine.reversed(), titles().filter { it in mine })
        } finally {
            // The other travel desk cases of this class read Arjun's list from the same store.
            Apply.store.remove("travel_desk_requests") { (it.get("id") as? com.google.gson.JsonPrimitive)?.asInt in ids }
            Apply.store.remove("requests") { r ->
                (r.get("request_type") as? com.google.gson.JsonPrimitive)?.asString == "travel_desk" &&
                    (r.get("request_id") as? com.google.gson.JsonPrimitive)?.asInt in ids
            }
        }
    }

    /** A trip of Arjun's, approved by Meera, in the travel desk's status. */
    private fun travel(title: String, status: Int, from: String, to: String) =
        Apply.store.insert("travel_desk_requests", com.google.gson.JsonObject().apply {
            addProperty("user_id", 102); addProperty("title", title); addProperty("status", status)
            addProperty("date_from", from); addProperty("date_to", to)
        }).also { kept ->
            Apply.store.insert("requests", "ID", com.google.gson.JsonObject().apply {
                addProperty("user_id", "102"); addProperty("approver_user_id", "101"); addProperty("request_type", "travel_desk")
                addProperty("request_id", kept.get("id").asInt); addProperty("REQUEST_STATUS", 1)
            })
        }

    @Test
    fun anExpenseIsUnlinkedFromItsTravelRequest() {
        Apply.needs(TRAVEL_EXPENSES)
        val travel = Apply.store.insert("travel_desk_requests", com.google.gson.JsonObject().apply {
            addProperty("user_id", 102); addProperty("title", "Client visit Dubai"); addProperty("status", 1)
        })
        val expense = Apply.store.insert("expense_requests", com.google.gson.JsonObject().apply {
            addProperty("user_id", 102); addProperty("user_emp_id", 5002); addProperty("title", "Dubai hotel")
            addProperty("total_amount", 5400); addProperty("REQUEST_STATUS", 1); addProperty("apply_date", "2026-12-21")
            addProperty("travel_request_id", travel.get("id").asInt)
        })
        val screen = Apply.open(TRAVEL_EXPENSES, ARJUN, ARJUN_PASSWORD) { putExtra("id", travel.get("id").asInt) }
        Apply.awaitText(screen, "Dubai hotel")
        Apply.tapInRow(Apply.view(screen, "rvExpenses"), 0, "ivMore")
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        Apply.dialogText(screen).let { assertTrue(it.toString(), it.any { t -> t.contains("unlinked") }) }
        assertTrue(Apply.store.byId("expense_requests", expense.get("id").asInt).get("travel_request_id").isJsonNull)
    }

    @Test
    fun theTasksAssignedToMeListThoseOfTheLastPage() {
        Apply.needs(TASKS)
        val store = Apply.store
        val pending = { store.all("task_assignments").count { a -> com.ixvator.stubs.server.Json.integer(a, "EMPLOYEE_ID", -1) == 5002 &&
            com.ixvator.stubs.server.Json.integer(a, "STATUS", 0) == 0 && store.byId("tasks", "TASK_ID", com.ixvator.stubs.server.Json.integer(a, "TASK_ID", -1)) != null } }
        // Enough tasks of Arjun's that the last page of ten the server sends holds five.
        val ids = (1..15 - pending() % 10).map { taskForArjun("Read meter $it") }
        try {
            val total = pending()
            val tasks = Apply.open(TASKS, ARJUN, ARJUN_PASSWORD) as androidx.fragment.app.FragmentActivity
            val rows = { tasks.supportFragmentManager.fragments.first { it.javaClass.simpleName == "AssignedToMeTasksFragment" }
                .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(Apply.id("rvTasks")) }
            check(Start.waitUntil { (rows().adapter?.itemCount ?: 0) > 0 }) { "the list shows nothing; server: ${Apply.trace()}" }
            // Scrolled down to its end, the list holds every one of them.
            Start.waitUntil { rows().scrollToPosition(rows().adapter!!.itemCount - 1); rows().adapter!!.itemCount == total }
            assertEquals(total, rows().adapter!!.itemCount)
        } finally {
            // The other task cases of this class read Arjun's list from the same store.
            store.remove("task_assignments") { com.ixvator.stubs.server.Json.integer(it, "TASK_ID", -1) in ids }
            store.remove("tasks") { com.ixvator.stubs.server.Json.integer(it, "TASK_ID", -1) in ids }
        }
    }

    @Test
    fun aFaqTicketKeepsNoSubCategoryOfAnEarlierCategory() {
        Apply.needs(HELP_DESK)
        val desk = faqTab()
        val faqs = Apply.view<androidx.recyclerview.widget.RecyclerView>(desk, "rvFAQ")
        Apply.tapInRow(faqs, 0, "iv_expand")
        Apply.tapInRow(faqs, 0, "btn_raise_ticket")
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val field = { name: String -> sheet.findViewById<TextInputLayout>(Apply.id(name)).editText!! }
        field("et_Subject").setText("Payslip shows the old address")
        Field.choose(field("ti_category") as AutoCompleteTextView, "IT Support")
        Field.choose(field("ti_subCategory") as AutoCompleteTextView, "Email access")
        // HR Queries chosen instead: IT Support's sub-category is not kept, and the ticket waits for one of HR Queries.
        Field.choose(field("ti_category") as AutoCompleteTextView, "HR Queries")
        Field.choose(field("ti_priority") as AutoCompleteTextView, "Medium")
        field("et_description").setText("It still reads Pune")
        sheet.findViewById<android.view.View>(Apply.id("btnSubmit")).performClick()
        Start.pass(500)
        assertEquals(Start.app.getString(com.ixvator.hrms.R.string.subCategoryWarning), sheet.findViewById<TextInputLayout>(Apply.id("ti_subCategory")).error?.toString())
        assertEquals(null, Apply.store.first("tickets") { it.get("SUBJECT").asString == "Payslip shows the old address" })
    }

    /** A new ticket of Arjun's in IT Support, as the raise sheet leaves it on the server; its id. */
    private fun ticketOfArjun(subject: String) = Apply.store.insert("tickets", "PRTICKET_ID", com.google.gson.JsonObject().apply {
        addProperty("SUBJECT", subject); addProperty("PRIORITY", "Medium"); addProperty("CATEGORY_ID", 1); addProperty("CAT_OWNER_ID", 5001)
        addProperty("CREATED_BY", 5002); addProperty("TICKET_STATUS", 1); addProperty("CREATED_ON", "2026-12-01T09:00:00.000Z")
    }).also { it.addProperty("TICKET_ID", "TKT%04d".format(it.get("PRTICKET_ID").asInt)) }.get("PRTICKET_ID").asInt

    @Test
    fun myTicketsAndTheFaqListTheirSecondPage() {
        Apply.needs(HELP_DESK)
        val store = Apply.store
        // Twelve tickets of Arjun's and ten more questions: each list runs past the first page of ten the server sends.
        val tickets = (1..12).map { ticketOfArjun("Badge reader fault $it") }
        val questions = (1..10).map { n -> store.insert("faqs", "FAQ_ID", com.google.gson.JsonObject().apply {
            addProperty("CAT_ID", 1); addProperty("FAQ_QUERY", "Where is meeting room $n?"); addProperty("FAQ_RES", "On the second floor.")
        }).get("FAQ_ID").asInt }
        try {
            val mine = store.all("tickets").count { com.ixvator.stubs.server.Json.integer(it, "CREATED_BY", -1) == 5002 }
            val desk = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
            Start.tap(desk, "My Tickets")
            // Scrolled down to its end, each list holds every one of them.
            for ((list, total) in listOf("rvMyTickets" to mine, "rvFAQ" to store.all("faqs").size)) {
                if (list == "rvFAQ") Apply.view<com.google.android.material.tabs.TabLayout>(desk, "tabs").getTabAt(1)!!.select()
                val rows = { desk.findViewById<androidx.recyclerview.widget.RecyclerView>(Apply.id(list)) }
                check(Start.waitUntil { (rows()?.adapter?.itemCount ?: 0) > 0 }) { "$list shows nothing; server: ${Apply.trace()}" }
                Start.waitUntil { rows().scrollToPosition(rows().adapter!!.itemCount - 1); rows().adapter!!.itemCount == total }
                assertEquals(list, total, rows().adapter!!.itemCount)
            }
        } finally {
            // The other help desk cases of this class read the same store.
            store.remove("tickets") { com.ixvator.stubs.server.Json.integer(it, "PRTICKET_ID", -1) in tickets }
            store.remove("faqs") { com.ixvator.stubs.server.Json.integer(it, "FAQ_ID", -1) in questions }
        }
    }

    @Test
    fun aTicketFoundBySearchOpensThatTicket() {
        Apply.needs(HELP_DESK, TICKET)
        // Two tickets of Arjun's: the newer heads his list.
        val ids = listOf("Keyboard misses keys", "Desk lamp flickers").map { ticketOfArjun(it) }
        try {
            val desk = Apply.open(HELP_DESK, ARJUN, ARJUN_PASSWORD)
            Start.tap(desk, "My Tickets")
            Apply.awaitText(desk, "Desk lamp flickers")
            val search = { Apply.view<androidx.appcompat.widget.Toolbar>(desk, "toolbar").menu.findItem(Apply.id("nav_search")) }
            check(Start.waitUntil { search() != null }) { "no search in the toolbar" }
            search().expandActionView()
            (search().actionView as androidx.appcompat.widget.SearchView).setQuery("Keyboard", false)
            check(Start.waitUntil { Start.texts(desk).let { t -> t.any { it.contains("Keyboard misses keys") } && t.none { it.contains("Desk lamp flickers") } } }) {
                "the search shows ${Start.texts(desk)}; server: ${Apply.trace()}" }
            // The one ticket found opens, not the first of the list before the search.
            tapRow(desk, "Keyboard misses keys")
            assertEquals(ids[0], Start.next(desk).intent.getIntExtra("id", -1))
        } finally {
            Apply.store.remove("tickets") { com.ixvator.stubs.server.Json.integer(it, "PRTICKET_ID", -1) in ids }
        }
    }
}
