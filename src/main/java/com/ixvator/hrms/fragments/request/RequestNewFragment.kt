package com.ixvator.hrms.fragments.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isLessThanOrEqual
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.DashboardActivity
import com.ixvator.hrms.activities.RequestsActivity
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import java.lang.ref.WeakReference

class RequestNewFragment : BaseFragment() {

    companion object {
        const val ARG_SECTION_NUMBER = "page"

        /**
         * Companion state is shared by every instance and outlives a single fragment, which is why
         * init resets and clears these fields on each call.
         */
        private var openType: Int? = null
        private var requestId: Int? = null
        private var requestType: Int? = null
        private var responselistener: OnResponseListener? = null
        private var isProcessing: Boolean? = false
        private var statusType: Int? = 0
        private val multiSelectableTrigger =
            mutableListOf(1, 2, 3, 4, 5, 11, 13, 14, 15, 22, 26)
        private val approverTrigger =
            mutableListOf(
                1, 2, 3, 4, 5, 8, 11, 12, 14, 15, 17,
                18, 22, 23, 24, 25, 26, 27, 28, 34, 39, 40
            )
    }

    private lateinit var binding: FragmentRequestNewBinding
    private lateinit var filterBottomSheet: BottomSheetDialog

    private var requestFilter: RequestFilterPojo? = null
    /**
     * Lazy because getString needs an attached context. A null id stands for no status filter.
     */
    private val statusesList: List<RequestTypeTriggerResponse> by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all_request_text)),
            RequestTypeTriggerResponse(0, getString(R.string.pending)),
            RequestTypeTriggerResponse(1, getString(R.string.approved)),
            RequestTypeTriggerResponse(2, getString(R.string.rejected)),
            RequestTypeTriggerResponse(3, getString(R.string.deleted))
        )
    }
    /**
     * Same as statusesList plus a draft status with id 4.
     */
    private val expenseStatusesList: List<RequestTypeTriggerResponse> by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all_request_text)),
            RequestTypeTriggerResponse(0, getString(R.string.pending)),
            RequestTypeTriggerResponse(1, getString(R.string.approved)),
            RequestTypeTriggerResponse(2, getString(R.string.rejected)),
            RequestTypeTriggerResponse(3, getString(R.string.deleted)),
            RequestTypeTriggerResponse(4, getString(R.string.draft))
        )
    }

    /**
     * Weak references to the child fragments, keyed by tab position, so that pages
     * are reused instead of being recreated
     */
    private val fragmentCache = mutableMapOf<Int, WeakReference<RequestChildFragment>>()

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // reuse the already inflated view
        if (::binding.isInitialized) {
            return binding.root
        }

        binding = FragmentRequestNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once and then cleared, so a recreated fragment does not re-apply the
        // same filter or tab selection. A missing "id" gives -1.
        arguments?.let { it ->
            requestFilter = it.getParcelable("MODE")
            requestId = it.getInt("id", -1)
            // String?.equals returns false on a null receiver, so a missing filter or unknown type
            // leaves openType null (default tab). 1 means my requests, 2 means pending on me.
            openType = if (requestFilter?.requestType.equals("my_request"))
                1
            else if (requestFilter?.requestType.equals("pending_on_me"))
                2
            else
                null
            it.clear()
        }
    }

    override fun init() {
        //reset
        requestType = null
        statusType = 0

        // load the forms master data if it is not cached yet
        if (SharedMemory.allFormsData == null) {
            getAllFormsMaster(binding.root.context)
        }

        // At most one trigger means only the placeholder or nothing is cached. The list is rebuilt
        // with the "all" entry at index 0 and refetched, and no page is opened in this branch.
        if (SharedMemory.triggers.size.isLessThanOrEqual(1) == true) {
            SharedMemory.triggers.clear()
            SharedMemory.triggers.add(
                0,
                RequestTypeTriggerResponse(getString(R.string.all_request))
            )
            getActiveTriggers()
        } else if (openType != null) {
            // Anything other than 1 (my requests) opens tab 0, the approvals page.
            if (openType != 1) {
                binding.tabs.getTabAt(0)?.select()/*APPROVALS*/
                navigateToFragment(getFragmentFromCache(0), 0) // default
            } else {
                binding.tabs.getTabAt(1)?.select()
                navigateToFragment(getFragmentFromCache(1), 1)
            }
            // Cleared so a later init falls through to the default approvals page instead of
            // repeating the deep link.
            openType = null
        } else {
            navigateToFragment(getFragmentFromCache(0), 0) // default
            openType = null
        }

        requestFilter = null
        requestId = null
    }

    override fun setListener() {
        if (activity is RequestsActivity) {
            binding.tabs.visibility = View.GONE
        } else {
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val position: Int = it.position
                        navigateToFragment(getFragmentFromCache(position), position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        binding.spRequestType.setOnClickListener(this)
        binding.spRequestStatus.setOnClickListener(this)
        binding.btnApprove.setOnClickListener(this)
        binding.btnReject.setOnClickListener(this)
    }

    fun setApprovalVisiblity(visiblity: Int) {
        binding.crdApproval.visibility = visiblity
    }

    private fun sendDataToChild(v: View) {
        val fragmentManager: FragmentManager =
            if (activity is DashboardActivity)
                parentFragmentManager
            else
                childFragmentManager

        // Approve and reject always go to the page cached at position 0. The live instance is
        // looked up by id in the manager that hosts it for this activity.
        val f: Fragment? = fragmentCache[0]?.get()?.let {
            return@let fragmentManager.findFragmentById(
                it.id
            )
        }
        if (f is RequestChildFragment) {
            f.onClick(v)
        } else {
            CommonUtils.Log(TAG, "cannot change tab its null...")
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.spRequestType.id -> {
                showFilter(0)
                return
            }
            binding.spRequestStatus.id -> {
                showFilter(1)
                return
            }
            binding.btnApprove.id -> {
                sendDataToChild(v)
                return
            }
            binding.btnReject.id -> {
                sendDataToChild(v)
                return
            }
        }
    }

    private fun navigateToFragment(fragment: BaseFragment, position: Int) {
        val name: String =
            if (position == 1) getString(R.string.my_requests)
            else getString(R.string.approvals)

        // Tab selection can fire before the view exists, and the view lookups below would throw on
        // an uninitialised binding.
        if (!::binding.isInitialized) {
            return
        }
        if (activity is RequestsActivity) {
            // Inside RequestsActivity the tabs are hidden, so pages are swapped without a back
            // stack entry.
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .replace(binding.viewPager.id, fragment)
                .commit()
        } else {
            // Outside RequestsActivity, a page is shown only when the parent is a
            // RequestNewFragment or the parent's first child is one. Otherwise the approval card
            // is hidden and nothing is replaced.
            if (this.parentFragment !is RequestNewFragment) {
                if (null == this.parentFragment) {
                    setApprovalVisiblity(View.GONE)
                    return
                }
                if (this.parentFragment?.childFragmentManager?.fragments.isNullOrEmpty()) {
                    setApprovalVisiblity(View.GONE)
                    return
                }
                val instance: Fragment? = this.parentFragment?.childFragmentManager?.fragments?.get(0)
                if (instance !is RequestNewFragment) {
                    setApprovalVisiblity(View.GONE)
                    return
                }
            }
            if (this.parentFragment is RequestNewFragment) {
                parentFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    .replace(binding.viewPager.id, fragment)
                    .addToBackStack(name)
                    .commit()
            } else {
                this.parentFragment?.childFragmentManager?.beginTransaction()
                    ?.setReorderingAllowed(true)?.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    ?.replace(binding.viewPager.id, fragment)
                    ?.addToBackStack(name)
                    ?.commit()
            }
        }
        // Every path hides the approval card after navigating. setApprovalVisiblity is the only
        // way it is shown again.
        setApprovalVisiblity(View.GONE)
    }

    // retrieve from cache, creating and caching a new page if needed
    private fun getFragmentFromCache(position: Int): RequestChildFragment {
        // The weak reference may already be cleared. In that case a new page is created and cached
        // in its place.
        return fragmentCache[position]?.get() ?: RequestChildFragment.newInstance(position).also {
            fragmentCache[position] = WeakReference(it)
        }
    }
}
