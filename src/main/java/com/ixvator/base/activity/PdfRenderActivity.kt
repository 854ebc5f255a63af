/*
 * Shows a PDF whose path and heading arrive as intent extras under the FILEPATH and TITLE keys.
 * The path is handed to the pdfRenderer view in the layout, and the activity's onStart and onStop
 * are relayed to that view. The window carries FLAG_SECURE from onCreate until onDestroy, which
 * keeps its content out of screenshots and non-secure displays.
 */
package com.ixvator.base.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import com.ixvator.base.R
import com.ixvator.base.databinding.ActivityPdfRenderBinding
import com.ixvator.base.utils.BaseActivity
import java.io.IOException

class PdfRenderActivity : BaseActivity() {

    private lateinit var binding: ActivityPdfRenderBinding

    /**
     * Both extras may be absent. A null filepath means nothing is given to the renderer and the
     * error dialog is shown instead.
     */
    private var filepath: String? = null
    private var title: String? = null

    override fun init() {
    }

    override fun setListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPdfRenderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        filepath = intent.getStringExtra(FILEPATH)
        title = intent.getStringExtra(TITLE)

        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must come after the extras are read, since setToolBar puts title into tvHeading; a
        // missing TITLE leaves the heading empty.
        setToolBar()

        if (filepath != null) {
            binding.pdfRenderer.setPath(filepath!!)
        } else {
            showDialogWithFinish(getString(R.string.file_open_error))
        }
    }

    override fun setToolBar() {
        binding.tvHeading.text = title
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, yet the method still returns super's result rather than true.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate and again on each return to the foreground; an IOException here
        // leads to the same error dialog as a missing path.
        try {
            binding.pdfRenderer.onStart()
        } catch (e: IOException) {
            e.printStackTrace()
            showDialogWithFinish(getString(R.string.file_open_error))
        }
    }

    override fun onStop() {
        // The renderer is stopped before super.onStop, and a failure here is only printed, so
        // stopping never raises a dialog.
        try {
            binding.pdfRenderer.onStop()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    companion object {
        const val FILEPATH = "filename"
        const val TITLE = "title"
    }
}
