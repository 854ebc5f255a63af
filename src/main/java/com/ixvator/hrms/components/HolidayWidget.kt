/*
 * Shows a dashboard card of holidays backed by a HolidayViewModel scoped to the view tree's
 * ViewModelStoreOwner. The constructors inflate the layout and start in the loading state.
 * setLifecycleOwner then wires the adapter, the view-all click and observers on isLoading, error
 * and data, and init starts the fetch. Both the adapter and the click handler hold the same list,
 * which the data observer refills in place. onDetach removes those observers, and setDisabled
 * hides the card and blocks any later fetch.
 */
package com.ixvator.hrms.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.dashboard.DashboardHolidayAdapter
import com.ixvator.hrms.databinding.CelebrationsWidgetLayoutBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.interfaces.OnWidgetClick
import com.ixvator.hrms.viewmodels.HolidayViewModel

class HolidayWidget : ConstraintLayout {

    private lateinit var binding: CelebrationsWidgetLayoutBinding
    private var lifecycleOwner: LifecycleOwner? = null
    private var errorListner: EventListener? = null

    /**
     * Created on first access, which needs the view attached to a tree with a ViewModelStoreOwner;
     * the factory gets the cached Retrofit and the application as ZMApplication.
     */
    val viewModel: HolidayViewModel by lazy {
        ViewModelProvider(
            this.findViewTreeViewModelStoreOwner()!!,
            ViewModelFactory(
                MyRetrofit.getCacheRetrofit(mContext),
                mContext.applicationContext as ZMApplication
            )
        ).get(HolidayViewModel::class.java)
    }

    /**
     * The same instance is given to DashboardHolidayAdapter and to the view-all click, so it is
     * only cleared and refilled, never replaced.
     */
    private val list: MutableList<CelebrationsCustomResponse> = mutableListOf()
    private var clickListener: OnWidgetClick? = null
    /**
     * Guards init so getHoliday runs at most once; setDisabled also sets it to stop later fetches.
     */
    var isInit = false
    val mContext: Context

    /**
     * binding is set only by initControl, which every constructor calls.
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
        // Inflated with attachToParent false and then added explicitly, so the binding root
        // becomes a child of this layout.
        binding = CelebrationsWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        onFinishInflate()
        binding.tvCelebrationsTitle.text = mContext.getString(R.string.holidays)
        binding.llPlaceholder.text = context.getString(
            R.string.data_not_found_dynamic,
            mContext.getString(R.string.holidays)
        )
        // Starts in the loading state with the shimmer visible and the list and placeholder hidden
        // until isLoading changes.
        showProgress()
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner
        // setAdapter runs before the data observer is registered, so every data update has an
        // adapter to notify.
        setAdapter()
        setListener()
        viewModel.isLoading.observe(lifecycleOwner) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        // A non-null error goes to the listener and hides the whole card rather than showing the
        // placeholder.
        viewModel.error.observe(lifecycleOwner) { error ->
            error?.let {
                errorListner.onError(it)
                binding.root.visibility = View.GONE
            }
        }
        // Refills the shared list and notifies the adapter; for example, zero holidays shows the
        // data-not-found text built from the holidays label.
        viewModel.data.observe(lifecycleOwner) { data ->
            list.clear()
            list.addAll(data!!)
            binding.btnViewAllCelebrations.visibility = View.VISIBLE
            viewModel.adapter?.notifyDataSetChanged()
            if (list.isEmpty())
                binding.llPlaceholder.visibility = View.VISIBLE
            else {
                binding.llPlaceholder.visibility = View.GONE
            }
        }
    }

    /**
     * Observers are removed only if setLifecycleOwner stored an owner; otherwise only the handler
     * cleanup runs.
     */
    fun onDetach() {
        lifecycleOwner?.let { lifecycle ->
            viewModel.isLoading.apply {
                removeObservers(lifecycle)
            }
            viewModel.error.apply {
                removeObservers(lifecycle)
            }
            viewModel.data.apply {
                removeObservers(lifecycle)
            }
        }
        binding.root.handler?.removeCallbacksAndMessages(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // data binding variable ids
        binding.setVariable(37, 2)
        // Rebinds the adapter instance that setAdapter created.
        binding.setVariable(12, viewModel.adapter)
    }

    fun setClickListener(clickListener: OnWidgetClick?) {
        this.clickListener = clickListener
    }

    private fun setListener() {
        // The click passes the live list, so the receiver gets whatever the last data update left
        // in it.
        binding.btnViewAllCelebrations.setOnClickListener { view ->
            clickListener?.onClick(
                view,
                OnWidgetClick.WidgetType.HOLIDAY,
                list,
                mContext.getString(R.string.holidays)
            )
        }
    }

    private fun setAdapter() {
        // Stored on the view model so the data observer and onResume reach the same adapter.
        viewModel.adapter = DashboardHolidayAdapter(mContext, list, 3)
        // data binding variable ids
        binding.setVariable(37, 2)
        binding.setVariable(12, viewModel.adapter)
    }

    private fun showProgress() {
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.rvCelebrations.visibility = View.GONE
        binding.llPlaceholder.visibility = View.GONE
    }

    /**
     * Leaves the placeholder alone; the data observer sets its visibility.
     */
    private fun hideProgress() {
        binding.shimmerViewContainer.visibility = View.GONE
        binding.rvCelebrations.visibility = View.VISIBLE
    }

    fun init() {
        if (!isInit) {
            isInit = true
            viewModel.getHoliday()
        }
    }

    fun setDisabled() {
        // Setting isInit first means a later init call never fetches for a disabled card.
        isInit = true
        binding.root.visibility = GONE
        visibility = GONE
        CommonUtils.setTopMargin(this, R.dimen._minus1sdp)
    }

}
