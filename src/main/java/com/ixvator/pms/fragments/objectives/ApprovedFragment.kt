/*
 * Shows approved check-in history for one key result and objective as a list. The factory puts the
 * page index and both ids into the arguments, and onCreate reads them back. init asks the view
 * model for the history and wires the adapter. setListener's observer copies each emitted list
 * into historyData, refreshes the adapter and shows or hides an empty-state label.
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
import com.ixvator.pms.databinding.FragmentApprovedBinding
import com.ixvator.pms.pojo.OkrHistoryItem
import com.ixvator.pms.pojo.OkrHistoryRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.KraListingViewModel

class ApprovedFragment : BaseFragment() {

    private var index: Int? = 0
    /**
     * Both ids start at -1, which init treats as unset, so a request is sent only when neither is
     * -1.
     */
    private var kraID: Int? = -1
    private var objID: Int? = -1
    private lateinit var adapter: ApprovedCheckinAdapter
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private var historyData: MutableList<OkrHistoryItem> = ArrayList()

    private lateinit var binding: FragmentApprovedBinding

    /**
     * Built on first access and scoped to this fragment's own ViewModelStore; it reads context, so
     * it must not be touched before the fragment is attached.
     */
    private val viewModel: KraListingViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        ).get(KraListingViewModel::class.java)
    }

    companion object {
        val ARG_SECTION_NUMBER = "page"
        val KRA_ID = "kr_id"
        val OBJ_ID = "obj_id"
        /**
         * Keeps the page index and ids in the arguments bundle, which is restored when the
         * fragment is recreated, instead of passing them to a constructor.
         */
        fun newInstance(
            value: Int,
            krID: Int,
            objID: Int
        ): ApprovedFragment {
            val f = ApprovedFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, value)
            bundle.putInt(PendingFragment.KRA_ID, krID)
            bundle.putInt(PendingFragment.OBJ_ID, objID)
            f.arguments = bundle
            return f
        }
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an already inflated binding, so a view coming back from the back stack keeps its
        // list and adapter instead of being inflated again.
        if (::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentApprovedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun init() {
        // For example, kraID 5, objID 9 and index 1 build OkrHistoryRequest(5, 9, 1); if either id
        // is -1, no request is made and the list stays empty.
        if (kraID != -1 && objID != -1) {

            viewModel.getOkrHistory(OkrHistoryRequest(kraID, objID, index))
        }
        setAdapter()
    }

    override fun setListener() {
        // The fragment itself is the lifecycle owner here; adapter is lateinit, so setAdapter must
        // have run before the first emission arrives.
        viewModel.okrHistoryData.observe(this) {
            historyData.clear()
            historyData.addAll(it!!)
            adapter.notifyDataSetChanged()
            checkPlaceholder()

        }
    }

    private fun checkPlaceholder() {
        // A null from isGreaterThan is not equal to true, so it shows the placeholder just as an
        // empty list does.
        if (CommonUtils.isGreaterThan(historyData.size, 0) == true) {
            binding.tvPlaceholderText.visibility = View.GONE
        } else {
            binding.tvPlaceholderText.visibility = View.VISIBLE
        }
    }

    private fun setAdapter() {
        adapter = ApprovedCheckinAdapter(binding.root.context, historyData, "isApproved")
        binding.rvCheckins.adapter = adapter
        binding.rvCheckins.addItemDecoration(
            SpacesItemDecoration(
                0, 15,
                0, 0, SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

}
