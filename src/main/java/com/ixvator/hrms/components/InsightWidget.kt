/*
 * A LinearLayout widget shows one of three employee lists, chosen by a chip group, and caches each
 * tab's result or error message in a fixed three-slot list indexed by pos. A chip change sets pos,
 * and onChipChange asks InsightsViewModel for that tab only if its slot is still empty. The view
 * model's LiveData observers then write into the slot at the current pos and call bindData, which
 * shows a shimmer, a placeholder or the list. setLifecycleOwner registers those observers, so it
 * must run before results arrive; init makes the first request once, and onDetach removes the
 * observers.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.pojo.DataItem
import com.ixvator.base.pojo.dashboard.InsightData
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.dashboard.InsightChildAdapter
import com.ixvator.hrms.databinding.InsightWidgetLayoutBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.interfaces.OnWidgetClick
import com.ixvator.hrms.viewmodels.InsightsViewModel

class InsightWidget : LinearLayout {
    val mContext: Context
    private lateinit var binding: InsightWidgetLayoutBinding
    private var lifecycleOwner: LifecycleOwner? = null
    private var clickListener: OnWidgetClick? = null
    private var errorListner: EventListener? = null
    private var pos = 0
    /**
     * Slots 0, 1 and 2 match the pos values set by the chip listener. bindData reads each slot's
     * own pos property to pick the heading.
     */
    private val insightsData: MutableList<InsightData> by lazy {
        mutableListOf(
            InsightData(0, null, null),
            InsightData(1, null, null),
            InsightData(2, null, null)
        )
    }
    private lateinit var summaryBottomSheet: BottomSheetDialog
    /**
     * init reads this guard, so the first request is made at most once; setDisabled sets it so
     * init never requests.
     */
    var isInit = false

    /**
     * The view model is resolved on first use from the view tree's ViewModelStoreOwner, and the !!
     * throws if the widget has none. Any call that touches viewModel therefore needs the view to
     * be in a tree that has an owner.
     */
    val viewModel: InsightsViewModel by lazy {
        ViewModelProvider(
            this.findViewTreeViewModelStoreOwner()!!,
            ViewModelFactory(MyRetrofit.getCacheRetrofit(mContext), mContext.applicationContext as ZMApplication)
        )[InsightsViewModel::class.java]
    }

    /**
     * This constructor calls initControl too, so binding is set whichever constructor is used.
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
        val inflater = LayoutInflater.from(context)
        binding = InsightWidgetLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
        onFinishInflate()
    }

    private fun onChipChange() {
        // A request is made only for a slot with neither data nor error, so returning to a tab
        // reuses its cached list, and a tab that already holds an error is not requested again.
        if (insightsData[pos].data == null && insightsData[pos].error == null) {
            viewModel.getMyRequestData(pos)
        }
        bindData()
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner

        // A chip id that is neither on-duty nor WFH, including the no-selection id, maps to tab 0.
        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            pos = when (checkedId) {
                R.id.chip_onduty -> 1
                R.id.chip_wfh -> 2
                else -> 0
            }

            onChipChange()
        }

        // The error message is stored in the slot of whichever tab is selected when the error
        // arrives, then shown and passed on to errorListner.
        viewModel.error.observe(lifecycleOwner) {
            if (it != null) {
                insightsData[pos].error = CommonUtils.getErrorMessage(context, it)
                bindData()
                errorListner.onError(it)
            }
        }

        // While loading, the group and every chip are disabled, so the user cannot change pos
        // before the response that the data and error observers store at pos.
        viewModel.isLoading.observe(lifecycleOwner) {
            binding.chipGroup.isEnabled = !it
            for (i in 0 until binding.chipGroup.childCount) {
                binding.chipGroup.getChildAt(i).isEnabled = !it
            }
        }


        viewModel.data.observe(lifecycleOwner) {
            // A slot that already holds data is left as it is, so a repeated emission of the same
            // LiveData value does not rebuild it.
            if (insightsData[pos].data == null) {

                val data = mutableListOf<DataItem>()
                for (o in it.orEmpty()) {
                    data.add(
                        DataItem(
                            o.kmEmployeeDetails?.eMPLOYEENAME,
                            "${Constants.bucketURL}/employee/documents/${o.kmEmployeeDetails?.uSERIMAGEPROFILE}",
                            o.date,
                            o.kmEmployeeDetails?.eMPLOYEECODE
                        ).apply {
                            holidayName = o.kmOrgHolidayType?.holidayName
                        }
                    )
                }
                insightsData[pos].data = data
                bindData()
            }
        }


    }

    /**
     * Only observers registered for the stored owner are removed; removeCallbacksAndMessages(this)
     * drops just the handler entries whose token is this widget.
     */
    fun onDetach() {
        lifecycleOwner?.let {
            viewModel.isLoading.removeObservers(it)
            viewModel.error.removeObservers(it)
            viewModel.data.removeObservers(it)
        }
        binding.root.handler?.removeCallbacksAndMessages(this)
    }

    private fun bindData() {
        val data = insightsData[pos]

        when (data.pos) {
            0 -> binding.llInsights.tvHeading.setText(context.getString(R.string.on_leave))
            1 -> binding.llInsights.tvHeading.setText(context.getString(R.string.on_duty))
            2 -> binding.llInsights.tvHeading.setText(context.getString(R.string.on_wfh))
        }

        // Neither data nor error means a request is still pending, so only the shimmer shows and
        // the count, adapter and click handler are left unchanged.
        if (data.data == null && data.error == null) {
            binding.llInsights.shimmerViewContainer.visibility = View.VISIBLE
            binding.llInsights.llPlaceholder.visibility = View.GONE
            return
        }

        //else below
        binding.llInsights.shimmerViewContainer.visibility = View.GONE

        // An error outranks data, so a slot holding both shows the error placeholder. For example,
        // an empty list on tab 1 shows the no_members text plus the on_duty heading, in proper
        // case.
        val isEmpty = data.data.isNullOrEmpty() || data.error.isNullOrEmpty().not()
        if (isEmpty) {
            binding.llInsights.grpData.visibility = View.INVISIBLE
            binding.llInsights.llPlaceholder.visibility = View.VISIBLE
            if (data.error.isNullOrEmpty().not()) {
                binding.llInsights.llPlaceholder.setText(data.error)
            } else {
                binding.llInsights.llPlaceholder.setText(
                    CommonUtils.toProperCase(
                        String.format(
                            "%s %s",
                            context.getString(R.string.no_members),
                            binding.llInsights.tvHeading.text.toString()
                        )
                    )
                )
            }
        } else {
            binding.llInsights.grpData.visibility = View.VISIBLE
            binding.llInsights.llPlaceholder.visibility = View.GONE
        }

        // A new adapter gets a copy of the slot's list on every bind, so the adapter's list is
        // separate from the cached one.
        binding.llInsights.rvSummary.adapter = InsightChildAdapter(context, data.data?.toMutableList())

        binding.llInsights.tvCount.setText(data.data?.size.toString())

        // The handler reads insightsData[pos] when clicked, not when bound, so it sends the tab
        // selected at that moment, or an empty list if that tab has no data.
        binding.root.setOnClickListener {
            val mData = insightsData[pos].data ?: ArrayList()
            val title = when (pos) {
                0 -> context.getString(R.string.on_leave)
                1 -> context.getString(R.string.on_duty)
                2 -> context.getString(R.string.on_wfh)
                else -> ""
            }

            clickListener?.onClick(
                it,
                OnWidgetClick.WidgetType.INSIGHT,
                mData,
                title
            )
        }
    }

    fun setClickListener(clickListener: OnWidgetClick?) {
        this.clickListener = clickListener
    }

    fun init() {
        if (!isInit) {
            isInit = true
            if (insightsData[pos].data == null && insightsData[pos].error == null) {
                viewModel.getMyRequestData(pos)
            }
        }
    }

    /**
     * Hiding both the inflated root and the widget itself, and marking it initialised, keeps a
     * later init from making any request.
     */
    fun setDisabled() {
        isInit = true
        binding.root.visibility = View.GONE
        visibility = View.GONE

        CommonUtils.setTopMargin(this, R.dimen._minus1sdp)
    }
}
