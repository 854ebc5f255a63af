/*
 * Loads the questions of one survey into newData and submits answers to a survey. After a
 * successful submit, the survey id is appended to the comma-separated attempted string held in
 * SharedMemory, and the response message is shown. Each call shows its own progress indicator and
 * hides it on success, while failures go to handleError. Both subscriptions are added to
 * compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.survey.SurveyPostRequest
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.pojo.survey.SurveyQuestionRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MySurveyFragmentViewModel(val retrofit: ApiInterface?, val application: Application?) : ViewModelClass(retrofit) {
    val newData: MutableLiveData<List<SurveyQuestionListItem>> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()

    init {
        // Posts an empty list so the value observers receive first is non-null.
        newData.postValue(ArrayList())
        (newData.value as? MutableList)?.clear()
    }
    /**
     * Replaces the question list with an empty one through postValue, so observers see the change
     * on a later main-thread pass.
     */
    fun clearData(){
        newData.postValue(ArrayList())
    }
    fun getData(surveyId: Int){
        showProgress()
        val request = SurveyQuestionRequest(
            surveyId
        )
        retrofit?.getSurveyQuestions(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                newData.postValue(it.data)
            }, {
             handleError(it)
            }).addTo(compositeDisposable)
    }

    fun postSurveyAns(request: SurveyPostRequest, context: Context){
        showDialogProgress()
        retrofit?.postSurveyAns(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                val attempted = SharedMemory.allSurveyData?.surveyData?.attempted
                // A null or empty attempted string starts a fresh list, so submitting survey 9
                // yields "9", while "3,7" yields "3,7,9".
                val attemptedList = if (attempted.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    attempted.split(",").map { it.toInt() }.toMutableList() // Split and parse the attempted string
                }
                // Add the new surveyId to the attempted list
                request.surveyId?.let { attemptedList.add(it) }

                // Update the attempted field with the updated list
                SharedMemory.allSurveyData?.surveyData?.attempted = attemptedList.joinToString(",")
                // Runs only after the shared attempted string has been rewritten, showing the
                // server's message in an alert on the given context.
                CommonUtils.showAlertWithFinish(context, null, it.message,-1)

            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
