/*
 * Lets a plain one-argument function act as a LiveData observer.
 */
package com.ixvator.hrms.fragments.helpdesk

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function
class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Two adapters wrapping the same function are equal, which lets one be used to find
            // and remove an observer added through the other.
            function == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        // The hash comes from the wrapped function, matching equals.
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }
}
