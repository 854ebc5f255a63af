/*
 * Loads the employee's leave summary for the current month and shows it grouped by month.
 * getLeaveBalanceSummary calls the API on an io thread and groups the returned items by a month
 * label built in getMonthfromString. It sorts the groups newest first and refills listHolidays,
 * the same list object that LeaveSummaryParentAdapter was given, before notifying the adapter.
 * init fetches only while listHolidays is empty, and onCreateView reuses the existing binding, so
 * a recreated view keeps the loaded data.
 */
package com.ixvator.hrms.fragments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem
import com.ixvator.base.pojo.calendar.LeaveSummaryBaseResponse
import com.ixvator.base.pojo.calendar.LeaveSummaryCustomRespose
import com.ixvator.base.pojo.calendar.LeaveSummaryRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.adapters.calendar.LeaveSummaryParentAdapter
import com.ixvator.hrms.databinding.FragmentLeaveSummaryBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

class LeaveSummaryFragment : BaseFragment() {
    private lateinit var binding: FragmentLeaveSummaryBinding
    private lateinit var adapter: LeaveSummaryParentAdapter
    /**
     * Shared with the adapter by reference, so it is changed in place rather than replaced.
     */
    var listHolidays: MutableList<LeaveSummaryCustomRespose>? = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (::binding.isInitialized) return binding.root
        binding = FragmentLeaveSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        setAdapter()
        // Skips the request when groups are already loaded, for example after the view is
        // recreated.
        if (listHolidays?.size == 0) {
            getLeaveBalanceSummary()
        }
    }

    private fun getLeaveBalanceSummary() {

        val date = CommonUtils.getCurrentDateTime("MM-yyyy")

        val empId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        // The request pairs the employee id stored under "user_emp_id" with the current date in
        // the MM-yyyy pattern.
        val filter =
            LeaveSummaryRequest(
                empId,
                date
            )
        val observable = MyRetrofit.getRetrofit(binding.root.context)?.getLeaveSummary(filter)

        // The progress indicator is hidden again at the end of the success handler.
        showProgress()

        // The call runs on an io thread and the result is handled on the main thread, where the
        // adapter may be touched; the subscription is added to compositeDisposable.
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                (response?.data as LeaveSummaryBaseResponse?)?.rows?.get(0)?.kmEmployeeLeaveSummary?.let {
                    val resCustomList: List<KmEmployeeLeaveSummaryItem?> = ArrayList(it)
                    // Groups items by their month label; a HashMap keeps no order, so the groups
                    // are sorted afterwards.
                    val map = HashMap<String?, MutableList<KmEmployeeLeaveSummaryItem?>>()
                    for (res in resCustomList) {
                        val date = getMonthfromString(res?.MONTH, res?.YEAR) ?: ""
                        if (map[date] == null) {
                            // Entries without a resolvable month are grouped under an empty key
                            map[date ?: ""] = mutableListOf(res)
                        } else {
                            map[date]!!.add(res)
                        }
                    }
                    // Clearing first keeps a repeated call from duplicating groups.
                    listHolidays?.clear()
                    for (s in map.keys) {
                        val leaves = map[s]
                        listHolidays!!.add(LeaveSummaryCustomRespose(s, leaves!!))
                    }
                    // Comparing s2 to s1 gives descending order, so a later month comes before an
                    // earlier one; a label that cannot be parsed compares as equal.
                    Collections.sort(listHolidays!!, object : Comparator<LeaveSummaryCustomRespose> {
                        var df: DateFormat = SimpleDateFormat("MMMM,yyyy", Locale.ENGLISH)
                        override fun compare(
                            s1: LeaveSummaryCustomRespose?, s2: LeaveSummaryCustomRespose?
                        ): Int {
                            return try {
                                df.parse(s2?.month!!)!!.compareTo(df.parse(s1?.month!!))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                0
                            }
                        }
                    })

                }
                // Runs even when no summary items came back, and then refreshes the adapter with
                // the unchanged list.
                adapter.notifyDataSetChanged()
                hideProgress()
            },
                {
                    handleError(it)
                }
            )?.addTo(compositeDisposable)
    }

    override fun setListener() {

    }

    private fun setAdapter() {
        adapter = LeaveSummaryParentAdapter(binding.root.context, listHolidays)
        binding.rvData.adapter = adapter
        binding.rvData.setHasFixedSize(true)

    }

    /**
     * Builds a first-of-month string in dd-MM-yyyy, for example "01-03-" followed by the year for
     * month 3, and reformats it to the "MMMM,yyyy" label that the sort parses back.
     */
    fun getMonthfromString(month: Int?, year: Int?): String? {
        val inputFormat = String.format(Locale.getDefault(), "01-%02d-%d", month, year)
        var outputFormat = "dd-MM-yyyy"
        val formattedDate =
            CommonUtils.convertDateString(inputFormat, outputFormat, "MMMM,yyyy")
        return formattedDate
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int): LeaveSummaryFragment {
            return LeaveSummaryFragment()
        }
    }
}
