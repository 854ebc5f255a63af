package com.ixvator.hrms.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.ixvator.base.pojo.fcm.UpdateFCMRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SharePrefConstant
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.tribe.TribeDirectMessageDetailActivity
import com.ixvator.hrms.activities.tribe.TribeGroupChatDetailActivity
import com.ixvator.hrms.utils.NotificationHelper
import io.reactivex.schedulers.Schedulers

/**
 * Push messages. A chat message (its data carries the message's room_id) is shown as the room's
 * notification, posted with the room id as its id so that opening the chat cancels it; the lines
 * of a room's unread messages are kept in hashMap under the room id until the chat is opened.
 * Tapping it opens the group chat or the direct message. Any other message is shown through
 * NotificationHelper. A new token is stored and sent to the server.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MySharedPrefrences.setKey(applicationContext, SharePrefConstant.FCM_TOKEN, token)
        // Only a signed-in user has a server session to send the token to.
        if (MySharedPrefrences.getIntegerKey(applicationContext, "user_emp_id") <= 0) return
        MyRetrofit.getRetrofit(applicationContext)?.updateFcmToken(
            UpdateFCMRequest(token, CommonUtils.getUniqueDeviceId(applicationContext), "${Build.MANUFACTURER} ${Build.MODEL}")
        )?.subscribeOn(Schedulers.io())?.subscribe({}, { CommonUtils.Log(TAG, it.message) })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        val roomId = (data["room_id"] ?: data["ROOM_ID"])?.toIntOrNull()
        if (roomId == null) {
            val title = message.notification?.title ?: data["title"] ?: getString(R.string.app_name)
            val body = message.notification?.body ?: data["body"] ?: data["message"] ?: return
            NotificationHelper.createNotification(applicationContext, title, body)
            return
        }
        // A user's own messages, relayed back to their other devices, are not announced.
        val senderId = (data["sender_id"] ?: data["CREATED_BY"])?.toIntOrNull()
        if (senderId != null && senderId == MySharedPrefrences.getIntegerKey(applicationContext, "user_emp_id")) return
        showChatNotification(applicationContext, roomId, data)
    }

    private fun showChatNotification(context: Context, roomId: Int, data: Map<String, String>) {
        val senderName = data["sender_name"] ?: ""
        val text = data["message"] ?: data["MESSAGE"] ?: ""
        val isGroup = data["is_group"] == "1" || isGroupRoom(data["tribe_room"])
        val title = if (isGroup) data["room_name"] ?: senderName else senderName
        val lines = hashMap.getOrPut(roomId.toString()) { ArrayList() }
        lines.add(if (isGroup && senderName.isNotEmpty()) "$senderName: $text" else text)

        val intent = Intent(
            context,
            if (isGroup) TribeGroupChatDetailActivity::class.java else TribeDirectMessageDetailActivity::class.java
        ).apply {
            putExtra("title", title)
            putExtra("room_id", roomId)
            putExtra("isOpenedFirst", true)
            if (!isGroup) data["sender_id"]?.toIntOrNull()?.let { putExtra("user_emp_id", it) }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            context, roomId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val style = NotificationCompat.InboxStyle().setBigContentTitle(title)
        lines.takeLast(MAX_LINES).forEach { style.addLine(it) }
        createChannel(context)
        val notification = NotificationCompat.Builder(context, Constants.CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(lines.last())
            .setNumber(lines.size)
            .setStyle(style)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(roomId, notification)
        } catch (e: SecurityException) {
            // Notifications not permitted on this device.
            CommonUtils.Log(TAG, e.message)
        }
    }

    private fun isGroupRoom(room: String?): Boolean = try {
        room != null && JsonParser.parseString(room).asJsonObject.get("IS_GROUP")?.asInt == 1
    } catch (e: Exception) {
        false
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMessaging"
        private const val MAX_LINES = 6

        /** The notification lines of each room's unread messages, by room id; a chat clears its room's on opening. */
        val hashMap: HashMap<String, ArrayList<String>> = HashMap()
    }
}
