/*
 * Lists the feedback timeline of one performance improvement plan, fetched by the pip id from the
 * fragment arguments. init creates the adapter first and then starts the fetch. When details
 * arrive, the observer takes the first item and refills timelineData in place. It then hands the
 * start date to the adapter and asks the adapter to redraw. The adapter keeps a reference to that
 * same list, so the list object must stay the one it was given.
 */
package com.ixvator.hrms.fragments.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.KmOrgPipFeedbackItem
import com.ixvator.base.pojo.myTeam.PipDataItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.adapters.myTeam.PipTimelineAdapter
import com.ixvator.hrms.databinding.FragmentPipTimelineBinding
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel

class PipTimelineFragment : BaseFragment() {
    companion object {
        val ARG_SECTION_NUMBER = "page"
        val PIP_ID = "pip_id"

        fun newInstance(value: Int, pipId: Int): PipTimelineFragment {
            val fragment = PipTimelineFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            args.putInt(PIP_ID, pipId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentPipTimelineBinding
    private var index: Int? = 0
    private var pipData: PipDataItem? = null
    private var pipID: Int = -1
    /**
     * This same list instance is given to PipTimelineAdapter, so it is refilled, never reassigned.
     */
    private var timelineData: MutableList<KmOrgPipFeedbackItem> = mutableListOf()
    /**
     * Stays null until setAdapter runs; the safe calls in the observer do nothing while it is
     * null.
     */
    private var adapter: PipTimelineAdapter? = null

    /**
     * Uses this fragment's own viewModelStore, so this ViewModel is not shared with the basic
     * details fragment.
     */
    private val viewModel: ScheduleOnetoOneViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as BaseActivity?)?.getApplication()
            )
        )[ScheduleOnetoOneViewModel::class.java]
    }

    override fun setListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            index = requireArguments().getInt(ARG_SECTION_NUMBER)
            pipID = requireArguments().getInt(PIP_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPipTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // The adapter must exist before the observer can fire, and creating it needs binding to be
        // inflated already.
        setAdapter()
        if (pipID != -1) {
            viewModel.getPipDetails(pipID)
        }
        viewModel.getPipDetailData().observe(this) {
            // Takes only element 0 of data; a null or empty list throws.
            pipData = it.data!![0]
            // Entries replace any earlier ones in the list passed to the adapter.
            timelineData.clear()
            timelineData.addAll(pipData!!.kmOrgPipFeedback)
            adapter?.addDate(pipData?.STARTDATE)
            // A full rebind, since every entry may have changed.
            adapter?.notifyDataSetChanged()
        }
        viewModel.isLoading.observe(this) { loading ->
            if (loading!!) showProgress() else hideProgress()
        }
    }

    private fun setAdapter() {
        // The adapter gets the root view's context and the shared timelineData list.
        adapter = PipTimelineAdapter(binding.root.context, timelineData, OnItemClick { view, pos, any ->

        })
        binding.rvTimeline.adapter = adapter
    }
}
