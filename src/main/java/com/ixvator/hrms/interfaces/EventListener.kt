/*
 * Callback for reporting errors, showing or hiding progress, and asking for permissions, with
 * rationale defaulting to false.
 */
package com.ixvator.hrms.interfaces

interface EventListener {
    fun onError(throwable:Throwable)
    fun onProgress(visible:Boolean)
    fun onPermissonRequired(permission:Array<String>, rationale:Boolean = false)
}
