/*
 * Lets a user create a task, or edit one passed in through the launching intent, by filling a form
 * whose values collect in a single CreateTaskRequest as pickers, dropdowns and chips change. The
 * category and assignee dropdowns are filled from the server over RxJava calls whose disposables
 * join compositeDisposable. A bottom sheet can post a new category and then reload that list.
 * Choosing a date leads into a time picker, and an optional image or PDF proof is copied into the
 * cache directory and size-checked. On submit the form is validated, then create mode posts
 * multipart form data while edit mode posts an EditTaskRequest.
 */
package com.ixvator.hrms.activities.more

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FileUtils
import com.ixvator.base.BaseApplication
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.task.CreateTaskCategoryRequest
import com.ixvator.base.pojo.task.CreateTaskRequest
import com.ixvator.base.pojo.task.EditTaskRequest
import com.ixvator.base.pojo.task.GetAllTaskEmployeesRequest
import com.ixvator.base.pojo.task.TaskCategoryList
import com.ixvator.base.pojo.task.TaskCategoryResultItem
import com.ixvator.base.pojo.task.TaskDetailResult
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tasks.TaskCategoryArrayAdapter
import com.ixvator.hrms.adapters.tasks.TaskCategoryColorsAdapter
import com.ixvator.hrms.databinding.ActivityCreateTaskBinding
import com.ixvator.hrms.databinding.AddTaskCategoryBottomsheetBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The screen is in edit mode exactly when the intent carries a "data" parcelable; every
 * create-versus-edit branch below tests detailData for null.
 */
class CreateTaskActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateTaskBinding
    private var detailData: TaskDetailResult? = null
    private var taskRemarks: String? = null
    private lateinit var addTaskCategoryBottomSheetBinding: AddTaskCategoryBottomsheetBinding
    private var addTaskCategoryBottomSheet: BottomSheetDialog? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private val REQUEST_CODE = 1000
    /**
     * Set only by the file-chooser result once the copy succeeded and passed the size check. It is
     * cleared by the close icon, by a size rejection or by any error, and is attached to the
     * create request only when non-null.
     */
    private var file: File? = null
    private lateinit var extraMimeTypes: Array<String>
    /**
     * Backs categoryArrayAdapter by reference, so it is cleared and refilled in place rather than
     * reassigned; category clicks index into it by position.
     */
    private var categoryList: MutableList<TaskCategoryResultItem> = ArrayList()
    private var categoryArrayAdapter: TaskCategoryArrayAdapter? = null
    private var assigneeArrayAdapter: RmSuggestAdapter? = null
    /**
     * Holds the pending delayed search from the second assignee text watcher so each keystroke can
     * cancel the previous one.
     */
    private var queryTextChangedJob: Job? = null

    /**
     * Used as the Message.what value that the debounce Handler in setAdapter posts and checks;
     * AUTO_COMPLETE_DELAY is the pause in milliseconds that both assignee debouncers wait.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY: Long = 1000

    /**
     * Shared form state: pickers, dropdown clicks and setEditData write into it, and onClick
     * overwrites the task name, assignee ids and remarks from the views just before validation.
     */
    private var postRequest = CreateTaskRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // Both extras are optional; without "data" the screen stays in create mode, and
        // taskRemarks is only used in edit mode.
        detailData = intent.getParcelableExtra("data")
        taskRemarks = intent.getStringExtra("remarks")

        if (detailData != null) {
            binding.tvNewTask.text = getString(R.string.edit_task)
            setEditData()
        }
        // Called in both modes; setAdapter reads detailData itself to add the existing assignees
        // as chips and lock the field.
        setAdapter()
    }

    private fun setEditData() {
        // Only the first entry of kmOrgTaskCategory supplies the shown category name and
        // TASK_COLOR.
        postRequest.CATEGORY_ID = detailData?.CATEGORYID
        binding.tiCategory.editText?.setText(detailData?.kmOrgTaskCategory?.get(0)?.CATEGORYNAME)
        postRequest.TASK_COLOR = detailData?.kmOrgTaskCategory?.get(0)?.TASKCOLOR
        // Each pass overwrites the assignee text, so the field ends up showing the last assignee
        // as "Name (CODE)". The ids collected here are later replaced by the chip ids in onClick.
        detailData?.assigneTask?.forEachIndexed { index, item ->
            binding.tiAssignee.editText?.setText(
                item.assingEmployeeDetails?.EMPLOYEENAME + " (" + item.assingEmployeeDetails?.EMPLOYEECODE + ")"
            )
            postRequest.EMPLOYEE_ID?.add(item.assingEmployeeDetails?.EMPLOYEEID!!)
        }
        binding.etTaskName.editText?.setText(detailData?.TASKNAME)

        postRequest.TASK_ID = detailData?.TASKID
        // Times are copied as stored; an empty or null value clears both the field and the request
        // entry.
        if (detailData?.STARTTIME.isNullOrEmpty()) {
            binding.tiStartTime.editText?.setText(null)
            postRequest.START_TIME = null
        } else {
            binding.tiStartTime.editText?.setText(detailData?.STARTTIME)
            postRequest.START_TIME = detailData?.STARTTIME
        }
        if (detailData?.ENDTIME.isNullOrEmpty()) {
            binding.tiEndTime.editText?.setText(null)
            postRequest.END_TIME = null
        } else {
            binding.tiEndTime.editText?.setText(detailData?.ENDTIME)
            postRequest.END_TIME = detailData?.ENDTIME
        }
        // Server dates come in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and are shown and kept as
        // dd/MM/yyyy. postEditTask converts ASSIGN_DATE back to the server pattern, which is why
        // edit mode keeps that form in the request. Only a non-null empty string takes the
        // clearing branch; a null date goes through convertDateString.
        if (detailData?.ASSIGNDATE != null && detailData?.ASSIGNDATE!!.isEmpty()) {
            binding.tiStartDate.editText?.setText(null)
            postRequest.ASSIGN_DATE = null
        } else {
            var assignDate = CommonUtils.convertDateString(detailData?.ASSIGNDATE, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            binding.tiStartDate.editText?.setText(assignDate)
            postRequest.ASSIGN_DATE = assignDate
        }
        if (detailData?.ENDDATE != null && detailData?.ENDDATE!!.isEmpty()) {
            binding.tiEndDate.editText?.setText(null)
            postRequest.END_DATE = null
        } else {
            var endDate = CommonUtils.convertDateString(detailData?.ENDDATE, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            binding.tiEndDate.editText?.setText(endDate)
            postRequest.END_DATE = endDate
        }
        binding.tiRemarks.editText?.setText(taskRemarks)
        postRequest.REMARKS = taskRemarks
        // Proof upload is hidden in edit mode, so file stays null and postEditTask sends no
        // attachment.
        binding.btnAddProof.visibility = View.GONE
        binding.btnCreate.setText(R.string.submit)
    }

    private fun setAdapter() {
        // The adapter wraps categoryList itself, so later in-place changes appear after
        // notifyDataSetChanged.
        categoryArrayAdapter = TaskCategoryArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            categoryList
        )
        (binding.tiCategory.editText as AutoCompleteTextView).setAdapter(categoryArrayAdapter)
        // Called after the adapter is attached so the reloaded entries have an adapter to notify.
        getTaskCategoryList()

        (binding.tiCategory.editText as AutoCompleteTextView).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes categoryList directly. The chosen CATID and TASKCOLOR
                    // go into the request, and CATEGORY_ID is what checkValidation tests for the
                    // category.
                    val item = categoryList.get(position)
                    postRequest.CATEGORY_ID = item.CATID
                    binding.tiCategory.editText?.setText(item.CATEGORYNAME)
                    postRequest.TASK_COLOR = item.TASKCOLOR
                    CommonUtils.hideKeyBoard(binding.root.context)
                }
            }

        // Searches employees once typing has paused
        val handler = Handler(Looper.getMainLooper()) {
            // Runs on the main looper. An empty field skips the search, and returning false leaves
            // the message unmarked as handled.
            if (it.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty((binding.tiAssignee.editText as AutoCompleteTextView).text)) {
                    getAllEmployeesList((binding.tiAssignee.editText as AutoCompleteTextView).text?.toString() ?: "")
                }
            }
            return@Handler false
        }

        assigneeArrayAdapter = RmSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line)
        (binding.tiAssignee.editText as AutoCompleteTextView).setAdapter(assigneeArrayAdapter)
        // Loads the unfiltered employee list up front so the dropdown has suggestions before
        // anything is typed.
        getAllEmployeesList(null)

        detailData?.let {
            // Existing assignees become chips keyed by EMPLOYEEID as an Int (-1 when missing). The
            // field is then made non-editable, so edit mode keeps the original assignees.
            it.assigneTask?.forEachIndexed { index, item ->
                item.assingEmployeeDetails?.let { assigneeDetails ->
                    binding.tiAssignee.addNewChip(
                        assigneeDetails.EMPLOYEENAME ?: "",
                        assigneeDetails.EMPLOYEEID?.toInt() ?: -1
                    )
                }
            }
            binding.tiAssignee.setEditable(false)
        }

        (binding.tiAssignee.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
            val selectedEmployee = assigneeArrayAdapter?.getEMployee(position)
            // Adds the id to the request and a chip, then reloads the unfiltered list; at submit
            // the chip ids replace EMPLOYEE_ID anyway.
            postRequest.EMPLOYEE_ID?.add(selectedEmployee?.EMPLOYEEID!!)
            selectedEmployee?.EMPLOYEENAME?.let { selectedName ->
                binding.tiAssignee.addNewChip(selectedName, selectedEmployee.EMPLOYEEID!!)
            }
            getAllEmployeesList(null)
        }
        (binding.tiAssignee.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // isPerformingCompletion is true while a chosen suggestion is being written into
                // the field, so picking an item does not schedule a search. Removing the pending
                // message before posting restarts the window: typing "ab" with 300 ms between keys
                // sends one search about 1000 ms after "b".
                if (!(binding.tiAssignee.editText as AutoCompleteTextView).isPerformingCompletion) {
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }
            }
        })


        (binding.tiAssignee.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A second, coroutine-based debounce on the same field. The previous job is
                // cancelled, so only text that stays unchanged for AUTO_COMPLETE_DELAY reaches
                // getAllEmployeesList, and an empty value makes that call load the unfiltered
                // list. The job runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                queryTextChangedJob?.cancel()
                queryTextChangedJob = this@CreateTaskActivity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(AUTO_COMPLETE_DELAY)
                    getAllEmployeesList(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun getTaskCategoryList() {
        val taskCategoryObservable = MyRetrofit.getRetrofit(context)?.getTaskCategoryList()
        // Progress is hidden in the success path; the error path goes to handleError.
        showProgress()
        taskCategoryObservable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                // The generic response data is cast to TaskCategoryList; a null result leaves the
                // current list unchanged.
                val categoryListResponse = response.data as TaskCategoryList?
                categoryListResponse?.result?.let {
                    // Replaces the existing entries with the reloaded list.
                    categoryList.clear()
                    categoryList.addAll(it)
                    categoryArrayAdapter?.notifyDataSetChanged()
                }
            }
            ) { throwable: Throwable -> handleError(throwable) }.addTo(compositeDisposable)
    }

    override fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.tvAddNewCategory.setOnClickListener(this)
        binding.etStartTime.setOnClickListener(this)
        binding.etEndTime.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.btnCreate.setOnClickListener(this)
        binding.etStartDate.setOnClickListener(this)
        binding.etEndDate.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Each branch compares the clicked view id. Most branches return once handled, and the
        // date fields are checked last.
        super.onClick(v)
        if (v.id == binding.tvAddNewCategory.id) {
            openAddNewCategoryBottomsheet()
            return
        }
        if (v.id == binding.btnCancel.id) {
            onBackPressed()
            return
        }
        if (v.id == binding.btnCreate.id) {
            // The task name, assignees and remarks are read from the views only here, so later
            // typing is not lost. Assignee ids come from the chips, which include the ones added
            // in edit mode.
            postRequest.TASK_NAME = (binding.etTaskName.editText?.text).toString()
            postRequest.EMPLOYEE_ID = binding.tiAssignee.getAllSelectedIds()
            postRequest.REMARKS = (binding.tiRemarks.editText?.text).toString()
            // In edit mode btnCreate shows the submit label but takes this same path, switching on
            // detailData.
            if (checkValidation()) {
                if (detailData == null) {
                    postCreateTask()
                } else {
                    postEditTask()
                }
            }
            return
        }
        if (v.id == binding.etStartTime.id) {
            // The picker is seeded with the field's current HH:mm text. The callback formats the
            // picker's hour and minute zero-padded, so 9 and 5 give "09:05", and writes the result
            // to both the field and the request.
            CommonUtils.setTime(
                getContext()!!,
                getString(R.string.start_time),
                binding.etStartTime.text.toString(),
                "HH:mm"
            ) {
                val time =
                    String.format(Locale.getDefault(), "%02d:%02d", CommonUtils.getTimePicker().hour, CommonUtils.getTimePicker().minute)
                binding.etStartTime.setText(time)
                postRequest.START_TIME = time
            }
            return
        }
        if (v.id == binding.etEndTime.id) {
            CommonUtils.setTime(
                getContext()!!,
                getString(R.string.end_time),
                binding.etEndTime.text.toString(),
                "HH:mm"
            ) {
                val time =
                    String.format(Locale.getDefault(), "%02d:%02d", CommonUtils.getTimePicker().hour, CommonUtils.getTimePicker().minute)
                binding.etEndTime.setText(time)
                postRequest.END_TIME = time
            }
            return
        }
        if (v.id == binding.btnAddProof.id) {
            // extraMimeTypes is stored so that onPermissionGranted can reopen the chooser after
            // the permission prompt.
            extraMimeTypes = arrayOf("*/*")
            showFileChooser(extraMimeTypes)
            return
        }
        if (v.id == binding.ivClose.id) {
            // Confirming resets the proof state: the name is cleared, file is dropped and the add
            // button is shown again. Cancelling only dismisses the dialog.
            CommonUtils.showAlertWithAction(
                getContext(),
                null,
                getString(R.string.are_you_sure_file_delete),
                { dialogInterface, i ->
                    binding.tvFilename.text = null
                    file = null
                    binding.llChooseFile.visibility = View.GONE
                    binding.btnAddProof.visibility = View.VISIBLE
                    dialogInterface.dismiss()
                },
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                },
                getString(R.string.ok),
                getString(R.string.cancel)
            )
        }

        // 0 selects the start-date field and ASSIGN_DATE; 1 selects the end-date field and
        // END_DATE.
        if (v.id == binding.etStartDate.id) {
            showDatePicker(0)
        }
        if (v.id == binding.etEndDate.id) {
            showDatePicker(1)
        }
    }

    private fun showDatePicker(selectionType: Int) {
        // Prevents stacking a second picker while one is already on screen.
        if (datePicker != null && datePicker?.isVisible == true) {
            return
        }
        var textFeild: EditText? = null
        if (selectionType == 0)
            textFeild = binding.tiStartDate.editText
        else
            textFeild = binding.tiEndDate.editText

        // An existing dd/MM/yyyy value is parsed back to UTC milliseconds so the picker opens on
        // it. Otherwise it opens on today, in the UTC form that MaterialDatePicker selections use.
        val initialSelection: Long = if (textFeild != null && textFeild.text != null && textFeild.text!!.isNotEmpty()) {
            val startDate = CommonUtils.getUTCDateTimeMillisFromString(textFeild.text?.toString(), "dd/MM/yyyy")
            startDate
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(com.ixvator.hrms.R.string.select_date_required_astrik))
            .setSelection(initialSelection)
            .build()
        datePicker?.show(supportFragmentManager, TAG)

        // The selection arrives as a UTC millisecond timestamp and is formatted twice, once for
        // display and once for the request.
        datePicker?.addOnPositiveButtonClickListener {
            val selectedDateForShow = CommonUtils.getFormattedDateFromTimestamp(it, "dd/MM/yyyy")
            val selectedDate = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd HH:mm:ss")

            if (selectionType == 0) {
                // The request gets the yyyy-MM-dd HH:mm:ss form (dd/MM/yyyy in edit mode), while the field shows dd/MM/yyyy.
                postRequest.ASSIGN_DATE = if (detailData != null) selectedDateForShow else selectedDate
            } else if (selectionType == 1) {
                // END_DATE always gets the yyyy-MM-dd HH:mm:ss form, in both modes.
                postRequest.END_DATE = selectedDate
            }
            textFeild?.setText(selectedDateForShow)
            // Choosing a date leads straight into the time picker for the matching time field, so
            // one pass sets both date and time.
            openTimePicker(selectionType, if (selectionType == 0) binding.tiStartTime.editText else binding.tiEndTime.editText)
        }
    }

    private fun openTimePicker(selectionType: Int, textFeild: EditText?) {
        CommonUtils.setTime(
            getContext()!!,
            getString(R.string.in_time),
            textFeild?.text.toString(),
            "HH:mm"
        ) {
            // Uses the same zero-padded HH:mm formatting as the click handlers; selectionType
            // decides whether START_TIME or END_TIME receives it.
            val time =
                String.format(Locale.getDefault(), "%02d:%02d", CommonUtils.getTimePicker().hour, CommonUtils.getTimePicker().minute)
            textFeild?.setText(time)
            when (selectionType) {
                0 -> {
                    postRequest.START_TIME = time
                }
                1 -> {
                    postRequest.END_TIME = time
                }
            }
        }
    }

    private fun postEditTask() {
        // ASSIGN_DATE is held as dd/MM/yyyy in edit mode and is converted back to the server's
        // pattern here; END_DATE and the times are sent as stored in postRequest.
        val assgnDate = CommonUtils.convertDateString(postRequest.ASSIGN_DATE, "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        // EMPLOYEE_ID was just set from the chips in onClick and checked as non-empty by
        // checkValidation before this runs, so it is present here.
        val postEditCategoryRequest = EditTaskRequest(
            tASKID = postRequest.TASK_ID,
            tASKNAME = binding.etTaskName.editText?.text.toString(),
            cATEGORYID = postRequest.CATEGORY_ID,
            tASKCOLOR = postRequest.TASK_COLOR,
            eMPLOYEEID = postRequest.EMPLOYEE_ID!!,
            aSSIGNDATE = assgnDate,
            eNDDATE = postRequest.END_DATE,
            eNDTIME = postRequest.END_TIME,
            sTARTTIME = postRequest.START_TIME,
            remarks = postRequest.REMARKS
        )
        CommonUtils.Log("TASKEDITDATA", postEditCategoryRequest.toString() ?: "Null")
        showProgress()
        val editTaskObservable = MyRetrofit.getRetrofit(context)?.editTaskDetails(postEditCategoryRequest)
        showProgress()
        editTaskObservable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<Any> ->
                hideProgress()
                // The server's message is shown in a dialog built by showAlertWithFinish.
                CommonUtils.showAlertWithFinish(
                    binding.root.context,
                    null,
                    response.message
                )
            }) { throwable: Throwable -> handleError(throwable) }.addTo(compositeDisposable)
    }

    private fun postCreateTask() {
        // Every value goes as a text form part through toString, so the assignee list is sent in
        // its string form; for example, ids 3 and 7 are sent as "[3, 7]". The task name and
        // remarks are read again from the views.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("ASSIGN_DATE", postRequest.ASSIGN_DATE.toString())
            .addFormDataPart("CATEGORY_ID", postRequest.CATEGORY_ID.toString())
            .addFormDataPart("EMPLOYEE_ID", postRequest.EMPLOYEE_ID.toString())
            .addFormDataPart("END_DATE", postRequest.END_DATE.toString())
            .addFormDataPart("END_TIME", postRequest.END_TIME.toString())
            .addFormDataPart("START_TIME", postRequest.START_TIME.toString())
            .addFormDataPart("TASK_COLOR", postRequest.TASK_COLOR.toString())
            .addFormDataPart("TASK_NAME", binding.etTaskName.editText?.text.toString())
            .addFormDataPart("REMARKS", binding.tiRemarks.editText?.text.toString())

        if (file != null) {
            builder.addFormDataPart("image", file!!.name, file!!.asRequestBody("image/*".toMediaTypeOrNull()))
        }

        val requestBody: RequestBody = builder.build()

        showProgress()
        val createTaskObservable = MyRetrofit.getRetrofit(context)?.postCreateTask(requestBody)
        showProgress()
        createTaskObservable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<Any> ->
                hideProgress()

                // After the dialog call, the creation is recorded as a recent task action in
                // BaseApplication.
                CommonUtils.showAlertWithFinish(
                    binding.root.context,
                    null,
                    response.message,
                    RESULT_OK
                )
                (applicationContext as BaseApplication).addRecentAction(RecentActionsItem(getString(R.string.task), "task"))
            }
            ) { throwable: Throwable -> handleError(throwable) }.addTo(compositeDisposable)
    }

    private fun openAddNewCategoryBottomsheet() {
        // colorCode is captured by the color adapter's click listener and read when Create is
        // tapped; it stays null if no color was picked.
        var colorCode: String? = null
        // A new dialog and binding are built on every open, so nothing from an earlier sheet
        // carries over.
        addTaskCategoryBottomSheet = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        addTaskCategoryBottomSheetBinding = AddTaskCategoryBottomsheetBinding.inflate(layoutInflater)
        addTaskCategoryBottomSheet?.setContentView(addTaskCategoryBottomSheetBinding.root)
        // Once shown, the sheet is sized to full height, expanded and made non-draggable.
        addTaskCategoryBottomSheet!!.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }

        // Colors are laid out six per row.
        val gridLayoutManager = GridLayoutManager(context, 6)
        addTaskCategoryBottomSheetBinding.rvColors.layoutManager = gridLayoutManager
        addTaskCategoryBottomSheetBinding.rvColors.addItemDecoration(SpacesItemDecoration(10, 0, 10, 40, SpacesItemDecoration.Companion.OrientationType.TOP))
        addTaskCategoryBottomSheetBinding.rvColors.adapter = TaskCategoryColorsAdapter(binding.root.context, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, `object`: Any?) {
                // The clicked item is cast to a color string; the last tap wins.
                colorCode = `object` as String?
            }
        })

        addTaskCategoryBottomSheet?.show()

        addTaskCategoryBottomSheetBinding.btnCreate.setOnClickListener {
            postCreateCategoryRequest(
                colorCode,
                (addTaskCategoryBottomSheetBinding.etCategoryName.editText?.text).toString()
            )
        }

        addTaskCategoryBottomSheetBinding.btnCancel.setOnClickListener {
            addTaskCategoryBottomSheet?.dismiss()
        }
    }

    /**
     * A null or empty search sends the request with a null search and 0 as its last argument; any
     * other text is passed as the search, with null in that position. This uses the cache Retrofit
     * client and shows no progress indicator, so the repeated calls while typing do not block the
     * form.
     */
    internal fun getAllEmployeesList(search: String?) {
        val allEmployeesRequest = if (search.isNullOrEmpty()) {
            GetAllTaskEmployeesRequest(null, true, null, true, null, 0)
        } else {
            GetAllTaskEmployeesRequest(null, true, null, true, search, null)
        }
        MyRetrofit.getCacheRetrofit(context)
            ?.getAllTaskEmployees(allEmployeesRequest)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val getEmployeesResult = response.data as EmployeeListResponse?
                getEmployeesResult?.employees?.let {
                    // The adapter's data is replaced by the returned employees; a null list leaves
                    // the suggestions as they were.
                    assigneeArrayAdapter?.setData(it)
                    assigneeArrayAdapter?.notifyDataSetChanged()
                }
            }
            ) { throwable: Throwable -> handleError(throwable) }.addTo(compositeDisposable)
    }

    private fun postCreateCategoryRequest(colorCode: String?, text: String?) {
        // This local postRequest shadows the activity's task request and carries only the name and
        // color.
        val postRequest = CreateTaskCategoryRequest(text, colorCode)

        val newCategoryObservable = MyRetrofit.getRetrofit(context)?.postNewCategory(postRequest)
        showProgress()
        // Success and failure both refer to the sheet's binding; errors are reported against its
        // root view so they appear over the open sheet.
        newCategoryObservable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                CommonUtils.Log("COLORCODEEE", colorCode)
                CommonUtils.showAlertWithoutFinish(
                    addTaskCategoryBottomSheetBinding.root.context,
                    null,
                    getString(R.string.category_created_successfully)
                )
                // On success the sheet closes and the category list reloads, so the new category
                // appears in the dropdown.
                addTaskCategoryBottomSheet?.dismiss()
                getTaskCategoryList()
            }
            ) { throwable: Throwable ->
                handleError(
                    throwable,
                    addTaskCategoryBottomSheetBinding.root
                )
            }.addTo(compositeDisposable)
    }

    private fun checkValidation(): Boolean {
        // Every check runs instead of stopping at the first failure, so all missing required
        // fields (task name, assignees, category) are marked at once. Dates, times and remarks are
        // not required.
        var isValid = true
        if (postRequest.TASK_NAME.isNullOrEmpty()) {
            binding.etTaskName.error = getString(R.string.please_enter_task_name)
            isValid = false
        }

        if (postRequest.EMPLOYEE_ID.isNullOrEmpty()) {
            binding.tiAssignee.setError(getString(R.string.please_enter_assignee_name))
            isValid = false
        }

        if (postRequest.CATEGORY_ID == null) {
            binding.tiCategory.error = getString(R.string.please_enter_category)
            isValid = false
        }

        return isValid
    }

    private fun showFileChooser(extraMimeTypes: Array<String>) {
        // Without file permission, the request uses code 2, which onPermissionGranted and
        // onPermissionRejected match to reopen the chooser or explain the denial.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(
                PermissionUtil.filePermission,
                2
            )
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))

            try {
                // Any earlier size or open error is hidden before a new pick.
                binding.tvFileErrorMessage.visibility = View.GONE
                fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    /**
     * Initialized as a property so the registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private var fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Get the Uri of the selected file
            val uri = result.data!!.data
            try {
                var fileName: String?
                if (java.lang.String.valueOf(uri).startsWith("content://")) {
                    var cursor: Cursor? = null
                    cursor = contentResolver.query(uri!!, null, null, null, null)
                    fileName = try {
                        if (cursor != null && cursor.moveToFirst()) {
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        } else null
                    } finally {
                        cursor!!.close()
                    }
                } else fileName = null

                // file is assigned before the copy so the size check can run on the cached copy.
                // Any exception from naming, opening or copying reaches the catch below, which
                // drops the file.
                file = cacheFileFor(fileName)
                binding.tvFilename.text = fileName
                binding.btnAddProof.visibility = View.GONE
                FileUtils.copyInputStreamToFile(
                    contentResolver.openInputStream(uri!!)!!,
                    file!!
                )
                if (file != null) {
                    // Files over 2 MB are rejected
                    if (file!!.length() > 2L * 1024 * 1024) {
                        binding.tvFileErrorMessage.text =
                            getString(R.string.file_too_large)
                        binding.tvFileErrorMessage.visibility = View.VISIBLE
                        file = null
                        binding.btnAddProof.visibility = View.VISIBLE
                    } else {
                        binding.llChooseFile.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Resets to the no-file state and shows the open error.
                file = null
                binding.tvFileErrorMessage.text =
                    getString(R.string.file_open_error)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps only the last path segment of the name and places it in cacheDir. A name like
     * "docs/x.pdf" becomes cacheDir/x.pdf. The name ".." stays "..", whose canonical parent is not
     * cacheDir, so require throws IllegalArgumentException and the chooser's catch reports an open
     * error. A null name becomes the file "null".
     */
    private fun cacheFileFor(fileName: String?): File {
        val dir = cacheDir
        val target = File(dir, File(fileName.toString()).name)
        require(target.canonicalFile.parentFile == dir.canonicalFile) { "Invalid file name" }
        return target
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // 2 matches the code passed in showFileChooser; extraMimeTypes was set before that first
        // call.
        if (requestCode == 2) {
            showFileChooser(extraMimeTypes)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            // The first button only dismisses; the second dismisses and opens the app settings so
            // the permission can be granted there.
            CommonUtils.showAlertWithAction(
                getContext()!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                },
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                    CommonUtils.openSettings(getContext())
                },
                getString(R.string.cancel), getString(R.string.settings)
            )
        }
    }

    /**
     * Overridden with an empty body, so the setToolBar call in onCreate does nothing here.
     */
    override fun setToolBar() {
    }

}
