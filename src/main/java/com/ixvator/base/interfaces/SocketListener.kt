package com.ixvator.base.interfaces

/**
 * Listener interface for notifying the application and other classes about events received from the socket connection
 */
interface SocketListener {
    /**
     * args may be null; check eventName before casting it.
     */
    fun onReceived(eventName: String, args: Any?)
}
