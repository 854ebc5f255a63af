/*
 * Shows the tasks assigned to the current user as a paged, scrolling list, and opens a detail
 * screen when a task is tapped. init sends the first page request, then sets up the adapter and a
 * scroll listener that asks for more pages. Paging state is kept in currentPage, pageCount,
 * isLoading and isLastPage. Each request sends currentPage and advances it before the reply
 * arrives, and each successful reply resets pageCount from the server's total count.
 * onFilterChanged disposes any request in flight, resets that state, clears the list and starts
 * again from page 0.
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
import com.ixvator.hrms.databinding.FragmentAssignedToMeTasksBinding
import com.ixvator.hrms.fragments.survey.MySurveyNewFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class AssignedToMeTasksFragment : BaseFragment() {

    @JvmField
    var requestType: Int? = null
    /**
     * Sent as the "date" field of the request when not null.
     */
    var statusType: String? = null
    private var adapter: TasksAdapter? = null
    private var index: Int? = 0
    var isLastPage = false
    var isLoading = false
    /**
     * Upper bound on pages to request; it starts at 1 so the first call goes through, and each
     * successful reply replaces it.
     */
    private var pageCount: Int? = 1
    /**
     * Zero-based page number for the next request; it runs one ahead while a request is pending.
     */
    private var currentPage = 0
    private var tasksDisposable: Disposable? = null
    private var binding: FragmentAssignedToMeTasksBinding? = null

    private val tasksList: ArrayList<TaskList2RowsItem> = ArrayList()

    override fun setListener() {
    }

    override fun init() {
        // The reply is posted to the main thread, so setAdapter below runs before the reply is
        // handled and adapter is already set by then.
        getTasksList(requestType, statusType)
        setAdapter()
    }

    private fun setAdapter() {
        val llManager = LinearLayoutManager(binding!!.root.context, RecyclerView.VERTICAL, false)

        adapter = TasksAdapter(binding!!.root.context, tasksList, object : OnItemClick {
            override fun onClick(v: View?, pos: Int, obj: Any?) {
                val intent = Intent(context, TaskDetailActivity::class.java)
                // Passes the row at the tapped position in tasksList, along with type 1, to
                // TaskDetailActivity.
                intent.putExtra("data", tasksList.get(pos))
                intent.putExtra("type", 1)
                startActivity(intent)
            }

        })

        binding!!.rvTasks.layoutManager = llManager
        binding!!.rvTasks.adapter = adapter

        binding!!.rvTasks.addOnScrollListener(object : PaginationListener(llManager) {
            override fun loadMoreItems() {
                // Blocks a second request while one is pending; getTasksList clears isLoading
                // again when no pages remain.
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

    /**
     * task_status falls back to 3 when requestType is null. A request is subscribed only while
     * currentPage is below pageCount; otherwise the list is marked as finished.
     */
    fun getTasksList(requestType: Int?, date: String?) {

        val jsonObject = HashMap<String, Any>()

        jsonObject["per_page"] = 10
        jsonObject["show_task"] = "scheduled_task"
        jsonObject["assign_status"] = "assign_to_me"
        jsonObject["FROM_ESS"] = 1

        if (requestType == null) {
            jsonObject["task_status"] = 3
        } else {
            jsonObject["task_status"] = requestType
        }

        if (date != null) {
            jsonObject["date"] = date
        }

        // Sends the value before the increment below, so the first call asks for page 0 and the
        // next for page 1.
        jsonObject["page"] = currentPage

        val tasksObservable = MyRetrofit.getRetrofit(context)?.getTasksList2(jsonObject)

        if (currentPage < pageCount!!) {
            showProgress()
            isLoading = true
            // Advanced before the reply arrives; the error handler steps it back, so the next call
            // asks for the same page again.
            currentPage += 1
            tasksDisposable = tasksObservable?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    isLoading = false

                    hideProgress()

                    // For example, a count of 25 gives (25+9)/10 = 3 pages; a null data or count
                    // sets pageCount to 0, so the next call takes the else branch and ends paging.
                    it.data?.count
                    // Page count is derived from a page size of 10
                    pageCount = it?.data?.count?.let { count -> (count + 9) / 10 } ?: 0


                    it.data?.let { data ->
                        data.rows?.let { tasks ->
                            adapter?.addData(tasks)
                            // The placeholder is rechecked only when rows is present; a reply
                            // without rows leaves it as it was.
                            checkPlaceHolder()
                        }
                    }


                }, {

                    currentPage -= 1
                    isLoading = false
                    checkPlaceHolder()
                    handleError(it)
                })
                .addTo(compositeDisposable)

        } else {
            isLoading = false
            // Reached once every page up to pageCount has been requested, so the scroll listener
            // stops asking for more.
            isLastPage = true
            hideProgress()
        }
    }

    private fun checkPlaceHolder() {
        // The nullable result of isGreaterThan is compared with true, so a null counts as empty
        // and shows the placeholder.
        if (adapter != null && CommonUtils.isGreaterThan(adapter!!.itemCount, 0) == true) {
            binding!!.llPlaceholder.visibility = View.GONE
        } else {
            binding!!.llPlaceholder.visibility = View.VISIBLE
        }
    }


    fun onFilterChanged(requestType: Int?, statusType: String?) {
        // Disposing drops a pending reply for the old filter, so its rows cannot be added after
        // the clear.
        tasksDisposable?.dispose()
        isLastPage = false
        currentPage = 0
        pageCount = 1

        adapter?.clear()
        this.requestType = requestType
        this.statusType = statusType
        getTasksList(requestType, statusType)

        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = requireArguments().getInt(ARG_SECTION_NUMBER)
            // getInt returns 0 for a missing key, so requestType stays null when the key is absent.
            requestType = if (it.containsKey(REQUEST_TYPE)) it.getInt(REQUEST_TYPE) else null
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Reuses the existing binding when the view is recreated, so inflation and
        // setHasOptionsMenu run only once per fragment instance.
        return binding?.root ?: run {
            setHasOptionsMenu(true)

            binding =
                    FragmentAssignedToMeTasksBinding.inflate(inflater, container, false)
            binding!!.root
        }
    }

    companion object {
        val ARG_SECTION_NUMBER = "page"
        val REQUEST_TYPE = "request_type"

        /**
         * requestType is written only when it is not null, under MySurveyNewFragment's
         * REQUEST_TYPE key; value goes under ARG_SECTION_NUMBER.
         */
        fun newInstance(value: Int, requestType: Int?): AssignedToMeTasksFragment {
            val fragment = AssignedToMeTasksFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            requestType?.let { args.putInt(MySurveyNewFragment.REQUEST_TYPE, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
