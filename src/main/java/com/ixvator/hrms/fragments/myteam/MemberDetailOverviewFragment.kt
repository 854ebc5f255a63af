/*
 * Shows one team member's overview for a chosen month as a list, and opens a calendar screen when
 * a row is tapped. setListener fills the month fields from today. getOverviewData then sends the
 * month, the employee id and possibly the chip position to the Retrofit service, and setAdapter
 * binds the main-thread result. Tapping the month label opens a picker; the chosen month rewrites
 * date, pickerDate and the label, then fetches again. The row click handler reads the same date
 * and pickerDate to decide what to pass on.
 */
package com.ixvator.hrms.fragments.myteam

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.MemberDetailOverviewBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.activities.myteam.MyTeamNewCalendarActivity
import com.ixvator.hrms.adapters.myTeam.MemberDetailAdapter
import com.ixvator.hrms.databinding.FragmentMemberDetailOverviewBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MemberDetailOverviewFragment : BaseFragment() {

    private lateinit var binding: FragmentMemberDetailOverviewBinding
    private var index: Int? = 0
    private var adapter: MemberDetailAdapter? = null
    private var employeeId: Int? = null
    /**
     * Selected month as yyyy-MM; it is sent to the API and compared with the current month when a
     * row is clicked.
     */
    private var date: String? = null
    /**
     * First day of the selected month as dd/MM/yyyy, passed as "api_date" only when the selected
     * month is not the current one.
     */
    private var pickerDate: String? = null
    private var chipPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a null chip position from newInstance
        // (no "type" stored) is read back as null.
        arguments?.apply {
            index = getInt(ARG_SECTION_NUMBER)
            employeeId = getInt("user_emp_id")
            chipPosition = if (containsKey("type")) getInt("type") else null
        }
    }

    /**
     * Builds a new adapter from each successful response, replacing the one already on the
     * RecyclerView.
     */
    private fun setAdapter(data: MemberDetailOverviewBaseResponse) {
        adapter = MemberDetailAdapter(
            binding.root.context,
            data,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    val intent = Intent(context, MyTeamNewCalendarActivity::class.java)
                    intent.putExtra("user_emp_id", employeeId)
                    // The clicked row's position is sent as "type", so its meaning on the calendar
                    // screen follows the adapter's row order.
                    intent.putExtra("type", pos)
                    chipPosition?.let { intent.putExtra("chip_position", chipPosition) }
                    // date holds the selected month as yyyy-MM, so this compares month with month;
                    // for the current month no api_date is sent.
                    if (CommonUtils.getCurrentDateTime("yyyy-MM") != date) {
                        intent.putExtra("api_date", pickerDate)
                    }
                    startActivity(intent)
                }

            })
        binding.rvOverviewData.adapter = adapter
        // setAdapter runs after every fetch and RecyclerView keeps every decoration added to it,
        // so clearing first stops the spacing from piling up each time the month changes.
        CommonUtils.removeItemDecorations(binding.rvOverviewData)
        binding.rvOverviewData.addItemDecoration(
            SpacesItemDecoration(
                0,
                8,
                0,
                8,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    override fun setListener() {
        val cal = Calendar.getInstance()
        val currentYear = cal[Calendar.YEAR]
        // Calendar.MONTH is zero-based, hence the +1 for the 1-based month that
        // getMonthSummaryDetail expects.
        val currentMonth = cal[Calendar.MONTH] + 1
        val currentDates = getMonthSummaryDetail(currentMonth, currentYear)
        binding.tvMonth.text = CommonUtils.convertDateString(
            currentDates?.first,
            "yyyy-MM-dd", "MMMM yyyy"
        )
        // The label, date and pickerDate all come from the month's first day, each in its own
        // format.
        date = CommonUtils.convertDateString(
            currentDates?.first,
            "yyyy-MM-dd", "yyyy-MM"
        )

        pickerDate =
            CommonUtils.convertDateString(currentDates?.first, "yyyy-MM-dd", "dd/MM/yyyy")
        // The first fetch comes only after date is set, because getOverviewData dereferences it
        // with !!.
        getOverviewData()
        binding.tvMonth.setOnClickListener {
            // The picker gives a zero-based monthOfYear, so +1 is added; the day is ignored
            // because only the month's first day is used.
            val datePickerDialog =
                CommonUtils.createDatePickerDialogWithoutDateField(binding.root.context,
                    { _, year, monthOfYear, dayOfMonth ->
                        val dates = getMonthSummaryDetail(monthOfYear+1, year)
                        pickerDate =
                            CommonUtils.convertDateString(dates?.first, "yyyy-MM-dd", "dd/MM/yyyy")
                        binding.tvMonth.text = CommonUtils.convertDateString(
                            dates?.first,
                            "yyyy-MM-dd", "MMMM yyyy"
                        )
                        date = CommonUtils.convertDateString(
                            dates?.first,
                            "yyyy-MM-dd", "yyyy-MM"
                        )
                        getOverviewData()
                    })
            datePickerDialog.show()
        }
    }

    override fun init() {
    }

    /**
     * Returns the first and last yyyy-MM-dd dates of a 1-based month, with today as the last date
     * when that month is the current one. For month 2 of a past non-leap year the pair runs from
     * day 1 to day 28.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String>? {
        var cal = Calendar.getInstance()
        // Computed before cal.set, which overwrites the month and year being compared.
        val isCurrentMonth =
            cal[Calendar.MONTH] == month - 1 && cal[Calendar.YEAR] == year
        cal.set(year, month - 1, 1)
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        val firstDate = cal.time
        // A fresh instance holds today, so the current month ends today and not on its last
        // calendar day.
        if (isCurrentMonth) {
            cal = Calendar.getInstance()
        } else {
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        val lastDate = cal.time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDay = formatter.format(firstDate)
        val lastDay = formatter.format(lastDate)
        CommonUtils.Log("DateFirstLast", "$firstDay $lastDay")
        return Pair.create(firstDay, lastDay)
    }

    /**
     * date and employeeId are dereferenced with !!, so onCreate and setListener must both have run
     * before this is called.
     */
    fun getOverviewData() {
        // The chip position is only sent when viewing someone other than the logged-in employee
        val observable: Observable<BaseResponse<MemberDetailOverviewBaseResponse>>? =
            MyRetrofit.getRetrofit(context)?.getMemberDetailOverviewData(
                date!!, employeeId!!, if (employeeId != MySharedPrefrences.getIntegerKey(
                        binding.root.context, "user_emp_id"
                    )
                ) chipPosition else null
            )
        showProgress()
        // The !! needs MyRetrofit.getRetrofit to return a service. The request runs on the io
        // scheduler and the result arrives on the main thread, where views can be touched.
        observable?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
            .let {
                val disposable: Disposable = it.subscribe(
                        {
                            hideProgress()
                            CommonUtils.Log(TAG, it.toString())
                            // A response without data hides the progress but leaves the list
                            // already bound unchanged.
                            it.data?.let { data ->
                                setAdapter(data)
                            }
                        },
                        {
                            handleError(it)
                        }
                    )
                disposable.addTo(compositeDisposable)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so a recreated view reuses the first inflation and keeps
        // the current list and month label.
        if (!this::binding.isInitialized) {
            binding = FragmentMemberDetailOverviewBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    companion object {
        val ARG_SECTION_NUMBER = "page"
        fun newInstance(
            value: Int,
            id: Int,
            chipPostion: Int?
        ): MemberDetailOverviewFragment {
            return MemberDetailOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, value)
                    putInt("user_emp_id", id)
                    // "type" is stored only for a non-null chip position, and onCreate's
                    // containsKey check turns its absence back into null.
                    chipPostion?.let { putInt("type", it) }

                }
            }
        }
    }
}
