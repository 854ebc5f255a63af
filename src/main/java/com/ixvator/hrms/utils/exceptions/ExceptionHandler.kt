/*
 * Wraps another uncaught-exception handler, silently dropping exceptions matched by class name and
 * otherwise running a trip restart check before delegating; attachContext replaces the context
 * used by later crashes.
 */
package com.ixvator.hrms.utils.exceptions

import android.content.Context
import com.ixvator.trip.utils.TripRestarter

class ExceptionHandler(
    private var myContext: Context,
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {
    private val LINE_SEPARATOR = "\n"

    fun attachContext(context: Context) {
        myContext = context
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (shouldAbsorb(exception)) return

        // Runs before delegating because the wrapped handler may end the process.
        TripRestarter(myContext).checkAndRestartTrip()
        uncaughtExceptionHandler.uncaughtException(thread, exception)
    }

    // Exceptions of this type are swallowed instead of being passed to the default handler.
    private fun shouldAbsorb(exception: Throwable): Boolean {
        val exName = exception::class.simpleName
        // Only the simple name is compared, so a same-named class from any package matches.
        return exName == "CannotDeliverBroadcastException"
    }
}
