/*
 * Builds a form for scheduling a trip: the user picks a date no earlier than today, one employee
 * from a searchable single-select spinner, and any number of locations from a filterable list, and
 * the three choices are then sent as one create request. onCreate runs setToolBar, init and
 * setListeners in that order, and init creates both adapters before the two network loads start,
 * so the load callbacks have something to refill or rebuild. The picker, spinner and list
 * callbacks write selectedDate, selectedEmpId and selectedLocations, which checkValidation reads
 * before postData sends them. All three subscriptions are added to compositeDisposable.
 */
package com.ixvator.hrms.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.LocationAdapter
import com.ixvator.hrms.databinding.ActivityCreateScheduledTripBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.CreateTripRequest
import com.ixvator.hrms.pojo.LocationsItem
import com.ixvator.hrms.pojo.tribe.AllEmployeesRequest
import com.ixvator.hrms.pojo.tribe.TribeEmployeesItem
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.DividerItemDecorator
import com.ixvator.hrms.utils.MyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method

class CreateScheduledTripActivity : BaseActivity() {
    lateinit var binding: ActivityCreateScheduledTripBinding

    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Null until an employee is picked and set back to null when the spinner is cleared or the
     * picked name matches no record.
     */
    private var selectedEmpId: Int? = null
    private lateinit var locationAdapter: LocationAdapter
    /**
     * Kept as yyyy-MM-dd for the request, while the text field shows the same day as dd-MM-yyyy.
     */
    private var selectedDate: String? = null
    /**
     * Location ids toggled by taps: the first tap on a row adds its id and the next tap removes
     * it, so taps alone never add an id twice.
     */
    private val selectedLocations = mutableListOf<Int?>()
    /**
     * Replaced as a whole by getLocationList's response, which may be null, after which the
     * adapter is rebuilt around the new list.
     */
    private var locationList: MutableList<LocationsItem>? = mutableListOf()
    /**
     * Full employee records, used to map a spinner name back to an id; employees holds only their
     * names, rebuilt in the same order.
     */
    private val empList = mutableListOf<TribeEmployeesItem>()
    private val employees = mutableListOf<KeyPairBoolData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateScheduledTripBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun init() {
        setEmployeeAdapter()
        setLocationAdapter()
        getEmployeeList()
        getLocationList()
        // Each edit forwards the whole query to the adapter's filter; a null Editable passes null.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                locationAdapter.filter.filter(s?.toString())
            }
        });
    }

    override fun onClick(view: View?) {

    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker()
        }
        binding.btnDone.setOnClickListener {
            // All three checks run even after one fails, so several toasts can appear for one tap.
            if (checkValidation()) {
                postData()
            }
        }
    }

    private fun postData() {
        val request = CreateTripRequest(
            selectedLocations,
            selectedDate,
            selectedEmpId?.toString()
        )
        // The !! operators throw if no Retrofit instance or observable is returned.
        val observable = MyRetrofit.getRetrofit(context)!!.createTrips(request)
        showProgress()
        observable!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.showAlertWithFinish(
                    context!!,
                    null, it?.message
                )
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    private fun checkValidation(): Boolean {
        var valid = true
        if (selectedDate == null) {
            showToast(getString(R.string.please_select_date))
            valid = false
        }
        if (selectedEmpId == null) {
            showToast(getString(R.string.please_select_employee))
            valid = false
        }
        if (selectedLocations.isEmpty()) {
            showToast(getString(R.string.please_select_locations))
            valid = false
        }
        // True only when a date, an employee and at least one location are all set.
        return valid
    }

    private fun setEmployeeAdapter() {
        binding.spEmployee2.setSearchEnabled(true)
        binding.spEmployee2.setSearchHint(getString(R.string.please_select_employee))
        binding.spEmployee2.setEmptyTitle(getString(R.string.data_not_found))

        // The spinner gets the employees list object that getEmployeeList later clears and refills
        // in place.
        binding.spEmployee2.setItems(employees, object : SingleSpinnerListener {
            override fun onItemsSelected(item: KeyPairBoolData) {
                // The spinner reports only the picked name, so the id is found by a case-sensitive
                // name match against empList; with two employees of the same name the first in
                // empList wins.
                val selectedEmp = empList.firstOrNull {
                    it.eMPLOYEENAME?.equals(item.name, false) == true
                }
                selectedEmpId = selectedEmp?.eMPLOYEEID
                hideSpinnerDropDown(binding.spEmployee2)
            }

            override fun onClear() {
                CommonUtils.showToast(context, getString(R.string.clear), Toast.LENGTH_SHORT)
                selectedEmpId = null
                hideSpinnerDropDown(binding.spEmployee2)
            }
        })
    }

    // Closes the spinner popup by calling the hidden onDetachedFromWindow through reflection
    fun hideSpinnerDropDown(spinner: AppCompatSpinner?) {
        // A failed lookup or call is only printed.
        try {
            val method: Method =
                Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs from init with the initial empty list and again after locations load, so each call
     * makes a new adapter whose click handler reads the current locationList by position.
     */
    private fun setLocationAdapter() {
        locationAdapter = LocationAdapter(context!!, locationList, object : OnItemClick {
            override fun onClick(view: View?, pos: Int) {
                val locationId = locationList?.get(pos)?.id
                if (selectedLocations.contains(locationId))
                    selectedLocations.remove(locationId)
                else selectedLocations.add(locationId)
            }
        })
        binding.rvEmployee.apply {
            adapter = locationAdapter
            val itemDecorator = DividerItemDecorator(
                AppCompatResources.getDrawable(
                    this@CreateScheduledTripActivity.context!!,
                    R.drawable.recycler_divider
                )
            )
            // Keeps repeated calls from stacking a second divider on the same RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(itemDecorator)
        }
    }

    private fun showDatePicker() {
        // Ignores taps while a picker built here is still showing.
        if (datePicker?.isVisible == true) return
        // Reopening starts on the date already in the field, parsed back from dd-MM-yyyy; with an
        // empty field it starts on today in UTC.
        val dateInMillis = if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(
                binding.tiDate.editText?.text.toString(), "dd-MM-yyyy"
            )
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }
        val builder: CalendarConstraints.Builder = CalendarConstraints.Builder().setValidator(
            DateValidatorPointForward.now()
        )
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(context?.getString(R.string.select_date)).setSelection(dateInMillis)
            .setCalendarConstraints(builder.build())
            .build()
        // Cancel clears both the field and selectedDate, so it also undoes an earlier choice and
        // validation fails again.
        datePicker?.addOnNegativeButtonClickListener {
            binding.tiDate.editText?.setText(null)
            selectedDate = null
        }
        datePicker?.addOnPositiveButtonClickListener {
            // The picker's millisecond selection is formatted twice: once for display and once
            // into the request format.
            val selectedDate: Long = it
            binding.tiDate.editText?.setText(
                CommonUtils.getFormattedDateFromTimestamp(
                    selectedDate, "dd-MM-yyyy"
                )
            )
            this.selectedDate = CommonUtils.getFormattedDateFromTimestamp(selectedDate, "yyyy-MM-dd")
        }
        // The fragment manager comes from casting context to AppCompatActivity, and the class name
        // is used as the fragment tag.
        datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
    }

    private fun getEmployeeList() {
        val request = AllEmployeesRequest(null, null, true, 1)
        val observable = MyRetrofit.getRetrofit(context)?.getEmployeeList(1, request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    hideProgress()
                    // Both lists are cleared before refilling so a repeated load does not
                    // duplicate entries; a response with no employees leaves them empty.
                    empList.clear()
                    it?.data?.employees?.also { empList.addAll(it) }
                    employees.clear()
                    for (emp in empList) {
                        employees.add(KeyPairBoolData(emp.eMPLOYEENAME, false))
                    }
                },
                {
                    handleError(it)
                }
            ).addTo(compositeDisposable)
    }

    private fun getLocationList() {
        MyRetrofit.getRetrofit(context)?.getLocations(1)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null list still rebuilds the adapter, and checkPlaceHolder then decides
                    // from the adapter's item count.
                    locationList = it?.data?.locations
                    setLocationAdapter()
                    checkPlaceHolder()
                },
                {
                    // On failure the placeholder is shown when the adapter still has no rows,
                    // before the error is handled.
                    checkPlaceHolder()
                    handleError(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Reads the adapter field, so setLocationAdapter must have run first, as init guarantees.
     */
    private fun checkPlaceHolder() {
        if (locationAdapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }
}
