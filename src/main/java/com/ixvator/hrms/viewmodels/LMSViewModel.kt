/*
 * Fetches a learning-management configuration and later uses it to open a vendor link. getCheckLMS
 * must succeed first, because it stores the returned subcategory in lmsData for observers and in
 * lmsDataValue, which callDynamicApi reads to choose a GET or a POST request. Both request methods
 * build the same id and category_id body and send it with the vendor headers. On success they open
 * the returned redirect link under the given title, and errors are shown as a toast.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.dashboard.LMSAuthResponse
import com.ixvator.base.pojo.dashboard.LMSResponse
import com.ixvator.base.pojo.dashboard.LMSSubcategory
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.hrms.utils.LMSComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class LMSViewModel(apiInterface: ApiInterface?, application: Application?) :
        ViewModelClass(apiInterface) {
    val apiInterface: ApiInterface? = apiInterface
    val application: Application? = application
    val lmsData = MutableLiveData<LMSSubcategory>()
    /**
     * Kept alongside lmsData so the request methods can read the configuration synchronously; it
     * stays null until getCheckLMS succeeds.
     */
    var lmsDataValue: LMSSubcategory? = null

    fun getCheckLMS() {
        apiInterface!!.getLMSEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val data = response.data as LMSResponse?
                    lmsData.postValue(data?.lms?.subcategory)
                    lmsDataValue = data?.lms?.subcategory
                }
                ) {
                }
                .addTo(compositeDisposable)
    }


    /**
     * Chooses by the method under vendorAuth.rEQUESTTYPE.pOSTAUTHLINK, ignoring case, so "get" and
     * "Get" both pick getDynamicApi; a null configuration or any other method makes no request at
     * all.
     */
    fun callDynamicApi(context: Context, title: String) {
        if (lmsDataValue?.vendorAuth?.rEQUESTTYPE?.pOSTAUTHLINK?.method?.equals("GET", ignoreCase = true) == true) {
            getDynamicApi(context, title);

        } else if (lmsDataValue?.vendorAuth?.rEQUESTTYPE?.pOSTAUTHLINK?.method?.equals("POST", ignoreCase = true) == true) {
            postDynamicApi(context, title);
        }
    }

    /**
     * Returns before showing progress when there is no vendorAuth, so no spinner is left on screen
     * for a missing configuration.
     */
    fun getDynamicApi(context: Context, title: String) {
        if (lmsDataValue?.vendorAuth == null) {
            return
        }

        showProgress();
        // Only non-null fields are added, as strings: with iD 12 and no cATEGORYID the map is
        // {id=12}.
        val lmsbodyMap: HashMap<String, String> = HashMap()
        if (lmsDataValue?.iD != null) {
            lmsbodyMap.put("id", lmsDataValue?.iD.toString())
        }
        if (lmsDataValue?.cATEGORYID != null) {
            lmsbodyMap.put("category_id", lmsDataValue?.cATEGORYID.toString())
        }
        // The URL is vendorAuth.pOSTAUTHLINK, falling back to an empty string, and the headers
        // fall back to an empty map when aUTHHEADERS is null.
        apiInterface!!
                .getLMSDynamicData(lmsDataValue?.vendorAuth?.pOSTAUTHLINK ?: "", lmsDataValue?.vendorAuth?.aUTHHEADERS?.toMap() ?: emptyMap(), lmsbodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val data = response.data as LMSAuthResponse?
                    data?.redirectLink?.let {
                        LMSComponent.navigateToUrl(
                                context,
                                it,
                                title)
                    }

                    // Progress is hidden whether or not a redirect link came back; without a link
                    // the call ends with no navigation.
                    hideProgress();
                }, { t ->
                    hideProgress();
                    CommonUtils.showToast(context, CommonUtils.getErrorMessage(context, t))
                })
                .addTo(compositeDisposable)
    }

    fun postDynamicApi(context: Context, title: String) {
        if (lmsDataValue?.vendorAuth == null) {
            return;
        }
        showProgress();

        val lmsbodyMap: HashMap<String, String> = HashMap()
        if (lmsDataValue?.iD != null) {
            lmsbodyMap.put("id", lmsDataValue?.iD.toString())
        }
        if (lmsDataValue?.cATEGORYID != null) {
            lmsbodyMap.put("category_id", lmsDataValue?.cATEGORYID.toString())
        }

        // Same as getDynamicApi, except POST_DATA is also sent and defaults to an empty map.
        apiInterface!!
                .postLMSDynamicData(lmsDataValue?.vendorAuth?.pOSTAUTHLINK ?: "", lmsDataValue?.vendorAuth?.POST_DATA ?: emptyMap<String, Any>(), lmsDataValue?.vendorAuth?.aUTHHEADERS?.toMap() ?: emptyMap(), lmsbodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val data = response.data as LMSAuthResponse?
                    data?.redirectLink?.let {
                        LMSComponent.navigateToUrl(
                                context,
                                it,
                                title)
                    }

                    hideProgress();
                }, { t ->
                    hideProgress();
                    CommonUtils.showToast(context, CommonUtils.getErrorMessage(context, t))
                })
                .addTo(compositeDisposable)
    }


}
