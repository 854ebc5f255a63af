/*
 * Builds multipart form requests to apply for work from home, either for oneself or for a team
 * member, and fetches the list of selectable reasons through ApiInterface. Each of the three calls
 * does the same steps. It shows progress, subscribes on the io scheduler and delivers on the main
 * thread. It then posts the response into its own LiveData. On failure it records which call
 * failed in errorType and then passes the throwable to handleError. All subscriptions are added to
 * compositeDisposable from ViewModelClass.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ApplyWfhRequestPojo
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.apply.ApplyWFHRequest
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ApplyWorkFromHomeViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {
    /**
     * Each LiveData receives only the successful responses of its own call; failures never reach
     * these fields and surface through errorType and handleError instead.
     */
    var postWfhData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    var reasonsData: MutableLiveData<BaseResponse<List<ReasonsResponseItems>>> = MutableLiveData()
    var postTeamWfhData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()

    /**
     * Volatile, so a write from an error callback is visible to any thread that reads it. Each
     * failure overwrites it, and success never clears it, so it names the most recent failed call.
     */
    @Volatile
    var errorType: ApplyWorkFromHomeViewModel.ErrorType? = null

    enum class ErrorType {
        POST_WFH,
        REASONS,
        POST_TEAM_WFH,
    }


    /**
     * Only the non-null fields of the request become form parts, so missing dates, half-day flag,
     * reason or file are sent as absent keys rather than as empty values.
     */
    fun postWorkFromHome(
        request: ApplyWfhRequestPojo

    ) {
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Gson JSON-encodes the value, so a String date is sent wrapped in double quotes. The
        // reason part below is sent as its raw text.
        request.fromDate?.let {
            multipartBodyBuilder.addFormDataPart(
                "from_date",
                Gson().toJson(it)
            )
        }
        request.toDate?.let {
            multipartBodyBuilder.addFormDataPart(
                "to_date",
                Gson().toJson(it)
            )
        }
        request.`is_half_day`?.let {
            multipartBodyBuilder.addFormDataPart(
                "is_half_day",
                Gson().toJson(it)
            )

        }
        request.reason?.let {
            multipartBodyBuilder.addFormDataPart(
                "reason",
                it
            )
        }
        // Added unconditionally, so every request carries SOURCE=android.
        multipartBodyBuilder.addFormDataPart("SOURCE", "android")

        if (request.file != null) {
            multipartBodyBuilder.addFormDataPart(
                "file",
                request.file!!.name,
                request.file!!.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        // The request body is built before showProgress, and no network work starts until
        // subscribe. If apiInterface is null, the whole chain is skipped.
        val body = apiInterface?.postWorkFromHome(multipartBodyBuilder.build())
        showProgress()

        body?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    hideProgress()
                    postWfhData.postValue(response)
                },
                { t ->
                    errorType = ErrorType.POST_WFH
                    handleError(t)
                }
            )?.addTo(compositeDisposable)

    }

    fun getReasons() {
        // The fixed argument 3 is passed as it stands; the whole BaseResponse wrapping the list is
        // posted to reasonsData.
        val reasons = apiInterface?.getReasons(3)

        showProgress()

        reasons?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    hideProgress()
                    reasonsData.postValue(response)
                },
                { t ->
                    errorType = ErrorType.REASONS
                    handleError(t)
                }
            )?.addTo(compositeDisposable)
    }

    /**
     * Unlike postWorkFromHome, the dates, half-day flag and reason are always added and each is
     * Gson-encoded. A null field is therefore sent as the text null rather than omitted, and the
     * reason arrives quoted.
     */
    fun postTeamWfh(
        request: ApplyWFHRequest
    ) {

        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        multipartBodyBuilder.addFormDataPart("from_date",Gson().toJson(request.FROMDATE))
        multipartBodyBuilder.addFormDataPart("to_date",Gson().toJson(request.TODATE))
        multipartBodyBuilder.addFormDataPart("is_half_day",Gson().toJson(request.ISHALFDAY))
        multipartBodyBuilder.addFormDataPart("reason", Gson().toJson(request.REASON))
        request.EMPLOYEEID?.let {
            // The employee id goes through toInt before being turned into text, so only its
            // integer form is sent. The part is left out when EMPLOYEEID is null.
            multipartBodyBuilder.addFormDataPart("employee_id", it.toInt().toString())
        }
        multipartBodyBuilder.addFormDataPart("SOURCE", "android")

        request.file?.let {
            multipartBodyBuilder.addFormDataPart(
                "file",
                it.name,
                it.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        val body = apiInterface?.postTeamWFH(multipartBodyBuilder.build())
        showProgress()
        body?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { data ->
                    hideProgress()
                    // Only this call's successes reach postTeamWfhData; a failure sets
                    // POST_TEAM_WFH instead.
                    postTeamWfhData.postValue(data)
                },
                { t ->
                    errorType = ErrorType.POST_TEAM_WFH
                    handleError(t)
                }
            )
            ?.addTo(compositeDisposable)
    }

}
