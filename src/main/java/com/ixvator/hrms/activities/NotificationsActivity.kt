/*
 * Shows a paged list of bell notifications and opens the requests screen when one is tapped.
 * onCreate sets up the toolbar, then init builds the adapter and asks the view model for page one,
 * then setListeners attaches the observers. After that, the pagination scroll listener asks for
 * further pages through getNotificationList. The activity and its observers share currentPage,
 * isLoading and isLastPage: a request advances currentPage, the data observer appends rows and
 * works out isLastPage from the returned page count, and the error observer steps currentPage
 * back. Each loaded page that has unseen rows lowers the shared notification count and sets
 * RESULT_OK.
 */
package com.ixvator.hrms.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BellNotificationSeen
import com.ixvator.base.pojo.NotificationItem
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.NotificationsAdapter
import com.ixvator.hrms.databinding.ActivityNotificationsBinding
import com.ixvator.hrms.viewmodels.NotificationsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationsActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var adapter: NotificationsAdapter
    private var notificationList: MutableList<NotificationItem> = mutableListOf()
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false
    /**
     * Next page to request; it is post-incremented when a request goes out, so while a page is in
     * flight this is one past that page.
     */
    private var currentPage = 1
    private var total = 2
    /**
     * Created lazily on first use, from a Retrofit instance and the application cast to
     * ZMApplication.
     */
    val viewModel: NotificationsViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), context?.applicationContext as ZMApplication?)
        )[NotificationsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        setAdapter()
        getNotificationList()
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // A status other than 0 opens the requests screen in "my_request" mode, and status 0 opens
        // it in "pending_on_me" mode.
        adapter = NotificationsAdapter(binding.root.context, notificationList, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, value: Any?) {
                val status = notificationList[pos].nOTIFYSTATUS
                val type = notificationList[pos].rEQUESTTYPE
                // Notifications of request type 0 do not open the requests screen
                if (type != 0) {
                    val pojo = if (status != 0) {
                        RequestFilterPojo(true, null, "my_request", 1, 0)
                    } else {
                        RequestFilterPojo(true, null, "pending_on_me", 1, 0)
                    }
                    val intent = Intent(context, RequestsActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses a RequestsActivity already in the task,
                    // clearing the activities above it, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("MODE", pojo)
                    startActivity(intent)
                }
                // Gives the local item a seen marker so its row is redrawn as seen; an item that
                // already has one is left as it is.
                if (notificationList[pos].bellNotificationSeen == null) {
                    notificationList[pos].bellNotificationSeen = BellNotificationSeen()
                    adapter.notifyItemChanged(pos)
                }
            }
        })
        binding.rvNotifications.adapter = adapter
        binding.rvNotifications.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)))
        binding.rvNotifications.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            // Waits briefly before asking for the next page; the coroutine runs in lifecycleScope,
            // so it is cancelled with the activity.
            override fun loadMoreItems() {
                lifecycleScope.launch {
                    delay(100)
                    getNotificationList()
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    /**
     * Requests page currentPage and then advances it; for example, the first call requests page 1
     * and leaves currentPage at 2. Once isLastPage is set, calls only clear the loading state and
     * the progress indicator.
     */
    fun getNotificationList(){
        if (!isLastPage) {
            showProgress()
            isLoading = true
            viewModel.getNotificationsList(page = currentPage++)
        } else {
            isLoading = false
            hideProgress()
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        viewModel.notificationsData.observe(this) {
            if (currentPage != 0) {
                hideProgress()
            }
            // currentPage - 1 is the page just received. For example, with pages = 3, receiving
            // page 3 leaves currentPage at 4, and 3 <= 3 marks the last page. A page count of 0
            // also ends paging, and a null comparison result counts as not last.
            isLastPage = if ((it.pages == 0)) true else CommonUtils.isLessThanOrEqual(
                it.pages,
                currentPage - 1
            ) == true
            notificationList.addAll(it.data)
            // Rows without a seen marker are new. Any such row sets RESULT_OK for the caller, and
            // their number is subtracted from the shared count, which stays null if it was null.
            val seenCount = it.data.filter { it.bellNotificationSeen == null }
            if (CommonUtils.isGreaterThan(seenCount.size, 0) == true) setResult(Activity.RESULT_OK)
            Constants.notificationCount = Constants.notificationCount?.minus(seenCount.size)
            adapter.notifyDataSetChanged()
            // Cleared only after the rows are appended, so the scroll listener cannot ask for
            // another page while one is still pending.
            isLoading = false
            checkPlaceHolder()
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                // The failed page is requested again on the next load.
                currentPage--
                isLoading = false
                // Shows the placeholder if the failure leaves the list empty.
                checkPlaceHolder()
            }
        }
    }

    /**
     * Shows the empty-state placeholder only when the adapter has no rows; it runs after every
     * loaded page and after every error.
     */
    private fun checkPlaceHolder() {
        if (adapter.itemCount > 0) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }
}
