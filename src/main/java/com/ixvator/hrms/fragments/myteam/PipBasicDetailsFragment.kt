/*
 * Shows the details of one performance improvement plan, identified by the pip id passed in its
 * arguments. newInstance stores the page number and pip id in a Bundle, and onCreate reads them
 * back. init starts the fetch through ScheduleOnetoOneViewModel and observes the detail LiveData.
 * setPipDetails copies fields of the first returned item into the bound text views. Because the
 * observer writes to binding, onCreateView must have inflated it before any data arrives.
 */
package com.ixvator.hrms.fragments.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.pojo.myTeam.PipDataItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentPipBasicDetailsBinding
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel

class PipBasicDetailsFragment : BaseFragment() {
    companion object {
        /**
         * Bundle keys written by newInstance and read back in onCreate.
         */
        val ARG_SECTION_NUMBER = "page"
        val PIP_ID = "pip_id"

        fun newInstance(value: Int, pipId: Int): PipBasicDetailsFragment {
            val fragment = PipBasicDetailsFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            args.putInt(PIP_ID, pipId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentPipBasicDetailsBinding
    private var index: Int? = 0
    /**
     * -1 means no id is known, and init skips the fetch in that case.
     */
    private var pipID: Int = -1
    private var pipDetails: PipDataItem? = null

    /**
     * Scoped to this fragment's own viewModelStore, so each fragment instance gets its own
     * ViewModel and its own request.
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
        binding = FragmentPipBasicDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        if (pipID != -1) {
            viewModel.getPipDetails(pipID)
        }
        // Only element 0 is shown; a null data list throws here, and an empty one throws on the
        // index.
        viewModel.getPipDetailData().observe(this) {
            pipDetails = it.data!![0]
            setPipDetails()

        }
        // A null loading value throws because of the non-null assertion.
        viewModel.isLoading.observe(this) { loading ->
            if (loading!!) showProgress() else hideProgress()
        }
        setAdapter()
    }

    private fun setPipDetails() {
        val stringsList =
            context?.resources?.getStringArray(R.array.pip_reasons)!!.toMutableList()
        // REASON is 1-based, so REASON 1 picks stringsList[0]; a null REASON leaves the text null.
        binding.tvReasonToInitiatePip.text = pipDetails?.REASON?.let { stringsList[it - 1] }
        // Reformats the creation timestamp from an ISO form with milliseconds and a literal Z into
        // a 12-hour time with an AM/PM marker.
        binding.tvInitiatedOn.text = CommonUtils.convertDateString(
            pipDetails?.CREATEDON,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd hh:mm aa"
        )
        binding.tvPipStartDate.text = pipDetails?.STARTDATE
        binding.tvPipEndDate.text = pipDetails?.ENDDATE
        // With no intervals the view is cleared to an empty string instead of being left
        // unchanged.
        binding.tvReviewDate.text = if (pipDetails?.kmOrgPipIntervals.isNullOrEmpty()) "" else {
            buildSpannedString {
                // With three intervals, size minus two is 1, so indices 0 and 1 get a separator
                // and index 2 does not, giving "a, b, c".
                pipDetails?.kmOrgPipIntervals?.forEachIndexed { index, it ->
                    append(it.reviewDate)
                    // Separator after every review date except the last one
                    if (CommonUtils.isLessThanOrEqual(index, pipDetails?.kmOrgPipIntervals?.size?.minus(2)) == true)
                        append(", ")
                }
            }
        }
        binding.tvPerformanceImprovementPlan.text = pipDetails?.IMPROVEMENTPLAN
    }

    private fun setAdapter() {
    }
}
