/*
 * Shows one tab of a candidate's detail screen: the candidate's timeline when the section index is
 * 1, or the candidate's interviews when it is 2. newInstance stores the index in the arguments and
 * onCreate reads it back. Data comes from the activity-scoped CandidateDetailViewModel, once from
 * its current candidate in init and again on each candiateDetail emission. Each time, a new
 * adapter is built, filled and attached to the single RecyclerView, and then the placeholder is
 * toggled by that adapter's item count. The view model's loading state drives the progress
 * indicator, and a non-null error hides the whole view.
 */
package com.ixvator.ats.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvator.ats.activities.RescheduleInterviewActivity
import com.ixvator.ats.adapters.CandidateBasicDetailsAdapter
import com.ixvator.ats.adapters.CandidateInterviewAdapter
import com.ixvator.ats.adapters.CandidateTimelineAdapter
import com.ixvator.ats.databinding.FragmentInterviewListBinding
import com.ixvator.ats.pojo.CandidateTimelineItem
import com.ixvator.ats.pojo.FieldValueItem
import com.ixvator.ats.pojo.InterviewDetailsItem
import com.ixvator.ats.viewmodels.CandidateDetailViewModel
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils.customReversed

/**
 * Bundle key under which newInstance writes the section index and onCreate reads it.
 */
private const val ARG_PARAM1 = "param1"

class InterviewListFragment : BaseFragment() {

    private lateinit var binding: FragmentInterviewListBinding
    private var basicDetailsAdapter: CandidateBasicDetailsAdapter? = null
    private var interviewAdapter: CandidateInterviewAdapter? = null
    private var timelineAdapter: CandidateTimelineAdapter? = null
    private val viewModel: CandidateDetailViewModel by activityViewModels()
    /**
     * Stays null without arguments; then, as with any value other than 1 or 2, init fills nothing.
     */
    private var sectionIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, which matches neither tab.
            sectionIndex = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterviewListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // Runs on every new candidate value and rebuilds the adapter first, so data from an
        // earlier emission is not appended to.
        viewModel.candiateDetail.observe(this) {
            if (sectionIndex == 2) {
                setInterviewAdapter()
                interviewAdapter?.let { adapter ->
                    it?.interviewDetails?.let { adapter.addData(it) }
                }
                interviewAdapter?.let { adapter ->
                    it?.hiringTeam?.let { adapter.setHrTeam(it) }
                }
                checkPlaceHolder(2)
            } else if (sectionIndex == 1) {
                setTimelineAdapter()
                it?.candidateTimeline?.let {
                    // Sorts in place, so the list inside the view model's candidate is reordered
                    // as well; the adapter receives a new mutable list made from customReversed.
                    it.sort()
                    timelineAdapter?.addData(it.customReversed().toMutableList())
                }
                checkPlaceHolder(1)
            }
        }

        // Fills the tab straight from a candidate the view model already holds, without waiting
        // for candiateDetail to emit.
        if (viewModel.candidate != null) {
            if (sectionIndex == 2) {
                setInterviewAdapter()
                interviewAdapter?.let { adapter ->
                    viewModel.candidate?.interviewDetails?.let { adapter.addData(it) }
                }
                interviewAdapter?.let { adapter ->
                    viewModel.candidate?.hiringTeam?.let { adapter.setHrTeam(it) }
                }
                checkPlaceHolder(2)
            } else if (sectionIndex == 1) {
                setTimelineAdapter()
                viewModel.candidate?.candidateTimeline?.let {
                    it.sort()
                    timelineAdapter?.addData(it.customReversed().toMutableList())
                }
                checkPlaceHolder(1)
            }
        }

    }

    /**
     * Any section other than 1 is checked against the interview adapter. The comparison with true
     * treats a null result as not empty, so the placeholder stays hidden in that case.
     */
    private fun checkPlaceHolder(section: Int) {
        if (section == 1) {
            binding.llPlaceholder.visibility =
                if (CommonUtils.isLessThanOrEqual(timelineAdapter?.itemCount, 0) == true) View.VISIBLE else View.GONE
            binding.llPlaceholder.text = "Sorry, No Timeline data available"

        } else {
            binding.llPlaceholder.visibility =
                if (CommonUtils.isLessThanOrEqual(interviewAdapter?.itemCount, 0) == true) View.VISIBLE else View.GONE
            binding.llPlaceholder.text = "Sorry, No Interviews data available"
        }
    }

    private fun setBasicDetailsAdapter() {
        basicDetailsAdapter = CandidateBasicDetailsAdapter(
            binding.root.context,
            hashMapOf<String, List<FieldValueItem>>()
        )
        binding.rvData.adapter = basicDetailsAdapter
    }

    /**
     * Each call replaces interviewAdapter with an empty adapter and attaches it, so callers add
     * the interviews and hiring team afterwards.
     */
    private fun setInterviewAdapter() {
        interviewAdapter = CandidateInterviewAdapter(
            binding.root.context,
            ArrayList<InterviewDetailsItem>(),
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, `object`: Any?) {
                    // An interview of this candidate opens its reschedule screen, for the same
                    // candidate and job as the interview this screen was opened with.
                    val shown = requireActivity().intent.getParcelableExtra<InterviewlistItem>("data")
                    // The click callback is expected to pass an InterviewDetailsItem; any other
                    // object makes this cast throw.
                    val picked = `object` as InterviewDetailsItem
                    // copy changes only INTERVIEWID. If the activity was started without a "data"
                    // extra, shown is null and the reschedule screen receives a null extra.
                    startActivity(Intent(requireContext(), RescheduleInterviewActivity::class.java)
                        .putExtra("data", shown?.copy(INTERVIEWID = picked.INTERVIEWID)))
                }

            }
        )
        binding.rvData.adapter = interviewAdapter
    }

    /**
     * Like setInterviewAdapter, this replaces and attaches an empty adapter that the caller then
     * fills.
     */
    private fun setTimelineAdapter() {
        timelineAdapter = CandidateTimelineAdapter(
            binding.root.context,
            ArrayList<CandidateTimelineItem>()
        )
        binding.rvData.adapter = timelineAdapter
    }

    override fun setListener() {
        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }
        viewModel.error.observe(this) {
            if (it != null) {
                // Only the root is hidden here; no code in this class makes it visible again.
                binding.root.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param sectionIndex The tab position: 1 for the timeline, 2 for the interviews.
         * @return A new instance of fragment InterviewListFragment.
         */
        @JvmStatic
        fun newInstance(sectionIndex: Int) =
            InterviewListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, sectionIndex)
                }
            }
    }
}
