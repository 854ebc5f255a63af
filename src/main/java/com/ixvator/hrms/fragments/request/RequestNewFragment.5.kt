package com.ixvator.hrms.fragments.request

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import com.ixvator.hrms.interfaces.RequestSelection

class RequestNewFragment : BaseFragment() {

    private var binding: FragmentRequestNewBinding? = null

    companion object {
        /**
         * Shared by every child fragment instance. A null value is treated like 0 when deciding
         * whether "select all" is shown.
         */
        var statusType : Int? = 0
    }


    class RequestChildFragment : BaseFragment(), RequestSelection,
            SwipeRefreshLayout.OnRefreshListener {
        var index: Int? = null
        var adapter: NewRequestsAdapter? = null
        private var currentPage = 1
        private val logs = HashMap<Int, List<RequestsResponsePojo>>()
        private var totalPage = 2
        private lateinit var bindingChildFragment: FragmentRequestChildBinding


        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_approve -> {
                    CommonUtils.Log(TAG, "Approve")
                    when {
                        // A null adapter or selection set fails the "== true" check and counts as
                        // no selection.
                        CommonUtils.isGreaterThan(adapter?.selectedIdsHash?.size, 0) == true -> {
                            postBulkAction(1)
                        }
                        else -> {
                            showToast(getString(R.string.select_one_item_to_approve))
                        }
                    }

                }

                R.id.btn_reject -> {
                    CommonUtils.Log(TAG, "Reject")
                    when {
                        CommonUtils.isGreaterThan(adapter?.selectedIdsHash?.size, 0) == true -> {
                            postBulkAction(2)
                        }
                        else -> {
                            showToast(getString(R.string.select_one_item_to_approve))
                        }
                    }

                }

                R.id.btn_select_all -> {
                    CommonUtils.Log(TAG, "Select All")
                    when {
                        // The first tap only enters selection mode; nothing is selected until the
                        // next tap.
                        adapter?.selectable == false -> {
                            adapter?.selectable = true
                            bindingChildFragment.btnCancel.visibility = View.VISIBLE
                            bindingChildFragment.tvCount.visibility = View.VISIBLE
                            bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                        }
                        else -> {
                            if (bindingChildFragment.btnSelectAll.text == getString(R.string.select_all)) {
                                bindingChildFragment.btnSelectAll.text =
                                        getString(R.string.un_select_all)
                            } else if (bindingChildFragment.btnSelectAll.text == getString(R.string.un_select_all)) {
                                bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                            }
                            // The button label holds the toggle state, so the label must be
                            // swapped before this call. A tap that changes it to "un select all"
                            // selects every item.
                            adapter?.selectAll(bindingChildFragment.btnSelectAll.text == getString(R.string.un_select_all))
                        }
                    }
                }

                R.id.btn_cancel -> {
                    CommonUtils.Log(TAG, "Cancel")
                    when {
                        adapter?.selectable == true -> {
                            adapter?.selectable = false
                            bindingChildFragment.btnCancel.visibility = View.GONE
                            bindingChildFragment.tvCount.visibility = View.GONE
                            bindingChildFragment.btnSelectAll.text = getString(R.string.select)
                            adapter?.selectAll(false)
                            setParentVisiblity(View.GONE)
                        }
                    }
                }

                else -> {

                }
            }
        }

        companion object {

            fun newInstance(value: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val args = Bundle().apply {
                    // Stored under "page"; read back into index elsewhere.
                    putInt("page", value)
                }
                fragment.arguments = args
                return fragment
            }
        }

        // Shows the empty placeholder when there are no items; otherwise hides it and
        // offers "select all" only outside tab 1 and for the default status filter.
        private fun checkPlaceHolder() {
            if (CommonUtils.isGreaterThan(adapter?.itemCount, 0) == true) {
                bindingChildFragment.llPlaceholder.visibility = View.GONE
                // Tab 1 never shows "select all". For any status other than 0 or null, the current
                // visibility is left unchanged.
                if (index == 1) {
                    bindingChildFragment.btnSelectAll.visibility = View.GONE
                } else if (statusType == 0||statusType==null) {
                    bindingChildFragment.btnSelectAll.visibility = View.VISIBLE
                }

            } else {
                bindingChildFragment.llPlaceholder.visibility = View.VISIBLE
                bindingChildFragment.btnSelectAll.visibility = View.GONE
            }
        }

        override fun onRefresh() {
            adapter?.clear()
            // Without a bound view the refresh only empties the adapter; the paging state is left
            // alone and no data is fetched.
            if (this::bindingChildFragment.isInitialized) {
                // Goes through the cancel handler so selection mode, the count and the parent bar
                // are reset the same way as a user tap. It does nothing if selection mode is
                // already off.
                bindingChildFragment.btnCancel.performClick()
                if (adapter?.selectable == true) {
                    bindingChildFragment.tvCount.text = null
                    bindingChildFragment.tvCount.visibility = View.VISIBLE
                    bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                }
                setParentVisiblity(View.GONE)
                // A status other than 0 allows no bulk selection, so its controls stay hidden
                // after refresh.
                if (statusType!=null){
                    if (statusType!=0){
                        bindingChildFragment.btnSelectAll.visibility=View.GONE
                        bindingChildFragment.tvCount.visibility=View.GONE
                    }
                }
                // Resets paging to the same starting values as the field initialisers before
                // fetching again.
                logs.clear()
                currentPage = 1
                totalPage = 2
                getData()
            }
        }
    }
}
