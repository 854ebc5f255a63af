package com.ixvator.hrms.fragments.request

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.apply.TriggersData
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequestNewFragment : BaseFragment() {

    companion object {
        /**
         * Companion fields are shared by every instance and outlive this fragment, so the filters
         * persist across recreation.
         */
        var requestType: Int? = null
        var statusType: Int? = 0
        private var openType: Int? = null
    }

    private lateinit var binding: FragmentRequestNewBinding
    private var filterBottomSheet: BottomSheetDialog? = null

    private fun showFilter(type: Int) {
        // Keeps a second sheet from stacking over one already open.
        if (filterBottomSheet?.isShowing == true) return
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val binding3: CommonBottomsheetWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.common_bottomsheet_without_back, null, false
        )
        filterBottomSheet!!.setContentView(binding3.root)
        val bottomSheet =
            filterBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            CommonUtils.setupFullHeight(bottomSheet);
            // Peek and max height are set to the same value, so the sheet cannot be dragged taller
            // than _300sdp.
            val peekHeight = resources.getDimension(R.dimen._300sdp)
            BottomSheetBehavior.from(bottomSheet).apply {
                this.peekHeight = peekHeight.toInt()
                BottomSheetBehavior.from(bottomSheet).apply {
                    maxHeight = peekHeight.toInt()
                }
            }
        }
        binding3.rvContainer.adapter = if (type == 0) RequestTypeAdapter(
            binding.root.context,
            SharedMemory.triggers,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    binding.spRequestType.text = SharedMemory.triggers[pos].getTRIGGERNAME()
                    requestType = SharedMemory.triggers[pos].getID()
                    // Choosing any request type other than 13 resets the status filter to 0 and
                    // shows the name of entry 1 of the status list, so a status picked for type 13
                    // never carries over.
                    if (requestType == null || requestType != 13) {
                        statusType = 0
                        binding.spRequestStatus.text = getStatusesList()[1].getTRIGGERNAME()
                    }
                    filterBottomSheet?.dismiss()
                    getFragmentFromCache(binding.tabs.selectedTabPosition).onRefresh()
                }
            },
            requestType
        ) else RequestTypeAdapter(binding.root.context, run {
            // The expense status list is offered only when type 13 is selected and tab 1 is open;
            // every other case gets the general status list.
            if (requestType != null && requestType == 13) {
                if (binding.tabs.selectedTabPosition == 1)
                    getExpenseStatusesList()
                else
                    getStatusesList()
            } else {
                getStatusesList()
            }
        }, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                binding.spRequestStatus.text =
                    if (requestType == null || requestType != 13)
                        getStatusesList()[pos].getTRIGGERNAME()
                    else
                        getExpenseStatusesList()[pos].getTRIGGERNAME()
                statusType =
                    if (requestType == null || requestType != 13)
                        getStatusesList()[pos].getID()
                    else
                        getExpenseStatusesList()[pos].getID()
                filterBottomSheet?.dismiss()
                getFragmentFromCache(binding.tabs.selectedTabPosition).onRefresh()
            }
        }, statusType)

        val i = resources.getDimension(R.dimen._15sdp).toInt()
        binding3.rvContainer.setPadding(i, 0, i, i)
        binding3.rvContainer.addItemDecoration(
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
     * Active triggers are fetched first, and their result filters the workflow triggers loaded
     * next.
     */
    private fun getActiveTriggers() {
        val activeTrigger = MyRetrofit.getRetrofit(context)?.activeTrigger
        showProgress()
        activeTrigger!!
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // A null payload counts as no active triggers, which shows every workflow trigger.
                getRequestType(it?.data ?: ArrayList())
            }, {
                // On failure the request types still load, unfiltered, before the error is
                // reported.
                getRequestType(ArrayList())
                handleError(it)
            })
            ?.addTo(compositeDisposable)
    }

    private fun getRequestType(activeTriggers: List<TriggersData>) {
        MyRetrofit.getRetrofit(context)!!.workFlowTrigger
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                SharedMemory.triggers.run {
                    clear()
                    // Entry 0 is always the "all requests" item, so real triggers start at
                    // position 1 in the adapter.
                    add(0, RequestTypeTriggerResponse(getString(R.string.all_request)))
                    // show triggers which are active
                    if (activeTriggers.isNotEmpty()) {
                        // Keeps workflow triggers whose ID matches some active trigger's workflow
                        // trigger ID. The break adds each trigger at most once, even if it matches
                        // several active entries.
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
                // An openType of 1 opens tab 1. Any other non-null value selects tab 0. Null shows
                // tab 0 without selecting a tab.
                if (openType != null && (openType == 1)) {
                    binding.tabs.getTabAt(1)?.select()
                    navigateToFragment(getFragmentFromCache(1), 1)
                } else if (openType != null) {
                    binding.tabs.getTabAt(0)?.select()
                    navigateToFragment(getFragmentFromCache(0), 0)
                } else {
                    navigateToFragment(getFragmentFromCache(0), 0)
                }
                // Cleared so the forced tab applies to this load only.
                openType = null
                hideProgress()
            }, {
                handleError(it)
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
     * Dismissed so the sheet is not left showing after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if (filterBottomSheet != null && filterBottomSheet!!.isShowing) {
            filterBottomSheet?.dismiss()
        }
    }
}
