/*
 * Loads one team member's trend charts for the current month and shows them in a RecyclerView.
 * init works out the current month as yyyy-MM and calls getChartsData. That method asks the
 * Retrofit service for chart data for the month, the employee id and possibly the chip position,
 * then passes the main-thread result to setAdapter. There is no month picker here, so the month
 * stays as set in init.
 */
package com.ixvator.hrms.fragments.myteam

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.TrendsChartsBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.adapters.myTeam.ChartsAdapter
import com.ixvator.hrms.databinding.FragmentMemberDetailTrendsBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MemberDetailTrendsFragment : BaseFragment() {

    private lateinit var binding: FragmentMemberDetailTrendsBinding

    private var index: Int? = 0
    /**
     * Current month as yyyy-MM, set once in init and sent with each chart request.
     */
    private var date: String? = null
    private var employeeId: Int? = null
    /**
     * The -1 default is overwritten whenever arguments exist; a "type" that was never put (a null
     * chip position) is read back as null.
     */
    private var chipPostion: Int? = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            index = getInt(ARG_SECTION_NUMBER)
            employeeId = getInt("user_emp_id")
            chipPostion = if (containsKey("type")) getInt("type") else null
        }
    }

    override fun setListener() {
    }

    /**
     * Calendar.MONTH is zero-based, so +1 gives the 1-based month; only the first day of the
     * returned pair is used, reformatted as yyyy-MM.
     */
    override fun init() {
        val cal = Calendar.getInstance()
        val currentYear = cal[Calendar.YEAR]
        val currentMonth = cal[Calendar.MONTH] + 1
        val currentDates = getMonthSummaryDetail(currentMonth, currentYear)
        date =
            CommonUtils.convertDateString(currentDates?.first, "yyyy-MM-dd", "yyyy-MM")
        getChartsData()
    }

    /**
     * Reads binding, date and employeeId, the last two with !!, so onCreate, onCreateView and init
     * must have set them first. The progress indicator is shown before the request is even built.
     */
    fun getChartsData() {
        showProgress()
        // The chip position is only sent when viewing someone other than the logged-in employee
        val observable: Observable<BaseResponse<TrendsChartsBaseResponse>>? =
            MyRetrofit.getRetrofit(context)
                ?.getChartData(
                    date!!,
                    employeeId!!,
                    if (employeeId != MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "user_emp_id"
                        )
                    ) chipPostion else null
                )
        // The !! needs a non-null service; the request runs on the io scheduler and the result is
        // delivered on the main thread.
        observable?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
            .let {
                val disposable: Disposable = it.subscribe(
                        {
                            hideProgress()
                            CommonUtils.Log(TAG, it.toString())
                            // it.data is passed even when null, so the adapter gets whatever the
                            // response held.
                            setAdapter(it.data)
                        },
                        {
                            handleError(it)
                        }
                    )
                disposable.addTo(compositeDisposable)

            }
    }

    private fun setAdapter(data: TrendsChartsBaseResponse?) {
        // Each successful response builds a new ChartsAdapter and swaps it in.
        binding.rvCharts.setHasFixedSize(true)
        var adapter: ChartsAdapter
        adapter = ChartsAdapter(binding.root.context, data)
        binding.rvCharts.adapter = adapter
    }

    /**
     * Returns yyyy-MM-dd for day 1 of a 1-based month and for its last day, or for today when the
     * month is current. For month 2 of a past non-leap year that is day 1 to day 28.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String>? {
        var cal = Calendar.getInstance()
        // Read before cal.set overwrites the month and year it compares.
        val isCurrentMonth =
            cal[Calendar.MONTH] == month - 1 && cal[Calendar.YEAR] == year
        cal.set(year, month - 1, 1)
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        val firstDate = cal.time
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeping the first binding lets a recreated view show the same charts without inflating
        // again.
        if (!this::binding.isInitialized) {
            binding = FragmentMemberDetailTrendsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    companion object {
        val ARG_SECTION_NUMBER = "page"
        fun newInstance(
            value: Int,
            id: Int,
            chipPostion: Int?
        ): MemberDetailTrendsFragment {
            return MemberDetailTrendsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, value)
                    putInt("user_emp_id", id)
                    // "type" is written only for a non-null chip position, which onCreate's
                    // containsKey check relies on.
                    chipPostion?.let { putInt("type", it) }

                }
            }
        }
    }
}
