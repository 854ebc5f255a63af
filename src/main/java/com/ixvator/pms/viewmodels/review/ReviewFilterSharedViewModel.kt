/*
 * Shares the chosen review filter and search text between screens using this ViewModel.
 */
package com.ixvator.pms.viewmodels.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvator.pms.pojo.review.SelectedFilterRequest

class ReviewFilterSharedViewModel : ViewModel() {
    val filterValue = MutableLiveData<SelectedFilterRequest>()
    /**
     * Starts with an explicit null value, which observers receive; filterValue holds no value
     * until posted.
     */
    val searchValue = MutableLiveData<String>(null)
}
