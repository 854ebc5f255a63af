/*
 * Opens a socket.io connection authenticated with Constants.TOKEN to a dev or production host
 * chosen by the build type, and passes its chat events on to registered SocketListener objects.
 * Either constructor builds the socket and calls init, which registers handlers for connection,
 * auth and chat events, plus a transport hook that adds the token header; connect then opens the
 * link. On auth success, connect errors, new groups and new direct chats, the handlers also emit
 * join requests back to the server, the last two only for rooms that list the stored user id. The
 * remaining methods pass straight through to the socket or edit the listener list.
 */
package com.ixvator.hrms.utils

import android.content.Context

import com.google.gson.JsonObject
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.interfaces.SocketListener

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class MyCustomSocket {
    companion object {
        const val TAG = "SOCKET"
        const val NEW_MESSAGE = "TRIBE_NEW_MESSAGE"
        const val NEW_ROOM = "NEW_GROUP"
        const val MESSAGE_READ = "MESSAGE_READ"
        const val ON_REPLY = "REPLY_MESSAGE"
        const val EDIT_MESSAGE = "EDIT_MESSAGE"
        const val ADD_MEMBERS = "ADD_MEMBERS"
        const val REMOVE_MEMBER = "REMOVE_MEMBER"
        const val JOIN_ROOM = "JOIN_ROOM"
        const val NEW_DIRECT_CHAT = "NEW_DIRECT_CHAT"

        const val USER_CONNECTED="USER_CONNECTED"
        const val USER_DISCONNECTED="USER_DISCONNECTED"
        const val ACTIVE_USERS_LIST="ACTIVE_USERS_LIST"
    }

    /**
     * Copy-on-write, so listeners may be added or removed while socket event threads iterate; each
     * loop walks a snapshot.
     */
    private val listners: MutableList<SocketListener> = CopyOnWriteArrayList()
    private var mSocket: Socket? = null
    private lateinit var mContext: Context

    constructor(context: Context) {
        this.mContext = context

        val map: MutableMap<String, String> = HashMap()
        map["token"] = Constants.TOKEN

        // The auth map is sent in the connection handshake; the host is picked by
        // Constants.buildType.
        val options = IO.Options.builder().setAuth(map).build()
        mSocket = IO.socket(
            if (Constants.buildType == Constants.BuildTypeEnum.DEV)
                "https://admin.dev-host.example:3001"
            else
                "https://www.prod-host.example:3001",
            options
        )
        init()
    }

    constructor(context: Context, listner: SocketListener) {
        this.mContext = context
        listners.add(listner)

        // build auth
        val map: MutableMap<String, String> = HashMap()
        map["token"] = Constants.TOKEN

        // build options
        val options = IO.Options()
        // forceNew makes the client build a fresh connection manager instead of reusing one cached
        // for the same host.
        options.forceNew = true
        options.auth = map


        mSocket = IO.socket(if (Constants.buildType == Constants.BuildTypeEnum.DEV) "https://admin.dev-host.example:3001" else "https://www.prod-host.example:3001", options)
        init()
    }

    private fun init() {
        // Removes every handler first, so init can run again from resetlistners without
        // registering each one twice; this also drops handlers added through on().
        mSocket?.off()

        mSocket?.on("connect_error") { args ->
            CommonUtils.Log("SOCKET_ERROR", args.toString())
            val json = JsonObject()
            json.addProperty("type", 0)
            // Emits TRIBE_JOIN with type 0, then hands each listener the localized server-error
            // text instead of the raw error arguments.
            mSocket?.emit("TRIBE_JOIN", json)
            for (listener in listners) {
                listener.onReceived("connect_error", mContext.getString(R.string.server_error))
            }

        }?.on("connect") { args ->
            CommonUtils.Log("SOCKET_CONNECT", args.toString())

        }?.on("disconnect") { args ->
            CommonUtils.Log("SOCKET_DISCONNECT", args.toString())

        }?.on("auth-status") { args ->
            if(args.size>1) {
                // The status object is the second argument, so a payload with fewer than two
                // arguments is ignored; only a Success status, in any letter case, triggers
                // TRIBE_JOIN.
                val data = args[1] as JSONObject
                CommonUtils.Log("SOCKET_AUTH", data.toString())
                try {
                    if (data.getString("status").equals("Success", ignoreCase = true)) {
                        mSocket?.let {
                            val json = JsonObject()
                            json.addProperty("type", 0)
                            mSocket?.emit("TRIBE_JOIN", json)
                        }
                    }
                } catch (e: Exception) {
                    // A missing or non-string status field lands here and is only printed.
                    e.printStackTrace()
                }
            }
        }?.on(NEW_MESSAGE) { args ->
            CommonUtils.Log("SOCKET_MESSAGE", args[0].toString())
            for (listener in listners) {
                listener.onReceived(NEW_MESSAGE, args[0])
            }
        }?.on(ON_REPLY) { args ->
            CommonUtils.Log("SOCKET_MESSAGE", args[0].toString())
            for (listener in listners) {
                listener.onReceived(ON_REPLY, args[0])
            }
        }?.on(NEW_ROOM) { args ->
            val roomObj = args[0] as JSONObject

            // Joins the room once for each participant entry equal to the stored user_emp_id; for
            // example, participants [4, 7] with stored id 7 emit one JOIN_ROOM carrying roomId.
            val participants = roomObj.getJSONArray("participants")
            var i: Int = 0
            var size: Int = participants.length()
            // The size check keeps an empty participants array from reading index 0.
            if (size > 0) do {
                val id = participants.getInt(i++)
                if (id == MySharedPrefrences.getIntegerKey(mContext, "user_emp_id")) {
                    val json = JsonObject()
                    json.addProperty("room_id", roomObj.getInt("roomId"))
                    mSocket?.emit(JOIN_ROOM, json)
                }
            } while (i < size)

            // Listeners hear about every new room, whether or not this user was a participant.
            for (listener in listners) {
                listener.onReceived(NEW_ROOM, args[0])
            }
        }?.on(NEW_DIRECT_CHAT) { args ->
            CommonUtils.Log("SOCKET_MESSAGE", args[0].toString())
            val roomObj = args[0] as JSONObject
            CommonUtils.Log("SOCKET_MESSAGE", roomObj.getJSONArray("participants").toString())

            // Uses the same join rule as NEW_ROOM, with each participant id logged.
            val participants = roomObj.getJSONArray("participants")
            var i: Int = 0
            var size: Int = participants.length()
            if (size > 0) do {
                val id = participants.getInt(i++)
                CommonUtils.Log("SOCKET_NEW_ROOM_PART", id.toString())
                if (id == MySharedPrefrences.getIntegerKey(mContext, "user_emp_id")) {
                    val json = JsonObject()
                    json.addProperty("room_id", roomObj.getInt("roomId"))
                    mSocket?.emit(JOIN_ROOM, json)
                }
            } while (i < size)

            for (listener in listners) {
                listener.onReceived(NEW_DIRECT_CHAT, args[0])
            }
        }
        // The connection manager, not the socket, announces each new transport.
        mSocket?.io()?.off("transport")
        mSocket?.io()?.on("transport") { args ->
            // add the token header to every transport request
            val transport = args[0] as Transport
            CommonUtils.Log("SOCKET_TRANSPORT", transport.toString())

            // Fires before each request on that transport and puts the token into the outgoing
            // header map under the key token.
            transport.on(Transport.EVENT_REQUEST_HEADERS) { headersTransport ->
                CommonUtils.Log(TAG, "Caught EVENT_REQUEST_HEADERS after EVENT_TRANSPORT, adding headers")
                val list: MutableList<String> = ArrayList()
                list.add(Constants.TOKEN)
                (headersTransport[0] as MutableMap<String, List<String>>)["token"] = list
            }
        }
    }

    /**
     * The constructors already ran init, so handlers are in place before this opens the
     * connection; calling it while connected does nothing.
     */
    fun connect() {
        if (mSocket != null) {
            if (!mSocket!!.connected())
                mSocket!!.connect()
        }
    }

    /**
     * Also stops a socket that is still trying to connect.
     */
    fun disconnect() {
        if (mSocket != null) {
            mSocket!!.disconnect()
        }
    }

    /**
     * Drops every SocketListener, then re-registers the built-in handlers, which also removes any
     * handlers added through on().
     */
    fun resetlistners(){
        listners.clear()
        init()
    }

    /**
     * These pass-throughs rely on mSocket having been set by a constructor.
     */
    fun on(eventName: String?, listener: Emitter.Listener?): Emitter {
        return mSocket!!.on(eventName, listener)
    }


    fun off(eventName: String?): Emitter {
        return mSocket!!.off(eventName)
    }

    /**
     * Removes all handlers, including those from init, until resetlistners runs init again.
     */
    fun off(): Emitter {
        return mSocket!!.off()
    }

     fun emit(event: String?, vararg args: Any): Emitter {
        return mSocket!!.emit(event, *args)
    }

    fun connected(): Boolean {
        return mSocket!!.connected()
    }

    fun addListener(listener: SocketListener) {
        listners.add(listener)
    }

    fun removeListener(listner: SocketListener) {
        listners.remove(listner)
    }

    /**
     * Unlike resetlistners, this leaves the socket handlers registered.
     */
    fun clearListners() {
        listners.clear()
    }
}
