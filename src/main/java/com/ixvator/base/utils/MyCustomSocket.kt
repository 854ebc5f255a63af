/*
 * Wraps a Socket.IO client for tribe chat. It builds the socket with a token in its auth payload
 * and registers handlers that join rooms, forward server events to registered SocketListener
 * objects and trigger TribeViewModel reloads. It also mirrors the view model's group and
 * direct-message lists into its own LiveData. Either constructor creates a view model scoped to
 * this object's own ViewModelStore, builds the socket and calls init(), which sets the socket
 * handlers and, once per instance, the forever observers. connect() opens the socket and starts
 * the loads whose results reach listeners as GROUP_CHAT_LOADED and DIRECT_CHAT_LOADED, while
 * setOpened edits the cached lists in place and reposts them.
 */
package com.ixvator.base.utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.pojo.tribe.TribePersonResponse
import com.ixvator.base.utils.CommonUtils.move
import com.ixvator.base.utils.CommonUtils.safeOn
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.TribeViewModel
import com.ixvator.base.viewmodel.ViewModelFactory
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import org.json.JSONObject
import java.net.URISyntaxException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements ViewModelStoreOwner so the TribeViewModel is held by this object's own store rather
 * than by any screen.
 */
class MyCustomSocket : ViewModelStoreOwner {
    private var mSocket: Socket? = null
    private val mContext: Context
    /**
     * Set true by connect() while an attempt is pending and reset to false by the connect,
     * connect-error and disconnect handlers; setOpened does nothing while it is true.
     */
    private var isProcessing = false
    /**
     * Stops init() from adding the observeForever observers again when resetlistners calls it a
     * second time, which would post each list and notify listeners twice per change.
     */
    private var observersAdded = false
    val viewModel: TribeViewModel
    /**
     * A copy-on-write list lets socket handlers iterate while screens add or remove listeners,
     * without a ConcurrentModificationException.
     */
    private val listners = CopyOnWriteArrayList<SocketListener>()
    override val viewModelStore: ViewModelStore = ViewModelStore()
    /**
     * Both lists start empty rather than null, so setOpened and reloadLocal work before the first
     * load arrives.
     */
    val groups = MutableLiveData<MutableList<TribeGroupResultItem>>(ArrayList())
    val directMessageList = MutableLiveData<MutableList<TribePersonResponse>>(ArrayList())

    @Throws(URISyntaxException::class)
    constructor(context: Context) {
        mContext = context
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getEngageRetrofit(context),
                context.applicationContext as Application
            )
        )[TribeViewModel::class.java]
        // Uses the websocket transport only, with reconnection on; forceNew gives this socket its
        // own Manager instead of one shared per URL.
        val opts: IO.Options = IO.Options.builder()
            .setAuth(HashMap<String, String>().apply {
                put(
                    "token",
                    Constants.TOKEN
                )
                put("x-device", "android")
            })
            .setReconnection(true)
            .setRememberUpgrade(true)
            .setForceNew(true)
            .setTransports(arrayOf("websocket"))
            .build()
        // The URL is chosen by build type; IO.socket can throw URISyntaxException, which this
        // constructor passes on.
        mSocket = IO.socket(
            if (Constants.buildType == Constants.BuildTypeEnum.DEV)
                Constants.DEV_SOCKET_URL
            else
                Constants.PROD_SOCKET_URL, opts
        )
        init()
    }

    @Throws(URISyntaxException::class)
    constructor(context: Context, listner: SocketListener) {
        mContext = context
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getEngageRetrofit(context),
                context.applicationContext as Application
            )
        )[TribeViewModel::class.java]
        // The listener is added before init() and before any connect, so it receives events from
        // the first connection; this constructor uses the polling transport.
        listners.add(listner)
        val opts = IO.Options().apply {
            forceNew = true
            transports = arrayOf("polling")
            auth = HashMap<String, String>().apply {
                put("token", Constants.TOKEN)
                put("x-device", "android")
            }
        }
        mSocket = IO.socket(
            if (Constants.buildType == Constants.BuildTypeEnum.DEV)
                Constants.DEV_SOCKET_URL
            else
                Constants.PROD_SOCKET_URL, opts
        )
        init()
    }

    private fun init() {
        // Removing every handler first keeps a second init() call from stacking duplicate
        // handlers, each of which would fire once per event.
        mSocket?.off()
        mSocket?.let {
            it.on(Socket.EVENT_CONNECT_ERROR) { args ->
                val json = JsonObject()
                json.addProperty("type", 0)

                mSocket?.emit("TRIBE_JOIN", json)
                isProcessing = false
            }
        }
        // Each on() returns the same emitter, so every chained let below registers on this socket,
        // except the transport handler, which is registered on the socket's connection manager.
        mSocket?.let {
            it.on(Socket.EVENT_CONNECT) { args ->
                isProcessing = false
            }
        }?.let {
            it.on(Socket.EVENT_DISCONNECT) { args ->
                isProcessing = false
            }
        }?.let {
            // Reads the second event argument as a JSONObject. On a status of Success, compared
            // ignoring case, it emits TRIBE_JOIN with type 0 and tells listeners SOCKET_AUTH. With
            // fewer than two arguments nothing happens, and a missing status key throws an
            // exception that is caught and printed.
            it.safeOn("auth-status") { args ->
                    if (args.size > 1) {
                        val json = args[1] as JSONObject
                        try {
                            if (json.getString("status").equals("Success", true) && mSocket != null) {
                                val jsonn = JsonObject()
                                jsonn.addProperty("type", 0)
                                mSocket?.emit("TRIBE_JOIN", jsonn)
                                for (listner in listners)
                                    listner.onReceived(SOCKET_AUTH, json)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }?.let {
                it.on(NEW_MESSAGE) { args ->
                    for (listner in listners)
                        // Each listener receives the raw first argument, not a parsed object.
                        listner.onReceived(NEW_MESSAGE, args[0])
                    // With no screen listening, ask the server to push a notification for others' messages
                    if (listners.size == 0) {
                        // Only reached with no listeners; the payload's string form is parsed into
                        // a TribeGroupMessageDocsItem.
                        val messageObject = Gson().fromJson<TribeGroupMessageDocsItem>(
                            args[0]?.toString(),
                            TribeGroupMessageDocsItem::class.java
                        )
                        // A push is requested when the sender is null or differs from the stored
                        // user_emp_id, so the user's own messages produce none.
                        if (messageObject.sender_id == null || messageObject.sender_id != MySharedPrefrences.getIntegerKey(
                                mContext,
                                "user_emp_id"
                            )
                        ) {
                            // The item is re-serialized with room_id set from its rOOMID value,
                            // then turned into a Gson JsonObject for emit.
                            messageObject.apply { room_id = rOOMID }
                            val gson = Gson()
                            val json = gson.toJson(messageObject)
                            val js: JsonElement = JsonParser().parse(json)
                            val jo = js as JsonObject
                            mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jo)
                        }
                    }
                }
            }
        }?.let {
            it.on(ON_REPLY) { args ->
                for (listner in listners)
                    listner.onReceived(ON_REPLY, args[0])
            }
        }?.let {
            // Joins the new group only if the stored user id is among the participants; for
            // example participants [4, 7] with stored id 7 emit JOIN_ROOM with the payload's
            // roomId once.
            it.on(NEW_ROOM) { args ->
                val json = args[0] as JSONObject
                val participants = json.getJSONArray("participants")
                val l = participants.length()
                for (i in 0 until l) {
                    if (participants.getInt(i) == MySharedPrefrences.getIntegerKey(
                            mContext,
                            "user_emp_id"
                        )
                    ) {
                        val jo = JsonObject()
                        jo.addProperty("room_id", json.getInt("roomId"))
                        mSocket?.emit(JOIN_ROOM, jo)
                    }
                }
                // Group chats are reloaded after every NEW_GROUP event, whether or not the user
                // was a participant.
                viewModel.getGroupChat()
            }
        }?.let {
            // Same participant check as NEW_GROUP, followed by a reload of direct messages instead
            // of groups.
            it.on(NEW_DIRECT_CHAT) { args ->
                val json = args[0] as JSONObject
                val participants = json.getJSONArray("participants")
                val l = participants.length()
                for (i in 0 until l) {
                    if (participants.getInt(i) == MySharedPrefrences.getIntegerKey(
                            mContext,
                            "user_emp_id"
                        )
                    ) {
                        val jo = JsonObject()
                        jo.addProperty("room_id", json.getInt("roomId"))
                        mSocket?.emit(JOIN_ROOM, jo)
                    }
                }
                viewModel.getAllDirectMessages()
            }
        }?.let {
            it.on(REMOVE_MEMBER) { args ->
                val json = args[0] as JSONObject
                // Groups are reloaded only when the removed employee is the current user; other
                // removals are ignored here.
                if (json.getInt("employee_id") == MySharedPrefrences.getIntegerKey(
                        mContext,
                        "user_emp_id"
                    )
                )
                    viewModel.getGroupChat()
            }
        }?.let {
            // The transport handler sits on the socket's Manager, which socket.off() does not
            // clear, so it is removed separately before being added again.
            mSocket?.io()?.off(Manager.EVENT_TRANSPORT)
            mSocket?.io()?.on(Manager.EVENT_TRANSPORT) { args ->
                // gets called every time the Manager gets a new transport
                val transport = args[0] as Transport
                transport.on(Transport.EVENT_REQUEST_HEADERS) { obj ->
                    CommonUtils.Log(
                        TAG,
                        "Caught EVENT_REQUEST_HEADERS after EVENT_TRANSPORT, adding headers"
                    )
                    // Every request of each new transport, including those created after a
                    // reconnect, gets the token header set from Constants.TOKEN at send time.
                    val headers = obj[0] as MutableMap<String, List<String>>
                    // modify request headers
                    headers["token"] = listOf(Constants.TOKEN)
                }
            }
        }
        if (!observersAdded) {
            observersAdded = true
            // observeForever has no lifecycle owner, so these run on every view model update
            // regardless of which screens exist; postValue delivers the list on the main thread.
            viewModel.directMessages.observeForever {
                directMessageList.postValue(it)
                for (listner in listners)
                    listner.onReceived(DIRECT_CHAT_LOADED, null)
            }
            viewModel.groupChats.observeForever {
                groups.postValue(it)
                for (listner in listners)
                    listner.onReceived(GROUP_CHAT_LOADED, null)
            }
        }
    }

    fun connect() {
        mSocket?.let {
            // The check prevents a second connect while one is pending; the group and
            // direct-message loads start only when this branch runs.
            if (!it.connected() && !isProcessing) {
                isProcessing = true
                it.connect()
                viewModel.getGroupChat()
                viewModel.getAllDirectMessages()
            }
        }
    }

    fun disconnect() {
        mSocket?.let {
            if (it.connected()) {
                // Clears view model data and all listeners only when connected; if not connected,
                // nothing happens.
                viewModel.clearData()
                clearListners()
                it.disconnect()
            }
        }
    }

    /**
     * Drops every listener and re-registers the socket handlers; the forever observers are kept,
     * since observersAdded is already true.
     */
    fun resetlistners() {
        listners.clear()
        init()
    }

    /**
     * These pass-throughs use !! because both constructors assign mSocket before returning.
     */
    fun on(eventName: String?, listener: Emitter.Listener?): Emitter {
        return mSocket!!.on(eventName, listener)
    }

    fun off(eventName: String?): Emitter {
        return mSocket!!.off(eventName)
    }

    fun off(): Emitter {
        return mSocket!!.off()
    }

    fun emit(event: String?, vararg args: Any?): Emitter {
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

    fun clearListners() {
        listners.clear()
    }

    /**
     * Type 0 means groups and type 1 means direct messages. The matching chat's unread count is
     * set to zero on the cached item itself, then the chat is moved to the front. Calls are
     * ignored while a connect is pending, and other types do nothing.
     */
    fun setOpened(context: Context, roomId: Int, type: Int) {
        if (type == 0 && !isProcessing) {
            var index: Int? = groups.value?.indexOfFirst { item -> item.rOOMID == roomId }
            // The index check covers both a missing room (index -1) and a null list.
            if (index != null && index >= 0 && groups.value?.size!! > index) {
                groups.value?.get(index)?.uNREADMESSAGECOUNT = 0
                shiftChats(roomId, type)
            }
            return
        } else if (type == 1 && !isProcessing) {
            val index = directMessageList.value?.indexOfFirst { item -> item.getROOMID() == roomId }
            if (index != null && index >= 0 && directMessageList.value?.size!! > index) {
                directMessageList.value?.get(index)?.setUNREADMESSAGECOUNT(0)
                shiftChats(roomId, type)
            }
        }
    }

    /**
     * Moves the chat with roomId to position 0 through CommonUtils.move, then posts the same list
     * instance so observers see the in-place change. Any type other than 0 takes the
     * direct-message branch.
     */
    private fun shiftChats(roomId: Int, type: Int) {
        if (type == 0) {
            val index = groups?.value?.indexOfFirst { item -> item.rOOMID == roomId }
            if (index != null && index >= 0 && groups.value?.size!! > index) {
                val item = groups?.value?.get(index)
                item?.let { groups?.value?.move(it, 0) }
            }
            // Posting happens even when the room was not found, so observers are notified anyway.
            groups.postValue(groups.value)
            return
        } else {
            val index =
                directMessageList?.value?.indexOfFirst { item -> item.getROOMID() == roomId }
            if (index != null && index >= 0 && directMessageList?.value?.size!! > index) {
                val item = directMessageList?.value?.get(index)
                item?.let { directMessageList?.value?.move(it, 0) }
            }
            directMessageList.postValue(directMessageList.value)
        }
    }

    /**
     * When both lists are null or empty, the view model is asked to refresh; otherwise each cached
     * list is posted again behind an empty list, so observers receive the saved data again without
     * a network load.
     */
    fun reloadLocal() {
        if ((groups.value == null || groups.value!!.isEmpty() == true) && (directMessageList.value == null || directMessageList.value!!.isEmpty() == true)) {
            viewModel.refresh()
        } else {
            val savedGroups = groups.value
            groups.postValue(ArrayList())
            groups.postValue(savedGroups)

            val savedDirectMessages = directMessageList.value
            directMessageList.postValue(ArrayList())
            directMessageList.postValue(savedDirectMessages)
        }
    }

    /**
     * Event names shared with listeners; DIRECT_CHAT_LOADED and GROUP_CHAT_LOADED are only passed
     * to onReceived here and are never emitted to the server.
     */
    companion object {
        const val USER_CONNECTED = "USER_CONNECTED"
        const val USER_DISCONNECTED = "USER_DISCONNECTED"
        const val ACTIVE_USERS_LIST = "ACTIVE_USERS_LIST"
        const val MESSAGE_READ = "MESSAGE_READ"
        const val NEW_MESSAGE = "TRIBE_NEW_MESSAGE"
        const val ON_REPLY = "REPLY_MESSAGE"
        const val SOCKET_AUTH = "SOCKET_AUTH_CONNECTED"
        const val NEW_MESSAGE_REACTION = "NEW_MESSAGE_REACTION"
        const val REMOVE_MESSAGE_REACTION = "REMOVE_MESSAGE_REACTION"
        const val NEW_REPLY_MESSAGE_REACTION = "NEW_REPLY_MESSAGE_REACTION"
        const val REMOVE_REPLY_MESSAGE_REACTION = "REMOVE_REPLY_MESSAGE_REACTION"
        const val ADD_MEMBERS = "ADD_MEMBERS"
        const val REMOVE_MEMBER = "REMOVE_MEMBER"
        const val NEW_ROOM = "NEW_GROUP"
        const val JOIN_ROOM = "JOIN_ROOM"
        const val NEW_DIRECT_CHAT = "NEW_DIRECT_CHAT"
        const val DIRECT_CHAT_LOADED = "DIRECT_CHAT_LOADED"
        const val GROUP_CHAT_LOADED = "GROUP_CHAT_LOADED"
        const val EDIT_MESSAGE = "EDIT_MESSAGE"
        const val TAG = "SOCKET"
    }
}
