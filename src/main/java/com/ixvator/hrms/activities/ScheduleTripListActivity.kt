/*
 * Shows the scheduled trips, filtered by at most one employee and one date, and opens the screen
 * for creating a trip. onCreate inflates the binding, then init sets up the searchable employee
 * spinner and the trip adapter before starting both network loads. Picking an employee or a date
 * stores selectedEmpId or selectedDate and calls getTripsList again, which replaces the adapter's
 * rows with the server reply. Both requests run on the io scheduler, deliver on the main thread
 * and are added to compositeDisposable.
 */
package com.ixvator.hrms.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.ScheduledTripListAdapter
import com.ixvator.hrms.databinding.ActivityScheduleTripListBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.ScheduledTripsRowsItem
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

class ScheduleTripListActivity : BaseActivity(), RowSelectionListener {

    private lateinit var binding: ActivityScheduleTripListBinding
    private lateinit var tripAdapter: ScheduledTripListAdapter
    private val trips: MutableList<ScheduledTripsRowsItem> = mutableListOf()
    /**
     * Null means no date filter; when set it holds yyyy-MM-dd, while the text field shows
     * dd-MM-yyyy.
     */
    private var selectedDate: String? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * An empty string means no employee is chosen, and it is passed to getScheduledList as is.
     */
    private var selectedEmpId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleTripListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        setEmployeeAdapter()
        setTripAdapter()
        // getTripsList calls tripAdapter.addLoading, so setTripAdapter has to run before it.
        getTripsList()
        getEmployeeList()
    }

    private fun setTripAdapter() {
        tripAdapter = ScheduledTripListAdapter(context!!, trips, this, 0)
        binding.rvTrips.adapter = tripAdapter
        binding.rvTrips.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.recycler_divider
                )
            )
        )
    }

    /**setup employee data
     *
     */
    private val empList = mutableListOf<TribeEmployeesItem>()

    /**
     * Spinner items, one entry per employee name, rebuilt from empList by getEmployeeList; the
     * spinner receives this list while it is still empty.
     */
    private val employees: MutableList<KeyPairBoolData> = mutableListOf()
    private fun setEmployeeAdapter() {
        binding.spEmployee2.setSearchEnabled(true)
        binding.spEmployee2.setSearchHint(getString(R.string.please_select_employee))
        binding.spEmployee2.setEmptyTitle(getString(R.string.data_not_found))

        binding.spEmployee2.setItems(employees, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                var selectedEmp: TribeEmployeesItem? = null
                // Maps the chosen entry back to an employee by name, so with duplicate names the
                // first match wins, and no match gives an empty id, which reloads the list without
                // an employee filter.
                selectedEmp = empList.firstOrNull {
                    var result = false
                    if (it.eMPLOYEENAME?.equals(selectedItem.name) == true) {
                        result = true
                    }
                    result
                }

                selectedEmpId = selectedEmp?.eMPLOYEEID?.toString() ?: ""
                getTripsList()

                hideSpinnerDropDown(binding.spEmployee2)
            }

            override fun onClear() {
                // Only shows a toast; selectedEmpId keeps its last value and the trip list is not
                // reloaded.
                CommonUtils.showToast(context, getString(R.string.clear), Toast.LENGTH_SHORT)

                hideSpinnerDropDown(binding.spEmployee2)
            }

        })
    }

    private fun getEmployeeList() {
        val model = AllEmployeesRequest(null, null, true, 1)

        val observable = MyRetrofit.getRetrofit(context)?.getEmployeeList(0, model)

        showProgress()

        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()

                // Both lists are cleared before refilling so a repeated load does not duplicate
                // entries; a null employee list leaves them empty.
                empList.clear()
                it?.data?.employees?.let { list -> empList.addAll(list) }

                employees.clear()

                // Each entry starts unselected and carries only the name, which is why
                // onItemsSelected matches by name.
                empList.forEach { employee ->
                    employees.add(KeyPairBoolData(employee.eMPLOYEENAME, false))
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    @SuppressLint("PrivateApi")
    fun hideSpinnerDropDown(spinner: AppCompatSpinner) {
        try {
            // Calls Spinner's non-public onDetachedFromWindow through reflection to close the open
            // dropdown; any exception, such as the method not being found, is printed and ignored.
            val method: Method =
                Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts as back, and the event still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker()
        }

        binding.btnAdd.setOnClickListener {
            goToCreateTrip()
        }
    }

    private fun goToCreateTrip() {
        val intent = Intent(this.context, CreateScheduledTripActivity::class.java)
        // With SINGLE_TOP and CLEAR_TOP, an instance of CreateScheduledTripActivity already in the
        // task has the activities above it cleared, and it is then reused instead of a new one
        // being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**to show calendar and pick date
     *
     */
    private fun showDatePicker() {
        // Stops a second tap from opening another picker while one is showing.
        if (datePicker?.isVisible == true) {
            return
        }

        // Preselects the date already in the field, parsed as dd-MM-yyyy into UTC millis; an empty
        // field falls back to today in UTC.
        val currentDate = if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(
                binding.tiDate.editText?.text.toString(),
                "dd-MM-yyyy"
            )
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        val builder = MaterialDatePicker.Builder.datePicker()

        datePicker =
            builder.setTitleText(context?.getString(R.string.select_date)).setSelection(currentDate)
                .build()
        // The negative button clears the date filter and reloads trips for all dates.
        datePicker?.addOnNegativeButtonClickListener {
            binding.tiDate.editText?.setText(null)
            this.selectedDate = null

            getTripsList()
        }
        datePicker?.addOnPositiveButtonClickListener {
            binding.tiDate.editText?.setText(
                CommonUtils.getFormattedDateFromTimestamp(
                    it, "dd-MM-yyyy"
                )
            )
            // The same picked timestamp is formatted twice, once for display and once in the form
            // the request uses.
            this.selectedDate = CommonUtils.getFormattedDateFromTimestamp(
                it, "yyyy-MM-dd"
            )

            getTripsList()
        }
        // Assumes context is an AppCompatActivity, since the picker needs its
        // supportFragmentManager.
        datePicker?.show((context as AppCompatActivity).supportFragmentManager, this.javaClass.simpleName)
    }

    private fun getTripsList() {
        val observable = MyRetrofit.getRetrofit(context)?.getScheduledList(selectedEmpId, selectedDate)

        // A loading row shows until either branch below removes it.
        tripAdapter.addLoading()

        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                tripAdapter.removeLoading()
                // Clearing before adding replaces the rows, so changing a filter does not stack
                // results.
                tripAdapter.clear()
                tripAdapter.addItems(it?.data?.rows)
                checkPlaceHolder()
            }, {
                tripAdapter.removeLoading()
                // On error the earlier rows stay, and the placeholder is set from them.
                checkPlaceHolder()
                handleError(it)
            }).addTo(compositeDisposable)
    }

    private fun checkPlaceHolder() {
        // Checked after removeLoading, so the loading row is not counted as a trip.
        if (tripAdapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Taps routed here, and row selections below, are ignored on this screen.
     */
    override fun onClick(v: View) {
    }

    override fun onRowSelected(pos: Int, status: Int, requestType: String?, leave_id: Int) {
    }
}
