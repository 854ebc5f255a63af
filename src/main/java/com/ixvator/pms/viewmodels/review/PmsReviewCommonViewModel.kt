/*
 * Loads one form definition from the API and publishes it as a map of DynamicResponse lists in
 * formData. The request runs on the IO scheduler and its result is handled on the main thread.
 */
package com.ixvator.pms.viewmodels.review

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.FormRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PmsReviewCommonViewModel(val apiInterface: ApiInterface?, val application: Application) : ViewModelClass(apiInterface) {

    /**
     * Keys are typed Any, so observers receive whatever keys the server's map holds.
     */
    val formData = MutableLiveData<HashMap<Any, MutableList<DynamicResponse>>>()


    fun getFormMaster() {
        showProgress()
        apiInterface?.getFormMaster(request = FormRequest(allvalues = 1, formid = 12, is_filter = 0))
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.Log(TAG,"${it.data}")
                // The cast checks only that data is a HashMap, or null, which is posted as null;
                // key and list element types are not verified, so a mismatch shows up only when
                // observers read entries.
                @Suppress("UNCHECKED_CAST")
                formData.postValue(it.data as HashMap<Any, MutableList<DynamicResponse>>?)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

}
