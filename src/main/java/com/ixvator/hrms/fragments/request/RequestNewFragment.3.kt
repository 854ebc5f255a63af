package com.ixvator.hrms.fragments.request

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.pojo.assets.FormsRequest
import com.ixvator.base.pojo.request.AllFormsMaster
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.adapters.requests.RequestDetailAdapter
import com.ixvator.hrms.databinding.CommonBottomsheetWithBottomBackBinding
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBinding
import com.ixvator.hrms.interfaces.RequestSelection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class RequestNewFragment : BaseFragment() {

    companion object {

        /**
         * Companion state is shared by every instance, so values set for one screen stay visible
         * to later ones.
         */
        var openType : Int? = null
        var requestId : Int? = null
        var requestType : Int? = null
        var responselistener: OnResponseListener? = null

        private var isProcessing : Boolean? = false
        var statusType : Int? = 0
        val multiSelectableTrigger : MutableList<Int> = mutableListOf()
        val approverTrigger : MutableList<Int> = mutableListOf()

        fun getAllFormsMaster(context: Context){
            val empId = MySharedPrefrences.getIntegerKey(context, "user_emp_id")
            MySharedPrefrences.getIntegerKey(context, "org_id")
            // Stays true while the combined request is in flight; both the success and error paths
            // reset it.
            isProcessing = true
            getAllFormsValues(context, empId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe({
                SharedMemory.allFormsData = it
                // Cleared before refilling so repeated loads never leave duplicate assets in the
                // shared list.
                SharedMemory.availableAssetList.clear()
                // Keep only available assets, tagging each with its map key as id
                SharedMemory.allFormsData?.assetsList?.data?.headerValue?.filterValues {
                    it.ASSETSSTATUS.equals("Available", true)
                }?.map { entry ->
                    entry.value.mainid = entry.key.toInt()
                    SharedMemory.availableAssetList.add(entry.value)
                }

                CommonUtils.Log(BaseFragment.TAG,SharedMemory.allFormsData?.toString()?: "")
                isProcessing = false
                responselistener?.onSuccess()
            },
                {
                    // On failure the shared list is left empty rather than holding assets from an
                    // earlier successful load.
                    SharedMemory.availableAssetList.clear()
                    isProcessing = false
                    responselistener?.onError(it)
                }).addTo(CompositeDisposable())
        }

        fun getAllFormsValues(context: Context, empId: Int): Observable<AllFormsMaster> {
            val userValues = MyRetrofit.getRetrofit(context)?.getUserValuesAsJSON(empId)
            val masterValues = MyRetrofit.getRetrofit(context)?.getMasterValues()
            val onboardingForm = MyRetrofit.getRetrofit(context)?.getOnboardingForm(12)
            val assetList = MyRetrofit.getRetrofit(context)?.getAssetsList(FormsRequest(assetId = 22, itemSearch = "Available"))
            // zip emits one AllFormsMaster only after all four calls have emitted, and an error
            // from any one of them fails the whole load.
            return Observable.zip(userValues, masterValues, onboardingForm, assetList) { a, b, c, d -> AllFormsMaster(a, b, c, d) }
        }
    }
    class RequestChildFragment : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {
        lateinit var adapter:NewRequestsAdapter
        var currentPage = 1
        private val logs = HashMap<Int, List<RequestsResponsePojo>>()
        var isLoading = false
        var isLastPage = false
        private var totalPage = 2
        var index: Int? = null
        private var empUserId: Int? = null
        var requestDetailAdapter: RequestDetailAdapter? = null
        private var requestBottomSheet: BottomSheetDialog? = null
        private var rejectBottomSheet: BottomSheetDialog? = null
        private var deleteRequestBottomsheet : BottomSheetDialog? = null
        private var subExpenseRequestBottomSheet:BottomSheetDialog? = null // for current Sub expense request bottom sheet
        val datesList : MutableList<String> = ArrayList()
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private lateinit var deleteRequestBottomSheetBinding: CommonBottomsheetWithBottomBackBinding
        private lateinit var subExpenseSheetBinding: SubExpenseBottomSheetBinding

        // Reloads the list when a launched screen reports success
        val activityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onRefresh()
                }
            }


        lateinit var bindingChildFragment : FragmentRequestChildBinding
        companion object{
            /**
             * The page value set here is read back into index in onCreate.
             */
            fun newInstance(value:Int): RequestChildFragment {
                val args = Bundle()
                args.putInt("page",value)
                val fragment = RequestChildFragment()
                fragment.arguments = args
                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.let {
                index = it.getInt("page")
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            // When the view is recreated, the existing binding's root is returned instead of
            // inflating a new layout.
            if (this::bindingChildFragment.isInitialized){
                return bindingChildFragment.root
            }
            bindingChildFragment = FragmentRequestChildBinding.inflate(inflater,container,false)
            return bindingChildFragment.root
        }

        override fun init() {
            // An index of 1 selects My Requests; any other value is treated as Approvals.
            TAG = if (index == 1) "My Requests" else "Approvals"
            CommonUtils.saveAnlytics(context as BaseActivity, (context as BaseActivity).javaClass.simpleName, TAG,
                Date().time, "")

            empUserId = MySharedPrefrences.getIntegerKey(bindingChildFragment.root.context, "user_emp_id")
            // Paging state is reset so each init starts from page 1 with an empty map.
            logs.clear()
            totalPage = 2
            currentPage = 1
            if(CommonUtils.isNetworkConnected(bindingChildFragment.root.context)){
                currentPage = 1
                isLastPage = false
                isLoading = false
                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                linearLayoutManager.initialPrefetchItemCount = 25
                bindingChildFragment.rvApprovals.itemViewCacheSize=25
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
                bindingChildFragment.rvApprovals.addOnScrollListener(
                    RequestChildScrollListener(
                        linearLayoutManager,
                        this
                    )
                )
            } else{
                // Offline, the list is hidden and no adapter or scroll listener is attached.
                bindingChildFragment.rvApprovals.visibility = View.GONE
            }

            // After the reset above this condition is always true, so the first page is requested
            // on every init.
            if (currentPage == 1 && logs.isEmpty()) {
                getData()
            }

            // The detail is opened only when a requestId other than -1 is set and this tab's index
            // equals openType.
            if (requestId == -1 || index != openType){
                return
            }
            requestId?.let { getDetail(it,-1) }
        }

    }
}
