/*
 * Shows the policy categories fetched through PoliciesViewModel and, when one is tapped, loads
 * that category's policies into a bottom sheet where each policy file can be downloaded or opened.
 * onCreate inflates the binding, then init builds the category adapter and starts the request, and
 * setListeners attaches the observers that feed responses into the adapter, the placeholder and
 * the sheet. A tap stores the category name and sets detailRequested before asking for details.
 * The details observer acts only while that flag is set and clears it, so a details value that
 * arrives with no tap pending is ignored. The toolbar search filters the category list, and a text
 * field inside the sheet filters the policy list.
 */
package com.ixvator.hrms.activities.more

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.pojo.KmOrgPolicyFileItem
import com.ixvator.base.pojo.MyPolicyDetailItem
import com.ixvator.base.pojo.PolicesResultItem
import com.ixvator.base.pojo.PoliciesBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.more.MyPolicesAdapter
import com.ixvator.hrms.adapters.more.MyPolicyDetailAdapter
import com.ixvator.hrms.databinding.ActivityPoliciesBinding
import com.ixvator.hrms.databinding.PolicyDetailListBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.viewmodels.PoliciesViewModel
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.Utils.isGreaterThan

class PoliciesActivity : BaseActivity() {

    private lateinit var binding: ActivityPoliciesBinding
    private val referenceID: MutableList<Long> = mutableListOf()
    /**
     * Holds the sheet currently built, so showPolicyDetailPopup can refuse to open a second one
     * while it shows and onDestroy can dismiss it.
     */
    private var policyListBottomSheet: BottomSheetDialog? = null
    private var adapter: MyPolicesAdapter? = null
    /**
     * Handed to MyPolicesAdapter when it is built; responses are then added through
     * adapter.addItems, not to this list directly.
     */
    private val polices = mutableListOf<PolicesResultItem>()
    private lateinit var downloadManager: DownloadManager
    /**
     * Written on each category tap and read by the details observer as the sheet title, because
     * the details response carries no category name.
     */
    private var policyName: String? = null
    /**
     * True only between a category tap and the next details response; the details observer ignores
     * any value that arrives while it is false.
     */
    private var detailRequested = false

    // Retrofit Service and View Model
    private val viewModel by lazy {
        // The provider is scoped to this activity's viewModelStore, so the factory runs only when
        // no PoliciesViewModel is stored yet. Because the delegate is lazy, the first access
        // (getPolicies in init) is what creates it.
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                MyRetrofit.getRetrofit(getContext()), application
            )
        ).get(PoliciesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setToolBar and init, which both read views from it.
        binding = ActivityPoliciesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init runs before setListeners, so the adapter already exists when the first policies
        // response reaches handleResponse2.
        init()
        setListeners()
    }

    @SuppressLint("ServiceCast")
    override fun init() {
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        setAdapter()
        getPolicies()
    }

    private fun getPolicies() {
        viewModel.getPolicies()
    }

    /**
     * A null response or null result changes nothing. Otherwise the items are added and reported
     * as inserted at positions 0 to size - 1, so 4 categories give an insert of positions 0
     * through 3.
     */
    private fun handleResponse2(data: PoliciesBaseResponse?) {
        data?.result?.let {
            adapter?.addItems(it)
            adapter?.notifyItemRangeInserted(0, it.size)
        }
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvPolicies.setLayoutManager(linearLayoutManager)
        val listener = object : OnRecyclerItemActions {
            // The count passed in is ignored; checkDataCount reads the adapter's own item count,
            // with no error, so an empty search shows data_not_found.
            override fun onChange(itemCount: Int) {
                checkDataCount(null)
            }

            override fun onClick(
                view: View?, pos: Int, extra: Any?
            ) {
                // The details observer gets only the response, so the tapped category name is kept
                // here to become the sheet title. pos is that of the rows shown (in a search, the
                // categories found), so the category is taken from the adapter, not from polices.
                policyName = adapter?.getItem(pos)?.CATEGORYNAME
                // When the row or its PCID is null, no request is made and only policyName
                // changes.
                adapter?.getItem(pos)?.PCID?.let {
                        getPolicyDetail(
                            it, adapter?.getItem(pos)?.CATEGORYNAME
                        )
                }
            }

            override fun onLongClick(view: View?, pos: Int): Boolean {
                return false
            }
        }
        // getContext() must be non-null here, or the !! throws during init.
        adapter = MyPolicesAdapter(getContext()!!, polices, listener)
        binding.rvPolicies.setAdapter(adapter)

        val drawable = AppCompatResources.getDrawable(getContext()!!, R.drawable.recycler_divider)
        val divider = DividerItemDecorator(drawable)
        binding.rvPolicies.addItemDecoration(divider)
    }

    private fun getPolicyDetail(pcID: Int, title: String?) {
        // The flag is set before the request, so the observer accepts the answer even if it is
        // delivered at once.
        detailRequested = true
        viewModel.getPolicyDetails(pcID)
    }

    /**
     * The placeholder is hidden only when the adapter holds at least one item. A null adapter
     * makes the comparison null, which is not true, so the placeholder shows. With 0 items, a
     * non-null error selects server_error and a null one selects data_not_found.
     */
    private fun checkDataCount(t: Throwable?) {
        if ((adapter?.itemCount isGreaterThan 0) == true) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.text = getString(R.string.data_not_found)
            } else {
                binding.llPlaceholder.text = getString(R.string.server_error)
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        viewModel.isLoading.observe(this) { loading ->
            if (loading) showProgress() else hideProgress()
        }

        // A null error is skipped. Otherwise the placeholder is refreshed first, showing
        // server_error only if the list is empty, and then handleError gets the throwable.
        viewModel.error.observe(this) { errIt ->
            errIt ?: return@observe
            checkDataCount(errIt)
            handleError(errIt)
        }

        // Wire Policies response
        viewModel.policiesData.observe(this) { response ->
            handleResponse2(response)
            // Checked after the items are added, so a response with an empty or null result shows
            // data_not_found.
            checkDataCount(null)
        }

        // Wire Policy Details response
        viewModel.policyDetailsData.observe(this) { response ->
            if (!detailRequested) return@observe
            // The flag is cleared before the sheet is built, so a repeated delivery of the same
            // value cannot open the sheet again.
            detailRequested = false
            val list = response?.data
            // A null response, a null data list and an empty list all end in the toast, and no
            // sheet is built.
            if (list.isNullOrEmpty()) {
                showToast(getString(R.string.data_not_found))
            } else {
                showPolicyDetailPopup(list, policyName)
            }
        }
    }

    private fun showPolicyDetailPopup(
        policies: List<MyPolicyDetailItem>?,
        title: String?
    ) {
        // While a sheet is showing, a new details response is dropped and the open sheet keeps its
        // list.
        if (policyListBottomSheet?.isShowing == true) {
            return
        }
        CommonUtils.hideKeyBoard(getContext())
        // Each call builds a new dialog, binding and adapter and replaces the stored reference;
        // nothing is reused from an earlier sheet.
        policyListBottomSheet = BottomSheetDialog(getContext()!!, R.style.DialogSlideAnim)
        val sheetViewBinding: PolicyDetailListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.policy_detail_list, null, false
        )
        policyListBottomSheet?.let {
            it.setContentView(sheetViewBinding.root)
            // Let the list fill the screen below the app bar
            sheetViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
                val height: Int =
                    CommonUtils.getScreenHeight() - (sheetViewBinding.appBarLayout.height)
                val params: ViewGroup.LayoutParams = sheetViewBinding.rvMembers.layoutParams
                if (params.height != height) {
                    params.height = height
                    sheetViewBinding.rvMembers.layoutParams = params
                }
            }

            // When expanded, the notch fades out, the background becomes flat bgColor and the app
            // bar is raised to elevation 10. When collapsed, the notch, the rounded background and
            // elevation 0 come back. When hidden, the dialog is dismissed.
            it.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                        toggleView(sheetViewBinding.ivNotch, false)
                        sheetViewBinding.root.background = ContextCompat.getDrawable(
                            getContext()!!, R.color.bgColor
                        )
                        ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                    }

                    if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                        toggleView(sheetViewBinding.ivNotch, true)
                        sheetViewBinding.ivNotch.visibility = View.VISIBLE
                        sheetViewBinding.root.background = ContextCompat.getDrawable(
                            getContext()!!, R.drawable.bottom_sheet_background
                        )
                        ViewCompat.setElevation(sheetViewBinding.appBarLayout, 0f)
                    }

                    if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                        policyListBottomSheet!!.dismiss()
                    }

                }

                override fun onSlide(view: View, v: Float) {}
            })
            // The same title is also the fallback file name below, so a category "HR" whose file
            // has no ORIGNALFILENAME is saved as "HR.pdf".
            sheetViewBinding.tvHeading.text = title
            sheetViewBinding.toolbar.setNavigationOnClickListener {
                policyListBottomSheet?.dismiss()
            }
            val listener = object : OnRecyclerItemActions {
                // The placeholder inside the sheet follows the count the detail adapter reports,
                // not the activity's category list.
                override fun onChange(itemCount: Int) {
                    checkDataCount(
                        itemCount, sheetViewBinding
                    )
                }

                override fun onClick(
                    view: View?, pos: Int, extra: Any?
                ) {
                    // A null extra means the policy row itself was tapped, so its first file is
                    // used. The row must have at least one file, or get(0) throws. pos is that of
                    // the rows shown (in a search, the policies found), so the policy is taken
                    // from the adapter rather than from policies.
                    if (extra == null) {
                        val file: KmOrgPolicyFileItem? =
                            (sheetViewBinding.rvMembers.adapter as MyPolicyDetailAdapter).getItem(pos)?.kmOrgPolicyFile?.get(0)
                        // The URL is built from the file's PLID and POLICIESFILE. For example,
                        // PLID 7 and file "a.pdf" give bucketURL + "/policies/7/a.pdf".
                        val downloadURL = Constants.bucketURL + "/policies/" + file?.PLID + "/" + file?.POLICIESFILE
                        // Only the view with id iv_download saves the file. A tap anywhere else on
                        // the row goes through openWhenDownloaded.
                        if (view?.id == R.id.iv_download) {
                            CommonUtils.download(
                                getContext()!!,
                                downloadURL,
                                file?.ORIGNALFILENAME ?: "$title.pdf",
                                sheetViewBinding.root
                            )
                        } else {
                            CommonUtils.openWhenDownloaded(
                                getContext()!!,
                                downloadURL,
                                file?.ORIGNALFILENAME ?: "$title.pdf",
                                sheetViewBinding.root,
                                true
                            )
                        }

                    } else {
                        // A non-null extra must be an Int index into the row's file list. Any
                        // other type throws ClassCastException, and an index outside the list
                        // throws when get is called.
                        val id = extra as Int
                        val file: KmOrgPolicyFileItem? =
                            (sheetViewBinding.rvMembers.adapter as MyPolicyDetailAdapter).getItem(pos)?.kmOrgPolicyFile?.get(id)
                        val downloadURL = Constants.bucketURL + "/policies/" + file?.PLID + "/" + file?.POLICIESFILE
                        if (view?.id == R.id.iv_download) {
                            CommonUtils.download(
                                getContext()!!,
                                downloadURL,
                                file?.ORIGNALFILENAME ?: "$title.pdf",
                                sheetViewBinding.root
                            )
                        } else {
                            CommonUtils.openWhenDownloaded(
                                getContext()!!,
                                downloadURL,
                                file?.ORIGNALFILENAME ?: "$title.pdf",
                                sheetViewBinding.root,
                                true
                            )
                        }
                    }
                }

                override fun onLongClick(view: View?, pos: Int): Boolean {
                    return false
                }
            }

            // A null policies list is passed to the adapter as null.
            val adapterPolicyD =
                MyPolicyDetailAdapter(getContext()!!, policies?.toMutableList(), listener)

            sheetViewBinding.rvMembers.adapter = adapterPolicyD
            // The decoration is added once per sheet, because each call builds a new RecyclerView
            // binding.
            sheetViewBinding.rvMembers.addItemDecoration(
                SpacesItemDecoration(
                    10, 10, 10, 10, SpacesItemDecoration.Companion.OrientationType.TOP
                )
            )

            sheetViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including clearing the field, filters again. A null Editable
                    // passes a null query to the filter.
                    adapterPolicyD.filter.filter(s?.toString())
                }
            })

            // The app bar is shrunk to zero height before the sheet is shown.
            hideView(sheetViewBinding.appBarLayout)
            if (policyListBottomSheet?.isShowing == false) {
                policyListBottomSheet?.show()
            }
        }


    }

    /**
     * The view keeps its visibility but takes no space, because only its layout height is set to
     * 0. This works only on a view that already has layout params.
     */
    private fun hideView(view: View) {
        val params = view.layoutParams
        params.height = 0
        view.layoutParams = params
    }

    /**
     * The fade lasts 100 ms and targets only the given view. The visibility change takes
     * effect either way.
     */
    private fun toggleView(view: View, show: Boolean) {
        val slideTransition = Fade()
        slideTransition.duration = 100
        slideTransition.addTarget(view)
        // The view's parent must be a ViewGroup, or the cast throws before the visibility changes.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, slideTransition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // The sheet is dismissed before super.onDestroy, so the dialog does not outlive the
        // activity's window.
        if (policyListBottomSheet?.isShowing == true) {
            policyListBottomSheet?.dismiss()
        }
        super.onDestroy()
    }


    /**
     * The overload for the sheet toggles visibility only. Its placeholder text comes from the
     * layout and never changes to an error message.
     */
    private fun checkDataCount(itemCount: Int, sheetViewBinding: PolicyDetailListBinding) {
        if (itemCount > 0) {
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_direct_chat_detail, menu)
        menu.findItem(R.id.nav_search)
        val searchItem = menu.findItem(R.id.nav_search)
        // The menu item's action view must be an appcompat SearchView. The two findViewById casts
        // rely on that widget's own search and close button ids.
        val searchView = searchItem.actionView as SearchView
        val searchIcon =
            searchView.findViewById(androidx.appcompat.R.id.search_button) as ImageView
        val closeIcon =
            searchView.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        searchIcon.setImageResource(R.drawable.ic_search_rounded)
        closeIcon.setImageResource(R.drawable.close_button)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each change in the query filters the category adapter. Returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After the back navigation, the item is still passed to super, and that result is
                // returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles only ACTION_DOWNLOAD_COMPLETE. It looks up the finished download's content Uri and
     * starts an ACTION_VIEW intent with read permission granted, so another app can open the file.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("ObsoleteSdkInt")
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val bundle: Bundle? = intent.getExtras()
                if (bundle != null) {
                    // When the id extra is missing, getLong returns 0.
                    val downloadId = bundle.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)
                    val downloadManager =
                        getSystemService(DOWNLOAD_SERVICE) as DownloadManager

                    val uri: Uri = downloadManager.getUriForDownloadedFile(downloadId)
                    val install = Intent(Intent.ACTION_VIEW, uri)
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context?.startActivity(install)
                }
            }
        }
    }

    /**
     * The cursor must already be on a download row. The result joins the status text and the
     * reason text with no separator, so a failure for lack of space gives
     * "STATUS_FAILEDERROR_INSUFFICIENT_SPACE", a running download gives "", and a successful one
     * also shows a toast.
     */
    private fun DownloadStatus(cursor: Cursor): String {

//column for download  status
        val columnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        val status: Int = cursor.getInt(columnIndex)
        //column for reason code if the download failed or paused
        val columnReason: Int = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
        val reason: Int = cursor.getInt(columnReason)
        var statusText = ""
        var reasonText = ""
        when (status) {
            DownloadManager.STATUS_PAUSED -> {
                statusText = "STATUS_PAUSED"
                // Reasons are mapped only for paused and failed states. Any code not listed leaves
                // reasonText empty.
                when (reason) {
                    DownloadManager.PAUSED_QUEUED_FOR_WIFI -> reasonText =
                        "PAUSED_QUEUED_FOR_WIFI"
                    DownloadManager.PAUSED_UNKNOWN -> reasonText = "PAUSED_UNKNOWN"
                    DownloadManager.PAUSED_WAITING_FOR_NETWORK -> reasonText =
                        "PAUSED_WAITING_FOR_NETWORK"
                    DownloadManager.PAUSED_WAITING_TO_RETRY -> reasonText =
                        "PAUSED_WAITING_TO_RETRY"
                }
            }
            DownloadManager.STATUS_PENDING -> statusText = "STATUS_PENDING"

            DownloadManager.STATUS_FAILED -> {
                statusText = "STATUS_FAILED"
                when (reason) {
                    DownloadManager.ERROR_CANNOT_RESUME -> reasonText = "ERROR_CANNOT_RESUME"
                    DownloadManager.ERROR_DEVICE_NOT_FOUND -> reasonText =
                        "ERROR_DEVICE_NOT_FOUND"
                    DownloadManager.ERROR_FILE_ALREADY_EXISTS -> reasonText =
                        "ERROR_FILE_ALREADY_EXISTS"
                    DownloadManager.ERROR_FILE_ERROR -> reasonText = "ERROR_FILE_ERROR"
                    DownloadManager.ERROR_HTTP_DATA_ERROR -> reasonText =
                        "ERROR_HTTP_DATA_ERROR"
                    DownloadManager.ERROR_INSUFFICIENT_SPACE -> reasonText =
                        "ERROR_INSUFFICIENT_SPACE"
                    DownloadManager.ERROR_TOO_MANY_REDIRECTS -> reasonText =
                        "ERROR_TOO_MANY_REDIRECTS"
                    DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> reasonText =
                        "ERROR_UNHANDLED_HTTP_CODE"
                    DownloadManager.ERROR_UNKNOWN -> reasonText = "ERROR_UNKNOWN"
                }
            }
            DownloadManager.STATUS_RUNNING -> {}
            DownloadManager.STATUS_SUCCESSFUL   -> {
                statusText = "Image Saved Successfully"
                Toast.makeText(
                    this,
                    "Download Status:\n$statusText\n",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return "$statusText$reasonText"
    }

}
