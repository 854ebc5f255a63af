package com.ixvator.hrms.fragments.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvator.base.databinding.FragmentPdfRendererBinding
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [PdfRendererFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PdfRendererFragment : BaseFragment() {

    /**
     * File descriptor of the PDF.
     */
    private var parcelFileDescriptor: ParcelFileDescriptor? = null

    /**
     * [PdfRenderer.Page] that is currently shown on the screen.
     */
    private var currentPage: PdfRenderer.Page? = null

    /**
     * [PdfRenderer] to render the PDF.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var pageIndex = 0
    private var isStarted = false
    private var filepath: String? = null
    private var url: String? = null

    private lateinit var binding: FragmentPdfRendererBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(ARG_PARAM1)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the existing binding when the view is recreated, so the view already showing a
        // page is returned instead of a blank one.
        if(this::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentPdfRendererBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        pageIndex = 0

        // A timestamp name gives each download its own file instead of overwriting an earlier one.
        val fileName = System.currentTimeMillis().toString() + ".pdf"

        url?.let {
            openWhenDownloaded(binding.root.context, it, fileName)
        }
    }

    override fun setListener() {
        binding.buttonNextDoc.setOnClickListener { onNextDocClick() }
        binding.buttonPreDoc.setOnClickListener { onPreviousDocClick() }
    }

    fun openWhenDownloaded(context: Context, url: String, fileName: String) {
        val baseActivity = context as BaseActivity
        baseActivity.showDialogProgress()
        val retrofit = MyRetrofit.getRetrofit(context)
        val compositeDisposable = retrofit?.downloadFile(url)
            ?.flatMap { file ->
                CommonUtils.saveFileFromUrl(context, file, fileName)
            }
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pathToFile ->
                filepath = pathToFile?.path
                // pageIndex is 0 here because init reset it before starting the download.
                if (isStarted) {
                    openRenderer(binding.root.context)
                    showPage(pageIndex)
                }
            }, { error ->
                (context as BaseActivity).handleError(error)
            }, {
                (context as BaseActivity).hideDialogProgress()
            })
        // Adding it to the activity's CompositeDisposable lets clearing that container cancel the
        // download.
        compositeDisposable.addTo(baseActivity.compositeDisposable)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        try {
            // filepath stays null until the download completes, so an early onStart renders
            // nothing and the subscription opens the renderer instead.
            if (filepath != null) {
                openRenderer(binding.root.context)
                // pageIndex is the page last shown, so a restart shows that page again.
                showPage(pageIndex)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The renderer is released whenever the fragment stops; onStart reopens it from the saved
     * file.
     */
    override fun onStop() {
        isStarted = false
        try {
            closeRenderer()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Shows the previous PDF page.
     */
    private fun onPreviousDocClick() {
      // Relies on updateUi disabling this button on page 0; showPage checks only the upper bound.
      showPage(currentPage!!.index - 1)
    }

    /**
     * Shows the next PDF page.
     */
    private fun onNextDocClick() {
        showPage(currentPage!!.index + 1)
    }

    /**
     * Sets up a [PdfRenderer] and related resources.
     */
    private fun openRenderer(context: Context) {
        val file = File(filepath)
        if(!file.exists()) {
            CommonUtils.showAlertWithFinish(context, null, context.getString(R.string.file_open_error))

        }
        parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        parcelFileDescriptor?.let {
            pdfRenderer = PdfRenderer(it)
        }
    }

    /**
     * Closes the [PdfRenderer] and related resources.
     *
     * @throws IOException When the PDF file cannot be closed.
     */
    private  fun closeRenderer() {
        // Releases in reverse order of opening: page, then renderer, then descriptor.
        if (null != currentPage) {
            currentPage!!.close()
            currentPage = null
        }
        pdfRenderer?.close()
        parcelFileDescriptor?.close()
    }

    /**
     * Shows the page to [pageIndex].
     */
    private fun showPage(index: Int) {
        // An index at or past the last page is ignored and the current page stays shown.
        if (pdfRenderer!!.pageCount <= index) {
            return
        }

        // Close the current page before opening another one.
        currentPage?.close()

        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer!!.openPage(index)

        // Page size is in points, so an A4 page of 595 by 842 gives a bitmap of 595 * 842 * 4 =
        // 2,003,960 bytes.
        val bitmap = Bitmap.createBitmap(
                currentPage?.width ?: 0,
                currentPage?.height ?: 0,
                Bitmap.Config.ARGB_8888)

        // Null clip and transform render the whole page scaled to the whole bitmap.
        currentPage?.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        GlideApp.with(binding.root.context)
            .load(bitmap)
            .into(binding.pdfImage)
        updateUi()
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private fun updateUi() {
        val index = currentPage!!.index
        pageIndex = index
        val pageCount = pdfRenderer!!.pageCount
        // With 3 pages, index 0 disables previous and index 2 disables next.
        binding.buttonPreDoc.isEnabled = index != 0
        binding.buttonNextDoc.isEnabled = index + 1 < pageCount
    }

    val pageCount: Int
        get() = pdfRenderer!!.pageCount

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @return A new instance of fragment PdfRendererFragment.
         */
        @JvmStatic
        fun newInstance(url: String): PdfRendererFragment {
            val fragment = PdfRendererFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, url)
            fragment.arguments = args
            return fragment
        }
    }
}
