/*
 * Shows a paged FAQ list, filtered by department and by a toolbar search, and lets the user raise
 * a helpdesk ticket from a bottom sheet with an optional image or PDF attachment. Control goes one
 * way: UI events call getFaq or other view-model requests, and the LiveData observers registered
 * in setListener push the results back into the adapters and the shared lists. Two page counters
 * exist side by side. The normal list uses currentPage with the fragment's isLastPage, and search
 * uses the adapter's pageCount and isLastPage while faqAdapter.isSearch is true. The ticket sheet
 * fills raiseTicketRequest in order: category, then sub-category, then the owners the view model
 * returns. A picked file is copied into the cache directory before it can be uploaded.
 */
package com.ixvator.hrms.fragments.helpdesk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FileUtils
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.AssignedToMeRequest
import com.ixvator.base.pojo.more.CategoryListItem
import com.ixvator.base.pojo.more.DepartmentListItem
import com.ixvator.base.pojo.more.FaqDataDocsItem
import com.ixvator.base.pojo.more.HelpdeskRaiseTicketIDs
import com.ixvator.base.pojo.more.SubCategoryListItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.helpDesk.CategoryArrayAdapter
import com.ixvator.hrms.adapters.helpDesk.DepartmentArrayAdapter
import com.ixvator.hrms.adapters.helpDesk.FaqAdapter
import com.ixvator.hrms.adapters.helpDesk.SubCategoryArrayAdapter
import com.ixvator.hrms.databinding.FragmentFAQBinding
import com.ixvator.hrms.databinding.RaiseTicketBottomsheetBinding
import com.ixvator.hrms.viewmodels.HelpdeskViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FaqFragment : BaseFragment() {

    companion object {
        val ARG_SECTION_NUMBER = "page"

        /**
         * Puts the section number into the arguments under ARG_SECTION_NUMBER, and onCreate reads
         * it back into index.
         */
        fun newInstance(sectionNumber: Int): FaqFragment {
            val faqFragment = FaqFragment()
            val b = Bundle()
            b.putInt(ARG_SECTION_NUMBER, sectionNumber)
            faqFragment.arguments = b
            return faqFragment
        }
    }

    lateinit var binding: FragmentFAQBinding
    /**
     * Stays 1 unless the fragment was created with arguments, in which case onCreate overwrites
     * it.
     */
    private var index: Int? = 1
    lateinit var faqAdapter: FaqAdapter
    /**
     * The backing list handed to FaqAdapter when it is built in setAdapter.
     */
    private val dataSet: MutableList<FaqDataDocsItem> = ArrayList()
    /**
     * Lazy because getString needs the fragment to be attached, and a plain initializer would run
     * at construction. The first entry is the all-departments choice, and the departmentData
     * observer appends server departments after it.
     */
    private val departmentData: MutableList<DepartmentListItem> by lazy {
        mutableListOf(DepartmentListItem(
            null,
            1,
            getString(R.string.all_department)
        ))
    }
    /**
     * Only onRequestPermissionsResult compares against this code; showFileChooser requests its
     * permission with 2, which goes to onPermissionGranted and onPermissionRejected instead.
     */
    private val REQUEST_CODE = 1000
    private var departmentArrayAdapter: DepartmentArrayAdapter? = null
    private var categoryArrayAdapter: CategoryArrayAdapter? = null
    private var raiseTicketBottomSheet: BottomSheetDialog? = null
    private var raiseTicketBottomSheetBinding: RaiseTicketBottomsheetBinding? = null
    private val categoryData: MutableList<CategoryListItem> = ArrayList()
    /**
     * Current search text, or null when the search view is collapsed. reload and loadMoreItems
     * pass it to getFaq, so paging keeps the active filter.
     */
    var searchQuery: String? = null
    /**
     * The most recent launch from onQueryTextChange; it is cancelled before each new launch and
     * when search collapses.
     */
    private var queryTextChangedJob: Job? = null
    /**
     * CATEGORYID of the selected department entry, sent as the category filter of every FAQ
     * request.
     */
    var departmentStatus: Int? = null

    // keep track of current and total Page
    internal var currentPage: Int = 1
    /**
     * Reset to 2 by reload and read only by getTotalPageCount. The end of paging is decided by
     * isLastPage, not by this value.
     */
    private var totalPages: Int = 2

    /**
     * These two flags gate PaginationListener for the normal list. Search mode keeps its own
     * last-page flag on faqAdapter.
     */
    internal var isLoading = false
    internal var isLastPage = false
    /**
     * A single request object for the fragment's lifetime. Category and sub-category picks write
     * the ids, the owner observers write the owner ids, and postNewTicket reads them all.
     */
    val raiseTicketRequest = HelpdeskRaiseTicketIDs()
    private var subcategoryArrayAdapter: SubCategoryArrayAdapter? = null
    private val subCategoryData: MutableList<SubCategoryListItem> = ArrayList()
    /**
     * Cache copy of the chosen attachment; null means nothing is attached, and postNewTicket then
     * sends no file part.
     */
    private var file: File? = null
    /**
     * Set by the add-proof click before the first showFileChooser call, then reused when the
     * permission result reopens the chooser.
     */
    private lateinit var extraMimeTypes: Array<String>

    /**
     * Built on first access with the fragment's own ViewModelStore, so it lives as long as the
     * fragment rather than the activity.
     */
    private val viewModel: HelpdeskViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)
        ).get(HelpdeskViewModel::class.java)
    }

    /**
     * Registered in a field initializer so the registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment is created. Cancelled
     * picks (not RESULT_OK) change nothing.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultIntent = result.data
            // Any exception from here on, including a null intent or null data, falls into the
            // catch below, which resets the attachment UI and shows the open-error text.
            val uri = resultIntent!!.data
            try {
                var fileName: String? = null
                // Only content URIs are queried for a display name. For any other scheme fileName
                // stays null, and fileName.toString() below then names the cache file "null".
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        @Suppress("KotlinConstantConditions")
                        cursor = uri.let {
                            activity?.contentResolver?.query(
                                it!!,
                                null,
                                null,
                                null,
                                null
                            )
                        }
                        // moveToFirst guards an empty cursor, leaving fileName null rather than
                        // reading a missing row.
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor!!.close()
                    }
                }

                // The target keeps only the last path component of the display name, and the
                // canonical-path check rejects anything that still resolves outside the cache
                // directory. Example: a name of ".." gives cacheDir/.., whose canonical path is
                // the cache's parent, so the prefix test fails, an IOException is thrown and the
                // catch shows the open error.
                val cacheBase = File(activity?.cacheDir.toString())
                val target = File(cacheBase, File(fileName.toString()).name)
                if (!target.canonicalPath.startsWith(cacheBase.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                // Assigned before copying so that the catch block, which clears file, also covers
                // a failed copy.
                file = target
                raiseTicketBottomSheetBinding?.tvFilename?.text = fileName
                // The add button is hidden as soon as a name is known; both failure paths below
                // make it visible again.
                raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.GONE
                val inputStream = activity?.contentResolver?.openInputStream(uri!!)
                FileUtils.copyInputStreamToFile(inputStream!!, file!!)
                // Reads the whole copy a second time to log it as Base64 through getStringFile.
                CommonUtils.Log("FILE:  ", getStringFile(file!!))
                if (file != null) {
                    // The limit is 2 × 1024 × 1024 = 2,097,152 bytes, measured on the copied file,
                    // so it is the real byte count rather than a provider-reported size. An
                    // oversized file is dropped and the UI goes back to its add-proof state.
                    if ((file?.length()!!) > 2L * 1024 * 1024) {
                        raiseTicketBottomSheetBinding?.tvFileErrorMessage?.text =
                            getString(R.string.file_too_large)
                        raiseTicketBottomSheetBinding?.tvFileErrorMessage?.visibility = View.VISIBLE
                        raiseTicketBottomSheetBinding?.tvFilename?.text = null
                        raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.VISIBLE
                        file = null
                        return@registerForActivityResult
                    } else {
                        raiseTicketBottomSheetBinding?.rlFileView?.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Reached by a failed name lookup, a rejected path, a null stream or a failed
                // copy; each of them leaves no attachment selected.
                file = null
                raiseTicketBottomSheetBinding?.tvFileErrorMessage?.text =
                    getString(R.string.file_open_error)
                raiseTicketBottomSheetBinding?.tvFileErrorMessage?.visibility = View.VISIBLE
                raiseTicketBottomSheetBinding?.tvFilename?.text = null
                raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so the menu callbacks below run for this fragment.
        setHasOptionsMenu(true)
        // Reuses the existing binding, so a recreated view keeps the list, adapters and scroll
        // listener that were set up the first time.
        if (this::binding.isInitialized) return binding.root
        binding = FragmentFAQBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        setAdapter()
    }

    override fun setListener() {
        // Observers are tied to the fragment's lifecycle, and they use faqAdapter, which
        // setAdapter creates in init, so init must run before any data arrives.
        viewModel.error.observe(this) {
            it?.let {
                isLoading = false
                if (faqAdapter.isSearch) {
                    // On failure the page counter of the active mode is stepped back, undoing the
                    // increment in getFaq so that the next load asks for the same page again.
                    // Example: currentPage is 1, getFaq sends page 1 and moves to 2, the error
                    // brings it back to 1.
                    if (faqAdapter.pageCount != PaginationListener.PAGE_START) {
                        faqAdapter.removeLoading()
                    }
                    faqAdapter.pageCount -= 1
                } else {
                    if (currentPage != PaginationListener.PAGE_START) {
                        faqAdapter.removeLoading()
                    }
                    currentPage--
                }
                handleError(it)
                // Passing the error makes an empty list show the server-error text instead of the
                // no-data text.
                checkDataCount(it)
            }
        }

        viewModel.isLoading().observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Results are appended after the entries already in the list, which is never cleared here.
        viewModel.departmentData.observe(this) {
            it.departmentList?.let { it1 ->
                departmentData.addAll(it1)
                departmentArrayAdapter?.notifyDataSetChanged()
            }
        }

        // Closes the sheet and shows the server's result text, or the default success text when
        // result is null.
        viewModel.postNewTicketData.observe(this) {
            hideProgress()
            raiseTicketBottomSheet?.dismiss()
            CommonUtils.showAlertWithoutFinish(binding.root.context, getString(R.string.request_status), it.result ?: getString(R.string.created_successfully))
        }

        // Clears the loading flag first so that the scroll listener may ask for the next page once
        // the rows are added.
        viewModel.faqData.observe(this) {
            this.isLoading = false
            if (faqAdapter.isSearch) {
                if (faqAdapter.pageCount != PaginationListener.PAGE_START) {
                    faqAdapter.removeLoading()
                }
                // Search mode: pageCount already points past the page just returned, so pageCount
                // − 1 is that page. A null page count makes isLessThanOrEqual not return true, so
                // isLastPage stays false.
                faqAdapter.isLastPage =
                    CommonUtils.isLessThanOrEqual(it.getResult()?.getPages(), faqAdapter.pageCount - 1) == true
            } else {
                if (currentPage != PaginationListener.PAGE_START) {
                    faqAdapter.removeLoading()
                }
                // Zero pages ends paging at once. Otherwise, with 3 pages: page 1 returns with
                // currentPage at 2, 3 ≤ 1 is false; page 3 returns with currentPage at 4, 3 ≤ 3 is
                // true and paging stops.
                this.isLastPage =
                    if (it.getResult()?.getPages() == 0) true else CommonUtils.isLessThanOrEqual(
                        it.getResult()?.getPages(),
                        currentPage - 1
                    ) == true
            }
            CommonUtils.Log(TAG, it.toString())
            // The second argument true marks rows as search results in the adapter. A response
            // without docs adds nothing, but the placeholder is still updated below.
            it?.getResult()?.getDocs()?.let { it1 ->
                if (faqAdapter.isSearch) {
                    faqAdapter.addData(it1 as MutableList<FaqDataDocsItem>, true)
                    checkPlaceHolder()
                } else {
                    faqAdapter.addData(it1 as MutableList<FaqDataDocsItem>)
                    checkPlaceHolder()
                }
            }
            // Null means success, so an empty list shows the no-data text.
            checkDataCount(null)
        }

        // Fills the sub-category owner field and id after a sub-category pick; a null name or id
        // leaves the earlier value in place.
        viewModel.subCategoryOwnerData.observe(this) {
            it?.EMPLOYEENAME?.let { it1 ->
                raiseTicketBottomSheetBinding?.etSubCategoryOwner?.editText?.setText(
                    it1
                )
            }
            it?.EMPLOYEEID?.let { it1 -> raiseTicketRequest.subcat_owner_id = it1 }
        }
        // Replaces the contents of the list that categoryArrayAdapter already holds, so the
        // dropdown refreshes without a new adapter.
        viewModel.categoryData.observe(this) {
            categoryData.clear()
            categoryData.addAll(it)
            categoryArrayAdapter?.notifyDataSetChanged()
        }
        // One response fills both the sub-category list and the category's ticket owner; each part
        // is applied only when present.
        viewModel.subCategoryData.observe(this) {
            it?.subCategoryList?.let { it1 ->
                subCategoryData.clear()
                subCategoryData.addAll(it1)
                subcategoryArrayAdapter?.notifyDataSetChanged()
            }
            it?.ticket?.ticketOwner?.EMPLOYEENAME?.let { it1 ->
                raiseTicketBottomSheetBinding?.etTicketOwner?.editText?.setText(
                    it1
                )
            }
            it?.ticket?.ticketOwner?.EMPLOYEEID?.let { it1 ->
                raiseTicketRequest.cat_owner_id = it1
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu before inflating this fragment's own, so the
        // search item is not added twice.
        menu.clear()
        inflater.inflate(R.menu.menu_documents_detail, menu)
        val searchItem = menu.findItem(R.id.nav_search)
        val searchView = searchItem.actionView as SearchView
        // Swaps the collapsed search icon and the close icon for the app's drawables and hides the
        // inline magnifier.
        val searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_button) as ImageView
        val closeButton = searchView.findViewById(R.id.search_close_btn) as ImageView
        val searchMagIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon) as ImageView

        closeButton.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.close_button
            )
        )
        searchMagIcon.visibility = View.GONE
        searchPlate.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_search_rounded
            )
        )

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView; results are fetched on every
            // text change instead.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                searchQuery = query
                // Text changes only fetch while search is expanded. The adapter is cleared, then
                // any launch that has not yet run is cancelled so that only the latest text is
                // requested.
                if (faqAdapter.isSearch) {
                    faqAdapter.clear(true)
                    queryTextChangedJob?.cancel()
                    queryTextChangedJob =
                        lifecycleScope.launch(Dispatchers.Main) {
                            getFaq(query, departmentStatus)
                        }
                }
                return false
            }
        })

        // Collapsing the action view triggers onMenuItemActionCollapse below, which restores the
        // normal list.
        closeButton.setOnClickListener {
            CommonUtils.Log(TAG, "Close")
            searchItem.collapseActionView()
        }

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Switching the adapter into search mode makes getFaq and the observers use
                // pageCount instead of currentPage.
                faqAdapter.isSearch = true
                return true
            }

            // Clears the query and any pending search, and reopens paging for the normal list
            // before the adapter restores it.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchQuery = null
                queryTextChangedJob?.cancel()
                isLoading = false
                faqAdapter.revert()
                return true
            }
        })

        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            // Hold off paging while the search field has focus
            this.isLoading = hasFocus || isLoading
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Wires the FAQ list, the department spinner and the pagination listener, then requests the
     * departments. FAQ pages are only fetched from reload and loadMoreItems.
     */
    private fun setAdapter() {
        val mManager = LinearLayoutManager(context)
        mManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvFAQ.layoutManager = mManager
        // Any item click opens the ticket sheet; the position and extra are not used.
        faqAdapter = FaqAdapter(binding.root.context, dataSet, object : OnItemClick {
            override fun onClick(view: View?, position: Int, extra: Any?) {
                openNewTicketBottomsheet()
            }
        })
        binding.rvFAQ.adapter = faqAdapter
        // Existing decorations are removed first, so a repeated call does not stack dividers.
        CommonUtils.removeItemDecorations(binding.rvFAQ)
        val divider =
            DividerItemDecorator(ContextCompat.getDrawable(binding.root.context, R.drawable.recycler_divider))
        binding.rvFAQ.addItemDecoration(divider)

        departmentArrayAdapter = DepartmentArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            departmentData
        )

        binding.spDepartment.adapter = departmentArrayAdapter

        binding.spDepartment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                view: AdapterView<*>?,
                parent: View?, position: Int, id: Long
            ) {
                // Every selection, including the all-departments entry, resets paging and fetches
                // page one for that department.
                departmentStatus = departmentData[position].CATEGORYID
                reload()
            }
        }

        binding.rvFAQ.addOnScrollListener(object : PaginationListener(mManager) {

            // The flag is raised before the request so that further scroll events do not start a
            // second load.
            override fun loadMoreItems() {
                isLoading = true
                getFaq(searchQuery, departmentStatus)
            }

            // Only returns totalPages; the listener's paging decisions come from isLastPage and
            // isLoading.
            fun getTotalPageCount(): Int {
                return totalPages
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

        })
        getDepartmentList()
    }

    /**
     * Resets the normal list to its starting state. The order matters: the counters are reset
     * before getFaq, which reads currentPage and isLastPage to build the first request.
     */
    private fun reload() {
        faqAdapter.clear(false)
        currentPage = 1
        totalPages = 2
        isLastPage = false
        getFaq(searchQuery, departmentStatus)
    }

    @SuppressLint("InflateParams")
    private fun openNewTicketBottomsheet() {

        // A second open while the sheet is showing is ignored, so two dialogs cannot exist.
        if (raiseTicketBottomSheet?.isShowing == true) return
        raiseTicketBottomSheet = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        // A fresh binding is made on each open and the earlier attachment is dropped, but
        // raiseTicketRequest is a fragment field. Its values carry over unless a selection resets
        // them.
        file = null
        // Inflated against the root view for layout parameters but not attached; setContentView
        // attaches it.
        raiseTicketBottomSheetBinding =
            RaiseTicketBottomsheetBinding.inflate(layoutInflater, view?.rootView as ViewGroup?, false)

        raiseTicketBottomSheet?.setContentView(raiseTicketBottomSheetBinding!!.root)
        // Once shown, the sheet is stretched to full height, expanded and made non-draggable so a
        // swipe cannot close it.
        raiseTicketBottomSheet?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                CommonUtils.setupFullHeight(bottomSheetInternal)
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheetInternal).isDraggable = false
            }
        }

        raiseTicketBottomSheet?.show()

        raiseTicketBottomSheetBinding?.toolbar?.setNavigationOnClickListener {
            raiseTicketBottomSheet?.dismiss()
        }
        // The category adapter reloads the category list on every open; sub-categories load only
        // after a category is picked.
        setTicketCategoryAdapter()
        setTicketPriority()
        // Setting extraMimeTypes before the call lets the permission callbacks reopen the chooser
        // with the same value.
        raiseTicketBottomSheetBinding?.btnAddProof?.setOnClickListener {
            extraMimeTypes = arrayOf("*/*")
            showFileChooser(extraMimeTypes)
        }
        // Removing the attachment only forgets the file reference; the cached copy is left in
        // place.
        raiseTicketBottomSheetBinding?.ivClose?.setOnClickListener {
            raiseTicketBottomSheetBinding?.tvFilename?.text = null
            raiseTicketBottomSheetBinding?.rlFileView?.visibility = View.GONE
            raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.VISIBLE
            file = null
        }

        // postNewTicket reads the field texts from the current binding, so it runs before the
        // sheet is dismissed.
        raiseTicketBottomSheetBinding!!.btnSubmit.setOnClickListener {
            if (checkValidationPopUp()) {
                postNewTicket(raiseTicketRequest)
                raiseTicketBottomSheet?.dismiss()
            }
        }
    }

    private fun postNewTicket(raiseTicketRequest: HelpdeskRaiseTicketIDs) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("cat_id", raiseTicketRequest.cat_id.toString())
            .addFormDataPart("sub_cat_id", raiseTicketRequest.sub_cat_id.toString())
            .addFormDataPart("subject", raiseTicketBottomSheetBinding?.etSubject?.editText?.text.toString())
            .addFormDataPart("priority", raiseTicketBottomSheetBinding?.tiPriority?.editText?.text.toString())
            .addFormDataPart("description", raiseTicketBottomSheetBinding?.etDescription?.editText?.text.toString())
            .addFormDataPart("cat_owner_id", raiseTicketRequest.cat_owner_id.toString())
            .addFormDataPart("subcat_owner_id", raiseTicketRequest.subcat_owner_id.toString())
        file?.let {
            builder.addFormDataPart("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        val requestBody = builder.build()
        showProgress()
        viewModel.postNewTicket(requestBody)
    }

    private fun getDepartmentList() {
        viewModel.getDepartmentList()
    }

    /**
     * Asks for the page held by the active counter, then advances that counter. When the last page
     * is already reached it returns without a request, removing the loading row and hiding
     * progress.
     */
    internal fun getFaq(query: String?, category: Int?) {
        val request = AssignedToMeRequest(
            if (faqAdapter.isSearch) faqAdapter.pageCount else currentPage,
            null,
            category,
            query
        )

        if (faqAdapter.isSearch) {
            if (faqAdapter.isLastPage) {
                hideProgress()
                faqAdapter.removeLoading()
                return
            } else {
                faqAdapter.addLoading()
            }
        } else {
            if (this@FaqFragment.isLastPage) {
                isLoading = false
                hideProgress()
                faqAdapter.removeLoading()
                return
            } else {
                faqAdapter.addLoading()
            }
        }
        // The counter moves before the response arrives; the error observer steps it back if the
        // call fails.
        isLoading = true
        if (faqAdapter.isSearch)
            faqAdapter.pageCount += 1
        else
            currentPage += 1
        viewModel.getFAQList(request)
    }

    /**
     * Shows the placeholder only when the adapter has no rows, counting any loading row the
     * adapter holds.
     */
    private fun checkPlaceHolder() {
        if (faqAdapter.itemCount > 0) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all empty fields show their
     * error together.
     */
    private fun checkValidationPopUp(): Boolean {
        var isValid = true
        if (raiseTicketBottomSheetBinding?.etSubject?.editText?.text.isNullOrEmpty()) {
            isValid = false
            raiseTicketBottomSheetBinding?.etSubject?.error = getString(R.string.subjectWarning)
        }
        if (raiseTicketBottomSheetBinding?.tiCategory?.editText?.text.isNullOrEmpty()) {
            isValid = false
            raiseTicketBottomSheetBinding?.tiCategory?.error = getString(R.string.categoryWarning)
        }
        if (raiseTicketBottomSheetBinding?.tiSubCategory?.editText?.text.isNullOrEmpty()) {
            isValid = false
            raiseTicketBottomSheetBinding?.tiSubCategory?.error = getString(R.string.subCategoryWarning)
        }

        if (raiseTicketBottomSheetBinding?.tiPriority?.editText?.text.isNullOrEmpty()) {
            isValid = false
            raiseTicketBottomSheetBinding?.tiPriority?.error = getString(R.string.priorityWarning)
        }

        if (raiseTicketBottomSheetBinding?.etDescription?.editText?.text.isNullOrEmpty()) {
            isValid = false
            raiseTicketBottomSheetBinding?.etDescription?.error = getString(R.string.descriptionWarning)
        }

        return isValid
    }


    /**
     * Fills the priority dropdown from a string array; the chosen text is sent as typed in the
     * field.
     */
    private fun setTicketPriority() {
        val priority = resources.getStringArray(R.array.priority)
        // Creating the ArrayAdapter instance having the priority list
        val adapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            priority
        )
        raiseTicketBottomSheetBinding?.spPriority?.setAdapter(adapter)
    }

    /**
     * The adapter wraps the shared categoryData list, which the categoryData observer later
     * refills.
     */
    private fun setTicketCategoryAdapter() {
        categoryArrayAdapter = CategoryArrayAdapter(
            raiseTicketBottomSheetBinding!!.root.context,
            android.R.layout.simple_list_item_1,
            0,
            categoryData
        )
        (raiseTicketBottomSheetBinding?.tiCategory?.editText as AutoCompleteTextView).setAdapter(
            categoryArrayAdapter
        )
        getCategoryList()
        (raiseTicketBottomSheetBinding!!.tiCategory.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val item = categoryData[position]
                // Picking a category clears the sub-category text and ids and the category owner
                // id before the new id is set, so values from the previous category are not sent.
                // The owner is filled later by the subCategoryData observer.
                raiseTicketBottomSheetBinding!!.tiCategory.editText?.setText(item.CATEGORYNAME)
                raiseTicketBottomSheetBinding!!.etTicketOwner.visibility = View.VISIBLE
                CommonUtils.hideKeyBoard(binding.root.context)
                raiseTicketRequest.sub_cat_id = null
                raiseTicketBottomSheetBinding!!.tiSubCategory.editText?.setText("")
                raiseTicketRequest.cat_owner_id = null
                raiseTicketRequest.cat_id = item.CATEGORYID
                item.CATEGORYID?.let {
                    setTicketSubCategory(it)
                }
            }
    }

    private fun getCategoryList() {
        viewModel.getCategoryList()
    }

    /**
     * Called on each category pick; a new adapter over the shared subCategoryData list replaces
     * the dropdown's old one.
     */
    private fun setTicketSubCategory(catId: Int) {
        subcategoryArrayAdapter = SubCategoryArrayAdapter(
            raiseTicketBottomSheetBinding!!.root.context,
            android.R.layout.simple_list_item_1,
            0,
            subCategoryData
        )
        (raiseTicketBottomSheetBinding?.tiSubCategory?.editText as AutoCompleteTextView).setAdapter(
            subcategoryArrayAdapter
        )
        getSubCategoryList(catId)
        (raiseTicketBottomSheetBinding?.tiSubCategory?.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val item = subCategoryData[position]
                raiseTicketBottomSheetBinding!!.tiSubCategory.editText?.setText(item.SUBCATEGORYNAME)
                raiseTicketBottomSheetBinding!!.etSubCategoryOwner.visibility = View.VISIBLE
                // The previous owner id is cleared before the new owner is requested, so a failed
                // lookup leaves it null rather than stale.
                raiseTicketRequest.subcat_owner_id = null
                item.ID?.let {
                    getSubCategoryOwner(it)
                }

                raiseTicketRequest.sub_cat_id = item.ID
            }
    }

    private fun getSubCategoryList(categoryId: Int) {
        viewModel.getSubCategoryList(categoryId)
    }

    private fun getSubCategoryOwner(iD: Int) {
        viewModel.getGetSubCategoryOwner(iD)
    }

    /**
     * Sets both the placeholder text and its visibility: hidden when rows exist, otherwise no-data
     * on success or server error on failure.
     */
    private fun checkDataCount(t: Throwable?) {
        if (faqAdapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
            return
        }
        if (t == null) {
            binding.llPlaceholder.text = getString(R.string.data_not_found)
        } else
            binding.llPlaceholder.text = getString(R.string.server_error)
        binding.llPlaceholder.visibility = View.VISIBLE
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Code 2 is the one showFileChooser requests with, so a grant goes straight back into the
        // chooser.
        if (requestCode == 2) {
            showFileChooser(extraMimeTypes)
            return
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        // A denial offers to open the app settings so the permission can be granted there.
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(
                binding.root.context, null,
                getString(R.string.file_permisson_denied),
                { dialog, which ->
                    dialog.dismiss()
                },
                { dialog, which ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied entry is enough to show the alert and stop; the chooser opens only when
        // every result is granted.
        if (requestCode == REQUEST_CODE) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    CommonUtils.showAlertWithFinish(
                        binding.root.context,
                        null,
                        getString(R.string.file_permisson_denied)
                    )
                    return
                }
            }
            showFileChooser(extraMimeTypes)
        }
    }

    /**
     * Without file permission it requests it and returns, and the permission callbacks call back
     * in here. The mimeType argument does not affect the intent built below.
     */
    private fun showFileChooser(mimeType: Array<String>) {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*","application/pdf")
        )
        // With no app able to handle the chooser, a toast is shown instead of a crash.
        try {
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.please_select_a_file)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }

    /**
     * Base64-encodes the whole file through a 10240-byte read buffer. On a missing file or a read
     * error it returns the initial empty value, because encodedFile is assigned only after a full
     * read.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)//specify the size to allow
            var bytesRead: Int
            val output64 = ByteArrayOutputStream()
            val output = Base64OutputStream(output64, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
            // Closing the Base64 stream flushes the final partial group and its padding, so this
            // must happen before the bytes are turned into a string.
            output.close()
            encodedFile = output64.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return encodedFile
    }
}
