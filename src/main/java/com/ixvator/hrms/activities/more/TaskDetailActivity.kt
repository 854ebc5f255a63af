package com.ixvator.hrms.activities.more

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.task2.KmOrgTask2Comments
import com.ixvator.base.pojo.task2.TaskCommentBaseResponse
import com.ixvator.base.pojo.task2.TaskFileBaseResponse
import com.ixvator.base.pojo.task2.TaskFilesItem
import com.ixvator.base.pojo.task2.TaskList2RowsItem
import com.ixvator.base.pojo.task2.TaskStatusUpdateRequest
import com.ixvator.base.pojo.task2.UploadCommentRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tasks.CommentsAdapter
import com.ixvator.hrms.adapters.tasks.TaskFilesAdapter
import com.ixvator.hrms.adapters.tasks.TaskStatusAdapter
import com.ixvator.hrms.databinding.ActivityTaskDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * A task of the task lists: its name, who assigned it and to whom, category, dates, remarks and
 * status, its files and its comments. The lists open it with the row ("data") and "type": 1 when
 * the task is assigned to the user, who marks it completed or pending with the two buttons; 0 when
 * the user assigned it, who changes its status from the status list. Anyone on the task comments.
 */
class TaskDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityTaskDetailBinding
    private var task: TaskList2RowsItem? = null
    private var type = 0
    private val comments: MutableList<KmOrgTask2Comments> = ArrayList()
    private val files: MutableList<TaskFilesItem> = ArrayList()
    private var statusSheet: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun init() {
        task = intent.getParcelableExtra("data")
        type = intent.getIntExtra("type", 0)
        // Comments carry no attachment here: there is no upload of task files.
        binding.btnAttachment.visibility = View.GONE
        binding.llChooseFile.visibility = View.GONE
        binding.btnAtRate.visibility = View.GONE
        binding.btnChart.visibility = View.GONE
        binding.btnSmiley.visibility = View.GONE

        binding.rvComments.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvComments.adapter = CommentsAdapter(this, comments)
        binding.rvFiles.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvFiles.adapter = TaskFilesAdapter(this, files)

        showTask()
        getFiles()
        getComments()
    }

    override fun setListeners() {
        binding.btnSend.setOnClickListener { sendComment() }
        binding.btnCompleted.setOnClickListener { updateStatus(STATUS_COMPLETED) }
        binding.btnPending.setOnClickListener { updateStatus(STATUS_PENDING) }
        binding.tvChangeStatus.setOnClickListener { openStatusSheet() }
    }

    private fun showTask() {
        val item = task ?: return
        binding.tvTaskName.text = item.taskname
        binding.tvAssignedByName.text = item.assignedby ?: getString(R.string.n_a)
        binding.tvAssignedTo.text = item.assignedto ?: getString(R.string.n_a)
        binding.tvCategory.text = item.categoryname ?: getString(R.string.n_a)
        binding.tvRemarks.text = if (item.remarks.isNullOrEmpty()) getString(R.string.n_a) else item.remarks
        // The same formats as the task rows: the start carries a time, the end does not.
        val start = if (item.startdate.isNullOrEmpty()) getString(R.string.n_a)
        else CommonUtils.convertDateString(item.startdate, "yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy")
        val end = if (item.enddate.isNullOrEmpty()) getString(R.string.n_a)
        else CommonUtils.convertDateString(item.enddate, "yyyy-MM-dd", "EEE, dd MMM yy")
        binding.tvStartEndDate.text = "$start - $end"
        binding.tvTaskStatus.text = statusName(item.status)
        // The assignee answers with the two buttons while the task is open; the assigner picks any
        // status from the list.
        binding.clButtons.visibility =
            if (type == TYPE_ASSIGNED_TO_ME && item.status != STATUS_COMPLETED) View.VISIBLE else View.GONE
        binding.tvChangeStatus.visibility = if (type == TYPE_ASSIGNED_TO_ME) View.GONE else View.VISIBLE
    }

    private fun statusName(status: Int?): String = when (status) {
        STATUS_COMPLETED -> getString(R.string.completed)
        STATUS_IN_PROGRESS -> getString(R.string.in_progress)
        else -> getString(R.string.pending)
    }

    private fun getFiles() {
        MyRetrofit.getRetrofit(this)?.getTaskFiles(task?.assignid, task?.taskid)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<TaskFileBaseResponse> ->
                files.clear()
                response.data?.files?.let { files.addAll(it) }
                binding.rvFiles.adapter?.notifyDataSetChanged()
                binding.tvNoDataFound.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            }, { t: Throwable -> handleError(t) })?.addTo(compositeDisposable)
    }

    private fun getComments() {
        showProgress()
        MyRetrofit.getRetrofit(this)?.getTaskComments(task?.assignid, task?.taskid)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<TaskCommentBaseResponse> ->
                hideProgress()
                comments.clear()
                // The comments come keyed by their id; they are shown oldest first.
                response.data?.comments?.values?.let { comments.addAll(it.sorted()) }
                binding.rvComments.adapter?.notifyDataSetChanged()
                binding.tvNoDataFoundComments.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
                if (comments.isNotEmpty()) binding.rvComments.scrollToPosition(comments.size - 1)
            }, { t: Throwable ->
                hideProgress()
                handleError(t)
            })?.addTo(compositeDisposable)
    }

    private fun sendComment() {
        val comment = binding.etMessage.text?.toString()?.trim()
        if (comment.isNullOrEmpty()) return
        showProgress()
        MyRetrofit.getRetrofit(this)
            ?.uploadComment(UploadCommentRequest(task?.taskid, task?.assignid, comment))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                binding.etMessage.setText("")
                getComments()
            }, { t: Throwable ->
                hideProgress()
                handleError(t)
            })?.addTo(compositeDisposable)
    }

    private fun openStatusSheet() {
        val statuses = listOf(
            RequestTypeTriggerResponse(STATUS_PENDING, getString(R.string.pending)),
            RequestTypeTriggerResponse(STATUS_IN_PROGRESS, getString(R.string.in_progress)),
            RequestTypeTriggerResponse(STATUS_COMPLETED, getString(R.string.completed))
        )
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = TaskStatusAdapter(this, statuses, OnItemClick { _, pos, _ ->
            statusSheet?.dismiss()
            statuses[pos].ID?.let { updateStatus(it) }
        }, task?.status)
        statusSheet = BottomSheetDialog(this).apply {
            setContentView(list)
            show()
        }
    }

    private fun updateStatus(status: Int) {
        showProgress()
        MyRetrofit.getRetrofit(this)
            ?.updateTask2Status(TaskStatusUpdateRequest(task?.taskid, task?.assignid, status))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<Any> ->
                hideProgress()
                task?.status = status
                showTask()
                CommonUtils.showToast(this, response.message)
                setResult(RESULT_OK)
            }, { t: Throwable ->
                hideProgress()
                handleError(t)
            })?.addTo(compositeDisposable)
    }

    companion object {
        const val TYPE_ASSIGNED_TO_ME = 1
        const val STATUS_PENDING = 0
        const val STATUS_COMPLETED = 1
        /** The task list's status filter: 0 pending, 2 in progress, 1 completed (3 is all). */
        const val STATUS_IN_PROGRESS = 2
    }
}
