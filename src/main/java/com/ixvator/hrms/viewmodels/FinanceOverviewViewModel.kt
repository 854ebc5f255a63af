/*
 * Holds a selected index and a month number as LiveData, both set synchronously on the main
 * thread. monthIndex reads the current month value, which is null before any set.
 */
package com.ixvator.hrms.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FinanceOverviewViewModel : ViewModel() {
    val index: MutableLiveData<Int>
    val monthNumber: MutableLiveData<Int>

    init {
        index = MutableLiveData<Int>()
        monthNumber = MutableLiveData<Int>()
    }


    fun setIndex(index: Int) {
        this.index.value = index
    }

    fun setMonthIndex(index: Int) {
        this.monthNumber.value = index
    }

    val monthIndex: Int?
        get() = monthNumber.value
}
