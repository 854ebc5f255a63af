/*
 * Shows the user's leave balances per leave type with a summed total, and a list of their own
 * requests as leave history. Each resume clears both lists and refetches them. Leave types load
 * first, and the balance summary is then fetched in a chained call and merged into them by
 * completed. Observers on both adapters rerun the count checks on every notifyDataSetChanged,
 * which sets the placeholders, the total and the view all link. The adapters hold the same list
 * objects the fragment fills, so the lists are changed in place and never replaced.
 */
package com.ixvator.hrms.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.DashboardActivity
import com.ixvator.hrms.adapters.LeavesAdapter
import com.ixvator.hrms.adapters.calendar.CalenderLeaveHistoryAdapter
import com.ixvator.hrms.databinding.FragmentLeavesBinding
import com.ixvator.hrms.pojo.LeaveResponse
import com.ixvator.hrms.pojo.RequestBaseResponse
import com.ixvator.hrms.pojo.RequestFilterPojo
import com.ixvator.hrms.pojo.RequestsResponsePojo
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.DividerItemDecorator
import com.ixvator.hrms.utils.MyRetrofit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LeavesFragment : BaseFragment() {

    private var adapter: LeavesAdapter? = null
    private var historyAdapter: CalenderLeaveHistoryAdapter? = null
    /**
     * Shared with historyAdapter, so requests appended here show up after a notify.
     */
    private var listRequest: MutableList<RequestsResponsePojo>? = ArrayList()
    private var isVisibleToUser: Boolean = false

    lateinit var binding: FragmentLeavesBinding

    private var listLeaves: MutableList<LeaveResponse>? = ArrayList()

    companion object {

        private const val ARG_SECTION_NUMBER = "section_number"

        // Stores the index under the same key as ARG_SECTION_NUMBER.
        fun newInstance(index: Int): LeavesFragment {
            val fragment = LeavesFragment()
            val bundle = Bundle()
            bundle.putInt("section_number", index)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so setAdapter, the count checks and the network callbacks all need
        // this to have run first.
        binding = FragmentLeavesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        setAdapter()
    }

    override fun onResume() {
        super.onResume()
        listLeaves?.clear()
        listRequest?.clear()
        // The lists were just cleared, so while they are non-null their size is 0 and the fetch
        // branch is always taken.
        if (listLeaves != null && listLeaves!!.size == 0)
            getLeaves()
        else
            checkLeaveCount()


        if (listRequest != null && listRequest!!.size == 0)
            getLeavesHistory()
        else
            checkLeaveHistoryCount()

    }

    private fun setAdapter() {
        adapter = LeavesAdapter(requireContext(), listLeaves)
        // onChanged fires on notifyDataSetChanged, so every notify in getLeaves and completed also
        // recomputes the total and the placeholder.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkLeaveCount()
                super.onChanged()
            }
        })
        binding.rvLeaves.adapter = adapter
        binding.rvLeaves.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.recycler_divider
                )
            )
        )

        historyAdapter = CalenderLeaveHistoryAdapter(requireContext(), listRequest)
        historyAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkLeaveHistoryCount()
                super.onChanged()
            }
        })
        binding.rvLeavesHistory.adapter = historyAdapter
        binding.rvLeavesHistory.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.recycler_divider
                )
            )
        )

    }

    private fun checkLeaveHistoryCount() {
        // Example: 6 requests hide the placeholder and show view all, 5 hide the placeholder but
        // also hide view all.
        if (listRequest?.size!! > 0) {
            CommonUtils.toggleView(binding.llPlaceholderLeavesHistory, false)
            if (listRequest?.size!! > 5) {
                binding.tvViewAll.visibility = View.VISIBLE
            } else {
                binding.tvViewAll.visibility = View.GONE
            }
        } else {
            CommonUtils.toggleView(binding.llPlaceholderLeavesHistory, true)
            CommonUtils.toggleView(binding.tvViewAll, false)
        }
    }

    private fun checkLeaveCount() {
        if (listLeaves?.size!! > 0) {
            //Check visibility is true and add to count
            var count = 0.0
            // Only items whose ISVISIBLE is 1 add to the total. Balances 2.5 (visible) and 3 (not
            // visible) show 2.5.
            listLeaves?.forEach {
                if (it?.getISVISIBLE() == 1)
                    count += it.getNETREMAININGBALANCE()
            }
            binding.tvTotalLeaveCount.text = Constants.formatter.format(count)
            CommonUtils.toggleView(binding.llPlaceholderLeaves, false)
        } else {
            // An empty list shows the formatted zero and the placeholder.
            binding.tvTotalLeaveCount.setText(Constants.formatter.format(0.0))
            CommonUtils.toggleView(binding.llPlaceholderLeaves, true)
        }
    }

    override fun setListener() {
        binding.tvViewAll.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens DashboardActivity with the extra MODE set to 1.
            binding.tvViewAll.id -> context?.startActivity(
                Intent(
                    context,
                    DashboardActivity::class.java
                ).putExtra(
                    "MODE",
                    1
                )
            )
        }
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        isVisibleToUser = visible
    }

    private fun getLeaves() {
        listLeaves?.clear()


        // The leave types request runs first. Its result fills listLeaves on the main thread
        // before flatMap subscribes to the balance request.
        val observableLeaves = MyRetrofit.getRetrofit(context)!!.getLeaveCount()
        val observableLeaveList = MyRetrofit.getRetrofit(context)!!.getLeaveType()
        binding.leaveBalanceShimmerViewContainer.visibility = View.VISIBLE
        val singleObservable = observableLeaveList!!.observeOn(AndroidSchedulers.mainThread()).flatMap {
            // If data is not a list, listLeaves stays empty and the balance call still runs.
            if (it.data is List<*>) {
                listLeaves?.addAll(it.data as MutableList<LeaveResponse>)

            }
            observableLeaves!!.subscribeOn(Schedulers.io())
        }
            .subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.leaveBalanceShimmerViewContainer.visibility = View.GONE
                // This notify updates the list as loaded, and completed notifies again after the
                // merge.
                adapter?.notifyDataSetChanged()
                // Summary data that is not a list leaves the leave types without merged balances.
                if (it?.data is MutableList<*>) {
                    completed(it.data as MutableList<LeaveResponse>)
                }
            }) {
                binding.leaveBalanceShimmerViewContainer.visibility = View.GONE
                adapter?.notifyDataSetChanged()
                handleError(it)
            }

        // The subscription is added to compositeDisposable, which holds it with the fragment's
        // other subscriptions.
        singleObservable.addTo(compositeDisposable)
    }

    // Copies balances from the summary onto matching leave types and drops leave types that are not visible
    private fun completed(`object`: List<*>) {
        // An empty summary keeps every leave type, including those that are not visible, because
        // the removal loop is skipped.
        if (`object`.isEmpty()) {
            adapter?.notifyDataSetChanged()
            return
        }
        val iterator = listLeaves!!.iterator()
        while (iterator.hasNext()) {
            val response = iterator.next()
            // Each summary entry is converted to LeaveResponse through a Gson round trip. This
            // runs once per summary entry for every leave type, with a new Gson each time.
            for (response2 in `object`) {
                val gson = GsonBuilder().create()
                val temp = gson.fromJson(gson.toJson(response2), LeaveResponse::class.java)
                // Matched by leave id. If several summary entries share an id, the last one wins.
                // Leave types with no match keep their old balance and are not marked assigned.
                if (response.getLEAVEID() == temp.getLEAVEID()) {
                    response.setAssigned(true)
                    response.setnETREMAININGBALANCE(temp.getNETREMAININGBALANCE())
                    response.settOTALREMAINING(temp.getTOTALREMAINING())
                }
            }
            // Removing through the iterator lets the list shrink during the walk without a
            // ConcurrentModificationException.
            if (response.getISLEAVEVISIBLE() != 1) {
                iterator.remove()
            }
        }

        adapter?.notifyDataSetChanged()
    }

    private fun getLeavesHistory() {
        listRequest?.clear()
        // Requests the "my_request" list with fixed filter values.
        val requestFilterPojo = RequestFilterPojo(true, 1, "my_request", 1, 1)
        val observable =
            MyRetrofit.getRetrofit(context)!!.getRequests(requestFilterPojo)
        binding.leaveHistoryShimmerViewContainer.visibility = View.VISIBLE
        val singleObservable = observable!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.leaveHistoryShimmerViewContainer.visibility = View.GONE
                // Casts data to RequestBaseResponse and appends its docs to the shared list the
                // history adapter shows.
                listRequest?.addAll((it?.data as RequestBaseResponse).requests?.docs!!)
                historyAdapter?.notifyDataSetChanged()
            }, {
                binding.leaveHistoryShimmerViewContainer.visibility = View.GONE
                handleError(it)
            }, {
                // The completion handler hides the shimmer as well, so it ends in the hidden state
                // on success, error or completion.
                binding.leaveHistoryShimmerViewContainer.visibility = View.GONE
            })
        singleObservable.addTo(compositeDisposable)
    }

}
