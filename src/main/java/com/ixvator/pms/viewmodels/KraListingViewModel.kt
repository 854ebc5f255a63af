/*
 * Runs the network calls behind the objective and key-result screens with RxJava: each method does
 * the request on the io scheduler, handles the result on the main thread, and posts it into one of
 * the LiveData fields for the UI to observe. Subscriptions are added to the inherited
 * compositeDisposable, and failures go to handleError. getFormMaster leads into getCycleList,
 * which leads into getObjCycleQuarter when a cycle exists, so one call loads the form, the first
 * year's cycles and that cycle's quarters in order. Each step shows progress again, and the last
 * step of the chain hides it.
 */
package com.ixvator.pms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.CreateKrRequest
import com.ixvator.pms.pojo.CycleListBaseResponseItem
import com.ixvator.pms.pojo.CycleQuarterBaseResponse
import com.ixvator.pms.pojo.CycleQuarterRequest
import com.ixvator.pms.pojo.DeleteKraRequest
import com.ixvator.pms.pojo.FormRequest
import com.ixvator.pms.pojo.KrProgressLevelItem
import com.ixvator.pms.pojo.ObjectiveListBaseResponse
import com.ixvator.pms.pojo.ObjectiveListRequest
import com.ixvator.pms.pojo.OkrHistoryItem
import com.ixvator.pms.pojo.OkrHistoryRequest
import com.ixvator.pms.pojo.UpdateCheckinRequest
import com.ixvator.pms.pojo.ViewKRBaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class KraListingViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface as com.ixvator.base.interfaces.ApiInterface?) {

    /**
     * Holds the form master data keyed by field name. getFormMaster reads the "objectiveYear"
     * entry from it to start the cycle chain.
     */
    val formData = MutableLiveData<HashMap<Any, List<DynamicResponse>>>()
    /**
     * Holds the year id picked from the first "objectiveYear" entry, or -1 when that entry has no
     * id.
     */
    val cycleYearData = MutableLiveData<Int>()
    /**
     * Set to the cycle list of the chosen year. An empty list also posts null to cycleQuarterData.
     */
    val cycleListData = MutableLiveData<List<CycleListBaseResponseItem>?>()
    val cycleQuarterData = MutableLiveData<CycleQuarterBaseResponse?>()
    val objectiveListData = MutableLiveData<ObjectiveListBaseResponse>()
    /**
     * Receives the whole delete response object, not only its data field.
     */
    val deleteKraData = MutableLiveData<Any?>()
    val viewKRData = MutableLiveData<ViewKRBaseResponse>()
    val krProgressLevelData = MutableLiveData<List<KrProgressLevelItem>>()
    val createKrData = MutableLiveData<BaseResponse<Any>>()
    val okrHistoryData = MutableLiveData<List<OkrHistoryItem>?>()
    val updateCheckinData = MutableLiveData<BaseResponse<Any>>()

    fun getFormMaster() {

        showProgress()

        // If apiInterface is null, the !! throws here instead of skipping the call.
        apiInterface?.getFormMaster(request = FormRequest(1, 12, 0))?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())?.subscribe({

                hideProgress()

                CommonUtils.Log(TAG, it.data.toString())

                // Unchecked cast of the response map. The keys are read by string, as in the
                // lookup below.
                formData.postValue(it.data as HashMap<Any, List<DynamicResponse>>?)

                // The cycle chain starts only when the objectiveYear list is present and
                // non-empty.
                if (it.data?.get("objectiveYear").isNullOrEmpty().not()) {

                    // Falls back to -1 when the first objective year has no id
                    val yearId = if (it.data?.get("objectiveYear") != null && it.data?.get(
                            "objectiveYear"
                        )?.get(0)?.id != null
                    ) {
                        // Only the first objective year is used. Its id, converted to Int, becomes
                        // both the posted year and the cycle_year of the next request.
                        it.data?.get("objectiveYear")?.get(0)?.id?.toInt()!!
                    } else {
                        -1
                    }

                    cycleYearData.postValue(yearId)

                    // With yearId -1 the request is still sent, carrying cycle_year -1.
                    getCycleList(yearId, 2, 1)
                } else {
                    hideProgress()
                }
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun getCycleList(
        cycleYear: Int,
        cycleType: Int,
        isMappedOnly: Int
    ) {

        val req = HashMap<String, Int?>()

        // The org and employee ids come from shared preferences. A null application makes the !!
        // throw before any request is built.
        req["org_id"] = MySharedPrefrences.getIntegerKey(application?.applicationContext!!, "org_id")

        req["employee_id"] =
            MySharedPrefrences.getIntegerKey(application?.applicationContext!!, "user_emp_id")

        req["cycle_year"] = cycleYear

        req["cycle_type"] = cycleType

        req["is_mapped_only"] = isMappedOnly

        // also passes the request stream as it, so progress is shown before subscribing.
        apiInterface?.getCycleList(req).also {

            showProgress()

            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    cycleListData.postValue(it.data)

                    // The result is compared with == true, so a null size counts as not greater
                    // than zero and takes the else branch.
                    if (CommonUtils.isGreaterThan(it.data?.size, 0) == true) {
                        // Loads quarters for the first cycle only, using its id and year with type
                        // 2. Progress stays visible until that call finishes.
                        getObjCycleQuarter(
                            CycleQuarterRequest(
                                it.data?.get(0)?.cID,
                                2,
                                it.data?.get(0)?.aPPRAISALCYCLEYEAR
                            )
                        )
                    }else{
                        // Posting null lets observers clear stale quarter data. The chain ends
                        // here, so progress is hidden.
                        cycleQuarterData.postValue(null)
                        hideProgress()
                    }
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    fun getObjCycleQuarter(request: CycleQuarterRequest) {

        apiInterface?.getCycleQuarter(request).also {

            showProgress()

            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    hideProgress()

                    cycleQuarterData.postValue(it.data)
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    fun getObjectiveList(request: ObjectiveListRequest) {

        apiInterface?.getObjectiveList(request).also {

            showProgress()

            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    // A null data field posts nothing, but progress is still hidden.
                    it.data?.let { it1 -> objectiveListData.postValue(it1) }

                    hideProgress()
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    fun deleteKra(objId: Int) {

        // subscribeOn is applied before also here. The it!! throws if apiInterface was null.
        apiInterface?.postDeleteKra(DeleteKraRequest(objId))?.subscribeOn(Schedulers.io()).also {

            showProgress()

            it!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    hideProgress()

                    deleteKraData.postValue(it)
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    fun viewKrDetail(krId: Int) {

        // No progress indicator is shown for this request.
        apiInterface?.getKrDetails(krId).also {

            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    viewKRData.postValue(it.data)
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    /**
     * No progress indicator is shown for this request either. Only the data list is posted.
     */
    fun getKrProgressLevels() {
        apiInterface?.getKrLevels().also {

            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    krProgressLevelData.postValue(it.data)
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    fun createCheckin(request: CreateKrRequest) {

        // Posts the full BaseResponse, not just its data, so observers can inspect status fields.
        // No progress indicator is shown.
        apiInterface?.updateKeyResult(request)?.subscribeOn(Schedulers.io())
            .also {

                it!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    {

                        createKrData.postValue(it)
                    },
                    {
                        handleError(it)
                    }
                )?.addTo(compositeDisposable)
            }
    }

    fun getOkrHistory(request: OkrHistoryRequest) {

        apiInterface?.getCheckinHistory(request).also {

            showProgress()

            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {

                    hideProgress()
                    // Progress is hidden before the history list is posted. A null data field is
                    // posted as null.
                    okrHistoryData.postValue(it.data)
                },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
        }
    }

    fun updateCheckin(request: UpdateCheckinRequest){

        // Like createCheckin, this posts the whole response object, but it shows progress while
        // the request runs.
        apiInterface?.updateCheckinApproval(request).also {
            showProgress()
            it?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())?.subscribe( {
                hideProgress()
                updateCheckinData.postValue(it)
            },{
                handleError(it)
            })?.addTo(compositeDisposable)
        }


    }
}
