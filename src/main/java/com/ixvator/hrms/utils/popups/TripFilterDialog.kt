/*
 * Builds and shows a bottom-sheet dialog for picking trip filters: type, status, date range and,
 * for sections other than 0, traveler. The constructor prepares five date presets and the fixed
 * category lists. For managers it also starts an asynchronous fetch that fills the traveler list.
 * showFilter builds the sheet and wires category taps so the lower list switches between a
 * SubcategoryAdapter and a DatesFilterAdapter. Every selection callback writes into
 * selectedFilter, creating it on first use. Submit hands selectedFilter to the caller and
 * dismisses; clear resets it to null and the date to the first preset.
 */
package com.ixvator.hrms.utils.popups

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.DirectoryMembersBaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.components.Debouncer
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.trip.adapters.DatesFilterAdapter
import com.ixvator.trip.adapters.FilterCategoryAdapter
import com.ixvator.trip.adapters.SubcategoryAdapter
import com.ixvator.trip.databinding.CustomTripFilterBinding
import com.ixvator.trip.pojo.DateFilterItem
import com.ixvator.trip.pojo.FilterPojoItem
import com.ixvator.trip.pojo.TripSelectedFiltersPojo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TripFilterDialog(val context: Context) {
    private var filtersBottomSheetBinding: CustomTripFilterBinding? = null
    private var filtersBottomsheet: BottomSheetDialog? = null
    private var filterTypeAdapter: FilterCategoryAdapter? = null
    /**
     * Values shown for the traveler category. Non-managers get a single "All" entry. For managers
     * getMembers appends to the list later, so it can still be empty or partly filled when the
     * traveler category is first opened.
     */
    private var employees: MutableList<DynamicResponse> = mutableListOf()
    /**
     * Date presets in a fixed order with ids 0 to 4. Index 0 (last 7 days) is the default that
     * showFilter and clearFilter fall back to.
     */
    private val datesFilterItem: MutableList<DateFilterItem> = mutableListOf()
    private var dateAdapter: DatesFilterAdapter? = null
    private var filterItems: MutableList<FilterPojoItem> = mutableListOf()
    var filterValueAdapter: SubcategoryAdapter? = null
    val TAG = "TripFilterDialog"
    /**
     * Working selection edited by the adapter callbacks. Null means nothing has been chosen yet;
     * the callbacks create it lazily.
     */
    private var selectedFilter: TripSelectedFiltersPojo? = null
    private var selectedDateItem: DateFilterItem? = null
    /**
     * Delays search filtering until typing has paused for 1000 ms.
     */
    private val debouncer = Debouncer(1000L)

    init {
        // All preset bounds are "yyyy-MM-dd" strings computed once, so a dialog object kept past
        // midnight still uses the day it was created.
        val updated = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        val last7from = CommonUtils.getCalculatedDate(updated, "yyyy-MM-dd", -7)
        datesFilterItem.add(DateFilterItem(context.getString(R.string.last_7_days), 0, last7from, updated))
        val last30From = CommonUtils.getCalculatedDate(updated, "yyyy-MM-dd", -30)
        // Created early to reuse the 30-day start, but added last with id 4 so it appears after
        // the month presets.
        val customItem = DateFilterItem(context.getString(R.string.custom), 4, last30From, updated)
        datesFilterItem.add(
            DateFilterItem(
                context.getString(R.string.last_30_days),
                1,
                last30From,
                updated
            )
        )

        // Calendar.MONTH is zero-based, so +1 gives the 1–12 month number that
        // getMonthSummaryDetail expects.
        val curmonthdetail = Calendar.getInstance()
        val currentMonth = getMonthSummaryDetail(
            curmonthdetail[Calendar.MONTH] + 1,
            curmonthdetail[Calendar.YEAR]
        )
        datesFilterItem.add(
            DateFilterItem(
                context.getString(R.string.this_month),
                2,
                currentMonth?.first,
                currentMonth?.second
            )
        )
        // add() rolls the year over, so January becomes December of the previous year.
        curmonthdetail.add(Calendar.MONTH, -1)
        val lastMonth = getMonthSummaryDetail(
            curmonthdetail[Calendar.MONTH] + 1,
            curmonthdetail[Calendar.YEAR]
        )
        datesFilterItem.add(DateFilterItem(
            context.getString(R.string.last_month),
            3,
            lastMonth?.first,
            lastMonth?.second
        ))
        datesFilterItem.add(customItem)

        // Category types 0, 1, 2 and the traveler type 3 are the keys switched on in
        // setCategoryFilter and setSubCategoryFilter. "All" entries carry a null id.
        filterItems.add(
            FilterPojoItem(
                context.getString(R.string.type),
                0,
                mutableListOf(
                    DynamicResponse(context.getString(R.string.all), null),
                    DynamicResponse(context.getString(R.string.planned), "1"),
                    DynamicResponse(context.getString(R.string.unplanned), "2")
                )
            )
        )

        filterItems.add(
            FilterPojoItem(
                context.getString(R.string.status),
                1,
                mutableListOf(
                    DynamicResponse(context.getString(R.string.all), null),
                    DynamicResponse(context.getString(R.string.pending), "0"),
                    DynamicResponse(context.getString(R.string.completed), "1")
                )
            )
        )

        filterItems.add(FilterPojoItem(context.getString(R.string.date), 2))

        // Only users flagged as managers load the member directory for the traveler filter.
        if (MySharedPrefrences.getBooleanKey(
                context,
                "is_manager"
            )
        ) {
            getMembers()
        } else
            employees.add(DynamicResponse(context.getString(R.string.all), null))
    }

    fun showFilter(selectedFilter: TripSelectedFiltersPojo? = null, section: Int, onApply: (TripSelectedFiltersPojo?) -> Unit){
        // Edits are made on a copy() of the caller's selection, and nothing is passed back unless
        // Submit is pressed.
        this.selectedFilter = selectedFilter?.copy()
        if (selectedFilter?.date == null)
            selectedDateItem = datesFilterItem[0].copy()
        else
            selectedDateItem = selectedFilter.date

        // filterItems outlives each call, so the none check keeps the traveler category from being
        // added twice over repeated opens. Section 0 removes it again.
        if (section != 0 ) {
            if(filterItems.none {
                it.type == 3
            })
                filterItems.add(FilterPojoItem(context.getString(R.string.traveler), 3,
                    mutableListOf(DynamicResponse("All", null))))
        } else {
            filterItems.removeAll { it.type == 3 }
        }
        // A new sheet is built only when none is showing. Calling again while it is open updates
        // the stored selection but leaves the current UI untouched.
        if (filtersBottomsheet == null || !filtersBottomsheet!!.isShowing) {
            filtersBottomsheet = BottomSheetDialog(
                context,
                R.style.BottomSheetDialogTheme
            )
            filtersBottomSheetBinding = CustomTripFilterBinding.inflate(LayoutInflater.from(context), null, false)
            filtersBottomsheet!!.setContentView(filtersBottomSheetBinding!!.root)
            // Once shown, the sheet is stretched to full height, expanded and made non-draggable,
            // so it cannot be half-collapsed.
            filtersBottomsheet!!.setOnShowListener { dialog ->
                val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    CommonUtils.setupFullHeight(bottomSheet as View)
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).isDraggable = false
                }
            }

            // Must run after the binding is inflated: its listeners are attached through safe
            // calls and would silently do nothing if the binding were null.
            setCategoryFilter()

            // The lower list starts on the first category (type), with its single-select values.
            setSubCategoryFilter(filterItems[0].values, true, filterItems[0].type)

            filtersBottomsheet?.show()

            filtersBottomSheetBinding?.apply {
                btnClearFilter.setOnClickListener{
                    clearFilter()
                }

                // The callback receives selectedFilter before the sheet closes. If nothing was
                // chosen or Clear was pressed, that value is null.
                btnSubmit.setOnClickListener {
                    applyFilter(onApply)
                    filtersBottomsheet!!.dismiss()
                }

                btnClose.setOnClickListener {
                    filtersBottomsheet?.dismiss()
                }

            }
        }

    }

    /**
     * Resets the selection. The date adapter was built with the old selectedDateItem, so it is
     * rebuilt only while it is the visible list.
     */
    private fun clearFilter() {
        selectedDateItem = datesFilterItem[0].copy()
        selectedFilter = null
        filterValueAdapter?.setSelected(null)
        // An identity check (===) confirms the date list, not a value list, is currently attached.
        if (dateAdapter != null && filtersBottomSheetBinding?.rvEntities?.adapter === dateAdapter)
            setDateFilter()
        filterValueAdapter?.notifyDataSetChanged()
    }

    private fun applyFilter(onApply: (TripSelectedFiltersPojo?) -> Unit) {
        onApply(selectedFilter)
    }

    private fun setCategoryFilter() {
        filterTypeAdapter =
            FilterCategoryAdapter(filterItems) { selectedFilter ->
                if (selectedFilter.type == 2) {
                    setDateFilter()
                } else if (selectedFilter.type == 3) {
                    setSubCategoryFilter(employees, false, 3)
                } else
                    setSubCategoryFilter(selectedFilter.values, true, selectedFilter.type)

                // The search box is visible only for the traveler list.
                filtersBottomSheetBinding?.etSearch?.isVisible = selectedFilter.type == 3
            }
        filtersBottomSheetBinding?.etSearch?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Filters whichever value adapter is current when the debounce fires, one second after
            // the last keystroke.
            override fun afterTextChanged(p0: Editable?) {
                debouncer.debounce {
                    filterValueAdapter?.filter?.filter(p0.toString())
                }

            }

        })
        filtersBottomSheetBinding?.rvFilterTypes?.adapter = filterTypeAdapter
        filtersBottomSheetBinding?.rvFilterTypes?.addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                0,
                15,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )

    }

    /**
     * Looks up the stored selection for this type and builds a fresh adapter preselected with it.
     * The callback stores the new picks in the matching field. Type 2 and unknown types map to no
     * stored selection and are not saved.
     */
    fun setSubCategoryFilter(items: List<DynamicResponse>?, singleSelectable: Boolean,type: Int) {
        CommonUtils.hideKeyBoard(context)
        val selectedFilters = when(type){
            0 -> selectedFilter?.planned
            1 -> selectedFilter?.status
            3 -> selectedFilter?.employees
            else -> null
        }
        // Null items fall back to an empty list. The callback creates selectedFilter on the first
        // pick.
        filterValueAdapter = SubcategoryAdapter(items as MutableList<DynamicResponse>? ?: arrayListOf(), singleSelectable, type) { selectedItems, type ->
            CommonUtils.Log(TAG,"selectedItems $selectedItems , type $type")
            if(selectedFilter == null)
                selectedFilter = TripSelectedFiltersPojo()
            when (type) {
                0 -> selectedFilter?.planned = selectedItems
                1 -> selectedFilter?.status = selectedItems
                3 -> selectedFilter?.employees = selectedItems
            }
            filterValueAdapter?.notifyDataSetChanged()
            CommonUtils.hideKeyBoard(context)
        }
        // Restores earlier picks, so switching categories and back keeps the choices.
        filterValueAdapter?.setSelected(selectedFilters as MutableList<DynamicResponse>?)
        filtersBottomSheetBinding?.rvEntities?.adapter = filterValueAdapter
    }

    /**
     * Rebuilds the date list around the presets and the current selectedDateItem.
     */
    fun setDateFilter() {
        dateAdapter = DatesFilterAdapter(
            datesFilterItem,
            selectedDateItem
        ) { selectedItems, error ->
            CommonUtils.Log(TAG,"selectedItems $selectedItems")
            // selectedFilter is created even when the adapter reports an error.
            if(selectedFilter == null)
                selectedFilter = TripSelectedFiltersPojo()
            // On error an alert is shown and the previous date stays selected. Otherwise the
            // choice is stored both as the highlighted item and in selectedFilter.
            error?.let {
                CommonUtils.showDialogAlert(context, it)
            }?: kotlin.run {
                selectedDateItem = selectedItems
                selectedFilter?.date = selectedItems
                dateAdapter?.notifyDataSetChanged()
            }
        }
        filtersBottomSheetBinding?.rvEntities?.adapter = dateAdapter
    }

    /**
     * Requests directory members on an IO thread and handles the result on the main thread,
     * appending one entry per employee to employees.
     */
    fun getMembers() {
        MyRetrofit.getRetrofit(context)?.getDirectoryMembers(
            1,
            1,
            null,
            "mobile"
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse: BaseResponse<*> ->
                CommonUtils.Log("TABITEMS", baseResponse.toString())
                val data = baseResponse.data as DirectoryMembersBaseResponse?
                data?.let {
                    it.employeeData?.let { employees ->
                        for (item in employees) {
                            // Missing name or code becomes empty, so an employee without a code
                            // shows as "name ()".
                            val empName = item.employeeName?:""
                            val empCode = item.employeeCode?:""
                            val fullName = "$empName ($empCode)"
                            // The id is the employee's user id as text, or null when absent.
                            this@TripFilterDialog.employees.add(DynamicResponse(fullName,
                                item.empUserId?.toString()))
                        }
                    }
                }
            }) { throwable: Throwable ->
                employees.add(DynamicResponse("All", null))
                (context as BaseActivity?)?.handleError(throwable)
            }.addTo(CompositeDisposable())
    }

    /**
     * Returns the first day of the given month and either its last day or, for the current month,
     * today. For example, month 2 in a non-leap year ends on day 28.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String>? {
        var lastDayCalendar = Calendar.getInstance()
        val isCurrentMonth = lastDayCalendar.get(Calendar.MONTH) == month - 1 &&
                lastDayCalendar.get(Calendar.YEAR) == year
        // Setting year, month and day together avoids overflow, such as day 31 spilling into the
        // next month when the target month is shorter.
        lastDayCalendar[year, month - 1] = 1
        lastDayCalendar[Calendar.DAY_OF_MONTH] = lastDayCalendar.getActualMinimum(Calendar.DATE)
        val strDate = lastDayCalendar.time
        // For the current month the range ends today rather than at month end.
        if (isCurrentMonth)
            lastDayCalendar = Calendar.getInstance()
        else
            lastDayCalendar[Calendar.DAY_OF_MONTH] = lastDayCalendar.getActualMaximum(Calendar.DATE)
        val endDate = lastDayCalendar.time
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is, matching the other
        // "yyyy-MM-dd" strings.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateStart = dateFormatter.format(strDate)
        val dateEnd = dateFormatter.format(endDate)
        CommonUtils.Log("DateFirstLast", "$dateStart $dateEnd")
        return Pair.create(dateStart, dateEnd)
    }

}
