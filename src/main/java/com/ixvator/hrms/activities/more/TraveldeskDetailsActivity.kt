/*
 * Shows one travel desk request (approval and booking state, employee, amounts, approvers,
 * category items and attached files) and lets the user raise a help ticket or submit work-detail
 * notes with one proof file. onCreate inflates the layout, init asks the view model for details
 * using the "id" extra, and the observers registered in setListeners fill the screen and react to
 * the help, upload and note results. A proof file comes from the camera or a document picker. It
 * is rendered or copied into the cache directory, Base64-encoded and handed to checkFileData, and
 * the path that comes back in fileData is kept in filePaths and sent with the note. The two bottom
 * sheets and the image dialog are held in fields, so a second open while a sheet is showing does
 * nothing and a new image replaces the old viewer.
 */
package com.ixvator.hrms.activities.more

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.system.ErrnoException
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.traveldesk.ATTACHEMENTSItem
import com.ixvator.base.pojo.traveldesk.TravelDeskHelpRequest
import com.ixvator.base.pojo.traveldesk.TravelDeskItemsItem
import com.ixvator.base.pojo.traveldesk.TraveldeskNoteRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewApproverAdapter
import com.ixvator.hrms.adapters.traveldesk.TraveldeskDetailAdapter
import com.ixvator.hrms.adapters.traveldesk.TraveldeskFilesAdapter
import com.ixvator.hrms.databinding.ActivityTraveldeskDetailsBinding
import com.ixvator.hrms.databinding.CommonBottomsheetWithBackBinding
import com.ixvator.hrms.databinding.TraveldeskHelpBottomsheetBinding
import com.ixvator.hrms.viewmodels.TraveldeskViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Overrides BaseActivity's init, setToolBar, setListeners and onClick; the activity itself is the
 * click listener for the add-proof and submit buttons.
 */
class TraveldeskDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityTraveldeskDetailsBinding
    /**
     * Stays -1 until init reads the "id" extra, and keeps -1 when the extra is missing. The value
     * is passed on unchanged both to the detail request and to the travel expense screen.
     */
    private var travelDeskID: Int = -1
    /**
     * Set from the loaded details and sent as the first field of the note request. It stays null
     * if the details carry no travel desk ID.
     */
    private var travelID: Int? = null
    /**
     * Backing list shared by reference with TraveldeskDetailAdapter. The details observer appends
     * to this same instance and then notifies the adapter, so the list must not be reassigned.
     */
    private var travelDeskCategories: MutableList<TravelDeskItemsItem> = mutableListOf()
    private var adapter: TraveldeskDetailAdapter? = null
    /**
     * Help sheet and its binding are kept after dismiss; the help result observer uses the
     * binding's context to show its alert.
     */
    private var raiseHelpBottomSheet: BottomSheetDialog? = null
    private var raiseHelpBottomSheetBinding: TraveldeskHelpBottomsheetBinding? = null
    /**
     * Full-screen image viewer; openImage dismisses any showing one before building its
     * replacement.
     */
    private var dialog: Dialog? = null
    /**
     * Proof file in the cache directory, captured or picked by the user. It is cleared when the
     * upload is removed, when the note is accepted or when picking fails, and the fileData
     * observer reads its name.
     */
    var file: File? = null
    /**
     * Latest background encode of a captured photo. A new capture cancels it, so an older encode
     * cannot reach checkFileData after a newer one.
     */
    private var fileUploadJob: Job? = null
    /**
     * Upload paths sent with the note. The fileData observer clears the list before adding, so it
     * holds at most one path.
     */
    private var filePaths: MutableList<String> = mutableListOf()
    /**
     * Full-size camera target, set by dispatchTakePictureIntent and read back by
     * captureActivityResultLauncher.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Set to a wildcard type by the gallery choice and passed to showFileChooser.
     */
    private var extraMimeTypes: Array<String>? = null
    private var filesBottomSheet: BottomSheetDialog? = null
    private var filesBottomSheetBinding: CommonBottomsheetWithBackBinding? = null
    /**
     * Built on first use, which is the call in init. ViewModelProvider keyed on this activity's
     * viewModelStore returns the same TraveldeskViewModel on later calls; the factory receives the
     * Retrofit instance and the application.
     */
    private val viewModel by lazy {
        val retrofit = MyRetrofit.getRetrofit(context)
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(retrofit, (context as BaseActivity?)?.application)
        )[TraveldeskViewModel::class.java]
    }

    /**
     * The binding must exist before setToolBar and init, because both use its views. init starts
     * the detail load and creates the adapter before setListeners attaches the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTraveldeskDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // A missing extra gives -1, and that value is still sent to the view model.
        travelDeskID = intent.getIntExtra("id", -1)
        viewModel.getTraveldeskDetails(travelDeskID)
        setAdapter()
    }

    /**
     * The adapter shares travelDeskCategories, so later additions appear after
     * notifyDataSetChanged. Only a click on the ticket reservation view is handled: the item
     * passes its attachment list as the object, and the files sheet opens only when that list has
     * at least one entry.
     */
    private fun setAdapter() {
        adapter = TraveldeskDetailAdapter(binding.root.context, travelDeskCategories, object :
            OnItemClick {
            override fun onClick(view: View?, pos: Int, `object`: Any?) {
                when (view?.id) {
                    R.id.tvTicketReservation -> {
                        val files: MutableList<ATTACHEMENTSItem> =
                            `object` as MutableList<ATTACHEMENTSItem>
                        if (CommonUtils.isGreaterThan(files.size, 0) == true) {
                            openFilesPopup(files)
                        }
                    }
                }
            }
        })
        binding.rvCategories.adapter = adapter
        binding.rvCategories.addItemDecoration(
            SpacesItemDecoration(
                0,
                15,
                0,
                0,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    /**
     * Opens a full-height, non-draggable sheet listing the given attachments. It returns at once
     * if the sheet is already showing, so repeated taps don't stack sheets; otherwise a fresh
     * dialog and binding replace the fields on each open.
     */
    private fun openFilesPopup(files: MutableList<ATTACHEMENTSItem>) {
        if (filesBottomSheet != null && filesBottomSheet?.isShowing == true) return
        filesBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        filesBottomSheetBinding = CommonBottomsheetWithBackBinding.inflate(layoutInflater)
        filesBottomSheet?.setContentView(filesBottomSheetBinding?.root!!)
        // Runs when the dialog appears. The design_bottom_sheet view is looked up there, and the
        // resize, expand and drag lock are skipped if it is not found.
        filesBottomSheet?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        filesBottomSheet?.show()
        // The done button keeps its space because INVISIBLE is used, not GONE. The heading shows
        // the count, so three attachments give "3 Files".
        filesBottomSheetBinding?.btnDone?.visibility = View.INVISIBLE
        filesBottomSheetBinding?.tvHeading?.text = "${files.size} Files"
        filesBottomSheetBinding?.rvContainer?.adapter = TraveldeskFilesAdapter(
            filesBottomSheetBinding!!.root.context, files, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, `object`: Any?) {
                    val file = `object` as ATTACHEMENTSItem
                    val name = file.NAME
                    // The URL is the UrlBuilder base, then "files/attachments/", then the
                    // attachment's UPLOADPATH.
                    val filePath = UrlBuilder.getUrl().append("files/attachments/")
                        .append(file.UPLOADPATH).toString()
                    // Items with a null or empty NAME do nothing when tapped.
                    if (filePath.isNotEmpty() && file.NAME.isNullOrEmpty().not()) {
                        // Names ending in .jpg, .png, .gif or .svg, or containing .jpeg anywhere,
                        // open in the viewer; the checks ignore case. Any other name is
                        // downloaded, so "Ticket.JPG" opens the viewer and "invoice.pdf" goes to
                        // CommonUtils.download.
                        if (name.isNullOrEmpty().not() && (name!!.endsWith(
                                ".jpg",
                                true
                            ) || name.contains(
                                ".jpeg",
                                true
                            ) || name.endsWith(".png", true) || name.endsWith(
                                ".gif",
                                true
                            ) || name.endsWith(".svg", true))
                        )
                            openImage(pos, filePath, file.NAME!!)
                        else {
                            CommonUtils.download(
                                filesBottomSheetBinding!!.root.context,
                                filePath,
                                file.NAME ?: ""
                            )
                        }
                    }
                }
            })

        filesBottomSheetBinding?.toolbar?.setNavigationOnClickListener { filesBottomSheet?.dismiss() }
    }

    /**
     * Shows one remote image in a dialog with close and download buttons. The dialog is shown only
     * from the Glide callbacks, so it appears once the bitmap or the error drawable is ready. The
     * progress indicator started here is hidden in every callback, including when the load is
     * cleared.
     */
    fun openImage(pos: Int, filePath: String, fileName: String) {
        dialog?.apply {
            if (isShowing)
                dismiss()
        }
        // The dialog and all later lookups use the files sheet's context, so this is only reached
        // while that sheet's binding exists.
        dialog = Dialog(filesBottomSheetBinding!!.root.context, R.style.ThemeDialogImage)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_image)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        val ivMap = dialog!!.findViewById<ImageView>(R.id.iv_map)
        val btnCancel = dialog!!.findViewById<ImageButton>(R.id.btnClose)
        val btnDownload = dialog!!.findViewById<ImageButton>(R.id.btn_download)
        btnCancel.setOnClickListener { dialog?.dismiss() }
        btnDownload.setOnClickListener {
            // Download uses the same URL and attachment name that were passed in, not anything
            // taken from the loaded bitmap.
            CommonUtils.download(
                filesBottomSheetBinding!!.root.context,
                filePath,
                fileName
            )
        }
        (context as BaseActivity).showProgress()

        GlideApp.with(filesBottomSheetBinding!!.root.context)
            .asBitmap()
            .error(R.drawable.placeholder)
            .placeholder(R.drawable.placeholder)
            .load(filePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    (context as BaseActivity).hideProgress()
                }

                // On failure the dialog still opens and shows the error drawable, which is the
                // placeholder set above.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    (context as BaseActivity).hideProgress()
                    dialog!!.show()
                    ivMap.setImageDrawable(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    (context as BaseActivity).hideProgress()
                    dialog!!.show()
                    ivMap.setImageBitmap(resource)
                }
            })
    }

    /**
     * The layout's toolbar becomes the action bar, so its up arrow reaches onOptionsItemSelected
     * as android.R.id.home.
     */
    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Registers the view model observers and the click listeners. The details observer fills the
     * whole screen, and the help, upload and note observers each react to one server result.
     */
    override fun setListeners() {
        viewModel.isLoading.observe(this@TraveldeskDetailsActivity) { b: Boolean ->
            if (b) showProgress() else hideProgress()
        }
        viewModel.error.observe(this@TraveldeskDetailsActivity) { e: Throwable? ->
            if (e != null) {
                handleError(e)
            }
        }
        // Runs each time details arrive. The menu is inflated here, so items such as submit
        // details exist only after data has loaded.
        viewModel.travelDeskDetailData.observe(this@TraveldeskDetailsActivity) {
            binding.toolbar.inflateMenu(R.menu.menu_traveldesk)
            travelID = it.travelDesk?.ID
            binding.tvTitle.text = it.travelDesk?.TITLE
            // Request status is shown only when ISDELETED is 0 or 1. With 0, REQUESTSTATUS 0 is
            // pending, 1 is approved and 2 is rejected; with 1, the label reads deleted in the
            // rejected style. Any other combination leaves the label as it was.
            if (it.requestDetails?.ISDELETED == 0) {
                if (it.requestDetails?.REQUESTSTATUS == 0) {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.filled_pending_approval_background_2dp
                        )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.pending_approval
                        )
                    )
                    binding.tvStatus.text = getString(R.string.pending_for_approval)
                } else if (it.requestDetails?.REQUESTSTATUS == 1) {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.filled_approved_background_2dp
                        )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_green
                        )
                    )
                    binding.tvStatus.text = binding.root.context.getString(R.string.approved)
                } else if (it.requestDetails?.REQUESTSTATUS == 2) {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.filled_rejected_background_2dp
                        )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_red
                        )
                    )
                    binding.tvStatus.text = binding.root.context.getString(R.string.rejected)
                }
            } else if (it.requestDetails?.ISDELETED == 1) {
                binding.tvStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_rejected_background_2dp
                    )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.text = binding.root.context.getString(R.string.deleted)
            }

            // Booking STATUS 0, 1 or 3 shows pending for booking, 4 shows booked, and 2 or 5 shows
            // cancelled. Other values leave the label untouched.
            if (it.travelDesk?.STATUS == 0 || it.travelDesk?.STATUS == 1 || it.travelDesk?.STATUS == 3) {
                binding.tvBookingStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_pending_approval_background_2dp
                    )
                binding.tvBookingStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pending_approval
                    )
                )
                binding.tvBookingStatus.text = getString(R.string.pending_for_booking)
            } else if (it.travelDesk?.STATUS == 4) {
                binding.tvBookingStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_approved_background_2dp
                    )
                binding.tvBookingStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_green
                    )
                )
                binding.tvBookingStatus.text = binding.root.context.getString(R.string.booked)
            } else if (it.travelDesk?.STATUS == 2 || it.travelDesk?.STATUS == 5) {
                binding.tvBookingStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_rejected_background_2dp
                    )
                binding.tvBookingStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                binding.tvBookingStatus.text = binding.root.context.getString(R.string.cancelled)
            }
            // Submit details is offered only when booking STATUS is 4, REQUESTSTATUS is 1 and
            // there are no work-detail notes yet. A booked, approved trip that already has notes
            // hides it.
            binding.toolbar.menu.findItem(R.id.action_submit_details).isVisible =
                it.travelDesk?.STATUS == 4 && it.requestDetails?.REQUESTSTATUS == 1 && it.travelDesk?.WORKDETAILSNOTES.isNullOrEmpty()
            binding.tvDescription.text = it.travelDesk?.DESCRIPTION

            // Employees Details
            val kmDetailsList = it.requestDetails?.kmEmployeeDetails
            // The name is coloured textColor and followed by the code in brackets, as "NAME
            // (CODE)". Either missing part becomes the n_a string.
            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    inSpans(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.textColor
                            )
                        )
                    ) {
                        append(kmDetailsList?.EMPLOYEENAME ?: getString(R.string.n_a))
                    }
                    append(" (" + (kmDetailsList?.EMPLOYEECODE ?: getString(R.string.n_a)) + ")")
                }

            // Reads "designation | department", and each missing side falls back to n_a.
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                append(
                    kmDetailsList?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: binding.root.context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    kmDetailsList?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: binding.root.context.getString(R.string.n_a)
                )
            }

            val imgUrl = Constants.bucketURL + "/employee/documents/" + kmDetailsList?.USERIMAGEPROFILE
            // The drawable built from the employee's name and ID is passed to CommonUtils.load in
            // both of its drawable slots.
            val drawable = CommonUtils.getDrawableFromText(
                binding.root.context,
                kmDetailsList?.EMPLOYEENAME,
                kmDetailsList?.EMPLOYEEID
            )
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imgUrl, drawable, drawable)

            // TRAVELTYPE 2 is international; any other value, null included, reads as domestic.
            binding.tvTravelType.text =
                if (it.travelDesk?.TRAVELTYPE == 2) getString(R.string.international_travel) else getString(
                    R.string.domestic_travel
                )

            binding.tvRaisedDate.text = buildSpannedString {
                append(getString(R.string.raised_date_with_colon))
                inSpans(
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textColor
                        )
                    )
                ) {
                    // A CREATEDON value in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form is shown as
                    // dd-MM-yyyy, and null or empty shows n_a.
                    append(
                        if (it.travelDesk?.CREATEDON.isNullOrEmpty()
                                .not()
                        ) CommonUtils.convertDateString(
                            it.travelDesk?.CREATEDON,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd-MM-yyyy"
                        ) else getString(
                            R.string.n_a
                        )
                    )
                }
            }

            // The work-details block is visible only when notes exist.
            if (it.travelDesk?.WORKDETAILSNOTES.isNullOrEmpty()
                    .not()
            ) binding.clWorkDetails.visibility = View.VISIBLE else binding.clWorkDetails.visibility =
                View.GONE
            binding.tvNotes.text = it.travelDesk?.WORKDETAILSNOTES

            // Work-detail files are converted to ATTACHEMENTSItem so they reuse the same files
            // sheet as ticket attachments. The click listener is attached only when there is at
            // least one file.
            val size = it.travelDesk?.WORKDETAILSFILES?.size
            binding.tvWorkDetailFiles.text = "$size Files"
            if (CommonUtils.isGreaterThan(size, 0) == true) {
                val files = mutableListOf<ATTACHEMENTSItem>()
                it.travelDesk?.WORKDETAILSFILES?.forEach { workFile ->
                    files.add(ATTACHEMENTSItem(workFile.ID, workFile.FIELDVALUE, workFile.FIELDNAME))
                }
                binding.tvWorkDetailFiles.setOnClickListener { openFilesPopup(files) }
            }

            val currency = it.travelDesk?.cURRENCY
            binding.tvCountryName.text = buildSpannedString {
                append(currency?.COUNTRYNAME + ", ")
                append(currency?.CURRENCY + ", ")
                // VISATYPE 1 adds visa required and 2 adds visa on arrival; any other value adds
                // nothing after the currency.
                if (it.travelDesk?.VISATYPE == 1) append(getString(R.string.visa_required)) else if (it.travelDesk?.VISATYPE == 2) append(
                    getString(R.string.visa_on_arrival)
                )
            }

            binding.tvTotalApprovedExpense.text =
                buildSpannedString {
                    append(getString(R.string.total_approved_expense_with_this_travel))
                    inSpans(
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.textColor
                            )
                        )
                    ) {
                        // A null amount falls back to the n_a string, and toString turns either
                        // case into text.
                        append(
                            (it.travelDesk?.TOTALAPPROVEDEXPENSEAMOUNT ?: getString(R.string.n_a))
                                .toString()
                        )
                    }
                }

            binding.tvRequestedAmount.text =
                buildSpannedString {
                    append(getString(R.string.requested_amount_with_colon))
                    inSpans(
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.textColor
                            )
                        )
                    ) {
                        inSpans(StyleSpan(Typeface.BOLD)) {}
                        append((it.travelDesk?.REQUESTEDAMOUNT ?: getString(R.string.n_a)).toString())
                    }
                }

            binding.tvAmountGranted.text =
                buildSpannedString {
                    append(getString(R.string.amount_granted_with_colon))
                    inSpans(
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.textColor
                            )
                        )
                    ) {
                        append((it.travelDesk?.APPROVEDAMOUNT ?: getString(R.string.n_a)).toString())
                    }
                }

            // The approval matrix goes through ListUtils.customReversed before display; a null
            // matrix gives the adapter null.
            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    binding.root.context,
                    it.requestDetails?.newApprovalMatrix?.let { matrix -> ListUtils.customReversed(matrix) }
                )
            // Requires travelDesk to be present. Its items are appended to the list the adapter
            // already holds, and then the adapter is notified.
            travelDeskCategories.addAll(it.travelDesk!!.travelDeskItems)
            adapter?.notifyDataSetChanged()
        }
        // Shows the server's message for a help request, and OK closes both the alert and the help
        // sheet. It relies on openHelpPopup having set the sheet and its binding.
        viewModel.traveldeskHelpData.observe(this@TraveldeskDetailsActivity) {
            CommonUtils.showAlertWithAction(
                raiseHelpBottomSheetBinding!!.root.context,
                null,
                it.message,
                { dialog, _ ->
                    dialog.dismiss()
                    raiseHelpBottomSheet!!.dismiss()
                },
                null,
                getString(R.string.ok),
                null
            )
        }
        // Keeps only the latest uploaded path and shows the chosen-file row. this.file is the
        // activity field, not the local response that is also named file.
        viewModel.fileData.observe(this@TraveldeskDetailsActivity) {
            filePaths.clear()
            val file = it.data as UploadS3FileResponse?
            filePaths.add(file?.filePath!!)
            binding.llChooseFile.visibility = View.VISIBLE
            binding.tvFilename.text = this.file?.name
        }
        // After a note is accepted, OK clears the proof file, its path, the shown name and the
        // notes text.
        viewModel.traveldeskNoteData.observe(this@TraveldeskDetailsActivity) {
            CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                it.message,
                { dialog, _ ->
                    dialog.dismiss()
                    binding.llChooseFile.visibility = View.GONE
                    file = null
                    filePaths.clear()
                    binding.tvFilename.text = null
                    binding.etNotes.editText?.setText(null)
                    binding.etNotes.clearFocus()
                },
                null,
                getString(R.string.ok),
                null
            )
        }

        binding.btnAddProof.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // Removing the chosen file also drops its path, so a following note is sent without one,
        // and the add-proof button comes back.
        binding.ivClose.setOnClickListener {
            binding.tvFilename.text = null
            file = null
            filePaths.clear()
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }
    }

    /**
     * Every branch falls through to super, and its return value is passed back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_help -> {
                openHelpPopup()
            }

            // Reveals the notes form and scrolls the details view to the bottom.
            R.id.action_submit_details -> {
                binding.llNotes.visibility = View.VISIBLE
                binding.nsvDetails.fullScroll(View.FOCUS_DOWN)
            }

            R.id.action_view_travel_expense -> {
                openViewTravelExpense()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openViewTravelExpense() {
        val intent = Intent(binding.root.context, ViewTravelExpenseActivity::class.java)
        // Forwards the same ID read from the intent, which is -1 when it was missing.
        intent.putExtra("id", travelDeskID)
        startActivity(intent)
    }


    /**
     * Same single-instance rule as the files sheet. Submit validates both fields first, and a post
     * happens only when both are filled.
     */
    private fun openHelpPopup() {
        if (raiseHelpBottomSheet != null && raiseHelpBottomSheet?.isShowing == true) return
        raiseHelpBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        raiseHelpBottomSheetBinding = TraveldeskHelpBottomsheetBinding.inflate(layoutInflater)
        raiseHelpBottomSheet?.setContentView(raiseHelpBottomSheetBinding?.root!!)
        raiseHelpBottomSheet?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        raiseHelpBottomSheet?.show()
        raiseHelpBottomSheetBinding?.btnCancel?.setOnClickListener { raiseHelpBottomSheet!!.dismiss() }
        raiseHelpBottomSheetBinding?.btnSubmit?.setOnClickListener {
            if (checkHelpValidation()) postHelp()
        }
    }

    private fun postHelp() {
        with(raiseHelpBottomSheetBinding!!) {
            val subject = etSubject.editText?.text.toString()
            val description = etDescription.editText?.text?.toString()
            // TravelDeskHelpRequest takes the description first and the subject second.
            viewModel.postHelp(TravelDeskHelpRequest(description, subject))
        }
    }

    /**
     * Checks both fields before returning, so both errors can show at once. Text made only of
     * spaces passes.
     */
    private fun checkHelpValidation(): Boolean {
        var isValid = true
        with(raiseHelpBottomSheetBinding!!) {
            val subject = etSubject.editText?.text.toString()
            if (subject.isEmpty()) {
                etSubject.error = getString(R.string.subject_is_required)
                isValid = false
            }

            val description = etDescription.editText?.text.toString()
            if (description.isEmpty()) {
                etDescription.error = getString(R.string.please_enter_description)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * super runs first so BaseActivity sees the click too. Then add-proof opens the source picker,
     * and submit posts the note if notes are filled.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btn_add_proof) {
            selectPicture()
        } else if (v.id == R.id.btn_submit) {
            if (checkNoteValidation()) postNoteRequest()
        }
    }

    /**
     * Only the notes text is required. A note can be sent with no proof file, in which case
     * filePaths is empty.
     */
    private fun checkNoteValidation(): Boolean {
        var isValid = true
        if (binding.etNotes.editText?.text.toString().isEmpty()) {
            binding.etNotes.error = getString(R.string.please_enter_notes)
            isValid = false
        }
        return isValid
    }

    private fun postNoteRequest() {
        val notes = binding.etNotes.editText?.text.toString()
        viewModel.postTraveldeskNote(TraveldeskNoteRequest(travelID, notes, filePaths))
    }

    /**
     * Uploads the Base64 content under "<org_id>/traveldesk/" with the file's extension. Org id 12
     * and "photo.jpg" give the path "12/traveldesk/" and the extension "jpg", and a null file
     * sends a null extension.
     */
    fun checkFileData(stringFile: String, file: File?) {
        val orgID = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val uploadFilePath = "$orgID/traveldesk/"
        val request = UploadS3FileRequest(stringFile, uploadFilePath, file?.extension)
        viewModel.postTraveldeskNoteFile(request)
    }

    /**
     * Offers camera, gallery or cancel, matching items by their label text. Cancel matches neither
     * branch, so the dialog just closes. Missing permissions trigger a request with code 4 for
     * camera and files or code 2 for files alone, and the chosen action is not retried here.
     */
    private fun selectPicture() {
        val items = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.choose_gallery),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { _, item: Int ->
            if (items[item] == getString(R.string.take_photo)) {
                if (PermissionUtil.checkFilePermission(context) && PermissionUtil.checkCameraPermission(
                        context
                    )
                ) {
                    // On devices whose model string matches this check, a warning appears first
                    // and OK calls takePicture, which gets only the camera's extras bitmap. Other
                    // devices capture full size into capturedImageUri.
                    if (Build.MODEL.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { _, _ -> takePicture() },
                            null,
                            "Ok",
                            "Cancel"
                        )
                    } else {
                        dispatchTakePictureIntent()
                    }
                } else {
                    requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
                }
            } else if (items[item] == getString(R.string.choose_gallery)) {
                if (PermissionUtil.checkFilePermission(context)) {
                    extraMimeTypes = arrayOf("*/*")
                    showFileChooser(extraMimeTypes!!)
                } else requestPermission(PermissionUtil.getFilePermission(), 2)
            }
        }
        builder.show()
    }


    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity starts. The result is split by the same model test used in
     * selectPicture, since the two launch paths deliver the image differently.
     */
    private val captureActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (android.os.Build.MODEL.contains("Redmi")) {
                if (result.resultCode == RESULT_OK) {
                    // With no EXTRA_OUTPUT, the camera returns a small bitmap under "data". It is
                    // saved to the media store and read back, re-encoded as JPEG at quality 100,
                    // Base64-encoded on the main thread, and also written to the cache so the
                    // file's name and extension are available.
                    val photo = result.data?.extras?.get("data") as Bitmap
                    val tempUri = getImageUri(applicationContext, photo)
                    try {
                        val imageBitmap = MediaStore.Images.Media.getBitmap(
                            contentResolver,
                            tempUri
                        )
                        val baos = ByteArrayOutputStream()
                        imageBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            baos
                        )
                        val newImageByte: ByteArray = baos.toByteArray()
                        val encodedImage: String =
                            Base64.encodeToString(newImageByte, Base64.DEFAULT)
                        file = getFileFromBitmap("${CommonUtils.currentDateTimeMillis}.jpg", imageBitmap)
                        checkFileData(encodedImage, file)
                    } catch (e: IOException) {
                        handleError(e)
                    }
                } else showToast(getString(com.ixvator.hrms.R.string.error_getting_image))
            } else {
                if (result.resultCode == RESULT_OK) {
                    // A failed capture or a missing uri does nothing on this path.
                    if (capturedImageUri != null) {
                        // If opening the captured image fails with a system errno, only a toast
                        // appears.
                        if (isUriRequiresPermissions(capturedImageUri!!)) {
                            showToast(getString(R.string.some_error_occered_file_opening))
                        } else {
                            // Loading the bitmap and writing the cache file run on the main
                            // thread; only the encoding is moved below.
                            showDialogProgress()
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                contentResolver,
                                capturedImageUri
                            )
                            file = getFileFromBitmap("${CommonUtils.currentDateTimeMillis}.jpg", bitmap)
                            // Cancelling first keeps a slow encode of an older photo from
                            // uploading after a newer one.
                            fileUploadJob?.cancel()
                            // Encodes the captured image off the main thread, then uploads it
                            fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                                val stringFile = getStringFile(file!!)
                                withContext(Dispatchers.Main) {
                                    checkFileData(stringFile, file)
                                }
                            }
                        }
                    }
                }
            }
        }

    private fun takePicture() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(cameraIntent)
    }

    /**
     * Inserts an empty image row into external media so the camera writes a full-size picture
     * there. If the insert returns null, it falls back to a file uri in the external cache. The
     * grant flags let the camera app read and write that uri.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        capturedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (capturedImageUri == null) {
            val tempFile = File(externalCacheDir, "face.jpeg")
            capturedImageUri = Uri.fromFile(tempFile)
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    /**
     * Inserts the bitmap into the media store with the title "Title" and parses the returned
     * string as a Uri.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Streams the file through Base64OutputStream in 10,240-byte chunks, so the raw bytes are
     * never held whole. Every 3 input bytes become 4 characters, so a 3,000-byte file gives 4,000
     * characters plus the line breaks that Base64.DEFAULT adds. On a read error it prints the
     * trace and returns an empty string.
     */
    fun getStringFile(f: File): String {
        try {
            val inputStream: InputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            inputStream.use {
                while (-1 != inputStream.read(buffer).also { bytesRead = it }) {
                    output64.write(buffer, 0, bytesRead)
                }
            }
            // Closing writes the final group and its padding; reading output before this would
            // drop the tail.
            output64.close()
            return output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the cache directory under filename and returns
     * that file. An existing file with the same name is overwritten, because FileOutputStream
     * truncates, and a null bitmap leaves an empty file.
     */
    private fun getFileFromBitmap(filename: String, bitmap: Bitmap?): File {
        val f = File(context?.cacheDir, filename)
        f.createNewFile()

        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // Encoded as JPEG to match the .jpg file names given by the callers.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(f)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return f
    }

    /**
     * Checks file permission again, so a direct call without it only asks for permission. The
     * picker uses ACTION_OPEN_DOCUMENT with a wildcard type, narrowed by EXTRA_MIME_TYPES to
     * images and PDF.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>) {

        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)

        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))

        try {
            // Hides any earlier size or open error before a new pick.
            binding.tvFileErrorMessage.visibility = View.GONE
            val chooserIntent = Intent.createChooser(intent, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(chooserIntent)

        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Reads the display name from the content provider and copies the stream into the cache under
     * that name. It then checks the size before encoding and uploading. Any exception clears file,
     * shows the open error and restores the add-proof button.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent = result.data!!
            val uri = data.data
            try {
                var fileName: String? = null
                // Only content uris are queried for a name. For any other uri, fileName stays null
                // and getCacheFile receives "null".
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = contentResolver.query(uri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor!!.close()
                    }
                }

                file = getCacheFile(fileName)
                binding.tvFilename.text = fileName
                binding.btnAddProof.visibility = View.GONE
                // The whole stream is copied before the size check, so an oversized file is still
                // written to the cache before it is refused.
                copyInputStreamToFile(contentResolver.openInputStream(uri!!)!!, file!!)
                if (file != null) {
                    val fileSizeInBytes = file!!.length()
                    // Files over 2 MiB (2,097,152 bytes) are refused.
                    if (fileSizeInBytes > 2L * 1024 * 1024) {
                        binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                        binding.tvFileErrorMessage.visibility = View.VISIBLE
                        binding.btnAddProof.visibility = View.VISIBLE
                        file = null
                    } else checkFileData(getStringFile(file!!), file)
                }
            } catch (e: Exception) {
                file = null
                binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps only the last path segment and resolves it inside the cache directory; the canonical
     * parent check rejects any result outside it. "../../a.pdf" becomes cacheDir/a.pdf, while ".."
     * resolves to the cache directory's parent and throws IOException, which the picker turns into
     * the open error.
     */
    private fun getCacheFile(fileName: String?): File {
        val base = cacheDir.canonicalFile
        val target = File(base, File(fileName.toString()).name).canonicalFile
        if (target.parentFile != base) throw IOException("Invalid file name")
        return target
    }

    /**
     * Copies in 1,024-byte chunks and closes both streams, including the one the caller passed in.
     */
    private fun copyInputStreamToFile(inStream1: InputStream, file: File) {
        var inStream = inStream1
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // The copy stops when read returns 0 or -1. Exceptions during the copy are
            // logged and passed on to the caller.
            while (inStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                out?.close()
                inStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens and closes a stream to test access. It returns true only when opening throws
     * FileNotFoundException caused by ErrnoException; any other failure returns false, which the
     * capture callback treats as readable.
     */
    private fun isUriRequiresPermissions(uri: Uri): Boolean {
        return try {
            val resolver = context!!.contentResolver
            val stream: InputStream? = resolver.openInputStream(uri)
            stream!!.close()
            false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
            false
        } catch (e: java.lang.Exception) {
            false
        }
    }
}
