/*
 * Builds a dashboard card that lists celebrations loaded by CelebrationsViewModel, with a shimmer
 * shown until loading ends. Each constructor inflates the layout and starts in the loading state.
 * setLifecycleOwner creates the adapter and then observes the view model's loading, error and data
 * LiveData, which drive which views are visible. init asks for the data once, and setDisabled
 * hides the card and blocks that request. The widget keeps one list object, which the adapter and
 * the view-all click both use, so new data replaces its contents in place.
 */
package com.ixvator.hrms.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.dashboard.DashboardCelebrationsAdapter
import com.ixvator.hrms.databinding.CelebrationsWidgetLayoutBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.interfaces.OnWidgetClick
import com.ixvator.hrms.viewmodels.CelebrationsViewModel

class CelebrationsWidget : ConstraintLayout {

    /**
     * Created only in initControl, which every constructor calls.
     */
    private lateinit var binding: CelebrationsWidgetLayoutBinding

    var clickListener: OnWidgetClick? = null
    /**
     * Makes init fetch at most once; setDisabled also sets it so a later init does nothing.
     */
    var isInit: Boolean = false
    val mContext: Context
    private var attrs: AttributeSet? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The same instance goes to the adapter and to the view-all listener, so it is cleared and
     * refilled, never reassigned.
     */
    private val list: MutableList<CelebrationsCustomResponse> = mutableListOf()
    private var errorListner: EventListener? = null
    /**
     * Resolved on first use from the view tree's ViewModelStoreOwner, so the widget must already
     * be attached under one before setLifecycleOwner or init runs, or the !! throws.
     */
    val viewModel: CelebrationsViewModel by lazy {
        ViewModelProvider(
            this.findViewTreeViewModelStoreOwner()!!,
            ViewModelFactory(
                MyRetrofit.getCacheRetrofit(mContext),
                (mContext.applicationContext as ZMApplication)
            )
        )[CelebrationsViewModel::class.java]
    }

    constructor(context: Context) : super(context) {
        mContext = context
        initControl(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        this.attrs = attrs
        initControl(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        this.attrs = attrs
        initControl(context, attrs)
    }

    private fun initControl(context: Context, attrs: AttributeSet?) {
        binding = CelebrationsWidgetLayoutBinding
            .inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        onFinishInflate()
        binding.tvCelebrationsTitle.text = mContext.getString(R.string.celebrations)
        binding.llPlaceholder.text = context.getString(
            R.string.data_not_found_dynamic,
            mContext.getString(R.string.celebrations)
        )
        // The shimmer stays visible until isLoading reports false.
        showProgress()
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner
        // The adapter is set before the data observer is registered, because that observer
        // notifies viewModel.adapter; the safe call would otherwise skip the refresh.
        setAdapter()
        setListener()

        viewModel.isLoading.observe(lifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        // A non-null error goes to the listener and hides the card's root; nothing here makes it
        // visible again.
        viewModel.error.observe(lifecycleOwner) {
            if (it != null) {
                errorListner.onError(it)
                binding.root.visibility = View.GONE
            }
        }
        viewModel.data.observe(lifecycleOwner) { list ->
            this.list.clear()
            // A null value posted to data would throw here.
            this.list.addAll(list!!)
            //show 'view all' only if list size is greater than 3
            if (CommonUtils.isGreaterThan(list.size, 3) == true) {
                binding.btnViewAllCelebrations.visibility = View.VISIBLE
            } else {
                binding.btnViewAllCelebrations.visibility = View.GONE
            }
            viewModel.adapter?.notifyDataSetChanged()
            // The placeholder appears only when a delivered list is empty, since showProgress
            // hides it during loading and hideProgress leaves it alone.
            if (this.list.isEmpty()) {
                binding.llPlaceholder.visibility = View.VISIBLE
            } else {
                binding.llPlaceholder.visibility = View.GONE
            }
        }
    }

    /**
     * If setLifecycleOwner was never called, no observers are removed. Only posts tagged with this
     * widget are cleared, not other views' work on the shared handler.
     */
    fun onDetach() {
        lifecycleOwner?.let {
            viewModel.isLoading.removeObservers(it)
            viewModel.error.removeObservers(it)
            viewModel.data.removeObservers(it)
        }
        binding.root.handler?.removeCallbacksAndMessages(this)
    }

    private fun setListener() {
        binding.btnViewAllCelebrations.setOnClickListener {
            // Sends the whole list the widget holds, with the celebrations title as the label;
            // nothing happens if no clickListener is set.
            clickListener?.onClick(
                it,
                OnWidgetClick.WidgetType.CELEBRATIONS,
                list,
                mContext.getString(R.string.celebrations)
            )
        }
    }

    private fun setAdapter() {
        // Stored on the view model so the data observer can reach it; it reads the shared list by
        // reference.
        viewModel.adapter = DashboardCelebrationsAdapter(mContext, list, 3)
        binding.setVariable(37, 1)
        binding.setVariable(2, viewModel.adapter)
    }

    private fun showProgress() {
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.rvCelebrations.visibility = View.GONE
        binding.llPlaceholder.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.shimmerViewContainer.visibility = View.GONE
        binding.rvCelebrations.visibility = View.VISIBLE
    }

    fun init() {
        if (!isInit) {
            isInit = true
            viewModel.getCelebrations()
        }
    }

    /**
     * Hides both the inflated root and the widget itself, then applies a negative top margin.
     */
    fun setDisabled() {
        isInit = true
        binding.root.visibility = View.GONE
        visibility = View.GONE
        CommonUtils.setTopMargin(this, R.dimen._minus1sdp)
    }
}
