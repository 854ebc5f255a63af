/*
 * Lets a user schedule a trip for an employee by choosing a date, an employee, an expected start
 * time, a destination and, for some organisations, remarks, and then posts it to the server. On
 * creation, init reads the org id, sets up the employee spinner and location adapter, and starts
 * loading employees. The spinner's item list is filled when that load returns, with the current
 * user always placed first. Submit runs checkValidation and, only if it passes, builds a
 * CreateTripRequest from the picked date, employee id, time, location text and remarks. postData
 * sends that request and shows the server's message on success.
 */
package com.ixvator.hrms.activities.trip

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CommonIdName
import com.ixvator.base.pojo.CreateTripRequest
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.LocationAdapter
import com.ixvator.hrms.databinding.ActivityCreateScheduledTripBinding
import com.ixvator.hrms.databinding.RemarksRequestBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRejectClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Retrofit calls go into the compositeDisposable inherited from BaseActivity, and all results are
 * handled on the main thread.
 */
class CreateScheduledTripActivity : BaseActivity() {
    private var rejectBottomSheet: BottomSheetDialog? = null
    lateinit var binding  : ActivityCreateScheduledTripBinding
    private var datePicker: MaterialDatePicker<Long>? = null
    private var orgId: Int? = null
    /**
     * Held in yyyy-MM-dd form for the request; the date field shows the same day as dd-MM-yyyy.
     */
    private var selectedDate: String? = null
    /**
     * Set by a spinner pick, by onClear (null), or to the current user when the server returns no
     * other employees.
     */
    private var selectedEmpId: Int? = null
    private var locationAdapter: LocationAdapter? = null
    /**
     * Toggled by taps in the location adapter, but the trip request takes its location from the
     * free-text field.
     */
    private val selectedLocations = arrayListOf<Int>()
    private var locationList: List<CommonIdName>? = arrayListOf()
    /**
     * Source of truth for employee ids; the spinner only knows names, so a pick is mapped back to
     * an id through this list.
     */
    private val empList = arrayListOf<TribeEmployeesItem>()

    /**
     * This is the same list object handed to the spinner in setEmployeeAdapter, so getEmployeeList
     * clears and refills it in place.
     */
    private val employees = arrayListOf<KeyPairBoolData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateScheduledTripBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        orgId = MySharedPrefrences.getIntegerKey(applicationContext, "org_id")
        // The org ids in Constants.tripOrgId that make remarks required here also decide whether
        // checkValidation rejects empty remarks.
        binding.etRemarks.setRequired(Constants.tripOrgId.contains(orgId))
        setEmployeeAdapter()
        setLocationAdapter()
        getEmployeeList()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves the toolbar showing only the up arrow.
        title = null
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (supportActionBar != null) supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker()
        }

        binding.btnSubmit.setOnClickListener {
            if(checkValidation()) {
                // The location goes in as a one-element list holding the typed destination, and
                // empty remarks or time fall back to "".
                postData(CreateTripRequest(
                    selectedDate,
                    binding.etRemarks.editText?.text?.toString() ?: "",
                    selectedEmpId?.toString(), mutableListOf(binding.etToLocation.text?.toString() ?: ""),
                    binding.tiExpectedTimeToStart.editText?.text?.toString() ?: "")

                )
            }
        }

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        binding.tiExpectedTimeToStart.editText?.setOnClickListener {
            // The callback reads the chosen hour and minute from the shared
            // CommonUtils.timePicker; zero-padding turns hour 9 and minute 5 into "09:05".
            CommonUtils.setTime(context!!, getString(R.string.expected_time_to_start), binding.tiExpectedTimeToStart.editText?.text.toString(), "HH:mm")
            {

                binding.tiExpectedTimeToStart.editText?.setText(String.format(Locale.getDefault(), "%02d:%02d", CommonUtils.timePicker.hour, CommonUtils.timePicker.minute))
            }
        }
    }

    private fun showRemarksPopup(listener : OnRejectClick) {
        // A new sheet is built only when none is showing, so repeated taps don't stack dialogs.
        if (rejectBottomSheet == null || !rejectBottomSheet!!.isShowing) {
            rejectBottomSheet = BottomSheetDialog(this, R.style.DialogSlideAnim)
            val binding = RemarksRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(binding.root)

            binding.btnDone.setOnClickListener {
                // Whitespace-only remarks count as empty, so the listener only ever gets remarks
                // with visible text.
                if (binding.etRemarks.editText?.text?.trim()?.isEmpty() == true) {
                    binding.etRemarks.error = getString(R.string.please_enter_remarks)
                } else {
                    listener.onClick(binding.btnDone, binding.etRemarks.editText?.text.toString())
                    rejectBottomSheet?.dismiss()
                }
            }
            binding.btnCancel.setOnClickListener {
                rejectBottomSheet?.dismiss()
            }

            if (!rejectBottomSheet!!.isShowing) {
                rejectBottomSheet?.show()
            }
        }
    }

    private fun postData(requestData: CreateTripRequest) {
        val observable = MyRetrofit.getRetrofit(context)!!.createTrips(requestData)
        showProgress()
        compositeDisposable.add(
            observable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    CommonUtils.showAlertWithFinish(context!!, null, response?.message)
                }, { t ->
                    handleError(t)
                })
        )
    }

    private fun checkValidation(): Boolean {
        // Every check runs, rather than stopping at the first failure, so all missing fields get a
        // toast or error at once.
        var isValidated = true

        if (selectedDate == null) {
            showToast(getString(R.string.please_select_date))
            isValidated = false
        }

        if (selectedEmpId == null) {
            showToast(getString(R.string.please_select_employee))
            isValidated = false
        }

        // Only emptiness is checked; the picker fills the time in HH:mm format.
        if (binding.tiExpectedTimeToStart.editText?.text == null || binding.tiExpectedTimeToStart.editText?.text?.isEmpty() == true) {
            binding.tiExpectedTimeToStart.error = getString(R.string.please_enter_dynamic,getString(R.string.expected_time_to_start))
            isValidated = false
        }

        if (binding.etToLocation.text == null || binding.etToLocation.text.isNullOrEmpty()) {
            binding.tiToLocation.error = getString(R.string.please_enter_dynamic,getString(R.string.location))
            isValidated = false
        }

        // This check comes last, so returning false directly has the same effect as clearing
        // isValidated.
        if (Constants.tripOrgId.contains(orgId)) {
            if (binding.etRemarks.editText?.text?.trim()?.isEmpty() == true) {
                binding.etRemarks.error = getString(R.string.please_enter_remarks)
                return false
            }
        }
        return isValidated
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    private fun setEmployeeAdapter() {
        binding.spEmployee2.setSearchEnabled(true)
        binding.spEmployee2.setSearchHint(getString(R.string.please_select_employee))
        binding.spEmployee2.setEmptyTitle(getString(R.string.data_not_found))
        binding.spEmployee2.setItems(employees, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
               // Matching is by exact, case-sensitive name, and the first match wins, so two
               // employees with the same name always resolve to the earlier id. A name with no
               // match sets selectedEmpId to null, and validation then asks for an employee.
               val item =  empList.find {
                   it.eMPLOYEENAME?.equals(
                       selectedItem.getName(),
                       false
                   ) == true
               }
                selectedEmpId = item?.eMPLOYEEID
                // The dropdown is closed after each pick or clear.
                hideSpinnerDropDown(binding.spEmployee2)
            }

            override fun onClear() {
                CommonUtils.showToast(context, getString(R.string.clear), Toast.LENGTH_SHORT)
                selectedEmpId = null
                hideSpinnerDropDown(binding.spEmployee2)
            }
        })
    }

    // Closes the spinner's open popup by invoking its hidden detach method.
    fun hideSpinnerDropDown(spinner: AppCompatSpinner?) {
        try {
            // Looked up on Spinner itself because the method is declared there, not on
            // AppCompatSpinner; any reflection failure is only printed and the popup stays open.
            val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun setLocationAdapter() {
        // locationList starts empty, so this adapter has no rows until getLocationList replaces
        // the list and builds a new adapter.
        locationAdapter = LocationAdapter(context!!, locationList, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                val id = locationList?.get(pos)?.id
                // Tapping a location adds its id the first time and removes it on the next tap.
                if (selectedLocations.contains(id)) {
                    selectedLocations.remove(id)
                } else {
                    selectedLocations.add(id as Int)
                }

            }
        })

    }

    private fun showDatePicker() {
        // Returns early while a picker is already on screen, so a second tap doesn't open a second
        // dialog.
        if (datePicker != null && datePicker!!.isVisible) return
        // Reopening the picker starts on the date already in the field; otherwise it starts on
        // today, in UTC milliseconds as MaterialDatePicker expects.
        val selectedDateTimestamp = if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(binding.tiDate.editText?.text.toString(), "dd-MM-yyyy")
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        // DateValidatorPointForward.now() allows today and later dates only.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
            .build()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(context?.getString(R.string.select_date))
            .setSelection(selectedDateTimestamp)
            .setCalendarConstraints(constraints)
            .build()

        // Cancel clears both the shown and the stored date, so validation will ask for a date
        // again.
        datePicker?.addOnNegativeButtonClickListener {
            binding.tiDate.editText?.setText(null)
            selectedDate = null
        }

        // The same timestamp is formatted twice: dd-MM-yyyy for display and yyyy-MM-dd for the
        // request.
        datePicker?.addOnPositiveButtonClickListener {
            binding.tiDate.editText?.setText(CommonUtils.getFormattedDateFromTimestamp(it, "dd-MM-yyyy"))
            selectedDate = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
        }

        datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
    }

    private fun getEmployeeList() {

        val request = AllEmployeesRequest(null, null, true, 1, "0,1")
        val employeeList = MyRetrofit.getRetrofit(context)?.getEmployeeList(1, request)
        showProgress()
        compositeDisposable.add(employeeList?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                hideProgress()
                // The list is rebuilt from scratch on each response, so a reload doesn't duplicate
                // entries.
                empList.clear()
                val empName =
                    MySharedPrefrences.getStringKey(this@CreateScheduledTripActivity, "emp_name")
                val empid =
                    MySharedPrefrences.getIntegerKey(this@CreateScheduledTripActivity, "user_emp_id")
                // The logged-in user is built from saved preferences and always placed first, so
                // the list is never empty.
                val emp = TribeEmployeesItem(eMPLOYEEID = empid, eMPLOYEENAME = empName)
                empList.add(emp)

                // With no other employees, the spinner is hidden and a plain field shows the
                // user's name. The user is also preselected, so validation passes without a pick.
                if (it?.data?.employees.isNullOrEmpty()){
                    binding.tiEmployee.visibility = View.VISIBLE
                    binding.flEmployee.visibility = View.GONE
                    selectedEmpId = emp.eMPLOYEEID
                    binding.tiEmployee.editText?.setText(emp.eMPLOYEENAME)
                }

                it?.data?.employees.let { it1 ->
                    if (it1 != null) {
                        empList.addAll(it1)
                    }
                }

                employees.clear()

                // Spinner entries are built in empList order with nothing preselected, keeping
                // names aligned with the ids used by the name lookup.
                for (i in empList){
                    val item = KeyPairBoolData(i.eMPLOYEENAME, false)
                    employees.add(item)
                }


            }, { e ->
                handleError(e)
            }))
    }

    private fun getLocationList() {
        compositeDisposable.add(MyRetrofit.getRetrofit(context)?.getLocations(1)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                locationList = it?.data?.locations
                setLocationAdapter()
            }, { e ->
                handleError(e)
            }))
    }
}
