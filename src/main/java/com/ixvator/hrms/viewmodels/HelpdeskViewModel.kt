/*
 * Drives the helpdesk screens: each public method sends one API request and publishes the reply's
 * payload into a LiveData field that the screen observes. Every call follows the same steps: take
 * an observable from the nullable API interface, call showProgress, subscribe on the IO scheduler
 * and observe on the main thread. On success it calls hideProgress and posts the payload; on
 * failure it passes the error to handleError. Each subscription is added to the inherited
 * compositeDisposable. Calls are independent and may overlap, nothing orders them, and each new
 * result replaces the field's previous value.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.more.AddTicketResponse
import com.ixvator.base.pojo.more.AssignedToMeBaseResponse
import com.ixvator.base.pojo.more.AssignedToMeRequest
import com.ixvator.base.pojo.more.CategoryListItem
import com.ixvator.base.pojo.more.Data
import com.ixvator.base.pojo.more.FaqListBaseResponse
import com.ixvator.base.pojo.more.HelpdeskCategoryBaseResponse
import com.ixvator.base.pojo.more.HelpdeskDepartmentBaseResponse
import com.ixvator.base.pojo.more.HelpdeskMyTicketsRequest
import com.ixvator.base.pojo.more.SubCategoryOwnerBaseResponse
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class HelpdeskViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface) {
    val categoryData: MutableLiveData<List<CategoryListItem>> = MutableLiveData()
    val postNewTicketData: MutableLiveData<AddTicketResponse> = MutableLiveData()
    val subCategoryData: MutableLiveData<Data> = MutableLiveData()
    val subCategoryOwnerData: MutableLiveData<SubCategoryOwnerBaseResponse> = MutableLiveData()
    /**
     * Two requests write to this field, getAssignedToMeTicketsList and getMyTicketsList.
     */
    val assignedToMeTicketsData: MutableLiveData<AssignedToMeBaseResponse> = MutableLiveData()
    val departmentData: MutableLiveData<HelpdeskDepartmentBaseResponse> = MutableLiveData()
    val faqData: MutableLiveData<FaqListBaseResponse> = MutableLiveData()

    /**
     * Publishes only the category list inside the payload, not the whole response object.
     */
    fun getCategoryList() {
        val categories = apiInterface?.getCategoryList()
        showProgress()
        categories?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<HelpdeskCategoryBaseResponse> ->
                hideProgress()
                // A null payload publishes nothing, so observers keep the previous list. Every
                // other method here posts its payload even when it is null.
                response.data?.let {
                    categoryData.postValue(it.categoryList as MutableList<CategoryListItem>)
                }
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    /**
     * Takes a prebuilt request body, so the caller must assemble all its parts before calling. The
     * server's reply goes to postNewTicketData.
     */
    fun postNewTicket(requestBody: RequestBody) {
        val newTicket = apiInterface?.postNewTickets(requestBody)
        showProgress()
        newTicket?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<AddTicketResponse> ->
                hideProgress()
                postNewTicketData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    /**
     * Fetches the subcategories of the category with the given id. It publishes the whole Data
     * payload rather than a list.
     */
    fun getSubCategoryList(id:Int) {
        val subCategories = apiInterface?.getSubCategory(id)
        showProgress()
        subCategories?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<Data> ->
                hideProgress()
                subCategoryData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    /**
     * Fetches the owner record for the given subcategory id and posts the payload unchanged, null
     * included.
     */
    fun getGetSubCategoryOwner(id:Int) {
        val subCategoryOwner = apiInterface?.getSubCategoryOwner(id)
        showProgress()
        subCategoryOwner?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<SubCategoryOwnerBaseResponse> ->
                hideProgress()
                subCategoryOwnerData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    fun getAssignedToMeTicketsList(request: AssignedToMeRequest) {
        val assignedToMeTickets = apiInterface?.getAssignedToMeTickets(request)
        showProgress()
        assignedToMeTickets?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<AssignedToMeBaseResponse> ->
                hideProgress()
                assignedToMeTicketsData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }
    /**
     * Uses the same response type and the same LiveData as getAssignedToMeTicketsList. If both
     * requests run at once, observers see whichever finishes last, and nothing marks which request
     * it came from.
     */
    fun getMyTicketsList(request: HelpdeskMyTicketsRequest) {
        val myTickets = apiInterface?.getMyTickets(request)
        showProgress()
        myTickets?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<AssignedToMeBaseResponse> ->
                hideProgress()
                assignedToMeTicketsData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    /**
     * Takes no parameters, so each call fetches the department list again and posts it again.
     */
    fun getDepartmentList() {
        val departments = apiInterface?.getDepartmentList()
        showProgress()
        departments?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<HelpdeskDepartmentBaseResponse> ->
                hideProgress()
                departmentData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    /**
     * Uses the AssignedToMeRequest type as its request. Whatever fields the caller sets are sent
     * to the FAQ endpoint unchanged.
     */
    fun getFAQList(request: AssignedToMeRequest) {
        val faqList = apiInterface?.getFaqList(request)
        showProgress()
        faqList?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<FaqListBaseResponse> ->
                hideProgress()
                faqData.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }
}
