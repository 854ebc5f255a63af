/*
 * Shows a paged, searchable list of KRA items loaded through the activity-scoped
 * StructureSharedViewModel, and tapping a row adds that item to the view model's selection. init
 * resets paging state, sets up the list with a scroll listener that requests the next page, and
 * asks for the first page. setListener observes the view model's LiveData to toggle progress
 * indicators, append each page, advance currentPage and detect the last page. It also answers each
 * validation request by checking that at least one KRA is selected and reports the result under
 * index 1. The binding is kept across view recreations.
 */
package com.ixvator.pms.fragments.reviews

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PaginationListener
import com.ixvator.pms.R
import com.ixvator.pms.adapters.review.KraSelectionListAdapter
import com.ixvator.pms.databinding.FragmentCreateStructureConfigBinding
import com.ixvator.pms.pojo.review.KraListRowsItem
import com.ixvator.pms.viewmodels.review.StructureSharedViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class CreateStructureConfigFragment : BaseFragment() {

    private var binding: FragmentCreateStructureConfigBinding? = null
    private val viewModel: StructureSharedViewModel by activityViewModels()
    private var kraAdapter: KraSelectionListAdapter? = null
    var isLoading = false
    var isLastPage = false
    var currentPage = 0
    var searchQuery: String? = null
    private var queryTextChangedJob: Job? = null

    companion object {
        @JvmStatic
        fun newInstance() = CreateStructureConfigFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reuses the binding if one already exists, so a repeated onCreateView call returns the
        // same view hierarchy and the loaded rows instead of inflating a fresh one.
        return if (binding != null) binding!!.root else {
            binding = FragmentCreateStructureConfigBinding.inflate(inflater, container, false)
            binding!!.root
        }
    }

    override fun init() {
        // Paging restarts from page 0. isLoading is cleared so the scroll listener can trigger
        // loads again.
        currentPage = 0
        isLastPage = false
        isLoading = false

        if (CommonUtils.isNetworkConnected(binding!!.root.context)) {
            binding!!.llPlaceholder.text = String.format(getString(R.string.data_not_found_dynamic), "KRA")
            val layoutManager = LinearLayoutManager(context)
            binding!!.rvData.layoutManager = layoutManager

            setRecyclerAdapter()

            binding!!.rvData.addOnScrollListener(object : PaginationListener(layoutManager) {
                override fun loadMoreItems() {
                    // isLoading is set before the request so the listener does not ask for the
                    // same page again while this one is pending.
                    this@CreateStructureConfigFragment.isLoading = true
                    getKraListing(currentPage, searchQuery)
                }

                override fun isLastPage(): Boolean = this@CreateStructureConfigFragment.isLastPage
                override fun isLoading(): Boolean = this@CreateStructureConfigFragment.isLoading
            })
            getKraListing(currentPage, searchQuery)

        } else {
            binding!!.rvData.visibility = View.GONE
            binding!!.llPlaceholder.visibility = View.VISIBLE
            binding!!.llPlaceholder.text = getString(R.string.no_network)
        }
    }

    private fun setRecyclerAdapter() {
        kraAdapter = KraSelectionListAdapter(binding!!.root.context, arrayListOf(), OnItemClick { _, _, item ->
            (item as KraListRowsItem?)?.let {
                viewModel.addKraItem(it)
            }
        })
        binding!!.rvData.adapter = kraAdapter
        // Existing decorations are removed first so that calling this again does not stack a
        // second divider on the list.
        if (binding!!.rvData.itemDecorationCount > 0) {
            CommonUtils.removeItemDecorations(binding!!.rvData)
        }
        binding!!.rvData.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding!!.root.context,
                    R.drawable.recycler_divider
                )
            )
        )
    }

    override fun setListener() {

        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
            // The footer loading row is only shown for loads started by scrolling, because only
            // loadMoreItems sets isLoading. The first page load uses the general progress
            // indicator alone.
            if (isLoading) {
                if (it) kraAdapter?.addLoading() else kraAdapter?.removeLoading()
            }
            if (!it)
                // isLoading is cleared one second after loading ends rather than at once, which
                // delays the scroll listener before it can request another page.
                Handler(Looper.getMainLooper()).postDelayed({ isLoading = false }, 1 * 1000.toLong())

        }

        viewModel.isLoadingDialog.observe(this) {
            if (it) showDialogProgress() else hideDialogProgress()
            if (!it)
                Handler(Looper.getMainLooper()).postDelayed({ isLoading = false }, 1 * 1000.toLong())
        }

        viewModel.error.observe(this) {
            it?.let { handleError(it) }
        }
        viewModel.kraList.observe(this) {
            it?.let {
                kraAdapter?.addItems(it.rows)
                // currentPage moves forward once per delivered page, so the next request asks for
                // the following page. After the first response it is 1.
                currentPage++
                val reachedEnd = kraAdapter?.let { adapter ->
                    CommonUtils.isGreaterThanOrEqual(adapter.itemCount, it.count)
                } == true
                // Once the adapter holds at least the server's total count, for example 25 of 25,
                // isLastPage stops any further page requests.
                if (reachedEnd) {
                    isLastPage = true
                }
            }
            checkPlaceHolder()
        }

        lifecycleScope.launch {
            viewModel.validationRequest.collect {
                // The validation result is always reported. The toast is shown only when this page
                // is the selected one, index 1.
                val isValid = validateInputs(viewModel.selectedFragment == 1)
                viewModel.setValidationResult(1, isValid)
            }
        }
    }

    private fun validateInputs(showError: Boolean): Boolean {
        if (viewModel.selectedKraIds.isEmpty()) {
            if (showError) {
                showToast("Please select at least one KRA")
            }
            return false
        }
        return true
    }

    //api calls
    fun getKraListing(page: Int = 0, search: String?) {
        val orgId = MySharedPrefrences.getIntegerKey(binding!!.root.context, "org_id")
        // Without a stored org id (-1) no request is made and nothing is loaded.
        if (orgId == -1) {
            return
        }
        viewModel.getKraList(
            orgId = orgId,
            page = page,
            search = search
        )
    }

    private fun checkPlaceHolder() {
        // The placeholder is shown whenever the adapter is missing or has no rows.
        if (CommonUtils.isGreaterThan(kraAdapter?.itemCount, 0) == true) {
            CommonUtils.toggleView(binding!!.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding!!.llPlaceholder, true)
        }
    }

}
