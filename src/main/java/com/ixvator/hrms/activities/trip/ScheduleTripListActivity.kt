/*
 * Shows a list of scheduled trips that can be filtered by employee, using a searchable
 * single-select spinner, and by date, using a Material date picker, and it opens the trip-creation
 * screen from the add button. onCreate inflates the binding, sets up the toolbar and calls init,
 * which builds both adapters before requesting data. Employee records arrive through a Retrofit
 * call run with RxJava and are mirrored into spinner items. Picking an employee or a date stores
 * the filter value in a field and then calls getTripsList.
 */
package com.ixvator.hrms.activities.trip

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner

import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.trip.ScheduledTripListAdapter
import com.ixvator.hrms.databinding.ActivityScheduleTripListBinding
import com.ixvator.hrms.interfaces.RowSelectionListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method

class ScheduleTripListActivity : BaseActivity(), RowSelectionListener {

    private lateinit var binding: ActivityScheduleTripListBinding
    private lateinit var tripAdapter: ScheduledTripListAdapter
    /**
     * Trip rows, handed to ScheduledTripListAdapter as the same list object in setTripAdapter.
     */
    private val trips: MutableList<ScheduledTripsRowsItem?> = mutableListOf()
    /**
     * Id of the chosen employee as text; empty when no employee matched or none has been chosen.
     */
    private var selectedEmpId: String = ""
    /**
     * Chosen date in yyyy-MM-dd form for filtering; null after the picker's negative button or
     * before any pick.
     */
    private var selectedDate: String? = null
    /**
     * Kept so showDatePicker can skip building a second picker while this one is still visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Fetched employee records; onItemsSelected searches them by name to recover the id.
     */
    private var empList: MutableList<TribeEmployeesItem> = mutableListOf()
    /**
     * One unselected KeyPairBoolData per entry in empList, in the same order; the spinner receives
     * this list object in setEmployeeAdapter before the fetch fills it.
     */
    private var employees: MutableList<KeyPairBoolData> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleTripListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * The adapters are created first so the lists exist before any response writes to them.
     */
    override fun init() {
        setEmployeeAdapter()
        setTripAdapter()
        getTripsList()
        getEmployeeList()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as back, and the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener { showDatePicker() }
        binding.btnAdd.setOnClickListener { goToCreateTrip() }
    }

    private fun goToCreateTrip() {
        val intent = Intent(context, CreateScheduledTripActivity::class.java)
        // SINGLE_TOP together with CLEAR_TOP reuses an existing CreateScheduledTripActivity in the
        // task, dropping the activities above it, rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun setTripAdapter() {
        // context!! throws if the base class has no context at this point.
        tripAdapter = ScheduledTripListAdapter(context!!, trips, this, 1)
        binding.rvTrips.adapter = tripAdapter
        binding.rvTrips.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(context!!, R.drawable.recycler_divider)
            )
        )
    }

    private fun getTripsList() {
    }

    private fun getEmployeeList() {
        val request = AllEmployeesRequest(null, null, true, 1)

        val employeeList = MyRetrofit.getRetrofit(context)
            ?.getEmployeeList(0, request)
        // The progress indicator goes up before subscribing; only the success branch hides it
        // here.
        showProgress()
        employeeList
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // Clearing first makes each response replace the list, and a null response or null
                // employees leaves it empty.
                empList.clear()
                it?.let {
                    val data = it.data?.employees
                    data?.let {
                        empList.addAll(it)
                    }
                }
                // Rebuilt from empList so both lists keep the same length and order.
                employees.clear()
                for (item in empList) {
                    employees.add(
                        KeyPairBoolData(item.EMPLOYEENAME, false)
                    )
                }
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    private fun showDatePicker() {
        // Guards against stacking pickers when the date field is tapped again.
        if (datePicker?.isVisible == true) {
            return
        }

        // Opens on the date already in the field, parsed as dd-MM-yyyy into UTC millis, or on
        // today in UTC when the field is empty.
        val selectedDateInMillis =
            if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
        datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(context?.getString(R.string.select_date))
            .setSelection(selectedDateInMillis)
            .build()

        // The negative button clears the date filter in both the field and selectedDate.
        datePicker?.addOnNegativeButtonClickListener {
            binding.tiDate.editText?.setText(null)
            selectedDate = null
            getTripsList()
        }

        // The same timestamp is shown as dd-MM-yyyy but stored as yyyy-MM-dd.
        datePicker?.addOnPositiveButtonClickListener {
            binding.tiDate.editText?.setText(
                CommonUtils.getFormattedDateFromTimestamp(
                    it,
                    "dd-MM-yyyy"
                )
            )
            selectedDate = CommonUtils.getFormattedDateFromTimestamp(
                it,
                "yyyy-MM-dd"
            )

            getTripsList()
        }

        // The cast throws if context is not an AppCompatActivity; the class's simple name is used
        // as the fragment tag.
        datePicker?.show(
            (context as AppCompatActivity).supportFragmentManager,
            javaClass.simpleName
        )
    }

    private fun setEmployeeAdapter() {
        binding.spEmployee2.setSearchEnabled(true)
        binding.spEmployee2.setSearchHint(getString(R.string.please_select_employee))
        binding.spEmployee2.setEmptyTitle(getString(R.string.data_not_found))
        binding.spEmployee2.setItems(employees, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                // Exact, case-sensitive name match (ignoreCase is false), so if two employees
                // share a name, the first one in empList supplies the id.
                val employee = empList.find {
                    it.EMPLOYEENAME?.let { empName ->
                        empName.equals(
                            selectedItem.name,
                            false
                        )
                    } == true
                }

                // A missing match or a null EMPLOYEEID both give an empty id.
                selectedEmpId = if (employee != null) {
                    employee.EMPLOYEEID?.toString() ?: ""
                } else {
                    ""
                }
                getTripsList()
                binding.spEmployee2.hideSpinnerDropDown()
            }

            // Only shows a toast and closes the dropdown; selectedEmpId keeps its previous value.
            override fun onClear() {
                CommonUtils.showToast(context, getString(R.string.clear), 0)
                binding.spEmployee2.hideSpinnerDropDown()
            }

        })
    }

    private fun checkPlaceHolder() {
        // The placeholder is visible only when the adapter reports zero items.
        if (tripAdapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    // Closes the open dropdown by invoking Spinner's non-public onDetachedFromWindow
    fun AppCompatSpinner.hideSpinnerDropDown() {
        try {
            // Looked up on Spinner, where the method is declared, and made accessible before
            // invoking it on this spinner.
            val method: Method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(this)
        } catch (e: Exception) {
            // Any reflection failure is only printed, and the dropdown stays open.
            e.printStackTrace()
        }
    }

    /**
     * Receives row events from the adapter, which gets this activity as its listener in
     * setTripAdapter.
     */
    override fun onRowSelected(pos: Int, status: Int, requestType: String?, leave_id: Int) {

    }
}
