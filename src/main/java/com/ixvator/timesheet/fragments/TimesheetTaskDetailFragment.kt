/*
 * Shows a timesheet task form that creates a new task or edits an existing one. The form joins
 * fixed inputs (task name, status, issue type, priority and an optional worklog date and times)
 * with server-defined fields shown by DynamicFormFieldAdapter. init() registers the observers,
 * builds the adapters and requests the form definition. When a taskId is present, the loaded task
 * fills the fields, and recursiveChangeAbleFeild then walks the cascading dropdowns one request at
 * a time through getMasterValue. Picked files either go to the dynamic row held in filePosition,
 * which uploads them as Base64, or to the attachment list. Submit validates first, then sends a
 * multipart add/edit request or a worklog-only request.
 */
package com.ixvator.timesheet.fragments

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.ixvator.base.BaseApplication
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.timesheet.R
import com.ixvator.timesheet.adapters.DynamicFormFieldAdapter
import com.ixvator.timesheet.adapters.FilterArrayAdapter
import com.ixvator.timesheet.adapters.MultiFilesAdapter
import com.ixvator.timesheet.adapters.TaskStatusArrayAdapter
import com.ixvator.timesheet.databinding.FragmentTimesheetTaskDetailBinding
import com.ixvator.timesheet.pojo.AddWorklogRequest
import com.ixvator.timesheet.pojo.CommonIdNameItem
import com.ixvator.timesheet.pojo.DynamicFormMasterValuesRequest
import com.ixvator.timesheet.pojo.FormFeildResponse
import com.ixvator.timesheet.pojo.TimeLog
import com.ixvator.timesheet.pojo.TimesheetTaskDetailBaseResponse
import com.ixvator.timesheet.utils.SharedMemory
import com.ixvator.timesheet.utils.TimesheetRetrofit
import com.ixvator.timesheet.viewmodels.AddTimesheetTaskViewModel
import com.ixvator.timesheet.viewmodels.TimesheetTaskDetailsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Also serves as the positive-button listener of every date picker it opens, so
 * onPositiveButtonClick receives the chosen day as UTC milliseconds.
 */
class TimesheetTaskDetailFragment : BaseFragment(),
    MaterialPickerOnPositiveButtonClickListener<Long> {

    /**
     * Inflated once in onCreateView and reused, so views keep their state when the fragment's view
     * is recreated.
     */
    private lateinit var binding: FragmentTimesheetTaskDetailBinding
    /**
     * Scoped to the host activity, so taskId and the loaded form and task data come from the
     * activity-wide instance.
     */
    private val viewModel: TimesheetTaskDetailsViewModel by activityViewModels()
    /**
     * Stays null until setAdapter runs, so every use goes through ?. and does nothing before that
     * point.
     */
    private var adapter: DynamicFormFieldAdapter? = null
    private lateinit var attachmentAdapter: MultiFilesAdapter
    /**
     * Bound to the layout as data. A new task gets an empty instance. The dropdown listeners write
     * the chosen ids into it, and validation and postTimeLog read from it.
     */
    private var taskDetails: TimesheetTaskDetailBaseResponse? = null
    /**
     * The cascading dropdowns (feildtype changeable or onchangetype) sorted by fieldorder.
     * recursiveChangeAbleFeild walks this list by index.
     */
    private var changeableFeild: List<FormFieldItem>? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * These slugs are left out of the dynamic list because the layout has fixed inputs for them.
     */
    private val harcordedSlugs = mutableListOf(
        "START_TIME",
        "END_TIME",
        "DATE",
        "TASK_NAME",
        "REMARKS"
    )
    /**
     * The same list instance is handed to DynamicFormFieldAdapter. Clearing and refilling it, then
     * notifying, changes what the list shows.
     */
    private val fields: MutableList<FormFieldItem> = mutableListOf()
    /**
     * Master option lists keyed by mastertype id as a string. The same map is passed to the
     * adapter, so later putAll calls reach it.
     */
    private var formData: HashMap<String, List<DynamicResponse>> = HashMap()
    /**
     * Holds the worklog in API form: DATE as yyyy-MM-dd and both times as HH:mm:ss. The inputs
     * show other formats.
     */
    private val timeLog = TimeLog()
    /**
     * Ids 0 to 2 are matched against TASKTYPE when a task loads and written back into it on
     * selection.
     */
    private val issueTypes by lazy {
        listOf<CommonIdNameItem>(
            CommonIdNameItem("Story", 0),
            CommonIdNameItem("Task", 1),
            CommonIdNameItem("Bug", 2)
        )
    }
    /**
     * Ids 0 to 2 are matched against PRIORITY when a task loads and written back into it on
     * selection.
     */
    private val taskPriorities by lazy {
        listOf<CommonIdNameItem>(
            CommonIdNameItem("Low", 0),
            CommonIdNameItem("Medium", 1),
            CommonIdNameItem("High", 2)
        )
    }
    /**
     * General attachments that are not tied to a dynamic field. postTimeLog sends them as
     * ATTACHMENTS[i] parts.
     */
    private val filesArray: MutableList<MultiFileItem> = ArrayList()
    /**
     * Error text shown through the binding when a picked file fails and no dynamic row was
     * targeted.
     */
    private var fileError: String = ""
    private var formFeilds: FormFeildResponse? = null

    /**
     * Returns early while a picker is already showing, so repeated taps do not stack dialogs. The
     * preselected day is parsed from the field text, or today in UTC when the field is empty.
     */
    private fun showDatePicker() {
        if (datePicker != null && datePicker?.isVisible == true) return
        var date: Long? = null
        if (binding.tiWorklogDate.editText?.text.toString().isNotEmpty()) {
            date = CommonUtils.getUTCDateTimeMillisFromString(
                binding.tiWorklogDate.editText?.text.toString(),
                "dd MMM yy, EEE"
            )
        } else {
            date = MaterialDatePicker.todayInUtcMilliseconds()
        }
        // Only days up to the point returned by CommonUtils.getCurrentDateAddedInMillis(0, default
        // time zone) can be selected.
        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(
                DateValidatorPointBackward.before(
                    CommonUtils.getCurrentDateAddedInMillis(
                        0,
                        TimeZone.getDefault()
                    )
                )
            )
        // A new picker is built on every call, and this fragment is added as its listener after it
        // is shown.
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(context?.getString(R.string.select_date_required_astrik))
            .setCalendarConstraints(constraintsBuilder.build()).setSelection(date)
            .build()
        datePicker?.show((context as FragmentActivity).supportFragmentManager, TAG)
        datePicker?.addOnPositiveButtonClickListener(this)
    }

    /**
     * One selection gives two strings: the "dd MMM yy, EEE" text shown in the field and the
     * "yyyy-MM-dd" value stored in timeLog for the request.
     */
    override fun onPositiveButtonClick(selection: Long) {
        val formattedDate = CommonUtils.getFormattedDateFromTimestamp(
            selection,
            "dd MMM yy, EEE"
        )
        val formattedAPIDate = CommonUtils.getFormattedDateFromTimestamp(
            selection,
            "yyyy-MM-dd"
        )
        timeLog.DATE = formattedAPIDate
        binding.tiWorklogDate.editText?.setText(formattedDate)
    }

    /**
     * Type 0 gets the start-time title and anything else the end-time title, but only types 0 and
     * 1 update timeLog.
     */
    private fun openTimePicker(type: Int, textFeild: EditText?) {
        CommonUtils.setTime(
            binding.root.context,
            if (type == 0) getString(R.string.start_time) else getString(R.string.end_time),
            textFeild?.text.toString(),
            "HH:mm"
        ) {
            // Reads the chosen hour and minute from CommonUtils.timePicker inside the callback.
            // For example, hour 9 and minute 5 give "09:05" in the field.
            val selectedTime =
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
            // The same pick is stored as "09:05:00". Locale.ENGLISH keeps the stored value in
            // Western digits whatever the device locale is.
            val selectedTimeInSecoundFormate =
                String.format(
                    Locale.ENGLISH,
                    "%02d:%02d:00",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
            textFeild?.setText(selectedTime)
            if (type == 0) {
                timeLog.STARTTIME = selectedTimeInSecoundFormate
            } else if (type == 1) {
                timeLog.ENDTIME = selectedTimeInSecoundFormate
            }
        }
    }

    /**
     * Registers the observers before setAdapter and getDynamicForm. It then sets the worklog to
     * the current date, with start and end both equal to the current time, so an opened worklog is
     * valid without any picking.
     */
    override fun init() {
        // Runs for each form definition. It keeps the response, merges the master values into the
        // map the adapter shares and rebuilds the visible field list.
        viewModel.newData.observe(this) { data ->
            formFeilds = data
            data.masterValues?.apply { formData.putAll(this) }
            // Takes the values of the first inner entry of the first form, or an empty list when
            // formfields is null or empty.
            val fields1 =
                if (!data.formfields.isNullOrEmpty()) data.formfields?.values?.first()?.values else emptyList()
            this@TimesheetTaskDetailFragment.fields.clear()

            // Filter, sort, and add fields in one step
            fields1?.let { allFields ->
                val sortedFields = allFields
                    .filter { it.fieldslug !in harcordedSlugs }
                    .sortedBy { it.fieldorder }

                this@TimesheetTaskDetailFragment.fields.addAll(sortedFields)
                adapter?.notifyDataSetChanged()
            }

            // Built from the full list fields1, before the hardcoded-slug filter is applied.
            changeableFeild = fields1?.filter { it.feildtype in listOf("changeable", "onchangetype") }
                ?.sortedBy { it.fieldorder }

            // Handle assignee field
            if (viewModel.taskId == null) {
                adapter?.getItemPosBySlug("ASSIGNEE")?.let { assigneePos ->
                    adapter?.getItem(assigneePos)?.apply {
                        autocomplete = MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "user_emp_id"
                        ).toString()
                    }
                    adapter?.notifyItemChanged(assigneePos)
                }
            }
        }

        viewModel.statuses.observe(this) {
            setStatusAdapter()
        }
        // apply returns taskId itself, so the run block below executes only when taskId is null,
        // which is the create case.
        viewModel.taskId?.apply {
            // Runs each time the task details arrive, and copies them into the bound model, the
            // fixed dropdowns and the dynamic rows.
            viewModel.taskDetailsData.observe(this@TimesheetTaskDetailFragment) { it ->
                taskDetails = it
                binding.data = it
                // The status id is shown as its label from SharedMemory.statusList. Passing false
                // to setText stops the dropdown from filtering or opening.
                it.STATUSID?.apply {
                    (binding.tiStatus.editText as AutoCompleteTextView).setText(
                        SharedMemory.statusList.firstOrNull { it.ID == this }?.LABEL,
                        false
                    )
                }
                it.TASKTYPE?.apply {
                    (binding.tiIssueType.editText as AutoCompleteTextView).setText(
                        issueTypes.firstOrNull { it.id == this }?.name,
                        false
                    )
                }
                it.PRIORITY?.apply {
                    (binding.tiPriority.editText as AutoCompleteTextView).setText(
                        taskPriorities.firstOrNull { it.id == this }?.name,
                        false
                    )
                }
                // Fills every non-dropdown field from the loaded task. It first looks for a
                // property whose @SerializedName equals the field slug, then falls back to the
                // alldetails JSON. Any error while reading that JSON is caught and yields no value.
                fields.filter { it.feildtype !in listOf("changeable", "onchangetype", "autocomplete") }
                    .forEach { field ->

                        val values = taskDetails!!::class.java.declaredFields.onEach {
                            // Making the fields accessible lets private backing fields be read
                            // through reflection.
                            it.isAccessible = true
                        }.find {
                            // The match uses the @SerializedName value, not the Kotlin property
                            // name, so a slug such as "REMARKS" finds the property annotated with
                            // it.
                            it.getAnnotation(SerializedName::class.java)?.value == field.fieldslug
                        }?.get(taskDetails)?.toString() ?: try {
                            // If value is not found in directly then search in alldetails
                            val json: java.util.HashMap<*, *> =
                                Gson().fromJson(
                                    it.ALLDETAILS,
                                    object : TypeToken<java.util.HashMap<String?, Any?>?>() {}.type
                                )
                            // Gson puts JSON numbers into this map as Double, so a numeric value
                            // fails the String cast and ends in the catch below as null.
                            json[field.fieldslug] as String?
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        values?.apply {
                            adapter?.setValue(field.fieldslug, this)
                        }
                    }

                // Starts the dropdown cascade at index 0, after the plain fields are filled, so
                // the dependent option lists can load in order.
                recursiveChangeAbleFeild(0)

                // Sets the assignee without its own notify call. The range refresh below redraws
                // the row.
                adapter?.getItemPosBySlug("ASSIGNEE")?.apply {
                    adapter?.getItem(this)?.apply {
                        autocomplete = it?.ASSIGNEE?.toString()
                    }
                }

                // Refreshes every row at once after all the setValue and selection changes above.
                adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
                binding.fileError = fileError
                binding.executePendingBindings()
            }
        } ?: run {
            // A new task binds an empty model, so two-way bound inputs such as task name write
            // straight into taskDetails.
            taskDetails = TimesheetTaskDetailBaseResponse()
            binding.data = taskDetails
            binding.fileError = fileError
            binding.executePendingBindings()
        }
        setAdapter()
        viewModel.getDynamicForm()

        val currentDate = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
        val currentAPIDate = CommonUtils.getCurrentDateTime("yyyy-MM-dd")

        timeLog.DATE = currentAPIDate
        binding.tiWorklogDate.editText?.setText(currentDate)
        val currentTime = CommonUtils.getCurrentDateTime("HH:mm")
        val currentAPITime = CommonUtils.getCurrentDateTime("HH:mm:ss")

        binding.tiStartTime.editText?.setText(currentTime)
        binding.tiEndTime.editText?.setText(currentTime)

        timeLog.STARTTIME = currentAPITime
        timeLog.ENDTIME = currentAPITime
    }

    /**
     * Handles changeableFeild[feildPos]: it selects the task's stored id, clears the dependent
     * row's options and reloads them. The next index runs only from the success callback of
     * getMasterValue, so a failed request ends the chain.
     */
    fun recursiveChangeAbleFeild(feildPos: Int) {
        // Compares feildPos with the last index through CommonUtils.isGreaterThan and returns when
        // that gives true, which ends the chain started at index 0.
        if (CommonUtils.isGreaterThan(feildPos, changeableFeild?.size?.minus(1)) == true) return
        val field = changeableFeild?.get(feildPos) ?: return

        val dependentFieldSlug = field.onchangefeildname

        val selectedValueId = changeableFeild?.get(feildPos)?.changeablemaster
        val masterId = changeableFeild?.get(feildPos)?.mastertype
        val fieldSlug = changeableFeild?.get(feildPos)?.fieldslug
        var changeId: Int? = null

        // CLIENT_ID takes its id from CLIENTID and its name from formFeilds' master values for its
        // mastertype, and it publishes the name to clientName.
        if (field.fieldslug == "CLIENT_ID") {
            changeId = taskDetails?.CLIENTID
            val pos = adapter?.getItemPosBySlug(fieldSlug)
            changeId?.apply {
                field.select = this.toString()
                field.selectedText =
                    formFeilds?.masterValues?.get(masterId?.toString())
                        ?.find { it.id == this.toString() }?.name
                viewModel.clientName.postValue(field.selectedText)
                pos?.apply {
                    adapter?.notifyItemChanged(this)
                }
            }
        } else {
            // Other fields find the task property through @SerializedName. toIntOrNull turns a
            // non-numeric value such as "abc" into null, so nothing is selected for it.
            changeId = taskDetails?.let { task ->
                task::class.java.declaredFields.onEach {
                    it.isAccessible = true
                }.find {
                    it.getAnnotation(SerializedName::class.java)?.value == field.fieldslug
                }?.get(taskDetails)?.toString()?.toIntOrNull()
            }
            val pos = adapter?.getItemPosBySlug(fieldSlug)
            changeId?.apply {
                field.select = this.toString()
                // The name comes from localMaster, which an earlier step of the chain filled for
                // this field.
                field.selectedText = field.localMaster.find { it.id == this.toString() }?.name
                pos?.apply {
                    adapter?.notifyItemChanged(this)
                }
                if (field.fieldslug == "PROJECT_NAME")
                    viewModel.projectName.postValue(field.selectedText)
            }
        }
        // Clears the dependent options before the reload, because getMasterValue appends with
        // addAll.
        var dependentFieldPosition = adapter?.getItemPosBySlug(dependentFieldSlug)
        dependentFieldPosition?.apply {
            adapter?.getItem(this)?.localMaster?.clear()
        }
        // isAutoComplete is true for every field except CLIENT_ID, so the selection on the current
        // row is applied again once the response arrives.
        getMasterValue(
            masterId,
            selectedValueId,
            fieldSlug,
            changeId,
            dependentFieldSlug,
            field.fieldslug != "CLIENT_ID",
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    recursiveChangeAbleFeild(feildPos + 1)
                }
            }
        )
    }

    /**
     * Status options come from the shared cache when it is filled. Otherwise getStatuses is
     * requested and the statuses observer builds the adapter later.
     */
    fun setAdapter() {
        if (SharedMemory.statusList.isNotEmpty()) {
            setStatusAdapter()
        } else {
            viewModel.getStatuses()
        }
        // For Issue Type
        val issueTypeArrayAdapter = FilterArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            issueTypes
        )
        (binding.tiIssueType.editText as AutoCompleteTextView).setAdapter(issueTypeArrayAdapter)
        (binding.tiIssueType.editText as AutoCompleteTextView).setOnItemClickListener { _, _, i, _ ->
            taskDetails?.TASKTYPE = issueTypes[i].id
        }
        // For Priority
        val priorityArrayAdapter = FilterArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            taskPriorities
        )
        (binding.tiPriority.editText as AutoCompleteTextView).setAdapter(priorityArrayAdapter)
        (binding.tiPriority.editText as AutoCompleteTextView).setOnItemClickListener { _, _, i, _ ->
            taskDetails?.PRIORITY = taskPriorities[i].id
        }
        // For files attachments
        attachmentAdapter =
            MultiFilesAdapter(binding.root.context, filesArray, object : OnItemClick {
                // Opens the tapped attachment from the path of its cached copy.
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    CommonUtils.openFile(context, filesArray[pos].file?.path)
                }
            })
        binding.rvFilesAttachments.adapter = attachmentAdapter

        adapter =
            DynamicFormFieldAdapter(binding.root.context, fields, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // Stores the row in filePosition so the file chooser result and the upload
                    // observer update this field.
                    if (view?.id == R.id.btn_add_proof) {
                        filePosition = pos
                        if (!PermissionUtil.checkFilePermission(context)) {
                            requestPermission(PermissionUtil.filePermission, 2)
                        } else {
                            showFileChooser()
                        }
                    } else if (view?.id == R.id.iv_delete) {
                        // Removes the row's file by clearing both names and any error.
                        // filePosition is set for the update only and reset to null afterwards.
                        file = null
                        filePosition = pos
                        filePosition?.apply {
                            val item = adapter?.getItem(this)
                            item?.localFileName = ""
                            item?.serverFileName = ""
                            item?.fileError = ""
                            adapter?.notifyItemChanged(this)
                        }
                        filePosition = null
                    } else if (view?.id == R.id.sp_row) {
                        val item = fields[pos]
                        val dependentFieldSlug = item.onchangefeildname
                        val selectedValueId = item.changeablemaster
                        val masterId = item.mastertype
                        val fieldSlug = item.fieldslug
                        val changeId = extra as Int?

                        val pos = adapter?.getItemPosBySlug(dependentFieldSlug)

                        pos?.apply {
                            adapter?.getItem(this)?.localMaster?.clear()
                        }

                        getMasterValue(
                            masterId,
                            selectedValueId,
                            fieldSlug,
                            changeId,
                            dependentFieldSlug
                        )
                    }
                }
            }, formData as HashMap<String, MutableList<DynamicResponse>>)
        // formData is cast to the mutable map type the adapter expects, and the same instance is
        // passed.
        binding.rvDynamicFields.adapter = adapter
    }

    /**
     * Can run twice, from setAdapter and from the statuses observer. Each run replaces the adapter
     * and the listener. A selection writes the status id at that index into taskDetails.
     */
    private fun setStatusAdapter() {
        // For Status
        val statusArrayAdapter = TaskStatusArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            SharedMemory.statusList
        )
        (binding.tiStatus.editText as AutoCompleteTextView).setAdapter(statusArrayAdapter)
        (binding.tiStatus.editText as AutoCompleteTextView).setOnItemClickListener { _, _, i, _ ->
            taskDetails?.STATUSID = SharedMemory.statusList[i].ID
        }
    }

    /**
     * Requests master values for a field, and on success fills the dependent row's options from
     * the entry keyed by selectedValueId. A failure clears the dependent selection and does not
     * call the listener. The subscription is added to compositeDisposable.
     */
    private fun getMasterValue(
        masterId: Int?, selectedValueId: Int?, fieldSlug: String?, changeId: Int?,
        dependentFieldSlug: String?, isAutoComplete: Boolean = false,
        listener: OnItemClick? = null
    ) {
        val request = DynamicFormMasterValuesRequest(
            fieldSlug,
            6,
            selectedValueId,
            changeId,
            masterId
        )

        val apiService = TimesheetRetrofit.getInstance(context)
        val call = apiService?.getMasterValues(request)

        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // Applies changeId again on the requesting row, using that row's own
                    // localMaster for the name.
                    if (isAutoComplete) {
                        val pos = adapter?.getItemPosBySlug(fieldSlug)
                        if (changeId != null) {
                            val item = if (pos != null) adapter?.getItem(pos) else null
                            item?.select = changeId.toString()
                            item?.selectedText =
                                item?.localMaster?.find { it.id == changeId.toString() }?.name
                            if (pos != null) {
                                adapter?.notifyItemChanged(pos)
                            }
                        }
                    }
                    var pos = adapter?.getItemPosBySlug(dependentFieldSlug)
                    if (pos != null) {
                        // The response map is keyed by the selected master id as text. For
                        // example, selectedValueId 12 reads the entry "12".
                        val data = it.data?.get(selectedValueId?.toString())
                        if (data != null) {
                            val item = adapter?.getItem(pos)
                            item?.localMaster?.addAll(data)
                            // Keeps an earlier selection only if the new options contain it. A row
                            // holding "7" stays selected when id "7" comes back and is cleared
                            // otherwise.
                            val select =
                                item?.localMaster?.find { it.id == item?.select }
                            if (select != null) {
                                item?.select = select.id
                                item?.selectedText = select.name
                            } else {
                                item?.select = null
                                item?.selectedText = null
                            }
                            adapter?.notifyItemChanged(pos)
                        }
                    }
                    // Continues the cascade for callers that pass a listener. The position
                    // argument is not used by recursiveChangeAbleFeild's callback.
                    listener?.onClick(null, 1, null)
                },
                { error ->
                    handleError(error)
                    // After a failed request the dependent row shows no selection, and its options
                    // stay as they were.
                    var pos = adapter?.getItemPosBySlug(dependentFieldSlug)
                    if (pos != null) {
                        val item = adapter?.getItem(pos)
                        item?.select = null
                        item?.selectedText = null
                        adapter?.notifyItemChanged(pos)
                    }
                }
            )?.addTo(compositeDisposable)
    }

    /**
     * The fixed inputs and buttons send their clicks to onClick, except add-proof, which handles
     * the chooser itself.
     */
    override fun setListener() {
        binding.btnTaskDetailAddWorklog.setOnClickListener(this)
        binding.etWorklogDate.setOnClickListener(this)
        binding.etStartTime.setOnClickListener(this)
        binding.etEndTime.setOnClickListener(this)
        binding.btnRemoveWorklog.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener {
            // A null filePosition sends the picked file to the general attachment list instead of
            // a form row.
            filePosition = null
            if (!PermissionUtil.checkFilePermission(context)) {
                requestPermission(PermissionUtil.filePermission, 2)
            } else {
                showFileChooser()
            }
        }
        // The upload result is a server path, and only its last segment is kept. For example,
        // "docs/a.pdf" gives serverFileName "a.pdf" on the targeted row.
        viewModel.uploadData.observe(this) {
            it?.split("/")?.let { parts ->
                filePosition?.apply {
                    val item = adapter?.getItem(this)
                    item?.serverFileName = parts.last()
                    adapter?.notifyItemChanged(this)
                }
            }
            filePosition = null
        }
        // After a worklog is saved, the toast is shown and the remove click folds the worklog
        // section away through onClick.
        addTaskViewModel.addWorklogData.observe(this){
            showToast(it.message)
            binding.btnRemoveWorklog.performClick()
        }
        addTaskViewModel.isLoading.observe(this) {
            if (it) {
                showDialogProgress()
            } else {
                hideDialogProgress()
            }
        }
        addTaskViewModel.error.observe(this) {
            it?.apply {
                handleErrorDialog(it)
            }
        }
    }

    /**
     * The visibility of btnRemoveWorklog marks whether the worklog section is open. Submit,
     * checkValidation and postTimeLog all read that flag.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.btnTaskDetailAddWorklog) {
            binding.tiStartTime.visibility = View.VISIBLE
            binding.tiEndTime.visibility = View.VISIBLE
            binding.tiWorklogDate.visibility = View.VISIBLE
            binding.btnTaskDetailAddWorklog.visibility = View.GONE
            binding.btnRemoveWorklog.visibility = View.VISIBLE
            binding.svTimesheetTaskDetail.fullScroll(View.FOCUS_DOWN)
            // For an existing task with the worklog open, the submit button reads "save", because
            // submit then stores only the worklog.
            if (taskDetails?.ID != null) {
                binding.btnSubmit.text = getString(R.string.save)
            }
            binding.tiEndTime.editText?.requestFocus()
        } else if (view.id == R.id.etWorklogDate) {
            // Open Date Picker
            showDatePicker()
        } else if (view.id == R.id.etStartTime) {
            // Open time picker for start time
            openTimePicker(0, binding.etStartTime)
        } else if (view.id == R.id.etEndTime) {
            // Open time picker for end time
            openTimePicker(1, binding.etEndTime)
        } else if (view.id == R.id.btnRemoveWorklog) {
            binding.tiStartTime.visibility = View.GONE
            binding.tiEndTime.visibility = View.GONE
            binding.tiWorklogDate.visibility = View.GONE
            binding.btnRemoveWorklog.visibility = View.GONE
            binding.btnTaskDetailAddWorklog.visibility = View.VISIBLE
            if (taskDetails?.ID != null) {
                binding.btnSubmit.text = getString(R.string.submit)
            }
        } else if (view.id == R.id.btn_submit) {
            // A new task, or an existing task with the worklog closed, goes through postTimeLog as
            // an add or an edit. An existing task with the worklog open sends only the worklog
            // through saveWorkLog.
            if (checkValidation()) {
                if (taskDetails?.ID == null || binding.btnRemoveWorklog.visibility != View.VISIBLE)
                    postTimeLog()
                else
                    saveWorkLog()
            }
        } else if (view.id == R.id.btn_cancel) {
            activity?.onBackPressed()
        }
    }

    /**
     * Sends the current timeLog with the constant 2 and the task ID. The result arrives through
     * the addWorklogData observer.
     */
    private fun saveWorkLog() {
        val request = AddWorklogRequest(timeLog, 2, taskDetails?.ID)
        addTaskViewModel.postTimesheetWorklog(request)
    }

    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            val mimeTypes =
                arrayOf(
                    "image/*",
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
            i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

            try {
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        i,
                        getString(R.string.please_select_a_file)
                    )
                )
            } catch (ane: ActivityNotFoundException) {
                // Shown when no app can handle the chooser intent.
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    /**
     * The index of the dynamic row waiting for a file, or null for the attachment list. The
     * chooser result, the upload observer and delete all read it.
     */
    private var filePosition: Int? = null
    /**
     * Registered as a property initializer, which meets the rule that registerForActivityResult is
     * called while the fragment is being created.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data!!.data

            var fName: String? = null
            var error = false
            try {
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        val contentResolver = context?.contentResolver
                        cursor = contentResolver?.query(uri!!, null, null, null, null)
                        if (cursor != null && cursor!!.moveToFirst()) {
                            fName =
                                cursor!!.getString(cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } catch (e: java.lang.Exception) {
                        error = true
                    } finally {
                        cursor!!.close()
                    }
                }
            } catch (e: java.lang.Exception) {
                error = true
            }
            // Copies the picked document into cacheDir under its display name, then works out its
            // MIME type and extension from that copy.
            if (!error) {
                try {
                    // A name ending in ".js" throws and ends in the error path below.
                    if (fName != null && fName.endsWith(".js")) {
                        throw IOException()
                    }
                    // Keep only the last path segment so the copy stays inside the cache directory
                    file = File(context?.cacheDir.toString() + File.separator + fName?.substringAfterLast('/'))
                    copyInputStreamToFile(context?.contentResolver?.openInputStream(uri!!)!!, file!!)
                    val returnUri = Uri.fromFile(file)
                    val mimeType = CommonUtils.getMimeType(binding.root.context, returnUri)
                    var ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                    CommonUtils.Log("MIME:  ", mimeType)
                    // For a form row, the file is Base64-encoded and uploaded. The return ends the
                    // callback, so the file is not also added to the attachment list.
                    filePosition?.apply {
                        val item = adapter?.getItem(this)
                        item?.localFileName = fName
                        item?.serverFileName = ""
                        item?.fileError = ""
                        adapter?.notifyItemChanged(this)
                        val stringFile = getStringFile(file!!)
                        CommonUtils.Log("FILE:  ", stringFile)
                        viewModel.uploadDocument(stringFile, ext)
                        return@registerForActivityResult
                    }
                    val fileItem = MultiFileItem(fName, file)
                    filesArray.add(fileItem)
                    attachmentAdapter.notifyItemInserted(filesArray.size - 1)
                    return@registerForActivityResult
                } catch (e: java.lang.Exception) {
                }
            }
            // Reached after any failure. The error goes on the targeted row, or on the page-level
            // fileError when no row was targeted.
            file = null
            filePosition?.apply {
                val item = adapter?.getItem(this)
                item?.localFileName = ""
                item?.serverFileName = ""
                item?.fileError = getString(R.string.file_open_error)
                adapter?.notifyItemChanged(this)
            } ?: run {
                fileError = getString(R.string.file_open_error)
                binding.fileError = fileError
            }
            filePosition = null
        }
    }

    /**
     * The most recent cached copy. It is cleared on delete and on a failed pick.
     */
    private var file: File? = null
    /**
     * Copies in 1024-byte chunks until read returns -1. Copy errors are printed and rethrown, and a
     * failed copy can leave a partial file behind.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                // Close both streams even if the copy failed.
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds one part per file, named by list index. Two files become "ATTACHMENTS[0]" and
     * "ATTACHMENTS[1]", each carrying the file's name and its MIME type from
     * CommonUtils.getMimeType.
     */
    private fun addImagesToRequestBody(
        builder: MultipartBody.Builder,
        filesList: List<MultiFileItem>
    ): MultipartBody.Builder {
        for (i in filesList.indices) {
            val file = filesList[i].file
            val mimeType = CommonUtils.getMimeType(binding.root.context, Uri.fromFile(file))
            val fileBody = file?.asRequestBody(
                mimeType!!.toMediaType()
            )
            val fileName = "ATTACHMENTS[$i]"
            val sliderTitle = file?.name
            builder.addFormDataPart(fileName, sliderTitle, fileBody!!)
        }
        return builder
    }

    /**
     * Sends the fixed fields, then either ID (edit) or TIME_LOG (create), then every dynamic field
     * by slug, then the attachments. The call is addTimeLog without an ID and editTimeLog with
     * one.
     */
    private fun postTimeLog() {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        builder.addFormDataPart("TASK_NAME", taskDetails?.TASKNAME ?: "")
        builder.addFormDataPart("REMARKS", taskDetails?.REMARKS ?: "")
        builder.addFormDataPart("STATUS_ID", taskDetails?.STATUSID?.toString() ?: "")
        builder.addFormDataPart("TASK_TYPE", taskDetails?.TASKTYPE?.toString() ?: "")
        builder.addFormDataPart("PRIORITY", taskDetails?.PRIORITY?.toString() ?: "")
        builder.addFormDataPart("SOURCE", "android")
        if (taskDetails?.ID != null) {
            builder.addFormDataPart("ID", taskDetails?.ID?.toString() ?: "")
        } else {
            // A new task sends its worklog as JSON only when the section is open. Otherwise
            // TIME_LOG is "{}".
            if (binding.btnRemoveWorklog.visibility == View.VISIBLE) {
                val timeLogJson = Gson().toJson(timeLog)
                builder.addFormDataPart("TIME_LOG", timeLogJson)
            } else {
                builder.addFormDataPart("TIME_LOG", "{}")
            }
        }
        // Each dynamic row is sent under its slug, with an empty string when the slug or the value
        // is null.
        adapter?.items?.forEachIndexed { index, it ->
            builder.addFormDataPart(it.fieldslug ?: "", adapter?.getValueAtPosition(index) ?: "")
        }

        // Add images in request as an array
        addImagesToRequestBody(builder, filesArray)

        // Build the request body
        val requestBody = builder.build()
        showProgress()
        val apiService = TimesheetRetrofit.getInstance(context)
        val call =
            if (taskDetails?.ID == null) apiService?.addTimeLog(requestBody) else apiService?.editTimeLog(
                requestBody
            )

        call
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success the activity result is set to RESULT_OK before the alert, and the
                    // action is recorded in the application's recent actions.
                    hideProgress()
                    activity?.setResult(Activity.RESULT_OK)
                    CommonUtils.showAlertWithFinish(
                        binding.root.context, binding.root.context.getString(R.string.request_status),
                        it?.message
                            ?: getString(R.string.created_successfully)
                    )
                    (context?.applicationContext as BaseApplication).addRecentAction(
                        RecentActionsItem(
                            getString(R.string.timesheet_task),
                            "timesheet_task"
                        )
                    )
                },
                { error ->
                    handleError(error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Streams the file in 10240-byte chunks through Base64OutputStream. The closing flushes the
     * final group and its padding, so it must come before toString. Read errors are printed, and
     * the result then stays as initialised.
     */
    private fun getStringFile(f: File): String? {
        var inputStream: InputStream? = null
        var encodedFile = ""
        var lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            // Base64.DEFAULT adds line breaks to the output. For example, 3 input bytes encode to
            // 4 characters.
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        lastVal = encodedFile
        return lastVal
    }


    /**
     * Lazy, and scoped to this fragment's own viewModelStore rather than the activity's. It is
     * first used in setListener, after the fragment is attached, so activity is available for the
     * factory.
     */
    private val addTaskViewModel: AddTimesheetTaskViewModel by lazy {
        val fact = ViewModelFactory(
            TimesheetRetrofit.getInstance(activity) as ApiInterface,
            activity?.applicationContext as Application?,
            com.ixvator.timesheet.interfaces.ApiInterface::class.java
        )
        val vm =
            ViewModelProvider(viewModelStore, fact)[AddTimesheetTaskViewModel::class.java]
        vm
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when the binding is not set yet. A recreated view returns the same root
        // and keeps its earlier state.
        if (!::binding.isInitialized) {
            binding = FragmentTimesheetTaskDetailBinding.inflate(
                LayoutInflater.from(context),
                container,
                false
            )
        }
        return binding.root
    }

    companion object {
        val ARG_SECTION_NUMBER = "page"

        /**
         * Stores the page number under ARG_SECTION_NUMBER in the arguments bundle.
         */
        fun newInstance(page: Int): TimesheetTaskDetailFragment {
            return TimesheetTaskDetailFragment().also {
                it.arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, page)
                }
            }
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all errors show at once. A null
     * adapter counts as invalid.
     */
    private fun checkValidation(): Boolean {
        var isFinalValid = true
        var isValid = adapter?.checkValidation()
        if (isValid != true) isFinalValid = false
        if (taskDetails?.TASKNAME.isNullOrEmpty()) {
            binding.tiTaskName.showError()
            isFinalValid = false
        }
        if (taskDetails?.STATUSID == null) {
            binding.tiStatus.showError()
            isFinalValid = false
        }
        if (taskDetails?.TASKTYPE == null) {
            binding.tiIssueType.showError()
            isFinalValid = false
        }
        if (taskDetails?.PRIORITY == null) {
            binding.tiPriority.showError()
            isFinalValid = false
        }
        // Submission of a new task is refused while the worklog section is still closed.
        if (taskDetails?.ID == null && binding.btnTaskDetailAddWorklog.visibility == View.VISIBLE) {
            showToast("Please add worklog before submitting the task.")
            isFinalValid = false
        }
        // Validate work log
        if (binding.btnRemoveWorklog.visibility == View.VISIBLE) {
            if (timeLog.DATE.isNullOrEmpty()) {
                binding.tiWorklogDate.showError()
                isFinalValid = false
            }
            if (timeLog.STARTTIME.isNullOrEmpty()) {
                binding.tiStartTime.showError()
                isFinalValid = false
            }
            if (timeLog.ENDTIME.isNullOrEmpty()) {
                binding.tiEndTime.showError()
                isFinalValid = false
            }
        }

        return isFinalValid
    }

    /**
     * Request code 2 is the file permission request used by the chooser paths. Granting it reopens
     * the chooser.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            2 -> {
                showFileChooser()
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            2 -> {
                // A denied file permission shows a dialog with Cancel, which only dismisses, and
                // Settings, which also opens the app settings.
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings)
                )
            }
        }
    }
}
