/*
 * Holds the state that an activity and its fragments share while building a review structure: KRA
 * lists, cycles, tenures, chosen KRA ids with their KPIs, and the create request. Each loader
 * shows progress, calls ApiInterface on the io scheduler and observes on the main thread. On
 * success it posts the result to a LiveData; on failure it sets errorType before handleError, so
 * observers know which call failed. Validation is a round trip: triggerValidationCheck emits on
 * validationRequest, and fragments answer through setValidationResult. Every subscription is added
 * to compositeDisposable.
 */
package com.ixvator.pms.viewmodels.review

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.review.CreateStructureRequest
import com.ixvator.pms.pojo.review.KRAListResponse
import com.ixvator.pms.pojo.review.KraKpiResponse
import com.ixvator.pms.pojo.review.KraListRowsItem
import com.ixvator.pms.pojo.review.ReviewCycleListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class StructureSharedViewModel : ViewModelClass {

    val application: Application
    val apiInterface: ApiInterface?

    constructor(apiInterface: ApiInterface, application: Application) : super(apiInterface) {
        this.apiInterface = apiInterface
        this.application = application
    }

    val dataFromFragment = MutableLiveData<String>()
    val dataFromActivity = MutableLiveData<String>()
    val kraList = MutableLiveData<KRAListResponse>()
    val cycleList = MutableLiveData<List<ReviewCycleListItem>>()
    val tenureList = MutableLiveData<List<DynamicResponse>>()
    val postCreateStructure = MutableLiveData<String>()
    val selectedKraKpiList = MutableLiveData<List<KraKpiResponse>>()

    /**
     * Filled only by addKraItem. selectedKraIds returns this same list, not a copy, so readers see
     * later toggles.
     */
    private val _selectedKraIds = mutableListOf<Int>()

    val selectedKraIds: List<Int> get() = _selectedKraIds
    var selectedFragment: Int = 0

    enum class ErrorType {
        GET_KRAS,
        KRA_KRI,
        GET_CYCLES,
        GET_TENURE,
        CREATE_STRUC,
        ;
    }

    /**
     * Keeps the last failed call. No success path resets it, so it can still hold an earlier
     * failure.
     */
    @Volatile
    var errorType: ErrorType? = null

    val createRequestData: CreateStructureRequest = CreateStructureRequest()
    /**
     * The shared flow has no replay or buffer, so emit waits until current collectors receive it,
     * and the event is lost if none are collecting. selectedFragment is set first so collectors
     * can read which position asked.
     */
    suspend fun triggerValidationCheck(pos: Int) {
        selectedFragment = pos
        _validationRequest.emit(Unit)
    }

    private val _validationResults = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val validationResults: StateFlow<Map<Int, Boolean>> = _validationResults

    /**
     * A new map is built and assigned so StateFlow emits a changed value. For example, {0=true}
     * with (1, false) becomes {0=true, 1=false}. Setting an unchanged result gives an equal map
     * and no emission.
     */
    fun setValidationResult(fragmentTag: Int, isValid: Boolean) {
        val updatedMap = _validationResults.value.toMutableMap()
        updatedMap[fragmentTag] = isValid
        _validationResults.value = updatedMap
    }

    private val _validationRequest = MutableSharedFlow<Unit>()
    val validationRequest = _validationRequest.asSharedFlow()

    fun getKraList(orgId: Int, page: Int = 0, search: String?) {
        showProgress()
        // A null search is sent as an empty string.
        apiInterface?.getAllKraList(orgId,page,search = search ?: "")
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                kraList.postValue(it.data)
            }, {
                errorType = ErrorType.GET_KRAS
                handleError(it)
            }).addTo(compositeDisposable)
    }
    fun getKpiAgainstKra() {
        // Ids are joined in selection order, e.g. [3, 7] becomes "3,7"; no selection sends "".
        val selectedKras = _selectedKraIds.joinToString(separator = ",")
        showProgress()
        // The old KPI list is cleared first, so stale KPIs are not shown while the request runs.
        selectedKraKpiList.postValue(arrayListOf())
        apiInterface?.getKPIWithKRA(selectedKras)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                selectedKraKpiList.postValue(it.data)
            }, {
                errorType = ErrorType.KRA_KRI
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getCycle(yearId: Int) {
        showDialogProgress()
        apiInterface?.getCycle(yearId)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                cycleList.postValue(it.data)
                hideDialogProgress()
            }, {
                errorType = ErrorType.GET_CYCLES
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getTenure(cid: Int) {
        showDialogProgress()
        apiInterface?.getTenure(cid)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                tenureList.postValue(it.data)
                hideDialogProgress()
            }, {
                errorType = ErrorType.GET_TENURE
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Toggles selection: a present id is removed, otherwise it is added. Because kraId is Int?,
     * remove matches by value rather than by index. A null id is never added.
     */
    fun addKraItem(kraListRowsItem: KraListRowsItem) {
        var kraId: Int? = kraListRowsItem.id
        if (_selectedKraIds.contains(kraId)) {
            _selectedKraIds.remove(kraId)
        } else {
            kraId?.let { _selectedKraIds.add(it) }
        }
    }

    /**
     * Sends createRequestData as the fragments have filled it; on success, the server message is
     * posted.
     */
    fun createStructure() {
        showProgress()
        apiInterface?.createStructure(createRequestData)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                postCreateStructure.postValue(it.message)
            }, {
                errorType = ErrorType.CREATE_STRUC
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
