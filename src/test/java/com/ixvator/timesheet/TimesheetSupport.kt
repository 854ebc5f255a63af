package com.ixvator.timesheet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.start.Start
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the timesheet jobs under Robolectric; without the timesheet screens they are reported as ignored. */
class TimesheetRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if (Ts.SCREENS.all { present(it) }) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }

    private fun present(name: String) = try {
        Class.forName(name, false, javaClass.classLoader); true
    } catch (e: ClassNotFoundException) {
        false
    }
}

/** The timesheet screens as a signed-in user reaches them (the dashboard's More menu), against the stand-in server. */
object Ts {
    val SCREENS = listOf(
        "com.ixvator.timesheet.activities.TimesheetActivity",
        "com.ixvator.timesheet.activities.CreateTimesheetActivity",
        "com.ixvator.timesheet.activities.TimesheetTaskDetailsActivity",
        "com.ixvator.timesheet.activities.CreateNewTimesheetTaskActivity"
    )

    val store get() = Start.server.store()

    /**
     * The launcher with a saved session of Arjun (employee 5002), then More → Timesheet.
     */
    fun myTasks(): Activity {
        val token = Start.sessionFor("arjun.mehta@acme.example", "Arjun@2024")
        Start.prepareDevice(token)
        Start.policyAcknowledgedBy("arjun.mehta@acme.example")
        // the clock check of the screens passed earlier in the session (network time on the device)
        com.ixvator.base.Constants.currentDate = java.util.Date()
        val dashboard = Start.next(Start.launch())
        check(dashboard.javaClass.simpleName == "DashboardActivity") { "the launcher opened ${dashboard.javaClass.simpleName}" }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        Start.more(dashboard)
        check(await { Start.texts(dashboard).contains("Timesheet") }) { "no Timesheet entry: ${Start.texts(dashboard)}" }
        Start.tap(dashboard, "Timesheet")
        return Start.next(dashboard).also { awaitText(it, "Barcode scanning screen") }
    }

    /** The task list opened again (as after coming back to it), for the logged times the server has now. */
    fun reopen(screen: Activity): Activity =
        Start.open(Intent(screen.intent).setClassName(Start.app, screen.javaClass.name)).also { awaitText(it, "Barcode scanning screen") }

    fun awaitText(activity: Activity, text: String) =
        check(await { texts(activity).any { it.contains(text) } }) { "\"$text\" never showed; the screen shows: ${texts(activity)}" }

    /** The texts of the screen and of every dialog showing on it. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is TextView) v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it) }
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        roots(activity).forEach { collect(it) }
        return out
    }

    /** The roots a user sees: the dialogs showing (the newest first), then the screen. */
    private fun roots(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

    /** The shown view with this id name (in the dialogs on top first, then the screen). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(activity: Activity, name: String): T {
        val id = Start.app.resources.getIdentifier(name, "id", Start.app.packageName)
        for (root in roots(activity)) find(root) { it.id == id }?.let { return it as T }
        error("no view \"$name\" is shown; the screen shows: ${Start.texts(activity)}")
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The row of the task list that shows this task name. */
    fun row(activity: Activity, task: String): View {
        val list = view<RecyclerView>(activity, "rvTaskList")
        var found: View? = null
        await {
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { r -> find(r) { it is TextView && it.text.toString() == task } != null }
            found != null
        }
        return found ?: error("no row \"$task\"; the screen shows: ${Start.texts(activity)}")
    }

    /** The text of the row's view with this id name. */
    fun rowText(row: View, name: String): String =
        row.findViewById<TextView>(Start.app.resources.getIdentifier(name, "id", Start.app.packageName)).text.toString()

    /** Taps the row or button showing this text (dialogs on top first) and lets the screen settle. */
    fun tap(activity: Activity, text: String) {
        var v: View? = roots(activity).firstNotNullOfOrNull { r -> find(r) { it is TextView && it.text?.toString()?.trim() == text } }
            ?: error("nothing shows \"$text\"; the screen shows: ${Start.texts(activity)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v?.performClick()
        Start.pass(300)
    }

    fun click(activity: Activity, name: String) {
        view<View>(activity, name).performClick()
        Start.pass(300)
    }

    /** Opens the time picker of a field with one finger tap and picks hour:minute with its OK button. */
    fun pickTime(activity: Activity, field: String, hour: Int, minute: Int) {
        com.ixvator.hrms.start.Field.tap(view<View>(activity, field))
        val picker = CommonUtils.timePicker
        check(Start.waitUntil { picker.dialog?.isShowing == true }) { "no time picker for $field" }
        picker.hour = hour
        picker.minute = minute
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        Start.pass(300)
    }

    /** Confirms the alert on top with its OK button. */
    fun confirm(activity: Activity) {
        check(await { ShadowDialog.getLatestDialog()?.isShowing == true }) { "no dialog; the screen shows: ${Start.texts(activity)}" }
        tap(activity, Start.app.getString(android.R.string.ok))
    }

    /** Hands a finished screen's result back to the screen that opened it for a result. */
    fun returnResult(opener: Activity, finished: Activity) {
        check(await { finished.isFinishing }) { "${finished.javaClass.simpleName} did not close" }
        shadowOf(opener).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        Start.pass(300)
    }

    /**
     * Lets the app run until cond holds: the main looper and its delayed work, while the app's
     * requests reach the server in real time (up to timeoutMs of real time).
     */
    fun await(timeoutMs: Long = 10000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (Start.waitUntil(200, cond)) return true
            Thread.sleep(20)
        }
        return cond()
    }

    fun logsOf(taskId: Int) = store.where("ts_logs") { it.get("TASK_ID").asInt == taskId }

    fun task(name: String): JsonObject? = store.first("ts_tasks") { it.get("TASK_NAME")?.takeIf { e -> !e.isJsonNull }?.asString == name }
}
