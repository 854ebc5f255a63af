/*
 * Shows an employee's leave balances for one month as a list, with a total of the counted balances
 * and an optional report download. The employee id comes from newInstance arguments read in
 * onCreate, or from the signed-in user's id in shared preferences when init finds none. init wires
 * LiveData observers on LeavesViewModel, and each leaves update refills the shared list,
 * recomputes the total and refreshes the adapter. The current month on first load, or a month
 * picked in the date field, is turned into an MM-yyyy string by getMonthSummaryDetail and passed
 * to getLeaves. The download goes through Retrofit and RxJava, saving the response to a file and
 * offering to open it.
 */
package com.ixvator.hrms.fragments.calendar

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvator.base.Constants
import com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem
import com.ixvator.base.pojo.common.LeaveReportRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.LeavesSummaryNewAdapter
import com.ixvator.hrms.databinding.FragmentLeaveBalanceBinding
import com.ixvator.hrms.viewmodels.LeavesViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import androidx.lifecycle.ViewModelProvider

class LeaveBalanceFragment : BaseFragment() {

    private lateinit var binding: FragmentLeaveBalanceBinding
    /**
     * Scoped to this fragment's own viewModelStore, so loaded leaves outlive view recreation but
     * not the fragment; it is built on first access, which must happen while the fragment has a
     * context.
     */
    private val leavesViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)
        )[LeavesViewModel::class.java]
    }
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val listLeaves: MutableList<KmEmployeeLeaveSummaryItem?> = ArrayList()
    private var adapter: LeavesSummaryNewAdapter? = null
    private var employeeId: Int? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the earlier binding keeps the filled list and date text when the fragment comes
        // back from the back stack.
        return if (this::binding.isInitialized) {
            binding.getRoot()
        } else {
            binding = FragmentLeaveBalanceBinding.inflate(layoutInflater, container, false)
            binding.getRoot()
        }
    }

    override fun init() {
        binding.llTotal.tvLabel.text = getString(R.string.balance)

        // In production the report download is offered only to a few organisations
        val orgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        if (Constants.buildType == Constants.BuildTypeEnum.PROD && (orgId == 708 || orgId == 1596 || orgId == 610)) {
            binding.btnDownload.visibility = View.VISIBLE
        } else if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
            binding.btnDownload.visibility = View.VISIBLE
        } else {
            binding.btnDownload.visibility = View.GONE
        }

        // A fragment created without an id, or with -1, falls back to the signed-in user's own id.
        if (employeeId == null || employeeId == -1)
            employeeId =
                MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")

        setAdapter()

        leavesViewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else hideProgress()
        }

        leavesViewModel.error.observe(this) { throwable: Throwable? ->
            throwable?.let {
                handleError(it)
            }
        }

        leavesViewModel.leaves.observe(this) { kmEmployeeLeaveSummaryItems ->
            listLeaves.clear()
            listLeaves.addAll(kmEmployeeLeaveSummaryItems!!)
            checkLeaveCount()
            adapter?.notifyDataSetChanged()
        }

        // Fetching happens only while the ViewModel holds no leaves, so a view rebuilt on the same
        // instance does not reload, and the date field starts at the current month.
        if (leavesViewModel.leaves.value.isNullOrEmpty()) {
            val cal = Calendar.getInstance()
            val monthSummaryDetail = getMonthSummaryDetail(
                cal[Calendar.MONTH] + 1,
                cal[Calendar.YEAR]
            )
            binding.tiDate.setText(monthSummaryDetail.first)

            if (employeeId != null && (employeeId == null || employeeId != -1))
                leavesViewModel.getLeaves(monthSummaryDetail.first, employeeId!!)
        }
    }

    private fun setAdapter() {
        adapter = LeavesSummaryNewAdapter(binding.root.context, listLeaves)
        binding.rvSummary.adapter = adapter
    }

    /**
     * Counts only items whose leave type is visible (ISVISIBLE 1), is not excluded from the total
     * (excludeBalanceFromTotal 0) and has a net balance; for example, visible 2.5, excluded 4 and
     * visible 1 give 3.5. An empty list shows 0 and the placeholder.
     */
    private fun checkLeaveCount() {
        if (listLeaves.size > 0) {
            var leavesCount = 0.0
            for (item in listLeaves) {
                leavesCount += if (item != null &&
                    item.kmOrgLeaveType?.getISVISIBLE() != null &&
                    item.kmOrgLeaveType?.getISVISIBLE() == 1 &&
                    item.kmOrgLeaveType?.excludeBalanceFromTotal != null &&
                    item.kmOrgLeaveType?.excludeBalanceFromTotal == 0 &&
                    item.getNETREMAININGBALANCE() != null
                ) item.getNETREMAININGBALANCE()!!.toDouble() else 0.0
            }
            binding.llTotal.tvCount.text = Constants.formatter.format(leavesCount)
            CommonUtils.toggleView(binding.llPlaceholderLeaves, false)
        } else {
            binding.llTotal.tvCount.text = Constants.formatter.format(0.0)
            CommonUtils.toggleView(binding.llPlaceholderLeaves, true)
        }
    }

    override fun setListener() {
        binding.btnDownload.setOnClickListener(this)

        binding.tiDate.setOnClickListener {
            // The picker's month is zero-based, hence the +1 before building the summary.
            CommonUtils.createDatePickerDialogWithoutDateField(binding.root.context) { view, year, month, dayOfMonth ->
                val monthSummaryDetail = getMonthSummaryDetail(month + 1, year)
                binding.tiDate.setText(monthSummaryDetail.first)
                if (employeeId != null && (employeeId == null || employeeId != -1))
                    leavesViewModel.getLeaves(monthSummaryDetail.first, employeeId!!)
            }.show()
        }
    }

    /**
     * Takes a one-based month. Both strings use the MM-yyyy pattern, so they name the same month
     * even though the dates differ: for month 2 of a past year the first date is day 1 and the
     * last is day 28 or 29, yet both format alike. Callers use only first.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String> {
        var isCurrentMonthYear = false
        var calstart = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so month - 1 is compared.
        if (calstart[Calendar.MONTH] == (month - 1) && calstart[Calendar.YEAR] == year) {
            isCurrentMonthYear = true
        }
        // Sets year, zero-based month and day 1 in a single call.
        calstart[year, month - 1] = 1
        calstart[Calendar.DAY_OF_MONTH] = calstart.getActualMinimum(Calendar.DAY_OF_MONTH)
        val dateFirst: Date = calstart.time
        if (isCurrentMonthYear) {
            // For the current month the range ends today
            calstart = Calendar.getInstance()
        } else {
            calstart[Calendar.DAY_OF_MONTH] = calstart.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val dateLast: Date = calstart.time
        val df = SimpleDateFormat("MM-yyyy", Locale.ENGLISH)
        val startDate = df.format(dateFirst)
        val endDate = df.format(dateLast)
        CommonUtils.Log("DateFirstLast", startDate + " " + endDate)
        return Pair.create(startDate, endDate)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == binding.btnDownload.id) {
            // The name is fixed, so every download saves under the same file name.
            download("Report_26.xlsx")
        }
    }

    /**
     * The request carries the current month and the signed-in user's id from preferences, not the
     * picked month or employeeId. The saved file is offered for opening on the main thread, errors
     * go to handleError, and the progress dialog closes on completion. Adding the subscription to
     * compositeDisposable lets its disposal cancel the download.
     */
    fun download(fileName: String) {
        showDialogProgress()
        val request = LeaveReportRequest(
            true,
            26,
            CommonUtils.getCurrentDateTime("MM-yyyy"),
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"),
            true
        )
        MyRetrofit.getRetrofit(context)
            ?.downloadLeaveReportFile(request)
            ?.flatMap { response ->
                CommonUtils.saveFileFromUrl(binding.root.context, response, fileName)
            }
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { file ->
                    CommonUtils.showFileOpenAlert(context, file)
                },
                { throwable ->
                    handleError(throwable)
                },
                {
                    hideDialogProgress()
                }
            ).addTo(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without this key yields
            // 0 rather than null.
            employeeId = it.getInt("user_emp_id")
        }
    }

    companion object {
        /**
         * Stores the id under the same key that onCreate reads back.
         */
        fun newInstance(employeeId: Int): LeaveBalanceFragment {
            val fragment = LeaveBalanceFragment()
            val args = Bundle()
            args.putInt("user_emp_id", employeeId)
            fragment.arguments = args
            return fragment
        }
    }
}
