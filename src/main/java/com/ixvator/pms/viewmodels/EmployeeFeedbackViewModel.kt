/*
 * Loads and posts employee feedback data through ApiInterface calls. Each call runs on the io
 * scheduler and is observed on the main thread. Every method shows progress; on success it posts
 * the response, or part of it, to one LiveData field and hides progress. On failure it records
 * which request failed in errorType, then passes the throwable to handleError. Each subscription
 * is added to compositeDisposable, so it is disposed together with the others.
 */
package com.ixvator.pms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.FormRequest
import com.ixvator.pms.pojo.engage.EmployeeFeedbackItems
import com.ixvator.pms.pojo.engage.SkillsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.util.HashMap

class EmployeeFeedbackViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    /**
     * Each LiveData below is filled by exactly one of the request methods, and only on success.
     */
    val feedbackList = MutableLiveData<List<EmployeeFeedbackItems>>()
    val skillsList = MutableLiveData<List<SkillsItem>>()
    val feedbackData = MutableLiveData<BaseResponse<Any>>()
    var employeeListData = MutableLiveData<BaseResponse<List<TribeEmployeesItem>>>()
    val formData = MutableLiveData<HashMap<Any, List<DynamicResponse>>>()
    val formFeilds = MutableLiveData<HashMap<String ,HashMap<String,FormFieldItem>>>()
    /**
     * errorType holds only the most recent failure, because each error callback overwrites it. If
     * two requests fail, the later one wins.
     */
    @Volatile
    var errorType: ErrorType? = null

    /**
     * index and currentDate are passed as nullable, but any index other than 0, null included,
     * requests the given feedback.
     */
    fun getFeedbacks(index: Int?, currentDate: Int?, search: String?) {
        showProgress()
        // Tab index 0 lists received feedback, any other tab the given one
        val api = apiInterface?.getEmployeeFeedbacks(currentDate, if (index == 0) "received" else "given", search)
        api?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null data field is posted as an empty list, so observers always receive a
                // list.
                feedbackList.postValue(it.data ?: arrayListOf())
                hideProgress()
            }, {
                errorType = ErrorType.GET_FEEDBACKS
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getSkillData() {
        showProgress()
        val api = apiInterface?.getEmpSkills()
        api?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Null rows are dropped. If data or ROWS is null, an empty list is posted instead.
                skillsList.postValue(it.data?.ROWS?.filterNotNull() ?: arrayListOf())
                hideProgress()
            }, {
                errorType = ErrorType.GET_SKILLS
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun postEmployeeFeedback(request: MultipartBody) {
        showProgress()
        val api = apiInterface?.postEmployeeFeedback(request)
        api?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
            hideProgress()
            // The whole BaseResponse is posted, so observers must read the result from it
            // themselves.
            feedbackData.postValue(it)
        }, {
            errorType = ErrorType.POST_FEEDBACK
            handleError(it)
        }).addTo(compositeDisposable)
    }

    /**
     * The list is always requested with the fixed "appreciation" type, narrowed only by search.
     */
    fun getAllEmployees(search: String?) {
        val api = apiInterface?.getEmployeeList("appreciation", search)
        showProgress()
        // This chain uses safe calls, so a null apiInterface skips the request. Progress is still
        // shown and never hidden.
        api?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            hideProgress()
           employeeListData.postValue(it)
        }, {
            errorType = ErrorType.GET_EMPLOYEE_LIST
            handleError(it)
        })?.addTo(compositeDisposable)
    }
    fun getFormMaster() {
        showProgress()
        val request = FormRequest(1, 12, 0)
        val api = apiInterface?.getFormMaster2(request)
        api?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
            hideProgress()
            CommonUtils.Log(TAG, it.data.toString())
            formData.postValue(it.data)
        }, {
            errorType = ErrorType.FORM_DATA
            handleError(it)
        }).addTo(compositeDisposable)
    }
    fun getFormFeild(){
        val api  = apiInterface?.getOnboardingForm(71)
        showProgress()
        api!!.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe ({
                CommonUtils.Log(TAG,it.data.toString())
                formFeilds.postValue(it.data)
                hideProgress()
            },{
                errorType=ErrorType.FORM_FEILD
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    /**
     * One value per request method. Each method's error callback sets its own value before calling
     * handleError.
     */
    enum class ErrorType {
        GET_FEEDBACKS, POST_FEEDBACK, GET_SKILLS, GET_EMPLOYEE_LIST, FORM_DATA, FORM_FEILD
    }
}
