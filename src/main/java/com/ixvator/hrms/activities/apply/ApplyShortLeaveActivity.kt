/*
 * Runs the screen for applying for a short leave. On creation it fetches the short-leave
 * configurations from the server, loads them into a dropdown, and collects a date, a timing radio
 * choice and a reason. The shared shortLeaveConfig list backs both the dropdown adapter and its
 * click listener, and shortLeaveId is set either by a click or automatically when only one
 * configuration arrives. Submit runs checkValidation and then postLeaveRequest, which builds an
 * ApplyShortLeaveRequest and posts it. Both network subscriptions are added to
 * compositeDisposable.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.ixvator.base.pojo.ConfigurationItem
import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.HalfDayArrayAdapter
import com.ixvator.hrms.adapters.apply.ShortLeaveArrayAdapter
import com.ixvator.hrms.databinding.ActivityApplyShortLeaveBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.internal.toImmutableList
import java.util.Locale

class ApplyShortLeaveActivity : BaseActivity() {

    /**
     * Inflated in onCreate before init or setListeners runs, since both of them reach views
     * through it.
     */
    private lateinit var binding: ActivityApplyShortLeaveBinding
    private var datePicker: MaterialDatePicker<Long>? = null
    private var leaveTimingArray: MutableList<String> = mutableListOf()
    /**
     * Cleared and refilled in place on each fetch. The adapter gets a copy, but the click listener
     * reads this list by position.
     */
    private var shortLeaveConfig: MutableList<ConfigurationItem>? = mutableListOf()

    private var leaveTimeAdapter: HalfDayArrayAdapter? = null
    private var shortLeaveAdapter: ShortLeaveArrayAdapter? = null
    private var shortLeaveListner: AdapterView.OnItemClickListener? = null
    /**
     * Stays null until a type is clicked or auto-selected; checkValidation rejects a null value.
     */
    private var shortLeaveId: Int? = null
    /**
     * Derived at submit time from the checked radio button, not kept in sync with the radio group.
     */
    private var leaveTime: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyShortLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // The fetch starts here, so the dropdown stays empty until the response arrives and
        // setAdapter runs.
        init()
        setListeners()
    }

    override fun init() {
        getShortLeaveType()
    }

    private fun setAdapter() {
        if (shortLeaveConfig == null) {
            shortLeaveConfig = mutableListOf()
        }
        if (shortLeaveListner == null) {
            // Created only once and reused when setAdapter runs again after a later fetch.
            shortLeaveListner = AdapterView.OnItemClickListener { parent, view, position, id ->
                val item = if (position >= 0) shortLeaveConfig?.get(position) else null
                shortLeaveId = item?.SHLID
                // The org_id check picks which string resource formats NUMBEROFHOURS. If context
                // is null, the text becomes empty.
                binding.spLeaveType.setText(String.format(Locale.getDefault(), context?.getString(if (MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")==2187) R.string.short_leave_for_min else R.string.short_leave_for, shortLeaveConfig?.get(position)?.NUMBEROFHOURS) ?: ""))
            }
        }


        // The adapter receives an immutable snapshot, or an empty list when the config is null.
        shortLeaveAdapter = ShortLeaveArrayAdapter(context!!, android.R.layout.simple_list_item_1, 0,
            shortLeaveConfig?.toImmutableList() ?: listOf())
        binding.spLeaveType.setAdapter(shortLeaveAdapter)
        binding.spLeaveType.onItemClickListener = shortLeaveListner

        // With exactly one configuration, it is shown and selected without any tap. Otherwise the
        // text is cleared so the user must choose.
        if(shortLeaveConfig?.size==1) {
            var leaveTypeText = "";
            // This organisation gets the duration text in minutes
            if(MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")==2187){
                leaveTypeText+=(String.format(Locale.getDefault(), context!!.getString(R.string.short_leave_for_min, shortLeaveConfig?.get(0)?.NUMBEROFHOURS)))
            }else{
                leaveTypeText=(String.format(Locale.getDefault(), context!!.getString(R.string.short_leave_for, shortLeaveConfig?.get(0)?.NUMBEROFHOURS)))
            }
            binding.spLeaveType.setText(leaveTypeText)
            shortLeaveId = shortLeaveConfig?.get(0)?.SHLID
        } else {
            binding.spLeaveType.setText(null)
        }
    }

    private fun getShortLeaveType() {
        val configObservable = MyRetrofit.getRetrofit(context)!!.shortLeaveConfig
        showProgress()
        configObservable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                shortLeaveConfig?.clear()
                // If the response has no configuration, the list stays empty and setAdapter shows
                // an empty dropdown with cleared text.
                it?.data?.configuration?.let { it1 -> shortLeaveConfig?.addAll(it1) }
                setAdapter()
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    override fun setListeners() {
        binding.etDate.setOnClickListener(this)
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        binding.btnCancel.setOnClickListener(this)
        binding.etDate.setOnClickListener(this)
    }

    override fun setToolBar() {
    }

    private fun showDatePicker() {
        // Builds a new picker only when none is showing, so repeated taps on the date field don't
        // stack dialogs.
        if ( datePicker == null || !datePicker!!.isVisible) {
            val mDefaultDate: Long
            // Preselects the date already entered, parsed from dd-MM-yyyy as UTC millis, or today
            // in UTC, matching the picker's UTC-millisecond selection.
            if (binding.etDate.text.toString().isNotEmpty())
                mDefaultDate = CommonUtils.getUTCDateTimeMillisFromString(binding.etDate.text.toString(), "dd-MM-yyyy")
            else mDefaultDate = MaterialDatePicker.todayInUtcMilliseconds()
            this.datePicker =
                MaterialDatePicker.Builder.datePicker().setTitleText(getString(R.string.select_date_required_astrik))
                    .setSelection(mDefaultDate).build()
            // Writes the chosen date back as dd-MM-yyyy, the same pattern that is parsed when
            // reopening and when submitting.
            this.datePicker?.addOnPositiveButtonClickListener {
                binding.etDate.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it as Long,
                        "dd-MM-yyyy"
                    )
                )
            }
            this.datePicker?.show(supportFragmentManager, TAG)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.etDate.id -> showDatePicker()
            // The post happens only when every field passes validation.
            binding.btnSubmit.id -> if (checkValidation()) postLeaveRequest()
            binding.btnCancel.id -> onBackPressed()
        }
    }

    private fun postLeaveRequest() {
        CommonUtils.hideKeyBoard(context)
        // Converts the displayed dd-MM-yyyy text into yyyy-MM-dd for the request.
        var leaveDate = CommonUtils.convertDateString(binding.etDate.text.toString(),"dd-MM-yyyy","yyyy-MM-dd")
        val leaveReason = binding.etReason.editText?.text.toString()
        // Takes the checked button's index in the group and adds one. The second button gives 1 +
        // 1 = 2. With nothing checked, the id is -1, the lookup returns null, indexOfChild gives
        // -1, and leaveTime becomes 0.
        leaveTime = binding.rgShortLeaveType.indexOfChild(binding.rgShortLeaveType.findViewById<RadioButton>(binding.rgShortLeaveType.checkedRadioButtonId))
        leaveTime = leaveTime?.plus(1)

        val data = ApplyShortLeaveRequest(
            leaveDate, shortLeaveId, leaveTime, leaveReason
        )

        CommonUtils.Log("LEAVEAPPLIED", Gson().toJson(data))
        val leaveObservable = MyRetrofit.getRetrofit(context)!!.postShortLeave(data)
        showProgress()
        leaveObservable!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                // On success, shows the server's message under the request_status title.
                CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), it?.message)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Checks all three fields without stopping early, so every error shows at once.
     */
    private fun checkValidation(): Boolean {
        var isValid = true

        if (binding.etDate.text.isNullOrEmpty()) {
            // The date field gets a tinted error icon with bounds set to its intrinsic size; the
            // other two errors get only a message.
            val drawable = AppCompatResources.getDrawable(context!!, R.drawable.mtrl_ic_error)
            DrawableCompat.setTint(drawable!!, ContextCompat.getColor(context!!, R.color.design_error))
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.etDate.setError(getString(R.string.please_select_date), drawable)
            isValid = false
        }

        if (shortLeaveId == null){
            binding.tiLeaveType.setError(getString(R.string.please_select_leave_type))
            isValid = false;
        }



        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.setError(getString(R.string.please_enter_reason))
            isValid = false
        }

        return isValid
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts like back, and the event is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
