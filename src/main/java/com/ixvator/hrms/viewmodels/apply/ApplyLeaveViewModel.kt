/*
 * Loads leave types with balances, colleagues on leave for chosen dates, calendar attendance and
 * leave reasons, and submits leave requests, publishing each result through its own LiveData.
 * Every call subscribes on the IO scheduler, observes on the main thread and adds its disposable
 * to the shared composite disposable, so all of them end together with it. listLeave is state
 * shared between getLeaveType and completed: it is refilled with leave types first, then merged
 * with balances. Three calls record which call failed in errorType before handing the error to
 * handleError.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.LeaveDates
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.MemberOnLeaveDataItem
import com.ixvator.base.pojo.MembersOnLeaveWithinDatesRequest
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.pojo.myTeam.UserLeaveSummaryRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class ApplyLeaveViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {

    /**
     * The same list instance is cleared, merged and posted to leaveData, so observers receive one
     * list object that later calls change.
     */
    private val listLeave = arrayListOf<LeaveResponse?>()
    /**
     * Only postLeaveRequest, getCalenderData and getLeaveReasons set this, and nothing here resets
     * it, so after a getLeaveType or getMembersOnLeave failure it still holds the earlier value.
     */
    @Volatile
    var errorType: ErrorType? = null
    val leaveData = MutableLiveData<List<*>>()
    val listMemberOnLeave = MutableLiveData<List<MemberOnLeaveDataItem>>()
    val postLeaveData = MutableLiveData<BaseResponse<Any>>()
    val calenderData = MutableLiveData<BaseResponse<TeamAttendanceBaseResponse>>()
    val reasonsData = MutableLiveData<BaseResponse<List<ReasonsResponseItems>>>()

    enum class ErrorType {
        CALENDER_DATA, POST_LEAVE, REASONS
    }

    @Suppress("UNCHECKED_CAST")
    fun getLeaveType(employeeID: Int, myEmployeeId: Int) {
        showProgress()
        val leaveType =
            if (employeeID != myEmployeeId) apiInterface?.getLeaveType(UserLeaveSummaryRequest(employeeID, 1)) else apiInterface?.getLeaveType()
        val leaveCount =
            if (employeeID != myEmployeeId) apiInterface?.getLeaveCount(HashMap<String, Int>().apply {
                put(
                    "employee_id",
                    employeeID
                )
                put("reporting_to", 1)
            }) else apiInterface?.getLeaveCount()

        // flatMap starts the count request only after the type list has replaced listLeave, so
        // completed always merges against fresh types.
        leaveType!!.flatMap {
            listLeave.clear()
            listLeave.addAll(it.data as MutableList<LeaveResponse>)
            leaveCount
        }.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                when (it?.data) {
                    is List<*> -> {
                        completed(it.data as List<LeaveResponse>)
                    }
                    else -> {
                        // A response whose data is not a list leaves the types unmerged and posts
                        // them as they are.
                        leaveData.postValue(listLeave)
                    }
                }
            }, { throwable ->
                handleError(throwable)
            })
            ?.addTo(getCompositeDisposable())
    }

    /**
     * Copies the assigned balances onto the known leave types and drops the ones
     * that are not visible.
     */
    @Suppress("UNCHECKED_CAST")
    private fun completed(list: List<*>) {
        // No balance items means nothing to merge, so the types are posted unchanged.
        if (list.isEmpty()) {
            leaveData.postValue(listLeave)
        } else {
            if (listLeave.isEmpty()) {
                // With no known types, the balance items themselves become the posted list,
                // skipping the visibility filter.
                listLeave.addAll(list as List<LeaveResponse>)
            } else {
                // Every type is checked against every balance item; a match on lEAVEID, say 3 and
                // 3, sets isAssigned and copies the balance fields onto the type.
                val iterator = listLeave.iterator()
                while (iterator.hasNext()) {
                    val leaveResponse = iterator.next()
                    list.forEach {
                        val gson = GsonBuilder().create()
                        // The Gson round trip turns each element, whatever type the generic list
                        // holds at runtime, into a LeaveResponse so its fields can be read.
                        val leaveData =
                            gson.fromJson(gson.toJson(it), LeaveResponse::class.java)
                        if (leaveResponse != null && leaveResponse.lEAVEID == leaveData.lEAVEID) {
                            leaveResponse.isAssigned = true
                            leaveResponse.nETREMAININGBALANCE = leaveData.nETREMAININGBALANCE
                            leaveResponse.tOTALREMAINING = leaveData.tOTALREMAINING
                            leaveResponse.disbustmentType = leaveData.disbustmentType
                            leaveResponse.occationalyType = leaveData.occationalyType
                            leaveResponse.mASTERLEAVEID = leaveData.mASTERLEAVEID
                        }
                    }
                    // Only types with iSLEAVEVISIBLE equal to 1 survive, whether or not a balance
                    // matched; null entries are removed too.
                    if (leaveResponse != null && leaveResponse.iSLEAVEVISIBLE == 1) continue
                    iterator.remove()
                }
            }
            leaveData.postValue(listLeave)
        }
    }

    fun getMembersOnLeave(listApplyLeave: List<ApplyLeaveRequestItem>) {
        viewModelScope.launch {
            val model = MembersOnLeaveWithinDatesRequest()
            for (i in listApplyLeave) {
                // Rows missing either date are skipped, so a half-filled row adds no range.
                if (i.sTARTDATE != null && i.sTARTDATE?.isNotEmpty() == true && i.eNDDATE != null && i.eNDDATE?.isNotEmpty() == true) {
                    val leaveDate = LeaveDates()
                    // Dates shown as "dd MMM yy, EEE" are converted to "yyyy-MM-dd" before they
                    // are sent.
                    leaveDate.startDate = CommonUtils.convertDateString(
                        i.sTARTDATE,
                        "dd MMM yy, EEE",
                        "yyyy-MM-dd"
                    )
                    leaveDate.endDate = CommonUtils.convertDateString(
                        i.eNDDATE,
                        "dd MMM yy, EEE",
                        "yyyy-MM-dd"
                    )
                    model.dates.add(leaveDate)
                }
            }

            // With no complete range, an empty list is posted to clear earlier results, and no
            // request is made.
            if (model.dates.isEmpty()) {
                listMemberOnLeave.postValue(arrayListOf())
                return@launch
            }
            getApiManager()
                ?.getMembersOnLeaveWitihinDates(model)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response with null data leaves listMemberOnLeave unchanged; null items are
                    // filtered out.
                    it?.data?.let { baseResponse ->
                        listMemberOnLeave.postValue(baseResponse.data?.filterNotNull())
                    }
                }, { e ->
                    handleError(e)
                })
                .addTo(getCompositeDisposable())
        }
    }

    fun postLeaveRequest(employeeId: Int?, myEmployeeId: Int, requestBody: RequestBody) {
        // A null employeeId counts as another employee and goes to the team endpoint; only one's
        // own id uses applyLeave.
        val observable: Observable<BaseResponse<Any>>? =
            if (employeeId == null || employeeId != myEmployeeId) {
                getApiManager()?.postTeamAttendance(requestBody)
            } else {
                getApiManager()?.applyLeave(requestBody)
            }

        // Progress is hidden on success only; on error it is left to handleError.
        showProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                postLeaveData.postValue(response)
            }, { it ->
                errorType = ErrorType.POST_LEAVE
                handleError(it)
            })
            .addTo(getCompositeDisposable())
    }

    fun getCalenderData(request: CalenderRequestPojo) {
        val presentEmployeeList = getApiManager()?.getPresentEmployeeList(request)
        showProgress()
        presentEmployeeList!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                calenderData.postValue(response)
                // The progress indicator stays up 1.5 seconds after the data is posted, on the
                // main looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    hideProgress()
                }, 1500)
            }, {
                errorType = ErrorType.CALENDER_DATA
                handleError(it)
            })
            .addTo(getCompositeDisposable())
    }

    fun getLeaveReasons() {
        // The argument 1 is passed as it stands; the response is posted whole, including any error
        // status it carries.
        val reasons = getApiManager()?.getReasons(1)
        showProgress()
        reasons!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                reasonsData.postValue(response)
            }, {
                errorType = ErrorType.REASONS
                handleError(it)
            })
            .addTo(getCompositeDisposable())
    }

}
