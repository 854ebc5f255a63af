/*
 * Shows the timesheets pending on the current user as raw JSON text, with a progress indicator
 * while loading and an error handler on failure. The view model is created once in onCreate, using
 * a factory built from the Retrofit instance and the application. init() subscribes three
 * observers to its data, loading and error streams. The binding is held only between onCreateView
 * and onDestroyView.
 */
package com.ixvator.hrms.fragments.timesheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.databinding.FragmentTimesheetsPendingOnMeBinding
import com.ixvator.hrms.viewmodels.PendingOnMeTimesheetViewModel
import kotlin.jvm.JvmStatic

class PendingOnMeTimesheetsFragment : BaseFragment() {

    private var _binding: FragmentTimesheetsPendingOnMeBinding? = null
    private lateinit var pageViewModel: PendingOnMeTimesheetViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to this fragment returns the same view model when the view is
        // recreated, so loaded data is not fetched again.
        pageViewModel = ViewModelProvider(this, ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)).get(
            PendingOnMeTimesheetViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimesheetsPendingOnMeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun setListener() {
    }

    override fun init() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // callbacks never read binding after it is cleared. Any value is serialized as-is; for
        // example, a list of two tasks shows as a JSON array of two objects.
        pageViewModel.data.observe(viewLifecycleOwner, Observer { tasks ->
            binding.sectionLabel.text = Gson().toJson(tasks)
        })

        pageViewModel.isLoading.observe(viewLifecycleOwner, Observer { aBoolean: Boolean ->
            if (aBoolean) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // A null throwable is skipped, so the handler only receives real errors and the root view.
        pageViewModel.error.observe(viewLifecycleOwner, Observer { throwable ->
            throwable?.let { error ->
                this@PendingOnMeTimesheetsFragment.handleError(error, binding.root)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws if it is read, so nothing may touch it past this point.
        _binding = null
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): PendingOnMeTimesheetsFragment {
            return PendingOnMeTimesheetsFragment().apply {
                // The section number goes into the arguments bundle so it survives the fragment
                // being recreated by the system.
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
