/*
 * Runs the requests screen: an outer fragment holds the type and status filters, the tab bar and
 * the bulk approve/reject bar, and a nested page fragment loads, lists, opens and acts on workflow
 * requests. The outer fragment reads its launch arguments in onCreate, fills SharedMemory.triggers
 * from the active-trigger and workflow-trigger calls, then swaps in a cached page for the chosen
 * tab; picking a filter refreshes the page on the selected tab. Each page fetches its list one
 * server page at a time and groups rows by workflow trigger id. A row tap fetches the detail and
 * opens a bottom sheet whose approve and reject buttons post to the matching endpoint and, on
 * success, remove the row. The two classes share the companion fields requestType, statusType,
 * openType, requestId, responselistener and isProcessing, so init must reset the filters before a
 * page reads them, and a page clears a deep-linked requestId once it has used it.
 */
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
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.apply.TriggersData
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.retrofit.MyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvator.base.pojo.assets.FormsRequest
import com.ixvator.base.pojo.request.AllFormsMaster
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.adapters.requests.RequestDetailAdapter
import com.ixvator.hrms.databinding.CommonBottomsheetWithBottomBackBinding
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBinding
import com.ixvator.hrms.interfaces.RequestSelection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import com.ixvator.hrms.activities.apply.AddExpenseNewActivity
import com.ixvator.hrms.activities.request.ExitInterviewFormActivity
import com.ixvator.hrms.activities.request.ProbationFeedbackActivity
import android.content.DialogInterface
import com.google.gson.JsonObject
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.JsonParser
import com.ixvator.base.pojo.request.DocumentApprovalRequest
import com.ixvator.base.pojo.request.DocumentRequest
import com.ixvator.hrms.interfaces.OnRejectClick
import java.text.SimpleDateFormat
import java.util.Locale
import com.ixvator.base.pojo.pettycash.PettyCashActionRequest
import com.ixvator.base.pojo.pettycash.PettyCashItem
import com.ixvator.base.pojo.traveldesk.UpdateTraveldeskRequest
import com.ixvator.hrms.databinding.RemarksRequestBottomsheetBinding
import com.ixvator.hrms.pojo.request.DeleteRequestPojo
import kotlin.jvm.internal.Ref
import com.google.gson.Gson
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.pojo.request.VendorRequest
import com.ixvator.hrms.adapters.requests.NewDeleteDatesAdapter
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.pojo.request.DeleteWFHRequest
import com.ixvator.base.pojo.ExpenseApprovalRequest
import com.ixvator.hrms.adapters.expense.ExpenseDetailAdapter
import com.ixvator.hrms.adapters.pettycash.PettyExpenseDetailAdapter
import android.text.InputType
import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.pettycash.PettyCashExpenseItem
import com.ixvator.base.pojo.pettycash.SavedPettyExpenseData
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.hrms.adapters.requests.MultiApproverAdapter
import android.app.ProgressDialog
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.pettycash.PettyExpenseApproveRequest
import com.ixvator.hrms.repository.RequestsRepository
import com.google.gson.reflect.TypeToken
import com.ixvator.base.pojo.expense.CategoriesItem
import com.ixvator.base.utils.MinMaxDoubleFilter
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.adapters.requests.ExpenseMultiApproverAdapter
import org.json.JSONObject
import com.ixvator.base.pojo.expense.SavedData
import com.ixvator.base.utils.CommonUtils.formatNumeric
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isLessThan
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.IOException
import okio.BufferedSink
import okio.buffer
import okio.sink
import okhttp3.ResponseBody
import retrofit2.Response
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.pojo.common.BulkActionRequest
import com.ixvator.base.pojo.common.BulkApprovalRequestExpense
import com.ixvator.base.pojo.common.RequestsBulkActionItem
import java.util.Arrays

class RequestNewFragment : BaseFragment() {

    /**
     * Shared by the outer fragment and every page: the filters each list call sends, the deep-link
     * values that onCreate reads, and the loading state of the forms master data together with its
     * one-shot listener.
     */
    companion object {
        /**
         * Same text as the "page" key that newInstance writes and the page's onCreate reads; both
         * of those use the literal rather than this constant.
         */
        const val ARG_SECTION_NUMBER = "page"

        /**
         * Companion state is shared by every instance and outlives a single fragment, which is why
         * init resets them on each call and the child page consumes requestId once it is read.
         */
        var openType: Int? = null
        /**
         * -1 means there is no detail to open. onCreate sets it from the "id" argument with -1 as
         * the default, and a page sets it back to -1 after its detail call ends, whether the call
         * succeeded or failed.
         */
        var requestId: Int? = null
        /**
         * Trigger id picked in the type filter, taken from getID() of the chosen entry. getData
         * sends it unchanged, and the value 13 switches the status filter over to the expense
         * status list.
         */
        var requestType: Int? = null
        /**
         * Callback for the next forms-master load. getAllFormsMaster calls onSuccess or onError on
         * it and then sets it to null, so a stored listener fires at most once.
         */
        var responselistener: OnResponseListener? = null
        /**
         * True while a forms-master load is running. getDetail checks it so that a page only
         * stores its listener and does not start a second load while one is pending.
         */
        private var isProcessing: Boolean? = false
        /**
         * Status id from the status filter, taken from the getID() of the picked entry; init sets
         * it to 0. The value 3 makes getData build a different request and keeps the selection
         * count and bar hidden.
         */
        var statusType: Int? = 0
        val multiSelectableTrigger =
            mutableListOf(1, 2, 3, 4, 5, 11, 13, 14, 15, 22, 26)
        /**
         * Trigger ids for which showDetailPopup may show its approve/reject bar. An id missing
         * here, such as 13 or 25, never gets the bar in that sheet; getDetail sends those ids to
         * their own sheets instead.
         */
        val approverTrigger =
            mutableListOf(
                1, 2, 3, 4, 5, 8, 11, 12, 14, 15, 17,
                18, 22, 23, 24, 25, 26, 27, 28, 34, 39, 40
            )





        /**
         * Loads the forms master data into SharedMemory and rebuilds the available asset list,
         * then runs and clears responselistener on either outcome. isProcessing is set before the
         * call and cleared in both callbacks; getDetail relies on this to avoid starting a second
         * load. A failure empties the asset list but leaves allFormsData as it was.
         */
        fun getAllFormsMaster(context: Context){
            // The employee id from preferences goes to the user-values call inside
            // getAllFormsValues.
            val empId = MySharedPrefrences.getIntegerKey(context, "user_emp_id")
            MySharedPrefrences.getIntegerKey(context, "org_id")
            isProcessing = true
            // The zipped observable emits once, only after all four calls have answered; any
            // single failure goes to the error callback instead.
            getAllFormsValues(context, empId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe({
                // Stored before the listener runs, so a page waiting in responselistener finds the
                // data when onSuccess fires.
                SharedMemory.allFormsData = it
                // Emptied before the refill, so a reload does not add the same assets twice.
                SharedMemory.availableAssetList.clear()
                // Keep only available assets, tagging each with its map key as id
                SharedMemory.allFormsData?.assetsList?.data?.headerValue?.filterValues {
                    // equals with ignoreCase set to true, so "AVAILABLE" or "available" also pass
                    // the filter.
                    it.ASSETSSTATUS.equals("Available", true)
                }?.map { entry ->
                    entry.value.mainid = entry.key.toInt()
                    SharedMemory.availableAssetList.add(entry.value)
                }

                CommonUtils.Log(BaseFragment.TAG,SharedMemory.allFormsData?.toString()?: "")
                isProcessing = false
                responselistener?.onSuccess()
                // The waiting action runs once, so a later load never runs it for a page that is gone
                responselistener = null
            },
                {
                    // On failure the asset list is emptied but allFormsData keeps any earlier
                    // value, so it stays null if no load has ever succeeded.
                    SharedMemory.availableAssetList.clear()
                    isProcessing = false
                    responselistener?.onError(it)
                    responselistener = null
                }).addTo(CompositeDisposable())
        }

        /**
         * Starts four calls: the user's values, the master values, form 12 and the assets of form
         * 22 filtered to "Available". Their results are combined, in that order, into one
         * AllFormsMaster.
         */
        fun getAllFormsValues(context: Context, empId: Int): Observable<AllFormsMaster> {
            val userValues = MyRetrofit.getRetrofit(context)?.getUserValuesAsJSON(empId)
            val masterValues = MyRetrofit.getRetrofit(context)?.getMasterValues()
            val onboardingForm = MyRetrofit.getRetrofit(context)?.getOnboardingForm(12)
            val assetList = MyRetrofit.getRetrofit(context)?.getAssetsList(FormsRequest(formid = 22, status = "Available"))
            // zip pairs the first item of each source, so the combined result arrives only once
            // every call has answered.
            return Observable.zip(userValues, masterValues, onboardingForm, assetList) { a, b, c, d -> AllFormsMaster(a, b, c, d) }
        }





        private val TAG: String = RequestNewFragment::class.java.getSimpleName()
        /**
         * Page values used by MyViewPagerAdapter, one page per entry, so three pages.
         * onCounterChange also uses the count of entries.
         */
        private val ids = arrayOf(1, 4, 6)
    }

    // Lists requests page by page, grouped by workflow trigger type.

    private lateinit var binding: FragmentRequestNewBinding
    /**
     * Only one filter sheet is open at a time. showFilter returns early while this one shows, and
     * onStop dismisses it.
     */
    private var filterBottomSheet: BottomSheetDialog? = null

    /**
     * Launch filter from the "MODE" argument. onCreate reads it once to choose openType, and init
     * then clears it.
     */
    private var requestFilter: RequestFilterPojo? = null
    /**
     * Lazy because getString needs the fragment attached. Each entry's id is the value sent as
     * statusType, with null for the first entry. Position 1, with id 0, is the label that
     * showFilter restores when the type changes.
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
     * Same entries in the same positions as statusesList, plus a sixth entry at position 5 with id
     * 4. Positions 0 to 4 therefore give the same ids in both lists.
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

    /**
     * The observer is registered on every call against the new view lifecycle. LiveData delivers
     * to it only once that lifecycle has started, and by then binding has been set below.
     */
    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The selection bar shows while the pages are in selection mode.
        isApprovalVisible.observe(viewLifecycleOwner) { binding.crdApproval.visibility = it }
        // reuse the already inflated view
        if (::binding.isInitialized) {
            return binding.root
        }

        // Runs on the first creation only; later calls hand back the same root, so the page
        // container and its fragments stay in place.
        binding = FragmentRequestNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads the launch arguments before init runs: MODE becomes openType (1 for "my_request", 2
     * for "pending_on_me", null otherwise) and "id" becomes requestId, with -1 when the argument
     * is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            requestFilter = it.getParcelable("MODE")
            requestId = it.getInt("id", -1)
            // equals on a nullable String uses the Kotlin extension, so a null filter fails both
            // tests and leaves openType null without throwing.
            openType = if (requestFilter?.requestType.equals("my_request"))
                1
            else if (requestFilter?.requestType.equals("pending_on_me"))
                2
            else
                null
            // Clearing the bundle means that a later onCreate of this instance finds it empty:
            // requestId becomes -1 and openType null, so the same deep link is not applied twice.
            it.clear()
        }
    }

    /**
     * Runs once the binding exists. It clears the type filter and sets the status to 0 so that
     * pages start from the default filter, and starts the forms-master load if the data is
     * missing. It then either fetches the triggers, whose callback chooses the tab, or chooses the
     * tab at once from openType.
     */
    override fun init() {
        //reset
        requestType = null
        statusType = 0

        // load the forms master data if it is not cached yet
        if (SharedMemory.allFormsData == null) {
            getAllFormsMaster(binding.root.context)
        }

        // A size of 0 or 1 means only the placeholder, or nothing, is cached. The placeholder goes
        // in at index 0 now, and getRequestType rebuilds the whole list and does the tab
        // navigation.
        if (SharedMemory.triggers.size.isLessThanOrEqual(1) == true) {
            SharedMemory.triggers.clear()
            SharedMemory.triggers.add(
                0,
                RequestTypeTriggerResponse(getString(R.string.all_request))
            )
            getActiveTriggers()
        } else if (openType != null) {
            // Any non-null openType other than 1 (for example 2, pending on me) opens the page at
            // tab 0; 1 opens tab 1.
            if (openType != 1) {
                binding.tabs.getTabAt(0)?.select()/*APPROVALS*/
                navigateToFragment(getFragmentFromCache(0), 0) // default
            } else {
                binding.tabs.getTabAt(1)?.select()
                navigateToFragment(getFragmentFromCache(1), 1)
            }
            // Cleared so that a later init, for example on return to this fragment, does not
            // repeat the deep-link tab choice.
            openType = null
        } else {
            navigateToFragment(getFragmentFromCache(0), 0) // default
            openType = null
        }

        // Dropped after use; only onCreate sets it again.
        requestFilter = null
    }

    /**
     * Inside RequestsActivity the tabs are hidden and the page chosen in init stays on screen.
     * Elsewhere, a tab tap swaps in the cached page for that position.
     */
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

        // All four views route to onClick below, which tells them apart by id.
        binding.spRequestType.setOnClickListener(this)
        binding.spRequestStatus.setOnClickListener(this)
        binding.btnApprove.setOnClickListener(this)
        binding.btnReject.setOnClickListener(this)
    }

    /**
     * Clears the outer selection list and posts the bar's visibility. postValue hands the value to
     * the main thread later, so the bar changes after the current call returns, and if several
     * values are posted before delivery only the last one is applied.
     */
    fun setApprovalVisiblity(visiblity: Int) {
        if (selectedIds != null) {
            selectedIds!!.clear()
        }
        isApprovalVisible.postValue(visiblity)
    }

    /**
     * Forwards an approve or reject tap to the page cached at position 0, finding it again by
     * container id: in the parent's manager under DashboardActivity, in this fragment's own
     * manager otherwise. The page acts only when the tapped view's id matches one in its onClick,
     * which then starts postBulkAction.
     */
    private fun sendDataToChild(v: View) {
        val fragmentManager: FragmentManager =
            if (activity is DashboardActivity)
                parentFragmentManager
            else
                childFragmentManager

        // The page's id is its container view id, so findFragmentById returns whatever fragment
        // currently sits in that container, not necessarily the cached object.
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

    /**
     * Each handled branch returns at once; taps on other views get only the base class handling.
     */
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

    /**
     * Swaps the given page into the viewPager container and, on every path past the binding check,
     * hides the approval bar, since a new page starts with nothing selected. Under
     * RequestsActivity the swap uses this fragment's child manager with no back stack entry.
     * Elsewhere, this fragment must be hosted by a RequestNewFragment or be the first child of its
     * parent, and the swap adds a back stack entry named after the tab.
     */
    private fun navigateToFragment(fragment: BaseFragment, position: Int) {
        // The back stack name is "my requests" for position 1 and "approvals" for any other
        // position.
        val name: String =
            if (position == 1) getString(R.string.my_requests)
            else getString(R.string.approvals)

        // Without a binding there is no container id to replace into, so the call does nothing.
        if (!::binding.isInitialized) {
            return
        }
        if (activity is RequestsActivity) {
            // No addToBackStack in this host, so Back does not step through earlier pages here.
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
            // When the parent is not a RequestNewFragment, go on only if the parent's first child
            // fragment is one; every other case hides the bar and stops.
            if (this.parentFragment !is RequestNewFragment) {
                if (null == this.parentFragment) {
                    setApprovalVisiblity(View.GONE)
                    return
                }
                // Checked before get(0) below, so that index is always present when it is read.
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
            // Nested inside another RequestNewFragment: the transaction goes through the manager
            // that holds this fragment.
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
                // Otherwise the parent's child manager is used; each ?. step turns the transaction
                // into a no-op if the parent or its manager is gone by now.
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
        setApprovalVisiblity(View.GONE)
    }

    // retrieve from cache, creating and caching a new page if needed
    private fun getFragmentFromCache(position: Int): RequestChildFragment {
        // A page the garbage collector has freed, or one never made, is rebuilt with
        // newInstance(position) and cached again. Its index is then the tab position: 0 lists
        // requests pending on the user, 1 lists the user's own requests.
        return fragmentCache[position]?.get() ?: RequestChildFragment.newInstance(position).also {
            fragmentCache[position] = WeakReference(it)
        }
    }



    /**
     * type 0 lists SharedMemory.triggers; any other value lists statuses. A pick updates the label
     * and the companion filter, then refreshes the page on the selected tab, which runs getData
     * with the new values. The early return means quick repeated taps open only one sheet.
     */
    private fun showFilter(type: Int) {
        if (filterBottomSheet?.isShowing == true) return
        CommonUtils.hideKeyBoard(context)
        // A new dialog is built on each open; the earlier one is not reused.
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val filterSheetBinding: CommonBottomsheetWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.common_bottomsheet_without_back, null, false
        )
        filterBottomSheet!!.setContentView(filterSheetBinding.root)
        // design_bottom_sheet is the Material sheet container; its behaviour gets the same value
        // for peek height and max height, so the sheet cannot be dragged taller than _300sdp.
        val bottomSheet =
            filterBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            CommonUtils.setupFullHeight(bottomSheet);
            val peekHeight = resources.getDimension(R.dimen._300sdp)
            BottomSheetBehavior.from(bottomSheet).apply {
                this.peekHeight = peekHeight.toInt()
                // from returns the behaviour attached to the same view, so maxHeight lands on the
                // same object as peekHeight.
                BottomSheetBehavior.from(bottomSheet).apply {
                    maxHeight = peekHeight.toInt()
                }
            }
        }
        // The adapter receives the current requestType or statusType as its last argument,
        // alongside the list it shows.
        filterSheetBinding.rvContainer.adapter = if (type == 0) RequestTypeAdapter(
            binding.root.context,
            SharedMemory.triggers,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    binding.spRequestType.text = SharedMemory.triggers[pos].getTRIGGERNAME()
                    requestType = SharedMemory.triggers[pos].getID()
                    // Any type other than 13 falls back to the shared status list, so the status
                    // resets to pending (id 0, label at position 1). For example, leaving 13 with
                    // draft (id 4) chosen would otherwise send a status that the shared list
                    // cannot show. Picking 13 keeps the current status.
                    if (requestType == null || requestType != 13) {
                        statusType = 0
                        binding.spRequestStatus.text = statusesList[1].getTRIGGERNAME()
                    }
                    filterBottomSheet?.dismiss()
                    // Refreshes the page on the current tab, so its list reloads from page 1 with
                    // the new filter.
                    getFragmentFromCache(binding.tabs.selectedTabPosition).onRefresh()
                }
            },
            requestType
        ) else RequestTypeAdapter(binding.root.context, run {
            // The list with the draft entry is offered only for type 13 on tab 1; every other case
            // shows the shared list.
            if (requestType != null && requestType == 13) {
                if (binding.tabs.selectedTabPosition == 1)
                    expenseStatusesList
                else
                    statusesList
            } else {
                statusesList
            }
        }, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // Positions 0 to 4 hold the same ids in both lists, so reading expenseStatusesList
                // when tab 0 showed statusesList still gives the tapped entry. Position 5 exists
                // only in the expense list.
                binding.spRequestStatus.text =
                    if (requestType == null || requestType != 13)
                        statusesList[pos].getTRIGGERNAME()
                    else
                        expenseStatusesList[pos].getTRIGGERNAME()
                statusType =
                    if (requestType == null || requestType != 13)
                        statusesList[pos].getID()
                    else
                        expenseStatusesList[pos].getID()
                filterBottomSheet?.dismiss()
                getFragmentFromCache(binding.tabs.selectedTabPosition).onRefresh()
            }
        }, statusType)

        // Side and bottom padding only; the top stays flush under the sheet header.
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        filterSheetBinding.rvContainer.setPadding(padding, 0, padding, padding)
        filterSheetBinding.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.recycler_divider
                )
            )
        )
        if (!filterBottomSheet!!.isShowing)
            filterBottomSheet!!.show()
    }

    /**
     * First of two chained calls: the active triggers decide which workflow triggers
     * getRequestType keeps. The error path still calls getRequestType, with an empty list, so a
     * failed call shows every workflow trigger rather than none.
     */
    private fun getActiveTriggers() {
        val activeTrigger = MyRetrofit.getRetrofit(context)?.getActiveTrigger()
        showProgress()
        activeTrigger!!
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // A null payload counts as no active triggers, which shows every workflow trigger.
                // The team screens read the active triggers from SharedMemory (resignation, calendar actions).
                SharedMemory.activeTrigger.apply { clear(); addAll(it?.data ?: ArrayList()) }
                getRequestType(it?.data ?: ArrayList())
            }, {
                getRequestType(ArrayList())
                handleError(it)
            })
            ?.addTo(compositeDisposable)
    }

    /**
     * Rebuilds SharedMemory.triggers as the placeholder at index 0 followed by each workflow
     * trigger whose ID matches some active trigger's WORKFLOWTRIGGERID. For example, workflow ids
     * 1, 2 and 13 with active entries for 2 and 13 give placeholder, 2, 13. It then chooses the
     * tab from openType the same way init does.
     */
    private fun getRequestType(activeTriggers: List<TriggersData>) {
        MyRetrofit.getRetrofit(context)!!.getWorkFlowTrigger()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                SharedMemory.triggers.run {
                    clear()
                    add(0, RequestTypeTriggerResponse(getString(R.string.all_request)))
                    // show triggers which are active
                    if (activeTriggers.isNotEmpty()) {
                        it?.data?.forEach { triggerData ->
                            task@ for (data in activeTriggers) {
                                if (triggerData.getID() == data.getWORKFLOWTRIGGERID()) {
                                    add(triggerData)
                                    break@task
                                }
                            }
                        }
                    } else {
                        addAll(it?.data!!)
                    }
                }
                // openType 1 opens tab 1; any other non-null value opens tab 0; null opens tab 0
                // without changing which tab is selected.
                if (openType != null && (openType == 1)) {
                    binding.tabs.getTabAt(1)?.select()
                    navigateToFragment(getFragmentFromCache(1), 1)
                } else if (openType != null) {
                    binding.tabs.getTabAt(0)?.select()
                    navigateToFragment(getFragmentFromCache(0), 0)
                } else {
                    navigateToFragment(getFragmentFromCache(0), 0)
                }
                // Cleared only on success. The error path leaves openType set and leaves the
                // trigger list at the placeholder alone, so the next init fetches again and can
                // still apply the deep link.
                openType = null
                hideProgress()
            }, {
                handleError(it)
                // Even when the trigger call fails, a page is swapped in, so the screen is not
                // left empty.
                if (openType != null && (openType == 1)) {
                    binding.tabs.getTabAt(1)?.select()
                    navigateToFragment(getFragmentFromCache(1), 1)
                } else if (openType != null) {
                    binding.tabs.getTabAt(0)?.select()
                    navigateToFragment(getFragmentFromCache(0), 0)
                } else {
                    navigateToFragment(getFragmentFromCache(0), 0)
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * Dismisses a filter sheet that is still showing when the fragment stops; showFilter builds a
     * new one next time.
     */
    override fun onStop() {
        super.onStop()
        if (filterBottomSheet != null && filterBottomSheet!!.isShowing) {
            filterBottomSheet?.dismiss()
        }
    }

    /**
     * One tab page. index comes from the "page" argument: 1 lists the user's own requests, and any
     * other value lists the requests pending on the user. The page owns the paging state, the
     * grouped rows in logs that NewRequestsAdapter shows, the detail, remarks and sub-item bottom
     * sheets, and the approve, reject and delete calls.
     */
    class RequestChildFragment : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {
        /**
         * Built in init over logs, with this page as selection listener and index as its mode. Its
         * datas and selectedIdsHash, both keyed by trigger id, are read by the detail and
         * bulk-action code.
         */
        lateinit var adapter:NewRequestsAdapter
        /**
         * Next server page to request, starting at 1. getData increases it before the call and
         * moves it back by one on error.
         */
        var currentPage = 1
        /**
         * Rows loaded so far, keyed by trigger id. getData appends each new page to the matching
         * list; init and onRefresh clear it.
         */
        private val logs = HashMap<Int, List<RequestsResponsePojo>>()
        /**
         * True from the moment getData sends a page call until that call's callback runs.
         */
        var isLoading = false
        /**
         * Set once currentPage passes totalPage; from then on getData makes no call until init or
         * onRefresh resets the paging.
         */
        var isLastPage = false
        /**
         * Page count from the last response. It starts at 2 so that the first getData call passes
         * the currentPage <= totalPage check.
         */
        private var totalPage = 2
        //region Data
        var index: Int? = null
        /**
         * Logged-in employee id, compared with approver ids to decide whether a request is pending
         * on this user.
         */
        private var empUserId: Int? = null
        var requestDetailAdapter: RequestDetailAdapter? = null
        /**
         * Holds one detail sheet at a time, whether general, expense or petty; each show method
         * returns early while it is showing.
         */
        private var requestBottomSheet: BottomSheetDialog? = null
        /**
         * Shared by the reject, remarks and petty remarks popups, so only one of them can be open
         * at a time.
         */
        private var rejectBottomSheet: BottomSheetDialog? = null
        private var deleteRequestBottomsheet : BottomSheetDialog? = null
        /**
         * Sub-item sheet used by both the expense and the petty expense detail.
         */
        private var subExpenseRequestBottomSheet:BottomSheetDialog? = null // for current Sub expense request bottom sheet
        /**
         * Dates ticked in the delete sheet; its adapter's clicks add and remove them, and
         * postDeleteWFHRequest sends them.
         */
        val datesList : MutableList<String> = ArrayList()
        /**
         * Binding of the most recent detail sheet. The approve branches and several error handlers
         * show their messages on its root, so they expect a detail sheet to have been opened
         * first.
         */
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private var deleteRequestBottomSheetBinding: CommonBottomsheetWithBottomBackBinding? =
            null
        private lateinit var subExpenseSheetBinding: SubExpenseBottomSheetBinding

        // Reloads the list when a launched screen reports success
        val activityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK from the exit-interview or probation screen reloads the list
                    // from page 1. The launcher is registered in a property initializer because
                    // AndroidX requires registration before the fragment is created.
                    onRefresh()
                }
            }


        /**
         * Set in onCreateView or getLayoutView and kept for the life of the fragment.
         */
        lateinit var bindingChildFragment : FragmentRequestChildBinding
        companion object{
            /**
             * Stores value under "page"; onCreate reads it back into index.
             */
            fun newInstance(value: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val args = Bundle().apply {
                    putInt("page", value)
                }
                fragment.arguments = args
                return fragment
            }






            // Approves the request shown in the detail sheet, depending on its workflow trigger type
            private fun showDetailPopupAction(
                response: RequestDetailBaseResponse?,
                fragment: RequestChildFragment,
                type: Int,
                pos: Int,
                view: View,
            ) {
                // type carries the apply_multiple_od setting from showDetailPopup and matters only
                // for trigger 4. The branches are tried in order on the trigger id; trigger 1
                // without the remarks setting and trigger 4 with type not 1 fall through to the
                // final branch, which sends a plain approve with status 1. request is assigned
                // inside the callbacks before updateRequest reads it.
                var request: UpdatePendingRequest
                // Trigger 1 with leave_remarks_is_mandatory set to 1: remarks are asked for first
                // and sent as remarksActivityLog together with the two reformatted dates.
                if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 1
                    && MySharedPrefrences.getIntegerKey(
                        fragment.bindingChildFragment.root.context,
                        "leave_remarks_is_mandatory"
                    ) == 1
                ) {
                    fragment.showRemarksPopup(object : OnRejectClick {
                        @RequiresApi(Build.VERSION_CODES.N)
                        override fun onClick(view: View, remarks: String) {
                            request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarksActivityLog = remarks
                            )
                            // The detail's date carries a time after a space. The part before the
                            // space is parsed as dd-MMM-yyyy and written as yyyy-MM-dd;
                            // Locale.ENGLISH keeps the month abbreviation parseable whatever the
                            // device language. A null date leaves the field null.
                            request.leave_From_Date =
                                response.requestDetails?.fROMDATE?.split(" ")
                                    ?.get(0)
                                    ?.let { inputDate: String ->
                                        val inputFormat =
                                            SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                                        val outputFormat =
                                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                        val nextDate = inputFormat.parse(inputDate)
                                        outputFormat.format(nextDate)
                                    }
                            request.leave_To_Date =
                                response.requestDetails?.tODATE?.split(" ")
                                    ?.get(0)
                                    ?.let { inputDate: String ->
                                        val inputFormat =
                                            SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                                        val outputFormat =
                                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                        val nextDate = inputFormat.parse(inputDate)
                                        outputFormat.format(nextDate)
                                    }
                            // updateRequest receives the trigger id as its type, which deleteData
                            // uses to find the row's group.
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }
                        }
                    })

                } else if ((response?.requestDetails?.kmWorkflowTriggerType != null
                            && response?.requestDetails?.kmWorkflowTriggerType?.iD == 2)
                ) {
                    // Splits attendanceDetails by their selected flag: selected ids are joined
                    // with commas into dateBuilder, and every other entry goes into
                    // passedDateBuilder. For example, ids 5 and 7 selected and 9 not gives "5,7",
                    // "9" and unselectedCount 1, which leads to the confirmation alert below.
                    val dateBuilder = StringBuilder()
                    val passedDateBuilder = StringBuilder()
                    var unselectedCount = 0
                    for (d in response.attendanceDetails!!) {
                        if (d != null && d.selected) {
                            if (dateBuilder.isNotEmpty()) dateBuilder.append(",")
                            dateBuilder.append(d.iD)
                        } else {
                            if (passedDateBuilder.isNotEmpty()) passedDateBuilder.append(",")
                            passedDateBuilder.append(d?.iD)
                            unselectedCount++
                        }
                    }
                    CommonUtils.Log(BaseFragment.TAG, dateBuilder.toString())
                    // With no date selected, nothing is sent and a toast on the detail sheet asks
                    // for a selection.
                    if (dateBuilder.isEmpty()) {
                        fragment.showToast(
                            fragment.getString(R.string.select_one_item_to_approve),
                            fragment.requestSheetBinding.root
                        )
                    } else if (CommonUtils.isGreaterThan(unselectedCount, 0) == true) {
                        // unselected dates get rejected, so ask for confirmation first
                        CommonUtils.showAlertWithAction(
                            fragment.context,
                            fragment.context?.getString(R.string.approve_confirmation),
                            fragment.context?.getString(R.string.unselected_dates_rejected),
                            { dialog1: DialogInterface, which: Int ->
                                dialog1.dismiss()
                                // reg_remarks_mandatory_on_approval set to 1 adds a remarks step
                                // after the confirmation. That request carries the remarks and the
                                // reformatted dates; the other path below sends only the two id
                                // lists.
                                if (MySharedPrefrences.getIntegerKey(
                                        fragment.bindingChildFragment.root.context,
                                        "reg_remarks_mandatory_on_approval"
                                    ) == 1
                                ) {
                                    fragment.showRemarksPopup(object : OnRejectClick {
                                        @RequiresApi(Build.VERSION_CODES.N)
                                        override fun onClick(view: View,
                                            remarks: String,
                                            
                                        ) {
                                            request = UpdatePendingRequest(
                                                response.requestDetails?.iD,
                                                1,
                                                remarksActivityLog = dateBuilder.toString(),
                                                selectedDateIds = passedDateBuilder.toString(),
                                                remarks = remarks
                                            )
                                            request.leave_From_Date =
                                                response.requestDetails?.fROMDATE?.split(" ")
                                                    ?.get(0)
                                                    ?.let { inputDate: String ->
                                                        val inputFormat =
                                                            SimpleDateFormat(
                                                                "dd-MMM-yyyy",
                                                                Locale.ENGLISH
                                                            )
                                                        val outputFormat =
                                                            SimpleDateFormat(
                                                                "yyyy-MM-dd",
                                                                Locale.ENGLISH
                                                            )
                                                        val nextDate =
                                                            inputFormat.parse(
                                                                inputDate
                                                            )
                                                        outputFormat.format(
                                                            nextDate
                                                        )
                                                    }
                                            request.leave_To_Date =
                                                response.requestDetails?.tODATE?.split(" ")
                                                    ?.get(0)
                                                    ?.let { inputDate: String ->
                                                        val inputFormat =
                                                            SimpleDateFormat(
                                                                "dd-MMM-yyyy",
                                                                Locale.ENGLISH
                                                            )
                                                        val outputFormat =
                                                            SimpleDateFormat(
                                                                "yyyy-MM-dd",
                                                                Locale.ENGLISH
                                                            )
                                                        val nextDate =
                                                            inputFormat.parse(
                                                                inputDate
                                                            )
                                                        outputFormat.format(
                                                            nextDate
                                                        )
                                                    }
                                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                                fragment.updateRequest(
                                                    request,
                                                    pos,
                                                    id
                                                )
                                            }
                                        }
                                    })
                                } else {

                                    // Without the remarks setting, the selected ids go as
                                    // remarksActivityLog and the unselected ids as
                                    // selectedDateIds, with no dates.
                                    request = UpdatePendingRequest(
                                        response.requestDetails?.iD,
                                        1,
                                        remarksActivityLog = dateBuilder.toString(),
                                        selectedDateIds = passedDateBuilder.toString()
                                    )
                                    response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                        fragment.updateRequest(
                                            request,
                                            pos,
                                            id
                                        )
                                    }
                                }
                            }, { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }, fragment.context?.getString(R.string.ok),
                            (fragment.context?.getString
                                (R.string.cancel))
                        )
                    } else {
                        // All dates selected: the same two paths but without the confirmation, and
                        // passedDateBuilder holds nothing here.
                        if (MySharedPrefrences.getIntegerKey(
                                fragment.bindingChildFragment.root.context,
                                "reg_remarks_mandatory_on_approval"
                            ) == 1
                        ) {
                            fragment.showRemarksPopup(object : OnRejectClick {
                                @RequiresApi(Build.VERSION_CODES.N)
                                override fun onClick(view: View,
                                    remarks: String,
                                    
                                ) {
                                    request = UpdatePendingRequest(
                                        response.requestDetails?.iD,
                                        1,
                                        remarksActivityLog = dateBuilder.toString(),
                                        selectedDateIds = passedDateBuilder.toString(),
                                        remarks = remarks
                                    )
                                    request.leave_From_Date =
                                        response.requestDetails?.fROMDATE?.split(" ")
                                            ?.get(0)
                                            ?.let { inputDate: String ->
                                                val inputFormat =
                                                    SimpleDateFormat(
                                                        "dd-MMM-yyyy",
                                                        Locale.ENGLISH
                                                    )
                                                val outputFormat =
                                                    SimpleDateFormat(
                                                        "yyyy-MM-dd",
                                                        Locale.ENGLISH
                                                    )
                                                val nextDate =
                                                    inputFormat.parse(
                                                        inputDate
                                                    )
                                                outputFormat.format(
                                                    nextDate
                                                )
                                            }
                                    request.leave_To_Date =
                                        response.requestDetails?.tODATE?.split(" ")
                                            ?.get(0)
                                            ?.let { inputDate: String ->
                                                val inputFormat =
                                                    SimpleDateFormat(
                                                        "dd-MMM-yyyy",
                                                        Locale.ENGLISH
                                                    )
                                                val outputFormat =
                                                    SimpleDateFormat(
                                                        "yyyy-MM-dd",
                                                        Locale.ENGLISH
                                                    )
                                                val nextDate =
                                                    inputFormat.parse(
                                                        inputDate
                                                    )
                                                outputFormat.format(
                                                    nextDate
                                                )
                                            }
                                    response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                        fragment.updateRequest(
                                            request,
                                            pos,
                                            id
                                        )
                                    }
                                }
                            })
                        } else {

                            request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarksActivityLog = dateBuilder.toString(),
                                selectedDateIds = passedDateBuilder.toString()
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }
                        }
                    }

                } else if ((type == 1 && response?.requestDetails?.kmWorkflowTriggerType != null
                            && response?.requestDetails?.kmWorkflowTriggerType?.iD == 4)
                ) {
                    // approve time off
                    val dateBuilder = java.lang.StringBuilder()
                    // Same split as trigger 2, but with no remarks step. This branch runs only
                    // when type is 1, and when every date is selected the unselected list is left
                    // out of the request.
                    val passedDateBuilder = java.lang.StringBuilder()
                    var unselectedCount = 0
                    for (d in response.attendanceDetails!!) {
                        if (d != null && d.selected) {
                            if (dateBuilder.isNotEmpty()) dateBuilder.append(",")
                            dateBuilder.append(d.iD)
                        } else {
                            if (passedDateBuilder.isNotEmpty()) passedDateBuilder.append(",")
                            passedDateBuilder.append(d?.iD)
                            unselectedCount++
                        }
                    }
                    CommonUtils.Log(BaseFragment.TAG, dateBuilder.toString())
                    if (dateBuilder.isEmpty()) {
                        fragment.showToast(
                            fragment.getString(R.string.select_one_item_to_approve),
                            fragment.requestSheetBinding.root
                        )
                    } else if (CommonUtils.isGreaterThan(unselectedCount, 0) == true) {
                        CommonUtils.showAlertWithAction(
                            fragment.context,
                            fragment.context?.getString(R.string.approve_confirmation),
                            fragment.context?.getString(R.string.unselected_dates_rejected),
                            { dialog1: DialogInterface, which: Int ->
                                dialog1.dismiss()
                                request = UpdatePendingRequest(
                                    response.requestDetails?.iD,
                                    1,
                                    remarksActivityLog = dateBuilder.toString(),
                                    selectedDateIds = passedDateBuilder.toString()
                                )
                                response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                    fragment.updateRequest(
                                        request,
                                        pos,
                                        id
                                    )
                                }

                            }, { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }, fragment.context?.getString(R.string.ok),
                            (fragment.context?.getString(R.string.cancel))
                        )
                    } else {
                        request = UpdatePendingRequest(
                            response.requestDetails?.iD,
                            1,
                            remarksActivityLog = dateBuilder.toString()
                        )
                        response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                            fragment.updateRequest(
                                request,
                                pos,
                                id
                            )
                        }

                    }

                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 8
                ) {
                    // Trigger 8 approves only when requestDetails already holds remarks, and sends
                    // the last working date and hireable status from the same object. Missing
                    // remarks show a toast and nothing is sent.
                    if (!response.requestDetails?.remarks.isNullOrEmpty()) {
                        val request = UpdatePendingRequest(
                            response.requestDetails?.iD,
                            1,
                            remarks = response.requestDetails?.remarks,
                            lastWorkingDate = response.requestDetails?.lASTWORKINGDATE,
                            hireableStatus = response.requestDetails?.hIREABLESTATUS
                        )
                        CommonUtils.Log(BaseFragment.TAG, request.toString())
                        fragment.updateRequest(request, pos, 8)
                    } else {
                        CommonUtils.showToast(
                            fragment.context,
                            "please enter remarks",
                            fragment.requestSheetBinding.root
                        )
                    }

                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 11
                ) {
                    // isMultiSection 1 sends only the status and the id. Otherwise the stored
                    // dETAILSDATA text is parsed as JSON and the same two keys are added to it, so
                    // the body also carries the request's stored fields; a null dETAILSDATA
                    // becomes an empty object.
                    if (response.profilerequest?.isMultiSection == 1) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("request_status", 1)
                        jsonObject.addProperty("request_id", response.requestDetails?.iD)
                        CommonUtils.Log(BaseFragment.TAG, jsonObject.toString())
                        fragment.updateFormsRequest(jsonObject, pos, 11)
                    } else {
                        val jsonObject: JsonObject =
                            JsonParser.parseString(response.profilerequest?.dETAILSDATA ?: "{}")
                                .asJsonObject
                        jsonObject.addProperty("request_status", 1)
                        jsonObject.addProperty("request_id", response.requestDetails?.iD)
                        CommonUtils.Log(BaseFragment.TAG, jsonObject.toString())
                        fragment.updateFormsRequest(jsonObject, pos, 11)
                    }
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null && response.requestDetails?.kmWorkflowTriggerType?.iD == 12) {
                    // asset_id is added only when the detail adapter has a selection; without one,
                    // the body has only the status and the id.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("request_status", 1)
                    jsonObject.addProperty("request_id", response.requestDetails?.iD)
                    fragment.requestDetailAdapter?.selectedId?.let {it1->
                        jsonObject.addProperty("asset_id", it1)
                    }
                    fragment.updateFormsRequest(jsonObject, pos, 12)
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 18
                ) {
                    // Reads remarks from the response itself, not from requestDetails, and sends
                    // them with cid from CONNECTEDID, which getDetail copied from the list row.
                    if (!response.remarks.isNullOrEmpty()) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("cid", response.requestDetails?.cONNECTEDID)
                        jsonObject.addProperty("remarks", response.remarks)
                        jsonObject.addProperty("requeststatus", 1)
                        jsonObject.addProperty("request_id", response.requestDetails?.iD)
                        fragment.updateFormsRequest(jsonObject, pos, 18)
                    } else {
                        CommonUtils.showToast(
                            fragment.context,
                            "please enter remarks",
                            fragment.requestSheetBinding.root
                        )
                    }

                } else if (response?.requestDetails?.kmWorkflowTriggerType != null && response.requestDetails?.kmWorkflowTriggerType?.iD == 23) {
                    // Remarks are always asked for; updateRequest then posts status 1 with them.
                    fragment.showRemarksPopup(object : OnRejectClick {
                        @RequiresApi(Build.VERSION_CODES.N)
                        override fun onClick(view: View, remarks: String) {
                            val request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 24
                ) {
                    // The first petty cash entry's ID is sent as taskId, as postPettyCashApproval reads it.
                    fragment.showPettyCashRemarksPopup(object : OnRejectClick {
                        override fun onClick(view: View,
                            remarks: String,
                            
                        ) {
                            val request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks,
                                taskId = response.pettyCash.firstOrNull()?.REQID
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null && response.requestDetails?.kmWorkflowTriggerType?.iD == 26) {
                    // Same remarks-then-approve flow as trigger 23.
                    fragment.showRemarksPopup(object : OnRejectClick {
                        override fun onClick(view: View, remarks: String) {
                            request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 34
                ) {
                    // For an advance request, the approved amount must be filled and not above the
                    // requested amount; for example, 1500 against 1200 is refused with a toast.
                    // Non-advance requests have the amount set to "0" before the remarks step.
                    // isAdvanceRequest is sent as 1 or 0.
                    if (response.travelDesk?.iSADVANCEREQUEST != null && response.travelDesk?.iSADVANCEREQUEST == 1) {
                        if (response.travelDesk?.totalApprovedAmount.isNullOrEmpty()) {
                            CommonUtils.showToast(
                                fragment.context,
                                "Please enter approved amount",
                                fragment.requestSheetBinding.root
                            )
                            return
                        } else {
                            val amount = response.travelDesk?.totalApprovedAmount?.toInt()
                            if (CommonUtils.isGreaterThan(
                                    amount,
                                    response.travelDesk?.rEQUESTEDAMOUNT
                                ) == true
                            ) {
                                CommonUtils.showToast(
                                    fragment.context,
                                    fragment.getString(R.string.amount_can_t_be_greater_than_requested_amount),
                                    fragment.requestSheetBinding.root
                                )
                                return
                            }
                        }
                    } else {
                        response.travelDesk?.totalApprovedAmount = "0"
                    }
                    fragment.showPettyCashRemarksPopup(object : OnRejectClick {
                        override fun onClick(view: View,
                            remarks: String,
                            
                        ) {
                            val request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks,
                                isAdvanceRequest = if (response.travelDesk?.iSADVANCEREQUEST == 1) 1 else 0,
                                requestedAmount = response.travelDesk?.totalApprovedAmount
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 39
                ) {

                    // Trigger 39 goes through sendTemplete rather than updateRequest, with the
                    // request id, CONNECTEDID and a one-item list holding the employee id.
                    val request_data = DocumentApprovalRequest(
                        response.requestDetails?.iD,
                        response.requestDetails?.cONNECTEDID,
                        mutableListOf(response.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)
                    )

                    response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                        fragment.sendTemplete(
                            request_data,
                            pos,
                            id
                        )
                    }
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 40
                ) {
                    // Trigger 40 needs a selection in the detail adapter. The same selected id
                    // goes as both folder and category, and sendTempleteDocumentRequest approves
                    // the request with status 1 once the template call succeeds.
                    if (fragment.requestDetailAdapter?.selectedId==null) {
                        fragment.showToast(
                            fragment.getString(R.string.please_select_dynamic, "Folder"),
                            fragment.requestSheetBinding.root
                        )
                    } else {


                        val request_data = DocumentRequest(
                            response.requestDetails?.iD,
                            response.requestDetails?.dOCUMENTSREQUIRED?.toInt(),
                            mutableListOf(response.requestDetails?.kmEmployeeDetails?.eMPLOYEEID),
                            folder = fragment.requestDetailAdapter?.selectedId,
                            category = fragment.requestDetailAdapter?.selectedId
                        )

                        response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                            fragment.sendTempleteDocumentRequest(
                                request_data,
                                pos,
                                id
                            )
                        }
                    }
                } else {
                    // Default for every other trigger, and for 1 or 4 when their branch conditions
                    // fail: approve with status 1 and nothing else.
                    request =
                        UpdatePendingRequest(
                            response?.requestDetails?.iD,
                            1
                        )
                    response?.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                        fragment.updateRequest(
                            request,
                            pos,
                            id.toInt()
                        )
                    }
                }
            }







        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.let {
                // Missing arguments leave index null, which getData treats like any index other
                // than 1.
                index = it.getInt("page")
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            // Returning the existing root means a page swapped back in keeps its list without
            // being inflated again.
            if (this::bindingChildFragment.isInitialized){
                return bindingChildFragment.root
            }
            bindingChildFragment = FragmentRequestChildBinding.inflate(inflater,container,false)
            return bindingChildFragment.root
        }

        /**
         * Resets the paging state. When online it builds a new layout manager, an adapter over
         * logs and a scroll listener on each call, then loads page 1; offline it hides the list
         * and makes no call. Finally it opens a deep-linked detail if requestId holds one.
         */
        override fun init() {
            TAG = if (index == 1) "My Requests" else "Approvals"
            CommonUtils.saveAnlytics(context as BaseActivity, (context as BaseActivity).javaClass.simpleName, TAG,
                Date().time, "")

            empUserId = MySharedPrefrences.getIntegerKey(bindingChildFragment.root.context, "user_emp_id")
            // logs is cleared before the adapter is built over it, so the new adapter starts
            // empty.
            logs.clear()
            totalPage = 2
            currentPage = 1
            if(CommonUtils.isNetworkConnected(bindingChildFragment.root.context)){
                currentPage = 1
                isLastPage = false
                isLoading = false
                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Prefetches 25 rows and keeps up to 25 off-screen row views cached.
                linearLayoutManager.initialPrefetchItemCount = 25
                bindingChildFragment.rvApprovals.setItemViewCacheSize(25)
                bindingChildFragment.rvApprovals.layoutManager = linearLayoutManager
                adapter =
                    NewRequestsAdapter(
                        bindingChildFragment.root.context,
                        logs,
                        this,
                        index!!
                    )
                bindingChildFragment.rvApprovals.adapter = adapter
                bindingChildFragment.rvApprovals.setHasFixedSize(true)
                // A scroll listener is added on each init and is handed this page.
                bindingChildFragment.rvApprovals.addOnScrollListener(
                    RequestChildScrollListener(
                        linearLayoutManager,
                        this
                    )
                )
            } else{
                bindingChildFragment.rvApprovals.visibility = View.GONE
            }

            // Always true right after the reset above, so each init loads page 1.
            if (currentPage == 1 && logs.isEmpty()) {
                getData()
            }

            // The detail is opened only when a requestId other than -1 is set. The parent has
            // already navigated to the tab the link asked for, and the id is consumed here.
            if (requestId == -1){
                return
            }
            // requestId is set back to -1 before getDetail, so another init during the call does
            // not open the detail twice. pos -1 marks a detail with no list row, and the update
            // calls then skip removing a row.
            requestId?.let { requestId = -1; getDetail(it,-1) }
        }



        fun setupData() {
            // Empties the adapter's grouped data and reloads from page 1; unlike onRefresh, it
            // keeps logs and totalPage as they are.
            adapter?.datas!!.clear()

            currentPage = 1
            getData()
        }

        /**
         * Loads the page in currentPage when it is within totalPage. currentPage is increased
         * before the call and moved back on error, and totalPage is replaced by the server's page
         * count. For example, with 3 pages, calls go out for 1, 2 and 3; the fourth call finds
         * currentPage 4 > 3 and only sets isLastPage.
         */
        fun getData() {
            val req: RequestFilterPojo
            // Any status but 3 sends the type, the side ("my_request" for index 1, otherwise
            // "pending_on_me"), currentPage and the status. Status 3 uses the long constructor
            // with page 1 and true as its last argument, whatever currentPage holds.
            if (statusType == null || statusType != 3)
                req = RequestFilterPojo(
                    false,
                    requestType,
                    if (index == null || index != 1) "pending_on_me" else "my_request",
                    currentPage,
                    statusType
                )
            else {
                req = RequestFilterPojo(
                    false,
                    requestType,
                    if (index == null || index != 1) "pending_on_me" else "my_request",
                    1,
                    null,
                    null,
                    null,
                    0,
                    null, null,
                    true
                )
            }

            if (currentPage <= totalPage) {
                showProgress()
                isLastPage = false
                isLoading = true
                // Increased before the call goes out, so a second getData made while this one runs
                // asks for the following page.
                currentPage++
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)!!.getRequests(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        hideProgress()
                        isLoading = false
                        // The swipe spinner stops here, as it also does on error.
                        bindingChildFragment.swipeRefresh.isRefreshing = false
                        // The server's page count replaces the starting value of 2 and bounds the
                        // next calls.
                        totalPage = it.data!!.requests!!.pages!!
                        val hashMap = HashMap<Int?, MutableList<RequestsResponsePojo>>()
                        var isPending = false
                        // Each row gets pendingOnMe: true only when its REQUESTSTATUS is 0 and
                        // this user is a pending approver. That means a newApprovalMatrix step for
                        // this employee with APPROVALSTATUS 0, or, when there is no matrix, being
                        // the single matrix approver.
                        it.data?.requests?.docs?.forEach { data ->
                            var isUserAvailable = false

                            if (!data.newApprovalMatrix.isNullOrEmpty()) {
                                data.newApprovalMatrix!!.forEach apMairix@{ it ->
                                    if (it.approvalPendingOn?.eMPLOYEEID == empUserId) {
                                        if (it.aPPROVALSTATUS == 0) {
                                            isUserAvailable = true
                                        }
                                    }
                                }
                            } else
                            {
                                isUserAvailable =
                                    if (data.singleApprovalMatrix?.aPPROVALBY == empUserId) true else false
                            }

                            // The value is worked out again for each row, even though isPending is
                            // declared outside the loop.
                            isPending = if (data?.rEQUESTSTATUS!!.toInt() == 0 && isUserAvailable) {
                                true
                            } else {
                                false
                            }
                            data?.pendingOnMe = isPending



                            // Rows of this response are grouped by trigger id; for example, rows
                            // of types 2, 2 and 13 give {2: [a, b], 13: [c]}.
                            if (hashMap[data.kmWorkflowTriggerType?.iD] == null) {

                                val rejectPojosPojoArrayList: MutableList<RequestsResponsePojo> = mutableListOf()
                                rejectPojosPojoArrayList.add(data)
                                hashMap[data.kmWorkflowTriggerType?.iD!!] = rejectPojosPojoArrayList

                            } else {

                                hashMap[data.kmWorkflowTriggerType?.iD!!]?.add(data)
                            }
                        }
                        // New groups are appended to existing lists in logs or stored as new
                        // lists, so logs holds every page loaded so far.
                        for ((key, value) in hashMap) {
                            if (logs[key]!=null&&logs[key]!!.isNotEmpty()) {
                                (logs[key] as MutableList<RequestsResponsePojo>).addAll(value)
                            } else
                                logs[key!!] = value.toMutableList()
                        }
                        // The adapter receives only this response's groups.
                        adapter?.addItems(hashMap as HashMap<Int, List<RequestsResponsePojo>>)


                        // On the approvals page (index 0), right after the first page arrives
                        // (currentPage is now 2), one click on select-all switches selection mode
                        // on, provided rows exist and the adapter is not already selectable.
                        if (index == 0 && currentPage == 2 && adapter != null && !adapter?.selectable!! && !adapter?.datas.isNullOrEmpty())
                            bindingChildFragment.btnSelectAll.performClick()

                        checkPlaceHolder()
                        bindingChildFragment.rvApprovals.layoutManager?.requestLayout()
                    }, {
                        // Moving currentPage back lets a retry ask for the same page.
                        currentPage--
                        isLoading = false
                        hideProgress()
                        bindingChildFragment.swipeRefresh.isRefreshing = false
                        checkPlaceHolder()
                        handleError(it)
                    }).addTo(compositeDisposable)


            } else {
                // Past the last page: no call is made and the refresh spinner stops.
                isLastPage = true
                isLoading = false
                bindingChildFragment.swipeRefresh.isRefreshing = false
            }
        }

        override fun setListener() {
            bindingChildFragment.swipeRefresh.setOnRefreshListener(this)
            bindingChildFragment.btnSelectAll.setOnClickListener(this)
            bindingChildFragment.btnCancel.setOnClickListener(this)
        }

        /**
         * Called by the adapter. Status -1 opens a detail, 1 reports a selection change, and 4
         * opens a detail with isOpenDraft 1. For trigger 13 rows whose expenseLinkTravel is set,
         * the detail call asks for the linked variant; pos is the row's position within its
         * trigger group.
         */
        override fun onRowSelected(
            pos: Int,
            status: Int,
            requestType: String?,

            leave_id: Int,
            requestTypeId: Int?
        ) {

            when (status) {
                -1 -> {
                    getDetail(
                        leave_id, pos,
                        isLink = if (requestTypeId != null && requestTypeId == 13 && adapter?.datas?.get(13)?.get(
                                pos
                            )?.expenseLinkTravel != null
                        )
                            true
                        else
                            false
                    )
                }
                1 -> {
                    CommonUtils.Log(
                        TAG,
                        "Show Approval ${
                            CommonUtils.isGreaterThan(
                                adapter?.selectedIdsHash?.size,
                                0
                            )
                        }"
                    )
                    // Counts ids across all trigger groups: {2: [10, 11], 13: [20]} gives 3 and
                    // the label "(3 selected)". The bar's visibility below tests the number of
                    // groups instead, and both stay hidden on status filter 3.
                    var selectIdSize = 0
                    adapter?.selectedIdsHash?.keys?.forEach {
                        selectIdSize += adapter?.selectedIdsHash?.get(it)?.size ?: 0
                    }
                    if (CommonUtils.isGreaterThan(
                            selectIdSize,
                            0
                        ) == true && (statusType == null || statusType != 3)
                    ) {
                        bindingChildFragment.tvCount.text =
                            "(" + selectIdSize + " " + getString(R.string.selected) + ")"
                        bindingChildFragment.tvCount.visibility = View.VISIBLE
                    } else {
                        bindingChildFragment.tvCount.text = null
                        bindingChildFragment.tvCount.visibility = View.GONE
                    }

                    setParentVisiblity(
                        if (CommonUtils.isGreaterThan(
                                adapter?.selectedIdsHash?.size,
                                0
                            ) == true && (statusType == null || statusType != 3)
                        ) View.VISIBLE else View.GONE
                    )
                }
                4 -> {
                    getDetail(
                        leave_id,
                        pos,
                        1,
                        if (requestTypeId != null && requestTypeId == 13 && adapter?.datas?.get(13)?.get(
                                pos
                            )?.expenseLinkTravel != null
                        )
                            true
                        else
                            false
                    )
                }
            }


        }




        /**
         * Also receives the approve and reject taps forwarded by the outer fragment. Both need at
         * least one trigger group in selectedIdsHash, then post the bulk action with status 1 for
         * approve or 2 for reject.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_approve -> {
                    CommonUtils.Log(TAG, "Approve")
                    when {
                        CommonUtils.isGreaterThan(adapter?.selectedIdsHash?.size, 0) == true -> {
                            postBulkAction(1)
                        }
                        else -> {
                            showToast(getString(R.string.select_one_item_to_approve))
                        }
                    }

                }

                R.id.btn_reject -> {
                    CommonUtils.Log(TAG, "Reject")
                    when {
                        CommonUtils.isGreaterThan(adapter?.selectedIdsHash?.size, 0) == true -> {
                            postBulkAction(2)
                        }
                        else -> {
                            showToast(getString(R.string.select_one_item_to_approve))
                        }
                    }

                }

                // The first tap only switches selection mode on and shows cancel and the count.
                // Later taps flip the label between select-all and un-select-all and select every
                // row when the new label is un-select-all. For example: Select, then Select all
                // (mode on), then Un-select all (all selected), then Select all (all cleared).
                R.id.btn_select_all -> {
                    CommonUtils.Log(TAG, "Select All")
                    when {
                        adapter?.selectable == false -> {
                            adapter?.selectable = true
                            bindingChildFragment.btnCancel.visibility = View.VISIBLE
                            bindingChildFragment.tvCount.visibility = View.VISIBLE
                            bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                        }
                        else -> {
                            if (bindingChildFragment.btnSelectAll.text == getString(R.string.select_all)) {
                                bindingChildFragment.btnSelectAll.text =
                                        getString(R.string.un_select_all)
                            } else if (bindingChildFragment.btnSelectAll.text == getString(R.string.un_select_all)) {
                                bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                            }
                            adapter?.selectAll(bindingChildFragment.btnSelectAll.text == getString(R.string.un_select_all))
                        }
                    }
                }

                // Acts only in selection mode: it leaves the mode, clears every selection and
                // hides the outer bar. onRefresh clicks this button to reset the selection before
                // reloading.
                R.id.btn_cancel -> {
                    CommonUtils.Log(TAG, "Cancel")
                    when {
                        adapter?.selectable == true -> {
                            adapter?.selectable = false
                            bindingChildFragment.btnCancel.visibility = View.GONE
                            bindingChildFragment.tvCount.visibility = View.GONE
                            bindingChildFragment.btnSelectAll.text = getString(R.string.select)
                            adapter?.selectAll(false)
                            setParentVisiblity(View.GONE)
                        }
                    }
                }

                else -> {

                }
            }
        }


        // Shows the empty placeholder when there are no items; otherwise hides it and
        // offers "select all" only outside tab 1 and for the default status filter.
        private fun checkPlaceHolder() {
            if (CommonUtils.isGreaterThan(adapter?.itemCount, 0) == true) {
                bindingChildFragment.llPlaceholder.visibility = View.GONE
                if (index == 1) {
                    bindingChildFragment.btnSelectAll.visibility = View.GONE
                } else if (statusType == 0||statusType==null) {
                    bindingChildFragment.btnSelectAll.visibility = View.VISIBLE
                }

            } else {
                bindingChildFragment.llPlaceholder.visibility = View.VISIBLE
                bindingChildFragment.btnSelectAll.visibility = View.GONE
            }
        }

        /**
         * Resets the selection, then the paging (logs empty, page 1, totalPage 2) and reloads.
         * Without a view, it does no reset and no reload; the outer fragment may refresh a page
         * object it has only just created.
         */
        override fun onRefresh() {
            adapter?.clear()
            if (this::bindingChildFragment.isInitialized) {
                bindingChildFragment.btnCancel.performClick()
                if (adapter?.selectable == true) {
                    bindingChildFragment.tvCount.text = null
                    bindingChildFragment.tvCount.visibility = View.VISIBLE
                    bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                }
                setParentVisiblity(View.GONE)
                // A status other than pending hides select-all and the count for the reloaded
                // list.
                if (statusType!=null){
                    if (statusType!=0){
                        bindingChildFragment.btnSelectAll.visibility=View.GONE
                        bindingChildFragment.tvCount.visibility=View.GONE
                    }
                }
                logs.clear()
                currentPage = 1
                totalPage = 2
                getData()
            }
        }



        /**
         * Fetches one request's detail and routes it to a screen or sheet by trigger id.
         * isOpenDraft 1 with trigger 13 opens the expense editor instead of a sheet; isLink true
         * asks for the linked detail. Triggers 9, 16, 8 and 11 need SharedMemory.allFormsData;
         * when it is missing, the page parks a listener in responselistener and starts the load
         * only if none is running.
         */
        private fun getDetail(id: Int, pos: Int, isOpenDraft: Int? = null, isLink: Boolean? = null) {
            val defObservable =
                if (isLink == true) MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.getRequestDetail(id, true)
                else
                    MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.getRequestDetail(id)
            showProgress()
            defObservable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val data = it.data
                    // The detail's CONNECTEDID is replaced by the list row's value, found in the
                    // adapter's group for this trigger by matching ID. When no such row is loaded,
                    // as for a deep link, it becomes null.
                    data?.requestDetails?.CONNECTEDID =
                        adapter?.datas?.get(data?.requestDetails?.kmWorkflowTriggerType?.ID)
                            ?.find {
                                it.ID == data?.requestDetails?.ID
                            }?.CONNECTEDID
                    // Same rule as pendingOnMe in getData; here the single-approver case also
                    // checks REQUESTSTATUS, while the matrix case checks only the step status.
                    var isAction = false

                    if (data?.requestDetails?.newApprovalMatrix?.isNotEmpty() == true) {
                        data?.requestDetails?.newApprovalMatrix?.forEach {
                            if (it.approvalPendingOn?.EMPLOYEEID == empUserId) {
                                if (it.APPROVALSTATUS == 0) {
                                    isAction = true
                                }
                            }
                        }
                    } else {
                        isAction =
                            data?.requestDetails?.singleApprovalMatrix?.APPROVALBY == empUserId && data?.requestDetails?.REQUESTSTATUS == 0
                    }
                    hideProgress()
                    // A trigger 13 draft opened through row status 4 goes to the expense editor
                    // with the whole detail as "data".
                    if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 13 && isOpenDraft == 1) {
                        val intent =
                            Intent(bindingChildFragment.root.context, AddExpenseNewActivity::class.java)
                        intent.putExtra("data", data)
                        startActivity(intent)
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 13) {
                        showExpenseDetailPopup(data, pos)
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 25) {
                        showPettyExpensePopup(data, pos)
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 9 &&
                        index == 1 && data?.requestDetails?.REQUESTSTATUS == 0
                    ) {
                        // Only on the my-requests tab (index 1) and while the request is pending.
                        // The form opens only when the list row at pos in group 9 has a
                        // CONNECTEDID; otherwise a server-error toast is shown.
                        val openExitInterviewForm = {
                            val connectedId = adapter?.datas?.get(9)
                                ?.get(pos)?.CONNECTEDID

                            if (connectedId != null) {
                                val intent = Intent(context, ExitInterviewFormActivity::class.java)
                                intent.putExtra(
                                    "id",
                                    data?.requestDetails?.ID
                                )
                                intent.putExtra(
                                    "connected_id",
                                    connectedId
                                )
                                intent.putExtra(
                                    "title",
                                    data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
                                )
                                intent.putExtra(
                                    "data",
                                    data?.requestDetails?.sectionShare
                                )
                                intent.putExtra(
                                    "emp_details",
                                    data?.requestDetails?.kmEmployeeDetails
                                )
                                // Launched through activityLauncher, so a RESULT_OK from the form
                                // reloads this page.
                                activityLauncher.launch(intent)
                            } else {
                                CommonUtils.showToast(
                                    context,
                                    getString(R.string.server_error)
                                )
                            }
                        }
                        if (SharedMemory.allFormsData == null) {
                            // Forms data is not loaded yet; continue once it arrives, loading it
                            // again unless a load is under way
                            showProgress()
                            responselistener = ExitInterviewResponseListener(this, pos, it)
                            if (isProcessing != true) getAllFormsMaster(bindingChildFragment.root.context)
                        } else {
                            openExitInterviewForm()
                        }
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 16 && index == 0 && isAction) {
                        // Only on the approvals tab (index 0) and only when this user has a
                        // pending step; CONNECTEDID is passed under "org_id".
                        val openProbationFeedback = {
                            val intent =
                                Intent(context, ProbationFeedbackActivity::class.java)
                            intent.putExtra(
                                "id",
                                data?.requestDetails?.ID
                            )
                            intent.putExtra(
                                "org_id",
                                data?.requestDetails?.CONNECTEDID
                            )
                            intent.putExtra(
                                "title",
                                data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
                            )
                            intent.putExtra(
                                "data",
                                data?.requestDetails?.sectionShare
                            )
                            intent.putExtra(
                                "emp_details",
                                data?.requestDetails?.kmEmployeeDetails
                            )
                            activityLauncher.launch(intent)
                        }
                        if (SharedMemory.allFormsData == null) {
                            // Forms data is not loaded yet; continue once it arrives, loading it
                            // again unless a load is under way
                            showProgress()
                            responselistener = ProbationFeedbackResponseListener(this, it)
                            if (isProcessing != true) getAllFormsMaster(bindingChildFragment.root.context)
                        } else {
                            openProbationFeedback()
                        }
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 8) {
                        // Triggers 8 and 11 show the general detail sheet, but only once the forms
                        // data is present; the parked listener is handed this page, the response
                        // and pos.
                        if (SharedMemory.allFormsData == null) {
                            showProgress()
                            responselistener = ShowDetailPopupListener(this, it, pos)
                            if (isProcessing != true) getAllFormsMaster(bindingChildFragment.root.context)
                        } else {
                            if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 18 && data?.requestDetails?.CONNECTEDID == null) {
                                return@subscribe
                            }
                            showDetailPopup(data, pos)
                        }
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 11) {
                        if (SharedMemory.allFormsData == null) {
                            showProgress()
                            responselistener = ShowDetailPopupSecondListener(this, it, pos)
                            if (isProcessing != true) getAllFormsMaster(bindingChildFragment.root.context)
                        } else {
                            showDetailPopup(data, pos)
                        }
                    } else {
                        // Every other trigger opens the general detail sheet at once.
                        showDetailPopup(data, pos)
                    }
                    // Set back after every routed detail, and also in the error callback, so a
                    // deep link is opened at most once.
                    requestId = -1
                }, {
                    requestId = -1
                    handleError(it)
                }).addTo(compositeDisposable)
        }







        /**
         * General detail sheet for triggers without a sheet of their own. The approve/reject bar
         * shows only on the approvals tab, for a pending, non-deleted request whose trigger is in
         * approverTrigger and is pending on this user. Approve goes to showDetailPopupAction;
         * reject builds its request here and sends 18, 24 and 34 to their own calls.
         */
        fun showDetailPopup(requestsResponsePojo: RequestDetailBaseResponse?, pos: Int) {

            if (requestBottomSheet?.isShowing == true) return

            CommonUtils.saveAnlytics(
                (context as BaseActivity),
                (context as BaseActivity).javaClass.simpleName, "Request_Detail", Date().time, ""
            )

            requestBottomSheet =
                BottomSheetDialog(
                    bindingChildFragment.root.context,
                    R.style.DialogSlideAnim
                )

            // The binding is replaced on each open; later messages and sub-sheets use the newest
            // one.
            requestSheetBinding =
                RequestNewBottomsheetBinding.inflate(
                    layoutInflater,
                    view?.rootView as ViewGroup?,
                    false
                )
            requestBottomSheet?.setContentView(requestSheetBinding.root)

            val applyMultipleOD = MySharedPrefrences.getIntegerKey(
                bindingChildFragment.root.context,
                "apply_multiple_od"
            )
            var selfApprovalTrigger = false


            // With a matrix, any step for this user with APPROVALSTATUS 0 counts; without one,
            // being the single approver is enough, and the pending status is checked separately in
            // the visibility test below.
            if (requestsResponsePojo != null && !requestsResponsePojo.requestDetails?.newApprovalMatrix.isNullOrEmpty()) {
                val matrices =
                    requestsResponsePojo.requestDetails?.newApprovalMatrix!!


                for (singleMatrix in matrices) {
                    if (singleMatrix.approvalPendingOn?.EMPLOYEEID == empUserId) {
                        if (singleMatrix.APPROVALSTATUS != null && singleMatrix.APPROVALSTATUS == 0) {
                            selfApprovalTrigger = true
                        }
                    }
                }
            } else
                selfApprovalTrigger =
                    (requestsResponsePojo?.requestDetails?.singleApprovalMatrix?.APPROVALBY == empUserId)

            // Opened at full height, expanded and not draggable, so a drag on the detail list
            // scrolls it instead of pulling the sheet down.
            requestBottomSheet?.setOnShowListener { dialog: DialogInterface? ->
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheetInternal =
                    bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    CommonUtils.setupFullHeight(bottomSheetInternal)
                    BottomSheetBehavior.from(bottomSheetInternal).state =
                        BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheetInternal).isDraggable =
                        false
                }
            }



            requestSheetBinding.toolbar.setNavigationOnClickListener {
                requestBottomSheet?.dismiss()

            }


            // Vendor data with at least one entry puts the first entry's claim number in the
            // heading.
            requestSheetBinding.tvHeading.text = if (requestsResponsePojo != null
                && requestsResponsePojo.vendorData != null && requestsResponsePojo.vendorData!!.isNotEmpty()
            )
                getString(R.string.claim_number_) + requestsResponsePojo.vendorData?.get(0)?.CLAIMNUMBER
            else getString(R.string.request_detail)


            requestSheetBinding.llApproveButton.visibility =
                if (index != null && index == 0 &&
                    selfApprovalTrigger &&
                    (requestsResponsePojo != null &&
                            requestsResponsePojo.requestDetails != null &&
                            requestsResponsePojo.requestDetails?.REQUESTSTATUS != null &&
                            requestsResponsePojo.requestDetails?.REQUESTSTATUS == 0
                            && approverTrigger.contains(requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.ID) &&
                            (requestsResponsePojo.requestDetails?.ISDELETED != null && requestsResponsePojo.requestDetails?.ISDELETED == 0))
                ) View.VISIBLE else View.GONE


            requestSheetBinding.btnApprove.setOnClickListener {

                showDetailPopupAction(
                    requestsResponsePojo,
                    this@RequestChildFragment,
                    applyMultipleOD,
                    pos,
                    it
                )
            }


            // Trigger 2, or trigger 4 with apply_multiple_od 1, must have at least one attendance
            // item selected. Their ids are joined with commas and count is passed on for the popup
            // heading: ids 5 and 7 give "5,7" and count 2. Every other trigger rejects with status
            // 2 and no ids.
            requestSheetBinding.btnReject.setOnClickListener {
                var count = 0
                val updatePendingRequest =
                    if ((applyMultipleOD == 1 && requestsResponsePojo != null &&
                                requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.ID == 4) ||
                        (requestsResponsePojo != null && requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.ID == 2)
                    ) {

                        val trainingIdBuilder = StringBuilder()
                        for (model in requestsResponsePojo.attendanceDetails!!) {
                            if (model.selected) {
                                if (trainingIdBuilder.isEmpty()) {
                                    trainingIdBuilder.append(model.ID)
                                    count++
                                } else {
                                    trainingIdBuilder.append(",").append(model.ID)
                                    count++
                                }
                            }
                        }
                        CommonUtils.Log(TAG, trainingIdBuilder.toString())

                        if (trainingIdBuilder.isEmpty()) {
                            showToast(
                                getString(R.string.select_one_item_to_approve),
                                requestSheetBinding.root
                            )
                            return@setOnClickListener
                        }
                        UpdatePendingRequest(
                            requestsResponsePojo.requestDetails?.ID,
                            2,
                            trainingIdBuilder.toString()
                        )
                    } else {
                        UpdatePendingRequest(
                            requestsResponsePojo?.requestDetails?.ID,
                            2
                        )
                    }

                // Trigger 18 needs response remarks and posts status 2 to the forms endpoint at
                // once, without the reject popup.
                if (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.ID == 18) {
                    if (requestsResponsePojo.remarks.isNullOrEmpty()) {
                        CommonUtils.showToast(
                            context,
                            "please enter remarks",
                            requestSheetBinding.root
                        )
                        return@setOnClickListener
                    } else {
                        val job = JsonObject()
                        job.addProperty("cid", requestsResponsePojo.requestDetails?.CONNECTEDID)
                        job.addProperty("remarks", requestsResponsePojo.remarks)
                        job.addProperty("requeststatus", 2)
                        job.addProperty("request_id", requestsResponsePojo.requestDetails?.ID)
                        updateFormsRequest(job, pos, 18)
                        return@setOnClickListener
                    }
                } else {
                    // Trigger 24 collects remarks in the petty-cash popup; PettyCashRemarksClick
                    // receives them.
                    if (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.ID == 24) {
                        showPettyCashRemarksPopup(
                            PettyCashRemarksClick(
                                this@RequestChildFragment,
                                requestsResponsePojo,
                                pos
                            )
                        )
                        return@setOnClickListener
                    }

                    // Trigger 34 checks the approved amount as approval does, here for every
                    // request, then collects remarks for PettyCashAmountClick.
                    if (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.ID == 34) {
                        if (requestsResponsePojo.travelDesk?.totalApprovedAmount.isNullOrEmpty()) {
                            CommonUtils.showToast(
                                context,
                                getString(R.string.please_enter_approved_amount),
                                requestSheetBinding.root
                            )
                            return@setOnClickListener
                        }

                        if (CommonUtils.isGreaterThan(
                                (requestsResponsePojo.travelDesk?.totalApprovedAmount?.toInt()),
                                requestsResponsePojo.travelDesk?.REQUESTEDAMOUNT
                            ) == true
                        ) {
                            CommonUtils.showToast(
                                context,
                                getString(R.string.amount_can_t_be_greater_than_requested_amount),
                                requestSheetBinding.root
                            )
                            return@setOnClickListener
                        }
                        showPettyCashRemarksPopup(
                            PettyCashAmountClick(
                                this@RequestChildFragment,
                                requestsResponsePojo,
                                pos
                            )
                        )
                        return@setOnClickListener
                    }

                    // All other triggers: the reject popup hands its remarks to RejectRequestClick
                    // together with the request built above.
                    showRejectPopup(
                        RejectRequestClick(
                            requestsResponsePojo,
                            2,
                            this@RequestChildFragment,
                            pos,
                            updatePendingRequest
                        ),
                        count
                    )
                }

            }

            // The adapter gets the detail, the tab index and this page, and item taps go to
            // RequestDetailItemClick.
            requestDetailAdapter =
                RequestDetailAdapter(
                    bindingChildFragment.root.context,
                    mutableListOf(requestsResponsePojo!!),
                    index!!,
                    this,
                    RequestDetailItemClick(requestsResponsePojo, this)
                )
            requestSheetBinding.rvContainer.adapter = requestDetailAdapter
            requestBottomSheet?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }






        /**
         * Remarks sheet that refuses blank text, hands the text to onRejectClick, then closes
         * itself. It shares rejectBottomSheet with the other popups, so it does nothing while any
         * of them is showing.
         */
        private fun showPettyCashRemarksPopup(onRejectClick: OnRejectClick) {

            if (rejectBottomSheet != null && rejectBottomSheet != null && rejectBottomSheet!!.isShowing) {
                return
            }

            rejectBottomSheet =
                    BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            val binding = RemarksRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(binding.root)


            binding.btnDone.setOnClickListener {
                if (binding.etRemarks.editText?.text?.trim()?.isEmpty() == true) {
                    binding.etRemarks.error = getString(R.string.please_enter_remarks)
                    return@setOnClickListener
                }
                onRejectClick.onClick(
                        binding.btnDone,
                        binding.etRemarks.editText?.text.toString()
                )
                rejectBottomSheet?.dismiss()
            }
            binding.btnCancel.setOnClickListener {
                rejectBottomSheet?.dismiss()
            }
            if (rejectBottomSheet?.isShowing != true) {
                rejectBottomSheet?.show()
            }
        }

        /**
         * Sends the travel desk decision with the approved amount, the travel desk id, the remarks
         * and the request id. On success it removes the row at pos in group type and closes the
         * remarks and detail sheets.
         */
        internal fun postTravedesk(
            status: Int,
            requestResponsePojo: RequestDetailBaseResponse,
            reamarks: String?,
            pos: Int,
            type: Int,
        ) {
            val dataRequest = UpdateTraveldeskRequest(
                requestResponsePojo.travelDesk?.totalApprovedAmount,
                requestResponsePojo.travelDesk?.iD,
                reamarks,
                requestResponsePojo.requestDetails!!.iD,
                status
            )

            CommonUtils.Log("DATAAAA", "" + dataRequest)
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.updateTraveldeskRequest(dataRequest)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideDialogProgress()
                        adapter?.deleteData(pos, type)
                        rejectBottomSheet?.dismiss()
                        if (requestBottomSheet != null && requestBottomSheet?.isShowing == true){
                            requestBottomSheet?.dismiss()
                        }
                    }, {
                        handleError(it, requestSheetBinding.root)
                    }, {
                        hideDialogProgress()
                    }).addTo(compositeDisposable)
        }

        /**
         * Writes the request into the shared ObjectRef so the caller can still read it afterwards,
         * then posts it with the trigger id as the group type.
         */
        private fun buildUpdateRequest(
            updateRequest: Ref.ObjectRef<UpdatePendingRequest>,
            requestResponsePojo: RequestDetailBaseResponse,
            actionFlag: Int,
            stringBuilder: StringBuilder,
            remarks: StringBuilder,
            requestNewFragment: RequestChildFragment,
            adapterPosition: Int,
            dialog: DialogInterface,
            section: Int){
            updateRequest.element = UpdatePendingRequest(
                requestResponsePojo.requestDetails?.iD, actionFlag, stringBuilder.toString(),
                remarks.toString()
            )

            requestResponsePojo.requestDetails?.kmWorkflowTriggerType?.iD?.let {
                requestNewFragment.updateRequest(updateRequest.element, adapterPosition, it.toInt())
            }
        }
        /**
         * Builds the action from the first petty cash entry: the request amount, creator, REQID,
         * rule and workflow ids, with the status sent as text. Success removes the row at pos in
         * group type and closes both sheets.
         */
        internal fun postPettyCashApproval(
            status: Int,
            requestsResponsePojo: RequestDetailBaseResponse,
            remarks: String?,
            pos: Int,
            type: Int
        ) {
            val pC: PettyCashItem =requestsResponsePojo.pettyCash[0]
            val dataRequest=PettyCashActionRequest(status.toString(),false,pC.REQUESTAMOUNT,pC.CREATEDBY,pC.REQID,remarks,pC.REQUESTAMOUNT,pC.RULEID,pC.WFID)
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.postPettyCashAction(dataRequest)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideDialogProgress()
                    adapter?.deleteData(pos, type)
                    rejectBottomSheet?.dismiss()
                    if (requestBottomSheet != null && requestBottomSheet?.isShowing == true) {
                        requestBottomSheet?.dismiss()
                    }
                }, {
                    handleError(it, requestSheetBinding.root)
                }, {
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }
        /**
         * The approvals tab (index 0) calls the single-approver delete, and any other index calls
         * the plain delete. Success closes the detail sheet and leaves the list as it is.
         */
        internal fun deleteRequest(requestId:Int?,requestType:Int?) {

            val deleteRequestPojo =DeleteRequestPojo(requestId,requestType)
            val observable = if(index != null && index == 0) {
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.deleteRequestSingleApprover(deleteRequestPojo)
            } else {
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.deleteRequest(deleteRequestPojo)
            }
            showProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    requestBottomSheet?.dismiss()
                }, {
                    handleError(it, requestSheetBinding.root)
                }, {
                    hideDialogProgress()
                }).addTo(compositeDisposable)

        }
        //endregion


        fun openDeleteRequestBottomsheet(
            attendanceDetail: List<AttendanceDetailsItem> = listOf(),
            requestID: Int?,
            requestType: Int?
        ) {
            // Opens a picker over the request's attendance dates. Each tick adds a date to
            // datesList and each untick removes one copy of it. Confirm asks for confirmation when
            // at least one date is ticked, then posts the dates and closes the detail sheet.
            // datesList is emptied each time the sheet opens.
            if (deleteRequestBottomsheet == null || deleteRequestBottomsheet?.isShowing != true) {
                datesList.clear()
                // Built on the detail sheet's context, so it follows an opened detail sheet.
                deleteRequestBottomsheet = BottomSheetDialog(
                    requestSheetBinding.root.context,
                    R.style.DialogWithSoftInput
                )
                deleteRequestBottomSheetBinding = CommonBottomsheetWithBottomBackBinding.inflate(
                    layoutInflater,
                    null,
                    false
                )
                deleteRequestBottomsheet?.setContentView(deleteRequestBottomSheetBinding!!.root)
                // Peeks at _200sdp, or 200 pixels when there is no context, then takes full
                // height, expands and stops dragging.
                deleteRequestBottomsheet?.setOnShowListener {
                    val d = it as BottomSheetDialog
                    val bottomSheet =
                        d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                    BottomSheetBehavior.from(bottomSheet).peekHeight =
                        context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
                    CommonUtils.setupFullHeight(bottomSheet)
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).isDraggable = false
                }

                deleteRequestBottomSheetBinding?.btnCancel?.setOnClickListener { deleteRequestBottomsheet!!.dismiss() }
                deleteRequestBottomSheetBinding?.tvHeading?.text =
                    getString(R.string.select_date)
                deleteRequestBottomSheetBinding?.btnSubmit?.text = "Confirm"

                val datesAdapter = NewDeleteDatesAdapter(
                    deleteRequestBottomSheetBinding!!.root.context,
                    attendanceDetail, object : OnRecyclerItemActions {
                        override fun onLongClick(view: View?, position: Int): Boolean = false
                        override fun onChange(itemCount: Int) {}
                        override fun onClick(view: View?, index: Int, obj: Any?) {
                            // obj is the checked state that NewDeleteDatesAdapter reports for the
                            // item at index.
                            if (!(obj as Boolean)) {
                                val item = attendanceDetail[index]
                                datesList.remove(item.date ?: "")
                            } else {
                                val item = attendanceDetail[index]
                                datesList.add(item.date ?: "")
                            }
                        }
                    })
                deleteRequestBottomSheetBinding?.rvContainer?.adapter = datesAdapter

                deleteRequestBottomSheetBinding?.btnSubmit?.setOnClickListener {
                    if (CommonUtils.isGreaterThan(datesList.size, 0) == true) {

                        CommonUtils.showAlertWithAction(bindingChildFragment.root.context,
                            null,
                            "Are you sure to delete these requests",
                            { dialog, _ ->
                                dialog.dismiss()
                                postDeleteWFHRequest(datesList, requestID, requestType)
                                requestBottomSheet?.dismiss()
                            }
                            , { dialog, _ -> dialog.dismiss() },
                            context?.getString(R.string.ok), context?.getString(R.string.cancel)
                        )
                    } else {
                        CommonUtils.showAlertWithoutFinish(
                            bindingChildFragment.root.context,
                            null,
                            "Please select at least one date"
                        )
                    }
                }

                if (deleteRequestBottomsheet?.isShowing != true)
                    deleteRequestBottomsheet?.show()
            }
        }

        /**
         * Sends the ticked dates with the request id and type; the last argument is true on the
         * approvals tab (index 0). Success closes the date sheet.
         */
        private fun postDeleteWFHRequest(
            datesList: MutableList<String>,
            requestID: Int?,
            requestType: Int?
        ) {
            CommonUtils.Log("DELETED DATES", datesList.toString())
            val deleteWfhRequest =
                DeleteWFHRequest(requestID, requestType, datesList, false, index == 0)
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.deleteWFHRequest(deleteWfhRequest)
            showProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    deleteRequestBottomsheet?.dismiss()
                }, {
                    handleError(it, this.requestSheetBinding.root)
                }, {
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }

        /**
         * Posts a JSON body built by the caller to the forms endpoint. On success it shows the
         * server message, removes the row at pos in group type, sets
         * SharedMemory.needWorkboxRefresh and closes the detail sheet. checkPlaceHolder runs after
         * an error and after completion, so an emptied list shows the placeholder.
         */
        fun updateFormsRequest(
            requestMaker: JsonObject, pos: Int, type: Int
        ) {
            CommonUtils.Log(TAG, requestMaker.toString())
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.updateFormsRequest(
                        requestMaker
                    )
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToast(it?.message)
                    adapter?.deleteData(pos, type)
                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet?.isShowing == true) requestBottomSheet?.dismiss()
                }, {
                    checkPlaceHolder()
                    handleError(it, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }

        /**
         * Same flow for vendor requests; the row is removed from group 23.
         */
        fun updateVendorRequest(
            requestMaker: VendorRequest, pos: Int
        ) {
            CommonUtils.Log(TAG, requestMaker.toString())
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.updateVendorRequest(
                        requestMaker
                    )
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToast(it?.message)
                    adapter?.deleteData(pos, 23)
                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet?.isShowing == true) requestBottomSheet?.dismiss()
                }, {
                    checkPlaceHolder()
                    handleError(it, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }

        /**
         * Common approve/reject call for UpdatePendingRequest. pos -1 marks a detail opened
         * without a list row, such as a deep link, and then nothing is removed; type selects the
         * trigger group in deleteData.
         */
        fun updateRequest(
            request: UpdatePendingRequest, pos: Int, type: Int
        ) {
            CommonUtils.Log(TAG, Gson().toJson(request))
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.updatePendingRequest(
                        request
                    )
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToast(it?.message)
                    if (pos != -1)
                        adapter?.deleteData(pos, type)
                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet?.isShowing == true) requestBottomSheet?.dismiss()
                }, {
                    checkPlaceHolder()
                    handleError(it, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }



        /**
         * On success it shows the server message, or the approved text when the message is empty,
         * then cleans up as updateRequest does.
         */
        private fun sendTemplete(request: DocumentApprovalRequest, pos: Int, type: Int) {
            CommonUtils.Log(BaseFragment.TAG, Gson().toJson(request))
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.sendTemplete(request)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    showToast(
                        if (!response?.message.isNullOrEmpty()) response?.message
                        else getString(R.string.approved_successfuly)
                    )
                    if (pos != -1)
                        adapter?.deleteData(pos, type)

                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet != null && requestBottomSheet!!.isShowing)
                        requestBottomSheet?.dismiss()
                }, { t ->
                    checkPlaceHolder()
                    handleError(t, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }

        /**
         * Two steps: the template call, then, on its success, an approve with status 1 through
         * updateRequest, using requestFor as the group type.
         */
        private fun sendTempleteDocumentRequest(request: DocumentRequest, pos: Int, type: Int) {
            CommonUtils.Log(BaseFragment.TAG, Gson().toJson(request))
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.sendTemplete(request)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    val pendingRequest = UpdatePendingRequest(request.requestId, 1)
                    updateRequest(pendingRequest, pos, request.requestFor)
                }, { t ->
                    checkPlaceHolder()
                    handleError(t, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }

        /**
         * Expense decision call; on success it removes the row from group 13 unless pos is -1.
         */
        fun updateExpenseRequest(request: ExpenseApprovalRequest, pos: Int) {
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.updateExpenseRequest(request)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    showToast(response?.message)
                    if (pos != -1)
                        adapter?.deleteData(pos, 13)
                    if (requestBottomSheet != null && requestBottomSheet!!.isShowing)
                        requestBottomSheet?.dismiss()
                }, { t ->
                    checkPlaceHolder()
                    handleError(t, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }


        /**
         * Expense detail sheet for trigger 13. Mode 1, passed to ExpenseDetailAdapter, follows the
         * same condition as the approve/reject bar. Approve and reject both go to
         * showApprovalPopup, with status 1 or 2.
         */
        private fun showExpenseDetailPopup(
            requestsResponsePojo: RequestDetailBaseResponse?,
            pos: Int
        ) {
            if (requestBottomSheet != null && requestBottomSheet?.isShowing == true)
                return
            requestBottomSheet = BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            requestSheetBinding = RequestNewBottomsheetBinding.inflate(layoutInflater, this.view?.rootView as ViewGroup?, false)

            requestBottomSheet?.setContentView(requestSheetBinding.root)
            requestBottomSheet?.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    CommonUtils.setupFullHeight(bottomSheetInternal)
                    BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            requestSheetBinding.toolbar.setNavigationOnClickListener {
                requestBottomSheet?.dismiss()
            }

            requestSheetBinding.tvHeading.text = requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Approve/reject is offered only when a pending step is assigned to the current user
            var showButtons = false
            // Only newApprovalMatrix is checked, so a request that has no matrix never shows the
            // buttons here.
            val newApprovalMatrix = requestsResponsePojo?.requestDetails?.newApprovalMatrix
            if (newApprovalMatrix != null) {
                for (approvalMatrix in newApprovalMatrix) {
                    if (approvalMatrix.approvalPendingOn?.eMPLOYEEID == empUserId) {
                        if (approvalMatrix.aPPROVALSTATUS == 0)
                            showButtons = true
                    }
                }
            }
            if (index == 0 && requestsResponsePojo?.requestDetails?.rEQUESTSTATUS == 0 && showButtons)
                requestSheetBinding.llApproveButton.visibility = View.VISIBLE
            else
                requestSheetBinding.llApproveButton.visibility = View.GONE

            requestSheetBinding.btnApprove.setOnClickListener {
                showApprovalPopup(1, requestsResponsePojo, pos)
            }

            requestSheetBinding.btnReject.setOnClickListener {
                showApprovalPopup(2, requestsResponsePojo, pos)
            }

            requestSheetBinding.rvContainer.adapter =
                ExpenseDetailAdapter(
                    bindingChildFragment.root.context,
                    mutableListOf(requestsResponsePojo!!),
                    // An item opens its sheet (editable while pending on this user), an attachment its file.
                    ExpenseDetailPopupClickListener(requestsResponsePojo, this, Ref.ObjectRef<Boolean>().apply { element = showButtons }),
                    if (index == 0 && requestsResponsePojo.requestDetails?.rEQUESTSTATUS == 0 && showButtons) 1 else 0
                )

            if (!requestBottomSheet!!.isShowing)
                requestBottomSheet!!.show()
        }


        /*Open Request Detail Bottom Sheet*/
        private fun showPettyExpensePopup(requestsResponsePojo: RequestDetailBaseResponse?, pos: Int) {
            // Petty expense sheet for trigger 25. It uses the same rule and mode as the expense
            // sheet, and approve and reject go to showPettyExpenseApprovalPopup with status 1 or
            // 2.
            val bottomSheet = requestBottomSheet
            val isChecked = bottomSheet != null && (bottomSheet.isShowing)
            if (isChecked) {
                return
            }
            requestBottomSheet =
                BottomSheetDialog(
                    bindingChildFragment.root.context,
                    R.style.DialogSlideAnim
                )
            requestSheetBinding = RequestNewBottomsheetBinding.inflate(
                layoutInflater,
                view?.rootView as ViewGroup?,
                false
            )
            requestBottomSheet?.setContentView(requestSheetBinding.root)

            requestBottomSheet?.setOnShowListener { dialog ->
                val d: BottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)

                bottomSheet?.let {
                    CommonUtils.setupFullHeight(bottomSheet)
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                }
            }
            requestSheetBinding.toolbar.setNavigationOnClickListener {
                requestBottomSheet?.dismiss()
            }
            requestSheetBinding.tvHeading.text =
                requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            var allowAction = false
            val listOfApproval = requestsResponsePojo?.requestDetails
            ?.newApprovalMatrix
            if (listOfApproval != null) {
                for (data in listOfApproval) {
                    if (data?.approvalPendingOn?.EMPLOYEEID == empUserId) {
                        if (data?.APPROVALSTATUS == 0)
                            allowAction = true
                    }
                }
            }


            // Actions show only on the approvals tab, for a pending request with a pending step
            // for this user.
            val isEnable: Boolean = ((index == 0) &&
                    requestsResponsePojo?.requestDetails?.REQUESTSTATUS == 0 && allowAction)
            if (isEnable) {
                requestSheetBinding.llApproveButton.visibility = View.VISIBLE
            } else {
                requestSheetBinding.llApproveButton.visibility = View.GONE
            }
            requestSheetBinding.rvContainer.adapter = PettyExpenseDetailAdapter(
                bindingChildFragment.root.context,
                mutableListOf(requestsResponsePojo!!),
                PettyExpenseClickListener(requestsResponsePojo, this, allowAction), if (isEnable) 1 else 0
            )
            requestSheetBinding.btnApprove.setOnClickListener {
                showPettyExpenseApprovalPopup(1, requestsResponsePojo, pos)
            }
            requestSheetBinding.btnReject.setOnClickListener {
                showPettyExpenseApprovalPopup(2, requestsResponsePojo, pos)
            }
            if (!requestBottomSheet!!.isShowing) requestBottomSheet!!.show()
        }


        /**
         * Shows a bottom sheet with the details of one petty cash expense item; in the
         * approval flow it also shows the approval fields and the approve button.
         */
        fun showPettyExpenseSubDetailPopup(
            isApprovalFlow: Boolean,
            pos: Int,
            requestsResponsePojo: RequestDetailBaseResponse
        ) {
            // Only one sub-sheet at a time; a tap while one is showing is ignored.
            if (subExpenseRequestBottomSheet?.isShowing == true) return
            subExpenseRequestBottomSheet =
                BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            subExpenseSheetBinding =
                SubExpenseBottomSheetBinding.inflate(layoutInflater)

            subExpenseRequestBottomSheet?.setContentView(subExpenseSheetBinding!!.root)

            subExpenseRequestBottomSheet?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val behavior = bottomSheetDialog.behavior

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                val sheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let { CommonUtils.setupFullHeight(it) }
            }

            // Number-only keyboard for the approved amount.
            subExpenseSheetBinding?.etApprovedAmount?.editText?.inputType =
                InputType.TYPE_CLASS_NUMBER

            subExpenseSheetBinding?.tvHeading?.text =
                CommonUtils.capitalize(requestsResponsePojo.pettCashExpenseItem[pos].EXTYPENAME)

            // Remarks and amount start from savedData when the item has already been decided in
            // this sheet; otherwise remarks start blank and the amount is the claimed AMOUNT.
            subExpenseSheetBinding?.etRemarks?.editText?.setText(if (requestsResponsePojo.pettCashExpenseItem[pos].savedData != null) (requestsResponsePojo.pettCashExpenseItem[pos].savedData?.remarks?:"") else "")
            subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(if (requestsResponsePojo.pettCashExpenseItem[pos].savedData != null) Constants.formatter.format(requestsResponsePojo.pettCashExpenseItem[pos].savedData?.amount?:0) else requestsResponsePojo.pettCashExpenseItem[pos].AMOUNT.toString())

            val dynamicDataList = mutableListOf(
                SectionItem(
                    name = "Request Amount",
                    newValue = "${requestsResponsePojo.pettCashExpenseItem[pos].AMOUNT}"
                ),
                SectionItem(
                    name = "Approved Amount",
                    newValue = requestsResponsePojo.pettCashExpenseItem[pos].APPROVEDAMOUNT?.toString() ?: "0"
                ),
                SectionItem(name = "Status", newValue = requestsResponsePojo.pettCashExpenseItem[pos].newStatus)
            )

            // The file row links to the bucket path built from the employee id and the document
            // name, or shows a dash when there is no document.
            if (requestsResponsePojo.pettCashExpenseItem[pos].DOCUMENTS.isNullOrEmpty()) {
                dynamicDataList.add(SectionItem(name = "File", newValue = "-"))
            } else {
                dynamicDataList.add(SectionItem(
                    name = "File",
                    link = Constants.bucketURL + "/petty_cash_expense/" + requestsResponsePojo.pettyCashExpense?.EMPLOYEEID + "/" + requestsResponsePojo.pettCashExpenseItem[pos].DOCUMENTS
                ))
            }

            if (isApprovalFlow) {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.VISIBLE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.VISIBLE
                subExpenseSheetBinding?.vwApproval?.visibility = View.VISIBLE
            } else {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.GONE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.GONE
                subExpenseSheetBinding?.vwApproval?.visibility = View.GONE
            }

            val makerAndCheckerAdapter = MakerAndCheckerAdapter(
                bindingChildFragment.root.context,
                dynamicDataList,
                1
            )
            subExpenseSheetBinding!!.rvDynamicData.adapter = makerAndCheckerAdapter

            subExpenseSheetBinding!!.rvApprover.adapter =
                MultiApproverAdapter(
                        subExpenseSheetBinding!!.root.context,
                        if (requestsResponsePojo.requestDetails != null) requestsResponsePojo.requestDetails!!.newApprovalMatrix else null)

            // After validation, every character other than digits, and every dot not followed by a
            // digit, is stripped from the amount text; "1,250." becomes "1250". An amount of 0 or
            // less marks the item 2, otherwise 1, and either way the item is flagged changed.
            subExpenseSheetBinding?.btnApprove?.setOnClickListener {
                if (checkValidationPettyExpenseItem(requestsResponsePojo.pettCashExpenseItem[pos])) {
                    if (CommonUtils.isLessThanOrEqual(subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.let {
                            Regex("[^\\d.]|\\.(?!\\d)").replace(
                                it,
                                ""
                            )
                        }.toString().toInt(), 0) == true) {
                        markPettyExpense(2, requestsResponsePojo.pettCashExpenseItem[pos], pos)
                        requestsResponsePojo.pettCashExpenseItem[pos].changed = true
                    }
                    else {
                        markPettyExpense(1, requestsResponsePojo.pettCashExpenseItem[pos], pos)
                        requestsResponsePojo.pettCashExpenseItem[pos].changed = true
                    }
                    // The whole detail list redraws so the item shows its new state.
                    requestSheetBinding.rvContainer.adapter?.notifyDataSetChanged()
                    subExpenseRequestBottomSheet?.dismiss()
                }
            }

            subExpenseSheetBinding?.ivClose?.setOnClickListener {
                subExpenseRequestBottomSheet?.dismiss()
            }

            if (subExpenseRequestBottomSheet?.isShowing == false) subExpenseRequestBottomSheet?.show()
        }

        /**
         * Stores the decision together with the sheet's amount (passed through formatNumeric, then
         * toInt) and the trimmed remarks on the item, then redraws its row and closes the
         * sub-sheet.
         */
        private fun markPettyExpense(statusType: Int, item: PettyCashExpenseItem, pos: Int) {
            if (checkValidationPettyExpenseItem(item)) {
                item.saved = statusType

                val savedData = SavedPettyExpenseData(
                    amount = subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.toString()
                        ?.let {
                            CommonUtils.formatNumeric(
                                it
                            )
                        }?.toInt(),
                    remarks = subExpenseSheetBinding?.etRemarks?.editText?.text?.toString()
                        ?.trim()
                )

                item.savedData = savedData
                requestSheetBinding.rvContainer.adapter?.notifyItemChanged(pos)

                subExpenseRequestBottomSheet?.dismiss()
            }
        }

		
		
		
		


		/**
		 * Builds the petty expense decision from the items' saved data: approvedAmount is the sum
		 * of saved amounts, and balanceAmount is TOTALAMOUNTS minus that sum. For example, saved
		 * 300 and 200 against 600 give 500 and 100; an item without saved data adds 0 and gets
		 * null approved amounts. Remarks are collected before posting.
		 */
		private fun showPettyExpenseApprovalPopup(
			requestStatus: Int,
			data: RequestDetailBaseResponse?,
			pos: Int
		) {
			val request = PettyExpenseApproveRequest()
			request.action = requestStatus.toString()
			request.id = data?.requestDetails?.ID
			request.adminApi = false
			request.employeeId = data?.pettyCashExpense?.EMPLOYEEID
			request.ruleId = data?.pettyCashExpense?.PETTYRULEID
			var total = 0
			data?.pettCashExpenseItem?.forEach {
				total += it.savedData?.amount ?: 0
				it.APPROVEDAMOUNT = it.savedData?.amount
				it.ADMINAPPROVEDAMOUNT = it.savedData?.amount
				it.remark = it.savedData?.remarks

				// an item counts as changed unless its saved amount equals the claimed amount
				val unchanged = it.savedData?.run { it.AMOUNT == amount } == true
				it.valueChange = !unchanged
			}
			request.approvedAmount = total
			request.wfId = data?.pettyCashExpense?.WFID
			request.items = data?.pettCashExpenseItem?.toMutableList() ?: arrayListOf()
			request.balanceAmount = (data?.pettyCashExpense?.TOTALAMOUNTS)?.minus(total)
			request.requestedAmount = data?.pettyCashExpense?.TOTALAMOUNTS

			CommonUtils.Log("REQUESTTTTT", request.toString())
			showPettyExpenseRemarksPopup(request, pos)
		}

		/**
		 * Blank remarks are refused. The sheet stays open during the call, and
		 * postPettyExpenseApproval closes it on success.
		 */
		private fun showPettyExpenseRemarksPopup(request: PettyExpenseApproveRequest, pos: Int) {
			if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return
			rejectBottomSheet = BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
			val binding =
				RemarksRequestBottomsheetBinding.inflate(layoutInflater)
			rejectBottomSheet?.setContentView(binding.root)
			binding.btnDone.setOnClickListener {
				if (binding.etRemarks.editText?.text?.trim()?.isEmpty() == true) {
					binding.etRemarks.error = getString(R.string.please_enter_remarks)
					return@setOnClickListener
				}

				request.remark = binding.etRemarks.editText?.text.toString()
				postPettyExpenseApproval(request, pos)
			}
			binding.btnCancel.setOnClickListener {
				rejectBottomSheet?.dismiss()
			}
			if (!rejectBottomSheet!!.isShowing) rejectBottomSheet!!.show()
		}

		/**
		 * On success it shows the message, removes the row from group 25 unless pos is -1, and
		 * closes the detail and remarks sheets.
		 */
		private fun postPettyExpenseApproval(request: PettyExpenseApproveRequest, pos: Int) {
			val totalRequest =
				MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.postPettyExpenseAction(
					request
				)
			showDialogProgress()
			totalRequest!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
				showToast(it?.message)
				if (pos != -1) adapter?.deleteData(pos, 25)
				if (requestBottomSheet != null && requestBottomSheet!!.isShowing) {
					requestBottomSheet?.dismiss()
				}
				if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) {
					rejectBottomSheet?.dismiss()
				}
			}, {
				checkPlaceHolder()
				handleError(it, requestSheetBinding.root)
			}, {
				checkPlaceHolder()
				hideDialogProgress()
			}).addTo(compositeDisposable)
		}

		private fun showApprovalPopup(
			requestStatus: Int,
			requestsResponsePojo: RequestDetailBaseResponse?, pos: Int
		) {
			// The items' approved amounts set in their sheets go with the decision.
			val request = ExpenseApprovalRequest(
				requestsResponsePojo?.requestDetails?.ID,
				requestStatus,
				requestsResponsePojo?.expenseData?.id,
				requestsResponsePojo?.expenseData?.categories?.mapNotNull { it?.savedData }
			)
			// Once remarks are entered: an expense with no expenseData id (null or 0) takes the
			// petty expense route instead. Otherwise, RTDID 25 uses the petty cash approval,
			// mapping status 1 to 2 and anything else to 3, and every other request sends the
			// ExpenseApprovalRequest.
			showRemarksPopup(object : OnRejectClick {
				override fun onClick(view: View, remarks: String) { val isNotApproved = view.id == R.id.btnCancel
					if (isNotApproved == true) {
						if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) rejectBottomSheet!!.dismiss()
						return
					}
					if (requestsResponsePojo?.expenseData?.id == null || requestsResponsePojo.expenseData?.id == 0) {
						showPettyExpenseApprovalPopup(
							requestStatus,
							requestsResponsePojo,
							pos
						)
						rejectBottomSheet?.dismiss()
						return
					}
					request.remarks = remarks
					// Reads the remarks field of the still-open sheet; showRemarksPopup calls this
					// listener before it dismisses, so the view is still attached.
					val remarks = rejectBottomSheet?.findViewById<View>(R.id.etRemarks)
						?.let { (it as TextInputLayout).editText }
					// A blocking dialog of its own, dismissed in the success, error and completion
					// callbacks.
					val dialog: ProgressDialog = handleProgress(bindingChildFragment.root.context, true)
					val retrofit: ApiInterface? =
						MyRetrofit.getRetrofit(bindingChildFragment.root.context)
					val approveClient: Observable<BaseResponse<Any>> = if (requestsResponsePojo?.requestDetails?.RTDID == 25) {
						RequestsRepository(
							retrofit
						).approveRequestForPettyCash(
							remarks?.text.toString(),
							requestsResponsePojo.expenseData?.id ?: 0,
							if (requestStatus == 1) 2 else 3,
							1
						)
					} else {
						RequestsRepository(
							retrofit
						).approveRequest(request)
					}
					approveClient.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							handleProgress(dialog, false)
							showToast(it?.message)
							// Row removal uses RTDID as the group key, or 0 when it is absent.
							if (pos != -1) adapter?.deleteData(pos, requestsResponsePojo?.requestDetails?.RTDID ?: 0)
							rejectBottomSheet?.dismiss()
							if (requestBottomSheet != null && requestBottomSheet!!.isShowing) {
								requestBottomSheet?.dismiss()
							}
						}, {
							checkPlaceHolder()
							handleError(dialog, it)
						}, {
							checkPlaceHolder()
							handleProgress(dialog, false)
						})
						.addTo(compositeDisposable)
				}

			})
		}




        // Shows a sub-expense's details in a bottom sheet, with approve controls in the approval flow
        internal fun showSubDetailPopup(item: CategoriesItem?, isApprovalFlow: Boolean?, pos: Int, expenseData: RequestDetailBaseResponse?) {
            // Only one sub-sheet at a time; a tap while one is showing is ignored.
            if (subExpenseRequestBottomSheet?.isShowing == true) return

            subExpenseRequestBottomSheet = BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            subExpenseSheetBinding = SubExpenseBottomSheetBinding.inflate(layoutInflater)
            subExpenseSheetBinding?.root?.let { subExpenseRequestBottomSheet?.setContentView(it) }
            subExpenseRequestBottomSheet?.setOnShowListener {
                val dialog = it as BottomSheetDialog
                dialog.behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false

                }
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { CommonUtils.setupFullHeight(it) }
            }
            subExpenseSheetBinding?.tvHeading?.text = CommonUtils.capitalize(item?.name)

            // Remarks come back from savedData when the item was already decided; the amount
            // likewise, otherwise the claimed amount.
            subExpenseSheetBinding?.etRemarks?.editText?.setText(if (item?.savedData != null) item.savedData?.remarks else "")

            subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(if (item?.savedData != null) Constants.formatter.format(item.savedData?.amount ?: 0.0) else item?.amount?.toString())

            val listSection = mutableListOf<SectionItem>()
            // One row per dynamic field: type 5 holds JSON whose "label" is shown, type 7 holds
            // file links, and other values are shown with their double quotes removed.
            item?.dynamicData?.forEach {
               val formItem = when (it?.FIELDTYPE) {
                    5 -> it.FIELDVALUE?.let { json ->
                        var newValue = ""
                        try {
                            val value = JSONObject(json)
                            newValue = value.getString("label")

                        } catch (e: Exception) {
                            // label stays empty when the value is not valid JSON
                        }
                        SectionItem(it.FIELDNAME, newValue)
                    }
                    7 -> SectionItem(it.FIELDNAME, getString(R.string.file), link = it.FIELDVALUE)
                    else -> SectionItem(it?.FIELDNAME, it?.FIELDVALUE?.replace("\"", ""))
                }
                // File fields hold a JSON list of links, and relative links get the UrlBuilder.url
                // prefix. With several links, the first row keeps the field name and reads "File
                // 1", and the rest have no name and read "File 2", "File 3" and so on. A single
                // link gives one "File" row; an empty list or unparseable JSON gives a dash.
                if(formItem?.newValue == getString(R.string.file)){
                    val urlList = try {
                        Gson().fromJson<List<String>>(
                            it?.FIELDVALUE,
                            object : TypeToken<List<String>>() {}.type
                        )
                    }catch (e:Exception){
                        mutableListOf<String>()
                    }
                    if(urlList.isNotEmpty() && CommonUtils.isGreaterThan(urlList.size, 1) == true){
                        val newUrl = if (!urlList[0].contains("http") && !urlList[0].contains("https")) UrlBuilder.url.append(urlList[0]).toString() else urlList[0]
                        listSection.add(
                            SectionItem(
                                formItem.name,
                                "${getString(R.string.file)} 1",
                                link = newUrl
                            )
                        )
                        for (i in 1 until urlList.size){
                            val newUrl = if (!urlList[i].contains("http") && !urlList[i].contains("https")) UrlBuilder.url.append(urlList[i]).toString() else urlList[i]
                            listSection.add(
                                SectionItem(
                                    "",
                                    "${getString(R.string.file)} ${i + 1}",
                                    link = newUrl
                                )
                            )
                        }
                    }else{
                        if(urlList.isNotEmpty()){
                            val newUrl = if (!urlList[0].contains("http") && !urlList[0].contains("https")) UrlBuilder.url.append(urlList[0]).toString() else urlList[0]
                            listSection.add(
                                SectionItem(
                                    formItem.name,
                                    getString(R.string.file),
                                    link = newUrl
                                )
                            )
                        }else{
                            listSection.add(
                                SectionItem(
                                    formItem.name,
                                    getString(R.string.dash)
                                )
                            )
                        }
                    }
                }else{
                    formItem?.let { listSection.add(it) }
                }
            }
            val sectionItem = SectionItem(
                getString(R.string.date), CommonUtils.convertDateRange(
                    item?.billDateFrom, item?.billDateTo, "yyyy-MM-dd", "dd MMM yyyy"
                )
            )
            // The bill date range goes first, converted from yyyy-MM-dd to dd MMM yyyy.
            listSection.add(0, sectionItem)
            subExpenseSheetBinding?.rvDynamicData?.adapter =
                MakerAndCheckerAdapter(bindingChildFragment.root.context, listSection, 1)

            subExpenseSheetBinding?.rvApprover?.adapter = ExpenseMultiApproverAdapter(
                bindingChildFragment.root.context, item?.approver, true
            )
            if (isApprovalFlow == true) {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.VISIBLE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.VISIBLE
                subExpenseSheetBinding?.vwApproval?.visibility = View.VISIBLE
                // With no saved decision, the amount starts at the approved amount, else the
                // claimed amount, else 0, and input is limited to the range from 0 to the claimed
                // amount.
                if(item?.savedData == null) {
                    val approveAmt = item?.approvedAmount ?: item?.amount ?: 0.0
                    subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(Constants.formatter.format(approveAmt))
                    if(item?.amount != null){
                        subExpenseSheetBinding?.etApprovedAmount?.editText?.filters =
                            arrayOf(
                                MinMaxDoubleFilter(0.0, item.amount!!)
                            )
                    }
                }
            } else {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.GONE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.GONE
                subExpenseSheetBinding?.vwApproval?.visibility = View.GONE
            }

            // Same stripping as the petty sheet, parsed as a Double: "1,250.50" gives 1250.5. Zero
            // or less marks the item 2, otherwise 1, and the expense is flagged changed.
            subExpenseSheetBinding?.btnApprove?.setOnClickListener {
                item?.let {
                    if (checkValidationExpenseItem(item)) {
                        val amount = "${
                            subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.replace(Regex("[^\\d.]|\\.(?!\\d)"), "")
                        }".toDouble()
                        if (CommonUtils.isLessThanOrEqual(amount, 0.0) == true) markExpense(2, item, pos)
                        else markExpense(1, item, pos)
                        expenseData?.expenseData?.isChanged = true
                    }
                }
            }
            subExpenseSheetBinding?.ivClose?.setOnClickListener { subExpenseRequestBottomSheet?.dismiss() }
            if (subExpenseRequestBottomSheet?.isShowing == false) subExpenseRequestBottomSheet?.show()
        }





        /**
         * Saves the decision with the amount, the item and category ids and the trimmed remarks,
         * redraws the whole detail list and closes the sub-sheet; nothing is saved when validation
         * fails.
         */
        private fun markExpense(actionType: Int, item: CategoriesItem, pos: Int) {

            if (checkValidationExpenseItem(item)) {

                item.saved = actionType
                item.savedData = SavedData().apply {
                    amount = subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.toString()
                        ?.formatNumeric()?.toDouble()
                    itemId = item.itemId
                    categoryId = item.catId
                    remarks = subExpenseSheetBinding?.etRemarks?.editText?.text?.toString()?.trim()
                }
                requestSheetBinding.rvContainer.adapter?.notifyDataSetChanged()
                subExpenseRequestBottomSheet?.dismiss()
            }
        }

        /**
         * Both checks run before the results are combined, so the amount and remarks fields can
         * show their errors together. The amount must be present, not negative and not above
         * item.amount; 120 against a claimed 100 gets the valid-amount error.
         */
        private fun checkValidationExpenseItem(item: CategoriesItem): Boolean {

            val amountCheck = when {
                subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString().isEmpty() ||
                        (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                            .formatNumeric().toDouble()
                                isLessThan 0.0) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.amount))
                    )
                    false
                }

                (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                    .formatNumeric().toDouble() isGreaterThan item.amount) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_valid_dynamic, getString(R.string.amount))
                    )
                    false
                }

                else -> {
                    true
                }
            }
            val remarksCheck = when {

                subExpenseSheetBinding?.etRemarks?.editText?.text.toString()
                    .trim().isEmpty() -> {
                    subExpenseSheetBinding?.etRemarks?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.remarks))
                    )
                    false
                }

                else -> true
            }
            return amountCheck && remarksCheck
        }

        /**
         * Integer form of the same check, against the item's AMOUNT; both fields are checked
         * before the results are combined.
         */
        private fun checkValidationPettyExpenseItem(item: PettyCashExpenseItem): Boolean {

            val amountCheck = when {
                subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString().isEmpty() ||
                        (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                            .formatNumeric().toInt()
                                isLessThan 0) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.amount))
                    )
                    false
                }

                (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                    .formatNumeric().toInt() isGreaterThan item.AMOUNT) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_valid_dynamic, getString(R.string.amount))
                    )
                    false
                }

                else -> {
                    true
                }
            }
            val remarksCheck = when {

                subExpenseSheetBinding?.etRemarks?.editText?.text.toString()
                    .trim().isEmpty() -> {
                    subExpenseSheetBinding?.etRemarks?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.remarks))
                    )
                    false
                }

                else -> true
            }
            return amountCheck && remarksCheck
        }

        /**
         * Downloads url, writes the body to fileName in the cache directory on the io thread, then
         * opens the file on the main thread. Errors show on the sub-sheet when one has been
         * inflated, and with the plain handler otherwise.
         */
        internal fun download(url: String, fileName: String) {
            showDialogProgress()
            val retrofit =
                MyRetrofit.getRetrofit(context)
            retrofit?.downloadFile(url)
                ?.flatMap { response -> saveFileFromUrl(response, fileName) }
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    CommonUtils.openFile(context, response?.path)
                }, { throwable ->
                    if (subExpenseSheetBinding?.root != null) {
                        handleError(throwable, subExpenseSheetBinding?.root!!)
                    } else {
                        handleError(throwable)
                    }
                }, {
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }

        private fun saveFileFromUrl(
            response: Response<ResponseBody>,
            fileName: String
        ): Observable<File> {

            // Emits one File and completes, or fails with the IOException. sink() opens the file
            // without append, so an earlier file with the same name is overwritten.
            return Observable.create { subscriber: ObservableEmitter<File> ->
                try {

                    val file = File(context?.cacheDir, fileName)
                    val sink: BufferedSink = file.sink().buffer()
                    // Streams the whole response body into the file; the sink and the body are
                    // closed even when writing fails.
                    try {
                        sink.use { it.writeAll(response.body()?.source()!!) }
                    } finally {
                        response.body()?.close()
                    }
                    subscriber.onNext(file)
                    subscriber.onComplete()
                } catch (e: IOException) {
                    e.printStackTrace()
                    subscriber.onError(e)
                }
            }
        }

        /**
         * Ids reported by onCounterChange or onRequestSelection; they are cleared through a cast
         * only when the list is mutable.
         */
        private var selectedIds: List<Int>? = null
        private lateinit var selectionMessage: String
        private var leaveRequestId: Int = 0
        /**
         * "true" after selectAllItem, "false" after clearSelection.
         */
        private var isCancel: String? = "false"
        private lateinit var viewModel: NewRequestVM
        /**
         * Sets the status bar and inflates a new binding, replacing any earlier one.
         */
        fun getLayoutView(): View {
            setWhiteStatusBarWithBlackTitle()
            bindingChildFragment = FragmentRequestChildBinding.inflate(layoutInflater)
            return bindingChildFragment.root
        }

        /**
         * The order matters: the view model is set before observeViewModel uses it, and the
         * arguments are read before init.
         */
        fun onActivityCreated(view: View, savedInstanceState: Bundle?) {
            viewModel = ViewModelProvider(requireActivity())[NewRequestVM::class.java]
            getBundleData()
            init()
            observeViewModel()
        }

        override fun onResume() {
            super.onResume()
            getRequestNewVM()
        }

        /**
         * Shows the group-select bar, with a one-selected label, when approval is enabled and the
         * page argument is 1 or 2, and hides it otherwise; the observer follows the activity's
         * lifecycle.
         */
        private fun getRequestNewVM() {
            val viewModel = ViewModelProvider(requireActivity())[NewRequestVM::class.java]
            viewModel.isApprovalEnable.removeObservers(this)
            viewModel.isApprovalEnable.observe(
                requireActivity()
            ) { isApprovalEnable: Boolean? ->
                if (isApprovalEnable!! && (arguments != null && requireArguments().getInt("page") == 1 || arguments != null && requireArguments().getInt(
                        "page"
                    ) == 2)
                ) {
                    bindingChildFragment.tvCount.text =
                        String.format(Locale.getDefault(), "%d Requests Selected", 1)
                    bindingChildFragment.clGroupSelect.visibility = View.VISIBLE
                } else {
                    bindingChildFragment.clGroupSelect.visibility = View.GONE
                }
            }
        }

        /**
         * Reads the LEAVE_ID argument into leaveRequestId when arguments exist.
         */
        private fun getBundleData() {
            if (arguments != null) {
                leaveRequestId = requireArguments().getInt(LeavePendingRequestsFragment.LEAVE_ID)
            }
        }

        /**
         * Replaces the page adapter with one driven by the view model. Request code
         * LEAVE_REJECTED_SUCCESSFULLY calls onFinished, and each list change goes to setList.
         */
        private fun observeViewModel() {
            adapter = NewRequestsAdapter(this).apply {
                listener = this@RequestChildFragment
            }
            bindingChildFragment.rvApprovals.layoutManager =
                LinearLayoutManager(requireActivity())
            bindingChildFragment.rvApprovals.adapter = adapter
            viewModel.onCompletion.removeObservers(this)
            viewModel.listChanged.removeObservers(this)
            viewModel.setPage(arguments!!.getInt("page")).removeObservers(this)
            viewModel.onCompletion.observe(requireActivity()) { requestCode, message ->
                when (requestCode) {
                    RequestNewVM.NEW_REQUEST_BUTTON_STATUS -> {}
                    RequestNewVM.LEAVE_REJECTED_SUCCESSFULLY -> onFinished(
                        message as String?
                    )
                }
            }
            viewModel.listChanged.observe(requireActivity()) { newRequests: List<RequestsDataResponse.MainResponse?> ->
                setList(
                    newRequests
                )
            }
        }

        fun onFinished(action: String?) {
            Arrays.stream(
                requireContext().getResources()
                    .getStringArray(R.array.on_leave_action)
            )
                .forEach { one: String? -> Toast.makeText(requireContext(), one, Toast.LENGTH_SHORT).show() }
            when (action) {
                "approve" -> Arrays.stream(
                    requireContext().getResources().getStringArray(
                        R.array.on_leave_action
                    )
                ).forEach { one: String? -> Toast.makeText(requireContext(), one, Toast.LENGTH_SHORT).show() }

                "rejected" -> Toast.makeText(
                    requireContext(),
                    getString(R.string.rejected),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // runOnUiThread runs the redraw at once when already on the main thread and posts it
            // otherwise.
            activity!!.runOnUiThread { bindingChildFragment.rvApprovals.adapter!!.notifyDataSetChanged() }
        }

        /**
         * Taps on btnRejectSelected open the reject popup, whose confirm posts a bulk action with
         * IConstants.REJECTED. The heading count is the selection size when above 1, else 1.
         */
        fun getListener(): OnRejectClick {
            return OnRejectClick { v: View, remarks: String? ->
                if (v.id == R.id.btnRejectSelected) {
                    showRejectPopup(
                        { vv: View?, remarks1: String? -> postBulkAction(IConstants.REJECTED) },
                        if (CommonUtils.isGreaterThan(selectedIds?.size, 1)!!) selectedIds?.size
                            ?: 0 else 1
                    )
                    return@OnRejectClick
                }
                val reason = remarks ?: getString(R.string.default_reject_reason)
                val toPostPojo = ActionsOnLeaveRequest()
            }
        }

        /**
         * A count above 1 gives the plural confirmation with the number, for example 3; otherwise
         * the single text. Blank remarks are refused, and the listener runs before the sheet
         * closes.
         */
        private fun showRejectPopup(listener: OnRejectClick, count: Int) {
            if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return
            rejectBottomSheet =
                BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            val sheetBinding = RejectRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(sheetBinding.root)
            sheetBinding.tvHeading.text =
                if (count > 1) String.format(
                    Locale.getDefault(), "%s",
                    getString(R.string.reject_confirmation_multiple, count)
                ) else getString(
                    R.string.reject_confirmation_single
                )
            sheetBinding.btnReject.setOnClickListener { v: View? ->
                if (sheetBinding.etRemarks.editText?.text?.trim()
                        ?.isEmpty() == true) {
                    sheetBinding.etRemarks.error = getString(R.string.please_enter_remarks)
                } else {
                    listener.onClick(sheetBinding.btnReject, sheetBinding.etRemarks.editText?.text.toString())
                    rejectBottomSheet?.dismiss()
                }
            }
            sheetBinding.btnCancel.setOnClickListener { v: View? -> rejectBottomSheet?.dismiss() }
            if (!rejectBottomSheet?.isShowing!!) rejectBottomSheet?.show()
        }

        /**
         * Items match when requestType and typeName match, and their contents match by equals. A
         * null oldRequests counts as an empty old list.
         */
        internal class RequestsDiffUtil(newRequests: List<RequestsDataResponse.MainResponse>) :
            DiffUtil.Callback() {
            var newRequests: List<RequestsDataResponse.MainResponse>
            var oldRequests: List<RequestsDataResponse.MainResponse?>? = null
            override fun getOldListSize(): Int {
                return if (oldRequests != null) oldRequests!!.size else 0
            }

            override fun getNewListSize(): Int {
                return newRequests.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (oldRequests!![oldItemPosition]?.requestType
                    ?: false) == newRequests[newItemPosition].requestType && oldRequests!![oldItemPosition]!!
                    .typeName == newRequests[newItemPosition].typeName
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldRequests!![oldItemPosition] == newRequests[newItemPosition]
            }

            init {
                this.newRequests = newRequests
            }
        }


        /**
         * Used by the approve flows that need remarks. The listener gets the done button and the
         * text, and the sheet closes after the listener returns.
         */
        private fun showRemarksPopup(listener: OnRejectClick) {
            if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return
            rejectBottomSheet =
                BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            val sheetBinding = RemarksRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(sheetBinding.root)
            sheetBinding.btnDone.setOnClickListener { v: View? ->
                if (sheetBinding.etRemarks.editText?.text?.trim()
                        ?.isEmpty() == true) {
                    sheetBinding.etRemarks.error = getString(R.string.please_enter_remarks)
                } else {
                    listener.onClick(sheetBinding.btnDone, sheetBinding.etRemarks.editText?.text.toString())
                    rejectBottomSheet?.dismiss()
                }
            }
            sheetBinding.btnCancel.setOnClickListener { v: View? -> rejectBottomSheet?.dismiss() }
            if (!rejectBottomSheet?.isShowing!!) rejectBottomSheet?.show()
        }

        /** A blocking progress dialog, shown at once when [show] is true. */
        private fun handleProgress(context: Context, show: Boolean): ProgressDialog =
            ProgressDialog(context).apply {
                setMessage(context.getString(R.string.loading))
                setCancelable(false)
                if (show) show()
            }

        /**
         * Shows or dismisses an existing dialog.
         */
        private fun handleProgress(dialog: ProgressDialog, show: Boolean) {
            if (show) dialog.show() else dialog.dismiss()
        }

        /**
         * Closes the blocking dialog before the shared error handling.
         */
        private fun handleError(dialog: ProgressDialog, t: Throwable) {
            dialog.dismiss()
            handleError(t)
        }

        /** White status bar with dark icons for the page. */
        private fun setWhiteStatusBarWithBlackTitle() {
            val window = activity?.window ?: return
            window.statusBarColor = android.graphics.Color.WHITE
            androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }

        /**
         * Marks every adapter item selected, empties the tracked ids, switches the button to
         * de-select-all, sets isCancel to "true" and rebuilds the confirmation text.
         */
        private fun selectAllItem() {
            val size: Int
            if (selectedIds != null) {
                (selectedIds as? MutableList<Int>)?.clear()
            }
            size = adapter?.list?.size ?: 0
            Log.d("Total_Size--->", size.toString() + "")
            for (index in 0 until size) {
                adapter?.getItem(index)?.leaveSeleted = true
            }
            adapter?.notifyDataSetChanged()
            isCancel = "true"
            bindingChildFragment.btnSelectAll.text = getString(R.string.de_select_all)
            getApproveButtonMessage()
        }

        private fun deSelectAllItem() {
            clearSelection()
        }

        /**
         * Clears each item's flag and the ids in both this page and the adapter, restores the
         * select-all label, reports an empty selection and sets SharedMemory.needWorkboxRefresh.
         */
        private fun clearSelection() {
            val size = adapter?.list?.size ?: 0
            for (index in 0 until size) {
                adapter?.getItem(index)?.leaveSeleted = false
            }
            (selectedIds as? MutableList<Int>)?.clear()
            adapter!!.selectedIds = null
            bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
            isCancel = "false"
            onRequestSelection(null)
            SharedMemory.needWorkboxRefresh = true
        }

        /**
         * Finds the outer fragment either as the parent or as the parent's first child, the same
         * hosts that navigateToFragment accepts, and sets its approval bar; with any other host it
         * does nothing. The final cast is reached only after the checks above have confirmed that
         * child.
         */
        private fun setParentVisiblity(visiblity: Int) {
            if (parentFragment !is RequestNewFragment) {
                if (parentFragment?.childFragmentManager?.fragments
                        .isNullOrEmpty()
                ) return
                if (parentFragment?.childFragmentManager
                        ?.fragments?.get(0) !is RequestNewFragment
                ) return
            }
            if (parentFragment is RequestNewFragment) {
                (parentFragment as RequestNewFragment).setApprovalVisiblity(visiblity)
                return
            }
            (parentFragment?.childFragmentManager
                ?.fragments?.get(0) as RequestNewFragment).setApprovalVisiblity(visiblity)
        }

        /**
         * Builds one call per trigger group that has ids: group 13 sends one
         * BulkApprovalRequestExpense with all its ids, and each other group sends a
         * BulkActionRequest with one item (status, type, id) per id. For example, {2: [10, 11],
         * 13: [20]} gives two calls, which are merged. A single call shows progress and a toast;
         * no call shows a no-item toast.
         */
        private fun postBulkAction(status: Int) {
            val set = adapter?.selectedIdsHash?.keys
            val list: MutableList<Observable<BaseResponse<Any>>?> = ArrayList()
            if (set != null) {
                for (type in set) {
                    val requestIds = adapter?.selectedIdsHash?.get(type)
                    if (!requestIds.isNullOrEmpty()) {
                        // Expense requests (type 13) go through their own bulk endpoint
                        val observable: Observable<BaseResponse<Any>>? = if (type != 13) {
                            val request = BulkActionRequest()
                            for (id in requestIds) {
                                val item = RequestsBulkActionItem(status, type, id)
                                (request.requests as MutableList<RequestsBulkActionItem>).add(item)
                            }
                            MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                                ?.updatePendingRequestBulk(request)
                        } else {
                            val expense = BulkApprovalRequestExpense(status, true, requestIds)
                            MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                                ?.updatePendingRequestBulkExpense(expense)
                        }
                        list.add(observable)
                    }
                }
            }
            var hasResponse = false
            // mergeWith runs the calls together and completes after all of them. The first error
            // ends the merged call, and if a response had already arrived the list is reloaded
            // before the error is shown.
            if (CommonUtils.isGreaterThan(list.size, 1) == true) {
                var observable = list[0]
                for (i in 1 until list.size) {
                    observable = observable?.mergeWith(list[i])
                }
                observable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        hasResponse = true
                        CommonUtils.Log(BaseFragment.TAG, response.toString())
                    }, { error: Throwable ->
                        activity?.runOnUiThread {
                            if (hasResponse) {
                                onRefresh()
                            }
                            handleError(error)
                        }
                    }, {
                        CommonUtils.Log(BaseFragment.TAG, "OnComplete")
                        // On completion, the selection is reset through cancel, the outer bar is
                        // hidden and the list reloads.
                        activity?.runOnUiThread {
                            bindingChildFragment.btnCancel.visibility = View.VISIBLE
                            bindingChildFragment.tvCount.text = null
                            bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                            bindingChildFragment.btnCancel.performClick()
                            setParentVisiblity(View.GONE)
                            onRefresh()
                        }
                    })?.addTo(compositeDisposable)
            } else if (list.size == 1) {
                // Single call: progress, then a toast with the server message or the approved
                // text, a cancelled selection, the workbox refresh flag and a reload.
                showProgress()
                list[0]?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        activity?.runOnUiThread {
                            hideProgress()
                            setParentVisiblity(View.GONE)
                            showToast(
                                if (!response?.message.isNullOrEmpty()) response?.message
                                else context?.getString(R.string.approved_successfuly)
                            )
                            bindingChildFragment.btnCancel.performClick()
                            SharedMemory.needWorkboxRefresh = true
                            checkPlaceHolder()
                            onRefresh()
                        }
                    }, { t: Throwable ->
                        activity?.runOnUiThread {
                            checkPlaceHolder()
                            bindingChildFragment.btnCancel.performClick()
                            if (::requestSheetBinding.isInitialized) handleError(t, requestSheetBinding.root)
                            else handleError(t)
                        }
                    })?.addTo(compositeDisposable)
            } else if (list.isEmpty()) {
                showToast(getString(R.string.no_item_to, getString(if (status == 1) R.string.approve else R.string.reject)))
            }
        }

        /**
         * Redraws, and scrolls to the top when the list has rows.
         */
        private fun refreshList(list: List<LeaveRequestResponse.MainResponse?>?) {
            checkPlaceHolder()
            bindingChildFragment.rvApprovals.adapter!!.notifyDataSetChanged()
            if (CommonUtils.isGreaterThan(list?.size ?: 0, 0)!!) {
                bindingChildFragment.rvApprovals.scrollToPosition(0)
            }
        }

        /**
         * Appends the new rows to the adapter list and dispatches the diff. With oldRequests
         * unset, the diff treats the old list as empty and reports each new row as an insertion.
         */
        private fun setList(newList: List<RequestsDataResponse.MainResponse?>?) {
            checkPlaceHolder()
            val oldLeaveRequestList: MutableList<RequestsDataResponse.MainResponse?>? = adapter?.list
            val diffResult = DiffUtil.calculateDiff(
                RequestsDiffUtil(newList as List<RequestsDataResponse.MainResponse>)
            )
            if (adapter?.list == null) {
                adapter?.list = mutableListOf()
            }
            adapter?.list?.addAll(newList)
            diffResult.dispatchUpdatesTo(adapter!!)
            if (CommonUtils.isGreaterThan(newList.size, 0)!!) {
                bindingChildFragment.rvApprovals.scrollToPosition(0)
            }
        }


        /**
         * Updates the count label (at least 1), shows cancel wired to clearSelection and shows the
         * outer bar. With a selection, if any of groups 1, 2 and 3 in selectedIdsHash is empty the
         * bar is hidden; otherwise the label becomes selected-all. IntArray(ids.size) { it + 1 }
         * gives 1, 2, 3 because ids has three entries.
         */
        override fun onCounterChange(listId: List<Int>?, showConfirmationMessage: Boolean) {
            this.selectedIds = listId
            if (showConfirmationMessage) {
                bindingChildFragment.tvCount.text = java.lang.String.format(
                    Locale.getDefault(),
                    "%d %s",
                    if (CommonUtils.isGreaterThan(selectedIds!!.size, 1)!!) selectedIds!!.size else 1,
                    getString(R.string.selected)
                )
                bindingChildFragment.btnCancel.visibility = View.VISIBLE
                bindingChildFragment.btnCancel.setOnClickListener { view: View? -> clearSelection() }
                setParentVisiblity(View.VISIBLE)
                if (CommonUtils.isGreaterThan(
                        adapter!!.selectedCount,
                        0
                    )!!
                ) {
                    if (!IntArray(ids.size) { it + 1 }.all {
                            adapter!!.selectedIdsHash?.get(it)?.isNotEmpty() == true
                        }) return setParentVisiblity(View.GONE) else bindingChildFragment.btnSelectAll.text =
                        getString(R.string.selected_all)
                    if (adapter!!.selectedIdsHash?.get(0)?.isNotEmpty() == true) return setParentVisiblity(
                        View.VISIBLE
                    )
                } else setParentVisiblity(View.GONE)
            } else {
                bindingChildFragment.tvCount.text = ""
                bindingChildFragment.btnCancel.visibility = View.GONE
                bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                setParentVisiblity(View.GONE)
            }
        }

        /**
         * One id or none gives the single question, and 4 ids give "approve 4 requests"; a null
         * selectedIds gives an empty message.
         */
        private fun getApproveButtonMessage(): String {
            selectionMessage = ""
            if (selectedIds != null) {
                selectionMessage = if (selectedIds!!.size <= 1) {
                    "Are you sure want to approve this request?"
                } else {
                    StringBuilder()
                        .append("Are you sure want to approve " + selectedIds!!.size + " requests?")
                        .toString()
                }
            }
            return selectionMessage
        }

        /**
         * Does nothing without a selection; otherwise it takes the ids, clears selectedIds and
         * starts the refresh spinner.
         */
        private fun executeRejectAction(option: String?) {
            if (selectedIds == null) {
                return
            }
            val ids = adapter?.let { selectedIds }
            selectedIds = null
            bindingChildFragment.swipeRefresh.isRefreshing = true
            val toPostPojo = ActionsOnLeaveRequest()
            toPostPojo.isReject = true
            toPostPojo.onBehalfOf(option?: "")
        }

        /**
         * Sets the sheet's height to the window height and expands it.
         */
        private fun setupFullHeight(bottomSheet: View?) {
            val layoutParams = bottomSheet!!.layoutParams
            val windowHeight = CommonUtils.getWindowHeight(requireContext())
            if (layoutParams != null) {
                layoutParams.height = windowHeight
            }
            bottomSheet.layoutParams = layoutParams
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * Dismisses any sheet still showing before destruction, since a dialog left showing after
         * its host is gone leaks its window.
         */
        override fun onDestroy() {
            if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) {
                rejectBottomSheet?.dismiss()
            }
            if (subExpenseRequestBottomSheet != null && subExpenseRequestBottomSheet!!.isShowing) subExpenseRequestBottomSheet?.dismiss()
            if (requestBottomSheet != null && requestBottomSheet!!.isShowing) requestBottomSheet?.dismiss()
            super.onDestroy()
        }

        /**
         * Keeps the latest selection the adapter reports.
         */
        override fun onRequestSelection(listId: List<Int>?) {
            this.selectedIds = listId
            Log.d("newCount-->", selectedIds?.size.toString() + "")
        }


    }


















	





    /**
     * Outer selection list, emptied by setApprovalVisiblity and approvalClick.
     */
    private var selectedIds: MutableList<Int?>? = null
    val screen = Screen.REQUEST_NEW
    /**
     * Visibility of the approval bar: it starts GONE and is observed in onCreateView and
     * setCustomViewPager.
     */
    var isApprovalVisible = MutableLiveData(View.GONE)

    /**
     * Called during [.onCreateView]. The returned [View] will be
     * displayed
     *
     * @return View to be used as the layout for this fragment.
     */
    fun getLayoutView(): View {
        // A click on the approval bar navigates to the approvals screen.
        setCustomViewPager(View.OnClickListener() {
            val action = RequestNewFragmentDirections.actionRequestNewFragmentToApprovalsFragment()
            findNavController().navigate(action)
        }, isApprovalVisible)
        binding = FragmentRequestNewBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }


    /**
     * Finishing initialization in this method.
     *
     * @param view               to be used as the layout for this fragment.
     * @param savedInstanceState object which used for restoring activity state, when activity killed due to some reason.
     */
    fun onActivityCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }



    /**
     * Passes a rejection result to the page on the selected tab; other request codes are ignored.
     */
    fun onFinished(requestCode: Int, message: Any?) {
        if (requestCode == RequestNewVM.LEAVE_REJECTED_SUCCESSFULLY) getFragmentFromCache(binding.tabs.selectedTabPosition).onFinished(message as String?)
    }


    /** The approvals header: [listener] handles its click and [visibility] decides whether it shows. */
    private fun setCustomViewPager(listener: View.OnClickListener, visibility: MutableLiveData<Int>) {
        // Tied to this fragment's lifecycle rather than its view, and skips updates until the
        // binding exists.
        visibility.observe(this) {
            if (::binding.isInitialized) {
                binding.crdApproval.visibility = it
                binding.crdApproval.setOnClickListener(listener)
            }
        }
    }

    /**
     * Hides the bar and empties the selection list.
     */
    fun approvalClick() {
        setApprovalVisiblity(View.GONE)
        if (selectedIds != null) {
            selectedIds!!.clear()
        }
    }

    /**
     * Three pages built from ids: positions 0, 1 and 2 get page values 1, 4 and 6, which become
     * each page's index.
     */
    class MyViewPagerAdapter(fragment: RequestNewFragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return ids.size
        }

        override fun createFragment(position: Int): Fragment {
            return RequestChildFragment.Companion.newInstance(ids[position])

        }
    }






}
