/*
 * Drives a task-creation form. It loads the form's category values and field definitions, loads
 * employees matching a search term, and posts the assembled request JSON. Two shared flows with no
 * replay carry validation requests and their results between parts of the screen, so only
 * collectors subscribed at that moment see each emission. Each network call runs on an IO thread,
 * delivers on the main thread and is added to compositeDisposable. On failure, each call records
 * its errorType before calling handleError.
 */
package com.ixvator.hrms.viewmodels.task2

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.task2.Task2EmployeesItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CreateTaskViewModel(apiInterface: ApiInterface?, application: Application?) :
    ViewModelClass(apiInterface) {
    /**
     * Set just before handleError, so it names the failing call at that point. It is never reset
     * on success. Volatile makes the write visible across threads.
     */
    @Volatile
    var errorType: ErrorType? = null
    private val fields = mutableListOf<FormFieldItem>()
    /**
     * Callers fill this in before postTask, which sends it unchanged.
     */
    var request = JsonObject()
    val categoryMasterValues = MutableLiveData<List<DynamicResponse>>()
    val fieldsData = MutableLiveData<List<FormFieldItem>>()
    var employeeListData = MutableLiveData<List<Task2EmployeesItem>>()
    val taskCreate = MutableLiveData<BaseResponse<Any>>()
    /**
     * tryEmit does not suspend: it succeeds while the single buffer slot is free, and an emission
     * made while no collector is subscribed is lost.
     */
    private val _validateRequest = MutableSharedFlow<Int?>(replay = 0, extraBufferCapacity = 1)
    val validateRequest: SharedFlow<Int?> = _validateRequest.asSharedFlow()

    fun requestValidation(target: Int?) {
        _validateRequest.tryEmit(target)
        CommonUtils.Log("FLOW", "requestValidation true")
    }

    private val _validationResult =
        MutableSharedFlow<Pair<Int, Boolean>>(replay = 0, extraBufferCapacity = 1)
    val validationResult: SharedFlow<Pair<Int, Boolean>> = _validationResult.asSharedFlow()

    /**
     * Emits the target paired with its outcome. For example, publishResult(2, false) emits (2,
     * false), so collectors can match a result to the requestValidation call that asked for it.
     */
    fun publishResult(target: Int, isValid: Boolean) {
        _validationResult.tryEmit(target to isValid)
        CommonUtils.Log("FLOW", "publishResult true")
    }

    fun getFormCategory() {
        showProgress()
        apiManager?.getTaskCategory(77)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                hideProgress()
                val cat: MutableList<String> = ArrayList()
                val catId: MutableList<String> = ArrayList()
                val catField: MutableList<String> = ArrayList()
                categoryMasterValues.postValue(value?.data?.masterValues?.get("147") ?: ArrayList())
                val fieldsLocal = value.data?.formfields
                // Form field keys have the form "<category>__<id>"
                value.data?.formfields?.keys?.forEach {
                    cat.add(it.split("__")[0])
                    catId.add(it.split("__")[1])
                    catField.add(it)
                }
                // Only the first key's field map, in the map's iteration order, is used. No keys
                // or a missing map leaves fields empty.
                val firstCategoryFields = catField.firstOrNull()?.let { fieldsLocal?.get(it) }
                fields.clear()
                firstCategoryFields?.let { itF ->
                    fields.addAll(itF.values)
                    // Sorted by FormFieldItem's own natural ordering.
                    fields.sort()

                }
                fieldsData.postValue(fields)
            }) { t ->
                errorType = ErrorType.GET_FORM_DATA
                handleError(t)
            }.addTo(compositeDisposable)
    }

    fun getAllEmployees(search: String?) {
        // A null search is still added, as a JSON null.
        val jsonObject = JsonObject().apply {
            addProperty("FROM_ESS", 1)
            addProperty("missingData", true)
            addProperty("withoutlimit", true)
            addProperty("search", search)
        }
        showProgress()
        apiManager?.getTaskEmployee(jsonObject)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ value ->
                hideProgress()
                employeeListData.postValue(value?.data?.employees?.toMutableList())
            }) { t ->
                errorType = ErrorType.GET_EMPLOYEE_LIST
                handleError(t)
            }?.addTo(compositeDisposable)
    }

    fun postTask() {
        showProgress()
        apiManager?.createTaskV2(request)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ value ->
                hideProgress()
                taskCreate.postValue(value)
            }) { t ->
                errorType = ErrorType.POST_TASK
                handleError(t)
            }?.addTo(compositeDisposable)
    }

    enum class ErrorType {
        GET_FORM_DATA, GET_EMPLOYEE_LIST, POST_TASK
    }
}
