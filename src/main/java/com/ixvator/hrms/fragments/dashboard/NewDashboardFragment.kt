/*
 * Runs a dashboard screen made of widgets in a scroll view: clock-in, summary, work box, grace,
 * insights, recent actions, celebrations and holidays. A DashboardConfigViewModel fetch returns
 * slug and status rows that switch single widgets off. After that pass the work box and summary
 * widgets are initialised, and the other widgets are initialised lazily the first time they scroll
 * into view. Widgets report errors and progress back through EventListener, and their click
 * callbacks open apply screens, request lists or one shared detail bottom sheet. The binding
 * outlives the view, so onDestroyView detaches widgets, listeners and the sheet, while
 * onCreateView hands back the same inflated hierarchy.
 */
package com.ixvator.hrms.fragments.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.asset.activities.RaiseAssetRequestActivity
import com.ixvator.ats.activities.InternalJobPostingListActivity
import com.ixvator.ats.activities.InterviewsListActivity
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.DataItem
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.dashboard.CustomDashboardRowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.RequestsActivity
import com.ixvator.hrms.activities.apply.AddExpenseNewActivity
import com.ixvator.hrms.activities.apply.ApplyCompOffActivity
import com.ixvator.hrms.activities.apply.ApplyLeaveNewActivity
import com.ixvator.hrms.activities.apply.ApplyOnDutyBulkActivity
import com.ixvator.hrms.activities.apply.ApplyOnDutyRangeActivity
import com.ixvator.hrms.activities.apply.ApplyOndutyActivity
import com.ixvator.hrms.activities.apply.ApplyRegularisationNewActivity
import com.ixvator.hrms.activities.apply.ApplyRestrictedHolidayActivity
import com.ixvator.hrms.activities.apply.ApplyShortLeaveNewActivity
import com.ixvator.hrms.activities.apply.ApplyWorkFromHomeNewActivity
import com.ixvator.hrms.activities.dashboard.WorkboxActivity
import com.ixvator.hrms.activities.more.CalendarActivity
import com.ixvator.hrms.activities.more.CreateTaskActivity
import com.ixvator.hrms.activities.more.TasksActivity
import com.ixvator.hrms.activities.survey.SurveysNewActivity
import com.ixvator.hrms.adapters.calendar.CalenderAttendanceSummaryAdapter
import com.ixvator.hrms.adapters.calendar.DashboardInsightChildAdapter
import com.ixvator.hrms.adapters.calendar.DashboardUpcommingAdapter
import com.ixvator.hrms.adapters.calendar.DashboardUpcommingChildAdapter
import com.ixvator.hrms.adapters.dashboard.CustomDashboardArrayAdapter
import com.ixvator.hrms.databinding.FragmentNewDashboardBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.interfaces.OnWidgetClick
import com.ixvator.hrms.viewmodels.DashboardConfigViewModel
import com.ixvator.timesheet.activities.CreateNewTimesheetTaskActivity
import java.util.ArrayList
import java.util.Calendar

class NewDashboardFragment : BaseFragment(), EventListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept across view destruction. onCreateView only inflates while this is uninitialised, so a
     * recreated view gets the same hierarchy and the same widget instances.
     */
    private lateinit var binding: FragmentNewDashboardBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives for the fragment rather
     * than for a single view; its dashboardData is observed in init.
     */
    private lateinit var pageViewModel: DashboardConfigViewModel

    /**
     * Lazy because getString needs the fragment attached to a context. It holds one row named
     * after the employee dashboard string.
     */
    private val customDashboardList: List<CustomDashboardRowsItem> by lazy {
        mutableListOf(
            CustomDashboardRowsItem(
                fragmentName = getString(R.string.employee_dashboard)
            )
        )
    }
    private var customDashboardAdapter: CustomDashboardArrayAdapter? = null

    /**
     * Shared by showLeaveAttendanceDetail, showInsightsDetail and showCelebrations, so at most one
     * detail sheet is open at a time; onDestroyView dismisses it if it is still showing.
     */
    private var summaryBottomSheet: BottomSheetDialog? = null
    /**
     * Created in init, added to the scroll view's tree observer in setListener and removed in
     * onDestroyView; it is also called once by hand after the dashboard config arrives.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets the Retrofit instance built from the current context and the host
        // application; both are read here in onCreate, before any view exists.
        pageViewModel = ViewModelProvider(
            this,
            ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)
        ).get(DashboardConfigViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call. Later calls return the root that was kept from the
        // previous view, so widget state inside it carries over.
        if (!::binding.isInitialized)
            binding = FragmentNewDashboardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun init() {
        // Shows the name stored under "emp_name" in shared preferences.
        binding.tvUsername.text = MySharedPrefrences.getStringKey(binding.root.context, "emp_name")

        // Each of these five widgets calls init only the first time any part of it is visible, and
        // the isInit check stops repeat calls on every later scroll event. Widgets that are off
        // screen never load until the user scrolls to them.
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            if (isViewShown(binding.workBoxLayout)) {
                if (!binding.workBoxLayout.isInit)
                    binding.workBoxLayout.init()
            }

            if (isViewShown(binding.graceLayout)) {
                if (!binding.graceLayout.isInit)
                    binding.graceLayout.init()
            }

            if (isViewShown(binding.insightLayout)) {
                if (!binding.insightLayout.isInit)
                    binding.insightLayout.init()
            }

            if (isViewShown(binding.celebrationsLayout)) {
                if (!binding.celebrationsLayout.isInit)
                    binding.celebrationsLayout.init()
            }

            if (isViewShown(binding.holidayLayout)) {
                if (!binding.holidayLayout.isInit)
                    binding.holidayLayout.init()
            }
        }

        // The observer is attached before loadDashboardData below, so the fetched rows drive this
        // pass. Each row reaches at most one branch, because when takes the first match.
        pageViewModel.dashboardData.observe(viewLifecycleOwner) { list ->

            list?.forEach {
                when {
                    // A slug disables its widget only when its status is 0. For example {ON_LEAVE,
                    // 0} disables insights and {ON_LEAVE, 1} does nothing, and so do slugs that
                    // match no branch.
                    it.sLUGNAME == "ON_LEAVE" && it.sTATUS == 0 -> {
                        binding.insightLayout.setDisabled()
                    }
                    it.sLUGNAME == "CELEBRATION" && it.sTATUS == 0 -> {
                        binding.celebrationsLayout.setDisabled()
                    }
                    it.sLUGNAME == "UPCOMING_HOLIDAY" && it.sTATUS == 0 -> {
                        binding.holidayLayout.setDisabled()
                    }
                    // Both attendance and leave summary live in summaryWidget; index 0 is passed
                    // for the attendance slug and index 1 for the leave summary slug.
                    it.sLUGNAME == "ATTENDENCE" && it.sTATUS == 0 -> {
                        binding.summaryWidget.setDisabled(0)
                    }
                    it.sLUGNAME == "LeaveSummary" && it.sTATUS == 0 -> {
                        binding.summaryWidget.setDisabled(1)
                    }
                    // WORK_BOX matches on the slug alone, so a WORK_BOX row with a non-zero status
                    // ends here and changes nothing.
                    it.sLUGNAME == "WORK_BOX" -> {
                        if (it.sTATUS == 0) {
                            binding.workBoxLayout.setDisabled()
                        }
                    }
                }
            }

            // These two widgets are initialised on every emission without the isInit check, and
            // after the disabling pass above. The remaining widgets wait for the scroll check.
            binding.workBoxLayout.init()
            binding.summaryWidget.init()

            //to trigger first time check for loading layout
            binding.svDataView.post {
                scrollListener?.onScrollChanged()
            }
        }

        // Starts the config fetch; the rows arrive in the observer above.
        pageViewModel.loadDashboardData()
    }

    override fun onResume() {
        super.onResume()

        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone. For example 14 gives
        // the afternoon greeting, while 21 and 5 both fall to the night text, which reuses the
        // evening icon.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (currentHour in 6..11) {
            binding.tvWelcomeText.text = mContext?.getString(R.string.good_morning)
            binding.ivWelcomeTime.setImageResource(R.drawable.ic_good_morning)
        } else if (currentHour in 12..15) {
            binding.tvWelcomeText.text = mContext?.getString(R.string.good_afternoon)
            binding.ivWelcomeTime.setImageResource(R.drawable.ic_good_afternoon)
        } else if (currentHour in 16..20) {
            binding.tvWelcomeText.text = mContext?.getString(R.string.good_evening)
            binding.ivWelcomeTime.setImageResource(R.drawable.ic_good_evening)
        } else {
            binding.tvWelcomeText.text = mContext?.getString(R.string.good_night)
            binding.ivWelcomeTime.setImageResource(R.drawable.ic_good_evening)
        }

        freeMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The clock-in widget gets its own listener instead of the fragment. Its errors go to
        // handleErrorDialog rather than handleError, and its permission requests are handled here,
        // which the fragment's own onPermissonRequired does not do.
        binding.widgetClockin.setLifecycleOwner(viewLifecycleOwner, object : EventListener {
            override fun onError(throwable: Throwable) {
                handleErrorDialog(throwable)
            }

            // Hiding progress also stops the swipe-refresh spinner that onRefresh may have
            // started.
            override fun onProgress(visible: Boolean) {
                if (visible)
                    showProgress()
                else {
                    hideProgress()
                    binding.swipeRefresh.isRefreshing = false
                }
            }

            override fun onPermissonRequired(permission: Array<String>, rationale: Boolean) {
                // Camera is checked first, so an array holding both camera and fine location goes
                // to the camera launcher. An array with neither permission is ignored.
                val isCamera = permission.toMutableList().contains(Manifest.permission.CAMERA)
                if (isCamera) {
                    // When rationale is true, an alert with an OK action relaunches the request;
                    // otherwise the request is launched at once.
                    if (rationale) {
                        CommonUtils.showAlertWithAction(mContext,
                            null,
                            mContext?.getString(R.string.camera_permission_required),
                            { _, _ ->
                                cameraPermissionLauncher.launch(permission)
                            },
                            null,
                            mContext?.getString(R.string.ok),
                            null)
                    } else {
                        cameraPermissionLauncher.launch(permission)
                    }
                } else {
                    val isLocation = permission.toMutableList()
                        .contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    if (isLocation) {
                        if (rationale) {
                            CommonUtils.showAlertWithAction(mContext,
                                null,
                                mContext?.getString(R.string.permission_denied_location_manually),
                                { _, _ ->
                                    locationPermissionLauncher.launch(permission)
                                },
                                null,
                                mContext?.getString(R.string.ok),
                                null)
                        } else {
                            locationPermissionLauncher.launch(permission)
                        }
                    }
                }
            }
        })


        // The other widgets report to the fragment itself. Their errors reach onError, their
        // progress reaches onProgress, and their permission requests reach the empty
        // onPermissonRequired.
        binding.summaryWidget.setLifecycleOwner(viewLifecycleOwner, this)
        binding.workBoxLayout.setLifecycleOwner(viewLifecycleOwner, this)
        binding.insightLayout.setLifecycleOwner(viewLifecycleOwner, this)
        binding.recentActionsLayout.setLifecycleOwner(viewLifecycleOwner, this)
        binding.celebrationsLayout.setLifecycleOwner(viewLifecycleOwner, this)
        binding.holidayLayout.setLifecycleOwner(viewLifecycleOwner, this)
        binding.graceLayout.setLifecycleOwner(viewLifecycleOwner, this)

        binding.holidayLayout.setClickListener(object : OnWidgetClick {
            override fun onClick(
                view: View?,
                type: OnWidgetClick.WidgetType,
                data: Any?,
                title: String,
                pos: Int?,
            ) {
                // Opens CalendarActivity with type 2 whatever holiday was tapped; the data, title
                // and position are not used.
                context?.startActivity(Intent(context, CalendarActivity::class.java).apply {
                    putExtra("type", 2)
                })
            }
        })

        binding.celebrationsLayout.clickListener = object : OnWidgetClick {
            override fun onClick(
                view: View?,
                type: OnWidgetClick.WidgetType,
                data: Any?,
                title: String,
                pos: Int?,
            ) {
                // data must be a non-null list of celebration responses. The cast checks only that
                // it is a MutableList, not what its elements are.
                data as MutableList<CelebrationsCustomResponse>

                // An empty list opens no sheet, so tapping an empty celebrations widget does
                // nothing.
                if (data.isEmpty()) return

                showCelebrations(DashboardUpcommingAdapter.CELEBRATIONS, data)
            }
        }

        binding.insightLayout.setClickListener(object : OnWidgetClick {
            override fun onClick(
                view: View?,
                type: OnWidgetClick.WidgetType,
                data: Any?,
                title: String,
                pos: Int?,
            ) {
                // The same rule holds for insights: data must be a non-null list of DataItem, and
                // an empty list opens nothing. The title becomes the sheet heading.
                data as MutableList<DataItem>

                if (data.isEmpty()) return

                showInsightsDetail(data, title)
            }
        })

        binding.recentActionsLayout.setClickListener(object : OnWidgetClick {
            override fun onClick(
                view: View?,
                type: OnWidgetClick.WidgetType,
                data: Any?,
                title: String,
                pos: Int?,
            ) {

                // Each action string opens its matching apply or create screen. A null action, or
                // a string not listed here, opens nothing.
                data as RecentActionsItem

                data.action?.let {
                    when (it) {
                        "comp_off" -> {
                            startActivity(Intent(
                                binding.root.context,
                                ApplyCompOffActivity::class.java
                            ))
                        }
                        "leave" -> {
                            startActivity(Intent(
                                binding.root.context,
                                ApplyLeaveNewActivity::class.java
                            ))
                        }
                        "short_leave" -> {
                            startActivity(Intent(
                                binding.root.context,
                                ApplyShortLeaveNewActivity::class.java
                            ))
                        }
                        "restricted_holiday" -> {
                            startActivity(Intent(
                                binding.root.context,
                                ApplyRestrictedHolidayActivity::class.java
                            ))
                        }
                        "work_from_home" -> {
                            startActivity(Intent(
                                binding.root.context,
                                ApplyWorkFromHomeNewActivity::class.java
                            ))
                        }
                        "on_duty" -> {
                            // The on-duty screen depends on two preference flags, and
                            // apply_multiple_od wins: if both are 1 the bulk screen opens, if only
                            // is_on_duty_range_enable is 1 the range screen opens, and otherwise
                            // the single-day screen opens.
                            if (MySharedPrefrences.getIntegerKey(binding.root.context,
                                    "apply_multiple_od") == 1
                            )
                                startActivity(Intent(
                                    binding.root.context,
                                    ApplyOnDutyBulkActivity::class.java
                                ))
                            else if (MySharedPrefrences.getIntegerKey(binding.root.context,
                                    "is_on_duty_range_enable") == 1
                            )
                                startActivity(Intent(
                                    binding.root.context,
                                    ApplyOnDutyRangeActivity::class.java
                                ))
                            else
                                startActivity(Intent(
                                    binding.root.context,
                                    ApplyOndutyActivity::class.java
                                ))
                        }
                        "regularisation" -> {
                            startActivity(Intent(
                                binding.root.context,
                                ApplyRegularisationNewActivity::class.java
                            ))
                        }
                        "expense" -> {
                            startActivity(Intent(
                                binding.root.context,
                                AddExpenseNewActivity::class.java
                            ))
                        }
                        "task" -> {
                            startActivity(Intent(
                                binding.root.context,
                                CreateTaskActivity::class.java
                            ))
                        }
                        "asset_request" -> {
                            startActivity(Intent(
                                binding.root.context,
                                RaiseAssetRequestActivity::class.java
                            ))
                        }
                        "timesheet_task" -> {
                            startActivity(Intent(
                                binding.root.context,
                                CreateNewTimesheetTaskActivity::class.java
                            ))
                        }
                    }
                }
            }
        })

        binding.workBoxLayout.setClickListener(object : OnWidgetClick {
            override fun onClick(
                view: View?,
                type: OnWidgetClick.WidgetType,
                data: Any?,
                title: String,
                pos: Int?,
            ) {

                // type is an integer code for the tapped work box entry. The codes 1 to 7 each
                // open one screen, and any other value opens nothing.
                data as CountNameResponse

                when {
                    data.type == 2 -> {
                        // Together SINGLE_TOP and CLEAR_TOP make Android reuse an instance of the
                        // target already in the task: the activities above it are cleared and the
                        // existing one gets the intent through onNewIntent. Code 2 opens the
                        // requests list in "my_request" mode and code 1 in "pending_on_me" mode.
                        startActivity(Intent(
                            context,
                            RequestsActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("MODE",
                                RequestFilterPojo(true, null, "my_request", 1, 0)))
                    }
                    data.type == 1 -> {
                        startActivity(Intent(
                            context,
                            RequestsActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("MODE",
                                RequestFilterPojo(true, null, "pending_on_me", 1, 0)))
                    }
                    data.type == 3 -> {
                        startActivity(Intent(
                            context,
                            SurveysNewActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                    data.type == 4 -> {
                        startActivity(Intent(
                            context,
                            TasksActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                    data.type == 5 -> {
                        startActivity(Intent(
                            context,
                            InterviewsListActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                    data.type == 6 -> {
                        startActivity(Intent(
                            context,
                            InternalJobPostingListActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                    // Code 7 passes the widget's current workbox data as a parcelable ArrayList
                    // copy, so WorkboxActivity can show the list without fetching it again.
                    data.type == 7 -> {
                        startActivity(Intent(
                            context,
                            WorkboxActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putParcelableArrayListExtra("data",
                                ArrayList(binding.workBoxLayout.workboxData)))
                    }
                }
            }
        })

    }

    override fun setListener() {
        // A pull-to-refresh gesture calls onRefresh on this fragment.
        binding.swipeRefresh.setOnRefreshListener(this)

        val rect = Rect()
        binding.svDataView.getHitRect(rect)

        // This relies on init having already assigned scrollListener, since the listener is read
        // at this point.
        binding.svDataView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    /**
     * getLocalVisibleRect uses the rect as an output and overwrites the hit rect filled just
     * before. The result is true when any part of the view is visible on screen, even a single row
     * of pixels.
     */
    private fun isViewShown(view: View): Boolean {
        val scrollBounds = Rect()
        binding.svDataView.getHitRect(scrollBounds)
        return view.getLocalVisibleRect(scrollBounds)
    }

    /**
     * Returns false for null. Otherwise it clips the view's global visible rect to the screen
     * bounds. For example, a view whose visible rect starts at y=2000 on a 1920-pixel-high screen
     * does not intersect and returns false.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val globalRect =
            Rect(0, 0, CommonUtils.getScreenWidth(), CommonUtils.getScreenHeight())
        return actualPosition.intersect(globalRect)
    }

    override fun onError(throwable: Throwable) {
        // The spinner is stopped first, so a failed refresh from any widget does not leave it
        // spinning while the error is shown.
        binding.swipeRefresh.isRefreshing = false
        handleError(throwable)
    }

    /**
     * Widgets that use the fragment as their listener drive the shared progress indicator. A hide
     * also ends the pull-to-refresh state.
     */
    override fun onProgress(visible: Boolean) {
        if (visible) showProgress()
        else {
            hideProgress()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onPermissonRequired(permission: Array<String>, rationale: Boolean) {

    }

    /**
     * Only the clock-in and work box widgets reload. The spinner stops when either one reports
     * progress false or an error.
     */
    override fun onRefresh() {
        binding.widgetClockin.onRefresh()
        binding.workBoxLayout.onRefresh()
    }

    /**
     * Registered in a property initialiser, so the launcher exists before the fragment is started,
     * which registerForActivityResult requires. The clock-in listener launches it with the array
     * it was given.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permission ->
        var isGranted = permission.isNotEmpty()
        // This counts as granted unless the map is empty or some entry is false. An empty result
        // map, which is what a cancelled request returns, therefore does not start face detection.
        permission.keys.forEach {
            if (permission[it] == false) {
                isGranted = false
            }
        }
        // If the camera is granted, face detection starts in the clock-in widget; if it is
        // refused, only a toast is shown and the user has to trigger clock-in again.
        if (isGranted) {
            binding.widgetClockin.startFaceDetection()
        } else {
            showToast(getString(R.string.camera_permission))
        }
    }

    /**
     * Registered at construction like the camera launcher. Unlike the camera check, it starts from
     * true, so only an explicit false entry counts as a denial.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permission ->
        var isGranted = true
        // An empty result map counts as granted and refreshes the clock-in widget.
        permission.keys.forEach {
            if (permission[it] == false) {
                isGranted = false
            }
        }
        // A grant refreshes the clock-in widget so it can use the location it now has access to.
        if (isGranted) {
            binding.widgetClockin.onRefresh()
        } else {
            showToast(getString(R.string.permission_denied_location_manually))
        }
    }

    private fun showLeaveAttendanceDetail(list: List<CountNameResponse>) {

        // If any of the three detail sheets is already open, the call returns without building a
        // new one.
        if (summaryBottomSheet?.isShowing == true) return

        CommonUtils.hideKeyBoard(context)

        summaryBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim).apply {
                // Inflated with a null parent and then cast to the concrete binding class of
                // common_bottomsheet_without_back, so that rvContainer and tvHeading can be
                // reached.
                val layout = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@NewDashboardFragment.context),
                    R.layout.common_bottomsheet_without_back,
                    null, false
                ) as CommonBottomsheetWithoutBackBinding

                setContentView(layout.root)

                // The view with id design_bottom_sheet exists only after setContentView. It is
                // stretched to full height with a 300sdp peek, so the sheet opens part way and can
                // be dragged open.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    CommonUtils.setupFullHeight(bottomSheet)
                    val peek = resources.getDimension(R.dimen._300sdp)
                    BottomSheetBehavior.from(bottomSheet).peekHeight = peek.toInt()
                }

                layout.rvContainer.adapter =
                    CalenderAttendanceSummaryAdapter(binding.root.context, list)

                val padding = resources.getDimension(R.dimen._15sdp).toInt()
                // The padding is set on the sides and bottom only, with none at the top, so the
                // list sits right under the sheet's header.
                layout.rvContainer.setPadding(padding, 0, padding, padding)

                layout.rvContainer.addItemDecoration(
                    DividerItemDecorator(
                        AppCompatResources.getDrawable(binding.root.context,
                            R.drawable.recycler_divider))
                )

                // A freshly built dialog is not showing yet, so this always shows it.
                if (!isShowing) {
                    show()
                }
            }
    }

    /**
     * Same flow as showLeaveAttendanceDetail, but the heading is made visible with the tapped
     * widget's title and the side padding is 5sdp instead of 15sdp.
     */
    private fun showInsightsDetail(data: MutableList<DataItem>, title: String) {

        if (summaryBottomSheet?.isShowing == true) return

        CommonUtils.hideKeyBoard(context)

        summaryBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim).apply {
                val layout = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@NewDashboardFragment.context),
                    R.layout.common_bottomsheet_without_back,
                    null, false
                ) as CommonBottomsheetWithoutBackBinding

                setContentView(layout.root)

                layout.tvHeading.visibility = View.VISIBLE
                layout.tvHeading.text = title

                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    CommonUtils.setupFullHeight(bottomSheet)
                    val peek = resources.getDimension(R.dimen._300sdp)
                    BottomSheetBehavior.from(bottomSheet).peekHeight = peek.toInt()
                }

                layout.rvContainer.adapter =
                    DashboardInsightChildAdapter(binding.root.context, data)

                val padding = resources.getDimension(R.dimen._5sdp).toInt()
                layout.rvContainer.setPadding(padding, 0, padding, padding)

                layout.rvContainer.addItemDecoration(
                    DividerItemDecorator(
                        AppCompatResources.getDrawable(binding.root.context,
                            R.drawable.recycler_divider))
                )

                if (!isShowing) {
                    show()
                }
            }
    }

    /**
     * type picks the item click behaviour. HOLIDAY rows ignore taps, while every other type,
     * including the CELEBRATIONS value passed by the celebrations widget, navigates on tap.
     */
    private fun showCelebrations(type: Int, data: MutableList<CelebrationsCustomResponse>) {

        if (summaryBottomSheet?.isShowing == true) return

        CommonUtils.hideKeyBoard(context)

        summaryBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim).apply {
                val layout = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@NewDashboardFragment.context),
                    R.layout.common_bottomsheet_without_back,
                    null, false
                ) as CommonBottomsheetWithoutBackBinding

                setContentView(layout.root)

                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    CommonUtils.setupFullHeight(bottomSheet)
                    val peek = resources.getDimension(R.dimen._300sdp)
                    BottomSheetBehavior.from(bottomSheet).peekHeight = peek.toInt()
                }

                layout.rvContainer.adapter = if (type == DashboardUpcommingAdapter.HOLIDAY)
                    DashboardUpcommingChildAdapter(
                        layout.root.context,
                        data,
                        object : OnItemClick {
                            override fun onClick(view: View?, pos: Int, extra: Any?) {
                            }
                        },
                        Int.MAX_VALUE)
                else
                    DashboardUpcommingChildAdapter(
                        layout.root.context,
                        data,
                        object : OnItemClick {
                            // The tapped celebration goes under "MODE" in a bundle, and the nav
                            // controller found from the fragment's root view moves to the nav_feed
                            // destination.
                            override fun onClick(view: View?, pos: Int, extra: Any?) {
                                val bundle = Bundle().apply {
                                    putParcelable("MODE", extra as CelebrationsCustomResponse?)
                                }
                                Navigation.findNavController(binding.root)
                                    .navigate(R.id.nav_feed, bundle)
                            }
                        },
                        Int.MAX_VALUE)

                val padding = resources.getDimension(R.dimen._15sdp).toInt()
                layout.rvContainer.setPadding(padding, 0, padding, padding)

                layout.rvContainer.addItemDecoration(
                    DividerItemDecorator(
                        AppCompatResources.getDrawable(binding.root.context,
                            R.drawable.recycler_divider))
                )

                if (!isShowing) {
                    show()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        freeMemory()
        // The listener has to be removed here because the binding, and so the scroll view,
        // outlives this view. Otherwise onViewCreated and setListener would add a second listener
        // when the view is created again.
        binding.svDataView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)

        // Each widget is detached from the lifecycle owner given in onViewCreated; onViewCreated
        // hands them a new viewLifecycleOwner when the view is created again.
        binding.widgetClockin.onDetach()
        binding.summaryWidget.onDetach()
        binding.workBoxLayout.onDetach()
        binding.insightLayout.onDetach()
        binding.recentActionsLayout.onDetach()
        binding.celebrationsLayout.onDetach()
        binding.holidayLayout.onDetach()
        binding.graceLayout.onDetach()

        // Only these three click listeners are cleared; the recent actions and work box listeners
        // are replaced on the next onViewCreated.
        binding.holidayLayout.setClickListener(null)
        binding.celebrationsLayout.clickListener = null
        binding.insightLayout.setClickListener(null)

        // An open detail sheet is dismissed so that it does not stay on screen after the
        // fragment's view is gone.
        if (summaryBottomSheet?.isShowing == true)
            summaryBottomSheet?.dismiss()
    }

}
