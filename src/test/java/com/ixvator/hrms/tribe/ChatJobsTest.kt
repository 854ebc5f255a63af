package com.ixvator.hrms.tribe

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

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

    private fun top(activity: Activity, name: String) = IntArray(2).also { Chat.view<android.view.View>(activity, name).getLocationInWindow(it) }[1]
    private fun bottom(activity: Activity, name: String) = top(activity, name) + Chat.view<android.view.View>(activity, name).height

    private fun roomId(name: String) = Chat.store.first("tribe_rooms") { it.get("ROOM_NAME").asString == name }!!.get("ROOM_ID").asInt

    @Test
    fun aGroupMessageReachesTheOtherMembersOpenChat() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val chat = Chat.openRow(dashboard, Chat.engage(dashboard), "rv_group", "General")
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            meera.say(roomId("General"), "Lunch at one?")
            Chat.awaitText(chat, "Lunch at one?")
            // Send shows its picture before a first message, and one of mute and unmute shows.
            assertTrue(Chat.view<android.widget.ImageView>(chat, "btn_send").drawable != null)
            assertEquals(1, listOf("ivMute", "ivUnmute").count { Chat.view<android.view.View>(chat, it).isShown })
            // It reads as a chat: the room's name and members above the messages, the composer below them,
            // and no second message box (the field the code only looks up).
            assertTrue(top(chat, "tvHeading") < top(chat, "rv_chat") && top(chat, "tv_no_of_member") < top(chat, "rv_chat"))
            assertTrue(bottom(chat, "rv_chat") <= top(chat, "etMessage") && bottom(chat, "relativeLayout2") > chat.window.decorView.height * 3 / 4)
            assertTrue(Start.reachable(Chat.row(chat, Chat.view(chat, "rv_chat"), "Lunch at one?")))
            assertFalse(Chat.view<android.view.View>(chat, "multi").isShown)

            // The answer names Meera: "@Mee" offers the room's members, and Meera is picked.
            val field = Chat.view<EditText>(chat, "etMessage")
            Chat.type(field, "@Mee")
            val mentions = shadowOf(Start.app).latestPopupWindow
            check(mentions?.isShowing == true) { "no member list under \"@Mee\"" }
            Start.click(Chat.row(chat, mentions.contentView as RecyclerView, "Meera Nair"))
            Chat.type(field, "On my way")
            Start.click(Chat.view(chat, "btn_send"))
            check(Start.waitUntil { meera.heard.any { it.optString("MESSAGE") == "@Meera On my way" } }) { "Meera never heard it; server: ${Chat.trace()}" }
            val heard = meera.heard.first { it.optString("MESSAGE") == "@Meera On my way" }
            assertEquals(Chat.employeeId(Chat.ARJUN), heard.getInt("CREATED_BY"))
            assertEquals(roomId("General"), heard.getInt("ROOM_ID"))
            val tagged = org.json.JSONArray(heard.getString("TAGGED_USERS"))
            assertEquals(listOf(meera.employeeId), (0 until tagged.length()).map { tagged.getJSONObject(it).getInt("employeeId") })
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
            // The other's name above the messages, the composer at the bottom below them.
            assertTrue(top(chat, "tvHeading") < top(chat, "rv_chat") && bottom(chat, "rv_chat") <= top(chat, "etMessage"))
            assertTrue(Start.reachable(Chat.view(chat, "etMessage")) && Start.reachable(Chat.view(chat, "btn_send")))
            assertFalse(Chat.view<android.view.View>(chat, "multi").isShown)
            // The conversation keeps it: it is there when the chat is opened again.
            assertTrue(Chat.store.where("tribe_messages") { it.get("ROOM_ID").asInt == room }.any { it.get("MESSAGE").asString == "Are you free at four?" })
        } finally {
            meera.close()
        }
    }

    /** Meera sends "[prefix] 1 of [count]" to "[prefix] [count] of [count]" in her direct room with Arjun, and they reach the server; the room's id. */
    private fun meeraSendsNotes(prefix: String, count: Int): Int {
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        val room = Chat.store.first("tribe_rooms") { it.get("IS_GROUP").asInt == 0 && meera.employeeId in it.getAsJsonArray("participants").map { p -> p.asInt } }!!.get("ROOM_ID").asInt
        try {
            for (i in 1..count) meera.say(room, "$prefix $i of $count")
            check(Start.waitUntil { Chat.store.where("tribe_messages") { it.get("ROOM_ID").asInt == room && !it.has("PARENT_MESSAGE_ID") && it.get("MESSAGE").asString.startsWith("$prefix ") }.size == count }) { "the notes never arrived" }
        } finally {
            meera.close()
        }
        return room
    }

    /** Arjun's direct chat with Meera, opened from his dashboard. */
    private fun arjunOpensChatWithMeera(): Activity {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        return Chat.openRow(dashboard, Chat.engage(dashboard), "rv_direct_message", "Meera Nair")
    }

    @Test
    fun aLongDirectConversationListsEachMessageOnce() {
        val room = meeraSendsNotes("Note", 15)
        val messages = { Chat.store.where("tribe_messages") { it.get("ROOM_ID").asInt == room && !it.has("PARENT_MESSAGE_ID") } }
        val chat = arjunOpensChatWithMeera()
        Chat.awaitText(chat, "Note 15 of 15")
        // Scrolled up to the first note, which asks for the page before it, and back after another app was in front.
        val list = Chat.view<RecyclerView>(chat, "rv_chat")
        repeat(3) {
            list.scrollBy(0, -3000)
            Start.pass(1000)
        }
        Chat.awaitText(chat, "Note 1 of 15")
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(chat)
        instrumentation.callActivityOnResume(chat)
        Chat.awaitText(chat, "Note 15 of 15")
        Start.pass(1000)
        assertEquals(messages().size, list.adapter!!.itemCount)
    }

    @Test
    fun anOlderPageOfAConversationIsAnnouncedToItsList() {
        val early = { m: com.google.gson.JsonObject -> m.get("MESSAGE").asString.startsWith("Early note ") }
        try {
            meeraSendsNotes("Early note", 25)
            val chat = arjunOpensChatWithMeera()
            Chat.awaitText(chat, "Early note 25 of 25")
            // The rows the list is told of (inserted less removed) as it is scrolled up to the page before.
            val list = Chat.view<RecyclerView>(chat, "rv_chat")
            val adapter = list.adapter!!
            var told = adapter.itemCount
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { told = adapter.itemCount }
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
            })
            check(Start.waitUntil(20000) { list.scrollBy(0, -3000); Start.texts(chat).any { it.contains("Early note 1 of 25") } }) { "the older page never showed" }
            Start.pass(1000)
            assertEquals(adapter.itemCount, told)
        } finally {
            Chat.store.remove("tribe_messages") { early(it) }
        }
    }

    @Test
    fun aPinnedMessageIsListedUnderPinsAndUnpinned() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val chat = Chat.openRow(dashboard, Chat.engage(dashboard), "rv_group", "General")
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            meera.say(roomId("General"), "Deploy window is at five")
            Chat.awaitText(chat, "Deploy window is at five")
        } finally {
            meera.close()
        }
        val kept = { Chat.store.first("tribe_messages") { it.get("MESSAGE").asString == "Deploy window is at five" }!! }
        Chat.longPress(chat, Chat.view(chat, "rv_chat"), "Deploy window is at five")
        Start.tap(chat, "Pin")
        check(Start.waitUntil { kept().get("IS_PINNED").asInt == 1 }) { "never pinned; server: ${Chat.trace()}" }
        check(Start.waitUntil { "Pinned" in Chat.texts(Chat.row(chat, Chat.view(chat, "rv_chat"), "Deploy window is at five")) }) { "not marked pinned" }

        shadowOf(chat).clickMenuItem(Chat.id("nav_pinned_messages"))
        Start.pass(300)
        val pins = Start.sheetView<RecyclerView>(Chat.id("rv_container"))
        Chat.longPress(chat, pins, "Deploy window is at five")
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(Chat.id("nav_unpin"), 0)
        check(Start.waitUntil { kept().get("IS_PINNED").asInt == 0 }) { "never unpinned; server: ${Chat.trace()}" }
        Chat.awaitText(chat, Start.app.getString(com.ixvator.hrms.R.string.data_not_found_dynamic, Start.app.getString(com.ixvator.hrms.R.string.pinned_messages)))
    }

    @Test
    fun aFileSentInAGroupReachesTheOtherMember() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val chat = Chat.openRow(dashboard, Chat.engage(dashboard), "rv_group", "General")
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            // The agenda, picked in the system's file picker.
            shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
            Robolectric.setupContentProvider(Chat.PickedFile::class.java, Chat.PickedFile.AUTHORITY)
            val agenda = android.net.Uri.parse("content://${Chat.PickedFile.AUTHORITY}/agenda.txt")
            shadowOf(Start.app.contentResolver).registerInputStream(agenda, java.io.ByteArrayInputStream("1. Release\n".toByteArray()))
            Start.click(Chat.view(chat, "btn_attachment"))
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
            val picker = shadowOf(chat).nextStartedActivityForResult ?: error("no file picker opened")
            shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(agenda))
            check(Start.waitUntil { Chat.store.first("tribe_files") { it.get("ORIGINAL_NAME").asString == "agenda.txt" } != null }) { "never uploaded; server: ${Chat.trace()}" }
            Start.pass(500)
            Start.click(Chat.view(chat, "btn_send"))

            check(Start.waitUntil { meera.heard.any { it.optJSONArray("FILES")?.length() == 1 } }) { "Meera never got it; server: ${Chat.trace()}" }
            val file = meera.heard.first { it.optJSONArray("FILES")?.length() == 1 }.getJSONArray("FILES").getJSONObject(0)
            assertEquals("agenda.txt", file.getString("ORIGINAL_NAME"))
            assertEquals(file.getString("FILE_NAME"), Chat.store.first("tribe_files") { it.get("ORIGINAL_NAME").asString == "agenda.txt" }!!.get("FILE_NAME").asString)
            // Opened from the chat, the file downloads from the address the app gave it (the file host's tribe folder) as sent.
            assertEquals("1. Release\n", java.net.URL(file.getString("FILE_PATH")).readText())
            // His row of one file shows no arrow to scroll its files, nor does the message atop its reply sheet.
            val shown = { row: android.view.View -> listOf("rvFiles", "ivLeft", "ivRight").filter { row.findViewById<android.view.View>(Chat.id(it)).isShown } }
            assertEquals(listOf("rvFiles"), shown(Chat.row(chat, Chat.view(chat, "rv_chat"), "agenda.txt")))
            Chat.longPress(chat, Chat.view(chat, "rv_chat"), "agenda.txt")
            Start.tap(chat, "Reply")
            Start.pass(300)
            assertEquals(listOf("rvFiles"), shown(Start.sheetView(Chat.id("parentMessage"))))
            // Meera answers with four files: the row's › moves its strip of files sideways.
            ShadowDialog.getLatestDialog().dismiss()
            val named = org.json.JSONObject().put("FILE_NAME", file.getString("FILE_NAME")).put("filePath", file.getString("FILE_PATH"))
            meera.say(roomId("General"), "Four copies", org.json.JSONArray(List(4) { named }))
            Chat.awaitText(chat, "Four copies")
            val four = Chat.row(chat, Chat.view(chat, "rv_chat"), "Four copies")
            Start.click(four.findViewById(Chat.id("ivRight")))
            Start.pass(1000)
            assertTrue(four.findViewById<RecyclerView>(Chat.id("rvFiles")).computeHorizontalScrollOffset() > 0)
        } finally {
            meera.close()
        }
    }

    @Test
    fun aMessageIsSharedToAnotherChat() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        check(Start.waitUntil { com.ixvator.base.Constants.EMPLOYEES.size > 1 }) { "the directory never loaded; server: ${Chat.trace()}" }
        val chat = Chat.openRow(dashboard, home, "rv_group", "General")
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            meera.say(roomId("General"), "Slides for Friday are up")
            Chat.awaitText(chat, "Slides for Friday are up")
            // Shared back to Meera, in their direct conversation.
            Chat.longPress(chat, Chat.view(chat, "rv_chat"), "Slides for Friday are up")
            Start.tap(chat, "Share")
            Start.pass(300)
            Start.click(Start.sheetView<com.google.android.material.textfield.TextInputLayout>(Chat.id("ti_share_with")).editText!!)
            Start.click(Chat.row(chat, Start.sheetView(Chat.id("rv_direct_message")), "Meera"))
            Start.pass(300)
            Start.click(Start.sheetView(Chat.id("btn_share")))

            val direct = Chat.store.first("tribe_rooms") { it.get("IS_GROUP").asInt == 0 && meera.employeeId in it.getAsJsonArray("participants").map { p -> p.asInt } }!!.get("ROOM_ID").asInt
            check(Start.waitUntil { meera.heard.any { it.optInt("IS_SHARED") == 1 } }) { "Meera never got it; server: ${Chat.trace()}" }
            val shared = meera.heard.first { it.optInt("IS_SHARED") == 1 }
            assertEquals(direct, shared.getInt("ROOM_ID"))
            assertEquals("Slides for Friday are up", shared.getString("SHARED_MESSAGE"))
        } finally {
            meera.close()
        }
    }

    @Test
    fun aNewDirectConversationStartsWithoutAnEmptyMessage() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        check(Start.waitUntil { com.ixvator.base.Constants.EMPLOYEES.size > 1 }) { "the directory never loaded; server: ${Chat.trace()}" }
        Start.click(home.requireView().findViewById(Chat.id("iv_add_direct")))
        val pick = Start.next(dashboard)
        Start.click(Chat.row(pick, Chat.view(pick, "rv_members"), "Kavya"))

        check(Start.waitUntil { pick.isFinishing }) { "no conversation started; server: ${Chat.trace()}" }
        shadowOf(dashboard).receiveResult(pick.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        val chat = Start.next(dashboard)
        Chat.awaitText(chat, "Kavya")
        Start.pass(500)
        val kavya = Chat.employeeId("kavya.iyer@acme.example")
        val room = Chat.store.first("tribe_rooms") { it.get("IS_GROUP").asInt == 0 && kavya in it.getAsJsonArray("participants").map { p -> p.asInt } }!!
        assertTrue(Chat.store.where("tribe_messages") { it.get("ROOM_ID").asInt == room.get("ROOM_ID").asInt }.isEmpty())
    }

    @Test
    fun aGroupsMembersAreListed() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val chat = Chat.openRow(dashboard, Chat.engage(dashboard), "rv_group", "General")
        val count = Chat.view<android.widget.TextView>(chat, "tv_no_of_member")
        check(Start.waitUntil { count.text.contains("3") }) { "the member count shows \"${count.text}\"" }
        Start.click(count)
        Chat.row(chat, Start.sheetView(Chat.id("rv_members")), "Meera")
        Chat.row(chat, Start.sheetView(Chat.id("rv_members")), "Kavya")
    }

    @Test
    fun aNewGroupIsKeptWithItsMembersAndTheyHearOfIt() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        // The form offers the employee directory the app keeps; the first visit loads it.
        Start.click(home.requireView().findViewById<android.view.View>(Chat.id("iv_add_group")))
        Start.next(dashboard).also { first ->
            check(Start.waitUntil { com.ixvator.base.Constants.EMPLOYEES.size > 1 }) { "the directory never loaded; server: ${Chat.trace()}" }
            first.finish()
        }
        Start.click(home.requireView().findViewById<android.view.View>(Chat.id("iv_add_group")))
        val form = Start.next(dashboard)
        val meera = Chat.OtherUser(Chat.MEERA, Chat.MEERA_PASSWORD)
        try {
            Chat.view<com.google.android.material.textfield.TextInputLayout>(form, "etGroupName").editText!!.setText("Design review")
            Chat.view<com.google.android.material.textfield.TextInputLayout>(form, "et_description").editText!!.setText("Reviews of the new screens")
            Start.click(Chat.view<android.view.View>(form, "btn_submit"))
            val members = Start.sheetView<androidx.recyclerview.widget.RecyclerView>(Chat.id("rv_members"))
            Start.click(Chat.row(form, members, "Meera"))
            // The sheet dragged up, to its action row.
            (ShadowDialog.getLatestDialog() as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            Start.pass(500)
            Start.click(Start.sheetView<android.view.View>(Chat.id("btn_submit")))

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
    fun aNewGroupKeepsItsDescription() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        Start.click(home.requireView().findViewById<android.view.View>(Chat.id("iv_add_group")))
        val form = Start.next(dashboard)
        Chat.view<com.google.android.material.textfield.TextInputLayout>(form, "etGroupName").editText!!.setText("Payroll questions")
        Chat.view<com.google.android.material.textfield.TextInputLayout>(form, "et_description").editText!!.setText("Where payslip doubts go")
        Start.click(Chat.view<android.view.View>(form, "btn_submit"))
        val members = Start.sheetView<androidx.recyclerview.widget.RecyclerView>(Chat.id("rv_members"))
        Start.click(Chat.row(form, members, "Meera"))
        (ShadowDialog.getLatestDialog() as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        Start.pass(500)
        Start.click(Start.sheetView<android.view.View>(Chat.id("btn_submit")))

        check(Start.waitUntil { Chat.store.first("tribe_rooms") { it.get("ROOM_NAME").asString == "Payroll questions" } != null }) { "no group; server: ${Chat.trace()}" }
        val room = Chat.store.first("tribe_rooms") { it.get("ROOM_NAME").asString == "Payroll questions" }!!
        assertEquals("Where payslip doubts go", room.get("ROOM_DESCRIPTION").asString)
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
        Start.click(Chat.engage(dashboard).requireView().findViewById<android.view.View>(Chat.id("tvThread")))
        val threads = Start.next(dashboard)
        Chat.awaitText(threads, "Release notes draft is up")
        Chat.awaitText(threads, "Reading it now")
        assertTrue(Start.texts(threads).toString(), "Pinned" !in Start.texts(threads))
    }

    @Test
    fun aGroupFoundInTheSearchOpensItsChat() {
        val dashboard = Chat.dashboard(Chat.ARJUN, Chat.ARJUN_PASSWORD)
        val home = Chat.engage(dashboard)
        Chat.row(dashboard, home.requireView().findViewById(Chat.id("rv_group")), "General")
        Start.click(home.requireView().findViewById<android.view.View>(Chat.id("etSearch")))
        val search = Start.next(dashboard)
        Start.click(Chat.row(search, Chat.view(search, "rv_group"), "General"))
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
