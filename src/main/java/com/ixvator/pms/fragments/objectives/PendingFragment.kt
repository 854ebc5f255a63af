/*
 * Shows pending check-ins for one key result and objective and lets the user approve or reject
 * each one. onCreate reads the ids that newInstance stores, init requests the history, and the
 * setListener observers refill the shared historyData list that the adapter draws. A button press
 * stores the row in clickedPosition and sends an update. The response observer removes that row
 * once the alert is confirmed, and an error only clears the pending position.
 */
package com.ixvator.pms.fragments.objectives

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.PendingCheckinAdapter
import com.ixvator.pms.databinding.FragmentPendingBinding
import com.ixvator.pms.pojo.OkrHistoryItem
import com.ixvator.pms.pojo.OkrHistoryRequest
import com.ixvator.pms.pojo.UpdateCheckinRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.KraListingViewModel

class PendingFragment : BaseFragment() {

    private lateinit var adapter: PendingCheckinAdapter
    private lateinit var binding: FragmentPendingBinding
    /**
     * These defaults hold only when no arguments were set; -1 marks a missing id for the check in
     * init.
     */
    private var index: Int? = 0
    private var kraID: Int? = -1
    private var objID: Int? = -1
    /**
     * The adapter is given this same list instance, so it must be changed in place and never
     * reassigned, or the RecyclerView stops seeing updates.
     */
    private var historyData: MutableList<OkrHistoryItem> = mutableListOf()

    companion object {
        val ARG_SECTION_NUMBER = "page"
        val KRA_ID = "kr_id"
        val OBJ_ID = "obj_id"

        fun newInstance(value: Int, kraID: Int, objID: Int): PendingFragment {
            val fragment = PendingFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            args.putInt(KRA_ID, kraID)
            args.putInt(OBJ_ID, objID)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The model is scoped to this fragment's own store, and the first access needs an attached
     * context for the Retrofit instance and the application.
     */
    private val viewModel: KraListingViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[KraListingViewModel::class.java]
    }

    override fun init() {
        // History is only requested when both ids were passed in
        if (kraID != -1 && objID != -1)
            viewModel.getOkrHistory(OkrHistoryRequest(kraID, objID, index))
        setAdapter()
    }

    private fun setAdapter() {
        adapter = PendingCheckinAdapter(binding.root.context, historyData, object : OnItemClick {
            override fun onClick(srcView: View?, pos: Int, obj: Any?) {
                // Presses are ignored while an update is pending, so only one request is in flight
                // at a time.
                if (clickedPosition != -1) return
                if (srcView?.id == R.id.btn_approve)
                    // The status is sent as a number: 1 for the approve button, 2 for the reject
                    // button.
                    updateCheckin(1, pos)
                else if (srcView?.id == R.id.btn_reject)
                    updateCheckin(2, pos)
            }
        })
        binding.rvPending.apply {
            adapter = this@PendingFragment.adapter
            addItemDecoration(
                SpacesItemDecoration(
                    0,
                    15,
                    0,
                    0,
                    SpacesItemDecoration.Companion.OrientationType.TOP
                )
            )
        }
    }

    /**
     * Set when an update is sent and cleared when its response or an error arrives, so the removed row
     * is the one whose button was pressed.
     */
    private var clickedPosition = -1
    /**
     * pos must be a valid index into historyData, because every request field is read from that
     * row.
     */
    private fun updateCheckin(isApproved: Int, pos: Int) {
        clickedPosition = pos
        viewModel.updateCheckin(
            UpdateCheckinRequest(
                historyData[pos].approvedBy,
                CommonUtils.getCurrentDateTime("dd/MM/yyyy, HH:mm:ss"),
                isApproved,
                historyData[pos].krUpdateId,
                historyData[pos].objCycle,
                historyData[pos].objCycleQuarter,
                historyData[pos].objId
            )
        )
    }

    override fun setListener() {
        viewModel.okrHistoryData.observe(this) {
            historyData.clear()
            // The list is filled in place for the shared adapter; a null emission throws here.
            historyData.addAll(it!!)
            adapter.notifyDataSetChanged()
            checkPlaceholder()
        }
        viewModel.isLoading.observe(this) {
            if (it)
                showProgress()
            else
                hideProgress()
        }
        viewModel.error.observe(this) {
            if (it != null) {
                clickedPosition = -1
                handleError(it)
            }
        }
        viewModel.updateCheckinData.observe(this) {
            // The row object is captured now, but it is removed only when the alert is confirmed.
            // Its index is looked up again at that point in case a refresh moved it, for example
            // from 2 to 0.
            val item = historyData.getOrNull(clickedPosition)
            clickedPosition = -1
            CommonUtils.showAlertWithAction(
                context,
                null,
                it.message,
                { _, _ ->
                    val pos = item?.let { row -> historyData.indexOf(row) } ?: -1
                    if (pos != -1) {
                        historyData.removeAt(pos)
                        adapter.notifyItemRemoved(pos)
                        // Rows after pos are rebound so the positions they pass to the click
                        // callback stay current.
                        adapter.notifyItemRangeChanged(pos, adapter.itemCount)
                    }
                },
                null,
                getString(R.string.ok),
                null
            )
        }
    }

    private fun checkPlaceholder() {
        val isGreater = CommonUtils.isGreaterThan(historyData.size, 0)
        // A null result from the comparison is treated like an empty list, so the placeholder
        // shows.
        binding.tvPlaceholderText.visibility = if (isGreater == true) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0, not -1, for a key that is absent, so a missing id passes the
            // check in init.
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
        // The existing binding is reused when the view is recreated, so the adapter, its
        // decoration and the loaded rows are kept.
        if (this::binding.isInitialized) return binding.root
        binding = FragmentPendingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
