/*
 * Holds a selected calendar index in LiveData, set and read back synchronously.
 */
package com.ixvator.hrms.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CalendarViewModel : ViewModel() {
    val index = MutableLiveData<Int>()
    fun setIndex(index: Int) {
        this.index.value = index
    }
    val indexValue: Int?
        get() = index.value

}
