/*
 * Collects one or more work-from-home date rows plus a reason and posts them to the server.
 * onCreate inflates the binding, then init builds the dates adapter over the dates list and reads
 * a stored flag that can hide the add button. Clicks are dispatched in onClick: add appends a row,
 * cancel goes back, and submit runs checkValidation before postWfhRequest. postWfhRequest
 * reformats each row's dates, sends the request through Retrofit on the io scheduler and shows the
 * reply on the main thread, tying the subscription to compositeDisposable.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.pojo.ApplyWfhRequestPojo
import com.ixvator.base.pojo.apply.WfhHalfdayResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.WorkFromHomeDatesAdapter
import com.ixvator.hrms.databinding.ActivityApplyWorkFromHomeBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyWorkFromHomeActivity : BaseActivity(),
    MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {

    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private lateinit var binding: ActivityApplyWorkFromHomeBinding
    /**
     * Starts with one blank entry so the screen opens with a single row to fill in; it is handed
     * to the adapter in init.
     */
    private val dates: MutableList<WfhHalfdayResponse> =
        mutableListOf(WfhHalfdayResponse())
    private lateinit var adapter: WorkFromHomeDatesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyWorkFromHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // A stored value of 1 is passed to the adapter as its single flag and also hides the add
        // button, so no rows can be added from this screen.
        var isSingle=MySharedPrefrences.getIntegerKey(binding.root.context,"apply_single_od")
        adapter = WorkFromHomeDatesAdapter(binding.root.context, dates, isSingle)
        binding.rvDates.adapter = adapter
        if(isSingle==1){
            binding.btnAdd.visibility=View.GONE
        }
    }

    override fun setListeners() {
        // Only submit goes through ViewUtils with a 1000L interval; cancel and add use plain
        // listeners, and all three end up in onClick.
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.btnAdd.id) {
            adapter.addItem()
        } else if (v.id == binding.btnSubmit.id) {
            if (checkValidation()) {
                postWfhRequest()
            }
        } else if (v.id == binding.btnCancel.id) {
            onBackPressed()
        }
    }

    private fun postWfhRequest() {
        CommonUtils.hideKeyBoard(context)
        val pojo = ApplyWfhRequestPojo()
        // Rows are read back from the adapter's dates, so what the user edited in the list is what
        // gets sent.
        val wfhList = adapter.dates
        for (data in wfhList) {
            val startDate = CommonUtils.convertDateString(
                data.startDate,
                "dd/MM/yyyy",
                "yyyy-MM-dd"
            )
            val endDate = CommonUtils.convertDateString(
                data.endDate,
                "dd/MM/yyyy",
                "yyyy-MM-dd"
            )
            // All three lists are filled in the same loop, so index i of fromDate, toDate and
            // is_half_day describe the same row; a row typed as day/month/year is sent as
            // year-month-day.
            pojo.fromDate?.add(startDate)
            pojo.toDate?.add(endDate)
            pojo.is_half_day?.add(data.isHalfDay)
        }
        pojo.reason = binding.etReason.editText?.text.toString().trim()
        // The request is built before the progress indicator is shown; the work runs on the io
        // scheduler and the result is delivered on the main thread.
        val mObservable = MyRetrofit.getRetrofit(context)!!.postWorkFromHome(pojo)
        showProgress()
        mObservable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // On success the server's message is shown under the request status title, while
                // any error goes to handleError.
                CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), response?.message)
            }) { t -> handleError(t) }
            .addTo(compositeDisposable)
    }

    override fun setToolBar() {}

    // being used to handle up button click.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button is handled like back, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    private fun getSelection(): Pair<Long, Long>? {
        val selection = ""
        if (!selection.isNullOrEmpty()) {
            val dates = selection.split("-")
            return Pair.create(
                CommonUtils.getDateTimeMillisFromString(
                    dates[0],
                    "dd/MM/yyyy"
                ),
                CommonUtils.getDateTimeMillisFromString(
                    dates[1],
                    "dd/MM/yyyy"
                )
            )
        }
        return null
    }

    private fun openDatePicker(selection: Pair<Long, Long>?) {
        // Any picker held from an earlier call is dismissed before a new one replaces it in the
        // field.
        if (dateRangePicker != null) dateRangePicker?.dismiss()

        dateRangePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(getString(R.string.select_date_required_astrik))
                .setSelection(selection)
                .build()

        if (!dateRangePicker?.isVisible!!) {
            dateRangePicker?.show(supportFragmentManager, TAG)
        }

        // The activity itself receives the chosen range in onPositiveButtonClick.
        dateRangePicker?.addOnPositiveButtonClickListener(this)
    }

    override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
        // Get start and end date in long
        val start: Long = selection?.first!!
        // Each end of the range arrives as epoch milliseconds and is formatted with dd/MM/yyyy,
        // the same pattern that postWfhRequest parses.
        val startDate = CommonUtils.getFormattedDateFromTimestamp(
            start,
            "dd/MM/yyyy"
        )
        val end: Long = selection.second!!
        val endDate = CommonUtils.getFormattedDateFromTimestamp(
            end,
            "dd/MM/yyyy"
        )
    }

    private fun checkValidation(): Boolean {
        // The reason check still runs when the adapter reports a problem, so the reason error is
        // set in the same pass.
        var isValid = adapter.checkValidation()
        if (binding.etReason.editText?.text.toString().trim().isEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            isValid = false
        }
        return isValid
    }
}
