package com.ixvator.hrms.feed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assume
import com.ixvator.testsupport.AppTestRunner
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the feed and survey jobs under Robolectric, the app started as Android starts it
 * (AppTestRunner). With the start chain in the build the app runs as the manifest declares it
 * (ZMApplication) and the screens are reached from the dashboard;
 * until then with a plain Application, the session left as the login screen leaves it.
 */
class FeedRunner(klass: Class<*>) : AppTestRunner(klass, injector()) {
    companion object {
        private fun injector() = appInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
            if (Feed.started) Config.Builder.defaults().build()
            else Config.Builder.defaults().setApplication(Application::class.java).build()
        }).build()
    }
}

/** The feed and survey screens as a signed-in employee reaches them, against the stand-in server. */
object Feed {
    const val DASHBOARD = "com.ixvator.hrms.activities.DashboardActivity"
    const val COMMENTS = "com.ixvator.hrms.activities.feeds.FeedCommentActivity"
    const val SURVEYS = "com.ixvator.hrms.activities.survey.SurveysNewActivity"

    val store get() = Start.server.store()

    val started get() = StartRunner.START_CLASSES.all { present(it) }

    fun present(name: String) = try {
        Class.forName(name, false, Feed::class.java.classLoader); true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Skips the test while the start chain (the dashboard and its feed tab) is not in the build. */
    fun needsDashboard() = Assume.assumeTrue("the start chain is not in the build yet", started)

    /**
     * Signs in with a saved session: the dashboard the launcher opens, or (without the start
     * chain) the application with the session and server address the login screen leaves.
     */
    fun signIn(login: String, password: String): android.content.Context {
        Start.policyAcknowledgedBy(login)
        val token = Start.sessionFor(login, password)
        Start.prepareDevice(token)
        // The app's screens ask for automatic date, time and time zone (BaseActivity).
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        if (!started) {
            com.ixvator.base.Constants.PROD_BASE_URL = Start.server.url() + "/"
            com.ixvator.base.Constants.TOKEN = token
            val me = store.first("employees") { it.get("email").asString == login }!!
            Start.prefs().edit().putInt("user_emp_id", me.get("user_emp_id").asInt)
                .putInt("user_id", me.get("user_id").asInt).putInt("org_id", me.get("org_id").asInt).commit()
            // What ZMApplication sets up for the screens: the files' address (the organisation's
            // folder on the file host, here the stand-in server) and the emoji set of the message fields.
            com.ixvator.base.Constants.PROD_FILE_BASE_URL = Start.server.url() + "/files/"
            com.ixvator.base.Constants.bucketURL = com.ixvator.base.utils.retrofit.UrlBuilder.getUrl().append(me.get("org_id").asInt).toString()
            com.vanniktech.emoji.EmojiManager.install(com.vanniktech.emoji.google.GoogleEmojiProvider())
            return Start.app
        }
        var dashboard = Start.next(Start.launch())
        // A start that asks for the log-in: signed in through the login screen as a user does.
        if (dashboard.javaClass.simpleName == "LoginActivity") {
            Start.logIn(dashboard, login, password)
            dashboard = Start.next(dashboard)
        }
        check(dashboard.javaClass.name == DASHBOARD) { "the launcher opened ${dashboard.javaClass.simpleName}" }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        return dashboard
    }

    /** A screen started from [from] by an explicit intent, as the dashboard and the engage home start it. */
    fun open(from: android.content.Context, screen: String, extras: Intent.() -> Unit = {}): Activity =
        Start.open(Intent().setClassName(from, screen).apply(extras))

    /** The dashboard's tab with this menu id, selected as a tap on the bottom navigation does. */
    fun tab(dashboard: Activity, menuId: String): Fragment {
        val nav = view<com.google.android.material.navigation.NavigationBarView>(dashboard, "nav_view")
        check(Start.waitUntil { nav.menu.findItem(id(menuId)) != null }) { "the dashboard has no tab $menuId" }
        nav.selectedItemId = id(menuId)
        Start.pass(300)
        return (dashboard as FragmentActivity).supportFragmentManager.fragments.first { it.isVisible && it.tag?.startsWith("tab_") == true }
    }

    fun shows(activity: Activity, text: String, timeoutMs: Long = 8000) =
        Start.waitUntil(timeoutMs) { Start.texts(activity).any { it.contains(text) } }

    fun awaitText(activity: Activity, text: String) =
        check(shows(activity, text)) { "\"$text\" never showed; the screen shows: ${Start.texts(activity)}; server: ${Start.server.log().takeLast(6)}" }

    fun id(name: String) = Start.app.resources.getIdentifier(name, "id", Start.app.packageName)

    fun <T : View> view(activity: Activity, name: String): T =
        activity.findViewById(id(name)) ?: error("no view $name on ${activity.javaClass.simpleName}")

    fun click(activity: Activity, name: String) {
        // The app's buttons drop a second tap within a second (ViewUtils.setOnClickListener).
        Start.pass(1100)
        Start.click(view<View>(activity, name))
        Start.pass(300)
    }

    /** The row of [list] whose texts include [text], waiting for it. */
    fun row(activity: Activity, list: RecyclerView, text: String): View {
        var found: View? = null
        check(Start.waitUntil {
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { it.contains(text) } }
            // Rows below the screen are reached as a swipe up reaches them.
            if (found == null) {
                list.scrollBy(0, 300)
                generateSequence(list.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().firstOrNull()?.scrollBy(0, 300)
            }
            found != null
        }) { "no row shows \"$text\"; the screen shows: ${Start.texts(activity)}; server: ${Start.server.log().takeLast(6)}" }
        return found!!
    }

    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v is android.widget.TextView) v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }

    fun employee(login: String): JsonObject = store.first("employees") { it.get("email").asString == login }!!
}
