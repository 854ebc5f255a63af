/*
 * Builds two dialogs: a bottom sheet for entering trip remarks and a list dialog for choosing to
 * upload a file. A single PopupUtils is shared through getInstance and holds the one open remarks
 * sheet, so repeated calls do not stack sheets. When that sheet is dismissed, the shared instance
 * is cleared, and the next getInstance creates a new object. The sheet reuses the reject-request
 * layout, relabelled as a remarks form with a submit button. Callers receive clicks through the
 * View.OnClickListener they pass in.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.R
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils

class PopupUtils {
    companion object {
        private var instance: PopupUtils? = null
        /**
         * Creates the instance lazily on first call; after the dismiss listener clears it, a new
         * object is created.
         */
        fun getInstance(): PopupUtils =
            instance ?: PopupUtils().also {
                instance = it
            }
    }

    private var remarksBottomSheet: BottomSheetDialog? = null
    /**
     * Set only by showRemarksPopup; reading it earlier throws
     * UninitializedPropertyAccessException. Callers read the entered remarks through it from
     * inside their listener.
     */
    lateinit var remarksSheetBinding: RejectRequestBottomsheetBinding


    fun showRemarksPopup(context: Context, listener: View.OnClickListener) {
        // While a sheet is visible a second call does nothing, so the existing sheet and its
        // binding stay in place.
        if (remarksBottomSheet?.isShowing == true) return
        remarksBottomSheet = BottomSheetDialog(context, R.style.DialogSlideAnim)
        remarksBottomSheet?.setOnDismissListener { dialog ->
            if (dialog === remarksBottomSheet && instance === this@PopupUtils) instance = null
        }

        remarksSheetBinding = RejectRequestBottomsheetBinding.inflate(LayoutInflater.from(context),
            null, false)

        remarksBottomSheet?.setContentView(remarksSheetBinding.root)

        remarksSheetBinding.tvHeading.text =
            context.getString(R.string.please_enter_trip_remarks)
        remarksSheetBinding.tvSubTitle.visibility = View.GONE

        remarksSheetBinding.btnReject.text = context.getString(R.string.submit)
        remarksSheetBinding.btnReject.setBackgroundColor(
            ContextCompat.getColor(remarksSheetBinding.root.context, R.color.colorPrimary)
        )

        // The submit listener goes through ViewUtils' setOnClickListener extension together with a
        // 1000 ms value; the sheet stays open until the caller hides it.
        with(ViewUtils) { remarksSheetBinding.btnReject.setOnClickListener(listener, 1000L) }

        remarksSheetBinding.btnCancel.setOnClickListener {
            remarksBottomSheet?.dismiss()
        }

        if (remarksBottomSheet?.isShowing == true) return
        remarksBottomSheet?.show()
    }

    fun hideRemarksBottomsheet() {
        if (remarksBottomSheet != null && remarksBottomSheet?.isShowing == true) {
            remarksBottomSheet?.dismiss()
        }
    }

    fun showFileChooser(context: Context, listener: View.OnClickListener) {
        val options = arrayOf<CharSequence>(
            context.getString(R.string.upload_file),
            context.getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Only Image and Pdf files are allowed. Max size 2MB")
        // Tapping either item closes the list dialog; only the upload item takes action, so Cancel
        // just closes it.
        builder.setItems(options) { _, item ->
            when {
                options[item] == context.getString(R.string.upload_file) -> {
                    // Without file permission the context is cast to BaseActivity and asked for
                    // permission with request code 2, so callers must pass a BaseActivity; with
                    // permission, the listener is called with a null view.
                    if (!PermissionUtil.checkFilePermission(context)) {
                        (context as BaseActivity).requestPermission(PermissionUtil.filePermission, 2)
                    } else {
                        listener.onClick(null)
                    }
                }
            }
        }
        builder.show()
    }

}
