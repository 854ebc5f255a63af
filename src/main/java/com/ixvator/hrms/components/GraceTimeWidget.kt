/*
 * A month-picking card that shows grace-time minutes used, remaining and added, with data loaded
 * through GraceTimeViewModel. Each constructor inflates the layout in its shimmer state.
 * setLifecycleOwner must come next: it reads org_id and, only for orgs in
 * Constants.graceTimeOrgId, wires the picker, observes the ViewModel's loading, error and data
 * streams and requests the current month; other orgs get the card hidden. The picker and init()
 * request data for the first day of a month from getMonthSummaryDetail, and onDetach drops the
 * observers that setLifecycleOwner added.
 */
package com.ixvator.hrms.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.GracetimeWidgetBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.viewmodels.GraceTimeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GraceTimeWidget : LinearLayout {

    val mContext: Context
    private lateinit var binding: GracetimeWidgetBinding
    /**
     * Stays null until setLifecycleOwner runs, so init() and onDetach check a null id if they are
     * called first.
     */
    private var orgId: Int? = null
    private var errorListner: EventListener? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set before the org check, so init() makes its request at most once per widget, even when the
     * first call requested nothing.
     */
    var isInit = false


    /**
     * This constructor inflates the layout too, as the attribute constructors do.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initControl(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initControl(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initControl(context, attrs)
    }

    private fun initControl(context: Context, attrs: AttributeSet?) {
        // Inflated detached and then added as a child, so hiding binding.root leaves this outer
        // LinearLayout in place but empty.
        binding = GracetimeWidgetBinding.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)
        onFinishInflate()
        // The shimmer stays until the ViewModel's isLoading emits false.
        showProgress()
    }

    /**
     * Created on first access, which must happen after the view is attached to a tree with a
     * ViewModelStoreOwner, or the !! throws. Widgets sharing that owner get the same
     * GraceTimeViewModel instance.
     */
    val viewModel: GraceTimeViewModel by lazy {
        var apiInterface: ApiInterface =
            MyRetrofit.getCacheRetrofit(mContext)!!
        val viewModelFactory: ViewModelProvider.Factory =
            ViewModelFactory(apiInterface, mContext.applicationContext as ZMApplication)
        ViewModelProvider(
            this.findViewTreeViewModelStoreOwner()!!,
            viewModelFactory
        ).get(GraceTimeViewModel::class.java)

    }

    private fun setListener() {
        binding.run {
            tiDateGrace.setOnClickListener {
                // The picker month is zero-based, so picking March gives 2 and asks for month 3,
                // whose first day "yyyy-03-01" is shown as "Mar-yyyy".
                CommonUtils.createDatePickerDialogWithoutDateField(binding.root.context, { p0, year, month, date ->
                    val dates = getMonthSummaryDetail(month + 1, year)
                    binding.tiDateGrace.setText(
                        CommonUtils.convertDateString(
                            dates?.first,
                            "yyyy-MM-dd",
                            "MMM-yyyy"
                        )
                    )
                    // Only the first day is sent; the computed end date is not used.
                    viewModel.getGraceData(dates?.first)
                })
                    .show()
            }
        }
    }


    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        orgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")

        if (Constants.graceTimeOrgId.contains(orgId)) {
            this.errorListner = errorListner
            setListener()
            val calendar = Calendar.getInstance()
            val dates =
                getMonthSummaryDetail(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR))
            binding.tiDateGrace.setText(
                CommonUtils.convertDateString(
                    dates?.first!!,
                    "yyyy-MM-dd",
                    "MMM-yyyy"
                )
            )

            viewModel.isLoading.observe(lifecycleOwner) {
                if (it) showProgress() else hideProgress()
            }

            // Any non-null error goes to the listener and hides the card; the data observer below
            // never makes it visible again.
            viewModel.error.observe(lifecycleOwner) {
                it?.let {
                    errorListner.onError(it)
                    binding.root.visibility = View.GONE
                }
            }

            viewModel.data.observe(lifecycleOwner) {
                // Keeps GONE once set by an error or by a non-matching org, otherwise shows the
                // card.
                binding.root.visibility =
                    if (binding.root.visibility != View.GONE) View.VISIBLE else View.GONE

                binding.tvGraceUsedLabel.text = mContext.getString(R.string.grace_used)
                binding.llGraceRemaining.tvLabel.text = mContext.getString(R.string.grace_remaining)
                binding.llGraceAdded.tvLabel.text = mContext.getString(R.string.grace_added)

                // %d formats the balances as whole numbers followed by the localized minutes word.
                binding.tvGraceUsedCount.text =
                    "%d %s".format(it.consumedBalance, mContext.getString(R.string.minutes))
                binding.llGraceRemaining.tvCount.text =
                    "%d %s".format(it.remainingBalance, mContext.getString(R.string.minutes))
                binding.llGraceAdded.tvCount.text =
                    "%d %s".format(it.totalBalance, mContext.getString(R.string.minutes))
            }
            // The first request is for the first day of the current month.
            viewModel.getGraceData(dates.first)
        } else {
            binding.root.visibility = View.GONE
        }
    }


    fun onDetach() {
        // Uses the same org check as setLifecycleOwner, so viewModel is not created here for orgs
        // that never used it.
        if (Constants.graceTimeOrgId.contains(orgId)) {
            lifecycleOwner?.let {
                viewModel.isLoading.removeObservers(it)
                viewModel.error.removeObservers(it)
                viewModel.data.removeObservers(it)
            }
            // Removes only callbacks posted with this widget as token; with no handler, as when
            // detached, nothing runs.
            binding.root.handler?.removeCallbacksAndMessages(this)
        }
    }


    private fun showProgress() {
        binding.graceShimmerViewContainer.visibility = View.VISIBLE
        binding.cardView.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.graceShimmerViewContainer.visibility = View.GONE
        binding.cardView.visibility = View.VISIBLE
    }

    // First day of the given month and its last day, or today for the current month
    private fun getMonthSummaryDetail(month: Int, year: Int): android.util.Pair<String?, String?>? {
        var isCurrentMonth = false
        var cal = Calendar.getInstance()
        // This is compared before cal is moved, while it still holds the current time.
        if (cal.get(Calendar.MONTH) == (month - 1) && cal.get(Calendar.YEAR) == year)
            isCurrentMonth = true
        cal.set(year, month - 1, 1)
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = cal.time
        if (isCurrentMonth) {
            // For the current month the end is now rather than the month's last day.
            cal = Calendar.getInstance()
        } else {
            // Takes the month's real length, e.g. 29 for February in a leap year, 30 for April.
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val endDate = cal.time
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDay = dateformat.format(startDate)
        val lastDay = dateformat.format(endDate)
        CommonUtils.Log("DateFirstLast", "$firstDay $lastDay")
        // Always returns a pair, so callers' null checks never trigger.
        return android.util.Pair.create(firstDay, lastDay)
    }


    fun init() {
        if (!isInit) {
            isInit = true
            if (Constants.graceTimeOrgId.contains(orgId)) {
                // Needs the is_grace_applicable flag as well. No observers are added here, so
                // results reach the card only if setLifecycleOwner has already observed the
                // ViewModel.
                if (MySharedPrefrences.getBooleanKey(
                        binding.root.context,
                        "is_grace_applicable"
                    )
                ) {
                    val calendar = Calendar.getInstance()
                    val dates =
                        getMonthSummaryDetail(
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.YEAR)
                        )

                    viewModel.getGraceData(dates?.first)
                }
            }
        }
    }
}
