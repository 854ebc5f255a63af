/*
 * Callback contract with a single no-argument method signalling changed values.
 */
package com.ixvator.base.interfaces.adapterLiveChangeInterfaces

interface AdapterContentChanged {
    fun valuesChanged()
}
