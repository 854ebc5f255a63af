/*
 * Shows a paged, searchable list of internal job postings and lets the user open or share each
 * posting's link with a referral parameter added. The activity builds an
 * InternalJobPostingViewModel through ViewModelFactory, binds an IJPAdapter to the RecyclerView
 * and asks the view model for more jobs when the PaginationListener reports the end of the list.
 * The view model's isLoading, error and data LiveData drive the progress indicator, error handling
 * and the rows added to the adapter. Search, search expand and collapse, and swipe-to-refresh each
 * clear the adapter before asking the view model to reload, because incoming data is only ever
 * appended. init must run before setListeners, since setListeners observes the view model that
 * init creates.
 */
package com.ixvator.ats.activities

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvator.ats.R
import com.ixvator.ats.adapters.IJPAdapter
import com.ixvator.ats.databinding.ActivityInterviewsListBinding
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.ats.viewmodels.InternalJobPostingViewModel
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ats.IJPResultItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.viewmodel.ViewModelFactory
import kotlin.text.Charsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InternalJobPostingListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityInterviewsListBinding
    lateinit var viewModel: InternalJobPostingViewModel
    private var isLastPage: Boolean = false
    /**
     * Set to true as soon as loading starts, but reset to false only 500 ms after it ends;
     * PaginationListener reads it through isLoading() to hold back further page requests.
     */
    var isLoading: Boolean = false
    lateinit var adapter: IJPAdapter
    /**
     * The pending debounced search, kept so that the next keystroke can cancel it.
     */
    private var queryTextChangedJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterviewsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {

        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                AtsRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.ats.interfaces.ApiInterface::class.java
            )
        )[InternalJobPostingViewModel::class.java]
        setAdapter()
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = IJPAdapter(binding.root.context,
            arrayListOf<IJPResultItem>(), object : OnItemClick {
                override fun onClick(v: View?, pos: Int, data: Any?) {
                    // The same listener handles the share button and every other click on a row,
                    // with pos identifying the posting.
                    val item = adapter.get(pos)
                    // Referral parameter carries the Base64-encoded employee id
                    val enc = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id").toString().toByteArray(charset = Charsets.UTF_8)
                    // NO_WRAP keeps the encoded id on a single line so it can be placed in the
                    // link; for example, id 42 becomes the bytes of "42" and then "NDI=".
                    val employeeidEncrypted = Base64.encodeToString(enc, Base64.NO_WRAP)
                    val viewjobdetails = StringBuilder(item.VIEWJOBDETAILS?:"")
                    viewjobdetails.append("&referral=$employeeidEncrypted")
                    // The share button sends the title and link through a chooser; any other click
                    // opens the link in a viewer app, and if no app can handle it the exception is
                    // only logged.
                    if (v?.id == R.id.btn_share){
                        shareJob(item.JOBTITLE, viewjobdetails.toString())
                    } else{
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewjobdetails.toString())))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                }
            })
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = layoutManager
        binding.rvData.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.getJobs()
            }

            override fun isLastPage(): Boolean {
                // Paging stops once the view model's current page reaches its total page count;
                // only a result of exactly true counts as the last page.
                return CommonUtils.isGreaterThanOrEqual(viewModel.page, viewModel.totalPage) == true
            }

            override fun isLoading(): Boolean {
                return this@InternalJobPostingListActivity.isLoading
            }
        })
    }

    private fun shareJob(title : String?, message : String){
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, title)
            share.putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(share, "Choose One"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setToolBar() {
        binding.toolbar.title = getString(R.string.open_job_position)
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow is routed to the back dispatcher, and the item is still passed on to
            // super.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_interview, menu)
        val searchItem = menu.findItem(R.id.nav_search)
        val searchView = menu.findItem(R.id.nav_search).actionView as SearchView
        val searchButton = searchView.findViewById<ImageView>(R.id.search_button)
        val searchCloseButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        searchButton.setImageResource(R.drawable.ic_search_rounded)
        searchCloseButton.setImageResource(R.drawable.close_button)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling, since
                // queries are already sent while typing.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                search(newText)
                return false
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Expanding search clears the list, calls search() with no text and then getJobs() to
            // load the first page.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                adapter.clear()
                viewModel.search()
                viewModel.getJobs()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing search clears the list and calls refresh() so the view model reloads.
                adapter.clear()
                viewModel.refresh()
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    // Debounces search input: only the last query within one second is sent
    private fun search(text: String) {
        queryTextChangedJob?.cancel()
        // The coroutine runs on the main thread in lifecycleScope, so it ends with the activity.
        // If the user types "a", "an" and "and" within a second, the first two jobs are cancelled
        // during their delay, and only "and" clears the list and reaches the view model.
        queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
            println("async work started...")
            delay(1000L)
            adapter.clear()
            viewModel.search(text)
            println("async work done!")
        }
    }

    override fun setListeners() {
        // When loading stops, the progress indicator and swipe spinner are hidden at once, but the
        // flag stays true for another 500 ms, so scroll events in that window do not request
        // another page.
        viewModel.isLoading.observe(this) {
            if (it) {
                this.isLoading = it
                showProgress()
            } else {
                hideProgress()
                binding.swipeRefresh.isRefreshing = false
                Handler(Looper.getMainLooper()).postDelayed({
                    this.isLoading = it
                }, 500)

            }
        }
        // Only non-null errors are passed to handleError.
        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
            }
        }
        // Each non-null emission is appended to the adapter rather than replacing its contents,
        // which is why every reload path clears the adapter first.
        viewModel.data.observe(this) {
            if (it != null) {
                adapter.addData(it.toMutableList())
            }
        }
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        // Clears the rows before refresh() so that reloaded pages are not appended after the old
        // ones.
        adapter.clear()
        viewModel.refresh()
    }
}
