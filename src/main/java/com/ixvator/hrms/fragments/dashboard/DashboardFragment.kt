/*
 * Shows an employee attendance dashboard with clock-in, clock-out and break controls, a monthly
 * attendance and leave summary, upcoming celebrations and holidays, team insights for the next
 * thirty days, a grace-time balance and a pager of benefit banners. Each resume or pull-to-refresh
 * clears the shared state and starts several RxJava requests at once. Each stream writes its
 * result into the dashboardData map under a string key and then calls completed(), which rebuilds
 * only the sections whose keys are present. A clock or break tap goes through markClockin for
 * permission and GPS checks, then the location provider calls back onGettingLocation, and
 * getAddress resolves an address through a Handler. From there takeBreak, endBreak or
 * processAttendance posts to the server and reloads the clock-in details. Every subscription is
 * added to compositeDisposable.
 */
package com.ixvator.hrms.fragments.dashboard

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.LeaveApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.BirthdaysBaseResponse
import com.ixvator.base.pojo.BreakRequest
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.pojo.ClockinAttendanceResponse
import com.ixvator.base.pojo.ClockinBaseResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.DashboardInsightBaseResponseItem
import com.ixvator.base.pojo.DataItem
import com.ixvator.base.pojo.GraceTimeRequest
import com.ixvator.base.pojo.GraceTimeResponse
import com.ixvator.base.pojo.HolidayBaseResponse
import com.ixvator.base.pojo.MarraigeAniversaryBaseResponse
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.WorkAniversaryBaseResponse
import com.ixvator.base.pojo.facerecognition.Recognition
import com.ixvator.base.pojo.more.BenefitsAdsResponse
import com.ixvator.base.pojo.request.RequestBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.BaseResponseComparator
import com.ixvator.base.utils.BaseResponseReverseComparator
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isLessThan
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.HorizontalCardItemDecoration
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PowerSaverHelper
import com.ixvator.base.utils.TimerUtil
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.DashboardActivity
import com.ixvator.hrms.activities.more.BenefitsWebviewActivity
import com.ixvator.hrms.adapters.calendar.CalenderAttendanceSummaryAdapter
import com.ixvator.hrms.adapters.calendar.DashboardInsightAdapter
import com.ixvator.hrms.adapters.calendar.DashboardInsightChildAdapter
import com.ixvator.hrms.adapters.calendar.DashboardSummaryAdapter
import com.ixvator.hrms.adapters.calendar.DashboardUpcommingAdapter
import com.ixvator.hrms.adapters.calendar.DashboardUpcommingChildAdapter
import com.ixvator.hrms.adapters.more.AdsViewPagerAdapter
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.databinding.FragmentDashboardBinding
import com.ixvator.hrms.facerecognition.DbBitmapUtility
import com.ixvator.hrms.facerecognition.DetectorActivity
import com.ixvator.hrms.facerecognition.EmployeePojo
import com.ixvator.hrms.utils.FusedLocationProviderNew
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the swipe-refresh listener so a pull reloads the dashboard, and the location
 * provider's NotifyCallback so that single location fixes requested by markClockin and getAddress
 * come back through onGettingLocation.
 */
class DashboardFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    FusedLocationProviderNew.NotifyCallback {
    /**
     * Set once in onCreateView and kept across view recreation, so the same view tree and its last
     * content are reused.
     */
    lateinit var binding: FragmentDashboardBinding
    /**
     * Becomes true only after showAds has filled the pager with at least one banner, and false
     * again in hideAds. completed and getBenefitsProducts check it so the pager is not rebuilt
     * while it is showing.
     */
    private var isAdsVisble = false
    /**
     * True when fine location is not granted or GPS is off. Computed in checkLocationValidation
     * before any data loads, and read again by getClockinDetails so the clock-out button stays
     * disabled during a break state.
     */
    private var isPermissionDenied = false
    private var moreBottomSheet: BottomSheetDialog? = null
    /**
     * One sheet reference shared by the leave summary, insight and celebration detail views. While
     * one sheet is showing, the other show methods return early, and onDestroyView dismisses it.
     */
    private var summaryBottomSheet: BottomSheetDialog? = null
    /**
     * Time zone id taken from the clock-in response. It is saved to preferences and also set as
     * the JVM default, so every later SimpleDateFormat without an explicit zone uses it.
     */
    private var timeZone: String? = null
    /**
     * Drives the ticking worked-hours text. displayTimer cancels it and creates a new Timer,
     * because a cancelled Timer cannot schedule again.
     */
    private var timer: Timer? = null
    /**
     * Guards processAttendance so a second punch is not posted while one is in flight. It is reset
     * in both the success and the error handler.
     */
    private var isProcessingClockin: Boolean? = false
    /**
     * Set by showClockinData from the shift's mobile punch flag. Only the value false disables the
     * clock and break buttons; null and true leave them as they are.
     */
    private var webPunchEnabled: Boolean? = true

    /**
     * Keys into dashboardData, one per dashboard section. completed() treats the presence of a key
     * as meaning that section's data is ready to render.
     */
    val CLOCKIN = "clockin"
    private val GRACE = "grace"
    private val ATTENDANCE = "attendance"
    private val HOLIDAY = "holiday"
    private val BENEFITS = "benefits"
    private val INSIGHTS = "insights"
    /**
     * The size-and-initializer constructor fills this list with two Unit entries.
     * getDashboardData_2 clears it before each load.
     */
    var list = MutableList<Any>(2) {}
    /**
     * Collects the leave-count and attendance-summary responses in arrival order. completed sorts
     * it and shows it in the summary row.
     */
    private var listAttendance = MutableList<Any>(2) {}
    /**
     * Holds the raw holiday response plus one synthetic BaseResponse carrying the first two
     * celebrations. It is published under HOLIDAY and sorted by BaseResponseReverseComparator in
     * completed.
     */
    private var listBaseCelebration: MutableList<Any> = mutableListOf()
    /**
     * One DashboardInsightBaseResponseItem per request type. The same list object is stored under
     * INSIGHTS, so an adapter position in the insight click handler indexes straight into it.
     */
    private val listBaseInsights: MutableList<Any> = mutableListOf()
    /**
     * Birthdays, marriage anniversaries and work anniversaries as CelebrationsCustomResponse. The
     * dashboard card shows two of them, and the full list appears in the celebrations sheet.
     */
    private var listCelebration: MutableList<Any> = mutableListOf()
    /**
     * Holidays only, rebuilt each time a holiday response arrives. The celebrations sheet shows
     * this list when the holiday card is tapped.
     */
    private val listHolidays: MutableList<Any> = mutableListOf()
    /**
     * Shared result store. Request streams put and remove entries on the main thread, and
     * completed reads every entry to decide which sections to draw.
     */
    val dashboardData = hashMapOf<String, Any?>()

    /**
     * Resolved lazily from the application on first use (init or onResume), so the fragment must
     * already be attached to its activity at that point.
     */
    private val fusedLocationProviderNew: FusedLocationProviderNew by lazy {
        (activity?.application as ZMApplication).getLocationManager()
    }

    /**
     * Grace-time data is loaded only when the stored "org_id" preference is one of these ids.
     */
    val garaceOrgId = mutableListOf(610, 708)

    /**
     * Location state is checked before the reload so the buttons are enabled or disabled before
     * clock-in data arrives. The progress bar is reset to 0 of 100 until showClockinData sets the
     * real shift length.
     */
    override fun onResume() {
        super.onResume()
        checkLocationValidation()
        getDashboardData_2()
        binding.clockInLayout.pbClockin.max = 100
        binding.clockInLayout.pbClockin.progress = 0
    }

    enum class BaseResponseType {
        Logout
    }

    /**
     * The binding is inflated only on the first call. Later calls return the existing root, so the
     * previous data stays on screen until the reload replaces it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            binding = FragmentDashboardBinding.inflate(inflater)
        }
        return binding.root
    }

    /**
     * Registers this fragment as the receiver of location results and creates the first
     * worked-hours timer.
     */
    override fun init() {
        fusedLocationProviderNew.updateCallback(this)
        timer = Timer()
    }

    /**
     * Derives isPermissionDenied, chooses the warning text, enables or disables the clock and
     * break buttons, and drops a cached location that is too old so that a fresh fix is requested.
     */
    private fun checkLocationValidation() {
        // checkSelfPermission returns -1 when the permission is denied. When fine location is
        // granted, the flag depends only on whether GPS is enabled.
        isPermissionDenied = if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != -1
        ) {
            !CommonUtils.isGpsEnabled(mContext!!)
        } else {
            true
        }
        // The message depends only on the permission, but it is shown only when isPermissionDenied
        // is true. With permission granted and GPS off, the GPS text is shown.
        if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == -1
        ) {
            binding.clockInLayout.tvPermission.setText(R.string.permission_denied_location_manually)
        } else {
            binding.clockInLayout.tvPermission.setText(R.string.gps_not_enabled)
        }

        if (isPermissionDenied) {
            binding.clockInLayout.btClockOut.isEnabled = false
            binding.clockInLayout.tvPermission.visibility = View.VISIBLE
            binding.clockInLayout.btnBreak.isEnabled = false
        } else {
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            binding.clockInLayout.tvPermission.visibility = View.GONE
        }

        // A cached fix older than MAX_LOCATION_TIME_OUT is cleared. Updates are restarted on the
        // existing provider with 5000, or the application is told that the permission changed when
        // no provider exists yet.
        val location = Constants.currentLocation.value
        if (location != null && (CommonUtils.getLocationAge(location)
                    > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT)
        ) {
            Constants.currentLocation.value = null
            if ((activity?.application as ZMApplication).locationProvider != null) {
                (activity?.application as ZMApplication).locationProvider?.startLocationUpdates(5000)
            } else {
                (activity?.application as ZMApplication).locationPermissionChanged()
            }
        }
    }

    /**
     * Loads team requests for trigger ids 1, 3 and 4 over the window from today to thirty days
     * later. Observable.concat subscribes to them one after another, so the insight items keep the
     * order leave, work from home, on duty.
     */
    private fun getInsights() {
        val strCurrentDateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        // The end of the window is computed from today's date string in the same yyyy-MM-dd format
        // as the start.
        val strCalculatedEndDate =
            CommonUtils.getCalculatedDate(strCurrentDateTime, "yyyy-MM-dd", 30)
        val pojoLeaves = RequestFilterPojo(
            true, 1,
            "employee_request", 1, 1, strCurrentDateTime, strCalculatedEndDate
        )

        val pojoWfh = RequestFilterPojo(
            true, 3,
            "employee_request", 1, 1, strCurrentDateTime, strCalculatedEndDate
        )

        val pojoDuty = RequestFilterPojo(
            true, 4,
            "employee_request", 1, 1, strCurrentDateTime, strCalculatedEndDate
        )
        val leavesThisMonth =
            MyRetrofit.getCacheRetrofit(context)?.getRequestThisMonth(pojoLeaves)
        val wfhThisMonth =
            MyRetrofit.getCacheRetrofit(context)!!.getRequestThisMonth(pojoWfh)
        val dutyThisMonth =
            MyRetrofit.getCacheRetrofit(context)!!.getRequestThisMonth(pojoDuty)

        // Cleared before subscribing so that a refresh does not append a second set of items.
        listBaseInsights.clear()

        Observable.concat(leavesThisMonth, wfhThisMonth, dutyThisMonth)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseRequest ->
                val requestsResponsePojo = responseRequest.data as RequestBaseResponse?
                requestsResponsePojo?.requests?.docs?.apply {
                    val listDataItem = mutableListOf<DataItem>()
                    for (docsItem in this) {
                        val dataItem = DataItem(
                            docsItem.kmEmployeeDetails?.eMPLOYEENAME,
                            Constants.bucketURL + "/employee/documents/" + docsItem.kmEmployeeDetails?.uSERIMAGEPROFILE,
                            docsItem.date,
                            docsItem.kmEmployeeDetails?.eMPLOYEECODE
                        )
                        listDataItem.add(dataItem)
                    }

                    // The title follows the trigger id. Any id other than 1, 3 or 4 gets an empty
                    // title.
                    val title = when ((responseRequest.data as RequestBaseResponse?)?.requests?.triggerId) {
                        1 -> getString(R.string.on_leave)
                        3 -> getString(R.string.on_wfh)
                        4 -> getString(R.string.on_duty)
                        else -> ""
                    }

                    // Items with trigger id -1 are dropped. Every other response is added even
                    // when its list is empty; the click handler in completed then opens no sheet
                    // for it.
                    if ((responseRequest.data as RequestBaseResponse?)?.requests?.triggerId != -1) {
                        val requestsData = DashboardInsightBaseResponseItem(title,
                            (responseRequest.data as RequestBaseResponse?)?.requests?.triggerId, listDataItem)
                        listBaseInsights.add(requestsData)
                    }
                }
            }, { throwable ->
                binding.srHome.isRefreshing = false
                // Because concat stops at the first error, the later requests are never made, and
                // the whole insight section is hidden.
                binding.insightLayout.visibility = View.GONE
                binding.insightsShimmerViewContainer.stopShimmer()
                binding.insightsShimmerViewContainer.visibility = View.GONE
                if (dashboardData.containsKey(INSIGHTS)) {
                    dashboardData.remove(INSIGHTS)
                }
                handleError(throwable)
            }) {
                // INSIGHTS is published only when at least one item exists. Otherwise completed
                // leaves the insight views untouched.
                if (dashboardData.containsKey(INSIGHTS)) {
                    dashboardData.remove(INSIGHTS)
                }
                if (listBaseInsights.isNotEmpty()) {
                    dashboardData[INSIGHTS] = listBaseInsights
                }
                completed()
            }.addTo(compositeDisposable)
    }

    /**
     * Full reload entry point. It clears the lists and removes the CLOCKIN, ATTENDANCE and HOLIDAY
     * keys, while GRACE, INSIGHTS and BENEFITS stay until their own streams replace them. It then
     * starts the shimmers and launches the clock-in, benefits, grace, summary, celebrations and
     * insight requests.
     */
    private fun getDashboardData_2() {
        list.clear()
        listAttendance.clear()
        listCelebration.clear()
        listBaseCelebration.clear()
        dashboardData.remove(CLOCKIN)
        dashboardData.remove(ATTENDANCE)
        dashboardData.remove(HOLIDAY)

        binding.summaryShimmerViewContainer.startShimmer()
        binding.summaryShimmerViewContainer.visibility = View.VISIBLE
        binding.upcommingShimmerViewContainer.startShimmer()
        binding.upcommingShimmerViewContainer.visibility = View.VISIBLE
        binding.insightsShimmerViewContainer.startShimmer()
        binding.insightsShimmerViewContainer.visibility = View.VISIBLE
        // Detaching the adapters keeps the celebration and summary rows from showing old data
        // until completed attaches new adapters.
        binding.rvCelebrations.adapter = null
        binding.rvInsights.adapter = null
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 1 is added. For the current month the pair runs from
        // the first day to today.
        val pairMonth = getMonthSummaryDetail(calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        val requestPojo = CalenderRequestPojo(-1, pairMonth.first, pairMonth.second)
        val attendanceSummary = MyRetrofit.getRetrofit(mContext)!!.getAttendanceSummary(requestPojo)
        val leaveCount = MyRetrofit.getRetrofit(mContext)!!.getLeaveCount()
        val upcomingHolidays =
            (MyRetrofit.getCacheRetrofit(mContext) as LeaveApiInterface?)?.getUpcomingHolidays(
                "dashboard"
            )
        val bithDays = MyRetrofit.getCacheRetrofit(mContext)?.getBithDays()
        val marriageAniversary = MyRetrofit.getCacheRetrofit(mContext)?.getMarriageAniversary()
        val workAniversary = MyRetrofit.getCacheRetrofit(mContext)?.getWorkAniversary()
        getClockinDetails()
        // Benefits are fetched only once. Later reloads call hideAds, which resets isAdsVisble so
        // that completed can show the stored banners again.
        if (!dashboardData.containsKey(BENEFITS)) {
            getBenefitsProducts()
        } else {
            hideAds()
        }

        if (garaceOrgId.contains(
                MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "org_id"
                )
            )
        ) {
            // The month field is filled only when it is empty, so a month chosen earlier in the
            // picker stays in the field across refreshes.
            if (binding.crdGrace.tiDateGrace.editText?.text?.isEmpty() == true) {
                binding.crdGrace.tiDateGrace.editText?.setText(
                    CommonUtils.convertDateString(
                        pairMonth.first, "yyyy-MM-dd",
                        "MMM-yyyy"
                    )
                )
            }
            // Requests grace data for the first day of the current month.
            getGraceData(pairMonth.first)
        }

        // merge runs both requests at the same time, so their order varies; completed sorts the
        // list with BaseResponseComparator. Only responses whose data is a List or an
        // AttendanceData are kept.
        Observable.merge(leaveCount, attendanceSummary)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseCount ->
                if (responseCount.data is List<*>) {
                    listAttendance.add(responseCount)
                } else if (responseCount.data is AttendanceData) {
                    listAttendance.add(responseCount)
                }
            }, { throwable ->
                if (listAttendance.size <= 0) {
                    binding.summaryLayout.visibility = View.GONE
                } else {
                    if (dashboardData.containsKey(ATTENDANCE)) {
                        dashboardData.remove(ATTENDANCE)
                    }
                    dashboardData[ATTENDANCE] = listAttendance
                    completed()
                }
                binding.srHome.isRefreshing = false
                handleError(throwable)
            }) {
                // The list is republished under ATTENDANCE even when it is empty, so the summary
                // section becomes visible with no items.
                if (dashboardData.containsKey(ATTENDANCE)) {
                    dashboardData.remove(ATTENDANCE)
                }
                dashboardData[ATTENDANCE] = listAttendance
                completed()
            }.addTo(compositeDisposable)

        //Upcoming celebrations
        Observable.merge(
            upcomingHolidays,
            bithDays,
            marriageAniversary,
            workAniversary
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseCelebration ->
                if (responseCelebration?.data is MarraigeAniversaryBaseResponse) {
                    // A null inner list makes !! throw inside onNext. The lambda observer routes
                    // that to the error handler below, which hides the whole upcoming section.
                    val marraigeAniversaryBaseResponse =
                        responseCelebration.data as MarraigeAniversaryBaseResponse?
                    marraigeAniversaryBaseResponse!!.data!!.apply {
                        for (marraigedata in this) {
                            // Marriage anniversaries are stored with type code 1 and the
                            // anniversary date from the personal details.
                            listCelebration.add(
                                CelebrationsCustomResponse(
                                    marraigedata?.eMPLOYEENAME,
                                    marraigedata?.kmEmployeeePersonalDetails?.aNNIVERSARYDATE,
                                    1
                                )
                            )
                        }
                    }
                } else if (responseCelebration?.data is WorkAniversaryBaseResponse) {
                    val aniversaryBaseResponse =
                        responseCelebration.data as WorkAniversaryBaseResponse?
                    aniversaryBaseResponse!!.data!!.apply {
                        for (workdata in this) {
                            // The timeline entry is matched by EMPLOYEE_ID and only the first
                            // match is attached. Without a match, the work anniversary is added
                            // without timeline info.
                            val aniTimelineInfo = aniversaryBaseResponse.timelineInfo?.filter { timelineInfo -> timelineInfo?.EMPLOYEE_ID == workdata?.EMPLOYEE_ID }

                            if (aniTimelineInfo?.isNotEmpty() == true) {
                                listCelebration.add(
                                    CelebrationsCustomResponse(
                                        workdata?.eMPLOYEENAME,
                                        workdata?.kmEmployeeePersonalDetails?.doj,
                                        2,
                                        timelineInfo = aniTimelineInfo[0]
                                    )
                                )
                            } else {
                                listCelebration.add(
                                    CelebrationsCustomResponse(
                                        workdata?.eMPLOYEENAME,
                                        workdata?.kmEmployeeePersonalDetails?.doj,
                                        2
                                    )
                                )
                            }
                        }
                    }
                } else if (responseCelebration?.data is BirthdaysBaseResponse) {
                    val birthdaysBaseResponse =
                        responseCelebration.data as BirthdaysBaseResponse?
                    birthdaysBaseResponse!!.data!!.apply {
                        for (birthdaydata in this) {
                            // Birthdays use type code 0 and are matched to their timeline entry in
                            // the same way as work anniversaries.
                            val bithTimelineInfo = birthdaysBaseResponse.timelineInfo?.filter { timelineInfo -> timelineInfo?.EMPLOYEE_ID == birthdaydata?.EMPLOYEE_ID }

                            if (bithTimelineInfo?.isNotEmpty() == true) {
                                listCelebration.add(
                                    CelebrationsCustomResponse(
                                        birthdaydata?.eMPLOYEENAME,
                                        birthdaydata?.kmEmployeeePersonalDetails?.dATEOFBIRTH,
                                        0,
                                        timelineInfo = bithTimelineInfo[0]
                                    )
                                )
                            } else {
                                listCelebration.add(
                                    CelebrationsCustomResponse(
                                        birthdaydata?.eMPLOYEENAME,
                                        birthdaydata?.kmEmployeeePersonalDetails?.dATEOFBIRTH,
                                        0
                                    )
                                )
                            }
                        }
                    }
                } else if (responseCelebration?.data is HolidayBaseResponse) {
                    // Holidays go into their own list with type code 3 and the holiday type name.
                    // The raw response is also kept in listBaseCelebration for the dashboard card.
                    listHolidays.clear()
                    val holidaysBaseResponse =
                        responseCelebration.data as HolidayBaseResponse?
                    holidaysBaseResponse!!.holidays!!.apply {
                        for (holidaydata in this) {
                            listHolidays.add(
                                CelebrationsCustomResponse(
                                    holidaydata.nAME, holidaydata.hOLIDAYDATE,
                                    3,
                                    holidaydata.holidayTypeList?.hOLIDAYTYPENAME
                                )
                            )
                        }
                    }
                    listBaseCelebration.add(responseCelebration)
                }
            }, { throwable ->
                binding.upComingLayout.visibility = View.GONE
                binding.srHome.isRefreshing = false
                handleError(throwable)
            }, {
                // Builds the synthetic celebrations entry. The list is sorted through
                // CelebrationsCustomResponse's natural ordering only when it has fewer than 50
                // items. Then the first two are taken: with 7 items the two earliest in sort order
                // are shown, while with 60 items the first two in arrival order are shown.
                if (dashboardData.containsKey(HOLIDAY)) {
                    dashboardData.remove(HOLIDAY)
                }
                val baseResponse = BaseResponse<Any>()
                val celebrations = listCelebration as MutableList<CelebrationsCustomResponse>
                if (celebrations.size.isLessThan(50) == true) {
                    celebrations.sort()
                }
                baseResponse.data = celebrations.take(2).toMutableList()
                listBaseCelebration.add(baseResponse)
                // The holiday response and the two-item celebration preview are published together
                // under one key.
                dashboardData[HOLIDAY] = listBaseCelebration
                (context as BaseActivity?)?.runOnUiThread {
                    completed()
                }
            }).addTo(compositeDisposable)
        // Insights start last. Their completion calls completed() separately, like every other
        // stream.
        getInsights()
    }

    /**
     * Fetches the grace balance for the month that starts on the given date. Success stores the
     * response under GRACE when its data is non-null, and an error removes the key; both paths
     * call completed. Nothing is requested when the cache client is null.
     */
    private fun getGraceData(date: String) {
        // A layout that is GONE stays GONE, and any other state becomes VISIBLE. completed makes
        // it visible once GRACE is stored.
        binding.graceLayout.visibility =
            if (binding.graceLayout.visibility != View.GONE) View.VISIBLE else View.GONE
        val graceTime = MyRetrofit.getCacheRetrofit(mContext)
            ?.getGraceTime(GraceTimeRequest(date))
        graceTime?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ graceResponse ->
                if (dashboardData.containsKey(GRACE)) {
                    dashboardData.remove(GRACE)
                }
                graceResponse.data?.apply {
                    dashboardData[GRACE] = this
                }
                completed()
            }, { throwable ->
                if (dashboardData.containsKey(GRACE)) {
                    dashboardData.remove(GRACE)
                }
                completed()
                binding.srHome.isRefreshing = false
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }

    /**
     * Resets the clock card to a loading state and fetches today's attendance for the stored
     * "user_emp_id". The response selects the button mode, the break controls and the timer, and
     * it is then stored under CLOCKIN. completed() runs only when the request completes, and it
     * calls showClockinData for the time and shift text.
     */
    private fun getClockinDetails() {
        binding.clockInLayout.btClockOut.visibility = View.INVISIBLE
        binding.clockInLayout.llClockin.visibility = View.VISIBLE
        binding.clockInLayout.btnBreak.visibility = View.GONE
        binding.clockInLayout.progressCircular.visibility = View.VISIBLE
        MyRetrofit.getRetrofit(binding.root.context)
            ?.getClockinDetails(
                ClockinRequestPojo(
                    MySharedPrefrences.getIntegerKey(
                        binding.root.context,
                        "user_emp_id"
                    )
                )
            )!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (dashboardData.containsKey(CLOCKIN)) {
                    dashboardData.remove(CLOCKIN)
                }
                binding.clockInLayout.tvHours.setTextColor(
                    binding.root.context.resources.getColor(
                        R.color.textColor, null
                    )
                )
                binding.clockInLayout.tvDate.text = response?.data?.attendance?.DATEFORMAT
                binding.clockInLayout.tvHours.setTypeface(
                    binding.clockInLayout.tvHours.typeface,
                    Typeface.BOLD
                )
                binding.clockInLayout.progressCircular.visibility = View.GONE
                // The server's zone becomes the JVM default here, so the punch-time parsing in
                // displayTimer and showClockinData and the punch timestamp in processAttendance
                // all use it.
                timeZone = response?.data?.attendance?.timeZone
                MySharedPrefrences.setKey(binding.root.context, "timezone", timeZone)
                TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
                // "api_date" is saved for takeBreak and endBreak, which send it as the attendance
                // date.
                MySharedPrefrences.setKey(
                    mContext!!,
                    "api_date",
                    response?.data?.attendance?.DATE
                )
                // Auto punch is on when the shift's AUTOPUNCH equals "Yes", ignoring case. It
                // hides the clock controls below and stops the timer from ticking.
                val autoPunch =
                    response?.data?.attendance?.shiftDetail?.AUTOPUNCH.equals("Yes", true)

                // to handle clockin and clockout details
                if (response?.data?.attendance?.PUNCHINTIME == null ||
                    response.data!!.attendance!!.INOUTSTATUS.equals("in", ignoreCase = true).not()
                ) {
                    binding.clockInLayout.btClockOut.setText(R.string.clock_in)
                    binding.clockInLayout.btClockOut.setBackgroundColor(
                        if (binding.clockInLayout.btClockOut.isEnabled) mContext!!.getColor(R.color.clockin_green) else
                            mContext?.getColor(R.color.grey_400)!!
                    )
                    binding.clockInLayout.btClockOut.setTextColor(mContext?.getColor(R.color.bgColor)!!)
                    binding.clockInLayout.btClockOut.visibility = View.VISIBLE
                    if (response?.data?.attendance?.TOTALPUNCHTIME != null) {
                        val totalPunchTime = response.data?.attendance?.TOTALPUNCHTIME
                            ?: getString(R.string.time)
                        // Only the first two fields are used: "7:5:00" becomes "07:05 hrs". A
                        // value with no colon makes values[1] throw, and the error handler takes
                        // over.
                        val values = totalPunchTime.split(":")
                        val h = values[0].toInt()
                        val m = values[1].toInt()
                        val time = String.format("%02d:%02d", h, m)
                        binding.clockInLayout.tvHours.text = "$time hrs"
                    } else {
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }
                    if (response?.data?.attendance?.PUNCHINTIME != null) {
                        // Passing false cancels any running timer, so the hours text stays fixed
                        // while the user is clocked out.
                        displayTimer(
                            false, response.data?.attendance?.PUNCHINTIME!!,
                            response.data?.attendance?.current_time!!
                        )
                    } else {
                        displayTimer(
                            false, getString(R.string.time),
                            response?.data!!.attendance?.current_time!!
                        )
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }

                    binding.clockInLayout.btnBreak.visibility = View.GONE
                } else {
                    binding.clockInLayout.btClockOut.setText(R.string.clock_out)
                    // check take break status
                    if (response.data!!.attendance!!.ALLOW_BREAK == 1 && response.data?.attendance?.ONBREAK == 1) {
                        binding.clockInLayout.btClockOut.isEnabled = false
                        binding.clockInLayout.btnBreak.text = getString(R.string.end_break)
                        if (isPermissionDenied) {
                            binding.clockInLayout.btClockOut.isEnabled = false
                        }
                        binding.clockInLayout.btnBreak.setBackgroundColor(
                            if (binding.clockInLayout.btnBreak.isEnabled)
                                ContextCompat.getColor(
                                    mContext!!, R.color.clockin_green
                                ) else ContextCompat.getColor(mContext!!, R.color.grey_400)
                        )
                    } else if (response.data!!.attendance!!.ALLOW_BREAK == 1) {
                        binding.clockInLayout.btClockOut.isEnabled = true
                        binding.clockInLayout.btnBreak.text = getString(R.string.take_break)
                        if (isPermissionDenied) {
                            binding.clockInLayout.btClockOut.isEnabled = false
                        }
                        binding.clockInLayout.btnBreak.setBackgroundColor(
                            if (binding.clockInLayout.btnBreak.isEnabled) ContextCompat.getColor(
                                mContext!!, R.color.orange_300
                            ) else ContextCompat.getColor(mContext!!, R.color.grey_400)
                        )
                    }
                    if (response.data!!.attendance!!.ALLOW_BREAK == 1) {
                        binding.clockInLayout.btnBreak.visibility = View.VISIBLE
                    } else {
                        binding.clockInLayout.btnBreak.visibility = View.GONE
                    }
                    // Red styling applies only when clock-out is enabled; otherwise the button is
                    // greyed out.
                    binding.clockInLayout.btClockOut.setBackgroundColor(
                        if (binding.clockInLayout.btClockOut.isEnabled) mContext!!.getColor(R.color.red_50) else
                            mContext?.getColor(R.color.grey_400)!!
                    )
                    binding.clockInLayout.btClockOut.setTextColor(
                        if (binding.clockInLayout.btClockOut.isEnabled) mContext!!.getColor(R.color.clockin_red) else
                            mContext?.getColor(R.color.bgColor)!!
                    )
                    binding.clockInLayout.btClockOut.visibility = View.VISIBLE
                    if (response.data!!.attendance!!.TOTALPUNCHTIME != null) {
                        val totalPunchTime = response.data!!.attendance!!.TOTALPUNCHTIME
                            ?: getString(R.string.time)
                        val values = totalPunchTime.split(":")
                        val h = values[0].toInt()
                        val m = values[1].toInt()
                        val time = String.format("%02d:%02d", h, m)
                        binding.clockInLayout.tvHours.text = "$time hrs"
                    } else {
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }
                    // The timer ticks only for users who are clocked in and not on auto punch.
                    if (response.data!!.attendance!!.PUNCHINTIME != null) {
                        displayTimer(
                            !autoPunch, response.data!!.attendance!!.PUNCHINTIME!!,
                            response.data!!.attendance?.current_time!!
                        )
                    } else {
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }
                }

                // Auto punch hides the punch controls and reuses the permission text view for the
                // auto-shift notice.
                if (autoPunch) {
                    binding.clockInLayout.llClockin.visibility = View.INVISIBLE
                    binding.clockInLayout.tvPermission.text =
                        getString(R.string.auto_shift_enabled)
                    binding.clockInLayout.tvPermission.visibility = View.VISIBLE
                }
                if (dashboardData.containsKey(CLOCKIN)) {
                    dashboardData.remove(CLOCKIN)
                }
                // endBreak reads the BREAKID of the current break from this stored response.
                dashboardData[CLOCKIN] = response.data!!
            }, { throwable ->
                binding.srHome.isRefreshing = false
                // On error, completed() is not called, so the clock card keeps the reset state set
                // at the top of this method.
                binding.clockInLayout.progressCircular.visibility = View.GONE
                handleError(throwable)
            }) {
                completed()
            }.addTo(compositeDisposable)
    }

    /**
     * Called after each stream finishes. It rebuilds every section whose key is present and
     * creates fresh adapters each time, so repeated calls redraw sections that were already shown.
     */
    private fun completed() {
        CommonUtils.Log(TAG, dashboardData.toString())
        binding.srHome.isRefreshing = false

        if (dashboardData.containsKey(ATTENDANCE)) {
            binding.summaryLayout.visibility = View.VISIBLE
            (dashboardData[ATTENDANCE] as MutableList<BaseResponse<Any>>).sortWith(BaseResponseComparator())
            binding.summaryShimmerViewContainer.stopShimmer()
            binding.summaryShimmerViewContainer.visibility = View.GONE
            // A tapped summary card passes its list of CountNameResponse, which opens the leave
            // and attendance detail sheet.
            binding.rvInsights.adapter = DashboardSummaryAdapter(
                binding.root.context, dashboardData[ATTENDANCE] as MutableList<BaseResponse<Any>>,
                OnItemClick { _, _, any ->
                    showLeaveAttendanceDetail(any as MutableList<CountNameResponse>)
                })
            CommonUtils.removeItemDecorations(binding.rvInsights)
            binding.rvInsights.addItemDecoration(HorizontalCardItemDecoration())
        }
        if (dashboardData.containsKey(HOLIDAY)) {
            binding.upComingLayout.visibility = View.VISIBLE
            (dashboardData[HOLIDAY] as MutableList<BaseResponse<Any>>).sortWith(BaseResponseReverseComparator())
            binding.upcommingShimmerViewContainer.stopShimmer()
            binding.upcommingShimmerViewContainer.visibility = View.GONE
            // A tap with no item opens the full sheet for the card at that position. A tap on a
            // specific celebration passes it as the Parcelable "MODE" and navigates to nav_feed.
            binding.rvCelebrations.adapter = DashboardUpcommingAdapter(
                binding.root.context, dashboardData[HOLIDAY] as MutableList<BaseResponse<Any>>,
                OnItemClick { _, pos, any ->
                    if (any == null) {
                        showCelebrations(pos)
                    } else {
                        any as CelebrationsCustomResponse
                        CommonUtils.Log(
                            TAG, any.toString()
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("MODE", any)
                        Navigation.findNavController(binding.root)
                            .navigate(
                                R.id.nav_feed,
                                bundle
                            )
                    }
                })
            CommonUtils.removeItemDecorations(binding.rvCelebrations)
            binding.rvCelebrations.addItemDecoration(HorizontalCardItemDecoration())
        }

        if (dashboardData.containsKey(INSIGHTS)) {
            binding.insightLayout.visibility = View.VISIBLE

            binding.insightsShimmerViewContainer.stopShimmer()
            binding.insightsShimmerViewContainer.visibility = View.GONE
            binding.rvTeamInsights.adapter = DashboardInsightAdapter(
                binding.root.context, dashboardData[INSIGHTS] as MutableList<Any>,
                OnItemClick { _, pos, _ ->
                    val requestsResponsePojo = listBaseInsights[pos] as DashboardInsightBaseResponseItem
                    val leavesList = requestsResponsePojo.data
                    val title = requestsResponsePojo.title
                    if (leavesList.size.isGreaterThan(0) == true) {
                        showInsightsDetail(leavesList, title ?: "")
                    }
                })
            CommonUtils.removeItemDecorations(binding.rvTeamInsights)
            binding.rvTeamInsights.addItemDecoration(HorizontalCardItemDecoration())
        }

        if (dashboardData.containsKey(CLOCKIN)) {
            // Fills in the punch times, break time, shift range, progress bar and mobile punch
            // restriction from the stored clock-in response.
            showClockinData((dashboardData[CLOCKIN] as ClockinBaseResponse).attendance)
        }

        if (dashboardData.containsKey(GRACE)) {
            binding.graceLayout.visibility = View.VISIBLE
            val graceResponse = dashboardData[GRACE] as GraceTimeResponse?
            binding.crdGrace.llGraceUsed.tvLabel.text = getString(R.string.grace_used)
            binding.crdGrace.llGraceRemaining.tvLabel.text = getString(R.string.grace_remaining)
            binding.crdGrace.llGraceAdded.tvLabel.text = getString(R.string.grace_added)
            // %d with a null balance prints "null" followed by the minutes label.
            binding.crdGrace.llGraceUsed.tvCount.text =
                "%d %s".format(graceResponse?.consumedBalance, getString(R.string.minutes))
            binding.crdGrace.llGraceRemaining.tvCount.text =
                "%d %s".format(graceResponse?.remainingBalance, getString(R.string.minutes))
            binding.crdGrace.llGraceAdded.tvCount.text =
                "%d %s".format(graceResponse?.totalBalance, getString(R.string.minutes))
        }

        // Banners appear only after at least one main section has data, only when the activity has
        // benefits enabled, and only if they are not already showing. The cast requires the host
        // to be a DashboardActivity.
        if (dashboardData.containsKey(BENEFITS) && (dashboardData.containsKey(CLOCKIN) ||
                    dashboardData.containsKey(HOLIDAY) || dashboardData.containsKey(ATTENDANCE))
        ) {
            if ((activity as DashboardActivity).isBenefitsEnabled && !isAdsVisble) {
                showAds()
            }
        }
    }

    /**
     * Keeps only offers that have a mobile banner. An empty result returns without setting
     * isAdsVisble, so each later completed() call tries again.
     */
    private fun showAds() {
        val cmBenefitsList =
            (dashboardData[BENEFITS] as MutableList<BenefitsAdsResponse>?)?.filter { cmBenefits: BenefitsAdsResponse -> !cmBenefits.appBannerMobile.isNullOrEmpty() }
                ?.toMutableList()

        if (cmBenefitsList != null) {
            if (cmBenefitsList.isEmpty()) {
                return
            }
        }
        isAdsVisble = true

        // A banner tap logs an analytics event, builds the benefits URL for the current build type
        // with the session token, and opens it in BenefitsWebviewActivity. The activity starts
        // only when the position is 0 or greater.
        binding.adsPager1.adapter =
            AdsViewPagerAdapter(context, cmBenefitsList, OnItemClick { _, position, any ->
                // work on opening web view here
                val intent = Intent(context, BenefitsWebviewActivity::class.java)
                CommonUtils.saveAnlytics(
                    binding.root.context, TAG, any as String,
                    Date().time, "BENEFIT_ADS_CLICK"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val redirectHome = when (Constants.buildType) {
                    Constants.BuildTypeEnum.DEV -> Constants.DEV_BENEFITS
                    Constants.BuildTypeEnum.TEST -> Constants.TEST_BENEFITS
                    else -> Constants.PROD_BENEFITS
                } + "/my_benefits/login?redirect=home&token=${Constants.TOKEN}"
                intent.putExtra("url", redirectHome)
                intent.putExtra(
                    "title",
                    getString(R.string.benefits)
                )
                intent.putExtra("app_id", position)
                if (position >= 0)
                    startActivity(intent)
            })

        // The pager scrolls itself every 5000 ms, wraps around at the end, and stops scrolling
        // while touched.
        with(binding.adsPager1) {
            startAutoScroll()
            setInterval(5000L)
            setCycle(true)
            setStopScrollWhenTouch(true)
        }
        binding.adsPager1.visibility = View.VISIBLE
    }

    private fun hideAds() {
        isAdsVisble = false
        binding.adsPager1.visibility = View.GONE
    }

    /**
     * Formats the punch-in and punch-out times as "hh:mm aa", so a 14:05:00 time part shows as
     * 02:05 PM. A missing time shows the placeholder string.
     */
    private fun showClockinData(attendanceResponse: ClockinAttendanceResponse?) {
        if (attendanceResponse?.PUNCHINTIME != null) {
            binding.clockInLayout.tvStartTime.text = CommonUtils.convertDateString(
                attendanceResponse.PUNCHINTIME!!,
                "yyyy-MM-dd HH:mm:ss",
                "hh:mm aa"
            )
        } else {
            binding.clockInLayout.tvStartTime.text = mContext?.getString(R.string.time)
        }

        // The break total is shown only when the field holds a String; any other value shows the
        // placeholder time.
        if (attendanceResponse?.TOTAL_BREAK_TIME is String) {
            val breakTime: CharSequence = buildSpannedString {
                append(mContext?.getString(R.string.break_text))
                append(" ")
                append(attendanceResponse.TOTAL_BREAK_TIME as String?)
                append(" hrs")
            }
            binding.clockInLayout.tvBreakHours.text = breakTime
        } else {
            binding.clockInLayout.tvBreakHours.text = buildSpannedString {
                append(mContext?.getString(R.string.break_text))
                append(" ")
                append(mContext?.getString(R.string.time))
                append(" hrs")
            }
        }

        if (attendanceResponse?.PUNCHOUTTIME != null) {
            binding.clockInLayout.tvEndTime.text = CommonUtils.convertDateString(
                attendanceResponse.PUNCHOUTTIME!!,
                "yyyy-MM-dd HH:mm:ss",
                "hh:mm aa"
            )
        } else {
            binding.clockInLayout.tvEndTime.text = mContext?.getString(R.string.time)
        }

        // Shift start and end are saved under "shift_in" and "shift_out". Mobile punching is
        // allowed only when MOBILEPUNCHIN equals "YES" ignoring case, and it defaults to true when
        // there is no shift detail.
        if (attendanceResponse?.shiftDetail != null) {
            val shiftIn: String? = attendanceResponse.shiftDetail?.DAYSTARTTIME
            val shiftOut: String? = attendanceResponse.shiftDetail?.DAYENDTIME
            val pref = MySharedPrefrences
            pref.setKey(binding.root.context, "shift_in", shiftIn)
            pref.setKey(binding.root.context, "shift_out", shiftOut)

            if (shiftIn.isNullOrEmpty() || shiftOut.isNullOrEmpty()) {
                binding.clockInLayout.tvShift.text =
                    mContext?.getString(R.string.shift_not_available)
            } else {
                val rangeShift: CharSequence = buildSpannedString {
                    bold {
                        append(mContext?.getString(R.string.shift))
                    }
                    append(" ")
                    append(shiftIn)
                    append(" - ")
                    append(shiftOut)
                }

                binding.clockInLayout.tvShift.text = rangeShift
            }

            webPunchEnabled = attendanceResponse?.shiftDetail?.MOBILEPUNCHIN?.equals("YES", true)
        } else {
            webPunchEnabled = true
            binding.clockInLayout.tvShift.text =
                mContext?.getString(R.string.shift_not_available)
        }

        // Progress maximum is the shift length in ms and progress is the time elapsed since
        // punch-in. A "09:00" shift gives 32,400,000, so three hours after punch-in the bar is a
        // third full. Parse errors are swallowed, leaving the 0 of 100 set in onResume.
        if (attendanceResponse?.PUNCHINTIME != null && attendanceResponse.shiftDetail != null &&
            attendanceResponse.shiftDetail!!.TOTALSHIFTDURATION != null &&
            attendanceResponse.shiftDetail!!.TOTALSHIFTDURATION!!.isNotEmpty()
        ) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try {
                val createdDate: Date? = sdf.parse(attendanceResponse.PUNCHINTIME!!)
                val now: Date = Date()
                val diff = now.time - (createdDate?.time!!)

                val max =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Before API 26, java.time is not available, so a helper converts the same
                        // duration string instead.
                        Duration.between(
                            LocalTime.MIN,
                            LocalTime.parse(attendanceResponse.shiftDetail?.TOTALSHIFTDURATION)
                        ).toMillis()
                    } else {
                        CommonUtils.durationToMillis(attendanceResponse.shiftDetail?.TOTALSHIFTDURATION!!)
                    }

                binding.clockInLayout.pbClockin.max = max.toInt()
                binding.clockInLayout.pbClockin.progress = diff.toInt()
            } catch (e: Exception) {
            }
        }

        // Only an explicit false disables the punch and break buttons, greys them out and shows
        // the mobile punch message in place of the clock controls.
        if (webPunchEnabled == false) {
            binding.clockInLayout.tvPermission.text =
                mContext?.getString(R.string.mobile_punch_disabled_message)
            binding.clockInLayout.btClockOut.isEnabled = false
            binding.clockInLayout.btnBreak.isEnabled = false
            binding.clockInLayout.tvPermission.visibility = View.VISIBLE
            binding.clockInLayout.llClockin.visibility = View.GONE

            if (!binding.clockInLayout.btClockOut.isEnabled) {
                binding.clockInLayout.btClockOut.setBackgroundColor(
                    ContextCompat.getColor(mContext!!, R.color.grey_400)
                )
                binding.clockInLayout.btClockOut.setTextColor(
                    ContextCompat.getColor(mContext!!, R.color.bgColor)
                )
                binding.clockInLayout.btnBreak.setBackgroundColor(
                    ContextCompat.getColor(mContext!!, R.color.grey_400)
                )
            }
        }
    }

    /**
     * Takes a one-based month and returns the first day and an end date as yyyy-MM-dd. For the
     * current month the end is today; for any other month it is the month's last day, so a
     * February in a non-leap year ends on day 28.
     */
    private fun getMonthSummaryDetail(intMonth: Int, year: Int): Pair<String, String> {
        var cal = Calendar.getInstance()
        val calInMonth = cal.get(Calendar.MONTH)
        // Compared before the calendar fields are changed, because after the changes the month and
        // year would always match.
        val sameMonth = calInMonth == intMonth - 1 && cal.get(Calendar.YEAR) == year
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = intMonth - 1
        cal[Calendar.DATE] = 1
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = cal.time
        if (sameMonth) {
            // A fresh instance gives the current date, so the current month's summary ends today
            // rather than at month end.
            cal = Calendar.getInstance()
        } else {
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val endDate = cal.time
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val strDateFirst = sdf.format(startDate)
        val strDateLast = sdf.format(endDate)
        CommonUtils.Log("DateFirstLast", "$strDateFirst $strDateLast")
        return Pair.create(strDateFirst, strDateLast)
    }

    /**
     * The grace month field opens a date picker without a day field. The chosen month is written
     * back as "MMM-yyyy", and its first day is sent to getGraceData.
     */
    override fun setListener() {
        binding.srHome.setOnRefreshListener(this)
        binding.clockInLayout.btClockOut.setOnClickListener(this)
        binding.clockInLayout.btnBreak.setOnClickListener(this)
        binding.clockInLayout.btnSelfie.setOnClickListener(this)
        binding.crdGrace.tiDateGrace.editText?.setOnClickListener {
            CommonUtils.createDatePickerDialogWithoutDateField(
                binding.root.context,
                DatePickerDialog.OnDateSetListener { _, year, month, _ ->
                    val monthFirstLast = getMonthSummaryDetail(month + 1, year)
                    binding.crdGrace.tiDateGrace.editText?.setText(
                        CommonUtils.convertDateString(monthFirstLast.first,
                            "yyyy-MM-dd", "MMM-yyyy")
                    )
                    getGraceData(monthFirstLast.first)
                }).show()
        }
    }

    /**
     * The clock button is disabled at once to block double taps; every exit path of the location
     * flow enables it again. Punch-in versus punch-out and take versus end break are both decided
     * by the current button text.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.bt_clock_out) {
            binding.clockInLayout.btClockOut.isEnabled = false
            markClockin(
                binding.clockInLayout.btClockOut.text == this.getText(R.string.clock_in),
                FusedLocationProviderNew.Companion.RequestType.clockin
            )
        } else if (v.id == binding.clockInLayout.btnBreak.id) {
            binding.clockInLayout.btClockOut.isEnabled = false
            binding.clockInLayout.btnBreak.isEnabled = false
            if (binding.clockInLayout.btnBreak.text == mContext?.getString(
                    R.string.take_break
                )
            ) {
                markClockin(true, FusedLocationProviderNew.Companion.RequestType.takeBreak)
            } else {
                markClockin(false, FusedLocationProviderNew.Companion.RequestType.endBreak)
            }
        } else if (v.id == R.id.btn_selfie) {
            if (hasCameraPermission()) {
                startFaceDetection()
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startFaceDetection()
        } else {
            showToast(getString(R.string.camera_permission))
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        mContext!!,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Reads the stored face entries on the io scheduler and rebuilds Constants.registered keyed by
     * title. Entries that throw IOException are skipped. It then starts DetectorActivity with the
     * user's name and image.
     */
    private fun startFaceDetection() {
        Single.just(FaceRecDatabase.getDatabase(mContext!!)).subscribeOn(Schedulers.io())
            .subscribe(object :
                DisposableSingleObserver<FaceRecDatabase>() {
                override fun onSuccess(value: FaceRecDatabase) {
                    val entries = value.analyticsDao().getEntry()
                    val deserialized = ArrayList<Recognition>()
                    Constants.registered = HashMap()
                    for (db in entries) {
                        try {
                            val bounds = RectF(db.left, db.top, db.right, db.bottom)
                            val recognition = Recognition(db.id, db.title, db.distance, bounds)
                            recognition.color = db.color
                            recognition.extra = getFloatMatrix(db.extra)
                            recognition.setCrop(if (db.crop != null) DbBitmapUtility.getImage(
                                db.crop
                            ) else null)
                            recognition.sid = db.sId
                            deserialized.add(recognition)
                            Constants.registered[db.title!!] = recognition
                        } catch (e: IOException) {
                        }
                    }


                    val faces = ArrayList<EmployeePojo>()
                    faces.add(
                        EmployeePojo(
                            MySharedPrefrences.getStringKey(
                                mContext!!,
                                "emp_name"
                            ), MySharedPrefrences.getStringKey(
                                mContext!!,
                                "user_img"
                            )
                        )
                    )

                    val intent = Intent(mContext, DetectorActivity::class.java)
                    // "is_add" and "is_bulk" are both true only when no faces are registered and a
                    // user image is stored.
                    intent.putExtra(
                        "is_add",
                        Constants.registered.keys.size <= 0 && MySharedPrefrences.getStringKey(
                            mContext!!,
                            "user_img"
                        )!!.isNotEmpty()
                    )
                    intent.putExtra(
                        "is_bulk",
                        Constants.registered.keys.size <= 0 && MySharedPrefrences.getStringKey(
                            mContext!!,
                            "user_img"
                        )!!.isNotEmpty()
                    )
                    intent.putExtra("faces", faces as Serializable)
                    startActivity(intent)
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }


    /**
     * Reads big-endian floats, one per four bytes, and ignores any trailing bytes: 512 bytes give
     * one row of 128 floats. Null or empty input gives a single zero-length row.
     */
    @Throws(IOException::class)
    fun getFloatMatrix(buffer: ByteArray?): Array<FloatArray> {
        if (null == buffer || buffer.isEmpty()) {
            return Array(1) { FloatArray(0) }
        }
        val b = ByteArrayInputStream(buffer)
        val d = DataInputStream(b)
        val fs = FloatArray(buffer.size / java.lang.Float.BYTES)
        for (i in fs.indices) {
            fs[i] = d.readFloat()
        }
        return arrayOf(fs)
    }

    /**
     * When active, it computes elapsed time as server time minus punch-in time and adds one second
     * on every tick, starting immediately. A 09:00:00 punch with a 10:30:00 server time first
     * shows 5,401,000 ms. When not active, it only cancels the timer.
     */
    private fun displayTimer(isActive: Boolean, lastPunchIntime: String, serverTime: String) {
        if (isActive) {
            timer?.cancel()

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            if (timeZone?.isEmpty() == true) {
                sdf.timeZone = TimeZone.getTimeZone(timeZone)
            }
            var createdDate: Date? = sdf.parse(lastPunchIntime)
            var diffTime: Long = 0L
            val now: Date? = sdf.parse(serverTime)
            if (now != null) {
                diffTime = now.time - createdDate!!.time
            }
            timer = Timer()
            var milliLong = diffTime
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the text is updated on the UI
                    // thread. After the fragment is detached, activity is null and the tick does
                    // nothing.
                    activity?.runOnUiThread {
                        milliLong += 1000
                        val timerText = TimerUtil.timerDisplay(milliLong)
                        binding.clockInLayout.tvHours.text = String.format(
                            Locale.getDefault(), "%s %s", timerText, mContext?.getString(
                                R.string.hrs
                            )
                        )
                    }
                }
            }, 0, 1000)
        } else {
            timer?.cancel()
        }
    }

    /**
     * Stops location updates and the timer and dismisses any open sheet when the view is torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fusedLocationProviderNew.destroy()
        timer?.cancel()
        if (moreBottomSheet != null && moreBottomSheet?.isShowing == true) {
            moreBottomSheet?.dismiss()
        }

        if (summaryBottomSheet != null && summaryBottomSheet?.isShowing == true) {
            summaryBottomSheet?.dismiss()
        }
    }

    /**
     * Same reload as onResume, without resetting the progress bar.
     */
    override fun onRefresh() {
        checkLocationValidation()
        getDashboardData_2()
    }

    /**
     * Checks preconditions in order: permission rationale, granted permission, GPS, then Play
     * services. Each early exit re-enables both buttons because onClick disabled them. When all
     * checks pass, a progress indicator is shown and a single location fix is requested, with the
     * result arriving in onGettingLocation.
     */
    private fun markClockin(
        isClockin: Boolean,
        requestType: FusedLocationProviderNew.Companion.RequestType,
        extra: String? = null
    ) {
        // When the system would show a rationale for both location permissions, they are requested
        // again with request code 100, and the tap is abandoned.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                mContext as Activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                mContext as Activity, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 100
            )
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            return
        }
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 100
            )
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            return
        }

        val isGpsEnabled = CommonUtils.isGpsEnabled(binding.root.context)
        if (!isGpsEnabled) {
            CommonUtils.showGPSDisabledAlertToUser(binding.root.context)
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            return
        }

        @Suppress("DEPRECATION")
        if (FusedLocationProviderNew.isGooglePlayServicesAvailable(mContext)) {
            showProgress()
            // From API 26 the single update is requested without a timeout; older versions pass
            // 30000.
            if (VersionUtils.isAfter26()) {
                fusedLocationProviderNew.requestSingleUpdate(
                    binding.root.context, isClockin,
                    requestType, extra
                )
            } else {
                fusedLocationProviderNew.requestSingleUpdate(
                    binding.root.context, isClockin, 30000,
                    requestType, extra
                )
            }
        } else {
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
        }
    }

    /**
     * Location provider callback. Mock fixes are rejected. A null fix produces a
     * battery-optimization or location-settings prompt. A usable fix goes on to getAddress with
     * the same request type.
     */
    override fun onGettingLocation(
        loc: Any?,
        isClockIn: Boolean,
        requestType: FusedLocationProviderNew.Companion.RequestType?,
        extra: String?
    ) {
        val location: Location? = loc as Location?
        if (location != null && CommonUtils.isMockLocation(location)) {
            CommonUtils.showDialogAlert(
                mContext,
                mContext?.getString(R.string.mock_location_not_allowed)
            )
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            hideProgress()
            hideDialogProgress()
            return
        }
        if (location == null) {
            // In high-accuracy mode with the app still under battery optimization, the user is
            // offered the whitelist settings, and no other message is shown.
            if ((requireActivity().application as ZMApplication).isHighAccuracy) {
                if (PowerSaverHelper.getIfAppIsWhiteListedFromBatteryOptimizations(mContext!!) == PowerSaverHelper.WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED) {
                    CommonUtils.showAlertWithAction(mContext,
                        null,
                        mContext?.getString(R.string.battery_settings_not_ok_but_not_found),
                        null, { _, _ ->
                            PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(
                                mContext!!
                            )?.let { this.startActivity(it) }
                        },
                        mContext?.getString(R.string.ok),
                        mContext?.getString(R.string.enable_by_settings)
                    )
                    binding.clockInLayout.btClockOut.isEnabled = true
                    binding.clockInLayout.btnBreak.isEnabled = true
                    hideProgress()
                    return
                }
            }

            // Outside high-accuracy mode, the prompt links to the system location settings.
            if ((requireActivity().application as ZMApplication).isHighAccuracy) {
                CommonUtils.showAlertWithAction(mContext,
                    null,
                    mContext?.getString(R.string.settings_ok_but_not_found),
                    null, null,
                    getString(R.string.ok), null
                )
            } else {
                CommonUtils.showAlertWithAction(mContext,
                    null,
                    mContext?.getString(R.string.settings_not_ok_but_not_found),
                    null, { _, _ -> this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                    mContext?.getString(R.string.ok),
                    mContext?.getString(R.string.enable_by_settings)
                )
            }

            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            hideProgress()
            return
        }
        when (requestType) {
            FusedLocationProviderNew.Companion.RequestType.clockin -> {
                getAddress(
                    location,
                    isClockIn,
                    FusedLocationProviderNew.Companion.RequestType.clockin
                )
            }
            FusedLocationProviderNew.Companion.RequestType.takeBreak -> {
                CommonUtils.Log(
                    "TAKE_BREAK",
                    FusedLocationProviderNew.Companion.RequestType.takeBreak.toString()
                )
                getAddress(
                    location,
                    isClockIn,
                    FusedLocationProviderNew.Companion.RequestType.takeBreak
                )
            }
            FusedLocationProviderNew.Companion.RequestType.endBreak -> {
                CommonUtils.Log(
                    "END_BREAK",
                    FusedLocationProviderNew.Companion.RequestType.endBreak.toString()
                )
                getAddress(
                    location,
                    isClockIn,
                    FusedLocationProviderNew.Companion.RequestType.endBreak
                )
            }
            else -> {}
        }
    }

    /**
     * Retries stale fixes up to MAX_LOCATION_COUNTER. A fresh fix proceeds whatever the counter
     * says. A stale fix within the limit increments the counter and requests a new one. Once the
     * counter is over the limit and the fix is still stale, the counter resets and an alert is
     * shown.
     */
    private fun getAddress(
        location: Location,
        isClockIn: Boolean,
        requestType: FusedLocationProviderNew.Companion.RequestType
    ) {
        if (fusedLocationProviderNew.counterLocation <=
            fusedLocationProviderNew.MAX_LOCATION_COUNTER ||
            CommonUtils.getLocationAge(location) <= fusedLocationProviderNew.MAX_LOCATION_TIME_OUT
        ) {
            // The cached fix is cleared before the new request, and the new result re-enters
            // through onGettingLocation, so this method runs again.
            if (CommonUtils.getLocationAge(location) > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
                fusedLocationProviderNew.counterLocation++
                Constants.currentLocation.value = null
                fusedLocationProviderNew.requestSingleUpdate(
                    binding.root.context,
                    isClockIn,
                    requestType
                )
                return
            }
            fusedLocationProviderNew.counterLocation = 0
            // The handler uses the calling thread's looper, or the main looper when that thread
            // has none, to receive the resolved address.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            // Receives the resolved address and continues with the requested action
            val handler = object : Handler(looper) {
                override fun handleMessage(message: Message) {
                    // A missing "address" entry becomes an empty string, which the request
                    // builders replace with "N/A".
                    val address = message.data?.getString("address") ?: ""
                    when (requestType) {
                        FusedLocationProviderNew.Companion.RequestType.takeBreak ->
                            takeBreak(location, isClockIn, address)
                        FusedLocationProviderNew.Companion.RequestType.endBreak ->
                            endBreak(location, isClockIn, address)
                        else -> processAttendance(location, isClockIn, address)
                    }
                }
            }
            com.ixvator.hrms.utils.CommonUtils.getAddressFromLocation(
                location,
                binding.root.context,
                handler
            )
        } else {
            fusedLocationProviderNew.counterLocation = 0
            activity?.let { it1 ->
                CommonUtils.showAlertWithoutFinish(
                    it1, "",
                    context?.getString(R.string.trouble_getting_location)
                )
            }
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak.isEnabled = true
            hideDialogProgress()
            hideProgress()
        }
    }

    /**
     * Posts a break start for the stored "api_date" and employee id, with coordinates and place.
     * On success it re-enables the buttons and reloads the clock-in details so the break button
     * switches to End break.
     */
    internal fun takeBreak(location: Location, isClockIn: Boolean, address: String) {
        val breakRequest = BreakRequest(
            MySharedPrefrences.getStringKey(mContext!!, "api_date"),
            MySharedPrefrences.getIntegerKey(mContext!!, "user_emp_id")
        )
        breakRequest.LAT = location.latitude.toString()
        breakRequest.LNG = location.longitude.toString()
        if (address.isNotEmpty()) {
            breakRequest.PLACE = address
        } else {
            breakRequest.PLACE = "N/A"
        }
        MyRetrofit.getRetrofit(mContext)?.takeBreak(breakRequest)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                binding.clockInLayout.btClockOut.isEnabled = true
                binding.clockInLayout.btnBreak.isEnabled = true
                hideDialogProgress()
                hideProgress()
                getClockinDetails()
            }, { throwable ->
                binding.clockInLayout.btClockOut.isEnabled = true
                binding.clockInLayout.btnBreak.isEnabled = true
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Uses the BREAKID from the last clock-in response. When no CLOCKIN entry is stored, the id
     * sent is null.
     */
    internal fun endBreak(location: Location, isClockIn: Boolean, address: String) {
        val breakId: Int? = if (dashboardData[CLOCKIN] is ClockinBaseResponse) {
            ((dashboardData[CLOCKIN] as ClockinBaseResponse?)?.attendance)?.BREAKID
        } else {
            null
        }
        val breakRequest = BreakRequest(
            MySharedPrefrences.getStringKey(mContext!!, "api_date"),
            MySharedPrefrences.getIntegerKey(mContext!!, "user_emp_id"), breakId
        )
        breakRequest.LAT = location.latitude.toString()
        breakRequest.LNG = location.longitude.toString()
        if (address.isNotEmpty()) {
            breakRequest.PLACE = address
        } else {
            breakRequest.PLACE = "N/A"
        }
        MyRetrofit.getRetrofit(mContext)?.endBreak(breakRequest)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                binding.clockInLayout.btClockOut.isEnabled = true
                binding.clockInLayout.btnBreak.isEnabled = true
                hideProgress()
                hideDialogProgress()
                getClockinDetails()
            }, { throwable ->
                binding.clockInLayout.btClockOut.isEnabled = true
                binding.clockInLayout.btnBreak.isEnabled = true
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Builds the punch request with coordinates, place, device model, manufacturer and device id,
     * and logs the fix to analytics. After that, the in-flight guard is checked. The punch time is
     * the device clock, formatted in the default zone that getClockinDetails set.
     */
    internal fun processAttendance(location: Location, isClockIn: Boolean, address: String) {
        val clockInRequestModel = ClockInRequestModel()
        clockInRequestModel.LAT = location.latitude.toString()
        clockInRequestModel.LNG = location.longitude.toString()
        if (address.isNotEmpty()) {
            clockInRequestModel.PLACE = address
        } else {
            clockInRequestModel.PLACE = "N/A"
        }
        mContext?.apply {
            CommonUtils.saveAnlytics(
                this, "DashBoard",
                "${location.latitude},${location.longitude}, accuracy=${location.accuracy}, mock=${
                    CommonUtils.isMockLocation(location)
                }", Date().time, if (isClockIn) "Clock-in" else "clock-out"
            )
        }
        clockInRequestModel.deviceName = Build.MODEL
        clockInRequestModel.deviceMan = Build.MANUFACTURER
        clockInRequestModel.deviceId = CommonUtils.getUniqueDeviceId(binding.root.context)
        if (isClockIn) {
            clockInRequestModel.punchType = "punch in"
        } else {
            clockInRequestModel.punchType = "punch out"
        }
        // The guard comes after the model is built, so a duplicate call does the analytics logging
        // but sends no second request.
        if (isProcessingClockin == true) {
            return
        }
        isProcessingClockin = true

        clockInRequestModel.punchDateTime =
            CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")

        MyRetrofit.getRetrofit(mContext)?.clockin(clockInRequestModel)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                hideDialogProgress()
                isProcessingClockin = false
                binding.clockInLayout.btClockOut.isEnabled = true
                getClockinDetails()
            }, { throwable ->
                hideProgress()
                binding.clockInLayout.btClockOut.isEnabled = true
                isProcessingClockin = false
                handleErrorDialog(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Opens the shared bottom sheet listing one summary card's leave or attendance counts. The
     * sheet is expanded to full height with a 300sdp peek height.
     */
    private fun showLeaveAttendanceDetail(list: List<CountNameResponse>) {
        if (summaryBottomSheet != null && summaryBottomSheet?.isShowing == true) {
            return
        }
        CommonUtils.hideKeyBoard(context)
        summaryBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        val contentView: CommonBottomsheetWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.common_bottomsheet_without_back, null, false
        )
        summaryBottomSheet!!.setContentView(contentView.root)

        val bottomSheet =
            summaryBottomSheet!!.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            setupFullHeight(bottomSheet)
            val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            // set the peek height
            bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen._300sdp).toInt()
        }

        contentView.rvContainer.adapter =
            CalenderAttendanceSummaryAdapter(binding.root.context, list)

        val spacingInPixels: Int = resources.getDimension(R.dimen._15sdp).toInt()
        contentView.rvContainer.setPadding(
            spacingInPixels, 0, spacingInPixels, spacingInPixels
        )
        contentView.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )

        if (!summaryBottomSheet!!.isShowing) {
            summaryBottomSheet!!.show()
        }
    }

    /**
     * Same sheet as the summary detail, with a heading set to the insight title and narrower 5sdp
     * padding.
     */
    private fun showInsightsDetail(list: List<DataItem>, title: String) {
        if (summaryBottomSheet != null && summaryBottomSheet?.isShowing == true) {
            return
        }
        CommonUtils.hideKeyBoard(context)
        summaryBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        val contentView: CommonBottomsheetWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.common_bottomsheet_without_back, null, false
        )
        summaryBottomSheet!!.setContentView(contentView.root)
        contentView.tvHeading.visibility = View.VISIBLE
        contentView.tvHeading.text = title

        val bottomSheet =
            summaryBottomSheet!!.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            setupFullHeight(bottomSheet)
            val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            // set the peek height
            bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen._300sdp).toInt()
        }

        contentView.rvContainer.adapter =
            DashboardInsightChildAdapter(binding.root.context, list)

        val spacingInPixels: Int = resources.getDimension(R.dimen._5sdp).toInt()
        contentView.rvContainer.setPadding(
            spacingInPixels, 0, spacingInPixels, spacingInPixels
        )
        contentView.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )

        if (!summaryBottomSheet!!.isShowing) {
            summaryBottomSheet!!.show()
        }
    }

    /**
     * The position passed by the celebrations adapter is compared with its HOLIDAY constant to
     * choose the holiday list; any other value shows the full celebrations list.
     */
    private fun showCelebrations(type: Int) {
        if (summaryBottomSheet != null && summaryBottomSheet?.isShowing == true) {
            return
        }
        CommonUtils.hideKeyBoard(context)
        summaryBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        val contentView: CommonBottomsheetWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.common_bottomsheet_without_back, null, false
        )
        summaryBottomSheet!!.setContentView(contentView.root)

        val bottomSheet =
            summaryBottomSheet!!.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            setupFullHeight(bottomSheet)
            val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            // set the peek height
            bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen._300sdp).toInt()
        }

        contentView.rvContainer.adapter = if (type == DashboardUpcommingAdapter.HOLIDAY) {
            DashboardUpcommingChildAdapter(
                contentView.root.context, listHolidays as MutableList<CelebrationsCustomResponse>,
                OnItemClick { _, _, _ ->
                }, Int.MAX_VALUE)
        } else {
            DashboardUpcommingChildAdapter(
                contentView.root.context, listCelebration as MutableList<CelebrationsCustomResponse>,
                OnItemClick { _, _, _ ->
                }, Int.MAX_VALUE)
        }

        val spacingInPixels: Int = resources.getDimension(R.dimen._15sdp).toInt()
        contentView.rvContainer.setPadding(spacingInPixels, 0, spacingInPixels, spacingInPixels)
        contentView.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.recycler_divider
                )
            )
        )

        if (!summaryBottomSheet!!.isShowing) {
            summaryBottomSheet!!.show()
        }
    }

    /**
     * Makes the sheet's container match its parent's height so it can expand to full screen; the
     * peek height set afterwards controls the collapsed size.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * When benefits are disabled or banners are already showing, it only hides the pager.
     * Otherwise it fetches the benefit apps, stores them under BENEFITS even when null, and calls
     * completed() when the stream finishes, so that showAds can run.
     */
    private fun getBenefitsProducts() {
        if (!((activity as DashboardActivity).isBenefitsEnabled) || isAdsVisble) {
            hideAds()
            return
        }
        hideAds()
        MyRetrofit.getServiceApiRetrofit(binding.root.context)?.getBenefitsProducts()!!
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ benefitsResponse ->
                if (dashboardData.containsKey(BENEFITS)) {
                    dashboardData.remove(BENEFITS)
                }
                dashboardData[BENEFITS] = benefitsResponse?.data?.apps
            }, { throwable ->
                handleError(throwable)
            }) {
                completed()
            }.addTo(compositeDisposable)
    }
}
