/*
 * Callback with a single method that receives one non-null String.
 */
package com.ixvator.base.interfaces

interface OnDataPass {
    fun onDataPass(data: String)
}
