/*
 * Adapts a one-argument function into a LiveData Observer: each value passed to onChanged goes
 * straight to the wrapped function, which getFunctionDelegate also exposes for comparison.
 */
package com.ixvator.pms.fragments.engage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData [Observer]; equality follows the wrapped function. */
internal class ObserverFunctionAdapter (
    private val function: kotlin.Function1<Any?, kotlin.Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can match; null or anything
        // else returns false.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
            return function
        }

    override fun onChanged(value: Any?) {
        this.function(value)
    }
}
