/*
 * Shows a list of recent actions read from the app's analytics database, with a shimmer
 * placeholder while the data loads. Construction inflates the layout and shows the placeholder.
 * setLifecycleOwner then stores the owner and error listener, registers the widget as a lifecycle
 * observer and builds the adapter over the shared recentActions list. Each ON_RESUME, or an
 * explicit onRefresh, reloads the list in an IO coroutine and updates it on the main thread. Item
 * clicks go to the OnWidgetClick listener, and onDetach unregisters the widget from the lifecycle.
 */
package com.ixvator.hrms.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.hrms.adapters.dashboard.RecentActionsAdaper
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.databinding.RecentActionsWidgetLayoutBinding
import com.ixvator.hrms.interfaces.EventListener
import com.ixvator.hrms.interfaces.OnWidgetClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentActionsWidget : LinearLayout, LifecycleObserver {
    lateinit var binding: RecentActionsWidgetLayoutBinding
    private var lifecycleOwner: LifecycleOwner? = null
    private var errorListner: EventListener? = null

    private var clickListener: OnWidgetClick? = null
    internal var adapter: RecentActionsAdaper? = null
    /**
     * The adapter built in setAdapter holds this same instance, so it is only changed in place and
     * never reassigned.
     */
    internal val recentActions: MutableList<RecentActionsItem> = mutableListOf()

    var isInit = false
    val mContext: Context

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

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initControl(context, attrs)
    }

    private fun initControl(context: Context, attrs: AttributeSet?) {
        // The layout is inflated with attachToRoot set to false and then added explicitly, so the
        // binding root becomes a child of this LinearLayout.
        binding = RecentActionsWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        onFinishInflate()

        // The shimmer stays visible and the list stays hidden until the first load reaches
        // hideProgress.
        showProgress()

    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner, errorListner: EventListener) {
        this.lifecycleOwner = lifecycleOwner
        this.errorListner = errorListner

        // If the owner is already resumed when the observer is added, the lifecycle delivers
        // ON_RESUME at once, so the first load starts without waiting for a later resume.
        lifecycleOwner.lifecycle.addObserver(this)
        setAdapter()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onRefresh()
    }

    fun onRefresh() {
        getRecentActions()
    }

    // Reads recent actions from the analytics database on IO, then updates the list on the main thread
    private fun getRecentActions() {

        // Nothing loads while no owner is set, either before setLifecycleOwner or after onDetach.
        // The lifecycleScope coroutine is cancelled when the owner is destroyed.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            val analyticsDatabase = AppDatabase.getAnalyticsDatabase(context)
            val res = analyticsDatabase.analyticsDao().getAllRecentActions()

            withContext(Dispatchers.Main) {
                // The list is cleared and refilled in place because the adapter holds this same
                // instance, on the main thread, which the adapter reads it on.
                recentActions.clear()
                for (data in res) {
                    recentActions.add(RecentActionsItem(data.name, data.action))
                }
                if (recentActions.isNotEmpty()) {
                    adapter?.notifyDataSetChanged()
                }
                hideProgress()
                // The whole widget collapses when the query returns no rows, and it becomes
                // visible again on a later refresh that finds at least one.
                binding.root.visibility = if(recentActions.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }


    }

    fun setClickListener(clickListener: OnWidgetClick?) {
        this.clickListener = clickListener
    }

    fun onDetach() {
        // Only the lifecycle references are dropped here, and the click listener stays set.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        errorListner = null
    }

    private fun showProgress() {
        binding.workboxShimmerViewContainer.visibility = View.VISIBLE
        binding.rvRecentActions.visibility = GONE
    }

    internal fun hideProgress() {
        binding.workboxShimmerViewContainer.visibility = GONE
        binding.rvRecentActions.visibility = VISIBLE
    }

    fun setAdapter() {
        // Calling this again replaces the adapter, but the new one wraps the same recentActions
        // list.
        adapter = RecentActionsAdaper(
            binding.root.context, recentActions, 4,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // Each click is reported with the RECENTACTIONS widget type, the adapter's
                    // extra value, an empty string and the item position.
                    clickListener?.onClick(
                        view, OnWidgetClick.WidgetType.RECENTACTIONS, extra, "", pos
                    )
                }

            }
        )
        binding.rvRecentActions.adapter = adapter
    }

}
