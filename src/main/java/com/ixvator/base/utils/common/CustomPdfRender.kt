package com.ixvator.base.utils.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixvator.base.R
import com.ixvator.base.databinding.FragmentPdfRendererBinding
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Downloads a PDF and shows one page at a time, with previous and next buttons. The context must
 * be a BaseActivity, and the host should call onStart and onStop to open and release the renderer.
 */
class CustomPdfRender : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    // `private var parcelFileDescriptor` and `private var pdfRenderer` are the
    // wrapped and actual renderer (respectively) that provide access to the PDF content.
    private var parcelFileDescriptor: ParcelFileDescriptor? = null
    private var pdfRenderer: PdfRenderer? = null

    // `private var currentPage` is the current page that's been rendered.
    private var currentPage: PdfRenderer.Page? = null

    private var filepath: String? = null

    private lateinit var binding: FragmentPdfRendererBinding

    private var pageIndex = 0

    private var url: String? = null

    private fun initView() {
        // Inflated without a parent and added in the next step, so the binding root becomes this
        // layout's child.
        binding =
            FragmentPdfRendererBinding.inflate(LayoutInflater.from(context), null, /* attachToRoot= */false)
        this.addView(binding.root)
        setListener()
    }

    /**
     * Restarts at the first page; the time-based file name gives each load its own file.
     */
    fun load(url: String) {
        pageIndex = 0
        this.url = url
        openWhenDownloaded(binding.root.context, url, "${System.currentTimeMillis()}.pdf")
    }

    private fun setListener() {
        binding.buttonNextDoc.setOnClickListener { onNextDocClick() }
        binding.buttonPreDoc.setOnClickListener { onPreviousDocClick() }
    }

    private fun openWhenDownloaded(
        context: Context, url: String, fileName: String
    ) {
        (context as BaseActivity).showDialogProgress()
        // The download and save run on the io scheduler, with results delivered on the main thread
        // because setPath touches views. The subscription is added to the activity's
        // compositeDisposable.
        MyRetrofit.getRetrofit(context)?.downloadFile(url)?.flatMap { response ->
            CommonUtils.saveFileFromUrl(
                context, response, fileName
            )
        }?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ file: File? ->
            setPath(file?.path)
        }, { throwable: Throwable ->
            (context).handleError(throwable, binding.root)
            // With no document loaded, the paging buttons are hidden.
            binding.groupButton.visibility = GONE
        }) { (context).hideDialogProgress() }.addTo(((context) as BaseActivity).compositeDisposable)
    }

    /**
     * The paging buttons become visible only after the renderer opens and a page is shown.
     * PdfRenderer throws SecurityException for a password-protected file.
     */
    fun setPath(path: String?) {
        filepath = path
        try {
            openRenderer(binding.root.context)
            showPage(pageIndex)
            binding.groupButton.visibility = VISIBLE
        } catch (ex: SecurityException) {
            CommonUtils.showDialogAlert(
                binding.root.context,
                "Password protected file, This can't be opened"
            )
        } catch (ex: IOException) {
            CommonUtils.showDialogAlert(binding.root.context, ex.message)
        } catch (ex: Exception) {
            CommonUtils.showDialogAlert(binding.root.context, ex.message)
        }
    }

    /**
     * Reopens the renderer at pageIndex after onStop closed it. This does nothing until a path has
     * been set.
     */
    fun onStart() {
        try {
            if (filepath != null) {
                openRenderer(binding.root.context)
                showPage(pageIndex)
            }
        } catch (ex: SecurityException) {
            CommonUtils.showDialogAlert(
                binding.root.context,
                "Password protected file, This can't be opened"
            )
        } catch (ex: IOException) {
            CommonUtils.showDialogAlert(binding.root.context, ex.message)
        } catch (ex: Exception) {
            CommonUtils.showDialogAlert(binding.root.context, ex.message)
        }
    }

    /**
     * Releases the page, the renderer and the file descriptor; an IOException is only logged.
     */
    fun onStop() {
        try {
            closeRenderer()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows the previous page of the PDF, if there is one.
     */
    private fun onPreviousDocClick() {
        // Show previous page
        showPage(currentPage!!.index - 1)
    }

    /**
     * Shows the next page of the PDF, if there is one.
     */
    private fun onNextDocClick() {
        // Show next page
        showPage(currentPage!!.index + 1)
    }

    /**
     * Sets up a [PdfRenderer] and related resources.
     */
    private fun openRenderer(context: Context) {
        // filepath must already be set, or the !! throws.
        val file = File(filepath!!)
        if (!file.exists()) {
            CommonUtils.showAlertWithFinish(
                context, null, context.getString(R.string.file_open_error)
            )
        }
        closeRenderer()
        parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

        // This is the PdfRenderer we use to render the PDF.
        if (parcelFileDescriptor != null) pdfRenderer = PdfRenderer(parcelFileDescriptor!!)
    }

    /**
     * Closes the [PdfRenderer] and related resources.
     *
     * @throws IOException When the PDF file cannot be closed.
     */
    private fun closeRenderer() {
        // The order is the page, then the renderer, then the descriptor. A still-open page is
        // closed before its renderer.
        if (null != currentPage) {
            currentPage!!.close()
            currentPage = null
        }
        if (null != pdfRenderer) {
            pdfRenderer!!.close()
            pdfRenderer = null
        }
        if (null != parcelFileDescriptor) {
            parcelFileDescriptor!!.close()
            parcelFileDescriptor = null
        }
    }

    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    private fun showPage(index: Int) {
        // An index at or past pageCount keeps the current page; e.g. with 5 pages, index 5 returns
        // here.
        if (pdfRenderer!!.pageCount <= index) {
            return
        }
        // Close the current page before opening another one.
        if (null != currentPage) currentPage!!.close()
        // Use `openPage` to open a specific page in PDF.
        currentPage = try {
            // openPage throws for a negative index, and the method then returns without rendering.
            pdfRenderer!!.openPage(index)
        } catch (e: Exception) {
            return
        }

        // Important: the destination bitmap must be ARGB (not RGB).
        val bitmap = Bitmap.createBitmap(currentPage!!.width, currentPage!!.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // The bitmap starts transparent, and render draws over existing pixels, so the white fill
        // gives the page an opaque background.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        // A null clip and transform render the whole page scaled to the bitmap's size.
        currentPage?.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        // Glide scales the bitmap to the screen size and shows the placeholder while loading or on
        // error.
        GlideApp.with(binding.root.context).asBitmap().override(CommonUtils.screenWidth, CommonUtils.screenHeight).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).load(bitmap).into(binding.pdfImage)

        try {
            GlideApp.with(binding.root.context).asBitmap().override(CommonUtils.screenWidth, CommonUtils.screenHeight).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).load(bitmap).into(binding.pdfImage)
        } catch (e: RuntimeException) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)

            GlideApp.with(binding.root.context).asBitmap().override(CommonUtils.screenWidth, CommonUtils.screenHeight).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).load(bitmap).into(binding.pdfImage)
        }

        // We are ready to show the Bitmap to the user.
        updateUi()
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private fun updateUi() {
        val index = currentPage!!.index
        pageIndex = index
        val pageCount = pdfRenderer!!.pageCount
        // Previous is hidden on the first page and Next when index + 1 >= pageCount; e.g. with 3
        // pages, index 2 hides Next.
        binding.buttonPreDoc.visibility = if (index == 0) GONE else VISIBLE
        binding.buttonNextDoc.visibility = if ((index + 1) >= pageCount) GONE else VISIBLE
    }

    /**
     * Gets the number of pages in the PDF.
     *
     * @return The number of pages.
     */
    val pageCount: Int
        get() = pdfRenderer!!.pageCount
}
