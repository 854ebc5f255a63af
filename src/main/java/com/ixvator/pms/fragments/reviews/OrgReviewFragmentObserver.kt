/*
 * Adapts a Kotlin function into a LiveData Observer that forwards every value, null included.
 * Because it implements FunctionAdapter, equality and hash follow the wrapped function, so
 * wrappers around one lambda compare equal.
 */
package com.ixvator.pms.fragments.reviews

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrgReviewFragmentObserver<T>(
    private val function: (T?) -> Unit
): Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T?) {
        function(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
