/*
 * Shows the signed-in employee's leave balances and leave-request history in two lists, and offers
 * a leave report download. Views are inflated once and reused, and init() then setAdapter() bind
 * both adapters to the fragment's own lists. onResume fetches data only for a list that is still
 * empty. Leave types are fetched first, and their balances are merged in by completed(). Adapter
 * data observers recompute the total and the placeholders whenever either list is refreshed with
 * notifyDataSetChanged.
 */
package com.ixvator.hrms.fragments.calendar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.common.LeaveReportRequest
import com.ixvator.base.pojo.request.RequestBaseResponse
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.DashboardActivity
import com.ixvator.hrms.adapters.calendar.CalenderLeaveHistoryAdapter
import com.ixvator.hrms.adapters.calendar.LeavesAdapter
import com.ixvator.hrms.databinding.FragmentLeavesBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LeavesFragment : BaseFragment() {

    /**
     * Kept across view recreation: onCreateView returns the existing root, so the lists and
     * adapters bound to it persist with the fragment instance.
     */
    lateinit var binding: FragmentLeavesBinding
    private var adapter: LeavesAdapter? = null
    private var historyAdapter: CalenderLeaveHistoryAdapter? = null
    private var isVisibleToUser = false

    /**
     * Backing list for historyAdapter. It is filled only by getLeavesHistory and must be the same
     * instance the adapter holds, so it is cleared and refilled rather than replaced.
     */
    private val listRequest = ArrayList<RequestsResponsePojo>()
    /**
     * Backing list for adapter. It holds leave types, and completed() merges balances into them
     * and prunes them in place.
     */
    private val listLeaves = mutableListOf<LeaveResponse>()

    companion object {
        fun newInstance(index: Int): LeavesFragment {
            val fragment = LeavesFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, index)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_SECTION_NUMBER = "section_number"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an already inflated binding, so returning to this fragment keeps the loaded lists
        // instead of rebuilding the view.
        return if (this::binding.isInitialized) {
            binding.root
        } else {
            binding = FragmentLeavesBinding.inflate(layoutInflater)
            binding.root
        }

    }

    override fun init() {
        // The report download is shown on production only for selected organisations, and always on dev builds
        if (MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "org_id"
            ) == 708 || MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "org_id"
            ) == 1596 || MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "org_id"
            ) == 610
        ) {
            if (Constants.buildType == Constants.BuildTypeEnum.PROD || Constants.buildType == Constants.BuildTypeEnum.DEV) {
                binding.btnDownload.visibility = View.VISIBLE
            } else {
                binding.btnDownload.visibility = View.GONE
            }
        } else {
            if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
                binding.btnDownload.visibility = View.VISIBLE
            } else {
                binding.btnDownload.visibility = View.GONE
            }
        }
        // Runs after the button visibility is set. It needs binding, which onCreateView has
        // already assigned.
        setAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when nothing is cached. Otherwise it just refreshes the total and
        // placeholder from the data already held, so revisiting the screen makes no new request.
        if (listLeaves.size == 0) {
            getLeaves()
        } else {
            checkLeaveCount()
        }
        if (listRequest.size == 0) {
            getLeavesHistory()
        } else {
            checkLeaveHistoryCount()
        }
    }

    private fun setAdapter() {
        adapter = LeavesAdapter(binding.root.context, listLeaves)
        // Any notifyDataSetChanged on this adapter recomputes the summed balance and the
        // placeholder, so the UI follows each list refresh.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkLeaveCount()
                super.onChanged()
            }
        })
        binding.rvLeaves.adapter = adapter
        // The guard stops a second divider from stacking when setAdapter runs again on a reused
        // binding.
        if (binding.rvLeaves.itemDecorationCount == 0) binding.rvLeaves.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)))

        historyAdapter = CalenderLeaveHistoryAdapter(binding.root.context, listRequest)
        historyAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkLeaveHistoryCount()
                super.onChanged()
            }
        })
        binding.rvLeavesHistory.adapter = historyAdapter
        if (binding.rvLeavesHistory.itemDecorationCount == 0) binding.rvLeavesHistory.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )
    }

    private fun checkLeaveHistoryCount() {
        if (listRequest.isNotEmpty()) {
            CommonUtils.toggleView(binding.llPlaceholderLeavesHistory, false)
            // The View all link appears only past five requests, for example six requests show it
            // and five hide it.
            if (listRequest.size > 5) binding.tvViewAll.visibility =
                View.VISIBLE else binding.tvViewAll.visibility = View.GONE
        } else {
            CommonUtils.toggleView(binding.llPlaceholderLeavesHistory, true)
            CommonUtils.toggleView(binding.tvViewAll, false)
        }
    }

    /**
     * Sums the remaining balance of every leave with iSVISIBLE equal to 1. For example, visible
     * balances 2.5 and 1 and a hidden 3 give 3.5, formatted by Constants.formatter. An empty list
     * shows 0 and the placeholder.
     */
    private fun checkLeaveCount() {
        if (listLeaves.size > 0) {
            var leaveBalance = 0.0
            listLeaves.forEach {
                it?.let {
                    if (it.iSVISIBLE == 1) {
                        leaveBalance += it.nETREMAININGBALANCE
                    }
                }
            }
            binding.tvTotalLeaveCount.text = Constants.formatter.format(leaveBalance)
            CommonUtils.toggleView(binding.llPlaceholderLeaves, false)
        } else {
            binding.tvTotalLeaveCount.text = Constants.formatter.format(0.0)
            CommonUtils.toggleView(binding.llPlaceholderLeaves, true)
        }
    }


    override fun setListener() {
        binding.tvViewAll.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this@LeavesFragment)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Opens DashboardActivity with MODE set to 1. It does nothing if the fragment is
            // detached and context is null.
            binding.tvViewAll.id -> context?.let {
                it.startActivity(
                    Intent(
                        it,
                        DashboardActivity::class.java
                    ).putExtra("MODE", 1)
                )
            }
            binding.btnDownload.id -> {
                download("Report_26.xlsx")
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Records whether the fragment's menu is visible, as the host reports it.
        isVisibleToUser = menuVisible
    }

    private fun getLeaves() {
        // Clears first so a refetch does not append duplicates.
        listLeaves.clear()
        val leaveCountObservable = MyRetrofit.getRetrofit(context)!!.getLeaveCount()
        val listObservable = MyRetrofit.getRetrofit(context)!!.getLeaveType()
        binding.leaveBalanceShimmerViewContainer.visibility = View.VISIBLE
        binding.rvLeaves.visibility = View.GONE
        // Load the leave types first, then the balances that are merged into them in completed()
        listObservable!!.observeOn(AndroidSchedulers.mainThread()).flatMap {
            // Data that is not a list is ignored, but the balance request still runs through
            // flatMap.
            if (it.getData() is List<*>) {
                val list = it.getData() as MutableList<LeaveResponse>
                listLeaves.addAll(list)
            }
            return@flatMap leaveCountObservable.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                binding.leaveBalanceShimmerViewContainer.visibility = View.GONE
                binding.rvLeaves.visibility = View.VISIBLE
                // This notify triggers checkLeaveCount through the observer before completed()
                // merges the balances, which then notifies again with merged values.
                adapter?.notifyDataSetChanged()
                if (t?.getData() is MutableList<*>) completed(t.getData() as MutableList<*>)
            }, {
                binding.leaveBalanceShimmerViewContainer.visibility = View.GONE
                binding.rvLeaves.visibility = View.VISIBLE
                // On failure, whatever leave types were already added stay shown, without
                // balances.
                adapter?.notifyDataSetChanged()
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Merges balances into listLeaves by matching lEAVEID. A matched type is marked isAssigned and
     * takes its net and total remaining. Each type is checked against every entry, so n types and
     * m entries cost n times m conversions. If the balance list is empty, nothing is merged or
     * removed.
     */
    private fun completed(list: List<*>) {
        if (list.isEmpty()) {
            adapter?.notifyDataSetChanged()
        } else {
            val iterator = listLeaves.iterator()
            while (iterator.hasNext()) {
                val t = iterator.next()
                t.let { it1 ->
                    list.forEach {
                        // Entries arrive untyped, so each is written back to JSON and parsed as a
                        // LeaveResponse to read its fields.
                        val gson = GsonBuilder().create()
                        val response =
                            gson.fromJson(gson.toJson(it), LeaveResponse::class.java)

                        if (it1.lEAVEID == response.lEAVEID) {
                            it1.isAssigned = true
                            it1.nETREMAININGBALANCE = response.nETREMAININGBALANCE
                            it1.tOTALREMAINING = response.tOTALREMAINING
                        }
                    }
                    // Removal uses iSLEAVEVISIBLE, a different flag from the iSVISIBLE used for
                    // the total. It goes through the iterator so the list can shrink while it is
                    // being traversed.
                    if (it1.iSLEAVEVISIBLE != 1) {
                        iterator.remove()
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getLeavesHistory() {
        // Cleared before refetch to avoid duplicates. The shimmer stays up until one of the three
        // callbacks hides it.
        listRequest.clear()
        binding.rvLeavesHistory.visibility = View.GONE
        val filterPojo = RequestFilterPojo(true, 1, "my_request", 1, 1)
        val list = MyRetrofit.getRetrofit(context)!!.getRequests(filterPojo)
        binding.leaveHistoryShimmerViewContainer.visibility = View.VISIBLE
        list!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.leaveHistoryShimmerViewContainer.visibility = View.GONE
                binding.rvLeavesHistory.visibility = View.VISIBLE
                // Assumes the data is a RequestBaseResponse with non-null docs. A failed cast or a
                // null docs throws inside onNext, which RxJava routes to the error callback below.
                listRequest.addAll((it?.getData() as RequestBaseResponse).requests?.docs!!)
                historyAdapter?.notifyDataSetChanged()
            }, {
                binding.leaveHistoryShimmerViewContainer.visibility = View.GONE
                binding.rvLeavesHistory.visibility = View.VISIBLE
                handleError(it)
            }, {
                binding.leaveHistoryShimmerViewContainer.visibility = View.GONE
                binding.rvLeavesHistory.visibility = View.VISIBLE
            }).addTo(compositeDisposable)
    }

    /**
     * Requests report 26 for the current month, formatted as MM-yyyy, and the stored user_emp_id.
     * It saves the returned body under fileName and then offers to open the saved file. The
     * progress dialog shown first is hidden in the completion callback.
     */
    fun download(fileName: String) {
        showDialogProgress()
        MyRetrofit.getRetrofit(context)
            ?.downloadLeaveReportFile(
                LeaveReportRequest(
                    true,
                    26,
                    CommonUtils.getCurrentDateTime("MM-yyyy"),
                    MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"),
                    true
                )
            )?.flatMap { t ->
                CommonUtils.saveFileFromUrl(
                    binding.root.context,
                    t,
                    fileName
                )
            }
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                CommonUtils.showFileOpenAlert(context, it)
            }, {
                handleError(it)
            }, {
                hideDialogProgress()
            }).addTo(compositeDisposable)
    }
}
