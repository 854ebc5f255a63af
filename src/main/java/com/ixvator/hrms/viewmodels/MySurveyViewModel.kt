/*
 * Loads the survey list for the employee id stored in preferences as soon as the view model is
 * created, but only when an application is supplied. The surveys are published in newData, and the
 * ids of attempted surveys are kept as strings in attempted. The init posts an empty list and
 * false for isLastPage before the request starts.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.survey.SurveyListRequest
import com.ixvator.base.pojo.survey.SurveylistItem
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MySurveyViewModel(val retrofit: ApiInterface?, val application: Application?) : ViewModelClass(retrofit) {
    val newData: MutableLiveData<List<SurveylistItem>> = MutableLiveData()
    val isLastPage: MutableLiveData<Boolean> = MutableLiveData()
    var attempted = mutableListOf<String>()
    init {
        newData.postValue(ArrayList())
        isLastPage.postValue(false)
        (newData.value as? MutableList)?.clear()
        application?.applicationContext?.let { getData(it) }
    }
    fun clearData(){
        newData.postValue(ArrayList())
    }

    fun getData(context: Context){
        val request = SurveyListRequest(
            pageName = null,
            id = MySharedPrefrences.getIntegerKey(context, "user_emp_id"),
            isDate = 1,
            page = null
        )
        showProgress()
        retrofit?.getSurveyList(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                val data = it?.data
                // For "3,7" this gives ["3","7"]; an empty string splits to a single empty entry,
                // and a null attempted leaves list null.
                val list: List<String>? = data?.attempted?.split(",")
                // Cleared before refilling so repeated getData calls replace the set instead of
                // accumulating it.
                attempted.clear()
                list?.let { l ->
                    attempted.addAll(l)
                }
                newData.postValue(data?.surveylist)
            }, {
             handleError(it)
            }).addTo(compositeDisposable)
    }
}
