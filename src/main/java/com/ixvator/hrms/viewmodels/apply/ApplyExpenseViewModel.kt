/*
 * Drives the expense form. It loads expense categories, currencies and the travel list into
 * LiveData, and submits expenseRequest, which the screen fills in before calling postData. Each
 * load except the travel list sets errorType before calling handleError, so error-handling code
 * can tell which call failed. The success paths post the response data, or for a submission its
 * message, on the main thread.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.expense.CurrencyItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.ExpenseNewRequest
import com.ixvator.base.pojo.expense.TravelListBaseResponse
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyExpenseViewModel(apiInterface: ApiInterface?, val application: Application) : ViewModelClass(apiInterface) {
    val categories = MutableLiveData<ExpenseNewBaseResponse>()
    val currencies = MutableLiveData<List<CurrencyItem>>()
    val postAction = MutableLiveData<String?>()
    /**
     * postData sends whatever this object holds at the moment of the call, so it must be filled
     * first.
     */
    var expenseRequest = ExpenseNewRequest()
    /**
     * Volatile makes a write from one thread visible to reads on any other thread.
     */
    @Volatile
    var errorType: ErrorType? = null
    var title: String? = null
    var traveListData = MutableLiveData<TravelListBaseResponse>()

    fun getExpenseCategory() {
        showProgress()
        val observable: Observable<BaseResponse<ExpenseNewBaseResponse>>? = apiManager?.getExpenseCategory()
        showProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                val data = t?.data
                // Posted before hideProgress runs; a null data field is posted as null.
                categories.postValue(data)
                hideProgress()
            }, {
                errorType = ErrorType.CATEGORIES
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun loadCurrencies() {
        val observable: Observable<BaseResponse<List<CurrencyItem>>>? =
            apiManager?.getCurrencies(67)
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                currencies.postValue(t?.data?.toMutableList())
            }, {
                errorType = ErrorType.CURRENCY
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun postData() {
        val observable: Observable<BaseResponse<Any>>? = apiManager?.raiseExpenseNew(expenseRequest)
        showProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                hideProgress()
                // Only the response message reaches observers; postAction can carry null.
                postAction.postValue(t?.message)
            }, {
                errorType = ErrorType.POST_DATA
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getTravelList() {
        val observable: Observable<BaseResponse<TravelListBaseResponse>>? = apiManager?.getTravelList()
        showProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                hideProgress()
                traveListData.postValue(t?.data)
            }, {
                // A travel-list failure clears any earlier error tag rather than adding one, so
                // errorType reads null while handleError runs.
                errorType = null
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Each value matches one load whose failure is tagged; the travel list has no entry.
     */
    enum class ErrorType {
        CATEGORIES, POST_DATA, CURRENCY
    }
}
