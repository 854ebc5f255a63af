/*
 * Shows the user's timesheets as a paged list, filtered by status and by date range, and opens a
 * bottom-sheet form for adding logs that can attach a proof file. List data, form fields, master
 * values, loading and last-page flags all come from MyTimesheetViewModel as LiveData observed
 * against the view lifecycle. The view model is driven back from three places: scrolling calls
 * loadMore, the status dropdown calls setStatus, and the date picker calls getByDate. Attaching a
 * file has its own path. A form row's tap records filePosition, the code checks or requests
 * permission, and the system chooser opens. The result callback then copies the chosen document
 * into the cache directory and updates that row through dynamicFormAdapter.
 */
package com.ixvator.hrms.fragments.timesheets

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.gson.JsonArray
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.more.MyTimesheetAdapter
import com.ixvator.hrms.adapters.timesheet.DynamicFormTimesheetAdapter
import com.ixvator.hrms.databinding.DynamicBottomsheetWithCloseBinding
import com.ixvator.hrms.databinding.FragmentTimesheetsBinding
import com.ixvator.hrms.viewmodels.MyTimesheetViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * The fragment listens for the range picker's positive button itself. It also receives view clicks
 * through BaseFragment's onClick, which it overrides below.
 */
class MyTimesheetsFragment : BaseFragment(), MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    private var _binding: FragmentTimesheetsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Kept so that opening the picker again first dismisses the earlier instance.
     */
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    private var adapter: MyTimesheetAdapter? = null

    lateinit var pageViewModel: MyTimesheetViewModel

    /**
     * Kept so that showAddLogs can refuse to open a second sheet while one is showing.
     */
    private var addEditBottomsheet: BottomSheetDialog? = null

    private var btnAdd: Button? = null
    /**
     * Rebuilt every time the sheet opens. The file result callback and the delete handler reach
     * the current form row through this field together with filePosition.
     */
    private var dynamicFormAdapter: DynamicFormTimesheetAdapter? = null
    /**
     * Points at the cache copy of the last picked document. It is reset to null when a copy fails
     * or the proof is deleted.
     */
    private var file: File? = null
    /**
     * Refilled in place from the view model. The same list is sorted by order and handed to the
     * form adapter each time the sheet is built.
     */
    private val feilds: MutableList<FormFieldItem> = ArrayList()
    /**
     * Replaced on every emission, with null turned into an empty map. It is passed to the form
     * adapter only when a sheet is built.
     */
    private var masterValues = HashMap<String, JsonArray>()

    //Pagination
    var isLoading = false
    /**
     * These flags mirror the view model's LiveData so that the scroll listener can read them
     * synchronously.
     */
    var isLastPage = false

    /**
     * Index of the form row that asked for a file. It stays null until the first proof tap and
     * keeps its last value afterwards.
     */
    private var filePosition: Int? = null

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): MyTimesheetsFragment {
            // Stores the section number in the arguments under ARG_SECTION_NUMBER.
            return MyTimesheetsFragment().apply { arguments = Bundle().apply { putInt(ARG_SECTION_NUMBER, sectionNumber) } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and built through the factory from the
        // Retrofit instance and the application. setHasOptionsMenu is needed for
        // onCreateOptionsMenu to be called.
        pageViewModel = ViewModelProvider(this, ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)).get(
            MyTimesheetViewModel::class.java)
        setHasOptionsMenu(true)
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed. The Activity Result API requires this to happen before the fragment is started.
     */
    private var fileChooserLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val selectedFileUri = data!!.data
                    try {
                        var fileName: String? = null
                        // Only content URIs get a display name. File(it).name keeps the last path
                        // segment, so "a/b/proof.pdf" becomes "proof.pdf". For other schemes
                        // fileName stays null.
                        if (selectedFileUri.toString().startsWith("content://")) {
                            val cursor = context?.contentResolver?.query(selectedFileUri!!, null, null, null, null)
                            try {
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let { File(it).name }
                                }
                            } finally {
                                // The cursor is closed in finally even when reading the name
                                // throws.
                                cursor!!.close()
                            }
                        }

                        // Attempt to read the file
                        val cacheDir = context?.cacheDir
                        // Joins the cache directory and the name. For example, cache dir
                        // ".../cache" plus "proof.pdf" gives ".../cache/proof.pdf".
                        val filePath = cacheDir.toString() + File.separator + fileName
                        file = File(filePath)
                        // The resolved path must stay inside the cache directory. A name of ".."
                        // resolves to the cache's parent, which fails the prefix test and throws.
                        // That lands in the catch below, which marks the row with an error.
                        if (cacheDir != null && !file!!.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                            throw IOException("Invalid file name: $fileName")
                        }

                        // The row is updated before copying: it shows the local name and has its
                        // server name and error cleared. If the copy then fails, the catch
                        // overwrites these values with the error state.
                        filePosition?.let {
                            val item = dynamicFormAdapter?.getItem(it)
                            item?.localFileName = fileName
                            item?.serverFileName = ""
                            item?.fileError = ""
                            dynamicFormAdapter?.notifyItemChanged(it)

                        }

                        // copyInputStreamToFile rethrows, so a failure while copying also reaches
                        // the catch below.
                        val inputStream = context?.contentResolver?.openInputStream(selectedFileUri!!)
                        copyInputStreamToFile(inputStream!!, file!!)
                    } catch (e: Exception) {
                        // Any failure drops the file reference. When a row is recorded, that row
                        // also shows file_open_error with empty names.
                        file = null

                        filePosition?.let {
                            val item = dynamicFormAdapter?.getItem(it)
                            item?.localFileName = ""
                            item?.serverFileName = ""
                            item?.fileError = getString(R.string.file_open_error)
                            dynamicFormAdapter?.notifyItemChanged(it)
                        }
                        e.printStackTrace()
                    }
                }
            }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // The binding exists from here until onDestroyView clears it.
        _binding = FragmentTimesheetsBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    /**
     * Wires the list and observes the view model with viewLifecycleOwner, so these observers are
     * removed when the view is destroyed. The view and binding must already exist when this runs.
     */
    override fun init() {
        setAdapter()
        pageViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            this.isLoading = isLoading
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        pageViewModel.isLastPage.observe(viewLifecycleOwner) { isLastPage ->
            this.isLastPage = isLastPage
        }
        // Null errors are ignored. Anything else is passed to handleError with the root view.
        pageViewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                handleError(it, binding.root)
            }
        }

        pageViewModel.masterValues.observe(viewLifecycleOwner){
            masterValues = it ?: HashMap()
        }
        pageViewModel.feilds.observe(viewLifecycleOwner){
            // Clearing first means a null emission leaves the field list empty.
            feilds.clear()
            it?.let {
                feilds.addAll(it)
            }
        }

    }


    /**
     * Builds the timesheet list with an empty backing list and attaches scroll pagination and the
     * status dropdown. Tapping a row opens the sheet for that item.
     */
    fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        adapter = MyTimesheetAdapter(binding.root.context, ArrayList(), object : LongClickListener {
            override fun onClick(view: View?, pos: Int, data: Any?) {
                showAddLogs(pos)
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                activity?.startActionMode(object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                    override fun onDestroyActionMode(mode: ActionMode?) {
                    }
                })
                return false
            }
        })

        binding.rvData.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)))
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = linearLayoutManager
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 10 visible rows starting at position 40 in a list of 50 gives 10 + 40
                // >= 50, which triggers loadMore. The check firstVisibleItemPosition >= 0 excludes
                // NO_POSITION on an empty list. isLoading blocks repeat requests until the view
                // model reports that loading has ended.
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Request the next page once the end of the list is reached
                if (!isLoading && !isLastPage && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    pageViewModel.loadMore()
                }
            }
        })

        // The options are the all_status entries, followed by pending, approved and rejected.
        val list = context?.resources?.getStringArray(R.array.all_status)?.toMutableList<String?>()
        list?.add(context?.getString(R.string.pending))
        list?.add(context?.getString(R.string.approved))
        list?.add(context?.getString(R.string.rejected))
        // This local adapter shadows the list adapter field and only feeds the dropdown.
        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, list ?: ArrayList())
        binding.spRequestStatus.setText(R.string.all_request_text)
        binding.spRequestStatus.setAdapter(adapter)
        // Position 0 clears the filter with null. Any later position i is sent as i - 1, so
        // position 2 sends status 1.
        binding.spRequestStatus.setOnItemClickListener { _, _, i, _ ->

            if (i > 0) pageViewModel.setStatus(i - 1) else pageViewModel.setStatus(null)
        }
    }

    /**
     * The add button lives in the menu item's action view. Its click goes to this fragment's
     * onClick, which opens an empty sheet.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_timesheet, menu)
        val menuBtn = menu.findItem(R.id.nav_add)
        menuBtn?.isVisible = true
        btnAdd = menuBtn?.actionView?.findViewById(R.id.btn_add)
        btnAdd?.setOnClickListener(this@MyTimesheetsFragment)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun setListener() {
        // Each emission replaces the adapter contents, so the list always shows exactly the latest
        // emitted data.
        pageViewModel.data.observe(viewLifecycleOwner) { data ->
            adapter?.clear()
            adapter?.addItems(data)
        }

        binding.etDate.setOnClickListener(this)
        // The end icon has two jobs. After a range is chosen it shows the close icon, and tapping
        // it clears the field, restores the calendar icon and calls clearAndRefresh. With an empty
        // field it opens the picker instead.
        binding.tiDate.setEndIconOnClickListener {
            if (binding.etDate.text.toString().isNotEmpty()) {
                pageViewModel.clearAndRefresh()
                binding.tiDate.editText?.setText(null)
                binding.tiDate.setEndIconDrawable(R.drawable.ic_calender_2_24px)
            } else {
                openDatePicker(getSelection())
            }
        }
    }

    /**
     * Each call builds a fresh picker preselected with dates, or with no selection when dates is
     * null. The positive-button listener is this fragment.
     */
    private fun openDatePicker(dates: Pair<Long, Long>?) {
        // Dismiss existing picker if any
        dateRangePicker?.dismiss()

        // Build the new picker
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker().setTitleText(getString(R.string.select_date_required_astrik))
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).setSelection(dates).build()

        // Show the picker if not already visible
        if (dateRangePicker?.isVisible != true) {
            dateRangePicker?.show(parentFragmentManager, TAG)
        }

        // Set the listener
        dateRangePicker?.addOnPositiveButtonClickListener(this)
    }


    /**
     * Parses the field text that onPositiveButtonClick writes, in the form "A - B". Splitting on
     * "-" gives "A " and " B", with the surrounding spaces kept. An empty field returns null.
     */
    private fun getSelection(): Pair<Long, Long>? {
        val dates = binding.etDate.text?.trim()
        return if (dates?.isNotEmpty() == true) {
            val split = dates.split("-")
            Pair.create(CommonUtils.getDateTimeMillisFromString(split[0], "dd/MM/yyyy"), CommonUtils.getDateTimeMillisFromString(split[1], "dd/MM/yyyy"))
        } else {
            null
        }
    }

    /**
     * The range is shown as dd/MM/yyyy in the field and sent as yyyy-MM-dd to getByDate, with a
     * null formatting result sent as an empty string. The close icon is set so the next end-icon
     * tap clears the filter.
     */
    override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
        val fromDate = CommonUtils.getFormattedDateFromTimestamp(selection!!.first, "dd/MM/yyyy")
        val toDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd/MM/yyyy")
        binding.etDate.setText(String.format(Locale.getDefault(), "%s - %s", fromDate, toDate))
        val fromDateFormated = CommonUtils.getFormattedDateFromTimestamp(selection.first, "yyyy-MM-dd")
        val toDateFormated = CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd")

        binding.tiDate.endIconDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_close_24)
        pageViewModel.getByDate(fromDateFormated ?: "", toDateFormated ?: "")
    }


    /**
     * A null pos means a new entry from the add button. Otherwise the tapped list item is passed
     * to the form adapter as each. A new dialog, binding and form adapter are built on every call.
     */
    private fun showAddLogs(pos: Int?) {
        if (addEditBottomsheet?.isShowing == true) return
        val each = if (pos != null) adapter?.getItem(pos) else null
        addEditBottomsheet = BottomSheetDialog(binding.root.context, R.style.DialogWithSoftInput)
        val sheetBinding = DynamicBottomsheetWithCloseBinding.inflate(layoutInflater, null, false)
        val contentView = sheetBinding.root
        addEditBottomsheet?.setContentView(contentView)
        sheetBinding.btnDone.visibility = View.VISIBLE
        // Once shown, the sheet is expanded to full height and made neither hideable nor
        // draggable. It is therefore closed through the toolbar navigation, which cancels it.
        addEditBottomsheet?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet)
                    .peekHeight = context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).isHideable = false
            BottomSheetBehavior.from(bottomSheet).setDraggable(false)
            CommonUtils.setupFullHeight(bottomSheet)
        }
        sheetBinding.toolbar.setNavigationOnClickListener { addEditBottomsheet?.cancel() }
        sheetBinding.tvHeading.setText(R.string.add_logs)
        feilds.sortBy { it.order }
        dynamicFormAdapter = DynamicFormTimesheetAdapter(sheetBinding.root.context, feilds, object : OnItemClick{
            override fun onClick(view: View?, position: Int, item: Any?) {
                // Position -1 is how the form adapter reports an error, with the Throwable passed
                // as item.
                if (position == -1) {
                    handleError(item as Throwable)
                } else {
                    // The row index is saved before anything is launched so that the result
                    // callback can update that row. When checkFilePermission returns true, the
                    // multi-permission launcher runs. Otherwise showFileChooser runs, and it
                    // repeats the same check.
                    if (view?.id == R.id.btn_add_proof) {
                        filePosition = position
                        if (PermissionUtil.checkFilePermission(context)) {
                            filePermissionLauncher.launch(
                                PermissionUtil.getFilePermission()
                            )
                        } else {
                            showFileChooser()
                        }
                    } else if (view?.id == R.id.iv_delete) {
                        // Deleting clears the file reference and that row's local name, server
                        // name and error.
                        file = null
                        // Clears the row whose delete button was tapped.
                        position.let {
                            val item = dynamicFormAdapter?.getItem(it)
                            item?.localFileName = ""
                            item?.serverFileName = ""
                            item?.fileError = ""
                            dynamicFormAdapter?.notifyItemChanged(it)
                        }

                    }
                }
            }
        }, each).also {
            // The master values are copied in only at build time. Later emissions do not reach a
            // sheet that is already open.
            it.setMasterValues(masterValues)
        }
        sheetBinding.rvContainer.adapter = dynamicFormAdapter
        sheetBinding.rvContainer.setHasFixedSize(true)

        sheetBinding.btnDone.setOnClickListener {
            if (dynamicFormAdapter?.checkValidation() == true) {
                CommonUtils.Log(TAG, dynamicFormAdapter?.selectedValue?.toString())
            }
        }
        if (addEditBottomsheet?.isShowing == true) return
        addEditBottomsheet?.show()
    }

    /**
     * super.onClick runs first. The date field opens the picker with its current range, and the
     * add button, once the menu has created it, opens an empty sheet.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when {
            v.id == binding.etDate.id -> {
                openDatePicker(getSelection())
            }
            btnAdd != null && v.id == btnAdd?.id ->{
                showAddLogs(null)
            }
        }
    }

    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(
                PermissionUtil.getFilePermission(), 2
            )
        } else {
            val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)

            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);

            chooseFile.type = "*/*"
            val mimeTypes = arrayOf("image/*", "application/pdf")
            chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

            try {
                fileChooserLauncher.launch(Intent.createChooser(chooseFile, getString(R.string.please_select_a_file)))
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    /**
     * Permission counts as granted only if every entry in the map is true, so an empty map also
     * counts as granted. A denial offers a dialog with Cancel and a Settings button that opens the
     * app settings.
     */
    private val filePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionMap ->
        var isGranted = true
        permissionMap.keys.forEach {
            if (permissionMap[it] == false) isGranted = false
        }

        if (isGranted) {
            showFileChooser()
        } else {
            CommonUtils.showAlertWithAction(
                binding.root.context, null,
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

    /**
     * Code 2 comes from showFileChooser, which is retried once permission is granted.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {

            2 -> {
                showFileChooser()
            }
        }
    }

    /**
     * Code 2 shows the same denial dialog as the multi-permission launcher.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)

        when (requestCode) {
            2 -> {
                CommonUtils.showAlertWithAction(
                    binding.root.context, null,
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

    /**
     * Errors while copying are logged here and rethrown, so the caller's catch also sees
     * failures that happen during the copy.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        // Copies in 1 KB chunks until read returns -1 at end of stream, or 0. For example, 2500
        // bytes are written as 1024, 1024 and 452. Both streams are closed in finally, and a
        // failure on close is only printed.
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                outputStream?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * After this, binding throws until onCreateView inflates a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
