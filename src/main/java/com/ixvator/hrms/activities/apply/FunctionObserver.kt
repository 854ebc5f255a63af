package com.ixvator.hrms.activities.apply

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to the LiveData Observer interface.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hashes the wrapped function, so observers that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
