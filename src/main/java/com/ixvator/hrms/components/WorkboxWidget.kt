/*
 * Shows workbox count tiles in a RecyclerView, fed by the LiveData of a WorkboxViewModel.
 * Construction inflates the layout and shows a shimmer. setLifecycleOwner must come next: it
 * builds the adapter and subscribes to loading, error and data. init or onRefresh then starts a
 * load, and each data emission replaces the tile list. SharedMemory.needWorkboxRefresh makes the
 * widget reload the next time it becomes visible.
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

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.dashboard.WorkboxChildAdapter
import com.ixvator.hrms.databinding.WorkboxWidgetLayoutBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.interfaces.OnWidgetClick
import com.ixvator.hrms.viewmodels.WorkboxViewModel

class WorkboxWidget : LinearLayout {

    // Resolved lazily from the view tree's ViewModelStoreOwner once the view is attached
    val viewModel: WorkboxViewModel by lazy {
        // ViewModelProvider returns one instance per owner and class, so widgets under the same
        // owner share a single WorkboxViewModel and its data.
        ViewModelProvider(
            this@WorkboxWidget.findViewTreeViewModelStoreOwner()!!,
            ViewModelFactory(MyRetrofit.getCacheRetrofit(mContext), mContext.applicationContext as ZMApplication)
        )[WorkboxViewModel::class.java]
    }
    /**
     * The adapter holds this same list, so it is changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    val workboxData = mutableListOf<CountNameResponse>()
    private var clickListener: OnWidgetClick? = null
    /**
     * Lets init start a load only once; setDisabled also sets it, so a disabled widget never loads
     * through init.
     */
    var isInit = false
    val mContext: Context
    var adapter: WorkboxChildAdapter? = null
    private lateinit var binding: WorkboxWidgetLayoutBinding
    private var lifecycleOwner: LifecycleOwner? = null
    private var errorListner: EventListener? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
        initControl(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.mContext = context
        initControl(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        this.mContext = context
        initControl(context, attributeSet)
    }

    private fun initControl(context: Context, attributeSet: AttributeSet?) {

        // The binding is inflated without attaching and then added by hand, so the widget wraps
        // the layout root.
        binding = WorkboxWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        onFinishInflate()

        // The shimmer stays up until isLoading first emits false.
        showProgress()
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner

        setAdapter()

        viewModel.isLoading.observe(lifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.error.observe(lifecycleOwner) {
            if (it != null) {
                errorListner.onError(it)
                // A non-null error also hides the root, and onRefresh then skips this widget until
                // the root is visible again.
                binding.root.visibility = GONE
            }
        }

        viewModel.data.observe(lifecycleOwner) {
            // Each emission rebuilds the list: for example, 3 items from the view model become 4
            // tiles, the last being the "more" tile.
            workboxData.clear()
            workboxData.addAll(it)
            // The last tile opens the whole workbox (type 7, which WorkboxActivity leaves out).
            workboxData.add(CountNameResponse(mContext.getString(R.string.more), null, 7))
            adapter?.notifyDataSetChanged()
        }
    }

    fun setClickListener(clickListener: OnWidgetClick?) {
        this.clickListener = clickListener
    }

    /**
     * This does nothing to the observers if setLifecycleOwner was never called.
     */
    fun onDetach() {
        lifecycleOwner?.let {
            viewModel.isLoading.removeObservers(it)
            viewModel.error.removeObservers(it)
            viewModel.data.removeObservers(it)
        }

        binding.root.handler?.removeCallbacksAndMessages(this)
    }

    private fun setAdapter() {
        adapter = WorkboxChildAdapter(context, workboxData, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, any: Any?) {
                // pos indexes workboxData directly, so it relies on the adapter's positions
                // matching this list.
                clickListener?.onClick(view, OnWidgetClick.WidgetType.WORKBOX, workboxData[pos], "", pos)
            }
        })
        binding.rvWorkbox.adapter = adapter
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // A pending refresh waits until the widget is shown and runs at that point.
        if (visibility == View.VISIBLE && SharedMemory.needWorkboxRefresh) {
            onRefresh()
        }
    }

    fun onRefresh() {
        // Calls that arrive before initControl has assigned binding, or while the root is hidden,
        // do nothing and leave the refresh flag set.
        if (::binding.isInitialized && binding.root.visibility == View.VISIBLE) {
            workboxData.clear()
            viewModel.onRefresh()
            SharedMemory.needWorkboxRefresh = false
        }
    }

    private fun showProgress() {
        binding.workboxShimmerViewContainer.visibility = View.VISIBLE
        binding.rvWorkbox.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.workboxShimmerViewContainer.visibility = View.GONE
        binding.rvWorkbox.visibility = View.VISIBLE
    }

    fun init() {
        if (!isInit) {
            isInit = true
            onRefresh()
        }
    }

    /**
     * Hides both the inner root and the widget itself, and passes a negative dimension to
     * CommonUtils.setTopMargin.
     */
    fun setDisabled() {
        isInit = true
        binding.root.visibility = View.GONE
        visibility = View.GONE
        CommonUtils.setTopMargin(this, R.dimen._minus1sdp)
    }

}
