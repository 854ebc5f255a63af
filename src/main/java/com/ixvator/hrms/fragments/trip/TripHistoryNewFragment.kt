/*
 * Shows trip history in one list that holds either the user's own trips (section 0, from
 * TripHistoryViewModel) or the team's trips (any other section, from MyTeamTripViewModel). Both
 * view models feed a single backing list that the adapter shares, so getData must clear that list
 * before each load because the observers only append to it. A menu action turns the adapter's
 * current rows into a paged PDF table, removes any earlier export with the same name from
 * Downloads, saves the new file and offers to open it. Row actions either post a trip remark and
 * reload, or open a map screen for the trip.
 */
package com.ixvator.hrms.fragments.trip

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.pojo.trip.TripRemarkRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.trip.TripHistoryAdapter
import com.ixvator.hrms.databinding.FragmentTripHistoryNewBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.utils.popups.TripFilterDialog
import com.ixvator.hrms.viewmodels.MyTeamTripViewModel
import com.ixvator.hrms.viewmodels.trip.TripHistoryViewModel
import com.ixvator.trip.activities.PathTestMapsActivity
import com.ixvator.trip.pojo.TripSelectedFiltersPojo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TripHistoryNewFragment : BaseFragment() {
    /**
     * Both view models are built lazily on first access, which happens in setListener, using the
     * activity's Retrofit instance and application.
     */
    private val tripHistoryViewModel by lazy { TripHistoryViewModel(MyRetrofit.getRetrofit(activity as Context?), activity?.application) }
    private val teamTravelHistoryViewModel by lazy { MyTeamTripViewModel(MyRetrofit.getRetrofit(activity as Context?), activity?.application) }
    private lateinit var adapter: TripHistoryAdapter
    private lateinit var binding: FragmentTripHistoryNewBinding
    /**
     * Single backing list handed to the adapter; each data observer appends to it and getData
     * empties it, so the adapter always reflects the section loaded last.
     */
    private val teamHistoryList = mutableListOf<MyTeamTripRowsItem>()
    /**
     * Inflated again each time showRemarksPopup opens a new sheet; postRemarks reads it, so it is
     * only valid after a popup has been shown.
     */
    private lateinit var remarksSheetBinding: RejectRequestBottomsheetBinding
    private var remarksBottomSheet: BottomSheetDialog? = null
    private var tripFilterDialog: TripFilterDialog? = null
    /**
     * Null until the filter dialog returns a choice; checkPlaceholder then falls back to the
     * last-7-days wording.
     */
    private var selectedFilter: TripSelectedFiltersPojo? = null
    /**
     * 0 selects the personal history and the six-column PDF layout; any other value selects team
     * history and the seven-column layout with employee names.
     */
    private var currentSection = 0

    companion object {
        @JvmStatic
        fun newInstance() = TripHistoryNewFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentTripHistoryNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * setAdapter runs first so that adapter is initialised before the download menu item can reach
     * downloadFile. The menu provider is tied to viewLifecycleOwner at RESUMED, so the download
     * item exists only while this view is resumed. Returning false leaves the item unconsumed.
     */
    override fun init() {
        setAdapter()
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_download, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.nav_download) {
                    // Passes the visible section so the PDF columns match the rows the adapter
                    // currently holds.
                    downloadFile(currentSection)
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Renders adapter.datas as a bordered table on 800x1000 pages. Every cell text is wrapped to
     * its column width, each row's height follows its tallest cell, and a new page with repeated
     * headings starts whenever the next row would cross the bottom limit.
     */
    private fun downloadFile(type: Int = 0) {
        val datas = adapter.datas
        val paint = Paint().apply {
            textSize = 12f
            textAlign = Paint.Align.LEFT
        }

        val strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = Color.BLACK
        }

        val pageWidth = 800
        val pageHeight = 1000
        val margin = 10
        val textPadding = 10f
        val headings = if (type == 0) listOf("Date", "Start Time", "End Time", "Start Location", "End Location", "Distance") else listOf("Employee Name", "Date", "Start Time", "End Time", "Start Location", "End Location", "Distance")
        val numColumns = headings.size
        // Integer division. For type 0: (800 - 5*10) / 6 = 125. For the team layout: (800 - 6*10)
        // / 7 = 105. Cells are drawn flush at x = 10 + col*columnWidth, so six columns span 10 to
        // 760.
        val columnWidth = (pageWidth - (numColumns - 1) * margin) / numColumns

        val pdfDocument = PdfDocument()
        var pageNum = 1
        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNum).create()
        var page = pdfDocument.startPage(pageInfo)
        var canvas: Canvas = page.canvas

        // 12 + 5 = 17 px per wrapped line.
        val lineHeight = paint.textSize + 5f
        var yOffset = 40f
        // Rows may extend down to y = 900; anything taller starts a new page.
        val maxYOffset = pageHeight - 100f // Reserve space for margins

        // Helper to get wrapped text lines for headings and data
        fun getWrappedLines(data: List<String>): List<List<String>> {
            // Text width per cell excludes padding on both sides, e.g. 125 - 20 = 105 px in the
            // six-column layout.
            return data.map { cell -> wrapText(cell, columnWidth - 2 * textPadding, paint) }
        }

        // Draw headings
        val headingLines = getWrappedLines(headings)
        val maxHeadingLines = headingLines.maxOf { it.size }
        // Tallest heading sets the band height; a heading wrapping to 2 lines gives 2*17 + 20 = 54
        // px.
        val headingHeight = maxHeadingLines * lineHeight + 2 * textPadding

        for (col in headings.indices) {
            val xOffset = margin + col * columnWidth
            // Baseline of wrapped line i sits at top + 10 + (i+1)*17, so the first line lands 27
            // px below the cell's top edge.
            headingLines[col].forEachIndexed { lineIndex, line ->
                canvas.drawText(
                    line,
                    xOffset.toFloat() + textPadding,
                    yOffset + textPadding + (lineIndex + 1) * lineHeight,
                    paint
                )
            }
            // Every cell border uses the shared band height, so borders line up even when columns
            // wrap to different line counts.
            canvas.drawRect(xOffset.toFloat(), yOffset, (xOffset + columnWidth).toFloat(), yOffset + headingHeight, strokePaint)
        }
        yOffset += headingHeight

        // Draw rows
        datas.forEach { data ->
            val rowData = if (type == 0) {
                // Times are reformatted from the UTC-style pattern to 12-hour clock text, with a
                // null result shown as empty. Distance uses DISTANCE_OSRM only when OSRM_STATUS
                // equals 1, otherwise DISTANCE; either becomes "-" when null.
                listOf(
                    data.getDATE() ?: "",
                    CommonUtils.convertDateString(data.getTIMESTART(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa") ?: "",
                    CommonUtils.convertDateString(data.getTIMEEND(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa") ?: "",
                    data.getSTARTLOCATION() ?: "",
                    data.getENDLOCATION() ?: "",
                    if(data.getOSRM_STATUS() != null && data.getOSRM_STATUS() == 1) data.getDISTANCE_OSRM()?.toString() ?: "-" else data.getDISTANCE()?.toString() ?: "-"
                )
            } else {
                listOf(
                    data.getKmEmployeeDetails()?.EMPLOYEENAME ?: "",
                    data.getDATE() ?: "",
                    CommonUtils.convertDateString(data.getTIMESTART(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa") ?: "",
                    CommonUtils.convertDateString(data.getTIMEEND(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa") ?: "",
                    data.getSTARTLOCATION() ?: "",
                    data.getENDLOCATION() ?: "",
                    if(data.getOSRM_STATUS() != null && data.getOSRM_STATUS() == 1) data.getDISTANCE_OSRM()?.toString() ?: "-" else data.getDISTANCE()?.toString() ?: "-"
                )
            }

            // Both branches build exactly numColumns cells, so this passes for every row built
            // here; a mismatched row would be logged and skipped rather than drawn misaligned.
            if (rowData.size != numColumns) {
                CommonUtils.Log("PDF Generation Error", "Data size ${rowData.size} does not match numColumns $numColumns")
                return@forEach
            }

            val rowLines = getWrappedLines(rowData)
            // An empty cell wraps to zero lines and adds no height; the tallest cell decides
            // rowHeight.
            val maxRowLines = rowLines.maxOf { it.size }
            val rowHeight = maxRowLines * lineHeight + 2 * textPadding

            // Check if we need a new page
            if (yOffset + rowHeight > maxYOffset) {
                // The current page is finished before the next one starts, because a PdfDocument
                // keeps only one page open at a time.
                pdfDocument.finishPage(page)
                pageNum++
                pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNum).create()
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas

                // Redraw headings
                yOffset = 40f
                // Re-wrapping the headings yields the same lines as before, so the earlier
                // headingHeight still fits them.
                val headingLinesCopy = getWrappedLines(headings)
                for (col in headings.indices) {
                    val xOffset = margin + col * columnWidth
                    headingLinesCopy[col].forEachIndexed { lineIndex, line ->
                        canvas.drawText(
                            line,
                            xOffset.toFloat() + textPadding,
                            yOffset + textPadding + (lineIndex + 1) * lineHeight,
                            paint
                        )
                    }
                    canvas.drawRect(xOffset.toFloat(), yOffset, (xOffset + columnWidth).toFloat(), yOffset + headingHeight, strokePaint)
                }
                yOffset += headingHeight
            }

            // Draw row data
            rowData.indices.forEach { col ->
                val xOffset = margin + col * columnWidth
                rowLines[col].forEachIndexed { lineIndex, line ->
                    canvas.drawText(
                        line,
                        xOffset.toFloat() + textPadding,
                        yOffset + textPadding + (lineIndex + 1) * lineHeight,
                        paint
                    )
                }
                canvas.drawRect(xOffset.toFloat(), yOffset, (xOffset + columnWidth).toFloat(), yOffset + rowHeight, strokePaint)
            }
            // Advances the cursor so the next row's top border meets this row's bottom border.
            yOffset += rowHeight
        }

        // The last page is always finished; with no rows the PDF holds a single page of headings.
        pdfDocument.finishPage(page)
        // Clears a previous export named employee_trip.pdf before the new one is written under the
        // same name.
        deleteFile("employee_trip.pdf")
        savePdfToDownloads(pdfDocument)
    }

    /**
     * On Android 10 and later the PDF goes through a MediaStore entry under Downloads; on older
     * versions it is written straight into the public Downloads directory and shared through a
     * FileProvider URI. After a write, an alert is posted one second later on the main thread, and
     * choosing Yes opens a PDF viewer with read permission granted. The finally block closes the
     * document on every path, including after an IOException.
     */
    private fun savePdfToDownloads(pdfDocument: PdfDocument) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = binding.root.context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "employee_trip.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // insert returns null when no entry can be created; that case is only logged.
                val uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)

                if (uri != null) {
                    // If no stream is returned, nothing is written and no alert appears, but the
                    // document is still closed in finally.
                    resolver.openOutputStream(uri)?.use { outputStream ->
                        pdfDocument.writeTo(outputStream)
                        pdfDocument.close()
                        CommonUtils.Log("PDF Save", "PDF saved successfully to $uri")
                        // context is read when the delayed action runs, so a fragment detached
                        // within that second passes null to the alert.
                        Handler(Looper.getMainLooper()).postDelayed({
                            CommonUtils.showAlertWithAction(
                                context,
                                null,
                                context?.getString(R.string.file_downloaded),
                                { _, _ ->
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(uri, "application/pdf")
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Grant permission
                                    context?.startActivity(intent)
                                },
                                { dialog, _ -> dialog.dismiss() },
                                context?.getString(R.string.yes), context?.getString(R.string.no)
                            )
                        }, 1000)
                    }
                } else {
                    CommonUtils.Log("PDF Save Error", "Failed to create MediaStore entry.")
                }
            } else {
                // Depends on write access to the shared Downloads directory; a failed open throws
                // an IOException handled below.
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val pdfFile = File(downloadsDir, "employee_trip.pdf")
                FileOutputStream(pdfFile).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                    pdfDocument.close()
                    // Content URI for the viewer intent
                    val uri = FileProvider.getUriForFile(binding.root.context, "${binding.root.context.packageName}.provider", pdfFile)

                    Handler(Looper.getMainLooper()).postDelayed({
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            context?.getString(R.string.file_downloaded),
                            { _, _ ->
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(uri, "application/pdf")
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Ensure permissions
                                context?.startActivity(intent)
                            },
                            { dialog, _ -> dialog.dismiss() },
                            context?.getString(R.string.yes), context?.getString(R.string.no)
                        )
                    }, 1000)
                }
            }
        } catch (e: IOException) {
            // Failures are logged only; the user sees no alert in this case.
            e.printStackTrace()
            CommonUtils.Log("PDF Save Error", "Error saving PDF: ${e.message}")
        } finally {
            pdfDocument.close()
        }
    }



    /**
     * Removes exports by display name only, logging the result and never throwing for a missing
     * file. On Android 10 and later every Downloads row with that name is deleted through
     * MediaStore; on older versions the single file in Downloads is removed directly.
     */
    private fun deleteFile(fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context = binding.root.context
            val contentResolver = context.contentResolver
            val downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            // The name is bound through the ? placeholder instead of being placed in the selection
            // string.
            val selection = "${MediaStore.Downloads.DISPLAY_NAME}=?"
            val selectionArgs = arrayOf(fileName)

            // Deleting the file using MediaStore
            val rowsDeleted = contentResolver.delete(downloadsUri, selection, selectionArgs)
            if (rowsDeleted > 0) {
                CommonUtils.Log("FileOperation", "File deleted successfully via MediaStore")
            } else {
                CommonUtils.Log("FileOperation", "File not found or deletion failed in MediaStore")
            }
        } else {
            // Deleting the file in older versions than Android 10
            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadsDir, fileName)
            if (file.exists()) {
                if (file.delete()) {
                    CommonUtils.Log("FileOperation", "File deleted successfully")
                } else {
                    CommonUtils.Log("FileOperation", "File deletion failed")
                }
            } else {
                CommonUtils.Log("FileOperation", "File not found")
            }
        }
    }

    // Function to wrap text to fit within a specified max width
    private fun wrapText(text: String, maxWidth: Float, paint: Paint): List<String> {
        // Greedy character-based wrapping. Each pass asks breakText how many characters from start
        // fit in maxWidth and cuts there, so words can be split mid-word. Empty text returns an
        // empty list.
        val lines = mutableListOf<String>()
        var start = 0
        while (start < text.length) {
            val end = start + paint.breakText(text, start, text.length, true, maxWidth, null)
            lines.add(text.substring(start, end))
            start = end
        }
        return lines
    }


    /**
     * A tripId of -1 ignores the action. actionType 1 opens the remarks sheet and 2 opens the map
     * for the row at that position in teamHistoryList. The item decoration is added here once,
     * since init is the only caller.
     */
    private fun setAdapter() {
        adapter = TripHistoryAdapter(requireContext(), teamHistoryList,
            RowSelectionListener { position, actionType, _, tripId ->
                if (tripId != -1) {
                    if (actionType == 1) {
                        showRemarksPopup(tripId)
                    } else if (actionType == 2) {
                        showWebView(teamHistoryList[position])
                    }
                }
            })
        binding.rvTrips.adapter = adapter
        binding.rvTrips.addItemDecoration(
            SpacesItemDecoration(
                0, 15, 0,
                15, SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    /**
     * Reuses the reject-request sheet layout, relabelled as a remarks form with a primary-coloured
     * submit button. A fresh dialog and binding are made on each call unless one is already
     * showing.
     */
    private fun showRemarksPopup(tripID: Int) {
        if (remarksBottomSheet?.isShowing == true) return // Exit if already showing
        remarksBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        remarksSheetBinding = RejectRequestBottomsheetBinding.inflate(layoutInflater, null, false)
        remarksBottomSheet?.setContentView(remarksSheetBinding.root)
        remarksSheetBinding.tvHeading.text = getString(R.string.please_enter_trip_remarks)
        remarksSheetBinding.tvSubTitle.visibility = View.GONE
        remarksSheetBinding.btnReject.text = getString(R.string.submit)
        remarksSheetBinding.btnReject.setBackgroundColor(
            ContextCompat.getColor(
                remarksSheetBinding.root.context,
                R.color.colorPrimary
            )
        )
        remarksSheetBinding.btnReject.setOnClickListener {
            // Only a null or empty text is rejected; whitespace-only remarks pass through.
            if (remarksSheetBinding.etRemarks.editText?.text.isNullOrEmpty()) {
                remarksSheetBinding.etRemarks.editText?.error = getString(R.string.please_enter_remarks)
            } else {
                postRemarks(
                    tripID,
                    remarksSheetBinding.etRemarks.editText?.text.toString()
                )
            }
        }
        remarksSheetBinding.btnCancel.setOnClickListener {
            remarksBottomSheet?.dismiss()
        }
        if (!remarksBottomSheet!!.isShowing) {
            remarksBottomSheet!!.show()
        }
    }

    /**
     * Shows progress, sends the remark on the IO scheduler and handles the result on the main
     * thread. On success the server message is shown, and OK dismisses both dialogs and reloads
     * the current section. Errors go to handleError. The subscription joins compositeDisposable so
     * the base fragment can dispose it.
     */
    private fun postRemarks(tripID: Int, remark: String) {
        val tripRemarkRequest = TripRemarkRequest(remark, tripID)
        val observable = MyRetrofit.getRetrofit(context)?.postTripRemark(tripRemarkRequest)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.showAlertWithAction(
                    remarksSheetBinding.root.context,
                    null,
                    it.getMessage(),
                    { dialog, _ ->
                        remarksBottomSheet?.dismiss()
                        dialog?.dismiss()
                        getData(currentSection)
                    }, null, getString(R.string.ok), null
                )
            }, { error -> handleError(error) }).addTo(compositeDisposable)
    }

    /**
     * Sends the row's DID as tripId and the whole row as trip_data to the map activity.
     */
    fun showWebView(mapResponsePojo: MyTeamTripRowsItem) {
        val intent = Intent(context, PathTestMapsActivity::class.java)
        intent.putExtra("param4", getString(R.string.trip))
        intent.putExtra("tripId", mapResponsePojo.getDID())
        intent.putExtra("trip_data", mapResponsePojo)
        startActivity(intent)
    }

    /**
     * Both view models drive the same shimmer and list views, so whichever reports loading last
     * decides what is visible. setListener ends by loading section 0.
     */
    override fun setListener() {
        ViewUtils.setOnClickListener(binding.clFilters, this, 1000L)
        tripHistoryViewModel.isLoading().observe(this) {
            binding.listShimmerViewContainer.isVisible = it
            binding.rvTrips.isVisible = !it
        }
        teamTravelHistoryViewModel.isLoading().observe(this) {
            binding.listShimmerViewContainer.isVisible = it
            binding.rvTrips.isVisible = !it
        }
        tripHistoryViewModel.getError().observe(this) {
            if (it != null) handleError(it, binding.root)
        }
        teamTravelHistoryViewModel.getError().observe(this) {
            if (it != null) handleError(it, binding.root)
        }
        tripHistoryViewModel.data.observe(this) { history ->
            teamHistoryList.addAll(history)
            adapter.notifyItemRangeInserted(0, history.size)
            checkPlaceholder()
        }
        teamTravelHistoryViewModel.newData.observe(this) { history ->
            teamHistoryList.addAll(history)
            adapter.notifyItemRangeInserted(0, history.size)
            checkPlaceholder()
        }
        getData()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.clFilters.id) showFilter()
    }

    private fun showFilter() {
        // The dialog is created once and reused, and each result replaces selectedFilter and
        // reloads the current section.
        if(tripFilterDialog == null) tripFilterDialog = TripFilterDialog(binding.root.context)
        tripFilterDialog?.showFilter(selectedFilter, currentSection) { data ->
            selectedFilter = data?.copy()
            getData(currentSection)
        }
    }


    /**
     * Wording uses last month when the filter's date type is 1, otherwise last 7 days; the
     * placeholder is shown only while the adapter has no items.
     */
    private fun checkPlaceholder() {
        binding.llPlaceholder.text = getString(R.string.no_history_for_dynamic,
            if (selectedFilter?.date?.type == 1) getString(R.string.last_month) else getString(R.string.last_7_days))
        if(CommonUtils.isGreaterThan(adapter.itemCount, 0) == true) binding.llPlaceholder.visibility = View.GONE else binding.llPlaceholder.visibility = View.VISIBLE
    }

    /**
     * Steps run in this order: record the section, tell the adapter which layout to use, notify
     * removal of every current item (e.g. 5 rows gives removal of 0..4) while the count is still
     * known, empty the list, then request data. The matching observer appends the new rows.
     */
    fun getData(section: Int = 0) {
        currentSection = section
        adapter.index = currentSection
        adapter.notifyItemRangeRemoved(0, adapter.itemCount)
        teamHistoryList.clear()
        if (section == 0) {
            tripHistoryViewModel.getHistoryList(binding.root.context, selectedFilter)
        } else {
            teamTravelHistoryViewModel.getData(binding.root.context, selectedFilter)
        }
    }
}
