/*
 * Tab fragment that only inflates its layout: it reads a page index from its arguments, and its
 * init and setListener hooks do nothing.
 */
package com.ixvator.pms.fragments.objectives

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvator.base.utils.BaseFragment
import com.ixvator.pms.databinding.FragmentDepartmentBinding

class DepartmentFragment : BaseFragment() {

    private var index: Int? = 0
    private lateinit var binding: FragmentDepartmentBinding

    companion object {
        val ARG_SECTION_NUMBER = "page"

        /**
         * Puts the page index into the arguments under ARG_SECTION_NUMBER so onCreate can read it
         * back after the fragment is recreated.
         */
        fun newInstance(value: Int): DepartmentFragment {
            val f = DepartmentFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, value)
            f.arguments = bundle
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view inflated earlier, so coming back to this fragment does not build a
        // second layout.
        if (::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentDepartmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun init() {

    }

    override fun setListener() {

    }

}
