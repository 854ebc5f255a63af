/*
 * Screen for requesting compensatory off on a chosen date with a reason. Tapping the date field
 * opens a MaterialDatePicker, and the picked UTC millisecond value is written back as dd-MM-yyyy
 * text. On Done, checkValidation flags any empty fields. The text date is then converted to
 * yyyy-MM-dd and sent through postCompOff on an IO thread. The response message is shown in an
 * alert on the main thread, errors go to handleError, and the subscription is tied to
 * compositeDisposable.
 */
package com.ixvator.hrms.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityApplyCompOffBinding
import com.ixvator.hrms.pojo.ApplyCompoffRequest
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MyRetrofit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyCompOffActivity : BaseActivity() {

    private lateinit var binding: ActivityApplyCompOffBinding
    private var datePicker: MaterialDatePicker<Long>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setToolBar and setListeners run, because both read
        // its views.
        binding = ActivityApplyCompOffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {}

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker()
        }
        binding.btnDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the Done button is handled here, so other views routed to this listener do nothing.
        if (v?.id == binding.btnDone.id) {
            if (checkValidation()) {
                // Reorders the day-month-year text into year-month-day before it is placed in the
                // request.
                val date = CommonUtils.convertDateString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy",
                    "yyyy-MM-dd"
                )

                val reason = binding.etReason.editText?.text.toString()
                postCompoffRequest(ApplyCompoffRequest(date, reason))
            }
        }
    }

    private fun showDatePicker() {

        // Returns early if a picker is already showing, so fast repeated taps do not stack
        // dialogs.
        if (datePicker?.isVisible == true) {
            return
        }

        // Reopening the picker preselects the date already entered, parsed as UTC millis. An empty
        // field falls back to today in UTC, which matches the UTC-based selection the picker uses.
        val sel = if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(
                binding.tiDate.editText?.text.toString(),
                "dd-MM-yyyy"
            )
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }
        datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_date_required_astrik))
                .setSelection(sel)
                .build()
        // The selection arrives as milliseconds and is formatted back with the same dd-MM-yyyy
        // pattern that the parsing above and the Done conversion expect.
        datePicker?.addOnPositiveButtonClickListener {
            binding.tiDate.editText?.setText(
                CommonUtils.getFormattedDateFromTimestamp(
                    it,
                    "dd-MM-yyyy"
                )
            )
        }
        datePicker?.show(supportFragmentManager, TAG)
    }

    private fun postCompoffRequest(requestData: ApplyCompoffRequest) {
        CommonUtils.hideKeyBoard(context)
        val applyCompOffObservable: Observable<BaseResponse<Any>>? =
            MyRetrofit.getRetrofit(context)!!.postCompOff(requestData)
        // The progress indicator is hidden on success; on failure, hiding it is left to
        // handleError.
        showProgress()
        // The request runs on the IO scheduler, and results are observed on the main thread so the
        // alert and the progress calls touch the UI safely.
        applyCompOffObservable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                CommonUtils.showAlertWithFinish(
                    context!!,
                    context!!.getString(R.string.request_staus),
                    it?.message
                )
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    private fun checkValidation(): Boolean {
        var valid = true

        // Both fields are checked without an early return, so both error messages can appear at
        // once.
        if (binding.tiDate.editText?.text.isNullOrEmpty()) {
            binding.tiDate.error = getString(R.string.please_select_date)
            valid = false
        }
        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            valid = false
        }
        return valid
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow acts as a back press, and the item is still passed to super.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
