/*
 * Runs a full-screen dialog that collects document uploads for the signed-in employee and works in
 * one of two modes. In mode 1 it may first refresh the stored login data. It then fetches the form
 * definitions and keeps only the upload fields the caller asked for, or whole repeating sections
 * that contain a file field, fills them with the employee's saved values and shows them through
 * ProfileSectionsAdapter. In mode 2 it shows a caller-supplied list of DocumentUploadItems through
 * CustomProfileFeildsAdapter. In both modes a row's add button goes through permission handling
 * and a document picker, then a cache copy, Base64 encoding and an upload, with the returned file
 * name written back into the row. Submit validates the rows, posts JSON and dismisses on success,
 * which also notifies the caller's dismiss listener.
 */
package com.ixvator.hrms.fragments.dashboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.profile.DocumentUploadItems
import com.ixvator.base.pojo.profile.DynamicProfileRequest
import com.ixvator.base.pojo.profile.Profile2BaseResponse
import com.ixvator.base.pojo.profile.ProfileSectionResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseDialogFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.profile.CustomProfileFeildsAdapter
import com.ixvator.hrms.adapters.profile.ProfileSectionsAdapter
import com.ixvator.hrms.databinding.FragmentFullscreenRecylerViewBinding
import com.ixvator.hrms.fragments.request.RequestNewFragment
import com.ixvator.hrms.interfaces.OnNestedRecylerItemClick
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

/**
 * Instances are made only through the companion show overloads. These set mContext, the mode and
 * the input data as plain fields before the dialog is shown, so those fields already hold their
 * values when init runs.
 */
class FullScreenRecyclerViewDialogFragment : BaseDialogFragment() {

    lateinit var binding: FragmentFullscreenRecylerViewBinding

    /**
     * Sections built from the form definitions that have at least one field left to show, before
     * saved values are merged in.
     */
    private val pendingData = ArrayList<ProfileSectionResponse>()
    /**
     * The sections the mode 1 adapter actually displays. Each repeating section is replaced by one
     * flat list of field copies, one set per saved entry, and sections with no saved entries are
     * dropped.
     */
    private val profileData = ArrayList<ProfileSectionResponse>()
    /**
     * Row index of the upload in progress. It is kept across the click, permission request, picker
     * result and upload response, then set back to null in a posted runnable once the row has been
     * redrawn. There is one pair of positions, so a new pick replaces the target of the previous
     * one.
     */
    private var filePosition: Int? = null
    /**
     * Section index used with filePosition in mode 1 only; mode 2 rows are addressed by
     * filePosition alone.
     */
    private var fileParentPos: Int? = null
    /**
     * Cache copy of the picked document; reset to null when a row's file is deleted or a pick
     * fails.
     */
    private var file: File? = null
    /**
     * Form definitions keyed by "section__slug", each mapping to that section's field items.
     * getFormData splits the key on "__" to recover both names.
     */
    private var formFields: HashMap<String, HashMap<String, FormFieldItem>>? = HashMap()
    /**
     * Set by the first show overload: keys are section slug names, and the keys of each inner map
     * are the fieldslug values of the file fields to request. Inner values are not read here.
     */
    private var slugs: HashMap<String, HashMap<String, Any>>? = null
    private var adapter: ProfileSectionsAdapter? = null
    private var adapter2: CustomProfileFeildsAdapter? = null
    /**
     * Rows for mode 2, filled by the second show overload.
     */
    private val feilds = ArrayList<DocumentUploadItems>()
    /**
     * In mode 2 it decides whether btnCancel is visible, so the user can skip the uploads.
     */
    private var cancelable = false
    /**
     * 1 by default and 2 when the second show overload is used. It selects the adapter, the upload
     * folder, the submit endpoint and which position fields the callbacks update.
     */
    private var openType = 1
    /**
     * Set by show() and told in onDismiss, since the dialog does not exist yet when show() runs.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullscreenRecylerViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * With setCancelable(false), back presses and outside taps do not close the dialog. The window
     * is widened to full screen here, when the dialog already exists. The dialog then closes only
     * through btnCancel, a successful post, an empty form result or a failed profile refresh.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(false)
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Picks the flow: mode 2 builds its adapter at once from feilds. In mode 1, a stored
     * update_version above 251 first refreshes login data through getProfile. Otherwise it goes
     * straight to getFormData. For example, a stored 252 takes the refresh, while 251 skips it.
     * The consent text formats the stored employee name into both placeholders of the terms
     * string.
     */
    override fun init() {
        val version = MySharedPrefrences.getIntegerKey(mContext!!, "update_version")
        val employeeName = MySharedPrefrences.getStringKey(mContext!!, "emp_name")
        binding.tvConsent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.file_upload_terms, employeeName, employeeName), 63)
        } else {
            Html.fromHtml(getString(R.string.file_upload_terms, employeeName, employeeName))
        }
        if (openType == 2) {
            binding.btnCancel.visibility = if (cancelable) View.VISIBLE else View.GONE
            setCustomAdapter()
        } else if (version > 251) {
            getProfile()
        } else {
            getFormData()
        }
    }

    /**
     * Builds the mode 1 adapter over profileData. Its callback receives the section index as
     * parentPos and the field index inside that section as childPos.
     */
    private fun setAdapter() {
        adapter = ProfileSectionsAdapter(mContext!!, profileData, object : OnNestedRecylerItemClick {
            override fun onClick(view: View?, parentPos: Int, childPos: Int, extra: Any?) {
                // Both positions are recorded before any permission or picker step. The picker
                // result and the upload response read them later to find the row.
                if (view?.id == R.id.btn_add_proof) {
                    filePosition = childPos
                    fileParentPos = parentPos
                    if (PermissionUtil.checkFilePermission(context)) {
                        requestPermission(PermissionUtil.filePermission, 2)
                    } else {
                        showFileChooser()
                    }
                } else if (view?.id == R.id.iv_delete) {
                    // Delete clears the row's local name, server name and error. notifyItemChanged
                    // redraws the whole section. The positions are cleared inside the posted
                    // runnable, after the notify that still needs them.
                    file = null
                    filePosition = childPos
                    fileParentPos = parentPos
                    if (fileParentPos != null && filePosition != null) {
                        val item = adapter?.getItem(fileParentPos!!)?.formFeilds?.get(filePosition!!)
                        item?.localFileName = ""
                        item?.serverFileName = ""
                        item?.fileError = ""
                        activity?.runOnUiThread {
                            binding.rvContainer.post {
                                adapter?.notifyItemChanged(fileParentPos!!)
                                filePosition = null
                                fileParentPos = null
                            }
                        }
                    }
                }
            }
        }) { _, _, _ ->

        }
        binding.rvContainer.adapter = adapter
    }

    /**
     * Builds the mode 2 adapter over feilds. Rows form a flat list, so only filePosition is
     * tracked, and delete, pick and upload results all update the row at that index.
     */
    private fun setCustomAdapter() {
        adapter2 = CustomProfileFeildsAdapter(mContext!!, feilds, object : OnItemClick {
            override fun onClick(view: View?, position: Int, extra: Any?) {
                if (view?.id == R.id.btn_add_proof) {
                    filePosition = position
                    if (PermissionUtil.checkFilePermission(context)) {
                        requestPermission(PermissionUtil.filePermission, 2)
                    } else {
                        showFileChooser()
                    }
                } else if (view?.id == R.id.iv_delete) {
                    file = null
                    filePosition = position
                    if (filePosition != null) {
                        val item = adapter2?.getItem(filePosition!!)
                        item?.localFileName = ""
                        item?.serverFileName = ""
                        item?.fileError = ""
                        activity?.runOnUiThread {
                            binding.rvContainer.post {
                                adapter2?.notifyItemChanged(filePosition!!)
                                filePosition = null
                            }
                        }
                    }
                }
            }

        })
        binding.rvContainer.adapter = adapter2
    }

    /**
     * Submit works in two steps: while the consent group is visible, the first press only swaps it
     * for the data view and renames the button. Later presses validate and post.
     */
    override fun setListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            if (binding.grpConsent.visibility == View.VISIBLE) {
                binding.grpConsent.visibility = View.GONE
                binding.nsvDataView.visibility = View.VISIBLE
                binding.btnSubmit.text = getString(R.string.submit)
                return@setOnClickListener
            }
            val sections = JsonObject()
            val body = JsonArray()
            // Mode 2 sends {"files": [{"OFDID": id, "FILE_DOCUMENT": serverFileName}, ...]}, one
            // entry per row in adapter order.
            if (openType == 2) {
                if (checkValidation2()) {
                    val forms = JsonObject()
                    adapter2?.datas?.forEach {
                        val item = JsonObject()
                        item.addProperty("OFDID", it.oFDID)
                        item.addProperty("FILE_DOCUMENT", it.serverFileName)
                        body.add(item)
                    }
                    sections.add("files", body)
                    CommonUtils.Log(TAG, sections.toString())
                    postData2(sections)
                }
            } else {
                if (checkValidation()) {
                    showDialogProgress()
                    // The payload is built in a posted runnable, and values are read from each
                    // section's bound view holder through its nested adapter, not from the items
                    // themselves.
                    binding.rvContainer.post {
                        adapter?.data?.forEachIndexed { index, it ->
                            val forms = JsonObject()
                            // Repeating sections are grouped by entry. The index that
                            // getUserProfile set on each copied field, plus one, becomes the key,
                            // so entry 0 goes under "1" and entry 1 under "2". Each group maps
                            // fieldslug to value.
                            if (listOf("QUALIFICATION_DETAILS", "WORK_EXPERIENCE", "EMERGENCY_DETAILS").contains(it.slugName)) {
                                val viewHolder = binding.rvContainer.findViewHolderForAdapterPosition(index)
                                it.formFeilds?.forEachIndexed { fieldIndex, item ->
                                    val key = (item.index?.plus(1)).toString()
                                    if (!forms.has(key)) {
                                        forms.add(key, JsonObject())
                                    }
                                    forms.getAsJsonObject(key).addProperty(item.fieldslug, (viewHolder as ProfileSectionsAdapter.ViewHolder).adapter?.getValueAtPosition(fieldIndex))
                                }
                            } else {
                                it.formFeilds?.forEachIndexed { fieldIndex, item ->
                                    val viewHolder = binding.rvContainer.findViewHolderForAdapterPosition(index)
                                    forms.addProperty(item.fieldslug, (viewHolder as ProfileSectionsAdapter.ViewHolder).adapter?.getValueAtPosition(fieldIndex))
                                }
                            }
                            sections.add(it.slugName, forms)
                        }
                        // Besides one object per section slug, the request carries the stored
                        // employee id and a SECTION_SLUG array listing every section's slug in
                        // adapter order.
                        sections.addProperty("employee_id", MySharedPrefrences.getIntegerKey(mContext!!, "user_emp_id"))
                        val jsonArray = JsonArray()
                        adapter?.data?.forEach {
                            jsonArray.add(it.slugName)
                        }
                        sections.add("SECTION_SLUG", jsonArray)
                        CommonUtils.Log(TAG, sections.toString())
                        postData(sections)
                    }
                }
            }
        }
    }

    /**
     * Picks one of the item's value slots by comparing fieldslug with the type names. Any other
     * value reads input, and a null slot becomes an empty string, so the result is never null.
     */
    fun getValue(feild: FormFieldItem): String {
        return when (feild.fieldslug) {
            "input" -> {
                feild.input
            }
            "textarea" -> {
                feild.textField
            }
            "file" -> {
                feild.serverFileName
            }
            "select" -> {
                feild.select
            }
            "calander" -> {
                feild.date
            }
            "checkbox" -> {
                feild.checkbox
            }
            "radio" -> {
                feild.radio
            }
            else -> {
                feild.input
            }
        } ?: ""
    }

    /**
     * Sends the mode 1 payload on the io scheduler and handles the reply on the main thread.
     * Success dismisses the dialog, which reaches dismissListener through onDismiss. An error only
     * shows handleError output, so the dialog stays open for another submit.
     */
    private fun postData(request: JsonObject) {
        val observable = MyRetrofit.getRetrofit(context)?.postDocData(request)
        showDialogProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideDialogProgress()
                CommonUtils.Log(TAG, it.data.toString())
                dismiss()
            }, {
                hideDialogProgress()
                handleError(it, binding.root)
            }).addTo(compositeDisposable)
    }

    /**
     * Same flow as postData, but against the files endpoint used by mode 2.
     */
    private fun postData2(request: JsonObject) {
        val observable = MyRetrofit.getRetrofit(context)?.postFilesDocData(request)
        showDialogProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideDialogProgress()
                CommonUtils.Log(TAG, it.data.toString())
                dismiss()
            }, {
                hideDialogProgress()
                handleError(it, binding.root)
            }).addTo(compositeDisposable)
    }

    /**
     * Walks the RecyclerView's attached child views and asks each section's nested adapter to
     * validate. Once one fails, valid stays false, so the later sections are not validated. For
     * example, with children 0 passing, 1 failing and 2 untouched, hasError is 1, the scroll view
     * moves to child 1's y, and the method returns false.
     */
    private fun checkValidation(): Boolean {
        var hasError: Int? = null
        var valid = true
        for (i in 0 until binding.rvContainer.childCount) {
            val viewHolder = binding.rvContainer.getChildViewHolder(binding.rvContainer.getChildAt(i))
            valid = if (valid) {
                (viewHolder as ProfileSectionsAdapter.ViewHolder).adapter?.checkValidation() == true
            } else {
                false
            }
            if (!valid && hasError == null) {
                hasError = i
            }
        }
        hasError?.let {
            binding.nsvDataView.smoothScrollTo(0, binding.rvContainer.getChildAt(it).y.toInt())
        }
        return valid
    }


    /**
     * A missing adapter counts as invalid, because null == true is false.
     */
    private fun checkValidation2(): Boolean {
        return adapter2?.checkValidation() == true
    }

    /**
     * Fetches the login data, stores it, then loads the forms. On error it dismisses the dialog,
     * so the dismiss listener fires without anything being posted.
     */
    private fun getProfile() {
        val observable = MyRetrofit.getRetrofit(context)?.getAuth()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                handleResponse2(it.data)
                getFormData()
            }, {
                handleError(it, binding.root)
                dismiss()
            }).addTo(compositeDisposable)
    }

    /**
     * Copies the login response into shared preferences. When v2Login is 0 nothing is stored,
     * including update_version, so a later init whose stored version is above 251 refreshes again.
     * A null data passes this check, since null == 0 is false, and the keys are then written with
     * nulls or the 0 and -1 defaults.
     */
    private fun handleResponse2(data: Profile2BaseResponse?) {
        if (data?.v2Login == 0)
            return
        MySharedPrefrences.setKey(mContext!!, "org_name", data?.orgName)
        MySharedPrefrences.setKey(mContext!!, "org_logo", data?.orgLogo)
        MySharedPrefrences.setKey(mContext!!, "user_img", data?.userImg)
        MySharedPrefrences.setKey(mContext!!, "doj", data?.joiningDate)
        MySharedPrefrences.setKey(mContext!!, "emp_name", data?.empName)
        MySharedPrefrences.setKey(mContext!!, "ng_date_str", data?.ngDateStr)
        MySharedPrefrences.setKey(mContext!!, "ng_time_str", data?.ngTimeStr)
        data?.userId?.let { MySharedPrefrences.setKey(mContext!!, "user_id", it) }
        data?.userEmpId?.let { MySharedPrefrences.setKey(mContext!!, "user_emp_id", it) }
        MySharedPrefrences.setKey(mContext!!, "auto_trip_enabled", data?.autoTripEnabled ?: 0)
        MySharedPrefrences.setKey(mContext!!, "is_manager", data?.isTeamLead)
        MySharedPrefrences.setKey(mContext!!, "org_logo", data?.orgLogo)
        MySharedPrefrences.setKey(mContext!!, "email", data?.email)
        data?.department?.let { MySharedPrefrences.setKey(mContext!!, "department_id", it) }
        // Besides storing org_id, this also rebuilds the global Constants.bucketURL by appending
        // the org id to the UrlBuilder base.
        data?.orgId?.let {
            MySharedPrefrences.setKey(mContext!!, "org_id", it)
            Constants.bucketURL = UrlBuilder.getUrl().append(it).toString()
        }
        MySharedPrefrences.setKey(mContext!!, "is_grace_applicable", data?.is_grace_applicable == 1)
        MySharedPrefrences.setKey(mContext!!, "employee_code", data?.empId)
        MySharedPrefrences.setKey(mContext!!, "org_time_zone", data?.zoneName)
        MySharedPrefrences.setKey(mContext!!, "is_admin", data?.roleIds?.any { it == 8 })
        MySharedPrefrences.setKey(mContext!!, "active_country_id", data?.activeCountryId ?: -1)
        MySharedPrefrences.setKey(mContext!!, "entity_id", data?.entityId ?: -1)
        MySharedPrefrences.setKey(mContext!!, "is_login", true)
        // Writing 251 means later calls to init no longer take the version > 251 refresh branch.
        MySharedPrefrences.setKey(mContext!!, "update_version", 251)
    }

    /**
     * Loads the dynamic form definitions for the stored org and turns each "section__slug" key
     * into a pending section. For example, "A__WORK_EXPERIENCE" gives sectionName "A" and slugName
     * "WORK_EXPERIENCE". If no section keeps a field, the dialog hides its progress bar and
     * dismisses itself. Otherwise it goes on to the employee's saved values.
     */
    private fun getFormData() {
        val request = DynamicProfileRequest(1, true, MySharedPrefrences.getIntegerKey(binding.root.context, "org_id"))
        val observable = MyRetrofit.getRetrofit(mContext)
            ?.getProfile(12, MySharedPrefrences.getIntegerKey(binding.root.context, "org_id"), request)
        showProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                formFields = it.data
                formFields?.keys?.forEach {
                    val split = it.split("__")
                    val sectionName = split[0]
                    val slugName = split[1]
                    // This local feilds hides the mode 2 field of the same name inside this block.
                    val feilds = if (listOf("QUALIFICATION_DETAILS", "WORK_EXPERIENCE", "EMERGENCY_DETAILS").contains(slugName)) {
                        // A repeating section is kept in full, with every field, as long as one of
                        // its fields is a file field. Without one it gets an empty list and is
                        // dropped.
                        val hasFile = formFields?.get(it)?.values?.find {
                            it.feildtype == "file"
                        }
                        if (hasFile != null) {
                            formFields?.get(it)?.values?.toMutableList()
                        } else {
                            ArrayList()
                        }
                    } else {
                        // Any other section is kept only when slugs names it. Only the file fields
                        // whose fieldslug appears among that section's keys stay, and they are
                        // made mandatory. Because onEach changes the FormFieldItem objects
                        // themselves, the flag is also set in formFields.
                        if (slugs?.keys?.contains(slugName) == true) {
                            formFields?.get(it)?.values?.filter {
                                if (it.feildtype == "file" && slugs?.get(slugName)?.keys?.contains(it.fieldslug) == true) {
                                    true
                                } else {
                                    false
                                }
                            }?.onEach {
                                it.ismandatory = 1
                            }?.toMutableList()
                        } else {
                            ArrayList()
                        }
                    }
                    if (!feilds.isNullOrEmpty()) {
                        pendingData.add(ProfileSectionResponse(sectionName, slugName, it, feilds))
                    }
                }
                if (pendingData.isEmpty()) {
                    hideProgress()
                    dismiss()
                } else {
                    getUserProfile(MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"))
                }
            }, {
                handleErrorDialog(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Merges saved values into the pending sections, builds profileData and then the adapter. A
     * repeating section reads the matching array (EDUCATION, EXPEREINCE or EMERGENCY) from the
     * response's data object. Other sections are shown unchanged.
     */
    fun getUserProfile(employeeID: Int) {
        val observable = MyRetrofit.getRetrofit(context)?.getUserValuesAsJSON(employeeID)
        showProgress()
        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                pendingData.forEach { item ->
                    val arrayKey = when (item.slugName) {
                        "QUALIFICATION_DETAILS" -> "EDUCATION"
                        "WORK_EXPERIENCE" -> "EXPEREINCE"
                        "EMERGENCY_DETAILS" -> "EMERGENCY"
                        else -> null
                    }
                    if (arrayKey != null) {
                        val list = ArrayList<FormFieldItem>()
                        // Each saved entry yields a fresh copy of every field, filled from that
                        // entry's ALL_DETAILS, which is a JSON string parsed here. For example, 2
                        // education entries with 3 fields give 6 items indexed 0,0,0,1,1,1.
                        // Non-file copies are disabled, so only the uploads can be edited. A
                        // section with no entries is left out.
                        it?.get("data")?.asJsonObject?.get(arrayKey)?.asJsonArray?.forEachIndexed { i, element ->
                            // Each entry gets its own copy of the section's fields
                            val copyForm = item.formFeilds?.map {
                                it.copy()
                            }?.toMutableList()
                            val data = JsonParser.parseString(element.asJsonObject.get("ALL_DETAILS").asString).asJsonObject
                            copyForm?.forEach {
                                if (data.get(it.fieldslug) != null && !data.get(it.fieldslug).isJsonNull) {
                                    setValue(it, data.get(it.fieldslug).asString)
                                }
                                it.index = i
                                if (it.feildtype != "file") {
                                    it.enabled = false
                                }
                            }
                            if (copyForm != null) {
                                list.addAll(copyForm)
                            }
                        }
                        if (list.isNotEmpty()) {
                            profileData.add(
                                ProfileSectionResponse(
                                    item.sectionName, item.slugName, item.slugName, list
                                )
                            )
                        }
                    } else {
                        profileData.add(item)
                    }
                }
                setAdapter()
                hideProgress()
            }, {
                handleErrorDialog(it)
            })?.addTo(compositeDisposable)
    }

    /**
     * Uploads a Base64 document to a folder chosen by mode. Mode 1 uses /employee/documents/ and
     * mode 2 uses /documents/<user_emp_id>/. An empty or null extension shows a toast and sends
     * nothing.
     */
    private fun uploadDocument(documents: String, ext: String?) {
        var filePath = "/employee/documents/"
        if (openType == 2) {
            filePath = "/documents/${MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )}/"
        }
        if (!ext.isNullOrEmpty()) {
            showDialogProgress()
            val observable = MyRetrofit.getRetrofit(binding.root.context)?.uploadFileWithPath(
                UploadS3FileRequest(
                    documents, filePath, ext
                )
            )
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Only the last segment of the returned path is stored as the server file
                    // name. For example, a filePath of "/documents/5/abc.pdf" stores "abc.pdf".
                    val path = it?.data?.filePath?.split("/")
                    if (path != null) {
                        if (openType == 2) {
                            if (filePosition != null) {
                                adapter2?.getItem(filePosition!!)?.serverFileName = path.last()
                                activity?.runOnUiThread {
                                    binding.rvContainer.post {
                                        adapter2?.notifyItemChanged(filePosition!!)
                                        filePosition = null
                                    }
                                }
                            }
                        } else {
                            if (fileParentPos != null && filePosition != null) {
                                adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                                    filePosition!!
                                )?.serverFileName = path.last()
                                activity?.runOnUiThread {
                                    binding.rvContainer.post {
                                        adapter?.notifyItemChanged(fileParentPos!!)
                                        filePosition = null
                                        fileParentPos = null
                                    }
                                }
                            }
                        }
                        hideDialogProgress()
                    }
                }, {
                    // On failure the row's names are cleared so it shows as empty again. Mode 2
                    // clears them to "" and mode 1 to null. The positions are reset after the
                    // redraw, then the error is shown.
                    if (openType == 2) {
                        if (filePosition != null) {
                            adapter2?.getItem(filePosition!!)?.localFileName = ""
                            adapter2?.getItem(filePosition!!)?.serverFileName = ""
                            activity?.runOnUiThread {
                                binding.rvContainer.post {
                                    adapter2?.notifyItemChanged(filePosition!!)
                                    filePosition = null
                                }
                            }
                        }
                    } else if (fileParentPos != null && filePosition != null) {
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.localFileName = null
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.serverFileName = null
                        activity?.runOnUiThread {
                            binding.rvContainer.post {
                                adapter?.notifyItemChanged(fileParentPos!!)
                                filePosition = null
                                fileParentPos = null
                            }
                        }
                    }
                    handleError(it, binding.root)
                }).addTo(compositeDisposable)
        } else {
            showToast("Invalid File", binding.root)
        }

    }

    /**
     * Streams the file in 10 KB chunks through Base64OutputStream with DEFAULT flags. Closing
     * output64 before reading output flushes the final bytes and padding. If the file cannot be
     * opened or read, an empty string is returned, because encodedFile is only assigned after the
     * loop.
     */
    private fun getStringFile(f: File): String {
        var inputStream: FileInputStream? = null
        var encodedFile = ""
        var lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240) //specify the size to allow

            var bytesRead: Int
            val output = ByteArrayOutputStream()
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
     * Stores a saved value in the slot that matches feildtype. The file branch leaves the item
     * unchanged, so saved file names are not copied into the copies. Unknown types fall back to
     * input.
     */
    fun setValue(feild: FormFieldItem, value: String?) {
        when (feild.feildtype) {
            "input" -> {
                feild.input = value
            }
            "textarea" -> {
                feild.textField = value
            }
            "file" -> {
            }
            "select" -> {
                feild.select = value
            }
            "calander" -> {
                feild.date = value
            }
            "checkbox" -> {
                feild.checkbox = value
            }
            "radio" -> {
                feild.radio = value
            }
            else -> {
                feild.input = value
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. On RESULT_OK it resolves a display name,
     * copies the document into the cache, marks the row with its local name and uploads it.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent = result.data!!
            val uri = data.data
            try {
                var name: String? = null
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = context?.contentResolver?.query(uri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor!!.close()
                    }
                }
                val cacheDir = context?.cacheDir
                file = File("${cacheDir}${File.separator}$name")
                // A name whose canonical path does not stay directly under the cache directory,
                // such as one containing "../", raises an IOException. The catch below turns it
                // into a row error.
                if (cacheDir != null && !file!!.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name")
                }
                // The row shows the new local name with its server name and error cleared. It is
                // redrawn only by the upload callback, or by the catch below if a later step
                // throws.
                if (openType == 2) {
                    if (filePosition != null) {
                        adapter2?.getItem(filePosition!!)?.localFileName = name
                        adapter2?.getItem(filePosition!!)?.serverFileName = ""
                        adapter2?.getItem(filePosition!!)?.fileError = ""
                    }
                } else {
                    if (fileParentPos != null && filePosition != null) {
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.localFileName = name
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.serverFileName = ""
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.fileError = ""
                    }
                }
                copyInputStreamToFile(context?.contentResolver?.openInputStream(uri!!)!!, file!!)
                val mime = CommonUtils.getMimeType(binding.root.context, Uri.fromFile(file))
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                CommonUtils.Log("MIME:  ", mime)
                val stringFile = getStringFile(file!!)
                CommonUtils.Log("FILE:  ", stringFile)
                uploadDocument(stringFile, extension)
            } catch (e: Exception) {
                file = null
                if (openType == 2) {
                    if (filePosition != null) {
                        adapter2?.getItem(filePosition!!)?.localFileName = ""
                        adapter2?.getItem(filePosition!!)?.serverFileName = ""
                        adapter2?.getItem(filePosition!!)?.fileError = getString(R.string.file_open_error)
                        activity?.runOnUiThread {
                            binding.rvContainer.post {
                                adapter2?.notifyItemChanged(filePosition!!)
                                filePosition = null
                            }
                        }
                    }
                } else {
                    if (fileParentPos != null && filePosition != null) {
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.localFileName = ""
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.serverFileName = ""
                        adapter?.getItem(fileParentPos!!)?.formFeilds?.get(
                            filePosition!!
                        )?.fileError = getString(R.string.file_open_error)
                        activity?.runOnUiThread {
                            binding.rvContainer.post {
                                adapter?.notifyItemChanged(fileParentPos!!)
                                filePosition = null
                                fileParentPos = null
                            }
                        }
                    }
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * The picker asks for any openable document, but EXTRA_MIME_TYPES narrows it to images and
     * PDFs. Devices without a handler for the chooser get a toast instead of a crash.
     */
    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(mContext)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/*", "application/pdf"
            )
        )
        try {
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent, getString(R.string.please_select_a_file)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error), binding.root)
        }
    }

    /**
     * Request code 2 is the one every file permission request here uses, so granting it reopens
     * the picker for the row already stored in the positions.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 2) {
            showFileChooser()
        }
    }

    /**
     * A denial for code 2 offers Cancel, which only closes the alert, or Settings, which closes it
     * and opens the settings screen through CommonUtils.openSettings.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(
                mContext,
                null,
                getString(R.string.file_permisson_denied),
                { dialog, _ ->
                    //Cancel action
                    dialog.dismiss()
                },
                { dialog, _ ->
                    //Settings action
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    /**
     * Writes the picked document's stream into the cache file. Both streams are closed in finally,
     * each in its own try, so a failed close of the output still lets the input close.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // The copy ends at the first read that returns 0 or -1. Failures are logged and
            // rethrown, so the caller does not continue with a partly written file.
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The inline progress bar covers loading the forms and saved values. Uploads and posts use the
     * dialog progress from the base class.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        const val TAG = "FullScreenRecyclerViewDialogFragment"
        const val SLUGS = "slugs"

        /**
         * Mode 1 entry point. If the forms master is not loaded yet, the new fragment is handed to
         * a FullScreenDialogResponseListener and the load is started, rather than showing the
         * dialog at once.
         */
        fun show(
            activity: AppCompatActivity,
            data: HashMap<String, HashMap<String, Any>>,
            dismissListener: DialogInterface.OnDismissListener
        ) {
            val fragment = FullScreenRecyclerViewDialogFragment()
            fragment.mContext = activity
            fragment.slugs = data
            fragment.dismissListener = dismissListener
            if (SharedMemory.allFormsData == null) {
                // Show the dialog once the forms master has been loaded
                RequestNewFragment.responselistener = FullScreenDialogResponseListener(activity, fragment)
                RequestNewFragment.getAllFormsMaster(activity)
            } else {
                fragment.show(activity.supportFragmentManager, TAG)
            }
        }

        /**
         * Mode 2 entry point. The list is copied into feilds, but the DocumentUploadItems objects
         * are shared, so the upload results are written into the caller's items too.
         */
        fun show(
            activity: AppCompatActivity,
            data: MutableList<DocumentUploadItems>,
            skipable: Boolean,
            dismissListener: DialogInterface.OnDismissListener
        ) {
            val fragment = FullScreenRecyclerViewDialogFragment()
            fragment.mContext = activity
            fragment.openType = 2
            fragment.cancelable = skipable
            fragment.feilds.clear()
            fragment.feilds.addAll(data)
            fragment.dismissListener = dismissListener
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

}
