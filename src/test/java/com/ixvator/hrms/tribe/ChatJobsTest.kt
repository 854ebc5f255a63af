package com.ixvator.hrms.tribe

import android.app.NotificationManager
import android.content.Context
import android.widget.EditText
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat (dashboard's engage tab): group chats and direct messages between two employees, each
 * on their own device (the app, and a second socket client), through the chat socket stand-in,
 * and the push message of a chat that is not open.
 */
@RunWith(ChatRunner::class)
@Config(sdk = [35])
class ChatJobsTest {

    companion object {
        /** Both servers run before the app is created: ZMApplication reads their addresses at start. */
        @JvmStatic
        @BeforeClass
        fun startServers() {
            Chat.socket
        }
    }

    private fun roomId(name: String) = Chat.store.first("tribe_rooms") { it.get("ROOM_NAME").asString == name }!!.get("ROOM_ID").asInt

    @Test
    fun aGroupMessageReachesTheOtherMembersOpenChat() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val chat = Chat.openRow(dashboard, Chat.engage(dashboard), "rv_group", "General")
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            meera.say(roomId("General"), "Lunch at one?")
            Chat.awaitText(chat, "Lunch at one?")

            Chat.view<EditText>(chat, "etMessage").setText("On my way")
            Chat.view<android.view.View>(chat, "btn_send").performClick()
            check(Start.waitUntil { meera.heard.any { it.optString("MESSAGE") == "On my way" } }) { "Meera never heard it; server: ${Chat.trace()}" }
            val heard = meera.heard.first { it.optString("MESSAGE") == "On my way" }
            assertEquals(Chat.employeeId(Chat.ARJUN), heard.getInt("CREATED_BY"))
            assertEquals(roomId("General"), heard.getInt("ROOM_ID"))
        } finally {
            meera.close()
        }
    }

    @Test
    fun aDirectMessageReachesTheOpenConversation() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val chat = Chat.openRow(dashboard, Chat.engage(dashboard), "rv_direct_message", "Meera Nair")
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            val room = Chat.store.first("tribe_rooms") { it.get("IS_GROUP").asInt == 0 }!!.get("ROOM_ID").asInt
            meera.say(room, "Are you free at four?")
            Chat.awaitText(chat, "Are you free at four?")
            // The conversation keeps it: it is there when the chat is opened again.
            assertTrue(Chat.store.where("tribe_messages") { it.get("ROOM_ID").asInt == room }.any { it.get("MESSAGE").asString == "Are you free at four?" })
        } finally {
            meera.close()
        }
    }

    @Test
    fun aNewGroupIsKeptWithItsMembersAndTheyHearOfIt() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        // The form offers the employee directory the app keeps; the first visit loads it.
        home.requireView().findViewById<android.view.View>(Chat.id("iv_add_group")).performClick()
        Start.next(dashboard).also { first ->
            check(Start.waitUntil { com.ixvator.base.Constants.EMPLOYEES.size > 1 }) { "the directory never loaded; server: ${Chat.trace()}" }
            first.finish()
        }
        home.requireView().findViewById<android.view.View>(Chat.id("iv_add_group")).performClick()
        val form = Start.next(dashboard)
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            Chat.view<com.google.android.material.textfield.TextInputLayout>(form, "etGroupName").editText!!.setText("Design review")
            Chat.view<com.google.android.material.textfield.TextInputLayout>(form, "et_description").editText!!.setText("Reviews of the new screens")
            Chat.view<android.view.View>(form, "btn_submit").performClick()
            val members = Start.sheetView<androidx.recyclerview.widget.RecyclerView>(Chat.id("rv_members"))
            Chat.row(form, members, "Meera").performClick()
            Start.sheetView<android.view.View>(Chat.id("btn_submit")).performClick()

            check(Start.waitUntil { Chat.store.first("tribe_rooms") { it.get("ROOM_NAME").asString == "Design review" } != null }) { "no group; server: ${Chat.trace()}" }
            val room = Chat.store.first("tribe_rooms") { it.get("ROOM_NAME").asString == "Design review" }!!
            assertEquals(setOf(Chat.employeeId(Chat.ARJUN), meera.employeeId), room.getAsJsonArray("participants").map { it.asInt }.toSet())
            assertEquals(1, room.get("IS_GROUP").asInt)
            assertTrue(Start.waitUntil { "NEW_GROUP" in meera.events })
        } finally {
            meera.close()
        }
    }

    @Test
    fun aReplyToMyMessageIsListedInMyThreads() {
        val general = roomId("General")
        val arjunElsewhere = Chat.OtherUser(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            arjunElsewhere.say(general, "Release notes draft is up")
            check(Start.waitUntil { meera.heard.any { it.optString("MESSAGE") == "Release notes draft is up" } }) { "the message never went out" }
            meera.reply(general, meera.heard.first { it.optString("MESSAGE") == "Release notes draft is up" }.getInt("ID"), "Reading it now")
            check(Start.waitUntil { Chat.store.where("tribe_messages") { it.get("MESSAGE").asString == "Reading it now" }.isNotEmpty() })
        } finally {
            arjunElsewhere.close()
            meera.close()
        }
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        Chat.engage(dashboard).requireView().findViewById<android.view.View>(Chat.id("tvThread")).performClick()
        val threads = Start.next(dashboard)
        Chat.awaitText(threads, "Release notes draft is up")
        Chat.awaitText(threads, "Reading it now")
    }

    @Test
    fun aGroupFoundInTheSearchOpensItsChat() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        Chat.row(dashboard, home.requireView().findViewById(Chat.id("rv_group")), "General")
        home.requireView().findViewById<android.view.View>(Chat.id("etSearch")).performClick()
        val search = Start.next(dashboard)
        Chat.row(search, Chat.view(search, "rv_group"), "General").performClick()
        val chat = Start.next(search)
        assertEquals(Chat.GROUP_CHAT, chat.javaClass.name)
        Chat.awaitText(chat, "General")
    }

    @Test
    fun aPushMessageShowsTheRoomUntilItsChatIsOpened() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val room = roomId("General")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.setupService(Class.forName(Chat.PUSH_SERVICE) as Class<FirebaseMessagingService>)
        service.onMessageReceived(RemoteMessage.Builder("app").addData("room_id", room.toString())
            .addData("room_name", "General").addData("is_group", "1").addData("sender_id", Chat.employeeId(Chat.MEERA).toString())
            .addData("sender_name", "Meera").addData("message", "Stand-up moved to ten").build())

        val notifications = Start.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(notifications).getNotification(room)
        assertEquals("General", shown.extras.getString("android.title"))
        assertEquals("Meera: Stand-up moved to ten", shown.extras.getCharSequence("android.text").toString())

        // Opening the room's chat clears its notification.
        Chat.openRow(dashboard, Chat.engage(dashboard), "rv_group", "General")
        assertTrue(Start.waitUntil { shadowOf(notifications).getNotification(room) == null })
    }
}
