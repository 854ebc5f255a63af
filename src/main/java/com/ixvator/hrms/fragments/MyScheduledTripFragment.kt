/*
 * Shows the logged-in employee's scheduled trips in a RecyclerView, with a placeholder when the
 * list is empty. init clears the backing list and creates the adapter over it. Each onResume
 * fetches the trips again through Retrofit on an IO thread and replaces the rows on the main
 * thread. Tapping a row opens MainActivity with a map URL, the token and endpoints picked from
 * Constants.buildType. Each request subscription is added to the base class's compositeDisposable.
 */
package com.ixvator.hrms.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.ScheduledTripListAdapter
import com.ixvator.hrms.databinding.FragmentTripSummaryBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.ScheduledTripsRowsItem
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.DividerItemDecorator
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.hrms.utils.MySharedPrefrences
import com.ixvator.tracking.activities.MainActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyScheduledTripFragment : BaseFragment(), RowSelectionListener {
    private lateinit var binding: FragmentTripSummaryBinding
    /**
     * Backing list handed to the adapter in setRecyclerAdapter; it is cleared in init and again
     * before every refill.
     */
    private val logs: MutableList<ScheduledTripsRowsItem> = ArrayList()
    private var adapter: ScheduledTripListAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentTripSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        logs.clear()
        setRecyclerAdapter()
    }

    override fun setListener() {

    }

    override fun onResume() {
        super.onResume()
        getTripsList()
    }

    /**
     * The fragment passes itself as the RowSelectionListener, so row taps arrive in onRowSelected.
     * Each call adds another divider decoration to the same RecyclerView.
     */
    private fun setRecyclerAdapter() {
        adapter = ScheduledTripListAdapter(requireContext(), logs, this, 1)
        binding.rvApprovals.adapter = adapter
        binding.rvApprovals.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(requireContext(), R.drawable.recycler_divider)
            )
        )
    }

    /**
     * Must run after setRecyclerAdapter, because the !! throws while adapter is still null. The
     * placeholder shows only when the adapter reports zero items.
     */
    private fun checkPlaceHolder() {
        if (adapter?.itemCount!! > 0) binding.llPlaceholder.setVisibility(View.GONE) else binding.llPlaceholder.setVisibility(
            View.VISIBLE
        )
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment MyScheduledTripFragment.
         */
        @JvmStatic
        fun newInstance(): MyScheduledTripFragment {
            val fragment = MyScheduledTripFragment()
            return fragment
        }
    }

    override fun onClick(v: View?) {}
    private fun getTripsList() {
        // Employee id and date come from shared preferences, and the id is sent as a string.
        val empId = MySharedPrefrences.getIntegerKey(requireContext(), "user_emp_id")
        val date = MySharedPrefrences.getStringKey(requireContext(), "api_date")
        val call =
            MyRetrofit.getRetrofit(context)?.getScheduledList(empId.toString(),date)

        // Both callbacks remove this loading row before checkPlaceHolder, so the row is never
        // counted as a trip.
        adapter?.addLoading()
        val subscriber = call?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.removeLoading()
                // The adapter and list are emptied before new rows are added, so repeated resumes
                // replace the rows instead of appending duplicates.
                adapter?.clear()
                logs.clear()
                adapter?.addItems(it?.data?.rows)
                checkPlaceHolder()
            }, {
                adapter?.removeLoading()
                checkPlaceHolder()
                handleError(it)
            })
        // Registered so the base class can dispose the request together with its other
        // subscriptions.
        subscriber.addTo(compositeDisposable)
    }

    /**
     * Only scheduleId is used; pos, status and requestType are ignored. The two build checks
     * differ: a build that is neither DEV nor PROD gets buildType 1 and the non-DEV map and admin
     * URLs.
     */
    override fun onRowSelected(pos: Int, status: Int, requestType: String?,scheduleId:Int) {
        // open intent
        val url: String = if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
            "https://hrmsv2.dev.example/googlemap?token=" + Constants.TOKEN
        } else {
            "https://employee.prod.example/googlemap?token=" + Constants.TOKEN
        }
        val intent = Intent(context, MainActivity::class.java)
        // Together these flags reuse an existing MainActivity on the back stack and clear the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("param4", getString(R.string.trip))
        intent.putExtra("param2", url)
        intent.putExtra("param6", scheduleId)
        intent.putExtra("token", Constants.TOKEN)
        intent.putExtra("buildType",if(Constants.buildType== Constants.BuildTypeEnum.PROD) 0 else 1)
        intent.putExtra("param5",if(Constants.buildType== Constants.BuildTypeEnum.DEV) "https://admin.dev.example:3001" else "https://www.prod.example:3001")
        startActivity(intent)
    }
}
