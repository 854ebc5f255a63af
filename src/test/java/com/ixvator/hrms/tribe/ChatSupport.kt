package com.ixvator.hrms.tribe

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import com.ixvator.stubs.server.ChatSocketServer
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.runner.notification.RunNotifier
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs the chat jobs under Robolectric with the manifest's Application (ZMApplication); until the
 * start chain and the chat screens are in the build the tests are reported as ignored.
 */
class ChatRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if ((StartRunner.START_CLASSES + Chat.GROUP_CHAT).all { Chat.present(it) }) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }
}

/** The chat as a signed-in employee reaches it from the dashboard, against the stand-in servers. */
object Chat {
    const val GROUP_CHAT = "com.ixvator.hrms.activities.tribe.TribeGroupChatDetailActivity"
    const val PUSH_SERVICE = "com.ixvator.hrms.services.MyFirebaseMessagingService"
    const val ARJUN = "arjun.mehta@acme.example"
    const val ARJUN_PASSWORD = "Arjun@2024"
    const val MEERA = "meera.nair@acme.example"
    const val MEERA_PASSWORD = "Meera@2024"

    val store get() = Start.server.store()

    /** The chat socket stand-in, sharing the REST stand-in's store; prod_env hands out its address. */
    val socket: ChatSocketServer by lazy {
        ChatSocketServer.start(Start.server).also { System.setProperty("ixvator.socket_url", it.url()) }
    }

    fun present(name: String) = try {
        Class.forName(name, false, Chat::class.java.classLoader); true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Signs in with a saved session; the launcher opens the dashboard. */
    fun dashboard(login: String, password: String): Activity {
        Start.policyAcknowledgedBy(login)
        val token = Start.sessionFor(login, password)
        Start.prepareDevice(token)
        // The saved session as ZMApplication reads it when the app starts with it; its chat socket
        // (made when the app started, before the session was saved here) signs in with it.
        com.ixvator.base.Constants.TOKEN = token
        (Start.app as com.ixvator.hrms.ZMApplication).clearSocket()
        // The app's screens ask for automatic date, time and time zone (BaseActivity).
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        val dashboard = Start.next(Start.launch())
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        return dashboard
    }

    /** The engage home: the dashboard's chat tab, selected as a tap on the bottom navigation does. */
    fun engage(dashboard: Activity): Fragment {
        val nav = view<com.google.android.material.navigation.NavigationBarView>(dashboard, "nav_view")
        check(Start.waitUntil { nav.menu.findItem(id("navigation_tribe")) != null }) { "the dashboard has no chat tab" }
        nav.selectedItemId = id("navigation_tribe")
        Start.pass(300)
        return (dashboard as FragmentActivity).supportFragmentManager.fragments.first { it.isVisible && it.tag?.startsWith("tab_") == true }
    }

    /** Taps the row of the engage home's list [list] that shows [text] and returns the screen it opens. */
    fun openRow(dashboard: Activity, home: Fragment, list: String, text: String): Activity {
        val rv = home.requireView().findViewById<RecyclerView>(id(list))
        Start.click(row(dashboard, rv, text))
        return Start.next(dashboard)
    }

    fun row(activity: Activity, list: RecyclerView, text: String): View {
        var found: View? = null
        check(Start.waitUntil {
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { it.contains(text) } }
            found != null
        }) { "no row shows \"$text\"; the screen shows: ${Start.texts(activity)}; server: ${trace()}" }
        return found!!
    }

    /** Long-presses the message of [list] that shows [text] on its bubble (cl_chat), where a finger reaches it. */
    fun longPress(activity: Activity, list: RecyclerView, text: String) {
        val bubble = row(activity, list, text).findViewById<View>(id("cl_chat"))
        check(bubble.height > 0 && Start.reachable(bubble)) { "the bubble of \"$text\" is out of reach (${bubble.height} px high)" }
        bubble.performLongClick()
        Start.pass(300)
    }

    /** Types at the cursor, as the keyboard does. */
    fun type(field: android.widget.EditText, text: String) {
        field.text.insert(field.selectionEnd.coerceAtLeast(0), text)
        Start.pass(200)
    }

    /** The texts a row shows (its hidden views keep the texts of earlier messages). */
    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v.visibility != View.VISIBLE) return out
        if (v is android.widget.TextView) v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }

    fun shows(activity: Activity, text: String, timeoutMs: Long = 8000) =
        Start.waitUntil(timeoutMs) { Start.texts(activity).any { it.contains(text) } }

    fun awaitText(activity: Activity, text: String) =
        check(shows(activity, text)) { "\"$text\" never showed; the screen shows: ${Start.texts(activity)}; server: ${trace()}" }

    fun trace() = Start.server.log().takeLast(6) + "socket ${socket.url()} online ${socket.online()}; the app's socket: ${com.ixvator.base.Constants.PROD_SOCKET_URL}"

    fun id(name: String) = Start.app.resources.getIdentifier(name, "id", Start.app.packageName)

    fun <T : View> view(activity: Activity, name: String): T =
        activity.findViewById(id(name)) ?: error("no view $name on ${activity.javaClass.simpleName}")

    fun employeeId(login: String) = store.first("employees") { it.get("email").asString == login }!!.get("employee_id").asInt

    /** The documents a file picker hands back: content://chat.files/<name> (their bytes: registerInputStream). */
    class PickedFile : android.content.ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }

        override fun getType(uri: android.net.Uri) = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0

        companion object {
            const val AUTHORITY = "chat.files"
        }
    }

    /** Another employee on their own device: signed in to the chat socket, hearing their rooms. */
    class OtherUser(login: String, password: String) {
        val heard = CopyOnWriteArrayList<JSONObject>()
        /** The names of the socket events this user heard, in order. */
        val events = CopyOnWriteArrayList<String>()
        val employeeId = employeeId(login)
        private val client: Socket = IO.socket(socket.url(), IO.Options.builder()
            .setAuth(mapOf("token" to Start.sessionFor(login, password)))
            .setForceNew(true).setTransports(arrayOf("websocket")).build())

        init {
            client.on("auth-status") { client.emit("TRIBE_JOIN", JSONObject().put("type", 0)) }
            client.on("TRIBE_NEW_MESSAGE") { args -> heard += args[0] as JSONObject }
            for (event in listOf("NEW_GROUP", "NEW_DIRECT_CHAT")) client.on(event) { events += event }
            client.connect()
            check(Start.waitUntil { client.connected() }) { "the other user's chat never connected" }
            Start.pass(300)
        }

        /** Sends a message to the room (with the uploaded [files] named), as the chat screen's send button does. */
        fun say(roomId: Int, text: String, files: org.json.JSONArray? = null) {
            client.emit("TRIBE_NEW_MESSAGE", JSONObject().put("message", text).put("room_id", roomId).put("to", roomId)
                .put("type", 1).put("sender_id", employeeId).putOpt("files", files))
        }

        /** Answers the message [parentId] in its thread, as the reply sheet's send button does. */
        fun reply(roomId: Int, parentId: Int, text: String) {
            client.emit("REPLY_MESSAGE", JSONObject().put("message", text).put("room_id", roomId).put("to", roomId)
                .put("type", 1).put("parent_message_id", parentId).put("sender_id", employeeId))
        }

        fun close() = client.close()
    }
}
