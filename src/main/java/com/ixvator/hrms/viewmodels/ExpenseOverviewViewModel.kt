/*
 * Holds a selected index as LiveData; setIndex sets it synchronously, so it must run on the main
 * thread.
 */
package com.ixvator.hrms.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ExpenseOverviewViewModel : ViewModel() {
    val index: MutableLiveData<Int?> = MutableLiveData()

    fun setIndex(index: Int) {
        this.index.value = index
    }
}
