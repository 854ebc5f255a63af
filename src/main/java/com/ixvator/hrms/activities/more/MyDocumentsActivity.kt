/*
 * Lists document categories, and on a tap fetches that category's documents and shows them in an
 * expanding bottom sheet with its own search, download, open, edit and delete actions. Requests go
 * to DocumentsViewModel, and the observers set up in setupObserver route each result back to the
 * category list, the detail sheet or the add/edit sheet. A file or photo picked for upload passes
 * through permission checks and activity-result launchers, and sometimes a crop and compression
 * step. It then reaches checkFileData, which stores it as a base64 data URI on the add-sheet row
 * named by selectedPosition. Fields such as selectedDocCatID, docTitle, isNotEditable,
 * selectedPosition, deletedDocPosition and file carry state from a user action to the asynchronous
 * callback that finishes it, so each must be set before its request is sent.
 */
package com.ixvator.hrms.activities.more

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.system.ErrnoException
import android.transition.Fade
import android.transition.TransitionManager
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.pojo.documents.DocumentDetailRequest
import com.ixvator.base.pojo.documents.MyDocsDetailItem
import com.ixvator.base.pojo.documents.MyDocumetsItem
import com.ixvator.base.pojo.more.AddDocumentRequestItem
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.pojo.more.UploadFile
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CompressFile
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.IntentGridAdapter
import com.ixvator.hrms.adapters.more.AddDocumentAdapter
import com.ixvator.hrms.adapters.more.DocumentsAdapter
import com.ixvator.hrms.adapters.more.MyDocumentAdapter
import com.ixvator.hrms.databinding.ActivityMyDocumentsBinding
import com.ixvator.hrms.databinding.CommonBottomsheetWithBottomBackBinding
import com.ixvator.hrms.databinding.DocumentDetailBottomsheetBinding
import com.ixvator.hrms.databinding.MoreBottomSheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.viewmodels.DocumentsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Builds on BaseActivity for the init, setToolBar and setListeners hooks and the progress helpers.
 * It also gets handleError, requestPermission with its numbered callbacks, and the
 * compositeDisposable that holds download subscriptions.
 */
class MyDocumentsActivity : BaseActivity() {
    private lateinit var binding: ActivityMyDocumentsBinding
    /**
     * Adapter of the category list on the main screen; it is created in setupUI, and the
     * documentsData observer fills it.
     */
    var adapter: DocumentsAdapter? = null
    /**
     * Options sheet for one document. It is kept so showMenu can refuse to open a second one while
     * it is showing.
     */
    private var optionsBottomsheet: BottomSheetDialog? = null
    /**
     * Detail sheet for the current category. While it is showing, new detail results refresh its
     * adapter instead of building another sheet; onDestroy dismisses it.
     */
    private var documentListBottomSheet: BottomSheetDialog? = null
    /**
     * Add/edit sheet. The edit and submit observers close it once the server answers, and
     * onDestroy dismisses it too.
     */
    private var addDocumentBottomsheet: BottomSheetDialog? = null
    /**
     * Binding of the detail sheet; the sheet's listeners read it with !!, so they need it to stay
     * set once showDocumentsDetailPopup has built the sheet.
     */
    private var sheetViewBinding: DocumentDetailBottomsheetBinding? = null
    private var documentAdapter: MyDocumentAdapter? = null
    /**
     * Category whose documents were last requested. getDocumentByCat sets it, and the edit and
     * submit observers read it to fetch the same category again.
     */
    private var selectedDocCatID: Int? = null
    /**
     * Name of the last tapped category. It is used as the heading of both sheets and, with ".pdf"
     * appended, as the file name when a document has none.
     */
    private var docTitle: String? = null
    /**
     * Copied from restrictEditDocs of the tapped category. The value 1 removes Edit from showMenu
     * and makes the flag passed to MyDocumentAdapter true; the initial -1 leaves editing allowed.
     */
    private var isNotEditable: Int? = -1
    /**
     * Backing list handed to DocumentsAdapter when setupUI builds it.
     */
    private val documents: MutableList<MyDocumetsItem> = ArrayList()
    /**
     * Created on first access, which happens in fetchData during init. It is scoped to this
     * activity's viewModelStore, with a factory that gets the Retrofit client for this context.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application),
        ).get(DocumentsViewModel::class.java)
    }
    /**
     * Adapter of the add/edit sheet. checkFileData and the submit button read and change its rows
     * by position.
     */
    private var addDocumentadapter: AddDocumentAdapter? = null
    /**
     * Row of the add/edit sheet that asked for a file. checkFileData writes the picked file or an
     * error into that row; while it is null, a picked file is attached nowhere.
     */
    private var selectedPosition: Int? = null
    /**
     * Position recorded by deleteDocumentByPos so the delete observer knows which row to remove;
     * -1 until a delete is requested.
     */
    private var deletedDocPosition = -1
    /**
     * Filter job of the main search box, kept so the next keystroke can cancel it.
     */
    private var queryTextChangedJob: Job? = null
    /**
     * Working copy of the file being attached. Each picker step replaces it, checkFileData reads
     * it, and it is reset to null when a file is too large or the copy fails.
     */
    private var file: File? = null
    /**
     * Destination the camera was told to write to, read again when the capture result comes back.
     */
    private var capturedImageUri: Uri? = null

    /**
     * Checks the size of the current file and attaches it to the row at selectedPosition. For
     * example, a 6,000,000-byte file logs 5859 KB and 5 MB, but it is over the 5,242,880-byte
     * limit, so that row gets the file_too_large error and loses any earlier upload. An accepted
     * file becomes an UploadFile whose buffer is "data:<mime>;base64,<content>". The call does
     * nothing while file is null.
     */
    private fun checkFileData(fileName: String) {
        if (file != null) {
            // Both logged sizes use integer division, so they truncate. The check below therefore
            // compares the exact byte length.
            val fileSizeInKB = file!!.length() / 1024
            CommonUtils.Log("FILE_SIZE", "$fileSizeInKB KB")
            val fileSizeInMB = fileSizeInKB / 1024
            CommonUtils.Log("FILE_SIZE", "$fileSizeInMB MB")
            // Files above 5 MB are rejected
            if (file!!.length() > 5L * 1024 * 1024) {
                // Cleared so no later step picks up the rejected file.
                file = null
                selectedPosition?.let { pos ->
                    addDocumentadapter?.getItemAtPos(pos)?.error?.put("file", getString(R.string.file_too_large))
                    addDocumentadapter?.getItemAtPos(pos)?.UPLOADDOCUMENT = null
                    addDocumentadapter?.notifyItemChanged(pos)
                }
            } else {
                // The MIME type is taken from the local copy, so it describes what was copied into
                // the cache, including the compressed image where compression ran.
                val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                CommonUtils.Log("MIME:  ", mimeType)
                val encodedFile = "data:" + mimeType + ";base64," + getStringFile(file!!)
                CommonUtils.Log("FILE:  ", encodedFile)
                selectedPosition?.let { pos ->
                    addDocumentadapter?.getItemAtPos(pos)?.error?.put("file", null)
                    // originalname is what the submit check tests, so a file accepted here makes
                    // the row pass the file rule.
                    addDocumentadapter?.getItemAtPos(pos)?.UPLOADDOCUMENT =
                        UploadFile().apply {
                            originalname = fileName
                            buffer = encodedFile
                        }
                    // Clearing filePath drops the link to the document's stored server file, so an
                    // edited row now depends on the new upload and its view button no longer opens
                    // the old file.
                    addDocumentadapter?.getItemAtPos(pos)?.filePath = null
                    addDocumentadapter?.notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * The binding is inflated and set first because setToolBar and init both reach views through
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * The first request goes out before the adapter and observers exist. The observers are
     * attached right afterwards, and a LiveData value posted in between is still delivered once
     * the observer is active.
     */
    override fun init() {
        fetchData()
        setupUI()
        setupObserver()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Intentionally empty: every listener is attached where its view is built, in setupUI and in
     * the sheet builders.
     */
    override fun setListeners() {}

    private fun setupObserver() {
        // Drives the screen-wide progress indicator; the dialog progress used by submit, delete
        // and download is separate.
        viewModel.isLoading.observe(this, { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        })
        viewModel.error.observe(this, { error ->
            if (error != null) {
                handleError(error)
            }
        })

        // An empty docs list shows the placeholder and clears the adapter. Any other response
        // hides the placeholder and hands its docs to addItems.
        viewModel.documentsData.observe(this) {
            if (it.result?.docs?.isEmpty() == true) {
                binding.llPlaceholder.visibility = View.VISIBLE
                adapter?.clear()
            } else {
                binding.llPlaceholder.visibility = View.GONE
                adapter?.addItems(it.result!!.docs)
            }
        }

        // Each detail response either opens the sheet or refreshes it if it is already showing,
        // for the category kept in selectedDocCatID.
        viewModel.documentDetailData.observe(this) {
            val docs = it.result?.docs
            showDocumentsDetailPopup(docs, selectedDocCatID)
        }

        // After an edit, the category is fetched again so the open detail sheet takes the refresh
        // branch of showDocumentsDetailPopup, and then the add/edit sheet is closed.
        viewModel.editDocData.observe(this) {
            getDocumentByCat(selectedDocCatID)
            addDocumentBottomsheet?.dismiss()
        }

        // Same refresh as after an edit. It also ends the dialog progress that
        // submitDocumentUpload started.
        viewModel.submitDocUploadData.observe(this) {
            hideDialogProgress()
            getDocumentByCat(selectedDocCatID)
            addDocumentBottomsheet?.dismiss()
        }

        // Removes the row recorded before the delete request, so the detail list updates without
        // fetching again.
        viewModel.deleteDocByPosData.observe(this) {
            hideDialogProgress()
            documentAdapter?.removeAt(deletedDocPosition)
        }
    }

    /**
     * Builds the category list. Its callback toggles the placeholder whenever the adapter reports
     * a new count, for example after filtering, and opens a category on click.
     */
    private fun setupUI() {
        adapter =
            DocumentsAdapter(
                context!!,
                documents,
                object : OnItemClick, OnRecyclerItemActions {
                    override fun onChange(itemCount: Int) {
                        // A filter that matches nothing gives a count of 0 and shows the
                        // placeholder; any match hides it.
                        if (itemCount == 0) {
                            binding.llPlaceholder.visibility = View.VISIBLE
                        } else {
                            binding.llPlaceholder.visibility = View.GONE
                        }
                    }

                    override fun onLongClick(
                        view: View?,
                        position: Int,
                    ): Boolean {
                        return false
                    }

                    override fun onClick(
                        view: View?,
                        pos: Int,
                        extra: Any?,
                    ) {
                        // extra carries the tapped category.
                        val item = extra as MyDocumetsItem
                        // The edit restriction and the title are stored before the request,
                        // because the detail observer and the sheet builder read them when the
                        // response arrives.
                        isNotEditable = item.restrictEditDocs
                        docTitle = item.CATEGORYNAME
                        getDocumentByCat(item.CID!!)
                    }
                },
            )
        binding.rvPolicies.adapter = adapter
        binding.rvPolicies.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.recycler_divider,
                ),
            ),
        )
    }

    /**
     * The toolbar's home arrow acts like the back button; the call still falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun fetchData() {
        // Category list request with the "my_documents" type.
        val request = DocumentRequest("my_documents")
        viewModel.getDocuments(request)
    }

    /**
     * Shows progress and records catId before asking for the category's documents, so the edit and
     * submit observers later refresh the same category.
     */
    private fun getDocumentByCat(catId: Int?) {
        showProgress()
        val request = DocumentDetailRequest(catId)
        selectedDocCatID = catId
        viewModel.getDocumentByCategory(request)
    }

    /**
     * Opens or refreshes the document sheet. If the sheet is already showing, only the adapter's
     * items are replaced; this is the path used after an edit or submit. Otherwise a new dialog,
     * binding and adapter are built each time, with its layout listener, state callback, search,
     * add button and item actions. The sheet then opens fully expanded.
     */
    private fun showDocumentsDetailPopup(
        docs: List<MyDocsDetailItem>?,
        catId: Int?,
    ) {
        if (documentListBottomSheet?.isShowing == true) {
            documentAdapter?.let { docs?.let { it1 -> documentAdapter?.refreshItems(it1) } }
        } else {
            CommonUtils.hideKeyBoard(context)
            documentListBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
            // MyDocumentAdapter receives true exactly when isNotEditable is 1.
            val isEditable = isNotEditable == 1
            sheetViewBinding = DataBindingUtil.inflate<DocumentDetailBottomsheetBinding>(
                LayoutInflater.from(context),
                R.layout.document_detail_bottomsheet,
                null,
                false,
            )
            documentListBottomSheet!!.setContentView(sheetViewBinding!!.root)
            // This runs on every layout pass. It keeps the list height at screen height minus the
            // current app bar height, so it follows the bar as hideView and elevation changes
            // resize it; an unchanged height asks for no further layout.
            sheetViewBinding!!.root.viewTreeObserver.addOnGlobalLayoutListener {
                val height = CommonUtils.getScreenHeight() - sheetViewBinding!!.appBarLayout.height
                val params = sheetViewBinding!!.rvMembers.layoutParams
                if (params.height != height) {
                    params.height = height
                    sheetViewBinding!!.rvMembers.layoutParams = params
                }
            }

            // Opens at full height instead of the default peek height.
            documentListBottomSheet!!.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Expanded: the notch is hidden, the background is flat and the app bar gets 10 of
            // elevation. Collapsed: the notch returns with the rounded background and no
            // elevation. Hidden: the dialog is dismissed so it does not stay open with nothing on
            // screen.
            documentListBottomSheet!!.behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                            toggleView(sheetViewBinding!!.ivNotch, false)
                            sheetViewBinding!!.root.background =
                                ContextCompat.getDrawable(context!!, R.color.bgColor)
                            ViewCompat.setElevation(sheetViewBinding!!.appBarLayout, 10f)
                        }
                        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                            toggleView(sheetViewBinding!!.ivNotch, true)
                            sheetViewBinding!!.ivNotch.visibility = View.VISIBLE
                            sheetViewBinding!!.root.background =
                                ContextCompat.getDrawable(
                                    context!!,
                                    R.drawable.bottom_sheet_background,
                                )
                            ViewCompat.setElevation(sheetViewBinding!!.appBarLayout, 0f)
                        }
                        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                            documentListBottomSheet!!.dismiss()
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }
                },
            )
            sheetViewBinding?.tvHeading?.text = docTitle
            // The toolbar's navigation icon closes the sheet.
            sheetViewBinding?.toolbar?.setNavigationOnClickListener {
                documentListBottomSheet?.dismiss()
            }
            documentAdapter =
                MyDocumentAdapter(
                    context!!,
                    docs as MutableList<MyDocsDetailItem>?,
                    object : OnRecyclerItemActions {
                        // Each count from the adapter, for example after filtering or a removal,
                        // toggles the sheet's placeholder.
                        override fun onChange(itemCount: Int) {
                            sheetViewBinding?.let {
                                checkDataCount(
                                    itemCount,
                                    it,
                                )
                            }
                        }

                        override fun onLongClick(
                            view: View?,
                            position: Int,
                        ): Boolean {
                            return false
                        }

                        override fun onClick(
                            view: View?,
                            pos: Int,
                            extra: Any?,
                        ) {
                            // Clicks are routed by the id of the tapped view. ivClose opens the
                            // options menu, and iv_download downloads the file and then offers to
                            // open it. Any other click opens it through
                            // CommonUtils.openWhenDownloaded. The path is bucketURL +
                            // "/documents/" + EMPLOYEEID + "/" + the stored file name, so employee
                            // 42 with "a.pdf" gives bucketURL/documents/42/a.pdf.
                            if (view?.id == R.id.ivClose) {
                                showMenu(documentAdapter?.getItems(), pos, docTitle)
                            } else if (view?.id == R.id.iv_download) {
                                val item = documentAdapter?.getItems()?.get(pos)
                                val path =
                                    Constants.bucketURL + "/documents/" + item?.EMPLOYEEID + "/" +
                                        item
                                            ?.kmOrgFileDocumentFILEDOCUMENT
                                downloadAndShowOpenDialog(
                                    path,
                                    item?.kmOrgFileDocumentFILEDOCUMENT ?: "$docTitle.pdf",
                                )
                            } else {
                                val item = documentAdapter?.getItems()?.get(pos)
                                val path =
                                    Constants.bucketURL + "/documents/" + item?.EMPLOYEEID + "/" +
                                        item
                                            ?.kmOrgFileDocumentFILEDOCUMENT
                                // When the sheet's root exists, it is passed on as well as the
                                // context.
                                if ((sheetViewBinding?.root) != null) {
                                    CommonUtils.openWhenDownloaded(
                                        context!!,
                                        path,
                                        item?.kmOrgFileDocumentFILEDOCUMENT ?: "$docTitle.pdf",
                                        sheetViewBinding?.root!!,
                                    )
                                } else {
                                    CommonUtils.openWhenDownloaded(
                                        context!!,
                                        path,
                                        item?.kmOrgFileDocumentFILEDOCUMENT ?: "$docTitle.pdf",
                                    )
                                }
                            }
                        }
                    },
                    isEditable,
                )
            sheetViewBinding!!.rvMembers.adapter = documentAdapter

            // The menu comes from the sheet's toolbar, so it must contain the nav_search item that
            // setupBottomsheetMenu looks up.
            val menu = sheetViewBinding?.toolbar?.menu
            sheetViewBinding?.toolbar?.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.nav_add) {
                    CommonUtils.Log(TAG, "ADD_DOCUMENT")
                    // The add sheet opens in create mode for the current category, with one blank
                    // row.
                    showAddFile(docTitle, selectedDocCatID, false, null)
                }
                // false is returned whether or not the add item was handled.
                return@setOnMenuItemClickListener false
            }

            setupBottomsheetMenu(menu, documentAdapter)
            // Here only an empty initial list is pushed to checkDataCount; later counts arrive
            // through the adapter's onChange.
            if (docs?.isEmpty() == true) {
                val itemCount: Int = docs.size
                checkDataCount(itemCount, sheetViewBinding!!)
            }
            // Added once for each newly built sheet; a refresh reuses the sheet and adds nothing.
            sheetViewBinding!!.rvMembers.addItemDecoration(
                SpacesItemDecoration(
                    10, 10, 10, 10,
                    SpacesItemDecoration.Companion.OrientationType.TOP,
                ),
            )
            // The app bar starts at height 0, and the global layout listener then sizes the list
            // against that height.
            hideView(sheetViewBinding!!.appBarLayout)
            if (!documentListBottomSheet!!.isShowing) {
                documentListBottomSheet!!.show()
            }
        }
    }

    /**
     * Hooks the sheet's search box to the document adapter's filter. Unlike the main search box,
     * each change filters right away, with no job to cancel.
     */
    private fun setupBottomsheetMenu(
        menu: Menu?,
        documentAdapter: MyDocumentAdapter?,
    ) {
        val searchItem = menu?.findItem(R.id.nav_search)
        val searchView = searchItem?.actionView as SearchView
        // Set custom search and close icons
        val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
        val closeIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        searchIcon.setImageResource(R.drawable.ic_search_rounded)
        closeIcon.setImageResource(R.drawable.close_button)

        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    documentAdapter?.filter?.filter(newText)
                    return false
                }
            },
        )
    }

    /**
     * Shrinks the view's height to 0 instead of changing its visibility, so it stays in the
     * layout.
     */
    private fun hideView(view: View) {
        val params = view.layoutParams
        params.height = 0
        view.layoutParams = params
    }

    /**
     * Shows or hides a view with a 100 ms fade started on its parent. The fade applies only to
     * views whose id is R.id.image; the visibility itself always changes.
     */
    private fun toggleView(
        view: View,
        show: Boolean,
    ) {
        val transition = Fade()
        transition.duration = 100
        transition.addTarget(R.id.image)
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Any open add or list sheet is dismissed while the activity still exists.
     */
    override fun onDestroy() {
        addDocumentBottomsheet?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        documentListBottomSheet?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Shows the sheet's placeholder only when the count is 0 or less.
     */
    private fun checkDataCount(
        itemCount: Int,
        sheetViewBinding: DocumentDetailBottomsheetBinding,
    ) {
        if (itemCount > 0) {
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the main toolbar search. Each keystroke cancels the job left from the previous one
     * and launches a new filter on the main dispatcher. The launched body runs on a later
     * main-thread turn, so a job not yet started is dropped and only the newest pending text is
     * filtered.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_direct_chat_detail, menu)
        menu.findItem(R.id.nav_search)
        val searchView = menu.findItem(R.id.nav_search).actionView as SearchView
        // Set custom search and close icons
        val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
        val closeIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        searchIcon.setImageResource(R.drawable.ic_search_rounded)
        closeIcon.setImageResource(R.drawable.close_button)

        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    queryTextChangedJob?.cancel()
                    queryTextChangedJob =
                        lifecycleScope.launch(Dispatchers.Main) {
                            adapter?.filter?.filter(newText)
                        }
                    return false
                }
            },
        )

        // The menu is built here, and the result of the superclass decides whether it is shown.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles a file picked by the chooser. It reads the display name from the provider and copies
     * the stream into cacheDir under that base name. Then it compresses images and passes the
     * result to checkFileData. Any exception along the way resets file to null and attaches
     * nothing.
     */
    private val fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent: Intent = result.data!!
                val uri = resultIntent.data
                try {
                    var name: String? = null
                    // The display name is read only for content URIs; for any other scheme name
                    // stays null and checkFileData is not called.
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor =
                                contentResolver.query(
                                    uri!!,
                                    null,
                                    null,
                                    null,
                                    null,
                                )
                            if (cursor?.moveToFirst() == true) {
                                name =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            // The cursor is closed in finally, so it is released even when reading
                            // the name throws.
                            cursor!!.close()
                        }
                    }
                    // File(name).name keeps only the last path segment, so a display name of
                    // "../x/report.pdf" becomes report.pdf in cacheDir.
                    val fileName = cacheDir.toString() + File.separator + File(name.toString()).name
                    file = File(fileName)
                    // The canonical path must lie directly under cacheDir; anything else throws,
                    // and the outer catch clears file.
                    if (!file!!.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    val inputStream = contentResolver.openInputStream(uri!!)
                    copyInputStreamToFile(inputStream!!, file!!)
                    val fileUri = Uri.fromFile(file)
                    val mimeType =
                        CommonUtils.getMimeType(context!!, fileUri)
                    // JPEG and PNG files are replaced by a compressed copy; a PDF is kept exactly
                    // as copied.
                    if (mimeType != null && mimeType.contains("image", ignoreCase = true)) {
                        file = CompressFile.getCompressedImageFile(context, file!!)
                    }
                    if (name != null) {
                        checkFileData(name)
                    }
                } catch (e: java.lang.Exception) {
                    file = null
                    e.printStackTrace()
                }
            }
        }
    /**
     * Treats the request as granted unless some permission maps to false, so an empty map counts
     * as granted. On a device whose model name contains "Redmi", a warning is shown first, and OK
     * takes the thumbnail-only capture path. Other devices go straight to the full-size capture
     * with a set output URI.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissionMap: Map<String, Boolean?> ->
            var permissionGranted = true
            for (name in permissionMap.keys) {
                if (permissionMap[name] == false) {
                    permissionGranted = false
                }
            }
            if (permissionGranted) {
                if (Build.MODEL.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { dialog: DialogInterface?, `in`: Int -> takePicture() },
                        null,
                        "Ok",
                        "Cancel",
                    )
                } else {
                    dispatchTakePictureIntent()
                }
            } else {
                // On denial, the dialog offers Cancel or a jump to the app's settings screen.
                CommonUtils.showAlertWithAction(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog: DialogInterface, which: Int -> dialog.dismiss() },
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(
                        R.string.settings,
                    ),
                )
            }
        }
    /**
     * Uses the same rule as the camera launcher, where only an explicit false denies. Success
     * opens the file chooser; failure offers the settings screen.
     */
    private val filePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissionMap: Map<String, Boolean?> ->
            var permissionGranted = true
            for (name in permissionMap.keys) {
                if (permissionMap[name] == false) {
                    permissionGranted = false
                }
            }
            if (permissionGranted) {
                showFileChooser()
            } else {
                CommonUtils.showAlertWithAction(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog: DialogInterface, which: Int -> dialog.dismiss() },
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(
                        R.string.settings,
                    ),
                )
            }
        }

    private fun showFileChooser() {
        val chooseFile =
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.type = "*/*"
        chooseFile.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/jpeg", "image/png", "application/pdf"),
        )
        try {
            val intent = Intent.createChooser(chooseFile, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(intent)
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Copies the stream into file in 1 KB chunks. Both streams are closed in finally, whether the
     * copy succeeded or threw.
     */
    private fun copyInputStreamToFile(
        inputStream: InputStream,
        file: File,
    ) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop. Failures are logged and then
            // rethrown, so the caller does not use a partly written file.
            while ((inputStream.read(buf).also { len = it }) > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the file in 10 KB chunks through a Base64OutputStream into memory. With Base64.DEFAULT
     * the text is wrapped into lines. The result is an empty string if the file cannot be opened
     * or read.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead = 0
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing the Base64 stream first writes its final partial group and padding, so
            // output is read only after this.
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
        return encodedFile
    }

    /**
     * Decodes a base64 string and writes the bytes to cacheDir/fileName. It returns null when the
     * file cannot be opened or the write fails; a failure while closing after a good write is only
     * logged.
     */
    private fun saveFile(
        context: Context,
        imageData: String,
        fileName: String,
    ): File? {
        val decodedString: ByteArray = Base64.decode(imageData, Base64.DEFAULT)
        val cacheDir = context.cacheDir
        val f = File(cacheDir, fileName)
        val os: OutputStream
        try {
            os = BufferedOutputStream(FileOutputStream(f))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        try {
            os.write(decodedString)
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                os.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return null
        }

        // Flushing and closing the file to ensure it's saved
        try {
            os.close() // Ensure the OutputStream is closed after writing to the file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f
    }

    /**
     * Offers camera, gallery or cancel, matched by the option's text. Camera asks for file and
     * camera permissions together with code 4 if either is missing. Gallery asks for file
     * permission with code 2. Cancel only closes the dialog.
     */
    private fun selectPicture() {
        val options: Array<CharSequence> =
            arrayOf(
                getString(R.string.take_photo),
                getString(
                    R.string.choose_gallery,
                ),
                getString(R.string.cancel),
            )
        val builder = AlertDialog.Builder(this)
        builder.setItems(options) { dialog: DialogInterface?, item: Int ->
            if (options[item] == getString(R.string.take_photo)) {
                if (!PermissionUtil.checkFilePermission(context) || !PermissionUtil.checkCameraPermission(context)) {
                    requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
                } else {
                    // Same Redmi split as in the permission callbacks: a warning first, then the
                    // thumbnail-only capture.
                    if (Build.MODEL.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { da: DialogInterface?, w: Int -> takePicture() },
                            null,
                            "Ok",
                            "Cancel",
                        )
                    } else {
                        dispatchTakePictureIntent()
                    }
                }
            } else if (options[item] == getString(R.string.choose_gallery)) {
                if (!PermissionUtil.checkFilePermission(context)) {
                    requestPermission(PermissionUtil.getFilePermission(), 2)
                } else {
                    showFileChooser()
                }
            }
        }
        builder.show()
    }

    /**
     * Continues the action that needed the permission: code 2 opens the file chooser, as requested
     * by selectPicture and the add-proof button. Code 4 starts the camera, with the same Redmi
     * split as selectPicture.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            2 -> {
                showFileChooser()
            }

            4 -> {
                if (android.os.Build.MODEL.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { dialog: DialogInterface?, `in`: Int -> takePicture() },
                        null,
                        "Ok",
                        "Cancel",
                    )
                } else {
                    dispatchTakePictureIntent()
                }
            }
        }
    }

    /**
     * For both codes the user gets the same denial dialog, with a shortcut to the settings screen.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            2 -> {
                CommonUtils.showAlertWithAction(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    },
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(
                        R.string.settings,
                    ),
                )
            }

            4 -> {
                CommonUtils.showAlertWithAction(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    },
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(
                        R.string.settings,
                    ),
                )
            }
        }
    }

    /**
     * Camera intent without EXTRA_OUTPUT, so the camera returns only a small bitmap in the "data"
     * extra. The Redmi branch of the capture result reads it from there.
     */
    private fun takePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    /**
     * Sends the camera a destination URI for the full-size photo. It first asks MediaStore for a
     * new image row titled temp.jpg. If the insert returns null, it falls back to a file URI for
     * face.jpeg in the external cache.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the Uri where the photo should go
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        capturedImageUri =
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values,
            )
        if (capturedImageUri == null) {
            val path = externalCacheDir
            val newfile = File(path, "face.jpeg")
            capturedImageUri = Uri.fromFile(newfile)
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // The flags let the camera app write to the URI and read it back.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    /**
     * On Redmi models, the thumbnail from the "data" extra is stored through MediaStore and read
     * back as a bitmap. It is then written to a <millis>.jpg cache file and passed to
     * checkFileData, with no cropping or compression. Elsewhere, the photo at capturedImageUri is
     * first checked for readability and then sent to the cropper. A cancelled capture or a missing
     * URI shows the error toast.
     */
    private val captureActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (Build.MODEL.contains("Redmi")) {
                if (result.resultCode == RESULT_OK) {
                    val thumbnail =
                        result.data?.extras?.get("data") as Bitmap?
                    val tempUri = getImageUri(applicationContext, thumbnail!!)
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, tempUri)
                        val tmp = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                        file = getFileFromBitmap(tmp, bitmap)
                        checkFileData(tmp)
                    } catch (e: IOException) {
                        handleError(e)
                    }
                } else {
                    showToast(getString(R.string.error_getting_image))
                }
            } else {
                if (result.resultCode == RESULT_OK && capturedImageUri != null) {
                    // If reading the photo fails with an errno-level error, a toast is shown
                    // instead of starting the cropper.
                    if (capturedImageUri?.let {
                            isUriRequiresPermissions(
                                it,
                            )
                        } == true
                    ) {
                        showToast(
                            getString(R.string.some_error_occered_file_opening),
                        )
                    } else {
                        val cropImage =
                            CropImage.activity(capturedImageUri)
                        val intent = cropImage.getIntent(context!!)
                        // Lets the crop activity read the captured image URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        cropperActivityResultLauncher.launch(intent)
                    }
                } else {
                    showToast(getString(R.string.error_getting_image))
                }
            }
        }
    /**
     * Turns the cropped image into a <millis>.jpg in the cache, compresses it, and passes it to
     * checkFileData. An IOException shows the error toast, and nothing is attached.
     */
    private val cropperActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { res ->
            if (res.resultCode == RESULT_OK) {
                val result = CropImage.getActivityResult(res.data)
                var bitmap: Bitmap? = null
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(contentResolver, result.uri)
                    val fileName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                    file = getFileFromBitmap(fileName, bitmap)
                    file = CompressFile.getCompressedImageFile(context, file!!)
                    checkFileData(fileName)
                } catch (e: IOException) {
                    showToast(getString(R.string.error_getting_image))
                }
            }
        }

    /**
     * Opens and closes the URI as a test. It returns true only when the open fails with a
     * FileNotFoundException caused by an ErrnoException. Every other outcome, including success
     * and any other exception, returns false.
     */
    private fun isUriRequiresPermissions(uri: Uri): Boolean {
        try {
            val resolver = context!!.contentResolver
            val stream = resolver.openInputStream(uri)
            stream!!.close()
            return false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Saves the bitmap to the shared image store with the title "Title" and parses the returned
     * location into a Uri.
     */
    private fun getImageUri(
        inContext: Context,
        inImage: Bitmap,
    ): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path =
            MediaStore.Images.Media.insertImage(
                inContext.contentResolver,
                inImage,
                "Title",
                null,
            )
        return Uri.parse(path)
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a cacheDir file with the given name. An
     * existing file of that name is truncated and overwritten. A null bitmap leaves an empty file.
     */
    private fun getFileFromBitmap(
        filename: String,
        bitmap: Bitmap?,
    ): File {
        val file = File(context?.cacheDir, filename)
        file.createNewFile()

        val bos = ByteArrayOutputStream()
        // Encoded as JPEG to match the .jpg file names given by the callers.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapData: ByteArray = bos.toByteArray()

        val fos = FileOutputStream(file)
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        return file
    }

    /**
     * Builds the add/edit sheet. In edit mode it shows the given rows; otherwise it shows one
     * blank row for catId. Row buttons pick a file for that row, append a row, or open the row's
     * existing file. Submit checks every row, records per-field messages in each row's error map,
     * and then either sends the list or redraws the rows to show the messages.
     */
    private fun showAddFile(
        title: String?,
        catId: Int?,
        isEdit: Boolean?,
        fileList: MutableList<AddDocumentRequestItem>?,
    ) {
        // Show if the Bottom Sheet is not already visible.
        if (addDocumentBottomsheet == null || addDocumentBottomsheet?.isShowing == false) {
            addDocumentBottomsheet = BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
            val binding = CommonBottomsheetWithBottomBackBinding.inflate(layoutInflater, null, false)
            val contentView = binding.root
            addDocumentBottomsheet?.setContentView(contentView)
            addDocumentBottomsheet?.setOnShowListener { dialog: DialogInterface ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parentLayout!!)
                // Peek height comes from the _200sdp dimension, or 200 when no context is
                // available.
                behaviour.peekHeight = context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
                BottomSheetBehavior.from(parentLayout).state = BottomSheetBehavior.STATE_EXPANDED
                // The sheet opens expanded and cannot be dragged or swiped away, so only Cancel, a
                // system dismissal or a server response closes it.
                BottomSheetBehavior.from(parentLayout).isHideable = false
                BottomSheetBehavior.from(parentLayout).isDraggable = false
                CommonUtils.setupFullHeight(parentLayout)
            }
            val defaultList: MutableList<AddDocumentRequestItem> =
                mutableListOf(AddDocumentRequestItem(cATID = catId))
            binding.tvHeading.text = title
            addDocumentadapter =
                AddDocumentAdapter(
                    context!!,
                    if (isEdit == true) {
                        fileList
                    } else {
                        defaultList
                    },
                    object : OnItemClick {
                        override fun onClick(
                            view: View?,
                            pos: Int,
                            extra: Any?,
                        ) {
                            // The row position is stored before the chooser opens, so
                            // checkFileData attaches the picked file to this row.
                            if (view?.id == R.id.btn_add_proof) {
                                selectedPosition = pos
                                if (!PermissionUtil.checkFilePermission(context)) {
                                    requestPermission(PermissionUtil.getFilePermission(), 2)
                                } else {
                                    showFileChooser()
                                }
                            } else if (view?.id == R.id.btn_add) {
                                // Adds another row to the sheet's list.
                                addDocumentadapter?.addItem()
                            } else if (view?.id == R.id.btn_view) {
                                // Only rows that still point to a stored server file can be
                                // viewed; rows with a fresh upload have filePath cleared.
                                val filePath = addDocumentadapter?.getItemAtPos(pos)?.filePath
                                filePath?.let { it1 ->
                                    CommonUtils.openWhenDownloaded(
                                        context!!,
                                        it1,
                                        addDocumentadapter?.getItemAtPos(pos)?.DOCUMENTNAME ?: "",
                                    )
                                }
                            }
                        }
                    },
                    catId,
                )
            binding.rvContainer.adapter = addDocumentadapter
            binding.btnSubmit.setOnClickListener {
                val list = addDocumentadapter?.getItems()
                Log.v("MyDocuments", Gson().toJson(list))
                var isValid = true
                list?.let {
                    for (item in it) {
                        // A null or empty document name records an error message; a filled name
                        // records "".
                        if (item.DOCUMENTNAME.isNullOrEmpty()) {
                            item.error?.put(
                                "document_name",
                                java.lang.String.format(
                                    Locale.getDefault(),
                                    getString(R.string.please_enter_dynamic, getString(R.string.document_name)),
                                ),
                            )
                            isValid = false
                        } else {
                            item.error?.put("document_name", "")
                        }
                        // A row is valid when it carries an UploadFile with a non-empty
                        // originalname, or, being edited, still points to its kept file.
                        if ((item.UPLOADDOCUMENT == null ||
                            item.UPLOADDOCUMENT?.originalname.isNullOrEmpty()) &&
                            item.filePath.isNullOrEmpty()
                        ) {
                            item.error?.put(
                                "file",
                                java.lang.String.format(
                                    Locale.getDefault(),
                                    getString(R.string.please_select_a_file),
                                ),
                            )
                            isValid = false
                        } else {
                            item.error?.put("file", "")
                        }
                    }
                }
                CommonUtils.Log(TAG, Gson().toJson(list))
                if (isValid) {
                    // Edit mode sends the list through editDocUpload with no dialog progress;
                    // create mode shows dialog progress, which the submit observer hides.
                    if (isEdit == true) {
                        editDocumentUpload(list)
                    } else {
                        submitDocumentUpload(list)
                    }
                } else {
                    // All rows are redrawn so each one shows the messages just written to its
                    // error map.
                    addDocumentadapter?.notifyItemRangeChanged(0, addDocumentadapter!!.itemCount)
                }
            }
            binding.btnCancel.setOnClickListener {
                // Cancel closes the sheet without sending anything.
                addDocumentBottomsheet?.cancel()
            }
            // The sheet was just created and has not been shown yet, so this check passes and it
            // is shown.
            if (addDocumentBottomsheet?.isShowing == true) return
            addDocumentBottomsheet?.show()
        }
    }

    private fun editDocumentUpload(request: MutableList<AddDocumentRequestItem>?) {
        viewModel.editDocUpload(request)
    }

    private fun submitDocumentUpload(request: MutableList<AddDocumentRequestItem>?) {
        showDialogProgress()
        viewModel.submitDocUpload(request)
    }

    /**
     * The request carries only the file id. The position is stored first so the delete observer
     * can remove the matching row.
     */
    private fun deleteDocumentByPos(
        fileId: Int?,
        pos: Int,
    ) {
        val request = MyDocsDetailItem(fileId)
        deletedDocPosition = pos
        viewModel.deleteDocByPos(request)
    }

    /**
     * Downloads a document on the IO scheduler, saves it under a cleaned-up name, and then asks on
     * the main thread whether to open it. Each character that is not a letter, digit or dot
     * becomes "_", so "My CV (1).pdf" is saved as My_CV__1_.pdf. The subscription is added to
     * compositeDisposable; any error hides the progress and goes to handleError.
     */
    private fun downloadAndShowOpenDialog(
        filePath: String,
        fileName: String,
    ) {
        showDialogProgress()
        val lastModifiedFileName = fileName.replace("[^a-zA-Z0-9.]".toRegex(), "_")
        compositeDisposable.add(
            MyRetrofit.getRetrofit(context)!!.downloadFile(filePath)
                .flatMap { responseBody ->
                    CommonUtils.saveFileFromUrl(context!!, responseBody, lastModifiedFileName)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file: File? ->
                    hideDialogProgress()
                    AlertDialog.Builder(context!!)
                        .setTitle(getString(R.string.download_complete))
                        .setMessage(getString(R.string.file_downloaded_open))
                        .setPositiveButton(getString(R.string.open)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // With no saved file, Open only closes the dialog.
                            if (file == null) return@setPositiveButton
                            try {
                                // Use FileProvider to get a secure content URI
                                val fileUri: Uri =
                                    FileProvider.getUriForFile(
                                        context!!,
                                        context!!.packageName + ".provider",
                                        file,
                                    )
                                // Detect MIME type
                                var mimeType =
                                    CommonUtils.getMimeType(
                                        context!!,
                                        Uri.fromFile(file),
                                    )
                                if (mimeType.isNullOrEmpty()) {
                                    mimeType = URLConnection.guessContentTypeFromName(file.name)
                                }
                                val resolvedMimeType = if (mimeType.isNullOrEmpty()) "*/*" else mimeType
                                val openIntent =
                                    Intent(Intent.ACTION_VIEW).apply {
                                        setDataAndType(fileUri, resolvedMimeType)
                                        // The viewer needs read access to the FileProvider URI.
                                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        // NEW_TASK lets the viewer start in its own task.
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                startActivity(
                                    Intent.createChooser(
                                        openIntent,
                                        getString(R.string.open_with),
                                    ),
                                )
                            } catch (e: java.lang.Exception) {
                                // Any failure while building the URI or starting the chooser ends
                                // in this toast.
                                showToast(
                                    getString(R.string.no_app_found_to_open_file),
                                )
                            }
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .show()
                }) { throwable: Throwable ->
                    hideDialogProgress()
                    handleError(throwable)
                },
        )
    }

    /**
     * Builds the options sheet for one document. Edit appears unless isNotEditable is 1, and
     * Delete appears only when the is_admin preference is true, so the sheet can also open with no
     * options. Edit prefills a single row from the document's stored fields and server path and
     * opens the add sheet in edit mode. Delete confirms first and then calls deleteDocumentByPos.
     */
    private fun showMenu(
        items: MutableList<MyDocsDetailItem>?,
        pos: Int,
        title: String?,
    ) {
        // A second tap while the sheet is showing is ignored.
        if (optionsBottomsheet?.isShowing == true) return
        val data = items?.get(pos)
        optionsBottomsheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        val binding =
            DataBindingUtil.inflate<MoreBottomSheetBinding>(
                LayoutInflater.from(context),
                R.layout.more_bottom_sheet,
                null,
                false,
            )
        optionsBottomsheet!!.setContentView(binding.root)
        optionsBottomsheet!!.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.tvHeading.visibility = View.GONE
        CommonUtils.setTopMargin(binding.rvMoreGrid, R.dimen._10sdp)
        val listApplyMenu = ArrayList<IntentGridPojo>()
        if (isNotEditable != 1) {
            listApplyMenu.add(
                IntentGridPojo(
                    getString(R.string.edit),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_create_black_24dp,
                    ),
                    View.OnClickListener {
                        // The row is built from the document's fields plus the path to its stored
                        // file, in the same format the download code uses.
                        val docId = data?.FID
                        val path = Constants.bucketURL + "/documents/" + data?.EMPLOYEEID + "/" + data?.kmOrgFileDocumentFILEDOCUMENT
                        val defaultList: MutableList<AddDocumentRequestItem> =
                            mutableListOf(
                                AddDocumentRequestItem(
                                    data?.kmOrgFileDocumentFILENAME,
                                    data?.CATID,
                                    docId,
                                    null,
                                    path,
                                    data?.VALIDUNTILL,
                                    data?.DESCRIPTION,
                                    data?.REMINDERDATE,
                                ),
                            )
                        showAddFile(
                            title,
                            data?.CATID,
                            true,
                            defaultList,
                        )
                    },
                    false,
                ),
            )
        }
        if (MySharedPrefrences.getBooleanKey(this, "is_admin")) {
            listApplyMenu.add(
                IntentGridPojo(
                    getString(R.string.delete),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.delete,
                    ),
                    View.OnClickListener {
                        // Yes sends the delete for this document's id and list position; No only
                        // closes the alert.
                        CommonUtils.showAlertWithAction(
                            context,
                            getString(R.string.delete),
                            getString(R.string.are_you_sure_file_delete),
                            { dialogInterface, which ->
                                deleteDocumentByPos(
                                    data?.FID,
                                    pos,
                                )
                            },
                            { dialogInterface, which -> dialogInterface.dismiss() },
                            getString(R.string.yes),
                            getString(R.string.no),
                        )
                    },
                    false,
                ),
            )
        }
        binding.rvMoreGrid.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvMoreGrid.adapter =
            IntentGridAdapter(
                context!!,
                listApplyMenu,
                object : OnItemClick {
                    override fun onClick(
                        view: View?,
                        i: Int,
                        extra: Any?,
                    ) {
                        // The options sheet is closed before the chosen action runs, so the add
                        // sheet or confirmation alert opens on its own.
                        optionsBottomsheet?.dismiss()
                        val listner = listApplyMenu[i].listner
                        listner?.onClick(view)
                    }
                },
                1,
            )
        binding.rvMoreGrid.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.recycler_divider,
                ),
            ),
        )
        if (!optionsBottomsheet!!.isShowing) {
            optionsBottomsheet?.show()
        }
    }
}
