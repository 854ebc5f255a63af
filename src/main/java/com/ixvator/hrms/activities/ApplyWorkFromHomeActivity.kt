/*
 * Lets the user pick a date range and enter a reason, then posts a work-from-home request to the
 * server. The date field's text holds the chosen range as "dd/MM/yyyy - dd/MM/yyyy". The picker
 * writes that text, and getSelection parses it back for reopening the picker, for validation and
 * for the request. onClick sends taps on the field to openDatePicker, and taps on Done through
 * checkValidation to postWfhRequest. The request's Rx subscription is added to
 * compositeDisposable.
 */
package com.ixvator.hrms.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityApplyWorkFromHomeBinding
import com.ixvator.hrms.pojo.ApplyWfhRequestPojo
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ApplyWorkFromHomeActivity : BaseActivity(),
    MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {

    private lateinit var binding: ActivityApplyWorkFromHomeBinding
    /**
     * A new picker is built on every open, and the previous one is dismissed first.
     */
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setToolBar and setListeners, which read its views.
        binding = ActivityApplyWorkFromHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun init() {}

    override fun setListeners() {
        // The activity is the listener for both views; onClick tells them apart by view id.
        binding.tiDate.editText?.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when {
            v?.id == binding.tiDate.editText?.id -> {
                openDatePicker(getSelection())
            }
            v?.id == binding.btnDone.id -> {
                if (checkValidation())
                    postWfhRequest()
            }
        }
    }

    private fun postWfhRequest() {
        CommonUtils.hideKeyBoard(context)
        val selection = getSelection()
        // checkValidation has already required a non-empty date field, so getSelection yields a
        // pair here. The server gets yyyy-MM-dd, unlike the dd/MM/yyyy display format.
        val startDate =
            CommonUtils.getFormattedDateFromTimestamp(selection!!.first!!, "yyyy-MM-dd")
        val endDate =
            CommonUtils.getFormattedDateFromTimestamp(selection.second!!, "yyyy-MM-dd")
        val pojo = ApplyWfhRequestPojo()
        // The dates are added only when the pojo's lists are non-null; otherwise the safe call
        // skips them.
        pojo.fromDate?.add(startDate)
        pojo.toDate?.add(endDate)
        pojo.reason = binding.etReason.editText?.text.toString().trim()
        val observable =
            MyRetrofit.getRetrofit(context)!!.postWorkFromHome(pojo)
        showProgress()
        // The call runs on the IO scheduler and the result comes back on the main thread, so views
        // and dialogs can be touched.
        observable!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<Any>? ->
                hideProgress()
                // Shows the server's message under the request status title.
                CommonUtils.showAlertWithFinish(
                    context!!,
                    context!!.getString(R.string.request_staus),
                    response?.message
                )
            }) { t: Throwable ->
                handleError(
                    t
                )
            }.addTo(compositeDisposable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    // The date field holds the range as "dd/MM/yyyy - dd/MM/yyyy"
    private fun getSelection(): Pair<Long, Long>? {
        var dates: Pair<Long, Long>? = null
        if (binding.tiDate.editText!!.text.trim().isNotEmpty()) {
            // Splitting on "-" relies on the day/month/year parts having none. The two halves keep
            // their surrounding spaces when passed to the parser.
            val time = binding.tiDate.editText!!.text.trim().split("-")
            dates = Pair.create(
                CommonUtils.getDateTimeMillisFromString(time[0], "dd/MM/yyyy"),
                CommonUtils.getDateTimeMillisFromString(time[1], "dd/MM/yyyy")
            )
        }
        // Null when the field is empty, which checkValidation reads as no range chosen.
        return dates
    }

    private fun openDatePicker(dates: Pair<Long, Long>?) {
        dateRangePicker?.dismiss()
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(dates)
            .build()
        if (!dateRangePicker?.isVisible!!)
            dateRangePicker?.show(supportFragmentManager, TAG)
        // A confirmed range comes back through onPositiveButtonClick.
        dateRangePicker?.addOnPositiveButtonClickListener(this)
    }

    override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
        val startDate =
            CommonUtils.getFormattedDateFromTimestamp(selection!!.first!!, "dd/MM/yyyy")
        val endDate =
            CommonUtils.getFormattedDateFromTimestamp(selection.second!!, "dd/MM/yyyy")
        // Writes the range in the exact format getSelection parses.
        binding.tiDate.editText?.setText(String.format(Locale.getDefault(), "%s - %s", startDate, endDate))
    }

    private fun checkValidation(): Boolean {
        var valid = true
        if (getSelection() == null) {
            binding.tiDate.error = getString(R.string.please_select_date)
            valid = false
        }
        if (binding.etReason.editText?.text?.trim()?.isEmpty() == true) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            // The date error was already set above, so both errors can show together.
            return false
        }
        return valid
    }
}
