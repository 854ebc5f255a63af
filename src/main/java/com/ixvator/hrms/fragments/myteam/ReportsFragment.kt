/*
 * Shows a team report list for the selected chip tab and downloads a chosen report as an .xls file
 * covering the current month. onCreate reads the section number and chip position from the
 * arguments, and onCreateView inflates the binding. init then requests the report list and adds
 * the list divider; it uses the binding, so it must run only after onCreateView. A tapped row's
 * position picks a request body and an endpoint, and download saves the server's response to a
 * file and offers to open it. onChipChange changes the shared chipPosition and reloads the list,
 * so later downloads also send the new tab.
 */
package com.ixvator.hrms.fragments.myteam

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.MyTeamReportsBaseResponse
import com.ixvator.base.pojo.myTeam.MyTeamReportsRequest
import com.ixvator.base.pojo.myTeam.ReportlistItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.myTeam.MyTeamReportsAdapter
import com.ixvator.hrms.databinding.FragmentReportsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReportsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReportsBinding

    /**
     * Section number from the arguments, or 0 if the key is absent.
     */
    private var index = 0
    /**
     * Starts at 1 until onCreate or onChipChange replaces it, and is sent both in the list request
     * and as selectedTab in every download body.
     */
    var chipPosition = 1

    /**
     * The list request is asynchronous, so the divider is in place before any result sets the
     * adapter.
     */
    override fun init() {
        getAllReports()
        setAdapter()
    }

    /**
     * Draws the recycler_divider drawable between report rows.
     */
    private fun setAdapter() {
        val itemDecoration =
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        binding.rvReports.addItemDecoration(itemDecoration)
    }

    /**
     * Fetches the reports on the io scheduler and handles the result on the main thread, so the
     * adapter is set on the UI thread; errors go to handleError, and the subscription joins
     * compositeDisposable.
     */
    fun getAllReports() {
        // Every value is fixed except the last, which carries the current chipPosition.
        val data = MyTeamReportsRequest(
            1,
            mutableListOf(
                1,
                4,
                2
            ),
            1,
            chipPosition
        )
        val reportsObservable = MyRetrofit.getRetrofit(context)?.getAllReportsList(data)
        showProgress()
        reportsObservable
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<MyTeamReportsBaseResponse> ->
                hideProgress()
                CommonUtils.Log("TABITEMS", response.toString())
                // If data or reportlist is null, the adapter is left as it was, so any earlier
                // list stays on screen.
                response.data?.let { data ->
                    data.reportlist?.let { list ->
                        binding.rvReports.adapter =
                            MyTeamReportsAdapter(binding.root.context, list,
                                object :
                                    OnItemClick {
                                    // The tapped row's position picks the report type, and the
                                    // clicked item supplies only the file name; a position outside
                                    // 0 to 3 does nothing.
                                    override fun onClick(v: View?, pos: Int, obj: Any?) {
                                        val model = obj as ReportlistItem
                                        val calendar = Calendar.getInstance()
                                        val month =
                                            calendar[Calendar.MONTH]
                                        val year =
                                            calendar[Calendar.YEAR]
                                        // Calendar months are zero-based, so in March MONTH is 2
                                        // and 3 is passed on. The result is always the current
                                        // month, from its first day to today.
                                        val monthSummaryDetail =
                                            getMonthSummaryDetail(month + 1, year)
                                        // A var, because each branch appends its own endpoint path
                                        // to the base URL chosen for the build type.
                                        var downloadUrl = when (Constants.buildType) {
                                            Constants.BuildTypeEnum.DEV -> Constants.DEV_BASE_URL
                                            Constants.BuildTypeEnum.TEST -> Constants.TEST_BASE_URL
                                            Constants.BuildTypeEnum.BETA -> Constants.BETA_BASE_URL
                                            else -> Constants.PROD_BASE_URL
                                        }
                                        when (pos) {
                                            0 -> {
                                                val attendenceParams =
                                                    JsonObject()
                                                // The key names differ between branches
                                                // (pay_start_date, START_DATE, date_from) because
                                                // each endpoint reads its own field names.
                                                attendenceParams.addProperty(
                                                    "pay_start_date",
                                                    monthSummaryDetail?.first?.toString()
                                                )
                                                attendenceParams.addProperty(
                                                    "pay_end_date",
                                                    monthSummaryDetail?.second.toString()
                                                )
                                                attendenceParams.addProperty(
                                                    "selectedTab",
                                                    chipPosition)
                                                attendenceParams.addProperty(
                                                    "name",
                                                    "Employee_Attendance_Summary_Report"
                                                )
                                                // The path starts with "/", so it is joined straight
                                                // onto the base URL.
                                                downloadUrl += "/apiv2/auth/myTeam/hrms/get-employee-calendar-details-payroll"
                                                // The saved file is named after the report with
                                                // ".xls" appended, for example "Leave Report"
                                                // becomes "Leave Report.xls".
                                                download(
                                                    binding.root.context,
                                                    downloadUrl,
                                                    model.rEPORTNAME + ".xls",
                                                    attendenceParams
                                                )
                                            }

                                            1 -> {
                                                val punchInOutParams =
                                                    JsonObject()
                                                // Same month range as the attendance branch, sent
                                                // under uppercase keys.
                                                punchInOutParams.addProperty(
                                                    "END_DATE",
                                                    monthSummaryDetail?.second.toString()
                                                )
                                                punchInOutParams.addProperty(
                                                    "START_DATE",
                                                    monthSummaryDetail?.first.toString()
                                                )
                                                punchInOutParams.addProperty(
                                                    "name",
                                                    "clock_in_clock_out_report"
                                                )
                                                punchInOutParams.addProperty(
                                                    "selectedTab",
                                                    chipPosition)
                                                // The withoutlimit flag is sent as the number 1, not
                                                // as a boolean.
                                                punchInOutParams.addProperty(
                                                    "withoutlimit",
                                                    1
                                                )
                                                downloadUrl += "/apiv2/auth/myTeam/hrms/AttendanceReports/getPunchInOutDetails"
                                                download(
                                                    binding.root.context,
                                                    downloadUrl,
                                                    model.rEPORTNAME + ".xls",
                                                    punchInOutParams
                                                )
                                            }

                                            2 -> {
                                                val leaveDetailParams =
                                                    JsonObject()
                                                // The leave report takes the range as date_from and
                                                // date_to.
                                                leaveDetailParams.addProperty(
                                                    "date_from",
                                                    monthSummaryDetail?.first.toString()
                                                )
                                                leaveDetailParams.addProperty(
                                                    "date_to",
                                                    monthSummaryDetail?.second.toString()
                                                )
                                                // The download flag and the fixed reportId ask this
                                                // endpoint for a file rather than a normal response.
                                                leaveDetailParams.addProperty(
                                                    "download",
                                                    true
                                                )
                                                leaveDetailParams.addProperty(
                                                    "reportId",
                                                    24
                                                )
                                                leaveDetailParams.addProperty(
                                                    "selectedTab",
                                                    chipPosition)
                                                downloadUrl += "/apiv2/auth/myTeam/hrms/leavesReport/allLeaveRequests"
                                                download(
                                                    binding.root.context,
                                                    downloadUrl,
                                                    model.rEPORTNAME + ".xls",
                                                    leaveDetailParams
                                                )
                                            }

                                            3 -> {
                                                val params =
                                                    JsonObject()
                                                params.addProperty("download", true)
                                                // The start date is reformatted from yyyy-MM-dd to
                                                // MM-yyyy, so this report gets only the month and
                                                // year, not a day range.
                                                params.addProperty(
                                                    "monthFilter",
                                                    CommonUtils.convertDateString(
                                                        monthSummaryDetail?.first,
                                                        "yyyy-MM-dd",
                                                        "MM-yyyy"
                                                    )
                                                )
                                                params.addProperty("reportId", 26)
                                                params.addProperty(
                                                    "selectedTab",
                                                    chipPosition)
                                                downloadUrl += "/apiv2/auth/myTeam/hrms/leavesReport/leaveBalanceReports"
                                                download(
                                                    binding.root.context,
                                                    downloadUrl,
                                                    model.rEPORTNAME + ".xls",
                                                    params
                                                )
                                            }
                                        }
                                    }
                                })
                    }
                }
            }) { throwable: Throwable -> handleError(throwable) }.addTo(compositeDisposable)
    }
    /**
     * Takes a one-based month. It returns the first and last day of that month as yyyy-MM-dd
     * strings, except that for the current month the range ends today. For month 2 of a leap year
     * other than the current one, the range runs from the 1st to the 29th. The shown code never
     * returns null.
     */
    fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String>? {
        var calendar = Calendar.getInstance()
        val currentMonth =
            calendar[Calendar.MONTH]
        val currentYear =
            calendar[Calendar.YEAR]
        // Compared before the calendar is changed, because the same instance is reused for the
        // start date.
        val isCurrentMonth =
            currentMonth == month - 1 && currentYear == year
        // Kotlin's indexed set calls Calendar.set(year, month, date), which sets the year, the
        // zero-based month and day 1, and keeps the current time of day.
        calendar[year, month - 1] = 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val firstDate = calendar.time
        // For the current month the range ends today, otherwise at the month's last day
        if (isCurrentMonth) {
            calendar = Calendar.getInstance()
        } else {
            // getActualMaximum uses the month and year already set, so it gives 28 to 31.
            calendar.set(
                Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
        }
        val lastDate = calendar.time
        // Locale.ENGLISH keeps the output in ASCII digits whatever the device locale, which the
        // server parses.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val start = sdf.format(firstDate)
        val end = sdf.format(lastDate)
        CommonUtils.Log("DateFirstLast", "$start $end")
        return Pair.create(start, end)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both fields keep their defaults. With arguments, a missing key reads
        // as 0.
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
            chipPosition = it.getInt(CHECKED_CHIP_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows a blocking progress dialog, posts the body to the full URL, and writes the response
     * stream to fileName. The completion callback closes the dialog, and the saved file is offered
     * for opening.
     */
    fun download(context: Context, url: String, fileName: String, body: Any) {
        showDialogProgress()
        // Because of the subscribeOn below, both the request and the file writing in flatMap run
        // on the io scheduler, off the main thread.
        MyRetrofit.getRetrofit(context)?.downloadTeamReports(url, true, body)
            ?.flatMap { responseBody ->
                CommonUtils.saveFileFromUrl(
                    context,
                    responseBody, fileName
                )
            }?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { file ->
                    CommonUtils.showFileOpenAlert(context, file)
                },
                { throwable ->
                    handleError(throwable)
                }) {
            hideDialogProgress()
        }.addTo(compositeDisposable)
    }

    /**
     * Nothing to wire; row taps are set up when the adapter is created in getAllReports.
     */
    override fun setListener() {}
    /**
     * Updates chipPosition before reloading, so both the new list and later download bodies use
     * the new tab.
     */
    fun onChipChange(pos: Int) {
        chipPosition = pos
        getAllReports()
        CommonUtils.Log("Checked", "MyTeam $pos")
    }

    companion object{
        /**
         * The same keys are written in newInstance and read in onCreate, so a change here must
         * keep both in step.
         */
        val ARG_SECTION_NUMBER = "page"
        val CHECKED_CHIP_POSITION = "checkedChipPosition"

        /**
         * Makes newInstance callable from Java as a plain static method.
         */
        @JvmStatic
        fun newInstance(
            value: Int,
            checkedChipPosition: Int,
        ): ReportsFragment {
            // Values go through the arguments Bundle instead of fields, so onCreate can read them
            // again after the system re-creates the fragment.
            val fragment = ReportsFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            args.putInt(CHECKED_CHIP_POSITION, checkedChipPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
