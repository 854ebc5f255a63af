/*
 * Clears the session through BaseApplication, then shows a dialog saying the session has ended.
 * The dialog cannot be cancelled and its cancel button is hidden, so OK is the only way out: it
 * sends the user to login through BaseApplication and then closes the dialog.
 */
package com.ixvator.base.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ixvator.base.BaseApplication
import com.ixvator.base.R

object SessionExpired {
    fun showSeesionExpired(context: Context, message: String?) {
        val dialog = Dialog(context)
        (context.applicationContext as BaseApplication).clearSession(context)
        dialog.setContentView(R.layout.dialog_session_expired)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)

        val messageTv = dialog.findViewById<TextView>(R.id.tv_dialog_message)
        val btnCancel = dialog.findViewById<Button>(R.id.bt_cancel)
        val btnOk = dialog.findViewById<Button>(R.id.bt_ok)
        messageTv.text = message
        btnCancel.visibility = View.GONE

        btnOk.setOnClickListener {
            (context.applicationContext as BaseApplication).navigateToLogin(context)
            dialog.cancel()
        }

        // Only an Activity that is not finishing gets the dialog. Any other Context returns
        // silently, with the session already cleared.
        if (context is Activity) {
            if (context.isFinishing) return
            dialog.show()
        }
    }
}
