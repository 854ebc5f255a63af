/*
 * Drives the clock-in screen by turning a device location into a readable address, sending
 * punch-in, punch-out and break requests, and reading back the employee's attendance record and
 * learning-system settings. Each network call runs on the io scheduler, delivers its result on the
 * Android main thread and is added to the inherited compositeDisposable. Addresses reach the
 * caller through an Android Handler message, while attendance and learning-system results are
 * published through the data and lmsData LiveData fields. Every successful punch or break change
 * calls getClockin, so observers of data receive the refreshed record.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BreakRequest
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.pojo.ClockinAttendanceResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.dashboard.LMSSubcategory
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.exceptions.InvalidAddressException
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Date

class ClockInViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {
    /**
     * Lets only one clock-in request be outstanding at a time. It is set before the request and
     * cleared in both the success and error handlers.
     */
    private var isProcessingClockin: Boolean = false
    /**
     * Holds the latest attendance record. endBreak reads bREAKID from here, so a break is ended
     * with the id from the last record delivered.
     */
    val data = MutableLiveData<ClockinAttendanceResponse>()
    val lmsData = MutableLiveData<LMSSubcategory>()
    /**
     * Sends the coordinates as one "lat,lng" string; for example, 12.9 and 77.6 become
     * "12.9,77.6". The first result's formatted_address goes to handler, and the error path sends
     * "N/A".
     */
    fun getAddressGoogle(location: Location, handler: Handler?) {
        apiInterface?.getAddressGoogle(
            "https://maps.googleapis.com/maps/api/geocode/json",
            location.latitude.toString() + "," + location.longitude
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val jaResults = it.getAsJsonArray("results")
                if (jaResults.size().isGreaterThan(0) == true) {
                    sendMessageToTarget(handler, jaResults[0].asJsonObject["formatted_address"].asString)
                } else {
                    // Thrown so that the error handler reports the address as unavailable
                    throw InvalidAddressException(it.get("error_message").asString)
                }
            }, {
                // "N/A" is non-empty, so the handler still gets what=1 with "N/A" as the address,
                // not what=0.
                sendMessageToTarget(handler, "N/A")
            }).addTo(compositeDisposable)
    }

    /**
     * Works like getAddressGoogle, but the URL comes from the ixvator.geocoder_url system property
     * and defaults to the Nominatim reverse URL. Latitude and longitude are passed as separate
     * numbers, and display_name is read as the address.
     */
    fun getAddressOpenSource(location: Location, handler: Handler?) {
        apiInterface?.getAddressOpenSource(
            System.getProperty("ixvator.geocoder_url", "https://nominatim.openstreetmap.org/reverse"),
            location.latitude,
            location.longitude
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response that carries an "error" key counts as a failed lookup and is not read
                // for display_name.
                if (it.has("error")) {
                    throw InvalidAddressException(it.get("error").asString)
                } else {
                    sendMessageToTarget(handler, it.get("display_name").asString)
                }
            }, {
                sendMessageToTarget(handler, "N/A")
            }).addTo(compositeDisposable)
    }

    /**
     * Sets what to 1 and adds an "address" entry when the string is non-empty; otherwise sets what
     * to 0 with no address. Both cases put source=1 in the bundle, so null or "" gives what=0 and
     * "N/A" gives what=1.
     */
    fun sendMessageToTarget(handler: Handler?, address: String?) {
        val msg = Message.obtain()
        msg.target = handler
        if (address != null && address.isNotEmpty()) {
            msg.what = 1
            val bundle = Bundle()
            bundle.putString("address", address)
            bundle.putInt("source", 1)
            msg.data = bundle
        } else {
            msg.what = 0
            val bundle = Bundle()
            bundle.putInt("source", 1)
            msg.data = bundle
        }
        msg.sendToTarget()
    }

    /**
     * Loads the attendance record for the employee id stored under "user_emp_id". isButtonPress is
     * copied onto the record so observers can tell a refresh after a punch (processAttendance
     * passes true) from other loads.
     */
    fun getClockin(isButtonPress: Boolean = false) {
        apiInterface?.getClockinDetails(ClockinRequestPojo(MySharedPrefrences.getIntegerKey(application?.applicationContext!!, "user_emp_id")))!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    it?.data?.attendance?.isButtonPress = isButtonPress
                    data.postValue(it?.data?.attendance)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
    }

    /**
     * Posts the learning-system subcategory to lmsData, or null when the response lacks it. The
     * local val hides the data field only inside this lambda.
     */
    fun getCheckLMS() {
        apiInterface?.getLMSEnabled()!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val data = it?.data?.lms?.subcategory
                    lmsData.postValue(data)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
    }

    /**
     * Does nothing without vendorAuth. Success is ignored, and errors show as a toast instead of
     * going through handleError.
     */
    fun getDynamicApi(lmsData: LMSSubcategory?) {
        if (lmsData?.vendorAuth == null) return
        // apply adds the "Jordan" entry to the vendorAuth header map itself, so the entry stays in
        // lmsData; toMap then passes a separate copy to the request.
        val headers = lmsData.vendorAuth?.aUTHHEADERS?.apply {
            this["Jordan"] = "Android"
        }?.toMap()
        apiInterface?.getLMSDynamicData(lmsData.vendorAuth?.pOSTAUTHLINK ?: "", headers ?: emptyMap())!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error ->
                    application?.applicationContext?.let {
                        CommonUtils.showToast(it, CommonUtils.getErrorMessage(it, error))
                    }
                })
                .addTo(compositeDisposable)
    }

    /**
     * Posts POST_DATA to the same link. Its headers include "Jordan" only if an earlier
     * getDynamicApi call already added it to the shared map, and errors go through handleError.
     */
    fun postDynamicApi(lmsData: LMSSubcategory?) {
        if (lmsData?.vendorAuth == null) return
        apiInterface?.postLMSDynamicData(
                lmsData.vendorAuth?.pOSTAUTHLINK ?: "",
                lmsData.vendorAuth?.POST_DATA ?: emptyMap<String, Any>(),
                lmsData.vendorAuth?.aUTHHEADERS?.toMap() ?: emptyMap()
        )!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    handleError(it)
                })
                .addTo(compositeDisposable)
    }

    /**
     * Sends the stored "api_date", the employee id, the location and the break name, with "N/A" as
     * the place when address is empty. On success, getClockin reloads attendance with
     * isButtonPress false.
     */
    fun takeBreak(location: Location, isClockIn: Boolean, address: String, extra: String?) {
        apiInterface?.takeBreak(BreakRequest(MySharedPrefrences.getStringKey(application?.applicationContext!!, "api_date"), MySharedPrefrences.getIntegerKey(application?.applicationContext!!, "user_emp_id")).apply {
            this.lAT = location.latitude.toString()
            this.lNG = location.longitude.toString()
            this.pLACE = if (address.isNotEmpty()) address else "N/A"
            this.bREAKNAME = extra
        })
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getClockin()
                }, {
                    handleError(it)
                })
                .addTo(this.compositeDisposable)

    }

    fun endBreak(location: Location, isClockIn: Boolean, address: String) {

        // This is null if no attendance has been loaded yet, and it is passed on unchanged.
        val breakId = data.value?.bREAKID
        apiInterface?.endBreak(BreakRequest(MySharedPrefrences.getStringKey(application?.applicationContext!!, "api_date"), MySharedPrefrences.getIntegerKey(application?.applicationContext!!, "user_emp_id"), breakId).apply {
            this.lAT = location.latitude.toString()
            this.lNG = location.longitude.toString()
            this.pLACE = if (address.isNotEmpty()) address else "N/A"
        })
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getClockin()
                }, {
                    handleError(it)
                })
                .addTo(this.compositeDisposable)
    }

    /**
     * Sends a punch in or punch out, depending on isClockIn, with location and device details,
     * after saving an analytics event.
     */
    fun processAttendance(location: Location, isClockIn: Boolean, address: String) {
        val clockInRequestModel = ClockInRequestModel()
        clockInRequestModel.lAT = location.latitude.toString()
        clockInRequestModel.lNG = location.longitude.toString()
        clockInRequestModel.pLACE = if (address.isNotEmpty()) address else "N/A"
        // Analytics are written before the in-flight check, so a second tap during a pending punch
        // is still logged even though it sends nothing.
        application?.applicationContext?.let {
            CommonUtils.saveAnlytics(it,
                    "DashBoard",
                    "${location.latitude}," +
                            "${location.longitude}, " +
                            "accuracy=${location.accuracy}, " +
                            "mock=${CommonUtils.isMockLocation(location)}",
                    Date().time,
                    if (isClockIn) "Clock-in" else "clock-out"
            )
        }
        clockInRequestModel.deviceName = Build.MODEL
        clockInRequestModel.deviceMan = Build.MANUFACTURER
        clockInRequestModel.deviceId = application?.applicationContext?.let { CommonUtils.getUniqueDeviceId(it) }

        clockInRequestModel.punchType = if (isClockIn) "punch in" else "punch out"
        // For example, on a double tap the first call sets the flag, and the second returns here
        // until the first request's success or error clears it.
        if (isProcessingClockin) {
            return
        }
        isProcessingClockin = true
        // The time is stamped only after the guard passes, so a dropped call never gets one.
        clockInRequestModel.punchDateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")
        apiInterface?.clockin(clockInRequestModel)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isProcessingClockin = false
                    getClockin(true)
                }, {
                    isProcessingClockin = false
                    // hideProgress is needed here because the success path leaves it to
                    // getClockin's success handler.
                    hideProgress()
                    handleError(it)
                })
                .addTo(this.compositeDisposable)
    }
}
