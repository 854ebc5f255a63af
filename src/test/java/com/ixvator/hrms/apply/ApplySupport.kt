package com.ixvator.hrms.apply

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assume
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the apply jobs under Robolectric with the manifest's Application (ZMApplication). Until
 * the Application is part of the build the tests are reported as ignored; a test whose screens
 * are not in the build yet is skipped (Apply.needs).
 */
class ApplyRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if (Apply.present(StartRunner.START_CLASSES[0])) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }
}

/** The apply screens as a signed-in employee reaches them, against the stand-in server. */
object Apply {
    const val LEAVE = "com.ixvator.hrms.activities.apply.ApplyLeaveNewActivity"
    const val OVERTIME = "com.ixvator.hrms.activities.apply.ApplyOverTimeActivity"
    const val RESTRICTED_HOLIDAY = "com.ixvator.hrms.activities.apply.ApplyRestrictedHolidayActivity"
    const val COMP_OFF = "com.ixvator.hrms.activities.apply.ApplyCompOffActivity"
    const val RESIGNATION = "com.ixvator.hrms.activities.apply.ApplyResignationActivity"
    const val WORK_FROM_HOME = "com.ixvator.hrms.activities.apply.ApplyWorkFromHomeNewActivity"
    const val ON_DUTY = "com.ixvator.hrms.activities.apply.ApplyOndutyActivity"
    const val REGULARISATION = "com.ixvator.hrms.activities.apply.ApplyRegularisationNewActivity"
    const val DOCUMENT = "com.ixvator.hrms.activities.apply.DocumentRequestActivity"
    const val SHORT_LEAVE = "com.ixvator.hrms.activities.apply.ApplyShortLeaveNewActivity"
    const val REJOINING = "com.ixvator.hrms.activities.apply.ApplyRejoiningRequestActivity"
    const val REQUESTS = "com.ixvator.hrms.activities.RequestsActivity"
    const val ON_DUTY_BULK = "com.ixvator.hrms.activities.apply.ApplyOnDutyBulkActivity"
    const val ON_DUTY_RANGE = "com.ixvator.hrms.activities.apply.ApplyOnDutyRangeActivity"
    const val REPORTEE_RESIGNATION = "com.ixvator.hrms.activities.apply.ApplyResignationForReporteeActivity"
    const val MEMBER_DETAIL = "com.ixvator.hrms.activities.myteam.MyTeamMemberDetailActivity"
    const val TEAM_CALENDAR = "com.ixvator.hrms.activities.myteam.MyTeamNewCalendarActivity"

    val store get() = Start.server.store()

    fun present(name: String) = try {
        Class.forName(name, false, Apply::class.java.classLoader); true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Skips the test while one of the screens it goes through is not part of the build yet. */
    fun needs(vararg screens: String) =
        Assume.assumeTrue("not in the build yet: ${screens.filterNot { present(it) }}", screens.all { present(it) })

    /**
     * Signs in with a saved session and opens the apply screen as the dashboard's quick action
     * (or the Apply sheet) starts it: an explicit intent from the dashboard. While the dashboard
     * is not in the build, the screen is started from the application with the server's address
     * and the session as ZMApplication and the login screen leave them.
     */
    fun open(screen: String, login: String, password: String, extras: Intent.() -> Unit = {}): Activity =
        Start.open(Intent().setClassName(signedIn(login, password), screen).apply(extras))

    /**
     * As [open], with the server answering the screen's first requests only once it shows, as on a
     * device (here the server is quicker than the window: a toolbar menu that an answer adds was
     * cleared again by the toolbar's first menu pass when the window came up).
     */
    fun openShown(screen: String, login: String, password: String, extras: Intent.() -> Unit = {}): Activity {
        val from = signedIn(login, password)
        return synchronized(store) { Start.open(Intent().setClassName(from, screen).apply(extras)) }
    }

    /** The screen the dashboard's Apply sheet (CommonUtils.showApplyNewDialog) opens from its entry [entry]. */
    fun fromApplySheet(login: String, password: String, entry: String): Activity {
        Start.policyAcknowledgedBy(login)
        val dashboard = signedIn(login, password) as Activity
        check(Start.waitUntil { view<View>(dashboard, "btn_add").isShown }) { "the dashboard offers no Apply sheet; server: ${trace()}" }
        click(dashboard, "btn_add")
        Start.tap(dashboard, entry)
        return Start.next(dashboard)
    }

    /** The dashboard of a signed-in user, or the application while the dashboard is not in the build. */
    private fun signedIn(login: String, password: String): android.content.Context {
        val token = Start.sessionFor(login, password)
        Start.prepareDevice(token)
        // The app's screens ask for automatic date, time and time zone (BaseActivity).
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        val from: android.content.Context = if (StartRunner.START_CLASSES.all { present(it) }) {
            val dashboard = Start.next(Start.launch())
            check(dashboard.javaClass.simpleName == "DashboardActivity") { "the launcher opened ${dashboard.javaClass.simpleName}" }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            dashboard
        } else {
            signedInWithoutDashboard(token, login)
            Start.app
        }
        return from
    }

    /** What the login screen stores for the session (token, ids) and ZMApplication's server address. */
    private fun signedInWithoutDashboard(token: String, login: String) {
        val url = Start.server.url() + "/"
        com.ixvator.base.Constants.PROD_BASE_URL = url
        com.ixvator.base.Constants.TOKEN = token
        val me = store.first("employees") { it.get("email").asString == login }!!
        Start.prefs().edit()
            .putInt("user_emp_id", me.get("user_emp_id").asInt)
            .putInt("user_id", me.get("user_id").asInt)
            .putInt("org_id", me.get("org_id").asInt)
            .commit()
    }

    fun shows(activity: Activity, text: String, timeoutMs: Long = 8000) =
        Start.waitUntil(timeoutMs) { Start.texts(activity).any { it.contains(text) } }

    fun awaitText(activity: Activity, text: String) =
        check(shows(activity, text)) { "\"$text\" never showed; the screen shows: ${Start.texts(activity)}; server: ${trace()}" }

    fun id(name: String) = Start.app.resources.getIdentifier(name, "id", Start.app.packageName)

    fun <T : View> view(activity: Activity, name: String): T =
        activity.findViewById(id(name)) ?: error("no view $name on ${activity.javaClass.simpleName}")

    /** The last requests the server answered ("METHOD path status"), for failure messages. */
    fun trace() = Start.server.log().takeLast(6)

    fun click(activity: Activity, name: String) {
        // The app's buttons drop a second tap within a second (ViewUtils.setOnClickListener).
        Start.pass(1100)
        Start.click(view<View>(activity, name))
        Start.pass(300)
    }

    /** Taps the view [child] in row [row] of a list. */
    fun tapInRow(list: RecyclerView, row: Int, child: String) {
        check(Start.waitUntil { list.findViewHolderForAdapterPosition(row) != null }) { "the list has no row $row" }
        Start.click(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id(child)))
        Start.pass(300)
    }

    /** Opens the newest request of the group [kind] of the requests page, once it lists requests. */
    fun tapFirstRequest(screen: Activity, kind: String) {
        check(Start.waitUntil { (screen.findViewById<RecyclerView>(id("rv_approvals"))?.adapter?.itemCount ?: 0) > 0 }) { "no requests listed; server: ${trace()}" }
        val groups = view<RecyclerView>(screen, "rv_approvals")
        val group = (0 until groups.adapter!!.itemCount).firstNotNullOf { i ->
            groups.scrollToPosition(i)
            Start.pass(100)
            groups.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<android.widget.TextView>(id("tv_heading")).text.toString() == kind }
        }
        val rows = group.findViewById<RecyclerView>(id("rvData"))
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }) { "no $kind rows; server: ${trace()}" }
        Start.click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** Confirms the date picker the screen shows (its preselected day), as its OK button does. */
    fun confirmDatePicker(activity: Activity) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        check(Start.waitUntil { fm.fragments.any { it is com.google.android.material.datepicker.MaterialDatePicker<*> } }) { "no date picker" }
        val picker = fm.fragments.first { it is com.google.android.material.datepicker.MaterialDatePicker<*> }
        Start.click(picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button))
        Start.pass(300)
    }

    /** Taps [day] in the month the date picker shows, as a finger does (a range picker takes two taps). */
    fun tapInDatePicker(activity: Activity, day: java.time.LocalDate) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val utc = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        var hit: Pair<android.widget.AdapterView<*>, Int>? = null
        check(Start.waitUntil {
            val picker = fm.fragments.lastOrNull { it is com.google.android.material.datepicker.MaterialDatePicker<*> }
            hit = picker?.view?.let { grids(it) }?.firstNotNullOfOrNull { g -> (0 until g.count).firstOrNull { g.getItemAtPosition(it) == utc }?.let { g to it } }
            hit != null
        }) { "the date picker shows no $day" }
        val (grid, position) = hit!!
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.getItemIdAtPosition(position))
        Start.pass(300)
    }

    private fun grids(v: View): List<android.widget.AdapterView<*>> =
        if (v is android.widget.AdapterView<*>) listOf(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { grids(g.getChildAt(it)) } } ?: emptyList()

    /**
     * Opens the attendance calendar (AttendanceDatePicker) with the button [opener], taps [day]
     * (before today) once the calendar shows the month's days from the server, and closes it with OK.
     */
    fun tapInAttendanceCalendar(activity: Activity, opener: String, day: java.time.LocalDate) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val loads = { Start.server.log().count { it.contains("get-employee-calendar-details") } }
        val before = loads()
        click(activity, opener)
        check(Start.waitUntil { fm.fragments.any { it is com.ixvator.hrms.utils.AttendanceDatePicker } && loads() > before }) { "the calendar never loaded; server: ${trace()}" }
        val calendar = fm.fragments.first { it is com.ixvator.hrms.utils.AttendanceDatePicker }.requireView()
        if (day.month != java.time.LocalDate.now().month) {
            Start.click(calendar.findViewById<View>(id("calendar_prev_button")))
            check(Start.waitUntil { loads() > before + 1 }) { "the month before never loaded" }
        }
        Start.pass(500)
        val first = day.withDayOfMonth(1)
        val grid = calendar.findViewById<RecyclerView>(id("calendar_grid"))
        val cell = first.dayOfWeek.value % 7 + day.dayOfMonth - 1
        check(Start.waitUntil { grid.findViewHolderForAdapterPosition(cell) != null }) { "the calendar shows no $day" }
        Start.click(grid.findViewHolderForAdapterPosition(cell)!!.itemView)
        Start.pass(300)
        Start.click(calendar.findViewById<View>(id("btn_ok")))
        Start.pass(300)
    }

    /** Sets the time picker the screen shows to hour:minute and confirms it. */
    fun confirmTimePicker(activity: Activity, hour: Int, minute: Int) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        check(Start.waitUntil { fm.fragments.any { it is com.google.android.material.timepicker.MaterialTimePicker && it.isResumed } }) { "no time picker" }
        val picker = fm.fragments.last { it is com.google.android.material.timepicker.MaterialTimePicker } as com.google.android.material.timepicker.MaterialTimePicker
        picker.hour = hour
        picker.minute = minute
        Start.click(picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button))
        Start.pass(300)
    }

    /** The requests of a kind this employee made, as the server keeps them. */
    fun requests(kind: String, userId: Int): List<JsonObject> =
        store.where(kind + "_requests") { it.get("user_id").asString == userId.toString() }

    /** The message of the dialog on top, waiting for it. */
    fun dialogText(activity: Activity): List<String> {
        Start.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return Start.texts(activity) + trace()
    }

    /** [image] shows the picture of its address, loaded (not the initials it shows while that loads or when it fails). */
    fun photoShown(image: android.widget.ImageView) =
        (image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.isComplete == true
}
