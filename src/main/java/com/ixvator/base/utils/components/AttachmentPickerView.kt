/*
 * Holds at most one picked File, shows its name with a close icon, and derives its extension from
 * the file's MIME type. setFile stores the file, then runFileCheck either accepts it, hiding the
 * add button and any error, or drops it and shows an error. clearFile resets the display and the
 * extension but not the file field, which its callers null themselves. Add and remove clicks use
 * ViewUtils' throttled listener with a 1000 ms window, and checkValidation is the gate callers
 * query before getFile.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import com.ixvator.base.R
import com.ixvator.base.databinding.CustomAttachmentPickerBinding
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ViewUtils
import java.io.File

/**
 * Shows one picked file with a remove icon. Files over 2 MB are rejected with an error
 * message.
 */
class AttachmentPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: CustomAttachmentPickerBinding =
        CustomAttachmentPickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var file: File? = null
    private var ext: String? = null

    init {
        // The optional text attribute sets both the button and the title; when it is absent, each
        // falls back to its own string resource. The array is recycled in finally even if reading
        // fails.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachmentPickerView)
        try {
            val text = typedArray.getString(R.styleable.AttachmentPickerView_text)

            binding.apply {
                btnAddProof.text = text ?: context.getString(R.string.upload_file)
                tvTitle.text = text ?: context.getString(R.string.file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // Installs the close handler with no callback, so removal works even if a caller never
        // registers one.
        setOnRemoveClick()
    }

    private fun setFilename(name: String) {
        binding.apply {
            tvFilename.text = name
            grpChooseFile.visibility = View.VISIBLE
        }
    }

    private fun clearFile() {
        ext = null
        binding.apply {
            tvFilename.text = ""
            grpChooseFile.visibility = View.GONE
            btnAddProof.visibility = View.VISIBLE
        }
    }

    fun setOnAddClick(listener: OnClickListener) {
        // The wrapped listener receives this view, not the button.
        ViewUtils.run { binding.btnAddProof.setOnClickListener({ v-> listener.onClick(this@AttachmentPickerView)}, 1000) }
    }

    fun setOnRemoveClick(listener: OnClickListener? = null) {
        ViewUtils.run {
            binding.ivClose.setOnClickListener({
                clearFile()
                file = null
                listener?.onClick(this@AttachmentPickerView)
            }, 1000)
        }
    }

    /**
     * The shown name takes priority over the file's own name, so a displayName passed to setFile
     * is what this returns.
     */
    fun getFileName(): String? {
        return when {
            !binding.tvFilename.text.isNullOrEmpty() -> binding.tvFilename.text.toString()
            file != null -> file!!.name
            else -> null
        }
    }

    fun getExtension(): String? {
        return ext
    }

    fun getFile(): File? {
        return file
    }

    fun setFile(file: File?, displayName: String?) {
        this.file = file
        if (file != null) {
            val name = displayName ?: file.name
            setFilename(name)
            runFileCheck()
        } else clearFile()
    }

    fun showError(message: String?) {
        binding.apply {
            tvFileErrorMessage.visibility = View.VISIBLE
            grpChooseFile.visibility = View.GONE
            tvFileErrorMessage.text = message
        }
    }

    private fun runFileCheck() {
        file?.let {
            // 2L * 1024 * 1024 is 2,097,152 bytes; a 3,000,000-byte file takes this branch,
            // leaving file null and the error shown.
            if (it.length() > 2L * 1024 * 1024) {
                clearFile()
                showError(context.getString(R.string.file_too_large))
                file = null
            } else {
                file?.let { fileRef ->
                    binding.apply {
                        grpChooseFile.visibility = View.VISIBLE
                        btnAddProof.visibility = View.GONE
                        tvFileErrorMessage.visibility = View.GONE
                    }
                    // ext stays null for a MIME type with no known extension.
                    ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        CommonUtils.getMimeType(context, Uri.fromFile(fileRef))
                    )
                }

            }
        } ?: clearFile()
    }

    /**
     * Shows a prompt when no file is held; the size check is not run again here.
     */
    fun checkValidation(): Boolean {
        if (file == null) {
            showError(context.getString(R.string.please_select_a_file))
        }
        return file != null
    }
}
