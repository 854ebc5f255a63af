/*
 * Shows a candidate's education and work experience entries in two RecyclerViews, using data from
 * a CandidateDetailViewModel shared with the host activity. init registers an observer on
 * candiateDetail and also renders the candidate the view model already holds, so the lists fill
 * from current data and from later updates. Each render drops entries whose text fields are all
 * empty, and it builds new adapters. It hides each card whose list ends up empty and shows the
 * placeholder only when both lists are empty. setBasicDetailsAdapter uses binding, so it must only
 * run after onCreateView has assigned it.
 */
package com.ixvator.ats.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvator.ats.adapters.CandidateEducationDetailsAdapter
import com.ixvator.ats.adapters.CandidateExperienceDetailsAdapter
import com.ixvator.ats.databinding.FragmentBasicDetailBinding
import com.ixvator.ats.pojo.CandidateRawDataItem
import com.ixvator.ats.viewmodels.CandidateDetailViewModel
import com.ixvator.base.utils.BaseFragment

class BasicDetailsFragment : BaseFragment() {
    private lateinit var binding: FragmentBasicDetailBinding
    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance.
     */
    private val viewModel: CandidateDetailViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentBasicDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun init() {
        // The fragment is the lifecycle owner; emissions with a null detail or null raw data are
        // skipped, leaving the previous lists on screen.
        viewModel.candiateDetail.observe(this) {
            it?.candidateRawData?.let { it1 -> setBasicDetailsAdapter(it1) }
        }
        // Renders the current candidate right away; if the LiveData also holds a value, the lists
        // may be rebuilt twice.
        viewModel.candidate?.let { it.candidateRawData?.let { it1 -> setBasicDetailsAdapter(it1) } }
    }

    override fun setListener() {

    }

    /**
     * Each call replaces both RecyclerView adapters and recomputes all visibilities from scratch.
     */
    private fun setBasicDetailsAdapter(data: CandidateRawDataItem) {
        // Keep only entries that have at least one filled field
        val filteredEducationList = data.education?.toMutableList()?.filter { eDUCATIONItem ->
            !eDUCATIONItem.dEGREEDIPLOMA.isNullOrEmpty() || !eDUCATIONItem.fIELDSOFSTUDY.isNullOrEmpty() ||
            !eDUCATIONItem.sCHOOLNAME.isNullOrEmpty() || !eDUCATIONItem.yEAROFCOMPLETION.isNullOrEmpty() } ?: emptyList()
        val educationDetailsAdapter = CandidateEducationDetailsAdapter(binding.root.context,
            filteredEducationList.toMutableList() ?: arrayListOf())
        binding.rvEducation.adapter = educationDetailsAdapter
        // An experience entry is kept if any one of its five fields is non-empty; for example, an
        // entry with only tODATE filled is still shown.
        val filteredWorkExperienceList = data.experience?.toMutableList()?.filter { eXPEREINCEItem ->
            !eXPEREINCEItem.pREVCOMPANYNAME.isNullOrEmpty() || !eXPEREINCEItem.fROMDATE.isNullOrEmpty() ||
            !eXPEREINCEItem.jOBTITLE.isNullOrEmpty() || !eXPEREINCEItem.jOBDESCRIPTION.isNullOrEmpty() ||
            !eXPEREINCEItem.tODATE.isNullOrEmpty()
        } ?: emptyList()
        val experienceDetailsAdapter = CandidateExperienceDetailsAdapter(binding.root.context,
            filteredWorkExperienceList.toMutableList() ?: arrayListOf())
        binding.rvExperience.adapter = experienceDetailsAdapter
        // A null education list has already become an empty list above, so it also hides the card.
        if(filteredEducationList.isNullOrEmpty())
        {
            binding.crdEducation.visibility=View.GONE
        }
        else
        {
            binding.crdEducation.visibility=View.VISIBLE
        }
        if(filteredWorkExperienceList.isNullOrEmpty())
        {
            binding.crdExperience.visibility=View.GONE
        }
        else
        {
            binding.crdExperience.visibility=View.VISIBLE
        }
        // For example, 0 education entries and 2 experience entries hide the placeholder; it
        // appears only when both lists are empty.
        binding.llPlaceholder.visibility = if(!filteredWorkExperienceList.isNullOrEmpty() || !filteredEducationList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): BasicDetailsFragment {
            // The section number goes into the arguments bundle, which the platform keeps when it
            // recreates the fragment.
            return BasicDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
