/*
 * Inflates the team layout and does nothing more: init and setListener are empty, and the only
 * state is the page index that onCreate reads from the arguments.
 */
package com.ixvator.pms.fragments.objectives

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvator.base.utils.BaseFragment
import com.ixvator.pms.databinding.FragmentTeamBinding

class TeamFragment : BaseFragment() {

    companion object {
        val ARG_SECTION_NUMBER = "page"

        fun newInstance(value: Int): TeamFragment {
            val fragment = TeamFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentTeamBinding
    private var index: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the page key is absent, and index also stays 0 when there are
            // no arguments at all.
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The first binding's root is returned again, so the view is inflated only once per
        // fragment instance.
        if (::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentTeamBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun init() {

    }

    override fun setListener() {

    }
}
