/*
 * Builds one combined list of birthdays, marriage anniversaries and work anniversaries from three
 * API calls and publishes it once, sorted, through data. Each response becomes
 * CelebrationsCustomResponse items tagged 0 for birthdays, 1 for marriage anniversaries and 2 for
 * work anniversaries. Birthdays and work anniversaries also get a matching timeline entry
 * attached. Items accumulate in a list local to each call while emissions arrive on the main
 * thread, then are sorted on a background thread and handed back to the main thread.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BirthdaysBaseResponse
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.MarraigeAniversaryBaseResponse
import com.ixvator.base.pojo.WorkAniversaryBaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.hrms.adapters.dashboard.DashboardCelebrationsAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class CelebrationsViewModel(apiInterface: ApiInterface, application: Application) :
    ViewModelClass(apiInterface) {
    /**
     * Kept from the constructor in the init block and used directly for the three celebration
     * requests.
     */
    val apiInterface: ApiInterface
    val application: Application
    var adapter: DashboardCelebrationsAdapter? = null
    /**
     * Receives the whole sorted list in one value, never partial results.
     */
    val data = MutableLiveData<List<CelebrationsCustomResponse>>()

    fun getCelebrations() {
        val birthDayRequest = apiInterface.getBithDays()
        val marriageAniversaryRequest = apiInterface.getMarriageAniversary()
        val workAniversaryRequest = apiInterface.getWorkAniversary()
        // Shared by all three response handlers; every append happens on the main thread because
        // of observeOn, so appends never overlap.
        val celebrationsList = ArrayList<CelebrationsCustomResponse>()
        showProgress()
        // Results of all three requests are collected and sorted once every request has completed
        Observable.merge(
            birthDayRequest,
            marriageAniversaryRequest,
            workAniversaryRequest
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                it?.run {
                    // Branches on the runtime type of the payload, so the three responses may
                    // arrive in any order; a payload of any other type adds nothing.
                    when (data) {
                        is MarraigeAniversaryBaseResponse -> {
                            // Marriage anniversaries carry no timeline entry, only name,
                            // anniversary date and profile image.
                            val list =
                                (it.data as MarraigeAniversaryBaseResponse?)!!.data
                            for (dataBean in list!!) {
                                val cuBean = CelebrationsCustomResponse(
                                    dataBean?.eMPLOYEENAME,
                                    dataBean?.kmEmployeeePersonalDetails?.aNNIVERSARYDATE,
                                    1,
                                    profilePic = dataBean?.profileImage
                                )
                                celebrationsList.add(cuBean)
                            }
                        }

                        is WorkAniversaryBaseResponse -> {
                            val list =
                                (it.data as WorkAniversaryBaseResponse?)!!.data
                            for (dataBean in list!!) {
                                // Attaches the first timeline entry whose EMPLOYEE_ID equals this
                                // employee's. For example, with entries for employees 5 and 7,
                                // employee 7 gets the entry for 7 and employee 9 takes the else
                                // branch with no timeline info.
                                if ((it.data as WorkAniversaryBaseResponse).timelineInfo != null && (it.data as WorkAniversaryBaseResponse).timelineInfo!!.filter { s -> s?.EMPLOYEE_ID == dataBean?.EMPLOYEE_ID }.isNotEmpty()
                                ) {
                                    val cuBean = CelebrationsCustomResponse(
                                        dataBean?.eMPLOYEENAME,
                                        dataBean?.kmEmployeeePersonalDetails?.doj,
                                        2,
                                        timelineInfo = (it.data as WorkAniversaryBaseResponse).timelineInfo!!.filter { s -> s?.EMPLOYEE_ID == dataBean?.EMPLOYEE_ID }[0],
                                        profilePic = dataBean?.profileImage
                                    )
                                    celebrationsList.add(cuBean)
                                } else {
                                    val cuBean = CelebrationsCustomResponse(
                                        dataBean?.eMPLOYEENAME,
                                        dataBean?.kmEmployeeePersonalDetails?.doj,
                                        2,
                                        profilePic = dataBean?.profileImage
                                    )
                                    celebrationsList.add(cuBean)
                                }
                            }
                        }

                        is BirthdaysBaseResponse -> {
                            val list =
                                (it.data as BirthdaysBaseResponse?)!!.data
                            for (dataBean in list!!) {
                                // Same timeline lookup as for work anniversaries, but dated by
                                // date of birth and tagged 0.
                                if ((it.data as BirthdaysBaseResponse).timelineInfo != null && (it.data as BirthdaysBaseResponse).timelineInfo!!.filter { s -> s?.EMPLOYEE_ID == dataBean?.EMPLOYEE_ID }.isNotEmpty()
                                ) {
                                    val cuBean = CelebrationsCustomResponse(
                                        dataBean?.eMPLOYEENAME,
                                        dataBean?.kmEmployeeePersonalDetails?.dATEOFBIRTH,
                                        0,
                                        timelineInfo = (it.data as BirthdaysBaseResponse).timelineInfo!!.filter { s -> s?.EMPLOYEE_ID == dataBean?.EMPLOYEE_ID }[0],
                                        profilePic = dataBean?.profileImage
                                    )
                                    celebrationsList.add(cuBean)
                                } else {
                                    val cuBean = CelebrationsCustomResponse(
                                        dataBean?.eMPLOYEENAME,
                                        dataBean?.kmEmployeeePersonalDetails?.dATEOFBIRTH,
                                        0,
                                        profilePic = dataBean?.profileImage
                                    )
                                    celebrationsList.add(cuBean)
                                }
                            }
                        }
                    }
                }
            }, {
                // An error from any of the three requests ends the merged stream, so the
                // completion block does not run and no list is published.
                handleError(it)
            }, {
                // The sort relies on the ordering CelebrationsCustomResponse defines and runs on a
                // fresh single-thread executor, off the main thread.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    celebrationsList.sort()
                    hideProgress()
                    // setValue must run on the main thread, so the sorted list is posted back
                    // through a main-looper Handler.
                    Handler(Looper.getMainLooper()).post {
                        data.setValue(
                            celebrationsList
                        )
                    }
                }
                // shutdown lets the already submitted sort task finish and then stops the thread,
                // so each call creates and releases its own executor.
                executor.shutdown()
            })?.addTo(compositeDisposable)
    }

    init {
        this.apiInterface = apiInterface
        this.application = application
    }
}
