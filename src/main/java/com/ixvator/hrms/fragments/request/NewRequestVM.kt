package com.ixvator.hrms.fragments.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** State shared by the request tabs of one activity. */
class NewRequestVM : ViewModel() {

    /** Delivers a result code (see [RequestNewVM]) together with its message. */
    class Completion {
        private val data = MutableLiveData<Pair<Int, Any?>>()

        fun post(requestCode: Int, message: Any?) {
            data.postValue(Pair(requestCode, message))
        }

        fun observe(owner: LifecycleOwner, observer: (Int, Any?) -> Unit) {
            data.observe(owner, Observer { observer(it.first, it.second) })
        }

        fun removeObservers(owner: LifecycleOwner) {
            data.removeObservers(owner)
        }
    }

    val isApprovalEnable = MutableLiveData<Boolean>()
    val onCompletion = Completion()
    val listChanged = MutableLiveData<List<RequestsDataResponse.MainResponse?>>()
    private val page = MutableLiveData<Int>()

    fun setPage(page: Int): LiveData<Int> {
        this.page.value = page
        return this.page
    }
}
