/*
 * Collects an on-duty request (a date, an in time, an out time and a reason) and posts it to the
 * server. onCreate inflates the view binding before setting up the toolbar and listeners, and
 * every later method reads its fields through that binding. Taps on the fields open pickers that
 * write formatted text back into them. Done runs onClick, which validates the fields, reformats
 * the date, works out the end date and passes the request to postOndutyRequest, whose call runs on
 * the IO scheduler and reports back on the main thread.
 */
package com.ixvator.hrms.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityApplyOndutyBinding
import com.ixvator.hrms.pojo.ApplyOndutyRequestPojo
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ApplyOndutyActivity : BaseActivity(){
    private lateinit var binding: ActivityApplyOndutyBinding
    /**
     * Kept so a second tap can be ignored while a picker is still showing; a new picker is built
     * on each open.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyOndutyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()

    }

    override fun setToolBar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }



    override fun init(){}

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener { showDatePicker() }
        binding.tiInTime.editText?.setOnClickListener {
            CommonUtils.setTime(
                context!!,
                getString(R.string.in_time),
                binding.tiInTime.editText?.text.toString(), "HH:mm"
            ) {
                // Pads both parts to two digits, so hour 9 and minute 5 become "09:05", matching
                // the "HH:mm" pattern used when reopening the picker and when building the
                // request.
                val time = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
                binding.tiInTime.editText?.setText(time)
            }
        }

        binding.tiOutTime.editText?.setOnClickListener {
            CommonUtils.setTime(
                context!!,
                getString(R.string.out_time),
                binding.tiOutTime.editText?.text.toString(), "HH:mm"
            ) {
                val time = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
                binding.tiOutTime.editText?.setText(time)
            }
        }

        // The activity itself is the listener, so Done is handled in onClick by comparing view
        // ids.
        binding.btnDone.setOnClickListener(this)

    }

    private fun showDatePicker() {
        if (datePicker?.isVisible == true)
            return
        // Reopens on the date already in the field, read back with the same "dd-MM-yyyy" pattern
        // the positive button writes, or on today when the field is empty.
        val selectedDate: Long =
            if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(selectedDate)
            .build()

        datePicker?.apply {
            addOnPositiveButtonClickListener {
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it,
                        "dd-MM-yyyy"
                    )
                )
            }
            // Shown inside apply, after the listener is attached, so a selection is never missed.
            datePicker?.show(supportFragmentManager, TAG)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnDone.id -> {
                if (checkValidation()) {
                    // The field shows "dd-MM-yyyy", while the request uses "yyyy-MM-dd".
                    val date = CommonUtils.convertDateString(
                        binding.tiDate.editText?.text.toString(),
                        "dd-MM-yyyy",
                        "yyyy-MM-dd"
                    )
                    val inTime = binding.tiInTime.editText?.text.toString()
                    val outTime = binding.tiOutTime.editText?.text.toString()
                    // The end date starts as the chosen date. With in time 22:00 and out time
                    // 02:00, the else branch moves it one day later, so the request runs from
                    // "<date> 22:00" to "<date+1> 02:00".
                    var toDate = date

                    // An out time not after the in time falls on the next day
                    if (CommonUtils.checkDateAfter(
                            "$date $inTime",
                            "$date $outTime",
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                        toDate = date

                    else
                        toDate = CommonUtils.getCalculatedDate(
                            date!!,
                            "yyyy-MM-dd",
                            1
                        )
                    var reason = binding.etReason.editText?.text.toString()

                    // Fields are passed in order: the date, the start date-time, the end date-time
                    // and the reason.
                    val requestData = ApplyOndutyRequestPojo(
                        date,
                        "$date $inTime",
                        "$toDate $outTime",
                        reason
                    )
                    postOndutyRequest(requestData)
                }
            }
        }
    }

    private fun postOndutyRequest(requestData: ApplyOndutyRequestPojo) {
        CommonUtils.hideKeyBoard(context)
        // The keyboard is hidden and the progress view is shown before subscribing. Each outcome
        // must then take the progress view down itself.
        val call = MyRetrofit.getRetrofit(context)!!.postOnduty(requestData)
        showProgress()
        call!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // On success, the server's message is shown in an alert whose name says it also
                // finishes the activity. Errors go to handleError instead.
                CommonUtils.showAlertWithFinish(
                    context!!,
                    context!!.getString(R.string.request_staus),
                    response?.message
                )
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }


    /**
     * All four fields are checked without stopping at the first failure, so every empty field
     * shows its own error in one pass. It returns false if any field is empty.
     */
    private fun checkValidation(): Boolean {
        var isValid = true
        if (binding.tiDate.editText?.text.isNullOrEmpty()) {
            binding.tiDate.error = getString(R.string.please_select_date)
            isValid = false
        }
        if (binding.tiInTime.editText?.text.isNullOrEmpty()) {
            binding.tiInTime.error = getString(R.string.please_select_in_time)
            isValid = false
        }
        if (binding.tiOutTime.editText?.text.isNullOrEmpty()) {
            binding.tiOutTime.error = getString(R.string.please_select_out_time)
            isValid = false
        }
        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            isValid = false
        }

        return isValid
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts as Back. The item is still passed on to the
                // superclass afterwards.
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }


}
