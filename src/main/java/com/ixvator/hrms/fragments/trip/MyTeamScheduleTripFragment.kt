/*
 * Shows a team's scheduled trips, filtered by an employee chosen in a searchable spinner and by a
 * date window chosen in a dropdown, and lets rows be deleted after confirmation. The trip adapter
 * must exist before any trip load, because each load clears it, adds a loading row and then fills
 * it from the scheduled-list call. Employee, filter and deletion changes all update shared fields
 * (selectedEmpId, selectedFilter) and then go back through getTripsList. Requests are added to
 * compositeDisposable, and only the trips request is tracked separately so a newer load can
 * replace it.
 */
package com.ixvator.hrms.fragments.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.trip.DeleteScheduledTripRequest
import com.ixvator.base.pojo.trip.ScheduledTripResponse
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.trip.ScheduledTripListAdapter
import com.ixvator.hrms.databinding.FragmentMyTeamScheduleTripBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method

/**
 * Receives row taps from ScheduledTripListAdapter through RowSelectionListener and turns a tap
 * with status 2 into a delete request.
 */
class MyTeamScheduleTripFragment : BaseFragment(), RowSelectionListener {

    private lateinit var binding: FragmentMyTeamScheduleTripBinding
    private lateinit var tripAdapter: ScheduledTripListAdapter
    /**
     * Backing list handed to tripAdapter; its entries are nullable.
     */
    private val trips: MutableList<ScheduledTripsRowsItem?> = ArrayList()

    /**
     * Spinner items built from empList, one entry per employee, holding only the name.
     */
    private val employees: MutableList<KeyPairBoolData> = ArrayList()
    /**
     * Full employee records, used to map a chosen spinner name back to an EMPLOYEEID.
     */
    private val empList: MutableList<TribeEmployeesItem> = ArrayList()

    /**
     * Empty string means no employee is chosen; it is sent as-is to getScheduledList.
     */
    private var selectedEmpId = ""
    /**
     * Index into R.array.trip_filters; 0 matches the text that setListener puts in the dropdown
     * first.
     */
    private var selectedFilter = 0
    private var datePicker: MaterialDatePicker<Long>? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var selectedDate: String? = null
    /**
     * Handle to the latest trips request, kept so the next load can drop it from
     * compositeDisposable.
     */
    private var tripsDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(): MyTeamScheduleTripFragment {
            return MyTeamScheduleTripFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyTeamScheduleTripBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        setTripAdapter()
        // Gives the spinner the employees list before getEmployeeList fills that same list object.
        setEmployeeAdapter()
        getEmployeeList()
        // Relies on setTripAdapter having run first, since getTripsList uses tripAdapter.
        getTripsList()
    }

    override fun setListener() {
        val dataFilters: Array<String> = resources.getStringArray(R.array.trip_filters)
        val arrayAdapter =
            ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, dataFilters)
        binding.spDateFilter.setAdapter(arrayAdapter)

        // Each pick reloads trips with the new window; the employee selection is kept.
        binding.spDateFilter.setOnItemClickListener { parent, view, position, id ->
            selectedFilter = position

            getTripsList()
        }

        val listFilter = binding.tiDateFilter.editText as AutoCompleteTextView
        // Passing false to setText stops AutoCompleteTextView from filtering or opening the
        // dropdown for this preset value.
        listFilter.setText(dataFilters[0], false)
    }

    /**
     * To set Trip adapter and listener
     */
    private fun setTripAdapter() {
        // trips is shared with the adapter, so clear, addItems and removeData on the adapter go
        // through this list.
        tripAdapter = ScheduledTripListAdapter(requireContext(), trips, this, 2)
        binding.rvTrips.adapter = tripAdapter

        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.recycler_divider)
        binding.rvTrips.addItemDecoration(DividerItemDecorator(drawable))
    }

    private fun setEmployeeAdapter() {
        binding.spEmployee2.setSearchEnabled(true)
        binding.spEmployee2.setSearchHint(getString(R.string.please_select_employee))
        binding.spEmployee2.setEmptyTitle(getString(R.string.data_not_found))
        binding.spEmployee2.setItems(employees, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                // Matching is by exact, case-sensitive name; with duplicate names the first record
                // wins, and with no match selectedEmpId falls back to empty.
                val selectedEmp =
                    empList.find { it.EMPLOYEENAME?.equals(selectedItem.name, false) == true }
                selectedEmpId = selectedEmp?.EMPLOYEEID?.toString() ?: ""

                getTripsList()

                hideSpinnerDropDown(binding.spEmployee2)
            }

            // Clearing resets to no employee and reloads trips for the current date window.
            override fun onClear() {
                CommonUtils.showToast(context, getString(R.string.clear), 0)
                selectedEmpId = ""

                getTripsList()

                hideSpinnerDropDown(binding.spEmployee2)
            }
        })
    }

    /**
     * To get list of Trips
     */
    private fun getTripsList() {
        // Date windows are based on the stored "api_date", not the device clock; if it is missing,
        // both start and end stay null.
        val today = MySharedPrefrences.getStringKey(binding.root.context, "api_date")

        // Worked case: with filter 1, startDate is today shifted by -7 days in yyyy-MM-dd and
        // endDate is today. Any index beyond 3 uses the next-7-days window.
        when (selectedFilter) {
            0 -> {
                //next 7 days
                startDate = today
                endDate = today?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 7) }
            }
            1 -> {
                //previous 7 days
                startDate = today?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -7) }
                endDate = today
            }
            2 -> {
                //next 30 days
                startDate = today
                endDate = today?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 30) }
            }
            3 -> {
                //previous 30 days
                startDate = today?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -30) }
                endDate = today
            }
            else -> {
                //next 7 days
                startDate = today
                endDate = today?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 7) }
            }
        }

        tripsDisposable?.let { compositeDisposable.remove(it) }
        // Clears old rows before the loading row is shown, so stale trips never appear under the
        // new filter.
        tripAdapter.clear()
        val myTripsList = MyRetrofit.getRetrofit(context)?.getScheduledList(
            selectedEmpId, startDate, endDate
        )

        tripAdapter.addLoading()
        // The !! throws if getRetrofit returned null; the request is cancelled when a later
        // filter change starts another.
        tripsDisposable = myTripsList?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                tripAdapter.removeLoading()
                // Cleared again in case anything reached the adapter while the request was
                // running.
                tripAdapter.clear()

                // A null data field or null rows is passed to addItems unchanged.
                tripAdapter.addItems((response?.data as ScheduledTripResponse?)?.rows)
                // The placeholder shows only when the adapter has no items once the loading row is
                // gone.
                checkPlaceHolder()
            }, { throwable ->
                tripAdapter.removeLoading()
                checkPlaceHolder()
                // On failure, the rows cleared before the request stay cleared, so the placeholder
                // becomes visible.
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * To get employee list
     */
    private fun getEmployeeList() {
        // The request values here are passed through as given; the page argument to
        // getEmployeeList is 0.
        val allEmployeesRequest =
            AllEmployeesRequest(null, null, true, 1)

        val employeeList = MyRetrofit.getRetrofit(context)?.getEmployeeList(0, allEmployeesRequest)

        showProgress()
        employeeList?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // Both lists are rebuilt from scratch, so a repeat call produces no duplicates.
                empList.clear()
                (response?.data as EmployeeListResponse?)?.employees?.let { empList.addAll(it) }

                employees.clear()
                empList.forEach {
                    employees.add(KeyPairBoolData(it.EMPLOYEENAME, false))
                }
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * To handle position of row which is selected
     */
    override fun onRowSelected(pos: Int, status: Int, requestType: String?, scheduleId: Int) {
        CommonUtils.Log(
            TAG,
            "Position: $pos, Status: $status, Request Type: $requestType, Request Id: $scheduleId"
        )

        // Only status 2 asks for confirmation; every other status is just logged.
        if (status == 2) {
            CommonUtils.showAlertWithAction(
                context,
                getString(R.string.trip),
                getString(R.string.are_you_sure_you_want_to_remove_this_trip),
                { dialogInterface, i ->
                    dialogInterface.dismiss()

                    // pos is the adapter position at the time of the tap; it is reused when the
                    // delete succeeds.
                    deleteTrip(scheduleId, pos)
                },
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                },
                getString(R.string.yes),
                getString(R.string.no)
            )
        }
    }

    /**
     * To delete trip
     * @param tripId: Pass trip id
     */
    private fun deleteTrip(tripId: Int, pos: Int) {
        // tripId is the scheduleId from the tapped row.
        val deleteScheduledTrip =
            DeleteScheduledTripRequest(tripId)

        val result = MyRetrofit.getRetrofit(context)?.deleteTrip(deleteScheduledTrip)

        showProgress()
        result?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()

                // Removes the row locally instead of reloading, so the current filter and the
                // other rows stay as shown.
                tripAdapter.removeData(pos)
                checkPlaceHolder()
            }, { throwable ->
                checkPlaceHolder()
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Calls Spinner's non-public onDetachedFromWindow by reflection on the given spinner, which
     * here is spEmployee2. It is used after a selection or clear to close the dropdown.
     */
    fun hideSpinnerDropDown(spinner: AppCompatSpinner) {
        try { // PopupWindow dismiss...
            val method: Method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Call this after every change to the adapter's contents so the empty-state view matches the
     * item count.
     */
    private fun checkPlaceHolder() {
        if (tripAdapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }
}
