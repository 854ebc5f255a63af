/*
 * Callback contract reporting a position together with a new integer value.
 */
package com.ixvator.base.interfaces.adapterLiveChangeInterfaces

interface OnViewHolderTextChanged {
    fun onTextChanged(position: Int, newValue: Int)
}
