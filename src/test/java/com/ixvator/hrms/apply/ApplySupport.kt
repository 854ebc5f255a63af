package com.ixvator.hrms.apply

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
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
    fun open(screen: String, login: String, password: String, extras: Intent.() -> Unit = {}): Activity {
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
        return Start.open(Intent().setClassName(from, screen).apply(extras))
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
        view<View>(activity, name).performClick()
        Start.pass(300)
    }

    /** Picks the entry at [position] of a dropdown, as a tap on it does. */
    fun pick(activity: Activity, name: String, position: Int) {
        val dropdown = view<AutoCompleteTextView>(activity, name)
        check(Start.waitUntil { dropdown.adapter != null && dropdown.adapter.count > position }) { "$name offers nothing; server: ${trace()}" }
        dropdown.setText(dropdown.adapter.getItem(position).toString(), false)
        dropdown.onItemClickListener?.onItemClick(null, dropdown, position, position.toLong())
    }

    /** Taps the view [child] in row [row] of a list. */
    fun tapInRow(list: RecyclerView, row: Int, child: String) {
        check(Start.waitUntil { list.findViewHolderForAdapterPosition(row) != null }) { "the list has no row $row" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id(child)).performClick()
        Start.pass(300)
    }

    /** Confirms the date picker the screen shows (its preselected day), as its OK button does. */
    fun confirmDatePicker(activity: Activity) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        check(Start.waitUntil { fm.fragments.any { it is com.google.android.material.datepicker.MaterialDatePicker<*> } }) { "no date picker" }
        val picker = fm.fragments.first { it is com.google.android.material.datepicker.MaterialDatePicker<*> }
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        Start.pass(300)
    }

    /** Sets the time picker the screen shows to hour:minute and confirms it. */
    fun confirmTimePicker(activity: Activity, hour: Int, minute: Int) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        check(Start.waitUntil { fm.fragments.any { it is com.google.android.material.timepicker.MaterialTimePicker && it.isResumed } }) { "no time picker" }
        val picker = fm.fragments.last { it is com.google.android.material.timepicker.MaterialTimePicker } as com.google.android.material.timepicker.MaterialTimePicker
        picker.hour = hour
        picker.minute = minute
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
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
}
