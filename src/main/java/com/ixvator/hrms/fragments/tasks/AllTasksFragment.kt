/*
 * Shows a paged, filterable list of tasks in a RecyclerView and opens a detail screen when a row
 * is tapped. init starts the first request and wires the adapter, and the scroll listener asks
 * getTasksList for further pages. getTasksList keeps currentPage, pageCount and isLoading in step
 * with each request and its response, appends returned rows to the adapter and toggles the
 * empty-state placeholder. onFilterChanged resets that paging state, clears the adapter and
 * fetches again with the new filter.
 */
package com.ixvator.hrms.fragments.tasks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.task2.TaskList2RowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.activities.more.TaskDetailActivity
import com.ixvator.hrms.adapters.tasks.TasksAdapter
import com.ixvator.hrms.databinding.FragmentAllTasksBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class AllTasksFragment : BaseFragment() {

    private var adapter: TasksAdapter? = null

    private lateinit var binding: FragmentAllTasksBinding
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    private var currentPage = 0
    /**
     * Starts at 1 so the first call passes the currentPage < pageCount check before any count is
     * known.
     */
    private var pageCount: Int? = 1
    var requestType: Int? = null
    var statusType: String? = null

    companion object {
        val ARG_SECTION_NUMBER = "page"
        fun newInstance(value: Int): AllTasksFragment {
            val fragment = AllTasksFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read from the fragment arguments and sent unchanged as the "data" extra to the detail
     * screen.
     */
    private var index: Int? = 0
    /**
     * Passed to the adapter; the click handler reads the tapped row's taskid from it by position.
     */
    private val tasksList: MutableList<TaskList2RowsItem> = ArrayList()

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
        setHasOptionsMenu(true)
        // An existing binding is reused, so recreating the view keeps the rows already shown.
        if (!::binding.isInitialized) {
            binding = FragmentAllTasksBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun init() {
        getTasksList(requestType, statusType)
        setAdapter()
    }

    override fun setListener() {

    }

    fun setAdapter() {
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        adapter =
            TasksAdapter(binding.root.context, tasksList, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, obj: Any?) {
                    val intent = Intent(context, TaskDetailActivity::class.java)
                    // The cast selects the Serializable overload of putExtra.
                    intent.putExtra("id", tasksList[pos].taskid as Serializable)
                    intent.putExtra("data", index)
                    startActivity(intent)
                }
            })

        binding.rvTasks.layoutManager = layoutManager
        binding.rvTasks.adapter = adapter
        binding.rvTasks.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                // isLoading is set before fetching so repeated scroll events don't start a second
                // request for the same page.
                if (!isLoading) {
                    isLoading = true
                    getTasksList(requestType, statusType)
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    internal fun getTasksList(requestType: Int?, date: String?) {
        val hashMap = HashMap<String, Any>()
        hashMap["per_page"] = 10
        hashMap["show_task"] = "scheduled_task"
        hashMap["assign_status"] = "all"
        hashMap["FROM_ESS"] = 1
        // With no request type, task_status falls back to 3.
        if (requestType == null) {
            hashMap["task_status"] = 3
        } else {
            hashMap["task_status"] = requestType
        }
        if (date != null) hashMap["date"] = date
        // The page parameter is omitted while currentPage is 0. The first call sends no page, the
        // second sends page 1, and so on.
        if (CommonUtils.isGreaterThan(
                currentPage,
                0
            )
        ) hashMap["page"] = currentPage

        val tasksList2 = MyRetrofit.getRetrofit(context)?.getTasksList2(hashMap)
        // Only pages below pageCount are fetched. onFilterChanged restores pageCount to 1, and each
        // response sets it from the total count.
        if (currentPage < pageCount!!) {
            isLoading = true
            showProgress()
            isLoading = true
            // Incremented before the response arrives; the error handler decrements it so a later
            // call asks for the same page again.
            currentPage += 1
            tasksList2?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isLoading = false
                    hideProgress()
                    response.data?.count
                    // Ceiling division by the per_page size of 10. For example, a count of 25
                    // gives (25 + 9) / 10 = 3 pages.
                    response?.data?.count?.let { pageCount = (it + 9) / 10 }
                    response.data?.rows?.let { it1 ->
                        adapter?.addData(
                            it1
                        )
                        checkPlaceHolder()
                    }
                }) {
                    currentPage -= 1
                    isLoading = false
                    checkPlaceHolder()
                    handleError(it)
                }
                .addTo(compositeDisposable)
            return
        }
        // Reached once currentPage has hit pageCount, for example after 3 pages of 3. isLastPage
        // then stays true until onFilterChanged resets it.
        isLoading = false
        isLastPage = true
        hideProgress()
    }

    private fun checkPlaceHolder() {
        // A null adapter counts as empty, so the placeholder is shown.
        val hasItems = adapter?.let { CommonUtils.isGreaterThan(it.itemCount, 0) == true } ?: false
        if (hasItems) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    fun onFilterChanged(requestType: Int?, statusType: String?) {
        isLastPage = false
        currentPage = 0
        pageCount = 1
        // The clear is posted to run later on the UI thread, while the new request below starts at
        // once.
        binding.rvTasks.post {
            adapter?.clear()
        }
        this.requestType = requestType
        this.statusType = statusType
        getTasksList(requestType, statusType)
    }
}
