/*
 * Shows OKR history items for one kraID and objID pair, using ApprovedCheckinAdapter with the
 * "isRejected" flag. newInstance packs the page, kraID and objID into arguments, and onCreate
 * reads them back. init requests the history from KraListingViewModel and attaches the adapter.
 * The observers set up in setListener copy each history result into the list the adapter shares,
 * then toggle the empty-state placeholder. Loading and error values are passed to the BaseFragment
 * progress and error handlers.
 */
package com.ixvator.pms.fragments.objectives

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.adapters.ApprovedCheckinAdapter
import com.ixvator.pms.databinding.FragmentRejectedBinding
import com.ixvator.pms.pojo.OkrHistoryItem
import com.ixvator.pms.pojo.OkrHistoryRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.KraListingViewModel

class RejectedFragment : BaseFragment() {

    companion object {
        val ARG_SECTION_NUMBER = "page"
        val KRA_ID = "kr_id"
        val OBJ_ID = "obj_id"

        /**
         * The arguments are stored under the companion keys, so onCreate must read them with the
         * same keys; Android restores these arguments whenever it recreates the fragment.
         */
        fun newInstance(
            value: Int, krID: Int, objID: Int
        ): RejectedFragment {
            val fragment = RejectedFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            args.putInt(KRA_ID, krID)
            args.putInt(OBJ_ID, objID)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentRejectedBinding
    private var index: Int? = 0
    /**
     * This stays -1 only when the fragment has no arguments at all; Bundle.getInt returns 0 for a
     * missing key, so a bundle without kr_id yields 0, which passes the -1 check in init.
     */
    private var kraID: Int? = -1
    private var objID: Int? = -1
    /**
     * The adapter holds this same list by reference, so it is refilled in place and the adapter
     * sees the new rows without being rebuilt.
     */
    private var historyData = mutableListOf<OkrHistoryItem>()
    private lateinit var adapter: ApprovedCheckinAdapter

    /**
     * The view model is created on first access and scoped to this fragment's viewModelStore; the
     * factory is built from context, so the fragment must already be attached at that point.
     */
    private val viewModel: KraListingViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[KraListingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
            kraID = it.getInt(KRA_ID)
            objID = it.getInt(OBJ_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When the view is recreated, the existing binding is reused, so the RecyclerView keeps
        // its adapter and decorations.
        if (::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentRejectedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * This method use to init all values.
     */
    override fun init() {
        // History is only requested when both ids were supplied
        if (kraID != -1 && objID != -1) {
            // index is sent along with the ids, so the page number passed to newInstance becomes
            // part of the request.
            val request = OkrHistoryRequest(kraID, objID, index)
            viewModel.getOkrHistory(request)
        }
        setAdapter()
    }

    private fun setAdapter() {
        adapter = ApprovedCheckinAdapter(binding.root.context, historyData, "isRejected")
        binding.rvCheckins.run {
            adapter = this@RejectedFragment.adapter
            addItemDecoration(
                SpacesItemDecoration(
                    0, 15, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP
                )
            )
        }
    }

    /**
     * This method handle all listeners.
     */
    override fun setListener() {
        // This observer uses adapter, which setAdapter assigns during init; a value delivered
        // before init has run would hit the uninitialized lateinit property.
        viewModel.okrHistoryData.observe(this@RejectedFragment) {
            historyData.run {
                clear()
                // If a null list is emitted, the !! operator throws NullPointerException here.
                addAll(it!!)
            }
            // The whole list is redrawn because it is cleared and refilled on every emission.
            adapter.notifyDataSetChanged()
            checkPlaceholder()
        }
        viewModel.isLoading.observe(this@RejectedFragment) {
            if (it)
                showProgress()
            else
                hideProgress()
        }
        viewModel.error.observe(this@RejectedFragment) {
            if (it != null)
                handleError(it)
        }
    }

    private fun checkPlaceholder() {
        // The result is compared to true, so a null from isGreaterThan counts as empty; for
        // example, size 0 shows the placeholder and size 3 hides it.
        if (CommonUtils.isGreaterThan(historyData.size, 0) == true) {
            binding.tvPlaceholderText.visibility = View.GONE
        } else {
            binding.tvPlaceholderText.visibility = View.VISIBLE
        }
    }
}
