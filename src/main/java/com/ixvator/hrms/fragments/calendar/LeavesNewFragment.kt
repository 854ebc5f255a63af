/*
 * Shows the FragmentLeavesNewBinding layout as this fragment's view, and its init and setListener
 * hooks do nothing. The companion factory makes instances and stores the given index in the
 * arguments bundle under the section_number key.
 */
package com.ixvator.hrms.fragments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvator.base.utils.BaseFragment
import com.ixvator.hrms.databinding.FragmentLeavesNewBinding

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class LeavesNewFragment : BaseFragment() {
    private val fragmentCache: MutableMap<Int, WeakReference<BaseFragment>> = LinkedHashMap()
    private lateinit var binding: FragmentLeavesNewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the inflater from attaching the root to container, because the
        // fragment manager adds the returned view itself.
        binding = FragmentLeavesNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
    }

    override fun setListener() {
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        fun newInstance(index: Int): LeavesNewFragment {
            val fragment = LeavesNewFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, index)
            // Setting arguments rather than a constructor parameter lets the index survive when
            // the framework recreates the fragment.
            fragment.arguments = args
            return fragment
        }
    }
}
