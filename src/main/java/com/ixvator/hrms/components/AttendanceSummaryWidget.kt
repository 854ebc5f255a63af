/*
 * A compound view that shows an attendance card and a leave card, each swapped for a shimmer
 * placeholder while its data loads. The host calls setLifecycleOwner to bind a SummaryViewModel's
 * LiveData to the card texts and click handlers. It then calls init to request each summary once.
 * setDisabled can hide one card beforehand, which also marks that request as done. An error goes
 * to the host's EventListener and hides the widget, and onDetach removes the observers registered
 * against the stored owner.
 */
package com.ixvator.hrms.components

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.myteam.MyTeamNewCalendarActivity
import com.ixvator.hrms.databinding.SummaryWidgetLayoutBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.viewmodels.SummaryViewModel
import java.util.HashMap

class AttendanceSummaryWidget :LinearLayout
{

    private lateinit var  binding: SummaryWidgetLayoutBinding
    private var lifecycleOwner: LifecycleOwner? = null
    private var errorListner: EventListener? = null

    // Created on first read from the ViewModelStoreOwner found in this view's tree, so the view
    // must already sit under such an owner by then or the !! throws.
    val viewModel by lazy {
        ViewModelProvider(
            this.findViewTreeViewModelStoreOwner()!!,
            ViewModelFactory(
                MyRetrofit.getRetrofit(mContext),
                mContext.applicationContext as ZMApplication
            )
        )[SummaryViewModel::class.java]
    }

    // Set once a summary has been requested or its card disabled; init skips any fetch whose flag
    // is already true.
    var isInitAttendance = false
    var isInitLeave = false


    constructor(mContext: Context) : super(mContext)
    {
        this.mContext = mContext
        initControl(mContext,null)
    }

    constructor(
           mContext: Context,
           attributeSet: AttributeSet?,
       ) : super(mContext, attributeSet)
    {
        this.mContext = mContext
        initControl(mContext,attributeSet)
    }

    constructor(
           mContext: Context,
           attributeSet: AttributeSet?,
           defStyle: Int
       ) : super(mContext, attributeSet, defStyle)
    {
        this.mContext = mContext
        initControl(mContext,attributeSet)
    }

    private fun initControl(mContext: Context, attributeSet: AttributeSet?)
    {
        val inflater = LayoutInflater.from(mContext)
         binding = SummaryWidgetLayoutBinding.inflate(inflater,this,false)

        addView(binding.root);
        onFinishInflate()

    }

    private val typeName= HashMap<String,String>().apply {
        put("present","Present")
        put("holiday","Holiday")
        put("weekend","Weekoff")
        put("absent","Absent")
    }
    val mContext: Context


    // Registers every observer against the given owner and keeps the owner so onDetach can remove
    // them; each call creates new lambdas, so calling it twice adds a second set of observers.
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener)
    {

        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner
        viewModel.isLoadingAttendance.observe(lifecycleOwner) {
            if (it) showProgressAttendance()
            else hideProgressAttendance()
        }
        viewModel.isLoadingLeave.observe(lifecycleOwner) {
            if (it) showProgressLeave()
            else hideProgressLeave()
        }

        viewModel.error.observe(lifecycleOwner)
        {
            // Only a non-null error reaches the listener, and then the whole inflated layout is
            // hidden, not only the failing card.
            it?.let {
                errorListner.onError(it)
                binding.root.visibility = GONE
            }
        }


        viewModel.attendanceData.observe(lifecycleOwner) {
            // With no data, both lines fall back to the N/A string instead of showing zero.
            if (it == null) {
                binding.attedanceSummary.tvCountMain.text = binding.root.context.getString(R.string.n_a)
                binding.attedanceSummary.tvCount2.text =
                    "${mContext.getString(R.string.absent)}: ${binding.root.context.getString(R.string.n_a)}"
                return@observe
            }
            // Missing fields count as 0.0, so a partial response shows a formatted zero rather
            // than N/A.
            val absent = it!!.absent ?: 0.0
            val penalty = it!!.penalty ?: 0.0
            val present: Double = it!!.present ?: 0.0
            binding.attedanceSummary.tvCountMain.text = Constants.formatter.format(present)
            val buffer = StringBuilder().apply {
                append("${mContext.getString(R.string.absent)}: ${Constants.formatter.format(absent)}")
                // The penalty is appended only when above zero: absent 2.0 with penalty 0.0 gives
                // only the absent text, while penalty 0.5 adds a second part after two spaces.
                if (penalty > 0)
                    append("  ${mContext.getString(R.string.penalty)}: ${Constants.formatter.format(penalty)}")
            }
            binding.attedanceSummary.tvCount2.text = buffer.toString()
        }
        viewModel.leaveData.observe(lifecycleOwner) {
            // A null count shows N/A after the leaves-taken label; otherwise Constants.formatter
            // formats the value.
            binding.attedanceSummary.tvLeaveCount2.text = "${mContext.getString(R.string.leaves_taken)}: ${it?.let {  Constants.formatter.format(it) } ?: kotlin.run { binding.root.context.getString(R.string.n_a) }}"
        }
        viewModel.totalLeaveCount.observe(lifecycleOwner) {
            binding.attedanceSummary.tvLeaveCountMain.text = it?.let { Constants.formatter.format(it) } ?: kotlin.run { binding.root.context.getString(R.string.n_a) }
        }
        // Both cards open the same calendar screen for the employee id stored in preferences,
        // differing only in the type extra: 1 for attendance, 0 for leave.
        binding.attedanceSummary.crdAttendence.setOnClickListener {
            val intent = Intent(context, MyTeamNewCalendarActivity::class.java)
            intent.putExtra(
                "user_emp_id",
                MySharedPrefrences.getIntegerKey(mContext, "user_emp_id")
            )
            intent.putExtra("type", 1)
            context?.startActivity(intent)
        }

        binding.attedanceSummary.crdLeave.setOnClickListener {
            val intent = Intent(context, MyTeamNewCalendarActivity::class.java)
            intent.putExtra(
                "user_emp_id",
                MySharedPrefrences.getIntegerKey(mContext, "user_emp_id")
            )
            intent.putExtra("type", 0)
            context?.startActivity(intent)
        }
    }

// Takes the first character of each space-separated word, keeps at most two and upper-cases them:
// "human resources team" gives HRT, cut to HR. Empty pieces from repeated spaces are skipped, and
// an empty input returns an empty string.
fun getShortString(str :String):String
{
    var buffer = StringBuilder()
    for (word in str.split(" "))
    {
        if(word.length >0 )
            buffer.append(word[0])
    }
    return buffer.toString().take(2).uppercase()
}



    private fun showProgressLeave()
    {
        binding.attedanceSummary.crdShimmerLeave.visibility = VISIBLE
        binding.attedanceSummary.crdLeave.visibility = GONE
    }

    private fun hideProgressLeave()
    {
        binding.attedanceSummary.crdShimmerLeave.visibility = GONE
        binding.attedanceSummary.crdLeave.visibility = VISIBLE
    }

    private fun showProgressAttendance()
    {
        binding.attedanceSummary.crdShimmerAttendence.visibility = VISIBLE
        binding.attedanceSummary.crdAttendence.visibility = GONE
    }

    private fun hideProgressAttendance()
    {
        binding.attedanceSummary.crdShimmerAttendence.visibility = GONE
        binding.attedanceSummary.crdAttendence.visibility = VISIBLE
    }

    // Includes isLoading, which is never observed here; if setLifecycleOwner was never called, no
    // observers are removed, but handler messages whose token is this widget are still dropped.
    fun onDetach()
    {
        lifecycleOwner?.let {
            viewModel.isLoading.removeObservers(it)
            viewModel.isLoadingAttendance.removeObservers(it)
            viewModel.isLoadingLeave.removeObservers(it)
            viewModel.error.removeObservers(it)
            viewModel.attendanceData.removeObservers(it)
            viewModel.leaveData.removeObservers(it)
            viewModel.totalLeaveCount.removeObservers(it)
        }
        binding.root.handler?.removeCallbacksAndMessages(this)
    }

    // Requests each summary at most once per widget; a repeat call, or a call after setDisabled
    // for that card, starts no fetch.
    fun init()
    {
        if(!isInitAttendance) {
            isInitAttendance = true
            viewModel.getAttendanceSummaryData()
        }

        if(!isInitLeave) {
            isInitLeave = true
            viewModel.getLeaveSummaryData()
        }
    }

    // type 0 hides the attendance part, type 1 the leave part; the widget hides once both are gone
    fun setDisabled(type: Int)
    {
        // Type 0 also clears the leaves-taken line and marks attendance as requested, so init will
        // not fetch it.
        if(type == 0)
        {
            isInitAttendance = true
            binding.attedanceSummary.llAttendance.visibility = GONE
            binding.attedanceSummary.tvLeaveCount2.text = ""
            // The leave block gets the freed width because its end constraint is cleared and the
            // guideline moves to 0 percent.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.attedanceSummary.clRootView)
            constraintSet.clear(binding.attedanceSummary.llLeave.id, ConstraintSet.END)
            constraintSet.setGuidelinePercent(R.id.guideline, 0f)
            constraintSet.applyTo(binding.attedanceSummary.clRootView)
        }
        if(type == 1)
        {
            isInitLeave = true
            binding.attedanceSummary.llLeave.visibility = GONE
        }

        // The widget collapses only when both blocks are gone; it is then hidden and given the
        // negative top margin from the _minus1sdp dimension.
        if(binding.attedanceSummary.llAttendance.visibility == VISIBLE
            ||binding.attedanceSummary.llLeave.visibility == VISIBLE){
            return
        }
        else
        {
            binding.root.visibility = GONE
            this.visibility = GONE
            CommonUtils.setTopMargin(this,R.dimen._minus1sdp)

        }

    }
}
