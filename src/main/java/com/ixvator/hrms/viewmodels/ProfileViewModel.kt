/*
 * Holds one observable Int index that has no value until set.
 */
package com.ixvator.hrms.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
    val index = MutableLiveData<Int>()
}
