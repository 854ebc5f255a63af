/*
 * Callback that receives an event name with an untyped payload, which implementers must cast.
 */
package com.ixvator.hrms.interfaces

interface SocketListener {

    fun onReceived(eventName: String, args: Any)

}
