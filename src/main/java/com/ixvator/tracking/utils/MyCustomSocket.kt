/*
 * Wraps a Socket.IO client that authenticates with Constants.TOKEN and passes connection failures
 * to registered OnSuggestionClick listeners as a server-error string. Each constructor builds the
 * socket with forceNew and the token as the auth payload, then calls init to attach handlers. The
 * single-argument constructor also limits transport to websocket, with reconnection on. init
 * removes all handlers first, so resetlistners can rerun it without duplicates. After an
 * auth-status event reports Success, the wrapper emits TRIBE_JOIN. Callers then use connect, emit
 * and on/off, which delegate to the underlying socket.
 */
package com.ixvator.tracking.utils

import android.content.Context
import com.ixvator.tracking.Constants
import com.ixvator.tracking.R
import com.ixvator.tracking.interfaces.OnSuggestionClick
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class MyCustomSocket {
    private lateinit var mContext: Context
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while the socket's event thread
     * iterates them in the error handler.
     */
    private val listners: MutableList<OnSuggestionClick> = CopyOnWriteArrayList()
    private var mSocket: Socket? = null

    constructor(context: Context){
        this.mContext = context
        val socketOptions = mutableMapOf<String, String>()
        socketOptions.put("token", Constants.TOKEN)
        val options = IO.Options.builder()
                .setAuth(socketOptions)
                .setReconnection(true)
                .setRememberUpgrade(true)
                .setForceNew(true)
                .setTransports(arrayOf("websocket"))
                .build()
        mSocket =  IO.socket(Constants.SOCKET_URL,options)
        init()
    }

    constructor(context: Context, listner: OnSuggestionClick){
        this.mContext = context
        listners.add(listner)
        val socketOptions = mutableMapOf<String, String>()
        socketOptions.put("token", Constants.TOKEN)
        val options = IO.Options()
            .apply {
                forceNew = true
                auth = socketOptions
            }
        mSocket =  IO.socket(Constants.SOCKET_URL,options)
        init()
    }



    private fun init() {
        // Clearing all handlers also drops any that callers attached through on(), not only the
        // built-in ones set below.
        mSocket?.off()

        mSocket?.on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener { vals->
            Utils.log("SOCKET_ERROR",vals.toString())
            listners.forEach {
                it.onClick(mContext.getString(R.string.server_error))
            }
        })?.on(Socket.EVENT_CONNECT, Emitter.Listener { vals->
            Utils.log("SOCKET_CONNECT",vals.toString())
        })?.on(Socket.EVENT_DISCONNECT, Emitter.Listener { vals->
            Utils.log("SOCKET_DISCONNECT",vals.toString())
        })?.on("auth-status", Emitter.Listener { vals ->
            if (vals.size>1) {
                // The status object is read from the second argument, so only events with at least
                // two arguments are handled.
                val jsonObject = vals[1] as JSONObject
                Utils.log("SOCKET_AUTH", jsonObject.toString())
                try {
                    // A missing status key throws JSONException, which is caught below, so no join
                    // is sent.
                    if (jsonObject.getString("status").equals("Success", ignoreCase = true)){
                        mSocket?.emit("TRIBE_JOIN")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        // Each transport request also carries the token as a header, besides the auth payload.
        // The connection manager, not the socket, announces each new transport.
        mSocket?.io()?.off("transport")
        mSocket?.io()?.on("transport", Emitter.Listener { args ->
            val transport = args[0] as Transport?
            transport!!.on(Transport.EVENT_REQUEST_HEADERS,
                Emitter.Listener { args ->
                    // modify request headers
                    Utils.log(TAG,"Caught EVENT_REQUEST_HEADERS after EVENT_TRANSPORT, adding headers")
                    val headers = args[0] as MutableMap<String,List<String>>
                    headers["token"] = mutableListOf(Constants.TOKEN)
                })
        })

    }

    fun connect() {
        mSocket?.let {
            // connect acts only when not connected and disconnect is safe to repeat, so
            // repeated calls are harmless.
            if (!it.connected())it.connect()
        }

    }

    fun disconnect() {
        mSocket?.let {
            it.disconnect()
        }

    }

    /**
     * Drops every OnSuggestionClick listener and reattaches the built-in handlers, which also
     * removes handlers added through on().
     */
    fun resetlistners() {
        listners.clear()
        init()
    }
    /**
     * Each delegate returns the socket's Emitter, so calls can be chained.
     */
    fun on(eventName: String?, listener: Emitter.Listener?):Emitter{
        return mSocket!!.on(eventName,listener)
    }
    fun off(eventName: String?):Emitter{
        return mSocket!!.off(eventName)
    }
    fun off():Emitter{
        return mSocket!!.off()
    }
    fun emit(event: String?,vararg args:Any):Emitter{
        return mSocket!!.emit(event,*args)
    }


    fun connected(): Boolean {
        return mSocket!!.connected()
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
