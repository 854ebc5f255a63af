/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function
 * instance, so separate wrappers around one lambda match.
 */
package com.ixvator.hrms.fragments.apply

import androidx.lifecycle.Observer

/**
 * Observer that passes each change to the wrapped function.
 * */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
