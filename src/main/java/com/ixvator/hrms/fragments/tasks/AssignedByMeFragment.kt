/*
 * Shows a paged list of tasks assigned by the current user in a RecyclerView backed by
 * TasksAdapter. The tasks are fetched from the server ten at a time through MyRetrofit. init
 * starts the first request and builds the adapter, and later requests come from the scroll
 * listener and onFilterChanged. getTasksList guards each request with currentPage, pageCount,
 * isLoading and isLastPage. Results are appended on the main thread, the placeholder is toggled by
 * item count, and tapping a row opens TaskDetailActivity with that task as a parcelable extra.
 */
package com.ixvator.hrms.fragments.tasks

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.task2.TaskList2RowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.activities.more.TaskDetailActivity
import com.ixvator.hrms.adapters.tasks.TasksAdapter
import com.ixvator.hrms.databinding.FragmentAssignedByMeBinding
import com.ixvator.hrms.fragments.survey.MySurveyNewFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AssignedByMeFragment : BaseFragment() {

    private var binding: FragmentAssignedByMeBinding? = null
    private var index: Int? = 0
    private var requestType: Int? = null
    private var statusType: String? = null


    private var adapter: TasksAdapter? = null
    private val tasksList: MutableList<TaskList2RowsItem> = mutableListOf()
    /**
     * Zero-based page number sent with the next request. It is incremented when the request starts
     * and decremented again if the request fails.
     */
    private var currentPage: Int = 0
    /**
     * Total page count from the last response. It starts at 1 so that the first request passes the
     * guard in getTasksList.
     */
    private var pageCount: Int? = 1
    private var tasksDisposable: Disposable? = null
    var isLastPage: Boolean = false
    var isLoading: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so requestType stays null when the key
            // is absent.
            index = it.getInt(ARG_SECTION_NUMBER)
            requestType = if (it.containsKey(REQUEST_TYPE)) it.getInt(REQUEST_TYPE) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning the existing binding keeps the RecyclerView and its adapter from the earlier
        // view, so the loaded list survives view recreation.
        if (binding != null) {
            return binding!!.root
        }
        setHasOptionsMenu(true)
        binding = FragmentAssignedByMeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun init() {
        // The response is delivered later on the main thread, so by then setAdapter has created
        // the adapter that addData relies on.
        getTasksList(requestType, statusType)
        setAdapter()
    }

    override fun setListener() {
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(binding!!.root.context, LinearLayoutManager.VERTICAL, false)
        adapter = TasksAdapter(binding!!.root.context, tasksList, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                val intent = Intent(context, TaskDetailActivity::class.java).apply {
                    putExtra("data", tasksList[pos] as Parcelable)
                    putExtra("type", 0)
                }
                startActivity(intent)
            }
        })

        binding!!.rvTasks.layoutManager = layoutManager
        binding!!.rvTasks.adapter = adapter

        binding!!.rvTasks.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return this@AssignedByMeFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@AssignedByMeFragment.isLoading
            }

            // isLoading is set here as well as in getTasksList, so repeated scroll events cannot
            // start a second request for the same page.
            override fun loadMoreItems() {
                if (!this@AssignedByMeFragment.isLoading) {
                    this@AssignedByMeFragment.isLoading = true
                    getTasksList(requestType, statusType)
                }
            }
        })

    }

    private fun checkDataCount() {

    }

    private fun getTasksList(requestType: Int?, date: String? = null) {

        val map = hashMapOf<String, Any>().apply {
            put("per_page", 10)
            put("show_task", "scheduled_task")
            put("assign_status", "assign_by_me")
            put("FROM_ESS", 1)
            // When no requestType was given, the status filter falls back to 3.
            if (requestType == null)
                put("task_status", 3)
            else
                put("task_status", requestType)

            if (date != null)
                put("date", date)

            put("page", currentPage)
        }

        val getTasks = MyRetrofit.getRetrofit(context)?.getTasksList2(map)

        // With a count of 25, pageCount becomes 3 and pages 0, 1 and 2 are fetched. The next call
        // finds currentPage equal to 3, marks the last page and sends nothing.
        if (currentPage < pageCount!!) {
            showProgress()

            isLoading = true
            currentPage++

            tasksDisposable = getTasks!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ res ->
                isLoading = false
                hideProgress()
                // The server returns 10 items per page
                pageCount = res?.data?.count?.let { count -> (count + 9) / 10 } ?: 0
                res?.data?.let {
                    it.rows?.let { it1 ->
                        adapter?.addData(
                            it1
                        )
                        checkPlaceHolder()
                    }
                }
            }, { e ->
                currentPage--
                isLoading = false
                checkPlaceHolder()
                handleError(e)
            }).addTo(compositeDisposable)
        } else {
            isLoading = false
            isLastPage = true
            hideProgress()
        }
    }

    private fun checkPlaceHolder() {
        // The placeholder is shown when there is no adapter or it holds no items.
        if (adapter?.let { CommonUtils.isGreaterThan(it.itemCount, 0) == true } == true)
            binding!!.llPlaceholder.visibility = View.GONE
        else
            binding!!.llPlaceholder.visibility = View.VISIBLE

    }

    fun onFilterChanged(requestType: Int?, statusType: String?) {
        // Disposing the in-flight request keeps a response for the old filter from being added
        // after the clear. The paging state is then reset so the new filter starts again from page
        // 0.
        tasksDisposable?.dispose()
        isLastPage = false
        currentPage = 0
        pageCount = 1
        adapter?.clear()
        this.requestType = requestType
        this.statusType = statusType
        // statusType is sent as the request's date parameter.
        getTasksList(requestType, statusType)
    }

    companion object {
        val ARG_SECTION_NUMBER = "page"
        val REQUEST_TYPE = "request_type"

        fun newInstance(sectionNumber: Int, requestType: Int?): AssignedByMeFragment {
            return AssignedByMeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                    if (requestType != null)
                        putInt(MySurveyNewFragment.REQUEST_TYPE, requestType)
                }
            }
        }
    }
}
