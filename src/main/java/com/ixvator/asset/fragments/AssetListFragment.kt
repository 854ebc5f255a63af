/*
 * Shows a paged list of one employee's assets and lets the user acknowledge an asset. The employee
 * id comes from the fragment arguments; without arguments it is read from shared preferences, and
 * only then is the options menu with a search field shown. getAssetsList asks AssetViewModel for
 * the next page. The observers registered in setListener then pass each result to
 * AssetListAdapter, update the last-page flags and show or hide the placeholder text. Search mode
 * keeps its page counter and last-page flag in the adapter, while normal paging uses currentPage
 * and isLastPage here.
 */
package com.ixvator.asset.fragments

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.ixvator.asset.R
import com.ixvator.asset.adapters.AssetListAdapter
import com.ixvator.asset.databinding.FragmentAssetListBinding
import com.ixvator.asset.interfaces.ApiInterface
import com.ixvator.asset.pojo.AssetListRequest
import com.ixvator.asset.utils.AssetRetrofit
import com.ixvator.asset.viewmodels.AssetViewModel
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.viewmodel.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the same key text that newInstance and onCreate write out literally.
 */
private const val ARG_PARAM1 = "param1"

class AssetListFragment : BaseFragment() {

    internal lateinit var binding: FragmentAssetListBinding
    private var empId: Int? = null
    /**
     * Number of the next page to request in normal mode; it is sent first and then incremented, so
     * the first request asks for page 0.
     */
    private var currentPage = 0
    private var totalPages = 1
    /**
     * Set from the response of the normal list; once true, getAssetsList returns without a
     * request.
     */
    private var isLastPage = false
    private var isLoading = false
    private var searchQuery: String? = null
    private var queryTextChangedJob: Job? = null
    /**
     * header and headerValues are handed to the adapter, and the click and acknowledgement
     * handlers index headerValues by adapter position.
     */
    private val header = HashMap<String, String>()
    private val headerValues = mutableListOf<JsonObject>()
    private lateinit var adapter: AssetListAdapter
    /**
     * Row whose acknowledgement is pending; -1 until a row is tapped.
     */
    private var pos = -1

    /**
     * Built on first use and scoped to this fragment's view model store, with the Retrofit
     * instance and application passed through the factory.
     */
    private val viewModel: AssetViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            ViewModelFactory(
                AssetRetrofit.getInstance(activity as Context?),
                this.activity?.applicationContext as Application?, ApiInterface::class.java
            )
        ).get(AssetViewModel::class.java)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param empId The employee whose assets are listed.
         * @return A new instance of fragment AssetListFragment.
         */
        @JvmStatic
        fun newInstance(empId: Int) = AssetListFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", empId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            empId = it.getInt("param1")
        }
        // The search menu appears only when no arguments supplied an employee id.
        setHasOptionsMenu(empId == null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the inflated binding when the view is created again, so the list and its state
        // survive while the fragment is kept.
        return if (::binding.isInitialized) {
            binding.root
        } else {
            binding = FragmentAssetListBinding.inflate(layoutInflater, container, false)
            binding.root
        }
    }

    override fun init() {
        if (empId == null) {
            // Without an argument, the list shows the signed-in user's own assets.
            empId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        } else {
            // With an employee id passed in, the placeholder is moved higher in the layout by
            // setting its vertical bias to 0.2.
            val params = (binding.llPlaceholder.layoutParams as ConstraintLayout.LayoutParams)
            params.verticalBias = 0.2f
            binding.llPlaceholder.layoutParams = params
        }
        // The adapter must exist before getAssetsList, which reads it to choose between search and
        // normal paging.
        setAdapter()
        getAssetsList()
    }

    fun getAssetsList() {
        // The page number is read before the counter is incremented below; for example, with
        // currentPage 2 the request asks for page 2 and currentPage becomes 3.
        val apiParam = AssetListRequest(
            empId,
            1,
            20,
            if (adapter.isSearch()) adapter.pageCount else currentPage,
            10,
            1,
            searchQuery
        )
        // Each mode checks its own last-page flag so that a finished search does not stop normal
        // paging, or the other way round.
        if (adapter.isSearch()) {
            if (adapter.isLastPage()) {
                hideProgress()
                return
            }
            showProgress()
        } else {
            if (isLastPage) {
                isLoading = false
                hideProgress()
                return
            }
            showProgress()
        }
        isLoading = true
        if (adapter.isSearch())
            adapter.pageCount = adapter.pageCount + 1
        else
            currentPage++
        viewModel.getAssetsList(apiParam)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_asset, menu)
        // Swaps the SearchView's built-in button icons and hides the magnifier icon inside the
        // field.
        val searchView = (menu.findItem(R.id.nav_search).actionView as SearchView)
        (searchView.findViewById<ImageView>(R.id.search_button)).setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_rounded))
        (searchView.findViewById<ImageView>(R.id.search_close_btn)).setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.close_button))
        (searchView.findViewById<ImageView>(R.id.search_mag_icon)).visibility = View.GONE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Changes count only while the adapter is in search mode; each change clears the
            // results and restarts a one-second wait, so only the last text typed within a second
            // is searched.
            override fun onQueryTextChange(query: String): Boolean {
                searchQuery = query
                if (adapter.isSearch()) {
                    adapter.clear(true)
                    queryTextChangedJob?.cancel()
                    // Debounce typing before searching
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000L)
                        // Queries shorter than three characters send no request and show the
                        // minimum-length hint instead.
                        if (CommonUtils.isGreaterThanOrEqual(query.length, 3) == true) {
                            binding.llPlaceholder.text = mContext?.getString(R.string.no_member_found)
                            binding.llPlaceholder.visibility = View.GONE
                            // getAssetsList sends the searchQuery field, which by this point holds
                            // the latest text.
                            getAssetsList()
                        } else {
                            binding.llPlaceholder.text = mContext?.getString(R.string.search_min_limit)
                            binding.llPlaceholder.visibility = View.VISIBLE
                        }
                    }
                }
                return false
            }
        })
        (searchView.findViewById<ImageView>(R.id.search_close_btn)).setOnClickListener {
            CommonUtils.Log(TAG, "Close")
            menu.findItem(R.id.nav_search).collapseActionView()
        }
        menu.findItem(R.id.nav_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                adapter.setSearch(true)
                return true
            }

            // Leaving search clears the query, restores the adapter's earlier list and refreshes
            // the placeholder for that list.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchQuery = null
                adapter.revert()
                checkDataCount(null)
                return true
            }
        })
        // Focus on the field sets isLoading; losing focus leaves it as it was.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            isLoading = hasFocus || isLoading
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setAdapter() {
        adapter = AssetListAdapter(
            binding.root.context,
            header, headerValues, empId, object : OnItemClick {
                override fun onClick(view: View?, position: Int, o: Any?) {
                    // Reads the asset id from the row's "mainid" field; it is null if the field is
                    // missing.
                    updateAsset(headerValues[position].get("mainid")?.asInt, position)
                }
            }
        )
        binding.rvAssetList.adapter = adapter
        binding.rvAssetList.addItemDecoration(SpacesItemDecoration(0, 20, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP))   // Space Left 0 , Top 20, Right 0, Bottom 0
    }

    private fun updateAsset(assetId: Int?, pos: Int) {
        // Stores the row before the request so that the acknowledgement observer knows which row
        // to update.
        this.pos = pos
        viewModel.postAcknowlegement(assetId)
    }

    override fun setListener() {
        viewModel.isLoading.observe(this@AssetListFragment, Observer {
            if (it) showProgress() else hideProgress()
        })
        // On an error the placeholder shows the server-error text, but only if the list is empty.
        viewModel.error.observe(this@AssetListFragment, Observer {
            if (it != null) {
                handleError(it)
                checkDataCount(it)
            }
        })
        viewModel.assetListData.observe(this@AssetListFragment, Observer {
            it.data?.let { data ->
                adapter.setHeader(data.header)
                isLoading = false
                // In search, the last page is reached once numPages is at most the adapter's page
                // count.
                if (adapter.isSearch()) {
                    if (adapter.pageCount != 0)
                        hideProgress()
                    adapter.setLastPage(
                        CommonUtils.isLessThanOrEqual(
                            data.numPages, adapter.pageCount
                        ) == true
                    )
                } else {
                    if (currentPage != 0)
                        hideProgress()
                    // With no pages at all, paging stops at once; otherwise it stops when numPages
                    // is at most the pages already requested, so with numPages 3 it stops after
                    // the third request, when currentPage is 3.
                    isLastPage = if (data.numPages == 0) {
                        true
                    } else {
                        CommonUtils.isLessThanOrEqual(
                            data.numPages, currentPage
                        ) == true
                    }
                }
                // Search results are added in search mode and normal results otherwise; the flag
                // tells the adapter which mode applies.
                data.headerValue?.let { headerValue ->
                    val headerValues = headerValue.values.toMutableList()
                    if (adapter.isSearch())
                        adapter.addData(headerValues, true)
                    else
                        adapter.addData(headerValues, false)
                }
                adapter.notifyDataSetChanged()
                checkDataCount(null)
            }
        })
        viewModel.acknowlegeRequestData.observe(this@AssetListFragment, Observer {
            // Marks the stored row as acknowledged locally and redraws only that row, without
            // reloading the list.
            headerValues[pos].addProperty("IS_ACKNOWLEDGED", 1)
            adapter.notifyItemChanged(pos)
        })
    }

    /**
     * Hides the placeholder when the adapter has rows; otherwise it shows "not found" text for a
     * null error and server-error text when an error is given.
     */
    private fun checkDataCount(t: Throwable?) {
        if (adapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.text = getString(R.string.data_not_found)
            } else {
                binding.llPlaceholder.text = getString(R.string.server_error)
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }
}
