/*
 * Wraps a Socket.IO client that authenticates with the stored token, joins the current trip's room
 * once the server confirms auth, and reports connection errors to registered OnSuggestionClick
 * listeners. Either constructor builds the socket for the build type's URL and then runs init.
 * init wipes every handler on the socket before registering its fixed ones, so handlers added
 * through on() last only until the next resetlistners call. Callers then use connect, emit and on,
 * and call disconnect when done. The listener list is shared between callers and the socket's
 * callback thread.
 */
package com.ixvator.trip.utils

import android.content.Context

import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.trip.R
import com.ixvator.trip.interfaces.OnSuggestionClick

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class MyCustomSocket {
    private var mSocket: Socket? = null
    private lateinit var mContext: Context
    /**
     * Copy-on-write, so the connect_error callback can iterate while another thread adds or
     * removes a listener without a ConcurrentModificationException.
     */
    private val listners: MutableList<OnSuggestionClick> = CopyOnWriteArrayList()

    constructor(context: Context) {
        mContext = context
        val headers: MutableMap<String, String> = java.util.HashMap()
        headers["token"] = Constants.TOKEN
        headers["x-device"] = "android"
        // The token travels in the auth payload and transports are limited to websocket; the other
        // constructor leaves transports unset.
        val connectionSocketOptions: IO.Options = IO.Options.builder()
            .setAuth(headers)
            .setTransports(arrayOf("websocket"))
            .build()
        mSocket = IO.socket(if (Constants.buildType == Constants.BuildTypeEnum.DEV) Constants.DEV_SOCKET_URL else Constants.PROD_SOCKET_URL, connectionSocketOptions)
        init()
    }

    constructor(context: Context, listner: OnSuggestionClick) {
        mContext = context
        listners.add(listner)
        val headers: MutableMap<String, String> = java.util.HashMap()
        headers["token"] = Constants.TOKEN
        headers["x-device"] = "android"
        val opts = IO.Options()
        // forceNew gives this socket its own connection manager instead of sharing one with other
        // sockets to the same URL.
        opts.forceNew = true
        opts.auth = headers
        mSocket = IO.socket(if (Constants.buildType == Constants.BuildTypeEnum.DEV) Constants.DEV_SOCKET_URL else Constants.PROD_SOCKET_URL, opts)
        init()
    }

    private fun init() {
        // Removing every handler first keeps repeated init calls from stacking duplicate handlers.
        mSocket?.off()

        // Each listener receives the localized server_error text, so one failed attempt calls
        // every registered listener once.
        mSocket?.on("connect_error") { args ->
            Utils.log("SOCKET_ERROR", args.toString())
            for (click in listners) {
                click.onClick(mContext.getString(R.string.server_error))
            }
        }

        mSocket?.on(Socket.EVENT_CONNECT) { args ->
            Utils.log("SOCKET_CONNECT", args.toString())
        }?.on(
            Socket.EVENT_DISCONNECT) { args ->
            Utils.log("SOCKET_DISCONNECT", args.toString())
        }
            ?.let { emitter ->
                CommonUtils.safeOn(emitter, "auth-status") { args ->
                    if (args.size > 1) {
                        // The status object is expected as the second argument; with fewer than
                        // two arguments the event is ignored.
                        val data: JSONObject = args[1] as JSONObject
                        Utils.log("SOCKET_AUTH", data.toString())
                        // getString throws if status is missing; the catch then leaves the
                        // connection as it is, neither joined nor dropped.
                        try {
                            // Join the trip room once authenticated, otherwise drop the connection
                            if (data.getString("status").equals("Success", ignoreCase = true) && mSocket != null) {
                                val obj: JSONObject = JSONObject()
                                // The trip id is read at auth time and sent as a string, e.g. an
                                // id of 42 becomes {"tripid":"42"}.
                                obj.put("tripid", Utils.getTripId(mContext.applicationContext).toString())
                                mSocket?.emit("jointrip", obj)
                            } else {
                                mSocket?.disconnect()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        // The connection manager, not the socket, announces each new transport.
        mSocket?.io()?.off("transport")
        // Each new transport gets the token added to its request headers, so the handshake carries
        // it in headers as well as in auth.
        mSocket?.io()?.on("transport") { args ->
                (args[0] as Transport).on(Transport.EVENT_REQUEST_HEADERS) {
                    a ->
                    Utils.log("SOCKET", "Caught EVENT_REQUEST_HEADERS after EVENT_TRANSPORT, adding headers")
                    (a[0] as MutableMap<String, List<String>>).put("token", listOf(Constants.TOKEN))
                }
            }
    }

    fun connect() {
        if (mSocket != null) {
            // Skips connect when already connected, so repeated calls do not start a second
            // attempt.
            if (!mSocket!!.connected()) {
                mSocket?.connect()
            }
        }
    }

    fun disconnect() {
        mSocket?.disconnect()
    }

    fun resetlistners() {
        // Re-running init after clearing also strips any handlers callers attached through on().
        listners.clear()
        init()
    }

    fun on(eventName: String?, listener: Emitter.Listener?): Emitter {
        // These delegates rely on the socket existing; both constructors always assign it.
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
        return mSocket != null && mSocket!!.connected()
    }

    fun addListners(listner: OnSuggestionClick) {
        listners.add(listner)
    }

    fun removeListners(listner: OnSuggestionClick) {
        listners.remove(listner)
    }

    fun clearListners() {
        listners.clear()
    }

    companion object {
        private const val TAG = "SOCKET"
    }
}
