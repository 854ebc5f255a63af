package com.ixvator.hrms.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixvator.stubs.server.StubServer
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Runs the start-chain tests under Robolectric with the manifest's Application (ZMApplication).
 * While the start chain is not yet part of the build (build-includes/hrms-start.txt), its tests
 * are reported as ignored instead of failing on a missing Application class.
 */
class StartRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if (START_CLASSES.all { present(it) }) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }

    private fun present(name: String) = try {
        Class.forName(name, false, javaClass.classLoader); true
    } catch (e: ClassNotFoundException) {
        false
    }

    companion object {
        val START_CLASSES = listOf(
            "com.ixvator.hrms.ZMApplication",
            "com.ixvator.hrms.activities.SplashActivity",
            "com.ixvator.hrms.activities.LoginActivity",
            "com.ixvator.hrms.activities.DashboardActivity"
        )
    }
}

/** The launcher, followed screen by screen as a user sees it, against the stand-in server. */
object Start {
    /** One server for the JVM: ZMApplication reads its address from Remote Config at every start. */
    val server: StubServer by lazy { StubServer.start().useForApp() }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The device as the app expects it: online, location granted and on, network time and time zone on
     * (the clock check asks the time server stand-in; the clock reads the real time from the process's start,
     * AppTestEnvironment), optionally a saved session.
     */
    fun prepareDevice(token: String? = null) {
        server.url()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        val locations = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        // Android sets it on every device; the app's HTTP clients send it.
        if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        online()
        if (token != null) {
            app.getSharedPreferences("ZMApp", 0).edit().putString("token", token).commit()
            // The app was created before the test saved the session: what ZMApplication.onCreate reads at a process start.
            com.ixvator.base.Constants.TOKEN = token
        }
    }

    /** The device is online (a network with internet): screens that check it load from the server only then. */
    fun online() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The dashboard's More tab, opened once the menus the server sends are in (the tab lists them as they were when it opened). */
    fun more(dashboard: Activity) {
        check(waitUntil { dashboard.findViewById<View>(com.ixvator.hrms.R.id.shimmer_view_container).visibility != View.VISIBLE }) { "the dashboard's menus never came" }
        dashboard.findViewById<View>(com.ixvator.hrms.R.id.navigation_more).performClick()
    }

    /** The user acknowledged the company policy earlier: no acknowledgement sheet over the dashboard. */
    fun policyAcknowledgedBy(login: String) {
        val me = server.store().first("employees") { it.get("email").asString == login }!!
        server.store().insert("policy_acks", com.ixvator.stubs.server.Json.obj("user_id", me.get("user_id").asInt, "POLICY_ID", 1, "IS_ACKNOWLEDGED", 1))
    }

    /** A session as the server makes it at log-in, for starts "with a saved token". */
    fun sessionFor(login: String, password: String): String {
        val c = java.net.URL(server.url() + "/user/login").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"username":"$login","password":"$password"}""".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    /** The manifest's launcher activity, started as the home screen starts it. */
    fun launch(): Activity {
        // The user opens the launcher once the app's process has applied its Remote Config (the server addresses).
        check(waitUntil { com.ixvator.base.Constants.PROD_BASE_URL.startsWith(server.url()) }) { "the app never applied its Remote Config" }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        val intent = Intent(main).setClassName(app, info.name)
        return open(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Lets the app run (main thread, its delayed work and the server's answers) until cond holds
     * or timeoutMs of app time passed.
     */
    fun waitUntil(timeoutMs: Long = 8000, cond: () -> Boolean): Boolean {
        if (pass(timeoutMs, cond)) return true
        // The app's other threads and the server take real time, which a busy machine stretches:
        // they get some more of it, without moving the app's clock.
        val end = System.nanoTime() + 10_000_000_000L
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /** Lets timeoutMs of app time pass (or less, once cond holds). */
    fun pass(timeoutMs: Long, cond: () -> Boolean = { false }): Boolean {
        var spent = 0L
        while (spent < timeoutMs) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            spent += 100
        }
        return cond()
    }

    /** The next screen the given one opened (waiting for it), started as Android would. */
    fun next(from: Activity, timeoutMs: Long = 8000): Activity {
        var intent: Intent? = null
        waitUntil(timeoutMs) { intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity; intent != null }
        return open(intent ?: error("${from.javaClass.simpleName} opened no screen; it shows: ${texts(from)}"))
    }

    /** Texts of the visible views of the activity and of the dialog on top of it. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        topDialog()?.window?.decorView?.let { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView) {
            val t = v.text?.toString()?.trim()
            if (!t.isNullOrEmpty()) out.add(t)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /**
     * Taps a control as a finger does on the phone's screen: it must be shown, with its centre drawn (not cut off by
     * a parent of fixed size, nor of zero size), within its window, or else inside a view that scrolls it into view
     * (performClick alone would reach views no finger can).
     */
    fun click(v: View) {
        check(reachable(v)) {
            val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
            val xy = IntArray(2).also { v.getLocationInWindow(it) }
            "$name is out of reach (shown ${v.isShown}, ${v.width}x${v.height} at ${xy[0]},${xy[1]} in a ${v.rootView.width}x${v.rootView.height} window)"
        }
        v.performClick()
    }

    fun reachable(v: View): Boolean {
        // Shown and of some size (a view of zero size is drawn nowhere).
        if (!v.isShown || v.width == 0 || v.height == 0) return false
        val root = v.rootView
        val h = root.height
        val w = root.width
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        val x = xy[0] + v.width / 2
        val y = xy[1] + v.height / 2
        // Its centre drawn, or where it is cut off: by the window, or by the part of it (or of its nearest ancestor)
        // that is drawn, as a parent of fixed size or a scrolled view leaves it.
        val r = android.graphics.Rect()
        var p = v
        while (!p.getGlobalVisibleRect(r) && p.parent is View) p = p.parent as View
        val below = y >= h || y < r.top || y >= r.bottom
        val beside = x >= w || x < 0 || x < r.left || x >= r.right
        // Only a scrolling ancestor that lies in the window and scrolls that way brings it in.
        return (!below || scrolls(v, h, w, true)) && (!beside || scrolls(v, h, w, false))
    }

    private fun scrolls(v: View, h: Int, w: Int, down: Boolean): Boolean {
        var p = v.parent
        while (p is View) {
            val xy = IntArray(2)
            p.getLocationInWindow(xy)
            val inWindow = xy[1] < h && xy[0] < w && xy[1] + p.height <= h + 2 && xy[0] + p.width <= w + 2 && p.width > 0 && p.height > 0
            val scroller = if (down) p is android.widget.ScrollView || p is androidx.core.widget.NestedScrollView || p is android.widget.AbsListView ||
                    (p is androidx.recyclerview.widget.RecyclerView && p.layoutManager?.canScrollVertically() == true)
                else p is android.widget.HorizontalScrollView || p is androidx.viewpager.widget.ViewPager || p is androidx.viewpager2.widget.ViewPager2 ||
                    (p is androidx.recyclerview.widget.RecyclerView && p.layoutManager?.canScrollHorizontally() == true)
            if (scroller && inWindow) return true
            p = p.parent
        }
        return false
    }

    /** Taps the row or button that shows this text (in the activity or the dialog on top). */
    fun tap(activity: Activity, text: String) {
        val roots = listOfNotNull(
            topDialog()?.window?.decorView,
            activity.window.decorView
        )
        for (root in roots) {
            var v: View? = find(root, text) ?: continue
            while (v != null && !v.isClickable) v = v.parent as? View
            if (v != null) {
                click(v)
                return
            }
        }
        error("nothing shows \"$text\"; the screen shows: ${texts(activity)}")
    }

    /** The shown text view under [v] that reads [text], or null. */
    fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text?.toString()?.trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Logs in through the login screen's sheet as a user does. */
    fun logIn(login: Activity, user: String, password: String) {
        click(login.findViewById(com.ixvator.hrms.R.id.btn_login))
        pass(300)
        sheetView<com.google.android.material.textfield.TextInputLayout>(com.ixvator.hrms.R.id.et_email).editText!!.setText(user)
        sheetView<android.widget.EditText>(com.ixvator.hrms.R.id.et_password).setText(password)
        click(sheetView(com.ixvator.hrms.R.id.btn_login))
    }

    fun prefs() = app.getSharedPreferences("ZMApp", 0)

    /** A view of the dialog on top (the app's bottom sheets). */
    fun <T : View> sheetView(id: Int): T =
        (topDialog() ?: ShadowDialog.getLatestDialog())!!.findViewById(id) ?: error("no view ${app.resources.getResourceEntryName(id)} in the sheet")

    /** The message reads in the open sheet's window, drawn over the sheet (not on the screen under it, nor below the sheet's elevation). */
    fun seenOverTheSheet(message: String) {
        var sheet: android.app.Dialog? = null
        var shown: View? = null
        check(waitUntil {
            sheet = ShadowDialog.getShownDialogs().lastOrNull { it is com.google.android.material.bottomsheet.BottomSheetDialog && it.isShowing }
            shown = sheet?.window?.decorView?.let { find(it, message) }
            shown != null
        }) { "\"$message\" is not over the sheet" }
        val sheetLine = generateSequence(sheet!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)) { it.parent as? View }.toList()
        val bar = generateSequence(shown) { it.parent as? View }.first { (it.parent as? View) in sheetLine }
        org.junit.Assert.assertTrue("\"$message\" is under the sheet", bar.z >= sheetLine.first { it.parent === bar.parent }.z)
    }

    /** The dialog on top: the last shown that still shows (a progress dialog closed after it is not). */
    private fun topDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
}
