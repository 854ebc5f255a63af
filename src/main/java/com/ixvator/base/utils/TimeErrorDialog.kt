/*
 * Shows a non-cancellable dialog reporting a date/time problem, with a button that opens the
 * system date settings. The dialog and its binding are built on the first show call and reused
 * afterwards, so later calls only refresh the texts, the listener and the button label. hideDialog
 * cancels the dialog but keeps it for the next show.
 */
package com.ixvator.base.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ixvator.base.R
import com.ixvator.base.databinding.DialogDateTimeBinding

class TimeErrorDialog {
    private var context: Context? = null
    private var am: ActivityManager? = null
    private var dialog: Dialog? = null
    private var dialogDateTimeBinding: DialogDateTimeBinding? = null
    /**
     * The label is read once from the layout so that offline mode can swap it and a later online
     * call can restore it.
     */
    private var defaultAdjustText: CharSequence? = null
    /**
     * updateText writes to these views, not to the binding's views filled in by show. They stay
     * null until a caller assigns them.
     */
    var tvMainError: TextView? = null
    var tvSubError: TextView? = null
    fun show(
        context: Context,
        mainError: String?,
        subError: String?,
        isOffline: Boolean,
    ) {
        this.context = context
        // The dialog is created only once, so a later call with a different context reuses the
        // dialog built for the first context.
        if (dialog == null) {
            dialog = Dialog(context, R.style.ThemeDialogCustom)
            dialogDateTimeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_date_time,
                null,
                false
            )
            dialog!!.setContentView(dialogDateTimeBinding!!.root)
            defaultAdjustText = dialogDateTimeBinding!!.btnAdjust.text
        }
        dialogDateTimeBinding!!.tvMainError.text = mainError
        dialogDateTimeBinding!!.tvSubMessage.text = subError
        dialogDateTimeBinding!!.btnAdjust.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
        if (isOffline) dialogDateTimeBinding!!.btnAdjust.setText(R.string.change_settings)
        else dialogDateTimeBinding!!.btnAdjust.text = defaultAdjustText
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // With a non-Activity context or a finishing Activity the dialog stays unshown, though its
        // texts were still updated.
        if (context is Activity) {
            if (context.isFinishing) return
            dialog!!.show()
        }
    }

    fun updateText(mainError: String?, subError: String?) {
        if (mainError != null && tvMainError != null) tvMainError!!.text = mainError
        if (subError != null && tvSubError != null) tvSubError!!.text = subError
    }

    fun hideDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.cancel()
        }
    }
}
