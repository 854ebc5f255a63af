/*
 * Drives the dashboard screen. On each resume or pull-to-refresh it checks location permission and
 * GPS, then starts parallel Retrofit/RxJava requests for the attendance summary, the leave count,
 * holidays, celebrations and today's clock-in record. Results land in the shared dashboardData map
 * under three keys, and completed() renders whichever sections have arrived, once per stream that
 * finishes. The clock, take-break and end-break buttons go through markClockin, which asks for a
 * single location fix; onGettingLocation routes that fix to processAttendance, takeBreak or
 * endBreak, and each of these posts to the server and then reloads the clock-in details. A
 * per-second Timer shows elapsed hours while clocked in, and the profile popup offers the profile
 * screen and logout.
 */
package com.ixvator.hrms.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.LoginActivity
import com.ixvator.hrms.activities.ProfileActivity
import com.ixvator.hrms.adapters.calendar.DashboardSummaryAdapter
import com.ixvator.hrms.adapters.calendar.DashboardUpcommingAdapter
import com.ixvator.hrms.databinding.FragmentDashboardBinding
import com.ixvator.hrms.pojo.AttendanceData
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.pojo.BirthdaysBaseResponse
import com.ixvator.hrms.pojo.BithdayKmEmployeeePersonalDetails
import com.ixvator.hrms.pojo.BreakRequest
import com.ixvator.hrms.pojo.CalenderRequestPojo
import com.ixvator.hrms.pojo.CelebrationsCustomResponse
import com.ixvator.hrms.pojo.ClockInRequestModel
import com.ixvator.hrms.pojo.ClockinAttendanceResponse
import com.ixvator.hrms.pojo.ClockinBaseResponse
import com.ixvator.hrms.pojo.ClockinRequestPojo
import com.ixvator.hrms.pojo.HolidayBaseResponse
import com.ixvator.hrms.pojo.IntentGridPojo
import com.ixvator.hrms.pojo.MarraigeAniversaryBaseResponse
import com.ixvator.hrms.pojo.MarraigeAniversaryKmEmployeeePersonalDetails
import com.ixvator.hrms.pojo.WorkAniversaryBaseResponse
import com.ixvator.hrms.pojo.WorkAniversaryKmEmployeeePersonalDetails
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.BaseResponseComparator
import com.ixvator.hrms.utils.BaseResponseReverseComparator
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.FusedLocationProviderNew
import com.ixvator.hrms.utils.HorizontalCardItemDecoration
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.hrms.utils.MySharedPrefrences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The fragment is its own refresh, location and popup-menu listener, so `this` is passed to each
 * source; view clicks come back through onClick after setListener registers them.
 */
class DashboardFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, FusedLocationProviderNew.NotifyCallback,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Assigned in onCreateView; every other method dereferences it, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentDashboardBinding
    /**
     * True when fine-location permission is denied or GPS is off. It is set by
     * checkLocationValidation and read by the clock-in rendering to keep the clock-out button
     * disabled.
     */
    private var isPermissionDenied : Boolean = false
    /**
     * Holds null, true or false. It comes from the shift's MOBILEPUNCHIN flag (a case-insensitive
     * "YES" gives true) and is set to true when there is no shift. Only an explicit false disables
     * the punch buttons in showClockinData.
     */
    private var webPunchEnabled: Boolean? = true
    /**
     * Created in init with this fragment as callback and destroyed in onDestroyView. Its
     * counterLocation is the retry counter shared by the punch, take-break and end-break flows.
     */
    private lateinit var fusedLocationProviderNew : FusedLocationProviderNew
    /**
     * Drives the once-per-second elapsed-time display. displayTimer cancels it and replaces it
     * with a new Timer, so this field schedules at most one live task.
     */
    private var timer : Timer? = null
    /**
     * Holds the two merged dashboard subscriptions. It is cleared at the start of each
     * getDashboardData, so a refresh drops results still in flight from the previous load.
     */
    private val dashboardDisposable = CompositeDisposable()
    /**
     * The logout confirmation dialog shown by logoutPopup.
     */
    private var dialog: AlertDialog? = null
    /**
     * Sheet opened by the add button; onStop dismisses it if it is still showing.
     */
    private var moreBottomSheet: BottomSheetDialog? = null
    /**
     * Guard set just before the punch request is sent and cleared in both its success and error
     * paths. A second location callback during the request returns without posting.
     */
    private var isProcessingClockin : Boolean = false
    /**
     * Zone string from the latest clock-in response. It is also applied as the JVM default zone
     * and read by the timer task.
     */
    private var timeZone: String? = null
    /**
     * Keys of dashboardData. CLOCKIN holds a ClockinBaseResponse, ATTENDANCE the list of summary
     * and leave-count responses, and HOLIDAY the holiday responses plus one wrapper whose data is
     * the celebration list.
     */
    val CLOCKIN = "clockin"
    private val ATTENDANCE = "attendance"
    private val HOLIDAY = "holiday"
    /**
     * Loaded together with myName from preferences in init, but only when emp_name is stored;
     * otherwise it stays 0 and the name stays empty. Both feed the text-drawn placeholder avatar.
     */
    private var userId : Int? = 0
    private var myName : String? = ""
    private val listApplyMenu = ArrayList<IntentGridPojo>()
    /**
     * Starts as two Unit placeholders. getDashboardData clears it before any real item is added.
     */
    var list: MutableList<Any> = MutableList(2) {}
    /**
     * Collects BaseResponse items from the leave-count and summary stream. This same instance is
     * stored in dashboardData and later sorted in place. Its two initial Unit placeholders are
     * cleared in getDashboardData before any response is added.
     */
    private var listAttendance: MutableList<Any> = MutableList(2) {}
    /**
     * Collects holiday responses, then the celebration wrapper when the stream completes. The type
     * is nullable, but only a non-null list is ever assigned here.
     */
    private var listBaseCelebration: MutableList<Any>? = ArrayList()
    /**
     * Flat list of CelebrationsCustomResponse entries tagged with a type code: 0 for birthday, 1
     * for marriage anniversary, 2 for work anniversary.
     */
    private var listCelebration: MutableList<Any> = ArrayList()
    /**
     * Shared between the request callbacks and completed(): a key that is present means that
     * section's data is ready to render. It is cleared on every reload.
     */
    val dashboardData: HashMap<String, Any?> = HashMap()

    /**
     * Inflates the binding without a parent and returns binding.root, which the fragment framework
     * attaches.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardBinding.inflate(inflater)
        return binding.root
    }

    /**
     * BaseFragment hook. It creates the location provider and the timer, then loads the profile
     * picture and the organisation logo with Glide.
     */
    override fun init() {
        fusedLocationProviderNew = FusedLocationProviderNew(context, this)
        timer = Timer()
        // Clips the logo to its outline so the image follows the shape of the view's background.
        binding.ivLogo.clipToOutline = true
        // The name and id are read together only when a name is stored; both shape the fallback
        // avatar.
        if (MySharedPrefrences.getStringKey(context!!,"emp_name") != null){
            myName = MySharedPrefrences.getStringKey(context!!,"emp_name")
            userId = MySharedPrefrences.getIntegerKey(context!!,"user_emp_id")
        }
        // This generated drawable serves as both placeholder and error image, so a missing or
        // failing user_img URL still shows an avatar.
        val drawableFromText: Drawable? = CommonUtils.getDrawableFromText(context!!, myName, userId!!)
        // Caches all variants on disk. dontTransform keeps the fetched image unaltered, and
        // dontAnimate skips a crossfade when the cached image replaces the placeholder.
        val profileImageOptions: RequestOptions = RequestOptions()
            .placeholder(drawableFromText)
            .error(drawableFromText)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .dontAnimate()
            .dontTransform()
        Glide.with(context!!)
            .applyDefaultRequestOptions(profileImageOptions)
            .load(MySharedPrefrences.getStringKey(context!!,"user_img"))
            .into(binding.ivProfile)

        // Same options for the organisation logo, falling back to the bundled app logo.
        val logoOptions: RequestOptions = RequestOptions()
            .placeholder(R.drawable.app_logo)
            .error(R.drawable.app_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .dontAnimate()
            .dontTransform()
        Glide.with(context!!)
            .applyDefaultRequestOptions(logoOptions)
            .load(MySharedPrefrences.getStringKey(context!!,"org_logo"))
            .into(binding.ivLogo)

    }

    /**
     * Location state is revalidated before the reload because getClockinDetails colours the
     * buttons from the enabled state that checkLocationValidation sets. The progress bar is reset
     * to 0 of 100 until showClockinData computes the shift-based range.
     */
    override fun onResume() {
        super.onResume()
        checkLocationValidation()
        getDashboardData()
        binding.clockInLayout.pbClockin.max = 100
        binding.clockInLayout.pbClockin.progress = 0
    }

    /**
     * Enables or disables the clock and break buttons from permission and GPS state, picks the
     * explanatory message, and discards a cached location older than five minutes.
     */
    private fun checkLocationValidation() {
        // Counts as denied when either the fine-location permission is missing or GPS is off.
        isPermissionDenied =
            ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED ||
                    !CommonUtils.isGpsEnabled(context!!)

        // When the permission is missing, its message wins even if GPS is also off. Otherwise the
        // GPS text is set, but it only becomes visible when isPermissionDenied is true.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED){
            binding.clockInLayout.tvPermission.setText(R.string.permission_denied_location_manually)
        } else {
            binding.clockInLayout.tvPermission.setText(R.string.gps_not_enabled)
        }

        if (isPermissionDenied) {
            binding.clockInLayout.btClockOut.isEnabled = false
            binding.clockInLayout.tvPermission.visibility = View.VISIBLE
            binding.clockInLayout.btnBreak!!.isEnabled = false
        } else {
            binding.clockInLayout.btClockOut.isEnabled = true
            binding.clockInLayout.btnBreak!!.isEnabled = true
            binding.clockInLayout.tvPermission.visibility = View.GONE
        }

        // The age limit is 5 * 60 * 1000 = 300000 ms; an older fix is cleared so the next punch
        // must fetch a fresh one. If the application has a location provider, updates restart with
        // 5000 as passed; otherwise the application is told the permission state changed.
        if (Constants.currentLocation.value != null) {
            val location: Location = Constants.currentLocation.value!!
            val locationAge: Long = CommonUtils.getLocationAge(location)
            if (locationAge > 5 * 60 * 1000) {
                Constants.currentLocation.value = null
                val locationProvider = (activity!!.application as ZMApplication).locationProvider
                if (locationProvider != null) {
                    locationProvider.startLocationUpdates(5000)
                } else {
                    (activity!!.application as ZMApplication).locationPermissonChnaged()
                }
            }
        }
    }

    /**
     * Resets every list and the shared map, shows the shimmers and detaches the adapters. It then
     * starts three independent loads: the clock-in details, the attendance pair and the
     * upcoming/celebration quartet.
     */
    private fun getDashboardData() {
        // Clearing first cancels merged streams still pending, so their callbacks cannot add stale
        // items to lists that are about to be refilled.
        dashboardDisposable.clear()
        list.clear()
        listAttendance.clear()
        listCelebration.clear()
        listBaseCelebration?.clear()
        dashboardData.clear()
        binding.apply {
            summaryShimmerViewContainer.startShimmer()
            summaryShimmerViewContainer.visibility = View.VISIBLE
            upcommingShimmerViewContainer.startShimmer()
            upcommingShimmerViewContainer.visibility = View.VISIBLE
            rvCelebrations.adapter = null
            rvInsights.adapter = null
        }
        // The summary range is the current month. For the current month and year,
        // getMonthSummaryDetail returns the first of the month to today. The -1 first argument is
        // passed to CalenderRequestPojo as is.
        val calendar = Calendar.getInstance()
        val pair =
            getMonthSummaryDetail(calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        val calendarRequestPojo = CalenderRequestPojo(
            -1,
            pair.first,
            pair.second
        )
        val observableSummary = MyRetrofit.getRetrofit(context)!!
            .getAttendanceSummary(calendarRequestPojo)

        val observableLeaveCount = MyRetrofit.getRetrofit(context)!!.getLeaveCount()

        val observableUpcoming = MyRetrofit.getRetrofit(context)
            ?.getUpcomingHolidays("dashboard")

        val observableBirthday = MyRetrofit.getRetrofit(context)
            ?.getBithDays()

        val observableMarriage = MyRetrofit.getRetrofit(context)
            ?.getMarriageAniversary()

        val observableWorkAniversary = MyRetrofit.getRetrofit(context)
            ?.getWorkAniversary()

        // Started before the merged streams subscribe. Its result arrives independently and
        // triggers completed() on its own.
        getClockinDetails()


        // merge emits each response as it arrives, in no fixed order. Items are therefore told
        // apart only by payload type and sorted later in completed().
        Observable.merge(observableLeaveCount, observableSummary)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBase: BaseResponse<*>? ->
                if (responseBase?.data is List<*>) {
                    listAttendance.add(responseBase)
                } else if (responseBase?.data is AttendanceData) {
                    listAttendance.add(responseBase)
                }
            }, { t: Throwable ->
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
                handleError(t)
            }, {
                if (dashboardData.containsKey(ATTENDANCE)) {
                    dashboardData.remove(ATTENDANCE)
                }
                dashboardData[ATTENDANCE] = listAttendance
                completed()
            })
            .addTo(dashboardDisposable)



        // Four sources are merged, and each response's payload type decides how it is handled. An
        // error in any source ends the stream and hides the upcoming section; in that case the
        // celebration wrapper is never added.
        Observable.merge(observableUpcoming!!, observableBirthday!!,observableMarriage!!,observableWorkAniversary!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBase: BaseResponse<*>? ->
                val data = responseBase?.data
                // Each celebration kind is flattened into CelebrationsCustomResponse(name, date,
                // code). If data.data is null, the !! throws inside onNext; RxJava's lambda
                // observer routes that exception to the error handler.
                if (data is MarraigeAniversaryBaseResponse) {
                    for (responseData in data.data!!) {
                        val personalDetails: MarraigeAniversaryKmEmployeeePersonalDetails? =
                            responseData?.kmEmployeeePersonalDetails
                        listCelebration.add(
                            CelebrationsCustomResponse(
                                responseData?.eMPLOYEENAME, personalDetails?.aNNIVERSARYDATE, 1
                            )
                        )
                    }
                }else if (data is WorkAniversaryBaseResponse){
                    for (responseData in data.data!!) {
                        val personalDetails: WorkAniversaryKmEmployeeePersonalDetails? =
                            responseData?.kmEmployeeePersonalDetails
                        listCelebration.add(
                            CelebrationsCustomResponse(
                                responseData?.eMPLOYEENAME, personalDetails?.doj, 2
                            )
                        )
                    }
                } else if (data is BirthdaysBaseResponse) {
                    for (responseData in data.data!!) {
                        val personalDetails: BithdayKmEmployeeePersonalDetails? =
                            responseData?.kmEmployeeePersonalDetails
                        listCelebration.add(
                            CelebrationsCustomResponse(
                                responseData?.eMPLOYEENAME, personalDetails?.dATEOFBIRTH, 0
                            )
                        )
                    }
                } else if (data is HolidayBaseResponse) {
                    // Holiday responses are kept whole rather than flattened.
                    responseBase?.let { listBaseCelebration?.add(it) }
                }
            }, { t: Throwable ->
                binding.upComingLayout.visibility = View.GONE
                binding.srHome.isRefreshing = false
                handleError(t)
            }, {
                // After all four sources complete, the celebrations are wrapped in one extra
                // BaseResponse appended after the holiday responses. The adapter therefore gets
                // holidays and the celebration bundle in one list. For example, two holiday
                // responses plus celebrations give three items before completed() sorts them.
                if (dashboardData.containsKey(HOLIDAY)) {
                    dashboardData.remove(HOLIDAY)
                }
                val baseResponse = BaseResponse<Any>()
                baseResponse.data = listCelebration
                listBaseCelebration?.add(baseResponse)
                dashboardData[HOLIDAY] = listBaseCelebration
                completed()
            })
            .addTo(dashboardDisposable)

    }

    /**
     * Fetches today's attendance record, renders the clock-in card from it and stores it under
     * CLOCKIN. It is also called after every successful punch or break request to refresh the
     * card.
     */
    private fun getClockinDetails() {
        // Hides the punch buttons and shows the spinner until the record arrives, so the buttons
        // cannot be pressed against a stale state.
        binding.clockInLayout.let {
            it.btClockOut.visibility = View.INVISIBLE
            it.btnBreak!!.visibility = View.GONE
            it.progressCircular.visibility = View.VISIBLE
        }

        val userId = MySharedPrefrences.getIntegerKey(
            requireContext(),
            "user_emp_id"
        )
        val clockinRequestPojo = ClockinRequestPojo(userId)

        // This subscription is added to compositeDisposable rather than dashboardDisposable, so
        // the clear() at the start of a refresh does not cancel it.
        MyRetrofit.getRetrofit(requireContext())?.getClockinDetails(clockinRequestPojo)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBase: BaseResponse<ClockinBaseResponse>? ->
                if (dashboardData.containsKey(CLOCKIN)) {
                    dashboardData.remove(CLOCKIN)
                }
                // Resources.getColor(int, Theme) exists only from API 23; older devices get the
                // same colour through ContextCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    binding.clockInLayout.tvHours.setTextColor(
                        requireContext().resources.getColor(
                            R.color.textColor,
                            null
                        )
                    )
                else {
                    binding.clockInLayout.tvHours.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.textColor
                        )
                    )
                }
                val attendance = responseBase?.data?.getAttendance()
                binding.clockInLayout.tvDate.text = attendance?.dATEFORMAT
                binding.clockInLayout.tvHours.setTypeface(binding.clockInLayout.tvHours.typeface, Typeface.BOLD)
                binding.clockInLayout.progressCircular.visibility = View.GONE
                // When present, the server time zone becomes the process default, so
                // SimpleDateFormat and Calendar instances created later default to it.
                timeZone = attendance?.timeZone
                timeZone?.let { TimeZone.setDefault(TimeZone.getTimeZone(it)) }
                // api_date is stored for the break requests, which send it as the attendance date.
                MySharedPrefrences.setKey(context!!,"api_date",attendance?.getDATE())
                // The card shows the clock-in state when there is no punch-in time or the status
                // is not "in" (case-insensitive). The else branch means currently clocked in, and
                // attendance is non-null there.
                if (attendance?.getPUNCHINTIME() == null ||
                    !attendance.getINOUTSTATUS().equals("in", true)) {
                    binding.clockInLayout.btClockOut.setText(R.string.clock_in)

                    // The clock-in button is green only while checkLocationValidation has left it
                    // enabled, and grey otherwise.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.clockInLayout.btClockOut.setBackgroundColor(
                            if (binding.clockInLayout.btClockOut.isEnabled)
                                context!!.getColor(R.color.clockin_green) else context!!.getColor(R.color.grey_400)
                        )
                        binding.clockInLayout.btClockOut.setTextColor(context!!.getColor(R.color.bgColor))
                    } else {
                        binding.clockInLayout.btClockOut.setBackgroundColor(
                            if (binding.clockInLayout.btClockOut.isEnabled)
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.clockin_green
                                ) else ContextCompat.getColor(context!!, R.color.grey_400)
                        )
                        binding.clockInLayout.btClockOut.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.bgColor
                            )
                        )
                    }
                    binding.clockInLayout.btClockOut.visibility = View.VISIBLE
                    // Shows the server's total worked time, or the placeholder time string,
                    // followed by "hrs".
                    if (attendance?.getTOTALPUNCHTIME() != null) {
                        binding.clockInLayout.tvHours.text = attendance.getTOTALPUNCHTIME() + " hrs"
                    } else {
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }
                    // With false, displayTimer only cancels the ticking timer and does not use the
                    // time argument.
                    if (attendance?.getPUNCHINTIME() != null) {
                        displayTimer(false, attendance.getPUNCHINTIME()!!)
                    } else {
                        displayTimer(false, getString(R.string.time))
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }
                    // Breaks are not offered while clocked out.
                    binding.clockInLayout.btnBreak!!.visibility = View.GONE
                }  else {
                    binding.clockInLayout.btClockOut.setText(R.string.clock_out)
                    // ALLOW_BREAK == 1 shows the break button. ON_BREAK == 1 means a break is
                    // running, so clock-out is disabled and the button offers End Break.
                    if (attendance.aLLOW_BREAK == 1) {
                        if (attendance.oNBREAK == 1) {
                            binding.clockInLayout.btClockOut.isEnabled = false
                            binding.clockInLayout.btnBreak!!.text = getString(R.string.end_break)
                            if (isPermissionDenied) {
                                binding.clockInLayout.btClockOut.isEnabled = false
                            }
                            // The colour follows btnBreak.isEnabled as checkLocationValidation set
                            // it: green for ending a break, grey when disabled.
                            val color = when {
                                binding.clockInLayout.btnBreak!!.isEnabled -> {
                                    ContextCompat.getColor(this.requireContext(), R.color.clockin_green)
                                }
                                else -> {
                                    ContextCompat.getColor(this.requireContext(), R.color.grey_400)
                                }
                            }
                            binding.clockInLayout.btnBreak?.setBackgroundColor(color)
                        } else {
                            binding.clockInLayout.btClockOut.isEnabled = true
                            binding.clockInLayout.btnBreak!!.text = getString(R.string.take_break)
                            // Denied permission or GPS overrides the break state and keeps
                            // clock-out disabled.
                            if (isPermissionDenied) {
                                binding.clockInLayout.btClockOut.isEnabled = false
                            }
                            // Orange for taking a break when enabled, grey otherwise.
                            val color = when {
                                binding.clockInLayout.btnBreak!!.isEnabled -> {
                                    ContextCompat.getColor(this.requireContext(), R.color.orange_300)
                                }
                                else -> {
                                    ContextCompat.getColor(this.requireContext(), R.color.grey_400)
                                }
                            }
                            binding.clockInLayout.btnBreak?.setBackgroundColor(color)
                        }
                        binding.clockInLayout.btnBreak?.visibility = View.VISIBLE

                    } else {
                        binding.clockInLayout.btnBreak?.visibility = View.GONE
                    }

                    // Clock-out styling: a light red background with red text when enabled, grey
                    // with bgColor text when disabled. Only the pre-M branch recolours the break
                    // button here, in orange or grey.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.clockInLayout.btClockOut.setBackgroundColor(
                            if (binding.clockInLayout.btClockOut.isEnabled)
                                requireContext().getColor(R.color.red_50) else requireContext().getColor(R.color.grey_400)
                        )
                        binding.clockInLayout.btClockOut.setTextColor(
                            if (binding.clockInLayout.btClockOut.isEnabled)
                                requireContext().getColor(R.color.clockin_red) else requireContext().getColor(R.color.bgColor)
                        )
                    } else {
                        binding.clockInLayout.btClockOut.setBackgroundColor(
                            if (binding.clockInLayout.btClockOut.isEnabled)
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_50
                                ) else ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_400
                            )
                        )
                        binding.clockInLayout.btnBreak?.setBackgroundColor(
                            if (binding.clockInLayout.btnBreak!!.isEnabled)
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.orange_300
                                ) else ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_400
                            )
                        )
                        binding.clockInLayout.btClockOut.setTextColor(
                            if (binding.clockInLayout.btClockOut.isEnabled)
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.clockin_red
                                ) else ContextCompat.getColor(
                                requireContext(),
                                R.color.bgColor
                            )
                        )
                    }
                    binding.clockInLayout.btClockOut.visibility = View.VISIBLE



                    // While clocked in, tvHours first shows the server total; the timer then
                    // overwrites it every second with the computed elapsed time.
                    if (attendance.getTOTALPUNCHTIME() != null) {
                        binding.clockInLayout.tvHours.text = attendance.getTOTALPUNCHTIME() + " hrs"
                    } else {
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }

                    // Starts the per-second timer from the punch-in time.
                    if (attendance.getPUNCHINTIME() != null) {
                        displayTimer(true, attendance.getPUNCHINTIME()!!)
                    } else {
                        binding.clockInLayout.tvHours.text = getString(R.string.time) + " hrs"
                    }
                }

                // The record is kept for completed(), for the timer task's shift length and for
                // endBreak's BREAKID. If data is absent, the !! throws inside onNext and the error
                // handler runs instead.
                if (dashboardData.containsKey(CLOCKIN)) {
                    dashboardData.remove(CLOCKIN)
                }
                dashboardData[CLOCKIN] = responseBase?.data!!
            }, { t: Throwable ->
                binding.srHome.isRefreshing = false
                binding.clockInLayout.progressCircular.visibility = View.GONE
                handleError(t)
            }, {
                // This single-response stream completes after onNext, so completed() always finds
                // CLOCKIN stored when it renders the card details.
                completed()
            }).addTo(compositeDisposable)
    }

    /**
     * Renders every section whose key is present. It is called up to three times per load, once
     * per finished stream, so sections already shown are rebuilt with new adapters each time.
     */
    private fun completed() {
        CommonUtils.Log(TAG, dashboardData.toString())
        binding.srHome.isRefreshing = false

        if (dashboardData.containsKey(ATTENDANCE)) {
            binding.summaryLayout.visibility = View.VISIBLE

            // Sorted in place; the same list is handed to the adapter, so the adapter sees the
            // sorted order.
            val baseResponses = dashboardData[ATTENDANCE] as MutableList<BaseResponse<Any>>
            Collections.sort(baseResponses, BaseResponseComparator())

            binding.summaryShimmerViewContainer.stopShimmer()
            binding.summaryShimmerViewContainer.visibility = View.GONE
            binding.rvInsights.adapter = DashboardSummaryAdapter(
                requireContext(),
                dashboardData[ATTENDANCE] as MutableList<Any>
            )
            // Existing decorations are removed before one is added, because each
            // RecyclerView.addItemDecoration call would otherwise stack more spacing.
            CommonUtils.removeItemDecorations(binding.rvInsights)
            binding.rvInsights.addItemDecoration(HorizontalCardItemDecoration())
        }
        if (dashboardData.containsKey(HOLIDAY)) {
            binding.upComingLayout.visibility = View.VISIBLE
            // Contains the holiday responses and the celebration wrapper;
            // BaseResponseReverseComparator decides where the wrapper ends up.
            val baseResponses = dashboardData[HOLIDAY] as MutableList<BaseResponse<Any>>
            Collections.sort(
                baseResponses,
                BaseResponseReverseComparator()
            )


            binding.upcommingShimmerViewContainer.stopShimmer()
            binding.upcommingShimmerViewContainer.visibility = View.GONE
            binding.rvCelebrations.adapter = DashboardUpcommingAdapter(
                requireContext(),
                dashboardData[HOLIDAY] as MutableList<Any>
            )
            CommonUtils.removeItemDecorations(binding.rvCelebrations)
            binding.rvCelebrations.addItemDecoration(HorizontalCardItemDecoration())
        }
        // Clock-in details are rendered after the two lists.
        if (dashboardData.containsKey(CLOCKIN)) {
            val responseBase = dashboardData[CLOCKIN] as ClockinBaseResponse?
            showClockinData(responseBase!!.getAttendance())
        }
    }

    /**
     * Fills the start, end, break and shift texts, sets the shift progress range, and applies the
     * mobile-punch restriction that comes with the shift.
     */
    private fun showClockinData(attendanceResponse: ClockinAttendanceResponse?) {

        // Times arrive as yyyy-MM-dd HH:mm:ss and are shown in 12-hour hh:mm aa form; a time part
        // of 14:05:00 is displayed as 02:05 PM.
        if (attendanceResponse?.getPUNCHINTIME() != null) {
            binding.clockInLayout.tvStartTime.text = CommonUtils.convertDateString(
                attendanceResponse.getPUNCHINTIME()!!,
                "yyyy-MM-dd HH:mm:ss",
                "hh:mm aa"
            )
        } else {
            binding.clockInLayout.tvStartTime.text = getString(R.string.time)
        }

        // Only a String break total is displayed; any other type, including null, falls back to
        // the placeholder time.
        val totalBreakTime = attendanceResponse?.tOTAL_BREAK_TIME

        if (totalBreakTime is String) {
            binding.clockInLayout.tvBreakHours.text = SpannedString(SpannableStringBuilder().apply {
                append(context?.getString(R.string.break_text))
                append(" ")
                append(totalBreakTime)
                append(" hrs")
            })
        } else {
            binding.clockInLayout.tvBreakHours.text = SpannedString(SpannableStringBuilder().apply {
                append(context?.getString(R.string.break_text))
                append(" ")
                append(getString(R.string.time))
                append(" hrs")
            })
        }

        if (attendanceResponse != null && attendanceResponse.pUNCHOUTTIME != null) {
            binding.clockInLayout.tvEndTime.text = CommonUtils.convertDateString(
                attendanceResponse.pUNCHOUTTIME!!,
                "yyyy-MM-dd HH:mm:ss",
                "hh:mm aa"
            )
        } else {
            binding.clockInLayout.tvEndTime.text = getString(R.string.time)
        }
        if (attendanceResponse?.shiftDetail != null) {
            val shiftTimeStart = attendanceResponse.shiftDetail!!.DAYSTARTTIME
            val shiftTimeEnd = attendanceResponse.shiftDetail!!.DAYENDTIME
            // A missing start or end time shows the not-available text.
            if (shiftTimeStart.isNullOrEmpty() || shiftTimeStart.isEmpty()) {
                binding.clockInLayout.tvShift.text = getString(R.string.shift_not_available)
            } else {
                if (shiftTimeEnd.isNullOrEmpty() || shiftTimeEnd.isEmpty()) {
                    binding.clockInLayout.tvShift.text = getString(R.string.shift_not_available)
                } else {
                    binding.clockInLayout.tvShift.text = SpannedString(SpannableStringBuilder().apply {
                        // Only the label is bold, because the span is attached only to the
                        // appended label text.
                        append(context?.getString(R.string.shift), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(" ")
                        append(shiftTimeStart)
                        append(" - ")
                        append(shiftTimeEnd)
                    })
                }
            }
            // With a null MOBILEPUNCHIN, the safe call yields null, and null does not trigger the
            // disabled branch below.
            webPunchEnabled = attendanceResponse.shiftDetail?.MOBILEPUNCHIN?.equals("YES", true)
        } else {
            webPunchEnabled = true
            binding.clockInLayout.tvShift.text = getString(R.string.shift_not_available)
        }

        // The progress bar's max is the shift length in ms and its progress the time since
        // punch-in. For example, TOTALSHIFTDURATION 09:00:00 gives max 32400000, and a punch-in 2
        // h ago gives progress 7200000, about 22%. Parse errors are swallowed and leave the bar at
        // the values onResume set.
        if (attendanceResponse?.getPUNCHINTIME() != null && attendanceResponse.shiftDetail != null && attendanceResponse.shiftDetail!!.TOTALSHIFTDURATION != null
            && attendanceResponse.shiftDetail!!.TOTALSHIFTDURATION!!.isNotEmpty()
        ) {
            val pattern = "yyyy-MM-dd HH:mm:ss"
            val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
            try {
                val clockinDate = formatter.parse(attendanceResponse.getPUNCHINTIME()!!)
                val todayTime = Date()
                val diff = todayTime.time - clockinDate!!.time
                // LocalTime and Duration need API 26; older devices convert the same string with
                // CommonUtils.durationToMillis.
                val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Duration.between(
                        LocalTime.MIN,
                        LocalTime.parse(attendanceResponse.shiftDetail?.TOTALSHIFTDURATION)
                    ).toMillis().toInt()
                else
                    CommonUtils.durationToMillis(attendanceResponse.shiftDetail!!.TOTALSHIFTDURATION!!).toInt()
                binding.clockInLayout.pbClockin.max = max
                binding.clockInLayout.pbClockin.progress = diff.toInt()
            } catch (e: Exception) {
            }
        }

        // Runs after the buttons were styled, so it overrides them: both punch buttons are
        // disabled and greyed, and the disabled message replaces the permission text.
        if (webPunchEnabled == false) {
            binding.clockInLayout.tvPermission.text = getString(R.string.mobile_punch_disabled_message)
            binding.clockInLayout.btClockOut.isEnabled = false
            binding.clockInLayout.btnBreak?.isEnabled = false
            binding.clockInLayout.tvPermission.visibility = View.VISIBLE
            if (binding.clockInLayout.btClockOut.isEnabled.not()) {
                binding.clockInLayout.btClockOut.setBackgroundColor(ContextCompat.getColor(context!!, R.color.grey_400))
                binding.clockInLayout.btClockOut.setTextColor(ContextCompat.getColor(context!!, R.color.bgColor))
                binding.clockInLayout.btnBreak?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.grey_400
                    )
                )
            }
        }
    }

    /**
     * Returns the first and last yyyy-MM-dd dates of a 1-based month. For the current month, the
     * end is today rather than the month's last day. For example, month 3 of another year gives
     * day 01 to day 31; the current month on its 10th gives day 01 to day 10.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String> {
        var lastDay = Calendar.getInstance()
        // check is computed before lastDay is modified, because it compares the requested month
        // and year against today's.
        val check =
            lastDay[Calendar.MONTH] == month - 1 && lastDay[Calendar.YEAR] == year
        // Sets the year, the zero-based month and day 1.
        lastDay[year, month - 1] = 1
        lastDay[Calendar.DATE] = lastDay.getActualMinimum(Calendar.DATE)
        val firstDayDate = lastDay.time

        // For the current month, a fresh Calendar (now) is the end date; otherwise the same
        // Calendar is moved to the month's last day.
        lastDay = if (check) {
            Calendar.getInstance()
        } else {
            lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DATE))
            lastDay
        }
        val lastDayDate = lastDay.time
        // Formats in the default locale and the default time zone, which the clock-in response may
        // have replaced.
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val firstDate = formatDate.format(firstDayDate)
        val lastDate = formatDate.format(lastDayDate)
        CommonUtils.Log("DateFirstLast", "$firstDate $lastDate")
        return Pair.create(firstDate, lastDate)
    }

    /**
     * BaseFragment hook that wires the refresh and click listeners; onClick then dispatches clicks
     * by view id.
     */
    override fun setListener() {
        binding.srHome.setOnRefreshListener(this)
        binding.ivProfile.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.clockInLayout.btClockOut.setOnClickListener(this)
        binding.clockInLayout.btnBreak?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The clock button's label decides the direction: text equal to Clock In means punch
            // in, and anything else means punch out.
            R.id.bt_clock_out -> {
                markClockin(
                    binding.clockInLayout.btClockOut.text.equals(getText(R.string.clock_in)),
                    FusedLocationProviderNew.Companion.RequestType.clockin
                )
            }
            // The remaining branches compare against ids taken from the binding, so they match
            // whatever ids the layout assigns.
            binding.ivProfile.id -> {
                val popupMenu = PopupMenu(context, binding.ivProfile)
                popupMenu.menuInflater.inflate(R.menu.activity_dashboad_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(this)
                popupMenu.show()
            }
            binding.btnAdd.id -> {
                moreBottomSheet = CommonUtils.showApplyNewDialog(requireContext())
            }
            // btnBreak is nullable in the binding; when it is null, this branch value is null and
            // never equals an Int id.
            binding.clockInLayout.btnBreak?.id -> {
                // The label decides take versus end break: isClockIn is passed as true for take
                // and false for end.
                if (binding.clockInLayout.btnBreak?.text == getString(R.string.take_break)) {
                    markClockin(true, FusedLocationProviderNew.Companion.RequestType.takeBreak)
                } else {
                    markClockin(false, FusedLocationProviderNew.Companion.RequestType.endBreak)
                }
            }
        }
    }

    /**
     * When isEnabled is true, replaces any running timer with one that ticks immediately and then
     * every 1000 ms, showing the time elapsed since `time` and updating the progress bar. When
     * false, it only cancels the timer.
     */
    @SuppressLint("SimpleDateFormat")
    private fun displayTimer(isEnabled: Boolean, time: String) {
        @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        if (isEnabled) {
            // A cancelled java.util.Timer cannot accept new tasks, so a new one is created each
            // time.
            timer?.cancel()
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer thread. It skips ticks while the fragment is
                    // detached and posts all view work to the UI thread.
                    if (activity != null) {
                        activity!!.runOnUiThread {
                            var diffDays: Int
                            var diffHours: Int
                            var diffMinutes: Int
                            var diffSeconds = 0
                            try {
                                if (timeZone != null && timeZone!!.isEmpty()) {
                                    simpleDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
                                }
                                val date = simpleDateFormat.parse(time)
                                // Elapsed ms between CommonUtils.getCurrentDate() and the punch-in
                                // time, or 0 if the current date is null.
                                val diff = CommonUtils.getCurrentDate()?.time?.minus(date!!.time) ?: 0L
                                // Splits the elapsed time into fields: hours exclude whole days,
                                // minutes exclude whole hours, seconds exclude whole minutes. For
                                // example, 93784000 ms (1 d 2 h 3 min 4 s) gives diffDays 1,
                                // diffHours 2, diffMinutes 3 and diffSeconds 4, displayed as
                                // 02:03:04 hrs without the day.
                                diffDays = TimeUnit.MILLISECONDS.toDays(diff).toInt()
                                diffHours =
                                    (TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(diffDays.toLong())).toInt()
                                diffMinutes = (TimeUnit.MILLISECONDS.toMinutes(diff)
                                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))).toInt()
                                // Failures while updating the progress bar keep the elapsed time already computed
                                try {
                                    diffSeconds = (TimeUnit.MILLISECONDS.toSeconds(diff)
                                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff))).toInt()

                                    // Same shift-length maximum as in showClockinData, read from
                                    // the stored CLOCKIN record. If the record is missing or
                                    // unparsable, the inner catch keeps the fields already
                                    // computed.
                                    val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                        Duration.between(
                                            LocalTime.MIN,
                                            LocalTime.parse((dashboardData[CLOCKIN] as ClockinBaseResponse).getAttendance()?.shiftDetail?.TOTALSHIFTDURATION)
                                        ).toMillis().toInt()
                                    else
                                        CommonUtils.durationToMillis((dashboardData[CLOCKIN] as ClockinBaseResponse).getAttendance()?.shiftDetail?.TOTALSHIFTDURATION!!).toInt()
                                    binding.clockInLayout.pbClockin.max = max
                                    binding.clockInLayout.pbClockin.progress = diff.toInt()
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                                // A parse failure before the inner block leaves diffSeconds at 0,
                                // so the display becomes 00:00:00 hrs.
                                diffDays = 0
                                diffHours = 0
                                diffMinutes = 0
                            }

                            // %02d pads each field to two digits; whole days are not part of the
                            // text.
                            binding.clockInLayout.tvHours.text = String.format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d hrs",
                                diffHours,
                                diffMinutes,
                                diffSeconds
                            )
                        }
                    }
                }
            }, 0, 1000)
        } else {
            timer?.cancel()
        }
    }

    /**
     * Releases the location provider, stops the timer and cancels the merged dashboard streams,
     * whose callbacks write to the binding views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fusedLocationProviderNew.destroy()
        timer?.cancel()
        dashboardDisposable.clear()
    }

    /**
     * Same sequence as onResume, except the progress bar is not reset.
     */
    override fun onRefresh() {
        checkLocationValidation()
        getDashboardData()
    }

    /**
     * Runs before any punch or break. It requests location permission when needed and alerts when
     * GPS is off; otherwise it shows progress and asks for a single fix. The result comes back
     * through onGettingLocation with isClockIn and requestType passed through.
     */
    private fun markClockin(
        isClockIn: Boolean,
        requestType: FusedLocationProviderNew.Companion.RequestType
    ) {
        // context is cast to Activity, so the fragment's context must be its host activity.
        // Permission is requested, with request code 100, when a rationale is due for both
        // permissions or when neither fine nor coarse location is granted.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                100
            )
        } else if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                100
            )
        } else if (CommonUtils.isGpsEnabled(requireContext())) {
            // If Play Services is unavailable, nothing further happens and no progress is shown.
            if (fusedLocationProviderNew.isGooglePlayServicesAvailable(context)) {
                showProgress()
                fusedLocationProviderNew.requestSingleUpdate(
                    requireContext(),
                    isClockIn,
                    requestType
                )
            }
        } else {
            CommonUtils.showGPSDisabledAlertToUser(requireContext())
        }
    }

    /**
     * Location callback. Mock locations are rejected, and a null fix shows an alert whose text
     * depends on the high-accuracy flag. Any other fix is dispatched by requestType.
     */
    override fun onGettingLocation(
        location: Any?,
        isClockIn: Boolean,
        requestType: FusedLocationProviderNew.Companion.RequestType?
    ) {
        var location = location as Location?
        if (location != null && location.isFromMockProvider) {
            CommonUtils.showDialogAlert(context, getString(R.string.mock_location_not_allowed))
            hideProgress()
            hideDialogProgress()
            return
        }
        if (location == null) {
            // If high accuracy is already set, the alert has only an OK button. Otherwise a second
            // button opens the location source settings.
            if ((requireActivity().application as ZMApplication).isHighAccuracy) {
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.settings_ok_but_not_found),
                    null,
                    null,
                    getString(R.string.ok),
                    null
                )
            } else {
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.settings_not_ok_but_not_found),
                    null,
                    DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                        startActivity(
                            Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    },
                    getString(R.string.ok),
                    getString(R.string.enable_by_settings)
                )
            }
            hideProgress()
            return
        }
        // A punch keeps the progress indicator up until its request finishes, while break requests
        // hide it before they start.
        when (requestType) {
            FusedLocationProviderNew.Companion.RequestType.clockin -> {
                // Passing "N/A" makes processAttendance look up the address itself.
                processAttendance(location, isClockIn, "N/A")
            }
            FusedLocationProviderNew.Companion.RequestType.takeBreak -> {
                CommonUtils.Log(
                    "TAKE_BREAK",
                    FusedLocationProviderNew.Companion.RequestType.takeBreak.toString()
                )
                hideProgress()
                hideDialogProgress()
                takeBreak(location, isClockIn)
            }
            FusedLocationProviderNew.Companion.RequestType.endBreak -> {
                CommonUtils.Log(
                    "END_BREAK",
                    FusedLocationProviderNew.Companion.RequestType.endBreak.toString()
                )
                hideProgress()
                hideDialogProgress()
                endBreak(location, isClockIn)
            }
        }
    }

    /**
     * Checks the fix's age, retrying up to the provider's counter limit, then posts a break start
     * with the stored api_date, the employee id, the coordinates and the address. On success it
     * reloads the clock-in card.
     */
    private fun takeBreak(location: Location, isClockIn: Boolean) {
        val age: Long = CommonUtils.getLocationAge(location)
        // Proceeds while retries remain or the fix is fresh. A stale fix with retries left
        // increments counterLocation, clears the cached location and requests another fix; counter
        // values 0 through MAX_LOCATION_COUNTER each allow one more retry. A stale fix after that
        // shows the trouble alert and resets the counter.
        if (fusedLocationProviderNew.counterLocation <= fusedLocationProviderNew.MAX_LOCATION_COUNTER || age <= fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
            if (age > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
                fusedLocationProviderNew.counterLocation++
                Constants.currentLocation.value = null
                fusedLocationProviderNew.requestSingleUpdate(
                    requireContext(),
                    isClockIn,
                    FusedLocationProviderNew.Companion.RequestType.takeBreak
                )
                return
            }
            // A usable fix resets the retry counter for the next request.
            fusedLocationProviderNew.counterLocation = 0
            val place = CommonUtils.getAddress(location.latitude, location.longitude, context)

            val date = MySharedPrefrences.getStringKey(context!!,"api_date")
            val userId = MySharedPrefrences.getIntegerKey(context!!,"user_emp_id")
            val breakRequest = BreakRequest(date, userId)

            breakRequest.LAT = location.latitude.toString()
            breakRequest.LNG = location.longitude.toString()
            // A null or empty address is sent as N/A.
            if (place != null && place.isNotEmpty())
                breakRequest.PLACE = place
            else
                breakRequest.PLACE = "N/A"

            // On success, progress is hidden and the card is reloaded to show the break state.
            MyRetrofit.getRetrofit(context)?.takeBreak(breakRequest)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideDialogProgress()
                    hideProgress()
                    getClockinDetails()
                }, { e -> handleError(e) }).addTo(compositeDisposable)
        } else {
            fusedLocationProviderNew.counterLocation = 0
            CommonUtils.showAlertWithoutFinish(
                requireContext(),
                "",
                getString(R.string.trouble_getting_location)
            )
            hideDialogProgress()
            hideProgress()
        }
    }

    /**
     * Same age, retry and address rules as takeBreak, and it also sends the BREAKID from the
     * stored clock-in record; breakId is null when no record is stored.
     */
    private fun endBreak(location: Location, isClockIn: Boolean) {
        val age: Long = CommonUtils.getLocationAge(location)
        if (fusedLocationProviderNew.counterLocation <= fusedLocationProviderNew.MAX_LOCATION_COUNTER || age <= fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
            if (age > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
                fusedLocationProviderNew.counterLocation++
                Constants.currentLocation.value = null
                fusedLocationProviderNew.requestSingleUpdate(
                    requireContext(),
                    isClockIn,
                    FusedLocationProviderNew.Companion.RequestType.endBreak
                )
                return
            }
            fusedLocationProviderNew.counterLocation = 0
            val place = CommonUtils.getAddress(location.latitude, location.longitude, context)
            val breakId =
                (dashboardData[CLOCKIN] as? ClockinBaseResponse)?.getAttendance()?.bREAKID


            val date = MySharedPrefrences.getStringKey(context!!,"api_date")
            val userId = MySharedPrefrences.getIntegerKey(context!!,"user_emp_id")
            val breakRequest = BreakRequest(
                date,
                userId,
                breakId
            )

            breakRequest.LAT = location.latitude.toString()
            breakRequest.LNG = location.longitude.toString()

            if (place != null && place.isNotEmpty()) breakRequest.PLACE = place else breakRequest.PLACE = "N/A"

            MyRetrofit.getRetrofit(context)?.endBreak(breakRequest)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    hideDialogProgress()
                    getClockinDetails()
                }, { e -> handleError(e) }).addTo(compositeDisposable)
        } else {
            fusedLocationProviderNew.counterLocation = 0
            CommonUtils.showAlertWithoutFinish(
                requireContext(),
                "",
                getString(R.string.trouble_getting_location)
            )
            hideDialogProgress()
            hideProgress()
        }
    }

    /**
     * Punch in or out. It applies the same stale-fix retry as the break flows, then builds a
     * ClockInRequestModel with coordinates, address, device model, manufacturer, device id, punch
     * type and current time, and posts it.
     */
    private fun processAttendance(location: Location, isClockIn: Boolean, place: String) {
        var place: String? = place
        val age: Long = CommonUtils.getLocationAge(location)
        if (fusedLocationProviderNew.counterLocation <= fusedLocationProviderNew.MAX_LOCATION_COUNTER || age <= fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
            if (age > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
                fusedLocationProviderNew.counterLocation++
                Constants.currentLocation.value = null
                fusedLocationProviderNew.requestSingleUpdate(
                    requireContext(),
                    isClockIn,
                    FusedLocationProviderNew.Companion.RequestType.clockin
                )
                return
            }
            fusedLocationProviderNew.counterLocation = 0
            // The caller passes "N/A" to request reverse geocoding; any other value is used as
            // given.
            if (place.equals("N/A", ignoreCase = true)) place =
                CommonUtils.getAddress(location.latitude, location.longitude, context)

            val model = ClockInRequestModel()
            model.lat = location.latitude.toString()
            model.lng = location.longitude.toString()
            if (place != null && place.isNotEmpty()) model.place = place else model.place = "N/A"
            model.deviceName = Build.MODEL
            model.deviceMan = Build.MANUFACTURER
            model.deviceId = CommonUtils.getUniqueDeviceId(requireContext())
            model.punchType = if (isClockIn) {
                "punch in"
            } else {
                "punch out"
            }
            // The guard is checked after the address lookup, so a duplicate callback still
            // geocodes but cannot post a second punch while one is pending.
            if (isProcessingClockin) {
                return
            }
            isProcessingClockin = true
            // The punch time is the current time formatted as yyyy-MM-dd HH:mm:ss, and it is
            // affected by any default zone set from the server.
            model.punchDateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")
            MyRetrofit.getRetrofit(requireContext())!!.clockin(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    isProcessingClockin = false
                    getClockinDetails()
                }, { e ->
                    hideProgress()
                    isProcessingClockin = false
                    handleErrorDialog(e)
                })
                .addTo(compositeDisposable)
        } else {
            fusedLocationProviderNew.counterLocation = 0
            CommonUtils.showAlertWithoutFinish(
                requireContext(),
                "",
                getString(R.string.trouble_getting_location)
            )
            hideDialogProgress()
            hideProgress()
        }
    }

    /**
     * Logout opens the confirmation and returns false. Profile starts ProfileActivity. Every
     * non-logout item then goes to onOptionsItemSelected with menuItem forced non-null.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        if (menuItem != null && menuItem.itemId == R.id.nav_logout) {
            logoutPopup()
            return false
        }
        if (menuItem != null && menuItem.itemId == R.id.nav_profile) {
            startActivity(Intent(context,ProfileActivity::class.java))
        }

        return super.onOptionsItemSelected(menuItem!!)
    }

    /**
     * Yes calls logoutFromServer with the dialog so it can be dismissed on success; No just
     * dismisses it.
     */
    private fun logoutPopup() {
        dialog = AlertDialog.Builder(context!!)
            .setIcon(R.drawable.app_logo)
            .setTitle(R.string.logout)
            .setMessage(R.string.are_you_sure_logout)
            .setPositiveButton(
                context!!.getString(R.string.yes)
            ) { d: DialogInterface, which: Int -> logoutFromServer(d) }.setNegativeButton(
                context!!.getString(R.string.no)
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }.show()
    }

    /**
     * Sends logout(0) and shows dialog progress. Success dismisses the confirmation and clears the
     * session; errors go to handleError and leave the dialog open.
     */
    private fun logoutFromServer(dialog: DialogInterface) {
        val call = MyRetrofit.getRetrofit(
            context!!
        )?.logout(0)
        showDialogProgress()
        // Subscribed on the computation scheduler and observed on the main thread, so
        // handleResults runs on the UI thread.
        compositeDisposable.add(call!!.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ basicUserDetailsBaseResponse: BaseResponse<Any> ->
            dialog.dismiss()
            handleResults(BaseResponseType.Logout, basicUserDetailsBaseResponse)
        },
            { t: Throwable? ->
                handleError(
                    t!!
                )
            }))
    }

    /**
     * Handles only Logout. It blanks the stored token and FCM token and sets user_id to -1, clears
     * Constants.TOKEN and deletes the FCM registration token. It then starts LoginActivity in a
     * new task with the old task cleared, and finishAffinity closes this activity stack.
     */
    private fun handleResults(
        type: BaseResponseType,
        responseBase: BaseResponse<Any>
    ) {
        if (type == BaseResponseType.Logout) {
            MySharedPrefrences.setKey(context!!,"token","")
            MySharedPrefrences.setKey(context!!,"user_id",-1)
            MySharedPrefrences.setKey(context!!,"fcm_token","")
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Constants.TOKEN = ""
            FirebaseMessaging.getInstance().deleteToken()
            startActivity(intent)
            if (activity != null) activity!!.finishAffinity()
        }
    }

    /**
     * Dismisses the add sheet before the fragment stops so it does not remain showing on a stopped
     * screen.
     */
    override fun onStop() {
        if (moreBottomSheet != null && moreBottomSheet!!.isShowing) {
            moreBottomSheet!!.dismiss()
        }
        super.onStop()
    }

    /**
     * Result kinds passed to handleResults; Logout is the only one.
     */
    enum class BaseResponseType {
        Logout
    }

}
