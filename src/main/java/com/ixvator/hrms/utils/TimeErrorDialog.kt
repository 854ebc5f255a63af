/*
 * Shows a non-cancelable date and time error dialog whose button opens the system date settings,
 * and can later hide it. The dialog and binding are built on the first show call and reused, so
 * later calls only refresh the texts, button label and click handler.
 */
package com.ixvator.hrms.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.DialogDateTimeBinding

class TimeErrorDialog {
    private var dialogDateTimeBinding: DialogDateTimeBinding? = null
    private var dialog: Dialog? = null
    private var context: Context? = null
    private var am: ActivityManager? = null
    private var defaultAdjustText: CharSequence? = null
    var tvMainError: TextView? = null
    var tvSubError: TextView? = null

    fun show(
        context: Context,
        mainError: String?,
        subError: String?,
        isOffline: Boolean
    ) {
        this.context = context
        // The dialog keeps the context of the first call even if later calls pass another one.
        if (dialog == null) {
            dialog = Dialog(context, R.style.ThemeDialogCustom)
            dialogDateTimeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_date_time,
                null,
                false
            )
            dialog!!.setContentView(dialogDateTimeBinding!!.root)
            // Saved once so a later online call can undo the change_settings label set for the
            // offline case.
            defaultAdjustText = dialogDateTimeBinding!!.btnAdjust.text
        }

        dialogDateTimeBinding!!.tvMainError.text = mainError
        dialogDateTimeBinding!!.tvSubMessage.text = subError
        dialogDateTimeBinding!!.btnAdjust.setOnClickListener {
            context.startActivity(
                Intent(Settings.ACTION_DATE_SETTINGS)
            )
        }
        if (isOffline)
            dialogDateTimeBinding!!.btnAdjust.setText(R.string.change_settings)
        else
            dialogDateTimeBinding!!.btnAdjust.text = defaultAdjustText
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        if (context is Activity && !context.isFinishing) {
            dialog!!.show()
        }
    }

    /**
     * Writes only through tvMainError and tvSubError, not the binding that show fills; a null
     * argument or unset view leaves that text as it is.
     */
    fun updateText(mainError: String?, subError: String?) {
        mainError?.let { tvMainError?.text = it }
        subError?.let { tvSubError?.text = it }
    }

    /**
     * Cancels only when showing; the dialog is kept so show can reuse it.
     */
    fun hideDialog() {
        dialog?.let {
            if (it.isShowing)
                it.cancel()
        }
    }
}
