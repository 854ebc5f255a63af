/*
 * Runs the attendance card. It shows the day's punch-in and punch-out times, the shift, break
 * totals and a live worked-time counter, and it turns button presses into clock-in, clock-out,
 * take-break and end-break requests. Data arrives through the ClockInViewModel LiveData observers
 * wired in setLifecycleOwner. Each lifecycle resume calls onRefresh, which checks permissions,
 * refetches attendance and reads the latest stored trip to show its status. A press goes through
 * markClockin, which checks permissions, developer options and GPS before asking
 * FusedLocationProviderNew for one fix; the fix comes back through onGettingLocation, is
 * age-checked and geocoded in getAddress, then handed to the view model. setLifecycleOwner must
 * run before anything else touches viewModel, and the widget must use an Activity context inside a
 * view tree that has a ViewModelStoreOwner.
 */
package com.ixvator.hrms.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.pojo.ClockinAttendanceResponse
import com.ixvator.base.pojo.dashboard.BreakConfigJson
import com.ixvator.base.pojo.dashboard.BreaksItem
import com.ixvator.base.pojo.facerecognition.Recognition
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThanOrEqual
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PowerSaverHelper
import com.ixvator.base.utils.TimerUtil
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener
import com.ixvator.base.utils.components.BottomSheetBreakPopup
import com.ixvator.base.utils.components.OnBreakSelectedListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.trip.TripSummaryActivity
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.databinding.ClockInCardNewBinding
import com.ixvator.hrms.facerecognition.DbBitmapUtility
import com.ixvator.hrms.facerecognition.DetectorActivity
import com.ixvator.hrms.facerecognition.EmployeePojo
import com.ixvator.hrms.interfaces.ClockinListener
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.utils.FusedLocationProviderNew
import com.ixvator.hrms.utils.FusedLocationProviderNew.Companion.RequestType
import com.ixvator.hrms.viewmodels.ClockInViewModel
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * The three interfaces are its three inputs: View.OnClickListener handles the card's buttons,
 * NotifyCallback receives location fixes from the shared FusedLocationProviderNew, and
 * LifecycleObserver gets the ON_RESUME event that triggers a refresh.
 */
class ClockInWidget @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener,
    FusedLocationProviderNew.NotifyCallback, LifecycleObserver {
    /**
     * Filled by initControl during init, so every other member can use it without a null check.
     */
    internal lateinit var binding: ClockInCardNewBinding
    /**
     * Set by checkLocationValidation. When new attendance arrives, the data observer and
     * setClockinData read it to decide whether clock-out may be enabled.
     */
    var isPermissionDenied = false
    /**
     * Holds the last response from the data observer. onClick reads its INOUTSTATUS to decide
     * whether a running trip must be handled before clocking out.
     */
    private var mAttendance: ClockinAttendanceResponse? = null
    private var listener: ClockinListener? = null
    private var errorListner: EventListener? = null
    /**
     * At most one Timer ticks at a time. displayTimer cancels the previous one before scheduling a
     * new one, and onDetachedFromWindow cancels it.
     */
    private var timer: Timer? = null
    /**
     * Comes from the latest response. setClockinData stores it and also makes it the JVM default
     * zone.
     */
    private var timeZone: String? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The application-wide instance, shared with any other user. onAttachedToWindow points its
     * callback at this widget, so location fixes go to whichever widget attached most recently.
     */
    val fusedLocationProviderNew: FusedLocationProviderNew =
        (mContext.applicationContext as ZMApplication).getLocationManager()
    /**
     * On first access this needs findViewTreeViewModelStoreOwner to be non-null, otherwise the !!
     * throws. Widgets under the same store owner share one ClockInViewModel.
     */
    val viewModel: ClockInViewModel by lazy {
        ViewModelProvider(
            this.findViewTreeViewModelStoreOwner()!!,
            ViewModelFactory(
                MyRetrofit.getRetrofit(mContext),
                mContext.applicationContext as ZMApplication
            )
        )[ClockInViewModel::class.java]
    }
    /**
     * Null when the shift has no MOBILEPUNCHIN value. Only an explicit false blocks punching in
     * setClockinData.
     */
    var webPunchEnabled: Boolean? = true
    /**
     * Taken from shiftDetail.restrictBreakTime on each data update, and 0 when the response or
     * shift is missing.
     */
    var breakTimeRestricted: Int = 0
    /**
     * Parsed on each data update. Its breaks list decides whether Take Break opens a picker or
     * posts at once.
     */
    private var breakConfigJson: BreakConfigJson? = null

    init {
        initControl(mContext, attrs)
    }

    /**
     * Inflates with attachToParent false and then calls addView, so the card root becomes this
     * LinearLayout's child.
     */
    private fun initControl(context: Context, attrs: AttributeSet?) {
        binding = ClockInCardNewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        onFinishInflate()
        // All three buttons route to this class's onClick, where the view id picks the branch.
        binding.btClockOut.setOnClickListener(this, 1000)
        binding.btnBreak.setOnClickListener(this, 1000)
        binding.ivSelfie.setOnClickListener(this, 1000)
    }

    /**
     * Wires the view model's LiveData to the card and subscribes to lifecycle events. Call it once
     * per owner and before onRefresh, since both use viewModel. onDetach undoes every step.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner
        // LiveData hands its current value to a new observer, so the error is cleared first to
        // keep an old error from hiding the card right away.
        viewModel.error.value = null
        viewModel.isLoading.observe(lifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
                // The progress report to errorListner is sent only when loading ends, never when
                // it starts.
                errorListner.onProgress(false)
            }
        }
        viewModel.error.observe(lifecycleOwner) {
            if (it != null) {
                // On error the card content stays hidden and clock-out is disabled. Passing the
                // throwable to hideProgress keeps llClockin invisible while the spinner goes away.
                binding.llClockin.visibility = INVISIBLE
                binding.btClockOut.isEnabled = false
                errorListner.onError(it)
                hideProgress(it)
            }
        }
        viewModel.data.observe(lifecycleOwner) {
            // Clock-out is re-enabled on each new response unless the last permission check
            // failed. setClockinData may still disable it afterwards.
            binding.btClockOut.isEnabled = !isPermissionDenied

            mAttendance = it
            breakTimeRestricted = it?.shiftDetail?.restrictBreakTime ?: 0
            // With no config, Gson parses "{}" into a BreakConfigJson with no breaks, so Take
            // Break skips the picker and posts directly.
            breakConfigJson = Gson().fromJson<BreakConfigJson>(
                it?.shiftDetail?.breakConfigJson ?: "{}",
                object : TypeToken<BreakConfigJson?>() {}.type
            )
            // Only the value 1 counts as enabled. A missing shift or any other number gives false,
            // and the result is kept in preferences under selife_enabled.
            val selfieEnabled = (it?.shiftDetail?.selfieEnabled ?: 0) == 1

            MySharedPrefrences.setKey(binding.root.context, "selife_enabled", selfieEnabled)

            // isButtonPress is passed on so that the automatic trip launch in setClockinData
            // happens only after a manual press, not on a plain refresh.
            setClockinData(it, it?.isButtonPress)
            listener?.onClick(it)
        }
        // Registering here makes each ON_RESUME of the owner call onResume and so refetch
        // everything.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun attachListener(listener: ClockinListener) {
        this.listener = listener
    }

    fun removeListener() {
        this.listener = null
    }

    /**
     * Each resume runs onRefresh, which checks permissions again and reloads attendance and trip
     * status.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onRefresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-points the shared location provider at this widget, so single-update results reach
        // onGettingLocation.
        fusedLocationProviderNew.updateCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the per-second counter from posting UI updates after the card
        // leaves the window.
        timer?.cancel()
        binding.root.handler?.removeCallbacksAndMessages(this)
    }


    /**
     * Undoes setLifecycleOwner. It does nothing if no owner was ever set, and it clears the error
     * so a later setLifecycleOwner starts without a stale error.
     */
    fun onDetach() {
        lifecycleOwner?.let {
            viewModel.isLoading.removeObservers(it)
            viewModel.error.removeObservers(it)
            viewModel.data.removeObservers(it)
            it.lifecycle.removeObserver(this)
            viewModel.error.value = null
        }

    }

    /**
     * Decides whether punching is allowed, shows the reason on tvPermission, and drops a cached
     * location that is too old. It runs at the start of each onRefresh.
     */
    fun checkLocationValidation() {
        // Denied means fine location is not granted or GPS is off. Either one alone blocks
        // punching.
        isPermissionDenied =
            (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
                    || !CommonUtils.isGpsEnabled(mContext))


        // The denied-permission message wins over the GPS message. The text is set even when
        // nothing is denied, but it is only shown when isPermissionDenied ends up true.
        if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) binding.tvPermission.setText(R.string.permission_denied_location_manually) else binding.tvPermission.setText(
            R.string.gps_not_enabled
        )

        if (!isPermissionDenied) {
            val tripEnabled =
                MySharedPrefrences.getIntegerKey(binding.root.context, "is_trip_enabled")
            val autoClockinTripEnabled =
                MySharedPrefrences.getIntegerKey(binding.root.context, "trip_auto_clockin")
            val autoTripEnabled =
                MySharedPrefrences.getIntegerKey(binding.root.context, "auto_trip_enabled")
            // Auto trips on clock-in also need notification and background location access
            if (tripEnabled == 1 && autoClockinTripEnabled == 1 && autoTripEnabled == 1) {
                // On Android 13 and later, notification permission is checked first, so when both
                // notification and background location are missing, only the notification message
                // is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    isPermissionDenied = true
                    binding.tvPermission.text =
                        mContext.getString(R.string.trip_permission_notifications)

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    isPermissionDenied = true
                    binding.tvPermission.text =
                        mContext.getString(R.string.trip_permission_background_location)
                }
            }
        }
        // This is the only place in this method that enables or disables the buttons, so every
        // denial reason above ends here.
        if (isPermissionDenied) {
            binding.btClockOut.isEnabled = false
            binding.tvPermission.visibility = VISIBLE
            binding.btnBreak.isEnabled = false

        } else {
            binding.btClockOut.isEnabled = true
            binding.btnBreak.isEnabled = true
            binding.tvPermission.visibility = GONE

        }
        // Drop a stale cached location and ask for fresh updates
        if (Constants.currentLocation.value != null) {
            // A cached fix at least MAX_LOCATION_TIME_OUT old is cleared. Updates are then
            // restarted through the app's locationProvider, or rebuilt through
            // locationPermissionChanged when no provider exists yet.
            val age = CommonUtils.getLocationAge(Constants.currentLocation.value!!)
            if (age.isGreaterThanOrEqual(fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) == true) {
                Constants.currentLocation.value = null
                if ((mContext.applicationContext as ZMApplication).locationProvider != null) {
                    (mContext.applicationContext as ZMApplication).locationProvider!!.startLocationUpdates(
                        5000
                    )
                } else {
                    (mContext.applicationContext as ZMApplication).locationPermissionChanged()
                }
            }
        }

    }

    /**
     * Renders one attendance response. It sets the time zone, chooses the button and break states
     * for clocked-in or not clocked-in, starts or stops the counter, fills the start, end, break,
     * shift and progress views, and may launch an automatic trip. A null response falls into the
     * not-clocked-in branch.
     */
    private fun setClockinData(
        it: ClockinAttendanceResponse?, isButtonPress: Boolean? = false
    ) {
        binding.tvHours.setTextColor(binding.root.context.resources.getColor(R.color.textColor, null))
        binding.tvDate.text = it?.DATEFORMAT
        timeZone = it?.timeZone
        MySharedPrefrences.setKey(binding.root.context, "timezone", timeZone)
        // TimeZone.setDefault changes the zone for the whole process, so all later default-zone
        // date formatting in the app follows the server's zone.
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))

        MySharedPrefrences.setKey(mContext, "api_date", it?.DATE)
        // The comparison ignores case, so "yes" and "YES" both turn on auto punch, which hides the
        // card body and shows the auto-shift message.
        val isAutoPunchEnabled = it?.shiftDetail?.AUTOPUNCH?.equals("Yes", true)
        if (isAutoPunchEnabled == true) {
            binding.llClockin.visibility = INVISIBLE
            binding.tvPermission.text = mContext.getString(R.string.auto_shift_enabled)
            binding.tvPermission.visibility = View.VISIBLE
        }
        val isExcludeEnabled = it?.shiftDetail?.excludeBreakTime?.equals("Yes", true)
        val breakTimeStartTime = it?.breakStart

        // Decides whether the live counter ticks. It is false under auto punch and is also turned
        // off below while the user is on a break that is excluded from work time.
        var isUserPunchIn = isAutoPunchEnabled != true

        // Clocked in means a punch-in time is present and the status is "in", ignoring case.
        // Anything else, including a null response, shows Clock In.
        if (it?.PUNCHINTIME != null && it.INOUTSTATUS.equals("in", true)) {

            binding.btClockOut.setText(R.string.clock_out)
            if (it.ALLOW_BREAK == 1) {
                // Not on a break: clock-out is offered next to Take Break, unless the permission
                // check failed.
                if (it.ONBREAK != 1) {
                    binding.btClockOut.isEnabled = true
                    binding.btnBreak.text = mContext.getString(R.string.take_break)
                    if (isPermissionDenied) binding.btClockOut.isEnabled = false

                    binding.btnBreak.setBackgroundColor(ContextCompat.getColor(mContext, if (binding.btnBreak.isEnabled) R.color.orange_50 else R.color.grey_400))
                    binding.btnBreak.setBackgroundColor(ContextCompat.getColor(mContext, if (binding.btnBreak.isEnabled) R.color.orange_50 else R.color.grey_400))
                    binding.btnBreak.setTextColor(ContextCompat.getColor(mContext, if (binding.btnBreak.isEnabled) R.color.orange_100 else R.color.bgColor))
                } else {
                    // While on a break, clock-out stays disabled so the break has to be ended
                    // first. The break button turns into End Break.
                    binding.btClockOut.isEnabled = false
                    binding.btnBreak.text = mContext.getString(R.string.end_break)
                    if (isPermissionDenied) binding.btClockOut.isEnabled = false
                    binding.btnBreak.setBackgroundColor(ContextCompat.getColor(mContext, if (binding.btnBreak.isEnabled) R.color.clockin_green else R.color.grey_400))
                    binding.btnBreak.setTextColor(ContextCompat.getColor(mContext, if (binding.btnBreak.isEnabled) R.color.bgColor else R.color.bgColor))
                    if (isExcludeEnabled == true) {
                        // With an excluded break running, the counter is stopped so break time is
                        // not shown as worked time.
                        isUserPunchIn = false
                    }
                }

                binding.btnBreak.visibility = VISIBLE
            } else {

                // When breaks are not allowed for this attendance, the break button is removed
                // entirely.
                binding.btnBreak.visibility = View.GONE

            }

            // The colours follow the enabled state set above, so any later change to isEnabled
            // must also repaint the button.
            binding.btClockOut.setBackgroundColor(mContext.getColor(if (binding.btClockOut.isEnabled) R.color.red_50 else R.color.grey_400))
            binding.btClockOut.setTextColor(
                mContext.getColor(
                    if (binding.btClockOut.isEnabled) R.color.clockin_red else R.color.bgColor
                )
            )
            binding.btClockOut.visibility = VISIBLE
            if (it.TOTALPUNCHTIME != null) {
                val totalPunchTime = it.TOTALPUNCHTIME ?: mContext.getString(R.string.time)
                // The hours and minutes come from the first two parts split on colons. For
                // example, "7:05:00" shows as 07 and 05, and a string with fewer than two parts
                // makes the index throw.
                val times = totalPunchTime.split(":")
                binding.tvHours.text = "%02d".format(times[0].toInt())
                binding.tvMin.text = "%02d".format(times[1].toInt())
            } else {
                binding.tvHours.text = "00"
                binding.tvMin.text = "00"
            }
            if (it.PUNCHINTIME != null) {
                // The !! on current_time means a clocked-in response must include the server's
                // current time. The counter ticks only when isUserPunchIn is true; otherwise
                // displayTimer just cancels it.
                displayTimer(
                    isUserPunchIn,
                    it.PUNCHINTIME!!,
                    it.current_time!!,
                    it.TOTAL_BREAK_TIME as? String? ?: "00:00:00",
                    breakTimeStartTime as? String,
                    isExcludeEnabled
                )
            } else {
                binding.tvHours.text = "00"
                binding.tvMin.text = "00"
            }

        } else {

            // Not clocked in: the button offers Clock In, green when enabled and grey when
            // disabled, and the break button is hidden below.
            binding.btClockOut.setText(R.string.clock_in)

            binding.btClockOut.setBackgroundColor(mContext.getColor(if (binding.btClockOut.isEnabled) R.color.clockin_green else R.color.grey_400))
            binding.btClockOut.setTextColor(
                mContext.getColor(R.color.bgColor)
            )
            binding.btClockOut.visibility = VISIBLE

            if (it?.TOTALPUNCHTIME != null) {
                val totalPunchTime = it.TOTALPUNCHTIME ?: mContext.getString(R.string.time)
                val times = totalPunchTime.split(":")
                binding.tvHours.text = "%02d".format(times[0].toInt())
                binding.tvMin.text = "%02d".format(times[1].toInt())
            } else {
                binding.tvHours.text = "00"
                binding.tvMin.text = "00"
            }
            if (it?.PUNCHINTIME != null) {
                // Passing false only cancels any running counter. The static total set above stays
                // on screen.
                displayTimer(
                    false,
                    it.PUNCHINTIME!!,
                    it.current_time!!,
                    it.TOTAL_BREAK_TIME as? String ?: "00:00:00",
                    breakTimeStartTime as? String,
                    isExcludeEnabled
                )
            } else {
                // This path dereferences it?.current_time with !!, so it needs a non-null response
                // with a current time even when there is no punch-in.
                displayTimer(
                    false,
                    mContext.getString(R.string.time),
                    it?.current_time!!,
                    it.TOTAL_BREAK_TIME as? String? ?: "00:00:00",
                    breakTimeStartTime as? String,
                    isExcludeEnabled
                )
                binding.tvHours.text = "00"
                binding.tvMin.text = "00"
            }
            binding.btnBreak.visibility = View.GONE


        }
        if (it?.PUNCHINTIME != null) {
            // The punch-in timestamp, in the form 2024-01-01 09:05:00, is reformatted to a 12-hour
            // time such as 09:05 AM.
            binding.tvStartTime.text = CommonUtils.convertDateString(it.PUNCHINTIME!!,"yyyy-MM-dd HH:mm:ss","hh:mm aa")
        } else {
            binding.tvStartTime.text = mContext.getString(R.string.time)
        }
        // The break total is shown only when the server sends it as a String and breaks are
        // allowed. Any other type hides the line.
        if (it?.TOTAL_BREAK_TIME is String && it.ALLOW_BREAK == 1) {
            val breakTime = it.TOTAL_BREAK_TIME as String

            val t = breakTime.split(":")
            // Only hours and minutes are kept and zero-padded. For example, "1:5:30" becomes
            // "01:05", and the line reads break_text, a space, 01:05, a space, then hrs.
            val formattedTime = "%02d:%02d".format(t[0].toInt(), t[1].toInt())

            val ssb = SpannableStringBuilder()
            ssb.append(context.getString(R.string.break_text))
            ssb.append(" ")
            ssb.append(formattedTime)
            ssb.append(" ")
            ssb.append(context.getString(R.string.hrs))

            binding.tvBreakHours.text = SpannedString(ssb)

            binding.tvBreakHours.visibility = VISIBLE
        } else {
            binding.tvBreakHours.text = ""
            binding.tvBreakHours.visibility = GONE
        }

        if (it?.PUNCHOUTTIME != null) {
            binding.tvEndTime.text =
                if (it.PUNCHOUTTIME.equals(it.PUNCHINTIME)) "" else CommonUtils.convertDateString(
                    it.PUNCHOUTTIME!!,
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm aa"
                )
        } else {
            binding.tvEndTime.text = mContext.getString(R.string.time)
        }
        // When there are shift details, they set the shift line, the stored shift times, the
        // reminders and the mobile punch flag. When there are none, punching is allowed and the
        // shift is shown as not available.
        it?.shiftDetail?.let {

            val daystarttime = it.DAYSTARTTIME

            val dayendtime = it.DAYENDTIME
            MySharedPrefrences.setKey(binding.root.context, "shift_in", daystarttime)
            MySharedPrefrences.setKey(binding.root.context, "shift_out", dayendtime)
            // Every 15 minutes ReminderWorker checks these shift times for a punch reminder; the
            // boot receiver brings geofencing back after a restart or an unlock.
            com.ixvator.hrms.utils.NotificationHelper.scheduleRepeatingElapsedNotification(binding.root.context)
            com.ixvator.hrms.utils.NotificationHelper.enableBootReceiver(binding.root.context)

            // A missing or empty start or end time shows the not-available text instead of a
            // half-filled range.
            if (daystarttime.isNullOrEmpty() || dayendtime.isNullOrEmpty()) {
                binding.tvShift.text = mContext.getString(R.string.shift_not_available)
            } else {
                val ssb = SpannableStringBuilder()
                ssb.append(context.getString(R.string.shift))
                ssb.append(" ")
                ssb.append(daystarttime)
                ssb.append(" - ")
                ssb.append(dayendtime)
                binding.tvShift.text = SpannedString(ssb)
            }
            // Only "YES", ignoring case, gives true. Any other value gives false, and a missing
            // value gives null, which does not block punching.
            webPunchEnabled = it.MOBILEPUNCHIN?.equals("YES", true)

            binding.tvSecondShift.text = it.breakTime
            // The second shift line is shown only when there is break-time text.
            binding.tvSecondShift.visibility =
                if (!it.breakTime.isNullOrEmpty()) VISIBLE else GONE
        } ?: kotlin.run {

            // With no shift details, mobile punching is treated as allowed.
            webPunchEnabled = true
            binding.tvShift.text = mContext.getString(R.string.shift_not_available)
            binding.tvSecondShift.visibility = View.GONE
        }
        // Progress bar shows elapsed time since punch-in against the shift duration
        if (it?.PUNCHINTIME != null && it.shiftDetail != null && !it.shiftDetail?.TOTALSHIFTDURATION.isNullOrEmpty()) {
            // The bar's max is the shift length and its progress is the time since punch-in by the
            // device clock. For example, shift "09:00" gives a max of 32,400,000 ms, and 4 hours
            // after punch-in the progress is 14,400,000, about 44 percent.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try {
                val mDate = sdf.parse(it.PUNCHINTIME!!)
                val curDate = Date()

                val difference: Long = curDate.time - mDate!!.time

                val totalTime: Long
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // LocalTime.parse reads TOTALSHIFTDURATION as a time of day such as "08:30",
                    // so the duration since midnight equals the shift length.
                    val duration =
                        Duration.between(LocalTime.MIN, LocalTime.parse(it.shiftDetail?.TOTALSHIFTDURATION))
                    totalTime = duration.toMillis()
                } else {
                    totalTime =
                        CommonUtils.durationToMillis(it.shiftDetail?.TOTALSHIFTDURATION!!)
                }
                binding.pbClockin.max = totalTime.toInt()
                binding.pbClockin.progress = difference.toInt()
            } catch (e: Exception) {

            }

        }
        // Mobile punching turned off overrides all earlier button states: both buttons are
        // disabled and greyed, and the card body is hidden in favour of the message.
        if (webPunchEnabled == false) {
            binding.tvPermission.text = mContext.getString(R.string.mobile_punch_disabled_message)
            binding.btClockOut.isEnabled = false
            binding.btnBreak.isEnabled = false
            binding.tvPermission.visibility = VISIBLE
            binding.llClockin.visibility = GONE
            if (!binding.btClockOut.isEnabled) {
                binding.btClockOut.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_400))
                binding.btClockOut.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.bgColor
                    )
                )
                binding.btnBreak.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_400))
            }
        }
        val tripEnabled = MySharedPrefrences.getIntegerKey(binding.root.context, "is_trip_enabled")
        val autoClockinTripEnabled =
            MySharedPrefrences.getIntegerKey(binding.root.context, "trip_auto_clockin")
        val autoTripEnabled =
            MySharedPrefrences.getIntegerKey(binding.root.context, "auto_trip_enabled")
        // Start a trip right after a manual clock-in when auto trips are configured
        if (autoClockinTripEnabled == 1 && autoTripEnabled == 1 && tripEnabled == 1 && isButtonPress == true) {
            // The trip starts only if the trip service is not already running and the response
            // says the user is now "in". The activity receives start_trip_on_clockin to begin it.
            if (!CommonUtils.isMyServiceRunning(
                    binding.root.context,
                    PositionIntervalService::class.java
                ) && it?.INOUTSTATUS.equals("in", true)
            ) {
                val intent = Intent(binding.root.context, TripSummaryActivity::class.java)
                intent.putExtra("start_trip_on_clockin", true)
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Shows a worked-time counter that starts from the server's elapsed time and is advanced
     * locally once per second. isEnabled false only cancels the current timer. Server times are
     * parsed as yyyy-MM-dd HH:mm:ss, and the break start in ISO form with milliseconds and a Z.
     */
    private fun displayTimer(
        isEnabled: Boolean,
        time: String,
        currentTime: String,
        breaktime: String,
        breakstarttime: String?,
        ExcludeBreakTime: Boolean?,
    ) {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        if (isEnabled) {
            timer?.cancel()

            timeZone?.let {
                if (it.isEmpty()) inputFormat.timeZone = TimeZone.getTimeZone(it)
            }
            val dateTime = inputFormat.parse(time)
            val currentDateTime = inputFormat.parse(currentTime)

            val breakTimeInMilliSec = TimerUtil.timeToMillis(breaktime)

            // Worked time is the server's current time minus punch-in minus the accumulated break.
            // For example, punch-in 09:00:00, current 12:30:00 and a 15-minute break give 3h15m,
            // which is 11,700,000 ms.
            var totalWorkingTime = if (currentDateTime != null)
                currentDateTime.time - dateTime!!.time - breakTimeInMilliSec
            else 0
            // While on a break that is excluded, the running break is not counted as work
            if (ExcludeBreakTime == true) {
                // For an excluded break that is running, the time since the break started is also
                // subtracted. A break that started at 12:10 removes 20 more minutes, leaving
                // 2h55m. An unparseable break start leaves the total unchanged.
                val BreakStartTime =
                    CommonUtils.parseDate(breakstarttime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val substractBreatTime =
                    if (BreakStartTime != null && currentDateTime != null) currentDateTime?.time!! - BreakStartTime?.time!! else null
                totalWorkingTime =
                    if (substractBreatTime == null) totalWorkingTime else (totalWorkingTime - substractBreatTime)

            }
            timer = Timer()
            // The LongRef gives the TimerTask a mutable counter that it owns. Each tick adds 1000
            // ms rather than reading the clock again, so the display drifts if ticks are delayed.
            val milli = Ref.LongRef().apply { element = totalWorkingTime }
            // With a delay of 0 and a period of 1000, the first tick runs immediately and already
            // adds one second. 11,700,000 ms becomes 11,701,000, which still shows as 03 and 15.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    milli.element += 1000
                    val hours = milli.element / (60 * 60 * 1000)
                    val minutes = milli.element / (60 * 1000) % 60
                    // TimerTask runs on the timer's own thread, so each text update is posted to
                    // the main looper.
                    Handler(Looper.getMainLooper()).post {
                        binding.tvHours.text = "%02d".format(hours)
                        binding.tvMin.text = "%02d".format(minutes)
                    }
                }
            }, 0, 1000)
        } else {
            timer?.cancel()
        }

    }


    /**
     * Shows the spinner right away. The observers from setLifecycleOwner hide it again when
     * isLoading becomes false.
     */
    fun getClockInDetails() {
        showProgress()
        viewModel.getClockin()
    }


    /**
     * Clock-out and clock-in share one button, and its current label decides which action
     * markClockin sends. Break uses its own label in the same way.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.bt_clock_out -> {

                val tripEnabled =
                    MySharedPrefrences.getIntegerKey(binding.root.context, "is_trip_enabled")
                val autoClockinTripEnabled =
                    MySharedPrefrences.getIntegerKey(binding.root.context, "trip_auto_clockin")
                val autoTripEnabled =
                    MySharedPrefrences.getIntegerKey(binding.root.context, "auto_trip_enabled")
                // A running trip must be handled before clocking out
                if (tripEnabled == 1 && mAttendance?.INOUTSTATUS.equals(
                        "in",
                        true
                    ) && Utils.requestingLocationUpdates(
                        mContext
                    ) && Utils.getTripId(mContext) != -1
                ) {
                    CommonUtils.showAlertWithAction(
                        mContext,
                        context.getString(R.string.trip),
                        mContext.getString(R.string.trip_is_running_clock_out),
                        { it, id ->
                            val intent = Intent(context, PositionIntervalService::class.java)
                            intent.action = Constants.ACTION_STOP_TRIP
                            intent.putExtra("endInlowSpeed", true)
                            context.startService(intent)
                            Handler(Looper.getMainLooper()).postDelayed({
                                onRefresh()
                            }, 1000)
                        },
                        { it, id ->
                            binding.btClockOut.isEnabled = false
                            // The button is disabled before the request to block double
                            // submission. Each failure path in markClockin, onGettingLocation and
                            // getAddress enables it again.
                            markClockin(
                                binding.btClockOut.text == mContext.getString(R.string.clock_in),
                                RequestType.clockin
                            )
                        },
                        mContext.getString(R.string.stop_trip),
                        mContext.getString(R.string.clock_out)

                    )
                } else {
                    binding.btClockOut.isEnabled = false
                    markClockin(
                        binding.btClockOut.text == mContext.getString(R.string.clock_in),
                        RequestType.clockin
                    )
                }
            }

            binding.btnBreak.id -> {
                // The earlier state is saved because opening the break picker must not leave
                // clock-out disabled if the user closes the sheet without choosing.
                val clockOutWasEnabled = binding.btClockOut.isEnabled
                binding.btClockOut.isEnabled = false

                if (binding.btnBreak.text == mContext.getString(R.string.take_break)) {
                    val breaks = breakConfigJson?.breaks
                    // With no configured break types, the break is posted at once with no break
                    // name.
                    if (breaks.isNullOrEmpty()) {
                        markClockin(true, RequestType.takeBreak)
                    } else {
                        val breakTypes = breakConfigJson?.breaks ?: ArrayList()
                        val listener = object : OnBreakSelectedListener {
                            override fun onBreakSelected(item: BreaksItem, position: Int) {
                                Log.d("BottomSheet", "Selected: ${item.name}")
                                binding.btClockOut.isEnabled = false
                                // The chosen break's name travels as extraData through the
                                // location request and back into viewModel.takeBreak.
                                markClockin(true, RequestType.takeBreak, item.name)
                            }
                        }
                        // Clock-out is disabled again only once a break type is chosen.
                        binding.btClockOut.isEnabled = clockOutWasEnabled
                        BottomSheetBreakPopup(context, breakTypes, listener).show()
                    }
                } else {
                    // Ending a break passes false as isClockin and no extra data.
                    markClockin(false, RequestType.endBreak)
                }
            }

            binding.ivSelfie.id -> {
                // Without camera permission, the request goes to errorListner and face detection
                // is not started. The user has to tap again once permission is granted.
                if (hasCameraPermission()) {
                    startFaceDetection()
                } else {
                    requestCameraPermission()
                }
            }

            binding.btnLms.id -> {

            }
        }

    }


    /**
     * Checks, in order, location permission rationale, granted location permission, developer
     * options and GPS. Then, if Google Play services are available, it shows the spinner and asks
     * for one location fix. The result arrives later in onGettingLocation with the same isClockin,
     * requestType and extraData.
     */
    fun markClockin(isClockin: Boolean, requestType: RequestType, extraData: String? = null) {
        // Reads DEVELOPMENT_SETTINGS_ENABLED, defaulting to 0. It blocks punching only when the
        // preference is_developer_mode_disabled is also 1.
        val isDeveloperModeEnabled = Settings.Secure.getInt(
            binding.root.context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        )
        // mContext is cast to Activity here, so this widget must be created with an Activity
        // context. The rationale request is sent only when both fine and coarse location qualify.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this.mContext as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                this.mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            errorListner?.onPermissonRequired(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), true
            )
            binding.btClockOut.isEnabled = true
            return
        }
        // This branch is taken only when neither fine nor coarse location is granted. Having
        // either one is enough to continue.
        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            errorListner?.onPermissonRequired(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            binding.btClockOut.isEnabled = true
            return
        }


        if (isDeveloperModeEnabled == 1) {
            if (MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "is_developer_mode_disabled"
                ) == 1
            ) {
                // The dialog offers to open the developer settings screen. The clock-out button is
                // re-enabled so the user can retry after changing them.
                hideProgress()
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    binding.root.context.getString(R.string.devloper_options_enabled),
                    null,
                    { _, _ ->
                        mContext.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))

                    },
                    binding.root.context.getString(R.string.cancel),
                    binding.root.context.getString(R.string.settings)
                )
                binding.btClockOut.isEnabled = true
                return
            }
        }
        if (CommonUtils.isGpsEnabled(binding.root.context)) {
            if (FusedLocationProviderNew.isGooglePlayServicesAvailable(mContext)) {
                showProgress()
                // Newer systems use the shorter overload. The older path passes an explicit 30000L
                // argument.
                if (VersionUtils.isAfter26()) {
                    fusedLocationProviderNew.requestSingleUpdate(
                        binding.root.context,
                        isClockin,
                        requestType,
                        extraData
                    )
                } else {
                    fusedLocationProviderNew.requestSingleUpdate(
                        binding.root.context,
                        isClockin,
                        30000L,
                        requestType,
                        extraData
                    )
                }
            }
        } else {
            // With GPS off, the user gets the system prompt and the button is re-enabled. No
            // location is requested.
            CommonUtils.showGPSDisabledAlertToUser(binding.root.context)
            binding.btClockOut.isEnabled = true
        }
    }


    private fun showProgress() {
        binding.llClockin.visibility = INVISIBLE
        binding.progressCircular.visibility = VISIBLE
    }


    private fun hideProgress(t: Throwable? = null) {
        binding.progressCircular.visibility = GONE
        if (t == null) {
            binding.llClockin.visibility = VISIBLE
        }

    }

    /**
     * Receives the single fix requested by markClockin or getAddress. Mock fixes and missing fixes
     * are turned into dialogs that free the button again. A real fix is passed to getAddress with
     * the request type unchanged.
     */
    override fun onGettingLocation(
        locationObj: Any?,
        isClockIn: Boolean,
        requestType: RequestType?,
        extra: String?,
    ) {
        val location = locationObj as Location?

        if (location != null && CommonUtils.isMockLocation(location)) {
            // A fix reported as mocked is rejected before any request is sent.
            CommonUtils.showDialogAlert(
                mContext,
                context.getString(R.string.mock_location_not_allowed)
            )
            binding.btClockOut.isEnabled = true
            hideProgress()
            return
        }
        if (location == null) {
            // A missing fix gives one of three messages. In high accuracy mode without a
            // battery-optimisation exemption, the user is offered the exemption screen. In high
            // accuracy mode with the exemption, only an OK is shown. Otherwise the user is offered
            // the location settings screen.
            if ((mContext.applicationContext as ZMApplication).isHighAccuracy && PowerSaverHelper.WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED == PowerSaverHelper.getIfAppIsWhiteListedFromBatteryOptimizations(
                    mContext
                )
            ) {
                CommonUtils.showAlertWithAction(
                    mContext,
                    null,
                    mContext.getString(R.string.battery_settings_not_ok_but_not_found),
                    null,
                    { _, id ->
                        val intent =
                            PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(
                                this.mContext
                            )
                        intent?.let { mContext.startActivity(it) }
                    },
                    context.getString(R.string.ok),
                    context.getString(R.string.enable_by_settings)
                )
            } else if ((mContext.applicationContext as ZMApplication).isHighAccuracy) {
                CommonUtils.showAlertWithAction(
                    mContext,
                    null,
                    mContext.getString(R.string.settings_ok_but_not_found), null, null,
                    context.getString(R.string.ok),
                    null
                )
            } else {
                CommonUtils.showAlertWithAction(
                    mContext,
                    null,
                    mContext.getString(R.string.settings_not_ok_but_not_found),
                    null,
                    { _, id ->
                        mContext.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    },
                    context.getString(R.string.ok),
                    context.getString(R.string.enable_by_settings)
                )

            }
            binding.btClockOut.isEnabled = true
            hideProgress()
            return
        } else {
            // The break name in extra is passed on only for takeBreak. A null request type does
            // nothing and leaves the spinner showing.
            when (requestType) {
                RequestType.clockin -> {
                    getAddress(location, isClockIn, RequestType.clockin)
                }

                RequestType.takeBreak -> {
                    CommonUtils.Log("TAKE_BREAK", requestType.toString())
                    getAddress(location, isClockIn, RequestType.takeBreak, extra)
                }

                RequestType.endBreak -> {
                    CommonUtils.Log("END_BREAK", requestType.toString())
                    getAddress(location, isClockIn, RequestType.endBreak)
                }

                null -> {}
            }

        }
    }

    /**
     * Accepts the fix or retries for a fresher one, then geocodes it and sends the matching
     * attendance, take-break or end-break call to the view model. counterLocation on the shared
     * provider counts retries and is reset to 0 on every exit except a retry.
     */
    private fun getAddress(
        location: Location,
        isClockIn: Boolean,
        requestType: RequestType,
        extra: String? = null
    ) {
        val age = CommonUtils.getLocationAge(location)
        // Work continues while retries remain, or whenever the fix is fresh. Only a stale fix
        // after the retry limit has passed reaches the trouble-getting-location alert below.
        if (fusedLocationProviderNew.counterLocation <= fusedLocationProviderNew.MAX_LOCATION_COUNTER || age <= fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
            // Too old: retry with a fresh location until the retry limit is reached
            if (age > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
                // A stale fix bumps the retry count, clears the cached location so it is not
                // reused, and requests a new single update. That update comes back through
                // onGettingLocation.
                fusedLocationProviderNew.counterLocation++
                Constants.currentLocation.value = null
                fusedLocationProviderNew.requestSingleUpdate(
                    binding.root.context,
                    isClockIn,
                    requestType,
                    extra
                )
                return
            } else {
                fusedLocationProviderNew.counterLocation = 0
                // The reply Handler is bound to the caller's looper when there is one, otherwise
                // to the main looper, so handleMessage runs there.
                com.ixvator.hrms.utils.CommonUtils.getAddressFromLocation(
                    location,
                    context,
                    object : Handler(
                        Looper.myLooper() ?: Looper.getMainLooper()
                    ) {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            val bundle = msg.data
                            // When no address text comes back, "N/A" is sent to the server.
                            val address = bundle.getString("address") ?: "N/A"
                            CommonUtils.Log("ADDRESS", address)
                            // Geocoder gave nothing: fall back to the open source lookup
                            if (msg.what == 0 && bundle.getInt("source") == 0) {
                                // The same Handler is passed to the fallback lookup, so its reply
                                // comes back through this handleMessage and, unless it also
                                // carries what 0 and source 0, continues to the view model call.
                                viewModel.getAddressOpenSource(location, this)
                            } else {
                                when (requestType) {
                                    RequestType.clockin -> {
                                        viewModel.processAttendance(
                                            location,
                                            isClockIn,
                                            address,
                                        )
                                    }

                                    RequestType.takeBreak -> {
                                        viewModel.takeBreak(
                                            location, isClockIn, address, extra
                                        )
                                    }

                                    RequestType.endBreak -> {
                                        viewModel.endBreak(
                                            location, isClockIn, address
                                        )
                                    }
                                }

                            }
                        }
                    }
                )
            }
        } else {
            // Too many stale fixes in a row: the counter is reset for the next attempt, the user
            // is told, and the button and spinner are freed.
            fusedLocationProviderNew.counterLocation = 0
            CommonUtils.showAlertWithoutFinish(
                mContext,
                "",
                context?.getString(R.string.trouble_getting_location)
            )
            binding.btClockOut.isEnabled = true
            hideProgress()

        }

    }

    /**
     * Runs the permission check, reloads attendance, toggles the selfie icon, and then, off the
     * main thread, works out the trip status from the newest stored trip.
     */
    fun onRefresh() {
        checkLocationValidation()
        getClockInDetails()
        // The selfie icon shows only if a child of the first menu group has an action containing
        // "selfie". A missing menu hides it.
        val menuList = SharedMemory.menuItems
        val list = menuList?.get(0)?.children
        val isSelfieEnabled = list?.firstOrNull { it.action?.contains("selfie") == true }
        binding.ivSelfie.visibility = if (isSelfieEnabled == null) GONE else VISIBLE
        val compositeDisposable = CompositeDisposable()
        // The database is opened and queried on an io thread, so every view change inside goes
        // through runOnUiThread, which again needs an Activity context.
        val disposable = Single.just(AppDatabase.getAnalyticsDatabase(binding.root.context))
            .subscribeOn(Schedulers.io())
            .subscribe { it ->
                val lastTripId = it.analyticsDao().getLastTripId()
                val positions =
                    it.analyticsDao().getAllTripData(lastTripId)
                val userId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
                val tripId = Utils.getTripId(binding.root.context)
                val tripUserId =
                    if (positions.isNotEmpty()) positions.last().userId else null

                // Show the trip status only for this user's latest trip
                if (tripId == -1 || tripId == lastTripId) {
                    // The status is shown only if the newest trip's last stored position belongs
                    // to the logged-in user. Otherwise the status line is hidden.
                    if (positions.isNotEmpty() && tripUserId != null && userId == tripUserId) {
                        val lastPosition = positions.last()
                        val firstPosition = positions.first()
                        // The stored trip id is realigned to the newest trip, and its start time
                        // is saved only if none is stored yet, so an existing start time is kept.
                        lastPosition.tripId?.let { it1 ->
                            Utils.setTripId(binding.root.context, it1)
                        }
                        val tripStartTime =
                            MySharedPrefrences.getStringKey(binding.root.context, "trip_start_time")
                        if (tripStartTime.isNullOrEmpty()) {
                            MySharedPrefrences.setKey(
                                binding.root.context,
                                "trip_start_time",
                                lastPosition.dateTime
                            )
                            Utils.setStartTime(binding.root.context, firstPosition.dateTime)
                        }
                        val lastUpdatedTime = CommonUtils.getDateTimeMillisFromString(
                            lastPosition.dateTime,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        val timeDiff = CommonUtils.getCurrentDateTimeMillis() - lastUpdatedTime
                        // A trip counts as current only if its last position is newer than
                        // TripSummaryActivity.TIME_DIFF. The running or paused text then depends
                        // only on whether PositionIntervalService is running.
                        if (timeDiff < TripSummaryActivity.TIME_DIFF) {
                            if (!lastPosition.dateTime.isNullOrEmpty()) {

                                if (CommonUtils.isMyServiceRunning(
                                        binding.root.context,
                                        PositionIntervalService::class.java
                                    )
                                ) {
                                    (mContext as Activity).runOnUiThread {
                                        binding.tvTripStatus.text =
                                            mContext.getString(R.string.trip_is_running)
                                        binding.tvTripStatus.visibility = VISIBLE
                                    }
                                } else {
                                    (mContext as Activity).runOnUiThread {
                                        binding.tvTripStatus.text =
                                            mContext.getString(R.string.trip_has_been_paused)
                                        binding.tvTripStatus.visibility = VISIBLE
                                    }
                                }
                            } else {
                                (mContext as Activity).runOnUiThread {
                                    binding.tvTripStatus.visibility = GONE
                                }
                            }

                        } else {
                            (mContext as Activity).runOnUiThread {
                                binding.tvTripStatus.visibility = GONE
                            }
                        }
                    } else {
                        (mContext as Activity).runOnUiThread {
                            binding.tvTripStatus.visibility = GONE
                        }
                    }
                } else {
                    (mContext as Activity).runOnUiThread {
                        binding.tvTripStatus.visibility = GONE
                    }
                }

            }
        disposable.addTo(compositeDisposable)
    }

    /**
     * Checks only CAMERA. The selfie tap uses the result to choose between face detection and a
     * permission request.
     */
    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // Sends the request to errorListner. Nothing here listens for the result, so the user has
        // to tap the selfie icon again afterwards.
        errorListner?.onPermissonRequired(
            arrayOf(
                Manifest.permission.CAMERA
            )
        )
    }


    /**
     * Loads the stored face entries on an io thread, rebuilds Constants.registered from them, and
     * opens DetectorActivity for the current employee. The observer disposes itself after success
     * or failure.
     */
    fun startFaceDetection() {
        Single.just(FaceRecDatabase.getDatabase(mContext))
            .subscribeOn(Schedulers.io())
            .subscribe(object :
                DisposableSingleObserver<FaceRecDatabase>() {
                override fun onSuccess(db: FaceRecDatabase) {
                    val analyticsRecogMapData =
                        db.analyticsDao().getEntry()
                    var tempRegistered: MutableList<Recognition> =
                        ArrayList()
                    // The shared map is replaced, not merged, so after this it holds exactly the
                    // faces loaded in this pass.
                    Constants.registered = HashMap()
                    // Rebuild the registered faces from the stored entries
                    for (faceData in analyticsRecogMapData) {
                        try {
                            val rectF = RectF(
                                faceData.left,
                                faceData.top,
                                faceData.right,
                                faceData.bottom
                            )
                            var recognition = Recognition(
                                faceData.id,
                                faceData.title, faceData.distance, rectF
                            )
                            recognition.color = faceData.color
                            // An entry whose embedding bytes throw IOException is skipped. Other
                            // entries are still loaded.
                            recognition.extra = getFloatMatrix(
                                faceData.extra
                            )
                            recognition.setCrop(faceData.crop?.let {
                                DbBitmapUtility.getImage(
                                    it
                                )
                            })
                            recognition.sid = faceData.sId
                            tempRegistered.add(recognition)
                            // Entries are keyed by title, so a later entry with the same title
                            // replaces an earlier one in the map.
                            Constants.registered[faceData.title!!] = recognition
                        } catch (e: IOException) {
                        }
                    }
                    val employeePojos: ArrayList<EmployeePojo> =
                        ArrayList()
                    val pojo = EmployeePojo(
                        MySharedPrefrences.getStringKey(
                            mContext, "emp_name"
                        ), MySharedPrefrences.getStringKey(mContext, "user_img")
                    )
                    employeePojos.add(pojo)
                    val intent: Intent = Intent(
                        mContext,
                        DetectorActivity::class.java
                    )
                    // is_add and is_bulk share one value: true only when no face is registered and
                    // a user image is stored. Because && short-circuits, the !! on user_img runs
                    // only when the map is empty.
                    intent.putExtra(
                        "is_add",
                        (Constants.registered.keys.size <= 0
                                && !MySharedPrefrences.getStringKey(
                            mContext, "user_img"
                        )!!.isEmpty())
                    )
                    intent.putExtra(
                        "is_bulk",
                        (Constants.registered.keys.size <= 0
                                && !MySharedPrefrences.getStringKey(
                            mContext, "user_img"
                        )!!.isEmpty())
                    )
                    intent.putExtra("faces", employeePojos)

                    mContext.startActivity(intent)
                    // The observer is disposed once the activity is started, so it releases its
                    // subscription.
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })

    }

    /**
     * Turns a stored byte blob into one row of floats, reading each 4 bytes as a big-endian float
     * with DataInputStream.readFloat. A null or empty blob gives a single empty row.
     */
    @Throws(java.io.IOException::class)
    fun getFloatMatrix(buffer: ByteArray?): Array<FloatArray> {
        if (buffer == null || buffer.isEmpty()) return arrayOf(FloatArray(0))

        val byteArrayInputStream = ByteArrayInputStream(buffer)
        val dataInputStream = DataInputStream(byteArrayInputStream)

        // Integer division drops any partial float. For example, 512 bytes give 128 floats, and 10
        // bytes give 2 floats with the last 2 bytes left unread.
        val floatArray = FloatArray(buffer.size / 4)
        for (i in floatArray.indices) {
            floatArray[i] = dataInputStream.readFloat()
        }

        return arrayOf(floatArray)
    }
}
