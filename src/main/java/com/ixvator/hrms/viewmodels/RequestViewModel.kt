/*
 * Holds an observable Int index, unset until written, along with view click and visibility
 * callbacks.
 */
package com.ixvator.hrms.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RequestViewModel : ViewModel() {

    val index = MutableLiveData<Int>()

    fun onClick(view: View) {
    }

    fun onVisiblityChange(isVisible: Boolean) {
    }

}
