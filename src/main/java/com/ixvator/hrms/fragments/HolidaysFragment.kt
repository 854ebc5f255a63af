/*
 * Shows the employee's holidays in a RecyclerView, grouped by month, with a spinner that filters
 * them by holiday type. init sets up both adapters, which starts the holiday-type request, and
 * fetches holidays only when no month groups exist yet. Fetched holidays are sorted by date into
 * listBaseHolidays. processHolidays rebuilds listHolidays from that base list whenever holidays
 * arrive or the spinner selection changes. Every update ends with a full adapter notification, and
 * an observer on that notification shows or hides the empty placeholder. Both requests run on the
 * IO scheduler, deliver on the main thread and are tracked in compositeDisposable.
 */
package com.ixvator.hrms.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.HolidayCustomResponse
import com.ixvator.base.pojo.HolidaysDataResponse
import com.ixvator.base.pojo.calendar.HolidayTypeResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.HolidayParentAdapter
import com.ixvator.hrms.adapters.calendar.HolidayTypeArrayAdapter
import com.ixvator.hrms.databinding.FragmentHolidaysBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

class HolidaysFragment : BaseFragment() {

    /**
     * Holiday type id chosen in the spinner; null means no filter, which is set for position 0 and
     * for no selection.
     */
    var type: Int? = null
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var adapter: HolidayParentAdapter
    /**
     * Month groups shown by the parent adapter; processHolidays refills this same list object and
     * then notifies the adapter it was given to.
     */
    var listHolidays: MutableList<HolidayCustomResponse> = ArrayList()
    /**
     * Spinner entries; index 0 is always the local all-holidays entry, so only positions above 0
     * map to fetched types.
     */
    private val holidayType: MutableList<HolidayTypeResponse> = ArrayList()
    /**
     * Full date-sorted server list, kept so a new filter can be applied without another request.
     */
    private val listBaseHolidays: MutableList<HolidaysDataResponse> = ArrayList()
    lateinit var binding: FragmentHolidaysBinding

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        fun newInstance(index: Int): HolidaysFragment {
            return HolidaysFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        ARG_SECTION_NUMBER,
                        index
                    )
                }
            }
        }
    }

    private var holidayTypeAdapter: HolidayTypeArrayAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the view is recreated, the existing binding is returned, so the same view objects
        // come back instead of a fresh inflation.
        return if (::binding.isInitialized) {
            binding.root
        } else {
            binding = FragmentHolidaysBinding.inflate(layoutInflater)
            binding.root
        }

    }

    /**
     * Adapters are rebuilt on every call, but the request is skipped when month groups already
     * exist; only the placeholder is refreshed then.
     */
    override fun init() {
        setAdapter()
        if (listHolidays.isEmpty()) {
            getHolidays()
        } else {
            checkPlaceHolder()
        }
    }

    override fun setListener() {
    }

    private fun setAdapter() {
        adapter = HolidayParentAdapter(binding.root.context, listHolidays)
        // onChanged fires for notifyDataSetChanged, which every update in this class uses, so the
        // placeholder always follows the list size.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkPlaceHolder()
                super.onChanged()
            }
        })
        binding.rvHolidays.adapter = adapter
        binding.rvHolidays.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        layoutManager?.initialPrefetchItemCount = 12
        binding.rvHolidays.layoutManager = layoutManager
        setHolidayTypeAdapter()
    }


    fun setHolidayTypeAdapter() {
        // Clearing first stops the all-holidays entry and the fetched types from duplicating when
        // init runs again; getHolidayType appends the fetched types after index 0.
        holidayType.clear()
        holidayType.add(
            HolidayTypeResponse(1, null, getString(R.string.all_holidays))
        )
        holidayTypeAdapter =
            HolidayTypeArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, 0, holidayType)
        binding.spHolidayType.adapter = holidayTypeAdapter
        binding.spHolidayType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the all-holidays entry, so its id of 1 is never used as a filter.
                if (position == 0) {
                    type = null
                } else {
                    type = holidayType[position].getHLDTYPEID()
                }
                // A selection made before holidays arrive only stores type; getHolidays applies it
                // later through processHolidays.
                if (listBaseHolidays.isNotEmpty()) {
                    processHolidays()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                type = null
            }
        }
        getHolidayType()
    }


    /**
     * Method to hit api to get holidays type from server
     */
    private fun getHolidayType() {
        val observable = MyRetrofit.getRetrofit(context)?.getHolidayType(JSONObject())
        showProgress()
        val disposable = observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // Only types with status 1 are appended; null data adds nothing and leaves just
                // the all-holidays entry.
                holidayType.addAll(it.data?.filter { it.getHOLIDAYSTATUS() == 1 }.orEmpty())
                holidayTypeAdapter?.notifyDataSetChanged()
            }, {
                handleError(it)
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Groups the received holidays by month, keeping only those of the selected type
     *
     */
    private fun processHolidays() {
        // Keyed by month number 1 to 12 only, so January holidays from two different years fall
        // into the same group.
        val map: MutableMap<Int, MutableList<HolidaysDataResponse>> =
            hashMapOf()
        if (listBaseHolidays.isNotEmpty()) {
            for (holidaysDataResponse in listBaseHolidays) {
                val month =
                    getMonthfromString(holidaysDataResponse.getHOLIDAYDATE()!!)
                // A holiday is kept when there is no filter or its type id matches exactly;
                // otherwise it is still kept when both the selected type and its own type are
                // above 2 according to CommonUtils.isGreaterThan. For example, selecting 3 also
                // shows type 4 holidays, while selecting 1 shows only type 1.
                if (type == null || holidaysDataResponse.getTypeId() == type) {
                    if (map[month] == null) {
                        map[month] = mutableListOf(holidaysDataResponse)
                    } else {
                        map[month]?.apply {
                            add(holidaysDataResponse)
                        }
                    }
                } else if (CommonUtils.isGreaterThan(type, 2) == true && CommonUtils.isGreaterThan(
                        holidaysDataResponse.getTypeId(),
                        2
                    ) == true
                ) {
                    if (map[month] == null) {
                        map[month] = mutableListOf(holidaysDataResponse)
                    } else {
                        map[month]?.apply {
                            add(holidaysDataResponse)
                        }
                    }
                }
            }
        }
        // Rebuilt from scratch on each call; holidays inside each group keep the date order of
        // listBaseHolidays.
        listHolidays.clear()
        for (key in map.keys) {
            listHolidays.add(
                HolidayCustomResponse(
                    getFullMonth(key),
                    map[key]!!,
                    key
                )
            )
        }
        // This full notification triggers the observer, so a filter that matches nothing shows the
        // placeholder.
        adapter.notifyDataSetChanged()
    }

    /**
     * Method to check views based on data list
     */
    private fun checkPlaceHolder() {
        if (listHolidays.size > 0) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
        }
    }

    /**
     * Method to hit api to get holidays from server
     */
    private fun getHolidays() {
        // The "calender" argument is passed to the request unchanged.
        val observable = MyRetrofit.getRetrofit(context)?.getUpcomingHolidays("calender")
        showProgress()
        val disposable = observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                val holidays = it.data?.holidays
                // When the response has no holidays list, the previous base list and groups are
                // kept, but the adapter is still notified below.
                if (holidays != null) {
                    listBaseHolidays.clear()
                    listBaseHolidays.addAll(holidays)
                    // Sorts by the parsed yyyy-MM-dd date. A pair that fails to parse prints a
                    // stack trace and compares as equal (0).
                    Collections.sort(listBaseHolidays, object : Comparator<HolidaysDataResponse?> {
                        var df: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

                        override fun compare(o1: HolidaysDataResponse?, o2: HolidaysDataResponse?): Int {
                            try {
                                return df.parse(o1?.getHOLIDAYDATE()!!)!!.compareTo(df.parse(o2?.getHOLIDAYDATE()!!))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return 0
                        }
                    })
                    processHolidays()
                    // Scroll to the first month that is not before the current one
                    Handler(Looper.getMainLooper()).postDelayed({
                        val currentMonth = getCurrentMonth()
                        for ((position, holidays) in listHolidays.withIndex()) {
                            if (CommonUtils.isGreaterThanOrEqual(holidays.monthNumber, currentMonth) == true) {
                                layoutManager?.scrollToPositionWithOffset(position, 0)
                                break
                            }
                        }
                    }, 1000)
                }
                adapter.notifyDataSetChanged()
            }, {
                // The error path also notifies, so the placeholder reflects whatever the list
                // holds.
                adapter.notifyDataSetChanged()
                handleError(it)
            })
        compositeDisposable.add(disposable)
    }


    /**
     * Calendar.MONTH is zero-based, so a date whose MM part is 03 gives 2 and returns 3. Input not
     * in yyyy-MM-dd form makes parse throw ParseException.
     */
    fun getMonthfromString(`_date`: String): Int {
        val inFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date: Date? = inFormat.parse(`_date`)
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.MONTH) + 1
    }

    /**
     * Uses the same 1 to 12 scale as getMonthfromString, in the default time zone.
     */
    fun getCurrentMonth(): Int {
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    /**
     * The months array starts at January, so 1 reads index 0; names come from the default locale.
     */
    fun getFullMonth(month: Int): String {
        return DateFormatSymbols().months[month - 1]
    }
}
