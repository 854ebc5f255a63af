/*
 * Lambda-friendly callback: only onSuccess must be implemented, since onError defaults to doing
 * nothing.
 */
package com.ixvator.base.interfaces

fun interface OnResponseListener {
    fun onSuccess()
    fun onError(throwable: Throwable?) {}
}
